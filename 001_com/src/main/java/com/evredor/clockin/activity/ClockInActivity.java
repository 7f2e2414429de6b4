/*
 * Lets the user record a voice clock-in of up to 60 seconds, upload it and publish it, and browse
 * a paged list of clock-ins with read, praise, gift and delete actions. doInit wires the views,
 * then starts loading the day's topic, the first page and the red-point state, and once a day
 * shows an action dialog. Recording runs through recordManager while recordTick counts seconds on
 * the main-thread handler. stopRecord keeps recordPath, which playback, discard and publish all
 * read. Publishing chains an upload-token request, the file upload and postClockIn, then reloads
 * the list from page 1.
 */
package com.evredor.clockin.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.clockin.adapter.ClockInListAdapter;
import com.evredor.clockin.bean.ClockInContentBean;
import com.evredor.clockin.bean.ClockInGiftBean;
import com.evredor.clockin.bean.ClockInItemBean;
import com.evredor.clockin.bean.ClockInListBean;
import com.evredor.clockin.bean.ClockInStateBean;
import com.evredor.clockin.event.ClockInLanguageEvent;
import com.evredor.clockin.event.ClockInPublishEvent;
import com.evredor.clockin.fragment.ClockInActionDialogFragment;
import com.evredor.clockin.fragment.ClockInShowGetGiftDialogFragment;
import com.evredor.common.AppConfiguration;
import com.evredor.databinding.ActivityClockInBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.talklive.bean.TalkUser;
import com.evredor.talklive.dialog.GiftDialogFragment;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.wavrecord.FeedWAVAudioRecordManager;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音打卡：录一段话发布，列表里听、赞、送礼
 */
public class ClockInActivity extends BaseActivity implements View.OnClickListener, ClockInListAdapter.ClockInActionListener {

    /**
     * Page size sent to the server. A page with fewer items than this turns load-more off: 19
     * items on page 2 means page 3 is never asked for.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Recording cap in seconds and also the progress ring's max, so the ring fills in step with
     * recordTick and is full when the 60th tick forces stopRecord.
     */
    private static final int MAX_RECORD_SECONDS = 60;
    /**
     * Preference key that stores the date on which the action dialog was last shown.
     */
    private static final String KEY_ACTION_DIALOG_DAY = "clock_in_action_dialog_day";

    private ActivityClockInBinding binding;
    private ClockInListAdapter adapter;
    /**
     * The adapter is built with this same instance, so every change here must be followed by an
     * adapter notify call.
     */
    private final List<ClockInItemBean> list = new ArrayList<>();
    /**
     * 1-based page. Refresh resets it to 1, load-more raises it before the request, and a failed
     * request lowers it again.
     */
    private int page = 1;

    private FeedWAVAudioRecordManager recordManager;
    private AudioPlayUtils playUtils;
    /**
     * Runs recordTick on the main thread, so recordSeconds and the progress views are only changed
     * there.
     */
    private final Handler recordHandler = new Handler(Looper.getMainLooper());
    /**
     * Whole seconds counted by recordTick, sent as the clip length in postClockIn.
     */
    private int recordSeconds;
    /**
     * Path of the last kept take. Null or empty means there is nothing to play or publish.
     */
    private String recordPath;
    /**
     * Empty until a ClockInLanguageEvent arrives, and sent as is with each post.
     */
    private String language = "";

    public static void newIntence(Activity context) {
        context.startActivity(new Intent(context, ClockInActivity.class));
    }

