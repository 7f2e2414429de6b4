/*
 * Turns each English word of the view's text into a tappable span; a tap looks the word up through
 * ApiManager and opens a popup beside it. After setSplitClick has wrapped the words, a tap runs
 * getClickableSpan's handler, then getWordDetail, then the callback, which highlights the word via
 * setSelectedSpan and finds its screen rectangle with measurePosition. The callback then opens
 * either the detail popup or the empty/feedback popup. The highlight span pair is shared state: at
 * most one highlight exists at a time, and the popup's dismiss listener or detaching the view
 * clears it through dismissSelected.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.evredor.dictionary.ui.dialog.FeedbackErrorDialog;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.dictionary.ui.view.splitWord.SplitWordPopWindow;
import com.evredor.dictionary.ui.view.splitWord.SplitWordSoundAdapter;
import com.evredor.dictionary.ui.view.splitWord.SplitWordTranslateAdapter;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SplitTextView extends AutoSizeTextView {

    /**
     * Logged-in user read once in init; its device id, user id and verify values are sent with
     * every word lookup.
     */
    private User user;

    /**
     * Passed to the sound adapter of each detail popup; it stays null unless
     * setPlayerClickListener was called first.
     */
    private IPlayerClickListener playerClickListener;
    /**
     * The two selection spans are always created together and cleared together, so both are null
     * or both are set.
     */
    private BackgroundColorSpan selectedBackSpan = null;
    private ForegroundColorSpan selectedForeSpan = null;
    private int selectTextColor;
    private int backGroundColor;

    public SplitTextView(Context context) {
        this(context, null);
    }

    public SplitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        user = KuyuApplication.getUser_2();
        selectTextColor = Color.WHITE;
        backGroundColor = ContextCompat.getColor(context, R.color.color_22202e);
    }

    /**
     * The text must already be a Spannable here, because SplitWord casts it before
     * setMovementMethod runs. The highlight colour is made transparent so the selection that
     * LinkMovementMethod places over a tapped link does not show.
     */
    public void setSplitClick() {
        setHighlightColor(Color.TRANSPARENT);
        SplitWord();
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /*
     * 将文章中的单词划出来
     */
    private void SplitWord() {
        // Each match becomes its own clickable span. The pattern takes runs of letters, hyphens
        // and apostrophes between word boundaries, so "don't" and "well-known" are each one span.
        // Each call adds a new span for every match.
        Spannable spannable = (Spannable) this.getText();
        Pattern pattern = Pattern.compile("\\b[a-zA-Z-']+\\b",
                Pattern.CASE_INSENSITIVE);

        Matcher matcher = pattern.matcher(spannable);
        int indexOfKeyword;
        while (matcher.find()) {
            indexOfKeyword = matcher.start(0);
            spannable.setSpan(getClickableSpan(), indexOfKeyword,
                    matcher.end(0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    /*
     * 
     * 设置单词的点击事件
     */
    private ClickableSpan getClickableSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // Taps that ClickCheckUtils.isFastClick(500) reports as too quick are dropped
                // before any lookup starts.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                try {
                    // LinkMovementMethod selects the tapped span's range, so the selection bounds
                    // are the word's start and end offsets.
                    int startPosition = getSelectionStart();
                    int endPosition = getSelectionEnd();
                    CharSequence charSequence = getText().subSequence(startPosition, endPosition);
                    final String splitWord = charSequence.toString();
                    getWordDetail(splitWord, startPosition, endPosition);

                } catch (Exception e) {
                    // Any exception from reading the range or starting the lookup is printed and
                    // the tap is otherwise ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the link colour is not applied and the words keep the
                // view's normal text colour with no underline.
                ds.setUnderlineText(false);
            }
        };
    }

    // 查询单词详情并弹出结果窗口
    private void getWordDetail(String word, final int startPosition, final int endPosition) {

        // Both callbacks do the same three steps in order: highlight, measure, then open a popup.
        // A failed request and a response with null data both lead to the empty popup.
        ApiManager.getScribbleWordDetail(user.getDeviceid(),
                        user.getUserId(),user.getVerify(),
                word, new HttpCallback<ScribbleWordWrapper>() {
                    @Override
                    public void onSuccess(ScribbleWordWrapper scribbleWordWrapper) {
                        ScribbleWordData data = scribbleWordWrapper.getData();
                        setSelectedSpan(startPosition, endPosition);
                        int location[] = new int[4];
                        measurePosition(location, startPosition, endPosition);
                        if (data != null) {
                            showPopupWindow(data, location, word);
                        } else {
                            showEmptyWindow(location, word);
                        }
                    }

                    @Override
                    public void onFailure() {
                        setSelectedSpan(startPosition, endPosition);
                        int location[] = new int[4];
                        measurePosition(location, startPosition, endPosition);
                        showEmptyWindow(location, word);
                    }
                });
    }

    /**
     * Fills location with the word's screen rect as {left x, bottom y, width, height}. Example:
     * view at screen (0,200), no scroll, top padding 10, line bounds top 0 bottom 40, word x from
     * 30 to 80, no left padding gives {30, 250, 50, 40}.
     */
    public void measurePosition(int[] location, int startPosition, int endPosition) {
        Rect r = new Rect();
        Layout layout = getLayout();
        final float startXCoord = layout.getPrimaryHorizontal(startPosition);
        final float endXCoord = layout.getPrimaryHorizontal(endPosition);
        int startLineNum = layout.getLineForOffset(startPosition);
        int endLineNum = layout.getLineForOffset(endPosition);
        // Both branches below store r.left, so a word that wraps onto a second line is anchored at
        // its start on the first line.
        boolean nextline = startLineNum != endLineNum;
        // getLineBounds sets left to 0, so the additions below place r.left at the word's start
        // relative to the screen.
        layout.getLineBounds(startLineNum, r);
        int xy[] = new int[2];
        getLocationOnScreen(xy);
        // Screen y of the text's first line: the view's own screen y, minus vertical scroll, plus
        // the top compound padding.
        int location_y = xy[1] - getScrollY() + getCompoundPaddingTop();
        r.top += location_y;
        r.bottom += location_y;
        r.left = (int) (r.left + (xy[0] + startXCoord + getCompoundPaddingLeft() - getScrollX()));
        r.right = (int) (r.left + endXCoord - startXCoord);
        int win_x = r.left;
        int win_y = r.bottom;

        location[0] = nextline ? r.left : win_x;
        location[1] = win_y;
        location[2] = r.width();
        location[3] = r.height();
    }

    // 设置点击的项高亮
    private void setSelectedSpan(int startPosition, int endPosition) {
        Spannable spannable = (Spannable) this.getText();
        if (selectedForeSpan == null && selectedBackSpan == null) {
            selectedBackSpan = new BackgroundColorSpan(backGroundColor);
            selectedForeSpan = new ForegroundColorSpan(selectTextColor);
            spannable.setSpan(selectedBackSpan, startPosition,
                    endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(selectedForeSpan, startPosition,
                    endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.removeSpan(selectedBackSpan);
            spannable.removeSpan(selectedForeSpan);
            selectedBackSpan = null;
            selectedForeSpan = null;
        }
    }

    /**
     * Safe to call repeatedly; it acts only while both spans are set. The popups call it on
     * dismiss.
     */
    public void dismissSelected() {
        if (selectedBackSpan != null && selectedForeSpan != null) {
            ((Spannable) getText()).removeSpan(selectedBackSpan);
            ((Spannable) getText()).removeSpan(selectedForeSpan);
            selectedBackSpan = null;
            selectedForeSpan = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the highlight spans so they are not left in the text after the view leaves the
        // window.
        dismissSelected();
    }

    // 查询成功时的显示
    public void showPopupWindow(ScribbleWordData data, int[] location,
                                String word) {

        // Needs a valid location from measurePosition. Placement first, then content: the popup is
        // sized from 240x140 dp, centred under the word, and flipped above it when space runs out.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_split_word_detail, null);

        final View vTopArrow = contentView.findViewById(R.id.view_top_arrow);
        final View vBottomArrow = contentView.findViewById(R.id.view_bottom_arrow);

        float widthRawdata = 240.0F;
        float heightRawdata = 140.0F;
        float bottomRawData = 14.0F;
        int px_width = DensityUtils.dip2px(context, widthRawdata);
        int px_height = DensityUtils.dip2px(context, heightRawdata);
        int bottom_px_width = DensityUtils.dip2px(context, bottomRawData);

        boolean isTop = false;// true 表示 popwindow在点击的text上边
        // The popup goes above the word when the screen height, minus the word's bottom and minus
        // one more line height, is less than the popup height.
        if (DensityUtils.getScreenHeight() - location[1] - location[3] < px_height) {
            isTop = true;
        }

        // 位置，显示在点击文字中线位置
        int px_location_x = location[0] + (location[2] - px_width) / 2;

        if (px_location_x < 0) {
            px_location_x = 10;
        } else if (px_location_x + px_width > DensityUtils.getScreenWidth()) {
            px_location_x = DensityUtils.getScreenWidth() - px_width - 10;
        }

        // 要显示的popwindow的显示位置
        int location_y = location[1];
        if (isTop) {
            // Places the popup's bottom at the word line's top: bottom y - popup height - line
            // height.
            location_y = location[1] - px_height - location[3];
            vTopArrow.setVisibility(View.GONE);
            vBottomArrow.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vBottomArrow
                    .getLayoutParams();
            // Lines the arrow up with the word's centre relative to the popup's left edge. In the
            // example, with a 28 px arrow: 30 - 10 + (50 - 28) / 2 = 31.
            params.setMargins(
                    location[0] - px_location_x
                            + (location[2] - bottom_px_width) / 2, 0, 0, 0);
            vBottomArrow.setLayoutParams(params);

        } else {
            vBottomArrow.setVisibility(View.GONE);
            vTopArrow.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTopArrow
                    .getLayoutParams();
            params.setMargins(
                    location[0] - px_location_x
                            + (location[2] - bottom_px_width) / 2, 0, 0, 0);
            vTopArrow.setLayoutParams(params);
        }
        
        SplitWordPopWindow pw = new SplitWordPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .setOnDissmissListener(() -> dismissSelected())
                .size(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        pw.showAtLocation(this, Gravity.TOP | Gravity.LEFT, px_location_x, location_y);

        TextView tvWord = (TextView) contentView.findViewById(R.id.tv_word);
        tvWord.setText(word);

        RecyclerView rvSound = contentView.findViewById(R.id.rv_sound);
        RecyclerView rvTranslate = contentView.findViewById(R.id.rv_translate);

        List<PhoneticItem> phoneticList = new ArrayList<>();
        List<TranslationItem> translationList = new ArrayList<>();
        // Lists from the data are copied only when CommonUtils.isListValid accepts them, so the
        // adapters always get a non-null list, possibly empty.
        if (CommonUtils.isListValid(data.getSoundInfoList())) {
            phoneticList.addAll(data.getSoundInfoList());
        }
        if(CommonUtils.isListValid(data.getTranslationList())){
            translationList.addAll(data.getTranslationList());
        }

        // Phonetic entries flow in wrapping rows; translations stack in a vertical list.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW,
                FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvSound.setLayoutManager(flexboxLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvTranslate.setLayoutManager(linearLayoutManager);

        rvSound.setAdapter(new SplitWordSoundAdapter(phoneticList,context,playerClickListener));
        rvTranslate.setAdapter(new SplitWordTranslateAdapter(translationList,context));

    }

    // 查询失败或无结果时的显示
    private void showEmptyWindow(int[] location, String word) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_word_empty, null);

        final View vTopArrow = contentView.findViewById(R.id.view_top_arrow);
        final View vBottomArrow = contentView.findViewById(R.id.view_bottom_arrow);

        float widthRawdata = 240.0F;
        float heightRawdata = 113.0F;
        float bottomRawData = 14.0F;
        int px_width = DensityUtils.dip2px(context, widthRawdata);
        int px_height = DensityUtils.dip2px(context, heightRawdata);
        int bottom_px_width = DensityUtils.dip2px(context, bottomRawData);

        boolean isTop = false;// true 表示 popwindow在点击的text上边
        if (DensityUtils.getScreenHeight() - location[1] - location[3] < px_height) {
            isTop = true;
        }

        // 位置，显示在点击文字中线位置
        int px_location_x = location[0] + (location[2] - px_width) / 2;

        if (px_location_x < 0) {
            px_location_x = 10;
        } else if (px_location_x + px_width > DensityUtils.getScreenWidth()) {
            px_location_x = DensityUtils.getScreenWidth() - px_width - 10;
        }

        // 要显示的popwindow的显示位置
        int location_y = location[1];
        if (isTop) {
            location_y = location[1] - px_height - location[3];

            vTopArrow.setVisibility(View.GONE);
            vBottomArrow.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vBottomArrow
                    .getLayoutParams();
            params.setMargins(
                    location[0] - px_location_x
                            + (location[2] - bottom_px_width) / 2, 0, 0, 0);
            vBottomArrow.setLayoutParams(params);

        } else {
            vBottomArrow.setVisibility(View.GONE);
            vTopArrow.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTopArrow
                    .getLayoutParams();
            params.setMargins(
                    location[0] - px_location_x
                            + (location[2] - bottom_px_width) / 2, 0, 0, 0);
            vTopArrow.setLayoutParams(params);
        }

        // 显示popwindow，关闭时取消高亮
        SplitWordPopWindow pw = new SplitWordPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .setOnDissmissListener(() -> dismissSelected())
                .size(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(this, Gravity.TOP | Gravity.LEFT, px_location_x, location_y);

        TextView tvFeedback = contentView.findViewById(R.id.tv_feedback);
        // Closes this popup before opening the feedback dialog, which is tagged "word" and given
        // the looked-up word.
        tvFeedback.setOnClickListener(v->{
            pw.dissmiss();
            new FeedbackErrorDialog(context,"word",word).show();
        });
    }

    public void setPlayerClickListener(IPlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }
}
