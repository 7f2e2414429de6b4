/*
 * Shows the queue of applying users with their 1-based place, avatar, nickname and a follow
 * button. The button is hidden for the user whose id was passed to the constructor. A partial
 * update with any payload redraws only the follow button, not the whole row.
 */
package com.evredor.talklive.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.ApplyUser;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ApplyQueueAdapter extends BaseQuickAdapter<ApplyUser, BaseViewHolder> {
    /**
     * Id of the row whose follow button is hidden. It must be non-null, because updateFollowState
     * calls equals on it.
     */
    private String userId;

    public ApplyQueueAdapter(String userId) {
        super(R.layout.item_apply_queue);
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyUser item) {
        TextView tvPosition = helper.getView(R.id.tvPosition);
        CircleImageView imgAvatar = helper.getView(R.id.imgAvatar);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvFollow = helper.getView(R.id.tvFollow);

        // Queue place comes from the item's index in the data, plus one. The first entry shows "1"
        // and the third shows "3".
        int position = getItemPosition(item) + 1;
        tvPosition.setText(String.valueOf(position));

        ImageLoader.show(getContext(), item.getPhoto(), imgAvatar, false);
        tvName.setText(item.getNickname());

        updateFollowState(tvFollow, item);
    }

    /**
     * An empty or missing payload list falls back to the full bind. Any payload only refreshes the
     * follow state, which keeps the avatar from reloading.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, ApplyUser item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (!CommonUtils.isListValid(payloads)){
            convert(holder, item);
        } else {
            TextView tvFollow = holder.getView(R.id.tvFollow);
            updateFollowState(tvFollow, item);
        }
    }

    private void updateFollowState(TextView tvFollow, ApplyUser applyUser){
        if (userId.equals(applyUser.getUserId())){
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            // Already followed gives a white outlined "followed" label. Not followed gives a
            // purple gradient "follow" label.
            if (applyUser.hasFollowed()){
                tvFollow.setBackgroundResource(R.drawable.shape_white_stroke_25);
                tvFollow.setText(getContext().getResources().getString(R.string.has_followed));
            } else {
                tvFollow.setBackgroundResource(R.drawable.shape_gradient_purple_radius_25);
                tvFollow.setText(getContext().getResources().getString(R.string.broadcaster_follow));
            }
        }
    }
}