    /**
     * Fires once a second after the recorder is ready and moves the ring on by one. At the 60th
     * tick it calls stopRecord instead of posting itself again, which ends the chain.
     */
    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            recordSeconds++;
            binding.progressBar.setProgress(recordSeconds);
            if (recordSeconds >= MAX_RECORD_SECONDS) {
                stopRecord();
            } else {
                recordHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void doInit() {
        binding = ActivityClockInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);

        // The recorder writes under a wav folder in the app cache, and getmCurrentPath later gives
        // the file that is kept in recordPath.
        recordManager = new FeedWAVAudioRecordManager(AppConfiguration.cacheDir + "/wav");
        // All three playback callbacks are empty, so the screen does not react to playback state.
        playUtils = new AudioPlayUtils(new AudioPlayUtils.CallBack() {
            @Override
            public void onStop() {
            }

            @Override
            public void onPlay() {
            }

            @Override
            public void onErro() {
            }
        });

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClockInListAdapter(list, this);
        binding.rvList.setAdapter(adapter);
        // Pull-to-refresh goes back to page 1, which getList treats as a full reload.
        binding.srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });
        // Load-more asks for the next page. getList appends it, or steps page back on failure.
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        binding.progressBar.setMax(MAX_RECORD_SECONDS);

        binding.imgBack.setOnClickListener(this);
        binding.tvLanguageRecord.setOnClickListener(this);
        binding.flStart.setOnClickListener(this);
        binding.imgStop.setOnClickListener(this);
        binding.imgPlayRecord.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.imgPublish.setOnClickListener(this);
        binding.flRight.setOnClickListener(this);
        binding.llCurrentTopicShow.setOnClickListener(this);
        binding.llCurrentTopicHide.setOnClickListener(this);
        // Starts with no take: only the start button shows and the ring is at zero.
        showRecordState(false);

        // These four start independently. Each guards its own callback and none waits on another.
        getTopic();
        getList();
        getRedPointState();
        showActionDialog();
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View v) {
        if (v == binding.imgBack) {
            finish();
        } else if (v == binding.tvLanguageRecord) {
            ClockInLanguageActivity.newIntence(this);
        } else if (v == binding.flStart) {
            startRecord();
        } else if (v == binding.imgStop) {
            stopRecord();
        } else if (v == binding.imgPlayRecord) {
            if (!TextUtils.isEmpty(recordPath)) {
                playUtils.play(this, recordPath);
            }
        } else if (v == binding.imgClose) {
            // Discarding the take stops any playback of it before recordPath is cleared.
            AudioPlayUtils.releasePlayer();
            recordPath = null;
            showRecordState(false);
        } else if (v == binding.imgPublish) {
            publish();
        } else if (v == binding.flRight) {
            // The red point is hidden locally. Only doInit's call to getRedPointState can show it
            // again.
            binding.viewRedPoint.setVisibility(View.GONE);
            ClockInInteractiveRecordActivity.newIntence(this);
        } else if (v == binding.llCurrentTopicShow) {
            // Tapping either topic row swaps which of the two rows is visible.
            binding.llCurrentTopicShow.setVisibility(View.GONE);
            binding.llCurrentTopicHide.setVisibility(View.VISIBLE);
        } else if (v == binding.llCurrentTopicHide) {
            binding.llCurrentTopicHide.setVisibility(View.GONE);
            binding.llCurrentTopicShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 每天第一次进入时弹出打卡/领取弹窗
     */
    private void showActionDialog() {
        // The date is stored before the dialog shows, so it appears once per stored day even if
        // dismissed at once. Any stored value other than today's date, including none, lets it
        // show.
        String today = DateUtils.getNowDate();
        if (TextUtils.equals(PreferenceUtil.getString(KEY_ACTION_DIALOG_DAY, ""), today)) {
            return;
        }
        PreferenceUtil.commitString(KEY_ACTION_DIALOG_DAY, today);
        ClockInActionDialogFragment.newInstance(new ClockInActionDialogFragment.ConfirmListener() {
            @Override
            public void onStartClockIn() {
                // Starting from the dialog goes through the same permission check as the start
                // button.
                startRecord();
            }

            @Override
            public void onExit(List<ClockInGiftBean> gifts) {
                // Only a gift list that CommonUtils.isListValid accepts opens a second dialog
                // showing the gifts; its close callback does nothing.
                if (CommonUtils.isListValid(gifts)) {
                    ClockInShowGetGiftDialogFragment.newInstance(gifts, () -> {
                    }).show(getSupportFragmentManager(), "ClockInShowGetGiftDialogFragment");
                }
            }
        }).show(getSupportFragmentManager(), "ClockInActionDialogFragment");
    }

    /**
     * 今日话题：服务器时间往前推两小时得到的日期（同首页的话题）
     */
    private void getTopic() {
        ApiManager.getLocalDateTime(new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                // Moves the server time back 7,200,000 ms (two hours) and passes it in seconds. A
                // server time of 01:30 gives 23:30 of the day before, so the topic changes at
                // 02:00 rather than at midnight.
                long timeStamp = generalEntity.getTimestamp() - 2 * 60 * 60 * 1000;
                ApiManager.getCurrentTalk(DateUtils.getTimeStamp(timeStamp / 1000), new HttpCallback<ClockInContentBean>() {
                    @Override
                    public void onSuccess(ClockInContentBean clockInContentBean) {
                        ClockInContentBean data = clockInContentBean.getData();
                        // A missing level in the response, or a finishing screen, leaves the topic
                        // text as it was.
                        if (isFinishing() || data == null || data.getVoiceClockHuangli() == null) {
                            return;
                        }
                        binding.tvContent.setText(data.getVoiceClockHuangli().getContent());
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void getRedPointState() {
        ApiManager.getClockInRedPointState(KuyuApplication.getUserId_2(), new HttpCallback<ClockInStateBean>() {
            @Override
            public void onSuccess(ClockInStateBean entity) {
                // The red point shows only when the server marks the state as checked; a missing
                // data object leaves it unchanged.
                if (isFinishing() || entity.getData() == null) {
                    return;
                }
                binding.viewRedPoint.setVisibility(entity.getData().isChecked() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Loads the current page. On success, page 1 clears the list and puts the anchor entry first,
     * while later pages append. Load-more stays on only when a full page came back.
     */
    private void getList() {
        ApiManager.getClockInList(KuyuApplication.getUserId_2(), String.valueOf(page), String.valueOf(PAGE_SIZE), new HttpCallback<ClockInListBean>() {
            @Override
            public void onSuccess(ClockInListBean entity) {
                if (isFinishing()) {
                    return;
                }
                // Both finish calls run whichever gesture started the request, so neither spinner
                // is left running.
                binding.srl.finishRefresh();
                binding.srl.finishLoadMore();
                ClockInListBean data = entity.getData();
                if (page == 1) {
                    list.clear();
                    // 主播领读置顶
                    if (data != null && data.getVoiceClock() != null) {
                        // The anchor entry is flagged as top and added before the page's
                        // clock-ins.
                        data.getVoiceClock().setTop(true);
                        list.add(data.getVoiceClock());
                    }
                }
                List<ClockInItemBean> clocks = data == null ? null : data.getClocks();
                if (CommonUtils.isListValid(clocks)) {
                    list.addAll(clocks);
                }
                // A null list, as when data is missing, also turns load-more off.
                binding.srl.setEnableLoadMore(clocks != null && clocks.size() >= PAGE_SIZE);
                adapter.notifyDataSetChanged();
                // The empty view depends on the whole list, including any pinned anchor entry.
                binding.llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                binding.srl.finishRefresh();
                binding.srl.finishLoadMore();
                // Undoes the load-more increment so the same page is asked for again. A failed
                // page 3 sets page back to 2, and the next load-more asks for 3 again. Page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                binding.llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void startRecord() {
        // Without microphone permission this only asks for it and returns; recording does not
        // start on this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        // Stops any playback before the recorder is prepared.
        AudioPlayUtils.releasePlayer();
        recordManager.setmPrepareListener(new FeedWAVAudioRecordManager.onPrepareListener() {
            @Override
            public void prepared() {
                // Both callbacks switch to the UI thread before touching the counter and the
                // views.
                runOnUiThread(() -> {
                    recordSeconds = 0;
                    binding.progressBar.setProgress(0);
                    binding.flStart.setVisibility(View.GONE);
                    binding.imgStop.setVisibility(View.VISIBLE);
                    // The first tick is posted only once the recorder is ready, so recordSeconds
                    // counts recorded time and not setup.
                    recordHandler.postDelayed(recordTick, 1000);
                });
            }

            @Override
            public void prepareFailed() {
                runOnUiThread(() -> CustomToast.showBlackToast(getString(R.string.Failed_v2)));
            }
        });
        recordManager.prepare();
    }

    private void stopRecord() {
        // The pending tick is removed first, even when nothing is recording, so no later tick can
        // call back into this method.
        recordHandler.removeCallbacks(recordTick);
        // Returns when the recorder reports no recording, so a repeated call changes nothing
        // further.
        if (!recordManager.isRecord()) {
            return;
        }
        recordManager.release();
        binding.imgStop.setVisibility(View.GONE);
        // A take stopped before the first tick has recordSeconds 0 and is not kept.
        if (recordSeconds < 1) {
            showRecordState(false);
            return;
        }
        // Only a take of at least one second sets recordPath, which play and publish need.
        recordPath = recordManager.getmCurrentPath();
        showRecordState(true);
    }

    /**
     * 有录音时显示试听/重录/发布，否则显示开始录音
     */
    private void showRecordState(boolean hasRecord) {
        // imgStop is hidden in both states; only the prepared callback in startRecord shows it.
        binding.flStart.setVisibility(hasRecord ? View.GONE : View.VISIBLE);
        binding.imgStop.setVisibility(View.GONE);
        binding.imgPlayRecord.setVisibility(hasRecord ? View.VISIBLE : View.GONE);
        binding.imgClose.setVisibility(hasRecord ? View.VISIBLE : View.GONE);
        binding.imgPublish.setVisibility(hasRecord ? View.VISIBLE : View.GONE);
        // With a kept take the ring stays at the length that was recorded.
        if (!hasRecord) {
            binding.progressBar.setProgress(0);
        }
    }

    /**
     * Uploads the take and then posts it. Every failure along the way ends in publishFailed, which
     * closes the progress dialog opened here.
     */
    private void publish() {
        if (TextUtils.isEmpty(recordPath)) {
            return;
        }
        // The signed-in user supplies the device id, verify value and user id for the token
        // request.
        User user = KuyuApplication.getUser_2();
        showProgressDialog();
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(QiniuTokenBean response) {
                if (isFinishing()) {
                    return;
                }
                if (TextUtils.isEmpty(response.getToken())) {
                    publishFailed();
                    return;
                }
                // Object key is the date folder plus an MD5 of the user id joined with the current
                // milliseconds, so uploads by one user at different milliseconds get different
                // names.
                String key = "user/clockin/audio/" + DateUtils.getNowDate() + "/" + MD5.md5Encode(user.getUserId() + System.currentTimeMillis()) + ".wav";
                // Uploads the local file with the token. The last argument passes no upload
                // options.
                KuyuApplication.getUploadManager().put(recordPath, key, response.getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String k, ResponseInfo info, JSONObject res) {
                        // The upload result is handled on the UI thread, because it touches views
                        // and starts the post.
                        runOnUiThread(() -> {
                            if (info.isOK()) {
                                // The media URL is built from the key that the upload reports.
                                postClockIn(user, "https://files.example/" + k);
                            } else {
                                publishFailed();
                            }
                        });
                    }
                }, null);
            }

            @Override
            public void onFailure() {
                publishFailed();
            }
        });
    }

    /**
     * Posts the clock-in with the chosen language, recordSeconds as its length and the uploaded
     * URL. The user id fills both of the first two arguments.
     */
    private void postClockIn(User user, String mediaUrl) {
        ApiManager.postClockIn(user.getUserId(), user.getUserId(), language, String.valueOf(recordSeconds), mediaUrl, "", new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                if (isFinishing()) {
                    return;
                }
                // On success the take is cleared and other subscribers get a ClockInPublishEvent.
                // The list then reloads from page 1 so the new entry can appear.
                closeProgressDialog();
                recordPath = null;
                showRecordState(false);
                EventBus.getDefault().post(new ClockInPublishEvent());
                page = 1;
                getList();
            }

            @Override
            public void onFailure() {
                publishFailed();
            }
        });
    }

    /**
     * Closes the progress dialog and shows the failure toast, unless the screen is finishing.
     */
    private void publishFailed() {
        if (!isFinishing()) {
            closeProgressDialog();
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    /**
     * Reports a clock-in as read.
     */
    @Override
    public void onRead(int position) {
        if (!CommonUtils.isListPositionValid(list, position)) {
            return;
        }
        ClockInItemBean item = list.get(position);
        // The flag is set locally before the request and the result is ignored, so an item is
        // reported at most once while it stays in the list.
        if (TextUtils.equals(item.getIsRead(), "1")) {
            return;
        }
        item.setIsRead("1");
        ApiManager.postClockInRead(KuyuApplication.getUserId_2(), item.getUserId(), item.getId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Toggles praise on an item and updates its count only after the server accepts.
     */
    @Override
    public void onParise(int position) {
        if (!CommonUtils.isListPositionValid(list, position)) {
            return;
        }
        ClockInItemBean item = list.get(position);
        // Sends the opposite of the current state: "1" to praise and "0" to withdraw.
        boolean praised = TextUtils.equals(item.getIsPraise(), "1");
        ApiManager.postClockInPraise(KuyuApplication.getUserId_2(), item.getUserId(), praised ? "0" : "1", item.getId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                if (isFinishing()) {
                    return;
                }
                // An empty count counts as 0. Praising at "5" gives "6", and withdrawing at "0"
                // stays at "0" because of the max.
                int count = TextUtils.isEmpty(item.getPraise()) ? 0 : Integer.parseInt(item.getPraise());
                item.setIsPraise(praised ? "0" : "1");
                item.setPraise(String.valueOf(Math.max(0, count + (praised ? -1 : 1))));
                // The row is found from the item rather than the tapped position, since the list
                // can be reloaded while the request is out.
                adapter.notifyItemChanged(adapter.getItemPosition(item));
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Builds the gift target from the item's user id, nickname and photo, then opens the gift
     * dialog with GIFT_DAKA_SINGLE. Both result callbacks do nothing here.
     */
    @Override
    public void onGift(ClockInItemBean clockInItemBean) {
        TalkUser user = new TalkUser(clockInItemBean.getUserId(), clockInItemBean.getNickName(), clockInItemBean.getPotho());
        GiftDialogFragment.newInstance(user, GiftDialogFragment.GIFT_DAKA_SINGLE, "", new GiftDialogFragment.OnActionListener() {
            @Override
            public void onGift(List<TalkRoomMessage> userList) {
            }

            @Override
            public void onGiftEnd(TalkRoomMessage talkRoomMessage) {
            }
        }).show(getSupportFragmentManager(), "GiftDialogFragment");
    }

    @Override
    public void onDelete(int position) {
        if (!CommonUtils.isListPositionValid(list, position)) {
            return;
        }
        ClockInItemBean item = list.get(position);
        // The item is removed only after the server confirms.
        ApiManager.removeClockIn(item.getId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                if (isFinishing()) {
                    return;
                }
                // Looks the item up again because a reload may have moved or dropped it. If it is
                // gone, nothing is removed.
                int index = list.indexOf(item);
                if (index >= 0) {
                    list.remove(index);
                    adapter.notifyItemRemoved(index);
                }
                binding.llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClockInLanguageEvent event) {
        // Stored for the next postClockIn and shown on the language label.
        language = event.getLanguage();
        binding.tvLanguageRecord.setText(language);
    }

    @Override
    public void doDestroy() {
        // Stops the tick before releasing the recorder, then frees playback and drops the EventBus
        // registration made in doInit.
        recordHandler.removeCallbacks(recordTick);
        recordManager.release();
        AudioPlayUtils.releasePlayer();
        EventBus.getDefault().unregister(this);
    }
}
