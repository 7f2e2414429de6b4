/*
 * Shows a list of subscribed courses in a RecyclerView, one row per LiveCourseDetail, each with a
 * cover image, the module name and a producer name. onCreateViewHolder inflates each row, and its
 * holder sends row clicks to the listener given to the constructor. onBindViewHolder fills the row
 * from the entry at that position.
 */
package com.evredor.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.live.model.DiscoverAuthorInfo;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.live.model.LiveInfo;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class MySubscriptionAdapter extends RecyclerView.Adapter<MySubscriptionAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and binding follow later changes to the
     * caller's list once the adapter is notified.
     */
    private List<LiveCourseDetail> mData;
    private Context context;
    private MyItemClickListener itemClickListener;

    /**
     * item click listener
     */
    public interface MyItemClickListener {
        void onItemClick(View v, int position);
    }

    public MySubscriptionAdapter(List<LiveCourseDetail> data, Context context, MyItemClickListener listener) {
        mData = data;
        this.context = context;
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent
                .getContext())
                .inflate(R.layout.item_my_subscribe, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        LiveCourseDetail courseDetail = mData.get(position);
        // The value from getFlag is handed to ImageLoader as the cover source, with
        // img_default_cover given for both fallback drawables.
        ImageLoader.show(context, courseDetail.getFlag(), R.drawable.img_default_cover, R
                .drawable.img_default_cover, holder.imgCover, false);
        holder.tvCoureseName.setText(courseDetail.getModuleName());
        // Course type 6 takes its producer from the live info's teacher name; every other type
        // uses the author's nickname, shown as "" when empty.
        if(courseDetail.getCourseType() == 6){
            LiveInfo liveInfo = courseDetail.getLiveInfo();
            holder.tvProducer.setText(liveInfo.getTeacherName());
        }else{
            DiscoverAuthorInfo discoverAuthorInfo = courseDetail.getAuthorInfo();
            holder.tvProducer.setText(TextUtils.isEmpty(discoverAuthorInfo.getNickName()) ? "" :
                    discoverAuthorInfo.getNickName());
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundAngleImageView imgCover;
        private TextView tvCoureseName;
        private TextView tvProducer;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvCoureseName = itemView.findViewById(R.id.tv_course_name);
            tvProducer = itemView.findViewById(R.id.tv_author);
            itemView.setOnClickListener(this);
        }


        /**
         * Reports the holder's current adapter position rather than the one it was bound with,
         * which RecyclerView gives as NO_POSITION (-1) while the row is being removed; with a null
         * listener, clicks do nothing.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
