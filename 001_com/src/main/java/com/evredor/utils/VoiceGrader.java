/*
 * Grades a recorded audio file through a server. getGrade checks the input path on the caller's
 * thread, then a worker thread converts the file to MP3 at <cacheDir>/record/<scoreId>, posts it
 * as a multipart form to RestClient.HeadUrl and parses the JSON reply into a VoiceGradeBean. Every
 * outcome goes to the GraderCallback given to the constructor, tagged with the caller's scoreId so
 * results can be matched to requests. getCorrected is a separate static helper that colours the
 * words a reply flags as BAD.
 */
package com.evredor.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.example.lameonandroid.CompressUtil;
import com.google.gson.Gson;
import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.Learning.VoiceGradeBean;
import com.evredor.Rest.RestClient;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;

public class VoiceGrader {

    //传入的参数为空或文件不存在
    public static final int ERROR_TYPE_FILE_NOT_EXIST = 1000;
    //文件无效（过小）
    public static final int ERROR_TYPE_FILE_INVALID = 1001;
    //读取路径异常
    public static final int ERROR_TYPE_FILE_EXCEPTION = 1002;
    //创建输出文件失败
    public static final int ERROR_TYPE_FILE_OUT_EXCEPTION = 1003;
    //压缩出错
    public static final int ERROR_TYPE_COMPRESS = 1004;
    //调用服务器接口异常
    public static final int ERROR_TYPE_SERVICE = 1005;

    //请求回调
    private GraderCallback callback;

    /**
     * The callback receives every result and error, and getGrade calls it without a null check, so
     * it must not be null.
     */
    public VoiceGrader(GraderCallback callback) {
        this.callback = callback;
    }

    public interface GraderCallback {
        //压缩完毕
        void onEncoded(int scoreId);

        //给出错误码
        // errorType is ERROR_TYPE_FILE_NOT_EXIST ERROR_TYPE_FILE_INVALID ERROR_TYPE_FILE_EXCEPTION
        // ERROR_TYPE_FILE_OUT_EXCEPTION ERROR_TYPE_COMPRESS ERROR_TYPE_SERVICE
        void onErro(int scoreId, int errorType);

        //回调评分结果
        void onGraded(int scoreId, VoiceGradeBean gradeBean);
    }

    /**
     * 开始评分
     *
     * @param scoreId
     * @param formid  ：服务器评分参数
     * @param input   ：要评分的音频路径
     */
    public void getGrade(final int scoreId, final String formid, final String input) {
        // An empty formid or path is reported with the same code as a missing file. These checks
        // call back on the caller's thread, before any work starts.
        if (TextUtils.isEmpty(formid) || TextUtils.isEmpty(input)) {
            callback.onErro(scoreId, ERROR_TYPE_FILE_NOT_EXIST);
            return;
        }
        //判断文件是否存在及是否有效
        try {
            final File file = new File(input);
            // A file of 0 to 44 bytes gets ERROR_TYPE_FILE_INVALID; one of 45 bytes passes.
            if (!file.exists()) {
                callback.onErro(scoreId, ERROR_TYPE_FILE_NOT_EXIST);
                return;
            } else if (file.length() < 45) {
                callback.onErro(scoreId, ERROR_TYPE_FILE_INVALID);
                return;
            }
        } catch (Exception e) {
            callback.onErro(scoreId, ERROR_TYPE_FILE_EXCEPTION);
            return;
        }

        // Conversion and the network call block, so they run on a new thread. Every callback from
        // here on is invoked on that thread, not the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Two requests with the same scoreId share this one output file. An existing file
                // is reused rather than created.
                String output = KuyuApplication.application.getCacheDir().getAbsolutePath() + "/record/" + scoreId;
                File file2 = new File(output);
                if (!file2.exists()) {
                    //不存在，创建文件
                    try {
                        file2.createNewFile();
                    } catch (Exception ex) {
                        callback.onErro(scoreId, ERROR_TYPE_FILE_OUT_EXCEPTION);
                        return;
                    }
                }

                //编码格式转码
                CompressUtil.getInstance().convertToMp3(input, output);
                // Encoding is judged only by output size: more than 10 bytes counts as success.
                // Otherwise the file is removed and ERROR_TYPE_COMPRESS ends the run without any
                // network call.
                if (file2.length() > 10) {
                    //压缩成功
                    callback.onEncoded(scoreId);
                } else {
                    //压缩失败
                    file2.delete();
                    callback.onErro(scoreId, ERROR_TYPE_COMPRESS);
                    return;
                }

                // onEncoded has already fired, so the caller gets it before onGraded or
                // ERROR_TYPE_SERVICE. The MP3 is deleted once getData returns.
                getData(scoreId, formid, file2);
                file2.delete();
            }
        }).start();

    }

    //服务器请求评分
    private void getData(int scoreId, String formid, File file2) {
        // replace swaps every occurrence, so "KEN-1" is sent as "ENG-1". Only the value sent to
        // the server changes.
        if (formid.contains("KEN")) {
            formid = formid.replace("KEN", "ENG");
        }
        OkHttpClient client = new OkHttpClient();
        // The form carries os, formid and codec, plus the MP3 bytes under the field name and
        // filename "file".
        RequestBody requestBody = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("os", "android")
                .addFormDataPart("formid", formid)
                .addFormDataPart("codec", "mp3")
                .addFormDataPart("file", "file", RequestBody.create(MediaType.parse("application/octet-stream"), file2))
                .build();

        Request request = new Request.Builder()
                .url(RestClient.HeadUrl)
                .post(requestBody)
                .build();
        // Any failure while calling, reading the body or parsing ends in ERROR_TYPE_SERVICE. This
        // includes the null bean Gson returns for an empty body.
        try {
            Response response = client.newCall(request).execute();
            String resultJson = response.body().string();
            VoiceGradeBean gradeBean = new Gson().fromJson(resultJson, VoiceGradeBean.class);
            // A reply whose success flag is false is passed on as a null bean, so onGraded
            // receivers must handle null.
            if (!gradeBean.isSuccess()) {
                gradeBean = null;
            }

            callback.onGraded(scoreId, gradeBean);
        } catch (Exception e) {
            callback.onErro(scoreId, ERROR_TYPE_SERVICE);
            e.printStackTrace();
        }
    }

    /**
     * 根据服务器返回评分结果后 短句着色显示判断函数
     * @param result:原文
     * @param flag:逐词评分标记
     * @return:基于result着色处理
     */
    public static SpannableString getCorrected(String result, String flag) {
        // Both strings are split on runs of spaces, semicolons or full-width semicolons, and word
        // i of result pairs with flag i. A word count mismatch or an empty input returns null.
        if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(flag)) {
            String[] resultWords = result.split("[ ;；]+");
            String[] flagWords = flag.split("[ ;；]+");
            if (resultWords.length == flagWords.length) {
                SpannableString ss = new SpannableString(result);
                int start = 0;
                for (int i = 0; i < resultWords.length; i++) {
                    if ("BAD".equals(flagWords[i])) {
                        start = result.indexOf(resultWords[i], start);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ed2d58")),
                                start, start + resultWords[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体变色
                    }
                    start += resultWords[i].length() + 1;
                }
                return ss;
            } else {//词数不一致不处理，返回null
                return null;
            }
        } else {
            LogUtils.b("text or flag is empty 111");
            return null;
        }

    }
}
