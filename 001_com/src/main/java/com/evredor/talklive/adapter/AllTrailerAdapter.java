/*
 * Draws a vertical timeline of hour groups. Each row shows the hour, an indicator, and a dashed
 * connector, all highlighted when the group is the current time. Each row holds its own nested
 * RecyclerView of rooms, filled by a TrailerListAdapter. Taps on those nested items come back to
 * this adapter's onItemClick, which checks network and position before acting on the room's state.
 * A living room is joined unless teen mode is on. A preview opens its detail screen. Any other
 * room only shows a finished message.
 */
package com.evredor.talklive.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.talklive.activity.PreviewDetailActivity;
import com.evredor.talklive.bean.AdvanceNoticeItem;
import com.evredor.talklive.bean.RoomItem;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.JoinRoomUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.view.toast.CustomToast;

import java.util.List;

public class AllTrailerAdapter extends BaseQuickAdapter<AdvanceNoticeItem, BaseViewHolder> implements OnItemClickListener {

    public AllTrailerAdapter() {
        super(R.layout.item_all_trailer);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvanceNoticeItem item) {
        TextView tvHour = helper.getView(R.id.tvHour);
        ImageView imgIndicator = helper.getView(R.id.imgIndicator);
        View dashView = helper.getView(R.id.dash_view);
        View dashViewTop = helper.getView(R.id.dash_view_top);

        tvHour.setTypeface(KuyuApplication.boldTypeface);
        tvHour.setText(DateUtils.formatHour(item.getTimeStamp()));
        tvHour.setTextColor(item.isCurrentTime() ? ContextCompat.getColor(getContext(), R.color.color_f0446d) : ContextCompat.getColor(getContext(), R.color.color_3c3c3c));

        imgIndicator.setImageResource(item.isCurrentTime() ? R.color.color_f0446d : R.color.color_3a3a3a);
        dashView.setBackgroundResource(item.isCurrentTime() ? R.drawable.shape_red_dash_line_vertical : R.drawable.shape_gray_dash_line_vertical);

        //第一个top高度为0
        dashViewTop.setVisibility(getItemPosition(item) == 0 ? View.GONE : View.VISIBLE);

        //填充子列表
        initRecyclerView(helper, item);
    }

    /**
     * Creates a new layout manager and TrailerListAdapter on every bind. The current-time flag is
     * passed on so nested items can match the highlight.
     */
    private void initRecyclerView(BaseViewHolder helper, AdvanceNoticeItem item) {
        RecyclerView rvList = helper.getView(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        TrailerListAdapter adapter = new TrailerListAdapter(item.isCurrentTime());
        rvList.setAdapter(adapter);
        adapter.setList(item.getList());
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Ignores taps within 500 ms of the previous one. Checks run in order: debounce, then
        // network, then bounds.
        if (ClickCheckUtils.isFastClick(500)) return;

        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getResources().getString(R.string.network_failed));
            return;
        }

        // Here the adapter is the nested TrailerListAdapter that was tapped, not this timeline
        // adapter, so the room is read from its data.
        List<?> list = adapter.getData();
        if (!CommonUtils.isListPositionValid(list, position)) return;

        // The cast assumes the nested lists hold RoomItem, as filled from item.getList().
        RoomItem roomItem = (RoomItem) list.get(position);
        //直播中
        if (roomItem.isLiving()) {
            //青少年模式
            boolean isTeenMode = PreferenceUtil.getBoolean("EenagerModeStatus", false);
            if (isTeenMode) {
                CustomToast.showBlackToast(getContext().getResources().getString(R.string.not_available_in_teen_mode));
                return;
            }

            JoinRoomUtils joinRoomUtils = new JoinRoomUtils();
            // Casts the context to Activity, so this adapter must be attached to a RecyclerView
            // whose context is an Activity.
            joinRoomUtils.joinRoom((Activity) getContext(), KuyuApplication.getUserId_2(), roomItem.getRoomId());
        } else if (roomItem.isPreview()) {
            // Opens the preview detail screen by the room's preview id.
            PreviewDetailActivity.newInstance((Activity) getContext(), roomItem.getPreviewId());
        } else {
            //已结束
            CustomToast.showBlackToast(getContext().getResources().getString(R.string.select_room_has_finished));
        }
    }
}
