/*
 * Builds the "mine" tab of the hosting StudyActivity: a title card with the user's name, avatar,
 * ID, membership and study counts, a row of daily coin prizes, a study tool grid, a shortcut grid
 * and a partner footer. Each time the tab becomes visible, it asks LoginHelper to refresh the user
 * and sends three independent requests whose callbacks drop their results once the fragment is
 * detached. The shared user field is reloaded from the application and then pushed into the views.
 * View clicks go to onClick; list clicks go to onItemClick, which dispatches by adapter type.
 */
package com.evredor.fragments.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.activity.mine.AboutTalkmateActivity;
import com.evredor.activity.mine.EenagerModelStatusActivity;
import com.evredor.activity.mine.FeedBackActivity;
import com.evredor.activity.mine.SettingsActivity;
import com.evredor.bean.ActiveCodeBean;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.contest.ui.activity.ReceiveAwardActivity;
import com.evredor.course.model.HomePageShareInfo;
import com.evredor.courseBasic.ui.adapter.StudyToolAdapter;
import com.evredor.databinding.FragmentMineBinding;
import com.evredor.dictionary.ui.activity.DictionaryHomeActivity;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.freeTalk.ui.activity.FreeScriptActivity;
import com.evredor.home.model.ICOCBanner;
import com.evredor.home.ui.dialog.InviteGroupDialog;
import com.evredor.home.ui.dialog.ShareAppDialog;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.ui.activity.ReportRecordActivity;
import com.evredor.ielts.ui.dialog.RechargeDialogActivity;
import com.evredor.login.model.MinePartnerBean;
import com.evredor.mine.model.DailyLearnRecord;
import com.evredor.mine.model.DailyPrizeBean;
import com.evredor.mine.model.DailyPrizeItem;
import com.evredor.mine.model.PrivilegeCoinsItem;
import com.evredor.mine.model.ReceivePrizeBean;
import com.evredor.mine.model.ReceivePrizeParams;
import com.evredor.mine.model.StudyRecordBean;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.mine.ui.adapter.DailyPrizeListAdapter;
import com.evredor.mine.ui.adapter.UsualListAdapter;
import com.evredor.mine.ui.dialog.DailyCoinsDialog;
import com.evredor.mine.ui.dialog.PrivilegeCoinsDialog;
import com.evredor.mine.ui.dialog.ShareCoinsDialog;
import com.evredor.mine.ui.dialog.StudyCoinsDialog;
import com.evredor.mine.ui.dialog.TalkCoinDescDialog;
import com.evredor.profile.model.MineActionItemBean;
import com.evredor.profile.ui.activity.MyProfileActivity;
import com.evredor.review.ui.activity.RevisionBookActivity;
import com.evredor.subscribe.ui.activity.MySubscriptionActivity;
import com.evredor.talklive.bean.TalkPartnerItem;
import com.evredor.translate.ui.TranslateActivity;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.GridItemDecoration;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.utils.RouteUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 我的主界面
 */
public class FragmentMine extends LazyLoadBaseFragment implements View.OnClickListener, OnItemClickListener {

	//Views
	private FragmentMineBinding binding;
	//Member Variables
	private StudyActivity activity;
	/**
	 * Reloaded from the application after a login refresh or an EventBus event, read by every
	 * request and view update, and changed in place when a coin prize is claimed.
	 */
	private User user;
	/**
	 * Bound to toolAdapter by reference, so it is cleared and refilled in place and followed by
	 * notifyDataSetChanged, never replaced.
	 */
	private List<TalkPartnerItem> toolList = new ArrayList<>();
	private List<DailyPrizeItem> prizeList = new ArrayList<>();
	/**
	 * onItemClick switches on each entry's type string, not its position, so entries can shift (a
	 * "cert" entry is inserted at index 3) without breaking dispatch.
	 */
	private List<MineActionItemBean> usualList = new ArrayList<>();
	private StudyToolAdapter toolAdapter;
	private DailyPrizeListAdapter prizeAdapter;
	private UsualListAdapter usualAdapter;
	/**
	 * Its success callback is the only path here that fills the title card after onFragmentVisible
	 * requests a refresh.
	 */
	private LoginHelper loginHelper;
	/**
	 * Kept from the latest study record response; the "recruit" shortcut does nothing while this
	 * is null.
	 */
	private ICOCBanner icocBanner;

