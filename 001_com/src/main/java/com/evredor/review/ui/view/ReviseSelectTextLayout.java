/*
 * Shows a vertical list of text choices for one revision question and grades a tap against a
 * single correct answer string. After construction, the owning screen calls setController,
 * setEnableCheck and setData, and the list then reports taps back through onItemClick. With
 * checking enabled, a tap only selects an item and asks the controller to show its check button,
 * and a later checkResult grades the selected position. Otherwise the first tap is graded at once.
 * The finished flag lets grading happen at most once, after which the controller receives
 * formRight or formWrong.
 */
package com.evredor.review.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.view.formType.selectText.adapter.SelectTextAdapter;
import com.evredor.course.ui.view.formType.selectText.listener.ISelectTextMediator;
import com.evredor.review.ui.fragment.base.BaseRevisionFragment;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.decoration.SpacesItemDecoration;

public class ReviseSelectTextLayout extends LinearLayout implements ISelectTextMediator {

    private static final int ITEM_ANIMATOR_DURATION = 350;

    /**
     * Receives showCheckButton, formRight and formWrong; it must be set before any tap or
     * checkResult, since those paths call it without a null check.
     */
    private BaseRevisionFragment controller;

    private RecyclerView recyclerView;
    private String courseCode;
    private SelectTextAdapter adapter;

    private String answer;
    /**
     * The same list instance is handed to each adapter, so positions reported by the adapter index
     * straight into it.
     */
    private List<String> choiceList = new ArrayList<>();

    private boolean enableCheck;
    private boolean finished;

    private Context context;

    public ReviseSelectTextLayout(Context context) {
        this(context, null);
    }

    public ReviseSelectTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviseSelectTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_select_text, this);
        recyclerView = findViewById(R.id.recyclerView);

        // courseCode is still null here because setData() runs later; setData() fills the same
        // choiceList and rebuilds the adapter with the course code.
        adapter = new SelectTextAdapter(context, courseCode, choiceList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setItemAnimator(getDefaultItemAnimator());
        recyclerView.addItemDecoration(getItemDecoration());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setController(BaseRevisionFragment controller) {
        this.controller = controller;
    }

    public void setEnableCheck(boolean enableCheck) {
        this.enableCheck = enableCheck;
    }

    /**
     * addAll appends to whatever the list already holds rather than replacing it, and then a new
     * adapter is built so that the course code reaches it.
     */
    public void setData(String courseCode, String answer, List<String> choiceList) {
        this.courseCode = courseCode;
        this.answer = answer;
        this.choiceList.addAll(choiceList);
        adapter = new SelectTextAdapter(context, courseCode, this.choiceList, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        if (enableCheck) {
            processCheck(position);
            controller.showCheckButton();
        } else {
            verify(position);
        }
    }

    @Override
    public boolean finished() {
        return finished;
    }

    private void processCheck(int position) {
        adapter.selectItem(position);
    }

    /**
     * finished is set before grading, so a second tap or a repeated checkResult call does nothing.
     */
    private void verify(int position) {
        if (!finished) {
            finished = true;
            verifyItem(position);
        }
    }

    private void verifyItem(int position) {
        String content = choiceList.get(position);
        // Grading is exact string equality with answer: with answer "cat", the choice "cat" marks
        // the item with 1 and calls formRight, while "Cat" marks it with -1 and calls formWrong.
        // answer must be non-null by now or equals throws.
        if (answer.equals(content)) {
            adapter.changeItem(position, 1);
            controller.formRight();
        } else {
            adapter.changeItem(position, -1);
            controller.formWrong();
        }
    }

    public void checkResult() {
        int position = adapter.getSelectedPosition();
        verify(position);
    }

    protected SpacesItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(getContext(), LinearLayout.VERTICAL).setNoShowDivider(0, 0).setParam(R.color.form_background, (int) getResources().getDimension(R.dimen.dp16), 0, 0);
    }

    /**
     * Uses the same 350 ms for add, change, move and remove animations.
     */
    protected DefaultItemAnimator getDefaultItemAnimator() {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(ITEM_ANIMATOR_DURATION);
        animator.setChangeDuration(ITEM_ANIMATOR_DURATION);
        animator.setMoveDuration(ITEM_ANIMATOR_DURATION);
        animator.setRemoveDuration(ITEM_ANIMATOR_DURATION);
        return animator;
    }
}
