package com.evredor.http;
import com.evredor.Rest.Model.Course.FormRecordWrapper;
import com.evredor.Rest.Model.Developer.CardCommentsWraper;
import com.evredor.Rest.Model.Developer.CourseCardsListWrapper;
import com.evredor.Rest.Model.Store.CoursePurchaseState;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.Rest.client.RetrofitClient;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.course.PSTCourseDetailWrapper;
import com.evredor.bean.login.LoginResultWrapper;
import com.evredor.course.model.LanguageListWrapper;
import com.evredor.course.model.SignStateWrapper;
import com.evredor.discovery.model.CourseListsWrapper;
import com.evredor.discovery.model.DiscoverWrapper;
import com.evredor.discovery.model.DiscoveryLanguageWrapper;
import com.evredor.discovery.model.SearchRadioWrapper;
import com.evredor.live.model.LiveCommentWrapper;
import com.evredor.live.model.LiveDetailWrapper;
import com.evredor.live.model.LivePraiseWrapper;
import com.evredor.live.model.LiveReplayWrapper;
import com.evredor.live.model.SubRadioListWrapper;
import com.evredor.mate.entity.AlbumPricesEntity;
import com.evredor.mate.entity.MateRecommendEntity;

/**
 * Static entry point for the app's network calls. Each method starts one asynchronous request and
 * reports back through the given callback, never by return value. For each request the callback
 * gets exactly one call: onSuccess or onFailure. A null body, a body whose isSuccess() is false,
 * and a transport failure all become the same onFailure(), with no reason attached. A null
 * callback is not rejected here; it only throws later, when the response arrives.
 */
public class ApiManager {

