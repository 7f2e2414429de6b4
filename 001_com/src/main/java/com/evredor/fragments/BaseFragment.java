/*
 * Abstract fragment base that gives subclasses shared screen helpers. On each resume it reapplies
 * the app-wide language to the resources and logs the host activity and fragment class names. One
 * lazily created progress dialog is shared by showCircleDialog and closeCircleDialog. There are
 * also soft keyboard helpers, a low-storage dialog that can open the settings screen, and a
 * network check that toasts on failure. Most helpers reach the host through getLifecycleActivity,
 * so they see null while the fragment is detached.
 */
package com.evredor.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.mine.SettingsActivity;
import com.evredor.utils.LogUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.toast.CustomToast;

import java.util.Locale;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment{

    /**
     * Stays null until the first showCircleDialog call creates it, then that one instance is
     * reused; closeCircleDialog checks for null because it may run before any show.
     */
    private CircleProgressDialog circleProgressDialog;// 加载动画

    /**
     * Built without a Looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    protected Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置语言
        setLanguage(KuyuApplication.AppLanguage);

        // Logs under the tag page as host activity name, arrow, then fragment class name, so each
        // resumed screen can be traced.
        LogUtils.i("page", getLifecycleActivity().getLocalClassName() + "-->" + getClass().getName());
    }

    /**
     * 释放背景图片的回调
     */
    protected void unbindDrawables(View view) {
        try {
            if (view != null && view.getBackground() != null){
                // Clearing the drawable callback drops the drawable's reference back to the view,
                // so the background no longer keeps the view alive.
                view.getBackground().setCallback(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示加载动画
     */
    protected void showCircleDialog(){

        try {
            if(circleProgressDialog == null){
                // getString needs an attached fragment; any exception here is caught below and the
                // dialog is simply not shown.
                circleProgressDialog = new CircleProgressDialog(getContext(), getString(R.string.in_processing), 1);
                circleProgressDialog.setCanceledOnTouchOutside(false);
            }

            // The isShowing check lets repeated calls show the dialog only once; cancelable is set
            // on every show so the back key can still close it.
            if(!circleProgressDialog.isShowing()){
                circleProgressDialog.setCancelable(true);
                circleProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭加载动画
     */
    protected void closeCircleDialog(){
        try {
            if(circleProgressDialog != null && circleProgressDialog.isShowing()){
                circleProgressDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示手机存储空间不足弹窗
     */
    protected void showSpaceUnenoughDialog(){
        // Inflated with no parent; the dialog window sizes it through the MATCH_PARENT layout
        // params passed to setContentView below.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_space_unenough, null);
        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
        ImageView imgClose = (ImageView) v.findViewById(R.id.img_close);
        final  Dialog mDialog = new Dialog(getContext(), R.style.AlertDialogStyle);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        mDialog.show();


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The dialog is dismissed before the settings screen opens, so it is not left over
                // the page when the user comes back.
                clearMemory();
            }
        });

    }

    /**
     * 跳转设置页清理空间
     */
    private void clearMemory(){
        Intent intentSettings = new Intent(getContext(), SettingsActivity.class);
        intentSettings.putExtra("warning",true);
        startActivity(intentSettings);
    }

    /**
     * 弹出输入法
     */
    public void showSoftInputFromWindow(EditText editText) {
        // The view is made focusable first because requestFocus does nothing on a view that cannot
        // take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 隐藏输入法
     */
    public void hideSoftKeyboard() {
        // Skips the work when the fragment is detached or its activity is finishing.
        if ((getLifecycleActivity() != null) && !getLifecycleActivity().isFinishing()) {
            InputMethodManager inputMethodManager = (InputMethodManager) getLifecycleActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding needs a focused view that has a window token; with no focused view the
            // keyboard is left as it is.
            if ((inputMethodManager != null) && inputMethodManager.isActive() && (getLifecycleActivity().getCurrentFocus() != null)
                    && (getLifecycleActivity().getCurrentFocus().getWindowToken() != null)) {
                inputMethodManager.hideSoftInputFromWindow(getLifecycleActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 设置语言
     */
    public void setLanguage(String language){
        //设置语言
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Only "en" and "zh" are matched; any other value, null included, falls back to the device
        // default locale, since "en".equals(null) is false.
        if ("en".equals(language)) {
            configuration.locale = Locale.ENGLISH;
        } else if ("zh".equals(language)) {
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
        } else {
            configuration.locale = Locale.getDefault();
        }
        // This updates the configuration of the shared Resources object, so the locale change
        // reaches every user of these resources, not only this fragment.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * 网络是否可用
     */
    public boolean isNetworkAvailable(){
        // A detached fragment reports no network without showing a toast.
        if(getLifecycleActivity() == null){
            return false;
        }

        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showNetworkFailed(getLifecycleActivity());
            return false;
        }
        return true;
    }

    /**
     * 页面访问展示上传
     */
    protected void uploadPageVisible(final String key, final String value){

    }

    /** The activity that hosts this fragment. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        // Returns null before onAttach and after onDetach, which is why callers here check it
        // first.
        return getActivity();
    }
}
