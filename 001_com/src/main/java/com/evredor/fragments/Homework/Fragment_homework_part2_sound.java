/*
 * Shows one spoken-sentence homework item with its paged reply list, and lets the user praise it,
 * add text or voice replies, or record and submit the spoken answer when none exists yet. onCreate
 * reads the Intent extras, initView wires the widgets, and initData blocks on the shared executor
 * while it loads or builds the Homework and starts the first reply fetch. Network callbacks store
 * data on the executor and then post BusEvent messages, which onEventMainThread turns into
 * reflashData redraws on the main thread. homeworkStatus picks the mode: "1" shows only the
 * recording layout, any other value shows the list and the reply inputs, and a successful
 * submission sets it to "0".
 */
package com.evredor.fragments.Homework;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evredor.DB.Engine.HomeworkEngine;
import com.evredor.DB.Engine.ReplyEngine;
import com.evredor.DB.Mapping.Group.JoinGroup;
import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.DB.Mapping.Homework.Reply;
import com.evredor.DB.Mapping.Learning.AudioMaterial;
import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.StudySession.FormResult;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.HomeworkCommentListAdapter;
import com.evredor.Rest.Model.Homework.ReplyWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.listener.OnLoadMoreListener;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.BusEvent;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.LogUtils;
import com.evredor.utils.PopupRecord;
import com.evredor.utils.ProgressUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.utils.UploadQiniuUtils;
import com.evredor.view.AudioSendLayout;
import com.evredor.view.ChatInputLayout;
import com.evredor.view.TYTextView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/***
 * 作业讲第二句-带语音
 */
public class Fragment_homework_part2_sound extends BaseActivity implements View.OnClickListener {

    private Context mContext;


    /**
     * Shared pool taken from the application object; initData, reply storage, saving after a
     * submission and sound playback all run on it.
     */
    public ThreadPoolExecutor executor;
    private String email;
    private String homeworkCode = "";

    private String words;
    /**
     * Page to request on the next load-more: it starts at 0, is replaced by the page value each
     * reply response returns, and -1 stops further loads.
     */
    private int pageCursor = 0;
    private String sentence;

    private String formId;
    private List<Homework> hList = new ArrayList<Homework>();

    private TextView tv_date;
    public TextView priase_count;
    public TextView view_count;
    public ImageView priase;
    public ImageView iv_course;

    /**
     * Comes from the Intent and must not be null, because reflashData and the send handlers call
     * equals on it. "1" puts the screen in answer-recording mode; "0" means an answer exists, so
     * recordings become voice replies.
     */
    private String homeworkStatus = "";
    private Boolean lock_refresh = false;
    private String other_user_id;
    private LinearLayout llPraise;


    /**
     * The adapter built in initView holds this same instance, which is cleared on page-0 fetches
     * and appended to, so it must not be reassigned.
     */
    private List<Reply> replyList = new ArrayList<Reply>();
    private User user;

    //作业和答案

    private boolean isNew;
    /**
     * Set by initData before any redraw. It is read from the database when a homework code is
     * given, and is otherwise a new unsaved Homework whose code is formId. After a submission it
     * is replaced by what HomeworkEngine returns.
     */
    private Homework homework;

    /**
     * UI
     */

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private HomeworkCommentListAdapter mAdapter;


    /**
     * 最后一次点击屏幕的时间
     */
    private Long mLastClickTime = 42L;

    private CircleImageView ivAvatar;
    private TextView t2;
    private ImageView btSound;
    private TYTextView t4;
    private TextView back, title;


    private RelativeLayout ll_answer;
    private LinearLayout ll_browse;
    private ImageView fatLeft;

    private View mainv;



    /**
     * 拉取数据的非作业内容
     */

    private String form_show_type = "repeatSpeakH";
    /**
     * Filled only when a Form row matches formId, the user and courseCode; otherwise it stays
     * null.
     */
    private Form form;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* 界面 */
        setContentView(R.layout.fm_layout_homework_part2_sound);

        executor = KuyuApplication.application.executor;

