/*
 * Runs a live video class: it takes the shared client from the login helper, puts a rendering
 * surface in place of a placeholder view, starts conference media, turns the speakerphone on, and
 * reports device orientation from the accelerometer and magnetometer to the client. The surface's
 * callbacks pass render, resize, release and touch events to the client. Rendering is gated by a
 * flag that startDevices sets. The toolbar rows toggle mute states through the client, and the
 * client's device status callback updates the matching icons. Leaving goes through a confirmation
 * dialog that leaves the conference, and onDestroy unregisters the sensors and restores the audio
 * settings.
 */
package com.evredor.activity.wal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.zst.ZstLoginHelper;
import com.evredor.view.ExitClassroomDialog;
import com.vidyo.LmiDeviceManager.LmiVideoCapturer;
import com.evdazo.client.ZstClient;
import com.evdazo.view.LmiDeviceManagerView;
import com.evdazo.vo.ChatMsg;

/**
 * 视频预约授课授课界面
 */
public class VideoTeachingActivity extends BaseActivity implements LmiDeviceManagerView.Callback, SensorEventListener {
    private LinearLayout llComment; //评价布局
    private LinearLayout llSpeaker;
    private LinearLayout llCamera;
    private LinearLayout llMute;
    private LinearLayout llExit;

    /**
     * The device status callback swaps these icons: imgCamera follows camera mute, imgSpeaker
     * follows microphone mute and imgMute follows speaker mute.
     */
    private ImageView imgMute;
    private ImageView imgSpeaker;
    private ImageView imgCamera;

    /**
     * 评价按钮
     */
    private TextView tvMakeComment;

    private ZstLoginHelper zstLoginHelper;  //在线授课辅助类
    private ZstClient zstClient;            //在线授课客户端
    private LmiDeviceManagerView lmiDeviceManagerView;  //画面

    /**
     * LmiDeviceManagerViewRender draws only while this is true. startDevices sets it and
     * stopDevices clears it.
     */
    private boolean doRender = false;

    private SensorManager sensorManager;
    /**
     * Last orientation sent to the client, one of the four constants below. initUI sets it to -1,
     * so the first orientation resolved from the sensors is always different and always forwarded.
     */
    private int currentOrientation;
    // 四个方向
    final int ORIENTATION_UP = 0;
    final int ORIENTATION_DOWN = 1;
    final int ORIENTATION_LEFT = 2;
    final int ORIENTATION_RIGHT = 3;

    /**
     * Latest accelerometer and magnetometer vectors. Each sensor event overwrites one of them, and
     * the rotation matrix is rebuilt from both.
     */
    private float[] mGData = new float[3];
    private float[] mMData = new float[3];
    /**
     * mR and mI are 4x4 matrices filled by getRotationMatrix. mOrientation receives azimuth, pitch
     * and roll in radians from getOrientation.
     */
    private float[] mR = new float[16];
    private float[] mI = new float[16];
    private float[] mOrientation = new float[3];
    /**
     * Degrees per radian (180/π), used to turn pitch and roll into whole degrees.
     */
    final float degreePerRadian = 57.29578f;

    private String TAG = "VideoTeachingActivity";

