/*
 * Binds each album content entry to an item_mate_curriculum card. Each bind loads the cover with 8
 * dp rounded corners, sets the title, description and formatted media time, and picks the card
 * background from the item's playing flag.
 */
package com.evredor.mate.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.course.ui.view.GlideRoundTransform;
import com.evredor.mate.entity.MateAlbumCotentEntity;
import com.evredor.utils.TimeUtils;
import com.evredor.view.feed.tools.divider.Dp2Px;

import java.util.List;

public class MateCurriculum1Adapter extends BaseQuickAdapter<MateAlbumCotentEntity.DataDTO.ContentsDTO, BaseViewHolder> {

    private Context context;


    public MateCurriculum1Adapter(List<MateAlbumCotentEntity.DataDTO.ContentsDTO> data, Context context) {
        super(R.layout.item_mate_curriculum, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MateAlbumCotentEntity.DataDTO.ContentsDTO item) {


        // All four setExceptCorner flags are false here, unlike the recommend adapter's mix of two
        // false and two true.
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context, Dp2Px.convert(context, 8));
        glideRoundTransform.setExceptCorner(false,false,false,false);
        // Skips Glide's memory cache and loads a 0.2-scale thumbnail first, with card_default_bg
        // as placeholder and error image.
        Glide.with(context)
                .asBitmap()
                .skipMemoryCache(true)
                .load(item.getCover_url())
                .thumbnail(0.2f)
                .error(R.drawable.card_default_bg)
                .placeholder(R.drawable.card_default_bg)
                .transform(glideRoundTransform)
                .into(((ImageView) helper.getView(R.id.iv_pic)));

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvNotes = helper.getView(R.id.tv_notes);
        RelativeLayout rlParent = helper.getView(R.id.rl_parent);

        TextView tvVideoTime = helper.getView(R.id.tv_video_time);

        tvTitle.setText(item.getTitle());
        tvNotes.setText(item.getDescription());
        // Media time is formatted without a null check on the item.
        tvVideoTime.setText(TimeUtils.getMediaTime(item.getMedia_time()));
        // Both branches set a background, so a recycled row never keeps the highlight from a
        // previous item.
        if (item.isPlaying()){
            rlParent.setBackground(context.getResources().getDrawable(R.drawable.bg_video_selected));
        }else {
            rlParent.setBackground(context.getResources().getDrawable(R.drawable.bg_8dp));
        }

    }


}
