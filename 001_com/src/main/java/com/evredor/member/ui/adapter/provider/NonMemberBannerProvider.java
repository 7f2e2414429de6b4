/*
 * Binds the banner row of the non-member list. Each bind sizes a Banner to the screen width minus
 * two dp16 margins, sets up autoplay with Glide loading, and fills it from the item's banner list.
 * The covers from that list become the slide images. A tap on slide n reads entry n of the same
 * list, appends the user's device, verify and user id and a timestamp to its jump URL, and opens
 * WebViewActivity with the entry's title and sharing turned off. The activity is started from the
 * fragment, so the fragment receives the result.
 */
package com.evredor.member.ui.adapter.provider;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.WebViewActivity;
import com.evredor.member.model.MemberBannerData;
import com.evredor.member.ui.fragment.NonmemberFragment;
import com.evredor.member.ui.vo.NonMemberListItem;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NonMemberBannerProvider extends BaseItemProvider<NonMemberListItem> {

    private NonmemberFragment fragment;

    public NonMemberBannerProvider(NonmemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType() {
        // The adapter routes items of this view type here, so it must not match another provider's
        // type, such as DrawVoucherProvider's.
        return 4114;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_nonmember_banner_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, NonMemberListItem data) {
        Banner banner = helper.getView(R.id.banner);

        // The cast requires the banner's parent in the row layout to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        params.width = DensityUtils.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.dp16) * 2;
        // Height is 31.3% of the width, truncated: a banner 1000 px wide gets 313 px.
        params.height = (int) (params.width * 0.313);

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播的动画效果,内含多种特效，可点入查看详情
        banner.setBannerAnimation(Transformer.Default);
        //轮播图片间的停留时间（单位毫秒，默认为2000）
        banner.isAutoPlay(true);
        banner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);

        updateBanner(banner, data);
    }

    private void updateBanner(Banner banner, NonMemberListItem item) {
        //设置图片集合
        final List<MemberBannerData> bannerList = item.getBannerList();
        // When isListValid rejects the list, no images, start or listener are set for this bind.
        if (CommonUtils.isListValid(bannerList)) {
            List<String> imags = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                imags.add(bannerList.get(i).getCover());
            }

            banner.setImages(imags);
            //banner设置方法全部调用完毕时最后调用
            banner.start();

            //监听才能设置方法之后调用，否则收不到监听回调
            banner.setOnBannerListener(position -> {
                if (ClickCheckUtils.isFastClick(600)) {
                    return;
                }

                // position indexes the bannerList captured at bind time, which is the same list,
                // in the same order, that the image URLs came from.
                intentToWebPage(bannerList.get(position));
            });
        }
    }

    /**
     * 跳转页面
     *
     * @param data MemberBannerData
     */
    private void intentToWebPage(MemberBannerData data) {
        String jumpUrl = data.getJumpUrl();
        User user = KuyuApplication.getUser_2();
        StringBuilder builder = new StringBuilder();

        // Same separator rule as the voucher row: '&' when jumpUrl already holds '?', otherwise
        // '?'.
        builder.append(jumpUrl).append(jumpUrl.contains("?") ? "&" : "?")
                .append("device_id=").append(user.getDeviceid())
                .append("&verify=").append(user.getVerify())
                .append("&user_id=").append(user.getUserId())
                .append("&timeStamp=").append(System.currentTimeMillis());
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", builder.toString());
        intent.putExtra("title", data.getTitle());
        // The share extras are empty and enableShare is false, so the web page opens with no share
        // data.
        intent.putExtra("coverUrl", "");
        intent.putExtra("enableShare", false);
        intent.putExtra("share_url", "");
        intent.putExtra("description", "");
        fragment.startActivityForResult(intent, 100);
    }

    /**
     * The Banner calls this loader once per slide, with path set to one cover string;
     * img_chapter_bg shows while the image loads and when it fails.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_chapter_bg)
                    .error(R.drawable.img_chapter_bg);
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }
}
