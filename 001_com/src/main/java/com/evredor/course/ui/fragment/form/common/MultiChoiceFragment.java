/*
 * Shows a picture and a vertical list of text choices, and judges a tap by comparing the chosen
 * string with the form's sentence. newInstance packs the arguments, onCreate reads them back, and
 * onCreateView builds the views before it fills them. A right pick marks the row, clears it and
 * then moves to the next slide after a delay. A wrong pick marks the row, clears it, reorders the
 * choices and then accepts taps again. The clickable flag lets only one tap be judged at a time,
 * and learnedForms lets each form report a result and coins only on its first answer.
 */
package com.evredor.course.ui.fragment.form.common;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.course.ui.adapter.form.FormMultiChoiceAdapter;
import com.evredor.course.ui.fragment.base.BaseFormFragment;
import com.evredor.course.utils.StringDiffCallback;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ViewUtils;
import com.evredor.view.MySimpleGestureListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//看图识词
public class MultiChoiceFragment extends BaseFormFragment implements OnRecyclerItemClickListener {

    private FormMultiChoiceAdapter adapter;
    private ArrayList<String> choices = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * The form's sentence; a choice counts as right only when it equals this string exactly.
     */
    private String answer;
    private String courseCode;
    /**
     * Goes false on the first tap; only formChosenWrong sets it back, so after a right answer taps
     * stay blocked while the slide advances.
     */
    private boolean clickable = true;
    /**
     * Choice count taken once in onCreate; shuffle reads it to choose between reversing and
     * shuffling.
     */
    private int listSize;

    /**
     * The Bundle keys written here must match the keys read in onCreate.
     */
    public static MultiChoiceFragment newInstance(int courseType, String courseCode,
                                                  Form form, ArrayList<String> answerList) {
        MultiChoiceFragment fragment = new MultiChoiceFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        args.putSerializable("answerList", answerList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is a LearnActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (LearnActivity) context;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTip = activity.showFormTypeTip();
        Bundle bundle = getArguments();
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");
        form = (Form) bundle.getSerializable("form");
        // Unchecked cast; if answerList is missing, the size() call on the next line throws
        // NullPointerException.
        choices = (ArrayList<String>) bundle.getSerializable("answerList");
        listSize = choices.size();
        answer = form.getSentence();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multi_choice, container, false);
        initView(view);
        // updateView uses imgPic and recyclerView from initView, so the two calls must keep this
        // order.
        updateView();
        return view;
    }

    public void initView(View view) {
        MySimpleGestureListener listener = new MySimpleGestureListener();
        listener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, listener);

        imgPic = view.findViewById(R.id.img_pic);
        ViewUtils.setView(imgPic, width, height);
        recyclerView = view.findViewById(R.id.rv_answers);

        // Touches on the picture go to the gesture detector, which reports single and double taps
        // to this fragment.
        imgPic.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    private void updateView() {
        String path = getFormImageUri(form);
        ImageLoader.show(mContext, path, R.drawable.img_default_cover,
                R.drawable.icon_study_system_fail_img, imgPic);

        adapter = new FormMultiChoiceAdapter(mContext, courseCode, choices, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false);
        recyclerView.setItemAnimator(getDefaultItemAnimator());
        recyclerView.addItemDecoration(getItemDecoration());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // Drops taps while an earlier answer is still being handled by its delayed callbacks.
        if (!clickable) {
            return;
        }
        clickable = false;
        // For example, with answer "cat" and choices ["dog","cat"], a tap at position 1 goes to
        // right and a tap at position 0 goes to wrong.
        if (answer.equals(choices.get(position))) {//回答正确
            right(position);
        } else {
            wrong(position);
        }
    }

    private void right(int position) {
        String formCode = form.getFormCode();
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            activity.addCheckableForm(formCode, 1);
            int coin = getObtainedCoin(true);
            // For example, awarded coins give a 2500 ms delay, so the row resets at 2000 ms and
            // rightNext runs at 2500 ms; with no coins the row resets at 1200 ms and rightNext
            // runs at 1500 ms.
            delayTimeMills = coin > 0 ? 2500 : 1500;
            showCoinAnim(coin);
            playSoundEffect(coin);
        } else {
            delayTimeMills = 1500;
            playSoundEffect(0);
        }

        // 1: right, -1: wrong, 0: normal
        adapter.changItem(position, 1);
        // Per the state codes above, this row is set back to 0 at 80% of the delay, before the
        // slide changes.
        handler.postDelayed(() -> resetViewState(position), (int)(delayTimeMills * 0.8f));
        handler.postDelayed(() -> rightNext(), delayTimeMills);
    }

    private void wrong(int position) {
        String formCode = form.getFormCode();
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            activity.addCheckableForm(formCode, 0);
            // A wrong first attempt still records the form with result 0; the return value of
            // getObtainedCoin is not used.
            getObtainedCoin(false);
        }
        failedSound();

        adapter.changItem(position, -1);
        // The row is reset at 560 ms and the choices are reordered at 700 ms; formChosenWrong then
        // reopens taps 500 ms later, about 1200 ms after the tap.
        handler.postDelayed(() -> resetViewState(position), 560);
        handler.postDelayed(() -> formChosenWrong(), 700);
    }

    private void rightNext() {
        updateProgress();
        formNext();
    }

    private void formChosenWrong() {
        shuffle();
        handler.postDelayed(() -> {
            clickable = true;
        }, 500);
    }

    private void resetViewState(int position) {
        adapter.changItem(position, 0);
    }

    /**
     * Copies the old order before changing choices in place, so DiffUtil can compare the two
     * orders and dispatch move updates instead of a full refresh.
     */
    public void shuffle() {
        List<String> mOriginalValues = new ArrayList<>();
        mOriginalValues.addAll(choices);
        // With exactly two choices, reversing always swaps them, so the order always changes.
        if (listSize == 2) {
            //交换前两项
            Collections.reverse(choices);
        } else {
            shuffleList(choices);
        }
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new StringDiffCallback(mOriginalValues, choices));
        // Apply changes to the adapter.
        diffResult.dispatchUpdatesTo(adapter);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        doDestroy();
    }

    @Override
    public void doDestroy() {
        unbindDrawables(imgPic);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void stopPlay(String audioPath) {
    }

    /**
     * Left empty; this class handles the right and wrong paths through rightNext and
     * formChosenWrong.
     */
    @Override
    protected void formChoseRight() {

    }

    @Override
    protected void formChoseWrong() {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        playMedia(false);
    }

    @Override
    protected void formNext() {
        activity.nextSlide();
    }
}
