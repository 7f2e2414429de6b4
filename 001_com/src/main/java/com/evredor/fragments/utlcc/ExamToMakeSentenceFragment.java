/*
 * Runs a build-the-sentence exam slide: the shuffled words become tappable chips in a flow layout,
 * and each tap moves a word into or out of the sentence. Tapping an unchecked chip dims it and
 * appends its word to s_topcontent and bottomText. Tapping a checked chip removes the word from
 * both strings. After the text is updated, a posted runnable slides a hidden copy of the chip
 * between the chip and the word's place in tvBottom. When the animation ends, the fragment either
 * shows the next button once every chip is used or fixes the offsets stored in maps. The next
 * button grades the joined words against the form's sentence and hands control back to
 * UtlccExamActivity.
 */
package com.evredor.fragments.utlcc;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CourseUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.MyFlowLayout;
import com.evredor.view.UnderLineTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExamToMakeSentenceFragment extends BaseUtlccExamFragment
        implements View.OnClickListener{

    private View view;
    private TextView tvTmp, tvNext;
    private UtlccExamActivity activity;
    private List<String> options;
    private MyFlowLayout optionsLayout;
    /**
     * Maps each checked chip to its start offset in s_topcontent plus one; the offset is taken
     * before the word is appended, and an entry is removed only after its return animation ends.
     */
    private HashMap<View, Integer> maps = new HashMap<>();

    private UnderLineTextView tvContent;
    private UnderLineTextView tvBottom;
    private String s_topcontent = "";
    /**
     * The same words joined by single spaces with no trailing space; this text is shown in
     * tvBottom and used to measure where words sit.
     */
    private String bottomText = "";
    private Handler handler = new Handler();
    /**
     * Screen start point of the next flight animation: the chip's location when a word is added,
     * or the word's spot in tvBottom when it is removed.
     */
    private int[] originPostion = new int[2];
    /**
     * Screen location of tvBottom; it is filled only when a word is added and is then reused by
     * getPosition when a word is removed.
     */
    private int[] bottomPostion = new int[2];
    private int padding;
    private int paddingRight;
    private int paddingTop;
    private RelativeLayout rootView;

    private String courseCode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
        courseCode = activity.getCourseCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgument();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_exam_make_sentence, null);
        initData();
        initView(view);
        return view;
    }

    private void initData() {
        // The word list from the form is shuffled in place, so the chip order differs from the
        // sentence order.
        options = questionForm.getWords();
        Collections.shuffle(options);
        padding = DensityUtils.dip2px(activity, 10);
        paddingRight = DensityUtils.dip2px(activity, 20);
        paddingTop = DensityUtils.dip2px(activity, 10);
    }

    private void initView(View view) {
        tvNext = (TextView) view.findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        if (activity.isLastSlide()) {
            tvNext.setText(getString(R.string.Submit_v2));
        }
        rootView = (RelativeLayout) view.findViewById(R.id.rl_root);
        optionsLayout = (MyFlowLayout) view.findViewById(R.id.fl_words_container);
        tvBottom = (UnderLineTextView) view.findViewById(R.id.tv_bottom);
        tvContent = (UnderLineTextView) view.findViewById(R.id.tv_content);
        tvTmp = (TextView) view.findViewById(R.id.tv_tmp);
        // Each word gets one chip in optionsLayout and one hidden floating copy in rootView, added
        // in the same order; showBottom depends on that shared order to pair the chip at index i
        // with its copy.
        for (String option : options) {
            createCheckedTextView(option);
            rootView.addView(createTextView(option));
        }
        showBottom();
        // The sentence view starts empty; it is filled only as words are chosen.
        tvContent.setText("");
    }

    private void createCheckedTextView(String word) {
        CheckedTextView mTextView = new CheckedTextView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = padding;
        params.topMargin = padding;
        params.bottomMargin = padding;
        params.rightMargin = padding;
        // Chips start hidden; showBottom makes each one visible as it attaches its tap handler.
        mTextView.setVisibility(View.INVISIBLE);
        mTextView.setClickable(true);
        mTextView.setText(word);
        mTextView.setTextSize(16);
        mTextView.setBackgroundResource(R.drawable.shape_make_sentence_option);
        mTextView.setTextColor(activity.getResources().getColor(R.color.white));
        mTextView.setPadding(paddingRight, paddingTop, paddingRight, paddingTop);
        optionsLayout.addView(mTextView, params);
    }

    private View createTextView(String option) {
        TextView mTextView = new TextView(activity);
        mTextView.setBackgroundResource(R.drawable.shape_make_sentence_option_trans);
        mTextView.setPadding(paddingRight, paddingTop, paddingRight, paddingTop);
        mTextView.setText(option);
        mTextView.setTextSize(16);
        mTextView.setTextColor(activity.getResources().getColor(R.color.white));
        // The copy stays invisible except while its flight animation runs.
        mTextView.setVisibility(View.INVISIBLE);
        return mTextView;
    }

    private void showBottom() {
        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            // Parent of tvTmp; the floating copies are looked up in it by index when the animation
            // is posted.
            ViewGroup viewGoup = (ViewGroup) tvTmp.getParent();
            CheckedTextView mTextView = (CheckedTextView) optionsLayout.getChildAt(i);
            mTextView.setVisibility(View.VISIBLE);
            final int pos = i;
            final CheckedTextView finalMTextView1 = mTextView;
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickCheckUtils.isFastClick(500)) {
                        return;
                    }
                    final CheckedTextView mTextView = finalMTextView1;
                    final String newWords = mTextView.getText().toString();
                    playClickSound();
                    if (! mTextView.isChecked()) {
                        mTextView.setChecked(true);
                        mTextView.setAlpha(0.3f);
                        mTextView.setPadding(paddingRight, paddingTop, paddingRight, paddingTop);
                        mTextView.getLocationOnScreen(originPostion);
                        maps.put(mTextView, new Integer(s_topcontent.length() + 1));
                        s_topcontent += newWords + " ";

                        if (TextUtils.isEmpty(bottomText)) {
                            bottomText += newWords;
                        } else {
                            bottomText += " " + newWords;
                        }
                    } else if (maps != null && maps.size() > 0) {
                        try {
                            //获取文本位置
                            String substring = bottomText.substring(0, bottomText.lastIndexOf(newWords) + newWords.length());
                            originPostion = getPosition(substring, newWords);
                            originPostion[0] = originPostion[0] - paddingRight;
                            originPostion[1] = originPostion[1] - paddingTop;
                            mTextView.setChecked(false);
                            mTextView.setPadding(paddingRight, paddingTop, paddingRight, paddingTop);
                            // A leading word that occurs only once is cut together with its
                            // trailing space. Otherwise the last " word " is collapsed to one
                            // space; for example, "a x b x " without the second x becomes "a x b
                            // ".
                            if (s_topcontent.startsWith(newWords + " ") && !isRepeatedWords(s_topcontent, newWords)) {
                                s_topcontent = matcherRegularFirst(Pattern.quote(newWords) + " ", s_topcontent);
                            } else {
                                s_topcontent = matcherRegular(false, " " + Pattern.quote(newWords) + " ", s_topcontent);
                            }
                            // A bottomText with no space holds a single word, so removing it
                            // empties the text. Otherwise the word is cut at the start, at the
                            // end, or, when it is in the middle, its last " word " is collapsed to
                            // one space.
                            if(bottomText.contains(" ")){
                                //删除一个单词时，如果开头含有该单词，就要匹配单词后面的空格，否则匹配该单词两边的空格
                                if (bottomText.startsWith(newWords + " ")) {
                                    bottomText = bottomText.replaceFirst(Pattern.quote(newWords) + " ", "");
                                } else if (bottomText.endsWith(" " + newWords)) {
                                    bottomText = matcherRegular(true, " " + Pattern.quote(newWords), bottomText);
                                } else {
                                    bottomText = matcherRegular(false, " " + Pattern.quote(newWords) + " ", bottomText);
                                }
                            }else{
                                bottomText = "";
                            }
                            tvContent.setText(s_topcontent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    tvBottom.setText(bottomText);
                    // Posted so that tvBottom has laid out the new text before its Layout is read
                    // for the word's position.
                    tvBottom.post(new Runnable() {
                        @Override
                        public void run() {
                            final int[] bottomPosition = new int[2];
                            // For an added word, the end point is the word's spot in tvBottom
                            // minus the chip padding; for a removed word, the end point is the
                            // chip's own screen location.
                            if (mTextView.isChecked()) {
                                tvBottom.getLocationOnScreen(bottomPostion);
                                int[] position = ExamToMakeSentenceFragment.this.getPosition(bottomText, newWords);
                                bottomPosition[0] = position[0] - paddingRight;
                                bottomPosition[1] = position[1] - paddingTop;
                            } else {
                                mTextView.getLocationOnScreen(bottomPosition);
                            }

                            // The copy for chip pos is read at index pos + 3 of tvTmp's parent, so
                            // that parent must hold exactly three views ahead of the copies added
                            // in initView.
                            final TextView tv_tmp = (TextView) viewGoup.getChildAt(pos + 3);
                            final int[] b_postion = new int[2];
                            tv_tmp.getLocationOnScreen(b_postion);
                            if (maps != null && maps.size() > 0) {
                                final AnimationSet set = new AnimationSet(true);
                                // TranslateAnimation deltas are relative to the view's laid-out
                                // position, so both points are shifted by the copy's own screen
                                // location b_postion.
                                TranslateAnimation mTranslateAnimation = new TranslateAnimation(originPostion[0] - b_postion[0], bottomPosition[0] - b_postion[0], originPostion[1] - b_postion[1], bottomPosition[1] - b_postion[1]);
                                mTranslateAnimation.setDuration(500);
                                mTranslateAnimation.setZAdjustment(Animation.ZORDER_TOP);
                                mTranslateAnimation.setInterpolator(new DecelerateInterpolator());
                                set.addAnimation(mTranslateAnimation);
                                set.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        tv_tmp.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        try {
                                            // When adding, the sentence text is refreshed and the
                                            // check for all words used runs. When removing, the
                                            // chip is restored, later offsets are shifted, and
                                            // only then is the chip's map entry dropped.
                                            if (mTextView.isChecked()) {
                                                tvContent.setText(s_topcontent);
                                                checkRight(optionsLayout);
                                            } else {
                                                mTextView.setAlpha(1.0f);
                                                checkMap(mTextView, maps.get(mTextView));
                                                maps.remove(mTextView);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mTextView.setClickable(true);
                                        tv_tmp.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }
                                });

                                tv_tmp.startAnimation(set);
                            }
                        }
                    });
                }
            });
        }
    }

    private void checkRight(ViewGroup group) {
        // All words are used when the map holds one entry per chip; the next button is then
        // animated in once, and only while the activity is alive.
        if (maps.size() == group.getChildCount()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                if(tvNext.getVisibility() != View.VISIBLE) {
                    AnimUtils.showNextSlideAnim(tvNext);
                }
            }
        }
    }

    private void checkAnswer() {
        // Spaces are stripped from both sides before comparing, so only the order of letters
        // counts. For example, "ab c" matches "a bc". The result is reported as 1 or 0, and the
        // chosen words are reset either way.
        String sentence = questionForm.getSentence().replace(" ", "");
        String value = s_topcontent.replace(" ", "");
        if((value).equals(sentence)){
            s_topcontent = "";
            maps.clear();
            activity.addContestCorrect(formIndex, slide.getCode(), 1, slide.getSlide_show_type());
        }else{
            s_topcontent = "";
            maps.clear();
            activity.addContestCorrect(formIndex, slide.getCode(), 0, slide.getSlide_show_type());
        }
    }

    private void checkMap(CheckedTextView mTextView, int i) {
        // Entries after the removed word move back by the word's length plus its space. Example:
        // with I=1, am=3 and here=6, removing "am" turns here into 6-2-1=3.
        for (Map.Entry<View, Integer> entry : maps.entrySet()) {
            Integer value = entry.getValue();
            if (value > i) {
                entry.setValue(new Integer(value - mTextView.getText().length() - 1));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        // Grades the answer before hiding the button, then submits on the last slide or advances
        // to the next slide.
        if (v.getId() == R.id.tv_next) {
            if (ClickCheckUtils.isFastClick(500)) {
                return;
            }
            checkAnswer();
            tvNext.setVisibility(View.GONE);
            if (activity.isLastSlide()) {
                activity.submit(1);
            } else {
                activity.nextSlide();
            }
        }
    }


    /**
     * 获取文本的绝对对标
     * @param fullText
     * @param text
     * @return
     */
    private int[] getPosition(String fullText, String text) {
        //获取文本开始的位置
        int i = fullText.length() - text.length();
        // i is where text starts inside fullText, assuming fullText ends with text; the Layout
        // gives that offset's line baseline and horizontal position.
        Layout mLayout = tvBottom.getLayout();
        Paint.FontMetrics fm = tvBottom.getPaint().getFontMetrics();
        //获得文字最底部的位置
        int baseline = mLayout.getLineBaseline(mLayout.getLineForOffset(i));
        //获得文字的位置
        float primaryHorizontal = mLayout.getPrimaryHorizontal(i);
        //获取文本相对TextView的位置
        float y = baseline + fm.top;
        //获取文本在屏幕中的绝对位置
        int[] position = new int[2];
        // For right-to-left courses, the horizontal position is the word's right edge, so the
        // measured width of the word is subtracted to get its left edge. The vertical value uses
        // baseline plus the negative font top, which gives the top of the line box.
        if (CourseUtils.isRtl(courseCode)) {
            position[0] = (int) (primaryHorizontal + bottomPostion[0] - tvBottom.getPaint().measureText(text));
        } else {
            position[0] = (int) (primaryHorizontal + bottomPostion[0]);
        }
        position[1] = (int) (y + bottomPostion[1]);
        return position;
    }


    /**
     * Splits on single spaces and returns true only when the word appears more than once; the
     * reverse-removal logic needs this to decide whether a leading match is the only copy.
     */
    private boolean isRepeatedWords(String content, String word) {
        try {
            String[] wordList = content.split(" ");
            if (wordList != null) {
                int count = 0;
                for (String s_word : wordList) {
                    if (word.equals(s_word)) {
                        count ++;
                    }
                }

                if (count > 1) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 正则替换指定的内容，仅仅替换最后一个
     * @param content 被替换的源文本
     * @return
     */
    public static String matcherRegular(boolean last, String regular, String content) {
        // The first pass counts matches, and the second pass rewrites only the last one: it is
        // removed when last is true and replaced by one space otherwise. Content with no match is
        // returned unchanged.
        Pattern pattern = Pattern.compile(regular);
        Matcher matcher = pattern.matcher(content);
        boolean found = false;

        int matcherIndex = 0;
        int matcherCount = 0;

        while(matcher.find()) {
            found = true;
            matcherCount ++;
        }
        if(found) {
            matcher.reset();
            StringBuffer sb = new StringBuffer();

            // Earlier matches are never passed to appendReplacement, so they are copied unchanged
            // by the single appendReplacement call that writes all text up to the last match.
            while(matcher.find()) {
                matcherIndex++;
                if (matcherCount == matcherIndex) {
                    if (last) {
                        matcher.appendReplacement(sb, "");
                    } else {
                        matcher.appendReplacement(sb, " ");
                    }
                }
            }
            matcher.appendTail(sb);
            content = sb.toString();
        }
        return content;
    }


    /**
     * 替换第一个匹配的内容
     * @param regular
     * @param content
     * @return
     */
    public static String matcherRegularFirst(String regular, String content) {
        // Removes only the first match and keeps the rest of the text; content with no match is
        // returned as it was.
        Pattern pattern = Pattern.compile(regular);
        Matcher matcher = pattern.matcher(content);
        boolean found = false;

        while(matcher.find()) {
            found = true;
            break;
        }
        if(found) {
            StringBuffer sb = new StringBuffer();
            matcher.appendReplacement(sb, "");
            matcher.appendTail(sb);
            content = sb.toString();
        }
        return content;
    }
}
