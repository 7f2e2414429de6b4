/*
 * Runs a listen-then-pick review over a grid of form images. First each form's audio plays in list
 * order and its grid item is unlocked as it plays. When the last clip ends, the grid is reordered,
 * the prompt sentence fades in and the right form's audio plays. Taps are then compared by form
 * uuid: a right pick advances to the next slide, and a wrong one reorders the grid and reopens
 * taps after a delay. audioPlayOver, clickable and the inherited position field carry this
 * sequence, and all delays share one handler.
 */
package com.evredor.review.ui.fragment.form;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.anim.AnimatorEndListener;
import com.evredor.component.view.play.PlayPauseDrawable;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.course.ui.adapter.form.FormImageMultiAdapter;
import com.evredor.course.ui.model.ChoiceItemModel;
import com.evredor.course.utils.ChoiceItemDiffCallback;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.ui.fragment.base.BaseRevisionFragment;
import com.evredor.utils.DensityUtils;
import com.evredor.view.SingularGridLayoutManager;
import com.evredor.view.TYTextView;

import java.util.ArrayList;
import java.util.List;

public class ReviseSelectImageMulti extends BaseRevisionFragment implements View.OnClickListener, OnRecyclerItemClickListener {
    
    private FormImageMultiAdapter adapter;

    private TYTextView tvSentence;

    private ArrayList<RevisionForm> formList = new ArrayList<>();
    /**
     * ArrayList.addAll copies references, so originalDataList keeps the same model objects in
     * their first order even after dataList is reordered.
     */
    private List<ChoiceItemModel> originalDataList = new ArrayList<>();
    private List<ChoiceItemModel> dataList = new ArrayList<>();

    private RevisionForm rightForm;
    private String rightFormUuid;

    private boolean audioPlayOver;
    /**
     * False by default, so item taps are ignored during the listen-through until playOver turns it
     * on.
     */
    private boolean clickable;

