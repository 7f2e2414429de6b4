/*
 * Shows one course's detail screen: a header that collapses as the page scrolls, above three
 * swipeable pages for details, lesson cards and comments. It also drives subscribing, paying,
 * editing and sharing for that course. onCreate reads the intent, builds the views and fragments,
 * then initData shows any cached copy and starts requests for the detail, the purchase relation
 * and the share address. The detail and relation callbacks both lead to checkDataReady. It renders
 * the screen, sets the subscribe bar and caches or prefetches only once the detail and, for
 * non-drafts, the purchase state are both present. The fields isAvailable, isPurchased and
 * isShowButton hold the access state that click handlers, purchase callbacks and EventBus
 * subscribers read and change.
 */
package com.evredor.activity.Developer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.YWConversation;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Card.ShareAddress;
import com.evredor.Rest.Model.Developer.CourseEditBean;
import com.evredor.Rest.Model.Developer.UserCoursesDetailBean;
import com.evredor.Rest.Model.Store.CoursePurchaseState;
import com.evredor.Rest.Model.group.Tags;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.adapter.TagListAdapter;
import com.evredor.activity.course.PaymentOrderActivity;
import com.evredor.activity.mine.MemberShipActivity;
import com.evredor.activity.share.MediumAcitivity;
import com.evredor.bean.Products;
import com.evredor.bean.ShareGetCoin;
import com.evredor.bean.UserCourseDetail;
import com.evredor.bean.event.DoneSelectShareOneEvent;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.event.UserCoursePaySuccessEvent;
import com.evredor.bean.im.ShareBean;
import com.evredor.fragments.Developer.UserCardListFragment;
import com.evredor.fragments.Developer.UserCourseCommentFragment;
import com.evredor.fragments.Developer.UserCourseDetailsFragment;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseAddEvent;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.im.SendMessageUtils;
import com.evredor.view.ImageToast;
import com.evredor.view.ShareDialog;
import com.evredor.view.ShareTextDialog;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 个人中心-发布/草稿/我创建的课程
 */
public class UserCourseDetailsActivity extends BaseActivity implements View.OnClickListener {
    //tab 页顺序
    public static final int PAGE_DETAILS = 0;
    /**
     * PAGE_* values index fragmentList, titles and the tabs, so they must stay 0, 1 and 2 and
     * match the order in which initFragment adds the fragments.
     */
    public static final int PAGE_CARDS = 1;
    public static final int PAGE_COMMENTS = 2;
    //type
    public static final int TYPE_USER = 1000;
    /**
     * TYPE_* values arrive through the PAGE_TYPE extra into mPageType. All three count as owned
     * pages in isSavable. Any other value, including the PAGE_DETAILS default of 0, selects the
     * subscribe-and-pay flow.
     */
    public static final int TYPE_EDITOR = 2000;
    public static final int TYPE_DRAFT = 3000;

    /**
     * Extra keys read by getIntentData. The isShare and inPage extras use literal keys instead.
     */
    public static final String COURSE_CODE = "course_code";
    public static final String PAGE_TYPE = "page_type";

    /**
     * Starts at PAGE_DETAILS, but after getIntentData it holds the page type extra, and the rest
     * of the class compares it with the TYPE_* constants.
     */
    public int mPageType = PAGE_DETAILS;//页面类型

    private ImageView imgBack;
    private ImageView imgCoverbg;
    private ImageView imgCover;
    private RelativeLayout title;
    private ImageView imgShare;
    private ImageView imgEdit;
    private TextView tvCourseName;
    private TextView tvCoursePrice;
    private TextView tvLessonNum;
    private TextView tvSubcribeNum;

    private RelativeLayout rlHeadPic;

    private String mCourseCode;
    /**
     * Read from KuyuApplication.getUser_2() in getIntentData. purchase() writes a reduced coin
     * balance back to this object and to the application's user.
     */
    private User mUser;
    /**
     * Null until getData receives a detail. Share, edit and subscribe paths return early or check
     * for null while it is missing.
     */
    private UserCoursesDetailBean mCourseDetails;
    /**
     * Set by getRelation and merged into mCourseDetails by checkDataReady. It is never requested
     * for drafts.
     */
    private CoursePurchaseState mCoursePurchase;
    private int isPurchased;//订阅状态；0表示未订阅，1表示已订阅，2表示需再次订阅

    private ScrollableLayout scrollablelayout;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private TabLayout tab;

    private TextView tvSubscribe;
    private View rlSubscribe;
    private TextView tvPrice;
    private TextView tvYear;


    private ShareDialog platFormDialog;
    /**
     * Used only for owned page types: initData reads it for an immediate first render, and
     * checkDataReady writes the fresh merged detail back.
     */
    public CacheEngine cacheEngine = new CacheEngine();

    /**
     * Null until the service binding connects. The connection callback also hands it to the
     * details and card fragments.
     */
    public PlayMusicService mService;
    private ServiceConnection mConnection;
    /**
     * Stays empty until getShareAddress succeeds. shareProcess will not open the share dialog
     * while it is empty.
     */
    private String shareUrl = "";
    private ShareTextDialog shareDialog;

    private View llSubscribe;
    /**
     * These two dialogs are built by initDialogs only for non-owned pages, after the detail loads.
     * checkSubscribe shows them for coin-priced courses.
     */
    private AlertDialog noCoinsDiaglog;//没有钻石
    private AlertDialog hasCoinsDialog;//确认购买
    private AlertDialog needSubscribeDiaglog;

    private boolean isShare;//是否代表分享进来

    public static UserCourseDetailsActivity newInstance() {
        return new UserCourseDetailsActivity();
    }

    /**
     * Filled by initFragment in PAGE_* order. The pager adapter and the scroll helper both look
     * fragments up by position here.
     */
    private List<ScrollAbleFragment> fragmentList = new ArrayList<>();
    private String[] titles = new String[3];

    //CourseDetails
    private UserCourseDetailsFragment courseDetailsFragment;
    //CourseCardList
    private UserCardListFragment cardListFragment;
    //CourseComments
    private UserCourseCommentFragment courseCommentFragment;

    /**
     * Starts as isSavable() in onCreate. getData raises it for free or member-accessible courses
     * and getRelation for owned or purchased ones. checkDataReady lowers it again for a lapsed
     * member course.
     */
    public boolean isAvailable; //有权限学习课程时为true

    private String inPage;

    /**
     * Starts as the opposite of isAvailable, so owned page types hide the subscribe bar.
     * getRelation clears it for owned courses, and updateButton reads it.
     */
    private boolean isShowButton;

