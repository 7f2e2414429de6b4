/*
 * Shared base for registration fragments that handles social-account sign-in.
 * ThirdPartyLoginHelper reports the user's profile through mTPLCallBack to snsLogin, which asks
 * the server to match or create the account. For new users it stores the first course, then hands
 * the credentials to LoginHelper, whose callback mLoginCallBack opens StudyActivity. Subclasses
 * must create mTPLoginHelper and mLoginHelper with these two callbacks and fill android_id and
 * lanCode before a social login starts.
 */
package com.evredor.fragments.LoginRegister;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.evredor.DB.Engine.LoginEngine;
import com.evredor.DB.Mapping.Learning.StudyModel;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.User;
import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.Rest.Model.Sns;
import com.evredor.Rest.Model.User.Login;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.LoginHelper;
import com.evredor.view.ImageToast;
import com.evredor.wxapi.ThirdPartyLoginHelper;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class RegisterBaseFragment extends BaseFragment {
    protected ThirdPartyLoginHelper mTPLoginHelper;
    protected LoginHelper mLoginHelper;
    /**
     * Set to true once the server answers a social login with a non-null result.
     */
    protected boolean isThirdLogin = false;
    protected boolean isNewUser = false;
    /**
     * Sent with the social-account request; both stay empty until a subclass fills them.
     */
    protected String android_id = "";
    protected String lanCode = "";
    /**
     * Filled only by saveRegisterData, so it stays empty for returning users when StudyActivity is
     * started.
     */
    private String courseCode = "";

    /**
     * Given to LoginHelper by subclasses; on success it opens StudyActivity with the user's email,
     * the new-user flag and the first course code.
     */
    protected LoginHelper.LoginHelperCallBack mLoginCallBack = new LoginHelper.LoginHelperCallBack() {
        @Override
        public void onSuccess(com.evredor.DB.Mapping.user.User mUser, boolean haslocpwd) {
            // The callback can arrive after the host activity has finished; without this guard the
            // cast and the dialog call would act on a null or dying activity.
            if (RegisterBaseFragment.this.getActivity() == null
                    || RegisterBaseFragment.this.getActivity().isFinishing()) {
                return;
            }
            ((BaseActivity) RegisterBaseFragment.this.getActivity())
                    .closeProgressDialog();
            Intent intent = new Intent(RegisterBaseFragment.this.getActivity(),
                    StudyActivity.class);
            intent.putExtra("email", mUser.getEmail());
            intent.putExtra("register", RegisterBaseFragment.this.isNewUser);
            intent.putExtra("courseCode", RegisterBaseFragment.this.courseCode);
            // setFlags replaces any flags already on the intent instead of adding to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        @Override
        public void onFailure() {
            if (RegisterBaseFragment.this.getActivity() == null
                    || RegisterBaseFragment.this.getActivity().isFinishing()) {
                return;
            }
            ((BaseActivity) getActivity()).closeProgressDialog();
            // Only a generic failure toast is shown; no retry is attempted.
            ImageToast.falseToast(getString(R.string.fail_request));
        }
    };

    /**
     * 社交账户认证callback
     */
    protected ThirdPartyLoginHelper.ThirdPartyLoginCallBack mTPLCallBack = new ThirdPartyLoginHelper.ThirdPartyLoginCallBack() {
        @Override
        public void OnDataPrepared(ThirdPartyLoginHelper.UserInfo userInfo) {
            // Server-side account matching starts as soon as the third-party profile is ready.
            snsLogin(userInfo);
        }

        @Override
        public void OnFailure() {
            // Third-party failure only closes the progress dialog and shows no message.
            if (RegisterBaseFragment.this.getActivity() == null
                    || RegisterBaseFragment.this.getActivity().isFinishing()) {
                return;
            }
            ((BaseActivity) getActivity()).closeProgressDialog();
        }
    };

    /**
     * 社交账户认证
     *
     * @param userInfo 社交账户认证信息
     */
    private void snsLogin(final ThirdPartyLoginHelper.UserInfo userInfo) {
        // Sends the device id, platform, platform uid, avatar, name, gender and language code, and
        // the server replies with an Sns result.
        RestClient
                .getApiService()
                .userThirdPartAskInfo(android_id, userInfo.platForm,
                        userInfo.uid, userInfo.avatar, userInfo.name,
                        userInfo.gender, lanCode, new Callback<Sns>() {
                            @Override
                            public void success(Sns sns, Response response) {
                                try {
                                    if (RegisterBaseFragment.this.getActivity() == null
                                            || RegisterBaseFragment.this.getActivity().isFinishing()) {
                                        return;
                                    }

                                    // A null result skips the login steps, but the progress dialog
                                    // is still closed below.
                                    if (sns != null) {

                                        RegisterBaseFragment.this.isThirdLogin = true;

                                        LoginEngine engine = new LoginEngine();
                                        // Builds the login record from the user id, the verify
                                        // token and the IM user id and password in the reply.
                                        Login login = new Login(sns.getUser_id(), sns.getVerify(), sns.getIm_user_id(), sns.getIm_password());
                                        // The bind flag is stored as 1 when binding is finished
                                        // and -1 otherwise.
                                        login.setSnsBind(sns.isFinished_bind() ? 1 : -1);

                                        RegisterBaseFragment.this.isNewUser = sns.is_new();
                                        // Only new users get their first course saved and a
                                        // registration event reported; the platform "wechat" is
                                        // reported as "weixin", and other names pass through
                                        // unchanged.
                                        if (RegisterBaseFragment.this.isNewUser) {
                                            RegisterBaseFragment.this.saveRegisterData(sns.getDetail(), sns.getUser_id());
                                            String type = "wechat".equals(userInfo.platForm) ? "weixin" : userInfo.platForm;
                                            LoginHelper.uploadKeyRegSuccess(type, lanCode);
                                        }
                                        engine.UserExist(login, "", "", android_id);

                                        // The LoginHelper the subclass built with mLoginCallBack
                                        // receives the device id, verify token and user id.
                                        mLoginHelper.updateUser(android_id, sns.getVerify(), sns.getUser_id(), true);
                                    }
                                    ((BaseActivity) RegisterBaseFragment.this.getActivity())
                                            .closeProgressDialog();
                                } catch (Exception e) {
                                    // Any exception raised while handling the reply, including one
                                    // thrown from saveRegisterData, is printed and swallowed.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                // UI is touched only while the activity is alive; the stack trace
                                // is printed in either case.
                                if (RegisterBaseFragment.this.getActivity() != null
                                        && !RegisterBaseFragment.this.getActivity().isFinishing()) {
                                    ((BaseActivity) getActivity()).closeProgressDialog();
                                    ImageToast.falseToast(getString(R.string.fail_request));
                                }
                                error.printStackTrace();
                            }
                        });
    }

    /**
     * 保存用户注册初始Course及Module信息
     */
    private void saveRegisterData(List<CourseDetail> detailList, String uuid) {
        // A null or empty list saves nothing and leaves courseCode unchanged.
        if (detailList == null || detailList.size() <= 0) {
            return;
        }

        Course course = new Course();

        // Only the first course in the list is stored.
        CourseDetail mCourse = detailList.get(0);

        course.setUser(uuid);
        course.setCode(mCourse.getCode());
        course.setLan_code(mCourse.getLan_code());
        courseCode = mCourse.getCode();

        course.setMoney_type(mCourse.getMoney_type());
        course.setMoney(mCourse.getMoney());
        course.setFlag(mCourse.getFlag());
        course.setTitle(mCourse.getName());
        course.setLearn_pattern(mCourse.getLearn_pattern());
        // Purchase time is stored as its decimal string form.
        course.setPurcharsetime(mCourse.getPurchase_time() + "");
        course.setChapternum(mCourse.getChapter_num());
        course.setLevelcount(mCourse.getLevel_num());
        course.setVersion(113);
        mCourse.setStickTime(0);
        course.save();

        // A schedule is saved only when a start date is non-zero and the chapter code is
        // non-empty.
        if (mCourse.getSchedule_info() != null) {
            if (mCourse.getSchedule_info().getStart_date() != 0 && !TextUtils.isEmpty(mCourse.getSchedule_info().getChapter_code())) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
                // The start date is read as epoch milliseconds and formatted as yyyy-MM-dd in the
                // device's default time zone.
                String schedule_start_time = timeFormat.format(new Date(mCourse.getSchedule_info().getStart_date()));
                // The last argument is the third "-"-separated part of the chapter code, so
                // "A-B-C" yields "C"; a code with fewer than three parts throws
                // ArrayIndexOutOfBoundsException, which snsLogin's catch absorbs.
                StudyModel.save(uuid, mCourse.getCode(), mCourse.getLearn_pattern(), schedule_start_time, mCourse.getSchedule_info().getChapter_code(), mCourse.getSchedule_info().getChapter_code().split("-")[2]);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
