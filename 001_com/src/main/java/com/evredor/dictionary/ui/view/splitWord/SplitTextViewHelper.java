/*
 * Makes every word of a TextView tappable and shows a dictionary popup anchored to the tapped
 * word. SplitTextViewHelperBuilder fills the public fields, and build() calls init. init sets the
 * text as spannable, attaches a ClickableSpan to each regex match and enables LinkMovementMethod.
 * A tap fetches word details from ApiManager with the current user's credentials, highlights the
 * word and measures its screen rectangle into a four-int array. It then shows either a full popup
 * (phonetics, translations, detail link) or an empty popup with a feedback button. Dismissing
 * either popup removes the highlight spans.
 */
package com.evredor.dictionary.ui.view.splitWord;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.dictionary.model.PhoneticItem;
import com.evredor.dictionary.model.ScribbleWordData;
import com.evredor.dictionary.model.ScribbleWordWrapper;
import com.evredor.dictionary.model.TranslationItem;
import com.evredor.dictionary.ui.activity.WordDetailActivity;
import com.evredor.dictionary.ui.dialog.FeedbackErrorDialog;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SplitTextViewHelper {
    public int mSelectColor;
    public int mBackGroundColor;
    /**
     * Default word pattern: a run of ASCII letters, hyphens and apostrophes between word
     * boundaries, matched case-insensitively; for "don't stop-gap 42" it matches "don't" and
     * "stop-gap" but not "42".
     */
    public String mRegular = "\\b[a-zA-Z-']+\\b";
    /**
     * Must be set before build, since init writes it into the TextView.
     */
    public CharSequence mText;

    private Activity context;
    private TextView mTextView;
    /**
     * The two spans hold the single current highlight; both null means no word is highlighted.
     */
    private BackgroundColorSpan mSelectedBackSpan = null;
    private ForegroundColorSpan mSelectedForeSpan = null;
    private User user;
    private IPlayerClickListener playerClickListener;

    public SplitTextViewHelper(TextView textView, Context context) {
        this.mTextView = textView;
        // A context that is not an Activity throws ClassCastException here.
        this.context = (Activity) context;
    }

    public void init() {
        // The user is read once, and its id, device id and verify value are sent with every later
        // lookup.
        user = KuyuApplication.getUser_2();

        // SPANNABLE buffer type is what allows getText to be cast to Spannable here and in the
        // span methods.
        mTextView.setText(mText, TextView.BufferType.SPANNABLE);
        // Transparent highlight hides the colour LinkMovementMethod would paint over the pressed
        // span.
        mTextView.setHighlightColor(Color.TRANSPARENT);
        SplitWord();
        // Without this movement method the ClickableSpans never receive taps.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 根据正则表达式匹配文本中的单词，为每个单词设置可点击的span
     */

    public void SplitWord() {
        Spannable spans = (Spannable) mTextView.getText();
        Pattern pattern = Pattern.compile(mRegular, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(spans);
        while (matcher.find()) {
            // Each match gets its own span object, since one span instance can cover only one
            // range.
            ClickableSpan clickableSpan = getClickableSpan();
            spans.setSpan(clickableSpan, matcher.start(0), matcher.end(0),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private ClickableSpan getClickableSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Taps within the 500 ms fast-click window are dropped before any lookup.
                if (ClickCheckUtils.isFastClick(500)) return;
                try {
                    TextView tv = (TextView) widget;
                    // LinkMovementMethod selects the pressed span's range, so the selection bounds
                    // are the tapped word's start and end.
                    int start = tv.getSelectionStart(), end = tv.getSelectionEnd();
                    CharSequence content = tv.getText().subSequence(start, end);
                    String content_str = content.toString();
                    //获取单词详情
                    getWordDetail(content_str, start, end, tv);
                } catch (Exception e) {
                    // Any failure while reading the word is logged and the tap is otherwise
                    // ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps words looking like plain text instead of underlined links.
                ds.setUnderlineText(false);
            }
        };
    }

    /*获取单词详情*/
    private void getWordDetail(String wordText, int start, int end, TextView widget){
        // Requires init to have run so user is set; the callback captures the word's range and
        // TextView for later highlighting and placement.
        ApiManager.getScribbleWordDetail(user.getDeviceid(), user.getUserId(), user.getVerify(), wordText, new HttpCallback<ScribbleWordWrapper>() {
            @Override
            public void onSuccess(ScribbleWordWrapper wrapper) {
                // No highlight or popup once the activity is finishing.
                if (context.isFinishing()) return;
                ScribbleWordData data = wrapper.getData();
                //设置span
                setSelectedSpan(widget, start, end);
                int[] position = new int[4];
                measurePosition(widget, position, start, end);

                // A success with no data shows the empty popup, as a failure does.
                if (data != null) {
                    showPopupWindow(data,widget, position, wordText);
                } else showEmptyWindow(widget, position, wordText);
            }

            @Override
            public void onFailure() {
                if(context.isFinishing()) return;
                //设置span
                setSelectedSpan(widget, start, end);
                int[] position = new int[4];
                measurePosition(widget, position, start, end);
                // On failure the word is still highlighted and the empty popup offers feedback.
                showEmptyWindow(widget, position, wordText);
            }
        });
    }

    /*判断坐标*/
    public void measurePosition(View widget, int[] position, int start, int end) {
        TextView textView = (TextView) widget;
        Rect area = new Rect();
        Layout layout = textView.getLayout();
        float startXPosition = layout.getPrimaryHorizontal(start);
        float endXPosition = layout.getPrimaryHorizontal(end);
        int startLine = layout.getLineForOffset(start);
        int endLine = layout.getLineForOffset(end);
        //是否是多行
        boolean isMultiLine = (startLine != endLine);

        layout.getLineBounds(startLine, area);

        int[] tvScreenPos = new int[2];
        textView.getLocationOnScreen(tvScreenPos);
        // Turns the layout's line coordinates into screen coordinates by adding the view's screen
        // position and top padding and removing scroll.
        int offsetY = tvScreenPos[1] - textView.getScrollY()
                + textView.getCompoundPaddingTop();
        area.top += offsetY;
        area.bottom += offsetY;

        float offsetX = tvScreenPos[0] + startXPosition + textView.getCompoundPaddingLeft() - textView
                .getScrollX();
        area.left = (int) (area.left + offsetX);
        // Right edge is left plus the horizontal distance between the word's start and end
        // offsets.
        area.right = (int) (area.left + endXPosition - startXPosition);

        int textWidth = area.left;
        int textHeight = area.bottom;

        position[0] = isMultiLine ? area.left : textWidth;
        position[1] = textHeight;
        position[2] = area.width();
        position[3] = area.height();

    }

    /* 设置背景色和字体色搭配 */
    private void setSelectedSpan(TextView tv, int start, int end) {
        Spannable spans = (Spannable) tv.getText();
        // Toggles: with no stored highlight it adds both colour spans; otherwise it only removes
        // the stored pair and adds nothing for the new range.
        if (mSelectedForeSpan == null && mSelectedBackSpan == null) {
            mSelectedBackSpan = new BackgroundColorSpan(mBackGroundColor);
            mSelectedForeSpan = new ForegroundColorSpan(mSelectColor);
            spans.setSpan(mSelectedBackSpan, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.setSpan(mSelectedForeSpan, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spans.removeSpan(mSelectedBackSpan);
            spans.removeSpan(mSelectedForeSpan);
            mSelectedBackSpan = null;
            mSelectedForeSpan = null;
        }

    }

    /*移除Span*/
    public void dismissSelected() {
        Spannable spans = (Spannable) mTextView.getText();
        // Runs as the popups' dismiss listener; clearing the fields lets the next tap add a fresh
        // highlight.
        spans.removeSpan(mSelectedBackSpan);
        spans.removeSpan(mSelectedForeSpan);
        mSelectedBackSpan = null;
        mSelectedForeSpan = null;
    }

    /*显示PopupWindow*/
    public void showPopupWindow(ScribbleWordData data, TextView textView, int[] position, String word) {
        //填充
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_popuwindow_word, null);

        View topArrow = contentView.findViewById(R.id.view_top_arrow);
        View bottomArrow = contentView.findViewById(R.id.view_bottom_arrow);

        // Fixed popup and arrow sizes in dp, converted to pixels for the placement arithmetic.
        int popupWidth = DensityUtils.dip2px(context, 252);
        int popupHeight = DensityUtils.dip2px(context, 182);
        int arrowWidth = DensityUtils.dip2px(context, 14);

        //判断是展示在上还是下面
        boolean showAtBottom = false;
        if (DensityUtils.getScreenHeight() - (position[1] + position[3]) < popupHeight) {
            showAtBottom = true;
        }

        int spanMarginLeft = position[2];
        // Centres the popup over the word, then keeps it 10 px inside either screen edge. Example:
        // left 142, width 60, popup 756 px gives 142 + (60 - 756) / 2 = -206, so offsetX becomes
        // 10.
        int offsetX = position[0] + (spanMarginLeft - popupWidth) / 2;
        if (offsetX < 0) {
            offsetX = 10;
        } else if (offsetX + popupWidth > DensityUtils.getScreenWidth()) {
            offsetX = DensityUtils.getScreenWidth() - popupWidth - 10;
        }

        int offsetY;
        if (showAtBottom) {
            offsetY = position[1] - popupHeight - position[3];
            topArrow.setVisibility(View.GONE);
            bottomArrow.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomArrow.getLayoutParams();
            // Puts the arrow under the word's centre within the popup; with the numbers above, 142
            // - 10 + (60 - 42) / 2 = 141 px from the popup's left.
            lp.setMargins(position[0] - offsetX + (spanMarginLeft - arrowWidth) / 2, 0, 0, 0);
            bottomArrow.setLayoutParams(lp);
        } else {
            // Below the word, the popup's top sits on the word line's bottom and the top arrow
            // points up at it.
            offsetY = position[1];
            bottomArrow.setVisibility(View.GONE);
            topArrow.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topArrow.getLayoutParams();
            lp.setMargins(position[0] - offsetX + (spanMarginLeft - arrowWidth) / 2, 0, 0, 0);
            topArrow.setLayoutParams(lp);
        }

        // Not focusable and dismissed by outside touches; dismissal runs dismissSelected to clear
        // the highlight.
        new SplitWordPopWindow.PopupWindowBuilder(context)
                .setView(contentView).setFocusable(false).setOutsideTouchable(true)
                .setOnDissmissListener(this::dismissSelected)
                .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .create().showAtLocation(textView, Gravity.TOP | Gravity.LEFT,//显示位置
                        offsetX,
                        offsetY);
        //设置单词
        TextView tv_word = (TextView) contentView.findViewById(R.id.tv_word);
        tv_word.setText(word);
        //设置详情按钮
        TextView tv_detail = (TextView) contentView.findViewById(R.id.tv_detail);
        //设置发音列表
        RecyclerView rv_sound = (RecyclerView) contentView.findViewById(R.id.rv_sound);
        //设置翻译列表
        RecyclerView rv_translate = (RecyclerView) contentView.findViewById(R.id.rv_translate);
        //数据准备
        List<PhoneticItem> phoneticList = new ArrayList<>();
        List<TranslationItem> translationList = new ArrayList<>();
        // Missing or empty lists from the response leave empty lists, so both adapters always get
        // a non-null list.
        if (CommonUtils.isListValid(data.getSoundInfoList()))
            phoneticList.addAll(data.getSoundInfoList());
        if (CommonUtils.isListValid(data.getTranslationList()))
            translationList.addAll(data.getTranslationList());

        tv_detail.setOnClickListener(v -> {
            if (!ClickCheckUtils.isFastClick(500)) {
                // Opens the detail page with the fixed "ENG" code, the tapped word and the
                // response's id.
                intentToWordDetailPage(context, word, data.getId());
            }
        });

        // Lays phonetic items out in rows that wrap, and still reports vertical scrolling as
        // possible.
        rv_sound.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rv_translate.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Pronunciation taps go to the same IPlayerClickListener given to the builder.
        rv_sound.setAdapter(new SplitWordSoundAdapter(phoneticList, context, playerClickListener));
        rv_translate.setAdapter(new SplitWordTranslateAdapter(translationList, context));
    }

    /*跳转至详情页面*/
    private void intentToWordDetailPage(Context context, String word, String word_id){
        WordDetailActivity.newInstance(context,"ENG", word, word_id);
    }

    /*显示空PopupWindow*/

    private void showEmptyWindow(TextView textView, int[] position, String word) {
        //填充
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_word_empty, null);

        View topArrow = contentView.findViewById(R.id.view_top_arrow);
        View bottomArrow = contentView.findViewById(R.id.view_bottom_arrow);

        // Same placement rules as showPopupWindow, with a smaller 240 by 113 dp popup.
        int popupWidth = DensityUtils.dip2px(context, 240);
        int popupHeight = DensityUtils.dip2px(context, 113);
        int arrowWidth = DensityUtils.dip2px(context, 14);

        //判断是展示在上还是下面
        boolean showAtBottom = false;
        if (DensityUtils.getScreenHeight() - (position[1] + position[3]) < popupHeight) {
            showAtBottom = true;
        }

        int spanMarginLeft = position[2];
        int offsetX = position[0] + (spanMarginLeft - popupWidth) / 2;
        if (offsetX < 0) {
            offsetX = 10;
        } else if (offsetX + popupWidth > DensityUtils.getScreenWidth()) {
            offsetX = DensityUtils.getScreenWidth() - popupWidth - 10;
        }

        int offsetY;
        if (showAtBottom) {
            offsetY = position[1] - popupHeight - position[3];
            topArrow.setVisibility(View.GONE);
            bottomArrow.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomArrow.getLayoutParams();
            lp.setMargins(position[0] - offsetX + (spanMarginLeft - arrowWidth) / 2, 0, 0, 0);
            bottomArrow.setLayoutParams(lp);
        } else {
            offsetY = position[1];
            bottomArrow.setVisibility(View.GONE);
            topArrow.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topArrow.getLayoutParams();
            lp.setMargins(position[0] - offsetX + (spanMarginLeft - arrowWidth) / 2, 0, 0, 0);
            topArrow.setLayoutParams(lp);
        }

        SplitWordPopWindow popupWindow = new SplitWordPopWindow.PopupWindowBuilder(context)
                .setView(contentView).setFocusable(false).setOutsideTouchable(true)
                .setOnDissmissListener(this::dismissSelected)
                .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .create().showAtLocation(textView, Gravity.TOP | Gravity.LEFT,//显示位置
                        offsetX,
                        offsetY);

        TextView tv_feedback = (TextView) contentView.findViewById(R.id.tv_feedback);
        tv_feedback.setOnClickListener(v -> {
            // Closes this popup before opening the feedback dialog for the word, with type "word".
            popupWindow.dissmiss();
            new FeedbackErrorDialog(context, "word", word).show();
        });
    }

    /*Builder*/
    public static class SplitTextViewHelperBuilder {
        private SplitTextViewHelper helper;

        /**
         * The helper exists from the start; each setter writes straight into its fields.
         */
        public SplitTextViewHelperBuilder(TextView textView, Context context) {
            helper = new SplitTextViewHelper(textView, context);
        }

        public SplitTextViewHelperBuilder setSelectColor(int mSelectColor) {
            helper.mSelectColor = mSelectColor;
            return this;
        }

        public SplitTextViewHelperBuilder setBackgroundColor(int mBackGroundColor) {
            helper.mBackGroundColor = mBackGroundColor;
            return this;
        }

        /**
         * Replaces the default word pattern; it must be set before build, as SplitWord compiles it
         * during init.
         */
        public SplitTextViewHelperBuilder setRegular(String mRegular) {
            helper.mRegular = mRegular;
            return this;
        }

        public SplitTextViewHelperBuilder setText(CharSequence mText) {
            helper.mText = mText;
            return this;
        }

        public SplitTextViewHelperBuilder setPlayerClickListener(IPlayerClickListener playerClickListener) {
            helper.playerClickListener = playerClickListener;

            return this;
        }

        public SplitTextViewHelper build() {
            // init runs here, so text, colours, pattern and listener must all be set before build;
            // a later setter change has no effect on the spans already created.
            helper.init();
            return helper;
        }
    }
}
