/*
 * Builds one item of the member banner from a MemberBannerInfo: the constructor inflates the item
 * layout, finds its image and text views, then fills them.
 */
package com.evredor.talklive.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.member.model.MemberBannerInfo;
import com.evredor.utils.ImageLoader;

public class MineVipBannerItemView extends LinearLayout {
    private Context mContext;
    ImageView imageView;
    TextView textView;
    public MineVipBannerItemView(Context context , MemberBannerInfo bean) {
        super(context);
        mContext = context;
        init();
        setData(bean);
    }

    /**
     * Must run before setData, which writes into the views found here.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.mine_vip_banner_item, this,true);
        imageView = findViewById(R.id.img);
        textView = findViewById(R.id.tv_content);
    }

    /**
     * Loads the banner image from the bean's URL and shows its equity text; a null bean throws
     * here.
     */
    public void setData(MemberBannerInfo bean){
        ImageLoader.showThumbnailNotCrop(getContext(), bean.getUrl(), imageView,false);
        textView.setText(bean.getEquity());
    }
}
