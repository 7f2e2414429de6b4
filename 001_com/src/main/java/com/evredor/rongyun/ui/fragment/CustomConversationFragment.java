/*
 * Chat-screen fragment built on the Rong IM kit's ConversationFragment and tuned by the
 * ConversationActivity that hosts it. onAttach stores that activity, and later steps read it:
 * isPrivateChat sets the background color, isFriend gates the voice button, and its fragment
 * manager shows the retry sheet. Message clicks pass a permission check first. A click with
 * request code -1 opens a retry/cancel sheet that forwards to the view model only when the network
 * is up.
 */
package com.evredor.rongyun.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.component.view.sheet.BottomOperationListFragment;
import com.evredor.component.view.sheet.OperationItem;
import com.evredor.rongyun.ui.activity.ConversationActivity;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.manager.MessageProviderPermissionHandler;
import io.rong.imkit.model.UiMessage;

import java.util.ArrayList;
import java.util.List;

public class CustomConversationFragment extends ConversationFragment {

    /**
     * Set in onAttach, so it is null until the fragment attaches; every later use assumes onAttach
     * has already run.
     */
    private ConversationActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ConversationActivity, otherwise this cast throws ClassCastException.
        activity = (ConversationActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View rootLayout = view.findViewById(R.id.ll_root);
        // Private chats get the kit's main background color and all other chats get white; if
        // ll_root is missing from the inflated layout, this line throws NullPointerException.
        rootLayout.setBackgroundColor(ContextCompat.getColor(activity, activity.isPrivateChat() ? R.color.rc_background_main_color : R.color.white));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the touch listener is set again each time; setOnTouchListener
        // replaces the previous listener instead of adding a second one.
        initVoiceListener();
    }

    /**
     * 消息点击事件
     */
    @Override
    public void onViewClick(final int requestCode, final UiMessage message) {

        // When the permission handler reports the click as handled, the method stops here and
        // neither retries nor forwards it.
        if (MessageProviderPermissionHandler.getInstance().handleMessageClickPermission(message, this)) {
            return;
        }

        // -1: 重发消息
        if (requestCode == -1) {
            // Code -1 goes to the retry sheet instead of straight to the view model; if the user
            // picks retry, the same code is passed on unchanged.
            showRetryDialog(requestCode, message);
        } else {
            mMessageViewModel.onViewClick(requestCode, message);
        }
    }

    private void showRetryDialog(final int requestCode, final UiMessage message) {
        List<OperationItem<Operation>> list = new ArrayList<>();
        list.add(new OperationItem<>(Operation.RETRY, R.color.color_20203C, getString(R.string.retry_verify), 1));
        list.add(new OperationItem<>(Operation.CANCEL, R.color.color_A3A8B8, getString(R.string.cancel), 3));
        BottomOperationListFragment<Operation> operationList = new BottomOperationListFragment<>();
        operationList.setSupportCancelFormOutside(true);
        operationList.setSupportCancelFromBack(true);
        operationList.setOperationList(list);
        // Only RETRY acts here. CANCEL, or RETRY with no network, does nothing to the message.
        operationList.setController((item) -> {
            if (item.getOperation() == Operation.RETRY) {
                if (isNetworkAvailable(activity)) {
                    mMessageViewModel.onViewClick(requestCode, message);
                }
            }
        });
        // Skipped if this fragment is no longer added or this sheet instance is already added.
        if (isAdded() && !operationList.isAdded()) {
            operationList.show(activity.getSupportFragmentManager(), "CustomConversationFragment");
        }
    }

    /**
     * 说话按钮
     */
    private void initVoiceListener() {
        // The voice toggle lives in the extension's input panel, so it is looked up from that
        // panel's root view on each resume.
        ImageView imageView = mRongExtension.getInputPanel().getRootView().findViewById(R.id.input_panel_voice_toggle);
        imageView.setOnTouchListener((v, event) -> {
            // Returning true consumes the touch, so for a non-friend only the toast appears and
            // the voice mode is not toggled.
            if (!activity.isFriend()) {
                CustomToast.showBlackToast(getResources().getString(R.string.stranger_voice_limit_tip));
                return true;
            }
            // Returning false lets the touch reach the button's normal handling.
            return false;
        });
    }

    private boolean isNetworkAvailable(Activity context) {
        if (NetUtil.isNetworkOk(context)) {
            return true;
        }
        // The failure toast is shown only for a non-null activity that is not finishing; the
        // method returns false either way.
        if (context != null && !context.isFinishing()) {
            CustomToast.showNetworkFailed(context);
        }
        return false;
    }

    /**
     * Keys for the retry sheet's two items; the controller compares against them to tell the
     * choices apart.
     */
    public enum Operation {
        RETRY,
        CANCEL
    }
}
