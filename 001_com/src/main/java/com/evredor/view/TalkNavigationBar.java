/*
 * Bottom tab bar with five entries, each mapped to a position constant from 0 to 4. A click must
 * pass a fast-click guard, then resetFocus records the position and notifies the listener. Only
 * setCurrentPosition changes the highlighted look, so callers set it themselves after handling a
 * click. The constructors inflate the layout, start on the course position and hide the talk entry
 * when the check_switch flag is true. performClick(int) lets code switch tabs through the same
 * click path.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;

public class TalkNavigationBar extends LinearLayout
        implements View.OnClickListener {

    public static final int BASIC_POSITION = 0;
    public static final int IMPROVE_POSITION = 1;
    public static final int TALK_POSITION = 2;
    public static final int TEST_POSITION = 3;
    public static final int MINE_POSITION = 4;

    //"课程"
    private LinearLayout llCourse;
    private ImageView ivCourse;
    private TextView tvCourse;

    //"提升"
    private LinearLayout llImprove;
    public LinearLayout llImproveGuide;
    private ImageView ivImprove;
    private TextView tvImprove;

    //"会话"
    private LinearLayout llTalk;
    private ImageView ivTalk;
    private TextView tvTalk;

    //"测评"
    private ImageView ivTest;

    //"我的"
    private LinearLayout llMine;
    private ImageView ivMine;
    private TextView tvMine;

    /**
     * Last position passed to resetFocus; it is -1 only until the constructor sets it to 0.
     */
    public int curPosition = -1;

    private OnNavigationClickListener listener;

    public TalkNavigationBar(Context context) {
        super(context);
        initView(context);
    }

    public TalkNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TalkNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TalkNavigationBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * No listener is set yet at construction, so resetFocus here only records position 0 without
     * any callback. setCurrentPosition then highlights the course entry to match.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.talk_table_navigation_view, this);
        initViews();
        resetFocus(BASIC_POSITION);
        setCurrentPosition(BASIC_POSITION);

        // Read once at construction from KuyuApplication.sp, so a later change to the flag does
        // not affect a bar that already exists.
        boolean checkSwitch = KuyuApplication.sp.getBoolean("check_switch", false);
        if (checkSwitch) {
            llTalk.setVisibility(GONE);
        } else {
            llTalk.setVisibility(VISIBLE);
        }
    }

    /**
     * Looks up each entry in the inflated layout and makes this view the click listener for the
     * course, improve, talk and setting containers. The test entry has no container or label of
     * its own, so its image takes the clicks. Labels get KuyuApplication.normalTypeface.
     */
    private void initViews() {
        //课程
        llCourse = (LinearLayout)findViewById(R.id.ll_course);
        llCourse.setOnClickListener(this);
        ivCourse = (ImageView)findViewById(R.id.iv_course);
        tvCourse = (TextView)findViewById(R.id.tv_course);
        tvCourse.setTypeface(KuyuApplication.normalTypeface);

        //提升
        llImprove = (LinearLayout) findViewById(R.id.llImprove);
        llImprove.setOnClickListener(this);
        llImproveGuide = (LinearLayout) findViewById(R.id.llImproveGuide);
        ivImprove = (ImageView) findViewById(R.id.imgImprove);
        tvImprove = (TextView) findViewById(R.id.tvImprove);
        tvImprove.setTypeface(KuyuApplication.normalTypeface);

        //会话
        llTalk = (LinearLayout)findViewById(R.id.ll_talk);
        llTalk.setOnClickListener(this);
        ivTalk = (ImageView)findViewById(R.id.iv_talk);
        tvTalk = (TextView)findViewById(R.id.tv_talk);
        tvTalk.setTypeface(KuyuApplication.normalTypeface);

        //测评
        ivTest = (ImageView) findViewById(R.id.imgTest);
        ivTest.setOnClickListener(this);

        //我的
        llMine = (LinearLayout)findViewById(R.id.ll_setting);
        llMine.setOnClickListener(this);
        ivMine = (ImageView)findViewById(R.id.iv_setting);
        tvMine = (TextView)findViewById(R.id.tv_setting);
        tvMine.setTypeface(KuyuApplication.normalTypeface);
    }

    /**
     * Each helper toggles selected state on the icon, label and container together, so
     * state-dependent resources on any of them change at once; the test entry has only its icon.
     */
    private void setCourseSelected(boolean isSelected) {
        ivCourse.setSelected(isSelected);
        tvCourse.setSelected(isSelected);
        llCourse.setSelected(isSelected);
    }

    private void setImproveSelected(boolean isSelected) {
        ivImprove.setSelected(isSelected);
        tvImprove.setSelected(isSelected);
        llImprove.setSelected(isSelected);
    }

    private void setTalkSelected(boolean isSelected) {
        ivTalk.setSelected(isSelected);
        tvTalk.setSelected(isSelected);
        llTalk.setSelected(isSelected);
    }

    private void setTestSelected(boolean isSelected) {
        ivTest.setSelected(isSelected);
    }

    private void setMineSelected(boolean isSelected) {
        ivMine.setSelected(isSelected);
        tvMine.setSelected(isSelected);
        llMine.setSelected(isSelected);
    }

    /**
     * Does not change the highlight. The listener, when set, receives the position even if it
     * equals the current one.
     */
    private void resetFocus(int position) {
        curPosition = position;
        if (listener != null) {
            listener.onNavigationClicked(position);
        }
    }

    /**
     * Selects exactly one entry and clears the other four; a position outside 0 to 4 leaves the
     * current highlight unchanged.
     */
    public void setCurrentPosition(int position) {
        switch (position) {
            case BASIC_POSITION:
                setCourseSelected(true);
                setTalkSelected(false);
                setTestSelected(false);
                setImproveSelected(false);
                setMineSelected(false);
                break;
            case IMPROVE_POSITION:
                setCourseSelected(false);
                setTalkSelected(false);
                setTestSelected(false);
                setImproveSelected(true);
                setMineSelected(false);
                break;
            case TALK_POSITION:
                setCourseSelected(false);
                setTalkSelected(true);
                setTestSelected(false);
                setImproveSelected(false);
                setMineSelected(false);
                break;
            case TEST_POSITION:
                setCourseSelected(false);
                setTalkSelected(false);
                setTestSelected(true);
                setImproveSelected(false);
                setMineSelected(false);
                break;
            case MINE_POSITION:
                setCourseSelected(false);
                setTalkSelected(false);
                setTestSelected(false);
                setImproveSelected(false);
                setMineSelected(true);
                break;
        }
    }

    /**
     * When ClickCheckUtils.isFastClick(600) returns true the click is dropped entirely, with no
     * position change and no callback.
     */
    @Override
    public void onClick(View v) {
        //先处理防其他导航防快速点击
        if(ClickCheckUtils.isFastClick(600)){
            return;
        }


        // Maps the clicked view's id to its position constant; the ids match those registered in
        // initViews.
        switch (v.getId()) {
            case R.id.ll_course:
                resetFocus(BASIC_POSITION);
                break;
            case R.id.llImprove:
                resetFocus(IMPROVE_POSITION);
                break;
            case R.id.ll_talk:
                resetFocus(TALK_POSITION);
                break;
            case R.id.imgTest:
                resetFocus(TEST_POSITION);
                break;
            case R.id.ll_setting:
                resetFocus(MINE_POSITION);
                break;
        }
    }

    public void setNavigationClickListener(OnNavigationClickListener l) {
        listener = l;
    }

    /**
     * Returns at once when the position is already current, so no callback fires. Otherwise it
     * clicks the matching view, which runs onClick and its fast-click guard, so a call soon after
     * another click can be dropped. Unknown positions do nothing.
     */
    public void performClick(int position) throws Exception {
        if (curPosition == position) return;
        switch (position) {
            case BASIC_POSITION:
                llCourse.performClick();
                break;
            case IMPROVE_POSITION:
                llImprove.performClick();
                break;
            case TALK_POSITION:
                llTalk.performClick();
                break;
            case TEST_POSITION:
                ivTest.performClick();
                break;
            case MINE_POSITION:
                llMine.performClick();
                break;
        }
    }

    public interface OnNavigationClickListener {
        /*
         * @param position 0:课程 1:提升 2:会话 3:测评 4:我的
         */
        public void onNavigationClicked(int position);
    }
}
