/*
 * Renders an add-friend request as a centered chat row without a bubble, whose agree button
 * accepts the request. A tap checks the network, opens a progress dialog and fetches the current
 * user's pending applications. It then sends an accept call for each entry whose user id matches
 * the message sender. On success it stores the friend locally if absent, deletes the request
 * message, sends agreement and became-friend messages to the conversation target, and notifies
 * relationship listeners. Every row bound by this provider shares one dialog field, so a new tap
 * dismisses any dialog still showing before replacing it.
 */
package com.evredor.rongyun.message.module.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.DB.Engine.rongyun.RCFriendEngine;
import com.evredor.DB.Mapping.rongcloud.Friend;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.rongyun.message.module.AddFriendMessage;
import com.evredor.rongyun.model.FriendAppliedBean;
import com.evredor.rongyun.model.FriendAppliedWrapper;
import com.evredor.rongyun.utils.MessageUtils;
import com.evredor.rongyun.utils.RCSendMessageUtils;
import com.evredor.rongyun.utils.RelationshipManager;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.toast.CustomToast;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class AddFriendMessageProvider extends BaseMessageItemProvider<AddFriendMessage> {

    private CircleProgressDialog circleProgressDialog;

    /**
     * These flags center the row and hide the portrait, bubble, progress and warning indicators;
     * the list summary leaves out the sender name.
     */
    public AddFriendMessageProvider() {
        mConfig.centerInHorizontal = true;
        mConfig.showSummaryWithName = false;
        mConfig.showPortrait = false;
        mConfig.showProgress = false;
        mConfig.showWarning = false;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_add_friend, parent, false);
        // The dialog is created per tap with the tapped holder's context, see getAppliedInfo.
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, AddFriendMessage content, UiMessage data, int i, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The click listener is set again on every bind, so a recycled view acts on the message
        // bound to it now.
        TextView tvAgree = (TextView) holder.getView(R.id.tvAgree);
        tvAgree.setOnClickListener(v -> {
            // An offline tap only shows a toast; no dialog is created and no request is made.
            if (!NetUtil.isNetworkOk(holder.getContext())) {
                CustomToast.showNetworkFailed(holder.getContext());
                return;
            }
            getAppliedInfo(holder.getContext(), content, data);
        });
    }

    private void getAppliedInfo(Context context, AddFriendMessage content, UiMessage data) {
        // The field is about to be replaced, so a dialog still showing must be dismissed now or
        // closeProgressDialog could no longer reach it.
        closeProgressDialog();
        circleProgressDialog = new CircleProgressDialog(context, 1);
        showProgressDialog();
        // This user's id is used both to look up the applications and as the accepting side in
        // friendApplyPass.
        User user = KuyuApplication.getUser_2();
        ApiManager.getAppliedInfo(user.getUserId(), new HttpCallback<FriendAppliedWrapper>() {
            @Override
            public void onSuccess(FriendAppliedWrapper appliedWrapper) {
                if (context == null) {
                    return;
                }
                List<FriendAppliedBean> appliedBeanList = appliedWrapper.getData();
                // When CommonUtils.isListValid rejects the list there is nothing to accept, so
                // only the spinner is dismissed.
                if (!CommonUtils.isListValid(appliedBeanList)) {
                    closeProgressDialog();
                    return;
                }
                // The spinner is left showing here; passFriendApply's callback closes it, or
                // updateAppliedInfo closes it when no matching applicant is found.
                updateAppliedInfo(context, appliedBeanList, user, content, data);
            }

            @Override
            public void onFailure() {
                if (context == null) {
                    return;
                }
                closeProgressDialog();
            }
        });
    }

    /**
     * Sends one accept call for every entry whose user id equals the message's sender, so
     * duplicate entries produce duplicate calls; with no match the progress dialog is closed.
     */
    private void updateAppliedInfo(Context context, List<FriendAppliedBean> appliedBeanList, User user, AddFriendMessage content, UiMessage data) {
        FriendAppliedBean appliedBean;
        boolean found = false;
        for (int i = 0; i < appliedBeanList.size(); i++) {
            appliedBean = appliedBeanList.get(i);
            // The sender id is compared with each applicant id; for example, a message from u7
            // with applicants [u3, u7] sends one accept call, for u7.
            if (content.getUserId().equals(appliedBean.getUser_id())) {
                found = true;
                passFriendApply(context, user, appliedBean.getUser_id(), content, data);
            }
        }
        if (!found) {
            closeProgressDialog();
        }
    }

    private void passFriendApply(Context context, User user, String friendId, AddFriendMessage content, UiMessage data) {
        ApiManager.friendApplyPass(user.getUserId(), friendId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (context == null) {
                    return;
                }
                // When several calls were sent, only the first success finds the dialog showing;
                // later closes do nothing because closeProgressDialog checks isShowing.
                closeProgressDialog();
                // The local friend row is added only if it is absent, so repeated successes do not
                // insert duplicates.
                if (!RCFriendEngine.isFriend(user.getUserId(), content.getUserId())) {
                    RCFriendEngine.addFriend(new Friend(user.getUserId(), content.getUserId(), content.getName(), content.getAvatar()));
                }
                MessageUtils.deleteMessageWithMessageTag(data.getObjectName(), data.getTargetId(), -1);
                // Both outgoing messages go to the conversation the request appeared in and use
                // the application context rather than the row's context.
                RCSendMessageUtils.agreeFriendRequest(KuyuApplication.application, user, data.getTargetId());
                RCSendMessageUtils.sendBecomeFriendMessage(KuyuApplication.application, data.getTargetId());
                RelationshipManager.getInstance().notifyAddFriend(content.getUserId());

            }

            @Override
            public void onFailure() {
                if (context == null) {
                    return;
                }
                closeProgressDialog();
            }
        });
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct (burn-after-reading) variants are not claimed by this provider.
        return messageContent instanceof AddFriendMessage && !messageContent.isDestruct();
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, AddFriendMessage addFriendMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The row does not consume item clicks; its only action is the agree button.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, AddFriendMessage content) {
        // The sender's name is the single format argument to the friend_from_xx string.
        String str = String.format(context.getString(R.string.friend_from_xx), content.getName());
        return new SpannableString(str);
    }

    /**
     * Shows the dialog only when one exists and is not already visible.
     */
    public void showProgressDialog() {
        if (circleProgressDialog != null && !circleProgressDialog.isShowing()) {
            circleProgressDialog.show();
        }
    }

    /**
     * Returns true only when a visible dialog was actually dismissed; callers in this class ignore
     * the result.
     */
    public boolean closeProgressDialog() {
        if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
            return true;
        }
        return false;
    }

}
