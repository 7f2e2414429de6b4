/*
 * Shows one level's detail page inside KidCourseLevelActivity: background image, tag, level name,
 * an optional sample-audio player and a list of descriptions. newInstance packs the level bean and
 * course code into the arguments, onCreate reads them back, and onCreateView builds the views and
 * fills them. Audio playback is stopped whenever the page becomes invisible.
 */
package com.evredor.course.ui.fragment;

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
import com.evredor.course.ui.activity.KidCourseLevelActivity;
import com.evredor.course.ui.adapter.CourseGradeAdapter;
import com.evredor.course.ui.view.AudioPlayView;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.view.RoundAngleImageView;

/**
 * 课程分级详情
 */
public class KidCourseLevelFragment extends LazyLoadBaseFragment {

    /**
     * Cast in onAttach, so the host must be a KidCourseLevelActivity.
     */
    private KidCourseLevelActivity activity;
    private CourseLevelDescBean levelDescBean;

    private RoundAngleImageView imgBackground;
    private TextView tvTag;
    private TextView tvLevel;
    private AudioPlayView playView;

    private RecyclerView rvDesc;
    private CourseGradeAdapter adapter;
    private String courseCode;

    public static KidCourseLevelFragment newInstance(CourseLevelDescBean bean, String courseCode) {
        KidCourseLevelFragment fragment = new KidCourseLevelFragment();
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable argument, so it must implement Serializable.
        bundle.putSerializable("data", bean);
        bundle.putString("courseCode", courseCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (KidCourseLevelActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments both fields stay null.
        if (bundle != null) {
            levelDescBean = (CourseLevelDescBean) bundle.getSerializable("data");
            courseCode = bundle.getString("courseCode");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kid_course_level, container, false);
        initView(view);
        updateView();
        return view;
    }

    public void initView(View view) {
        imgBackground = (RoundAngleImageView) view.findViewById(R.id.img_background);
        tvTag = (TextView) view.findViewById(R.id.tv_tag);
        tvLevel = (TextView) view.findViewById(R.id.tv_level);
        playView = (AudioPlayView) view.findViewById(R.id.rlp_play);

        rvDesc = (RecyclerView) view.findViewById(R.id.rv_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvDesc.setLayoutManager(manager);

        // Reads the bean's descriptions directly, so the fragment must be created with a non-null
        // bean; the adapter also gets the constant 3 and the course code.
        adapter = new CourseGradeAdapter(activity, levelDescBean.getDescs(), 3, courseCode);
        rvDesc.setAdapter(adapter);
    }

    private void updateView() {
        // A null bean leaves the views with their layout defaults.
        if (levelDescBean == null) {
            return;
        }
        imgBackground.setImageResource(levelDescBean.getBackGroundDrawable());
        tvTag.setText(levelDescBean.getTagName());

        // mutate gives this view its own copy of the drawable, so changing the color does not
        // recolor other views that share the same background.
        GradientDrawable solidDrawable = (GradientDrawable) tvTag.getBackground().mutate();
        solidDrawable.setColor(levelDescBean.getBackGroundColor());
        tvLevel.setText(levelDescBean.getLevelName());
        LevelSoundInfo soundInfo = levelDescBean.getSoundInfo();
        // Without sound info the player is hidden and gets no URL.
        if (soundInfo == null) {
            playView.setVisibility(View.GONE);
        } else {
            playView.setSoundUrl(soundInfo.getSound());
            // The sound time is rounded up to a whole number, so 2.3 becomes 3.
            playView.setDuration((int) Math.ceil(soundInfo.getSoundTime()));
            // The level name is what the player receives as its level code.
            playView.setLevelCode(levelDescBean.getLevelName());
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Stops any playing sample when the page is swiped away or hidden.
        playView.stopPlayAudio();
    }

    @Override
    public String genJsonLog() {
        return null;
    }
}
