/*
 * Shows a list of courses, each with its cover, name, author nickname, buyer count and price text.
 * onCreateViewHolder inflates one row per holder and onBindViewHolder fills it from the course at
 * that position. A tap on a row is forwarded through MyItemClickListener with the holder's
 * position.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.MoreLesson;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

/**
 * 更多课程
 */
public class MoreLessonAdapter extends RecyclerView.Adapter<MoreLessonAdapter.MyViewHolder> {

    /**
     * Public, and read by each holder when a tap happens, so replacing it later changes where taps
     * go; when it is null, taps are ignored.
     */
    public MyItemClickListener itemClickListener;
    private Context context;
    private List<MoreLesson.Courses> data;

    public MoreLessonAdapter(Context context, List<MoreLesson.Courses> datas, MyItemClickListener itemClickListenr) {
        this.context = context;
        this.data = datas;
        this.itemClickListener = itemClickListenr;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_radio_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MoreLesson.Courses course = data.get(position);
        ImageLoader.show(context, course.getCover(), R.drawable.default_course, R.drawable.default_course,
                holder.imgCover, false);
        holder.tvCoureseName.setText(course.getModule_name());
        holder.tvProducer.setText(course.getAuthor_info().getNickname());
        // Appending an empty string turns the numeric buyer count into text.
        holder.tvSubsribeNum.setText(course.getBuy_num() + "");
        // Only a positive amount is shown as a price; zero or less shows the Free string.
        if (course.getMoney() > 0) {
            // Comparing from the literal keeps a null money_type from throwing and sends it to the
            // currency branch.
            if ("coins".equals(course.getMoney_type())) {
                // The coins_speed_xx format receives the amount as a string, e.g. 50 fills its
                // placeholder with 50.
                holder.tvPrice.setText(String.format(
                        context.getResources().getString(R.string.coins_speed_xx),
                        course.getMoney() + ""));
            } else {
                // Any non-coin type is shown as a currency sign, a space and the amount, e.g. 30
                // becomes the sign followed by a space and 30.
                String price = "\u00A5 " + course.getMoney();
                holder.tvPrice.setText(price);
            }
        } else {
            holder.tvPrice.setText(context.getResources().getString(R.string.Free));
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the row's views once and makes the whole row clickable.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RoundAngleImageView imgCover;
        public TextView tvCoureseName;
        public TextView tvProducer;
        public TextView tvSubsribeNum;
        public TextView tvPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvCoureseName = itemView.findViewById(R.id.tv_course_name);
            tvSubsribeNum = itemView.findViewById(R.id.tv_subscribe_num);
            tvProducer = itemView.findViewById(R.id.tv_author);
            tvPrice = itemView.findViewById(R.id.tv_price);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getPosition());
            }
        }
    }
}
