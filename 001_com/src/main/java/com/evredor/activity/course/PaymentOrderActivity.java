/*
 * Confirms and starts the purchase of one course. It reads the course and product details from the
 * Intent extras, displays them, and the pay button opens an action sheet offering WeChat Pay or
 * Alipay. Choosing a method shows a waiting dialog, logs a key-data entry and asks the server for
 * order parameters; on success these go to generatedWechatParams or generatedAliParams, which this
 * class inherits. The payment outcome arrives later as a PayResultEvent on EventBus and showTipMsg
 * turns it into a toast; a success broadcasts UserCoursePaySuccessEvent and closes the screen. The
 * isCancelPayment flag is shared by the waiting dialog, both order callbacks and onDestroy, so a
 * response that arrives late is dropped.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.mine.MemberShipActivity;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.WXOrderParams;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.bean.event.UserCoursePaySuccessEvent;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.ImageToast;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.alertview.OnItemClickListener;
import com.evredor.view.uilalertview.AlertDialog;
import com.evredor.wxapi.WXPayEntryActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Relies on isWXPaySupported, showNotInstalledDialog and the generated*Params methods, which come
 * from its parent payment class.
 */
public class PaymentOrderActivity extends WXPayEntryActivity implements OnItemClickListener, View.OnClickListener {

    private String inPage;
    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvPrice;
    private RelativeLayout rlMember;
    private TextView tvCourseName;
    private TextView tvCourseNum;
    private TextView tvCourseContent;
    private TextView tvPay;
    private String price;
    private String courseName;
    private String courseNum;
    private String courseContent;
    private String courseCode;
    private String productId;
    private boolean isShowMemberLink;
    /**
     * Set when a membership change event arrives; it stops the delayed payment-success toast from
     * showing.
     */
    private boolean isBuyMember;
    //选择支付方式
    private AlertView purchaseRMBView;
    //个人信息
    private User mUser;
    private CircleProgressDialog circleProgressDialog;
    /**
     * Becomes true when the user cancels the waiting dialog or the screen is destroyed; order
     * callbacks then discard their result. It is reset to false at the start of each payment
     * attempt.
     */
    private boolean isCancelPayment;
    private AlertDialog paymentDialog;

