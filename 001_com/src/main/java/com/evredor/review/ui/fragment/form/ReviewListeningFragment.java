/*
 * Presents one listening review slide: a circular progress button plays the target form's sound,
 * and a grid shows shuffled candidate forms to pick from. newInstance passes the slide id, the
 * target form and the candidate list as arguments. onCreateView looks up the views; initData then
 * sizes the grid, shuffles the candidates and, after 500 ms, presses the button and attaches the
 * adapter. A tapped cell is right when its code equals the target's code; the outcome goes to the
 * host activity, and formAnswerRight ends the slide. The progress bar starts only when the player
 * reports the duration of the target sound.
 */
package com.evredor.review.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.listener.FormResultListener;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.ui.activity.BaseReviewBookActivity;
import com.evredor.review.ui.adapter.ReviewSingleChoiceAdapter;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectionUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ViewUtils;
import com.evredor.view.circularMusicBar.StudySoundProgressBar;

import java.util.ArrayList;

public class ReviewListeningFragment extends AbstractReviewBaseFragment implements FormResultListener, View.OnClickListener {

    private GridView gridView;
    private LinearLayout ll_top;
    /**
     * This fragment's own handler, used for the delayed start and cleared in toInvisible.
     */
    private Handler handler = new Handler();
    /** 圆盘进度条 */
    private StudySoundProgressBar circularBar;
    /** 选择题适配器 */
    private ReviewSingleChoiceAdapter adapter;
    /** viewWidth viewHeight 根据两项，参数传给adapter,计算格子宽高 */
    private int viewWidth,viewHeight;
    /** 当前form */
    private ReviewForm curForm;
    /** 选项数据列表 */
    private ArrayList<ReviewForm> forms = new ArrayList<>();
    /**
     * Number of grid rows used to size the grid's height; stays 2 for one or two candidates.
     */
    private int rowNum = 2 ;
    private Context mContext;
    private BaseReviewBookActivity activity;
    private View view;
    private String slideId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            slideId = bundle.getString("slideId");
            curForm = (ReviewForm) bundle.getSerializable("form");
            // Unchecked cast; without arguments forms keeps its empty list and curForm stays null.
            forms = (ArrayList<ReviewForm>) bundle.getSerializable("forms");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseReviewBookActivity)context;
        mContext = activity;
    }

    public static ReviewListeningFragment newInstance(String slideId, ReviewForm curForm, ArrayList<ReviewForm> forms) {
        Bundle args = new Bundle();
        ReviewListeningFragment fragment = new ReviewListeningFragment();
        args.putString("slideId", slideId);
        args.putSerializable("form", curForm);
        args.putSerializable("forms", forms);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from XML are not applied.
        view = inflater.inflate(R.layout.fragment_review_listening, null);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        gridView = (GridView) view.findViewById(R.id.gridView);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        circularBar = (StudySoundProgressBar) view.findViewById(R.id.circular_bar);
        circularBar.setOnClickListener(this);

    }

    @Override
    public void initData() {
        caculateImageSize();
        // Three or four candidates get a 60 dp top margin above the button; any other count gets
        // 40 dp.
        if (forms.size() > 2 && forms.size() <= 4) {
            ViewUtils.setMargins(ll_top, DensityUtils.dip2px(mContext, 15), DensityUtils.dip2px(mContext, 60),  DensityUtils.dip2px(mContext, 15), 0);
        } else {
            ViewUtils.setMargins(ll_top, DensityUtils.dip2px(mContext, 15), DensityUtils.dip2px(mContext, 40),  DensityUtils.dip2px(mContext, 15), 0);
        }
        // Shuffled before the adapter is built, so cell order differs from the order the
        // candidates were given in.
        CollectionUtils.randomList(forms);
        adapter = new ReviewSingleChoiceAdapter(mContext, forms, viewWidth, viewHeight);
        // More than two candidates use two columns, which matches the two-column sizes from
        // caculateImageSize.
        if (forms.size() > 2) {
            gridView.setNumColumns(2);
            ViewUtils.setMargins(gridView, DensityUtils.dip2px(mContext, 15), (int)mContext.getResources().getDimension(R.dimen.user_course_20_30), DensityUtils.dip2px(mContext, 15), 0);
        } else {
            gridView.setNumColumns(1);
            ViewUtils.setMargins(gridView, DensityUtils.dip2px(mContext, 15), (int)mContext.getResources().getDimension(R.dimen.user_course_20_30), DensityUtils.dip2px(mContext, 15), 0);
        }

        changeGridView(viewHeight, gridView);
        // Delayed so that the sound and the grid appear 500 ms later; toInvisible cancels this if
        // the slide is hidden first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initTop();
                gridView.setAdapter(adapter);
            }
        }, 500);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if(ClickCheckUtils.isFastClick(1000)){
                    return;
                }
                // curForm and its code must be non-null here; forms.get(position) relies on the
                // grid showing forms in list order.
                if (curForm.getCode().equals(forms.get(position).getCode())) {
                    //正确
                    activity.setErrorResult(slideId, 1);
                    final int correctNum = getContinuousRightNum(true);

                    successSound();
                    hasLearn = false;
                    // The right-answer animation gets 400 ms when no streak is shown and 1000 ms
                    // when the streak animation also plays; this fragment is passed as its
                    // FormResultListener.
                    if (correctNum == 0) {
                        AnimUtils.getChoiceRightAnimation(view, ReviewListeningFragment.this , 400);
                    } else {
                        AnimUtils.getChoiceRightAnimation(view, ReviewListeningFragment.this , 1000);
                    }

                    if (correctNum > 0) {
                        activity.showRightAnim(getCoinsDesc(), correctNum);
                    }

                } else {
                    //错误
                    activity.setErrorResult(slideId, 0);
                    failedSound();
                    getContinuousRightNum(false);
                    // A wrong cell shakes, and the slide stays open for another try.
                    Animation shakeAnimation = AnimUtils.getWrongAnimation(view, ReviewListeningFragment.this);
                    view.startAnimation(shakeAnimation);
                }
            }
        });
    }

    private void initTop() {
        // Goes through onClick, so the first playback follows the same stop-then-play path as a
        // user tap.
        circularBar.performClick();
    }

    private void startPlayAudio() {
        mediaPlayer(curForm.getForm_sound());
    }


    @Override
    protected void updateAudioDuration(String sound, long duration) {
        // Ignores durations for other sounds, so only the target sound drives the progress bar.
        if (curForm == null || !sound.equals(curForm.getForm_sound())) {
            return;
        }
        circularBar.setmDuration((int) duration);
        circularBar.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void formAnswerRight(int id) {
        // Ends the slide at once; formNext does not use its time argument.
        formNext(1);
        adapter.setIsFirst(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void formAnswerWrong(int id) {
        // Reshuffles the candidates after a wrong answer and redraws the grid.
        CollectionUtils.randomList(forms);
        adapter.setIsFirst(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void formNext(int time) {
        activity.finishSlide();
    }

    @Override
    protected void stopPlay(String slideId) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circular_bar:
                // Stops the bar before replaying; it restarts once updateAudioDuration reports the
                // new duration.
                circularBar.stop();
                startPlayAudio();
                break;
        }
    }

    /**
     * With two columns, each cell is half of the screen width minus 30 dp and the size_12_16 gap,
     * and its height is 0.618 of its width. Example: a 1080 px screen with 120 px of space gives
     * 480 × 296 px, and 5 candidates give 3 rows. A single column spans the screen minus 30 dp.
     */
    private void caculateImageSize() {
        if (forms.size() > 2) {
            int space = DensityUtils.dip2px(mContext, 30) + (int)mContext.getResources().getDimension(R.dimen.size_12_16);
            viewWidth = (DensityUtils.getScreenWidth() - space) / 2;
            viewHeight = (int) (viewWidth * 0.618F);
            int now = forms.size();
            if (now % 2 == 0) {
                rowNum = now / 2;
            } else {
                rowNum = now /2 + 1;
            }
        } else {
            int space = DensityUtils.dip2px(mContext, 30);
            viewWidth = DensityUtils.getScreenWidth()- space;
            viewHeight = (int) (viewWidth * 0.618F);
            rowNum = 2;
        }
    }

    private void changeGridView(int viewHeight, GridView gridView) {
        // The grid's height is rows times cell height plus 50 dp, e.g. 3 × 296 px + 50 dp.
        ViewUtils.setView(gridView, 0, viewHeight*rowNum + DensityUtils.dip2px(mContext, 50));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void toVisible() {

    }

    @Override
    protected void toInvisible() {
        // Cancels the pending first playback and adapter hookup if the slide is hidden within 500
        // ms.
        handler.removeCallbacksAndMessages(null);
    }
}
