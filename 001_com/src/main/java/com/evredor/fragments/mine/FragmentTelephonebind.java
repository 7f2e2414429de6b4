/*
 * A screen where the user enters a telephone number to bind. The number must be non-empty and pass
 * RegularUtils.isPhone. ApiManager.checkTelephone then asks the server whether the number is
 * already taken, using a device id read on a background thread from the first stored UsersDevice.
 * If the number is free, it is handed to the host ProfileDetailContainerActivity and a page is
 * opened, chosen by the user's snsBind value. Otherwise an error alert is shown.
 */
package com.evredor.fragments.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UsersDevice;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.activity.mine.ProfileDetailContainerActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.fragments.AbstractBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.RegularUtils;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentTelephonebind extends AbstractBaseFragment implements View.OnClickListener {

    public static final String PAGE_NAME = "M31";

    private EditText et_id;
    private TextView tv_bind_email;
    private ImageView img_back;
    private AlertDialog unbindDialog;
    private AlertDialog unbindErrorDailog;

    /**
     * Set by the background thread started in initData; it stays null when no UsersDevice record
     * is stored.
     */
    private String android_id;
    private String telephoneInput;

    private Context mContext;
    private User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_telephone_bind, null);
        initData();
        initView(view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initData() {
        mContext = getLifecycleActivity();
        user = KuyuApplication.getUser_2();
        // The listAll query runs on its own thread, so the database read stays off the thread that
        // builds the view.
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<UsersDevice> deviceList = UsersDevice.listAll(UsersDevice.class);
                if (deviceList != null && deviceList.size() > 0) {
                    android_id = deviceList.get(0).getDevice();
                }
            }
        }.start();
    }

    @Override
    protected void initView(View view) {
        et_id = view.findViewById(R.id.et_id);
        tv_bind_email = view.findViewById(R.id.tv_bind_email);
        tv_bind_email.setOnClickListener(this);
        img_back = view.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind_email:
                checkInput();
                break;
            case R.id.img_back:
                getLifecycleActivity().finish();
                break;
            default:
                break;
        }
    }

    private void checkInput() {
        // The raw text, untrimmed, goes to validation and to the request.
        telephoneInput = et_id.getText().toString();

        // The empty check comes first, so blank input gets its own prompt instead of the
        // illegal-number message.
        if (TextUtils.isEmpty(telephoneInput)) {
            showCrouton(R.string.phone_empty_prompt);
            return;
        }

        if (!RegularUtils.isPhone(telephoneInput)) {
            showCrouton(R.string.illegal_telephone);
            return;
        }

        checkTelephone();
    }

    private void checkTelephone() {
        // Both callbacks dismiss this dialog, unless the activity is already gone or finishing.
        showProgressDialog();
        ApiManager.checkTelephone(android_id, telephoneInput, new HttpCallback<GeneralResult>() {
            @Override
            public void onSuccess(GeneralResult generalResult) {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                dismissProgressDialog();
                // Only a result whose getExists is 0 moves on; any other value shows
                // error_user_200001 and stays on this page.
                if (generalResult.getExists() == 0) {
                    // The page depends on snsBind: for example, snsBind -1 opens page 13, while 0,
                    // or a null user, opens page 11.
                    if (user != null && user.getSnsBind() < 0) {
                        ProfileDetailContainerActivity parentActivity = (ProfileDetailContainerActivity) getLifecycleActivity();
                        // The number is set before showPage so that the next fragment can read it
                        // from the host, as FragmentTelephoneVerify does in onAttach.
                        parentActivity.setTelephone(telephoneInput);
                        parentActivity.showPage(13);
                    } else {
                        ProfileDetailContainerActivity parentActivity = (ProfileDetailContainerActivity) getLifecycleActivity();
                        parentActivity.setTelephone(telephoneInput);
                        parentActivity.showPage(11);
                    }
                } else {
                    showCrouton(R.string.error_user_200001);
                }
            }

            @Override
            public void onFailure() {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                dismissProgressDialog();
                // A request failure is reported with a toast rather than a crouton, and the user
                // stays on this page.
                CustomToast.showBlackToast(getString(R.string.fail_request));
            }
        });
    }

    private void showCrouton(int id) {
        // Clears visible alerts first; if the fragment has no activity, nothing is shown.
        Crouton.cancelAllCroutons();
        if (getLifecycleActivity() == null) {
            return;
        }
        Crouton.makeText(getLifecycleActivity(), id, Style.ALERT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any alert still on screen so it doesn't outlive this page.
        Crouton.cancelAllCroutons();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {

    }

}
