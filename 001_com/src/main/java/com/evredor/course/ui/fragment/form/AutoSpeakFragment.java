/*
 * Shows one Form as a card with a picture, a sentence and an audio player, and posts audio
 * playback for shortly after the fragment first becomes visible. initView binds the views and
 * listeners, and updateView fills them from form and courseCode, which come from the base fragment
 * along with handler and user. A collect icon adds the form to the user's collection or removes
 * it, based on the stored record for the user id, course code and form uuid. Taps on the card go
 * through a GestureDetector, which reports single and double taps back to this fragment.
 */
package com.evredor.course.ui.fragment.form;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.TextView;

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseAutoSpeakFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.MySimpleGestureListener;

public class AutoSpeakFragment extends BaseAutoSpeakFragment implements View.OnClickListener {


  /**
   * Puts the arguments in a Bundle, which the framework restores if the fragment is recreated;
   * form must be Serializable because it goes in through putSerializable.
   */
  public static AutoSpeakFragment newInstance(int courseType, String courseCode, Form form) {

    AutoSpeakFragment fragment = new AutoSpeakFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("courseType", courseType);
    bundle.putString("courseCode", courseCode);
    bundle.putSerializable("form", form);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_auto_speak;
  }

  @Override
  public void initView(View view) {

    // The detector must exist before the card's touch listener at the end of initView forwards
    // events to it.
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
    // Registered as a lifecycle observer, the player gets this fragment's lifecycle changes
    // without explicit calls here.
    getLifecycle().addObserver(formAudioPlayer);

    tvSentence = view.findViewById(R.id.tvSentence);

    // Every touch on the card goes to the detector, and its return value decides whether the event
    // is consumed.
    cardView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
  }

  @Override
  public void updateView() {
    ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover,
        R.drawable.icon_study_system_fail_img, imgPic);

    tvSentence.setTypeface(courseCode);
    // SPANNABLE keeps the text as a Spannable so that spans can be applied to it later; auto
    // sizing runs after the new sentence is set.
    tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
    tvSentence.setAutoTextSize();

    // The collect guide, anchored on the picture, is posted 500 ms after the views are filled.
    handler.postDelayed(() -> {
      GuideUtils.showCollectFormGuide(AutoSpeakFragment.this, imgPic);
    }, 500);
  }

  @Override
  public void onFragmentFirstVisible() {
    super.onFragmentFirstVisible();
    // Playback is posted delayTimeMills after the first-visible callback rather than started at
    // once.
    handler.postDelayed(() -> {
      playMedia(false);
    }, delayTimeMills);
  }

  @Override
  public void onClick(View v) {
    // A tap that isFastClick(500) flags is dropped, so quick repeat taps cannot toggle the
    // collection twice.
    if (ClickCheckUtils.isFastClick(500)) {
      return;
    }

    switch (v.getId()) {
      case R.id.imgCollect:
        // The branch follows the stored collection record, not the current icon, and the icon is
        // swapped before the collect or cancel call.
        if (CollectResultEngine.hasCollected(user.getUserId(), courseCode, form.getUuid())) {
          imgCollect.setImageResource(R.drawable.icon_form_collect);
          cancelCollection(form);
        } else {
          imgCollect.setImageResource(R.drawable.icon_form_uncollect);
          collectionForm(form, activity.getResources().getString(R.string.daily_speak_collected_tip));
        }
        break;
      default:
        break;
    }
  }

}
