/*
 * Lets the user send an audio file to this device over the local network and turn it into a card.
 * Tapping the upload area builds a full-screen popup that shows the device IP followed by :8888,
 * then starts a FileTransServer. The server's listener callbacks post messages to handler, which
 * moves the popup from the address view to progress and finally to a Next button. Next closes the
 * popup and server and checks that talkmate.mp3 in the server's save folder lasts at least one
 * second; if it does, it opens EditCardActivity and finishes this activity. The popup's dismiss
 * listener stops the server.
 */
package com.evredor.fragments.Developer;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.Developer.EditCardActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.LogUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.andserver.FileTransServer;
import com.evredor.view.ImageToast;

import java.io.File;

public class CreateCardFragment extends BaseFragment implements View.OnClickListener, FileTransServer.AudioTransListener {

    private String mTag = "CreateCardFragment ";

    private Context mContext;
    public static final String PAGE_NAME = "M36";

    private LinearLayout llCreate;

    private TextView tv_receive_tip;

    private ImageView img_wifi;

    private TextView tv_progress;

    private View viewBg;

    private Button btn_upload;

    private FileTransServer mFileTransServer;

    /**
     * Local IP read once in initData; it is null or empty when the lookup fails, and then the
     * popup is never shown and the server never started.
     */
    private String ip;

    /**
     * Message codes for handler, one for each FileTransServer callback.
     */
    private final static int MSG_RECEIVE_PROGRESS = 0x01;
    private final static int MSG_START = 0x02;
    private final static int MSG_STOP = 0x03;
    private final static int MSG_FINISH = 0x04;

    private String audioFileName;

    private PopupWindow popupWindow = null;
    /**
     * Name of the file being received, shown in the tip text; it is reset together with progress
     * each time the popup opens.
     */
    private String fileName = "";
    private TextView tv_ip_big;
    private TextView tv_network_tip;

    private TextView tv_ip_small;
    private TextView tv_option;
    private TextView tv_next;
    private String progress = "";

