/*
 * Renders radio course rows with a cover, subscription badge, play count, name, author name and
 * avatar, price and a members-free tag. It also declares Callback, the click interface that
 * LiveCourseAdapter also uses, which receives the bound position. Each view is set on every bind,
 * with both branches of each condition covered, so recycled rows carry no state from the last
 * item. The price follows hasDiscount as in LiveCourseAdapter, but the original-price container is
 * hidden with GONE.
 */
package com.evredor.discovery.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.utils.CourseStudyConfigUtils;
import com.evredor.live.model.DiscoverAuthorInfo;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 电台Adapter
 */
public class RadioCourseAdapter extends RecyclerView.Adapter<RadioCourseAdapter.MyViewHolder> {

    private Context context;
    private List<LiveCourseDetail> datas;
    private Callback callback;
    private User user;

    public RadioCourseAdapter(Context context, List<LiveCourseDetail> datas, Callback callback) {
        this.context = context;
        this.datas = datas;
        this.callback = callback;
        user = KuyuApplication.getUser_2();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_radio, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LiveCourseDetail discoverRadio = datas.get(position);
        ImageLoader.show(context, discoverRadio.getFlag(),
                R.drawable.img_default_cover, R.drawable.img_default_cover, holder.imgCover, false);
        if (CourseStudyConfigUtils.hasSubRadio(discoverRadio.getCode())) {
            holder.tvSubscribe.setVisibility(View.VISIBLE);
        } else {
            holder.tvSubscribe.setVisibility(View.INVISIBLE);
        }

        // String.valueOf makes setText receive text; an int passed directly would select the
        // resource-id overload.
        holder.tvPlayCount.setText(String.valueOf(discoverRadio.getPlayCount()));
        holder.tvCourseName.setText(discoverRadio.getModuleName());
        DiscoverAuthorInfo authorInfo = discoverRadio.getAuthorInfo();
        // Without author info the author views are cleared, so a recycled row does not show the
        // previous item's author.
        if (authorInfo != null) {
            String nickName = authorInfo.getNickName();
            // When the nickname is null or empty, default_user_nickname is formatted with the
            // author's talkmate id; otherwise the nickname is shown as is.
            holder.tvAuthorName.setText(TextUtils.isEmpty(nickName) ? String.format(context.getString(R.string.default_user_nickname), authorInfo.getTalkmateId()) : nickName);
            ImageLoader.show(context, authorInfo.getPhoto(), holder.imgAuthor, false);
        } else {
            holder.tvAuthorName.setText("");
            // Glide's clear cancels any pending load into imgAuthor and removes the image a
            // recycled row still holds.
            Glide.with(context).clear(holder.imgAuthor);
        }

        // tvPrice is always overwritten below, and tvDiscountPrice only when there is a discount.
        holder.tvPrice.setText(discoverRadio.getMoney());
        holder.tvDiscountPrice.setText(discoverRadio.getMoneyDiscount());
        if (discoverRadio.hasDiscount()) {
            holder.rlDiscount.setVisibility(View.VISIBLE);
            // The discounted amount goes in the main price view and the full money value goes in
            // the view inside rlDiscount.
            holder.tvPrice.setText(String.format(context.getString(discoverRadio.getPriceTextRes()), discoverRadio.getMoneyDiscount()));
            holder.tvDiscountPrice.setText(String.format(context.getString(discoverRadio.getPriceTextRes()), discoverRadio.getMoney()));
        } else {
            // GONE, unlike the INVISIBLE used in LiveCourseAdapter, also removes the container's
            // space from the row.
            holder.rlDiscount.setVisibility(View.GONE);
            holder.tvPrice.setText(String.format(context.getString(discoverRadio.getPriceTextRes()), discoverRadio.getMoney()));
        }

        if (discoverRadio.isFreeForVip()) {
            holder.tvMemberFree.setVisibility(View.VISIBLE);
        } else
            holder.tvMemberFree.setVisibility(View.INVISIBLE);


        // The callback gets the position captured at this bind; it must be non-null.
        holder.llItem.setOnClickListener(v -> callback.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (CommonUtils.isListValid(datas)) {
            count = datas.size();
        }
        return count;
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter. The views are looked up
     * once and reused on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private View llItem;
        private ImageView imgCover;
        private TextView tvSubscribe;
        private TextView tvPlayCount;
        private TextView tvCourseName;
        private CircleImageView imgAuthor;
        private TextView tvAuthorName;
        private RelativeLayout rlDiscount;
        private TextView tvMemberFree;
        private TextView tvDiscountPrice;
        private TextView tvPrice;

        private MyViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvSubscribe = itemView.findViewById(R.id.tv_sub_state);
            tvPlayCount = itemView.findViewById(R.id.tv_play_count);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            imgAuthor = itemView.findViewById(R.id.img_author);
            tvAuthorName = itemView.findViewById(R.id.tv_author_name);
            rlDiscount = itemView.findViewById(R.id.rl_original_price);
            tvMemberFree = itemView.findViewById(R.id.tv_free_for_member);
            tvDiscountPrice = itemView.findViewById(R.id.tv_discount_price);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }

    /**
     * Implemented by the hosting screen. It receives only the position, so the implementer
     * resolves the item from its own list.
     */
    public interface Callback {
        void onItemClick(int position);
    }

}
