/*
 * Presents one fill-in-the-gap review slide: a picture, a sentence with an underscore gap in a
 * TextSwitcher, and shuffled answer chips in a flow layout. newInstance stores the form and slide
 * id as arguments, and onCreate reads them back. onCreateView builds the views, fills them and
 * queues the form's sound 600 ms later. A chip tap puts its text into the gap and compares the
 * result with the full sentence; the outcome goes to the host activity, and a right answer ends
 * the slide after 2 s. Tapping the picture replays the sound: one tap plays it at normal speed, a
 * double tap plays it slowly.
 */
package com.evredor.review.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.ui.activity.BaseReviewBookActivity;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.MyFlowLayout;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

import java.util.Collections;
import java.util.List;

public class ReviewFillgapFragment extends AbstractReviewBaseFragment implements MySimpleGestureListener.SingleDoubleClickListener {

    private Context mContext;
    /**
     * Host activity, cast in onAttach, so attaching to any other Context throws
     * ClassCastException; answers and slide completion are reported through it.
     */
    private BaseReviewBookActivity activity;

    private String slideId;
    private ReviewForm form;

    private LinearLayout textLayout;
    private TYTextView tvSentence;
    private TYTextView tvSentenceNext;
    private RoundAngleImageView imgPic;

    private LinearLayout llImgContainer;
    private LinearLayout llChoiceContainer;

    private TextSwitcher tvSwitcher;

    private MyFlowLayout ll_bottom;

    /**
     * Margin between chips, and the extra width on each side of the choice container; 10 dp
     * converted to pixels in initView.
     */
    private int padding;

    /**
     * Vertical (10 dp) and horizontal (20 dp) inner padding of every chip, reapplied after each
     * background change because a background drawable can replace a view's padding.
     */
    private int paddingTop;
    private int paddingRight;

    /**
     * Set by the first correct chip so that later taps do nothing; cleared only in onDestroyView.
     */
    private boolean answeredRight;

    /**
     * The form must be Serializable to go into the bundle, and onCreate reads the same "form" and
     * "slideId" keys, so both sides must change together.
     */
    public static ReviewFillgapFragment newInstance(String slideId, ReviewForm form) {
        Bundle args = new Bundle();
        ReviewFillgapFragment fragment = new ReviewFillgapFragment();
        args.putSerializable("form", form);
        args.putString("slideId", slideId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseReviewBookActivity) context;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments form stays null, and updateView dereferences it, so instances must
            // come from newInstance.
            form = (ReviewForm) bundle.getSerializable("form");
            slideId = bundle.getString("slideId");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the steps below run in a fixed order because updateView and
        // the chip setup use views that initView looks up.
        View view = inflater.inflate(R.layout.form_review_fillgap, container, false);
        //初始化数据
        initData();
        //初始化控件
        initView(view);
        //更新界面
        updateView();
        //延时播放语音
        playAudioFirst();
        return view;
    }

    @Override
    public void initView(View findViewById) {
        // All pixel sizes are derived from dp here, before updateView builds any chip.
        padding = DensityUtils.dip2px(mContext, 10);
        paddingRight = DensityUtils.dip2px(mContext, 20);
        paddingTop = DensityUtils.dip2px(mContext,10);
        // Single and double taps on the picture are routed through this listener back to
        // onSingleTapClicked and onDoubleTapClicked.
        MySimpleGestureListener listener = new MySimpleGestureListener();
        listener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext,listener);

        llImgContainer = (LinearLayout)findViewById.findViewById(R.id.ll_img_container);
        llChoiceContainer = (LinearLayout)findViewById.findViewById(R.id.ll_choice_container);

        ll_bottom = (MyFlowLayout) findViewById.findViewById(R.id.ll_bottom);

        imgPic = (RoundAngleImageView) findViewById.findViewById(R.id.img_pic);
        textLayout = (LinearLayout) findViewById.findViewById(R.id.ll_text);
        tvSentence = (TYTextView) findViewById.findViewById(R.id.tv_word);
        tvSentenceNext = (TYTextView) findViewById.findViewById(R.id.tv_next_text);
        tvSwitcher = (TextSwitcher)findViewById.findViewById(R.id.textSwitcher);

        // Text and picture share the width and height fields; the choice container is one margin
        // wider on each side, e.g. a width of 600 px with padding of 20 px gives 640 px.
        textLayout.getLayoutParams().width = width;
        imgPic.getLayoutParams().width = width;
        imgPic.getLayoutParams().height = height;
        llChoiceContainer.getLayoutParams().width = width + padding*2;

        llImgContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void updateView(){
        ImageLoader.showPathoutMemCache(mContext, form.getForm_picture(), imgPic);
        tvSentence.setTypeface(KuyuApplication.normalTypeface);
        tvSentenceNext.setTypeface(KuyuApplication.normalTypeface);
        // The sentence shown first still contains the gap; it is replaced by the full sentence
        // only after a correct answer.
        tvSwitcher.setText(form.getSentence_show());

        //set fill gap type face
        setFillgapTypeface();

    }

