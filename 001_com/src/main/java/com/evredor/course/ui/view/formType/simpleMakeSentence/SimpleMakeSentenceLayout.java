/*
 * Builds a sentence-ordering exercise: the form's options become shuffled word chips in a choice
 * row, tapping a chip moves it to an answer row, and tapping an answer chip sends it back. The two
 * adapters share this layout's answerList and choiceList and report taps through
 * ISimpleMakeSentenceMediator, which the layout implements. Each move to the other row is applied
 * after a delay equal to the animation time. When the answer row holds every word, the layout
 * either asks the controller to show a check button or scores at once against the unshuffled
 * order. setController must come before the row fills, and setData before any tap.
 */
package com.evredor.course.ui.view.formType.simpleMakeSentence;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseMakeSentenceFragment;
import com.evredor.course.ui.view.formType.simpleMakeSentence.adapter.SimpleMakeSentenceAnswerAdapter;
import com.evredor.course.ui.view.formType.simpleMakeSentence.adapter.SimpleMakeSentenceChoiceAdapter;
import com.evredor.course.ui.view.formType.simpleMakeSentence.listener.ISimpleMakeSentenceMediator;
import com.evredor.course.utils.GsonUtils;
import com.evredor.exam.model.SentenceChoice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public class SimpleMakeSentenceLayout extends LinearLayout implements ISimpleMakeSentenceMediator {

    /**
     * Used as the item animator's add, move and remove time and also as the delay before a tapped
     * word appears in the other row, so it arrives after it has left the first.
     */
    private static final int ITEM_ANIMATOR_DURATION = 250;

    /**
     * When true, a full answer row only shows a check button and scoring waits for checkResult;
     * when false, scoring runs as soon as the row is full.
     */
    private boolean enableCheck;
    private boolean rtl;            //是否为右拼
    /**
     * Set once by checkResult; both adapters read it through finished() and ignore taps
     * afterwards.
     */
    private boolean finished;       //结果
    private String courseCode;      //课程代码
    /**
     * Number of words in the exercise, fixed by setData; the answer row counts as full when its
     * size reaches this.
     */
    private int choiceItemCount;    //选项个数
    private Context context;
    private BaseMakeSentenceFragment controller;
    private RelativeLayout root;

    /**
     * answerList and choiceList are handed to the adapters by reference, so the adapters' add and
     * remove calls change these lists directly.
     */
    private List<SentenceChoice> answerList = new ArrayList<>();
    private List<SentenceChoice> choiceList = new ArrayList<>();
    /**
     * Copy of the options in pre-shuffle order (reversed when rtl), used as the expected answer,
     * position by position.
     */
    private List<SentenceChoice> originalChoiceList = new ArrayList<>();//原始数据
    private RecyclerView recyclerViewAnswer;
    private RecyclerView recyclerViewChoice;

    private FlexboxLayoutManager answerLayoutManager;
    private FlexboxLayoutManager choiceLayoutManager;
    private SimpleMakeSentenceAnswerAdapter answerAdapter;
    private SimpleMakeSentenceChoiceAdapter choiceAdapter;

    public SimpleMakeSentenceLayout(Context context) {
        this(context, null);
    }

    public SimpleMakeSentenceLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleMakeSentenceLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
     * Called from setData after the lists are filled; each row gets its own animator and a
     * wrapping, centred flexbox so chips flow onto new lines.
     */
    private void updateView() {
        //答案展示
        RecyclerView.ItemAnimator answerAnimator = getDefaultItemAnimator();
        answerLayoutManager = new FlexboxLayoutManager(context);
        answerLayoutManager.setFlexDirection(FlexDirection.ROW);
        answerLayoutManager.setJustifyContent(JustifyContent.CENTER);
        answerLayoutManager.setAlignItems(AlignItems.CENTER);
        answerLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewAnswer.setLayoutManager(answerLayoutManager);
        recyclerViewAnswer.setItemAnimator(answerAnimator);
        answerAdapter = new SimpleMakeSentenceAnswerAdapter(context,choiceItemCount, courseCode, answerList, this);
        recyclerViewAnswer.setAdapter(answerAdapter);

        //选项
        RecyclerView.ItemAnimator choiceAnimator = getDefaultItemAnimator();
        choiceLayoutManager = new FlexboxLayoutManager(context);
        choiceLayoutManager.setFlexDirection(FlexDirection.ROW);
        choiceLayoutManager.setJustifyContent(JustifyContent.CENTER);
        choiceLayoutManager.setAlignItems(AlignItems.CENTER);
        choiceLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewChoice.setLayoutManager(choiceLayoutManager);
        recyclerViewChoice.setItemAnimator(choiceAnimator);
        choiceAdapter = new SimpleMakeSentenceChoiceAdapter(context,courseCode, choiceList, this);
        recyclerViewChoice.setAdapter(choiceAdapter);
    }

    @Override
    public void onAnswerClicked(final String s) {
        // Posting on the answer view delays the re-add to the choice row until the removal
        // animation here has played.
        recyclerViewAnswer.postDelayed(new Runnable() {
            @Override
            public void run() {
                choiceAdapter.addItem(s);
            }
        }, ITEM_ANIMATOR_DURATION);
    }

    @Override
    public void onChoiceClicked(final String s) {
        recyclerViewChoice.postDelayed(new Runnable() {
            @Override
            public void run() {
                answerAdapter.addItem(s);
                // The check runs after the add so the new word is counted; with three words, the
                // third tap triggers it.
                checkIfFinished();
            }
        }, ITEM_ANIMATOR_DURATION);
    }

    @Override
    public boolean finished() {
        return finished;
    }

    /**
     * Runs only on an exact match, so taking a word out of a full row and putting it back triggers
     * the check again; the finished guard in checkResult limits scoring to one run.
     */
    private void checkIfFinished() {
        if (answerAdapter.getItemCount() == choiceItemCount) {
            if (enableCheck) {
                // 展示答案入口
                controller.showCheckButton();
            } else {
                // 判断答案 and 显示评分
                checkResult();
            }

        }
    }

    //判断答案
    public void checkResult() {
        // The guard keeps scoring to a single run, whether reached from checkIfFinished or from an
        // outside call after the check button.
        if (!finished) {
            finished = true;
            // Scores against originalChoiceList rather than choiceList, which is shuffled and by
            // now empty because every word has moved to the answer row.
            answerAdapter.submitResult(originalChoiceList);
            if (answerAdapter.isCorrect()) {
                controller.formRight();
            } else {
                controller.formWrong();
            }
        }
    }

    public void setController(BaseMakeSentenceFragment controller) {
        this.controller = controller;
    }

    public void setRoot(RelativeLayout root) {
        this.root = root;
    }

    public void setEnableCheck(boolean enableCheck) {
        this.enableCheck = enableCheck;
    }

    public void setData(String courseCode, boolean rtl, Form form) {
        this.courseCode = courseCode;
        this.rtl = rtl;
        initChoiceList(form);
        // Shuffling comes after initChoiceList has copied the order into originalChoiceList, so
        // only the displayed choices are mixed.
        shuffleChoiceList();
        updateView();
    }

    //打乱选项
    private void shuffleChoiceList() {
        Collections.shuffle(choiceList);
    }

    @SuppressWarnings("unchecked")
    private void initChoiceList(Form form) {
        // Options are a JSON string array; with rtl the list is reversed first, so for [a, b, c]
        // the expected order becomes c, b, a.
        List<String> choices = GsonUtils.jsonToList(String.class, form.getOptions());
        if (rtl) {
            Collections.reverse(choices);
        }
        for (int i = 0, size = choices.size(); i < size; i++) {
            // Each word keeps its index in the chosen order as its sequence.
            choiceList.add(new SentenceChoice(i, choices.get(i)));
        }
        choiceItemCount = choiceList.size();
        originalChoiceList.addAll(choiceList);
    }

    protected DefaultItemAnimator getDefaultItemAnimator() {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(ITEM_ANIMATOR_DURATION);
        // Zero change time lets the recolouring after submission appear without a cross-fade.
        animator.setChangeDuration(0);
        animator.setMoveDuration(ITEM_ANIMATOR_DURATION);
        animator.setRemoveDuration(ITEM_ANIMATOR_DURATION);
        return animator;
    }

}