    /**
     * Voice-call volume saved by openSpeaker before it raises the volume, and written back by
     * closeSpeaker.
     */
    private int currVolume = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        // init must run first because initUI and initData both call methods on the zstClient it
        // fetches.
        init();
        initUI();
        initData();
    }

    private void init() {
        zstLoginHelper = ZstLoginHelper.getInstance();
        zstClient = zstLoginHelper.getZstClient();

        /**
         * 设置参与者名字
         */
        zstClient.setParticipantName();
    }

    public void initUI() {
        llComment = (LinearLayout) findViewById(R.id.ll_comment);
        //评价按钮
        tvMakeComment = (TextView) findViewById(R.id.tv_make_comment);
        tvMakeComment.setOnClickListener(onClickListener);
        llExit = (LinearLayout) findViewById(R.id.ll_exit);

        llMute = (LinearLayout) findViewById(R.id.ll_mute);
        llSpeaker = (LinearLayout) findViewById(R.id.ll_speaker);
        llCamera = (LinearLayout) findViewById(R.id.ll_camera);

        imgMute = (ImageView) findViewById(R.id.img_mute);
        imgSpeaker = (ImageView) findViewById(R.id.img_speaker);
        imgCamera = (ImageView) findViewById(R.id.img_camera);

        // Put the rendering surface at the placeholder's child index so it keeps the placeholder's
        // place among its siblings. The surface is created with this activity as its callback.
        lmiDeviceManagerView = new LmiDeviceManagerView(this, this);
        View meetingView = this.findViewById(R.id.meeting_view);
        ViewGroup parent = (ViewGroup) meetingView.getParent();
        int index = parent.indexOfChild(meetingView);
        parent.removeView(meetingView);
        parent.addView(lmiDeviceManagerView, index);

        llExit.setOnClickListener(onClickListener);
        llMute.setOnClickListener(onClickListener);
        llSpeaker.setOnClickListener(onClickListener);
        llCamera.setOnClickListener(onClickListener);

        // 开始视频会议
        zstClient.startConferenceMedia();
        // 设置摄像头
        zstClient.setCameraDevice(1);
        // 禁止后台共享画屏
        zstClient.disableShareEvents();
        // 启动设备
        startDevices();

        // -1 matches none of the orientation constants, so the first orientation the sensors
        // resolve is sent.
        currentOrientation = -1;
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Both the accelerometer and the magnetometer are needed, because getRotationMatrix
        // combines gravity and geomagnetic readings. This listener is registered here and
        // unregistered in onDestroy.
        Sensor gSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, gSensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The surface and capturer resume after super.onResume and pause before super.onPause,
        // mirroring each other.
        lmiDeviceManagerView.onResume();
        LmiVideoCapturer.onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LmiVideoCapturer.onActivityPause();
        lmiDeviceManagerView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the orientation updates, then turns the speakerphone off and restores the saved
        // call volume before the activity is torn down.
        sensorManager.unregisterListener(this);
        closeSpeaker();
        super.onDestroy();
    }

    public void initData() {
        openSpeaker();

        zstClient.registerChatMsg(new ZstClient.IChat() {
            @Override
            public void OnChatReceive(ChatMsg chatMsg) {

            }
        });

        zstClient.registerParticipantChange(new ZstClient.IParticipant() {
            @Override
            public void OnParChange(int i) {

            }
        });

        zstClient.registerDeviceStatus(new ZstClient.IDevice() {
            @Override
            public void OnDeviceStatusChange(ZstClient.DeviceStatus type, boolean flag) {
                // 设备状态改变事件
                switch (type) {
                    case ZST_CLIENT_OUT_DEVICE_MUTE_CAMERA:
                        if (flag) {
                            imgCamera.setImageResource(R.drawable.icon_zst_camera_off);
                        } else {
                            imgCamera.setImageResource(R.drawable.icon_zst_camera);
                        }
                        break;
                    case ZST_CLIENT_OUT_DEVICE_MUTE_MICPHONE:
                        if (flag) {
                            imgSpeaker.setImageResource(R.drawable.icon_zst_speaker_off);
                        } else {
                            imgSpeaker.setImageResource(R.drawable.icon_zst_speaker);
                        }
                        break;
                    case ZST_CLIENT_OUT_DEVICE_MUTE_SPEAKER:
                        if (flag) {
                            imgMute.setImageResource(R.drawable.icon_zst_mute_off);
                        } else {
                            imgMute.setImageResource(R.drawable.icon_zst_mute);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void OnLeave() {
                Log.e(TAG, "--LEAVE--");
            }
        });
    }

    private void showCommentView() {
        llComment.setVisibility(View.VISIBLE);
        Animation animation = getShowAnimation();
        llComment.startAnimation(animation);
    }

    /**
     * 评价点击事件
     */
    private void goToComment() {
        // Opens the appointment history screen and finishes this one, so pressing back does not
        // return here.
        Intent intent=new Intent(this,AppointmentHistoryActivity.class);
        startActivity(intent);
        this.finish();
    }


    /**
     * 评价布局上移渐显动画
     */
    private Animation getShowAnimation() {
        // Moves the view up from one full view-height below its place to its place while fading
        // alpha from 0 to 1, over 400 ms with deceleration. fillAfter keeps the final state after
        // the animation ends.
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        set.setDuration(400);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setFillAfter(true);
        set.setInterpolator(new DecelerateInterpolator());
        return set;
    }

    /**
     * 打开扬声器
     */
    private void openSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Call mode is set before the voice-call volume is read. The volume is saved even when
            // the speakerphone is already on.
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            // 暂存当前通话音量值
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            // Only when the speakerphone is off: turn it on and raise the voice-call stream to its
            // maximum. If it is already on, the volume is left alone.
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                //通话音量调到最大
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), AudioManager.STREAM_VOICE_CALL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭扬声器免提
     */
    public void closeSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // The saved volume is restored only if the speakerphone is still on. The mode goes
                // back to normal either way.
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    // 恢复通话音量
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume,
                            AudioManager.STREAM_VOICE_CALL);
                }
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void startDevices() {
        // Only enables rendering. initUI calls this right after conference media starts.
        doRender = true;
    }

    void stopDevices() {
        doRender = false;
    }

    @Override
    public void LmiDeviceManagerViewRender() {
        // The surface calls this for each frame. Frames are drawn through the client only while
        // doRender is set.
        if (doRender) {
            zstClient.render();
        }
    }

    @Override
    public void LmiDeviceManagerViewResize(int width, int height) {
        // Forwards the surface's new size so the client can lay out its video to match.
        zstClient.resize(width, height);
    }

    @Override
    public void LmiDeviceManagerViewRenderRelease() {
        zstClient.renderRelease();
    }

    @Override
    public void LmiDeviceManagerViewTouchEvent(int event, int id, int x, int y) {
        // Touch data is passed to the client unchanged.
        zstClient.touchEvent(event, id, x, y);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Indices into the getOrientation output: 1 is pitch and 2 is roll.
        final int _DATA_Y = 1;
        final int _DATA_Z = 2;

        int _orientation = currentOrientation;
        int sensorType = sensorEvent.sensor.getType();
        float[] values, _Data;
        // Only accelerometer and magnetometer events are used. Any other sensor returns before
        // state changes.
        switch (sensorType) {
            case Sensor.TYPE_ACCELEROMETER:
                _Data = mGData;
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                _Data = mMData;
                break;
            default:
                return;
        }
        values = sensorEvent.values;
        // Copies the three axes into this sensor's stored vector and keeps the other sensor's last
        // reading.
        for (int i = 0; i < 3; i++) {
            _Data[i] = values[i];
        }

        // When this returns false (for example, in free fall), the event is dropped and no
        // orientation is sent.
        Boolean result = SensorManager.getRotationMatrix(mR, mI, mGData, mMData);
        if (result) {
            SensorManager.getOrientation(mR, mOrientation);
            // 当屏幕旋转时
            Configuration config = getResources().getConfiguration();
            Boolean hardKeyboardOrientFix;
            // A hidden hard keyboard selects the alternate mapping below, which shifts each
            // resolved orientation by a quarter turn.
            if (config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
                hardKeyboardOrientFix = true;
            } else {
                hardKeyboardOrientFix = false;
            }

            // Values are truncated toward zero. For example, a pitch of -1.0 rad gives -57
            // degrees.
            int rotVectorZ = (int) (mOrientation[_DATA_Y] * degreePerRadian);
            int rotVectorY = (int) (mOrientation[_DATA_Z] * degreePerRadian);

            // Pitch past ±45 degrees wins over roll. Roll counts only strictly between 45 and 135
            // degrees in either direction, and no match keeps the previous orientation. Example:
            // pitch -10, roll -90, keyboard not hidden gives ORIENTATION_RIGHT.
            if (rotVectorZ < -45) {
                if (hardKeyboardOrientFix) {
                    _orientation = ORIENTATION_LEFT;
                } else {
                    _orientation = ORIENTATION_UP;
                }
            } else if (rotVectorZ > 45) {
                if (hardKeyboardOrientFix) {
                    _orientation = ORIENTATION_RIGHT;
                } else {
                    _orientation = ORIENTATION_DOWN;
                }
            } else if (rotVectorY < -45 && rotVectorY > -135) {
                if (hardKeyboardOrientFix) {
                    _orientation = ORIENTATION_UP;
                } else {
                    _orientation = ORIENTATION_RIGHT;
                }
            } else if (rotVectorY > 45 && rotVectorY < 135) {
                if (hardKeyboardOrientFix) {
                    _orientation = ORIENTATION_DOWN;
                } else {
                    _orientation = ORIENTATION_LEFT;
                }
            }

            // Only changes reach the client, so repeated readings in the same orientation send
            // nothing.
            if (_orientation != currentOrientation) {
                currentOrientation = _orientation;
                zstClient.setOrientation(_orientation);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onBackPressed() {
        // Back uses the same confirmation as the exit row instead of closing at once.
        exit();
    }


    private void exit() {
        ExitClassroomDialog dialog=new ExitClassroomDialog(this, new ExitClassroomDialog.OnCallback() {
            @Override
            public void onItemClick(boolean isConfirm) {
                // Only confirming leaves the conference and finishes. Cancelling keeps the session
                // running.
                if (isConfirm){
                    zstClient.leaveConference();
                    finish();
                }
            }
        }).builder();
        // Shows the dialog only when it is not already visible and the activity is not finishing.
        if (null != dialog && !dialog.isShowing() && !isFinishing()){
            dialog.show();
        }
    }


    /**
     * One listener shared by the comment button and the four toolbar rows. Clicks that
     * ClickCheckUtils.isFastClick(500) flags are ignored.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!ClickCheckUtils.isFastClick(500)) {
                switch (v.getId()) {
                    case R.id.tv_make_comment:
                        goToComment();
                        break;
                    case R.id.ll_exit:
                        exit();
                        break;
                    case R.id.ll_camera:
                        // Each toggle reads the client's current mute state and sets the opposite.
                        // The ll_speaker row toggles the microphone and the ll_mute row toggles
                        // the speaker. Icons change later, in the device status callback, not
                        // here.
                        if (zstClient.getMuteCamera()) {
                            zstClient.muteCamera(false);
                        } else {
                            zstClient.muteCamera(true);
                        }
                        break;
                    case R.id.ll_speaker:
                        if (zstClient.getMuteMic()) {
                            zstClient.muteMic(false);
                        } else {
                            zstClient.muteMic(true);
                        }
                        break;
                    case R.id.ll_mute:
                        if (zstClient.getMuteSpeaker()) {
                            zstClient.muteSpeaker(false);
                        } else {
                            zstClient.muteSpeaker(true);
                        }
                        break;
                    default:
                        break;
                }

            }
        }
    };
}
