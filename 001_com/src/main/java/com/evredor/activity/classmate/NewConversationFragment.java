/*
 * Fragment that shows two entry rows, correction and course appointment, and routes both through
 * one click handler that switches on the view id.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evredor.R;
import com.evredor.activity.homework.HomeworkFriendsActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;

public class NewConversationFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout llCorrection;
    private RelativeLayout llCourseAppointment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_conversation, container, false);
        initView(view);
        return view;
    }

    /**
     * Both rows take this fragment as their listener, so both ids must exist in
     * fragment_new_conversation, or findViewById returns null and setOnClickListener throws.
     */
    private void initView(View view) {
        llCorrection = (RelativeLayout) view.findViewById(R.id.ll_correction);
        llCorrection.setOnClickListener(this);
        llCourseAppointment = (RelativeLayout) view.findViewById(R.id.ll_course_appointment);
        llCourseAppointment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_correction:
                // A tap that isFastClick(1000) judges too soon after the previous one is dropped,
                // so repeated taps do not stack several HomeworkFriendsActivity screens.
                if (ClickCheckUtils.isFastClick(1000)) return;
                startActivity(new Intent(getContext(), HomeworkFriendsActivity.class));
                break;
            case R.id.ll_course_appointment:
                // Same tap check; this branch opens no screen.
                if (ClickCheckUtils.isFastClick(1000)) return;
                break;
        }
    }
}
