package com.evredor.http;
import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.bean.GeneralEntity;
import com.evredor.contest.model.ContestLikeResult;
import com.evredor.contest.model.ContestTaskBean;
import com.evredor.contest.model.ContestTimeLineBean;
import com.evredor.contest.model.ForwardResult;
import com.evredor.contest.model.ReceiveAwardBean;
import com.evredor.contest.model.TaskAwardBean;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.model.BrainwashAndFollowBean;
import com.evredor.freeTalk.model.CreateAIChatBean;
import com.evredor.freeTalk.model.HomePageSceneBean;
import com.evredor.freeTalk.model.SceneResultBean;
import com.evredor.freeTalk.model.SceneRoleBean;
import com.evredor.freeTalk.model.SceneTag;
import com.evredor.freeTalk.model.SplashAIChatBean;
import com.evredor.ifly.model.SpeechRecognitionBean;
import com.evredor.login.model.GuideStateBean;
import com.evredor.mate.entity.CompetitionDetailResult;
import com.evredor.mate.entity.VerifyIdenntyResult;
import com.evredor.talklive.bean.MateCompetitionTitleBean;
import com.evredor.talklive.bean.MateCompetitionVoteBean;
import com.evredor.talklive.bean.MateCompetitionVoteResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Static entry points for the app's HTTP calls. Each method queues one request on the shared
 * service and reduces the outcome to one of two callback paths. A reply that arrives but is null
 * or not marked successful goes to onFailure, the same path as a transport failure, so callers
 * cannot tell the two apart and get no error detail.
 */
public class ApiManager {
    /**
     * Has no request parameters. The callback must not be null: it is only dereferenced when the
     * response arrives, so a null callback fails later inside the handler rather than at this
     * call.
     */
    public static void getCompetitionDetail(final HttpCallback<CompetitionDetailResult> callback) {
        JavaRetrofitClient.getApiService().getCompetitionDetail().enqueue(new JavaResponseHandler<CompetitionDetailResult>() {
            @Override
            public void onSuccess(CompetitionDetailResult object) {
                // The null check comes first because a response can come back with no parsed body.
                // Only a non-null body that reports success reaches onSuccess, so callers may use
                // the object without a null check.
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                // A request that never produced a usable response ends here. onFailure takes no
                // arguments, so the cause is dropped at this point.
                callback.onFailure();
            }
        });
    }

