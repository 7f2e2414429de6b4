/*
 * Runs the membership purchase screen: a grid of benefit icons and titles, a pager of product
 * cards loaded from the server, the user's current membership period, and a four-box
 * activation-code entry. doInit loads local data, builds the views, then asks the server for the
 * membership state and the product list and registers for EventBus events. Picking a product
 * stores productId and opens a two-option payment sheet, and each option requests order parameters
 * for that product. A PayResultEvent with result 0 sets needWait, so the next onResume re-queries
 * the membership and then opens the success page. isCancelPayment and needWait are shared between
 * the dialogs, the network callbacks and the lifecycle methods.
 */
package com.evredor.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.MemberReportActivity;
import com.evredor.adapter.mine.MemberShipAdapter;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.BeMember;
import com.evredor.bean.MemberCheck;
import com.evredor.bean.WXOrderParams;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.product.DiscountBean;
import com.evredor.bean.product.ProductListsWrapper;
import com.evredor.bean.product.ProductsBean;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.fragments.mine.MemberProductFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.AllCapTransformationMethod;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.TimeUtils;
import com.evredor.utils.ZhugeUtils;
import com.evredor.view.BackSpaceEditText;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.CustomPagerTransFormer;
import com.evredor.view.GridItemDecoration;
import com.evredor.view.ImageToast;
import com.evredor.view.ViewPagerScroller;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.alertview.OnItemClickListener;
import com.evredor.view.gallery.ProductTransFormer;
import com.evredor.view.uilalertview.AlertDialog;
import com.evredor.wxapi.WXPayEntryActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberShipActivity extends WXPayEntryActivity implements View.OnClickListener,
        OnItemClickListener, TextWatcher, BackSpaceEditText.OnBackspacePressListener {
    public static final String PAGE_NAME = "M11";
    /**
     * These five values are passed unchanged to ApiManager.getProductLists in getData and select
     * which product list the server returns.
     */
    public final String PRODUCT_TYPE = "member";
    public final String PAY_AREA = "CN";
    public final String PLAT_FORM = "Android";
    public final int INNER_PRODUCT_VERSION = 1;
    public final String PRODUCT_VERSION = "v1";

    private ImageView imgBack;
    private ImageView imgReport;
    private RecyclerView rvRecycler;
    private View llCard;
    private MemberShipAdapter adapter;
    private ViewPager vpProducts;
    private FragmentStatePagerAdapter fpAdapter;
    private ProductTransFormer transFormer;
    /**
     * icons and title both hold 13 entries in matching order and are handed together to
     * MemberShipAdapter, so adding a benefit means extending both arrays at the same index.
     */
    private int[] icons;
    private String[] title;
    private CourseStudyConfig courseStudyConfig;
    private TextView tvValidity;
    /**
     * Filled only by updateView. Its indexes match fragmentList and the pager positions, which is
     * what lets onItemClick map vpProducts.getCurrentItem() back to a product.
     */
    private List<ProductsBean> data = new ArrayList<>();
    private User user;
    /**
     * Set by onItemClick(boolean) before the payment sheet opens, and read when a payment option
     * is chosen.
     */
    private String productId;
    private CircleProgressDialog circleProgressDialog;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Reset to false before each order request. It is set to true by the waiting dialog's cancel
     * button and by doDestroy, and the order callbacks return early while it is true, so a late
     * response after cancelling is dropped.
     */
    private boolean isCancelPayment;
    private AlertDialog paymentDialog;
    /**
     * Set to true by a PayResultEvent with result 0. onResume uses it to re-query the membership,
     * and getMemberState clears it before scheduling the success page so that page opens once.
     */
    private boolean needWait = false;

    /**
     * 激活隐藏功能的相关方法和变量
     */
    private Dialog successDialog;
    private int activeCodePrice;
    private BackSpaceEditText e1;
    private BackSpaceEditText e2;
    private BackSpaceEditText e3;
    private BackSpaceEditText e4;
    private LinearLayout llVerify;
    private AlertView alertView;

    /**
     * Starts the screen with no extras; it reads everything it needs from KuyuApplication and the
     * server.
     */
    public static void newInstance(Activity activity) {
        activity.startActivity(new Intent(activity, MemberShipActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void doInit() {
        // The order matters: initView reads courseStudyConfig, title and icons set by initData,
        // and both network calls dereference the user loaded there. EventBus registration is
        // undone in doDestroy.
        super.doInit();
        setContentView(R.layout.activity_member_ship);
        initData();
        initView();
        getMemberState();
        getData();
        initCircleDialog();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        courseStudyConfig = CourseStudyConfig.getInstance();
        icons = new int[]{R.drawable.member_ship_icon1, R.drawable.member_ship_icon2,
                R.drawable.member_ship_icon3, R.drawable.member_ship_icon4,
                R.drawable.member_ship_icon5, R.drawable.member_ship_icon6,
                R.drawable.member_ship_icon7, R.drawable.member_ship_icon8,
                R.drawable.member_ship_icon9, R.drawable.member_ship_icon10,
                R.drawable.member_ship_icon11, R.drawable.member_ship_icon12,
                R.drawable.member_ship_icon13};
        title = new String[]{getString(R.string.member_ship_title1),
                getString(R.string.member_ship_title2),
                getString(R.string.member_ship_title3),
                getString(R.string.member_ship_title4),
                getString(R.string.member_ship_title5),
                getString(R.string.member_ship_title6),
                getString(R.string.member_ship_title7),
                getString(R.string.member_ship_title8),
                getString(R.string.member_ship_title9),
                getString(R.string.member_ship_title10),
                getString(R.string.member_ship_title11),
                getString(R.string.member_ship_title12),
                getString(R.string.member_ship_title13)};
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgReport = findViewById(R.id.img_right);
        imgReport.setOnClickListener(this);
        tvValidity = findViewById(R.id.tv_validity);
        llCard = findViewById(R.id.ll_card);
        // A member card state of 0 hides the card block; any other value shows it.
        if (courseStudyConfig.getMemberCardState() == 0) {//不显示会员卡
            llCard.setVisibility(View.GONE);
        } else {
            llCard.setVisibility(View.VISIBLE);
        }
        rvRecycler = findViewById(R.id.rv_titles);
        // With 3 columns, the 13 benefit entries fill four full rows plus one row holding a single
        // item.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        GridItemDecoration gridItem = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.divider)
                .setVerticalSpan(R.dimen.divider)
                .setColorResource(R.color.color_eef2f3)
                .setShowLastLine(true)
                .build();
        rvRecycler.setHasFixedSize(true);
        rvRecycler.setNestedScrollingEnabled(false);
        rvRecycler.addItemDecoration(gridItem);
        rvRecycler.setLayoutManager(manager);
        adapter = new MemberShipAdapter(this, title, icons);
        rvRecycler.setAdapter(adapter);

        vpProducts = findViewById(R.id.vp_products);
        //改变viewPager切换时长
        try {
            // Reflection swaps ViewPager's private mScroller for a ViewPagerScroller with a 400 ms
            // duration. If the field lookup or assignment throws, the exception is only printed
            // and the pager keeps its default scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(vpProducts.getContext(), new AccelerateDecelerateInterpolator());
            mScroller.set(vpProducts, scroller);
            scroller.setDuration(400);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //激活相关
        llVerify = findViewById(R.id.ll_verify);
        llVerify.setOnClickListener(this);
        // The verify button starts unclickable. afterTextChanged enables it only once all four
        // boxes hold four characters.
        llVerify.setClickable(false);
        e1 = findViewById(R.id.et_password1);
        e2 = findViewById(R.id.et_password2);
        e3 = findViewById(R.id.et_password3);
        e4 = findViewById(R.id.et_password4);
        // All four boxes share this one watcher, so afterTextChanged re-checks every box no matter
        // which one changed.
        e1.addTextChangedListener(this);
        e2.addTextChangedListener(this);
        e3.addTextChangedListener(this);
        e4.addTextChangedListener(this);
        // A TransformationMethod only changes how text is displayed, so the typed text may still
        // be lowercase; verifyCode uppercases the code itself before sending it.
        e1.setTransformationMethod(new AllCapTransformationMethod(true));
        e2.setTransformationMethod(new AllCapTransformationMethod(true));
        e3.setTransformationMethod(new AllCapTransformationMethod(true));
        e4.setTransformationMethod(new AllCapTransformationMethod(true));
        e1.setOnBackspacePressListener(this);
        e2.setOnBackspacePressListener(this);
        e3.setOnBackspacePressListener(this);
        e4.setOnBackspacePressListener(this);

        // The adapter is built here but attached to the pager only in updateView, after the
        // products arrive. Returning null from saveState means no fragment state is saved for the
        // pager.
        fpAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Parcelable saveState() {
                return null;
            }
        };
        vpProducts.setPageTransformer(false, new CustomPagerTransFormer(0.8f));
        // Keeps up to three pages on each side of the current one alive, so neighbouring cards are
        // not recreated while swiping.
        vpProducts.setOffscreenPageLimit(3);
    }

    @Override
    protected void setStatusBar() {
        //将状态栏设置为白底黑字
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_f8f9fa));
        // Applies the same background colour to the swipe-back status bar, and darkMode then
        // switches the status bar to dark icons.
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.color_f8f9fa), 0);
        StatusBarUtil.darkMode(this);
    }

    //获取商品列表
    protected void getData() {
        // On failure nothing happens, so the pager simply stays empty. On success the view is
        // updated only while the activity is not finishing.
        ApiManager.getProductLists(user.getDeviceid(), user.getUserId(), user.getVerify(),
                PRODUCT_TYPE, PAY_AREA, PLAT_FORM, INNER_PRODUCT_VERSION, PRODUCT_VERSION,
                new HttpCallback<ProductListsWrapper>() {
                    @Override
                    public void onSuccess(ProductListsWrapper entity) {
                        if (!isFinishing()) {
                            updateView(entity);
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    //更新产品列表与折扣信息
    private void updateView(ProductListsWrapper entity) {
        List<ProductsBean> products = entity.getProducts();
        DiscountBean discount = entity.getDiscount();
        // Products are shown only when the list is valid and a discount object is present;
        // otherwise the pager never gets its adapter.
        if (CommonUtils.isListValid(products) && discount != null) {
            data.addAll(products);
            // The loop runs over data, not products, creating one fragment per stored product and
            // passing each one the shared has_discount flag.
            for (ProductsBean bean : data) {
                MemberProductFragment fragment = MemberProductFragment.newInstance(bean, discount.isHas_discount());
                fragmentList.add(fragment);
            }
            vpProducts.setAdapter(fpAdapter);
            // With three products the pager opens on index 1, the middle card. With one or two
            // products it stays on index 0.
            if (data.size() > 2) {
                vpProducts.setCurrentItem(1);
            }
        }
    }

    private void initCircleDialog() {
        circleProgressDialog = new CircleProgressDialog(this, getString(R.string.in_processing));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needWait is true only after a PayResultEvent with result 0, so returning from the
        // payment flow triggers one membership re-check behind the progress dialog.
        if (needWait) {
            showProgressDialog();
            getMemberState();
        }
    }

    /**
     * Called from doInit and from onResume. On success it copies start, end and type from
     * member_info into the user, saves the user, and refreshes the validity line. If member_info
     * is null, the stored values are redisplayed unchanged.
     */
    private void getMemberState() {
        ApiManager.checkMember(user.getDeviceid(), user.getVerify(),
                user.getUserId(), new HttpCallback<MemberCheck>() {
                    @Override
                    public void onSuccess(MemberCheck entity) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            MemberCheck.MemberInfoBean member_info = entity.getMember_info();
                            if (user != null && member_info != null) {
                                user.setMemberStart(member_info.getStart_time());
                                user.setMemberState(member_info.getMember_type());
                                user.setMemberExpire(member_info.getEnd_time());
                                user.save();
                            }
                            updateMemberState();
                            // needWait is cleared before the delayed task is posted, so a further
                            // onResume does not start a second check. After 1000 ms the dialog
                            // closes and the success page opens. doDestroy removes this task if
                            // the activity is destroyed first.
                            if (needWait) {
                                needWait = false;
                                handler.postDelayed(() -> {
                                    closeProgressDialog();
                                    goPaymentSuccess();
                                }, 1000L);
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                        }
                    }
                });
    }

    private void updateMemberState() {
        //会员有效期
        if (user.isMemberValid()) {
            // The start and expiry values are formatted as yyyy-MM-dd and inserted into the
            // member_validity_xx_xx template. For a user who is not a valid member, the line is
            // hidden.
            String start = TimeUtils.formatTimeStamp("yyyy-MM-dd", user.getMemberStart());
            String end = TimeUtils.formatTimeStamp("yyyy-MM-dd", user.getMemberExpire());
            tvValidity.setText(String.format(getString(R.string.member_validity_xx_xx), start, end));
            tvValidity.setVisibility(View.VISIBLE);
        } else {
            tvValidity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                this.onBackPressed();
                break;
            case R.id.img_right:
                goToReportPage();
                break;
            case R.id.ll_verify:
                // When NetUtil reports no network, the click is silently ignored and no activation
                // request is sent.
                if (!NetUtil.isNetworkOk(this)) {
                    return;
                }
                verifyCode();
                ZhugeUtils.uploadPageAction(this, "点击输入激活码");
                break;
        }
    }

    private void goToReportPage() {
        startActivity(new Intent(this, MemberReportActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
        // Marking the payment as cancelled makes any in-flight order callback return early.
        // Clearing the handler drops a pending goPaymentSuccess task.
        isCancelPayment = true;
        try {
            EventBus.getDefault().unregister(this);
            handler.removeCallbacksAndMessages(null);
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Called with the discount choice for the card shown now. It uses the pager's current position
     * as the index into data and does nothing if that position is out of range.
     */
    public void onItemClick(boolean hasDiscount) {
        if (CommonUtils.isListPositionValid(data, vpProducts.getCurrentItem())) {
            ProductsBean productsBean = data.get(vpProducts.getCurrentItem());
            //获取productid
            if (hasDiscount) {
                // In the discounted case the first entry of the product's discount list supplies
                // the product id; the other entries are ignored.
                productId = productsBean.getDiscountInfo().get(0).getProduct_id();
            } else {
                productId = productsBean.getProduct_id();
            }
            showPay();
        }
    }

    private void showPay() {
        // The sheet lists the WeChat Pay option first and the Alipay option second, and
        // onItemClick(Object, int) relies on that order (positions 0 and 1).
        alertView = new AlertView(null, null, getString(R.string.cancel),
                null, new String[]{getString(R.string.weixin_pay), getString(R.string.alipay)},
                this, AlertView.Style.ActionSheet, this);
        alertView.setCancelable(true);
        alertView.show();
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only positions 0 and 1 start a payment; any other position does nothing. The pay-mode
        // event is logged even when the order request returns early, for example when productId is
        // empty.
        if (position == 0) {
            getWXPayParamsVip(productId);
            uploadPayMode("微信");
        } else if (position == 1) {
            getAliPayParamsVip(productId);
            uploadPayMode("支付宝");
        }
    }

    private void showPaymentDialog() {
        // The waiting dialog is built once and reused for every order. It cannot be cancelled, so
        // its cancel button, which only sets isCancelPayment, is the user's way to abandon a
        // pending order request.
        if (paymentDialog == null) {
            paymentDialog = new AlertDialog(this)
                    .builder().setMsg(getString(R.string.buy_vip_wite))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.cancel), v -> {
                        isCancelPayment = true;
                    });
        }
        // The guard avoids showing the dialog on a finishing activity or showing it twice.
        if (!isFinishing() && !paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    private void closePaymentDialog() {
        if (paymentDialog != null) {
            paymentDialog.dismissDialog();
        }
    }

    protected void getWXPayParamsVip(String productId) {
        // This check exists only on the WeChat path; if it fails, the not-installed dialog is
        // shown and no order is requested. The Alipay path has no such check.
        if (!isWXPaySupported()) {
            showNotInstalledDialog();
            return;
        }
        // An empty productId returns before any dialog is shown or any state changes.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        isCancelPayment = false;
        showPaymentDialog();
        ApiManager.wxPay(user.getDeviceid(), user.getVerify(), user.getUserId(), productId, "", "", "", "",
                new HttpCallback<WXOrderParams>() {
                    @Override
                    public void onSuccess(WXOrderParams entity) {
                        // A response after cancellation or while finishing is ignored, and the
                        // waiting dialog is left to the user. Otherwise the parameters go to the
                        // inherited generatedWechatParams.
                        if (isFinishing() || isCancelPayment) {
                            return;
                        }
                        closePaymentDialog();
                        generatedWechatParams(entity);
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing() || isCancelPayment) {
                            return;
                        }
                        closePaymentDialog();
                        // Tip type 5 shows the request-failure toast. The failure is then logged
                        // with the WeChat channel label.
                        showTipMsg(5);
                        uploadPayResult("支付失败", "微信");
                    }
                });
    }

    protected void getAliPayParamsVip(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        isCancelPayment = false;
        showPaymentDialog();
        ApiManager.aliPay(user.getDeviceid(), user.getVerify(), user.getUserId(), productId, "", "", "", "",
                new HttpCallback<AliOrderParams>() {
                    @Override
                    public void onSuccess(AliOrderParams entity) {
                        // Same rule as the WeChat callback: drop the response if cancelled or
                        // finishing; otherwise hand the order string handling to the inherited
                        // generatedAliParams.
                        if (isFinishing() || isCancelPayment) {
                            return;
                        }
                        closePaymentDialog();
                        generatedAliParams(entity);
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing() || isCancelPayment) {
                            return;
                        }
                        closePaymentDialog();
                        // Tip type 5 shows the request-failure toast, and the failure is then
                        // logged with the Alipay channel label.
                        showTipMsg(5);
                        uploadPayResult("支付失败", "支付宝");
                    }
                });
    }

    /**
     * Delivered on the main thread. The result type is routed through showTipMsg, and any
     * exception raised while showing the tip is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent event) {
        try {
            if (!isFinishing()) {
                showTipMsg(event.getResultType());
            }
        } catch (Exception ignored) {

        }
    }

    //显示支付提示
    private void showTipMsg(int type) {
        // -2 and -1 both show the payment-failure toast. 0 only sets needWait: for example, 0
        // leads to onResume, then getMemberState, then the success page one second later. 4 closes
        // the circle dialog, 5 shows the request-failure toast, and other values are ignored.
        switch (type) {
            case -2:
                ImageToast.imgShow(getString(R.string.pay_fails), R.drawable.toast_erro);
                break;
            case -1:
                ImageToast.imgShow(getString(R.string.pay_fails), R.drawable.toast_erro);
                break;
            case 0:
                needWait = true;
                break;
            case 4:
                closeCircleDialog();
                break;
            case 5:
                ImageToast.imgShow(getString(R.string.fail_request), R.drawable.toast_erro);
                break;
        }
    }

    //支付成功
    private void goPaymentSuccess() {
        // Listeners are notified before the activity finishes, so the course list and personal
        // info refresh even though this screen closes. finish removes this screen from the back
        // stack.
        notifyMemberStateChanged();
        startActivity(new Intent(this, PaymentSuccessActivity.class));
        finish();
    }

    /**
     * 会员状态变化后，通知课程表和我的信息更新会员相关布局
     */
    private void notifyMemberStateChanged() {
        // Refreshes the chapter list directly, then posts two separate events for any other
        // subscribers of member and person-info changes.
        CourseStudyManager.getInstance().notifyUpdateChapterList();
        EventBus.getDefault().post(new UpdateMemberStateChangedEvent());
        EventBus.getDefault().post(new UpdatePersonInfoEvent());
    }

    private void closeCircleDialog() {
        if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    /**
     * 隐藏功能激活方法
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Focus moves forward to the first empty box after a run of full ones; for example, if
        // boxes 1 and 2 hold four characters and boxes 3 and 4 are empty, box 3 gets focus. The
        // most-filled case is tested first so only one branch applies.
        if (e1.getText().length() == 4 && e2.getText().length() == 4 && e3.getText().length() == 4 && (TextUtils.isEmpty(e4.getText()))) {
            e4.requestFocus();
        } else if (e1.getText().length() == 4 && e2.getText().length() == 4 && (TextUtils.isEmpty(e4.getText())) && (TextUtils.isEmpty(e3.getText()))) {
            e3.requestFocus();
        } else if (e1.getText().length() == 4 && (TextUtils.isEmpty(e2.getText())) && (TextUtils.isEmpty(e3.getText())) && (TextUtils.isEmpty(e4.getText()))) {
            e2.requestFocus();
        }
        //bg change
        if (e1.getText().toString().trim().length() == 4 && e2.getText().toString().trim().length() == 4 &&
                e3.getText().toString().trim().length() == 4 && e4.getText().toString().trim().length() == 4) {
            // Unlike the focus checks above, this test uses trimmed text, so a box holding "AB  "
            // moves focus on but keeps the button disabled.
            llVerify.setBackgroundResource(R.drawable.verify_bg1);
            llVerify.setClickable(true);
        } else {
            llVerify.setBackgroundResource(R.drawable.verify_bg);
            llVerify.setClickable(false);
        }
    }

    @Override
    public void onBackspacePressed() {
        // Backspace moves focus back one box when the boxes after the full ones are empty; for
        // example, with box 4 empty and boxes 1 to 3 full, focus returns to box 3. Any other
        // pattern leaves the focus where it is.
        if ((TextUtils.isEmpty(e4.getText())) && e3.getText().length() == 4 && e2.getText().length() == 4 && e1.getText().length() == 4) {
            e3.requestFocus();
        } else if ((TextUtils.isEmpty(e4.getText())) && (TextUtils.isEmpty(e3.getText())) && e2.getText().length() == 4 && e1.getText().length() == 4) {
            e2.requestFocus();
        } else if ((TextUtils.isEmpty(e4.getText())) && (TextUtils.isEmpty(e3.getText())) && (TextUtils.isEmpty(e2.getText())) && e1.getText().length() == 4) {
            e1.requestFocus();
        }

    }

    private void verifyCode() {
        // When the button is clickable, each trimmed box holds four characters, so the sent code
        // is 16 characters joined in box order and uppercased.
        StringBuilder code = new StringBuilder();
        code.append(e1.getText().toString().trim())
                .append(e2.getText().toString().trim())
                .append(e3.getText().toString().trim())
                .append(e4.getText().toString().trim());
        code = new StringBuilder(code.toString().toUpperCase());
        showProgressDialog();
        ApiManager.beMember(user.getDeviceid(), user.getVerify(), user.getUserId(),
                code.toString(), new HttpCallback<BeMember>() {
                    @Override
                    public void onSuccess(BeMember param) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                        }
                        // A success response without member_info only closes the progress dialog;
                        // the user record and screen stay unchanged.
                        if (param.getMember_info() != null) {
                            BeMember.MemberInfoBean member_info = param.getMember_info();
                            user.setMemberStart(member_info.getStart_time());
                            user.setMemberExpire(member_info.getEnd_time());
                            user.setMemberState(member_info.getMember_type());
                            user.save();
                            notifyMemberStateChanged();
                            updateMemberState();
                            if (!isFinishing()) {
                                // The 1000L literal makes both products long, so the
                                // multiplication cannot overflow an int even if the getters return
                                // int.
                                activeCodePrice = member_info.getMoney();
                                showSuccessDialog(member_info.getMonth_num(),
                                        member_info.getStart_time() * 1000L,
                                        member_info.getEnd_time() * 1000L);
                            }
                            ZhugeUtils.uploadPageAction(MemberShipActivity.this,
                                    "激活码升级成功");
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The progress dialog is closed without an isFinishing check, unlike in
                        // onSuccess.
                        closeProgressDialog();
                        ZhugeUtils.uploadPageAction(MemberShipActivity.this,
                                "激活码升级成功", "失败原因", "激活码有误");
                    }
                });
    }

    /** Reports a payment's result (the event) with its channel. */
    private void uploadPayResult(String result, String channel) {
        // Only the two order-request failure paths call this, always with the result label "支付失败".
        ZhugeUtils.uploadPageAction(this, result, "支付方式", channel);
    }

    /**
     * monthNum maps 3, 6 and 12 to the season, half-year and year card labels; any other value,
     * such as 1 or 24, falls back to the month card label.
     */
    private void showSuccessDialog(int monthNum, long start, long end) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_three_line_text, null);
        TextView tvLine1 = view.findViewById(R.id.tv_line1);
        TextView tvLine2 = view.findViewById(R.id.tv_line2);
        TextView tvLine3 = view.findViewById(R.id.tv_line3);
        TextView tvNegative = view.findViewById(R.id.tv_negative);
        StringBuilder month = new StringBuilder();
        switch (monthNum) {
            case 3:
                month.append(getString(R.string.season_card));
                break;
            case 6:
                month.append(getString(R.string.harf_year_card));
                break;
            case 12:
                month.append(getString(R.string.year_card));
                break;
            default:
                month.append(getString(R.string.month_card));
                break;
        }
        tvLine1.setText(month.toString());
        String startTime = TimeUtils.formatTimeStamp("yyyy-MM-dd", start);
        String endTime = TimeUtils.formatTimeStamp("yyyy-MM-dd", end);
        tvLine2.setText(getSpannable(getString(R.string.begin_date) + " : " + startTime, startTime));
        tvLine3.setText(getSpannable(getString(R.string.end_date) + " : " + endTime, endTime));

        successDialog = new Dialog(this, R.style.AlertDialogStyle);
        successDialog.setCancelable(true);
        // Back can close the dialog but a touch outside cannot. Only the close button also sets
        // result 0x1011 and finishes the activity.
        successDialog.setCanceledOnTouchOutside(false);
        // requireNonNull throws a NullPointerException at once if the dialog has no window,
        // instead of failing later inside setContentView.
        Objects.requireNonNull(successDialog.getWindow()).setContentView(view,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        tvNegative.setOnClickListener(view1 -> {
            successDialog.dismiss();
            setResult(0x1011);
            finish();
        });
        successDialog.show();
    }

    /**
     * Colours the last occurrence of pay inside total. For example, total "Start : abc" with pay
     * "abc" gets the span over indexes 8 to 11. If pay does not occur, the text is returned
     * uncoloured.
     */
    private SpannableStringBuilder getSpannable(String total, String pay) {
        SpannableString spannableString = new SpannableString(total);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
        if (!total.contains(pay)) {
            return spannableStringBuilder;
        }
        int start = total.lastIndexOf(pay);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_23));
        spannableStringBuilder.setSpan(colorSpan, start, start + pay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 点击支付方式
     *
     * @param method "支付宝"或"微信"
     */
    private void uploadPayMode(String method) {
        // Called right after the order request is started, whether or not that request returned
        // early.
        ZhugeUtils.uploadPageAction(this, "点击支付方式", "支付方式", method);
    }
}
