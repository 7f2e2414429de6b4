/*
 * Shows a fixed placeholder chapter catalogue of numbered rows, with no chapter data read from
 * storage or network. The course type from the arguments picks the naming template for each row.
 * onCreateView creates the list and adapter, then fills the shared chapterList and notifies the
 * adapter. Both catalogue callbacks are empty, so rows do nothing when tapped.
 */
package com.evredor.course.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.activity.ChapterListActivity;
import com.evredor.course.ui.adapter.BaseChapterCatalogAdapter;
import com.evredor.course.ui.adapter.DefaultChapterCatalogAdapter;
import com.evredor.course.ui.model.ChapterCatalogModel;
import com.evredor.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseLevelDefaultFragment extends BaseFragment implements BaseChapterCatalogAdapter.ChapterOpsCallback {
    /**
     * Cast in onAttach, so only ChapterListActivity can host this fragment.
     */
    private ChapterListActivity activity;

    private RecyclerView recyclerView;
    private BaseChapterCatalogAdapter adapter;
    /**
     * Shared by reference with the adapter; setDefaultData refills it in place.
     */
    private List<ChapterCatalogModel> chapterList = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    private int courseType;

    public static CourseLevelDefaultFragment newInstance(int courseType) {
        CourseLevelDefaultFragment fragment = new CourseLevelDefaultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ChapterListActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Relies on arguments having been set, as newInstance does; a missing type key falls back
        // to 0.
        courseType = bundle.getInt("courseType", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_level_default, container, false);
        initData();
        // initView has to run first, because setDefaultData notifies the adapter that initView
        // creates.
        initView(view);
        initChapterList();
        return view;
    }

    private void initChapterList() {
        setDefaultData();
    }

    private void initData() {

    }

    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_chapter_list);
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DefaultChapterCatalogAdapter(activity, chapterList);
        recyclerView.setAdapter(adapter);
    }

    private void setDefaultData() {
        chapterList.clear();
        // Always 24 rows for positions 1 to 24, and each model carries only its display name.
        for (int i = 1; i <= 24; i++) {
            ChapterCatalogModel model = new ChapterCatalogModel();
            model.setChapterName(getChapterName(i));
            chapterList.add(model);
        }
        adapter.notifyDataSetChanged();
    }

    private String getChapterName(int position) {
        // Type 0 uses the lesson template, while types 5 and 7 share the chapter-sequence
        // template; e.g. type 5 and position 3 put "3" into study_system_primary_chapter_sequence.
        // Any other type gets an empty name.
        switch (courseType) {
            case 0:
                return String.format(getString(R.string.Lesson_xx), String.valueOf(position));
            case 5:
            case 7:
                return String.format(getString(R.string.study_system_primary_chapter_sequence), String.valueOf(position));
            default:
                return "";
        }
    }

    /**
     * Left empty: a tap neither expands a row nor opens a page.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onCommonExpandedClick(ChapterCatalogModel model) {

    }
}
