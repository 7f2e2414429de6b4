/*
 * Backs a ListView of homework entries. Each row shows an image, a number, the name in square
 * brackets, a label for the homework type, a relative creation time and a red dot for unviewed
 * entries. Row views are reused through a Holder stored as the view's tag. Delete taps and row
 * taps are forwarded to the HomeWorkOprationListener with the row position. If no listener is
 * given, taps are ignored and the adapter never changes its list.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.R;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HisHomeworkAdapter extends BaseAdapter {

    private List<Homework> mData;
    private Context mContext;
    // 监听回调机制设置
    private HomeWorkOprationListener listener;

    public HisHomeworkAdapter(List<Homework> data, Context context,
                              HomeWorkOprationListener listener) {
        mData = data;
        mContext = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        Holder holder;
        // Child views are looked up only when a new row is inflated; a recycled row reuses the
        // Holder saved in its tag.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.fm_layout_homework_item, null);

            holder.l1 = (LinearLayout) view.findViewById(R.id.l1);
            holder.img = (CircleImageView) view
                    .findViewById(R.id.iv_head);
            holder.t1 = (TextView) view.findViewById(R.id.t1);
            holder.t2 = (TextView) view.findViewById(R.id.t2);
            holder.t3 = (TextView) view.findViewById(R.id.t3);
            holder.t4 = (TextView) view.findViewById(R.id.t4);
            holder.deleteButton = (LinearLayout)view.findViewById(R.id.delete);
            holder.redDot = (ImageView)view.findViewById(R.id.iv_red_dot);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        ImageLoader.show(mContext,mData.get(i).getFlag(),R.drawable.default_icon,holder.img,false);
        holder.t4.setText(mData.get(i).getNumber());
        // The name is wrapped in brackets, so a name of "Unit 1" shows as "[Unit 1]".
        holder.t1.setText("[" + mData.get(i).getName() + "]");
        // Only "repeatSpeakH" and "writeWordsH" set a label; for any other type, t2 keeps whatever
        // text the view already had.
        if (mData.get(i).getForm_show_type().equals("repeatSpeakH")) {
            holder.t2.setText(R.string.fm_homework_sound_sentence);
        } else if (mData.get(i).getForm_show_type().equals("writeWordsH")) {
            holder.t2.setText(R.string.fm_homework_write_sentence);
        }
        String dateTime = mData.get(i).getCreated_at();

        holder.t3.setText(TimeUtils.timeToShow(dateTime));
        // 设置是否查看  根据view_by字段来判断
        if(mData.get(i).getView_by().equals("0")){
            holder.redDot.setVisibility(View.VISIBLE);
        } else{
            holder.redDot.setVisibility(View.GONE);
        }
        // The listeners are reattached on every getView call and capture the current i, so a
        // recycled row reports the position it was last bound to.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // Passes both the homework id and the position; removing the entry and
                    // refreshing the list is left to the listener.
                    listener.delete_homework(mData.get(i).getHomeworkid(),i);
                }

            }
        });
        //跳到作业详情
        holder.l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.goToHomework(i);
                }

            }
        });
        return view;
    }

    public class Holder {
        public LinearLayout l1;
        public LinearLayout deleteButton = null;
        public CircleImageView img = null;
        public TextView t1 = null;
        public TextView t2 = null;
        public TextView t3 = null;
        public TextView t4 = null;
        public ImageView redDot;
    }

    // 构建一个回调机制，监听处理事件
    public interface HomeWorkOprationListener {
        public void delete_homework(String homeworkId, int position);

        public void goToHomework(int position);
    }

    /**
     * Formats the current time as a four-digit year, two-digit month and two-digit day joined by
     * dashes, using the default time zone.
     */
    public String getCurrentTime() {
        long currentTime = System.currentTimeMillis();
        Date mDate = new Date(currentTime);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(mDate);
    }
}
