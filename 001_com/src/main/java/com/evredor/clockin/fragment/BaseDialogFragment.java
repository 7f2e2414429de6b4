/*
 * Base dialog that widens its window to 85% of the screen width once the activity is created. It
 * also catches any exception thrown by show and prints it, so a failed show leaves no dialog and
 * does not crash.
 */
package com.evredor.clockin.fragment;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evredor.utils.DensityUtils;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The width is set only when both the dialog and its window exist. For example, a
        // 1080-pixel-wide screen gives a width of 918 pixels.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
            windowParams.width = (int) (DensityUtils.getScreenWidth() * 0.85f); //设置宽度为屏幕的85%
            getDialog().getWindow().setAttributes(windowParams);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // The exception is printed and dropped, so callers cannot tell whether the dialog
            // appeared.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The activity that hosts this fragment. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
