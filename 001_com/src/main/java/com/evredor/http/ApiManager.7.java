package com.evredor.http;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.Rest.client.RetrofitClient;
import com.evredor.bean.GeneralEntity;
import com.evredor.certificate.topic.model.CertEnrollStateWrapper;
import com.evredor.certificate.topic.model.ObtainedCertWrapper;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.profile.model.LanguagesListWrapper;
import com.evredor.profile.model.NoviceGiftWrapper;
import com.evredor.profile.model.ReportTypesWrapper;
import com.evredor.profile.model.SwitchesInfoWrapper;
import com.evredor.review.model.ChapterCatalogsWrapper;
import com.evredor.review.model.CollectRecordWrapper;
import com.evredor.review.model.GeneralLevelWrapper;
import com.evredor.review.model.RevisionContentWrapper;
import com.evredor.rongyun.model.FriendAppliedWrapper;
import com.evredor.rongyun.model.FriendsListBean;
import com.evredor.rongyun.model.MessageLimitWrapper;
import com.evredor.rongyun.model.OnlineStateWrapper;
import com.evredor.rongyun.model.UserFollowsWrapper;
import com.evredor.rongyun.model.UserRelationWrapper;

import retrofit2.Call;

/**
 * 网络访问管理类
 */
public class ApiManager {

    /**
     * 语言列表
     * @param userIdentity
     * @param httpCallback
     */
    public static void getLanguagesList(String userIdentity, final HttpCallback<LanguagesListWrapper> httpCallback) {
        // The call is queued, not run, so this method returns at once and the result reaches
        // httpCallback later. The callback is never null-checked, so callers must always pass one.
        Call<LanguagesListWrapper> call = JavaRetrofitClient.getApiService().getLanguagesList(userIdentity);
        call.enqueue(new JavaResponseHandler<LanguagesListWrapper>() {
            @Override
            public void onSuccess(LanguagesListWrapper languagesListWrapper) {
                // A null body and a body whose isSuccess() is false both go to onFailure() with no
                // argument. The caller cannot tell a refused request from a broken one, and gets
                // no server message.
                if (languagesListWrapper == null || !languagesListWrapper.isSuccess()) {
                    httpCallback.onFailure();
                } else {
                    // Only here does the caller receive the wrapper, and only after isSuccess()
                    // returned true. So onSuccess handlers may read the payload without checking
                    // the success flag again.
                    httpCallback.onSuccess(languagesListWrapper);
                }
            }

            @Override
            public void onFail() {
                // Any failure reported by JavaResponseHandler ends here, with the same no-argument
                // onFailure() used for a rejected body. Every method in this class keeps this
                // two-way contract.
                httpCallback.onFailure();
            }
        });
    }