    private User mUser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.fragment_create_audio_card, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        mUser = KuyuApplication.getUser_2();
        // One server instance lasts for the fragment's lifetime, and openServer and closeServer
        // start and stop it again and again; this fragment is its listener.
        mFileTransServer = new FileTransServer();
        mFileTransServer.setAudioTransListener(this);
        try {
            // Exceptions from the IP lookup are ignored, leaving ip null.
            ip = NetUtil.getLocalIpStr(KuyuApplication.application);
        } catch (Exception ex) {}
    }

    private void initView(View rootView) {
        llCreate = (LinearLayout) rootView.findViewById(R.id.ll_upload_audio);
        llCreate.setOnClickListener(this);
        viewBg = rootView.findViewById(R.id.view_bg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_upload_audio:
                // A previous popup is dismissed first, which also stops the server through its
                // dismiss listener.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                fileName = "";
                progress = "";
                // initPopWindow must run before the listeners below, because it assigns tv_option
                // and tv_next.
                initPopWindow();
                tv_option.setOnClickListener(this);
                tv_next.setOnClickListener(this);

                // Both address views show ip followed by :8888, and the server starts only after
                // the popup is shown.
                if (!TextUtils.isEmpty(ip) && !popupWindow.isShowing()) {
                    tv_ip_big.setText(ip + ":8888");
                    tv_ip_small.setText(ip + ":8888");
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    viewBg.setVisibility(View.VISIBLE);
                    openServer();
                }
                break;
            // Cancel: closing a showing popup already stops the server through the dismiss
            // listener, and closeServer runs again in case no popup was showing.
            case R.id.tv_option:
                closePopupWindow();
                closeServer();
                break;
            // Next: the file is checked after the popup closes; the later closeServer is a second
            // stop, and any exception it throws is ignored.
            case R.id.tv_next:
                closePopupWindow();
                checkFile();
                closeServer();
                break;
        }
    }

    private void closePopupWindow() {
        // The dim background is hidden even when no popup is showing.
        viewBg.setVisibility(View.GONE);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void checkFile() {
        // The received file is always read under the fixed name talkmate.mp3 in the server's save
        // folder, not under fileName.
        String soundPath = mFileTransServer.getAudioSavedPath() + "talkmate.mp3";
        LogUtils.b("audio path is: " + soundPath);
        int duration = getDuration(soundPath);
        LogUtils.b("audio length is: " + duration);
        // Duration is in milliseconds, so clips of at least one second pass. For example, 2500
        // opens the editor with 2.5 seconds, while 800 shows the too-short toast, as does 0 for a
        // missing or unreadable file.
        if (duration >= 1000) {
            goToEditCardActivity(soundPath, duration);
        } else {
            ImageToast.falseToast(getString(R.string.insufficient_audio_duration));
        }
    }

    public void initPopWindow() {
        popupWindow = new PopupWindow();
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.voice_upload_popwindow, null);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with focusable and outside-touchable lets outside taps
        // dismiss the popup, and every dismissal runs poponDismissListener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popWindow_animation);

        popupWindow.setOnDismissListener(new poponDismissListener());

        img_wifi = (ImageView) view.findViewById(R.id.img_wifi);
        tv_progress = (TextView) view.findViewById(R.id.tv_progress);
        tv_receive_tip = (TextView) view.findViewById(R.id.tv_receive_tip);
        tv_ip_big = (TextView) view.findViewById(R.id.tv_ip_big);
        tv_network_tip = (TextView) view.findViewById(R.id.tv_network_tip);
        tv_ip_small = (TextView) view.findViewById(R.id.tv_ip_small);
        tv_option = (TextView) view.findViewById(R.id.tv_option);
        tv_next = (TextView) view.findViewById(R.id.tv_next);
    }

    /**
     * Stops the server whenever the popup goes away, whatever closed it.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            closeServer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closePopupWindow();
        closeServer();
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void closeServer() {
        try {
            if (mFileTransServer != null) {
                mFileTransServer.stop();
            }
        } catch (Exception ex) {}
    }

    private void openServer() {
        try {
            // isAlive prevents a second start of a running server; start errors are only printed,
            // and the popup stays open.
            if (!mFileTransServer.isAlive()) {
                mFileTransServer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Server callbacks only store values and post a message; all view changes happen in
     * handleMessage on the handler's thread.
     */
    @Override
    public void getProgress(String audioFileName, String progress) {
        this.audioFileName = audioFileName;
        this.fileName = audioFileName;
        this.progress = progress;
        handler.sendEmptyMessage(MSG_RECEIVE_PROGRESS);
    }

    @Override
    public void startTrans() {
        handler.sendEmptyMessage(MSG_START);
    }

    /**
     * Only an error closes the popup; the server is stopped in both cases, so after a normal stop
     * the popup stays open for Next.
     */
    @Override
    public void stop(boolean errorOccured) {
        if (errorOccured) {
            handler.sendEmptyMessage(MSG_STOP);
        }
        closeServer();
    }


    @Override
    public void finish() {
        handler.sendEmptyMessage(MSG_FINISH);
    }

    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECEIVE_PROGRESS:
                    // A progress of "100" is left to MSG_FINISH, so the final tip reads finished
                    // rather than loading; "42", for example, shows "42%".
                    if (!"100".equals(progress)) {
                        tv_progress.setText(progress + "%");
                        tv_receive_tip.setText(KuyuApplication.application.getString(R.string.down_loading) + ":" + fileName);
                    }
                    break;
                // The first data moves the popup from the wifi image and large address to the
                // progress view and the small address.
                case MSG_START:
                    img_wifi.setVisibility(View.GONE);
                    tv_progress.setVisibility(View.VISIBLE);
                    tv_ip_big.setVisibility(View.GONE);
                    tv_network_tip.setVisibility(View.GONE);
                    tv_ip_small.setVisibility(View.VISIBLE);
                    break;
                case MSG_STOP:
                    closePopupWindow();
                    break;
                // Cancel is replaced by Next, so the user can only continue once a file has fully
                // arrived.
                case MSG_FINISH:
                    tv_progress.setText("100%");
                    tv_option.setVisibility(View.GONE);
                    tv_next.setVisibility(View.VISIBLE);
                    tv_receive_tip.setText(KuyuApplication.application.getString(R.string.download_finish) + ":" + fileName);
                    break;
            }
        }
    };

    private void goToEditCardActivity(String soundUrl, float soundTime) {
        Intent intent = new Intent(getActivity(), EditCardActivity.class);
        intent.putExtra(EditCardActivity.SOUND_URL, soundUrl);
        // soundTime is a float, so dividing by 1000 keeps the fraction: 2500 ms becomes 2.5.
        intent.putExtra(EditCardActivity.SOUND_TIME, soundTime / 1000);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Returns the length in milliseconds read from a temporary MediaPlayer, which is released
     * right after reading; it returns 0 when the file is missing, MediaPlayer.create returns null,
     * or anything throws.
     */
    public static int getDuration(String soundUrl) {
        MediaPlayer player = null;
        int duration = 0;
        try {
            File file = new File(soundUrl);
            if (!file.exists()) {
                return 0;
            }
            player = MediaPlayer.create(KuyuApplication.application, Uri.fromFile(file));
            if (player != null) {
                duration = player.getDuration();
                player.release();
                player = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
        if (duration == 0) {
            return 0;
        }
        return duration;
    }

}
