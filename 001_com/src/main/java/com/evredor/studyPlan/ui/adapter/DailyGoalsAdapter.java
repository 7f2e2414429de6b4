/*
 * Lists daily goal choices, one row per title, each with its title and a core count and minute
 * count whose number is highlighted. A tap in a holder stores the position as selectLevel, redraws
 * every row so only that one gets the green background, then passes the position to the listener.
 */
package com.evredor.studyPlan.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;

import java.util.List;

public class DailyGoalsAdapter extends RecyclerView.Adapter<DailyGoalsAdapter.MyViewHolder> {
    private Context context;
    private List<String> titles;
    /**
     * coreNums and minutes are read at the same index as titles, so each must have at least as
     * many entries as titles.
     */
    private int[] coreNums;
    private int[] minutes;
    /**
     * -1 means nothing is selected, so every row starts with the white background.
     */
    private int selectLevel = -1;
    public MyItemClickListener itemClickListener;


    public DailyGoalsAdapter(Context context, List<String> titles, int[] coreNums, int[] minutes,MyItemClickListener itemClickListener) {
        this.context = context;
        this.titles = titles;
        this.coreNums = coreNums;
        this.minutes = minutes;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_daily_goal, parent,false);
        return new MyViewHolder(inflate,itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvTitle.setText(titles.get(position));
        // The number is formatted into the xx_cores or xx_minutes text and then passed as the
        // substring to style, so only that number is coloured and enlarged.
        holder.tvCores.setText(getSpannableString(String.format(context.getResources().getString(R.string.xx_cores), coreNums[position] + ""), coreNums[position] + ""));
        holder.tvMinutes.setText(getSpannableString(String.format(context.getResources().getString(R.string.xx_minutes),minutes[position] + ""),minutes[position] + ""));
        if(position == selectLevel){
            holder.llItem.setBackgroundResource(R.drawable.shape_green_8);
        } else {
            holder.llItem.setBackgroundResource(R.drawable.shape_white_8);
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListValid(titles)?titles.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvTitle;
        private TextView tvCores;
        private TextView tvMinutes;
        private View llItem;
        /**
         * A copy of the adapter's listener taken when the holder is created; replacing the
         * adapter's field later does not reach holders that already exist.
         */
        public MyItemClickListener itemClickListener;

        public MyViewHolder(View itemView,MyItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            llItem = itemView.findViewById(R.id.ll_item);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvCores = itemView.findViewById(R.id.tv_cores);
            tvMinutes = itemView.findViewById(R.id.tv_minutes);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                int position = getPosition();
                // Only positions that CommonUtils.isPositionValid accepts for titles change the
                // selection or reach the listener.
                if (CommonUtils.isPositionValid(titles,position)) {
                    setSelectLevel(position);
                    // The whole list is refreshed rather than two rows, so the old selection loses
                    // its green background without the previous index being tracked.
                    notifyDataSetChanged();
                    itemClickListener.onItemClick(itemView, position);
                }
            }
        }
    }

    /**
     * Colours the last occurrence of sub with color_2c98f9 and sets it to 30dp, or returns the
     * text unstyled if sub is absent. With coreNums 4, sub is "4", and the span covers from the
     * last "4" in the formatted text to one character past it.
     */
    private SpannableStringBuilder getSpannableString(String orign,String sub) {
        SpannableString spannableString = new SpannableString(orign);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spannableString);
        if(!orign.contains(sub)){
            return stringBuilder;
        }
        int startIndex = orign.lastIndexOf(sub);
        int endIndex= startIndex + sub.length();

        stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_2c98f9)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(context, 30)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    public interface MyItemClickListener{
        void onItemClick(View view, int postion);
    }

    private void setSelectLevel(int selectLevel) {
        this.selectLevel = selectLevel;
    }
}
