/*
 * Performs a two-stage upload for recordings and feedback images. It first obtains a token through
 * QiNiuTokenManager, then puts the local file into Qiniu storage under a generated key, then
 * reports that key with the job's metadata to the app API. The constructor registers this
 * singleton as the token manager's listener, so every token delivery ends in one of the
 * onTokenCreated overloads, on whatever thread the token manager calls from. The storage put is
 * queued on the application's shared thread pool. The API report is sent only when Qiniu reports
 * success, and the API response is not acted upon.
 */
package com.evredor.component.upload;

import android.text.TextUtils;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.Success;
import com.evredor.component.token.ITokenListener;
import com.evredor.component.token.QiNiuTokenManager;
import com.evredor.course.model.UploadIatInfo;
import com.evredor.course.utils.GsonUtils;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.DateUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.StringUtil;
import com.qiniu.android.storage.UploadManager;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 上传录音管理类
 */
public class UploadRecordManager implements ITokenListener {

    // 单例
    private static UploadRecordManager instance = new UploadRecordManager();
    private UploadRecordManager() {
        // tokenManager is already non-null here because field initializers run before the
        // constructor body. Registering replaces any listener set earlier on the shared token
        // manager.
        tokenManager.setTokenListener(this);
        uploadManager = KuyuApplication.getUploadManager();
        // The pool and upload manager are read once, when this class is first used, so the
        // application must be initialised by then.
        executor = KuyuApplication.application.executor;
    }
    public static UploadRecordManager getInstance() {
        return instance;
    }

    /**
     * This null initializer runs before the constructor body, so the constructor's assignment is
     * the value that remains.
     */
    private ThreadPoolExecutor executor = null;
    private UploadManager uploadManager;

    // token管理
    private QiNiuTokenManager tokenManager = QiNiuTokenManager.getInstance();

    /**
     * Only starts the token step. The upload continues in onTokenCreated.
     */
    public void getQiniuToken(User user, UploadRecordModel recordModel) {
        tokenManager.getToken(user, recordModel);
    }

    public void getQiniuToken(User user, UploadImageModel imageModel) {
        tokenManager.getToken(user, imageModel);
    }

    @Override
    public void onTokenCreated(final User user, String token, final UploadRecordModel recordModel) {
        // Without a token the put cannot be authorised, so the job ends here.
        if (TextUtils.isEmpty(token))
            return;

        // The file transfer is moved onto the shared pool instead of the delivering thread.
        executor.execute(() -> {
            try {
                // Qiniu's put takes the file path, the storage key, the token, a completion
                // handler and upload options, which are passed as null. The handler receives the
                // final key, the response info and the response body.
                uploadManager.put(recordModel.getRecordPath(), getUploadSoundName(user),
                        token, (key, info, response) -> {
                            // A failed put ends the job with no retry and no report.
                            if (info.isOK()) {
                                // 上传录音到服务器
                                uploadRecord(key, user, recordModel);
                            }
                        }, null);
            } catch (Exception e) {
                // Only exceptions thrown synchronously while starting the put are caught and
                // printed.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onTokenCreated(final User user, String token, final UploadImageModel imageModel) {
        if (TextUtils.isEmpty(token))
            return;

        executor.execute(() -> {
            try {
                // Same flow as recordings, but the key comes from getUploadImageName.
                uploadManager.put(imageModel.getImagePath(), getUploadImageName(user),
                        token, (key, info, response) -> {
                            if (info.isOK()) {
                                // 上传图片到服务器
                                uploadImage(key, user, imageModel);
                            }
                        }, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // 上传录音到服务器
    private void uploadRecord(String recordUrl, User user, UploadRecordModel recordModel) {
        // The storage key is sent as the recording URL. A null recognition result yields empty
        // info text and a score of 0 through the helpers below.
        String uuid = recordModel.getUuid();
        String formCode = recordModel.getFormCode();
        IatResult iatResult = recordModel.getIatResult();
        String iatInfo = getIatInfo(iatResult);
        int score = getIatScore(iatResult);
        int duration = recordModel.getDuration();
        ApiManager.uploadUserRecord(user.getDeviceid(), user.getUserId(), user.getVerify(),
                uuid, recordUrl, duration, score, formCode, StringUtil.wrapString(iatInfo),
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success data) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    // 上传图片到服务器
    private void uploadImage(String imageUrl, User user, UploadImageModel imageModel) {
        // Image jobs report tags, uuid, the storage key and the description to the feedback-error
        // endpoint.
        String tags = imageModel.getTags();
        String uuid = imageModel.getUuid();
        String desc = imageModel.getDesc();
        ApiManager.uploadFeedbackError(user.getDeviceid(), user.getUserId(), user.getVerify(),
                tags, uuid, imageUrl, desc, new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success data) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    private String getUploadSoundName(User user) {
        // Example: user id "42" followed by the current millisecond count is hashed with MD5. Two
        // puts by the same user in the same millisecond therefore produce the same key.
        String formatCode = user.getUserId() + System.currentTimeMillis();
        // Key layout is course/form/record/, then the value of DateUtils.getNowDate(), then "/",
        // the hash and ".wav".
        return "course/form/record/" + DateUtils.getNowDate() + "/"
                + MD5.md5Encode(formatCode) + ".wav";
    }

    private String getUploadImageName(User user) {
        String formatCode = user.getUserId() + System.currentTimeMillis();
        // Images follow the same scheme under course/form/feedback/ with ".png".
        return "course/form/feedback/" + DateUtils.getNowDate() + "/"
                + MD5.md5Encode(formatCode) + ".png";
    }

    // 获取评测信息
    private String getIatInfo(IatResult iatResult) {
        String iatInfo = "";
        // Returns an empty string for a null result. Otherwise it serialises the sentence, the
        // score, the source words and the common words (stored as iatWords) to JSON.
        if (iatResult != null) {
            UploadIatInfo uploadIatInfo = new UploadIatInfo();
            uploadIatInfo.setSentence(iatResult.getSentence());
            uploadIatInfo.setScore(iatResult.getScore());
            uploadIatInfo.setSrcWords(iatResult.getSrcWords());
            uploadIatInfo.setIatWords(iatResult.getCommonWords());
            iatInfo = GsonUtils.toJson(uploadIatInfo);
        }
        return iatInfo;
    }

    // 获取评测得分
    private int getIatScore(IatResult iatResult) {
        int score = 0;
        // A null result scores 0.
        if (iatResult != null) {
            score = iatResult.getScore();
        }

        return score;
    }
}
