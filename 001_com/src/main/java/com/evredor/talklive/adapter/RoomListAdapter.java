/*
 * Fills each room card from a RoomItem: cover and avatar images, a title, a video-length badge, a
 * status pill and a nested tag list. The item's living and finished flags decide both the title
 * source and the pill: living shows the audience count, finished shows an ended label, and
 * anything else is treated as a preview. Tags are rebuilt on every bind by initTagView.
 */
package com.evredor.talklive.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class RoomListAdapter extends BaseQuickAdapter<RoomItem, BaseViewHolder> {

    public RoomListAdapter() {
        super(R.layout.item_room);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RoomItem item) {
        ImageView imgCover = holder.getView(R.id.imgCover);
        View llVideo = holder.getView(R.id.llVideo);
        TextView tvVideoTime = holder.getView(R.id.tvVideoTime);
        // Fonts are reapplied on each bind from the typefaces shared on the application class.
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

        // Falls back to the host's avatar when the room has no cover URL of its own.
        String coverUrl = !TextUtils.isEmpty(item.getRoomCoverUrl()) ? item.getRoomCoverUrl() : item.getUserAvatar();
        ImageLoader.show(getContext(), coverUrl, imgCover, false);
        ImageLoader.show(getContext(), item.getUserAvatar(), imgAvatar, false);

        // Living rooms show the room name; any other room shows its preview title instead.
        if (item.isLiving()) {
            tvTitle.setText(item.getRoomName());
        } else {
            tvTitle.setText(item.getPreviewTitle());
        }
        tvName.setText(item.getNickname());

        // Without a video URL the badge is hidden and its text cleared, so a recycled row does not
        // keep the previous item's duration.
        if (TextUtils.isEmpty(item.getVideoUrl())) {
            llVideo.setVisibility(View.GONE);
            tvVideoTime.setText("");
        } else {
            llVideo.setVisibility(View.VISIBLE);
            tvVideoTime.setText(TimeUtils.getMediaTime(item.getVideoDuration()));
        }

        // Checked in order, so a room flagged both living and finished shows as living.
        if (item.isLiving()) {
            llState.setBackgroundResource(R.drawable.shape_room_state_living_bg);
            imgState.setImageResource(R.drawable.icon_room_state_living);
            // The live user count comes as a string; if it is empty or not numeric, it is shown
            // as zero.
            tvState.setText(getContext().getResources().getString(R.string.xx_people,
                    MathUtil.getNumFormatW(StringUtil.convertToInt(item.getLiveUserNum()))));
        } else if (item.isFinish()) {
            llState.setBackgroundResource(R.drawable.shape_room_state_finish_bg);
            imgState.setImageResource(R.drawable.icon_room_state_finish);
            tvState.setText(getContext().getResources().getString(R.string.has_been_end));
        } else {
            // A room that is neither living nor finished is shown as a scheduled preview.
            llState.setBackgroundResource(R.drawable.shape_room_state_preview_bg);
            imgState.setImageResource(R.drawable.icon_room_state_preview);
            tvState.setText(getContext().getResources().getString(R.string.in_advance));
        }

        initTagView(holder, item);
    }

    /**
     * Gives the row a fresh layout manager and tag adapter each time it is bound, so tags from the
     * previous item never carry over; when the item's label list is not valid the new adapter
     * simply stays empty.
     */
    private void initTagView(BaseViewHolder holder, RoomItem item) {
        RecyclerView rvTags = holder.getView(R.id.rvTags);
        rvTags.setLayoutManager(new FlexboxLayoutManagerCustom(getContext(), 1));
        LiveTagsAdapter liveTagsAdapter = new LiveTagsAdapter();
        rvTags.setAdapter(liveTagsAdapter);
        if (CommonUtils.isListValid(item.getLabels())) {
            liveTagsAdapter.setList(item.getLabels());
        }
    }
}
