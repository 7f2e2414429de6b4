package com.evredor.http;

import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.WXOrderParams;
import com.evredor.clockin.bean.ClockInContentBean;
import com.evredor.clockin.bean.ClockInGiftBean;
import com.evredor.clockin.bean.ClockInInteractiveRecordBean;
import com.evredor.clockin.bean.ClockInLangsKeyBean;
import com.evredor.clockin.bean.ClockInLanguagesBean;
import com.evredor.clockin.bean.ClockInListBean;
import com.evredor.clockin.bean.ClockInPraiseStateBean;
import com.evredor.clockin.bean.ClockInShareInfoWrapper;
import com.evredor.clockin.bean.ClockInStateBean;
import com.evredor.course.model.SignRecordWrapper;
import com.evredor.member.model.MemberBannerInfo;
import com.evredor.profile.model.GradeTaskListBean;
import com.evredor.talklive.bean.PackageAvatarBean;
import com.evredor.talklive.bean.PackageGiftBean;
import com.evredor.talklive.bean.ProhibitTimeBean;
import com.evredor.talklive.bean.ProhibitUserBean;
import com.evredor.talklive.bean.ShieldUserBean;
import com.evredor.talklive.bean.SyncUserResult;
import com.evredor.talklive.bean.VerifyMessageBean;

/**
 * Static wrappers over the Retrofit API service. Each method enqueues one asynchronous call and
 * reduces the result to exactly one of callback.onSuccess or callback.onFailure, so callers never
 * receive a null body through onSuccess and never see the raw response or error. Most methods also
 * require the body's isSuccess() to be true before reporting success; the methods from
 * messageVerify down only require a non-null body, so their callers must check the result
 * themselves.
 */
public class ApiManager {

    /**
     * 获取当前话题
     * @param token token
     * @param callback callback
     */
    public static void getCurrentTalk(final String token, final HttpCallback<ClockInContentBean> callback) {
        JavaRetrofitClient.getApiService(). getCurrentTalk(token)
                .enqueue(new JavaResponseHandler<ClockInContentBean>(){

                     @Override
                     public void onSuccess(ClockInContentBean clockInContentBean) {
                         // A null body or a body with isSuccess() false is reported the same way
                         // as a transport failure, so the caller cannot tell them apart.
                         if (clockInContentBean != null && clockInContentBean.isSuccess()) {
                             callback.onSuccess(clockInContentBean);
                         } else {
                             // Server-side rejection ends here with no detail passed on.
                             callback.onFailure();
                         }
                     }

                     @Override
                     public void onFail() {
                         // Network or handler failure; the callback gets no error information.
                         callback.onFailure();
                     }
                 });
    }

