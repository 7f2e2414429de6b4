/*
 * Shows one profile-editing screen, picked by the int "page" extra. doInit sets the layout and
 * then calls initData, which reads the extras and hands the page to showPage. showPage swaps the
 * matching fragment into content_frame and keeps it in a field. The activity also holds a
 * telephone string that other code reads and writes through its getter and setter. Touches that
 * reach the activity hide the soft keyboard, and resume and pause are reported to MobclickAgent.
 */
package com.evredor.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.fragments.mine.FragmentIntroduction;
import com.evredor.fragments.mine.FragmentNickName;
import com.evredor.fragments.mine.FragmentPhonePerfect;
import com.evredor.fragments.mine.FragmentTelephoneUnbind;
import com.evredor.fragments.mine.FragmentTelephoneVerify;
import com.evredor.fragments.mine.FragmentTelephonebind;
import com.evredor.fragments.mine.UpdateRegionFragment;
import com.evredor.fragments.mine.UpdateSkilledLangFragment;
import com.evredor.utils.CollectKeyDataUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ProfileDetailContainerActivity extends BaseActivity {

    private User user;
    private KuyuApplication app;
    private FragmentManager fragmentManager;
    public static final int PAGE_NICKNAME = 1;
    public static final int PAGE_AGE = 4;
    public static final int PAGE_REGION = 5;
    public static final int PAGE_LANGUAGES = 6;
    public static final int PAGE_INTRODUCTION = 7;
    public static final int PAGE_TELEPHONE_BIND = 9;
    public static final int PAGE_TELEPHONE_UNBIND = 10;
    public static final int PAGE_TELEPHONE_VERIFY = 11;
    public static final int PAGE_PHONE_SNS = 13;
    /**
     * The page number read from the intent; showPage is passed this value.
     */
    private int page;//条目
    private String telephone;
    /**
     * The fragment most recently placed by showPage; each matched case overwrites it.
     */
    private Fragment fragment;

    /**
     * Read from the intent in initData and passed only to UpdateSkilledLangFragment.
     */
    private boolean isFormMotherLan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout must be set before initData, because showPage replaces into
        // R.id.content_frame, which this layout supplies.
        setContentView(R.layout.activity_profile_detail_container);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This call is paired with MobclickAgent.onPause so the analytics library can measure time
        // spent on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {

    }

    /**
     * The intent must carry extras with an int "page". Values outside 1 to 13 close the activity
     * right away without showing any fragment.
     */
    private void initData() {
        fragmentManager = getSupportFragmentManager();
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        Intent intent=getIntent();
        Bundle mBundle = intent.getExtras();
        // A missing "page" key reads as 0, which fails the range check below and finishes the
        // activity.
        page = mBundle.getInt("page");
        // Defaults to false when the caller did not set the flag.
        isFormMotherLan = intent.getBooleanExtra("isFormMotherLan", false);
        if (page > 0 && page <= PAGE_PHONE_SNS) {
            showPage(page);
        } else {
            finish();
        }
    }

    public void showPage(int page) {
        // A new transaction is opened on every call, and replace removes whatever fragment
        // content_frame currently holds.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (page) {
            case PAGE_NICKNAME:
                fragmentTransaction.replace(R.id.content_frame, fragment = FragmentNickName.newInstance());
                break;
            case PAGE_REGION: //修改地区
                fragmentTransaction.replace(R.id.content_frame, fragment = UpdateRegionFragment.newInstance());
                break;
            case PAGE_LANGUAGES://修改语言
                fragmentTransaction.replace(R.id.content_frame, fragment = UpdateSkilledLangFragment.newInstance(isFormMotherLan));
                break;
            case PAGE_INTRODUCTION://修改一句话介绍
                fragmentTransaction.replace(R.id.content_frame, fragment = FragmentIntroduction.newInstance());
                break;
            case PAGE_TELEPHONE_BIND://绑定手机号
                fragmentTransaction.replace(R.id.content_frame, fragment = new FragmentTelephonebind());
                break;
            case PAGE_TELEPHONE_UNBIND://手机解绑
                fragmentTransaction.replace(R.id.content_frame, fragment = new FragmentTelephoneUnbind());
                break;
            case PAGE_PHONE_SNS:// 完善手机号
                fragmentTransaction.replace(R.id.content_frame, fragment = FragmentPhonePerfect.newInstance());
                break;
            case PAGE_TELEPHONE_VERIFY:// 手机验证码
                fragmentTransaction.replace(R.id.content_frame, fragment = new FragmentTelephoneVerify());
                break;
            // Values that pass the range check but match no case land here, for example 4
            // (PAGE_AGE), 2, 3, 8 or 12. The commit then runs with no operations, so the frame
            // keeps its previous content, which is empty on first launch.
            default:

                break;
        }
        fragmentTransaction.commit();
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    //点击空白处取消软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so the event is left unconsumed.
        if(getCurrentFocus()!=null) {
            // Returns true only when the keyboard was actually hidden, and that result marks the
            // touch as handled.
            return imm.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public void genLogJson() {
        Map<String, Object> params = new HashMap<>();
        // The map is empty, so logPageParams holds whatever getJsonParams builds with no
        // page-specific values.
        this.logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
