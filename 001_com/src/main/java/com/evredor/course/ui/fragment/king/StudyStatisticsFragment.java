/*
 * Shows a bottom-sheet summary of a finished study session: a title picked from the correct-answer
 * rate, a basic score and, for speech-evaluated courses, a speaking score. newInstance packs the
 * arguments, and onCreate reads them back under the same keys. The context saved in onAttach is
 * used to build the list and to look up resources. A horizontal, page-snapping list holds the
 * detailed score pages. Tapping either score tab scrolls to page 0 or 1, and a scroll listener
 * resizes the two score labels and slides the indicator to follow the swipe; init relies on
 * initView having already created the layout manager.
 */
package com.evredor.course.ui.fragment.king;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.component.view.dialog.BaseBottomDialogFragment;
import com.evredor.course.model.StudyResultBean;
import com.evredor.course.ui.adapter.StudyResultScoreAdapter;
import com.evredor.databinding.FragmentStudyStatisticsBinding;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.RatingUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 学习统计
 */

public class StudyStatisticsFragment extends BaseBottomDialogFragment
        implements View.OnClickListener {

    /**
     * Text sizes in sp (setTextSize(float) uses scaled pixels) that the two score labels move
     * between during a swipe: the focused tab gets 38 and the other gets 15.
     */
    private static final int MAX_TEXT_SIZE = 38;
    private static final int MIN_TEXT_SIZE = 15;

    private StudyResultBean result;
    private List<IatResult> iatResults;
    private String courseCode;
    private int rightRate;

    private FragmentStudyStatisticsBinding binding;
    private LinearLayoutManager manager;
    private StudyResultScoreAdapter adapter;

    private Context context;

    /**
     * Packs the session result, course code, recognition results and correct rate into arguments
     * so they survive fragment re-creation. The list is cast to Serializable, so the caller must
     * pass a serializable List such as ArrayList.
     */
    public static StudyStatisticsFragment newInstance(StudyResultBean result, String courseCode,
                                                      List<IatResult> iatResults, int rightRate) {
        StudyStatisticsFragment studyStatisticsFragment = new StudyStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", result);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("iatResults", (Serializable) iatResults);
        bundle.putInt("rightRate", rightRate);
        studyStatisticsFragment.setArguments(bundle);
        return studyStatisticsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            result = (StudyResultBean) arguments.getSerializable("result");
            courseCode = arguments.getString("courseCode");
            // Unchecked cast that matches the list stored by newInstance.
            iatResults = (List<IatResult>) arguments.getSerializable("iatResults");
            rightRate = arguments.getInt("rightRate");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View getLayoutView() {
        binding = FragmentStudyStatisticsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(View view) {
        binding.imgClose.setOnClickListener(this);
        binding.llBasicScore.setOnClickListener(this);
        binding.llSpeakingScore.setOnClickListener(this);

        //初始化成绩页面
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvRecycler.setLayoutManager(manager);

        // The snap helper makes each swipe settle on a single score page, so the listener's ratio
        // comes to rest at 0 or 1.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.rvRecycler);

        adapter = new StudyResultScoreAdapter(getLifecycleActivity(), result, iatResults, courseCode);
        binding.rvRecycler.setAdapter(adapter);
    }

    private void initRecyclerScroller() {
        // The indicator starts a quarter of the screen width from the left edge.
        final int leftMargin = DensityUtils.getScreenWidth() / 4;
        binding.rvRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstItemPosition = manager.findFirstVisibleItemPosition();
                View firstItemView = manager.findViewByPosition(firstItemPosition);
                int firstItemWidth = firstItemView.getWidth();
                // Horizontal distance already scrolled. With page 0 fully shown, its right edge
                // equals its width, so this is 0. Halfway to page 1 the right edge sits at
                // width/2, giving width/2. With page 1 fully shown (position 1, right edge at
                // width) the result is one full width.
                int scrolledX = (firstItemPosition + 1) * firstItemWidth - firstItemView.getRight();
                // Example: a ratio of 0.5 gives both labels 38 - 23 * 0.5 = 26.5 and 15 + 23 * 0.5
                // = 26.5; at a ratio of 1 the two sizes are swapped.
                float ratio = (float) scrolledX / firstItemWidth;
                binding.tvBasicScore.setTextSize(MAX_TEXT_SIZE - (MAX_TEXT_SIZE - MIN_TEXT_SIZE) * ratio);
                binding.tvSpeakingScore.setTextSize(MIN_TEXT_SIZE + (MAX_TEXT_SIZE - MIN_TEXT_SIZE) * ratio);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.imgIndicator.getLayoutParams();
                // The indicator moves half as far as the list does, so it travels half a page
                // width between the two tabs.
                params.leftMargin = leftMargin + scrolledX / 2;
                binding.imgIndicator.setLayoutParams(params);
            }
        });
    }

    @Override
    public void setBehavior(View view) {
        setDefaultBehavior(view);
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        // The scroll listener must be attached after initView has set manager, because the
        // listener reads it on every scroll.
        initRecyclerScroller();
        updateView();
    }

    private void updateView() {
        String[] evaluate = context.getResources().getStringArray(R.array.study_result_evaluate);
        // The title is the string-array entry at the index RatingUtils derives from the correct
        // rate.
        binding.tvTitle.setText(evaluate[RatingUtils.getStudyEvaluate(rightRate)]);
        if (result != null) {
            binding.tvBasicScore.setText(String.valueOf(result.getBasicScore()));
            // Courses without speech evaluation hide the speaking tab and the divider. INVISIBLE
            // keeps their layout space, so the basic tab does not shift.
            if (!LanguageEvaluatingUtil.isIat(courseCode)) {
                binding.llSpeakingScore.setVisibility(View.INVISIBLE);
                binding.tabDashLine.setVisibility(View.INVISIBLE);
                return;
            }

            // A speaking score is shown only when recognition results exist; otherwise the tab
            // reads N/A.
            if (CommonUtils.isListValid(iatResults)) {
                binding.tvSpeakingScore.setText(String.valueOf(result.getSpeakingScore()));
            } else {
                binding.tvSpeakingScore.setText("N/A");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come within 500 ms of the previous one are ignored.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.img_close) {
            dismiss();
        } else if (id == R.id.ll_basic_score) {
            // Page 0 is the basic-score page and page 1 the speaking page, the same mapping the
            // scroll listener uses for the labels.
            binding.rvRecycler.smoothScrollToPosition(0);
        } else if (id == R.id.ll_speaking_score) {
            binding.rvRecycler.smoothScrollToPosition(1);
        }
    }
}
