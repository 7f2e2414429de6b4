/*
 * Fills one full-width course row from a LiveCourseDetail with a cover, subscribed badge, author
 * name and avatar, play count, name, price block and a members-free label. The price fields get
 * raw strings first and are then overwritten using the format from getPriceTextRes. With a
 * discount, tvPrice shows the discounted amount and rlDiscount the original. Without one,
 * rlDiscount is GONE, so unlike the live cards this row closes that space. The members-free label
 * follows isFreeForVip on its own.
 */
package com.evredor.discovery.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evredor.R;
import com.evredor.course.utils.CourseStudyConfigUtils;
import com.evredor.live.model.DiscoverAuthorInfo;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class OneColumnViewHolder extends RecyclerView.ViewHolder {
    private ImageView imgCover;
    private TextView tvSubscribe;
    private TextView tvPlayCount;
    private TextView tvCourseName;
    private RelativeLayout rlDiscount;
    private TextView tvMemberFree;
    private TextView tvDiscountPrice;
    private TextView tvPrice;
    private CircleImageView imgAvatar;
    private TextView tvAuthorName;

    public OneColumnViewHolder(View itemView) {
        super(itemView);

        imgCover = itemView.findViewById(R.id.img_cover);
        tvSubscribe = itemView.findViewById(R.id.tv_sub_state);
        tvPlayCount = itemView.findViewById(R.id.tv_play_count);
        tvCourseName = itemView.findViewById(R.id.tv_course_name);
        rlDiscount = itemView.findViewById(R.id.rl_original_price);
        tvMemberFree = itemView.findViewById(R.id.tv_free_for_member);
        tvDiscountPrice = itemView.findViewById(R.id.tv_discount_price);
        tvPrice = itemView.findViewById(R.id.tv_price);
        imgAvatar = itemView.findViewById(R.id.img_avatar);
        tvAuthorName = itemView.findViewById(R.id.tv_author_name);
    }

    public void bindData(Context context, LiveCourseDetail courseDetail) {
        ImageLoader.show(context, courseDetail.getCover(), R.drawable.img_default_cover, R.drawable.img_default_cover, imgCover);
        // INVISIBLE keeps the badge's space so the rest of the row does not shift.
        tvSubscribe.setVisibility(CourseStudyConfigUtils.hasSubRadio(courseDetail.getCode()) ? View.VISIBLE : View.INVISIBLE);

        DiscoverAuthorInfo authorInfo = courseDetail.getAuthorInfo();
        // If authorInfo is null, the author name and avatar are cleared so a recycled row does not
        // show the last author.
        if (authorInfo != null) {
            tvAuthorName.setText(authorInfo.getNickName());
            ImageLoader.show(context, authorInfo.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, imgAvatar);
        } else {
            tvAuthorName.setText("");
            Glide.with(context).clear(imgAvatar);
        }

        tvPlayCount.setText(String.valueOf(courseDetail.getPlayCount()));
        tvCourseName.setText(courseDetail.getModuleName());
        tvPrice.setText(courseDetail.getMoney());
        // tvDiscountPrice keeps this raw value when there is no discount, but its container is
        // GONE in that case.
        tvDiscountPrice.setText(courseDetail.getMoneyDiscount());
        if(courseDetail.hasDiscount()) {
            rlDiscount.setVisibility(View.VISIBLE);
            // For example, money "99" with discount "59" makes tvPrice show "59" and the
            // original-price box show "99", both through the same format string.
            tvPrice.setText(String.format(context.getString(courseDetail.getPriceTextRes()),courseDetail.getMoneyDiscount()));
            tvDiscountPrice.setText(String.format(context.getString(courseDetail.getPriceTextRes()), courseDetail.getMoney()));
        }else {
            rlDiscount.setVisibility(View.GONE);
            tvPrice.setText(String.format(context.getString(courseDetail.getPriceTextRes()),courseDetail.getMoney()));
        }

        // Checked separately from the price block, so one course can show both a discount and the
        // members-free label.
        if (courseDetail.isFreeForVip()) {
            tvMemberFree.setVisibility(View.VISIBLE);
        } else {
            tvMemberFree.setVisibility(View.INVISIBLE);
        }
    }
}
