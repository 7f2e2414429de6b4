/*
 * Shows the user's daily sign-in calendar, lets them sign today, back-fill past days or claim a
 * pending reward, and share a card showing their sign-in count. doInit runs initData, initView,
 * getDatas and initDailog in that order, because the network callbacks use the user and views set
 * up by the first two steps. getDatas fills datas, currentIndex, curDate and the counters from the
 * server. Calendar taps and the sign button then call sign or signAagin, whose results go through
 * updateView; it picks a reward dialog by prize type and updates the local record and counters.
 * Sharing renders the share card to a bitmap and hands it to the Umeng ShareAction, with the
 * result coming back through umShareListener.
 */
package com.evredor.activity;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.mine.LuckyDrawActivity;
import com.evredor.activity.mine.MemberShipActivity;
import com.evredor.bean.SignResult;
import com.evredor.bean.event.UpdateTicketEvent;
import com.evredor.bean.signin.SignInfo;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppUsageConfig;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.NetUtil;
import com.evredor.utils.NotchUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.SysUtils;
import com.evredor.view.CanlendarView.SignInCanlendarView;
import com.evredor.view.CenterLineTextView;
import com.evredor.view.ImageToast;
import com.evredor.view.ReplenishSignDialog;
import com.evredor.view.SignSuccessDialog;
import com.evredor.view.WhiteToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 签到日历
 */
