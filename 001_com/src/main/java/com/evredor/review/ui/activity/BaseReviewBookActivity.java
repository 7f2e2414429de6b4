/*
 * Runs a review session: a list of review slides becomes a queue of question fragments that the
 * user steps through one at a time. Subclasses fill slides and origSlides, then call
 * genReviewErrorFragment or genSingleErrorFragment. Those run processSlide and
 * filterComplexTypeForm on each slide and append fragments to fragmentList, which nextFragment
 * then shows in order while updating the progress text. Fragments report answers through
 * setErrorResult and collection changes through setCollection and setCancelCollection, and both
 * are kept in maps held by the activity. After the last fragment, calculateResult tallies the
 * answers and either a result screen opens or a dialog offers to end or to rebuild the queue from
 * origSlides and try again. doInit must run before uploadClearWrongData, because that call reads
 * the user loaded there.
 */
package com.evredor.review.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.model.ReviewResult;
import com.evredor.review.model.ReviewSlide;
import com.evredor.review.ui.fragment.form.ReviewFillgapFragment;
import com.evredor.review.ui.fragment.form.ReviewListeningFragment;
import com.evredor.review.ui.fragment.form.ReviewMakeSentenceFragment;
import com.evredor.review.ui.fragment.form.ReviewMultiChoiceFragment;
import com.evredor.review.ui.fragment.form.ReviewSingleChoiceFragment;
import com.evredor.review.ui.fragment.slide.ReviewCollectionFragment;
import com.evredor.review.ui.fragment.slide.ViewSingleCollectionFragment;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectionUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.uilalertview.AlertContentDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Subclasses must assign the view fields (tvProgress, imgNext, coinsView, tvType, tvCombo) before
 * the methods that use them run. They also supply the abstract navigation and result callbacks.
 */
