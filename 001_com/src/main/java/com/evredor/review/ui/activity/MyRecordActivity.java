/*
 * Shows a paged list of the user's perish records for one course, with a header that states how
 * many records have perished. doInit reads the course code from the launching Intent, builds the
 * views, and requests pages of 20 records; the response sets the header text and fills the shared
 * datas list. The number inside the header sentence is drawn larger and in a different color.
 * Tapping a record opens a collection viewer or an error viewer, depending on the record's review
 * type.
 */
package com.evredor.review.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.listener.OnItemClickListener;
import com.evredor.review.model.PerishRecordsWrapper;
import com.evredor.review.model.ReviewSlide;
import com.evredor.review.ui.adapter.MyRecordingAdapter;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyRecordActivity extends BaseReviewListActivity implements View.OnClickListener,
        OnItemClickListener, MultipleStatusView.RetryListerner {

    private MyRecordingAdapter adapter;
    /**
     * Header view that holds the styled perished-count sentence.
     */
    private TextView tvPerishNum;

    public static void newInstance(Context context, String courseCode){
        Intent intent = new Intent(context, MyRecordActivity.class);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** 执行数据的初始化以及初始化界面 */
    @Override
    public void doInit() {
        super.doInit();
        setContentView(R.layout.activity_my_record);

        initData();
        initView();

        getData();
    }

    public void initData() {
        courseCode = getIntent().getStringExtra("courseCode");

        user = KuyuApplication.getUser_2();
    }

    public void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.my_perish_record));

        tvRight = findViewById(R.id.tv_right);
        // This screen has no manage action, so the right-hand title button stays hidden.
        tvRight.setVisibility(View.GONE);

        llContent = findViewById(R.id.ll_content);
        llEmpty = findViewById(R.id.ll_empty);
        tvPerishNum = findViewById(R.id.tv_perish_num);

        msView = findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);

        rvList = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);

        adapter = new MyRecordingAdapter(this, datas);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        rvList.setLoadingListener(new LoadMoreRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // page becomes -1 after a response with fewer than 20 records; further load-more
                // calls then only show the no-more footer.
                if (page == -1) {
                    rvList.setNoMore(true);
                } else {
                    getData();
                }
            }
        });

        // Content stays hidden behind the loading view until the first response arrives.
        llContent.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
    }

    private void getData(){
        String reqId = StringUtil.generateRandomString(16);
        String detailTime = DateUtils.getDetailTime();

        // Keys are sorted by the TreeMap before signing; course_code is always included here, even
        // when it is null or empty.
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("appKey", "talkmateVersion");
        param.put("reqId", reqId);
        param.put("timeStamp", detailTime);
        param.put("device_id", user.getDeviceid());
        param.put("user_id", user.getUserId());
        param.put("verify", user.getVerify());
        param.put("course_code", courseCode);
        String sign = StringUtil.generateSign(param);

        RestClient.getApiService().getPerishRecords("talkmateVersion", sign, reqId, detailTime,
                user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, page, 20,
                new Callback<PerishRecordsWrapper>() {
                    @Override
                    public void success(PerishRecordsWrapper perishRecordsWrapper, Response response) {
                        if (!isFinishing()){
                            msView.closeLoadingView();
                            llContent.setVisibility(View.VISIBLE);

                            // refreshComplete runs on both success and failure so the list's
                            // loading footer is always released.
                            rvList.refreshComplete();
                            if (perishRecordsWrapper != null) {
                                updateView(perishRecordsWrapper);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isFinishing()){
                            rvList.refreshComplete();
                            llContent.setVisibility(View.GONE);
                            msView.show(MultipleStatusView.NO_NET);
                        }
                    }
                });
    }

    private void updateView(PerishRecordsWrapper wrapper){
        String perishNum;

        // The plural string is used only for counts above 1, so 0 and 1 both use the singular
        // form.
        if (wrapper.getPerish_num() > 1) {
            perishNum = String.format(getString(R.string.perished_xx_wrongs), "" + wrapper.getPerish_num());
        } else {
            perishNum = String.format(getString(R.string.perished_xx_wrong), "" + wrapper.getPerish_num());
        }
        tvPerishNum.setText(getSpannableString(perishNum, "" + wrapper.getPerish_num()));

        List<ReviewSlide> list = wrapper.getRecords();
        // Page 1 replaces the list and later pages append; a full page of 20 moves page on and a
        // shorter page sets it to -1, e.g. 25 records load as 20 then 5.
        if (CommonUtils.isListValid(list)) {
            List<ReviewSlide> reviewSlides = new ArrayList<>();
            for (ReviewSlide item : list) {
                processSlide(item);
                reviewSlides.add(item);
            }
            if (page == 1) {
                datas.clear();
            }

            datas.addAll(reviewSlides);
            adapter.notifyDataSetChanged();

            if (list.size() < 20) {
                page = -1;
            } else {
                page++;
            }
        }else {
            // An empty first page switches to the empty view; an empty later page changes nothing.
            if (page == 1) {
                llContent.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Styles the last place where the count's text appears in the sentence; e.g. a count of "12"
     * found at index 8 gets a blue color and a 21dp size across indices 8 to 10, and the text is
     * left unstyled when it is not found.
     */
    private SpannableStringBuilder getSpannableString(String source, String perishNum) {
        SpannableString spannableString = new SpannableString(source);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(spannableString);

        if (source.contains(perishNum)) {
            // 设置perishNum的颜色和大小
            int perishNumFirstIndex = source.lastIndexOf(perishNum);
            spanBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_2c98f9)),
                    perishNumFirstIndex, perishNumFirstIndex + perishNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(this, 21)),
                    perishNumFirstIndex, perishNumFirstIndex + perishNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanBuilder;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back: // 返回键
                finish();
                break;
        }
    }

    @Override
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void genLogJson() {
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onItemClick(View view, int position, Object object) {
        if (CommonUtils.isListPositionValid(datas, position)) {
            ReviewSlide item = datas.get(position);
            // Records whose review type is "collect" open the collection viewer; every other type
            // opens the error viewer with mode 1, whereas the errors screen passes 0.
            if (item.getReview_type().equals("collect")) {
                ViewSingleCollectionActivity.newInstance(this, item, courseCode);
            } else {
                ViewSingleErrorActivity.newInstance(this, item, courseCode, 1);
            }
        }
    }


    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }
}
