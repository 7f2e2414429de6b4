/*
 * Shows a user's recordings for one chapter as swipeable cards and shares a web page for them
 * through the UMeng share library. doInit reads the intent extras and the stored course to build
 * shareUrl, sets up the pager, then starts two requests. The record list fills the pager and picks
 * the cover, and the share info replaces the default title and content. These fields are read only
 * when a platform is chosen, so a share made before the responses arrive uses the defaults. A
 * share tap logs the click and opens the platform dialog only if shareUrl exists.
 */
package com.evredor.kid.ui.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.course.RecordListsWrapper;
import com.evredor.bean.course.RecordShareInfo;
import com.evredor.bean.course.RecordsBean;
import com.evredor.bean.course.ShareInfoBean;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.kid.ui.adapter.RecordListsAdapter;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.ImageToast;
import com.evredor.view.ShareLandScapeDialog;
import com.evredor.view.gallery.ShadowTransformer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRecordingActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private View backLayout;
    private ImageView imgShare;
    private View shareLayout;
    private ViewPager viewPager;
    /**
     * Backing list handed to the adapter; only updateView refills it.
     */
    private List<RecordsBean> datas = new ArrayList<>();
    private RecordListsAdapter adapter;
    private String chapterCode = "";
    /**
     * getStringExtra in initData replaces these initial values, leaving null for any missing
     * extra.
     */
    private String teacherModule = "draw";
    private String code = "";
    private String courseCode = "";
    private String shareUrl;      //分享所需链接url
    private String title = "";                          //分享所需的标题
    private String content = "";                        //分享所需的内容
    /**
     * Image URL for the share thumbnail: the selected record's image, else the first record's,
     * else "" if no records arrived.
     */
    private String cover = "";                          //分享所需的封面
    private ShareLandScapeDialog platFormDialog;        //分享对话框
    private ShadowTransformer mCardShadowTransformer;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void doInit() {
        // Order matters: initData must set user and the codes before getData and getShareData use
        // them, and initView must find viewPager before updateView fills it.
        setContentView(R.layout.activity_my_recording);

        initData();
        initView();
        getData();
        getShareData();

    }
    private void initData(){

        // Supplies the user id, device id and verify token used by the course lookup and both
        // requests.
        user = KuyuApplication.getUser_2();

        Intent intent = getIntent();
        chapterCode = intent.getStringExtra("chapterCode");
        teacherModule = intent.getStringExtra("teacherModule");
        code = intent.getStringExtra("code");
        courseCode = intent.getStringExtra("courseCode");

        // shareUrl is built only when the course is stored locally for this user; otherwise it
        // stays null and a share tap shows the network toast instead of the dialog.
        Course course = CourseEngine.queryCourse(user.getUserId(),courseCode);
        if (course != null){
            // Only the course title is encoded; the codes and user id are appended as they are,
            // and the timestamp makes each built URL distinct.
            String titleCourse = encodeUrl(course.getTitle());
            shareUrl = "https://mobile-static.share-host.example/operate/activities/html/miniRecordShare2/index.html?chapterCode=" + chapterCode +
                    "&teacherModule=" + teacherModule + "&course=" + titleCourse+"&user_id="+user.getUserId() + "&timeStamp=" + System.currentTimeMillis();
        }
        content = getResources().getString(R.string.draw_record_share_content);

    }
    private void initView(){
        backLayout = findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);

        imgShare = (ImageView) findViewById(R.id.img_share);
        imgShare.setColorFilter(ContextCompat.getColor(this, R.color.color_2e7364), PorterDuff.Mode.SRC_ATOP);

        shareLayout = findViewById(R.id.share_layout);
        shareLayout.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Side padding is 29.7% of screen width, e.g. 1080 px gives (int)320.76 = 320 px on each
        // side, leaving a 440 px centre card with its neighbours showing at the edges.
        int padding = (int) (DensityUtils.getScreenWidth()*0.297);
        int top = 0;
        viewPager.setPadding(padding, top, padding, getResources().getDimensionPixelSize(R.dimen.def_margin));

    }

    private void getData(){

        ApiManager.getRecordLists(user.getDeviceid(),user.getUserId(),user.getVerify(),chapterCode,teacherModule, new HttpCallback<RecordListsWrapper>() {
            @Override
            public void onSuccess(RecordListsWrapper object) {
                // The response can arrive after finish, so views are left alone in that case; a
                // failure is ignored and the pager stays empty.
                if(isFinishing())
                    return;

                updateView(object);
            }

            @Override
            public void onFailure() {

            }
        });

    }

    private void getShareData(){
        ApiManager.getRecordShareInfo(user.getDeviceid(), user.getUserId(), user.getVerify(),courseCode, new HttpCallback<RecordShareInfo>() {
            @Override
            public void onSuccess(RecordShareInfo recordShareInfo) {
                if (isFinishing())
                    return;
                // With no share info the defaults from initData stay; otherwise title and content
                // are both replaced.
                if (recordShareInfo.getShareInfo() == null)
                    return;
                ShareInfoBean shareInfoBean = recordShareInfo.getShareInfo();
                title = shareInfoBean.getTitle();
                content  = shareInfoBean.getContent();
            }

            @Override
            public void onFailure() {

            }
        });
    }



    private void updateView(RecordListsWrapper wrapper){

        List<RecordsBean> records = wrapper.getRecords();
        // A null or empty list returns before anything changes, so no adapter is set and cover
        // stays "".
        if(!CommonUtils.isListValid(records)) {
            return;
        }
        datas.clear();
        datas.addAll(records);

        adapter = new RecordListsAdapter(datas, this);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(false,mCardShadowTransformer);
        // One less than the record count keeps every card alive off screen, e.g. 5 records give a
        // limit of 4.
        viewPager.setOffscreenPageLimit(datas.size() - 1);
        viewPager.addOnPageChangeListener(this);

        // The first record whose code equals the code extra becomes the current card and supplies
        // the cover.
        for (int i = 0; i < datas.size(); i++) {
            RecordsBean recordsBean = datas.get(i);
            if (recordsBean.getCode().equals(code)) {
                cover = recordsBean.getImage();
                viewPager.setCurrentItem(i);
                break;
            }
        }
        if (TextUtils.isEmpty(cover)) {
            cover = datas.get(0).getImage();
        }

        mCardShadowTransformer = new ShadowTransformer(viewPager, adapter);
        mCardShadowTransformer.enableScaling(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause to record the page session in analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {
        // Exceptions are caught and printed so teardown goes on if closing the dialog or the
        // input-method cleanup throws.
        try {
            closePlatFormDialog();
            SysUtils.fixInputMethodManagerLeak(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void genLogJson() {
        // The page log parameters are built from an empty map.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.back_layout:
                finish();
                break;
            case R.id.share_layout:
                // The click is logged before shareUrl is checked, so it is counted even when no
                // dialog opens.
                uploadActionClickShare();
                if (!TextUtils.isEmpty(shareUrl)) {
                    openShareDialog();
                }else {
                    ImageToast.falseToast(getString(R.string.network_is_not_ok));
                }
                break;
        }

    }


    @Override
    protected boolean isSlideBack() {
        return false;
    }

    /**
     * A new dialog is built on every tap; choosing a platform shares with the current title,
     * content and cover, then closes the dialog.
     */
    private void openShareDialog() {
        platFormDialog = new ShareLandScapeDialog(this, new ShareLandScapeDialog.onClickback() {
            @Override
            public void onShare(SHARE_MEDIA share_media) {
                shareToMedia(share_media, title, content + " ", shareUrl,new UMImage(MyRecordingActivity.this, cover));
                closePlatFormDialog();
            }
        });
        platFormDialog.show();
    }

    UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A success toast is shown for every platform except those named wxsession and
            // wxtimeline; cancel and start are ignored, and errors show a failure toast.
            if (!"wxsession".equals(share_media.getName()) && !"wxtimeline".equals(share_media.getName())) {
                ImageToast.rightToast(getString(R.string.share_success));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

        @Override
        public void onStart(SHARE_MEDIA arg0) {
        }

        @Override
        public void onError(SHARE_MEDIA arg0, Throwable arg1) {
            ImageToast.falseToast(getString(R.string.share_failed));
        }
    };


    private void shareToMedia(SHARE_MEDIA share_media, String title, String content, String url, UMImage image) {

        // Shares a link card with url as the target, the cover image as thumbnail and content as
        // description, reporting back through umShareListener.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        new ShareAction(this).setPlatform(share_media).setCallback(umShareListener)
                .withMedia(web)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share library receive results from the platform screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    private void closePlatFormDialog(){

        // The reference is cleared only when the dialog was showing; a dialog already dismissed
        // keeps its reference.
        if (platFormDialog != null && platFormDialog.isShowing()) {
            platFormDialog.dismiss();
            platFormDialog = null;
        }
    }

    public static String encodeUrl(String url) {
        // Uri.encode escapes everything except letters, digits, its unreserved marks and the
        // characters in this list, e.g. "My Course" becomes "My%20Course", while an existing "%20"
        // passes through unchanged.
        return Uri.encode(url, "-![.:/,%?&=]");
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Logs the course and chapter codes under the share-click action name.
     */
    private void uploadActionClickShare(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("course_code", courseCode);
        map.put("chapter_code", chapterCode);
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(map),"KID-MY-RECORD-CLICK-SHARE");
    }

    /**
     * Sends the same payload as the click log, under its own action name.
     */
    private void uploadActionShareWechat(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("course_code", courseCode);
        map.put("chapter_code", chapterCode);
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(map),"KID-MY-RECORD-SHARE-WECHAT");
    }

}
