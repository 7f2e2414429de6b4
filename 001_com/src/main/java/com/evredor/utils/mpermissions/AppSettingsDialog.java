/*
 * Shows a dialog with a rationale and two buttons: the positive one opens the system's details
 * page for this app's package, and cancel just closes it. Settings are collected with Builder,
 * whose defaults are an empty message, the platform OK label and request code -1.
 */
package com.evredor.utils.mpermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Explains that a permission was turned off for good and offers to open the app's page in the
 * system settings, where the user can turn it back on.
 */
public class AppSettingsDialog {

    private final Context context;
    private final CharSequence rationale;
    private final int positiveButton;
    private final int requestCode;

    /**
     * Private so that instances come only from Builder.build().
     */
    private AppSettingsDialog(Context context, CharSequence rationale, int positiveButton, int requestCode) {
        this.context = context;
        this.rationale = rationale;
        this.positiveButton = positiveButton;
        this.requestCode = requestCode;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(rationale)
                .setPositiveButton(positiveButton, (dialog, which) -> {
                    // The package URI with this app's package name picks which app's details the
                    // settings page shows.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK, and such a context cannot take a result, so this
                    // branch just starts the page.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        // The activity hears back under requestCode when the user returns.
                        ((Activity) context).startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Context context;
        private CharSequence rationale = "";
        private int positiveButton = android.R.string.ok;
        private int requestCode = -1;

        public Builder(Activity activity) {
            context = activity;
        }

        public Builder(Fragment fragment) {
            // requireContext throws if the fragment is not attached, so build from a fragment only
            // while it is added.
            context = fragment.requireContext();
        }

        public Builder setRationale(CharSequence rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setRationale(int resId) {
            // The string is resolved at once with the builder's context, not when the dialog is
            // shown.
            this.rationale = context.getString(resId);
            return this;
        }

        public Builder setPositiveButton(int resId) {
            this.positiveButton = resId;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(context, rationale, positiveButton, requestCode);
        }
    }
}
