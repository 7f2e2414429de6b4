/*
 * Binds the course detail layout's views into fields that this class does not declare, and sets up
 * a vertical list of related courses. Tapping a related course opens CustomCourseDetailActivity
 * with that course's code and type. The fragment registers itself as the click listener of the
 * follow-state text.
 */
package com.evredor.radio.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.discovery.ui.adapter.RelatedRadioAdapter;
import com.evredor.utils.CommonUtils;
import com.evredor.view.ExpandableTextView;

public class PPTCourseDetailsFragment extends BaseCourseDetailsFragment implements View.OnClickListener {

    /**
     * Takes no arguments and sets no bundle, unlike the card list fragment's factory.
     */
    public static PPTCourseDetailsFragment newInstance() {
        return new PPTCourseDetailsFragment();
    }

    @Override
    public void initView(View view) {
        scrollView = (NestedScrollView) view.findViewById(R.id.scroll_sl);
        tvCourseAbstract = (TextView) view.findViewById(R.id.tv_course_abstract);
        imgTeacherAvatar = (ImageView) view.findViewById(R.id.img_teacher_avatar);
        imgIdentified = view.findViewById(R.id.img_identified);
        tvTeacherName = (TextView) view.findViewById(R.id.tv_teacher_name);
        tvVerifyTag = (TextView) view.findViewById(R.id.tv_verify_tag);
        tvFollowState = (TextView) view.findViewById(R.id.tv_state);
        tvFollowState.setOnClickListener(this);
        tvTeacherAbstract = (ExpandableTextView) view.findViewById(R.id.tv_teacher_abstract);
        llPurchaseTip = (LinearLayout) view.findViewById(R.id.ll_bug_tip);
        tvPurchaseTip = (TextView) view.findViewById(R.id.tv_purchase_tip_1);
        llRelatedCourse = view.findViewById(R.id.ll_related_course);
        rvRelatedCourse = (RecyclerView) view.findViewById(R.id.rv_related_course);
        rvRelatedCourse.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // With nested scrolling off, the related list does not scroll on its own; it moves with
        // the enclosing NestedScrollView.
        rvRelatedCourse.setNestedScrollingEnabled(false);

        relatedRadioAdapter = new RelatedRadioAdapter(getContext(), relatedCourseList, position -> {
            // The position is checked against relatedCourseList before get, so an out-of-range
            // position opens nothing.
            if (CommonUtils.isListPositionValid(relatedCourseList, position)) {
                CustomCourseDetailActivity.newInstance(getContext(), relatedCourseList.get(position).getCode(),
                        relatedCourseList.get(position).getCourse_type());
            }
        });

        rvRelatedCourse.setAdapter(relatedRadioAdapter);

        contentView = (LinearLayout) view.findViewById(R.id.content_layout);

    }
}