    public static ReviseSelectImageMulti newInstance(int courseType, String courseCode, RevisionForm form, ArrayList<RevisionForm> formList) {
        ReviseSelectImageMulti fragment = new ReviseSelectImageMulti();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        args.putSerializable("formList", formList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseRevisionActivity) context;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        courseType = args.getInt("courseType", 0);
        courseCode = args.getString("courseCode");
        rightForm = (RevisionForm) args.getSerializable("form");
        formList = (ArrayList<RevisionForm>) args.getSerializable("formList");
        rightFormUuid = rightForm.getUuid();
        formNum = formList.size();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_select_image_multi, null);
        initData();
        initView(v);
        return v;
    }

    public void initData() {
        for (int i = 0; i < formNum; i++) {
            RevisionForm form = formList.get(i);
            ChoiceItemModel model = new ChoiceItemModel();
            model.setImageUri(getFormImageUri(form));
            model.setFormCode(form.getUuid());
            // Only the first item starts unlocked; stopPlay unlocks the others one by one as their
            // audio starts.
            model.setUnlocked(i == 0 ? true : false);
            model.setSelected(false);
            dataList.add(model);
        }
        originalDataList.addAll(dataList);
    }

    public void initView(View v) {
        llTop = (LinearLayout) v.findViewById(R.id.ll_top);

        frPlay = (FrameLayout) v.findViewById(R.id.fr_play);
        frPlay.setOnClickListener(this);
        // The play button stays disabled until the prompt has finished appearing in showTopView.
        frPlay.setClickable(false);

        tvSentence = (TYTextView) v.findViewById(R.id.tv_sentence);
        tvSentence.setTypeface(courseCode);

        imgPlay = (ImageView) v.findViewById(R.id.img_play);

        playPauseDrawable = new PlayPauseDrawable();
        imgPlay.setImageDrawable(playPauseDrawable);
        playPauseDrawable.pause(false);

        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager;
        // With an odd number of forms the first item spans both columns. Five forms give one wide
        // item over two rows of two, while four forms give a plain two-by-two grid.
        boolean shouldEnlarge = formList.size() % 2 == 0 ? false : true;
        if (shouldEnlarge) {
            layoutManager = new SingularGridLayoutManager(getContext(), 2);
            ((SingularGridLayoutManager)layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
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
        recyclerView.addItemDecoration(getGridItemDecoration());

        adapter = new FormImageMultiAdapter(getContext(), dataList, this);
        recyclerView.setAdapter(adapter);
    }

    private void showTopView() {
        tvSentence.setText(rightForm.getSentence());

        llTop.setVisibility(View.VISIBLE);
        // Fades the prompt in while lifting it 10 dp over 400 ms. Only at the end does the right
        // form's audio start and the play button become usable.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(llTop, "alpha", 0, 1);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(llTop, "translationY", DensityUtils.dip2px(mContext, 10), 0);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(400);
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.play(translateAnim).with(alphaAnim);
        set.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playAudio();
                frPlay.setClickable(true);
            }
        });
        set.start();
    }

    private void playAudio() {
        mediaPlayer(rightForm);
        playPauseDrawable.play(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        doDestroy();
    }

    @Override
    protected void doDestroy() {
        // Clearing the handler drops any pending audio start, tap re-enable, prompt reveal or
        // slide change once the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(int position) {
        if (!clickable) {
            return;
        }
        clickable = false;
        // Correctness is judged by the uuid stored in each model, so an item's place after
        // reordering does not matter.
        if (rightFormUuid.equals(dataList.get(position).getFormCode())) {
            right(position);
        } else {
            wrong(position);
        }
    }

    public void shuffle() {
        List<ChoiceItemModel> oldList = new ArrayList<>();
        oldList.addAll(dataList);
        // The old order is copied before shuffleList changes dataList in place, so DiffUtil can
        // dispatch the moves to the adapter; taps are accepted again 500 ms later.
        shuffleList(dataList);

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ChoiceItemDiffCallback(oldList, dataList));
        diffResult.dispatchUpdatesTo(adapter);
        handler.postDelayed(() -> clickable = true, 500);
    }

    private void right(int position) {
        String uuid = rightForm.getUuid();
        // Only the first answer per form is sent to the activity, as 1 for right or 0 for wrong;
        // later picks just give feedback.
        if (!learnedForms.contains(uuid)) {
            learnedForms.add(uuid);
            activity.setErrorResult(uuid, 1);
        }
        successSound();
        adapter.rightItem(position);
        // After 800 ms onNext updates progress and asks for the next slide; clickable stays false
        // meanwhile.
        handler.postDelayed(() -> formChoseRight(), 800);
    }

    private void wrong(int position) {
        String uuid = rightForm.getUuid();
        if (!learnedForms.contains(uuid)) {
            learnedForms.add(uuid);
            activity.setErrorResult(uuid, 0);
        }
        failedSound();
        adapter.wrongItem(position);
        handler.postDelayed(() -> formChoseWrong(), 500);
    }

    @Override
    public void formChoseRight() {
        onNext();
    }

    @Override
    public void formChoseWrong() {
        shuffle();
    }

    @Override
    public void formNext() {
        activity.nextSlide();
    }

    public void onNext() {
        updateProgress();
        formNext();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fr_play:
                playAudio();
                break;
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Starts the listen-through 800 ms after the page first shows, with the form at the
        // current position.
        handler.postDelayed(() -> mediaPlayer(getCurrentForm()), 800);
    }

    @Override
    protected void stopPlay(String audioPath) {
        // A finished clip that does not belong to the form at position is ignored.
        if (!audioPath.equals(getFormAudioUri(getCurrentForm()))) {
            return;
        }
        // Once the listen-through is over, a finished clip only resets the play icon.
        if (audioPlayOver) {
            playPauseDrawable.pause(true);
        } else {
            // Otherwise position advances. With three forms and position starting at 0, the ends
            // of clips 0 and 1 play and unlock items 1 and 2. The end of clip 2 brings position to
            // 3, equal to formNum, which calls playOver.
            position++;
            if (position < formNum) {
                mediaPlayer(getCurrentForm());
                adapter.unlockItem(position);
            } else if (position == formNum) {
                playOver();
            }
        }
    }

    private void playOver() {
        // clickable is raised here and again by shuffle 500 ms later. position returns to 0 for
        // getCurrentForm, and the prompt appears one second after the reorder starts.
        audioPlayOver = true;
        clickable = true;
        position = 0;
        shuffle();
        handler.postDelayed(() -> showTopView(), 1000);
    }

    private RevisionForm getCurrentForm() {
        return formList.get(position);
    }

    @Override
    public String genJsonLog() {
        return null;
    }
}
