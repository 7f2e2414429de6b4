/*
 * Shows the current user's contest team as a two-column grid of members, open slots and a teacher
 * entry, above a tab and page area whose second page appears only when the server sets the task
 * flag. doInit reads the user, builds the views and fetches the team. Each successful invite, role
 * change or removal, and each refresh event, fetches the team again; that rebuilds the grid every
 * time but rebuilds the tabs and pages only when the flag changes. The leader status found while
 * building the grid gates the member actions. Sharing goes through a dialog that either copies the
 * link or posts to a platform; starting a platform share requests votes, and the returned text
 * appears as a toast on the next resume.
 */
package com.evredor.contest.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.contest.model.ContestShareInfo;
import com.evredor.contest.model.TeamMember;
import com.evredor.contest.model.TeamMemberItem;
import com.evredor.contest.model.TeamMemberResult;
import com.evredor.contest.model.TeamMemberType;
import com.evredor.contest.ui.adapter.TeamListAdapter;
import com.evredor.contest.ui.dialog.EditRoleDialog;
import com.evredor.contest.ui.dialog.InviteFriendsDialog;
import com.evredor.contest.ui.dialog.TeamExitDialog;
import com.evredor.contest.ui.dialog.TeamOptionWindow;
import com.evredor.contest.ui.fragment.ContestTaskFragment;
import com.evredor.contest.ui.fragment.ContestTimeLineFragment;
import com.evredor.contest.ui.view.ViewMaterialFragmentPagerAdapter;
import com.evredor.databinding.ActivityMyContestBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.entity.MateCompetitionRefreshEvent;
import com.evredor.mate.entity.MateCompetitionShareEvent;
import com.evredor.talklive.bean.MateCompetitionShareVoteResult;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.ViewUtils;
import com.evredor.view.GridItemDecoration;
import com.evredor.view.share.ShareUrlDialog;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnItemChildClickListener so taps on the grid's child views come back to
 * onItemChildClick.
 */
public class MyContestActivity extends BaseActivity implements OnItemChildClickListener {

    private ActivityMyContestBinding binding;

    /**
     * Starts the screen with no extras; all of its content comes from the application's user and
     * the server.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity, MyContestActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Pages for the pager, rebuilt by initFragment: the timeline always comes first, and the task
     * page is added only when taskTabFlag is 1.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewMaterialFragmentPagerAdapter pagerAdapter;

    private User user;
    private TeamListAdapter adapter;
    /**
     * Team id from the last successful fetch, kept at 0 until then; the invite, role and remove
     * requests send it.
     */
    private int teamId;
    /**
     * Set to true by updateTeamInfo when the current user's entry has leader flag 1;
     * onItemChildClick ignores every tap unless it is true.
     */
    private boolean isTeamLeader; //是否组长
    /**
     * Text held from a vote response until onResume shows it once and clears it.
     */
    private String shareCopywriting; //组队分享文案

    /** 0-展示时间轴 1-展示任务 */
    private int taskTabFlag = -1;


