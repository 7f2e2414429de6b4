/*
 * Runs a two-phase listening exercise over a list of forms shown as an image grid. Once the
 * fragment becomes visible, each form's audio plays in turn; every finished clip advances position
 * and unlocks the next tile, and taps are ignored meanwhile. After the last clip, position returns
 * to 0, the tiles are shuffled, the sentence bar fades in and the learner must tap the image
 * matching each form's audio in order. A correct tap advances position, shows the next sentence
 * and reshuffles; a wrong tap only reshuffles, and after the last form the activity moves to the
 * next slide. Every delayed step goes through the shared handler, which is cleared on destroy.
 */
package com.evredor.course.ui.fragment.form.common;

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

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.component.anim.AnimatorEndListener;
import com.evredor.component.view.play.PlayPauseDrawable;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.course.ui.adapter.form.FormImageMultiAdapter;
import com.evredor.course.ui.fragment.base.BaseFormFragment;
import com.evredor.course.ui.model.ChoiceItemModel;
import com.evredor.course.utils.ChoiceItemDiffCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.SingularGridLayoutManager;
import com.evredor.view.TYTextView;
import com.evredor.view.expandablelayout.util.FastOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片两行两列多选Fragment
 * 场景中的第二类选词
 */

public class SelectImageMultiFragment extends BaseFormFragment implements View.OnClickListener, OnRecyclerItemClickListener {

    private TYTextView tvSentence;

    /**
     * Forms in lesson order; position indexes into this list, and onCreate stores its size in
     * formNum.
     */
    private ArrayList<Form> formList = new ArrayList<>();
    /**
     * Never reordered after initData, so originalDataList.get(position) is the current form's
     * model whatever order dataList is in.
     */
    private List<ChoiceItemModel> originalDataList = new ArrayList<>(); //原始数据
    /**
     * Holds the same model objects as originalDataList; this list is handed to the adapter and
     * reordered in place by shuffle.
     */
    private List<ChoiceItemModel> dataList = new ArrayList<>(); //实时数据（会打乱顺序）

    private FormImageMultiAdapter adapter;

    private boolean audioPlayOver; //音频位置进行到最后一个后，变为true
    /**
     * Starts false, so taps during the intro playback are ignored until playOver enables them.
     */
    private boolean clickable; //整个页面不可点击为false

    /**
     * Packs the arguments that onCreate reads back under the same keys; the form list travels as a
     * Serializable.
     */
    public static SelectImageMultiFragment newInstance(
            int courseType, String courseCode, ArrayList<Form> formList) {
        SelectImageMultiFragment fragment = new SelectImageMultiFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("formList", formList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        formList = (ArrayList<Form>) bundle.getSerializable("formList");
        // formNum is the round count for both the playback phase and the answering phase.
        formNum = formList.size();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_image_multi, null);
        // initData must run first so dataList is already filled when initRecyclerView hands it to
        // the adapter.
        initData();
        initView(view);
        return view;
    }

    /**
     * Builds one unselected tile per form in lesson order with only the first unlocked; stopPlay
     * unlocks the others one by one as their audio plays.
     */
    public void initData() {
        for (int i = 0; i < formNum; i++) {
            Form form = formList.get(i);

            ChoiceItemModel model = new ChoiceItemModel();
            model.setImageUri(getFormImageUri(form));
            model.setFormCode(form.getFormCode());
            model.setUnlocked(i == 0); //全部加锁，只有第一个没锁
            model.setSelected(false);
            dataList.add(model);
        }
        originalDataList.addAll(dataList);
    }

