/*
 * Screen that pages through the comments on one course card and lets the user post a new comment.
 * doInit reads course_code and card_id from the intent, wires the views, then loads pages of ten
 * comments with requests signed over a sorted parameter map. Pages build up in mCommentsList,
 * which the adapter shares, and load-more calls the same refreshCommentList using the page field.
 * Posting builds a similar signed request and, on success, puts the returned comment at the top of
 * the list. The status view covers the loading, empty and no-network states, and the comment bar
 * is shown only after a load succeeds.
 */
package com.evredor.activity.course;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardCommentsBean;
import com.evredor.Rest.Model.Developer.CardCommentsWraper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.adapter.NewCardCommentAdapter;
import com.evredor.radio.model.PubCommentWraper;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserCommentActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {

    private ImageView imgBack;
    private TextView tvTitle;
    private PullToRefreshRecyclerView rv;
    private MultipleStatusView msView;
    private TextView tvSend;
    private NewCardCommentAdapter adapter;
    private View llComment;
    private List<CardCommentsBean> mCommentsList = new ArrayList<>();
    private EditText etComment;
    private int startTime = 0;
    private String courseCode = "";
    private String cardID = "";
    private User user;

    /**
     * Next comment page to request. refreshCommentList raises it after each non-empty page and
     * sets it to -1 once a page comes back empty.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_user_comment);
        // Either extra may be absent, but a comment can be sent only when both are non-empty.
        courseCode = getIntent().getStringExtra("course_code");
        cardID = getIntent().getStringExtra("card_id");
        initView();
        initData();
    }

    private void initData() {
        // user must be set here, before refreshCommentList reads its ids to sign and send the
        // request.
        user = KuyuApplication.getUser_2();
        adapter = new NewCardCommentAdapter(this, mCommentsList);
        rv.setAdapter(adapter);
        // The comment bar and the list both stay hidden under the loading view until the first
        // page arrives.
        llComment.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);

        rv.setVisibility(View.GONE);
        // Pull-down refresh is off; only load-more fetches, and it appends the next page.
        rv.setPullRefreshEnabled(false);
        rv.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                refreshCommentList();
            }
        });
        refreshCommentList();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.user_comment));
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        tvSend = (TextView) findViewById(R.id.tv_publish);
        tvSend.setOnClickListener(this);
        rv = (PullToRefreshRecyclerView) findViewById(R.id.recyclerview_comment);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        llComment = findViewById(R.id.ll_comment);
        etComment = (EditText) findViewById(R.id.et_comment);
        //底部评论
        etComment.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // The box starts unfocusable, so the keyboard does not open with the screen. Tapping it
        // (the et_comment case in onClick) makes it focusable and shows the keyboard.
        etComment.setFocusable(false);
        etComment.setFocusableInTouchMode(false);
        etComment.setOnClickListener(this);
        etComment.setInputType(InputType.TYPE_TEXT_VARIATION_PHONETIC);
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send or next action posts the comment under the same checks as
                // the publish button. It returns true only when a comment was sent; otherwise the
                // default handling runs.
                if(actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT) {
                    String comment = etComment.getText().toString().trim();
                    if(!TextUtils.isEmpty(comment) && !TextUtils.isEmpty(courseCode) && !TextUtils.isEmpty(cardID)) {
                        hideKeyboard();
                        sendComment(comment);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen's resume and pause to Umeng analytics, so the two calls must stay
        // paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.et_comment:
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.tv_publish:
                String comment = etComment.getText().toString().trim();
                if(!TextUtils.isEmpty(comment) && !TextUtils.isEmpty(courseCode) && !TextUtils.isEmpty(cardID)) {
                    hideKeyboard();
                    sendComment(comment);
                }
                break;
        }
    }

    @Override
    public void retry() {
        // Shows the loading view again and reloads the current page after 500 ms.
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshCommentList();
            }
        },500);
    }

    private void sendComment(String comment) {
        User user = KuyuApplication.getUser_2();
        showProgressDialog();
        // Each request carries a fresh 16-character random request id and a timestamp, and both
        // are signed and sent.
        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();
        // TreeMap keeps the keys sorted, so generateSign sees the parameters in a fixed order.
        // Keep this map and the arguments passed to comment_course_card in step when changing
        // either.
        TreeMap<String, Object> signMap = new TreeMap<String, Object>();
        signMap.put("appKey", "talkmateVersion");
        signMap.put("reqId", reqId);
        signMap.put("timeStamp", timeStamp);
        signMap.put("device_id", user.getDeviceid());
        signMap.put("user_id", user.getUserId());
        signMap.put("verify", user.getVerify());
        // Empty or null values are signed as "", so every key is present in the signed set.
        if (!TextUtils.isEmpty(courseCode)) {
            signMap.put("code", courseCode);
        } else {
            signMap.put("code", "");
        }
        if (!TextUtils.isEmpty(cardID)) {
            signMap.put("card_id", cardID);
        } else {
            signMap.put("card_id", "");
        }
        if (!TextUtils.isEmpty(comment)) {
            signMap.put("comment", comment);
        } else {
            signMap.put("comment", "");
        }
        // A text comment carries no sound, so sound_time is 0 and the sound and reply fields are
        // empty, matching the literal arguments in the call.
        signMap.put("sound_time", 0);
        signMap.put("sound_url", "");
        signMap.put("reply_comment_id", "");
        signMap.put("reply_user_id", "");
        String sign = StringUtil.generateSign(signMap);
        RestClient.getApiService().comment_course_card("talkmateVersion",
                sign, reqId, timeStamp, user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, cardID,
                comment, 0, "", "", "",
                new Callback<PubCommentWraper>() {
                    @Override
                    public void success(PubCommentWraper commentWraper, Response response) {
                        closeProgressDialog();
                        // The dialog is closed before any early return. A finishing screen or a
                        // reply without ret leaves the list untouched.
                        if (isFinishing() || commentWraper == null || commentWraper.getRet() == null) {
                            return;
                        }
                        ImageToast.rightToast(getString(R.string.homework_comment_success));
                        // If the status view was showing, the list takes its place so the new
                        // comment is visible.
                        if (msView.getVisibility() == View.VISIBLE) {
                            rv.setVisibility(View.VISIBLE);
                            msView.setVisibility(View.GONE);
                        }
                        CardCommentsBean commentsBean = commentWraper.getRet();
                        // The new comment goes to list index 0, while the adapter is told of an
                        // insert at position 1 and scrolled there, so adapter positions run one
                        // ahead of list indices.
                        rv.scrollToPosition(1);
                        mCommentsList.add(0, commentsBean);
                        adapter.notifyItemInserted(1);
                        // The box is cleared only after success, so the text stays for another try
                        // if the post fails.
                        etComment.setText("");
                        // If this is the only comment, the list was empty before this post.
                        // Load-more is then switched on and marked as having no more items.
                        if (mCommentsList.size() == 1) {
                            rv.setLoadingMoreEnabled(true);
                            rv.setNoMore(true);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        closeProgressDialog();
                    }
                });
    }

    private void refreshCommentList() {
        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();
        TreeMap<String, Object> signMap = new TreeMap<String, Object>();
        signMap.put("appKey", "talkmateVersion");
        signMap.put("reqId", reqId);
        signMap.put("timeStamp", timeStamp);
        signMap.put("device_id", user.getDeviceid());
        signMap.put("user_id", user.getUserId());
        signMap.put("verify", user.getVerify());
        signMap.put("code", !TextUtils.isEmpty(courseCode) ? courseCode : "");
        signMap.put("card_id", !TextUtils.isEmpty(cardID) ? cardID : "");
        // The page size is 10 in both the signed map and the call arguments; change both together.
        signMap.put("page", page);
        signMap.put("page_size", 10);

        String sign = StringUtil.generateSign(signMap);
        RestClient.getApiService().getCardComments("talkmateVersion",
                sign, reqId, timeStamp, user.getDeviceid(), user.getUserId(), user.getVerify(),
                courseCode, cardID, page, 10, new Callback<CardCommentsWraper>() {
                    @Override
                    public void success(CardCommentsWraper wraper, Response response) {
                        // Returns before touching any view when the screen is finishing or the
                        // body is null, so the loading state stays as it is.
                        if (isFinishing() || wraper == null) return;
                        rv.refreshComplete();
                        msView.closeLoadingView();
                        rv.setVisibility(View.VISIBLE);
                        llComment.setVisibility(View.VISIBLE);
                        // A non-empty page is appended and page advances; after pages 1 and 2
                        // arrive, page is 3. An empty page sets page to -1.
                        if (CommonUtils.isListValid(wraper.getComment_lists())) {
                            page++;
                            List<CardCommentsBean> list = wraper.getComment_lists();
                            mCommentsList.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            page = -1;
                        }
                        // With rows present and no more pages, load-more ends. With no rows at
                        // all, the list hides and the empty text shows, while the comment bar
                        // stays visible so a first comment can still be posted.
                        if (CommonUtils.isListValid(mCommentsList)) {
                            if (page == -1) {
                                rv.setNoMore(true);
                            }
                        }else {
                            rv.setVisibility(View.GONE);
                            llComment.setVisibility(View.VISIBLE);
                            msView.showNoDataWithText(getString(R.string.no_comment));
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On failure the comment bar is hidden too, and retry restarts the load.
                        rv.refreshComplete();
                        rv.setVisibility(View.GONE);
                        llComment.setVisibility(View.GONE);
                        msView.show(MultipleStatusView.NO_NET);
                    }
                });
    }

    //隐藏软键盘
    private void hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if(getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void genLogJson() {
        HashMap<String,Object> map = new HashMap<>();
        // Logs this screen with its course code and card id.
        map.put("code", courseCode);
        map.put("card_id", cardID);
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {
    }
}
