/*
 * Offers the smart revision mode for a course as three entry rows: wrong questions, auto speak and
 * repeat reading. Each row opens RevisionSmartActivity with its own content type and logs an
 * analytics action. When the view is created, the fragment reads the current user and requests the
 * revision home data for the course from the API. Clicks are ignored when they repeat within 500
 * ms or when the host reports no network. The host has to be a RevisionBookActivity, because
 * onAttach casts to it.
 */
package com.evredor.review.ui.fragment.mode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.FragmentSmartRevisionBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.review.model.RevisionHomeWrapper;
import com.evredor.review.ui.activity.RevisionBookActivity;
import com.evredor.review.ui.activity.RevisionSmartActivity;
import com.evredor.review.utils.ReviseConstants;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.umeng.AppTrackUtils;

public class RevisionSmartFragment extends BaseFragment implements View.OnClickListener {

    private FragmentSmartRevisionBinding binding;

    private User user;
    private String courseCode;
    /**
     * Set in onAttach, this is used for the network check, the analytics calls and the context for
     * launching the revision page.
     */
    private RevisionBookActivity activity;

    /**
     * The course code is stored in the arguments Bundle under "courseCode", which onCreate reads
     * back.
     */
    public static RevisionSmartFragment newInstance(String courseCode) {
        RevisionSmartFragment fragment = new RevisionSmartFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the hosting activity is any other type.
        activity = (RevisionBookActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, courseCode stays null and is sent unchanged to the API and the next
        // activity.
        if (null != bundle) {
            courseCode = bundle.getString("courseCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSmartRevisionBinding.inflate(getLayoutInflater(), container, false);

        // initData has to come before getData, because the request reads the user's device id,
        // verify value and user id.
        initData();
        initView();
        getData();

        return binding.getRoot();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        binding.llWrong.setOnClickListener(this);
        binding.llAutoSpeak.setOnClickListener(this);
        binding.llRepeatReading.setOnClickListener(this);
    }

    private void getData() {
        // The request is identified by the user's device id, verify value and user id plus the
        // course code, and the result arrives through the HttpCallback.
        ApiManager.getRevisionHome(user.getDeviceid(), user.getVerify(),
                user.getUserId(), courseCode, new HttpCallback<RevisionHomeWrapper>() {
            @Override
            public void onSuccess(RevisionHomeWrapper revisionHomeWrapper) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The fast-click check runs first, and a second tap within 500 ms returns before the
        // network is consulted.
        if (ClickCheckUtils.isFastClick(500)
                || !activity.isNetworkAvailable()) {
            return;
        }

        // Each row id maps to one ReviseConstants content type and one analytics event name, and
        // any other id does nothing.
        switch (v.getId()) {
            case R.id.llAutoSpeak:
                intentToRevisionPage(ReviseConstants.CONTENT_TYPE_AUTO_SPEAK);
                AppTrackUtils.uploadPageAction(activity, "Notepad_TheMemoryModel_ListeningReview");
                break;
            case R.id.llRepeatReading:
                intentToRevisionPage(ReviseConstants.CONTENT_TYPE_REPEAT_READING);
                AppTrackUtils.uploadPageAction(activity, "Notepad_TheMemoryModel_RepeatingReview");
                break;
            case R.id.llWrong:
                intentToRevisionPage(ReviseConstants.CONTENT_TYPE_WRONG);
                AppTrackUtils.uploadPageAction(activity, "Notepad_TheMemoryModel_WrongQuestionBank");
                break;
            default:
                break;
        }
    }

    /**
     * This delegates to RevisionSmartActivity.newInstance, passing the host activity as the
     * context together with the stored course code.
     */
    private void intentToRevisionPage(String type) {
        RevisionSmartActivity.newInstance(activity, courseCode, type);
    }
}
