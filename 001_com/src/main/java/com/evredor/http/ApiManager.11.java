package com.evredor.http;

import com.google.gson.Gson;
import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.Rest.client.RetrofitClient;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.VersionControlBean;
import com.evredor.bean.login.UserInfoBean;
import com.evredor.contest.model.ContestCommentBean;
import com.evredor.contest.model.ContestDetailResult;
import com.evredor.contest.model.InviteFriendRequestBody;
import com.evredor.contest.model.MemberRoleRequestBody;
import com.evredor.contest.model.QuitTeamRequestBody;
import com.evredor.contest.model.TeamMemberResult;
import com.evredor.contest.model.VoteResult;
import com.evredor.course.model.StudyTimeBean;
import com.evredor.course.model.UploadStudyTimeResult;
import com.evredor.course.model.talk.RecommendInfoBean;
import com.evredor.course.model.talk.RecommendTalkerBean;
import com.evredor.course.model.talk.RoomStateBean;
import com.evredor.sign.model.PracticeStateBean;
import com.evredor.talklive.bean.AdvanceNoticeBannerBean;
import com.evredor.talklive.bean.AdvanceNoticeBean;
import com.evredor.talklive.bean.LivePreviewDetail;
import com.evredor.talklive.bean.MateCompetitionBean;
import com.evredor.talklive.bean.MateCompetitionInfoBean;
import com.evredor.talklive.bean.MateCompetitionSchoolBean;
import com.evredor.talklive.bean.MateCompetitionShareVoteResult;
import com.evredor.talklive.bean.MemberInfoBean;
import com.evredor.talklive.bean.PackageReceivedBean;
import com.evredor.talklive.bean.RoomLanguageListBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * API统一管理
 */
public class ApiManager {

