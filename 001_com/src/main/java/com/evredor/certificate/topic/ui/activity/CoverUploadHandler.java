/*
 * Qiniu completion callback that writes straight into PubCertVideoActivity's urlList and hands
 * control back to that activity. It keeps the activity it was built with for as long as the upload
 * holds the callback, and it has no state of its own.
 */
package com.evredor.certificate.topic.ui.activity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class CoverUploadHandler implements UpCompletionHandler {
    final  com.evredor.certificate.topic.ui.activity.PubCertVideoActivity activity;

    CoverUploadHandler(com.evredor.certificate.topic.ui.activity.PubCertVideoActivity activity) {
        this.activity=activity;
    }

    /**
     * The key is added only when this upload succeeded, but the certificate check runs either way,
     * so a failed upload still lets the flow continue with fewer URLs.
     */
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            activity.urlList.add(key);
        }

        activity.checkHasCertificate();
    }
}
