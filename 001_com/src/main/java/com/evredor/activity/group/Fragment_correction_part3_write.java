/*
 * Shows one student's homework submission with its paged reply thread, and lets the viewer praise
 * it or reply by typed text or recorded voice. onCreate reads the submission and ids from the
 * intent extras, initView wires the widgets, and initData requests page 0 of replies; each
 * successful page is appended to replyList and then fills the header through reflashData. Sending
 * a reply or a praise posts "reply_send" on EventBus, which this same activity receives to reload
 * the thread from page 0. The field type tracks the input mode (1 keyboard, 2 voice panel), and
 * the floating audio icon follows PlayMusicService playback through onResume and MusicStopEvent.
 */
package com.evredor.activity.group;

import android.app.Activity;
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
import com.evredor.Rest.Model.group.HAuthor;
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
 * Registered as the click listener for the back controls, the avatar, the record button and the
 * praise row; the switch in onClick dispatches on the view id.
 */
public class Fragment_correction_part3_write extends BaseActivity implements View.OnClickListener {

    private TextView back;
    private TextView title;
    private ImageView fatLeft;

    private LinearLayout llPraise;
    private LinearLayout ll_browse;
    private Button btRecord;
    /**
     * Left public, unlike most widgets here, so code holding this activity can read or update the
     * counts.
     */
    public TextView view_count;
    public TextView priase_count;
    private EditText editText;
    private TYTextView tv_answer;
    private TextView tv_date;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private CorrectionCommentListAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayout rl_footer;
    private View mainv;

    private CircleImageView ivAvatar;
    private TextView tvNickname;
    private TYTextView sentence;
    public ThreadPoolExecutor executor;


    private String otherUserId;
    private String email;
    private User user;
    private String userSentence = "";
    private String wordsSentence = "";

    private String correctionCode = "";
    /**
     * Page index returned by the server with the last page of replies; load-more sends it back as
     * the next page, and a value of -1 stops further loads.
     */
    private int pageCursor = 0;
    private Boolean lock_refresh = false;
    private String correctionStatus = "";
    /**
     * Backing list shared with the adapter by reference, so every add, remove or clear here must
     * be followed by a notify call on mAdapter.
     */
    private List<Reply> replyList = new ArrayList<>();
    /**
     * The homework being viewed, taken from the "item" extra; its id is used for every reply and
     * praise request.
     */
    private StudentHomework item;
    private int scoreGiven = 0;

