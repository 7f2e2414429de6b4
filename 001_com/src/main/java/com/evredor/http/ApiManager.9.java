package com.evredor.http;
import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.bean.GeneralEntity;
import com.evredor.talklive.bean.AgoraTokenBean;
import com.evredor.talklive.bean.ApplyListResult;
import com.evredor.talklive.bean.AudienceListBean;
import com.evredor.talklive.bean.BackPackGiftResultBean;
import com.evredor.talklive.bean.BannerResultBean;
import com.evredor.talklive.bean.BillingDetailBean;
import com.evredor.talklive.bean.BillingHistoryBean;
import com.evredor.talklive.bean.BroadCasterListBean;
import com.evredor.talklive.bean.FinishLiveResult;
import com.evredor.talklive.bean.FollowStateBean;
import com.evredor.talklive.bean.FoundRoomEntity;
import com.evredor.talklive.bean.GiftResultBean;
import com.evredor.talklive.bean.InviteListResult;
import com.evredor.talklive.bean.InviteResult;
import com.evredor.talklive.bean.JoinRoomBean;
import com.evredor.talklive.bean.LiveStatisticsBean;
import com.evredor.talklive.bean.MemberEntity;
import com.evredor.talklive.bean.PaymentConfigResult;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.bean.WhiteBoardBean;

import retrofit2.Call;

/**
 * Static wrappers around the Retrofit API service; each method builds one Call, enqueues it, and
 * maps the outcome to exactly one callback invocation. Apart from audienceJoinRoom, a null body, a
 * body whose isSuccess() is false, and a failed request all end in the same argument-less
 * onFailure(), so callers cannot tell them apart. The callback is never null-checked, so passing
 * null throws when the reply arrives.
 */
public class ApiManager {

