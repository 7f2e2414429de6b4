/*
 * Shows a full-screen sheet that slides up from the bottom and sells show coins. It loads the
 * current balance and the coin packages from the payment config, lists the packages in a 3-column
 * grid, and after confirm offers WeChat Pay or Alipay in an action sheet. Each payment path asks
 * the server for order parameters behind a cancellable waiting dialog, then passes them to the
 * inherited generatedWechatParams or generatedAliParams. Results come back as a PayResultEvent on
 * the event bus, or as code 5 when the order request fails, and showTipMsg handles both. On
 * success it adds the bought coins to the stored user and posts BuyShowCoinsSuccessEvent. The
 * activity registers with EventBus in initView and unregisters in doDestroy.
 */
package com.evredor.talklive.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.WXOrderParams;
import com.evredor.bean.event.BuyShowCoinsSuccessEvent;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.databinding.ActivityCoinsRechargeDialogBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.adapter.CoinsRechargeListAdapter;
import com.evredor.talklive.bean.PaymentConfig;
import com.evredor.talklive.bean.PaymentConfigResult;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MathUtil;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.alertview.OnItemClickListener;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.evredor.wxapi.WXPayEntryActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoinsRechargeDialogActivity extends WXPayEntryActivity implements View.OnClickListener, OnItemClickListener {

    ActivityCoinsRechargeDialogBinding binding;
    private User user;
    /**
     * Set by the waiting dialog's cancel button; while true, a pending order response is ignored.
     * Each new payment resets it to false.
     */
    private boolean isCancelPayment;
    /**
     * index is the selected grid position and stays -1 until a tap; lessNum is the coin shortfall
     * passed by the caller, or 0 when none was given.
     */
    private int index = -1, lessNum;
    private CoinsRechargeListAdapter adapter;
    private AlertView alertView;
    /**
     * Coin count of the package being paid for, added to the balance when payment succeeds.
     */
    private int coinsPay;
    private AlertDialog paymentDialog;

    public static void newIntence(FragmentActivity mActivity) {
        Intent intent = new Intent(mActivity, CoinsRechargeDialogActivity.class);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    /**
     * Same as the plain launcher, but also passes the shortfall that initView shows as a tip.
     */
    public static void newIntence(FragmentActivity mActivity, int lessNum) {
        Intent intent = new Intent(mActivity, CoinsRechargeDialogActivity.class);
        intent.putExtra("lessNum", lessNum);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public void finish() {
        // The slide animation pair is applied on close as well as on open.
        super.finish();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public void doInit() {
        super.doInit();
        binding = ActivityCoinsRechargeDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        lessNum = intent.getIntExtra("lessNum", 0);
        // The window is sized to the whole screen, so ll_root covers it and a tap there closes the
        // sheet (see onClick).
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.x = 0;//设置对话框的位置.0为中间
        attrs.y = 0;
        //将属性设置给窗体
        attrs.width = DensityUtils.getScreenWidth();//设置宽
        attrs.height = DensityUtils.getScreenHeight();//设置高
        getWindow().setAttributes(attrs);
        initView();
        initData();
    }

    public void initView() {
        // Must be registered before any payment starts, so that PayResultEvent can reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CoinsRechargeListAdapter();
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both the activity's index and the adapter's highlight are updated: confirm
                // checks the adapter's index, while onItemClick reads the activity's index.
                index = position;
                CoinsRechargeDialogActivity.this.adapter.setIndex(position);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.setOnclick(this);

        // For example, lessNum 30 shows the less_num_tips text filled with "30"; a value of 0 or
        // below hides the tip.
        if (lessNum > 0) {
            binding.tvLessNum.setVisibility(View.VISIBLE);
            binding.tvLessNum.setText(getString(R.string.less_num_tips, String.valueOf(lessNum)));
        } else {
            binding.tvLessNum.setVisibility(View.GONE);
        }
    }

    private void initData() {
        ApiManager.getPaymentConfig(KuyuApplication.getUserId_2(), new HttpCallback<PaymentConfigResult>() {
            @Override
            public void onSuccess(PaymentConfigResult result) {
                // A failed config request is ignored, so the sheet keeps its empty list and layout
                // balance.
                if (isFinishing()) return;
                if (null != result) {
                    updateView(result.getData());
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void updateView(PaymentConfigResult result) {
        // The balance text is shown exactly as the server sends it. The list is replaced only when
        // CommonUtils accepts it; otherwise the current list stays.
        binding.tvMoney.setText(result.getShowCoinNum());
        List<PaymentConfig> paymentConfigs = result.getPaymentConfigs();
        if(CommonUtils.isListValid(paymentConfigs))adapter.setList(paymentConfigs);
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void genLogJson() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the background closes the sheet only when no payment action sheet is showing.
        if (id == R.id.ll_root) {
            if (null == alertView || !alertView.isShowing()) finish();
        } else if (id == R.id.tv_confirm) {
            // Confirm does nothing until a package has been selected.
            if (null != adapter && adapter.getIndex() != -1) {
                showPay();
            }
        }
    }

    private void showPay() {
        // Item 0 is WeChat Pay and item 1 is Alipay; cancel is the action sheet's own button.
        alertView = new AlertView(null, null, getString(R.string.cancel), null, new String[]{getString(R.string.weixin_pay), getString(R.string.alipay)}, this, AlertView.Style.ActionSheet, this);
        alertView.setCancelable(true);
        alertView.show();
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {//微信支付
            getWXPayParamsCoins(adapter.getData().get(index).getAppOrder() + "");
        } else if (position == 1) {//支付宝支付
            getAliPayParamsCoins(adapter.getData().get(index).getAppOrder() + "");
        }
        // Recorded so that upDateAllCoins can add this package's coins when the payment result
        // arrives.
        coinsPay = Integer.parseInt(adapter.getData().get(index).getShowCoinNum());
    }

    /**
     * 微信支付---显示币列表金币
     */
    protected void getWXPayParamsCoins(String appOrder) {
        // When WeChat Pay is not supported, a not-installed dialog is shown and no order is
        // requested.
        if (!isWXPaySupported()) {//检测微信相关
            showNotInstalledDialog();
            return;
        }
        if (TextUtils.isEmpty(appOrder)) return;
        // Clearing the flag before the request means an earlier cancel cannot suppress this
        // payment's response.
        isCancelPayment = false;
        showPaymentDialog();
        ApiManager.javaWxPay(appOrder, "0", user.getUserId(), new HttpCallback<WXOrderParams>() {

            @Override
            public void onSuccess(WXOrderParams result) {
                // After a cancel, the response is dropped and the order parameters never reach the
                // payment SDK.
                if (isFinishing() || isCancelPayment) return;
                closePaymentDialog();
                generatedWechatParams(result.getData());
            }

            @Override
            public void onFailure() {
                if (isFinishing() || isCancelPayment) return;
                closePaymentDialog();
                // Code 5 maps to the request-failed toast in showTipMsg.
                showTipMsg(5);
            }
        });
    }

    /**
     * 支付宝支付---显示币列表金币
     */
    protected void getAliPayParamsCoins(String appOrder) {
        // The Alipay path skips the WeChat support check; otherwise it follows the same flow.
        if (TextUtils.isEmpty(appOrder)) return;
        isCancelPayment = false;
        showPaymentDialog();
        ApiManager.javaAliPay(appOrder, "0", user.getUserId(), new HttpCallback<AliOrderParams>() {
            @Override
            public void onSuccess(AliOrderParams result) {
                if (isFinishing() || isCancelPayment) return;
                closePaymentDialog();
                generatedAliParams(result.getData());
            }

            @Override
            public void onFailure() {
                if (isFinishing() || isCancelPayment) return;
                closePaymentDialog();
                showTipMsg(5);
            }
        });
    }

    private void showPaymentDialog() {
        // Built once and reused. It cannot be dismissed by tapping outside, so only its cancel
        // button sets isCancelPayment.
        if (null == paymentDialog) {
            paymentDialog = new AlertDialog(this)
                    .builder()
                    .setMsg(getString(R.string.buy_vip_wite))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.cancel), view -> isCancelPayment = true);
        }
        // Showing only when not already visible keeps repeated payments from stacking dialogs.
        if (!isFinishing() && !paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    /**
     * 关闭支付加载提示
     */
    private void closePaymentDialog() {
        if (null != paymentDialog) {
            paymentDialog.dismissDialog();
        }
    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent event) {
        try {
            // Exceptions while showing the result are swallowed so that a late event cannot crash
            // the screen.
            if (!isFinishing()) {
                showTipMsg(event.getResultType());
            }
        } catch (Exception ignored) {
        }
    }

    private void showTipMsg(int result) {
        // 0 means success, -1 and -2 show the failure toast, and 5 shows the request-failed toast;
        // any other code shows nothing.
        switch (result) {
            case 0://支付成功
                CustomToast.showBlackToast(getString(R.string.pay_success));
                upDateAllCoins();
                break;
            case -1://普通错误类型
                CustomToast.showBlackToast(getString(R.string.pay_fails));
                break;
            case -2://用户点击取消并返回
                CustomToast.showBlackToast(getString(R.string.pay_fails));
                break;
            case 5://请求失败
                CustomToast.showBlackToast(getString(R.string.fail_request));
                break;
        }
    }

    /**
     * 更新显示购买的金币数
     */
    private void upDateAllCoins() {
        try {
            // The new balance is the stored user balance plus coinsPay, for example 100 + 60 =
            // 160. It is shown, saved on the user, and announced with BuyShowCoinsSuccessEvent so
            // other screens can refresh.
            int allnums = user.getShowCoinNum() + coinsPay;
            binding.tvMoney.setText(MathUtil.getWFormat(allnums));
            user.setShowCoinNum(allnums);
            user.save();
            EventBus.getDefault().post(new BuyShowCoinsSuccessEvent());
        } catch (Exception ignored) {
        }
    }
}
