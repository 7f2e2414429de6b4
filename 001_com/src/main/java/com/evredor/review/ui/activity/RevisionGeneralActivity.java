/*
 * Shows one chapter's review book in general mode: three entries for wrong questions, listening
 * review and repeat reading, each labelled with an item count. Each onResume asks the server for
 * the chapter's catalogs, sorts them and writes the first three counts into the labels. Tapping an
 * entry while the network is up requests that content type's slides. Wrong content opens
 * ReviseErrorActivity, the other two open ReviseCollectActivity, and an empty result gives a toast
 * instead. Course code, chapter UUID and name come from the launch intent, and the user comes from
 * KuyuApplication.
 */
package com.evredor.review.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityRevisionChapterBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.review.model.ChapterCatalogItem;
import com.evredor.review.model.ChapterCatalogsData;
import com.evredor.review.model.ChapterCatalogsWrapper;
import com.evredor.review.model.RevisionContentData;
import com.evredor.review.model.RevisionContentWrapper;
import com.evredor.review.model.RevisionSlide;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StringUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 复习本>常规模式页面
 */
public class RevisionGeneralActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initData and read by both request methods for the device id, verify value and user
     * id.
     */
    private User user;
    private String courseCode;
    private String chapterUUID;
    private String chapterName;

    private ActivityRevisionChapterBinding binding;

    /**
     * Launch helper; the three extra keys must match the ones read back in initData.
     */
    public static void newInstance(Context context, String courseCode, String chapterUUID, String chapterName) {
        Intent intent = new Intent(context, RevisionGeneralActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterUUID", chapterUUID);
        intent.putExtra("chapterName", chapterName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The binding is created before initData and initView because initView writes to its
        // views.
        binding = ActivityRevisionChapterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData runs first so that initView can put chapterName into the title.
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

        Intent intent = getIntent();
        // With no intent the three fields stay null; getData passes chapterUUID through
        // StringUtil.wrapString, but getGeneralRevisionContent receives it unwrapped.
        if (null != intent) {
            courseCode = intent.getStringExtra("courseCode");
            chapterUUID = intent.getStringExtra("chapterUUID");
            chapterName = intent.getStringExtra("chapterName");
        }
    }

    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(this);
        binding.llTitle.tvTitle.setText(chapterName);

        binding.llWrong.setOnClickListener(this);
        binding.llAutoSpeak.setOnClickListener(this);
        binding.llRepeatReading.setOnClickListener(this);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Only the chapter UUID, not the course code, identifies what is counted; failure is
        // ignored, so the labels keep whatever they showed before.
        ApiManager.getChapterCatalogs(user.getDeviceid(), user.getVerify(), user.getUserId(), StringUtil.wrapString(chapterUUID),
                new HttpCallback<ChapterCatalogsWrapper>() {
                    @Override
                    public void onSuccess(ChapterCatalogsWrapper response) {
                        // A finishing activity or a null data block skips the update, so no view
                        // is touched after finish.
                        if (isFinishing()) {
                            return;
                        }

                        ChapterCatalogsData responseData = response.getData();
                        if (null == responseData) {
                            return;
                        }

                        updateView(responseData);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * 更新view
     *
     * @param responseData
     */
    private void updateView(ChapterCatalogsData responseData) {
        // Sorting reorders the response's own list in place by ChapterCatalogItem's ordering, and
        // that order decides which catalog feeds which label.
        List<ChapterCatalogItem> catalogs = responseData.getCatalogs();
        //数据排序
        Collections.sort(catalogs);

        // Index 0 fills the wrong-question label, 1 the listening label and 2 the repeat-reading
        // label; the index-2 check guards all three get calls, so the labels are set together or
        // not at all.
        if (CommonUtils.isListPositionValid(catalogs, 2)) {
            binding.tvWrongNum.setText(String.format(getResources().getString(R.string.chapter_revision_num_xx), catalogs.get(0).getContentNum()));
            binding.tvAutoSpeakNum.setText(String.format(getResources().getString(R.string.chapter_revision_num_xx), catalogs.get(1).getContentNum()));
            binding.tvRepeatReadingNum.setText(String.format(getResources().getString(R.string.chapter_revision_num_xx), catalogs.get(2).getContentNum()));
        }
    }

    @Override
    public void onClick(View v) {
        // Taps inside the isFastClick(500) window are dropped, which keeps a double tap from
        // sending two content requests.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.llWrong) {
            // Without network nothing is requested or tracked; the three branches differ only in
            // the content type string and the tracking event name.
            if (isNetworkAvailable()) {
                String contentType = "wrongContent";
                getRevisionContentData(contentType);

                AppTrackUtils.uploadPageAction(this, "Notepad_RegularPattern_WrongQuestionBank");
            }
        } else if (id == R.id.llAutoSpeak) {
            if (isNetworkAvailable()) {
                String contentType = "autoSpeak";
                getRevisionContentData(contentType);

                AppTrackUtils.uploadPageAction(this, "Notepad_RegularPattern_ListeningReview");
            }
        } else if (id == R.id.llRepeatReading) {
            if (isNetworkAvailable()) {
                String contentType = "repeatSpeak";
                getRevisionContentData(contentType);

                AppTrackUtils.uploadPageAction(this, "Notepad_RegularPattern_RepeatingReview");
            }

        }
    }

    /**
     * 请求复习数据
     *
     * @param contentType
     */
    private void getRevisionContentData(final String contentType) {
        // The dialog opened here is closed in both callbacks, but only when the activity is not
        // finishing.
        showProgressDialog();
        ApiManager.getGeneralRevisionContent(user.getDeviceid(), user.getVerify(), user.getUserId(),
                chapterUUID, contentType, new HttpCallback<RevisionContentWrapper>() {
                    @Override
                    public void onSuccess(RevisionContentWrapper response) {
                        if (isFinishing()) {
                            return;
                        }

                        closeProgressDialog();

                        // contentType is carried through the callback because it decides which
                        // revision page opens.
                        processData(response, contentType);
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
     * @param contentType
     */
    private void processData(RevisionContentWrapper response, String contentType) {
        RevisionContentData revisionContentData = response.getData();
        if (null == revisionContentData) {
            return;
        }

        // An empty or invalid content list shows the revision_empty_tip toast instead of opening a
        // page; a null data block does nothing.
        List<RevisionSlide> contents = revisionContentData.getContents();
        if (CommonUtils.isListValid(contents)) {
            intentToRevisionPage(contents, contentType);
        } else {
            CustomToast.showBlackToast(getResources().getString(R.string.revision_empty_tip));
        }
    }

    /**
     * 跳转到复习页面
     *
     * @param slideList
     * @param contentType
     */
    private void intentToRevisionPage(List<RevisionSlide> slideList, String contentType) {
        //跳转错题本页面
        if ("wrongContent".equals(contentType)) {
            // General mode passes the chapter UUID and zeros for start time, end time and day
            // count, while smart mode passes an empty chapter and its time window; getContents
            // must return an ArrayList for the cast to succeed.
            ReviseErrorActivity.newInstance(this, (ArrayList<RevisionSlide>) slideList, courseCode,
                    contentType, "generalType", chapterUUID, 0, 0, 0);

        } else {    //听力和跟读
            ReviseCollectActivity.newInstance(this, (ArrayList<RevisionSlide>) slideList, courseCode,
                    contentType, "generalType", chapterUUID, 0, 0, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);

        // Reloading on every resume, not only in doInit, refreshes the counts each time the page
        // returns to the front, such as after a revision page closes.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();

        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