    /**
     * 获取话题列表
     * @param token token
     * @param callback callback
     */
    public static void getClockInList(String token, String page , String pageSize, HttpCallback<ClockInListBean> callback) {
        // page and pageSize are passed as strings exactly as given; nothing here checks that they
        // are numeric or positive.
        JavaRetrofitClient.getApiService().getClockInList(token, page, pageSize)
                .enqueue(new JavaResponseHandler<ClockInListBean>(){
                    @Override
                    public void onSuccess(ClockInListBean clockInListBean) {
                        if (clockInListBean != null &&clockInListBean.isSuccess()) {
                            callback.onSuccess(clockInListBean);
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
     * 获取话题列表
     * @param token token
     * @param callback callback
     */
    public static void getClockInFollowList(String token, String page , String pageSize , final HttpCallback<ClockInListBean> callback) {
        // Same paging contract as getClockInList; only the service endpoint differs.
        JavaRetrofitClient.getApiService().getClockInFollowList(token, page, pageSize)
                .enqueue(new JavaResponseHandler<ClockInListBean>(){

                     @Override
                     public void onSuccess(ClockInListBean clockInListBean) {
                         if (clockInListBean != null && clockInListBean.isSuccess()) {
                             callback.onSuccess(clockInListBean);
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
     * 获取话题赠送礼物列表
     * @param callback callback
     */
    public static void getClockInGiftList(final HttpCallback<ClockInGiftBean> callback) {
        // No token is sent for the gift list, so this call does not depend on a signed-in user.
        JavaRetrofitClient.getApiService().getClockInGiftList()
                .enqueue(new JavaResponseHandler<ClockInGiftBean>(){

                @Override
                public void onSuccess(ClockInGiftBean clockInGiftBean) {
                    if (clockInGiftBean != null && clockInGiftBean.isSuccess()) {
                        callback.onSuccess(clockInGiftBean);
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
     * 获取话题通知列表
     * @param token token
     * @param callback callback
     */
    public static void getClockInStateList(String token, final HttpCallback<ClockInStateBean> callback) {
        JavaRetrofitClient.getApiService().getClockInStateList(token)
                .enqueue(new JavaResponseHandler<ClockInStateBean>(){

                     @Override
                     public void onSuccess(ClockInStateBean clockInStateBean) {
                         if (clockInStateBean != null && clockInStateBean.isSuccess()) {
                             callback.onSuccess(clockInStateBean);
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
     * @param token token
     * @param callback callback
     */
    public static void getLangsKey(String token, HttpCallback<ClockInLangsKeyBean> callback) {
        JavaRetrofitClient.getApiService().getLangsKey(token)
                .enqueue(new JavaResponseHandler<ClockInLangsKeyBean>(){
                    @Override
                    public void onSuccess(ClockInLangsKeyBean clockInLangsKeyBean) {
                        if (clockInLangsKeyBean != null && clockInLangsKeyBean.isSuccess()) {
                            callback.onSuccess(clockInLangsKeyBean);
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
     * gid and size are forwarded unchanged; the result is treated as success only when the body
     * reports isSuccess().
     */
    public static void getOfficeGift(String token, String gid , String size , final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().getOfficeGift(token, gid, size)
                .enqueue(new JavaResponseHandler<GeneralEntity>(){

                     @Override
                     public void onSuccess(GeneralEntity generalEntity) {
                         if (generalEntity != null && generalEntity.isSuccess()) {
                             callback.onSuccess(generalEntity);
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

    public static void getLanguages(HttpCallback<ClockInLanguagesBean> callback) {
        // No token is sent; the language list is requested without user credentials.
        JavaRetrofitClient.getApiService().getLanguages()
                .enqueue(new JavaResponseHandler<ClockInLanguagesBean>(){

                     @Override
                     public void onSuccess(ClockInLanguagesBean clockInLanguagesBean) {
                         if (clockInLanguagesBean != null && clockInLanguagesBean.isSuccess()) {
                             callback.onSuccess(clockInLanguagesBean);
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

    public static void postClockIn(String token, String accountsid , String course , String content , String mediaurl , String imgurl , final HttpCallback<GeneralEntity> callback) {
        // Every text field is forwarded as given, including null or empty strings, so any
        // required-field checks must happen before calling this.
        JavaRetrofitClient.getApiService().postClockIn(token, accountsid, course, content, mediaurl, imgurl)
                .enqueue(new JavaResponseHandler<GeneralEntity>(){

                     @Override
                     public void onSuccess(GeneralEntity generalEntity) {
                         if (generalEntity != null && generalEntity.isSuccess()) {
                             callback.onSuccess(generalEntity);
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

    public static void postClockInPraise(String token, String accountsid , String role , String clockid , final HttpCallback<GeneralEntity> callback) {
        // The fifth argument is always the fixed string "0"; callers of this wrapper cannot choose
        // it.
        JavaRetrofitClient.getApiService().postClockInPraise(token, accountsid, role, clockid, "0")
                .enqueue(new JavaResponseHandler<GeneralEntity>(){

                    @Override
                    public void onSuccess(GeneralEntity generalEntity) {
                        if (generalEntity != null && generalEntity.isSuccess()) {
                        callback.onSuccess(generalEntity);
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

    public static void postClockInRead(String token, String accountsid , String course , final HttpCallback<GeneralEntity> callback) {
        // Reports success only when the server body says so; a null body is a failure.
        JavaRetrofitClient.getApiService().postClockInRead(token, accountsid, course)
                .enqueue(new JavaResponseHandler<GeneralEntity>(){

                     @Override
                     public void onSuccess(GeneralEntity generalEntity) {
                         if (generalEntity != null && generalEntity.isSuccess()) {
                             callback.onSuccess(generalEntity);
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

    public static void getClockInPraiseList(String token, final HttpCallback<ClockInPraiseStateBean> callback) {
        JavaRetrofitClient.getApiService().getClockInPraiseList(token)
                .enqueue(new JavaResponseHandler<ClockInPraiseStateBean>(){

                     @Override
                     public void onSuccess(ClockInPraiseStateBean clockInPraiseStateBean) {
                         if (clockInPraiseStateBean != null && clockInPraiseStateBean.isSuccess()) {
                             callback.onSuccess(clockInPraiseStateBean);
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

    public static void removeClockIn(String token, final HttpCallback<GeneralEntity> callback) {
        // Only the token is sent, so the server decides which entry is removed.
        JavaRetrofitClient.getApiService().removeClockIn(token)
                .enqueue(new JavaResponseHandler<GeneralEntity>(){

                     @Override
                     public void onSuccess(GeneralEntity generalEntity) {
                         if (generalEntity != null && generalEntity.isSuccess()) {
                             callback.onSuccess(generalEntity);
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

    public static void getGradeTaskList(String token, final HttpCallback<GradeTaskListBean> callback) {
        // All six filter values are sent as 0. postGradeTaskList below calls the same service
        // method with caller-chosen values, so the two differ only in these numbers.
        JavaRetrofitClient.getApiService().getGradeTaskList(token, 0,0,0,0,0,0)
                .enqueue(new JavaResponseHandler<GradeTaskListBean>(){

                     @Override
                     public void onSuccess(GradeTaskListBean gradeTaskListBean) {
                         if (gradeTaskListBean != null && gradeTaskListBean.isSuccess()) {
                             callback.onSuccess(gradeTaskListBean);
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

    public static void postGradeTaskList(String token, int category, int exp, int attr, int exp_level, int level , int sort, final HttpCallback<GradeTaskListBean> callback) {
        // Despite the "post" name this calls the same getGradeTaskList service method as above,
        // passing the six integers through in the same order they are declared.
        JavaRetrofitClient.getApiService().getGradeTaskList(token, category, exp, attr, exp_level, level, sort)
                .enqueue(new JavaResponseHandler<GradeTaskListBean>(){

                     @Override
                        public void onSuccess(GradeTaskListBean gradeTaskListBean) {
                            if (gradeTaskListBean != null && gradeTaskListBean.isSuccess()) {
                        callback.onSuccess(gradeTaskListBean);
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

    public static void getGradeTaskGift(String token, String gid , String accountsid , final HttpCallback<GeneralEntity> callback) {
        // gid and accountsid are forwarded unchanged in the order the service expects.
        JavaRetrofitClient.getApiService().getGradeTaskGift(token, gid, accountsid)
                .enqueue(new JavaResponseHandler<GeneralEntity>(){

                     @Override
                     public void onSuccess(GeneralEntity generalEntity) {
                         if (generalEntity != null && generalEntity.isSuccess()) {
                             callback.onSuccess(generalEntity);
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



    public static void javaWxPay(String token, String orderId, String price, final HttpCallback<WXOrderParams> callback) {
        // The argument order differs from this method's parameter order: price is passed before
        // orderId here. Swapping the parameters of this wrapper without also changing the call
        // would send the price as the order id.
        JavaRetrofitClient.getApiService().javaWxPay(token, price, orderId)
                .enqueue(new JavaResponseHandler<WXOrderParams>(){

                     @Override
                     public void onSuccess(WXOrderParams iapInfo) {
                         if (iapInfo != null && iapInfo.isSuccess()) {
                             callback.onSuccess(iapInfo);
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

    public static void javaAliPay(String token, String orderId, String price, final HttpCallback<AliOrderParams> callback) {
        // As in javaWxPay, price goes to the service before orderId, the reverse of this method's
        // own parameter list.
        JavaRetrofitClient.getApiService().javaAliPay(token, price, orderId)
                .enqueue(new JavaResponseHandler<AliOrderParams>(){

                     @Override
                     public void onSuccess(AliOrderParams iapInfo) {
                         if (iapInfo != null && iapInfo.isSuccess()) {
                             callback.onSuccess(iapInfo);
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



    public static void javaWxPay(String token, String orderId, String price, String accountsid, final HttpCallback<WXOrderParams> callback) {
        // This overload adds accountsid after the same price-then-orderId order used by the
        // three-argument version, so both overloads must keep that order in step.
        JavaRetrofitClient.getApiService().javaWxPay(token, price, orderId, accountsid)
                .enqueue(new JavaResponseHandler<WXOrderParams>(){

                     @Override
                     public void onSuccess(WXOrderParams iapInfo) {
                         if (iapInfo != null && iapInfo.isSuccess()) {
                             callback.onSuccess(iapInfo);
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

    public static void javaAliPay(String token, String orderId, String price, String accountsid, final HttpCallback<AliOrderParams> callback) {
        // Same price-then-orderId order as the other pay calls, with accountsid appended last.
        JavaRetrofitClient.getApiService().javaAliPay(token, price, orderId, accountsid)
                .enqueue(new JavaResponseHandler<AliOrderParams>(){

                     @Override
                     public void onSuccess(AliOrderParams iapInfo) {
                         if (iapInfo != null && iapInfo.isSuccess()) {
                             callback.onSuccess(iapInfo);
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

    public static void getClockInRedPointState(String token, final HttpCallback<ClockInStateBean> callback) {
        // Shares ClockInStateBean with getClockInStateList but calls a different endpoint.
        JavaRetrofitClient.getApiService().getClockInRedPointState(token)
                .enqueue(new JavaResponseHandler<ClockInStateBean>(){

                     @Override
                     public void onSuccess(ClockInStateBean clockInStateBean) {
                         if (clockInStateBean != null && clockInStateBean.isSuccess()) {
                             callback.onSuccess(clockInStateBean);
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

    public static void getClockInInteractiveRecordList(String token, final HttpCallback<ClockInInteractiveRecordBean> callback) {
        JavaRetrofitClient.getApiService().getClockInInteractiveRecordList(token)
                .enqueue(new JavaResponseHandler<ClockInInteractiveRecordBean>(){

                     @Override
                     public void onSuccess(ClockInInteractiveRecordBean clockInInteractiveRecordBean) {
                         if (clockInInteractiveRecordBean != null && clockInInteractiveRecordBean.isSuccess()) {
                            callback.onSuccess(clockInInteractiveRecordBean);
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



    public static void getSignRecords(String token, final HttpCallback<SignRecordWrapper> callback) {
        // A null or unsuccessful wrapper becomes onFailure, matching the other JavaResponseHandler
        // calls.
        JavaRetrofitClient.getApiService().getSignRecords(token)
                .enqueue(new JavaResponseHandler<SignRecordWrapper>(){

                     @Override
                     public void onSuccess(SignRecordWrapper signRecordWrapper) {
                         if (signRecordWrapper != null && signRecordWrapper.isSuccess()) {
                         callback.onSuccess(signRecordWrapper);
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

    public static void syncUserInfo(String token, final HttpCallback<SyncUserResult> callback) {
        JavaRetrofitClient.getApiService().syncUserInfo(token)
                .enqueue(new ResponseHandler<SyncUserResult>(){

                     @Override
                     public void onSuccess(SyncUserResult syncUserResult) {
                         if (syncUserResult != null && syncUserResult.isSuccess()) {
                         callback.onSuccess(syncUserResult);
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

    public static void sendGift(String token, String giftId, String targetAid ,String amount ,String isCard,
                                                String cardId, final HttpCallback<GeneralEntity> callback) {
        // amount, isCard and cardId are sent as strings exactly as given; no parsing or range
        // check happens here.
        JavaRetrofitClient.getApiService().sendGift(token, giftId, targetAid, amount, isCard, cardId)
                .enqueue(new JavaResponseHandler<GeneralEntity>(){

                     @Override
                     public void onSuccess(GeneralEntity generalEntity) {
                         if (generalEntity != null && generalEntity.isSuccess()) {
                             callback.onSuccess(generalEntity);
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

    public static void sendBackpackGift(String token, String category , String gid , String packageid , String num , String target , String position , String partyid, String seatid, final HttpCallback<GeneralEntity> callback) {
        // Nine values are passed positionally; the order of parameters in this method matches the
        // service call one for one, so inserting a parameter means updating both together.
        JavaRetrofitClient.getApiService().sendBackpackGift(token, category, gid, packageid, num, target, position, partyid, seatid)
                .enqueue(new JavaResponseHandler<GeneralEntity>(){

                     @Override
                     public void onSuccess(GeneralEntity generalEntity) {
                         if (generalEntity != null && generalEntity.isSuccess()) {
                             callback.onSuccess(generalEntity);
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

    public static void getClockInShareInfo(String clockInId, final HttpCallback<ClockInShareInfoWrapper> callback) {
        // No token is sent; share info is fetched by id alone.
        JavaRetrofitClient.getApiService().getClockInShareInfo(clockInId)
                .enqueue(new ResponseHandler<ClockInShareInfoWrapper>(){

                     @Override
                     public void onSuccess(ClockInShareInfoWrapper clockInShareInfoWrapper) {
                         if (clockInShareInfoWrapper != null && clockInShareInfoWrapper.isSuccess()) {
                         callback.onSuccess(clockInShareInfoWrapper);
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

    public static void getShieldList(String token, String page, final HttpCallback<ShieldUserBean> callback) {
        // page is forwarded as a string without validation.
        JavaRetrofitClient.getApiService().getShieldList(token, page)
                .enqueue(new ResponseHandler<ShieldUserBean>(){

                     @Override
                     public void onSuccess(ShieldUserBean shieldUserBean) {
                         if (shieldUserBean != null && shieldUserBean.isSuccess()) {
                         callback.onSuccess(shieldUserBean);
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

    public static void shieldUser(String token, String accountsid, String type, String isopen, final HttpCallback<GeneralEntity> callback) {
        // type and isopen are passed through unchanged; their meaning is decided by the server.
        JavaRetrofitClient.getApiService().shieldUser(token, accountsid, type, isopen)
                .enqueue(new ResponseHandler<GeneralEntity>(){
                     @Override
                     public void onSuccess(GeneralEntity generalEntity) {
                         if (generalEntity != null && generalEntity.isSuccess()) {
                         callback.onSuccess(generalEntity);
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

    public static void getProhibitList(String token, final HttpCallback<ProhibitUserBean> callback) {
        JavaRetrofitClient.getApiService().getProhibitList(token)
                .enqueue(new ResponseHandler<ProhibitUserBean>(){

                     @Override
                     public void onSuccess(ProhibitUserBean prohibitUserBean) {
                         if (prohibitUserBean != null && prohibitUserBean.isSuccess()) {
                            callback.onSuccess(prohibitUserBean);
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

    public static void prohibitUser(String token, String accountsid, String partyid , String role, String hour, final HttpCallback<GeneralEntity> callback) {
        // hour is sent as a string exactly as given.
        JavaRetrofitClient.getApiService().prohibitUser(token, accountsid, partyid, role, hour)
                .enqueue(new ResponseHandler<GeneralEntity>(){

                     @Override
                     public void onSuccess(GeneralEntity generalEntity) {
                        if (generalEntity != null && generalEntity.isSuccess()) {
                         callback.onSuccess(generalEntity);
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

    public static void getProhibitTimeList(String token, final HttpCallback<ProhibitTimeBean> callback) {
        JavaRetrofitClient.getApiService().getProhibitTimeList(token)
                .enqueue(new ResponseHandler<ProhibitTimeBean>(){

                     @Override
                     public void onSuccess(ProhibitTimeBean prohibitTimeBean) {
                         if (prohibitTimeBean != null && prohibitTimeBean.isSuccess()) {
                            callback.onSuccess(prohibitTimeBean);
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

    public static void getMemberBannerInfo(final HttpCallback<MemberBannerInfo> callback) {
        // No token is sent for the banner info.
        JavaRetrofitClient.getApiService().getMemberBannerInfo()
                .enqueue(new JavaResponseHandler<MemberBannerInfo>(){

                     @Override
                     public void onSuccess(MemberBannerInfo memberBannerInfo) {
                         if (memberBannerInfo != null && memberBannerInfo.isSuccess()) {
                            callback.onSuccess(memberBannerInfo);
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



    public static void messageVerify(String token, String type, String keyword, String mebType, final HttpCallback<VerifyMessageBean> callback) {
        // The failure branch below covers only a null body.
        JavaRetrofitClient.getApiService().messageVerify(token, type, keyword, mebType)
                .enqueue(new ResponseHandler<VerifyMessageBean>(){

                     @Override
                     public void onSuccess(VerifyMessageBean gradeTaskListBean) {
                         // Only a null check here, unlike the earlier methods: a body whose
                         // isSuccess() is false is still passed to onSuccess, so the caller
                         // decides whether verification passed.
                         if (gradeTaskListBean != null) {
                        callback.onSuccess(gradeTaskListBean);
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

    public static void uploadIntroduction(String token, String introduction, String avatar, String fromType, String type, final HttpCallback<GeneralEntity> callback) {
        // Null or empty fields are forwarded unchanged.
        JavaRetrofitClient.getApiService().uploadIntroduction(token, introduction, avatar, fromType, type)
                .enqueue(new ResponseHandler<GeneralEntity>(){

                     @Override
                     public void onSuccess(GeneralEntity gradeTaskListBean) {
                        // Success means only that a body arrived; a server-side rejection still
                        // reaches onSuccess and must be checked by the caller.
                        if (gradeTaskListBean != null) {
                        callback.onSuccess(gradeTaskListBean);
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

    public static void getAvatarBorders(String token, final HttpCallback<PackageAvatarBean> callback) {
        JavaRetrofitClient.getApiService().getAvatarBorders(token)
                .enqueue(new ResponseHandler<PackageAvatarBean>(){

                     @Override
                     public void onSuccess(PackageAvatarBean gradeTaskListBean) {
                        // Null check only; an unsuccessful body is delivered through onSuccess.
                        if (gradeTaskListBean != null) {
                        callback.onSuccess(gradeTaskListBean);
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

    public static void getPackageGifts(String token, final HttpCallback<PackageGiftBean> callback) {
        JavaRetrofitClient.getApiService().getPackageGifts(token)
                .enqueue(new ResponseHandler<PackageGiftBean>(){

                     @Override
                     public void onSuccess(PackageGiftBean gradeTaskListBean) {
                        // Null check only; an unsuccessful body is delivered through onSuccess.
                        if (gradeTaskListBean != null) {
                        callback.onSuccess(gradeTaskListBean);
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
