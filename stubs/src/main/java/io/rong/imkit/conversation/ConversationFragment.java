// Stand-in for RongCloud IMKit's ConversationFragment: a conversation page over the in-memory local
// store. It inflates the app's rc_conversation_fragment layout when there is one, else builds its views in code.
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    /** The message list of one conversation and what clicks on it do. */
    public static class MessageViewModel {
        private final ConversationFragment fragment;
        final List<UiMessage> messages = new ArrayList<>();

        MessageViewModel(ConversationFragment fragment) {
            this.fragment = fragment;
        }

        public List<UiMessage> getUiMessages() {
            return messages;
        }

        void reload() {
            messages.clear();
            for (Message m : RongIMClient.getInstance().getMessages(fragment.conversationType, fragment.targetId)) {
                messages.add(new UiMessage(m));
            }
        }

        void send(MessageContent content) {
            IMCenter.getInstance().sendMessage(Message.obtain(fragment.targetId, fragment.conversationType, content), null, null, null);
        }

        /** clickType -1 is the warning mark of a failed message: it is sent again. */
        public void onViewClick(int clickType, UiMessage message) {
            if (message == null) return;
            if (clickType == -1) {
                Message m = message.getMessage();
                RongIMClient.getInstance().deleteMessages(m.getConversationType(), m.getTargetId(), new int[]{m.getMessageId()});
                send(m.getContent());
                return;
            }
            ConversationClickListener l = RongConfigCenter.conversationConfig().getConversationClickListener();
            // IMKit hands the clicked item view to onMessageClick and does its own handling when
            // the listener returns false; this stub passes null for the view and ignores the
            // returned value.
            if (l != null) l.onMessageClick(fragment.getContext(), null, message.getMessage());
        }
    }

    protected MessageViewModel mMessageViewModel;
    protected RongExtension mRongExtension;
    protected RecyclerView mList;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private final Runnable storeObserver = () -> RongIMClient.post(this::refresh);

    private final IViewProviderListener<UiMessage> itemListener = new IViewProviderListener<UiMessage>() {
        @Override
        public void onViewClick(int clickType, UiMessage data) {
            ConversationFragment.this.onViewClick(clickType, data);
        }

        // IMKit calls ConversationClickListener.onMessageLongClick for a long-pressed message,
        // while this stub never does and reports every long press as not handled.
        @Override
        public boolean onViewLongClick(int clickType, UiMessage data) {
            return false;
        }
    };

    private final RecyclerView.Adapter<ViewHolder> adapter = new RecyclerView.Adapter<ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            List<BaseMessageItemProvider<?>> providers = RongConfigCenter.conversationConfig().getMessageListProvider();
            for (int i = 0; i < providers.size(); i++) {
                if (providers.get(i).isItemViewType(mMessageViewModel.messages.get(position))) return i;
            }
            return -1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= 0) {
                return RongConfigCenter.conversationConfig().getMessageListProvider().get(viewType).onCreateViewHolder(parent, viewType);
            }
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(parent.getContext(), row);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final UiMessage item = mMessageViewModel.messages.get(position);
            int type = getItemViewType(position);
            if (type >= 0) {
                RongConfigCenter.conversationConfig().getMessageListProvider().get(type)
                        .bindViewHolder(holder, item, position, mMessageViewModel.messages, itemListener);
                return;
            }
            MessageContent c = item.getContent();
            boolean failed = item.getMessage().getSentStatus() == Message.SentStatus.FAILED;
            String text = c instanceof TextMessage ? ((TextMessage) c).getContent() : String.valueOf(item.getObjectName());
            ((TextView) holder.itemView).setText(failed ? "(!) " + text : text);
            holder.itemView.setOnClickListener(v -> onViewClick(failed ? -1 : 0, item));
        }

        @Override
        public int getItemCount() {
            return mMessageViewModel.messages.size();
        }
    };

    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra("targetId");
        String type = intent.getStringExtra("ConversationType");
        if (type != null) conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));

        View root = null;
        int layout = getResources().getIdentifier("rc_conversation_fragment", "layout", requireContext().getPackageName());
        if (layout != 0) root = inflater.inflate(layout, container, false);
        mRongExtension = root == null ? null : find(root, RongExtension.class);
        mList = root == null ? null : find(root, RecyclerView.class);
        if (mRongExtension == null || mList == null) {
            LinearLayout box = new LinearLayout(requireContext());
            box.setOrientation(LinearLayout.VERTICAL);
            mList = new RecyclerView(requireContext());
            box.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            mRongExtension = new RongExtension(requireContext());
            box.addView(mRongExtension);
            root = box;
        }
        mMessageViewModel = new MessageViewModel(this);
        mList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mList.setAdapter(adapter);
        mRongExtension.bindToConversation(this, conversationType, targetId, text -> mMessageViewModel.send(TextMessage.obtain(text)));
        RongIMClient.getInstance().addStoreObserver(storeObserver);
        refresh();
        return root;
    }

    private void refresh() {
        if (mMessageViewModel == null) return;
        mMessageViewModel.reload();
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) mList.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreObserver(storeObserver);
        super.onDestroyView();
    }

    public void onViewClick(int clickType, UiMessage message) {
        mMessageViewModel.onViewClick(clickType, message);
    }

    /** True when the fragment consumed the back press; it has no panel of its own to close. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mRongExtension != null) mRongExtension.onActivityPluginResult(requestCode, resultCode, data);
    }
}
