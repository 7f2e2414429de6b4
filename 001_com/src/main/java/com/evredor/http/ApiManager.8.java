package com.evredor.http;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.Rest.client.RetrofitClient;
import com.evredor.bean.AlbumListWrapper;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.login.LoginResultBean;
import com.evredor.bean.login.ThirdBindStateBean;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.review.model.MateIndexEntity;
import com.evredor.review.model.RevisionContentWrapper;
import com.evredor.review.model.RevisionHomeWrapper;
import com.evredor.review.model.RevisionStateWrapper;
import com.evredor.review.model.RevisionTimeLinesWrapper;
import com.evredor.talklive.bean.FollowRoomBean;
import com.evredor.talklive.bean.FoundRoomBeforeEntity;
import com.evredor.talklive.bean.FoundRoomEntity;
import com.evredor.talklive.bean.JudgeUserEntity;
import com.evredor.talklive.bean.RoomListBean;
import com.evredor.translate.bean.BannerEntity;

/**
 * API manager ,对前端就是开放不同的API的使用
 */
public class ApiManager {

    /**获取微单元***/
    public static void getMateIndex(String userkey, String unitid, String version,final HttpCallback<MateIndexEntity> callback){
        // Every wrapper here follows one rule: only a non-null body whose isSuccess() is true
        // reaches onSuccess. A null body, a false isSuccess() and a transport failure all end in
        // the same onFailure(), which takes no arguments, so callers cannot tell a server-side
        // refusal from a network error. The callback is dereferenced without a check, so it must
        // not be null. This wrapper uses RetrofitClient with ResponseHandler.
        RetrofitClient.getApiService().getMateIndex(userkey,unitid,version).enqueue(new ResponseHandler<MateIndexEntity>() {
            @Override
            public void onSuccess(MateIndexEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }

            // onFail comes from the transport-level handler. It is mapped to the same onFailure()
            // as an unsuccessful body, so a caller that needs to retry only on network errors
            // cannot do that through this wrapper.
            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**相关课程搜索推荐***/
    public static void getMateRecommend(String userKey, String lang,String kuyun_ver,final HttpCallback<MateRecommendEntity> callback){
        // Same success rule as getMateIndex: result must be non-null and report isSuccess() before
        // the callback sees it.
        RetrofitClient.getApiService().getMateRecommend(userKey,lang,kuyun_ver).enqueue(new ResponseHandler<MateRecommendEntity>() {
            @Override
            public void onSuccess(MateRecommendEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /**相关课程搜索***/
    public static void getMateList(String userKey, String lang, String kuyun_ver,int page,String point,final HttpCallback<MateRecommendEntity> callback){
        // This overload takes (lang, kuyun_ver, page, point) and passes them in that order. The
        // other getMateList overload orders its parameters differently, so check which one you are
        // calling when you add arguments.
        RetrofitClient.getApiService().getMateList(userKey,lang,kuyun_ver,page,point).enqueue(new ResponseHandler<MateRecommendEntity>() {
            @Override
            public void onSuccess(MateRecommendEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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


    /**相关课程搜索 前排***/
    public static void getMateList(String userKey, String lang, String keywords, int level,int page, String point,String kuyun_ver,final HttpCallback<MateRecommendEntity> callback){
        // The method signature lists point before kuyun_ver, but the service call receives
        // kuyun_ver before point. The reordering is deliberate at this call site, so keep it if
        // you change either signature.
        RetrofitClient.getApiService().getMateList(userKey,lang,keywords,level,page,kuyun_ver,point).enqueue(new ResponseHandler<MateRecommendEntity>() {
            @Override
            public void onSuccess(MateRecommendEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /**OME相关***/
    public static void albumOme(String userKey, String lang, String kuyun_ver,String album_id,final HttpCallback<MateRecommendEntity> callback){
        // album_id is passed last, after the version string, in the same order as the parameters.
        RetrofitClient.getApiService().albumOme(userKey,lang,kuyun_ver,album_id).enqueue(new ResponseHandler<MateRecommendEntity>() {
            @Override
            public void onSuccess(MateRecommendEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /**formscollect formscollect 收藏微单元 等等内部类型**/
    public static void collectionForms(String vocabulary,String placeholder,String strActionName, String action
            ,String strChoice, String type,String strQuestionsIds,String strOutwardOid,String strControlAlbum,String strUserKey,final HttpCallback<Success> callback){
        // Ten string parameters are passed through in exactly the declared order. Swapping two of
        // them still compiles, because every one is a String, so keep the order matched to the
        // service method.
        RetrofitClient.getApiService().collectionForms(vocabulary,placeholder, strActionName,action,strChoice,
                type,strQuestionsIds,strOutwardOid,strControlAlbum,strUserKey).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    //    formscollect formscollect  取消收藏微单元

    public static void cancelCollect(String vocabulary,String placeholder,String strActionName, String action
            ,String strChoice, String type,String strQuestionsIds,String strOutwardOid,String strControlAlbum,String strUserKey,final HttpCallback<Success> callback){
        // Takes the same parameter list as collectionForms but calls cancelCollect on the service.
        // Only the endpoint differs; the arguments pass through identically.
        RetrofitClient.getApiService().cancelCollect(vocabulary,placeholder, strActionName,action,strChoice,
                type,strQuestionsIds,strOutwardOid,strControlAlbum,strUserKey).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    //    formscollect formscollect 收藏生词

    public static void collectWrongForms(String vocabulary,String placeholder,String strActionName, String action
            ,String strChoice, String type,String strQuestionsIds,String strOutwardOid,String strControlAlbum,String strUserKey,final HttpCallback<Success> callback){
        // Same ten-string shape as collectionForms, sent to collectWrongForms. The same rule
        // applies: order matters and the compiler will not catch a swap.
        RetrofitClient.getApiService().collectWrongForms(vocabulary,placeholder, strActionName,action,strChoice,
                type,strQuestionsIds,strOutwardOid,strControlAlbum,strUserKey).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    //    formscollect formscollect 取消收藏生词

    public static void cancelWrongCollect(String vocabulary,String strActionName, String action
            ,String strItemId,String strOutwardOid,String questionId,String strUserKey,final HttpCallback<Success> callback){
        // Unlike the other collect calls, this one takes seven strings: strItemId and questionId,
        // with no placeholder or choice fields. Do not reuse the ten-argument call pattern here.
        RetrofitClient.getApiService().cancelWrongCollect(vocabulary, strActionName,action,strItemId,
                strOutwardOid,questionId,strUserKey).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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


    /***
     * 智能复习相关接口
     */
    public static void getRevisionHome(String sign, String timestamp, String userkey, String timefilter, final HttpCallback<RevisionHomeWrapper> callback){
        // The sign and timestamp are passed through unchanged. This class never computes or checks
        // them, so the caller must produce a matching pair.
        RetrofitClient.getApiService().getRevisionHome(sign, timestamp, userkey, timefilter).enqueue(new ResponseHandler<RevisionHomeWrapper>() {
            @Override
            public void onSuccess(RevisionHomeWrapper result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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


    public static void getRevisionTimeLines(String sign, String timestamp, String userkey, String date_interval, String timefilter, final HttpCallback<RevisionTimeLinesWrapper> callback){
        // Same sign/timestamp pass-through as getRevisionHome, with date_interval inserted before
        // timefilter.
        RetrofitClient.getApiService().getRevisionTimeLines(sign, timestamp, userkey, date_interval, timefilter).enqueue(new ResponseHandler<RevisionTimeLinesWrapper>() {
            @Override
            public void onSuccess(RevisionTimeLinesWrapper result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     * 　@param sign
     * 　@param timestamp
     * 　@param userkey
     * 　@param date
     * 　@param version
     * 　@param startTime
     * 　@param stopTime
     * 　@param revision_type 1-生词复习 2-听说课复习
     * */
    public static void getSmartRevisionContent(String sign, String timestamp, String userkey, String date, String version, long startTime, long stopTime, int revision_type,
                                               final HttpCallback<RevisionContentWrapper> callback){
        // startTime and stopTime are longs and revision_type is an int. Per the doc comment above,
        // revision_type is 1 or 2. No range check happens here, so any other value goes to the
        // server as is.
        RetrofitClient.getApiService().getSmartRevisionContent(sign, timestamp, userkey, date, version, startTime, stopTime, revision_type).enqueue(new ResponseHandler<RevisionContentWrapper>() {
            @Override
            public void onSuccess(RevisionContentWrapper result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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
     * 复习上报接口
     *  @param timestamp
     *  @param sign
     *  @param userkey
     *  @param lessonid  课程 id
     *  @param date
     *  @param revision_type
     *  @param action
     * */
    public static void uploadRevisionForm(String sign, String timestamp, String userkey, String lessonid,
                                               String date, int revision_type, String action,
                                               final HttpCallback<Success> callback){
        // revision_type is passed as an int, alongside a string action. The success rule is the
        // same as elsewhere, so a rejected upload only shows up as onFailure().
        RetrofitClient.getApiService().uploadRevisionForm(sign, timestamp, userkey, lessonid, date, revision_type, action).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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


    public static void getRevisionState(String sign, String timestamp, String userkey, String date,
                                        final HttpCallback<RevisionStateWrapper> callback){
        // Passes only the date and the sign/timestamp/userkey triple. The success rule is the
        // shared one.
        RetrofitClient.getApiService().getRevisionState(sign, timestamp, userkey, date).enqueue(new ResponseHandler<RevisionStateWrapper>() {
            @Override
            public void onSuccess(RevisionStateWrapper result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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





    /***
     *
     * 首页---》查看全部(查看更多，取消专辑)
     * **/
    public static void collectAlbum(String strControlUserKey, String albumid, final HttpCallback<GeneralEntity> callback){
        // Collecting and uncollecting an album use the same service method, collectAlbum. Only the
        // first literal argument differs: "collection" here, "NoCollection" in cancelCollectAlbum.
        // From here on, calls go through JavaRetrofitClient with JavaResponseHandler rather than
        // RetrofitClient.
        JavaRetrofitClient.getApiService().collectAlbum("collection", strControlUserKey, albumid).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    public static void cancelCollectAlbum(String strControlUserKey, String albumid, final HttpCallback<GeneralEntity> callback){
        // Same endpoint as collectAlbum with the literal "NoCollection". Changing either literal
        // changes which action the server performs.
        JavaRetrofitClient.getApiService().collectAlbum("NoCollection", strControlUserKey, albumid).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     *
     * 首页---》专辑课程列表
     * @param strControlAlbum
     * **/
    public static void getCollectAlbums(String strControlAlbum, final HttpCallback<AlbumListWrapper> callback){
        // The first argument is always the fixed string "CN"; the caller cannot choose it.
        JavaRetrofitClient.getApiService().getCollectAlbums("CN", strControlAlbum).enqueue(new JavaResponseHandler<AlbumListWrapper>() {
            @Override
            public void onSuccess(AlbumListWrapper result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     *
     * 首页---》专辑课程列表
     * **/
    public static void getSubAlbumsList(String albumid, int page, int hasFree, final HttpCallback<AlbumListWrapper> callback){
        // Also fixes "CN" as the first argument. page and hasFree are ints passed straight
        // through, with no range check.
        JavaRetrofitClient.getApiService().getSubAlbumsList("CN", albumid, page, hasFree).enqueue(new JavaResponseHandler<AlbumListWrapper>() {
            @Override
            public void onSuccess(AlbumListWrapper result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     *
     * 获取banner
     * **/
    public static void getDictBanner( final HttpCallback<BannerEntity> callback){
        // Takes no request parameters; only the callback.
        JavaRetrofitClient.getApiService().getDictBanner().enqueue(new JavaResponseHandler<BannerEntity>() {
            @Override
            public void onSuccess(BannerEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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


    /***
     *
     * 发送验证码
     * **/
    public static void sendVerify(String phone, final HttpCallback<GeneralEntity> callback){
        // The phone number is passed through without any format check in this class.
        JavaRetrofitClient.getApiService().sendVerify(phone).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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


    /***
     *
     * 验证码登录
     * **/
    public static void verifyLogin(String phone, String verify, final HttpCallback<LoginResultBean> callback){
        // On success the LoginResultBean reaches the caller only if isSuccess() is true. Compare
        // thirdPartyLogin, which skips that check.
        JavaRetrofitClient.getApiService().verifyLogin(phone, verify).enqueue(new JavaResponseHandler<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     *
     * 密码登录
     * **/
    public static void passwordLogin(String phone, String password, final HttpCallback<LoginResultBean> callback){
        // The password is passed as given; no hashing or checking happens in this method.
        JavaRetrofitClient.getApiService().passwordLogin(phone, password).enqueue(new JavaResponseHandler<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     *
     * 发送验证码
     * **/
    public static void changePhoneVerify(String userkey, String phone, final HttpCallback<GeneralEntity> callback){
        // Passes userkey first and the new phone second, matching the parameter order.
        JavaRetrofitClient.getApiService().changePhoneVerify(userkey, phone).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     *
     *修改手机号码
     * **/
    public static void changePhone(String userkey, String phone, String verify, final HttpCallback<GeneralEntity> callback){
        // Argument order matches the parameter order: userkey, phone, verify.
        JavaRetrofitClient.getApiService().changePhone(userkey, phone, verify).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     *
     *修改密码
     * **/
    public static void setPassword(String userkey, String password, String verify, final HttpCallback<GeneralEntity> callback){
        // The argument order differs from the parameter order. The service receives password
        // first, then userkey, then verify. Since all three are Strings, a reorder would compile
        // and send the wrong fields.
        JavaRetrofitClient.getApiService().setPassword(password, userkey, verify).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     *
     *第三方登录之前查看是否是绑定的用户
     * **/
    public static void thirdBindState(String account_id, final HttpCallback<ThirdBindStateBean> callback){
        // Only account_id is sent. The bind state comes back in ThirdBindStateBean, subject to the
        // usual isSuccess() gate.
        JavaRetrofitClient.getApiService().thirdBindState(account_id).enqueue(new JavaResponseHandler<ThirdBindStateBean>() {
            @Override
            public void onSuccess(ThirdBindStateBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     *
     *绑定第三方登录
     * **/
    public static void bindThirdParty(String openId, String openApp, String accessToken, String refresh_token, String union_id, String scope , String type, final HttpCallback<GeneralEntity> callback){
        // Seven strings pass through in order, including accessToken and refresh_token. As
        // elsewhere, the compiler cannot catch a swap.
        JavaRetrofitClient.getApiService().bindThirdParty(openId, openApp, accessToken, refresh_token, union_id, scope, type).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     *
     *第三方登录
     * **/
    public static void thirdPartyLogin(String account_id, String open_id, final HttpCallback<LoginResultBean> callback){
        // Unlike every other wrapper here, this success path checks only for non-null and ignores
        // isSuccess().
        JavaRetrofitClient.getApiService().thirdPartyLogin(account_id, open_id).enqueue(new JavaResponseHandler<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result) {
                // A non-null LoginResultBean reaches onSuccess even when the server reports
                // failure, so the caller must inspect the result itself. Adding an isSuccess()
                // check here would change what callers receive.
                if (result != null ) {
                    callback.onSuccess(result);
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

    /***
     *
     * 第三方登录之后绑定手机号码
     * **/
    public static void thirdBindPhone(String account_id, String open_id, String phone, String password, String verify, String via, String type, final HttpCallback<LoginResultBean> callback){
        // Returns LoginResultBean and applies the normal isSuccess() gate, unlike thirdPartyLogin.
        JavaRetrofitClient.getApiService().thirdBindPhone(account_id, open_id, phone, password, verify, via, type).enqueue(new JavaResponseHandler<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    public static void getRoomList(String userkey, String type, String page, String language, String interested, final HttpCallback<RoomListBean> callback){
        // page is passed as a String, not an int, so no numeric handling happens here.
        JavaRetrofitClient.getApiService().getRoomList(userkey, type, page, language, interested).enqueue(new JavaResponseHandler<RoomListBean>() {
            @Override
            public void onSuccess(RoomListBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    public static void getMineRoomList(String userkey,  final HttpCallback<RoomListBean> callback){
        // Only userkey is sent; the result is gated by isSuccess().
        JavaRetrofitClient.getApiService().getMineRoomList(userkey).enqueue(new JavaResponseHandler<RoomListBean>() {
            @Override
            public void onSuccess(RoomListBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    public static void getFollowRoom(String userkey, String type, String page,  final HttpCallback<FollowRoomBean> callback){
        // type and page are Strings passed unchanged.
        JavaRetrofitClient.getApiService().getFollowRoom(userkey, type, page).enqueue(new JavaResponseHandler<FollowRoomBean>() {
            @Override
            public void onSuccess(FollowRoomBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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


    /***
     *
     * 身份认证
     * @param userKey
     * @param teacherName
     * @param strCertificate
     * @param callback
     */
    public static void identityAuth(String userKey,  String teacherName, String strCertificate, final HttpCallback<GeneralEntity> callback){
        // The argument order differs from the parameter order. The service receives teacherName
        // first, then userKey, then strCertificate.
        JavaRetrofitClient.getApiService().identityAuth(teacherName,userKey,strCertificate).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     * 判断用户状态
     * @param userKey
     * @param callback
     */
    public static void judgeUser(String userKey, final HttpCallback<JudgeUserEntity> callback){
        // The user state arrives in JudgeUserEntity, and only when isSuccess() is true.
        JavaRetrofitClient.getApiService().judgeUser(userKey).enqueue(new JavaResponseHandler<JudgeUserEntity>() {
            @Override
            public void onSuccess(JudgeUserEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     * 创建房间之前接口
     * @param userKey
     * @param callback
     */
    public static void getRoomInfo(String userKey, final HttpCallback<FoundRoomBeforeEntity> callback){
        // The method name differs from the service method: getRoomInfo calls foundRoomBefore.
        JavaRetrofitClient.getApiService().foundRoomBefore(userKey).enqueue(new JavaResponseHandler<FoundRoomBeforeEntity>() {
            @Override
            public void onSuccess(FoundRoomBeforeEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     *
     * 创建房间
     * @param userkey
     * @param tag
     * @param channel
     * @param type
     * @param title
     * @param start_time
     * @param cycle
     * @param content
     * @param is_image
     * @param image_type
     * @param callback
     */
    public static void createRoom(String userkey, String tag, String channel, String type,
                                  String title, String start_time, String cycle,
                                  String content, String is_image, String image_type,
                                  final HttpCallback<FoundRoomEntity> callback){
        // Calls the service method foundRoom. Ten strings pass through in declared order,
        // including is_image and image_type, which are Strings rather than booleans or ints here.
        JavaRetrofitClient.getApiService().foundRoom(userkey, tag, channel, type,
                title, start_time, cycle,
                content, is_image,image_type).enqueue(new JavaResponseHandler<FoundRoomEntity>() {
            @Override
            public void onSuccess(FoundRoomEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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

    /***
     *
     * 续租或者关闭房间
     * @param userkey
     * @param uid
     * @param action
     * @param callback
     */

    public static void roomContinuation(String userkey,String uid,String action,
                                        final HttpCallback<FoundRoomEntity> callback){
        // action is a free-form string passed as is; this class does not constrain its values.
        JavaRetrofitClient.getApiService().roomContinuation(userkey, uid, action).enqueue(new JavaResponseHandler<FoundRoomEntity>() {
            @Override
            public void onSuccess(FoundRoomEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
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
