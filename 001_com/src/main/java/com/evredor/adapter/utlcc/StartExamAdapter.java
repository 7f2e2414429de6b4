/*
 * Binds mock-exam ranking entries to item_exam_rank rows showing the rank number, avatar, real
 * name, score and race time. Ranks 1 to 3 each get their own number colour and badge image, and
 * every other rank gets the default colour and a hidden badge. Tapping an avatar opens
 * UserHomePageActivity for that entry's user. The list is held as passed in, so the caller must
 * notify the adapter after changing it.
 */
package com.evredor.adapter.utlcc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.bean.utlcc.ExamRankBean;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 模考 排行榜适配器
 */

public class StartExamAdapter extends RecyclerView.Adapter<StartExamAdapter.MyViewHolder> {

    private Context context;
    /**
     * Replaced by the constructor list; getItemCount and binding read that object directly.
     */
    private List<ExamRankBean.RankInfoBean.RankListBean> lists = new ArrayList<>();

    public StartExamAdapter(Context context,List<ExamRankBean.RankInfoBean.RankListBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_rank, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final ExamRankBean.RankInfoBean.RankListBean rankListBean = lists.get(position);
        // Every case sets both the number colour and the badge visibility, so a recycled top-three
        // row does not keep its colour or badge when reused for a lower rank.
        switch (rankListBean.getRank_num()){
            case 1:
                holder.tvNum.setTextColor(Color.parseColor("#f5a623"));
                holder.imgSign.setImageResource(R.drawable.img_nb_one);
                holder.imgSign.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tvNum.setTextColor(Color.parseColor("#7ed321"));
                holder.imgSign.setImageResource(R.drawable.img_nb_two);
                holder.imgSign.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.tvNum.setTextColor(Color.parseColor("#299fe4"));
                holder.imgSign.setImageResource(R.drawable.img_nb_three);
                holder.imgSign.setVisibility(View.VISIBLE);
                break;
            default:
                holder.tvNum.setTextColor(Color.parseColor("#000000"));
                // INVISIBLE rather than GONE keeps the badge's space, so rows line up whatever the
                // rank.
                holder.imgSign.setVisibility(View.INVISIBLE);
                break;
        }
        ImageLoader.show(context, rankListBean.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.imgAvatar, false);

        holder.tvNum.setText(rankListBean.getRank_num()+"");
        holder.tvName.setText(rankListBean.getReal_name());
        // Whole-number scores print without a fraction, so 85.0 shows as "85". Other values, such
        // as 85.5, go through MathUtil.formatScore before being placed into the score_xx pattern.
        holder.tvScore.setText(String.format(context.getString(R.string.score_xx), (rankListBean.getScore() == (int) rankListBean.getScore() ?
                        (int) rankListBean.getScore() : MathUtil.formatScore(rankListBean.getScore())) + ""));
        // Race time is formatted by TimeUtils.timeFormat and then placed into the user_time_xx
        // pattern.
        holder.tvTime.setText(String.format(context.getString(R.string.user_time_xx), TimeUtils.timeFormat(rankListBean.getRace_time())));

        // Replaced on every bind so the click always captures the entry now shown in this recycled
        // row.
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the adapter's context, which must be able to launch activities.
                Intent intentUserInfo = new Intent(context, UserHomePageActivity.class);
                intentUserInfo.putExtra("other_user_id", rankListBean.getUser_id());
                context.startActivity(intentUserInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Looks up the six row views once per inflated row, so binding does no repeated findViewById
     * calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNum;
        private CircleImageView imgAvatar;
        private ImageView imgSign;
        private TextView tvName;
        private TextView tvScore;
        private TextView tvTime;

        public MyViewHolder(View view) {
            super(view);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
            imgSign = (ImageView) view.findViewById(R.id.img_sign);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvScore = (TextView) view.findViewById(R.id.tv_score);
            tvTime = (TextView) view.findViewById(R.id.tv_time);

        }
    }

}
