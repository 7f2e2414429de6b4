/*
 * Shows a row of statistic cells, each with a count and a tag from a LevelStatisticsBean, and
 * sizes every cell so the list fills the screen width minus a fixed margin. The usable width is
 * computed once in the constructor and split evenly among the items at bind time.
 */
package com.evredor.course.ui.adapter.mepass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.model.courseLevel.LevelStatisticsBean;
import com.evredor.utils.DensityUtils;

import java.util.List;

public class LevelStatisticsAdapter extends RecyclerView.Adapter<LevelStatisticsAdapter.ViewHolder> {

    private Context context;
    private List<LevelStatisticsBean> data;
    private int pageWidth;

    public LevelStatisticsAdapter(Context context, List<LevelStatisticsBean> data) {
        this.context = context;
        this.data = data;
        // Computed only here, so this adapter instance keeps the same width for all later binds.
        pageWidth = DensityUtils.getScreenWidth() - context.getResources().getDimensionPixelOffset(R.dimen.width_32);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_level_statistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LevelStatisticsBean bean = data.get(position);
        holder.tvNum.setText(String.valueOf(bean.getNum()));
        holder.tvName.setText(bean.getTag());
        // Integer division drops the remainder: with 984 px of width and 7 items each cell is 140
        // px and 4 px stay empty. An empty list never reaches here, because getItemCount then
        // returns 0 and nothing is bound.
        holder.llItem.getLayoutParams().width = pageWidth / data.size();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View llItem;
        public TextView tvName;
        public TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
