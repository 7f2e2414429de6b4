/*
 * Shows a paged list of contest works that the user can vote for. It supports an optional search
 * and lets the user share a work to earn votes. getList loads pages of 20 and tracks the page in
 * pageNum: refresh resets it to 1, load-more raises it, and a failed load lowers it again. Each
 * row's action button either votes directly or opens the share dialog, chosen by the adapter's
 * share flag, which turns on once remaining votes reach zero or below. In search mode an extra
 * trailing row holds the remaining votes and tip word, and every vote result rewrites it. The
 * fragment is registered on EventBus from onCreate to onDestroy so that a
 * MateCompetitionShareEvent reloads the list.
 */
package com.evredor.mate.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.contest.ui.activity.ContestVideoActivity;
import com.evredor.databinding.FragmentMateCompetitionVoteListBinding;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.adapter.MateCompetitionVotesListAdapter;
import com.evredor.mate.entity.MateCompetitionShareEvent;
import com.evredor.talklive.bean.MateCompetitionShareVoteResult;
import com.evredor.talklive.bean.MateCompetitionVoteBean;
import com.evredor.talklive.bean.MateCompetitionVoteListBean;
import com.evredor.talklive.bean.MateCompetitionVoteResult;
import com.evredor.utils.CommonUtils;
import com.evredor.view.picture.lib.tools.DoubleUtils;
import com.evredor.view.share.ShareUrlDialog;
import com.evredor.view.toast.CustomToast;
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

public class MateVoteListFragment extends LazyLoadBaseFragment implements OnItemClickListener {
    private FragmentMateCompetitionVoteListBinding binding;
    private MateCompetitionVotesListAdapter adapter;
    private User user;
    /**
     * A null or empty search means the normal listing and any other value means search mode; type
     * defaults to "1" and is replaced in onCreate by the "type" argument, which Bundle.getString
     * returns as null if the key is absent.
     */
    private String search,type = "1";
    /**
     * One-based page index sent to the server; it is paired with the fixed page size "20" in
     * getList.
     */
    private int pageNum = 1;
    /**
     * Filled after a successful share vote and shown once as a toast in onFragmentVisible, which
     * then clears it to "".
     */
    private String shareCopywriting;

    /**
     * Reused while it is showing; closePlatFormDialog and shareVote set it to null so the next
     * share builds a dialog for the tapped item.
     */
    private ShareUrlDialog shareDialog;
    /**
     * Captured in onAttach, which casts the context and so needs the host to be an Activity; each
     * network callback checks it before touching views.
     */
    private Activity activity;