    /**
     *  设置用户信息（年级、生日、性别）
     */
    public static void setUserInfo(String userIdentity, String userId, String name, String gender, String birthday,
                                   String userLevel, String favoriteCountry, String introduction, String birthdayTimes,
                                   final HttpCallback<GeneralEntity> callback) {
        // This call uses JavaRetrofitClient, and its reply is handled by JavaResponseHandler.
        // Requests built from RetrofitClient use ResponseHandler instead. Keep each client paired
        // with its own handler when moving a method between them.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService()
                .setUserInfo(userIdentity, userId, name, gender, birthday, userLevel, favoriteCountry, introduction, birthdayTimes);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                // The same null-or-not-success rule as the language list. A GeneralEntity is
                // passed on only when its isSuccess() is true.
                if (generalEntity == null || !generalEntity.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(generalEntity);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    /**
     * 获取举报类型列表
     * @param userIdentity
     * @param appVersion
     * @param language
     * @param callback
     */
    public static void getReportTypes(String userIdentity, String appVersion, String language, final HttpCallback<ReportTypesWrapper> callback) {
        // This goes through RetrofitClient, so the reply is handled by ResponseHandler, not
        // JavaResponseHandler. appVersion and language are sent as given, and the report types
        // come back for that pair.
        Call<ReportTypesWrapper> call = RetrofitClient.getApiService()
                .getReportTypes(userIdentity, appVersion, language);
        call.enqueue(new ResponseHandler<ReportTypesWrapper>() {
            @Override
            public void onSuccess(ReportTypesWrapper reportTypesWrapper) {
                // A missing body counts as a failure here too, so callers showing a report menu
                // must handle onFailure() by falling back or retrying.
                if (reportTypesWrapper == null || !reportTypesWrapper.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(reportTypesWrapper);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 举报用户
     * @param userIdentity
     * @param appVersion
     * @param userId
     * @param targetId
     * @param targetType
     * @param type
     * @param description
     * @param callback
     */
    public static void userReport(String userIdentity, String appVersion, String userId, String targetId, String targetType, String type, String description, final HttpCallback<Success> callback) {
        // All seven values go to the service in this order: userIdentity, appVersion, userId,
        // targetId, targetType, type, description. Reordering the String parameters would compile
        // but send the wrong fields.
        Call<Success> call = RetrofitClient.getApiService().userReport(userIdentity, appVersion, userId, targetId, targetType,type, description);
        call.enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                // The report is treated as accepted only when the Success body is present and
                // isSuccess() is true.
                if (success == null || !success.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(success);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 直播间内举报用户
     * @param userIdentity
     * @param userId
     * @param type
     * @param description
     * @param callback
     */
    public static void roomUserReport(String userIdentity, String userId, String roomId, String targetId, String type, String description, final HttpCallback<GeneralEntity> callback) {
        // roomId and targetId are adjacent Strings, so swapping them at a call site compiles but
        // reports the wrong user or room.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().roomUserReport(userIdentity, userId, roomId, targetId, type, description);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity == null || !generalEntity.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(generalEntity);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 获取控制信息
     */
    public static void getSwitchInfo(final HttpCallback<SwitchesInfoWrapper> httpCallback) {
        // The request takes no arguments, so the same switches are asked for whatever user is
        // signed in at the client level.
        Call<SwitchesInfoWrapper> call = JavaRetrofitClient.getApiService().getSwitchesInfo();
        call.enqueue(new JavaResponseHandler<SwitchesInfoWrapper>() {
            @Override
            public void onSuccess(SwitchesInfoWrapper switchInfoWrapper) {
                // If the switches cannot be read, the caller gets onFailure() and must pick its
                // own defaults. No partial wrapper is passed on.
                if (switchInfoWrapper == null || !switchInfoWrapper.isSuccess()) {
                    httpCallback.onFailure();
                } else {
                    httpCallback.onSuccess(switchInfoWrapper);
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }


    // 更新名字
    public static void updateUserName(String userIdentity, String userId, String name, String updateAt, final HttpCallback<GeneralEntity> callback){
        // Only name and updateAt are put into the request. The other arguments do not affect what
        // is sent.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().updateUserName(name, updateAt);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity == null || !generalEntity.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(generalEntity);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    /**
     * 更新头像
     */
    public static void updateUserPhoto(String userIdentity, String userId, String photoUrl, String updateAt, final HttpCallback<GeneralEntity> callback) {
        // Only photoUrl and updateAt are sent. The photo itself is not uploaded here, so the URL
        // must already point at a stored image.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().updateUserPhoto(photoUrl, updateAt);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity == null || !generalEntity.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(generalEntity);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 更新自我介绍
     */
    public static void updateUserIntroduction(String userIdentity, String userId, String intro, String updateAt, final HttpCallback<GeneralEntity> callback) {
        // Only intro and updateAt reach the service.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().updateUserIntroduction(intro, updateAt);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity == null || !generalEntity.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(generalEntity);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 更新最喜爱国家
     */
    public static void updateUserFavoriteCountry(String userIdentity, String userId, String favoriteCountry, String updateAt, final HttpCallback<GeneralEntity> callback) {
        // Only favoriteCountry and updateAt reach the service.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().updateUserFavoriteCountry(favoriteCountry, updateAt);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity == null || !generalEntity.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(generalEntity);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 更新想学习的语言和学习级别
     */
    public static void updateUserPreferLanguage(String userIdentity, String userId, String languageId, String updateAt, int level, final HttpCallback<GeneralEntity> callback) {
        // level is an int and is passed straight through with languageId and updateAt. No range is
        // checked on this side.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().updateUserPreferLanguage(languageId, updateAt, level);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity == null || !generalEntity.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(generalEntity);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 更新兴趣标签
     */
    public static void updateUserFavorite(String userIdentity, String userId, String favorite, String updateAt, final HttpCallback<GeneralEntity> callback) {
        // Only favorite and updateAt reach the service. The value is passed on as one String.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().updateUserFavorite(favorite, updateAt);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity == null || !generalEntity.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(generalEntity);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 更新地理位置信息
     */
    public static void updateUserLocationInfo(String userIdentity, String userId, String city, String updateAt, double latitude,
                                              double longitude, final HttpCallback<GeneralEntity> callback) {
        // latitude and longitude are sent as doubles, unchanged and unchecked. Their order here
        // must match the service method, because swapping them still compiles.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().updateUserLocationInfo(city, updateAt, latitude, longitude);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity == null || !generalEntity.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(generalEntity);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 获取新手优惠信息
     * @param userIdentity
     * @param userId
     * @param appVersion
     * @param callback
     */
    public static void getNoviceGift(String userIdentity, String userId, String appVersion, final HttpCallback<NoviceGiftWrapper> callback) {
        // The novice offer is looked up by userIdentity, userId and appVersion. The same user may
        // get different results on different app versions.
        Call<NoviceGiftWrapper> call = RetrofitClient.getApiService().getNoviceGift(userIdentity, userId, appVersion);
        call.enqueue(new ResponseHandler<NoviceGiftWrapper>() {
            @Override
            public void onSuccess(NoviceGiftWrapper noviceGiftWrapper) {
                if (noviceGiftWrapper == null || !noviceGiftWrapper.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(noviceGiftWrapper);
                }
            }
            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    /**
     * 发起好友申请
     */
    public static void friendApply(String userIdentity, String friendId, final HttpCallback<GeneralEntity> httpCallback) {
        // Sending the apply twice is not guarded here. Each call queues a separate request.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().friendApply(userIdentity, friendId);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity == null || !generalEntity.isSuccess()) {
                    httpCallback.onFailure();
                } else {
                    httpCallback.onSuccess(generalEntity);
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * 通过好友申请
     */
    public static void friendApplyPass(String userIdentity, String friendId, final HttpCallback<GeneralEntity> httpCallback) {
        // Accepting an apply uses the same friendId shape as friendApply. Both answer with a
        // GeneralEntity.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().friendApplyPass(userIdentity, friendId);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity == null || !generalEntity.isSuccess()) {
                    httpCallback.onFailure();
                } else {
                    httpCallback.onSuccess(generalEntity);
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * 好友列表
     */
    public static void friendList(String userIdentity, final HttpCallback<FriendsListBean> httpCallback) {
        // The whole list arrives in one FriendsListBean. This call has no paging parameters.
        Call<FriendsListBean> call = JavaRetrofitClient.getApiService().friendList(userIdentity);
        call.enqueue(new JavaResponseHandler<FriendsListBean>() {
            @Override
            public void onSuccess(FriendsListBean friendsListBean) {
                if (friendsListBean == null || !friendsListBean.isSuccess()) {
                    httpCallback.onFailure();
                } else {
                    httpCallback.onSuccess(friendsListBean);
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }


    /**
     * 获取陌生人消息发送限制
     */
    public static void getSendStrangerMsgNum(String userIdentity, String userId, String targetId, String appVersion, final HttpCallback<MessageLimitWrapper> httpCallback) {
        // targetId is passed twice in a row to the service. The service method takes one more
        // String than this method receives.
        Call<MessageLimitWrapper> call = RetrofitClient.getApiService().getSendStrangerMsgNum(userIdentity, userId, targetId, targetId, appVersion);
        call.enqueue(new ResponseHandler<MessageLimitWrapper>() {
            @Override
            public void onSuccess(MessageLimitWrapper messageLimitWrapper) {
                if (messageLimitWrapper == null || !messageLimitWrapper.isSuccess()) {
                    // A missing limit answer is reported as failure. Callers deciding whether a
                    // stranger message may be sent must choose their own behaviour for that case.
                    httpCallback.onFailure();
                } else {
                    httpCallback.onSuccess(messageLimitWrapper);
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * 更新陌生人消息发送次数
     */
    public static void uploadSendStrangerMsg(String userIdentity, String userId, String targetId, String appVersion, String registTime, int isLimit, final HttpCallback<Success> httpCallback) {
        // isLimit is an int flag passed unchanged, and registTime is sent as the caller's String.
        // Neither is checked here.
        Call<Success> call = RetrofitClient.getApiService().uploadSendStrangerMsg(userIdentity, userId, targetId, appVersion, registTime, isLimit);
        call.enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success == null || !success.isSuccess()) {
                    httpCallback.onFailure();
                } else {
                    httpCallback.onSuccess(success);
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * 设置好友备注
     */
    public static void setFriendNote(String userIdentity, String userId, String friendId, String appVersion, String note, final HttpCallback<Success> httpCallback) {
        // note is sent as given. An empty note reaches the service like any other String.
        Call<Success> call = RetrofitClient.getApiService().setFriendNote(userIdentity, userId, friendId, appVersion, note);
        call.enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success == null || !success.isSuccess()) {
                    httpCallback.onFailure();
                } else {
                    httpCallback.onSuccess(success);
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * 获取该用户的followee关联用户
     * @param userIdentity
     * @param pageSize
     * @param page
     * @param callback
     */
    public static void getUserFollowing(String userIdentity, int pageSize, int page, final HttpCallback<UserFollowsWrapper> callback) {
        // pageSize comes before page in both this method and the service call. Swapping the two
        // ints at a call site still compiles.
        Call<UserFollowsWrapper> call = JavaRetrofitClient.getApiService().getUserFollowing(userIdentity, pageSize, page);
        call.enqueue(new JavaResponseHandler<UserFollowsWrapper>() {
            @Override
            public void onSuccess(UserFollowsWrapper userFollowsWrapper) {
                if (userFollowsWrapper == null || !userFollowsWrapper.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(userFollowsWrapper);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 获取关注该用户的followee关联用户
     * @param userIdentity
     * @param pageSize
     * @param page
     * @param callback
     */
    public static void getUserFollower(String userIdentity, int pageSize, int page, final HttpCallback<UserFollowsWrapper> callback) {
        // This takes the same paging arguments as getUserFollowing but asks for the opposite
        // direction of the relation.
        Call<UserFollowsWrapper> call = JavaRetrofitClient.getApiService().getUserFollower(userIdentity, pageSize, page);
        call.enqueue(new JavaResponseHandler<UserFollowsWrapper>() {
            @Override
            public void onSuccess(UserFollowsWrapper userFollowsWrapper) {
                if (userFollowsWrapper == null || !userFollowsWrapper.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(userFollowsWrapper);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 获取用户之间的关注关系
     * @param userIdentity
     * @param userId
     * @param followId
     * @param callback
     */
    public static void getUserRelation(String userIdentity, String userId, String followId, final HttpCallback<UserRelationWrapper> callback) {
        // Only followId is sent. The relation is worked out for it against the user the client is
        // signed in as.
        Call<UserRelationWrapper> call = JavaRetrofitClient.getApiService().getUserRelation(followId);
        call.enqueue(new JavaResponseHandler<UserRelationWrapper>() {
            @Override
            public void onSuccess(UserRelationWrapper userRelationWrapper) {
                if (userRelationWrapper == null || !userRelationWrapper.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(userRelationWrapper);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 获取好友请求的用户列表
     * @param userIdentity
     * @param httpCallback
     */
    public static void getAppliedInfo(String userIdentity, final HttpCallback<FriendAppliedWrapper> httpCallback) {
        // Pending applications are fetched by userIdentity alone.
        Call<FriendAppliedWrapper> call = JavaRetrofitClient.getApiService().getAppliedInfo(userIdentity);
        call.enqueue(new JavaResponseHandler<FriendAppliedWrapper>() {
            @Override
            public void onSuccess(FriendAppliedWrapper appliedInfoWrapper) {
                if (appliedInfoWrapper == null || !appliedInfoWrapper.isSuccess()) {
                    httpCallback.onFailure();
                } else {
                    httpCallback.onSuccess(appliedInfoWrapper);
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }

    /**
     * 获取实时在线状态
     * @param userIdentity
     * @param httpCallback
     */
    public static void getOnlineState(String userIdentity, final HttpCallback<OnlineStateWrapper> httpCallback) {
        // This is a single snapshot. Nothing here polls or refreshes, so callers wanting live
        // state must call again.
        Call<OnlineStateWrapper> call = JavaRetrofitClient.getApiService().getOnlineState(userIdentity);
        call.enqueue(new JavaResponseHandler<OnlineStateWrapper>() {
            @Override
            public void onSuccess(OnlineStateWrapper onlineStateWrapper) {
                if (onlineStateWrapper == null || !onlineStateWrapper.isSuccess()) {
                    httpCallback.onFailure();
                } else {
                    httpCallback.onSuccess(onlineStateWrapper);
                }
            }

            @Override
            public void onFail() {
                httpCallback.onFailure();
            }
        });
    }


    /**
     * 报名证书课程
     * @param userIdentity
     * @param userId
     * @param appVersion
     * @param topicId
     * @param name
     * @param phone
     * @param methodId
     * @param weChat
     * @param email
     * @param comment
     * @param callback
     */
    public static void certTopicEnroll(String userIdentity, String userId, String appVersion, String topicId,
                                       String name, String phone, int methodId, String weChat, String email, String comment,
                                       final HttpCallback<Success> callback) {
        // methodId is the only int among ten values. name, phone, weChat, email and comment are
        // Strings that could be swapped at a call site without a compile error.
        Call<Success> call = RetrofitClient.getApiService().certTopicEnroll(userIdentity, userId, appVersion, topicId, name, phone, methodId, weChat,
                email, comment);
        call.enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                // An enrolment counts as done only when Success is present and isSuccess() is
                // true. Anything else reaches the caller as a bare onFailure().
                if (success == null || !success.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(success);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 获取证书课程的报名状态
     * @param userIdentity
     * @param userId
     * @param appVersion
     * @param topicId
     * @param callback
     */
    public static void getCertEnrollState(String userIdentity, String userId, String appVersion, String topicId,
                                          final HttpCallback<CertEnrollStateWrapper> callback) {
        // The state is asked for per topicId. Callers check each topic with its own request.
        Call<CertEnrollStateWrapper> call = RetrofitClient.getApiService().getCertEnrollState(userIdentity, userId, appVersion, topicId);
        call.enqueue(new ResponseHandler<CertEnrollStateWrapper>() {
            @Override
            public void onSuccess(CertEnrollStateWrapper certEnrollStateWrapper) {
                if (certEnrollStateWrapper == null || !certEnrollStateWrapper.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(certEnrollStateWrapper);
                }
            }
            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 获取获得的证书
     * @param userIdentity
     * @param userId
     * @param appVersion
     * @param callback
     */
    public static void getObtainedCerts(String userIdentity, String userId, String appVersion, final HttpCallback<ObtainedCertWrapper> callback) {
        // The certificates come back in one wrapper with no paging.
        Call<ObtainedCertWrapper> call = RetrofitClient.getApiService().getObtainedCerts(userIdentity, userId, appVersion);
        call.enqueue(new ResponseHandler<ObtainedCertWrapper>() {
            @Override
            public void onSuccess(ObtainedCertWrapper obtainedCertWrapper) {
                if (obtainedCertWrapper == null || !obtainedCertWrapper.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(obtainedCertWrapper);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 设置母语语言
     * @param userIdentity
     * @param userId
     * @param languageId
     * @param updateAt
     * @param callback
     */
    public static void setNativeLanguage(String userIdentity, String userId, String languageId, String updateAt, final HttpCallback<GeneralEntity> callback) {
        // Only languageId and updateAt are sent to set the native language.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().setNativeLanguage(languageId, updateAt);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity == null || !generalEntity.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(generalEntity);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * 设置用户基本信息
     * @param userIdentity
     * @param userId
     * @param name
     * @param gender
     * @param updateAt
     * @param callback
     */
    public static void setBasicProfile(String userIdentity, String userId, String name, String gender, String updateAt, final HttpCallback<GeneralEntity> callback) {
        // name, gender and updateAt are sent together, so one request updates both fields.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().setBasicProfile(name, gender, updateAt);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (generalEntity == null || !generalEntity.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(generalEntity);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    /**
     * This sends the account unsubscribe request through RetrofitClient. A true isSuccess() is the
     * only sign the server accepted it.
     */
    public static void unsubscribeAccount(String userIdentity, String userId, String appVersion, final HttpCallback<Success> callback) {
        Call<Success> call = RetrofitClient.getApiService().unsubscribeAccount(userIdentity, userId, appVersion);
        call.enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success == null || !success.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(success);
                }
            }
            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    /**
     * This fetches the catalogue for one levelId within one languageId. Both go to the service
     * unchecked.
     */
    public static void getLevelCatalogs(String userIdentity, String userId, String appVersion, String languageId,
                                        String levelId,final HttpCallback<GeneralLevelWrapper> callback) {
        Call<GeneralLevelWrapper> call = RetrofitClient.getApiService().getLevelCatalogs(userIdentity, userId, appVersion, languageId, levelId);
        call.enqueue(new ResponseHandler<GeneralLevelWrapper>() {
            @Override
            public void onSuccess(GeneralLevelWrapper generalLevelWrapper) {
                if (generalLevelWrapper == null || !generalLevelWrapper.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(generalLevelWrapper);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * Chapter catalogues are fetched for a whole language, with no level argument, unlike
     * getLevelCatalogs.
     */
    public static void getChapterCatalogs(String userIdentity, String userId, String appVersion, String languageId,
                                        final HttpCallback<ChapterCatalogsWrapper> callback) {
        Call<ChapterCatalogsWrapper> call = RetrofitClient.getApiService().getChapterCatalogs(userIdentity, userId, appVersion, languageId);
        call.enqueue(new ResponseHandler<ChapterCatalogsWrapper>() {
            @Override
            public void onSuccess(ChapterCatalogsWrapper chapterCatalogsWrapper) {
                if (chapterCatalogsWrapper == null || !chapterCatalogsWrapper.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(chapterCatalogsWrapper);
                }
            }
            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    /**
     * isCollect is a String, not a boolean, and is passed through unchanged along with catalog_id.
     */
    public static void getGeneralRevisionContent(String userIdentity, String userId, String appVersion, String catalog_id,
                                                 String isCollect, final HttpCallback<RevisionContentWrapper> callback) {
        Call<RevisionContentWrapper> call  = RetrofitClient.getApiService().getGeneralRevisionContent(userIdentity, userId, appVersion, catalog_id, isCollect);
        call.enqueue(new ResponseHandler<RevisionContentWrapper>() {
            @Override
            public void onSuccess(RevisionContentWrapper revisionContentWrapper) {
                if (revisionContentWrapper == null || !revisionContentWrapper.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(revisionContentWrapper);
                }
            }
            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * Collected records are looked up per languageId, and come back in one wrapper.
     */
    public static void getCollectRecord(String userIdentity, String userId, String appVersion,
                                        String languageId, final HttpCallback<CollectRecordWrapper> callback) {
        Call<CollectRecordWrapper> call = RetrofitClient.getApiService().getCollectRecord(userIdentity, userId, appVersion, languageId);
        call.enqueue(new ResponseHandler<CollectRecordWrapper>() {
            @Override
            public void onSuccess(CollectRecordWrapper collectRecordWrapper) {
                if (collectRecordWrapper == null || !collectRecordWrapper.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(collectRecordWrapper);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    /**
     * pageIndex, pageSize and last are all passed unchanged. last is a long, so it must not be
     * confused with the two int paging values.
     */
    public static void getAlbumsNew(String userIdentity, String userId, String appVersion, String languageId, int pageIndex, int pageSize,
                                    long last, final HttpCallback<MateRecommendEntity> callback) {
        Call<MateRecommendEntity> call = RetrofitClient.getApiService().getAlbumsNew(userIdentity, userId, appVersion, languageId, pageIndex, pageSize, last);
        call.enqueue(new ResponseHandler<MateRecommendEntity>() {
            @Override
            public void onSuccess(MateRecommendEntity mateRecommendEntity) {
                // A MateRecommendEntity is handed on only when its isSuccess() is true. An empty
                // page is still a success if the server says so.
                if (mateRecommendEntity == null || !mateRecommendEntity.isSuccess()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(mateRecommendEntity);
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }
}
