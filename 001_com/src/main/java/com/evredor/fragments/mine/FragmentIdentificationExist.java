/*
 * Shows a checklist of three profile conditions fetched from the server (photo, verification,
 * complete info), marking each one as met or pending, and enables the apply button once all three
 * are met. onCreateView loads the cached user, then binds the views; when the user's
 * authentication state is 2 it also asks for the application status and may show a banner with a
 * rejection reason. onResume fetches the conditions again every time, so the checklist is
 * refreshed after the user returns from the profile editor. Clicking a pending row opens the
 * profile editor, the apply row moves the host activity to its next fragment, and closing the
 * banner stores authentication state 3.
 */
package com.evredor.fragments.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.UserIdentification;
import com.evredor.Rest.Model.User.UserIdentificationExist;
import com.evredor.Rest.RestClient;
import com.evredor.activity.mine.IdentityQualificationActivity;
import com.evredor.activity.mine.UserProfileActivity;
import com.evredor.bean.ApplicationStatus;
import com.evredor.fragments.BaseFragment;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 前期权申请条件信息已完善的界面
 */
public class FragmentIdentificationExist extends BaseFragment implements View.OnClickListener {

    private LinearLayout llHead;
    private LinearLayout llPhone;
    private LinearLayout llProfile;
    private LinearLayout reminder;//提醒

    /**
     * Holds the latest conditions from the server. It stays null until the first successful
     * response, and both the click handlers and checkProfile treat null as "not met".
     */
    private UserIdentification userIdentification;//服务器
    private User user;
    private ApplicationStatus.ResultBean result;

    private LinearLayout llHeadIcon;
    private LinearLayout llEmailPhone;
    private LinearLayout llProsonfile;
    private LinearLayout llRequest;
    private TextView tvRequest;
    private ImageView imgHead;
    private ImageView imgPhone;
    private ImageView imgProfile;
    private ImageView removeReminder;
    private TextView remindContent;


    public static FragmentIdentificationExist newInstance() {
        FragmentIdentificationExist fragment = new FragmentIdentificationExist();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_identification_exist, null);
        // initData must run before initview, because initview reads user.getAuthenState().
        initData();
        initview(view);
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initview(View view) {
        llHead = (LinearLayout) view.findViewById(R.id.ll_head_perfect);
        llPhone = (LinearLayout) view.findViewById(R.id.ll_phone_perfect);
        llProfile = (LinearLayout) view.findViewById(R.id.ll_profile_perfect);
        reminder = (LinearLayout) view.findViewById(R.id.rl_reminder);
        llHeadIcon = (LinearLayout) view.findViewById(R.id.ll_head);
        llEmailPhone = (LinearLayout) view.findViewById(R.id.ll_phone);
        llProsonfile = (LinearLayout) view.findViewById(R.id.ll_profile);
        llProsonfile.setOnClickListener(this);
        llHeadIcon.setOnClickListener(this);
        llEmailPhone.setOnClickListener(this);
        tvRequest = (TextView) view.findViewById(R.id.tv_apply_qualification);
        imgHead = (ImageView) view.findViewById(R.id.img_head_right);
        imgPhone = (ImageView) view.findViewById(R.id.img_phone_right);
        imgProfile = (ImageView) view.findViewById(R.id.img_profile_right);
        removeReminder = (ImageView) view.findViewById(R.id.iv_remove);
        removeReminder.setOnClickListener(this);
        remindContent = (TextView) view.findViewById(R.id.tv_reminder);
        // Only state 2 triggers the status query that may reveal the rejection banner.
        if (2 == user.getAuthenState()) {
            getStatus();
        }
        llRequest = (LinearLayout) view.findViewById(R.id.ll_apply_qualification);
        llRequest.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Fetching on every resume keeps the rows current after edits made in UserProfileActivity.
        getData();
        super.onResume();
    }

