/*
 * Builds one image item of the talk banner from a BannerListBean, loading its image and acting on
 * taps. One constructor opens the bean's game URL in WebViewActivity itself; the other hands each
 * tap to a caller's listener instead.
 */
package com.evredor.talklive.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.activity.WebViewActivity;
import com.evredor.talklive.bean.BannerListBean;
import com.evredor.utils.ImageLoader;

public class TalkBannerItemView extends LinearLayout{
    private Context mContext;
    ImageView imageView;
    public TalkBannerItemView(Context context, BannerListBean bean) {
        super(context);
        mContext = context;
        init();
        setData(bean.getImageUrlV2());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.newInstance(context,bean.getGameUrl());
            }
        });
    }

    /**
     * Tapping does nothing when onClickListener is null.
     */
    public TalkBannerItemView(Context context, BannerListBean bean, final OnClickListener onClickListener) {
        super(context);
        mContext = context;
        init();
        setData(bean.getImageUrlV2());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    // The game URL travels in the clicked view's tag, so the caller's listener
                    // reads it with getTag.
                    v.setTag(bean.getGameUrl());
                    onClickListener.onClick(v);
                }
            }
        });
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.talk_banner_item, this,true);
        imageView = findViewById(R.id.img);
    }

    public void setData(String url){
        // An empty URL leaves the image view as it was.
        if (!TextUtils.isEmpty(url)){
            ImageLoader.showThumbnailNotCrop(getContext(), url, imageView,false);
        }
    }


}
