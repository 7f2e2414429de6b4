/*
 * Shows a vertical list of fixed course entries and opens a language-map screen for the entry
 * tapped. initData fills the list with exactly two entries, a China map and a world map, before
 * initView hands it to the adapter. The adapter reports taps back to onItemClick, which routes
 * each one by the entry's type code.
 */
package com.evredor.fragments.Developer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.R;
import com.evredor.activity.Developer.ChinaLanguageMapActivity;
import com.evredor.activity.Developer.WorldLanguageMapActivity;
import com.evredor.editor.model.FixingCourse;
import com.evredor.editor.ui.adapter.FixingCourseAdapter;
import com.evredor.fragments.BaseFragment;
import com.evredor.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 创建正式课程
 */
public class CreateOfficialFragment extends BaseFragment implements OnItemClickListener<FixingCourse> {

    /**
     * Type codes stored on each entry; only the two map codes are put in the list or handled on
     * click.
     */
    public static final int TYPE_FIXING_COURSE = 0x000000;
    public static final int TYPE_CN_MAP = 0x000001;
    public static final int TYPE_WORLD_MAP = 0x000002;

    private RecyclerView rvFixingCourses;
    private List<FixingCourse> courseList = new ArrayList<>();
    private FixingCourseAdapter adapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_official, container, false);
        initData();
        initView(view);
        return view;
    }

    private void initData() {
        // The list is cleared first so that a recreated view does not repeat the entries.
        courseList.clear();
        FixingCourse cnMap = new FixingCourse();
        cnMap.setType(TYPE_CN_MAP);
        courseList.add(cnMap);

        FixingCourse worldMap = new FixingCourse();
        worldMap.setType(TYPE_WORLD_MAP);
        courseList.add(worldMap);
    }

    private void initView(View view) {
        rvFixingCourses = (RecyclerView) view.findViewById(R.id.rv_fixing_courses);
        rvFixingCourses.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new FixingCourseAdapter(getActivity(), courseList);
        adapter.setOnItemClickListener(this);
        rvFixingCourses.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, final int position, FixingCourse course) {
        // Entries of any other type are ignored.
        if (course.getType() == TYPE_CN_MAP) {
            goToChineseMapPage();
        } else if (course.getType() == TYPE_WORLD_MAP) {
            goToWorldMapPage();
        }
    }

    private void goToWorldMapPage() {
        // Navigation is skipped when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), WorldLanguageMapActivity.class);
            startActivity(intent);
        }
    }

    private void goToChineseMapPage() {
        // Same attached check as the world map path.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), ChinaLanguageMapActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
