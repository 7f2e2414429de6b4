/*
 * Shows a competition screen: a collapsing header with cover art, an action button (course or
 * apply), a vote entry and an invite link, over a tab pager of MateCompetitionListFragment pages.
 * A pull to refresh reloads the header through initData and hands the refresh to the visible list
 * page. The list pages report back through the shared RefreshLoadMoreListener to end the refresh
 * or load-more states. EventBus events from elsewhere scroll the header open and reload it. The
 * invite is shared through ShareUrlDialog, either by copying its link or by sharing a web card
 * with the Umeng SDK.
 */
package com.evredor.mate.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.WebViewActivity;
import com.evredor.contest.ui.activity.MyContestActivity;
import com.evredor.databinding.FragmentMateCompetitionBinding;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.MateCompetitionApplyActivity;
import com.evredor.mate.MateVoteActivity;
import com.evredor.mate.entity.MateCompetitionFinishApplyEvent;
import com.evredor.mate.entity.MateCompetitionRefreshEvent;
import com.evredor.talklive.activity.DiscoveryActivity;
import com.evredor.talklive.bean.MateCompetitionInfoBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.picture.lib.tools.DoubleUtils;
import com.evredor.view.share.ShareUrlDialog;
import com.evredor.view.toast.CustomToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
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
 * 竞选
 */
public class MateCompetitionFragment extends LazyLoadBaseFragment implements View.OnClickListener {

