/*
 * Shows one student's spoken homework answer with its author, counts and a paged list of replies,
 * and lets the viewer praise it or post a text or recorded voice reply. The launch extras supply
 * the homework item and context; onCreate builds the views and then loads page 0 of the replies.
 * get_reply fetches a page over REST, converts it on the shared executor, appends it on the main
 * thread and posts a "getReply" bus event, whose handler refreshes the adapter and the header.
 * Sending a reply, or a successful praise (through "reply_send"), reloads from page 0. The type
 * field records whether the keyboard or the voice record panel is active.
 */
package com.evredor.activity.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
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

import com.evredor.DB.Engine.ReplyEngine;
import com.evredor.DB.Mapping.Homework.Correction;
import com.evredor.DB.Mapping.Homework.Reply;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.CorrectionCommentListAdapter;
import com.evredor.Rest.Model.Homework.ReplyWrapper;
import com.evredor.Rest.Model.group.StudentHomework;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.listener.OnLoadMoreListener;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.BusEvent;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.PopupRecord;
import com.evredor.utils.TimeUtils;
import com.evredor.view.AudioSendLayout;
import com.evredor.view.ChatInputLayout;
import com.evredor.view.TYTextView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * Activity that stays registered on the EventBus from onCreate to onDestroy, and is itself the
 * click listener for the back arrows, the avatar and the record toggle button.
 */
public class Fragment_correction_part3_sound extends BaseActivity implements View.OnClickListener {
    private CircleImageView ivAvatar;
    private TextView tvNickname, tvDate;
    public ImageView priase;
    public ImageView iv_course;
    private TYTextView sentence;
    private TextView title;
    private LinearLayout ll_praise;
    private TextView textSound;
    private ImageView btSound;
    public TextView view_count, priase_count;
    private LinearLayout ll_browse;
    private Button btRecord;
    private EditText editText;
    private ImageView imgAudio;
    private String email, name;
    /**
     * List position from the extras, sent back in "correctionSend" events when status is 0.
     */
    private int positon;
    /**
     * Set to the homework item's id in onCreate and used by load-more requests.
     */
    private String correctionCode = "", groupID;
    private TextView back;
    private ImageView fatLeft;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private CorrectionCommentListAdapter mAdapter;

    private AudioSendLayout audioSendLayout;

    /**
     * Next page to request, taken from each response's page value; load-more only requests while
     * it is not -1.
     */
    private int pageCursor = 0;
    private Boolean lock_refresh = false;
    private Long mLastClickTime = 42L;
    private String correctionStatus = "";
    /**
     * The same list object is handed to the adapter, so it is always changed in place and never
     * replaced.
     */
    private List<Reply> replyList = new ArrayList<Reply>();
    private List<Correction> hList = new ArrayList<Correction>();
    private User user;
    private ChatInputLayout chatInputLayout;
    private LinearLayout rl_footer;
    private StudentHomework item;
    /**
     * Rounded score kept by setRating.
     */
    private int scoreGiven = 0;
    private int index = 0;
    private Context mContext;
    /**
     * Launch extra; when it is 0, a sent reply or a successful praise posts "correctionSend" with
     * the position.
     */
    private int status;
    private AnimationDrawable animationDrawable;
    private Fragment_correction_part3_sound actualfrag = null;
    private PopupRecord popup = null;
    /**
     * Fetched on first use in showKeyBoard; hideKeyBoard treats null as nothing to hide.
     */
    private InputMethodManager mIMM;

    private String homeworkCode;
    private String homeworkStatus;
    private String otherUserId;
    private String tmpPath = "";

    /**
     * Input mode: 0 at start, 1 while text input is active, 2 while the voice panel is active.
     */
    private int type = 0;

