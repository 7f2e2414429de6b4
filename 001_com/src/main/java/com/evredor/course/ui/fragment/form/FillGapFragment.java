/*
 * Runs a fill-in-the-gap exercise: the first entry of the form's option list is the correct word,
 * which is blanked out of the form's sentence, while all options are shuffled into a vertical list
 * to pick from. Each tap goes through onItemClick to right or wrong. Both mark the tapped row
 * through the adapter, record the form with the activity only once per learnedForms entry, and
 * schedule follow-ups on the shared handler. A right choice reveals the full sentence and moves to
 * the next slide. A wrong one clears the mark, reorders the choices and re-enables taps, with the
 * clickable flag blocking taps during these delayed steps.
 */
package com.evredor.course.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.course.ui.adapter.form.FormFillGapAdapter;
import com.evredor.course.utils.GsonUtils;
import com.evredor.course.utils.StringDiffCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ViewUtils;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 选词填空:句子中的正解被挖空,从选项中选出对应的词
 */
public class FillGapFragment extends BaseFormFragment implements OnRecyclerItemClickListener {

    private TextSwitcher tvSwitcher;

    private TYTextView tvSentence; //挖空后的句子
    private TYTextView tvSentenceNext;
    private RecyclerView recyclerView;

    private FormFillGapAdapter adapter;

    private List<String> choices = new ArrayList<>(); //可选择的选项列表,其中包含正解
    private String answer; //正解

    /**
     * Gate for taps: it is cleared on each accepted tap and set back only by formChosenWrong, so
     * after a right choice taps stay blocked until the slide moves on.
     */
    private boolean clickable = true;

