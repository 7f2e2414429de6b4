/*
 * Shows a purchase sheet with two show-coin products and a member option, and pays for the chosen
 * coin product through Alipay or WeChat. On init it loads the product list for the current user.
 * Picking a coin tile sets productId and shows its price, while picking the member tile clears
 * productId so the buy button opens MemberProductActivity instead. Each payment request shows a
 * waiting dialog, and cancelling it or destroying the activity sets isCancelPayment so late
 * responses are dropped. Payment outcomes arrive as PayResultEvent over EventBus and go through
 * showTipMsg; on success it waits, refreshes and saves the user's member and coin data, posts
 * BuyShowCoinsSuccessEvent and closes.
 */
package com.evredor.ielts.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.MemberInfo;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.WXOrderParams;
import com.evredor.bean.event.BuyShowCoinsSuccessEvent;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.bean.login.UserInfo;
import com.evredor.databinding.ActivityRechargeDialogBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mine.model.ShowCoinProductBean;
import com.evredor.mine.model.ShowCoinProductItem;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.evredor.wxapi.WXPayEntryActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Builds on WXPayEntryActivity, whose isWXPaySupported, showNotInstalledDialog,
 * generatedWechatParams, generatedAliParams and handler are used here, and overrides its doInit,
 * getData and doDestroy.
 */
public class RechargeDialogActivity extends WXPayEntryActivity implements View.OnClickListener {

    private ActivityRechargeDialogBinding binding;

    // 当前用户
    private User user;
    // 秀币商品列表
    private List<ShowCoinProductItem> products;
    // 当前选择的商品
    private String productId;

    // 支付提示弹窗
    private AlertDialog paymentDialog;
    // 是否取消支付
    private boolean isCancelPayment;

    // 全局加载弹窗
    private CircleProgressDialog circleProgressDialog;


