/*
 * Lets a user record audio for each item of a language-course module and publish the recordings as
 * one feed post. Intent extras (language code, module, topic) set the title and post text and
 * drive a content request; each returned course item becomes one pager page. The public addResult,
 * removeResult and getSoundInfo methods store, drop and look up recordings in resultMap, keyed by
 * item code. Publishing copies resultMap into uploadList, fetches an upload token, then uploads
 * the files one at a time, moving each finished entry into uploadedList. Once uploadList is empty,
 * uploadedList is sent as JSON with the generated text, and success closes the screen.
 */
package com.evredor.activity.feed.lantopic;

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
import com.evredor.fragments.feed.lantopic.CreateLanCourseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.ViewPagerScroller;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 创建语言课动态
 * 用户只录制语音，然后进行语音上传
 */
public class CreateLanCourseActivity extends BaseActivity implements View.OnClickListener{

    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvPublish;
    private TextView tvNext;
    private ImageView imgFormer;
    private ImageView imgLatter;
    private TextView tvProgress;
    private LinearLayout llProgress;
    private ViewPager viewPager;

    private FragmentStatePagerAdapter fpAdapter;

    /**
     * One fragment per course item, in server order; the pager count, the arrows and the "n/total"
     * label are all derived from its size.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<DialectCourseContent> list = new ArrayList<DialectCourseContent>();
    /**
     * Zero-based current page, kept in step both by onPageSelected and by the arrow and Next
     * handlers.
     */
    private int index = 0;
    private ExecutorService executor;
    private User user;
    /**
     * Recordings keyed by DialectSoundInfo code, so adding a second recording for the same code
     * replaces the first.
     */
    private HashMap<String, DialectSoundInfo> resultMap = new HashMap<>();
    /**
     * Queue of recordings still to upload; the entry at position 0 is always the next one sent.
     */
    List<DialectSoundInfo> uploadList = new ArrayList<DialectSoundInfo>();
    /**
     * Entries whose upload finished and whose sound_url is set; this list, not resultMap, is what
     * gets serialised for publishing.
     */
    private List<DialectSoundInfo> uploadedList = new ArrayList<DialectSoundInfo>();

    private UploadManager uploadManager;
    private String soundMaterialJson;
    private String content;             //动态文字内容
    private String dialect;

    private String topicKey;            //话题key
    private String topicTitle;          //话题标题