    /**
     * The type travels in the fragment arguments so that onCreate can read it back.
     */
    public static MateVoteListFragment newInstance(String type) {
        MateVoteListFragment fragment = new MateVoteListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; every request in this class takes its user id from this object.
        user = KuyuApplication.getUser_2();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // Paired with the unregister in onDestroy; getRefreshEvent only receives events between
        // these two calls.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMateCompetitionVoteListBinding.inflate(LayoutInflater.from(getContext()));
        // initView ends with onRefresh, so the first page is requested as soon as the view is
        // built.
        initView();
        return binding.getRoot();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvList.setLayoutManager(linearLayoutManager);

        adapter = new MateCompetitionVotesListAdapter();
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Only taps on the tv_action view reach the child click listener below.
        adapter.addChildClickViewIds(R.id.tv_action);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // This reads the fragment's own adapter field, which is the same instance the
                // click came from.
                MateCompetitionVoteListBean data = MateVoteListFragment.this.adapter.getData().get(position);
                // The share flag is set when the user has no votes left, so the button then earns
                // votes by sharing instead of voting.
                if (MateVoteListFragment.this.adapter.isShare()) {
                    shareVote(data);
                } else {
                    immediateVote(data, position);
                }
            }
        });

        // Pull-to-refresh is off; reloads only come from initView, setSearch and the share event.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore());
        onRefresh();
    }

    private void shareVote(MateCompetitionVoteListBean item) {
        MateCompetitionVoteListBean.ShareInfo shareInfo = item.getShareInfo();
        // Works without share info do nothing when tapped.
        if (shareInfo == null) {
            return;
        }
        // A dialog closed by back or an outside tap still holds the item it was built for, so it
        // is rebuilt for the item tapped now.
        if (shareDialog != null && !shareDialog.isShowing()) {
            shareDialog = null;
        }
        if (shareDialog == null) {
            // The lambda captures this call's item and shareInfo, which is why a dialog left from
            // another item is discarded above.
            shareDialog = new ShareUrlDialog(getContext(), media -> {
                if (media == SHARE_MEDIA.MORE) {
                    copyContent(shareInfo);
                } else {
                    shareToMedia(media, item);
                }
                // The dialog closes after any choice, and closePlatFormDialog drops the reference.
                closePlatFormDialog();
            });
        }
        shareDialog.show();
    }


    /**
     * This is the SHARE_MEDIA.MORE path: it copies the share link to the clipboard and confirms
     * with a toast.
     */
    public void copyContent(MateCompetitionVoteListBean.ShareInfo shareInfo) {
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
        cmb.setText(shareInfo.getShareLinkUrl());
        CustomToast.showSmallToast(getResources().getString(R.string.copy_success));
    }

    private void shareToMedia(SHARE_MEDIA share_media, MateCompetitionVoteListBean data) {
        MateCompetitionVoteListBean.ShareInfo shareInfo = data.getShareInfo();
        UMWeb web = new UMWeb(shareInfo.getShareLinkUrl());
        web.setTitle(shareInfo.getShareTitle());
        UMImage image = new UMImage(getContext(), shareInfo.getSharePhoto());
        web.setThumb(image);
        web.setDescription(shareInfo.getShareContent());
        // Share votes are requested in onStart, as the share begins; onResult and onCancel take no
        // action, and only onError shows feedback.
        new ShareAction(getLifecycleActivity()).setPlatform(share_media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                shareAddVotes(data.getWorksId());
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                CustomToast.showBlackToast(getString(R.string.share_failed));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }).withMedia(web).share();
    }


    private void shareAddVotes(int worksId) {
        // The loading dialog is closed on both success and failure.
        showCircleDialog();
        ApiManager.shareAddVotes(user.getUserId(), 2, worksId, new HttpCallback<MateCompetitionShareVoteResult>() {
            @Override
            public void onSuccess(MateCompetitionShareVoteResult bean) {
                closeCircleDialog();
                // The fragment may be detached or the activity finishing by the time the response
                // arrives, so views are touched only when both are still live.
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    MateCompetitionShareVoteResult data = bean.getData();
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.getShareCopywriting())) {
                            shareCopywriting = data.getShareCopywriting();
                        } else {
                            shareCopywriting = getString(R.string.share_success);
                        }
                        // Remaining votes are the sum of both counts. For example, vote 0 and
                        // shareVote 1 give 1, so the button votes again; 0 and 0 give 0, so it
                        // switches to sharing.
                        int votes = data.getVote() + data.getShareVote();
                        if (votes <= 0) {
                            adapter.setShare(true);
                        } else {
                            adapter.setShare(false);
                        }
                        // The count is wrapped in a coloured font tag and passed into the format
                        // string, and Html.fromHtml renders the colour.
                        String tips = getContext().getString(R.string.tv_mate_competition_vote_tips_2, "<font color='#FF6A8D'>" + votes + "</font>");
                        binding.tvVote.setText(Html.fromHtml(tips));
                        // in search mode the last item holds the remaining votes
                        if (!TextUtils.isEmpty(search)) {
                            List<MateCompetitionVoteListBean> data1 = adapter.getData();
                            // size() - 1 addresses the trailing remaining-votes row that getList
                            // appends in search mode.
                            MateCompetitionVoteListBean lastElement = data1.get(data1.size() - 1);
                            lastElement.setVotes(votes);
                            adapter.setData(data1.size() - 1, lastElement);
                        }
                        // A full refresh is needed because the share flag changes the button on
                        // every row, not only the voted one.
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure() {
                closeCircleDialog();
            }
        });
    }

    private void closePlatFormDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Unlike shareAddVotes, this shows no loading dialog and does nothing on failure.
     */
    private void immediateVote(MateCompetitionVoteListBean item, int position) {
        ApiManager.competitionVote(user.getUserId(), item.getWorksId(), new HttpCallback<MateCompetitionVoteResult>() {
            @Override
            public void onSuccess(MateCompetitionVoteResult bean) {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    MateCompetitionVoteResult data = bean.getData();
                    if (data != null) {
                        // The tapped item is updated in place with the server's new vote count and
                        // ranking and is flagged to play its gif.
                        item.setVotes(data.getWorkVotes());
                        item.setRanking(data.getRanking());
                        item.setPlayGif(true);
                        adapter.setData(position, item);
                        int votes = data.getVote() + data.getShareVote();
                        if (votes <= 0) {
                            adapter.setShare(true);
                        } else {
                            adapter.setShare(false);
                        }
                        // Keeps the search-mode trailing row in step with the new remaining total,
                        // as shareAddVotes does.
                        if (!TextUtils.isEmpty(search)) {
                            List<MateCompetitionVoteListBean> data1 = adapter.getData();
                            MateCompetitionVoteListBean lastElement = data1.get(data1.size() - 1);
                            lastElement.setVotes(votes);
                            adapter.setData(data1.size() - 1, lastElement);
                        }
                        String tips = getContext().getString(R.string.tv_mate_competition_vote_tips_2, "<font color='#FF6A8D'>" + votes + "</font>");
                        binding.tvVote.setText(Html.fromHtml(tips));
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    public void onLoadMore() {
        // pageNum is raised before the request; onFailure lowers it again, so the same page is
        // retried.
        pageNum++;
        getList();
    }

    public void onRefresh() {
        pageNum = 1;
        getList();
    }

    private void getList() {
        ApiManager.getCompetitionVoteList(String.valueOf(pageNum), "20", user.getUserId(), search, type, new HttpCallback<MateCompetitionVoteBean>() {
            @Override
            public void onSuccess(MateCompetitionVoteBean bean) {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    // Both finish calls are made because the response may answer either a refresh
                    // or a load-more.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();

                    MateCompetitionVoteBean data = bean.getData();
                    if (data == null) {
                        // A response without data shows the empty view with no tips.
                        showEmpty(0, "");
                        return;
                    }
                    // The tip banner appears only outside search mode and only when a word is
                    // supplied; in search mode the trailing row carries the same information.
                    if (TextUtils.isEmpty(search) && !TextUtils.isEmpty(data.getWord())) {
                        String tips = getContext().getString(R.string.tv_mate_competition_vote_tips_2, "<font color='#FF6A8D'>" + data.getRemainingVotes() + "</font>");
                        binding.tvVote.setText(Html.fromHtml(tips));
                        binding.tvTips2.setText(getString(R.string.tv_mate_competition_vote_tips_4, data.getWord()));
                        binding.llTips.setVisibility(View.VISIBLE);
                    } else {
                        binding.llTips.setVisibility(View.GONE);
                    }

                    // For example, 0 remaining votes turn every row's button into a share button,
                    // and 3 keep it as a vote button.
                    if (data.getRemainingVotes() <= 0) {
                        adapter.setShare(true);
                    } else {
                        adapter.setShare(false);
                    }

                    List<MateCompetitionVoteListBean> voteList = data.getVoteList();
                    if (CommonUtils.isListValid(voteList)) {
                        // A short page marks the end. For example, 13 items, fewer than 20, stop
                        // further load-more.
                        if (voteList.size() < 20) {
                            binding.refreshLayout.setNoMoreData(true);
                        }
                        // Page 1 replaces the list and later pages append to it.
                        if (pageNum == 1) {
                            adapter.setList(voteList);
                        } else {
                            adapter.addData(voteList);
                        }
                        if (!TextUtils.isEmpty(search)) {
                            // This synthetic row sets only votes and words; onItemClick ignores
                            // rows whose cover URL is empty.
                            MateCompetitionVoteListBean remainingVotes = new MateCompetitionVoteListBean();
                            remainingVotes.setVotes(data.getRemainingVotes());
                            remainingVotes.setWords(data.getWord());
                            adapter.addData(remainingVotes);
                        }
                    } else {
                        binding.refreshLayout.setNoMoreData(true);
                        // An empty first page clears any old rows and shows the empty view; an
                        // empty later page only stops load-more.
                        if (pageNum == 1) {
                            adapter.setList(new ArrayList<>());
                            showEmpty(data.getRemainingVotes(), data.getWord());
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
                // Undoes the increment from onLoadMore. For example, a failed page 3 sets pageNum
                // back to 2, so the next load-more asks for 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // The empty view replaces the list only when nothing is already shown.
                if (!CommonUtils.isListValid(adapter.getData())) {
                    showEmpty(0, "");
                }

            }
        });
    }

    private void showEmpty(int remainingVotes, String words) {
        // A fresh empty view is inflated on each call and handed to the adapter.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_mate_vote_empty, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setTypeface(KuyuApplication.boldTypeface);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setTypeface(KuyuApplication.normalTypeface);
        TextView tvTips3 = view.findViewById(R.id.tv_tips_3);
        TextView vote = view.findViewById(R.id.tv_vote);
        RelativeLayout rlTips = view.findViewById(R.id.rl_tips);
        // The remaining-votes tips appear only in search mode with a non-empty word.
        if (!TextUtils.isEmpty(search) && !TextUtils.isEmpty(words)) {
            vote.setText(Html.fromHtml(getContext().getString(R.string.tv_mate_competition_vote_tips_2, "<font color='#FF6A8D'>" + remainingVotes + "</font>")));
            tvTips3.setText(words);
            rlTips.setVisibility(View.VISIBLE);
        } else {
            rlTips.setVisibility(View.GONE);
        }
        adapter.setEmptyView(view);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Ignores rapid repeat taps so the video screen is not opened twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        MateCompetitionVoteListBean voteListBean = (MateCompetitionVoteListBean) adapter.getData().get(position);
        if (TextUtils.isEmpty(voteListBean.getCoverUrl())) {
            return;
        }
        ContestVideoActivity.start(getLifecycleActivity(), 2, String.valueOf(voteListBean.getTeamId()), voteListBean.getWorksId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshEvent(MateCompetitionShareEvent event) {
        onRefresh();
    }

    public void setShare(boolean isShare) {
        // The adapter exists only after onCreateView, so calls made earlier are dropped.
        if(adapter != null){
            adapter.setShare(isShare);
            adapter.notifyDataSetChanged();
        }
    }

    public void setSearch(String search) {
        // Changing the query always restarts from page 1; a null or empty value returns the list
        // to normal mode.
        this.search = search;
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can complete the share flow started in
        // shareToMedia.
        UMShareAPI.get(getLifecycleActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The share message is shown once when the fragment becomes visible again and is then
        // cleared.
        if (!TextUtils.isEmpty(shareCopywriting)) {
            CustomToast.showNewBlackToast(shareCopywriting);
            shareCopywriting = "";
        }
    }
}