    /**
     * The argument keys here must match those read back in onCreate; the form travels as a
     * Serializable.
     */
    public static FillGapFragment newInstance(String courseCode, Form form) {
        FillGapFragment fragment = new FillGapFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must be a LearnActivity or this cast throws; onCreate and the
        // answer handlers call into it.
        activity = (LearnActivity) context;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        corePart = activity.isCorePart();
        Bundle bundle = getArguments();
        courseCode = bundle.getString("courseCode");
        form = (Form) bundle.getSerializable("form");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fillgap, container, false);
        initView(view);
        updateView();
        return view;
    }

    public void initView(View view) {
        MySimpleGestureListener simpleGestureListener = new MySimpleGestureListener();
        simpleGestureListener.setSingleDoubleClickListener(this);
        // Touches on the picture are fed to this detector (see below), which reports single and
        // double taps back to this fragment as the listener.
        gestureDetector = new GestureDetector(mContext, simpleGestureListener);

        llTypeTip = (LinearLayout) view.findViewById(R.id.ll_type_tip);
        ViewUtils.setView(llTypeTip, width, 0);
        setTipVisibility();

        imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);
        ViewUtils.setView(imgPic, width, height);
        tvSwitcher = (TextSwitcher) view.findViewById(R.id.textSwitcher);
        ViewUtils.setView(tvSwitcher, width, 0);
        tvSentence = (TYTextView) view.findViewById(R.id.tv_sentence); //挖空后的句子
        tvSentenceNext = (TYTextView) view.findViewById(R.id.tv_sentence_text);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_choices); //填空句式选词
        imgPic.setOnTouchListener((View v, MotionEvent event) ->
                gestureDetector.onTouchEvent(event)
        );
    }

    private void updateView() {
        //题目图片
        ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover, R.drawable.icon_study_system_fail_img, imgPic);
        //设置课程字体
        tvSentence.setTypeface(KuyuApplication.normalTypeface);
        tvSentenceNext.setTypeface(KuyuApplication.normalTypeface);
        // options.get(0) is taken as the correct answer and the rest as distractors; all of them,
        // the answer included, become the choices.
        List<String> options = GsonUtils.jsonToList(String.class, form.getOptions());
        if (CommonUtils.isListValid(options) && !TextUtils.isEmpty(options.get(0))) {
            String gapSentence = options.get(0);
            setSentence(gapSentence);
            choices.clear();
            choices.addAll(options);
            // Shuffled so the answer is not always the first row; the adapter is given this same
            // list object, which shuffle later reorders in place.
            Collections.shuffle(choices);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setItemAnimator(getItemAnimator());
            recyclerView.addItemDecoration(getItemDecoration());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new FormFillGapAdapter(mContext, courseCode, choices, this);
            recyclerView.setAdapter(adapter);
        } else {
            // Without usable options no adapter is set, so no choice can be tapped and the plain
            // sentence is shown.
            tvSentence.setText(form.getSentence());
        }
    }

    @Override
    public void onItemClick(int position) {
        if (!clickable) return;
        clickable = false;
        // Compared by string value, so a distractor with the same text as the answer would also
        // count as right.
        if (answer.equals(choices.get(position))) {
            right(position);
        } else {
            wrong(position);
        }
    }

    private void right(int position) {
        String formCode = form.getFormCode();
        // Only the first attempt at a form is recorded with the activity (1 for right) and earns
        // coins; a repeat still shows the sentence and mark but skips recording.
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            activity.addCheckableForm(formCode, 1);
            int coin = getObtainedCoin(true);
            playSoundEffect(coin);
            tvSwitcher.setText(form.getSentence());
            adapter.changItem(position, 1);
            // A longer wait when coins are awarded leaves room for the coin animation: with any
            // positive coin, time is 2500, so the row resets at 2000 ms and the slide advances at
            // 2500 ms; with no coin these are 1200 and 1500.
            int time = coin > 0 ? 900 + 1600 : 900 + 600;
            showCoinAnim(coin);
            handler.postDelayed(() -> resetViewState(position), (int) (time * 0.8f));
            handler.postDelayed(this::rightNext, time);
        } else {
            playSoundEffect(0);
            tvSwitcher.setText(form.getSentence());
            adapter.changItem(position, 1);
            // Same timings as the no-coin case above: the row resets at 1200 ms and the next slide
            // comes at 1500 ms.
            handler.postDelayed(() -> resetViewState(position), 1200);
            handler.postDelayed(this::rightNext, 900 + 600);
        }
    }

    private void wrong(int position) {
        String formCode = form.getFormCode();
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            activity.addCheckableForm(formCode, 0);
            // Called only for its side effect; the returned coin count is not used on a wrong
            // answer.
            getObtainedCoin(false);
            failedSound();
            adapter.changItem(position, -1);
            handler.postDelayed(() -> resetViewState(position), 560);
            // The wrong mark is cleared at 560 ms. At 700 ms the choices are reordered, and taps
            // come back 500 ms after that, 1200 ms after the tap.
            handler.postDelayed(this::formChosenWrong, 700);
        } else {
            failedSound();
            adapter.changItem(position, -1);
            handler.postDelayed(() -> resetViewState(position), 560);
            handler.postDelayed(this::formChosenWrong, 700);
        }
    }

    @Override
    protected void formChoseRight() {

    }

    @Override
    protected void formChoseWrong() {

    }

    @Override
    protected void formNext() {
        activity.nextSlide();
    }

    private void formChosenWrong() {
        shuffle();
        handler.postDelayed(() -> clickable = true, 500);
    }

    private void resetViewState(int position) {
        adapter.changItem(position, 0);
    }

    /**
     * Reverses rather than randomises the order: [a, b, c] becomes [c, b, a], and a second wrong
     * answer restores [a, b, c]. The old order is copied first because DiffUtil needs both lists
     * to compute the moves it sends to the adapter, which shares the choices list.
     */
    public void shuffle() {
        List<String> oldList = new ArrayList<>();
        oldList.addAll(choices);
        Collections.reverse(choices);
        DiffUtil.calculateDiff(new StringDiffCallback(oldList, choices)).dispatchUpdatesTo(adapter);
    }

    /**
     * The parameter is the correct answer, not a sentence; only its first whole-word occurrence is
     * blanked (its first occurrence in sentences without spaces between words), since Pattern.quote
     * keeps regex characters in the answer from being read as a pattern.
     */
    private void setSentence(String answer) {
        String sentence = form.getSentence();
        this.answer = answer;
        // The lookarounds need no letter right before or after the match: with the answer cat, in
        // "concatenate the cat" the standalone cat is blanked, not the one inside concatenate.
        String replaceString = sentence.replaceFirst("(?<!\\p{L})" + Pattern.quote(answer) + "(?!\\p{L})", "______"); //将正解替换为下划线
        // Unchanged text means no whole-word match, for example when the answer touches other
        // letters; the plain first occurrence is then blanked, and if the answer is absent the
        // sentence shows as is.
        if (replaceString.equals(sentence)) {
            replaceString = sentence.replaceFirst(Pattern.quote(answer), "______");
        }
        tvSentence.setText(replaceString);
    }

    @Override
    protected void stopPlay(String source) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the picture's drawables when the fragment is destroyed.
        doDestroy();
    }

    @Override
    public void doDestroy() {
        unbindDrawables(imgPic);
    }

    /**
     * Progress is updated before the activity switches slides.
     */
    private void rightNext() {
        updateProgress();
        formNext();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Media plays when the fragment first becomes visible, not when it is created.
        playMedia(false);
    }
}
