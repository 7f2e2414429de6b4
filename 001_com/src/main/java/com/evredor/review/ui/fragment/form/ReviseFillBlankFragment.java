/*
 * Builds the fill-in-the-blank revision screen. newInstance packs the course type, course code,
 * form and slide into the fragment's arguments. initView binds the inflated layout's views, making
 * this fragment the callback, listener and controller for each of them. The first time the
 * fragment becomes visible, it plays the form's media after a delay. Shared fields such as form,
 * lanCode, handler, enableCheck and delayTimeMills are inherited from BaseRevisionFillBlank.
 */
package com.evredor.review.ui.fragment.form;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;

import com.evredor.R;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.fragment.base.BaseRevisionFillBlank;
import com.evredor.utils.ImageLoader;
import com.evredor.view.MySimpleGestureListener;

/**
 * 填写单词
 */
public class ReviseFillBlankFragment extends BaseRevisionFillBlank {

    /**
     * The data travels in the arguments Bundle, so the framework can recreate the fragment with
     * the same values; form and slide must be Serializable, and the key strings match those
     * ReviseMultiChoiceFragment.onCreate reads back.
     */
    public static ReviseFillBlankFragment newInstance(int courseType, String courseCode, RevisionForm form, RevisionSlide slide) {
        ReviseFillBlankFragment fragment = new ReviseFillBlankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("form", form);
        bundle.putSerializable("slide", slide);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        MySimpleGestureListener gestureListener = new MySimpleGestureListener();
        gestureListener.setSingleDoubleClickListener(this);
        // The detector must exist before the card's touch listener is set below, because that
        // lambda reads gestureDetector on every touch.
        gestureDetector = new GestureDetector(mContext, gestureListener);
        rlRoot = view.findViewById(R.id.rlRoot);
        formTypeLayout = view.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());
        cardView = view.findViewById(R.id.cardView);
        // Card touches go to the gesture listener, which reports single and double taps back to
        // this fragment.
        cardView.setOnTouchListener((v, e) -> gestureDetector.onTouchEvent(e));
        imgPic = view.findViewById(R.id.imgPicture);
        ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover, R.drawable.icon_study_system_fail_img, imgPic);
        formAudioPlayer = view.findViewById(R.id.formAudioPlayer);
        formAudioPlayer.setAudioUrl(getFormAudioUri(form));
        formAudioPlayer.setPlayerClickListener(this);
        // As a lifecycle observer, the player receives this fragment's lifecycle events.
        getLifecycle().addObserver(formAudioPlayer);
        fillBlankLayout = view.findViewById(R.id.fillBlankLayout);
        fillBlankLayout.setData(lanCode, courseCode, form);
        fillBlankLayout.setRoot(rlRoot);
        fillBlankLayout.setEnableCheck(enableCheck);
        fillBlankLayout.setController(this);
        tvCheck = view.findViewById(R.id.tvCheck);
        // The check button's visibility is set before its click handler, and check itself decides
        // what a tap does.
        setCheckButtonVisibility();
        tvCheck.setOnClickListener((v) -> {
            check();
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // playMedia(false) is posted on the shared handler to run delayTimeMills after first
        // visibility.
        handler.postDelayed(() -> playMedia(false), delayTimeMills);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_revise_fill_blank;
    }
}
