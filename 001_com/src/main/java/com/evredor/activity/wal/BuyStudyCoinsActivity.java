/*
 * Shows the study-coin products fetched from the server, lets the user pick one and pay through
 * the wxPay or aliPay order request, and credits the coins locally when a success result arrives.
 * onCreate builds the contact dialog, wires the views, posts OPEN_LOADING to the handler and
 * starts getData. getData's response is split into a member list and a regular list, both shared
 * with the adapter. A product click stores productId and coinsPay, then the action sheet calls
 * back onItemClick to start the order request; isCancelPayment is shared by the payment dialog,
 * onDestroy and the request callbacks. Pay results come back as PayResultEvent through the
 * EventBus registration made in onCreate and are routed through showTipMsg.
 */
package com.evredor.activity.wal;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.mine.MemberShipActivity;
import com.evredor.activity.wal.adapter.BuyStudyCoinsAdapter;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.StudyCoinsProducts;
import com.evredor.bean.WXOrderParams;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.bean.event.UpdateStudyCoinsEvent;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.BounceScrollView;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.alertview.OnItemClickListener;
import com.evredor.view.uilalertview.AlertDialog;
import com.evredor.wxapi.WXPayEntryActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 购买学习币
 */
public class BuyStudyCoinsActivity extends WXPayEntryActivity implements View.OnClickListener, MultipleStatusView.RetryListerner, OnItemClickListener {

    /**
     * Message codes the handler uses to switch between the loading view and the scroll content.
     */
    private static final int OPEN_LOADING = 0x1010;
    private static final int CLOSE_LOADING = 0x1011;

    /**
     * Shown as the contact dialog's message and underlined inside the customer-service text by
     * getSpannableString.
     */
    private static final String CONTACT = "400-123-4567";
    private ImageView imgBack;
    private TextView tvTitle;
    /** 联系我们 */
    private TextView tvContact;
    private BounceScrollView contentLayout;
    private MultipleStatusView msView;
    private LinearLayout llBecomeMember;

    /** 学习币 */
    private RecyclerView rvStudyCoins;
    /**
     * Built in initView around dataList and memberList, so updateView only has to fill those lists
     * and call notifyDataSetChanged.
     */
    private BuyStudyCoinsAdapter adapter;
    /** 学习币数据 */
    private List<StudyCoinsProducts.ProductsBean> dataList = new ArrayList<>();
    /** 云会员到账学习币数据 */
    private List<StudyCoinsProducts.ProductsBean> memberList = new ArrayList<>();

    private User user;

