/*
 * Shows the settings page for one IM group conversation, picked by the "tribe_id" intent extra,
 * while the "type" extra switches between group wording and class wording. onCreate builds the
 * views, init reads the extras, and initData gets the IM kit services and finishes the activity if
 * the kit, account, conversation service or conversation is missing. It then asks the tribe
 * service for members; each list reaches onSuccessGetMembers through `handler` and becomes
 * IMUserInfo rows in `datas` for the grid. Tribe-change and profile-update listeners keep `mList`
 * and `datas` current, and they are removed before initData runs again and in onDestroy. Toggles
 * pin the conversation and change how messages are received; the other rows open editors,
 * reporting, history clearing, or the quit flow, which calls the REST API before leaving through
 * the IM SDK.
 */
package com.evredor.activity.classmate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWAccount;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.alibaba.mobileim.channel.WxThreadHandler;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.gingko.model.settings.YWTribeSettingsModel;
import com.alibaba.mobileim.gingko.model.tribe.WXTribeMember;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeRole;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeType;
import com.alibaba.mobileim.gingko.presenter.contact.IContactProfileUpdateListener;
import com.alibaba.mobileim.gingko.presenter.contact.YWContactManagerImpl;
import com.alibaba.mobileim.gingko.presenter.tribe.IYWTribeChangeListener;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.ReportActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.im.TribeMemberAdapter;
import com.evredor.bean.event.ConversationTopEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.im.IMUserInfo;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ViewUtils;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.togglebutton.ToggleButton;
import com.evredor.view.uilalertview.ActionSheetDialog;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GroupChatDetailActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Stored into KuyuApplication.curPageName when the page is created.
     */
    public static final String PAGE_NAME = "Y29";
    private static final String TAG = "GroupChatDetailActivity";
    /**
     * Request codes for startActivityForResult; onActivityResult matches the first two to decide
     * which result extra to read.
     */
    private static final int EDIT_MY_TRIBE_NICK_REQUEST_CODE = 10001;
    private static final int EDIT_TRIBE_NAME_REQUEST_CODE = 10002;
    private static final int SET_MSG_REC_TYPE_REQUEST_CODE = 10000;

    private ImageView imgBack;
    private TextView tvClearMessage;
    private TextView tvComplaint;
    private GridView mGridView;
    private ToggleButton imgTopMessage;
    private ToggleButton imgIgnoreMessage;
    private TextView tvTitle,tvTribeName,tvMyTribeName,tvQuit;
    private TextView tvGroupName,tvNickname;
    private ImageView imgGroupName;
    private ImageView imgAudio;
    private RelativeLayout myTribeNameLayout;
    private RelativeLayout groupNameLayout;
    private RelativeLayout createGroupLayout;
    private LinearLayout createGroupContainer;
    private AnimationDrawable animationDrawable;
    private ImageView imgGroupNameArrow;

    private TribeMemberAdapter adapter;
    /**
     * Raw members as returned by the tribe service or tribe-change callbacks; `datas` is always
     * rebuilt from this list.
     */
    private List<YWTribeMember> mList = new ArrayList<>();
    /**
     * Backing list handed to the adapter; it holds member rows (type 0) followed by up to two
     * operation tiles (type 1 add, type 2 remove). The adapter keeps this same instance, so it is
     * cleared and refilled in place and never reassigned.
     */
    private List<IMUserInfo> datas = new ArrayList<>();
    /**
     * Bound to the main looper, so SDK callbacks can post view and list changes onto the UI thread
     * through it.
     */
    private Handler mHandler;

    /**
     * Only TYPE_TRIBE gets the group layout; any other value, including the default 0 when the
     * extra is absent, gets the class layout.
     */
    public static final int TYPE_TRIBE = 1;
    public static final int TYPE_CLASS = 2;

    private KuyuApplication app;
    private User user;
    /**
     * Receives UPDATE_DATAS messages carrying member lists; created in onCreate, so it runs on the
     * main thread.
     */
    private Handler handler;
    private ThreadPoolExecutor executor;
    private IYWConversationService conversationService;
    private IYWTribeService mTribeService;
    private YWTribe mTribe;
    private long mTribeId;
    private YWIMKit mIMKit;
    private YWConversation conversation;
    private YWAccount account;
    private YWTribeMember mLoginUser;
    /**
     * User ids of the current members; the profile listener refreshes the grid only for ids in
     * this set.
     */
    private Set<String> mContactUserIdSet = new HashSet<String>();
    /**
     * Message-receive mode read from the tribe: 1 turns the ignore toggle on, 2 turns it off,
     * other values leave the toggle untouched.
     */
    private int mMsgRecFlag = 0;
    private IContactProfileUpdateListener mContactProfileUpdateListener;
    private IYWTribeChangeListener mTribeChangedListener;
    /**
     * Set only by getLoginUserRole; onUserQuit compares the quitting member against it.
     */
    private YWTribeMember myself;
    private String tribeName;
    private String imUserId;
    /**
     * Decides whether the remove-member tile is appended after the member rows.
     */
    private boolean isTribeHost = false;
    private int type = 0;
    /**
     * Number of member rows, not counting the operation tiles.
     */
    private int memberSize = 0;


    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_detail);
        // Explicitly bound to the main looper, unlike `handler`, which takes the looper of the
        // thread running onCreate.
        mHandler = new Handler(Looper.getMainLooper());
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATE_DATAS:
                        // msg.obj is result[0] from the SDK callback; the grid is rebuilt first
                        // and the profiles of the same members are then requested.
                        onSuccessGetMembers((List<YWTribeMember>) msg.obj);
                        doPreloadContactProfiles((List<YWTribeMember>) msg.obj);
                        break;

                    default:
                        break;
                }
            }
        };
        // initView must come first because initData writes into the views, and init must come
        // before initData because it supplies mTribeId and type.
        initView();
        init();
        initData();
        // Needed for onEventMainThread to receive MusicStopEvent; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        KuyuApplication.curPageName = PAGE_NAME;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity can be reused for a different group, so id and type come from the new
        // intent instead of getIntent().
        mTribeId = intent.getLongExtra("tribe_id", 0);
        type = intent.getIntExtra("type", 0);
        // Runs the whole setup again, which registers the profile and tribe listeners once more,
        // so the earlier ones are removed first.
        removeListeners();
        initData();
    }

    /**
     * initiate page layout
     */
    @SuppressLint({ "NewApi", "ClickableViewAccessibility" })
    private void initView() {
        tribeName = getString(R.string.group_chat_detail);
        tvTitle = (TextView) findViewById (R.id.tv_lable);
        tvTribeName = (TextView) findViewById (R.id.tv_group_chat_name);
        tvMyTribeName = (TextView) findViewById (R.id.tv_my_group_name);

        //Audio playback circle
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        // The image resource must be set before getDrawable, so that the cast below gets the
        // audio_anim animation.
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable)imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Show type 0 opens CardDetailsActivity; every other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(GroupChatDetailActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(GroupChatDetailActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });

        mGridView = (GridView) findViewById(R.id.project_pic);
        // A transparent colour as selector removes the pressed highlight on grid cells.
        mGridView.setSelector(new ColorDrawable(0));
        // The adapter is given the `datas` list itself, so later in-place changes only need
        // notifyDataSetChanged.
        adapter = new TribeMemberAdapter(this,datas);
        mGridView.setAdapter(adapter);

        //Back button
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        //"Put the group in the top" ToggleButton control
        imgTopMessage = (ToggleButton) findViewById(R.id.img_message_top);

        //"Ignore messages from this group" ToggleButton control
        imgIgnoreMessage = (ToggleButton) findViewById(R.id.img_message_ignore);

        //"Delete all messages" button
        tvClearMessage = (TextView) findViewById(R.id.tv_clear_history);
        tvClearMessage.setOnClickListener(this);

        //"Report and Complain" button
        tvComplaint = (TextView) findViewById(R.id.tv_complaint);
        tvComplaint.setOnClickListener(this);

        //My group name in this group
        tvNickname = (TextView) findViewById(R.id.tv_my_nickname);
        tvGroupName = (TextView) findViewById(R.id.tv_group_name);
        imgGroupName = (ImageView) findViewById(R.id.img_nickname);

        myTribeNameLayout = (RelativeLayout) findViewById(R.id.my_nickname_layout);
        myTribeNameLayout.setOnClickListener(this);
        groupNameLayout = (RelativeLayout) findViewById(R.id.group_name_layout);
        groupNameLayout.setOnClickListener(this);

        tvQuit = (TextView) findViewById(R.id.tv_quit);
        tvQuit.setOnClickListener(this);

        imgGroupName.setVisibility(View.VISIBLE);

        createGroupLayout = (RelativeLayout) findViewById(R.id.create_group_layout);
        createGroupLayout.setOnClickListener(this);

        createGroupContainer = (LinearLayout) findViewById(R.id.create_group_container);

        imgGroupNameArrow = (ImageView) findViewById(R.id.img_group_name_arrow);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // The icon is handled only when isHasPermission returns false; it is then visible and
            // animated while music plays, and stopped and hidden otherwise.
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

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Receive music playback event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        // Flag 0 stops the animation and hides the icon; any other flag shows the icon and starts
        // the animation only if music is playing.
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parameter Initialization
     */
    private void init() {
        app = KuyuApplication.application;
        // The stored user supplies the device id, verify value and user id for the leave request
        // in userQuitTribe.
        user = KuyuApplication.getUser_2();
        executor = app.executor;

        Intent intent = getIntent();
        // A missing extra gives id 0; initData then finishes if no conversation exists for that
        // id.
        mTribeId = intent.getLongExtra("tribe_id",0);
        type = intent.getIntExtra("type", 0);
    }

    /**
     * Initialize data
     */
    private void initData() {
        // Each of these lookups returns early after finish() when it yields null, so nothing below
        // runs without a kit, account, conversation service and conversation.
        mIMKit = LoginSampleHelper.getInstance().getIMKit();
        if(mIMKit == null){
            finish();
            return;
        }
        account = mIMKit.getIMCore();
        if(account == null){
            finish();
            return;
        }
        imUserId = mIMKit.getIMCore().getLoginUserId();
        mTribeService = mIMKit.getTribeService();
        conversationService = mIMKit.getConversationService();
        if (conversationService == null) {
            finish();
            return;
        }

        // The conversation is needed by the pin toggle and by clearMsgRecord.
        conversation = conversationService.getTribeConversation(mTribeId);
        if (conversation == null) {
            finish();
            return;
        }

        // The tribe can still be null here; getLoginUserTribeRole then falls back to the plain
        // member role, so isTribeHost ends up false.
        mTribe = mTribeService.getTribe(mTribeId);
        if(getLoginUserTribeRole() == YWTribeRole.TRIBE_HOST.type){
            isTribeHost = true;
        }else {
            isTribeHost = false;
        }
        // With no tribe or an empty name, the title keeps the group_chat_detail string set in
        // initView.
        if (mTribe != null) {
            tribeName = mTribe.getTribeName();
            if (!TextUtils.isEmpty(tribeName)) {
                tvTitle.setText(tribeName);
            }
        }

        // Group mode shows the quit button and the name-edit arrow; class mode hides quit, and its
        // arrow only becomes invisible so the layout keeps its space.
        if(type == TYPE_TRIBE){
            tvTribeName.setText(R.string.Group_Name_v2);
            tvMyTribeName.setText(R.string.my_nickname_in_group);
            tvQuit.setVisibility(View.VISIBLE);
            imgGroupNameArrow.setVisibility(View.VISIBLE);
            if(isTribeHost){
                createGroupContainer.setVisibility(View.GONE);
            }else {
                createGroupContainer.setVisibility(View.GONE);
            }
        }else {
            tvTribeName.setText(R.string.tribe_class_name);
            tvMyTribeName.setText(R.string.nickname_in_class);
            tvQuit.setVisibility(View.GONE);
            createGroupContainer.setVisibility(View.GONE);
            imgGroupNameArrow.setVisibility(View.INVISIBLE);
        }

        // Members load asynchronously. Both listener objects must be created before addListeners
        // registers them; otherwise it would register null fields.
        getTribeMembers();
        initTribeChangedListener();
        initContactProfileUpdateListener();
        addListeners();
        getTribeMsgRecSettings();

        // The initial toggle state is applied before the change listener is attached.
        if (conversation != null && conversation.isTop()) {
            imgTopMessage.setToggleOn();
        } else {
            imgTopMessage.setToggleOff();
        }
        imgTopMessage.setOnToggleChanged(new ToggleButton.OnToggleChanged() {

            @Override
            public void onToggle(boolean on) {
                // Pins the conversation when switched on and unpins it when switched off.
                if (on) {
                    account.getConversationService().setTopConversation(conversation);
                } else {
                    account.getConversationService().removeTopConversation(conversation);
                }
            }
        });

        imgIgnoreMessage.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // 1: receive without alert, 2: receive normally
                if (on){
                    setMsgRecType(1);
                }else {
                    setMsgRecType(2);
                }
            }
        });

        // Tiles of type 1 and 2 open the add-member and remove-member pages; member rows open that
        // member's profile.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The position check keeps taps on the grid within the current row count.
                if(datas != null && position < datas.size()){
                    IMUserInfo item = datas.get(position);
                    // type 1: add member item, type 2: remove member item
                    if(item.getType() == 1){
                        Intent intent = new Intent(GroupChatDetailActivity.this,SelectTribeMemberActivity.class);
                        intent.putExtra("isTribe",true);
                        intent.putExtra("tribe_id",mTribeId);
                        startActivity(intent);
                    }else if(item.getType() == 2){
                        Intent intent =new Intent(GroupChatDetailActivity.this,RemoveTribeMemberActivity.class);
                        intent.putExtra("tribe_id",mTribeId);
                        startActivity(intent);
                    }else {
                        // Member rows pass their IM user id under "other_user_id" and set the
                        // "im_user_id" flag.
                        Intent fragment_person_info_detail = new Intent(GroupChatDetailActivity.this, UserInfoDetailsActivity.class);
                        Bundle bundler = new Bundle();
                        bundler.putString("other_user_id", item.getUserId());
                        bundler.putBoolean("im_user_id", true);
                        fragment_person_info_detail.putExtras(bundler);
                        startActivity(fragment_person_info_detail);
                    }
                }
            }
        });

        // Requests fresh tribe data from the server for the current tribe.
        if(mTribe != null) getTribeInfo(mTribe);
    }

    /**
     * Falls back to TRIBE_MEMBER when the tribe has no role; when mTribe is null, the
     * NullPointerException is caught and gives TRIBE_MEMBER too.
     */
    private int getLoginUserTribeRole(){
        int role = YWTribeRole.TRIBE_MEMBER.type;
        try {
            if(mTribe.getTribeRole() == null){
                role = YWTribeRole.TRIBE_MEMBER.type;
            }else {
                role = mTribe.getTribeRole().type;
            }
        } catch (Exception ex){
            ex.printStackTrace();
            role = YWTribeRole.TRIBE_MEMBER.type;
        }
        return role;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back reopens the chat screen for this tribe before closing, the same as
            // onBackPressed.
            case R.id.img_back:
                goToChattingActivity();
                finish();
                break;
            case R.id.tv_clear_history:
                clearMsgRecord();
                break;
            case R.id.tv_complaint:
                goToChooseType();
                break;
            case R.id.create_group_layout:
                goToCreateClassPage();
                break;
            case R.id.group_name_layout:
                // Group names are editable only in group mode; in class mode a tap on this row
                // does nothing.
                if(type == TYPE_TRIBE){
                   goToTribeNameSetting();
                }
                break;
            case R.id.my_nickname_layout:
                goToMyNameSetting();
                break;
            case R.id.tv_quit:
                userQuitTribeDialog();
                break;
        }
    }

    private void goToCreateClassPage(){
    }


    /**
     * itemWidth is one sixth of the screen width minus 70dp. The total adds 5dp once for a
     * non-empty list, and then itemWidth plus 30dp for each row of six, counted at i = 0, 6, 12
     * and so on. Example: 1080px wide at 3x density gives (1080-210)/6 = 145px per item, and 8
     * items fill two rows, so 15 + 2*(145+90) = 485px.
     */
    private void changeGridView(int size, GridView gridView) {
        int itemWidth = (DensityUtils.getScreenWidth() - DensityUtil.dip2px(this, 70)) / 6;// 获取每个
        // 图片的宽
        int maxCol = 6;
        int allWidth = 0;
        if (size > 0) {
            allWidth = allWidth + DensityUtil.dip2px(this, 5);// 起始偏移
        }

        for (int i = 0; i < size; i++) {
            if (i % maxCol == 0) {
                allWidth = allWidth + itemWidth + DensityUtil.dip2px(this, 30);
            }
            // 添加偏移量，gridview高
        }
        ViewUtils.setView(gridView, 0, allWidth);
    }

    /**
     * Success and error both open StudyActivity and close this page, so the user leaves either
     * way; with no tribe service nothing happens.
     */
    private void quitTribe(){
        if(mTribeService != null){
            mTribeService.exitFromTribe(new IWxCallback() {
                @Override
                public void onSuccess(Object... result) {
                    startActivity(new Intent(GroupChatDetailActivity.this, StudyActivity.class));
                    finish();
                }

                @Override
                public void onError(int code, String info) {
                    startActivity(new Intent(GroupChatDetailActivity.this, StudyActivity.class));
                    finish();
                }

                @Override
                public void onProgress(int progress) {

                }
            },mTribeId);
        }
    }

    /**
     * The server leave call runs first with the user's credentials, the tribe id as a string and a
     * one-element list of the own IM id; only its success goes on to exitFromTribe. On failure the
     * progress dialog closes and the page stays.
     */
    private void userQuitTribe(){
        List<String> selectedIds = new ArrayList<String>();
        selectedIds.add(imUserId);
        showProgressDialog();
        RestClient.getApiService().user_leave(user.getDeviceid(),user.getVerify(), user.getUserId(),
                mTribeId + "", selectedIds, new retrofit.Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> res, Response response) {
                        closeProgressDialog();
                        quitTribe();
                    }
                    @Override
                    public void failure(RetrofitError error) {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * The sheet has a single confirm item, and it starts the quit flow.
     */
    public void userQuitTribeDialog() {
        new ActionSheetDialog(this).builder()
                .setTitle(getString(R.string.quit_group_no_prompt))
                .setCancelable(false).setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.Confirm), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                userQuitTribe();
                            }
                        })
                .show();
    }

    /**
     * Report and Complaint
     */
    private void goToChooseType(){
        Intent intent = new Intent(this,ReportActivity.class);
        intent.putExtra("otherUserId","");
        startActivity(intent);
    }

    /**
     * Go to my group name setting page
     */
    private void goToMyNameSetting(){
        Intent intent = new Intent(this,MyTribeNameSettingsActivity.class);
        intent.putExtra("tribe_id",mTribeId);
        // Passes the nickname currently shown; the edited value returns through onActivityResult
        // under EDIT_MY_TRIBE_NICK_REQUEST_CODE.
        intent.putExtra("tribe_nick",tvNickname.getText());
        intent.putExtra("type",type);
        startActivityForResult(intent, EDIT_MY_TRIBE_NICK_REQUEST_CODE);
    }

    /**
     * Go to group name setting page
     */
    private void goToTribeNameSetting(){
        // The new name returns under the "tribe_name" extra with EDIT_TRIBE_NAME_REQUEST_CODE.
        Intent intent = new Intent(this,TribeNameSettingsActivity.class);
        intent.putExtra("tribe_id",mTribeId);
        startActivityForResult(intent, EDIT_TRIBE_NAME_REQUEST_CODE);
    }

    /**
     * listen the ProfileUpdate Event
     */
    private void initContactProfileUpdateListener() {
        mContactProfileUpdateListener = new IContactProfileUpdateListener() {
            @Override
            public void onProfileUpdate() {

            }
            @Override
            public void onProfileUpdate(String userid, String appkey) {
                // Removing the pending runnable before reposting it coalesces bursts: twenty
                // updates within 500 ms give one refresh, 500 ms after the last one.
                // refreshAdapter posts to the main thread itself, so running on the SDK handler's
                // thread is fine.
                if (mContactUserIdSet.contains(userid) && adapter != null) {
                    // 如果更新的用户是本群成员
                    WxThreadHandler.getInstance().getHandler().removeCallbacks(reindexRunnable);
                    WxThreadHandler.getInstance().getHandler().postDelayed(reindexRunnable, 500);
                }
            }
        };
    }

    /**
     * load the group member's info to memory
     * @param members
     */
    private void doPreloadContactProfiles(List<YWTribeMember> members) {
        // At most the first 100 members are requested; the appkey of the first member is used for
        // the whole batch. An empty list sends an empty id list with a null appkey.
        int length = Math.min(members.size(), 100);
        ArrayList<String> userIds = new ArrayList<String>();
        String appkey = null;
        YWTribeMember ywTribeMember = null;
        for (int i = 0; i < length; i++) {
            ywTribeMember = members.get(i);
            if (appkey == null) {
                appkey = ywTribeMember.getAppKey();
            }
            userIds.add(ywTribeMember.getUserId());
        }
        if (mIMKit!=null && mIMKit.getContactService() != null) {
            mIMKit.getContactService().getContactProfileInfos(userIds, appkey);
        }
    }

    /**
     * Both registrations share one try block, so an exception in the first one, including a failed
     * cast of the contact service, also skips the tribe listener.
     */
    public void addListeners() {
        try {
            if (mIMKit!=null && mIMKit.getContactService() != null) {
                YWContactManagerImpl contactManager = (YWContactManagerImpl) mIMKit
                        .getContactService();
                contactManager.addProfileUpdateListener(mContactProfileUpdateListener);
            }
            mTribeService.addTribeListener(mTribeChangedListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors addListeners; if initData finished early and the tribe service is null, the
     * exception is caught and printed.
     */
    public void removeListeners() {
        try {
            if (mIMKit!=null && mIMKit.getContactService() != null) {
                YWContactManagerImpl contactManager = (YWContactManagerImpl) mIMKit
                        .getContactService();
                contactManager
                        .removeProfileUpdateListener(mContactProfileUpdateListener);
            }
            mTribeService.removeTribeListener(mTribeChangedListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Message code handled by `handler` in onCreate for incoming member lists.
     */
    private static final int UPDATE_DATAS = 1;

    /**
     * Kept as a single instance so that removeCallbacks can cancel a pending refresh before a new
     * one is posted.
     */
    private Runnable reindexRunnable = new Runnable() {
        @Override
        public void run() {
            refreshAdapter();
        }
    };

    /**
     * The cached list is loaded first; its success posts that list and then starts the server
     * fetch, so the grid is filled twice, locally and then from the server. If the local load
     * fails, the server fetch never starts.
     */
    private void getTribeMembers() {
        try {
            mTribeService.getMembers(new IWxCallback() {

                @Override
                public void onSuccess(Object... result) {
                    Message message = handler.obtainMessage();
                    message.what = UPDATE_DATAS;
                    message.obj = result[0];
                    handler.sendMessage(message);
                    getMembersFromServer();
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onError(int code, String info) {
                    if (isFinishing()) {
                        return;
                    }
                }
            }, mTribeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getMembersFromServer() {
        try {
            // Same path as the local load: result[0] goes to the main-thread handler; errors are
            // ignored and the grid keeps the previous list.
            mTribeService.getMembersFromServer(new IWxCallback() {

                @Override
                public void onSuccess(Object... result) {
                    Message message = handler.obtainMessage();
                    message.what = UPDATE_DATAS;
                    message.obj = result[0];
                    handler.sendMessage(message);
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onError(int code, String info) {
                }
            }, mTribeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSuccessGetMembers(List<YWTribeMember> members) {
        // A null list or a finishing activity leaves all state untouched.
        if (members == null || isFinishing()) {
            return;
        }
        // Every member must be a WXTribeMember, or the cast throws; each one is stamped with the
        // current tribe id.
        for (YWTribeMember item : members) {
            ((WXTribeMember) item).setTribeId(mTribeId);
        }

        // An empty result keeps the previously shown rows rather than clearing the grid.
        if (members != null && members.size() == 0) {
            return;
        } else {
            mList.clear();
            mList.addAll(members);

            mContactUserIdSet.clear();
            for (YWTribeMember member : members) {
                mContactUserIdSet.add(member.getUserId());
            }

            datas.clear();
            for (YWTribeMember member : mList){
                IMUserInfo imUserInfo = new IMUserInfo();
                imUserInfo.setUserName(member.getShowName());
                imUserInfo.setUserId(member.getUserId());
                imUserInfo.setTribeNick(member.getTribeNick());
                imUserInfo.setAppKey(member.getAppKey());
                imUserInfo.setType(0);

                // the group host is shown first
                if(YWTribeRole.TRIBE_HOST.type == member.getTribeRole()){
                    datas.add(0,imUserInfo);
                }else {
                    datas.add(imUserInfo);
                }
            }
            memberSize = datas.size();
            // The count in the title covers member rows only: 3 members show "Name(3)" while
            // `datas` holds 4 entries, or 5 for a host.
            tvTitle.setText(tribeName + "(" + datas.size() + ")");
            // The add tile appears for every group member; the remove tile only for the host.
            if(type == TYPE_TRIBE){
                IMUserInfo addOp = new IMUserInfo();
                addOp.setUserName("");
                addOp.setUserId("");
                addOp.setTribeNick("");
                addOp.setAppKey("");
                addOp.setType(1);
                datas.add(addOp);
                if(isTribeHost){
                    IMUserInfo removeOp = new IMUserInfo();
                    removeOp.setUserName("");
                    removeOp.setUserId("");
                    removeOp.setTribeNick("");
                    removeOp.setAppKey("");
                    removeOp.setType(2);
                    datas.add(removeOp);
                }
            }
            // The login user is found first because updateView reads its group nick. updateView
            // skips the group name while mTribe is null.
            initLoginUser();
            updateView();
            // Notifies the adapter and resizes the grid for the rebuilt `datas`.
            refreshAdapter();
        }
    }

    private void refreshAdapter() {
        // Posted to the main looper, so it can be called from SDK callback threads.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    // The size includes the operation tiles, so they also take grid height.
                    changeGridView(datas.size(), mGridView);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners and the EventBus subscription are dropped here so that the SDK and EventBus
        // stop calling into a destroyed activity.
        removeListeners();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to 4 when the login user is not in mList. The scan does not stop at a match, so the
     * last matching member wins and is also stored in `myself`.
     */
    private int getLoginUserRole() {
        int role = 4;
        String loginUser = mIMKit.getIMCore().getLoginUserId();
        for (YWTribeMember member : mList) {
            if (member.getUserId().equals(loginUser)) {
                myself = member;
                role = member.getTribeRole();
            }
        }
        return role;
    }

    /**
     * For a chatting tribe with login role 1, a target of role 4 gets two labels and a target of
     * role 2 gets two others; for a chatting group with login role 1, any target not of role 1
     * gets one label. Every other case returns null. Each getLoginUserRole call rescans mList.
     */
    private String[] getItems(YWTribe tribe, YWTribeMember member) {
        String[] items = null;
        if (tribe.getTribeType() == YWTribeType.CHATTING_TRIBE
                && getLoginUserRole() == 1) {
            if (member.getTribeRole() == 4) {
                items = new String[] { "设为管理员", "踢出群" }; // 普通成员显示设为管理员和踢出群。
            } else if (member.getTribeRole() == 2) {
                items = new String[] { "取消管理员", "踢出群" };
            }
        } else if (tribe.getTribeType() == YWTribeType.CHATTING_GROUP
                && getLoginUserRole() == 1
                && member.getTribeRole() != 1) {
            items = new String[] { "踢出群" };
        }
        return items;
    }

    private void initTribeChangedListener() {
        mTribeChangedListener = new IYWTribeChangeListener() {

            @Override
            public void onInvite(YWTribe mTribe, YWTribeMember mOwner) {
            }

            /**
             * 用户加入群聊接口
             * @param tribe
             * @param user 哪个用户加入了群
             */
            @Override
            public void onUserJoin(YWTribe tribe, final YWTribeMember user) {
                // List changes are posted to the main thread, where the adapter also reads
                // `datas`.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The joined user goes to the end; updateDataSet keeps list order and does
                        // not move the host to the front.
                        mList.add(user);
                        updateDataSet();
                        refreshAdapter();
                    }
                });
            }

            /**
             * 用户退出群聊接口
             * @param tribe
             * @param user 哪个用户退出了群
             */
            @Override
            public void onUserQuit(YWTribe tribe, final YWTribeMember user) {
                // While `myself` is null, this comparison is false and no system messages are
                // cleared.
                if (user.equals(myself)) {
                    // 清除系统消息
                    mTribeService.clearTribeSystemMessages(tribe.getTribeId());
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Removal relies on the member's equals matching the instance held in
                        // mList.
                        mList.remove(user);
                        updateDataSet();
                        refreshAdapter();
                    }
                });
            }

            @Override
            public void onUserRemoved(YWTribe tribe, YWTribeMember user) {
                // Only clears the tribe's system messages; the grid is left as it is.
                mTribeService.clearTribeSystemMessages(tribe.getTribeId());
            }

            /**
             * 群解散
             * @param tribe 哪个群被解散
             */
            @Override
            public void onTribeDestroyed(YWTribe tribe) {
                mTribeService.clearTribeSystemMessages(tribe.getTribeId());
            }

            /**
             * 群更新接口
             * @param tribe 更新的tribe
             */
            @Override
            public void onTribeInfoUpdated(YWTribe tribe) {
            }

            @Override
            public void onTribeManagerChanged(YWTribe groupInfo, YWTribeMember user) {
                // 更新用户信息
                for (YWTribeMember member : mList) {
                    if (member.getUserId().equals(user.getUserId())
                            && member.getAppKey().equals(user.getAppKey())) {
                        mList.remove(member);
                        mList.add(user);
                        updateDataSet();
                        refreshAdapter();
                        break;
                    }
                }
            }

            @Override
            public void onTribeRoleChanged(YWTribe groupInfo, YWTribeMember user) {
                // 更新用户信息
                for (YWTribeMember member : mList) {
                    if (member.getUserId().equals(user.getUserId())
                            && member.getAppKey().equals(user.getAppKey())) {
                        mList.remove(member);
                        mList.add(user);
                        updateDataSet();
                        refreshAdapter();
                        break;
                    }
                }
            }
        };
    }

    /**
     * Rebuilds the rows from mList in list order, without moving the host first and without
     * updating memberSize; callers must call refreshAdapter afterwards.
     */
    private void updateDataSet(){
        mContactUserIdSet.clear();
        for (YWTribeMember member : mList) {
            mContactUserIdSet.add(member.getUserId());
        }
        datas.clear();
        for (YWTribeMember member : mList){
            IMUserInfo imUserInfo = new IMUserInfo();
            imUserInfo.setUserName(member.getShowName());
            imUserInfo.setUserId(member.getUserId());
            imUserInfo.setTribeNick(member.getTribeNick());
            imUserInfo.setAppKey(member.getAppKey());
            imUserInfo.setType(0);
            datas.add(imUserInfo);
        }
        // Same title rule as onSuccessGetMembers: the count excludes the operation tiles.
        tvTitle.setText(tribeName + "(" + datas.size() + ")");
        if(type == TYPE_TRIBE){
            IMUserInfo addOp = new IMUserInfo();
            addOp.setUserName("");
            addOp.setUserId("");
            addOp.setTribeNick("");
            addOp.setAppKey("");
            addOp.setType(1);
            datas.add(addOp);
            if(isTribeHost){
                IMUserInfo removeOp = new IMUserInfo();
                removeOp.setUserName("");
                removeOp.setUserId("");
                removeOp.setTribeNick("");
                removeOp.setAppKey("");
                removeOp.setType(2);
                datas.add(removeOp);
            }
        }
    }

    private void initMsgRecFlags() {
        // Loads the tribe lazily if initData found none; if it is still null, the previous
        // mMsgRecFlag is shown again.
        if (mTribe == null) {
            mTribe = mTribeService.getTribe(mTribeId);
        }
        if (mTribe != null) {
            mMsgRecFlag = mTribe.getMsgRecType();
        }
        setMsgRecTypeLabel(mMsgRecFlag);
    }

    private void setMsgRecTypeLabel(int msgRecFlag) {
        // Values other than 1 and 2 leave the ignore toggle as it is.
        switch (msgRecFlag) {
            case 1:
                imgIgnoreMessage.setToggleOn();
                break;
            case 2:
                imgIgnoreMessage.setToggleOff();
                break;
        }
    }

    private void setMsgRecType(final int msgRecType) {
        // Mode 1 receives messages without alerts and mode 2 unblocks the tribe; both share a
        // callback that rereads the mode on success. Other values do nothing.
        switch (msgRecType) {
            case 1:
                try {
                    if (mTribeService != null) {
                        mTribeService.receiveNotAlertTribeMsg(mTribe,new TribeMsgRecSetCallback());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    if (mTribeService != null) {
                        mTribeService.unblockTribe(mTribe, new TribeMsgRecSetCallback());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void updateView() {
        // The group name is set only when the tribe is known; the nickname and the receive toggle
        // are always refreshed.
        if (mTribe != null) {
            tvGroupName.setText(mTribe.getTribeName());
        }
        tvNickname.setText(getLoginUserTribeNick());
        initMsgRecFlags();
    }

    /**
     * Stops at the first member whose id equals the logged-in IM id; mLoginUser keeps its old
     * value if none matches.
     */
    private void initLoginUser() {
        String loginUser = mIMKit.getIMCore().getLoginUserId();
        for (YWTribeMember member : mList) {
            if (member.getUserId().equals(loginUser)) {
                mLoginUser = member;
                break;
            }
        }
    }

    /**
     * Fallback chain: group nickname, then profile display name, then profile user id, then login
     * user id. Example: an empty group nickname and a profile with an empty display name give the
     * profile's user id.
     */
    private String getLoginUserTribeNick() {
        String nick = null;
        if (mLoginUser != null && !TextUtils.isEmpty(mLoginUser.getTribeNick())) {
            nick = mLoginUser.getTribeNick();
        } else {
            nick = null;
            IYWContactService contactService = mIMKit.getContactService();
            IYWContact contact = contactService.getContactProfileInfo(mIMKit.getIMCore().getLoginUserId(), mIMKit.getIMCore().getAppKey());
            if (contact != null) {
                if (!TextUtils.isEmpty(contact.getShowName())) {
                    nick = contact.getShowName();
                } else {
                    nick = contact.getUserId();
                }
            }
            if (TextUtils.isEmpty(nick)) {
                nick = mIMKit.getIMCore().getLoginUserId();
            }
        }
        return nick;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; cancelled editors change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EDIT_MY_TRIBE_NICK_REQUEST_CODE) {
                if (data != null) {
                    String newUserNick = data.getStringExtra("tribe_nick");
                    // The new nickname is shown at once, and members are fetched again so
                    // mLoginUser and the rows pick it up.
                    tvNickname.setText(newUserNick);
                    getTribeMembers();
                }
            }
            else if(requestCode == EDIT_TRIBE_NAME_REQUEST_CODE){
                String tribeNameSetting = data.getStringExtra("tribe_name");
                // An empty returned name is ignored and the current name is kept.
                if(!TextUtils.isEmpty(tribeNameSetting)){
                    tribeName = tribeNameSetting;
                    tvGroupName.setText(tribeName);
                    tvTitle.setText(tribeName + "(" + datas.size() + ")");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getTribeMsgRecSettings() {
        // Without a tribe there is no id to query, so the toggle keeps whatever initMsgRecFlags
        // last showed.
        if (mTribe == null) {
            WxLog.w(TAG, "getTribeMsgRecSettings mTribe is null");
            return;
        }
        final List<Long> tribeIds = new ArrayList<Long>();
        tribeIds.add(mTribe.getTribeId());
        try {
            if (mTribeService != null) {
                // Asks the server for this one tribe's receive settings. On success the first
                // model's tribe id must match, and the toggle is then refreshed from
                // mTribe.getMsgRecType() rather than from the model.
                mTribeService.getTribesMsgRecSettingsFromServer(tribeIds, 10, new IWxCallback() {
                    @Override
                    public void onSuccess(final Object... result) {
                        if (result != null && result.length > 0) {
                            ArrayList<YWTribeSettingsModel> tribeSettings = ((ArrayList<YWTribeSettingsModel>) result[0]);
                            YWTribeSettingsModel tribeSettingsModel = tribeSettings.get(0);
                            if (tribeSettingsModel.getTribeId() == mTribe.getTribeId()) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initMsgRecFlags();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String info) {
                        // Errors also refresh the toggle from the locally held tribe, so it still
                        // reflects the known mode.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                initMsgRecFlags();
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by both receive-mode changes. On success it posts ConversationTopEvent(1) for other
     * EventBus subscribers and rereads the mode on the main thread. Errors do nothing, so the
     * toggle stays where the user left it.
     */
    class TribeMsgRecSetCallback implements IWxCallback {
        private Handler uiHandler = new Handler(Looper.getMainLooper());

        @Override
        public void onSuccess(Object... result) {
            EventBus.getDefault().post(new ConversationTopEvent(1));
            mMsgRecFlag = mTribe.getMsgRecType();
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    initMsgRecFlags();
                }
            });
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onError(int code, String info) {
        }
    }

    /**
     * Deletes all messages of this conversation only after the positive button; the negative
     * button just closes the dialog.
     */
    protected void clearMsgRecord() {
        new AlertDialog(this).builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.clear_chat_history_prompt))
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        conversation.getMessageLoader().deleteAllMessage();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    private void goToChattingActivity(){
        // The chat intent for this tribe id comes from ChattingPageUtils.
        Intent intent = ChattingPageUtils.getTribeChattingActivityIntent(mTribeId);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the chat screen for this tribe is reopened, as for the
        // back image.
        super.onBackPressed();
        goToChattingActivity();
        finish();
    }

    /**
     * Fetches the tribe service again from LoginSampleHelper; the parameter and local variable
     * shadow the fields of the same names. All three callbacks are empty, so this method updates
     * no view itself.
     */
    private void getTribeInfo(YWTribe mTribe){
        try {
            IYWTribeService mTribeService = LoginSampleHelper.getInstance().getIMKit().getTribeService();
            if(mTribeService != null){
                mTribeService.getTribeFromServer(new IWxCallback() {
                    @Override
                    public void onSuccess(Object... objects) {

                    }

                    @Override
                    public void onError(int code, String info) {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                },mTribe.getTribeId());
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
