/*
 * Shows a course page: a header (title, name, banner, lesson and homework counts, a fixed
 * per-chapter coin price) over three scrollable tabs for info, resources and countries. doInit
 * reads the bundle, builds the views and pager, then fetches course info either by course code or
 * by language code. updateView fills the header and fragments; only when the server reports a real
 * course does it start the share-address and purchase-state requests and enable subscribing. The
 * subscribe button either opens StudyActivity for a purchased course found in the local database,
 * or subscribes on the server, saves the result and clicks itself again to take the study path.
 * Sharing goes through the Umeng share API, and each successful share is reported to the server
 * for coins.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.CourseService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Card.ShareAddress;
import com.evredor.Rest.Model.Store.CoursePurchaseState;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.LanguageCourseWrapper;
import com.evredor.bean.RecourseBeanWrapper;
import com.evredor.bean.ShareGetCoin;
import com.evredor.course.model.CourseSubscribeWrapper;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.fragments.Course.CountriesListFragment;
import com.evredor.fragments.Course.CourseDetailFragment;
import com.evredor.fragments.Course.CustomLanguageFragment;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.UpdateCurrentCourseEvent;
import com.evredor.view.scrollableLayout.ScrollableLayout;
import com.evredor.view.share.ShareDialog;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程详情
 */
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 每节课默认价格150快币
     */
    private static final int COURSE_DEFAULT_COST = 150;
    private TextView tvChaptes;
    private TextView tvHomeworkCnt;
    private TextView tvCourseCost;
    private ScrollableLayout scrollablelayout;
    private ImageView ivBanner;
    private ImageView imgBack, imgShare;
    private TextView tvName;
    private TextView tvSubscribe;
    private TextView tvTitle;
    private ArrayList<ScrollAbleFragment> fragmentList;
    private CourseDetailFragment detailFragment;
    private CustomLanguageFragment languageFragment;
    private CountriesListFragment countryListFragment;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private String[] title;

    private User user = null;

    private Bundle bundle;
    /**
     * Read from the "has_course" extra; it chooses which getCourseInfo overload getData calls.
     */
    private Boolean hasCourse;//是否有相应的课程
    /**
     * Replaced by the code in the server reply inside updateView, so every later request uses the
     * server's code rather than the extra.
     */
    private String courseCode = "";//课程code
    private String lanCode = "";//语言code，当无课程的时候，用于查询课程信息
    private String courseName;//课程名，当无课程时，用于展示。

    private Course course;
    /**
     * Set true by has_purchased or by a successful purchase and never set back to false;
     * enterCourse branches on it.
     */
    private boolean isPurchare = false;

    /**
     * Last course info received; the share dialog reads its description and flag.
     */
    private LanguageCourseWrapper.CourseInfoBean infoBean;
    private ShareDialog platFormDialog;
    /**
     * Stays empty until getShareAddress succeeds; the share button checks for empty before opening
     * the dialog.
     */
    private String shareUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_course_detail);
        initData();
        initView();
        getData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        // Three tab labels whose order must match fragmentList: info, resources, countries.
        title = new String[]{getString(R.string.information_upper_case), getString(R.string.recource), getString(R.string.country)};
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras fall back to false and "", except lan_name, which stays null when
            // absent.
            hasCourse = bundle.getBoolean("has_course", false);
            courseCode = bundle.getString("code", "");
            lanCode = bundle.getString("lan_code", "");
            courseName = bundle.getString("lan_name");
        }
    }

    private void getData() {
        // Both branches send failures to updateView(null), so the fragments get an empty update
        // instead of waiting forever.
        if (hasCourse) {
            //直接从课程获取信息
            ApiManager.getCourseInfo(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, new HttpCallback<LanguageCourseWrapper>() {
                @Override
                public void onSuccess(LanguageCourseWrapper languageCourseWrapper) {
                    updateView(languageCourseWrapper);
                }

                @Override
                public void onFailure() {
                    updateView(null);
                }
            });

        } else {  //无对应课程，按语言code查询
            // Without a course the lookup is by language code, still passing courseCode ("" if the
            // extra was absent).
            ApiManager.getCourseInfo(user.getDeviceid(), user.getUserId(), user.getVerify(), lanCode, courseCode, new HttpCallback<LanguageCourseWrapper>() {
                @Override
                public void onSuccess(LanguageCourseWrapper languageCourseWrapper) {
                    updateView(languageCourseWrapper);
                }

                @Override
                public void onFailure() {
                    updateView(null);
                }
            });
        }
    }

    private void closePlatFormDialog() {
        // Only a showing dialog is dismissed and dropped; a dialog that is created but not shown
        // keeps its reference.
        if (platFormDialog != null && platFormDialog.isShowing()) {
            platFormDialog.dismiss();
            platFormDialog = null;
        }
    }

    private void initView() {
        //快币价格显示
        tvCourseCost = (TextView) findViewById(R.id.tv_course_cost);
        // The price is passed in as text: 150 + " " gives "150 ", which fills the placeholder of
        // the per-chapter string.
        String sb = String.format(getString(R.string.xx_coins_per_chapter), COURSE_DEFAULT_COST + " ");
        tvCourseCost.setText(sb);

        tvChaptes = (TextView) findViewById(R.id.tv_chapters);
        scrollablelayout = (ScrollableLayout) findViewById(R.id.scrollablelayout);
        // A title height of 0 lets the header scroll fully out of view.
        scrollablelayout.setTitleHeight(0);
        ivBanner = (ImageView) findViewById(R.id.img_cover);
        imgBack = (ImageView) findViewById(R.id.img_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvName = (TextView) findViewById(R.id.tv_name);
        imgBack.setOnClickListener(this);
        tvSubscribe = (TextView) findViewById(R.id.get);
        tvSubscribe.setOnClickListener(this);
        tvHomeworkCnt = (TextView) findViewById(R.id.tv_homework_cnt);
        imgShare = (ImageView) findViewById(R.id.img_right);
        imgShare.setOnClickListener(this);
        // Share starts visible; updateView hides it when the server reports no course.
        imgShare.setVisibility(View.VISIBLE);

        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        initViewPager();
    }


    private void initViewPager() {
        fragmentList = new ArrayList<>();
        detailFragment = CourseDetailFragment.getInstance();
        languageFragment = CustomLanguageFragment.getInstance();
        countryListFragment = CountriesListFragment.getInstance();
        fragmentList.add(detailFragment);
        fragmentList.add(languageFragment);
        fragmentList.add(countryListFragment);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        };

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Points the scrollable layout at the selected page's fragment, so vertical drags
                // scroll that fragment's content.
                scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit of 2 with three pages keeps every page within range of the current one, so all
        // three fragments get created and stay attached.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, title);
        // Selecting a page fires onPageSelected, but setAdapter does not, so the first page is
        // registered here by hand.
        scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
    }

    private void updateView(LanguageCourseWrapper languageCourseWrapper) {
        if (languageCourseWrapper != null) {
            LanguageCourseWrapper.CourseInfoBean courseInfo = languageCourseWrapper.getCourseInfo();
            if (courseInfo != null) {
                infoBean = courseInfo;
                //根据是否有课程更新通用的view
                courseCode = infoBean.getCourse_code();
                // Counts are turned into strings with + "" to fill the string placeholders.
                tvChaptes.setText(String.format(mContext.getString(R.string.total_class), infoBean.getLesson_num() + ""));
                tvHomeworkCnt.setText(String.format(getString(R.string.xx_homework_cnt), infoBean.getHomework_num() + ""));
                //更新详情fragment
                if (detailFragment.isAdded()) {
                    detailFragment.updateView(languageCourseWrapper.getLangInfo());
                }
                //更新语言种类列表
                if (languageFragment.isAdded()) {
                    languageFragment.updateView(languageCourseWrapper.getResourceInfo());
                }
                //更新可使用国家列表
                if (countryListFragment.isAdded()) {
                    countryListFragment.updateView(languageCourseWrapper.getCountryInfo());
                }
                // The server's has_course flag, not the launch extra, decides between the
                // real-course header and the "building" state.
                if (infoBean.isHas_course()) {
                    //根据是否有课程更新相应的view
                    tvTitle.setText(infoBean.getName());
                    tvName.setText(String.format(getString(R.string.maige_xx_course), infoBean.getName()));
                    ImageLoader.show(this, infoBean.getFlag(), R.drawable.default_course, R.drawable.default_course, ivBanner, false);
                    //获取分享地址
                    getShareAddress();
                    //进入课程的入口，当获得课程是已购买状态，直接进入课；若未购买，则为购买操作。
                    has_purchased();

                    imgShare.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setText(courseName);
                    tvName.setText(courseName);
                    tvSubscribe.setText(getString(R.string.course_buliding));
                    tvSubscribe.setBackgroundResource(R.drawable.shape_gary_full);
                    // Turns off clicks on the subscribe button, so a course still being built can
                    // neither be bought nor entered.
                    tvSubscribe.setClickable(false);
                    ivBanner.setImageResource(R.drawable.default_course);

                    imgShare.setVisibility(View.GONE);
                }
            }
        } else {
            // A failed request clears the three fragments but leaves the header as it was. A reply
            // with a null course info updates nothing at all.
            if (detailFragment.isAdded()) {
                detailFragment.updateView(null);
            }
            if (languageFragment.isAdded()) {
                languageFragment.updateView(null);
            }
            //更新可使用国家列表
            if (countryListFragment.isAdded()) {
                countryListFragment.updateView(null);
            }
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
        // Cleanup errors are caught and printed so destroy continues.
        try {
            closePlatFormDialog();
            SysUtils.fixInputMethodManagerLeak(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.get:
                enterCourse();
                break;
            case R.id.img_right:
                // An empty shareUrl means the address was never fetched, so a network toast is
                // shown instead.
                if (!TextUtils.isEmpty(shareUrl)) {
                    openShareDialog();
                } else {
                    CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
                }
                break;
        }
    }

    /**
     * 进入课程，
     */
    private void enterCourse() {
        // A purchased course is loaded from the local database. closeProgressDialog also closes
        // the dialog that purchase opened when this is reached through its performClick. If no
        // local course is found, nothing further happens.
        if (isPurchare) {
            course = CourseEngine.queryCourse(user.getUserId(), courseCode);
            closeProgressDialog();
            if (course == null) {
                return;
            }
            intentToStudyPage();
        } else {  //该课并未购买，执行购买操作
            purchase();
        }
    }

    /**
     * 进入学习页面
     */
    private void intentToStudyPage() {
        // The event is posted before StudyActivity starts, so listeners switch to this course;
        // finish then removes the detail page from the back stack.
        EventBus.getDefault().post(new UpdateCurrentCourseEvent(courseCode));
        startActivity(new Intent(this, StudyActivity.class));
        overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
        finish();
    }

    /**
     * 该课程是否已购买判定
     */
    private void has_purchased() {
        ApiManager.hasPurchased(this.user.getDeviceid(), this.user.getVerify(), this.user.getUserId(), this.courseCode, new HttpCallback<CoursePurchaseState>() {
            @Override
            public void onSuccess(CoursePurchaseState coursePurchaseState) {
                if (!isFinishing()) {
                    // Only state 1 marks the course as purchased; any other value leaves the flag
                    // unchanged.
                    if (1 == coursePurchaseState.getPurchaseState()) {
                        isPurchare = true;
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 订购当前课程，购买成功后仍然是进入学习页面。
     */
    private void purchase() {
        showProgressDialog();
        // A progress dialog is opened first and closed in both callbacks, or in enterCourse after
        // a success. The course code goes through StringUtil.wrapString before it is sent.
        ApiManager.subscribeCourse(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), new HttpCallback<CourseSubscribeWrapper>() {
            @Override
            public void onSuccess(CourseSubscribeWrapper courseSubscribeWrapper) {
                if (!isFinishing()) {
                    closeProgressDialog();
                    // A reply with null data only closes the dialog: no toast, and the flag stays
                    // false.
                    if (courseSubscribeWrapper.getData() != null) {
                        isPurchare = true;
                        CourseService.saveSubscribedCourse(user, courseSubscribeWrapper.getData());
                        // Clicking the button again re-enters enterCourse with isPurchare now
                        // true, so the study path is taken using the course just saved locally.
                        tvSubscribe.performClick();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.fail_request));
                }
            }
        });
    }

    /**
     * 获取课程相关资源列表
     */
    public void getRecourseList(int type) {
        // Public so other code can ask for a resource list of a given type for the current course;
        // the result replaces the contents of the resources tab.
        ApiManager.getRecourseList(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, type, new HttpCallback<RecourseBeanWrapper>() {
            @Override
            public void onSuccess(RecourseBeanWrapper recourseBeanWrapper) {
                if (!isFinishing()) {
                    //数据加载于lanuageFragment
                    if (languageFragment != null) {
                        languageFragment.updateView(recourseBeanWrapper.getResourceInfo());
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 分享对话框
     */
    private void openShareDialog() {
        // The dialog passes back the chosen platform. The share uses the header name as title, the
        // description plus a space, and an image built from the course flag.
        platFormDialog = new ShareDialog(CourseDetailActivity.this, share_media -> {
            shareToMedia(share_media,
                    tvName.getText().toString(),
                    infoBean.getDescription() + " ",
                    shareUrl, new UMImage(CourseDetailActivity.this, infoBean.getFlag()));
            closePlatFormDialog();
        });
        platFormDialog.show();
    }

    private void shareToMedia(SHARE_MEDIA media, String title, String content, String url, UMImage umImage) {
        // The share is sent as a web link card: the url, with title, thumbnail and description
        // attached.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setThumb(umImage);
        umWeb.setDescription(content);
        new ShareAction(CourseDetailActivity.this)
                .setPlatform(media)
                .setCallback(umShareListener)
                .withMedia(umWeb)
                .share();
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The reward key is built from the enum constant name: WEIXIN for course C1 gives
            // "weixin1#course#C1". Names not mapped by getType give "#course#C1".
            shareCoin(getType(share_media.name()) + "#course#" + courseCode);

            // No success toast is shown when the platform name is "wxsession" or "wxtimeline";
            // every other platform gets one.
            if (!"wxsession".equals(share_media.getName())
                    && !"wxtimeline".equals(share_media.getName())
                    ) {//非微信分享
                CustomToast.showBlackToast(getString(R.string.share_success));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CustomToast.showBlackToast(getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so the share callbacks fire for platforms that
        // return through an activity result.
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);

    }

    @Override
    public void genLogJson() {
    }

    /**
     * 课程分享跳转地址
     */
    private void getShareAddress() {
        // A failure leaves shareUrl empty, so the share button keeps showing the network toast.
        ApiManager.getCourseShareAddress(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, new HttpCallback<ShareAddress>() {
            @Override
            public void onSuccess(ShareAddress address) {
                if (!isFinishing()) {
                    shareUrl = address.getAddress();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 上报分享结果
     * current：“分享类型#course#课程code”
     *
     */
    private void shareCoin(String current) {
        ApiManager.shareGetCoins(user.getDeviceid(), user.getVerify(), user.getUserId(), current, new HttpCallback<ShareGetCoin>() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(ShareGetCoin shareGetCoin) {
            }
        });
    }

    /**
     * 转换为分享类型code
     */
    private String getType(String name) {
        // A platform name not listed below returns "", leaving the type part of the reward key
        // empty.
        String res = "";
        switch (name) {
            case "WEIXIN":
                res = "weixin1";
                break;
            case "WEIXIN_CIRCLE":
                res = "weixin2";
                break;
            case "SINA":
                res = "sina";
                break;
            case "QQ":
                res = "qq";
                break;
            case "QZONE":
                res = "QZONE";
                break;
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
