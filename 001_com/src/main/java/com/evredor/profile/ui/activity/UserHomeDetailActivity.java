/*
 * Shows another user's profile page. After the layout is set and the observers are registered, it
 * asks the server whether the signed-in user follows the target, then loads the target's profile,
 * and only then fills the header, the language strip and the two-tab pager. The flags isFriend,
 * isBlocked and isFollowed are shared state read by the buttons, the more sheet and the dialogs.
 * They are seeded from local friend and blacklist tables and from the follow-state request, and
 * then kept current by the RelationshipManager and FeedManager observer callbacks. Follow, friend,
 * blacklist and note actions run as chains: a tap or dialog, then a network or IM call, then local
 * table updates, observer notifications and a view refresh. doDestroy removes the observers and
 * drops pending handler work.
 */
package com.evredor.profile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.DB.Engine.rongyun.RCBlacklistEngine;
import com.evredor.DB.Engine.rongyun.RCFriendEngine;
import com.evredor.DB.Engine.user.UserEngine;
import com.evredor.DB.Mapping.rongcloud.BlackList;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedComment;
import com.evredor.bean.login.LanguageItem;
import com.evredor.bean.login.UserInfo;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.component.view.sheet.BottomOperationListFragment;
import com.evredor.component.view.sheet.IOperationController;
import com.evredor.component.view.sheet.OperationItem;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.member.ui.view.TitledMultipleStatusContainer;
import com.evredor.profile.model.LanguageCodeItem;
import com.evredor.profile.ui.adapter.LanguageCodeAdapter;
import com.evredor.profile.ui.fragment.UserFeedFragment;
import com.evredor.profile.ui.fragment.UserInfoFragment;
import com.evredor.profile.utils.LocationUtils;
import com.evredor.rongyun.model.UserRelationData;
import com.evredor.rongyun.model.UserRelationWrapper;
import com.evredor.rongyun.ui.activity.UserFansActivity;
import com.evredor.rongyun.ui.activity.UserFollowsActivity;
import com.evredor.rongyun.ui.activity.UserNoteActivity;
import com.evredor.rongyun.utils.RCSendMessageUtils;
import com.evredor.rongyun.utils.RelationshipManager;
import com.evredor.talklive.bean.FollowStateBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.NetUtil;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.TimeUtils;
import com.evredor.view.AddFriendDialog;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertContentDialog;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The sheet's choices come back through operate (IOperationController). Relationship and follow
 * changes made on other screens arrive through the observer callbacks. Loading, error, empty and
 * content states are routed to the titled status container (IMultipleStatusController).
 */
