/*
 * Shows image choices in a vertical list and judges a single tap against the expected answer. The
 * layout and its FormImageAdapter share one list object: setData fills it, the adapter renders it,
 * and the adapter calls back through clickable and onItemClick. A right tap reports to the
 * controller, marks the item and later asks the controller to process the heart. A wrong tap
 * reports, marks the item, and later reverses the order and reopens taps.
 */
package com.evredor.course.ui.view.formType.selectImage;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.fragment.form.SelectImageFragment;
import com.evredor.course.ui.view.formType.selectImage.adapter.FormImageAdapter;
import com.evredor.course.ui.view.formType.selectImage.listener.ISelectImageMediator;
import com.evredor.course.utils.StringDiffCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jingbin.library.decoration.SpacesItemDecoration;

public class SelectImageLayout extends LinearLayout implements ISelectImageMediator {

    private static final int ITEM_ANIMATOR_DURATION = 350;

    private Context context;

    private String answer;
    private List<String> imageList;

    private FormImageAdapter adapter;

    private RecyclerView recyclerView;

    private SelectImageFragment controller;

    /**
     * Gate the adapter reads before forwarding a tap. It starts true, is cleared on every tap, and
     * is set back only after a wrong answer has been reordered.
     */
    private boolean clickable = true;

    /**
     * Created in the constructor, so delayed steps run on the looper of the thread that built the
     * view.
     */
    private Handler handler;


    public SelectImageLayout(Context context) {
        this(context, null);
    }

    public SelectImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.imageList = new ArrayList<>();
        this.handler = new Handler();

        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_select_image, this);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(getDefaultItemAnimator());
        recyclerView.addItemDecoration(getItemDecoration());

        adapter = new FormImageAdapter(getContext(), imageList, this);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean clickable() {
        return clickable;
    }

    @Override
    public void onItemClick(int position) {
        // Locks further taps at once so the delayed steps below cannot be started twice. After a
        // right answer the flag is not restored in this class.
        clickable = false;
        // setData and setController must both have run before the first tap, since this reads
        // answer and controller.
        if (answer.equals(imageList.get(position))) {
            controller.formRight();
            adapter.changeItemCorrect(position);
            handler.postDelayed(() -> controller.processRedHeart(), 800);
        } else {
            controller.formWrong();
            adapter.changeItemWrong(position);

            handler.postDelayed(() -> shuffleItems(), 800);
        }
    }

    /**
     * Copies the old order first because the list is reversed in place and DiffUtil needs both
     * orders. With [a, b, c] the list becomes [c, b, a], and the adapter gets move updates instead
     * of a full rebind.
     */
    public void shuffle() {
        List<String> list = new ArrayList<>();
        list.addAll(imageList);

        Collections.reverse(imageList);
        DiffUtil.calculateDiff(new StringDiffCallback(list, imageList)).dispatchUpdatesTo(adapter);
    }

    private void shuffleItems() {
        shuffle();
        // Taps stay locked for 500 more after the reorder, while the 350 move animations run.
        handler.postDelayed(() -> {
            clickable = true;
        }, 500);
    }

    public void setController(SelectImageFragment controller) {
        this.controller = controller;
    }

    public void setData(String answer, List<String> imageList) {
        this.answer = answer;
        // Appends to the shared list rather than replacing it, so the adapter keeps seeing the
        // same object; calling setData twice keeps the earlier images too.
        this.imageList.addAll(imageList);

        adapter.notifyDataSetChanged();
    }

    private DefaultItemAnimator getDefaultItemAnimator() {
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(ITEM_ANIMATOR_DURATION);
        defaultItemAnimator.setChangeDuration(ITEM_ANIMATOR_DURATION);
        defaultItemAnimator.setMoveDuration(ITEM_ANIMATOR_DURATION);
        defaultItemAnimator.setRemoveDuration(ITEM_ANIMATOR_DURATION);

        return defaultItemAnimator;
    }

    private SpacesItemDecoration getItemDecoration() {
        SpacesItemDecoration decoration = new SpacesItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        decoration.setNoShowDivider(0, 1);
        decoration.setParam(R.color.form_background, (int) getResources().getDimension(R.dimen.dp16), 0, 0);
        return decoration;
    }
}
