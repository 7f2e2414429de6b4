/*
 * Has no view of its own. doInit opens the PictureSelector image gallery limited to maxCount
 * picks. onActivityResult turns the picked LocalMedia into a list of paths, returns it with
 * RESULT_OK and finishes. A pick that does not end in RESULT_OK finishes without setting a result.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.text.TextUtils;

import com.evredor.activity.BaseActivity;
import com.evredor.activity.feed.pickimage.PictureSelector;
import com.evredor.view.picture.lib.config.PictureMimeType;
import com.evredor.view.picture.lib.entity.LocalMedia;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to "maxCount" pictures to send in a chat and returns their paths as "result_list";
 * when more are picked, the first ones are kept and "max_toast" is shown.
 */
public class MultiPickGalleryActivity extends BaseActivity {

    private static final int REQUEST_PICK = 1;

    private int maxCount;

    @Override
    public void doInit() {
        // Defaults to 1 when the caller passes no "maxCount".
        maxCount = getIntent().getIntExtra("maxCount", 1);
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(maxCount).forResult(REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the base class.
        if (requestCode != REQUEST_PICK) return;
        if (resultCode != RESULT_OK) {
            // No setResult here, so the caller gets the default RESULT_CANCELED.
            finish();
            return;
        }
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            // The check runs before each add, so the toast appears only when at least one media
            // lies beyond maxCount. With maxCount 3, four picks keep the first three and show the
            // toast; exactly three picks show none.
            if (paths.size() == maxCount) {
                String maxToast = getIntent().getStringExtra("max_toast");
                if (!TextUtils.isEmpty(maxToast)) CustomToast.showBlackToast(maxToast);
                break;
            }
            paths.add(media.getPath());
        }
        Intent result = new Intent();
        result.putStringArrayListExtra("result_list", paths);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
