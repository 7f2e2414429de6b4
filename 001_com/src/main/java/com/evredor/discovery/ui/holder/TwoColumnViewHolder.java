/*
 * Fills one two-column course card from a LiveCourseDetail. It shows the cover, subscription
 * badge, author, play count, name, price block and member-free tag. Views are looked up once in
 * the constructor. bindData sets every field on each call, so a recycled card is refreshed. The
 * one exception is the author views, which change only when author info exists. Prices are
 * formatted with a string resource chosen by getPriceTextRes, and the hasDiscount check decides
 * which amount goes into which text view.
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
import com.evredor.live.model.DiscoverAuthorInfo;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class TwoColumnViewHolder extends RecyclerView.ViewHolder {
    private View llItem;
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

    public TwoColumnViewHolder(View itemView) {
        super(itemView);
        llItem = itemView.findViewById(R.id.ll_item);
        imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
        tvSubscribe = (TextView) itemView.findViewById(R.id.tv_sub_state);
        tvPlayCount = (TextView) itemView.findViewById(R.id.tv_play_count);
        tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
        rlDiscount = (RelativeLayout) itemView.findViewById(R.id.rl_original_price);
        tvMemberFree = (TextView) itemView.findViewById(R.id.tv_free_for_member);
        tvDiscountPrice = (TextView) itemView.findViewById(R.id.tv_discount_price);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_author);
        tvAuthorName = (TextView) itemView.findViewById(R.id.tv_author_name);
    }

    public void bindData(Context context, LiveCourseDetail liveCourseDetail) {
        ImageLoader.show(context, liveCourseDetail.getCover(), R.drawable.img_default_cover,
                R.drawable.img_default_cover, imgCover);
        // INVISIBLE rather than GONE keeps the badge's space, so the card layout does not shift
        // between subscribed and unsubscribed courses.
        tvSubscribe.setVisibility(CourseStudyConfigUtils.hasSubRadio(liveCourseDetail.getCode()) ? View.VISIBLE : View.INVISIBLE);
        DiscoverAuthorInfo discoverAuthorInfo = liveCourseDetail.getAuthorInfo();
        // The author name and avatar are set only when author info is present; otherwise these two
        // views are left untouched.
        if (discoverAuthorInfo != null) {
            tvAuthorName.setText(discoverAuthorInfo.getNickName());
            ImageLoader.show(context, discoverAuthorInfo.getPhoto(), R.drawable.default_avatar,
                    R.drawable.default_avatar, imgAvatar);
        }
        // Appending "" turns the numeric play count into its decimal text, because setText with a
        // bare int would be read as a string resource id.
        tvPlayCount.setText(liveCourseDetail.getPlayCount() + "");
        tvCourseName.setText(liveCourseDetail.getModuleName());
        // These raw values are placeholders. tvPrice is always replaced below with a formatted
        // string, and tvDiscountPrice is replaced only in the discount branch.
        tvPrice.setText(liveCourseDetail.getMoney());
        tvDiscountPrice.setText(liveCourseDetail.getMoneyDiscount());
        // With a discount, the names and contents cross over. tvPrice shows the discounted amount,
        // and tvDiscountPrice, inside the original-price block, shows the original amount. Both
        // use the same format resource.
        if (liveCourseDetail.hasDiscount()) { //有折扣
            rlDiscount.setVisibility(View.VISIBLE);
            tvPrice.setText(String.format(context.getString(liveCourseDetail.getPriceTextRes()), liveCourseDetail.getMoneyDiscount()));
            tvDiscountPrice.setText(String.format(context.getString(liveCourseDetail.getPriceTextRes()), liveCourseDetail.getMoney()));
        } else {
            // GONE removes the original-price block from layout entirely, and tvPrice shows the
            // undiscounted amount.
            rlDiscount.setVisibility(View.GONE);
            tvPrice.setText(String.format(context.getString(liveCourseDetail.getPriceTextRes()), liveCourseDetail.getMoney()));
        }
        // INVISIBLE keeps the tag's space reserved even when the course is not free for members.
        if (liveCourseDetail.isFreeForVip()) { //是否会员免费
            tvMemberFree.setVisibility(View.VISIBLE);
        } else {
            tvMemberFree.setVisibility(View.INVISIBLE);
        }
    }
}
