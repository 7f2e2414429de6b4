/*
 * Binds the audio course detail layout's views into fields inherited from
 * BaseCourseDetailsFragment: the course abstract, the teacher block with follow state, the
 * purchase tip and a related-course list. Tapping a related course opens its detail screen, using
 * its code and course type.
 */
package com.evredor.radio.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.R;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.discovery.ui.adapter.RelatedRadioAdapter;
import com.evredor.utils.CommonUtils;

public class AudioCourseDetailsFragment extends BaseCourseDetailsFragment implements View.OnClickListener {

    public static AudioCourseDetailsFragment newInstance() {
        return new AudioCourseDetailsFragment();
    }

    @Override
    public void initView(View rootView) {
        scrollView = rootView.findViewById(R.id.scroll_sl);
        tvCourseAbstract = rootView.findViewById(R.id.tv_course_abstract);
        imgTeacherAvatar = rootView.findViewById(R.id.img_teacher_avatar);
        imgIdentified = rootView.findViewById(R.id.img_identified);
        tvTeacherName = rootView.findViewById(R.id.tv_teacher_name);
        tvVerifyTag = rootView.findViewById(R.id.tv_verify_tag);
        tvFollowState = rootView.findViewById(R.id.tv_state);
        // The fragment itself receives taps on the follow state through its View.OnClickListener
        // role.
        tvFollowState.setOnClickListener(this);
        tvTeacherAbstract = rootView.findViewById(R.id.tv_teacher_abstract);
        llPurchaseTip = rootView.findViewById(R.id.ll_bug_tip);
        tvPurchaseTip = rootView.findViewById(R.id.tv_purchase_tip_1);
        llRelatedCourse = rootView.findViewById(R.id.ll_related_course);
        rvRelatedCourse = rootView.findViewById(R.id.rv_related_course);
        rvRelatedCourse.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the related list scrolls along with the enclosing scroll view
        // rather than on its own.
        rvRelatedCourse.setNestedScrollingEnabled(false);
        relatedRadioAdapter = new RelatedRadioAdapter(getContext(), relatedCourseList, position -> {
            // Positions outside relatedCourseList are ignored.
            if (CommonUtils.isListPositionValid(relatedCourseList, position)) {
                CustomCourseDetailActivity.newInstance(getContext(), relatedCourseList.get(position).getCode(), relatedCourseList.get(position).getCourse_type());
            }
        });
        rvRelatedCourse.setAdapter(relatedRadioAdapter);
        // Looked up last, after the related list is wired, and kept in a field inherited from the
        // base.
        contentView = rootView.findViewById(R.id.content_layout);
    }
}
