// Stand-in for Alibaba OpenIM's IMMediaTools: opens the camera app to take a picture into a file.
package com.alibaba.mobileim.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

public class IMMediaTools {
    public static void startCameraActivity(Context context, Fragment fragment, File output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (output != null) {
            Uri uri;
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", output);
            } catch (IllegalArgumentException e) {
                uri = Uri.fromFile(output);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) return;
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
    }
}
