/*
 * A full-screen contest video screen that plays one entry and turns the player's like, vote, team
 * and share buttons into server calls. It opens in one of two ways. Given a type, team id and
 * works id, it fetches the detail and fills the player from the first response. Given a ready
 * ContestDetailResult, it shows that object at once and hides sharing. The data field is the
 * shared state: each successful like, vote or share updates or refetches it and posts an EventBus
 * event. Sharing goes through Umeng ShareAction, and onActivityResult forwards results to
 * UMShareAPI.
 */
package com.evredor.contest.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.JZUserAction;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.contest.model.ContestDetailResult;
import com.evredor.contest.model.ContestLikeResult;
import com.evredor.contest.model.ContestShareInfo;
import com.evredor.contest.ui.dialog.ContestShareDialog;
import com.evredor.contest.ui.view.ContestVideoPlayer;
import com.evredor.databinding.ActivityContestVideoBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.entity.MateCompetitionItemRefreshEvent;
import com.evredor.mate.entity.MateCompetitionShareEvent;
import com.evredor.mate.fragment.CompetitionTeamInfoDialogFragment;
import com.evredor.profile.ui.activity.UserReportActivity;
import com.evredor.talklive.bean.MateCompetitionShareVoteResult;
import com.evredor.talklive.bean.MateCompetitionVoteResult;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the Jzvd user-action listener and as the player's option callback, so taps inside
 * ContestVideoPlayer arrive in the on...Click methods below.
 */
public class ContestVideoActivity extends BaseActivity implements JZUserAction, ContestVideoPlayer.OptionCallBack {

    private ActivityContestVideoBinding binding;

    private ThreadPoolExecutor executor;

    private ContestShareDialog shareDialog;
    /**
     * Message from the last share-vote response. It is held until onResume shows it as a toast,
     * then reset to empty so it appears only once.
     */
    private String shareCopywriting;

    private User user;
    /**
     * Current works detail. It stays null until the intent supplies it or a fetch succeeds, which
     * is why every click handler returns early on null.
     */
    private ContestDetailResult data;
    /**
     * Defaults to 0 when the intent has no worksId extra. It is passed to the detail, report-check
     * and share-vote requests.
     */
    private long worksId;
    private int type;
    private String teamId;

