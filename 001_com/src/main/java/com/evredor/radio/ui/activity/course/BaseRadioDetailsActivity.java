/*
 * Base screen for one course's details: a header with cover, author, play count, price and a
 * subscribe button, over a two-tab pager of a details fragment and a lesson-card fragment picked
 * by course type. doInit reads the intent, binds the music player service, uploads a learn-time
 * record, and registers for EventBus payment and membership events. Course details and purchase
 * state come back on separate requests and meet in checkDataReady, which renders the header once
 * both are present (drafts skip the purchase state). Subscribing either calls purchaseCourse
 * straight away, shows coin-balance dialogs, or opens a WeChat/Alipay sheet whose order callbacks
 * feed the inherited pay flow. Share, chat, member upsell and toolbar fading hang off the header
 * clicks and app-bar scrolling.
 */
package com.evredor.radio.ui.activity.course;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Card.ShareAddress;
import com.evredor.Rest.Model.Developer.RadioCoursesDetail;
import com.evredor.Rest.Model.Store.CoursePurchaseState;
import com.evredor.Rest.Model.Success;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.ShareGetCoin;
import com.evredor.bean.WXOrderParams;
import com.evredor.bean.course.SubscribeResultWrapper;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.bean.event.UpdateMemberStateEvent;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.event.UserCoursePaySuccessEvent;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.radio.ui.fragment.AudioCardListFragment;
import com.evredor.radio.ui.fragment.AudioCourseDetailsFragment;
import com.evredor.radio.ui.fragment.BaseCardListFragment;
import com.evredor.radio.ui.fragment.BaseCourseDetailsFragment;
import com.evredor.radio.ui.fragment.PPTCardListFragment;
import com.evredor.radio.ui.fragment.PPTCourseDetailsFragment;
import com.evredor.radio.ui.fragment.VideoCardListFragment;
import com.evredor.radio.ui.fragment.VideoCourseDetailsFragment;
import com.evredor.services.PlayMusicService;
import com.evredor.subscribe.event.SubscribedCourseEvent;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.utils.ViewUtils;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.alertview.OnItemClickListener;
import com.evredor.view.musicSloading.LoadingIndicatorView;
import com.evredor.view.share.ShareDialog;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.evredor.wxapi.WXPayEntryActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply getData, setTitleViewVisibility, setPlayTip and tryPlay; this class owns the
 * purchase state, the dialogs, the pager and the service binding they all share.
 */
public abstract class BaseRadioDetailsActivity extends WXPayEntryActivity implements View.OnClickListener, OnItemClickListener {

    /**
     * Read from the "course_code" extra and sent with every course request; when it is empty, both
     * pay entry points and checkSubscribe return without doing anything.
     */
    protected String mCourseCode;

    /**
     * Base colour whose alpha changeToolBarColor scales onto maskView as the app bar collapses.
     */
    protected int headerColor;

    /**
     * Overlay behind the toolbar that goes from transparent to headerColor as the header scrolls
     * away.
     */
    protected View maskView;
    protected AppBarLayout appbar;
    protected Toolbar toolbar;
    protected SlidingTabLayout tab;
    protected ViewPager viewPager;
    /**
     * Made visible only when a discount is shown, alongside the original price in tvOriginalPrice.
     */
    protected View line;

    //用户Bean
    protected User mUser;

    /**
     * Shown during the 3000 ms wait after a successful payment event, and closed by result code 4
     * or on destroy.
     */
    protected CircleProgressDialog circleProgressDialog;

    //课程类型
    protected int courseType;

    protected ImageView imgBack;
    protected LinearLayout llHeader;
    protected ImageView imgCover;
    protected ImageView imgShare;
    protected ImageView imgEdit;
    protected TextView tvRadioName;
    protected ImageView imgAuthorAvatar;
    protected TextView tvAuthorName;
    protected LinearLayout llPlay;
    protected TextView tvPlayCount;
    protected TextView tvPlayTip;
    protected TextView tvPrice;
    protected RelativeLayout rlOriginalPrice;
    protected TextView tvOriginalPrice;
    protected TextView tvSubCount;
    protected LinearLayout llService;
    protected TextView tvSub;

    protected LoadingIndicatorView indicatorView;

    /**
     * Filled from the "page_type" extra, defaulting to 0; it decides isSavable, caching, and
     * whether checkDataReady waits for a purchase state.
     */
    public int mPageType = 0;

    /**
     * Any of these three values makes isSavable true; TYPE_DRAFT also lets checkDataReady render
     * without a purchase state.
     */
    public static final int TYPE_USER = 1000;
    public static final int TYPE_EDITOR = 2000;
    public static final int TYPE_DRAFT = 3000;

    /**
     * Created in initPlayerService and unbound in doDestroy.
     */
    protected ServiceConnection mConnection;

    /**
     * Set when the binder connects and handed to the card-list fragment so it can drive playback.
     */
    public PlayMusicService mService;

    //是否取消支付
    protected boolean isCancelPayment;

