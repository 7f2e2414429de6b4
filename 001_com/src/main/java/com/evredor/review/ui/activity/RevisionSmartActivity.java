/*
 * Shows the smart review mode for one course and content type: a list of time-line buckets, each
 * with the number of items due. A footer shows the total, and the header holds a guide banner that
 * is shown until it is tapped. Each onResume fetches the buckets, sorts them into the list the
 * adapter displays and sums their counts. Tapping a bucket with items requests its slides for that
 * bucket's time window and day count. Tapping an empty bucket opens StudyActivity and closes this
 * page. The banner and the title's right button both open RevisionIntroduceActivity.
 */
package com.evredor.review.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.databinding.ActivitySmartRevisionBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.review.model.RevisionContentData;
import com.evredor.review.model.RevisionContentWrapper;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.model.RevisionTimeLinesData;
import com.evredor.review.model.RevisionTimeLinesItem;
import com.evredor.review.model.RevisionTimeLinesWrapper;
import com.evredor.review.ui.adapter.SmartRevisionAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 复习本>智能模式页面
 */
public class RevisionSmartActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    private User user;
    private String courseCode;
    /**
     * Read from the launch intent; it drives both server requests and, in intentToRevisionPage,
     * the choice between the error page for wrongContent and the collect page otherwise.
     */
    private String contentType;

    /**
     * Footer label kept as a field so updateFooterView can write the summed count into it after
     * each load.
     */
    private TextView tvFormNum;
    private SmartRevisionAdapter adapter;
    /**
     * The adapter is built on this same list object, which updateView refills and onItemClick
     * indexes.
     */
    private List<RevisionTimeLinesItem> list = new ArrayList<>();

    private ActivitySmartRevisionBinding binding;

    public static void newInstance(Context context, String courseCode, String contentType) {
        Intent intent = new Intent(context, RevisionSmartActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("contentType", contentType);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivitySmartRevisionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    private void initData() {
        user = KuyuApplication.getUser_2();

        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            courseCode = intent.getStringExtra("courseCode");
            contentType = intent.getStringExtra("contentType");
        }
    }

    private void initView() {
        binding.llHeader.imgBack.setOnClickListener(this);
        binding.llHeader.tvTitle.setText(getResources().getString(R.string.mistakes_collection));
        binding.llHeader.tvRight.setVisibility(View.VISIBLE);
        binding.llHeader.tvRight.setText(getResources().getString(R.string.review_method_introduction));
        binding.llHeader.tvRight.setOnClickListener(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // Header and footer are added before the adapter is attached; addHeaderView may add
        // nothing, depending on the stored flag.
        adapter = new SmartRevisionAdapter(list);
        addHeaderView();
        addFooterView();
        adapter.setOnItemClickListener(this);
        binding.rvList.setAdapter(adapter);
    }

    /**
     * 新人引导
     */
    private void addHeaderView() {
        //已经看过引导，不再显示
        if (PreferenceUtil.getBoolean("hasViewReviseMethod", false)) {
            // The flag is read through PreferenceUtil and set in onClick when the banner is
            // tapped, so once it is true the banner is no longer built.
            return;
        }

        View header = LayoutInflater.from(this).inflate(R.layout.layout_smart_revision_header, null);
        ImageView imgGuide = (ImageView) header.findViewById(R.id.imgGuide);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imgGuide.getLayoutParams();
        // The banner spans the screen width, with its height at 0.64 of that width; for example,
        // 1080 wide gives 691 tall.
        layoutParams.width = DensityUtils.getScreenWidth();
        layoutParams.height = (int) (layoutParams.width * 0.64f);

        imgGuide.setOnClickListener(this);
        adapter.addHeaderView(header);
    }

    /**
     * 统计信息
     */
    private void addFooterView() {
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_smart_revision_footer, null);
        tvFormNum = (TextView) footer.findViewById(R.id.tvFormNum);
        adapter.addFooterView(footer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);

        // Reloaded on every resume so bucket counts and the total refresh whenever this page
        // returns to the front.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.tv_right) {
            intentGuidePage();

            AppTrackUtils.uploadPageAction(this, "Notepad_TheMemoryModel_Introduce");

        } else if (id == R.id.img_back) {
            finish();

        } else if (id == R.id.imgGuide) {
            // Tapping the banner opens the guide, removes the banner at once and stores the flag
            // so addHeaderView skips it next time; the title's right button opens the guide
            // without touching the flag.
            intentGuidePage();
            adapter.removeAllHeaderView();
            //保存已经看过引导
            PreferenceUtil.commitBoolean("hasViewReviseMethod", true);

            AppTrackUtils.uploadPageAction(this, "Notepad_TheMemoryModel_Introduce");
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Failure is ignored, and a null data block returns early, so the list and total keep
        // their previous contents.
        ApiManager.getRevisionTimeLines(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, contentType,
                new HttpCallback<RevisionTimeLinesWrapper>() {
                    @Override
                    public void onSuccess(RevisionTimeLinesWrapper response) {
                        if (isFinishing()) {
                            return;
                        }

                        RevisionTimeLinesData responseData = response.getData();
                        if (null == responseData) {
                            return;
                        }

                        List<RevisionTimeLinesItem> catalogList = responseData.getCatalogs();
                        updateView(catalogList);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * 更新view
     *
     * @param catalogList
     */
    private void updateView(List<RevisionTimeLinesItem> catalogList) {
        //数据为空，不处理
        if (CommonUtils.isListValid(catalogList)) {
            // An empty or invalid reply leaves the old list and total untouched; otherwise the
            // shared list is refilled, sorted by RevisionTimeLinesItem's own ordering and handed
            // back to the adapter.
            list.clear();
            list.addAll(catalogList);
            //数据排序
            Collections.sort(list);

            adapter.setList(list);

            //数量统计
            updateFooterView();
        }
    }

    /**
     * 统计信息
     */
    private void updateFooterView() {
        //统计所有数量
        int total = 0;
        // Sums every bucket's content count; for example, buckets holding 3, 0 and 5 give 8.
        for (RevisionTimeLinesItem item : list) {
            total += item.getContentNum();
        }
        tvFormNum.setText(String.format(getResources().getString(R.string.chapter_revision_num_xx), total));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position is used directly as an index into list and is ignored when out of range.
        if (CommonUtils.isListPositionValid(list, position)) {
            RevisionTimeLinesItem item = list.get(position);

            long startTime = item.getStartTime();
            long endTime = item.getEndTime();
            int dayNum = item.getDayNum();

            // A bucket with items starts a review request only when the network is up; a bucket
            // with zero items leads to studying instead, with no network check.
            if (item.getContentNum() > 0) {
                if (isNetworkAvailable()) {
                    getContentData(startTime, endTime, dayNum);

                    AppTrackUtils.uploadPageAction(this, "Notepad_TheMemoryModel_Reviewe");
                }

            } else {
                intentToStudyPage();

                AppTrackUtils.uploadPageAction(this, "Notepad_TheMemoryModel_LearnNow");
            }
        }
    }

    /**
     * 查看引导弹层
     */
    private void intentGuidePage() {
        RevisionIntroduceActivity.newInstance(this);
    }

    /**
     * 请求复习数据
     *
     * @param timeBegin
     * @param timeEnd
     * @param dayNum
     */
    private void getContentData(final long timeBegin, final long timeEnd, final int dayNum) {
        // The progress dialog is closed in both callbacks unless the activity is finishing; the
        // bucket's window and day count pass through so the revision page receives them too.
        showProgressDialog();
        ApiManager.getSmartRevisionContent(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, contentType,
                timeBegin, timeEnd, dayNum, new HttpCallback<RevisionContentWrapper>() {
                    @Override
                    public void onSuccess(RevisionContentWrapper response) {
                        if (isFinishing()) {
                            return;
                        }

                        closeProgressDialog();

                        processData(response, timeBegin, timeEnd, dayNum);
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) {
                            return;
                        }

                        closeProgressDialog();
                    }
                });
    }

    /**
     * 处理数据
     *
     * @param response
     */
    private void processData(RevisionContentWrapper response, long timeBegin, long timeEnd, int dayNum) {
        RevisionContentData revisionContentData = response.getData();
        if (null == revisionContentData) {
            return;
        }

        // Empty contents show the empty-review toast instead of opening a page.
        List<RevisionSlide> contents = revisionContentData.getContents();
        if (CommonUtils.isListValid(contents)) {
            intentToRevisionPage(contents, timeBegin, timeEnd, dayNum);
        } else {
            CustomToast.showBlackToast(getResources().getString(R.string.revision_empty_tip));
        }
    }

    /**
     * 跳转到复习页面
     *
     * @param slideList
     */
    private void intentToRevisionPage(List<RevisionSlide> slideList, long timeBegin, long timeEnd, int dayNum) {
        //跳转错题本页面
        if ("wrongContent".equals(contentType)) {
            // Smart mode passes an empty chapter UUID plus the bucket's window and day count,
            // while general mode passes a chapter and zeros.
            ReviseErrorActivity.newInstance(this, (ArrayList<RevisionSlide>) slideList, courseCode,
                    contentType, "smartType", "", timeBegin, timeEnd, dayNum);
        } else {    //听力和跟读
            ReviseCollectActivity.newInstance(this, (ArrayList<RevisionSlide>) slideList, courseCode,
                    contentType, "smartType", "", timeBegin, timeEnd, dayNum);
        }
    }

    /**
     * 去学习页面
     */
    private void intentToStudyPage() {
        Intent intent = new Intent(this, StudyActivity.class);
        // StudyActivity gets learn set to learnTask, and this page finishes so going back from the
        // study page skips it.
        intent.putExtra("learn", "learnTask");
        startActivity(intent);
        finish();
    }
}
