/*
 * Shows the history of one study plan. newInstance opens the screen with a course code and plan
 * id. doInit reads those extras and the current user, builds the views and a StudyHistoryAdapter
 * over the shared datas list, then sends a signed getPlanHistory request. A successful response
 * fills three day-count labels from its statistics and replaces the list rows with its history
 * entries. The medal icon logs a click action and opens ExemplaryStudentActivity with the same
 * course code and plan id, and the back icon closes the screen.
 */
package com.evredor.studyPlan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.studyPlan.model.PlanHistoryBean;
import com.evredor.studyPlan.model.PlanHistoryWrapper;
import com.evredor.studyPlan.model.PlanStaticsBean;
import com.evredor.studyPlan.ui.adapter.StudyHistoryAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.ImageToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class StudyHistoryActivity extends BaseActivity implements View.OnClickListener,StudyHistoryAdapter.MyItemClickListener {
    private User user;
    private TextView tvReachNum,tvunReachNum,tvOverfulfil;
    private StudyHistoryAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Owned by this activity and handed to the adapter by reference, so updateView changes the
     * rows by mutating this list and notifying the adapter, never by replacing it.
     */
    private List<PlanHistoryBean> datas = new ArrayList<>();
    private String courseCode;
    private String planId;

    /**
     * Either extra may be null; getData then signs an empty plan_id, and the medal tap passes the
     * same values on.
     */
    public static void newInstance(Context context,String courseCode,String planId){
        Intent i = new Intent(context,StudyHistoryActivity.class);
        i.putExtra("courseCode",courseCode);
        i.putExtra("planId",planId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this,R.color.color_2c98f9));
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this,R.color.color_2c98f9), 0);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_study_history);
        initData();
        initView();
        getData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        Intent i = getIntent();
        courseCode = i.getStringExtra("courseCode");
        planId = i.getStringExtra("planId");
    }

    private void initView() {
        ImageView img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        ImageView img_medal = (ImageView) findViewById(R.id.img_medal);
        img_medal.setOnClickListener(this);
        tvReachNum = (TextView) findViewById(R.id.tv_reach);
        tvunReachNum = (TextView) findViewById(R.id.tv_unreach);
        tvOverfulfil = (TextView) findViewById(R.id.tv_overfulfil);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new StudyHistoryAdapter(this,datas,this);
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        // reqId and timeStamp are made once and used both in the signed map and as separate call
        // arguments, so the signature and the sent values agree.
        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();
        // TreeMap keeps keys in natural sorted order, so generateSign sees appKey, device_id,
        // plan_id, reqId, timeStamp, user_id, verify in that order whatever the insertion order.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("appKey", "talkmateVersion");
        treeMap.put("reqId", reqId);
        treeMap.put("timeStamp", timeStamp);
        treeMap.put("device_id", user.getDeviceid());
        treeMap.put("user_id", user.getUserId());
        treeMap.put("verify", user.getVerify());
        // A null or empty planId is signed as an empty string.
        if (!TextUtils.isEmpty(planId)) {
            treeMap.put("plan_id", planId);
        } else {
            treeMap.put("plan_id", "");
        }
        String mySign = StringUtil.generateSign(treeMap);
        RestClient.getApiService().getPlanHistory("talkmateVersion", mySign, reqId, timeStamp, user.getDeviceid(),
                user.getUserId(), user.getVerify(), StringUtil.wrapString(planId),
                new Callback<PlanHistoryWrapper>() {
                    @Override
                    public void success(PlanHistoryWrapper wrapper, Response response) {
                        // The callback can arrive after the user has left; once the activity is
                        // finishing, no view is touched and no toast is shown.
                        if (isFinishing()) {
                            return;
                        }
                        // A null wrapper, or one whose isSuccess is false, leaves the screen as it
                        // was and shows nothing; only errors that Retrofit reports reach failure
                        // below.
                        if (wrapper != null && wrapper.isSuccess()) {
                            updateView(wrapper);
                        }
                    }
                    @Override
                    public void failure(RetrofitError error) {
                        if (isFinishing()) {
                            return;
                        }
                        String errormsg = getString(R.string.fail_request);
                        ImageToast.falseToast(errormsg);
                    }
                });
    }

    private void updateView(PlanHistoryWrapper wrapper) {
        PlanStaticsBean statics = wrapper.getStatics();
        // Each label is the count followed by the sign_days unit, with the unit set to 16dp by
        // getSpannable.
        tvReachNum.setText(getSpannable(statics.getFinishedNum()
                + getResources().getString(R.string.sign_days), getResources().getString(R.string.sign_days)));
        tvunReachNum.setText(getSpannable(statics.getUnFinishedNum()
                + getResources().getString(R.string.sign_days), getResources().getString(R.string.sign_days)));
        tvOverfulfil.setText(getSpannable(statics.getFinisheBfNum()
                + getResources().getString(R.string.sign_days), getResources().getString(R.string.sign_days)));
        List<PlanHistoryBean> history = wrapper.getHistory();
        // Rows are replaced only when CommonUtils.isListValid accepts the history; otherwise the
        // earlier rows stay on screen.
        if (CommonUtils.isListValid(history)) {
            datas.clear();
            datas.addAll(history);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng page calls are paired, onResume here and onPause below, so the analytics
        // session spans the time the screen is visible.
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
    public void genLogJson() {
        // No page-specific parameters; an empty map is passed.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_medal:
                // When ClickCheckUtils.isFastClick(500) reports a repeated tap, the tap is dropped
                // so the rank screen is not opened twice.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                // The click action is logged before the rank screen is started.
                uploadActionEnterPlanRank();
                ExemplaryStudentActivity.newInstance(this, courseCode, planId);
                break;
        }
    }

    /**
     * Returns orign with the last occurrence of sub set to an absolute 16dp size, or unstyled if
     * sub is absent. For a count of 12 and a unit U, orign is "12U", startIndex is 2 and the span
     * runs from 2 to 2 plus the length of U.
     */
    private SpannableStringBuilder getSpannable(String orign, String sub) {
        SpannableString spannableString = new SpannableString(orign);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spannableString);
        if (!orign.contains(sub)) {
            return stringBuilder;
        }
        int startIndex = orign.lastIndexOf(sub);
        int endIndex = startIndex + sub.length();
        stringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(this, 16)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * 点击勋章
     */
    public void uploadActionEnterPlanRank(){
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(new HashMap<>()),"CLICK_EXCELNET_RANK");
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
