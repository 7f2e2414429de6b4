/*
 * Renders friend-related notices as centered text rows, choosing the text from the message's type
 * string; tapping the out-of-limit stranger notice starts a friend request. The tap checks the
 * network, then decides from local data: an existing friend gets a toast, a target in the local
 * blacklist gets a prompt to unblock, and otherwise the server's relation data is checked for the
 * target in blackedUids. Unblocking goes through the IM client, then the local database, listeners
 * and server sync, and then re-enters the server check. If that check passes, a dialog collects a
 * reason and sends the request message plus a server record. One progress dialog field, replaced
 * each time a view holder is created, is shared by all rows.
 */
package com.evredor.rongyun.message.module.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Engine.rongyun.RCBlacklistEngine;
import com.evredor.DB.Engine.rongyun.RCFriendEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.rongyun.message.module.CustomFriendNotifyMessage;
import com.evredor.rongyun.model.UserRelationData;
import com.evredor.rongyun.model.UserRelationWrapper;
import com.evredor.rongyun.utils.RCSendMessageUtils;
import com.evredor.rongyun.utils.RelationshipManager;
import com.evredor.utils.NetUtil;
import com.evredor.view.AddFriendDialog;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertContentDialog;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class CustomFriendNotifyProvider extends BaseMessageItemProvider<CustomFriendNotifyMessage> {

    private CircleProgressDialog circleProgressDialog;

    /**
     * The row is centered with no portrait, bubble, progress or warning indicator, and its summary
     * has no sender name.
     */
    public CustomFriendNotifyProvider() {
        mConfig.centerInHorizontal = true;
        mConfig.showSummaryWithName = false;
        mConfig.showPortrait = false;
        mConfig.showProgress = false;
        mConfig.showWarning = false;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_friend_notify, parent, false);
        //底下初始化 loading 控件
        circleProgressDialog = new CircleProgressDialog(parent.getContext(), 1);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, CustomFriendNotifyMessage content, UiMessage data, int i, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView tv = (TextView) holder.getView(R.id.tvTip);
        // Only the strangerMsgLimitOut case sets a click listener; the other two cases set text
        // only.
        switch (content.getType()) {
            case "agreeFriendRequest":
                tv.setText(contentHolder.getContext().getString(R.string.already_agree_friend_request_tip));
                break;
            case "strangerMsgLimitTip":
                tv.setText(contentHolder.getContext().getString(R.string.stranger_message_limit));
                break;
            case "strangerMsgLimitOut":
                // This case shows the out-of-limit text with the add-friend phrase highlighted,
                // not the plain summary string.
                tv.setText(getAddFriendSpannable(contentHolder.getContext()));
                tv.setOnClickListener(v -> {
                    // isNetworkAvailable shows the failure toast itself, so nothing more is needed
                    // when it returns false.
                    if (isNetworkAvailable(contentHolder.getContext())) {
                        queryFriendShip(contentHolder.getContext(), data.getTargetId());
                    }
                });
                break;
        }
    }

    private void queryFriendShip(Context context, String targetId) {
        User user = KuyuApplication.getUser_2();
        // Friendship is checked before the blacklist, and a network call is made only when the
        // target is neither a local friend nor locally blacklisted.
        if (RCFriendEngine.getFriend(user.getUserId(), targetId) == null){
            // A target in the current user's own blacklist must be unblocked before a request can
            // be sent, so the user is asked first.
            if (RCBlacklistEngine.isInBlacklist(user.getUserId(), targetId)) {
                showBlockAddFriendDialog(context, user, targetId);
            } else {
                checkTargetBlackList(context, user, targetId);
            }
        } else {
            CustomToast.showBlackToast(context.getResources().getString(R.string.already_becomed_friends));
        }
    }

    private void checkTargetBlackList(Context context, User user, String targetId) {
        showProgressDialog();
        // The relation data is fetched for the current user, and its blackedUids list is searched
        // for the target.
        ApiManager.getUserRelation(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<UserRelationWrapper>() {
            @Override
            public void onSuccess(UserRelationWrapper userRelationWrapper) {
                if (context == null) {
                    return;
                }
                closeProgressDialog();
                UserRelationData userRelationData = userRelationWrapper.getData();
                // Null data ends the flow silently; the dialog has already been closed just above.
                if(userRelationData == null){
                    return;
                }
                // For example, with blackedUids ["a", "b"] and target "b", only the failure toast
                // appears and no add-friend dialog is shown.
                if (userRelationData.getBlackedUids().contains(targetId)) {
                    CustomToast.showBlackToast(context.getResources().getString(R.string.friend_fail_tip));
                } else {
                    showAddFriendDialog(context, user, targetId);
                }
            }
            @Override
            public void onFailure() {
                closeProgressDialog();
            }
        });
    }

    private void removeFromBlacklist(Context context, User user, String targetId) {
        // The IM service is updated first; only on its success are the local database, listeners
        // and server changed, and an error leaves all of them as they were.
        RongIMClient.getInstance().removeFromBlacklist(targetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (context == null) {
                    return;
                }
                RCBlacklistEngine.removeFromBlacklist(user.getUserId(), targetId);
                RelationshipManager.getInstance().notifyDeleteBlacklist(targetId);
                // The server sync result is ignored (both callbacks are empty), and the flow does
                // not wait for it before continuing.
                syncRemoveBlacklist(user, targetId);
                // After unblocking, the flow resumes at the server blacklist check and skips
                // queryFriendShip's local friend and blacklist checks.
                checkTargetBlackList(context, user, targetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (context == null) {
                    return;
                }
                CustomToast.showBlackToast(context.getResources().getString(R.string.operation_fail));
            }
        });
    }

    private void syncRemoveBlacklist(User user, String targetId) {
        ApiManager.rcRemoveFromBlacklist(user.getUserId(), targetId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void showBlockAddFriendDialog(Context context, User user, String targetId) {
        // Only the positive button acts, and it checks the network again before unblocking; the
        // negative button does nothing.
        new AlertContentDialog(context).builder()
                .setMsg(context.getResources().getString(R.string.remove_from_block_and_friend))
                .setPositiveButton(v -> {
                    if (isNetworkAvailable(context)) {
                        removeFromBlacklist(context, user, targetId);
                    }
                })
                .setNegativeButton(v -> {

                })
                .show();
    }


    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct (burn-after-reading) variants are not claimed by this provider.
        return messageContent instanceof CustomFriendNotifyMessage && !messageContent.isDestruct();
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, CustomFriendNotifyMessage customFriendNotifyMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The row does not consume item clicks; only the text view's listener acts.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CustomFriendNotifyMessage content) {
        // A type other than the three listed leaves the summary as this empty string.
        String summaryStr = "";
        switch (content.getType()){
            case "agreeFriendRequest":
                summaryStr = context.getResources().getString(R.string.already_agree_friend_request_tip);
                break;
            case "strangerMsgLimitTip":
                summaryStr = context.getResources().getString(R.string.stranger_message_limit);
                break;
            case "strangerMsgLimitOut":
                summaryStr = context.getResources().getString(R.string.stranger_message_out_of_limit);
                break;
        }
        return new SpannableString(summaryStr);
    }

    private SpannableStringBuilder getAddFriendSpannable(Context context) {
        String tipStr = context.getResources().getString(R.string.stranger_message_out_of_limit);
        String addFriendStr = context.getResources().getString(R.string.stranger_add_friend);
        SpannableString spannableString = new SpannableString(tipStr);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spannableString);
        // If the tip text does not contain the phrase, it is returned with no color span.
        boolean isContain = tipStr.contains(addFriendStr);
        if (isContain) {
            // lastIndexOf colors only the last occurrence; for example, a phrase of length 10
            // starting at index 15 is colored over 15 to 25, with the end exclusive.
            int start = tipStr.lastIndexOf(addFriendStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_597fee));
            stringBuilder.setSpan(colorSpan, start, start + addFriendStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    private void showAddFriendDialog(Context context, User user, String targetId) {
        // An empty target id ends the flow before any dialog is built.
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        AddFriendDialog friendDialog = new AddFriendDialog(context).builder();
        // With setCancelable(false), the dialog cannot be cancelled with back or an outside touch.
        friendDialog.setCancelable(false);
        friendDialog.setListener(reason -> {
            // Friend status is read again at submit time, so no request is sent for a target who
            // became a friend while the dialog was open.
            if (!isFriend(user.getUserId(), targetId)) {
                RCSendMessageUtils.sendFriendRequest(context, user, targetId, reason);
                uploadApplyRecord(user, targetId);
            }
        });
        friendDialog.show();
    }

    /**
     * Uses the same non-null getFriend test that queryFriendShip applies inline.
     */
    private boolean isFriend(String userId, String friendId) {
        return RCFriendEngine.getFriend(userId, friendId) != null;
    }

    /**
     * The server record is sent after the IM request message without waiting for it, and its
     * result is ignored.
     */
    private void uploadApplyRecord(User user, String targetId) {
        ApiManager.friendApply(user.getUserId(), targetId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * All rows share this dialog, and it was built with the context of the most recently created
     * view holder.
     */
    public void showProgressDialog() {
        if (circleProgressDialog != null && !circleProgressDialog.isShowing()) {
            circleProgressDialog.show();
        }
    }

    public void closeProgressDialog() {
        if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    /**
     * Shows the network-failure toast and returns false when offline, so callers only need to test
     * the result.
     */
    private boolean isNetworkAvailable(Context context) {
        if (!NetUtil.isNetworkOk(context)) {
            CustomToast.showNetworkFailed(context);
            return false;
        }
        return true;
    }
}
