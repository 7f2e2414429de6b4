/*
 * Fills a table of lesson results. Each row position takes its lesson name from names and its data
 * from the map entry keyed by baseCode plus the one-based position. A row then shows coins, study
 * time and correct hits, or dashes when no time was logged. At most six rows are shown.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.LessionResultBean;

import java.util.Map;

public class LearnReportAdapter extends RecyclerView.Adapter<LearnReportAdapter.MyHolder> {

    private Context context;
    private Map<String, LessionResultBean> map;
    private String[] names;
    private String baseCode;

    public LearnReportAdapter(Context context, Map<String, LessionResultBean> data, String[] names, String baseCode) {
        this.context = context;
        this.map = data;
        this.names = names;
        this.baseCode = baseCode;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_table, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The row count comes from the map's size rather than from names, so positions past the
        // end of names are skipped.
        if (position > -1 && position < names.length) {
            // Keys are one-based: with baseCode "L", position 0 reads entry "L1" and position 2
            // reads "L3".
            String key = baseCode + (position + 1);
            LessionResultBean lessonInfo = map.get(key);
            // If the map has no entry for the key, none of the row's views are set.
            if (lessonInfo != null) {
                if (lessonInfo.getLearn_time() > 0) {
                    holder.learnType.setText(names[position]);
                    holder.getCoins.setText(lessonInfo.getCoins() + "");
                    // Learn time is in seconds and is split into minutes and seconds: 125 gives 2
                    // and 5, shown as "02:05".
                    int min = lessonInfo.getLearn_time() / 60;
                    int second = lessonInfo.getLearn_time() % 60;
                    holder.learnTime.setText(String.format("%02d:%02d", min, second));
                    holder.maxClick.setText(lessonInfo.getCorrect_hits() + "");
                } else {
                    holder.learnType.setText(names[position]);
                    defaultState(holder);
                }
            }
        }
    }

    /**
     * Used for lessons with zero or negative learn time; the lesson name stays and each figure
     * column shows "--".
     */
    private void defaultState(MyHolder holder) {
        holder.getCoins.setText("--");
        holder.learnTime.setText("--");
        holder.maxClick.setText("--");
    }

    @Override
    public int getItemCount() {
        int size = map.size();
        return size > 6 ? 6 : size;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView learnType, getCoins, learnTime, maxClick;

        public MyHolder(View itemView) {
            super(itemView);
            learnType = (TextView) itemView.findViewById(R.id.tv_learn_type);
            getCoins = (TextView) itemView.findViewById(R.id.tv_get_coins);
            learnTime = (TextView) itemView.findViewById(R.id.tv_learn_time);
            maxClick = (TextView) itemView.findViewById(R.id.tv_max_click);
        }
    }
}
