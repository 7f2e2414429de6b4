/*
 * Shows the user's own standing in a study plan and a ranked list of other learners in that plan.
 * doInit inflates the layout, reads the course code and plan id from the launching intent along
 * with the current user, binds the views, and attaches the adapter to the shared datas list. It
 * then requests the plan ranking with a signed parameter set. When a successful response arrives
 * while the activity is still alive, updateView fills the header with avatar, name, rank and three
 * day counts, and refills datas for the adapter. Two span helpers enlarge the rank number and
 * shrink the day unit.
 */
package com.evredor.studyPlan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.studyPlan.model.FinishedInfoBean;
import com.evredor.studyPlan.model.PlanRankWrapper;
import com.evredor.studyPlan.model.UserInfoBean;
import com.evredor.studyPlan.model.UserRankInfoBean;
import com.evredor.studyPlan.ui.adapter.ExemplaryStudentAdapter;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.ImageToast;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * desc   : 学习计划-榜样学员
 */

public class ExemplaryStudentActivity extends BaseActivity implements View.OnClickListener,
        ExemplaryStudentAdapter.MyItemClickListener {

    private ImageView imgBack;
    private TextView tvRank;
    private CircleImageView imgCover;
    private TextView tvName;

    private TextView tvReachNum;
    private TextView tvunReachNum;
    private TextView tvOverfulfil;

    private RecyclerView recyclerView;
    private ExemplaryStudentAdapter adapter;
    /**
     * The adapter holds this same list object. updateView clears and refills it in place and then
     * notifies the adapter, so assigning a new list here would leave the adapter showing stale
     * rows.
     */
    private List<UserRankInfoBean> datas = new ArrayList<>();

    private String courseCode;
    private String planId;
    private User user;

    /**
     * The extras are stored under "courseCode" and "planId", which initData reads back. The keys
     * must match on both sides or the fields end up null.
     */
    public static void newInstance(Context context, String courseCode, String planId) {
        Intent intent = new Intent(context, ExemplaryStudentActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("planId", planId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_2c98f9));//修改颜色
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.color_2c98f9), 0);
    }

    /**
     * The order is required. getData reads user and planId, which initData sets. The response
     * handler writes to views and the adapter, which initView creates.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_exemplary_student);

        initData();
        initView();
        getData();
    }

    private void initData() {
        // getData dereferences this user without a null check for every request parameter.
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        planId = intent.getStringExtra("planId");
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvRank = (TextView) findViewById(R.id.tv_rank);
        imgCover = (CircleImageView) findViewById(R.id.img_cover);
        tvName = (TextView) findViewById(R.id.tv_name);


        tvReachNum = (TextView) findViewById(R.id.tv_reach);
        tvunReachNum = (TextView) findViewById(R.id.tv_unreach);
        tvOverfulfil = (TextView) findViewById(R.id.tv_overfulfil);

        recyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // This activity is passed as the item click listener, but its onItemClick does nothing.
        adapter = new ExemplaryStudentAdapter(this, datas, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The entries go into a TreeMap, so generateSign sees them in key order no matter how they
     * were inserted. The same values are then passed one by one to getPlanRank, so each value must
     * match its map entry.
     */
    private void getData() {

        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();

        TreeMap<String, Object> params = new TreeMap<>();
        params.put("appKey", "talkmateVersion");
        params.put("reqId", reqId);
        params.put("timeStamp", timeStamp);
        params.put("device_id", user.getDeviceid());
        params.put("user_id", user.getUserId());
        params.put("verify", user.getVerify());
        // A null or empty planId is stored as "" so that the map never holds null for plan_id.
        if (!TextUtils.isEmpty(planId)) {
            params.put("plan_id", planId);
        } else {
            params.put("plan_id", "");
        }

        String sign = StringUtil.generateSign(params);

        RestClient.getApiService().getPlanRank(
                "talkmateVersion",
                sign,
                reqId,
                timeStamp,
                user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                StringUtil.wrapString(planId),
                new Callback<PlanRankWrapper>() {
                    @Override
                    public void success(PlanRankWrapper planRankWrapper, Response response) {
                        // The callback can arrive after the user has left the screen. Skipping the
                        // update while finishing avoids touching a closing activity.
                        if (!isFinishing()) {
                            // A null or unsuccessful wrapper is ignored without any message,
                            // unlike a transport failure, which shows a toast.
                            if (planRankWrapper != null && planRankWrapper.isSuccess()) {
                                updateView(planRankWrapper);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isFinishing()) {
                            ImageToast.falseToast(ExemplaryStudentActivity.this.getString(R.string.fail_request));
                        }
                    }
                });
    }

    private void updateView(PlanRankWrapper planRankWrapper) {

        UserRankInfoBean userRankInfoBean = planRankWrapper.getUserRankInfo();
        // Without the user's own rank info the method returns early, so the rank list below is not
        // refreshed either.
        if (userRankInfoBean == null) return;

        FinishedInfoBean finishedInfo = userRankInfoBean.getFinishedInfo();
        UserInfoBean userInfoBean = userRankInfoBean.getUserInfo();

        // The header is filled only when both the finished info and the user info are present;
        // otherwise it keeps its previous content.
        if (finishedInfo != null && userInfoBean != null) {

            ImageLoader.show(this, userInfoBean.getPhoto(), imgCover, false);
            tvRank.setText(userRankInfoBean.getRankNum() + "");
            tvName.setText(userInfoBean.getNickname());
            // The rank number is inserted into the my_rank_xx template, and getSpannableString
            // styles the last occurrence of that number. For example, with rank 12 the two
            // characters of the final "12" become bold and 28dp.
            tvRank.setText(getSpannableString(String.format(getResources().getString(R.string.my_rank_xx),
                    userRankInfoBean.getRankNum() + ""), userRankInfoBean.getRankNum() + ""));
            // Each count string is the number followed by the sign_days unit. getSpannable finds
            // the unit as the string's suffix and shrinks it to 8dp, leaving the number at its
            // normal size.
            tvReachNum.setText(getSpannable(finishedInfo.getFinishedNum() + getResources().getString(R.string.sign_days),
                    getResources().getString(R.string.sign_days)));
            tvunReachNum.setText(getSpannable(finishedInfo.getUnFinishedNum() + getResources().getString(R.string.sign_days),
                    getResources().getString(R.string.sign_days)));
            tvOverfulfil.setText(getSpannable(finishedInfo.getFinisheBfNum() + getResources().getString(R.string.sign_days),
                    getResources().getString(R.string.sign_days)));
        }

        List<UserRankInfoBean> rankList = planRankWrapper.getRankListInfo();
        // Rows are replaced only when isListValid accepts the list; otherwise the previously shown
        // rows stay.
        if (CommonUtils.isListValid(rankList)) {
            datas.clear();
            datas.addAll(rankList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void genLogJson() {
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<String, Object>());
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
        }
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    /**
     * The method returns the text unstyled when the target does not occur in it. lastIndexOf picks
     * the final match, so an earlier identical digit run is left alone. For example, with value
     * "No. 3" and target "3", start is 4, end is 5, and only the "3" is styled.
     */
    private SpannableStringBuilder getSpannableString(String value, String finishDays) {
        SpannableString sp = new SpannableString(value);
        SpannableStringBuilder ss = new SpannableStringBuilder(sp);

        if (!value.contains(finishDays)) {
            return ss;
        }

        //注意第二个参数应该是一个动态的变量
        int start = value.lastIndexOf(finishDays);
        int end = start + finishDays.length();
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan with one int argument takes pixels, so 28dp is converted through dip2px
        // first.
        ss.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(this, 28)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * This method finds the target the same way as getSpannableString, but only resizes it and
     * applies no bold.
     */
    private SpannableStringBuilder getSpannable(String value, String finishDays) {
        SpannableString sp = new SpannableString(value);
        SpannableStringBuilder ss = new SpannableStringBuilder(sp);

        if (!value.contains(finishDays)) {
            return ss;
        }

        //注意第二个参数应该是一个动态的变量
        int start = value.lastIndexOf(finishDays);
        int end = start + finishDays.length();
        // The size is 8dp converted to pixels, which keeps the day unit small next to its count.
        ss.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(this, 8)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }
}
