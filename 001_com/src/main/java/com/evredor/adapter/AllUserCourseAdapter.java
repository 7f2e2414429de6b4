/*
 * Binds a list of user courses into course list rows and picks, per item, between an official
 * style and an author-owned style. The constructor reads the book-title format string and chooses
 * the cover size once. onBindViewHolder then fills each recycled row from the model at its
 * position. Each branch sets the same views (producer styling, part count, price icon, count icon,
 * authentication badge), so a recycled row does not carry over anything from the item it showed
 * before. Row taps reach the public itemClickListener with the holder's position.
 */
package com.evredor.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.UserCourseModel;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ImageOptimizeUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class AllUserCourseAdapter extends RecyclerView.Adapter<AllUserCourseAdapter.MyViewHolder> {
    private List<UserCourseModel> mData;
    private Context mContext;
    private String talkmatBook;
    private int size;
    /**
     * Edge length requested for the optimized cover image: 80 by default, raised to 100 in the
     * constructor on tablets.
     */
    private int imageSize = 80;

    public AllUserCourseAdapter(List<UserCourseModel> mData, Context mContext, MyItemClickListener itemClickListener) {
        super();
        this.mData = mData;
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;

        // Format string that official course names are placed into at bind time.
        talkmatBook = mContext.getString(R.string.talkmat_book);
        size = mContext.getResources().getInteger(R.integer.course_image_size);
        if (KuyuApplication.getIsPad()) {
            imageSize = 100;
        }

    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_list_item, parent, false);
        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        UserCourseModel courseModel = mData.get(position);
        // Requests a square webp cover of imageSize by imageSize, falling back to the default
        // course drawable.
        ImageLoader.show(mContext, ImageOptimizeUtils.getOptimizeUrl(mContext, courseModel.getCover(), 0,
                imageSize, imageSize, "webp"), R.drawable.default_course,
                R.drawable.default_course, holder.imageView, false);

        //0官方 1私有
        if(courseModel.getCourse_type() == 0){
            // Official courses show the module name inside the book-title format, a tagged
            // producer label and the subscriber count. The price icon is hidden with INVISIBLE, so
            // it keeps its space, while the authentication badge is removed with GONE.
            holder.tvCoureseName.setText(String.format(talkmatBook, courseModel.getModule_name()));
            holder.tvProducer.setText(R.string.official_course);
            holder.tvProducer.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tvProducer.setBackgroundColor(Color.parseColor("#88d08e"));
            holder.tvProducer.setPadding(DensityUtils.dip2px(mContext, 2), 0, DensityUtils.dip2px(mContext, 2), 0);
            holder.tvSubsribeNum.setText(StringUtil.formatNumber(courseModel.getBuy_num()));
            holder.imgCount.setImageResource(R.drawable.subscribe);
            // Official rows have no part count, so the text is cleared in case the holder last
            // showed a private course.
            holder.tvCoureseNum.setText("");
            holder.imgPrice.setVisibility(View.INVISIBLE);
            holder.imgAuthenState.setVisibility(View.GONE);
        }else{
            // Private courses show the plain module name and the author's nickname; author info is
            // read without a check, so private course models must carry it.
            holder.tvCoureseName.setText(courseModel.getModule_name());
            holder.tvProducer.setText(courseModel.getAuthor_info().getNickname());
            holder.tvProducer.setTextColor(Color.parseColor("#7e7e7e"));
            // Removes the official tag background and padding that a recycled row may still have.
            holder.tvProducer.setBackground(null);
            holder.tvProducer.setPadding(0, 0, 0, 0);
            // The card count is converted to a string before it fills the part-count format.
            holder.tvCoureseNum.setText(String.format(mContext.getResources().getString(R.string.xx_part), courseModel.getCards_count() + ""));
            // Coin-priced courses always show the subscriber count. For other money types a
            // positive price shows the price icon and the amount instead, so money 12 shows the
            // currency icon with 12, while money 0 falls back to the subscriber count.
            if ("coins".equals(courseModel.getMoney_type())) {
                holder.imgPrice.setVisibility(View.INVISIBLE);
                holder.imgCount.setImageResource(R.drawable.subscribe);
                holder.tvSubsribeNum.setText(StringUtil.formatNumber(courseModel.getBuy_num()));
            } else {
                if (courseModel.getMoney() > 0) {
                    holder.imgPrice.setVisibility(View.VISIBLE);
                    holder.imgCount.setImageResource(R.drawable.icon_rmb);
                    holder.tvSubsribeNum.setText(StringUtil.formatNumber(courseModel.getMoney()));
                } else {
                    holder.imgPrice.setVisibility(View.INVISIBLE);
                    holder.imgCount.setImageResource(R.drawable.subscribe);
                    holder.tvSubsribeNum.setText(StringUtil.formatNumber(courseModel.getBuy_num()));
                }
            }

            //认证
            if (courseModel.getAuthor_info().getPassed_authen() == 1) {
                holder.imgAuthenState.setVisibility(View.VISIBLE);
            } else {
                holder.imgAuthenState.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Looks up the row's views once per inflated layout and acts as the click listener for the
     * whole row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RoundAngleImageView imageView;
        public TextView tvCoureseName, tvSubsribeNum, tvProducer, tvCoureseNum;
        public ImageView imgCount, imgAuthenState, imgPrice;

        public MyViewHolder(View item) {
            super(item);

            imageView = (RoundAngleImageView) item.findViewById(R.id.img);
            tvCoureseName = (TextView) item.findViewById(R.id.course_name);
            tvSubsribeNum = (TextView) item.findViewById(R.id.course_num);
            tvProducer = (TextView) item.findViewById(R.id.tv_course_producer);
            imgCount = (ImageView) item.findViewById(R.id.img_count);
            tvCoureseNum = (TextView) item.findViewById(R.id.tv_course_num);
            imgPrice = (ImageView) item.findViewById(R.id.img_price);
            imgAuthenState = (ImageView) item.findViewById(R.id.img_authen);
            item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's current position so the listener can index the data list; with
            // no listener the tap is ignored.
            if (itemClickListener != null)
                itemClickListener.onItemClick(view, getPosition());

        }
    }

    public interface MyItemClickListener {
        void onItemClick(View v, int position);

    }

    /**
     * Set by the constructor and read on every click, so assigning a new listener later takes
     * effect on the next tap.
     */
    public MyItemClickListener itemClickListener;
}
