/*
 * Lets the user answer a paged set of dialect course items for one module, then uploads each
 * recorded sound to Qiniu storage and publishes the result as a feed post. doInit runs initData
 * (intent extras, post text), initView (pager and buttons) and getData, whose reply builds one
 * CreateDialectCourseFragment per content item before the pager adapter is attached. Recorded
 * answers live in resultMap through the public addResult, removeResult and getSoundInfo methods.
 * Publishing chains checkPubInfo, genLocalUrlList, getToken, uploadSound (one file at a time) and
 * publish, which sends the uploaded sounds as JSON. The field index is shared by the page
 * listener, the arrow buttons and updateProgress.
 */
package com.evredor.activity.feed.dialect;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.event.feed.CloseSelectDialectScenePape;
import com.evredor.bean.feed.PubFeedSuccess;
import com.evredor.bean.feed.dialect.DialectCourseContent;
import com.evredor.bean.feed.dialect.DialectModuleContent;
import com.evredor.bean.feed.dialect.DialectSoundInfo;
import com.evredor.common.AppConfiguration;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.fragments.feed.dialect.CreateDialectCourseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.view.ViewPagerScroller;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CreateDialectCourseActivity extends BaseActivity implements View.OnClickListener {

    private User user;
    private ExecutorService executor;
    private UploadManager uploadManager;
    private TextView tvTitle,tvPublish,tvNext,tvProgress;
    private ImageView imgBack,imgFormer,imgLatter;
    private ViewPager viewPager;
    /**
     * One fragment per content item, in content order, so a fragment's list position is its pager
     * position; the adapter reads this list directly.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<DialectCourseContent> list = new ArrayList<>();
    private FragmentStatePagerAdapter fpAdapter;

    private String dialect;
    private String topicKey;
    private String topicTitle;
    private String moduleName;
    private String moduleCode;
    private String content;
    private String soundMaterialJson;
    private LinearLayout llProgress;
    /**
     * Zero-based current page, updated both by swipes (onPageSelected) and by the arrow and next
     * buttons, and read by updateProgress.
     */
    private int index = 0;
    /**
     * Answers keyed by DialectSoundInfo code, so a second answer for the same code replaces the
     * first; publishing is refused while this map is empty.
     */
    private HashMap<String,DialectSoundInfo> resultMap = new HashMap<>();

    // 上传的语音集合

    List<DialectSoundInfo> uploadList = new ArrayList<>();  // 本地语音资源集合
    /**
     * Filled only as uploads succeed; publish serializes it as the sound material JSON.
     */
    private List<DialectSoundInfo> uploadedList = new ArrayList<>(); // 上传成功的语音资源集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_create_dialect_course);
        initData();
        initView();
        getData();
    }

    private void initData() {

        // Replaces the list from the field initializer, so the adapter and buttons always work on
        // this instance.
        fragmentList = new ArrayList<>();
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
        uploadManager = KuyuApplication.getUploadManager();

        // 获取参数
        Intent intent = getIntent();
        dialect = intent.getStringExtra("dialect");
        topicKey = intent.getStringExtra("topicKey");
        topicTitle = intent.getStringExtra("topicTitle");
        moduleName = intent.getStringExtra("moduleName");
        moduleCode = intent.getStringExtra("moduleCode");

        // 生成动态内容
        genContent();
    }

    private void initView() {

        // 顶部
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(moduleName);
        tvPublish = findViewById(R.id.tv_publish);
        tvPublish.setOnClickListener(this);

        // 底部
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        imgFormer = findViewById(R.id.img_former);
        imgFormer.setOnClickListener(this);
        imgLatter = findViewById(R.id.img_latter);
        imgLatter.setOnClickListener(this);
        tvProgress = findViewById(R.id.tv_progress);
        llProgress = findViewById(R.id.ll_progress);

        // ViewPager
        viewPager = findViewById(R.id.viewpager);
        // Swaps ViewPager's private mScroller field for a ViewPagerScroller so animated page
        // changes take 400 ms with an accelerate-decelerate curve; if the reflection fails, the
        // exception is printed and the default scroller stays.
        try {
            Field mScroller = null;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(),
                    new AccelerateDecelerateInterpolator());
            mScroller.set(viewPager, scroller);
            scroller.setDuration(400);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only attached in updateView, after fragmentList is filled, so the pager shows nothing
        // until content arrives.
        fpAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps index in step with swipes so the buttons and progress text match the
                // visible page.
                index = position;
                updateProgress();
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void getData() {

        // Fetches the items for moduleCode; onFailure does nothing, leaving the pager empty and
        // the progress bar hidden.
        ApiManager.getDialectContent(user.getDeviceid(), user.getVerify(), user.getUserId(),
                moduleCode, new HttpCallback<DialectModuleContent>() {
            @Override
            public void onSuccess(DialectModuleContent dialectModuleContent) {
                // Skips view updates once the activity is finishing, since the reply may arrive
                // after the user has left.
                if (!CreateDialectCourseActivity.this.isFinishing()){
                    updateView(dialectModuleContent);
                }
            }
            @Override
            public void onFailure() {
            }
        });
    }

    private void updateView(DialectModuleContent content) {

        // An empty or invalid content list adds no fragments and never attaches the adapter.
        list = content.getContent();
        if (CommonUtils.isListValid(list)){
            for (DialectCourseContent data : list){
                CreateDialectCourseFragment fragment = CreateDialectCourseFragment.newInstance(data);
                fragmentList.add(fragment);
            }
            // Runs before the adapter is set, with index still 0, so the first page's buttons and
            // "1/n" text are ready when the pager appears.
            updateProgress();
            llProgress.setVisibility(View.VISIBLE);
            viewPager.setAdapter(fpAdapter);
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
        // Drops pending handler work, including the delayed finish posted by publish, then deletes
        // the dialect cache folder.
        handler.removeCallbacksAndMessages(null);
        clearRes();
    }

    private void clearRes() {
        try {
            // The folder is cacheDir plus "/dialect"; any deletion error is only printed.
            File resCacheDir = new File(AppConfiguration.cacheDir + File.separator + "dialect");
            FileUtils.delete(resCacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_former:
                viewFormer();
                break;
            case R.id.img_latter:
                viewLatter();
                break;
            case R.id.tv_next:
                viewLatter();
                break;
            case R.id.tv_publish:
                // Taps for which ClickCheckUtils.isFastClick(500) is true are ignored; otherwise
                // the network check comes before any upload work starts.
                if (!ClickCheckUtils.isFastClick(500)){
                    if (!NetUtil.isNetworkOk(this)) {
                        showNetErrorDialog();
                    } else {
                        checkPubInfo();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void viewFormer() {
        // Stays on page 0 at the start; updateProgress still runs so the buttons are refreshed.
        if (index > 0){
            index--;
            viewPager.setCurrentItem(index,true);
        }
        updateProgress();
    }

    private void viewLatter() {
        // With 3 pages, index 2 stays at 2, so the next button and right arrow do nothing on the
        // last page.
        if (index < fragmentList.size() - 1){
            index++;
            viewPager.setCurrentItem(index,true);
        }
        updateProgress();
    }

    /**
     * Picks button visibility from index and page count: one page shows only publish, the first
     * page hides the left arrow, the last page swaps next for publish, middle pages show both
     * arrows and next. For example, 4 pages at index 3 shows the left arrow, publish and "4/4".
     */
    private void updateProgress() {

        if (fragmentList.size() == 1){
            imgFormer.setVisibility(View.INVISIBLE);
            imgLatter.setVisibility(View.INVISIBLE);
            tvNext.setVisibility(View.GONE);
            tvPublish.setVisibility(View.VISIBLE);
        } else {
            if (index == 0){
                imgFormer.setVisibility(View.INVISIBLE);
                imgLatter.setVisibility(View.VISIBLE);
                tvPublish.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
            } else if (index == fragmentList.size() - 1){
                imgLatter.setVisibility(View.INVISIBLE);
                imgFormer.setVisibility(View.VISIBLE);
                tvNext.setVisibility(View.GONE);
                tvPublish.setVisibility(View.VISIBLE);
            } else {
                imgLatter.setVisibility(View.VISIBLE);
                imgFormer.setVisibility(View.VISIBLE);
                tvPublish.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
            }
        }
        tvProgress.setText((index + 1) + "/" + fragmentList.size());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void checkPubInfo() {

        // With no recorded answer the user gets a tip and nothing is uploaded.
        if (CommonUtils.isMapValid(resultMap)){
            genLocalUrlList();
            if (CommonUtils.isListValid(uploadList)){
                getToken();
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.dialect_undo_tip));
        }
    }

    private void genLocalUrlList() {
        // Both lists are rebuilt on each publish attempt, so a retry after a failed upload uploads
        // every recorded file again from the start.
        uploadList.clear();
        uploadedList.clear();
        for (DialectSoundInfo info : resultMap.values()){
            uploadList.add(info);
        }
    }

    private void getToken() {
        showProgressDialog();
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(QiniuTokenBean result) {
                // Uploading starts only with a non-empty token; the same token is reused for every
                // file in the queue.
                if (!CreateDialectCourseActivity.this.isFinishing() && !TextUtils.isEmpty(result.getToken())) {
                    uploadSound(result.getToken());
                }
            }
            @Override
            public void onFailure() {
                if (!CreateDialectCourseActivity.this.isFinishing()){
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                }
            }
        });
    }

    /**
     * Uploads the head of uploadList; on success it records the storage key, removes that item and
     * calls itself again with the same token, so files go one at a time in queue order. When the
     * queue is empty it calls publish. A failed upload stops the chain with a tip and leaves the
     * unsent items in uploadList.
     */
    final void uploadSound(final String QNUploadToken) {
        if (CommonUtils.isListValid(uploadList)){
            final DialectSoundInfo info = uploadList.get(0);
            final String url = info.getLocal_url();
            // The upload is started from the shared application executor rather than on the
            // calling thread.
            executor.execute(() -> {
                try {
                    // Each file gets a fresh key from getUploadFileName; the final null passes no
                    // extra upload options.
                    uploadManager.put(url, getUploadFileName(), QNUploadToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info0, JSONObject res) {
                            if (info0.isOK()) {
                                // Recorded before removal so the info carries its storage key when
                                // it is serialized later.
                                setUploadedUrl(info, key);
                                if (uploadList.contains(info)){
                                    uploadList.remove(info);
                                }
                                uploadSound(QNUploadToken);
                            } else {
                                showOpsFailedTip();
                            }
                        }
                    }, null);

                } catch (Exception e) {
                    showOpsFailedTip();
                }
            });
        } else {
            publish();
        }
    }

    final void setUploadedUrl(DialectSoundInfo info, String key) {
        // sound_url receives the storage key returned by the upload, not a full link; addResult
        // stores the same object back under its code.
        info.setSound_url(key);
        addResult(info);
        uploadedList.add(info);
    }

    protected void showOpsFailedTip() {

        // Goes through the activity's handler because it is also called from the executor thread
        // when put throws.
        handler.post(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
                if (!isFinishing()){
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                }
            }
        });
    }

    /**
     * 生成随机的上传路径
     *
     * @return 真实上传路径
     */
    private String getUploadFileName() {

        String imageName;
        // User id plus the current millis, hashed with MD5, gives the file name; the key takes the
        // form "feed/sound/" + DateUtils.getNowDate() + "/" + hash + ".mp3".
        String normalName = user.getUserId() + "" + System.currentTimeMillis();

        imageName = "feed/sound/" + DateUtils.getNowDate() + "/" + MD5.md5Encode(normalName) + ".mp3";
        return imageName;
    }

    /**
     * Reached only from uploadSound once every queued file has uploaded, so uploadedList holds all
     * of them.
     */
    private void publish() {

        // 生成声音 json 字段
        genJsonSoundResult();

        // 发布
        ApiManager.pubDialectCourse(user.getDeviceid(), user.getVerify(), user.getUserId(),
                topicKey, topicTitle, content, soundMaterialJson, new HttpCallback<PubFeedSuccess>() {
            @Override
            public void onSuccess(PubFeedSuccess dialectCourse) {
                if (!CreateDialectCourseActivity.this.isFinishing()){
                    closeProgressDialog();
                    // 关闭 选择方言场景PaPe
                    EventBus.getDefault().post(new CloseSelectDialectScenePape());
                    CustomToast.showBlackToast(getString(R.string.released));
                    // Adds the new feed to FeedManager and finishes 300 ms after the success
                    // toast; doDestroy removes this callback if the activity is torn down first.
                    handler.postDelayed(() -> {
                        // 添加到缓存中
                        if (dialectCourse.getFeedInfo() != null) {
                            FeedManager.getInstance().notifyAddNewFeed(dialectCourse.getFeedInfo());
                        }
                        finish();
                    }, 300);
                }
            }
            @Override
            public void onFailure() {
                if (!CreateDialectCourseActivity.this.isFinishing()){
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                }
            }
        });
    }

    private void genContent() {
        // With topicTitle "Food", the text starts "#Food#" followed by the
        // create_dialect_course_content string formatted with dialect and then moduleName.
        content = "#" + topicTitle + "#" +
                String.format(getString(R.string.create_dialect_course_content), dialect, moduleName);
    }

    private void genJsonSoundResult() {
        Gson gson = new Gson();
        // Produces a JSON array of the uploaded infos in upload order, including the sound_url
        // keys set by setUploadedUrl.
        soundMaterialJson = gson.toJson(uploadedList);
    }

    /**
     * =====================================================================
     * 答题结果处理
     * =====================================================================
     */

    public void addResult(DialectSoundInfo info){

        // Null infos or infos without a code are ignored; an existing entry for the code is
        // overwritten.
        if (null != info && !TextUtils.isEmpty(info.getCode())){
            resultMap.put(info.getCode(),info);
        }
    }

    public void removeResult(DialectSoundInfo info){
        if (CommonUtils.isMapValid(resultMap)){
            // An empty map is left untouched; otherwise the entry for the info's code is removed.
            resultMap.remove(info.getCode());
        }
    }

    /**
     * Returns the stored answer for code, or null when the map is empty or has no such code.
     */
    public DialectSoundInfo getSoundInfo(String code) {

        if (CommonUtils.isMapValid(resultMap)){
            DialectSoundInfo info = resultMap.get(code);
            if (null != info){
                return info;
            }
        }
        return null;
    }

    /**
     * 收集日志信息
     */
    @Override
    public void genLogJson() {
        // No page parameters are collected, so logPageParams is built from an empty map.
        HashMap<String , String> logMap = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(logMap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
