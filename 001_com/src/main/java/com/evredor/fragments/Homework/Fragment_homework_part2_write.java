/*
 * Shows one word-writing homework entry and lets the user submit an answer sentence, then read and
 * post text or voice replies to it. On creation, initData either loads the stored Homework for the
 * code it was given, or builds an unsent one from course or group records. It then fetches the
 * reply thread or posts a "getReply" BusEvent, and the main-thread handler redraws the header
 * through reflashData. Reply pages come from the REST service, are written to the database by
 * ReplyEngine on the shared executor, and are appended to replyList, which the adapter reads.
 * Answers go out through send_homework or send_grouphomework, are saved locally with progress and
 * a FormResult, and end with a "homeworksent_" event that flips homeworkStatus from "1" to "0". A
 * non-empty groupId routes every network call to its group variant.
 */
package com.evredor.fragments.Homework;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evredor.DB.Engine.HomeworkEngine;
import com.evredor.DB.Engine.ReplyEngine;
import com.evredor.DB.Mapping.Group.JoinGroup;
import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.DB.Mapping.Homework.PersonalHomeworkString;
import com.evredor.DB.Mapping.Homework.Reply;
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
import com.evredor.utils.PopupRecord;
import com.evredor.utils.ProgressUtils;
import com.evredor.utils.TimeUtils;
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

/******************************************************************************
 * Description: 作业里 写Homework
 ******************************************************************************/
public class Fragment_homework_part2_write extends BaseActivity implements View.OnClickListener {
    private String email;
    private View mainv;
    private TextView t2;
    private TYTextView t4;
    private EditText e1;
    private CircleImageView ivAvatar;
    private Button btn_record;
    public TextView view_count;
    public TextView priase_count;
    private LinearLayout llPraise;
    private LinearLayout ll_browse;
    private LinearLayout ll_answer;
    private TextView tv_answer;
    private TextView tv_date;
    private TextView title;
    private TextView back;
    private ImageView fatLeft;
    private boolean isNew;
    private String other_user_id;
    /**
     * Comma-joined words passed in the "words" extra. They are shown for an unsent homework and
     * sent when wordsSentence is still empty.
     */
    private String words;
    /**
     * Text of e1 captured when an answer is sent; it becomes the homework's answer sentence.
     */
    private String userSentence = "";
    /**
     * Comma-joined values of homework.getWords(), rebuilt by reflashData whenever the homework has
     * a server id. While it is empty, the words extra is sent instead.
     */
    private String wordsSentence = "";
    private User user;
    private List<Homework> hList = new ArrayList<>();
    /**
     * Current entry. It is set by initData and replaced on worker threads by the result of
     * save_homework_user_response after each send. An empty homeworkid marks an entry not yet
     * sent.
     */
    private Homework homework;
    /**
     * An empty value makes initData create a new Homework from formId instead of loading a stored
     * one.
     */
    private String homeworkCode = "";
    private String formId;
    /**
     * Page number returned by the server with the last reply page, used as the page to request on
     * load-more; -1 stops further requests.
     */
    private int pageCursor = 0;
    /**
     * Set to true when an existing homework starts loading its replies, and cleared each time a
     * reply page is stored.
     */
    private Boolean lock_refresh = false;
    /**
     * "1" means the answer can still be written, so the keyboard Send action submits it. Any other
     * value makes Send post a reply instead, and the handler sets "0" once an answer is sent.
     */
    private String homeworkStatus = "";
    private RecyclerView mRecyclerView;
    /**
     * Application-wide pool shared by database work, network follow-ups and sound playback.
     */
    public ThreadPoolExecutor executor;
    /**
     * Same list instance the adapter displays. It is cleared for page 0 and appended to on the
     * main thread before the adapter is notified.
     */
    private List<Reply> replyList = new ArrayList<Reply>();
    private HomeworkCommentListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    private String courseCode;
    private InputMethodManager mIMM;
    /**
     * elapsedRealtime of the last onClick2 click, compared against a 10-second window.
     */
    private Long mLastClickTime = 42L;
    /**
     * When non-empty, replies, reply loading and answers all use the group endpoints.
     */
    private String groupId;
    /**
     * Required by write_GroupHomework, which sends nothing when it is empty.
     */
    private String groupDate;

