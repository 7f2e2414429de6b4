/*
 * Shows the logged-in user's IM contacts as an alphabetical, letter-indexed list; tapping one asks
 * the REST service for that contact's talkmate id and returns it to the host activity with result
 * code 51. Contacts are read from the SDK cache straight away and synced from the network 500 ms
 * later. Each load goes through onGetContactsSuccess and initAlphaContacts, which rebuild
 * mComparableContacts, the list the adapter shows, on the UI thread. Contact and profile listeners
 * are registered only between onResume and onPause and trigger reloads from the cache. onCreate
 * must read the arguments before onCreateView runs init, whose steps depend on one another in
 * order.
 */
package com.evredor.activity.mine;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.YWAccountType;
import com.alibaba.mobileim.aop.AdviceObjectInitUtil;
import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.WxThreadHandler;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.channel.util.YWLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactProfileCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWDBContact;
import com.alibaba.mobileim.contact.IYWOnlineContact;
import com.alibaba.mobileim.contact.YWAppContactImpl;
import com.alibaba.mobileim.contact.YWContactFactory;
import com.alibaba.mobileim.fundamental.widget.LetterListView;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.gingko.presenter.contact.IContactProfileUpdateListener;
import com.alibaba.mobileim.gingko.presenter.contact.YWContactManagerImpl;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.alibaba.mobileim.lib.presenter.contact.IContactListListener;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.alibaba.mobileim.utility.AccountInfoTools;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.alibaba.mobileimexternal.ui.aop.aspectfragment.AspectContactsFragment;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.classmate.InviteTribeMemberActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.SelectContactsAdapter;
import com.evredor.adapter.SelectContactsAdapter.onItemClickListener;
import com.evredor.bean.FriendInfo;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.NetUtil;
import com.evredor.view.DispachLayout;
import com.evredor.view.ImageToast;
import com.evredor.view.swipelistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the list's click and scroll listener, the SDK's contact-list change listener and the
 * adapter's own item-click listener, so most SDK and UI callbacks land in this class.
 */
