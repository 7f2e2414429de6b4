/*
 * Feeds a ListView with course rows built from CourseDetail items. getView inflates a row only
 * when no recycled view is offered, and keeps the looked-up child views in a Holder stored as the
 * view's tag. It then fills the cover, name, last-update line, buy count and price icon for the
 * requested position. A separate download position, starting at -1, is kept on the adapter and
 * read and changed through its accessors.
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
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;

import java.util.List;

public class PublishAdapter extends BaseAdapter{

    private List<CourseDetail> datas;
    private Context mContext;
    /**
     * -1 means no row is marked; this class only stores and returns the value.
     */
    private int downloadPosition = -1;

    public PublishAdapter(List<CourseDetail> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    public int getDownloadPosition() {
        return downloadPosition;
    }

    public void setDownloadPosition(int downloadPosition) {
        this.downloadPosition = downloadPosition;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CourseDetail getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so an id changes whenever items are inserted or removed
        // before it.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Holder holder;
        // A recycled view already carries its Holder as the tag, so findViewById runs once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_developer_courses, null);
            holder = new Holder();
            holder.imgCover = (ImageView) convertView.findViewById(R.id.img_cover);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvSubscribedCnt = (TextView) convertView.findViewById(R.id.tv_subscribed_cnt);
            holder.imgPrice = convertView.findViewById(R.id.img_price);
            convertView.setTag(holder);
        } else{
            holder = (Holder) convertView.getTag();
        }

        CourseDetail bean = datas.get(i);
        ImageLoader.show(mContext, bean.getCover(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);
        holder.tvName.setText(bean.getModule_name());
        // The update date is multiplied by 1000L, which turns seconds into milliseconds in long
        // arithmetic before timeToShow. For example, 1,500,000,000 seconds becomes
        // 1,500,000,000,000 ms without int overflow. The formatted time and the update text fill
        // the two slots of xx_update_xx.
        holder.tvContent.setText(String.format(mContext.getString(R.string.xx_update_xx), TimeUtils.timeToShow(bean.getUpdate_info().getDate() * 1000L), bean.getUpdate_info().getInfo()));
        holder.tvSubscribedCnt.setText(bean.getBuy_num() + "");
        // Because equals is called on the constant, a null money type simply hides the icon; only
        // "CNY" shows it.
        holder.imgPrice.setVisibility( "CNY".equals(bean.getMoney_type()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public static class Holder{
        ImageView imgCover;
        TextView tvName;
        TextView tvContent;
        TextView tvSubscribedCnt;
        View imgPrice;
    }
}
