/*
 * Renders room cards in item_real_partner rows: cover, host avatar and name, title, an optional
 * video-duration badge, a state badge and a row of label tags. The state badge shows the live
 * audience count when roomStatus is 0, and otherwise a preview or ended badge depending on
 * isPreview. isPreview also decides whether the title comes from the preview title or from the
 * room name. Tags are bound by initTagView into a nested RecyclerView.
 */
package com.evredor.talklive.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.talklive.bean.RoomItem;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.TimeUtils;
import com.evredor.view.FlexboxLayoutManagerCustom;

import de.hdodenhof.circleimageview.CircleImageView;

public class RealPartnerListAdapter extends BaseQuickAdapter<RoomItem, BaseViewHolder> {

    public RealPartnerListAdapter() {
        super(R.layout.item_real_partner);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomItem item) {
        ImageView imgCover = holder.getView(R.id.imgCover);
        View llVideo = holder.getView(R.id.llVideo);
        TextView tvVideoTime = holder.getView(R.id.tvVideoTime);
        // Typefaces are reapplied on every bind from the shared ones held by KuyuApplication.
        tvVideoTime.setTypeface(KuyuApplication.boldTypeface);
        View llState = holder.getView(R.id.llState);
        ImageView imgState = holder.getView(R.id.imgState);
        TextView tvState = holder.getView(R.id.tvState);
        tvState.setTypeface(KuyuApplication.mediumTypeface);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setTypeface(KuyuApplication.boldTypeface);
        CircleImageView imgAvatar = holder.getView(R.id.imgAvatar);
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setTypeface(KuyuApplication.mediumTypeface);
        TextView tvDelete = holder.getView(R.id.tvDelete);
        tvDelete.setTypeface(KuyuApplication.boldTypeface);

        // The room cover is used when it is present; otherwise the host avatar doubles as the
        // cover.
        String coverUrl = !TextUtils.isEmpty(item.getRoomCoverUrl()) ? item.getRoomCoverUrl() : item.getUserAvatar();
        ImageLoader.show(getContext(), coverUrl, imgCover, false);
        ImageLoader.show(getContext(), item.getUserAvatar(), imgAvatar, false);
        if (item.isPreview()) {
            tvTitle.setText(item.getPreviewTitle());
        } else {
            tvTitle.setText(item.getRoomName());
        }
        tvName.setText(item.getNickname());
        if (TextUtils.isEmpty(item.getVideoUrl())) {
            llVideo.setVisibility(View.GONE);
            // Clearing the text keeps a recycled row from holding a previous room's duration
            // behind the hidden badge.
            tvVideoTime.setText("");
        } else {
            llVideo.setVisibility(View.VISIBLE);
            tvVideoTime.setText(TimeUtils.getMediaTime(item.getVideoDuration()));
        }
        // roomStatus 0 shows the live badge even for a preview item; isPreview matters only for
        // other statuses.
        if (item.getRoomStatus() == 0) {
            llState.setBackgroundResource(R.drawable.shape_room_state_living_bg);
            imgState.setImageResource(R.drawable.icon_room_state_living);
            // The live count is a String. If it is empty or not numeric, it is shown as zero.
            tvState.setText(getContext().getResources().getString(R.string.xx_people, MathUtil.getNumFormatW(StringUtil.convertToInt(item.getLiveUserNum()))));
        } else {
            if (item.isPreview()) {
                llState.setBackgroundResource(R.drawable.shape_room_state_preview_bg);
                imgState.setImageResource(R.drawable.icon_room_state_preview);
                tvState.setText(getContext().getResources().getString(R.string.in_advance));
            } else {
                llState.setBackgroundResource(R.drawable.shape_room_state_finish_bg);
                imgState.setImageResource(R.drawable.icon_room_state_finish);
                tvState.setText(getContext().getResources().getString(R.string.has_been_end));
            }
        }

        initTagView(holder, item);
    }

    private void initTagView(BaseViewHolder holder, RoomItem item) {
        RecyclerView rvTags = (RecyclerView) holder.getView(R.id.rvTags);
        // Each bind builds a fresh layout manager and LiveTagsAdapter for the nested list, so no
        // tag state carries over between recycled rows.
        rvTags.setLayoutManager(new FlexboxLayoutManagerCustom(getContext(), 1));
        LiveTagsAdapter liveTagsAdapter = new LiveTagsAdapter();
        rvTags.setAdapter(liveTagsAdapter);

        // Labels are set only when CommonUtils.isListValid accepts them; otherwise the new adapter
        // stays empty and no tags show.
        if (CommonUtils.isListValid(item.getLabels())) {
            liveTagsAdapter.setList(item.getLabels());
        }
    }
}
