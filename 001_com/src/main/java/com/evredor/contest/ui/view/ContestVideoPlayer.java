/*
 * Overlays contest-entry details on top of the JZ video player: the title, tagged description,
 * time, IP, like and share counts, author or team info, and a vote banner carousel. Callers push
 * data in through updateVideoInfo, updateLikeInfo and updateBannerInfo, and start playback with
 * playVideo. Taps on the overlay are forwarded to an OptionCallBack. A self-restarting
 * CountDownTimer flips the banner children. It is cancelled when the view detaches and rebuilt on
 * reattach. Every playback-progress hook funnels into updateProgress, which merges the base
 * class's current and total time labels into one label.
 */
package com.evredor.contest.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.evredor.R;
import com.evredor.contest.model.BannerInfo;
import com.evredor.contest.model.ContestDetailResult;
import com.evredor.contest.model.TeamMember;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.view.expandablelayout.ExpandableLayout;
import com.evredor.view.video.MyBaseVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ContestVideoPlayer extends MyBaseVideoPlayer {
    private View llProfile;//点赞分享
    private ImageView imgLike;//点赞
    private ImageView imgShare;//分享
    private ImageView imgSchool;
    private TextView tvLikeNum;//点赞
    private TextView tvShareNum;//分享
    private TextView tvSchool;
    private TextView tvTeam;
    private View llSchool;
    private CircleImageView imgAvatar;
    private View llCollapse;
    private View llExpand;

    private ExpandableLayout expandableLayout;
    private ImageView imgBg;

    private TextView tvCollapseContent;//收缩内容
    private TextView tvExpandContent;//展开内容
    private TextView tvTime;//时间
    private TextView tvIpAddress;//ip
    private TextView tvDuration;//时间
    private TextView tvTitle;//标题

    private GifImageView imgGif;

    private TextView tvTeamNum;
    private View llTeamInfo;

    private CountDownTimer timer;
    private ViewAnimator viewAnimator;
    /**
     * A 10-second countdown with 5-second ticks; onTick advances the banner, and onFinish restarts
     * the countdown, so the banner keeps flipping about every INTERVAL.
     */
    private static final long FUTURE = 10 * 1000;
    private static final long INTERVAL = 5 * 1000;

    private OptionCallBack optionCallBack;
    private GifDrawable drawable;

    public ContestVideoPlayer(Context context) {
        super(context);
    }

    public ContestVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Plays with an empty title.
     */
    public void setUp(String url, int screen) {
        setUp(new JZDataSource(url, ""), screen);
    }


    /**
     * Same as the data-source overload, but also hides the back button.
     */
    @Override
    public void setUp(String url, String title, int screen) {
        setUp(new JZDataSource(url, title), screen);
        backButton.setVisibility(GONE);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);

        // 2: fullscreen
        if (currentScreen == 2) {
            titleTextView.setVisibility(View.VISIBLE);
            fullscreenButton.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.INVISIBLE);
            fullscreenButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_contest_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        imgGif = (GifImageView) findViewById(R.id.img_gif);
        imgBg = (ImageView) findViewById(R.id.img_bg);
        imgAvatar = (CircleImageView) findViewById(R.id.imgAvatar);
        llProfile = findViewById(R.id.llProfile);
        imgLike = (ImageView) findViewById(R.id.imgLike);
        imgShare = (ImageView) findViewById(R.id.imgShare);
        imgSchool = (ImageView) findViewById(R.id.img_school);
        tvLikeNum = (TextView) findViewById(R.id.tvLikeNum);
        tvShareNum = (TextView) findViewById(R.id.tvShareNum);
        tvTeam = (TextView) findViewById(R.id.tvTeam);
        llSchool = findViewById(R.id.llSchool);
        tvSchool = (TextView) findViewById(R.id.tvSchool);
        llTeamInfo = findViewById(R.id.llTeamInfo);
        tvTeamNum = (TextView) findViewById(R.id.tvTeamNum);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvCollapseContent = (TextView) findViewById(R.id.tvContent);
        tvExpandContent = (TextView) findViewById(R.id.tvExpandContent);
        // Lets the expanded text scroll inside its own bounds instead of growing the view.
        tvExpandContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        llExpand = findViewById(R.id.llExpand);
        llCollapse = findViewById(R.id.llCollapse);
        expandableLayout = (ExpandableLayout) findViewById(R.id.expandLayout);
        // Expanding hides the short preview and the expand trigger; the collapse handler below
        // restores both, so exactly one of the two text states is visible.
        llExpand.setOnClickListener(v -> {
            tvCollapseContent.setVisibility(GONE);
            llExpand.setVisibility(GONE);
            expandableLayout.expand();
        });
        llCollapse.setOnClickListener((OnClickListener) v -> {
            expandableLayout.collapse();
            tvCollapseContent.setVisibility(VISIBLE);
            llExpand.setVisibility(VISIBLE);
        });
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvIpAddress = (TextView) findViewById(R.id.tvIp);
        tvDuration = (TextView) findViewById(R.id.tvDuration);
        viewAnimator = (ViewAnimator) findViewById(R.id.viewAnimator);
        viewAnimator.setInAnimation(getContext(), R.anim.slide_left_in);
        viewAnimator.setOutAnimation(getContext(), R.anim.slide_left_out);

        imgLike.setOnClickListener(v -> {
            if (optionCallBack != null) {
                optionCallBack.onPraiseClick();
            }
        });
        imgShare.setOnClickListener(v -> {
            if (optionCallBack != null) {
                optionCallBack.onShareClick();
            }
        });
        // The school label, the team label and the team info row all report the same onTeamClick.
        tvSchool.setOnClickListener(v -> {
            if (optionCallBack != null) {
                optionCallBack.onTeamClick();
            }
        });
        tvTeam.setOnClickListener(v -> {
            if (optionCallBack != null) {
                optionCallBack.onTeamClick();
            }
        });
        llTeamInfo.setOnClickListener(v -> {
            if (optionCallBack != null) {
                optionCallBack.onTeamClick();
            }
        });
        // A tap anywhere on the banner carousel counts as a vote tap.
        viewAnimator.setOnClickListener(v -> {
            if (optionCallBack != null) {
                optionCallBack.onVoteClick();
            }
        });
        // The timer is only created here; it starts after banners are added, or on reattach when
        // banners exist.
        initTimer();
        try {
            drawable = new GifDrawable(getContext().getResources(), R.drawable.contest_works_votelist_vote);
            // Plays the vote GIF at double speed.
            drawable.setSpeed(2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When a loop of the GIF finishes, the GIF view is hidden and the drawable stopped, so
        // each playGif call shows it for one pass.
        drawable.addAnimationListener(loopNumber -> {
            imgGif.setVisibility(GONE);
            drawable.stop();
        });
        // The background of img_bg must be an AnimationDrawable or this cast fails; it is set to
        // loop forever.
        AnimationDrawable animationDrawable = (AnimationDrawable) imgBg.getBackground();
        animationDrawable.setOneShot(false);
        animationDrawable.start();
    }

    /**
     * onFinish restarts the same instance through the field, so rotation runs until
     * onDetachedFromWindow cancels it and clears the field.
     */
    private void initTimer() {
        timer = new CountDownTimer(FUTURE, INTERVAL) {
            @Override
            public void onTick(long l) {
                viewAnimator.showNext();
            }

            @Override
            public void onFinish() {
                timer.start();
            }
        };
    }


    /**
     * Cancels any pending dismiss task first, so only one is scheduled; the controls hide 5000 ms
     * after the latest call.
     */
    @Override
    public void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new JzvdStd.DismissControlViewTimerTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 5000);
    }

    /**
     * Sets the visibility of the top and bottom containers, start button, loading bar, thumbnail
     * and retry layout from the matching arguments.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        mRetryLayout.setVisibility(retryLayout);
    }


    /**
     * Each progress-related hook calls super first, so the base time labels are current before
     * updateProgress copies them.
     */
    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        updateProgress();
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        updateProgress();
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        updateProgress();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        updateProgress();
    }

    /**
     * Joins the two base labels with a slash; for example, "00:12" and "01:30" become
     * "00:12/01:30".
     */
    private void updateProgress() {
        tvDuration.setText(currentTimeTextView.getText() + "/" + totalTimeTextView.getText());
    }

    /**
     * Sets up in screen mode 2 with an empty title, which also hides the back button. It then
     * simulates a start-button click so playback begins without a user tap.
     */
    public void playVideo(ContestDetailResult result) {
        setUp(result.getVideoUrl(), "", 2);
        mockStartBtnClick();
    }

    /**
     * Does nothing when the GIF failed to load.
     */
    public void playGif() {
        if (drawable != null) {
            imgGif.setVisibility(VISIBLE);
            imgGif.setImageDrawable(drawable);
            drawable.start();
        }
    }

    /**
     * An empty title hides its view. An empty IP leaves tvIpAddress with whatever text it already
     * had. The creation date is divided by 1000 before formatting; with integer division, 1234567
     * becomes 1234.
     */
    public void updateVideoInfo(ContestDetailResult result) {
        if (TextUtils.isEmpty(result.getCompetitonTitle())) {
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setText(result.getCompetitonTitle());
            tvTitle.setVisibility(VISIBLE);
        }
        tvShareNum.setText(MathUtil.getNumFormatW(result.getForwardNum()));
        tvTime.setText(DateUtils.getDetailTimeByLan((result.getCreatedDate() / 1000)));
        if (!TextUtils.isEmpty(result.getIpAddress())) {
            tvIpAddress.setText(String.format(
                    getContext().getResources().getString(R.string.xx_ip_address), result.getIpAddress()));
        }
        // The like/share strip is shown only when vote status is true.
        if (result.isVoteStatus()) {
            llProfile.setVisibility(VISIBLE);
        } else {
            llProfile.setVisibility(GONE);
        }
        updateContent(result);
        updateLikeInfo(result);
        updateAuthorInfo(result);
    }

    /**
     * Builds a hashtag prefix. Localism tags are added only for type 2, and language-code tags
     * follow for any type. For example, localisms ["A"] and codes ["en"] give "#A #en ". A
     * non-empty prefix is prepended to the content and styled in colour and bold in both the
     * collapsed and expanded views. That branch leaves the text views' visibility as it was. Plain
     * content makes both views visible, and no content hides them along with the expand trigger.
     */
    private void updateContent(ContestDetailResult result) {
        StringBuilder builder = new StringBuilder();
        if (result.getType() == 2) {
            List<String> localisms = result.getLocalism();
            if (CommonUtils.isListValid(localisms)) {
                for (String localism : localisms) {
                    builder.append("#").append(localism).append(" ");
                }
            }
        }
        List<String> lanCodes = result.getLanCode();
        if (CommonUtils.isListValid(lanCodes)) {
            for (String lanCode : lanCodes) {
                builder.append("#").append(lanCode).append(" ");
            }
        }
        String tags = builder.toString();
        if (!TextUtils.isEmpty(tags)) {
            tvCollapseContent.setText(SpannableStringUtils.getColorAndBoldSpan(tags +
                    result.getContent(), tags, getContext().getResources().getColor(R.color.color_ff9110)));
            tvExpandContent.setText(SpannableStringUtils.getColorAndBoldSpan(tags +
                            result.getContent(), tags,
                    getContext().getResources().getColor(R.color.color_ff9110)));
            llExpand.setVisibility(VISIBLE);
        } else if (!TextUtils.isEmpty(result.getContent())) {
            tvCollapseContent.setVisibility(VISIBLE);
            tvExpandContent.setVisibility(VISIBLE);
            llExpand.setVisibility(VISIBLE);
            tvCollapseContent.setText(result.getContent());
            tvExpandContent.setText(result.getContent());
        } else {
            tvCollapseContent.setVisibility(GONE);
            tvExpandContent.setVisibility(GONE);
            llExpand.setVisibility(GONE);
        }
    }

    /**
     * Replaces all banner children with one inflated view per BannerInfo. Each view is 74×50 dp
     * with a 4 dp left margin, centred horizontally. The timer starts INTERVAL ms later, unless
     * the view was detached in the meantime and the timer cleared.
     */
    public void updateBannerInfo(List<BannerInfo> bannerInfos) {
        viewAnimator.setVisibility(VISIBLE);
        viewAnimator.removeAllViews();
        for (BannerInfo bannerInfo : bannerInfos) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_vote_banner, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvVote = (TextView) view.findViewById(R.id.tv_vote);
            tvTitle.setText(bannerInfo.getTitle());
            tvVote.setText(bannerInfo.getNum());
            viewAnimator.addView(view);
            ViewGroup.LayoutParams param = view.getLayoutParams();
            // The view is inflated without a parent, so it has layout params only after addView.
            // ViewAnimator is a FrameLayout, which is why the cast to FrameLayout.LayoutParams
            // must come after addView.
            FrameLayout.LayoutParams vlp = (FrameLayout.LayoutParams) param;
            vlp.width = DensityUtils.dip2px(getContext(), 74);
            vlp.height = DensityUtils.dip2px(getContext(), 50);
            vlp.leftMargin = DensityUtils.dip2px(getContext(), 4);
            vlp.gravity = Gravity.CENTER_HORIZONTAL;
            view.setLayoutParams(vlp);
        }
        viewAnimator.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timer == null) {
                    return;
                }
                timer.start();
            }
        }, INTERVAL);
    }

    /**
     * Cancelling and clearing the timer stops ticks from reaching a detached view. A banner start
     * still pending from updateBannerInfo also sees null and does nothing.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    /**
     * Rebuilds the timer after a detach; it restarts only when banners are already present.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            initTimer();
            if (viewAnimator.getChildCount() > 0) {
                timer.start();
            }
        }
    }


    /**
     * Shows the formatted like count, with a red heart when the viewer has liked the entry and a
     * grey one otherwise.
     */
    public void updateLikeInfo(ContestDetailResult result) {
        tvLikeNum.setText(MathUtil.getNumFormatW(result.getLikeNum()));
        int likeResId = result.isLikes() ? R.drawable.icon_contest_heart_red :
                R.drawable.icon_contest_heart_gray;
        imgLike.setImageResource(likeResId);
    }

    /**
     * A missing or invalid team list leaves the author views unchanged. One member is shown as a
     * single author; any other count goes through the team path.
     */
    private void updateAuthorInfo(ContestDetailResult result) {
        List<TeamMember> teamMembers = result.getTeamInfo();
        if (!CommonUtils.isListValid(teamMembers)) {
            return;
        }
        if (teamMembers.size() == 1) {//单人视频
            updateSingleVideo(teamMembers);
        } else {//团队视频
            updateTeamVideo(teamMembers);
        }
    }


    private void updateSingleVideo(List<TeamMember> teamMembers) {
        TeamMember teamMember = teamMembers.get(0);
        ImageLoader.show(getContext(), teamMember.getPhoto(), imgAvatar, false);
        tvTeam.setText("@" + teamMember.getNickname());
        tvSchool.setText(teamMember.getSchool());
    }

    /**
     * Counts each distinct school once and puts the leader's nickname (leader flag 1) into the
     * team label; without a leader, the previous label text stays. With more than one school, for
     * example three members from two schools, the label switches to the multiple-schools text and
     * the orange icon; otherwise the single school is shown.
     */
    private void updateTeamVideo(List<TeamMember> teamMembers) {
        llTeamInfo.setVisibility(VISIBLE);
        List<String> schools = new ArrayList<>();
        tvTeamNum.setText(String.format(getContext().getResources()
                        .getString(R.string.xx_co_creation), String.valueOf(teamMembers.size())));
        for (TeamMember member : teamMembers) {
            if (!schools.contains(member.getSchool())) {
                schools.add(member.getSchool());
            }
            if (member.getLeaderFlag() == 1) {
                tvTeam.setText(
                        "@" + String.format(getContext().getResources().getString(R.string.xx_team),
                                member.getNickname()));
            }
        }
        if (schools.size() > 1) {
            tvSchool.setText(R.string.multiple_schools_jointly_create);
            imgSchool.setImageResource(R.drawable.icon_school_location_orange);
        } else {
            imgSchool.setImageResource(R.drawable.icon_school_location);
            tvSchool.setText(schools.get(0));
        }
    }


    /**
     * Receives the overlay's four tap actions.
     */
    public interface OptionCallBack {
        void onPraiseClick();

        void onShareClick();

        void onTeamClick();

        void onVoteClick();
    }

    /**
     * Passing null turns off forwarding, since every listener checks for null before calling.
     */
    public void setOptionCallBack(OptionCallBack optionCallBack) {
        this.optionCallBack = optionCallBack;
    }
}