    /** 延时播放语音 **/
    private void playAudioFirst(){
        // Posted on handler so that onDestroyView can cancel it if the view goes away within 600
        // ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playMedia(false);
            }
        },600);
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

    @Override
    protected void stopPlay(String slideId) {

    }

    @Override
    protected void toInvisible() {

    }

    @Override
    protected void updateAudioDuration(String sound, long duration) {

    }

    @Override
    protected void toVisible() {

    }


    /** 播放音频 **/
    public void playMedia(boolean isSlow){
        // Does nothing when no form was passed; isSlow chooses between the slow-speed player and
        // the normal player for the same sound.
        if(form != null){
            if(isSlow){
                mediaPlayerSlowSpeed(form.getForm_sound());
            }else{
                mediaPlayer(form.getForm_sound());
            }
        }
    }

    /** 设置选择题字体 **/
    private void setFillgapTypeface(){
        List<String> options = form.getForm_options();
        // Shuffles the option list in place so the right chip has no fixed position; chips are
        // added in the shuffled order.
        Collections.shuffle(options);
        for (String s : options) {
            TYTextView textView = new TYTextView(mContext);
            textView.setTypeface(KuyuApplication.normalTypeface);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = padding;
            textParams.topMargin = padding;
            textParams.bottomMargin = 0;
            textView.setClickable(true);
            textView.setText(s);
            textView.setTextSize(16);
            textView.setTextColor(mContext.getResources().getColor(
                    R.color.color_study_form_sentence));
            textView.setBackgroundResource(R.drawable.img_item_white);
            textView.setPadding(paddingRight,paddingTop,paddingRight,paddingTop);
            // Each chip gets a left and top margin of padding, so wrapped rows keep even spacing
            // in the flow layout.
            ll_bottom.addView(textView,textParams);
        }

        // Must run after the loop, because it attaches listeners to the chips just added.
        showBottomFillgap();
    }

    /** 底部部分字体点击选择 **/
    private void showBottomFillgap(){

        // Casts every child of ll_bottom to TextView, which holds while setFillgapTypeface is the
        // only code that adds to it.
        for(int i=0;i < ll_bottom.getChildCount();i++){
            final TextView textView = (TextView) ll_bottom.getChildAt(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ClickCheckUtils reports as fast within 1000 ms are dropped, and
                    // once the answer is right no chip responds.
                    if (ClickCheckUtils.isFastClick(1000)) {
                        return;
                    }
                    if (answeredRight) {
                        return;
                    }
                    if (form.getSentence_show().replaceFirst("_", textView.getText().toString()).replaceAll(" ", "")
                            .replaceAll("_", "").equals(form.getSentence().replaceAll(" ", ""))) {

                        answeredRight = true;
                        // 1 reports a correct answer for this slide; the wrong branch reports 0.
                        activity.setErrorResult(slideId, 1);
                        // Streak count; a value above zero triggers the streak animation 500 ms
                        // later.
                        final int correctNum = getContinuousRightNum(true);

                        successSound();
                        hasLearn = false;

                        textView.setBackgroundResource(R.drawable.img_item_green);
                        textView.setPadding(paddingRight,paddingTop,paddingRight,paddingTop);
                        textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));

                        tvSwitcher.setText(form.getSentence());

                        // The green highlight lasts 800 ms, then the chip returns to its white
                        // look while the full sentence stays shown.
                        textView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                textView.setBackgroundResource(R.drawable.img_item_white);
                                textView.setPadding(paddingRight,paddingTop,paddingRight,paddingTop);
                                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_study_form_sentence));
                            }
                        }, 800);

                        // Posted on handler, unlike the chip and switcher posts, so onDestroyView
                        // cancels this slide change.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rightNext();
                            }
                        },2000);

                        tvSwitcher.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //连对动画及金币展示
                                if (correctNum > 0) {
                                    activity.showRightAnim(getCoinsDesc(), correctNum);
                                }
                            }
                        },500);

                    } else {
                        activity.setErrorResult(slideId, 0);
                        failedSound();
                        // Called only for its effect on the streak; its return value is not used.
                        getContinuousRightNum(false);
                        // The red flash reverts after 500 ms and answeredRight stays false, so the
                        // learner can try another chip.
                        textView.setBackgroundResource(R.drawable.img_item_red);
                        textView.setPadding(paddingRight,paddingTop,paddingRight,paddingTop);
                        textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));

                        textView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                textView.setBackgroundResource(R.drawable.img_item_white);
                                textView.setPadding(paddingRight,paddingTop,paddingRight,paddingTop);
                                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_study_form_sentence));
                            }
                        },500);
                    }
                }
            });
        }

    }

    /** 点击图片 - 普速播放 **/
    private void clickImg(){
        // Both tap kinds run the same scale animation; only the playback speed differs.
        AnimUtils.scaleAnimator(llImgContainer);
        playMedia(false);
    }

    /** 双击图片 - 慢速播放 **/
    private void doubleClickImg(){
        AnimUtils.scaleAnimator(llImgContainer);
        playMedia(true);
    }

    @Override
    public void onSingleTapClicked() {
        clickImg();
    }

    @Override
    public void onDoubleTapClicked() {
        doubleClickImg();
    }

    /** 答对后进行下一页 **/
    private void rightNext(){
        if (activity != null) {
            activity.finishSlide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending first playback and slide change, and clears answeredRight so that a
        // recreated view accepts answers again.
        handler.removeCallbacksAndMessages(null);
        answeredRight = false;
    }

}
