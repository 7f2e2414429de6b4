/*
 * initData reads the slide, course and index arguments and loads that slide's forms for the
 * current user from the local database. It then builds the shuffled picture list from totalIndex,
 * sizes the grid to fit it and plays the sentence. A tap goes through clickItem, which plays a
 * sound and starts the right or wrong animation with this fragment as listener. The listener
 * callbacks lead to RightAnswer, which adds one grade to the activity's shared list and asks for
 * the next slide; answered lets this happen at most once per page. The host must be a
 * CourseTestActivity.
 */
package com.evredor.fragments.coursetest;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.course.CourseTestActivity;
import com.evredor.fragments.coursetest.adapter.CountDownAdapter;
import com.evredor.listener.FormResultListener;
import com.evredor.listener.OnRightAnswerListener;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.CollectionUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ViewUtils;
import com.evredor.view.TYTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One question of the timed part test: the sentence of the form at curIndex is played and shown,
 * and the user picks its picture among picNum pictures (the forms at totalIndex). A right pick
 * records score 1, a wrong one score 0, each with the test's elapsed seconds, then the test moves
 * on; a wrong pick shuffles the pictures.
 */
public class CountDownFragment extends BaseEvaluationFragment implements OnRightAnswerListener,
        FormResultListener, View.OnClickListener {

    private LinearLayout llTop;
    private TYTextView tvSentence;
    private GridView gridView;
    private final Handler handler = new Handler();
    private CountDownAdapter adapter;
    private final List<Form> forms = new ArrayList<>();
    private Form curForm;
    /**
     * Picture count taken from the arguments; any value above 2 switches the grid to two columns.
     */
    private int picNum;
    /**
     * Set on the first RightAnswer; after that, taps are ignored and no second grade is recorded
     * for this question.
     */
    private boolean answered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_count_down, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        gridView = view.findViewById(R.id.gridView);
        llTop = view.findViewById(R.id.ll_top);
        tvSentence = view.findViewById(R.id.tv_sentence);
        ImageView ivVoice = view.findViewById(R.id.iv_voice);
        llTop.setOnClickListener(this);
        ivVoice.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded: the grid gets no adapter and curForm stays null,
        // which playSentence checks.
        if (bundle == null) return;
        String slidecode = bundle.getString("slidecode");
        String courseCode = bundle.getString("courseCode");
        int curIndex = bundle.getInt("curIndex");
        picNum = bundle.getInt("picNum");
        List<Integer> totalIndex = bundle.getIntegerArrayList("totalIndex");

        // curIndex and totalIndex are positions in this query's result list.
        List<Form> datas = Form.find(Form.class, "slidecode = ? and user = ? and coursemainmother=?",
                slidecode, KuyuApplication.getUserId_2(), courseCode);
        // Stops if curIndex is out of range or totalIndex is missing; out-of-range entries in
        // totalIndex are only skipped, so the grid may hold fewer than picNum pictures.
        if (!CommonUtils.isListPositionValid(datas, curIndex) || totalIndex == null) return;
        for (Integer index : totalIndex) {
            if (CommonUtils.isListPositionValid(datas, index)) {
                forms.add(datas.get(index));
            }
        }
        curForm = datas.get(curIndex);
        // curForm was taken from datas before this line, so shuffling the pictures does not change
        // which one is right.
        CollectionUtils.randomList(forms);

        // Two pictures stack in one column, four or six sit in two columns of landscape cards.
        int columns = picNum > 2 ? 2 : 1;
        // Each card is the screen width less the side margins, divided by the column count, with a
        // height of 0.563 of its width. For example, a 1080 px screen at density 3 with two
        // columns gives side 48, width (1080 - 96) / 2 = 492 and height 276.
        int side = DensityUtils.dip2px(getActivity(), columns == 2 ? 16 : 28);
        int width = (DensityUtils.getScreenWidth() - side * 2) / columns;
        int height = (int) (width * 0.563f);
        // Ceiling division: 5 pictures in 2 columns give 3 rows.
        int rows = (forms.size() + columns - 1) / columns;
        gridView.setNumColumns(columns);
        ViewUtils.setMargins(gridView, side, 0, side, 0);
        ViewUtils.setView(gridView, 0, rows * height + DensityUtils.dip2px(getActivity(), 50));

        tvSentence.setTypeface(KuyuApplication.normalTypeface);
        tvSentence.setText(curForm.getSentence());
        adapter = new CountDownAdapter(getActivity(), forms, this, width, height);
        // The pictures come in after the sentence has been read out once.
        handler.postDelayed(() -> gridView.setAdapter(adapter), 300);
        gridView.setOnItemClickListener((parent, itemView, position, id) -> clickItem(itemView, position));
        playSentence();
    }

    @Override
    protected void setListener() {
    }

    private void clickItem(View itemView, int position) {
        // Ignores taps once the question is answered and any tap within 1000 ms of the previous
        // one; mLastClickTime is inherited.
        if (answered || SystemClock.elapsedRealtime() - mLastClickTime <= 1000) return;
        mLastClickTime = SystemClock.elapsedRealtime();
        // The pick is right when its code equals curForm's code; codes are compared because the
        // list holds separate Form objects.
        if (curForm.getCode().equals(forms.get(position).getCode())) {
            successSound();
            AnimUtils.getRightAnimation(itemView, this);
        } else {
            failedSound();
            itemView.startAnimation(AnimUtils.getWrongAnimation(itemView, this));
        }
    }

    /**
     * Called when the answer animation ends, with "right" for the right picture.
     */
    @Override
    public void RightAnswer(int answerIndex, String word) {
        if (answered) return;
        // Any word other than "right", including the "wrong" sent by formAnswerWrong, scores 0.
        boolean right = "right".equals(word);
        if (!right) {
            // A wrong pick reshuffles and redraws the pictures before the page moves on.
            CollectionUtils.randomList(forms);
            adapter.notifyDataSetChanged();
        }
        // Set before the activity check, so the answer is not taken twice even when no activity is
        // attached.
        answered = true;
        CourseTestActivity activity = (CourseTestActivity) getActivity();
        if (activity == null) return;
        HashMap<String, Integer> grade = new HashMap<>();
        grade.put("score", right ? 1 : 0);
        // time is the whole test's elapsed seconds from the activity. When the static grades list
        // is null, the grade is dropped but nextSlide still runs.
        grade.put("time", activity.getElapsedSec());
        if (CourseTestActivity.grades != null) {
            CourseTestActivity.grades.add(grade);
        }
        activity.nextSlide();
    }

    @Override
    public void formAnswerWrong(int viewId) {
        RightAnswer(viewId, "wrong");
    }

    @Override
    public void formAnswerRight(int viewId) {
    }

    @Override
    public void formNext(int viewId) {
    }

    @Override
    public void onYesClickError() {
    }

    @Override
    public void onClick(View v) {
        // A click on either the top bar or the voice icon replays the sentence.
        playSentence();
    }

    /**
     * Plays the downloaded sound of the question when present, else its address.
     */
    private void playSentence() {
        if (curForm == null) return;
        final String local = curForm.getSound();
        // Uses the local file when its path is non-empty and the file exists, and otherwise the
        // remote address; with neither, nothing plays.
        final String url = !TextUtils.isEmpty(local) && new File(local).exists() ? local : curForm.getUrlsound();
        if (TextUtils.isEmpty(url)) return;
        // Setup runs on the inherited executor. The previous player is stopped first, playback
        // starts when asynchronous preparation ends, and any setup error is only printed, so the
        // sentence can still be replayed with a tap.
        executor.execute(() -> {
            try {
                stopPlayAudio();
                mediaPlayer = new AutoMediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                mediaPlayer.setOnPreparedListener(mp -> mp.start());
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback when the page leaves the screen.
        stopMedia();
    }
}
