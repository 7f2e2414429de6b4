/*
 * Builds a pager of review pages, one for each wrong slide that has a matching result and a
 * supported slide type, and lets the user step through them with last and next buttons. The review
 * info arrives as a Serializable argument; onCreate turns it into fragmentList once, and the pager
 * adapter, the title and updateState all read that list. currentIndex is the shared cursor that
 * the buttons move and updateState turns into button visibility and "n/total" progress. Back
 * clears the stored errors through the activity and returns to the guide screen.
 */
package com.evredor.fragments.utlcc;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.bean.UtlccResultBean;
import com.evredor.bean.UtlccSlideBean;
import com.evredor.bean.utlcc.UtlccWrongInfo;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.NoScrollViewPager;
import com.evredor.view.ViewPagerScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 回顾错误
 */
public class ReviewErrorFragment extends BaseFragment implements View.OnClickListener {

    private UtlccExamActivity activity;
    private UtlccWrongInfo info;

    private ImageView imgBack;
    private TextView tvLast;
    private TextView tvNext;
    private NoScrollViewPager viewPager;
    private TextView tvTitle;
    private TextView tvProgress;

    /**
     * Built in onCreate, before any view exists; the adapter returns these same instances by
     * position.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Changes only in lastFragment and nextFragment. The page change listener does nothing, so
     * this value matches the shown page only while pages change through those buttons.
     */
    private int currentIndex;

    /**
     * The info travels as a Serializable argument under "wrong_info", which initData reads back.
     */
    public static ReviewErrorFragment getInstance(UtlccWrongInfo info) {
        ReviewErrorFragment fragment = new ReviewErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("wrong_info", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per instance while onCreateView can run again, so building the pages
        // here keeps fragmentList from filling twice.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_error, null);
        initView(view);
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            info = (UtlccWrongInfo) bundle.getSerializable("wrong_info");
            if (info != null) {
                generateReviewFragments(info.getWrong_content(), info.getRace_progress());
            }
        }
    }

    private void initView(View view) {

        imgBack = (ImageView) view.findViewById(R.id.img_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvLast = (TextView) view.findViewById(R.id.tv_last);
        tvNext = (TextView) view.findViewById(R.id.tv_next);
        tvProgress = (TextView) view.findViewById(R.id.tv_progress);

        imgBack.setOnClickListener(this);
        tvLast.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        viewPager = (NoScrollViewPager) view.findViewById(R.id.viewpager);
        //通过反射设置动画效果以及动画时间
        try {
            // Replaces ViewPager's private mScroller field so that setCurrentItem animates
            // linearly over 400 ms. If the lookup or assignment throws, the stack trace is printed
            // and the pager keeps its default scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), new LinearInterpolator());
            field.set(viewPager, scroller);
            scroller.setDuration(400);//设置持续时间为400毫秒
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses the child fragment manager because the review pages are nested inside this
        // fragment.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The count is the number of pages actually built, which can be lower than the number of
        // wrong slides when some have no result or an unsupported type.
        tvTitle.setText(String.format(getString(R.string.answer_error_xx), "" + fragmentList.size()));
        updateState();
    }

    /**
     * Pairs each slide with the first result whose code equals the slide's code. For example, if
     * slides have codes A and B and the results contain only B, one page is built, for B, carrying
     * B's default and chosen forms.
     */
    private void generateReviewFragments(List<UtlccSlideBean> slideBeanList, List<UtlccResultBean> resultBeanList) {
        int size = slideBeanList.size();
        for (int i = 0; i < size; i++) {
            // Declared inside the loop, so a slide with no matching result is skipped instead of
            // reusing the last match.
            UtlccResultBean resultBean = null;
            UtlccSlideBean slideBean = slideBeanList.get(i);
            for (UtlccResultBean item : resultBeanList) {
                if (item.getCode().equals(slideBean.getCode())) {
                    resultBean = item;
                    break;
                }
            }
            if (resultBean != null) {
                String slideType = slideBean.getSlide_show_type();
                Fragment fragment;
                // Only "speakToImg" and "imgToSentence" slides get a page; any other type is
                // skipped with continue and adds nothing to the list.
                if (slideType.equals("speakToImg")) {
                    fragment = new PracticeToImgErrorFragment();
                } else if (slideType.equals("imgToSentence")) {
                    fragment = new PracticeToSentenceErrorFragment();
                } else {
                    continue;
                }
                Bundle bundle = new Bundle();
                // The page reads these keys: formIndex holds the result's default form, chooseForm
                // holds the user's choice, and slide holds the whole slide bean.
                bundle.putInt("formIndex", resultBean.getDefault_form());
                bundle.putInt("chooseForm", resultBean.getChoose_form());
                bundle.putSerializable("slide", slideBean);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                if (ClickCheckUtils.isFastClick(500)) {
                    break;
                }
                // The stored errors are deleted before the guide fragment is shown.
                activity.deleteMyErrors();
                activity.backToGuideFragment();
                break;
            case R.id.tv_last:
                if (ClickCheckUtils.isFastClick(500)) {
                    break;
                }
                lastFragment();
                break;
            case R.id.tv_next:
                if (ClickCheckUtils.isFastClick(500)) {
                    break;
                }
                nextFragment();
                break;
        }
    }

    private void lastFragment() {
        // Stops at index 0, but updateState still runs so the buttons and progress are refreshed.
        if (currentIndex > 0) {
            currentIndex--;
            viewPager.setCurrentItem(currentIndex, true);
        }
        updateState();
    }

    private void nextFragment() {
        currentIndex++;
        viewPager.setCurrentItem(currentIndex, true);
        updateState();
    }

    private void updateState() {
        // With one page, both buttons are hidden and the progress shows 1/1. With three pages at
        // index 1, both buttons show and the progress reads 2/3.
        if (currentIndex == 0) {
            //首页
            if (currentIndex == fragmentList.size() - 1) {
                tvNext.setVisibility(View.INVISIBLE);
            } else {
                tvNext.setVisibility(View.VISIBLE);
            }
            tvLast.setVisibility(View.INVISIBLE);
        } else if (currentIndex == fragmentList.size() - 1) {
            //末页
            tvLast.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.INVISIBLE);
        } else {
            tvLast.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
        }
        tvProgress.setText((currentIndex + 1) + "/" + fragmentList.size());
    }

}
