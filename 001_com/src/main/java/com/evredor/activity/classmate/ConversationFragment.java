/*
 * Shows the signed-in user's chat conversations from the IM SDK conversation manager in a
 * swipe-menu list. The list has a header of shortcuts and a search bar, and the screen also has a
 * title bar with an audio indicator and a class-reminder banner. onCreateView inflates the root
 * view once and reuses it on later calls. onActivityCreated wires the title and list, and when
 * login is not yet known a background poll waits for it and then runs init, initMsgListView and
 * viewOnResume on the main thread. SDK listeners and EventBus events funnel into refreshAdapter or
 * notifyDataSetChanged, and every handler reads mConversations by position. The inner
 * SearcherStateManager builds a searchable name list from mConversations and filters it into
 * mSearchList for a second adapter.
 */
package com.evredor.activity.classmate;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWAccountType;
import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceObjectInitUtil;
import com.alibaba.mobileim.aop.AspectConversationFragment;
import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.gingko.model.contact.ISearchable;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.gingko.presenter.contact.YWContactManagerImpl;
import com.alibaba.mobileim.gingko.presenter.tribe.IYWTribeChangeListener;
import com.alibaba.mobileim.kit.chat.adapter.SearchFilter;
import com.alibaba.mobileim.kit.common.IMPushNotificationHandler;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.kit.common.StateTitleHelper;
import com.alibaba.mobileim.lib.model.message.Message;
import com.alibaba.mobileim.lib.presenter.account.Account;
import com.alibaba.mobileim.lib.presenter.contact.IContactListListener;
import com.alibaba.mobileim.lib.presenter.contact.IContactManager;
import com.alibaba.mobileim.lib.presenter.conversation.Conversation;
import com.alibaba.mobileim.lib.presenter.conversation.ConversationManager;
import com.alibaba.mobileim.lib.presenter.conversation.TribeConversation;
import com.alibaba.mobileim.lib.presenter.conversation.YWConversationManagerImpl;
import com.alibaba.mobileim.lib.presenter.message.MsgPacker;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.alibaba.mobileim.utility.AccountInfoTools;
import com.alibaba.mobileim.utility.IMUtil;
import com.alibaba.mobileim.utility.LeakCanaryHandler;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.alibaba.mobileim.utility.TaskReceiverMgr;
import com.alibaba.mobileim.utility.UIUtils;
import com.alibaba.wxlib.thread.WXThreadPoolMgr;
import com.alibaba.wxlib.track.Tracker;
import com.alibaba.wxlib.util.IMPrefsTools;
import com.evredor.DB.Engine.PushMessageEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.activity.homework.HomeworkFriendsActivity;
import com.evredor.activity.wal.AppointmentClassActivity;
import com.evredor.activity.wal.MyAppointmentActivity;
import com.evredor.adapter.im.ConversationAdapter;
import com.evredor.bean.HasDatedBean;
import com.evredor.bean.event.ConversationTopEvent;
import com.evredor.bean.event.IndexCorrectionEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.NetStateChangeEvent;
import com.evredor.bean.event.UpdateAttendClassEvent;
import com.evredor.bean.event.UpdateTribeInfoEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PopupWindowUtils;
import com.evredor.utils.StringUtil;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.DispachLayout;
import com.evredor.view.swipelistview.SwipeMenu;
import com.evredor.view.swipelistview.SwipeMenuCreator;
import com.evredor.view.swipelistview.SwipeMenuItem;
import com.evredor.view.swipelistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 会话列表界面
 *
 */
public class ConversationFragment extends AspectConversationFragment implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, IContactListListener, PopupWindowUtils.PopupWindowListener, View.OnClickListener{

	/**
	 * Log tag used by every WxLog call in this fragment.
	 */
	private static final String TAG = "YWConversationFragment";
    //页面名称
    public static final String PAGE_NAME = "Y1";

	/**
	 * Delay in milliseconds that PresenterResult.onSuccess waits before refreshing the adapter and
	 * writing the sync preferences.
	 */
	protected static final long POST_DELAYED_TIME = 300;

	/**
	 * Root view, inflated only on the first onCreateView and returned again afterwards; initTitle,
	 * initSearchLayout and the search list look up their children in it.
	 */
	private View view;
	/**
	 * Bound to the Looper of the thread that constructs the fragment; used to move work from the
	 * login-polling thread and from SDK callbacks onto that thread, and for the 5 s delayed hides.
	 */
	private final Handler handler = new Handler();
	/**
	 * The list returned by getConversationList, handed to the main adapter; the swipe-menu, click,
	 * unread and @-message code all index into this same reference.
	 */
	private List<YWConversation> mConversations;
	/**
	 * Largest visibleItemCount reported by onScroll so far; it only grows and is passed to the
	 * adapter on every scroll.
	 */
	private int max_visible_item_count = 0;
	private SwipeMenuListView mMessageListView;
	/**
	 * Integer value of a YWAccountType, taken from the arguments or from getAccountType(); code
	 * that shows the receiver layout runs only when this differs from open's value.
	 */
	private int mAccountType;
	private Activity mContext;
	private View mHeadView;
	/**
	 * ComparableContact entries built from the conversations; the same entries go into
	 * SearchFilter, and searchFriends walks this list to map matches back to conversations by id.
	 */
	private List<ISearchable> mSearchContactList = new ArrayList<ISearchable>();
	private ConversationAdapter mSearchAdapter;
	private SearchFilter mFilter;
	private View mSearchLayout;
	private EditText mSearchText;
	private TextView mCancelBtn;
	private View mSearchConversationLayout;
	private ListView mSearchListView;
	// 如果是其他App打开聊天界面，记录其他App的标识，不为null说明由其他App打开聊天界面
	private String mCallerFlag;
	// 标记滚动前未读消息最后一条的位置
	private int mFirstVisibleItem;
	
	/**
	 * Progress view, made visible at creation and hidden when login is found, when onResume sees a
	 * login id, or after the 5 s fallback.
	 */
	private View mProgress;

	//更新会话信息时间戳
	private long mConversationListTimeStamp; 

	//界面状态
	private SearcherStateManager mSearcherStateManager;


	/**
	 * Implementation-typed conversation manager, set in initStateManagers and fetched again lazily
	 * in checkUnreadAtMsgAndUpdateUI when still null.
	 */
	private YWConversationManagerImpl conversationManager;
	/**
	 * Tribe @-message feature flag from the SDK global config, read at creation and on every
	 * onResume; getAtMsgList, checkUnreadAtMsgAndUpdateUI and updateConversationListUI do nothing
	 * while it is false.
	 */
	private boolean isAtEnable; 

	/**
	 * Login id seen when init last ran; onResume compares it with the current login id to choose
	 * between a light refresh and a full init.
	 */
	private String mUserId;
	//保证onViewCreated只被调用一次

	private boolean onViewCreatedDid = false;
	/**
	 * Account taken from the first conversation in getAtMsgList; SyncAtMessageCallback reads its
	 * lid to build a MsgPacker, so it must be set before that callback runs.
	 */
	private Account account;

