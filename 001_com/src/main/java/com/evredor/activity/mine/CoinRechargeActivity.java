/*
 * Shows the user's coin balance and a list of coin products, and lets the user buy one with WeChat
 * Pay or Alipay. Startup fetches the product list into a shared list that the adapter renders.
 * Tapping a row highlights it, remembers its product id and total coins, and opens a payment
 * picker. The chosen channel requests order parameters from the server and hands them to the
 * inherited payment methods. The payment outcome arrives later as a PayResultEvent on the main
 * thread, and a success raises the locally stored balance. A cancel flag, shared by the waiting
 * dialog, the callbacks and teardown, drops responses that are no longer wanted.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.adapter.CoinRechargeAdapter;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.Products;
import com.evredor.bean.WXOrderParams;
import com.evredor.bean.event.BuyCoinSuccessEvent;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.dialog.CustomActionSheetDialog;
import com.evredor.view.dialog.OnActionItemClickListener;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.evredor.wxapi.WXPayEntryActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoinRechargeActivity extends WXPayEntryActivity implements View.OnClickListener {
    /**
     * The adapter keeps this same list instance, so getData clears and refills it in place rather
     * than replacing it.
     */
    private List<Products.ProductsModel> data = new ArrayList<>();
    private TextView tvAllCoins;
    private ImageView back;
    private User user;
    private CoinRechargeAdapter adapter;
    private RecyclerView rechargeCoin;
    /**
     * Product id of the most recently tapped row, sent with the order request; it stays null until
     * a row is tapped.
     */
    private String coins;
    /**
     * Coins the current purchase adds to the balance (base coins plus bonus coins); upDateAllCoins
     * adds it to the balance on success.
     */
    private int coinsPay;
    private CircleProgressDialog circleProgressDialog;
    private AlertDialog paymentDialog;
    /**
     * Set true by the waiting dialog's cancel button and by teardown, reset to false before each
     * order request; order callbacks do nothing while it is true.
     */
    private boolean isCancelPayment = false;
    private String imId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        super.doInit();
        // initView must run before initData, because initData reads user, tvAllCoins and
        // rechargeCoin, which initView assigns.
        setContentView(R.layout.activity_coin_recharge);
        initView();
        initData();
        initCircleDialog();
        // Registration here is paired with the unregister in doDestroy and is needed to receive
        // PayResultEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.green_light));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics page tracking needs onResume and onPause calls in matching pairs.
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


    /**
     * 在视图销毁时调用
     */
    @Override
    public void doDestroy() {
        super.doDestroy();
        // Marks any order request still in flight as cancelled, so its callback does not touch
        // dialogs or start a payment after teardown.
        isCancelPayment = true;
        // Any exception from unregistering is caught here, so it cannot interrupt teardown.
        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void genLogJson() {

    }


    /**
     * 初始化进度条
     */
    private void initCircleDialog() {
        circleProgressDialog = new CircleProgressDialog(this, getString(R.string.in_processing));
    }

    private void initData() {
        // The pattern groups thousands with the locale's separator, for example 12345 becomes
        // 12,345 where the separator is a comma.
        DecimalFormat df = new DecimalFormat("###,###");
        tvAllCoins.setText(df.format(user.getCoins()));
        adapter = new CoinRechargeAdapter(data, this, new CoinRechargeAdapter.OnClickRechargeListener() {
            @Override
            public void onRechargeClick(int position) {
                // A row tap moves the highlight, captures the product, opens the payment picker
                // and then logs the selected amount.
                setTextColor(position);
                Products.ProductsModel model = data.get(position);
                coins = model.getProduct_id();
                // For example, a product of 680 coins with 20 bonus coins gives coinsPay = 700.
                coinsPay = model.getProduct() + model.getGave_coins();
                showPay();
                // 上传选中产品埋点
                uploadSelectedProductTrack(model.getProduct());
            }
        });
        rechargeCoin.setAdapter(adapter);
        //接口
        if (!isFinishing())
            getData();
    }

    @Override
    public void getData() {
        // The progress dialog stays up until the response arrives; a successful response closes it
        // only when the list passes CommonUtils.isListValid.
        showProgressDialog();
        ApiManager.getProducts(user.getDeviceid(), user.getVerify(), user.getUserId(), "coins", "1", new HttpCallback<Products>() {
            @Override
            public void onSuccess(Products products) {
                if (!isFinishing()) {
                    if (CommonUtils.isListValid(products.getProducts())) {
                        closeProgressDialog();
                        List<Products.ProductsModel> list = products.getProducts();
                        // Clear and addAll keep the adapter's list reference, and
                        // notifyDataSetChanged then redraws every row.
                        data.clear();
                        data.addAll(list);
                        adapter.notifyDataSetChanged();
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
     * Walks the RecyclerView's current child views and gives child index i the selected background
     * and every other child the unselected one. Each child's root must be a RelativeLayout that
     * contains ll_coin_item, or the casts fail.
     */
    private void setTextColor(int i) {
        for (int j = 0; j < rechargeCoin.getChildCount(); j++) {
            RelativeLayout itemView = (RelativeLayout) rechargeCoin.getChildAt(j);
            LinearLayout coinRecharge = (LinearLayout) itemView.findViewById(R.id.ll_coin_item);
            if (j==i)
                coinRecharge.setBackgroundResource(R.drawable.circlecorner_yes);
            else
                coinRecharge.setBackgroundResource(R.drawable.circlecorner_no);
        }
    }


    private void initView() {
        // The user object supplies the displayed balance and the device, verify and user ids that
        // the API calls send.
        user = KuyuApplication.getUser_2();
        rechargeCoin = (RecyclerView) findViewById(R.id.lv_coin);
        rechargeCoin.setLayoutManager(new LinearLayoutManager(this));
        back = (ImageView) findViewById(R.id.iv_goback);
        TextView title = (TextView) findViewById(R.id.tv_recharge);
        title.setText(R.string.recharge);
        tvAllCoins = (TextView) findViewById(R.id.tv_coins);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 支付
     */
    private void showPay() {
        List<String> items = new ArrayList<>();
        // Item order matters: the picker reports index 0 for the first string (WeChat) and 1 for
        // the second (Alipay), and the switch below relies on that.
        items.add(getString(R.string.weixin_pay));
        items.add(getString(R.string.alipay));
        CustomActionSheetDialog customActionSheetDialog = new CustomActionSheetDialog(this, getString(R.string.recharge),
                items, R.color.color_action_sheet_blue);
        customActionSheetDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int i) {
                switch (i) {
                    case 0://微信
                        getWXPayParamsCoins(coins);
                        break;
                    case 1://支付宝
                        getAliPayParamsCoins(coins);
                        break;
                    default:
                        break;
                }
            }
        });
        customActionSheetDialog.show();
    }

    private void showPaymentDialog() {
        // The dialog is built once and reused. It cannot be dismissed by tapping outside; its
        // cancel button only sets the cancel flag, so a late response is ignored.
        if (paymentDialog == null) {
            paymentDialog = new AlertDialog(this).builder().setMsg(getString(R.string.buy_vip_wite)).setCancelable(false).
                    setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isCancelPayment = true;
                        }
                    });
        }
        // Skips showing when the activity is finishing or the dialog is already visible, so
        // repeated purchases do not stack dialogs.
        if (!isFinishing() && !paymentDialog.isShowing())
            paymentDialog.show();
    }

    private void closePaymentDialog() {
        if (paymentDialog != null) {
            paymentDialog.dismissDialog();
        }
    }

    /**
     * 微信支付
     *
     * @param product_id
     */
    protected void getWXPayParamsCoins(String product_id) {
        // With no product id there is nothing to order, so no dialog is shown and no request is
        // sent.
        if(TextUtils.isEmpty(product_id)){
            return;
        }

        // The support check comes before the waiting dialog, so an unsupported device sees the
        // inherited not-installed dialog instead.
        if(!isWXPaySupported()){
            showNotInstalledDialog();
            return;
        }
        // Clears any earlier cancellation so the response to this new request is handled.
        isCancelPayment = false;
        showPaymentDialog();
        ApiManager.javaWxPay(product_id, "0", user.getUserId(), new HttpCallback<WXOrderParams>() {
            @Override
            public void onSuccess(WXOrderParams orderParams) {
                // If the user pressed cancel on the waiting dialog or the screen is finishing, the
                // order parameters are dropped and no payment starts.
                if (!isFinishing() && !isCancelPayment) {
                    closePaymentDialog();
                    generatedWechatParams(orderParams.getData());
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing() && !isCancelPayment) {
                    closePaymentDialog();
                    // Type 5 maps to the generic request-failure toast in showTipMsg.
                    showTipMsg(5);
                }
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param product_id
     */
    protected void getAliPayParamsCoins(String product_id) {
        if(TextUtils.isEmpty(product_id)){
            return;
        }
        // Unlike WeChat, Alipay is started without an install check.
        isCancelPayment = false;
        showPaymentDialog();
        ApiManager.javaAliPay(product_id, "0", user.getUserId(), new HttpCallback<AliOrderParams>() {
            @Override
            public void onSuccess(AliOrderParams aliOrderParams) {
                if (!isFinishing() && !isCancelPayment) {
                    closePaymentDialog();
                    generatedAliParams(aliOrderParams.getData());
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing() && !isCancelPayment) {
                    closePaymentDialog();
                    showTipMsg(5);
                }
            }
        });
    }

    /**
     * Receives payment outcomes posted by the payment flow; any exception while reacting is caught
     * so the event delivery does not fail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent event) {
        try{
            if (!isFinishing()) {
                showTipMsg(event.getResultType());
            }
        }catch (Exception e){}
    }

    /**
     * 支付结果提示
     *
     * @param type
     */
    private void showTipMsg(int type) {
        // Result codes: 0 shows success and updates the balance, -1 and -2 show failure, 4 only
        // closes the circle dialog, 5 is a request failure; any other value does nothing.
        switch (type) {
            case 0:
                CustomToast.showBlackToast(getString(R.string.pay_success));
                upDateAllCoins();
                break;
            case -1:
                CustomToast.showBlackToast(getString(R.string.pay_fails));
                break;
            case -2:
                CustomToast.showBlackToast(getString(R.string.pay_fails));
                break;
            case 4:
                closeCircleDialog();
                break;
            case 5:
                CustomToast.showBlackToast(getString(R.string.fail_request));
                break;
            default:
                break;
        }


    }

    private void showCircleDialog() {
        try{
            if(circleProgressDialog != null && !circleProgressDialog.isShowing()){
                circleProgressDialog.show();
            }
        }catch (Exception e){}
    }

    private void closeCircleDialog() {
        try{
            // Dismisses only when the dialog exists and is showing; exceptions are caught, so
            // closing after the window is gone does not crash.
            if(circleProgressDialog != null && circleProgressDialog.isShowing()){
                circleProgressDialog.dismiss();
            }
        }catch (Exception e){}
    }

    /**
     * 充值成功后更新总金币数量
     */
    private void upDateAllCoins() {
        try{
            // Adds the purchased coins to the stored display count, for example 1000 + 700 = 1700,
            // shown as 1,700 with comma grouping.
            int showCoin = user.getShowCoinNum();
            showCoin = showCoin + coinsPay;
            DecimalFormat df = new DecimalFormat("###,###");
            tvAllCoins.setText(df.format(showCoin));
            //更新到本地
            user.setShowCoinNum(showCoin);
            // Saves the new count on the user record, then posts BuyCoinSuccessEvent so other
            // subscribers can refresh.
            user.save();
            EventBus.getDefault().post(new BuyCoinSuccessEvent());
        }catch (Exception e){}
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 上传选中产品埋点
     * @param coin 金币数
     */
    private void uploadSelectedProductTrack(int coin) {
        // Maps the product's base coin amount (120, 680, 1980 or 9980) to an analytics event name
        // and reports it as a page action.
        String event = "";
        switch (coin) {
            case 120:
                event = "CoinsRecharge_Wallet__12";
                break;
            case 680:
                event = "CoinsRecharge_Wallet__68";
                break;
            case 1980:
                event = "CoinsRecharge_Wallet__198";
                break;
            case 9980:
                event = "CoinsRecharge_Wallet__998";
                break;
        }
        AppTrackUtils.uploadPageAction(this, event);
    }
}
