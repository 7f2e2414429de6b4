/*
 * doInit builds a plain RecyclerView page, registers two observers and loads the list, and
 * doDestroy unregisters them. Both observers call refresh, which copies the client's whole
 * conversation list into the shared conversations list and redraws every row. Rows are bound
 * lazily, so each row's name and summary are read again from the kit whenever that row is shown.
 */
package com.evredor.rongyun.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.activity.BaseActivity;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list the kit routes to: each conversation, named from the kit's user info, with its latest
 * message's summary from the kit's message providers; a tap opens the conversation. The list follows the IM store while the page is open.
 */
public class ConversationListActivity extends BaseActivity {

    /**
     * Backing list for the adapter. It is emptied and refilled in place on each refresh, so the
     * adapter always reads this same instance.
     */
    private final List<Conversation> conversations = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Kept as fields so that doDestroy removes the very observer instances that doInit added.
     */
    private final Runnable storeObserver = this::refresh;
    /**
     * Ignores which user changed and refreshes the whole list.
     */
    private final RongUserInfoManager.UserDataObserver userObserver = info -> refresh();

    @Override
    public void doInit() {
        // A missing or empty title extra keeps the page's default title.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ConversationAdapter());
        setContentView(recyclerView);
        // Observers are registered before the first refresh, so a change that arrives between
        // registering and loading is still picked up.
        RongIMClient.getInstance().addStoreObserver(storeObserver);
        RongUserInfoManager.getInstance().addUserDataObserver(userObserver);
        refresh();
    }

    /**
     * Replaces the list contents with the client's current conversations and redraws all rows. The
     * checks make it do nothing visible when the view or its adapter is not set.
     */
    private void refresh() {
        conversations.clear();
        conversations.addAll(RongIMClient.getInstance().getConversationList());
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void doDestroy() {
        // Unregisters both observers so that store and user-info changes no longer call refresh on
        // this page after it is destroyed.
        RongIMClient.getInstance().removeStoreObserver(storeObserver);
        RongUserInfoManager.getInstance().removeUserDataObserver(userObserver);
    }

    @Override
    public void genLogJson() {
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the platform two-line item: text1 takes the title and text2 takes the latest
            // message summary.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. It
            // needs no fields because the text views are looked up at bind time.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Conversation conversation = conversations.get(position);
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            // The title falls back in order: the conversation title, then the kit's user name,
            // then the raw target id. For example, a conversation with no title and no user info
            // shows its target id.
            String title = !TextUtils.isEmpty(conversation.getConversationTitle()) ? conversation.getConversationTitle()
                    : info != null ? info.getName() : conversation.getTargetId();
            // A conversation with no latest message shows an empty summary line.
            MessageContent latest = conversation.getLatestMessage();
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(title);
            ((TextView) holder.itemView.findViewById(android.R.id.text2))
                    .setText(latest == null ? "" : RongConfigCenter.conversationConfig().getMessageSummary(holder.itemView.getContext(), latest));
            // The resolved title is passed on, so the conversation page opens with the same name
            // the row shows.
            holder.itemView.setOnClickListener(v -> RouteUtils.routeToConversationActivity(v.getContext(),
                    conversation.getConversationType(), conversation.getTargetId(), title));
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }
}
