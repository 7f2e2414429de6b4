/*
 * Builds one image item of the room list banner from a BannerListBean. The constructor inflates
 * the layout, loads the bean's image, and opens the bean's game URL in WebViewActivity when the
 * image is tapped.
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

public class RoomListBannerItemView extends LinearLayout {
    private Context mContext;
    ImageView imageView;

    public RoomListBannerItemView(Context context, BannerListBean bean) {
        super(context);
        mContext = context;
        init();
        setData(bean.getImageUrlV2());
        // The listener keeps the constructor's bean, so a later setData with another URL changes
        // the picture but not the page it opens.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.newInstance(context,bean.getGameUrl());
            }
        });
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_room_list_banner_item, this,true);
        imageView = findViewById(R.id.img);
    }

    public void setData(String url){
        // An empty URL leaves the image view as it was.
        if (!TextUtils.isEmpty(url)){
            ImageLoader.showThumbnailNotCrop(getContext(), url, imageView,false);
        }
    }
}