    private RecyclerView rvTags;
    private TextView tvValidDate;
    private TextView tvMemberFree;
    private TextView tvMemberFreeBottom;
    private TextView tvBuyMember;

    /**
     * Found by getProductId by matching the course price against the product list. payRMBCourse
     * passes it to the payment screen.
     */
    private String productId;
    private TagListAdapter tagListAdapter;
    private List<Tags> mTagList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_course_details);

        // Must run first, because isSavable, initView and initFragment all depend on mPageType and
        // mCourseCode.
        getIntentData();

        // Owned page types get access at once. Every other type stays locked until a server
        // response grants access.
        isAvailable = isSavable();//如果是用户、编辑与草稿，为true

        isShowButton = !isAvailable;

        // The binding callback checks both fragment fields for null, so the service may connect
        // before or after initView creates the fragments.
        initPlayerService();
        initView();
        // initData needs the views from initView, because a cached detail is rendered straight
        // away.
        initData();

        // Subscribes the onEventMainThread overloads below; onDestroy unregisters them.
        EventBus.getDefault().register(this);

        // Sends one detail-view analytics record each time the activity is created.
        uploadKeyFindDetail();

    }

    private void initView() {
        // initTitles must come before initTabLayout and initFragment, which read titles by PAGE_*
        // index.
        initTitles();
        tab = (TabLayout) findViewById(R.id.tab);
        scrollablelayout = (ScrollableLayout) findViewById(R.id.scrollablelayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        title = (RelativeLayout) findViewById(R.id.title);
        rlHeadPic = (RelativeLayout) findViewById(R.id.rl_header_pic);
        tvCourseName = (TextView) findViewById(R.id.tv_course_name);
        tvCoursePrice = (TextView) findViewById(R.id.tv_course_price);
        tvValidDate = (TextView) findViewById(R.id.tv_per_year);
        tvMemberFree = (TextView) findViewById(R.id.tv_member_free);
        tvBuyMember = findViewById(R.id.tv_buy_member);
        tvLessonNum = (TextView) findViewById(R.id.tv_lesson_num);
        tvMemberFreeBottom = findViewById(R.id.tv_member_free_bottom);
        tvSubcribeNum = (TextView) findViewById(R.id.tv_subscribe_num);
        tvBuyMember.setOnClickListener(this);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgCover = (ImageView) findViewById(R.id.img_cover);
        imgCoverbg = (ImageView) findViewById(R.id.img_cover_bg);
        imgShare = (ImageView) findViewById(R.id.img_share);
        imgEdit = (ImageView) findViewById(R.id.img_edit);

        // Drafts can be edited but not shared, editor pages can do both, and every other page type
        // can only share. Both icons stay without click listeners until updateUI runs.
        if (mPageType == TYPE_DRAFT) {
            imgShare.setVisibility(View.GONE);
            imgEdit.setVisibility(View.VISIBLE);
        } else {
            if (mPageType == TYPE_EDITOR) {
                imgShare.setVisibility(View.VISIBLE);
                imgEdit.setVisibility(View.VISIBLE);
            } else {
                imgShare.setVisibility(View.VISIBLE);
                imgEdit.setVisibility(View.GONE);
            }
        }

        // Keeps the header at 16:9 of the screen width. For example, a 1080-pixel screen gives
        // 1080 * 9 / 16 = 607.5, truncated to 607.
        int width = DensityUtils.getScreenWidth();
        ViewGroup.LayoutParams rlHeadPicLayoutParams = rlHeadPic.getLayoutParams();
        rlHeadPicLayoutParams.height = (int) (width * 9 / 16f);

        rlSubscribe = findViewById(R.id.rl_subscribe);
        llSubscribe = findViewById(R.id.ll_subscribe);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvYear = (TextView) findViewById(R.id.tv_year);
        tvSubscribe = (TextView) findViewById(R.id.tv_subscribe);

        rvTags = findViewById(R.id.rv_tags);
        // The adapter receives the mTagList instance itself. updateUI therefore refills that list
        // in place and calls notifyDataSetChanged rather than replacing it.
        tagListAdapter = new TagListAdapter(this, mTagList);
        rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Turns off nested scrolling for the horizontal tag list so it does not join the vertical
        // scrolling of its parents.
        rvTags.setNestedScrollingEnabled(false);
        rvTags.setAdapter(tagListAdapter);

        // These need tab and viewPager from above. initFragment also needs mCourseCode for the
        // card and comment fragments.
        initTabLayout();
        initFragment();
        initOnClickScroll();
    }

    private void getIntentData() {
        mUser = KuyuApplication.getUser_2();
        // A missing course code makes initData return before any request, leaving the screen
        // empty.
        mCourseCode = getIntent().getStringExtra(UserCourseDetailsActivity.COURSE_CODE);
        // Without the extra the value falls back to PAGE_DETAILS (0). isSavable treats that as a
        // non-owned course, so the purchase flow applies.
        mPageType = getIntent().getIntExtra(UserCourseDetailsActivity.PAGE_TYPE, UserCourseDetailsActivity.PAGE_DETAILS);
        isShare = getIntent().getBooleanExtra("isShare", false);
        inPage = getIntent().getStringExtra("inPage");
    }

    private void initTitles() {
        // Stored by PAGE_* index so that getPageTitle can return titles[position] directly.
        titles[PAGE_DETAILS] = getString(R.string.details);
        titles[PAGE_CARDS] = getString(R.string.Lesson);
        titles[PAGE_COMMENTS] = getString(R.string.comments);
    }

    /*点击滚动*/
    private void initOnClickScroll() {
        // 必须，监听滚动事件，设置头部题目不可见、滑动监听事件
        scrollablelayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // currentY reaches maxY once the header is fully collapsed. The title bar is
                // hidden then and shown again as soon as the user scrolls back by any amount.
                if (currentY >= maxY) {
                    title.setVisibility(View.INVISIBLE);
                } else {
                    title.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initFragment() {
        // Only the card and comment fragments receive the course code here. The details fragment
        // is filled later through updateView from updateUI.
        courseDetailsFragment = new UserCourseDetailsFragment();
        cardListFragment = UserCardListFragment.newInstance(mCourseCode);
        courseCommentFragment = UserCourseCommentFragment.newInstance(mCourseCode);

        // Clearing matters because onNewIntent calls initView again. Without it a second set of
        // three fragments would be appended and positions would no longer match the PAGE_*
        // indices.
        fragmentList.clear();
        fragmentList.add(courseDetailsFragment);
        fragmentList.add(cardListFragment);
        fragmentList.add(courseCommentFragment);

        /*页面切换时更新当前可滚动容器*/
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tells ScrollableLayout which fragment's scrolling content is current, so the
                // header collapses with the visible page and not with the page the user swiped
                // away from.
                scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the tab labels
        // end up coming from titles either way.
        tab.setupWithViewPager(viewPager);
        int page = 0;
        // User pages open on the lesson cards and other page types on details. getRelation may
        // later jump to the cards page when it reports the course as purchased.
        if (mPageType == TYPE_USER) {
            page = PAGE_CARDS;
        } else {
            page = PAGE_DETAILS;
        }
        setPage(page);
        // Sets the scroll container for the starting page directly instead of relying on the
        // page-change listener to report it.
        scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(page));
    }

    private void initTabLayout() {
        tab.addTab(tab.newTab().setText(titles[PAGE_DETAILS]));
        tab.addTab(tab.newTab().setText(titles[PAGE_CARDS]));
        tab.addTab(tab.newTab().setText(titles[PAGE_COMMENTS]));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking, paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initData() {
        // Without a user id or course code nothing is loaded at all: no cache read, detail,
        // relation or share address.
        if (TextUtils.isEmpty(mUser.getUserId())  || TextUtils.isEmpty(mCourseCode) ) {
            return;
        }

        // Owned page types render the cached copy first. A cached entry that lacks a purchase
        // state is ignored, and the screen waits for the network.
        if (isSavable()) { //取本地
            UserCoursesDetailBean userCourseDetails = cacheEngine.getUserCourseDetails(mCourseCode); // 从缓存里面拿数据

            if (userCourseDetails != null && userCourseDetails.getPurchaseState() != null) { //成功拿到数据
                updateUI(userCourseDetails);
            }
        }

        // The detail request runs even after a cache hit, so the cached render is later replaced
        // by fresh data.
        getData();

        // Drafts skip the purchase relation, because checkDataReady accepts a draft without one.
        if (mPageType != TYPE_DRAFT) {
            getRelation();
        }
        // Loaded independently of the other two requests. If it fails, shareUrl stays empty and
        // the share icon does nothing.
        getShareAddress();
    }

    private void getData() {
        RestClient.getApiService().getUserCourseDetail(mCourseCode, mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(), new Callback<UserCourseDetail>() {
            @Override
            public void success(UserCourseDetail userCourseDetail, Response response) { //核心
                try {
                    if (userCourseDetail != null && userCourseDetail.getResult() != null) {
                        mCourseDetails = userCourseDetail.getResult().getDetail();
                        if (mCourseDetails != null) {
                            // Attaches the related courses to the detail object, so they travel
                            // with it into the cache and the fragments.
                            mCourseDetails.setRelated_courses(userCourseDetail.getResult().getRealated_courses()); // 相关课程
                            if (!isAvailable) { //尚无权限时
                                // Examples: a non-member course with money 0 is free, so it
                                // becomes available. A member course becomes available only if
                                // mUser.isMemberValid() is true. A priced non-member course stays
                                // locked unless getRelation reports a purchase.
                                isAvailable = (!mCourseDetails.isMemberCourse()//普通课程
                                        && mCourseDetails.getMoney() == 0) //且价格为零，即免费课程
                                        || (mUser.isMemberValid() //会员
                                        && mCourseDetails.isMemberCourse()); //会员课程
                            }

                            // The payment dialogs need the loaded price and the user's coin
                            // balance, so they are built here, and only for pages that can buy.
                            if (!isSavable()) { // 如果是不能保存的课程
                                initDialogs();
                            }
                            // checkDataReady does nothing until the relation response has also
                            // arrived, except on draft pages.
                            checkDataReady(); //检查数据
                            return;
                        }
                    }
                    // Reached when the response has no result or no detail. The details fragment
                    // then decides whether to show its error layout.
                    checkDetailFragment(); //数据为空时检查错误页
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A network failure is handled the same way as an empty response.
                checkDetailFragment();
            }
        });
    }

    private void checkDataReady() {
        // The detail and relation responses may arrive in either order. Whichever comes second
        // passes this check and does the render, button and cache work. Drafts pass as soon as the
        // detail exists.
        if (mCourseDetails != null && (mCoursePurchase != null || mPageType == TYPE_DRAFT)) { //都有值
            if (mPageType != TYPE_DRAFT) {
                // Merges the purchase state into the detail so the cached copy carries it.
                // initData requires that state when reading the cache.
                mCourseDetails.setPurchaseState(mCoursePurchase);
            }

            // A lapsed subscription (isPurchased 2) to a member course is locked again for a user
            // without valid membership, overriding the access getRelation granted for state 2.
            if (isPurchased == 2 && mCourseDetails.isMemberCourse() && !mUser.isMemberValid()) {
                isAvailable = false;
            }

            updateUI(mCourseDetails);

            updateButton();

            // Owned pages cache the merged detail for the next launch. Purchase pages prefetch the
            // product id instead, so a later CNY or RMB payment tap can go straight to
            // payRMBCourse.
            if (isSavable()) {
                cacheEngine.saveUserCourseDetails(mCourseDetails, mCourseCode);
            } else { //购买的课程
                getProductId(false); // 预先获取 productId
            }
        }
    }

    private void getRelation() {
        RestClient.getApiService().hasPurchased(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(), mCourseCode, new Callback<CoursePurchaseState>() {
            @Override
            public void success(CoursePurchaseState coursePurchaseState, Response response) {
                if (coursePurchaseState != null) {
                    mCoursePurchase = coursePurchaseState;
                    int ownstate = coursePurchaseState.getOwned();
                    // An owned value of 1 hides the subscribe button and grants access without
                    // looking at the purchase state.
                    if (1 == ownstate) {
                        isShowButton = false;
                        isAvailable = true;
                    } else {
                        int purchase_state = coursePurchaseState.getPurchased_state();
                        // Purchased state 1 marks the course as bought, hides the bar and switches
                        // to the lesson cards. State 2 keeps the bar with the resubscribe label.
                        // Any other value is stored as 0, not subscribed.
                        if (1 == purchase_state) {
                            isPurchased = 1;
                            isAvailable = true;
                            setBtSubscribed();
                            llSubscribe.setVisibility(View.GONE);
                            setPage(PAGE_CARDS);
                        } else if (2 == purchase_state) {
                            isPurchased = 2;
                            isAvailable = true;
                            tvSubscribe.setText(R.string.subscription_agian);
                        } else {
                            isPurchased = 0;
                            tvSubscribe.setText(R.string.subscribe_now);
                        }
                    }

                    // Runs for every non-null response, owned or not, so rendering can continue
                    // once the detail is also present.
                    checkDataReady(); //检查数据
                } else {
                    // A null body is handled like a failed request.
                    checkDetailFragment();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                checkDetailFragment();
            }
        });
    }

    private void initPlayerService() {
        // 启动音乐播放Service
        Intent intent = new Intent(this, PlayMusicService.class);
        // The service is started as well as bound, so unbinding in onDestroy does not by itself
        // stop it.
        startService(intent);
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Casts the binder to the service's own binder class to reach the instance
                // directly, which only works when the service runs in this process.
                mService = ((PlayMusicService.ServiceBinder) service).getService();
                if (cardListFragment != null) {
                    cardListFragment.setService(mService);
                }
                if (courseDetailsFragment != null) {
                    courseDetailsFragment.setService(mService);
                }
            }
        };
        // BIND_AUTO_CREATE creates the service if needed. The connection is released in onDestroy.
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoneSelectShareOneEvent event) {
        // Handles only selections whose page type is 3, the same value passed as sharePage when
        // in-app sharing is chosen in openShareDialog. Other values are ignored here.
        if (event.getPageType() == 3) {
            // The confirm dialog previews the course title, description and cover. mCourseDetails
            // is set by then, because shareProcess refuses to open sharing without it.
            shareDialog = new ShareTextDialog(this, mCourseDetails.getModule_name(), mCourseDetails.getDescription(), mCourseDetails.getCover(), new ShareTextDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String msg) {
                    // The dialog is closed before sending, so the closeShareDialog calls in
                    // sendShareMsg's failure branches find nothing left to dismiss.
                    closeShareDialog();

                    sendShareMsg(event, msg);
                }

                @Override
                public void onCancel() {
                    closeShareDialog();
                }
            });
            shareDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserCoursePaySuccessEvent event) {
        try {
            // Marks the course as purchased right away and hides the subscribe bar 800 ms later.
            // The whole handler is skipped once the activity is finishing.
            if (!isFinishing()) {
                updatePurchase(mCourseCode);
                llSubscribe.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSubscribeLayout();
                    }
                }, 800);
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        try {
            if (!isFinishing()) {
                // A membership change alters which price labels apply, so only the price views are
                // redrawn. Before any detail has loaded, updatePriceView returns without changes.
                updatePriceView(mCourseDetails); //更新价格试图
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // All cleanup steps share one try block, so an exception in an earlier step skips the
            // later ones, such as unregistering or unbinding, and is only printed.
            closeShareDialog();
            closePlatFormDialog();
            EventBus.getDefault().unregister(this);

            if (mConnection != null) {
                unbindService(mConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void closeShareDialog() {
        // Only a showing dialog is dismissed and its reference dropped. A dialog that is not
        // showing keeps its reference.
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


    private void updateUI(UserCoursesDetailBean userCoursesDetailBean) {
        // A null detail leaves every view untouched.
        if (null == userCoursesDetailBean) {
            return;
        }
        // Any exception below is swallowed, so a failure partway leaves the remaining views,
        // counts and fragments as they were.
        try {
            ImageLoader.showPathoutMemCache(this, userCoursesDetailBean.getCover(), imgCover);
            tvCourseName.setText(mCourseDetails.getModule_name());

            // The course language is shown as the first tag, ahead of the course's own tags.
            // Clearing first stops tags from stacking when updateUI runs again after a cached
            // render.
            Tags tag = new Tags();
            tag.setTag_name(mCourseDetails.getLang_name());
            tag.setTag_type("language");
            mTagList.clear();
            mTagList.add(tag);
            if (mCourseDetails.getTags() != null) {
                mTagList.addAll(mCourseDetails.getTags());
            }
            tagListAdapter.notifyDataSetChanged();

            // The share and edit listeners are attached only here, so both icons do nothing until
            // a detail has been rendered.
            imgShare.setOnClickListener(this);
            imgEdit.setOnClickListener(this);
            if (mPageType != TYPE_DRAFT) { //非草稿
                imgShare.setClickable(true);
            }
            updatePriceView(userCoursesDetailBean);

            // Lesson and buyer counts are formatted into localized templates from the string
            // resources.
            tvLessonNum.setText(String.format(getString(R.string.user_course_lesson_num), mCourseDetails.getCards_count()));
            tvSubcribeNum.setText(String.format(getString(R.string.user_course_buy_num), mCourseDetails.getBuy_num()));

            // Both fragments receive the same detail. Card sharing is restricted for member
            // courses and for any course with a nonzero price.
            courseDetailsFragment.updateView(userCoursesDetailBean);
            cardListFragment.updateView(userCoursesDetailBean.getCards_count());
            cardListFragment.setRestrictShare(userCoursesDetailBean.isMemberCourse() || userCoursesDetailBean.getMoney() != 0);
        } catch (Exception e) {
        }
    }

    private void updatePriceView(UserCoursesDetailBean userCoursesDetailBean) {
        // Returns while no fresh detail has loaded, so a membership-change event that arrives
        // early does nothing.
        if (mCourseDetails == null) {
            return;
        }

        // Every optional label is hidden first, so each branch below only turns on what it needs.
        // Without this, labels from a previous membership state would stay visible after a redraw.
        tvYear.setVisibility(View.GONE);
        tvMemberFreeBottom.setVisibility(View.GONE);
        tvValidDate.setVisibility(View.GONE);
        tvMemberFree.setVisibility(View.GONE);
        tvBuyMember.setVisibility(View.GONE);

        int price = userCoursesDetailBean.getMoney();

        // Member courses show the member-course label in both the header and the bottom bar,
        // whatever their price.
        if (userCoursesDetailBean.isMemberCourse()) { //会员课程
            tvPrice.setText(getString(R.string.member_course));
            tvCoursePrice.setText(getString(R.string.member_course));
        } else {
            switch (userCoursesDetailBean.getMoney_type()) {
                case "coins":
                    // Example: a 50-coin course for a non-member shows "50" with the coin label in
                    // the bottom bar and the header, plus the member-free hints and the buy-member
                    // button. For a valid member, the bottom bar shows the member-free label while
                    // the header still reads 50 coins.
                    if (price == 0) {
                        tvPrice.setText(getString(R.string.Free));
                        tvCoursePrice.setText(getString(R.string.Free));
                    } else {
                        if (mUser.isMemberValid()) {
                            tvPrice.setText(R.string.member_free_without_quote);
                            tvCoursePrice.setText(String.valueOf(price));
                            tvValidDate.setVisibility(View.VISIBLE);
                            tvValidDate.setText(R.string.coin);
                            tvMemberFree.setVisibility(View.VISIBLE);
                        } else {
                            tvPrice.setText(String.valueOf(price));
                            tvYear.setVisibility(View.VISIBLE);
                            tvYear.setText(R.string.coin);

                            tvMemberFreeBottom.setVisibility(View.VISIBLE);

                            tvCoursePrice.setText(String.valueOf(price));
                            tvValidDate.setVisibility(View.VISIBLE);
                            tvValidDate.setText(R.string.coin);
                            tvMemberFree.setVisibility(View.VISIBLE);
                            tvBuyMember.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // CNY and RMB share one branch with per-year labels. A free_for_member value of 1
                // turns the bottom price into the member-free label for members, and adds member
                // hints and the buy-member button for non-members.
                case "CNY":
                case "RMB":
                    if (mUser.isMemberValid()) {
                        if (userCoursesDetailBean.getFree_for_member() == 1) {
                            tvPrice.setText(R.string.member_free_without_quote);
                            tvMemberFree.setVisibility(View.VISIBLE);
                        } else {
                            tvPrice.setText(String.valueOf(price));
                            tvYear.setVisibility(View.VISIBLE);
                            tvYear.setText(R.string.cost_per_year);
                        }
                        tvCoursePrice.setText(String.valueOf(price));
                        tvValidDate.setVisibility(View.VISIBLE);
                        tvValidDate.setText(R.string.cost_per_year);
                    } else {
                        if (userCoursesDetailBean.getFree_for_member() == 1) {
                            tvPrice.setText(String.valueOf(price));
                            tvYear.setVisibility(View.VISIBLE);
                            tvYear.setText(R.string.cost_per_year);
                            tvMemberFreeBottom.setVisibility(View.VISIBLE);
                            tvMemberFree.setVisibility(View.VISIBLE);
                            tvCoursePrice.setText(String.valueOf(price));
                            tvValidDate.setVisibility(View.VISIBLE);
                            tvValidDate.setText(R.string.cost_per_year);
                            tvBuyMember.setVisibility(View.VISIBLE);
                        } else {
                            tvPrice.setText(String.valueOf(price));
                            tvYear.setVisibility(View.VISIBLE);
                            tvYear.setText(R.string.cost_per_year);
                            tvCoursePrice.setText(String.valueOf(price));
                            tvValidDate.setVisibility(View.VISIBLE);
                            tvValidDate.setText(R.string.cost_per_year);
                        }
                    }
                    break;
                // USD, and any currency type not listed, leaves the price texts as they were after
                // the reset above.
                case "USD":
                    break;
            }
        }
    }

    private void checkDetailFragment() {
        try {
            // The fragment decides for itself whether its error layout applies. Nothing happens
            // once the activity is finishing.
            if (!isFinishing() && courseDetailsFragment != null) {
                courseDetailsFragment.checkErroLayout();
            }
        } catch (Exception e) {
        }
    }

    private void setBtSubscribed() {
        tvSubscribe.setText(R.string.go_to_study);
    }

    private void initDialogs() {
        // The message is fixed when the dialogs are built, so it shows the price and the coin
        // balance as they were when the detail loaded.
        String text = String.format(getString(R.string.cost), "" + mCourseDetails.getMoney()) + "\n"
                + String.format(getString(R.string.xx_coin_left), "" + mUser.getCoins());

        hasCoinsDialog = new AlertDialog(this).builder().setMsg(text)
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming leads to the same purchase() request that free courses use
                        // directly.
                        purchase(); // 确定消费
                    }
                }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        // Uses the same cost-and-balance text. Its only button dismisses the dialog.
        noCoinsDiaglog = new AlertDialog(this).builder().setTitle(getString(R.string.Insufficient_gold))
                .setMsg(text)
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noCoinsDiaglog.dismissDialog();
                    }
                });
    }

    private void updateButton() {
        // A hidden bar removes the pager's bottom padding. A shown bar pads the pager by
        // llSubscribe's layout height, so a fixed 56-pixel height gives 56 pixels of padding and
        // the bar does not cover the pages.
        if (!isShowButton) {
            tvSubscribe.setClickable(false);
            rlSubscribe.setVisibility(View.GONE);
            viewPager.setPadding(0, 0, 0, 0);
        } else {
            rlSubscribe.setVisibility(View.VISIBLE);
            int height = llSubscribe.getLayoutParams().height;
            viewPager.setPadding(0, 0, 0, height);
            // The subscribe listener is attached only on this branch, so the button does nothing
            // while the bar is hidden.
            tvSubscribe.setOnClickListener(this);
        }
    }

    private void purchase() {
        showProgressDialog();
        // The analytics record first notes whether this is a resubscription: isPurchased 2 is
        // logged as 1, and anything else as 0.
        uploadKeyFindSub(2 == isPurchased ? 1 : 0);
        RestClient.getApiService().purchase_course(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(), mCourseCode, "", new Callback<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> objectMap, Response response) {
                try {
                    closeProgressDialog();
                    // The cast expects the coins entry as a Double. Only a positive value deducts
                    // the course price locally: for example, 120 coins and a price of 50 leave 70,
                    // which is saved and copied to the application's user.
                    Double coins = (Double) objectMap.get("coins");
                    if (coins > 0) { //扣除了钻石时更新本地余额
                        mUser.setCoins(mUser.getCoins() - mCourseDetails.getMoney()); // mUser 是从 KuyuApplication获得的
                        mUser.save();
                        KuyuApplication.getUser_2().setCoins(mUser.getCoins()); //同步内存中的数值
                    }
                    // Posted whether or not coins changed, so subscribers refresh the user's
                    // profile information.
                    EventBus.getDefault().post(new UpdatePersonInfoEvent());

                    // The course is marked as bought at once and the bar slides away after 300 ms.
                    // All of this is skipped once the activity is finishing.
                    if (!isFinishing()) {
                        updatePurchase(mCourseCode);
                        llSubscribe.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideSubscribeLayout();
                            }
                        }, 300);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(RetrofitError error) {
                try {
                    if (!isFinishing()) {
                        // The state is left unchanged on failure, so the user can tap subscribe
                        // again after the timeout toast.
                        closeProgressDialog();
                        ImageToast.falseToast(getString(R.string.outtime_request));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void updatePurchase(String code) {
        try {
            // The event is posted first, so it goes out even if a later step inside the try
            // throws.
            EventBus.getDefault().post(new CourseAddEvent(code, 2));
            setBtSubscribed();
            isAvailable = true;
            // With isPurchased at 1, the next subscribe tap only hides the bar and opens the
            // lesson cards.
            isPurchased = 1; //并且已购
            mCourseDetails.getPurchaseState().setPurchased_state(1);
            // 更新锁到解锁
            cardListFragment.updateLockState();
        } catch (Exception e) {
        }
    }

    public void setPage(int page) {
        viewPager.setCurrentItem(page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                checkReportAction();
                break;
            case R.id.tv_buy_member:
                // The member button acts only when ClickCheckUtils.isFastClick(500) returns false,
                // so quick repeated taps do not open several membership screens.
                if (!ClickCheckUtils.isFastClick(500)) {
                    beMember();
                }
                break;
            case R.id.tv_subscribe:
                // A subscribe tap follows one of three routes. A bought course hides the bar and
                // opens the cards. A member course without valid membership shows the membership
                // prompt. Every other case goes to checkSubscribe.
                if (isPurchased == 1) {//已购
                    hideSubscribeLayout();
                    setPage(PAGE_CARDS);
                } else {
                    if ((null != mCourseDetails && mCourseDetails.isMemberCourse())//会员课程
                            && !mUser.isMemberValid()) {
                        vipCourse();
                    } else {
                        checkSubscribe();
                    }
                }
                break;
            case R.id.img_edit:
                checkEditAction();
                break;
        }
    }

    private void hideSubscribeLayout() {
        // Slides the bar from its position down by its own full height (toY 1.0 relative to
        // itself), accelerating over 200 ms.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f
                , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.f);
        anim.setDuration(200);
        anim.setInterpolator(new AccelerateInterpolator());

        llSubscribe.setVisibility(View.GONE);
        llSubscribe.startAnimation(anim);
    }

    private void beMember() {
        Intent intent = new Intent(this, MemberShipActivity.class);
        startActivity(intent);
    }

    private void vipCourse() {
        // Cancel only closes the dialog. The positive button opens the membership screen with a
        // custom transition.
        new AlertDialog(this)
                .builder()
                .setMsg(getString(R.string.vip_course))
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton(getString(R.string.know_more), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(UserCourseDetailsActivity.this, MemberShipActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.popup_show, R.anim.activity_fade_out);
                    }
                })
                .setCancelable(true)
                .show();
    }

    private void checkSubscribe() {
        // Nothing happens without a detail or a course code.
        if (mCourseDetails == null || TextUtils.isEmpty(mCourseCode)) {
            return;
        }

        // Any of these conditions calls purchase() directly, with no dialog and no payment screen.
        // They are: a free course, a resubscription, or a valid member buying a member course, a
        // member-free course or any coin-priced course.
        if (
            //课程免费时 或 需再次订阅 或 会员可直接获取
                mCourseDetails.getMoney() == 0
                        || 2 == isPurchased
                        || (mUser.isMemberValid() && mCourseDetails.isMemberCourse())
                        || (mUser.isMemberValid() && mCourseDetails.getFree_for_member() == 1)
                        || (mUser.isMemberValid() && "coins".equals(mCourseDetails.getMoney_type()))
                ) {
            purchase();
        } else {
            if (isPurchased != 1) { // 如果还没有购买
                // What remains is a priced course that is not bought and has no membership
                // shortcut. For coins, a balance of 30 against a price of 50 opens the
                // insufficient-coins dialog, while 50 or more opens the confirm dialog.
                switch (mCourseDetails.getMoney_type()) { //计价单位
                    case "coins":
                        if (mUser.getCoins() >= mCourseDetails.getMoney()) { //有足够钻石
                            hasCoinsDialog.show();
                        } else {
                            noCoinsDiaglog.show(); // 没有足够的钻石
                        }
                        break;
                    case "CNY":
                    case "RMB":
                        // productId 在数据加载完成时预先获取，为空时重新获取
                        if (TextUtils.isEmpty(productId)) {
                            // getProductId(true) opens payRMBCourse by itself once a matching
                            // product is found.
                            getProductId(true);
                        } else {
                            payRMBCourse();
                        }
                        break;
                    // USD courses do nothing on tap.
                    case "USD":
                        break;
                }
            }
        }
    }

    private void payRMBCourse() {
        boolean isShowMemberLink = false;
        // The member link is shown only when the course is free for members and the user is not a
        // valid member.
        if (mCourseDetails.getFree_for_member()==1) {
            if (!mUser.isMemberValid()) {
                isShowMemberLink = true;
            } else {
                isShowMemberLink = false;
            }
        } else {
            isShowMemberLink = false;
        }
        Intent intent = new Intent(this, PaymentOrderActivity.class);
        intent.putExtra("courseCode", mCourseCode);
        intent.putExtra("productId", productId);
        intent.putExtra("inPage", inPage);
        // Numbers are sent as strings by concatenation; for example, a price of 68 becomes "68".
        intent.putExtra("price", mCourseDetails.getMoney()+"");
        intent.putExtra("courseName", mCourseDetails.getModule_name());
        intent.putExtra("courseNum", mCourseDetails.getCards_count()+"");
        intent.putExtra("courseContent", mCourseDetails.getDescription());
        intent.putExtra("isShowMemberLink", isShowMemberLink);
        startActivity(intent);
    }

    private void checkReportAction() {
        shareProcess();
    }

    private void checkEditAction() {
        editProcess();
    }

    private void editProcess() {
        if (!TextUtils.isEmpty(mCourseCode) && mCourseDetails != null) {
            // Playback is stopped before switching to the editor, but only when a service is bound
            // and reports playing.
            if (PlayMusicService.isPlaying && mService != null) {
                mService.stop();
            }
            Intent intent = new Intent(mContext, UserCourseEditActivity.class);
            intent.putExtra(UserCourseEditActivity.COURSE_CODE, mCourseCode);
            intent.putExtra(UserCourseEditActivity.EDIT_TYPE, mPageType);

            // The editor receives a CourseEditBean built from the current detail and the card
            // fragment's card list, together with the course code and the page type as the edit
            // type.
            CourseEditBean courseEdit = CourseEditBean.constructBean(mCourseDetails, cardListFragment.getCardList());
            intent.putExtra("data", courseEdit);

            mContext.startActivity(intent);
        }
    }

    private void shareProcess() {
        // Sharing needs both the detail and the share url, so a tap before getShareAddress returns
        // does nothing.
        if (mCourseDetails == null || TextUtils.isEmpty(shareUrl)) {
            return;
        }

        openShareDialog();
    }

    private void getShareAddress() {
        RestClient.getApiService().get_course_share_address(mUser.getDeviceid()
                , mUser.getVerify(), mUser.getUserId(), mCourseCode, new Callback<ShareAddress>() {
            @Override
            public void success(ShareAddress shareAddress, Response response) {
                // Only a successful response stores the address. A failure leaves shareUrl empty.
                if (shareAddress != null && shareAddress.isSuccess()) {
                    shareUrl = shareAddress.getAddress();
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    //分享对话框弹窗
    private void openShareDialog() {
        /**
         * id：1-站内分享; 2-WEIXIN; 3-WEIXIN_CIRCLE; 4-SINA; 5-QQ; 6-QZONE; 7-FACEBOOK
         */
        platFormDialog = new ShareDialog(this, true, new ShareDialog.onClickback() {
            @Override
            public void onShare(int id) {
                // Id 1 opens the in-app share screen with sharePage 3, which the
                // DoneSelectShareOneEvent handler matches. The other ids share the title,
                // description, shareUrl and cover through shareToMedia, and ids 4 and 7 append a
                // space to the description. An unknown id leaves the dialog open.
                switch (id) {
                    case 1:
                        Intent intent = new Intent(UserCourseDetailsActivity.this, MediumAcitivity.class);
                        intent.putExtra("sharePage", 3);
                        startActivity(intent);
                        closePlatFormDialog();
                        break;
                    case 2:
                        shareToMedia(SHARE_MEDIA.WEIXIN, mCourseDetails.getModule_name(), mCourseDetails.getDescription(), shareUrl, new UMImage(UserCourseDetailsActivity.this, mCourseDetails.getCover()));
                        closePlatFormDialog();
                        break;
                    case 3:
                        shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE, mCourseDetails.getModule_name(), mCourseDetails.getDescription(), shareUrl, new UMImage(UserCourseDetailsActivity.this, mCourseDetails.getCover()));
                        closePlatFormDialog();
                        break;
                    case 4:
                        shareToMedia(SHARE_MEDIA.SINA, mCourseDetails.getModule_name(), mCourseDetails.getDescription() + " ", shareUrl, new UMImage(UserCourseDetailsActivity.this, mCourseDetails.getCover()));
                        closePlatFormDialog();
                        break;
                    case 5:
                        shareToMedia(SHARE_MEDIA.QQ, mCourseDetails.getModule_name(), mCourseDetails.getDescription(), shareUrl, new UMImage(UserCourseDetailsActivity.this, mCourseDetails.getCover()));
                        closePlatFormDialog();
                        break;
                    case 6:
                        shareToMedia(SHARE_MEDIA.QZONE, mCourseDetails.getModule_name(), mCourseDetails.getDescription(), shareUrl, new UMImage(UserCourseDetailsActivity.this, mCourseDetails.getCover()));
                        closePlatFormDialog();
                        break;
                    case 7:
                        shareToMedia(SHARE_MEDIA.FACEBOOK, mCourseDetails.getModule_name(), mCourseDetails.getDescription() + " ", shareUrl, new UMImage(UserCourseDetailsActivity.this, mCourseDetails.getCover()));
                        closePlatFormDialog();
                        break;
                }
            }
        });
        platFormDialog.show();
    }

    private void shareToMedia(SHARE_MEDIA platform, String title, String text, String url, UMImage bmp) { //核心方法
        // Builds a web link card that shows the title, thumbnail and description, and points at
        // the course's share url.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(bmp);  //缩略图
        web.setDescription(text);

        new ShareAction(this)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
        // Turns off the share library's log flag after each share is started.
        Log.LOG = false;
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Called when a share succeeds. It shows a toast and sends a share-reward request
            // keyed by platform and course code.
            ImageToast.rightToast(getString(R.string.share_success));

            // A platform that getType does not list maps to an empty string, so the reward key
            // starts with "#course#" followed by the course code.
            shareCoin(getType(share_media.name()) + "#course#" + mCourseCode);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ImageToast.falseToast(getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share library finish flows it started in another activity
        // and then call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public UserCoursesDetailBean getCourseDetails() {
        // Returns null until getData has delivered a detail.
        return mCourseDetails;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent rebuilds the views and reloads, but getIntentData is not called again, so
        // the course code and page type stay the same. initFragment also runs a second time,
        // replacing the three fragments in fragmentList.
        initView();
        initData();
    }

    public int getPageType() {
        return mPageType;
    }


    /*Fragment适配器，destroyItem 留空以保留 Fragment*/
    class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the existing instances from fragmentList rather than new ones, so the
            // activity's fragment fields refer to the fragments the pager shows.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position indexes titles, so the fragment count must not exceed the three titles.
            return titles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    public void showNeedSubscribeDiaglog() {
        // Built on the first call and reused for every later call. The OK button only closes it.
        if (needSubscribeDiaglog == null) {
            needSubscribeDiaglog = new AlertDialog(this).builder()
                    .setMsg(getString(R.string.need_sub_prompt))
                    .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }
        needSubscribeDiaglog.show();
    }

    private void shareCoin(String string) {
        // The response is ignored either way, so no reward failure ever reaches the user.
        RestClient.getApiService().shareGetCoins(mUser.getDeviceid()
                , mUser.getVerify(), mUser.getUserId(), string,
                new Callback<ShareGetCoin>() {
                    @Override
                    public void success(ShareGetCoin shareGetCoin, Response response) {
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }

    public boolean isSavable() { //草稿,  编辑, 用户
        // Holds for the three TYPE_* values only. The default page type of 0 returns false.
        return mPageType == TYPE_EDITOR || mPageType == TYPE_USER || mPageType == TYPE_DRAFT;
    }

    private String getType(String typeName) {
        // Platform names not listed here return an empty string.
        String type = "";
        switch (typeName) {
            case "WEIXIN":
                type = "weixin1";
                break;
            case "WEIXIN_CIRCLE":
                type = "weixin2";
                break;
            case "SINA":
                type = "sina";
                break;
            case "QQ":
                type = "qq";
                break;
            case "QZONE":
                type = "QZONE";
                break;
        }
        return type;
    }

    private void getProductId(final boolean isShowToast) {
        // The request arguments are fixed values. The first product whose total_money string
        // equals the price as text wins: a price of 68 matches "68" but not "68.00".
        RestClient.getApiService().getProducts(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(), "course", "CN", "Android", "1", new Callback<Products>() {
            @Override
            public void success(Products products, Response response) {
                // A response that arrives after the activity starts finishing is dropped.
                if (isFinishing()) {
                    return;
                }
                if (products != null && mCourseDetails != null && CommonUtils.isListValid(products.getProducts())) {
                    List<Products.ProductsModel> list = products.getProducts();
                    for (Products.ProductsModel model : list) {
                        if ((mCourseDetails.getMoney()+"").equals(model.getTotal_money())) {
                            productId = model.getProduct_id();
                            // isShowToast is true when a tap triggered the request, so payment
                            // continues at once. It is false for the silent prefetch from
                            // checkDataReady.
                            if (isShowToast && !TextUtils.isEmpty(productId)) {
                                payRMBCourse();
                            }
                            break;
                        }
                    }
                } else {
                    // Only a tap-triggered request shows the failure toast. A valid list with no
                    // matching price ends silently in both modes.
                    if (isShowToast) {
                        ImageToast.falseToast(getString(R.string.fail_request));
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isFinishing()) {
                    return;
                }
                if (isShowToast) {
                    ImageToast.falseToast(getString(R.string.fail_request));
                }
            }
        });
    }

    private void uploadKeyFindSub(int mUserSubscription) {
        // The record is the basic params, "&", the subscription flag, "&vcourse&", then the course
        // code or "null". For example, a resubscription ends in "&1&vcourse&" followed by the
        // code.
        String baseData = CollectKeyDataUtils.getBasicParams("FIND-SUB");
        StringBuilder sb = new StringBuilder(baseData);
        sb.append("&");//userId   deviceID  type time page
        sb.append(mUserSubscription)
                .append("&")//5-订阅状态
                .append("vcourse")//6-内容类型
                .append("&");
        if (!TextUtils.isEmpty(mCourseCode)) {//7-内容ID
            sb.append(mCourseCode);
        } else {
            sb.append("null");
        }
        String data = sb.toString();
        FailKeyData.postKeyDataNow(data);
    }

    private void uploadKeyFindDetail() {
        // Same layout as the subscription record, but with the entry page in the fifth field. A
        // missing inPage or course code is written as "null".
        String baseData = CollectKeyDataUtils.getBasicParams("FIND-DETAIL");
        StringBuilder sb = new StringBuilder(baseData);
        sb.append("&");//userId   deviceID  type time page
        if (!TextUtils.isEmpty(inPage)) {//5-进入页面
            sb.append(inPage)
                    .append("&");
        } else {
            sb.append("null")
                    .append("&");
        }
        sb.append("vcourse")//6-内容类型
                .append("&");

        if (!TextUtils.isEmpty(mCourseCode)) {//7-内容ID
            sb.append(mCourseCode);
        } else {
            sb.append("null");
        }

        String data = sb.toString();
        FailKeyData.postKeyDataNow(data);
    }

    private void sendShareMsg(DoneSelectShareOneEvent event, String msg) {
        ShareBean shareBean = constructShareBean(msg);
        SendMessageUtils sendMessageUtils = new SendMessageUtils();
        // paramType 0 uses the event's conversation, 1 looks it up by contact and 2 by tribe id.
        // Other values send nothing. Each route sends the typed comment and then the course card,
        // and on success requests the share reward with a fixed prefix.
        switch (event.getParamType()) {
            case 0:
                sendMessageUtils.sendP2PCommentMsg(event.getConversation(), msg);
                sendMessageUtils.sendCustomMessage(event.getConversation(), shareBean, event.getType(), new SendMessageUtils.ISendMsgResultListener() {
                    @Override
                    public void onSuccess() {
                        ImageToast.rightToast(getString(R.string.share_success));

                        shareCoin("talkmate#course#" + mCourseCode);
                    }

                    @Override
                    public void onError() {
                        ImageToast.falseToast(getString(R.string.share_failed));
                    }
                });
                break;
            case 1:
                YWConversation contactConversation = sendMessageUtils.getConversationByContact(event.getContact());
                if (contactConversation != null) {
                    sendMessageUtils.sendP2PCommentMsg(contactConversation, msg);
                    sendMessageUtils.sendCustomMessage(contactConversation, shareBean, event.getType(), new SendMessageUtils.ISendMsgResultListener() {
                        @Override
                        public void onSuccess() {
                            ImageToast.rightToast(getString(R.string.share_success));

                            shareCoin("talkmate#course#" + mCourseCode);

                        }

                        @Override
                        public void onError() {
                            ImageToast.falseToast(getString(R.string.share_failed));
                        }
                    });
                } else {
                    // onConfirm already closed the dialog, so this call finds nothing showing.
                    // Only the failure toast has an effect.
                    closeShareDialog();
                    ImageToast.falseToast(getString(R.string.share_failed));
                }
                break;
            case 2:
                YWConversation tribeConversation = sendMessageUtils.getConversationByTribeId(event.getTribeId());
                if (tribeConversation != null) {
                    sendMessageUtils.sendP2PCommentMsg(tribeConversation, msg);
                    sendMessageUtils.sendCustomMessage(tribeConversation, shareBean, event.getType(), new SendMessageUtils.ISendMsgResultListener() {
                        @Override
                        public void onSuccess() {
                            ImageToast.rightToast(getString(R.string.share_success));

                            shareCoin("talkmate#course#" + mCourseCode);
                        }

                        @Override
                        public void onError() {
                            ImageToast.falseToast(getString(R.string.share_failed));
                        }
                    });
                } else {
                    closeShareDialog();
                    ImageToast.falseToast(getString(R.string.share_failed));
                }
                break;
        }
    }

    private ShareBean constructShareBean(String msg) {
        ShareBean shareBean = new ShareBean();
        // Marks the message as a course share with type 3 and empty card and reading ids. The
        // code, title, description and cover come from the course.
        shareBean.setType(3);
        shareBean.setCardId("");
        shareBean.setCode(mCourseCode);
        shareBean.setComment(msg);
        shareBean.setContent(mCourseDetails.getDescription());
        shareBean.setImageurl(mCourseDetails.getCover());
        shareBean.setReadingId("");
        shareBean.setTitle(mCourseDetails.getModule_name());
        return shareBean;
    }
}
