/*
 * A bottom dialog that lets the user check their enrollment details for a topic before sending
 * them. Tapping confirm shows a progress spinner and posts the details along with the current
 * user's credentials. If the post succeeds, enrollment observers are notified and the user is sent
 * to the video publishing page. In either case the spinner is closed, unless the fragment or
 * activity has gone away first. It must be hosted by CertEnrollActivity.
 */
package com.evredor.certificate.topic.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.Success;
import com.evredor.certificate.topic.model.EnrollUserInfo;
import com.evredor.certificate.topic.ui.activity.CertEnrollActivity;
import com.evredor.certificate.topic.ui.activity.PubCertVideoActivity;
import com.evredor.certificate.topic.utils.UpdateCertEnrollManager;
import com.evredor.component.view.dialog.BaseBottomDialogFragment;
import com.evredor.databinding.FragmentEnrollConfirmBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.CircleProgressDialog;

public class EnrollConfirmFragment extends BaseBottomDialogFragment implements View.OnClickListener {

    private CertEnrollActivity activity;
    private FragmentEnrollConfirmBinding binding;
    private EnrollUserInfo info;
    private String topicKey;
    private String topicTitle;
    protected CircleProgressDialog circleProgressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host activity makes this cast throw a ClassCastException.
        activity = (CertEnrollActivity) context;
    }

    /**
     * Arguments go in a Bundle so they survive the fragment being re-created, and onCreate reads
     * them back under the same keys.
     */
    public static EnrollConfirmFragment newInstance(EnrollUserInfo userInfo, String topicKey, String topicTitle) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", userInfo);
        bundle.putString("topicKey", topicKey);
        bundle.putString("topicTitle", topicTitle);
        EnrollConfirmFragment fragment = new EnrollConfirmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            info = (EnrollUserInfo) bundle.getSerializable("info");
            topicKey = bundle.getString("topicKey");
            topicTitle = bundle.getString("topicTitle");
        }
    }

    @Override
    public View getLayoutView() {
        binding = FragmentEnrollConfirmBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void init() {

    }

    @Override
    public void initView(View rootView) {
        // Without info the confirm listener is never set, so submitData can never run with a null
        // info.
        if (info == null) {
            return;
        }

        binding.tvName.setText(info.getName());
        binding.tvGender.setText(info.getGender());
        // Age is numeric, so it is turned into text before display.
        binding.tvAge.setText(String.valueOf(info.getAge()));
        binding.tvPhonenumber.setText(info.getPhoneNumber());
        binding.tvChannel.setText(info.getChannel());
        binding.tvAddress.setText(info.getAddress());

        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setBehavior(View rootView) {

        // Turns off dragging, so the sheet cannot be swiped away while the user is confirming.
        setDisableSlideBehavior(rootView);
    }

    @Override
    public void onClick(View v) {
        // Taps less than 500 ms apart are dropped, so a double tap does not send two enrollment
        // requests.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        showProgressDialog();
        submitData();
    }

    private void submitData() {
        final User user = KuyuApplication.getUser_2();
        // Only the address and channel go through StringUtil.wrapString; the other fields are sent
        // as they are.
        ApiManager.certTopicEnroll(user.getDeviceid(), user.getVerify(), user.getUserId(), topicKey,
                info.getName(),info.getGender(), info.getAge(), info.getPhoneNumber(), StringUtil.wrapString(info.getAddress()), StringUtil.wrapString(info.getChannel()), new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        // A late reply after the fragment is detached or the activity is finishing
                        // is ignored, so no UI or navigation is touched.
                        if (!isAdded() || activity == null || activity.isFinishing()) {
                            return;
                        }

                        closeProgressDialog();
                        // Observers are told before navigation, while the enrolling activity is
                        // still alive to react.
                        UpdateCertEnrollManager.getInstance().updateEnrolled();
                        intentToPubVideoPage();
                    }

                    @Override
                    public void onFailure() {
                        if (!isAdded() || activity == null || activity.isFinishing()) {
                            return;
                        }

                        closeProgressDialog();
                    }
                });
    }

    /**
     * The new page gets the same topic key and title that this fragment was given.
     */
    private void intentToPubVideoPage(){
        Intent intent = new Intent(activity, PubCertVideoActivity.class);
        intent.putExtra("topicKey",topicKey);
        intent.putExtra("topicTitle",topicTitle);
        activity.startActivity(intent);
        activity.finish();    //跳转后关闭当前页
    }

    public void showProgressDialog() {
        // The dialog is created lazily and reused on later taps.
        if (circleProgressDialog == null) {
            circleProgressDialog = new CircleProgressDialog(getContext(), 1);
        }

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The isShowing check stops show from being called again on a dialog that is already
        // visible.
        if (!circleProgressDialog.isShowing()) {
            circleProgressDialog.show();
        }
    }

    public void closeProgressDialog() {
        // Safe to call before any spinner has been created.
        if (circleProgressDialog != null) {
            circleProgressDialog.dismiss();
        }
    }
}