    /**
     * Launches with no extras; the user and the products are loaded inside the activity itself.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, RechargeDialogActivity.class);
        context.startActivity(intent);
    }

    /**
     * Order matters: the binding must exist before initView sizes its images, and user must be set
     * before getData reads its id. The progress dialog is built before any payment result can need
     * it. EventBus registration comes last and is undone in onDestroy.
     */
    @Override
    public void doInit() {
        super.doInit();
        binding = ActivityRechargeDialogBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initData();
        initCircleDialog();
        initView();
        getData();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initCircleDialog() {
        circleProgressDialog = new CircleProgressDialog(this, getString(R.string.in_processing));
    }

    private void initView() {
        // Splits the screen width left after four dp10 gaps and two dp15 margins across three
        // tiles, with height set to 1.41 times the width; e.g. a 1080 px screen with dp10 = 30 and
        // dp15 = 45 gives (1080 - 120 - 90) / 3 = 290 wide and (int) 408.9 = 408 high.
        int itemWidth = (DensityUtils.getScreenWidth() - getResources().getDimensionPixelOffset(R.dimen.dp10) * 4 - getResources().getDimensionPixelOffset(R.dimen.dp15) * 2) / 3;
        int itemHeight = (int) (itemWidth * 1.41f);
        binding.imgProduct1.getLayoutParams().width = itemWidth;
        binding.imgProduct1.getLayoutParams().height = itemHeight;
        binding.imgProduct2.getLayoutParams().width = itemWidth;
        binding.imgProduct2.getLayoutParams().height = itemHeight;
        binding.imgMemberProduct.getLayoutParams().width = itemWidth;
        binding.imgMemberProduct.getLayoutParams().height = itemHeight;
        // One listener, onClick, handles every clickable view in the layout.
        binding.setOnclick(this);
    }


    @Override
    public void getData() {
        // Failures are ignored, which leaves productId null, so the buy button falls through to
        // the member center.
        ApiManager.getShowCoinProducts(user.getUserId(), new HttpCallback<ShowCoinProductBean>() {
            @Override
            public void onSuccess(ShowCoinProductBean showCoinProductBean) {
                // Drops the response if the activity is closing, since the rest of the callback
                // touches views.
                if (isFinishing()) return;
                ShowCoinProductBean data = showCoinProductBean.getData();
                if (data != null) {
                    List<ShowCoinProductItem> showCoinSaleList = data.getShowCoinSaleList();
                    // updateCoinList reads items 0 and 1, so the list is used only when index 1 is
                    // valid; any items beyond the second are kept but never shown.
                    if (CommonUtils.isListPositionValid(showCoinSaleList, 1)) {
                        updateCoinList(showCoinSaleList);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }


    /**
     * Keeps the list for later selection, shows both products in full color, then selects the
     * first by default, which sets productId and the price.
     */
    private void updateCoinList(List<ShowCoinProductItem> products) {
        this.products = products;
        ImageLoader.show(this, products.get(0).getDirectShowCoinPic(), binding.imgProduct1, false);
        ImageLoader.show(this, products.get(1).getDirectShowCoinPic(), binding.imgProduct2, false);
        setProductSelected(0);
    }

    /**
     * An out-of-range position, or a list not yet loaded, changes nothing. Otherwise the item's id
     * becomes productId and its price is shown. Position 0 shows product 1 in color and product 2
     * gray, and other positions the reverse. The rest of the method resets the member tile to its
     * unselected look.
     */
    private void setProductSelected(int position) {
        if (CommonUtils.isListPositionValid(products, position)) {
            ShowCoinProductItem item = products.get(position);
            productId = item.getId();
            binding.tvPrice.setText(item.getPrice());
            if (position == 0) {
                ImageLoader.show(this, products.get(0).getDirectShowCoinPic(), binding.imgProduct1, false);
                ImageLoader.show(this, products.get(1).getDirectShowCoinPicGray(), binding.imgProduct2, false);
            } else {
                ImageLoader.show(this, products.get(0).getDirectShowCoinPicGray(), binding.imgProduct1, false);
                ImageLoader.show(this, products.get(1).getDirectShowCoinPic(), binding.imgProduct2, false);
            }
            binding.tvPriceSign.setVisibility(View.VISIBLE);
            binding.tvPrice.setVisibility(View.VISIBLE);
            binding.tvComplete.setText(getResources().getString(R.string.confirm_buy));
            binding.imgMemberProduct.setBackgroundResource(R.drawable.shape_recharge_dialog_member_bg);
            binding.tvMemberDesc.setBackgroundResource(R.drawable.shape_recharge_dialog_member_desc);
            binding.tvMemberTitle.setTextColor(Color.parseColor("#EF486B"));
            binding.tvMemberDesc.setTextColor(Color.parseColor("#EF486B"));
        }
    }

    /**
     * Clears productId at the end, which makes the buy button open the member center. Coin images
     * are grayed only when both products are loaded.
     */
    private void setMemberProductSelected() {
        // 商品列表可能尚未加载
        if (CommonUtils.isListPositionValid(products, 1)) {
            ImageLoader.show(this, products.get(0).getDirectShowCoinPicGray(), binding.imgProduct1, false);
            ImageLoader.show(this, products.get(1).getDirectShowCoinPicGray(), binding.imgProduct2, false);
        }
        binding.tvPriceSign.setVisibility(View.GONE);
        binding.tvPrice.setVisibility(View.GONE);
        binding.tvComplete.setText(getResources().getString(R.string.go_to_member_center));
        binding.imgMemberProduct.setBackgroundResource(R.drawable.img_recharge_dialog_member_selected);
        binding.tvMemberDesc.setBackgroundResource(R.color.transparent);
        binding.tvMemberTitle.setTextColor(Color.WHITE);
        binding.tvMemberDesc.setTextColor(Color.WHITE);
        productId = null;
    }


    @Override
    public void onClick(View v) {

        // A tap within 500 ms of the previous one is ignored, so a payment request is not sent
        // twice.
        if (ClickCheckUtils.isFastClick(500)) return;

        int id = v.getId();
        // The close icon, the background root and cancel all just finish the activity.
        if (id == R.id.imgClose
                || id == R.id.llRoot
                || id == R.id.tvCancel) {
            finish();
        } else if (id == R.id.imgProduct1) {
            setProductSelected(0);
        } else if (id == R.id.imgProduct2) {
            setProductSelected(1);
        } else if (id == R.id.imgMemberProduct) {
            setMemberProductSelected();
        } else if (id == R.id.imgBuyBg) {
            // An empty productId means the member tile is selected or the products never loaded,
            // so the member center opens and this sheet closes. Otherwise the payment options row
            // appears.
            if (TextUtils.isEmpty(productId)) {
                MemberProductActivity.newInstance(this);
                finish();
            } else {
                binding.llPayOption.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.llAliPay) {
            getAliPayParamsCoins();
        } else if (id == R.id.llWechatPay) {
            getWXPayParamsCoins();
        }

    }


    /**
     * WeChat payment first runs the inherited support check; if it fails, a not-installed dialog
     * is shown and no order is requested.
     */
    private void getWXPayParamsCoins() {
        if (!isWXPaySupported()) {
            showNotInstalledDialog();
            return;
        }
        if (TextUtils.isEmpty(productId)) return;
        // Reset before each request so a cancel from an earlier attempt does not swallow this
        // response.
        isCancelPayment = false;
        showPaymentDialog();
        // The returned order data goes to generatedWechatParams. A request failure shows the same
        // toast as tip state 5.
        ApiManager.javaWxPay(productId, "0", user.getUserId(), new HttpCallback<WXOrderParams>() {
            @Override
            public void onSuccess(WXOrderParams wxOrderParams) {
                // 开始调微信接口支付
                if (isFinishing() || isCancelPayment) return;
                closePaymentDialog();
                generatedWechatParams(wxOrderParams.getData());
            }

            @Override
            public void onFailure() {
                if (isFinishing() || isCancelPayment) return;
                closePaymentDialog();
                showTipMsg(5);
            }
        });
    }

    /**
     * Follows the same flow as getWXPayParamsCoins but has no client check, and it hands the order
     * data to generatedAliParams.
     */
    private void getAliPayParamsCoins() {
        if (TextUtils.isEmpty(productId)) return;
        isCancelPayment = false;
        showPaymentDialog();
        ApiManager.javaAliPay(productId, "0", user.getUserId(), new HttpCallback<AliOrderParams>() {
            @Override
            public void onSuccess(AliOrderParams aliOrderParams) {
                if (isFinishing() || isCancelPayment) return;
                // 开始调支付宝接口支付
                closePaymentDialog();
                generatedAliParams(aliOrderParams.getData());
            }

            @Override
            public void onFailure() {
                if (isFinishing() || isCancelPayment) return;
                closePaymentDialog();
                showTipMsg(5);
            }
        });
    }

    /**
     * Builds the non-cancelable waiting dialog once and reuses it. Its cancel button only sets
     * isCancelPayment, so the request in flight still completes, but its callbacks return early.
     */
    private void showPaymentDialog() {
        if (paymentDialog == null) {
            paymentDialog = new AlertDialog(this)
                    .builder()
                    .setMsg(getString(R.string.buy_vip_wite))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.cancel), v -> isCancelPayment = true);
        }
        // No dialog is shown on a finishing activity.
        if (isFinishing()) return;
        if (!paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    private void closePaymentDialog() {
        if (paymentDialog != null) paymentDialog.dismissDialog();
    }

    /**
     * Maps a payment result code: 0 refreshes the account, -1, -2 and 5 show the failure toast,
     * and 4 closes the progress dialog. Any other value does nothing.
     */
    protected void showTipMsg(int state) {
        switch (state) {
            case 0:
                updateAccountInfo();
                break;
            case -1:
            case -2:
            case 5:
                CustomToast.showBlackToast(getString(R.string.pay_coins_fail));
                break;
            case 4:
                closeCircleDialog();
                break;
        }
    }

    /**
     * Shows the progress dialog, then waits 3000 ms through the inherited handler before fetching
     * the account info.
     */
    private void updateAccountInfo() {
        showCircleDialog();
        handler.postDelayed(() -> getAccountInfo(), 3000);
    }

    /**
     * On success it closes the progress dialog. If data is missing it stops there and the sheet
     * stays open. When member info is present, the member fields and show-coin count are copied
     * into the local user and saved. With or without member info, the success event and toast
     * follow and the activity finishes. On failure only the progress dialog closes.
     */
    private void getAccountInfo() {
        ApiManager.getUserInfo(user.getUserId(), new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (isFinishing()) return;
                closeCircleDialog();
                UserInfo data = userInfo.getData();
                if (data == null) return;
                MemberInfo userMemberInfo = data.getUserMemberInfo();
                if (userMemberInfo != null) {
                    user.setForever(userMemberInfo.isForever());
                    user.setMemberStart(userMemberInfo.getStartTime());
                    user.setMemberState(userMemberInfo.getMemberType());
                    user.setMemberExpire(userMemberInfo.getEndTime());
                    user.setMemberExpireDays(userMemberInfo.getAvailableDays());
                    user.setMemberAvailableSeconds(userMemberInfo.getAvailableSeconds());
                    user.setShowCoinNum(StringUtil.convertToInt(data.getShowcoin_num()));
                    user.save();
                }
                EventBus.getDefault().post(new BuyShowCoinsSuccessEvent());
                CustomToast.showBlackToast(getString(R.string.pay_coins_success));
                finish();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                closeCircleDialog();
            }
        });
    }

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

    /**
     * Runs on the main thread because showTipMsg touches dialogs and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent event) {
        if (isFinishing()) return;
        showTipMsg(event.getResultType());
    }


    /**
     * Marks any pending payment as cancelled, so its callbacks return without touching the closing
     * activity.
     */
    @Override
    public void doDestroy() {
        super.doDestroy();
        isCancelPayment = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in doInit.
        EventBus.getDefault().unregister(this);
    }
}