    private List<Correction> hList = new ArrayList<>();
    private Long mLastClickTime = 42L;
    private InputMethodManager mIMM;
    private ChatInputLayout chatInputLayout;
    private AudioSendLayout audioSendLayout;
    private PopupRecord popup;
    private int position;
    private int status;
    private String groupId;
    private ImageView imgAudio;
    /**
     * Input mode: 0 before any choice, 1 after the keyboard is shown, 2 after the voice panel is
     * shown.
     */
    private int type = 0;
    private AnimationDrawable animationDrawable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_layout_correction_part2_write);
        // The application-wide executor, used to play sound off the main thread.
        executor = KuyuApplication.application.executor;
        Bundle bundle = this.getIntent().getExtras();
        email = bundle.getString("email");
        correctionStatus = bundle.getString("correctionStatus");
        item = (StudentHomework) bundle.getSerializable("item");
        // The submission author's id drives the avatar click and the "correctionSend_" event.
        otherUserId = item.getAuthor_info().getUser_id();
        correctionCode = item.getId();
        position = bundle.getInt("position");
        status = bundle.getInt("status");
        groupId = bundle.getString("groupId");

        // Widgets and the adapter must exist before initData, because the page-0 request clears
        // replyList and notifies mAdapter at once.
        initView();
        initData();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        // user must be set before the request, since get_reply reads the device id, verify token
        // and user id from it.
        user = KuyuApplication.getUser_2();
        get_reply(item.getId(), groupId, 0);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {
        // Only a "reply_send" message passes this test; it closes any open record popup, sets the
        // status to "1" and reloads the thread from page 0.
        if (!event.message.equals("getReply") && event.message.equals("reply_send")) {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
            correctionStatus = "1";

            get_reply(correctionCode, groupId, 0);
        }
    }


    // 获得控件
    protected void initView() {

        mContext = Fragment_correction_part3_write.this;
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CorrectionCommentListAdapter(replyList, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Nothing is requested once the server has reported -1.
                if (pageCursor != -1) {
                    // A null row is appended and announced before the request; because the request
                    // returns asynchronously, the row is removed again in this same call, before
                    // any results arrive.
                    replyList.add(null);
                    mAdapter.notifyItemInserted(replyList.size() - 1);
                    get_reply(correctionCode, groupId, pageCursor);
                    replyList.remove(replyList.size() - 1);
                    mAdapter.notifyItemRemoved(replyList.size());
                }
            }
        });

        rl_footer = (LinearLayout) findViewById(R.id.rl_footer);

        ivAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        ivAvatar.setOnClickListener(this);
        tvNickname = (TextView) findViewById(R.id.t2);
        sentence = (TYTextView) findViewById(R.id.t4);
        ll_browse = (LinearLayout) findViewById(R.id.ll_browse);
        view_count = (TextView) findViewById(R.id.tv_view_count);
        tv_answer = (TYTextView) findViewById(R.id.tv_answer);
        tv_date = (TextView) findViewById(R.id.tv_date);

        priase_count = (TextView) findViewById(R.id.tv_priase_count);
        llPraise = (LinearLayout) findViewById(R.id.ll_praise);
        llPraise.setOnClickListener(this);

        btRecord = (Button) findViewById(R.id.btn_record);
        btRecord.setOnClickListener(this);
        audioSendLayout = (AudioSendLayout) findViewById(R.id.audio_layout);
        chatInputLayout = (ChatInputLayout) findViewById(R.id.rl_footer);
        chatInputLayout.setActivity(this);
        editText = (EditText) findViewById(R.id.e1);
        // The keyboard shows a Send action, which the editor-action listener below turns into a
        // text reply.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setSelectAllOnFocus(true);
        editText.setInputType(192);
        // Touching the field switches to keyboard mode unless already in it (type 1); returning
        // false lets the EditText still take the touch for focus and cursor.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (type != 1) {
                    setTextInputMode();
                }
                return false;
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT) {
                    String comment = editText.getText().toString();
                    // An empty field sends nothing; a text reply carries score 0, no sound file
                    // and a sound time of 0.
                    if (!TextUtils.isEmpty(comment)) {
                        add_homework_reply(user.getDeviceid(), user.getVerify(), user.getUserId(), item.getId(), comment, 0, null, 0, groupId);
                    }
                }
                return false;
            }
        });


        // The shared header's add button has no use on this screen.
        findViewById(R.id.include_study_iv_add).setVisibility(View.GONE);


        fatLeft = (ImageView) findViewById(R.id.left);
        fatLeft.setOnClickListener(this);

        back = (TextView) findViewById(R.id.include_tv_back);
        back.setText(R.string.homework);
        back.setOnClickListener(this);

        title = (TextView) findViewById(R.id.include_study_tv_language);
        title.setText(getResources().getString(R.string.his_homework));

        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        // getShowType 0 opens CardDetailsActivity, any other value opens NewCardDetailActivity.
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(Fragment_correction_part3_write.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(Fragment_correction_part3_write.this, NewCardDetailActivity.class);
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
            // The icon is managed only when isHasPermission is false: it is shown and animated
            // while music plays, and stopped and hidden otherwise.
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
        // Flag 0 stops the animation and hides the icon; any other flag shows the icon and starts
        // the animation if music is playing.
        if (!PlayMusicService.isHasPermission()) {
            if (event.getFlag() == 0) {
                try {
                    if (null != animationDrawable && animationDrawable.isRunning()) {
                        animationDrawable.stop();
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering in a try keeps a failed unregister from escaping onDestroy.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化完各个控件之后，填充数据
    protected void reflashData() {
        // Called after every successful page of replies. The font key is the part of the homework
        // code before the first "-", so a code "ab-12" gives "ab".
        if (null != item) {
            sentence.setTypeface(item.getCode().split("-")[0]);
            sentence.setText(item.getWordSentence());
            tv_answer.setTypeface(item.getCode().split("-")[0]);
            tv_answer.setText(item.getUser_answer_sentence());
            // The counts are formatted into string resources, so the wording lives in the resource
            // files.
            view_count.setText(String.format(getResources().getString(R.string.xx_review), item.getView_count()));
            priase_count.setText(String.format(getResources().getString(R.string.xx_praise), item.getPraise_count()));

            HAuthor author = item.getAuthor_info();
            if (null != author) {
                if (!TextUtils.isEmpty(author.getNickname())) {
                    tvNickname.setText(author.getNickname());
                } else {
                    tvNickname.setText("");
                }
            } else {
                tvNickname.setText("");
            }

            // The avatar is loaded only when a photo URL is present; otherwise the view keeps its
            // current image.
            if (!TextUtils.isEmpty(author.getPhoto())) {
                ImageLoader.show(this, item.getAuthor_info().getPhoto(), R.drawable.default_avatar, ivAvatar, false);
            }
            tv_date.setText(TimeUtils.timeToShow(item.getCreated_at()));
        }

        // Redraws the reply rows after the header has been filled.
        mAdapter.notifyDataSetChanged();
    }


    public void setRating(float rating) {
        // The rating is rounded to the nearest whole score, so 3.5 becomes 4 and 2.4 becomes 2.
        scoreGiven = Math.round(rating);
    }

    public void hideInput(Activity activity, EditText editText) {
        if (null != activity) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when the input method service is active.
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }


    private void get_reply(final String args, int page) {

        if (pageCursor == 0) {
            replyList.clear();
        }

        RestClient.getApiService().get_homework_replies(user.getDeviceid(), user.getVerify(), user.getUserId(), args, page, new Callback<ReplyWrapper>() {
            @Override
            public void success(final ReplyWrapper replyWrapper_2, Response response_2) {
                // Results are written to the database on the executor thread; the cursor and the list
                // the adapter reads change on the main thread, which then posts "getReply".
                executor.execute(new Runnable() {
                    public void run() {
                        ReplyEngine replyEngine = new ReplyEngine();

                        String user_id = user.getUserId();
                        final List<Reply> replies = replyEngine.repliesToDb(user_id, replyWrapper_2, args);
                        runOnUiThread(() -> {
                            pageCursor = replyWrapper_2.getPage();
                            replyList.addAll(replies);
                            lock_refresh = false;
                            EventBus.getDefault().post(new BusEvent("getReply"));
                        });
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(Fragment_correction_part3_write.this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    private void get_reply(final String id, String groupId, int page) {

        // A first-page load empties the list and redraws at once, so old replies disappear before
        // the new ones arrive; a failed reload leaves the list empty.
        if (page == 0) {
            replyList.clear();
            mAdapter.notifyDataSetChanged();
        }

        RestClient.getApiService().get_homework_replies(user.getDeviceid(), user.getVerify(), user.getUserId(), id, groupId, page, new Callback<ReplyWrapper>() {
            @Override
            public void success(final ReplyWrapper replyWrapper_2, Response response_2) {

                // The returned cursor replaces the old one and becomes the page for the next
                // load-more.
                pageCursor = replyWrapper_2.getPage();
                ReplyEngine replyEngine = new ReplyEngine();

                String user_id = user.getUserId();
                // Replies are converted for the current user and appended after any earlier pages.
                replyList.addAll(replyEngine.repliesToList(user_id, replyWrapper_2, id));
                mAdapter.notifyDataSetChanged();
                // setLoaded is called after the new rows are in place, then the header is
                // refilled.
                mAdapter.setLoaded();
                reflashData();
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(Fragment_correction_part3_write.this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Text replies pass a comment with a null sound file; voice replies pass a null comment and an
     * "mp3" file with its length.
     */
    private void add_homework_reply(String device_id, String verify, String user_id, final String id, final String comment, final int score, final TypedFile soundFile, int soundTime, String groupId) {
        RestClient.getApiService().add_homework_reply(user.getDeviceid(), user.getVerify(), user.getUserId(), id, comment, score, soundFile, soundTime, groupId, new Callback<Object>() {
            @Override
            public void success(Object id_map, Response response) {
                // On success the input is cleared and the reply thread is reloaded through the
                // "reply_send" event.
                editText.setText("");
                Toast.makeText(Fragment_correction_part3_write.this, R.string.Sent, Toast.LENGTH_SHORT).show();

                // With status 0, the event name carries both ids, so homework "h7" by user "u3"
                // gives "correctionSend_h7_u3".
                if (status == 0) {
                    EventBus.getDefault().post(new BusEvent("correctionSend_" + id + "_" + otherUserId));
                }
                EventBus.getDefault().post(new BusEvent("reply_send"));
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(Fragment_correction_part3_write.this, R.string.fail, Toast.LENGTH_SHORT).show();

                // A failure whose message is exactly "ok" still posts "reply_send", so the thread
                // reloads as if the send had succeeded.
                if ("ok".equals(error.getLocalizedMessage())) {
                    EventBus.getDefault().post(new BusEvent("reply_send"));
                }

            }
        });
    }

    public void onSoundClick(final String url) {
        // prepare() blocks until the source is ready, so playback is set up on the executor
        // thread; errors are dropped and nothing is shown.
        executor.execute(new Runnable() {
            public void run() {
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    // The completion listener stops and releases the player once the clip ends.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.release();
                        }
                    });
                    mediaPlayer.start();
                } catch (Exception e) {

                }

            }
        });
    }

    public void onPraiseClicked(final StudentHomework correction) {
        // Praising one's own submission is ignored.
        if (KuyuApplication.getUserId_2().equals(correction.getAuthor_info().getUser_id())) {
            return;
        }
        // praise_by 0 means the viewer has not praised it yet; any other value only shows the
        // "already done" toast.
        if (correction.getPraise_by() == 0) {
            RestClient.getApiService().correction_praise(user.getDeviceid(), user.getVerify(), user.getUserId(), item.getId(), new Callback<Map<String, Object>>() {
                @Override
                public void success(Map<String, Object> result, Response response) {
                    if (result != null) {
                        Boolean resullt = (Boolean) result.get("success");
                        // Only a true "success" entry counts: a count of 5 becomes 6 on both the
                        // object and the label, then "reply_send" reloads the thread.
                        if (resullt) {
                            int praiseCount = item.getPraise_count();
                            praiseCount++;
                            correction.setPraise_count(praiseCount);
                            correction.setPraise_by(1);
                            priase_count.setText(String.format(getResources().getString(R.string.xx_praise), praiseCount));

                            EventBus.getDefault().post(new BusEvent("reply_send"));
                            Toast.makeText(Fragment_correction_part3_write.this, getResources().getString(R.string.point_like_success), Toast.LENGTH_SHORT).show();

                            // With status 0, the list position is sent along so the entry at that
                            // index can be updated.
                            if (status == 0) {
                                EventBus.getDefault().post(new BusEvent("correctionSend", position));
                            }
                        }
                    }
                    // The praise row is made clickable again after both success and failure,
                    // undoing the disable done in onClick.
                    llPraise.setClickable(true);
                }

                @Override
                public void failure(RetrofitError error) {
                    Toast.makeText(Fragment_correction_part3_write.this, getResources().getString(R.string.failure_of_dot_praise), Toast.LENGTH_SHORT).show();
                    llPraise.setClickable(true);
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.point_like_already_done), Toast.LENGTH_SHORT).show();
            llPraise.setClickable(true);
        }
    }

    public void onPersonDetailClick(Reply reply) {
        // A null reply is ignored; otherwise the reply author's profile is opened.
        if (reply == null) {
            return;
        }
        Intent fragment_person_info_detail = new Intent(this, UserInfoDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("other_user_id", reply.getUseridresponse());
        bundle.putString("email", user.getEmail());
        fragment_person_info_detail.putExtras(bundle);
        startActivity(fragment_person_info_detail);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
            case R.id.include_tv_back:
                // The left arrow and the back label both close the screen.
                finish();
                break;

            case R.id.iv_avatar:
                Intent person_info = new Intent(this, UserInfoDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("other_user_id", otherUserId);
                bundle.putString("email", user.getEmail());
                person_info.putExtras(bundle);
                startActivity(person_info);
                break;

            case R.id.e1:
                // No break here: the e1 case sets type to 2 and falls into the record branch,
                // which then picks keyboard mode.
                type = 2;
            case R.id.btn_record:
                // The record button toggles: in voice mode (type 2) it returns to the keyboard,
                // otherwise it opens the voice panel.
                if (type == 2) {
                    setTextInputMode();
                } else {
                    setVoiceInputMode();
                }
                break;

            case R.id.ll_praise:
                llPraise.setClickable(false);
                onPraiseClicked(item);
                break;
        }
    }

    /**
     * 语音模式
     */
    private void setVoiceInputMode() {
        // type is set before the delay, so a second record tap during the 200 ms returns to
        // keyboard mode.
        type = 2;
        hideKeyBoard();
        // The panel is shown 200 ms after the keyboard hide is requested, rather than at the same
        // moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showPopupRecord();
            }
        }, 200);

    }

    /**
     * 文字模式
     */
    private void setTextInputMode() {
        // Keyboard mode hides the voice panel first, then raises the keyboard.
        type = 1;
        hidePopupRecord();
        showKeyBoard();
    }

    // 输入法
    private void showKeyBoard() {
        // The button shows the voice icon, offering the switch back to recording.
        btRecord.setBackgroundResource(R.drawable.voice_new);

        // The input method manager is fetched once and kept.
        if (mIMM == null) {
            mIMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        editText.requestFocus();
        mIMM.showSoftInput(editText, 0);

    }

    //隐藏输入法
    private boolean hideKeyBoard() {
        editText.clearFocus();
        // If the keyboard was never shown from this screen, mIMM is still null and true is
        // returned without a hide call.
        if (mIMM != null) {
            return mIMM.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        return true;
    }

    private void showPopupRecord() {
        // The button shows the keyboard icon, offering the switch back to typing.
        btRecord.setBackgroundResource(R.drawable.keyboard);
        showAudioLayout(audioSendLayout);
    }

    private void hidePopupRecord() {
        hideAudioLayout(audioSendLayout);
    }

    public void sendSoundPopup(String filePath, int soundTime) {
        // The panel is reset and hidden as the voice reply is sent, without waiting for the
        // result.
        audioSendLayout.reset();
        add_homework_reply(user.getDeviceid(), user.getVerify(), user.getUserId(), item.getId(), null, 0, new TypedFile("mp3", new File(filePath)), Math.round(soundTime), groupId);
        hideAudioLayout(audioSendLayout);
    }

    private void showAudioLayout(AudioSendLayout audioSendLayout) {
        // Slides the panel up from one full panel height below its place to its resting position
        // over 100 ms.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        mShowAction.setDuration(100);
        audioSendLayout.startAnimation(mShowAction);
        audioSendLayout.setVisibility(View.VISIBLE);
    }

    private void hideAudioLayout(AudioSendLayout audioSendLayout) {
        // Slides the panel down by its own height over 100 ms; it is set to GONE at once, while
        // the animation is still running.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f);
        mHiddenAction.setDuration(100);
        audioSendLayout.startAnimation(mHiddenAction);
        audioSendLayout.setVisibility(View.GONE);
    }
}