public class SelectContactsFragment extends AspectContactsFragment implements
		OnItemClickListener, OnScrollListener, OnClickListener,
		IContactListListener, onItemClickListener {
	private static final String TAG = "YWContactsFragment";
	/**
	 * Argument key; any non-empty String stored under it sets mIsSendCard, which hides the title
	 * bar.
	 */
	public static final String SEND_CARD = "sendCard";
	private Activity mContext;
	private View mProgress;
	private String mUserId;
	private SelectContactsAdapter mContactsAdapter;
	private TextView mOverlay;
	private SwipeMenuListView mListView;
	private RelativeLayout mListTop, mDummyListTop;
	private View mView;
	private String APPKEY;
	private int appType;
	/**
	 * Set while an online-status request is in flight so that overlapping calls return early; both
	 * the success and the error callback clear it.
	 */
	private boolean syncingOnlineStauts = false;
	/**
	 * Raw contacts from the most recent load; initAlphaContacts turns them into
	 * mComparableContacts.
	 */
	private List<ContactImpl> mContacts = new ArrayList<ContactImpl>();
	/**
	 * Lets online-status results, which are keyed by YWAppContactImpl, find the displayed contact
	 * object to update.
	 */
	private Map<YWAppContactImpl, ComparableContact> mComparableContactsMap = new HashMap<YWAppContactImpl, ComparableContact>();
	/**
	 * The adapter is built with this very list, so every update clears and refills it in place
	 * instead of assigning a new list.
	 */
	private List<ComparableContact> mComparableContacts = new ArrayList<ComparableContact>();
	private DispachLayout dlDispatch;
	private int mAccountType;
	/**
	 * Created with the fragment on the main thread; used for the delayed network load, the overlay
	 * and avatar timers and the tribe-member removal.
	 */
	private Handler mHandler = new Handler();
	/**
	 * The 45 dp title height in pixels, used as the top offset when the letter index jumps to a
	 * section.
	 */
	private int headBarHeight;
	private float density;
	private BaseAdvice baseAdviceUI = AdviceObjectInitUtil.initAdvice(
			PointCutEnum.CONTACTS_UI_POINTCUT, this);
	private BaseAdvice baseAdviceOP = AdviceObjectInitUtil.initAdvice(
			PointCutEnum.CONTACTS_OP_POINTCUT, this);
	/**
	 * True when the "tribe_op" argument is a non-empty String; onResume then drops contacts that
	 * are already tribe members, and the title bar is hidden.
	 */
	private boolean mIsTribeOP;// 默认false
	private IContactProfileUpdateListener mContactProfileUpdateListener;
	/**
	 * Starts at creation time. checkAndUpdateContacts reloads only when the contact manager
	 * reports a newer timestamp or the login user has changed.
	 */
	public long mLocalContactsChangeTimeStamp = System.currentTimeMillis();
	/**
	 * Largest visibleItemCount seen while scrolling; it never shrinks.
	 */
	private int mMaxVisibleCount;
	private boolean mIsSendCard;
	private AnimationDrawable animationDrawable;
	private ImageView imgAudio,imgAddFriend;
	/**
	 * Filled when a contact is tapped and copied into the result bundle once the talkmate id
	 * arrives.
	 */
	private String friendId = "", friendPhoto = "", friendName = "";
	/**
	 * The application's current user; its device id, verify value and user id are sent with the
	 * friendInfo request.
	 */
	private User user;

	/**
	 * Result code set on the host activity when a contact has been chosen.
	 */
	public static final int RESULTCODE = 51;
	/**
	 * Must run before initView, because initView calls initLetterView on the manager created here.
	 */
	public void initStateManagers() {
		mLetterIndexerStateManager = new LetterIndexerStateManager(this);
	}

	/**
	 * Fallback account type used when the arguments carry none or zero; it is always open.
	 */
	public YWAccountType getAccountType() {
		return YWAccountType.open;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		mAccountType = 0;
		Bundle bundle = getArguments();
		if (bundle != null) {
			mAccountType = bundle.getInt(
					YWAccountType.class.getSimpleName(), 0);
		}
		// A non-zero account type from the arguments wins. Otherwise getAccountType() supplies it,
		// and because that never returns null, the SDK's top account type is switched in both
		// cases.
		if (mAccountType != 0) {
			WXAPI.getInstance().changeTopAccountType(
					YWAccountType.valueOf(mAccountType));
		} else if (getAccountType() != null) {
			mAccountType = getAccountType().getValue();
			WXAPI.getInstance().changeTopAccountType(getAccountType());
		}
		// Remembered so that checkAndUpdateContacts can detect a later change of login user.
		mUserId = WXAPI.getInstance().getLoginUserId();
		if (TextUtils.isEmpty(mUserId)) {
			YWLog.i(TAG, "user not login");
		}
		mIsTribeOP = false;
		mIsSendCard = false;
		// Each flag is set only when its key holds a non-empty value. The values are cast to
		// String, so a value of any other type would throw ClassCastException.
		if (bundle != null) {
			String tribe_op = (String) bundle.get("tribe_op");
			if (!TextUtils.isEmpty(tribe_op)) {
				mIsTribeOP = true;
			}
			String sendCard = (String) bundle.get(SEND_CARD);
			if (!TextUtils.isEmpty(sendCard)) {
				mIsSendCard = true;
			}
		}
		APPKEY = WXAPI.getInstance().getCurrentUserAppkey();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Registration is paired with unregister in onDestroyView, so each creation of the view
		// registers once.
		EventBus.getDefault().register(this);
		initData();
		// The inflated view is kept across view re-creation. It is detached from its old parent
		// first, because a view can have only one parent, and init() runs only on the first
		// inflation.
		if (mView != null) {
			ViewGroup parent = (ViewGroup) mView.getParent();
			if (parent != null) {
				parent.removeView(mView);
			}

		} else {
			mContext.getWindow().setWindowAnimations(0);
			mView = inflater.inflate(R.layout.aliwx_fragment_contacts,
					container, false);

			dlDispatch = (DispachLayout) mView;
			// On a down event the layout asks the list whether an open swipe menu should close;
			// the answer is false until mListView exists.
			dlDispatch.setCallBack(new DispachLayout.MotionEventDispatcher() {
				@Override
				public boolean actionDown(MotionEvent ev) {
					return mListView != null && mListView.isShouldClose(ev);
				}
			});
			mProgress = mView.findViewById(R.id.progress);
			init();
		}

		return mView;
	}

	private void initData() {
		user = KuyuApplication.getUser_2();
	}

	/**
	 * Stops MusicStopEvent delivery once the view is gone.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		if (TextUtils.isEmpty(WXAPI.getInstance().getLoginUserId())) {
			YWLog.i(TAG, "user not login");
		}
		// Listeners are added here and removed in onPause, so contact and profile callbacks arrive
		// only while the fragment is resumed.
		addListeners();
		// Re-syncs online status only when a list has already been built; the first sync happens
		// in initAlphaContacts.
		if (enableSyncContactOnlineStatus() && mComparableContacts.size() > 0) {
			syncContactsOnlineStatus();
		}
		if (mIsTribeOP) {
			initInviteTribeMemberList();
		}
		checkAndUpdateContacts();
		WxLog.i(TAG, "onResume");
		// The audio icon is managed only while PlayMusicService.isHasPermission() is false:
		// visible and animating while music plays, otherwise stopped and hidden. The catch absorbs
		// failures such as imgAudio being unset when the lookup in initTitle failed.
		try {
			if (!PlayMusicService.isHasPermission()) {
				imgAudio.setVisibility(View.VISIBLE);
				if (PlayMusicService.isPlaying) {
					if (!animationDrawable.isRunning()) {
						animationDrawable.start();
					}
				} else {
					if (animationDrawable.isRunning()) {
						animationDrawable.stop();
					}
					imgAudio.setVisibility(View.INVISIBLE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Delivered on the main thread. Flag 0 stops the animation and hides the icon; any other flag
	 * shows the icon and starts the animation if music is playing.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MusicStopEvent eventMusicStop) {
		if (!PlayMusicService.isHasPermission()){
			if (eventMusicStop.getFlag()==0){
				try {
					if (animationDrawable != null){
						if (animationDrawable.isRunning()) {
							animationDrawable.stop();
						}
					}
					imgAudio.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				try {
					imgAudio.setVisibility(View.VISIBLE);
					if (PlayMusicService.isPlaying){
						if (!animationDrawable.isRunning()) {
							animationDrawable.start();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Example: local stamp 1000, manager stamp 1500 and the list visible → the stamp becomes 1500
	 * and contacts load from the network, or from the cache when offline. If the list is hidden
	 * nothing changes, so the next onResume checks again.
	 */
	private void checkAndUpdateContacts() {
		try {
			if (WXAPI.getInstance() != null) {
				long contactsChangeTimeStamp = WXAPI.getInstance()
						.getContactManager().getContactsChangeTimeStamp();
				String loginUserId = WXAPI.getInstance().getLoginUserId();
				if ((mLocalContactsChangeTimeStamp < contactsChangeTimeStamp || (loginUserId != null && !loginUserId
						.equals(mUserId)))
						&& mListView != null
						&& (mListView.getVisibility() == View.VISIBLE)) {
					if (IMChannel.DEBUG) {
						WxLog.d("YWContactsFragment@contact",
								"YWContactsFragment UpdateContacts !, mLocalContactsChangeTimeStamp < ContactsChangeTimeStamp");
					}
					if (loginUserId != null && !loginUserId.equals(mUserId)) {
						if (IMChannel.DEBUG) {
							WxLog.d("YWContactsFragment@contact",
									" mUserId changed! ");
						}
						mUserId = loginUserId;
					}
					// Recorded before loading, so that another onResume with no new change does
					// not reload.
					mLocalContactsChangeTimeStamp = contactsChangeTimeStamp;
					if (NetUtil.isNetworkOk(mContext)) {
						IOGetContacts(true);
					} else {
						IOGetContacts(false);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops contact and profile callbacks, then overwrites a non-zero "tribe_id" extra on the host
	 * intent with 0 so that later reads of that intent see no tribe.
	 */
	@Override
	public void onPause() {
		super.onPause();
		removeListeners();
		Intent intent = getActivity().getIntent();
		if (intent != null) {
			long opOpenTribeID = intent.getLongExtra("tribe_id", 0);
			if (opOpenTribeID != 0) {
				intent.putExtra("tribe_id", 0);
				getActivity().setIntent(intent);
			}
		}
		WxLog.i(TAG, "onPause");
	}

	/**
	 * Cancels a pending debounced reload on the SDK thread handler.
	 */
	@Override
	public void onStop() {
		super.onStop();
		WxThreadHandler.getInstance().getHandler()
				.removeCallbacks(reindexRunnable);
	}

	/**
	 * Order matters: appType must be known before any load branches on it, the state manager and
	 * adapter must exist before initView, and the profile listener must exist before onResume
	 * registers it. The cache load fills the list at once, and the network sync follows 500 ms
	 * later.
	 */
	protected void init() {
		judgeAppType();
		initStateManagers();
		initAdapters();
		initView();
		initContactProfileUpdateListener();
		IOGetContacts(false);// 默认执行本地
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				IOGetContacts(true);
			}
		}, 500);

	}

	/**
	 * The cast assumes the contact service is the YWContactManagerImpl implementation; any other
	 * implementation would throw ClassCastException.
	 */
	private void addListeners() {
		IYWContactService contactService = WXAPI.getInstance()
				.getContactService();
		if (contactService != null) {
			contactService.registerContactsListener(this);
		}
		if (WXAPI.getInstance() != null
				&& WXAPI.getInstance().getContactService() != null) {
			((YWContactManagerImpl) WXAPI.getInstance().getContactService())
					.addProfileUpdateListener(mContactProfileUpdateListener);
		}
	}

	private void removeListeners() {
		IYWContactService contactService = WXAPI.getInstance()
				.getContactService();
		if (contactService != null) {
			contactService.unRegisterContactsListener(this);
		}
		if (WXAPI.getInstance() != null
				&& WXAPI.getInstance().getContactService() != null) {
			((YWContactManagerImpl) WXAPI.getInstance().getContactService())
					.removeProfileUpdateListener(mContactProfileUpdateListener);
		}
	}

	/**
	 * Requests profiles for at most the first 100 contacts; for example, with 250 contacts only
	 * indexes 0 to 99 are sent. The parameter hides the field of the same name.
	 */
	private void doPreloadContactProfiles(List<ContactImpl> mContacts) {
		int max = Math.min(mContacts.size(), 100);
		ArrayList<IYWContact> contacts = new ArrayList<IYWContact>();
		for (int i = 0; i < max; i++) {
			ContactImpl contact = mContacts.get(i);
			contacts.add(contact);
		}
		IYWContactService contactService = WXAPI.getInstance()
				.getContactService();
		if (contactService != null) {
			contactService.getCrossContactProfileInfos(contacts);
		}
	}

	/**
	 * User ids from the latest load; profile updates for any other user are ignored.
	 */
	private Set<String> mContactUserIdSet = new HashSet<String>();

	private void initContactProfileUpdateListener() {
		mContactProfileUpdateListener = new IContactProfileUpdateListener() {
			@Override
			public void onProfileUpdate(String userid, String appKey) {
				// Debounce: each matching update cancels the pending reload and posts a new one,
				// so a burst of updates gives one cache reload 500 ms after the last of them.
				if (mContactUserIdSet.contains(userid)) {
					if (mContactsAdapter != null) {
						WxThreadHandler.getInstance().getHandler()
								.removeCallbacks(reindexRunnable);
						WxThreadHandler.getInstance().getHandler()
								.postDelayed(reindexRunnable, 500);
					}
				}
			}

			@Override
			public void onProfileUpdate() {
			}
		};
	}

	/**
	 * Wires the side letter bar to the list. It reads the fragment's fields directly, so it works
	 * only after initView has set mListView, mContactsAdapter and mView.
	 */
	public class LetterIndexerStateManager {

		private SelectContactsFragment context;
		private LetterListView mLetterView;

		public LetterIndexerStateManager(SelectContactsFragment context) {
			this.context = context;

		}

		private class LetterListViewListener implements
				LetterListView.OnTouchingLetterChangedListener {
			@Override
			public void onTouchingLetterChanged(String s) {

				if (mContactsAdapter != null) {
					if (TextUtils.isEmpty(s)) {
						mListView.setSelectionFromTop(0, headBarHeight);
					} else {
						int section = mContactsAdapter.getSectionForAlpha(s);
						if (section >= 0) {
							int postion = mContactsAdapter
									.getPositionForSection(section);
							if (postion >= 0) {
								mListView.setSelectionFromTop(mListView
										.getHeaderViewsCount() + postion, headBarHeight);
							}
						}
					}
					// Avatar loading waits until touching has paused for 200 ms.
					mHandler.removeCallbacks(mLoadAvatar);
					mHandler.postDelayed(mLoadAvatar, 200);

					// The overlay shows the touched letter, or the search label for an empty one,
					// and hides 1500 ms after the last touch.
					if (TextUtils.isEmpty(s)) {
						mOverlay.setText(R.string.aliwx_friend_search);
					} else {
						mOverlay.setText(s);
					}
					mOverlay.setVisibility(View.VISIBLE);
					mHandler.removeCallbacks(mOverlayGone);
					mHandler.postDelayed(mOverlayGone, 1500);
				}
			}
		}

		private Runnable mOverlayGone = new Runnable() {
			public void run() {
				mOverlay.setVisibility(View.GONE);
			}
		};

		private Runnable mLoadAvatar = new Runnable() {
			@Override
			public void run() {
				mContactsAdapter.loadAsyncTask();
			}

		};

		/**
		 * Needs mView already inflated; called from initView.
		 */
		private void initLetterView() {

			mLetterView = (LetterListView) mView
					.findViewById(R.id.aliwx_friends_letter);
			mLetterView.setVisibility(View.VISIBLE);
			mLetterView
					.setOnTouchingLetterChangedListener(new LetterListViewListener());
			mOverlay = (TextView) mView.findViewById(R.id.aliwx_friends_overlay);
		}

	}

	private LetterIndexerStateManager mLetterIndexerStateManager;

	/**
	 * initPullToRefreshListView must come before initChildListView, which configures the list it
	 * finds.
	 */
	private void initView() {
		initTitle();
		initPullToRefreshListView();
		initChildListView();
		mLetterIndexerStateManager.initLetterView();
	}

	/**
	 * Sends a copy of the displayed contacts. Each returned status is matched to a displayed
	 * object through mComparableContactsMap and written onto it, then the adapter redraws. The
	 * in-flight flag is cleared on success and on error.
	 */
	private void syncContactsOnlineStatus() {
		if (syncingOnlineStauts) {
			return;
		}
		final IYWContactService contactService = getContactService();
		syncingOnlineStauts = true;

		List<IYWContact> contactList = new ArrayList<IYWContact>();
		contactList.addAll(mComparableContacts);
		contactService.syncCrossContactsOnlineStatus(contactList,
				new IWxCallback() {

					@Override
					public void onSuccess(Object... result) {
						@SuppressWarnings("unchecked")
						Map<YWAppContactImpl, IYWOnlineContact> onlineContacts = (Map<YWAppContactImpl, IYWOnlineContact>) result[0];
						if (onlineContacts != null) {
							Iterator iter = onlineContacts.entrySet()
									.iterator();
							while (iter.hasNext()) {
								Map.Entry entry = (Map.Entry) iter.next();

								IYWOnlineContact ct = (IYWOnlineContact) entry
										.getValue();
								YWAppContactImpl key = (YWAppContactImpl) entry
										.getKey();
								IYWContact contact = getContactFromMap(key);
								if (contact != null) {
									if (contact instanceof ComparableContact) {
										((ComparableContact) contact)
												.setOnlineStatus(ct
														.getOnlineStatus());

									}
								}
							}
							mContactsAdapter.notifyDataSetChangedWithAsyncLoad();
						}

						syncingOnlineStauts = false;
					}

					@Override
					public void onProgress(int arg0) {

					}

					@Override
					public void onError(int code, String message) {
						mContactsAdapter.notifyDataSetChangedWithAsyncLoad();
						syncingOnlineStauts = false;
					}
				});

	}

	private IYWContactService getContactService() {
		IYWContactService contactService = WXAPI.getInstance()
				.getContactService();
		return contactService;
	}

	/**
	 * Needs mListView and mContactsAdapter already set. With a density of 3, for example,
	 * headBarHeight is 45 × 3 = 135 px.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void initChildListView() {

		mListView.setOnItemClickListener(this);
		mListView.setOnScrollListener(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		DisplayMetrics dm = new android.util.DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		density = dm.density;
		headBarHeight = (int) (45 * density);

		mListView.setAdapter(mContactsAdapter);

	}

	/**
	 * Binds the adapter to the shared mComparableContacts list, so filling that list and calling
	 * notify is enough to redraw.
	 */
	public void initAdapters() {
		mContactsAdapter = new SelectContactsAdapter(mContext,
				mComparableContacts,1);
		mContactsAdapter.setOnItemClickListener(this);
	}

	private void initPullToRefreshListView() {
		mListView = (SwipeMenuListView) mView.findViewById(R.id.aliwx_listview);
	}

	/**
	 * Common end of every load: replaces mContacts, rebuilds the id set used to filter profile
	 * updates, preloads profiles, then rebuilds the display list.
	 */
	public void onGetContactsSuccess(List<ContactImpl> localContactList,
			boolean toAsyncLocalDB, boolean forceRefresh) {
		mContacts.clear();
		mContacts.addAll(localContactList);
		// 设置订阅对象
		mContactUserIdSet.clear();
		for (ContactImpl contactImpl : localContactList) {
			mContactUserIdSet.add(contactImpl.getUserId());
		}
		doPreloadContactProfiles(mContacts);
		initAlphaContacts(toAsyncLocalDB, forceRefresh);

	}

	public void onGetContactsFail() {

	}

	/**
	 * For each contact, an empty avatar falls back to the avatar from the profile callback, and an
	 * empty show name falls back to the user id. A show name equal to the user id is replaced by
	 * the callback's name; an empty name is not, since it differs from the id. The result is
	 * sorted by ComparableContact's natural order.
	 */
	private void initAlphaContacts(final boolean toAsyncLocalDB,
			final boolean forceRefresh) {
		List<ComparableContact> list = new ArrayList<ComparableContact>();
		for (ContactImpl contactImpl : mContacts) {
			if (contactImpl != null) {
				IYWContactProfileCallback profileCallback = WXAPI.getInstance()
						.getContactService().getContactProfileCallback();
				IYWContact mCustomIYWContact = profileCallback
						.onFetchContactInfo(contactImpl.getUserId());
				ComparableContact mComparableContact;
				if (TextUtils.isEmpty(contactImpl.getAvatarPath())
						&& mCustomIYWContact != null
						&& !TextUtils.isEmpty(mCustomIYWContact.getAvatarPath())) {
					mComparableContact = new ComparableContact(
							contactImpl.getShowName(),
							contactImpl.getUserId(),
							mCustomIYWContact.getAvatarPath(),
							contactImpl.getAppKey());
				} else {
					mComparableContact = new ComparableContact(
							contactImpl.getShowName(),
							contactImpl.getUserId(),
							contactImpl.getAvatarPath(),
							contactImpl.getAppKey());
				}

				if (TextUtils.isEmpty(contactImpl.getShowName())) {
					mComparableContact.setShowName(contactImpl.getUserId());
				}
				if (profileCallback != null && mCustomIYWContact != null
						&& contactImpl.getUserId().equals(contactImpl.getShowName())) {
					mComparableContact.setShowName(mCustomIYWContact
							.getShowName());
				}

				mComparableContact.generateSpell();
				list.add(mComparableContact);
			}
		}

		if (list != null) {
			ComparableContact[] copyResults = list
					.toArray(new ComparableContact[list.size()]);
			Arrays.sort(copyResults);
			final List<ComparableContact> localComparableContacts = Arrays
					.asList(copyResults);

			// The list is swapped on the UI thread, which the adapter reads from, because loads
			// can finish on SDK callback threads.
			mContext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (localComparableContacts != null) {
						mComparableContacts.clear();
						mComparableContacts.addAll(localComparableContacts);
					}
					 // The map is refilled after the swap so that the status sync below finds the
					 // new objects.
					 addContactsToMap();// 用于获取在线状态
					if (enableSyncContactOnlineStatus()
							&& mComparableContacts.size() > 0) {
						syncContactsOnlineStatus();
					}
					if (forceRefresh) {
						asynchronousSyncNetToDB(mComparableContacts);
					}

					// The indexer is rebuilt before notifying, so letter sections match the new
					// order.
					mContactsAdapter.updateIndexer();
					mContactsAdapter.notifyDataSetChangedWithAsyncLoad();
				}

			});

		}

	}

	/**
	 * Normal apps sync from the network and then read the refreshed cache inside the callback, so
	 * the returned mContacts still holds the previous load. Tribe apps read the contact manager at
	 * once and return the new list.
	 */
	public List<ContactImpl> netIOGetContacts(final boolean toAsyncLocalDB) {
		if (appType == APP_TYPE_NORMAL) {
			getContactService().syncContacts(new IWxCallback() {

				@Override
				public void onSuccess(Object... arg0) {
					List<IYWDBContact> contactsFromCache = getContactService()
							.getContactsFromCache();
					List<ContactImpl> localContactList = new ArrayList<SelectContactsFragment.ContactImpl>();
					for (IYWDBContact iywdbContact : contactsFromCache) {
						ContactImpl Contact = new ContactImpl(
								iywdbContact.getShowName(),
								iywdbContact.getUserId(),
								iywdbContact.getAvatarPath(), "",
								iywdbContact.getAppKey());
						localContactList.add(Contact);
					}
					onGetContactsSuccess(localContactList, toAsyncLocalDB, true);
				}

				@Override
				public void onProgress(int arg0) {

				}

				@Override
				public void onError(int arg0, String arg1) {
					onGetContactsFail();
				}
			});
		}else if (appType == APP_TYPE_TRIBE) {
			List<ContactImpl> localContacts = getTBContacts();
			onGetContactsSuccess(localContacts, toAsyncLocalDB, true);
		}
		return mContacts;
	}

	/**
	 * Writes the displayed list back to the SDK cache and database; the outcome is not acted on.
	 * The parameter hides the field of the same name.
	 */
	public void asynchronousSyncNetToDB(List<ComparableContact> mContacts) {
		IWxCallback cb = new IWxCallback() {
			@Override
			public void onSuccess(Object... arg) {
			}

			@Override
			public void onProgress(int p) {
			}

			@Override
			public void onError(int code, String info) {

			}

		};

		List<IYWDBContact> contacts = new ArrayList<IYWDBContact>();
		contacts.addAll(mContacts);
		WXAPI.getInstance().getContactService()
				.asynchronousSyncContactsToCacheAndDB(contacts, cb);

	}

	/**
	 * Builds a fresh snapshot of the SDK cache; the signature argument is always empty.
	 */
	public List<ContactImpl> cacheIOOrDBIOGetContacts() {
		List<ContactImpl> mContacts = new ArrayList<ContactImpl>();
		List<IYWDBContact> contactsFromCache = WXAPI.getInstance()
				.getContactService().getContactsFromCache();
		for (IYWDBContact DBContact : contactsFromCache) {
			ContactImpl contact = new ContactImpl(DBContact.getShowName(),
					DBContact.getUserId(), DBContact.getAvatarPath(), "",
					DBContact.getAppKey());
			mContacts.add(contact);
		}
		return mContacts;

	}

	/**
	 * true means a network sync and false a cache read. Both paths call onGetContactsSuccess with
	 * forceRefresh true, so every completed load is written back to the cache and database.
	 */
	public void IOGetContacts(boolean toAsyncLocalDB) {
		if (toAsyncLocalDB) {
			netIOGetContacts(toAsyncLocalDB);
		} else {
			List<ContactImpl> localContactList = cacheIOOrDBIOGetContacts();
			onGetContactsSuccess(localContactList, toAsyncLocalDB, true);
		}

	}

	/**
	 * A custom title view, when supplied, replaces the bar's contents; the add-friend icon is
	 * hidden and the audio icon opens one of two card-detail screens chosen by
	 * PlayMusicService.getShowType(). Without a custom view a default blue bar titled "contacts"
	 * is shown.
	 */
	private void initTitle() {
		RelativeLayout titleBarLayout = (RelativeLayout) mView
				.findViewById(R.id.title_bar);
		View customTitleView = getCustomContactsFragmentTitle();
		try {
			imgAddFriend = (ImageView) customTitleView.findViewById(ResourceLoader.getIdByName(mContext, "id", "img_add_friend"));

			imgAddFriend.setVisibility(View.GONE);
			imgAudio = (ImageView) customTitleView.findViewById(ResourceLoader.getIdByName(mContext, "id", "img_audio"));
			imgAudio.setImageResource(R.drawable.audio_anim);
			animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
			imgAudio.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent;
					if (PlayMusicService.getShowType() == 0) {
						intent = new Intent(getActivity(), CardDetailsActivity.class);
					} else {
						intent = new Intent(getActivity(), NewCardDetailActivity.class);
					}
					startActivity(intent);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (customTitleView != null && titleBarLayout != null) {
			titleBarLayout.setVisibility(View.VISIBLE);
			titleBarLayout.removeAllViews();
			titleBarLayout.addView(customTitleView,
					customTitleView.getLayoutParams());
		} else {
			TextView title = (TextView) mView.findViewById(R.id.title_self_title);;
			TextView btnBack = (TextView) mView.findViewById(R.id.left_button);
			btnBack.setVisibility(View.GONE);
			
			titleBarLayout.setBackgroundColor(Color.parseColor("#00b4ff"));
			title.setTextColor(Color.WHITE);
			title.setText(R.string.contacts);
			titleBarLayout.setVisibility(View.VISIBLE);
			TextView topbar_right_btn = (TextView) mView
					.findViewById(R.id.right_button);

			topbar_right_btn.setTextColor(Color.WHITE);
			topbar_right_btn.setText(R.string.contacts);
			topbar_right_btn.setVisibility(View.INVISIBLE);
		}

		// In tribe-invite and send-card modes the title bar is hidden whichever bar was built.
		if (mIsTribeOP || mIsSendCard) {
			titleBarLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Header rows are subtracted first; with 1 header, position 3 maps to index 2 of
	 * mComparableContacts. Out-of-range positions are ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		if (parent == mListView) {
			int realPos = position - mListView.getHeaderViewsCount();

			if (realPos >= 0 && mComparableContacts != null && realPos < mComparableContacts.size() && realPos>=0) {
				IYWContact mIYWContact = mComparableContacts.get(realPos);
				if (mIYWContact != null) {
					if (mIYWContact instanceof ComparableContact) {
						ComparableContact userInfo = mComparableContacts
								.get(realPos);
						if (userInfo != null) {
							handleOnUserClick(userInfo);
						}
					}
				}

			}
		}
	}

	/**
	 * Name and avatar are kept for the result; the talkmate id is fetched with the contact's IM
	 * id.
	 */
	public void handleOnUserClick(ComparableContact user) {
		friendName = user.getShowName();
		friendPhoto = user.getAvatarPath();

		getTalkmateID(user.getId());
	}

	/**
	 * The progress dialog is closed in both callbacks. Only a non-empty talkmate id produces a
	 * result: the bundle carries nickName, photo, talkmate and im_id, is set with RESULTCODE, and
	 * the host finishes. An empty id just closes the dialog and leaves the screen open.
	 */
	private void getTalkmateID(final String imId) {
		if ((BaseActivity) getActivity() != null) {
			((BaseActivity) getActivity()).showProgressDialog();
		}
		RestClient.getApiService().friendInfo(
				user.getDeviceid(),
				user.getVerify(),
				user.getUserId(),
				imId,
				new Callback<FriendInfo>() {

					@Override
					public void success(FriendInfo friendInfo, Response response) {
						if ((BaseActivity) getActivity() != null) {
							((BaseActivity) getActivity())
									.closeProgressDialog();
						}
						if (friendInfo != null
								&& !TextUtils.isEmpty(friendInfo
										.getTalkmate_id())) {
							friendId = friendInfo.getTalkmate_id();
							if (getActivity() != null) {
								Intent data = new Intent();
								Bundle bundle = new Bundle();
								bundle.putString("nickName", friendName);
								bundle.putString("photo", friendPhoto);
								bundle.putString("talkmate", friendId);
								bundle.putString("im_id", imId);
								data.putExtras(bundle);
								getActivity().setResult(RESULTCODE, data);
								getActivity().finish();
							}

						}
					}

					@Override
					public void failure(RetrofitError error) {
						if ((BaseActivity) getActivity() != null) {
							((BaseActivity) getActivity())
									.closeProgressDialog();
							ImageToast.falseToast(getString(R.string.fail_request));
						}
					}
				});
	}

	/**
	 * Minimal value holder for contacts read from the SDK; the signatures argument is not stored.
	 */
	public static class ContactImpl implements IYWContact {
		private String userid = "";
		private String appKey = "";
		private String avatarPath = "";
		private String showName = "";
		private int status = 0;

		public ContactImpl(String showName, String userid, String avatarPath,
				String signatures, String appkey) {
			this.showName = showName;
			this.userid = userid;
			this.avatarPath = avatarPath;
			this.appKey = appkey;
		}

		public void setOnlineStatus(int status) {
			this.status = status;
		}

		@Override
		public String getUserId() {
			return userid;
		}

		@Override
		public String getAppKey() {
			return appKey;
		}

		@Override
		public String getAvatarPath() {
			return avatarPath;
		}

		@Override
		public String getShowName() {
			return showName;
		}

		public int getOnlineStatus() {
			return status;
		}
	}

	/**
	 * Keyed by user id and app key, so a later contact with the same pair replaces the earlier
	 * entry.
	 */
	public void addContactsToMap() {
		for (ComparableContact comparableContact : mComparableContacts) {
			YWAppContactImpl contactId = YWContactFactory.createAPPContactImpl(
					comparableContact.getUserId(),
					comparableContact.getAppKey());
			mComparableContactsMap.put(contactId, comparableContact);

		}
	}

	public IYWContact getContactFromMap(YWAppContactImpl key) {
		return mComparableContactsMap.get(key);
	}

	/**
	 * Posted on the SDK thread handler; the reload it starts hands its UI work back to the main
	 * thread in initAlphaContacts.
	 */
	private Runnable reindexRunnable = new Runnable() {

		@Override
		public void run() {
			IOGetContacts(false);

		}
	};

	/**
	 * Additions and deletions both reload from the cache, and only when the array is non-empty.
	 */
	public void onNewContact(IYWContact[] contact) {
		if (contact != null && contact.length > 0) {
			IOGetContacts(false);
		}

	}

	@Override
	public void onDeleteContact(String[] userids) {
		if (userids != null && userids.length > 0) {
			IOGetContacts(false);
		}
	}

	/**
	 * Change code 0 is ignored, and so is any change while the list is hidden;
	 * checkAndUpdateContacts then catches up on resume.
	 */
	@Override
	public void onChange(int change) {
		if (change != 0) {
			if (mListView != null && mListView.getVisibility() == View.VISIBLE) {
				IOGetContacts(false);
			}
		}
	}

	/**
	 * Avatars load only when scrolling stops, which avoids loading during a fling.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			if (mContactsAdapter != null) {
				mContactsAdapter.loadAsyncTask();
			}
		}
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		mMaxVisibleCount = (visibleItemCount > mMaxVisibleCount) ? visibleItemCount
				: mMaxVisibleCount;

		if (mContactsAdapter != null) {
			mContactsAdapter.setMaxVisibleCount(mMaxVisibleCount);
		}
	}

	/**
	 * Chooses between syncContacts from the network and a direct read of the contact manager in
	 * netIOGetContacts.
	 */
	private static final int APP_TYPE_NORMAL = 1;
	private static final int APP_TYPE_TRIBE = 2;

	public void judgeAppType() {
		String currentId = WXAPI.getInstance().getCurrentUserAppkey();
		String prefix = AccountInfoTools.getPrefix(currentId);
		// Tribe type only when the prefix of the current app key is non-empty and AccountUtils
		// recognises it as a group account.
		if (!TextUtils.isEmpty(prefix) && AccountUtils.isAliGroupAccount(prefix)) {
			appType = APP_TYPE_TRIBE;
		} else {
			appType = APP_TYPE_NORMAL;
		}
	}

	private List<String> mTBContactUserids = new ArrayList<String>();

	/**
	 * Also records each contact's getLid() value in mTBContactUserids, which syncTBContactsInfo
	 * sends to loadContactInfo.
	 */
	private List<ContactImpl> getTBContacts() {
		List<ContactImpl> mContacts = new ArrayList<ContactImpl>();
		List<Contact> tbContacts = WXAPI.getInstance().getContactManager()
				.getContacts(4096);
		mTBContactUserids.clear();
		if (tbContacts != null && tbContacts.size() > 0) {
			for (Contact wxContact : tbContacts) {
				ContactImpl contact = new ContactImpl(wxContact.getShowName(),
						wxContact.getUserId(), wxContact.getAvatarPath(), "",
						wxContact.getAppKey());
				mContacts.add(contact);

				mTBContactUserids.add(wxContact.getLid());
			}
		}
		return mContacts;
	}

	/**
	 * Does nothing until getTBContacts has recorded ids; on success the adapter redraws.
	 */
	private void syncTBContactsInfo() {
		if (mTBContactUserids.size() > 0) {
			WXAPI.getInstance().loadContactInfo(mTBContactUserids,
					new IWxCallback() {

						@Override
						public void onSuccess(Object... arg0) {
							mContactsAdapter.notifyDataSetChangedWithAsyncLoad();
						}

						@Override
						public void onProgress(int arg0) {

						}

						@Override
						public void onError(int arg0, String arg1) {

						}
					});
		}
	}

	/**
	 * 添加fragment
	 * 
	 * @param addToBackStack
	 *            是否添加到返回栈
	 */
	public void addFragment(Fragment fragment, boolean addToBackStack) {

		// executePendingTransactions makes the add take effect before this method returns.
		FragmentManager manager = this.getChildFragmentManager();
		FragmentTransaction trans = manager.beginTransaction();

		if (addToBackStack) {
			trans.addToBackStack(null);
		}
		trans.add(R.id.aliwx_fragment_contacts, fragment);

		trans.commit();
		manager.executePendingTransactions();
	}

	/**
	 * 回退fragment
	 */
	public void finish(boolean clearBackStack) {
		// true pops every back-stack entry (null name with the inclusive flag); false pops only
		// the top one.
		if (clearBackStack) {
			getChildFragmentManager().popBackStack(null,
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
		} else {
			getChildFragmentManager().popBackStack();
		}

	}

	public SelectContactsAdapter getContactsAdapter() {
		return mContactsAdapter;
	}

	/**
	 * Removes contacts that already belong to the tribe, matched on both user id and app key, from
	 * the displayed list. The removal runs through mHandler so the list changes on the main
	 * thread. Requires arguments, which holds whenever mIsTribeOP is true.
	 */
	public void initInviteTribeMemberList() {
		long tribeId = getArguments().getLong("tribe_id");
		IYWTribeService tribeService = WXAPI.getInstance().getTribeService();
		tribeService.getMembers(new IWxCallback() {

			@Override
			public void onSuccess(Object... arg0) {
				List<YWTribeMember> tribeMembers = (List<YWTribeMember>) arg0[0];
				if (tribeMembers != null && tribeMembers.size() > 0) {
					final ArrayList<ComparableContact> deleteComparableContacts = new ArrayList<ComparableContact>();
					for (YWTribeMember ywTribeMember : tribeMembers) {
						for (ComparableContact comparableContact : mComparableContacts) {
							if (comparableContact.getUserId().equals(
									ywTribeMember.getUserId())
									&& comparableContact.getAppKey().equals(
											ywTribeMember.getAppKey())) {
								deleteComparableContacts.add(comparableContact);
							}
						}
					}

					mHandler.post(new Runnable() {

						@Override
						public void run() {
							for (ComparableContact comparableContact : deleteComparableContacts) {
								mComparableContacts.remove(comparableContact);
							}
							mContactsAdapter
									.notifyDataSetChangedWithAsyncLoad();
						}
					});
				}
			}

			@Override
			public void onProgress(int arg0) {

			}

			@Override
			public void onError(int arg0, String arg1) {

			}
		}, tribeId);
	}

	@Override
	public void onShow() {

	}

	/**
	 * Returns false, so this fragment never consumes the back press itself.
	 */
	@Override
	public boolean onBackPressed() {
		return false;
	}

	/**
	 * Adapter item callback forwarded to the host, which must be an InviteTribeMemberActivity or
	 * the cast throws ClassCastException.
	 */
	@Override
	public void onItemClick() {
		if (getActivity() != null) {
			InviteTribeMemberActivity insertTribeMemberActivity = (InviteTribeMemberActivity) getActivity();
			insertTribeMemberActivity.onItemClick();
		}

	}

}
