package com.evredor.ielts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.event.BuyShowCoinsSuccessEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.databinding.ActivityPracticeBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.model.ExaminerInfo;
import com.evredor.ielts.model.PartAnswerBean;
import com.evredor.ielts.model.PartAnswerCoinBean;
import com.evredor.ielts.model.PartQuestionBean;
import com.evredor.ielts.model.PracticeItem;
import com.evredor.ielts.model.PracticeReportBean;
import com.evredor.ielts.model.PrefaceTalkBean;
import com.evredor.ielts.model.PrefaceTalkParams;
import com.evredor.ielts.ui.adapter.PracticeListAdapter;
import com.evredor.ielts.ui.dialog.IeltsTipDialog;
import com.evredor.ielts.ui.dialog.PracticeLevelPopupWindow;
import com.evredor.ielts.ui.dialog.PracticeReportDialog;
import com.evredor.ielts.ui.dialog.PracticeSpeedPopupWindow;
import com.evredor.ielts.ui.dialog.RechargeDialogActivity;
import com.evredor.ielts.ui.view.PracticeAudioRecordLayout;
import com.evredor.course.utils.GsonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MD5;
import com.evredor.utils.MathUtil;
import com.evredor.utils.RegularUtils;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Speaking practice with an examiner for one part: the examiner's questions and the learner's
 * recorded answers as a chat. Listen mode hides the texts; speed and level are chosen from popups.
 */
public class PracticeActivity extends BaseActivity implements View.OnClickListener, PermissionListener, EasyPermissions.PermissionCallbacks {

    /** Speed row that is 1.0x in practice_speed_list. */
    private static final int DEFAULT_SPEED = 2;

    private ActivityPracticeBinding binding;
    private ExaminerInfo examinerInfo;
    private int part;
    private User user;
    private String sessionId;

