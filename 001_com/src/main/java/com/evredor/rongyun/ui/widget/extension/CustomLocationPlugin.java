package com.evredor.rongyun.ui.widget.extension;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evredor.R;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

/**
 * Input panel plugin for sharing the location; asks for the location permission first.
 */
public class CustomLocationPlugin implements IPluginModule {
    /**
     * Request code 0x32 (50). The answer to this plugin's permission request reaches the
     * fragment's onRequestPermissionsResult under this code.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 0x32;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_school_location);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.permission_location);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        Context context = currentFragment.getContext();
        // A detached fragment has no context, so the click then does nothing.
        if (context == null) return;
        // Only fine location is checked and asked for. When it is already granted, the click does
        // nothing further.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            currentFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }
        // With the permission granted there is nothing more to do: the IM stand-in has no location message type.
    }
}
