// Stand-in for Alibaba OpenIM's AspectConversationFragment: the conversation-list page the app extends.
package com.alibaba.mobileim.aop;

import androidx.fragment.app.Fragment;

public class AspectConversationFragment extends Fragment implements Pointcut {
    public void onShow() {
    }

    public void onChange(int type) {
    }

    /** True when the app handled the click on a conversation itself. */
    public boolean onItemClick(androidx.fragment.app.Fragment fragment, com.alibaba.mobileim.conversation.YWConversation conversation) {
        return false;
    }

    /** The intent to open for a conversation, or null for the kit's own chat page. */
    public android.content.Intent getConversationItemClickIntent(androidx.fragment.app.Fragment fragment,
            com.alibaba.mobileim.conversation.YWConversation conversation) {
        return null;
    }

    public void onCustomConversationItemClick(com.alibaba.mobileim.conversation.YWConversation conversation) {
    }

    /** Hook run when the page's activity is created; the kit adds nothing here. */
    public void onActivityCreated_(android.os.Bundle savedInstanceState, androidx.fragment.app.Fragment fragment) {
    }

    /** True once the page is no longer attached to a live activity. */
    public boolean isFinished() {
        return !isAdded() || getActivity() == null || getActivity().isFinishing();
    }

    /** Whether the list offers searching its conversations. */
    public boolean enableSearchConversations(androidx.fragment.app.Fragment fragment) {
        return true;
    }

    /** Background of the page; 0 for the default. */
    public int getCustomBackgroundResId() {
        return 0;
    }

    /** Shows the kit's advertisement strip for an empty list; the stand-in has none. */
    public void advShow() {
    }

    public void onResume_(androidx.fragment.app.Fragment fragment) {
    }

    public void onDestory_(androidx.fragment.app.Fragment fragment) {
    }

    public boolean needHideTitleView(androidx.fragment.app.Fragment fragment) {
        return false;
    }

    public void desotryAdv() {
    }

    public void advInit(android.app.Activity activity, android.widget.ListView listView) {
    }

    public void advPlay() {
    }

    public void advHidden() {
    }

    /** True when the page handled the back press itself. */
    public boolean onBackPressed() {
        return false;
    }
}