    /**
     * Set when the purchase state reports owned == 1; authors see the free label and
     * checkSubscribe sends them straight to purchase().
     */
    protected boolean isAuthor;
    /**
     * 0 = not bought, 1 = bought, 2 = purchase state 2; a value of 1 makes the subscribe button do
     * nothing, and 2 without a valid membership clears isAvailable in checkDataReady.
     */
    protected int isPurchased;
    /**
     * Starts as isSavable(), becomes true from getRelation or updatePurchase, and can be cleared
     * in checkDataReady; updateAvailable can only raise it to true, never lower it.
     */
    public boolean isAvailable;

    //支付等待弹窗
    protected AlertDialog paymentDialog;

    /**
     * Built fresh on each share tap and set to null when closed while showing.
     */
    protected ShareDialog platFormDialog;

    //购买碎片钱包币
    protected AlertDialog hasCoinsDialog;
    //碎片钱包币不够
    protected AlertDialog noCoinsDiaglog;
    //购买人民币课程
    protected AlertView purchaseRMBView;

    //课程详情数据
    protected RadioCoursesDetail mCourseDetails;
    //课程商品Id
    protected String productId;
    //课程分享链接
    protected String shareUrl = "";

    //课程购买状态
    protected CoursePurchaseState mCoursePurchase;

    //切换成会员按钮
    protected RelativeLayout rlBuyMemberTip;

    /**
     * Index 0 is the intro tab and index 1 is the lesson tab, whose label depends on courseType;
     * the tab strip and getPageTitle both read it.
     */
    protected String[] titles = new String[2];
    /**
     * Holds the details fragment then the card fragment, so positions match titles and the page-0
     * tracking in uploadSelectedPageTrack.
     */
    protected List<Fragment> fragmentList = new ArrayList<>();
    protected ViewPagerAdapter viewPagerAdapter;

    /**
     * Both fragments are chosen by courseType in initFragment; the details one receives data
     * through updateView, and the card one receives the service and lock updates.
     */
    protected BaseCourseDetailsFragment courseDetailsFragment;
    protected BaseCardListFragment cardListFragment;

    //需要先订阅的提示弹窗
    protected AlertDialog needSubscribeDiaglog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Intent data must be read first, because isSavable, initTitles and the learn-time request
     * depend on mPageType, courseType, mUser and mCourseCode. Page 0 is tracked here because the
     * pager starts on it. The EventBus registration is undone in doDestroy.
     */
    @Override
    public void doInit() {
        super.doInit();

        getIntentData();
        isAvailable = isSavable();

        initPlayerService();

        initTitles();

        updateLearnTime();

        uploadSelectedPageTrack(0);

        EventBus.getDefault().register(this);
    }

    /**
     * The user comes from the application object; a missing "courseType" extra defaults to 1
     * (audio) and a missing "page_type" defaults to 0, which is not savable.
     */
    public void getIntentData() {
        mUser = KuyuApplication.getUser_2();
        mCourseCode = getIntent().getStringExtra("course_code");
        courseType = getIntent().getIntExtra("courseType", 1);
        mPageType = getIntent().getIntExtra("page_type", 0);
    }

    /**
     * Example: courseType 2 gives {brief_text, radio_course_detail_tab_video}. Types 1 and 4 both
     * use the audio label, and any other value keeps course_lessons_list.
     */
    private void initTitles() {
        titles[0] = getString(R.string.brief_text);
        titles[1] = getString(R.string.course_lessons_list);
        switch (courseType) {
            case 1:
                titles[1] = getString(R.string.radio_course_detail_tab_audio);
                break;
            case 2:
                titles[1] = getString(R.string.radio_course_detail_tab_video);
                break;
            case 4:
                titles[1] = getString(R.string.radio_course_detail_tab_audio);
                break;
        }
    }

