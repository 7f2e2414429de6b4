/*
 * Builds one item for the talk home switcher: the constructor only inflates the layout and styles
 * its name and content text, and setData later fills the photo and nickname from a
 * ClockInItemBean.
 */
package com.evredor.talklive.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bind_adapter.CommonBindingAdapter;
import com.evredor.clockin.bean.ClockInItemBean;
import com.evredor.utils.ImageLoader;

public class TalkHomeSwitcherItemView extends LinearLayout {
    private Context mContext;
    ImageView imageView;
    TextView textView;
    TextView tvContent;
    public TalkHomeSwitcherItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_talk_home_switcher_item, this,true);
        imageView = findViewById(R.id.img_bilingual);
        textView = findViewById(R.id.tv_bilingual_name);
        tvContent = findViewById(R.id.tv_bilingual_content);
        // The two texts get different typeface arguments, 115 for the name and 55 for the content.
        CommonBindingAdapter.setTypefaceBold115Or55(textView,115);
        CommonBindingAdapter.setTypefaceBold115Or55(tvContent,55);
    }

    /**
     * Needs init to have run, and a null bean throws.
     */
    public void setData(ClockInItemBean bean){
        ImageLoader.showThumbnailNotCrop(getContext(), bean.getPotho(), imageView,false);
        textView.setText(bean.getNickName());
    }


}
