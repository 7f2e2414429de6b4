/*
 * Pages through a list of review forms. Each form becomes an auto-speak page when its show type is
 * "autoSpeak" and a repeat-reading page otherwise, and a blank page is added last. The fragment
 * registers with the host activity as the next-click listener, so the activity's next button moves
 * the pager forward one page. finish reports the number of form pages to the activity.
 */
package com.evredor.review.ui.fragment.slide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.R;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.ui.activity.BaseReviewBookActivity;
import com.evredor.review.ui.fragment.form.AbstractReviewBaseFragment;
import com.evredor.review.ui.fragment.form.ReviewAutoSpeakFragment;
import com.evredor.review.ui.fragment.form.ReviewRepeatReadingFragment;
import com.evredor.view.FlexibleVerticalViewPager;
import com.evredor.view.verticalviewpager.transforms.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

public class ReviewCollectionFragment extends BaseReviewSlideFragment implements BaseReviewBookActivity.onNextClickListener {


    /**
     * Read from the arguments in onCreate; createFragments iterates it, so the fragment must be
     * built through newInstance.
     */
    private List<ReviewForm> forms;

    public static ReviewCollectionFragment newInstance(ArrayList<ReviewForm> forms,String courseCode) {
        Bundle args = new Bundle();
        ReviewCollectionFragment fragment = new ReviewCollectionFragment();
        args.putSerializable("forms",forms);
        args.putString("courseCode",courseCode);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseReviewBookActivity)context;
        // Registering here routes the activity's next button to onNext.
        activity.setOnNextClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            forms =  (ArrayList<ReviewForm>)bundle.getSerializable("forms");
            courseCode = bundle.getString("courseCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_collection, container, false);
        initView(view);
        // Pages must exist before setViewPagerAdapter builds the adapter over fragmentList.
        initFragment();
        setViewPagerAdapter();
        return view;
    }

    /**
     * Form pages first and then the blank page, so the blank page is always last.
     */
    protected void initFragment() {
        createFragments();
        addEmptyFragment();
    }

    public void initView(View view) {
        viewPager = (FlexibleVerticalViewPager) view.findViewById(R.id.viewpager);
        viewPager.setPageTransformer(true, new DefaultTransformer());
        if (activity != null) {
            // activity is set in onAttach, which runs before onCreateView, so this enables the
            // next button in the normal lifecycle.
            activity.setImgNextClickable(true);
        }
    }

    protected void createFragments() {
        for (ReviewForm form:forms) {
            AbstractReviewBaseFragment fragment ;
            //根据form_show_type 引入声音表和文字图片表
            if("autoSpeak".equals(form.getForm_show_type())){  //听声音选择词义
                fragment  =  ReviewAutoSpeakFragment.newInstance(form,courseCode);
            }else{   // "wordsRepeat" 跟读
                fragment  = ReviewRepeatReadingFragment.newInstance(form,courseCode);
            }
            if (fragment != null) {
                fragmentList.add(fragment);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNext() {
        // Stops at the last page. With 3 forms there are 4 pages: a call at position 2 moves to
        // the blank page, and a call at position 3 does nothing.
        if (position < fragmentList.size() - 1) {
            viewPager.setCurrentItem(position + 1, true);
        }
    }

    @Override
    public void finish() {
        if (activity != null) {
            // size - 1 leaves out the trailing blank page, so 3 forms report 3.
            activity.finishReviewCollection(fragmentList.size() - 1);
        }
    }
}