    /**
     * Registers with EventBus only when not yet registered, because EventBus rejects a second
     * registration of the same subscriber and this method can run again on the same instance. On
     * the reuse path the cached view is detached from its old parent, since a View can be attached
     * to only one parent at a time. Otherwise it inflates the layout, shows progress, picks the
     * account type and reads the login id and the @ flag.
     */
    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        KuyuApplication.curPageName = PAGE_NAME;
        user = KuyuApplication.getUser_2();
        WxLog.d(TAG, "onCreateView");
		// Reuse path: onViewCreatedDid becomes true only after a successful post-login init, so a
		// view created before login is inflated again instead of being reused.
		if(onViewCreatedDid && view != null) {
			ViewGroup parentView = (ViewGroup) view.getParent();
			WxLog.i(TAG,"parent = "+parentView);
			if (parentView != null) {
				parentView.removeView(view);
			}	
		} else {
			try {
				// Clearing the flag makes onActivityCreated start the login poll for this fresh
				// view.
				onViewCreatedDid = false;
				mContext = getActivity();
				//布局文件
				view = View.inflate(mContext, R.layout.aliwx_message, null);

				// The custom background is applied only for a positive resource id; zero or
				// negative leaves the layout's own background.
				if (getCustomBackgroundResId() > 0) {
					view.setBackgroundResource(getCustomBackgroundResId());
				}
				
				mProgress = view.findViewById(R.id.progress);
				mProgress.setVisibility(View.VISIBLE);
	
				// Example: with no arguments, or with 0 stored under the YWAccountType key, the
				// value stays 0 and the else branch takes getAccountType(), which returns open in
				// this class.
				mAccountType = 0;
				Bundle bundle = getArguments();
				if (bundle != null) {
					mAccountType = bundle.getInt(YWAccountType.class.getSimpleName(), 0);
				}
				//如果值为0，则以getAccountType()的帐户类型为准
				if (mAccountType != 0) {
					// A non-zero argument value wins and is pushed to the SDK as the top account
					// type.
					WXAPI.getInstance().changeTopAccountType(YWAccountType.valueOf(mAccountType));
				} else {
					if (getAccountType() != null) {
						mAccountType = getAccountType().getValue();
						WXAPI.getInstance().changeTopAccountType(getAccountType());
					}
				}
				
				// Can still be empty here if the IM login has not finished; checkLoginState and
				// onResume read it again later.
				mUserId = WXAPI.getInstance().getLoginUserId();
				
				isAtEnable = YWAPI.getYWSDKGlobalConfig().enableTheTribeAtRelatedCharacteristic();
				
				titleSelfState = view.findViewById(R.id.title_self_state);

				WxLog.d(TAG, "onCreateView end");

				// Class-reminder banner: tapping it opens the appointments screen and hides it,
				// and updateInformView or getCourseState show or hide it.
				producerLayout = view.findViewById(R.id.producer_layout);
				producerLayout.setOnClickListener(this);
				tvProducer = (TextView) view.findViewById(R.id.tv_course_producer);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 

		return view;
	}

	private RelativeLayout titleLayout;
	private ImageView imgAdd;
	private ImageView imgAudio;
	/**
	 * Banner container, shown by updateInformView and hidden by a tap or by a has_dated value
	 * other than 1.
	 */
	private View producerLayout;

    //operation
    private void initOperationDatas() {

        // The order must match imgs and the positions 0, 1 and 2 handled in menuClick: contacts,
        // add friend, start group chat.
        names = new String[]{
                getString(R.string.Contacts),
                getString(R.string.Add_v2),
                getString(R.string.start_group_chat)
        };
    }
    /**
     * Pairs imgs[i] with names[i] into popup rows; it needs names filled by initOperationDatas,
     * which runs at the end of onActivityCreated, and both arrays need at least three entries.
     */
    private void initOptions() {
        for (int i = 0; i < 3; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("img", imgs[i]);
            map.put("name", names[i]);
            options.add(map);
        }
    }
    /**
     * Popup rows, cleared and rebuilt on each tap of the add button so exactly three rows are
     * shown each time.
     */
    private ArrayList<HashMap<String, Object>> options = new ArrayList<HashMap<String, Object>>();
    /**
     * Icons in the same order as names and the menuClick positions.
     */
    private int[] imgs = {
            R.drawable.img_address_book,
            R.drawable.creatclass,
            R.drawable.faqiqunliao
    };
    /**
     * Null until initOperationDatas runs from onActivityCreated.
     */
    private String[] names = null;

    /**
     * Handles the banner, the add button and the three header shortcuts; the shortcuts that open
     * screens skip a click that isFastClick(1000) flags, so a quick double tap opens one activity.
     */
    @Override
    public void onClick(View view) {
	    switch (view.getId()) {
            case R.id.producer_layout:
                if(!ClickCheckUtils.isFastClick(1000)) {
                    Intent intent = new Intent(mContext, MyAppointmentActivity.class);
                    startActivity(intent);
                    // Hidden after opening appointments; getCourseState can show it again on a
                    // later check.
                    producerLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.img_add:
                // Without the clear, each popup opening would append three more rows to the
                // previous ones.
                options.clear();
                initOptions();
                // Anchored to the title bar; the chosen row index comes back through menuClick.
                PopupWindowUtils.showPopup(getActivity(), titleLayout, options, this);
                break;
            case R.id.ll_course_appointment:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    Intent intent = new Intent(mContext, AppointmentClassActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_find_friends:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    Intent intent = new Intent(getActivity(), FindTalkFriendsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_correction:
                if(!ClickCheckUtils.isFastClick(1000)){
                    // Resets the stored correction count and posts IndexCorrectionEvent(0); this
                    // fragment also receives that event and hides the red dot before the homework
                    // screen opens.
                    pushMessageEngine.saveCorrect(0);
                    EventBus.getDefault().post(new IndexCorrectionEvent(0));
                    Intent intent = new Intent(mContext, HomeworkFriendsActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Local store for the correction count, read in initSearchLayout to show the dot and reset on
     * a correction tap.
     */
    private PushMessageEngine pushMessageEngine = new PushMessageEngine();
    /**
     * Red dot on the correction shortcut, found in the root view by initSearchLayout.
     */
    private ImageView imgCorrectionDot;

    /**
     * Type 1 shows the dot and any other type hides it; INVISIBLE keeps its space in the layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IndexCorrectionEvent event){
        if(event.getType() == 1){
            imgCorrectionDot.setVisibility(View.VISIBLE);
        }else{
            imgCorrectionDot.setVisibility(View.INVISIBLE);
        }
    }

    private TextView tvProducer;
    /**
     * Frame animation taken from imgAudio in initTitle; started or stopped to match
     * PlayMusicService.isPlaying.
     */
    private AnimationDrawable animationDrawable;



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateAttendClassEvent event){
    }

	/**
	 * Runs after onCreateView, so getView() is available to initPullToRefreshView. The login poll
	 * starts only when the post-login init has not completed or no login id exists yet. The order
	 * matters: initSwipeMenuList dereferences the list view found by initPullToRefreshView, and
	 * initOptions needs the names filled by initOperationDatas.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		onActivityCreated_(savedInstanceState,this);
		if (!onViewCreatedDid || TextUtils.isEmpty(WXAPI.getInstance().getLoginUserId())) {

			// Polling runs on the SDK thread pool because checkLoginState sleeps one second
			// between attempts and must not block the UI thread.
			WXThreadPoolMgr.getInstance().doAsyncRun(new Runnable() {
				@Override
				public void run() {
					checkLoginState();
				}
			} );

			// Fallback that hides progress after 5 s even when login is still missing; the list
			// stays empty until onResume or the poll calls init.
			handler.postDelayed(new Runnable() {
            	@Override
            	public void run() {
            		mProgress.setVisibility(View.GONE);
            	}
            }, 5000); 

		} 

		//标题栏
		initTitle();

		//会话列表
		initPullToRefreshView();
		// Must follow initPullToRefreshView, which assigns mMessageListView.
		initSwipeMenuList();
        initOperationDatas();
	}


	/**
	 * Checks up to 30 times, sleeping 1 s after each failed check; it succeeds only when the app
	 * user exists with a non-empty im_user_id and the IM login id is non-empty. Example: the login
	 * id first appears on the fourth check (i = 3), after about 3 s of sleep, so one Runnable is
	 * posted and the loop breaks. If no check succeeds, the method returns after about 30 s
	 * without posting, and onResume can still run init later.
	 */
	private void checkLoginState() {
		try {
			for (int i = 0; i < 30; i++) {
				mUserId = WXAPI.getInstance().getLoginUserId();

                User user = KuyuApplication.getUser_2();
                if (user != null) {
                    String imUserId = user.getIm_user_id();
                    if (!TextUtils.isEmpty(imUserId)) {
                        if (!TextUtils.isEmpty(mUserId)) {
                            WxLog.i(TAG, "mUserId = " + mUserId);

                            // UI setup must go through the handler because this method runs on a
                            // pool thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Skips the setup when the fragment's isFinished check reports
                                    // true by the time the post runs.
                                    if (!isFinished()) {
                                        mProgress.setVisibility(View.GONE);
                                        init();
                                        initMsgListView();
                                        viewOnResume();
                                        // Set only here, so later onCreateView calls reuse the
                                        // inflated view.
                                        onViewCreatedDid = true;
                                    }
                                }
                            });

                            break;
                        }
                    }
                }

                WxLog.i(TAG, "user not login, i = " + i);

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Sums getUnreadCount over mConversations and returns 0 when the list is null. Example: three
	 * conversations with 2, 0 and 5 unread give 7; onItemUpdated cancels the notification only
	 * when the sum is 0.
	 */
	private int getTotalUnreadCount() {
		int result = 0;
		if(mConversations != null) {
	        Iterator<YWConversation> iterator = mConversations.iterator();
	        while(iterator.hasNext()) {
		        YWConversation yWConversation = iterator.next();
		        result += yWConversation.getUnreadCount();
		    }	
		}
		
		return result;
	}

	/**
	 * Advice objects for the three pointcuts, each created with this fragment during construction;
	 * getBaseAdvice exposes the first.
	 */
	private BaseAdvice baseAdvice = AdviceObjectInitUtil.initAdvice(PointCutEnum.CONVERSATION_FRAGMENT_POINTCUT, this);
	private BaseAdvice baseAdviceUI = AdviceObjectInitUtil.initAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, this);
	private BaseAdvice baseAdviceOperation = AdviceObjectInitUtil.initAdvice(PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT, this);
	/**
	 * Bound explicitly to the main Looper, so the @-message callbacks, whose calling thread the
	 * code does not fix, can update the adapter on the UI thread.
	 */
	private Handler mUIHandler = new Handler(Looper.getMainLooper());
	/**
	 * Runs either from checkLoginState's main-thread post or from onResume once a login id exists.
	 * The order is required: initStateManagers creates the search manager that initView passes as
	 * a click listener, and initAdapters assigns mConversations, which getAtMsgList and the
	 * @-checks read. Any exception is printed and stops init at that step.
	 */
	protected void init() {
		try {
			mContactManager = WXAPI.getInstance().getContactManager();
			mContactManager.registerContactsListener(this);
			
			// Window animations are turned off when IMUtility reports that the hosting activity
			// belongs to a third-party app.
			if(IMUtility.isThirdAppActivity(mContext)) {
				mContext.getWindow().setWindowAnimations(0); 
			}
			
			initStateManagers();
			initAdapters();
			initView();
			//检查是否有未读@信息
			getAtMsgList(mConversations);
			// Only non-open account types show the receiver layout; it is shown now and hidden 5 s
			// later. Both branches schedule the same show and hide.
			if(mAccountType != YWAccountType.open.getValue()) {
				if(!WXAPI.getInstance().shouldReloadRecent()) {//延迟五秒之后再取消重连中的UI
					handler.post(new Runnable() {
						@Override
						public void run() {
							if(titleHelper != null)
								titleHelper.showReceiverLayout(true);
						}
					});
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(titleHelper != null)
								titleHelper.showReceiverLayout(false);
						}
					}, 5000);
				} else {//延迟五秒之后再取消重连中的UI
					handler.post(new Runnable() {
						@Override
						public void run() {
							if(titleHelper != null)
								titleHelper.showReceiverLayout(true);
						}
					});
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(titleHelper != null)
								titleHelper.showReceiverLayout(false);
						}
					}, 5000);
				}
			}
		
			// Asks the conversation store about unread @-messages for each tribe conversation; the
			// callbacks refresh the list.
			checkUnreadAtMsgAndUpdateUI();
			// When the SDK reports that recent messages are loaded, the receiver layout is hidden
			// at once instead of waiting for the 5 s timer.
			if(WXAPI.getInstance().checkLoadRecentMessages()) {
				if(mAccountType != YWAccountType.open.getValue()) {
					if(titleHelper != null)
						titleHelper.showReceiverLayout(false);
				}
			}

			// Removing before adding leaves one registration even when init runs more than once;
			// onResume repeats this pair.
			WXAPI.getInstance().getConversationManager().removeConversationListener(mCvsListListener);
			WXAPI.getInstance().getConversationManager().addConversationListener(mCvsListListener);
			// The tribe listener object is created here, just before it is registered; onDestroy
			// removes it.
			initTribeChangeListener();
			WXAPI.getInstance().getTribeService().addTribeListener(mTribeChangeListener);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Contact manager that delivers onDeleteContact and onChange; registered in init and
	 * unregistered in onStop.
	 */
	private IContactManager mContactManager;

	/**
	 * Synchronized and guarded by mIsPullListviewInited, so the list lookup, touch callback and ad
	 * setup run once per fragment instance even when called again.
	 */
	private synchronized void initPullToRefreshView() {
		
		if (!mIsPullListviewInited) {
			mIsPullListviewInited = true;
			
			mMessageListView = (SwipeMenuListView) getView().findViewById(R.id.message_list);
			DispachLayout dispachLayout = (DispachLayout) getView().findViewById(R.id.dl_dispatch);
			// On a down event, returns true when the swipe list's isShouldClose accepts the event
			// and false otherwise, leaving DispachLayout to act on that result.
			dispachLayout.setCallBack(new DispachLayout.MotionEventDispatcher() {
				@Override
				public boolean actionDown(MotionEvent ev) {
					if (mMessageListView != null && mMessageListView.isShouldClose(ev)) {
						return true;
					}
					return false;
				}
			});
			mMessageListView.setVisibility(View.VISIBLE);

			//广告控件
			advInit(getActivity(), mMessageListView);
		}
	}

	/**
	 * Installs the swipe menu: each row gets two items, index 0 to pin or unpin and index 1 to
	 * delete. The creator reads the row's view type, so pinned and unpinned rows get different
	 * first-item titles.
	 */
	private void initSwipeMenuList() {
		// step 1. create a MenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "置顶" item
				SwipeMenuItem openItem1 = new SwipeMenuItem(
						mContext);
				// set item background
				openItem1.setBackground(R.color.cancel_top);
				// set item width
				openItem1.setWidth(DensityUtils.dip2px(mContext, 90));
				// viewType小于6为未置顶的会话
				if (menu.getViewType() < 6) {
					openItem1.setTitle(getString(R.string.Top));
				} else {
					openItem1.setTitle(getString(R.string.cancel_top));
				}
				// set item title fontsize
				openItem1.setTitleSize(18);
				// set item title font color
				openItem1.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(openItem1);

 				// create "删除" item
				SwipeMenuItem openItem = new SwipeMenuItem(
						mContext);
				// set item background
				openItem.setBackground(new ColorDrawable(Color.RED));
				// set item width
				openItem.setWidth(DensityUtils.dip2px(mContext, 70));
				openItem.setTitle(getString(R.string.delete_item));
				// set item title fontsize
				openItem.setTitleSize(18);
				// set item title font color
				openItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(openItem);
			}
		};
		// set creator
		mMessageListView.setMenuCreator(creator);
		// Maps the swiped position into mConversations; index 0 pins or unpins by the same
		// view-type test the creator uses, and index 1 deletes through messgeListItemLongClick. It
		// always returns false.
		mMessageListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

				YWConversation c;
				int tempPosition = position;
				// A local reference keeps the bounds check and the get on the same list even if
				// onResume assigns a new mConversations.
				List<YWConversation> tempLocalConversations = mConversations;
				// Example: with 4 conversations, position 4 or -1 is ignored and nothing happens.
				if(tempPosition < tempLocalConversations.size() && tempPosition >= 0) {
					c = tempLocalConversations.get(tempPosition);
					if(c != null) {
						switch (index) {
							case 0:
								if (menu.getViewType() < 6) {
									WXAPI.getInstance().getConversationManager().setTopConversation(c);
								} else {
									WXAPI.getInstance().getConversationManager().removeTopConversation(c);
								}
								break;
							case 1:
								if(tempPosition < tempLocalConversations.size())
									messgeListItemLongClick(c, tempPosition);
								break;
						}
					}
				}
				return false;
			}
		});
	}

	/**
	 * Set once initPullToRefreshView has run, guarding against a second setup.
	 */
	private boolean mIsPullListviewInited = false;
	
	/**
	 * 重置titleBar的leftButton
	 */
	private void resetTitleBar() {
		//获取返回button的文字
		String btnTxt = "";
		// Falls back from the first back-text string to the second, and to empty text if both
		// lookups throw.
		try {
			btnTxt = getString(R.string.aliwx_title_back);
		}catch (Exception e) {
			try {
				btnTxt = getString(R.string.aliwx_back);
			}catch (Exception e1) {
				btnTxt = "";
			}
		}
		// The left button finishes the hosting activity with no exit animation; it is set only
		// when titleHelper exists.
		if(titleHelper != null)
			titleHelper.setLeftButtonListener(btnTxt, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
						mContext.finish();
							mContext.overridePendingTransition(0, 0); 
			}
		});
	}

	/**
	 * Title-state view, looked up in onCreateView and again in initTitle if still null; tapping it
	 * scrolls the list to the top.
	 */
	private View titleSelfState;
	private StateTitleHelper titleHelper;

    /**
     * Title text that setTitle rewrites with or without the unconnected suffix.
     */
    private TextView tvTitle;
    /**
     * App user read in onCreateView; getCourseState sends its device id, verify value and user id.
     */
    private User user;
    /**
     * Seconds since the epoch of the last updateProducerView call; -1 means it has never run.
     */
    private long lastEnterTime=-1;
	/**
	 * Builds the StateTitleHelper over titleSelfState, sets the conversation title, hides the
	 * shadow when needHideTitleView asks for it, finds the title-bar views by resource name and
	 * wires the add button and the audio indicator. The audio icon opens one of two card-detail
	 * screens depending on PlayMusicService.getShowType().
	 */
	private void initTitle() {
        try {
            if (titleSelfState == null) {
                //双重保险
                titleSelfState = view.findViewById(R.id.title_self_state);
            }
        } catch (Exception e) {

        }
        // The helper is created here, after the view exists; other methods null-check titleHelper
        // because they can run before this.
        titleHelper = new StateTitleHelper(this, titleSelfState,mContext, true);

        //标题
        int titleTxtId = R.string.aliwx_conversation_title;
        if (titleTxtId != 0) {
            String title = YWChannel.getResources().getString(titleTxtId);
            if(!TextUtils.isEmpty(title)) {
                titleHelper.setName(title);
            }
        }

        //隐藏标题
        if(needHideTitleView(this)) {
            //找到标题阴影
            view.findViewById(R.id.title_bar_shadow_view).setVisibility(View.GONE);
        }

        //标题栏
        titleLayout = (RelativeLayout)view.findViewById(ResourceLoader.getIdByName(mContext, "id", "custom_title_bar"));

        tvTitle = (TextView) view.findViewById(R.id.title_txt);

        // Resolved by name at runtime through ResourceLoader rather than by compiled id.
        imgAdd = (ImageView) view.findViewById(ResourceLoader.getIdByName(mContext, "id", "img_add"));
        imgAdd.setOnClickListener(this);

        imgAudio = (ImageView) view.findViewById(ResourceLoader.getIdByName(mContext, "id", "img_audio"));
        imgAudio.setImageResource(R.drawable.audio_anim);
        // The cast needs audio_anim to resolve to an animation-list drawable; otherwise initTitle
        // throws here.
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent;
                    // Show type 0 opens CardDetailsActivity, and any other value opens
                    // NewCardDetailActivity.
                    if(PlayMusicService.getShowType() == 0){
                        intent = new Intent(getActivity(), CardDetailsActivity.class);
                    }else{
                        intent = new Intent(getActivity(), NewCardDetailActivity.class);
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
	}

	/**
	 * Attaches the adapter created by init, so it must run after init; before that adapter is null
	 * and the list stays empty. Item clicks and scrolls go to this fragment, and tapping the title
	 * state view jumps to the first row.
	 */
	private void initMsgListView() {
		// 显示消息列表内容
		if(mMessageListView != null ) {
			mMessageListView.setAdapter(adapter);
			mMessageListView.setOnItemClickListener(this);
			mMessageListView.setOnScrollListener(this);
			if(titleSelfState != null)
				titleSelfState.setOnClickListener(new View.OnClickListener() {
				@Override
				@TargetApi(11)
				public void onClick(View v) {
					if(mMessageListView != null && mMessageListView.getAdapter() != null) {
						if(mMessageListView != null && mMessageListView.getAdapter() != null) {
							mMessageListView.setSelection(0);
						}
					}
				}
			});
		} 
	}

	/**
	 * 删除会话
	 * @param conversation 
	 * @param position
	 */
	protected void messgeListItemLongClick(YWConversation conversation, int position) {
		// The notification is cancelled only when the deleted conversation still had unread
		// messages. After the delete request, a TaskReceiverMgr task is started with the
		// conversation id.
		if (conversation != null && conversation.getUnreadCount() > 0)
			IMPushNotificationHandler.getInstance().cancelNotification();
		WXAPI.getInstance().getConversationManager().deleteConversation(conversation);
		if(conversation != null) {//发起删除会话完成之后的回调
			TaskReceiverMgr.getInstance().beginTask(5, conversation.getConversationId(), null);
		}
	}
	
    /**
     * Returns open, so when the arguments carry no account type, mAccountType becomes open's value
     * and all receiver-layout code is skipped.
     */
    public YWAccountType getAccountType() {
		return YWAccountType.open;
	}

    /**
     * Converts the view position to a data position by subtracting the header count, and chooses
     * mConversations or mSearchList depending on which list was tapped. Example: in the main list
     * with one header, row 3 becomes position 2, the third conversation. Out-of-range or null
     * entries are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int itemPosition, long id) {
    	WxLog.d(TAG, "onItemClick: position = " + itemPosition);
    	Tracker.startSession("openChattingActivity");
        
    	//临时变量，用来判断position改不该使用
        List<YWConversation> localConversations = mConversations;
        int position = 0;
        if (parent == mMessageListView) {
            //因为添加了headerView后，adapter的position会往下偏移一位
            position = itemPosition - mMessageListView.getHeaderViewsCount();
            localConversations = mConversations;
        } else if (parent == mSearchListView) {
            position = itemPosition - mSearchListView.getHeaderViewsCount();
            localConversations = mSearchList;
        }
        
        Object startVoice = Tracker.beginStep("openChattingActivity", "clickConversationItem");
        if (position >= 0 && position < localConversations.size()) {//如果有效
            final YWConversation conversation = localConversations.get(position);
            if(conversation != null) {//可能为null
                // When the base class's onItemClick returns true the click counts as handled and
                // no chat screen is opened here.
                if(onItemClick(this, conversation)) {
                	WxLog.d(TAG, "onItemClick: onItemClick is true " + conversation.getConversationId());
                } else {//用户没有处理，则弹出默认的聊天界面
                    WxLog.d(TAG, "onItemClick: onItemClick is false " + conversation.getConversationId()+" type = "+conversation.getConversationType());

                    int conversationType = conversation.getConversationType().getValue();
                    Intent intent = new Intent(mContext, WxChattingActvity.class);
                    //标记是否是其他App启动的
                    intent.putExtra("caller", mCallerFlag);
                    // A non-null custom intent replaces the default one entirely, including its
                    // caller extra; the account type and conversation extras are then added to
                    // whichever intent is used.
                    if(getConversationItemClickIntent(this, conversation) != null) {//不为null，代表用户需要自行处理这个intent
                        intent = getConversationItemClickIntent(this, conversation);
                    }
                    intent.putExtra(YWAccountType.class.getSimpleName(), mAccountType);
                    // P2P and SHOP conversations open with CLEAR_TOP and their conversation id;
                    // tribes pass the tribe id and, when present, the latest unread @-message.
                    if (conversation.getConversationType() == YWConversationType.P2P || conversation.getConversationType() == YWConversationType.SHOP) {//单聊
                        intent.putExtra("conversationId", conversation.getConversationId());
                        intent.putExtra("conversationType", conversationType);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } //群聊
                    else if (conversation.getConversationType() == YWConversationType.Tribe) {
                        // The cast expects every Tribe conversation to carry a
                        // YWTribeConversationBody.
                        long tribeId = ((YWTribeConversationBody) conversation.getConversationBody()).getTribe().getTribeId();
                        if(conversation.hasUnreadAtMsg()){
                            intent.putExtra("atMsgId",conversation.getLatestUnreadAtMsg());
                        }
                        intent.putExtra("extraTribeId", tribeId);
                        intent.putExtra("conversationType", conversationType);
                        startActivity(intent);
                    }else if(conversation.getConversationType() == YWConversationType.Custom){//自定义会话，由客户进行处理
                    	WxLog.d(TAG, "onItemClick: Custom Conversation");
                        // Custom conversations are passed to onCustomConversationItemClick and no
                        // activity is started here.
                        onCustomConversationItemClick(conversation);
                    }
                    // The tracker step ends only on this default path, not when the base class
                    // handled the click.
                    Tracker.endStep(startVoice,0,"openChattingActivity");
                }//end if 
            }//end if 
        }//end if
    }

	@Override
	public boolean onBackPressed() {
		return false;
	}
	
	/**
	 * Posts refreshAdapter after the given delay; refreshAdapter then notifies the adapter
	 * directly, because the handler runs it on its own Looper's thread.
	 */
	private void refreshAdapterWithDelay(long delay) {
		if(handler != null)
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshAdapter();
				}
			}, delay);
	}
	/**
	 * Tribe listener created in init and removed in onDestroy.
	 */
	private IYWTribeChangeListener mTribeChangeListener;

	/**
	 * Of all the tribe events, only a tribe info update refreshes the list.
	 */
	private void initTribeChangeListener() {
		mTribeChangeListener = new IYWTribeChangeListener() {			
			@Override
			public void onTribeDestroyed(YWTribe tribe) {
			}
			@Override
			public void onInvite(YWTribe tribe, YWTribeMember invitor) {

			}
			@Override
			public void onTribeManagerChanged(YWTribe tribe, YWTribeMember tribeMembers) {
			}			
			@Override
			public void onTribeInfoUpdated(YWTribe tribe) {
				refreshAdapter();
			}			
			@Override
			public void onUserRemoved(YWTribe tribe, YWTribeMember removedMember) {
			}
			@Override
			public void onTribeRoleChanged(YWTribe tribe, YWTribeMember manager){
			}
			
			@Override
			public void onUserQuit(YWTribe tribe, YWTribeMember tribeMember) {
			}		
			@Override
			public void onUserJoin(YWTribe tribe, YWTribeMember tribeMember) {
			}
		};
	}

	@Override
	public void onShow() {

	}

	/**
	 * 跳到下一个有未读信息的最近联系人
	 */
	public void scrollToNextUnread() {
		// Finds the next conversation with unread messages below the current scroll position and
		// smooth-scrolls to it; at the bottom, or when none lies below, it starts again from the
		// top. Example: one header, first visible position 3 (data index 2), unread at indices 1
		// and 5: hasMore is true, the last row is not visible, so mFirstVisibleItem is 2 and the
		// list scrolls to position 6. At the bottom mFirstVisibleItem is -1, so index 1 (position
		// 2) is chosen.
		if (mConversations == null || mConversations.isEmpty())
			return;

		int headerCount = mMessageListView.getHeaderViewsCount();
		int visiblePos = Math.max(mMessageListView.getFirstVisiblePosition() - headerCount, 0);
		boolean isOnBottom = false;
		boolean hasMore = false;
		for (int i = 0; i < mConversations.size(); i ++) {
			if (UIUtils.hasUnread(mConversations.get(i)) && visiblePos < i) {
				hasMore = true;
				break;
			}
		}
		int nSize = mMessageListView.getAdapter().getCount();
		if (mMessageListView.getLastVisiblePosition() == nSize -1 || !hasMore)
			isOnBottom = true;
		
		if (isOnBottom) {
			mFirstVisibleItem = -1;
		} else {
			mFirstVisibleItem = Math.max(mMessageListView.getFirstVisiblePosition() - headerCount, 0);
		}
		
		for (int i = 0; i < mConversations.size(); i ++) {
			if (UIUtils.hasUnread(mConversations.get(i)) && mFirstVisibleItem < i) {
				mMessageListView.smoothScrollToPositionFromTop(headerCount + i, -3);
				break;
			}
		}
	}



	/**
	 * 收起键盘，搜索词为空时取消搜索状态
	 */

	public void hideSearchLayout() {
		// Always hides the keyboard, but closes the search layer only when the search text is
		// empty; any exception, such as search views not yet created, is printed.
		try {
			mSearcherStateManager.hideKeyBoard();
			String key = mSearchText.getText().toString();
			if(TextUtils.isEmpty(key)) {
				mSearcherStateManager.hideSearch();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
    //消息会话列表更新事件通知监听器
    private IYWConversationListener mCvsListListener = new IYWConversationListener() {
    	// Runs whenever the conversation list changes: it refreshes the @-message state, rebuilds
    	// the search data if the list timestamp moved, refreshes the adapter and clears the push
    	// notification once no unread messages remain.
    	@Override
    	public void onItemUpdated() {
    		if(IMChannel.DEBUG) WxLog.d(TAG, "onItemUpdated");
    		updateConversationListUI();
    		updateSearchAdapterIfNecessary();
    		refreshAdapter();
    		int total = getTotalUnreadCount();
			if (total == 0) {
				IMPushNotificationHandler.getInstance().cancelNotification();
			}

    		// The empty view is shown only when the list is null or empty and an empty view is
    		// attached.
    		if((mConversations == null || mConversations.size() == 0) && mMessageListView.getEmptyView() != null) {
    			mMessageListView.getEmptyView().setVisibility(View.VISIBLE);
    		}
    		
    	}
    }; 

	/************************* 状态对象 *************************/

	/**
	 * 初始化状态管理对象
	 */
	public void initStateManagers() {

		// The search manager exists only when enableSearchConversations allows search; otherwise
		// it stays null, and every search path checks that flag or the null.
		if(enableSearchConversations(this))
			mSearcherStateManager = new SearcherStateManager(this);
		conversationManager = (YWConversationManagerImpl) WXAPI.getInstance().getConversationManager();

	}

	/**
	 * 用于搜索展示的列表
	 */
	private List<YWConversation> mSearchList = new ArrayList<YWConversation>();

	/**
	 * Creates the main adapter on mConversations and pre-loads conversation names. It registers
	 * the adapter for profile updates, which onStop removes and onResume adds back. When search is
	 * enabled it copies the conversations into mSearchList, creates the search adapter and filter,
	 * and fills the search data.
	 */
	public void initAdapters() {
    	mConversations = WXAPI.getInstance().getConversationManager().getConversationList();

		//用于消息列表展示的Adapter
		adapter = new ConversationAdapter(this, mContext, mConversations);
		adapter.asyncPreLoadConversationName();
		((YWContactManagerImpl)WXAPI.getInstance().getContactService()).addProfileUpdateListener(adapter);//监听头像等信息的改变，以便更新UI
		
		//用于搜索展示的Adapter
		if(enableSearchConversations(this)) {
			if (mConversations != null) {
				// A separate copy, so searchFriends can clear and refill mSearchList without
				// changing the main list.
				mSearchList = new ArrayList<YWConversation>(mConversations);
			} else {
				mSearchList = new ArrayList<YWConversation>();
			}
			mSearchAdapter = new ConversationAdapter(this, mContext, mSearchList);
			//搜索searcher
			mFilter = new SearchFilter(mSearchContactList);
			//更新内存的searchList数据
			updateSearchAdapterIfNecessary();
		}
	}

	/**
	 * Removes the first Custom conversation found, then returns at once so the for-each iterator
	 * is not advanced after the list was modified; at most one conversation is removed per call.
	 */
	private void dealConversation() {
		if(mConversations == null){
			return;
		}
		for(YWConversation  item : mConversations){
			if(item.getConversationType() == YWConversationType.Custom){
				mConversations.remove(item);
				return;
			}
		}
	}

	//会话列表有更新时，更新搜索层对应的数据
	private void updateSearchAdapterIfNecessary() {
		// Rebuilds the search data only when the manager's list timestamp is newer than the one
		// last used. Example: local 0 and manager 120 rebuild and store 120, and a later call with
		// the manager still at 120 does nothing.
		if(enableSearchConversations(this) && mSearchAdapter != null && mSearcherStateManager != null && mConversationListTimeStamp < ConversationManager.mConversationListTimeStamp ) {
			mConversationListTimeStamp = ConversationManager.mConversationListTimeStamp;
			mSearcherStateManager.updateSearchAdapter();
		}
	}

	/**
	 * Search setup runs only when search is enabled, and the header must exist before the search
	 * list view is wired.
	 */
	public void initView() {
		if(enableSearchConversations(this))
			initSearchLayout();
		if (enableSearchConversations(this))
			mSearcherStateManager.initSearchListView();
	}
	
	/**
	 * Inflates the shortcut header once and adds it to the list; init runs before initMsgListView
	 * calls setAdapter, so the header is added first, which older ListView versions require. It
	 * then wires the three shortcuts, shows the correction dot when a count is stored and makes
	 * the search bar open the search layer.
	 */
	private void initSearchLayout() {
		if(mHeadView == null) {
			
			mHeadView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.include_classmate_header, null);
			mMessageListView.addHeaderView(mHeadView);
		}

		// The correction dot is looked up in the root view, not in the header.
		imgCorrectionDot = (ImageView) view.findViewById(R.id.iv_correction_dot);

		llCorrection = (RelativeLayout) mHeadView.findViewById(R.id.ll_correction);
		llCorrection.setOnClickListener(this);

		llFriends = (LinearLayout) mHeadView.findViewById(R.id.ll_find_friends);
		llFriends.setOnClickListener(this);

		llCourseAppointment = (RelativeLayout) mHeadView.findViewById(R.id.ll_course_appointment);
		llCourseAppointment.setOnClickListener(this);

		// A stored correction count above 0 shows the dot; otherwise its layout visibility is left
		// unchanged.
		if(pushMessageEngine.getCorrection() > 0){
			imgCorrectionDot.setVisibility(View.VISIBLE);
		}
		
		mSearchLayout = mHeadView.findViewById(R.id.aliwx_search_layout);
		// Clicks on the header search bar go to SearcherStateManager.onClick, which opens the
		// search layer.
		mSearchLayout.setOnClickListener(mSearcherStateManager);
	}

	/**
	 * 用于监听搜索层中editText的字符改变
	 *
	 */
	private class SearchTextChangeWatcher implements TextWatcher {
		/**
		 * Runs the search again after every edit, including the clear that onClick does when
		 * search opens.
		 */
		@Override
		public void afterTextChanged(Editable s) {
			String key = s.toString();
			if(TextUtils.isEmpty(key))
				mSearchConversationLayout.setBackgroundColor(getResources().getColor(R.color.aliwx_common_bg_color));
			else
				mSearchConversationLayout.setBackgroundColor(getResources().getColor(R.color.aliwx_common_bg_color));
			mSearcherStateManager.searchFriends();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}
    /**
     * Exposes the conversation-fragment pointcut advice created at construction.
     */
    public BaseAdvice getBaseAdvice() {
        return baseAdvice;
    }

    //获取用户资料信息
    private void getLoginUserProfile(String userId, String appKey) {
        // The profile request is made only when the SDK returns a contact service.
        IYWContactService contactService = WXAPI.getInstance().getContactService();
        if (contactService != null) {
            contactService.getContactProfileInfo(userId, appKey);
        }
    }
    private RelativeLayout llCorrection;
    private LinearLayout llFriends;
    private RelativeLayout llCourseAppointment;

    /**
     * Undoes what init and onResume register: the adapter's profile listener, the contact listener
     * and the conversation listener. It also recycles the adapter and destroys the ad. onResume
     * adds the profile and conversation listeners back.
     */
    @Override
    public void onStop() {
    	super.onStop();
	    if(adapter != null) {
	    	((YWContactManagerImpl)WXAPI.getInstance().getContactService()).removeProfileUpdateListener(adapter);
	    	adapter.recycle();
		}
	    if(mContactManager != null)
			mContactManager.unRegisterContactsListener(this);
	    
		desotryAdv();
        WXAPI.getInstance().getConversationManager().removeConversationListener(mCvsListListener);
    }
    
    /**
     * Unregisters from EventBus, hands conversation drafts to the SDK and removes the tribe
     * listener, which exists only after init ran. It also recycles the title helper and gives the
     * fragment to the leak watcher.
     */
    @Override
    public void onDestroy() {
    	super.onDestroy();
        try{
            EventBus.getDefault().unregister(this);
        }catch(Exception e){
            e.printStackTrace();
        }

    	//把草稿提交给底层
		WXAPI.getInstance().getConversationManager().saveConversationDrafts();	
    	onDestory_(this);
		WxLog.i(TAG,"ondestroy");
		LeakCanaryHandler.getInstance().watch(this);
		if (mTribeChangeListener != null) {
			WXAPI.getInstance().getTribeService().removeTribeListener(mTribeChangeListener);
		}
		
		if(titleHelper != null)
			titleHelper.recycle();
    }

    /**
     * Resumes the ad and redraws the list, if the adapter already exists, each time the fragment
     * becomes visible.
     */
    @Override
    public void onStart() {
    	super.onStart();
    	advPlay();
        if(adapter != null)
        	adapter.notifyDataSetChanged();
    }

    /**
     * Re-reads the @ flag and arguments, switching account when receiverId is set. If init already
     * ran for the same login id it does a light refresh; otherwise it runs init once a login id
     * exists. It then requests the user's profile, re-registers the listeners, syncs the audio
     * indicator and sets the title for the current network state.
     */
    @Override
    public void onResume() {
    	super.onResume();
		checkUnreadAtMsgAndUpdateUI();
    	onResume_(this);
		isAtEnable = YWAPI.getYWSDKGlobalConfig().enableTheTribeAtRelatedCharacteristic();
    	Bundle bundle = getArguments();
    	if (bundle != null) {
    		// A non-empty receiverId in the arguments switches the SDK to that account before the
    		// login id is compared.
    		String receiverId = bundle.getString("receiverId");
    		if(!TextUtils.isEmpty(receiverId))
    			WXAPI.switchAccount(receiverId);
    		mCallerFlag = bundle.getString("caller");// 标记当前是否是经由其它App打开聊天界面的
		}
    	
		String update_userID = WXAPI.getInstance().getLoginUserId();
		// Same user as at init: refresh only. A different or missing id takes the else branch and
		// runs init again.
		if(!TextUtils.isEmpty(mUserId) && mUserId.equals(update_userID)) {
			mProgress.setVisibility(View.GONE);
			if(IMChannel.DEBUG) WxLog.d(TAG + "@kiked off", " WXAPI.getInstance(): " + WXAPI.getInstance().toString());
			if(IMChannel.DEBUG) WxLog.d(TAG + "@kiked off", " WXAPI.getInstance().getLoginUserId(): " + WXAPI.getInstance().getLoginUserId().toString());
			if(IMChannel.DEBUG) WxLog.d(TAG + "@kiked off", "   WXAPI.getInstance().getConversationManager(): " + WXAPI.getInstance().getConversationManager().toString());
			if(IMChannel.DEBUG) WxLog.d(TAG + "@kiked off", "  WXAPI.getInstance().getConversationManager().getConversationList(): " + WXAPI.getInstance().getConversationManager().getConversationList().toString());
			if(mConversations != null) {
				if(IMChannel.DEBUG) WxLog.d(TAG + "@kiked off", " mConversations: " + mConversations.toString());
				if(IMChannel.DEBUG) WxLog.d(TAG + "@kiked off", "  mConversations.hashCode(): " + Integer.toHexString(mConversations.hashCode()));
				if(IMChannel.DEBUG) WxLog.d(TAG + "@kiked off", "  WXAPI.getInstance().getConversationManager().getConversationList().hashCode(): " + Integer.toHexString(WXAPI.getInstance().getConversationManager().getConversationList().hashCode()));
			}
			//会话列表对象有变化时更新adapter
			if(adapter != null && adapter.getList().hashCode() != WXAPI.getInstance().getConversationManager().getConversationList().hashCode()) {
				mConversations = WXAPI.getInstance().getConversationManager().getConversationList();
				updateAdapter();
			}
			updateSearchAdapterIfNecessary();
			if(WXAPI.getInstance().checkLoadRecentMessages() && titleHelper != null && mAccountType != YWAccountType.open.getValue()) {
				titleHelper.showReceiverLayout(false);
			}
			viewOnResume();
		} else {
			// A login that appeared since creation triggers the full setup here instead of in the
			// background poll.
			mUserId = WXAPI.getInstance().getLoginUserId();
			if(!TextUtils.isEmpty(mUserId)) {
				mProgress.setVisibility(View.GONE);
				init();
				initMsgListView();
				if(WXAPI.getInstance().checkLoadRecentMessages()) {
					if(mAccountType != YWAccountType.open.getValue()) {
						if(titleHelper != null)
							titleHelper.showReceiverLayout(false);
					}
				}
				viewOnResume();
			} else {
				WxLog.i(TAG,"user not login");
			}
		}

		//获取用户资料信息
		getLoginUserProfile(WXAPI.getInstance().getLoginUserId(),WXAPI.getInstance().getCurrentUserAppkey());
		//添加消息会话列表更新监听
		WXAPI.getInstance().getConversationManager().removeConversationListener(mCvsListListener);
		// Remove-then-add keeps a single registration after onStop removed it or init already
		// added it.
		WXAPI.getInstance().getConversationManager().addConversationListener(mCvsListListener);

		if(adapter != null)
			((YWContactManagerImpl)WXAPI.getInstance().getContactService()).addProfileUpdateListener(adapter);//监听头像等信息的改变，以便更新UI

		try{
            // The indicator is managed only when isHasPermission is false; it is visible and
            // animating while music plays, and stopped and hidden otherwise.
            if(!PlayMusicService.isHasPermission()) {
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
        }catch (Exception e){
            e.printStackTrace();
        }

		// A bad network passes true, so the title shows the unconnected suffix.
		setTitle(!NetUtil.isNetworkOk(getContext()));
    }

    /**
     * Fetches the course state only when at least 300 s have passed since the previous call, and
     * records the call time in every case. Example: lastEnterTime 1000 and now 1200 give 200 s, so
     * no fetch, and lastEnterTime becomes 1200. The first call, with -1, always fetches.
     */
    private void updateProducerView() {
        if(System.currentTimeMillis()/1000 - lastEnterTime >= 300) {
            getCourseState();
        }
        lastEnterTime = System.currentTimeMillis()/1000;
    }

    /**
     * Asynchronous request for the user's booked class: has_dated 1 shows the banner with its time
     * and teacher, any other value or a null body hides it, and a failure leaves the banner as it
     * is.
     */
    private void getCourseState() {
        RestClient.getApiService().getHasDated(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<HasDatedBean>() {
            @Override
            public void success(HasDatedBean hasDatedBean, Response response) {
                if (hasDatedBean != null && hasDatedBean.getHas_dated() == 1) {
                    updateInformView(hasDatedBean);
                }else{
                    producerLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * start_time is in seconds and is multiplied by 1000L into milliseconds before use. The hour
     * is HOUR_OF_DAY on a 24-hour clock, printed without padding, and the minute goes through
     * StringUtil.insertZero.
     */
    private void updateInformView(HasDatedBean hasDatedBean) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(hasDatedBean.getStart_time() * 1000L);
        String time = cal.get(Calendar.HOUR_OF_DAY) + ":" + StringUtil.insertZero(cal.get(Calendar.MINUTE));
        tvProducer.setText(String.format(getString(R.string.class_notify_xx), time, hasDatedBean.getTeacher_nickname()));
        producerLayout.setVisibility(View.VISIBLE);
    }



    /**
     * Network state 0 sets the title with the unconnected suffix, and any other state shows the
     * plain title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetStateChangeEvent event) {
        setTitle(event.getState() == 0);
    }

    /**
     * true appends the unconnected text in parentheses to the title and false shows the plain
     * title; it does nothing before initTitle has set tvTitle.
     */
    private void setTitle(boolean isShow){
        try {
            if (tvTitle != null) {
                if (!isShow) {
                    tvTitle.setText(getString(R.string.speak_partner));
                } else {
                    tvTitle.setText(getString(R.string.speak_partner) + "(" + getString(R.string.unconnected) + ")");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Applies only when isHasPermission is false: flag 0 stops the animation and hides the icon,
     * and any other flag shows it and starts the animation if music is playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying) {
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }


	/**
	 * Points the existing adapter at the current mConversations; it does nothing before init has
	 * created the adapter.
	 */
	private void updateAdapter() {
		if(adapter != null)
			adapter.setList(mConversations);
	}
	
    /**
     * Redraws the list and refreshes the title helper, then resets its left button each time.
     */
    private void viewOnResume() {

		if(adapter != null)
			adapter.notifyDataSetChanged();
		if(titleHelper != null) {
			titleHelper.helperOnrefresh();
			resetTitleBar();
		}
	}

	/**
	 * 同步最近联系人
	 */
	public void syncRecentConversations() {
		// Asks the manager for 20 recent conversations; the result goes to PresenterResult.
		WXAPI.getInstance().getConversationManager().getRecentConversations(20, true, true, new PresenterResult(false));
	}

	/**
	 * Callback for the recent-conversation sync. On success it re-checks @-messages at once and,
	 * after POST_DELAYED_TIME, refreshes the list and records the sync time and sync state. On
	 * error it records the sync state as done too.
	 */
	private class PresenterResult implements IWxCallback{
		private boolean mAuto;
		public PresenterResult(boolean auto){
			mAuto = auto;
		}

		@Override
		public void onSuccess(Object... arg0) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					checkUnreadAtMsgAndUpdateUI();
				}
			});
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					refreshAdapter();
					// The key includes the long login id, so each account keeps its own last-sync
					// time.
					IMPrefsTools.setLongPrefs(getActivity(), "lastAutoSyncRecentContact" + WXAPI.getInstance().getLongLoginUserId(), System.currentTimeMillis());
					IMPrefsTools.setBooleanPrefs(getActivity(), "contacts_sync_state", true);
					WxLog.d(TAG, "??????:@"+WXAPI.getInstance().getLongLoginUserId()+"@"+System.currentTimeMillis());
				}
			}, POST_DELAYED_TIME);

		}

		@Override
		public void onProgress(int arg0) {	
		}

		@Override
		public void onError(int arg0, String arg1) {
			IMPrefsTools.setBooleanPrefs(getActivity(), "contacts_sync_state", true);
			WxLog.d(TAG, "??????:@"+WXAPI.getInstance().getLongLoginUserId()+"@"+System.currentTimeMillis());
		}

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * The ad is hidden when there is at least one conversation and shown otherwise. The adapter is
	 * notified directly on the main thread, or through the handler from any other thread.
	 */
	private void refreshAdapter() {
		WxLog.v(TAG, "top:refreshAdapter");
		
		if (mConversations != null && mConversations.size() > 0) {
			advHidden();
		} else {
			advShow();
		}
		if(adapter != null) {
			WxLog.v(TAG, "top:refreshAdapter, adapter != null");
			if (IMUtil.isMainThread()) {
				adapter.notifyDataSetChangedWithAsyncLoad();
			} else {
				handler.post(new Runnable() {
					@Override
					public void run() {
						adapter.notifyDataSetChangedWithAsyncLoad();
					}
				});
			}
		}
	}
    
	/**
	 * 取消所有会话的置顶
	 * @param mConversations
	 */
	private void cancelOtherTopConversation(List<YWConversation> mConversations) {
		
		// Removes the pin from every pinned conversation in the list passed in; the parameter
		// shadows the field of the same name.
		for(int i=0; i<mConversations.size(); i++) {
			YWConversation c = mConversations.get(i);
			
			if(c.isTop()) {
				//移除置顶的会话
				WXAPI.getInstance().getConversationManager().removeTopConversation(c);
			}
		}
	}
	
	/**
	 * Starts the adapter's async loading once scrolling stops.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollState == SCROLL_STATE_IDLE && adapter != null) {
        	adapter.loadAsyncTask();
        }
	}

	/**
	 * Records the largest visible row count seen and asks the adapter to load on every scroll
	 * callback.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
        max_visible_item_count = visibleItemCount <= max_visible_item_count ? max_visible_item_count : visibleItemCount;
        if(adapter!=null){
            adapter.setMax_visible_item_count(max_visible_item_count);
            adapter.loadAsyncTask();
        }
	}

	/**
	 * 获取Atmsg，用于更新UI
	 * @param conversations
	 */
	private void getAtMsgList(List<YWConversation> conversations) {
		// Does nothing without conversations or with the @ feature off. The account comes from the
		// first conversation, and while its first-login flag is set, a tribe or HJTribe
		// conversation loads up to 20 @-messages into SyncAtMessageCallback. The flag is then
		// cleared, so later calls skip the loading.
		if(conversations == null || conversations.size() == 0 || !isAtEnable) {
			return;
		}
		
		for (YWConversation conversation : conversations) {
			if (account == null) {
				// The cast expects list elements to be the SDK's Conversation implementation.
				account = ((Conversation) conversation).mWxAccount;
			}
			if(account != null && account.isFirstLogin() ) {

				WxLog.d(TAG,"----------------------????????@??-----------------------");
				if(conversation.getConversationType() == YWConversationType.Tribe  
						|| conversation.getConversationType() == YWConversationType.HJTribe) {
					conversation.getMessageLoader().loadAtMessages(20, new SyncAtMessageCallback(conversation));
				}
				account.setFirstLogin(false);
			}
		}
	}

	/**
	 * Main list adapter on mConversations, created in initAdapters; null before init, which is why
	 * most callers check it.
	 */
	private ConversationAdapter adapter;

	/**
	 * 从数据库中检查@未读消息
	 */
	private void checkUnreadAtMsgAndUpdateUI() {
		// Nothing runs with the @ feature off or before initAdapters sets the list.
		if(!isAtEnable) return;
		if (mConversations == null) return;
			
		for (YWConversation conversation : mConversations) {
			if (conversation != null && conversation.getConversationType() == YWConversationType.Tribe) {
				if (conversationManager == null) {
					conversationManager = (YWConversationManagerImpl) WXAPI.getInstance().getConversationManager();
				}
				// Each tribe conversation asks the store for unread @-messages;
				// CheckAtMsgInDBCallback writes the answer back to that conversation.
				conversationManager.checkHasUnreadAtMsgs(getActivity(), conversation, new CheckAtMsgInDBCallback(conversation));
			}
		}
	}
	
	/**
	 * 有未读@消息的群会话时，更新会话列表的UI
	 */
	private void updateConversationListUI() {

		// Redraws the list at most once, on the first tribe conversation that has an unread
		// @-message with a latest message set.
		if (!isAtEnable || mConversations == null)
			return;

		for (YWConversation conversation : mConversations) {
			
			if(conversation.getConversationType() != YWConversationType.Tribe)
				continue ;

			if (conversation.hasUnreadAtMsg() && conversation.getLatestUnreadAtMsg() != null)//如果存在未读的@消息
			{
				//notify ui
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}
	
	/**
	 * Writes the store's answer into one TribeConversation. An error, or a single null result,
	 * clears the @ state with message id -1. A single non-null Message marks it with that id and
	 * message. Results of any other length are ignored.
	 */
	class CheckAtMsgInDBCallback implements IWxCallback {

		private YWConversation conversation;
		
		public CheckAtMsgInDBCallback(YWConversation conversation) {
			this.conversation = conversation;
		}

		@Override
		public void onError(int errCode, String description) {
			((TribeConversation)conversation).setHasUnreadAtMsg(false);
			((TribeConversation)conversation).setLatestUnreadAtMsgId(-1);
			((TribeConversation)conversation).setLatestUnreadAtMessage((YWMessage) null);
			
			// The redraw goes through mUIHandler because the calling thread of this callback is
			// not fixed by this code.
			mUIHandler.post(new Runnable() {
				
				@Override
				public void run() {
					adapter.notifyDataSetChanged();
				}
			});
			
			WxLog.d(TAG,"??adapter");
		}

		@Override
		public void onProgress(int progress) {

		}

		@Override
		public void onSuccess(Object... result) {
			if(result != null && result.length == 1) {
				Message message = (Message) result[0];
				if(message != null) {
					((TribeConversation)conversation).setHasUnreadAtMsg(true);
					((TribeConversation)conversation).setLatestUnreadAtMsgId(message.getMsgId());
					((TribeConversation)conversation).setLatestUnreadAtMessage(message);
					mUIHandler.post(new Runnable() {
						
						@Override
						public void run() {
							adapter.notifyDataSetChanged();
						}
					});
					WxLog.d(TAG,"??adapter");
				} else {//{no at message}
					((TribeConversation)conversation).setHasUnreadAtMsg(false);
					((TribeConversation)conversation).setLatestUnreadAtMsgId(-1);
					((TribeConversation)conversation).setLatestUnreadAtMessage((YWMessage) null);
					mUIHandler.post(new Runnable() {
						
						@Override
						public void run() {
							adapter.notifyDataSetChanged();
						}
					});
				}
			}
		}	
	}
	
	/**
	 * Handles the @-messages fetched in getAtMsgList. Each raw message is unpacked, and any
	 * received one (direction 1) not yet read marks the conversation; with several matches, the
	 * last one in list order becomes the latest. When none match, the flag and message are
	 * cleared, while the message id is left as it was.
	 */
	class SyncAtMessageCallback implements IWxCallback {
	
		private YWConversation conversation;
		
		public SyncAtMessageCallback(YWConversation conversation) {
			this.conversation = conversation;
		}

		@Override
		public void onError(int errCode, String description) {
			
		}

		@Override
		public void onProgress(int progress) {
			
		}

		@Override
		public void onSuccess(Object... result) {
			if (result == null || result.length < 1)
				return;
			boolean hasUnreadAtMsg = false;
			List<IMsg> msgList = (List<IMsg>) result[0];
			// Needs the account assigned in getAtMsgList before this callback was created.
			MsgPacker msgPacker = new MsgPacker(mContext, account.getLid());
			for (IMsg msg : msgList) {
				Message message = msgPacker.unpackMessage(msg, msg.getAuthorId());
				// 收到的且未读的@消息
				if (message.getDirection() == 1
						&& !message.isAtMsgHasRead()) {
					hasUnreadAtMsg = true;
	
					((TribeConversation)conversation).setHasUnreadAtMsg(true);
					((TribeConversation)conversation).setLatestUnreadAtMsgId(msg.getMsgId());
					((TribeConversation)conversation).setLatestUnreadAtMessage(message);
				}
			}
			if (!hasUnreadAtMsg) {
				((TribeConversation)conversation).setHasUnreadAtMsg(false);
				((TribeConversation)conversation).setLatestUnreadAtMessage((YWMessage) null);
			}
			mUIHandler.post(new Runnable() {
	
				@Override
				public void run() {
					adapter.notifyDataSetChanged();
				}
			});
			WxLog.d(TAG, "??adapter");
		}
	}

	/**
	 * Only the first id is used: its short user id and the app key found from its prefix locate
	 * the conversation, which is deleted after its notification is cleared if it had unread
	 * messages.
	 */
	@Override
	public void onDeleteContact(String[] ids) {
		String contactId = ids[0];
		YWConversation c = WXAPI.getInstance().getConversationManager().getConversationByUserId(AccountUtils.getShortUserID(contactId), AccountInfoTools.getAppKey(AccountUtils.getPrefixFromUserId(contactId)));
		if(c != null) {
			if(c.getUnreadCount() > 0)
				IMPushNotificationHandler.getInstance().cancelNotification();
			WXAPI.getInstance().getConversationManager().deleteConversation(c);
		}
	}

	/**
	 * Any contact change type just refreshes the list.
	 */
	@Override
	public void onChange(int type) {
		refreshAdapter();
	}
	
	/************************** 界面状态操作类 *************************/
	/**
	 * 搜索层UI状态管理类
	 */
	public class SearcherStateManager implements View.OnClickListener {

		/**
		 * The fragment, used as the search list's scroll and item-click listener so that search
		 * taps go through onItemClick's mSearchListView branch.
		 */
		private ConversationFragment context;

		public SearcherStateManager(ConversationFragment context) {
			this.context = context;
		}

		/**
		 * 初始化搜索列表
		 */
		private void initSearchListView() {
			// All search views come from the fragment's root view, and the cancel button is always
			// shown.
			mSearchText = (EditText) view.findViewById(R.id.aliwx_search_key);
			mSearchText.addTextChangedListener(new SearchTextChangeWatcher());
			mCancelBtn = (TextView) view.findViewById(R.id.aliwx_cancel_search);
			mCancelBtn.setVisibility(View.VISIBLE);
			mCancelBtn.setOnClickListener(this);
			mSearchConversationLayout = view.findViewById(R.id.aliwx_search_contacts_layout);
			mSearchConversationLayout.setOnClickListener(this);
			mSearchListView = (ListView) view.findViewById(R.id.aliwx_search_contacts_listview);
			mSearchListView.setAdapter(mSearchAdapter);
			// Over-scroll glow is disabled on API 9 and above, where setOverScrollMode exists.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
				mSearchListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
			mSearchListView.setOnScrollListener(context);
			mSearchListView.setOnItemClickListener(context);
			// Each touch hides the keyboard; with an empty key the search layer closes and the
			// touch is consumed, otherwise false lets the list scroll and take the click.
			mSearchListView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					mSearcherStateManager.hideKeyBoard();
					boolean finishedAction = false;

					// 说明搜索词为空时，点击任何地方都返回到原始联系人列表
					String key = mSearchText.getText().toString();
					
					if(TextUtils.isEmpty(key)) {
						mSearcherStateManager.hideSearch();
						finishedAction = true;
					}
					
					return finishedAction;
				}
			});//收起键盘
		}


		/**
		 * 设置SerchAdapter,这是内存对象，需要设置Contactlist数据
		 */
		private void updateSearchAdapter() {
			// Only Tribe conversations with a YWTribeConversationBody and P2P conversations become
			// searchable; other types never appear in results. Each entry stores the conversation
			// id as its user id, which searchFriends matches back.
			if(mSearchAdapter != null && mFilter != null) {
				List<ISearchable> complateList = new ArrayList<ISearchable>();
				if(mConversations != null && mConversations.size() > 0){
					for(YWConversation contact : mConversations){
                        if(contact.getConversationType() == YWConversationType.Tribe){
                            if(contact.getConversationBody() instanceof YWTribeConversationBody){
                                String name = ((YWTribeConversationBody) contact.getConversationBody()).getTribe().getTribeName();
                                ComparableContact cc = new ComparableContact(name, contact.getConversationId(),contact.getConversationId(), "");
                                cc.generateSpell();
                                complateList.add(cc);
                            }
                        }else if(contact.getConversationType() == YWConversationType.P2P){//当被搜索的会话类型是p2p时，需要取得别名或英文名进行比较
                            String name = getP2PShowName(contact);
                            ComparableContact cc = new ComparableContact(name, contact.getConversationId(),contact.getConversationId(), "");
                            cc.generateSpell();
                            complateList.add(cc);
                        }
					}
				}
	
				// The same entries replace both the contact list and the filter's data, so both
				// hold one snapshot.
				mSearchContactList.clear();
				mSearchContactList.addAll(complateList);
				mFilter.clear();
				mFilter.addSearchList(complateList);
			}
		}
        /**
         * Tries the profile's show name first if non-empty, then the IM contact's show name, which
         * is taken even if empty; if neither contact is found, the raw user id is used.
         */
        private String getP2PShowName(YWConversation contact){
            IYWContact yContact = ((YWP2PConversationBody)contact.getConversationBody()).getContact();
            String name = yContact.getUserId();
            String needingName = name;
            IYWContact contact1 = IMUtility.getContactProfileInfo(name,yContact.getAppKey());
            if(contact1 != null && !TextUtils.isEmpty(contact1.getShowName())) {
                needingName = contact1.getShowName();
            } else {
                WxLog.w("ConversationAdapter", "contact null");
                IYWContact wxIMContact = WXAPI.getInstance().getWXIMContact(name);
                if(wxIMContact != null)
                    needingName = wxIMContact.getShowName();
            }
            return needingName;
        }

		/**
		 * 隐藏搜索层，并还原editText的状态
		 */
		private void hideSearch() {
			// Closes the results layer, shows the header search bar again and clears isSearching.
			mSearchConversationLayout.setVisibility(View.GONE);
			mSearchLayout.setVisibility(View.VISIBLE);
			hideKeyBoard();
			isSearching = false;
		}

		/**
		 * 搜索好友完了要把结果取出来比配最后记录的展示部分里面的fid
		 */
		private void searchFriends() {

			// Filters asynchronously. With a positive count, each entry of mSearchContactList is
			// mapped to the first conversation whose id equals the entry's user id. Example:
			// entries for ids A and C against conversations A, B, C give mSearchList [A, C]. A
			// count of 0 empties the results.
			if(mSearchText != null) {
				String key = mSearchText.getText().toString();
				mFilter.filter(key, new Filter.FilterListener() {
					@Override
					public void onFilterComplete(int count) {

						if (count > 0){
							List<? extends ISearchable> searchContatList = mSearchContactList;
							if(searchContatList != null && searchContatList.size() > 0){

								Iterator<? extends ISearchable> it = searchContatList.iterator();
								List<YWConversation> list = new ArrayList<YWConversation>();
								while(it.hasNext()){
									ComparableContact cc = (ComparableContact) it.next();
									String uid = cc.getUserId();
									for(YWConversation con : mConversations){
										if(con.getConversationId().equals(uid)){
											list.add(con);
											break;
										}
									}
								}
								mSearchList.clear();
								mSearchList.addAll(list);
								mSearchAdapter.notifyDataSetChangedWithAsyncLoad();							}
						} else{
							mSearchList.clear();
							mSearchAdapter.notifyDataSetChangedWithAsyncLoad();
						}

					}
				});

			}
		}
		/**
		 * 调出键盘
		 */
		private void showKeyBoard() {
			// Needs a focused view; onClick calls requestFocus on the search text first.
			View view = mContext.getCurrentFocus();
			if(view != null) {
		        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
			}
		}

		/**
		 * 隐藏键盘
		 */
		protected void hideKeyBoard() {
			// Uses the focused view's window token; nothing happens when no view has focus.
			View view = mContext.getCurrentFocus();
			if(view != null) {
		        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}

		/**
		 * Opening search shows the layer, clears the text (which fires the watcher and a search),
		 * focuses the field, empties old results, hides the header bar, shows the keyboard and
		 * sets isSearching. Cancel calls hideSearch.
		 */
		@Override
		public void onClick(View v) {
			int i = v.getId();
			if (i == R.id.aliwx_search_layout) {
				mSearchConversationLayout.setVisibility(View.VISIBLE);
				mSearchText.setText("");
				mSearchText.requestFocus();
				mSearchConversationLayout.invalidate();
				mSearchList.clear();
				mSearchAdapter.notifyDataSetChanged();
				mSearchLayout.setVisibility(View.GONE);
				showKeyBoard();
				isSearching = true;
			} else if (i == R.id.aliwx_cancel_search) {
				hideSearch();
			}
		}
	}

	/**
	 * Only type 1 redraws the list; other types are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ConversationTopEvent event) {
		if(event.getType() == 1){
			if(adapter != null){
				adapter.notifyDataSetChanged();
			}
		}
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateTribeInfoEvent event) {
        if(adapter != null){
			adapter.notifyDataSetChanged();
		}
    }

	/**
	 * Set true when the search layer opens and false when hideSearch closes it.
	 */
	public boolean isSearching = false;


    /**
     * Positions follow the names order. 0 opens contacts only when the IM kit exists with a
     * non-empty user id and app key. 1 opens friend search. 2 opens member selection with isTribe
     * false.
     */
    @Override
    public void menuClick(int position) {
        switch (position) {
            case 0:
                YWIMKit mIMKit = LoginSampleHelper.getInstance().getIMKit();
                if (mIMKit != null) {
                    String userId = mIMKit.getIMCore().getLoginUserId();
                    String appkey = mIMKit.getIMCore().getAppKey();
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(appkey)) {
                        Intent intent = new Intent(getActivity(),ContactActivity
                                .class);
                        getActivity().startActivity(intent);
                    }
                }
                break;
            case 1:

                Intent intentAddFriend = new Intent().setClass(getActivity(),
                        SearchFriendActivity.class);
                startActivity(intentAddFriend);
                break;
            case 2:

                Intent intent = new Intent(getActivity(), SelectTribeMemberActivity.class);
                intent.putExtra("isTribe", false);
                startActivity(intent);
                break;
        }
    }
 }
