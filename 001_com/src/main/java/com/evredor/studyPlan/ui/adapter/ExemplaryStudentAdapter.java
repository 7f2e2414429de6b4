/*
 * Shows the plan ranking, one row per UserRankInfoBean, with avatar, nickname, rank and three day
 * counts. Ranks 1 to 3 show a medal image in place of the number. A row tap reaches the
 * MyItemClickListener with the tapped position once that position is checked against datas.
 */
package com.evredor.studyPlan.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.studyPlan.model.FinishedInfoBean;
import com.evredor.studyPlan.model.UserInfoBean;
import com.evredor.studyPlan.model.UserRankInfoBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExemplaryStudentAdapter extends RecyclerView.Adapter<ExemplaryStudentAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, so whoever changes the list must call a notify method on this adapter
     * afterwards.
     */
    private List<UserRankInfoBean> datas;
    public MyItemClickListener itemClickListener;

    public ExemplaryStudentAdapter( Context context, List<UserRankInfoBean> datas,MyItemClickListener itemClickListener){
        this.context = context;
        this.datas = datas;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_exemplary_student, parent, false);
        return new MyViewHolder(inflate,itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int position) {
        UserRankInfoBean rankInfoBean = datas.get(position);
        // A null entry, or one missing its finished or user info, returns before any view is set
        // and leaves the holder's views as they were.
        if (rankInfoBean == null) {
            return;
        }
        FinishedInfoBean finishedInfo = rankInfoBean.getFinishedInfo();
        UserInfoBean userInfo = rankInfoBean.getUserInfo();
        if(finishedInfo == null || userInfo == null){
            return ;
        }
        ImageLoader.show(context,userInfo.getPhoto(),viewHolder.imgCover,false);
        int rankNum = rankInfoBean.getRankNum();
        // Concatenating with an empty string turns the int into text; passing the int straight to
        // setText would be read as a string resource id.
        viewHolder.tvRank.setText("" + rankNum);
        viewHolder.tvName.setText(userInfo.getNickname());
        // Each count is followed by the sign_days unit, which getSpannable sets to 8dp.
        viewHolder.tvReachDays.setText(getSpannable(finishedInfo.getFinishedNum() + context.getResources().getString(R.string.sign_days),context.getResources().getString(R.string.sign_days)));
        viewHolder.tvUnreachDays.setText(getSpannable(finishedInfo.getUnFinishedNum() + context.getResources().getString(R.string.sign_days),context.getResources().getString(R.string.sign_days)));
        viewHolder.tvOverfulfil.setText(getSpannable(finishedInfo.getFinisheBfNum() + context.getResources().getString(R.string.sign_days),context.getResources().getString(R.string.sign_days)));
        // Every branch sets the visibility of both imgRank and tvRank, so a recycled holder that
        // showed a medal shows the number again for a rank above 3.
        switch (rankNum) {
            case 1:
                viewHolder.imgRank.setImageResource(R.drawable.icon_rank_one);
                viewHolder.imgRank.setVisibility(View.VISIBLE);
                viewHolder.tvRank.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.imgRank.setImageResource(R.drawable.icon_rank_two);
                viewHolder.imgRank.setVisibility(View.VISIBLE);
                viewHolder.tvRank.setVisibility(View.GONE);
                break;
            case 3:
                viewHolder.imgRank.setImageResource(R.drawable.icon_rank_three);
                viewHolder.imgRank.setVisibility(View.VISIBLE);
                viewHolder.tvRank.setVisibility(View.GONE);
                break;
            // Any rank other than 1 to 3, including 0 or a negative value, shows the plain number
            // text.
            default:
                viewHolder.imgRank.setVisibility(View.GONE);
                viewHolder.tvRank.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListValid(datas)?datas.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private View llItem;
        private ImageView imgRank;
        private TextView tvRank;
        private CircleImageView imgCover;
        private TextView tvName;
        private TextView tvReachDays;
        private TextView tvUnreachDays;
        private TextView tvOverfulfil;
        private MyItemClickListener itemClickListencer;

        public MyViewHolder(View itemView,MyItemClickListener itemClickListencer) {
            super(itemView);
            this.itemClickListencer = itemClickListencer;
            llItem = itemView.findViewById(R.id.ll_item);
            imgRank = itemView.findViewById(R.id.img_rank);
            tvRank = itemView.findViewById(R.id.tv_rank);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvReachDays = itemView.findViewById(R.id.tv_reach);
            tvUnreachDays = itemView.findViewById(R.id.tv_unreach);
            tvOverfulfil = itemView.findViewById(R.id.tv_overfulfil);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the adapter's itemClickListener at the moment of the tap, so a listener
            // assigned to the public field after the rows exist still receives taps.
            if (itemClickListener != null) {
                int position = getPosition();
                if (CommonUtils.isPositionValid(datas,position)) {
                    itemClickListener.onItemClick(itemView, position);
                }
            }
        }
    }
    /**
     * Sets the last occurrence of sub to an absolute 8dp size, or returns the text unstyled when
     * sub is absent. For finishedNum 7 and unit U, the text is "7U" and the span runs from 1 to 1
     * plus the length of U.
     */
    private SpannableStringBuilder getSpannable(String orign,String sub) {
        SpannableString spannableString = new SpannableString(orign);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spannableString);
        if(!orign.contains(sub)){
            return stringBuilder;
        }
        int startIndex = orign.lastIndexOf(sub);
        int endIndex= startIndex + sub.length();
        stringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(context, 8)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Receives the tapped row view and its position within datas.
     */
    public interface MyItemClickListener{
        void onItemClick(View view,int position);
    }
}
