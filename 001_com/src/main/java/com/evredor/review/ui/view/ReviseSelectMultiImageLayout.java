/*
 * Shows a two-column image grid of choices and checks whether the tapped choice belongs to the
 * wrong form under revision, by matching the choice's formCode to that form's uuid. setData must
 * supply the forms, the target form and the choice list before the grid is built; with an odd
 * number of forms, the first cell spans both columns. A right pick updates progress and advances
 * after 800 ms. A wrong pick reorders the choices so that each position tends to get a different
 * item, animates the change with DiffUtil and allows taps again 500 ms later.
 */
package com.evredor.review.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.model.ChoiceItemModel;
import com.evredor.course.ui.view.formType.selectMultiImage.adapter.FormMultiImageAdapter;
import com.evredor.course.ui.view.formType.selectMultiImage.listener.ISelectMultiImageMediator;
import com.evredor.course.utils.ChoiceItemDiffCallback;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.ui.fragment.form.ReviseSelectImageMultiFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.view.SingularGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

/**
 * 多张图，根据单词选择图
 */
public class ReviseSelectMultiImageLayout extends LinearLayout implements ISelectMultiImageMediator {

    private Context context;

    /**
     * Defaults to false. Only setClickable or the end of a wrong-pick shuffle sets it true.
     */
    private boolean clickable;

    private RecyclerView recyclerView;
    private FormMultiImageAdapter adapter;

    private List<RevisionForm> formList;
    private RevisionForm wrongForm;
    private List<ChoiceItemModel> choiceList;

    private ReviseSelectImageMultiFragment controller;
    private Handler handler = new Handler();
    private Random random;

    private static final int ITEM_ANIMATOR_DURATION = 350;

    public ReviseSelectMultiImageLayout(Context context) {
        this(context, null);
    }

    public ReviseSelectMultiImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviseSelectMultiImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        random = new Random();
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_select_multi_image, this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // A fixed size lets RecyclerView skip re-measuring itself when the item content changes.
        recyclerView.setHasFixedSize(true);
    }

    private void updateView() {
        // Parity is taken from formList, not from choiceList. Example: 3 forms give a first cell
        // spanning both columns with two half-width cells below; 4 forms give a plain 2x2 grid.
        boolean isOdd = formList.size() % 2 != 0;

        GridLayoutManager layoutManager;
        if (isOdd) {
            layoutManager = new SingularGridLayoutManager(getContext(), 2);
            ((SingularGridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    if (position == 0) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
        } else {
            layoutManager = new GridLayoutManager(getContext(), 2);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(getDefaultItemAnimator());
        // Runs on each setData call; each call adds another decoration and replaces the manager
        // and the adapter.
        recyclerView.addItemDecoration(getGridItemDecoration());
        adapter = new FormMultiImageAdapter(getContext(), choiceList, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean clickable() {
        return clickable;
    }

    @Override
    public void onItemClick(int position) {
        clickable = false;
        if (correct(position)) {
            controller.formRight();
            adapter.changeItemCorrect(position);
            handler.postDelayed(() -> itemCorrect(), 800);
        } else {
            controller.formWrong();
            adapter.changeItemWrong(position);
            handler.postDelayed(() -> itemWrong(), 800);
        }
    }

    private boolean correct(int position) {
        ChoiceItemModel choiceItemModel = choiceList.get(position);
        // A choice is right when its formCode equals wrongForm's uuid.
        return wrongForm.getUuid().equals(choiceItemModel.getFormCode());
    }

    private void itemCorrect() {
        // Progress is updated before preNextForm.
        controller.updateProgress();
        controller.preNextForm();
    }

    private void itemWrong() {
        shuffle();
    }

    public void setController(ReviseSelectImageMultiFragment controller) {
        this.controller = controller;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * The lists are kept by reference; shuffle later rewrites choiceList in place.
     */
    public void setData(List<RevisionForm> formList, RevisionForm wrongForm, List<ChoiceItemModel> choiceList) {
        this.formList = formList;
        this.wrongForm = wrongForm;
        this.choiceList = choiceList;
        updateView();
    }

    /**
     * The oldList snapshot, compared with the reordered list, lets DiffUtil dispatch moves that
     * animate at 350 ms; taps are allowed again 500 ms later.
     */
    public void shuffle() {
        List<ChoiceItemModel> oldList = new ArrayList<>();
        oldList.addAll(choiceList);

        shuffleList(choiceList);

        ChoiceItemDiffCallback choiceItemDiffCallback = new ChoiceItemDiffCallback(oldList, choiceList);
        DiffUtil.calculateDiff(choiceItemDiffCallback).dispatchUpdatesTo(adapter);
        handler.postDelayed(() -> clickable = true, 500);
    }

    private GridSpaceItemDecoration getGridItemDecoration() {
        return new GridSpaceItemDecoration((int) getContext().getResources().getDimension(R.dimen.dp12), false).setNoShowSpace(0,0);
    }

    private DefaultItemAnimator getDefaultItemAnimator() {
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(ITEM_ANIMATOR_DURATION);
        defaultItemAnimator.setChangeDuration(ITEM_ANIMATOR_DURATION);
        defaultItemAnimator.setMoveDuration(ITEM_ANIMATOR_DURATION);
        defaultItemAnimator.setRemoveDuration(ITEM_ANIMATOR_DURATION);
        return defaultItemAnimator;
    }

    /**
     * Builds the new order one position at a time; preList holds the items not yet placed. At
     * position i, the original occupant is dropped from the candidates while more than one
     * remains, a random candidate is placed, and the original is put back if it is still unplaced.
     * Example: [A,B,C] may give B at 0 (A goes back into the candidates), C at 1, then A at 2. The
     * last remaining item can still land in its own place.
     */
    private <T> void shuffleList(List<T> objects) {
        List<T> newList = new ArrayList<>();
        List<T> preList = new ArrayList<>();
        preList.addAll(objects);
        for (int i = 0, size = objects.size(); i < size; i++) {
            // Keeps getSelected from being called on an empty candidate list.
            if (CommonUtils.isListValid(preList)) {
                T first = objects.get(i);
                if (preList.size() > 1) {
                    getDiffList(preList, first);
                }
                T second = getSelected(preList);
                newList.add(second);
                // The original goes back only if it is not yet placed, so it stays available for
                // later positions.
                if (!newList.contains(first)) {
                    preList.add(first);
                }
            }
        }
        // Rewrites the caller's list in place rather than returning a new one.
        objects.clear();
        objects.addAll(newList);
    }

    private <T> void getDiffList(List<T> preList, T first) {
        List<T> currList = new ArrayList<>();
        currList.add(first);
        // removeAll drops every element equal to first, so items that are equal by equals all
        // leave the candidates together.
        preList.removeAll(currList);
    }

    private <T> T getSelected(List<T> preList) {
        T t;
        int size = preList.size();
        // With one candidate no random draw is needed; otherwise nextInt(size) picks uniformly.
        if (size == 1) {
            t = preList.remove(0);
        } else {
            t = preList.remove(random.nextInt(size));
        }
        return t;
    }

}
