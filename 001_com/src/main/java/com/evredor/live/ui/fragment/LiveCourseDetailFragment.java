/*
 * Shows a live course's detail page as one list: a header holds teacher info, a praise toggle, an
 * optional intro video and the course outline, and the posters fill the list body. updateView
 * loads a LiveDetailData into views that initView created earlier, and the outline folds to its
 * first three lessons when there are more. Clicks toggle praise through ApiManager, changing the
 * icon and count only after the server replies, or fold and unfold the outline. hasPraised and
 * isCourseListFold hold this UI state between clicks.
 */
package com.evredor.live.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.model.DiscoverAuthorInfo;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.live.model.LiveCourseInfo;
import com.evredor.live.model.LiveDetailData;
import com.evredor.live.model.LiveInfo;
import com.evredor.live.model.LivePraiseData;
import com.evredor.live.model.LivePraiseWrapper;
import com.evredor.live.ui.acitivity.BaseLiveDetailActivity;
import com.evredor.live.ui.adapter.CourseOutlineAdapter;
import com.evredor.live.ui.adapter.CoursePosterAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.video.MyBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 直播课程详情
 */

public class LiveCourseDetailFragment extends BaseFragment implements View.OnClickListener {

    private PullToRefreshRecyclerView rvRecycler;
    private MyBaseVideoPlayer jzvdStd;

    // 头布局
    private TextView tvTeacherName;
    private ImageView imgTeacherCertifie;
    private TextView tvTeacherDesc;

    private TextView tvOutlineNum;
    private RecyclerView rvOutline;
    /**
     * allOutLineLists holds every lesson. outLineLists is the list object handed to
     * outlineAdapter, so it is changed in place and followed by a notify call, never replaced.
     */
    private List<LiveCourseInfo> allOutLineLists = new ArrayList<>();
    private List<LiveCourseInfo> outLineLists = new ArrayList<>();
    private CourseOutlineAdapter outlineAdapter;
    private TextView tvViewAll;

    private ImageView imgPraise;
    private TextView tvPraiseNum;

    private View llPraise;
    private View llVideo;


    private CoursePosterAdapter posterAdapter;
    /**
     * The same list instance is given to posterAdapter, so updateView refills it in place.
     */
    private List<String> posterLists = new ArrayList<>();


    private BaseLiveDetailActivity activity;
    private User user;
    /**
     * true while only the first three outline items are shown.
     */
    private boolean isCourseListFold = true;
    private String courseCode;
    /**
     * Set from the server on updateView and then after each successful praise or cancel; it
     * decides which request the praise click sends.
     */
    private boolean hasPraised = false; // 点赞状态

    public static LiveCourseDetailFragment getInstance() {
        return new LiveCourseDetailFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a BaseLiveDetailActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (BaseLiveDetailActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_course_detail, container, false);

        initView(view);
        return view;
    }

    /**
     * The header is inflated without a parent and added as the recycler's header view, so the
     * poster items scroll below it. Pull refresh and load-more are turned off because the list is
     * filled only by updateView.
     */
    private void initView(View view) {
        rvRecycler = (PullToRefreshRecyclerView) view.findViewById(R.id.rv_recycler);
        View head = LayoutInflater.from(activity).inflate(R.layout.live_course_detail_header, null);
        rvRecycler.addHeaderView(head);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvRecycler.setLayoutManager(manager);
        posterAdapter = new CoursePosterAdapter(activity, posterLists);

        rvRecycler.setPullRefreshEnabled(false);
        rvRecycler.setLoadingMoreEnabled(false);
        rvRecycler.setAdapter(posterAdapter);

        tvTeacherName = (TextView) head.findViewById(R.id.tv_teacher_name);
        imgTeacherCertifie = (ImageView) head.findViewById(R.id.img_teacher_certifie);
        tvTeacherDesc = (TextView) head.findViewById(R.id.tv_teacher_desc);

        llPraise = head.findViewById(R.id.ll_praise);
        llPraise.setOnClickListener(this);
        imgPraise = (ImageView) head.findViewById(R.id.img_praise);
        tvPraiseNum = (TextView) head.findViewById(R.id.tv_praise_num);
        tvOutlineNum = (TextView) head.findViewById(R.id.tv_outline_num);
        rvOutline = (RecyclerView) head.findViewById(R.id.rv_outline);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvOutline.setLayoutManager(layoutManager);
        outlineAdapter = new CourseOutlineAdapter(activity, outLineLists);
        rvOutline.setAdapter(outlineAdapter);
        tvViewAll = (TextView) head.findViewById(R.id.tv_view_all);
        tvViewAll.setOnClickListener(this);

        llVideo = head.findViewById(R.id.ll_video);
        jzvdStd = (MyBaseVideoPlayer) head.findViewById(R.id.videoplayer);
    }