    /**************************音频输入*********************************/
    private static final int STATE_AUDIO = 1;
    private static final int STATE_TEXT = 2;
    /**
     * 0 before any choice, 1 after setTextInputMode, 2 after setVoiceInputMode; onClick and the e1
     * touch listener use it to toggle between them.
     */
    private int type = 0;
    /**
     * Last state applied by changeInputMode. It starts at 0, matching neither constant, so the
     * first change always takes effect.
     */
    private int mCurrentState = 0;
    private ImageView imgAudio;
    /**
     * Dismissed if it is showing when an answer-sent event arrives.
     */
    private PopupRecord popup = null;
    /**
     * First Form matching formId, the user and the course, looked up when a new homework is built.
     */
    private Form form;
    /**
     * Stored on a newly created Homework through setForm_show_type after its first send.
     */
    private String form_show_type = "writeWordsH"; //默认写单词的类型

    private AudioManager mgr;
    /**
     * Frame animation inside imgAudio that indicates background music is playing.
     */
    private AnimationDrawable animationDrawable;
    //音频说话布局
    private AudioSendLayout audioSendLayout;
    /**************************音频输入*********************************/
    private ChatInputLayout chatInputLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before initView and initData because both depend on homeworkCode,
        // courseCode and groupId. EventBus registration comes before initData so the "getReply"
        // event posted by its worker is delivered.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_layout_homework_part2_write);

        executor = KuyuApplication.application.executor;
        // Every key below is read from these extras, so this screen must be started with an Intent
        // that carries them.
        Bundle bundle = getIntent().getExtras();
        email = bundle.getString("email");
        homeworkCode = bundle.getString("codeHomework");
        homeworkStatus = bundle.getString("homeworkStatus");
        other_user_id = bundle.getString("other_user_id");
        isNew = bundle.getBoolean("new");

        groupId = bundle.getString("groupId");
        groupDate = bundle.getString("groupDate");
        formId = bundle.getString("formId");
        words = bundle.getString("words");

        //追加code
        courseCode = bundle.getString("courseCode");