    /**
     * Binds header and pager views and then calls the subclass hooks. It builds the fragments and
     * pager last, and the pager reads titles, which doInit fills.
     */
    protected void initView() {
        headerColor = ContextCompat.getColor(this, R.color.color_1270d2);
        maskView = findViewById(R.id.mask);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tab = (SlidingTabLayout) findViewById(R.id.tab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        llHeader = (LinearLayout) findViewById(R.id.ll_header);

        //设置沉浸式布局状态栏高度
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        // A top margin equal to the status-bar height keeps the toolbar below the translucent
        // status bar.
        params.setMargins(0, DensityUtils.getStatusHeight(this), 0, 0);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgCover = (ImageView) findViewById(R.id.img_cover);
        imgShare = (ImageView) findViewById(R.id.img_share);
        imgEdit = (ImageView) findViewById(R.id.img_edit);
        tvRadioName = (TextView) findViewById(R.id.tv_radio_name);
        imgAuthorAvatar = (ImageView) findViewById(R.id.img_avatar);
        tvAuthorName = (TextView) findViewById(R.id.tv_author_name);

        llPlay = (LinearLayout) findViewById(R.id.ll_play);
        llPlay.setOnClickListener(this);
        tvPlayCount = (TextView) findViewById(R.id.tv_subscribe_num);
        tvPlayTip = (TextView) findViewById(R.id.tv_play_tip);
        rlBuyMemberTip = (RelativeLayout) findViewById(R.id.rl_buy_member);
        rlBuyMemberTip.setOnClickListener(this);
        // The subclass hooks run after the play, tip and member-tip views are bound, but before
        // the price and subscribe views are.
        setTitleViewVisibility();
        setPlayTip();

        //设置llHeader paddingTop
        int paddingTop = DensityUtils.getStatusHeight(this)
                + (int) getResources().getDimension(R.dimen.head_include)
                + (int) getResources().getDimension(R.dimen.dp12);
        // The header clears the status bar, the toolbar height (head_include) and a further 12dp
        // gap. Example: status 24 + toolbar 48 + 12 puts content 84 px down.
        ViewUtils.setPadding(llHeader, 0, paddingTop, 0, 0);

        tvPrice = (TextView) findViewById(R.id.tv_price);
        rlOriginalPrice = (RelativeLayout) findViewById(R.id.rl_original_price);
        tvOriginalPrice = (TextView) findViewById(R.id.tv_original_price);
        line = findViewById(R.id.line);
        tvSubCount = (TextView) findViewById(R.id.tv_sub_count);
        llService = (LinearLayout) findViewById(R.id.ll_service);
        llService.setOnClickListener(this);
        tvSub = (TextView) findViewById(R.id.tv_sub);
        tvSub.setOnClickListener(this);

        indicatorView = (LoadingIndicatorView) findViewById(R.id.loading_indicator_view);

        initCircleDialog();

        initFragment();
        initViewPager();
    }

    /**
     * Pairs a details fragment with a card-list fragment built from the course code, one pair per
     * course type (1, 2 or 4). The add order fixes the tab order.
     */
    protected void initFragment() {
        switch (courseType) {
            case 1:
                courseDetailsFragment = new AudioCourseDetailsFragment();
                cardListFragment = AudioCardListFragment.newInstance(mCourseCode);
                break;
            case 2:
                courseDetailsFragment = new VideoCourseDetailsFragment();
                cardListFragment = VideoCardListFragment.newInstance(mCourseCode);
                break;
            case 4:
                courseDetailsFragment = new PPTCourseDetailsFragment();
                cardListFragment = PPTCardListFragment.newInstance(mCourseCode);
                break;
        }

        fragmentList.add(courseDetailsFragment);
        fragmentList.add(cardListFragment);
    }

    protected void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);

        // The tab strip takes its labels from titles, so initTitles must have run first.
        tab.setViewPager(viewPager, titles);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page change is reported through uploadSelectedPageTrack.
                uploadSelectedPageTrack(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initCircleDialog() {
        circleProgressDialog = new CircleProgressDialog(this, getString(R.string.in_processing));
    }

    //购买人民币课程
    private void purchaseRMB() {
        if (purchaseRMBView == null) {
            // Built once and reused. The item order, WeChat first and Alipay second, is what
            // onItemClick's positions 0 and 1 rely on, and this activity is the item listener.
            purchaseRMBView = new AlertView(null, null, getString(R.string.cancel),
                    null, new String[]{
                    getString(R.string.weixin_pay), getString(R.string.alipay)}, this, AlertView.Style.ActionSheet, this);
            purchaseRMBView.setCancelable(true);
        }
        purchaseRMBView.show();
    }

    /**
     * Result codes: -2 and -1 show a failure toast; 0 shows success, broadcasts
     * UserCoursePaySuccessEvent and closes the screen; 4 only closes the processing dialog; 5 is
     * the request-failure toast used by the order callbacks; other codes do nothing.
     */
    private void showTipMsg(int resultCode) {
        switch (resultCode) {
            case -2:
                CustomToast.showBlackToast(getString(R.string.pay_fails));
                break;
            case -1:
                CustomToast.showBlackToast(getString(R.string.pay_fails));
                break;
            case 0:
                CustomToast.showBlackToast(getString(R.string.pay_success));
                //支付成功后，返回上一级页面
                EventBus.getDefault().post(new UserCoursePaySuccessEvent());
                // The event is posted before finish(), so subscribers, including this screen while
                // it is not yet finishing, can update their purchase state first.
                finish();
                break;
            case 4:
                closeCircleDialog();
                break;
            case 5:
                CustomToast.showBlackToast(getString(R.string.fail_request));
                break;
        }
    }

    /**
     * Handles the RMB pay sheet: position 0 requests a WeChat order and 1 an Alipay order; other
     * positions are ignored.
     */
    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {
            getWXPayParamsCourse();
        } else if (position == 1) {
            getAliPayParamsCourse();
        }
    }


