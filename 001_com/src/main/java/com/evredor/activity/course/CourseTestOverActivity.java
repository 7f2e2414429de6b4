/*
 * Shows the result screen after a section test and ranks the current user against others. It reads
 * the section id, course id, elapsed seconds and a first-study flag from the launching Intent,
 * then looks up the matching locally stored Part for the current user; if none is found, the
 * screen closes at once. Otherwise it builds a list whose header shows a star rating taken from
 * the Part's right rate. It then asks the server for the chapter's ranking, fills the list with
 * it, and fills in the current user's time, accuracy, rank and avatar when the server returns
 * them. initData must run before initView and getData, because both use part and user.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.TestResult;
import com.evredor.Rest.Model.Course.TestResultRank;
import com.evredor.Rest.Model.Course.UserTestResult;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.activity.mine.CoinAccountActivity;
import com.evredor.adapter.TestRankAdapter;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.RatingUtils;
import com.evredor.view.SimpleRatingBar;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the click listener for its own buttons and as the adapter's listener for taps on ranking
 * rows.
 */
public class CourseTestOverActivity extends BaseActivity implements View.OnClickListener, TestRankAdapter.MyItemClickListener {

    /**
     * Page tag written to KuyuApplication.curPageName and passed as the "inPage" extra to the coin
     * account screen.
     */
    public static final String PAGE_NAME = "C24";

    private String partid;//节id
    private String coursecode;//课程id
    private Part part;
    /**
     * Never shown on this screen; it is only passed on unchanged when the user retakes the test.
     */
    private int elapsedSec;//花费的时间
    /**
     * Defaults to 1 when the extra is missing.
     */
    private int isFirstStudy;//是否是第一次学
    private User user;
    /**
     * Stays null until a successful response carries a current_user entry.
     */
    private UserTestResult result;
    /**
     * Shared with the adapter as its backing list; updateView changes it in place, so the adapter
     * keeps seeing the same instance.
     */
    private List<TestResultRank> datas = new ArrayList<>();

    private PullToRefreshRecyclerView rvList;
    private ImageView imgBack;
    private View llCoins;
    private TextView tvCoins;
    private TextView btnReTest;

    private TestRankAdapter adapter;
    private View header;
    private CircleImageView imgAvatar;
    private SimpleRatingBar ratingbar;
    private TextView tvTime;
    private TextView tvCorrectRate;
    private TextView tvRank;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_test_complete);
        initData();
        // Stops before initView, which reads part to set the rating.
        if (part == null) {
            finish();
            return;
        }
        initView();
        getData();
        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void initData(){
        partid = getIntent().getStringExtra("partid");
        coursecode = getIntent().getStringExtra("coursecode");
        elapsedSec = getIntent().getIntExtra("elapsedSec", 0);
        isFirstStudy = getIntent().getIntExtra("isFirstStudy", 1);

        user = KuyuApplication.getUser_2();
        // part stays null when no row matches, and onCreate then closes the screen.
        List<Part> parts = Part.find(Part.class, "partid = ? and user = ? and coursecode=?", partid,
                user.getUserId(), coursecode);
        // If several rows match the section, user and course, only the first is used.
        if (parts.size() > 0){
            part = parts.get(0);
            part.save();
        }
    }

    private void initView(){
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        llCoins = findViewById(R.id.ll_coins);
        llCoins.setOnClickListener(this);
        tvCoins = (TextView) findViewById(R.id.tv_coins);
        // Counts above 9999 are capped for display: 12000 shows "9999+", while 150 shows "150".
        tvCoins.setText(user.getCoins() > 9999 ? "9999+" : "" + user.getCoins());
        btnReTest = (TextView) findViewById(R.id.bt_test_again);
        btnReTest.setOnClickListener(this);

        rvList = (PullToRefreshRecyclerView) findViewById(R.id.rv_list);
        header = LayoutInflater.from(this).inflate(R.layout.test_complete_header, null);
        imgAvatar = (CircleImageView) header.findViewById(R.id.img_avatar);
        ratingbar = (SimpleRatingBar) header.findViewById(R.id.rb_rating);
        // The stored right rate is divided by 100.0f before RatingUtils maps it to stars, so 85
        // becomes 0.85.
        ratingbar.setRating(RatingUtils.getRating(part.getRightRate() / 100.0f));
        tvTime = (TextView) header.findViewById(R.id.tv_time);
        tvCorrectRate = (TextView) header.findViewById(R.id.tv_correct_rate);
        tvRank = (TextView) header.findViewById(R.id.tv_rank);
        rvList.addHeaderView(header);
        adapter = new TestRankAdapter(datas, this, this);
        rvList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so the ranking is loaded only once, by
        // getData.
        rvList.setLoadingMoreEnabled(false);
        rvList.setPullRefreshEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_coins:
                Intent coinIntent = new Intent(CourseTestOverActivity.this, CoinAccountActivity.class);
                coinIntent.putExtra("inPage",PAGE_NAME);
                startActivity(coinIntent);
                break;
            // Passes the same four extras on, so the new test screen finds the same Part; this
            // screen then closes, so Back does not return to an outdated result.
            case R.id.bt_test_again:
                Intent intent = new Intent(CourseTestOverActivity.this, CourseTestActivity.class);
                intent.putExtra("partid", partid);
                intent.putExtra("coursecode", coursecode);
                intent.putExtra("elapsedSec", elapsedSec);
                intent.putExtra("isFirstStudy", isFirstStudy);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void getData(){

        // The ranking is requested by the Part's chapter code, not by the section id.
        RestClient.getApiService().getTestResult(user.getDeviceid(), user.getUserId(), user.getVerify(),
                part.getChaptercode(), new Callback<TestResult>() {
                    @Override
                    public void success(TestResult testResult, Response response) {
                        // With no body or no result, the list stays empty and only the rating in
                        // the header is filled.
                        if (testResult == null || testResult.getResult() == null){
                            return;
                        }
                        // The ranking is applied before the current-user check, so the list still
                        // fills when current_user is missing.
                        updateView(testResult.getResult().getRanking());
                        result = testResult.getResult().getCurrent_user();
                        if (result == null){
                            return;
                        }
                        tvTime.setText(String.format(getResources().getString(R.string.xx_time_spent), "" + result.getLearn_time()));
                        // correct_rate is treated as a fraction and shown to one decimal place, so
                        // 0.875 shows as "87.5%".
                        tvCorrectRate.setText(getResources().getString(R.string.right_rate) + "：" + String.format("%.1f%%", result.getCorrect_rate() * 100));
                        tvRank.setText(String.format(getResources().getString(R.string.xx_rank), "" + result.getRank_num()));
                        ImageLoader.show(getApplicationContext(), result.getPhoto(), R.drawable.default_avatar,
                                R.drawable.default_avatar, imgAvatar, false);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Failures are only logged; nothing on screen tells the user.
                        error.printStackTrace();
                    }
                });

    }

    /**
     * Whatever arrives, the old rows are cleared first; a null or empty list leaves the ranking
     * empty.
     */
    private void updateView(List<TestResultRank> lists){
        if (lists != null && lists.size() > 0){
            datas.clear();
            datas.addAll(lists);
            adapter.notifyDataSetChanged();
        } else {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            Intent avatar = new Intent(CourseTestOverActivity.this, UserInfoDetailsActivity.class);
            // The clicked position is shifted by 2 to index datas, so position 2 maps to the first
            // ranking entry; an index out of range ends in the empty catch, and nothing opens.
            avatar.putExtra("other_user_id", datas.get(position - 2).getUser_id());
            startActivity(avatar);
        }catch (Exception e){

        }
    }

}
