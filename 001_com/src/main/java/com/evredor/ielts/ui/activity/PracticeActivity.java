/*
 * Runs one practice session as a chat. Questions are loaded for the chosen level and put one at a
 * time as examiner bubbles. Each recording is uploaded to Qiniu, added as a learner bubble, sent
 * with the session id, and then polled until its report arrives. An accepted answer moves on to
 * the next question; after the last one the record bar hides and the other topics come up as a
 * word cloud. The items list, the asked counter and sessionId are shared by all of these steps; a
 * level change or a new practice clears the chat and starts over, and show-coin state is refreshed
 * from answers and EventBus events.
 */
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
import com.evredor.ielts.model.ExamTopicItem;
import com.evredor.ielts.model.ExamTopicListBean;
import com.evredor.ielts.model.ExaminerInfo;
import com.evredor.ielts.model.PartAnswerBean;
import com.evredor.ielts.model.PartAnswerCoinBean;
import com.evredor.ielts.model.PartQuestionBean;
import com.evredor.ielts.model.PracticeItem;
import com.evredor.ielts.model.PracticeQuestionsBean;
import com.evredor.ielts.model.PracticeReportBean;
import com.evredor.ielts.model.QuestionTipBean;
import com.evredor.ielts.ui.adapter.PracticeListAdapter;
import com.evredor.ielts.ui.adapter.TopicCrossListAdapter;
import com.evredor.ielts.ui.dialog.IeltsTipDialog;
import com.evredor.ielts.ui.dialog.PracticeLevelPopupWindow;
import com.evredor.ielts.ui.dialog.PracticeReportDialog;
import com.evredor.ielts.ui.dialog.PracticeSpeedPopupWindow;
import com.evredor.ielts.ui.dialog.RechargeDialogActivity;
import com.evredor.ielts.ui.dialog.WordCloudDialog;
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
 * Speaking practice with an examiner on one topic: its questions at the chosen level and the learner's
 * recorded answers as a chat. Listen mode hides the texts; speed and level are chosen from popups.
 */
public class PracticeActivity extends BaseActivity implements View.OnClickListener, PermissionListener, EasyPermissions.PermissionCallbacks {

    /** Speed row that is 1.0x in practice_speed_list. */
    private static final int DEFAULT_SPEED = 2;

    private ActivityPracticeBinding binding;
    private ExaminerInfo examinerInfo;
    /** The topic's id: TopicListActivity passes it under the name "part". */
    private int part;
    private User user;
    /**
     * Sent with every answer and every report query; practising again makes a new one, but a level
     * change keeps it.
     */
    private String sessionId;

    private boolean listenMode;
    /**
     * This is an index into practice_speed_list, not a rate; getCurrentSpeed turns it into the
     * rate text.
     */
    private int currentSpeed = DEFAULT_SPEED;
    private int currentLevel = 1;
    /** The question on screen, which a recording answers. */
    private int currentQuestionId;
    /** Polls for the reports that are not scored yet. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<PracticeItem> items = new ArrayList<>();
    private PracticeListAdapter adapter;
    /** The topic's questions at the chosen level, and how many of them were put. */
    private final List<PartQuestionBean> questions = new ArrayList<>();
    /**
     * The index of the next question to put, which equals the number already put; it is reset to 0
     * on every load.
     */
    private int asked;
    /** The other topics, listed under the chat and offered once the questions are done. */
    private final List<ExamTopicItem> crossTopics = new ArrayList<>();
    private TopicCrossListAdapter crossAdapter;
    /** The examples of the question on screen, and the one shown. */
    private List<QuestionTipBean.Example> examples = new ArrayList<>();
    /**
     * exampleIndex keeps growing with each change, and bindExample wraps it with a modulo.
     */
    private int exampleIndex;

