/*
 * Shows the words the learner has placed, in order, and scores them. Tapping a word before
 * submission removes it and hands its text to the mediator, which returns it to the choices. After
 * submitResult, each word is coloured by whether it sits at the same position as in the expected
 * order, and isCorrect reports whether every position matched.
 */
package com.evredor.course.ui.view.formType.simpleMakeSentence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.view.formType.simpleMakeSentence.holder.SimpleMakeSentenceViewHolder;
import com.evredor.course.ui.view.formType.simpleMakeSentence.listener.ISimpleMakeSentenceMediator;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

public class SimpleMakeSentenceAnswerAdapter extends RecyclerView.Adapter<SimpleMakeSentenceViewHolder> {

    /**
     * Count of positions that matched in scoreItem; compared with choiceItemCount in isCorrect.
     */
    private int rightNum;
    private Context context;
    private String courseCode;
    private int choiceItemCount;
    /**
     * Same list object as the layout's answerList, so changes here are seen there.
     */
    private List<SentenceChoice> dataList;
    private ISimpleMakeSentenceMediator mediator;

    public SimpleMakeSentenceAnswerAdapter(Context context,int choiceItemCount,String courseCode, List<SentenceChoice> dataList, ISimpleMakeSentenceMediator mediator) {
        this.context = context;
        this.choiceItemCount = choiceItemCount;
        this.courseCode = courseCode;
        this.dataList = dataList;
        this.mediator = mediator;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public SimpleMakeSentenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleMakeSentenceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_make_sentence, parent, false));
    }

    @Override
    public void onBindViewHolder(final SimpleMakeSentenceViewHolder holder, int position) {
        final SentenceChoice item = dataList.get(position);
        holder.tvContent.setTypeface(courseCode);
        int bgResId;
        // Unsubmitted words use the normal look; after submission the background and text colour
        // follow isRight.
        if (!item.isSubmitted()) {
            bgResId = R.drawable.shape_item_choice_state_normal;
        } else if (item.isRight()) {
            bgResId = R.drawable.shape_item_make_choice_state_correct;
        } else {
            bgResId = R.drawable.shape_item_make_choice_state_wrong;
        }
        holder.tvContent.setBackground(ContextCompat.getDrawable(context, bgResId));

        int colorResId;
        if (!item.isSubmitted()) {
            colorResId = R.color.black;
        } else if (item.isRight()) {
            colorResId = R.color.color_30bb6f;
        } else {
            colorResId = R.color.color_f8695b;
        }
        holder.tvContent.setTextColor(ContextCompat.getColor(context, colorResId));
        holder.tvContent.setText(item.getOption());
        // The position is read at tap time because earlier removals shift positions after binding.
        holder.tvContent.setOnClickListener(v -> onItemClick(item, holder.getAdapterPosition()));
    }

    private void onItemClick(SentenceChoice item, int adapterPosition) {
        // Taps are ignored once the exercise is finished, when ClickCheckUtils reports a click
        // within 500 ms, or on a submitted word.
        if (mediator.finished() || ClickCheckUtils.isFastClick(500) || item.isSubmitted()) {
            return;
        }
        // Removed here at once; the mediator re-adds the word to the choice row after the
        // animation delay.
        removeItem(adapterPosition);
        mediator.onAnswerClicked(item.getOption());
    }

    public void addItem(String s) {
        // A returned word is appended at the end, not restored to its old slot.
        dataList.add(new SentenceChoice(s));
        notifyItemInserted(dataList.size() - 1);
    }

    public void removeItem(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    // 提交作答
    public void submitResult(List<SentenceChoice> originalData) {
        for (SentenceChoice item : dataList) {
            item.setSubmitted(true);
        }
        // Marking items submitted first, then scoring, then refreshing means every rebind sees the
        // final state.
        scoreItem(originalData);
        showResult();
    }

    // 判断作答是否正确
    public void scoreItem(List<SentenceChoice> originalData) {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            SentenceChoice item = dataList.get(i);
            // A word is right only if the row is full and its text equals the expected text at the
            // same index; expected [I, am, here] against answer [am, I, here] marks only index 2
            // right, so rightNum is 1 of 3.
            if (size == choiceItemCount && item.getOption().equals(originalData.get(i).getOption())) {
                rightNum++;
                item.setRight(true);
            } else {
                item.setRight(false);
            }
        }
    }

    // 显示结果
    public void showResult() {
        // Rebinds every item so onBindViewHolder applies the result colours; the payload still
        // reaches the two-argument bind.
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    // 返回作答结果
    public boolean isCorrect() {
        // True only when all choiceItemCount positions matched.
        if (rightNum == choiceItemCount) {
            return true;
        } else {
            return false;
        }
    }

}
