/*
 * Shows one course level's details inside its host activity. newInstance packs the level bean,
 * course code, course type and position into the arguments, and onCreate unpacks them.
 * onCreateView then inflates the layout, builds the description list and fills the header.
 * onAttach casts the context to the level activity, so that activity must host this fragment, and
 * every later step reads resources and colours through it. Leaving the page stops any level audio
 * that is playing.
 */
package com.evredor.course.ui.fragment;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.model.CourseLevelDescBean;
import com.evredor.course.model.LevelSoundInfo;
import com.evredor.course.ui.activity.ProCourseLevelActivity;
import com.evredor.course.ui.adapter.CourseGradeAdapter;
import com.evredor.course.ui.view.AudioPlayView;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.utils.DensityUtils;

public class ProCourseLevelFragment extends LazyLoadBaseFragment {

    private ProCourseLevelActivity activity;

    private RecyclerView rvDesc;

    private CourseGradeAdapter adapter;

    private TextView tvTag;

    private TextView tvLevel;

    private TextView tvLevelDesc;

    private AudioPlayView playView;

    private TextView tvWords;

    private TextView tvSentences;

    private TextView tvTimes;

    private CourseLevelDescBean levelDescBean;

    private String courseCode;

    /**
     * Zero selects the words/sentences/hours wording in updateView; any other value selects the
     * word/sentence/spelling-or-grammar wording.
     */
    private int courseType;

    /**
     * Index this page was created with; in the non-zero course type, values below 3 label the
     * third stat as spelling and all others as grammar.
     */
    private int position;


    /**
     * Arguments survive fragment re-creation, which is why the values go through the bundle rather
     * than fields; the bean must be Serializable for putSerializable.
     */
    public static ProCourseLevelFragment newInstance(CourseLevelDescBean levelDescBean, String courseCode, int courseType, int position) {

        ProCourseLevelFragment fragment = new ProCourseLevelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",levelDescBean);
        bundle.putString("courseCode",courseCode);
        bundle.putInt("courseType",courseType);
        bundle.putInt("position",position);
        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        activity = (ProCourseLevelActivity)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(null != bundle){
            levelDescBean = (CourseLevelDescBean) bundle.getSerializable("data");
            courseCode = bundle.getString("courseCode");
            courseType = bundle.getInt("courseType");
            position = bundle.getInt("position");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pro_course_level,container,false);
        initView(view);
        updateView();

        return view;
    }

    public void initView(View view){
        tvTag = (TextView)view.findViewById(R.id.tv_tag);
        tvLevel = view.findViewById(R.id.tv_level);
        tvLevelDesc = view.findViewById(R.id.tv_level_desc);
        playView = (AudioPlayView) view.findViewById(R.id.rlp_play);
        tvWords = (TextView)view.findViewById(R.id.tv_words);
        tvSentences = (TextView)view.findViewById(R.id.tv_sentences);
        tvTimes = (TextView)view.findViewById(R.id.tv_hours);
        rvDesc = (RecyclerView) view.findViewById(R.id.rv_recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvDesc.setLayoutManager(layoutManager);
        // Rows come from the level's description list, and the course type and code are handed on
        // to the adapter.
        adapter = new CourseGradeAdapter(activity,levelDescBean.getDescs(),courseType,courseCode);
        rvDesc.setAdapter(adapter);
    }

    private void updateView(){
        // Without a bean, the views keep their inflated defaults.
        if(levelDescBean == null){
            return;
        }

        // Each stat line formats its number into a resource template, then highlights the unit
        // word through getColorSpannableString; in the non-zero branch, the hours value is shown
        // as a spelling or grammar count.
        if(courseType == 0){
            tvWords.setText(getColorSpannableString(String.format(activity.getResources().getString(R.string.xx_words),levelDescBean.getWords()),activity.getResources().getString(R.string.type_words)));
            tvSentences.setText(getColorSpannableString(String.format(activity.getResources().getString(R.string.xx_sentences),levelDescBean.getSentences()),activity.getResources().getString(R.string.type_sentences)));
            tvTimes.setText(getColorSpannableString(String.format(activity.getResources().getString(R.string.xx_hours),levelDescBean.getHours()),activity.getResources().getString(R.string.type_hours)));
        }else{
            tvWords.setText(getColorSpannableString(String.format(activity.getResources().getString(R.string.xx_word_num),levelDescBean.getWords()),activity.getResources().getString(R.string.word)));
            tvSentences.setText(getColorSpannableString(String.format(activity.getResources().getString(R.string.xx_sentence_num),levelDescBean.getSentences()),activity.getResources().getString(R.string.sentence_type)));
            if(position < 3){
                tvTimes.setText(getColorSpannableString(String.format(activity.getResources().getString(R.string.xx_spell_num),levelDescBean.getHours()),activity.getResources().getString(R.string.spell_type)));
            }else{
                tvTimes.setText(getColorSpannableString(String.format(activity.getResources().getString(R.string.xx_grammar_num),levelDescBean.getHours()),activity.getResources().getString(R.string.grammar_type)));
            }
        }

        tvTag.setText(levelDescBean.getTagName());
        // mutate() gives this view its own drawable state, so recolouring the tag does not change
        // other views that share the same background resource; the cast needs the background to be
        // a GradientDrawable.
        GradientDrawable tagDrawable = (GradientDrawable) tvTag.getBackground().mutate();
        tagDrawable.setColor(levelDescBean.getBackGroundColor());

        tvLevel.setText(levelDescBean.getLevelName());
        tvLevelDesc.setText(levelDescBean.getLevelDesc());

        LevelSoundInfo soundInfo = levelDescBean.getSoundInfo();
        // Levels without sound hide the player; the early return skips nothing else because the
        // player setup comes last.
        if(null == soundInfo){
            playView.setVisibility(View.GONE);
            return;
        }

        playView.setSoundUrl(soundInfo.getSound());
        // The duration is rounded up to a whole number, so 12.3 becomes 13.
        playView.setDuration((int)Math.ceil(soundInfo.getSoundTime()));
        playView.setLevelCode(levelDescBean.getLevelName());

    }

    /**
     * Returns content unchanged except that the last occurrence of words is coloured and set to
     * 14dp; if words is not found, no span is added. Example: content "120 words" with words
     * "words" gives start 4, and both spans cover indexes 4 through 8.
     */
    private SpannableStringBuilder getColorSpannableString(String content, String words){
        SpannableString spannableString = new SpannableString(content);
        SpannableStringBuilder builder = new SpannableStringBuilder(spannableString);
        if (content.contains(words)) {
            int start = content.lastIndexOf(words);
            //需要注意的是setSpan的第二和第三个参数区间是[start,end)
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.weekview_chapter_num_color)), start, start+words.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(activity,14)),start,start+words.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    @Override
    public String genJsonLog() {
        // No log payload is produced for this page.
        return null;
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Stops playback so a level's recording does not keep playing after the page leaves view.
        playView.stopPlayAudio();
    }
}
