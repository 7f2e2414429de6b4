/*
 * Drives a talk home screen made of a daily reading card, a rotating ticker of speakers, a
 * create-room button and a pager of room lists. When the fragment becomes visible it registers a
 * room-message handler, checks the user's room rights and, after half a second, refreshes the
 * card, the ticker and the current room page. The card asks for server time, requests the content
 * of two hours earlier, shows its text with a trailing play icon and downloads its audio. Tapping
 * the card plays the audio through a MediaPlayer, and a Timer polls its progress every 100 ms. A
 * type "17" room message either opens an invite dialog that leads to a room join, ended by a
 * CloseLoadingEvent, or is turned into a chat text; isPlaying, isLoading, resultDTO, inviteTime
 * and index carry state between these callbacks.
 */
package com.evredor.talklive.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.CloseLoadingEvent;
import com.evredor.clockin.activity.ClockInActivity;
import com.evredor.clockin.bean.ClockInContentBean;
import com.evredor.clockin.bean.ClockInItemBean;
import com.evredor.component.base.fragment.BaseMultiStatusFragment;
import com.evredor.course.utils.GsonUtils;
import com.evredor.databinding.FragmentTalkHome2Binding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.push.helper.NotificationSetUtil;
import com.evredor.rongyun.IMManager;
import com.evredor.subscribe.event.AuthenticationEvent;
import com.evredor.talklive.activity.AgreementActivity;
import com.evredor.talklive.activity.AllTrailerActivity;
import com.evredor.talklive.activity.ApplyHouseResultActivity;
import com.evredor.talklive.activity.PrepareLiveActivity;
import com.evredor.talklive.bean.JudgeUserEntity;
import com.evredor.talklive.bean.PlayTypeBean;
import com.evredor.talklive.bean.RoomLanguageListBean;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.talklive.weight.TalkHomeSwitcherItemView;
import com.evredor.talklive.weight.talkhometablayout.listener.OnTabSelectListener;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.JoinRoomUtils;
import com.evredor.utils.LogUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.VerticalImageSpan;
import com.evredor.view.customdialog.CustomDialog;
import com.evredor.view.picture.lib.tools.DoubleUtils;
import com.evredor.view.toast.CustomToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The show* overrides at the end swap the base container between loading, error, empty and
 * content, and getContentData loads every section at once.
 */
public class TalkHomeFragment extends BaseMultiStatusFragment {

    /**
     * Created by showLoading; stopAnim halts it before any other state is shown.
     */
    private APNGDrawable apngDrawable;
    /**
     * Audio URL from the latest card content; playback and the download thread both read it.
     */
    private String voiceAddress;
    private FragmentTalkHome2Binding binding;
    /**
     * Kept parallel to playTypes: the adapter takes page i from here and its title from playTypes
     * at i, so both lists must be rebuilt together.
     */
    private List<TalkListFragment> fragments = new ArrayList<>();
    private List<PlayTypeBean> playTypes = new ArrayList<>();
    private StudyActivity activity;
    private User user;
    private JoinRoomUtils joinRoomUtils;
    /**
     * Set when a join starts and cleared by loadingEvent; while it is set, further join requests
     * are ignored.
     */
    private boolean isLoading;
    private ViewPagerAdapter pagerAdapter;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private List<ClockInItemBean> bilingualRoomNameList = new ArrayList<>();
    /**
     * A one-element array so the anonymous ticker Observer can advance it; it holds the position
     * of the ticker item being shown.
     */
    private final int[] index = {0};
    private AutoMediaPlayer mediaPlayer;
    /**
     * True from a successful playRecord until resetPlay; resetPlay does nothing while it is false.
     */
    private boolean isPlaying;
    /**
     * Null until judgeUser succeeds, so clicks on the create-room button are ignored until then.
     */
    private JudgeUserEntity resultDTO;
    /**
     * Subscription of the 5-second ticker interval; it is disposed before a new one starts and in
     * onDestroy.
     */
    private Disposable disposable;
    /**
     * Epoch milliseconds of the last invite that opened a dialog; it starts at 0, so the first
     * invite takes the dialog path.
     */
    private long inviteTime;

