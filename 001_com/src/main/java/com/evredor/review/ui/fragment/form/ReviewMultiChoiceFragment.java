/*
 * Presents a multiple-choice review question: the form's picture, a vertical list of candidate
 * answers passed in through the arguments, and the form's audio, which plays by itself 600 ms
 * after the view is built. onCreate reads the arguments, initData and initView copy the choices
 * into the adapter's list, and a tap on a choice is compared with the form's sentence. A right
 * pick reports 1 to the host activity, flashes the item green and finishes the slide after 1500
 * ms. A wrong pick reports 0, flashes it red and calls adapter.move after 700 ms. Single and
 * double taps on the picture replay the audio at normal and slow speed.
 */
package com.evredor.review.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.recycleranim.animators.ScaleInAnimator;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.ui.activity.BaseReviewBookActivity;
import com.evredor.review.ui.adapter.ReviewMultiChoiceAdapter;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.FullyLinearLayoutManager;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

import java.util.ArrayList;

public class ReviewMultiChoiceFragment extends AbstractReviewBaseFragment implements MySimpleGestureListener.SingleDoubleClickListener {
    private RecyclerView recyclerView;
    private LinearLayout llImgContainer;
    private String slideId;
    private RoundAngleImageView imgPic;
    public LinearLayout llAnswer;
    private ReviewForm form;
    /**
     * Both lists start empty, so initView has something to copy even when no arguments were set.
     * onCreate replaces answersHanzi from the arguments, and initData then points answers at that
     * same list.
     */
    private ArrayList<String> answers = new ArrayList<>();
    private ArrayList<String> answersHanzi = new ArrayList<>();

    ReviewMultiChoiceAdapter adapter;
    private ArrayList<String> datas;
    private String answer;
    private BaseReviewBookActivity activity;
    /**
     * Set by the first right pick and never cleared here, so later item taps are ignored and
     * finishSlide is reached only once.
     */
    private boolean answeredRight;