public class UserHomeDetailActivity extends BaseActivity implements IOperationController, RelationshipManager.Observer, View.OnClickListener
        , IMultipleStatusController , FeedManager.Observer {

    /**
     * Follow-up codes passed through removeFromBlacklist, switchNextOption and
     * checkTargetBlackList. They are only compared for equality, so their values matter only in
     * being distinct. NONE ends with a success toast, FOLLOW continues to a follow request, and
     * FRIEND continues to the add-friend dialog.
     */
    private static final int BLOCK_OPTION_NONE = 0x1110;
    private static final int BLOCK_OPTION_FOLLOW = 0x1010;
    private static final int BLOCK_OPTION_FRIEND = 0x1011;

    // 标题，页面加载，内容切换，重试
    private TitledMultipleStatusContainer multipleStatusContainer;
    private ImageView imageBack;
    private TextView tvTitle;
    private ImageView imageRight;
    private Toolbar toolbar;

    /**
     * 个人基本信息
     */
    private View rlPersonalBasicInfo;

    // tab viewPager
    private AppBarLayout appBar;
    private SlidingTabLayout tab;
    private ViewPager viewpager;
    /**
     * Backs ViewPagerAdapter. initFragment appends the info fragment and then the feed fragment,
     * so index 0 is the info tab and index 1 the feed tab, matching the order of titles.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Filled in initData and read by position in getPageTitle. Its two slots must line up with the
     * two fragments added in initFragment.
     */
    private String[] titles = new String[2];

    // 头像
    private ImageView imgHeaderBackground;
    private CircleImageView imageAvatar;

    private ImageView imageGender;
    private TextView tvAge;
    private TextView tvId;
    private TextView tvName;


    // 语言
    private List<LanguageCodeItem> codeList = new ArrayList<>();
    private RecyclerView rvLanguage;
    private LanguageCodeAdapter adapter;

    // 关注，粉丝
    private TextView tvFollows;
    private TextView tvFans;

    // 行为
    private View llFunction;
    private View llOption;
    private TextView tvOption;
    private ImageView imgOption;
    private ImageView imgSendMessage;
    private ImageView imgCancelFollow;

    // 数据
    private User user;
    /**
     * Taken from the other_user_id extra. Every request, local table lookup and observer filter on
     * this page keys on it.
     */
    private String otherUserID;
    /**
     * Text shown in tvName: the locally stored note for this user when one exists, otherwise the
     * nickname. updateFriendNote replaces it later.
     */
    private String otherUserName;
    /**
     * Null until getUserInfo succeeds. The header, the sheet actions, sendMessage and the follow
     * counters all read it, so they assume content has loaded.
     */
    private UserInfo info;
    /**
     * isFriend and isBlocked come from local tables in queryRelationShip, and isFollowed from the
     * follow-state request. After that, the observer callbacks change them.
     */
    private boolean isFriend;
    private boolean isBlocked;
    private boolean isFollowed;

    /**
     * Puts the id under the same other_user_id key that initData reads back.
     */
    public static void start(Context context, String otherUserID){
        Intent intent = new Intent(context, UserHomeDetailActivity.class);
        intent.putExtra("other_user_id", otherUserID);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order matters. Views must exist before showLoading and before any callback can touch
     * them, and queryRelationShip needs user from initData. getData starts the two chained
     * requests whose outcome picks content, empty or error.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_user_home);
        initData();
        initView();
        showLoading();
        initRegister();
        queryRelationShip();
        getData();
    }

    /**
     * The status bar is translucent over the content, so calcMarginTopDistance pushes the toolbar
     * down by its height. The offset listener later tints the bar white as the header collapses.
     */
    @Override
    protected void setStatusBar() {
        // 状态栏设置为透明，并且前景色设置为黑色
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        // Read before any request, since queryRelationShip and getData both dereference user.
        user = KuyuApplication.getUser_2();
        otherUserID = getIntent().getStringExtra("other_user_id");

        titles[0] = getString(R.string.user_home_detail_info);
        titles[1] = getString(R.string.user_home_detail_feed);
    }

    private void initView() {
        // 标题，页面加载，内容切换，重试
        multipleStatusContainer = findViewById(R.id.multipleStatusContainer);
        // The container's own back button lets the page be left while it is loading or showing an
        // error, before the toolbar's listeners are fully set.
        multipleStatusContainer.setOnRetryClickListener(v -> retry());
        multipleStatusContainer.setBackClickListener(v -> finish());

        imageBack = findViewById(R.id.imageBack);
        imageBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tvTitle);
        imageRight = findViewById(R.id.imageRight);
        appBar = findViewById(R.id.appBar);

        imageAvatar = findViewById(R.id.imageAvatar);
        imageGender = findViewById(R.id.imageGender);
        tvAge = findViewById(R.id.tvAge);
        tvId = findViewById(R.id.tvId);
        tvName = findViewById(R.id.tvName);

        tvFollows = findViewById(R.id.tv_follows);
        tvFollows.setOnClickListener(this);

        tvFans = findViewById(R.id.tv_fans);
        tvFans.setOnClickListener(this);

        llFunction = findViewById(R.id.llFunction);
        llOption = findViewById(R.id.llOption);
        llOption.setOnClickListener(this);

        tvOption = findViewById(R.id.tvOption);
        imgOption = findViewById(R.id.imgOption);
        imgSendMessage = findViewById(R.id.imgSendMessage);
        imgSendMessage.setOnClickListener(this);

        imgCancelFollow = findViewById(R.id.imgCancelFollow);
        imgCancelFollow.setOnClickListener(this);

        rvLanguage = findViewById(R.id.recyclerView);
        viewpager = findViewById(R.id.viewpager);
        tab = findViewById(R.id.tab);
        toolbar = findViewById(R.id.toolbar);
        imgHeaderBackground = findViewById(R.id.imageHeaderBg);
        rlPersonalBasicInfo = findViewById(R.id.rlPersonalBasicInfo);

        // These use the views found above, so they must run after the lookups. Header size and
        // margins are fixed before any data arrives.
        calcHeaderBackground();
        calcMarginTopDistance();
        addToolbarChangeListener();
    }

    /**
     * Sizes the header image to full screen width and 0.619 of that as height. For example, 1080
     * px wide gives (int)(1080 × 0.619) = 668 px tall.
     */
    private void calcHeaderBackground() {
        int screenWidth = DensityUtils.getScreenWidth();
        imgHeaderBackground.getLayoutParams().width = screenWidth;
        imgHeaderBackground.getLayoutParams().height = (int) (screenWidth * 0.619f);
    }

    /**
     * 设置状态栏以及相应组件的边距
     */
    private void calcMarginTopDistance() {
        // The toolbar gets a top margin equal to the status bar height. The basic info block sits
        // a further dp120 below that, so it clears both the status bar and part of the header
        // image.
        int statusHeight = DensityUtils.getStatusHeight(this);

        ViewGroup.MarginLayoutParams toolbarParams =
                (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        toolbarParams.setMargins(0, statusHeight, 0, 0);

        ((RelativeLayout.LayoutParams) rlPersonalBasicInfo.getLayoutParams()).setMargins(0,
                statusHeight + getResources().getDimensionPixelOffset(R.dimen.dp120), 0, 0);
    }

    /**
     * Registered before the requests start, so changes reported while the page loads still reach
     * the flags. doDestroy removes both observers.
     */
    private void initRegister() {
        RelationshipManager.getInstance().addObserver(this);
        FeedManager.getInstance().addObserver(this);
    }

    /**
     * Synchronous and local only. A friend record present means isFriend, and the local blacklist
     * table decides isBlocked. Nothing here asks the server.
     */
    private void queryRelationShip() {
        isFriend = RCFriendEngine.getFriend(user.getUserId(), otherUserID) != null;
        isBlocked = RCBlacklistEngine.isInBlacklist(user.getUserId(), otherUserID);
    }

    /**
     * First of two chained requests. Whatever happens, getUserInfo runs next. It gets false when
     * the response has no data or the request fails, so a failed lookup still shows the profile as
     * not followed.
     */
    public void getData(){
        ApiManager.getUserFollowState(otherUserID, user.getUserId(), new HttpCallback<FollowStateBean>() {
            @Override
            public void onSuccess(FollowStateBean response) {
                FollowStateBean data = response.getData();
                if (data != null) {
                    getUserInfo(data.isFollowed());
                } else {
                    getUserInfo(false);
                }
            }

            @Override
            public void onFailure() {
                getUserInfo(false);
            }
        });
    }

    /**
     * The follow flag is stored before the profile request, so updateFunctionView can read it once
     * the header is built. An active value of "-1" shows the empty state instead of content, and a
     * response without data shows the error state.
     */
    private void getUserInfo(boolean isFollowed) {
        this.isFollowed = isFollowed;
        ApiManager.getUserInfo(otherUserID, new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response) {
                // Keeps a late response from touching the views of a page that is closing.
                if (!isFinishing()) {
                    if (response.getData() != null && response.getData() != null) {
                        info = response.getData();
                        if (!info.getActive().equals("-1")) {
                            showContent();
                            updateView();
                        } else {
                            showEmpty();
                        }
                    } else {
                        showError();
                    }
                }
            }

            @Override
            public void onFailure() {
                // On failure, the page tells a server error apart from lost connectivity, so the
                // right retry state appears.
                if (NetUtil.isNetworkOk(UserHomeDetailActivity.this)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    /**
     * Called once per successful profile load. initFragment and processCodeList append to
     * fragmentList and codeList rather than replacing them.
     */
    public void updateView() {
        updateTitleView();
        updateHeaderView();
        initFragment();
    }

    /**
     * The right icon is edit on the user's own profile and more on anyone else's. Its listener is
     * attached only here, after info has loaded, so taps before the profile arrives do nothing.
     */
    private void updateTitleView() {
        tvTitle.setText(info.getNickname());

        imageRight.setImageResource(otherUserID.equals(user.getUserId())
                ? R.drawable.icon_user_home_detail_tile_edit
                : R.drawable.icon_user_home_detail_tile_more);
        imageRight.setOnClickListener(v -> clickImageRight());
    }

    private void clickImageRight() {
        // Taps that isFastClick(500) reports as a quick repeat are dropped, so one double tap
        // cannot open two screens or sheets.
        if (!ClickCheckUtils.isFastClick(500)) {
            if (otherUserID.equals(user.getUserId())) {
                editMyProfile();
            } else {
                showMoreDialog();
            }
        }
    }

    /**
     * Gender shows the male icon only for the exact string "male". Any other value, including
     * null, shows the female icon. The follows and fans lines, the action row and the language
     * strip are all filled here too.
     */
    private void updateHeaderView() {
        TextView tvLocation = findViewById(R.id.tvLocation);
        tvLocation.setText(getLocationInfo());

        ImageLoader.show(this, info.getPhoto(), R.drawable.icon_person_load_fail,
                R.drawable.icon_person_load_fail, imageAvatar);

        updateUserNote();
        imageGender.setImageResource("male".equals(info.getGender())
                ? R.drawable.icon_gender_male : R.drawable.icon_gender_female);

        tvAge.setText(String.valueOf(info.getAge()));
        tvId.setText(String.format(getString(R.string.user_profile_id_format), info.getTalkmate_id()));

        updateUserFollowsView();
        updateUserFansView();
        updateFunctionView();
        processCodeList();
    }

    private void initFragment() {
        // The info tab receives the whole loaded profile, while the feed tab receives only the
        // user id.
        UserInfoFragment infoFragment = UserInfoFragment.newInstance(info);
        UserFeedFragment feedFragment = UserFeedFragment.newInstance(otherUserID);

        fragmentList.add(infoFragment);
        fragmentList.add(feedFragment);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        tab.setViewPager(viewpager, titles);
    }

    /**
     * A stored note for this user overrides the nickname. Without a config instance the method
     * returns early, tvName keeps its layout text and otherUserName stays null.
     */
    private void updateUserNote() {
        AppCommonConfig config = AppCommonConfig.getInstance();
        if (config == null) {
            return;
        }

        HashMap<String, String> userNotes = config.getUserNotes();
        if (userNotes != null && userNotes.containsKey(otherUserID)) {
            otherUserName = userNotes.get(otherUserID);
        } else {
            otherUserName = info.getNickname();
        }

        tvName.setText(otherUserName);
    }

    /**
     * The count is formatted by getNumFormatW, and the same
     * formatted text is passed again so the span can highlight it.
     */
    private void updateUserFollowsView() {
        String followsCount = MathUtil.getNumFormatW(info.getFollowing_count());
        String followFormat = String.format(getResources().getString(R.string.xx_follows), followsCount);
        tvFollows.setText(SpannableStringUtils.getUserFollowSpan(this, followFormat, followsCount));
    }

    /**
     * Same scheme as the follows line, but for followers. processFollow and processCancelFollow
     * change followed_count on info by one and then call this again to redraw.
     */
    private void updateUserFansView() {
        String fansCount = MathUtil.getNumFormatW(info.getFollowed_count());
        String fansFormat = String.format(getResources().getString(R.string.xx_fans), fansCount);
        tvFans.setText(SpannableStringUtils.getUserFollowSpan(this, fansFormat, fansCount));
    }

    /**
     * When followed, the main button reads send message, the separate chat icon is hidden and the
     * unfollow icon is shown. When not followed, the main button reads follow and the chat icon
     * shows. The row is made visible only for another user's profile and is never hidden here.
     */
    private void updateFunctionView() {
        if (isFollowed) {
            tvOption.setText(R.string.send_message);
            imgOption.setImageResource(R.drawable.icon_white_chat);
        } else {
            tvOption.setText(R.string.following);
            imgOption.setImageResource(R.drawable.icon_white_add);
        }

        imgSendMessage.setVisibility(isFollowed ? View.GONE : View.VISIBLE);
        imgCancelFollow.setVisibility(isFollowed ? View.VISIBLE : View.GONE);

        if (!otherUserID.equals(user.getUserId())) {
            llFunction.setVisibility(View.VISIBLE);
        }
    }

    private void processCodeList() {
        processSkillLanguage();
        processPreferLanguage();
        updateLanguage();
    }

    /**
     * Only the first skill language is shown, tagged as type 1. An empty or invalid list adds
     * nothing.
     */
    private void processSkillLanguage() {
        if (CommonUtils.isListValid(info.getSkill_langs())) {
            codeList.add(new LanguageCodeItem(1, info.getSkill_langs().get(0).getLan_code()));
        }
    }

    /**
     * The type-2 item carries no code and always comes before the preferred entries. For example,
     * two preferred languages add types 2, 3, 3 after any skill entry.
     */
    private void processPreferLanguage() {
        if (CommonUtils.isListValid(info.getPreferLangList())) {
            codeList.add(new LanguageCodeItem(2));

            for (LanguageItem item : info.getPreferLangList()) {
                codeList.add(new LanguageCodeItem(3, item.getLan_code()));
            }
        }
    }

    private void updateLanguage() {
        // Each call attaches a new horizontal layout manager and a new adapter over the shared
        // codeList.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLanguage.setLayoutManager(manager);

        adapter = new LanguageCodeAdapter(codeList);
        rvLanguage.setAdapter(adapter);
    }

    /**
     * Both coordinates must be non-empty strings, and Double.parseDouble throws
     * NumberFormatException on non-numeric text. When an address resolves and a time zone is
     * present, the zone's formatted time follows after one space. An unresolved address or missing
     * coordinates both give the no-location text.
     */
    private String getLocationInfo() {
        if (!TextUtils.isEmpty(info.getLatitude())
                && !TextUtils.isEmpty(info.getLongitude())) {
            StringBuilder stringBuilder = new StringBuilder();

            String address = LocationUtils.getAddress(this,
                    Double.parseDouble(info.getLatitude())
                    , Double.parseDouble(info.getLongitude()));
            if (!TextUtils.isEmpty(address)) {
                stringBuilder.append(address);

                if (!TextUtils.isEmpty(info.getTime_zone())) {
                    String timeFormat = formatTime(info.getTime_zone());

                    stringBuilder.append(" ");
                    stringBuilder.append(timeFormat);
                }
            } else {
                stringBuilder.append(getString(R.string.user_profile_no_location_info));
            }

            return stringBuilder.toString();
        } else {
            return getString(R.string.user_profile_no_location_info);
        }
    }

    /**
     * Joins the string resource that TimeUtils.getTimeAlias picks for the zone with the zone's
     * time text, with no separator between them.
     */
    private String formatTime(String timeZone) {
        return getString(TimeUtils.getTimeAlias(timeZone))
                + TimeUtils.formatTimeOnly(timeZone);
    }

    private void editMyProfile() {
        MyProfileActivity.start(this);
    }

    /**
     * Rows are added in display order: the remark row (only when followed or a friend), the add or
     * delete friend row, report, then cancel. Two-argument OperationItem entries carry only a
     * color and no operation, and act as divider rows. The chosen item comes back through operate.
     */
    private void showMoreDialog() {
        List<OperationItem<MoreOperation>> operationList = new ArrayList<>();
        checkIfAddModifyRemakeItem(operationList);
        checkAddFriendItem(operationList);

        operationList.add(new OperationItem<>(
                MoreOperation.REPORT, R.color.color_20203C, getString(R.string.report), 1));
        operationList.add(new OperationItem<>(
                MoreOperation.CANCEL, R.color.color_A3A8B8, getString(R.string.cancel), 3));

        BottomOperationListFragment<MoreOperation> fragment =
                new BottomOperationListFragment<>();
        fragment.setSupportCancelFormOutside(true);
        fragment.setSupportCancelFromBack(true);
        fragment.setOperationList(operationList);
        fragment.setController(this);
        if (!fragment.isAdded()) {
            fragment.show(getSupportFragmentManager(), "moreFragment");
        }
    }

    private void checkIfAddModifyRemakeItem(List<OperationItem<MoreOperation>> operationList) {
        // Remark editing is offered only while the user follows or is a friend of the target.
        if (isFollowed || isFriend) {
            operationList.add(new OperationItem<>(MoreOperation.NOTE, R.color.color_20203C
                    , getResources().getString(R.string.modify_the_remark), 1));
            operationList.add(new OperationItem<>(R.color.color_F2F4F7, 2));
        }
    }

    private void checkAddFriendItem(List<OperationItem<MoreOperation>> operationList) {
        // The label reflects isFriend at the moment the sheet opens. checkFriendState reads the
        // flag again when the row is chosen.
        String friendContent = isFriend
                ? getResources().getString(R.string.Delete_this_friend)
                : getResources().getString(R.string.Add_v2);

        operationList.add(new OperationItem<>(
                MoreOperation.FRIEND, R.color.color_20203C, friendContent, 1));
        operationList.add(new OperationItem<>(R.color.color_F2F4F7, 2));
    }

    private void checkAddBlockedItem(List<OperationItem<MoreOperation>> operationList) {
        // Builds the blacklist row, whose label depends on isBlocked, followed by a divider row in
        // the same pattern as the friend row.
        String content = isBlocked
                ? getResources().getString(R.string.rc_private_chat_add_blacklist)
                : getResources().getString(R.string.add_blacklist);

        operationList.add(new OperationItem<>(
                MoreOperation.BLOCKED, R.color.color_20203C, content, 1));
        operationList.add(new OperationItem<>(R.color.color_F2F4F7, 2));
    }

    @Override
    public void operate(OperationItem item) {
        if (!isNetworkAvailable()) {
            return;
        }

        MoreOperation operation = (MoreOperation) item.getOperation();
        switch (operation) {
            case NOTE:
                if (isNetworkAvailable()) {
                    intentFriendNotePage();
                }
                break;

            case FRIEND:
                checkFriendState();
                break;

            case BLOCKED:
                checkBlockState();
                break;

            case REPORT:
                report();
                break;

            default:
                break;
        }
    }

    /**
     * 跳转到好友备注页面
     */
    private void intentFriendNotePage() {
        if (info == null) {
            return;
        }

        handler.postDelayed(
                () -> UserNoteActivity.start(this, otherUserID, info.getNickname())
                , 500);
    }

    /**
     * A friend is asked to confirm deletion. A non-friend that the user has blocked is first
     * offered unblock-and-add, with FRIEND as the follow-up. Anyone else goes to
     * checkTargetBlackList, which checks the server relation before the add-friend dialog appears.
     */
    private void checkFriendState() {
        if (isFriend) {
            handler.postDelayed(() ->
                    showDeleteFriendDialog(), 500);
        } else {
            handler.postDelayed(() -> {
                if (isBlocked) {
                    showBlockAddFriendDialog();
                } else {
                    if (isNetworkAvailable()) {
                        checkTargetBlackList(BLOCK_OPTION_FRIEND);
                    }
                }
            }, 500);
        }
    }

    /**
     * 切换拉黑状态
     */
    private void checkBlockState() {
        // Blocked users get the unblock confirmation, and everyone else gets the block
        // confirmation. Both are delayed 500 ms like the other sheet actions.
        if (isBlocked) {
            handler.postDelayed(() ->
                    showRemoveFromBlockDialog(), 500);
        } else {
            handler.postDelayed(() ->
                    showAddBlockDialog(), 500);
        }
    }

    /**
     * 举报
     */
    private void report() {
        handler.postDelayed(()
                -> UserReportActivity.newInstance(this, otherUserID)
                , 500);
    }

    /**
     * The typed message goes out as a friend request through RCSendMessageUtils, and the
     * application is also recorded on the server by sendApplyRecordRequest. The dialog is set not
     * cancelable.
     */
    private void showAddFriendDialog() {
        AddFriendDialog dialog = new AddFriendDialog(this).builder();
        dialog.setCancelable(false);
        dialog.setListener(msg -> {
            RCSendMessageUtils.sendFriendRequest(UserHomeDetailActivity.this, user
                    , otherUserID, msg);
            sendApplyRecordRequest();
        });
        dialog.show();
    }

    /**
     * 取消拉黑，并且添加好友
     */
    private void showBlockAddFriendDialog() {
        new AlertContentDialog(this).builder()
                .setMsg(getResources().getString(R.string.remove_from_block_and_friend))
                .setPositiveButton(
                        v -> {
                            if (isNetworkAvailable()) {
                                removeFromBlacklist(BLOCK_OPTION_FRIEND);
                            }
                        })
                .setNegativeButton(v -> {
                }).show();
    }

    /**
     * 删除好友
     */
    private void showDeleteFriendDialog() {
        new AlertContentDialog(this).builder()
                .setMsg(getResources().getString(R.string.delete_friend_tip))
                .setPositiveButton(
                        v -> {
                            if (isNetworkAvailable()) {
                                sendDeleteFriendRequest();
                            }
                        })
                .setNegativeButton(v -> {
                }).show();
    }

    /**
     * Confirm runs addToBlacklist when the network is available. Cancel only closes the dialog.
     */
    private void showAddBlockDialog() {
        new AlertDialog(this).builder().setTitleBold(
                getString(R.string.add_blacklist), 15, Color.BLACK)
                .setMsg(getString(R.string.add_blacklist_tip), 15, Color.BLACK)
                .setCancelable(true)
                .setNegativeButton(
                        getString(R.string.cancel),
                        ContextCompat.getColor(this,R.color.color_20203c), v -> {
                })
                .setPositiveButton(getString(R.string.Confirm), Color.BLACK, v -> {
                    if (isNetworkAvailable()) {
                        addToBlacklist();
                    }
                })
                .show();
    }

    /**
     * 取消拉黑
     */
    private void showRemoveFromBlockDialog() {
        new AlertContentDialog(this).builder()
                .setMsg(getResources().getString(R.string.remove_from_blacklist_tip))
                .setPositiveButton(
                        v -> {
                            if (isNetworkAvailable()) {
                                removeFromBlacklist(BLOCK_OPTION_NONE);
                            }
                        })
                .setNegativeButton(v -> {
                }).show();
    }

    /**
     * 发送聊天消息
     */
    private void sendMessage() {
        if (!isNetworkAvailable()) {
            return;
        }

        String userName = "";
        if (!TextUtils.isEmpty(info.getNickname())) {
            userName = info.getNickname();
        } else {
            userName = String.format(mContext.getString(R.string.default_user_nickname)
                    , info.getTalkmate_id());
        }

        UserInfo userInfo = info;
        RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(userInfo.getUser_id()
                , userName, Uri.parse((userInfo.getPhoto()))));
        RongIM.getInstance().startPrivateChat(mContext, userInfo.getUser_id(), userName);
    }

    /**
     * 记录朋友申请好友消息
     */
    private void sendApplyRecordRequest() {
        ApiManager.friendApply(user.getUserId(), otherUserID, new HttpCallback<GeneralEntity>() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(GeneralEntity response) {
            }
        });
    }

    /**
     * 删除好友
     */
    private void sendDeleteFriendRequest() {
        ApiManager.delFriend(user.getUserId(), otherUserID
                , new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity response) {
                        if (!isFinishing()) {
                            CustomToast.showBlackToast(getString(R.string.delete_friend_success));

                            RCFriendEngine.deleteFriend(user.getUserId(), otherUserID);
                            RelationshipManager.getInstance().notifyDeleteFriend(otherUserID);
                            RCSendMessageUtils.sendDeleteFriendMessage(UserHomeDetailActivity.this
                                    , user.getUserId(), otherUserID);

                            if (isFollowed) {
                                // processCancelFollow changes only local counters, views and
                                // broadcasts. No unfollow request is sent here.
                                processCancelFollow();
                            }

                            deleteUserNote();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            CustomToast.showBlackToast(getString(R.string.operation_fail));
                        }
                    }
                });
    }

    /**
     * The block goes to the IM SDK first. On success, the local blacklist row is written and
     * observers are told. An existing friendship and follow are undone locally, the note is
     * removed, and finally syncAddBlacklist updates the server, whose result is ignored.
     */
    private void addToBlacklist() {
        RongIM.getInstance().addToBlacklist(otherUserID, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (!isFinishing()) {
                    CustomToast.showBlackToast(getString(R.string.add_blacklist_success));

                    RCBlacklistEngine.addToBlacklist(
                            new BlackList(user.getUserId(), otherUserID, info.getNickname()));
                    RelationshipManager.getInstance().notifyAddBlacklist(otherUserID);

                    if (isFriend) {
                        RCFriendEngine.deleteFriend(user.getUserId(), otherUserID);
                        RCSendMessageUtils.sendDeleteFriendMessage(
                                UserHomeDetailActivity.this, user.getUserId(), otherUserID);
                        RelationshipManager.getInstance().notifyDeleteFriend(otherUserID);
                    }

                    if (isFollowed) {
                        processCancelFollow();
                    }

                    deleteUserNote();
                    syncAddBlacklist();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                String msg = e.getMessage();

                if (!isFinishing()) {
                    CustomToast.showBlackToast(getString(R.string.operation_fail));
                }
            }
        });
    }

    /**
     * Mirrors addToBlacklist: the local row, the observers and the server copy are updated only
     * after the IM SDK succeeds. The option then decides, through switchNextOption, whether a
     * follow or friend flow continues.
     */
    private void removeFromBlacklist(int option) {
        RongIMClient.getInstance().removeFromBlacklist(otherUserID, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (!isFinishing()) {
                    RCBlacklistEngine.removeFromBlacklist(user.getUserId(), otherUserID);
                    RelationshipManager.getInstance().notifyDeleteBlacklist(otherUserID);
                    syncRemoveBlacklist();

                    switchNextOption(option);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (!isFinishing()) {
                    CustomToast.showBlackToast(getString(R.string.operation_fail));
                }
            }
        });
    }

    /**
     * FOLLOW or FRIEND reruns checkTargetBlackList for that action, so its progress dialog and
     * server check apply again. Any other value, such as NONE, only confirms removal with a toast.
     */
    private void switchNextOption(int option) {
        if (option == BLOCK_OPTION_FOLLOW || option == BLOCK_OPTION_FRIEND) {
            checkTargetBlackList(option);
        } else {
            CustomToast.showBlackToast(getString(R.string.remove_from_blacklist_success));
        }
    }

    /**
     * Removes the stored note, writes the map back through setUserNotes, and notifies observers
     * with the nickname as the new name, which updateFriendNote on this page would show. When no
     * note is stored, nothing is written or notified.
     */
    private void deleteUserNote() {
        AppCommonConfig config = AppCommonConfig.getInstance();
        if (config == null) {
            return;
        }

        HashMap<String, String> userNotes = config.getUserNotes();
        if (userNotes.containsKey(otherUserID)) {
            userNotes.remove(otherUserID);
            config.setUserNotes(userNotes);
            RelationshipManager.getInstance().notifyFriendNote(otherUserID, info.getNickname());
        }
    }

    /**
     * Fire-and-forget server copy of a block that the IM SDK has already accepted. Both outcomes
     * are ignored.
     */
    private void syncAddBlacklist() {
        ApiManager.rcAddBlacklist(user.getUserId(), otherUserID
                , new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onSuccess(GeneralEntity arg0) {
                    }
                });
    }

    /**
     * Fire-and-forget counterpart for removal. Local state has already changed before this request
     * is sent.
     */
    private void syncRemoveBlacklist() {
        ApiManager.rcRemoveFromBlacklist(user.getUserId(), otherUserID
                , new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity data) {
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent onResume and onPause are paired so the analytics library can time this
        // page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stops and releases any Jzvd players once the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Used by the offset listener to paint the status bar with the current white tint as the
     * header collapses.
     */
    private void setStatusBarColor(int color) {
        StatusBarUtil.setColorNoTranslucent(this, color);
    }

    /**
     * ToolBar根据滑动渐变
     */
    private void addToolbarChangeListener() {
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            // offset is zero or negative as the bar collapses. Dividing its absolute value by the
            // total scroll range gives 0 when expanded and 1 when fully collapsed. For example,
            // offset -300 over a range of 600 gives 0.5, a half-opaque white status bar and
            // toolbar.
            float ratio = Math.abs(offset * 1.0f) / appBarLayout.getTotalScrollRange();
            setStatusBarColor(changeAlpha(Color.WHITE, ratio));
            toolbar.setBackgroundColor(changeAlpha(Color.WHITE, ratio));

            /**
             * ratio在0-1之间，取整后只有完全折叠时为1
             */
            int changeRatio = (int) ratio;
            // Collapsed shows dark icons and a black title on the opaque white bar. Anything short
            // of that keeps white icons and an invisible title over the header image. Both
            // branches run on every offset change.
            if (changeRatio == 1) { // 完全折叠
                imageBack.setImageResource(R.drawable.icon_back_black);
                tvTitle.setTextColor(Color.BLACK);
                imageRight.setImageResource(otherUserID.equals(user.getUserId())
                        ? R.drawable.icon_user_home_detail_tile_edit_dark
                        : R.drawable.icon_user_home_detail_tile_more_dark);
            } else { // 未完全折叠
                imageBack.setImageResource(R.drawable.icon_back_white);
                tvTitle.setTextColor(Color.TRANSPARENT);
                imageRight.setImageResource(otherUserID.equals(user.getUserId())
                        ? R.drawable.icon_user_home_detail_tile_edit
                        : R.drawable.icon_user_home_detail_tile_more);
            }
        });
    }

    /**
     * 透明度颜色
     *
     * @param color  转变之前的颜色
     * @param factor 不透明度
     */
    public int changeAlpha(int color, float factor) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int deAlpha = (int) (Color.alpha(color) * factor);
        return Color.argb(deAlpha, red, green, blue);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 销毁
    @Override
    public void doDestroy() {
        // Undoes initRegister and drops every delayed sheet action and retry posted on handler, so
        // none runs against a destroyed page.
        RelationshipManager.getInstance().removeObserver(this);
        FeedManager.getInstance().removeObserver(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        // All taps here share the same 500 ms fast-click filter as clickImageRight.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()){
            case R.id.imageBack:
                finish();
                break;

            case R.id.imgCancelFollow:
                showUnFollowDialog();
                break;

            case R.id.imgSendMessage:
                sendMessage();
                break;

            case R.id.tv_follows:
                intentToUserFollowingPage();
                break;

            case R.id.tv_fans:
                intentToUserFansPage();
                break;

            case R.id.llOption:
                // The main button sends a message when followed. Otherwise a user blocked by the
                // signed-in user is first offered unblock-and-follow, and any other user goes
                // through the server check with FOLLOW.
                if (isFollowed) { // 已经关注
                    sendMessage();
                } else {
                    if (isBlocked) {
                        showBlockFollowDialog();
                    } else {
                        if (isNetworkAvailable()) {
                            checkTargetBlackList(BLOCK_OPTION_FOLLOW);
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 前往别人的关注页
     */
    private void intentToUserFollowingPage() {
        // Opens the follows list of the profile's user, not the signed-in user.
        UserFollowsActivity.newInstance(this, otherUserID);
    }

    /**
     * 前往别人的粉丝页
     */
    private void intentToUserFansPage() {
        UserFansActivity.newInstance(this, otherUserID);
    }

    /**
     * Confirming sends the unfollow request, which shows its own progress dialog. Declining does
     * nothing.
     */
    private void showUnFollowDialog() {
        new AlertContentDialog(this).builder()
                .setMsg(getResources().getString(R.string.cancel_follow_tip))
                .setPositiveButton(
                        v -> {
                            if (isNetworkAvailable()) {
                                sendCancelFollowRequest();
                            }
                        })
                .setNegativeButton(v -> {
                }).show();
    }

    /**
     * 取消拉黑，并且关注
     */
    private void showBlockFollowDialog() {
        // The positive button unblocks with BLOCK_OPTION_FOLLOW. On success, switchNextOption
        // reruns the server check and then sends the follow request.
        new AlertContentDialog(this).builder()
                .setMsg(getResources().getString(R.string.remove_from_block_and_follow))
                .setPositiveButton(
                        v -> {
                            if (isNetworkAvailable()) {
                                removeFromBlacklist(BLOCK_OPTION_FOLLOW);
                            }
                        })
                .setNegativeButton(v -> {
                }).show();
    }

    /**
     * Shows a progress dialog that each path must close. Missing data, a listed id and the friend
     * path close it here. The follow path leaves it open until sendFollowRequest's callback closes
     * it. When otherUserID appears in the current user's blackedUids, a failure toast matching the
     * option is shown and nothing else happens.
     */
    private void checkTargetBlackList(int option) {
        showProgressDialog();

        ApiManager.getUserRelation(user.getDeviceid(), user.getVerify()
                , user.getUserId(), new HttpCallback<UserRelationWrapper>() {
                    @Override
                    public void onSuccess(UserRelationWrapper response) {
                        if (!isFinishing()) {
                            UserRelationData respondData = response.getData();
                            if (respondData == null) {
                                closeProgressDialog();
                                return;
                            }

                            if (respondData.getBlackedUids().contains(otherUserID)) {
                                closeProgressDialog();

                                if (option == BLOCK_OPTION_FOLLOW) {
                                    CustomToast.showBlackToast(getResources().getString(R.string.follow_fail_tip));
                                } else {
                                    CustomToast.showBlackToast(getResources().getString(R.string.friend_fail_tip));
                                }
                            } else {
                                if (option == BLOCK_OPTION_FOLLOW) {
                                    sendFollowRequest();
                                } else {
                                    closeProgressDialog();
                                    showAddFriendDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            // Failure closes the dialog silently, and no toast tells the user the
                            // action did not start.
                            closeProgressDialog();
                        }
                    }
                });
    }

    /**
     * Assumes checkTargetBlackList opened the progress dialog. Both outcomes close it, and only
     * success updates local follow state.
     */
    private void sendFollowRequest() {
        ApiManager.follow(user.getDeviceid(), user.getVerify(), user.getUserId(), otherUserID,
                new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity response) {
                        if (!isFinishing()) {
                            closeProgressDialog();

                            CustomToast.showBlackToast(
                                    getString(R.string.user_home_detail_followed));
                            processFollow();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                        }
                    }
                });
    }

    /**
     * Opens its own progress dialog. After unfollowing, the note is dropped only when the user is
     * not also a friend, matching the more sheet, which offers the remark row to followers or
     * friends.
     */
    private void sendCancelFollowRequest() {
        showProgressDialog();

        ApiManager.cancel(user.getDeviceid(), user.getVerify(), user.getUserId(), otherUserID,
                new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity respond) {
                if (!isFinishing()) {
                    closeProgressDialog();

                    CustomToast.showBlackToast(
                            getString(R.string.user_home_detail_unfollowed));
                    processCancelFollow();

                    if (!isFriend) {
                        deleteUserNote();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                }
            }
        });
    }

    /**
     * Bumps the local follower count through UserEngine, broadcasts the new state through
     * FeedManager, redraws the buttons, adds one fan to the target and posts UpdatePersonInfoEvent
     * on EventBus. isFollowed is not assigned here. It changes only through updateFollow, which
     * redraws the buttons itself when FeedManager reports a different state.
     */
    private void processFollow(){
        UserEngine.addFollower(user);

        FeedBasicInfo feedInfo = FeedBasicInfo.getInfo(otherUserID, true);
        FeedManager.getInstance().notifyFollowStateChanged(feedInfo);

        updateFunctionView();

        // Changes the count held in info only, for example 41 fans become 42, and
        // updateUserFansView reformats the text.
        info.setFollowed_count(
                info.getFollowed_count() + 1);
        updateUserFansView();

        EventBus.getDefault().post(new UpdatePersonInfoEvent());
    }

    /**
     * Mirrors processFollow. The fan count drops by one, for example 42 to 41, with no floor at
     * zero.
     */
    private void processCancelFollow() {
        UserEngine.minusFollower(user);

        FeedBasicInfo feedInfo = FeedBasicInfo.getInfo(otherUserID, false);
        FeedManager.getInstance().notifyFollowStateChanged(feedInfo);

        updateFunctionView();

        info.setFollowed_count(
                info.getFollowed_count() - 1);
        updateUserFansView();

        EventBus.getDefault().post(new UpdatePersonInfoEvent());
    }

    /**
     * These RelationshipManager callbacks set a flag only when the id matches this page's user,
     * and compareUserId ignores every other id. The views are not redrawn.
     */
    @Override
    public void addFriend(String friendID) {
        if (compareUserId(friendID)) {
            isFriend = true;
        }
    }

    @Override
    public void deleteFriend(String friendID) {
        if (compareUserId(friendID)) {
            isFriend = false;
        }
    }

    @Override
    public void addBlacklist(String userID) {
        if (compareUserId(userID)) {
            isBlocked = true;
        }
    }

    @Override
    public void deleteBlacklist(String userID) {
        if (compareUserId(userID)) {
            isBlocked = false;
        }
    }

    /**
     * When the other side removes the friendship, the stored note for that user is dropped.
     */
    @Override
    public void deletedByFriend(String friendID) {
        if (compareUserId(friendID)) {
            deleteUserNote();
        }
    }

    /**
     * Shows the new note as given, without the nickname fallback that updateUserNote applies.
     */
    @Override
    public void updateFriendNote(String userID, String notes) {
        if (compareUserId(userID)) {
            otherUserName = notes;
            tvName.setText(otherUserName);
        }
    }

    /**
     * Returns false when otherUserID is null or empty, so callbacks arriving before the id is
     * known change nothing. A null argument also yields false.
     */
    private boolean compareUserId(String userID) {
        return !TextUtils.isEmpty(otherUserID)
                && otherUserID.equals(userID);
    }

    /**
     * Redraws only on a real change. The broadcast from this page's own processFollow and reports
     * from other screens each update the buttons at most once.
     */
    @Override
    public void updateFollow(FeedBasicInfo info) {
        if (compareUserId(info.getUserId())) {
            boolean followed = info.isHas_followed();
            if (!isFinishing()) {
                if (isFollowed != followed) {
                    isFollowed = info.isHas_followed();
                    updateFunctionView();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share flow can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first goes to Jzvd. If backPress reports that it handled the press, the page stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Triggered by the status container's retry button. Without network, only the no-network state
     * and toast appear. Otherwise loading shows and getData runs 500 ms later on handler,
     * restarting both requests while keeping the flags from queryRelationShip.
     */
    private void retry() {
        if (checkNetworkAvailable()) {
            showLoading();
            handler.postDelayed(()
                    -> getData(), 500);
        }
    }

    private boolean checkNetworkAvailable() {
        if (NetUtil.isNetworkOk(this)) {
            return true;
        } else {
            showNetworkError();

            return false;
        }
    }

    @Override
    public void showLoading() {
        multipleStatusContainer.showLoading();
    }

    @Override
    public void showError() {
        multipleStatusContainer.showError();
    }

    @Override
    public void showContent() {
        multipleStatusContainer.showContent();
    }

    @Override
    public void showEmpty() {
        multipleStatusContainer.showEmpty();
    }

    @Override
    public void showNetworkError() {
        // The no-network view is swapped in only when it is not already showing, but the
        // network-failed toast appears on every call.
        if (multipleStatusContainer.getViewStatus() != MultipleStatusContainer.STATUS_NO_NETWORK) {
            multipleStatusContainer.showNoNetwork();
        }

        CustomToast.showNetworkFailed(this);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    /**
     * Actions carried by the bottom sheet rows. operate switches on them, and CANCEL falls to the
     * default branch.
     */
    public enum MoreOperation {
        NOTE, FRIEND, BLOCKED, REPORT, CANCEL
    }

    /**
     * Serves fragmentList and titles by position. destroyItem is overridden with an empty body, so
     * pages that move out of range are not detached by the adapter.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
        }
    }

    /**
     * These feed callbacks are received and ignored here. Follow changes arrive through
     * updateFollow instead.
     */
    @Override
    public void addNewFeed(Dynamic feed) {

    }

    @Override
    public void genLogJson() {

    }

    /**
     * Distinct from updateFollow. A general feed update does nothing on this page.
     */
    @Override
    public void update(FeedBasicInfo info) {

    }

    @Override
    public void delete(String feedId) {

    }

    @Override
    public void forwardFeed(String feedId) {

    }

    @Override
    public void delComment(String feedId, FeedComment comment) {

    }
}
