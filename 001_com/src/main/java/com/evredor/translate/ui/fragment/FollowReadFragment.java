/*
 * Shows one word in a scrollable text view above a recorder view, and keeps the bottom sheet
 * collapsed. The caller stores the word with setData before the view is built, because initView
 * reads it once to fill the text and to call initIat.
 */
package com.evredor.translate.ui.fragment;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.recorder.common.IatCommonRecorder;
import com.evredor.dictionary.ui.fragment.BaseStudyCardFragment;

public class FollowReadFragment  extends BaseStudyCardFragment {
    /**
     * Stays empty until setData runs; initView copies whatever value is here at that moment, so a
     * later setData does not change the shown text.
     */
    private String word = "";
    @Override
    public void initView(View view) {
        TextView tvWord = view.findViewById(R.id.tvWord);
        tvWord.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvWord.setTypeface(KuyuApplication.mediumTypeface);
        tvWord.setText(word);

        iatCommonRecorder = view.findViewById(R.id.iatCommonRecorder);
        // The fragment itself is the recorder's listener, player-click handler, permission handler
        // and controller.
        iatCommonRecorder.setRecorderListener(this);
        iatCommonRecorder.setPlayerClickListener(this);
        iatCommonRecorder.setPermissionListener(this);
        iatCommonRecorder.setIatController(this);
        initIat(word);

        heightRatio = 0.6f;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early while the base class has not set the behavior, so no callback is added.
        if(mBehavior==null){
            return;
        }
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any state change, a drag included, sets the sheet straight back to collapsed.
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }
    public void setData(String word){
        this.word = word;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_follow_read;
    }
}