        // 从Intent获取数据
        Bundle bundle = getIntent().getExtras();
        // An empty groupId switches fetches and submissions to the group endpoints. courseCode
        // keys the database lookups in initData.
        email = bundle.getString("email");
        homeworkCode = bundle.getString("codeHomework");
        homeworkStatus = bundle.getString("homeworkStatus");
        other_user_id = bundle.getString("other_user_id");
        isNew = bundle.getBoolean("new");
        groupId = bundle.getString("groupId");
        groupDate = bundle.getString("groupDate");
        formId = bundle.getString("formId");
        sentence = bundle.getString("sentence");
        words = bundle.getString("words");
        courseCode = bundle.getString("courseCode");

        // 创建事件接收
        EventBus.getDefault().register(this);

        initView();
        initData();
    }

    /**
     * 初始化数据
     */

    private void initData() {


        // The loader runs on the shared pool, but invokeAll blocks the calling main thread until
        // it finishes, so user and homework are set by the time onCreate returns. An exception
        // inside the loader is kept in the discarded Future rather than thrown here.
        Callable<Object> c = Executors.callable(new Runnable() {
            @Override
            public void run() {

                // Every later network call reads user, so none of them can work before this has
                // run.
                user = KuyuApplication.getUser_2();

                List<Homework> hs = new ArrayList<Homework>();
                String userid = user.getUserId();

                if (!TextUtils.isEmpty(homeworkCode)) {

                    // Looks up the stored homework for this user, homework code and course; get(0)
                    // expects at least one match.
                    hs = Homework.find(Homework.class, "userid = ? and homeworkid = ? and coursecode=?", userid, homeworkCode, courseCode);
                    homework = hs.get(0);
                    lock_refresh = true;
                    // Local replies for this homework are dropped so the list can be rebuilt from
                    // the server, starting at page 0.
                    Reply.deleteAll(Reply.class, "userid = ? and motherid = ?", userid, homework.getCode());

                    // An empty groupId means a course homework and uses get_reply; otherwise the
                    // group reply endpoint is used.
                    if (TextUtils.isEmpty(groupId)) {
                        get_reply(homeworkCode, 0);
                    } else {
                        get_group_reply(homeworkCode, groupId, 0);
                    }

                } else {
                    // With no homework code, the screen shows the form's sentence before any
                    // answer has been submitted.
                    List<Form> forms = Form.find(Form.class, "code=? and user=? and coursemainmother=?", formId, userid, courseCode);
                    if (forms.size() > 0) {
                        form = forms.get(0);
                    }
                    // The placeholder has no homework id, which reflashData reads as not yet
                    // submitted and write_homework fills in later.
                    homework = new Homework();
                    homework.setCode(formId);
                    // Avatar flag and title come from the purchased course with this code. When
                    // there is none, courseCode is tried as a joined group id.
                    List<Course> courseList = Course.find(Course.class, "code = ?  and user = ?",
                            courseCode,
                            user.getUserId());
                    if (courseList != null && courseList.size() > 0) {
                        homework.setFlag(courseList.get(0).getFlag());
                        homework.setName(courseList.get(0).getTitle());
                    } else {
                        List<JoinGroup> joinGroups = JoinGroup.find(JoinGroup.class,
                                "groupid = ? and userid = ?",
                                courseCode,
                                user.getUserId());
                        if (joinGroups != null && joinGroups.size() > 0) {
                            homework.setFlag(joinGroups.get(0).getFlag());
                            homework.setName(joinGroups.get(0).getCoursename());
                        }
                    }
                    // No reply fetch is needed here, so the redraw is requested directly. EventBus
                    // delivers it on the main thread once the blocking invokeAll has returned.
                    EventBus.getDefault().post(new BusEvent("getReply"));
                }
            }
        });

        List<Callable<Object>> todo = new ArrayList<Callable<Object>>(1);
        todo.add(c);
        try {
            executor.invokeAll(todo);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Keeps events posted by callbacks that finish after the screen is gone from reaching it;
        // any exception from unregistering is only logged.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 接收主线程其他地方发来的广播
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {
        // "getReply" follows each reply fetch and the new-homework setup, and redraws the header
        // and the list. A "homeworksent_" message marks the answer as submitted, so status "0"
        // brings back the list and inputs. "messageSend" needs nothing here because the refetch
        // started by the sender redraws anyway.
        if (event.message.equals("getReply")) {
            reflashData();
            mAdapter.setLoaded();
            mAdapter.notifyDataSetChanged();
        } else if (event.message.contains("homeworksent_")) {
            // The text field is shown again so the user can reply under the answer that was just
            // submitted.
            editText.setVisibility(View.VISIBLE);
            homeworkStatus = "0";
            reflashData();
        } else if (event.message.equals("messageSend")) {

        }
    }

    protected void initView() {

        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds replyList itself, so new replies appear by appending to that list and
        // calling notifyDataSetChanged.
        mAdapter = new HomeworkCommentListAdapter(replyList, mRecyclerView, this, null);
        mRecyclerView.setAdapter(mAdapter);
        //添加加载更多
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                try {

                    // A -1 cursor from the last response means no further pages. Otherwise, the
                    // page value from the last response is requested as it is. Exceptions are
                    // logged so a failed load-more does not crash the list.
                    if (pageCursor != -1) {
                        if (TextUtils.isEmpty(groupId)) {
                            get_reply(homeworkCode, pageCursor);
                        } else {
                            get_group_reply(homeworkCode, groupId,pageCursor);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ivAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        ivAvatar.setOnClickListener(this);
        t2 = (TextView) findViewById(R.id.t2);
        btSound = (ImageView) findViewById(R.id.btsound);
        textSound = (TextView) findViewById(R.id.textsound);

        t4 = (TYTextView) findViewById(R.id.t4);
        ll_browse = (LinearLayout) findViewById(R.id.ll_browse);
        ll_answer = (RelativeLayout) findViewById(R.id.ll_answer);
        view_count = (TextView) findViewById(R.id.tv_view_count);
        priase_count = (TextView) findViewById(R.id.tv_priase_count);
        priase = (ImageView) findViewById(R.id.iv_priase);
        llPraise = (LinearLayout) findViewById(R.id.ll_praise);
        llPraise.setOnClickListener(this);
        iv_course = (ImageView) findViewById(R.id.iv_course);

        //作业的发表区域
        //发表评论
        footerView = (LinearLayout) findViewById(R.id.rl_footer);
        btRecord = (Button) findViewById(R.id.btn_record);
        btRecord.setOnClickListener(this);

        // The add button of the shared header is not used on this screen.
        findViewById(R.id.include_study_iv_add).setVisibility(View.GONE);

        back = (TextView) findViewById(R.id.include_tv_back);
        back.setText(R.string.homework);
        back.setOnClickListener(this);

        fatLeft = (ImageView) findViewById(R.id.left);
        fatLeft.setOnClickListener(this);

        tv_date = (TextView) findViewById(R.id.tv_date);

        title = (TextView) findViewById(R.id.include_study_tv_language);
        title.setText(getResources().getString(R.string.homework));

        editText = (EditText) findViewById(R.id.e1);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setSelectAllOnFocus(true);
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_PHONETIC);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field enters text mode unless type already equals STATE_AUDIO,
                // which is the value setTextInputMode stores. Returning false lets the field still
                // take focus and place the cursor.
                if (type != STATE_AUDIO) {
                    setTextInputMode();
                }
                return false;
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Both the send and the next keyboard actions post the typed text as a reply with
                // score 0 and no sound. Nothing is sent in recording mode ("1") or when the text
                // is empty.
                if (i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_NEXT) {
                    if (!homeworkStatus.equals("1")) {
                        String comment = editText.getText().toString();
                        if (!TextUtils.isEmpty(comment)) {

                            // The group overload posts the same request without groupId; its only
                            // difference is that it refreshes through get_group_reply.
                            if (TextUtils.isEmpty(groupId)) {
                                add_homework_reply(
                                        user.getDeviceid(),
                                        user.getVerify(),
                                        user.getUserId(),
                                        homework.getHomeworkid(),
                                        comment,
                                        0,
                                        null,
                                        0);
                            } else {
                                add_homework_reply(
                                        user.getDeviceid(),
                                        user.getVerify(),
                                        user.getUserId(),
                                        homework.getHomeworkid(),
                                        comment,
                                        0,
                                        null,
                                        0,
                                        groupId);
                            }
                        }
                    }
                }
                return false;
            }
        });

        chatInputLayout = (ChatInputLayout) findViewById(R.id.rl_footer);
        chatInputLayout.setActivity(this);
        audioSendLayout = (AudioSendLayout) findViewById(R.id.audio_layout);
        //显示是否播放状态
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        // The drawable is cast to AnimationDrawable, so audio_anim must be an animation-list. The
        // animation marks music playback by PlayMusicService.
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Tapping the playback indicator opens a card screen chosen by PlayMusicService's
                // show type: 0 selects CardDetailsActivity, and any other value selects
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(Fragment_homework_part2_sound.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(Fragment_homework_part2_sound.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // The indicator is handled only when isHasPermission is false. It stays visible and
            // animating while music plays and is hidden otherwise. Exceptions are logged so that a
            // missing view or drawable does not break onResume.
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 stops the animation and hides the indicator. Any other flag shows the
            // indicator and starts the animation only while PlayMusicService.isPlaying is true.
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null) {
                        if (animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying) {
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts a reply. Text replies pass a comment with no file and a length of 0; voice replies
     * from sendSoundPopup pass a null comment with an mp3 TypedFile and its length in seconds. On
     * success the field is cleared and page 0 is fetched again, which first empties replyList.
     */
    private void add_homework_reply(String device_id, String verify, String user_id, String homework_id, String comment, int score, TypedFile sound, int sound_time) {
        RestClient.getApiService().add_homework_reply(device_id, verify, user_id, homework_id, comment, score, sound, sound_time, new Callback<Object>() {
            @Override
            public void success(Object respon, Response response) {


                editText.setText("");
                Toast.makeText(Fragment_homework_part2_sound.this, R.string.Sent, Toast.LENGTH_SHORT).show();
                // Posted for other subscribers; this screen ignores "messageSend".
                EventBus.getDefault().post(new BusEvent("messageSend"));
                get_reply(homework_id, 0);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Toast.makeText(Fragment_homework_part2_sound.this, R.string.fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void add_homework_reply(String device_id, String verify, String user_id, String homework_id, String comment, int score, TypedFile sound, int sound_time, String groupId) {
        RestClient.getApiService().add_homework_reply(device_id, verify, user_id, homework_id, comment, score, sound, sound_time, new Callback<Object>() {
            @Override
            public void success(Object respon, Response response) {


                editText.setText("");
                Toast.makeText(Fragment_homework_part2_sound.this, R.string.Sent, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new BusEvent("messageSend"));
                get_group_reply(homework_id, groupId, 0);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Toast.makeText(Fragment_homework_part2_sound.this, R.string.fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 刷新作业显示
     */
    protected void reflashData() {

        // Status "1" means no answer yet: the list, text field and record button are hidden and
        // the recording layout slides in. Any other status shows the normal view.
        if (homeworkStatus.equals("1")) {
            ll_browse.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.INVISIBLE);
            editText.setVisibility(View.GONE);
            btRecord.setVisibility(View.GONE);
            showPopupRecord();
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            editText.setVisibility(View.VISIBLE);
            ll_browse.setVisibility(View.VISIBLE);
            btRecord.setVisibility(View.VISIBLE);
        }

        // A homework id means an answer exists on the server, so the stored counts, date and
        // sentence are shown. Without an id, the Intent's sentence and zero counts are shown and
        // the answer panel stays hidden.
        if (homework != null && !TextUtils.isEmpty(homework.getHomeworkid())) {
            ImageLoader.show(this, homework.getFlag(), R.drawable.default_avatar, ivAvatar, false);
            // Duration is in seconds followed by a quote mark; for example, 5 is shown as 5". The
            // unsubmitted branch omits the mark.
            textSound.setText(homework.getUser_answer_sound_time() + "\"");
            t2.setText("[" + homework.getName() + "]");

            view_count.setText(String.format(getResources().getString(R.string.xx_review), homework.getView_count()));
            priase_count.setText(String.format(getResources().getString(R.string.xx_praise), homework.getPraise_count()));

            // The click reads the homework field when it is tapped, so it plays the current answer
            // even after a submission has replaced the object.
            btSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSoundClick(homework.getUser_answer_sound());
                }
            });
            ll_answer.setVisibility(View.VISIBLE);
            // The typeface is picked by the part of the code before its first '-'; for example, a
            // code ab-7 gives ab.
            t4.setTypeface(homework.getCode().split("-")[0]);
            t4.setText(homework.getSentence());

            // Values longer than 10 characters go through TimeUtils.timeToShow; shorter ones are
            // shown unchanged.
            if (homework.getCreated_at().length() > 10) {
                tv_date.setText(TimeUtils.timeToShow(homework.getCreated_at()));
            } else {
                tv_date.setText(homework.getCreated_at());
            }

        } else {
            // This branch also covers the placeholder from initData, whose flag and name stay
            // unset when neither a course nor a group matched.
            ImageLoader.show(this, homework.getFlag(), R.drawable.default_avatar, ivAvatar, false);
            textSound.setText(homework.getUser_answer_sound_time() + "");
            ll_answer.setVisibility(View.GONE);
            t2.setText("[" + homework.getName() + "]");
            t4.setTypeface(homework.getCode().split("-")[0]);
            t4.setText(sentence);
            view_count.setText(String.format(getResources().getString(R.string.xx_review), "0"));
            priase_count.setText(String.format(getResources().getString(R.string.xx_praise), "0"));
            btSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSoundClick(homework.getUser_answer_sound());
                }
            });
        }

        mAdapter.notifyDataSetChanged();
    }

    public void onPriaseClicked(final Homework homework) {
        // No praise is sent for the current user's own homework, and a praise_by value of 1 blocks
        // a second request.
        if (!KuyuApplication.getUserId_2().equals(homework.getUserid())) {
            if (homework.getPraise_by() == 0) {
                RestClient.getApiService().correction_praise(user.getDeviceid(), user.getVerify(), user.getUserId(), homework.getHomeworkid(), new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> stringObjectMap, Response response) {
                        if (stringObjectMap != null) {
                            Boolean resullt = (Boolean) stringObjectMap.get("success");
                            if (resullt) {
                                // When the response's success flag is true, the local count goes
                                // up by one and is saved (for example, 3 becomes 4) before the
                                // label is redrawn. The replies are then fetched again at the
                                // current cursor.
                                int count = homework.getPraise_count();
                                homework.setPraise_count(count + 1);
                                homework.setPraise_by(1);
                                homework.save();
                                priase_count.setText(String.format(getResources().getString(R.string.xx_praise), homework.getPraise_count()));
                                if (TextUtils.isEmpty(groupId)) {
                                    get_reply(homeworkCode, pageCursor);
                                } else {
                                    get_group_reply(homeworkCode, groupId,pageCursor);
                                }
                            }
                        }
                        // Each callback sets the praise area clickable again after onClick
                        // disabled it.
                        llPraise.setClickable(true);
                    }


                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(Fragment_homework_part2_sound.this, getResources().getString(R.string.failure_of_dot_praise), Toast.LENGTH_SHORT).show();
                        llPraise.setClickable(true);
                    }
                });
            } else {
                // Already praised: only a message is shown and no request is made.
                Toast.makeText(this, getResources().getString(R.string.point_like_already_done), Toast.LENGTH_SHORT).show();
                llPraise.setClickable(true);
            }
        }
    }

    /**
     * 设置作业
     *
     * @param homeworkId
     * @param situation
     * @param form_show_type
     */
    private void write_homework(String homeworkId, int situation, String form_show_type, TypedFile user_answer_sound, float user_answer_sound_time, final String sentence) {
        // Submits the recorded answer. The float length is rounded to whole seconds, so 3.6
        // becomes 4 and 3.4 becomes 3. homeworkId here is the form id that sendSoundPopup passes
        // in.
        RestClient.getApiService().send_homework(user.getDeviceid(), user.getVerify(), user.getUserId(), homeworkId, situation, sentence, user_answer_sound, Math.round(user_answer_sound_time), new Callback<Map<String, String>>() {
            @Override
            public void success(Map<String, String> homeworkIDResponse, Response response) {
                if (homeworkIDResponse != null) {
                    // Saving and the progress post run on the pool. The "homeworksent_" event then
                    // brings the redraw back to the main thread.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The placeholder from initData is completed with the server id only
                            // once. A homework that already has an id keeps its fields.
                            if (TextUtils.isEmpty(homework.getHomeworkid())) {
                                homework.setHomeworkid(homeworkIDResponse.get("id"));
                                homework.setSentence(sentence);
                                homework.setUserid(KuyuApplication.getUserId_2());
                                homework.setForm_show_type(form_show_type);
                                homework.setCourseCode(courseCode);
                                homework.setCode(formId);
                                homework.setCreated_at(DateUtils.getNowDate2());
                            }
                            HomeworkEngine h = new HomeworkEngine();
                            // HomeworkEngine receives tmpPath, which sendSoundPopup sets before
                            // this request, as the local copy of the answer. The returned Homework
                            // replaces the field.
                            homework = h.save_homework_user_response(user, homework, null, tmpPath, Math.round(user_answer_sound_time));
                            Gson gson = new Gson();
                            // Progress is reported as a one-entry JSON object mapping the form id
                            // to "1"; for example, a form id f1 gives {"f1":"1"}. A FormResult
                            // with result 1 then records the form as done for this course.
                            HashMap<String, String> maps = new HashMap<String, String>();
                            maps.put(homeworkId, "1");
                            ProgressUtils.post_progress(user.getUserId(), user.getDeviceid(), user.getVerify(), gson.toJson(maps));

                            FormResult fr = new FormResult();
                            fr.setFormId(homeworkId);
                            fr.setCoursecode(courseCode);
                            fr.setUserid(KuyuApplication.getUserId_2());
                            fr.setResult(1);
                            fr.save();


                            // The event carries the new id after the prefix, but the handler only
                            // checks the prefix.
                            EventBus.getDefault().post(new BusEvent("homeworksent_" + homework.getHomeworkid()));
                        }
                    });
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(Fragment_homework_part2_sound.this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private String groupId;
    private String groupDate;
    private String courseCode;

    private void write_GroupHomework(String homeworkId, int situation, String form_show_type, TypedFile user_answer_sound, float user_answer_sound_time, final String sentence, final String groupId, final String groupDate) {
        LogUtils.i("tag", groupId + " " + groupDate);
        // Without a group date, no request is sent and nothing else happens.
        if (!TextUtils.isEmpty(groupDate)) {
            RestClient.getApiService().send_grouphomework(user.getDeviceid(), user.getVerify(), user.getUserId(), homeworkId, situation, sentence, user_answer_sound, Math.round(user_answer_sound_time), groupId, groupDate, new Callback<Map<String, String>>() {
                @Override
                public void success(Map<String, String> homeworkIDResponse, Response response) {

                    // Follows the same steps as write_homework, except that the stored course code
                    // and FormResult use groupId and progress goes to the group endpoint.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(homework.getHomeworkid())) {
                                homework.setHomeworkid(homeworkIDResponse.get("id"));
                                homework.setSentence(sentence);
                                homework.setUserid(KuyuApplication.getUserId_2());
                                homework.setForm_show_type(form_show_type);
                                homework.setCourseCode(groupId);
                                homework.setCode(formId);
                                homework.setCreated_at(DateUtils.getNowDate2());
                            }
                            HomeworkEngine h = new HomeworkEngine();
                            homework = h.save_homework_user_response(user, homework, null, tmpPath, Math.round(user_answer_sound_time));
                            Gson gson = new Gson();
                            HashMap<String, String> maps = new HashMap<String, String>();
                            maps.put(homeworkId, "1");
                            ProgressUtils.post_group_progress(user.getUserId(), user.getDeviceid(), user.getVerify(), groupId, gson.toJson(maps));

                            FormResult fr = new FormResult();
                            fr.setFormId(homeworkId);
                            fr.setCoursecode(groupId);
                            fr.setUserid(KuyuApplication.getUserId_2());
                            fr.setResult(1);
                            fr.save();
                            EventBus.getDefault().post(new BusEvent("homeworksent_" + homework.getHomeworkid()));

                        }
                    });


                }

                @Override
                public void failure(RetrofitError error) {
                    Toast.makeText(Fragment_homework_part2_sound.this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * 获取评论
     *
     * @param homeworkId
     * @param page
     */
    private void get_reply(final String homeworkId, final int page) {
        // Page 0 empties replyList before the request is made, so the list stays blank until the
        // response arrives. Later pages append to it.
        if (page == 0) {
            replyList.clear();
        }
        RestClient.getApiService().get_homework_replies(user.getDeviceid(), user.getVerify(), user.getUserId(), homeworkId, page, new Callback<ReplyWrapper>() {
            @Override
            public void success(final ReplyWrapper replyWrapper, Response response) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the executor, so the replies are stored off the main thread; the
                        // cursor and the list change on the main thread, which then posts the
                        // "getReply" event that redraws the UI.
                        ReplyEngine replyEngine = new ReplyEngine();
                        String uId = user.getUserId();

                        final List<Reply> replies = replyEngine.repliesToDb(uId, replyWrapper, homeworkId);
                        runOnUiThread(() -> {
                            pageCursor = replyWrapper.getPage();
                            replyList.addAll(replies);
                            EventBus.getDefault().post(new BusEvent("getReply"));
                        });
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                // A failure only shows a message. pageCursor keeps its value, so a later load-more
                // asks for the same page again.
                Toast.makeText(Fragment_homework_part2_sound.this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 获取评论
     *
     * @param homeworkId
     * @param page
     */
    private void get_group_reply(final String homeworkId, String groupId, final int page) {
        // Uses the same paging and storing as get_reply, but the request also carries groupId.
        if (page == 0) {
            replyList.clear();
        }
        RestClient.getApiService().get_homework_replies(
                user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                homeworkId,
                groupId,
                page,
                new Callback<ReplyWrapper>() {
                    @Override
                    public void success(final ReplyWrapper replyWrapper, Response response) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                ReplyEngine replyEngine = new ReplyEngine();
                                String uId = user.getUserId();

                                final List<Reply> replies = replyEngine.repliesToDb(uId, replyWrapper, homeworkId);
                                runOnUiThread(() -> {
                                    pageCursor = replyWrapper.getPage();
                                    replyList.addAll(replies);
                                    EventBus.getDefault().post(new BusEvent("getReply"));
                                });
                            }
                        });
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(Fragment_homework_part2_sound.this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /***
     * 录音，发送语音
     */
    public void sendSoundPopup(String file, int soundTime) {
        // Called with a finished recording's path and its length in seconds. The recording layout
        // is reset first, and in both branches it slides away at the end.
        audioSendLayout.reset();
        // Status "0" means the answer is already submitted, so the recording is sent as a voice
        // reply. This branch always uses the overload without groupId and refreshes through
        // get_reply.
        if (homeworkStatus.equals("0")) {
            add_homework_reply(user.getDeviceid(), user.getVerify(), user.getUserId(), homework.getHomeworkid(), null, 0, new TypedFile("mp3", new File(file)), Math.round(soundTime));
        } else {
            // tmpPath must be set before the submit call, because that call's success handler
            // passes it to HomeworkEngine.
            tmpPath = file;
            TypedFile tt = new TypedFile("mp3", new File(file));
            if (TextUtils.isEmpty(groupId)) {
                write_homework(formId, 0, form_show_type, tt, soundTime, sentence);
            } else {
                write_GroupHomework(formId, 0, form_show_type, tt, soundTime, sentence, groupId, groupDate);
            }
            try {
                // The same file is also given to UploadQiniuUtils as an AudioMaterial that carries
                // the sentence and the current time. A failure there is only logged and does not
                // affect the submission.
                if (tmpPath != null) {
                    UploadQiniuUtils utils = UploadQiniuUtils.getUploadQiniuUtils();
                    AudioMaterial material = new AudioMaterial(user.getUserId(), "", sentence, tmpPath, DateUtils.getDetailTime(), "", "");
                    utils.uploadToQiniu(material);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideAudioLayout(audioSendLayout);
    }

    /**
     * 音频播放
     *
     * @param sound
     */

    public void onSoundClick(final String sound) {
        // prepare() loads the source synchronously, so each playback is set up on the pool rather
        // than on the main thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MediaPlayer mediaPlayer = new AutoMediaPlayer();

                try {
                    mediaPlayer.setDataSource(sound);
                    mediaPlayer.prepare();
                    // Each tap creates its own player, which is released when playback completes
                    // or when setup throws.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                            }
                        }
                    });
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.release();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * 切换到个人详情界面
     */

    public void onPersonDetailClick(Reply reply) {

        // Opens the profile of the reply's author and passes the viewer's email along; a null
        // reply does nothing.
        if (reply != null) {
            Intent fragment_person_info_detail = new Intent(this, UserInfoDetailsActivity.class);
            Bundle bundler = new Bundle();
            bundler.putString("other_user_id", reply.getUseridresponse());
            bundler.putString("email", user.getEmail());
            fragment_person_info_detail.putExtras(bundler);
            startActivity(fragment_person_info_detail);

        }
    }

    private EditText editText;

    private LinearLayout footerView;// 底部发表区域

    private ImageView imgAudio;
    private TextView textSound;
    private AnimationDrawable animationDrawable;
    private int index = 0;

    private Fragment_homework_part2_sound actualFrag = null;

    private ChatInputLayout chatInputLayout;
    private Button btRecord;
    private AudioSendLayout audioSendLayout;


    /**
     * 录语音
     */

    private String tmpPath = "";
    // 音频管理器
    private AudioManager mgr;
    private MediaRecorder recorder = new MediaRecorder();


    /**
     * 输入类型
     */
    private int type = 0;
    /**
     * Values stored in type: it is 0 before any toggle, STATE_TEXT after voice mode is entered,
     * and STATE_AUDIO after text mode is entered.
     */
    private static final int STATE_AUDIO = 1;
    private static final int STATE_TEXT = 2;
    private int mCurrentState = 0;
    private InputMethodManager mIMM;
    private PopupRecord popupRecord;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
            case R.id.include_tv_back:
                finish();
                break;
            // There is no break here: e1 sets type to STATE_TEXT and falls through to the toggle
            // below, which then opens text mode.
            case R.id.e1:
                type = STATE_TEXT;
            case R.id.btn_record:
                // The record button toggles modes. From type 0 or STATE_AUDIO it enters voice
                // mode, which stores STATE_TEXT. The next press sees STATE_TEXT and enters text
                // mode, which stores STATE_AUDIO.
                if (type == STATE_TEXT) {
                    setTextInputMode();
                } else {
                    setVoiceInputMode();
                }
                break;
            case R.id.ll_praise:
                onPriaseClicked(homework);
                // The button is disabled once the praise flow has started; the callbacks in
                // onPriaseClicked make it clickable again.
                llPraise.setClickable(false);
                break;
            default:
                break;
        }
    }

    private void showAudioLayout(AudioSendLayout audioSendLayout) {
        // Slides the layout up from one of its own heights below its place to its place, over 100
        // ms.
        TranslateAnimation mShowAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(100);
        audioSendLayout.startAnimation(mShowAction);
        audioSendLayout.setVisibility(View.VISIBLE);
    }

    private void hideAudioLayout(AudioSendLayout audioSendLayout) {
        // Reverse slide from its place to one height lower, over 100 ms; visibility is set to GONE
        // right after the animation starts.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(100);
        audioSendLayout.startAnimation(mHiddenAction);
        audioSendLayout.setVisibility(View.GONE);
    }

    private void setTextInputMode() {
        // Text mode stores STATE_AUDIO, the value that stops the field's touch listener from
        // entering text mode again. It then hides the recorder, opens the keyboard and switches
        // the button to the voice icon.
        type = STATE_AUDIO;
        hidePopupRecord();
        showKeyBoard();
        btRecord.setBackgroundResource(R.drawable.voice_new);
    }

    private void setVoiceInputMode() {
        type = STATE_TEXT;
        hideKeyBoard();
        // The recording layout and the keyboard icon appear 200 ms after the keyboard is asked to
        // hide.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showPopupRecord();
                btRecord.setBackgroundResource(R.drawable.keyboard);
            }
        }, 200);
    }

    private void showKeyBoard() {
        // The input manager is created only here, so until text mode has been entered once,
        // hideKeyBoard only clears focus.
        if (mIMM == null) {
            mIMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        editText.requestFocus();
        mIMM.showSoftInput(editText, 0);
    }

    private void hideKeyBoard() {
        editText.clearFocus();
        // Hiding uses the window token of whichever view holds focus after clearFocus. The call is
        // skipped when there is no manager or no focused view.
        if (mIMM != null && getCurrentFocus() !=null) {
            mIMM.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void showPopupRecord() {
       // showPopupRecord and hidePopupRecord only slide audioSendLayout; neither of them creates a
       // PopupRecord.
       showAudioLayout(audioSendLayout);
    }

    private void hidePopupRecord() {

        hideAudioLayout(audioSendLayout);
    }


}
