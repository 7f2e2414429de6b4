/*
 * Runs a sentence-building review exercise: a picture with its audio sits on top, and the words of
 * the form's sentence appear below as shuffled tiles in ll_bottom, with one hidden floating label
 * per word added to rlRoot. Tapping a tile marks it chosen, appends its word to s_topcontent and
 * bottomText, and slides the matching label from the tile to that word's spot in tvBottom. Tapping
 * it again removes the word and slides the label back. The two strings and the maps table are
 * shared by the click handlers and the animation callbacks, and getPosition turns a character
 * offset in tvBottom into screen coordinates. Once every tile is chosen, checkRight compares the
 * built sentence with the form's sentence and reports the result to the activity.
 */
package com.evredor.review.ui.fragment.form;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.fragments.learnanim.adapter.IChoiceListener;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.ui.activity.BaseReviewBookActivity;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.CourseUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.MyFlowLayout;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYCheckedTextView;
import com.evredor.view.TYTextView;
import com.evredor.view.UnderLineTYTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Single and double taps on the picture area arrive through the SingleDoubleClickListener
 * callbacks, which replay the form's audio at normal or slow speed.
 */
public class ReviewMakeSentenceFragment extends AbstractReviewBaseFragment implements MySimpleGestureListener.SingleDoubleClickListener {

    private Context mContext;
    private BaseReviewBookActivity activity;

    private ReviewForm form;
    private String slideId;
    private String courseCode;

    /**
     * Maps each chosen tile to the offset stored when it was chosen, s_topcontent.length() + 1 at
     * that moment; checkMap shifts later offsets when a tile is released. Its size is the number
     * of chosen tiles, which checkRight compares with the tile count.
     */
    private HashMap<View, Integer> maps = new HashMap<>();
    /**
     * In pixels, set in initView: padding is the 10dp tile margin, while paddingRight (20dp) and
     * paddingTop (10dp) are the padding inside tiles and floating labels. The last two are also
     * subtracted from text coordinates so a label's text, not its box edge, lines up with a word.
     */
    private int padding, paddingRight, paddingTop;

    //顶部看见句子使用到的布局，上面部分的文字和图片都在这个布局中
    private LinearLayout llImgContainer;
    private LinearLayout llChoiceContainer;
    /**
     * Holds one TYCheckedTextView tile per word; a tile's child index is the pos used to find its
     * floating label.
     */
    private MyFlowLayout ll_bottom;
    /**
     * Only its parent is used: that parent is searched at index pos + 2 for the floating label of
     * tile pos.
     */
    private TYTextView tv_tmp;
    private RelativeLayout rlRoot;

    private String s_topcontent = "";                // 句子控件(顶部文字集合)
    private UnderLineTYTextView tvBottom;
    private UnderLineTYTextView tvContent;
    private RoundAngleImageView imgPic;
    private View textLayout;

    //动画起点坐标
    private int[] originPostion = new int[2];
    //tvBottom位置坐标
    private int[] bottomPostion = new int[2];
    private String bottomText = "";