    private void getData() {
        RestClient.getApiService().validateUserConditions(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<UserIdentificationExist>() {
            @Override
            public void success(UserIdentificationExist existBean, Response response) {
                // If the body is null the method returns early, and the rows and button keep their
                // previous state.
                if (null == existBean) return;
                userIdentification = existBean.getConditions();
                if (null != existBean && null != userIdentification) {
                    // For each condition, 1 means met: the pending row is hidden and the check
                    // icon is shown. Any other value, such as 0, shows the pending row and hides
                    // the icon.
                    if (1 == userIdentification.getHas_photo()) {
                        llHead.setVisibility(View.GONE);
                        imgHead.setVisibility(View.VISIBLE);
                    } else {
                        imgHead.setVisibility(View.GONE);
                        llHead.setVisibility(View.VISIBLE);
                    }
                    if (1 == userIdentification.getHas_verify()) {
                        llPhone.setVisibility(View.GONE);
                        imgPhone.setVisibility(View.VISIBLE);
                    } else {
                        imgPhone.setVisibility(View.GONE);
                        llPhone.setVisibility(View.VISIBLE);
                    }
                    if (1 == userIdentification.getHas_info_perfect()) {
                        llProfile.setVisibility(View.GONE);
                        imgProfile.setVisibility(View.VISIBLE);
                    } else {
                        imgProfile.setVisibility(View.GONE);
                        llProfile.setVisibility(View.VISIBLE);
                    }
                }
                // The red background and white text are applied only when all three conditions
                // hold and the fragment still has an activity. Otherwise the button is made
                // visible with its layout styling.
                if(checkProfile() && getActivity()!= null){
                    llRequest.setBackground(getActivity().getResources().getDrawable(R.drawable.red_oval_bg));
                    tvRequest.setTextColor(Color.WHITE);
                    llRequest.setVisibility(View.VISIBLE);
                }else {
                    llRequest.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failure is only logged, and userIdentification keeps whatever it held before.
                error.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_head:
                // A row acts only while its condition is unmet. Clicking a row that is already
                // met, or any row before the first response, does nothing.
                if (null != userIdentification && 1 != userIdentification.getHas_photo()) {
                    goToUserProfile();
                }
                break;
            case R.id.ll_phone:
                if (null != userIdentification && 1 != userIdentification.getHas_verify()) {
                    goToUserProfile();
                }
                break;
            case R.id.ll_profile:
                if (null != userIdentification && 1 != userIdentification.getHas_info_perfect()) {
                    goToUserProfile();
                }
                break;
            case R.id.ll_apply_qualification:
                // The host must be IdentityQualificationActivity, or the cast throws. Index 1 is
                // the material upload page, as the inline comment states.
                if (checkProfile()) {
                    ((IdentityQualificationActivity) getActivity()).showFragment(1);//前往上传材料页面
                }
                break;
            case R.id.iv_remove:
                reminder.setVisibility(View.GONE);
                // The user is reread from KuyuApplication and saved with state 3, then handed back
                // to KuyuApplication. A later initview that reads state 3 skips getStatus.
                User user = KuyuApplication.getUser_2();
                user.setAuthenState(3);
                user.save();
                KuyuApplication.setUser(user);
                break;
        }
    }

    /**
     * 跳转到“编辑用户信息”界面
     */
    private void goToUserProfile() {
        Intent profileIntent = new Intent(getActivity(), UserProfileActivity.class);
        startActivity(profileIntent);
    }

    /**
     * 检验条件是否满足
     */
    private boolean checkProfile() {
        boolean isEnabled = false;
        // All three flags must equal 1. For example, has_photo=1, has_info_perfect=1, has_verify=0
        // gives false, which keeps the apply click inactive.
        if (null != userIdentification && 1 == userIdentification.getHas_photo() && 1 == userIdentification.getHas_info_perfect() && 1 == userIdentification.getHas_verify()) {
            isEnabled = true;
        }
        return isEnabled;
    }

    private void getStatus() {
        RestClient.getApiService().applicationStatus(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new Callback<ApplicationStatus>() {
                    @Override
                    public void success(ApplicationStatus applicationStatusBean, Response response) {
                        if (null == applicationStatusBean) return;
                        result = applicationStatusBean.getResult();
                        if (null != result) {
                            // The banner appears only when has_apply is 1 and state is -1, and it
                            // shows the reason text from the server.
                            if (1 == result.getHas_apply() && -1 == result.getState()) {
                                reminder.setVisibility(View.VISIBLE);
                                remindContent.setText(result.getReason());
                            }
                        }

                    }

                    // A failure is ignored, and the banner's visibility is left unchanged.
                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

}
