/*
 * Uploads recorded audio materials to Qiniu storage through one shared instance, and saves any
 * material that cannot be sent. uploadToQiniu checks for Wi-Fi, builds the custom x: parameters,
 * fetches an upload token from the REST API, and then queues uploadQiniu on a single background
 * thread. Token, params and user are shared fields that every call overwrites, so each step copies
 * them into locals before handing work to a callback or the executor. A confirmed upload deletes
 * the material's database rows and its local file.
 */
package com.evredor.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evredor.DB.Mapping.Learning.AudioMaterial;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.RestClient;
import com.evredor.bean.QiniuTokenBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UploadQiniuUtils {

    private Context context;


    private User user;

    private HashMap<String, String> params;

    public String  token;

    public UploadManager uploadManager;

    private ExecutorService executors;

    /**
     * Created eagerly when the class loads, and the private constructor keeps this the only
     * instance.
     */
    private static UploadQiniuUtils uploadQiniuUtils = new UploadQiniuUtils();

    {
        context = KuyuApplication.application;
        uploadManager = KuyuApplication.getUploadManager();
        // A single worker thread, so queued uploads run one at a time in the order they were
        // submitted.
        executors = Executors.newSingleThreadExecutor();
    }



    private UploadQiniuUtils() {}

    public static UploadQiniuUtils getUploadQiniuUtils() {
        return uploadQiniuUtils;
    }


    private User getUser() {

        return KuyuApplication.getUser_2();
    }


    public void uploadToQiniu(final AudioMaterial material) {

        // When NetUtil.isWifi is false, nothing is sent and the material is saved instead.
        if(!NetUtil.isWifi(context)) {
            saveFailureData(material);
            return;
        }


        user = getUser();

        initParams(material);
        // Kept locally because a second call could replace the shared params before this request's
        // callback runs.
        final HashMap<String, String> materialParams = params;


        // With no user, the method returns without uploading or saving the material.
        if(user == null) {
            return;
        }

        RestClient.getApiService().get_qiniu_token(user.getDeviceid(), user.getVerify(),
                user.getUserId(), new Callback<QiniuTokenBean>() {
                    @Override
                    public void success(QiniuTokenBean qiniuTokenBean, Response response) {
                        // Puts this material's parameters back into the shared field before
                        // uploadQiniu reads it.
                        params = materialParams;

                        if(qiniuTokenBean == null || params == null || params.size() <= 0) {
                            saveFailureData(material);
                            return;
                        }

                        token = qiniuTokenBean.getToken();
                        // An empty token ends here without saving the material.
                        if(!TextUtils.isEmpty(token)) {
                            uploadQiniu(material);
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        saveFailureData(material);
                    }
                });

    }

    /**
     * 初始化上传语音所需参数信息
     * @param material
     */
    private void initParams(AudioMaterial material) {
        params = new HashMap<String, String>();
        params.put("x:course_code", material.getCourseCode());
        params.put("x:form_code", material.getFormCode());
        params.put("x:user_id", material.getUserId());
        params.put("x:sentence", material.getSentence());
        params.put("x:language", material.getLanguage());
        params.put("x:create_time", material.getCreateTime());
    }


    private void uploadQiniu(final AudioMaterial audioMaterial) {
        // Copied now because the runnable may run after later calls have replaced token and
        // params.
        final String uploadToken = token;
        final HashMap<String, String> uploadParams = params;
        executors.execute(new Runnable() {
            @Override
            public void run() {

                // The key is the generated name followed directly by the file name. For example,
                // path /a/b/x.amr with form code F1 gives date/F1/userId/millis then x.amr, with
                // no slash between millis and x.amr.
                uploadManager.put(audioMaterial.getAudioPath(), getRandomFielName(audioMaterial) + getAudioUrlSuffix(audioMaterial.getAudioPath()),
                        uploadToken, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {


                                try {
                                    // A null or failed ResponseInfo saves the material, and any
                                    // exception thrown while handling the result is printed and
                                    // ignored.
                                    if (info != null && info.isOK()) {
                                        // 上传成功后删除数据库中的记录和本地语音文件
                                        AudioMaterial.deleteAll(AudioMaterial.class, "audio_Path = ?", audioMaterial.getAudioPath());

                                        File audio = new File(audioMaterial.getAudioPath());
                                        if(audio.exists()) {
                                            audio.delete();
                                        }
                                    } else {
                                        saveFailureData(audioMaterial);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        }, new UploadOptions(uploadParams, null, false,
                                null, null));
            }
        });
    }

    /**
     * 随机生成文件名称
     * @param audioMaterial
     * @return
     */
    private String getRandomFielName(AudioMaterial audioMaterial) {
        String fileName = "";


       // With a form code, the name is the date, the form code, the shared user's id and the
       // current milliseconds joined by slashes. Without one, it is the date plus a random number
       // from 0 to 9999.
       if(!TextUtils.isEmpty(audioMaterial.getFormCode())) {
            fileName = DateUtils.getNowDate() + "/" + audioMaterial.getFormCode() + "/" +
                    user.getUserId() + "/" + System.currentTimeMillis();
        } else {
            fileName = DateUtils.getNowDate() + "/" + new Random().nextInt(10000);
        }



        return fileName;
    }

    /**
     * 获取语音文件后缀
     * @param url
     * @return
     */
    private String getAudioUrlSuffix(String url) {
        // Returns the text after the last slash, which is the file name with its extension. With
        // no slash, lastIndexOf gives -1, so the whole string is returned.
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }

    private void saveFailureData(AudioMaterial audioMaterial) {
        // Shared by the Wi-Fi, token-request and upload failure paths.
        audioMaterial.save();
    }
}
