/*
 * Shows a theme choice screen where tapping the audio course row opens the developer home screen.
 * onAttach keeps the host as a DeveloperActivity, and each click passes a fast-click check before
 * navigating.
 */
package com.evredor.fragments.Developer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.activity.Developer.DeveloperActivity;
import com.evredor.activity.Developer.DeveloperHomeActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;

/**
 * <p>
 * 创建课程--主题
 */
public class CreateThemeFragment extends BaseFragment implements View.OnClickListener {

    private DeveloperActivity activity;

    private LinearLayout llAudioCourse;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a DeveloperActivity.
        activity = (DeveloperActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_theme, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        llAudioCourse = (LinearLayout) view.findViewById(R.id.ll_audio_course);
        llAudioCourse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_audio_course: {
                // Navigates only when ClickCheckUtils does not report a fast click within its 1000
                // ms window.
                if (!ClickCheckUtils.isFastClick(1000)) {
                    goToAudioPage();
                }
            }
            break;
        }
    }

    private void goToAudioPage() {
        startActivity(new Intent(getActivity(), DeveloperHomeActivity.class));
    }
}
