package com.evredor.http;
import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.bean.GeneralEntity;
import com.evredor.courseBasic.model.AutoSpeechVoiceResult;
import com.evredor.courseBasic.model.CheckSceneResult;
import com.evredor.courseBasic.model.ExerciseInfoBean;
import com.evredor.courseBasic.model.QuickExperienceBean;
import com.evredor.courseBasic.model.TrainingCourseBean;
import com.evredor.courseImprove.model.LevelTestStatusBean;
import com.evredor.exam.model.grade.GradeContentData;
import com.evredor.exam.model.grade.GradeTestResult;
import com.evredor.freeTalk.model.SceneResultBeanV3;
import com.evredor.ielts.model.CheckExamHistoryBean;
import com.evredor.ielts.model.ExamReportBean;
import com.evredor.ielts.model.MineExamInfo;
import com.evredor.ielts.model.PartAnswerBean;
import com.evredor.ielts.model.PracticeQuestionsBean;
import com.evredor.ielts.model.PracticeReportBean;
import com.evredor.ielts.model.QuestionTipBean;
import com.evredor.ielts.model.ReceiveCoinsBean;
import com.evredor.ielts.model.ReportListBean;
import com.evredor.ielts.model.ReportMonthBean;
import com.evredor.login.model.LanguageListBean;
import com.evredor.login.model.LearnTargetBean;
import com.evredor.login.model.LearnTargetResult;
import com.evredor.login.model.LevelInfoBean;
import com.evredor.mine.model.DailyPrizeBean;
import com.evredor.mine.model.PrivilegeResultBean;
import com.evredor.mine.model.ReceivePrizeBean;
import com.evredor.mine.model.StudyRecordBean;
import com.evredor.talklive.bean.TalkBannerBean;
import com.evredor.talklive.bean.TalkPartnerBean;
import com.evredor.talklive.bean.TalkRoomBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Static wrappers around the Retrofit service from JavaRetrofitClient. Each method starts one
 * asynchronous request and reports the outcome through a single HttpCallback. Except where a
 * method notes otherwise, onSuccess fires only for a non-null body whose isSuccess() is true. A
 * null body, a body with isSuccess() false, or a transport failure reported by
 * JavaResponseHandler.onFail all end in onFailure, so the caller cannot tell those cases apart.
 */
public class ApiManager {

