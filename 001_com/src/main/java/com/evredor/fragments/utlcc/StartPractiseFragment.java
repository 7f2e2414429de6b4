/*
 * Shows the signed-in user's exam rank, score and time above a scrollable ranking list, with
 * buttons to start practice or review wrong answers. Each onStart calls getData. Its getPreRank
 * reply goes to updateView, which fills the header, stores the paging value in page and loads the
 * first rank_list. Scrolling to the end calls getRankList, which sends page to getPreRankLists and
 * appends each reply through updateList until page is -1 or an empty list arrives. The host must
 * be a UtlccExamActivity, which handles the back, review and start taps.
 */
package com.evredor.fragments.utlcc;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.adapter.utlcc.StartPracticeAdapter;
import com.evredor.bean.PreRankInfo;
import com.evredor.bean.PreRankLists;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.TimeUtils;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class StartPractiseFragment extends BaseFragment implements View.OnClickListener {

    private UtlccExamActivity activity;
    private User user;

    private ImageView imgBack;
    private CircleImageView imgAvatar, imgCountry;
    private TextView tvRank, tvScore, tvTime, tvReview, tvStart;
    private PullToRefreshRecyclerView recyclerView;

    /**
     * Backing list shared with the adapter; updateView refills it and updateList appends to it,
     * and each then notifies the adapter so it redraws.
     */
    private List<PreRankInfo.RankInfoBean.RankListBean> lists = new ArrayList<>();
    private StartPracticeAdapter adapter;
    /**
     * Paging value last returned by the server as page_size and sent back as the page argument;
     * -1, the start value, makes onLoadMore stop loading instead of calling getRankList.
     */
    private int page = -1;
    private boolean showReviewErrors;


    /**
     * Puts showReviewErrors into the arguments that onCreate reads, so instances must be made
     * here; the bare constructor leaves getArguments() null.
     */
    public static StartPractiseFragment getInstance(boolean showReviewErrors) {
        StartPractiseFragment fragment = new StartPractiseFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showReviewErrors", showReviewErrors);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host, since the adapter and onClick use
        // methods of UtlccExamActivity.
        activity = (UtlccExamActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showReviewErrors = getArguments().getBoolean("showReviewErrors");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_practise, null);

        initData();
        initView(view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every onStart, so returning to this screen fetches rank info again.
        // updateView replaces the contents of lists with its rank_list.
        getData();
    }

    private void initData() {
        // user must be set before onStart, because getData and getRankList send its device id,
        // verify value and user id with every request.
        user = KuyuApplication.getUser_2();
    }

    private void initView(View view) {
        imgBack = (ImageView) view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
        imgCountry = (CircleImageView) view.findViewById(R.id.img_country);
        tvRank = (TextView) view.findViewById(R.id.tv_rank);
        tvScore = (TextView) view.findViewById(R.id.tv_score);
        tvTime = (TextView) view.findViewById(R.id.tv_time);

        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.rv_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, so onRefresh stays empty and only load-more at the end of the
        // list triggers requests.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { }

            @Override
            public void onLoadMore() {
                //如果page为-1，说明获取第一页的数据后，没有更多需要加载
                if (page == -1) {
                    recyclerView.setNoMore(true);
                    notifyDataSetChanged();
                } else {
                    getRankList();
                }
            }
        });

        tvReview = (TextView) view.findViewById(R.id.tv_review);
        tvReview.setOnClickListener(this);
        tvStart = (TextView) view.findViewById(R.id.tv_start);
        tvStart.setOnClickListener(this);

        adapter = new StartPracticeAdapter(activity, lists);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取考试排名信息
     */
    private void getData() {
        RestClient.getApiService().getPreRank(user.getDeviceid(), user.getVerify(),
                user.getUserId(), new Callback<PreRankInfo>() {
                    @Override
                    public void success(PreRankInfo preRankInfo, Response response) {
                        // The reply can arrive after the host has closed; it is dropped then so no
                        // views of a finished screen are touched.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }

                        updateView(preRankInfo);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }

                        // A failed request still calls updateView, so the start button is shown
                        // and practice can begin without rank data.
                        updateView(null);
                    }
                });
    }

    /**
     * 获取排名列表
     */
    private void getRankList() {
        RestClient.getApiService().getPreRankLists(user.getDeviceid(), user.getVerify(),
                user.getUserId(), page, new Callback<PreRankLists>() {
                    @Override
                    public void success(PreRankLists lists, Response response) {
                        // Loading ends before the activity check, so the list footer resets even
                        // when the reply is then ignored.
                        recyclerView.loadMoreComplete();
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }

                        if (lists != null) {
                            // page is updated before the rows are added, so the next load-more
                            // sends the value this reply supplied.
                            page = lists.getList_info().getPage_size();
                            updateList(lists);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        recyclerView.loadMoreComplete();
                    }
                });
    }

    /**
     * 添加考试排名列表
     */
    private void updateList(PreRankLists lists) {
        List<PreRankInfo.RankInfoBean.RankListBean> rankList = lists.getList_info().getRank_list();
        // An empty or invalid rank_list means there are no more rows; setNoMore stops further
        // load-more calls.
        if (CommonUtils.isListValid(rankList)) {
            this.lists.addAll(rankList);
        } else {
            recyclerView.setNoMore(true);
        }

        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新当前考试排名
     */
    private void updateView(PreRankInfo preRankInfo) {
        // isAdded guards getResources and getString, which throw once the fragment is detached; a
        // null reply or a null rank_info falls through to just showing the start button.
        if (isAdded() && preRankInfo != null) {
            PreRankInfo.RankInfoBean rankInfo = preRankInfo.getRank_info();
            if (rankInfo != null) {
                page = rankInfo.getPage_size();

                if (rankInfo.getHas_wrong_info() == 1 && showReviewErrors) {
                    // Splits the screen width between the two buttons after two side margins and
                    // two gaps; for example, a 1080 px screen with 48 px margins and 16 px gaps
                    // gives (1080 - 96 - 32) / 2 = 476 px each.
                    int width = (DensityUtils.getScreenWidth() - (int) getResources().getDimension(R.dimen.height_18_22) * 2
                            - (int) getResources().getDimension(R.dimen.dp8) * 2) / 2;
                    tvReview.getLayoutParams().width = width;
                    tvStart.getLayoutParams().width = width;
                    tvReview.setVisibility(View.VISIBLE);
                    tvStart.setVisibility(View.VISIBLE);
                } else {
                    // With the review button hidden, the start button alone takes the fixed
                    // width_280 width.
                    tvStart.getLayoutParams().width = (int) getResources().getDimension(R.dimen.width_280);
                    tvReview.setVisibility(View.GONE);
                    tvStart.setVisibility(View.VISIBLE);
                }

                ImageLoader.show(getContext(), rankInfo.getPhoto(), R.drawable.default_course, R.drawable.default_course, imgAvatar, false);
                if (!TextUtils.isEmpty(rankInfo.getFlag())) {
                    imgCountry.setVisibility(View.VISIBLE);
                    ImageLoader.show(activity, rankInfo.getFlag(), imgCountry, false);
                } else {
                    imgCountry.setVisibility(View.GONE);
                }
                tvRank.setText(String.format(getString(R.string.practice_rank_xx), rankInfo.getRank_num() + ""));
                // A whole-number score takes the int branch so it prints with no fraction; any
                // other score is formatted by MathUtil.formatScore.
                String score = (rankInfo.getScore() == (int) rankInfo.getScore() ? (int) rankInfo.getScore() : MathUtil.formatScore(rankInfo.getScore())) + "";
                tvScore.setText(String.format(getString(R.string.score_xx), score));
                tvTime.setText(String.format(getString(R.string.user_time_xx), TimeUtils.timeFormat(rankInfo.getRace_time())));

                // Clearing first drops rows appended by earlier load-more calls, so the list
                // restarts from this first page.
                lists.clear();
                lists.addAll(rankInfo.getRank_list());
                adapter.notifyDataSetChanged();

                return;
            }
        }
        tvStart.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // A tap that isFastClick flags within the given window, 500 here and 1000 for
                // review, is ignored, so a double tap does not fire the action twice.
                if (!ClickCheckUtils.isFastClick(500)) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_review:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    activity.reviewMyErrors();
                }

                break;
            case R.id.tv_start:
                if (!ClickCheckUtils.isFastClick(500)) {
                    activity.startPractise();
                }
                break;
        }
    }
}
