/*
 * Base for the revision exercises where the learner builds a sentence, phrase or word by tapping
 * chips. Chips move from a choice row into an answer row and back, and the answer row is judged
 * once it holds choiceNum chips. onCreateView runs the subclass's initData, then initView to bind
 * the shared widgets, then updateView. initChoiceList turns the form's options into sequenced
 * choices, reversed for right-to-left languages, and initRecyclerView builds both chip rows over
 * the choices and answers lists. The options list doubles as the reference order for the answer
 * check. A full row sets over, plays a sound and reports right or wrong to the hosting revision
 * activity, while subclasses supply the tip and continue views.
 */
package com.evredor.review.ui.fragment.base;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.evredor.R;
import com.evredor.course.ui.adapter.form.SentenceAnswerAdapter;
import com.evredor.course.ui.adapter.form.SentenceChoiceAdapter;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ViewUtils;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.TYTextView;
import com.evredor.view.expandablelayout.ExpandableLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractRevisionMakeSentence extends BaseRevisionFragment
        implements SentenceAnswerAdapter.OnAnswerClickListener,
                    SentenceChoiceAdapter.OnChoiceClickListener,
                    ExpandableLayout.OnExpansionUpdateListener {

    public static final int TYPE_MAKE_SENTENCE      = 1;
    public static final int TYPE_PST_MAKE_SENTENCE  = 2;
    public static final int TYPE_MAKE_PHRASE        = 3;
    public static final int TYPE_MAKE_WORD          = 4;

    /**
     * Horizontal spacing between answer chips, read by initRecyclerView's decoration; it stays
     * zero unless a subclass sets it before that call.
     */
    protected int horizontalMargin = 0;

    /**
     * Counts answer rows judged wrong; only checkResult increments it.
     */
    protected int wrongTimes;
    protected int type;
    /**
     * Size of a complete answer; checkResult judges the row only when the answer adapter's count
     * equals it exactly.
     */
    protected int choiceNum;

    /**
     * Read from the host in onAttach; when true, initChoiceList reverses the option order.
     */
    protected boolean rtl;

    protected ExpandableLayout expandableLayout;
    protected TextView tvContinue;

    protected RecyclerView rvAnswer;
    protected TYTextView tvAnswer; // Answer of question, TextView for display only
    protected RecyclerView rvChoice;

    protected SentenceAnswerAdapter answerAdapter;
    protected SentenceChoiceAdapter choiceAdapter;

    protected List<String> options = new ArrayList<>();
    protected List<SentenceChoice> answers = new ArrayList<>(); // Answer of RecyclerView, data for adapter
    protected List<SentenceChoice> choices = new ArrayList<>(); // Choice of RecyclerView, data for adapter
    protected List<SentenceChoice> originalChoices = new ArrayList<>();

    // The host is the revision page, as for the other older forms; the chip order follows its
    // language's direction.
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseRevisionActivity; any other host throws
        // ClassCastException here.
        activity = (com.evredor.review.ui.activity.BaseRevisionActivity) context;
        mContext = activity;
        rtl = activity.isRtl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundleArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayout(), container, false);

        // initData runs before initView, so whatever data it prepares is ready when updateView
        // fills the bound widgets.
        initData();
        initView(rootView);
        updateView();

        return rootView;
    }

    // The arguments that the make-sentence forms' newInstance puts in.
    public void getBundleArguments() {
        // The fragment must be created with arguments, because the bundle is used without a null
        // check; a missing courseType falls back to 0.
        Bundle args = getArguments();
        courseType = args.getInt("courseType", 0);
        courseCode = args.getString("courseCode");
        form = (com.evredor.review.model.RevisionForm) args.getSerializable("form");
    }
    public abstract int getLayout();

    public void initView(View rootView) {
        // Single and double taps on the picture go through the gesture detector to this fragment,
        // which acts as the listener.
        MySimpleGestureListener onGestureListener = new MySimpleGestureListener();
        onGestureListener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, onGestureListener);

        imgPic = rootView.findViewById(R.id.img_pic);
        ViewUtils.setView(imgPic, width, height);

        expandableLayout = rootView.findViewById(R.id.expandable_layout);
        expandableLayout.setOnExpansionUpdateListener(this);

        rvAnswer = rootView.findViewById(R.id.rv_answer);
        // With nested scrolling off, the enclosing scroll container handles scrolling instead of
        // this list.
        rvAnswer.setNestedScrollingEnabled(false);
        tvAnswer = rootView.findViewById(R.id.tv_answer);
        rvChoice = rootView.findViewById(R.id.rv_choice);
        rvChoice.setNestedScrollingEnabled(false);
        tvContinue = rootView.findViewById(R.id.tv_continue);

        // Returning the detector's result consumes only the touches it handles.
        imgPic.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    protected void initRecyclerView() {
        // Inflate Choice RecyclerView
        rvChoice.setItemAnimator(getItemAnimator(300));
        choiceAdapter = new SentenceChoiceAdapter(getContext(), this, courseCode, choices, type);
        choiceAdapter.setOnChoiceClickListener(this);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager
                .newBuilder(getContext())
                .setOrientation(RecyclerView.VERTICAL)
                .build();
        // The choice row uses the same dimension for both horizontal and vertical spacing between
        // chips.
        rvChoice.addItemDecoration(
                new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.study_sytem_make_sentence_choices_item_horizontal_margin),
                        getResources().getDimensionPixelOffset(R.dimen.study_sytem_make_sentence_choices_item_horizontal_margin)));
        rvChoice.setLayoutManager(chipsLayoutManager);
        rvChoice.setAdapter(choiceAdapter);

        // Inflate Answer RecyclerView
        rvAnswer.setItemAnimator(getItemAnimator(300));
        answerAdapter = new SentenceAnswerAdapter(getContext(), this, answers, type);
        answerAdapter.setOnAnswerClickListener(this);
        ChipsLayoutManager answerChipLayoutManager = ChipsLayoutManager
                .newBuilder(getContext())
                .setOrientation(RecyclerView.VERTICAL)
                .build();
        // Answer chips use horizontalMargin across and a fixed dp4 spacing vertically.
        rvAnswer.addItemDecoration(new SpacingItemDecoration(horizontalMargin,
                getResources().getDimensionPixelOffset(R.dimen.dp4)));
        rvAnswer.setLayoutManager(answerChipLayoutManager);
        rvAnswer.setAdapter(answerAdapter);
    }

    public abstract void updateView();

    public abstract void initData();

    /**
     * Init options to list
     */
    protected List<SentenceChoice> initChoiceList() {
        List<String> optionList = getOptionList();
        // Returns null rather than an empty list when the option list is not valid, so callers
        // must check.
        if (!CommonUtils.isListValid(optionList)) {
            return null;
        }

        if (rtl) {
            // Reverses in place the list that getOptionList returned. For example, A, B, C becomes
            // C, B, A, and that reversed order is what options and the sequences below hold.
            Collections.reverse(optionList);
        }
        // options is refilled, not appended to, so calling this again does not double it; it is
        // also the reference passed to isCorrect.
        options.clear();
        options.addAll(optionList);
        int optionsSize = options.size();

        List<SentenceChoice> optionChoices = new ArrayList<>();
        for (int i = 0; i < optionsSize; i++) {
            String choiceWord = options.get(i);
            SentenceChoice choice = new SentenceChoice(choiceWord, false,
                    false);
            // The sequence is the index after any reversal: with C, B, A, C gets 0 and A gets 2.
            choice.setSequence(i);
            optionChoices.add(choice);
        }

        return optionChoices;
    }

    // The chips are the form's options.
    public List<String> getOptionList() {
        return form.getOptions();
    }

    @Override
    public void onAnswerClick(SentenceChoice choice) {
        // A tap in the answer row puts the chip back among the choices; no judgment follows this
        // path.
        choiceAdapter.addItem(choice);
    }

    @Override
    public void onChoiceClick(SentenceChoice choice) {
        // Each choice tap adds the chip and then checks the row, so only the tap that brings the
        // count to choiceNum can trigger judgment.
        answerAdapter.addItem(choice);
        checkResult();
    }

    private void checkResult() {
        // Worked case: with choiceNum 4, the first three taps do nothing here and the fourth
        // submits.
        if (answerAdapter.getItemCount() == choiceNum) {
            answerAdapter.submit();
            over = true;
            // isCorrect receives options, which may be reversed, as the reference order.
            if (answerAdapter.isCorrect(options)) {
                formChoseRight();
            } else {
                // The count rises before formChoseWrong, so the subclass's expandTip already sees
                // the new total.
                wrongTimes++;
                formChoseWrong();
            }
        }
    }

    public abstract void showContinue();
    public abstract void tipViewExpanded();
    public abstract void tipViewCollapsed();
    public abstract void expandTip();

    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        // Intermediate expansion fractions are ignored; only reaching fully expanded or fully
        // collapsed calls a subclass hook.
        if (state == ExpandableLayout.State.EXPANDED) {
            tipViewExpanded();
        } else if (state == ExpandableLayout.State.COLLAPSED) {
            tipViewCollapsed();
        }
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
    protected void doDestroy() {
        unbindDrawables(imgPic);
        // Drops every pending callback and message on the shared handler, so none of them runs
        // after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void stopPlay(String path){}

    // Set once the answer row is full; the sentence adapters then ignore taps until a reset.
    protected boolean over;

    public boolean isOver() {
        return over;
    }

    // A right order plays its sound and opens the answer tip; a wrong one plays its sound and
    // expandTip resets or opens the tip.
    @Override
    protected void formChoseRight() {
        successSound();
        activity.addCorrectForm();
        // A right answer opens the tip directly, while a wrong one leaves that choice to the
        // subclass's expandTip.
        expandableLayout.setExpanded(true);
    }

    @Override
    protected void formChoseWrong() {
        failedSound();
        activity.addWrongForm();
        expandTip();
    }

    public void onNext() {
        // Progress is updated before formNext moves on.
        updateProgress();
        formNext();
    }
}
