// Stand-in for RongCloud IMKit's RongConfigCenter: the kit's page, list, notification and feature settings.
package io.rong.imkit.config;

import android.app.NotificationChannel;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.conversationlist.provider.ProviderManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class RongConfigCenter {
    public static class ConversationConfig {
        private final List<BaseMessageItemProvider<?>> providers = new ArrayList<>();
        private ConversationClickListener clickListener;

        public void addMessageProvider(BaseMessageItemProvider<?> provider) {
            providers.add(provider);
        }

        public List<BaseMessageItemProvider<?>> getMessageListProvider() {
            return providers;
        }

        /** The message's summary from the provider that shows its type; a text message's is its text. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Spannable getMessageSummary(Context context, MessageContent content) {
            for (BaseMessageItemProvider provider : providers)
                if (provider.isSummaryType(content)) return provider.getSummarySpannable(context, content);
            return new SpannableString(content instanceof TextMessage ? ((TextMessage) content).getContent() : "");
        }

        public void setConversationClickListener(ConversationClickListener listener) {
            clickListener = listener;
        }

        public ConversationClickListener getConversationClickListener() {
            return clickListener;
        }
    }

    public static class ConversationListConfig {
        private final ProviderManager<BaseConversationProvider> providerManager = new ProviderManager<>();
        private ConversationListBehaviorListener behaviorListener;

        ConversationListConfig() {
            providerManager.addProvider(new PrivateConversationProvider());
            providerManager.addProvider(new BaseConversationProvider());
        }

        public ProviderManager<BaseConversationProvider> getProviderManager() {
            return providerManager;
        }

        public void setBehaviorListener(ConversationListBehaviorListener listener) {
            behaviorListener = listener;
        }

        public ConversationListBehaviorListener getBehaviorListener() {
            return behaviorListener;
        }
    }

    public interface NotificationInterceptor {
        NotificationChannel onRegisterChannel(NotificationChannel defaultChannel);
    }

    public static class NotificationConfig {
        private NotificationChannel channel;
        private NotificationInterceptor interceptor;

        public NotificationChannel getNotificationChannel() {
            return channel;
        }

        public void setNotificationChannel(NotificationChannel channel) {
            this.channel = channel;
        }

        public NotificationInterceptor getInterceptor() {
            return interceptor;
        }

        public void setInterceptor(NotificationInterceptor interceptor) {
            this.interceptor = interceptor;
        }
    }

    public static class FeatureConfig {
        /**
         * Fixed to private chats with no setter in this stub; the real FeatureConfig lets the app
         * choose the read-receipt types.
         */
        private final Set<Conversation.ConversationType> readReceiptTypes = EnumSet.of(Conversation.ConversationType.PRIVATE);

        public boolean isReadReceiptConversationType(Conversation.ConversationType type) {
            return readReceiptTypes.contains(type);
        }
    }

    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final ConversationListConfig CONVERSATION_LIST = new ConversationListConfig();
    private static final NotificationConfig NOTIFICATION = new NotificationConfig();
    private static final FeatureConfig FEATURE = new FeatureConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION;
    }

    public static ConversationListConfig conversationListConfig() {
        return CONVERSATION_LIST;
    }

    public static NotificationConfig notificationConfig() {
        return NOTIFICATION;
    }

    public static FeatureConfig featureConfig() {
        return FEATURE;
    }
}
