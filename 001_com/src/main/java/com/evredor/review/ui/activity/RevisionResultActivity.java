/*
 * Shows the end-of-review screen for either a collection review or the wrong-answer book, chosen
 * by the "pageType" extra. Two newInstance overloads pack different extras. doInit reads them all
 * into fields in initData, then initView puts the matching result fragment into content_frame, or
 * finishes when no page type was given. Public methods start the next step: reviewing the same
 * slides again, opening the perish record, fetching fresh collection or wrong-answer data and
 * launching the matching review screen, or uploading wrongIds to be perished. Each network method
 * first checks connectivity and shows a progress dialog. Its callbacks do nothing once the
 * activity is finishing.
 */
package com.evredor.review.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.BaseActivity;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.review.model.RevisionCollectWrapper;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.model.RevisionWrongWrapper;
import com.evredor.review.ui.fragment.result.FragmentCollectionResult;
import com.evredor.review.ui.fragment.result.FragmentErrorResult;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.uilalertview.AlertContentDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 复习结果
 */
public class RevisionResultActivity extends BaseActivity {

    /**
     * When this extra is missing, initData reads -1 and initView finishes the activity at once.
     */
    public static final String KEY_PAGE_TYPE = "pageType";

    public static final int PAGE_TYPE_COLLECTION = 1;       //收藏回顾
    public static final int PAGE_TYPE_ERROR = 2;            //错题本

    private User user;

    private int pageType;

    private String courseCode;

    /**
     * All counts come only from intent extras and default to 0. The collection launcher sets only
     * collectionNum, and the error launcher sets the rest.
     */
    private int collectionNum;
    private int rightNum;
    private int wrongNum;
    private int leftWrongNum;
    private int perishNum;

    private FragmentManager fragmentManager;
    private Fragment fragment;

    /**
     * Filled from the "wrongIds" extra in initData. It stays empty when that extra is missing or
     * fails CommonUtils.isListValid.
     */
    private List<String> wrongIds = new ArrayList<>();

    /**
     * initData replaces this list with the "slides" extra. getSerializableExtra returns null when
     * the collection overload started the activity.
     */
    private ArrayList<RevisionSlide> slides = new ArrayList<>();

