/*
 * Qiniu completion callback for the first step of PubCertVideoActivity's two-step upload. It
 * writes the result into the activity's videoUrl and then either starts the image upload or
 * reports the failure.
 */
package com.evredor.certificate.topic.ui.activity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class VideoUploadHandler implements UpCompletionHandler {
    final  com.evredor.certificate.topic.ui.activity.PubCertVideoActivity activity;
     final  String token;

    VideoUploadHandler(com.evredor.certificate.topic.ui.activity.PubCertVideoActivity activity, String token) {
        this.activity = activity;
        // The token is kept so that the follow-up image upload can be made with it instead of a
        // new one.
        this.token = token;
    }

    public void complete(String key, ResponseInfo info, JSONObject response) {
        // Only on success is the returned key stored as the video URL and the image upload started
        // with the same token; any failure stops the chain and shows the failure tip.
        if (info.isOK()) {
            //上传完成
            activity.videoUrl = key;
            activity.uploadImage(this.token);
        } else {
            activity.showOpsFailedTip();
        }
    }
}
