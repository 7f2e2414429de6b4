/*
 * Shows the recorded sentences of one course as a swipeable pager, together with the owner's
 * avatar and name, a praise toggle, previous/next arrows and sharing. The course id, course name
 * and an ownership flag arrive as intent extras. getData fetches the course detail, and updateView
 * builds one fragment per record before attaching the adapter. The zero-based `index` is shared by
 * the page listener, the arrow buttons and the share handler, and updateProgress keeps the arrows
 * and the "n/total" text in step with it. Sharing builds a title from the activity code and
 * nickname, lets the user pick a platform, and sends a web link through the Umeng share SDK.
 */
package com.evredor.activity.studysystem;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.bean.SendTrendResult;
import com.evredor.bean.SoundRecordsBean;
import com.evredor.bean.Success;
import com.evredor.fragments.studysystem.OtherSoundRecordFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.CustomPagerTransFormer;
import com.evredor.view.ImageToast;
import com.evredor.view.ShareDialog;
import com.evredor.view.ShareTrendsDialog;
import com.evredor.view.ViewPagerScroller;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OtherMatesSoundActivity extends BaseActivity implements View.OnClickListener {

    /**
     *  Views
     */
    private ImageView imgBack;     //返回
    private ImageView imgShare;    //分享
    private ImageView imgFormer;   //前一个
    private ImageView imgLatter;   //后一个
    private ViewPager viewPager;  //滑动View

    private TextView tvTitle;   //课程名
    private TextView tvName;   //用户名
    private TextView tvProgress; //位置进度
    private ImageView imgPraise;  //点赞
    private TextView tvPraise;  //点赞
    private CircleImageView imgAvatar;  //头像

    private LinearLayout llProgress;
    private View llPraise;

    /**
     *  Datas
     */
    private ShareTrendsDialog shareDialog;
    private ShareDialog platFormDialog;
    private User user;
    /**
     * Holds one fragment per record, in the same order as list, so a single index addresses both.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentStatePagerAdapter fpAdapter;
    private List<SoundRecordsBean.SoundRecord> list = new ArrayList<>();
    /**
     * Zero-based position of the page on screen; swipes change it and so do the arrow buttons.
     */
    private int index = 0;

    private String courseId;
    private String courseName;
    private boolean isOwn;
    /**
     * Stays null until the first successful response; the praise click and goToUserHomePage check
     * for this.
     */
    private SoundRecordsBean.RecordCourseDetail detail;
    public static String PAGE_NAME = "";
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareContent = "";
    private String shareCover = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_my_sound_record);

        initData();
        initView();

        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        // Replaces the list created by the field initializer with a fresh one before any fragments
        // are added.
        fragmentList = new ArrayList<>();

        user = KuyuApplication.getUser_2();

        Intent intent = getIntent();

        courseId = intent.getStringExtra("courseId");
        courseName = intent.getStringExtra("courseName");
        // Defaults to false when the caller passes no flag.
        isOwn = intent.getBooleanExtra("isOwn",false);

        // The share link carries the course id.
        shareUrl = "https://static.app.example/operate/activities/html/share/learnShare/index.html?course_id="
                + courseId;
        // A millisecond timestamp is appended to the link, so the URL differs each time the screen
        // is opened.
        shareUrl = shareUrl + "&timestamp=" + System.currentTimeMillis();

    }

    private void initView() {

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);

        imgShare = (ImageView) findViewById(R.id.img_share);
        imgShare.setOnClickListener(this);

        tvName = (TextView) findViewById(R.id.tv_name);
        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        imgAvatar.setOnClickListener(this);

        llPraise = findViewById(R.id.ll_praise);
        tvPraise = (TextView) findViewById(R.id.tv_praise);
        imgPraise = (ImageView) findViewById(R.id.img_praise);

        imgFormer = (ImageView) findViewById(R.id.img_former);
        imgFormer.setOnClickListener(this);
        imgLatter = (ImageView) findViewById(R.id.img_latter);
        imgLatter.setOnClickListener(this);
        tvProgress = (TextView) findViewById(R.id.tv_progress);

        llProgress = (LinearLayout) findViewById(R.id.ll_progress);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Replaces the pager's private mScroller by reflection with a ViewPagerScroller set to 400
        // ms, so animated page changes from the arrows use that duration. If any step throws, the
        // exception is only printed and the pager keeps its default scroller.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(
                    viewPager.getContext(),
                    new AccelerateDecelerateInterpolator());
            field.set(viewPager, scroller);
            scroller.setDuration(400);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Serves fragments straight from fragmentList, so the pager shows nothing until updateView
        // fills that list and sets the adapter.
        fpAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Parcelable saveState() {
                // Returning null means the adapter saves no fragment state for the pager to
                // restore.
                return null;
            }
        };

        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {  //监听滑动
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update index as well, so the arrows, the progress text and the share
                // handler all use the page actually on screen.
                index = position;
                updateProgress(); //更新当前的位置
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setPageTransformer(false, new CustomPagerTransFormer());

        imgPraise.setOnClickListener(new View.OnClickListener() {  //点赞
            @Override
            public void onClick(View v) {
                // Taps made before the detail has loaded are ignored.
                if (detail == null) {
                    return;
                }
                // The praise toggle works locally. The first tap sets praised, adds one to the
                // count (for example 10 becomes 11) and sends the request. A second tap clears the
                // flag and subtracts one (11 back to 10) and sends nothing.
                if (!detail.isPraise()) {
                    detail.setPraise(true);
                    detail.setPraise_count(detail.getPraise_count() + 1);
                    praiseCourse(courseId);
                }else {
                    detail.setPraise(false);
                    detail.setPraise_count(detail.getPraise_count() - 1);
                }
                updatePraise();
            }
        });

    }

    private void getData() {
        // Failures are ignored, so on error the screen stays without records or a progress bar.
        RestClient.getApiService().getCourseRecords(
                user.getDeviceid(), user.getVerify(), user.getUserId(), courseId, new Callback<SoundRecordsBean>() {
                    @Override
                    public void success(SoundRecordsBean soundRecordsBean, Response response) {
                        if (isActivityAvailable() && soundRecordsBean != null && soundRecordsBean.getCourse() != null) {
                            updateView(soundRecordsBean.getCourse());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    private void updateView(SoundRecordsBean.RecordCourseDetail detail) {

        llPraise.setVisibility(View.VISIBLE);

        if (isOwn) {
            tvTitle.setText(R.string.my_record_course);
        }else {
            tvTitle.setText(courseName);
        }

        this.detail = detail;

        // Replaces the field with the server's record list, which may be null or empty; the
        // isListValid check below handles both.
        list = this.detail.getRecords();

        ImageLoader.show(this,  this.detail.getPhoto(), R.drawable.default_avatar,
                R.drawable.default_avatar, imgAvatar, false);

        String nickname = this.detail.getNickname();
        if (TextUtils.isEmpty(nickname)) {
            // With no nickname, a default name is formatted from the talkmate id.
            nickname = String.format(mContext.getString(R.string.default_user_nickname), this.detail.getTalkmate_id());
        }
        tvName.setText(nickname);

        // Counts above 9999 are capped in the text: 12000 shows "9999+", while 42 shows "42".
        String praise = detail.getPraise_count() > 9999 ? "9999+" : "" + detail.getPraise_count();
        tvPraise.setText(praise);
        updatePraise();

        // The adapter is attached only when there are records. Fragments are appended to
        // fragmentList, so each record gets exactly one page, in order.
        if (CommonUtils.isListValid(list)) {
            OtherSoundRecordFragment fragment;
            for (SoundRecordsBean.SoundRecord record : list) {
                fragment = OtherSoundRecordFragment.newInstance(record);
                fragmentList.add(fragment);
            }
            //初始化位置进度
            updateProgress();
            //显示下方位置
            llProgress.setVisibility(View.VISIBLE);
            //开始适配数据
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
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this,Color.WHITE,0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:  //返回
                onBackPressed();
                break;
            case R.id.img_former: //前一个
                viewFormer();
                break;
            case R.id.img_latter:   //后一个
                viewLatter();
                break;
            case R.id.img_avatar: //看资料
                goToUserHomePage();
                break;
            case R.id.img_share:  //分享
                // A tap within 500 ms of the previous one is ignored.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                try {
                    // Uses the record on the current page for the share image and description.
                    SoundRecordsBean.SoundRecord record = list.get(index);
                    shareCover = record.getImage();
                    shareContent = record.getSentence();

                    StringBuilder sb = new StringBuilder();

                    String activity_code = detail.getActivity_code();

                    // The level text is added only when the activity code contains "Level". The
                    // language name is looked up from the code's first three characters.
                    if (activity_code.contains("Level")) {
                        sb.append(StringUtil.getLevel(this,activity_code));
                    }
                    sb.append(getString(StringUtil.getLanguage(activity_code.substring(0,3))));

                    shareTitle = String.format(getString(R.string.record_share_xx),detail.getNickname(),sb.toString());
                    openShareDialog();
                }catch (Exception e) {

                }
                break;
        }
    }

    private void viewFormer() {
        // The index stays at 0 on the first page; updateProgress still runs so the arrows are
        // refreshed.
        if (index > 0) {
            index--;
            viewPager.setCurrentItem(index, true);
        }
        updateProgress();
    }

    private void viewLatter() {
        // The index stops at the last fragment, fragmentList.size() - 1.
        if (index < fragmentList.size() - 1) {
            index++;
            viewPager.setCurrentItem(index, true);
        }
        updateProgress();
    }

    private void goToUserHomePage() {
        if (detail == null) {
            return;
        }
        Intent intent = new Intent(this, UserHomePageActivity.class);
        intent.putExtra("other_user_id", detail.getUser_id());
        startActivity(intent);
    }

    private void updateProgress() {
        // Arrow visibility depends on the position. With 5 pages: index 0 hides the previous arrow
        // and shows "1/5"; index 4 hides the next arrow and shows "5/5"; index 2 shows both
        // arrows. A single page hides both arrows.
        if (fragmentList.size() == 1) {  //仅仅只有一个
            imgFormer.setVisibility(View.INVISIBLE);
            imgLatter.setVisibility(View.INVISIBLE);
        } else if (index == 0) { //无前页，有后页
            imgFormer.setVisibility(View.INVISIBLE);
            imgLatter.setVisibility(View.VISIBLE);
        } else if(index == fragmentList.size() - 1) {  //有前页，无后页
            imgLatter.setVisibility(View.INVISIBLE);
            imgFormer.setVisibility(View.VISIBLE);
        } else {    //有前页，有后页
            imgLatter.setVisibility(View.VISIBLE);
            imgFormer.setVisibility(View.VISIBLE);
        }
        // Converts the zero-based index to the one-based number the user sees.
        int index_ = index + 1;
        tvProgress.setText(index_ + "/" + fragmentList.size());
    }

    private void updatePraise() {

        // Requires detail to be non-null; both callers run only after detail is set.
        if (detail.isPraise()) {
            imgPraise.setImageResource(R.drawable.img_thumbed);
            tvPraise.setTextColor(getResources().getColor(R.color.global_app_color));
        }else {
            imgPraise.setImageResource(R.drawable.img_unthumb);;
            tvPraise.setTextColor(getResources().getColor(R.color.third_text_color));;
        }
        // Uses the same 9999+ cap as updateView so the count looks the same after a toggle.
        String praise = detail.getPraise_count() > 9999 ? "9999+" : "" + detail.getPraise_count();
        tvPraise.setText(praise);
    }

    private void praiseCourse(String courseId) {

        // The response is ignored; the caller has already updated the local praise state.
        RestClient.getApiService().praiseCourse(user.getDeviceid(),
                user.getVerify(), user.getUserId(), courseId, new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {

                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly.
        finish();
    }

    private void openShareDialog() {
        // The chosen platform receives the current title, the description with a trailing space
        // appended, the share link and the cover image; the chooser is then closed.
        platFormDialog = new ShareDialog(this, platform -> {
            shareToMedia(platform,shareTitle,shareContent + " ", shareUrl, new UMImage(OtherMatesSoundActivity.this, shareCover));
            closePlatFormDialog();
        });
        platFormDialog.show();
    }

    private void sendTrend(String shareContent) {

        // Posts the course id and text for the current user, then shows a success or failure
        // toast.
        RestClient.getApiService().sendTrend(user.getDeviceid(),user.getVerify(),
                user.getUserId(), courseId, shareContent, new Callback<SendTrendResult>() {
                    @Override
                    public void success(SendTrendResult sendTrendResult, Response response) {
                        ImageToast.rightToast(getString(R.string.share_success));
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        ImageToast.falseToast(getString(R.string.share_failed));
                    }
                });
    }

    private void closeShareDialog() {
        // Dismisses only a dialog that is showing, and clears the reference so later checks see
        // null.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    private void closePlatFormDialog() {
        if (platFormDialog != null && platFormDialog.isShowing()) {
            platFormDialog.dismiss();
            platFormDialog = null;
        }
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {

           // On success the toast is skipped for the two platform names checked here and shown for
           // every other platform. Errors always toast a failure; start and cancel do nothing.
           if ("wxsession".equals(platform.getName()) || "wxtimeline".equals(platform.getName())) {
            }else {
                ImageToast.rightToast(getString(R.string.share_success));
            }
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ImageToast.falseToast(getString(R.string.share_failed));
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    private void shareToMedia(SHARE_MEDIA share_media, String title,
                              String description, String shareUrl, UMImage image) {

        // Wraps the link as a web share with title, thumbnail and description, and reports results
        // to umShareListener.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述

        new ShareAction(this).setPlatform(share_media).setCallback(umShareListener)
                .withMedia(web).share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can complete the callbacks of a share
        // that returns through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void genLogJson() {
        // Page log parameters hold only the course id.
        HashMap<String,Object> params = new HashMap<>();
        params.put("course_id", courseId);
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {
    }
}
