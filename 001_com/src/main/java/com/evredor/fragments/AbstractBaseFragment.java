/*
 * Base fragment that caches shared app state for its subclasses. In onCreate it copies the
 * signed-in user, the user id, the host activity and the application's thread pool into protected
 * fields, and builds one progress dialog. The progress-dialog methods do nothing while the
 * activity is missing or finishing. The no-network alert is cached with the activity it was built
 * for, and the error confirm handler dismisses the dialog fragment tagged "dialog" before logging
 * out. initData, initView and setListener are empty hooks for subclasses to override.
 */
package com.evredor.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.AppManager;
import com.evredor.utils.UserUtils;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class AbstractBaseFragment extends BaseFragment {

    /**
     * Cached alert and the activity it belongs to; showNetErrorDialog replaces both together
     * whenever the current activity changes.
     */
    private AlertDialog noNetWorkDialog;
    private Activity noNetWorkDialogActivity;

    protected User user;
    protected Context mContext;

    /**
     * Stays an empty string until onCreate copies the id from the application.
     */
    protected String userid = "";

    /**
     * Null until onCreate runs; the show and dismiss methods check for null before using it.
     */
    public CircleProgressDialog dialog;

    /**
     * The application's pool is shared, not owned, so subclasses should not shut it down; null
     * before onCreate.
     */
    protected ThreadPoolExecutor executor = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        user = KuyuApplication.getUser_2();
        userid = KuyuApplication.getUserId_2();
        mContext = getLifecycleActivity();

        executor = KuyuApplication.application.executor;

        // Bound to the host activity, so the dialog lives only as long as that activity.
        dialog = new CircleProgressDialog(getLifecycleActivity(), 1);
    }

    protected void initData() {

    }

    protected void initView(View view) {

    }

    protected void setListener() {

    }

    public void showProgressDialog() {
        // A missing or finishing activity is skipped, and the isShowing check keeps repeated calls
        // from showing the dialog twice.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 网络断开连接提示
     */
    public void showNetErrorDialog() {
        AppManager.getAppManager();
        // The alert attaches to the activity AppManager reports as current, which need not be this
        // fragment's host.
        final Activity activity = AppManager.currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String content = getResources().getString(R.string.net_disconnected);
        // Reused while the top activity stays the same, and built again for a new activity.
        if (noNetWorkDialog == null || noNetWorkDialogActivity != activity) {
            noNetWorkDialogActivity = activity;
            noNetWorkDialog = new AlertDialog(activity)
                    .builder()
                    .setMsg(content)
                    .setNegativeButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
        }
        // Repeated network failures reuse the one visible alert instead of stacking new ones.
        if (!noNetWorkDialog.isShowing()) {
            noNetWorkDialog.show();
        }
    }

    /**
     * The confirm of the error dialog shown with the "dialog" tag (the sign-in ended elsewhere):
     * dismisses it and logs out, as AbstractFragmentBaseLogin does.
     */
    public void onYesClickError() {
        // getActivity() is dereferenced directly, so this must run while attached; if no tagged
        // fragment exists, only the logout runs.
        DialogFragment df = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
        if (df != null) {
            df.dismiss();
        }
        UserUtils.logout(getActivity());
    }

}
