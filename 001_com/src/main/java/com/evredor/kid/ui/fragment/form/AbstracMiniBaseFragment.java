/*
 * Base fragment for kid learning forms that plays audio through the controller of its host
 * BaseKidLearningActivity. It tracks real visibility by folding setUserVisibleHint, hidden changes
 * and resume/pause into one dispatch method. That method fires the first-visible, visible and
 * invisible hooks once per change, passes the state on to child fragments and stops audio on
 * hiding. The fragment also registers with AudioPlayStateManager while its view exists, and turns
 * non-empty playEnded keys into calls to the subclass's stopPlay.
 */
package com.evredor.kid.ui.fragment.form;

import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evredor.DB.Mapping.course.KidForm;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.fragments.AbstractBaseFragment;
import com.evredor.kid.ui.activity.BaseKidLearningActivity;

import java.util.List;

public abstract class AbstracMiniBaseFragment extends AbstractBaseFragment implements
        AudioManager.OnAudioFocusChangeListener, AudioPlayStateManager.Observer {
    /**
     * Taken from the host activity in init. It stays null under any other host, and then every
     * play and stop call here does nothing.
     */
    private AudioPlayController audioControl;
    protected KuyuApplication app;
    
    public static final String KEY_COURSE_CODE = "courseCode";
    public static final String KEY_FORM = "form";
    public static final String KEY_PART_ID = "partId";
    public static final String KEY_INDEX = "index";
    //内容评测类型
    public static final String KEY_CONTENT_TYPE = "contentType";
    protected KidForm form;
    protected String sentence;
    //内容评测类型
    protected String contentType;
    protected GestureDetector gestureDetector;
    /**
     * 是否是第一次可见
     */
    private boolean mIsFirstVisible = true;
    protected boolean isViewCreated;
    private boolean currentVisibleState = false;
    protected BaseKidLearningActivity kidLearningActivity;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    
    //初始化
    private void init() {
        if(getLifecycleActivity() instanceof BaseKidLearningActivity) {
            kidLearningActivity = (BaseKidLearningActivity) getLifecycleActivity();
            audioControl = kidLearningActivity.getAudioPlayController();
        }
    }
    
    /**
     *  获取句子
     */
    protected void getSentence() {
        // A null form gives an empty sentence rather than null.
        if (form != null) sentence = form.getSentence();
        else sentence = "";
    }
    
    public void mediaPlayer(String audio_name) {
        playOnlineAndOfflineRes(audio_name, false);
    }
    
    public void mediaPlayerSlowSpeed(String audio_name) {
        playOnlineAndOfflineRes(audio_name, true);
    }
    
    protected void play(String url) {
        if (!TextUtils.isEmpty(url)) playOnlineAndOfflineRes(url, false);
    }
    
    private void playOnlineAndOfflineRes(String url, boolean slowSpeed) {
        if (audioControl != null) {
            // The controller is prepared before start, and slowSpeed is passed on unchanged to
            // onPrepare.
            audioControl.onPrepare(url, slowSpeed);
            audioControl.start();
        }
    }
    
    public void playRawRes(int resId) {
        if (audioControl != null) {
            audioControl.onPrepareRawRes(resId);
            audioControl.start();
        }
    }
    
    /**
     * 成功播放
     */
    public void successSound() {
        playRawRes(R.raw.answer_right);
    }
    
    /**
     * 失败播放
     */
    public void failedSound() {
        playRawRes(R.raw.answer_error);
    }
    
    @Override
    public void onAudioFocusChange(int focusChange) {
        
    }
    
    /**
     * 停止播放
     */
    public void stopPlayAudio() {
        if (audioControl != null) {
            audioControl.stop();
        }
    }
    
    /**
     * 单个页面的停止播放方法，音频播放结束时调用
     */
    protected abstract void stopPlay(String audioKey);
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, super only stores the hint, and onActivityCreated applies it
        // later. Only changes against currentVisibleState are dispatched.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // Registered with each created view and removed in onDestroyView.
        if (kidLearningActivity != null) {
            AudioPlayStateManager.getInstance().addObserver(this);
        }
        //View创建完成后，若当前可见则分发可见状态
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchUserVisibleHint(!hidden);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        //Activity从后台恢复(fragment不可见->可见), 或者fragment在replace/selected(由不可见->可见)时 均会走此方法
        if (!mIsFirstVisible) {
            if (!isHidden() && !currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        //fragment可见->不可见
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }
    
    public boolean isFragmentVisible() {
        return !isHidden() && getUserVisibleHint();
    }
    
    /**
     * Becoming visible is refused while the parent is invisible, and a repeated state is dropped.
     * Becoming invisible is never blocked by the parent.
     */
    private void dispatchUserVisibleHint(boolean visible) {
        //如果父Fragment还不可见则直接返回
        if (visible && isParentInvisible()) return;
        //可见状态未变化则直接返回
        if (currentVisibleState == visible) return;
        // Example: a pager page shown for the first time runs onFragmentFirstVisible, then
        // onFragmentVisible, then its children. Hiding it runs its children first, then
        // onFragmentInvisible, then stops audio.
        currentVisibleState = visible;
        if (visible) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentVisible();
            dispatchChildVisibleState(true);
        } else {
            dispatchChildVisibleState(false);
            onFragmentInvisible();
            stopPlayAudio();
        }
    }
    
    private boolean isParentInvisible() {
        // A parent fragment, when present, must be an AbstracMiniBaseFragment, because it is cast
        // directly.
        AbstracMiniBaseFragment fragment = (AbstracMiniBaseFragment) getParentFragment();
        return fragment != null && !fragment.isSupportVisible();
    }
    
    private boolean isSupportVisible() {
        return currentVisibleState;
    }
    
    private void dispatchChildVisibleState(boolean visible) {
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                // Only visible children of this type get the state. Since currentVisibleState is
                // already updated, their own parent check sees the new value.
                if (child instanceof AbstracMiniBaseFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((AbstracMiniBaseFragment) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Resetting this flag means a recreated view fires onFragmentFirstVisible again.
        mIsFirstVisible = true;
        AudioPlayStateManager.getInstance().removeObserver(this);
    }
    
    public void onFragmentFirstVisible() {
    }
    
    public void onFragmentVisible() {
    }
    
    public void onFragmentInvisible() {
    }
    
    @Override
    public void playEnded(String audioKey) {
        // Empty keys are ignored, so subclasses only get stopPlay with a non-empty key.
        if (!TextUtils.isEmpty(audioKey)) stopPlay(audioKey);
    }
    
    @Override
    public void obtainedDuration(boolean animCallBack, String audioKey, long mills, float duration) {
        
    }
}
