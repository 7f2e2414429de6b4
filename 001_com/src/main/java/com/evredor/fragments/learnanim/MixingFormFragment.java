/*
 * Runs one slide made of mixed exercise forms as a timed sequence in a list. The slide and course
 * codes come in through newInstance and are read in onCreate; initData then loads the forms and
 * each clip's duration, and initView builds the adapter over them. A handler drives the loop:
 * message 2 moves the shared position to the next form and plays it, and for forms that speak on
 * their own it schedules message 1 after the clip's duration, which logs the session and advances
 * again. Answer, recording and next-button callbacks from the adapter and the activity also
 * advance the loop or report results, while onStop and onStart hold and resume it.
 */
package com.evredor.fragments.learnanim;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.evredor.DB.Mapping.Learning.AudioMaterial;
import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.bean.event.StudyConfigChangedEvent;
import com.evredor.common.LearnConf;
import com.evredor.fragments.AbstractBaseLearningForm;
import com.evredor.fragments.learnanim.adapter.IAnswerListener;
import com.evredor.fragments.learnanim.adapter.MixingFormAdapter;
import com.evredor.listener.OnRightAnswerListener;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.MediaPlayerUtils;
import com.evredor.utils.UploadQiniuUtils;
import com.evredor.view.AudioRecordLayoutCourse;
import com.evredor.view.NoTouchListView;
import com.evredor.view.TYTextView;
import com.evredor.view.TopRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MixingFormFragment extends AbstractBaseLearningForm implements
        IAnswerListener, OnRightAnswerListener, LearnActivity.onNextClickListener,
        AudioRecordLayoutCourse.onRecordListener{

    /**
     * Used as the session type passed to add_formSession for forms that advance by themselves, and
     * also as the handler's message code for that step.
     */
    private static final int TYPE_AUTO_SPEAK = 1;
    private static final int TYPE_NON_AUTO_SPEAK = 2;
    
    private String slidecode,courseCode;
    private MixingFormAdapter adapter;
    private List<Form> forms;
    private View emptyFooter;
    private NoTouchListView lv;
    private int position = -1;
    private LearnActivity activity;
    /**
     * Clip length per form, in the same order as forms; it is used as the delay in ms before
     * message 1.
     */
    private int[] durations;
    /**
     * True between onStop and onStart; both handler steps check it before doing anything else.
     */
    private boolean stopped;
    /**
     * Set when a step was held back while stopped, so that onStart knows to send message 2.
     */
    private boolean resumeLoop;

    public long mLastClickTime = 42;
    public boolean isIdle = true;
    
    /**
     * The codes travel in the arguments bundle, which onCreate reads back under the same keys.
     */
    public static MixingFormFragment newInstance(String slideCode, String courseCode) {

        MixingFormFragment fg = new MixingFormFragment();

        Bundle args = new Bundle();
        args.putString("slidecode", slideCode);
        args.putString("courseCode", courseCode);

        fg.setArguments(args);
        return fg;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a LearnActivity, since any other context throws ClassCastException
        // here. Registering this fragment routes the activity's next clicks to onNext.
        activity = (LearnActivity) context;
        activity.setOnNextClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            slidecode = getArguments().getString("slidecode");
            courseCode = getArguments().getString("courseCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

    	View view = inflater.inflate(R.layout.fragment_mixed_slide,
                container, false);

        // initData must run first, because the adapter built in initView takes the forms list it
        // loads.
        initData();
        initView(view);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    protected void initView(View view) {

        emptyFooter = LayoutInflater.from(getActivity()).inflate(R.layout.empty_footview_layout, null);
        lv = (NoTouchListView) view.findViewById(R.id.lv_content);
        lv.setEnabled(false);
        adapter = new MixingFormAdapter(getActivity(), forms, this);
        adapter.setmAnwerListener(this);
        adapter.setListener(this);
        
        // Footers are added before setAdapter, as older ListView versions require.
        lv.addFooterView(emptyFooter);
        lv.setAdapter(adapter);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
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

        lv.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The first form starts 300 ms after the list's entry animation ends.
                handler.sendEmptyMessageDelayed(2, 300);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void playMedia(int position) {
        if (position > -1) {
            // Stores the index so that later steps and results refer to this form; negative values
            // are ignored.
            this.position = position;
            mediaPlayer(forms.get(position));
        }
    }

    @Override
    public void onRight() {
        hideNextButton();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //在这里面放延迟后的代码

                if (position < forms.size() - 1) {
                    lv.smoothScrollToPositionFromTop(position + 1, 0, 500);
                }
                handler.sendEmptyMessageDelayed(2, 800);

            }
        }, 100);
        
        try {
            if (!"repeatSpeak".equals(forms.get(position).getForm_show_type()))
                setResult(position, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWrong() {
        // Reports result 0 without moving on, so the same form stays current.
        setResult(position, 0);
    }

    @Override
    protected void initData() {
        forms = new ArrayList<>();
        // Forms are matched on slide code, current user and course code together.
        forms = Form.find(Form.class, "slidecode = ? and user = ? and coursemainmother=?", slidecode, KuyuApplication.getUserId_2(),courseCode);
        
        //玩家可配置的逻辑
        if (null != forms && forms.size() > 0 && LearnConf.voicemode == 1) {
            for (Form form : forms) {
                if ("repeatSpeak".equals(form.getForm_show_type())) {
                    form.setForm_show_type("autoSpeak");
                }
            }
        }
        
        // One entry per form, filled before the loop can start, so that message 2 can read
        // durations[position].
        durations = new int[forms.size()];
        
        for (int i = 0; i < durations.length; i++) {
            durations[i] = MediaPlayerUtils.getDuration(forms.get(i));
        }
        
        nextSlideCode = getNextSlidecode(slidecode);
        // The next slide's forms go into the inherited downloadForm before downloadFormList runs.
        downloadForm = (ArrayList<Form>) Form.find(Form.class, "slidecode = ? and user = ? and coursemainmother=?", nextSlideCode, KuyuApplication.getUserId_2(),courseCode);
        downloadFormList();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending steps and delayed runnables are dropped, so none of them run against a destroyed
        // fragment.
        handler.removeCallbacksAndMessages(null);

        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
        // Only a step that was held back while stopped is replayed; a fresh start waits for the
        // layout animation instead.
        if (resumeLoop) {
            resumeLoop = false;
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Steps that come due while stopped wait for onStart.
        stopped = true;
        stopMedia();
    }

    /**
     * Message 2 advances position and plays that form, or calls nextSlide 1200 ms after the last
     * one; for auto-advancing types it then schedules message 1 after the clip length. Message 1
     * logs the session and calls onRightForAutoSpeak, which posts message 2 again. Example with
     * two autoSpeak forms lasting 1500 and 2000: position becomes 0 and message 1 follows 1500 ms
     * later; about 900 ms after that, position becomes 1; 2000 ms later position reaches 2, equal
     * to size, and the slide ends.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    // The clip was cut off by onStop, so it is played again from onStart.
                    if (stopped) {
                        // Example: form 3 is cut off, so position drops to 2; the message 2 sent
                        // by onStart moves it back to 3 and plays form 3 again.
                        position--;
                        resumeLoop = true;
                        break;
                    }
                    if (position > -1) {
                        hasLeran = false;
                        // The session is logged only for a valid index, but onRightForAutoSpeak
                        // runs either way.
                        if (CommonUtils.isListPositionValid(forms,position)) {
                        	add_formSession(forms.get(position),TYPE_AUTO_SPEAK);
                        }
                    }
                    onRightForAutoSpeak();
                    break;

                case 2:
                    if (stopped) {
                        resumeLoop = true;
                        break;
                    }
                    // Once position equals size this check fails, so any extra message 2 does
                    // nothing.
                    if (forms != null && forms.size() > 0 && position < forms.size()) {
                        position++;
                        adapter.setmSelectedPosition(position);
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
                                        hideNextButton();
                                    }
                                }
                            }, 1200);
                        }

                        // Only auto-advancing forms get a timed message 1; other types wait for an
                        // answer, a recording or the next button.
                        if (position < forms.size() && isAutoSpeak(position)) {
                            handler.sendEmptyMessageDelayed(TYPE_AUTO_SPEAK, durations[position]);
                        }
                    }

                    break;

                default:
                    break;
            }
        }

    };

    /**
     * True for the five form types that move on after their clip plays, with no user input needed.
     */
    private boolean isAutoSpeak(int position) {
        return "autoSpeak".equals(forms.get(position).getForm_show_type())
                || "sentenceToImg".equals(forms.get(position).getForm_show_type())
                || "speakToImg".equals(forms.get(position).getForm_show_type())
                || "imgToSentence".equals(forms.get(position).getForm_show_type())
                || "writeWords".equals(forms.get(position).getForm_show_type());
    }

    @Override
    public void RightAnswer(int index, final String word) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("fillGap".equals(forms.get(position).getForm_show_type())) {
                    if ("right".equals(word)) {
                        if (position < forms.size() - 1) {
                            lv.smoothScrollToPositionFromTop(position + 1, 0, 500);
                        }
                        handler.sendEmptyMessageDelayed(2, 800);

                        setResult(position, 1);
                    } else {
                        setResult(position, 0);
                    }
                } else if ("makeSentence".equals(forms.get(position).getForm_show_type())) {
                    if ("right".equals(word)) {
                        if (position < forms.size() - 1) {
                            lv.smoothScrollToPositionFromTop(position + 1, 0, 500);
                        }
                        handler.sendEmptyMessageDelayed(2, 800);

                        setResult(position, 1);
                    } else {
                        setResult(position, 0);
                    }
                }

            }
        }, 100);
    }

    /**
     * Works like onRight but always reports result 3; message 1 is its only caller, so this code
     * marks forms that advanced on their own.
     */
    public void onRightForAutoSpeak() {
        hideNextButton();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //在这里面放延迟后的代码

                if (position < forms.size() - 1) {
                    lv.smoothScrollToPositionFromTop(position + 1, 0, 500);
                }
                handler.sendEmptyMessageDelayed(2, 800);

            }
        }, 100);
        
        setResult(position, 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StudyConfigChangedEvent event) {
        // Pinyin changes refresh only the chi-basic and jpn-basic courses, compared in lower case;
        // a show-sentence change refreshes any course.
        if (event.isPinyinChanged()) {
            if (!TextUtils.isEmpty(courseCode) && (courseCode.toLowerCase().equals("chi-basic") || courseCode.toLowerCase().equals("jpn-basic"))) {
                onSettingsChanged();
            }
        } else if (event.isShowSentenceChanged()) {
            onSettingsChanged();
        }
    }

    private void onSettingsChanged() {
        // A refresh failure, for example when the adapter was never built, is swallowed.
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }
    
    public void setNextText(int textId) {
        activity.setNextText(textId);
    }

    @Override
    public void onStartRecord() {
        try {
            // The activity's updateVisibility view is hidden while recording and shown again in
            // onFinish.
            if (activity != null) {
                activity.updateVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFinish(long duration, String path) {
        try {
            if (activity != null) {
                activity.updateVisibility(View.VISIBLE);
            }
            
            // A finished recording counts as a right answer for the current form, so result 1 is
            // reported.
            setResult(position, 1);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDelete() {
        // do nothing
        
    }

    @Override
    public void onNext() {
    	try {
    		int first = lv.getFirstVisiblePosition();
    		if (position - first >= 0) {
    			View view = lv.getChildAt(position - first);
    			if (view != null) {
    				@SuppressWarnings("static-access")
	                MixingFormAdapter.RepeateSpeakHolder repeateSpeakHolder = (MixingFormAdapter.RepeateSpeakHolder) view.getTag();
                    Form form = forms.get(position);
                    
                    repeateSpeakHolder.imgPic = (TopRoundAngleImageView) view.findViewById(R.id.imageview);
                    repeateSpeakHolder.linearLayout = (LinearLayout) view.findViewById(R.id.container);
                    repeateSpeakHolder.audioLayout = (AudioRecordLayoutCourse) view.findViewById(R.id.audio_layout);
                    repeateSpeakHolder.tvWord = (TYTextView) view.findViewById(R.id.tv_word);
                     
                    next(repeateSpeakHolder, position, form);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

        setResult(position, 2);
    }
    
    public void setResult(int position, int result) {
        // Only positions that CommonUtils.isPositionValid accepts are passed to the activity,
        // together with the result code.
        if (CommonUtils.isPositionValid(forms, position)) {
            LearnActivity ac = (LearnActivity) getActivity();
            if (ac != null) {
            	final Form f=forms.get(position);
                    ac.setCurSelectedForm(f, result);
            }
        }
    }
    
    public void hideNextButton() {
        activity.hideNextButton();
        activity.updateVisibility(View.GONE);
    }

    /**
     * Shows the next button and points the activity at the current form, returning the sound URL
     * it gives back, or an empty string if that call throws. The updateVisibility view is shown
     * only when isShowSoundRecord allows it.
     */
    public String showNextButton() {

        String soundUrl = "";
        activity.showNextButton();
        try {
            soundUrl = activity.setCurForm(forms.get(position));
        } catch (Exception e) {
            // absorb
        }
        
        if (activity.isShowSoundRecord()) {
            activity.updateVisibility(View.VISIBLE);
        }
        
        return soundUrl;
    }
    
    /**
     * Ignores calls that come within 1000 ms of the last accepted one; the first call passes while
     * mLastClickTime still holds its initial value. The session is logged as 1 when a recording
     * path exists, else as 0. Recording stops before onRight advances the loop, and any recorded
     * file is then uploaded with the user, course, sentence, path, time and form code.
     */
    private void next(final MixingFormAdapter.RepeateSpeakHolder viewHolder, int position, Form form) {
        if (SystemClock.elapsedRealtime() - mLastClickTime > 1000 || mLastClickTime == 42) {
        	mLastClickTime = SystemClock.elapsedRealtime();
        	
            if(position > -1){
                hasLeran = false;
                if (viewHolder.audioLayout != null && !TextUtils.isEmpty(viewHolder.audioLayout.getAudioPath())) {
                    add_formSession(form, 1);
                } else {
                    add_formSession(form, 0);
                }
            }

            viewHolder.audioLayout.stopRecording();
            onRight();
            
            try {
	            if (!TextUtils.isEmpty(viewHolder.audioLayout.getAudioPath())) {
	                UploadQiniuUtils utils = UploadQiniuUtils.getUploadQiniuUtils();
	                AudioMaterial material = new AudioMaterial(KuyuApplication.getUserId_2(),
	                        form.getCoursemainmother(), form.getSentence(),
	                        viewHolder.audioLayout.getAudioPath(), DateUtils.getDetailTime(),
	                        form.getCoursemainmother(),form.getCode());
	                utils.uploadToQiniu(material);
	            }
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
    }
}
