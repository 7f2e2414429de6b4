/*
 * Files a report against a user, a live-room user or a contest work, with optional images. The
 * target comes from the Intent extras read in getIntentData; report() checks roomId first, then a
 * non-zero worksId, and otherwise reports a user. Two fragments share one container:
 * showOptionFragment and showImageFragment hide one and show the other, and showImageFragment also
 * stores the reason passed to it. submit then fetches an upload token, uploads the images one at a
 * time on a single-thread executor while collecting the returned keys, and sends the report only
 * after the last upload.
 */
package com.evredor.profile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.contest.model.ContestReportBean;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.fragment.ReportImageFragment;
import com.evredor.profile.ui.fragment.ReportOptionFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Describe: 举报
 */
public class UserReportActivity extends BaseActivity {

    private User user;
    private FragmentManager fragmentManager;
    private ReportImageFragment imageFragment;
    private ReportOptionFragment optionFragment;

    /**
     * Target ids from the Intent; roomId is present only when started through the overload that
     * takes a room id.
     */
    private String otherUserId;
    private String roomId;
    /**
     * Reason stored by showImageFragment; reportUuid is sent as the report type in all three
     * report kinds, reportDesc in all three, and reportTitle only in contest reports.
     */
    private String reportUuid;
    private String reportTitle;
    private String reportDesc;
    /**
     * A single thread, so uploads queued by uploadImage run one after another off the main thread.
     */
    private ExecutorService executor;
    private UploadManager uploadManager;

    /**
     * imageLocalPaths works as a queue whose head is uploaded and removed on success;
     * imageUrlPaths collects the returned keys in upload order and is what the report sends.
     */
    List<String> imageLocalPaths = new ArrayList<>();
    List<String> imageUrlPaths = new ArrayList<>();
    /**
     * Both default to 0 when the extras are absent, and a worksId of 0 means report() will not
     * choose a contest report.
     */
    private int worksType;
    private long worksId;

    public static void newInstance(Activity activity, String otherUserId){
        Intent intent = new Intent(activity,UserReportActivity.class);
        intent.putExtra("otherUserId",otherUserId);
        activity.startActivity(intent);
    }

    public static void newInstance(Activity activity, String otherUserId,String roomId){
        Intent intent = new Intent(activity,UserReportActivity.class);
        intent.putExtra("otherUserId",otherUserId);
        intent.putExtra("roomId",roomId);
        activity.startActivity(intent);
    }

