package com.evredor.fragments;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.editor.EditForm;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.utils.DensityUtils;

import java.io.File;

/**
 * Fragment base class ---- 学习单元中基类
 */

public abstract class AbstractBaseLearningForm extends AbstractBaseFragment
  implements AudioManager.OnAudioFocusChangeListener, AudioPlayStateManager.Observer {
  /**
   * Argument keys for subclasses' bundles.
   */
  protected static final String KEY_COURSE_CODE = "courseCode";
  protected static final String KEY_FORM = "form";
  protected LearnActivity learnActivity;
  protected KuyuApplication app;

  protected Form form = null;
  protected Part part;
  protected Slide slide = null;

  protected GestureDetector gestureDetector;

  protected ViewGroup root;
  private AudioPlayController audioControl;

  protected int width, height;

  protected Handler handler = new Handler();

  /**
   * Visibility and view readiness are tracked apart because setUserVisibleHint can arrive before
   * the view exists.
   */
  protected boolean isVisible; // 标志fragment是否显示
  protected boolean isViewCreated; // 标志fragment的view是否已经初始化完成
  protected boolean partLearned; // 标志Part是否已经学完了

  /**
   * 初始化变量
   */
  private void init(){
    // user is declared in the base class.
    user = KuyuApplication.getUser_2();

    FragmentActivity activity = getActivity();
    // Outside LearnActivity, audioControl stays null, so every play and stop call quietly does
    // nothing.
    if(activity != null && activity instanceof LearnActivity) {
      learnActivity = (LearnActivity) getActivity();

      // init control.
      audioControl = learnActivity.getAudioPlayController();
      part = learnActivity.getPart();
      partLearned = learnActivity.isPartLearned();

      // Registered here and removed in onDestroyView, so a fragment whose view is torn down and
      // rebuilt is not registered again.
      AudioPlayStateManager.getInstance().addObserver(this);
    }

    // Content width is the screen width less 30dp of margin, for example 1080 minus 90 on a 3x
    // screen gives 990.
    width = DensityUtils.getScreenWidth() - DensityUtils.dip2px(mContext,30);

    // Height keeps a 0.551 ratio: a width of 990 gives 545.
    height = (int) (width * 0.551f);

  }

  protected abstract void stopPlay(String audioUrl);

  /**
   * fragment 由不可见变为可见
   */
  protected abstract void toVisible();

  /**
   * fragment 由可见变为不可见
   */
  protected abstract void toInvisible();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    init();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    isViewCreated = true;
    // Covers the case where the fragment was made visible before its view existed.
    onVisible();
  }

  public void mediaPlayer(Form form) {
    // Unlike play(String), this does not skip an empty URL.
    play(getFormAudioUri(form), false);
  }

  /** The older forms: sound holds the downloaded file (or the address again), urlsound the address. */
  public void mediaPlayer(com.evredor.DB.Mapping.Learning.Form form) {
    String sound = form.getSound();
    play(!TextUtils.isEmpty(sound) && (sound.startsWith("http") || new File(sound).exists()) ? sound : form.getUrlsound(), false);
  }

  public void mediaPlayer(EditForm form) {
    if (!TextUtils.isEmpty(form.getSound())) {
      play(form.getSound(), false);
    }
  }

  private String getFormAudioUri(Form form) {
    // Uses the local file only if its path is set and the file exists, otherwise the remote URL.
    return (!TextUtils.isEmpty(form.getLocalSound()) && new File(
      form.getLocalSound()).exists()) ? form.getLocalSound() : form
      .getUrlSound();
  }

  public void play(String soundUrl) {
    if (!TextUtils.isEmpty(soundUrl)) {
      play(soundUrl, false);
    }
  }

  private void play(String soundUrl, boolean isLoop) {
    if(audioControl != null){
      // prepare must come before start on the shared controller.
      audioControl.onPrepare(soundUrl, isLoop);
      audioControl.start();
    }
  }

  private void playRawRes(int resId) {
    if(audioControl != null){
      audioControl.onPrepareRawRes(resId);
      audioControl.start();
    }
  }

  public void failedSound() {
    playRawRes(R.raw.error);
  }

  public void stopPlayAudio(){
    if(audioControl != null){
        audioControl.stop();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    AudioPlayStateManager.getInstance().removeObserver(this);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Audio is stopped as soon as the page is hidden, before subclasses' toInvisible runs.
    if (getUserVisibleHint()) {
      isVisible = true;
      onVisible();
    } else {
      isVisible = false;
      stopPlayAudio();
      onInVisible();
    }
  }

  protected void onVisible(){
    if(isViewCreated && isVisible){
      toVisible();
    }
  }

  protected void onInVisible(){
    if(isViewCreated && !isVisible){
      toInvisible();
    }
  }

  @Override
  public void playEnded(String url) {
    // Empty URLs are ignored, so subclasses only get real ended tracks.
    if(!TextUtils.isEmpty(url)){
      stopPlay(url);
    }
  }

  @Override
  public void obtainedDuration(String url, long duration) {

  }

  @Override
  public void onAudioFocusChange(int focusChange) {

  }
}