    /**
     * 领取礼包
     */
    public static void getPackageReceived(String userId, String packageIdArray, final HttpCallback<PackageReceivedBean> callback) {
        // The first argument is the fixed string "1" on every call. Only userId and packageIdArray
        // vary, and packageIdArray is passed through unchanged as one string.
        Call<PackageReceivedBean> call = JavaRetrofitClient.getApiService().getPackageReceived("1", userId, packageIdArray);
        call.enqueue(new ResponseHandler<PackageReceivedBean>() {
            @Override
            public void onSuccess(PackageReceivedBean response) {
                // A null body is reported as onFailure, so the caller gets exactly one callback.
                // No isSuccess check is made here, so a non-null body that carries a server-side
                // error still goes to onSuccess.
                if (response != null) {
                    // callback must not be null. Every path dereferences it, and a null callback
                    // throws inside the network callback rather than at the call site.
                    callback.onSuccess(response);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                // Transport or handler-level failures collapse into the same no-argument onFailure
                // as a null body. Callers cannot distinguish the two cases.
                callback.onFailure();
            }
        });
    }

    /**
     * 上传礼包图片
     */
    public static void uploadPackageAvatar(String packageId, String avatarFileId, String serverUrl, final HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().uploadPackageAvatar(packageId, avatarFileId, serverUrl);
        call.enqueue(new ResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (response != null) {
                    callback.onSuccess(response);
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
     * 会员中心
     */
    public static void getMemberCenter(String userId, final HttpCallback<MemberInfoBean> callback) {
        // Language and flavor are fixed inside this method, so every caller gets the member center
        // for "CN" and "v6". To vary them, add parameters instead of editing these values per
        // caller.
        String language = "CN";
        String flavor = "v6";
        Call<MemberInfoBean> call = JavaRetrofitClient.getApiService().getMemberCenter(userId, language, flavor);
        call.enqueue(new ResponseHandler<MemberInfoBean>() {
            @Override
            public void onSuccess(MemberInfoBean response) {
                if (response != null) {
                    callback.onSuccess(response);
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

    public static void getUserInfo(String idArray, String flavor, String selectedLessonId, final HttpCallback<UserInfoBean> callback) {
        // This call uses RetrofitClient, not JavaRetrofitClient, the client used by every other
        // method in this class. Switching the client changes which service interface and
        // configuration serve the user info request.
        Call<UserInfoBean> call = RetrofitClient.getApiService().getUserInfo(idArray, flavor, selectedLessonId);
        call.enqueue(new ResponseHandler<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean response) {
                // Unlike most methods here, both a null body and a body whose isSuccess() is false
                // are treated as failure. The caller's onSuccess therefore only ever sees a
                // successful UserInfoBean.
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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
     * 天天练习
     */
    public static void getUserPracticeState(String userId, final HttpCallback<PracticeStateBean> callback) {
        Call<PracticeStateBean> call = JavaRetrofitClient.getApiService().getUserPracticeState(userId);
        // This uses JavaResponseHandler, while neighbouring methods use ResponseHandler. Both are
        // adapted the same way here: onSuccess with a non-null body passes it on, and onFail maps
        // to onFailure. Keep the handler type when editing, because the two classes may decode
        // responses differently.
        call.enqueue(new JavaResponseHandler<PracticeStateBean>() {
            @Override
            public void onSuccess(PracticeStateBean response) {
                if (response != null) {
                    callback.onSuccess(response);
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

    public static void postUserPracticeState(String todayHasSign, final HttpCallback<PracticeStateBean> callback) {
        // todayHasSign is passed through as a string exactly as given. This method does no
        // validation or conversion of it.
        Call<PracticeStateBean> call = JavaRetrofitClient.getApiService().postUserPracticeState(todayHasSign);
        call.enqueue(new JavaResponseHandler<PracticeStateBean>() {
            @Override
            public void onSuccess(PracticeStateBean response) {
                if (response != null) {
                    callback.onSuccess(response);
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
     * 上传学习、练习时间
     */
    public static void uploadStudyTime(String source, int sourceId, String token, final HttpCallback<UploadStudyTimeResult> callback) {
        Call<UploadStudyTimeResult> call = JavaRetrofitClient.getApiService().uploadStudyTime(source, sourceId, token);
        call.enqueue(new ResponseHandler<UploadStudyTimeResult>() {
            @Override
            public void onSuccess(UploadStudyTimeResult response) {
                // Upload results require isSuccess() as well as a non-null body. A rejected upload
                // reaches the caller as onFailure, with no detail about why.
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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
     * 查询学习、练习时间
     */
    public static void getStudyTime(String studyToken, String language, final HttpCallback<StudyTimeBean> callback) {
        Call<StudyTimeBean> call = JavaRetrofitClient.getApiService().getStudyTime(studyToken, language);
        call.enqueue(new ResponseHandler<StudyTimeBean>() {
            @Override
            public void onSuccess(StudyTimeBean response) {
                if (response != null) {
                    callback.onSuccess(response);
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
     * Talk Live
     * ============================================================================
     */
    public static void getRecommendTalker(String language, String synthesis, final HttpCallback<RecommendTalkerBean> callback) {
        Call<RecommendTalkerBean> call = JavaRetrofitClient.getApiService().getRecommendTalker(language, synthesis);
        call.enqueue(new ResponseHandler<RecommendTalkerBean>() {
            @Override
            public void onSuccess(RecommendTalkerBean response) {
                if (response != null) {
                    callback.onSuccess(response);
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

    public static void getTalkerInfo(String internet, String language, final HttpCallback<RecommendInfoBean> callback) {
        Call<RecommendInfoBean> call = JavaRetrofitClient.getApiService().getTalkerInfo(internet, language);
        call.enqueue(new ResponseHandler<RecommendInfoBean>() {
            @Override
            public void onSuccess(RecommendInfoBean response) {
                if (response != null) {
                    callback.onSuccess(response);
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

    public static void checkRoomState(String language, String internet, final HttpCallback<RoomStateBean> callback) {
        Call<RoomStateBean> call = JavaRetrofitClient.getApiService().checkRoomState(language, internet);
        call.enqueue(new ResponseHandler<RoomStateBean>() {
            @Override
            public void onSuccess(RoomStateBean response) {
                if (response != null) {
                    callback.onSuccess(response);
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

    public static void uploadPushDeviceToken(String token, String deviceToken, final HttpCallback<GeneralEntity> callback) {
        // The argument order differs from this method's parameter order. deviceToken goes first,
        // the constant platform "android" second, and the user token last. Reordering the
        // parameters here without checking the service signature would send the token values in
        // the wrong positions.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().uploadPushDeviceToken(deviceToken, "android", token);
        call.enqueue(new ResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (response != null) {
                    callback.onSuccess(response);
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
     * 版本控制
     */
    public static void getVersionControl(String token, final HttpCallback<VersionControlBean> callback) {
        // Version control results are passed on whenever the body is non-null. Callers must
        // inspect the bean themselves to decide what to do.
        Call<VersionControlBean> call = JavaRetrofitClient.getApiService().getVersionControl(token);
        call.enqueue(new JavaResponseHandler<VersionControlBean>() {
            @Override
            public void onSuccess(VersionControlBean response) {
                if (response != null) {
                    callback.onSuccess(response);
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
     * 获取直播间预告
     */
    public static void getAdvanceNotice(String roomNO, String type, final HttpCallback<AdvanceNoticeBean> callback) {
        Call<AdvanceNoticeBean> call = JavaRetrofitClient.getApiService().getAdvanceNotice(roomNO, type);
        call.enqueue(new JavaResponseHandler<AdvanceNoticeBean>() {
            @Override
            public void onSuccess(AdvanceNoticeBean response) {
                if (response != null) {
                    callback.onSuccess(response);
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
     * 获取预览房间详情
     */
    public static void getPreviewDetail(String roomNO, String customerId, final HttpCallback<LivePreviewDetail> callback) {
        Call<LivePreviewDetail> call = JavaRetrofitClient.getApiService().getPreviewDetail(roomNO, customerId);
        call.enqueue(new JavaResponseHandler<LivePreviewDetail>() {
            @Override
            public void onSuccess(LivePreviewDetail response) {
                if (response != null) {
                    callback.onSuccess(response);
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
     * 获取直播房间支持语种
     */
    public static void getRoomLanguageList(final HttpCallback<RoomLanguageListBean> callback) {
        Call<RoomLanguageListBean> call = JavaRetrofitClient.getApiService().getRoomLanguageList();
        call.enqueue(new JavaResponseHandler<RoomLanguageListBean>() {
            @Override
            public void onSuccess(RoomLanguageListBean response) {
                if (response != null) {
                    callback.onSuccess(response);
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
     * 获取直播预告图集
     */
    public static void getAdavanceNoticeBanner(final HttpCallback<AdvanceNoticeBannerBean> callback) {
        Call<AdvanceNoticeBannerBean> call = JavaRetrofitClient.getApiService().getAdavanceNoticeBanner();
        call.enqueue(new JavaResponseHandler<AdvanceNoticeBannerBean>() {
            @Override
            public void onSuccess(AdvanceNoticeBannerBean response) {
                if (response != null) {
                    callback.onSuccess(response);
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
     * 直播预览
     */
    public static void trailerLive(String livePreviewId, String userId, String roomNO, final HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().trailerLive(livePreviewId, userId, roomNO);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (response != null) {
                    callback.onSuccess(response);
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
     * 获取参赛作品列表
     */
    public static void getCompetitionList(String token, String venueId, String pageIndex, String pageSize, final HttpCallback<MateCompetitionBean> callback) {
        // pageIndex and pageSize are strings and are forwarded unparsed. Any paging arithmetic or
        // range checks belong to the caller.
        Call<MateCompetitionBean> call = JavaRetrofitClient.getApiService().getCompetitionList(token, venueId, pageIndex, pageSize);
        call.enqueue(new JavaResponseHandler<MateCompetitionBean>() {
            @Override
            public void onSuccess(MateCompetitionBean response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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
     * 获得参赛作品显示信息
     */
    public static void getCompetitionInfo(String venueId, final HttpCallback<MateCompetitionInfoBean> callback) {
        // The service call takes no arguments, so the request is the same whatever venueId holds.
        Call<MateCompetitionInfoBean> call = JavaRetrofitClient.getApiService().getCompetitionInfo();
        call.enqueue(new JavaResponseHandler<MateCompetitionInfoBean>() {
            @Override
            public void onSuccess(MateCompetitionInfoBean response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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
     * 获取组队成员信息
     */
    public static void getTeamMember(String token, final HttpCallback<TeamMemberResult> callback) {
        Call<TeamMemberResult> call = JavaRetrofitClient.getApiService().getTeamMember(token);
        call.enqueue(new JavaResponseHandler<TeamMemberResult>() {
            @Override
            public void onSuccess(TeamMemberResult response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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
     * 报名参加大赛
     */
    public static void applyCompetition(String params, final HttpCallback<GeneralEntity> callback) {
        // params must already be a complete JSON document. It is sent as the raw body with content
        // type application/json in UTF-8, and this method neither builds nor checks it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().applyCompetition(body);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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
     * 踢出队员
     */
    public static void removeUser(String token, int deleted, final HttpCallback<GeneralEntity> callback) {
        // The body object is serialized with Gson, so the JSON field names follow
        // QuitTeamRequestBody's fields. Renaming those fields changes what is sent.
        QuitTeamRequestBody quitTeamRequestBody = new QuitTeamRequestBody(deleted, token);
        String params = new Gson().toJson(quitTeamRequestBody);
        // The media type string is repeated in every JSON-posting method. If it changes, change it
        // in all of them so the requests stay consistent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().removeUser(body);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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
     * 退出组队
     */
    public static void quitTeam(String token, int deleted, final HttpCallback<GeneralEntity> callback) {
        // Leaving a team and removing a member build the same kind of body from token and deleted.
        // They differ only in which service endpoint receives it.
        QuitTeamRequestBody quitTeamRequestBody = new QuitTeamRequestBody(deleted, token);
        String params = new Gson().toJson(quitTeamRequestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().quitTeam(body);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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

    public static void editRoleTag(int id, String token, String memberRole, final HttpCallback<GeneralEntity> callback) {
        // The id, token and memberRole values are wrapped in MemberRoleRequestBody and serialized
        // by Gson. The JSON keys come from that class, not from these parameter names.
        MemberRoleRequestBody memberRoleRequestBody = new MemberRoleRequestBody(id, token, memberRole);
        String params = new Gson().toJson(memberRoleRequestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().editRoleTag(body);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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

    public static void inviteUser(String token, int userId, final HttpCallback<GeneralEntity> callback) {
        // The argument order is token then userId, which matches this method's parameters. The
        // body shape is defined by InviteFriendRequestBody.
        InviteFriendRequestBody inviteFriendRequestBody = new InviteFriendRequestBody(token, userId);
        String params = new Gson().toJson(inviteFriendRequestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().inviteUser(body);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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

    public static void uploadCompetitionWorks(String params, final HttpCallback<GeneralEntity> callback) {
        // As with applyCompetition, params is sent verbatim as a JSON body. The caller is
        // responsible for producing valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().uploadCompetitionWorks(body);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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

    public static void getContestDetail(int contestId, String token, long userId, final HttpCallback<ContestDetailResult> callback) {
        // contestId is an int here but a long in getContestComments and contestVoting. Values
        // outside int range cannot be passed through this method.
        Call<ContestDetailResult> call = JavaRetrofitClient.getApiService().getContestDetail(contestId, token, userId);
        call.enqueue(new JavaResponseHandler<ContestDetailResult>() {
            @Override
            public void onSuccess(ContestDetailResult response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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

    public static void getContestComments(long contestId, final HttpCallback<ContestCommentBean> callback) {
        Call<ContestCommentBean> call = JavaRetrofitClient.getApiService().getContestComments(contestId);
        call.enqueue(new JavaResponseHandler<ContestCommentBean>() {
            @Override
            public void onSuccess(ContestCommentBean response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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

    public static void getVoteNum(String token, final HttpCallback<VoteResult> callback) {
        Call<VoteResult> call = JavaRetrofitClient.getApiService().getVoteNum(token);
        call.enqueue(new JavaResponseHandler<VoteResult>() {
            @Override
            public void onSuccess(VoteResult response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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

    public static void postComment(String params, final HttpCallback<GeneralEntity> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().postComment(body);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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
     * The token comes before contestId in the service call, matching this method's parameter
     * order.
     */
    public static void contestVoting(String token, long contestId, final HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().contestVoting(token, contestId);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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
     * This overload is chosen when the third argument is an int shareId. The service receives
     * contestId first, then token, then shareId, which is a different order from this method's
     * parameters.
     */
    public static void shareAddVotes(String token, int contestId, int shareId, final HttpCallback<MateCompetitionShareVoteResult> callback) {
        Call<MateCompetitionShareVoteResult> call = JavaRetrofitClient.getApiService().shareAddVotes(contestId, token, shareId);
        call.enqueue(new JavaResponseHandler<MateCompetitionShareVoteResult>() {
            @Override
            public void onSuccess(MateCompetitionShareVoteResult response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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
     * This overload is chosen when the third argument is a String platform. Java resolves the two
     * shareAddVotes methods by that argument's type alone, so changing either type can make calls
     * ambiguous or send them to the other endpoint variant.
     */
    public static void shareAddVotes(String token, int id, String platform, final HttpCallback<MateCompetitionShareVoteResult> callback) {
        // id is sent before token, as in the other overload.
        Call<MateCompetitionShareVoteResult> call = JavaRetrofitClient.getApiService().shareAddVotes(id, token, platform);
        call.enqueue(new JavaResponseHandler<MateCompetitionShareVoteResult>() {
            @Override
            public void onSuccess(MateCompetitionShareVoteResult response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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

    public static void getSchoolList(final HttpCallback<MateCompetitionSchoolBean> callback) {
        // School and major lists share the MateCompetitionSchoolBean result type. Callers can tell
        // them apart only by which method they called.
        Call<MateCompetitionSchoolBean> call = JavaRetrofitClient.getApiService().getSchoolList();
        call.enqueue(new JavaResponseHandler<MateCompetitionSchoolBean>() {
            @Override
            public void onSuccess(MateCompetitionSchoolBean response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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

    public static void getMajorList(final HttpCallback<MateCompetitionSchoolBean> callback) {
        Call<MateCompetitionSchoolBean> call = JavaRetrofitClient.getApiService().getMajorList();
        call.enqueue(new JavaResponseHandler<MateCompetitionSchoolBean>() {
            @Override
            public void onSuccess(MateCompetitionSchoolBean response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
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
