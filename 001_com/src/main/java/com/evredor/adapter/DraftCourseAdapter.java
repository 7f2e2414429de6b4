/*
 * Lists draft radio course modules using the same card layout as the card drafts, with the play
 * button hidden and a price marker added. Each row shows the module cover (with an avatar
 * placeholder), name, description and creation time.
 */
package com.evredor.adapter;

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
import com.evredor.utils.TimeUtils;

import java.util.List;

public class DraftCourseAdapter extends BaseAdapter {

    private final Context mContetxt;
    private final List<RadioCoursesDetail> mList;

    public DraftCourseAdapter(List<RadioCoursesDetail> list, Context contetxt) {
        mList = list;
        mContetxt = contetxt;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            // Shares item_course_card with DraftCardAdapter; the holder here also looks up
            // img_price.
            view = LayoutInflater.from(mContetxt).inflate(R.layout.item_course_card, null);
            holder = new Holder();
            holder.imgCover = (ImageView) view.findViewById(R.id.img_cover); //封面
            holder.imgCardPlay = (ImageView) view.findViewById(R.id.img_card_play); //播放按钮
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title); //标题
            holder.tvLine2 = (TextView) view.findViewById(R.id.tv_line2);
            holder.tvLine3 = (TextView) view.findViewById(R.id.tv_line3);
            holder.imgPrice =  view.findViewById(R.id.img_price);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        final RadioCoursesDetail radioModule = mList.get(i);
        ImageLoader.show(mContetxt, radioModule.getCover(), R.drawable.default_avatar, R.drawable.default_avatar, holder.imgCover, false);
        // Hidden on every bind, since these rows offer no playback.
        holder.imgCardPlay.setVisibility(View.GONE);
        holder.tvTitle.setText(radioModule.getModule_name());
        // The creation time is treated as seconds and scaled to milliseconds as a long before
        // formatting.
        holder.tvLine3.setText(TimeUtils.timeToShow(radioModule.getCreated_on() * 1000L));
        holder.tvLine2.setText(radioModule.getDescription()); //介绍Text
        // The price marker is visible only when the money type is exactly "CNY"; a null or any
        // other currency hides it.
        holder.imgPrice.setVisibility("CNY".equals(radioModule.getMoney_type()) ? View.VISIBLE :View.GONE); //收费时才显示这个

        return view;
    }


    public static class Holder {
        ImageView imgCover;
        ImageView imgCardPlay;
        TextView tvTitle;
        TextView tvLine2;
        TextView tvLine3;
        View imgPrice;
    }
}