	public static FragmentMine newInstance() {
		
		FragmentMine fragmentMine = new FragmentMine();
		return fragmentMine;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// The cast means the fragment can only be attached to a StudyActivity; any other host
		// throws ClassCastException here.
		this.activity = (StudyActivity) context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initial snapshot only; the views are not filled from it until the login helper succeeds
		// or an update event arrives.
		this.user = KuyuApplication.getUser_2();
		//用户查询登录助手类
		this.loginHelper = new LoginHelper(getLifecycleActivity(), new LoginHelper.LoginHelperCallBack() {
			@Override
			public void onSuccess(User user, boolean hadLogin) {
				// Reloads from the application instead of using the callback's user argument.
				FragmentMine.this.user = KuyuApplication.getUser_2();
				// Posted on the inherited handler with a 200 ms delay; onDestroy clears that
				// handler, and updateUserInfo rechecks attachment in case the post runs late.
				handler.postDelayed(() -> updateUserInfo(),200);
			}

			@Override
			public void onFailure() {

			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentMineBinding.inflate(inflater, container, false);
		// initData must run before initView, because initView hands usualList to the shortcut
		// adapter.
		initFullScreenView();
		initData();
		initView();
		// 注册EventBus
		if (!EventBus.getDefault().isRegistered(this)) {
			// onCreateView can run again for the same instance when the view is recreated, while
			// unregistering happens only in onDestroy; EventBus throws if the same subscriber
			// registers twice, hence the check.
			EventBus.getDefault().register(this);
		}
		return binding.getRoot();
	}

	/**
	 * 标题栏顶部留出状态栏高度
	 */
	private void initFullScreenView() {
		int statusHeight = DensityUtils.getStatusHeight(activity);
		// The top padding equals the status bar height, so the title card content starts below the
		// status bar.
		binding.llTitle.getRoot().setPadding(0, statusHeight, 0, 0);
	}

	/**
	 * 常用列表数据
	 */
	private void initData() {
		// Cleared first so that a second call does not duplicate the entries.
		usualList.clear();
		usualList.add(new MineActionItemBean(R.drawable.icon_mine_page_review,activity.getResources().getString(R.string.review_book),"review"));
		usualList.add(new MineActionItemBean(R.drawable.icon_mine_page_report,activity.getResources().getString(R.string.ielts_report),"report"));
		usualList.add(new MineActionItemBean(R.drawable.icon_mine_page_subscribe,activity.getResources().getString(R.string.mine_page_study_record_subscribe_title),"subscribe"));
		usualList.add(new MineActionItemBean(R.drawable.icon_mine_page_active,activity.getResources().getString(R.string.activation_code),"active"));
		usualList.add(new MineActionItemBean(R.drawable.icon_mine_page_set,activity.getResources().getString(R.string.Settings),"set"));
		usualList.add(new MineActionItemBean(R.drawable.icon_mine_page_teens,activity.getResources().getString(R.string.mine_page_teenager),"teens"));
		// Compares the installed version code with the stored "versionCode" preference. With the
		// default of 0 when nothing is stored, a positive installed code is never lower, so the
		// entry stays hidden. Example: installed 120 and stored 125 adds "update" between "teens"
		// and "recruit".
		boolean isNeedUpdate = SysUtils.getAppVersionCode(KuyuApplication.application) < PreferenceUtil.getInt("versionCode", 0);
		if (isNeedUpdate){
			usualList.add(new MineActionItemBean(R.drawable.icon_mine_page_update,activity.getResources().getString(R.string.mine_page_update),"update"));
		}
		// "recruit" always comes last; without "update" or "cert" the list holds seven entries:
		// review, report, subscribe, active, set, teens, recruit.
		usualList.add(new MineActionItemBean(R.drawable.icon_mine_page_recruit,activity.getResources().getString(R.string.mine_page_recruit),"recruit"));
	}

	private void initView() {
		// All included sections route their view clicks to onClick.
		binding.llTitle.setOnClick(this);
		binding.llGift.setOnClick(this);
		binding.llUsual.setOnClick(this);
		binding.llFooter.setOnClick(this);
		//用户信息
		ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.llTitle.llMember.getLayoutParams();
		// The member card is the screen width minus a 20dp margin on each side, and its height is
		// 34% of that. Example: 1080 px at density 3 gives 1080 − 120 = 960 px wide and (int)
		// 326.4 = 326 px high.
		layoutParams.width = DensityUtils.getScreenWidth() - activity.getResources().getDimensionPixelOffset(R.dimen.dp20) * 2;
		layoutParams.height = (int) (layoutParams.width * 0.34);
		//每日领取
		binding.llGift.rvGift.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
		prizeAdapter = new DailyPrizeListAdapter(prizeList);
		binding.llGift.rvGift.setAdapter(prizeAdapter);
		// All three adapters share this fragment as item listener; onItemClick tells them apart
		// with instanceof.
		prizeAdapter.setOnItemClickListener(this);
		//学习工具
		binding.llTool.rvTool.setLayoutManager(new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false));
		toolAdapter = new StudyToolAdapter(toolList);
		binding.llTool.rvTool.setAdapter(toolAdapter);
		toolAdapter.setOnItemClickListener(this);
		//常用列表
		binding.llUsual.rvUsual.setLayoutManager(new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false));
		binding.llUsual.rvUsual.addItemDecoration(getUsualItemDecoration());
		usualAdapter = new UsualListAdapter();
		binding.llUsual.rvUsual.setAdapter(usualAdapter);
		usualAdapter.setList(usualList);
		usualAdapter.setOnItemClickListener(this);
	}

	/**
	 * Adds 20dp of transparent spacing between columns and none after the last row.
	 */
	private GridItemDecoration getUsualItemDecoration() {
		return new GridItemDecoration.Builder(activity)
				.setHorizontalSpan(R.dimen.dp20)
				.setColorResource(R.color.transparent)
				.setShowLastLine(false)
				.build();
	}

	private void updateUserInfo() {
		// Needed because callers include a delayed post and EventBus events, which can arrive
		// after the fragment is detached or the activity is finishing.
		if (activity == null || activity.isFinishing() || !isAdded()) {
			return;
		}
		// An empty username falls back to the default nickname template filled with the ID as
		// text.
		if (!TextUtils.isEmpty(user.getUsername())) {
			binding.llTitle.tvName.setText(user.getUsername());
		} else {
			binding.llTitle.tvName.setText(String.format(activity.getResources().getString(R.string.default_user_nickname), user.getTalkmateId() + ""));
		}
		// Without a photo URL the avatar view is left as it is.
		if (!TextUtils.isEmpty(user.getPhoto())) {
			ImageLoader.show(activity, user.getPhoto(), R.drawable.icon_colorful_avatar, R.drawable.icon_colorful_avatar, binding.llTitle.imgAvatar, false);
		}
		binding.llTitle.tvTalkMateId.setText(String.format(activity.getResources().getString(R.string.homepage_mine_talkmate_id_xx), user.getTalkmateId()));
		updateMemberState();
		updateAccountInfo();
	}

	private void getMinePartner() {
		// The partner shown depends on the user's last language code.
		String lanCode = user.getLastLanCode();
		ApiManager.getMinePartner(lanCode, user.getUserId(), new HttpCallback<MinePartnerBean>() {
			@Override
			public void onSuccess(MinePartnerBean minePartnerBean) {
				if (activity == null || activity.isFinishing() || !isAdded()) {
					return;
				}
				// The payload sits in getData; null data leaves the footer unchanged.
				MinePartnerBean bean = minePartnerBean.getData();
				if (bean != null) {
					updatePartnerInfo(bean);
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	private void updatePartnerInfo(MinePartnerBean bean) {
		ImageLoader.show(activity,bean.getV2BodyImgUrl(),R.drawable.default_course,R.drawable.default_course,binding.llFooter.imgPartner,false);
		// Dark mode picks both the footer background and the slogan color, so the two always
		// match.
		binding.llFooter.llFooter.setBackgroundResource(bean.isDarkMode() ? R.drawable.img_mine_page_footer_dark : R.drawable.img_mine_page_footer_light);
		binding.llFooter.tvSlogan.setTextColor(activity.getResources().getColor(bean.isDarkMode() ? R.color.color_d0304e : R.color.black));
		// The one-argument setTextSize uses sp units: 20 sp when the system language is Chinese,
		// 16 sp otherwise.
		binding.llFooter.tvSlogan.setTextSize(SysUtils.isSysLangZh() ? 20 : 16);
	}

	private void getStudyRecord() {
		ApiManager.getStudyRecord(user.getUserId(), new HttpCallback<StudyRecordBean>() {
			@Override
			public void onSuccess(StudyRecordBean recordBean) {
				if (activity == null || activity.isFinishing() || !isAdded()) {
					return;
				}
				StudyRecordBean bean = recordBean.getData();
				if (bean != null) {
					updateRecord(bean);
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	private void updateRecord(StudyRecordBean bean) {
		List<TalkPartnerItem> customizedPartnerTools = bean.getCustomizedPartnerTools();
		// An empty or invalid tool list keeps the previously shown tools instead of clearing them.
		if (CommonUtils.isListValid(customizedPartnerTools)) {
			toolList.clear();
			toolList.addAll(customizedPartnerTools);
			toolAdapter.notifyDataSetChanged();
		}
		DailyLearnRecord dailyLearn = bean.getDailyLearn();
		if (dailyLearn != null) {
			binding.llTitle.tvRecordSpeak.setText(String.format(activity.getResources().getString(R.string.mine_page_study_record_speak_xx), String.valueOf(dailyLearn.getChatTimes())));
			binding.llTitle.tvRecordStudy.setText(String.format(activity.getResources().getString(R.string.mine_page_practice_xx), String.valueOf(dailyLearn.getLearnMinutes())));
		}
		// Overwritten on every response, including with null, which turns the recruit shortcut off
		// again.
		this.icocBanner = bean.getIcocBanner();
		// Inserts "cert" only when index 3 is not already "cert". The insert itself puts it there,
		// so repeated responses add it once. Example: [review, report, subscribe, active, …]
		// becomes [review, report, subscribe, cert, active, …]. A later response without a
		// certificate does not remove it.
		if (bean.hasCert() && !usualList.get(3).getType().equals("cert")) {
			usualList.add(3,new MineActionItemBean(R.drawable.icon_mine_page_cert,activity.getResources().getString(R.string.type_topic_certificate),"cert"));
			usualAdapter.setList(usualList);
		}
	}
	
	private void getDailyPrize() {
		ApiManager.getDailyPrize(user.getUserId(), new HttpCallback<DailyPrizeBean>() {
			@Override
			public void onSuccess(DailyPrizeBean dailyPrizeBean) {
				if (activity == null || activity.isFinishing() || !isAdded()) {
					return;
				}
				List<DailyPrizeItem> data = dailyPrizeBean.getData();
				// An empty or invalid response keeps the previous prize row.
				if (CommonUtils.isListValid(data)) {
					prizeList.clear();
					prizeList.addAll(data);
					prizeAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	@Override
	public void onClick(View view) {
		// Drops the tap when ClickCheckUtils reports a fast click within its 800 ms window or when
		// the inherited network check fails.
		if (ClickCheckUtils.isFastClick(800) || !isNetworkAvailable()) {
			return;
		}
		switch (view.getId()) {
			// Avatar, edit icon and name all open the profile page.
			case R.id.imgAvatar:
			case R.id.imgEditProfile:
			case R.id.tvName:
				MyProfileActivity.start(getLifecycleActivity());
				AppTrackUtils.uploadPageAction(activity,"Edit_PersonData");
				break;
			case R.id.imgMemberSign:
			case R.id.llMember:
				MemberProductActivity.newInstance(getLifecycleActivity());
				AppTrackUtils.uploadPageAction(activity,"All_MemberCenter");
				break;
			case R.id.llCoins:
				RechargeDialogActivity.newInstance(activity);
				break;
			case R.id.imgMessage:
				RouteUtils.routeToConversationListActivity(getLifecycleActivity(), "");
				AppTrackUtils.uploadPageAction(activity,"Me_Message_Message");
				break;
			case R.id.tvAbout: //关于我们
				startActivity(new Intent(activity, AboutTalkmateActivity.class));
				AppTrackUtils.uploadPageAction(activity,"Me_List__AboutTalkmate");
				break;
			case R.id.tvHelp: //帮助与反馈
				startActivity(new Intent(activity, FeedBackActivity.class));
				AppTrackUtils.uploadPageAction(activity,"Me_List__Feedback");
				break;
			default:
				break;
		}
	}

	/**
	 * 获取激活码
	 */
	private void getActiveCodeUrl() {
		// Requested again on every tap of the "active" shortcut; nothing is cached.
		ApiManager.getActiveCodeConfig(new HttpCallback<ActiveCodeBean>() {
			@Override
			public void onSuccess(ActiveCodeBean activeCodeBean) {
				// This callback checks the fragment state before opening the activation
				// code page.
				if (activity == null || activity.isFinishing() || !isAdded()) {
					return;
				}
				ActiveCodeBean data = activeCodeBean.getData();
				// Null data means nothing opens and the tap shows no feedback.
				if (data == null) {
					return;
				}
				intentToActiveCodePage(data.getActiveCodeUrl());
			}

			@Override
			public void onFailure() {

			}
		});
	}

	private void intentToActiveCodePage(String url) {
		// The page title comes from the vip_card string.
		WebViewActivity.newInstanceBanner(getLifecycleActivity(), url, getResources().getString(R.string.vip_card));
	}

	@Override
	public void onFragmentVisible() {
		super.onFragmentVisible();
		StatusBarUtil.setColorNoTranslucent(activity, 0);
		StatusBarUtil.darkMode(activity);
		// Refreshes the user from the stored device id, verify value and user id; its success
		// callback reloads the user and schedules updateUserInfo.
		loginHelper.updateUser(user.getDeviceid(), user.getVerify(), user.getUserId(), false);
		// These three requests have no ordering between them; each callback updates only its own
		// section.
		getStudyRecord();
		getMinePartner();
		getDailyPrize();
		activity.checkUserAction();
		//友盟统计
		MobclickAgent.onPageStart("MineFragment");	// 页面开始时调用
	}

	@Override
	public void onFragmentInvisible() {
		super.onFragmentInvisible();
		// Releases the shared audio player whenever the tab is hidden.
		AudioPlayUtils.releasePlayer();
		//友盟统计
		MobclickAgent.onPageEnd("MineFragment");	// 页面结束时调用
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UpdatePersonInfoEvent event) {
		// The event's contents are not read; the user is reloaded and the whole title card is
		// redrawn.
		this.user = KuyuApplication.getUser_2();
		updateUserInfo();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UpdatePeachEvent event) {
		// Refreshes only the coin texts, not the name or membership.
		this.user = KuyuApplication.getUser_2();
		updateAccountInfo();
	}
	
	/**
	 * 更新账户信息
	 */
	private void updateAccountInfo() {
		// The first line shows getCoins, while both following lines show getShowCoinNum.
		binding.llGift.tvPeach.setText(String.format(activity.getResources().getString(R.string.mine_page_peach_xx),String.valueOf(user.getCoins())));
		binding.llGift.tvCoins.setText(String.format(activity.getResources().getString(R.string.mine_page_coins_xx),String.valueOf(user.getShowCoinNum())));
		binding.llGift.tvCoinsDesc.setText(String.format(activity.getResources().getString(R.string.mine_page_coins_desc_xx),String.valueOf(user.getShowCoinNum())));
	}
	
	/**
	 * item 点击事件
	 * @param adapter the adapter.
	 * @param view    view.
	 * @param position the item's position.
	 */
	@Override
	public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
		// Uses a 600 ms fast-click window, shorter than the 800 ms in onClick.
		if (ClickCheckUtils.isFastClick(600) || !isNetworkAvailable()) {
			return;
		}
		if (adapter instanceof StudyToolAdapter) {
			if (!CommonUtils.isListPositionValid(toolList, position)) {
				return;
			}
			TalkPartnerItem item = toolList.get(position);
			// Translate and dictionary items have their own pages; every other tool opens the
			// speaking script page.
			if (item.isTransEquals()) {//翻译
				TranslateActivity.newInstance(activity);
			} else if (item.isDictEquals()) {//词典
				DictionaryHomeActivity.newInstance(activity, user.getLastOfficialCourse());
			} else {//口语老师
				AppCommonConfig config = AppCommonConfig.getInstance();
				// Without the shared config the tap does nothing.
				if (config == null) {
					return;
				}
				FreeScriptActivity.newInstance(activity, item, config.isSupportSpeech());
			}
		} else if (adapter instanceof DailyPrizeListAdapter) {
			DailyPrizeItem item = prizeList.get(position);
			// Dispatches on the server-supplied type string; unknown types are ignored.
			switch (item.getType()) {
				case "DAILY_LOGIN": //登入领talk币
					showDailyCoinsDialog(item);
					break;
				case "DAILY_STUDY": //学习领talk币
					showStudyCoinsDialog(item);
					break;
				case "DAILY_SHARE": //分享领talk币
					// A claimable share prize opens the claim dialog; otherwise the share dialog
					// opens, and its completion calls shareGetCoins.
					if (item.enableReceive()) {
						showShareCoinsDialog(item);
					} else {
						showShareDialog(item.getWxShareInfo());
					}
					break;
				case "DAILY_WECHAT": //加入微信群领talk币
					showInviteGroupDialog(item);
					break;
				case "PRIVILEGE_COIN": //特权领talk币
					// A privilege prize that cannot be claimed only shows a toast.
					if (item.enableReceive()) {
						showPrivilegeCoinsDialog(item);
					} else {
						CustomToast.showBlackToast(activity.getResources().getString(R.string.have_no_receive_coins));
					}
					break;
				case "REDEEM_MALL": //话币兑换商城
					CustomToast.showBlackToast(activity.getResources().getString(R.string.function_developing));
					break;
				default:
					break;
			}
		} else if (adapter instanceof UsualListAdapter) {
			// Bounds check before the type switch, since the list can grow by one when "cert" is
			// inserted.
			if (!CommonUtils.isListPositionValid(usualList, position)) {
				return;
			}
			switch (usualList.get(position).getType()) {
				case "review": //复习书
					RevisionBookActivity.newInstance(activity,user.getLastOfficialCourse());
					break;
				case "report": //雅思报告
					ReportRecordActivity.newInstance(activity);
					break;
				case "subscribe": //我的订阅
					MySubscriptionActivity.newInstance(activity, user.getLastLanCode());
					break;
				case "cert": //证书
					ReceiveAwardActivity.newInstance(activity);
					break;
				case "active": //激活码
					getActiveCodeUrl();
					break;
				case "set": //设置
					startActivity(new Intent(activity, SettingsActivity.class));
					break;
				case "teens": //青少年模式
					EenagerModelStatusActivity.newIntence(getLifecycleActivity());
					break;
				case "update": //有新版本
					activity.updateVersion(true);
					break;
				case "recruit": //课程招募
					// With no banner from the last study record response, the tap does nothing.
					if (this.icocBanner != null) {
						WebViewActivity.newInstance(activity, this.icocBanner.getRecruitH5Url());
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 特权领话币
	 */
	private void showPrivilegeCoinsDialog(DailyPrizeItem item) {
		List<PrivilegeCoinsItem> showCoinRecordList = item.getShowCoinRecordList();
		// An empty record list shows no dialog, so nothing can be claimed.
		if (!CommonUtils.isListValid(item.getShowCoinRecordList())) {
			return;
		}
		PrivilegeCoinsDialog dialog = new PrivilegeCoinsDialog(activity,showCoinRecordList);
		dialog.show();
		// Confirming in the dialog claims the prize with the item's type string.
		dialog.setCallBack(() -> {
			receiveCoinPrize(item.getType());
		});
	}
	
	/**
	 * 登录领话币
	 */
	private void showDailyCoinsDialog(DailyPrizeItem item) {
		DailyCoinsDialog dialog = new DailyCoinsDialog(activity,item);
		dialog.show();
		dialog.setCallBack(new DailyCoinsDialog.CallBack() {
			@Override
			public void onCompleted() {
				// Completion claims the prize; the description link opens the shared condition
				// dialog.
				receiveCoinPrize(item.getType());
			}
			@Override
			public void onViewDescClick() {
				showCoinDescDialog(item);
			}
		});
	}
	
	/**
	 * 学习领话币
	 */
	private void showStudyCoinsDialog(DailyPrizeItem item) {
		StudyCoinsDialog dialog = new StudyCoinsDialog(activity,item);
		dialog.show();
		dialog.setCallBack(new StudyCoinsDialog.CallBack() {
			@Override
			public void onCompleted() {
				// Same claim and description wiring as the login prize dialog.
				receiveCoinPrize(item.getType());
			}
			@Override
			public void onViewDescClick() {
				showCoinDescDialog(item);
			}
		});
	}
	
	/**
	 * 微信分享
	 */
	private void showShareDialog(HomePageShareInfo shareInfo) {
		// A prize without share info does nothing.
		if (shareInfo == null) {
			return;
		}
		ShareAppDialog dialog = new ShareAppDialog(activity,shareInfo);
		dialog.show();
		dialog.setCallBack(() -> {
			// The share completion only reports the share; the coin texts and prize row are not
			// refreshed here.
			shareGetCoins();
		});
	}
	
	/**
	 * 分享领话币
	 */
	private void showShareCoinsDialog(DailyPrizeItem item) {
		ShareCoinsDialog dialog = new ShareCoinsDialog(activity,item);
		dialog.show();
		dialog.setCallBack(new ShareCoinsDialog.CallBack() {
			@Override
			public void onCompleted() {
				// Same claim and description wiring as the other prize dialogs.
				receiveCoinPrize(item.getType());
			}
			@Override
			public void onViewDescClick() {
				showCoinDescDialog(item);
			}
		});
	}

	/**
	 * 话币描述领取条件
	 */
	private void showCoinDescDialog(DailyPrizeItem item) {
		TalkCoinDescDialog dialog = new TalkCoinDescDialog(activity, item);
		dialog.show();
	}

	/**
	 * 分享至群
	 */
	private void showInviteGroupDialog(DailyPrizeItem item) {
		HomePageShareInfo shareInfo = item.getWxShareInfo();
		// A missing share info shows nothing.
		if (shareInfo != null) {
			new InviteGroupDialog(activity, shareInfo).show();
		}
	}
	
	/**
	 * 分享领话币
	 */
	private void shareGetCoins() {
		if (user == null) {
			return;
		}
		// Both callbacks are empty, so the response has no effect on this screen.
		ApiManager.shareGetCoins(user.getUserId(), new HttpCallback<GeneralEntity>() {
			@Override
			public void onSuccess(GeneralEntity generalEntity) {

			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * 领取奖项
	 */
	private void receiveCoinPrize(String type) {
		// The type and user id are serialized to JSON with Gson and sent as the request body.
		ReceivePrizeParams params = new ReceivePrizeParams(type, user.getUserId());
		ApiManager.receiveCoinPrize(new Gson().toJson(params), new HttpCallback<ReceivePrizeBean>() {
			@Override
			public void onSuccess(ReceivePrizeBean receivePrizeBean) {
				if (activity == null || activity.isFinishing() || !isAdded()) {
					return;
				}
				ReceivePrizeBean bean = receivePrizeBean.getData();
				if (bean != null) {
					// Only showCoinNum is taken from the response; the user is saved and the coin
					// texts redrawn.
					user.setShowCoinNum(bean.getShowCoin());
					user.save();
					updateAccountInfo();
					// Re-fetches the prize row so the claimed item shows its new state.
					getDailyPrize();
					// The toast shows the server's message.
					CustomToast.showBlackToast(receivePrizeBean.getMessage());
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 反注册EventBus
		EventBus.getDefault().unregister(this);
		// A null token removes every pending callback and message, including the delayed
		// updateUserInfo post.
		handler.removeCallbacksAndMessages(null);
	}

	//更新会员状态
	private void updateMemberState() {
		// Valid members get the light sign icon 35dp wide, the valid card image and the expiry
		// text; others get the gray icon 83dp wide and no expiry text.
		if (user.isMemberValid()) {
			binding.llTitle.imgMemberSign.setImageResource(R.drawable.icon_mine_page_member_light);
			binding.llTitle.imgMemberSign.getLayoutParams().width = activity.getResources().getDimensionPixelOffset(R.dimen.dp35);
			binding.llTitle.imgMember.setImageResource(R.drawable.img_mine_page_member_valid);
			// Permanent members see fixed text. Otherwise the expiry timestamp is formatted as
			// "yyyy年MM月dd日" when the system language is Chinese and as "MM-dd-yyyy" otherwise.
			String validText = user.isForever() ? getResources().getString(R.string.member_validity_forever) : String.format(getString(R.string.mine_page_member_valid_xx), TimeUtils.formatTimeStamp(SysUtils.isSysLangZh() ? "yyyy年MM月dd日" : "MM-dd-yyyy", user.getMemberExpire()));
			binding.llTitle.tvMemberValid.setVisibility(View.VISIBLE);
			binding.llTitle.tvMemberValid.setText(validText);
		} else {
			binding.llTitle.imgMemberSign.setImageResource(R.drawable.icon_mine_page_member_gray);
			binding.llTitle.imgMemberSign.getLayoutParams().width = activity.getResources().getDimensionPixelOffset(R.dimen.dp83);
			binding.llTitle.imgMember.setImageResource(R.drawable.img_mine_page_member_invalid);
			binding.llTitle.tvMemberValid.setVisibility(View.GONE);
		}
	}

	@Override
	public String genJsonLog() {
		// Always returns an empty string.
		return "";
	}
}
