/*
 * Plays each form of one slide in turn, with no input needed from the user. initData loads the
 * slide's forms for the current user and course, reads one clip duration per form, and attaches
 * the list. When the list's layout animation ends, a handler loop starts. Message 2 moves to the
 * next form, highlights it, plays it and schedules message 1 after the clip's duration. Message 1
 * records the form and schedules message 2 again. After the last form the host LearnActivity is
 * asked for the next slide. onStop pauses the loop and onStart resumes it, and settings events
 * refresh the list.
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
import android.widget.ListView;

import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.bean.event.StudyConfigChangedEvent;
import com.evredor.fragments.AbstractBaseLearningForm;
import com.evredor.fragments.learnanim.adapter.AutoSpeakAdapter;
import com.evredor.utils.MediaPlayerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:自动发音界面
 */
public class Fragment_auto_speak extends AbstractBaseLearningForm {
    /**
     * Default used when no arguments are given; initData replaces it with the "slidecode" argument
     * otherwise.
     */
    private String slidecode = "CHI-Basic-Level1-Unit1-Chapter1-A0-1";
    private String courseCode;

    private List<Form> forms;
    private AutoSpeakAdapter adapter;
    private ListView listView;
    private View emptyFooter;
    /**
     * Clip length for each form, used as the delay in milliseconds before message 1 ends that
     * form.
     */
    private int[] durations;
    /**
     * Index of the form being played: -1 before the first message 2, and equal to forms.size()
     * once the slide is finished.
     */
    private volatile int position = -1;
    /**
     * Marks that the delayed nextSlide runnable is queued, because handler.hasMessages cannot see
     * posted runnables.
     */
    private boolean nextSlidePending;
    /**
     * Set in onStop when the loop was interrupted, so that onStart restarts it with message 2.
     */
    private boolean resumeLoop;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 ends the current form: it records a session for it, then moves on
                // through next().
                case 1:
                    if (position > -1) {
                        hasLeran = false;
                        add_formSession(forms.get(position), 1);
                    }
                    next();
                    break;
                case 2:
                    // Timing with durations {2000, 3000}: message 2 comes 300 ms after the layout
                    // animation and plays form 0. Message 1 follows 2000 ms later, and 800 ms
                    // after that form 1 plays. After its 3000 ms and another 800 ms, position
                    // becomes 2, which equals the list size, so nextSlide runs 1200 ms later. Once
                    // position equals the size, further message 2s do nothing.
                    if (forms != null && forms.size() > 0 && position < forms.size()) {
                        position++;
                        adapter.setPosition(position);
                        adapter.notifyDataSetChanged();

                        if (position < forms.size()) {
                            playMedia(position);
                            handler.sendEmptyMessageDelayed(1, durations[position]);
                            // Reports the form now playing to the activity with the value 3.
                            LearnActivity ac = (LearnActivity) getActivity();
                            if (ac != null){
                                ac.setCurSelectedForm(forms.get(position),3);
                            }
                        } else if (position == forms.size()) {
                            nextSlidePending = true;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    nextSlidePending = false;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        executor = KuyuApplication.application.executor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_layout_auto_speak, container, false);
        app = (KuyuApplication) getActivity().getApplicationContext();
        initView(view);
        // initView must run first, because initData attaches the footer and adapter to listView.
        initData();
        setListener();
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
    protected void setListener() {

    }

    @Override
    protected void initData() {
        userid = KuyuApplication.getUserId_2();
        if (getArguments() != null) {
            slidecode = getArguments().getString("slidecode");
            courseCode = getArguments().getString("courseCode");
        }
        forms = new ArrayList<>();
        forms = Form.find(Form.class, "slidecode = ? and user = ? and coursemainmother=?", slidecode, KuyuApplication.getUserId_2(), courseCode);
        // One duration per loaded form, read once here rather than on each message.
        durations = new int[forms.size()];
        for (int i = 0; i < durations.length; i++) {
            durations[i] = MediaPlayerUtils.getDuration(forms.get(i));
        }

        adapter = new AutoSpeakAdapter(getActivity(), forms, this);
        listView.addFooterView(emptyFooter);
        listView.setAdapter(adapter);
        listView.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The play loop starts 300 ms after the list's layout animation ends.
                handler.sendEmptyMessageDelayed(2, 300);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The following slide's forms are queried and handed to downloadFormList from the base
        // class.
        nextSlideCode = getNextSlidecode(slidecode);
        downloadForm = (ArrayList<Form>) Form.find(Form.class, "slidecode = ? and user = ? and coursemainmother=?", nextSlideCode, KuyuApplication.getUserId_2(), courseCode);
        downloadFormList();
    }

    private void next() {
        // There is no scroll past the last row, but message 2 is still sent so the loop can reach
        // the end of the slide.
        if (position < forms.size() - 1) {
            listView.smoothScrollToPositionFromTop(position + 1, 0, 500);
        }
        handler.sendEmptyMessageDelayed(2, 800);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (resumeLoop) {
            resumeLoop = false;
            handler.sendEmptyMessage(2);
        }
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
        // Stops audio when the fragment leaves view. Queued handler messages are removed and the
        // loop is continued from onStart.
        stopMedia();
        // Stopped while form 3 plays (message 1 pending): position drops to 2, and onStart's
        // message 2 replays form 3. Stopped in the 800 ms gap (message 2 pending): position stays,
        // and the next form plays. Stopped while nextSlide waits: position drops from size to size
        // - 1, and message 2 schedules nextSlide again.
        resumeLoop = handler.hasMessages(1) || handler.hasMessages(2) || nextSlidePending;
        if (resumeLoop && !handler.hasMessages(2)) {
            position--;
        }
        nextSlidePending = false;
        // Clears message 1, message 2 and the nextSlide runnable in one call.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initView(View view) {
        emptyFooter = LayoutInflater.from(getActivity()).inflate(R.layout.empty_footview_layout, null);
        listView = (ListView) view.findViewById(R.id.listview);
        // The list is disabled, so only the handler loop selects rows.
        listView.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置改变事件
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StudyConfigChangedEvent event){
        // A pinyin change refreshes only chi-basic or jpn-basic courses, compared
        // case-insensitively; a sentence-display change refreshes any course. When both flags are
        // set, only the pinyin branch is checked.
        if (event.isPinyinChanged()) {
            if (!TextUtils.isEmpty(courseCode) && (courseCode.toLowerCase().equals("chi-basic") || courseCode.toLowerCase().equals("jpn-basic"))) {
                onSettingsChanged();
            }
        } else if(event.isShowSentenceChanged()){
            onSettingsChanged();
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
}
