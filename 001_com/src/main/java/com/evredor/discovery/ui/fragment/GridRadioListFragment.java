/*
 * Shows a list of courses passed in at creation as a two-column grid, with no network loading.
 * newInstance stores the list in the arguments as a Serializable, onCreate reads it back, and
 * onCreateView builds the grid, its spacing and the adapter over that list.
 */
package com.evredor.discovery.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.discovery.ui.adapter.SubGridAdapter;
import com.evredor.fragments.BaseFragment;
import com.evredor.live.model.LiveCourseDetail;

import java.util.ArrayList;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

/**
 * 网格化分类页
 */

public class GridRadioListFragment extends BaseFragment{
    private RecyclerView recyclerView;

    private ArrayList<LiveCourseDetail> radioList;
    private SubGridAdapter adapter;

    public static GridRadioListFragment newInstance(ArrayList<LiveCourseDetail> radioList) {

        GridRadioListFragment fragment = new GridRadioListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("radioList", radioList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Needs the arguments newInstance sets; without them the bundle is null and this throws,
        // and the unchecked cast relies on an ArrayList of LiveCourseDetail having been stored.
        radioList = (ArrayList<LiveCourseDetail>) bundle.getSerializable("radioList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid_radio_list, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(getGridLayoutManager());
        recyclerView.addItemDecoration(getGridItemDecoration());
        // Nested scrolling is turned on so the grid can scroll together with an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new SubGridAdapter(getContext(), radioList);
        recyclerView.setAdapter(adapter);
    }

    private GridLayoutManager getGridLayoutManager() {
        // Every item takes one of two columns.
        return new GridLayoutManager(getContext(), 2);
    }

    private GridSpaceItemDecoration getGridItemDecoration() {
        // The gap comes from the dp16 dimension, converted to pixels and truncated to an int by
        // the cast.
        return new GridSpaceItemDecoration((int) getContext().getResources().getDimension(R.dimen.dp16), true)
                .setNoShowSpace(0, 0);
    }
}
