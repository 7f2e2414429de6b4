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

import com.evredor.DB.Engine.SessionRecordEngine;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.editor.EditForm;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MD5;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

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

  /** The older forms: the next slide's code and forms, whose media downloadFormList fetches ahead. */
  protected String nextSlideCode = "";
  protected List<com.evredor.DB.Mapping.Learning.Form> downloadForm;
  protected boolean hasLeran; // add_formSession found a result already stored for the form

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

      // Registered in onViewCreated and removed in onDestroyView, so a rebuilt view registers again.
    }

    // Content width is the screen width less 30dp of margin, for example 1080 minus 90 on a 3x
    // screen gives 990.
    width = DensityUtils.getScreenWidth() - DensityUtils.dip2px(mContext,30);

    // Height keeps a 0.551 ratio: a width of 990 gives 545.
    height = (int) (width * 0.551f);

  }

  /** Hooks for the newer forms; the older forms start on their list animation and need none. */
  protected void stopPlay(String audioUrl) {}

  /**
   * fragment 由不可见变为可见
   */
  protected void toVisible() {}

  /**
   * fragment 由可见变为不可见
   */
  protected void toInvisible() {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    init();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    isViewCreated = true;
    if (learnActivity != null) {
      AudioPlayStateManager.getInstance().addObserver(this);
    }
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

  public void stopMedia() {
    stopPlayAudio();
  }

  /** Stores the result of an older form for the part's study session (as the synced records are stored). */
  public void add_formSession(com.evredor.DB.Mapping.Learning.Form form, int result) {
    hasLeran = !new SessionRecordEngine().addFormResult(KuyuApplication.getUserId_2(), form.getNumber(), result,
      form.getPartid(), form.getCoursemainmother(), form.getForm_show_type(), form.getCode());
  }

  /** Adds 2 to the number after the last dash: "x-y-3" gives "x-y-5"; without a dash, "". */
  public String getNextSlidecode(String slidecode) {
    int index = slidecode.lastIndexOf("-");
    if (index <= 0) {
      return "";
    }
    return slidecode.substring(0, index + 1) + (Integer.parseInt(slidecode.substring(index + 1)) + 2);
  }

  /**
   * Fetches, off the main thread and one by one, the image and sound of downloadForm not yet stored
   * locally; image and sound then hold the files (the addresses stay in urlImage and urlsound).
   */
  public void downloadFormList() {
    final List<com.evredor.DB.Mapping.Learning.Form> forms = downloadForm;
    if (forms == null || forms.isEmpty() || executor == null || AppConfiguration.cacheDir == null) {
      return;
    }
    executor.execute(new Runnable() {
      @Override
      public void run() {
        for (com.evredor.DB.Mapping.Learning.Form form : forms) {
          String image = downloadFile(TextUtils.isEmpty(form.getUrlImage()) ? form.getImage() : form.getUrlImage(), form.getImage(), ".webp");
          String sound = downloadFile(TextUtils.isEmpty(form.getUrlsound()) ? form.getSound() : form.getUrlsound(), form.getSound(), ".mp3");
          if (image != null) {
            form.setImage(image);
            form.setLocalImage(image);
          }
          if (sound != null) {
            form.setSound(sound);
            form.setLocalSound(sound);
          }
          if (image != null || sound != null) {
            form.save();
          }
        }
      }
    });
  }

  /** Saves url to the cache, named by its MD5; null when current is a file already, or on failure. */
  private String downloadFile(String url, String current, String ext) {
    if (TextUtils.isEmpty(url) || !url.startsWith("http") || (!TextUtils.isEmpty(current) && new File(current).exists())) {
      return null;
    }
    File file = new File(AppConfiguration.cacheDir, MD5.md5Encode(url) + ext);
    try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) != -1; ) {
        out.write(buf, 0, n);
      }
      return file.getAbsolutePath();
    } catch (Exception e) {
      file.delete();
      return null;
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
