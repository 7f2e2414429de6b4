/*
 * A bottom tab bar of five tabs, each a clickable row holding an icon and a label, plus a numeric
 * badge and two red dots. A tap goes through onClick to resetFocus, which bolds the tapped label,
 * stores curPosition and reports it to the listener. The selected look of icons and labels changes
 * only through setCurrentPosition, which the bar itself calls just once, during construction.
 * performClick lets code switch tabs through the same click path. The subscribe and setting taps
 * also clear their red markers, and the subscribe tap writes a preference flag.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.PreferenceUtil;

public class NavigationBar extends LinearLayout implements View.OnClickListener {

    /**
         * 课程0
     */ 
    public static final int COURSE_POSITION = 0;
    /**
         * 我的提问
     */
    public static final int MESSAGE_POSITION = 1;
    /**
                作业2
     */
    public static final int DISCOVER_POSITION = 2;
    /**
         * 订阅
     */
    public static final int SUBSCRIBE_POSITION = 3;
    /**
         * 设置
     */
    public static final int SETTING_POSITION = 5;


    /**
     * Starts at -1, but initView sets it to COURSE_POSITION before the constructor returns;
     * written only by resetFocus and read by performClick to skip the current tab.
     */
    public int curPosition = -1;

    private ImageView ivCourse, ivMessage, ivHomeWork;
    private TextView tvCourse, tvMessage, tvHomework;
    private ImageView imgSubscribe, ivSetting;
    private TextView tvSubscribe, tvSetting;
    private TextView redTv;
    private RelativeLayout redRl;
    /**
     * Null until setNavigationClickListener is called, so the resetFocus run during construction
     * reports to no one.
     */
    private OnNavigationClickListener listener;

    private ImageView imgMineRedDot, imgTranslateRed;
    private LinearLayout ll_course, ll_message, ll_homework, llSubscribe, ll_setting;


    public NavigationBar(Context context) {
        super(context);
        initView(context);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.table_navigation_view, this);
        initViews();
        // resetFocus sets the bold label and curPosition, while setCurrentPosition sets the
        // selected icons and labels; both are needed to start fully highlighted on the course tab.
        resetFocus(COURSE_POSITION);
        setCurrentPosition(COURSE_POSITION);
    }

    private void initViews() {
        ll_course = (LinearLayout) findViewById(R.id.study_activity_rb_course);
        ivCourse = (ImageView) findViewById(R.id.iv_course);
        tvCourse = (TextView) findViewById(R.id.tv_course);
        ll_course.setOnClickListener(this);

        ll_message = (LinearLayout) findViewById(R.id.menu_message);
        ivMessage = (ImageView) findViewById(R.id.img_message);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        ll_message.setOnClickListener(this);

        ll_homework = (LinearLayout) findViewById(R.id.study_activity_rb_homework);
        ivHomeWork = (ImageView) findViewById(R.id.iv_home_work);
        tvHomework = (TextView) findViewById(R.id.tv_homework);
        ll_homework.setOnClickListener(this);

        llSubscribe = (LinearLayout) findViewById(R.id.ll_subscribe);
        imgSubscribe = (ImageView) findViewById(R.id.img_subscribe);
        tvSubscribe = (TextView) findViewById(R.id.tv_subscribe);
        // Looked up with the subscribe tab because onClick hides this marker when that tab is
        // tapped.
        imgTranslateRed = (ImageView) findViewById(R.id.img_translate_red);
        llSubscribe.setOnClickListener(this);

        ll_setting = (LinearLayout) findViewById(R.id.study_activity_rb_setting);
        ivSetting = (ImageView) findViewById(R.id.iv_setting);
        tvSetting = (TextView) findViewById(R.id.tv_setting);
        ll_setting.setOnClickListener(this);

        // Badge container and count text used by setMessageRedDotNum; imgMineRedDot is hidden by a
        // tap on the setting tab.
        redRl = (RelativeLayout) findViewById(R.id.rl_num);
        redTv = (TextView) findViewById(R.id.tv_num);
        imgMineRedDot = (ImageView) findViewById(R.id.img_red_dot);
    }


    /**
     * Each setXSelected helper flips the icon and the label together, so both views of a tab
     * always share one selected state.
     */
    private void setCourseSelected(boolean selected) {
        ivCourse.setSelected(selected);
        tvCourse.setSelected(selected);

    }

    private void setMessageSelected(boolean selected) {
        ivMessage.setSelected(selected);
        tvMessage.setSelected(selected);

    }

    private void setHomeworkSelected(boolean selected) {
        ivHomeWork.setSelected(selected);
        tvHomework.setSelected(selected);
    }

    private void setSubscribeSelected(boolean selected) {
        imgSubscribe.setSelected(selected);
        tvSubscribe.setSelected(selected);

    }

    private void setSettingSelected(boolean selected) {
        ivSetting.setSelected(selected);
        tvSetting.setSelected(selected);
    }

    /**
     * Each branch bolds one label and resets the other four, so the result never depends on the
     * previous tab. A position missing from the switch leaves labels and curPosition unchanged but
     * still reports the old curPosition to the listener.
     */
    private void resetFocus(int position) {

        switch (position) {
            case COURSE_POSITION:
                curPosition = COURSE_POSITION;
                tvCourse.setTypeface(Typeface.DEFAULT_BOLD);
                tvHomework.setTypeface(Typeface.DEFAULT);
                tvMessage.setTypeface(Typeface.DEFAULT);
                tvSubscribe.setTypeface(Typeface.DEFAULT);
                tvSetting.setTypeface(Typeface.DEFAULT);
                break;
            case MESSAGE_POSITION:
                curPosition = MESSAGE_POSITION;
                tvCourse.setTypeface(Typeface.DEFAULT);
                tvMessage.setTypeface(Typeface.DEFAULT_BOLD);
                tvHomework.setTypeface(Typeface.DEFAULT);
                tvSubscribe.setTypeface(Typeface.DEFAULT);
                tvSetting.setTypeface(Typeface.DEFAULT);
                break;
            case DISCOVER_POSITION:
                curPosition = DISCOVER_POSITION;
                tvCourse.setTypeface(Typeface.DEFAULT);
                tvMessage.setTypeface(Typeface.DEFAULT);
                tvHomework.setTypeface(Typeface.DEFAULT_BOLD);
                tvSubscribe.setTypeface(Typeface.DEFAULT);
                tvSetting.setTypeface(Typeface.DEFAULT);
                break;
            case SUBSCRIBE_POSITION:
                curPosition = SUBSCRIBE_POSITION;
                tvCourse.setTypeface(Typeface.DEFAULT);
                tvMessage.setTypeface(Typeface.DEFAULT);
                tvHomework.setTypeface(Typeface.DEFAULT);
                tvSubscribe.setTypeface(Typeface.DEFAULT_BOLD);
                tvSetting.setTypeface(Typeface.DEFAULT);
                break;
            case SETTING_POSITION:
                curPosition = SETTING_POSITION;
                tvCourse.setTypeface(Typeface.DEFAULT);
                tvMessage.setTypeface(Typeface.DEFAULT);
                tvHomework.setTypeface(Typeface.DEFAULT);
                tvSubscribe.setTypeface(Typeface.DEFAULT);
                tvSetting.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
        // Runs on every call, including a tap on the tab that is already current, so the listener
        // can receive the same position twice in a row.
        if (listener != null)
            listener.onNavigationClicked(curPosition);
    }


    /**
     * Sets the selected flag on exactly one tab's icon and label and clears the rest; an unknown
     * position changes nothing. onClick never calls it, so callers who want the selected look
     * after a tap must call it themselves, for example from the listener.
     */
    public void setCurrentPosition(int position) {
        switch (position) {
            case COURSE_POSITION:
                setCourseSelected(true);
                setMessageSelected(false);
                setHomeworkSelected(false);
                setSubscribeSelected(false);
                setSettingSelected(false);
                break;
            case MESSAGE_POSITION:
                setCourseSelected(false);
                setMessageSelected(true);
                setHomeworkSelected(false);
                setSubscribeSelected(false);
                setSettingSelected(false);
                break;
            case DISCOVER_POSITION:
                setCourseSelected(false);
                setMessageSelected(false);
                setHomeworkSelected(true);
                setSubscribeSelected(false);
                setSettingSelected(false);
                break;
            case SUBSCRIBE_POSITION:
                setCourseSelected(false);
                setMessageSelected(false);
                setHomeworkSelected(false);
                setSubscribeSelected(true);
                setSettingSelected(false);
                break;
            case SETTING_POSITION:
                setCourseSelected(false);
                setMessageSelected(false);
                setHomeworkSelected(false);
                setSubscribeSelected(false);
                setSettingSelected(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id, matching the five row ids wired in initViews; any other id falls
        // through to default.
        switch (view.getId()) {
            case R.id.study_activity_rb_course:
                resetFocus(COURSE_POSITION);

                break;
            case R.id.menu_message:
                resetFocus(MESSAGE_POSITION);

                break;
            case R.id.study_activity_rb_homework:
                resetFocus(DISCOVER_POSITION);
                break;
            case R.id.ll_subscribe:
                resetFocus(SUBSCRIBE_POSITION);
                // Stores false under the key TRANSLATE through PreferenceUtil and hides the
                // marker; setTranslateRedInvisible hides it without touching the preference.
                PreferenceUtil.commitBoolean("TRANSLATE", false);
                imgTranslateRed.setVisibility(INVISIBLE);
                break;
            case R.id.study_activity_rb_setting:
                resetFocus(SETTING_POSITION);
                // Tapping the setting tab hides the mine red dot; setMineRedDotVisible or
                // refashCollect shows it again.
                imgMineRedDot.setVisibility(GONE);
                break;
            default:
                break;

        }


    }

    public void setNavigationClickListener(OnNavigationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Badge rule: 1 to 99 shows the number, 100 or more shows 99+, and zero or negative hides it.
     * Example: 7 shows 7, 150 shows 99+. INVISIBLE keeps the badge's space in the layout.
     */
    public void setMessageRedDotNum(int num) {
        if (num > 0) {
            redRl.setVisibility(VISIBLE);
            if (num < 100) {
                redTv.setText(String.valueOf(num));
            } else {
                redTv.setText("99+");
            }
        } else {
            redRl.setVisibility(INVISIBLE);
        }

    }

    public void setMineRedDotVisible() {
        imgMineRedDot.setVisibility(VISIBLE);
    }

    public void setMineRedDotGone() {
        imgMineRedDot.setVisibility(GONE);
    }

    /**
     * Shows the mine red dot whatever hasBuy is.
     */
    public void refashCollect(boolean hasBuy) {

        imgMineRedDot.setVisibility(VISIBLE);
    }

    /**
     * Hides the translate marker.
     */
    public void setTranslateRedInvisible() {
        // INVISIBLE rather than GONE keeps the marker's space reserved in the layout.
        imgTranslateRed.setVisibility(INVISIBLE);
    }

    /**
     * Switches tabs as if tapped. When POSITION differs from curPosition, it triggers that row's
     * click, which reaches onClick and resetFocus, and so the listener and side effects such as
     * clearing red markers. Asking for the current tab or for an unknown position does nothing.
     */
    public void performClick(int POSITION) throws Exception {

        if (curPosition != POSITION) {
            switch (POSITION) {
                case COURSE_POSITION:
                    ll_course.performClick();
                    break;
                case MESSAGE_POSITION:
                    ll_message.performClick();
                    break;
                case DISCOVER_POSITION:
                    ll_homework.performClick();
                    break;
                case SUBSCRIBE_POSITION:
                    llSubscribe.performClick();
                    break;
                case SETTING_POSITION:
                    ll_setting.performClick();
                    break;
            }
        }
    }


    /**
     * Receives the position constant of the tab whose label resetFocus has just bolded.
     */
    public interface OnNavigationClickListener {
        void onNavigationClicked(int position);
    }

}
