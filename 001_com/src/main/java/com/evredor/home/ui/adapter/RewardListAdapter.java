/*
 * Binds each RewardItem into an item_reward row: title, description and expiry text in fixed
 * typefaces, plus a gray or light look chosen by whether the reward was received.
 */
package com.evredor.home.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.home.model.RewardItem;

import java.util.List;

public class RewardListAdapter extends BaseQuickAdapter<RewardItem, BaseViewHolder> {

    /**
     * The list passed here becomes the adapter's backing data. RewardListDialog keeps that same
     * instance, edits it in place and then calls the notify methods.
     */
    public RewardListAdapter(List<RewardItem> list) {
        super(R.layout.item_reward, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardItem item) {
        LinearLayout llItem = helper.getView(R.id.llItem);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvDesc = helper.getView(R.id.tvDesc);
        View imgTimeState = helper.getView(R.id.imgTimeState);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvExpire = helper.getView(R.id.tvExpire);
        TextView tvReceive = helper.getView(R.id.tvReceive);
        tvTitle.setTypeface(KuyuApplication.boldTypeface);
        tvDesc.setTypeface(KuyuApplication.mediumTypeface);
        tvTime.setTypeface(KuyuApplication.normalTypeface);
        tvExpire.setTypeface(KuyuApplication.mediumTypeface);
        tvReceive.setTypeface(KuyuApplication.boldTypeface);
        tvTitle.setText(item.getTitle());
        tvDesc.setText(item.getDescription());
        tvTime.setText(item.getExpireTime());
        // Both branches set the background, the dot and the button text. A recycled row that last
        // showed a received reward is therefore fully reset when it is bound to an unclaimed one.
        if (item.isReceived()) {
            llItem.setBackgroundResource(R.drawable.img_reward_gray_bg);
            imgTimeState.setBackgroundResource(R.drawable.shape_reward_gray_dot);
            tvReceive.setText(getContext().getResources().getString(R.string.geted));
        } else {
            llItem.setBackgroundResource(R.drawable.img_reward_light_bg);
            imgTimeState.setBackgroundResource(R.drawable.shape_reward_light_dot);
            tvReceive.setText(getContext().getResources().getString(R.string.allow_receive));
        }
    }
}
