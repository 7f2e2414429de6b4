/*
 * Shows course groups as a vertical list, where every group row holds its own nested list of
 * languages drawn by LanguageListAdapter. A tap on a nested language is reported to the single
 * registered listener as the group's position plus the language's position inside that group. The
 * first group is highlighted with its own title colour and a sign icon.
 */
package com.evredor.login.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.login.model.LanguageListItem;

import java.util.List;

public class SelectCourseAdapter extends BaseQuickAdapter<LanguageListItem, BaseViewHolder> {

    private onCourseClickListener listener;

    public SelectCourseAdapter(List<LanguageListItem> data) {
        super(R.layout.item_select_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageListItem item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Only the last group gets the dp20 bottom margin, leaving space after the end of the
        // list.
        layoutParams.bottomMargin = helper.getAdapterPosition() == getItemCount() - 1 ? getContext().getResources().getDimensionPixelOffset(R.dimen.dp20) : 0;

        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvTitle.setText(item.getGroupName());
        // Position 0 is the highlighted group: its title uses color_d94a5e and the imgSign view is
        // shown. Every later group uses color_1c1c1c without the sign.
        tvTitle.setTextColor(getContext().getResources().getColor(helper.getAdapterPosition() == 0 ? R.color.color_d94a5e : R.color.color_1c1c1c));
        helper.setVisible(R.id.imgSign, helper.getAdapterPosition() == 0);

        RecyclerView rvList = helper.getView(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        LanguageListAdapter adapter = new LanguageListAdapter(item.getLangList());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null) {
                // The group index is looked up with getItemPosition at tap time rather than
                // captured at bind time, so it follows the item if the list has shifted. With no
                // listener set, taps are ignored.
                listener.onCourseClick(getItemPosition(item), position);
            }
        });
    }


    public void setOnCourseClickListener(onCourseClickListener listener) {
        this.listener = listener;
    }

    /**
     * section is the group index in this adapter; position is the language index within that
     * group's nested list.
     */
    public interface onCourseClickListener {
        void onCourseClick(int section, int position);
    }
}
