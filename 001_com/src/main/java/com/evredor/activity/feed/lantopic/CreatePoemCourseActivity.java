/*
 * Runs a paged editor for one dialect course module: intent extras name the dialect, topic and
 * module, the server supplies the course items, and each item gets its own fragment page in a
 * ViewPager. Recorded sound results are kept in resultMap, keyed by code, through the public
 * addResult, removeResult and getSoundInfo methods. Publishing runs as a chain: checkPubInfo
 * copies the results into uploadList, getToken fetches an upload token, and uploadSound uploads
 * one file at a time on the shared executor, calling itself after each success. When the queue is
 * empty, publish sends the uploaded list as JSON. The navigation arrows, the Next/Publish buttons
 * and the "n/total" label are recomputed from index and fragmentList by updateProgress after every
 * page change.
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
import com.evredor.fragments.feed.lantopic.CreatePoemCourseFragment;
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

public class CreatePoemCourseActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView tvTitle, tvPublish, tvNext, tvProgress;
    private LinearLayout llProgress;
    private ImageView imgFormer, imgLatter;
    private ViewPager viewPager;
    private FragmentStatePagerAdapter fpAdapter;

    private String dialect;//方言名
    private String topicKey;//话题#key#
    private String topicTitle;//话题key后面的title
    private String lanCode;//方言代号
    private String moduleName;//二级模块名称
    private String moduleCode;//二级模块代号
    private String content;//话题标题 + 二级模块标题
    /**
     * One fragment per course item, in server order; the adapter reads this list directly, so its
     * size is the page count.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<DialectCourseContent> list = new ArrayList<>();
    /**
     * Current page position, kept in step by onPageSelected and by the arrow handlers.
     */
    private int index = 0;

    private User user;
    //线程池
    private ExecutorService executor;
    //七牛上传
    private UploadManager uploadManager;

    /**
     * Keyed by sound code, so a second result for the same code replaces the first; whether this
     * map is empty decides if publishing can start.
     */
    private HashMap<String, DialectSoundInfo> resultMap = new HashMap<>();
    private String soundMaterialJson;//音频信息
    /**
     * Queue of sounds still to upload, consumed from its head; uploadedList collects each one that
     * succeeded and becomes the publish payload.
     */
    private List<DialectSoundInfo> uploadList = new ArrayList<>();
    private List<DialectSoundInfo> uploadedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_create_lan_course);

        // initData must run first because initView sets the title from moduleName; getData runs
        // last since its callback fills views created by initView.
        initData();
        initView();
        getData();
    }

    private void initData() {
        fragmentList = new ArrayList<>();

        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
        uploadManager = KuyuApplication.getUploadManager();

        Intent intent = getIntent();
        dialect = intent.getStringExtra("dialect");
        topicKey = intent.getStringExtra("topicKey");
        topicTitle = intent.getStringExtra("topicTitle");
        lanCode = intent.getStringExtra("lanCode");
        moduleName = intent.getStringExtra("moduleName");
        moduleCode = intent.getStringExtra("moduleCode");

        // Needs topicTitle, dialect and moduleName from the extras above; a missing extra is
        // inserted as the text "null".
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

        // Swaps ViewPager's private mScroller by reflection so page changes animate over 400 ms
        // with accelerate-decelerate easing; if the field can't be set, the exception is printed
        // and the default scroller stays.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(),
                    new AccelerateDecelerateInterpolator());
            mScroller.set(viewPager, scroller);
            //滑动速度，单位毫秒
            scroller.setDuration(400);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set on the pager only in updateView, after fragmentList has been filled, so the pager
        // shows nothing until data arrives.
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
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            // Swipes update index too, so the arrows and buttons match the visible page and not
            // only arrow clicks.
            @Override
            public void onPageSelected(int position) {
                index = position;
                updateProgress();
            }
        });
    }

    private void getData() {
        // onFailure does nothing, so on a failed request no pages appear and the progress bar
        // stays hidden.
        ApiManager.getLanCourseContent(user.getDeviceid(), user.getVerify(),
                user.getUserId(), lanCode, moduleCode, new HttpCallback<DialectModuleContent>() {
                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onSuccess(DialectModuleContent bean) {
                        // Skips updating views of an activity that is already finishing.
                        if (!isFinishing()) {
                            updateView(bean);
                        }
                    }
                });
    }

    private void updateView(DialectModuleContent bean) {
        // If the content list is null or empty, no fragment is created and llProgress stays
        // hidden.
        list = bean.getContent();
        if (CommonUtils.isListValid(list)) {
            for (DialectCourseContent courseContent : list) {
                CreatePoemCourseFragment fragment = CreatePoemCourseFragment.newInstance(courseContent);
                fragmentList.add(fragment);
            }
            // Runs before the adapter is attached, while index is still 0, so the first page's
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
        // Drops pending handler work such as the delayed finish in publish, then deletes the local
        // sound cache.
        handler.removeCallbacksAndMessages(null);
        clearRes();
    }

    private void clearRes() {
        try {
            // Deletes the whole "dialect" folder under the app cache directory; failures are only
            // printed.
            File file = new File(AppConfiguration.cacheDir + File.separator + DIALECT_SOUND_DIR);
            com.evredor.utils.FileUtils.delete(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                onBackPressed();
                break;
            case R.id.img_former://上一个
                viewFormer();
                break;
            case R.id.img_latter://下一个
                viewLatter();
                break;
            case R.id.tv_next://下一个
                viewLatter();
                break;
            case R.id.tv_publish://发布
                // Ignores taps within 500 ms of the last one, and checks the network before any
                // upload begins.
                if (!ClickCheckUtils.isFastClick(500)) {
                    if (!NetUtil.isNetworkOk(CreatePoemCourseActivity.this)) {
                        showNetErrorDialog();
                        return;
                    }

                    checkPubInfo();
                }
                break;
        }
    }

    private void viewFormer() {
        // Moves back only when not on the first page; updateProgress runs either way so the
        // controls are refreshed.
        if (index > 0) {
            index--;
            viewPager.setCurrentItem(index, true);
        }
        updateProgress();
    }

    private void viewLatter() {
        // Stops at the last page, so both the arrow and the Next button are safe to tap there.
        if (index < fragmentList.size() - 1) {
            index++;
            viewPager.setCurrentItem(index, true);
        }
        updateProgress();
    }

    /**
     * Example with 3 pages: index 0 hides the back arrow and shows Next; index 1 shows both arrows
     * and Next; index 2 hides the forward arrow and shows Publish; the label reads "3/3" on the
     * last page. A single page hides both arrows and shows Publish at once.
     */
    private void updateProgress() {
        if (fragmentList.size() == 1) {
            imgFormer.setVisibility(View.INVISIBLE);
            imgLatter.setVisibility(View.INVISIBLE);
            tvNext.setVisibility(View.GONE);
            tvPublish.setVisibility(View.VISIBLE);
        } else if (index == 0) {
            imgFormer.setVisibility(View.INVISIBLE);
            imgLatter.setVisibility(View.VISIBLE);
            tvPublish.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
        } else if (index == fragmentList.size() - 1) {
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
        tvProgress.setText((index + 1) + "/" + fragmentList.size());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * With no recorded result a toast is shown and nothing is uploaded; otherwise every stored
     * result is queued and uploaded before publishing.
     */
    private void checkPubInfo() {
        //音频信息
        if (CommonUtils.isMapValid(resultMap)) {
            genLocalUrlList();

            //上传音频
            if (CommonUtils.isListValid(uploadList)) {
                //先获取token，再上传音频，再发布动态
                getToken();
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.dialect_undo_tip));
        }
    }

    /**
     * Clears uploadedList as well, so a retry after a failed upload sends every sound again rather
     * than appending to an old partial list.
     */
    private void genLocalUrlList() {
        uploadList.clear();
        uploadedList.clear();
        for (DialectSoundInfo soundInfo : resultMap.values()) {
            uploadList.add(soundInfo);
        }
    }

    /**
     * The progress dialog opened here is closed by the failure paths below, by showOpsFailedTip,
     * or by publish's callbacks.
     */
    private void getToken() {
        showProgressDialog();
        ApiManager.getUploadToken(user.getDeviceid(),
                user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            CustomToast.showBlackToast(getString(R.string.Failed_v2));
                        }
                    }

                    @Override
                    public void onSuccess(QiniuTokenBean bean) {
                        if (!isFinishing()) {
                            String token = bean.getToken();
                            if (!TextUtils.isEmpty(token)) {
                                uploadSound(token);
                            }
                        }
                    }
                });
    }

    /**
     * Uploads the head of uploadList on the executor; on success it is removed and the method
     * calls itself with the same token. With two sounds, that makes two uploads and then one call
     * to publish. A failure stops the chain, leaving the rest in uploadList.
     */
    private void uploadSound(String token) {
        if (CommonUtils.isListValid(uploadList)) {
            DialectSoundInfo soundInfo = uploadList.get(0);
            String path = soundInfo.getLocal_url();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Each file gets a fresh key from getUploadFileName; the last argument
                        // null passes no extra upload options.
                        uploadManager.put(path, getUploadFileName(), token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    setUploadedUrl(soundInfo, key);
                                    // The item is removed by object identity, so the next
                                    // recursive call picks up the following sound.
                                    if (uploadList.contains(soundInfo)) {
                                        uploadList.remove(soundInfo);
                                    }
                                    uploadSound(token);
                                } else {
                                    showOpsFailedTip();
                                }
                            }
                        }, null);
                    } catch (Exception e) {
                        showOpsFailedTip();
                    }
                }
            });
        } else {
            publish();
        }
    }

    /**
     * Stores the upload key as sound_url and re-puts the info into resultMap under its code, so
     * later lookups see the uploaded key.
     */
    private void setUploadedUrl(DialectSoundInfo soundInfo, String key) {
        soundInfo.setSound_url(key);
        addResult(soundInfo);
        uploadedList.add(soundInfo);
    }

    /**
     * Posted through handler because the upload callbacks may not arrive on the UI thread; the
     * dialog is closed even if the activity is finishing, but the toast is skipped.
     */
    protected void showOpsFailedTip() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
                if (!isFinishing()) {
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                }
            }
        });
    }

    /**
     * MD5 of the user id joined to the current time in milliseconds, placed under a folder for the
     * current date with an ".mp3" suffix.
     */
    private String getUploadFileName() {
        String hashRand = String.valueOf(user.getUserId()) + System.currentTimeMillis();
        String hash = MD5.md5Encode(hashRand);
        return "feed/sound/" + DateUtils.getNowDate() + "/" + hash + ".mp3";
    }

    /**
     * Needs uploadedList filled by uploadSound; the JSON is rebuilt here so it holds every
     * successful upload in order.
     */
    private void publish() {
        genJsonSoundResult();
        ApiManager.pubLanCourse(user.getDeviceid(), user.getVerify(), user.getUserId(),
                topicKey, topicTitle, content, soundMaterialJson, new HttpCallback<PubFeedSuccess>() {
                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            CustomToast.showBlackToast(getString(R.string.Failed_v2));
                        }
                    }

                    @Override
                    public void onSuccess(PubFeedSuccess resData) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            // On success, posts an event to close the scene selection page, then
                            // after a 300 ms delay adds the returned feed, if any, to FeedManager
                            // and finishes; doDestroy cancels that delay if the activity is
                            // destroyed first.
                            EventBus.getDefault().post(new CloseSelectDialectScenePape());
                            CustomToast.showBlackToast(getString(R.string.released));
                            handler.postDelayed(() -> {
                                if (resData.getFeedInfo() != null) {
                                    FeedManager.getInstance().notifyAddNewFeed(resData.getFeedInfo());
                                }
                                CreatePoemCourseActivity.this.finish();
                            }, 300);
                        }
                    }
                });
    }

    private void genContent() {
        // Example: topicTitle "Poems" gives "#Poems#" followed by the
        // create_dialect_course_content string formatted with the dialect and module name.
        content = "#" + topicTitle + "#" + String.format(getString(R.string.create_dialect_course_content), dialect, moduleName);
    }

    private void genJsonSoundResult() {
        // Serialises the uploaded sound infos, sound_url now holding the upload key, in the order
        // they finished uploading.
        soundMaterialJson = new Gson().toJson(uploadedList);
    }

    private static final String DIALECT_SOUND_DIR = "dialect";

    /**
     * Ignores null infos and ones with an empty code, since the code is the map key.
     */
    public void addResult(DialectSoundInfo soundInfo) {
        if (soundInfo != null && !TextUtils.isEmpty(soundInfo.getCode())) {
            resultMap.put(soundInfo.getCode(), soundInfo);
        }
    }

    /**
     * Removes the entry with the same code; when the map is empty nothing is done.
     */
    public void removeResult(DialectSoundInfo soundInfo) {
        if (CommonUtils.isMapValid(resultMap)) {
            resultMap.remove(soundInfo.getCode());
        }
    }

    /**
     * Returns the stored info for the code, or null when the code is absent or no result has been
     * stored.
     */
    public DialectSoundInfo getSoundInfo(String code) {
        if (CommonUtils.isMapValid(resultMap)) {
            DialectSoundInfo soundInfo = resultMap.get(code);
            if (soundInfo != null) {
                return soundInfo;
            }
        }
        return null;
    }

    @Override
    public void genLogJson() {
        // Sends an empty parameter map, so this page logs no extra key data.
        HashMap<String, String> map = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }
}
