/*
 * Builds a sentence-ordering exercise in which the learner moves word choices from a shuffled pool
 * into an answer row, and the row is graded against the original word order once every choice has
 * been placed. setData turns the form's options into indexed SentenceChoice items, shuffles the
 * pool and only then creates both flex-wrapped lists and their adapters, so adapter callbacks
 * before setData would hit null fields. Clicks from either adapter come back through
 * onAnswerClicked and onChoiceClicked, which add the word to the other list after a delay. When
 * the answer row reaches the choice count, the layout either asks the controller to show a check
 * button or grades immediately, depending on enableCheck.
 */
package com.evredor.review.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.evredor.R;
import com.evredor.course.ui.view.formType.simpleMakeSentence.adapter.SimpleMakeSentenceAnswerAdapter;
import com.evredor.course.ui.view.formType.simpleMakeSentence.adapter.SimpleMakeSentenceChoiceAdapter;
import com.evredor.course.ui.view.formType.simpleMakeSentence.listener.ISimpleMakeSentenceMediator;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.ui.fragment.base.BaseRevisionMakeSentence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReviseSimpleMakeSentenceLayout extends LinearLayout implements ISimpleMakeSentenceMediator {

    private static final int ITEM_ANIMATOR_DURATION = 250;

    private BaseRevisionMakeSentence controller;

    private Context context;

    private String courseCode;
    private boolean rtl;
    private RelativeLayout root;

    private RecyclerView recyclerViewAnswer;
    private RecyclerView recyclerViewChoice;
    private FlexboxLayoutManager answerLayoutManager;
    private FlexboxLayoutManager choiceLayoutManager;
    private SimpleMakeSentenceAnswerAdapter answerAdapter;
    private SimpleMakeSentenceChoiceAdapter choiceAdapter;

    private List<SentenceChoice> answerList = new ArrayList<>();
    private List<SentenceChoice> choiceList = new ArrayList<>();
    /**
     * Keeps the unshuffled order with each item's original index; checkResult hands it to the
     * answer adapter as the reference for grading.
     */
    private List<SentenceChoice> originalChoiceList = new ArrayList<>();

    /**
     * Number of options in the form; the answer row counts as complete when it holds exactly this
     * many items.
     */
    private int choiceItemCount;
    private boolean enableCheck;
    private boolean finished;

    public ReviseSimpleMakeSentenceLayout(Context context) {
        this(context, null);
    }

    public ReviseSimpleMakeSentenceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviseSimpleMakeSentenceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_make_sentence, this);
        recyclerViewAnswer = findViewById(R.id.recyclerViewAnswer);
        recyclerViewAnswer.setNestedScrollingEnabled(false);
        recyclerViewChoice = findViewById(R.id.recyclerViewChoice);
        recyclerViewChoice.setNestedScrollingEnabled(false);
    }

    /**
     * Both lists get the same row-direction, wrapping, centred flex setup, and the answer adapter
     * also receives choiceItemCount.
     */
    private void updateView() {
        answerLayoutManager = new FlexboxLayoutManager(context);
        answerLayoutManager.setFlexDirection(FlexDirection.ROW);
        answerLayoutManager.setJustifyContent(JustifyContent.CENTER);
        answerLayoutManager.setAlignItems(AlignItems.CENTER);
        answerLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewAnswer.setLayoutManager(answerLayoutManager);
        recyclerViewAnswer.setItemAnimator(getDefaultItemAnimator());
        answerAdapter = new SimpleMakeSentenceAnswerAdapter(context, choiceItemCount, courseCode, answerList, this);
        recyclerViewAnswer.setAdapter(answerAdapter);

        choiceLayoutManager = new FlexboxLayoutManager(context);
        choiceLayoutManager.setFlexDirection(FlexDirection.ROW);
        choiceLayoutManager.setJustifyContent(JustifyContent.CENTER);
        choiceLayoutManager.setAlignItems(AlignItems.CENTER);
        choiceLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewChoice.setLayoutManager(choiceLayoutManager);
        recyclerViewChoice.setItemAnimator(getDefaultItemAnimator());
        choiceAdapter = new SimpleMakeSentenceChoiceAdapter(context, courseCode, choiceList, this);
        recyclerViewChoice.setAdapter(choiceAdapter);
    }

    @Override
    public void onAnswerClicked(final String item) {
        // The word is added back to the pool only after the same 250 ms that the animators use for
        // add, move and remove.
        int delay = ITEM_ANIMATOR_DURATION;
        recyclerViewAnswer.postDelayed(new Runnable() {
            @Override
            public void run() {
                choiceAdapter.addItem(item);
            }
        }, delay);
    }

    @Override
    public void onChoiceClicked(final String item) {
        int delay = ITEM_ANIMATOR_DURATION;
        recyclerViewChoice.postDelayed(new Runnable() {
            @Override
            public void run() {
                answerAdapter.addItem(item);
                // Checked after each add to the answer row, so the last placed word triggers
                // completion.
                checkIfFinished();
            }
        }, delay);
    }

    @Override
    public boolean finished() {
        return finished;
    }

    private void checkIfFinished() {
        int itemCount = answerAdapter.getItemCount();
        if (itemCount == choiceItemCount) {
            if (enableCheck) {
                controller.showCheckButton();
            } else {
                checkResult();
            }
        }
    }

    /**
     * finished guards grading so that it runs once; the result comes from the answer adapter after
     * it has compared its contents with originalChoiceList.
     */
    public void checkResult() {
        if (!finished) {
            finished = true;
            answerAdapter.submitResult(originalChoiceList);
            boolean isCorrect = answerAdapter.isCorrect();
            if (isCorrect) {
                this.controller.formRight();
            } else {
                this.controller.formWrong();
            }
        }
    }

    public void setController(BaseRevisionMakeSentence controller) {
        this.controller = controller;
    }

    public void setRoot(RelativeLayout root) {
        this.root = root;
    }

    public void setEnableCheck(boolean enableCheck) {
        this.enableCheck = enableCheck;
    }

    public void setData(String courseCode, boolean rtl, RevisionForm form) {
        this.courseCode = courseCode;
        this.rtl = rtl;
        initChoiceList(form);
        shuffleChoiceList();
        updateView();
    }

    private void shuffleChoiceList() {
        Collections.shuffle(choiceList);
    }

    /**
     * When rtl is set, the list returned by getOptions is reversed in place before indices are
     * assigned. For options ["I", "am", "here"] without rtl, the items are (0,"I"), (1,"am"),
     * (2,"here"); with rtl they are (0,"here"), (1,"am"), (2,"I"). choiceItemCount becomes 3, and
     * originalChoiceList copies this order before the shuffle.
     */
    private void initChoiceList(RevisionForm form) {
        List<String> options = form.getOptions();
        if (rtl) {
            Collections.reverse(options);
        }
        final int count = options.size();
        for (int i = 0; i < count; i++) {
            String option = options.get(i);
            choiceList.add(new SentenceChoice(i, option));
        }
        choiceItemCount = choiceList.size();

        originalChoiceList.addAll(choiceList);
    }

    protected DefaultItemAnimator getDefaultItemAnimator() {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(ITEM_ANIMATOR_DURATION);
        // Change animations are turned off, while add, move and remove use 250 ms.
        animator.setChangeDuration(0);
        animator.setMoveDuration(ITEM_ANIMATOR_DURATION);
        animator.setRemoveDuration(ITEM_ANIMATOR_DURATION);
        return animator;
    }
}
