/*
 * Binds one TalkPartnerItem per card: title and author in the app's medium typeface, the cover
 * image, and an optional flag icon drawn with a border view. The flag pair is shown only when the
 * item has an icon URL.
 */
package com.evredor.talklive.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.talklive.bean.TalkPartnerItem;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

/**
 * Description：练习适配器
 */
public class FreeTalkAdapter extends BaseQuickAdapter<TalkPartnerItem, BaseViewHolder> {

    public FreeTalkAdapter() {
        super(R.layout.item_free_talk);
    }

    /**
     * Only delegates to the base class, so view creation is unchanged.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, TalkPartnerItem item) {
        RoundAngleImageView imgCover = holder.getView(R.id.imgCover);
        View imgBorder = holder.getView(R.id.imgFlagBorder);
        ImageView img = holder.getView(R.id.imgFlag);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvAuthor = holder.getView(R.id.tvAuthor);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvAuthor.setTypeface(KuyuApplication.mediumTypeface);
        tvTitle.setText(item.getTitle());
        tvAuthor.setText(item.getAuthor());
        ImageLoader.show(getContext(), item.getCoverUrl(), imgCover, false);
        // The border and the icon are toggled together in both branches, so a recycled card that
        // last showed an icon does not keep it. A null or empty URL hides both.
        if (TextUtils.isEmpty(item.getIconUrl())) {
            imgBorder.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
        } else {
            imgBorder.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            ImageLoader.show(getContext(), item.getIconUrl(), img, false);
        }
    }
}
