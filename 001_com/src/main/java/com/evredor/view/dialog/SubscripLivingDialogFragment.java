/*
 * Shows a dialog fragment that cannot be cancelled, with a bold title, a bold message and two
 * actions, close and confirm, which it reports to an ActionListener. The message comes from the
 * field set in newInstance, or from the arguments bundle restored in onCreate after the fragment
 * is recreated. onCreateView inflates the layout through view binding, clears the window
 * background and attaches the click handlers.
 */
package com.evredor.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.KuyuApplication;
import com.evredor.clockin.fragment.BaseDialogFragment;
import com.evredor.databinding.DialogSubscribeLivingNoticeBinding;

public class SubscripLivingDialogFragment extends BaseDialogFragment {
    private ActionListener listener;
    private String content;


    /**
     * Key under which the message is kept in the arguments bundle.
     */
    private static final String ARG_CONTENT = "content";

    /**
     * The content is also stored in arguments so it survives recreation; the listener is stored
     * only in a field, so after the fragment is recreated it is null.
     */
    public static SubscripLivingDialogFragment newInstance(ActionListener listener ,String content){
        SubscripLivingDialogFragment dialogFragment = new SubscripLivingDialogFragment();
        dialogFragment.setListener(listener);
        dialogFragment.content = content;
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
        // The field is null only on an instance the system recreated, because newInstance sets it
        // directly. Reading the arguments then restores the same text.
        if (content == null && getArguments() != null) {
            content = getArguments().getString(ARG_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent background lets the layout's own shape show instead of the theme's dialog
        // frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DialogSubscribeLivingNoticeBinding binding = DialogSubscribeLivingNoticeBinding.inflate(LayoutInflater.from(getContext()));
        // Blocks both the back key and outside taps, so only the two buttons close the dialog.
        setCancelable(false);
        binding.tvTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.btnDialogSure.setTypeface(KuyuApplication.boldTypeface);
        binding.tvDialogContent.setTypeface(KuyuApplication.boldTypeface);
        binding.tvDialogContent.setText(content);

        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed even when no listener exists.
                if(listener!=null){
                    listener.onDismiss();
                }
                // dismissAllowingStateLoss still dismisses if the host's state has already been
                // saved, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        binding.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // The listener is notified before the dialog closes.
                    listener.onJoinRoom();
                    dismissAllowingStateLoss();
                }
            }
        });
        return binding.getRoot();
    }

    public interface ActionListener {
        void onDismiss();

        void onJoinRoom();
    }
}
