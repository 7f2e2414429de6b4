/*
 * Plays a card's video at the top of the screen and shows its comments in a fragment held by a
 * single-page ViewPager. The launch intent supplies the video url, course code, card id and
 * comment count, which initData reads before initView binds the views, starts the player and
 * creates the comment fragment. Tapping the comment bar opens PubRadioCommentActivity. A result
 * for request code 3000 that carries a comment raises the shown count and hands the comment to the
 * fragment. Pausing releases all videos, and the back key is offered to the player before the
 * activity handles it.
 */
package com.evredor.radio.ui.activity.card;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardCommentsBean;
import com.evredor.activity.BaseActivity;
import com.evredor.radio.ui.activity.comment.PubRadioCommentActivity;
import com.evredor.radio.ui.fragment.RadioCommentListFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.video.MyJZFullFuncPlayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频介绍页面
 */
public class VideoCardDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView tvCommentCnt;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private RelativeLayout rlTopView;
    private MyJZFullFuncPlayer jzVideoPlayer;
    private View layoutComment;
    private List<Fragment> fragmentList = new ArrayList<>();
    private RadioCommentListFragment commentListFragment;
    /**
     * Count shown in the comment bar; it starts from the intent value and only grows locally as
     * comments are posted.
     */
    private int commentCount;

    /**
     * Intent extra keys shared by newInstance and initData.
     */
    private static final String VIDEO_URL = "videoUrl";
    private static final String COURSE_CODE = "courseCode";
    private static final String CARD_ID = "cardId";
    private static final String COMMENT_COUNT = "commentCount";
    private String courseCode;
    private String cardId;
    private String videoUrl;


    /**
     * Packs the four values under the keys above, and initData reads them back.
     */
    public static void newInstance(Context context, String courseCode, String cardId, String videoUrl, int commentCount) {
        Intent intent = new Intent(context, VideoCardDetailsActivity.class);
        intent.putExtra(COURSE_CODE, courseCode);
        intent.putExtra(CARD_ID, cardId);
        intent.putExtra(VIDEO_URL, videoUrl);
        intent.putExtra(COMMENT_COUNT, commentCount);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // initData must run before initView, since initView starts the video from videoUrl and
        // builds the fragment from courseCode and cardId; updateData comes last because it needs
        // tvCommentCnt.
        setContentView(R.layout.activity_video_card_details);
        initData();
        initView();
        updateData();
    }

    private void initData() {
        // Without an intent, every field stays null and the count stays 0.
        if (getIntent() != null) {
            Intent intent = getIntent();
            courseCode = intent.getStringExtra(COURSE_CODE);
            cardId = intent.getStringExtra(CARD_ID);
            videoUrl = intent.getStringExtra(VIDEO_URL);
            commentCount = intent.getIntExtra(COMMENT_COUNT, 0);
        }
    }

    private void initView() {

        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        rlTopView = findViewById(R.id.rl_top_container);
        int screenWidth = DensityUtils.getScreenWidth();
        ViewGroup.LayoutParams params = rlTopView.getLayoutParams();
        params.width = screenWidth;
        // The top container fills the width with a height of 0.618 of it, e.g. 1080 px wide gives
        // 667 px after truncation.
        params.height = (int)(screenWidth * 0.618f);
        View rlTitle = findViewById(R.id.rl_title);
        ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams)rlTitle.getLayoutParams();
        // Pushed down by the status bar height so the title bar sits below the status bar.
        titleParams.setMargins(0, DensityUtils.getStatusHeight(this), 0, 0);
        jzVideoPlayer = findViewById(R.id.videoplayer);
        tvCommentCnt = findViewById(R.id.tv_comment_cnt);
        viewPager = findViewById(R.id.viewpager);
        layoutComment = findViewById(R.id.layout_comment);
        layoutComment.setOnClickListener(this);
        playVideo();
        initFragment();
    }

    private void updateData() {
        tvCommentCnt.setText(getCommentCntString(commentCount));
    }

    private void initFragment() {

        // The comment fragment is also kept in commentListFragment so new comments can be pushed
        // into it directly.
        commentListFragment = RadioCommentListFragment.newInstance(courseCode, cardId);
        fragmentList.add(commentListFragment);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Drops every pending callback and message on the inherited handler so none of them run
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, rlTopView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // All videos are released on pause, so playback does not continue after leaving the
        // screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.layout_comment:
                // A tap that ClickCheckUtils judges to be within 500 ms of the previous one is
                // dropped, so the comment screen is not opened twice.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                pubComment();
                break;
        }
    }

    private void pubComment() {
        PubRadioCommentActivity.newInstance(this, courseCode, cardId);
    }

    /**
     * Reply variant that passes the target comment id and the replied user's id and name along
     * with the card.
     */
    public void pubComment(String commentId, String replyUserId, String replyUserName) {
        PubRadioCommentActivity.newInstance(this, courseCode, cardId, commentId, replyUserId, replyUserName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 3000 with a non-null COMMENT extra updates the
        // screen.
        if (resultCode == RESULT_OK && requestCode == 3000) {
            CardCommentsBean commentsBean = (CardCommentsBean)data.getSerializableExtra("COMMENT");
            if (commentsBean != null) {
                updateCommentInfo(commentsBean);
            }
        }
    }

    private void updateCommentInfo(CardCommentsBean commentsBean) {
        // The count is raised locally instead of being fetched again, e.g. 4 becomes 5, before the
        // fragment receives the comment.
        commentCount ++;
        tvCommentCnt.setText(getCommentCntString(commentCount));
        commentListFragment.updateComment(commentsBean);
    }

    /**
     * Builds the feed_comment label followed by the count in parentheses, e.g. 12 gives the label
     * then (12).
     */
    protected String getCommentCntString(int count) {
        return new StringBuffer().append(getString(R.string.feed_comment))
                .append("(").append(count).append(")").toString();
    }

    /**
     * Serves the pages from fragmentList, which holds only the comment fragment here, so the count
     * is 1.
     */
    class ViewPagerAdapter extends  FragmentPagerAdapter {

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
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Fragments are kept, nothing is destroyed
        }

    }

    @Override
    public void onBackPressed() {
        // When Jzvd reports that it handled back, for example to leave full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void genLogJson() {
        Map<String, Object> params = new HashMap<String, Object>();
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    public void playVideo() {
        // Runs from initView, after initData has filled videoUrl, and sets up the player in list
        // window mode.
        jzVideoPlayer.setUp(videoUrl, Jzvd.SCREEN_WINDOW_LIST);
        jzVideoPlayer.mockStartBtnClick();
    }
}