    public static void updateRoom(String sign, String roomId, String roomName,
                                  String cover,String notice,String labelsId,String category,
                                  String language, String source,
                                  HttpCallback<FoundRoomEntity> callback) {
        // Arguments are passed in the service's declared order; all are strings, so a reordering
        // here compiles but sends values under the wrong fields.
        Call<FoundRoomEntity> req = JavaRetrofitClient.getApiService().updRoom(
                sign, roomId, roomName,cover, notice,labelsId,category,language,source
        );
        // enqueue runs the request asynchronously; this method returns before either callback
        // fires, so callers must not read results right after the call.
        req.enqueue(new JavaResponseHandler<FoundRoomEntity>() {
            @Override
            public void onSuccess(FoundRoomEntity ms) {
                // Both checks are needed: a transport success can still bring an empty body or a
                // body the server marks unsuccessful, and only a non-null body with isSuccess()
                // true reaches onSuccess.
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void memberList(String sign, String roomId, HttpCallback<MemberEntity> callback) {
        Call<MemberEntity> req = JavaRetrofitClient.getApiService().memberList(
                sign, roomId
        );
        req.enqueue(new JavaResponseHandler<MemberEntity>() {
            @Override
            public void onSuccess(MemberEntity ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void allOffSeat(String sign, String roomId, HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService().allOffSeat(
                sign, roomId
        );
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    public static void getRoomDetail(String sign, String roomId, HttpCallback<TalkRoomDetailBean> callback) {
        Call<TalkRoomDetailBean> req = JavaRetrofitClient.getApiService().getRoomDetail(
                sign, roomId
        );
        req.enqueue(new JavaResponseHandler<TalkRoomDetailBean>() {
            @Override
            public void onSuccess(TalkRoomDetailBean ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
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
     * Fetches an AgoraTokenBean using only the caller's sign; no room or user id is sent.
     */
    public static void getAgoraToken(String sign, HttpCallback<AgoraTokenBean> callback) {
        Call<AgoraTokenBean> req = JavaRetrofitClient.getApiService().getAgoraToken(
                sign
        );
        req.enqueue(new JavaResponseHandler<AgoraTokenBean>() {
            @Override
            public void onSuccess(AgoraTokenBean ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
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
     * The only method here that reports through CustomHttpCallback, so a failure can carry the
     * server's reply; the caller gets the rejected JoinRoomBean when the server answers, and null
     * when the request itself fails.
     */
    public static void audienceJoinRoom(String sign,String channel,
                                                      String userId,
                                                      CustomHttpCallback<JoinRoomBean> mHttpCallback) {
        // The service expects userId before channel, the reverse of this method's own parameter
        // order; keep the swap when editing either signature.
        Call<JoinRoomBean> req = JavaRetrofitClient.getApiService().audienceJoinRoom(
                sign,
                userId,
                channel);
        // CustomResponseHandler is used instead of JavaResponseHandler to match the
        // CustomHttpCallback contract of passing the body on failure.
        req.enqueue(new CustomResponseHandler<JoinRoomBean>() {
            @Override
            public void onSuccess(JoinRoomBean ms) {
                if (ms!=null && ms.isSuccess()) {
                    mHttpCallback.onSuccess(ms);
                }
                else {
                    // ms may be null here when the body was empty, so onFailure can receive null
                    // from this branch as well as from onFail.
                    mHttpCallback.onFailure(ms);
                }
            }

            @Override
            public void onFail() {
                // No body exists when the request itself fails, so the callback always gets null
                // from this path and must handle it.
                mHttpCallback.onFailure(null);
            }
        });
    }

    public static void leaveRoom(String sign, String userId,String roomId,
                                 HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService().leaveRoom(
                sign, userId,roomId
        );
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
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
     * Calls the service method finishBroadCast; the result is a FinishLiveResult rather than
     * GeneralEntity.
     */
    public static void finishLive(String sign, String roomId,
                                  HttpCallback<FinishLiveResult> callback) {
        Call<FinishLiveResult> req = JavaRetrofitClient.getApiService().finishBroadCast(
                sign, roomId
        );
        req.enqueue(new JavaResponseHandler<FinishLiveResult>() {
            @Override
            public void onSuccess(FinishLiveResult ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void leaveBroadcast(String sign, String roomId,
                                      String userId,
                                      HttpCallback<GeneralEntity> callback) {
        // roomId goes before userId here, while leaveRoom sends userId before roomId; both follow
        // their service signatures.
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService().leaveBroadcast(
                sign, roomId, userId
        );
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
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
     * pageIndex and pageSize are passed through as strings unchecked; the caller chooses the page.
     */
    public static void getAudienceList(String sign, String roomId,
                                       String pageIndex, String pageSize,
                                       HttpCallback<AudienceListBean> callback) {
        Call<AudienceListBean> req = JavaRetrofitClient.getApiService().getAudienceList(
                sign, roomId, pageIndex, pageSize
        );
        req.enqueue(new JavaResponseHandler<AudienceListBean>() {
            @Override
            public void onSuccess(AudienceListBean ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void getRoomFollowState(String sign, String roomId,
                           HttpCallback<FollowStateBean> callback) {
        Call<FollowStateBean> req = JavaRetrofitClient.getApiService().getRoomFollowState(
                sign, roomId
        );
        req.enqueue(new JavaResponseHandler<FollowStateBean>() {
            @Override
            public void onSuccess(FollowStateBean ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void getUserFollowState(String sign, String userId,
                                      HttpCallback<FollowStateBean> callback) {
        Call<FollowStateBean> req = JavaRetrofitClient.getApiService().getUserFollowState(
                sign, userId
        );
        req.enqueue(new JavaResponseHandler<FollowStateBean>() {
            @Override
            public void onSuccess(FollowStateBean ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void followRoom(String sign, String userId,
                                  String roomId, HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService().followRoom(
                sign, userId, roomId
        );
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void followUser(String sign, String userId,
                                  String followId, String source,
                                  String channel, HttpCallback<GeneralEntity> callback) {
        // followId and source are passed unchanged; the service receives them in this exact order
        // after userId.
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService().followUser(
                sign,
                userId,
                followId,
                source,
                channel
        );
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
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
     * ptime and etime are forwarded as given strings; no format or ordering between them is
     * checked here.
     */
    public static void setRoomNotice(String sign, String roomId,
                                  String noticeTitle,
                                  String conent,
                                  String ptime,String etime,
                                  HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService().setRoomNotice(
                sign,
                roomId,
                noticeTitle,
                conent,
                ptime,
                etime

        );
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void getBroadcastList(String sign, String roomId,
                                    HttpCallback<BroadCasterListBean> callback) {
        Call<BroadCasterListBean> req = JavaRetrofitClient.getApiService().getBroadcastList(
                sign,
                roomId
        );
        req.enqueue(new JavaResponseHandler<BroadCasterListBean>() {
            @Override
            public void onSuccess(BroadCasterListBean ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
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
     * Forwards the table fields in declared order; all six are strings, so swapping two compiles
     * without error.
     */
    public static void saveUpdRoomTablet(String sign,String roomId,String table_id,String table_name,String table_url,String table_type,
                                         HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService().saveUpdRoomTablet(
                sign,
                roomId,
                table_id,
                table_name,
                table_url,
                table_type
        );
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void roomTabletList(String sign,
                                      String roomId,
                                      HttpCallback<WhiteBoardBean> callback) {
        Call<WhiteBoardBean> req = JavaRetrofitClient.getApiService().roomTabletList(
                sign,
                roomId
        );
        req.enqueue(new JavaResponseHandler<WhiteBoardBean>() {
            @Override
            public void onSuccess(WhiteBoardBean ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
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
     * start_time, end_time, page and pagesize go through as strings; range and paging are left to
     * the caller.
     */
    public static void getBillingDetail(String sign,  String start_time, String end_time,
                                           String page,  String pagesize, HttpCallback<BillingDetailBean> callback) {
        Call<BillingDetailBean> req = JavaRetrofitClient.getApiService().getBillingDetail(
                sign,start_time,end_time,page,pagesize
        );
        req.enqueue(new JavaResponseHandler<BillingDetailBean>() {
            @Override
            public void onSuccess(BillingDetailBean ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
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
     * Sends fixed "2", "1" and "20" ahead of the caller's table id, so this always asks for the
     * first page of 20 entries and the caller cannot page; to page, add parameters here instead of
     * editing the literals in place, since every caller shares them.
     */
    public static void getLiveStatistics(String sign,String table_id,HttpCallback<LiveStatisticsBean> callback) {
        Call<LiveStatisticsBean> req = JavaRetrofitClient.getApiService().getLiveStatistics(
                "2",sign,"1","20",table_id
        );
        req.enqueue(new JavaResponseHandler<LiveStatisticsBean>() {
            @Override
            public void onSuccess(LiveStatisticsBean ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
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
     * page and pagesize are caller-supplied, unlike getLiveStatistics which fixes them.
     */
    public static void getBillingHistory(String sign, String table_id, String page,
                                         String pagesize, HttpCallback<BillingHistoryBean> callback) {
        Call<BillingHistoryBean> req = JavaRetrofitClient.getApiService().getBillingHistory(
                sign,  table_id, page,pagesize
        );
        req.enqueue(new JavaResponseHandler<BillingHistoryBean>() {
            @Override
            public void onSuccess(BillingHistoryBean ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }



    public static void getGiftList(String sign, HttpCallback<GiftResultBean> callback) {
        Call<GiftResultBean> req = JavaRetrofitClient.getApiService().getGiftList(sign);
        req.enqueue(new JavaResponseHandler<GiftResultBean>() {
            @Override
            public void onSuccess(GiftResultBean ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void getBackpackGiftList(String sign, HttpCallback<BackPackGiftResultBean> callback) {
        Call<BackPackGiftResultBean> req = JavaRetrofitClient.getApiService().getBackpackGiftList(sign);
        req.enqueue(new JavaResponseHandler<BackPackGiftResultBean>() {
            @Override
            public void onSuccess(BackPackGiftResultBean ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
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
     * seatNo is a string and is not range-checked here.
     */
    public static void applyMicroSeat(String sign, String roomId,String userId, String seatNo, HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService().applyMicroSeat(
                sign,roomId,userId,seatNo
        );
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void getApplyList(String sign,String roomId, String user_id, HttpCallback<ApplyListResult> callback) {
        // Asks for page "1" with page size "10000", so a single request is expected to return the
        // whole apply list; a list longer than 10000 entries comes back cut off with no second
        // request made.
        Call<ApplyListResult> req = JavaRetrofitClient.getApiService().getApplyList(sign,"1", "10000",roomId,user_id);
        req.enqueue(new JavaResponseHandler<ApplyListResult>() {
            @Override
            public void onSuccess(ApplyListResult ms) {
                if (ms != null && ms.isSuccess()) {
                    callback.onSuccess(ms);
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

    public static void getInviteList(String sign, String roomId, HttpCallback<InviteListResult> callback) {
        // Same single-page request as the apply list: page "1", size "10000"; unlike getApplyList
        // the paging values come before sign and roomId here, so the argument order must match
        // this service method, not the other one.
        Call<InviteListResult> req = JavaRetrofitClient.getApiService()
                .getInviteList("1", "10000", sign, roomId);
        req.enqueue(new JavaResponseHandler<InviteListResult>() {
            @Override
            public void onSuccess(InviteListResult ms) {
                if (ms != null && ms.isSuccess()) {
                    callback.onSuccess(ms);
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
     * This overload shares the name getInviteList but calls invitationUser and returns
     * InviteResult; Java picks it by the extra user_id argument and the callback type, so passing
     * the wrong callback type silently binds the other overload.
     */
    public static void getInviteList(String sign, String roomId,String user_id, HttpCallback<InviteResult> callback) {
        Call<InviteResult> req = JavaRetrofitClient.getApiService()
                .invitationUser(sign, roomId,user_id);
        req.enqueue(new JavaResponseHandler<InviteResult>() {
            @Override
            public void onSuccess(InviteResult ms) {
                if (ms != null && ms.isSuccess()) {
                    callback.onSuccess(ms);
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
     * * 密谈-上麦  * @param sign  * @param roomId  * @param userId  * @param seatNo  * @param callback
     **/
    public static void obtainMicroSeat(String sign, String roomId, String userId, String seatNo,
                                       HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService()
                .obtainMicroSeat(sign, roomId, userId, seatNo);
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms != null && ms.isSuccess()) {
                    callback.onSuccess(ms);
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
     * Each call is one request; any repetition over time is up to the caller.
     */
    public static void uploadHeartBeat(String sign,String room_id, String user_id,
                                       HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService().uploadHeartBeat(
                sign,
                room_id,
                user_id);
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void resumeAudioLive(String sign, HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService().resumeAudioLive(sign);
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms!=null && ms.isSuccess()) {
                    callback.onSuccess(ms);
                }
                else {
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
     * audioMuted is forwarded as a string; its accepted values are set by the service, not checked
     * here.
     */
    public static void mutedMicroSeat(String sign, String roomId, String userId,
                                      String seatNo,String audioMuted,
                                       HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService()
                .mutedMicroSeat(sign, roomId, userId, seatNo,audioMuted);
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms != null && ms.isSuccess()) {
                    callback.onSuccess(ms);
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


    public static void getPaymentConfig(String sign, HttpCallback<PaymentConfigResult> callback) {
        Call<PaymentConfigResult> req = JavaRetrofitClient.getApiService()
                .getPaymentConfig(sign);
        req.enqueue(new JavaResponseHandler<PaymentConfigResult>() {
            @Override
            public void onSuccess(PaymentConfigResult ms) {
                if (ms != null && ms.isSuccess()) {
                    callback.onSuccess(ms);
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
     * Sends only roomId and seatNo besides sign; no user id is included.
     */
    public static void changeMicroSeat(String sign, String roomId, String seatNo,
                                      HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService()
                .changeMicroSeat(sign, roomId, seatNo);
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms != null && ms.isSuccess()) {
                    callback.onSuccess(ms);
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
     * is_lock is forwarded as a string with no validation.
     */
    public static void lockMicroSeat(String sign, String roomId,
                                       String is_lock,
                                       HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService()
                .lockMicroSeat(sign, roomId, is_lock);
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms != null && ms.isSuccess()) {
                    callback.onSuccess(ms);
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
     * 语音房Banner
     */
    public static void getTalkBannerList(String signature,
                                         HttpCallback<BannerResultBean> mHttpCallback) {
        // Calls getTalkHomeBannerList; the parameter is named signature but fills the same
        // position as sign in the other methods.
        Call<BannerResultBean> req = JavaRetrofitClient.getApiService()
                .getTalkHomeBannerList(signature);
        req.enqueue(new JavaResponseHandler<BannerResultBean>() {
            @Override
            public void onSuccess(BannerResultBean ms) {
                if (ms != null && ms.isSuccess()) {
                    mHttpCallback.onSuccess(ms);
                } else {
                    mHttpCallback.onFailure();
                }
            }

            @Override
            public void onFail() {
                mHttpCallback.onFailure();
            }
        });
    }


    /**
     * 清空足迹
     * */
    public static void delRecentvisits(String sign, String userId,
                              HttpCallback<GeneralEntity> callback) {
        // Sends only sign and userId.
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService().delRecentvisits(sign,userId);
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms != null && ms.isSuccess()) {
                    callback.onSuccess(ms);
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
     * 获取服务器时间
     * */
    public static void getLocalDateTime(HttpCallback<GeneralEntity> callback) {
        // The only request here sent without a sign argument.
        Call<GeneralEntity> req = JavaRetrofitClient.getApiService().getLocalDateTime();
        req.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity ms) {
                if (ms != null && ms.isSuccess()) {
                    callback.onSuccess(ms);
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
