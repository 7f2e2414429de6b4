/*
 * Shows a ranked list of courses, with each row holding a cover, play count, name, description,
 * author and rank badge. onBindViewHolder fills a row from the course at its position. The rank is
 * position + 1: ranks 1 to 3 are shown as medal images and later ranks as text. Row taps are
 * forwarded by position to the MyItemClickListener, which must be set through
 * setOnItemClickListener before a row is tapped.
 */
package com.evredor.discovery.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.live.model.DiscoverAuthorInfo;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CourseRankAdapter extends RecyclerView.Adapter<CourseRankAdapter.ViewHolder> {

    private MyItemClickListener mListener;

    /**
     * Replaced by the constructor's list, so the caller's list is used as it is and its order sets
     * the ranks.
     */
    private List<LiveCourseDetail> datas = new ArrayList<>();
    private Context context;
    private User user;

    public CourseRankAdapter(Context context, List<LiveCourseDetail> datas) {
        this.context = context;
        this.datas = datas;
        user = KuyuApplication.getUser_2();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_course_rank, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiveCourseDetail course = datas.get(position);
        DiscoverAuthorInfo authorInfo = course.getAuthorInfo();

        ImageLoader.show(context, course.getFlag(),
                R.drawable.img_default_cover, R.drawable.img_default_cover, holder.imgCover, false);
        // The play count is shown as a plain number with no shortening, so 12500 shows as "12500".
        holder.tvPlayCount.setText(String.valueOf(course.getPlayCount()));
        // The listener receives the bind-time position, not the course itself.
        holder.llItem.setOnClickListener(view -> mListener.onItemClick(position));

        holder.tvCourseName.setText(course.getModuleName());
        holder.tvCourseDesc.setText(course.getDescription());
        // If author info is null, the author views are cleared so a recycled holder shows no old author.
        if (authorInfo != null) {
            String userName = authorInfo.getNickName();
            // A null or empty nickname falls back to the default_user_nickname format string
            // filled in with the author's talkmate id.
            if (TextUtils.isEmpty(userName)) {
                userName = String.format(context.getString(R.string.default_user_nickname),
                        authorInfo.getTalkmateId());
            }
            holder.tvAuthor.setText(userName);

            ImageLoader.show(context, authorInfo.getPhoto(), holder.imgAuthor, false);
        } else {
            holder.tvAuthor.setText("");
            Glide.with(context).clear(holder.imgAuthor);
        }

        //排名
        holder.tvRank.setText((position + 1) + "");
        // The rank is one more than the position, so position 0 is rank 1 and position 4 is rank
        // 5. Every branch sets the visibility of both views, so a recycled row never keeps the
        // previous row's badge or number. Ranks 1 to 3 show only the medal image, and any later
        // rank shows only the text.
        switch (position + 1) {
            case 1:
                holder.imgRank.setImageResource(R.drawable.icon_rank_one);
                holder.imgRank.setVisibility(View.VISIBLE);
                holder.tvRank.setVisibility(View.GONE);
                break;

            case 2:
                holder.imgRank.setImageResource(R.drawable.icon_rank_two);
                holder.imgRank.setVisibility(View.VISIBLE);
                holder.tvRank.setVisibility(View.GONE);
                break;

            case 3:
                holder.imgRank.setImageResource(R.drawable.icon_rank_three);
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

    /**
     * Holds the row's views, which are looked up once per inflated layout so that binding makes no
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View llItem;
        private ImageView imgRank;
        private TextView tvRank;

        private TextView tvPlayCount;
        private RoundAngleImageView imgCover;
        private TextView tvCourseName;
        private TextView tvCourseDesc;
        private CircleImageView imgAuthor;
        private TextView tvAuthor;

        public ViewHolder(View itemView) {
            super(itemView);

            llItem = itemView.findViewById(R.id.ll_item);
            imgRank = itemView.findViewById(R.id.img_rank);
            tvRank = itemView.findViewById(R.id.tv_rank);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            tvCourseDesc = itemView.findViewById(R.id.tv_course_desc);
            imgAuthor = itemView.findViewById(R.id.img_author);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvPlayCount = itemView.findViewById(R.id.tv_play_count);
        }
    }
}
