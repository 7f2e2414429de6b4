/*
 * Shows the member plan purchase screen. It loads the member products and keeps those whose
 * describe discount is 0 as the visible list, then loads the user's unused vouchers and pairs each
 * visible product with a voucher by its month count (1, 3, 6 or 12). Tapping a product, or
 * arriving with a recommended coupon in the intent, opens a coupon dialog whose confirm button
 * opens a WeChat Pay / Alipay action sheet. The chosen voucher id (recordId) and product id
 * (productId) are shared fields, read later when the payment order is requested. Payment results
 * arrive as PayResultEvent on the EventBus and become toasts; success refreshes member state and
 * vouchers, then closes the screen.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.adapter.BuyVipAdapter;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.CashCoupon;
import com.evredor.bean.MemberCheck;
import com.evredor.bean.Products;
import com.evredor.bean.UserVouchers;
import com.evredor.bean.WXOrderParams;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.bean.event.UpdateChapterList;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.UseCouponDialog;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.alertview.OnItemClickListener;
import com.evredor.view.uilalertview.AlertDialog;
import com.evredor.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 购买会员页面
 */
public class BuyVipActivity extends WXPayEntryActivity implements View.OnClickListener, OnItemClickListener, MultipleStatusView.RetryListerner {
    /**
     * Shown as the contact dialog's message and underlined inside the customer service text;
     * callPhone dials the same digits.
     */
    private static final String CONTACT = "400-555-0100";
    private LinearLayout llTicket;          //显示有优惠券布局
    private LinearLayout contentLayout;     //内容布局
    private TextView tvContact, tvTicket;
    private RecyclerView rcvVipNorms;       //套餐内容布局
    private ImageView ivCannel;
    private AlertView alertView;
    private User user;
    private TextView tvTitle;
    private AlertDialog dialog;
    private MultipleStatusView msView;
    /**
     * Every product returned by the server, including those with a non-zero discount; coupon
     * purchases search it for the product linked by origin_pid.
     */
    private List<Products.ProductsModel> data = new ArrayList<>();
    /**
     * Backs the adapter by reference, so it is filled in place and never reassigned; positions
     * reported by the adapter index into it.
     */
    private List<Products.ProductsModel> showDatas = new ArrayList<>();   // 非首赠下的套餐内容
    private BuyVipAdapter adapter;
    /**
     * Voucher id sent with each payment order, empty when none applies; coupon confirm buttons set
     * it just before showPay.
     */
    private String recordId = "";          //现金券ID
    /**
     * Request code for the coupon picker opened by goToCashCouponPage; onActivityResult acts only
     * on results carrying it.
     */
    public static final int REQUEST_CODE = 0x1010;
    /**
     * Index into showDatas of the product whose coupon picker was opened; -1 means none, so a
     * returned coupon is not applied.
     */
    private int selectPosition = -1;        //选择列表项
    private String couponRecrodId = "";     //自推荐配券
    /**
     * Raw value from the intent, divided by 100 before display; 0 disables the recommendation.
     */
    private int couponMoney;               //自推荐配券
    private String couponType = "";         //套餐名类型
    /**
     * Appended in showDatas order by updateView, so entry i holds the coupon matched to showDatas
     * item i; the adapter reads it by reference.
     */
    private List<CashCoupon> cashLists = new ArrayList<>();      //每个套餐对应的现金券
    private CircleProgressDialog circleProgressDialog;
    private UseCouponDialog couponDialog;
    private int flag;
    private AlertDialog paymentDialog;
    /**
     * Set before showPay; onItemClick reads it when the user picks a payment method.
     */
    private String productId;
    /**
     * Set when the payment dialog is cancelled or the screen is destroyed so a late order response
     * does not start payment; cleared at the start of each order request.
     */
    private boolean isCancelPayment;
    /**
     * Source page name from the intent, reported as is by uploadKeyPayMemberEnter.
     */
    private String inPage;

