/*
 * Runs a fill-in-the-gap exercise: the sentence is shown with the answer blanked out, and the
 * learner picks the missing word from a vertical list of options. The first entry of the form's
 * JSON options is the answer, and every entry is listed in the RecyclerView. A tap goes through
 * onItemClick to right or wrong. Both mark the chosen row, record the result with LearnActivity
 * once per form, and queue follow-up steps on the shared handler, while the clickable flag blocks
 * other taps. The right path reveals the full sentence and moves to the next slide; the wrong path
 * reverses the options and accepts taps again.
 */
package com.evredor.course.ui.fragment.form.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.course.ui.adapter.form.FormFillGapAdapter;
import com.evredor.course.ui.fragment.base.BaseFormFragment;
import com.evredor.course.utils.GsonUtils;
import com.evredor.course.utils.StringDiffCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ViewUtils;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class FillGapFragment extends BaseFormFragment implements OnRecyclerItemClickListener {

    /**
     * Options in display order. Adapter positions index into this list, so after the adapter is
     * built it is reordered only through shuffle, which reports the change to the adapter.
     */
    private List<String> choices = new ArrayList<>();
    private RecyclerView recyclerView;
    private TYTextView tvSentence;
    private TYTextView tvSentenceNext;
    private TextSwitcher tvSwitcher;
    private FormFillGapAdapter adapter;
    /**
     * Set by setSentence to the first option. It stays null when there are no options, but then no
     * adapter is created, so onItemClick cannot run.
     */
    private String answer;
    /**
     * Cleared on the first tap and set again only at the end of the wrong path; the right path
     * leaves it false because the slide advances.
     */
    private boolean clickable = true;
    private boolean needShowGuidePage = false;

    public FillGapFragment() {

    }

    public static FillGapFragment newInstance(int courseType, String courseCode, Form form) {
        FillGapFragment fragment = new FillGapFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be hosted by LearnActivity; any other host throws
        // ClassCastException here.
        activity = (LearnActivity) context;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate because onAttach has already set activity by then.
        showTip = activity.showFormTypeTip();

        Bundle args = getArguments();
        courseType = args.getInt("courseType", 0);
        courseCode = args.getString("courseCode");
        form = (Form) args.getSerializable("form");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fillgap, container, false);
        // Views are built and filled in one pass, so the arguments must already have been read in
        // onCreate.
        initView(view);
        updateView();
        return view;
    }

    public void initView(View view) {
        MySimpleGestureListener simpleGestureListener = new MySimpleGestureListener();
        simpleGestureListener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, simpleGestureListener);
        imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);
        ViewUtils.setView(imgPic, width, height);
        tvSwitcher = (TextSwitcher) view.findViewById(R.id.textSwitcher);
        tvSentence = (TYTextView) view.findViewById(R.id.tv_sentence);
        tvSentenceNext = (TYTextView) view.findViewById(R.id.tv_sentence_text);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_choices);
        // Touches on the picture go to the gesture detector, whose listener reports single and
        // double taps back to this fragment.
        imgPic.setOnTouchListener((view1, motionEvent) -> gestureDetector.onTouchEvent(motionEvent));
    }

    private void updateView() {
        ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover, R.drawable.icon_study_system_fail_img, imgPic);

        tvSentence.setTypeface(KuyuApplication.normalTypeface);
        tvSentenceNext.setTypeface(KuyuApplication.normalTypeface);

        List<String> cs = GsonUtils.jsonToList(String.class, form.getOptions());
        // With no options, or an empty answer, the plain sentence is shown with no blank and no
        // choice list, so there is nothing to tap.
        if (!CommonUtils.isListValid(cs) || TextUtils.isEmpty(cs.get(0))) {
            tvSentence.setText(form.getSentence());
            return;
        }
        setSentence(cs.get(0));

        choices.clear();
        choices.addAll(cs);
        //新手教程中，选项按固定顺序展示
        SharedPreferences preferences = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        // A stored 0, or no stored value, keeps the JSON order, so the answer is the first row,
        // the row showGuidePage points at. Any other value shuffles the options randomly.
        if (preferences.getInt("learnFillGapGuide", 0) == 0) {
            needShowGuidePage = true;
        } else {
            Collections.shuffle(choices);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(getDefaultItemAnimator());
        recyclerView.addItemDecoration(getItemDecoration());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FormFillGapAdapter(mContext, courseCode, choices, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 选中某一选项
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // The flag is cleared at once so that taps made while the feedback is playing are ignored.
        if (!clickable) return;
        clickable = false;
        // Options are compared as strings, so an option identical to the answer also counts as
        // right.
        if (answer.equals(choices.get(position))) {  //正确
            right(position);
        } else {
            wrong(position);
        }
    }

    @Override
    protected void formChoseRight() {
    }

    @Override
    protected void formChoseWrong() {
    }

    private void right(int position) {
        String formCode = form.getFormCode();
        // Each form is scored once: the first attempt records 1 with the activity and may earn
        // coins, and later attempts only play a sound.
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            activity.addCheckableForm(formCode, 1);
            int coin = getObtainedCoin(true);
            // With coins, for example 5, the row is reset at 2000 ms and the slide advances at
            // 2500 ms; with none, the reset comes at 1200 ms and the advance at 1500 ms.
            delayTimeMills = coin > 0 ? 2500 : 1500;
            showCoinAnim(coin);
            playSoundEffect(coin);
        } else {
            delayTimeMills = 1500;
            playSoundEffect(0);
        }

        // The switcher replaces the blanked sentence with the full one.
        tvSwitcher.setText(form.getSentence());
        // As used here, state 1 marks the row right, -1 marks it wrong and 0 returns it to normal.
        adapter.changItem(position, 1);
        handler.postDelayed(() -> resetViewState(position), (int) (delayTimeMills * 0.8f));
        handler.postDelayed(this::rightNext, delayTimeMills);
    }

    private void rightNext() {
        updateProgress();
        formNext();
    }

    private void wrong(int position) {
        String formCode = form.getFormCode();
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            // A wrong first attempt is recorded as 0. getObtainedCoin(false) is called, but its
            // result is not used.
            activity.addCheckableForm(formCode, 0);
            getObtainedCoin(false);
        }
        failedSound();
        adapter.changItem(position, -1);
        // Timeline: the row is marked at 0 ms, cleared at 560 ms and the options are reversed at
        // 700 ms; formChosenWrong accepts taps again at 1200 ms.
        handler.postDelayed(() -> resetViewState(position), 560);
        handler.postDelayed(this::formChosenWrong, 700);
    }

    private void formChosenWrong() {
        shuffle();
        handler.postDelayed(() -> clickable = true, 500);
    }

    private void resetViewState(int position) {
        adapter.changItem(position, 0);
    }

    /**
     * 选项倒序并刷新列表
     */
    public void shuffle() {
        // The old order is copied before reversing so DiffUtil can compare both lists and animate
        // moves instead of redrawing everything. For example, [a, b, c] becomes [c, b, a], so the
        // order is reversed, not randomised.
        List<String> oldItems = new ArrayList<>();
        oldItems.addAll(choices);
        Collections.reverse(choices);
        StringDiffCallback callback = new StringDiffCallback(oldItems, choices);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
        diffResult.dispatchUpdatesTo(adapter);
    }

    /**
     * @param keyword 设置文字且将答案替换
     */
    private void setSentence(String keyword) {
        String sentence = form.getSentence();
        answer = keyword;
        // Pattern.quote makes regex metacharacters in the answer match literally; only the first
        // whole-word occurrence is blanked, or in sentences without spaces between words (no
        // whole-word match) the first occurrence.
        String replace = sentence.replaceFirst("(?<!\\p{L})" + Pattern.quote(keyword) + "(?!\\p{L})", "______");
        // If the word-bounded match changed nothing, the plain first match is used instead. If the
        // keyword does not occur at all, the sentence is shown without a blank.
        if (replace.equals(sentence)) {
            replace = sentence.replaceFirst(Pattern.quote(keyword), "______");
        }
        tvSentence.setText(replace);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        doDestroy();
    }

    @Override
    public void doDestroy() {
        unbindDrawables(imgPic);
        // Removing every pending callback keeps delayed resetViewState, rightNext or
        // formChosenWrong steps from running after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // After 800 ms, either the guide is shown (options in fixed order) or the form's audio is
        // played.
        handler.postDelayed(() -> {
            if (needShowGuidePage) {
                showGuidePage();
            } else {
                playMedia(false);
            }
        }, 800L);
    }

    private void showGuidePage() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int index = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            // The holder is null if the first row has not been laid out yet. The audio is played
            // instead, so the guide is skipped this time.
            FormFillGapAdapter.ChoiceHolder holder = (FormFillGapAdapter.ChoiceHolder) recyclerView.findViewHolderForAdapterPosition(index);
            if (holder == null) {
                playMedia(false);
                return;
            }
            GuideUtils.showFillGapGuide(holder.itemView, this);
        }
    }

    @Override
    protected void formNext() {
        // Advancing is left to the activity, which owns the slide sequence.
        activity.nextSlide();
    }

    @Override
    protected void stopPlay(String formCode) {
    }
}
