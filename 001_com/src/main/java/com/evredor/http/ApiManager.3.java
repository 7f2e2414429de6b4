package com.evredor.http;

import com.evredor.Rest.Model.Course.CourseListWrapper;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.Rest.client.RetrofitClient;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.TopicDetailBean;
import com.evredor.bean.UpdateUserInfoWrapper;
import com.evredor.bean.UserCourseDetail;
import com.evredor.bean.course.KidCourseDetailWrapper;
import com.evredor.bean.course.RecordListsWrapper;
import com.evredor.bean.course.RecordShareInfo;
import com.evredor.bean.feed.FeedCourseDetailBean;
import com.evredor.bean.feed.FeedPrizeDetail;
import com.evredor.bean.feed.PubFeedSuccess;
import com.evredor.bean.feed.dialect.DialectModuleContent;
import com.evredor.bean.feed.dialect.DialectModuleWrapper;
import com.evredor.bean.im.PartnersWrapper;
import com.evredor.bean.login.LanguageStateBean;
import com.evredor.bean.login.LoginResultBean;
import com.evredor.bean.login.UserInfo;
import com.evredor.bean.product.ProductListsWrapper;
import com.evredor.radio.model.PubCommentWraper;
import com.evredor.rongyun.model.BlacklistBean;
import com.evredor.rongyun.model.RCUserInfo;
import com.evredor.rongyun.model.TokenSuccess;

import java.util.List;

// Static helper methods that send requests to the remote API and hand each parsed result,
// or a failure, to the supplied callback.
public class ApiManager {

    /**
     * Every helper in this class follows one contract. The request is queued, not run on the
     * calling thread. The callback gets exactly one call: onSuccess only when a body was parsed
     * and reports isSuccess(), and onFailure for everything else.
     */
    public static void topFeed(String userId, String courseCode, String classCode, String token, final HttpCallback<Success> httpCallback) {
        RetrofitClient.getApiService().topFeed(userId, courseCode, classCode, token).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                // A null body and a body whose isSuccess() is false are treated the same way. The
                // caller cannot tell an empty response from a server-side refusal, and never gets
                // the rejected object.
                if (success != null && success.isSuccess()) {
                    httpCallback.onSuccess(success);
                } else {
                    // A server-reported failure is folded into the same no-argument onFailure as a
                    // transport error, so any message in the body is dropped here.
                    httpCallback.onFailure();
                }
            }

