/*
 * A ListView adapter for a developer's released courses. Each row shows a cover image, the course
 * name and a last-update line built from a date and an info text. The right-hand icon and number
 * follow the course's pricing: coin-priced courses and courses with money "0" show a subscribe
 * icon with the buy count, while other courses show a currency icon with the money string. Rows
 * are recycled through a tagged Holder.
 */
package com.evredor.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Developer.RadioCoursesDetail;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.utils.TimeUtils;

import java.util.List;

public class ReleasedCourseAdapter extends BaseAdapter {
    /**
     * Context used for inflating rows, loading images and reading string resources.
     */
    private final Context mContetxt;
    private final List<RadioCoursesDetail> mList;

    public ReleasedCourseAdapter(List<RadioCoursesDetail> list, Context mContetxt) {
        this.mList = list;
        this.mContetxt = mContetxt;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated only when no recycled view is supplied; otherwise the Holder
        // stored in its tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContetxt).inflate(R.layout.item_developer_courses, null);
            holder = new Holder();
            holder.imgCover = (ImageView) convertView.findViewById(R.id.img_cover);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvSubscribedCnt = (TextView) convertView.findViewById(R.id.tv_subscribed_cnt);
            holder.imgPrice = convertView.findViewById(R.id.img_price);
            holder.imgSubscribe = (ImageView) convertView.findViewById(R.id.img_subscribe);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        RadioCoursesDetail radioCoursesBean = mList.get(position);
        // default_course is shown both while the cover loads and if it fails to load.
        ImageLoader.show(mContetxt, radioCoursesBean.getCover(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);
        holder.tvName.setText(radioCoursesBean.getModule_name());
        // The update date is in seconds and is multiplied by 1000 to get milliseconds, so 5
        // becomes 5000 ms. It then fills xx_update_xx together with the update info.
        holder.tvContent.setText(String.format(mContetxt.getString(R.string.xx_update_xx),
                TimeUtils.timeToShow(radioCoursesBean.getUpdate_info().getDate() * 1000L),
                radioCoursesBean.getUpdate_info().getInfo()));

        // Coin-priced courses always show the subscribe icon with the formatted buy count.
        if ("coins".equals(radioCoursesBean.getMoney_type())) {
            // INVISIBLE rather than GONE keeps the price view's space, so the layout stays the
            // same in every branch.
            holder.imgPrice.setVisibility(View.INVISIBLE);
            holder.imgSubscribe.setImageResource(R.drawable.subscribe);
            holder.tvSubscribedCnt.setText(StringUtil.formatNumber(radioCoursesBean.getBuy_num()));
        } else {
            // Any money value other than the exact string "0" shows the currency icon and the raw
            // money text. "0" falls back to the same display as coin courses.
            if (!"0".equals(radioCoursesBean.getMoney())) {
                holder.imgPrice.setVisibility(View.VISIBLE);
                holder.imgSubscribe.setImageResource(R.drawable.icon_rmb);
                holder.tvSubscribedCnt.setText(radioCoursesBean.getMoney());
            } else {
                holder.imgPrice.setVisibility(View.INVISIBLE);
                holder.imgSubscribe.setImageResource(R.drawable.subscribe);
                holder.tvSubscribedCnt.setText(StringUtil.formatNumber(radioCoursesBean.getBuy_num()));
            }
        }
        return convertView;
    }

    public static class Holder {
        ImageView imgCover;
        View imgPrice;
        ImageView imgSubscribe;
        TextView tvContent;
        TextView tvName;
        TextView tvSubscribedCnt;
    }
}
