/*
 * Renders collapsible groups, each a header over a nested list of the group's entries, and reports
 * a chosen entry through SpinnerSelectListener. A single expanded flag is shared by every group:
 * each bind applies it, and tapping a header or choosing an entry flips it and updates only that
 * row's views.
 */
package com.evredor.talklive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.talklive.bean.CreateRoomSpinnerListEntity;
import com.evredor.utils.CommonUtils;
import com.evredor.view.expandablelayout.ExpandableLayout;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SpinnerCreateRoomAdapter extends BaseQuickAdapter<CreateRoomSpinnerListEntity, BaseViewHolder> {

    private SpinnerSelectListener listener;
    /**
     * One flag for the whole adapter, not one per row; other rows pick up a change only when they
     * are rebound.
     */
    private boolean expanded;

    public SpinnerCreateRoomAdapter(SpinnerSelectListener listener) {
        super(R.layout.item_create_room_spinner);
        this.listener = listener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CreateRoomSpinnerListEntity entity) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvTitle.setText(entity.getName());
        ExpandableLayout expandableLayout = holder.getView(R.id.expandableLayout);
        ImageView imgExpand = holder.getView(R.id.imgExpand);
        RecyclerView rvRoom = holder.getView(R.id.rvRoom);
        // Applies the shared flag, animated, every time the row is bound.
        expandableLayout.setExpanded(expanded, true);
        changeArrowState(imgExpand, expanded);
        holder.getView(R.id.fl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                expandableLayout.setExpanded(expanded, true);
                changeArrowState(imgExpand, expanded);
            }
        });
        rvRoom.setLayoutManager(new LinearLayoutManager(getContext()));
        List list = entity.getList();
        ItemSpinnerCreateRoomAdapter itemSpinnerCreateRoomAdapter = new ItemSpinnerCreateRoomAdapter();
        // The nested list's adapter is created anew on each bind, and this listener captures this
        // row's list and views.
        itemSpinnerCreateRoomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions outside the list are ignored, and the flag flips only when a listener is
            // set.
            if (CommonUtils.isListPositionValid(list, position)) {
                if (listener != null) {
                    // Passes the entry's position within the group, not any value taken from the
                    // entry itself.
                    listener.select(position);
                    // Flipping after a choice closes the group when it was open.
                    expanded = !expanded;
                    expandableLayout.setExpanded(expanded, true);
                    changeArrowState(imgExpand, expanded);
                }
            }
        });
        rvRoom.setAdapter(itemSpinnerCreateRoomAdapter);
        itemSpinnerCreateRoomAdapter.setList(list);
    }

    private void changeArrowState(ImageView imageView, boolean expanded) {
        imageView.setImageResource(expanded ? R.drawable.icon_spinner_up : R.drawable.icon_spinner_down);
    }

    /**
     * Stores the flag only; rows show it when they are next bound.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public interface SpinnerSelectListener {
        void select(int cardType);
    }
}
