// Stand-in for youth banner 1.x (com.youth.banner): page click callback with the image index.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
