/*
 * Lets the user pick a learning target from a list loaded from the server. It has two entry paths:
 * from the home page it arrives with a target code and slides up, and Next saves the choice to the
 * server; from the onboarding path it arrives with language, course and tab, and Next passes all
 * of them to partner selection. doInit runs initData, initView and getData in that order. The
 * `data` list is shared with the adapter. The `learnTargetCode` field is the current selection:
 * the caller sets it, getData fills in a default, item clicks replace it, and onClick and
 * setLearnTarget read it.
 */
package com.evredor.login.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivitySelectTargetBinding;
import com.evredor.databinding.LayoutSelectTargetBottomBinding;
import com.evredor.databinding.LayoutSelectTargetHeaderBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.model.LearnTargetBean;
import com.evredor.login.model.LearnTargetItem;
import com.evredor.login.model.LearnTargetParams;
import com.evredor.login.model.LearnTargetResult;
import com.evredor.login.ui.adapter.SelectTargetAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.UpdateCurrentCourseEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTargetActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    private ActivitySelectTargetBinding binding;
    private LayoutSelectTargetHeaderBinding headerBinding;
    private LayoutSelectTargetBottomBinding footerBinding;
    private LinearLayoutManager linearLayoutManager;

    private SelectTargetAdapter adapter;
    private List<LearnTargetItem> data = new ArrayList<>();

    private User user;
    private boolean isFromHomePage;

    private String lanCode, courseCode, learnTargetCode, currentTab;


    /**
     * Home-page entry. The context is cast to Activity for the slide-up transition, so it must be
     * an Activity. Language and course are not passed, so initData falls back to the user's last
     * values.
     */
    public static void newInstance(Context context, String learnTargetCode, boolean isFromHomePage) {
        Intent intent = new Intent(context, SelectTargetActivity.class);
        intent.putExtra("isFromHomePage", isFromHomePage);
        intent.putExtra("learnTargetCode", learnTargetCode);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_totop, 0);
    }

    /**
     * Onboarding entry. No target code is passed, so getData picks a default, and isFromHomePage
     * stays false, so Next moves on to SelectPartnerActivity.
     */
    public static void newInstance(Context context, String lanCode, String courseCode, String currentTab) {
        Intent intent = new Intent(context, SelectTargetActivity.class);
        intent.putExtra("lanCode", lanCode);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("currentTab", currentTab);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivitySelectTargetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run before getData, because the network callback uses the adapter and the
        // layout manager that initView creates.
        initData();
        initView();
        getData();
    }

    @Override
    public void genLogJson() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void doDestroy() {

    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        if (intent != null) {
            lanCode = intent.getStringExtra("lanCode");
            courseCode = intent.getStringExtra("courseCode");
            learnTargetCode = intent.getStringExtra("learnTargetCode");
            isFromHomePage = intent.getBooleanExtra("isFromHomePage", false);
            currentTab = intent.getStringExtra("currentTab");
        }

        // Empty extras fall back to the stored user's last language and course, so a user must be
        // available whenever either extra is missing.
        if (TextUtils.isEmpty(lanCode)) lanCode = user.getLastLanCode();
        if (TextUtils.isEmpty(courseCode)) courseCode = user.getLastOfficialCourse();
    }

    private void initView() {

        // The top padding equals the status bar height, because setStatusBar makes the bar
        // translucent and the title would otherwise sit under it.
        binding.llTitle.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp20),
                DensityUtils.getStatusHeight(this), getResources().getDimensionPixelOffset(R.dimen.dp20), 0);

        binding.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvNext.setTypeface(KuyuApplication.mediumTypeface);

        binding.imgBack.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvLanguage.setLayoutManager(linearLayoutManager);
        // The adapter keeps this same list instance, so getData changes it in place with clear and
        // addAll and then calls notifyDataSetChanged.
        adapter = new SelectTargetAdapter(this, data);
        binding.rvLanguage.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        initHeaderView();
        initFooterView();
    }

    private void initHeaderView(){
        headerBinding = LayoutSelectTargetHeaderBinding.inflate(getLayoutInflater());
        ViewGroup.LayoutParams params = headerBinding.imgSlogan.getLayoutParams();
        params.width = DensityUtils.getScreenWidth();
        // The slogan height is 29% of the screen width; on a 1080px-wide screen that is (int)(1080
        // × 0.29) = 313px.
        params.height = (int) (params.width * 0.29F);
        // The header takes adapter position 0, so every list item's adapter position is one more
        // than its index in `data`.
        adapter.addHeaderView(headerBinding.getRoot());
    }

    private void initFooterView(){
        footerBinding = LayoutSelectTargetBottomBinding.inflate(getLayoutInflater());
        ViewGroup.LayoutParams params = footerBinding.imgBottom.getLayoutParams();
        params.width = DensityUtils.getScreenWidth();
        // The footer image uses 30% of the width; 1080px gives 324px.
        params.height = (int) (params.width * 0.3F);
        adapter.addFooterView(footerBinding.getRoot());
    }

    private void getData() {
        ApiManager.getTargetList(new HttpCallback<LearnTargetBean>() {
            @Override
            public void onSuccess(LearnTargetBean result) {
                // The response can arrive after the user has closed the screen, so it is ignored
                // while finishing.
                if (isFinishing()) return;
                List<LearnTargetItem> dataList = result.getData();
                // A null or empty result leaves the list untouched and sets no default target.
                if (CommonUtils.isListValid(dataList)){
                    data.clear();
                    data.addAll(dataList);
                    // A default is chosen only when no code was passed: course "ENG-Basic" gives
                    // "LO-2", and any other course gives "LO-1".
                    if (TextUtils.isEmpty(learnTargetCode)) learnTargetCode = TextUtils.equals(courseCode,"ENG-Basic") ? "LO-2" : "LO-1";
                    adapter.setLearnTarget(learnTargetCode);
                    adapter.notifyDataSetChanged();

                    // The scroll happens at the first item whose code matches, and only on the
                    // home-page path; if no item matches, nothing scrolls.
                    for (int i = 0; i < dataList.size(); i++) {
                        LearnTargetItem bean = dataList.get(i);
                        if (learnTargetCode.equals(bean.getCode())) {
                            if (isFromHomePage) {
                                // +1 accounts for the header view
                                smoothToCurPosition(i+1);
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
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
    public void onClick(View v) {
        // Taps within 500ms of the previous tap are dropped, which prevents a double submit or a
        // double launch.
        if (ClickCheckUtils.isFastClick(500)) return;
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
            // The slide-down exit matches the slide-up entry that only the home-page newInstance
            // applies.
            if (isFromHomePage) this.overridePendingTransition(0, R.anim.activity_tobottom);
        } else if (id == R.id.tvNext) {
            // Without a network or a selected code, the tap does nothing.
            if (isNetworkAvailable() && !TextUtils.isEmpty(learnTargetCode)) {
                if (isFromHomePage) {
                    setLearnTarget();
                } else {
                    SelectPartnerActivity.newInstance(this, lanCode, courseCode, learnTargetCode, currentTab);
                }
            }
        }
    }

    /**
     * Sends the language, target code and user id as a JSON body. On success it posts
     * UpdateCurrentCourseEvent so that listeners refresh the current course, then closes with the
     * slide-down animation. On failure the screen stays open.
     */
    private void setLearnTarget() {
        LearnTargetParams params = new LearnTargetParams();
        params.setLanCode(lanCode);
        params.setLearningObjective(learnTargetCode);
        params.setUserId(user.getUserId());
        ApiManager.setLearnTarget(new Gson().toJson(params), new HttpCallback<LearnTargetResult>() {
            @Override
            public void onSuccess(LearnTargetResult result) {
                if (isFinishing()) return;
                EventBus.getDefault().post(new UpdateCurrentCourseEvent(lanCode, courseCode));
                finish();
                SelectTargetActivity.this.overridePendingTransition(0, R.anim.activity_tobottom);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position is used directly as an index into `data` and is checked against the list
        // bounds first; an out-of-range position changes nothing.
        if (CommonUtils.isListPositionValid(data, position)){
            LearnTargetItem bean = data.get(position);
            learnTargetCode = bean.getCode();
            this.adapter.setLearnTarget(learnTargetCode);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Expects an adapter position, header included. It puts that item at the top with zero offset,
     * and if that call throws, it falls back to a smooth scroll.
     */
    protected void smoothToCurPosition(int position) {
        try {

            linearLayoutManager.scrollToPositionWithOffset(position, 0);

        } catch (Exception e) {

            binding.rvLanguage.smoothScrollToPosition(position);
        }
    }
}