    /**
     * Fetches practice questions for one topic, level and part. The ints are passed through
     * unchanged, with no range check.
     */
    public static void getPracticeQuestions(int topic_id, int level, int part, String token, final HttpCallback<PracticeQuestionsBean> call) {
        Call<PracticeQuestionsBean> call2 = JavaRetrofitClient.getApiService().getPracticeQuestions(topic_id,level,part,token);
        call2.enqueue(new JavaResponseHandler<PracticeQuestionsBean>() {
            @Override
            public void onSuccess(PracticeQuestionsBean practiceQuestionsBean) {
                // The null check comes first so isSuccess() is never called on an empty body.
                if(practiceQuestionsBean!=null&&practiceQuestionsBean.isSuccess()){
                    call.onSuccess(practiceQuestionsBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * The json string is sent verbatim as the request body with a UTF-8 JSON media type. It is not
     * validated here, so malformed JSON is left for the server to reject.
     */
    public static void practiceAnswer(String json, final HttpCallback<PartAnswerBean> call) {
        // The charset in the media type sets how OkHttp encodes the string, so non-ASCII text goes
        // out as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<PartAnswerBean> call2 = JavaRetrofitClient.getApiService().practiceAnswer(body);
        call2.enqueue(new JavaResponseHandler<PartAnswerBean>() {
            @Override
            public void onSuccess(PartAnswerBean partAnswerBean) {
                if(partAnswerBean!=null && partAnswerBean.isSuccess()){
                    call.onSuccess(partAnswerBean);

                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Uploads practice time as a caller-built JSON body. Success means the server answered with
     * isSuccess() true, and no other value is examined.
     */
    public static void uploadPracticeDuration(String json, final HttpCallback<GeneralEntity> call) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<GeneralEntity> call2 = JavaRetrofitClient.getApiService().uploadPracticeDuration(body);
        call2.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if(generalEntity!=null&&generalEntity.isSuccess()){
                    call.onSuccess(generalEntity);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }



    /**
     * isTest is forwarded as an int flag. Its meaning is defined by the API service, not here.
     */
    public static void getQuestionTip(int questionId, int isTest, String uid, String token, final HttpCallback<QuestionTipBean> call) {
        Call<QuestionTipBean> call2 = JavaRetrofitClient.getApiService().getQuestionTip(questionId,isTest,uid,token);
        call2.enqueue(new JavaResponseHandler<QuestionTipBean>() {
            @Override
            public void onSuccess(QuestionTipBean questionTipBean) {
                if(questionTipBean!=null&&questionTipBean.isSuccess()){
                    call.onSuccess(questionTipBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * The ids are passed as strings. Empty or null values are forwarded unchanged.
     */
    public static void queryPracticeReports(String questionId, String partId, String token, final HttpCallback<PracticeReportBean> call) {
        Call<PracticeReportBean> call2 = JavaRetrofitClient.getApiService().queryPracticeReports(questionId,partId,token);
        call2.enqueue(new JavaResponseHandler<PracticeReportBean>() {
            @Override
            public void onSuccess(PracticeReportBean practiceReportBean) {
                if(practiceReportBean!=null&&practiceReportBean.isSuccess()){
                    call.onSuccess(practiceReportBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Same success rule as the other report queries: a non-null body with isSuccess() true.
     */
    public static void queryExamReports(String partId, String token, final HttpCallback<ExamReportBean> call) {
        Call<ExamReportBean> call2 = JavaRetrofitClient.getApiService().queryExamReports(partId,token);
        call2.enqueue(new JavaResponseHandler<ExamReportBean>() {
            @Override
            public void onSuccess(ExamReportBean examReportBean) {
                if(examReportBean!=null&&examReportBean.isSuccess()){
                    call.onSuccess(examReportBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Needs only the token. An unsuccessful body is reported the same way as a network error.
     */
    public static void getMineExamInfo(String token, final HttpCallback<MineExamInfo> call) {
        Call<MineExamInfo> call2 = JavaRetrofitClient.getApiService().getMineExamInfo(token);
        call2.enqueue(new JavaResponseHandler<MineExamInfo>() {
            @Override
            public void onSuccess(MineExamInfo mineExamInfo) {
                if(mineExamInfo!=null&&mineExamInfo.isSuccess()){
                    call.onSuccess(mineExamInfo);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Fetches the months available for reports. The caller only receives a result once isSuccess()
     * is true.
     */
    public static void getReportMonths(String token, final HttpCallback<ReportMonthBean> call) {
        Call<ReportMonthBean> call2 = JavaRetrofitClient.getApiService().getReportMonths(token);
        call2.enqueue(new JavaResponseHandler<ReportMonthBean>() {
            @Override
            public void onSuccess(ReportMonthBean reportMonthBean) {
                if(reportMonthBean!=null&&reportMonthBean.isSuccess()){
                    call.onSuccess(reportMonthBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * page and type are passed through without checks. Paging bounds are left to the server.
     */
    public static void getReportList(String uid, String month, int page,String  type, final HttpCallback<ReportListBean> call) {
        Call<ReportListBean> call2 = JavaRetrofitClient.getApiService().getReportList(uid,month,page,type);
        call2.enqueue(new JavaResponseHandler<ReportListBean>() {
            @Override
            public void onSuccess(ReportListBean reportListBean) {
                if(reportListBean!=null&&reportListBean.isSuccess()){
                    call.onSuccess(reportListBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }



    /**
     * Result goes to onSuccess only when the body reports success.
     */
    public static void checkExamHistory(String token, final HttpCallback<CheckExamHistoryBean> call) {
        Call<CheckExamHistoryBean> call2 = JavaRetrofitClient.getApiService().checkExamHistory(token);
        call2.enqueue(new JavaResponseHandler<CheckExamHistoryBean>() {
            @Override
            public void onSuccess(CheckExamHistoryBean checkExamHistoryBean) {
                if(checkExamHistoryBean!=null&&checkExamHistoryBean.isSuccess()){
                    call.onSuccess(checkExamHistoryBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Checks the coin state only; receiving coins is done in receiveCoinPrize.
     */
    public static void checkReceiveCoins(String token, final HttpCallback<ReceiveCoinsBean> call) {
        Call<ReceiveCoinsBean> call2 = JavaRetrofitClient.getApiService().checkReceiveCoins(token);
        call2.enqueue(new JavaResponseHandler<ReceiveCoinsBean>() {
            @Override
            public void onSuccess(ReceiveCoinsBean receiveCoinsBean) {
                if(receiveCoinsBean!=null&&receiveCoinsBean.isSuccess()){
                    call.onSuccess(receiveCoinsBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * The parameter order here is uid, token, spots, while getCourseScene takes uid, spots, token.
     * Keep each order matched to its service method.
     */
    public static void getStoryScene(String uid, String token, String spots, final HttpCallback<SceneResultBeanV3> call){
        Call<SceneResultBeanV3> call2 = JavaRetrofitClient.getApiService().getStoryScene(uid,token,spots);
        call2.enqueue(new JavaResponseHandler<SceneResultBeanV3 >() {
            @Override
            public void onSuccess(SceneResultBeanV3  sceneResultBeanV3) {
                if(sceneResultBeanV3!=null&&sceneResultBeanV3.isSuccess()){
                    call.onSuccess(sceneResultBeanV3);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * All five string parameters are forwarded in this exact order to getTrainingScene.
     */
    public static void getTrainingScene(String uid, String token, String type, String categoryId, String id, final HttpCallback<TrainingCourseBean> call){
        Call<TrainingCourseBean > call2 = JavaRetrofitClient.getApiService().getTrainingScene(uid,token,type,categoryId,id);
        call2.enqueue(new JavaResponseHandler<TrainingCourseBean>() {
            @Override
            public void onSuccess(TrainingCourseBean trainingCourseBean) {
                if(trainingCourseBean!=null&&trainingCourseBean.isSuccess()){
                    call.onSuccess(trainingCourseBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * The argument order differs from getStoryScene, with spots before token, and must match the
     * service signature.
     */
    public static void getCourseScene(String uid, String spots, String token, final HttpCallback<SceneResultBeanV3> call){
        Call<SceneResultBeanV3> call2 = JavaRetrofitClient.getApiService().getCourseScene(uid,spots,token);
        call2.enqueue(new JavaResponseHandler<SceneResultBeanV3>() {
            @Override
            public void onSuccess(SceneResultBeanV3 sceneResultBeanV3) {
                if(sceneResultBeanV3!=null&&sceneResultBeanV3.isSuccess()){
                    call.onSuccess(sceneResultBeanV3);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * sceneIds is a single string. Any joining of several ids must be done by the caller.
     */
    public static void checkSceneData(String sceneIds, final HttpCallback<CheckSceneResult> call){
        Call<CheckSceneResult > call2 = JavaRetrofitClient.getApiService().checkSceneData(sceneIds);
        call2.enqueue(new JavaResponseHandler<CheckSceneResult>() {
            @Override
            public void onSuccess(CheckSceneResult checkSceneResult) {
                if(checkSceneResult!=null&&checkSceneResult.isSuccess()){
                    call.onSuccess(checkSceneResult);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * The level info is returned only when isSuccess() is true.
     */
    public static void getLevelInfo(String token, final HttpCallback<LevelInfoBean> call) {
        Call<LevelInfoBean> call2 = JavaRetrofitClient.getApiService().getLevelInfo(token);
        call2.enqueue(new JavaResponseHandler<LevelInfoBean>() {
            @Override
            public void onSuccess(LevelInfoBean levelInfoBean) {
                if(levelInfoBean!=null&&levelInfoBean.isSuccess()){
                    call.onSuccess(levelInfoBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * testType is forwarded as a string, with no check of its value.
     */
    public static void getLevelTestStatus(String uid,String token,String testType,final HttpCallback<LevelTestStatusBean> call) {
        Call<LevelTestStatusBean> call2 = JavaRetrofitClient.getApiService().getLevelTestStatus(uid,token,testType);
        call2.enqueue(new JavaResponseHandler<LevelTestStatusBean>() {
            @Override
            public void onSuccess(LevelTestStatusBean levelTestStatusBean) {
                if(levelTestStatusBean!=null&&levelTestStatusBean.isSuccess()){
                    call.onSuccess(levelTestStatusBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Takes no parameters and sends no token.
     */
    public static void getTalkBanner(final HttpCallback<TalkBannerBean> call) {

        Call<TalkBannerBean> call2 = JavaRetrofitClient.getApiService().getTalkBanner();
        call2.enqueue(new JavaResponseHandler<TalkBannerBean>() {
            @Override
            public void onSuccess(TalkBannerBean talkBannerBean) {
                if(talkBannerBean!=null && talkBannerBean.isSuccess()){
                    call.onSuccess(talkBannerBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Like getTalkBanner, this call sends no credentials.
     */
    public static void getTalkPartner(final HttpCallback<TalkPartnerBean> call) {

        Call<TalkPartnerBean> call2 = JavaRetrofitClient.getApiService().getTalkPartner();
        call2.enqueue(new JavaResponseHandler<TalkPartnerBean>() {
            @Override
            public void onSuccess(TalkPartnerBean talkPartnerBean) {
                if(talkPartnerBean!=null && talkPartnerBean.isSuccess()){
                    call.onSuccess(talkPartnerBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Sends no credentials. A null or unsuccessful body becomes onFailure.
     */
    public static void getTalkRoom(final HttpCallback<TalkRoomBean> call) {

        Call<TalkRoomBean> call2 = JavaRetrofitClient.getApiService().getTalkRoom();
        call2.enqueue(new JavaResponseHandler<TalkRoomBean>() {
            @Override
            public void onSuccess(TalkRoomBean talkRoomBean) {
                if(talkRoomBean!=null && talkRoomBean.isSuccess()){
                    call.onSuccess(talkRoomBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Privilege data reaches the caller only on isSuccess() true.
     */
    public static void getMyPrivilege(String token, final HttpCallback<PrivilegeResultBean> call) {
        Call<PrivilegeResultBean> call2 = JavaRetrofitClient.getApiService().getMyPrivilege(token);
        call2.enqueue(new JavaResponseHandler<PrivilegeResultBean>() {
            @Override
            public void onSuccess(PrivilegeResultBean privilegeResultBean) {
                if(privilegeResultBean!=null&&privilegeResultBean.isSuccess()){
                    call.onSuccess(privilegeResultBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Fetches daily prize info. Receiving a prize is done separately by receiveCoinPrize.
     */
    public static void getDailyPrize(String token, final HttpCallback<DailyPrizeBean> call){
        Call<DailyPrizeBean> call2 = JavaRetrofitClient.getApiService().getDailyPrize(token);
        call2.enqueue(new JavaResponseHandler<DailyPrizeBean>() {
            @Override
            public void onSuccess(DailyPrizeBean dailyPrizeBean) {
                if(dailyPrizeBean!=null&&dailyPrizeBean.isSuccess()){
                    call.onSuccess(dailyPrizeBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Study record is reported only for a successful body.
     */
    public static void getStudyRecord(String token, final HttpCallback<StudyRecordBean> call) {
        Call<StudyRecordBean> call2 = JavaRetrofitClient.getApiService().getStudyRecord(token);
        call2.enqueue(new JavaResponseHandler<StudyRecordBean>() {
            @Override
            public void onSuccess(StudyRecordBean studyRecordBean) {
                if(studyRecordBean!=null&&studyRecordBean.isSuccess()){
                    call.onSuccess(studyRecordBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Posts the JSON body built by the caller. The body is neither parsed nor checked here.
     */
    public static void receiveCoinPrize(String json, final HttpCallback<ReceivePrizeBean> call) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<ReceivePrizeBean> call2 = JavaRetrofitClient.getApiService().receiveCoinPrize(body);
        call2.enqueue(new JavaResponseHandler<ReceivePrizeBean>() {
            @Override
            public void onSuccess(ReceivePrizeBean receivePrizeBean) {
                if(receivePrizeBean!=null&&receivePrizeBean.isSuccess()){
                    call.onSuccess(receivePrizeBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });


    }

    /**
     * Sends no parameters. The list reaches the caller only on isSuccess() true.
     */
    public static void getLanguageList(final HttpCallback<LanguageListBean> call) {

        Call<LanguageListBean> call2 = JavaRetrofitClient.getApiService().getLanguageList();
        call2.enqueue(new JavaResponseHandler<LanguageListBean>() {
            @Override
            public void onSuccess(LanguageListBean languageListBean) {
                if(languageListBean!=null && languageListBean.isSuccess()){
                    call.onSuccess(languageListBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Loads the available targets. The user's chosen target is handled by getLearnTarget and
     * setLearnTarget.
     */
    public static void getTargetList(final HttpCallback<LearnTargetBean> call) {

        Call<LearnTargetBean> call2 = JavaRetrofitClient.getApiService().getTargetList();
        call2.enqueue(new JavaResponseHandler<LearnTargetBean>() {
            @Override
            public void onSuccess(LearnTargetBean learnTargetBean) {
                if(learnTargetBean!=null && learnTargetBean.isSuccess()){
                    call.onSuccess(learnTargetBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Reads the current target with uid and token. Its reply type is shared with setLearnTarget.
     */
    public static void getLearnTarget(String uid, String token, final HttpCallback<LearnTargetResult> call) {

        Call<LearnTargetResult> call2 = JavaRetrofitClient.getApiService().getLearnTarget(uid,token);
        call2.enqueue(new JavaResponseHandler<LearnTargetResult>() {
            @Override
            public void onSuccess(LearnTargetResult learnTargetResult) {
                if(learnTargetResult!=null && learnTargetResult.isSuccess()){
                    call.onSuccess(learnTargetResult);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Writes the target as a JSON body. The same LearnTargetResult success check as getLearnTarget
     * applies.
     */
    public static void setLearnTarget(String json, final HttpCallback<LearnTargetResult> call) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Call<LearnTargetResult> call2 = JavaRetrofitClient.getApiService().setLearnTarget(body);
        call2.enqueue(new JavaResponseHandler<LearnTargetResult>() {
            @Override
            public void onSuccess(LearnTargetResult learnTargetResult) {
                if(learnTargetResult!=null && learnTargetResult.isSuccess()){
                    call.onSuccess(learnTargetResult);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * type and current are ints passed without validation.
     */
    public static void getExerciseInfo(String uid, String token, int type, int current, final HttpCallback<ExerciseInfoBean> call) {

        Call<ExerciseInfoBean> call2 = JavaRetrofitClient.getApiService().getExerciseInfo(uid,token,type,current);
        call2.enqueue(new JavaResponseHandler<ExerciseInfoBean>() {
            @Override
            public void onSuccess(ExerciseInfoBean exerciseInfoBean) {
                if(exerciseInfoBean!=null && exerciseInfoBean.isSuccess()){
                    call.onSuccess(exerciseInfoBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * The four strings are forwarded in the order source, type, uid, token.
     */
    public static void quickExperience(String source, String type, String uid, String token, final HttpCallback<QuickExperienceBean> call){
        Call<QuickExperienceBean > call2 = JavaRetrofitClient.getApiService().quickExperience(source,type,uid,token);
        call2.enqueue(new JavaResponseHandler<QuickExperienceBean>() {
            @Override
            public void onSuccess(QuickExperienceBean quickExperienceBean) {
                if(quickExperienceBean!=null&&quickExperienceBean.isSuccess()){
                    call.onSuccess(quickExperienceBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }



    /**
     * Sends caller-built JSON. The recognition result is only delivered when isSuccess() is true.
     */
    public static void autoSpeechVoice(String json, final HttpCallback<AutoSpeechVoiceResult> call) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<AutoSpeechVoiceResult> call2 = JavaRetrofitClient.getApiService().autoSpeechVoice(body);
        call2.enqueue(new JavaResponseHandler<AutoSpeechVoiceResult>() {
            @Override
            public void onSuccess(AutoSpeechVoiceResult autoSpeechVoiceResult) {
                if(autoSpeechVoiceResult!=null && autoSpeechVoiceResult.isSuccess()){
                    call.onSuccess(autoSpeechVoiceResult);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });
    }



    /**
     * The raw String body is handed on as it arrives; only a null body counts as failure, so an
     * empty string still reaches onSuccess.
     */
    public static void getLanguage(String token, final HttpCallback<String> call) {

        Call<String> call2 = JavaRetrofitClient.getApiService().getLanguage(token);
        call2.enqueue(new JavaResponseHandler<String>() {
            @Override
            public void onSuccess(String language) {
                if(language!=null){
                    call.onSuccess(language);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Unlike most calls in this class, the result is not checked with isSuccess. Any non-null
     * body, including one the server marks as unsuccessful, goes to onSuccess, so callers must
     * inspect the result themselves.
     */
    public static void getGradeResult(String uid, String appId, String token, final HttpCallback<GradeTestResult> call) {

        Call<GradeTestResult> call2 = JavaRetrofitClient.getApiService().getGradeResult(uid,appId,token);
        call2.enqueue(new JavaResponseHandler<GradeTestResult>() {
            @Override
            public void onSuccess(GradeTestResult result) {
                // A null body is the only case routed to onFailure here.
                if(result!=null ){
                    call.onSuccess(result);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Posts the grade result as JSON. Unlike getGradeResult, the reply must pass isSuccess before
     * it reaches the caller.
     */
    public static void putGradeResult(String json, final HttpCallback<GradeTestResult> call) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<GradeTestResult> call2 = JavaRetrofitClient.getApiService().putGradeResult(body);
        call2.enqueue(new JavaResponseHandler<GradeTestResult>() {
            @Override
            public void onSuccess(GradeTestResult result) {
                if(result!=null && result.isSuccess()){
                    call.onSuccess(result);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * As with getGradeResult, only null is treated as failure. A non-null GradeContentData goes to
     * onSuccess whatever its own status says.
     */
    public static void getGradeContent(String uid, String appId, String token, final HttpCallback<GradeContentData> call) {

        Call<GradeContentData> call2 = JavaRetrofitClient.getApiService().getGradeContent(uid,appId,token);
        call2.enqueue(new JavaResponseHandler<GradeContentData>() {
            @Override
            public void onSuccess(GradeContentData gradeContentDatas) {
                if(gradeContentDatas!=null ){
                    call.onSuccess(gradeContentDatas);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }
    
}
