/*
 * Binds each recommended-list entry to one card built from item_study_recommend, as
 * BaseQuickAdapter calls convert for each visible row. Each bind forces the card's root to a fixed
 * width, applies a bold asset font to the title, and loads the cover through Glide with a
 * rounded-corner transform. It then fills in the title and the formatted media time.
 */
package com.evredor.mate.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.course.ui.view.GlideRoundTransform;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.utils.TimeUtils;
import com.evredor.view.feed.tools.divider.Dp2Px;

import java.util.List;

public class Curriculum2Adapter extends BaseQuickAdapter<MateRecommendEntity.DataDTO.ListDTO, BaseViewHolder> {

    private Context context;


    /**
     * Pixel width written into every card's root layout params, so all rows share this one width.
     */
    private int llWidth;


    public Curriculum2Adapter(List<MateRecommendEntity.DataDTO.ListDTO> data, Context context, int llWidth) {
        super(R.layout.item_study_recommend, data);
        this.context = context;
        this.llWidth = llWidth;
    }


    @Override
    protected void convert(BaseViewHolder helper, MateRecommendEntity.DataDTO.ListDTO item) {

        RelativeLayout rlParent = helper.getView(R.id.rl_parent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        // The typeface is built from the asset file on every bind instead of being kept in a
        // field.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "GoogleSans_Bold.ttf");
        tvTitle.setTypeface(typeface);

        TextView tvTime = helper.getView(R.id.tv_time);


        ViewGroup.LayoutParams layoutParams = rlParent.getLayoutParams();
        // Changes the width on the existing params object in place rather than replacing it.
        layoutParams.width = llWidth;

        // The 8 dp radius is converted to pixels; setExceptCorner then receives two false and two
        // true flags.
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context, Dp2Px.convert(context, 8));
        glideRoundTransform.setExceptCorner(false,false,true,true);

        // Skips Glide's memory cache and shows a 0.2-scale thumbnail first. bg_default serves as
        // both the placeholder and the error image.
        Glide.with(context)
                .asBitmap()
                .skipMemoryCache(true)
                .load(item.getCover())
                .thumbnail(0.2f)
                .error(R.drawable.bg_default)
                .placeholder(R.drawable.bg_default)
                .transform(glideRoundTransform)
                .into(((ImageView) helper.getView(R.id.iv_pic)));


        tvTitle.setText(item.getTitle());
        // With no content_info, tvTime is left unchanged for this row.
        if (item.getContent_info() != null) {
            tvTime.setText(TimeUtils.getMediaTime(item.getContent_info().getMedia_time()));
        }
    }


}