    /**
     * Shared executor from the application, used both to convert reply pages and to play answer
     * sounds off the main thread.
     */
    public ThreadPoolExecutor executor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_layout_correction_part2_sound);
        executor = KuyuApplication.application.executor;
        // Extras must be present and must hold "item", because its author info is read at once.
        Bundle bundle = getIntent().getExtras();
        email = bundle.getString("email");
        correctionStatus = bundle.getString("correctionStatus");
        name = bundle.getString("username");
        item = (StudentHomework) bundle.getSerializable("item");
        otherUserId = item.getAuthor_info().getUser_id();
        positon = bundle.getInt("position");
        correctionCode = item.getId();
        status = bundle.getInt("status");
        groupID=bundle.getString("groupId");
        // initView must run first: it creates the adapter that the "getReply" handler updates and
        // reads item's creation time.
        initView();
        initData();
        // The first page's "getReply" event is posted from asynchronous callbacks after onCreate
        // returns, so registering here still receives it.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        // The current user must be set before get_reply, which reads its device id, verify value
        // and user id.
        user = KuyuApplication.getUser_2();
        get_reply(item.getId(),groupID, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any failure while unregistering is only printed.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {
        // After a page is appended, the whole list is redrawn, the adapter is marked loaded, and
        // the header is re-bound from item.
        if (event.message.equals("getReply")) {
            mAdapter.notifyDataSetChanged();
            mAdapter.setLoaded();
            refreshData();
        } else if (event.message.equals("reply_send")) { //点赞或回复成功
            if(popup != null && popup.isShowing()) {
                popup.dismiss();
            }
            // Records status "1" and reloads page 0, which clears the list before the new request.
            correctionStatus = "1";
            get_reply(item.getId(),groupID, 0);
        }
    }

    protected void initView() {
        mContext = this;
        ivAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        ivAvatar.setOnClickListener(this);
        tvNickname = (TextView) findViewById(R.id.t2);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvDate.setText(TimeUtils.timeToShow(item.getCreated_at()));
        ll_praise = (LinearLayout) findViewById(R.id.ll_praise);
        btSound = (ImageView) findViewById(R.id.btsound);
        textSound = (TextView) findViewById(R.id.textsound);
        sentence = (TYTextView) findViewById(R.id.t4);
        ll_browse = (LinearLayout) findViewById(R.id.ll_browse);
        view_count = (TextView) findViewById(R.id.tv_view_count);
        priase_count = (TextView) findViewById(R.id.tv_priase_count);
        priase = (ImageView) findViewById(R.id.iv_priase);
        iv_course = (ImageView) findViewById(R.id.iv_course);
        mRecyclerView = (RecyclerView) this.findViewById(R.id.rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CorrectionCommentListAdapter(replyList, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A cursor of -1 means no further page is requested.
                if (pageCursor != -1) {
                    replyList.add(null); // 添加一个正在加载中的item，目的是为了显示滚动条
                    mAdapter.notifyItemInserted(replyList.size() - 1);
                    get_reply(correctionCode,groupID, pageCursor);
                    replyList.remove(replyList.size() - 1);
                    mAdapter.notifyItemRemoved(replyList.size());
                }
            }
        });
        // The header's add button is hidden on this screen.
        this.findViewById(R.id.include_study_iv_add).setVisibility(View.GONE);
        audioSendLayout = (AudioSendLayout) this.findViewById(R.id.audio_layout);
        chatInputLayout = (ChatInputLayout)findViewById(R.id.rl_footer);
        chatInputLayout.setActivity(this);
        fatLeft = (ImageView) findViewById(R.id.left);
        fatLeft.setOnClickListener(this);
        back = (TextView) findViewById(R.id.include_tv_back);
        back.setText(R.string.homework);
        back.setOnClickListener(this);
        title = (TextView)findViewById(R.id.include_study_tv_language);
        title.setText(getResources().getString(R.string.his_homework));

        btRecord = (Button)findViewById(R.id.btn_record);
        btRecord.setOnClickListener(this);
        editText = (EditText)findViewById(R.id.e1);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setInputType(192);
        // Touching the text box switches to text mode unless it is already active; returning false
        // lets the box still take focus and place the cursor.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(type != 1){
                    setTextInputMode();
                }
                return false;
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Both SEND and NEXT send the text as a reply with score 0, no sound and sound
                // time 0; an empty box sends nothing.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT) {
                    String comment = editText.getText().toString();
                    if (!TextUtils.isEmpty(comment)) {
                        add_homework_reply(user.getDeviceid(), user.getVerify(), user.getUserId(), item.getId(),
                                comment, 0, null, 0,groupID);
                    }
                }
                // Returning false leaves the editor action to the default input handling as well.
                return false;
            }
        });

        imgAudio = (ImageView)findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        // The same animation is started and stopped by onResume and the MusicStopEvent handler.
        animationDrawable = (AnimationDrawable)imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Show type 0 opens CardDetailsActivity; any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0){
                    intent = new Intent(Fragment_correction_part3_sound.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(Fragment_correction_part3_sound.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to MobclickAgent analytics; onPause reports the pause.
        MobclickAgent.onResume(this);
        try {
            // The playing indicator is managed only when PlayMusicService reports no permission:
            // visible and animating while music plays, otherwise stopped and hidden.
            if (!PlayMusicService.isHasPermission()){
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying){
                    if (!animationDrawable.isRunning()){
                        animationDrawable.start();
                    }
                } else {
                    if (animationDrawable.isRunning()){
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        //停止音乐播放事件
        if (!PlayMusicService.isHasPermission()){
            // Flag 0 stops the animation and hides the indicator; any other flag shows it and
            // starts the animation if music is playing.
            if (event.getFlag() == 0){
                try {
                    if (animationDrawable != null && animationDrawable.isRunning()){
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying && !animationDrawable.isRunning()){
                        animationDrawable.start();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    protected void refreshData() {
        // These views are made visible on every refresh, so the sound button and counts appear
        // once the first reply page has arrived.
        textSound.setVisibility(View.VISIBLE);
        btSound.setVisibility(View.VISIBLE);
        ll_browse.setVisibility(View.VISIBLE);
        if(item != null) {
            ImageLoader.show(this, item.getAuthor_info().getPhoto(), R.drawable.default_avatar, ivAvatar, false);
            // The duration is shown with a trailing quote mark, so 5 becomes 5".
            textSound.setText(item.getUser_answer_sound_time() + "\"");
            view_count.setText(String.format(getResources().getString(R.string.xx_review), item.getView_count()));
            priase_count.setText(String.format(getResources().getString(R.string.xx_praise), item.getPraise_count()));
            // Listeners are recreated on each refresh; a praise click disables the row until the
            // praise callbacks or the already-praised branch enable it again.
            ll_praise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPriaseClicked(item);
                    ll_praise.setClickable(false);
                }
            });
            btSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSoundClick(item.getUser_answer_sound());
                }
            });
            tvNickname.setText(item.getAuthor_info().getNickname());
            // The typeface is chosen from the item code's text before the first "-", so "en-123"
            // gives "en".
            sentence.setTypeface(item.getCode().split("-")[0]);
            sentence.setText(item.getSentence());
        }
    }

    /**
     * Rounds half up, so 3.5 gives 4 and 2.4 gives 2.
     */
    public void setRating(float score) {
        scoreGiven = Math.round(score);
    }

    /**
     * 评论作业
     */
    private void add_homework_reply(String device_id, String verify, String user_id,
                                    String homework_id, String comment, int score,
                                    TypedFile sound, int sound_time, String groupID) {
        // Used both for text replies (sound null) and voice replies (comment null); on success the
        // box is cleared, a toast shown, "correctionSend" posted when status is 0 and page 0
        // reloaded.
        RestClient.getApiService().add_homework_reply(device_id, verify, user_id,
                homework_id, comment, score, sound, sound_time, groupID, new Callback<Object>() {
                    @Override
                    public void success(Object value, Response response) {
                        editText.setText("");
                        Toast.makeText(Fragment_correction_part3_sound.this, R.string.Sent, Toast.LENGTH_SHORT).show();
                        if (status == 0)
                            EventBus.getDefault().post(new BusEvent("correctionSend", positon));
                        // A negative cursor is brought back to 0 before the reload, which then
                        // sets it from the response.
                        if (pageCursor < 0) {
                            pageCursor = 0;
                        }
                        // Reloading from page 0 clears the list first, so the new reply shows.
                        get_reply(homework_id, groupID, 0);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On failure only a toast is shown, so typed text stays in the box.
                        Toast.makeText(Fragment_correction_part3_sound.this, R.string.fail, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void get_reply(final String homeworkId,String groupId, int page) {
        // Page 0 empties the list before the request, so the old replies vanish while loading;
        // later pages are appended.
        if (page == 0) {
            replyList.clear();
        }
        RestClient.getApiService().get_homework_replies(
                user.getDeviceid(), user.getVerify(), user.getUserId(), homeworkId,groupID,page,
                new Callback<ReplyWrapper>() {
                    @Override
                    public void success(final ReplyWrapper replyWrapper, Response response) {
                        //在后台线程处理返回的数据
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // The replies are built on an executor thread; the cursor and the
                                // list the adapter reads change on the main thread, which then
                                // posts the "getReply" event.
                                ReplyEngine replyEngine = new ReplyEngine();
                                String userid = user.getUserId();
                                final List<Reply> replies = replyEngine.repliesToList(userid, replyWrapper, homeworkId);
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
                        // A failed request only shows the error's message; a page 0 load leaves
                        // the list empty.
                        Toast.makeText(Fragment_correction_part3_sound.this,
                                error.getLocalizedMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * A null reply is ignored; otherwise the replier's profile opens with the replier id and the
     * viewer's own email.
     */
    public void onPersonDetailClick(Reply reply) {
        if(reply != null) {
            Intent fragment_person_info_detail = new Intent(Fragment_correction_part3_sound.this, UserInfoDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("other_user_id", reply.getUseridresponse());
            bundle.putString("email", user.getEmail());
            fragment_person_info_detail.putExtras(bundle);
            startActivity(fragment_person_info_detail);
        }
    }

    /**
     * Each click creates its own MediaPlayer on the executor, where the blocking prepare call runs
     * off the main thread; the player is stopped and released when playback completes.
     */
    public void onSoundClick(final String sound ){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(sound);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.release();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void onPriaseClicked(final StudentHomework correction) {
        // Praise is only attempted when the viewer is not the homework's author.
        if (!KuyuApplication.getUserId_2().equals(correction.getAuthor_info().getUser_id())) {
            // Praise_by 0 means the viewer has not praised yet; otherwise an "already done" toast
            // is shown and the row re-enabled.
            if (correction.getPraise_by() == 0) {
                RestClient.getApiService().correction_praise(user.getDeviceid(), user.getVerify(),
                        user.getUserId(), correction.getId(), new Callback<Map<String, Object>>() {
                            @Override
                            public void success(Map<String, Object> stringObjectMap, Response response) {
                                if (stringObjectMap != null) {
                                    Boolean resullt = (Boolean) stringObjectMap.get("success");
                                    // When the response's "success" value is true the count is
                                    // raised locally, for example 7 to 8, the item is marked
                                    // praised, and "reply_send" makes the screen reload page 0.
                                    if (resullt) {
                                        int count = correction.getPraise_count() + 1;
                                        correction.setPraise_count(count);
                                        correction.setPraise_by(1);
                                        priase_count.setText(String.format(getResources().getString(R.string.xx_praise), count));
                                        EventBus.getDefault().post(new BusEvent("reply_send"));
                                        Toast.makeText(
                                                Fragment_correction_part3_sound.this,
                                                getResources().getString(R.string.point_like_success),
                                                Toast.LENGTH_SHORT).show();
                                        if (status == 0) {
                                            EventBus.getDefault().post(new BusEvent("correctionSend", positon));
                                        }
                                    }
                                }
                                // The row is re-enabled after every success response, whether or
                                // not the praise was accepted.
                                ll_praise.setClickable(true);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                Toast.makeText(
                                        Fragment_correction_part3_sound.this,
                                        getResources().getString(R.string.failure_of_dot_praise),
                                        Toast.LENGTH_SHORT).show();
                                ll_praise.setClickable(true);
                            }
                        });
            } else {
                Toast.makeText(
                        this,
                        getResources().getString(R.string.point_like_already_done),
                        Toast.LENGTH_SHORT).show();
                ll_praise.setClickable(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both the left arrow and the back view close the screen.
        switch (v.getId()){
            case R.id.left:
            case R.id.back:
                finish();
                break;
            case R.id.iv_avatar:
                Intent person_info = new Intent(this,UserInfoDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("other_user_id", otherUserId);
                bundle.putString("email", user.getEmail());
                person_info.putExtras(bundle);
                startActivity(person_info);
                break;
            // Sets type 2 and falls through into the record case, which then switches to text
            // mode.
            case R.id.e1:
                type = 2;
            case R.id.btn_record:
                // The record button toggles: from voice mode (type 2) it goes to text, from any
                // other mode to voice.
                if(type == 2){
                    setTextInputMode();
                } else {
                    setVoiceInputMode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Text mode hides the record panel and raises the keyboard.
     */
    private void setTextInputMode(){
        type = 1;
        hidePopupRecord();
        showKeyBoard();
    }

    /**
     * Voice mode hides the keyboard first and shows the record panel 200 ms later rather than at
     * once.
     */
    private void setVoiceInputMode(){
        type = 2;
        hideKeyBoard();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showPopupRecord();
            }
        }, 200);
    }

    private void showKeyBoard(){
        // In text mode the button shows the voice icon, the mode it will switch to next.
        btRecord.setBackgroundResource(R.drawable.voice_new);
        if(mIMM == null){
            mIMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        editText.requestFocus();
        mIMM.showSoftInput(editText, 0);
    }

    /**
     * Returns the input manager's hide result, or true when the manager was never fetched.
     */
    private boolean hideKeyBoard(){
        editText.clearFocus();
        if(mIMM != null)
            return mIMM.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        else return true;
    }

    private void showPopupRecord() {
        // In voice mode the button shows the keyboard icon, the mode it will switch to next.
        btRecord.setBackgroundResource(R.drawable.keyboard);
        showAudioLayout(audioSendLayout);
    }

    private void hidePopupRecord(){
        hideAudioLayout(audioSendLayout);
    }

    /**
     * Called with a finished recording: resets the panel, sends the file as an "mp3" typed file
     * with no text and score 0, then slides the panel away.
     */
    public void sendSoundPopup(String file, int soundTime) {
        audioSendLayout.reset();
        add_homework_reply(user.getDeviceid(), user.getVerify(), user.getUserId(), item.getId(),
                null, 0, new TypedFile("mp3", new File(file)), Math.round(((float) soundTime)), groupID);
        hideAudioLayout(audioSendLayout);
    }

    private void showAudioLayout(final AudioSendLayout audioSendLayout) {
        // Slides the panel up from one own height below its place to its place.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Both panel animations last 100 ms.
        mShowAction.setDuration(100);
        audioSendLayout.startAnimation(mShowAction);
        audioSendLayout.setVisibility(View.VISIBLE);
    }

    // 隐藏动画
    private void hideAudioLayout(final AudioSendLayout audioSendLayout) {
        // Slides the panel from its place down by one own height.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(100);
        audioSendLayout.startAnimation(mHiddenAction);
        // The view is set GONE straight after the slide starts rather than when it ends.
        audioSendLayout.setVisibility(View.GONE);
    }
}
