/*
 * Shows a single review form in the vertical pager: an auto-speak page when its show type is
 * "autoSpeak", otherwise a repeat-reading page, with no blank page after it. Like the multi-form
 * collection, it registers with the host activity as the next-click listener. With only one page,
 * next moves nowhere and finish does nothing.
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

public class ViewSingleCollectionFragment extends BaseReviewSlideFragment implements  BaseReviewBookActivity.onNextClickListener{

    /**
     * Read from the arguments in onCreate; createFragments dereferences it, so the fragment must
     * be created through newInstance.
     */
    private ReviewForm form;

    public  static ViewSingleCollectionFragment  newInstance(ReviewForm form,String courseCode){
        Bundle bundle = new Bundle();
        ViewSingleCollectionFragment singleCollectionFragment = new ViewSingleCollectionFragment();
        bundle.putSerializable("form",form);
        bundle.putString("courseCode",courseCode);
        singleCollectionFragment.setArguments(bundle);
        return  singleCollectionFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseReviewBookActivity)context;
        // Registration routes the activity's next button to onNext.
        activity.setOnNextClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            form = (ReviewForm) bundle.getSerializable("form");
            courseCode = bundle.getString("courseCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_single_collection, container, false);
        initView(view);
        // The single page must be in fragmentList before setViewPagerAdapter creates the adapter.
        initFragment();
        setViewPagerAdapter();
        return view;
    }

    protected void initFragment() {
        createFragments();
    }

    public void initView(View view) {
        viewPager = (FlexibleVerticalViewPager) view.findViewById(R.id.viewpager);
        viewPager.setPageTransformer(true, new DefaultTransformer());
        if (activity != null) {
            activity.setImgNextClickable(true);
        }
    }

    protected void createFragments() {
        AbstractReviewBaseFragment fragment;
        // Any show type other than "autoSpeak" falls through to repeat reading.
        if("autoSpeak".equals(form.getForm_show_type())){  //听声音选择词义
            fragment  =  ReviewAutoSpeakFragment.newInstance(form,courseCode);
        }else{   // "wordsRepeat" 跟读
            fragment  = ReviewRepeatReadingFragment.newInstance(form,courseCode);
        }
        if (fragment != null) {
            fragmentList.add(fragment);
        }

    }
    @Override
    public void onNext() {
        // With exactly one page, size - 1 is 0 and position starts at 0, so this check fails and
        // the call has no effect.
        if (position < fragmentList.size() - 1) {
            viewPager.setCurrentItem(position + 1, true);
        }
    }

    /**
     * Nothing is reported to the activity when this single page is finished.
     */
    @Override
    public void finish() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
