/*
 * Handles hold-to-talk voice messages: RecordButton touch callbacks start, steer and end a
 * ChattingRecorder, and its results return through mRecordCallback. A press checks storage and
 * audio mode, requests SD card and record permission, then inflates the prompt dialog, takes audio
 * focus and starts recording. Sliding onto the dialog arms cancel, and release cancels or stops.
 * Progress updates recordTime and posts runnables to one Handler that repaint the countdown and a
 * decaying volume icon. A non-empty recorded file becomes an audio message sent through
 * IChattingReply; an empty file or an error shows an alert or a too-short notice.
 */
package com.evredor.utils.im;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.fundamental.widget.WxAlertDialog;
import com.alibaba.mobileim.ui.chat.widget.IChattingReply;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.alibaba.mobileim.utility.IMUtil;
import com.alibaba.wxlib.util.RequestPermissionUtil;
import com.alibaba.wxlib.util.WXFileTools;
import com.evredor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 语音消息的发送控件,处理底心语音按钮的触摸事件，录音和处理语音消息发送
 *
 */
public class ChattingRecordBar implements RecordButton.Callback, AudioManager.OnAudioFocusChangeListener {
    /**
     * Delay in milliseconds, used with postDelayed, between the decay steps that lower the volume
     * icon after each real amplitude reading.
     */
    private static final int recordImageFakeRefreshInterval = 150;

    private Context context;
    private ChattingRecorder mRecorder;
    private RecordButton recordButton; // 录音控件
    private ViewStub recordDialogStub;
    private RelativeLayout recordDialog; // 录音时顶部显示的View
    private ImageView toastImage; // 录音时，顶部显示的提示用View，包含垃圾桶ICON和不发送ICON
    private TextView toastTime; // 录音时，顶部显示的提示用View，提示用户录取剩余60s
    private TextView toastText; // 录音时，顶部显示的提示信息View，内容为：滑动至此处取消发送
    private TextView toastRelease; // 录音时，顶部显示的View，显示剩余时间或者提示内容
    private ImageView holdToSpeakImage; // 录音时，话筒图片View
    private TextView tooShortToastText; // 录音时间太短View提示内容
    private IChattingReply reply;
    private Rect recordDialogRect; // 录音提示框区域，触摸点移入该区域时取消发送
    private Rect recordButtonRect; // 底部录音按钮区域
    private boolean recordCancelable = false; // 是否触摸到isRecordCancelable区域
    /**
     * True while the too-short notice is showing, from the error runnable until its delayed hide;
     * while set, onTouchDown does nothing and onTouchUp only calls stopPrepareMsg.
     */
    private boolean recordshortable;
    /**
     * True between touch-down and touch-up; a permission result arriving after release starts
     * nothing.
     */
    private boolean touchDown;
    private int amplitude = 0; // 录音缓存的某一段音频信号的振幅大小
    /**
     * Written only by onProgress and reset to 0 after every send, alert or too-short result; from
     * 50 upward the countdown replaces the slide-to-cancel hint.
     */
    private int recordTime = 0; // 在录音开启过程中，当前录音长度，以秒为单位
    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds this
     * bar; recorder callbacks post here so all view changes run on that thread.
     */
    private Handler handler = new Handler();
    private AudioManager audioManager;

    /**
     * Registers this object as the button's callback; the dialog views stay uninflated until the
     * first recording or release needs them.
     */
    public ChattingRecordBar(Context context, RecordButton recordButton, ViewStub recordDialog,
                             IChattingReply reply, RecordButton.CustomDraw customDraw) {
        this.context = context;
        this.recordButton = recordButton;
        this.recordDialogStub = recordDialog;
        this.reply = reply;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        recordButton.setCallback(this);
        recordButton.setCustomDraw(customDraw);
    }


    public void setVisibility(int visibility) {
        recordButton.setVisibility(visibility);
    }

