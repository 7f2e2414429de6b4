/*
 * Shows the practice correct rate for each chapter. Each row loads the chapter's image, builds a
 * level label and a chapter label from the same chapter code through StringUtil, and prints the
 * rate as a percentage with one decimal place. The rows are display-only and have no click
 * handling.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Course.ChapterCorrectRate;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：练习正确率列表适配器
 */

public class CorrectRateAdapter extends RecyclerView.Adapter<CorrectRateAdapter.ViewHolder>{

    private Context context;
    private List<ChapterCorrectRate> datas = new ArrayList<>();

    public CorrectRateAdapter(List<ChapterCorrectRate> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public CorrectRateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root layout_ attributes of the item
        // layout are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_correct_rate, null);
        return new CorrectRateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CorrectRateAdapter.ViewHolder holder, int position) {
        ChapterCorrectRate bean = datas.get(position);
        // The default course drawable is passed both as the placeholder and as the error image.
        ImageLoader.show(context, bean.getImage(), R.drawable.default_course, R.drawable.default_course ,holder.imgCourse, false);
        // The level text and the chapter text (bound two lines below) both come from one chapter
        // code, read in two ways by StringUtil.
        holder.tvLevel.setText(StringUtil.getLevel(context, bean.getChapter_code()));
        // correct_rate is a fraction. For example, 0.875 becomes 87.5 and is shown as "87.5%".
        holder.tvRate.setText(String.format("%.1f%%", bean.getCorrect_rate() * 100f));
        holder.tvChapter.setText(StringUtil.getChapter(context, bean.getChapter_code()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundAngleImageView imgCourse;
        private TextView tvLevel;
        private TextView tvRate;
        private TextView tvChapter;

        public ViewHolder(View itemView) {
            super(itemView);
            imgCourse = (RoundAngleImageView) itemView.findViewById(R.id.img);
            tvLevel = (TextView) itemView.findViewById(R.id.tv_level);
            tvRate = (TextView) itemView.findViewById(R.id.tv_rate);
            tvChapter = (TextView) itemView.findViewById(R.id.tv_chapter);
        }
    }
}
