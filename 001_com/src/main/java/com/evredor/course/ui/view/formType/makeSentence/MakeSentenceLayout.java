/*
 * Runs a build-the-sentence exercise: the words of a form are shown shuffled in a choice list, and
 * tapping them copies them into an answer list in the order tapped. The two adapters report taps
 * and item screen points back through the mediator methods. This class then animates a floating
 * copy of the word across the root layout between those two points before revealing or re-enabling
 * the real item. When the answer holds as many words as the form, it either shows the controller's
 * check button or grades at once, comparing each answer word with the unshuffled word list at the
 * same position. setController and setRoot must be called before the first tap, because the
 * animations and the grading use them.
 */
package com.evredor.course.ui.view.formType.makeSentence;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseMakeSentenceFragment;
import com.evredor.course.ui.view.HDividerRecyclerView;
import com.evredor.course.ui.view.formType.makeSentence.adapter.MakeSentenceAnswerAdapter;
import com.evredor.course.ui.view.formType.makeSentence.adapter.MakeSentenceChoiceAdapter;
import com.evredor.course.ui.view.formType.makeSentence.listener.IMakeSentenceMediator;
import com.evredor.course.utils.GsonUtils;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.utils.DensityUtils;
import com.evredor.view.TYTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class MakeSentenceLayout extends LinearLayout implements IMakeSentenceMediator {

    /**
     * Only the lists' move animation lasts this long; adds, changes and removals take no time, see
     * getDefaultItemAnimator.
     */
    private static final int ITEM_ANIMATOR_DURATION = 250;
    /**
     * Duration in ms of a word flying between the choice and answer lists, in either direction.
     */
    private static final int ANIM_WORD_MOVE_DURATION = 300;

    /**
     * Receives showCheckButton, formRight and formWrong, called only from checkIfFinished and
     * checkResult.
     */
    private BaseMakeSentenceFragment controller;

    private Context context;
    /**
     * Parent for the floating word views; their x and y are set in this view's coordinates.
     */
    private RelativeLayout root;
    private String courseCode;
    /**
     * When set, the word list is reversed before sequences are assigned, so sequence 0 is the last
     * word of the stored options.
     */
    private boolean rtl;
    /**
     * Chooses between showing the check button and grading at once when the answer is full.
     */
    private boolean enableCheck;
    /**
     * Number of words in the form; the answer is complete when it holds this many items.
     */
    private int choiceItemCount;

    /**
     * Shared by reference with the answer adapter, which adds and removes items in this same list.
     */
    private List<SentenceChoice> answerList = new ArrayList<>();
    /**
     * Shared with the choice adapter and shuffled before the adapter is built, so its order is
     * only the display order.
     */
    private List<SentenceChoice> choiceList = new ArrayList<>();

    /**
     * 判卷时 判断单词是否正确
     */
    private List<SentenceChoice> originalChoiceList = new ArrayList<>();

    /**
     * Floating views keyed by word sequence, so an animation's end can find and remove the view it
     * added.
     */
    private LinkedHashMap<Integer, View> flyViews = new LinkedHashMap<>();
    /**
     * Screen point of each choice at the moment it was tapped, keyed by sequence; it is the start
     * of the fly-up and the target of the fly-down.
     */
    private LinkedHashMap<Integer, Point> choiceLocationMap = new LinkedHashMap<>();

    private MakeSentenceAnswerAdapter answerAdapter;
    private MakeSentenceChoiceAdapter choiceAdapter;

    private FlexboxLayoutManager answerLayoutManager;
    private FlexboxLayoutManager choiceLayoutManager;

    private HDividerRecyclerView recyclerViewAnswer;
    private RecyclerView recyclerViewChoice;

    /**
     * Subtracted from every screen y so the floating view lands in root's coordinates; x is used
     * unchanged.
     */
    private int offsetY;
    /**
     * Set once by checkResult; both adapters read it through finished() and ignore taps
     * afterwards.
     */
    private boolean finished;

    public MakeSentenceLayout(Context context) {
        this(context, null);
    }

    public MakeSentenceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MakeSentenceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();

        initView();
    }


    private void init() {

        // The dp42 dimension plus the status bar height; with 126 px and 72 px offsetY is 198, so
        // a word at screen y 500 is drawn at y 302 in root.
        offsetY = getResources().getDimensionPixelOffset(R.dimen.dp42) + DensityUtils.getStatusHeight(getContext());

    }

    private void initView() {

        // Inflates into this layout itself; both RecyclerViews are found in that layout.
        LayoutInflater.from(context).inflate(R.layout.layout_make_sentence, this);

        recyclerViewAnswer = findViewById(R.id.recyclerViewAnswer);
        recyclerViewChoice = findViewById(R.id.recyclerViewChoice);

    }

    /**
     * Runs from setData after the lists are filled, because the answer adapter takes
     * choiceItemCount when it is constructed.
     */
    private void updateView() {

        // Both lists use the same wrapping, centred flexbox rows, so words flow like a sentence
        // and break onto new lines.
        answerLayoutManager = new FlexboxLayoutManager(context);
        answerLayoutManager.setFlexDirection(FlexDirection.ROW);
        answerLayoutManager.setJustifyContent(JustifyContent.CENTER);
        answerLayoutManager.setAlignItems(AlignItems.CENTER);
        answerLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewAnswer.setLayoutManager(answerLayoutManager);
        recyclerViewAnswer.setItemAnimator(getDefaultItemAnimator());
        answerAdapter = new MakeSentenceAnswerAdapter(context, choiceItemCount, courseCode, answerList, this);
        recyclerViewAnswer.setAdapter(answerAdapter);


        choiceLayoutManager = new FlexboxLayoutManager(context);
        choiceLayoutManager.setFlexDirection(FlexDirection.ROW);
        choiceLayoutManager.setJustifyContent(JustifyContent.CENTER);
        choiceLayoutManager.setAlignItems(AlignItems.CENTER);
        choiceLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewChoice.setLayoutManager(choiceLayoutManager);
        recyclerViewChoice.setItemAnimator(getDefaultItemAnimator());
        choiceAdapter = new MakeSentenceChoiceAdapter(context, courseCode, choiceList, this);
        recyclerViewChoice.setAdapter(choiceAdapter);

    }

    /**
     * Called by the answer adapter once a newly bound answer item has its final screen point; the
     * word flies from where its choice was tapped to there.
     */
    @Override
    public void onItemLocated(SentenceChoice choice, Point targetPoint) {
        flyUpAnim(choice, choiceLocationMap.get(choice.getSequence()), targetPoint);
    }

    @Override
    public void onAnswerClicked(Point itemPoint, SentenceChoice choice, int position) {
        //正确答案有了过渡动画，移除无动画
        answerAdapter.removeItem(position);
        // The floating copy starts at the tapped answer item and ends at the choice's recorded
        // point.
        flyDownAnim(choice, itemPoint, choiceLocationMap.get(choice.getSequence()));
    }

    /**
     * Records where the choice sits on screen and appends a copy to the answer list; that item's
     * layout later triggers onItemLocated and the fly-up.
     */
    @Override
    public void onChoiceClicked(Point point, SentenceChoice choice) {
        /**
         * Choice 有 position 相对应的 Point
         */
        choiceLocationMap.put(choice.getSequence(), point);
        answerAdapter.addItem(choice.getSequence(), choice.getOption());
    }

    @Override
    public boolean finished() {
        return finished;
    }


    /**
     * Called only after a fly-up lands, so the last word finishes its animation before grading or
     * the check button.
     */
    private void checkIfFinished(){
        if(answerAdapter.getItemCount() == choiceItemCount){
            if(enableCheck){
                controller.showCheckButton();
            }
            else{
                checkResult();
            }

        }
    }

    public void checkResult(){
        // Grading runs once; any later call returns without touching the adapter or the
        // controller.
        if(!finished){
            finished = true;
            // Marks every answer item submitted and scores it against the unshuffled list, after
            // which the answer list redraws in right and wrong styles.
            answerAdapter.submitResult(originalChoiceList);
            if(answerAdapter.isCorrect()){
                controller.formRight();
            }
            else{
                controller.formWrong();
            }
        }
    }

    public void setController(BaseMakeSentenceFragment baseController) {
        this.controller = baseController;
    }

    public void setRoot(RelativeLayout root) {
        this.root = root;
    }

    public void setEnableCheck(boolean enableCheck) {
        this.enableCheck = enableCheck;
    }

    /**
     * Lists are appended to here, not cleared, so each call adds the form's words again.
     */
    public void setData(String courseCode, boolean rtl, Form form) {

        this.courseCode = courseCode;
        this.rtl = rtl;

        initChoiceList(form);

        // originalChoiceList was filled before this shuffle, so it keeps the expected order while
        // only the displayed choices are mixed.
        shuffleChoiceList();

        updateView();
        /**
         * 选项布局完成后再绘制分隔线
         */
        recyclerViewChoice.post(() -> startDrawDivider());
    }

    private void shuffleChoiceList() {

        Collections.shuffle(choiceList);

    }

    /**
     * Gives the answer list as many divider lines as calculateLineCount returns.
     */
    private void startDrawDivider() {
        recyclerViewAnswer.setLineCount(calculateLineCount());
    }

    /**
     * Reads the flex lines the choice list was laid out in, which is why it runs in a post after
     * layout. No layout data or a single line gives 1; more lines add one empty line, so 3 choice
     * lines give 4.
     */
    private int calculateLineCount() {
        int lines = 1;
        List<FlexLine> flexLines = choiceLayoutManager.getFlexLinesInternal();
        if (flexLines == null || flexLines.size() == 1) {
            lines = 1;
        } else {
            lines = 1 + flexLines.size(); //最后加一个空行
        }
        return lines;
    }

    private void initChoiceList(Form form) {

        String options = form.getOptions();
        // Options hold a JSON array of strings, one per word.
        List<String> wordList = GsonUtils.jsonToList(String.class, options);
        if(rtl){
            Collections.reverse(wordList);
        }
        int size = wordList.size();
        for (int i = 0 ; i < size; i++) {
            // Each word's sequence is its index after any reversal; ["I","am","here"] gives 0, 1,
            // 2, and with rtl set "here" becomes 0 and "I" becomes 2.
            choiceList.add(new SentenceChoice(i, wordList.get(i)));
        }

        choiceItemCount = choiceList.size();
        // Holds the same objects in expected order; grading compares each answer position with the
        // same position here.
        originalChoiceList.addAll(choiceList);

    }


    /**
     * Adds a floating copy of the word to root and moves it from the choice's screen point to the
     * answer item's point; on landing it reveals the real answer item and removes the copy.
     */
    public void flyUpAnim(SentenceChoice choice, Point itemPoint, Point targetPoint) {
        // Inflated without a parent; the layout params below give it the item height so it matches
        // the list items.
        View flyView = LayoutInflater.from(context).inflate(R.layout.item_make_sentence_fly, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) context.getResources().getDimension(R.dimen.study_sytem_make_sentence_item_height));
        flyView.setLayoutParams(params);
        root.addView(flyView);
        flyViews.put(choice.getSequence(), flyView);
        TYTextView tvContent = flyView.findViewById(R.id.tvContent);
        tvContent.setTypeface(courseCode);
        tvContent.setText(choice.getOption());
        // Both points are screen coordinates, so only y is shifted by offsetY into root's
        // coordinates.
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(flyView,
                PropertyValuesHolder.ofFloat("x", itemPoint.x, targetPoint.x),
                PropertyValuesHolder.ofFloat("y", itemPoint.y - offsetY, targetPoint.y - offsetY));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(ANIM_WORD_MOVE_DURATION);
        animator.start();

        // Added after start, which still works because the animation ends on a later frame.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The choice here is the answer list's own object, so setting show makes the real
                // item appear where the copy lands.
                answerAdapter.changeItem(choice);
                root.removeView(flyViews.get(choice.getSequence()));
                // The count checked includes the word that has just landed.
                checkIfFinished();
            }
        });
    }


    /**
     * Mirrors flyUpAnim for an answer tapped away: the answer item is already removed, so only the
     * copy is visible, and on landing the choice with that sequence is unselected so it can be
     * tapped again.
     */
    public void flyDownAnim(SentenceChoice choice, Point itemPoint, Point targetPoint) {
        View flyView = LayoutInflater.from(context).inflate(R.layout.item_make_sentence_fly, null);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) context.getResources().getDimension(R.dimen.study_sytem_make_sentence_item_height));
        flyView.setLayoutParams(params);

        root.addView(flyView);
        flyViews.put(choice.getSequence(), flyView);
        TYTextView tvContent = flyView.findViewById(R.id.tvContent);
        tvContent.setTypeface(courseCode);
        tvContent.setText(choice.getOption());
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(flyView,
                PropertyValuesHolder.ofFloat("x", itemPoint.x, targetPoint.x),
                PropertyValuesHolder.ofFloat("y", itemPoint.y - offsetY, targetPoint.y - offsetY));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(ANIM_WORD_MOVE_DURATION);
        animator.start();

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The answer item carries its choice's sequence, which is all the choice adapter
                // needs to find the item.
                choiceAdapter.resetItem(choice.getSequence());
                root.removeView(flyViews.get(choice.getSequence()));
            }
        });
    }


    /**
     * Items appear, vanish and restyle at once; only moves animate, so the other words slide for
     * 250 ms when one is inserted or removed.
     */
    protected DefaultItemAnimator getDefaultItemAnimator() {
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(0);
        defaultItemAnimator.setChangeDuration(0);
        defaultItemAnimator.setMoveDuration(ITEM_ANIMATOR_DURATION);
        defaultItemAnimator.setRemoveDuration(0);
        return defaultItemAnimator;
    }

}
