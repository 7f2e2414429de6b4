/*
 * Uploads locally recorded audio materials through the Qiniu upload manager, but only on Wi-Fi
 * with a logged-in user. Each intent first fetches an upload token through RestClient. When the
 * intent's "upload" extra equals "upload" and the token is non-empty, every stored AudioMaterial
 * row is loaded and uploadData sends them one at a time, starting from the end of the list. Each
 * successful upload deletes its row and local file, then recurses on the remaining list. A failed
 * upload ends the chain and leaves the rest stored for a later intent. The token and user fields
 * set in onHandleIntent are read inside the callbacks.
 */
package com.evredor.services;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.evredor.DB.Mapping.Learning.AudioMaterial;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.RestClient;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.utils.DateUtils;
import com.evredor.utils.NetUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UploadQINiuService extends IntentService {

    /**
     * The upload manager comes from the application when the service is constructed and serves
     * every upload.
     */
    private UploadManager uploadManager = KuyuApplication.getUploadManager();
    private String token;
    private User user;

    public UploadQINiuService() {
        super("UploadQiNiuService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        user = KuyuApplication.getUser_2();

        // On a non-Wi-Fi network or with no user, the intent does nothing.
        if (user != null && NetUtil.isWifi(this)) {

            RestClient.getApiService().get_qiniu_token(
                    user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<QiniuTokenBean>() {
                        @Override
                        public void success(QiniuTokenBean qiniuTokenBean, Response response) {
                            if (qiniuTokenBean != null) {
                                // The token is kept in a field so that uploadData can use it for
                                // each recursive upload.
                                token = qiniuTokenBean.getToken();
                                String upload = intent.getStringExtra("upload");
                                if ("upload".equals(upload) && !TextUtils.isEmpty(token)) {
                                    ArrayList<AudioMaterial> list = (ArrayList<AudioMaterial>) AudioMaterial.listAll(AudioMaterial.class);
                                    if (list.size() > 0) {
                                        uploadData(list);
                                    }
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {

                        }
                });
        }
    }

    /**
     * Each material field becomes an upload parameter with the "x:" prefix, which marks it as a
     * custom upload variable.
     */
    private HashMap<String, String> initParams(AudioMaterial material) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("x:course_code", material.getCourseCode());
        params.put("x:form_code", material.getFormCode());
        params.put("x:user_id", material.getUserId());
        params.put("x:sentence", material.getSentence());
        params.put("x:language", material.getLanguage());
        params.put("x:create_time", material.getCreateTime());
        return params;
    }

    /**
     * With a form code the key is date/formCode/userId/currentMillis, otherwise date/random, where
     * random is from 0 to 9999. With date "D", form "F1", user "u7" and millis 1000, the key is
     * "D/F1/u7/1000".
     */
    private String getRandomFielName(AudioMaterial audioMaterial) {
        String path;
        if (!TextUtils.isEmpty(audioMaterial.getFormCode())) {
            String date = DateUtils.getNowDate() + "/";
            String formId = audioMaterial.getFormCode();
            path = date + formId + "/" + user.getUserId() + "/" + System.currentTimeMillis();
        } else {
            String date = DateUtils.getNowDate() + "/";
            int random = new Random().nextInt(10000);
            path = date + random;
        }
        return path;
    }

    private String getAudioUrlSuffix(String url) {
        // Returns the text after the last "/". A path with no "/" gives lastIndexOf -1, so the
        // whole path comes back. The suffix is appended to the key with no separator:
        // "D/F1/u7/1000" plus "a.mp3" gives "D/F1/u7/1000a.mp3".
        String suffix = url.substring(url.lastIndexOf("/") + 1, url.length());
        return suffix;
    }

    private void uploadData(final ArrayList<AudioMaterial> list) {
        if (list.size() > 0 && user != null) {
            // The last element is taken so that each step removes from the end of the list.
            final AudioMaterial material = list.get(list.size() - 1);
            final HashMap<String, String> params = initParams(material);
            if (params != null && params.size() > 0) {
                // Only the custom variables are set; the other options are left null or false.
                UploadOptions option = new UploadOptions(params, null, false, null, null);
                uploadManager.put(material.getAudioPath(), getRandomFielName(material) + getAudioUrlSuffix(material.getAudioPath()), token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        try {
                            if (info != null) {
                                if (info.isOK()) {
                                    // Every row with this audio path is deleted, so duplicate rows
                                    // for one file go as well, and then the file itself is
                                    // removed.
                                    AudioMaterial.deleteAll(AudioMaterial.class,"audio_Path = ?",material.getAudioPath());
                                    File file = new File(material.getAudioPath());
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    // The recursion ends once the list is empty. A non-OK result
                                    // skips this branch and stops the chain.
                                    list.remove(material);
                                    uploadData(list);//递归
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, option);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
