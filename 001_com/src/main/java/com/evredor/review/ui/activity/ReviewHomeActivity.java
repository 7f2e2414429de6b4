/*
 * Shows a course's review home screen: counts of collected and wrong items plus a chapter list,
 * refreshed from the server on every resume. getData signs a request, and its response flows
 * through updateView into the shared datas list, the adapter and the scroll helpers moveToPosition
 * and RecyclerViewListener. Those two work together through currentPosition and canMove to bring
 * the chapter named by chapterCode to the top. The options dialog and the click handler fetch
 * collection or wrong-item slides on demand and open the matching review activity, or show an
 * empty-content alert. Navigations also upload an action log tagged with the course code.
 */
package com.evredor.review.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.review.model.CollectionLessonWrapper;
import com.evredor.review.model.ReviewBookIndexWrapper;
import com.evredor.review.model.ReviewChapter;
import com.evredor.review.model.ReviewSlide;
import com.evredor.review.model.ReviewState;
import com.evredor.review.ui.adapter.ReviewHomeAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.ReviewOptionsDialog;
import com.evredor.view.uilalertview.AlertContentDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles its own view clicks in onClick; taps on chapter rows go through the adapter's item
 * listener instead.
 */
public class ReviewHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys that initData reads back; newInstance sets both together.
     */
    public static final String KEY_COURSE_CODE = "courseCode";
    public static final String KEY_CHAPTER_CODE = "chapterCode";

    /**
     * Course filter for every request and log. When empty it is left out of the signed map but is
     * still passed through StringUtil.wrapString to each API call.
     */
    private String courseCode;
    /**
     * Chapter to scroll to after loading. updateView compares it with each chapter's code, and if
     * none matches, currentPosition keeps its previous value (0 on the first load).
     */
    private String chapterCode;

    private ImageView imgBack;
    private ImageView imgFlag;
    private TextView tvLanguage;
    private TextView tvCollect;

    private View llWrong;
    private View llCollection;
    private View llEmpty;
    private View llReview;
    private TextView tvStudy;

    /**
     * Last counts received from the server; 0 until the first getData response arrives, and passed
     * to MyCollectionActivity and MyErrorsActivity on click.
     */
    private int collectionNum;
    private int wrongNum;
    private TextView tvWrongNum;
    private TextView tvCollectNum;

    private RecyclerView rvCollect;

    /**
     * The same list instance is handed to the adapter, so updateView changes it in place and then
     * notifies, rather than replacing the reference.
     */
    private List<ReviewChapter> datas = new ArrayList<>();
    private ReviewHomeAdapter adapter;

    private ReviewOptionsDialog dialog;

    private User user;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Index in datas of the chapter to bring to the top.
     */
    private int currentPosition;
    /**
     * Set when the target lies below the visible range; the next onScrolled call consumes it to
     * finish aligning.
     */
    private boolean canMove;

    /**
     * Starts the activity rather than returning an instance; both codes travel as string extras.
     */
    public static void newInstance(Context context, String courseCode, String chapterCode) {
        Intent intent = new Intent(context, ReviewHomeActivity.class);
        intent.putExtra(KEY_COURSE_CODE, courseCode);
        intent.putExtra(KEY_CHAPTER_CODE, chapterCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout is set first so the findViewById calls in initView find their views, and
        // initData runs before initView because the language label needs courseCode.
        setContentView(R.layout.activity_review_home);

        initData();
        initView();
    }

    private void initData() {

        courseCode = getIntent().getStringExtra(KEY_COURSE_CODE);
        chapterCode = getIntent().getStringExtra(KEY_CHAPTER_CODE);

        user = KuyuApplication.getUser_2();
    }


    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgFlag = (ImageView) findViewById(R.id.img_flag);
        imgFlag.setOnClickListener(this);

        tvLanguage = (TextView) findViewById(R.id.tv_language);
        // StringUtil.getLanguage(courseCode) supplies a string resource id, whose text is shown in
        // parentheses.
        tvLanguage.setText("(" + getString(StringUtil.getLanguage(courseCode)) + ")");

        llWrong = findViewById(R.id.ll_wrong);
        llCollection = findViewById(R.id.ll_collection);
        llWrong.setOnClickListener(this);
        llCollection.setOnClickListener(this);

        tvWrongNum = (TextView) findViewById(R.id.tv_mistake_num);
        tvCollectNum = (TextView) findViewById(R.id.tv_collect_num);

        rvCollect = (RecyclerView) findViewById(R.id.recycler_view);
        llEmpty = findViewById(R.id.ll_empty);
        llReview = findViewById(R.id.ll_review);
        tvStudy = (TextView) findViewById(R.id.tv_study);
        tvStudy.setOnClickListener(this);

        linearLayoutManager = new LinearLayoutManager(this);
        rvCollect.setLayoutManager(linearLayoutManager);
        adapter = new ReviewHomeAdapter(datas, this, new ReviewHomeAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Skips the tap when ClickCheckUtils.isFastClick(500) returns true.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }

                // The position is checked against datas because updateView can clear and refill
                // the list between binding and the tap.
                if (CommonUtils.isListPositionValid(datas, position)) {
                    ReviewChapter chapter = datas.get(position);
                    ChapterReviewActivity.newInstance(ReviewHomeActivity.this,
                            courseCode,
                            chapter.getChapter_code());
                }
            }
        });
        rvCollect.setAdapter(adapter);

        tvCollect = (TextView) findViewById(R.id.tv_collect);
        tvCollect.setOnClickListener(this);

        // Each choice in the options dialog dismisses it and starts the matching fetch; the dialog
        // is shown from the tv_collect click.
        dialog = new ReviewOptionsDialog(this, new ReviewOptionsDialog.onClickback() {
            @Override
            public void onWrongClicked() {
                goToWrongListPage();
            }

            @Override
            public void onCollectionClicked() {
                goToCollectionListPage();
            }
        });

        // The listener does the second step of moveToPosition when the target was off screen.
        rvCollect.addOnScrollListener(new RecyclerViewListener());
    }


    private void goToCollectionListPage() {
        dialog.dismiss();
        getCollectionData();
    }


    private void goToWrongListPage() {
        dialog.dismiss();
        getWrongData();
    }


    /**
     * Checks connectivity first, shows a progress dialog and builds the signed request. On success
     * it opens ReviewCollectionActivity with the slides, or an empty-collection alert.
     */
    private void getCollectionData() {

        boolean flagNetOk = NetUtil.isNetworkOk(this);
        if (!flagNetOk) {
            showNetErrorDialog();
            return;
        }

        showProgressDialog();

        // reqId and detailTime are computed once and used both in the signed map and as call
        // arguments, so the signature covers the same values that are sent.
        String reqId = StringUtil.generateRandomString(16);
        String detailTime = DateUtils.getDetailTime();

        // TreeMap keeps keys in natural string order (appKey, course_code, device_id, reqId,
        // timeStamp, user_id, verify), giving generateSign a fixed ordering. A parameter added to
        // the call must also be added here under the same key.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("appKey", "talkmateVersion");
        treeMap.put("reqId", reqId);
        treeMap.put("timeStamp", detailTime);
        treeMap.put("device_id", user.getDeviceid());
        treeMap.put("user_id", user.getUserId());
        treeMap.put("verify", user.getVerify());
        // course_code enters the signature only when it is non-empty.
        if (!TextUtils.isEmpty(courseCode)) {
            treeMap.put("course_code", courseCode);
        }

        String sign = StringUtil.generateSign(treeMap);

        RestClient.getApiService().getReviewContent(
                "talkmateVersion",
                sign,
                reqId,
                detailTime,
                user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                StringUtil.wrapString(courseCode),  //course_code 课程限制
                new Callback<CollectionLessonWrapper>() {
                    @Override
                    public void success(CollectionLessonWrapper wrapper, Response response) {

                        // A response that arrives after the activity began finishing is dropped
                        // before it touches dialogs or views.
                        if (ReviewHomeActivity.this.isFinishing()) {
                            return;
                        }

                        closeProgressDialog();

                        // A null wrapper closes the progress dialog but shows nothing else.
                        if (wrapper != null) {
                            // The log is uploaded for any non-null response, before it is known
                            // whether the list has items.
                            uploadActionReviewCollects(courseCode);

                            ArrayList<ReviewSlide> list = (ArrayList<ReviewSlide>) wrapper.getLists();

                            if (CommonUtils.isListValid(list)) {
                                ReviewCollectionActivity.newInstance(ReviewHomeActivity.this,
                                        list,
                                        courseCode);
                            } else {
                                showEmptyCollectionDialog();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                        if (ReviewHomeActivity.this.isFinishing()) {
                            return;
                        }

                        // On failure the progress dialog is closed and a generic request-failed
                        // toast is shown; there is no retry.
                        closeProgressDialog();
                        ImageToast.falseToast(getString(R.string.fail_request));
                    }
                });

    }


    /**
     * Mirrors getCollectionData but calls getWrongContent. The differences are the log tag, the
     * target ReviewErrorActivity (which also receives the wrapper's left count) and the
     * empty-wrong alert.
     */
    private void getWrongData() {

        boolean flagNetOk = NetUtil.isNetworkOk(this);
        if (!flagNetOk) {
            showNetErrorDialog();
            return;
        }

        showProgressDialog();

        String reqId = StringUtil.generateRandomString(16);
        String detailTime = DateUtils.getDetailTime();

        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("appKey", "talkmateVersion");
        treeMap.put("reqId", reqId);
        treeMap.put("timeStamp", detailTime);
        treeMap.put("device_id", user.getDeviceid());
        treeMap.put("user_id", user.getUserId());
        treeMap.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(courseCode)) {
            treeMap.put("course_code", courseCode);
        }

        String sign = StringUtil.generateSign(treeMap);

        RestClient.getApiService().getWrongContent(
                "talkmateVersion",
                sign,
                reqId,
                detailTime,
                user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                StringUtil.wrapString(courseCode),
                new Callback<CollectionLessonWrapper>() {
                    @Override
                    public void success(CollectionLessonWrapper wrapper, Response response) {

                        if (ReviewHomeActivity.this.isFinishing()) {
                            return;
                        }

                        closeProgressDialog();

                        if (wrapper != null) {

                            uploadActionReviewWrongs(courseCode);

                            ArrayList<ReviewSlide> list = (ArrayList<ReviewSlide>) wrapper.getLists();

                            if (CommonUtils.isListValid(list)) {
                                ReviewErrorActivity.newInstance(ReviewHomeActivity.this,
                                        list,
                                        courseCode,
                                        wrapper.getLeft_num());
                            } else {
                                showEmptyWrongDialog();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                        if (ReviewHomeActivity.this.isFinishing()) {
                            return;
                        }

                        closeProgressDialog();
                        ImageToast.falseToast(getString(R.string.fail_request));
                    }
                });
    }


    /**
     * The positive button's listener is empty; the alert carries only the message.
     */
    private void showEmptyWrongDialog() {
        new AlertContentDialog(this).builder().setMsg(getString(R.string.already_perished_all_wrong))
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }


    private void showEmptyCollectionDialog() {
        new AlertContentDialog(this).builder().setMsg(getString(R.string.without_collection_content))
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }


    /**
     * The page log parameters are built from an empty map.
     */
    @Override
    public void genLogJson() {
        HashMap<String, Object> data_map = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(data_map);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Fetching here refreshes the counts and chapters each time the user returns from a review
        // or list screen.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Unlike the two on-demand fetches, this one has no network check and no progress dialog, and
     * its failure only shows a toast. On success the wrapper's state goes to updateView.
     */
    private void getData() {

        String reqId = StringUtil.generateRandomString(16);
        String detailTime = DateUtils.getDetailTime();

        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("appKey", "talkmateVersion");
        treeMap.put("reqId", reqId);
        treeMap.put("timeStamp", detailTime);
        treeMap.put("device_id", user.getDeviceid());
        treeMap.put("user_id", user.getUserId());
        treeMap.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(courseCode)) {
            treeMap.put("course_code", courseCode);
        }

        String sign = StringUtil.generateSign(treeMap);

        RestClient.getApiService().getReviewBook("talkmateVersion",
                sign,
                reqId,
                detailTime,
                user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                StringUtil.wrapString(courseCode),  //course_code
                new Callback<ReviewBookIndexWrapper>() {
                    @Override
                    public void success(ReviewBookIndexWrapper wrapper, Response response) {

                        if (ReviewHomeActivity.this.isFinishing()) {
                            return;
                        }

                        // A null wrapper, or a null state inside updateView, leaves the previous
                        // screen content unchanged.
                        if (wrapper != null) {
                            ReviewState state = wrapper.getState();
                            updateView(state);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                        if (ReviewHomeActivity.this.isFinishing()) {
                            return;
                        }

                        ImageToast.falseToast(getString(R.string.fail_request));
                    }
                });

    }

    /**
     * Writes the counts, replaces the chapter list, finds chapterCode and scrolls to it. An empty
     * or invalid list switches to the empty layout instead.
     */
    private void updateView(ReviewState state) {

        if (state == null) {
            return;
        }

        collectionNum = state.getCollectNum();
        wrongNum = state.getWrongNum();

        /* 收藏和错词数量 */
        tvCollectNum.setText("" + collectionNum);
        tvWrongNum.setText("" + wrongNum);

        List<ReviewChapter> list = state.getChaptersInfo();

        if (CommonUtils.isListValid(list)) {
            datas.clear();
            datas.addAll(list);
            // The adapter is notified before positions are measured, but the layout pass may not
            // have run yet when moveToPosition reads the visible positions.
            adapter.notifyDataSetChanged();

            int size = datas.size();
            ReviewChapter chapter;
            // Example: for chapters [A, B, C] with chapterCode equal to C's code, currentPosition
            // becomes 2; the first match wins.
            for (int i = 0; i < size; i++) {
                chapter = datas.get(i);

                if (chapter.getChapter_code().equals(chapterCode)) {
                    currentPosition = i;
                    break;
                }
            }

            moveToPosition();

        } else {    //無数据
            // This branch hides the list and review section and shows the empty view; the
            // non-empty branch does not set their visibility.
            rvCollect.setVisibility(View.GONE);
            llReview.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // The back image and the study text both close the screen. The three navigation cases drop
        // the click when isFastClick(500) returns true, and each logs an action before starting
        // its activity.
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.tv_study:
                finish();
                break;
            case R.id.img_flag:
            if(ClickCheckUtils.isFastClick(500))
            {
                return;
            }
                uploadActionEnterPerishRecords(courseCode);
                MyRecordActivity.newInstance(this, courseCode);
                break;
            case R.id.ll_collection:
            if(ClickCheckUtils.isFastClick(500))
            {
                return;
            }
                uploadActionEnterCollects(courseCode);
                MyCollectionActivity.newInstance(this, courseCode, collectionNum);
                break;
            case R.id.ll_wrong:
            if(ClickCheckUtils.isFastClick(500))
            {
                return;
            }
                uploadActionEnterWrongs(courseCode);
                MyErrorsActivity.newInstance(this, courseCode, wrongNum);
                break;
            case R.id.tv_collect:
                // The dialog is shown only if it exists and is not already visible, so repeated
                // taps do not show it again.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * The upload methods share one pattern: a map holding only course_code, turned into JSON by
     * CollectKeyDataUtils and uploaded under a fixed action tag.
     */
    public void uploadActionEnterWrongs(String courseCode) {
        HashMap<String, Object> data_map = new HashMap<>();
        data_map.put("course_code", courseCode);

        String jsonParams = CollectKeyDataUtils.getJsonParams(data_map);
        CollectKeyDataUtils.uploadActionLog(jsonParams, "REW-ENTER-WRONGS");
    }

    // REW-ENTER-COLLECTS: 进入收藏列表页
    public void uploadActionEnterCollects(String courseCode) {
        HashMap<String, Object> data_map = new HashMap<>();
        data_map.put("course_code", courseCode);

        String jsonParams = CollectKeyDataUtils.getJsonParams(data_map);
        CollectKeyDataUtils.uploadActionLog(jsonParams, "REW-ENTER-COLLECTS");
    }

    // REW-PERISH-RECORDS: 进入过期记录页面
    public void uploadActionEnterPerishRecords(String courseCode) {
        HashMap<String, Object> data_map = new HashMap<>();
        data_map.put("course_code", courseCode);

        String jsonParams = CollectKeyDataUtils.getJsonParams(data_map);
        CollectKeyDataUtils.uploadActionLog(jsonParams, "REW-PERISH-RECORDS");
    }

    // REW-ENTER-REVIEW-WRONG: 复习错词列表页
    public void uploadActionReviewWrongs(String courseCode) {
        HashMap<String, Object> data_map = new HashMap<>();
        data_map.put("course_code", courseCode);

        String jsonParams = CollectKeyDataUtils.getJsonParams(data_map);
        CollectKeyDataUtils.uploadActionLog(jsonParams, "REW-ENTER-REVIEW-WRONG");
    }

    /**
     * Called on the collection fetch's success path, paired with uploadActionReviewWrongs on the
     * wrong-item path.
     */
    public void uploadActionReviewCollects(String courseCode) {
        HashMap<String, Object> data_map = new HashMap<>();
        data_map.put("course_code", courseCode);

        String jsonParams = CollectKeyDataUtils.getJsonParams(data_map);
        CollectKeyDataUtils.uploadActionLog(jsonParams, "REW-ENTER-REVIEW-COLLECT");
    }


    /**
     * Example with items 3 to 8 visible: target 2 uses scrollToPosition, which brings an item
     * above the view to the top. Target 5 is child index 2, and scrolling by its top aligns it.
     * Target 12 is below the view, so scrollToPosition only makes it visible and canMove lets the
     * listener align it afterward. If nothing is laid out yet, both finders return
     * RecyclerView.NO_POSITION (-1), so the last branch runs.
     */
    private void moveToPosition() {

        // 第一个可见位置
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();

        // 然后区分情况
        if (currentPosition <= firstItemPosition) {
            // 如果跳转位置position在第一个可见项之前，则scrollToPosition可以直接跳转
            rvCollect.scrollToPosition(currentPosition);
        } else if (currentPosition <= lastItemPosition) {
            // 跳转位置在第一个可见位置之后
            // 我们要明确跳转项在当前屏幕可见项的位置
            int top = rvCollect.getChildAt(currentPosition - firstItemPosition).getTop();
            // 通过RecyclerView的scrollBy方法移动到我们需要到的位置
            rvCollect.scrollBy(0, top);
        } else {
            // 如果要跳转的位置在最后一个可见项之后，先滚动使其可见，再在滚动回调中对齐
            rvCollect.scrollToPosition(currentPosition);
            canMove = true;
        }
    }

    /**
     * Finishes an off-screen jump that moveToPosition started, using the shared currentPosition.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (canMove) {
                // The flag is cleared before scrollBy because scrollBy itself triggers onScrolled
                // again; left set, the alignment would repeat.
                canMove = false;

                // 获取要定位到的position在可见区域的什么位置
                int n = currentPosition - linearLayoutManager.findFirstVisibleItemPosition();

                // If the target is still not among the attached children (n is negative or reaches
                // getChildCount), the alignment is skipped.
                if (0 <= n && n < rvCollect.getChildCount()) {
                    // 获取要跳转项到顶部的距离
                    int top = rvCollect.getChildAt(n).getTop();
                    // 滑动到指定位置
                    rvCollect.scrollBy(0, top);
                }
            }
        }
    }
}