    /**
     * Stored in KuyuApplication.curPageName when this screen is created.
     */
    public static final String PAGE_NAME = "M49";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip);
        flag = getIntent().getIntExtra("flag", 0);
        inPage = getIntent().getStringExtra("inPage");
        // Views must exist before initData, which hides contentLayout and starts requests whose
        // callbacks use the adapter; couponDialog, built next, must also exist before vouchers
        // arrive since showRecommend uses it.
        initViews();
        initCircleDialog();
        initData();
        EventBus.getDefault().register(this);
        uploadKeyPayMemberEnter();
        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void initData() {
        // Read before getData because every request takes the device id, verify token and user id
        // from this object.
        user = KuyuApplication.getUser_2();  // 初始化用户信息
        if(msView != null && contentLayout != null){
            contentLayout.setVisibility(View.GONE);
            msView.show(4353);
        }
        if (getIntent() != null) {
            //自动推荐优惠券
            couponMoney = getIntent().getIntExtra("money", 0);
            couponRecrodId = getIntent().getStringExtra("recordId");
            couponType = getIntent().getStringExtra("couponType");
        }
        getData();
    }

    private void initCircleDialog() {
        // One shared dialog instance is reconfigured for every product, the recommendation and
        // each picker result.
        couponDialog = new UseCouponDialog(this).builder();
        circleProgressDialog = new CircleProgressDialog(this, getString(R.string.in_processing));
    }

    /**
     * Requests the member product list with fixed query values. A non-empty result fills data and
     * showDatas, then chains into getVouchers; an empty list, a null body or a network failure
     * hides the content and shows status 4112.
     */
    protected void getData() {
        RestClient.getApiService().getProducts(
                user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                "member",
                "CN",
                "Android",
                "1",
                "v3"
                , new Callback<Products>() {
                    @Override
                    public void success(Products products, Response response) {
                        // Closes the loading view before the result is inspected, on both the
                        // filled and the empty path.
                        msView.closeLoadingView();
                        if (products != null && ListUtils.isNotEmpty(products.getProducts())) {
                            contentLayout.setVisibility(View.VISIBLE);
                            data.addAll(products.getProducts());
                            // 筛选出非首赠下的套餐内容
                            int length = data.size();
                            for (int i = 0; i < length; i++) {
                                Products.ProductsModel bean = data.get(i);
                                // A product with a null describe never reaches the visible list.
                                if (bean.getDescribe() != null && bean.getDescribe().getDiscount() == 0) {
                                    showDatas.add(bean);
                                }
                            }
                            // The adapter is refreshed from getVouchers' callbacks rather than
                            // here, so the list is drawn once the voucher request returns.
                            getVouchers();
                        } else {
                            contentLayout.setVisibility(View.GONE);
                            msView.show(4112);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        contentLayout.setVisibility(View.GONE);
                        msView.show(4112);
                    }
                }
        );
    }

    /**
     * 获取用户现金券
     */
    private void getVouchers() {
        // Vouchers are applied only while the activity is alive; a missing vouchers object or a
        // failed request just redraws the list without coupons.
        RestClient.getApiService().getUsersVouchers(
                user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                new Callback<UserVouchers>() {
                    @Override
                    public void success(UserVouchers userVouchers, Response response) {
                        if (userVouchers != null && !isFinishing() && !isDestroyed()) {
                            if (userVouchers.getVouchers() != null) {
                                updateView(userVouchers.getVouchers());
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        adapter.notifyDataSetChanged();
                        error.printStackTrace();
                    }
                }
        );
    }

    /**
     * Uses only the unused vouchers, and changes nothing when no product is visible. Each visible
     * product gets one CashCoupon in cashLists; a product with no voucher of its subtype gets a
     * placeholder with hasCoupon false.
     */
    private void updateView(UserVouchers.VouchersBean vouchers) {
        //处理数据
        List<UserVouchers.VouchersBean.CouponBean> coupons = vouchers.getUn_use();
        if (showDatas.size() > 0) {
            if (coupons.size() > 0) {
                llTicket.setVisibility(View.VISIBLE);
                int couponNum = 0;
                for (int i = 0; i < coupons.size(); i++) {
                    // Integer division per voucher, so raw values 1050 and 2000 give 10 + 20 = 30
                    // for the total shown in tvTicket.
                    couponNum += (coupons.get(i).getMoney() / 100);
                }
                tvTicket.setText(String.format(getString(R.string.has_xx_coupon_xx), coupons.size() + "", couponNum + ""));
                //为每个套餐匹配现金券
                for (int i = 0; i < showDatas.size(); i++) {
                    Products.ProductsModel model = showDatas.get(i);
                    CashCoupon coupon = null;
                    // The loop checks every voucher without breaking, so when two vouchers share a
                    // subtype the later one wins; month counts other than 1, 3, 6 and 12 never get
                    // a voucher.
                    for (int j = 0; j < coupons.size(); j++) {
                        UserVouchers.VouchersBean.CouponBean bean = coupons.get(j);
                        switch (model.getProduct()) {
                            case 1:
                                if (bean.getVoucher_sub_type().equals("month_member")) {
                                    coupon = new CashCoupon(true, bean.getMoney() / 100, bean.getRecord_id());
                                }
                                break;
                            case 3:
                                if (bean.getVoucher_sub_type().equals("quarter_member")) {
                                    coupon = new CashCoupon(true, bean.getMoney() / 100, bean.getRecord_id());
                                }
                                break;
                            case 6:
                                if (bean.getVoucher_sub_type().equals("half_year_member")) {
                                    coupon = new CashCoupon(true, bean.getMoney() / 100, bean.getRecord_id());
                                }
                                break;
                            case 12:
                                if (bean.getVoucher_sub_type().equals("year_member")) {
                                    coupon = new CashCoupon(true, bean.getMoney() / 100, bean.getRecord_id());
                                }
                                break;
                        }
                    }
                    if (coupon == null) {
                        coupon = new CashCoupon(false, 0, "");
                    }
                    cashLists.add(coupon);
                }
            } else {
                llTicket.setVisibility(View.GONE);
                cashLists.clear();
            }
            adapter.notifyDataSetChanged();
            // Runs after the list refresh, and only when the intent supplied all three values;
            // updateVouchers clears them so the recommendation is not reopened by a later reload.
            if (!TextUtils.isEmpty(couponRecrodId) && couponMoney != 0 && !TextUtils.isEmpty(couponType)) {
                //自动推荐优惠券
                showRecommend();
            }
        }
    }


    /**
     * Builds the contact dialog and binds the views. The adapter receives showDatas and cashLists
     * themselves, so in-place changes appear after notifyDataSetChanged.
     */
    private void initViews() {
        dialog = new AlertDialog(this).builder()
                .setMsg(CONTACT)
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismissDialog();
                        }
                    }
                }).setPositiveButton(getString(R.string.call), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone();
                    }
                });
        dialog.setMsgSize(18);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.buy));
        llTicket = (LinearLayout) findViewById(R.id.ll_ticket);
        llTicket.setOnClickListener(this);
        tvTicket = (TextView) findViewById(R.id.tv_ticket);
        tvContact = (TextView) findViewById(R.id.tv_contact);
        tvContact.setOnClickListener(this);
        tvContact.setText(getSpannableString(getResources().getString(R.string.custom_service_contact), CONTACT));
        ivCannel = (ImageView) findViewById(R.id.img_back);
        ivCannel.setOnClickListener(this);
        contentLayout = (LinearLayout) findViewById(R.id.content_view);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        rcvVipNorms = (RecyclerView) findViewById(R.id.rcv_buy_vip);
        rcvVipNorms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BuyVipAdapter(this,
                showDatas,
                cashLists,
                new BuyVipAdapter.OnVipItemClickListiner() {
                    @Override
                    public void OnVipItemClick(View view, int position) {
                        // The adapter position indexes both showDatas and cashLists.
                        showCashCoupon(position);
                    }
                });
        rcvVipNorms.setAdapter(adapter);
    }

    /**
     * 展示推荐的现金券
     */
    private void showRecommend() {
        // Maps couponType to a month count, for example quarter_member to 3. An unknown type stays
        // 0 and matches no product, so no dialog opens. For a match, the dialog shows total_money
        // and couponMoney / 100, for example 1500 shown as 15.
        if (data.size() > 0 && showDatas.size() > 0) {
            int type = 0;
            switch (couponType) {
                case "month_member": // 月卡
                    type = 1;
                    break;
                case "quarter_member": // 季卡
                    type = 3;
                    break;
                case "half_year_member": // 半年卡
                    type = 6;
                    break;
                case "year_member": // 年卡
                    type = 12;
                    break;
                default:
                    break;
            }
            for (int i = 0; i < showDatas.size(); i++) {
                final Products.ProductsModel model = showDatas.get(i);
                if (model.getProduct() == type) {
                    // total_money arrives as a string and must hold a plain integer to be parsed.
                    int totalMoney = Integer.parseInt(model.getTotal_money());
                    couponDialog.setCouponMode(totalMoney, couponMoney / 100, getCardName(model.getProduct()))
                            .onCallBack(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeCouponDialog();
                                    // Confirm pays for the full-list product linked to this one by
                                    // origin_pid, with the recommended coupon id; if no product
                                    // links to it, only the dialog closes.
                                    for (int j = 0; j < data.size(); j++) {
                                        if (data.get(j).getDescribe().getOrigin_pid().equals(model.getProduct_id())) {
                                            productId = data.get(j).getProduct_id();
                                            recordId = couponRecrodId;
                                            showPay();
                                            break;
                                        }
                                    }
                                }
                            }).onIntentBack(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Records the product's index so a coupon picked on the coupon page is
                            // applied to it in onActivityResult.
                            int month = 0;
                            for (int j = 0; j < showDatas.size(); j++) {
                                month = showDatas.get(j).getProduct();
                                if (model.getProduct() == month) {
                                    selectPosition = j;
                                    break;
                                }
                            }
                            goToCashCouponPage(model.getProduct());
                        }
                    });
                    // showCouponDialog does nothing if the shared dialog is already showing.
                    showCouponDialog();
                }
            }
        }
    }

    /**
     * Opens the coupon dialog for a visible product. It offers the matched voucher when cashLists
     * has one at this position, and the empty mode otherwise. cashLists can be shorter than
     * showDatas, for example after it is cleared when the user has no vouchers, and that case also
     * uses the empty mode.
     */
    private void showCashCoupon(final int position) {
        try {
            final Products.ProductsModel product = showDatas.get(position);
            int totalMoney = Integer.parseInt(product.getTotal_money());
            if (cashLists.size() > position) {
                CashCoupon cashCoupon = cashLists.get(position);
                if (cashCoupon.isHasCoupon()) {     //获取优惠券现金值
                    // This money was already divided by 100 in updateView, unlike the raw intent
                    // and picker values used elsewhere.
                    couponDialog.setCouponMode(totalMoney, cashLists.get(position).getMoney(), getCardName(product.getProduct()))
                            .onCallBack(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeCouponDialog();
                                    for (int j = 0; j < data.size(); j++) {
                                        if (data.get(j).getDescribe().getOrigin_pid().equals(product.getProduct_id())) {
                                            productId = data.get(j).getProduct_id();
                                            recordId = cashLists.get(position).getCouponID();
                                            showPay();
                                            break;
                                        }
                                    }
                                }
                            })
                            .onIntentBack(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Remembers the product so the coupon picked on the next page
                                    // is applied to it.
                                    selectPosition = position;
                                    goToCashCouponPage(product.getProduct());
                                }
                            });
                } else {  // 无现金券
                    noCouponMode(position, totalMoney, product);
                }
            } else {
                noCouponMode(position, totalMoney, product);
            }
            showCouponDialog();
        } catch (Exception e) {
            productId = showDatas.get(position).getProduct_id();
            showPay();
        }
    }

    /**
     * 当前无现金券情况下的现金券弹窗
     * @param position
     * @param totalMoney
     * @param product
     */
    private void noCouponMode(final int position, int totalMoney, final Products.ProductsModel product) {
        // Confirm pays for the visible product itself, not a product linked by origin_pid.
        couponDialog.setEmptyMode(totalMoney, getCardName(product.getProduct()))
                .onCallBack(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeCouponDialog();
                        productId = product.getProduct_id();
                        showPay();
                    }
                }).onIntentBack(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition = position;
                goToCashCouponPage(product.getProduct());
            }
        });
    }

    private void showCouponDialog() {
        // Guarded so repeated calls neither stack nor fail on an already visible dialog.
        if (couponDialog != null && !couponDialog.isShowing()) {
            couponDialog.show();
        }
    }

    private void closeCouponDialog() {
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismissDialog();
        }
    }

    /**
     * 根据月份获取VIP名称
     *
     * @param monthNum
     * @return
     */
    private String getCardName(int monthNum) {
        // Month counts other than 1, 3, 6 and 12 give an empty name.
        String name = "";
        switch (monthNum) {
            case 1:
                name = getString(R.string.month_card);
                break;
            case 3:
                name = getString(R.string.season_card);
                break;
            case 6:
                name = getString(R.string.harf_year_card);
                break;
            case 12:
                name = getString(R.string.year_card);
                break;
        }
        return name;
    }
    /**
     * 显示支付方式
     */
    private void showPay() {
        // The button order fixes the positions onItemClick receives: 0 for WeChat Pay, 1 for
        // Alipay. This activity is passed as the item listener.
        alertView = new AlertView(null, null, getString(R.string.cancel), null, new String[]{getString(R.string.weixin_pay), getString(R.string.alipay)}, BuyVipActivity.this, AlertView.Style.ActionSheet,this);
        alertView.setCancelable(true);
        alertView.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_contact:
                if(!dialog.isShowing()){
                    dialog.show();
                }
                break;
            case R.id.ll_ticket:
                // Opened without requesting a result, so no coupon comes back; resetting
                // selectPosition keeps an older selection from being reused.
                Intent intent = new Intent(this, CashCouponActivity.class);
                startActivity(intent);
                selectPosition = -1;
                break;
        }
    }
    /**
     * 转到优惠券页面
     *
     * @param month 购买套餐的时长
     */
    private void goToCashCouponPage(int month) {
        // month carries the plan length; the picked coupon comes back to onActivityResult under
        // REQUEST_CODE.
        Intent intent = new Intent(this, CashCouponActivity.class);
        intent.putExtra("type", 1);  // 从购买套餐页面跳转过去
        intent.putExtra("month", month);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onItemClick(Object o, int position) {
        // productId was set before showPay; positions other than 0 and 1 do nothing.
        if(position == 0){
            getWXPayParamsVip(productId);
        }else if(position == 1){
            getAliPayParamsVip(productId);
        }
    }

    private void callPhone() {
        // ACTION_CALL needs the call-phone permission. When the platform refuses with
        // SecurityException, ACTION_DIAL opens the dialer with the same number for the user to
        // place the call.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4005550100"));
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks any order request still in flight as cancelled, so its callback will not start
        // payment after the screen is gone.
        isCancelPayment = true;
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示支付弹窗
     */
    private void showPaymentDialog() {
        if (paymentDialog == null) {
            // Created once and reused. It cannot be dismissed with back, and its cancel button
            // only sets the flag; the pending callback still closes the dialog when the response
            // arrives.
            paymentDialog = new AlertDialog(this).builder().setMsg(getString(R.string.buy_vip_wite)).setCancelable(false).setNegativeButton(getString(R.string.cancel), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isCancelPayment = true;
                }
            });
        }
        // Skips showing while the activity is finishing, when showing a dialog on it can fail.
        if(!isFinishing() && !paymentDialog.isShowing()){
            paymentDialog.show();
        }
    }

    private void closePaymentDialog() {
        if (paymentDialog != null) {
            paymentDialog.dismissDialog();
        }
    }
    /**
     * Checks WeChat Pay support first; with an empty productId nothing happens. The three empty
     * strings and recordId are sent with the order, and recordId is empty when no voucher applies.
     */
    protected void getWXPayParamsVip(final String productId) {
        if (!isWXPaySupported()) {
            showNotInstalledDialog();
        } else if (!TextUtils.isEmpty(productId)) {
            isCancelPayment = false;
            showPaymentDialog();
            RestClient.getApiService().wxPay(
                    user.getDeviceid(),
                    user.getVerify(),
                    user.getUserId(),
                    productId,
                    "",
                    "",
                    "",
                    recordId,
                    new Callback<WXOrderParams>() {
                        @Override
                        public void success(WXOrderParams params, Response response) {
                            closePaymentDialog();
                            // Responses after a cancel or finish are dropped. A null body or a
                            // failure shows the request-failed toast through showTipMsg(5).
                            if (!isFinishing() && !isCancelPayment) {
                                if (params != null) {
                                    generatedWechatParams(params);
                                    // Reported with out_trade_no as the order number, while the
                                    // Alipay path reports trade_no.
                                    uploadKeyPayMemberPay("wx", params.getOut_trade_no(), productId);
                                } else {
                                    showTipMsg(5);
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            closePaymentDialog();
                            if (!isFinishing() && !isCancelPayment) {
                                showTipMsg(5);
                            }
                        }
                    });

        }
    }

    /**
     * Same flow as the WeChat request, but without a support check before the order.
     */
    protected void getAliPayParamsVip(final String productId) {
        if (!TextUtils.isEmpty(productId)) {
            isCancelPayment = false;
            showPaymentDialog();
            RestClient.getApiService().aliPay(
                    user.getDeviceid(),
                    user.getVerify(),
                    user.getUserId(),
                    productId,
                    "",
                    "",
                    "",
                    recordId,
                    new Callback<AliOrderParams>() {

                        @Override
                        public void success(AliOrderParams params, Response response) {
                            closePaymentDialog();
                            if (!isFinishing() && !isCancelPayment) {
                                if (params != null) {
                                    generatedAliParams(params);
                                    uploadKeyPayMemberPay("ali", params.getTrade_no(), productId);
                                } else {
                                    showTipMsg(5);
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            closePaymentDialog();
                            if (!isFinishing() && !isCancelPayment) {
                                showTipMsg(5);
                            }
                        }
                    });
        }
    }

    /**
     * Clears every coupon choice, including the recommendation, so the voucher reload cannot
     * reopen it, then fetches vouchers again.
     */
    private void updateVouchers() {
        selectPosition = -1;
        couponType = "";
        couponRecrodId = "";
        couponMoney = 0;
        recordId = "";
        getVouchers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent event) {
        try {
            if (!isFinishing()) {
                showTipMsg(event.getResultType());
            }
        } catch (Exception e) {

        }
    }

    /**
     * 0 refreshes member info, shows success, resets vouchers and closes the screen. -1 and -2
     * show payment failure, and 4 closes the progress dialog. The order callbacks pass 5 for a
     * failed request. Other values are ignored.
     */
    private void showTipMsg(int msgType) {
        switch (msgType) {
            case 0:
                memberState();
                ImageToast.imgShow(getString(R.string.pay_success), R.drawable.toast_right);
                updateVouchers();
                finish();
                break;
            case -1:
                ImageToast.imgShow(getString(R.string.pay_fails), R.drawable.toast_erro);
                break;
            case -2:
                ImageToast.imgShow(getString(R.string.pay_fails), R.drawable.toast_erro);
                break;
            case 4:
               closeCircleDialog();
                break;
            case 5:
                ImageToast.imgShow(getString(R.string.fail_request), R.drawable.toast_erro);
                break;
        }
    }


    /**
     * On success, copies the start time, member type and end time into the user record, saves it,
     * and posts three events so other screens refresh; failures are ignored. It can complete after
     * this screen closes, since showTipMsg calls finish right after starting it.
     */
    private void memberState() {
        RestClient.getApiService().checkMember(
                user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                new Callback<MemberCheck>() {
                    @Override
                    public void success(MemberCheck memberCheck, Response response) {
                        if (memberCheck != null) {
                            MemberCheck.MemberInfoBean member = memberCheck.getMember_info();
                            if (member != null) {
                                user.setMemberStart(member.getStart_time());
                                user.setMemberState(member.getMember_type());
                                user.setMemberExpire(member.getEnd_time());
                                user.save();
                                EventBus.getDefault().post(new UpdateChapterList((byte) 17));
                                EventBus.getDefault().post(new UpdateMemberStateChangedEvent());
                                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    private void showCircleDialog() {
        try {
            if (circleProgressDialog != null && !circleProgressDialog.isShowing()) {
                circleProgressDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Exceptions from dismissing, for example after the window is gone, are swallowed.
     */
    private void closeCircleDialog() {
        try {
            if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
                circleProgressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }
    @Override
    public void retry() {
        // Shows status 4353 again, then reloads the products after 500 ms.
        msView.show(4353);
        msView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }
    /**
     * Underlines the last occurrence of fish in str. For example, str "abc-12-12" with fish "12"
     * underlines indexes 7 to 9, end exclusive. When fish is absent, the text is returned without
     * spans.
     */
    private SpannableStringBuilder getSpannableString(String str,String fish){
        SpannableString spanStr = new SpannableString(str);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanStr);
        if (str.contains(fish)){
            int lastIndex = str.lastIndexOf(fish);
            ssb.setSpan(new UnderlineSpan(),lastIndex,lastIndex+fish.length(),Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return  ssb;
    }
    /**
     * 上报进入会员购买页
     */
    private void uploadKeyPayMemberEnter() {
        // Builds the report as the basic params for PAY-MEMBER-ENTER, then "&" and the source
        // page, or the literal "null" when the intent gave none; basic params "B" with no inPage
        // give "B&null".
        String basicParams = CollectKeyDataUtils.getBasicParams("PAY-MEMBER-ENTER");
        StringBuilder stringBuilder = new StringBuilder(basicParams);
        stringBuilder.append("&");
        if (!TextUtils.isEmpty(inPage)){
            stringBuilder.append(inPage);
        }else{
            stringBuilder.append("null");
        }
        String datas = stringBuilder.toString();
        FailKeyData.postKeyDataNow(datas);
    }


    /**
     *  购买
     * @param payToolType 支付方式  wx:微信    ali:支付宝
     * @param orderNo     订单编号
     * @param productId   商品编号
     */
    private void uploadKeyPayMemberPay(String payToolType, String orderNo, String productId) {
        // Fields are written in the order orderNo, payToolType, productId, which differs from the
        // parameter order. For example ("wx", "T1", "P9") yields the basic params + "&T1&wx&P9",
        // and each empty value is written as "null".
        String basicParams = CollectKeyDataUtils.getBasicParams("PAY-MEMBER-PAY");
        StringBuilder stringBuilder = new StringBuilder(basicParams);
        stringBuilder.append("&");
        if (!TextUtils.isEmpty(orderNo)){
            stringBuilder.append(orderNo).append("&");
        }else{
            stringBuilder.append("null").append("&");
        }

        if (!TextUtils.isEmpty(payToolType)){
            stringBuilder.append(payToolType).append("&");
        }else{
            stringBuilder.append("null").append("&");
        }
        if (!TextUtils.isEmpty(productId)){
            stringBuilder.append(productId);
        }else{
            stringBuilder.append("null");
        }
        String datas = stringBuilder.toString();
        FailKeyData.postKeyDataNow(datas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent datas) {
        super.onActivityResult(requestCode, resultCode, datas);
        if (requestCode == REQUEST_CODE && resultCode == 101 && datas != null) {
            try {
                Bundle bundle = datas.getExtras();
                if (resultCode == 101) {
                    final String record_id = bundle.getString("recordId", "");//id
                    final int money = bundle.getInt("money", 0);//现金券价值
                    bundle.getString("couponType", "");
                    if (selectPosition != -1) {
                        final Products.ProductsModel product = showDatas.get(selectPosition);
                        int totalMoney = Integer.parseInt(product.getTotal_money());
                        couponDialog.setCouponMode(totalMoney, money / 100, getCardName(product.getProduct()))
                                .onCallBack(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closeCouponDialog();
                                        for (int j = 0; j < data.size(); j++) {
                                            if (data.get(j).getDescribe().getOrigin_pid().equals(product.getProduct_id())) {
                                                productId = data.get(j).getProduct_id();
                                                // The coupon from the picker replaces any earlier
                                                // voucher for this payment.
                                                recordId = record_id;
                                                showPay();
                                                break;
                                            }
                                        }
                                    }
                                }).onIntentBack(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // selectPosition stays set, so the next picked coupon applies to
                                // the same product.
                                goToCashCouponPage(product.getProduct());
                            }
                        });
                        showCouponDialog();
                    }
                }
            } catch (Exception e) {
            }
        }else if(requestCode == REQUEST_CODE && resultCode == 4113){
            if(selectPosition != -1){
                showCashCoupon(selectPosition);
            }
        }
    }
}