    /**
     * Packs the three values into the argument bundle so onCreate can read them back, including
     * after the fragment is recreated.
     */
    public static ReviewMakeSentenceFragment newInstance(String slideId, ReviewForm form, String courseCode) {
        Bundle args = new Bundle();
        ReviewMakeSentenceFragment fragment = new ReviewMakeSentenceFragment();
        args.putString("slideId", slideId);
        args.putSerializable("form", form);
        args.putString("courseCode", courseCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseReviewBookActivity.
        activity = (BaseReviewBookActivity)context;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // form must be present before onCreateView, since updateView and setTypeface read it
        // without a null check.
        Bundle bundle = getArguments();
        if (bundle != null) {
            slideId = bundle.getString("slideId");
            form = (ReviewForm) bundle.getSerializable("form");
            courseCode = bundle.getString("courseCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.form_review_make_sentence, container, false);
        // Order matters: initView finds the views and computes the padding values that
        // updateView's tile building uses, and the first audio play is queued only after the views
        // exist.
        initData();
        initView(rootView);
        updateView();
        playAudioFirst();
        return rootView;
    }

    @Override
    public void initView(View rootView) {
        padding = DensityUtils.dip2px(mContext, 10);
        paddingRight = DensityUtils.dip2px(mContext, 20);
        paddingTop = DensityUtils.dip2px(mContext, 10);

        MySimpleGestureListener myGestureListener = new MySimpleGestureListener();
        myGestureListener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, myGestureListener);
        llImgContainer = (LinearLayout)rootView.findViewById(R.id.ll_img_container);
        llChoiceContainer = (LinearLayout)rootView.findViewById(R.id.ll_choice_container);
        ll_bottom = (MyFlowLayout)rootView.findViewById(R.id.ll_bottom);
        rlRoot = (RelativeLayout)rootView.findViewById(R.id.rl_root);
        imgPic = (RoundAngleImageView)rootView.findViewById(R.id.img_pic);

        textLayout = rootView.findViewById(R.id.ll_text);
        tvBottom = (UnderLineTYTextView)rootView.findViewById(R.id.tv_bottom);
        tvBottom.setTypeface(KuyuApplication.normalTypeface);
        tvContent = (UnderLineTYTextView)rootView.findViewById(R.id.tv_content);
        tvContent.setTypeface(KuyuApplication.normalTypeface);
        tv_tmp = (TYTextView)rootView.findViewById(R.id.tv_tmp);
        tv_tmp.setTypeface(KuyuApplication.normalTypeface);
        // width and height come from the base fragment; the text block and picture share that
        // width, and the choice container is widened by padding on both sides.
        textLayout.getLayoutParams().width = width;
        imgPic.getLayoutParams().width = width;
        imgPic.getLayoutParams().height = height;
        llChoiceContainer.getLayoutParams().width = width + padding * 2;
        tvContent.setText("");

        // Touches on the picture area go to the gesture detector, whose listener calls
        // onSingleTapClicked or onDoubleTapClicked; returning its result lets it keep receiving
        // the rest of the gesture.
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

    private void updateView() {
        ImageLoader.showPathoutMemCache(mContext, form.getForm_picture(), imgPic);
        setTypeface();
    }

    //打开页面的时候自动播发一次音频
    private void playAudioFirst() {
        // Posts to the inherited handler with a 600 ms delay; onDestroyView clears that handler,
        // so the play is dropped if the view goes away first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playMedia(false);
            }
        },600);
    }

    @Override
    protected void updateAudioDuration(String path, long duration) {

    }

    @Override
    protected void toInvisible() {

    }

