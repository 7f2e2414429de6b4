/*
 * Provides the same WeChat and Alipay payment flow as WXPayEntryActivity, built on
 * BaseSlidingActivity instead. doInit creates the PayReq and the not-installed dialog, registers
 * the WeChat API and handles the launch intent; onNewIntent handles later intents the same way.
 * onResp maps a WeChat pay response to a PayResultEvent and then finishes. The two
 * generated*Params methods store the payment data and post a message; payHandler then sends the
 * request. The Alipay call runs on a worker thread whose result comes back through payHandler
 * before it is reported.
 */
package com.evredor.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.evredor.R;
import com.evredor.activity.BaseSlidingActivity;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.WXOrderParams;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.view.uilalertview.AlertDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理支付结果 微信支付/支付宝 Result
 */
public class WXPayEntrySlidingActivity extends BaseSlidingActivity implements IWXAPIEventHandler {

	//支付成功结果码
	public static final int PAY_RESULT_OK = 0;

	//支付失败结果码
	public static final int PAY_RESULT_ERROR = -1;

	//用户取消结果码
	public static final int PAY_RESULT_CANCEL = -2;

	public static final int MSG_CLOSE_DIALOG = 4;
	public static final int MSG_FAIL_REQUEST = 5;

	// IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI api;
	// PayReq 微信支付请求参数
	private PayReq req;


	private static final int MSG_SENT_REQUEST = 1;
	private static final int MSG_SEND_WX_REQUEST = 2;
	private static final int MSG_SEND_ALI_REQUEST = 3;

	private AliOrderParams aliOrderParams;

	/**
	 * With no Looper argument, this binds to the constructing thread, which is the main thread for
	 * an activity; the worker's Alipay result is delivered back here.
	 */
	private Handler payHandler =  new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case MSG_SEND_WX_REQUEST:	//微信支付请求
					sendWechatPayRequest();
					break;

				case MSG_SENT_REQUEST:	//支付宝支付回调
					handleAlipayResult(msg.obj);
					break;