    /**
     * Only this overload sets worksId, which routes report() to reportContest; the other two carry
     * otherUserId and, with a room id, route to reportLive.
     */
    public static void newInstance(Activity activity,int worksType, long worksId){
        Intent intent = new Intent(activity,UserReportActivity.class);
        intent.putExtra("worksType",worksType);
        intent.putExtra("worksId",worksId);
        activity.startActivity(intent);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_user_report);
        initData();
        initFragment();
    }

    @Override
    public void doDestroy() {

    }

    private void initData(){
        user = KuyuApplication.getUser_2();
        fragmentManager = getSupportFragmentManager();
        executor = Executors.newSingleThreadExecutor();
        uploadManager = KuyuApplication.getUploadManager();
        getIntentData();
    }

    private void getIntentData(){
        Intent intent = getIntent();
        if(intent != null){
            otherUserId = intent.getStringExtra("otherUserId");
            roomId = intent.getStringExtra("roomId");
            worksType = intent.getIntExtra("worksType",0);
            worksId = intent.getLongExtra("worksId",0);
        }
    }

    /**
     * Adds the reason page first; commitAllowingStateLoss lets the commit proceed even after state
     * has been saved, at the cost of that change being lost if the activity is recreated.
     */
    private void initFragment() {
        optionFragment = ReportOptionFragment.newInstance();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.content_frame, optionFragment).show(optionFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 加载原因选择
     */
    public void showOptionFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(optionFragment == null){
            optionFragment = ReportOptionFragment.newInstance();
        }
        // Each setCustomAnimations call applies to the operations added after it, so the hide gets
        // only the exit slide and the show or add only the enter slide; the isAdded check keeps
        // the fragment from being added to the container twice.
        if (imageFragment != null && imageFragment.isAdded())
            transaction.setCustomAnimations(0, R.anim.slide_right_out).hide(imageFragment);

        if (optionFragment.isAdded())
            transaction.setCustomAnimations(R.anim.slide_right_in, 0).show(optionFragment);
        else
            transaction.setCustomAnimations(R.anim.slide_right_in, 0).add(R.id.content_frame, optionFragment).show(optionFragment);

        transaction.commitAllowingStateLoss();
    }

    /**
     * 加载后续帮助举证页
     */
    public void showImageFragment(String reportUuid,String reportTitle,String reportDesc) {
        // Stored before switching pages because report() reads these fields later, once all
        // uploads have finished.
        this.reportUuid = reportUuid;
        this.reportTitle = reportTitle;
        this.reportDesc = reportDesc;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(imageFragment == null){
            imageFragment = ReportImageFragment.newInstance();
        }

        if (optionFragment != null && optionFragment.isAdded())
            transaction.setCustomAnimations(0, R.anim.slide_left_out).hide(optionFragment);

        if (imageFragment.isAdded()) {
            transaction.setCustomAnimations(R.anim.slide_left_in, 0).show(imageFragment);
        }
        else {
            transaction.setCustomAnimations(R.anim.slide_left_in, 0).add(R.id.content_frame, imageFragment).show(imageFragment);
        }

        transaction.commitAllowingStateLoss();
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

    /**
     * Clears the results of any earlier attempt and copies the paths, so a second submit starts
     * with an empty key list and the removals during upload do not touch the caller's list.
     */
    public void submit(List<String> localPaths) {
        imageUrlPaths.clear();
        imageLocalPaths.clear();
        imageLocalPaths.addAll(localPaths);

        getToken();
    }

    /**
     * 获取token
     */
    private void getToken() {
        // With no network the dialog is shown and nothing is sent, before any progress dialog
        // opens.
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            return;
        }
        showProgressDialog();
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(QiniuTokenBean qiniuTokenBean) {
                // Uploads start only while the activity is open and the token is non-empty.
                if (!isFinishing() && !TextUtils.isEmpty(qiniuTokenBean.getToken())) {
                    uploadImage(qiniuTokenBean.getToken());
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                }
            }
        });
    }

    /**
     * 上传图片
     */
    final void uploadImage(String token) {
        // End of the upload chain: once the queue is empty, including when no images were chosen,
        // the report is sent.
        if (!CommonUtils.isListValid(imageLocalPaths)) {
            report();
            return;
        }
        String localPath = imageLocalPaths.get(0);
        // The completion handler, on success, records the returned key, drops the head and calls
        // uploadImage again. With two paths: put(p1) gives key k1 and leaves [p2]; put(p2) gives
        // k2 and leaves an empty queue; report() then sends [k1, k2].
        executor.execute(() -> {
            try {
                uploadManager.put(localPath, getUploadFileName(localPath), token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                //response包含hash、key等信息，具体字段取决于上传策略的设置
                                if(info.isOK()) {
                                    try {
                                        String fileName = response.getString("key");
                                        imageUrlPaths.add(fileName);
                                        imageLocalPaths.remove(0);
                                        uploadImage(token);
                                    } catch (JSONException e) {
                                        // Any failure, whether a reply without a key, a non-OK
                                        // status or an exception while starting the upload, shows
                                        // the failure tip and clears both lists, so the next
                                        // submit begins again from the first image.
                                        showFailedTip();
                                        resetLocalUrl();
                                    }
                                } else {

                                    showFailedTip();
                                    resetLocalUrl();
                                }
                            }
                        }, null);
            } catch (Exception e) {
                showFailedTip();
                resetLocalUrl();
            }
        });
    }

    /**
     * 上传举报信息
     */
    private void report() {

        // Precedence example: started through newInstance(activity, 3, 42L), roomId is null and
        // worksId is 42, so reportContest runs.
        if (!TextUtils.isEmpty(roomId)) {
            reportLive();
        } else if (worksId != 0) {
            reportContest();
        } else {
            reportUser();
        }
    }

    private void  reportUser(){
        // User reports send the keys as a JSON array, e.g. ["k1","k2"].
        String images = new Gson().toJson(imageUrlPaths);
        ApiManager.userReport(user.getDeviceid(), user.getVerify(), user.getUserId(),
                otherUserId, reportUuid, reportDesc, images, new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        closeProgressDialog();
                        CustomToast.showBlackToast(getString(R.string.feed_report_success));
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        showFailedTip();
                    }
                });
    }

    private void reportLive() {
        // Live-room reports send the same keys as one comma-joined string instead.
        String images = getImageString();
        ApiManager.roomUserReport(otherUserId, images, reportDesc, reportUuid, user.getUserId(), roomId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.feed_report_success));
                finish();
            }

            @Override
            public void onFailure() {
                showFailedTip();
            }
        });
    }

    /**
     * 大赛举报
     */
    private void reportContest() {
        // Maps reportTitle to content, reportUuid to type and worksType to source, attaches the
        // key list itself, and sends the whole bean serialized with Gson as one JSON body.
        ContestReportBean contestReportBean = new ContestReportBean();
        contestReportBean.setContent(reportTitle);
        contestReportBean.setSource(worksType);
        contestReportBean.setType(reportUuid);
        contestReportBean.setUserId(user.getUserId());
        contestReportBean.setWorksId(worksId);
        contestReportBean.setDescription(reportDesc);
        contestReportBean.setImages(imageUrlPaths);

        String json = new Gson().toJson(contestReportBean);

        ApiManager.contestReport(json, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.feed_report_success));
                finish();
            }

            @Override
            public void onFailure() {
                showFailedTip();
            }
        });
    }

    /**
     * ["k1","k2"] becomes "k1,k2"; with no keys the result is "".
     */
    private String getImageString() {
        StringBuffer sbStringBuffer = new StringBuffer();
        if (CommonUtils.isListValid(imageUrlPaths)) {
            for (int i = 0; i < imageUrlPaths.size(); i++) {
                sbStringBuffer.append(imageUrlPaths.get(i)+",");
            }
        }
        if (sbStringBuffer.length() > 0) {
            sbStringBuffer.deleteCharAt(sbStringBuffer.length()-1);
        }
        return sbStringBuffer.toString();
    }

    /**
     * Routes the dialog and toast through handler because callers include the executor thread in
     * uploadImage, not only the main thread; the toast is skipped if the screen is closing.
     */
    protected void showFailedTip(){
        handler.post(() -> {
            closeProgressDialog();
            if(!isFinishing()){
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    final void resetLocalUrl() {
        imageUrlPaths.clear();
        imageLocalPaths.clear();
    }

    /**
     * Builds the storage key "report/image/" + DateUtils.getNowDate() + "/" + MD5 of timeTag +
     * extension. The extension is the text from the last dot, e.g. "photo.png" gives ".png"; with
     * no dot lastIndexOf returns -1, substring throws, the catch leaves suffix null and ".jpg" is
     * used.
     */
    private String getUploadFileName(String localPath) {
        String suffix = null;
        try {
            suffix = localPath.substring(localPath.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Combining the user id with the current millis makes keys differ between users and
        // between uploads made in different milliseconds.
        String timeTag = user.getUserId() + System.currentTimeMillis();

        StringBuilder builder = new StringBuilder();
        builder.append("report/image/");
        builder.append(DateUtils.getNowDate());
        builder.append("/");
        builder.append(MD5.md5Encode(timeTag));

        if (!TextUtils.isEmpty(suffix)) {
            builder.append(suffix);
        }
        else {
            builder.append(".jpg");
        }
        return  builder.toString();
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
