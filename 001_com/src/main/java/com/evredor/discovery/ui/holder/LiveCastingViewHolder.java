/*
 * Fills one live-course card from a LiveCourseDetail with a cover image, subscribed badge, play
 * count, name, schedule text, buyer count and a price block. Both price fields first get raw
 * strings, then the branch below overwrites them using the format from getPriceTextRes. With a
 * discount, tvPrice shows the discounted amount and the original amount shows inside rlDiscount. A
 * "free now" label appears only when the discounted amount is the string "0".
 */
package com.evredor.discovery.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.utils.CourseStudyConfigUtils;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.live.model.LiveInfo;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;

public class LiveCastingViewHolder extends RecyclerView.ViewHolder {
    private ImageView imgCover;
    private TextView tvSubscribe;
    private TextView tvPlayCount;
    private TextView tvCourseName;
    private TextView tvCoursePlan;
    private TextView tvSubscribeNum;
    private RelativeLayout rlDiscount;
    private TextView tvFreeNow;
    private TextView tvDiscountPrice;
    private TextView tvPrice;

    public LiveCastingViewHolder(View itemView) {
        super(itemView);

        imgCover = itemView.findViewById(R.id.img_cover);
        tvSubscribe = itemView.findViewById(R.id.tv_sub_state);
        tvPlayCount = itemView.findViewById(R.id.tv_play_count);
        tvCourseName = itemView.findViewById(R.id.tv_course_name);
        tvCoursePlan = itemView.findViewById(R.id.tv_course_plan);
        tvSubscribeNum = itemView.findViewById(R.id.tv_subscribe_num);
        rlDiscount = itemView.findViewById(R.id.rl_original_price);
        tvFreeNow = itemView.findViewById(R.id.tv_free_now);
        tvDiscountPrice = itemView.findViewById(R.id.tv_discount_price);
        tvPrice = itemView.findViewById(R.id.tv_price);
    }

    public void bindData(Context context, LiveCourseDetail courseDetail) {
        // liveInfo is dereferenced for the schedule below, so each bound course needs non-null
        // live info.
        LiveInfo liveInfo = courseDetail.getLiveInfo();

        ImageLoader.show(context, courseDetail.getCover(), R.drawable.img_default_cover, R.drawable.img_default_cover, imgCover);
        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift between
        // subscribed and unsubscribed rows.
        tvSubscribe.setVisibility(CourseStudyConfigUtils.hasSubRadio(courseDetail.getCode()) ? View.VISIBLE : View.INVISIBLE);
        tvPlayCount.setText(String.valueOf(courseDetail.getPlayCount()));
        tvCourseName.setText(courseDetail.getModuleName());
        // Line breaks are stripped from the schedule notice so it displays as one run of text.
        tvCoursePlan.setText(StringUtil.removeLineBreak(liveInfo.getDateNotice()));
        tvPrice.setText(courseDetail.getMoney());
        // tvDiscountPrice keeps this raw value only in the non-discount branch, where its
        // container is hidden.
        tvDiscountPrice.setText(courseDetail.getMoneyDiscount());

        // format_sub_count receives getBuyNum as its single argument.
        tvSubscribeNum.setText(String.format(context.getResources().getString(R.string.format_sub_count), courseDetail.getBuyNum()));

        if(courseDetail.hasDiscount()) {
            rlDiscount.setVisibility(View.VISIBLE);
            tvPrice.setText(String.format(context.getString(courseDetail.getPriceTextRes()),courseDetail.getMoneyDiscount()));
            tvDiscountPrice.setText(String.format(context.getString(courseDetail.getPriceTextRes()), courseDetail.getMoney()));

            // The amounts are compared as strings, so "0" shows the label while a value such as
            // "0.00" does not.
            if("0".equals(courseDetail.getMoneyDiscount())){
                tvFreeNow.setVisibility(View.VISIBLE);
            }else{
                tvFreeNow.setVisibility(View.INVISIBLE);
            }
        }else {
            tvPrice.setText(String.format(context.getString(courseDetail.getPriceTextRes()),courseDetail.getMoney()));
            rlDiscount.setVisibility(View.INVISIBLE);
            tvFreeNow.setVisibility(View.INVISIBLE);
        }
    }
}
