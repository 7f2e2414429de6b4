/*
 * Binds room cards for a list of advance notices. Each card shows a cover image, the language and
 * level title, and the play type. A living room gets the live styling and label. Any other room
 * gets the preview styling and its start time as hour and minutes.
 */
package com.evredor.talklive.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.talklive.bean.RoomItem;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

public class AdvanceNoticeAdapter extends BaseQuickAdapter<RoomItem, BaseViewHolder> {

    public AdvanceNoticeAdapter() {
        super(R.layout.item_advance_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomItem item) {
        RoundAngleImageView imgAvatar = helper.getView(R.id.imgAvatar);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvPlayType = helper.getView(R.id.tvPlayType);
        TextView tvState = helper.getView(R.id.tvState);
        tvTitle.setTypeface(KuyuApplication.boldTypeface);
        tvPlayType.setTypeface(KuyuApplication.mediumTypeface);
        tvState.setTypeface(KuyuApplication.mediumTypeface);

        // Uses the host's avatar when the room has no cover URL.
        String roomAvatar = TextUtils.isEmpty(item.getRoomCoverUrl())? item.getUserAvatar() : item.getRoomCoverUrl();
        ImageLoader.show(getContext(), roomAvatar, imgAvatar, false);

        tvTitle.setText(item.getLanName() + "·" + item.getLanLevel());
        tvPlayType.setText(item.getPlayTitle());

        // Background and label are set in both branches, so a recycled view never keeps the other
        // state's styling.
        if (item.isLiving()){
            helper.itemView.setBackgroundResource(R.drawable.shape_advance_item_living_bg);
            tvState.setBackgroundResource(R.drawable.shape_advance_item_living_label);
            tvState.setText(getContext().getResources().getString(R.string.video_live));
        } else {
            helper.itemView.setBackgroundResource(R.drawable.shape_advance_item_preview_bg);
            tvState.setBackgroundResource(R.drawable.shape_advance_item_preview_label);
            tvState.setText(DateUtils.TimeToHourMinutes(item.getPreviewStartTime()));
        }
    }
}
