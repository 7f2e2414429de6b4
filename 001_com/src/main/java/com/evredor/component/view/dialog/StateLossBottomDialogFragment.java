/*
 * Shows bottom-sheet dialog fragments without throwing when the host has already saved its state.
 * It reports show and dismiss to subclasses through onFragmentVisible and onFragmentInvisible,
 * which subclasses route on to onFocusChanged.
 */
package com.evredor.component.view.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;

/**
 * 全局不抛异常
 **/
public abstract class StateLossBottomDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {

        try {
            // DialogFragment's private flags are reset by reflection; if a field is missing the
            // exception is only printed and the show continues.
            Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(this, false);

            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //重写show方法并在show显示dialog的方法中使用commitAllowingStateLoss
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss avoids the exception a plain commit throws after
        // onSaveInstanceState, at the cost that the add may be lost if the host state is restored.
        ft.commitAllowingStateLoss();

        // Runs right after the commit, before the asynchronous transaction has added the fragment
        // or created its dialog.
        onFragmentVisible();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called after the superclass handles the dismiss, pairing with the onFragmentVisible call
        // in show.
        onFragmentInvisible();
    }

    public abstract void onFragmentVisible();

    public abstract void onFragmentInvisible();

    public abstract void onFocusChanged(boolean focus);

    /** The activity that hosts this fragment. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
