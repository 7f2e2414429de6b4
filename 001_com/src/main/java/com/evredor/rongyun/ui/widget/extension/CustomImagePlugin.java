/*
 * Supplies the album icon and title to the input panel, and on a tap launches the system image
 * picker from the conversation fragment. The picked image returns to that fragment's
 * onActivityResult under REQUEST_PICK_IMAGE, so the code handling the result must check that code.
 */
package com.evredor.rongyun.ui.widget.extension;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evredor.R;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

/**
 * Input panel plugin: picks a picture from the album for the conversation.
 */
public class CustomImagePlugin implements IPluginModule {
    /**
     * Must differ from the other request codes used on the same fragment, such as the location
     * plugin's permission code.
     */
    public static final int REQUEST_PICK_IMAGE = 0x31;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.aliwx_reply_bar_album);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.picture);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Started from the fragment rather than its activity, so the result is delivered to the
        // fragment.
        currentFragment.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }
}