        // Registration lasts until onDestroy, so bus events are also handled while the screen is
        // paused.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is printed and ignored so the rest of teardown is not
        // interrupted.
        try {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays a sound from a path or URL on the executor, because prepare() loads the source
     * synchronously. The player stops and releases itself when playback completes.
     */
    public void onClick(final String sound) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                // AutoMediaPlayer is used through the plain MediaPlayer API here.
                final MediaPlayer mediaPlayer = new AutoMediaPlayer();
                try {
                    mediaPlayer.setDataSource(sound);
                    mediaPlayer.prepare();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            //播放完毕主动销毁
                            mediaPlayer.stop();
                            mediaPlayer.release();
                        }
                    });
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads or builds the homework on the executor. invokeAll waits for the task to finish, so
     * user and homework are set before onCreate continues. A stored homework gets its reply thread
     * fetched from page 0, while a new one only triggers a header redraw.
     */
    private void initData() {
        Callable<Object> c = Executors.callable(new Runnable() {
            @Override
            public void run() {
                // The current user is cached in a field because the reply and send methods read
                // its device id, verify token and user id.
                user = KuyuApplication.getUser_2();
                List<Homework> list = new ArrayList<Homework>();
                String userid = user.getUserId();
                if (!TextUtils.isEmpty(homeworkCode)) {
                    // Matches on user, homework id and course code, and the first row is taken as
                    // the homework.
                    list = Homework.find(Homework.class, "userid = ? and homeworkid = ? and coursecode=?", userid, homeworkCode,courseCode);
                    homework = list.get(0);
                    lock_refresh = true;
                    // Removes this user's stored replies linked to the homework's code, so the
                    // thread is rebuilt from the fetch that follows.
                    Reply.deleteAll(Reply.class, "userid = ? and motherid = ?", userid, homework.getCode());
                    if (TextUtils.isEmpty(groupId)) {
                        get_reply(homeworkCode, 0);
                    } else {
                        get_reply(homeworkCode, groupId, 0);
                    }
                } else {

                    // New-homework branch: formId identifies the form the answer belongs to.
                    List<Form> forms = Form.find(Form.class, "code=? and user=? and coursemainmother=?", formId, KuyuApplication.getUserId_2(),courseCode);
                    if (forms.size() > 0) {
                        form = forms.get(0);
                    }
                    // The fresh Homework has no homeworkid, which reflashData and the send methods
                    // treat as not yet submitted.
                    homework = new Homework();
                    // The flag and name come from the matching course. If there is none,
                    // courseCode is looked up as a group id in JoinGroup, and with no match in
                    // either, both stay unset.
                    List<Course> cList = Course.find(Course.class, "code = ?  and user = ?", courseCode, user.getUserId());
                    if (cList != null && cList.size() > 0) {
                        homework.setFlag(cList.get(0).getFlag());
                        homework.setName(cList.get(0).getTitle());
                    } else {
                        List<JoinGroup> groupList = JoinGroup.find(JoinGroup.class, "groupid = ? and userid = ?", courseCode, user.getUserId());
                        if (groupList != null && groupList.size() > 0) {
                            homework.setFlag(groupList.get(0).getFlag());
                            homework.setName(groupList.get(0).getCoursename());
                        }
                    }
                    // No replies exist for an unsent homework, so the refresh event is posted
                    // directly instead of after a fetch.
                    EventBus.getDefault().post(new BusEvent("getReply"));
                }
            }
        });


        // A single-element list is used only so that invokeAll can wait for this one callable.
        List<Callable<Object>> todo = new ArrayList<Callable<Object>>(1);
        todo.add(c);
        try {
            executor.invokeAll(todo);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Pairs with MobclickAgent.onResume in onResume for the analytics session.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Handles app events on the main thread. "getReply" redraws the header and list after data
     * changes, and "homeworksent_<id>" resets the screen after an answer is sent. "messageSend"
     * gets no handling here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {

        // Posted by initData for a new homework and after every stored reply page.
        if (event.message.equals("getReply")) {
            reflashData();
            mAdapter.setLoaded();
            mAdapter.notifyDataSetChanged();
        } else if (event.message.contains("homeworksent_")) {

            if(popup != null && popup.isShowing()) {
                popup.dismiss();
            }

            // Setting status "0" before reflashData shows the reply list and record button, and
            // makes the next Send post a reply.
            e1.setText("");
            homeworkStatus = "0";
            btn_record.setVisibility(View.VISIBLE);
            reflashData();   //reload reply data

        } else if(event.message.equals("messageSend")) {

        }
    }

    /**
     * Binds views and listeners. It must run before any "getReply" event is handled, since that
     * handler uses mAdapter.
     */
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is given replyList itself, so adding to that list and notifying the adapter
        // is enough to redraw.
        mAdapter = new HomeworkCommentListAdapter(replyList, mRecyclerView, null, this);
        mRecyclerView.setAdapter(mAdapter);
        // Requests the next page at pageCursor through the plain or group variant; a cursor of -1
        // means the server reported no further page.
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void onLoadMore() {
                try {
                    if(pageCursor != -1) {
                        if (TextUtils.isEmpty(groupId)) {
                            get_reply(homeworkCode, pageCursor);
                        } else {
                            get_reply(homeworkCode, groupId, pageCursor);
                        }
                    }
                }catch (Exception e  ) {
                    e.printStackTrace();
                }
            }
        });

        ivAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        ivAvatar.setOnClickListener(this);
        t2 = (TextView) findViewById(R.id.t2);
        t4 = (TYTextView) findViewById(R.id.t4);

        ll_browse = (LinearLayout) findViewById(R.id.ll_browse);
        view_count = (TextView) findViewById(R.id.tv_view_count);
        priase_count = (TextView) findViewById(R.id.tv_priase_count);
        llPraise = (LinearLayout) findViewById(R.id.ll_praise);
        llPraise.setOnClickListener(this);
        ll_answer = (LinearLayout) findViewById(R.id.ll_answer);
        tv_answer = (TextView) findViewById(R.id.tv_answer);
        tv_date = (TextView) findViewById(R.id.tv_date);
        e1 = (EditText) findViewById(R.id.e1);
        // Shows a Send action on the keyboard, which the editor-action listener below reacts to.
        e1.setImeOptions(EditorInfo.IME_ACTION_SEND);
        e1.setSelectAllOnFocus(true);
        e1.setInputType(192);
        e1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Unless text mode is already active, a touch hides the recording panel and raises
                // the keyboard.
                if (type != 1) {
                    setTextInputMode();
                }
                //任然自动调起系统自带输入法
                return false;
            }
        });
        // On Send or Next, while status is "1", the text is sent as the homework answer, and a
        // blank answer after trimming sends nothing. Otherwise the text is posted as a text reply
        // with score 0 and no sound.
        e1.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_NEXT) {
                    if (homeworkStatus.equals("1")) {    //allow to write

                        //在此处捕捉到到了e1
                        userSentence = e1.getText().toString();

                        if (!TextUtils.isEmpty(e1.getText().toString().trim())) {
                            // Example: with wordsSentence "" and words "cat,dog", the answer is
                            // sent with words "cat,dog".
                            if (TextUtils.isEmpty(wordsSentence))
                                wordsSentence = words;
                            if (TextUtils.isEmpty(groupId)) {
                                write_homework(formId, 0, form_show_type, wordsSentence, userSentence);
                            } else {
                                write_GroupHomework(formId, 0, form_show_type, wordsSentence, userSentence, groupId, groupDate);
                            }
                        }
                    } else {

                        String comment = e1.getText().toString();

                        if (!TextUtils.isEmpty(comment)) {
                            if (TextUtils.isEmpty(groupId)) {
                                add_homework_reply(user.getDeviceid(), user.getVerify(), user.getUserId(), homework.getHomeworkid(), comment, 0, null, 0);
                            } else {
                                add_homework_reply(user.getDeviceid(), user.getVerify(), user.getUserId(), homework.getHomeworkid(), comment, 0, null, 0, groupId);
                            }
                        }

                    }

                }
                // Returning false leaves the action unconsumed, so the platform's default handling
                // for it still runs.
                return false;
            }
        });

        // Hides the header's add button.
        findViewById(R.id.include_study_iv_add).setVisibility(View.GONE);

        back = (TextView) findViewById(R.id.include_tv_back);

        back.setText(R.string.homework);

        fatLeft = (ImageView) findViewById(R.id.left);

        // Both the left icon and the back text simply close this screen.
        fatLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        back.setOnClickListener(onBackClickListener);

        title = (TextView) findViewById(R.id.include_study_tv_language);
        title.setText(getResources().getString(R.string.homework));
        // The footer input layout gets this activity as its host.
        chatInputLayout = (ChatInputLayout) findViewById(R.id.rl_footer);
        chatInputLayout.setActivity(this);

        audioSendLayout = (AudioSendLayout) findViewById(R.id.audio_layout);

        btn_record = (Button) findViewById(R.id.btn_record);
        btn_record.setOnClickListener(this);
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        // The cast below requires audio_anim to be an animation-list drawable.
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        // Opens a card detail screen: show type 0 from PlayMusicService selects
        // CardDetailsActivity, and any other value selects NewCardDetailActivity.
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(Fragment_homework_part2_write.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(Fragment_homework_part2_write.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });

    }


    /**
     * Each time the screen returns, the music indicator is synced with PlayMusicService: it is
     * animated while music plays and made invisible otherwise. The check is skipped when
     * isHasPermission() is true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {
                    //开始播放
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {
                    //停止播放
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

    /**
     * Live counterpart of the onResume check. Flag 0 stops the animation and hides the icon. Any
     * other flag shows the icon, and starts the animation only if the service reports it is
     * playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            if (event.getFlag() == 0) {
                //停止播放
                try {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                //开始播放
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
     * Posts a text or voice reply to the homework. On success it clears the input, reports
     * success, posts "messageSend" and reloads the thread from page 0, which clears replyList
     * first. Text replies pass a null sound, and voice replies pass a null comment.
     */
    private void add_homework_reply(String device_id, String verify, String user_id,
                                    String homework_id, String comment, int score, TypedFile sound, int sound_time) {

        RestClient.getApiService().add_homework_reply(device_id, verify, user_id, homework_id,
                comment, score, sound, sound_time, new Callback<Object>() {
                    @Override
                    public void success(Object value, Response response) {
                        e1.setText("");
                        Toast.makeText(Fragment_homework_part2_write.this, R.string.Sent, Toast.LENGTH_SHORT).show();

                        EventBus.getDefault().post(new BusEvent("messageSend"));

                        get_reply(homework_id, 0);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(Fragment_homework_part2_write.this, R.string.fail, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Group form of the reply post: groupId is sent along and reused when reloading page 0 of the
     * group thread.
     */
    private void add_homework_reply(String device_id, String verify, String user_id,
                                    String homework_id, String comment, int score, TypedFile sound, int sound_time, final String groupId) {

        RestClient.getApiService().add_homework_reply(device_id, verify, user_id, homework_id,
                comment, score, sound, sound_time, groupId, new Callback<Object>() {
                    @Override
                    public void success(Object value, Response response) {
                        e1.setText("");
                        Toast.makeText(Fragment_homework_part2_write.this, R.string.Sent, Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new BusEvent("messageSend"));
                        get_reply(homework_id, groupId, 0);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(Fragment_homework_part2_write.this, R.string.fail, Toast.LENGTH_SHORT).show();
                    }
                });
    }



    /**
     * Redraws the header from homeworkStatus and homework. Visibility is decided by status alone,
     * while the content depends on whether the homework already has a server id.
     */
    protected void reflashData() {
        // Status "1" hides the reply list, record button and counters, since there is nothing to
        // reply to before the answer is sent.
        if (homeworkStatus.equals("1")) {   //if the homework is not finished yet
            mRecyclerView.setVisibility(View.INVISIBLE);
            btn_record.setVisibility(View.GONE);
            ll_browse.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            btn_record.setVisibility(View.VISIBLE);
            ll_browse.setVisibility(View.VISIBLE);

            if (homework != null) {
                t2.setText("[" + homework.getName() + "]");
            }
        }

        // A homework with a server id shows its stored words, answer, counts and date.
        if (homework != null && !TextUtils.isEmpty(homework.getHomeworkid())) {
            List<PersonalHomeworkString> sList = homework.getWords();
            // Reset before joining, so repeated refreshes do not append the words twice; for
            // values "apple" and "pear" the loop gives "apple,pear" with no trailing comma.
            wordsSentence = "";
            for (int i = 0; i < sList.size(); i++) {
                if ((i + 1) == sList.size())
                    wordsSentence += sList.get(i).getValue();
                else
                    wordsSentence += sList.get(i).getValue() + ",";
            }
            if (homework != null) {
                // The typeface key is the part of the code before the first "-", so a code "ab-3"
                // gives "ab".
                t4.setTypeface(homework.getCode().split("-")[0]);
            }

            t4.setText("[" + wordsSentence + "]");
            ImageLoader.show(this, homework.getFlag(), R.drawable.default_avatar, ivAvatar, false);
            view_count.setText(String.format(getResources().getString(R.string.xx_review), homework.getView_count()));
            priase_count.setText(String.format(getResources().getString(R.string.xx_praise), homework.getPraise_count()));
            ll_answer.setVisibility(View.VISIBLE);
            tv_answer.setText(homework.getUser_answer_sentence());
            // Values longer than 10 characters go through TimeUtils.timeToShow, and shorter ones
            // are shown unchanged.
            if (homework.getCreated_at().length() > 10) {
                tv_date.setText(TimeUtils.timeToShow(homework.getCreated_at()));
            } else {
                tv_date.setText(homework.getCreated_at());
            }
        } else {
            ImageLoader.show(this, homework.getFlag(), R.drawable.default_avatar, ivAvatar, false);
            t2.setText("[" + homework.getName() + "]");
            t4.setText("[" + words + "]");
            view_count.setText(String.format(getResources().getString(R.string.xx_review), "0"));
            priase_count.setText(String.format(getResources().getString(R.string.xx_praise), "0"));
            ll_answer.setVisibility(View.GONE);
        }

        // The adapter is notified even when only the header changed, so the list matches
        // replyList.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Praises another user's homework once. A praise_by of 0 means the current user has not
     * praised it. On a server response with success true, the local count goes up by one,
     * praise_by becomes 1, the row is saved, and the reply page at pageCursor is fetched again.
     */
    public void onPriaseClicked(final Homework homework) {
        String userId = KuyuApplication.getUserId_2();
        if (!userId.equals(homework.getUserid())) {
            if (homework.getPraise_by() == 0) {
                RestClient.getApiService().correction_praise(user.getDeviceid(), user.getVerify(), user.getUserId(), homework.getHomeworkid(), new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> stringObjectMap, Response response) {
                        if (stringObjectMap != null) {
                            Boolean resullt = (Boolean) stringObjectMap.get("success");
                            if (resullt) {
                                int count = homework.getPraise_count();
                                homework.setPraise_count(count + 1);
                                homework.setPraise_by(1);
                                homework.save();
                                priase_count.setText(String.format(getResources().getString(R.string.xx_praise), homework.getPraise_count()));

                                if (TextUtils.isEmpty(groupId)) {
                                    get_reply(homeworkCode, pageCursor);
                                } else {
                                    get_reply(homeworkCode, groupId, pageCursor);
                                }
                            }
                        }
                        // Re-enables the praise button that onClick disabled before the request,
                        // whatever the response said.
                        llPraise.setClickable(true);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(Fragment_homework_part2_write.this, getResources().getString(R.string.failure_of_dot_praise), Toast.LENGTH_SHORT).show();
                        llPraise.setClickable(true);
                    }
                });

            } else {
                // Already praised: nothing is sent, and the button is re-enabled at once.
                Toast.makeText(this, getResources().getString(R.string.point_like_already_done), Toast.LENGTH_SHORT).show();
                llPraise.setClickable(true);
            }
        }

    }

    /**
     * Fetches one page of the plain reply thread. Page 0 clears replyList before the request, so
     * the list restarts from the first page. The returned page number becomes pageCursor for the
     * next load-more.
     */
    private void get_reply(String homeworkId, int page) {
        if (page == 0) {
            replyList.clear();
        }
        RestClient.getApiService().get_homework_replies(user.getDeviceid(), user.getVerify(),
                user.getUserId(), homeworkId, page, new Callback<ReplyWrapper>() {
                    @Override
                    public void success(final ReplyWrapper replyWrapper, Response response) {
                        // Storing replies goes through the database, so it runs on the executor;
                        // the cursor and the list the adapter reads change on the main thread,
                        // which then posts the event.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                ReplyEngine engine = new ReplyEngine();
                                String userid = user.getUserId();
                                final List<Reply> replies = engine.repliesToDb(userid, replyWrapper, homeworkId);
                                runOnUiThread(() -> {
                                    pageCursor = replyWrapper.getPage();
                                    replyList.addAll(replies);
                                    lock_refresh = false;
                                    EventBus.getDefault().post(new BusEvent("getReply"));
                                });
                            }
                        });
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(Fragment_homework_part2_write.this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Group form of get_reply; it follows the same page-0 clearing and the same threading, and
     * passes groupId to the server.
     */
    private void get_reply(String homeworkId, String groupId, int page) {
        if (page == 0) {
            replyList.clear();
        }
        RestClient.getApiService().get_homework_replies(user.getDeviceid(), user.getVerify(),
                user.getUserId(), homeworkId, groupId, page, new Callback<ReplyWrapper>() {
                    @Override
                    public void success(final ReplyWrapper replyWrapper, Response response) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                ReplyEngine engine = new ReplyEngine();
                                String userid = user.getUserId();
                                final List<Reply> replies = engine.repliesToDb(userid, replyWrapper, homeworkId);
                                runOnUiThread(() -> {
                                    pageCursor = replyWrapper.getPage();
                                    replyList.addAll(replies);
                                    lock_refresh = false;
                                    EventBus.getDefault().post(new BusEvent("getReply"));
                                });
                            }
                        });
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(Fragment_homework_part2_write.this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }



    /**
     * Sends the answer for a group homework; nothing is sent when groupDate is empty. The answer
     * goes without sound, with -1 as the sound time. Follow-up work runs on the executor because
     * it writes to the database and posts progress.
     */
    private void write_GroupHomework(String homeworkId, int ignore, final String form_show_type, final String words, final String user_sentence, final String groupId, final String groupDate) {
        if (!TextUtils.isEmpty(groupDate)) {
            RestClient.getApiService().send_grouphomework(user.getDeviceid(), user.getVerify(), user.getUserId(), homeworkId, ignore, user_sentence, null, -1, groupId, groupDate,
                    new Callback<Map<String, String>>() {
                        @Override
                        public void success(final Map<String, String> stringStringMap, Response response) {
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // First send only: the homework takes the server "id" from the
                                    // response plus the answer, user, show type, form code, course
                                    // and current date. Each comma-separated word is saved as its
                                    // own PersonalHomeworkString linked to that id, so "cat,dog"
                                    // yields two rows.
                                    if (TextUtils.isEmpty(homework.getHomeworkid())) {
                                        homework.setHomeworkid(stringStringMap.get("id"));
                                        homework.setUser_answer_sentence(user_sentence);
                                        homework.setUserid(KuyuApplication.getUserId_2());
                                        homework.setForm_show_type(form_show_type);
                                        homework.setCode(homeworkId);
                                        homework.setCourseCode(courseCode);
                                        homework.setCreated_at(DateUtils.getNowDate2());

                                        String[] wordList = words.split(",");
                                        for (int i = 0; i < wordList.length; i++) {
                                            String w = wordList[i];
                                            PersonalHomeworkString homeWrkStr = new PersonalHomeworkString();
                                            homeWrkStr.setUserid(user.getUserId());
                                            homeWrkStr.setMotherid(stringStringMap.get("id"));
                                            homeWrkStr.setValue(w);
                                            homeWrkStr.save();
                                        }
                                    }
                                    HomeworkEngine engine = new HomeworkEngine();
                                    // The engine's return value replaces the field, so later
                                    // refreshes read the saved homework.
                                    homework = engine.save_homework_user_response(user, homework, user_sentence, null, -1);
                                    Gson gson = new Gson();
                                    // Progress is reported as a JSON map from form id to "1", so
                                    // formId "f7" gives {"f7":"1"}.
                                    HashMap<String, String> maps = new HashMap<>();
                                    maps.put(homeworkId, "1");
                                    ProgressUtils.post_group_progress(user.getUserId(), user.getDeviceid(), user.getVerify(), groupId, gson.toJson(maps));
                                    // Records the form as done, with result 1, for this user and
                                    // course.
                                    FormResult formResult = new FormResult();
                                    formResult.setFormId(homeworkId);
                                    formResult.setCoursecode(courseCode);
                                    formResult.setUserid(KuyuApplication.getUserId_2());
                                    formResult.setResult(1);
                                    formResult.save();
                                    // The new id is appended to the message, which the main-thread
                                    // handler matches with contains("homeworksent_").
                                    EventBus.getDefault().post(new BusEvent("homeworksent_" + homework.getHomeworkid()));

                                }

                            });

                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // A failure whose localized message is exactly "ok" is treated as
                            // accepted: the answer is still saved locally, and "homeworksent" is
                            // posted without an id.
                            if (error.getLocalizedMessage().equals("ok")) {
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        HomeworkEngine engine = new HomeworkEngine();
                                        homework = engine.save_homework_user_response(user, homework, user_sentence, null, -1);
                                        EventBus.getDefault().post(new BusEvent("homeworksent"));
                                    }
                                });
                            }

                        }
                    });
        }
    }

    /**
     * Non-group form of write_GroupHomework. It has no groupDate requirement, and reports progress
     * through post_progress instead of post_group_progress. Here the course code is set only on
     * the first-send branch.
     */
    private void write_homework(String homeworkId, int ignore, final String form_show_type, final String words, final String user_sentence) {
        RestClient.getApiService().send_homework(user.getDeviceid(), user.getVerify(), user.getUserId(), homeworkId, ignore, user_sentence, null, -1,
                new Callback<Map<String, String>>() {
                    @Override
                    public void success(final Map<String, String> stringStringMap, Response response) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(homework.getHomeworkid())) {
                                    homework.setHomeworkid(stringStringMap.get("id"));
                                    homework.setUser_answer_sentence(user_sentence);
                                    homework.setUserid(KuyuApplication.getUserId_2());
                                    homework.setForm_show_type(form_show_type);
                                    homework.setCode(homeworkId);
                                    homework.setCreated_at(DateUtils.getNowDate2());

                                    // Each comma-separated word becomes a PersonalHomeworkString
                                    // row under the server id.
                                    String[] wordList = words.split(",");
                                    for (int i = 0; i < wordList.length; i++) {
                                        String w = wordList[i];
                                        PersonalHomeworkString homeWrkStr = new PersonalHomeworkString();
                                        homeWrkStr.setUserid(user.getUserId());
                                        homeWrkStr.setMotherid(stringStringMap.get("id"));
                                        homeWrkStr.setValue(w);
                                        homeWrkStr.save();
                                    }
                                    homework.setCourseCode(courseCode);
                                }
                                HomeworkEngine engine = new HomeworkEngine();
                                homework = engine.save_homework_user_response(user, homework, user_sentence, null, -1);
                                Gson gson = new Gson();
                                HashMap<String, String> maps = new HashMap<>();
                                // For formId "f7", the progress JSON is {"f7":"1"}.
                                maps.put(homeworkId, "1");
                                ProgressUtils.post_progress(user.getUserId(), user.getDeviceid(), user.getVerify(), gson.toJson(maps));

                                FormResult formResult = new FormResult();
                                formResult.setFormId(homeworkId);
                                formResult.setCoursecode(courseCode);
                                formResult.setUserid(KuyuApplication.getUserId_2());
                                formResult.setResult(1);
                                formResult.save();
                                EventBus.getDefault().post(new BusEvent("homeworksent_" + homework.getHomeworkid()));

                            }

                        });

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Same "ok" message rule as the group send: the answer is stored locally
                        // and "homeworksent" is posted.
                        if (error.getLocalizedMessage().equals("ok")) {
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    HomeworkEngine engine = new HomeworkEngine();
                                    homework = engine.save_homework_user_response(user, homework, user_sentence, null, -1);
                                    EventBus.getDefault().post(new BusEvent("homeworksent"));
                                }
                            });

                        }
                    }
                });

    }

    private View.OnClickListener onBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * Resends the answer at most once per 10 seconds, and only when homework.getIgnore() is 1 and
     * the input is not empty. The timestamp is updated on every click, including blocked ones:
     * after clicks at 0 ms and 5000 ms, the next send is allowed from 15000 ms.
     */
    private View.OnClickListener onClick2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 42 marks "never clicked yet"
            if ((SystemClock.elapsedRealtime() - mLastClickTime >= 10000L || mLastClickTime == 42L) && homework.getIgnore() == 1) {
                userSentence = e1.getText().toString();
                if (!TextUtils.isEmpty(userSentence)) {
                    if (TextUtils.isEmpty(groupId)) {
                        write_homework(formId, 0, form_show_type, wordsSentence, userSentence);
                    } else {
                        write_GroupHomework(formId, 0, form_show_type, wordsSentence, userSentence, groupId, groupDate);
                    }
                }
            }
            mLastClickTime = SystemClock.elapsedRealtime();
        }
    };

    /**
     * Opens the profile of the user who wrote the reply, passing the current user's email along.
     */
    public void onPersonDetailClick(Reply reply) {
        if (reply != null) {
            Intent fragment_person_info_detail = new Intent(this, UserInfoDetailsActivity.class);
            Bundle bundler = new Bundle();
            bundler.putString("other_user_id", reply.getUseridresponse());
            bundler.putString("email", user.getEmail());
            fragment_person_info_detail.putExtras(bundler);
            startActivity(fragment_person_info_detail);
        }
    }

    /**
     * Called after a voice recording. The input resets to text state, and the file is posted as an
     * mp3 reply only when status is "0", meaning the answer was already sent. The panel is hidden
     * in both cases.
     */
    public void sendSoundPopup(String soundUrl, int soundTime) {

        //重置状态
        audioSendLayout.reset();
        changeInputMode(STATE_TEXT);

        if (homeworkStatus.equals("0")) {
            add_homework_reply(user.getDeviceid(), user.getVerify(),
                    user.getUserId(), homework.getHomeworkid(),
                    null, 0, new TypedFile("mp3", new File(soundUrl)), Math.round(soundTime));
        }
        hideAudioLayout(audioSendLayout);

    }

    /**
     * Plays a reply's sound on the executor. Unlike onClick(String), the player is released on
     * completion without stop() and is also released if setup throws.
     */
    public void onSoundClick(final String sound) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                final MediaPlayer mediaPlayer = new AutoMediaPlayer();
                try {
                    mediaPlayer.setDataSource(sound);
                    mediaPlayer.prepare();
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
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }

                }
            }
        });
    }

    /**
     * The record button toggles between voice and text input, and the praise row starts a praise
     * request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_record:
                // type 2: voice input is active
                if (type == 2) {
                    setTextInputMode();
                } else {
                    setVoiceInputMode();
                }
                break;
            case R.id.ll_praise:
                // Disabled first so repeated taps cannot send a second request before the callback
                // re-enables it.
                llPraise.setClickable(false);
                onPriaseClicked(homework);
                break;
        }
    }

    /**
     * Slides the panel up from one panel-height below its place over 500 ms, and makes it visible
     * as the animation starts.
     */
    private void showAudioLayout(AudioSendLayout audioSendLayout) {
        TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);

        audioSendLayout.startAnimation(mShowAction);
        audioSendLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Plays a 500 ms slide down by the panel's own height, and sets the panel to GONE in the same
     * step.
     */
    private void hideAudioLayout(AudioSendLayout audioSendLayout) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);

        audioSendLayout.startAnimation(mHiddenAction);
        audioSendLayout.setVisibility(View.GONE);
    }

    /**
     * Applies an input state once: repeating the current state does nothing. Audio switches the
     * button to the keyboard icon and slides the panel in, while text hides the panel without
     * animation and restores the voice icon.
     */
    private void changeInputMode(int state) {
        if (mCurrentState == state) {
            return;
        }
        mCurrentState = state;
        switch (state) {
            case STATE_AUDIO:
                btn_record.setBackgroundResource(R.drawable.keyboard);
                showAudioLayout(audioSendLayout);
                break;
            case STATE_TEXT:
                audioSendLayout.setVisibility(View.GONE);
                btn_record.setBackgroundResource(R.drawable.voice_new);
                break;
        }
    }

    /**
     * Sets type 1, hides the recording panel and raises the keyboard. It does not go through
     * changeInputMode, so mCurrentState keeps its previous value.
     */
    private void setTextInputMode() {
        type = 1;
        hidePopupRecord();
        showKeyBoard();
    }

    /**
     * Sets type 2 and hides the keyboard. The recording panel appears 200 ms later, after the
     * keyboard has had time to close.
     */
    private void setVoiceInputMode() {
        type = 2;
        hideKeyBoard();
        handler.postDelayed(new Runnable() {
            public void run() {
                showPopupRecord();
            }
        }, 200L);

    }

    /**
     * The InputMethodManager is fetched on first use. e1 is focused before showSoftInput because
     * the keyboard is requested for that view.
     */
    private void showKeyBoard() {
        btn_record.setBackgroundResource(R.drawable.voice_new);
        if (mIMM == null) {
            mIMM = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        e1.requestFocus();
        mIMM.showSoftInput(e1, 0);

    }

    /**
     * Returns true without a call when the InputMethodManager was never fetched. Otherwise it
     * returns the result of hideSoftInputFromWindow.
     */
    private boolean hideKeyBoard() {
        e1.clearFocus();
        return mIMM != null ? mIMM.hideSoftInputFromWindow(e1.getWindowToken(), 0) : true;
    }

    /**
     * Shows the keyboard icon on the record button and slides the recording panel in.
     */
    private void showPopupRecord() {
        btn_record.setBackgroundResource(R.drawable.keyboard);
        showAudioLayout(audioSendLayout);
    }

    /**
     * Slides the recording panel out; the button icon is reset by showKeyBoard.
     */
    private void hidePopupRecord() {
        hideAudioLayout(audioSendLayout);
    }
}