    @Override
    public void doInit() {
        binding = ActivityMyContestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must run before getTeamInfo, which reads the user id. initView must also run
        // first, because the response writes into the adapter it creates.
        initData();
        initView();
        getTeamInfo();
        // Unregistered in doDestroy, which also drops the handler's pending callbacks and
        // messages.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent with dark icons; initView then pads the toolbar by the
        // status bar height so the title does not sit under it.
        StatusBarUtil.setColorNoTranslucent(this, Color.TRANSPARENT);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void doDestroy() {
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void genLogJson() {
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        int statusH = DensityUtils.getStatusHeight(this);
        // The toolbar gets the status bar height as top padding, and the header moves down by that
        // height plus head_include so it starts below the title bar.
        ViewUtils.setPadding(binding.toolbar, 0, statusH, 0, 0);
        ((CollapsingToolbarLayout.LayoutParams) binding.headerLayout.getRoot().getLayoutParams()).topMargin =
                statusH + getResources().getDimensionPixelOffset(R.dimen.head_include);
        binding.llTitle.imgBack.setOnClickListener(view -> finish());
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.team));
        binding.llTitle.tvTitle.setTextColor(getResources().getColor(R.color.color_111111));
        binding.llTitle.tvTitle.setTypeface(Typeface.DEFAULT);
        binding.llTitle.tvTitle.setTextSize(18f);
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new TeamListAdapter();
        // Only these four child ids reach onItemChildClick; taps elsewhere on an item are not
        // delivered.
        adapter.addChildClickViewIds(R.id.tvName, R.id.tvSchool, R.id.imgAdd, R.id.tvInvite);
        adapter.setOnItemChildClickListener(this);
        // Two columns, so with the teacher inserted at index 1 the current user and the teacher
        // share the first row.
        binding.headerLayout.rvTeam.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp1)
                .setVerticalSpan(R.dimen.dp1)
                .setColorResource(R.color.color_a1c7ff_20t)
                .setShowLastLine(false)
                .build();
        binding.headerLayout.rvTeam.addItemDecoration(gridItemDecoration);
        binding.headerLayout.rvTeam.setAdapter(adapter);
    }

    private void initTabLayout() {
        // All tabs are removed first so that a second call, after the task flag changes, does not
        // leave extra tabs behind.
        binding.tabLayout.tab.removeAllTabs();
        binding.tabLayout.tab.addTab(binding.tabLayout.tab.newTab());
        binding.tabLayout.tab.getTabAt(0).setCustomView(getItemTabView(0));
        // The tab count follows the same flag as the page count in initFragment, so each tab
        // position matches a pager position.
        if(taskTabFlag == 1){
            binding.tabLayout.tab.addTab(binding.tabLayout.tab.newTab());
            binding.tabLayout.tab.getTabAt(1).setCustomView(getItemTabView(1));
        }

        binding.tabLayout.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position maps directly to the pager item.
                binding.viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initFragment() {
        // The list is cleared and refilled in place; the adapter made on the first call keeps
        // using this same list object.
        fragmentList.clear();
        fragmentList.add(ContestTimeLineFragment.newInstance());
        if (taskTabFlag == 1) {
            fragmentList.add(ContestTaskFragment.newInstance());
        }
        if (pagerAdapter == null) {
            pagerAdapter = new ViewMaterialFragmentPagerAdapter(getSupportFragmentManager(), this, fragmentList);
        }
        // The pager adapter's clear is called with the pager before the adapter is set again, so
        // the rebuilt list is shown.
        pagerAdapter.clear(binding.viewpager);
        binding.viewpager.setAdapter(pagerAdapter);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab strip in step when the user swipes between pages.
                binding.tabLayout.tab.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void getTeamInfo() {
        ApiManager.getTeamMember(user.getUserId(), new HttpCallback<TeamMemberResult>() {
            @Override
            public void onSuccess(TeamMemberResult teamResult) {
                // The response can arrive after the screen has started closing; it is dropped
                // then.
                if (isFinishing()) {
                    return;
                }
                TeamMemberResult teamMemberResult = teamResult.getData();
                // Null data and request failures leave the current grid, tabs and team id
                // unchanged.
                if (teamMemberResult != null) {
                    teamId = teamMemberResult.getTeamId();
                    updateView(teamMemberResult);
                    updateTeamInfo(teamMemberResult);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }


    private void updateView(TeamMemberResult result){
        // taskTabFlag starts at -1, so the first response always differs and builds the tabs and
        // pages. Later responses rebuild them only when the flag flips, for example from 0 to 1,
        // which adds the task tab and page.
        if(taskTabFlag != result.getTaskTabFlag()) {
            taskTabFlag = result.getTaskTabFlag();
            initTabLayout();
            initFragment();
        }

    }

    private void updateTeamInfo(TeamMemberResult result) {
        List<TeamMember> members = result.getTeamUserList();
        // An empty or missing member list returns early, so the previous grid and flag icon stay
        // on screen.
        if (!CommonUtils.isListValid(members)) {
            return;
        }
        List<TeamMemberItem> list = new ArrayList<>();
        for (TeamMember member : members) {
            // Only the current user's own entry can make them leader; the flag is not cleared here
            // when the entry does not match.
            if (member.getLeaderFlag() == 1 && member.getUserId().equals(user.getUserId())) {
                isTeamLeader = true;
            }
            member.setInviteFlag(result.getInviteFlag());
            member.setRemoveFlag(result.getRemoveFlag());
            TeamMemberItem item = new TeamMemberItem();
            item.setType(TeamMemberType.STUDENT.getType());
            item.setMember(member);
            // The current user's entry is moved to the front; everyone else keeps the server's
            // order.
            if (member.getUserId().equals(user.getUserId())) {
                list.add(0, item);
            } else {
                list.add(item);
            }
        }
        int memberSize = list.size();
        //改变队伍标识
        int teamResByMemberSize = memberSize > 1 ? R.drawable.icon_contest_team : R.drawable.icon_contest_single;
        binding.headerLayout.imgFlag.setImageResource(teamResByMemberSize);

        int maxTeamSize = result.getMaxTeamSize();
        //创建【虚位以待】member
        if (memberSize < maxTeamSize) {
            for (int i = memberSize; i < maxTeamSize; i++) {
                TeamMember member = new TeamMember();
                // An open slot gets an empty id rather than none, so the id comparison in
                // onItemChildClick has a value to compare.
                member.setUserId("");
                member.setInviteFlag(result.getInviteFlag());
                member.setRemoveFlag(result.getRemoveFlag());
                TeamMemberItem item = new TeamMemberItem();
                item.setType(TeamMemberType.NOBODY.getType());
                item.setMember(member);
                list.add(item);
            }
        }
        //创建【教师】member
        TeamMemberItem item = new TeamMemberItem();
        TeamMember member = new TeamMember();
        String teacher = result.getTeacher();
        // An empty teacher name is replaced by the No_result text. Otherwise the teacher_title
        // suffix is added once: a name without it gets it appended, and a name already ending in
        // it stays as it is.
        if (TextUtils.isEmpty(teacher)) {
            teacher = getResources().getString(R.string.No_result);
        } else {
            if (!teacher.endsWith(getResources().getString(R.string.teacher_title))) {
                teacher = teacher + getResources().getString(R.string.teacher_title);
            }
        }
        member.setTeacher(teacher);
        item.setMember(member);
        item.setType(TeamMemberType.TEACHER.getType());
        // The teacher goes in at index 1 whatever the team size; in the example above the list
        // becomes A, teacher, B, open, open. The teacher entry is not counted against maxTeamSize.
        list.add(1, item);
        adapter.setList(list);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Shows the text that shareAddVotes stored while the share app was in front, then clears
        // it so it appears only once.
        if (!TextUtils.isEmpty(shareCopywriting)) {
            CustomToast.showNewBlackToast(shareCopywriting);
            shareCopywriting = "";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private View getItemTabView(int position) {
        // Position 0 uses the timeline layout and icon; any other position uses the invite layout
        // and icon.
        int resId = position == 0 ? R.layout.layout_contest_tab_timeline_item : R.layout.layout_contest_tab_invite_item;
        int tabImgResId = position == 0 ? R.drawable.contest_tab_timeline_selector : R.drawable.contest_tab_invite_selector;
        View customView = LayoutInflater.from(this).inflate(resId, null);
        ImageView tabImg = customView.findViewById(R.id.img_tab);
        tabImg.setImageResource(tabImgResId);
        return customView;
    }

    /** Item点击事件 */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps are dropped without a network. Taps are also dropped when the position no longer
        // exists in the adapter's current data, which can happen after a refresh.
        if (!isNetworkAvailable()) {
            return;
        }
        List<?> list = adapter.getData();
        if (!CommonUtils.isListPositionValid(list, position)) {
            return;
        }
        TeamMemberItem item = (TeamMemberItem) list.get(position);
        TeamMember member = item.getMember();
        //不是队长不能操作
        if (!isTeamLeader || member.getUserId().equals(user.getUserId())) {
            return;
        }
        // Name or school opens the options popup; the other registered ids, imgAdd and tvInvite,
        // open the invite dialog.
        if (view.getId() == R.id.tvName || view.getId() == R.id.tvSchool) {
            //显示弹窗
            showOptionDialog(member, view);
        } else {
            //邀请好友
            showInviteFriendDialog();
        }
    }

    /** 显示邀请好友窗口 */
    private void showInviteFriendDialog() {
        new InviteFriendsDialog(this).show();
    }

    /** 邀请好友入队 */
    private void inviteUser(String userIds) {
        // Uses the same pattern as the role and remove requests: the progress dialog shows, and on
        // success a toast appears and the team is fetched again so the grid reflects the change.
        // When the screen is finishing, both callbacks return before closing the progress dialog.
        showProgressDialog();
        ApiManager.inviteUser(userIds, teamId, new HttpCallback<GeneralEntity>() {

            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                CustomToast.showBlackToast(getResources().getString(R.string.invite_success));
                getTeamInfo();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
            }
        });
    }

    /** 显示操作窗口，编辑角色/移除队员 */
    private void showOptionDialog(TeamMember member, View view) {
        // The popup is anchored to the tapped name or school view. Change opens the role editor
        // and remove asks for confirmation, both for the member's id.
        TeamOptionWindow optionWindow = new TeamOptionWindow(this, member);
        optionWindow.setCallback(new TeamOptionWindow.Callback() {
            @Override
            public void onChangeClick() {
                showEditRoleDialog(member.getUserId());
            }

            @Override
            public void onRemoveClick() {
                showTeamEditDialog(member.getUserId());
            }
        });
        optionWindow.showPopupWindow(view);
    }

    /** 显示修改角色弹窗 */
    private void showEditRoleDialog(String userId) {
        EditRoleDialog editRoleDialog = new EditRoleDialog(this);
        editRoleDialog.show();
        // The callback is set after show; the value entered becomes the role tag sent to the
        // server.
        editRoleDialog.setCallback(value -> {
            uploadMemberRole(userId, value);
        });
    }

    /** 显示移除队员弹窗 */
    private void showTeamEditDialog(String userId) {
        TeamExitDialog teamExitDialog = new TeamExitDialog(this);
        teamExitDialog.show();
        // The member is removed only after this confirmation dialog calls back.
        teamExitDialog.setCallback(() -> removeMember(userId));
    }

    /** 上传角色编辑信息 */
    private void uploadMemberRole(String userId, String roleTag) {
        showProgressDialog();
        // On success the team is fetched again, so the new role tag appears only after that second
        // response arrives.
        ApiManager.editRoleTag(teamId, userId, roleTag, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                CustomToast.showBlackToast(getResources().getString(R.string.modification_success_tip));
                getTeamInfo();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
            }
        });
    }

    /** 移除队员 */
    private void removeMember(String userId) {
        showProgressDialog();
        // Both callbacks return early while the screen is finishing, as in the other team
        // requests.
        ApiManager.removeUser(userId, teamId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                CustomToast.showBlackToast(getResources().getString(R.string.remove_member_success));
                getTeamInfo();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
            }
        });
    }

    /**
     * Kept while showing so that repeated opens reuse the visible dialog instead of stacking new
     * ones.
     */
    private ShareUrlDialog shareDialog;

    /** 开启分享弹窗 */
    public void openShareDialog(ContestShareInfo info) {
        if (info == null) {
            return;
        }
        // The lambda captures the info of the call that built the dialog, so a dialog that is no
        // longer showing is dropped and rebuilt with the current info.
        if (shareDialog != null && !shareDialog.isShowing()) {
            shareDialog = null;
        }
        if (shareDialog == null) {
            shareDialog = new ShareUrlDialog(this, share_media -> {
                // MORE copies the link instead of sharing to a platform; either way the dialog
                // then closes.
                if (share_media == SHARE_MEDIA.MORE) {
                    copyContent(info);
                } else {
                    shareToMedia(share_media, info);
                }
                closePlatFormDialog();
            });
        }
        shareDialog.show();
    }

    private void closePlatFormDialog() {
        // The reference is also cleared, so the next openShareDialog builds a dialog bound to its
        // new info.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    public void copyContent(ContestShareInfo info) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); //得到剪贴板管理器
        // Only the link URL is copied, not the title or description.
        cmb.setText(info.getShareLinkUrl()); //设置内容到剪贴板的指定字符串
        CustomToast.showSmallToast(getResources().getString(R.string.copy_success));
    }

    private void shareToMedia(SHARE_MEDIA share_media, ContestShareInfo info) {
        // Builds a web card from the share info: link, title, a thumbnail from the photo, and a
        // description. Results come back through umShareListener.
        UMWeb web = new UMWeb(info.getShareLinkUrl());
        web.setTitle(info.getShareTitle());
        web.setThumb(new UMImage(this, info.getSharePhoto()));
        web.setDescription(info.getShareContent());
        new ShareAction(this).setPlatform(share_media).setCallback(umShareListener).withMedia(web).share();
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Votes are requested when the share starts, before its outcome is known; onResult and
            // onCancel do nothing, and errors only show a toast.
            shareAddVotes();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CustomToast.showBlackToast(getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so that platform apps can report back to
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /** App内分享添加票数 */
    private void shareAddVotes() {
        // The response text is stored rather than shown here, because the share app is usually in
        // front; onResume shows it on return.
        ApiManager.shareAddVotes(user.getUserId(), 4, "" , new HttpCallback<MateCompetitionShareVoteResult>() {
            @Override
            public void onSuccess(MateCompetitionShareVoteResult result) {
                if (isFinishing()) {
                    return;
                }
                MateCompetitionShareVoteResult shareVoteResult = result.getData();
                if (shareVoteResult != null) {
                    // An empty copywriting falls back to the generic share_success text.
                    if (!TextUtils.isEmpty(shareVoteResult.getShareCopywriting())) {
                        shareCopywriting = shareVoteResult.getShareCopywriting();
                    } else {
                        shareCopywriting = getString(R.string.share_success);
                    }
                    // Posted for any non-null data, after the text is stored; a failed request
                    // sets no text and posts no event.
                    EventBus.getDefault().post(new MateCompetitionShareEvent());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }


    /**
     * Returns the flag as last set by updateTeamInfo; it stays false until a team response lists
     * the current user as leader.
     */
    public boolean isTeamLeader() {
        return this.isTeamLeader;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MateCompetitionRefreshEvent event) {
        getTeamInfo();
    }


    /**
     * 功能：设置AppBarLayout为折叠效果
     */
    public void setAppbarLayoutFold(){
        // Returns early when no behavior is attached to the app bar.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior == null) {
            return;
        }

        // Moving the top offset by minus the total scroll range collapses the bar fully without
        // scrolling; a range of 300 px gives an offset of -300.
        behavior.setTopAndBottomOffset(-binding.appBar.getTotalScrollRange());
    }

}
