/*
 * Shows a sentence as a row of word cells in which one cell, at blankPosition, is the blank that
 * holds the chosen option. Plain cells show only their text. The blank shows its option once it is
 * filled, coloured by whether it has been submitted and graded. showItem, removeItem and
 * submitResult change the blank's item and then request a payload rebind, which redraws only its
 * text and colour. setBlankPosition must be called before any of those three, because
 * blankPosition starts at -1 and they all index dataList with it.
 */
package com.evredor.course.ui.view.formType.fillBlank.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.view.formType.fillBlank.holder.FillBlankAnswerHolder;
import com.evredor.course.ui.view.formType.fillBlank.holder.FillBlankNormalHolder;
import com.evredor.course.ui.view.formType.fillBlank.listener.IFillBlankMediator;
import com.evredor.course.ui.view.formType.fillBlank.model.FillBlankChoiceItem;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ViewUtils;

import java.util.List;

/**
 * 填空题答案视图适配器
 */
public class FillBlankAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match what FillBlankChoiceItem.getType returns, because getItemViewType
     * passes that value straight through.
     */
    public static final int TYPE_NORMAL_ITEM = 0;      //普通单词
    public static final int TYPE_ANSWER_ITEM = 1;      //填空答案区域
    /**
     * Any non-empty payload list sends binding to updateItemView, so only the presence of this
     * value matters, not that it equals 1.
     */
    public static final int PAYLOAD = 1;

    private IFillBlankMediator mediator;

    private List<FillBlankChoiceItem> dataList;//选项

    private Context context;//上下文
    private String courseCode;//字体
    private String answer;//答案
    private boolean latinLanguage;//是否是拉丁

    /**
     * Stays at -1 until setBlankPosition is called; every method that touches the blank reads
     * dataList at this index.
     */
    private int blankPosition = -1;//需要填空的位置

    public FillBlankAnswerAdapter(Context context, String answer, boolean latinLanguage,
                                  String courseCode, List<FillBlankChoiceItem> dataList,
                                  IFillBlankMediator mediator) {
        this.context = context;
        this.answer = answer;
        this.latinLanguage = latinLanguage;
        this.courseCode = courseCode;
        this.dataList = dataList;
        this.mediator = mediator;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // An unknown view type falls through to the plain-word holder, matching the default in
            // getLayout.
            default:
            case TYPE_NORMAL_ITEM:
                return new FillBlankNormalHolder(LayoutInflater.from(context).inflate(getLayout(viewType), parent, false));
            case TYPE_ANSWER_ITEM:
                return new FillBlankAnswerHolder(LayoutInflater.from(context).inflate(getLayout(viewType), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        FillBlankChoiceItem item = dataList.get(position);
        switch (itemType) {
            case TYPE_NORMAL_ITEM:
                FillBlankNormalHolder normalHolder = (FillBlankNormalHolder) holder;
                normalHolder.tvWord.setTypeface(courseCode);
                normalHolder.tvWord.setText(item.getOption());
                break;
            case TYPE_ANSWER_ITEM:
                FillBlankAnswerHolder answerHolder = (FillBlankAnswerHolder) holder;
                ViewUtils.setView(answerHolder.item, item.getWidth(), 0);
                answerHolder.tvWord.setTypeface(courseCode);
                // A blank that is not shown gets empty text explicitly, so a recycled holder does
                // not keep an earlier word.
                answerHolder.tvWord.setText(item.isShow() ? item.getOption() : "");
                @ColorRes int contentColor;
                // Before submission the text is black; after it, the right or wrong colour
                // resource is chosen from item.isRight().
                if (item.isSubmitted()) {
                    contentColor = item.isRight() ? R.color.color_30bb6f : R.color.color_f8695b;
                } else {
                    contentColor = R.color.black;
                }
                answerHolder.tvWord.setTextColor(ContextCompat.getColor(context, contentColor));
                // The listener is set again on every full bind, so it always captures the item now
                // at this position.
                answerHolder.item.setOnClickListener(view -> onItemClick(item, answerHolder));
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A full bind also sets the cell width and the click listener, while the payload path
        // leaves both as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            updateItemView(holder, position);
        }
    }

    private void onItemClick(FillBlankChoiceItem item, FillBlankAnswerHolder holder) {
        // Clicks are ignored when the exercise is finished, when the blank is not yet filled, when
        // ClickCheckUtils reports a click within 500 ms, or when the answer is already graded.
        if (mediator.finished() || !mediator.filled() || ClickCheckUtils.isFastClick(500) || item.isSubmitted()) {
            return;
        }
        int[] location = new int[2];
        // The word's top-left screen coordinates are sent to the mediator together with the
        // holder's current adapter position.
        holder.tvWord.getLocationOnScreen(location);
        mediator.onAnswerClicked(new Point(location[0], location[1]), item, holder.getAdapterPosition());
    }

    private void updateItemView(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        FillBlankChoiceItem item = dataList.get(position);
        // Only the blank cell reacts to a payload; plain word cells are left untouched.
        switch (itemType) {
            case TYPE_ANSWER_ITEM:
                FillBlankAnswerHolder answerHolder = (FillBlankAnswerHolder) holder;
                answerHolder.tvWord.setTypeface(courseCode);
                answerHolder.tvWord.setText(item.isShow() ? item.getOption() : "");
                @ColorRes int contentColor;
                if (item.isSubmitted()) {
                    contentColor = item.isRight() ? R.color.color_30bb6f : R.color.color_f8695b;
                } else {
                    contentColor = R.color.black;
                }
                answerHolder.tvWord.setTextColor(ContextCompat.getColor(context, contentColor));
                break;
        }
    }

    private FillBlankChoiceItem getAnswerItem() {
        return dataList.get(blankPosition);
    }

    /**
     * Puts the chosen option and its sequence into the blank, marks it shown and clears any
     * earlier grading, so re-filling after a wrong submit starts ungraded.
     */
    public void showItem(String option, int sequence) {
        FillBlankChoiceItem answerItem = getAnswerItem();
        answerItem.setOption(option);
        answerItem.setChoiceSequence(sequence);
        answerItem.setShow(true);
        answerItem.setSubmitted(false);
        answerItem.setRight(false);
        // 刷新样式
        notifyItemChanged(blankPosition, PAYLOAD);
    }

    /**
     * Empties the blank and sets its sequence to -1, returning it to the unfilled state that the
     * click guard rejects.
     */
    public void removeItem() {
        FillBlankChoiceItem answerItem = getAnswerItem();
        answerItem.setOption("");
        answerItem.setChoiceSequence(-1);
        answerItem.setShow(false);
        answerItem.setSubmitted(false);
        answerItem.setRight(false);
        // 刷新样式
        notifyItemChanged(blankPosition, PAYLOAD);
    }

    /**
     * Grades by exact, case-sensitive string equality, so with answer "cat" an option of "Cat"
     * returns false and is drawn in the wrong colour.
     */
    public boolean submitResult() {
        FillBlankChoiceItem item = dataList.get(blankPosition);
        item.setSubmitted(true);
        boolean right = answer.equals(item.getOption());
        item.setRight(right);
        notifyItemChanged(blankPosition, PAYLOAD);
        return right;
    }

    public void setBlankPosition(int blankPosition) {
        this.blankPosition = blankPosition;
    }

    /**
     * Four layouts are chosen by the pair of item type and latinLanguage.
     */
    private int getLayout(int type) {
        switch (type) {
            default:
            case TYPE_NORMAL_ITEM:
                return latinLanguage ? R.layout.item_fill_blank_word_latin_normal : R.layout.item_fill_blank_word_non_latin_normal;
            case TYPE_ANSWER_ITEM:
                return latinLanguage ? R.layout.item_fill_blank_word_latin_anawer : R.layout.item_fill_blank_word_non_latin_anawer;
        }
    }
}
