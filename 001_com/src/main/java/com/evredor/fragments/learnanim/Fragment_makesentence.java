/*
 * Shows the make-sentence items of one slide in a list and steps through them one at a time.
 * initData loads the slide's forms from the database before initView builds the adapter over them,
 * so that order matters. The list's entry animation starts the loop: when it ends, message 2 moves
 * the shared position to the next item and plays its audio. A right answer from the adapter
 * scrolls the list on and posts message 2 again, and after the last item the activity is told to
 * open the next slide. Every answer is also reported to the activity as a result code.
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
import android.widget.ListView;

import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.adapter.MakeSentenceAdapter;
import com.evredor.bean.event.StudyConfigChangedEvent;
import com.evredor.fragments.AbstractBaseLearningForm;
import com.evredor.listener.OnRightAnswerListener;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_makesentence extends AbstractBaseLearningForm implements OnRightAnswerListener {

    private MakeSentenceAdapter adapter;
    private ArrayList<Form> forms;
    private ListView rv;
    private View emptyFooter;
    /**
     * Replaced by the "slidecode" argument whenever the fragment has arguments; the default only
     * stays when none were passed.
     */
    private String slidecode = "ENG-Basic-Level1-Unit1-Chapter1-A4-1", userid, courseCode;
    /**
     * Index of the item now playing; -1 means nothing has started yet, so the first message 2
     * moves it to 0.
     */
    private int position = -1;

    public long mLastClickTime = 42;
    /**
     * Set by the scroll listener below: true only while the list is idle, false during a touch
     * scroll or a fling.
     */
    public boolean isIdle = true;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fg_fillgap, container, false);

        // initData must run first, because the adapter built in initView takes the forms list it
        // loads.
        initData();
        initView(view);

        // The check keeps a repeated onCreateView from registering this fragment with EventBus a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Stores the index so that later steps and results refer to this item; negative values are
     * ignored.
     */
    public void playMedia(int position) {
        if (position > -1) {
            this.position = position;
            mediaPlayer(forms.get(position));
        }
    }

    @Override
    protected void initView(final View view) {

        emptyFooter = LayoutInflater.from(getActivity()).inflate(R.layout.empty_footview_layout, null);

        rv = (ListView) view.findViewById(R.id.lv_content);
        rv.setEnabled(false);

        // The adapter gets this fragment as its answer listener and the same handler the fragment
        // steps with.
        adapter = new MakeSentenceAdapter(mContext, forms, this, handler);

        // Footers are added before setAdapter, as older ListView versions require.
        rv.addFooterView(emptyFooter);
        rv.setAdapter(adapter);

        rv.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        isIdle = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        isIdle = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        isIdle = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        rv.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Items may expand their hidden part only once the entry animation has finished;
                // the first item then starts 300 ms later.
                adapter.setCanExpandHiddenLayout(true);
                handler.sendEmptyMessageDelayed(2, 300);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Message 2 is the only step: it advances position and plays that item, or ends the slide.
     * With 3 forms, position goes -1, 0, 1, 2 on the first three messages; the fourth makes it 3,
     * equal to size, so nextSlide runs 1200 ms later. From then on the outer check fails, so
     * further messages do nothing.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    if (forms != null && forms.size() > 0 && position < forms.size()) {
                        position++;
                        // The adapter is told the new index even when it equals size, one past the
                        // last item.
                        adapter.setPosition(position);
                        if (position < forms.size()) {
                            playMedia(position);
                        } else if (position == forms.size()) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // getActivity can be null if the fragment was detached during
                                    // the 1200 ms wait.
                                    LearnActivity ac = (LearnActivity) getActivity();
                                    if (ac != null) {
                                        ac.nextSlide();
                                    }
                                }
                            }, 1200);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected void initData() {
        mContext = getActivity();
        userid = KuyuApplication.getUserId_2();
        if (getArguments() != null) {
            slidecode = getArguments().getString("slidecode");
            courseCode = getArguments().getString("courseCode");
        }
        // Forms are matched on slide code, current user and course code together.
        forms = (ArrayList<Form>) Form.find(Form.class, "slidecode = ? and user = ? and coursemainmother=?", slidecode, KuyuApplication.getUserId_2(), courseCode);

        nextSlideCode = getNextSlidecode(slidecode);
        // The next slide's forms go into the inherited downloadForm before downloadFormList runs.
        downloadForm = (ArrayList<Form>) Form.find(Form.class, "slidecode = ? and user = ? and coursemainmother=?", nextSlideCode, KuyuApplication.getUserId_2(), courseCode);

        downloadFormList();

    }

    @Override
    public void RightAnswer(int index, final String word) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if ("right".equals(word)) {
                    if (position < forms.size() - 1) {
                        rv.smoothScrollToPositionFromTop(position + 1, 0, 500);
                    }
                    handler.sendEmptyMessageDelayed(2, 800);
                    setResult(position, 1);
                } else {
                    setResult(position, 0);
                }
            }
        }, 100);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // An unregister failure is swallowed so that teardown always completes.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Audio is stopped whenever the fragment leaves the screen.
        stopMedia();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StudyConfigChangedEvent event) {
        if (event.isPinyinChanged()) {
            if (!TextUtils.isEmpty(courseCode) && (courseCode.toLowerCase().equals("chi-basic") || courseCode.toLowerCase().equals("jpn-basic"))) {
                onSettingsChanged();
            }
        }
    }

    private void onSettingsChanged() {
        // A refresh failure, for example when the adapter was never built, is swallowed.
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public void setResult(int position, int result) {
        // Only positions that CommonUtils.isPositionValid accepts are passed to the activity,
        // together with the result code.
        if (CommonUtils.isPositionValid(forms, position)) {
            LearnActivity ac = (LearnActivity) getActivity();
            if (ac != null) {
                ac.setCurSelectedForm(forms.get(position), result);
            }
        }
    }
}
