/*
 * A container that takes recordings finished in its AudioSendLayout and hands the file path and
 * whole-second duration to the host set through setActivity. The host's runtime type selects which
 * sendSoundPopup is called, and nothing happens if the file is missing or the host matches none of
 * the known types.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.group.Fragment_correction_part3_sound;
import com.evredor.activity.group.Fragment_correction_part3_write;
import com.evredor.activity.homework.BeforeHomeworkActivity;
import com.evredor.fragments.Homework.Fragment_homework_part2_sound;
import com.evredor.fragments.Homework.Fragment_homework_part2_write;

import java.io.File;

public class ChatInputLayout extends LinearLayout implements AudioSendLayout.onRecordListener {
	/**
	 * Path of the latest finished recording, or empty after a delete.
	 */
	private String soundUrl = "";
    private Context mContext;
    private BaseActivity activity;
    private AudioSendLayout audioSendLayout;

    public ChatInputLayout(Context context) {
        this(context, null);
    }

    public ChatInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * 初始化布局
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        audioSendLayout = (AudioSendLayout) findViewById(R.id.audio_layout);
        audioSendLayout.setOnRecordListener(this);

        // This early return sits after all the setup, so edit mode changes nothing here.
        if (isInEditMode()) return;
    }

    @Override
    public void onFinish(long duration, String path) {
    	soundUrl = path;
        // The duration arrives in whole seconds; it is cast to int for the popup.
        int timDuration = (int) duration;
        File tmp = new File(soundUrl);
        // The checks run in order and at most one host receives the sound; a null activity fails
        // every instanceof, so nothing is sent before setActivity.
        if(activity instanceof Fragment_homework_part2_sound && tmp.exists()){
    		((Fragment_homework_part2_sound)activity).sendSoundPopup(soundUrl, timDuration);
    	} else if(activity instanceof Fragment_homework_part2_write && tmp.exists()){
    		((Fragment_homework_part2_write)activity).sendSoundPopup(soundUrl, timDuration);
    	} else if(activity instanceof Fragment_correction_part3_write && tmp.exists()){
            ((Fragment_correction_part3_write)activity).sendSoundPopup(soundUrl, timDuration);
        } else if(activity instanceof Fragment_correction_part3_sound && tmp.exists()){
            ((Fragment_correction_part3_sound)activity).sendSoundPopup(soundUrl, timDuration);
        } else if (activity instanceof BeforeHomeworkActivity && tmp.exists()){
            ((BeforeHomeworkActivity)activity).sendSoundPopup(soundUrl, timDuration);
        }
    }

    @Override
    public void onDelete() {
    	// Only the stored path is cleared; the file itself is left to AudioSendLayout.
    	soundUrl = "";
    }

	public BaseActivity getActivity() {
		return activity;
	}

	/**
	 * The host must be set before a recording finishes, or onFinish sends nothing.
	 */
	public void setActivity(BaseActivity activity) {
		this.activity = activity;
	}
}
