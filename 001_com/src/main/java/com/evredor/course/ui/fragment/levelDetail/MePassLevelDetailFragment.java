/*
 * Shows one level of the Me Pass course: a tag whose background is recolored for each level, the
 * level code and description, a background image, and a horizontal row of statistics. onCreate
 * restores the LevelInfoBean passed to newInstance. onCreateView inflates the binding, creates the
 * adapter over the shared data list and then fills everything from the bean. The host must be a
 * MePassLevelDetailActivity because onAttach casts the context to it.
 */
package com.evredor.course.ui.fragment.levelDetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.R;
import com.evredor.course.model.courseLevel.LevelInfoBean;
import com.evredor.course.model.courseLevel.LevelStatisticsBean;
import com.evredor.course.ui.activity.levelDetail.MePassLevelDetailActivity;
import com.evredor.course.ui.adapter.mepass.LevelStatisticsAdapter;
import com.evredor.databinding.FragmentMepassLevelDetailBinding;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * me pass级别详情
 */

public class MePassLevelDetailFragment extends LazyLoadBaseFragment {

    private MePassLevelDetailActivity activity;
    private FragmentMepassLevelDetailBinding binding;
    private LevelInfoBean levelInfo;

    private LevelStatisticsAdapter adapter;
    /**
     * Backing list handed to the adapter once; updateView refills it in place.
     */
    private List<LevelStatisticsBean> data = new ArrayList<>();

    public static MePassLevelDetailFragment newInstance(LevelInfoBean levelInfo) {
        MePassLevelDetailFragment baseFragment = new MePassLevelDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("levelInfo", levelInfo);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MePassLevelDetailActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            levelInfo = (LevelInfoBean) arguments.getSerializable("levelInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMepassLevelDetailBinding.inflate(getLayoutInflater(), container, false);
        // initView must run first, so the adapter exists before updateView notifies it.
        initView();
        updateView();
        return binding.getRoot();
    }

    public void initView() {
        //初始化成绩页面
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvRecycler.setLayoutManager(llm);
        adapter = new LevelStatisticsAdapter(activity, data);
        binding.rvRecycler.setAdapter(adapter);
    }

    private void updateView() {
        binding.tvTag.setText(levelInfo.getTag().getText());
        binding.tvLevelName.setText(levelInfo.getLevel_code());
        binding.tvLevelDesc.setText(levelInfo.getDesc().getText());
        // mutate gives this tag its own copy, so recoloring it only changes this tag and leaves the
        // shared resource untouched.
        GradientDrawable mDrawable = (GradientDrawable) ContextCompat
                .getDrawable(activity, R.drawable.shape_green_15dp).mutate();
        // The color string must be in a format Color.parseColor accepts, such as #RRGGBB;
        // otherwise parseColor throws IllegalArgumentException.
        mDrawable.setColor(Color.parseColor(levelInfo.getColor()));
        binding.tvTag.setBackground(mDrawable);
        // The image is applied as the background of the container layout, not to an ImageView, and
        // a shape resource is passed alongside it.
        ImageLoader.showBackGround(activity, levelInfo.getBgImg(), R.drawable.shape_white_15dp, binding.llBackground);
        // Statistics are copied only when the list is non-empty; otherwise the row stays as empty
        // as it was created.
        if (CommonUtils.isListValid(levelInfo.getStatistics())) {
            data.clear();
            data.addAll(levelInfo.getStatistics());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String genJsonLog() {
        return null;
    }
}