    /**
     * OPEN_LOADING hides the scroll content and shows the loading view only if both views exist.
     * CLOSE_LOADING reverses it and expects initView to have run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case OPEN_LOADING:
                    if (contentLayout != null && msView != null) {
                        contentLayout.setVisibility(View.GONE);
                        msView.showLoading();
                    }
                    break;
                case CLOSE_LOADING:
                    msView.closeLoadingView();
                    contentLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    private AlertDialog dialog;
    private AlertDialog paymentDialog;
    private String productId; //选中的商品id
    /**
     * Coins credited on success: the clicked product's amount plus its gifted coins, e.g. 60 + 6 =
     * 66.
     */
    private int coinsPay; //支付的学习币
    private AlertView alertView;
    /**
     * Set by the payment dialog's cancel button and by onDestroy, and reset to false when a new
     * order request starts. An order callback that sees it true returns without acting on its
     * result.
     */
    private boolean isCancelPayment;
    private CircleProgressDialog circleProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData runs first so user exists before getData reads it. initView ends by posting
        // OPEN_LOADING, so the loading view is up before the request starts. Registration for
        // PayResultEvent comes last and is undone in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_study_coins);
        initData();
        initView();
        getData();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        // The contact dialog is built once here and reused on each tap of tvContact. Its positive
        // button dials; its negative button only dismisses.
        dialog = new AlertDialog(this).builder().setMsg(CONTACT).setCancelable(true).
                setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismissDialog();
                        }
                    }
                }).setPositiveButton(getString(R.string.call), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callPhone();
                    }
                });
        dialog.setMsgSize(18f);
        circleProgressDialog = new CircleProgressDialog(this, getString(R.string.in_processing));
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        int padding = DensityUtils.dip2px(this, 10);
        imgBack.setPadding(padding, padding, padding, padding);

        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.buy_study_coins));

        contentLayout = (BounceScrollView) findViewById(R.id.rs_scroll);
        msView = (MultipleStatusView)findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.parseColor("#7fb7f3"));
        msView.setLoadingResource(R.drawable.circle_flower);
        msView.setOnRetryListener(this);

        tvContact = (TextView)findViewById(R.id.tv_contact);
        tvContact.setOnClickListener(this);
        // Underlines the last occurrence of CONTACT inside the customer-service string; the whole
        // text view stays clickable.
        SpannableStringBuilder builder = getSpannableString(getResources().getString(R.string.custom_service_contact), CONTACT);
        tvContact.setText(builder);

        llBecomeMember = (LinearLayout)findViewById(R.id.ll_become_member);
        llBecomeMember.setOnClickListener(this);

        rvStudyCoins = (RecyclerView)findViewById(R.id.rcv_buy_vip);
        rvStudyCoins.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The position indexes memberList when the user's membership is valid and dataList
        // otherwise, so the adapter must show items from the same list. The chosen item's id and
        // coin total are kept for the payment step.
        adapter = new BuyStudyCoinsAdapter(this, dataList, memberList, new BuyStudyCoinsAdapter.OnItemClickListiner() {
            @Override
            public void OnItemClick(View view, int position) {
                if (user.isMemberValid()) {
                    productId = memberList.get(position).getProduct_id();
                    coinsPay = memberList.get(position).getProduct() + memberList.get(position).getGave_coins();
                } else {
                    productId = dataList.get(position).getProduct_id();
                    coinsPay = dataList.get(position).getProduct() + dataList.get(position).getGave_coins();
                }
                showPay();
            }
        });
        rvStudyCoins.setAdapter(adapter);
        // Keeps the loading view up until getData's success posts CLOSE_LOADING.
        handler.sendEmptyMessage(OPEN_LOADING);
    }

    /** 展现支付 */
    private void showPay() {
        // Action sheet whose two buttons arrive in onItemClick as position 0 (weixin_pay) and
        // position 1 (alipay); this activity is the listener.
        alertView = new AlertView(null, null, getString(R.string.cancel), null,
                new String[]{getString(R.string.weixin_pay), getString(R.string.alipay)},
                this, AlertView.Style.ActionSheet, this);
        alertView.setCancelable(true);
        alertView.show();
    }

    /** 拨打客服电话 */
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
        // ACTION_CALL needs the call-phone permission and throws SecurityException without it. The
        // fallback opens the dialer on the same number so the user can place the call.
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
        }
    }

    /**
     * Runs on the main thread because showTipMsg touches views and may finish the activity.
     * Results arriving while finishing are dropped, and any exception from the toast or back
     * navigation is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent res) {
        try {
            if (!isFinishing()) {
                showTipMsg(res.getResultType());
            }
        } catch (Exception e) {
        }
    }

    protected void getData() {
        // Fetches the learn_coins product list for this user. On success it hides the loading view
        // before handing the products to updateView. On failure it hides the content and shows the
        // network-error state in white, from which retry can restart.
        RestClient.getApiService().getStudyCoinsProducts(user.getDeviceid(), user.getVerify(), user.getUserId(),
                "learn_coins", "CN", "Android", "1", new Callback<StudyCoinsProducts>() {
            @Override
            public void success(StudyCoinsProducts studyCoinsProducts, Response response) {
                handler.sendEmptyMessage(CLOSE_LOADING);
                if (studyCoinsProducts != null) {
                    List<StudyCoinsProducts.ProductsBean> list = studyCoinsProducts.getProducts();
                    updateView(list);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                contentLayout.setVisibility(View.GONE);
                msView.setNetErrorWithColor(Color.WHITE);
            }
        });
    }

    /**
     * Each product whose id contains the substring member goes to memberList, and every other
     * product goes to dataList; both keep server order. A null or empty list hides the content and
     * shows status 4097 on msView.
     */
    private void updateView(List<StudyCoinsProducts.ProductsBean> list) {
        if (ListUtils.isNotEmpty(list)) {
            int count = list.size();
            for (int i = 0; i < count; i++) {
                StudyCoinsProducts.ProductsBean item = list.get(i);
                if (item.getProduct_id().contains("member")) {
                    memberList.add(item);
                } else {
                    dataList.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            contentLayout.setVisibility(View.GONE);
            msView.show(4097);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks any order request still in flight as cancelled, so its callback returns without
        // touching this destroyed activity.
        isCancelPayment = true;
        try {
            EventBus.getDefault().unregister(this);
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
            case R.id.tv_contact:
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.ll_become_member:
                // Opens MemberShipActivity only when ClickCheckUtils.isFastClick(500) reports
                // false, guarding against repeated taps.
                if (!ClickCheckUtils.isFastClick(500)) {
                    Intent in = new Intent(this, MemberShipActivity.class);
                    startActivity(in);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes explicitly and swaps the default transition for fade-in and to-bottom
        // animations. showTipMsg also calls this after a successful payment.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_tobottom);
    }

    @Override
    public void retry() {
        // Switches msView to state 4353, then re-runs getData after 500 ms.
        msView.show(4353);
        msView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only the two payment buttons act, and any other position does nothing. productId comes
        // from the list click that opened the sheet.
        if (position == 0) {
            getWXPayParamsVip(productId);
        } else if (position == 1) {
            getAliPayParamsVip(productId);
        }
    }

    /** 微信支付 */
    protected void getWXPayParamsVip(final String productId) {
        // Checked before the product id, so an unsupported device gets the not-installed dialog
        // with no request and no payment dialog.
        if (!isWXPaySupported()) {
            showNotInstalledDialog();
            return;
        }
        // An empty productId skips the request and shows nothing.
        if (!TextUtils.isEmpty(productId)) {
            isCancelPayment = false;
            showPaymentDialog();
            RestClient.getApiService().wxPay(user.getDeviceid(), user.getVerify(), user.getUserId(), productId, "", "", "",
                    new Callback<WXOrderParams>() {
                        @Override
                        public void success(WXOrderParams wxOrderParams, Response response) {
                            closePaymentDialog();
                            // Both callbacks close the payment dialog first. After that, a
                            // finishing activity or a cancelled payment means the result is
                            // ignored. A non-null response starts the payment through
                            // generatedWechatParams and reports its out_trade_no; a null one shows
                            // the request-failed tip.
                            if (BuyStudyCoinsActivity.this.isFinishing() || isCancelPayment) {
                                return;
                            }
                            if (wxOrderParams != null) {
                                generatedWechatParams(wxOrderParams);
                                uploadKeyPayMemberPay("wx", wxOrderParams.getOut_trade_no(), productId);
                            } else {
                                showTipMsg(5);
                            }
                        }

                        @Override
                        public void failure(RetrofitError retrofitError) {
                            closePaymentDialog();
                            if (BuyStudyCoinsActivity.this.isFinishing() || isCancelPayment) {
                                return;
                            }
                            showTipMsg(5);
                        }
                    });
        }
    }

    /** 支付宝会员充值 */
    protected void getAliPayParamsVip(final String productId) {
        // Same flow as the wx request but without the installation check. The order is reported
        // with its trade_no under type ali.
        if (!TextUtils.isEmpty(productId)) {
            isCancelPayment = false;
            showPaymentDialog();
            RestClient.getApiService().aliPay(user.getDeviceid(), user.getVerify(), user.getUserId(), productId, "", "", "",
                    new Callback<AliOrderParams>() {
                        @Override
                        public void success(AliOrderParams aliOrderParams, Response response) {
                            closePaymentDialog();
                            if (BuyStudyCoinsActivity.this.isFinishing() || isCancelPayment) {
                                return;
                            }
                            if (aliOrderParams != null) {
                                generatedAliParams(aliOrderParams);
                                uploadKeyPayMemberPay("ali", aliOrderParams.getTrade_no(), productId);
                            } else {
                                showTipMsg(5);
                            }
                        }

                        @Override
                        public void failure(RetrofitError retrofitError) {
                            closePaymentDialog();
                            if (BuyStudyCoinsActivity.this.isFinishing() || isCancelPayment) {
                                return;
                            }
                            showTipMsg(5);
                        }
                    });
        }
    }

    private void showPaymentDialog() {
        // Built lazily once and reused, and it cannot be cancelled by outside touches. Its cancel
        // button sets isCancelPayment so the pending callback discards its result; the request
        // itself is not stopped.
        if (paymentDialog == null) {
            paymentDialog = new AlertDialog(this).builder().setMsg(getString(R.string.buy_vip_wite))
                    .setCancelable(false).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isCancelPayment = true;
                        }
                    });
        }
        if (!isFinishing() && !paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    private void closePaymentDialog() {
        if (paymentDialog != null) {
            paymentDialog.dismissDialog();
        }
    }

    /**
     * -2 and -1 show the payment-failed toast. 0 credits coinsPay, shows the success toast and
     * leaves the screen. 4 only closes the progress dialog. 5 reports a failed request. Any other
     * value is ignored.
     */
    private void showTipMsg(int type) {
        switch (type) {
            case -2:
                ImageToast.imgShow(getString(R.string.pay_fails), R.drawable.toast_erro);
                break;
            case -1:
                ImageToast.imgShow(getString(R.string.pay_fails), R.drawable.toast_erro);
                break;
            case 0:
                //更新学习币
                updateStudyCoins();
                ImageToast.imgShow(getString(R.string.pay_success), R.drawable.toast_right);
                onBackPressed();
                break;
            case 4:
                closeCircleDialog();
                break;
            case 5:	//请求失败
                ImageToast.imgShow(getString(R.string.fail_request), R.drawable.toast_erro);
                break;
        }
    }

    /**
     * Adds coinsPay to the stored balance and saves the user, e.g. 100 + 66 = 166. It then posts
     * UpdateStudyCoinsEvent so other subscribers can refresh their display.
     */
    private void updateStudyCoins() {
        //更新用户的学习币数量
        int allCoins = user.getStudyCoins() + coinsPay;
        user.setStudyCoins(allCoins);
        user.save();
        //发送更新学习币事件
        EventBus.getDefault().post(new UpdateStudyCoinsEvent());
    }

    /**
     * Appends order number, pay type and product id to the PAY-MEMBER-PAY basic parameters, joined
     * by &. Each empty value is written as the text null. Example: basic params, then
     * &ORDER1&wx&p1; with no order number it becomes &null&wx&p1.
     */
    private void uploadKeyPayMemberPay(String payToolType, String orderNo, String productId) {
        String basicParams = CollectKeyDataUtils.getBasicParams("PAY-MEMBER-PAY");
        StringBuilder sb = new StringBuilder(basicParams);
        sb.append("&");
        if (!TextUtils.isEmpty(orderNo)) {
            sb.append(orderNo).append("&");
        } else {
            sb.append("null").append("&");
        }
        if (!TextUtils.isEmpty(payToolType)) {
            sb.append(payToolType).append("&");
        } else {
            sb.append("null").append("&");
        }
        if (!TextUtils.isEmpty(productId)) {
            sb.append(productId);
        } else {
            sb.append("null");
        }
        String datas = sb.toString();
        FailKeyData.postKeyDataNow(datas);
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
     * Exceptions from the dismiss are swallowed; showTipMsg reaches this for result type 4.
     */
    private void closeCircleDialog() {
        try {
            if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
                circleProgressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
    /**
     * 设置下划线
     */
    private SpannableStringBuilder getSpannableString(String context, String fish) {
        // If fish occurs in context, the span covers its last occurrence. For example, with
        // context "Call 400-123-4567" the span runs from 5 to 5 + 12 = 17. If fish is absent, the
        // text comes back unstyled.
        SpannableString spanStr = new SpannableString(context);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanStr);
        if (context.contains(fish)) {
            int start = context.lastIndexOf(fish);
            int endStart = start + fish.length();
            UnderlineSpan ul = new UnderlineSpan();
            ssb.setSpan(ul, start, endStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
