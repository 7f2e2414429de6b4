/*
 * Shows one homework item with its author, task and answer (text or voice), a grid of users who
 * praised it and a paged list of comments, and lets the user praise it, comment by text or voice,
 * reply to a comment or reward a comment's author with a coin. onCreate runs initData, which reads
 * the user and the homework id, then initView, which builds the header and both lists, then
 * getDatas, which fires the detail request and the first comment request without waiting on
 * either. Responses write into homeworkBean, praiseList and replyList; the two adapters were built
 * with those same lists, so they are changed in place and then notified. pageCursor carries paging
 * state between comment requests. ReplyId and ToUserId pick whether a send is a plain comment or a
 * reply, and type records which input area is open.
 */
package com.evredor.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Homework.Correction;
import com.evredor.Rest.Model.Homework.CorrectionDetailWrapper;
import com.evredor.Rest.Model.Homework.HomeworkBean;
import com.evredor.Rest.Model.Homework.HomeworkPraiseBean;
import com.evredor.Rest.Model.Homework.Reply;
import com.evredor.Rest.Model.Homework.ReplyWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.adapter.HomeworkDetailsAdapter;
import com.evredor.adapter.HomeworkPraiseAdapter;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MediaPlayerHelper;
import com.evredor.utils.NetUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.view.AudioSendLayout;
import com.evredor.view.ImageToast;
import com.evredor.view.PlayVoiceView;
import com.evredor.view.WrapContentLinearLayoutManager;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.alertview.OnItemClickListener;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * Description: 作业详情界面
 * 功能:评论,点赞,打赏
 */
public class HomeworkDetailsActivity extends BaseActivity implements View.OnClickListener,AudioSendLayout.onRecordListener {
    /**
     * Comes from the "homework" extra when the caller has one; otherwise updateView builds it from
     * the detail response. Its getOwner and getType values choose the title, header layout and
     * which actions are allowed.
     */
    private HomeworkBean homeworkBean;
    /**
     * Taken from the "homeworkid" extra first, then from homeworkBean's id; onCreate closes the
     * screen when it is still empty.
     */
    private String homewokId;

    private TextView tvTitle;
    private CircleImageView imgAvatar;
    private TextView tvName;
    private TextView tvClaim;
    private TextView tvTopic;
    private View llPraiseWraper;
    private TextView tvAnswer;
    private TextView tvDateText;
    private TextView tvDateVoice;
    private ImageView imgPraise;
    private TextView tvEmptyPraise;
    private RecyclerView rvRecyclerPraise;
    private TextView tvMorePraise;
    private TextView tvCommentTitle;
    private View  rlCommentTitle;
    private View rlPraise;

    private PlayVoiceView plPlayVoiceView;
    private AnimationDrawable animationDrawable;
    private Correction correction;
    private User mUser;

    private ImageView imgBack;

    private PullToRefreshRecyclerView recyclerView;
    private View header;
    // 作业评论的适配器
    private HomeworkDetailsAdapter mAdapter;
    // 作业点赞图的适配器
    private HomeworkPraiseAdapter praiseAdapter;

    private  boolean isLockRefresh;
    private  boolean lockRefresh;
    /**
     * 0 means nothing has been loaded yet. After a full page it holds the page_time of the tenth
     * reply; after a short page it holds the current time in epoch seconds.
     */
    private int pageCursor;
    /**
     * The same list object is handed to mAdapter, so it must be cleared and filled in place, never
     * reassigned.
     */
    private List<Reply> replyList = new ArrayList<>();
    /**
     * Handed to praiseAdapter in the same way as replyList; praise() adds and removes the current
     * user here directly.
     */
    private List<HomeworkPraiseBean> praiseList = new ArrayList<>();

    private ThreadPoolExecutor executor;
    private String correctionId;
    /**
     * Set together with ReplyId when Reply is chosen in the action sheet. While both are
     * non-empty, sends use the reply overload of add_homework_reply; setViewMode clears both.
     */
    private String ToUserId;
    private String ReplyId;