    /**
     * Runs the 3-second delayed close of the progress dialog on the main thread; its pending tasks
     * are removed in onDestroy.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);
        initData();
        initView();
        initCircleDialog();
        // Registered after the dialogs exist, because the event handlers use them; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        mUser = KuyuApplication.getUser_2();
        Bundle bundle = getIntent().getExtras();
        courseCode = bundle.getString("courseCode");
        productId = bundle.getString("productId");
        inPage = bundle.getString("inPage");
        price = bundle.getString("price");
        courseName = bundle.getString("courseName");
        courseNum = bundle.getString("courseNum");
        courseContent = bundle.getString("courseContent");
        // Defaults to false when the extra is missing, which hides the membership row.
        isShowMemberLink = bundle.getBoolean("isShowMemberLink");
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.confirm_payment));
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvCourseName = (TextView) findViewById(R.id.tv_course_name);
        tvCourseNum = (TextView) findViewById(R.id.tv_course_num);
        tvCourseContent = (TextView) findViewById(R.id.tv_course_content);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(this);
        rlMember = (RelativeLayout) findViewById(R.id.rl_member);
        rlMember.setOnClickListener(this);
        if (!isShowMemberLink) {
            rlMember.setVisibility(View.GONE);
        }
        tvPrice.setText(price);
        tvCourseName.setText(courseName);
        tvCourseNum.setText(String.format(getString(R.string.user_course_lesson_num), courseNum));
        tvCourseContent.setText(courseContent);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_member:
                // Skipped when ClickCheckUtils.isFastClick(500) reports a rapid repeat tap; the
                // pay button below uses the same check.
                if (!ClickCheckUtils.isFastClick(500)) {
                    beMember();
                }
                break;
            case R.id.tv_pay:
                if (!ClickCheckUtils.isFastClick(500)) {
                    purchaseRMB();
                }
                break;
        }
    }

    private void beMember() {
        Intent intent = new Intent(this, MemberShipActivity.class);
        startActivity(intent);
    }

    private void initCircleDialog() {
        circleProgressDialog = new CircleProgressDialog(this, getString(R.string.in_processing));
    }

    private void purchaseRMB() {
        // The action sheet is built once and then reused. Its item 0 is WeChat Pay and item 1 is
        // Alipay, which matches the positions checked in onItemClick.
        if (null == purchaseRMBView) {
            purchaseRMBView = new AlertView(null, null,
                    getString(R.string.cancel), null,
                    new String[]{getString(R.string.weixin_pay),
                            getString(R.string.alipay)},
                    this, AlertView.Style.ActionSheet, this);
            purchaseRMBView.setCancelable(true);
        }
        purchaseRMBView.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PayResultEvent event) {
        try {
            if (isFinishing()) return;
            if (event.getResultType() == 0) {
                showCircleDialog();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeCircleDialog();
                        if (!isBuyMember) {
                            showTipMsg(event.getResultType());
                        }
                    }
                }, 3 * 1000);
            } else {
                showTipMsg(event.getResultType());
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        isBuyMember = true;
        finish();
    }

    private void showTipMsg(int msgType) {
        switch (msgType) {
            case -1:
                // 支付失败
                ImageToast.imgShow(getString(R.string.pay_fails), R.drawable.toast_erro);
                break;
            case 0:
                // 支付成功
                ImageToast.imgShow(getString(R.string.pay_success), R.drawable.toast_right);
                // The success event is posted before the screen closes, so other screens
                // subscribed to UserCoursePaySuccessEvent can react.
                EventBus.getDefault().post(new UserCoursePaySuccessEvent());
                finish();
                break;
            // -2 shows the same failure toast as -1.
            case -2:
                ImageToast.imgShow(getString(R.string.pay_fails), R.drawable.toast_erro);
                break;
            // 4 shows no message and only closes the progress dialog. Any value without a case
            // here does nothing.
            case 4:
                closeCircleDialog();
                break;
            case 5:
                //获取订单失败
                ImageToast.imgShow(getString(R.string.fail_request), R.drawable.toast_erro);
                break;

        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Any position other than 0 or 1 does nothing.
        if (position == 0) {
            getWXPayParamsCourse();
        } else if (position == 1) {
            getAliPayParamsCourse();
        }
    }

    private void showPaymentDialog() {
        if (paymentDialog == null) {
            // Built once and cannot be dismissed with Back. Its Cancel button only sets
            // isCancelPayment: the order request keeps running, and its result is discarded when
            // it returns.
            paymentDialog = new AlertDialog(this).builder()
                    .setMsg(getString(R.string.buy_vip_wite))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isCancelPayment = true;
                        }
                    });
        }
        // Not shown again while already visible, or once the screen is finishing.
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
        // An empty course code stops the attempt silently, before any dialog opens or any data is
        // logged.
        if (TextUtils.isEmpty(courseCode)) {
            return;
        }
        // Only the WeChat path checks for support first; the Alipay path goes straight to the
        // request.
        if (!isWXPaySupported()) {
            showNotInstalledDialog();
            return;
        }
        // Cleared before each attempt, so a cancel from an earlier attempt does not suppress the
        // new one.
        isCancelPayment = false;
        showPaymentDialog();
        uploadKeyPayCourseEnter();
        wxPay();
    }

    protected void getAliPayParamsCourse() {
        if (TextUtils.isEmpty(courseCode)) {
            return;
        }
        isCancelPayment = false;
        showPaymentDialog();
        uploadKeyPayCourseEnter();
        aliPay();
    }

    /**
     * 获取支付宝订单参数
     */
    private void aliPay() {
        // Sends the product id and course code, with empty strings for the two parameters after
        // them.
        RestClient.getApiService().aliPay(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(), productId, courseCode, "", "", new Callback<AliOrderParams>() {
            @Override
            public void success(AliOrderParams params, Response response) {
                // The waiting dialog is closed on every outcome, before the finishing and cancel
                // checks.
                closePaymentDialog();

                if (!isFinishing()) {
                    if (isCancelPayment) return;
                    if (params != null) {
                        generatedAliParams(params);
                    } else {
                        // A missing body is handled like a failed request, with message code 5.
                        showTipMsg(5);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // 获取订单失败
                closePaymentDialog();
                if (!isFinishing()) {
                    if (isCancelPayment) return;
                    showTipMsg(5);
                }
            }
        });
    }

    /**
     * 获取微信订单参数
     */
    private void wxPay() {
        // Follows the same flow as aliPay but requests WeChat order parameters.
        RestClient.getApiService().wxPay(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(), productId, courseCode, "", "", new Callback<WXOrderParams>() {
            @Override
            public void success(WXOrderParams params, Response response) {
                closePaymentDialog();

                if (!isFinishing()) {
                    if (isCancelPayment) return;
                    if (params != null) {
                        generatedWechatParams(params);
                    } else {
                        showTipMsg(5);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // 获取订单失败
                closePaymentDialog();
                if (!isFinishing()) {
                    if (isCancelPayment) return;
                    showTipMsg(5);
                }
            }
        });
    }

    private void showCircleDialog() {
        try {
            // The isShowing check prevents showing the dialog twice; any exception from showing it
            // is swallowed.
            if (circleProgressDialog != null && !circleProgressDialog.isShowing()) {
                circleProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    private void closeCircleDialog() {
        try {
            if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
                circleProgressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Marks the payment as cancelled, so an order callback that arrives after destruction
            // does nothing.
            isCancelPayment = true;
            EventBus.getDefault().unregister(this);
            handler.removeCallbacksAndMessages(null);
            closeCircleDialog();
        } catch (Exception e) {
        }
    }

    private void uploadKeyPayCourseEnter() {
        // Builds the key-data record: the basic params for "PAY-COURSE-ENTER", then
        // "&inPage&courseCode&productId", where any empty value is written as the literal "null".
        // For example, inPage "C24", an empty course code and productId "p1" give the basic params
        // followed by "&C24&null&p1".
        String basicParams = CollectKeyDataUtils.getBasicParams("PAY-COURSE-ENTER");
        StringBuilder stringBuilder = new StringBuilder(basicParams);
        // 入口页面
        stringBuilder.append("&");
        if (!TextUtils.isEmpty(inPage)) {
            stringBuilder.append(inPage).append("&");
        } else {
            stringBuilder.append("null").append("&");
        }
        // 课程ID
        if (!TextUtils.isEmpty(courseCode)) {
            stringBuilder.append(courseCode).append("&");
        } else {
            stringBuilder.append("null").append("&");
        }
        // 商品ID
        if (!TextUtils.isEmpty(productId)) {
            stringBuilder.append(productId);
        } else {
            stringBuilder.append("null");
        }
        String datas = stringBuilder.toString();
        // Posted at once on every payment attempt, before the order request is sent.
        FailKeyData.postKeyDataNow(datas);
    }
}
