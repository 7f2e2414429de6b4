/*
 * Sets up the auth helper's one-tap login page as a dialog pinned to the bottom of the screen.
 * configAuthPage first registers a click listener and then clears earlier custom views. Next it
 * resolves the orientation and stores the screen size, and registers a text link that switches to
 * the activity's phone login page. Last, it applies the styling built with AuthUIConfig.Builder.
 * Every setting goes through the mAuthHelper inherited from BaseUIConfig.
 */
package com.evredor.login.model;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evredor.R;
import com.evredor.login.ui.activity.LoginActivity;
import com.evredor.utils.SysUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 底部弹窗
 */
public class DialogBottomConfig extends BaseUIConfig{

    private final String TAG = "DialogBottomConfig";

    public DialogBottomConfig(LoginActivity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage() {
        // The helper reports each tap as a string code with an optional JSON payload, which is
        // parsed once here for the cases that read it.
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                JSONObject jsonObj = null;
                try {
                    // An empty payload leaves jsonObj null. Malformed JSON gives an empty object,
                    // so optBoolean returns false and optString returns an empty string.
                    if (!TextUtils.isEmpty(jsonString)) {
                        jsonObj = new JSONObject(jsonString);
                    }
                } catch (JSONException e) {
                    jsonObj = new JSONObject();
                }
                switch (code) {
                    //点击授权页面默认返回按钮
                    case "700000":

                        Log.e(TAG, "点击了授权页默认返回按钮");

                        mAuthHelper.quitLoginPage();
                        break;
                    //点击授权页默认切换其他登录方式
                    case "700001":

                        Log.e(TAG, "点击了授权页默认切换其他登录方式");

                        // Only logged; the default switch link is hidden anyway by
                        // setSwitchAccHidden(true) below.
                        break;
                    //点击登录按钮
                    case "700002":
                        // An unchecked agreement box shows this toast; the helper's own toast is
                        // hidden by setLogBtnToastHidden(true) below.
                        if (!jsonObj.optBoolean("isChecked")) {
                            Toast.makeText(mContext, R.string.agree_agreement_first, Toast.LENGTH_SHORT).show();
                        }

                        break;
                    //选择协议
                    case "700003":
                        Log.e(TAG, "checkbox状态变为" + jsonObj.optBoolean("isChecked"));
                        break;
                    //点击协议
                    case "700004":
                        Log.e(TAG, "点击协议" + "，name: " + jsonObj.optString("name") + ", url: " + jsonObj.optString("url"));
                        break;
                    case "700010":

                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");

                        // Codes 700010 and 700011 close the page in the same way as the default
                        // return button.
                        mAuthHelper.quitLoginPage();
                        break;
                    case "700011":

                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");

                        mAuthHelper.quitLoginPage();

                        break;
                    default:
                        break;
                }
            }
        });

        // All four custom view registries are cleared, so views from an earlier configAuthPage
        // call do not pile up with the one added below.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();

        // Portrait is requested except on API 26 (Android 8.0). That version gets
        // SCREEN_ORIENTATION_BEHIND, so updateScreenSize reads the activity's requested
        // orientation instead.
        int mOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            mOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        // Fills the inherited dp size fields; nothing later in this method reads them.
        updateScreenSize(mOrientation);

        // Registered under the key switch_msg in the page body, 114 dp from the top. A tap closes
        // the auth page first and then asks the activity to show its phone login page.
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(114)).setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface(){
                    @Override
                    public void onClick(Context context) {
                        mAuthHelper.quitLoginPage();
                        mActivity.showPhoneLoginPage();
                    }
                })
                .build());


        // Each link chooses between a Chinese and an English page through SysUtils.isSysLangZh(),
        // which is checked each time this method runs.
        String privacyPolicy = SysUtils.isSysLangZh()
                ? "https://static.app.example/policy/index.html" :
                "https://static.app.example/policy/index_en.html";
        String serviceName = SysUtils.isSysLangZh()
                ? "https://static.app.example/policy/agreement.html" :
                "https://static.app.example/policy/agreement_en.html";

        //对default的配置自定义：
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                .setPrivacyOffsetY(164)
                .setAppPrivacyOne(mActivity.getResources().getString(R.string.user_service_protocol), serviceName)
                .setAppPrivacyTwo(mActivity.getResources().getString(R.string.user_privacy_policy), privacyPolicy)
                .setAppPrivacyColor(
                        android.graphics.Color.GRAY,
                        Color.parseColor("#5FB7ED")
                )
                .useProtocolFontAndPath(true,"AlibabaPuHuiTi_Medium.ttf")
                .setWebViewStatusBarColor(0)
                .setNavHidden(true)
                .setLogoHidden(true)
                .setStatusBarHidden(true)
                .setNavReturnHidden(true) //返回icon隐藏
                .setLogBtnToastHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setUncheckedImgPath("icon_privacy_black_unselect")
                .setCheckedImgPath("icon_privacy_black_selected")
                .setCheckBoxWidth(14)
                .setCheckBoxHeight(14)
                .setCheckBoxMarginTop(1)
                .setSloganOffsetY(206)
                .setSloganTextColor(Color.parseColor("#333333"))
                .setSloganTextSizeDp(11)
                .useSloganFontAndPath(true,"AlibabaPuHuiTi_Medium.ttf")

                //number
                .useNumberFontAndPath(true,"AlibabaPuHuiTi_Medium.ttf")
                .setNumFieldOffsetY(0)
                .setNumberSizeDp(22)

                //submit
                .setLogBtnOffsetY(50)
                .setLogBtnHeight(44)
                .setLogBtnMarginLeftAndRight(52)
                .setLogBtnTextSizeDp(16)
                .useLogBtnFontAndPath(true,"AlibabaPuHuiTi_Medium.ttf")
                .setLogBtnText(mActivity.getResources().getString(R.string.local_phone_number_login))
                .setLogBtnBackgroundPath("login_btn_bg")

                //background
                .setPageBackgroundPath("dialog_page_background")

                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")

                .setDialogHeight(320)
                .setTapAuthPageMaskClosePage(true)
                .setDialogBottom(true)
                .setScreenOrientation(mOrientation);

        // The applied config makes a 320 dp bottom dialog that closes when the mask is tapped. It
        // hides the nav bar, logo, status bar and return icon, and starts with the privacy box
        // unchecked, which case 700002 checks through isChecked. Its orientation is the same value
        // that was passed to updateScreenSize.
        mAuthHelper.setAuthUIConfig(builder.create());
    }
}