public abstract class BaseReviewBookActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_REMAINDER_NUM = "remainderNum";               //剩余题目数量
    public static final String KEY_COURSE_CODE = "courseCode";
    public static final String KEY_SLIDES = "slides";
    public static final String KEY_SLIDE = "slide";
    public static final String KEY_ERROR_CHANGED_ID = "errorIds"; //消灭错题id
    public static final String KEY_COLLECTION_CHANGED_ID = "collectionIds";
    /**
     * Values for reviewType. At session end only TYPE_WRONG is tested, and any other value takes
     * the practice branch.
     */
    public static final int TYPE_WRONG = 0;
    public static final int TYPE_RECORD = 1;
    public static final String REVIEW_TYPE = "reviewType";
    /**
     * These match the values calculateResult counts. A stored value other than 0 or 1 is counted
     * as neither right nor wrong.
     */
    public static final int RESULT_WRONG = 0;                   //错题
    public static final int RESULT_RIGHT = 1;                  //正确
    public static final int REQUEST_CODE_OP_ERROR = 500;
    public static final int REQUEST_CODE_OP_COLLECTION = 600;
    public static final int SHOW_FRAGMENT_DELAY = 600;
    protected ImageView imgBack;                               //返回按钮
    protected ImageView imgNext;                               //下一步按钮
    protected TextView tvProgress;                             //进度条
    protected View llHeader;                                   //顶部栏
    protected FrameLayout coinsView;                           //连对动画
    protected TextView tvType;                                 //连对动画提示
    protected TextView tvCombo;                                //连对动画动态缩放提示
    public int reviewType;                                     //复习类型  0:错题复习  1:历史数据复习
    public int remainderNum;                                   //剩余题目数量
    protected String courseCode;                               //课程标识
    protected User user;
    /**
     * copyTempSlides clones from origSlides on a retry, and origSlides is also handed to
     * ReviewResultActivity. The fragment builders read only slides.
     */
    protected ArrayList<ReviewSlide> origSlides = new ArrayList<>();           // 服务器获取到的原始slides
    protected ArrayList<ReviewSlide> slides = new ArrayList<>();               // 实际要显示的slides
    /**
     * When true, the session end opens ReviewResultActivity and finishes instead of showing a
     * dialog.
     */
    protected boolean isReview = false; // 是否是点击再复习一次
    /**
     * Keeps the session-end branch of nextFragment from running twice. Only reviewSingleErrorAgain
     * resets it.
     */
    private boolean isFinish = false;
    /**
     * Only its first form is shown, by genSingleCollectionFragment.
     */
    protected ReviewSlide collectionSlide;

    /**
     * -1 means no fragment shown yet, so the first nextFragment call moves to index 0.
     */
    private int position = -1; // 题目索引
    private List<Fragment> fragmentList = new ArrayList<>(); // 题目碎片
    private Fragment currentFragment; // 当前显示的Fragment
    private onNextClickListener onNextClickListener;
    /**
     * Keyed by form code. setErrorResult keeps only the first result per code, so a form answered
     * wrong and then right still counts as wrong.
     */
    private HashMap<String, Integer> reviewErrorResult = new HashMap<>(); // 复习结果 value: 1 正确 0错误
    protected ArrayList<String> clearErrorIds = new ArrayList<>(); // 消灭正确的题目

    /**
     * Net change per form code: +1 for each collect and -1 for each uncollect, so 0 means back to
     * the starting state.
     */
    private Map<String, Integer> collectStateChangedForms = new HashMap<>();

    private static final int HIDE_ANIM = 4114;
    /**
     * Kept here so successive fragments can share the streak through the getter and setter. Reset
     * on a retry.
     */
    private int continuousRightNum; // 连对数
    private AudioPlayController audioPlayController; //播放控制

    //动画处理
    @SuppressLint("HandlerLeak")
    private Handler learnHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_ANIM:
                    AnimUtils.hideCoinsAnim(coinsView);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // 初期化工作
        init();
        // 播放控制
        initPlayerController();
    }

    private void init() {
        user = KuyuApplication.getUser_2();
    }

    private void initPlayerController() {
        audioPlayController = AudioPlayController.getAudioPlayController();
    }

    //设定错题结果  1：对   0：错
    public void setErrorResult(String formCode, int result) {
        // The first report for a code wins. For example, after setErrorResult("f1", 0), a later
        // setErrorResult("f1", 1) leaves 0.
        if (!reviewErrorResult.containsKey(formCode)) {
            reviewErrorResult.put(formCode, result);
        }
    }

    //Fragment的跳转
    protected void nextFragment() {
        // Advances only while another fragment remains and the activity is not finishing.
        // Otherwise the session-end branch runs. With an empty fragmentList, -1 < -1 is false, so
        // the session ends at once with zero results.
        if (position < fragmentList.size() - 1 && !isFinishing()) {
            Fragment nextFragment;
            position++;
            if (position > 0) {
                //为了系统的回收
                fragmentList.set(position - 1, null);
            }
            nextFragment = fragmentList.get(position);
            currentFragment = nextFragment;
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                    .replace(R.id.vp_learn, nextFragment)
                    .commitAllowingStateLoss();
            //更新进度条
            updateProgress();
        } else {
            if (!isFinish) {
                isFinish = true;
                // calculateResult appends to clearErrorIds on every call, which is one reason this
                // branch is guarded by isFinish.
                ReviewResult reviewResult = calculateResult();
                if (isReview) {
                    ReviewResultActivity.newInstance(this, 2,
                            courseCode, reviewResult.getRightNum(),
                            reviewResult.getWrongNum(), clearErrorIds,
                            origSlides, remainderNum);
                    finish();
                } else {
                    // In wrong-answer review, an all-correct run uploads the cleared ids before
                    // the dialog. Practice mode never uploads, and any wrong answer offers a retry
                    // in both modes.
                    if (reviewType == TYPE_WRONG) { // 错题复习
                        if (reviewResult.getWrongNum() > 0) {
                            tryFixErrorAgain(getString(R.string.review_book_error_remove_failed));
                        } else {
                            uploadClearWrongData(clearErrorIds);
                            clearError(getString(R.string.review_book_error_removed));
                        }
                    } else { // 练习
                        if (reviewResult.getWrongNum() > 0) {
                            tryFixErrorAgain(getString(R.string.not_all_of_right));
                        } else {
                            clearError(getString(R.string.very_perfect));
                        }
                    }
                }

            }
        }
    }

    /**
     * 计算本次复习的结果
     * 正确 错误个数
     */
    private ReviewResult calculateResult() {
        // Example: results {a:1, b:0, c:1} give rightNum 2 and wrongNum 1, and add a and c to
        // clearErrorIds in HashMap iteration order.
        int wrongNum = 0;
        int rightNum = 0;
        Iterator<Map.Entry<String, Integer>> iterator = reviewErrorResult.entrySet().iterator();
        Map.Entry<String, Integer> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            if (entry.getValue() == 1) {
                rightNum++;
                clearErrorIds.add(entry.getKey());
            } else if (entry.getValue() == 0) {
                wrongNum++;
            }
        }
        return new ReviewResult(rightNum, wrongNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        try {
            // Any exception from release, including a NullPointerException when doInit never set
            // the controller, is only printed.
            audioPlayController.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void genLogJson() {
    }

    //更新进度条
    private void updateProgress() {
        // Example: position 2 with 5 fragments gives "3/5", and only the "3" gets the highlight
        // color.
        String progressText = (position + 1) + "";
        String progressTotal = fragmentList.size() + "";
        String progress = progressText + "/" + progressTotal;
        SpannableString spannableString = new SpannableString(progress);
        ForegroundColorSpan textColor = new ForegroundColorSpan(Color.parseColor("#FFBE29"));
        spannableString.setSpan(textColor, 0, progressText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProgress.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_next:
                // Taps inside the fast-click window are dropped, so one tap cannot skip two
                // questions. The listener is whatever the current fragment registered.
                if (!ClickCheckUtils.isFastClick(600 + 100)) {
                    if (null != onNextClickListener) {
                        onNextClickListener.onNext();
                    }
                }
                break;
            case R.id.img_back:
                if (!ClickCheckUtils.isFastClick(500)) {
                    backWithDialog();
                }
                break;
        }
    }

    //设置显示结果
    public abstract void setResult();

    //设置监听
    public void setOnNextClickListener(onNextClickListener listener) {
        this.onNextClickListener = listener;
    }

    /**
     * Only one listener is held, and each registration replaces the previous one.
     */
    public interface onNextClickListener {
        void onNext();
    }

    //获取播放控制
    public AudioPlayController getAudioPlayController() {
        return audioPlayController;
    }

    //更改下一个按钮的状态
    public void setImgNextClickable(boolean clickable) {
        if (null != imgNext) {
            imgNext.setClickable(clickable);
        }
    }

    //获取连对数
    public int getContinuousRightNum() {
        return continuousRightNum;
    }

    //设置连对
    public void setContinuousRightNum(int continuousRightNum) {
        this.continuousRightNum = continuousRightNum;
    }

    /**
     * 显示连对动画
     *
     * @param text 类型文字
     * @param num  连对数量
     */
    public void showRightAnim(String text, int num) {
        // Relies on tvType, tvCombo and coinsView being set by the subclass. The hide message
        // fires 1000 ms later through learnHandler.
        tvType.setText(text);
        tvCombo.setText("Combo x " +
                num);
        AnimUtils.showCoinsAnim(coinsView, tvCombo);
        learnHandler.sendEmptyMessageDelayed(HIDE_ANIM, 1000);
    }

    // 点击取消收藏，显示页面刷新用
    public abstract void finishReviewCollection(int num);

    // 某个题目操作后，点击退出按钮要更新list页面
    public abstract void finishSlide();

    /**
     * Returns codes whose net change is nonzero. For example, collect then uncollect gives 0 and
     * is left out, while collect twice gives 2 and is included.
     */
    protected ArrayList<String> getCollectionChangedIds() {
        ArrayList<String> ids = new ArrayList<>();
        Iterator<Map.Entry<String, Integer>> iterator = collectStateChangedForms.entrySet().iterator();
        Map.Entry<String, Integer> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            if (entry.getValue() != 0) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    public void setCollection(String code) {
        if (collectStateChangedForms.containsKey(code)) {
            collectStateChangedForms.put(code, collectStateChangedForms.get(code) + 1);
        } else {
            collectStateChangedForms.put(code, 1);
        }
    }

    public void setCancelCollection(String code) {
        if (collectStateChangedForms.containsKey(code)) {
            collectStateChangedForms.put(code, collectStateChangedForms.get(code) - 1);
        } else {
            collectStateChangedForms.put(code, -1);
        }
    }

    /**
     * slide  添加slideType, errorForm
     */
    protected void processSlide(ReviewSlide slide) {
        // slideType becomes a comma-joined list of distinct show types. For example, forms
        // fillGap, speakToImg, fillGap give "fillGap,speakToImg". The duplicate test is a
        // substring search, so a type contained in one already listed is not appended.
        String slideType = "";
        List<ReviewForm> forms = slide.getForms();
        if (CommonUtils.isListValid(forms)) {
            for (ReviewForm form : forms) {
                if (TextUtils.isEmpty(slideType)) {
                    slideType = form.getForm_show_type();
                    slide.setSlideType(slideType);
                } else {
                    if (slideType.indexOf(form.getForm_show_type()) == -1) {
                        slideType += ("," + form.getForm_show_type());
                        slide.setSlideType(slideType);
                    }
                }
                // errorForm is the form whose code equals review_form_code, and the last match
                // wins. If none matches it is left unchanged, and genErrorFragment then skips the
                // slide.
                String reviewFormCode = slide.getReview_form_code();
                if (!TextUtils.isEmpty(reviewFormCode) && reviewFormCode.equals(form.getCode())) {
                    slide.setErrorForm(form);
                }

                if ("fillGap".equals(form.getForm_show_type())) { // 填空题补充，设置sentence_show字段，显示时用
                    if (CommonUtils.isListValid(form.getForm_options())) {
                        // The first option is taken as the answer to blank out.
                        String answer = form.getForm_options().get(0);
                        // Every whole-word occurrence of the first option in the sentence is
                        // blanked, not only the first one; sentences without spaces between words
                        // (no whole-word match) have every occurrence blanked.
                        String sentence_show = form.getSentence().replaceAll("(?<!\\p{L})" + Pattern.quote(answer) + "(?!\\p{L})", "_________");
                        if (sentence_show.equals(form.getSentence())) {
                            sentence_show = form.getSentence().replace(answer, "_________");
                        }
                        form.setSentence_show(sentence_show);
                    }
                } else if ("makeSentence".equals(form.getForm_show_type())) { // 组词题，拆分成单个词
                    // Splits on single spaces, so "a b c" gives [a, b, c]. Arrays.asList returns a
                    // fixed-size list backed by the array.
                    List<String> words = Arrays.asList(form.getSentence().split(" "));
                    form.setWords(words);
                }
            }
        }
    }

    /**
     * 将复杂slide按照类型分组，每个题目类型提取为列表
     */
    protected void filterComplexTypeForm(ReviewSlide slide) {
        // processSlide must run first; a slide with no forms has no slideType and is treated as
        // having no complex types.
        String slideType = slide.getSlideType() == null ? "" : slide.getSlideType();
        // The contains tests on the comma-joined type string only decide whether to build each
        // list. Forms are then picked by exact type equality, and a list whose type is absent is
        // not set on the slide.
        List<ReviewForm> tempForms = slide.getForms();
        //句配图
        if (slideType.contains("sentenceToImg")) {
            ArrayList<ReviewForm> singleChoiceForms = new ArrayList<>();
            for (ReviewForm form : tempForms) {
                if ("sentenceToImg".equals(form.getForm_show_type())) {
                    singleChoiceForms.add(form);
                }
            }
            slide.setSingleChoiceForms(singleChoiceForms);
        }
        //图配句
        if (slideType.contains("imgToSentence") || slideType.contains("imgToSentenceW")) {
            ArrayList<ReviewForm> multiChoiceForms = new ArrayList<>();
            for (ReviewForm form : tempForms) {
                if ("imgToSentence".equals(form.getForm_show_type()) || "imgToSentenceW".equals(form.getForm_show_type())) {
                    multiChoiceForms.add(form);
                }
            }
            slide.setMultiChoiceForms(multiChoiceForms);
        }

        //听力选择
        if (slideType.contains("speakToImg")) {
            ArrayList<ReviewForm> listeningForms = new ArrayList<>();
            for (ReviewForm form : tempForms) {
                if ("speakToImg".equals(form.getForm_show_type())) {
                    listeningForms.add(form);
                }
            }
            slide.setListeningForms(listeningForms);
        }
    }

    /**
     * 显示单个收藏item
     */
    protected Fragment genSingleCollectionFragment() {
        // Returns null when there is no collection slide or it has no forms, so the caller must
        // handle null.
        if (null != collectionSlide) {
            List<ReviewForm> forms = collectionSlide.getForms();
            if (CommonUtils.isListValid(forms)) {
                return ViewSingleCollectionFragment.newInstance(forms.get(0), courseCode);
            }
        }
        return null;
    }

    /**
     * 获取收藏复习 fragment
     */
    protected Fragment genReviewCollectionFragment() {
        ReviewCollectionFragment fragment = null;
        // One fragment covers all slides, taking only the first form of each. Slides without forms
        // are skipped, and an empty slides list yields null.
        if (CommonUtils.isListValid(slides)) {
            ArrayList<ReviewForm> forms = new ArrayList<>();
            for (ReviewSlide s : slides) {
                if (CommonUtils.isListValid(s.getForms())) {
                    ReviewForm form = s.getForms().get(0);
                    forms.add(form);
                }
            }
            fragment = ReviewCollectionFragment.newInstance(forms, courseCode);
        }
        return fragment;
    }


    /**
     * 单个错题再学一遍
     */
    protected void genSingleErrorFragment() {
        // Only the first slide is rebuilt, which is what a retry after a failed session shows.
        if (CommonUtils.isListValid(slides)) {
            ReviewSlide slide = slides.get(0);
            processSlide(slide);
            filterComplexTypeForm(slide);
            genErrorFragment(slide);
        }
    }

    /**
     * 复习生成界面
     */
    protected void genReviewErrorFragment() {
        if (CommonUtils.isListValid(slides)) {
            for (ReviewSlide slide : slides) {
                processSlide(slide);
                filterComplexTypeForm(slide);
                genErrorFragment(slide);
            }
        }
    }

    protected void genErrorFragment(ReviewSlide slide) {
        // Slides without forms or without a matched errorForm add nothing. Simple-type fragments
        // are queued before choice fragments for the same slide.
        if (CommonUtils.isListValid(slide.getForms()) && null != slide.getErrorForm()) {
            genSimpleSlideFragment(slide);
            genComplexSlideFragment(slide);
        }
    }

    /**
     * 简单题型生成
     */
    protected void genSimpleSlideFragment(ReviewSlide slide) {
        Fragment fragment = null;
        ReviewForm errorForm = slide.getErrorForm();
        // Only makeSentence and fillGap produce a fragment here. makeSentence is also skipped when
        // its word list is empty or has more than 12 words.
        switch (errorForm.getForm_show_type()) {
            case "makeSentence":
                //组句
                List<String> words = errorForm.getWords();
                if (CommonUtils.isListValid(words) && words.size() <= 12) {
                    fragment = ReviewMakeSentenceFragment.newInstance(slide.getId(), errorForm, courseCode);
                }
                break;
            case "fillGap":
                //填空题
                fragment = ReviewFillgapFragment.newInstance(slide.getId(), errorForm);
                break;
        }
        if (null != fragment) {
            fragmentList.add(fragment);
        }
    }

    /**
     * 复杂题型生成
     */
    protected void genComplexSlideFragment(ReviewSlide slide) {
        //单选题部分
        if (CommonUtils.isListValid(slide.getSingleChoiceForms())) {
            Fragment singleChoiceFragment = ReviewSingleChoiceFragment.newInstance(slide.getId(), slide.getErrorForm(), slide.getSingleChoiceForms());
            fragmentList.add(singleChoiceFragment);
        }
        //听力题部分
        if (CommonUtils.isListValid(slide.getListeningForms())) {
            Fragment listeningFragment = ReviewListeningFragment.newInstance(slide.getId(), slide.getErrorForm(), slide.getListeningForms());
            fragmentList.add(listeningFragment);
        }

        //多选题部分
        if (CommonUtils.isListValid(slide.getMultiChoiceForms())) {
            genMultiChoiceFragment(slide);
        }
    }

    /**
     * 多选题生成(单独拿出来，如果有特殊处理)
     */
    protected void genMultiChoiceFragment(ReviewSlide slide) {
        createFragments(slide);
    }

    /**
     * 创建并填充多选fragment
     */
    protected void createFragments(ReviewSlide slide) {
        // Finds the slide's errorForm by code in the multi-choice list, and nothing is added if it
        // is absent. The chosen sentences, shuffled, become the answer options of one fragment.
        List<ReviewForm> mutilChoiceForms = slide.getMultiChoiceForms();
        int total = mutilChoiceForms.size();
        //遍历所有的form，找到错题
        for (int i = 0; i < total; i++) {
            if (slide.getErrorForm().getCode().equals(mutilChoiceForms.get(i).getCode())) {
                //出错的题目
                ReviewForm errorForm = mutilChoiceForms.get(i);
                ArrayList<Integer> totalIndex = getTotalIndex(i, total);
                if (CommonUtils.isListValid(totalIndex)) {
                    ArrayList<String> pinyin = new ArrayList<>();
                    ArrayList<String> words = new ArrayList<>();
                    for (int index : totalIndex) {
                        pinyin.add(mutilChoiceForms.get(index).getSentence_phoneticize());
                        words.add(mutilChoiceForms.get(index).getSentence());
                    }
                    //随机打乱顺序
                    Collections.shuffle(pinyin);
                    Collections.shuffle(words);
                    Fragment mutilChoiceFragment = ReviewMultiChoiceFragment.newInstance(slide.getId(), errorForm, words);
                    fragmentList.add(mutilChoiceFragment);
                }
                break;
            }
        }
    }

    /**
     * 获取总共题目生成的序列(包括错题在内)
     */
    protected ArrayList<Integer> getTotalIndex(int errorPosition, int totalNum) {
        // Picks up to 3 indices that always include the error position, in random order. Example:
        // total 5, error 2, shuffled nums [4,2,0,3,1] give [2] then [2,4], skip 2, then [2,4,0],
        // stop, and shuffle. With total 2 only 2 indices are taken, and an errorPosition not below
        // totalNum returns null.
        int toDoListNum = 3;
        if (totalNum < toDoListNum) {
            toDoListNum = totalNum;
        }
        if (errorPosition < totalNum) {
            //这个地方需要处理的是  可能会抽取序号小于等于错题，因此需要特殊处理
            ArrayList<Integer> nums = new ArrayList<>();
            for (int i = 0; i < totalNum; i++) {
                nums.add(i);
            }
            nums = CollectionUtils.randomList(nums);
            ArrayList<Integer> finalList = new ArrayList<>();
            finalList.add(errorPosition);
            for (int i : nums) {
                if (!finalList.contains(i)) {
                    finalList.add(i);
                }
                if (finalList.size() >= toDoListNum) {
                    break;
                }
            }
            finalList = CollectionUtils.randomList(finalList);
            return finalList;
        }
        return null;
    }

    /**
     * 练习错题用
     */
    private void clearError(String msg) {
        // Single-button dialog whose OK hands control to the subclass's back().
        new AlertContentDialog(this)
                .builder()
                .setMsg(msg)
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back();
                    }
                }).show();
    }

    /**
     * 错题没复习完 再复习一次
     */
    private void tryFixErrorAgain(String msg) {
        // Retry rebuilds the session through reviewSingleErrorAgain, and the other button leaves
        // through back().
        new AlertContentDialog(this)
                .builder()
                .setMsg(msg)
                .setPositiveButton(getString(R.string.review_error_tr_again), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reviewSingleErrorAgain();
                    }
                })
                .setNegativeButton(getString(R.string.review_error_over), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back();
                    }
                }).show();
    }

    /**
     * 退出复习提示
     */
    protected void quitReviewTip() {
        // Quit finishes the activity. The keep-on button's handler does nothing itself.
        new AlertContentDialog(this)
                .builder()
                .setMsg(getString(R.string.review_quit_tip))
                .setPositiveButton(getString(R.string.Quit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.review_keep_on_review_tip), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * 回退上一页
     */
    public abstract void back();

    /**
     * 回退提示
     */
    public abstract void backWithDialog();

    /**
     * 发送消灭错题请求
     */
    public void uploadClearWrongData(List<String> mIds) {
        // A TreeMap keeps the keys sorted for generateSign, and the same values are then sent as
        // separate request fields. The callback changes no session state on success or failure.
        String noncestr = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();
        //参数排序
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("reqId", noncestr);
        params.put("timeStamp", timeStamp);
        params.put("device_id", user.getDeviceid());
        params.put("user_id", user.getUserId());
        params.put("verify", user.getVerify());
        params.put("courseCode", courseCode);
        params.put("ids", mIds);
        //生成签名
        String sign = StringUtil.generateSign(params);
        RestClient.getApiService().perishWorng("YOUR_APP_KEY", sign, noncestr, timeStamp, user.getDeviceid(),
                user.getUserId(), user.getVerify(), courseCode, mIds, new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        if (!isFinishing() && null != success) {
                            if (success.isSuccess()) {
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }


    /**
     * 错题再学一遍
     */
    private void reviewSingleErrorAgain() {
        // Resets every piece of session state before rebuilding, so results, streak and collection
        // changes start empty. position -1 makes the following nextFragment show index 0.
        position = -1;

        reviewErrorResult.clear();
        clearErrorIds.clear();
        continuousRightNum = 0;
        isFinish = false;
        fragmentList.clear();
        collectStateChangedForms.clear();
        currentFragment = null;

        // slides must be cleared first because copyTempSlides only appends.
        slides.clear();
        copyTempSlides();

        genSingleErrorFragment();
        nextFragment();
    }

    protected void copyTempSlides() {
        // Each slide is cloned, so changes that processSlide makes to the copies leave origSlides
        // for the next retry.
        for (ReviewSlide slide : origSlides) {
            ReviewSlide newSlide = ReviewSlide.cloneSlide(slide);

            slides.add(newSlide);
        }
    }
}