    private String languageName;
    private String lanCode;
    private String moduleName;
    private String moduleCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // initData must run before initView because the title is set from moduleName; getData runs
        // last because its callback touches views and the adapter.
        setContentView(R.layout.activity_create_lan_course);
        initData();
        initView();
        getData();
    }

    private void initData() {
        fragmentList = new ArrayList<>();
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
        uploadManager = KuyuApplication.getUploadManager();
        Intent i = getIntent();
        dialect = i.getStringExtra("dialect");
        topicKey = i.getStringExtra("topicKey");
        topicTitle = i.getStringExtra("topicTitle");

        lanCode = i.getStringExtra("lanCode");
        // languageName stays null without a lanCode, which makes genContent choose the template
        // without a language.
        if(!TextUtils.isEmpty(lanCode))
            languageName = getString(StringUtil.getLanguage(lanCode));

        moduleName = i.getStringExtra("moduleName");
        moduleCode = i.getStringExtra("moduleCode");
        // Needs topicTitle, moduleName and languageName already read, so it has to stay at the
        // end.
        genContent();
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(moduleName);
        tvPublish = findViewById(R.id.tv_publish);
        tvPublish.setOnClickListener(this);
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        imgFormer = findViewById(R.id.img_former);
        imgFormer.setOnClickListener(this);
        imgLatter = findViewById(R.id.img_latter);
        imgLatter.setOnClickListener(this);
        tvProgress = findViewById(R.id.tv_progress);
        llProgress = findViewById(R.id.ll_progress);
        viewPager = findViewById(R.id.viewpager);
        // Swaps the pager's private scroller through reflection to get 400 ms eased page
        // animations; if that fails the exception is only printed and the default scroller stays.
        try {
            Field mScroller = null;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), new AccelerateDecelerateInterpolator());
            mScroller.set(viewPager, scroller);
            scroller.setDuration(400);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The adapter only reads fragmentList, so it is attached to the pager after updateView has
        // filled that list.
        fpAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps index in line with swipes so the arrows, buttons and label follow the
                // visible page.
                index = i;
                updateProgress();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void getData() {
        // On failure nothing happens: no adapter is set and the progress row is never made visible
        // here.
        ApiManager.getLanCourseContent(user.getDeviceid(), user.getVerify(), user.getUserId(), lanCode, moduleCode, new HttpCallback<DialectModuleContent>() {
            @Override
            public void onSuccess(DialectModuleContent dialectModuleContent) {
                // Skips view updates when the response arrives after the activity has started
                // finishing.
                if (!isFinishing())
                    updateView(dialectModuleContent);
            }
            @Override
            public void onFailure() {
            }
        });
    }

    private void updateView(DialectModuleContent dialectModuleContent) {
        list = dialectModuleContent.getContent();
        // An invalid or empty content list leaves the pager without an adapter.
        if(CommonUtils.isListValid(list)) {
            for (DialectCourseContent item: list) {
                CreateLanCourseFragment fragment = CreateLanCourseFragment.newInstance(item);
                fragmentList.add(fragment);
            }
            // Runs before the adapter is attached, with index still 0, so the first page's
            // controls are right from the start.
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
        // Drops pending handler work, such as the delayed finish after publishing, before the
        // cached recording folder is deleted.
        handler.removeCallbacksAndMessages(null);
        clearRes();
    }

    private void clearRes() {
        try {
            // Deletion errors are only printed and do not stop the teardown.
            File dir = new File(AppConfiguration.cacheDir + File.separator + "dialect");
            FileUtils.delete(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
                // A tap that isFastClick(500) flags is dropped, so a double tap does not start two
                // publish chains.
                if(ClickCheckUtils.isFastClick(500))
                    break;
                if (NetUtil.isNetworkOk(this))
                    checkPubInfo();
                else
                    showNetErrorDialog();
                break;
        }
    }

    private void viewFormer() {
        // The pre-decrement moves index before the pager is told to scroll; on the first page
        // nothing moves, but the controls are still refreshed.
        if(index > 0) {
            viewPager.setCurrentItem(--index, true);
        }
        updateProgress();
    }

    private void viewLatter() {
        // With 3 pages and index 2 the check fails, so Next on the last page only refreshes the
        // controls.
        if(index < fragmentList.size() - 1) {
            viewPager.setCurrentItem(++index, true);
        }
        updateProgress();
    }

    /**
     * Example with 3 pages: index 0 shows only the right arrow and Next; index 1 shows both arrows
     * and Next with label "2/3"; index 2 shows the left arrow and Publish. A single page shows
     * Publish and no arrows.
     */
    private void updateProgress() {
        if(fragmentList.size() == 1) {
            imgFormer.setVisibility(View.INVISIBLE);
            imgLatter.setVisibility(View.INVISIBLE);
            tvNext.setVisibility(View.GONE);
            tvPublish.setVisibility(View.VISIBLE);
        }else {
            if(index == 0) {
                imgFormer.setVisibility(View.INVISIBLE);
                imgLatter.setVisibility(View.VISIBLE);
                tvPublish.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
            } else if(index == fragmentList.size() - 1) {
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
        tvProgress.setText(index + 1 + "/" + fragmentList.size());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void checkPubInfo() {
        // With no recordings a tip is shown and nothing is uploaded; otherwise every stored
        // recording is queued.
        if(CommonUtils.isMapValid(resultMap)) {
            genLocalUrlList();
            if(CommonUtils.isListValid(uploadList))
                getToken();
        }
        else {
            CustomToast.showBlackToast(getString(R.string.dialect_undo_tip));
        }

    }

    /**
     * 生成待上传的列表
     * */
    private void genLocalUrlList() {
        // Both lists are emptied so a retried publish starts over and uploads every recording in
        // resultMap again.
        uploadList.clear();
        uploadedList.clear();
        for (DialectSoundInfo item: resultMap.values()) {
            uploadList.add(item);
        }
    }

    private void getToken() {
        // The dialog stays open across the token request, every upload and the publish request,
        // and is closed on the failure paths or on publish success.
        showProgressDialog();
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean data) {
                        if (!isFinishing()) {
                            if(!TextUtils.isEmpty(data.getToken())) {
                                uploadSound(data.getToken());
                            }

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
     * Uploads the head of uploadList; on success it removes that entry and calls itself again with
     * the same token, and an empty queue leads to publish. Example: two recordings give two puts,
     * then publish. A failed upload ends the chain with the rest still queued.
     */
    final void uploadSound(final String token) {
        if(CommonUtils.isListValid(uploadList)) {
            final DialectSoundInfo info = uploadList.get(0);
            final String local_url = info.getLocal_url();
            // The put call is started from the shared executor rather than the calling thread.
            executor.execute(() -> {
                try {
                    uploadManager.put(local_url, getUploadFileName(), token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info2, JSONObject res) {
                            if(info2.isOK()) {
                                // Records the storage key as sound_url before the entry is
                                // dequeued, so the chain never sends the same entry twice.
                                setUploadedUrl(info, key);
                                if(uploadList.contains(info))
                                    uploadList.remove(info);

                                uploadSound(token);
                            } else {
                                // A non-OK response stops the chain; publish is not reached.
                                showOpsFailedTip();
                            }
                        }
                    }, null);
                } catch (Exception e) {
                    showOpsFailedTip();
                }
            });
        }
        else {
            publish();
        }
    }

    /**
     * addResult replaces the resultMap entry under the same code, so the map also carries the
     * uploaded URL after this.
     */
    final void setUploadedUrl(DialectSoundInfo info, String url) {
        info.setSound_url(url);
        addResult(info);
        uploadedList.add(info);
    }

    protected void showOpsFailedTip(){
        // Posted through handler so the dialog and toast run there, whichever thread reported the
        // failure.
        handler.post(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
                if (!isFinishing())
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    private String getUploadFileName() {
        // Key layout is "feed/sound/" + getNowDate() + "/" + md5(userId + millis) + ".mp3"; for
        // example, userId 42 at millis 1000 hashes the string "421000".
        String param = user.getUserId() + System.currentTimeMillis();
        String key = "feed/sound/";
        key += DateUtils.getNowDate() + "/";
        key += MD5.md5Encode(param) + ".mp3";
        return key;
    }

    private void publish() {
        // The JSON is rebuilt from uploadedList right before sending, so it holds only the entries
        // that finished uploading.
        genJsonSoundResult();
        ApiManager.pubLanCourse(user.getDeviceid(), user.getVerify(), user.getUserId(),
                topicKey, topicTitle, content, soundMaterialJson, new HttpCallback<PubFeedSuccess>() {
                    @Override
                    public void onSuccess(PubFeedSuccess data) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            // The close event and toast come first; then, 300 ms later, the new
                            // feed item is handed to FeedManager when present and the activity
                            // finishes.
                            EventBus.getDefault().post(new CloseSelectDialectScenePape());
                            CustomToast.showBlackToast(getString(R.string.released));
                            handler.postDelayed(() -> {
                                if(data.getFeedInfo() != null)
                                    FeedManager.getInstance().notifyAddNewFeed(data.getFeedInfo());
                                finish();
                            }, 300);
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

    private void genContent() {
        if(!TextUtils.isEmpty(languageName)) {
            // Text is "#topicTitle#" followed by the template filled with the language name and
            // module name, or with the module name alone when no language is known.
            content = "#" + topicTitle + "#" + String.format(getString(R.string.create_lan_course_content), languageName, moduleName);
        }
        else {
            content = "#" + topicTitle + "#" + String.format(getString(R.string.create_lan_course_content_without_language), moduleName);
        }
    }

    private void genJsonSoundResult() {
        Gson gson = new Gson();
        // Serialises every DialectSoundInfo in uploadedList with Gson, in upload order.
        soundMaterialJson = gson.toJson(uploadedList);
    }

    /**
     * 保存录制的文件
     * */
    public void addResult(DialectSoundInfo soundInfo) {
        // A null entry or one without a code is ignored, because the code is the map key.
        if(soundInfo == null || TextUtils.isEmpty(soundInfo.getCode()))
            return;

        resultMap.put(soundInfo.getCode(), soundInfo);
    }

    /**
     * 删除掉不需要的录制结果
     * */
    public void removeResult(DialectSoundInfo soundInfo) {
        // Removal goes by code; a code that is not present leaves the map unchanged.
        if(!CommonUtils.isMapValid(resultMap))
            return;

        resultMap.remove(soundInfo.getCode());
    }

    /**
     * 返回对应的朗读对象
     * */
    public DialectSoundInfo getSoundInfo(String code) {
        // Returns null both when no recordings exist and when the code has none.
        if(!CommonUtils.isMapValid(resultMap))
            return null;

        DialectSoundInfo soundInfo = resultMap.get(code);
        if(soundInfo != null) {
            return soundInfo;
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void genLogJson() {
        // The page log parameters are built from an empty map, so this screen adds no extra keys.
        HashMap<String, String> map = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }
}
