/*
 * Renders one cell of the sign-in reward grid. Each cell is drawn either as already signed or as
 * the pending reward, decided by getStare, and the day-7 cell ("7" from getWayDay) gets its own
 * size, backgrounds and a study-days caption.
 */
package com.evredor.clockin.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.clockin.bean.ClockInGiftBean;
import com.evredor.utils.ImageLoader;

public class ClockInSignListAdapter extends BaseQuickAdapter<ClockInGiftBean, BaseViewHolder> {

    public ClockInSignListAdapter() {
        super(R.layout.item_clock_in_sign_gift_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInGiftBean item) {
        // Cells other than day 7 take width = height * 59 / 75 with integer division; for example,
        // a 150px height gives 8850 / 75 = 118px. This relies on the layout giving the root an
        // exact pixel height.
        if (!TextUtils.equals(item.getWayDay(), "7")) {
            //设置宽等于高乘以比例系数
            RelativeLayout root = helper.getView(R.id.root);
            ViewGroup.LayoutParams params = root.getLayoutParams();
            int width = params.height * 59 / 75;
            params.width = width;
            root.setLayoutParams(params);
        }

        TextView tvGiftNum = helper.getView(R.id.tv_gift_num);
        // Any stare other than "2" is drawn as signed: "0" shows signed with the flag, "1" or null
        // shows signed without it, and "2" shows the reward.
        if (!TextUtils.equals(item.getStare(), "2")) {
            helper.setImageResource(R.id.img_gift, R.drawable.icon_already_signed);
            helper.setText(R.id.tv_gift_name, R.string.signed_tips);

            // Signed cells hide the count, since there is no reward left to show.
            helper.setGone(R.id.tv_gift_num, true);

            if (TextUtils.equals(item.getWayDay(), "7")) {
                helper.setBackgroundResource(R.id.root, R.drawable.icon_bg_clock_in_gift_last_select);
            } else {
                helper.setBackgroundResource(R.id.root, R.drawable.icon_bg_clock_in_gift_select);
            }

            if (TextUtils.equals(item.getStare(), "0")) {
                helper.setVisible(R.id.tv_flag, true);
            } else {
                helper.setVisible(R.id.tv_flag, false);
            }
        } else {
            // The drawable is set explicitly on an empty URL so that a recycled cell never keeps
            // another reward's icon.
            if (!TextUtils.isEmpty(item.getGiftIconUrl())) {
                ImageLoader.showThumbnail(getContext(), item.getGiftIconUrl(), (ImageView) helper.getView(R.id.img_gift), false);
            } else {
                helper.setImageResource(R.id.img_gift, R.drawable.icon_gold_peach);
            }

            helper.setVisible(R.id.tv_flag, false);
            helper.setVisible(R.id.tv_gift_num, true);

            // Day 7 shows "(" plus the xx_study_days string formatted with pastTime plus ")". The
            // other days show "x" plus coins, for example "x10".
            if (TextUtils.equals(item.getWayDay(), "7")) {
                tvGiftNum.setText("(" + getContext().getResources().getString(R.string.xx_study_days, item.getPastTime()) + ")");
                helper.setBackgroundResource(R.id.root, R.drawable.icon_bg_clock_in_gift_last);
            } else {
                helper.setText(R.id.tv_gift_num, "x" + item.getCoins());
                helper.setBackgroundResource(R.id.root, R.drawable.icon_bg_clock_in_gift_normal);
            }

            helper.setText(R.id.tv_gift_name, item.getAnnotation());
        }
    }
}
