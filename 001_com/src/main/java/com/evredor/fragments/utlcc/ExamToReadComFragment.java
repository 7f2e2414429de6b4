/*
 * Runs a reading-comprehension slide: an article sits above a pager that holds one question
 * fragment per form. The next button grades the question the pager currently shows, reports it to
 * UtlccExamActivity under the type "readCom", and moves the pager on. After the last question the
 * activity advances to the next slide. A progress label counts "current/total", driven by
 * currentIndex rather than by the pager position.
 */
package com.evredor.fragments.utlcc;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.bean.UtlccFormsBean;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.MeasuredViewPager;
import com.evredor.view.ViewPagerScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 阅读综合
 */

public class ExamToReadComFragment extends BaseUtlccExamFragment implements View.OnClickListener {

    private UtlccExamActivity activity;
    private View view;
    private TextView tvNext, tvQuestion, tvProgress;
    private MeasuredViewPager viewPager;
    private String type = "readCom";

    /**
     * Built once per view creation from the slide's forms; each form yields one question page in
     * the same order.
     */
    private List<ExamToReadQuestionFragment> fragments = new ArrayList<>();
    /**
     * Zero-based index of the question being answered; it is advanced only by nextQuestion.
     */
    private int currentIndex = 0;

    private FragmentAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_exam_read_com, null);
        initData();
        initView(view);
        return view;
    }

    private void initData() {
        getArgument();
        fragments.clear();
        for (UtlccFormsBean formsBean : forms) {
            fragments.add(ExamToReadQuestionFragment.getInstance(formsBean));
        }
    }

    private void initView(View view) {
        tvQuestion = (TextView) view.findViewById(R.id.tv_question);
        tvQuestion.setText(slide.getArticle());
        tvNext = (TextView) view.findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        tvProgress = (TextView) view.findViewById(R.id.tv_progress);
        updateProgress();
        viewPager = (MeasuredViewPager) view.findViewById(R.id.vp_pager);
        // Swaps ViewPager's private mScroller field by reflection for a linear 400 ms scroller,
        // which sets the speed of page changes. If that fails, the error is logged and the default
        // scroller stays.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), new LinearInterpolator());
            mScroller.set(viewPager, scroller);
            scroller.setDuration(400);
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Reads currentIndex, which nextQuestion has already advanced, so the label shows the
            // new page. For example, after the first Next on three questions it reads "2/3".
            @Override
            public void onPageSelected(int position) {
                updateProgress();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateProgress() {
        // The numeric addition runs before the string concatenation, so index 0 of 3 shows "1/3".
        tvProgress.setText(currentIndex + 1 + "/" + fragments.size());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next) {
            if (ClickCheckUtils.isFastClick(500)) {
                return;
            }
            // The page the adapter last marked as primary is graded; correct is 1 only when the
            // chosen option string equals the correct one.
            ExamToReadQuestionFragment fragment = adapter.getCurrentFragment();
            String answerOption = fragment.getAnswerOption();
            int correct = 0;
            if (answerOption.equals(fragment.getCorrectOption())) {
                correct = 1;
            }
            activity.addContestCorrect(fragment.getForm(), slide.getCode(), correct, type);
            nextQuestion();
        }
    }

    /**
     * 显示下一题按钮
     */
    public void showNextQuestion() {
        // Reveals the next button with its animation only if it is not already visible and the
        // host activity is still alive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (tvNext.getVisibility() != View.VISIBLE) {
                AnimUtils.showNextSlideAnim(tvNext);
            }
        }
    }


    public void nextQuestion() {
        currentIndex++;
        tvNext.setVisibility(View.GONE);
        // Once the index passes the last question the slide is finished; otherwise the pager
        // scrolls to the new index and the activity's own progress is refreshed.
        if (currentIndex == fragments.size()) {
            activity.nextSlide();
        } else {
            viewPager.setCurrentItem(currentIndex, true);
            activity.updateProgress();
        }
    }

    /**
     * Serves the prebuilt question fragments by position and remembers which page is primary.
     */
    public static class FragmentAdapter extends FragmentStatePagerAdapter {

        private List<ExamToReadQuestionFragment> fragments;
        private ExamToReadQuestionFragment currentFragment;

        public FragmentAdapter(FragmentManager fm, List<ExamToReadQuestionFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this with the page it shows, which lets onClick find the fragment to
            // grade.
            currentFragment = (ExamToReadQuestionFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public ExamToReadQuestionFragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed, so pages are rebuilt
            // whenever the data set is reported as changed.
            return POSITION_NONE;
        }
    }
}
