/*
 * Lists candidate sentences for a choose-the-sentence question and colors them once the host
 * reports a result through setHasSelected. Until then every row is white with black text; the
 * adapter never grades by itself and takes the right or wrong verdict as given. Rows reuse their
 * inflated views through a holder kept in the view tag.
 */
package com.evredor.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;

import java.util.List;

/**
 * 选择例句
 * <p>
 */
public class ExamSentenceAdapter extends BaseAdapter {

    /**
     * Stays false until setHasSelected; isRight and selectedPosition are only read once it is
     * true.
     */
    private boolean hasSelected;//是否已经有答案(用于判断答案对错)
    private boolean isRight;//是否选择正确答案
    /**
     * Index into datas of the chosen sentence, as passed by the caller.
     */
    private int selectedPosition;//当前选择答案所在的位置

    private Context context;
    private List<String> datas;

    public ExamSentenceAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag, so inflation and view lookups
        // happen once per view.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_exam_choose_sentence, viewGroup, false);
            holder = new ViewHolder();
            holder.llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            holder.tvSentence = (TextView) view.findViewById(R.id.tv_sentence);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String sentence = datas.get(position);
        holder.tvSentence.setText(sentence);
        // Every branch sets both background and text color, so recycled rows never keep an earlier
        // row's look.
        if (hasSelected) {//有答案
            // Example with three sentences and selectedPosition 1: if right, row 1 turns green and
            // all text stays black; if wrong, all rows stay white and only row 1's text turns red.
            if (isRight) {//选择答案正确
                if (position == selectedPosition) {
                    holder.llItem.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_exam_green));
                } else {
                    holder.llItem.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_exam_white));
                }
                holder.tvSentence.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {//选择答案错误
                holder.llItem.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_exam_white));
                if (position == selectedPosition) {
                    holder.tvSentence.setTextColor(ContextCompat.getColor(context, R.color.color_e6352b));
                } else {
                    holder.tvSentence.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            }
        } else {//无答案状态
            holder.llItem.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_exam_white));
            holder.tvSentence.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        return view;
    }

    private class ViewHolder {
        private LinearLayout llItem;
        private TextView tvSentence;
    }

    //设置已答题
    public void setHasSelected(boolean isRight, int selectedPosition) {
        // May be called again; the latest call replaces the result and redraws every row.
        this.hasSelected = true;
        this.isRight = isRight;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
