/*
 * Static entry points that start a recording or image upload. They only trigger the token step;
 * the put and the report run later, so returning tells nothing about success.
 */
package com.evredor.component.upload;

import com.evredor.DB.Mapping.user.User;

/**
 * 上传录音服务
 */
public class UploadRecordService {

    public static void uploadRecord(User user, UploadRecordModel recordModel) {
        UploadRecordManager.getInstance().getQiniuToken(user, recordModel);
    }

    public static void uploadImage(User user, UploadImageModel imageModel) {
        UploadRecordManager.getInstance().getQiniuToken(user, imageModel);
    }
}
