/*
 * Shows a placeholder chapter catalog for a course with no level data: 24 rows whose only content
 * is a numbered chapter name. The row label format depends on courseType: types 0 and 8 use one
 * format, types 5 and 7 another, and any other type gets empty names. The row and detail click
 * callbacks do nothing here.
 */
package com.evredor.course.ui.fragment.king;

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

/**
 * 课程levelInfo:[] 数据为空时 显示默认数据界面
 */
public class CourseLevelDefaultFragment extends BaseFragment implements BaseChapterCatalogAdapter.ChapterOpsCallback {

    /**
     * Set by the cast in onAttach; a host of any other activity type throws ClassCastException.
     */
    private ChapterListActivity activity;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private BaseChapterCatalogAdapter adapter;

    private List<ChapterCatalogModel> chapterList = new ArrayList<>();
    /**
     * Read in onCreate with a default of 0, so a missing argument is treated as type 0.
     */
    private int courseType;

    /*************************************** 类实例化 ********************************************/

    public static CourseLevelDefaultFragment newInstance(int courseType) {
        CourseLevelDefaultFragment fragment = new CourseLevelDefaultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*************************************** 生命周期 ********************************************/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ChapterListActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        courseType = arguments.getInt("courseType", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_level_default, container, false);
        initData();
        initView(view);
        // initView must run first, because setDefaultData notifies the adapter that initView
        // creates.
        initChapterList();
        return view;
    }

    //初始化数据
    private void initData() {
    }

    //初始化章节目录列表数据
    private void initChapterList() {
        setDefaultData();
    }

    //初始化组件
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_chapter_list);
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // No callback is registered on this adapter, and the fragment's own callback methods are
        // empty anyway.
        adapter = new DefaultChapterCatalogAdapter(activity, chapterList);
        recyclerView.setAdapter(adapter);
    }

    //获取默认章节数据
    private void setDefaultData() {
        // Clearing first keeps a recreated view at 24 rows instead of growing to 48.
        chapterList.clear();
        // Numbering starts at 1, so the first row (index 0) is labelled with "1" and the last with
        // "24".
        for (int i = 1; i <= 24; i++) {
            ChapterCatalogModel model = new ChapterCatalogModel();
            String chapterName = getChapterName(i);
            model.setChapterName(chapterName);
            chapterList.add(model);
        }
        adapter.notifyDataSetChanged();
    }

    //根据课程类型获取章节目录名
    private String getChapterName(int position) {
        // Course types other than 0, 5, 7 and 8 fall through the switch and keep this empty name.
        String s = "";
        switch (courseType) {
            case 0: //商务中文
            case 8: //中文me+
                s = String.format(getString(R.string.Lesson_xx), String.valueOf(position));
                break;
            case 5:
            case 7: //冰雪 / 小学中文
                s = String.format(getString(R.string.study_system_primary_chapter_sequence), String.valueOf(position));
                break;
        }

        return s;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onCommonExpandedClick(ChapterCatalogModel model) {
    }
}
