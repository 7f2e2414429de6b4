/*
 * Shows the answer options as tiles that the user taps to fill the blank. A tap on an unselected
 * tile marks it selected, restyles it through a payload rebind and reports its screen position and
 * width to the mediator. Tiles are only restyled, never removed, so deselecting goes through
 * resetItem. resetItem finds a tile by its sequence through sequenceMap, which is filled only
 * during full binds.
 */
package com.evredor.course.ui.view.formType.fillBlank.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.view.formType.fillBlank.holder.FillBlankChoiceHolder;
import com.evredor.course.ui.view.formType.fillBlank.listener.IFillBlankMediator;
import com.evredor.course.ui.view.formType.fillBlank.model.FillBlankChoiceItem;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtil;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 填空题选项适配器
 */
public class FillBlankChoiceAdapter extends RecyclerView.Adapter<FillBlankChoiceHolder> {

    /**
     * Any non-empty payload restyles the tile from item.isSelected(), so these two values only
     * tell the call sites apart.
     */
    private static final int PAYLOAD_NORMAL = 0;
    private static final int PAYLOAD_SELECTED = 1;

    private IFillBlankMediator mediator;

    private Context context;
    private String courseCode;
    private int verticalPadding;
    private List<FillBlankChoiceItem> choices;//选项集合

    /**
     * Maps each option's sequence to the position where it was last fully bound; a repeated
     * sequence overwrites the earlier position.
     */
    private LinkedHashMap<Integer, Integer> sequenceMap = new LinkedHashMap<>();

    public FillBlankChoiceAdapter(Context context, String courseCode, List<FillBlankChoiceItem> choices,
                                  IFillBlankMediator mediator) {
        this.context = context;
        this.courseCode = courseCode;
        this.choices = choices;
        this.mediator = mediator;
        init();
    }

    private void init() {
        // Converts 12 dp to pixels once; this value is added to the reported y coordinate.
        verticalPadding = DensityUtil.dp2px(12.0f);
    }

    @Override
    public int getItemCount() {
        return choices.size();
    }

    @NonNull
    @Override
    public FillBlankChoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FillBlankChoiceHolder(LayoutInflater.from(context).inflate(R.layout.item_form_fill_blank_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FillBlankChoiceHolder holder, int position) {
        FillBlankChoiceItem item = choices.get(position);
        holder.tvContent.setTypeface(courseCode);
        holder.tvContent.setText(item.getOption());
        // Without this entry resetItem could not find the tile for this sequence.
        sequenceMap.put(item.getSequence(), position);
        holder.tvContent.setOnClickListener(view -> onItemClick(item, holder));
    }

    @Override
    public void onBindViewHolder(@NonNull FillBlankChoiceHolder holder, int position, List<Object> payloads) {
        // Only the payload path sets the background and text colour, so a full bind leaves the
        // tile in its layout's default style.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            FillBlankChoiceItem item = choices.get(position);
            boolean selected = item.isSelected();
            holder.tvContent.setTypeface(courseCode);
            int contentColor;
            @DrawableRes int background;
            if (selected) {
                contentColor = R.color.color_ebebeb;
                background = R.drawable.shape_item_choice_state_selected;
            } else {
                contentColor = R.color.color_study_form_sentence;
                background = R.drawable.shape_item_choice_state_normal;
            }
            holder.tvContent.setBackground(ContextCompat.getDrawable(context, background));
            holder.tvContent.setTextColor(ContextCompat.getColor(context, contentColor));
            holder.tvContent.setText(item.getOption());
        }
    }

    /**
     * 点击选项事件
     */
    private void onItemClick(FillBlankChoiceItem item, FillBlankChoiceHolder holder) {
        // This guard mirrors the blank's check: option taps are accepted only while no blank is
        // filled, and never on a tile that is already selected.
        if (mediator.finished() || mediator.filled() || ClickCheckUtils.isFastClick(500) || item.isSelected()) {
            return;
        }
        int[] location = new int[2];
        holder.tvContent.getLocationOnScreen(location);
        selectItem(item, holder.getAdapterPosition());
        // The y coordinate is shifted down by verticalPadding; with the tile top at y=400 and 12
        // dp equal to 24 px, the point sent is y=424.
        mediator.onChoiceClicked(new Point(location[0], location[1] + verticalPadding), item, holder.tvContent.getWidth());
    }

    /**
     * Selects the tile and sends PAYLOAD_SELECTED so that only its style is redrawn.
     */
    public void selectItem(FillBlankChoiceItem item, int position) {
        item.setSelected(true);
        notifyItemChanged(position, PAYLOAD_SELECTED);
    }

    public void resetItem(int sequence) {
        // The sequence must already have been bound, because a missing key yields null here and
        // unboxing it would throw.
        Integer position = sequenceMap.get(sequence);
        choices.get(position).setSelected(false);
        notifyItemChanged(sequenceMap.get(sequence), PAYLOAD_NORMAL);
    }
}
