/*
 * Runs a listening fill-in-the-gap slide. initData loads the slide's forms for the current user
 * and course and passes the next slide's forms to downloadFormList. When the list's layout
 * animation ends, message 2 plays the first form. The adapter reports each answer through
 * RightAnswer: a right answer scrolls on and queues the next message 2, while a wrong one keeps
 * the current form. Each result is passed to LearnActivity, and 1200 ms after the last form the
 * activity is asked for the next slide.
 */
package com.evredor.fragments.learnanim;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;

import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.adapter.FillGapAdapter;
import com.evredor.bean.event.StudyConfigChangedEvent;
import com.evredor.fragments.AbstractBaseLearningForm;
import com.evredor.listener.OnRightAnswerListener;
import com.evredor.utils.CommonUtils;
import com.evredor.view.NoTouchListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:听力填空的刷新数据都在这.
 */
public class Fragment_fillgap extends AbstractBaseLearningForm implements OnRightAnswerListener {
    private String courseCode;
    private List<Form> forms = new ArrayList<Form>();
    private FillGapAdapter adapter;
    private NoTouchListView rv;
    private View emptyFooter;
    /**
     * Default used when no arguments are given; initData replaces it with the "slidecode" argument
     * otherwise.
     */
    private String slidecode = "CHI-Basic-Level1-Unit1-Chapter1-A4-6";
    /**
     * Index of the current form: -1 before the first message 2, and forms.size() once the slide is
     * finished.
     */
    private int position = -1;
    public long mLastClickTime = 42 ;
    /**
     * True only while the list is in SCROLL_STATE_IDLE; a touch scroll or a fling sets it to
     * false.
     */
    public boolean isIdle = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_fillgap, container, false);
        // initData must run first, because it sets mContext and forms, which initView passes to
        // the adapter.
        initData();
        initView(view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    public void playMedia(int position) {
        if (position > -1) {
            this.position = position;
            mediaPlayer(forms.get(position));
        }
    }

    @Override
    protected void initView(View view) {
        emptyFooter = LayoutInflater.from(getActivity()).inflate(R.layout.empty_footview_layout, null);
        rv = (NoTouchListView) view.findViewById(R.id.lv_content);
        // The list is disabled, so rows are moved only by code.
        rv.setEnabled(false);
        adapter = new FillGapAdapter(mContext, forms, this);
        rv.addFooterView(emptyFooter);
        rv.setAdapter(adapter);
        rv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        isIdle = false;
                        break;
                    case SCROLL_STATE_FLING:
                        isIdle = false;
                        break;
                    case SCROLL_STATE_IDLE:
                        isIdle = true;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        rv.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the layout animation ends, the adapter may expand hidden layouts, and the
                // first form starts 300 ms later.
                adapter.setCanExpandHiddenLayout(true);
                handler.sendEmptyMessageDelayed(2, 300);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopMedia();
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        if (getArguments() != null) {
            slidecode = getArguments().getString("slidecode");
            courseCode = getArguments().getString("courseCode");
        }

        // Replaces the empty list the field started with; initView builds the adapter from this
        // list afterwards.
        forms = (ArrayList<Form>) Form.find(Form.class, "slidecode = ? and user = ? and coursemainmother=?", slidecode, KuyuApplication.getUserId_2(), courseCode);

        nextSlideCode = getNextSlidecode(slidecode);
        downloadForm = (ArrayList<Form>) Form.find(Form.class, "slidecode = ? and user = ? and coursemainmother=?", nextSlideCode, KuyuApplication.getUserId_2(), courseCode);

        downloadFormList();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // Message 2 only advances and plays. The next message 2 comes from
                    // RightAnswer, so the slide waits for a correct answer. After the last form,
                    // nextSlide runs 1200 ms later, and any later message 2 is ignored.
                    if (forms != null && forms.size() > 0 && position < forms.size()) {
                        position++;
                        adapter.setPosition(position);

                        if (position < forms.size()) {
                            playMedia(position);
                        } else if (position == forms.size()) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LearnActivity ac = (LearnActivity) getActivity();
                                    if (ac != null) {
                                        ac.nextSlide();
                                    }
                                }
                            }, 1200);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void RightAnswer(final int position, final String word) {
        // After 100 ms, a "right" answer scrolls to the next row if there is one, queues message 2
        // for 800 ms later and reports result 1; any other word reports 0 and keeps the current
        // form. Both paths use the fragment's position field, not the position argument. setResult
        // runs before message 2 advances that field.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("right".equals(word)) {
                    if (Fragment_fillgap.this.position < forms.size() - 1) {
                        rv.smoothScrollToPositionFromTop(Fragment_fillgap.this.position + 1, 0, 500);
                    }
                    handler.sendEmptyMessageDelayed(2, 800);
                    setResult(Fragment_fillgap.this.position, 1);
                } else {
                    setResult(Fragment_fillgap.this.position, 0);
                }
            }
        }, 100);
    }

    @Override
    protected void setListener() {

    }

    /**
     * 设置改变
     * @param event 改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StudyConfigChangedEvent event) {
        // Only pinyin changes for chi-basic or jpn-basic courses, compared case-insensitively,
        // refresh the list.
        if (event.isPinyinChanged()) {
            if (!TextUtils.isEmpty(courseCode) && (courseCode.toLowerCase().equals("chi-basic") || courseCode.toLowerCase().equals("jpn-basic"))) {
                onSettingsChanged();
            }
        }
    }

    /**
     * 设置改变了
     */
    private void onSettingsChanged() {
        // Any exception from the refresh is ignored.
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    public void setResult(int position, int result) {
        // Passes the result to the activity only when CommonUtils.isPositionValid accepts the
        // index and getActivity() is not null.
        if (CommonUtils.isPositionValid(forms, position)) {
            LearnActivity ac = (LearnActivity) getActivity();
            if (ac != null) {
                ac.setCurSelectedForm(forms.get(position), result);
            }
        }
    }
}
