/*
 * Binds a list of user courses to RecyclerView rows with a cover image, name, producer label and a
 * count or price line. Each bind takes one of two branches by course type: type 0 gets the
 * official badge styling, while any other type shows the author's nickname, part count and either
 * a price or a buy count, depending on money type and amount. Because rows are recycled, each
 * branch sets every view the other branch changes. Row taps reach the listener given to the
 * constructor with the holder's current position.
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

//类别下的课程列表
public class ThemeCourseListAdapter extends RecyclerView.Adapter<ThemeCourseListAdapter.MyViewHolder> {
    private List<UserCourseModel> mData;
    private Context mContext;
    public MyItemClickListener itemClickListener;
    private String talkmatBook;
    private int size;

    /**
     * Cover size passed to the image URL helper for both width and height: 80 by default, and 80 *
     * 1.25 = 100 on pads, chosen once in the constructor.
     */
    private int imageSize = 80;

    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public ThemeCourseListAdapter(List<UserCourseModel> data, Context context, MyItemClickListener listener) {
        this.mData = data;
        this.mContext = context;
        this.itemClickListener = listener;
        // Format string that wraps the module name, used only for official courses.
        talkmatBook = mContext.getString(R.string.talkmat_book);
        size = mContext.getResources().getInteger(R.integer.course_image_size);

        if (KuyuApplication.getIsPad()) {
            imageSize = (int) (80 * 1.25f);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public MyViewHolder(View view) {
            super(view);
            imageView = (RoundAngleImageView) view.findViewById(R.id.img);
            tvCoureseName = (TextView) view.findViewById(R.id.course_name);
            tvSubsribeNum = (TextView) view.findViewById(R.id.course_num);
            tvProducer = (TextView) view.findViewById(R.id.tv_course_producer);
            imgCount = (ImageView) view.findViewById(R.id.img_count);
            tvCoureseNum = (TextView) view.findViewById(R.id.tv_course_num);
            imgPrice = (ImageView) view.findViewById(R.id.img_price);
            imgAuthenState = (ImageView) view.findViewById(R.id.img_authen);
            // The whole row view is the click target, and onClick reads the holder's position at
            // tap time, not the position it had when bound.
            view.setOnClickListener(this);
        }

        public RoundAngleImageView imageView;
        public TextView tvCoureseName;
        public TextView tvSubsribeNum;
        public TextView tvProducer;
        public ImageView imgCount;
        public TextView tvCoureseNum;
        public ImageView imgPrice;
        public ImageView imgAuthenState;

        @Override
        public void onClick(View view) {
            // With a null listener, taps do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getPosition());
            }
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
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ThemeCourseListAdapter.MyViewHolder viewHolder, int position) {
        UserCourseModel shopCourse = mData.get(position);

        // The cover URL is requested as webp at imageSize in both dimensions, with the default
        // course drawable passed for both fallback images.
        ImageLoader.show(mContext, ImageOptimizeUtils.getOptimizeUrl(mContext, shopCourse.getCover(), 0, imageSize, imageSize, "webp"),
                R.drawable.default_course, R.drawable.default_course, viewHolder.imageView, false);
        int type = shopCourse.getCourse_type();

        if (type == 0) {
            // 官方课程
            viewHolder.tvCoureseName.setText(String.format(talkmatBook, shopCourse.getModule_name()));
            viewHolder.tvProducer.setText(R.string.official_course);
            viewHolder.tvProducer.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.tvProducer.setBackgroundColor(Color.parseColor("#88d08e"));
            // Official courses get a small horizontal padding around the badge; the other branch
            // sets padding to zero and removes the background, so a recycled row loses the badge.
            viewHolder.tvProducer.setPadding(DensityUtils.dip2px(mContext, 2), 0, DensityUtils.dip2px(mContext, 2), 0);

            viewHolder.tvSubsribeNum.setText(StringUtil.formatNumber(shopCourse.getBuy_num()));
            viewHolder.imgCount.setImageResource(R.drawable.subscribe);
            viewHolder.tvCoureseNum.setText("");
            viewHolder.imgPrice.setVisibility(View.INVISIBLE);
            viewHolder.imgAuthenState.setVisibility(View.GONE);
        } else {
            viewHolder.tvCoureseName.setText(shopCourse.getModule_name());
            viewHolder.tvProducer.setText(shopCourse.getAuthor_info().getNickname());
            viewHolder.tvProducer.setTextColor(Color.parseColor("#7e7e7e"));
            viewHolder.tvProducer.setBackground(null);

            viewHolder.tvProducer.setPadding(0, 0, 0, 0);
            // The part count fills the xx_part format string; official rows clear this text with
            // an empty string.
            viewHolder.tvCoureseNum.setText(String.format(mContext.getResources().getString(R.string.xx_part), "" + shopCourse.getCards_count()));

            // Coins courses always show the buy count; other money types show the price with the
            // price icon only when money is above 0, and the buy count otherwise.
            if ("coins".equals(shopCourse.getMoney_type())) {
                viewHolder.imgPrice.setVisibility(View.INVISIBLE);
                viewHolder.imgCount.setImageResource(R.drawable.subscribe);
                viewHolder.tvSubsribeNum.setText(StringUtil.formatNumber(shopCourse.getBuy_num()));
            } else {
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

            // 是否认证老师
            if (shopCourse.getAuthor_info().getPassed_authen() == 1) {
                viewHolder.imgAuthenState.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgAuthenState.setVisibility(View.GONE);
            }
        }
    }
}