    /**
     * ViewStub.inflate can only run once, so the null check turns later calls into no-ops while
     * still guaranteeing every toast view field is set afterwards.
     */
    private void initRecordDialog() {
        if (recordDialog == null) {
            recordDialog = (RelativeLayout) recordDialogStub.inflate();
            toastImage = (ImageView) recordDialog.findViewById(R.id.toast_image);
            toastTime = (TextView) recordDialog.findViewById(R.id.toast_time);
            toastText = (TextView) recordDialog.findViewById(R.id.toast_text);
            toastRelease = (TextView) recordDialog.findViewById(R.id.record_release);
            holdToSpeakImage = (ImageView) recordDialog.findViewById(R.id.hold_to_speak_image);
            tooShortToastText = (TextView) recordDialog.findViewById(R.id.too_short_toast_text);

        }
    }

    /**
     * 触摸按钮，开始录音，显示录音框，底部显示一个话筒动画
     */
    @Override
    public void onTouchDown() {
        // A press during the too-short notice is ignored until the delayed hide clears the flag.
        if (recordshortable) {
            return;
        }
        long sdsize = IMUtil.getSDFreeSize() ;
        // A negative free-size result skips this check; only a value from 0 to 15 blocks recording
        // with the low-storage toast.
        if(sdsize >= 0 && sdsize < 16) {
            IMNotificationUtils.showToast(R.string.aliwx_no_enough_sdcard_size, context);
            return;
        }

        try {
            // Forces normal audio mode before recording; a SecurityException from the mode change
            // is logged and recording goes on.
            if (audioManager.getMode() != AudioManager.MODE_NORMAL) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        } catch (SecurityException e) {
            WxLog.w(TAG, "onTouchDown", e);
        }


        touchDown = true;
        RequestPermissionUtil.requestSDCardAndRecordPermission(context, new com.alibaba.wxlib.util.IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                if (!touchDown) {
                    return;
                }
                // Without an SD card the press only shows a toast, and nothing is started.
                if (WXFileTools.isSdCardAvailable()) {
                    initRecordDialog();
                    recordDialog.setVisibility(View.VISIBLE);
                    toastTime.setVisibility(View.GONE);
                    toastText.setText(R.string.aliwx_move_cancel_toast);
                    toastText.setVisibility(View.VISIBLE);
                    toastRelease.setVisibility(View.GONE);
                    holdToSpeakImage.setVisibility(View.VISIBLE);
                    if (tooShortToastText != null) {
                        tooShortToastText.setVisibility(View.GONE);
                    }
                    if (recordButton.getVisibility() == View.VISIBLE) {
                        recordButton.setText(R.string.aliwx_releast_send);
                    }

                    // Built lazily on the first successful press and reused afterwards; recycle()
                    // nulls it so the next press builds a fresh one.
                    if(mRecorder == null) {
                        mRecorder = new ChattingRecorder(mRecordCallback, 60000, 1000, 500);
                    }

                    if (reply != null) {
                        reply.onStartRecordAudio();
                    }

                    // A failed focus request is only printed, and recording still starts.
                    try {
                        audioManager.requestAudioFocus(ChattingRecordBar.this, AudioManager.STREAM_MUSIC,
                                AudioManager.AUDIOFOCUS_GAIN);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                    // After starting, the dialog is reset to its initial look: INVISIBLE keeps the
                    // trash icon's layout space while hiding it until onTouchMove shows it.
                    mRecorder.startRecorder();
                    toastImage.setVisibility(View.INVISIBLE);
                    toastImage.setImageResource(R.drawable.aliwx_record_delete);
                    recordDialog.setBackgroundResource(R.drawable.aliwx_record_dialog_bg1);
                    // Every path that ends a recording calls stopPrepareMsg with the same argument
                    // passed here.
                    ChattingRecordBar.this.reply.onPrepareMsg(2);

                } else {
                    Toast.makeText(context, R.string.aliwx_insert_sdcard, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                //用户拒绝授权
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    private AlertDialog mNoMicroPhonePermissionAlert;
    /**
     * The alert is built once and reused. It cannot be cancelled by back or an outside tap, so
     * only the confirm button, which has an empty handler and relies on the default dismiss,
     * closes it.
     */
    private void doAlertNoMicroPhonePermission(Context mContext) {
        if (mNoMicroPhonePermissionAlert == null) {
            mNoMicroPhonePermissionAlert = new WxAlertDialog.Builder(context)
                    .setTitle(R.string.aliwx_no_microphone_permission_alert_title)
                    .setCancelable(false)
                    .setMessage(R.string.aliwx_no_microphone_permission_alert_message)
                    .setPositiveButton(R.string.aliwx_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create();
        }
        if (mNoMicroPhonePermissionAlert != null) {
            mNoMicroPhonePermissionAlert.show();
        }
    }

    /**
     * Opens the recorded file and returns true only when available() reports more than zero bytes;
     * a missing file or read error is printed and gives false, which the success path treats as
     * lacking microphone access.
     */
    public boolean hasMicroPhonePermission(String audioPath) {
        File dF = new File(audioPath);
        try (FileInputStream fis = new FileInputStream(dF)) {
            int aviaLength = fis.available();
            if(aviaLength > 0) {
                return true;
            }
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        }catch (IOException ioe) {
            ioe.printStackTrace();
        }

        return false;
    }

    /**
     * 触摸松开的回调处理，结束录音并发送或取消
     */
    @Override
    public void onTouchUp(boolean bHasLongPressed) {
        // Cleared first so a permission result arriving after release starts nothing; focus is
        // given up before any branch can return.
        touchDown = false;
        try {
            audioManager.abandonAudioFocus(this);
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Inflates the views even when the press never reached recording, so the code below can
        // refer to them.
        initRecordDialog();
        // During the too-short notice, release only ends the prepare state and leaves the recorder
        // and dialog alone.
        if (recordshortable) {
            reply.stopPrepareMsg(2);
            return;
        }
        if(recordButton.getVisibility() == View.VISIBLE) {
            recordButton.setText(R.string.aliwx_speak_toast);
        }
        try {
            // Mode is reset only from in-call; other non-normal modes are left as they are.
            if (audioManager != null && audioManager.getMode() == AudioManager.MODE_IN_CALL) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        } catch (SecurityException se) {
            WxLog.w(TAG, "onTouchUp", se);
        }
        if (WXFileTools.isSdCardAvailable() && recordDialog != null) {
            // Cancel path: discard the recording, hide the dialog and drop all three pending
            // runnables so no refresh repaints it, then clear the flag for the next press.
            if (recordCancelable) {//取消吧
                reply.stopPrepareMsg(2);
                if (mRecorder != null) {
                    mRecorder.cancel();
                }
                if (recordDialog != null) {
                    recordDialog.setVisibility(View.GONE);
                }
                handler.removeCallbacks(recordRefresh);
                handler.removeCallbacks(recordImageRefresh);
                handler.removeCallbacks(recordImageFakeRefresh);
                recordCancelable = false;
            } else {
                // Send path: this method neither hides the dialog nor sends; mRecordCallback does
                // both.
                if (mRecorder != null) {
                    mRecorder.stop();
                }
                // A release without a long press is routed into onError with a message other than
                // "recordExceptionCaught", which selects the too-short notice branch.
                if (!bHasLongPressed && mRecordCallback != null) {
                    mRecordCallback.onError(0, "record time short");
                }
            }
        }
    }

    /**
     * 记录触摸点X、Y的消息，监控移动范围来判断用户是否开启“不发送模式”
     */
    @Override
    public void onTouchMove(float x, float y) {
        // Both rectangles are null until recordRefresh first measures them, so moves before the
        // first progress tick are ignored.
        if (recordDialogRect == null || recordButtonRect == null) {
            return;
        }

        // The move offsets are added to the button's global top-left. For example, a button at
        // (100,1700) and a move of (50,-800) test the point (150,900).
        int x0 = (int) (recordButtonRect.left + x);
        int y0 = (int) (recordButtonRect.top + y);

        // Three zones: over the dialog arms cancel; over the button restores the normal prompt;
        // anywhere else shows the trash icon and hint but keeps cancel off, so releasing there
        // still sends.
        if (recordDialogRect.contains(x0, y0)) {// 取消
            recordCancelable = true;
            toastImage.setVisibility(View.VISIBLE);
            toastImage.setImageResource(R.drawable.aliwx_record_not_send);
            toastTime.setVisibility(View.GONE);
            toastText.setVisibility(View.GONE);
            toastRelease.setVisibility(View.VISIBLE);
            toastRelease.setText(R.string.aliwx_release_stop_record);
            holdToSpeakImage.setVisibility(View.GONE);
        } else {
            if (recordButtonRect.contains(x0, y0)) {
                recordCancelable = false;
                toastImage.setVisibility(View.INVISIBLE);
                // 录制时间大于50s，倒计时，小于的话不显示
                if (recordTime >= 50) {
                    toastTime.setVisibility(View.VISIBLE);
                    toastText.setVisibility(View.GONE);
                } else {
                    toastTime.setVisibility(View.GONE);
                    toastText.setVisibility(View.VISIBLE);
                }
                toastRelease.setVisibility(View.GONE);
                holdToSpeakImage.setVisibility(View.VISIBLE);
            } else {
                recordCancelable = false;
                toastImage.setVisibility(View.VISIBLE);
                toastImage.setImageResource(R.drawable.aliwx_record_delete);
                toastTime.setVisibility(View.GONE);
                toastText.setVisibility(View.GONE);
                toastRelease.setVisibility(View.VISIBLE);
                toastRelease.setText(R.string.aliwx_move_cancel_toast);
                holdToSpeakImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives recorder results. onSuccess and onError do their view work in runnables posted to
     * handler, and onProgress stores recordTime before posting the refresh runnables.
     */
    private IWxCallback mRecordCallback = new IWxCallback() {

        @Override
        public void onSuccess(Object... result) {
            WxLog.d(TAG, "onSuccess");
            // A valid result holds exactly two items: the file path and an Integer duration passed
            // to createAudioMessage. Any other shape becomes onError with an empty message, which
            // shows the too-short notice.
            if (result != null && result.length == 2) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        recordDialog.setVisibility(View.GONE);
                        handler.removeCallbacks(recordRefresh);
                        handler.removeCallbacks(recordImageRefresh);
                        handler.removeCallbacks(recordImageFakeRefresh);
                        // A file with no readable bytes shows the permission alert instead of
                        // sending; both branches end the prepare state and reset recordTime.
                        if (!hasMicroPhonePermission((String)result[0])) {
                            //无麦克风使用权
                            doAlertNoMicroPhonePermission(context);
                            reply.stopPrepareMsg(2);
                            recordTime = 0;
                        } else {
                            createAudioMessage((String)result[0], (Integer)result[1]);
                            reply.stopPrepareMsg(2);
                            recordTime = 0;
                        }
                    }

                });
            } else {

                onError(0, "");
            }

        }

        @Override
        public void onProgress(int progress) {
            WxLog.d(TAG, "onProgress");
            // Stored before posting so both runnables read the new value.
            recordTime = progress;
            handler.post(recordRefresh);
            handler.post(recordImageRefresh);
        }

        @Override
        public void onError(int errCode, final String errMsg) {
            WxLog.d(TAG, "onError");
			// Only the exact message "recordExceptionCaught" takes the alert branch. Every other
			// message, including null, empty and the short-press one from onTouchUp, shows the
			// too-short notice.
			if(errMsg != null && errMsg.equals("recordExceptionCaught")) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        recordDialog.setVisibility(View.GONE);
                        toastImage.setVisibility(View.GONE);
                        holdToSpeakImage.setVisibility(View.GONE);
                        toastText.setVisibility(View.GONE);
                        toastTime.setVisibility(View.GONE);
                        toastRelease.setVisibility(View.GONE);
                        tooShortToastText.setVisibility(View.GONE);
                        handler.removeCallbacks(recordRefresh);
                        handler.removeCallbacks(recordImageRefresh);
                        handler.removeCallbacks(recordImageFakeRefresh);
                        doAlertNoMicroPhonePermission(context);

                        reply.stopPrepareMsg(2);
                        recordTime = 0;
                    }
                });

            } else {
                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        recordshortable = true;
                        toastImage.setVisibility(View.GONE);
                        holdToSpeakImage.setVisibility(View.GONE);
                        recordDialog.setBackgroundResource(R.drawable.aliwx_record_dialog_bg1);
                        toastText.setVisibility(View.GONE);
                        toastTime.setVisibility(View.GONE);
                        toastRelease.setVisibility(View.GONE);
                        tooShortToastText.setVisibility(View.VISIBLE);
                        // Timing from now: if the dialog is visible, the notice stays for 1000 ms
                        // before hiding. If it is hidden, it appears after 300 ms and hides at 300
                        // + 1000 = 1300 ms. Clearing recordshortable in the hide runnable blocks
                        // new presses for that time.
                        int delay = 1000;
                        if (recordDialog.getVisibility() != View.VISIBLE) {
                            delay = 300;
                            recordDialog.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    recordDialog.setVisibility(View.VISIBLE);
                                }
                            }, delay);
                            delay = delay + 1000;
                        }
                        recordDialog.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                recordDialog.setVisibility(View.GONE);
                                recordshortable = false;
                            }
                        }, delay);
                        handler.removeCallbacks(recordRefresh);
                        handler.removeCallbacks(recordImageRefresh);
                        handler.removeCallbacks(recordImageFakeRefresh);
                        reply.stopPrepareMsg(2);
                        recordTime = 0;

                    }
                });
            }
        }
    };

    private Runnable recordRefresh = new Runnable() {
        @Override
        public void run() {
            WxLog.d(TAG, "recordRefresh");
            // A left edge above 0 is taken as a sign the dialog is laid out. The dialog rect uses
            // its parent-relative bounds, while the button rect uses its global visible rect and
            // is updated only when its width is positive, so older values stay otherwise.
            int left = recordDialog.getLeft();
            if (left > 0) {
                if (recordDialogRect == null) {
                    recordDialogRect = new Rect();
                }
                recordDialogRect.left = left;
                recordDialogRect.top = recordDialog.getTop();
                recordDialogRect.right = recordDialog.getRight();
                recordDialogRect.bottom = recordDialog.getBottom();
            }
            Rect buttonRect = new Rect();
            recordButton.getGlobalVisibleRect(buttonRect);
            if ((buttonRect.right - buttonRect.left) > 0) {
                if (recordButtonRect == null) {
                    recordButtonRect = new Rect();
                }
                recordButtonRect.left = buttonRect.left;
                recordButtonRect.top = buttonRect.top;
                recordButtonRect.right = buttonRect.right;
                recordButtonRect.bottom = buttonRect.bottom;
            }
            //当前录音大于50s时，显示倒计时
            if (recordTime >= 50 && !recordCancelable) {
                if (toastRelease.getVisibility() == View.GONE) {
                    toastTime.setVisibility(View.VISIBLE);
                }
            }

            //当前录音时间大于50s时，显示录音还剩多少时间
            if (recordTime >= 50) {
                String countDownTime = context.getResources().getString(R.string.aliwx_record_time);
                // Remaining time is 60 minus recordTime, clamped at 0. For example, 53 gives 7 and
                // 62 gives 0; the value fills the format pattern from resources.
                int seconds = 60 - recordTime;
                if(seconds < 0) {
                	seconds = 0;
                }
                countDownTime = String.format(countDownTime, seconds);
                toastTime.setText(countDownTime);
                toastText.setVisibility(View.GONE);
                recordDialog.setBackgroundResource(R.drawable.aliwx_record_dialog_bg2);
            }
        }
    };

    private Runnable recordImageRefresh = new Runnable() {
        @Override
        public void run() {
            WxLog.d(TAG, "recordImageRefresh");
            // Drops any pending decay step, reads the recorder's current amplitude (0 when there
            // is no recorder), redraws, and schedules the first decay step 150 ms later.
            handler.removeCallbacks(recordImageFakeRefresh);
            amplitude = 0;
            if (mRecorder != null) {
                amplitude = mRecorder.getAmplitude();
            }
            setHoldToSpeakImage();
            handler.postDelayed(recordImageFakeRefresh, recordImageFakeRefreshInterval);
        }
    };

    private Runnable recordImageFakeRefresh = new Runnable() {
        @Override
        public void run() {
            WxLog.d(TAG, "recordImageFakeRefresh");
            // Each step multiplies by 0.8 and truncates, rescheduling until the value reaches 0.
            // For example, 1000, 800, 640, 512 stay on the second icon, and 409 falls to the
            // first; small values run 4, 3, 2, 1, 0 and stop.
            amplitude = (int) ((0.8) * amplitude);
            setHoldToSpeakImage();
            if (amplitude > 0) {
                handler.postDelayed(recordImageFakeRefresh, recordImageFakeRefreshInterval);
            }
        }
    };

    //录音时显示音量的大小
    private void setHoldToSpeakImage() {
        // Clamped to 32767, then mapped to four icons: 0–499, 500–4999, 5000–15999 and 16000 or
        // more. A negative value matches no branch and leaves the current icon.
        if (amplitude > 32767) amplitude = 32767;

        if (amplitude >= 0 && amplitude < 500) {
            holdToSpeakImage.setImageResource(R.drawable.aliwx_hold_to_speak_icon_voice);

        } else if (amplitude >= 500 && amplitude < 5000) {
            holdToSpeakImage.setImageResource(R.drawable.aliwx_hold_to_speak_icon_voice2);

        } else if (amplitude >= 5000 && amplitude < 16000) {
            holdToSpeakImage.setImageResource(R.drawable.aliwx_hold_to_speak_icon_voice3);

        } else if (amplitude >= 16000) {
            holdToSpeakImage.setImageResource(R.drawable.aliwx_hold_to_speak_icon_voice4);
        }
    }

    /**
     * 创建语音消息并发送
     *
     * @param audioPath  语音路径
     * @param audioTime 记录的时长
     */
    private void createAudioMessage(String audioPath, int audioTime) {
        // The size passed to the message is file.length() cast to int, with the fixed format label
        // "amr"; the built message goes straight to reply.sendMessage.
        File file = new File(audioPath);
        WxLog.d(TAG, "创建语音消息: file:" +( file == null ? null : file.length()));
        YWMessage msg = YWMessageChannel.createAudioMessage(audioPath, audioTime, (int)file.length(), "amr");
        WxLog.d(TAG, "创建语音消息: msg:" + (msg != null ? msg.getContent() : null));
        reply.sendMessage(msg);
    }

    /**
     * Releases the recorder and nulls the field so a later press creates a new one.
     */
    public void recycle() {
        if (mRecorder != null) {
            mRecorder.recycle();
            mRecorder = null;
        }
    }

    private static final String TAG = "ChattingRecordBar";

	/**
	 * Focus changes are ignored; this listener exists so requestAudioFocus and abandonAudioFocus
	 * have a listener to pass.
	 */
	@Override
	public void onAudioFocusChange(int focusChange) {
	}
}
