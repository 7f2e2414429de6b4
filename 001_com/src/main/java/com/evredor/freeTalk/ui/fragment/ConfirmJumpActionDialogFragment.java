/*
 * Shows a non-cancelable confirmation dialog with an option the user can toggle. Tapping the
 * select view flips isSelect and swaps the view's left icon. Tapping confirm saves isSelect to
 * shared preferences under a key tied to the current user, calls the listener if one is set, and
 * then dismisses. Close and back only dismiss and save nothing.
 */
package com.evredor.freeTalk.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.clockin.fragment.BaseDialogFragment;
import com.evredor.databinding.DialogConfirmJumpActionBinding;

public class ConfirmJumpActionDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private DialogConfirmJumpActionBinding binding;
    /**
     * Starts as true and is not read back from preferences, so confirming without touching the
     * toggle stores true.
     */
    private boolean isSelect = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close: //关闭
            case R.id.tv_back:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_confirm:
                // The key is "confirm_jump_action" followed by getUserId_2, so each account keeps
                // its own choice; apply writes the value asynchronously.
                KuyuApplication.sp.edit().putBoolean("confirm_jump_action" + KuyuApplication.getUserId_2(), isSelect).apply();
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_select:
                // Each tap inverts the flag and sets the matching icon, so after any tap the icon
                // shows the value that confirm will store.
                if (isSelect) {
                    isSelect = false;
                    binding.tvSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dialog_jump_default, 0, 0, 0);
                } else {
                    isSelect = true;
                    binding.tvSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dialog_jump_select, 0, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    public static ConfirmJumpActionDialogFragment newInstance(ConfirmListener listener) {
        ConfirmJumpActionDialogFragment fragment = new ConfirmJumpActionDialogFragment();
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
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        binding = DialogConfirmJumpActionBinding.inflate(getLayoutInflater());
        // Back presses and outside touches do nothing, so only the handled views can end the
        // dialog.
        setCancelable(false);
        binding.setOnClick(this);
        return binding.getRoot();
    }
}
