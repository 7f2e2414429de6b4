/*
 * Turns a recorded audio file into recognized text by one of two routes, chosen by the type field.
 * The iFlytek route sets recognizer parameters, starts listening, feeds the file's bytes to the
 * recognizer on a worker thread, and collects words from the listener callbacks. The server route
 * fetches an upload token, uploads the file to Qiniu on a worker thread, then posts the file URL
 * and the course language code to the recognition API. Both routes clear mIatResults at start and
 * report the collected list, or an error, through the registered IatListener. The two-argument
 * getSpeechRecognizer must run before the server route, since it sets the user, language code and
 * upload manager that route uses.
 */
package com.evredor.ifly.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ifly.model.SpeechRecognitionBean;
import com.evredor.ifly.model.SpeechRecognitionParams;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.RegularUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class IatManager {

    /**
     * 取值为0时返回听写结果中得分最高的结果，取值为n(大于0)时返回得分最高的n个结果
     */
    public static final String NUMBER_RESULT_VALUE = "0";
    /**
     * 标点符号，"1"返回结果有标点
     */
    public static final String ASR_PTT_VALUE = "1";
    /**
     * 音频源，若为文件则指定为：-1，若为麦克风设置-2
     */
    public static final String AUDIO_SOURCE = "-1";

    /**
     * 音频格式，有pcm和wav两种格式
     */
    public static final String AUDIO_FORMAT = "wav";
    /**
     * 前端点检测，开始录音后多长时间内没有说话,就判为没有输入.（开始录音到开始说话的时间间隔）
     */
    public static final String VAD_BOS_TIMEOUT = "5000";
    /**
     * 后端点检测，开始说话后多长时间内没有输入就判为后端点.（说话到说话完毕的时间间隔）
     */
    public static final String VAD_EOS_TIMEOUT = "1800";
    /**
     * 返回结果格式，支持：json,xml（不支持plain）
     */
    public static final String RESULT_TYPE_JSON = "json";

    private IatListener iatListener;
    private SpeechRecognizer mIat;
    private List<String> mIatResults = new ArrayList<>();
    private String language;

    private StringBuffer buffer = new StringBuffer();

    private String lanCode;
    private User user;
    private String courseCode;
    private UploadManager uploadManager;
    /**
     * Chooses the route in startRecognize; with the default of 1, every call goes to the server
     * upload path.
     */
    private int type = 1;  //0、讯飞语音； 1、七牛语音

    /**
     * 构造函数
     */
    public IatManager(Context context) {
        super();
        // One recognizer is created per manager and reused for every recognition; mInitListener
        // ignores the init code.
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
    }

    /**
     * Only records the language that setParam later passes to the recognizer; it leaves user,
     * lanCode and uploadManager unset, so it serves only the iFlytek route.
     */
    public SpeechRecognizer getSpeechRecognizer(String language) {
        this.language = language;
        return mIat;
    }

    public void setIatListener(IatListener iatListener) {
        this.iatListener = iatListener;
    }

    /**
     * 调用语音识别启动，参数为音频文件的全路径
     * @param asr_source_path   音频文件的全路径
     */
    public void startRecognize(String asr_source_path) {
        if (type == 0) {
            startRecognizeFromIFly(asr_source_path);
        } else {
            startRecognizeFormServer(asr_source_path);
        }
    }

    public void startRecognizeFromIFly(String asr_source_path) {
        buffer.setLength(0);
        // Results from a previous run are dropped, so onSuccess reports only this file's words.
        mIatResults.clear();
        //设置参数
        setParam(asr_source_path);

        // 0 表示启动成功
        int ret = mIat.startListening(mRecognizerListener);
        // A nonzero code means the session did not start; this method then returns without
        // notifying iatListener itself.
        if (ret != 0) {
            return;
        }

        byte[] audioData = FileUtils.toByteArray(asr_source_path);
        // An unreadable or empty file cancels the session that was just started, so the recognizer
        // does not wait for audio that never comes.
        if (audioData == null || audioData.length <= 0) {
            mIat.cancel();
            return;
        }

        // Writing runs off the calling thread because it sleeps between chunks.
        new Thread(new UploadAudioData(audioData)).start();
    }

    private class UploadAudioData implements Runnable {
        private byte[] audioData;

        public UploadAudioData(byte[] audioData) {
            this.audioData = audioData;
        }

        @Override
        public void run() {
            // The chunk size is a third of the data length; for example, 30000 bytes gives a chunk
            // size of 10000.
            final int OnePackage = audioData.length / 3;
            List<byte[]> audioList = FucUtil.splitBuffer(audioData, audioData.length, OnePackage);

            for (int i = 0; i < audioList.size(); i++) {
                mIat.writeAudio(audioList.get(i), 0, audioList.get(i).length);
                // A 50 ms pause between chunks paces the writes into the recognizer.
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Stopping after the last chunk marks the end of input, so the recognizer can finish
            // and deliver its results.
            mIat.stopListening();
        }
    }

    public void cancelRecognize() {
        mIat.cancel();
    }

    /**
     * 参数设置
     */
    public void setParam(String path) {

        //清空参数
        mIat.setParameter("params", null);
        //设置引擎类型
        mIat.setParameter("engine_type", "cloud");
        //设置返回结果格式
        mIat.setParameter("result_type", RESULT_TYPE_JSON);
        //设置语言
        mIat.setParameter("language", language);
        //设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", VAD_BOS_TIMEOUT);
        //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", VAD_EOS_TIMEOUT);
        //设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", ASR_PTT_VALUE);

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("audio_format", AUDIO_FORMAT);

        // The SDK also saves the audio it processed as msc/iat.wav under the app's external files
        // directory.
        String asr_audio_path = KuyuApplication.application.getExternalFilesDir(null) + "/msc/iat.wav";
        mIat.setParameter("asr_audio_path", asr_audio_path);
        mIat.setParameter("nunum", NUMBER_RESULT_VALUE);
        // Source -1 means audio arrives through writeAudio rather than from the microphone;
        // asr_source_path names the file being recognized.
        mIat.setParameter("audio_source", AUDIO_SOURCE);
        mIat.setParameter("asr_source_path", path);
    }

    /**
     * 采用监听的方式获取结果
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        @Override
        public void onError(SpeechError error) {
            // Errors reach the listener only if one is set, and words collected so far are not
            // reported.
            if (iatListener != null) {
                iatListener.onError(error);
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results, isLast);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

    };

    /**
     * Each result's words are appended to mIatResults. The listener receives the whole accumulated
     * list once, on the result whose isLast is true.
     */
    private void printResult(RecognizerResult results, boolean isLast) {
        List<String> texts = parseResult(results.getResultString());
        if (CommonUtils.isListValid(texts)) {
            mIatResults.addAll(texts);
        }

        if (isLast) {
            if (iatListener != null) {
                iatListener.onSuccess(mIatResults);
            }
        }
    }

    /**
     * For each entry of the ws array, takes the first cw candidate's w text, trims it and drops
     * empty ones; for example {"ws":[{"cw":[{"w":" Hi "}]}]} yields ["Hi"]. A parse failure is
     * logged and returns whatever words were read before it, possibly none.
     */
    private List<String> parseResult(String json) {
        List<String> asrResults = new ArrayList<>();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);

                // 识别结果
                String asr = obj.getString("w");
                if (!TextUtils.isEmpty(asr)) {
                    asrResults.add(asr.trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return asrResults;
    }

    // 结果回调接口
    public interface IatListener {

        /**
         * Receives the manager's own mIatResults list, which is cleared when the next recognition
         * starts.
         */
        void onSuccess(List<String> result);
        /**
         * The server route passes null here, so implementations must not assume an error object.
         */
        void onError(SpeechError error);
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
        }
    };

    //*********************** 上传语音到七牛 ********************************//
    /**
     * 设置识别语言并按课程代码取得语言代码
     */
    public SpeechRecognizer getSpeechRecognizer(String language, String courseCode) {
        // Besides the language, loads the current user and looks up the course by user id and code
        // to get its language code. If no course is found, lanCode keeps its earlier value.
        this.language = language;
        this.user = KuyuApplication.getUser_2();
        Course course = CourseEngine.queryCourse(user.getUserId(), courseCode);
        if (course != null) {
            this.lanCode = course.getLan_code();
        }
        uploadManager = KuyuApplication.getUploadManager();
        return mIat;
    }

    public void startRecognizeFormServer(String asr_source_path) {
        buffer.setLength(0);
        mIatResults.clear();

        // The server route starts by requesting a Qiniu upload token; the upload and the
        // recognition follow from its callback.
        getToken(asr_source_path);
    }

    private void getToken(final String asr_source_path) {
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean qiniuTokenBean) {
                        // An empty token ends the run without any listener call.
                        if (!TextUtils.isEmpty(qiniuTokenBean.getToken())) {
                            new Thread(new QiNiuUploadRunnable(asr_source_path, qiniuTokenBean.getToken())).start();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (iatListener != null) {
                            // A failed token request is reported as onError with null.
                            iatListener.onError(null);
                        }
                    }
                });
    }

    private class QiNiuUploadRunnable implements Runnable {
        private String asr_source_path;
        private String qiniuToken;

        public QiNiuUploadRunnable(String asr_source_path, String qiniuToken) {
            this.asr_source_path = asr_source_path;
            this.qiniuToken = qiniuToken;
        }

        @Override
        public void run() {
            // The object key combines a date folder with an MD5 of the user id plus the current
            // time, so uploads made in different milliseconds get different names.
            uploadManager.put(asr_source_path, getUploadSoundName(user),
                    qiniuToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // On success the returned key becomes the download URL. When the key
                            // is not already a full URL, the download host is prefixed before
                            // recognition starts.
                            if (info.isOK()) {
                                String url = key;
                                if (!RegularUtils.isUrl(url)) { //不是完整地址时拼接下载域名
                                    url = "https://uploads.example/" + key;
                                }
                                speechRecognition(url);
                            } else {
                                // A failed upload is reported as onError with null.
                                if (iatListener != null) {
                                    iatListener.onError(null);
                                }
                            }
                        }
                    }, null);
        }
    }

    private void speechRecognition(String voiceUrl) {
        // The request body is the JSON of these params: lanCode from getSpeechRecognizer and the
        // uploaded file's URL.
        SpeechRecognitionParams params = new SpeechRecognitionParams(lanCode, voiceUrl);
        Gson gson = new Gson();
        ApiManager.speechRecognition(gson.toJson(params), new HttpCallback<SpeechRecognitionBean>() {
            @Override
            public void onSuccess(SpeechRecognitionBean speechRecognitionResult) {
                // The payload sits inside getData. Only non-empty content counts as success, and
                // the whole recognized text is added as a single list entry.
                SpeechRecognitionBean bean = speechRecognitionResult.getData();
                if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
                    mIatResults.add(bean.getContent());
                    if (iatListener != null) {
                        iatListener.onSuccess(mIatResults);
                    }
                } else {
                    if (iatListener != null) {
                        iatListener.onError(null);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (iatListener != null) {
                    iatListener.onError(null);
                }
            }
        });
    }

    //获取上传录音文件名称
    private String getUploadSoundName(User user) {
        // Produces names like course/form/msrecord/<date>/<md5>.wav, with the date text taken from
        // DateUtils.getNowDate.
        String nickName = MD5.md5Encode(user.getUserId() + System.currentTimeMillis());
        return "course/form/msrecord/" + DateUtils.getNowDate() + "/" + nickName + ".wav";
    }
}
