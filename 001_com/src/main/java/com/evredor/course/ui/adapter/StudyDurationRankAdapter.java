/*
 * Shows a ranked list of learners, with either today's study minutes or total days depending on
 * the type passed in. Each row shows an avatar, a name and a formatted duration, and the top three
 * ranks get a medal image in place of the number label. The signed-in user is read once at
 * construction, and on today's list their row shows the minutes passed to the constructor. Row
 * taps go to the listener set through setOnItemClickListener.
 */
package com.evredor.course.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.model.LearnRecordRankInfo;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StudyDurationRankAdapter extends RecyclerView.Adapter<StudyDurationRankAdapter.ViewHolder> {
    /**
     * Both constants are compared against type, and any value other than TYPE_TODAY is shown as a
     * count of days.
     */
    public static final int TYPE_TODAY = 0x1010;
    public static final int TYPE_ALL_DAY = 0x1011;

    private Context context;
    private List<LearnRecordRankInfo> datas = new ArrayList<>();
    private int type;
    private User user;
    private int todayLearnMinutes;

    public StudyDurationRankAdapter(Context context, List<LearnRecordRankInfo> list, int type, int minutes) {
        this.context = context;
        this.datas = list;
        this.type = type;
        this.todayLearnMinutes = minutes;

        // Read only here; onBindViewHolder compares this user's id with each row's user id.
        user = KuyuApplication.getUser_2();
    }

    private MyItemClickListener mListener;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_duration, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LearnRecordRankInfo info = datas.get(position);
        ImageLoader.show(context, info.getPhoto(), R.drawable.img_default_cover, R.drawable.img_default_cover, holder.imgAvatar, false);
        // The rank text is one-based, so position 4 shows "5.".
        holder.tvRank.setText((1+position) + ".");
        holder.tvName.setText(info.getNickName());
        if (type == TYPE_TODAY) {
            // On the current user's row, the constructor's minutes replace the row's own seconds;
            // other rows convert getLearnSeconds with TimeUtils.convertToMinute.
            if (user.getUserId().equals(info.getUserId())) {
                holder.tvDuration.setText(String.format(context.getResources().getString(R.string.xx_study_minutes), String.valueOf(todayLearnMinutes)));
            } else {
                holder.tvDuration.setText(String.format(context.getResources().getString(R.string.xx_study_minutes), TimeUtils.convertToMinute(info.getLearnSeconds())));
            }
        } else {
            holder.tvDuration.setText(String.format(context.getResources().getString(R.string.xx_study_days), String.valueOf(info.getDays())));
        }
        // The listener gets the position captured at bind time and must be set before any row is
        // tapped.
        holder.llItem.setOnClickListener(v -> mListener.onItemClick(position));

        // Ranks 1 to 3 hide the text label and show a medal; the default branch shows the label
        // again and hides the image, because a recycled holder keeps its earlier visibility.
        switch (1+position) {
            case 1:
                holder.imgRank.setImageResource(R.drawable.icon_rank_first);
                holder.imgRank.setVisibility(View.VISIBLE);
                holder.tvRank.setVisibility(View.GONE);
                break;
            case 2:
                holder.imgRank.setImageResource(R.drawable.icon_rank_second);
                holder.imgRank.setVisibility(View.VISIBLE);
                holder.tvRank.setVisibility(View.GONE);
                break;
            case 3:
                holder.imgRank.setImageResource(R.drawable.icon_rank_third);
                holder.imgRank.setVisibility(View.VISIBLE);
                holder.tvRank.setVisibility(View.GONE);
                break;
            default:
                holder.imgRank.setVisibility(View.GONE);
                holder.tvRank.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface MyItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View llItem;
        private ImageView imgRank;
        private TextView tvRank;
        private CircleImageView imgAvatar;
        private TextView tvName;
        private TextView tvDuration;

        public ViewHolder(View convertView) {
            super(convertView);

            llItem = convertView.findViewById(R.id.ll_item);
            imgRank = (ImageView) convertView.findViewById(R.id.img_rank);
            tvRank = (TextView) convertView.findViewById(R.id.tv_rank);
            imgAvatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            tvDuration = (TextView) convertView.findViewById(R.id.tv_study_duration);
        }
    }
}
