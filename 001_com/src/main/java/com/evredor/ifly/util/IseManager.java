/*
 * Runs one speech evaluation on prerecorded audio and turns the engine's XML verdict into an
 * IseResult for a caller. A caller sets the language through getSpeechEvaluator, registers an
 * IseListener, then calls startEvaluating. startEvaluating configures the SpeechEvaluator, opens a
 * session and hands the file's bytes to a background thread that writes them and stops the
 * session. The final result reaches mEvaluatorListener and is kept in lastResult; parseResult
 * converts it with convertResult and passes it to onSuccess. Errors from the start call and from
 * the engine both pass through reportError.
 */
package com.evredor.ifly.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.evredor.ifly.model.IseResult;
import com.evredor.ifly.model.SyllInfo;
import com.evredor.ifly.model.WordInfo;
import com.evredor.ifly.result.Result;
import com.evredor.ifly.result.entity.Sentence;
import com.evredor.ifly.result.entity.Syll;
import com.evredor.ifly.result.entity.Word;
import com.evredor.ifly.result.xml.XmlResultParser;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IseManager {

    private SpeechEvaluator mIse;//语音评测对象
    private IseListener iseListener;
    /**
     * Text as passed to startEvaluating, without the word-mode prefix; it is copied into every
     * IseResult.
     */
    private String sentence;
    private String language;
    private String mode;
    /**
     * Final XML string from the latest session; it is overwritten on each final callback and read
     * by parseResult.
     */
    private String lastResult;
    // One error a session: a failed start may both return its code and call onError.
    private boolean errorReported;

    /**
     * These values are sent to the evaluator as strings in setParams; ISE_MODE_WORD is also
     * compared with the category to decide whether the text gets a word header.
     */
    public static final String AUDIO_SOURCE = "-1";
    public static final String KEY_SPEECH_TIMEOUT = "-1";
    public static final String RESULT_LEVEL = "complete";
    public static final String AUDIO_FORMAT = "wav";
    public static final String AUDIO_FORMAT_AUE = "opus";
    public static final String VAD_BOS = "5000";
    public static final String VAD_EOS = "1800";
    public static final String TEXT_ENCODING = "utf-8";
    public static final String ISE_MODE_WORD = "read_word";
    public static final String ISE_MODE_SENTENCE = "read_sentence";

    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(EvaluatorResult evaluatorResult, boolean b) {
            // Only the final callback (second argument true) with a non-empty string is kept;
            // intermediate callbacks and empty finals are dropped, so no onSuccess follows them.
            if (b) {
                if (!TextUtils.isEmpty(evaluatorResult.getResultString())) {
                    lastResult = evaluatorResult.getResultString();
                    parseResult();
                }
            }
        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }

        @Override
        public void onError(SpeechError speechError) {
            reportError(speechError);
        }
    };


    public IseManager(Context context) {
        mIse = SpeechEvaluator.createEvaluator(context, null);
    }

    /**
     * Besides returning the evaluator, this is the only place language is assigned, so it must be
     * called before startEvaluating or setParams passes null for the language.
     */
    public SpeechEvaluator getSpeechEvaluator(String language){
        this.language = language;
        return mIse;
    }


    public void setIseListener(IseListener iseListener) {
        this.iseListener = iseListener;
    }

    public void startEvaluating(String par, String audioPath, String category){
        this.sentence = par;
        this.mode = category;

        // Word mode puts a header line before the text, e.g. "apple" is sent as "[word]\napple";
        // any other category sends the text unchanged.
        if(ISE_MODE_WORD.equals(category)){
            par = "[word]\n" + par;
        }
        setParams();

        // Cleared just before starting so a new session can report again; a start failure and an
        // engine onError for the same session then yield a single callback.
        errorReported = false;
        int ret = mIse.startEvaluating(par, null, mEvaluatorListener);

        // A zero return means the session opened, and only then is the file read; if the file
        // cannot be read (null), no upload thread starts.
        if(ret == 0){
            byte[] data = FileUtils.toByteArray(audioPath);
            if(data != null){
                new Thread(new UploadAudioData(data)).start();
            }
        }else{
            reportError(new SpeechError(ret));
        }


    }

    /**
     * Errors are dropped when no listener is set, and errorReported then stays false, so a later
     * error can still be delivered once a listener exists.
     */
    private void reportError(SpeechError speechError) {
        if (iseListener != null && !errorReported) {
            errorReported = true;
            iseListener.onError(speechError);
        }
    }

    /**
     * Stops only a session in progress; calling it when idle does nothing.
     */
    public void stopEvaluating(){
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }

    /**
     * Cancels unconditionally and leaves errorReported and lastResult as they are.
     */
    public void cancelEvaluating(){
        mIse.cancel();
    }


    /**
     * Writes the whole file in one writeAudio call off the caller's thread, after a 100 ms pause,
     * then stops the session.
     */
    private class UploadAudioData implements Runnable{
        private byte[] audioData;

        public UploadAudioData(byte[] audioData) {
            this.audioData = audioData;
        }

        @Override
        public void run() {
            //稍作等待后再写入音频
            try {
                Thread temp = new Thread();
                temp.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mIse.writeAudio(audioData, 0, audioData.length);

            // Ending input here is what lets the engine finish scoring and deliver the final
            // onResult.
            mIse.stopEvaluating();

        }
    }

    /**
     * Public, so it can replay lastResult; returns without any callback when lastResult is empty
     * or the XML parser yields null.
     */
    public void parseResult(){
        if (TextUtils.isEmpty(lastResult)){
            return;
        }
        Result result = new XmlResultParser().parse(lastResult);

        if(result != null){

            IseResult iseResult = convertResult(result);

            if(iseListener != null){
                iseListener.onSuccess(iseResult);
            }

        }

    }

    private void setParams(){
        // 语言
        mIse.setParameter("language", language);
        // 设置评测题型
        mIse.setParameter("category", mode);
        // 设置测试文本编码格式
        mIse.setParameter("text_encoding", TEXT_ENCODING);
        // 设置最长前端静态音频时长（单位：ms）
        mIse.setParameter("vad_bos", VAD_BOS);
        // 设置最长后端静态音频时长（单位：ms）
        mIse.setParameter("vad_eos", VAD_EOS);
        // 设置最长录音时间
        mIse.setParameter("speech_timeout", KEY_SPEECH_TIMEOUT);
        // 设置结果数据类型，complete表示xml格式
        mIse.setParameter("result_level", RESULT_LEVEL);
        // 设置音频格式
        mIse.setParameter("audio_format", AUDIO_FORMAT);

        // 数据格式
        mIse.setParameter("aue", AUDIO_FORMAT_AUE);
        // 设置评测音频保存路径
        mIse.setParameter("ise_audio_path", "");
        // 音频源设为-1，音频通过writeAudio写入
        mIse.setParameter("audio_source", AUDIO_SOURCE);

    }


    /**
     * A rejected result, a result without sentences, or any sentence failing the sound check
     * yields state 0 and score 0 with no word list or map set.
     */
    private IseResult convertResult(Result result){
        IseResult iseResult = new IseResult();
        iseResult.setSentence(sentence);
        //拒绝识别--记零分
        if(result.is_rejected){
            iseResult.setState(0);
            iseResult.setScore(0);

        }
        //构成分析异常--记零分
        else if(!CommonUtils.isListValid(result.sentences)){
            iseResult.setState(0);
            iseResult.setScore(0);
        }

        else{

            //判断声音异常--任一句异常记零分
            boolean sound_exception = true;
            // The flag starts true and turns false at the first sentence whose content is a sound
            // exception or whose word list is empty, so true means every sentence passed.
            for (Sentence sentence : result.sentences) {
                if(ResultTranslateUtil.isSoundException(sentence.content) || !CommonUtils.isListValid(sentence.words)){
                    sound_exception = false;
                    break;
                }
            }

            //声音异常
            if(!sound_exception){
                iseResult.setState(0);
                iseResult.setScore(0);
            }else{ //正常

                iseResult.setState(1);
                // Engine scores are multiplied by 20 and truncated, e.g. a total_score of 3.77
                // gives (int)75.4 = 75; word and syllable scores use the same rule.
                iseResult.setScore((int)(result.total_score * 20));

                //遍历所有单词
                ArrayList<WordInfo> words_score = new ArrayList<>();
                HashMap<String, WordInfo> wordInfoMap = new HashMap<>();
                for (Sentence sentence : result.sentences) {
                    for (Word word : sentence.words) {

                        //忽略该词
                        if(word.dp_message == 32){
                            // Words with dp_message 32 are skipped before any WordInfo is built,
                            // so they appear nowhere in the result.
                            continue;
                        }

                        WordInfo wordInfo = new WordInfo();
                        // Only words reaching the normal branch are added to words_score and the
                        // map; a word failing this check gets a zeroed WordInfo that is not
                        // stored.
                        if(ResultTranslateUtil.isSoundException(word.content) || !CommonUtils.isListValid(word.sylls)){ //声韵母异常---记零分
                            wordInfo.setWord("");
                            wordInfo.setScore(0);
                            wordInfo.setState(0);

                        }
                        else{ //正常 -- 音素信息

                            wordInfo.setWord(word.content);
                            wordInfo.setScore((int)(word.total_score * 20));
                            wordInfo.setState(1);

                            List<SyllInfo> syllInfos = new ArrayList<>();

                            for (Syll syll : word.sylls) {
                                SyllInfo syllInfo = new SyllInfo();
                                syllInfo.setContent(syll.getStdSymbol());
                                syllInfo.setScore((int)(syll.syll_score * 20));
                                syllInfos.add(syllInfo);
                            }
                            wordInfo.setSyllInfos(syllInfos);
                            words_score.add(wordInfo);
                            if(!TextUtils.isEmpty(word.content)){
                                // Keys are lowercased and later duplicates overwrite earlier ones,
                                // e.g. in "The cat saw the dog" the key "the" maps to the second
                                // word while words_score keeps both.
                                wordInfoMap.put(word.content.toLowerCase(), wordInfo);
                            }
                        }

                    }
                }
                iseResult.setWords_score(words_score);
                iseResult.setWordInfoMap(wordInfoMap);
            }
        }

        return iseResult;
    }

    /**
     * onSuccess fires once for each parsed final result; onError fires at most once per session
     * through reportError.
     */
    public interface IseListener{
        void onSuccess(IseResult iseResult);
        void onError(SpeechError speechError);
    }

}
