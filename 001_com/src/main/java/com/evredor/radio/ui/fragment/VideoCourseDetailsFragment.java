/*
 * Binds the video course detail layout to view fields inherited from BaseCourseDetailsFragment and
 * sets up the related-course list. Clicks on the follow-state text are handled by this fragment as
 * a View.OnClickListener. A related course that is tapped opens CustomCourseDetailActivity for
 * that course.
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

public class VideoCourseDetailsFragment extends BaseCourseDetailsFragment implements View.OnClickListener {


    public static VideoCourseDetailsFragment newInstance() {
        // No arguments are passed; any data this screen shows has to reach it by other means.
        return new VideoCourseDetailsFragment();
    }

    @Override
    public void initView(View view) {
        scrollView = (NestedScrollView) view.findViewById(R.id.scroll_sl);
        tvCourseAbstract = (TextView) view.findViewById(R.id.tv_course_abstract);

        imgTeacherAvatar = (ImageView) view.findViewById(R.id.img_teacher_avatar);
        imgIdentified = (View) view.findViewById(R.id.img_identified);
        tvTeacherName = (TextView) view.findViewById(R.id.tv_teacher_name);
        tvVerifyTag = (TextView) view.findViewById(R.id.tv_verify_tag);
        tvFollowState = (TextView) view.findViewById(R.id.tv_state);
        // The class is concrete and declares no onClick, so this handler is the onClick it
        // inherits from BaseCourseDetailsFragment.
        tvFollowState.setOnClickListener(this);
        tvTeacherAbstract = (ExpandableTextView) view.findViewById(R.id.tv_teacher_abstract);

        llPurchaseTip = (LinearLayout) view.findViewById(R.id.ll_bug_tip);

        tvPurchaseTip = (TextView) view.findViewById(R.id.tv_purchase_tip_1);
        llRelatedCourse = view.findViewById(R.id.ll_related_course);
        rvRelatedCourse = (RecyclerView) view.findViewById(R.id.rv_related_course);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvRelatedCourse.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the related list scrolls together with the enclosing
        // NestedScrollView instead of on its own.
        rvRelatedCourse.setNestedScrollingEnabled(false);
        relatedRadioAdapter = new RelatedRadioAdapter(getContext(), relatedCourseList, position -> {
            // Out-of-range positions are ignored. A valid tap opens the course with that entry's
            // code and course type.
            if (CommonUtils.isListPositionValid(relatedCourseList, position)) {
                CustomCourseDetailActivity.newInstance(getContext(), relatedCourseList.get(position).getCode(), relatedCourseList.get(position).getCourse_type());
            }
        });
        rvRelatedCourse.setAdapter(relatedRadioAdapter);
        contentView = (LinearLayout) view.findViewById(R.id.content_layout);
    }


}