    /**
     * The keys written here must match the ones onCreate reads back, and form and answers travel
     * through the Bundle as Serializable values.
     */
    public static ReviewMultiChoiceFragment newInstance(String slideId, ReviewForm form, ArrayList<String> answers) {
        Bundle args = new Bundle();
        ReviewMultiChoiceFragment fragment = new ReviewMultiChoiceFragment();
        args.putString("slideId", slideId);
        args.putSerializable("form", form);
        args.putSerializable("multiChoiceAnswers", answers);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseReviewBookActivity; any other context makes this cast throw
        // ClassCastException.
        activity = (BaseReviewBookActivity) context;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            slideId = bundle.getString("slideId");
            form = (ReviewForm) bundle.getSerializable("form");
            answersHanzi = (ArrayList<String>) bundle.getSerializable("multiChoiceAnswers");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.form_review_multi_choice, container, false);
        // Order matters: initData sets answers before initView copies them into datas, and
        // updateView needs the imgPic that initView finds.
        initData();
        initView(view);
        updateView();
        playAudioFirst();
        return view;
    }

    @Override
    protected void initData() {
        // The right choice is the entry whose text equals this sentence exactly.
        answer = form.getSentence();
        answers = answersHanzi;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(View view) {
        MySimpleGestureListener gestureListener = new MySimpleGestureListener();
        gestureListener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, gestureListener);
        llImgContainer = (LinearLayout) view.findViewById(R.id.ll_img_container);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_answers);
        llAnswer = (LinearLayout) view.findViewById(R.id.ll_answer);
        imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);
        // width and height come from the base fragment, so the picture and the answer column share
        // one width.
        imgPic.getLayoutParams().width = width;
        imgPic.getLayoutParams().height = height;
        llAnswer.getLayoutParams().width = width;
        // datas is a new list filled from answers, so the adapter is handed its own list object.
        datas = new ArrayList<>();
        datas.addAll(answers);
        adapter = new ReviewMultiChoiceAdapter(datas, mContext);
        final FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The scale-in animator with a 1f overshoot animates item changes, such as those
        // adapter.move triggers after a wrong pick.
        recyclerView.setItemAnimator(new ScaleInAnimator(new OvershootInterpolator(1f)));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        setChoicesAdapter();

        llImgContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result decides whether the touch is consumed; the
                // detector reports taps through onSingleTapClicked and onDoubleTapClicked.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private void updateView() {
        ImageLoader.showPathoutMemCache(activity, form.getForm_picture(), imgPic);
    }

    /*自动播放音频*/
    private void playAudioFirst() {
        // onDestroyView clears this handler's pending callbacks, so the delayed playback is
        // dropped if the view goes away within 600 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playMedia(false);
            }
        }, 600);
    }

    @Override
    public void onSingleTapClicked() {
        clickImg();
    }

    @Override
    public void onDoubleTapClicked() {
        doubleClickImg();
    }

    /*双击图片*/
    private void doubleClickImg() {
        AnimUtils.scaleAnimator(llImgContainer);
        playMedia(true);
    }

    /*播放音频*/
    public void playMedia(boolean isSlow) {
        // With no form nothing plays; isSlow picks the slow-speed player, which the double tap
        // uses.
        if (form != null) {
            if (isSlow) {
                mediaPlayerSlowSpeed(form.getForm_sound());
            } else {
                mediaPlayer(form.getForm_sound());
            }
        }
    }

    @Override
    protected void toVisible() {

    }

    @Override
    protected void toInvisible() {
    }

    @Override
    protected void stopPlay(String audioUrl) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindDrawables(imgPic);
    }

    /*
* Choose the correct answer logic
* */
    private void setChoicesAdapter() {
        adapter.setOnItemClickListener((view, position) -> {
            // Taps after a right answer are dropped, as are taps that
            // ClickCheckUtils.isFastClick(800) flags, so quick repeat taps cannot report twice.
            if (answeredRight || ClickCheckUtils.isFastClick(800)) return;
            /*选择正确*/
            if (answer.equals(datas.get(position))) {
                answeredRight = true;
                activity.setErrorResult(slideId, 1);
                // The returned count is passed with getCoinsDesc() to showRightAnim below, but
                // only when it is above zero.
                int rightNum = getContinuousRightNum(true);
                successSound();
                hasLearn = false;
                TYTextView tvCnName = (TYTextView) view.findViewById(R.id.item_answer);
                view.setBackgroundResource(R.drawable.img_item_green);
                tvCnName.setTextColor(view.getContext().getResources().getColor(R.color.white));
                // The highlight is cleared at 1500 × 0.8 = 1200 ms, so the item looks normal again
                // before rightNext runs at 1500 ms.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setBackgroundResource(R.drawable.img_item_white);
                        tvCnName.setTextColor(view.getContext().getResources().getColor(R.color.color_study_form_sentence));
                    }
                }, (int) (1500 * 0.8f));
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rightNext();
                    }
                }, 1500);
                if (rightNum > 0) {
                    activity.showRightAnim(getCoinsDesc(), rightNum);
                }
            } else {/*选择错误*/
                // answeredRight stays false, so the learner may keep choosing until the right
                // entry is hit.
                activity.setErrorResult(slideId, 0);
                failedSound();
                getContinuousRightNum(false);
                TYTextView tvCnName = (TYTextView) view.findViewById(R.id.item_answer);
                view.setBackgroundResource(R.drawable.img_item_red);
                tvCnName.setTextColor(view.getContext().getResources().getColor(R.color.white));
                // The red highlight clears at 500 ms, and adapter.move runs at 700 ms, after the
                // item has returned to white.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setBackgroundResource(R.drawable.img_item_white);
                        tvCnName.setTextColor(view.getContext().getResources().getColor(R.color.color_study_form_sentence));
                    }
                }, 500);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.move();
                    }
                }, 700);
            }
        });
    }

    /*单击图片*/
    private void clickImg() {
        // Any exception from the animation or playback is printed and swallowed, so a single tap
        // never crashes the screen.
        try {
            AnimUtils.scaleAnimator(llImgContainer);
            playMedia(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    final void rightNext() {
        if (activity != null
                ) {
            activity.finishSlide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending callback on the shared handler, including the delayed autoplay.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void updateAudioDuration(String audioUrl, long duration) {

    }
}
