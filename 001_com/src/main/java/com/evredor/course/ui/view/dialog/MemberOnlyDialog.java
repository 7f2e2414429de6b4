/*
 * Shows a centred popup that closes when touched outside, with a close button that dismisses it
 * and a complete area that opens the member product screen only when the network is up. The
 * constructor sets up the window before any content exists. onCreate then inflates the binding and
 * routes both click targets to the one onClick handler. That handler ignores taps that come within
 * 500 ms of the previous one.
 */
package com.evredor.course.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.R;
import com.evredor.databinding.DialogMemberOnlyBinding;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public class MemberOnlyDialog extends Dialog implements View.OnClickListener {

    private  DialogMemberOnlyBinding binding;

    private Context context;

    /**
     * The context passed here must be an Activity, because intentToMemberCenter casts it to one
     * when opening the member screen.
     */
    public MemberOnlyDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates from the context stored by the constructor, so that field must already be set
        // by the time onCreate runs.
        binding = DialogMemberOnlyBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.imgClose.setOnClickListener(this);
        binding.llComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            // The network is checked before navigating, so an offline tap shows the failure toast
            // and leaves the dialog open.
            case R.id.ll_complete:
                if (!NetUtil.isNetworkOk(context)) {
                    CustomToast.showNetworkFailed(context);
                    return;
                }
                intentToMemberCenter();
                break;
        }
    }

    /**
     * If the dialog was built with a non-Activity Context, this cast throws ClassCastException.
     */
    private void intentToMemberCenter() {
        MemberProductActivity.newInstance((Activity) context);
    }

}
