/*
 * Base for recorder views that own a WAV recording manager, which writes into the app cache
 * directory and reports whether preparation worked. The constructor creates the manager and
 * registers this view as its prepare listener. When a subclass calls prepareRecorder, the manager
 * answers with prepared, which is passed on to recorderPrepared, or with prepareFailed, which
 * releases the manager before calling recorderFailed. getVolume and getLocalRecordPath read from
 * that same manager.
 */
package com.evredor.component.recorder.architecture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evredor.component.recorder.utils.CalculateVolumeUtils;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.utils.wavrecord.WAVAudioRecordManager;

public abstract class AbstractRecorder extends LinearLayout implements WAVAudioRecordManager.onPrepareListener {

    protected Context context;

    protected String audioPath;

    protected int duration;

    private WAVAudioRecordManager audioManager;

    public AbstractRecorder(Context context) {
        this(context, null);
    }

    public AbstractRecorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractRecorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initRecorder runs inside the constructor, so a subclass override of it runs before that
        // subclass's own field initializers.
        initRecorder();
    }

    protected void initRecorder() {
        audioManager = new WAVAudioRecordManager(context.getCacheDir().getAbsolutePath());
        audioManager.setmPrepareListener(this);
    }

    protected void prepareRecorder() {
        audioManager.prepare();
    }

    protected void releaseRecorder() {
        audioManager.release();
    }

    protected String getLocalRecordPath() {
        return audioManager.getCurrentPath();
    }

    @Override
    public void prepared() {
        recorderPrepared();
    }

    @Override
    public void prepareFailed() {
        // The manager is released before the subclass is told, so recorderFailed sees it already
        // released.
        releaseRecorder();
        recorderFailed();
    }

    protected int getVolume() {
        return CalculateVolumeUtils.calculateVolume(audioManager.getVolumeData());
    }

    protected boolean hasBasicPermission() {
        return PermissionManager.hasBasicPermissions(context);
    }

    public abstract void recorderPrepared();

    public abstract void recorderFailed();

}
