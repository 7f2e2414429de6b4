/*
 * Fills a ranked ListView of courses from UserCourseModel items. getView reuses a recycled row
 * when it carries a ViewHolder tag and otherwise inflates a new one. It then binds the cover,
 * name, producer label, buy count, part count and a rank number taken from the row's position. The
 * producer label is styled in one of two ways depending on course type. Both branches set text,
 * color, background and padding, so a reused row does not keep the other style.
 */
package com.evredor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Course.UserCourseModel;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class RankCourseAdapter extends BaseAdapter {

    private List<UserCourseModel> mData;
    private Context mContext;

    public RankCourseAdapter(List<UserCourseModel> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public UserCourseModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A convert view without a tag is treated like no view at all, so the cast below only sees
        // a tag set here.
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.rank_course_list_item, null);

            viewHolder.imageView = (RoundAngleImageView) convertView.findViewById(R.id.img);
            viewHolder.tvCoureseName = (TextView) convertView.findViewById(R.id.course_name);
            viewHolder.tvSubsribeNum = (TextView) convertView.findViewById(R.id.course_num);
            viewHolder.tvProducer = (TextView) convertView.findViewById(R.id.tv_course_producer);
            viewHolder.imgCount = (ImageView) convertView.findViewById(R.id.img_count);
            viewHolder.tvCoureseNum = (TextView) convertView.findViewById(R.id.tv_course_num);
            viewHolder.tvRank = (TextView) convertView.findViewById(R.id.tv_rank);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        UserCourseModel shopCourse = mData.get(position);
        ImageLoader.show(mContext, shopCourse.getCover(), R.drawable.default_course, R.drawable.default_course, viewHolder.imageView, false);
        int type = shopCourse.getCourse_type();
        // Type 0 shows the official-course string as a padded badge with fixed text and background
        // colors. Any other type shows the author's nickname as plain text in another fixed color.
        if (type == 0) {
            viewHolder.tvCoureseName.setText(shopCourse.getModule_name());
            viewHolder.tvProducer.setText(R.string.official_course);
            viewHolder.tvProducer.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.tvProducer.setBackgroundColor(Color.parseColor("#88d08e"));
            // Horizontal padding comes from DensityUtils.dip2px for 2 and vertical padding stays
            // 0; the other branch resets all four sides to 0.
            viewHolder.tvProducer.setPadding(DensityUtils.dip2px(mContext, 2), 0, DensityUtils.dip2px(mContext, 2), 0);
            viewHolder.tvSubsribeNum.setText(StringUtil.formatNumber(shopCourse.getBuy_num()));
            viewHolder.imgCount.setImageResource(R.drawable.subscribe);
        } else {
            viewHolder.tvCoureseName.setText(shopCourse.getModule_name());
            // Non-official courses must carry author info, because its nickname is read without a
            // null check.
            viewHolder.tvProducer.setText(shopCourse.getAuthor_info().getNickname());
            viewHolder.tvProducer.setTextColor(Color.parseColor("#7e7e7e"));
            // Clearing the background undoes the badge color that a recycled official row may have
            // set.
            viewHolder.tvProducer.setBackground(null);
            viewHolder.tvProducer.setPadding(0, 0, 0, 0 );
            viewHolder.tvSubsribeNum.setText(StringUtil.formatNumber(shopCourse.getBuy_num()));
            viewHolder.imgCount.setImageResource(R.drawable.subscribe);
        }

        // The cards count is turned into a string and placed into the xx_part format.
        viewHolder.tvCoureseNum.setText(String.format(mContext.getResources().getString(R.string.xx_part), shopCourse.getCards_count() + ""));
        // Ranks are one-based: position 0 shows "1" and position 9 shows "10". The adapter does
        // not sort, so ranks follow the list order.
        viewHolder.tvRank.setText((position+1)+"");
        return convertView;
    }

    public static class ViewHolder {
        public RoundAngleImageView imageView;
        public TextView tvCoureseName;
        public TextView tvProducer;
        public TextView tvSubsribeNum;
        public ImageView imgCount;
        public TextView tvCoureseNum;
        public TextView tvRank;
    }
}
