/*
 * Shows the words a learner has picked for a sentence-building question and reports each row's
 * screen position so the activity can place or animate words. A full bind sets visibility and text
 * and registers a one-shot layout listener that passes the row's on-screen point to
 * activity.onItemLocated. A tap on an unsubmitted row hands that point, the choice and its current
 * adapter position to the OnRemoveListener. changeItem and gradeAnswers refresh every row with
 * payload 1, which routes them to the partial bind that also sets text color; submitAnswers only
 * flips the submitted flags, so it must run before gradeAnswers for green and red to appear.
 */
package com.evredor.exam.adapter;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.exam.activity.BaseExamActivity;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.exam.widget.form.OnRemoveListener;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;

import java.util.List;

/**
 * 连词成句选好答案的适配器
 * <p>
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {

    /**
     * Host activity: used to inflate rows and resolve colors, and it receives row positions
     * through onItemLocated.
     */
    private BaseExamActivity activity;
    /**
     * Backing list of picked words; addItem and removeItem edit it in place and send the matching
     * insert or remove notification.
     */
    private List<SentenceChoice> choices;
    private OnRemoveListener onRemoveListener;

    public AnswerAdapter(BaseExamActivity activity, List<SentenceChoice> choices, OnRemoveListener onRemoveListener) {
        this.activity = activity;
        this.choices = choices;
        this.onRemoveListener = onRemoveListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item;
        private TextView tvWord;
        private View line;

        ViewHolder(View view) {
            super(view);
            item = (RelativeLayout) view.findViewById(R.id.item);
            tvWord = (TextView) view.findViewById(R.id.tv_word);
            line = view.findViewById(R.id.line);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_exam_make_sentence_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SentenceChoice choice = choices.get(position);
        // Hidden rows use INVISIBLE rather than GONE, so they keep their space in the layout and
        // their position can still be measured.
        if (choice.isShow()) {
            holder.tvWord.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.tvWord.setVisibility(View.INVISIBLE);
            holder.line.setVisibility(View.INVISIBLE);
        }
        holder.tvWord.setText(choice.getOption());

        // Registered on every full bind; the listener removes itself after its first layout pass,
        // so each bind reports the position once.
        obtainItemLocation(holder, choice);

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickCheckUtils.isFastClick(400) flags as too soon after the previous
                // one are dropped.
                if (ClickCheckUtils.isFastClick(400)) {
                    return;
                }

                // Submitted rows can no longer be taken back. The position is re-read from the
                // holder instead of the bound position because earlier removals shift rows, and it
                // is checked before indexing the list.
                if (!choice.isSubmitted() && onRemoveListener != null) {
                    int[] location = new int[2];
                    holder.item.getLocationOnScreen(location);
                    if (CommonUtils.isListPositionValid(choices, holder.getAdapterPosition())) {
                        onRemoveListener.onItemRemoved(new Point(location[0], location[1]), choices.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            SentenceChoice choice = choices.get(position);
            if (choice.isShow()) {
                holder.tvWord.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                // Blue while answering; after submission green for a word in its right slot and
                // red otherwise. Only this payload path sets the text color.
                int colorId = R.color.color_007aff;
                if (choice.isSubmitted()) {
                    colorId = choice.isRight() ? R.color.color_4cd964 : R.color.color_e6352b;
                }
                holder.tvWord.setTextColor(ContextCompat.getColor(activity, colorId));
            } else {
                holder.tvWord.setVisibility(View.INVISIBLE);
                holder.line.setVisibility(View.INVISIBLE);
            }
            holder.tvWord.setText(choice.getOption());
        }
    }

    @Override
    public int getItemCount() {
        return choices.size();
    }

    //注册item位置监听
    private void obtainItemLocation(final ViewHolder holder, final SentenceChoice addedChoice) {
        holder.item.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before measuring so later layout passes of the same row do not report
                // again.
                holder.item.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                holder.item.getLocationOnScreen(location);
                activity.onItemLocated(addedChoice, new Point(location[0], location[1]));
            }
        });
    }

    //添加item
    public void addItem(SentenceChoice choice) {
        choices.add(choice);
        notifyItemInserted(choices.size() - 1);
    }

    //显示item
    public void changeItem(SentenceChoice choice) {
        choice.setShow(true);
        // Payload 1 sends every row through the partial bind, so only visibility, color and text
        // change and no new layout listener is added.
        notifyItemRangeChanged(0, choices.size(), 1);
    }

    //移除item
    public void removeItem(int position) {
        choices.remove(position);
        notifyItemRemoved(position);
    }

    //答题完毕
    public void submitAnswers() {
        // No notification here; the new flags only show on the next payload refresh, such as the
        // one in gradeAnswers.
        for (SentenceChoice sentenceChoice : choices) {
            sentenceChoice.setSubmitted(true);
        }
    }

    //给答案阅分,返回是否所有答案正确
    public boolean gradeAnswers(List<String> rightAnswers) {
        int rightCount = 0;
        // Words are compared slot by slot as exact strings. Example: picked [I, fine, am] against
        // [I, am, fine] gives rightCount 1, returns false and marks only the first word right.
        if (choices.size() == rightAnswers.size()) {
            int i = 0;
            for (SentenceChoice sentenceChoice : choices) {
                if (sentenceChoice.getOption().equals(rightAnswers.get(i))) {
                    rightCount++;
                    sentenceChoice.setRight(true);
                } else {
                    sentenceChoice.setRight(false);
                }
                i++;
            }
            notifyItemRangeChanged(0, choices.size(), 1);
            if (rightCount == choices.size()) {
                return true;
            } else {
                return false;
            }
        } else {
            // A length mismatch marks every picked word wrong without comparing any of them.
            for (SentenceChoice sentenceChoice : choices) {
                sentenceChoice.setRight(false);
            }
            notifyItemRangeChanged(0, choices.size(), 1);
            return false;
        }
    }

}
