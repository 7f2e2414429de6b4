/*
 * Shows one course level's description page for young learners: a background image, a colored tag,
 * the level name, an optional audio clip and a vertical list of grade descriptions. onCreate
 * restores the level bean and course code passed to newInstance. onCreateView builds the list in
 * initView and then fills the header in updateView. Audio is stopped whenever the lazy-loading
 * base reports the page invisible, and the host must be a KidLevelDetailActivity because onAttach
 * casts the context to it.
 */
package com.evredor.course.ui.fragment.levelDetail;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.model.CourseLevelDescBean;
import com.evredor.course.model.LevelSoundInfo;
import com.evredor.course.ui.activity.levelDetail.KidLevelDetailActivity;
import com.evredor.course.ui.adapter.CourseGradeAdapter;
import com.evredor.course.ui.view.AudioPlayView;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.view.RoundAngleImageView;

/**
 * 级别详情-幼儿版
 */
public class KidLevelDetailFragment extends LazyLoadBaseFragment {

    private KidLevelDetailActivity activity;
    private CourseLevelDescBean levelDescBean;
    private String courseCode;

    private RoundAngleImageView imgBackground;
    private TextView tvTag;
    private TextView tvLevel;
    private AudioPlayView playView;
    private RecyclerView rvDesc;
    private CourseGradeAdapter adapter;

    public static KidLevelDetailFragment newInstance(CourseLevelDescBean levelDescBean, String courseCode) {
        KidLevelDetailFragment baseFragment = new KidLevelDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", levelDescBean);
        bundle.putString("courseCode", courseCode);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host makes this cast throw ClassCastException. The activity is later used as
        // the context for the list and its adapter.
        activity = (KidLevelDetailActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            levelDescBean = (CourseLevelDescBean) arguments.getSerializable("data");
            courseCode = arguments.getString("courseCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kid_level_detail, container, false);
        initView(rootView);
        updateView();
        return rootView;
    }

    public void initView(View rootView) {
        imgBackground = (RoundAngleImageView) rootView.findViewById(R.id.img_background);
        tvTag = (TextView) rootView.findViewById(R.id.tv_tag);
        tvLevel = (TextView) rootView.findViewById(R.id.tv_level);
        playView = (AudioPlayView) rootView.findViewById(R.id.rlp_play);

        rvDesc = (RecyclerView) rootView.findViewById(R.id.rv_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvDesc.setLayoutManager(linearLayoutManager);
        // The adapter receives the bean's description list, the literal 3 and the course code, all
        // unchanged.
        adapter = new CourseGradeAdapter(activity, levelDescBean.getDescs(), 3, courseCode);
        rvDesc.setAdapter(adapter);
    }

    private void updateView() {
        if (levelDescBean == null) {
            return;
        }

        // The background is a drawable resource id and the tag color a color int, both held in the
        // bean.
        imgBackground.setImageResource(levelDescBean.getBackGroundDrawable());
        tvTag.setText(levelDescBean.getTagName());
        // The tag background must be a GradientDrawable in the layout; its color is changed on
        // this view's own copy.
        GradientDrawable drawable = (GradientDrawable) tvTag.getBackground().mutate();
        drawable.setColor(levelDescBean.getBackGroundColor());
        tvLevel.setText(levelDescBean.getLevelName());

        LevelSoundInfo soundInfo = levelDescBean.getSoundInfo();
        // Without sound info the player is removed from the layout (GONE) and none of its audio
        // fields are set.
        if (soundInfo == null) {
            playView.setVisibility(View.GONE);
            return;
        }

        playView.setSoundUrl(soundInfo.getSound());
        // The length is rounded up to whole seconds; for example, 12.3 becomes 13.
        playView.setDuration((int) Math.ceil(soundInfo.getSoundTime()));
        playView.setLevelCode(levelDescBean.getLevelName());
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Stops playback once the base class reports this page invisible, so audio does not keep
        // playing behind another page.
        playView.stopPlayAudio();
    }

    @Override
    public String genJsonLog() {
        // This page produces no log payload.
        return null;
    }
}
