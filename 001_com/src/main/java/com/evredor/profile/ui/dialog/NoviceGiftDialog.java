/*
 * Centered dialog that shows a novice-gift cover image and, when the cover is tapped, opens the
 * gift page in WebViewActivity. The constructor configures the window and stores the context and
 * NoviceGiftState. onCreate then inflates the binding, routes both image views to onClick and
 * loads the cover. Outside touches cancel the dialog, and each click on the close or cover image
 * first passes a 500 ms fast-click check.
 */
package com.evredor.profile.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.WebViewActivity;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.databinding.DialogNoviceGiftBinding;
import com.evredor.profile.model.NoviceGiftState;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;

public class NoviceGiftDialog extends Dialog implements View.OnClickListener {

    private DialogNoviceGiftBinding binding;
    private Context context;
    private NoviceGiftState state;
    private User user;

    public NoviceGiftDialog(Context context, NoviceGiftState state) {
        super(context, R.style.AlertDialogStyle);
        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // An attached-dialog window type with CENTER gravity and outside-touch cancel makes a
        // centered popup that a tap beside it dismisses.
        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);

        this.context = context;
        this.state = state;
        this.user = KuyuApplication.getUser_2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogNoviceGiftBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initListener();
        updateView();
    }

    private void initListener() {
        binding.imgClose.setOnClickListener(this);
        binding.imgCover.setOnClickListener(this);
    }

    private void updateView() {
        // The cover URL comes from the state's multi-language model via getSysLanged. With no
        // model, the image view keeps its layout default.
        MultiLanguageModel window = state.getWindow();
        if (window != null) {
            ImageLoader.show(context, window.getSysLanged(), binding.imgCover, false);
        }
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
            case R.id.img_cover:
                // The dialog is dismissed whether or not a page was opened, for example when the
                // state's URL is empty.
                goToReceiveGiftPage();
                dismiss();
                break;

            default:
                break;
        }
    }

    private void goToReceiveGiftPage() {
        // A null or empty URL opens nothing. Otherwise the page starts with the "typeNoviceGift"
        // tag passed to WebViewActivity.newInstance.
        if (!TextUtils.isEmpty(state.getUrl())) {
            WebViewActivity.newInstance(context, state.getUrl(), "typeNoviceGift");
        }
    }
}
