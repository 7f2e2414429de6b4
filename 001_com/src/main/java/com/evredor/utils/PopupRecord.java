/*
 * Shows a full-width, bottom-anchored, non-focusable popup holding an AudioSendLayout and passes
 * each finished recording on to its host. Building the object displays it at once, and the popup
 * then registers itself as the layout's record listener, so onFinish and onDelete arrive from that
 * layout. onFinish keeps the path and hands it, with the duration, to whichever supported host
 * type the given activity is. onDelete clears the kept path.
 */
package com.evredor.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.group.Fragment_correction_part3_sound;
import com.evredor.activity.group.Fragment_correction_part3_write;
import com.evredor.activity.homework.BeforeHomeworkActivity;
import com.evredor.fragments.Homework.Fragment_homework_part2_sound;
import com.evredor.fragments.Homework.Fragment_homework_part2_write;
import com.evredor.view.AudioSendLayout;

import java.io.File;

public class PopupRecord extends PopupWindow implements AudioSendLayout.onRecordListener {

    private BaseActivity activity;
    private AudioSendLayout audioRecordLayout;
    private Context context;
    private Boolean recordStats = false; //录音状态
    private String fileId;
    private String soundUrl = "";//语音路径
    private boolean successState;
    private Fragment_homework_part2_sound fragHomework = null;

    private Boolean isPlaying = false;
    private Fragment_homework_part2_write fraghomeworkWrite;

    public PopupRecord(final Context mContext, View parent, BaseActivity activity, final String fileid) {
        View view = View.inflate(mContext, R.layout.popup_record, null);
        this.fileId = fileid;

        this.activity = activity;
        this.context = mContext;
        // 设置弹出窗体的宽高
        this.setWidth(LayoutParams.MATCH_PARENT);
        // Height comes from DensityUtils.dip2px(mContext, 300) rather than a raw pixel count.
        this.setHeight(DensityUtils.dip2px(mContext,300));
        // 设置弹出窗体不可获取焦点
        this.setFocusable(false);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.animationPopup);
        // Outside touches are reported to the popup, and because it is not focusable, touches
        // outside it still reach the window behind.
        this.setOutsideTouchable(true);
        this.setContentView(view);

        // Shown inside the constructor, so callers receive an already visible popup.
        this.showAtLocation(parent, Gravity.BOTTOM , 0, 0);
        this.update();


        audioRecordLayout = (AudioSendLayout) view.findViewById(R.id.audio_layout);
        // The listener is attached only after showing, and all record callbacks from the layout
        // come to this object.
        audioRecordLayout.setOnRecordListener(this);

    }

    @Override
    public void onFinish(long duration, String path) {
        //发送录音

        soundUrl = path;
        successState = true;
        // Narrowed to int, so a duration above Integer.MAX_VALUE would wrap.
        int timDuration = (int) duration;

        File soundFile = new File(soundUrl);
        // Each branch forwards only when the file at path exists. If the activity matches none of
        // these types, or the file is missing, the recording stays in soundUrl and nothing is
        // sent.
        if (activity instanceof Fragment_homework_part2_sound && soundFile.exists()) {
            ((Fragment_homework_part2_sound) activity).sendSoundPopup(soundUrl, timDuration);
        }
        else if (activity instanceof Fragment_homework_part2_write && soundFile.exists()) {
            ((Fragment_homework_part2_write) activity).sendSoundPopup(soundUrl, timDuration);
        }
        else if (activity instanceof Fragment_correction_part3_write && soundFile.exists()) {
            ((Fragment_correction_part3_write) activity).sendSoundPopup(soundUrl, timDuration);
        }
        else if (activity instanceof Fragment_correction_part3_sound && soundFile.exists()) {
            ((Fragment_correction_part3_sound) activity).sendSoundPopup(soundUrl, timDuration);
        }
        else if (activity instanceof BeforeHomeworkActivity && soundFile.exists()) {
            ((BeforeHomeworkActivity) activity).sendSoundPopup(soundUrl, timDuration);
        }

    }

    @Override
    public void onDelete() {
        // Clears the kept path and success flag without telling the host anything.
        successState = false;
        soundUrl = "";
    }
}