    //支付Dialog
    private void showPaymentDialog() {
        // Built once and not cancelable. Its cancel button only sets isCancelPayment, which makes
        // the pending order callbacks drop their result.
        if (paymentDialog == null) {
            paymentDialog = new AlertDialog(this).builder()
                    .setMsg(getString(R.string.buy_vip_wite)).setCancelable(false)
                    .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isCancelPayment = true;
                        }
                    });
        }
        // Skips showing while the activity is finishing or the dialog is already up.
        if (!isFinishing() && !paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    private void closePaymentDialog() {
        if (paymentDialog != null) {
            paymentDialog.dismissDialog();
        }
    }

    protected void getWXPayParamsCourse() {
        // Without a course code there is nothing to order.
        if (TextUtils.isEmpty(mCourseCode)) {
            return;
        }
        // When WeChat pay is not supported, the inherited not-installed dialog is shown and no
        // order is requested.
        if (!isWXPaySupported()) {
            showNotInstalledDialog();
            return;
        }

        // The cancel flag is cleared before the dialog and request, so a cancel from an earlier
        // attempt does not swallow this result.
        isCancelPayment = false;
        showPaymentDialog();
        wxPay();
    }

    protected void getAliPayParamsCourse() {
        if (TextUtils.isEmpty(mCourseCode)) {
            return;
        }
        isCancelPayment = false;
        showPaymentDialog();
        aliPay();
    }

    /**
     * Requests Alipay order parameters for productId and the course, with three trailing empty
     * strings. A success is passed to the inherited generatedAliParams, and a failure shows code
     * 5.
     */
    private void aliPay() {
        ApiManager.aliPay(mUser.getDeviceid(), mUser.getVerify(),
                mUser.getUserId(), productId, mCourseCode, "", "", "",
                new HttpCallback<AliOrderParams>() {
                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            // Results that arrive after the user cancelled the wait dialog, or
                            // while the screen is closing, are dropped.
                            if (!isCancelPayment) {
                                closePaymentDialog();
                                showTipMsg(5);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(AliOrderParams aliOrderParams) {
                        if (!isFinishing()) {
                            if (!isCancelPayment) {
                                closePaymentDialog();
                                generatedAliParams(aliOrderParams);
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as aliPay, but the WeChat order parameters go to generatedWechatParams.
     */
    private void wxPay() {
        ApiManager.wxPay(mUser.getDeviceid(), mUser.getVerify(),
                mUser.getUserId(), productId, mCourseCode, "", "", "",
                new HttpCallback<WXOrderParams>() {
                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            if (!isCancelPayment) {
                                closePaymentDialog();
                                showTipMsg(5);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(WXOrderParams wxOrderParams) {
                        if (!isFinishing()) {
                            if (!isCancelPayment) {
                                closePaymentDialog();
                                generatedWechatParams(wxOrderParams);
                            }
                        }
                    }
                });
    }

    //展示处理中dialog
    private void showCircleDialog() {
        // Errors from showing the window are printed rather than thrown.
        try {
            if (circleProgressDialog != null) {
                if (!circleProgressDialog.isShowing()) {
                    circleProgressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关闭处理中dialog
    private void closeCircleDialog() {
        try {
            if (circleProgressDialog != null) {
                if (circleProgressDialog.isShowing()) {
                    circleProgressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A success (0) is held behind the processing dialog for 3000 ms on the inherited handler
     * before showTipMsg(0) runs; doDestroy clears that handler's callbacks. Any other result is
     * reported at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PayResultEvent event) {
        if (!isFinishing()) {
            if (event.getResultType() == 0) {
                showCircleDialog();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeCircleDialog();
                        showTipMsg(event.getResultType());
                    }
                }, 3000);

            } else {
                showTipMsg(event.getResultType());
            }
        }
    }

    /**
     * Another payment path reported success, so the lock state and the subscribe button are
     * switched to bought.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserCoursePaySuccessEvent event) {
        if (!isFinishing()) {
            updatePurchase();
            setRadioSubscribed();
        }
    }

    /**
     * Redraws prices from the stored details when membership changes; updatePriceView returns
     * while no details are loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        if (!isFinishing()) {
            updatePriceView(mCourseDetails);
        }
    }

    /**
     * Hides the member upsell banner after a membership update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateEvent event) {
        if (!isFinishing()) {
            hideBuyVip();
        }
    }

    /**
     * Analytics session and the loading animation start here and are paired with onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        indicatorView.startPlaying();
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
        indicatorView.stopPlaying();
    }

    public int getCourseType() {
        return courseType;
    }

    protected void showBuyVip() {
        rlBuyMemberTip.setVisibility(View.VISIBLE);
    }

    protected void hideBuyVip() {
        rlBuyMemberTip.setVisibility(View.GONE);
    }

    /**
     * Meeting point of the detail and purchase-state requests. It returns until the details are
     * set and, for non-draft pages, the purchase state is set. Example: details arrive first and
     * it returns; getRelation then sets mCoursePurchase and calls it again, and the header
     * renders.
     */
    protected void checkDataReady() {
        if (mCourseDetails == null || (mCoursePurchase == null && mPageType != TYPE_DRAFT)) {
            return;
        }

        // Draft pages have no purchase state to attach.
        if (mPageType != TYPE_DRAFT) {
            mCourseDetails.setPurchaseState(mCoursePurchase);
        }

        // A purchase of type 2 stays usable only while the membership is valid.
        if (isPurchased == 2 && !mUser.isMemberValid()) {
            isAvailable = false;
        }

        updateUI(mCourseDetails);

        //存储数据
        if (isSavable()) {
            // Details are cached by course code only for the three known page types.
            CacheDataUtils.saveUserCourseDetails(mCourseDetails, mCourseCode);
        }
    }

    /**
     * Asks whether this user owns or bought the course, then calls checkDataReady. A failure does
     * nothing, so mCoursePurchase is not set by this call.
     */
    protected void getRelation() {
        ApiManager.hasPurchased(mUser.getDeviceid(), mUser.getUserId(),
                mUser.getVerify(), mCourseCode, new HttpCallback<CoursePurchaseState>() {
                    @Override
                    public void onSuccess(CoursePurchaseState coursePurchase) {
                        mCoursePurchase = coursePurchase;
                        // Ownership wins over the purchase state: an owner is the author and
                        // always available, whatever purchase_state says.
                        if (1 == coursePurchase.getOwned()) {
                            isAuthor = true;
                            isAvailable = true;
                        } else {
                            // States 1 and 2 make the course available; any other state sets
                            // isPurchased to 0 and leaves isAvailable as it was.
                            int purchase_state = coursePurchase.getPurchaseState();
                            if (1 == purchase_state) {
                                isPurchased = 1;
                                isAvailable = true;
                            } else if (2 == purchase_state) {
                                isPurchased = 2;
                                isAvailable = true;
                            } else {
                                isPurchased = 0;
                            }
                        }
                        checkDataReady();
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    private void initPlayerService() {
        Intent intent = new Intent(this, PlayMusicService.class);
        // The service is started as well as bound, so it keeps running after unbindService in
        // doDestroy.
        startService(intent);
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                PlayMusicService.ServiceBinder binder = (PlayMusicService.ServiceBinder) service;
                mService = binder.getService();
                // The service is only passed on if the card fragment exists when the connection
                // arrives.
                if (cardListFragment != null) {
                    if (mService != null) {
                        cardListFragment.setService(mService);
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // BIND_AUTO_CREATE creates the service if needed; the connection is kept in mConnection
        // for unbinding.
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closes the share dialog, unbinds the player, unregisters from EventBus and cancels delayed
     * work, inside one try so an exception is printed instead of thrown.
     */
    @Override
    public void doDestroy() {
        super.doDestroy();
        try {
            closePlatFormDialog();
            if (mConnection != null) {
                unbindService(mConnection);
            }
            EventBus.getDefault().unregister(this);
            isCancelPayment = false;

            // Passing null removes every pending runnable, including the 3000 ms payment-success
            // one.
            handler.removeCallbacksAndMessages(null);

            closeCircleDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reference is cleared only when the dialog was showing.
     */
    private void closePlatFormDialog() {
        if (platFormDialog != null && platFormDialog.isShowing()) {
            platFormDialog.dismiss();
            platFormDialog = null;
        }
    }

    /**
     * Never lowers isAvailable. It becomes true for a money value of "0", for a valid member when
     * the course is free for VIPs, or for a valid member on a coins-priced course. Example: coins
     * course and valid member gives true. Needs mCourseDetails set.
     */
    protected void updateAvailable() {
        if (!isAvailable) {
            isAvailable = "0".equals(mCourseDetails.getMoney()) ||
                    (mUser.isMemberValid() && mCourseDetails.isFreeForVip()) ||
                    (mUser.isMemberValid() && "coins".equals(mCourseDetails.getMoney_type()));
        }
    }

    /**
     * Fills cover, title, author, play count, price and buyer count, then pushes the details into
     * the details fragment. A null argument returns; the body is in one try, so an exception stops
     * the remaining steps and is printed.
     */
    protected void updateUI(RadioCoursesDetail details) {
        if (details == null) {
            return;
        }

        try {
            ImageLoader.showPathoutMemCache(this, details.getFlag(), imgCover);
            tvRadioName.setText(details.getModule_name());
            if (details.getAuthor_info() != null) {
                ImageLoader.showPathoutMemCache(this, details.getAuthor_info().getPhoto(), imgAuthorAvatar);
                tvAuthorName.setText(details.getAuthor_info().getNickname());
            }
            tvPlayCount.setText(String.format(getString(R.string.radio_play_count), String.valueOf(details.getPlay_count())));

            imgShare.setOnClickListener(this);
            imgEdit.setOnClickListener(this);
            if (mPageType != TYPE_DRAFT) {
                imgShare.setClickable(true);
            }

            updatePriceView(details);

            tvSubCount.setText(String.format(getString(R.string.radio_sub_count), String.valueOf(details.getBuy_num())));

            // The details fragment renders its own copy of the course data from here.
            courseDetailsFragment.updateView(details);

            // Lets the card list allow sharing once details are shown.
            cardListFragment.setRestrictShare(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns while mCourseDetails is null, otherwise renders from details. Money types other than
     * "coins", "CNY" and "RMB" leave the price text unchanged.
     */
    protected void updatePriceView(RadioCoursesDetail details) {
        if (mCourseDetails == null) {
            return;
        }

        // Bought courses show the subscribed button but still show the price.
        if (isPurchased != 0) {
            // 已购买：显示已订阅
            setRadioSubscribed();

            // Coin courses put the coin price in tvPrice and the user's coin balance in the
            // original-price slot.
            if ("coins".equals(details.getMoney_type())) {
                tvPrice.setText(String.format(
                        getString(R.string.radio_coin_price), details.getMoney()));
                tvOriginalPrice.setText(String.format(getString(R.string.my_coin_left), mUser.getCoins() + ""));
            } else if ("CNY".equals(details.getMoney_type()) || "RMB".equals(details.getMoney_type())) {
                // A discount shows the discounted price with the original price beside it;
                // otherwise the original-price box is made INVISIBLE, which keeps its space in the
                // layout.
                if (details.hasDiscount()) {
                    tvPrice.setText(String.format(
                            getString(R.string.radio_money_price), details.getMoneyDiscount()));
                    tvOriginalPrice.setText(String.format(
                            getString(R.string.radio_money_price), details.getMoney()));
                    line.setVisibility(View.VISIBLE);

                } else {
                    tvPrice.setText(String.format(
                            getString(R.string.radio_money_price), details.getMoney()));
                    // INVISIBLE rather than GONE keeps the header layout from shifting.
                    rlOriginalPrice.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // 未购买：按价格类型显示价格与订阅按钮
            tvSub.setBackgroundColor(ContextCompat.getColor(this, R.color.color_185fc3));
            // For coin courses, an author sees the free label, a valid member sees the member-free
            // label, and anyone else sees "subscribe now" with the play entry visible.
            if ("coins".equals(details.getMoney_type())) {
                tvPrice.setText(String.format(
                        getString(R.string.radio_coin_price), details.getMoney()));
                tvOriginalPrice.setText(String.format(getString(R.string.my_coin_left), mUser.getCoins() + ""));

                if (isAuthor) {
                    tvSub.setText(getString(R.string.radio_sub_type_free));
                } else if (mUser.isMemberValid()) {
                    tvSub.setText(getString(R.string.member_free_without_quote));
                } else {
                    tvSub.setText(getString(R.string.radio_sub_now));
                    llPlay.setVisibility(View.VISIBLE);
                }

                // On coin courses, every non-member sees the member upsell.
                if (!mUser.isMemberValid()) {
                    showBuyVip();
                }
            } else if ("CNY".equals(details.getMoney_type()) || "RMB".equals(details.getMoney_type())) {
                if (details.hasDiscount()) {
                    tvPrice.setText(String.format(
                            getString(R.string.radio_money_price), details.getMoneyDiscount()));
                    tvOriginalPrice.setText(String.format(
                            getString(R.string.radio_money_price), details.getMoney()));
                    line.setVisibility(View.VISIBLE);

                } else {
                    tvPrice.setText(String.format(
                            getString(R.string.radio_money_price), details.getMoney()));
                    rlOriginalPrice.setVisibility(View.INVISIBLE);
                }

                // On RMB courses, the member-free label needs both a valid membership and a course
                // free for VIPs. Example: a non-member viewing a VIP-free course sees "subscribe
                // now", the play entry and the upsell.
                if (isAuthor) {
                    tvSub.setText(getString(R.string.radio_sub_type_free));
                } else if (mUser.isMemberValid() && details.isFreeForVip()) {
                    tvSub.setText(getString(R.string.member_free_without_quote));
                } else {
                    tvSub.setText(getString(R.string.radio_sub_now));
                    llPlay.setVisibility(View.VISIBLE);
                }

                // The upsell appears only where membership would make the course free.
                if (!mUser.isMemberValid() && details.isFreeForVip()) {
                    showBuyVip();
                }
            }
        }
    }

    /**
     * Needs mCourseDetails and mUser set. Both dialogs share one message, the cost plus the
     * current coin balance, formatted at call time, so they show the values from when this ran.
     * They must exist before checkSubscribe reaches its coin branch.
     */
    protected void initDialogs() {
        String title = String.format(getString(R.string.cost), mCourseDetails.getMoney()) + "\n" + String.format(getString(R.string.xx_coin_left), mUser.getCoins() + "");

        hasCoinsDialog = new AlertDialog(this).builder()
                .setMsg(title)
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming spends coins through purchase().
                        purchase();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        noCoinsDiaglog = new AlertDialog(this).builder()
                .setTitle(getString(R.string.Insufficient_gold))
                .setMsg(title)
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The insufficient-coins dialog only closes; it offers no way to top up.
                        noCoinsDiaglog.dismissDialog();
                    }
                });
    }

    // 订阅课程
    private void purchase() {
        // Subscribes by sending the integer price, the user id and the wrapped course code.
        showProgressDialog();
        ApiManager.purchaseCourse(String.valueOf(mCourseDetails.getIntMoney()), mUser.getUserId(), StringUtil.wrapString(mCourseCode), new HttpCallback<SubscribeResultWrapper>() {
            @Override
            public void onSuccess(SubscribeResultWrapper o) {
                // The local balance is reduced and saved before the finishing check, so it and the
                // broadcast events update even if the screen is closing. Example: 50 coins and a
                // price of 30 leaves 20.
                mUser.setCoins(mUser.getCoins() - mCourseDetails.getIntMoney());
                mUser.save();
                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                EventBus.getDefault().post(new UpdatePeachEvent());

                if (!isFinishing()) {
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.subscribe_success));
                    updatePurchase();
                    setRadioSubscribed();
                }
                // SubscribedCourseEvent is posted whether or not this screen is still active.
                EventBus.getDefault().post(new SubscribedCourseEvent());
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
     * Marks the course as bought everywhere it is tracked, including the details' purchase state
     * set in checkDataReady, and asks the card list to unlock its cards.
     */
    protected void updatePurchase() {
        isAvailable = true;
        isPurchased = 1;
        mCourseDetails.getPurchaseState().setPurchaseState(1);
        cardListFragment.updateLockState();
    }

    @Override
    public abstract void getData();

    /**
     * setTitleViewVisibility and setPlayTip are called from initView; tryPlay runs on a tap of the
     * play entry.
     */
    public abstract void setTitleViewVisibility();

    public abstract void setPlayTip();

    public abstract void tryPlay();

    @Override
    public void genLogJson() {
    }

    public void setPage(int page) {
        viewPager.setCurrentItem(page);
    }

    /**
     * Taps within 500 ms of the previous one are ignored. The back ids close the screen, share and
     * subscribe taps are also tracked, and the member banner opens the product page.
     */
    @Override
    public void onClick(View view) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (view.getId()) {
            case R.id.img_back:
            case R.id.back:
                finish();
                break;
            case R.id.img_share:
                checkReportAction();
                AppTrackUtils.uploadPageAction(this, "AudioLessons_DiscoverCourse_Share");
                break;
            case R.id.img_edit:
                checkEditAction();
                break;
            case R.id.ll_play:
                tryPlay();
                break;
            case R.id.ll_service:
                startChat();
                break;
            case R.id.tv_sub:
                // Only isPurchased == 1 disables the button; state 2 still goes through
                // checkSubscribe, which buys directly.
                if (isPurchased == 1) {
                    // 如果是已订阅，则无动作，否者购买
                } else {
                    checkSubscribe();
                    AppTrackUtils.uploadPageAction(this, "AudioLessons_DiscoverCourse_Subscribe");
                }
                break;
            case R.id.rl_buy_member:
                beMember();
                break;
            default:
                break;
        }
    }

    private void startChat() {
        // Opens a private chat with a fixed customer-service id, titled with the customer_service
        // string.
        RongIM.getInstance().startPrivateChat(mContext, "5d1086a1ec79207313fa27e7", getString(R.string.customer_service));
    }


    protected void setRadioSubscribed() {
        // INVISIBLE hides the play entry without collapsing the layout, and the greyed button
        // stops taking clicks.
        llPlay.setVisibility(View.INVISIBLE);
        tvSub.setText(R.string.subscribed);
        tvSub.setBackgroundColor(ContextCompat.getColor(this, R.color.color_dfdfdf));
        tvSub.setClickable(false);
    }

    // 检查并变更为会员
    public void beMember() {
        // Without a network the tap does nothing.
        if (isNetworkAvailable()) {
            // 调转到会员商品页
            MemberProductActivity.newInstance(this);
        }
    }

    /**
     * Direct purchase() applies when isPurchased is 2, the price is "0", the user is the author,
     * or a valid member faces free_for_member == 1 or a coins price. Otherwise an unbought course
     * goes to a coin check or the RMB pay sheet. Example: a coins price of 30 with 20 coins and no
     * membership shows noCoinsDiaglog.
     */
    protected void checkSubscribe() {
        if (mCourseDetails == null || TextUtils.isEmpty(mCourseCode)) {
            return;
        }

        // 订阅课程
        if (2 == isPurchased || "0".equals(mCourseDetails.getMoney()) || isAuthor ||
                (mUser.isMemberValid() && mCourseDetails.getFree_for_member() == 1) ||
                (mUser.isMemberValid() && "coins".equals(mCourseDetails.getMoney_type()))) {
            purchase();
            return;
        }

        if (isPurchased != 1) {
            String moneyType = mCourseDetails.getMoney_type();
            switch (moneyType) {
                case "coins":
                    // 如果是碎片币订阅
                    if (mUser.getCoins() >= mCourseDetails.getIntMoney()) {
                        hasCoinsDialog.show();
                    } else {
                        noCoinsDiaglog.show();
                    }
                    break;
                case "CNY":
                case "RMB":
                    // RMB payment needs a product id; without one the tap does nothing.
                    if (!TextUtils.isEmpty(productId)) {
                        payRMBCourse();
                    }
                    break;
            }
        }
    }

    // 购买人民币课程
    private void payRMBCourse() {
        purchaseRMB();
    }

    // 检查分享信息
    protected void checkReportAction() {
        shareProcess();
    }

    protected void checkEditAction() {
        editProcess();
    }


    private void shareProcess() {
        // Sharing needs both details and the URL from getShareAddress; until that request
        // succeeds, the share tap does nothing.
        if (mCourseDetails == null || TextUtils.isEmpty(shareUrl)) {
            return;
        }
        openShareDialog();
    }

    /**
     * Stores the course share link; a failure leaves shareUrl empty, which keeps sharing disabled.
     */
    protected void getShareAddress() {
        ApiManager.getCourseShareAddress(mUser.getDeviceid(), mUser.getVerify(),
                mUser.getUserId(), mCourseCode,
                new HttpCallback<ShareAddress>() {
                    @Override
                    public void onSuccess(ShareAddress shareAddress) {
                        shareUrl = shareAddress.getAddress();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    private void openShareDialog() {
        // The platform callback builds a link card from the cover image, the course name and the
        // description, shares it, then closes the dialog.
        platFormDialog = new ShareDialog(BaseRadioDetailsActivity.this, type -> {
            UMImage image = new UMImage(BaseRadioDetailsActivity.this, mCourseDetails.getCover());
            shareToMedia(type, mCourseDetails.getModule_name(),
                    mCourseDetails.getDescription() + " ", shareUrl, image);
            closePlatFormDialog();
        });
        platFormDialog.show();
    }

    /**
     * Wraps the URL in a UMWeb card with title, thumbnail and description; the outcome goes to
     * umShareListener.
     */
    private void shareToMedia(SHARE_MEDIA type, String title, String summary,
                              String shareUrl, UMImage umImage) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);
        web.setThumb(umImage);
        web.setDescription(summary);

        new ShareAction(this)
                .setPlatform(type).setCallback(umShareListener).withMedia(web)
                .share();
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Reports the share for a coin reward as "<type>#course#<code>". Example: WEIXIN
            // sharing code ABC sends "weixin1#course#ABC".
            shareCoin(getType(share_media.name()) + "#" + "course" + "#" + mCourseCode);
            // No success toast is shown for the two WeChat targets, only for other platforms.
            if (!("wxsession".equals(share_media.getName()) || "wxtimeline".equals(share_media.getName()))) {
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
        // The share SDK receives platform results through this forward, so the listener callbacks
        // depend on it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void editProcess() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 改变标题颜色透明度
     *
     * @param fraction 透明度 0-1.0
     * @param color    基础色
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Only alpha is scaled, and the cast truncates. Example: alpha 255 with fraction 0.5 gives
        // 127.
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    protected void changeToolBarColor() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction runs from 0 when expanded to 1 when fully collapsed. Example: a range
                // of 400 and an offset of -100 give 0.25, or alpha 63 for an opaque headerColor.
                float fraction = Math.abs(verticalOffset * 1.f) / appBarLayout.getTotalScrollRange();
                maskView.setBackgroundColor(changeAlpha(headerColor, fraction));
            }
        });
    }

    /**
     * Records a visit to this course; both outcomes are ignored.
     */
    private void updateLearnTime() {
        ApiManager.setRadioLearnTime(mUser.getDeviceid(), mUser.getUserId(),
                mUser.getVerify(), StringUtil.wrapString(mCourseCode), new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    private void uploadSelectedPageTrack(int page) {
        // Page 0 is reported as the introduction; any other page counts as the radio list.
        String action = page == 0 ? "AudioLessons_DiscoverCourse_Introduction" : "AudioLessons_DiscoverCourse_Radio";
        AppTrackUtils.uploadPageAction(this, action);
    }

    public int getPageType() {
        return mPageType;
    }

    /**
     * Serves the shared fragmentList and titles. With destroyItem empty, pages are never removed,
     * so both fragments keep their state while the user switches tabs.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        // 不销毁页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    public void showNeedSubscribeDiaglog() {
        if (needSubscribeDiaglog == null) {
            // Built once on first use; OK simply closes it.
            needSubscribeDiaglog = new AlertDialog(this).builder().setMsg(getString(R.string.need_sub_prompt))
                    .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
        }
        needSubscribeDiaglog.show();
    }

    /**
     * Sends the share report built in umShareListener; the reward result is ignored.
     */
    private void shareCoin(String message) {
        ApiManager.shareGetCoins(mUser.getDeviceid(), mUser.getVerify(),
                mUser.getUserId(), message, new HttpCallback<ShareGetCoin>() {
                    @Override
                    public void onSuccess(ShareGetCoin shareGetCoin) {
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    public boolean isSavable() {
        // Page type 0, the default, is not savable, so such pages start unavailable and are not
        // cached.
        return mPageType == TYPE_EDITOR || mPageType == TYPE_USER || mPageType == TYPE_DRAFT;
    }

    private String getType(String nameType) {
        String typeStr = "";
        // Maps the share platform's enum name to the report prefix; any unlisted platform gives
        // "", so the message starts with "#course#".
        switch (nameType) {
            case "WEIXIN":
                typeStr = "weixin1";
                break;
            case "WEIXIN_CIRCLE":
                typeStr = "weixin2";
                break;
            case "SINA":
                typeStr = "sina";
                break;
            case "QQ":
                typeStr = "qq";
                break;
            case "QZONE":
                typeStr = "QZONE";
                break;
        }
        return typeStr;
    }
}