public class SignCanlendarActivity extends BaseActivity implements View.OnClickListener,
		SignInCanlendarView.OnItemClickListener {

	private TextView tvDays;
	private LinearLayout llRank;
	private TextView tvRank;
	private TextView tvMonth;
	private SignInCanlendarView canlendarView;
	private ImageView imgBack;
	private ImageView imgRight;

	private LinearLayout llShare;
	private ImageView imgClose;
	private View shareContent;
	private ImageView imgWechat;
	private ImageView imgMoments;
	private ImageView imgSina;
	private ImageView imgQQ;
	private TextView tvSign;

	//share
	private CircleImageView imgShareAvatar;
	private TextView tvShareName;
	private TextView tvShareDays;
	private ImageView imgShareIcon;
	private CenterLineTextView tvCenter;

	private View topView;

	/**
	 * Per-day sign records from the server, replaced as a whole in updateCanlendar; calendar
	 * positions and currentIndex index straight into this list.
	 */
	private List<SignInfo.InfosBean.SignInfoBean> datas = new ArrayList<>();
	private User user;
	private String courseCode;
	/**
	 * In OnItemClick a value of 0 lets a past day be back-filled without checking counts, while
	 * any other value requires canSignDays to be greater than signedDays.
	 */
	private int canReplenish = 0;  //是否可以补签 0可以补签,1次已经补签
	private int canSignDays = 0;	//是否可以补签天数
	/**
	 * Raised in updateView only when a day that was unsigned becomes signed with signAgain equal
	 * to 1, so it counts back-fills done in this session on top of the server's value.
	 */
	private int signedDays = 0 ;	//已经补签天数
	/**
	 * Starts at -1 so that code guarded by totalDays >= 0 is skipped until server data has
	 * arrived; this covers the day counter, the share text and the rank screen.
	 */
	private int totalDays = -1;
	private String shareUrl = "";
	private String shareWords = "";

	/**
	 * Server's current day in milliseconds, built from a seconds value; it stays null until
	 * getDatas succeeds, and OnItemClick compares each record's sign_date * 1000 against it.
	 */
	private Date curDate;
	private Dialog signedNoPrizeDialog;
	/**
	 * Set true when today's record is reported signed, or after a sign call for today's date
	 * succeeds.
	 */
	private boolean isSigned = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void doInit() {
		// Order matters: initData must load user and courseCode before getDatas reads them, and
		// initView must find the views before the response callback fills them.
		setContentView(R.layout.activity_sign_canlendar);
		initData();
		initView();
		getDatas();
		initDailog();
	}

	private void initData() {
		// getDatas, sign and the reward dialogs all dereference this user.
		user = KuyuApplication.getUser_2();
		courseCode = getIntent().getStringExtra("courseCode");
	}

	private void initView() {
		tvDays = (TextView) findViewById(R.id.tv_days);
		llRank = (LinearLayout) findViewById(R.id.ll_rank);
		llRank.setOnClickListener(this);
		tvRank = (TextView) findViewById(R.id.tv_rank);
		tvMonth = (TextView) findViewById(R.id.tv_month);
		canlendarView = (SignInCanlendarView) findViewById(R.id.canlendar_view);
		canlendarView.setOnItemClickListener(this);

		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		imgClose = (ImageView) findViewById(R.id.img_close);
		imgClose.setOnClickListener(this);
		imgRight = (ImageView) findViewById(R.id.img_right);
		imgRight.setOnClickListener(this);
		imgWechat = (ImageView) findViewById(R.id.img_wechat);
		imgWechat.setOnClickListener(this);
		imgMoments = (ImageView) findViewById(R.id.img_moments);
		imgMoments.setOnClickListener(this);
		imgSina = (ImageView) findViewById(R.id.img_sina);
		imgSina.setOnClickListener(this);
		imgQQ = (ImageView) findViewById(R.id.img_qq);
		imgQQ.setOnClickListener(this);
		llShare = (LinearLayout) findViewById(R.id.ll_share);
		llShare.setVisibility(View.GONE);
		//分享元素
		shareContent = findViewById(R.id.content_view);
		imgShareAvatar = (CircleImageView) findViewById(R.id.img_share_avatar);
		tvShareName = (TextView) findViewById(R.id.tv_share_name);
		tvShareDays = (TextView) findViewById(R.id.tv_share_day);
		imgShareIcon = (ImageView) findViewById(R.id.img_share_img);
		tvCenter = (CenterLineTextView) findViewById(R.id.tv_center);
		//签到
		tvSign = (TextView) findViewById(R.id.tv_sign);
		tvSign.setOnClickListener(this);
	}

	private void getDatas() {
		// Sends the device id, verify token and user id; the callback runs on completion and may
		// arrive after the activity has closed.
		RestClient.getApiService().getSignInfo(user.getDeviceid(), user.getVerify(), user.getUserId(),
				new Callback<SignInfo>() {
					@Override
					public void success(SignInfo info, Response response) {
						// The activity may be finishing by the time the response arrives, so the
						// views are left alone in that case.
						if (isFinishing()) {
							return;
						}
						if (info == null) {
							return;
						}
						SignInfo.InfosBean bean = info.getInfos();
						if (bean == null) {
							return;
						}
						updateCanlendar(bean);
					}

					@Override
					public void failure(RetrofitError error) {

					}
				});
	}

	@Override
	protected void setStatusBar() {
		// On notched screens the status bar gets a fixed opaque color; otherwise it is made
		// translucent over the top view.
		if (NotchUtils.hasNotchScreen(this)) {//刘海屏
			//强制背景色
			StatusBarUtil.setColorNoTranslucent(
				this, Color.parseColor("#2FA1E2"));
		} else {
			topView = findViewById(R.id.ll_top);
			StatusBarUtil.setTranslucentForImageView(this, topView);
		}
	}

	/**
	 * Index in datas of today's record, used by the sign button; if no record matches, it keeps
	 * its previous value, initially 0.
	 */
	private int currentIndex = 0;

	private void updateCanlendar(SignInfo.InfosBean bean) {
		datas = bean.getSign_info();
		//找到当天的位置
		for (int i=0;i<datas.size();i++) {
			if (datas.get(i).getSign_date() == bean.getCurrent_date()) {
				currentIndex = i;
			}
		}
		//设置是否已经签到
		if (datas.get(currentIndex).getSigned() == 1) {
			tvSign.setText(getString(R.string.checked_in));
			tvSign.setBackgroundResource(R.drawable.shape_oval_gary);
			tvSign.setClickable(false);
			isSigned = true;
		} else {
			tvSign.setText(getString(R.string.today_sign));
			tvSign.setBackgroundResource(R.drawable.shape_red_fill);
			tvSign.setClickable(true);
			isSigned = false;
		}
		tvSign.setVisibility(View.VISIBLE);
		// These three values drive the back-fill rules in OnItemClick and the counts shown in the
		// replenish dialog.
		canReplenish = bean.getSign_again_limit();
		canSignDays = bean.getShould_sign_again_count();
		signedDays = bean.getSign_again_count();
		//击败排名
		tvRank.setText(String.format(getString(R.string.rank_rate_xx),
				MathUtil.formatWithoutDecimal(bean.getDefeat_rate())));
		// current_date is in seconds; multiplying by 1000L does the arithmetic in long, because
		// 3,000,000 seconds times 1000 is 3,000,000,000, which is past the int maximum of
		// 2,147,483,647.
		curDate = new Date(bean.getCurrent_date() * 1000L);
		//设置日历
		tvMonth.setText(DateUtils.getMonthFormat(curDate));
		//设置总签到天数
		totalDays = bean.getSign_count();
		// A negative sign_count leaves the days text as the layout set it.
		if (totalDays >= 0) {
			tvDays.setText("" + totalDays);
		}
		//分享文案
		SignInfo.ShareInfoBean shareInfoBean = bean.getShare_info();
		if (shareInfoBean != null) {
			shareUrl = shareInfoBean.getImg_url();
			shareWords = shareInfoBean.getInfo();
		}

		//分享信息
		tvShareName.setText(user.getUsername());
		if (!TextUtils.isEmpty(courseCode)) {
			if (totalDays >= 0) {
				// Takes the first three characters of courseCode, so courseCode must be at least 3
				// characters long; StringUtil maps them to a string resource id for the language
				// name used in the share text.
				int resId = StringUtil.getLanguage(courseCode.substring(0, 3));
				tvShareDays.setText(String.format(getString(R.string.sign_share_tip),
						getString(resId), "" + totalDays));
			}
		}
		if (curDate == null) {
			curDate = new Date();
		}
		ImageLoader.show(this, user.getPhoto(), R.drawable.default_avatar,
				R.drawable.default_avatar, imgShareAvatar, false);
		// The server's share image and text are used only when both are non-empty; otherwise one
		// of three bundled image and tip pairs is used.
		if (!(TextUtils.isEmpty(shareUrl)) && !(TextUtils.isEmpty(shareWords))) {
			ImageLoader.show(this, shareUrl, R.drawable.img_share_1,
					R.drawable.img_share_1, imgShareIcon, false);
			tvCenter.setContent(shareWords, DateUtils.getDateFormatM(curDate));
		} else {
			// nextInt(3) returns 0, 1 or 2, so one of the three cases always runs.
			int position = new Random().nextInt(3);
			switch (position) {
				case 0:
					imgShareIcon.setImageResource(R.drawable.img_share_1);
					tvCenter.setContent(getString(R.string.share_tips_1),
							DateUtils.getDateFormatM(curDate));
					break;
				case 1:
					imgShareIcon.setImageResource(R.drawable.img_share_2);
					tvCenter.setContent(getString(R.string.share_tips_2),
							DateUtils.getDateFormatM(curDate));
					break;
				case 2:
					imgShareIcon.setImageResource(R.drawable.img_share_3);
					tvCenter.setContent(getString(R.string.share_tips_3),
							DateUtils.getDateFormatM(curDate));
					break;
			}
		}
	}

	private void initDailog() {
		// The no-prize dialog is built once here and reused, and both of its buttons just dismiss
		// it.
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_signed_noprize, null);
		TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
		ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
		imgClose.setOnClickListener(v -> closeSignedNoPrizeDialog());
		tvConfirm.setOnClickListener(v -> closeSignedNoPrizeDialog());
		// The content view is given MATCH_PARENT in both directions, so the dialog layout fills
		// the window.
		signedNoPrizeDialog = new Dialog(this, R.style.AlertDialogStyle);
		signedNoPrizeDialog.setCancelable(true);
		signedNoPrizeDialog.setCanceledOnTouchOutside(true);
		signedNoPrizeDialog.getWindow().setContentView(view,
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void closeSignedNoPrizeDialog() {
		if (signedNoPrizeDialog != null && signedNoPrizeDialog.isShowing()) {
			signedNoPrizeDialog.dismiss();
		}
	}

	/**
	 * Shows only when the dialog is not already up and the activity is not finishing.
	 */
	private void openSignedNoPrizeDialog() {
		if (signedNoPrizeDialog != null && !signedNoPrizeDialog.isShowing()
				&& !isFinishing()) {
			signedNoPrizeDialog.show();
		}
	}

	@Override
	public void doDestroy() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_close:
				// isFastClick(500) drops a repeated tap that comes within 500 ms of the last one.
				if (ClickCheckUtils.isFastClick(500)) {
					return;
				}
				closeShareView();
				break;
			case R.id.img_back:
				finish();
				break;
			case R.id.img_right:
				// The share panel is only opened when the network is available; otherwise a toast
				// is shown.
				if (!NetUtil.isNetworkOk(this)) {
					ImageToast.falseToast(getString(R.string.bad_net_work));
					return;
				}
				if (ClickCheckUtils.isFastClick(500)) {
					return;
				}
				openShareView();
				break;
			case R.id.img_sina:
				// openShareDialog maps 0 to WeChat, 1 to WeChat Moments, 2 to Sina and 3 to QQ;
				// the panel is closed right after the share starts.
				openShareDialog(2);
				closeShareView();
				break;
			case R.id.img_qq:
				openShareDialog(3);
				closeShareView();
				break;
			case R.id.img_moments:
				openShareDialog(1);
				closeShareView();
				break;
			case R.id.img_wechat:
				openShareDialog(0);
				closeShareView();
				break;
			case R.id.ll_rank:
				if (ClickCheckUtils.isFastClick(500)) {
					return;
				}
				// The rank screen opens only after the server has given a sign count, which is
				// passed as "signTotalDays".
				if (totalDays >= 0) {
					Intent intent = new Intent(this, SignInRankActivity.class);
					intent.putExtra("signTotalDays", totalDays);
					startActivity(intent);
				}
				break;
			case R.id.tv_sign:
				if (ClickCheckUtils.isFastClick(500)) {
					return;
				}
				// Signs today's record at currentIndex with signAgain 0; the date is built by
				// getSignFormat from curDate, the same format sign's success handler compares
				// against.
				sign(DateUtils.getSignFormat(curDate), currentIndex, 0, false);
				break;
		}
	}

	//分享动画
	private void openShareView() {
		// Fades the panel background between two ARGB colors over 300 ms, pulses the share card,
		// then brings in the four platform icons 0, 80, 160 and 240 ms apart.
		llShare.setVisibility(View.VISIBLE);
		ValueAnimator alphaAnimator = ObjectAnimator.ofInt(llShare,
				"backgroundColor", Color.parseColor("#00000000"),
				Color.parseColor("#90000000"));
		alphaAnimator.setDuration(300);
		alphaAnimator.setEvaluator(new ArgbEvaluator());
		alphaAnimator.start();
		startScaleAnim(shareContent);

		imgWechat.startAnimation(getShowAnim());
		imgWechat.setVisibility(View.VISIBLE);
		handler.postDelayed(() -> {
			imgMoments.startAnimation(getShowAnim());
			imgMoments.setVisibility(View.VISIBLE);
		}, 80);
		handler.postDelayed(() -> {
			imgSina.startAnimation(getShowAnim());
			imgSina.setVisibility(View.VISIBLE);
		}, 160);
		handler.postDelayed(() -> {
			imgQQ.startAnimation(getShowAnim());
			imgQQ.setVisibility(View.VISIBLE);
		}, 240);
	}

	/**
	 * The icons are set INVISIBLE rather than left visible, so the next openShareView animates
	 * each of them in again.
	 */
	private void closeShareView() {
		llShare.setVisibility(View.GONE);
		imgWechat.setVisibility(View.INVISIBLE);
		imgMoments.setVisibility(View.INVISIBLE);
		imgSina.setVisibility(View.INVISIBLE);
		imgQQ.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open share panel, and finishes the activity only when the panel is
		// hidden.
		if (llShare.getVisibility() == View.VISIBLE) {
			closeShareView();
		} else {
			finish();
		}
	}

	@Override
	public void OnItemClick(int position) {
		if (!CommonUtils.isListValid(datas)) {
			return;
		}
		if (datas.size() <= position) {
			return;
		}
		final SignInfo.InfosBean.SignInfoBean bean = datas.get(position);
		// Records whose should_sign is not 1 are not actionable, and tapping them does nothing.
		if (bean.getShould_sign() != 1) {
			return;
		} else {
			if (bean.getSigned() == 0) {
				if (bean.getSign_date() * 1000L < curDate.getTime()) {	//往期日期
					// Example: canReplenish 1, canSignDays 3, signedDays 3 gives 3 > 3, which is
					// false, so the toast reports 3 chances instead of opening the dialog.
					if (canReplenish == 0) {//可以补签
						replenish(bean, position);
					} else {
						if (canSignDays > signedDays) {
							replenish(bean, position);
						} else {
							WhiteToast.falseToast(String.format(getString(
									R.string.replenish_chance_xx), "" + canSignDays));
						}
					}
				} else if (bean.getSign_date() * 1000L == curDate.getTime()) {
					// Today's cell formats its date with getTimeFormat, while sign compares it
					// against getSignFormat(curDate); the two formats must produce the same string
					// for the sign button to flip after this call.
					sign(DateUtils.getTimeFormat(bean.getSign_date()), position, 0, false);
				} else {
					WhiteToast.falseToast(getString(R.string.date_not_come));
				}
			} else if (bean.getSigned() == 1 && bean.getHas_prized() == 0) {
				// isReceiveGift true only changes the reward dialog's title to the claim-success
				// text.
				sign(DateUtils.getTimeFormat(bean.getSign_date()), position, 0, true);
			} else {
				WhiteToast.falseToast(getString(R.string.already_signed));
				return;
			}
		}
	}

	//补签dialog
	private void replenish(final SignInfo.InfosBean.SignInfoBean bean, final int index) {
		// The dialog shows the day's coin cost, the user's current coins and canSignDays; its hint
		// is hidden when canReplenish is 0, and confirming calls signAagin with signAgain 1.
		ReplenishSignDialog dialog = new ReplenishSignDialog(this)
				.builder().setTitle(bean.getCoins())
				.setContent(user.getCoins()).setChangeNum(canSignDays)
				.setTipsVisibility(canReplenish == 0 ? View.INVISIBLE : View.VISIBLE)
				.setCancelable(true)
				.onCallBack(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						signAagin(DateUtils.getTimeFormat(bean.getSign_date()), index, 1, false);
					}
				});
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * Shared by today's button and calendar taps; signAgain and isReceiveGift are passed on to
	 * updateView unchanged.
	 */
	private void sign(String date, final int index, final int signAgain,
	                  final boolean isReceiveGift) {
		RestClient.getApiService().sign(user.getDeviceid(), user.getVerify(), user.getUserId(),
				date, new Callback<SignResult>() {
					@Override
					public void success(SignResult result, Response response) {
						if (isFinishing()) {
							return;
						}
						// A missing body or result is ignored, so the local record and counters
						// stay unchanged.
						if (result == null || result.getResult() == null) {
							return;
						}
						SignResult.ResultBean bean = result.getResult();
						// updateView runs first so that the count saved to AppUsageConfig already
						// includes this sign.
						updateView(bean, index, signAgain, isReceiveGift);
						AppUsageConfig config = AppUsageConfig.getInstance();
						config.setSignNum(totalDays);
						// The button and the saved has-signed flag change only when the signed
						// date is today's date.
						if (DateUtils.getSignFormat(curDate).equals(date)) {
							tvSign.setText(getString(R.string.checked_in));
							tvSign.setBackgroundResource(R.drawable.shape_oval_gary);
							tvSign.setClickable(false);
							isSigned = true;
							config.setHasSigned(true);
						}
						uploadActionStudySignDid(date);
					}

					@Override
					public void failure(RetrofitError error) {
					}
				});
	}

	//补签
	private void signAagin(String date, final int index, final int signAgain,
	                       final boolean isReceiveGift) {
		// Same request as sign, but it does not set isSigned and logs a replenish action with "S"
		// on success or "F" on failure.
		RestClient.getApiService().sign(user.getDeviceid(), user.getVerify(), user.getUserId(),
				date, new Callback<SignResult>() {
					@Override
					public void success(SignResult result, Response response) {
						if (isFinishing()) {
							return;
						}
						if (result == null || result.getResult() == null) {
							return;
						}
						SignResult.ResultBean bean = result.getResult();
						updateView(bean, index, signAgain, isReceiveGift);
						AppUsageConfig config = AppUsageConfig.getInstance();
						config.setSignNum(totalDays);
						if (DateUtils.getSignFormat(curDate).equals(date)) {
							tvSign.setText(getString(R.string.checked_in));
							tvSign.setBackgroundResource(R.drawable.shape_oval_gary);
							tvSign.setClickable(false);
							config.setHasSigned(true);
						}
						uploadActionStudySignAgain(date, "S");
					}

					@Override
					public void failure(RetrofitError error) {
						uploadActionStudySignAgain(date, "F");
					}
				});
	}

	//更新页面
	private void updateView(SignResult.ResultBean bean, int index, int signAgain,
	                        boolean isReceiveGift) {
		// A dialog is created on every call, but it is only shown on the prize-won branch.
		final SignSuccessDialog dialog = new SignSuccessDialog(this);
		if (bean.getPrize() != null) {
			final SignResult.ResultBean.PrizeBean prize = bean.getPrize();
			if (bean.getHas_prized() == 1) {
				//获得奖励
				switch (bean.getType()) {
					case 0:	//K币
						dialogAddCoins(dialog, prize, isReceiveGift);
						break;
					case 1:
						user.setCoins(user.getCoins() + prize.getCoins());
						user.save();
						WhiteToast.rightToast(getString(R.string.replenish_success));
						break;
					case 2:
						dialogAddCoins(dialog, prize, isReceiveGift);
						break;
					case 3:	//极速抽签
						dialogTicket(dialog, isReceiveGift);
						break;
					case 4:	//优惠券
						dialogCashCoupon(dialog, prize, isReceiveGift);
						break;
					case 5:	//抽签券+K币
						dialogTicketAndCoins(dialog, prize, isReceiveGift);
						break;
					case 6:	//优惠券+K币
						dialogCouponAndCoins(dialog, prize, isReceiveGift);
						break;
					case 7:	//礼包码
						dialogGiftPackage(dialog, prize, isReceiveGift);
						break;
				}
				if (!dialog.isShowing()) {
					dialog.show();
				}
			} else {	//未获得奖励
				// With no prize, a record that was already signed (the claim path) gets a toast
				// and returns early, so the counters and the record are not touched.
				if (datas.get(index).getSigned() != 0) {
					WhiteToast.falseToast(getString(R.string.need_continuity));
					return;
				}
				openSignedNoPrizeDialog();
				// On the no-prize branch the prize's coins are added to the local user and saved
				// straight away, without waiting for a confirm.
				user.setCoins(user.getCoins() + prize.getCoins());
				user.save();
			}
		}
		// Only a record that was unsigned adds to the totals. Example: totalDays 5 and a past day
		// back-filled with signAgain 1 give totalDays 6 and raise signedDays by one; claiming a
		// reward on a signed day changes neither.
		if (datas.get(index).getSigned() == 0) {
			totalDays ++;
			tvDays.setText("" + totalDays);
			if (signAgain == 1) {
				signedDays ++;
			}
		}
		// Updating the local record sends later taps on this cell to the claim branch or the
		// already-signed branch, depending on has_prized.
		datas.get(index).setSigned(1);
		datas.get(index).setHas_prized(bean.getHas_prized());
		datas.get(index).setSign_again(signAgain);
	}

	//领取k币
	private void dialogAddCoins(final SignSuccessDialog dialog,
	                            final SignResult.ResultBean.PrizeBean prize,
	                            boolean isReceiveGift) {
		// Coins are added to the local user and saved only inside the confirm callback, not when
		// the dialog is built.
		dialog.builder().setContent(String.format(getString(R.string.sign_got_xx_coins),
				"" + prize.getCoins()))
				.setImageResource(R.drawable.ic_coins)
				.setConfirm(getString(R.string.obtain))
				.onCallBack(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						user.setCoins(user.getCoins() + prize.getCoins());
						user.save();

						if (dialog != null && dialog.isShowing()) {
							dialog.dismissDialog();
						}
					}
				});
		// The claim title is used when the call was made to collect a pending reward, and the
		// sign-success title otherwise.
		if (isReceiveGift) {
			dialog.setTitle(getString(R.string.get_success));
		} else {
			dialog.setTitle(getString(R.string.sign_success));
		}
	}

	private AnimationSet getShowAnim() {
		// Slides the view up 50 px while fading it in over 400 ms with overshoot; true makes the
		// set share one interpolator, and a new set is built for each icon.
		AnimationSet animationSet = new AnimationSet(true);
		/*移动*/
		TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 50f, 0f);
		/*透明*/
		AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
		animationSet.setDuration(400);
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setInterpolator(new OvershootInterpolator());
		animationSet.setRepeatCount(1);

		return animationSet;
	}

	//分享内容放大动画
	private void startScaleAnim(View view) {
		// Scales the card to 1.02 and back on both axes at once over 300 ms, at a linear rate.
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1f,1.02f,1f);
		animator1.setInterpolator(new LinearInterpolator());
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1f,1.02f,1f);
		animator2.setInterpolator(new LinearInterpolator());
		animatorSet.playTogether(animator1, animator2);
		animatorSet.setDuration(300);
		animatorSet.start();
	}

	//极速抽签
	private void dialogTicket(final SignSuccessDialog dialog, boolean isReceiveGift) {
		// The ticket dialog's confirm button only dismisses and opens the lucky-draw screen; no
		// coins are credited.
		dialog.builder().setContent(getString(R.string.sign_got_ticket))
				.setImageResource(SysUtils.isSysLangZh() ? R.drawable.ic_lucky_ticket :
						R.drawable.ic_lucky_ticket_en)
				.setConfirm(getString(R.string.speed_ticket_now))
				.onCallBack(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dialog != null && dialog.isShowing()) {
							dialog.dismissDialog();
						}

						Intent intent = new Intent(SignCanlendarActivity.this, LuckyDrawActivity.class);
						startActivity(intent);
					}
				});
		if (isReceiveGift) {
			dialog.setTitle(getString(R.string.get_success));
		} else {
			dialog.setTitle(getString(R.string.sign_success));
		}
		//更新是否可以抽签
		EventBus.getDefault().post(new UpdateTicketEvent(true));
	}

	//优惠券
	private void dialogCashCoupon(final SignSuccessDialog dialog,
	                              final SignResult.ResultBean.PrizeBean prize,
	                              boolean isReceiveGift) {
		// The coupon amount comes from prize.getMoney, and confirming opens the membership screen.
		dialog.builder().setContent(String.format(getString(
				R.string.sign_got_xx_coupon), "" + prize.getMoney()))
				.setImageResource(SysUtils.isSysLangZh() ? R.drawable.ic_cash_coupon :
					R.drawable.ic_cash_coupon_en)
				.setConfirm(getString(R.string.to_use))
				.onCallBack(v -> {
					if (dialog != null && dialog.isShowing()) {
						dialog.dismissDialog();
					}
					startActivity(new Intent(this, MemberShipActivity.class));
				});
		if (isReceiveGift) {
			dialog.setTitle(getString(R.string.get_success));
		} else {
			dialog.setTitle(getString(R.string.sign_success));
		}
	}

	//抽签券+K币
	private void dialogTicketAndCoins(final SignSuccessDialog dialog,
	                                  final SignResult.ResultBean.PrizeBean prize,
	                                  boolean isReceiveGift) {
		// Coins are credited and saved on confirm, which then opens the lucky-draw screen.
		dialog.builder().setContent(String.format(getString(
				R.string.sign_got_ticket_xx), "" + prize.getCoins()))
				.setImageResource(SysUtils.isSysLangZh() ? R.drawable.ic_ticket_coins :
						R.drawable.ic_ticket_coins_en)
				.setConfirm(getString(R.string.speed_ticket_now))
				.onCallBack(v -> {
					user.setCoins(user.getCoins() +  prize.getCoins());
					user.save();

					if (dialog != null && dialog.isShowing()) {
						dialog.dismissDialog();
					}

					startActivity(new Intent(this, LuckyDrawActivity.class));
				});
		if (isReceiveGift) {
			dialog.setTitle(getString(R.string.get_success));
		} else {
			dialog.setTitle(getString(R.string.sign_success));
		}
	}

	//优惠券+K币
	private void dialogCouponAndCoins(final SignSuccessDialog dialog,
	                                  final SignResult.ResultBean.PrizeBean prize,
	                                  boolean isReceiveGift) {
		// Formats both the coupon amount and the coins; confirming credits the coins and opens the
		// membership screen.
		dialog.builder().setContent(String.format(getString(R.string.sign_got_xx_coupon_xx),
				"" + prize.getMoney(), "" + prize.getCoins()))
				.setImageResource(SysUtils.isSysLangZh() ? R.drawable.ic_coupon_coins :
						R.drawable.ic_coupon_coins_en)
				.setConfirm(getString(R.string.to_use))
				.onCallBack(v -> {
					user.setCoins(user.getCoins() +  prize.getCoins());
					user.save();

					if (dialog != null && dialog.isShowing()) {
						dialog.dismissDialog();
					}

					startActivity(new Intent(this, MemberShipActivity.class));
				});
		if (isReceiveGift) {
			dialog.setTitle(getString(R.string.get_success));
		} else {
			dialog.setTitle(getString(R.string.sign_success));
		}
	}

	//礼包码
	private void dialogGiftPackage(SignSuccessDialog dialog,
	                               final SignResult.ResultBean.PrizeBean prize,
	                               boolean isReceiveGift) {
		// Shows prize.getMoney in the gift text, and confirming only dismisses the dialog; like
		// dialogTicket, it posts a ticket update event.
		dialog.builder().setContent(String.format(getString(R.string.sign_got_gift_xx),
				"" + prize.getMoney()))
				.setImageResource(SysUtils.isSysLangZh() ? R.drawable.ic_ticket_coupon :
						R.drawable.ic_ticket_coupon_en)
				.setConfirm(getString(R.string.obtain))
				.onCallBack(v -> {
					if (dialog != null && dialog.isShowing()) {
						dialog.dismissDialog();
					}
				});
		if (isReceiveGift) {
			dialog.setTitle(getString(R.string.get_success));
		} else {
			dialog.setTitle(getString(R.string.sign_success));
		}
		//更新是否可以抽奖
		EventBus.getDefault().post(new UpdateTicketEvent(true));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes any progress dialog left open by the share onStart callback when the user returns
		// from the sharing app.
		MobclickAgent.onResume(this);
		closeProgressDialog();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Positions outside 0 to 3 match no case, so nothing is shared.
	 */
	private void openShareDialog(int position) {
		switch (position) {
			case 0:
				shareToMedia(SHARE_MEDIA.WEIXIN);
				break;
			case 1:
				shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
				break;
			case 2:
				shareToMedia(SHARE_MEDIA.SINA);
				break;
			case 3:
				shareToMedia(SHARE_MEDIA.QQ);
				break;
		}
	}

	private void shareToMedia(SHARE_MEDIA share_media) {
		// The share card is captured as it is drawn now, and the same image is also set as its own
		// thumbnail.
		Bitmap bitmap = createViewBitmap(shareContent);
		UMImage image = new UMImage(SignCanlendarActivity.this, bitmap);
		//缩略图
		image.setThumb(image);
		new ShareAction(SignCanlendarActivity.this)
				.setPlatform(share_media)
				.withText(getString(R.string.app_name))
				.setCallback(umShareListener)
				.withMedia(image)
				.share();
	}

	//调用的分享接口
	UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
			//分享开始的回调
			showProgressDialog();
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			closeProgressDialog();
			// The success toast is skipped for the two platforms named "wxsession" and
			// "wxtimeline".
			if (!"wxsession".equals(platform.getName()) &&
					!"wxtimeline".equals(platform.getName())) {
				ImageToast.rightToast(getString(R.string.share_success));
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			closeProgressDialog();
			ImageToast.falseToast(getString(R.string.share_failed));
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			closeProgressDialog();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result to UMShareAPI so that the share callbacks can be delivered after
		// returning from the target app.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 创建View的图
	 */
	public Bitmap createViewBitmap(View view) {
		// The view must already be laid out, because Bitmap.createBitmap throws
		// IllegalArgumentException for a width or height of 0; filling with white first makes
		// transparent parts of the card come out white.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		return bitmap;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void genLogJson() {
		HashMap<String, Object> map = new HashMap<>();
		// The page log parameters are built from an empty map.
		logPageParams = CollectKeyDataUtils.getJsonParams(map);
	}

	//STUDY-SIGN-DID：签到
	private void uploadActionStudySignDid(String signDate) {
		// Logs a sign action with the date string that was sent to the server.
		HashMap<String, Object> map = new HashMap<>();
		map.put("date", signDate);
		CollectKeyDataUtils.uploadActionLog(
				CollectKeyDataUtils.getJsonParams(map), "STUDY-SIGN-DID");
	}

	//STUDY-SIGN-AGAIN：补签
	private void uploadActionStudySignAgain(String signDate, String status) {
		// suc holds "S" or "F", as passed by signAagin's success or failure callback.
		HashMap<String, Object> map = new HashMap<>();
		map.put("date", signDate);
		map.put("suc", status);
		CollectKeyDataUtils.uploadActionLog(
				CollectKeyDataUtils.getJsonParams(map), "STUDY-SIGN-AGAIN");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
