/*
 * Shared list adapter for one column of the matching exercise. Items are bound in full once. After
 * that, every visual state change arrives as an integer payload through notifyItemChanged or
 * notifyItemRangeChanged and is applied in updateItem. A tap stores selectedPosition, repaints the
 * column as selected and passes the index to the subclass, which reports it to the mediator. The
 * mediator answers with notifyItemMatched. When the fade or shake animation ends, the adapter
 * either marks the item submitted and asks whether all are done, or clears the selection; both
 * paths reset selectedPosition to -1.
 */
package com.evredor.course.ui.view.formType.matchWord.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evredor.R;
import com.evredor.component.anim.AnimatorEndListener;
import com.evredor.course.model.WordChoiceItem;
import com.evredor.course.ui.view.formType.matchWord.holder.MatchWordViewHolder;
import com.evredor.course.ui.view.formType.matchWord.listener.IMatchWordMediator;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.guide.listener.AnimationListenerAdapter;

import java.util.List;

public abstract class BaseMatchWordAdapter extends RecyclerView.Adapter<MatchWordViewHolder> {

    /**
     * Payload codes passed with the notify calls and read back in updateItem, with a distinct
     * value for each state.
     */
    public static final int TYPE_RIGHT = 0x1010;
    public static final int TYPE_WRONG = 0x1011;
    public static final int TYPE_NORMAL = 0x1012;
    public static final int TYPE_SELECTED = 0x1013;
    public static final int TYPE_SUBMITTED = 0x1014;
    public static final int TYPE_RESTORE = 0x1110;

    public Context context;
    public IMatchWordMediator mediator;
    public String courseCode;
    public List<WordChoiceItem> dataList;
    /**
     * Index of the tapped item awaiting a match, or -1 when there is none. The layout reads it
     * through getSelectedPosition.
     */
    public int selectedPosition = -1;

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public MatchWordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_word, parent, false);
        return new MatchWordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchWordViewHolder holder, int position) {
        WordChoiceItem item = dataList.get(position);
        holder.tvWord.setText(item.getWord());
        // The click handler keeps the position this row was bound with.
        holder.tvWord.setOnClickListener((view) -> clickItem(position));
    }

    @Override
    public void onBindViewHolder(MatchWordViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // When several payloads arrive together, only the first is applied.
            int type = (int) payloads.get(0);
            updateItem(holder, type, position);
        }
    }

    /**
     * Taps are ignored once the mediator reports finished, or when
     * ClickCheckUtils.isFastClick(400) returns true. Otherwise the selection is stored and painted
     * before the subclass reports the tap.
     */
    private void clickItem(int position) {
        if (mediator.finished() || ClickCheckUtils.isFastClick(400)) {
            return;
        }
        selectedPosition = position;
        notifyItemSelected();
        itemClicked(position);
    }

    private void updateItem(MatchWordViewHolder holder, int type, int position) {
        // White text is the default here. The normal state and unselected rows overwrite it.
        holder.tvWord.setTextColor(ContextCompat.getColor(context, R.color.white));
        switch (type) {
            case TYPE_RIGHT:
                executeCorrectAnim(holder);
                break;
            case TYPE_WRONG:
                executeWrongAnim(holder);
                break;
            case TYPE_NORMAL:
                updateItemNormal(holder);
                break;
            case TYPE_SELECTED:
                updateItemSelected(holder, position);
                break;
            case TYPE_SUBMITTED:
                updateItemSubmitted(holder, position);
                break;
            case TYPE_RESTORE:
                updateItemRestore(holder);
                break;
            default:
                break;
        }
    }

    /**
     * Fades the item out over 300 ms with fill-after, so it stays hidden, and then marks it
     * submitted.
     */
    private void executeCorrectAnim(MatchWordViewHolder holder) {
        holder.tvWord.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_match_item_state_correct));
        Animation animation = getAlphaOutAnimation();
        holder.tvWord.startAnimation(animation);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                updateItemCorrect();
            }
        });
    }

    /**
     * Shakes the item for 600 ms, then clears the selection and repaints the column as normal.
     */
    private void executeWrongAnim(MatchWordViewHolder holder) {
        holder.tvWord.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_match_item_state_wrong));
        YoYo.with(Techniques.Shake)
                .withListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        updateItemWrong();
                    }
                })
                .duration(600)
                .playOn(holder.tvWord);
    }

    protected Animation getAlphaOutAnimation() {
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }

    protected Animation getAlphaInAnimation() {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }

    public void notifyItemNormal() {
        notifyItemRangeChanged(0, getItemCount(), TYPE_NORMAL);
    }

    private void notifyItemSelected() {
        notifyItemRangeChanged(0, getItemCount(), TYPE_SELECTED);
    }

    /**
     * Only the selected row receives the match result.
     */
    public void notifyItemMatched(boolean isRight) {
        int type = isRight ? TYPE_RIGHT : TYPE_WRONG;
        notifyItemChanged(selectedPosition, type);
    }

    private void notifyItemSubmitted() {
        notifyItemRangeChanged(0, getItemCount(), TYPE_SUBMITTED);
    }

    public void notifyItemRestore() {
        notifyItemRangeChanged(0, getItemCount(), TYPE_RESTORE);
    }

    private void updateItemNormal(MatchWordViewHolder holder) {
        holder.tvWord.setClickable(true);
        holder.tvWord.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_match_item_state_normal));
        holder.tvWord.setTextColor(ContextCompat.getColor(context, R.color.color_22202e));
    }

    private void updateItemSelected(MatchWordViewHolder holder, int position) {
        // Every row in this column becomes unclickable, so the chosen item stays fixed until the
        // match resolves. The chosen row is highlighted and the others are dimmed.
        holder.tvWord.setClickable(false);
        boolean isSelected = selectedPosition == position;
        holder.tvWord.setBackground(ContextCompat.getDrawable(context, isSelected ? R.drawable.shape_match_item_state_selected : R.drawable.shape_match_item_state_normal));
        holder.tvWord.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.white : R.color.color_22202e_20t));
    }

    /**
     * Submitted rows become invisible, and every row gets the normal, clickable look back.
     */
    private void updateItemSubmitted(MatchWordViewHolder holder, int position) {
        WordChoiceItem item = dataList.get(position);
        holder.tvWord.setVisibility(item.isSubmitted() ? View.INVISIBLE : View.VISIBLE);
        updateItemNormal(holder);
    }

    /**
     * Shows every row, including submitted ones, and fades each from transparent to opaque over
     * 300 ms.
     */
    private void updateItemRestore(MatchWordViewHolder holder) {
        holder.tvWord.setVisibility(View.VISIBLE);
        Animation animation = getAlphaInAnimation();
        holder.tvWord.startAnimation(animation);
    }

    private void updateItemWrong() {
        selectedPosition = -1;
        notifyItemNormal();
    }

    /**
     * The item is looked up before selectedPosition is cleared, because the lookup needs that
     * index. The subclass then decides whether to check for completion.
     */
    private void updateItemCorrect() {
        WordChoiceItem item = dataList.get(selectedPosition);
        item.setSubmitted(true);
        notifyItemSubmitted();
        selectedPosition = -1;
        checkIfFinished();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public abstract void itemClicked(int position);

    public abstract void checkIfFinished();

}
