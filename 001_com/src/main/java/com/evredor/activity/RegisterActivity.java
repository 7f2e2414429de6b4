/*
 * Runs a multi-step sign-up screen that swaps an email form, a phone form and a phone-code form
 * inside one container, then sends the collected account data to the registration service. The
 * child fragments pass their input back through setBasicInfo and setTelephone and then call
 * submit, which picks email or phone mode from whichever field is filled. After a successful reply
 * the activity stores the login, device and first-course records locally, reports a key event, and
 * hands off to LoginHelper, whose callback opens the study screen. setChioceItem is the single
 * place that shows one fragment and records currentTab, which back navigation and state restore
 * both read.
 */
package com.evredor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.evredor.DB.Engine.DeviceEngine;
import com.evredor.DB.Engine.LoginEngine;
import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.Learning.StudyModel;
import com.evredor.DB.Mapping.Mother_tongue;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.User;
import com.evredor.DB.Mapping.UsersDevice;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.Rest.Model.User.Login;
import com.evredor.Rest.Model.User.Register;
import com.evredor.Rest.RestClient;
import com.evredor.fragments.LoginRegister.RegisterBasicFragment;
import com.evredor.fragments.LoginRegister.RegisterTelephoneFragment;
import com.evredor.fragments.LoginRegister.RegisterTelephoneVerify;
import com.evredor.utils.BusEvent;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.Password;
import com.evredor.utils.SysUtils;
import com.evredor.view.ImageToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * ClassName RegisterActivity
 * <p/>
 * Description 用户注册页面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * 隐私政策页面地址
     */
    public static String PRIVATE_URL;

    private FragmentManager fragmentManager;

    private RegisterBasicFragment basicInfoFragment;
    private RegisterTelephoneFragment telephoneInfoFragment;

    private RegisterTelephoneVerify telephoneVerifyFragment;

    /**
     * Holds one of the tab constants once a tab has been shown; it starts at 0, which matches none
     * of them, so the first switch picks no custom animation.
     */
    private int currentTab = 0;

    /**
     * Tab ids passed to setChioceItem; backward relies on their order, moving from 101 to 100 and
     * from 100 to 99.
     */
    public static final int EMAIL_REGISTER = 99;
    public static final int PHONE_REGISTER = 100;
    public static final int PHONE_VERIFY = 101;

    private User user = null;
    private UsersDevice device;
    /**
     * Filled by the background lookup in initData and empty until then; submit sends whatever
     * value it holds at that moment.
     */
    private String deviceId = "";

    private String courseCode;//第一次注册的那门课程code

    private Bundle bundle = null;

    /**
     * Read from the launch extras; a non-empty value makes the email form the first tab.
     */
    private String getUsername = "";
    private String getUserid = "";
    private String getUserVerify = "";
    private String getSex = "";
    private String getImg = "";
    private String email;
    private String pwd;
    private String telephone;
    private String verify;
    private String lanCode;
    private List<Mother_tongue> tongues;
    private Mother_tongue tongue;
    /**
     * Registration mode sent to the server, "email" or "phonenumber"; setBasicInfo clears it and
     * submit sets it again from which field is filled.
     */
    private String type = "email";

    private ThreadPoolExecutor executor;
    private FragmentTransaction transaction;



    public UMShareAPI mShareAPI = null;

    private LoginHelper mLoginHelper;
    /**
     * Invoked by LoginHelper after updateUser; on success it opens the study screen with the
     * email, a register flag and courseCode, which carries the first course code if
     * saveRegisterData has set it.
     */
    protected LoginHelper.LoginHelperCallBack mLoginCallBack = new LoginHelper.LoginHelperCallBack() {

        @Override
        public void onSuccess(com.evredor.DB.Mapping.user.User user, boolean haslocpwd) {
            // Skips closing the dialog and starting the next screen once the activity is already
            // finishing.
            if (!isFinishing()) {
                closeProgressDialog();

                Intent intent = new Intent(RegisterActivity.this, StudyActivity.class);
                intent.putExtra("email", user.getEmail());
                intent.putExtra("register", true);
                intent.putExtra("courseCode", courseCode);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }

        // Only closes the progress dialog; no message is shown on this path.
        @Override
        public void onFailure() {
            closeProgressDialog();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // The launch extras become the shared argument bundle for the fragments, so an empty
        // bundle is made when there are no extras, and the later putInt and getString calls then
        // have an object to work on.
        bundle = getIntent().getExtras();

        if (bundle == null) {
            bundle = new Bundle();
        }

        // The privacy-policy address is chosen by system language: Chinese gets one page, every
        // other language the English page.
        if("zh".equals(SysUtils.getLang())){
            PRIVATE_URL="http://policy-host.example/policy/index.html";
        }else{
            PRIVATE_URL="http://policy-host.example/policy/index_en.html";
        }

        lanCode = getIntent().getStringExtra("lanCode");

        mLoginHelper = new LoginHelper(this, mLoginCallBack);

        // initData must run before setChioceItem because it sets fragmentManager, which
        // setChioceItem uses to begin its transaction.
        initData();
        initFragment();

        getUsername = bundle.getString("username", "");
        // Empty username shows the phone form (100) first, otherwise the email form (99);
        // currentTab is still 0 here, so no animation pair matches.
        if ( TextUtils.isEmpty(getUsername)) {
            setChioceItem(100, false);
        } else {
            setChioceItem(99, false);
        }

        mShareAPI = UMShareAPI.get(this);
    }

    /**
     * Creates all three fragments up front. The email fragment's arguments are replaced by the
     * shared bundle after its "index" value is copied into that bundle, so it sees both the launch
     * extras and its index; the two phone fragments created here keep their own arguments.
     */
    private void initFragment() {
        basicInfoFragment = RegisterBasicFragment.newInstance(99, lanCode);
        telephoneInfoFragment = RegisterTelephoneFragment.newInstance(PHONE_REGISTER, lanCode);
        telephoneVerifyFragment = RegisterTelephoneVerify.newInstance(PHONE_VERIFY);

        Bundle args = basicInfoFragment.getArguments();
        bundle.putInt("index", args.getInt("index"));
        basicInfoFragment.setArguments(bundle);
    }

    private void initData() {

        executor = KuyuApplication.application.executor;
        fragmentManager = getSupportFragmentManager();
        // The stored-device lookup runs off the main thread; if a row exists its id is cached and
        // a "DeviceReady" event is posted, while with no rows deviceId stays empty and no event is
        // sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<UsersDevice> devices = UsersDevice.listAll(UsersDevice.class);
                if (devices != null && devices.size() > 0) {
                    device = devices.get(0);
                    deviceId = devices.get(0).getDevice();//设备ID
                    EventBus.getDefault().post(new BusEvent("DeviceReady"));
                }
            }
        }).start();
    }

    /**
     * Same as the two-argument form with animation requested.
     */
    public void setChioceItem(int index) {
        setChioceItem(index, true);
    }

    /**
     * Builds one transaction that hides all three fragments and then adds or shows only the
     * requested one, so at most one is visible after commit. Switching between the two forms
     * slides, entering verify pops up, and leaving verify fades; other pairs keep the default.
     */
    public void setChioceItem(int index, boolean isAnimated) {
        try {
            transaction = fragmentManager.beginTransaction();
            //隐藏不要的页面
            if ((currentTab == PHONE_REGISTER && index == EMAIL_REGISTER) ||
                    (index == PHONE_REGISTER && currentTab == EMAIL_REGISTER)) {
                transaction.setCustomAnimations(
                        R.anim.slide_left_in, R.anim.slide_left_out);
            } else if (currentTab == PHONE_REGISTER && index == PHONE_VERIFY) {
                transaction.setCustomAnimations(
                        R.anim.popup_show, R.anim.activity_fade_out);
            } else if (currentTab == PHONE_VERIFY && index == PHONE_REGISTER) {
                transaction.setCustomAnimations(
                        R.anim.activity_fade_in, R.anim.popup_hide);
            }

            if (basicInfoFragment != null) {
                transaction.hide(basicInfoFragment);
            }
            if (telephoneInfoFragment != null) {
                transaction.hide(telephoneInfoFragment);
            }
            if (telephoneVerifyFragment != null) {
                transaction.hide(telephoneVerifyFragment);
            }
            try {
                // Flushes transactions already committed, so the isAdded checks in the init
                // methods see the current state rather than a pending one.
                fragmentManager.executePendingTransactions();
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (index) {
                case EMAIL_REGISTER:
                    initBasicFragment();
                    break;
                case PHONE_REGISTER:
                    initTelephoneFragment();
                    break;
                case PHONE_VERIFY:
                    initTelephoneVerifyFragment();
                    break;
            }
            // currentTab is updated before commit, so the commit records the new tab even if the
            // visual change is delayed.
            currentTab = index;
            // Does not throw when called after state has been saved; in that case the change may
            // be lost.
            transaction.commitAllowingStateLoss();
            // Sliding is passed false only while the verify tab is showing.
            setSlidable(PHONE_VERIFY != currentTab);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化基本信息界面
     */
    private void initBasicFragment() {
        // A recreated email fragment uses index 1 and, as in initFragment, receives the shared
        // bundle after its index is copied in.
        if (basicInfoFragment == null) {
            basicInfoFragment = RegisterBasicFragment.newInstance(1, lanCode);
            Bundle args = basicInfoFragment.getArguments();
            bundle.putInt("index", args.getInt("index"));
            basicInfoFragment.setArguments(bundle);
        }
        // A fragment not yet attached is added to the container; an attached one is only shown
        // again.
        if (!basicInfoFragment.isAdded() && !basicInfoFragment.isVisible()) {
            transaction.add(R.id.content_frame, basicInfoFragment).show(basicInfoFragment);
        } else {
            transaction.show(basicInfoFragment);
        }
    }

    /**
     * 初始化手机注册界面
     */
    private void initTelephoneFragment() {
        if (telephoneInfoFragment == null) {
            telephoneInfoFragment = RegisterTelephoneFragment.newInstance(RegisterActivity.PHONE_REGISTER, lanCode);
            // The email fragment's arguments are the shared bundle itself, so the index is re-put
            // unchanged and the new phone fragment receives that same shared bundle.
            Bundle args = basicInfoFragment.getArguments();
            bundle.putInt("index", args.getInt("index"));
            telephoneInfoFragment.setArguments(bundle);
        }
        if (!telephoneInfoFragment.isAdded() && !telephoneInfoFragment.isVisible()) {
            transaction.add(R.id.content_frame, telephoneInfoFragment).show(telephoneInfoFragment);
        } else {
            transaction.show(telephoneInfoFragment);
        }
        // Going back to the phone form removes the verify fragment and nulls the field, so the
        // next visit to verify builds a fresh instance with empty input.
        if (telephoneVerifyFragment != null && telephoneVerifyFragment.isAdded()) {
            transaction.remove(telephoneVerifyFragment);
            telephoneVerifyFragment = null;
        }
    }

    /**
     * 初始化手机注册验证界面
     */
    private void initTelephoneVerifyFragment() {
        if (telephoneVerifyFragment == null) {
            telephoneVerifyFragment = RegisterTelephoneVerify.newInstance(PHONE_VERIFY);
            // Same bundle handling as the phone form: the index is copied from the shared bundle
            // into itself and the bundle becomes the verify fragment's arguments.
            Bundle args = basicInfoFragment.getArguments();
            bundle.putInt("index", args.getInt("index"));
            telephoneVerifyFragment.setArguments(bundle);
        }
        if (!telephoneVerifyFragment.isAdded() && !telephoneVerifyFragment.isVisible()) {
            transaction.add(R.id.content_frame, telephoneVerifyFragment).show(telephoneVerifyFragment);
        } else {
            transaction.show(telephoneVerifyFragment);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Re-applies the saved tab so its fragment is shown and the other two are hidden.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("currentTab");
            setChioceItem(currentTab);

        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the tab for onRestoreInstanceState to re-apply.
        outState.putInt("currentTab", currentTab);
    }

    /**
     * 返回前一个页面
     */
    public void backward(int index) {
        // An index of 0 or 98 closes the screen; any other value shows the previous id, for
        // example 101 shows the phone form (100) and 100 shows the email form (99).
        if (index == 0 || index == 98) {
            finish();
        } else {
            setChioceItem(index - 1);
        }
    }

    /**
     * 提交注册信息
     */
    public void submit() {
        // Exactly one of email and telephone must be filled: email only gives email mode and
        // clears the phone fields, telephone only gives phone mode, and both filled or both empty
        // returns without sending anything.
        if (!TextUtils.isEmpty(email) && TextUtils.isEmpty(telephone)) {
            telephone = "";
            verify = "";
            type = "email";
        } else if (TextUtils.isEmpty(email) && !TextUtils.isEmpty(telephone)) {
            email = "";
            type = "phonenumber";
        } else {
            return;
        }

        if ("phonenumber".equals(type)) {
            // In phone mode the number is sent as the username, so username always carries the
            // login identifier for the chosen mode.
            email = telephone;
        }
        final String username = email;
        // The password as received from setBasicInfo is kept for the local engines below; only the
        // copy in the request goes through Password.encrypt.
        final String passwordMD5 = pwd;
        String image = "";
        String verify = this.verify;
        showProgressDialog();
        RestClient.getApiService().userRegister(deviceId, username, Password.encrypt(passwordMD5), image, type,
                verify, lanCode, new Callback<Register>() {

                    @Override
                    public void success(Register register, Response response) {
                        if (!isFinishing()) {
                            if (register != null) {//注册成功
                                Login loginEntity = new Login(register.getUser_id(), register.getVerify(),
                                        register.getIm_user_id(), register.getIm_password());
                                LoginEngine loginEngine = new LoginEngine();
                                loginEngine.UserExist(loginEntity, username, passwordMD5, deviceId);

                                new DeviceEngine().setLastLog(username, passwordMD5, register.getUser_id());

                                mLoginHelper.updateUser(deviceId, register.getVerify(), register.getUser_id(), false); // 处理sharedPreference中的user信息

                                saveRegisterData(register.getDetail(), register.getUser_id());

                                //上传注册成功key data
                                if("email".equals(type)){
                                    uploadKeyRegSuccess("email");
                                }else if("phonenumber".equals(type)){
                                    uploadKeyRegSuccess("phone");
                                }

                            } else {
                                closeProgressDialog();
                                ImageToast.falseToast(getString(R.string.fail_request));
                            }

                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            ImageToast.falseToast(getString(R.string.fail_request));
                        }
                    }
                });

    }

    /**
     * 保存课程购买信息
     */
    private void saveRegisterData(List<CourseDetail> courses, String userId) {

        // Only the first course in the reply is stored; a null or empty list stores nothing and
        // courseCode stays null.
        if (courses != null && courses.size() > 0) {

            Course course = new Course();
            CourseDetail courseDetail = courses.get(0);
            course.setUser(userId);
            course.setCode(courseDetail.getCode());
            course.setLan_code(courseDetail.getLan_code());
            courseCode = courseDetail.getCode();
            course.setMoney_type(courseDetail.getMoney_type());
            course.setMoney(courseDetail.getMoney());
            course.setFlag(courseDetail.getFlag());
            course.setTitle(courseDetail.getName());
            course.setLearn_pattern(courseDetail.getLearn_pattern());
            // The purchase time is turned into a string by concatenation with an empty string.
            course.setPurcharsetime(courseDetail.getPurchase_time() + "");
            course.setChapternum(courseDetail.getChapter_num());
            course.setLevelcount(courseDetail.getLevel_num());
            course.setVersion(113);
            courseDetail.setStickTime(0);
            course.save();

            // A study schedule is saved only when the start date is non-zero and the chapter code
            // is non-empty. The start date is read as epoch milliseconds and formatted as
            // yyyy-MM-dd; the last argument is the third dash-separated part of the chapter code,
            // so "a-b-c" gives "c" and the code needs at least two dashes.
            if (null != courseDetail.getSchedule_info() && courseDetail.getSchedule_info().getStart_date() != 0 && !TextUtils.isEmpty(courseDetail.getSchedule_info().getChapter_code())) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String studyDate = sdf.format(new Date(courseDetail.getSchedule_info().getStart_date()));
                StudyModel.save(userId, courseDetail.getCode(), courseDetail.getLearn_pattern()
                        , studyDate, courseDetail.getSchedule_info().getChapter_code(), courseDetail.getSchedule_info().getChapter_code().split("-")[2]);
            }
        }
    }


    /**
     * 设置邮箱注册头部数据
     */
    public void setBasicInfo(String email, String password, String getUserid, String getUserVerify, String getSex, String getImg) {
        // Clears type so submit chooses the mode again; telephone is left as it is, and submit
        // sends nothing when both email and telephone are non-empty.
        this.email = email;
        this.pwd = password;
        this.getUserid = getUserid;
        this.getUserVerify = getUserVerify;
        this.getSex = getSex;
        this.getImg = getImg;
        this.type = "";
    }

    /**
     * 设置手机验证数据
     */
    public void setTelephone(String phoneNum, String phoneCode) {
        // Sets phone mode and the verification code; email is not touched, so submit still
        // requires it to be empty for phone registration.
        type = "phonenumber";
        this.telephone = phoneNum;
        this.verify = phoneCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public Mother_tongue getTongue() {
        return tongue;
    }

    public void setTongue(Mother_tongue tongue) {
        this.tongue = tongue;
    }

    public List<Mother_tongue> getTongues() {
        return tongues;
    }

    public void setTongues(List<Mother_tongue> tongues) {
        this.tongues = tongues;
    }

    @Override
    public void onBackPressed() {
        // From the verify tab back returns to the phone form; from any other tab it closes the
        // screen with a slide-right animation.
        if (currentTab == PHONE_VERIFY) {
            setChioceItem(PHONE_REGISTER);
        } else {
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops every pending callback and message on the handler so none of them runs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击其他地方，收起软键盘
        boolean handle;
        // Touches that no child view consumed reach here; with a focused view the keyboard is
        // hidden and the hide result is returned as the handled flag, otherwise default handling
        // applies.
        if (this.getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            handle = manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } else {
            handle = super.onTouchEvent(event);
        }
        return handle;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to the share API after the base handling.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void hideKeyBoatd()
    {
        try
        {
            // Hides the keyboard for the focused view when one exists; a NullPointerException
            // during the lookup is ignored.
            InputMethodManager localInputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null) {
                localInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        catch (NullPointerException localNullPointerException) {}
    }


    /**
     * 上传注册成功数据
     */
    private void uploadKeyRegSuccess(String type) {

        // Builds an ampersand-joined record of the basic REG-SUCCESS parameters, the type, the
        // language code and the device number, writing "null" for any empty part; for example
        // phone mode with language "en" and no device number ends in "phone&en&null". The record
        // is posted at once through FailKeyData.
        String key = "REG-SUCCESS";
        String basicParams = CollectKeyDataUtils.getBasicParams(key);
        StringBuilder sb = new StringBuilder();
        sb.append(basicParams).append("&");

        if(!TextUtils.isEmpty(type)){
            sb.append(type).append("&");
        }else{
            sb.append("null").append("&");
        }

        if(!TextUtils.isEmpty(lanCode)){
            sb.append(lanCode).append("&");
        }else{
            sb.append("null").append("&");
        }

        String deviceNo = SysUtils.getIMEI(KuyuApplication.application);
        if(!TextUtils.isEmpty(deviceNo)){
            sb.append(deviceNo);
        }else{
            sb.append("null");
        }

        String data = sb.toString();
        FailKeyData.postKeyDataNow(data);
    }
}
