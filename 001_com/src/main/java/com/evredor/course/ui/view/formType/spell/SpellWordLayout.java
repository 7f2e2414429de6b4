/*
 * Runs a spelling exercise. setData turns the form's options into the target pieces, makes one
 * empty answer slot for each piece, and builds a shuffled grid of choices padded up to twelve with
 * random characters, then attaches both lists to their adapters. The adapters send taps back
 * through the mediator callbacks. A tap fills or clears a slot, keeps the two position maps
 * linking choice indices and slot indices in step, and moves the indicator to the first empty
 * slot. Once as many choices are placed as there are slots, the layout either asks the controller
 * to show a check button or grades at once. checkResult reports right or wrong a single time.
 */
package com.evredor.course.ui.view.formType.spell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.model.WordChoiceItem;
import com.evredor.course.ui.fragment.form.SpellWordFragment;
import com.evredor.course.ui.view.formType.spell.adapter.SpellAnswerListAdapter;
import com.evredor.course.ui.view.formType.spell.adapter.SpellChoiceListAdapter;
import com.evredor.course.ui.view.formType.spell.listener.ISpellWordMediator;
import com.evredor.course.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class SpellWordLayout extends LinearLayout implements ISpellWordMediator {
    /**
     * Milliseconds used for the add, change, move and remove animations of the choice grid.
     */
    protected static final int ITEM_ANIMATOR_DURATION = 350;
    private Context context;
    private RecyclerView rvChoice;
    private RecyclerView rvAnswer;
    private FlexboxLayoutManager answerManager;
    private GridLayoutManager choiceManager;
    private SpellChoiceListAdapter choiceAdapter;
    private SpellAnswerListAdapter answerAdapter;
    private SpellWordFragment controller;

    /**
     * When true, a full board waits for the controller's check button; when false, it is graded as
     * soon as the last slot fills.
     */
    private boolean enableCheck;
    /**
     * Set only by checkResult; both adapters read it through finished() and ignore taps once it is
     * true.
     */
    private boolean finished;
    /**
     * Count of choices currently placed in slots, kept by setChoiceSelected and
     * setChoiceUnselected and compared with the slot count.
     */
    private int selectedCount = 0;
    private String sentence;
    /**
     * The correct pieces in order. Its size fixes the number of slots, and after grading it is
     * handed to the answer adapter for coloring.
     */
    private List<String> optionList;
    /**
     * Holds the same list object as the choice adapter, so changes made here show up after a
     * notify.
     */
    private List<WordChoiceItem> choiceList = new ArrayList<>();
    /**
     * One entry per slot, where an empty string marks an empty slot. It is the same list object
     * the answer adapter displays.
     */
    private List<String> answerList = new ArrayList<>();
    /**
     * Maps a choice index to the slot it filled; choicePositionMap holds the reverse. For example,
     * placing choice 5 in slot 1 stores 5→1 here and 1→5 there.
     */
    private Map<Integer, Integer> answerPositionMap = new HashMap<>();
    private Map<Integer, Integer> choicePositionMap = new HashMap<>();

    public SpellWordLayout(Context context) {
        this(context, null);
    }

    public SpellWordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpellWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_spell_word, this);

        rvChoice = findViewById(R.id.recyclerViewChoice);
        rvAnswer = findViewById(R.id.recyclerViewAnswer);
    }

    /**
     * A four-column grid lays out twelve choices as three rows. The answer row uses a wrapping
     * flexbox, so slots flow onto new lines when they don't fit.
     */
    private void updateView() {
        choiceManager = new GridLayoutManager(getContext(), 4);
        rvChoice.setLayoutManager(choiceManager);

        // Draw space
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(
                (int) getContext().getResources().getDimension(R.dimen.size_24), true
        ).setNoShowSpace(0, 0);
        rvChoice.addItemDecoration(decoration);

        rvChoice.setItemAnimator(getDefaultItemAnimator());

        choiceAdapter = new SpellChoiceListAdapter(getContext(), choiceList, this);
        rvChoice.setAdapter(choiceAdapter);

        answerAdapter = new SpellAnswerListAdapter(getContext(), answerList, this);
        // 答案区域使用流式布局
        answerManager = new FlexboxLayoutManager(context);
        // row
        answerManager.setFlexDirection(FlexDirection.ROW);
        // centered
        answerManager.setJustifyContent(JustifyContent.CENTER);
        answerManager.setAlignItems(AlignItems.CENTER);
        // wrap
        answerManager.setFlexWrap(FlexWrap.WRAP);
        rvAnswer.setLayoutManager(answerManager);
        rvAnswer.setAdapter(answerAdapter);
    }

    /**
     * If the tapped choice is already placed, it goes back to the grid. Otherwise it fills the
     * first empty slot. With options [c,a,t] and answers [c,"",""], tapping "a" at grid index 5
     * sets answers[1]="a", records the pair in both maps, marks the choice correct because "a"
     * equals options[1], and moves the indicator to 2.
     */
    @Override
    public void onItemChoiceClick(int position) {
        WordChoiceItem item = choiceList.get(position);
        String word = item.getWord();
        int indicatorPosition = getIndicatorPosition();

        if (item.isSubmitted()) {
            // 原来选择过了，再次点击，那么取消
            setChoiceUnselected(item, position);

            // A submitted choice always has an entry in answerPositionMap. Clearing its slot can
            // move the indicator back to an earlier gap.
            int answerPosition = answerPositionMap.remove(position);
            choicePositionMap.remove(answerPosition);
            answerList.set(answerPosition, "");
            answerAdapter.setIndicatorPosition(getIndicatorPosition());
            answerAdapter.notifyDataSetChanged();
        } else {
            // 原来没有选择过，那么选中当前这个，用于填入答案选项
            if (selectedCount < optionList.size() && indicatorPosition != -1) {
                setChoiceSelected(item, position, optionList.get(indicatorPosition));

                answerList.set(indicatorPosition, word);
                answerPositionMap.put(position, indicatorPosition);
                choicePositionMap.put(indicatorPosition, position);
                answerAdapter.setIndicatorPosition(getIndicatorPosition());
                answerAdapter.notifyDataSetChanged();
            }
        }
        // Runs after either branch, so the board is checked after each placement and each removal.
        checkIfFinished();
    }

    /**
     * Tapping a filled slot frees both the slot and its choice. An empty slot has no entry in
     * choicePositionMap, so tapping it does nothing.
     */
    @Override
    public void onItemAnswerClick(int position) {
        if (choicePositionMap.containsKey(position)) {
            int choicePosition = choicePositionMap.remove(position);
            setChoiceUnselected(choiceList.get(choicePosition), choicePosition);

            answerList.set(position, "");
            answerAdapter.setIndicatorPosition(getIndicatorPosition());
            answerAdapter.notifyDataSetChanged();
        }
    }

    // 恢复未选中状态：背景恢复浅色，文字恢复深色
    private void setChoiceUnselected(WordChoiceItem item, int position) {
        // The cell is recolored straight through the layout manager rather than by rebinding,
        // which depends on findViewByPosition returning a view for this position.
        selectedCount--;
        item.setSubmitted(false);

        View view = choiceManager.findViewByPosition(position);
        CardView cardView = view.findViewById(R.id.card_view);
        TextView tvWord = view.findViewById(R.id.tv_word);
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_f3f4f6));
        tvWord.setTextColor(ContextCompat.getColor(context, R.color.color_22202e));
    }

    // 选中后：候选框变为深色，文字变为白色
    private void setChoiceSelected(WordChoiceItem item, int position, String selectedWord) {
        selectedCount++;
        item.setSubmitted(true);
        // isCorrect is compared against the option expected at the slot being filled. The choice
        // adapter uses it after grading to paint the cell green or red.
        item.setCorrect(item.getWord().equals(selectedWord));

        View view = choiceManager.findViewByPosition(position);
        CardView cardView = view.findViewById(R.id.card_view);
        TextView tvWord = view.findViewById(R.id.tv_word);
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_555365));
        tvWord.setTextColor(Color.WHITE);
    }

    /**
     * Returns the first empty slot, or -1 when none is empty. For example, [c,"",t,""] gives 1.
     */
    private int getIndicatorPosition() {
        for (int i = 0; i < answerList.size(); i++) {
            if (TextUtils.isEmpty(answerList.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean finished() {
        return finished;
    }

    /**
     * Fires only when the count of placed choices equals the count of slots. setController must
     * have been called by then.
     */
    private void checkIfFinished() {
        if (selectedCount == answerList.size()) {
            if (enableCheck) {
                controller.showCheckButton();
            } else {
                checkResult();
            }
        }
    }

    /**
     * Joins the slots in order and compares the result with sentence. For example, [c,a,t] becomes
     * "cat".
     */
    private boolean correct() {
        StringBuilder builer = new StringBuilder();
        for (int i = 0; i < answerList.size(); i++) {
            builer.append(answerList.get(i));
        }

        return sentence.equals(builer.toString());
    }

    /**
     * Public so the controller's check button can call it. The finished flag makes repeated calls
     * do nothing after the first.
     */
    public void checkResult() {
        if (!finished) {
            finished = true;
            // Handing over the options makes each slot compare its word with the option at the
            // same index. The choice redraw replaces the dark selected look with colors based on
            // isCorrect.
            answerAdapter.changeAnsweredState(optionList);
            choiceAdapter.notifyDataSetChanged();

            if (correct()) {
                controller.formRight();
            } else {
                controller.formWrong();
            }
        }
    }

    public void setController(SpellWordFragment controller) {
        this.controller = controller;
    }

    public void setEnableCheck(boolean enableCheck) {
        this.enableCheck = enableCheck;
    }

    /**
     * The options are parsed before the answer and choice lists are built, and the choices are
     * shuffled before updateView, so the adapters never show them in option order.
     */
    public void setData(String sentence, Form form) {
        this.sentence = sentence;
        this.optionList = GsonUtils.jsonToList(String.class, form.getOptions());

        initAnswerList();
        initChoiceList();

        Collections.shuffle(choiceList);

        updateView();
    }

    private void initAnswerList() {
        for (int i = 0; i < optionList.size(); i++) {
            answerList.add("");
        }
    }

    /**
     * Each option is removed from the minuscule string resource, so single-character options can't
     * show up again as padding. With three options, nine random characters are added to reach
     * twelve.
     */
    private void initChoiceList() {
        String minuscule = context.getResources().getString(R.string.minuscule);

        for (int i = 0; i < optionList.size(); i++) {
            choiceList.add(new WordChoiceItem(optionList.get(i)));
            minuscule = minuscule.replace(optionList.get(i), "");
        }

        for (int i = choiceList.size(); i < 12; i++) {
            // The random index lies in the range from 0 up to, but not including, the remaining
            // length of the string.
            int index = (int) (Math.random() * minuscule.length());
            char random = minuscule.charAt(index);
            choiceList.add(new WordChoiceItem(String.valueOf(random)));
        }
    }

    @NonNull
    private DefaultItemAnimator getDefaultItemAnimator() {
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(ITEM_ANIMATOR_DURATION);
        itemAnimator.setChangeDuration(ITEM_ANIMATOR_DURATION);
        itemAnimator.setMoveDuration(ITEM_ANIMATOR_DURATION);
        itemAnimator.setRemoveDuration(ITEM_ANIMATOR_DURATION);

        return itemAnimator;
    }
}