    public static void newInstance(Activity activity, int pageType, String courseCode, int collectionNum) {
        Intent intent = new Intent(activity, RevisionResultActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, pageType);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("collectionNum",collectionNum);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_totop, 0);
    }


    /**
     * Only rightNum, wrongNum and leftWrongNum reach the result fragment. slides, wrongIds,
     * leftWrongNum and perishNum are kept for the follow-up actions.
     */
    public static void newInstance(Activity activity, int pageType, String courseCode, int rightNum, int wrongNum, ArrayList<String> wrongIds, ArrayList<RevisionSlide> slides, int leftWrongNum, int perishNum) {
        Intent intent = new Intent(activity, RevisionResultActivity.class);
        intent.putExtra(KEY_PAGE_TYPE, pageType);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("rightNum", rightNum);
        intent.putExtra("wrongNum", wrongNum);
        intent.putExtra("slides", slides);
        intent.putStringArrayListExtra("wrongIds", wrongIds);
        intent.putExtra("leftWrongNum", leftWrongNum);
        intent.putExtra("perishNum", perishNum);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_totop, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_2c98f9));
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.color_2c98f9), 0);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_revision_result);

        // initData must run first because initView and showPage read the fields it fills.
        initData();
        initView();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();

        Intent intent = getIntent();
        pageType = intent.getIntExtra(KEY_PAGE_TYPE, -1);
        courseCode = intent.getStringExtra("courseCode");

        collectionNum = intent.getIntExtra("collectionNum", 0);

        rightNum = intent.getIntExtra("rightNum", 0);
        wrongNum = intent.getIntExtra("wrongNum", 0);

        leftWrongNum = intent.getIntExtra("leftWrongNum", 0);
        perishNum = intent.getIntExtra("perishNum", 0);

        List<String> temWrongIds = intent.getStringArrayListExtra("wrongIds");

        // This is an unchecked cast of the Serializable extra to a list of slides.
        slides = (ArrayList<RevisionSlide>) getIntent().getSerializableExtra("slides");

        if(CommonUtils.isListValid(temWrongIds)) {
            wrongIds.addAll(temWrongIds);
        }
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        // -1 is the default pageType from initData, meaning no page type was supplied.
        if (pageType == -1) {
            finish();
        } else {
            showPage(pageType);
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
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 按页面类型显示对应的结果页
     *
     * @param pageType 页面类型
     */
    public void showPage(int pageType) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A pageType other than 1 or 2 matches no case. The empty transaction is still committed,
        // and content_frame stays empty.
        switch (pageType) {
            case PAGE_TYPE_ERROR:
                //错题本
                fragment = FragmentErrorResult.newInstance(courseCode, rightNum, wrongNum, leftWrongNum);

                transaction.replace(R.id.content_frame, fragment);
                break;

            case PAGE_TYPE_COLLECTION:
                //收藏回顾
                fragment = FragmentCollectionResult.newInstance(courseCode, collectionNum);

                transaction.replace(R.id.content_frame, fragment);
                break;

        }
        transaction.commit();
    }

    @Override
    public void genLogJson() {

        // The map stays empty, so logPageParams is built with no parameters.
        HashMap<String, String> hashMap = new HashMap<>();

        logPageParams = CollectKeyDataUtils.getJsonParams(hashMap);
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void viewPerishedRecord() {
        // 查看销毁记录

        PerishRecordActivity.newInstance(this, courseCode, 0);
        // Finishing removes the result screen, so going back from the record screen skips it.
        finish();
    }

    public void reviseAgain() {
        // 再复习一遍
        ReviseErrorActivity.newInstance(this, slides, courseCode, false, leftWrongNum, perishNum);
        // The new review reuses the launch slides and carries leftWrongNum and perishNum forward.
        finish();
    }

    public void getCollectionData() {
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            return;
        }
        showProgressDialog();
        ApiManager.reviseCollect(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), new HttpCallback<RevisionCollectWrapper>() {
            @Override
            public void onSuccess(RevisionCollectWrapper model) {
                // Once the activity is finishing, the callback returns before touching the dialog
                // or starting anything.
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                ArrayList<RevisionForm> list = model.getData();
                // Only a non-empty list starts ReviseCollectActivity and closes this screen.
                // Otherwise a dialog appears and the result screen stays.
                if (CommonUtils.isListValid(list)) {
                    ReviseCollectActivity.newInstance(RevisionResultActivity.this, list, courseCode, leftWrongNum, perishNum);
                    finish();
                } else {
                    showEmptyCollectionDialog();
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                ImageToast.falseToast(getString(R.string.fail_request));
            }
        });
    }

    public void getWrongData() {
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            return;
        }
        showProgressDialog();
        ApiManager.reviseWrong(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), new HttpCallback<RevisionWrongWrapper>() {
            @Override
            public void onSuccess(RevisionWrongWrapper model) {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                // This local list shadows the slides field, so the review uses the fresh server
                // data, not the slides passed in at launch.
                ArrayList<RevisionSlide> slides = model.getData();
                if (CommonUtils.isListValid(slides)) {
                    // Unlike reviseAgain, this review uses whatever wrong answers the server still
                    // returns for the course.
                    ReviseErrorActivity.newInstance(RevisionResultActivity.this, slides, courseCode, false, leftWrongNum, perishNum);
                    finish();
                } else {
                    showEmptyWrongDialog();
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                ImageToast.falseToast(getString(R.string.fail_request));
            }
        });
    }

    private void showEmptyWrongDialog() {
        // The OK button has no action of its own. The user stays on the result screen.
        new com.evredor.view.uilalertview.AlertContentDialog(this)
                .builder()
                .setMsg(getString(R.string.already_perished_all_wrong))
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    private void showEmptyCollectionDialog() {
        // This dialog is shown when the server returns no collection items, and the user stays on
        // the result screen.
        new com.evredor.view.uilalertview.AlertContentDialog(this)
                .builder()
                .setMsg(getString(R.string.without_collection_content))
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    public void uploadPerishWrongData() {
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            return;
        }
        showProgressDialog();

        // TextUtils.isEmpty is true for both null and "". A null result from listToString
        // therefore becomes "", so the API always gets a non-null id string.
        String wrongIdsStr = StringUtil.listToString(wrongIds);
        if (TextUtils.isEmpty(wrongIdsStr)) {

            wrongIdsStr = "";
        }

        // Unlike the two fetch methods, this call passes courseCode without StringUtil.wrapString.
        ApiManager.perishWrongContent(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, wrongIdsStr, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success model) {
                if (isFinishing()) {
                    return;
                }
                // On success the method only closes the progress dialog; it does not navigate or
                // change any field.
                closeProgressDialog();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();

                // On failure the upload can be retried through showReSubmitDialog, which calls
                // this method again with the same wrongIds.
                showReSubmitDialog();
            }
        });
    }

    private void showReSubmitDialog() {

        new com.evredor.view.uilalertview.AlertContentDialog(this)
                .builder()
                .setMsg(getString(R.string.resubmit_grade_result))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton(getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry runs only when isFastClick(500) returns false. This filters
                        // out rapid repeat taps that would send duplicate uploads.
                        if (!ClickCheckUtils.isFastClick(500)) {
                            uploadPerishWrongData();
                        }
                    }
                }).show();
    }
}
