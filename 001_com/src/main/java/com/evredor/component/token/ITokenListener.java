/*
 * Callback contract that receives an upload token, together with the recording or image job the
 * token was requested for.
 */
package com.evredor.component.token;

import com.evredor.DB.Mapping.user.User;
import com.evredor.component.upload.UploadImageModel;
import com.evredor.component.upload.UploadRecordModel;

public interface ITokenListener {
    void onTokenCreated(User user, String token, UploadRecordModel recordModel);
    void onTokenCreated(User user, String token, UploadImageModel imageModel);
}
