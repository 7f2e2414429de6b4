/*
 * Binds one card per room in a list of live, finished and upcoming rooms, drawing cover, avatar,
 * title, host name, a state badge, an optional video badge and a row of tags. BaseQuickAdapter
 * calls convert for each row with the RoomItem at that position, and convert sets every view on
 * each call, so a recycled row keeps nothing from its previous item. Tapping the video badge or
 * the cover opens a dialog that plays the room's video.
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
import com.evredor.talklive.dialog.AnchorVideoDialog;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.NetUtil;
import com.evredor.utils.TimeUtils;
import com.evredor.view.FlexboxLayoutManagerCustom;

import de.hdodenhof.circleimageview.CircleImageView;

public class TrailerListAdapter extends BaseQuickAdapter<RoomItem, BaseViewHolder> {

    /**
     * Chooses the red or gray vertical dash line for every row; the initializer value is always
     * overwritten by the constructor.
     */
    public boolean isCurrentTime = true;

    public TrailerListAdapter(boolean isCurrentTime) {
        super(R.layout.item_trailer);
        this.isCurrentTime = isCurrentTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomItem item) {
        View dash_view = helper.getView(R.id.dash_view);
        dash_view.setBackgroundResource(isCurrentTime ? R.drawable.shape_red_dash_line_vertical : R.drawable.shape_gray_dash_line_vertical);
        ImageView imgCover = helper.getView(R.id.imgCover);
        View llVideo = helper.getView(R.id.llVideo);
        TextView tvVideoTime = helper.getView(R.id.tvVideoTime);
        tvVideoTime.setTypeface(KuyuApplication.boldTypeface);

        View llState = helper.getView(R.id.llState);
        ImageView imgState = helper.getView(R.id.imgState);
        TextView tvState = helper.getView(R.id.tvState);
        tvState.setTypeface(KuyuApplication.mediumTypeface);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setTypeface(KuyuApplication.boldTypeface);

        CircleImageView imgAvatar = helper.getView(R.id.imgAvatar);
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setTypeface(KuyuApplication.mediumTypeface);

        String coverUrl;
        // The cover falls back to the host avatar when the room has no cover URL, so imgCover
        // always gets an image request.
        if (!TextUtils.isEmpty(item.getRoomCoverUrl())) {
            coverUrl = item.getRoomCoverUrl();
        } else {
            coverUrl = item.getUserAvatar();
        }
        ImageLoader.show(getContext(), coverUrl, imgCover, false);
        ImageLoader.show(getContext(), item.getUserAvatar(), imgAvatar, false);

        // A live room shows its room name; finished and upcoming rooms show the preview title.
        if (item.isLiving()) {
            tvTitle.setText(item.getRoomName());
        } else {
            tvTitle.setText(item.getPreviewTitle());
        }

        tvName.setText(item.getNickname());

        // Without a video URL the badge is hidden and its time text cleared, so a recycled row
        // does not show an old duration.
        if (TextUtils.isEmpty(item.getVideoUrl())) {
            llVideo.setVisibility(View.GONE);
            tvVideoTime.setText("");
        } else {
            llVideo.setVisibility(View.VISIBLE);
            String videoTime = TimeUtils.getMediaTime(item.getVideoDuration());
            tvVideoTime.setText(videoTime);
        }

        // Living is checked before finished, so an item flagged as both gets the live badge with
        // its viewer count.
        if(item.isLiving()){
            llState.setBackgroundResource(R.drawable.shape_room_state_living_bg);
            imgState.setImageResource(R.drawable.icon_room_state_living);
            // getLiveUserNum is a String; a null or non-numeric count is shown as zero.
            tvState.setText(getContext().getResources().getString(R.string.xx_people, MathUtil.getNumFormatW(StringUtil.convertToInt(item.getLiveUserNum()))));
        }else if(item.isFinish()){
            llState.setBackgroundResource(R.drawable.shape_room_state_finish_bg);
            imgState.setImageResource(R.drawable.icon_room_state_finish);
            tvState.setText(getContext().getResources().getString(R.string.room_state_finish));
        }else{
            llState.setBackgroundResource(R.drawable.shape_room_state_preview_bg);
            imgState.setImageResource(R.drawable.icon_room_state_preview);
            tvState.setText(getContext().getResources().getString(R.string.in_advance));
        }

        //初始化标签
        initTagView(helper, item);

        //点击播放视频
        llVideo.setOnClickListener(v -> {
            // The guards run in order: a fast repeat tap, then no network, then an empty URL each
            // end the click without opening a dialog.
            if (ClickCheckUtils.isFastClick(500))
                return;
            if (!NetUtil.isNetworkOk(getContext()))
                return;
            if (!TextUtils.isEmpty(item.getVideoUrl()))
                showVideoDialog(item.getVideoUrl());
        });

        imgCover.setOnClickListener(v -> {
            // Routing through llVideo reuses the same guards; with no video, llVideo is hidden but
            // performClick still runs its listener, which stops at the empty-URL check.
            llVideo.performClick();
        });
    }

    private void showVideoDialog(String url) {
        // A new dialog is built for each tap, and the URL is set before the dialog is shown.
        AnchorVideoDialog mAnchorVideoDialog = new AnchorVideoDialog(getContext());
        mAnchorVideoDialog.playVideo(url);
        mAnchorVideoDialog.show();
    }

    private void initTagView(BaseViewHolder helper, RoomItem item) {
        RecyclerView rvTags = helper.getView(R.id.rvTags);
        // A fresh layout manager and adapter are set on every bind, so a row whose item has no
        // valid labels shows an empty tag list rather than the previous item's tags.
        rvTags.setLayoutManager(new FlexboxLayoutManagerCustom(getContext(), 1));
        LiveTagsAdapter mAdapter = new LiveTagsAdapter();
        rvTags.setAdapter(mAdapter);
        if (CommonUtils.isListValid(item.getLabels())) {
            mAdapter.setList(item.getLabels());
        }
    }
}
