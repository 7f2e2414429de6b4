package com.evredor.ErrorsHandler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * An error dialog with the "title" and "message" arguments and one confirming button, which
 * calls onYesClickError of the target fragment (or else of the activity) when it is a
 * DialogErrorsListener. It can only be closed through that button.
 */
public class Fragment_dialog_error extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the message is empty and no title is set.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setMessage(args.getString("message", ""))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The target fragment is used when it implements the listener; otherwise the
                    // activity is tried. If neither implements it, the button only closes the
                    // dialog.
                    Object listener = getTargetFragment() instanceof DialogErrorsListener ? getTargetFragment() : getActivity();
                    if (listener instanceof DialogErrorsListener) {
                        ((DialogErrorsListener) listener).onYesClickError();
                    }
                });
        String title = args.getString("title", "");
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