    /**
     * A null detail returns before anything is touched, including the outline.
     */
    public void updateView(LiveDetailData liveDetailData) {
        // 赋值
        LiveCourseDetail detail = liveDetailData.getDetail();
        if (detail == null) {
            return;
        }

        courseCode = detail.getCode();
        hasPraised = detail.isPraised();
        updateViewPraiseState();
        tvPraiseNum.setText(String.valueOf(detail.getPraiseNum()));

        DiscoverAuthorInfo authorInfo = detail.getAuthorInfo();
        if (authorInfo != null) {
            // Only an authenticated value of 1 shows the badge. INVISIBLE hides it but keeps its
            // layout space.
            if (authorInfo.getAuthenticated() == 1) {
                imgTeacherCertifie.setVisibility(View.VISIBLE);
            } else {
                imgTeacherCertifie.setVisibility(View.INVISIBLE);
            }
        }

        LiveInfo liveInfo = detail.getLiveInfo();
        if (liveInfo != null) {
            tvTeacherName.setText(liveInfo.getTeacherName());
            tvTeacherDesc.setText(liveInfo.getTeacherDescription());

            // The cover and player are set up only for a non-empty video URL; otherwise llVideo
            // keeps its current visibility.
            if (!TextUtils.isEmpty(liveInfo.getVideoUrl())) {
                llVideo.setVisibility(View.VISIBLE);

                Glide.with(activity)
                        .load(liveInfo.getVideoCoverUrl())
                        .into(jzvdStd.thumbImageView);

                jzvdStd.setUp(liveInfo.getVideoUrl(), "", Jzvd.SCREEN_WINDOW_NORMAL);
            }

            // 详情介绍
            if (CommonUtils.isListValid(liveInfo.getPosters())) {
                // Posters are replaced only when CommonUtils.isListValid accepts the new list;
                // otherwise the previous posters stay.
                posterLists.clear();
                posterLists.addAll(liveInfo.getPosters());
                posterAdapter.notifyDataSetChanged();
            }
        }

        List<LiveCourseInfo> newDatas = liveDetailData.getLiveCourses();
        allOutLineLists.clear();
        allOutLineLists.addAll(newDatas);
        // Example: with 5 lessons the first 3 are shown and the view-all text shows 5. With 2
        // lessons both are shown, and tvViewAll's visibility is not changed here.
        if (newDatas.size() > 3) {
            outLineLists.clear();
            outLineLists.addAll(newDatas.subList(0, 3));
            tvViewAll.setVisibility(View.VISIBLE);
            tvViewAll.setText(String.format(getResources().getString(R.string.viewall_xx_chapters), String.valueOf(newDatas.size())));
        } else {
            outLineLists.clear();
            outLineLists.addAll(newDatas);
        }

        // The header count always uses the full list, so 5 lessons still show 5 while folded.
        outlineAdapter.notifyDataSetChanged();
        // 多少节课程
        tvOutlineNum.setText(String.format(activity.getResources().getString(R.string.course_outline_num_xx), String.valueOf(allOutLineLists.size())));
    }

    @Override
    public void onClick(View v) {
        // Clicks within 500 ms of the previous one are ignored, which stops repeated praise
        // requests from fast taps.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_praise://点赞
                // The animation plays only when adding a praise. Either request changes hasPraised
                // only when it succeeds.
                if (hasPraised) {
                    cancelLivePraise();
                } else {
                    activity.playPraiseAnim();
                    livePraise();
                }
                break;

            case R.id.tv_view_all://查看更多课程
                // The button alternates between showing every lesson and going back to the first
                // three.
                if (isCourseListFold) {
                    unFoldCourseList();
                } else {
                    foldCourseList();
                }
                break;
        }
    }

    /**
     * The new count comes from the server response, not from adding one locally. A failure leaves
     * the icon, count and hasPraised unchanged.
     */
    private void livePraise() {// 直播点赞
        ApiManager.livePraise(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), new HttpCallback<LivePraiseWrapper>() {
            @Override
            public void onSuccess(LivePraiseWrapper livePraiseWrapper) {
                // Responses arriving after the page is closing or detached, or without data, are
                // dropped before any view is touched.
                if (activity.isFinishing() || !isAdded() || livePraiseWrapper.getData() == null) {
                    return;
                }
                LivePraiseData data = livePraiseWrapper.getData();
                tvPraiseNum.setText(String.valueOf(data.getPraiseNum()));

                hasPraised = true;
                updateViewPraiseState();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Mirrors livePraise and sets hasPraised to false with the server's count.
     */
    private void cancelLivePraise() {// 取消点赞
        ApiManager.cancelLivePraise(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), new HttpCallback<LivePraiseWrapper>() {
            @Override
            public void onSuccess(LivePraiseWrapper livePraiseWrapper) {
                if (activity.isFinishing() || !isAdded() || livePraiseWrapper.getData() == null) {
                    return;
                }
                LivePraiseData data = livePraiseWrapper.getData();
                tvPraiseNum.setText(String.valueOf(data.getPraiseNum()));

                hasPraised = false;
                updateViewPraiseState();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Guarded because it runs from network callbacks that may arrive after the fragment has left
     * its activity.
     */
    private void updateViewPraiseState() {
        if (activity == null || activity.isFinishing() || !isAdded()) {
            return;
        }

        imgPraise.setImageResource(hasPraised ? R.drawable.icon_live_parised : R.drawable.icon_live_parise);
    }

    /**
     * Copies the full list into the shown list and switches the button to the shrink hint.
     */
    private void unFoldCourseList() {
        outLineLists.clear();
        outLineLists.addAll(allOutLineLists);
        outlineAdapter.notifyDataSetChanged();
        isCourseListFold = false;

        tvViewAll.setText(activity.getResources().getString(R.string.to_shrink_hint));
    }

    /**
     * With three or fewer lessons nothing changes, not even isCourseListFold. subList is only read
     * here, and addAll copies its three items.
     */
    private void foldCourseList() {
        if (allOutLineLists.size() > 3) {
            outLineLists.clear();
            outLineLists.addAll(allOutLineLists.subList(0, 3));
            outlineAdapter.notifyDataSetChanged();
            isCourseListFold = true;
            tvViewAll.setText(String.format(getResources().getString(R.string.viewall_xx_chapters), String.valueOf(allOutLineLists.size())));
        }
    }

    //播放中时暂停播放
    public void stopPlay() {
        // Acts only while the player is in the playing state, so a paused or idle player is left
        // alone.
        if (jzvdStd != null && jzvdStd.currentState == Jzvd.CURRENT_STATE_PLAYING) {
            Jzvd.goOnPlayOnPause();
        }
    }
}