				case MSG_SEND_ALI_REQUEST:	//支付宝支付请求
					sendAlipayRequest();
					break;
			}
		}
	};


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void doInit() {
		initWeChatPay();
		initView();
		// Until doInit reaches this line, api is null: isWXPaySupported then returns false, and a
		// WeChat send reports PAY_RESULT_ERROR.
		api = WXAPIFactory.createWXAPI(this, null);
		api.registerApp("YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	private void initWeChatPay() {
		req = new PayReq();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Updating the stored intent keeps getIntent() consistent with the intent being handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp baseResp) {
		//微信支付结果 (type 5 = 支付)
		if(baseResp.getType() == 5){
			// Only these three codes post an event. Any other code, or a response that is not a
			// payment, still leads to finish below.
			switch (baseResp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					EventBus.getDefault().post(new PayResultEvent(PAY_RESULT_OK));
					break;

				case BaseResp.ErrCode.ERR_USER_CANCEL:
					EventBus.getDefault().post(new PayResultEvent(PAY_RESULT_CANCEL));
					break;

				case BaseResp.ErrCode.ERR_COMM:
					EventBus.getDefault().post(new PayResultEvent(PAY_RESULT_ERROR));
					break;
			}
		}

		finish();
	}

	private AlertDialog alertDialog;
	private void initView() {
		alertDialog = new AlertDialog(this).builder()
				.setMsg(getString(R.string.check_wechat_installed))
				.setCancelable(false)
				.setNegativeButton(getString(R.string.OK), new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				});
	}

	public void showNotInstalledDialog() {
		// Shows the dialog only when it is not already visible. After doDestroy has set the field
		// to null, this does nothing.
		if (alertDialog != null && !alertDialog.isShowing()) {
			alertDialog.show();
		}
	}


	public boolean isWXPaySupported() {
		// Any exception while querying, such as api still being null, yields false.
		try {
			int wxSdkVersion = api.getWXAppSupportAPI();
			return wxSdkVersion >= 0x22000001;
		} catch (Exception e) {
			return false;
		}
	}


	@Override
	public void onReq(BaseReq arg0) {

	}

	/**
	 *	微信支付参数准备
	 *
	 * @param wxOrderParams
	 */
	protected void generatedWechatParams(WXOrderParams wxOrderParams){
		try{
			req.appId = wxOrderParams.getAppid();
			req.partnerId = wxOrderParams.getPartnerid();
			req.prepayId = wxOrderParams.getPrepayid();
			req.nonceStr = wxOrderParams.getNoncestr();
			req.timeStamp = wxOrderParams.getTimestamp();
			req.packageValue = wxOrderParams.getPackageValue();
			req.sign = wxOrderParams.getPay_sign();

			// Returns before the request is sent, since the send runs later from payHandler. A
			// null argument, or req not yet created, becomes PAY_RESULT_ERROR through the catch.
			payHandler.sendEmptyMessage(MSG_SEND_WX_REQUEST);
		}catch (Exception e){
			EventBus.getDefault().post(new PayResultEvent(PAY_RESULT_ERROR));
			e.printStackTrace();
		}
	}

	/**
	 *	支付宝 支付订单参数准备
	 *
	 * @param aliOrderParams
	 */
	protected void generatedAliParams(AliOrderParams aliOrderParams){
		try {
			// The order is kept in a field because the message carries no payload. If this is
			// called twice before the handler runs, both sends use the second order.
			this.aliOrderParams = aliOrderParams;
			payHandler.sendEmptyMessage(MSG_SEND_ALI_REQUEST);
		}catch (Exception e){
			EventBus.getDefault().post(new PayResultEvent(PAY_RESULT_ERROR));
			e.printStackTrace();
		}
	}

	/**
	 *	发送微信请求
	 */
	protected void sendWechatPayRequest(){
		try{
			api.sendReq(req);
		}catch (Exception e){
			EventBus.getDefault().post(new PayResultEvent(PAY_RESULT_ERROR));
		}
	}

	/**
	 *	发送支付宝请求
	 */
	protected void sendAlipayRequest(){
		// A null params object or an empty order string reports PAY_RESULT_ERROR and starts no
		// thread.
		if (aliOrderParams != null && !TextUtils.isEmpty(aliOrderParams.getOrderStr())){
			// 完整的符合支付宝参数规范的订单信息
			final String payInfo = aliOrderParams.getOrderStr();
			Runnable payRunnable = new Runnable() {
				@Override
				public void run() {
					try{
						// 构造PayTask 对象
						PayTask alipay = new PayTask(WXPayEntrySlidingActivity.this);
						// 调用支付接口
						Map<String, String> result = alipay.payV2(payInfo, true);
						// 传递给Handler回调
						Message msg = new Message();
						msg.what = MSG_SENT_REQUEST;
						msg.obj = result;
						payHandler.sendMessage(msg);
					}catch (Exception e){
						EventBus.getDefault().post(new PayResultEvent(PAY_RESULT_ERROR));
					}
				}
			};

			// The payV2 call runs on this thread. Its result map returns as MSG_SENT_REQUEST,
			// while an exception posts PAY_RESULT_ERROR directly from the worker.
			new Thread(payRunnable).start();
		}else {
			EventBus.getDefault().post(new PayResultEvent(PAY_RESULT_ERROR));
		}
	};

	/**
	 *	处理支付宝支付结果回调
	 *
	 * @param result
	 */
	private void handleAlipayResult(Object result){
		// This unchecked cast holds because only MSG_SENT_REQUEST, whose obj is the payV2 map, is
		// routed here. A failed payment is reported as PAY_RESULT_CANCEL rather than
		// PAY_RESULT_ERROR.
		PayResult payResult = new PayResult((Map<String, String>) result);
		payResult.getResult();
		String resultStatus = payResult.getResultStatus();
		// 判断resultStatus 为“9000”则代表支付成功
		if (TextUtils.equals(resultStatus, "9000")) {
			//支付成功
			EventBus.getDefault().post(new PayResultEvent(PAY_RESULT_OK));
		}else{
			//支付失败
			EventBus.getDefault().post(new PayResultEvent(PAY_RESULT_CANCEL));
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void doDestroy() {
		try {
			// Clearing the queue prevents a pending send or a queued Alipay result from running
			// after the activity is torn down.
			payHandler.removeCallbacksAndMessages(null);
			if (alertDialog != null && alertDialog.isShowing()) {
				alertDialog.dismissDialog();
				alertDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void genLogJson() {

	}

}
