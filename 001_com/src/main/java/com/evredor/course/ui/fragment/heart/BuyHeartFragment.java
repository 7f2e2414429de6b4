/*
 * Shows the user's coin balance and a row that asks the server to add a heart through
 * ApiManager.addHeart. The tap checks the network, shows a progress dialog and posts the request
 * 500 ms later. A response with data saves the returned heart count and coins and posts an
 * UpdatePeachEvent, then the fragment closes and the controller is told. A response with null data
 * or a failed call shows a toast and leaves the fragment open. onDestroy dismisses the dialog and
 * clears pending handler work.
 */
package com.evredor.course.ui.fragment.heart;

import android.view.LayoutInflater;
import android.view.View;

import com.evredor.DB.service.UserService;
import com.evredor.R;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.course.model.heart.HeartInfo;
import com.evredor.course.model.heart.HeartInfoWrapper;
import com.evredor.databinding.LayoutBuyHeartBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.toast.CustomToast;

import org.greenrobot.eventbus.EventBus;

public class BuyHeartFragment extends BaseHeartFragment {

  private LayoutBuyHeartBinding binding;
  private CircleProgressDialog progressDialog;

  @Override
  public View getLayoutView() {
    binding = LayoutBuyHeartBinding.inflate(LayoutInflater.from(getContext()));
    return binding.getRoot();
  }

  @Override
  public void initView(View mView) {

    binding.tvCoin.setText(user.getCoins() + "");
    binding.llBuyHeart.setOnClickListener(v -> fillHeart());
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
    // The dialog is created here, and the show and close helpers check it for null.
    progressDialog = new CircleProgressDialog(getContext(), 1);
  }

  private void fillHeart() {
    if (ClickCheckUtils.isFastClick(500)) {
      return;
    }

      // With no network only a toast is shown, and no dialog or request starts.
      if (NetUtil.isNetworkOk(getContext())) {
        showProgressDialog();
          // The request runs 500 ms after the dialog appears, and onDestroy removes it if the
          // fragment is destroyed first.
          handler.postDelayed(() -> addHeart(), 500);
      } else {
        CustomToast.showNetworkFailed(getContext());
      }
  }

  private void cancelFillHeart() {
    if (ClickCheckUtils.isFastClick(500)) {
      return;
    }

    close();
    controller.cancelFillHeart(fromStart, newbieController);
  }

  private void addHeartSuccess() {
    close();
    controller.addHeartSuccess(fromStart, newbieController);
  }

  public void showProgressDialog() {
    // The null and isShowing checks make repeated show calls harmless.
    if (progressDialog != null && !progressDialog.isShowing()) {
      progressDialog.show();
    }
  }

  public void closeProgressDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  private void addHeart() {
    ApiManager.addHeart(user.getUserId(), new HttpCallback<HeartInfoWrapper>() {
      @Override
      public void onSuccess(HeartInfoWrapper heartInfoWrapper) {
        // The response may arrive after the fragment is detached; in that case nothing is touched,
        // not even the dialog.
        if (!isAdded()) {
          return;
        }
        closeProgressDialog();
        // A response with null data counts as a failure: the dialog closes, a toast shows and the
        // fragment stays open.
        if (heartInfoWrapper.getData() != null) {
          saveRedHeart(heartInfoWrapper.getData().getHeartInfo());
          addHeartSuccess();
        } else {
          CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
      }

      @Override
      public void onFailure() {
        if (!isAdded()) {
          return;
        }
        closeProgressDialog();
        CustomToast.showBlackToast(getString(R.string.Failed_v2));
      }
    });
  }

  private void saveRedHeart(HeartInfo heartInfo) {
    // The heart count and the coins both come from the server's HeartInfo, and an UpdatePeachEvent
    // is then posted for subscribers.
    UserService.saveRedHeart(user, heartInfo.getHeartNum());
    UserService.saveCoin(user, heartInfo.getCoins());
    EventBus.getDefault().post(new UpdatePeachEvent());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    closeProgressDialog();
    // Passing null removes every pending callback and message on this handler, including a delayed
    // addHeart that has not run yet.
    handler.removeCallbacksAndMessages(null);
  }

}
