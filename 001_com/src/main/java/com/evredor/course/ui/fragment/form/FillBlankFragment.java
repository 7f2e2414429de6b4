/*
 * A fill-in-the-blank question page whose behaviour comes mostly from BaseFillBlankFragment.
 * newInstance puts the course type, course code and form into the arguments Bundle. initView
 * builds the header, picture, audio player, blank layout and check button, and registers this
 * fragment as the callback for each of them. When the page first becomes visible, the question's
 * media plays after delayTimeMills.
 */
package com.evredor.course.ui.fragment.form;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseFillBlankFragment;
import com.evredor.utils.ImageLoader;
import com.evredor.view.MySimpleGestureListener;

/**
 * 快速填空
 */

public class FillBlankFragment extends BaseFillBlankFragment {

    public static FillBlankFragment newInstance(int courseType, String courseCode, Form form) {
        FillBlankFragment fragment = new FillBlankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("form", form);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Single and double taps on the card come back to this fragment through the gesture
        // listener; the card's touch events reach the detector further down.
        MySimpleGestureListener mySimpleGestureListener = new MySimpleGestureListener();
        mySimpleGestureListener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, mySimpleGestureListener);
        // init controls
        rlRoot = view.findViewById(R.id.rlRoot);
        formTypeLayout = view.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());
        cardView = view.findViewById(R.id.cardView);
        cardView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        imgPic = view.findViewById(R.id.imgPicture);
        ImageLoader.show(mContext, getFormImageUri(form),
                R.drawable.img_default_cover,
                R.drawable.icon_study_system_fail_img,
                imgPic);
        formAudioPlayer = view.findViewById(R.id.formAudioPlayer);
        formAudioPlayer.setAudioUrl(getFormAudioUri(form));
        formAudioPlayer.setPlayerClickListener(this);
        // The player is registered as a lifecycle observer, so it follows this fragment's
        // lifecycle.
        getLifecycle().addObserver(formAudioPlayer);
        fillBlankLayout = view.findViewById(R.id.fillBlankLayout);
        fillBlankLayout.setData(lanCode, courseCode, form);
        // The root view is passed to the blank layout before the check flag and the controller are
        // set.
        fillBlankLayout.setRoot(rlRoot);
        fillBlankLayout.setEnableCheck(enableCheck);
        fillBlankLayout.setController(this);
        tvCheck = view.findViewById(R.id.tvCheck);
        setCheckButtonVisibility();
        tvCheck.setOnClickListener(v -> check());
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_fill_blank;
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Playback goes through the handler with a delay rather than starting straight away;
        // playMedia is called with false.
        handler.postDelayed(() -> playMedia(false), delayTimeMills);
    }

}
