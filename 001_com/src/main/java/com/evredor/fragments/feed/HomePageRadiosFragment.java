/*
 * Lists the personal radios of the user whose id comes in the arguments, with the list growing
 * through load-more. The logged-in user from KuyuApplication supplies the request credentials.
 * getData runs once when the view is built and again 500 ms after each load-more. Each reply is
 * appended to radios, which the adapter shares, and then the adapter is refreshed. An empty result
 * or a failure with nothing loaded swaps the list for an error layout with a hint. Tapping an item
 * opens CustomCourseDetailActivity with that radio's code and course type.
 */
package com.evredor.fragments.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.adapter.HomePageRadiosAdapter;
import com.evredor.bean.RadiosBean;
import com.evredor.bean.feed.FeedPersonalRadiosWrapper;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页 -- 个人电台
 * */
public class HomePageRadiosFragment extends ScrollAbleFragment {

    /**
     * The profile owner whose radios are fetched, as opposed to user, whose device id, verify
     * token and user id sign the request.
     */
    private String userId = "";
    private User user;
    private LoadMoreRecyclerView recyclerView;
    private TextView tvTips;
    private LinearLayout errorLayout;
    /**
     * This same list object is handed to the adapter, so it must be changed in place and never
     * replaced, or the adapter would keep showing the old list.
     */
    private List<RadiosBean> radios = new ArrayList<>();
    private HomePageRadiosAdapter recyclerAdapter = null;
    private int page;

    public static HomePageRadiosFragment newInstance(String param1) {
        HomePageRadiosFragment fragment = new HomePageRadiosFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", param1);
        fragment.setArguments(bundle);
        return fragment;
    }

    public HomePageRadiosFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();
        // Expects newInstance to have set the arguments; getArguments() is not null-checked here.
        userId = getArguments().getString("userId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage_radios, container, false);
        tvTips = view.findViewById(R.id.hintTv);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the list sends no nested scroll events to its parent.
        recyclerView.setNestedScrollingEnabled(false);
        errorLayout = (LinearLayout) view.findViewById(R.id.error_layout);
        recyclerAdapter = new HomePageRadiosAdapter(radios, getLifecycleActivity(), new HomePageRadiosAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // The position is checked against radios before indexing, and any exception
                    // thrown while opening the detail screen is caught and ignored.
                    if (CommonUtils.isPositionValid(radios, position)) {
                        CustomCourseDetailActivity.
                                newInstance(getLifecycleActivity(), radios.get(position).getCode(), radios.get(position).getCourse_type());
                    }
                } catch (Exception e) {

                }
            }
        });
        recyclerView.setAdapter(recyclerAdapter);
        // Left inset of the divider is twice def_margin_10_15 plus width_112; for example 15 px
        // margins and a 112 px width give 15*2+112 = 142 px.
        int itemPaddingLeft = (int) ((getContext().getResources().getDimension(R.dimen.def_margin_10_15) * 2) + getContext().getResources().getDimension(R.dimen.width_112));
        // The divider is 0.5 dp thick, turned into pixels by DensityUtils, which is about 1 px at
        // density 2.
        recyclerView.addItemDecoration(new DividerItemDecoration(getLifecycleActivity(), DensityUtils.dip2px(getLifecycleActivity(), 0.5f), itemPaddingLeft, 0,
                getResources().getColor(R.color.bgColor_alert_button_press)));
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new LoadMoreRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Waits 500 ms before asking for more.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 500);

            }
        });
        // The first request goes out as soon as the view is built.
        getData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only ever switches to the error state; nothing here switches the list back on.
     */
    private void checkErroView() {
        if (radios.size() < 1) {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            tvTips.setText(getString(R.string.no_radio_hint));
        }
    }

    private void getData() {
        ApiManager.getPersonalRadios(user.getDeviceid(), user.getVerify(), user.getUserId(), userId, new HttpCallback<FeedPersonalRadiosWrapper>() {
            @Override
            public void onSuccess(FeedPersonalRadiosWrapper feedPersonalRadiosWrapper) {
                // The reply can arrive after the activity has gone, so the views are left alone in
                // that case.
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                recyclerView.refreshComplete();
                FeedPersonalRadiosWrapper.RadiosWrapper wrapper = feedPersonalRadiosWrapper.getData();
                if (wrapper != null && null != wrapper.getRadios()) {
                    List<RadiosBean> mList = wrapper.getRadios();
                    // A non-empty page is appended, and a page value of -1 from the server marks
                    // it as the last, which turns off load-more.
                    if (CommonUtils.isListValid(mList)) {
                        radios.addAll(mList);
                        if (wrapper.getPage() == -1) {
                            recyclerView.setNoMore(true);
                        }
                    } else if (!radios.isEmpty()) {
                        recyclerView.setNoMore(true);
                    }
                    // Runs whenever the wrapper holds a list, even an empty one.
                    recyclerAdapter.notifyDataSetChanged();
                }
                checkErroView();
            }

            @Override
            public void onFailure() {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                recyclerView.refreshComplete();
                // A failure only hides the list when nothing has been loaded yet.
                if (radios.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    tvTips.setText(getString(R.string.bad_net_work));
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