    public void initView(View view) {
        llTop = (LinearLayout) view.findViewById(R.id.ll_top);

        frPlay = (FrameLayout) view.findViewById(R.id.fr_play);
        frPlay.setOnClickListener(this);
        // The replay button stays disabled until the sentence bar animation in showTopView ends.
        frPlay.setClickable(false);

        tvSentence = (TYTextView) view.findViewById(R.id.tv_sentence);
        tvSentence.setTypeface(courseCode);

        imgPlay = (ImageView) view.findViewById(R.id.img_play);
        playPauseDrawable = new PlayPauseDrawable();
        imgPlay.setImageDrawable(playPauseDrawable);
        playPauseDrawable.pause(false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        initRecyclerView();
    }

    private void initRecyclerView() {
        //列表尺寸固定
        recyclerView.setHasFixedSize(true);

        //是否当前显示是单数俩，正常都是双数俩
        boolean singularFlag = formList.size()%2 == 0 ? false : true;
        // With an odd count the first item spans both columns: for 3 forms, item 0 fills the top
        // row and items 1 and 2 share the second row, while 4 forms give a plain 2x2 grid.
        GridLayoutManager layoutManager;
        if (singularFlag) {
            layoutManager = new SingularGridLayoutManager(getContext(), 2);
            layoutManager.setSpanSizeLookup(
                    new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return (position == 0) ? 2 : 1;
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

    /**
     * 句子下面显示View
     */
    private void showTopView() {
        // Shows the current form's sentence and fades the bar in while it slides up 10 dp over 400
        // ms; only when the animation ends is the audio played and the replay button enabled.
        Form form = getCurrentForm();
        tvSentence.setText(form.getSentence());
        llTop.setVisibility(View.VISIBLE);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(llTop, "alpha", 0, 1);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(llTop, "translationY",
                DensityUtils.dip2px(mContext, 10), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.play(animator2).with(animator1);
        animatorSet.addListener(
                new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        playAudio();
                        frPlay.setClickable(true); //动画结束后，播放键可点击
                    }
                });
        animatorSet.start();
    }

    /**
     * 更新顶部view的文字句子
     */
    private void updateTopView() {
        // Used between answering rounds: swaps in the new form's sentence and plays its audio
        // without repeating the entrance animation.
        Form form = getCurrentForm();
        tvSentence.setText(form.getSentence());

        playAudio();
    }

    /**
     * 入口播放音频
     */
    private void playAudio() {
        // Returns once position is past the last form, for example after the final correct answer,
        // so getCurrentForm is never called out of range.
        if (!isPositionValid()) return;

        Form form = getCurrentForm();
        mediaPlayer(form);
        // Only this entry point switches the icon to its playing state; playAudioWithoutAnim
        // leaves it as it is during the intro playback.
        playPauseDrawable.play(true);
    }

    /**
     * 切换播放下一个音频
     */
    private void playAudioWithoutAnim() {
        if (!isPositionValid()) return;

        Form form = getCurrentForm();
        mediaPlayer(form);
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
        // Drops every pending delayed step (playback, shuffle, re-enabling taps, advancing) so
        // none runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemClick(int index) {
        if (!clickable) return;
        if (!isPositionValid()) return;
        // Cleared at once, so a second tap before the delayed shuffle or advance is ignored.
        clickable = false;

        // The field position names the current form, while index is the tapped adapter position in
        // the shuffled dataList; the tap is right when ChoiceItemModel.equals matches the tile
        // there with the current form's model.
        ChoiceItemModel originalData = originalDataList.get(position);
        ChoiceItemModel currentData = dataList.get(index);
        //判断选择正确还是错误
        boolean choseRight = originalData.equals(currentData);
        if (choseRight) {
            right(index);
        } else {
            wrong(index);
        }
    }

    /**
     * 打乱题目顺序
     */
    public void shuffle() {
        //刷新recyclerView
        List<ChoiceItemModel> oldData = new ArrayList<>();
        // Snapshot of the old order before shuffleList reorders dataList in place; DiffUtil
        // compares the two with move detection and dispatches the changes to the adapter.
        oldData.addAll(dataList);
        shuffleList(dataList);

        DiffUtil.DiffResult result = DiffUtil.calculateDiff(
                new ChoiceItemDiffCallback(oldData, dataList), true);
        result.dispatchUpdatesTo(adapter);
        // After an answer, this is how clickable returns to true, 500 ms after the reorder is
        // dispatched.
        handler.postDelayed(() -> {
            clickable = true;
        }, 500);
    }

    /**
     * 选对
     * @param position
     */
    private void right(int position) {
        // The parameter is the tapped adapter index and shadows the position field; getCurrentForm
        // still reads the field.
        Form form = getCurrentForm();
        String formCode = form.getFormCode();
        boolean needShowTwoAnim = false;
        // Only the first answer for a form is recorded, as 1 here, and can earn coins; when coins
        // are earned the wait before the next round is 2000 ms instead of 1500 ms.
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            activity.addCheckableForm(formCode, 1);
            int resultCoin = getObtainedCoin(true);
            needShowTwoAnim = resultCoin > 0;
            delayTimeMills = needShowTwoAnim ? 2000 : 1500;
            showCoinAnim(resultCoin);
            playSoundEffect(resultCoin);
        } else {
            delayTimeMills = 1500;
            playSoundEffect(0);
        }

        adapter.rightItem(position);
        handler.postDelayed(() -> {
            formChoseRight();
        }, delayTimeMills);
    }

    /**
     * 选错
     * @param position
     */
    private void wrong(int position) {
        Form form = getCurrentForm();
        String formCode = form.getFormCode();
        // A first wrong answer records the form as 0 and calls getObtainedCoin(false), whose
        // result is not used here; later attempts at the same form are not recorded again.
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            activity.addCheckableForm(formCode, 0);
            getObtainedCoin(false);
        }
        failedSound();

        adapter.wrongItem(position);
        // After 500 ms the tiles are reshuffled for another try at the same form; position does
        // not change.
        handler.postDelayed(() -> {
            formChoseWrong();
        }, 500);
    }

    @Override
    public void formChoseRight() {
        // For 3 forms, position goes 0 to 1 to 2 with a new sentence and a shuffle each time; the
        // third right answer makes it 3, equal to formNum, and the slide ends.
        position++;
        updateProgress();
        if (position < formNum) {
            updateTopView();
            shuffle();
        } else if (position == formNum) {
            onNext();
        }
    }

    @Override
    public void formChoseWrong() {
        shuffle();
    }

    @Override
    public void formNext() {
        activity.nextSlide();
    }

    /**
     * 全部选对后进入下一页
     */
    public void onNext() {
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

    /**
     * 首次加载时，延迟播放音频
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        handler.postDelayed(() -> {
            playAudioWithoutAnim();
        }, 800);
    }

    /**
     * callback方式 播放完成后，需要显示图标
     * @param audioUrl 可以据此判断哪个音频播放完成
     */
    @Override
    protected void stopPlay(String audioUrl) {
        // This check also keeps getCurrentForm in range once the answering phase has moved
        // position to formNum.
        if (!isPositionValid()) return;

        Form form = getCurrentForm();
        // Callbacks for any other clip, such as an earlier one, are ignored.
        if (!audioUrl.equals(getFormAudioUri(form))) {
            return;
        }

        // In the answering phase a finished clip only resets the icon; in the intro it drives the
        // sequence: position moves to the next form, its audio plays and its tile unlocks, until
        // position reaches formNum.
        if (audioPlayOver) {
            playPauseDrawable.pause(true);
        } else {
            position++;
            if (position < formNum) {
                playAudioWithoutAnim();
                // dataList is still in lesson order during the intro, since shuffle only runs from
                // playOver onward, so position also indexes the matching tile.
                adapter.unlockItem(position);
            } else if (position == formNum) {
                playOver();
            }
        }
    }

    /**
     * 所有音频播放结束后调用
     */
    private void playOver() {
        // Switches to the answering phase: taps are allowed, position restarts at the first form,
        // the grid is shuffled and the sentence bar appears a second later.
        audioPlayOver = true;
        clickable = true;

        position = 0;
        shuffle();

        handler.postDelayed(() -> {
            showTopView();
        }, 1000);
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    /**
     * 获得当前Form
     * @return
     */
    private Form getCurrentForm() {
        return formList.get(position);
    }

    private boolean isPositionValid() {
        // originalDataList has formNum entries, so this bounds position to valid form indexes.
        return CommonUtils.isListPositionValid(originalDataList, position);
    }
}
