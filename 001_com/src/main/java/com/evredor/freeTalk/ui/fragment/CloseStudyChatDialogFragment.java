/*
 * Shows a title-less, non-cancelable dialog with a transparent window background, and its layout
 * sends clicks to onClick through the data binding. The close and confirm views only dismiss the
 * dialog. The back view first calls the ConfirmListener passed to newInstance, if there is one,
 * and then dismisses.
 */
package com.evredor.freeTalk.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.R;
import com.evredor.clockin.fragment.BaseDialogFragment;
import com.evredor.databinding.DialogCloseStudyChatBinding;

public class CloseStudyChatDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private DialogCloseStudyChatBinding binding;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close: //关闭
            case R.id.tv_confirm:
                // dismissAllowingStateLoss avoids the exception that a plain dismiss throws when
                // the host has already saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_back:
                // The listener is null when the fragment was built without newInstance or with a
                // null listener; the dialog still closes either way.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    public static CloseStudyChatDialogFragment newInstance(ConfirmListener listener) {
        CloseStudyChatDialogFragment fragment = new CloseStudyChatDialogFragment();
        fragment.setListener(listener);
        return fragment;
    }

    private ConfirmListener listener;
    public interface ConfirmListener {
        void onConfirm();
    }
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fully transparent window background lets the inflated layout draw its own shape
        // without the theme's dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        binding = DialogCloseStudyChatBinding.inflate(getLayoutInflater());
        // Back presses and outside touches do not close the dialog, so the user has to tap one of
        // the three handled views.
        setCancelable(false);
        binding.setOnClick(this);
        return binding.getRoot();
    }
}