    @Override
    protected void stopPlay(String path) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the picture's drawable through the base fragment's unbindDrawables.
        unbindDrawables(imgPic);
    }

    @Override
    protected void toVisible() {

    }

    private void setTypeface() {
        // Copies the words so shuffling does not reorder the form's own list; tiles and floating
        // labels are created in the same shuffled order, so tile i and label i hold the same word.
        List<String> orderList = new ArrayList<>();
        orderList.addAll(form.getWords());
        if (CommonUtils.isListValid(orderList)) {
            Collections.shuffle(orderList);
            for (String str : orderList) {
                createCheckedTextView(str);
                rlRoot.addView(createTextView(str));
            }
        }
        // showBottom runs only after every tile exists, because it wires listeners by iterating
        // ll_bottom's children.
        showBottom();
        tvContent.setText("");
    }

    //创建下面作为操作的文字，获取坐标那种
    private void createCheckedTextView(String sayText) {
        // Tiles start INVISIBLE and unchecked until showBottom shows them; left and top margins of
        // padding space them within the flow layout.
        TYCheckedTextView mTextView = new TYCheckedTextView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = padding;
        params.topMargin = padding;
        params.bottomMargin = 0;

        mTextView.setTypeface(KuyuApplication.normalTypeface);
        mTextView.setVisibility(View.INVISIBLE);
        mTextView.setClickable(true);
        mTextView.setText(sayText);
        mTextView.setTextSize(16);
        mTextView.setBackgroundResource(R.drawable.img_item_white);
        mTextView.setTextColor(activity.getResources().getColor(R.color.color_study_form_sentence));
        mTextView.setPadding(paddingRight, paddingTop, paddingRight, paddingTop);
        ll_bottom.addView(mTextView, params);
    }

    private void showBottom() {
        // Each listener captures its tile and its index as pos, so later clicks act on that tile
        // and its own floating label.
        for (int i = 0; i < ll_bottom.getChildCount(); i++) {
            final ViewGroup parentLayout = (ViewGroup)tv_tmp.getParent();
            final TYCheckedTextView mTextView = (TYCheckedTextView) ll_bottom
                    .getChildAt(i);
            mTextView.setVisibility(View.VISIBLE);
            final int pos = i;
            mTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clicks for which isFastClick(500) returns true are dropped entirely.
                    if (!ClickCheckUtils.isFastClick(500)) {
                        clickSound();
                        final String newWords = mTextView.getText().toString();
                        // Selecting: style the tile as chosen, take its screen spot as the
                        // animation start, record its offset in maps, then append the word to both
                        // strings.
                        if (!mTextView.isChecked()) {
                            mTextView.setChecked(true);
                            mTextView.setTextColor(activity.getResources().getColor(R.color.white));
                            mTextView.setBackgroundResource(R.drawable.img_item_gray);
                            mTextView.setPadding(paddingRight, paddingTop, paddingRight, paddingTop);
                            mTextView.getLocationOnScreen(originPostion);
                            //当前顶部正确答案，组成的提交句子
                            maps.put(mTextView, new Integer(
                                    s_topcontent.length() + 1));
                            s_topcontent += newWords + " ";
                            //动画拿正确词的坐标使用的，也就是集合
                            if (TextUtils.isEmpty(bottomText)) {
                                bottomText = newWords;
                            } else {
                                bottomText = bottomText + " " + newWords;
                            }
                        } else {
                            // Deselecting: the start point is where this word sits in tvBottom,
                            // which still shows the old bottomText until tvBottom.setText below.
                            if (maps != null && maps.size() > 0) {
                                try {
                                    String curWord = bottomText
                                            .substring(0, bottomText
                                                    .lastIndexOf(newWords)
                                                    + newWords.length());
                                    originPostion = getPosition(curWord, newWords);
                                    // Subtract the label's padding so its text, not its box edge,
                                    // starts at the word.
                                    originPostion[0] = originPostion[0] - paddingRight;
                                    originPostion[1] = originPostion[1] - paddingTop;
                                    mTextView.setChecked(false);
                                    mTextView.setPadding(paddingRight, paddingTop, paddingRight, paddingTop);
                                    // A non-repeated word at the very start is removed with its
                                    // trailing space; otherwise the last " word " is replaced by
                                    // one space. Example: "a b c " releasing "b" gives "a c ".
                                    // Pattern.quote keeps any regex characters in the word
                                    // literal.
                                    if (s_topcontent.startsWith(newWords + " ") && !isRepeatedWords(s_topcontent, newWords)) {
                                        s_topcontent = matcherRegularFirst(
                                                Pattern.quote(newWords) + " ", s_topcontent);
                                    } else {
                                        s_topcontent = matcherRegular(false, " " + Pattern.quote(newWords) + " ", s_topcontent);
                                    }

                                    if (bottomText.contains(" ")) {
                                        if (bottomText.startsWith(newWords + " ")) {
                                            bottomText = bottomText.replaceFirst(Pattern.quote(newWords) + " ", "");
                                        } else if (bottomText.endsWith(" " + newWords)){
                                            bottomText = matcherRegular(true, " " + Pattern.quote(newWords), bottomText);
                                        } else {
                                            bottomText = matcherRegular(false, " " + Pattern.quote(newWords) + " ", bottomText);
                                        }
                                    } else {
                                        bottomText = "";
                                    }

                                    // On release the top sentence updates at once; on select it
                                    // waits for the animation to end.
                                    tvContent.setText(s_topcontent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Setting the text first and posting the rest lets tvBottom lay out again,
                        // so its layout and screen spot are current when the end point is
                        // computed.
                        tvBottom.setText(bottomText);
                        tvBottom.post(new Runnable() {
                            @Override
                            public void run() {
                                //动画终点坐标
                                int[] curPostion = new int[2];
                                // Chosen: the end point is the word just appended at the end of
                                // bottomText, so getPosition starts at length minus word length;
                                // bottomPostion is refreshed first because getPosition adds it.
                                // Released: the end point is the tile itself.
                                if (mTextView.isChecked()) {
                                    tvBottom.getLocationOnScreen(bottomPostion);
                                    int[] tempPostion =  getPosition(bottomText, newWords);
                                    curPostion = new int[]{tempPostion[0] - paddingRight, tempPostion[1] - paddingTop};
                                } else {
                                    mTextView.getLocationOnScreen(curPostion);
                                }
                                // The floating label for tile pos is taken from tv_tmp's parent at
                                // index pos + 2, which lines up only while that parent holds two
                                // children ahead of the labels added in setTypeface, in tile
                                // order.
                                final TYTextView view = (TYTextView) parentLayout
                                        .getChildAt(pos + 2);
                                final int[] tempPostion = new int[2];
                                // TranslateAnimation deltas are relative to the label's own
                                // laid-out spot, so that spot is subtracted from both the start
                                // and the end screen points.
                                view.getLocationOnScreen(tempPostion);
                                if (maps != null && maps.size() > 0) {
                                    // maps still holds a released tile here, since its entry is
                                    // removed only when the animation ends.
                                    AnimationSet animationSet = new AnimationSet(true);
                                    TranslateAnimation translateAnimation = new TranslateAnimation(
                                            originPostion[0]
                                                    - tempPostion[0],
                                            curPostion[0]
                                                    - tempPostion[0],
                                            originPostion[1]
                                                    - tempPostion[1],
                                            curPostion[1]
                                                    - tempPostion[1]);
                                    translateAnimation
                                            .setDuration(500);
                                    translateAnimation
                                            .setZAdjustment(Animation.ZORDER_TOP);
                                    translateAnimation
                                            .setInterpolator(new DecelerateInterpolator());
                                    animationSet
                                            .addAnimation(translateAnimation);
                                    animationSet
                                            .setAnimationListener(new Animation.AnimationListener() {

                                                @Override
                                                public void onAnimationStart(
                                                        Animation animation) {
                                                    // The label is shown only for the flight and hidden
                                                    // again at the end; the tile itself never moves.
                                                    view.setVisibility(View.VISIBLE);
                                                }

                                                @Override
                                                public void onAnimationEnd(
                                                        Animation animation) {
                                                    try {
                                                        // Chosen: reveal the updated sentence and check it.
                                                        // Released: restore the tile's unchosen look, shift
                                                        // stored offsets that come after its own, then drop
                                                        // its entry from maps.
                                                        if (mTextView.isChecked()) {
                                                            tvContent.setText(s_topcontent);
                                                            checkRight();
                                                        } else {
                                                            mTextView
                                                                    .setBackgroundResource(R.drawable.img_item_white);
                                                            mTextView
                                                                    .setPadding(paddingRight, paddingTop, paddingRight, paddingTop);
                                                            mTextView.setTextColor(activity.getResources()
                                                                    .getColor(R.color.color_study_form_sentence));
                                                            checkMap(
                                                                    mTextView,
                                                                    maps.get(mTextView));
                                                            maps.remove(mTextView);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    mTextView.setClickable(true);
                                                    view.setVisibility(View.INVISIBLE);
                                                }

                                                @Override
                                                public void onAnimationRepeat(
                                                        Animation animation) {
                                                }
                                            });
                                    view.startAnimation(animationSet);
                                }

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Floating labels match the tiles' text size, color and padding so the moving label looks like
     * the word it carries; they stay INVISIBLE until an animation starts.
     */
    private View createTextView(String sayText) {
        TYTextView label = new TYTextView(activity);
        label.setTypeface(KuyuApplication.normalTypeface);
        label.setBackgroundResource(R.drawable.shape_5dp_trans);
        label.setPadding(paddingRight, paddingTop, paddingRight, paddingTop);
        label.setText(sayText);
        label.setTextSize(16);
        label.setTextColor(activity.getResources().getColor(R.color.color_study_form_sentence));
        label.setVisibility(View.INVISIBLE);
        return label;
    }

    private void checkMap(TYCheckedTextView textView, int curLength) {
        for (Map.Entry<View, Integer> entry : maps.entrySet()) {
            int curPos = entry.getValue();
            if (curPos > curLength) {
                entry.setValue(new Integer(curPos
                        - textView.getText().length() - 1));
            }
        }
    }

    /**
     * Does nothing until every tile is chosen. The built sentence minus its trailing space must
     * equal form.getSentence() exactly, word order and case included.
     */
    private void checkRight() {
        if (maps.size() == ll_bottom.getChildCount()) {
            String text = form.getSentence();
            if (s_topcontent.substring(0, s_topcontent.length() - 1).equals(text)) {
                // On success the sentence and maps are reset and the slide is marked right; 200 ms
                // after the picture's scale animation reports onRight, the activity moves on. The
                // reward animation shows only when getContinuousRightNum(true) is positive.
                s_topcontent = "";
                maps.clear();
                activity.setErrorResult(slideId, 1);
                int numRight = getContinuousRightNum(true);
                successSound();
                hasLearn = false;
                AnimUtils.scaleAnimator(llImgContainer, 0, new IChoiceListener() {
                    @Override
                    public void onRight() {
                        llImgContainer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rightNext();
                            }
                        }, 200);
                    }

                    @Override
                    public void onWrong() {

                    }
                });
                if (numRight > 0) {
                    activity.showRightAnim(getCoinsDesc(), numRight);
                }
            } else {
                // On failure the slide is marked wrong and the picture plays the wrong-answer
                // animation after a 200 ms offset; tiles stay chosen, so words can be released and
                // chosen again.
                activity.setErrorResult(slideId, 0);
                failedSound();
                getContinuousRightNum(false);
                Animation animation = AnimUtils.getWrongAnimation(
                        llImgContainer, null);
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        llImgContainer.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                            }
                        }, 200);
                    }
                });
                animation.setStartOffset(200);
                llImgContainer.startAnimation(animation);
            }
        }
    }

    /**
     * Single tap: pulse the picture and replay audio at normal speed; any exception is only
     * printed.
     */
    private void clickImg() {
        try {
            AnimUtils.scaleAnimator(llImgContainer);
            playMedia(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double tap: the same pulse, with audio at slow speed.
     */
    private void doubleClickImg() {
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


    /**
     * Does nothing when form is null; isSlow picks the base fragment's slow-speed player.
     */
    public void playMedia(boolean isSlow) {
        if (form != null) {
            if(isSlow){
                mediaPlayerSlowSpeed(form.getForm_sound());
            } else {
                mediaPlayer(form.getForm_sound());
            }
        }
    }

    /**
     * Turns a word's spot in tvBottom into screen coordinates. The offset is changeText.length()
     * minus discardText.length(), so changeText must end with that word. x is the horizontal
     * position at that offset, y the line baseline plus the font's top (a negative value), and
     * bottomPostion, tvBottom's screen spot from the last selection, is added to both. tvBottom
     * must already be laid out, or getLayout() is null.
     */
    private int[] getPosition(String changeText, String discardText) {
        int start = changeText.length() - discardText.length();
        Layout layout = tvBottom.getLayout();
        int line = layout.getLineForOffset(start);
        Paint.FontMetrics fm = tvBottom.getPaint().getFontMetrics();
        int baseline = layout.getLineBaseline(line);
        float upX = layout.getPrimaryHorizontal(start);
        float upY = baseline + fm.top;
        int[] tempPostion = new int[2];
        // For right-to-left courses the offset's horizontal position is on the word's right side,
        // so the word's measured width is subtracted to reach its left edge.
        if (CourseUtils.isRtl(courseCode)) {
            tempPostion[0] = (int) (upX + bottomPostion[0] - tvBottom.getPaint().measureText(discardText));
        } else {
            tempPostion[0] = (int) (upX + bottomPostion[0]);
        }
        tempPostion[1] = (int) (upY + bottomPostion[1]);
        return tempPostion;
    }

    /**
     * activity is null only if the fragment was never attached.
     */
    private void rightNext() {
        if (activity != null) {
            activity.finishSlide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the delayed first play and any other pending posts on the shared handler so none
        // run against a destroyed view.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 判断在集合中是否有重复的字符串
     * @param contrastString 要校验的字符串
     * @param contrastValue 要校验的字符
     * @return 返回校验结果 true(有重复) false(无重复)
     */
    private boolean isRepeatedWords(String contrastString, String contrastValue){
        // Splits on single spaces and counts tokens equal to the word; a trailing space adds no
        // empty token. Example: "go to go " with "go" counts 2, so the result is true.
        try {
            String[] sourceStrArray = contrastString.split(" ");
            if(sourceStrArray != null){
                int repeatedSize = 0;
                for (String s : sourceStrArray) {
                    if(contrastValue.equals(s)){
                        repeatedSize++;
                    }
                }
                return (repeatedSize > 1) ? true : false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 对字符串findTo按正则reg进行匹配，只替换最后一个匹配的元素
     * @param isDiscarded
     *   如果是true 则替换成空
     *   如果是false 则替换成一个空格
     * @param reg 正则条件
     * @param findTo 要处理的字符串
     * @return 替换后的字符串，无匹配时原样返回
     */
    public static String matcherRegular(boolean isDiscarded, String reg, String findTo) {
        // The first pass only counts matches; the second replaces the match whose number equals
        // that count, which is the last one.
        Pattern p = Pattern.compile(reg);
        Matcher nm = p.matcher(findTo);
        int possible = 0;
        boolean result = false;
        while (nm.find()) {
            possible++;
            result = true;
        }
        if (result) {
            nm.reset();
            int count  = 0;
            StringBuffer sb = new StringBuffer();
            while (nm.find()) {
                count++;
                // appendReplacement copies everything since the previous append, earlier matches
                // included, so only the last match changes. Example: " b " in "a b c b " replaced
                // by a space gives "a b c ". Neither replacement holds $ or a backslash, so both
                // are inserted as plain text.
                if(possible == count){
                    if(isDiscarded){
                        nm.appendReplacement(sb, "");
                    }else{
                        nm.appendReplacement(sb, " ");
                    }

                }

            }
            nm.appendTail(sb);//把剩下的子字符串附加上
            findTo = sb.toString();
        }
        return findTo;
    }


    /**
     * 对字符串findTo按正则reg进行匹配，删除第一个匹配的元素
     * @param reg 正则条件
     * @param findTo 要处理的字符串
     * @return 删除后的字符串，无匹配时原样返回
     */
    public static String matcherRegularFirst(String reg, String findTo){
        // Uses the same two passes, but only the first match is replaced with nothing, and
        // appendTail copies the rest unchanged. Example: "go " in "go to go " gives "to go ".
        Pattern p = Pattern.compile(reg);
        Matcher nm = p.matcher(findTo);
        boolean result = false;
        while (nm.find()) {
            result = true;
            break;
        }
        if (result) {
            nm.reset();
            StringBuffer sb = new StringBuffer();
            int count  = 0;
            while (nm.find()) {
                count++;
                if(1 == count){
                    nm.appendReplacement(sb, "");

                }
            }
            nm.appendTail(sb);//把剩下的子字符串附加上
            findTo = sb.toString();
        }
        return findTo;
    }

}