    /**
     * The topic id travels under the "part" extra, and doInit reads it back with 1 as the default.
     */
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
        // Defaults to 1 when the extra is absent.
        part = getIntent().getIntExtra("part", 1);
        user = KuyuApplication.getUser_2();
        // Each opened page starts its own session.
        sessionId = UUID.randomUUID().toString();
        // initView must run before loadQuestions and updateMemberState, because their callbacks
        // use the adapters and views it sets up.
        initView();
        updateMemberState();
        loadQuestions();
        loadCrossTopics();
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
        // Only answer items carry an answer bean, so a tap on a question item, or on an answer not
        // yet scored, does nothing.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            PartAnswerBean answer = items.get(position).getAnswerBean();
            if (answer != null && answer.getReport() != null) {
                PracticeReportDialog.newInstance(answer.getReport()).show(getSupportFragmentManager(), "practiceReport");
            }
        });

        binding.rvCrossTopic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        crossAdapter = new TopicCrossListAdapter(crossTopics);
        binding.rvCrossTopic.setAdapter(crossAdapter);
        // Opening another topic replaces this page, so the current chat is dropped.
        crossAdapter.setOnItemClickListener((a, view, position) -> openTopic(crossTopics.get(position).getTopicId()));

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
                // The question id is taken when the recording ends and passed along, so the answer
                // stays tied to that question even if a later load changes currentQuestionId.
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
                // the button passes its state after the tap: true shows the example
                showExample(close);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The source view is matched by identity against the bound views.
        if (v == binding.imgBack) {
            finish();
        } else if (v == binding.llRecord) {
            binding.recordLayout.clickRecorder();
        } else if (v == binding.imgInnerExampleClose) {
            // The record layout's example button state is reset along with the panel, so the two
            // agree.
            binding.recordLayout.setShowExample(false);
            showExample(false);
        } else if (v == binding.tvInnerExampleChange) {
            // The change button is only visible when there is more than one example, and
            // bindExample wraps the index after the last one.
            exampleIndex++;
            bindExample();
        } else if (v == binding.llListenMode) {
            // The adapter reads the mode through isListenMode, so every row is rebound to show or
            // hide its text.
            listenMode = !listenMode;
            binding.imgListenMode.setSelected(listenMode);
            adapter.notifyDataSetChanged();
        } else if (v == binding.llSpeed) {
            // The popup opens on the current row; choosing a speed only stores the row and its
            // label, and nothing is reloaded.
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
                // A new level reloads the questions, which clears the chat and starts again from
                // the first question.
                loadQuestions();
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
        // Only a permanent denial points the user to the system settings; a plain denial does
        // nothing, and the next record tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_micro_and_storage))).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and the @AfterPermissionGranted(105) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(105)
    private void clickRecorder() {
        binding.recordLayout.clickRecorder();
    }

    private String[] speedLabels() {
        return getResources().getStringArray(R.array.practice_speed_list);
    }

    /** Loads the topic's questions at the chosen level; the chat starts again with the first. */
    private void loadQuestions() {
        // Without a user nothing is requested, and the chat stays empty.
        if (user == null) {
            return;
        }
        // the page knows the topic only: 0 asks for the topic's own part
        ApiManager.getPracticeQuestions(part, currentLevel, 0, user.getUserId(), new HttpCallback<PracticeQuestionsBean>() {
            @Override
            public void onSuccess(PracticeQuestionsBean bean) {
                // A response that arrives after the page has begun closing is dropped.
                if (isFinishing()) {
                    return;
                }
                questions.clear();
                if (bean.getData() != null) {
                    questions.addAll(bean.getData());
                }
                // The counters and the chat are cleared before the first question is put; for
                // example, with five questions loaded, asked becomes 1 once requestNextQuestion
                // returns.
                asked = 0;
                currentQuestionId = 0;
                items.clear();
                adapter.notifyDataSetChanged();
                binding.llRecord.setVisibility(View.VISIBLE);
                requestNextQuestion();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** Puts the next of the topic's questions; after the last one the other topics are offered. */
    private void requestNextQuestion() {
        // With three questions, asked reaches 3 after the third is put and answered, and the next
        // call hides the bar. An empty list leaves asked at 0, so the bar hides with no word
        // cloud.
        if (asked >= questions.size()) {
            binding.llRecord.setVisibility(View.GONE);
            if (asked > 0 && !crossTopics.isEmpty()) {
                showWordCloud();
            }
            return;
        }
        // The post-increment both reads the current question and advances the counter.
        PartQuestionBean question = questions.get(asked++);
        PracticeItem item = new PracticeItem();
        item.setType(PracticeItem.LEFT);
        item.setQuestionBean(question);
        currentQuestionId = question.getQuestionId();
        items.add(item);
        adapter.notifyItemInserted(items.size() - 1);
        binding.rvChat.scrollToPosition(items.size() - 1);
        // This re-enables recording, which showSpeakingState may have turned off.
        showListeningState();
    }

    /** Lists the other practice topics under the chat. */
    private void loadCrossTopics() {
        ApiManager.getTopicCross(part, new HttpCallback<ExamTopicListBean>() {
            @Override
            public void onSuccess(ExamTopicListBean bean) {
                // Null data keeps the previous list, while an empty list hides the header and the
                // row.
                if (isFinishing() || bean.getData() == null) {
                    return;
                }
                crossTopics.clear();
                crossTopics.addAll(bean.getData());
                crossAdapter.notifyDataSetChanged();
                int shown = crossTopics.isEmpty() ? View.GONE : View.VISIBLE;
                binding.tvTopicCross.setVisibility(shown);
                binding.rvCrossTopic.setVisibility(shown);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** The other topics as a word cloud: one opens, the topic is practised again, or the page closes. */
    private void showWordCloud() {
        WordCloudDialog dialog = new WordCloudDialog(this, crossTopics);
        dialog.setCallBack(new WordCloudDialog.CallBack() {
            @Override
            public void onReturnClick() {
                finish();
            }

            @Override
            public void onRePracticeClick() {
                // A new session id is made before the reload, so the new run's answers and report
                // queries do not share an id with the last run.
                sessionId = UUID.randomUUID().toString();
                loadQuestions();
            }

            @Override
            public void onItemClick(int topicId) {
                openTopic(topicId);
            }
        });
        dialog.show();
    }

    /** Practises another topic with the same examiner, in place of this one. */
    private void openTopic(int topicId) {
        // The new page is started before this one finishes, so going back does not return to the
        // old topic.
        newInstance(this, examinerInfo, topicId);
        finish();
    }

    /** Shows the question's example over the record bar (false hides it), loading its examples first. */
    private void showExample(boolean show) {
        // Hiding needs no request; without a user the panel is also just hidden.
        if (!show || user == null) {
            binding.llInnerExample.setVisibility(View.GONE);
            return;
        }
        // Every show fetches the examples again and restarts at the first one.
        ApiManager.getQuestionTip(currentQuestionId, 0, user.getUserId(), user.getUserId(), new HttpCallback<QuestionTipBean>() {
            @Override
            public void onSuccess(QuestionTipBean bean) {
                if (isFinishing()) {
                    return;
                }
                examples = bean.getData() == null ? new ArrayList<>() : bean.getData();
                exampleIndex = 0;
                bindExample();
                binding.llInnerExample.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** Puts the example at exampleIndex (the next after a change, round again after the last) in the panel. */
    private void bindExample() {
        if (examples.isEmpty()) {
            binding.tvInnerExample.setText(R.string.ielts_no_example);
            binding.tvInnerExampleTrans.setText("");
            binding.tvInnerExampleAuthor.setText("");
            binding.tvInnerExampleChange.setVisibility(View.GONE);
            return;
        }
        // For example, with 3 examples and an index of 4, 4 % 3 = 1 selects the second example.
        QuestionTipBean.Example example = examples.get(exampleIndex % examples.size());
        binding.tvInnerExample.setText(example.getContent());
        binding.tvInnerExampleTrans.setText(example.getTranslated());
        binding.tvInnerExampleAuthor.setText(example.getAuthor());
        ImageLoader.show(this, example.getAvatarUrl(), binding.imgInnerExampleAuthor, false);
        binding.tvInnerExampleChange.setVisibility(examples.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /** Uploads the recording as the exam's recorder does (a Qiniu token, then the file), then sends it as the answer. */
    private void uploadAnswer(String path, long duration, int questionId) {
        if (user == null) {
            return;
        }
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(QiniuTokenBean bean) {
                // An empty token stops the upload without a toast.
                if (TextUtils.isEmpty(bean.getToken())) {
                    return;
                }
                // The object name is a date folder plus the MD5 of the user id joined with the
                // current time in milliseconds, so each upload gets its own name.
                String name = "itlts/practiceRecord/" + DateUtils.getNowDate() + "/"
                        + MD5.md5Encode(user.getUserId() + System.currentTimeMillis()) + ".wav";
                // The upload is started on a new thread, and every UI step in its completion
                // callback is posted with runOnUiThread.
                new Thread(() -> KuyuApplication.getUploadManager().put(path, name, bean.getToken(), (key, info, res) -> {
                    if (!info.isOK()) {
                        runOnUiThread(() -> CustomToast.showBlackToast(getString(R.string.upload_audio_fail)));
                        return;
                    }
                    // The returned key is used as it is when it is already a URL; otherwise it is
                    // put after the file host.
                    String url = RegularUtils.isUrl(key) ? key : "https://uploadfile1.example/" + key;
                    runOnUiThread(() -> {
                        if (isFinishing()) {
                            return;
                        }
                        // addAnswer runs first so the learner's bubble appears before the server
                        // replies; sendAnswer later replaces that bubble or removes it.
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
        // Passing the map through Gson fills PartAnswerBean from the keys voiceUrl and
        // voiceDuration; the duration is sent as a string.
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
        // user is non-null here because uploadAnswer returns early without one.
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
                    // The balance is saved and shown before either coin branch runs, so the
                    // display is current even when the answer is refused.
                    user.setShowCoinNum(coin.getRemainingShowCoin());
                    user.save();
                    updateMemberState();
                    if (coin.isShowRecharge()) {
                        // The item is found by identity instead of a stored position; the index is
                        // -1 when the chat has been cleared in the meantime.
                        int index = items.indexOf(item);
                        if (index >= 0) {
                            items.remove(index);
                            adapter.notifyItemRemoved(index);
                        }
                        RechargeDialogActivity.newInstance(PracticeActivity.this);
                        // Returning here skips requestNextQuestion, so the same question stays
                        // current and can be answered again.
                        return;
                    }
                    if (coin.isShowNotEnough()) {
                        // Unlike the recharge case, the answer is still accepted and the chat
                        // moves on after this dialog.
                        showCoinsNotEnoughDialog();
                    }
                }
                item.setAnswerBean(bean);
                adapter.notifyItemChanged(items.indexOf(item));
                // No report yet means the answer is still being scored, so it is polled for.
                if (bean.getReport() == null) {
                    queryReport(item, questionId);
                }
                // The next question is put as soon as the server accepts the answer, without
                // waiting for the report.
                requestNextQuestion();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                // A failed send removes the bubble, and the question stays current so it can be
                // recorded again.
                int index = items.indexOf(item);
                if (index >= 0) {
                    items.remove(index);
                    adapter.notifyItemRemoved(index);
                }
                CustomToast.showBlackToast(getString(R.string.upload_audio_fail));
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
                        // The report's question id is compared as a string against the number
                        // asked for.
                        if (String.valueOf(questionId).equals(report.getQuestionId())) {
                            setReport(item, report);
                            return;
                        }
                    }
                }
                // A reply without a matching report is treated as not ready and goes to the retry
                // path.
                onFailure();
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    // Retries every second until a matching report arrives or the page finishes;
                    // doDestroy removes any pending retry.
                    handler.postDelayed(() -> queryReport(item, questionId), 1000);
                }
            }
        });
    }

    private void setReport(PracticeItem item, PracticeReportBean report) {
        if (!items.contains(item)) {
            // the chat started again at another level
            return;
        }
        // The bean is rebuilt so it keeps the bubble's voice URL and duration, and adds success
        // and the report.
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
        // Exactly one of the member badge and the coin balance is shown.
        binding.llMember.setVisibility(user.isMemberValid() ? View.VISIBLE : View.GONE);
        binding.llCoins.setVisibility(user.isMemberValid() ? View.GONE : View.VISIBLE);
        binding.tvCoins.setText(MathUtil.getNumFormatW(user.getShowCoinNum()));
    }

    /** The balance won't pay for another answer: the person is told, and "I got it" opens the shop. */
    private void showCoinsNotEnoughDialog() {
        IeltsTipDialog dialog = new IeltsTipDialog(this).builder();
        dialog.setTitle(getString(R.string.coins_not_enough_title));
        dialog.setMsg(getString(R.string.coins_not_enough_content));
        // The positive button opens the recharge page.
        dialog.setPositiveButton(getString(R.string.i_got_it), (v) -> RechargeDialogActivity.newInstance(this));
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuyShowCoinsSuccessEvent event) {
        // The user is read again so the new balance is shown.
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
        // Both the bar and the record layout are disabled, and the layout is dimmed to half
        // opacity.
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
        // 0 when the page was opened without an examiner.
        return examinerInfo == null ? 0 : examinerInfo.getId();
    }

    /** The chosen speed as a rate, e.g. "1.0" for the 1.0x row. */
    public String getCurrentSpeed() {
        // For example, a row reading "0.75x" gives "0.75".
        return speedLabels()[currentSpeed].replace("x", "");
    }

    @Override
    public void doDestroy() {
        // Unregistering, dropping pending report polls and stopping the recorder keep callbacks
        // from reaching a destroyed page.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        binding.recordLayout.stop();
    }

    @Override
    public void genLogJson() {
    }
}
