/*
 * Base activity for screens that sell a membership. showMemberPay records the product id and opens
 * the payment picker. A WeChat or Alipay click then asks the server for order parameters, shows a
 * blocking wait dialog, and passes the order data to the inherited generated*Params methods. The
 * payment outcome comes back as a PayResultEvent on EventBus, and each subclass routes it into
 * showTipMsg. On success, showTipMsg waits ten seconds, reloads the member fields into the shared
 * user, saves them, calls the subclass's showMember and broadcasts update events. Subclasses must
 * assign user before any payment starts.
 */
package com.evredor.member.ui.activity;

import android.text.TextUtils;

import com.evredor.DB.Mapping.user.User;
import com.evredor.R;
import com.evredor.Rest.Model.User.MemberInfo;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.WXOrderParams;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.login.UserInfo;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mine.ui.dialog.PaymentOptionDialog;
import com.evredor.utils.StringUtil;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.evredor.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 此类作为购买会员活动需要获取会员参数、购买后续事项的父类，包含payment的支付，购买结果的处理
 */
public abstract class BaseBuyMemberInfoActivity extends WXPayEntryActivity
        implements PaymentOptionDialog.PaymentClick {

    public static final int PAYMENT_TYPE_MEMBER = 0x1010;
    public static final int PAYMENT_TYPE_COINS = 0x1011;

    protected User user;
    private CircleProgressDialog circleProgressDialog;

    private PaymentOptionDialog optionDialog;
    private String memberProductId;

    /**
     * The cancel button and doDestroy set this to true, and each order request resets it to false.
     * The HTTP callbacks check it and drop late replies, because the request itself is never
     * aborted.
     */
    private boolean isCancelPayment;//用户是否取消支付
    private AlertDialog paymentDialog;//由自己控制的dialog,防止微信或阿里提前关闭等待弹窗

    /**
     * Holds the class name of the most recently resumed buy screen. Every live instance is
     * registered on EventBus and receives each PayResultEvent, so subclasses compare against this
     * name and only the foreground screen reacts.
     */
    public static String activityName;


    @Override
    public void doInit() {
        super.doInit();
        initCircleDialog();

        // Paired with the unregister in doDestroy. Without it, onEventMainThread never receives
        // payment results.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        activityName = getClass().getName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Marks any order request still in flight as cancelled, so its callback does nothing once
        // the screen is gone.
        isCancelPayment = true;
        EventBus.getDefault().unregister(this);
    }

    private void initCircleDialog() {
        circleProgressDialog = new CircleProgressDialog(this, getString(R.string.in_processing));
    }

    public abstract void showMember();

    /**
     * Stores the id that getWXPayParamsVip and getAliPayParamsVip read later. The picker is
     * created once and reused, and it is only shown when not already visible, so repeated calls do
     * not stack dialogs.
     */
    public void showMemberPay(String memberProductId){
        this.memberProductId = memberProductId;

        if (optionDialog == null) {
            optionDialog = new PaymentOptionDialog(this);
            optionDialog.setPaymentClick(this);
        }
        if (!optionDialog.isShowing()) {
            optionDialog.show();
        }
    }

    @Override
    public void wechatPayClick() {
        if (isNetworkAvailable()) {
            getWXPayParamsVip();
        }
    }

    @Override
    public void aliPayClick() {
        if (isNetworkAvailable()) {
            getAliPayParamsVip();
        }
    }

    /**
     * Built lazily once and not cancellable by back or outside touch. Its cancel button only sets
     * the flag: the pending request keeps running and its callback exits early.
     */
    private void showPaymentDialog(){
        if(paymentDialog == null){
            paymentDialog = new AlertDialog(this).builder()
                    .setMsg(getString(R.string.buy_vip_wite))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.cancel), v->{
                        isCancelPayment = true;
                    });
        }

        // Skips showing while the activity is finishing, so no dialog is attached to a closing
        // window.
        if(!isFinishing() && !paymentDialog.isShowing()){
            paymentDialog.show();
        }
    }

    private void closePaymentDialog(){
        if(paymentDialog != null){
            paymentDialog.dismissDialog();
        }
    }

    /**
     * 购买会员
     * 微信支付下单
     */
    protected void getWXPayParamsVip() {
        // Only the WeChat path checks that the client is supported. The Alipay path goes straight
        // to the product id check.
        if (!isWXPaySupported()) {
            showNotInstalledDialog();
            return;
        }
        // The id is empty when showMemberPay has not been called yet. In that case no order is
        // placed and no dialog appears.
        if (TextUtils.isEmpty(memberProductId)) {
            return;
        }
        // Cleared before each request so an earlier cancel does not swallow this new reply.
        isCancelPayment = false;
        showPaymentDialog();
        // user is dereferenced here and must already be set by the subclass.
        ApiManager.javaWxPay("0",memberProductId, user.getUserId(), new HttpCallback<WXOrderParams>() {

            @Override
            public void onSuccess(WXOrderParams result) {
                if (isFinishing() || isCancelPayment) {
                    return;
                }
                closePaymentDialog();
                generatedWechatParams(result.getData());
            }

            @Override
            public void onFailure() {
                if (isFinishing() || isCancelPayment) {
                    return;
                }
                closePaymentDialog();
                // Code 5 makes showTipMsg show the generic purchase-failed toast.
                showTipMsg(5);//请求微信下单失败
            }
        });
    }

    /**
     * 购买会员
     * 阿里支付下单
     */
    protected void getAliPayParamsVip() {
        if (TextUtils.isEmpty(memberProductId)) {
            return;
        }
        isCancelPayment = false;
        showPaymentDialog();
        ApiManager.javaAliPay("0",memberProductId, user.getUserId(), new HttpCallback<AliOrderParams>() {

            @Override
            public void onSuccess(AliOrderParams result) {
                if (isFinishing() || isCancelPayment) {
                    return;
                }
                closePaymentDialog();
                generatedAliParams(result.getData());
            }

            @Override
            public void onFailure() {
                if (isFinishing() || isCancelPayment) {
                    return;
                }
                closePaymentDialog();
                showTipMsg(5);//请求阿里下单失败
            }
        });
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so onPayResult can touch views and
     * dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent event) {
        if (isFinishing()) {
            return;
        }
        onPayResult(event);
    }

    public abstract void onPayResult(PayResultEvent result);

    /**
     * Maps 0 to an account refresh; -1, -2 and 5 to the failure toast; and 4 to closing the
     * spinner. Any other code is ignored.
     */
    protected void showTipMsg(int tipType) {
        switch (tipType) {
            case 0:// 支付成功
                updateAccountInfo();
                break;
            case -1: // 支付失败
            case -2: // 取消支付
            case 5:
                CustomToast.showBlackToast(getString(R.string.pay_member_fail));
                break;
            case 4:
                closeCircleDialog();
                break;
        }
    }

    /**
     * 支付成功
     */
    private void updateAccountInfo() {
        // The spinner stays up and the account is fetched once, 10 × 1000 = 10 000 ms later, on
        // the inherited handler. There is no retry.
        showCircleDialog();
        handler.postDelayed(this::getAccountInfo, 10 * 1000);
    }

    /**
     * 支付成功更新用户信息
     */
    private void getAccountInfo() {
        // On success this copies the membership fields into user and persists them. The success
        // toast, showMember and the notifications still run when memberInfo is null, but not when
        // the response data is null.
        ApiManager.getUserInfo(user.getUserId(), new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                if (isFinishing()) {
                    return;
                }
                closeCircleDialog();

                UserInfo userInfo = result.getData();
                // With no data, the spinner is already closed and the method returns silently,
                // with no toast and no refresh of the screen.
                if (userInfo == null) {
                    return;
                }
                MemberInfo memberInfo = userInfo.getUserMemberInfo();
                if (memberInfo != null) {
                    user.setForever(memberInfo.isForever());
                    user.setMemberStart(memberInfo.getStartTime());
                    user.setMemberState(memberInfo.getMemberType());
                    user.setMemberExpire(memberInfo.getEndTime());
                    user.setMemberExpireDays(memberInfo.getAvailableDays());
                    user.setMemberAvailableSeconds(memberInfo.getAvailableSeconds());
                    // The coin count arrives as a string and is converted with
                    // StringUtil.convertToInt before being stored.
                    user.setShowCoinNum(StringUtil.convertToInt(userInfo.getShowcoin_num()));
                    user.save();
                }
                CustomToast.showBlackToast(getString(R.string.pay_member_success));
                showMember();
                notifyMemberStateChanged();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                closeCircleDialog();
            }
        });
    }

    /**
     * Tells the course chapter list and any EventBus subscribers that membership and personal info
     * changed.
     */
    private void notifyMemberStateChanged() {
        CourseStudyManager.getInstance().notifyUpdateChapterList();
        EventBus.getDefault().post(new UpdateMemberStateChangedEvent());
        EventBus.getDefault().post(new UpdatePersonInfoEvent());
    }

    /**
     * The isShowing checks in this method and closeCircleDialog make repeated show or close calls
     * no-ops.
     */
    private void showCircleDialog() {
        if (circleProgressDialog != null && !circleProgressDialog.isShowing()) {
            circleProgressDialog.show();
        }
    }

    private void closeCircleDialog() {
        if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }
}
