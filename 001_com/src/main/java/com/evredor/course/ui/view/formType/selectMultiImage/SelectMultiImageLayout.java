/*
 * Runs a sequence of image questions over one two-column grid of choices. setData stores the
 * question count, the forms, the expected answer per step and the shared choice list, then builds
 * the grid and adapter. A tap is checked against the expected answer for the current step. A right
 * tap advances the step, then either opens the next question through the controller or, after the
 * last one, asks the controller to process the heart. A wrong tap randomly reorders the choices.
 */
package com.evredor.course.ui.view.formType.selectMultiImage;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.form.SelectImageMultiFragment;
import com.evredor.course.ui.model.ChoiceItemModel;
import com.evredor.course.ui.view.formType.selectMultiImage.adapter.FormMultiImageAdapter;
import com.evredor.course.ui.view.formType.selectMultiImage.listener.ISelectMultiImageMediator;
import com.evredor.course.utils.ChoiceItemDiffCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.view.SingularGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class SelectMultiImageLayout extends LinearLayout implements ISelectMultiImageMediator {

    private static final int ITEM_ANIMATOR_DURATION = 350;

    private Context context;
    private int formNum;
    private List<Form> formList;

    /**
     * Index of the current question. It starts at 0, rises by one per right answer, and is
     * compared with formNum to detect the end.
     */
    private int position;
    private List<ChoiceItemModel> originalDataList;
    private List<ChoiceItemModel> choiceList;

    private FormMultiImageAdapter adapter;

    private RecyclerView recyclerView;

    private SelectImageMultiFragment controller;

    /**
     * Starts false, so taps are ignored until setClickable(true) or a finished reorder opens them.
     */
    private boolean clickable;

    private Handler handler;
    private Random random;


    public SelectMultiImageLayout(Context context) {
        this(context, null);
    }

    public SelectMultiImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectMultiImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.position = 0;
        this.handler = new Handler();
        this.random = new Random();

        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_select_multi_image, this);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
    }

    private void updateView() {
        // The odd/even test counts forms, not choices. With 3 forms the first cell spans both
        // columns and the other two share the next row.
        boolean isOddCount = (formList.size() % 2 != 0);

        GridLayoutManager layoutManager;

        if (isOddCount) {
            layoutManager = new SingularGridLayoutManager(getContext(), 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? 2 : 1;
                }
            });
        } else {
            layoutManager = new GridLayoutManager(getContext(), 2);
        }
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(getDefaultItemAnimator());
        recyclerView.addItemDecoration(getGridItemDecoration());

        // The adapter exists only from this point, so setData must run before any tap or shuffle.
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
        // The field position picks the expected answer for the current step, while the parameter
        // is the tapped slot in the grid.
        return originalDataList.get(this.position).equals(choiceList.get(position));
    }

    private void itemCorrect() {
        // Pre-increments, so the controller gets the new step. With formNum 3, the third right
        // answer makes position 3 and takes the second branch.
        controller.updatePosition(++position);
        controller.updateProgress();

        if (position < formNum) {
            controller.updateTopView();
            // Taps reopen only while questions remain; after the last one they stay locked.
            clickable = true;
        } else if (position == formNum) {
            controller.processRedHeart();
        }
    }

    private void itemWrong() {
        shuffle();
    }

    public void setController(SelectImageMultiFragment controller) {
        this.controller = controller;
    }

    @Override
    public void setClickable(boolean clickable) {
        // Overrides View.setClickable without calling the superclass, so it only changes the tap
        // gate the adapter reads.
        this.clickable = clickable;
    }

    public void setData(int formNum, List<Form> formList, List<ChoiceItemModel> originalDataList, List<ChoiceItemModel> choiceList) {
        this.formNum = formNum;
        this.formList = formList;
        this.originalDataList = originalDataList;
        this.choiceList = choiceList;

        updateView();
    }

    public void shuffle() {
        List<ChoiceItemModel> list = new ArrayList<>();
        // Keeps the old order for DiffUtil because choiceList is rewritten in place.
        list.addAll(choiceList);

        shuffleList(choiceList);

        DiffUtil.calculateDiff(new ChoiceItemDiffCallback(list, choiceList)).dispatchUpdatesTo(adapter);

        handler.postDelayed(() -> {
            clickable = true;
        }, 500);
    }

    private GridSpaceItemDecoration getGridItemDecoration() {
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration((int) getContext().getResources().getDimension(R.dimen.dp12), false);
        decoration.setNoShowSpace(0, 0);
        return decoration;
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
     * 对list里的元素随机排序, 尽量避免元素留在原位置
     */
    private <T> void shuffleList(List<T> list) {
        List<T> temp = new ArrayList<>();
        List<T> selections = new ArrayList<>();
        // selections holds the candidates not yet placed. Each slot draws from it after its own
        // item is taken out, and that item goes back in only if it has not been placed yet.
        selections.addAll(list);

        int size = list.size();
        T item;
        for (int i = 0; i < size; i++) {
            if (CommonUtils.isListValid(selections)) {
                item = list.get(i);
                // When one candidate is left it is taken even if it is the slot's own item. Trace
                // [A, B, C] drawing B then A: slot 0 removes A, picks B and returns A, leaving [C,
                // A]; slot 1 picks A, leaving [C]; slot 2 must take C, giving [B, A, C].
                if (selections.size() > 1) {
                    getDiffList(selections, item);
                }
                temp.add(getSelected(selections));
                if (!temp.contains(item)) {
                    selections.add(item);
                }
            }
        }

        // The caller's list is rewritten in place, which keeps the adapter's reference valid.
        list.clear();
        list.addAll(temp);
    }

    /**
     * removeAll drops every element equal to item, not only the first match.
     */
    private <T> void getDiffList(List<T> list, T item) {
        List<T> removes = new ArrayList<>();
        removes.add(item);
        list.removeAll(removes);
    }

    private <T> T getSelected(List<T> list) {
        int size = list.size();

        if (size == 1) {
            return list.remove(0);
        }

        int selectedPosition = random.nextInt(size);
        return list.remove(selectedPosition);
    }
}
