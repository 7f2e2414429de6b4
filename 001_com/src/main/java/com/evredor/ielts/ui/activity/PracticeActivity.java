package com.evredor.ielts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityPracticeBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.model.ExaminerInfo;
import com.evredor.ielts.model.PartAnswerBean;
import com.evredor.ielts.model.PartQuestionBean;
import com.evredor.ielts.model.PracticeItem;
import com.evredor.ielts.model.PrefaceTalkBean;
import com.evredor.ielts.model.PrefaceTalkParams;
import com.evredor.ielts.ui.adapter.PracticeListAdapter;
import com.evredor.ielts.ui.dialog.PracticeLevelPopupWindow;
import com.evredor.ielts.ui.dialog.PracticeSpeedPopupWindow;
import com.evredor.ielts.ui.view.PracticeAudioRecordLayout;
import com.evredor.course.utils.GsonUtils;
import com.evredor.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Speaking practice with an examiner for one part: the examiner's questions and the learner's
 * recorded answers as a chat. Listen mode hides the texts; speed and level are chosen from popups.
 */
public class PracticeActivity extends BaseActivity implements View.OnClickListener {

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
        requestNextQuestion(null);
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

        binding.imgBack.setOnClickListener(this);
        binding.llListenMode.setOnClickListener(this);
        binding.llSpeed.setOnClickListener(this);
        binding.llLevel.setOnClickListener(this);
        // the binding sets the click listener of its clickable views (the record bar among them) on each binding pass
        binding.setOnClick(this);

        binding.recordLayout.setOnRecordListener(new PracticeAudioRecordLayout.onRecordListener() {
            @Override
            public void onStartRecord() {
            }

            @Override
            public void onFinish(long duration, String path) {
                addAnswer(path, duration);
                requestNextQuestion(path);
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

    private void addAnswer(String path, long duration) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("voiceUrl", path);
        answer.put("voiceDuration", String.valueOf(duration));
        PracticeItem item = new PracticeItem();
        item.setType(PracticeItem.RIGHT);
        item.setAnswerBean(GsonUtils.jsonToModel(PartAnswerBean.class, GsonUtils.toJson(answer)));
        items.add(item);
        adapter.notifyItemInserted(items.size() - 1);
        binding.rvChat.scrollToPosition(items.size() - 1);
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
        binding.recordLayout.stop();
    }

    @Override
    public void genLogJson() {
    }
}
