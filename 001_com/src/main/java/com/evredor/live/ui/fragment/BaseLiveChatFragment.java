/*
 * Hosts one child fragment at a time in R.id.content_frame and switches it between the live chat
 * room, an empty placeholder and a chat playback view. Each show method replaces the current child
 * through the child fragment manager and commits with commitAllowingStateLoss. That commit does
 * not throw after the host's state is saved, though the change can be lost on restore.
 * fragmentManager is assigned in onCreateView, so these methods need the view to be created first.
 */
package com.evredor.live.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evredor.R;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.live.model.LiveCourseInfo;

/**
 * 功能描述： 交互区父Fragment
 */
public class BaseLiveChatFragment extends LazyLoadBaseFragment {

    private FragmentManager fragmentManager;
    private int fragmentContentId;

    public static BaseLiveChatFragment newInstance() {
        return new BaseLiveChatFragment();
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated from fragment_course_table, and initView only captures the manager
        // and the container id.
        View view = inflater.inflate(R.layout.fragment_course_table, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        fragmentManager = getChildFragmentManager();
        fragmentContentId = R.id.content_frame;
    }

    /**
     * 显示聊天室
     *
     * @param liveCourseDetail 课程详情
     * @param liveCourseInfo   课程信息
     * @param onlineUserCount  在线用户数
     */
    public void showLiveChatFragment(LiveCourseDetail liveCourseDetail, LiveCourseInfo liveCourseInfo, int onlineUserCount) {
        Fragment fragment = fragmentManager.findFragmentById(fragmentContentId);
        // If the current child is already the chat for the same lesson uuid, it is updated in
        // place rather than recreated, so its joined room and messages stay. A different lesson,
        // or no chat shown, falls through to a full replace.
        if (fragment instanceof LiveChatFragment) {
            LiveChatFragment liveChatFragment = (LiveChatFragment) fragment;
            if (liveChatFragment.getLessonId().equals(liveCourseInfo.getUuid())) { // 如果已经显示了，则只需要更新一下课程信息即可
                liveChatFragment.updateLiveStartState(liveCourseInfo);
                return;
            }
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LiveChatFragment chatFragment = LiveChatFragment.getInstance(liveCourseDetail, liveCourseInfo, onlineUserCount);
        fragmentTransaction.replace(fragmentContentId, chatFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 显示聊天室空白页
     *
     * @param onlineUserCount 在线用户数
     */
    public void showLiveChatEmpty(int onlineUserCount) {
        // Unlike showLiveChatFragment, the empty and playback views are always replaced with new
        // instances, even when the same kind is already showing.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LiveChatEmpty liveChatEmptyFragment = LiveChatEmpty.getInstance(onlineUserCount);
        fragmentTransaction.replace(fragmentContentId, liveChatEmptyFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 显示直播回放页面
     *
     * @param uuid      直播课ID
     * @param beginTime 直播开始时间
     */
    public void showLiveChatPlayback(String uuid, long beginTime) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ChatPlaybackFragment chatPlaybackFragment = ChatPlaybackFragment.getInstance(uuid, beginTime);
        fragmentTransaction.replace(fragmentContentId, chatPlaybackFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

}