    private boolean listenMode;
    private int currentSpeed = DEFAULT_SPEED;
    private int currentLevel = 1;
    /** The question on screen, which a recording answers. */
    private int currentQuestionId;
    /** Polls for the reports that are not scored yet. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<PracticeItem> items = new ArrayList<>();
    private PracticeListAdapter adapter;

    public static void newInstance(Context context, ExaminerInfo examinerInfo, int part) {
        Intent intent = new Intent(context, PracticeActivity.class);
        intent.putExtra("examiner", examinerInfo);
        intent.putExtra("part", part);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityPracticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        examinerInfo = (ExaminerInfo) getIntent().getSerializableExtra("examiner");
        part = getIntent().getIntExtra("part", 1);
        user = KuyuApplication.getUser_2();
        sessionId = UUID.randomUUID().toString();
        initView();
        updateMemberState();
        requestNextQuestion(null);
        EventBus.getDefault().register(this);
    }

    private void initView() {
        if (examinerInfo != null) {
            binding.tvTitle.setText(examinerInfo.getName());
            ImageLoader.show(this, examinerInfo.getImage1Url(), binding.imgCover, false);
        }
        binding.tvSpeed.setText(speedLabels()[currentSpeed]);
        binding.tvLevel.setText(String.valueOf(currentLevel));

        binding.rvChat.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PracticeListAdapter(items, this);
        binding.rvChat.setAdapter(adapter);
        // a tap on an answer's score opens its report once it is scored
        adapter.addChildClickViewIds(R.id.llScore);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            PartAnswerBean answer = items.get(position).getAnswerBean();
            if (answer != null && answer.getReport() != null) {
                PracticeReportDialog.newInstance(answer.getReport()).show(getSupportFragmentManager(), "practiceReport");
            }
        });

        binding.imgBack.setOnClickListener(this);
        binding.llListenMode.setOnClickListener(this);
        binding.llSpeed.setOnClickListener(this);
        binding.llLevel.setOnClickListener(this);
        // the binding sets the click listener of its clickable views (the record bar among them) on each binding pass
        binding.setOnClick(this);

        binding.recordLayout.setPermissionListener(this);
        binding.recordLayout.setOnRecordListener(new PracticeAudioRecordLayout.onRecordListener() {
            @Override
            public void onStartRecord() {
            }

            @Override
            public void onFinish(long duration, String path) {
                uploadAnswer(path, duration, currentQuestionId);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDelete() {
            }

            @Override
            public void onExample(boolean close) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.imgBack) {
            finish();
        } else if (v == binding.llRecord) {
            binding.recordLayout.clickRecorder();
        } else if (v == binding.llListenMode) {
            listenMode = !listenMode;
            binding.imgListenMode.setSelected(listenMode);
            adapter.notifyDataSetChanged();
        } else if (v == binding.llSpeed) {
            PracticeSpeedPopupWindow window = new PracticeSpeedPopupWindow(this, currentSpeed);
            window.setCallBack(position -> {
                currentSpeed = position;
                binding.tvSpeed.setText(speedLabels()[position]);
            });
            window.showPopupWindow(binding.llSpeed);
        } else if (v == binding.llLevel) {
            PracticeLevelPopupWindow window = new PracticeLevelPopupWindow(this, currentLevel);
            window.setCallBack(level -> {
                currentLevel = level;
                binding.tvLevel.setText(String.valueOf(level));
            });
            window.showPopupWindow(binding.llLevel);
        }
    }

    @Override
    public void requestPermission() {
        // Request code 105 matches the @AfterPermissionGranted(105) method, so a grant starts the recording.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone), 105, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_micro_and_storage))).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(105)
    private void clickRecorder() {
        binding.recordLayout.clickRecorder();
    }

    private String[] speedLabels() {
        return getResources().getStringArray(R.array.practice_speed_list);
    }

    /** Asks the examiner for the next question; answerPath is the learner's last answer, null at the start. */
    private void requestNextQuestion(String answerPath) {
        if (user == null) {
            return;
        }
        PrefaceTalkParams params = new PrefaceTalkParams(sessionId, part, user.getUserId(), answerPath);
        ApiManager.prefaceTalk(GsonUtils.toJson(params), new HttpCallback<PrefaceTalkBean>() {
            @Override
            public void onSuccess(PrefaceTalkBean bean) {
                if (isFinishing() || bean == null || bean.getData() == null) {
                    return;
                }
                PrefaceTalkBean talk = bean.getData();
                if (talk.isEnd()) {
                    binding.llRecord.setVisibility(View.GONE);
                    return;
                }
                // The question fields share their names with PartQuestionBean's.
                PracticeItem item = new PracticeItem();
                item.setType(PracticeItem.LEFT);
                item.setQuestionBean(GsonUtils.jsonToModel(PartQuestionBean.class, GsonUtils.toJson(talk)));
                currentQuestionId = talk.getQuestionId();
                items.add(item);
                adapter.notifyItemInserted(items.size() - 1);
                binding.rvChat.scrollToPosition(items.size() - 1);
                showListeningState();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** Uploads the recording as the exam's recorder does (a Qiniu token, then the file), then sends it as the answer. */
    private void uploadAnswer(String path, long duration, int questionId) {
        if (user == null) {
            return;
        }
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(QiniuTokenBean bean) {
                if (TextUtils.isEmpty(bean.getToken())) {
                    return;
                }
                String name = "itlts/practiceRecord/" + DateUtils.getNowDate() + "/"
                        + MD5.md5Encode(user.getUserId() + System.currentTimeMillis()) + ".wav";
                new Thread(() -> KuyuApplication.getUploadManager().put(path, name, bean.getToken(), (key, info, res) -> {
                    if (!info.isOK()) {
                        runOnUiThread(() -> CustomToast.showBlackToast(getString(R.string.upload_audio_fail)));
                        return;
                    }
                    String url = RegularUtils.isUrl(key) ? key : "https://uploadfile1.example/" + key;
                    runOnUiThread(() -> {
                        if (isFinishing()) {
                            return;
                        }
                        sendAnswer(addAnswer(url, duration), url, duration, questionId);
                    });
                }, null)).start();
            }

            @Override
            public void onFailure() {
                CustomToast.showBlackToast(getString(R.string.upload_audio_fail));
            }
        });
    }

    private PracticeItem addAnswer(String path, long duration) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("voiceUrl", path);
        answer.put("voiceDuration", String.valueOf(duration));
        PracticeItem item = new PracticeItem();
        item.setType(PracticeItem.RIGHT);
        item.setAnswerBean(GsonUtils.jsonToModel(PartAnswerBean.class, GsonUtils.toJson(answer)));
        items.add(item);
        adapter.notifyItemInserted(items.size() - 1);
        binding.rvChat.scrollToPosition(items.size() - 1);
        return item;
    }

    /**
     * Sends the uploaded answer; the server's answer (its heard seconds) replaces the bubble's, and the report is polled for.
     * An answer the show-coins can't pay is not taken: its bubble goes and the shop opens; the question stays.
     */
    private void sendAnswer(PracticeItem item, String url, long duration, int questionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("questionId", questionId);
        params.put("userId", user.getUserId());
        params.put("voiceUrl", url);
        params.put("voiceDuration", String.valueOf(duration));
        ApiManager.practiceAnswer(GsonUtils.toJson(params), new HttpCallback<PartAnswerBean>() {
            @Override
            public void onSuccess(PartAnswerBean bean) {
                if (isFinishing()) {
                    return;
                }
                PartAnswerCoinBean coin = bean.getCoinResult();
                if (coin != null) {
                    user.setShowCoinNum(coin.getRemainingShowCoin());
                    user.save();
                    updateMemberState();
                    if (coin.isShowRecharge()) {
                        int index = items.indexOf(item);
                        items.remove(index);
                        adapter.notifyItemRemoved(index);
                        RechargeDialogActivity.newInstance(PracticeActivity.this);
                        return;
                    }
                    if (coin.isShowNotEnough()) {
                        showCoinsNotEnoughDialog();
                    }
                }
                item.setAnswerBean(bean);
                adapter.notifyItemChanged(items.indexOf(item));
                if (bean.getReport() == null) {
                    queryReport(item, questionId);
                }
                requestNextQuestion(url);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** Asks for the answer's report until it is scored, then shows its score and heard text in the bubble. */
    private void queryReport(PracticeItem item, int questionId) {
        ApiManager.queryPracticeReports(String.valueOf(questionId), sessionId, user.getUserId(), new HttpCallback<PracticeReportBean>() {
            @Override
            public void onSuccess(PracticeReportBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean.getData() != null) {
                    for (PracticeReportBean report : bean.getData()) {
                        if (String.valueOf(questionId).equals(report.getQuestionId())) {
                            setReport(item, report);
                            return;
                        }
                    }
                }
                onFailure();
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    handler.postDelayed(() -> queryReport(item, questionId), 1000);
                }
            }
        });
    }

    private void setReport(PracticeItem item, PracticeReportBean report) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("success", true);
        answer.put("voiceUrl", item.getAnswerBean().getVoiceUrl());
        answer.put("voiceDuration", item.getAnswerBean().getVoiceDuration());
        answer.put("report", report);
        item.setAnswerBean(GsonUtils.jsonToModel(PartAnswerBean.class, GsonUtils.toJson(answer)));
        // a payload refreshes only the answer's text and score
        adapter.notifyItemChanged(items.indexOf(item), report);
    }

    /** Members see the member badge, everyone else the show-coin balance. */
    private void updateMemberState() {
        if (user == null) {
            return;
        }
        binding.llAccount.setVisibility(View.VISIBLE);
        binding.llMember.setVisibility(user.isMemberValid() ? View.VISIBLE : View.GONE);
        binding.llCoins.setVisibility(user.isMemberValid() ? View.GONE : View.VISIBLE);
        binding.tvCoins.setText(MathUtil.getNumFormatW(user.getShowCoinNum()));
    }

    /** The balance won't pay for another answer: the person is told, and "I got it" opens the shop. */
    private void showCoinsNotEnoughDialog() {
        IeltsTipDialog dialog = new IeltsTipDialog(this).builder();
        dialog.setTitle(getString(R.string.coins_not_enough_title));
        dialog.setMsg(getString(R.string.coins_not_enough_content));
        dialog.setPositiveButton(getString(R.string.i_got_it), (v) -> RechargeDialogActivity.newInstance(this));
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuyShowCoinsSuccessEvent event) {
        user = KuyuApplication.getUser_2();
        updateMemberState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        user = KuyuApplication.getUser_2();
        updateMemberState();
    }

    public boolean isListenMode() {
        return listenMode;
    }

    /** The examiner is speaking: recording waits until the audio ends. */
    public void showSpeakingState() {
        binding.llRecord.setEnabled(false);
        binding.recordLayout.setEnabled(false);
        binding.recordLayout.setAlpha(0.5f);
    }

    /** The examiner is silent: the learner may record an answer. */
    public void showListeningState() {
        binding.llRecord.setEnabled(true);
        binding.recordLayout.setEnabled(true);
        binding.recordLayout.setAlpha(1f);
    }

    public int getExaminerId() {
        return examinerInfo == null ? 0 : examinerInfo.getId();
    }

    /** The chosen speed as a rate, e.g. "1.0" for the 1.0x row. */
    public String getCurrentSpeed() {
        return speedLabels()[currentSpeed].replace("x", "");
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        binding.recordLayout.stop();
    }

    @Override
    public void genLogJson() {
    }
}
