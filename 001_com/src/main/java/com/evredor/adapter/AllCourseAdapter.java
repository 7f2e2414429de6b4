/*
 * Binds CourseModel entries into course rows of a RecyclerView: a cover image, a name preceded by
 * an inline icon, a producer label, a count or price, and badges. The course type picks one of two
 * bindings. Type 0 gets the official label and the talkmat_book title. Any other type shows the
 * module name, author nickname, card count, price state and verification badge. The constructor
 * resolves the title format, icon size and cover size once, and row taps reach the
 * MyItemClickListener through MyViewHolder.
 */
package com.evredor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.adapter.model.CourseModel;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ImageOptimizeUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class AllCourseAdapter extends RecyclerView.Adapter<AllCourseAdapter.MyViewHolder> {

    private List<CourseModel> mData;
    private Context mContext;
    private String talkmatBook;
    /**
     * Cover edge used for both the width and the height of the requested image; it is 80, or 100
     * on pads.
     */
    private int imageSize = 80;
    /**
     * Icon edge in dp, read from the course_image_size resource and turned into pixels by
     * DensityUtils when the name icon is bounded.
     */
    private int size;

    public AllCourseAdapter(List<CourseModel> pData, Context mContext, MyItemClickListener itemClickListener) {
        this.mData = pData;
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
        talkmatBook = mContext.getString(R.string.talkmat_book);
        size = mContext.getResources().getInteger(R.integer.course_image_size);
        if (KuyuApplication.getIsPad()){
            imageSize = 100;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.course_list_item, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int i) {

        CourseModel shopCourse = mData.get(i);
        // The cover URL is built by ImageOptimizeUtils from the course flag, with imageSize for
        // both sides and the webp format.
        ImageLoader.show(mContext,
                ImageOptimizeUtils.getOptimizeUrl(mContext, shopCourse.getFlag(), 0, imageSize, imageSize, "webp"),
                R.drawable.default_course, R.drawable.default_course, viewHolder.imageView, false);
        int type=shopCourse.getCourse_type();
        if(type==0){
          //口袋沟通官方课
            SpannableString msp = new SpannableString(" ");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_interacting);
            drawable.setBounds(0, 0, DensityUtils.dip2px(mContext, size), DensityUtils.dip2px(mContext, size));
            msp.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvCoureseName.setText(msp);
            viewHolder.tvCoureseName .append(" "+String.format(talkmatBook, shopCourse.getName()));
            // Both branches set tvProducer's color, background and padding and the visibility of
            // imgPrice and imgAuthenState, because a recycled holder may last have shown the other
            // course type.
            viewHolder.tvProducer.setText(R.string.official_course);
            viewHolder.tvProducer.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.tvProducer.setBackgroundColor(Color.parseColor("#88d08e"));
            viewHolder.tvProducer.setPadding(DensityUtils.dip2px(mContext,2),0,DensityUtils.dip2px(mContext,2),0);
            viewHolder.tvSubsribeNum.setText(StringUtil.formatNumber(shopCourse.getBuy_num()));
            viewHolder.imgCount.setImageResource(R.drawable.subscribe);
            //暂时空集合
            viewHolder.tvCoureseNum.setText("");
            viewHolder.imgPrice.setVisibility(View.INVISIBLE);
            viewHolder.imgAuthenState.setVisibility(View.GONE);
        }else{

            //口袋沟通介质课
            SpannableString msp = new SpannableString(" ");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_audio);
            drawable.setBounds(0, 0, DensityUtils.dip2px(mContext, size), DensityUtils.dip2px(mContext, size));
            msp.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvCoureseName.setText(msp);
            viewHolder.tvCoureseName .append(" "+shopCourse.getModule_name());
            // This branch reads author_info here and again below, so non-official courses need it
            // set.
            viewHolder.tvProducer.setText(shopCourse.getAuthor_info().getNickname());
            viewHolder.tvProducer.setTextColor(Color.parseColor("#7e7e7e"));
            viewHolder.tvProducer.setBackground(null);
            viewHolder.tvProducer.setPadding(0,0,0,0);
            // The card count is turned into a string to fill the xx_part format.
            viewHolder.tvCoureseNum.setText(String.format(mContext.getResources().getString(R.string.xx_part),""+shopCourse.getCards_count()));

            // The constant-first equals lets a null money type fall to the else branch. Coin
            // courses show the subscriber count whatever their price.
            if ("coins".equals(shopCourse.getMoney_type())) {
                //金币
                viewHolder.imgPrice.setVisibility(View.INVISIBLE);
                viewHolder.imgCount.setImageResource(R.drawable.subscribe);
                viewHolder.tvSubsribeNum.setText(StringUtil.formatNumber(shopCourse.getBuy_num()));
            } else {
                //人民币
                if (shopCourse.getMoney() > 0) {
                    viewHolder.imgPrice.setVisibility(View.VISIBLE);
                    viewHolder.imgCount.setImageResource(R.drawable.icon_rmb);
                    viewHolder.tvSubsribeNum.setText(StringUtil.formatNumber(shopCourse.getMoney()));

                } else {
                    viewHolder.imgPrice.setVisibility(View.INVISIBLE);
                    viewHolder.imgCount.setImageResource(R.drawable.subscribe);
                    viewHolder.tvSubsribeNum.setText(StringUtil.formatNumber(shopCourse.getBuy_num()));
                }
            }

            // Only a passed_authen of exactly 1 shows the badge.
            if (shopCourse.getAuthor_info().getPassed_authen() == 1) {
                viewHolder.imgAuthenState.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgAuthenState.setVisibility(View.GONE);
            }
        }



    }

    /**
     * Forwards taps on the whole row to itemClickListener with the holder's position. The field is
     * read at tap time, so a null listener ignores the tap.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RoundAngleImageView imageView;
        public TextView tvCoureseName;
        public TextView tvSubsribeNum;
        public TextView tvProducer;
        public ImageView imgCount;
        public TextView tvCoureseNum;
        public ImageView imgPrice;
        public ImageView imgAuthenState;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundAngleImageView) itemView.findViewById(R.id.img);
            tvCoureseName = (TextView) itemView.findViewById(R.id.course_name);
            tvSubsribeNum = (TextView) itemView.findViewById(R.id.course_num);
            tvProducer = (TextView) itemView.findViewById(R.id.tv_course_producer);
            imgCount = (ImageView) itemView.findViewById(R.id.img_count);
            tvCoureseNum = (TextView) itemView.findViewById(R.id.tv_course_num);
            imgPrice = (ImageView) itemView.findViewById(R.id.img_price);
            imgAuthenState = (ImageView) itemView.findViewById(R.id.img_authen);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * The field is public, so it can be swapped after construction; MyViewHolder picks up the
     * current value on each tap.
     */
    public MyItemClickListener itemClickListener;

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }
}
