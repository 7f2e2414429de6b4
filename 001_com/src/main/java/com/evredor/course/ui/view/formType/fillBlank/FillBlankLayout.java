/*
 * A fill-in-the-blank exercise view. The options of a Form become shuffled choice chips in one
 * flexbox RecyclerView, and the sentence is split into words in a second one, where the first
 * option (the answer) is replaced by a blank. Tapping a chip records its screen position and
 * width, then animates a floating copy on the root layout into the blank; tapping the filled blank
 * flies it back. Once a chip lands, either the controller shows a check button or the answer is
 * graded at once. setController and setRoot must be called before the user interacts, because the
 * animations and the grading use both.
 */
package com.evredor.course.ui.view.formType.fillBlank;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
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
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseFillBlankFragment;
import com.evredor.course.ui.view.formType.fillBlank.adapter.FillBlankAnswerAdapter;
import com.evredor.course.ui.view.formType.fillBlank.adapter.FillBlankChoiceAdapter;
import com.evredor.course.ui.view.formType.fillBlank.listener.IFillBlankMediator;
import com.evredor.course.ui.view.formType.fillBlank.model.FillBlankChoiceItem;
import com.evredor.course.utils.GsonUtils;
import com.evredor.course.utils.TextSplitUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.TYTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class FillBlankLayout extends LinearLayout implements IFillBlankMediator {

    /**
     * Duration in milliseconds shared by both fly animations.
     */
    private static final int ANIM_WORD_MOVE_DURATION = 300;

    private BaseFillBlankFragment controller;
    private RelativeLayout root;
    /**
     * Subtracted from every screen y so the floating view, which is positioned inside root,
     * appears at the same height as the chip it copies.
     */
    private int offsetY;

    private Context context;
    private RecyclerView recyclerViewAnswer;
    private RecyclerView recyclerViewChoice;

    private FlexboxLayoutManager answerLayoutManager;
    private FlexboxLayoutManager choiceLayoutManager;

    private FillBlankAnswerAdapter answerAdapter;
    private FillBlankChoiceAdapter choiceAdapter;

    /**
     * Stays -1 until calculateBlankPosition finds the answer in the split sentence; while it is -1
     * no answer items are built.
     */
    private int blankPosition = -1;
    /**
     * Widest laid-out choice view; it gives the blank its width and centres the chips that fly in.
     */
    private int maxChoiceItemWidth;
    private List<FillBlankChoiceItem> answerList = new ArrayList<>();
    private List<FillBlankChoiceItem> choiceList = new ArrayList<>();

    /**
     * These four maps are keyed by a choice's sequence, its index in the option list before
     * shuffling.
     */
    private LinkedHashMap<Integer, View> flyViews = new LinkedHashMap<>();
    private LinkedHashMap<Integer, Point> choiceLocationMap = new LinkedHashMap<>();
    private LinkedHashMap<Integer, Integer> choiceWidthMap = new LinkedHashMap<>();
    private LinkedHashMap<Integer, FillBlankChoiceItem> choiceMap = new LinkedHashMap<>();

    /**
     * Screen position of the blank; it is null until calculateTargetLocation runs, and until then
     * a choice click records data without flying.
     */
    private Point targetLocation;
    private String answer;
    private String lanCode;
    private String courseCode;
    private List<String> splitStringList;
    /**
     * Guards checkResult so that grading happens only once.
     */
    private boolean finished;
    /**
     * When true, a landed chip shows the controller's check button instead of grading immediately.
     */
    private boolean enableCheck;
    /**
     * Set to true when a fly-up ends and back to false when a fly-down ends.
     */
    private boolean filled;
    private boolean latinLanguage;

    public FillBlankLayout(Context context) {
        this(context, null);
    }

    public FillBlankLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillBlankLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initView();
    }

    private void init(){
        offsetY = getResources().getDimensionPixelOffset(R.dimen.dp42)+ DensityUtils.getStatusHeight(getContext());
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_fill_blank, this);
        recyclerViewAnswer = findViewById(R.id.recyclerViewAnswer);
        recyclerViewChoice = findViewById(R.id.recyclerViewChoice);
    }

    /**
     * Both lists use identical wrapping, centred flexbox rows. Each adapter receives this view as
     * its mediator and shares the field lists, so later additions to answerList appear after
     * notifyDataSetChanged.
     */
    private void updateView() {
        answerLayoutManager = new FlexboxLayoutManager(context);
        answerLayoutManager.setFlexDirection(FlexDirection.ROW);
        answerLayoutManager.setJustifyContent(JustifyContent.CENTER);
        answerLayoutManager.setAlignItems(AlignItems.CENTER);
        answerLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewAnswer.setLayoutManager(answerLayoutManager);
        recyclerViewAnswer.setItemAnimator(getDefaultItemAnimator());
        answerAdapter=new FillBlankAnswerAdapter(context,answer,latinLanguage,courseCode,answerList,this);
        recyclerViewAnswer.setAdapter(answerAdapter);

        choiceLayoutManager = new FlexboxLayoutManager(context);
        choiceLayoutManager.setFlexDirection(FlexDirection.ROW);
        choiceLayoutManager.setJustifyContent(JustifyContent.CENTER);
        choiceLayoutManager.setAlignItems(AlignItems.CENTER);
        choiceLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewChoice.setLayoutManager(choiceLayoutManager);
        recyclerViewChoice.setItemAnimator(getDefaultItemAnimator());
        choiceAdapter =new FillBlankChoiceAdapter(context,courseCode,choiceList,this);
        recyclerViewChoice.setAdapter(choiceAdapter);
    }

    @Override
    public void onAnswerClicked(Point point,FillBlankChoiceItem answer,int answerPosition) {
        // The blank's item carries the sequence of the chip that filled it, which is used to fetch
        // that chip and its recorded origin as the fly-down destination.
        FillBlankChoiceItem item = choiceMap.remove(answer.getChoiceSequence());
        // The blank is cleared before the floating copy leaves it.
        answerAdapter.removeItem();
        flyDownAnim(item,point,choiceLocationMap.get(item.getSequence()));
    }

    @Override
    public void onChoiceClicked(Point point, FillBlankChoiceItem choice,int width) {
        // Location and width are stored before the flight, because the fly-down later returns to
        // this point and reuses the same width offset.
        choiceLocationMap.put(choice.getSequence(),point);
        choiceWidthMap.put(choice.getSequence(),width);
        choiceMap.put(choice.getSequence(),choice);

        if (this.targetLocation != null){
            flyUpAnim(choice,point,targetLocation);
        }
    }

    @Override
    public boolean finished() {
        return finished;
    }

    @Override
    public boolean filled() {
        return filled;
    }

    /**
     * Called at the end of each fly-up.
     */
    private void checkIfFinished() {
        if (enableCheck){
            controller.showCheckButton();
        }else {
            checkResult();
        }
    }

    /**
     * The first call sets finished and asks answerAdapter.submitResult whether the filled blank is
     * right, then tells the controller; any later call does nothing.
     */
    public void checkResult(){
        if (!finished){
            finished = true;
            if (answerAdapter.submitResult()){
                controller.formRight();
            }else {
                controller.formWrong();
            }
        }
    }

    public void setController(BaseFillBlankFragment controller) {
        this.controller = controller;
    }

    public void setRoot(RelativeLayout root) {
        this.root = root;
    }

    public void setEnableCheck(boolean enableCheck) {
        this.enableCheck = enableCheck;
    }

    /**
     * Order matters: the language flag and the shuffled choices must exist before updateView hands
     * them to the adapters. The answer row is built only after the choice list has been laid out,
     * because the blank width comes from the measured chips.
     */
    public void setData(String lanCode,String courseCode,Form form){
        this.lanCode = lanCode;
        this.courseCode = courseCode;
        latinLanguage = TextSplitUtils.latinLanguage(lanCode);
        initChoiceList(form);
        shuffleChoiceList();
        updateView();
        recyclerViewChoice.post(()-> updateRecyclerViewAnswer(form));
    }

    /**
     * Each item's sequence is its index before shuffling, so the correct answer keeps sequence 0
     * wherever it lands on screen.
     */
    private void initChoiceList(Form form) {
        getOptionList(form);
        int length = splitStringList.size();
        for(int i = 0; i < length; i++){
            choiceList.add(new FillBlankChoiceItem(i,splitStringList.get(i)));
        }
    }

    private void getOptionList(Form form) {
        splitStringList = GsonUtils.jsonToList(String.class,form.getOptions());

        for (String string:splitStringList){
            string = string.trim();
        }

        // The first option in the form is taken as the correct answer.
        answer = splitStringList.get(0);
    }

    private void shuffleChoiceList(){
        Collections.shuffle(choiceList);
    }

    private void updateRecyclerViewAnswer(Form form) {
        getMaxUnderlineWidth();
        initAnswerList(form);
        answerAdapter.notifyDataSetChanged();
        // A second post waits for the answer row to be laid out before the blank is located on
        // screen.
        recyclerViewAnswer.post(()-> calculateTargetLocation());
    }

    /**
     * findViewByPosition returns null for chips that are not laid out, so only visible chips count
     * toward the maximum. The shuffled order does not affect the result.
     */
    private void getMaxUnderlineWidth() {
        for (int i = 0; i < choiceList.size(); i++) {
            View view = choiceLayoutManager.findViewByPosition(i);
            if (view != null && maxChoiceItemWidth < view.getWidth()) {
                maxChoiceItemWidth = view.getWidth();
            }
        }
    }

    private List<String> getTextSplitList(Form form) {
        List<String> textList = new ArrayList<>();
        String text = TextSplitUtils.preHandleText(form.getSentence());
        int headLength = 0;
        int tailLength = 0;

        // Only the first occurrence of the answer becomes the blank.
        int startIndex = text.indexOf(answer);
        int endIndex = startIndex + answer.length();

        // 头部分词
        if (startIndex != -1) {
            headLength = startIndex;
            addHeadList(textList, text, headLength);
            textList.add(answer);
            tailLength = endIndex;
            addTailList(textList, text, tailLength);
        }
        return textList;
    }

    private void addHeadList(List<String> textList, String text, int headLength) {
        String headText = text.substring(0, headLength);
        if (!TextUtils.isEmpty(headText)) {
            List<String> headList = TextSplitUtils.getSplitList(lanCode,headText);
            if (CommonUtils.isListValid(headList)) {
                textList.addAll(headList);
            }
        }
    }

    private void addTailList(List<String> textList, String text, int tailLength) {
        // tailLength is at most text.length(), so when the answer ends the sentence the tail is
        // empty and nothing is added.
        if (text.length() - tailLength >= 0) {
            String tailText = text.substring(tailLength);
            if (!TextUtils.isEmpty(tailText)) {
                List<String> tailList = TextSplitUtils.getSplitList(lanCode,tailText);
                if (CommonUtils.isListValid(tailList)) {
                    textList.addAll(tailList);
                }
            }
        }
    }

    /**
     * The answer is inserted verbatim, so the match normally hits it, unless a head token equals
     * it first. Only the first match is used.
     */
    private void calculateBlankPosition(List<String> textList) {
        int length = textList.size();
        for (int i = 0; i < length; i++){
            if (answer.equals(textList.get(i))){
                blankPosition = i;
                answerAdapter.setBlankPosition(blankPosition);
                break;
            }
        }
    }

    private void initAnswerList(Form form) {
        List<String> textList = getTextSplitList(form);
        if (CommonUtils.isListValid(textList)) {
            calculateBlankPosition(textList);
            if (blankPosition != -1) {
                setAnswerList(textList);
            }
        }
    }

    /**
     * Only the blank item is built with the measured maximum width; every other entry is a plain
     * word item indexed by position.
     */
    private void setAnswerList(List<String> textList) {
        int length = textList.size();
        for (int i = 0; i < length; i++){
            if (i == blankPosition){
                answerList.add(new FillBlankChoiceItem(i,1,maxChoiceItemWidth,textList.get(i)));
            }else {
                answerList.add(new FillBlankChoiceItem(i,textList.get(i)));
            }
        }
    }

    /**
     * If the blank view is not laid out yet, targetLocation stays null and choice clicks do not
     * fly.
     */
    private void calculateTargetLocation() {
        View targetView = answerLayoutManager.findViewByPosition(blankPosition);
        if (targetView != null) {
            int[] location = new int[2];
            targetView.getLocationOnScreen(location);
            this.targetLocation = new Point(location[0], location[1]);
        }
    }

    /**
     * The floating copy starts over the tapped chip and ends at the blank. The x target is shifted
     * by half the width difference so a narrower chip lands centred: with a blank of 200 and a
     * chip of 120, it ends 40 px right of the blank's left edge, using integer division.
     */
    public void flyUpAnim(FillBlankChoiceItem choice, Point source, Point target) {
        View flyView = LayoutInflater.from(context).inflate(R.layout.item_fill_blank_fly,null);
        flyView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(flyView);
        flyViews.put(choice.getSequence(),flyView);

        TYTextView tvContent = flyView.findViewById(R.id.tvContent);
        tvContent.setTypeface(courseCode);
        tvContent.setText(choice.getOption());

        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(flyView,
                PropertyValuesHolder.ofFloat("x", source.x, target.x+(maxChoiceItemWidth-choiceWidthMap.get(choice.getSequence()))/2),
                PropertyValuesHolder.ofFloat("y", source.y - offsetY, target.y - offsetY));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(ANIM_WORD_MOVE_DURATION);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter(){

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the flight ends, the text appears in the blank and the floating copy is
                // removed. filled is set before checkIfFinished so that the controller sees it.
                answerAdapter.showItem(choice.getOption(),choice.getSequence());
                root.removeView(flyViews.get(choice.getSequence()));
                filled = true;
                checkIfFinished();
            }
        });
    }

    /**
     * This mirrors flyUpAnim: the same centring offset is applied to the start point, so the copy
     * leaves from where the chip sat inside the blank.
     */
    public void flyDownAnim(FillBlankChoiceItem choice, Point source, Point target) {
        View flyView = LayoutInflater.from(context).inflate(R.layout.item_fill_blank_fly,null);
        flyView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(flyView);
        flyViews.put(choice.getSequence(),flyView);

        TYTextView tvContent = flyView.findViewById(R.id.tvContent);
        tvContent.setTypeface(courseCode);
        tvContent.setText(choice.getOption());

        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(flyView,
                PropertyValuesHolder.ofFloat("x", source.x+(maxChoiceItemWidth-choiceWidthMap.get(choice.getSequence()))/2, target.x),
                PropertyValuesHolder.ofFloat("y", source.y - offsetY, target.y - offsetY));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(ANIM_WORD_MOVE_DURATION);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter(){

            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(flyViews.get(choice.getSequence()));
                // The chip is restored in the choice list only after the copy has landed, so the
                // user does not see two copies at once.
                choiceAdapter.resetItem(choice.getSequence());
                filled = false;
            }
        });
    }

    /**
     * All item animations use zero durations, so adapter changes snap into place while the fly
     * animations handle the motion.
     */
    protected DefaultItemAnimator getDefaultItemAnimator() {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);

        return animator;
    }
}
