/*
 * Shows the words the learner has picked, in picking order, and grades them. Each full bind waits
 * for the item's layout and reports its screen point through onItemLocated, which starts that
 * word's fly-in; a tap on an unsubmitted item reports its point and current position through
 * onAnswerClicked. Items are drawn from their show, submitted and right flags, and submitResult
 * compares each word with the expected word at the same position.
 */
package com.evredor.course.ui.view.formType.makeSentence.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.view.formType.makeSentence.holder.MakeSentenceViewHolder;
import com.evredor.course.ui.view.formType.makeSentence.listener.IMakeSentenceMediator;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

public class MakeSentenceAnswerAdapter extends RecyclerView.Adapter<MakeSentenceViewHolder> {

    private Context context;
    private String courseCode;
    private IMakeSentenceMediator mediator;

    /**
     * The layout's answer list, shared by reference, so adds and removes here change the layout's
     * list too.
     */
    private List<SentenceChoice> dataList;

    /**
     * Expected word count; scoring counts a word as right only when the answer has exactly this
     * many items.
     */
    private int choiceItemCount;
    /**
     * Words found at the right position; scoreItem adds to it and nothing resets it.
     */
    private int rightNum;

    public MakeSentenceAnswerAdapter(Context context,
                                     int choiceItemCount,
                                     String courseCode,
                                     List<SentenceChoice> dataList,
                                     IMakeSentenceMediator mediator) {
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

    @NonNull
    @Override
    public MakeSentenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MakeSentenceViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_make_sentence, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MakeSentenceViewHolder holder, int position) {

        SentenceChoice choice = dataList.get(position);
        // INVISIBLE keeps the word's space in the row, so the slot already sits where the flying
        // copy will land.
        holder.tvContent.setVisibility(choice.isShow() ? View.VISIBLE : View.INVISIBLE);
        holder.tvContent.setTypeface(courseCode);
        holder.tvContent.setText(choice.getOption());
        // Each full bind registers a new one-shot location report.
        obtainItemLocation(holder, choice);
        holder.tvContent.setOnClickListener(v -> onItemClick(choice, holder));

    }

    @Override
    public void onBindViewHolder(@NonNull MakeSentenceViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Partial binds come from changeItem and showResult with payload 1; they restyle without
        // registering another location listener.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            SentenceChoice choice = dataList.get(position);
            holder.tvContent.setTypeface(courseCode);
            /** show: open  hide: space */
            holder.tvContent.setVisibility(choice.isShow() ? View.VISIBLE : View.INVISIBLE);
            /** submitted: right or wrong   normal */

            int backgroundId;
            int textColorId;

            // Unsubmitted items use the normal style; after submitResult an item gets the right or
            // the wrong drawable and text color.
            if (!choice.isSubmitted()) { // 待选
                backgroundId = R.drawable.shape_item_choice_state_normal;
            } else {
                if (choice.isRight()) { // 正确
                    backgroundId = R.drawable.shape_item_make_choice_state_correct;
                } else {
                    backgroundId = R.drawable.shape_item_make_choice_state_wrong;
                }
            }
            holder.tvContent.setBackground(ContextCompat.getDrawable(context, backgroundId));

            if(!choice.isSubmitted()){
                textColorId = R.color.black;
            }
            else{
                if (choice.isRight()) { // 正确
                    textColorId = R.color.color_30bb6f;
                } else {
                    textColorId = R.color.color_f8695b;
                }
            }
            holder.tvContent.setTextColor(ContextCompat.getColor(context, textColorId));


            holder.tvContent.setText(choice.getOption());
        }
    }

    private void onItemClick(SentenceChoice choice, MakeSentenceViewHolder holder) {
        // ClickCheckUtils.isFastClick(500) is used to drop taps that come too fast, and nothing is
        // taken once grading is done.
        if (mediator.finished() || ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (choice.isSubmitted()) {
            return;
        }
        int[] location = new int[2];
        holder.tvContent.getLocationOnScreen(location);
        // getAdapterPosition gives the current position after earlier removals, which the layout
        // passes on to removeItem.
        mediator.onAnswerClicked(new Point(location[0], location[1]), choice, holder.getAdapterPosition());
    }

    /**
     * 当inserted的时候 在adapter里拿不到点击的矫正后的时候 只能通过item的事件获取
     * item的地址
     */
    private void obtainItemLocation(MakeSentenceViewHolder holder, SentenceChoice addedChoice) {
        // The listener removes itself on its first call, so each bind reports a location once,
        // after layout.
        holder.tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                holder.tvContent.getLocationOnScreen(location);
                mediator.onItemLocated(addedChoice, new Point(location[0], location[1]));
            }
        });
    }


    /**
     * Stores a new SentenceChoice built from the sequence and option, so its show, submitted and
     * right flags are separate from the choice's selected flag.
     */
    public void addItem(int sequence, String option) {
        dataList.add(new SentenceChoice(sequence, option));
        notifyItemInserted(dataList.size() - 1);
    }

    /**
     * Payload 1 over the whole range restyles every item without a full rebind.
     */
    public void changeItem(SentenceChoice choice) {
        choice.setShow(true);
        notifyItemRangeChanged(0, dataList.size(), 1);
    }

    /**
     * The items after it then move into the gap with the list's move animation.
     */
    public void removeItem(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * All items are flagged submitted first, so the redraw in showResult uses the right and wrong
     * styles.
     */
    public void submitResult(List<SentenceChoice> originalOptionChoiceList) {
        for (SentenceChoice choice : dataList) {
            choice.setSubmitted(true);
        }

        scoreItem(originalOptionChoiceList);
        showResult();
    }

    /**
     * Compares option text index by index. With expected "I","am","here" and answer
     * "am","I","here", only index 2 matches, so rightNum is 1. Repeated words match in either
     * order, because only the text is compared. If the count differs from choiceItemCount, every
     * item is marked wrong.
     */
    public void scoreItem(List<SentenceChoice> originalOptionChoiceList) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            SentenceChoice choice = dataList.get(i);
            if(count == choiceItemCount && choice.getOption().equals(originalOptionChoiceList.get(i).getOption())){
                rightNum ++;
                choice.setRight(true);
            }
            else {
                choice.setRight(false);
            }
        }
    }

    public void showResult() {
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    /**
     * True only when every position matched in a single scoreItem pass.
     */
    public boolean isCorrect() {
        return rightNum == choiceItemCount;
    }
}
