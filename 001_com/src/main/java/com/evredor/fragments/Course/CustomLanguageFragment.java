/*
 * Shows a paged list of RadiosBean items inside a CourseDetailActivity host, which must be the
 * attached context. Scrolling to the end asks the host to fetch a page. The host is expected to
 * pass each result back through updateView, which fills the shared list, stores the page number
 * the response reports, and switches between the list and the error panel. Tapping a row opens
 * CustomCourseDetailActivity for that item.
 */
package com.evredor.fragments.Course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.R;
import com.evredor.activity.course.CourseDetailActivity;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.adapter.CourseRadioListAdapter;
import com.evredor.bean.RadiosBean;
import com.evredor.bean.ResourceInfoBean;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CustomLanguageFragment extends ScrollAbleFragment {

    private LinearLayout errorLayout;
    private LoadMoreRecyclerView recyclerView;
    private ImageView imgError;
    private TextView tvError;

    private CourseRadioListAdapter adapter;
    private CourseDetailActivity activity;
    private List<RadiosBean> datas = new ArrayList<>();

    private int page = 1;

    public static CustomLanguageFragment getInstance(){
        return new CustomLanguageFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException under any other host, and load-more relies on
        // this reference.
        activity = (CourseDetailActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_list, container, false);
        initView(view);
        return view;
    }

    private void initView(View view){
        errorLayout = view.findViewById(R.id.error_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        imgError = view.findViewById(R.id.hintImg);
        tvError = view.findViewById(R.id.hintTv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the same datas list that updateView mutates, so an adapter position
        // indexes the clicked item directly.
        adapter = new CourseRadioListAdapter(datas, getLifecycleActivity(),
                new CourseRadioListAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        gotoCourseDetailPage(datas.get(position));
                    }
                });

        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new LoadMoreRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // A page of -1 stops further requests. Any other value, including the starting 1,
                // is sent to the host as is.
                if (page != -1) {
                    activity.getRecourseList(page);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
    }

    private void gotoCourseDetailPage(RadiosBean radiosBean) {
        // Skips the launch if the fragment is detached or if a second tap arrives within 500 ms.
        if (getLifecycleActivity() != null && !ClickCheckUtils.isFastClick(500)) {
            CustomCourseDetailActivity.newInstance(getLifecycleActivity(), radiosBean.getCode(), radiosBean.getCourse_type());
        }
    }

    public void updateView(ResourceInfoBean resourceInfoBean){
        if (resourceInfoBean != null) {
            if (resourceInfoBean.getRadios().size() > 0) {
                // The first page replaces the old items and later pages append to them.
                if (page == 1) {
                    datas.clear();
                }

                datas.addAll(resourceInfoBean.getRadios());
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                // The next load-more requests whatever page number this response carries. For
                // example, a response carrying 3 makes the next scroll request page 3, and one
                // carrying -1 ends paging.
                page = resourceInfoBean.getPage();
                recyclerView.loadMoreComplete();
            } else {
                // An empty first page shows the error panel with its image and text left
                // unchanged. An empty later page only marks the end of the list.
                if (page == 1) {
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        } else {
            // A null result shows the error panel with the disconnected-network image and message.
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            imgError.setImageResource(R.drawable.img_talkmate_logo);
            tvError.setText(getString(R.string.net_disconnected));
        }
    }

    @Override
    public View getScrollableView() {
        // Exposes the list as this fragment's scrollable view for the enclosing scroll handling.
        return recyclerView;
    }
}
