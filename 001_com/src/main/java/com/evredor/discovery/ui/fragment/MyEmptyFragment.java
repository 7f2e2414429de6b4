/*
 * An empty-state screen inside MySubRadioActivity that loads up to three courses for a language
 * code and shows them in a two-column grid whose first cell spans both columns. newInstance stores
 * the code in the arguments, and onCreate reads it. onCreateView sets up the user and the grid and
 * sends a single request, and a non-empty reply replaces the list the adapter shows.
 */
package com.evredor.discovery.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.discovery.model.CourseListsWrapper;
import com.evredor.discovery.ui.activity.MySubRadioActivity;
import com.evredor.discovery.ui.adapter.GuessYouLikeAdapter;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

/**
 * 我的空界面
 */

public class MyEmptyFragment extends LazyLoadBaseFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * Set in onAttach by casting the context, so the host must be a MySubRadioActivity or
     * attaching throws ClassCastException.
     */
    private MySubRadioActivity activity;
    private GuessYouLikeAdapter adapter;

    private User user;
    /**
     * Shared with the adapter and cleared and refilled in place, so the adapter always sees the
     * current items.
     */
    private List<LiveCourseDetail> courseList= new ArrayList<>();

    private String lanCode;
    /**
     * No code here changes it, so each request starts at the first item.
     */
    private int offset = 0;
    /**
     * Each request asks for at most three courses.
     */
    private final static int PAGE_SIZE = 3;

    private boolean isPrepared;

    public static MyEmptyFragment newInstance(String languageCode){
        MyEmptyFragment fragment = new MyEmptyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lanCode", languageCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public MyEmptyFragment(){

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MySubRadioActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Needs the arguments newInstance sets; a fragment built without them gets a null bundle
        // and throws here.
        lanCode = bundle.getString("lanCode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_sub_empty, container, false);
        initData();
        initView(view);
        isPrepared = true;
        // Exactly one request is made per view creation; there is no paging or reload afterwards.
        getData();
        return view;
    }

    private void initData(){
        user = KuyuApplication.getUser_2();
    }

    private void initView(View view){
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(getGridLayoutManager());
        recyclerView.addItemDecoration(getGridItemDecoration());
        adapter = new GuessYouLikeAdapter(getContext(), courseList);
        recyclerView.setAdapter(adapter);
    }

    protected GridLayoutManager getGridLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 takes both columns and every later position one, so positions 0, 1
                // and 2 lay out as one full-width row, then one row of two.
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        return layoutManager;
    }

    protected GridSpaceItemDecoration getGridItemDecoration() {
        // The dp16 dimension is converted to pixels and truncated to an int for the item gap.
        int space = (int) getContext().getResources().getDimension(R.dimen.dp16);
        return new GridSpaceItemDecoration(space, true)
                .setNoShowSpace(0, 0);
    }

    /**
     * Only a non-empty reply replaces the list; an empty or failed one leaves the list as it was.
     */
    private void updateView(CourseListsWrapper wrapper) {
        // Only a non-empty reply replaces the list; an empty or failed one leaves the list as it was.
        if (CommonUtils.isListValid(wrapper.getCourses())) {
            courseList.clear();
            courseList.addAll(wrapper.getCourses());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 类似电台
     */
    private void getData(){
        ApiManager.guessRadioCourse(user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(lanCode),
                offset, PAGE_SIZE, new HttpCallback<CourseListsWrapper>() {
                    @Override
                    public void onSuccess(CourseListsWrapper wrapper) {
                        // Skips the update when the host is gone or finishing or the fragment is
                        // detached, so a late reply never touches the adapter of a dead screen.
                        if (activity == null || activity.isFinishing() || !isAdded()) {
                            return;
                        }
                        updateView(wrapper);
                    }
                    @Override
                    public void onFailure() {
                    }

                });
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Apart from the base call, there is no work here whether or not the view is ready.
        if(!isPrepared)
            return;
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        if(!isPrepared)
            return;
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
