/*
 * Shows a vertical list of images and lets the user pick the one whose string equals the answer
 * key. A tap blocks further taps, reports right or wrong to the fragment controller and marks the
 * item. After 800 ms, a right pick moves to the next form. A wrong pick reverses the list order
 * with DiffUtil-driven move animations and allows taps again 500 ms after that. The clickable flag
 * is exposed through the mediator's clickable().
 */
package com.evredor.review.ui.view;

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
import com.evredor.course.ui.view.formType.selectImage.adapter.FormImageAdapter;
import com.evredor.course.ui.view.formType.selectImage.listener.ISelectImageMediator;
import com.evredor.course.utils.StringDiffCallback;
import com.evredor.review.ui.fragment.form.ReviseSelectImageFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jingbin.library.decoration.SpacesItemDecoration;

/**
 * 看图选择
 */
public class ReviseSelectImageLayout extends LinearLayout implements ISelectImageMediator {

    private Context context;

    /**
     * Starts true and is set false on each tap. Only a wrong pick's reorder sets it true again, so
     * after a right pick it stays false.
     */
    private boolean clickable = true;

    private RecyclerView recyclerView;
    private FormImageAdapter adapter;

    private ReviseSelectImageFragment controller;
    private List<String> imageList = new ArrayList<>();
    private String answer;
    /**
     * Created on the thread that constructs the view, so the delayed callbacks run on that
     * thread's looper.
     */
    private Handler handler = new Handler();

    private static final int ITEM_ANIMATOR_DURATION = 350;

    public ReviseSelectImageLayout(Context context) {
        this(context, null);
    }

    public ReviseSelectImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviseSelectImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_select_image, this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(getDefaultItemAnimator());
        recyclerView.addItemDecoration(getItemDecoration());

        // The adapter is built over imageList, which setData later fills in place before calling
        // notifyDataSetChanged.
        adapter = new FormImageAdapter(getContext(), imageList, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean clickable() {
        return clickable;
    }

    @Override
    public void onItemClick(int position) {
        clickable = false;
        // answer is compared with the tapped image's string; setData must have run first, or
        // answer is null.
        String tag = imageList.get(position);
        if (answer.equals(tag)) {
            controller.formRight();
            adapter.changeItemCorrect(position);
            // The 800 ms delay lets the correct marking be seen before the next form.
            handler.postDelayed(() -> controller.preNextForm(), 800);
        } else {
            controller.formWrong();
            adapter.changeItemWrong(position);
            handler.postDelayed(() -> shuffleItems(), 800);
        }
    }

    public void setController(ReviseSelectImageFragment controller) {
        this.controller = controller;
    }

    public void setData(String key, List<String> imageList) {
        this.answer = key;
        this.imageList.addAll(imageList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reverses imageList in place. The oldList snapshot lets DiffUtil dispatch moves, which the
     * 350 ms item animator then animates.
     */
    public void shuffle() {
        List<String> oldList = new ArrayList<>();
        oldList.addAll(imageList);

        Collections.reverse(imageList);

        StringDiffCallback diffCallback = new StringDiffCallback(oldList, imageList);
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(adapter);
    }

    private void shuffleItems() {
        shuffle();
        // Taps are allowed again 500 ms after the reorder starts.
        handler.postDelayed(() -> clickable = true, 500);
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
        return new SpacesItemDecoration(getContext(), LinearLayoutManager.VERTICAL)
                .setNoShowDivider(0, 1)
                .setParam(R.color.form_background, (int) getResources().getDimension(R.dimen.dp16), 0, 0);

    }

}