    public static void uploadUserRecord(String userId, String token, String courseID, String formId, String soundName, int type, int duration, String tag, String remark, HttpCallback<Success> callback) {
        // type, duration, tag and remark are forwarded as they are. No range or empty check is
        // made before the upload.
        RetrofitClient.getApiService().uploadUserRecord(userId, token, courseID, formId, soundName,type,duration,tag,remark).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                // Most methods repeat this null-and-isSuccess check. A failure flag in the body is
                // reported like a network error, so callers cannot tell the two apart.
                if (success != null && success.isSuccess()){
                    callback.onSuccess(success);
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
     * coins is sent as given; zero and negative values are not filtered here.
     */
    public static void addCoins(String userId, int coins, HttpCallback<GeneralEntity> callback){
        // This call and getLanguageLists go through JavaRetrofitClient and JavaResponseHandler,
        // not RetrofitClient. Moving either call to the other client changes which service
        // receives it.
        JavaRetrofitClient.getApiService().addCoins(userId,coins).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity != null && generalEntity.isSuccess()){
                    callback.onSuccess(generalEntity);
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

    public static void discoverIndex(String userId, String token, String studyLanguage, String locale, int page, int pageCount, HttpCallback<DiscoverWrapper> callback) {
        // The fixed "CN" goes in the slot after locale. The region is never taken from the caller,
        // so it must stay in step with the service method's parameter order.
        RetrofitClient.getApiService().discoverIndex(userId, token, studyLanguage, locale, "CN", page, pageCount).enqueue(new ResponseHandler<DiscoverWrapper>() {
            @Override
            public void onSuccess(DiscoverWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void getDiscoveryLanguage(String userId, String token, String locale, HttpCallback<DiscoveryLanguageWrapper> callback) {
        RetrofitClient.getApiService().getDiscoveryLanguage(userId, token, locale).enqueue(new ResponseHandler<DiscoveryLanguageWrapper>() {
            @Override
            public void onSuccess(DiscoveryLanguageWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void getRadioTypeList(String userId, String token, String locale, String studyLanguage, String orderBy, int page, int pageCount, HttpCallback<CourseListsWrapper> callback) {
        // "CN" is passed last here, after pageCount, while discoverIndex passes it before page.
        // The position follows each service method's own signature, not a shared rule.
        RetrofitClient.getApiService().getRadioTypeList(userId, token, locale, studyLanguage, orderBy, page, pageCount, "CN").enqueue(new ResponseHandler<CourseListsWrapper>() {
            @Override
            public void onSuccess(CourseListsWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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
     * sort and order are separate strings, passed in that order. Swapping them at a call site
     * would still compile, because both are String.
     */
    public static void getCategoryList(String userId, String token, String locale, String studyLanguage, String type, String sort, String order, int page, int pageCount, HttpCallback<CourseListsWrapper> callback) {
        RetrofitClient.getApiService().getCategoryList(userId, token, locale, studyLanguage, type, sort, order, page, pageCount, "CN").enqueue(new ResponseHandler<CourseListsWrapper>() {
            @Override
            public void onSuccess(CourseListsWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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
     * The page argument is named pageNo here but goes in the same position as page in the sibling
     * list calls.
     */
    public static void getCourseRankList(String userId, String token, String locale, String studyLanguage, String typeId, int pageNo, int pageCount, HttpCallback<CourseListsWrapper> callback) {
        RetrofitClient.getApiService().getCourseRankList(userId, token, locale, studyLanguage, typeId, pageNo, pageCount,"CN").enqueue(new ResponseHandler<CourseListsWrapper>() {
            @Override
            public void onSuccess(CourseListsWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void guessRadioCourse(String userId, String token, String locale, String studyLanguage, int page, int pageCount, HttpCallback<CourseListsWrapper> callback) {
        RetrofitClient.getApiService().guessRadioCourse(userId, token, locale, studyLanguage, page, pageCount, "CN").enqueue(new ResponseHandler<CourseListsWrapper>() {
            @Override
            public void onSuccess(CourseListsWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void getLiveDetail(String userId, String token, String locale, String liveId, HttpCallback<LiveDetailWrapper> callback) {
        // The fixed "Android" and "CN" are the last two arguments, after liveId. The caller
        // supplies neither.
        RetrofitClient.getApiService().getLiveDetail(userId, token, locale, liveId, "Android", "CN").enqueue(new ResponseHandler<LiveDetailWrapper>() {
            @Override
            public void onSuccess(LiveDetailWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void getAlbumPrices(String userId, String token, String albumId, HttpCallback<AlbumPricesEntity> callback) {
        RetrofitClient.getApiService().getAlbumPrices(userId, token, albumId).enqueue(new ResponseHandler<AlbumPricesEntity>() {
            @Override
            public void onSuccess(AlbumPricesEntity wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void livePraise(String userId, String token, String courseId, String roomId, HttpCallback<LivePraiseWrapper> callback) {
        RetrofitClient.getApiService().livePraise(userId, token, courseId, roomId).enqueue(new ResponseHandler<LivePraiseWrapper>() {
            @Override
            public void onSuccess(LivePraiseWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void cancelLivePraise(String userId, String token, String courseId, String roomId, HttpCallback<LivePraiseWrapper> callback) {
        RetrofitClient.getApiService().cancelLivePraise(userId, token, courseId, roomId).enqueue(new ResponseHandler<LivePraiseWrapper>() {
            @Override
            public void onSuccess(LivePraiseWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void liveWatch(String userId, String token, String courseId, String roomId, HttpCallback<Success> callback) {
        RetrofitClient.getApiService().liveWatch(userId, token, courseId, roomId).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void liveComment(String userId, String token, String courseId, String roomId, String nickName, int role, String content, HttpCallback<Success> callback) {
        RetrofitClient.getApiService().liveComment(userId, token, courseId, roomId, nickName, role, content).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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
     * step and curTempMs are passed through as long values with no range check. Any paging by time
     * is left to the server.
     */
    public static void liveCommentList(String userId, String token, String courseId, String roomId, long step, long curTempMs, HttpCallback<LiveCommentWrapper> callback) {
        RetrofitClient.getApiService().liveCommentList(userId, token, courseId, roomId, step, curTempMs).enqueue(new ResponseHandler<LiveCommentWrapper>() {
            @Override
            public void onSuccess(LiveCommentWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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
     * This overload adds count to the comment-list request; the other overload leaves count out.
     * Both map the result the same way.
     */
    public static void liveCommentList(String userId, String token, String courseId, String roomId, long step, long curTempMs, int count, HttpCallback<LiveCommentWrapper> callback) {
        RetrofitClient.getApiService().liveCommentList(userId, token, courseId, roomId, step, curTempMs, count).enqueue(new ResponseHandler<LiveCommentWrapper>() {
            @Override
            public void onSuccess(LiveCommentWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void getSubRadioList(String userId, String token, String studyLanguage, HttpCallback<SubRadioListWrapper> callback) {
        RetrofitClient.getApiService().getSubRadioList(userId, token, studyLanguage).enqueue(new ResponseHandler<SubRadioListWrapper>() {
            @Override
            public void onSuccess(SubRadioListWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void getLanguageLists(HttpCallback<LanguageListWrapper> callback) {
        // The language list takes no caller input; the same fixed argument is sent on every call.
        JavaRetrofitClient.getApiService().getLanguageLists("").enqueue(new JavaResponseHandler<LanguageListWrapper>() {
            @Override
            public void onSuccess(LanguageListWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void setRadioLearnTime(String userId, String token, String remark,  String source, HttpCallback<Success> callback) {
        RetrofitClient.getApiService().setRadioLearnTime(userId, token, remark,source).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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
     * tag is the last argument; page and pageCount come before it, as in albumSearch.
     */
    public static void searchRadioCourse(String userId, String token, String studyLanguage, int page, int pageCount,
                                         String tag, HttpCallback<SearchRadioWrapper> callback) {
        RetrofitClient.getApiService().searchRadioCourse(userId, token, studyLanguage, page, pageCount, tag)
                .enqueue(new ResponseHandler<SearchRadioWrapper>() {
                    @Override
                    public void onSuccess(SearchRadioWrapper wrapper) {
                        if (wrapper != null && wrapper.isSuccess()){
                            callback.onSuccess(wrapper);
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

    public static void albumSearch(String userId, String token, String studyLanguage, int page,
                                   int pageCount, String tag, HttpCallback<MateRecommendEntity> callback) {
        RetrofitClient.getApiService().albumSearch(userId, token, studyLanguage, page, pageCount,tag)
                .enqueue(new ResponseHandler<MateRecommendEntity>() {
                    @Override
                    public void onSuccess(MateRecommendEntity entity) {
                        if (entity != null && entity.isSuccess()){
                            callback.onSuccess(entity);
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

    public static void hasPurchased(String userId, String token, String courseId, String from, HttpCallback<CoursePurchaseState> callback) {
        RetrofitClient.getApiService().hasPurchased(userId, token, courseId, from)
                .enqueue(new ResponseHandler<CoursePurchaseState>() {
                    @Override
                    public void onSuccess(CoursePurchaseState purchaseState) {
                        // Unlike most methods here, this checks only for a non-null body, not
                        // isSuccess(). A body that reports failure still reaches onSuccess, so the
                        // caller must check the purchase state itself. Adding an isSuccess() check
                        // would change what callers receive.
                        if (purchaseState != null){
                            callback.onSuccess(purchaseState);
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


    public static void getAudioCourseCards(String userId, String token, String courseId, String from, int courseType, int page, HttpCallback<CourseCardsListWrapper> callback) {
        RetrofitClient.getApiService().getAudioCourseCards(userId, token, courseId, from, courseType, page).enqueue(new ResponseHandler<CourseCardsListWrapper>() {
            @Override
            public void onSuccess(CourseCardsListWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void getPPTCourseCards(String userId, String token, String courseId, String from, int courseType, int page, HttpCallback<CourseCardsListWrapper> callback) {
        RetrofitClient.getApiService().getPPTCourseCards(userId, token, courseId, from, courseType, page).enqueue(new ResponseHandler<CourseCardsListWrapper>() {
            @Override
            public void onSuccess(CourseCardsListWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void getVideoCourseCards(String userId, String token, String courseId, String from, int courseType, int page, HttpCallback<CourseCardsListWrapper> callback) {
        RetrofitClient.getApiService().getVideoCourseCards(userId, token, courseId, from, courseType, page).enqueue(new ResponseHandler<CourseCardsListWrapper>() {
            @Override
            public void onSuccess(CourseCardsListWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void getCardComments(String userId, String token, String cardId, String from, String order, int page, int count, HttpCallback<CardCommentsWraper> callback) {
        RetrofitClient.getApiService().getCardComments(userId, token, cardId, from, order, page, count).enqueue(new ResponseHandler<CardCommentsWraper>() {
            @Override
            public void onSuccess(CardCommentsWraper wraper) {
                // Only a null body counts as failure here; isSuccess() is not checked. Callers get
                // every non-null comments body and must check its status themselves.
                if (wraper != null){
                    callback.onSuccess(wraper);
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

    public static void getSignState(String userId, String token, String from, HttpCallback<SignStateWrapper> callback){
        RetrofitClient.getApiService().getSignState(userId, token, from).enqueue(new ResponseHandler<SignStateWrapper>() {
            @Override
            public void onSuccess(SignStateWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void login(String username, String password, HttpCallback<LoginResultWrapper> callback){
        // The username and password go to the service as given. Whether they are empty is not
        // checked here.
        RetrofitClient.getApiService().login(username,password).enqueue(new ResponseHandler<LoginResultWrapper>() {
            @Override
            public void onSuccess(LoginResultWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void getFormSounds(String userId, String token, String formId, String from, HttpCallback<FormRecordWrapper> callback){
        RetrofitClient.getApiService().getFormSounds(userId,token,formId,from).enqueue(new ResponseHandler<FormRecordWrapper>() {
            @Override
            public void onSuccess(FormRecordWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void getLiveReplayUrl(String userId, String token, String courseId, String roomId, HttpCallback<LiveReplayWrapper> callback) {
        RetrofitClient.getApiService().getLiveReplayUrl(userId, token, courseId, roomId).enqueue(new ResponseHandler<LiveReplayWrapper>() {
            @Override
            public void onSuccess(LiveReplayWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void getPSTCourseDetail(String userId, String token, String courseId, String from, HttpCallback<PSTCourseDetailWrapper> callback) {
        RetrofitClient.getApiService().getPSTCourseDetail(userId, token, courseId, from).enqueue(new ResponseHandler<PSTCourseDetailWrapper>() {
            @Override
            public void onSuccess(PSTCourseDetailWrapper wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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
     * isPlaying is sent as a boolean along with type. Each call reports a single state, with no
     * batching.
     */
    public static void uploadPlayState(String userId, String token, String courseId, String lessonId, String from, int type, boolean isPlaying, HttpCallback<Success> callback) {
        RetrofitClient.getApiService().uploadPlayState(userId, token, courseId, lessonId, from,type,isPlaying).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void reLogin(String password, String passwordHashCode, String from, HttpCallback<Success> callback){
        // No userId or token is sent. The request carries only the two password values and from.
        RetrofitClient.getApiService().reLogin(password,passwordHashCode,from).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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

    public static void uploadWrongContent(String courseId, String quizId, String content, String from, String errTag, String userId, String token, HttpCallback<Success> callback){
        // userId and token come last here, not first as in the other methods. The order matches
        // this method's own parameters and must match the service signature.
        RetrofitClient.getApiService().uploadWrongContent(courseId,quizId,content,from,errTag,userId,token).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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
     * usersNum is forwarded unchecked, so a negative or zero count reaches the server unchanged.
     */
    public static void uploadLiveRoomUsers(String userId, String token, String courseId, String roomId, int usersNum, HttpCallback<Success> callback){
        RetrofitClient.getApiService().uploadLiveRoomUsers(userId,token,courseId,roomId,usersNum).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success wrapper) {
                if (wrapper != null && wrapper.isSuccess()){
                    callback.onSuccess(wrapper);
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
