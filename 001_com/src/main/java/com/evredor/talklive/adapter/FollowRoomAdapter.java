/*
 * Renders each TalkRoomListEntity as a collapsible section: a header with a title and an expand
 * hint, and a body holding a nested SlidingItemMenuRecyclerView of rooms. convert reads the
 * entity's expanded flag to set the hint text, the ExpandableLayout and the arrow rotation. It
 * then calls bindHolder, which builds a fresh inner RoomFollowListAdapter over the section's room
 * list. Delete callbacks from the inner adapter and row clicks are forwarded to the one
 * DelTalkFollowListener given at construction, with deletes routed by section type.
 */
package com.evredor.talklive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.TalkRoomListEntity;
import com.evredor.talklive.bean.TalkRoomWrapper;
import com.evredor.talklive.weight.slidingitemmenurecyclerview.SlidingItemMenuRecyclerView;
import com.evredor.utils.CommonUtils;
import com.evredor.view.expandablelayout.ExpandableLayout;

import java.util.List;

/**
 * Description：关注房间适配器
 */
public class FollowRoomAdapter extends BaseQuickAdapter<TalkRoomListEntity, BaseViewHolder> {

    /**
     * 我的关注
     */
    public final static int TYPE_SUBSCRIBE = 4112;
    /**
     * 最近访问
     */
    public final static int TYPE_RECENTLY = 4113;

    /**
     * Receiver of delete and click events from every inner list; when it is null those events are
     * dropped.
     */
    private DelTalkFollowListener listener;

    public FollowRoomAdapter(DelTalkFollowListener listener) {
        super(R.layout.item_follow_room);
        this.listener = listener;
    }

    /**
     * Text, expansion and arrow all come from item.isExpanded(), so a toggle is done by changing
     * that flag and rebinding. Any type other than TYPE_SUBSCRIBE gets the recently-visited title.
     */
    @Override
    protected void convert(BaseViewHolder holder, TalkRoomListEntity item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        ExpandableLayout expandableLayout = holder.getView(R.id.expandableLayout);
        TextView tvExpand = holder.getView(R.id.tvExpand);
        ImageView ivExpand = holder.getView(R.id.imgExpand);
        SlidingItemMenuRecyclerView recyclerView = holder.getView(R.id.rvRoom);
        tvTitle.setText(getContext().getResources().getString(item.getItemType() == TYPE_SUBSCRIBE ? R.string.my_following : R.string.recently_visited));
        boolean isExpand = item.isExpanded();
        tvExpand.setText(getContext().getResources().getString(isExpand ? R.string.to_shrink_hint : R.string.to_expand_hint));
        expandableLayout.setExpanded(isExpand, true);
        startArrowAnim(ivExpand, isExpand);
        bindHolder(holder, recyclerView, item);
    }

    /**
     * A new layout manager and inner adapter are created on every bind, so a recycled outer row
     * does not keep the previous section's inner adapter. An empty list swaps the inner list for
     * the empty-state text, worded by section type.
     */
    private void bindHolder(BaseViewHolder holder, SlidingItemMenuRecyclerView recyclerView, TalkRoomListEntity item) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<TalkRoomWrapper> list = item.getList();
        if (list.size() == 0) {
            holder.setVisible(R.id.tv_empty, true).setVisible(R.id.rvRoom, false);
            holder.setText(R.id.tv_empty, item.getItemType() == TYPE_SUBSCRIBE ? R.string.no_follow_room_tips : R.string.no_recent_room_tips);
        } else {
            holder.setVisible(R.id.tv_empty, false).setVisible(R.id.rvRoom, true);
        }
        // The inner adapter reports the type it was built with, so deletes from the following
        // section go to deleteFollowTalk and all others go to deleteRecentTalk; position is the
        // index in the inner list.
        RoomFollowListAdapter adapter = new RoomFollowListAdapter(list, item.getItemType(), (talkId, type, position) -> {
            if (listener != null) {
                if (type == TYPE_SUBSCRIBE) {
                    listener.deleteFollowTalk(talkId, position);
                } else {
                    listener.deleteRecentTalk(talkId, position);
                }
            }
        });
        // Sliding-menu scrolling is allowed only for a row whose index lies inside the list and
        // whose state is 2. For example, with 3 rooms, position 3 or -1 is refused before list.get
        // is reached.
        recyclerView.setCanScrollItemListener(position -> position >= 0 && position < list.size() && list.get(position).getState() == 2);
        adapter.setOnItemClickListener((mAdapter, view, position) -> {
            // Clicks at positions outside the list are ignored.
            if (CommonUtils.isListPositionValid(list, position)) {
                if (listener != null) {
                    listener.onRoomItemClick(list.get(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public interface DelTalkFollowListener {
        /**
         * 删除关注的口语节目
         */
        void deleteFollowTalk(String talkId, int position);

        /**
         * 删除最近访问口语节目
         */
        void deleteRecentTalk(String talkId , int position);

        /**
         * 点击房间
         */
        void onRoomItemClick(TalkRoomWrapper talkRoom);
    }

    /**
     * Sets the rotation directly, with no animation: 180 degrees when expanded and 0 when
     * collapsed.
     */
    private void startArrowAnim(View view, boolean isExpand) {
        view.setRotation(isExpand ? 180f : 0f);
    }
}
