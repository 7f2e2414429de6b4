package com.evredor.login.ui.activity;

import com.evredor.DB.Engine.user.DeviceEngine;
import com.evredor.DB.Engine.user.LoginEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.R;
import com.evredor.fragments.LoginRegister.PasswordLoginFragment;
import com.evredor.talklive.bean.SyncUserResult;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;

/**
 * The sign-in screen that SplashActivity opens. It hosts the phone-code and password fragments as
 * the older {@link com.evredor.activity.LoginActivity} does, and adds the step both fragments end
 * with: syncing the signed-in account before the local user is stored.
 */
public class LoginActivity extends com.evredor.activity.LoginActivity {

    /**
     * Syncs the account on the server; on success stores the user and the last account and
     * password (which prefill the fragments next time), then loads the profile through loginHelper.
     */
    public void syncUserInfo(final String account, final String password, final String verify,
                             final String userId, final boolean isNewUser) {
        ApiManager.syncUserInfo(userId, new HttpCallback<SyncUserResult>() {
            @Override
            public void onSuccess(SyncUserResult data) {
                // The response may arrive after the screen started closing; then nothing is stored
                // or shown.
                if (isFinishing()) return;
                // Only a data value of 1 counts as success. Null or any other value closes the
                // dialog, shows the failure tip, and stores nothing.
                if (data.getData() == null || data.getData() != 1) {
                    closeProgressDialog();
                    showCrouton(R.string.upgrade_fail_tip);
                    return;
                }
                // The local user is stored first because setLastLog takes that user's id.
                User user = new LoginEngine().UserExist(verify, userId, deviceId);
                new DeviceEngine().setLastLog(account, password, user.getUserId());
                loginHelper.updateUser(deviceId, verify, userId, isNewUser);
            }

            @Override
            public void onFailure() {
                // A failed request only closes the progress dialog, with no message.
                if (!isFinishing()) {
                    closeProgressDialog();
                }
            }
        });
    }

    /** Shown when the one-tap sign-in page is left for the code login: brings back the code fragment. */
    public void showPhoneLoginPage() {
        // changeChoiceItem is called only while the password fragment fills content_frame.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PasswordLoginFragment) {
            changeChoiceItem();
        }
    }
}
