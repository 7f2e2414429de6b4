/*
 * Shows the user's exam rank, score and time, a paged ranking list, and, while the race is open, a
 * start or restart button. onStart calls getData, which fetches the rank summary; updateView fills
 * the header, replaces the list and sets page from the response. Later load-more scrolls call
 * getRankList with that page and append the rows they receive. page is the state shared across
 * these calls: it is -1 until a summary arrives, and each list response overwrites it.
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
import com.evredor.adapter.utlcc.StartExamAdapter;
import com.evredor.bean.utlcc.ExamRankBean;
import com.evredor.bean.utlcc.ExamRankLists;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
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

/**
 * Start exam
 */

@SuppressWarnings("FieldCanBeLocal")
public class StartExamFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read from the arguments in onCreate; the start area can appear only when this value is 1.
     */
    private int raceState;

    private User user;
    private UtlccExamActivity activity;

    private ImageView imgBack;
    private CircleImageView imgAvatar;
    private CircleImageView imgCountry;
    private TextView tvRank;
    private TextView tvScore;
    private TextView tvTime;
    private PullToRefreshRecyclerView recyclerView;
    private View llStart;
    private TextView tvStart;
    private StartExamAdapter adapter;

    private List<ExamRankBean.RankInfoBean.RankListBean> lists = new ArrayList<>();
    /**
     * -1 means no page value has arrived yet; in that state load-more only marks the end of the
     * list.
     */
    private int page = -1;

    public static StartExamFragment getInstance(int raceState) {
        StartExamFragment fragment = new StartExamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("race_state", raceState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance always sets this argument; an instance created without arguments would throw
        // a NullPointerException here.
        raceState = getArguments().getInt("race_state");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_exam, null);
        initData();
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called in onStart, so each return to this screen fetches again and updateView replaces
        // the rank list with the rows it receives.
        getData();
    }

    private void initData() {
        // The user must be present before getData runs, since every request reads its device id,
        // verify value and user id.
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, so onRefresh stays empty and only load-more fetches rows.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Without a page value from the summary there is nothing to request, so the list
                // is marked as having no more rows.
                if (page == -1) {
                    recyclerView.setNoMore(true);
                    notifyDataSetChanged();
                    return;
                }
                getRankList();
            }
        });

        llStart = view.findViewById(R.id.ll_start);
        tvStart = (TextView) view.findViewById(R.id.tv_start);
        tvStart.setOnClickListener(this);

        adapter = new StartExamAdapter(activity, lists);
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        // Both callbacks check that the activity is still alive. On failure updateView receives
        // null and returns at once, so the previous header and list stay on screen.
        RestClient.getApiService().getExamRank(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<ExamRankBean>() {
            @Override
            public void success(ExamRankBean examRankBean, Response response) {
                if (activity != null && !activity.isFinishing()) {
                    updateView(examRankBean);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (activity != null && !activity.isFinishing()) {
                    updateView(null);
                }
            }
        });
    }

    private void getRankList() {
        RestClient.getApiService().getExamRankLists(user.getDeviceid(), user.getVerify(), user.getUserId(), page, new Callback<ExamRankLists>() {
            @Override
            public void success(ExamRankLists bean, Response response) {
                // Called in both callbacks so the loading indicator stops even when the request
                // fails or returns null.
                recyclerView.loadMoreComplete();
                if (activity != null && !activity.isFinishing() && bean != null) {
                    // The response's page_size becomes the page argument of the next load-more
                    // request.
                    page = bean.getList_info().getPage_size();
                    updateList(bean);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                recyclerView.loadMoreComplete();
            }
        });
    }

    private void updateList(ExamRankLists bean) {
        List<ExamRankBean.RankInfoBean.RankListBean> tempList = bean.getList_info().getRank_list();
        // An empty or missing batch marks the end; a non-empty one is appended to the existing
        // rows.
        if (CommonUtils.isListValid(tempList)) {
            lists.addAll(tempList);
        } else {
            recyclerView.setNoMore(true);
        }
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    private void updateView(ExamRankBean bean) {
        // The response can arrive after detach, and getString and getResources need an attached
        // fragment.
        if (!isAdded() || bean == null) {
            return;
        }

        ExamRankBean.RankInfoBean rankBean = bean.getRank_info();
        if (rankBean == null) {
            return;
        }

        // Resets the paging cursor, since the rank list below is replaced with the first batch.
        page = rankBean.getPage_size();

        ImageLoader.show(getContext(), rankBean.getPhoto(), R.drawable.default_course, R.drawable.default_course, imgAvatar, false);

        if (!TextUtils.isEmpty(rankBean.getFlag())) {
            imgCountry.setVisibility(View.VISIBLE);
            ImageLoader.show(activity, rankBean.getFlag(), imgCountry, false);
        } else imgCountry.setVisibility(View.GONE);

        tvRank.setText(String.format(getString(R.string.exam_rank_xx), "" + rankBean.getRank_num()));
        // Whole scores are printed without decimals: 85.0 shows as 85. Other scores such as 85.5
        // use the text from MathUtil.formatScore.
        tvScore.setText(String.format(getString(R.string.score_xx), "" + (rankBean.getScore() == (int) rankBean.getScore() ? (int) rankBean.getScore() : MathUtil.formatScore(rankBean.getScore()) + "")));
        tvTime.setText(String.format(getString(R.string.user_time_xx), TimeUtils.timeFormat(rankBean.getRace_time())));

        // The list is replaced rather than appended, so the fetch that runs on every onStart does
        // not duplicate rows.
        lists.clear();
        lists.addAll(rankBean.getRank_list());
        adapter.notifyDataSetChanged();

        if (raceState == 1) {
            // A left_chance of 2 shows Start, 1 shows Restart, and any other value hides the
            // button.
            switch (rankBean.getLeft_chance()) {
                case 1:
                    tvStart.setText(getString(R.string.restart_exam));
                    llStart.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvStart.setText(getString(R.string.start_exam));
                    llStart.setVisibility(View.VISIBLE);
                    break;
                default:
                    llStart.setVisibility(View.GONE);
                    break;
            }
        } else llStart.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                if (ClickCheckUtils.isFastClick(500)) {
                    break;
                }
                // Leaves the screen through the activity's own back handling.
                getActivity().onBackPressed();
                break;
            case R.id.tv_start:
                if (ClickCheckUtils.isFastClick(500)) {
                    break;
                }
                // The activity starts the exam; the same 500 ms tap guard as the back button
                // applies.
                activity.startExam();
                break;
        }
    }
}