    /**
     * Opens the screen in fetch mode: initData reads these three extras and getData requests the
     * detail with them.
     */
    public static void start(Activity activity, int type, String teamId, long worksId) {
        Intent intent = new Intent(activity, ContestVideoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("teamId", teamId);
        intent.putExtra("worksId", worksId);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen with a ready detail passed as a Serializable extra. No teamId is set, so
     * getData does nothing and initView shows this object directly.
     */
    public static void start(Activity activity, ContestDetailResult data) {
        Intent intent = new Intent(activity, ContestVideoActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityContestVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters. initView needs the fields set by initData, and getData(true) runs last so
        // the player callbacks are wired before any response arrives.
        initData();
        initView();
        initExecutor();
        getData(true);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.BLACK);
        StatusBarUtil.setColorForSwipeBack(this, Color.BLACK, 0);
        StatusBarUtil.setDarkMode(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            teamId = intent.getStringExtra("teamId");
            worksId = intent.getLongExtra("worksId", 0L);
            // Null in fetch mode, since no data extra was put in that case.
            data = (ContestDetailResult) intent.getSerializableExtra("data");
        }
    }

    private void initExecutor() {
        // A fixed-size pool of twice the processor count with an unbounded queue. Core and maximum
        // sizes are equal, so the 60 second keep-alive does not shrink it unless core timeout is
        // enabled.
        executor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors() * 2,
                Runtime.getRuntime().availableProcessors() * 2,
                60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    private void initView() {
        // The listener is set statically on the Jzvd player class, not on this one view.
        JzvdStd.setJzUserAction(this);
        binding.imgBack.setOnClickListener(v -> finish());
        binding.imgShare.setOnClickListener(v -> onShareClick());
        binding.playerView.setOptionCallBack(this);

        // With no team id there will be no fetch, so the passed-in data is shown here and the
        // share button is hidden.
        if (TextUtils.isEmpty(teamId) && data != null) {
            binding.imgShare.setVisibility(View.GONE);
            Glide.with(this).load(data.getCoverUrl()).into(binding.playerView.thumbImageView);
            binding.playerView.playVideo(data);
            binding.playerView.updateVideoInfo(data);
        }
    }

    private void getData(boolean isFirst) {
        // Without a team id there is nothing to request. This also makes the refreshes after
        // voting or sharing do nothing for a directly passed detail.
        if (TextUtils.isEmpty(teamId)) {
            return;
        }
        ApiManager.getContestDetail(type, teamId, worksId, new HttpCallback<ContestDetailResult>() {
            @Override
            public void onSuccess(ContestDetailResult result) {
                // Drops responses that arrive after the activity started finishing, so its views
                // are not touched.
                if (isFinishing()) return;
                ContestDetailResult data = result.getData();
                if (data != null) {
                    // A null inner data leaves the previous state as it was. Failures are likewise
                    // ignored.
                    updateView(data, isFirst);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateView(ContestDetailResult data, boolean isFirst) {
        this.data = data;
        // Only the first load sets the cover and starts playback. Later refreshes (isFirst false,
        // after a vote or share) only replace data and the banner, so the video keeps playing.
        if (isFirst) {
            Glide.with(this).load(this.data.getCoverUrl()).into(binding.playerView.thumbImageView);
            binding.playerView.playVideo(this.data);
            binding.playerView.updateVideoInfo(this.data);
        }

        // The banner is only updated while voting is open; otherwise the old banner stays.
        if (this.data.isVoteStatus()) {
            binding.playerView.updateBannerInfo(this.data.getVoteInfo());
        }
    }

    private void checkCanReport() {
        // Any successful response opens the report page. The result body is not inspected, and
        // failures show nothing.
        ApiManager.checkCanReport(user.getUserId(), worksId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                if (isFinishing()) return;
                intentToReportPage();
            }

            @Override
            public void onFailure() {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the press, for example by leaving
        // full screen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Shows the share-vote message when the user comes back from the share target, then clears
        // it so a later resume does not repeat it.
        if (!TextUtils.isEmpty(shareCopywriting)) {
            CustomToast.showNewBlackToast(shareCopywriting);
            shareCopywriting = "";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (data != null) {
            // Clears saved playback progress for this URL, then stops all players.
            Jzvd.clearSavedProgress(this, data.getVideoUrl());
        }
        Jzvd.releaseAllVideos();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void onShareClick() {
        if (data == null) return;
        ContestShareInfo shareInfo = data.getShareInfo();
        if (shareInfo == null) return;

        // closePlatFormDialog nulls the dialog after a pick, so the next click builds a new one
        // that captures the current shareInfo.
        if (shareDialog == null) {
            shareDialog = new ContestShareDialog(this, platform -> {
                // The MORE choice leads to the report check instead of a share target.
                if (platform == SHARE_MEDIA.MORE) {
                    checkCanReport();
                } else {
                    shareToMedia(platform, shareInfo);
                }
                closePlatFormDialog();
            });
        }
        shareDialog.show();
    }

    @Override
    public void onPraiseClick() {
        if (data == null) return;
        // Sends 1 to like when not yet liked and 0 to unlike. For example, isLikes false sends 1.
        ApiManager.contestLike(!data.isLikes() ? 1 : 0, data.getWorksId(),
                new HttpCallback<ContestLikeResult>() {
                    @Override
                    public void onSuccess(ContestLikeResult result) {
                        if (ContestVideoActivity.this.isFinishing()) return;
                        if (result.getData() != null) {
                            // The liked flag flips only on success, and the count is taken from
                            // the server rather than incremented here.
                            data.setLikes(!data.isLikes());
                            data.setLikeNum(result.getData().getLikes());
                            binding.playerView.updateLikeInfo(data);

                            MateCompetitionItemRefreshEvent refreshEvent =
                                    new MateCompetitionItemRefreshEvent(data.getLikeNum(),
                                            data.isLikes(),
                                            data.getWorksId());
                            // The event carries the new count, the liked flag and the works id.
                            EventBus.getDefault().post(refreshEvent);
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    @Override
    public void onVoteClick() {
        if (data == null) return;
        immediateVote(data);
    }

    @Override
    public void onTeamClick() {
        if (data == null) return;
        // For type 0 or 1, the team dialog opens only when the detail is a preview. Every other
        // type always opens it.
        if (type == 0 || type == 1) {
            if (!data.isPreview()) {
                return;
            }
        }
        CompetitionTeamInfoDialogFragment.newInstance(data).show(getSupportFragmentManager(),
                "CompetitionTeamInfoDialogFragment");
    }

    @Override
    public void onEvent(int eventCode, Object o, int screenFlag, Object... objects) {

    }

    public void onSimpleEvent(int eventCode) {

    }

    @Override
    public void genLogJson() {

    }

    /**
     * Dismisses only a visible dialog. A dialog that is already hidden keeps its reference and is
     * reused on the next share click.
     */
    private void closePlatFormDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * The share vote is requested in onStart, not on a result, so it is sent even if the share is
     * later cancelled or fails.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            shareAddVotes();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only errors give feedback here. Success is shown later through shareCopywriting in
            // onResume.
            CustomToast.showBlackToast(getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Puts the share link on the clipboard and confirms with a small toast.
     */
    public void copyContent(ContestShareInfo shareInfo) {
        String shareLinkUrl = shareInfo.getShareLinkUrl();
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(shareLinkUrl);
        String resultStr = getResources().getString(R.string.copy_success);
        CustomToast.showSmallToast(resultStr);
    }

    private void shareToMedia(SHARE_MEDIA platform, ContestShareInfo shareInfo) {
        // Builds a web card from the share info: the link, the title, a thumbnail made from the
        // share photo, and the description.
        UMWeb web = new UMWeb(shareInfo.getShareLinkUrl());
        web.setTitle(shareInfo.getShareTitle());
        UMImage thumb = new UMImage(this, shareInfo.getSharePhoto());
        web.setThumb(thumb);
        web.setDescription(shareInfo.getShareContent());

        new ShareAction(this)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }

    private void shareAddVotes() {
        // Any success posts a share event. The message and the detail refresh also need a non-null
        // data body.
        ApiManager.shareAddVotes(user.getUserId(), 3, (int) worksId, new HttpCallback<MateCompetitionShareVoteResult>() {
            @Override
            public void onSuccess(MateCompetitionShareVoteResult result) {
                if (isFinishing()) return;
                MateCompetitionShareEvent shareEvent = new MateCompetitionShareEvent();
                EventBus.getDefault().post(shareEvent);

                MateCompetitionShareVoteResult data = result.getData();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getShareCopywriting())) {
                        shareCopywriting = data.getShareCopywriting();
                    } else {
                        // Falls back to the stock success string when the server sends no copy
                        // text.
                        shareCopywriting = getString(R.string.share_success);
                    }
                    // Refetches without restarting playback, to pick up the new vote info.
                    getData(false);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1 and RESULT_OK sets the school state to true on the current
        // data.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                this.data.setSchoolState(true);
            }
        }
        // Forwarded for every request code so the Umeng share SDK can finish its flow and call
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void intentToReportPage() {
        if (data != null) {
            UserReportActivity.newInstance(this, data.getSource(), worksId);
        }
    }

    // 直接投票
    private void immediateVote(ContestDetailResult response) {
        // Takes the user id from the application rather than from the user field.
        ApiManager.competitionVote(KuyuApplication.getUserId_2(),
                (int) response.getWorksId(), new HttpCallback<MateCompetitionVoteResult>() {

                    @Override
                    public void onSuccess(MateCompetitionVoteResult result) {
                        // Success posts the same share event that a share vote posts.
                        MateCompetitionShareEvent shareEvent = new MateCompetitionShareEvent();
                        EventBus.getDefault().post(shareEvent);
                        // The refetch and the GIF run only when the data field is set; the vote
                        // response itself is not read.
                        if (data != null) {
                            getData(false);

                            binding.playerView.playGif();
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }


}
