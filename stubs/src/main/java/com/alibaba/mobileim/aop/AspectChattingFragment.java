// Stand-in for Alibaba OpenIM's AspectChattingFragment: a chat page whose look and actions come from the
// IMChattingPageUI advice the app bound to CHATTING_FRAGMENT_UI_POINTCUT (kit defaults when none).
package com.alibaba.mobileim.aop;

import android.content.Intent;
import android.graphics.Canvas;

import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.kit.common.IMBaseFragment;

import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.aop.model.YWInputViewPlugin;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.fundamental.widget.RecordButton;

import java.util.List;

public class AspectChattingFragment extends IMBaseFragment implements Pointcut {
    private IMChattingPageUI advice;

    protected IMChattingPageUI ui() {
        if (advice == null) {
            BaseAdvice a = AdviceObjectInitUtil.initAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, this);
            advice = a instanceof IMChattingPageUI ? (IMChattingPageUI) a : new IMChattingPageUI(this);
        }
        return advice;
    }

    public ReplyBarItem getCustomPhotoReplyBarItem() {
        return null;
    }

    public ReplyBarItem getCustomAlbumReplyBarItem() {
        return null;
    }

    public boolean needHideVoiceView() {
        return ui().needHideVoiceView();
    }

    public boolean needHideFaceView() {
        return ui().needHideFaceView();
    }

    public boolean onlySupportAudio() {
        return ui().onlySupportAudio();
    }

    public int getCustomChattingInputEditTextHeight() {
        return ui().getCustomChattingInputEditTextHeight();
    }

    public int getCustomChattingReplyBarHeight() {
        return ui().getCustomChattingReplyBarHeight();
    }

    public int getExpandViewCheckedBgResId() {
        return ui().getExpandViewCheckedBgResId();
    }

    public int getExpandViewUnCheckedBgResId() {
        return ui().getExpandViewUnCheckedBgResId();
    }

    public int getFaceViewBgResId() {
        return ui().getFaceViewBgResId();
    }

    public int getKeyboardViewBgResId() {
        return ui().getKeyboardViewBgResId();
    }

    public int getSendButtonBgId() {
        return ui().getSendButtonBgId();
    }

    public int getVoiceViewBgResId() {
        return ui().getVoiceViewBgResId();
    }

    public int getFastReplyResId(YWConversation conversation) {
        return 0;
    }

    public int getRecordResId(YWConversation conversation) {
        return 0;
    }

    /** Index of the input-bar plugin to hide while the send button shows; 3 (the expand view) means none. */
    public int getGoneViewWhenSendBtnVisible() {
        return 3;
    }

    public boolean onFastReplyClick(Fragment fragment, YWConversation conversation) {
        return false;
    }

    public boolean onRecordItemClick(Fragment fragment, YWConversation conversation) {
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data, List<YWMessage> messagesToSend) {
        return false;
    }

    public void onCustomDrawRecordButton(Canvas canvas, RecordButton button) {
        ui().onCustomDrawRecordButton(canvas, button);
    }

    public List<YWInputViewPlugin> adjustCustomInputViewPlugins(Fragment fragment, YWConversation conversation, List<YWInputViewPlugin> plugins) {
        return ui().adjustCustomInputViewPlugins(fragment, conversation, plugins);
    }

    /** Whether the kit's own panel items (photo, album...) are shown. */
    public boolean showDefaultBarItems(YWConversation conversation) {
        return true;
    }

    public List<ReplyBarItem> getReplyBarItems(YWConversation conversation) {
        return new java.util.ArrayList<>();
    }

    public List<ReplyBarItem> getReplyBarItems(YWConversation conversation, List<ReplyBarItem> defaults) {
        return defaults;
    }

    /** Called when one of the app's panel items is clicked. */
    public void onReplyBarItemClick(ReplyBarItem item, YWConversation conversation) {
        if (item != null && item.getOnClicklistener() != null) item.getOnClicklistener().onClick(getView());
    }
}