    /**
     * Deducted from the local balance after a successful reward and compared with the balance
     * before a reward is sent.
     */
    private final int GIFT_COIN = 1;
    // 评论列表前的头部数量
    private final int HEADER_CNT = 2;
    /**
     * Created on first use and then reused; each call to showCoinReplyDialog resets its message
     * and positive button.
     */
    private AlertDialog coinReplyDialog;
    private AlertView replyAlertView;
    private View btRecord;
    private EditText editText;
    private InputMethodManager mIMM;

    private LinearLayout errorLayout;
    private RelativeLayout contentView;

    public static final String PAGE_NAME = "C14";
    //判断编辑框状态 2为语音，1为文字
    private int type=0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_details);
        initData();
        // Without a logged-in user every request would lack credentials, and without a homework id
        // there is nothing to load, so the screen closes at once.
        if (mUser == null || TextUtils.isEmpty(homewokId)) {
            finish();
        } else {
            // initView has to come before getDatas because both network callbacks write into
            // header views and adapters that initView creates.
            initView();
            getDatas();
        }
    }

    /**
     * Expects the launching intent to carry an extras bundle. An explicit "homeworkid" wins over
     * the id inside the "homework" bean.
     */
    private void initData() {
        mUser = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
        Bundle bundle = getIntent().getExtras();
        homeworkBean = (HomeworkBean) bundle.getSerializable("homework");
        homewokId = bundle.getString("homeworkid");
        if(TextUtils.isEmpty(homewokId) && homeworkBean != null){
            homewokId = homeworkBean.getHomeworkId();
        }

    }


    //获取作业详情
    private void getDatas() {
        // The detail request and the comment request run side by side. If the detail request
        // fails, the header keeps whatever initBasicView drew from the intent bean.
        RestClient.getApiService().getCorrectionDetail(mUser.getDeviceid(),
                mUser.getVerify(), mUser.getUserId(), homewokId, new Callback<CorrectionDetailWrapper>() {
                    @Override
                    public void success(CorrectionDetailWrapper correctionDetailWrapper, Response response) {
                        if (correctionDetailWrapper != null)
                            updateView(correctionDetailWrapper.getHomework());
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
        // pageCursor is still 0 here, so this asks for the first page.
        getCommentList();
    }

    /**
     * The praise list is replaced wholesale from the response. When no bean came in the intent,
     * one is built here. Answer text, audio and date are overwritten with server values either
     * way.
     */
    private void updateView(Correction homework) {
        if (homework != null) {

            //获取点赞人数数据
            praiseList.clear();
            praiseList.addAll(homework.getPraise_users());
            praiseAdapter.notifyDataSetChanged();

            if (homeworkBean == null) {

                homeworkBean = new HomeworkBean();
                homeworkBean.setAvatar(homework.getPhoto());
                // Only the form type "repeatSpeakH" maps to 200, the voice-answer layout. Every
                // other value maps to 100, the text-answer layout.
                homeworkBean.setType("repeatSpeakH".equals(homework.getForm_show_type()) ? 200 : 100);
                homeworkBean.setName(homework.getNickname());
                homeworkBean.setUserId(homework.getUser_id());
                // 1000 marks the current user as the author. That hides the praise button's
                // effect, sets the "my homework" title and stops the avatar from opening a
                // profile.
                homeworkBean.setOwner(mUser.getUserId().equals(homework.getUser_id()) ? 1000 : 2000);
                //获取题目
                if (homeworkBean.getType() == 100) {
                    homeworkBean.setAnswer(homework.getUser_answer_sentence());
                    homeworkBean.setTopic(homework.getWords().toString());
                } else {
                    homeworkBean.setAnswer(homework.getUser_answer_sound());
                    homeworkBean.setAudioLength((int) homework.getUser_answer_sound_time());
                    homeworkBean.setTopic(homework.getSentence());
                }
                // During initView the bean was still null, so the header was left blank. It is
                // filled now that the bean exists.
                initBasicView();
            }
            //设置是否已点赞
            homeworkBean.setPraised(homework.getPraise_by() == 1);

            // For Chinese only, a localized "release" word is appended after the relative time.
            if ("zh".equals(SysUtils.getLang())) {
                homeworkBean.setCreateTime(TimeUtils.timeToShow(homework.getCreated_at()) + getString(R.string.release));
            } else {
                homeworkBean.setCreateTime(TimeUtils.timeToShow(homework.getCreated_at()));
            }

            // This runs whether or not the bean came from the intent, so the answer shown always
            // matches the latest server data.
            if (homeworkBean.getType() == 100) {
                homeworkBean.setAnswer(homework.getUser_answer_sentence());
                homeworkBean.setAudioLength(0);
                tvAnswer.setText(homeworkBean.getAnswer());
                tvDateText.setText(homeworkBean.getCreateTime());
            } else {
                homeworkBean.setAnswer(homework.getUser_answer_sound());
                homeworkBean.setAudioLength((int) homework.getUser_answer_sound_time());
                plPlayVoiceView.setSoundUrl(homeworkBean.getAnswer());
                plPlayVoiceView.setTime(homeworkBean.getAudioLength());
                tvDateVoice.setText(homeworkBean.getCreateTime());
            }

        }

        // This runs even when the response carried no homework, using whatever bean already
        // exists.
        updatePraiseLayout();


    }

    //通过作业Id获取评论
    private void getCommentList() {
        getCommentList(false);
    }

    /**
     * In single mode the request always uses cursor 0, which is the newest page, and keeps only
     * its first reply. Posting and rewarding use this to show a new or changed comment without
     * reloading every page.
     */
    private void getCommentList(final boolean isUpdateSingle) {
        int cursor = isUpdateSingle ? 0 : pageCursor;
        RestClient.getApiService().get_homework_replies(mUser.getDeviceid(),
                mUser.getVerify(), mUser.getUserId(),cursor,homewokId, new Callback<ReplyWrapper>() {
                    @Override
                    public void success(ReplyWrapper replyWrapper, Response response) {
                        // The loading footer is stopped on success and on failure alike, so it
                        // never stays spinning.
                        recyclerView.refreshComplete();
                        if (replyWrapper != null && replyWrapper.getReplies() != null) {
                            // If the newest page comes back empty in single mode, the else branch
                            // passes the empty list to the page handler.
                            if(isUpdateSingle && replyWrapper.getReplies().size()>0){
                                updateCommentList(replyWrapper.getReplies().get(0));

                            } else{
                                updateCommentList(replyWrapper.getReplies());
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        recyclerView.refreshComplete();
                    }
                });
    }

    /**
     * Appends one page to replyList, clearing it first when nothing has loaded yet, then moves the
     * cursor. Trace: the first call has pageCursor 0, so the list is cleared; 10 replies arrive,
     * so the cursor becomes the page_time of reply index 9. The next call gets 4 replies, which is
     * under 10, so no-more is set and the cursor becomes the current time in seconds.
     */
    private void updateCommentList(List<Reply> reply) {
        //是否需要清空评论
        //此处判断如果是首次进入则清空数据
        if(pageCursor<1){
            replyList.clear();
        }
        //从适配器的最后插入数据
        replyList.addAll(reply);

        //返回不足10条时不再加载更多，否则以第10条的时间作为下一页游标
        if (!replyList.isEmpty() && reply.size() < 10) {
            recyclerView.setNoMore(true);
            pageCursor=(int) (System.currentTimeMillis() / 1000L);
        }else if (replyList.isEmpty()){
            pageCursor=0;
        }else {
            // This branch is reached only when the page held at least 10 replies, so index 9
            // exists.
            pageCursor = reply.get(9).getPage_time();
        }

        updateCommentTitle(replyList.isEmpty());
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Puts the newest reply at the top unless replyList already contains it, as judged by Reply's
     * equals. That stops a reward refresh from duplicating a comment that is already shown.
     */
    private void updateCommentList(Reply reply) {
        if(pageCursor<1){
            replyList.clear();
        }
        if (!replyList.contains(reply)) {
            replyList.add(0, reply);
            recyclerView.setNoMore(true);
        }

        updateCommentTitle(replyList.isEmpty());
        mAdapter.notifyDataSetChanged();
        // If no page had loaded yet, the cursor is moved off 0 so a later page load appends
        // instead of clearing this reply.
        if(pageCursor<1){
            pageCursor = (int)(System.currentTimeMillis()/1000L);
        }
    }

    ///判断是否有评论
    private void updateCommentTitle(boolean isEmpty) {
        if (isEmpty) {
            rlCommentTitle.setVisibility(View.GONE);
            tvCommentTitle.setText(R.string.no_comment);
            tvCommentTitle.setTextColor(getResources().getColor(R.color.font_gray));
            tvCommentTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            rlCommentTitle.setVisibility(View.VISIBLE);
            tvCommentTitle.setText(R.string.comment_content);
            tvCommentTitle.setTextColor(getResources().getColor(R.color.font_black));
            tvCommentTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    /**
     * Called from initView with the intent bean and again from updateView once a bean is built;
     * with no bean it does nothing. Only one of the text block and the voice block is made
     * visible.
     */
    private void initBasicView() {
        if (homeworkBean == null)
            return;
        if (homeworkBean.getOwner() == 1000) {
            tvTitle.setText(R.string.my_homework);
        } else {
            tvTitle.setText(R.string.comment_content);
        }
        ImageLoader.show(this, homeworkBean.getAvatar(), R.drawable.default_avatar, R.drawable.default_avatar, imgAvatar, false);
        tvName.setText(homeworkBean.getName());
        if (homeworkBean.getType() == 100) {
            tvClaim.setText(R.string.fm_homework_write_sentence);
            header.findViewById(R.id.ll_text).setVisibility(View.VISIBLE);
        } else {
            tvClaim.setText(R.string.fm_homework_sound_sentence);
            header.findViewById(R.id.rl_voice).setVisibility(View.VISIBLE);
        }
        tvTopic.setText(homeworkBean.getTopic());
    }


    /**
     * The header is inflated with no parent and then attached as the comment list's header. The
     * network check only runs once, when the screen is built.
     */
    private void initView() {

        if (TextUtils.isEmpty(homewokId)) {
            return;
        }

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.rv_recyclerview);
        header = LayoutInflater.from(this).inflate(R.layout.homework_detai_header1, null);
        imgAvatar = ((CircleImageView) header.findViewById(R.id.iv_avatar));
        imgAvatar.setOnClickListener(this);
        tvName = (TextView) header.findViewById(R.id.tv_name);
        tvClaim = (TextView) header.findViewById(R.id.tv_claim);
        tvTopic = (TextView) header.findViewById(R.id.tv_topic);
        plPlayVoiceView = (PlayVoiceView) header.findViewById(R.id.pl_play_voice_view);
        tvAnswer = (TextView) header.findViewById(R.id.tv_answer);
        tvDateText = (TextView) header.findViewById(R.id.tv_date2);
        tvDateVoice = (TextView) header.findViewById(R.id.tv_date1);
        llPraiseWraper = header.findViewById(R.id.ll_praise_wraper);
        imgPraise = (ImageView) header.findViewById(R.id.img_praise);
        tvEmptyPraise = (TextView) header.findViewById(R.id.tv_empty_praise);
        rvRecyclerPraise = (RecyclerView) header.findViewById(R.id.rv_recycler_praise);
        tvMorePraise = (TextView) header.findViewById(R.id.tv_more_praise);
        tvCommentTitle = (TextView) header.findViewById(R.id.tv_comment_title);
        rlCommentTitle = header.findViewById(R.id.rl_comment_title);
        rlPraise = header.findViewById(R.id.rl_praise);
        rlPraise.setOnClickListener(this);
        header.findViewById(R.id.v_click_region).setOnClickListener(this);
        contentView = (RelativeLayout) findViewById(R.id.content_view);
        errorLayout = (LinearLayout) findViewById(R.id.error_layout);
        if (!NetUtil.isNetworkOk(this)) {
            contentView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
        // The praise grid uses def_gird_size columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.def_gird_size));
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvRecyclerPraise.setLayoutManager(gridLayoutManager);
        imgPraise.setOnClickListener(this);
        // 计算点赞格子的宽度
        int width = (DensityUtils.getScreenWidth()-DensityUtils.dip2px(this,getResources().getInteger(R.integer.def_gird_width)))/getResources().getInteger(R.integer.def_gird_size);
        ViewGroup.LayoutParams tvMorePraiseParams = tvMorePraise.getLayoutParams();
        tvMorePraiseParams.height = width;
        // The "more praises" label spans two cells in width and one in height.
        tvMorePraiseParams.width = width*2;
        tvMorePraise.setLayoutParams(tvMorePraiseParams);

        ViewGroup.LayoutParams tvEmptyPraiseParams = tvEmptyPraise.getLayoutParams();
        tvEmptyPraiseParams.height = width;
        tvEmptyPraise.setLayoutParams(tvEmptyPraiseParams);

        ViewGroup.LayoutParams imgPraiseParams = imgPraise.getLayoutParams();
        imgPraiseParams.height = width;
        imgPraise.setLayoutParams(imgPraiseParams);

        // 初始化点赞图的适配器

        praiseAdapter = new HomeworkPraiseAdapter(this, praiseList, null);
        praiseAdapter.setWidth(width);
        rvRecyclerPraise.setAdapter(praiseAdapter);

        // This check keeps the header from being attached twice.
        if (recyclerView.indexOfChild(header) == -1) {
            recyclerView.addHeaderView(header);
        }
        // 初始化评论的适配器

        mAdapter = new HomeworkDetailsAdapter(this, replyList, new HomeworkDetailsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //减去头部数量为评论列表的位置
                if (position >= HEADER_CNT && position < replyList.size() + HEADER_CNT && !mUser.getUserId().equals(replyList.get(position - HEADER_CNT).getAuthor().getUser_id())) {
                    showReplayAlertView(position-HEADER_CNT );
                }
            }
        });

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // Pull-down refresh is off; the only paging is load-more at the bottom, which uses
        // pageCursor.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNoMore(false);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The next page is fetched 800 ms after the load-more trigger.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCommentList();
                    }
                }, 800);
            }
        });

        btRecord = findViewById(R.id.btn_record);
        btRecord.setOnClickListener(this);
        editText = (EditText) findViewById(R.id.e1);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_PHONETIC);
        // Touching the field switches to text mode if it is not already. Returning false lets the
        // EditText still handle the touch as usual.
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 发送或下一步时提交评论
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT) {
                    String comment = editText.getText().toString();
                    if (!TextUtils.isEmpty(comment)) {
                        if(!TextUtils.isEmpty(ReplyId) && !TextUtils.isEmpty(ToUserId)){
                            add_homework_reply(comment, 0, null, 0,ReplyId,ToUserId);
                        }else{
                            add_homework_reply(comment, 0, null, 0);
                        }
                    }
                }
                return false;
            }
        });

        audioSendLayout = (AudioSendLayout) findViewById(R.id.audio_layout);
        audioSendLayout.setOnRecordListener(this);
        // Fills the header from the intent bean, if one was given, before any response arrives.
        initBasicView();
    }

    //更新点赞
    private void updatePraiseLayout() {
        // For the author, the praise area is hidden while nobody has praised. More than 14 praises
        // shows the count label. Any exception is caught and ignored, leaving the views as they
        // were.
        try {
            if (homeworkBean.getOwner() == 1000 && praiseList.size() < 1) {
                llPraiseWraper.setVisibility(View.GONE);
            } else {
                llPraiseWraper.setVisibility(View.VISIBLE);
                if (praiseList.size() > 14) {
                    tvMorePraise.setVisibility(View.VISIBLE);
                    tvMorePraise.setText(String.format(getString(R.string.xx_praise_more), "" + praiseList.size()));
                } else {
                    tvMorePraise.setVisibility(View.GONE);
                }
                if (homeworkBean != null) {
                    imgPraise.setImageResource(homeworkBean.isPraised() ? R.drawable.img_praise_clicked : R.drawable.img_praise_gray);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pairs with onPause so the analytics agent sees when this screen is shown and left.
     */
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_avatar:
                // The avatar opens a profile only for someone else's homework, where owner is
                // 2000.
                if (homeworkBean != null && homeworkBean.getOwner() == 2000) {
                    Intent intent = new Intent(this, UserInfoDetailsActivity.class);
                    intent.putExtra("other_user_id",homeworkBean.getUserId());
                    startActivity(intent);
                }
                break;
            case R.id.img_praise:
                praise();
                break;
            case R.id.btn_record:
                // The record button toggles between text and voice input. Any state other than
                // voice (2) switches to voice.
                if(type==2){
                    setTextInputMode();
                }else{
                    setVoiceInputMode();
                }
                break;

            case R.id.rl_praise:
            case R.id.v_click_region:
                // The full praise list opens only when at least one praise exists. The count is
                // passed as a string.
                if (!praiseList.isEmpty()) {
                    Intent intent = new Intent(this, PraiseUsersActivity.class);
                    intent.putExtra("id", homewokId);
                    intent.putExtra("num", "" + praiseList.size());
                    startActivity(intent);
                }
                break;

        }
    }

    //发表评论
    private void add_homework_reply(String comment, int score, TypedFile sound, int sound_time) {
        RestClient.setReadWriteTimeout(30);
        RestClient.getApiService().add_homework_reply(mUser.getDeviceid(),
                mUser.getVerify(), mUser.getUserId(), homewokId, comment, score, sound, sound_time,
                new Callback<java.lang.Object>() {
                    @Override
                    public void success(java.lang.Object o, Response response) {
                        RestClient.setReadWriteTimeout(10);
                        editText.setText("");
                        ImageToast.rightToast(getString(R.string.Sent));
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                getCommentList(true);
                            }
                        }, 800);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        RestClient.setReadWriteTimeout(10);
                        ImageToast.falseToast(getString(R.string.fail));
                    }
                });
    }

    //回复评论
    private void add_homework_reply(String comment, int score, TypedFile sound, int sound_time,String ReplyId,String ToUserId) {
        RestClient.setReadWriteTimeout(30);
        RestClient.getApiService().add_homework_reply(mUser.getDeviceid(),
                mUser.getVerify(), mUser.getUserId(), homewokId, comment, score, sound, sound_time,ReplyId,ToUserId,
                new Callback<java.lang.Object>() {
                    @Override
                    public void success(java.lang.Object o, Response response) {
                        RestClient.setReadWriteTimeout(10);
                        editText.setText("");
                        ImageToast.rightToast(getString(R.string.Sent));
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                getCommentList(true);
                            }
                        }, 800);
                    }
                    @Override
                    public void failure(RetrofitError error) {
                        RestClient.setReadWriteTimeout(10);
                        ImageToast.falseToast(getString(R.string.fail));
                    }
                });
    }

    /**
     * Authors cannot praise their own homework. The button is disabled until the response arrives
     * and enabled again on success or failure. A success flag in the result decides whether the
     * current user is added to or removed from the grid.
     */
    public void praise() {
        if (homeworkBean != null && homeworkBean.getOwner() != 1000) {
            imgPraise.setClickable(false);
            if (homeworkBean.isPraised()) {
                RestClient.getApiService().homeworkCancelPraise(mUser.getDeviceid(), mUser.getVerify(),
                        mUser.getUserId(), homewokId, new Callback<java.util.Map<java.lang.String, java.lang.Object>>() {
                            @Override
                            public void success(java.util.Map<java.lang.String, java.lang.Object> result, Response response) {
                                if (result != null && (Boolean)result.get("success")) {
                                    HomeworkPraiseBean bean = new HomeworkPraiseBean();
                                    bean.setPhoto(mUser.getPhoto());
                                    bean.setNickname(mUser.getUsername());
                                    bean.setPage_time(System.currentTimeMillis());
                                    bean.setUser_id(mUser.getUserId());
                                    // The entry is built from the current user's fields, so
                                    // removing it depends on HomeworkPraiseBean's equals matching
                                    // the stored entry.
                                    praiseList.remove(bean);
                                    praiseAdapter.notifyDataSetChanged();
                                    homeworkBean.setPraised(false);
                                    updatePraiseLayout();
                                }
                                imgPraise.setClickable(true);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                imgPraise.setClickable(true);
                            }
                        });
            } else {
                RestClient.getApiService().correction_praise(mUser.getDeviceid(), mUser.getVerify(),
                        mUser.getUserId(), homewokId, new Callback<java.util.Map<java.lang.String, java.lang.Object>>() {
                            @Override
                            public void success(java.util.Map<java.lang.String, java.lang.Object> result, Response response) {
                                if (result != null && (Boolean)result.get("success")) {
                                    HomeworkPraiseBean bean = new HomeworkPraiseBean();
                                    bean.setPhoto(mUser.getPhoto());
                                    bean.setNickname(mUser.getUsername());
                                    bean.setPage_time(System.currentTimeMillis());
                                    bean.setUser_id(mUser.getUserId());
                                    // The current user is placed first in the praise grid.
                                    praiseList.add(0, bean);
                                    praiseAdapter.notifyDataSetChanged();
                                    homeworkBean.setPraised(true);
                                    updatePraiseLayout();
                                }
                                imgPraise.setClickable(true);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                imgPraise.setClickable(true);
                            }
                        });
            }
        }
    }

    //评论操作菜单：打赏或回复
    private void showReplayAlertView(final int pos) {

        String[] items = {getString(R.string.reward_coins), getString(R.string.reply)};
        replyAlertView = new AlertView(null, null, getString(R.string.cancel), null, items, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

                switch (position) {
                    case 0:
                        showCoinReplyDialog(pos);
                        break;
                    case 1:
                        setTextInputMode();
                        ReplyId=replyList.get(pos).getReply_id();
                        ToUserId=replyList.get(pos).getAuthor().getUser_id();
                        break;
                }
            }
        });
        replyAlertView.setCancelable(true);
        replyAlertView.show();
    }

    //给评论赠送小金币
    private void showCoinReplyDialog(final int pos) {
        if (coinReplyDialog == null) {
            coinReplyDialog = new AlertDialog(this).builder().
                    setTitle(String.format( getString(R.string.reward_xx_coins),"1")).
                    setNegativeButton(getString(R.string.cancel), Color.BLACK,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
        }
        if (coinReplyDialog.isShowing()) {
            coinReplyDialog.dismissDialog();
        }
        coinReplyDialog.setMsg(String.format(getString(R.string.xx_coin_left),mUser.getCoins() +""))
                .setPositiveButton(getString(R.string.Okay), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mUser.getCoins() > GIFT_COIN){
                            coinReply(replyList.get(pos).getReply_id(),  replyList.get(pos).getAuthor().getUser_id());
                        }else{
                            new AlertDialog(HomeworkDetailsActivity.this).builder().setMsg(getString(R.string.Insufficient_gold))
                                    .setNegativeButton(getString(R.string.OK), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .show();
                        }
                        coinReplyDialog.dismissDialog();
                    }
                })
                .setCancelable(false)
                .show();
    }

    // 赞赏评论
    private void coinReply(String replyId,String thankUserId) {
        if(!TextUtils.isEmpty(replyId) && !TextUtils.isEmpty(thankUserId)){
            RestClient.getApiService().homeworkThank(mUser.getDeviceid(), mUser.getVerify(),
                    mUser.getUserId(), replyId, thankUserId, new Callback<java.util.Map<java.lang.String, java.lang.Object>>() {
                        @Override
                        public void success(java.util.Map<java.lang.String, java.lang.Object> result, Response response) {
                            if (result != null && (Boolean)result.get("success")) {
                                ImageToast.rightToast(getString(R.string.reward_coins_success));
                                mUser.setCoins(mUser.getCoins() - GIFT_COIN);
                                mUser.save();
                                KuyuApplication.getUser_2().setCoins(mUser.getCoins());
                                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                                mUser = KuyuApplication.getUser_2();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        getCommentList(true);
                                    }
                                }, 800);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                        }
                    });
        }
    }

    // 编辑框，语音框 切换
    //显示输入法
    private void setTextInputMode(){
        type=1;
        hidePopupRecord();
        showKeyBoard();
    }
    //语音录音
    private void setVoiceInputMode(){
        type=2;
        hideKeyBoard();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            showPopupRecord();
            }
        },200);
    }

    //收起输入区域并重置回复对象
    private boolean setViewMode(){
        boolean b = false;
        switch(type){
            case 1:
                hideKeyBoard();
                b=true;
                break;
            case 2:
                hidePopupRecord();
                b=true;
                break;
        }
        ReplyId="";
        ToUserId="";
        type=0;
        return b;
    }

    /**
     * The button shows the voice icon, because pressing it next switches to voice. The
     * InputMethodManager is fetched once and kept.
     */
    private void showKeyBoard() {
        btRecord.setBackgroundResource(R.drawable.voice_new);
        if (mIMM == null) {
            mIMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        editText.requestFocus();
        mIMM.showSoftInput(editText, 0);
    }

    /**
     * If the keyboard was never shown through showKeyBoard, mIMM is still null. Then focus is just
     * cleared and true is returned.
     */
    private boolean hideKeyBoard() {
       boolean b;
        if (mIMM != null)
            b =  mIMM.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        else {
            editText.clearFocus();
            b= true;
        }
        return b;
    }


    private AudioSendLayout audioSendLayout;

    private void showPopupRecord() {
        btRecord.setBackgroundResource(R.drawable.keyboard);
        showAudioLayout(audioSendLayout);
    }

    private void hidePopupRecord() {
        hideAudioLayout(audioSendLayout);
    }

    // 发送语音
    public void sendSoundPopup(String file, int duration) {
        audioSendLayout.reset();
        if(!TextUtils.isEmpty(ReplyId) && !TextUtils.isEmpty(ToUserId)){
            add_homework_reply(null, 0, new TypedFile("mp3", new File(file)), Math.round(duration),ReplyId,ToUserId);
        }else{
            add_homework_reply(null, 0, new TypedFile("mp3", new File(file)), Math.round(duration));
        }
        hideAudioLayout(audioSendLayout);
    }

    /**
     * Slides the layout up from one full own-height below its place over 100 ms.
     */
    private void showAudioLayout(AudioSendLayout audioSendLayout) {
        TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        mShowAction.setDuration(100);
        audioSendLayout.startAnimation(mShowAction);
        audioSendLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse slide: the layout moves down by its own height over 100 ms and is then gone.
     */
    private void hideAudioLayout(AudioSendLayout audioSendLayout) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        mHiddenAction.setDuration(100);
        audioSendLayout.startAnimation(mHiddenAction);
        audioSendLayout.setVisibility(View.GONE);
    }

    /**
     * Recorder callback with the clip length in seconds and the recorded file's path; the length
     * is narrowed to int before sending.
     */
    @Override
    public void onFinish(long sec, String filePath) {
        new File(filePath);

        sendSoundPopup(filePath, (int) sec);

    }

    @Override
    public void onDelete() {

    }

    //判断是否隐藏键盘
    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //重写，dispatchEvent
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] arr = new int[2];
            btRecord.getLocationInWindow(arr);
            if(arr[1]>ev.getY() && setViewMode())
                return true;

        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Stops and releases the shared media player, so voice playback started here ends with the
     * screen.
     */
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerHelper.stopAndRelease();
    }

}