    /**
     * The three strings go to the service in the order received. The time value is passed as text
     * and is not parsed or checked here.
     */
    public static void uploadSoundRole(String roleUrl, String roleName, String time, final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().uploadSoundRole(roleUrl,roleName, time).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * The type and id go through unchanged. The id is a long, so ids beyond the int range are kept
     * whole.
     */
    public static void checkCanReport(String type, long id, final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().checkCanReport(type,id).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * params must already be a JSON document. It is sent as the raw body, and nothing here builds,
     * escapes or validates it.
     */
    public static void contestReport(String params, final HttpCallback<GeneralEntity> callback) {
        // The body is labelled as UTF-8 JSON. A caller that sends some other format will still get
        // this content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().contestReport(requestBody).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * Sends only the contest id. The returned ForwardResult reaches the caller only when the
     * server reports success.
     */
    public static void addForwardNum(long contestId, final HttpCallback<ForwardResult> callback) {
        JavaRetrofitClient.getApiService().addForwardNum(contestId).enqueue(new JavaResponseHandler<ForwardResult>() {
            @Override
            public void onSuccess(ForwardResult object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * likeType is passed through as an int, and its meaning is left to the server. The same call
     * shape serves whatever values the caller supplies.
     */
    public static void contestLike(int likeType, long contestId, final HttpCallback<ContestLikeResult> callback) {
        JavaRetrofitClient.getApiService().contestLike(likeType, contestId).enqueue(new JavaResponseHandler<ContestLikeResult>() {
            @Override
            public void onSuccess(ContestLikeResult object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void getCompetitionTitle(final HttpCallback<MateCompetitionTitleBean> callback) {
        JavaRetrofitClient.getApiService().getCompetitionTitle().enqueue(new JavaResponseHandler<MateCompetitionTitleBean>() {
            @Override
            public void onSuccess(MateCompetitionTitleBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    /**
     * ids and type are sent as the caller's strings without splitting or trimming, and pageSize is
     * not range-checked. For example, a pageSize of 0 is sent as 0.
     */
    public static void getSceneList(String ids, int pageSize, String type, final HttpCallback<SceneResultBean> callback) {
        JavaRetrofitClient.getApiService().getSceneList(ids, pageSize, type).enqueue(new JavaResponseHandler<SceneResultBean>() {
            @Override
            public void onSuccess(SceneResultBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * This is the same JSON-body pattern as contestReport: the string is wrapped as-is with a
     * UTF-8 JSON media type.
     */
    public static void createChat(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().createChat(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * The callback is typed to the nested AIChatBean.Partner. That type must expose isSuccess for
     * the check below to compile.
     */
    public static void getRoleInfo(String params, final HttpCallback<AIChatBean.Partner> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().getRoleInfo(requestBody).enqueue(new JavaResponseHandler<AIChatBean.Partner>() {
            @Override
            public void onSuccess(AIChatBean.Partner object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * sceneId is an int here but a String in getNextScene, getGuideContent and getGuideState.
     * Callers converting between these calls must do so themselves.
     */
    public static void getSceneRolesList(int sceneId, final HttpCallback<SceneRoleBean> callback) {
        JavaRetrofitClient.getApiService().getSceneRolesList(sceneId).enqueue(new JavaResponseHandler<SceneRoleBean>() {
            @Override
            public void onSuccess(SceneRoleBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * translateVoice, sendCustomMessage, textTranslation, sendHelpMessage, speechSynthesis and
     * submitScriptTextScore share this shape. Each takes a JSON string body and returns an
     * AIChatBean through the same success filter.
     */
    public static void translateVoice(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().translateVoice(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void sendCustomMessage(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().sendCustomMessage(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void textTranslation(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().textTranslation(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void sendHelpMessage(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().sendHelpMessage(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void speechSynthesis(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().speechSynthesis(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * These are query-style arguments, not a JSON body. The ckey and targetRoleId strings and the
     * int type are passed in this order.
     */
    public static void getStudyChatContent(String ckey, String targetRoleId, int type, final HttpCallback<AIChatBean> callback) {
        JavaRetrofitClient.getApiService().getStudyChatContent(ckey, targetRoleId, type).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * This call returns a CreateAIChatBean rather than an AIChatBean, although it takes the same
     * JSON body form as createChat.
     */
    public static void createStudyChat(String params, final HttpCallback<CreateAIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().createStudyChat(requestBody).enqueue(new JavaResponseHandler<CreateAIChatBean>() {
            @Override
            public void onSuccess(CreateAIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void submitScriptTextScore(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().submitScriptTextScore(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * Has no request parameters. A body that reports failure is treated the same as a network
     * error.
     */
    public static void getSceneTags(final HttpCallback<SceneTag> callback) {
        JavaRetrofitClient.getApiService().getSceneTags().enqueue(new JavaResponseHandler<SceneTag>() {
            @Override
            public void onSuccess(SceneTag object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * Four strings are passed positionally. Swapping any two of them would still compile, because
     * all share the String type.
     */
    public static void submitSceneTags(String tagIds, String registerScene, String aiAge, String aiTone, final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().submitSceneTags(tagIds, registerScene, aiAge, aiTone).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * Like getSceneList, with a sceneId placed first. pageSize and type keep the same positions,
     * so the two calls can be fed the same paging values.
     */
    public static void getNextScene(String sceneId, String ids, int pageSize, String type, final HttpCallback<SceneResultBean> callback) {
        JavaRetrofitClient.getApiService().getNextScene(sceneId, ids, pageSize, type).enqueue(new JavaResponseHandler<SceneResultBean>() {
            @Override
            public void onSuccess(SceneResultBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * containCreator and showIdentity are strings, not booleans. Whatever text the caller supplies
     * is sent unchanged.
     */
    public static void getHomepageScene(String ids, String containCreator, String showIdentity, final HttpCallback<HomePageSceneBean> callback) {
        JavaRetrofitClient.getApiService().getHomepageScene(ids, containCreator, showIdentity).enqueue(new JavaResponseHandler<HomePageSceneBean>() {
            @Override
            public void onSuccess(HomePageSceneBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * contestTime is forwarded as text, and no date parsing or format check happens here.
     */
    public static void getContestTimeLine(String contestTime, final HttpCallback<ContestTimeLineBean> callback) {
        JavaRetrofitClient.getApiService().getContestTimeLine(contestTime).enqueue(new JavaResponseHandler<ContestTimeLineBean>() {
            @Override
            public void onSuccess(ContestTimeLineBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * contestId is an int here, while other contest calls use long or String ids. Values outside
     * the int range cannot be passed through this method.
     */
    public static void verifyIdennty(int contestId, String identy, final HttpCallback<VerifyIdenntyResult> callback) {
        JavaRetrofitClient.getApiService().verifyIdennty(contestId, identy).enqueue(new JavaResponseHandler<VerifyIdenntyResult>() {
            @Override
            public void onSuccess(VerifyIdenntyResult object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * The JSON body is sent with the UTF-8 JSON media type. The typed result is
     * SpeechRecognitionBean, and it passes the same isSuccess filter.
     */
    public static void speechRecognition(String params, final HttpCallback<SpeechRecognitionBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().speechRecognition(requestBody).enqueue(new JavaResponseHandler<SpeechRecognitionBean>() {
            @Override
            public void onSuccess(SpeechRecognitionBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * All paging and text arguments are strings, and they go to the service in the order received.
     * pageNo and pageSize are not parsed or checked, so a non-numeric value still reaches the
     * service as text.
     */
    public static void getCompetitionVoteList(String contestId, String bottomText, String pageNo, String pageSize, String topText, final HttpCallback<MateCompetitionVoteBean> callback) {
        JavaRetrofitClient.getApiService().getCompetitionVoteList(contestId, bottomText, pageNo, pageSize, topText).enqueue(new JavaResponseHandler<MateCompetitionVoteBean>() {
            @Override
            public void onSuccess(MateCompetitionVoteBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * score is an int passed unchanged, and there is no bound check on the client side.
     */
    public static void competitionVote(String votedId, int score, final HttpCallback<MateCompetitionVoteResult> callback) {
        JavaRetrofitClient.getApiService().competitionVote(votedId, score).enqueue(new JavaResponseHandler<MateCompetitionVoteResult>() {
            @Override
            public void onSuccess(MateCompetitionVoteResult object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * rewardId is passed as a string. Whether repeated calls with the same id are accepted is up
     * to the server.
     */
    public static void receiveAward(String rewardId, final HttpCallback<ReceiveAwardBean> callback) {
        JavaRetrofitClient.getApiService().receiveAward(rewardId).enqueue(new JavaResponseHandler<ReceiveAwardBean>() {
            @Override
            public void onSuccess(ReceiveAwardBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * Has no request parameters. The result is a GeneralEntity that carries the registration
     * state, and it reaches onSuccess only when the server reports success.
     */
    public static void hasFinishSchoolRegister(final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().hasFinishSchoolRegister().enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * The service call takes the school name first and the id second, the reverse of this method's
     * own parameters. Keep the mapping in step if either signature changes, since both are Strings
     * and a swap would still compile.
     */
    public static void setUserSchoolInfo(String schoolId, String schoolName, final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().setUserSchoolInfo(schoolName, schoolId).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * contestId is a String in this call. It is forwarded without conversion.
     */
    public static void getContestTask(String contestId, final HttpCallback<ContestTaskBean> callback) {
        JavaRetrofitClient.getApiService().getContestTask(contestId).enqueue(new JavaResponseHandler<ContestTaskBean>() {
            @Override
            public void onSuccess(ContestTaskBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * awardType is an int chosen by the caller and forwarded unchanged together with the contest
     * id.
     */
    public static void receiveTaskAward(String contestId, int awardType, final HttpCallback<TaskAwardBean> callback) {
        JavaRetrofitClient.getApiService().receiveTaskAward(contestId, awardType).enqueue(new JavaResponseHandler<TaskAwardBean>() {
            @Override
            public void onSuccess(TaskAwardBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * All four filters are strings, including hot. Each is forwarded as given, without defaults
     * for a null or empty value.
     */
    public static void getBrainwashAndFollowList(String pageNo, String pageSize, String levelId, String hot, final HttpCallback<BrainwashAndFollowBean> callback) {
        JavaRetrofitClient.getApiService().getBrainwashAndFollowList(pageNo, pageSize, levelId, hot).enqueue(new JavaResponseHandler<BrainwashAndFollowBean>() {
            @Override
            public void onSuccess(BrainwashAndFollowBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * sceneId and guideTarget are forwarded in this order. The result type is SplashAIChatBean.
     */
    public static void getGuideContent(String sceneId, String guideTarget, final HttpCallback<SplashAIChatBean> callback) {
        JavaRetrofitClient.getApiService().getGuideContent(sceneId, guideTarget).enqueue(new JavaResponseHandler<SplashAIChatBean>() {
            @Override
            public void onSuccess(SplashAIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * This call uses the same JSON body wrapping as the other POST-style calls. A GeneralEntity
     * reporting success is the only signal that the update was accepted.
     */
    public static void updateGuideLevel(String params, final HttpCallback<GeneralEntity> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().updateGuideLevel(requestBody).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * sceneId is a String in this call. A body that is missing or reports failure gives the caller
     * onFailure, with no state object.
     */
    public static void getGuideState(String sceneId, final HttpCallback<GuideStateBean> callback) {
        JavaRetrofitClient.getApiService().getGuideState(sceneId).enqueue(new JavaResponseHandler<GuideStateBean>() {
            @Override
            public void onSuccess(GuideStateBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

}
