/*
 * Shows one course level's details in a page fragment: a tag with a tinted background, the level
 * name and description, word, sentence and hour counts, a list of level descriptions, and an
 * AudioPlayView for the level's sound. newInstance packs the level bean, course code, course type
 * and page position into arguments, and onCreate unpacks them. onCreateView then inflates the
 * layout, binds the views and fills them from the bean. Playback stops whenever
 * onFragmentInvisible is invoked on this fragment.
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
import com.evredor.course.ui.activity.levelDetail.ProLevelDetailActivity;
import com.evredor.course.ui.adapter.CourseGradeAdapter;
import com.evredor.course.ui.view.AudioPlayView;
import com.evredor.fragments.LazyLoadBaseFragment;

public class ProLevelDetailFragment extends LazyLoadBaseFragment {

    private ProLevelDetailActivity activity;
    
    private CourseLevelDescBean levelDescBean;
    private TextView tvTag;
    private TextView tvLevel;
    private TextView tvLevelDesc;
    private AudioPlayView playView;
    private TextView tvWords;
    private TextView tvSentences;
    private TextView tvTimes;
    private TextView tvTimesName;
    private RecyclerView rvDesc;
    private CourseGradeAdapter adapter;

    private String courseCode;
    private int position;
    private int courseType;

    /**
     * The argument keys written here must stay in step with the ones onCreate reads back.
     */
    public static ProLevelDetailFragment newInstance(CourseLevelDescBean bean, String courseCode, int type, int position) {
        ProLevelDetailFragment fragment = new ProLevelDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putString("courseCode", courseCode);
        bundle.putInt("courseType", type);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ProLevelDetailActivity, or this cast throws ClassCastException. The
        // activity is then used as context for the list and for string lookups.
        activity = (ProLevelDetailActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default: a null bean and code, and 0 for both
        // course type and position.
        if (bundle != null) {
            levelDescBean = (CourseLevelDescBean) bundle.getSerializable("data");
            courseCode = bundle.getString("courseCode");
            courseType = bundle.getInt("courseType");
            position = bundle.getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pro_level_detail, container,false);
        // initView must run first because updateView writes into the views it looks up.
        initView(view);
        updateView();
        return view;
    }

    public void initView(View root) {
        tvTag = root.findViewById(R.id.tv_tag);
        tvLevel = root.findViewById(R.id.tv_level);
        tvLevelDesc = root.findViewById(R.id.tv_level_desc);
        playView = root.findViewById(R.id.rlp_play);
        tvWords = root.findViewById(R.id.tv_words);
        tvSentences = root.findViewById(R.id.tv_sentences);
        tvTimes = root.findViewById(R.id.tv_hours);
        tvTimesName = root.findViewById(R.id.tv_hours_name);
        rvDesc = root.findViewById(R.id.rv_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvDesc.setLayoutManager(manager);
        // This line reads levelDescBean directly, so the fragment must be created with a bean in
        // its arguments.
        adapter = new CourseGradeAdapter(activity, levelDescBean.getDescs(), courseType, courseCode);
        rvDesc.setAdapter(adapter);
    }

    private void updateView() {
        if (levelDescBean == null) return;
        // Both branches fill the same three counts. Only a non-zero courseType also replaces
        // tvTimesName; type 0 keeps the label from the layout.
        if (courseType == 0) {
            tvWords.setText(levelDescBean.getWords());
            tvSentences.setText(levelDescBean.getSentences());
            tvTimes.setText(levelDescBean.getHours());
        }else {
            tvWords.setText(levelDescBean.getWords());
            tvSentences.setText(levelDescBean.getSentences());
            tvTimes.setText(levelDescBean.getHours());
            // Positions 0 to 2 get spell_type and 3 upward get grammar_type, e.g. position 2 shows
            // spell_type and position 3 shows grammar_type.
            if (position < 3) {
                tvTimesName.setText(activity.getResources().getString(R.string.spell_type));
            } else {
                tvTimesName.setText(activity.getResources().getString(R.string.grammar_type));
            }
        }

        tvTag.setText(levelDescBean.getTagName());
        // mutate() gives this view its own drawable state, so tinting it does not recolor other
        // views sharing the same background. The cast needs tv_tag's background to be a
        // GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) tvTag.getBackground().mutate();
        drawable.setColor(levelDescBean.getBackGroundColor());
        tvLevel.setText(levelDescBean.getLevelName());
        tvLevelDesc.setText(levelDescBean.getLevelDesc());
        LevelSoundInfo levelSoundInfo = levelDescBean.getSoundInfo();
        // With no sound info the player is hidden, and the method returns before any URL or
        // duration is set.
        if (levelSoundInfo == null) {
            playView.setVisibility(View.GONE);
            return;
        }
        playView.setSoundUrl(levelSoundInfo.getSound());
        // The duration is rounded up to whole seconds, e.g. 12.3 becomes 13, which AudioPlayView
        // turns into a 13000 ms seek bar range.
        playView.setDuration((int) Math.ceil(levelSoundInfo.getSoundTime()));
        playView.setLevelCode(levelDescBean.getLevelName());
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // playView is assigned only in initView, so this relies on the view having been created.
        playView.stopPlayAudio();
    }

    @Override
    public String genJsonLog() {
        return null;
    }
}
