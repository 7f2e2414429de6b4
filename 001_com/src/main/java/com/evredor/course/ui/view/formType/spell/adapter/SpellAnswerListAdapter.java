/*
 * Shows the answer slots as a flowing row. The slot at indicatorPosition gets a colored bar and
 * the others a gray one. A tap on a slot goes to the mediator unless the exercise is finished.
 * After changeAnsweredState supplies the correct options, each slot's text turns green when it
 * matches its option and red when it does not.
 */
package com.evredor.course.ui.view.formType.spell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.view.formType.spell.holder.SpellWordAnswerHolder;
import com.evredor.course.ui.view.formType.spell.listener.ISpellWordMediator;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class SpellAnswerListAdapter extends RecyclerView.Adapter<SpellWordAnswerHolder> {
    private Context context;
    private List<String> answerList;
    private List<String> options; // 正确答案部分，校验使用
    private ISpellWordMediator mediator;

    /**
     * Starts at 0, so the first slot is highlighted until the layout sets another index.
     */
    private int indicatorPosition = 0;

    public SpellAnswerListAdapter(Context context, List<String> answerList, ISpellWordMediator mediator) {
        this.context = context;
        this.answerList = answerList;
        this.mediator = mediator;
    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    @NonNull
    @Override
    public SpellWordAnswerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_spell_answer, viewGroup, false);
        return new SpellWordAnswerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SpellWordAnswerHolder viewHolder, int position) {
        String word = answerList.get(position);
        viewHolder.tvWord.setText(word);
        updateItem(viewHolder, position, word);

        // The lambda captures the bind-time position, which is fine here because the slot list
        // only changes through notifyDataSetChanged, and that rebinds every row.
        viewHolder.itemView.setOnClickListener(v -> clickItem(position));
    }

    /**
     * 点击响应事件
     */
    private void clickItem(int position) {
        // A tap is ignored once the mediator reports finished, or when
        // ClickCheckUtils.isFastClick(400) returns true.
        if (!mediator.finished() && !ClickCheckUtils.isFastClick(400)) {
            mediator.onItemAnswerClick(position);
        }
    }

    /**
     * Recomputed on every bind. Reused holders therefore lose an earlier indicator or result
     * color, because each branch sets both the bar and the text color.
     */
    private void updateItem(SpellWordAnswerHolder holder, int position, String word) {
        int indicatorResId = position == indicatorPosition ? R.color.color_0046c9 : R.color.layout_frame_gray;

        holder.indicator.setBackgroundColor(ContextCompat.getColor(context, indicatorResId));

        // 如果答案的下标处于有效范围内
        if (CommonUtils.isListPositionValid(options, position)) {
            int textColorResId = options.get(position).equals(word) ? R.color.color_30bb6f : R.color.color_f8695b;
            holder.tvWord.setTextColor(ContextCompat.getColor(context, textColorResId));
        } else {
            // 默认黑色校验，要不然空的待选择位置颜色不正确
            // 原来进来是可以复用的，那么就得把原来设置的答案正确错误颜色覆盖
            holder.tvWord.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    public void changeAnsweredState(List<String> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw on its own; callers follow it with notifyDataSetChanged.
     */
    public void setIndicatorPosition(int indicatorPosition) {
        this.indicatorPosition = indicatorPosition;
    }
}
