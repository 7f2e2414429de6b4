/*
 * Shows one Form for repeat reading as a picture, a sentence, an audio player and an audio
 * recorder, and posts playback for shortly after the fragment first becomes visible. initView
 * binds the views and listeners, and updateView fills them. When iatSupport is set, updateView
 * also calls getFormRecordList. A collect icon adds the form to the user's collection or removes
 * it, based on the stored record, and a skip label calls skip(). form, courseCode, handler, user
 * and iatSupport come from the base fragment.
 */
package com.evredor.course.ui.fragment.form;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.TextView;

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseRepeatReadingFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.MySimpleGestureListener;

public class RepeatReadingFragment extends BaseRepeatReadingFragment implements View.OnClickListener {

  /**
   * Puts the arguments in a Bundle, which the framework restores if the fragment is recreated;
   * form must be Serializable for putSerializable.
   */
  public static RepeatReadingFragment newInstance(int courseType, String courseCode, Form form) {

    RepeatReadingFragment fragment = new RepeatReadingFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("courseType", courseType);
    bundle.putString("courseCode", courseCode);
    bundle.putSerializable("form", form);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_repeat_reading;
  }

  @Override
  public void initView(View view) {

    // The detector reports single and double taps back to this fragment and must exist before the
    // card's touch listener below uses it.
    MySimpleGestureListener simpleGestureListener = new MySimpleGestureListener();
    simpleGestureListener.setSingleDoubleClickListener(this);
    gestureDetector = new GestureDetector(mContext, simpleGestureListener);

    rlRoot = view.findViewById(R.id.rlRoot);

    formTypeLayout = view.findViewById(R.id.formTypeLayout);
    formTypeLayout.setTypeLayoutCallback(this);
    formTypeLayout.setText(getCommand());

    cardView = view.findViewById(R.id.cardView);
    imgPic = view.findViewById(R.id.imgPicture);
    imgCollect = view.findViewById(R.id.imgCollect);
    imgCollect.setOnClickListener(this);
    // Runs only after imgCollect has been found and given its click listener.
    updateCollectView();

    formAudioPlayer = view.findViewById(R.id.formAudioPlayer);
    formAudioPlayer.setAudioUrl(getFormAudioUri(form));
    formAudioPlayer.setPlayerClickListener(this);
    // As a lifecycle observer, the player follows this fragment's lifecycle without explicit
    // calls.
    getLifecycle().addObserver(formAudioPlayer);

    tvSentence = view.findViewById(R.id.tvSentence);

    audioRecorder = view.findViewById(R.id.formAudioRecorder);
    // Called only after audioRecorder has been assigned from the layout.
    initFormAudioRecorder();

    tvSkip = view.findViewById(R.id.tv_skip);
    tvSkip.setOnClickListener(this);

    // Every touch on the card goes to the detector, and its return value decides whether the event
    // is consumed.
    cardView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
  }

  @Override
  public void updateView() {
    ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover,
        R.drawable.icon_study_system_fail_img, imgPic);

    tvSentence.setTypeface(courseCode);
    // SPANNABLE keeps the text as a Spannable so that spans can be applied later; auto sizing runs
    // after the new sentence is set.
    tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
    tvSentence.setAutoTextSize();

    // The record list is requested only when iatSupport is true.
    if (iatSupport) {
      getFormRecordList();
    }
    // The collect guide is posted 500 ms after the views are filled.
    handler.postDelayed(() -> {
      GuideUtils.showCollectFormGuide(RepeatReadingFragment.this, imgPic);
    }, 500);
  }

  @Override
  public void onFragmentFirstVisible() {
    super.onFragmentFirstVisible();
    // The flag is set before playback is posted, so anything that reads it during the delay
    // already sees true.
    isFragmentVisible = true;
    handler.postDelayed(() -> {
      playMedia(false);
    }, delayTimeMills);
  }

  @Override
  public void onClick(View v) {

    // Both the collect icon and the skip label share this guard, so a tap that isFastClick(500)
    // flags does nothing.
    if (ClickCheckUtils.isFastClick(500)) {
      return;
    }

    switch (v.getId()) {
      case R.id.imgCollect:
        // The branch follows the stored record for the user id, course code and form uuid, and the
        // icon changes before the collect or cancel call.
        if (CollectResultEngine.hasCollected(user.getUserId(), courseCode, form.getUuid())) {
          imgCollect.setImageResource(R.drawable.icon_form_collect);
          cancelCollection(form);
        } else {
          imgCollect.setImageResource(R.drawable.icon_form_uncollect);
          collectionForm(form, activity.getResources().getString(R.string.daily_reading_collected_tip));
        }
        break;
      case R.id.tv_skip:
        skip();
        break;
      default:
        break;
    }
  }
}