            // The handler's onFail covers requests that never yield a usable body. It also ends in
            // onFailure, so callers have a single failure path to handle.
            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * Same contract as topFeed, with the same argument order. Only the service endpoint differs.
     */
    public static void cancelTopFeed(String userId, String courseCode, String classCode, String token, final HttpCallback<Success> httpCallback) {
        RetrofitClient.getApiService().cancelTopFeed(userId, courseCode, classCode, token).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success != null && success.isSuccess()) {
                    httpCallback.onSuccess(success);
                } else {
                    httpCallback.onFailure();
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * This overload adds last_time and sends it as a long. The overload below leaves it out, so
     * both reach a service method of the same name with different parameter lists.
     */
    public static void searchPartnerList(String userId, String courseCode, String classCode, long last_time, final HttpCallback<PartnersWrapper> httpCallback) {
        RetrofitClient.getApiService().searchPartnerList(userId, courseCode, classCode, last_time).enqueue(new ResponseHandler<PartnersWrapper>() {
            @Override
            public void onSuccess(PartnersWrapper partnersWrapper) {
                if (partnersWrapper != null && partnersWrapper.isSuccess()) {
                    httpCallback.onSuccess(partnersWrapper);
                } else {
                    httpCallback.onFailure();
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * This overload has no last_time. Keep both overloads when removing one, because callers
     * choose between them by argument count.
     */
    public static void searchPartnerList(String userId, String courseCode, String classCode, final HttpCallback<PartnersWrapper> httpCallback) {
        RetrofitClient.getApiService().searchPartnerList(userId, courseCode, classCode).enqueue(new ResponseHandler<PartnersWrapper>() {
            @Override
            public void onSuccess(PartnersWrapper partnersWrapper) {
                if (partnersWrapper != null && partnersWrapper.isSuccess()) {
                    httpCallback.onSuccess(partnersWrapper);
                } else {
                    httpCallback.onFailure();
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * The token arrives inside TokenSuccess. Callers read it from the object passed to onSuccess,
     * which is only delivered when isSuccess() holds.
     */
    public static void rcGetUserToken(String userId, String courseCode, String classCode, final HttpCallback<TokenSuccess> httpCallback) {
        RetrofitClient.getApiService().rcGetUserToken(userId, courseCode, classCode).enqueue(new ResponseHandler<TokenSuccess>() {
            @Override
            public void onSuccess(TokenSuccess tokenSuccess) {
                if (tokenSuccess != null && tokenSuccess.isSuccess()) {
                    httpCallback.onSuccess(tokenSuccess);
                } else {
                    httpCallback.onFailure();
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    public static void rcGetUserInfo(String userId, String courseCode, final HttpCallback<RCUserInfo> httpCallback) {
        // This call goes through JavaRetrofitClient and JavaResponseHandler, not RetrofitClient
        // and ResponseHandler. The callback contract stays the same, but the two clients are
        // separate services, so moving a method between them changes which API it reaches.
        JavaRetrofitClient.getApiService().rcGetUserInfo(userId, courseCode).enqueue(new JavaResponseHandler<RCUserInfo>() {
            @Override
            public void onSuccess(RCUserInfo rcUserInfo) {
                if (rcUserInfo != null && rcUserInfo.isSuccess()) {
                    httpCallback.onSuccess(rcUserInfo);
                } else {
                    httpCallback.onFailure();
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * Runs on JavaRetrofitClient like the other helpers that take userId and courseCode. The
     * result is a GeneralEntity, checked the same way as every other body.
     */
    public static void delFriend(String userId, String courseCode, final HttpCallback<GeneralEntity> httpCallback) {
        JavaRetrofitClient.getApiService().delFriend(userId, courseCode).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity != null && generalEntity.isSuccess()) {
                    httpCallback.onSuccess(generalEntity);
                } else {
                    httpCallback.onFailure();
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * Shares the GeneralEntity result type and the Java client with delFriend and
     * rcRemoveFromBlacklist.
     */
    public static void rcAddBlacklist(String userId, String courseCode, final HttpCallback<GeneralEntity> httpCallback) {
        JavaRetrofitClient.getApiService().rcAddBlacklist(userId, courseCode).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity != null && generalEntity.isSuccess()) {
                    httpCallback.onSuccess(generalEntity);
                } else {
                    httpCallback.onFailure();
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * Mirror of rcAddBlacklist, with the same arguments and the same success rule.
     */
    public static void rcRemoveFromBlacklist(String userId, String courseCode, final HttpCallback<GeneralEntity> httpCallback) {
        JavaRetrofitClient.getApiService().rcRemoveFromBlacklist(userId, courseCode).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity != null && generalEntity.isSuccess()) {
                    httpCallback.onSuccess(generalEntity);
                } else {
                    httpCallback.onFailure();
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    public static void blackList(String userId, String courseCode, String token, final HttpCallback<BlacklistBean> httpCallback) {
        // Only the token reaches the service call, once in each of its two arguments; userId and
        // courseCode are accepted but never sent.
        JavaRetrofitClient.getApiService().blackList(token, token).enqueue(new JavaResponseHandler<BlacklistBean>() {
            @Override
            public void onSuccess(BlacklistBean blacklistBean) {
                if (blacklistBean != null && blacklistBean.isSuccess()) {
                    httpCallback.onSuccess(blacklistBean);
                } else {
                    httpCallback.onFailure();
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }


    /**
     * Arguments are passed through in this order: device, status, userId, courseCode. The service
     * signature must match it position by position, because every argument is a String and a swap
     * would still compile.
     */
    public static void getLanTopicModules(String device, String status, String userId, String courseCode, final HttpCallback<DialectModuleWrapper> httpCallback) {
        RetrofitClient.getApiService().getLanTopicModules(device, status, userId, courseCode).enqueue(new ResponseHandler<DialectModuleWrapper>() {
            @Override
            public void onSuccess(DialectModuleWrapper dialectModuleWrapper) {
                if (dialectModuleWrapper != null && dialectModuleWrapper.isSuccess()) {
                    httpCallback.onSuccess(dialectModuleWrapper);
                } else {
                    httpCallback.onFailure();
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * moduleId sits between status and userId. All arguments are Strings, so a reordering would
     * not be caught by the compiler.
     */
    public static void getLanCourseContent(String device, String status, String moduleId, String userId, String courseCode, final HttpCallback<DialectModuleContent> callback) {
        RetrofitClient.getApiService().getLanCourseContent(device, status, moduleId, userId, courseCode).enqueue(new ResponseHandler<DialectModuleContent>() {
            @Override
            public void onSuccess(DialectModuleContent dialectModuleContent) {
                if (dialectModuleContent != null && dialectModuleContent.isSuccess()) {
                    callback.onSuccess(dialectModuleContent);
                } else {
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
     * Seven String arguments are forwarded in order. flag comes before token, and both are plain
     * Strings, so keep their order in line with the service method.
     */
    public static void pubLanCourse(String device, String status, String cardCode, String courseCode, String classCode, String flag, String token, final HttpCallback<PubFeedSuccess> httpCallback) {
        RetrofitClient.getApiService().pubLanCourse(device, status, cardCode, courseCode, classCode, flag, token).enqueue(new ResponseHandler<PubFeedSuccess>() {
            @Override
            public void onSuccess(PubFeedSuccess pubFeedSuccess) {
                if (pubFeedSuccess != null && pubFeedSuccess.isSuccess()) {
                    httpCallback.onSuccess(pubFeedSuccess);
                } else {
                    httpCallback.onFailure();
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * Note that cardCode comes before classCode here, while most other helpers put a course code
     * first.
     */
    public static void getFeedLanCourseDetail(String device, String status, String cardCode, String classCode, final HttpCallback<FeedCourseDetailBean> httpCallback) {
        RetrofitClient.getApiService().getFeedLanCourseDetail(device, status, cardCode, classCode).enqueue(new ResponseHandler<FeedCourseDetailBean>() {
            @Override
            public void onSuccess(FeedCourseDetailBean courseDetailBean) {
                if (courseDetailBean != null && courseDetailBean.isSuccess()) {
                    httpCallback.onSuccess(courseDetailBean);
                } else {
                    httpCallback.onFailure();
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * fromId, toId and msgId are all Strings and are forwarded in that order. Swapping them
     * compiles but sends a different request.
     */
    public static void getFeedCommentReport(String device, String status, String fromId, String toId, String msgId, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().getFeedCommentReport(device, status, fromId, toId, msgId).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success != null && success.isSuccess()) {
                    callback.onSuccess(success);
                } else {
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
     * targetIds is handed over as the List given. An empty list is still sent, and this method
     * applies no check of its own.
     */
    public static void dynamicClose(String device, String status, String userId, String token, String msgId, List<String> targetIds, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().dynamicClose(device, status, userId, token, msgId, targetIds).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success != null && success.isSuccess()) {
                    callback.onSuccess(success);
                } else {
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
     * Query and receive share the same argument list and the same FeedPrizeDetail result. Only the
     * endpoint tells them apart.
     */
    public static void queryDynamicPrize(String device, String status, String userId, String token, final HttpCallback<FeedPrizeDetail> callback) {
        RetrofitClient.getApiService().queryDynamicPrize(device, status, userId, token).enqueue(new ResponseHandler<FeedPrizeDetail>() {
            @Override
            public void onSuccess(FeedPrizeDetail success) {
                if (success != null && success.isSuccess()) {
                    callback.onSuccess(success);
                } else {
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
     * Same arguments as queryDynamicPrize. onSuccess is only called when the returned
     * FeedPrizeDetail reports isSuccess().
     */
    public static void receiveDynamicPrize(String device, String status, String userId, String token, final HttpCallback<FeedPrizeDetail> callback) {
        RetrofitClient.getApiService().receiveDynamicPrize(device, status, userId, token).enqueue(new ResponseHandler<FeedPrizeDetail>() {
            @Override
            public void onSuccess(FeedPrizeDetail success) {
                if (success != null && success.isSuccess()) {
                    callback.onSuccess(success);
                } else {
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
     * No token is sent with this request, only device, status, userId and msgId.
     */
    public static void appendShareNum(String device, String status, String userId, String msgId, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().appendShareNum(device, status, userId, msgId).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success != null && success.isSuccess()) {
                    callback.onSuccess(success);
                } else {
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
     * The result type is TopicDetailBean. A null body or isSuccess() false becomes onFailure like
     * everywhere else.
     */
    public static void getTopicDetail(String device, String status, String topicId, String token, final HttpCallback<TopicDetailBean> callback) {
        RetrofitClient.getApiService().getTopicDetail(device, status, topicId, token).enqueue(new ResponseHandler<TopicDetailBean>() {
            @Override
            public void onSuccess(TopicDetailBean success) {
                if (success != null && success.isSuccess()) {
                    callback.onSuccess(success);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void getLanguageSetState(String userId, String cardCode, String token, final HttpCallback<LanguageStateBean> callback) {
        // Only the token is sent; userId and cardCode stay in the signature so callers share the
        // shape of the other login-area helpers.
        JavaRetrofitClient.getApiService().getLanguageSetState(token).enqueue(new JavaResponseHandler<LanguageStateBean>() {
            @Override
            public void onSuccess(LanguageStateBean stateBean) {
                if (stateBean != null && stateBean.isSuccess()) {
                    callback.onSuccess(stateBean);
                } else {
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
     * params and paramNum are separate lists sent side by side. Nothing here checks that their
     * sizes match, so callers must keep them aligned.
     */
    public static void setLanguage(String userId, String cardCode, String token, List<String> params, List<String> paramNum, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().setLanguage(userId, cardCode, token, params, paramNum).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success != null && success.isSuccess()) {
                    callback.onSuccess(success);
                } else {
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
     * Send and check take the same three Strings in the same order.
     */
    public static void sendPhoneVerify(String userId, String cardCode, String token, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().sendPhoneVerify(userId, cardCode, token).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success != null && success.isSuccess()) {
                    callback.onSuccess(success);
                } else {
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
     * Same arguments as sendPhoneVerify. A code that is rejected shows up only as onFailure, with
     * no reason attached.
     */
    public static void checkPhoneVerify(String userId, String cardCode, String token, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().checkPhoneVerify(userId, cardCode, token).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success != null && success.isSuccess()) {
                    callback.onSuccess(success);
                } else {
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
     * The only helper that takes nothing but a token, sent through the Java client.
     */
    public static void getUserInfo(String token, final HttpCallback<UserInfo> callback) {
        JavaRetrofitClient.getApiService().getUserInfo(token).enqueue(new JavaResponseHandler<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null && userInfo.isSuccess()) {
                    callback.onSuccess(userInfo);
                } else {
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
     * Fast and password login share the argument order (userId, courseCode, token) and the
     * LoginResultBean result. Only the endpoint differs.
     */
    public static void fastLogin(String userId, String courseCode, String token, final HttpCallback<LoginResultBean> callback) {
        RetrofitClient.getApiService().fastLogin(userId, courseCode, token).enqueue(new ResponseHandler<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean loginResultBean) {
                if (loginResultBean != null && loginResultBean.isSuccess()) {
                    callback.onSuccess(loginResultBean);
                } else {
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
     * Same shape as fastLogin. A failed login and a network error both arrive as onFailure.
     */
    public static void passwordLogin(String userId, String courseCode, String token, final HttpCallback<LoginResultBean> callback) {
        RetrofitClient.getApiService().passwordLogin(userId, courseCode, token).enqueue(new ResponseHandler<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean loginResultBean) {
                if (loginResultBean != null && loginResultBean.isSuccess()) {
                    callback.onSuccess(loginResultBean);
                } else {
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
     * Here token comes before classCode, unlike the helpers where token is last.
     */
    public static void passwordReset(String userId, String courseCode, String token, String classCode, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().passwordReset(userId, courseCode, token, classCode).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success != null && success.isSuccess()) {
                    callback.onSuccess(success);
                } else {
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
     * Sends only the token. The wrapper goes to onSuccess whole, and any list inside it is not
     * checked for empty here.
     */
    public static void getCourseList(String token, final HttpCallback<CourseListWrapper> callback) {
        RetrofitClient.getApiService().getCourseList(token).enqueue(new ResponseHandler<CourseListWrapper>() {
            @Override
            public void onSuccess(CourseListWrapper courseListWrapper) {
                if (courseListWrapper != null && courseListWrapper.isSuccess()) {
                    callback.onSuccess(courseListWrapper);
                } else {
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
     * Eleven values are forwarded in order. name, profile, listen, speak, read and write are all
     * Strings, so positional mistakes compile silently. interests is passed as the List given.
     */
    public static void modUserInfo(String cardCode, String status, String userId, String token, String name, String profile, String listen, String speak, String read, String write, List<String> interests, final HttpCallback<UpdateUserInfoWrapper> callback) {
        RetrofitClient.getApiService().modUserInfo(cardCode, status, userId, token, name, profile, listen, speak, read, write, interests).enqueue(new ResponseHandler<UpdateUserInfoWrapper>() {
            @Override
            public void onSuccess(UpdateUserInfoWrapper updateUserInfoWrapper) {
                if (updateUserInfoWrapper != null && updateUserInfoWrapper.isSuccess()) {
                    callback.onSuccess(updateUserInfoWrapper);
                } else {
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
     * In this group token comes before cardCode, the reverse of pubLanCourse, where cardCode comes
     * first and token last.
     */
    public static void getKidCourseDetail(String device, String status, String token, String cardCode, final HttpCallback<KidCourseDetailWrapper> callback) {
        RetrofitClient.getApiService().getKidCourseDetail(device, status, token, cardCode).enqueue(new ResponseHandler<KidCourseDetailWrapper>() {
            @Override
            public void onSuccess(KidCourseDetailWrapper kidCourseDetailWrapper) {
                if (kidCourseDetailWrapper != null && kidCourseDetailWrapper.isSuccess()) {
                    callback.onSuccess(kidCourseDetailWrapper);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    public static void getRadioCourseDetail(String device, String status, String token, String cardCode, final HttpCallback<UserCourseDetail> callback) {
        // The last two arguments are fixed literals, "CN" and "Android", so every caller sends the
        // same pair; change them here and every detail request changes.
        RetrofitClient.getApiService().getRadioCourseDetail(device, status, token, cardCode, "CN", "Android").enqueue(new ResponseHandler<UserCourseDetail>() {
            @Override
            public void onSuccess(UserCourseDetail detail) {
                if (detail != null && detail.isSuccess()) {
                    callback.onSuccess(detail);
                } else {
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
     * voice is the one int among the String arguments. The others are forwarded in the order
     * shown, with target_id just before token.
     */
    public static void commentCourseCard(String device, String status, String msgType, String userId, String cardCode, String comment, int voice, String content, String target_id, String token, final HttpCallback<PubCommentWraper> callback) {
        RetrofitClient.getApiService().commentCourseCard(device, status, msgType, userId, cardCode, comment, voice, content, target_id, token).enqueue(new ResponseHandler<PubCommentWraper>() {
            @Override
            public void onSuccess(PubCommentWraper pubCommentWraper) {
                if (pubCommentWraper != null && pubCommentWraper.isSuccess()) {
                    callback.onSuccess(pubCommentWraper);
                } else {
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
     * comment_id comes before cardCode, and both are Strings.
     */
    public static void getCardDetail(String device, String status, String token, String comment_id, String cardCode, final HttpCallback<CardsInfoBean> callback) {
        RetrofitClient.getApiService().getCardDetail(device, status, token, comment_id, cardCode).enqueue(new ResponseHandler<CardsInfoBean>() {
            @Override
            public void onSuccess(CardsInfoBean cardsInfoBean) {
                if (cardsInfoBean != null && cardsInfoBean.isSuccess()) {
                    callback.onSuccess(cardsInfoBean);
                } else {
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
     * isLearned is passed as a String, not a boolean, so any text the caller gives goes through
     * unchanged.
     */
    public static void getRecordLists(String device, String status, String token, String isLearned, String courseCode, final HttpCallback<RecordListsWrapper> callback) {
        RetrofitClient.getApiService().getRecordLists(device, status, token, isLearned, courseCode).enqueue(new ResponseHandler<RecordListsWrapper>() {
            @Override
            public void onSuccess(RecordListsWrapper recordListsWrapper) {
                if (recordListsWrapper != null && recordListsWrapper.isSuccess()) {
                    callback.onSuccess(recordListsWrapper);
                } else {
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
     * type is forwarded as given. The result is delivered only when RecordShareInfo reports
     * isSuccess().
     */
    public static void getRecordShareInfo(String device, String status, String token, String type, final HttpCallback<RecordShareInfo> callback) {
        RetrofitClient.getApiService().getRecordShareInfo(device, status, token, type).enqueue(new ResponseHandler<RecordShareInfo>() {
            @Override
            public void onSuccess(RecordShareInfo recordShareInfo) {
                if (recordShareInfo != null && recordShareInfo.isSuccess()) {
                    callback.onSuccess(recordShareInfo);
                } else {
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
     * cloudType is an int forwarded after the fixed literals. token is placed last in the service
     * call.
     */
    public static void getProductList(String device, String status, String userId, String courseCode, int cloudType, String token, final HttpCallback<ProductListsWrapper> callback) {
        // The same fixed "CN" and "Android" pair goes in between courseCode and cloudType. The
        // service method is named getProductLists while this wrapper is getProductList, so search
        // for both names when renaming.
        RetrofitClient.getApiService().getProductLists(device, status, userId, courseCode, "CN", "Android", cloudType, token).enqueue(new ResponseHandler<ProductListsWrapper>() {
            @Override
            public void onSuccess(ProductListsWrapper productListsWrapper) {
                if (productListsWrapper != null && productListsWrapper.isSuccess()) {
                    callback.onSuccess(productListsWrapper);
                } else {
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
