/*
 * Lists past study days, each row showing an icon and a message for how that day's goal ended,
 * along with the day it was due. Row taps are forwarded to the listener given at construction,
 * with the tapped view and its index, but only when that index still lies inside the data list.
 */
package com.evredor.studyPlan.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.studyPlan.model.PlanHistoryBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;

import java.util.List;

public class StudyHistoryAdapter extends RecyclerView.Adapter<StudyHistoryAdapter.MyViewHolder> {

    private Context context;
    private List<PlanHistoryBean> datas;
    /**
     * Public and read at tap time, so replacing it after construction changes where later taps go.
     */
    public MyItemClickListener itemClickListener;

    public StudyHistoryAdapter(Context context, List<PlanHistoryBean> datas, MyItemClickListener itemClickListener) {
        this.context = context;
        this.datas = datas;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_history, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PlanHistoryBean item = datas.get(position);
        // State 0 picks the unreach icon and uncomplete text, 1 picks the reach pair and 2 picks
        // the overfulfil pair; any other value leaves the icon and text as they were last bound on
        // this holder.
        switch (item.getFinish_state()) {
            case 0:
                holder.imgType.setImageResource(R.drawable.img_study_unreach);
                holder.tvDesc.setText(context.getResources().getString(R.string.today_goal_uncomplete));
                break;
            case 1:
                holder.imgType.setImageResource(R.drawable.img_study_reach);
                holder.tvDesc.setText(context.getResources().getString(R.string.today_goal_complete));
                break;
            case 2:
                holder.imgType.setImageResource(R.drawable.img_study_overfulfil);
                holder.tvDesc.setText(context.getResources().getString(R.string.today_goal_overfulfil));
                break;

        }
        // The date is set on every row, whatever its finish state.
        holder.tvDate.setText(DateUtils.getTimeByLan(item.getShould_finish_day()));
    }

    @Override
    public int getItemCount() {
        // A list that fails the validity check yields zero rows, so binding never runs against it.
        return CommonUtils.isListValid(datas) ? datas.size() : 0;
    }




    private SpannableStringBuilder getSpannableString(String resId,String key) {
        SpannableString val = new SpannableString(resId);
        SpannableStringBuilder sp = new SpannableStringBuilder(val);
        if(!resId.contains(key)){
            return sp;
        }
        int offSet = resId.lastIndexOf(key);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(
                context.getResources().getColor(R.color.color_2c98f9));
        sp.setSpan(foregroundSpan, offSet, offSet + key.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }


    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MyItemClickListener itemClickListencer;
        private ImageView imgType;
        private TextView tvDate;
        private TextView tvDesc;
        private View llItem;

        public MyViewHolder(View itemView, MyItemClickListener itemClickListencer) {
            super(itemView);
            this.itemClickListencer = itemClickListencer;
            llItem = itemView.findViewById(R.id.ll_item);
            imgType = (ImageView) itemView.findViewById(R.id.img_type);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            // The whole row is clickable, with this holder acting as its listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped when no listener was supplied.
            if(null != itemClickListener){
                int position = getPosition();
                // The adapter position can be -1 (no position) while the layout is updating, so it
                // is range-checked against the data before being passed on.
                if (CommonUtils.isPositionValid(datas, position)) {
                    itemClickListener.onItemClick(itemView, position);
                }
            }
        }
    }
}