    /**
     * Registered with IMManager in onFragmentVisible and removed in onFragmentInvisible, so
     * invites are handled only while this page is visible; returning false reports the message as
     * not consumed.
     */
    private Handler handlerMessage = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case IMManager.MSG_TYPE_TALK_ROOM:
                    TalkRoomMessage messageInfo = (TalkRoomMessage) msg.obj;
                    Log.e("room chat message", ":" + new Gson().toJson(messageInfo));
                    // Only type "17" room messages are treated as invites; all other types are
                    // only logged.
                    if (TextUtils.equals(messageInfo.getType(), "17")) {
                        validMessage(messageInfo);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Shows a room invitation at most once every 15 minutes; otherwise the invite
     * is inserted into the private conversation as a text message.
     */
    private void validMessage(TalkRoomMessage message) {

        // Example: with the last dialog at t = 0 ms, an invite at t = 600000 ms (10 min) gives
        // 600000, which does not exceed 900000, so the else branch runs.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - inviteTime > 15 * 60 * 1000) {
            // The stamp is updated before the room id is checked, so an invite with an empty room
            // id still starts a new window with no dialog.
            inviteTime = currentTimeMillis;

            String roomId = message.getRoomId();
            if (!TextUtils.isEmpty(roomId)) {
                getRoomDetail(roomId);
            }

        } else {

            String userId = message.getUserId();
            String toUserId = message.getToUserId();

            // The message is inserted as incoming in the private conversation keyed by the
            // sender's id, with that id used as both target and sender.
            TextMessage textMessage = TextMessage.obtain("\u5feb\u6765\u548c\u6211\u4e00\u8d77\u804a\u5929\uff01");
            IMCenter.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, userId, userId, null, textMessage, null);
        }
    }

    private void getRoomDetail(String roomId) {
        // The detail is fetched for the current user; a failure is silent and shows no dialog.
        ApiManager.getRoomDetail(roomId, user.getUserId(), new HttpCallback<TalkRoomDetailBean>() {

            @Override
            public void onSuccess(TalkRoomDetailBean talkRoomDetailBean) {

                if (null != talkRoomDetailBean && null != talkRoomDetailBean.getData()) {

                    TalkRoomDetailBean data = talkRoomDetailBean.getData();

                    showInviteDialog(data);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void showInviteDialog(TalkRoomDetailBean data) {
        // The network callback can arrive after the fragment has detached or the host is
        // finishing, so the dialog is skipped in those cases.
        if (activity == null || activity.isFinishing() || !isAdded()){
            return;
        }
        CustomDialog dialog = new CustomDialog(getContext());
        // A click dismisses the dialog and then starts the join, which is gated by isLoading and
        // teen mode.
        dialog.showRoomInviteDialog(data, v -> {
            dialog.dismiss();
            intentToRoomPage(data.getRoomId());
        });
    }

    public static Fragment newInstance() {
        TalkHomeFragment fragment = new TalkHomeFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a StudyActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (StudyActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user is read once here; getRoomDetail, joins and judgeUser all call user.getUserId()
        // later.
        user = KuyuApplication.getUser_2();
        joinRoomUtils = new JoinRoomUtils();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, and the binding root is returned as the fragment view.
        binding = FragmentTalkHome2Binding.inflate(LayoutInflater.from(getContext()));

        // The views must be set up before getData so that the status container and listeners
        // already exist when results arrive.
        initNeedOffsetView();
        initView();
        getData();

        // Paired with the unregister in onDestroy; both @Subscribe methods are delivered on the
        // main thread.
        EventBus.getDefault().register(this);

        return binding.getRoot();
    }

    private void initNeedOffsetView() {
        // The toolbar is pushed down by the status bar height so it sits below the bar; the cast
        // requires the toolbar's parent to be a LinearLayout.
        int statusHeight = DensityUtils.getStatusHeight(getLifecycleActivity());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.toolbar.getLayoutParams();
        layoutParams.topMargin = statusHeight;
        binding.toolbar.setLayoutParams(layoutParams);
    }

    private void initView() {

        // Hands the binding's container to the base class so the show* methods and the retry
        // button act on it.
        multipleStatusContainer = binding.multipleStatusContainer;
        multipleStatusContainer.setOnRetryClickListener(view -> retry());

        // The timer label starts at zero until card content supplies the clip length.
        binding.tvTime.initTime(0);
        binding.llCreateRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing by audit_state: "1" opens PrepareLiveActivity with isThereRoom (both
                // inner branches make the same call), "0" opens the result page in mode 1, "10" in
                // mode 3, "20" opens the agreement, and any other value does nothing.
                if (resultDTO == null) return;
                if (!NetUtil.isNetworkOk(activity)) {
                    CustomToast.showBlackToast(activity.getString(R.string.network_failed));
                } else {
                    // With the teen-mode preference set, room creation is refused with a toast.
                    if (PreferenceUtil.getBoolean("EenagerModeStatus", false)) {
                        CustomToast.showBlackToast(activity.getResources().getString(R.string.not_available_in_teen_mode));
                    } else {
                        if ("1".equals(resultDTO.getAudit_state())) {
                            if ("0".equals(resultDTO.getIsThereRoom())) {
                                PrepareLiveActivity.newInstance(getLifecycleActivity(), resultDTO.getIsThereRoom());
                            } else {
                                PrepareLiveActivity.newInstance(getLifecycleActivity(), resultDTO.getIsThereRoom());
                            }
                        } else if ("0".equals(resultDTO.getAudit_state())) {
                            ApplyHouseResultActivity.newIntence(getLifecycleActivity(), 1);
                        } else if ("10".equals(resultDTO.getAudit_state())) {
                            ApplyHouseResultActivity.newIntence(getLifecycleActivity(), 3);
                        } else if ("20".equals(resultDTO.getAudit_state())) {
                            AgreementActivity.newIntence(getLifecycleActivity());
                        }
                    }
                }
            }
        });
        // The switcher keeps two item views made here, each filling its parent, and alternates
        // between them on showNext.
        binding.viewBilingual.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TalkHomeSwitcherItemView talkHomeSwitcherItemView = new TalkHomeSwitcherItemView(getContext());
                talkHomeSwitcherItemView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return talkHomeSwitcherItemView;
            }
        });
        binding.imgSpeakyAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeated taps are dropped, so only the first tap of a burst opens the next
                // screen.
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (!NetUtil.isNetworkOk(activity)) {
                        CustomToast.showBlackToast(activity.getString(R.string.network_failed));
                    } else {
                        ClockInActivity.newIntence(getLifecycleActivity());
                    }
                }
            }
        });
        binding.tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (!NetUtil.isNetworkOk(activity)) {
                        CustomToast.showBlackToast(activity.getString(R.string.network_failed));
                    } else {
                        AllTrailerActivity.newInstance(activity);
                    }
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onCustomRefresh();
            }
        });

        // Only pull-to-refresh is used here; the child pages report back through listener.
        binding.refreshLayout.setEnableLoadMore(false);

        // A horizontal manager whose smooth scroll uses its own speed and alignment.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel: at 480 dpi this gives 150 / 480 = 0.3125, so a
                        // 1000 px scroll takes about 312 ms.
                        return 150f / displayMetrics.densityDpi;
                    }

                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Ignores the snap preference and aligns the target's start edge with the
                        // list's start; e.g. a view starting at 300 with the box at 0 gives dt =
                        // -300.
                        return (boxStart - viewStart);
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };

        binding.recyclerview.setLayoutManager(linearLayoutManager);

    }

    private void onCustomRefresh() {

        // Without a network the spinner is stopped at once, so it does not keep spinning.
        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showBlackToast(activity.getString(R.string.network_failed));
            binding.refreshLayout.finishRefresh();
        } else {
            // Playback is stopped first because the card and its audio address are about to be
            // replaced.
            resetPlay();
            getTopContent();
            getAdavanceNotice();
            // When the tab pages are attached only the visible page refreshes; otherwise the
            // language list is fetched again to build them.
            if (pagerAdapter != null && CommonUtils.isListValid(fragments)) {
                fragments.get(binding.vpRoom.getCurrentItem()).onRefresh();
            } else {
                getRoomLanguageList();
            }
        }

    }

    private void intentToRoomPage(String roomId) {
        // A join is already in progress, so this request is dropped.
        if (isLoading) {
            return;
        }
        if (PreferenceUtil.getBoolean("EenagerModeStatus", false)) {
            CustomToast.showBlackToast(activity.getResources().getString(R.string.not_available_in_teen_mode));
        } else {
            isLoading = true;
            // The dialog is shown before the join; it is closed only by the CloseLoadingEvent
            // handled below.
            showCircleDialog();
            joinRoomUtils.joinRoom(activity, user.getUserId(), roomId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadingEvent(CloseLoadingEvent loadingEvent) {
        // Any CloseLoadingEvent closes the dialog and lets the next join through, whichever join
        // it belongs to.
        closeCircleDialog();
        isLoading = false;
    }


    /**
     * Converts sp to pixels, rounding half up; e.g. 10 sp at scaledDensity 2.75 gives 27.5 + 0.5 =
     * 28.
     */
    protected int sp2px(float spVal) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spVal * scale + 0.5f);
    }

    /**
     * The plain text is set first so the TextView lays it out; the posted task then reads the
     * layout and rebuilds the text to at most two lines, with the last character holding the play
     * icon and click span.
     */
    public void setSpeakyContent(final String content) {
        binding.tvSpeakyContent.setText(content);
        binding.tvSpeakyContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvSpeakyContent.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = binding.tvSpeakyContent.getLayout();
                // Before the first layout pass there is no layout, and the plain text set above
                // stays as it is.
                if (layout == null) return;
                int lineCount = layout.getLineCount();
                if (lineCount == 0) return;
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.clear();

                // One line: two spaces are appended, and the last one is replaced by the icon.
                if (lineCount == 1) {
                    spannableStringBuilder
                            .append(content)
                            .append("  ");
                } else if (lineCount >= 2) {
                    String trimmed = content;

                    // Character offsets where lines one and two end; the first one is used as the
                    // number of characters per line.
                    int lineEndIndex0 = layout.getLineEnd(0);
                    int lineEndIndex1 = layout.getLineEnd(1);

                    // Keep at most the first two lines of the text
                    if (lineCount > 2) {
                        // Cuts the text at the end of the second line and drops a trailing newline
                        // so the marker stays on that line.
                        trimmed = content.substring(0, lineEndIndex1);

                        if (trimmed.endsWith("\n")) {
                            trimmed = trimmed.substring(0, trimmed.length() - 1);
                        }
                    }

                    // Adds 5 for the marker and compares against twice the first line's length.
                    // Example: first line ends at 20, so width2Line is 40; a trimmed text of 38
                    // chars gives 43 ≥ 40 and keeps the first 35 chars plus " ... ". The condition
                    // also ensures the text has at least width2Line - 5 chars, so the substring
                    // stays in range.
                    int contentLength = 5 + trimmed.length();
                    int width2Line = lineEndIndex0 * 2;
                    int occupyLimit = 5;

                    if (contentLength >= width2Line) {

                        String content1 = trimmed.substring(0, width2Line - occupyLimit);

                        spannableStringBuilder
                                .append(content1)
                                .append(" ... ");
                    } else if (lineCount > 2) {

                        // The text was cut but fits, so an ellipsis is added to show that text was
                        // dropped.
                        spannableStringBuilder
                                .append(trimmed)
                                .append(" ")
                                .append("... ");
                    } else {

                        spannableStringBuilder
                                .append(trimmed)
                                .append("  ");
                    }


                }

                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View view) {
                        if (isPlaying) {
                            resetPlay();
                        } else {
                            playRecord(voiceAddress);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_speaky_content_tips);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                // Every branch above ends with a space, so the icon replaces that last space and
                // the click span covers the same character.
                spannableStringBuilder.setSpan(new VerticalImageSpan(drawable), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(clickableSpan, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvSpeakyContent.setText(spannableStringBuilder);

                // A tap anywhere on the text also toggles playback, not only a tap on the icon.
                binding.tvSpeakyContent.setOnClickListener(view -> {
                    if (isPlaying) {
                        resetPlay();
                    } else {
                        playRecord(voiceAddress);
                    }
                });
            }
        });
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Colour 0 is fully transparent, and darkMode sets the status bar icon style for the light
        // page.
        StatusBarUtil.setColorNoTranslucent(activity, 0);
        StatusBarUtil.darkMode(activity);
        getJurisdiction();
        // Invites are received from here until onFragmentInvisible removes the handler.
        IMManager.getInstance().addMessageHandler(handlerMessage);
        boolean firstTalkMode = KuyuApplication.sp.getBoolean("firstTalk", false);
        // The flag is set only when the notification prompt is actually shown, so users with
        // notifications on go through this check on each visit before the teen dialog.
        if (!firstTalkMode) {
            handler.postDelayed(() -> showOpenNotificationSettingDialog(), 1000);
        } else {
            activity.checkShowTeenagerDialog();
        }

        // The null check guards only the delayed refresh on the next statement; the 500 ms delay
        // lets the view settle first.
        if (null != binding && null != binding.refreshLayout)

            handler.postDelayed(() -> onCustomRefresh(), 500);
    }

    /**
     * Local path of the downloaded audio, written by the download thread and read by playRecord
     * when offline; it is null until a download has run.
     */
    private String localUrl;
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    private String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * When the permission is granted the download starts at once; otherwise the request result
     * arrives in onRequestPermissionsResult.
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            if (!TextUtils.isEmpty(voiceAddress))
                new DownloadStreamThread(voiceAddress).start();
        }
    }

    /**
     * Downloads the speaky audio into the app's external files so it can be played offline.
     */
    public class DownloadStreamThread extends Thread {
        String urlStr;

        public DownloadStreamThread(String urlStr) {
            this.urlStr = urlStr;
        }

        @Override
        public void run() {
            super.run();
            // The file name is the text after the last slash; e.g. ".../audio/clip.mp3" gives
            // "clip.mp3", stored under speakyAudioCache in the app's external files.
            String fileName = urlStr.substring(urlStr.lastIndexOf("/") + 1);
            localUrl = activity.getExternalFilesDir(null) +
                    "/speakyAudioCache/" +
                    java.io.File.separator + fileName;

            File myaddressBookFile = new File(localUrl);
            // Any old copy is deleted so each download starts from an empty file; mkdirs creates
            // the cache folder if needed.
            if (myaddressBookFile.exists()) {
                myaddressBookFile.delete();
            }
            File parentFile = myaddressBookFile.getParentFile();
            parentFile.mkdirs();
            boolean newFile = false;
            try {
                newFile = myaddressBookFile.createNewFile();
                LogUtils.e("TAG", "Create new file: " + newFile + ", " + myaddressBookFile);
            } catch (IOException e) {
                LogUtils.e("TAG", e.getMessage());
            }
            try {
                URL url = new URL(urlStr);
                URLConnection conn = url.openConnection();
                // This connection is opened only to read the content length; the data is read
                // through url.openStream, a second connection.
                conn.connect();
                // used to log the download progress as a percentage
                int lengthOfFile = conn.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(localUrl);

                // Copied in 1 KB chunks; progress is total / length, e.g. 512 of 2048 bytes logs
                // 25.00%.
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    double progress = (double) total / lengthOfFile;
                    LogUtils.e("TAG", String.format(Locale.CHINA, "Download progress: %.2f%%", progress * 100));
                    output.write(data, 0, count);
                }

                output.flush();

                output.close();
                input.close();

            } catch (Exception e) {
                // Any failure is only logged, and a partly written file may remain at localUrl.
                LogUtils.e("TAG", e.getMessage());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is checked again instead of reading grantResults, and any request code
        // triggers the download once it is granted.
        int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission == PackageManager.PERMISSION_GRANTED) {
            if (!TextUtils.isEmpty(voiceAddress)) {
                new DownloadStreamThread(voiceAddress).start();
            }
        }

    }

    /**
     * Asks the user to enable notifications if they are turned off.
     */
    private void showOpenNotificationSettingDialog() {
        // The prompt runs from a delayed post, so the host may be finishing by then.
        if (activity == null || activity.isFinishing()) return;
        boolean isStatus = NotificationSetUtil.isNotificationEnabled(activity);
        if (isStatus) {
            activity.checkShowTeenagerDialog();
            return;
        }
        KuyuApplication.sp.edit().putBoolean("firstTalk", true).apply();
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.showOpenPushDialog(view -> {
            OpenNotificationSetting();
        });
        // The teen-mode dialog waits until this dialog is dismissed, so the two dialogs are not
        // shown at the same time.
        customDialog.setDissmissListener(() -> {
            activity.checkShowTeenagerDialog();
        });
    }

    private void OpenNotificationSetting() {
        // Below API 19 nothing happens, and the storage step that follows is skipped too.
        if (Build.VERSION.SDK_INT >= 19) {
            NotificationSetUtil.OpenNotificationSetting(activity, new NotificationSetUtil.OnNextLitener() {
                @Override
                public void onNext() {
                    // After the settings step the storage permission flow runs, and it can start
                    // the audio download.
                    verifyStoragePermissions(activity);
                }
            });
        }
    }

    private void getTopContent() {
        ApiManager.getLocalDateTime(new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                // The server timestamp is in milliseconds, so two hours are subtracted and the
                // card is for the instant two hours earlier; DateUtils receives seconds, hence the
                // division.
                long timeStamp = generalEntity.getTimestamp() - 2 * 60 * 60 * 1000;
                String currentTalk = DateUtils.getTimeStamp(timeStamp / 1000);
                getCurrentTalk(currentTalk);
            }

            @Override
            public void onFailure() {
            }
        });

    }

    private void getCurrentTalk(String currentTalk) {

        ApiManager.getCurrentTalk(currentTalk, new HttpCallback<ClockInContentBean>() {

            @Override
            public void onSuccess(ClockInContentBean clockInContentBean) {
                // A null data field leaves the card unchanged.
                ClockInContentBean data = clockInContentBean.getData();
                if (data == null) return;
                if (data.getAnchorReading() != null) {
                    // mils is treated as seconds: the timer shows it, and the bar's maximum is in
                    // milliseconds to match MediaPlayer positions; e.g. "30" gives a maximum of
                    // 30000. A non-numeric value throws NumberFormatException.
                    binding.tvTime.initTime(Long.parseLong(data.getAnchorReading().getMils()));
                    binding.speakyProgress.setMax(Integer.parseInt(data.getAnchorReading().getMils()) * 1_000);
                    voiceAddress = data.getAnchorReading().getVoiceAddress();
                    if (!TextUtils.isEmpty(voiceAddress)) {
                        // Each content load downloads the audio again, replacing the earlier copy.
                        new DownloadStreamThread(voiceAddress).start();
                    }
                }
                if (data.getVoiceClockHuangli() != null) {
                    binding.tvSpeakyContent.setText(data.getVoiceClockHuangli().getContent());
                    setSpeakyContent(data.getVoiceClockHuangli().getContent());
                } else {
                    binding.tvSpeakyContent.setText(R.string.tv_empty_speaky_read);
                    setSpeakyContent(getString(R.string.tv_empty_speaky_read));
                }
                // A new non-empty list replaces the ticker and restarts it from item 0; an empty
                // list keeps the old ticker running.
                if (CommonUtils.isListValid(data.getUserSpeakList())) {
                    bilingualRoomNameList.clear();
                    index[0] = 0;
                    bilingualRoomNameList.addAll(data.getUserSpeakList());
                    checkBilingualRoomNameList();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void getContentData() {
        getTopContent();
        getAdavanceNotice();
        getRoomLanguageList();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.multipleStatusContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                showContent();
            }
        }, 2_000);
    }

    private void getRoomLanguageList() {
        ApiManager.getRoomLanguageList(new HttpCallback<RoomLanguageListBean>() {

            @Override
            public void onSuccess(RoomLanguageListBean roomLanguageListBean) {
                // Results arriving after the host finishes are dropped.
                if (activity == null || activity.isFinishing()) return;
                if (roomLanguageListBean != null) {
                    updateView(roomLanguageListBean);
                } else {
                    // A null body or a failure builds only the lists and does not set up the
                    // pager, so pagerAdapter stays null and the next refresh asks for the language
                    // list again.
                    initTabAndFragments(new ArrayList<>());
                }
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing()) return;
                initTabAndFragments(new ArrayList<>());
            }
        });
    }

    private void updateView(RoomLanguageListBean roomLanguageListBean) {
        // The server data is cast to a raw List and used as PlayTypeBean entries without checking.
        initTabAndFragments((List) roomLanguageListBean.getData());
        initViewPager();
    }

    private void initTabAndFragments(List<PlayTypeBean> playTypeList) {
        playTypes.clear();
        fragments.clear();
        // The two fixed tabs with type ids "0" and "1" come first, and the server languages follow
        // in the order received.
        playTypes.add(new PlayTypeBean(getResources().getString(R.string.following), "", "0"));
        playTypes.add(new PlayTypeBean(getResources().getString(R.string.talk_recommend), "", "1"));

        if (CommonUtils.isListValid(playTypeList)) {
            playTypes.addAll(playTypeList);
        }

        for (int i = 0; i < playTypes.size(); i++) {
            PlayTypeBean playTypeBean = playTypes.get(i);
            // Every page is created with the same arguments, one per tab, so both lists keep the
            // same size.
            fragments.add(TalkListFragment.newInstance(0, null));
        }
    }

    private void initViewPager() {
        // Built on the child fragment manager, so the pages belong to this fragment.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        binding.vpRoom.setAdapter(pagerAdapter);
        setTabCustomView();


        // Opens on the second fixed tab rather than the first.
        binding.vpRoom.setCurrentItem(1);
        binding.vpRoom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages clears the refresh header and footer state left by the page
                // before.
                binding.refreshLayout.resetNoMoreData();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the instances built in initTabAndFragments, so their positions follow the
            // playTypes order.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return playTypes.get(position).getTypeName();
        }

        // Pages are kept alive instead of being destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    private void setTabCustomView() {
        // The tab strip is bound to the pager only after the adapter is set.
        binding.tabLayout.setIndicatorWidth(20);
        binding.tabLayout.setViewPager(binding.vpRoom);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Leaving the page stops invite handling and any playing audio.
        IMManager.getInstance().removeMessageHandler(handlerMessage);
        resetPlay();
    }

    private void getJurisdiction() {
        ApiManager.judgeUser(user.getUserId(), new HttpCallback<JudgeUserEntity>() {

            @Override
            public void onSuccess(JudgeUserEntity resultDTOJudgeUserResultBO) {
                // A null response hides the create-room button, and resultDTO keeps its old value.
                if (resultDTOJudgeUserResultBO == null) {
                    binding.llCreateRoom.setVisibility(View.INVISIBLE);
                    return;
                }
                JudgeUserEntity resultDTO = resultDTOJudgeUserResultBO.getData();
                if (null != resultDTO) {
                    TalkHomeFragment.this.resultDTO = resultDTO;
                    AppCommonConfig config = AppCommonConfig.getInstance();
                    // The user's flags are copied into the shared config singleton and saved as
                    // JSON under "AppCommonConfig".
                    config.setWhether_whitelist(resultDTO.getWhether_whitelist());
                    config.setAudit_state(resultDTO.getAudit_state());
                    config.setIsThereRoom(resultDTO.getIsThereRoom());
                    config.setRoomId(resultDTO.getRoomId());
                    // Whitelist "0" hides the button; any other value shows it.
                    if ("0".equals(resultDTO.getWhether_whitelist())) {
                        binding.llCreateRoom.setVisibility(View.INVISIBLE);
                    } else {
                        binding.llCreateRoom.setVisibility(View.VISIBLE);
                    }
                    binding.tvCreateRoom.setText(R.string.my_room);
                    KuyuApplication.sp.edit().putString("AppCommonConfig", GsonUtils.toJson(config)).apply();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Shows the current ticker item, then every 5 s moves to the other switcher view and fills it
     * with the next item; e.g. with 3 items the order is 0, 1, 2, 0.
     */
    public void checkBilingualRoomNameList() {
        if (bilingualRoomNameList == null || bilingualRoomNameList.size() == 0) {
            binding.viewBilingual.setVisibility(View.GONE);
        } else {
            binding.viewBilingual.setVisibility(View.VISIBLE);
            // Any earlier interval is disposed so that only one ticker advances index.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            ((TalkHomeSwitcherItemView) binding.viewBilingual.getCurrentView()).setData(bilingualRoomNameList.get(index[0]));
            Observable.interval(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            index[0]++;
                            // Wraps to the first item after the last one.
                            if (index[0] >= bilingualRoomNameList.size()) {
                                index[0] = 0;
                            }
                            binding.viewBilingual.showNext();
                            ((TalkHomeSwitcherItemView) binding.viewBilingual.getCurrentView()).setData(bilingualRoomNameList.get(index[0]));
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Lets child pages drive this fragment's shared refresh layout.
     */
    public interface RefreshLoadMoreListener {

        public void finishRefresh();

        public void finishLoadMore();

        public void noMoreData();

    }

    public RefreshLoadMoreListener listener = new RefreshLoadMoreListener() {
        @Override
        public void finishRefresh() {
            // Ending a refresh also clears a no-more-data state set earlier.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.resetNoMoreData();
        }

        @Override
        public void finishLoadMore() {
            binding.refreshLayout.finishLoadMore();
        }

        @Override
        public void noMoreData() {
            binding.refreshLayout.setNoMoreData(true);
        }
    };

    /**
     * Called by both refresh paths but does nothing.
     */
    private void getAdavanceNotice() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it no longer updates views after destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAuthenticationEvent(AuthenticationEvent event) {
        // An authentication change re-queries the user's room rights and updates the button.
        getJurisdiction();
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    private void playRecord(String recordUrl) {
        // An empty address does nothing, so the current playback continues.
        if (TextUtils.isEmpty(recordUrl)) return;
        // Any earlier player is stopped and released first, so only one plays at a time.
        resetPlay();
        mediaPlayer = new AutoMediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Without network, fall back to the downloaded copy
            if (NetUtil.isNetworkOk(getLifecycleActivity())) {
                mediaPlayer.setDataSource(recordUrl);
            } else {
                // If no download has set localUrl, the File constructor throws a
                // NullPointerException that the catch below handles; if the file is missing, no
                // source is set and prepare throws.
                boolean isExist = new File(localUrl).exists();
                if (isExist) {
                    mediaPlayer.setDataSource(localUrl);
                }
            }
            mediaPlayer.prepare();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    resetPlay();
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // The UI is reset, and returning false makes MediaPlayer also call the
                    // completion listener, which runs resetPlay.
                    binding.speakyProgress.setProgress(0);
                    binding.tvTime.reset();
                    ToastUtils.show(R.string.error_view_hint);
                    return false;
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Playback, progress polling and the timer label all start from the prepared
                    // callback.
                    mediaPlayer.start();
                    notifyProgress();

                    binding.tvTime.start();
                }
            });
            // Set only after prepare returns without an exception; on failure isPlaying stays
            // false.
            isPlaying = true;
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                // A player that failed is released, but the field is not cleared.
                mediaPlayer.release();
            }
        }

    }

    private void resetPlay() {
        try {
            // Acts only while playing with a live player; exceptions, e.g. from stop() in a bad
            // state, are swallowed.
            if (isPlaying)
                if (mediaPlayer != null) {
                    isPlaying = false;
                    // The timer is cancelled before the player is released so the polling task
                    // stops reading it.
                    stopTimer();
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    binding.speakyProgress.setProgress(0);

                    binding.tvTime.reset();
                }
        } catch (Exception e) {
        }
    }

    private void notifyProgress() {
        if (mediaPlayer != null && isPlaying) {
            stopTimer();
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread and reads the position in milliseconds; e.g. 12.5 s
                    // gives 12500 against a maximum of mils × 1000.
                    updateProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                }
            };
            // First tick after 100 ms, then one every 100 ms until stopTimer.
            mTimer.schedule(mTimerTask, 100, 100);
        }
    }

    private void updateProgress(final int currentPosition, int duration) {
        // A zero or unknown duration or position shows an empty bar.
        if (duration > 0 && currentPosition > 0) {
            binding.speakyProgress.setProgress(currentPosition);
        } else {
            binding.speakyProgress.setProgress(0);
        }
    }

    /**
     * Both are cancelled but the fields are kept; notifyProgress replaces them on the next run.
     */
    private void stopTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void showLoading() {
        multipleStatusContainer.showLoading();
        // The image view inside the loading layout is used to play the APNG asset on a loop.
        ImageView lottieAnimView = multipleStatusContainer.findViewById(R.id.lottie_anim_view);

        AssetStreamLoader streamLoader = new AssetStreamLoader(getContext(), "apng/table_loading.png");
        apngDrawable = new APNGDrawable(streamLoader);
        lottieAnimView.setImageDrawable(apngDrawable);
        apngDrawable.setAutoPlay(true);

    }

    @Override
    public void showError() {
        stopAnim();
        multipleStatusContainer.showError();

    }

    @Override
    public void showContent() {
        stopAnim();
        multipleStatusContainer.showContent();

    }

    @Override
    public void showEmpty() {
        stopAnim();
        multipleStatusContainer.showEmpty();

    }

    @Override
    public void showNetworkError() {
        stopAnim();
        multipleStatusContainer.showNoNetwork();
    }

    private void stopAnim() {
        // Called by every other state so the loading animation does not keep running behind it.
        if (apngDrawable != null && apngDrawable.isRunning()) {
            apngDrawable.stop();
        }
    }
}
