/*
 * Renders a revision timeline, one row per RevisionTimeLinesItem, numbered from 1, showing a day
 * count, a content count and a coloured marker. BaseQuickAdapter calls convert for each row;
 * convert finds the item's index in the data, sets the first row's top margin, then styles the row
 * in bindData. Rows with content get the blue marker and solid divider, and among them only the
 * first item in the data with content gets the highlighted colours and the enter arrow, found by
 * scanning the data on each bind. Rows with no content are greyed and show the study label.
 */
package com.evredor.review.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.review.model.RevisionTimeLinesItem;
import com.evredor.utils.SpannableStringUtils;

import java.util.List;

public class SmartRevisionAdapter extends BaseQuickAdapter<RevisionTimeLinesItem, SmartRevisionAdapter.ViewHolder> {

    /**
     * This flag is set once the study entry has been bound; which row gets the highlight is decided
     * from the list data on every bind.
     */
    private boolean hasShowStudy = false;

    /**
     * The items list goes to the base adapter, and getData later returns it for the scan in
     * isFirstWithContent.
     */
    public SmartRevisionAdapter(List<RevisionTimeLinesItem> items) {
        super(R.layout.item_smart_revision, items);
    }

    @Override
    protected void convert(ViewHolder holder, RevisionTimeLinesItem item) {
        // The position is the item's 0-based index in the adapter data, while the row's displayed
        // number is one higher, so the first item is titled with 1.
        int position = getItemPosition(item);
        bindView(holder, position);
        bindData(holder, item, position+1);
    }

    /**
     * 处理首个item距离顶部距离
     */
    private void bindView(ViewHolder holder, int position) {
        // The cast holds because RecyclerView gives its children RecyclerView.LayoutParams, and
        // the margin is changed in place on that object.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            params.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp28);
        } else {
            // Holders are recycled, so a holder that once showed row 0 would keep the extra top
            // margin unless it is reset to 0 here.
            params.topMargin = 0;
        }
    }

    private void bindData(ViewHolder holder, RevisionTimeLinesItem item, int position) {
        holder.tvTitle.setText(String.format(getContext().getString(R.string.smart_revision_title_xx), position));
        holder.tvDay.setText(SpannableStringUtils.getSizeSpan(getContext(),
                String.format(getContext().getResources().getString(R.string.days_xx), String.valueOf(item.getDayNum())),
                getContext().getResources().getString(R.string.day), 16));
        // The content count and the 1-based row number fill the description format in that order;
        // for example, 4 items on row 2 pass 4 and then 2.
        holder.tvDesc.setText(String.format(getContext().getString(R.string.smart_revision_desc_xx), item.getContentNum(), position));

        // Each visual property is set on every path because holders are reused, and a property
        // left unset would keep the styling of whatever row the holder showed before.
        if (item.getContentNum() > 0) {
            holder.iconInnerTag.setBackgroundResource(R.drawable.shape_circle_1a56ce);
            holder.iconOutTag.setBackgroundResource(R.drawable.shape_circle_1a56ce_12t);
            holder.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_30bb91));
            if (isFirstWithContent(item)) {
                hasShowStudy = true;
                holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5bca8a));
                holder.tvDay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_1a56ce));
                holder.imgEnter.setVisibility(View.VISIBLE);
                holder.imgIndicator.setVisibility(View.GONE);
                holder.tvStudy.setVisibility(View.GONE);
            } else {
                holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black33));
                holder.tvDay.setTextColor(ContextCompat.getColor(getContext(), R.color.black33));
                holder.imgEnter.setVisibility(View.GONE);
                holder.tvStudy.setVisibility(View.GONE);
                holder.imgIndicator.setVisibility(View.VISIBLE);
            }
        } else {
            // Rows whose count is zero or below get the grey markers, the faded divider and no
            // enter arrow.
            holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black33));
            holder.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_30bb91_30t));
            holder.iconInnerTag.setBackgroundResource(R.drawable.shape_circle_999999);
            holder.iconOutTag.setBackgroundResource(R.drawable.shape_circle_999999_12t);
            holder.tvDay.setTextColor(ContextCompat.getColor(getContext(), R.color.black33));
            holder.imgEnter.setVisibility(View.GONE);
            if (item.getContentNum() > 0) {
                holder.tvStudy.setVisibility(View.GONE);
                holder.imgIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.imgIndicator.setVisibility(View.GONE);
                holder.tvStudy.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Walks the data in order and stops at the first item whose count is above zero, returning
     * whether that is the same object as item by reference, not by equals. With counts [0, 3, 5],
     * the item with 3 gets true and the item with 5 gets false. When no item has content, the
     * result is false.
     */
    private boolean isFirstWithContent(RevisionTimeLinesItem item) {
        for (RevisionTimeLinesItem data : getData()) {
            if (data.getContentNum() > 0) {
                return data == item;
            }
        }
        return false;
    }

    /**
     * Public and static with a View constructor, the form BaseQuickAdapter needs to create holders
     * from the generic type; the views are looked up once per holder.
     */
    public static class ViewHolder extends BaseViewHolder {

        private TextView tvTitle, tvDay, tvDesc, tvStudy;
        private ImageView imgIndicator, imgEnter;
        private View iconInnerTag, iconOutTag, divider;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDay = itemView.findViewById(R.id.tvDay);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            iconInnerTag = itemView.findViewById(R.id.iconInnerTag);
            iconOutTag = itemView.findViewById(R.id.iconOutTag);
            divider = itemView.findViewById(R.id.divider);
            imgEnter = itemView.findViewById(R.id.imgEnter);
            tvStudy = itemView.findViewById(R.id.tvStudy);
            imgIndicator = itemView.findViewById(R.id.imgIndicator);
        }
    }
}
