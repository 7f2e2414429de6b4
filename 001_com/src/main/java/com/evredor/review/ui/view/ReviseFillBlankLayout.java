/*
 * Runs a revision fill-in-the-blank exercise. The form's sentence is split into tokens around the
 * answer, which is the first option, and shown in an answer flexbox with one blank slot; the
 * shuffled options sit in a choice flexbox. setData builds both lists, then two chained post calls
 * wait for layout so the code can measure the widest option and find the blank's screen position.
 * Tapping an option caches its position and width and flies a floating copy inside root up to the
 * blank; tapping the filled blank flies it back. The adapters report taps through the
 * IFillBlankMediator callbacks, and the result reaches the controller either through a check
 * button or by an immediate check.
 */
package com.evredor.review.ui.view;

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
import com.evredor.R;
import com.evredor.course.ui.view.formType.fillBlank.adapter.FillBlankAnswerAdapter;
import com.evredor.course.ui.view.formType.fillBlank.adapter.FillBlankChoiceAdapter;
import com.evredor.course.ui.view.formType.fillBlank.listener.IFillBlankMediator;
import com.evredor.course.ui.view.formType.fillBlank.model.FillBlankChoiceItem;
import com.evredor.course.utils.TextSplitUtils;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.ui.fragment.base.BaseRevisionFillBlank;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.TYTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class ReviseFillBlankLayout extends LinearLayout implements IFillBlankMediator {

    private Context context;

    private FillBlankAnswerAdapter answerAdapter;
    private FillBlankChoiceAdapter choiceAdapter;
    private BaseRevisionFillBlank controller;

    private RecyclerView recyclerViewAnswer;
    private RecyclerView recyclerViewChoice;

    private FlexboxLayoutManager answerLayoutManager;
    private FlexboxLayoutManager choiceLayoutManager;

    /**
     * Screen coordinates of the blank item, taken from getLocationOnScreen. It stays null until
     * the blank has been laid out and found, and while it is null a tapped option does not fly.
     */
    private Point targetLocation;

    // 相对于底层 RelativeLayout 的定位偏移，使得飞翔的单词能准确对齐
    private int offsetY;

    // 单词飞翔动画的时长
    private static final int ANIM_WORD_MOVE_DURATION = 300;

    // 选项列表
    private List<FillBlankChoiceItem> answerList = new ArrayList<>();
    /**
     * Options in shuffled display order. answerList holds the sentence tokens plus one blank.
     * setData's chain appends to both lists and never clears them.
     */
    private List<FillBlankChoiceItem> choiceList = new ArrayList<>();
    // 飞翔过程中生成的 View 的集合，动画结束后删除该 View
    private LinkedHashMap<Integer, View> flyViews = new LinkedHashMap<>();

    // 选项点击后的位置和宽度的缓存，便于ITEM恢复到正确的位置
    private LinkedHashMap<Integer, Point> choiceLocationMap = new LinkedHashMap<>();
    /**
     * Width of each tapped option, keyed by sequence. It is used to center the flying copy inside
     * the blank, which is maxChoiceItemWidth wide.
     */
    private LinkedHashMap<Integer, Integer> choiceWidthMap = new LinkedHashMap<>();
    // 选项列表的ITEM点击事件的源数据
    private LinkedHashMap<Integer, FillBlankChoiceItem> choiceMap = new LinkedHashMap<>();

    private String lanCode;
    private String courseCode;
    /**
     * Element 0 of the form's options. It is also the text cut out of the sentence to make the
     * blank.
     */
    private String answer;
    private List<String> splitStringList;

    // 答案输入框中填空ITEM的位置
    private int blankPosition = -1;
    // 选项列表中ITEM的最大宽度
    private int maxChoiceItemWidth;

    /**
     * Derived from lanCode in setData and passed to the answer adapter.
     */
    private boolean latinLanguage;

    // 是否可以检查
    private boolean enableCheck;
    // 是否已经检查
    private boolean finished;
    // 是否已经填入答案
    private boolean filled;

    // 底层的 RelativeLayout，所有飞翔的Item的parentView
    private RelativeLayout root;

    public ReviseFillBlankLayout(Context context) {
        this(context, null);
    }

    public ReviseFillBlankLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only inflates the views here; adapters and layout managers are created later in updateView,
     * once setData supplies the content.
     */
    public ReviseFillBlankLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initView();
    }

    /**
     * offsetY is the dp42 dimension plus the status bar height. The fly animations subtract it
     * from screen y values to place the floating view in root's coordinates, so root needs to
     * start that far below the top of the screen.
     */
    private void init() {
        // 初始化偏移量
        offsetY = getResources().getDimensionPixelOffset(R.dimen.dp42) + DensityUtils.getStatusHeight(getContext());
    }

    /**
     * 加载选词填空题的视图布局
     */
    private void initView() {
        // Inflating with this as the parent attaches the layout's children directly to this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_fill_blank, this);

        recyclerViewAnswer = (RecyclerView) findViewById(R.id.recyclerViewAnswer);
        recyclerViewChoice = (RecyclerView) findViewById(R.id.recyclerViewChoice);
    }

    /**
     * Called from setData after the option list is ready. answerList is still empty at this point;
     * updateRecyclerViewAnswer fills it and announces it later. Both lists use a wrapping,
     * centered flexbox row so the tokens flow like text.
     */
    private void updateView() {
        // 初始化答案输入框
        answerLayoutManager = new FlexboxLayoutManager(context);
        answerLayoutManager.setFlexDirection(FlexDirection.ROW);
        answerLayoutManager.setJustifyContent(JustifyContent.CENTER);
        answerLayoutManager.setAlignItems(AlignItems.CENTER);
        answerLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewAnswer.setLayoutManager(answerLayoutManager);
        // 关闭默认动效
        recyclerViewAnswer.setItemAnimator(getDefaultItemAnimator());

        // answer must already be set by getOptionList, because the adapter receives it here.
        answerAdapter = new FillBlankAnswerAdapter(context, answer, latinLanguage, courseCode, answerList, this);
        recyclerViewAnswer.setAdapter(answerAdapter);

        // 初始化选项列表
        choiceLayoutManager = new FlexboxLayoutManager(context);
        choiceLayoutManager.setFlexDirection(FlexDirection.ROW);
        choiceLayoutManager.setJustifyContent(JustifyContent.CENTER);
        choiceLayoutManager.setAlignItems(AlignItems.CENTER);
        choiceLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewChoice.setLayoutManager(choiceLayoutManager);
        // 关闭默认动效
        recyclerViewChoice.setItemAnimator(getDefaultItemAnimator());

        choiceAdapter = new FillBlankChoiceAdapter(context, courseCode, choiceList, this);
        recyclerViewChoice.setAdapter(choiceAdapter);
    }

    @Override
    public void onAnswerClicked(Point point, FillBlankChoiceItem clickedItem, int itemWidth) {
        // The answer item's choice sequence keys the entry that onChoiceClicked cached, which
        // gives back the original option item.
        FillBlankChoiceItem removeItem = choiceMap.remove(clickedItem.getChoiceSequence());
        // 进行答案输入框LAYOUT的删除
        answerAdapter.removeItem();
        // 恢复源LAYOUT的展示和点击事件的初始化
        Point choiceLocation = choiceLocationMap.get(removeItem.getSequence());
        // The return trip starts at the tapped blank and ends at the option's cached screen
        // position. resetItem restores the option there once the animation ends.
        flyDownAnim(removeItem, point, choiceLocation);
    }

    /**
     * All three caches are keyed by the option's sequence, so a later tap on the filled blank can
     * find the option, its start point and its width.
     */
    @Override
    public void onChoiceClicked(Point point, FillBlankChoiceItem clickedItem, int itemWidth) {
        // 缓存选项列表的起始点位置
        choiceLocationMap.put(clickedItem.getSequence(), point);
        // 缓存选项列表的ITEM宽度
        choiceWidthMap.put(clickedItem.getSequence(), itemWidth);
        // 缓存选项列表的ITEM点击事件源数据
        choiceMap.put(clickedItem.getSequence(), clickedItem);

        // 开启飞行动画
        if (targetLocation != null) {
            // start and targetLocation are screen points; flyUpAnim offsets their y values by
            // offsetY.
            flyUpAnim(clickedItem, point, targetLocation);
        }
    }

    /**
     * 是否提交了结果
     */
    @Override
    public boolean finished() {
        return finished;
    }

    /**
     * 是否填入了答案
     */
    @Override
    public boolean filled() {
        return filled;
    }

    /**
     * 答案填入后，显示检查按钮或直接检查答案
     */
    private void checkIfFinished() {
        // With enableCheck set, the controller shows a check button; otherwise the result is
        // judged as soon as the word lands.
        if (enableCheck) {
            // 显示检查按钮
            controller.showCheckButton();
        } else {
            // 检查答案
            checkResult();
        }
    }

    /**
     * 检查结果是否正确
     */
    public void checkResult() {
        // finished makes the check run once. Later calls do nothing, and finished() reports true
        // from then on.
        if (!finished) {
            finished = true;
            // The adapter decides correctness from the filled blank; the controller only receives
            // the outcome.
            if (answerAdapter.submitResult()) {
                // 显示正确UI
                controller.formRight();
            } else {
                // 显示错误UI
                controller.formWrong();
            }
        }
    }

    public void setController(BaseRevisionFillBlank controller) {
        this.controller = controller;
    }

    /**
     * Parent of every flying view. It must be set before any option is tapped, because flyUpAnim
     * and flyDownAnim add views to it.
     */
    public void setRoot(RelativeLayout root) {
        this.root = root;
    }

    // 设置是否可以检查，控制是否显示Check按钮
    public void setEnableCheck(boolean enableCheck) {
        this.enableCheck = enableCheck;
    }

    /**
     * Order matters here. Options are loaded and shuffled before updateView creates the adapters
     * over them. The post waits until the choice list is laid out so item widths are real, and
     * updateRecyclerViewAnswer posts again to find the blank after the answer list is laid out.
     * The lists are appended to, not cleared.
     */
    public void setData(String lanCode, String courseCode, RevisionForm form) {
        this.lanCode = lanCode;
        this.courseCode = courseCode;
        latinLanguage = TextSplitUtils.latinLanguage(lanCode);
        initChoiceList(form);
        shuffleChoiceList();
        updateView();
        recyclerViewChoice.post(() -> updateRecyclerViewAnswer(form));
    }

    /**
     * 初始化选项列表
     */
    private void initChoiceList(RevisionForm form) {
        // Sets splitStringList and answer, then turns each option into one choice item, in the
        // form's order, before shuffling.
        getOptionList(form);
        for(int i=0;i<splitStringList.size();i++){
            choiceList.add(new FillBlankChoiceItem(i,splitStringList.get(i)));
        }
    }

    /**
     * 获取选词填空的选项列表，第一个选项为答案
     */
    private void getOptionList(RevisionForm form) {
        // The first element of the form's options is taken as the correct answer.
        splitStringList = form.getOptions();

        Iterator<String> iterator = splitStringList.iterator();
        while (iterator.hasNext()) {
            String option = iterator.next();
            option = option.trim();
        }
        // get(0) throws if the form has no options.
        answer = splitStringList.get(0);
    }


    /**
     * 打乱选项列表中选项的顺序
     */
    private void shuffleChoiceList() {
        Collections.shuffle(choiceList);
    }

    /**
     * 获取答案列表中最宽单词的宽度，并初始化答案列表
     */
    private void updateRecyclerViewAnswer(RevisionForm form) {
        // The width is measured first so that setAnswerList can size the blank with it.
        getMaxUnderlineWidth();
        initAnswerList(form);
        answerAdapter.notifyDataSetChanged();
        // Posted so the blank's view exists and has a screen position when calculateTargetLocation
        // looks it up.
        recyclerViewAnswer.post(() -> calculateTargetLocation());
    }

    /**
     * 获取选项列表中选项LAYOUT的最大宽度
     */
    private void getMaxUnderlineWidth() {
        // findViewByPosition returns null for items that are not laid out, so those options are
        // not counted. maxChoiceItemWidth starts at 0 and only grows.
        for (int i = 0; i < choiceList.size(); i++) {
            View child = choiceLayoutManager.findViewByPosition(i);
            if (child != null) {
                if (maxChoiceItemWidth < child.getWidth()) {
                    maxChoiceItemWidth = child.getWidth();
                }
            }
        }
    }

    /**
     * 初始化答案列表，传递给ADAPTER
     */
    private void initAnswerList(RevisionForm form) {
        // The list is empty when the answer is not found in the sentence. In that case
        // blankPosition stays -1 and no blank or target is created.
        List<String> splitList = getTextSplitList(form);
        if (CommonUtils.isListValid(splitList)) {
            // 更新ADAPTER中的正确答案
            calculateBlankPosition(splitList);
            // 初始化答案列表
            if (blankPosition != -1) {
                setAnswerList(splitList);
            }
        }
    }

    /**
     * 获取答案输入框中的问题单词和答案单词的集合
     *
     * @param form
     * @return
     */
    private List<String> getTextSplitList(RevisionForm form) {

        List<String> splitList = new ArrayList<>();

        // indexOf finds only the first occurrence, so the blank goes there even if the answer text
        // appears again later in the sentence.
        String word = TextSplitUtils.preHandleText(form.getSentence());
        int index = word.indexOf(answer);
        int length = answer.length();
        int start = index;
        int end = start + length;

        if (index != -1) {
            addHeadList(splitList, word, start);
            splitList.add(answer);
            addTailList(splitList, word, end);
        }
        return splitList;
    }

    /**
     * 获取句子中答案单词前所有的单词集合
     *
     * @param list
     * @param word
     * @param start
     */
    private void addHeadList(List<String> list, String word, int start) {
        // start is 0 when the sentence begins with the answer; the head is then empty and is
        // skipped.
        String head = word.substring(0, start);
        if (!TextUtils.isEmpty(head)) {
            List<String> headSplitList = TextSplitUtils.getSplitList(lanCode, head);
            if (CommonUtils.isListValid(headSplitList)) {
                list.addAll(headSplitList);
            }
        }
    }

    /**
     * 获取句子中答案单词后所有单词的集合
     *
     * @param list
     * @param word
     * @param end
     */
    private void addTailList(List<String> list, String word, int end) {
        // When the answer was found, end never exceeds the length, so the tail may be empty, and
        // an empty tail is skipped.
        if (word.length() - end >= 0) {
            String tail = word.substring(end);
            if (!TextUtils.isEmpty(tail)) {
                List<String> tailSplitList = TextSplitUtils.getSplitList(lanCode, tail);
                if (CommonUtils.isListValid(tailSplitList)) {
                    list.addAll(tailSplitList);
                }
            }
        }
    }

    /**
     * 根据答案单词在问题列表中的位置计算出输入框中的位置
     *
     * @param splitList 答案单词和问题单词的集合，该集合单词顺序就是输入框中词的顺序 在initAnswerList(RevisionForm form)中调用
     */
    private void calculateBlankPosition(List<String> splitList) {
        // Takes the first token equal to answer. That is the inserted answer token unless a head
        // token equals it. setBlankPosition tells the adapter which slot is the blank before
        // answerList is filled.
        for (int i = 0, size = splitList.size(); i < size; i++) {
            if (answer.equals(splitList.get(i))) {
                blankPosition = i;
                answerAdapter.setBlankPosition(blankPosition);
                break;
            }
        }
    }

    /**
     * 设置答案列表的顺序，和splitList集合中单词顺序一致，除了填空项之外其他词都为普通类型，填空项类型为1
     *
     * @param splitList 答案单词和问题单词的集合，该集合中单词的顺序就是输入框中词的顺序
     */
    private void setAnswerList(List<String> splitList) {
        for (int i = 0, size = splitList.size(); i < size; i++) {
            // Only the blank gets type 1 and the widest option's width, so any option fits in it.
            if (i == blankPosition) {
                // 向STIRNG数组中添加填空标志位，单词宽度都是对齐选项列表中的最大宽度
                answerList.add(new FillBlankChoiceItem(i, 1, maxChoiceItemWidth, splitList.get(i)));
            } else {
                // 向STIRNG数组中添加普通单词
                answerList.add(new FillBlankChoiceItem(i,splitList.get(i)));
            }
        }
    }

    /**
     * 获取答案输入框ITEM的起始位置，给飞翔动画作为终点
     */
    private void calculateTargetLocation() {
        // If blankPosition is -1 or the view is not laid out, nothing is found and targetLocation
        // stays null, so option taps will not fly.
        View targetView = answerLayoutManager.findViewByPosition(blankPosition);
        if (targetView != null) {
            int[] location = new int[2];
            // Screen coordinates, which match how offsetY is applied in the fly animations.
            targetView.getLocationOnScreen(location);
            targetLocation = new Point(location[0], location[1]);
        }
    }

    /**
     * 点击选项列表的ITEM时的飞翔动画
     * 该方法在onChoiceClicked中调用
     *
     * @param choiceItem 选项列表中被点击的ITEM的内容，用于生成飞翔动画的View
     * @param start 选项列表中被点击的ITEM的起始位置
     * @param end   答案输入框中空着的ITEM的位置
     */
    public void flyUpAnim(FillBlankChoiceItem choiceItem, Point start, Point end) {

        // 生成一个动画View
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_fill_blank_fly, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(layoutParams);
        // The floating copy is added to root rather than to this layout, so it can move between
        // the two lists.
        root.addView(inflate);
        // Keyed by sequence so that onAnimationEnd removes this exact view. A second flight for
        // the same option replaces the entry.
        flyViews.put(choiceItem.getSequence(), inflate);

        TYTextView tvContent = (TYTextView) inflate.findViewById(R.id.tvContent);
        tvContent.setTypeface(courseCode);
        tvContent.setText(choiceItem.getOption());

        // 起始和结束的位置，终点根据终点ITEM的宽度和最大ITEM的宽度差的一半，居中对齐
        int endX = end.x + (maxChoiceItemWidth - choiceWidthMap.get(choiceItem.getSequence())) / 2;
        // endX centers the word in the blank. With end.x 100, maxChoiceItemWidth 200 and an item
        // width of 120, endX is 100 + 80 / 2 = 140. Integer division drops an odd half pixel.
        PropertyValuesHolder xPropertyValuesHolder = PropertyValuesHolder.ofFloat("x", start.x, endX);
        // Both ends shift up by offsetY to turn screen y into root's coordinates.
        PropertyValuesHolder yPropertyValuesHolder = PropertyValuesHolder.ofFloat("y", start.y - offsetY, end.y - offsetY);
        ValueAnimator valueAnimator = ObjectAnimator.ofPropertyValuesHolder(inflate, xPropertyValuesHolder, yPropertyValuesHolder);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(ANIM_WORD_MOVE_DURATION);
        valueAnimator.start();
        // The listener is added after start(), which is still in time because the animation ends
        // on a later frame.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 进行答案输入框LAYOUT的生成
                answerAdapter.showItem(choiceItem.getOption(), choiceItem.getSequence());
                // 飞翔View的删除
                root.removeView(flyViews.get(choiceItem.getSequence()));
                // filled is set only after the word lands, so filled() stays false during the
                // flight.
                filled = true;
                // 检查结果
                checkIfFinished();
            }
        });

    }

    /**
     * 点击答案输入框ITEM时的飞翔动画
     * 该方法在onAnswerClicked中调用
     *
     * @param choiceItem 答案输入框中被点击的ITEM的内容，用于生产飞翔动画的View
     * @param start 答案输入框中被点击的ITEM的起始位置
     * @param end   选项列表中相应ITEM的位置
     */
    public void flyDownAnim(FillBlankChoiceItem choiceItem, Point start, Point end) {

        // 生成一个动画View
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_fill_blank_fly, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(layoutParams);
        root.addView(inflate);
        flyViews.put(choiceItem.getSequence(), inflate);

        TYTextView tvContent = (TYTextView) inflate.findViewById(R.id.tvContent);
        tvContent.setTypeface(courseCode);
        tvContent.setText(choiceItem.getOption());

        // 起始和结束的位置，起点根据ITEM的宽度和最大ITEM的宽度差的一半，居中对齐
        int startX = start.x + (maxChoiceItemWidth - choiceWidthMap.get(choiceItem.getSequence())) / 2;
        // Mirrors flyUpAnim. The start is centered by the same half-difference (start.x 100, max
        // 200, width 120 gives 140), and the end is the option's cached left edge.
        PropertyValuesHolder xPropertyValuesHolder = PropertyValuesHolder.ofFloat("x", startX, end.x);
        PropertyValuesHolder yPropertyValuesHolder = PropertyValuesHolder.ofFloat("y", start.y - offsetY, end.y - offsetY);
        ValueAnimator valueAnimator = ObjectAnimator.ofPropertyValuesHolder(inflate, xPropertyValuesHolder, yPropertyValuesHolder);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(ANIM_WORD_MOVE_DURATION);
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 删除View
                root.removeView(flyViews.get(choiceItem.getSequence()));
                // 还原选项列表中ITEM的样式
                choiceAdapter.resetItem(choiceItem.getSequence());
                // Only filled is cleared here. finished is not reset, so a later refill is not
                // judged again.
                filled = false;
            }
        });
    }

    /**
     * Zero durations make list updates instant, so items do not animate on their own while the
     * flying copy moves.
     */
    protected DefaultItemAnimator getDefaultItemAnimator() {
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        return itemAnimator;
    }

}
