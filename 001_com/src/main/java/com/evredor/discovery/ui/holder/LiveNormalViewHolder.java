/*
 * Fills one live-course card much like LiveCastingViewHolder, but the cover is the teacher's
 * photo, the schedule notice keeps its line breaks, and no buyer count is shown. Prices are set
 * raw first and then replaced using the format from getPriceTextRes. With a discount, tvPrice
 * shows the discounted amount and rlDiscount the original, and the free label appears only when
 * the discounted amount is the string "0".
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

public class LiveNormalViewHolder extends RecyclerView.ViewHolder {
    private ImageView imgCover;
    private TextView tvSubscribe;
    private TextView tvPlayCount;
    private TextView tvCourseName;
    private TextView tvCoursePlan;
    private RelativeLayout rlDiscount;
    private TextView tvFreeNow;
    private TextView tvDiscountPrice;
    private TextView tvPrice;

    public LiveNormalViewHolder(View itemView) {
        super(itemView);

        imgCover = itemView.findViewById(R.id.img_cover);
        tvSubscribe = itemView.findViewById(R.id.tv_sub_state);
        tvPlayCount = itemView.findViewById(R.id.tv_play_count);
        tvCourseName = itemView.findViewById(R.id.tv_course_name);
        tvCoursePlan = itemView.findViewById(R.id.tv_course_plan);
        rlDiscount = itemView.findViewById(R.id.rl_original_price);
        tvFreeNow = itemView.findViewById(R.id.tv_free_now);
        tvDiscountPrice = itemView.findViewById(R.id.tv_discount_price);
        tvPrice = itemView.findViewById(R.id.tv_price);
    }

    public void bindData(Context context, LiveCourseDetail courseDetail) {
        // liveInfo supplies both the cover photo and the schedule, so a course without live info
        // would throw a NullPointerException here.
        LiveInfo liveInfo = courseDetail.getLiveInfo();
        ImageLoader.show(context, liveInfo.getDisTeacherPhoto(), R.drawable.img_default_cover, R.drawable.img_default_cover, imgCover);
        // INVISIBLE keeps the badge's space so the row layout stays the same with or without a
        // subscription.
        tvSubscribe.setVisibility(CourseStudyConfigUtils.hasSubRadio(courseDetail.getCode()) ? View.VISIBLE : View.INVISIBLE);
        tvPlayCount.setText(String.valueOf(courseDetail.getPlayCount()));
        tvCourseName.setText(courseDetail.getModuleName());
        tvCoursePlan.setText(liveInfo.getDateNotice());
        tvPrice.setText(courseDetail.getMoney());
        tvDiscountPrice.setText(courseDetail.getMoneyDiscount());

        if(courseDetail.hasDiscount()) {
            rlDiscount.setVisibility(View.VISIBLE);
            tvPrice.setText(String.format(context.getString(courseDetail.getPriceTextRes()),courseDetail.getMoneyDiscount()));
            tvDiscountPrice.setText(String.format(context.getString(courseDetail.getPriceTextRes()), courseDetail.getMoney()));
            // For example, money "49" with discount "0" makes tvPrice show the formatted "0",
            // rlDiscount show the formatted "49", and the free label visible.
            if("0".equals(courseDetail.getMoneyDiscount())){
                tvFreeNow.setVisibility(View.VISIBLE);
            }else{
                tvFreeNow.setVisibility(View.INVISIBLE);
            }
        }else {
            rlDiscount.setVisibility(View.INVISIBLE);
            tvFreeNow.setVisibility(View.INVISIBLE);
            tvPrice.setText(String.format(context.getString(courseDetail.getPriceTextRes()),courseDetail.getMoney()));
            rlDiscount.setVisibility(View.INVISIBLE);
            tvFreeNow.setVisibility(View.INVISIBLE);
        }
    }
}