    /**
     * Built once, from the first response whose proMap is non-empty. The size check in initData
     * keeps later responses from rebuilding it. Index i matches the pager position and titles[i].
     */
    private List<MateCompetitionListFragment> fragments = new ArrayList<>();
    /**
     * Holds the tab titles in the same order as fragments; getPageTitle reads it by position.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Body of the last successful response, or null until one arrives. Click handling and
     * onConfigurationChanged check it before use.
     */
    private MateCompetitionInfoBean data;
    private FragmentMateCompetitionBinding binding;
    /**
     * Set in onAttach by a cast, so the host must be a DiscoveryActivity or onAttach throws
     * ClassCastException.
     */
    private DiscoveryActivity activity;
    private MateRootFragment.MateRootListener titlelistener;
    /**
     * Index of the last proMap entry with isSelect() true. If no entry is selected it stays 0, the
     * first tab.
     */
    private int defaultIndex = 0;
    private String topTitles;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Replaced only when a response carries a non-null invite, so an earlier invite survives a
     * response without one.
     */
    private MateCompetitionInfoBean.MateCompetitionInvite invite;
    /**
     * Created on demand by shareVote and dropped after a platform is picked. Its callback uses the
     * invite that was passed in when the dialog was built.
     */
    private ShareUrlDialog shareDialog;
    private List<MateCompetitionInfoBean.MateCompetitionTitle> proMap = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (DiscoveryActivity) context;
    }

    /**
     * Sets the fields directly on the new instance rather than through an arguments Bundle.
     */
    public static MateCompetitionFragment newInstance(String topTitles, MateRootFragment.MateRootListener titlelistener) {
        MateCompetitionFragment fragment = new MateCompetitionFragment();
        fragment.topTitles = topTitles;
        fragment.titlelistener = titlelistener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered from onCreate until onDestroy, which is wider than the view's life. For
        // this reason the event handlers check binding, which is null before onCreateView.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent container; the framework attaches the returned root itself.
        binding = FragmentMateCompetitionBinding.inflate(LayoutInflater.from(getContext()));
        initView();
        initNeedOffsetView();
        // initView has already set the refresh listener, so this fires onRefresh. That runs
        // initData(false) and, once tabs exist, refreshes the current page.
        binding.refreshLayout.autoRefresh();
        return binding.getRoot();
    }

    private void initNeedOffsetView() {
        // Pushes the top bar down by the status bar height so it sits below the status bar.
        int statusBarHeight = DensityUtils.getStatusHeight(getLifecycleActivity());
        FrameLayout.LayoutParams topLayoutParams = (FrameLayout.LayoutParams) binding.llTop.getLayoutParams();
        topLayoutParams.topMargin = statusBarHeight;
        binding.llTop.setLayoutParams(topLayoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshEvent(MateCompetitionRefreshEvent event) {
        if (binding != null) {
            // Expands the app bar first so the refresh indicator can be seen.
            scrollToTop(true);
            binding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getApplyEvent(MateCompetitionFinishApplyEvent event) {
        if (binding != null) {
            scrollToTop(true);
            // Calls initData directly, without the refresh indicator. Passing true shows the apply
            // guide in place of the background animation.
            initData(true);
        }
    }

    /**
     * Reloads the header state: the action button (course or apply), the vote entry, the invite
     * link, the cover size and the tabs. When isFinishApply is true, the apply guide is shown
     * instead of starting the background animation. On failure the previous state stays on
     * screen.
     */
    private void initData(boolean isFinishApply) {
        ApiManager.getCompetitionInfo(KuyuApplication.getUserId_2(), new HttpCallback<MateCompetitionInfoBean>() {
            @Override
            public void onSuccess(MateCompetitionInfoBean mateCompetitionInfoBean) {
                // The response can arrive after the fragment is detached, when getContext and
                // getString would fail.
                if (!isAdded()) {
                    return;
                }
                data = mateCompetitionInfoBean.getData();
                if (data != null) {
                    MateCompetitionInfoBean.MateCompetitionCover coverInfo770 = data.getCoverInfo770();
                    // A user who has started sees the course button once the race is on. Anyone
                    // else sees the apply button while applying is open.
                    if (data.isUserStart()) {
                        if (data.isRaceStart()) { // 显示上课按钮
                            binding.flAction.setVisibility(View.VISIBLE);
                            if (coverInfo770 != null && !TextUtils.isEmpty(coverInfo770.getCourseButton())) {
                                ImageLoader.showThumbnailNotCrop(getContext(), coverInfo770.getCourseButton(), binding.imgAction, false);
                            }
                        } else {
                            binding.flAction.setVisibility(View.GONE);
                        }
                    } else {
                        if (data.isApplyStart()) { // 显示报名按钮
                            binding.flAction.setVisibility(View.VISIBLE);
                            if (coverInfo770 != null && !TextUtils.isEmpty(coverInfo770.getApplyButton())) {
                                ImageLoader.showThumbnailNotCrop(getContext(), coverInfo770.getApplyButton(), binding.imgAction, false);
                            }
                        } else {
                            binding.flAction.setVisibility(View.GONE);
                        }
                    }
                    if (data.isLikesStart()) {
                        if (data.getDays() > 0) { // 显示投票入口
                            binding.flVote.setVisibility(View.VISIBLE);
                            // For example, getDays() of 3 fills the xx_days_end string with "3".
                            binding.tvVote.setText(getString(R.string.xx_days_end, String.valueOf(data.getDays())));
                        } else { // 投票结束
                            binding.flVote.setVisibility(View.GONE);
                        }
                    } else {
                        binding.flVote.setVisibility(View.GONE);
                    }
                    if(data.getInvite()!=null){
                        invite = data.getInvite();
                        binding.tvCompetitionInvite.setVisibility(invite.isShow()==true?View.VISIBLE:View.GONE);
                    }
                    if (coverInfo770 != null && !TextUtils.isEmpty(coverInfo770.getImageUrl())) {
                        if (coverInfo770.getCoverWidth() > 0 && coverInfo770.getCoverHeight() > 0) {
                            ViewGroup.LayoutParams layoutParams = binding.imgCover.getLayoutParams();
                            layoutParams.width = DensityUtils.getScreenWidth();
                            // Keeps the cover's aspect ratio at full screen width, multiplying
                            // before the integer division. A 750x1000 cover on a 1080 px screen
                            // gives 1080*1000/750 = 1440 px.
                            layoutParams.height = layoutParams.width * coverInfo770.getCoverHeight() / coverInfo770.getCoverWidth();
                            binding.imgCover.setLayoutParams(layoutParams);
                        }
                        ImageLoader.showThumbnailNoDefault(getContext(), coverInfo770.getImageUrl(), binding.imgCover, false);
                        ImageLoader.showThumbnailNotCrop(getContext(), coverInfo770.getCategoryBar(), binding.imgBannerBottom, false);
                    }
                    // Tabs are created only when none exist yet, so later proMap changes do not
                    // affect the pager.
                    if (CommonUtils.isListValid(data.getProMap()) && fragments.size() == 0) {
                        proMap = data.getProMap();
                        initTabAndFragments(data.getProMap());
                    }
                    if (isFinishApply) {
                        showCompetitionGuide();
                    } else {
                        // The imgBg background must be an AnimationDrawable, or this cast throws.
                        // The loop is set to repeat before it starts.
                        AnimationDrawable animationDrawable = (AnimationDrawable) binding.imgBg.getBackground();
                        animationDrawable.setOneShot(false);
                        animationDrawable.start();
                    }
                }
            }

            @Override
            public void onFailure() {
                // Without list pages nothing else would end the refresh.
                if (!CommonUtils.isListValid(fragments)) {
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void showCompetitionGuide() {
        // Waits 500 ms before anchoring the guide on imgAction. Dismissing the guide opens the
        // share dialog for the current invite.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideUtils.showMateCompetitionGuide(MateCompetitionFragment.this, binding.imgAction, new GuideUtils.Callback() {
                    @Override
                    public void onGuideRemoved() {
                        shareVote(invite);
                    }
                });
            }
        }, 500);
    }

    /**
     * An offset of 0 shows the app bar fully expanded. An offset of minus its height collapses it.
     * Nothing happens if the behavior is not an AppBarLayout.Behavior.
     */
    public void scrollToTop(boolean scrollToTop) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (scrollToTop) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else {
                appBarLayoutBehavior.setTopAndBottomOffset(-binding.appBarLayout.getHeight());
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Uses the cover size on data itself, not coverInfo770, and leaves an 8 dp margin on each
        // side. At density 3 and 1080 px width, the cover gets 1080 - 2*24 = 1032 px.
        if (data != null && data.getCoverWidth() > 0 && data.getCoverHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = binding.imgCover.getLayoutParams();
            layoutParams.width = DensityUtils.getScreenWidth() - (int) dp2px(8) * 2;
            layoutParams.height = layoutParams.width * data.getCoverHeight() / data.getCoverWidth();
            binding.imgCover.setLayoutParams(layoutParams);
        }
    }

    private void initView() {
        binding.setOnClick(this);
        binding.tvMateCompetition.setText(topTitles);
        // The collapsed toolbar is covered in white.
        binding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer belongs to this fragment, but paging is done by the visible list
                // page. That page ends it through listener.finishLoadMore or noMoreData.
                if (CommonUtils.isListValid(fragments)) {
                    fragments.get(binding.viewPager.getCurrentItem()).onLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header and the current page reload in parallel. Once pages exist, the list
                // page ends the refresh indicator.
                initData(false);
                if (CommonUtils.isListValid(fragments)) {
                    fragments.get(binding.viewPager.getCurrentItem()).onRefresh();
                }
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets the shared header and footer when the tab changes, so states such as
                // no-more-data from the old tab don't carry over.
                binding.refreshLayout.resetNoMoreData();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The parameter shadows the data field. Each entry gives one tab title and one list page for
     * its type, and each page is wired to the shared listener.
     */
    private void initTabAndFragments(List<MateCompetitionInfoBean.MateCompetitionTitle> data) {
        fragments.clear();
        for (int i = 0; i < data.size(); i++) {
            titles.add(data.get(i).getTitle());
            fragments.add(MateCompetitionListFragment.newInstance(data.get(i).getType(), listener));
            if (data.get(i).isSelect()) {
                defaultIndex = i;
            }
        }
        initViewPager();
    }

    private void initViewPager() {
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Keeps every page alive. With a single tab this asks for 0, which ViewPager raises to its
        // minimum of 1.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.viewPager.setAdapter(pagerAdapter);
        setTabCustomView();
    }

    private void setTabCustomView() {
        binding.tabLayout.setViewPager(binding.viewPager);
        // Only a non-zero index needs setting, because ViewPager starts on page 0.
        if (defaultIndex > 0) {
            binding.viewPager.setCurrentItem(defaultIndex);
        }
    }

    @Override
    public void onClick(View v) {
        // Drops a click that comes right after another, so one tap can't open two screens.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgBack:
                activity.finish();
                break;
            case R.id.tv_discover:
                if (titlelistener != null) {
                    titlelistener.setCurrentItem(0);
                }
                break;
            case R.id.tv_competition_detial:
            case R.id.img_cover:
                if (data != null && !TextUtils.isEmpty(data.getLinkUrl())) {
                    WebViewActivity.newInstance(getContext(), data.getLinkUrl());
                }
                break;
            case R.id.img_action:
                if (!isNetworkAvailable()) {
                    return;
                }
                // Reacts only while the action button is visible. During the race it opens the
                // contest screen if the user has a team id. Otherwise it opens the apply screen if
                // a competition id is set.
                if (binding != null && binding.flAction.getVisibility() == View.VISIBLE) {
                    if (data != null) {
                        if (data.isRaceStart()) {
                            if (data != null && !TextUtils.isEmpty(data.getTeamId())) {
                                MyContestActivity.start(getLifecycleActivity());
                            }
                        } else {
                            if (data != null && data.getCompetitionId() != 0) { // 报名
                                MateCompetitionApplyActivity.newInstance(getContext());
                            }
                        }
                    }
                } else {
                    return;
                }
                break;
            case R.id.fl_vote:
                MateVoteActivity.newInstance(getContext());
                break;
            case R.id.tv_competition_invite:
                shareVote(invite);
                break;
            default:
                break;
        }
    }

    /**
     * Converts dp to pixels with the display density; 8 dp at density 2.75 gives 22 px.
     */
    public float dp2px(float velue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, velue, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Serves pages from the prebuilt fragments and titles lists.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Left empty so that pages leaving the offscreen range are not detached and keep their
         * state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }

    /**
     * Shared by every list page. finishRefresh waits 2000 ms before it closes the header and
     * clears no-more-data, so the indicator stays up at least that long after a page reports.
     */
    public RefreshLoadMoreListener listener = new RefreshLoadMoreListener() {
        @Override
        public void finishRefresh() {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.resetNoMoreData();
                }
            }, 2000);
        }

        @Override
        public void finishLoadMore() {
            binding.refreshLayout.finishLoadMore();
        }

        @Override
        public void noMoreData() {
            binding.refreshLayout.setNoMoreData(true);
        }
    };

    /**
     * The calls a list page uses to tell this fragment that a refresh ended, a load-more ended, or
     * there is no more data.
     */
    public interface RefreshLoadMoreListener {
        void finishRefresh();

        void finishLoadMore();

        void noMoreData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Status bar color 0 with dark mode is applied each time the fragment becomes visible.
        StatusBarUtil.setColorNoTranslucent(activity, 0);
        StatusBarUtil.darkMode(activity);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        StatusBarUtil.darkMode(activity);
    }

    /**
     * Does nothing without an invite. Choosing MORE copies the link, and any other platform shares
     * a web card. The dialog is closed after either choice.
     */
    private void shareVote(MateCompetitionInfoBean.MateCompetitionInvite invite) {
        if (invite == null) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareUrlDialog(getContext(), new ShareUrlDialog.onClickCallback() {
                @Override
                public void onShare(SHARE_MEDIA platform) {
                    if (platform == SHARE_MEDIA.MORE) {
                        copyContent(invite);
                    } else {
                        shareToMedia(platform, invite);
                    }
                    closePlatFormDialog();
                }
            });
        }
        shareDialog.show();
    }

    // 复制到剪贴板
    public void copyContent(MateCompetitionInfoBean.MateCompetitionInvite invite) {
        // Uses the older android.text.ClipboardManager, whose setText puts plain text on the
        // clipboard.
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(invite.getShareLinkUrl());
        CustomToast.showSmallToast(getResources().getString(R.string.copy_success));
    }

    private void shareToMedia(SHARE_MEDIA media, MateCompetitionInfoBean.MateCompetitionInvite invite) {
        // Builds the web card from the invite's link, title, thumbnail and description.
        UMWeb umWeb = new UMWeb(invite.getShareLinkUrl());
        umWeb.setTitle(invite.getShareTitle());
        UMImage thumb = new UMImage(getContext(), invite.getSharePhoto());
        umWeb.setThumb(thumb);
        umWeb.setDescription(invite.getShareContent());
        new ShareAction(getLifecycleActivity())
                .setPlatform(media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Success and error each show a toast; start and cancel do nothing.
                CustomToast.showNewBlackToast(getString(R.string.share_success));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                CustomToast.showBlackToast(getString(R.string.share_failed));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        })
                .withMedia(umWeb).share();
    }

    private void closePlatFormDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            // Clearing the field makes the next shareVote build a new dialog with the invite it is
            // given.
            shareDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Umeng share SDK, which needs them to finish shares
        // that ran through other apps.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public String genJsonLog() {
        // Returns null, so this screen gives no log payload.
        return null;
    }
}
