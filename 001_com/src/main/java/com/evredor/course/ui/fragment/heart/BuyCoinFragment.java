/*
 * Shows the user's coin balance with a buy row and a cancel action, and listens for a
 * BuyCoinSuccessEvent on the EventBus. init registers the fragment and onDestroy unregisters it,
 * so events arrive only between those two calls. Both cancel and success close the fragment first
 * and then report to the controller with fromStart and newbieController.
 */
package com.evredor.course.ui.fragment.heart;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.evredor.R;
import com.evredor.activity.mine.CoinRechargeActivity;
import com.evredor.bean.event.BuyCoinSuccessEvent;
import com.evredor.databinding.LayoutBuyCoinBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.toast.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyCoinFragment extends BaseHeartFragment {

  private LayoutBuyCoinBinding binding;

  @Override
  public View getLayoutView() {
    // The binding is kept in a field, so initView can use it only after getLayoutView has run.
    binding = LayoutBuyCoinBinding.inflate(LayoutInflater.from(getContext()));
    return binding.getRoot();
  }

  @Override
  public void initView(View mView) {

    binding.tvCoin.setText(user.getCoins() + "");
    // Tapping the buy row only shows a toast from a string resource.
    binding.llBuyCoin.setOnClickListener(v -> CustomToast.showBlackToast(getResources().getString(R.string.recharge_is_not_available)));
    binding.tvCancel.setOnClickListener(v -> cancelFillHeart());
  }

  @Override
  public void initData() {

  }

  @Override
  public void setBehavior(View view) {
    setDisableSlideBehavior(view);
  }

  @Override
  public void init() {
    EventBus.getDefault().register(this);
  }

  private void cancelFillHeart() {
    // A tap that isFastClick(500) flags is dropped, so the controller is not told to cancel twice.
    if (ClickCheckUtils.isFastClick(500)) {
      return;
    }

    close();
    controller.cancelFillHeart(fromStart, newbieController);
  }

  private void rechargeCoin() {
    if (ClickCheckUtils.isFastClick(500)) {
      return;
    }

    startActivity(new Intent(getContext(), CoinRechargeActivity.class));
  }

  private void buyCoinSuccess() {
    close();
    controller.buyCoinSuccess(fromStart, newbieController);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Main-thread delivery means close() runs on the UI thread whatever thread posted the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(BuyCoinSuccessEvent success) {
    buyCoinSuccess();
  }
}
