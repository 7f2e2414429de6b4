/*
 * Inflates a layout holding a FabMenu into a transparent dialog and listens to the menu. A tapped
 * item's id is mapped to its number and sent to the callback, and the menu's hideOk event
 * dismisses the dialog. show posts clickMainBtn so the menu opens on a later main-thread pass.
 */
package com.evredor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evredor.R;
import com.evredor.databinding.LayoutDialogPubFeedBinding;
import com.evredor.view.feed.FabMenu;

/**
 * Full-screen fan menu for publishing a feed. The menu opens when shown; a tapped button is
 * reported with its number (iv_menu_1 = 1 … iv_menu_4 = 4) and closing the menu dismisses.
 */
public class PubFeedDialog extends Dialog {

    public interface onMenuClickedCallback {
        void onMenuClicked(View view, int index);
    }

    private final LayoutDialogPubFeedBinding binding;
    private onMenuClickedCallback callback;

    public PubFeedDialog(Context context) {
        super(context, R.style.dialog_transparent);
        binding = LayoutDialogPubFeedBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.idMenu.setOnMenuItemClickListener(new FabMenu.OnMenuItemClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // Any id other than the four menu items maps to 0.
                int index = id == R.id.iv_menu_1 ? 1 : id == R.id.iv_menu_2 ? 2 : id == R.id.iv_menu_3 ? 3
                        : id == R.id.iv_menu_4 ? 4 : 0;
                if (callback != null) {
                    callback.onMenuClicked(view, index);
                }
            }

            @Override
            public void hideOk() {
                dismiss();
            }
        });
    }

    public void setOnMenuClickedCallback(onMenuClickedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show() {
        super.show();
        // Deferred with post, so the open runs after show has returned.
        binding.idMenu.post(binding.idMenu::clickMainBtn);
    }
}
