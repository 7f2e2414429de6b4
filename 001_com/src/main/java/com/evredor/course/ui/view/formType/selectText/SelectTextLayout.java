/*
 * Shows a vertical list of text choices for a single-answer question and checks the chosen text
 * against the answer. It works in one of two modes. With enableCheck set, taps only move the
 * adapter's highlighted selection and ask the controller to show its check button, and checkResult
 * later verifies that selection. Without it, the first tap is verified at once. The finished flag
 * makes verification happen only once, and the adapter reads it through the mediator to ignore
 * later taps. setController and setData must be called before any item is tapped.
 */
package com.evredor.course.ui.view.formType.selectText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseFormFragment;
import com.evredor.course.ui.view.formType.selectText.adapter.SelectTextAdapter;
import com.evredor.course.ui.view.formType.selectText.listener.ISelectTextMediator;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.decoration.SpacesItemDecoration;

public class SelectTextLayout extends LinearLayout implements ISelectTextMediator {

    /**
     * Duration used for the add, change, move and remove animations alike.
     */
    private static final int ITEM_ANIMATOR_DURATION = 350;

    private Context context;

    private RecyclerView recyclerView;
    private SelectTextAdapter adapter;

    private String courseCode;
    private String answer;
    /**
     * The same list object is handed to each adapter, so the adapter and verifyItem index the same
     * entries.
     */
    private List<String> choiceList = new ArrayList<>();
    /**
     * Becomes true at the first verification and never goes back to false.
     */
    private boolean finished;
    private boolean enableCheck;
    private BaseFormFragment controller;

    public SelectTextLayout(Context context) {
        this(context, null);
    }

    public SelectTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_select_text, this);

        recyclerView = findViewById(R.id.recyclerView);
        // courseCode is still null here; setData stores it on this layout and rebuilds the
        // adapter with it.
        adapter = new SelectTextAdapter(context, courseCode, choiceList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, VERTICAL, false);
        recyclerView.setItemAnimator(getDefaultItemAnimator());
        recyclerView.addItemDecoration(getItemDecoration());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setController(BaseFormFragment controller) {
        this.controller = controller;
    }

    public void setEnableCheck(boolean enableCheck) {
        this.enableCheck = enableCheck;
    }

    /**
     * 初始化数据
     * @param courseCode 字体
     * @param answer 正确答案
     * @param entries 需要显示的待选项
     */
    public void setData(String courseCode, String answer, List<String> entries) {
        // Stores the values, appends the entries to the existing list, and rebuilds the adapter so
        // that the new courseCode reaches the items; the new adapter starts with no selection.
        this.courseCode = courseCode;
        this.answer = answer;
        choiceList.addAll(entries);
        adapter = new SelectTextAdapter(context, courseCode, choiceList, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // In check mode a tap only highlights; the controller must already be set because it is
        // told to show its check button on every such tap.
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

    // 只做选中和未选中两种状态的切换
    private void processCheck(int position) {
        adapter.selectItem(position);
    }

    // 检查答案，展示正确或错误的反馈
    private void verify(int position) {
        // This guard makes verification one-shot, whether it is reached by a tap or through
        // checkResult.
        if (!finished) {
            finished = true;
            verifyItem(position);
        }
    }

    private void verifyItem(int position) {
        // Exact string comparison of the stored answer with the tapped choice text; for example,
        // with answer "B" and choices ["A", "B"], tapping position 1 is right and position 0 is
        // wrong.
        boolean isRight = answer.equals(choiceList.get(position));
        if (isRight) {
            // The tapped item is recoloured first, and then the controller is told the outcome.
            adapter.changeItem(position, SelectTextAdapter.PAYLOAD_RIGHT);
            controller.formRight();
        } else {
            adapter.changeItem(position, SelectTextAdapter.PAYLOAD_WRONG);
            controller.formWrong();
        }
    }

    public void checkResult() {
        // Verifies whatever the adapter currently highlights; callers rely on a prior tap in check
        // mode having set it, since the adapter reports -1 when nothing is selected.
        int position = adapter.getSelectedPosition();
        verify(position);
    }

    protected SpacesItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(getContext(), 1)
                .setNoShowDivider(0, 0)
                .setParam(R.color.form_background, (int) getResources().getDimension(R.dimen.dp16), 0, 0);
    }

    protected DefaultItemAnimator getDefaultItemAnimator() {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(ITEM_ANIMATOR_DURATION);
        animator.setChangeDuration(ITEM_ANIMATOR_DURATION);
        animator.setMoveDuration(ITEM_ANIMATOR_DURATION);
        animator.setRemoveDuration(ITEM_ANIMATOR_DURATION);
        return animator;
    }
}
