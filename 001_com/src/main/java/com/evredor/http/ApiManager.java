package com.evredor.http;
import com.evredor.Rest.Model.Card.ShareAddress;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.Model.Discovery.Games;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.Model.User.ArrayResult;
import com.evredor.Rest.Model.User.CountryWrapper;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.Rest.Model.Value;
import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.Rest.client.RetrofitClient;
import com.evredor.Rest.client.StaticRetrofitClient;
import com.evredor.bean.ActiveCodeBean;
import com.evredor.bean.BeMember;
import com.evredor.bean.CoinTask;
import com.evredor.bean.CoinsGet;
import com.evredor.bean.Configuration;
import com.evredor.bean.DealDetail;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.IMSwitchConfig;
import com.evredor.bean.IatConfigWrapper;
import com.evredor.bean.MemberCheck;
import com.evredor.bean.Products;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.SearchPartner;
import com.evredor.bean.ShareGetCoin;
import com.evredor.bean.WXOrderParams;
import com.evredor.bean.im.FollowerBeanWrapper;
import com.evredor.bean.im.FollowingBeanWrapper;
import com.evredor.bean.im.SearchPersonWrapper;
import com.evredor.course.model.CourseVersion;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;

import java.util.List;

import retrofit2.Call;

/**
 * RestFull请求管理类 标准化接口请求与响应
 */
public class ApiManager {

    // 国内
    private static final String AREA = "CN";
    // android端
    private static final String PLATFORM = "Android";
    // 会员商品版本
    private static final String MEMBER_PRODUCT_VERSION = "v6";
    // 国内oss 课程配置地址
    private static final String COURSE_CONFIG = "http://static-host.example/switchInfo/courseSwitch.json";
    // 国内oss 听写评测等级
    private static final String IAT_SUPPORT_CONFIG = "http://static-host.example/switchInfo/speechConfig.json";
    // 国内oss 消息相关配置
    private static final String IM_SWITCH_CONFIG = "http://static-host.example/switchInfo/imSwitchTest.json";
    // 课程版本配置
    private static final String COURSE_VERSION_JSON_CONFIG = "https://content-host.example/course/content/versionUUID-type8-v2.json";

    /**
     * 获取全局 系列开关
     */
    public static void getConfig(final HttpCallback<Configuration> callback) {
        // Reads a fixed static config file through the static client; the only check is that the
        // body is not null.
        Call<Configuration> call = StaticRetrofitClient.getApiService().getConfig(COURSE_CONFIG);
        // Every method in this class follows the same pattern: enqueue asynchronously and call
        // exactly one of onSuccess or onFailure on the callback per response.
        call.enqueue(new ResponseHandler<Configuration>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(Configuration result) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * 获取全局 听写评测等级开关
     */
    public static void getSoundGradeConfig(final HttpCallback<IatConfigWrapper> callback) {
        // Fetched from a fixed static URL; a null body is reported as failure so callers always
        // get a config on success.
        Call<IatConfigWrapper> call = StaticRetrofitClient.getApiService().getSoundGradeConfig(IAT_SUPPORT_CONFIG);
        call.enqueue(new ResponseHandler<IatConfigWrapper>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(IatConfigWrapper result) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * 获取 消息相关功能开关
     */
    public static void getIMSwitchConfig(String tag, final HttpCallback<IMSwitchConfig> callback) {
        // The extra detail time argument differs on each call, so this switch file is not served
        // from a stale cache.
        Call<IMSwitchConfig> call = StaticRetrofitClient.getApiService().getIMSwitchConfig(IM_SWITCH_CONFIG, DateUtils.getDetailTime());
        call.enqueue(new ResponseHandler<IMSwitchConfig>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(IMSwitchConfig result) {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * 获取课程版本号
     */
    public static void getCourseUuid(final HttpCallback<List<CourseVersion>> callback) {
        // The course version query value changes once per hour, so cached responses are reused
        // within an hour and refetched after. Example: 7,200,000 ms gives 7,200 s, then 2 hours.
        long currentTimeMillis = System.currentTimeMillis();
        // Integer division drops the remainder, so every millisecond inside the same second yields
        // the same value.
        long currentTimeSeconds = currentTimeMillis / 1000;
        // The value is whole hours since the epoch, not an hour of the day, so it keeps growing
        // and never repeats.
        long currentTimeHours = currentTimeSeconds / 3600;
        Call<List<CourseVersion>> call = StaticRetrofitClient.getApiService().getCourseUuid(COURSE_VERSION_JSON_CONFIG, currentTimeHours);
        call.enqueue(new ResponseHandler<List<CourseVersion>>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(List<CourseVersion> result) {
                // An empty or null list is reported as failure, so callers of onSuccess can assume
                // at least one course version.
                if (CommonUtils.isListValid(result)) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * 激活码配置
     */
    public static void getActiveCodeConfig(final HttpCallback<ActiveCodeBean> callback) {
        Call<ActiveCodeBean> call = JavaRetrofitClient.getApiService().getActiveCodeConfig();
        call.enqueue(new JavaResponseHandler<ActiveCodeBean>() {
            @Override
            public void onSuccess(ActiveCodeBean result) {
                // Uses the Java client and JavaResponseHandler, unlike the static config calls,
                // and accepts any non-null body.
                if (result != null) {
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
     * 获取国家
     */
    public static void getCountries(String language, String version, String requestTag, final HttpCallback<CountryWrapper> callback) {
        Call<CountryWrapper> call = RetrofitClient.getApiService().getCountries(language, version, requestTag);
        call.enqueue(new ResponseHandler<CountryWrapper>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(CountryWrapper result) {
                // Only a null body is treated as failure for the country list.
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     *修改密码
     */
    public static void changePwd(String user_id, String token, String password,String npw,String requestTag, final HttpCallback<Value> callback) {
        Call<Value> call = RetrofitClient.getApiService().changePwd(user_id, token,password ,npw,requestTag);
        call.enqueue(new ResponseHandler<Value>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(Value result) {
                // As with updateUserInfo, a non-null Value counts as success whatever its
                // contents.
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }


    /**
     *退出登录
     */
    public static void logout(String user_id, String token, String requestTag, final HttpCallback<Success> callback) {
        Call<Success> call = RetrofitClient.getApiService().logout(user_id, token,requestTag);
        call.enqueue(new ResponseHandler<Success>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(Success result) {
                // A response that parses but has isSuccess false is passed to onFailure, so the
                // caller gets no body on a server-side rejection.
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     *修改用户信息
     */
    public static void updateUserInfo(String user_id, String token,String nickName,String gender,
                                      String birth,String country,String city,String info,List<String> language,
                                      List<String> aboardLanguage, String requestTag, final HttpCallback<Value> callback) {
        Call<Value> call = RetrofitClient.getApiService().updateUserInfo(user_id,token,nickName
                ,gender, birth,country, city,
                info, language, aboardLanguage,requestTag);
        call.enqueue(new ResponseHandler<Value>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(Value result) {
                // Value has no success check here; any non-null body reaches onSuccess.
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     *打开应用上报，结果不回调
     */
    public static void openApp(String user_id, String token, String appDesc, String appVersion, final HttpCallback<String> callback) {
        // Reporting only: both handler methods are empty, so callback is never invoked and may be
        // null.
        Call<String> call = RetrofitClient.getApiService().openApp(user_id, token, appDesc, appVersion);
        call.enqueue(new ResponseHandler<String>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(String result) {

            }
        });
    }

    /**
     *验证手机号
     */
    public static void checkTelephone(String userName, String area, final HttpCallback<GeneralResult> callback) {
        Call<GeneralResult> call = RetrofitClient.getApiService().checkTelephone(userName, area);
        call.enqueue(new ResponseHandler<GeneralResult>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(GeneralResult result) {
                // A false isSuccess is passed to onFailure, so the caller sees a rejected number
                // the same way as a network failure.
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     *  发送验证码
     */
    public static void sendVerify(String userName, String area, String areaCode,int purpose, final HttpCallback<GeneralResult> callback) {
        Call<GeneralResult> call = RetrofitClient.getApiService().sendVerify(userName, area,areaCode,purpose);
        call.enqueue(new ResponseHandler<GeneralResult>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(GeneralResult result) {
                // A send the server refuses reaches onFailure with no body, so the caller cannot
                // show the server message from here.
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * 搜索领友
     */
    public static void search(String user_id, String accessKey, String key, String requestTag, final HttpCallback<SearchPersonWrapper> callback) {
        Call<SearchPersonWrapper> call = RetrofitClient.getApiService().search(user_id, accessKey,key, requestTag);
        call.enqueue(new ResponseHandler<SearchPersonWrapper>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(SearchPersonWrapper result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * 关注
     */
    public static void follow(String user_id, String accessKey, String type, String follower_user_id, final HttpCallback<GeneralEntity> callback) {
        // Only follower_user_id and type come from the caller; user_id and accessKey are accepted
        // but not sent. The first argument "1" marks a follow, and cancel sends "0" through the
        // same endpoint.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().followUser("1", follower_user_id,"0" ,"" ,type);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(GeneralEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     *取消关注
     */
    public static void cancel(String user_id, String accessKey, String type,String follower_user_id, final HttpCallback<GeneralEntity> callback) {
        // Same endpoint as follow with the first argument "0"; user_id and accessKey are ignored
        // here as well.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().followUser("0", follower_user_id,"0" ,"" , type);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(GeneralEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     *获取关注列表
     */
    public static void getFollowing(String user_id, int page, int pageSize, final HttpCallback<FollowingBeanWrapper> callback) {
        // The page and pageSize are forwarded unchanged; results with isSuccess false go to
        // onFailure.
        Call<FollowingBeanWrapper> call = JavaRetrofitClient.getApiService().getFollowing(user_id ,page,pageSize);
        call.enqueue(new JavaResponseHandler<FollowingBeanWrapper>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(FollowingBeanWrapper result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     *获取粉丝列表
     */
    public static void getFans(String user_id, int page, int pageSize, final HttpCallback<FollowerBeanWrapper> callback) {
        // Same paging and success rule as getFollowing.
        Call<FollowerBeanWrapper> call = JavaRetrofitClient.getApiService().getFans(user_id ,page,pageSize);
        call.enqueue(new JavaResponseHandler<FollowerBeanWrapper>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(FollowerBeanWrapper result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     *绑定手机
     */
    public static void bindPhone(String accessKey, String id, String userName, String area, String verify_code,final HttpCallback<GeneralResult> callback) {
        Call<GeneralResult> call = RetrofitClient.getApiService().bindPhone(accessKey,id,userName, area, verify_code);
        call.enqueue(new ResponseHandler<GeneralResult>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(GeneralResult result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     *解绑手机
     */
    public static void unbindPhone(String user_id, String token, String provider, String verify_code,final HttpCallback<ArrayResult> callback) {
        // provider and verify_code are forwarded as given; only a body with isSuccess true reaches
        // onSuccess.
        Call<ArrayResult> call = RetrofitClient.getApiService().unbindPhone(user_id,token ,provider, verify_code);
        call.enqueue(new ResponseHandler<ArrayResult>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(ArrayResult result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     *提交违规举报
     */
    public static void addReport(String user_id, String accessKey,java.lang.String follow_id, java.lang.String claim_type
            ,String report_description, String report_abstract,final HttpCallback<Success> callback) {
        Call<Success> call = RetrofitClient.getApiService().addReport(user_id,accessKey ,follow_id, claim_type,report_description, report_abstract);
        call.enqueue(new ResponseHandler<Success>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(Success result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** 获取更多游戏
     */
    public static void moreGames(String user_id, String accessKey,String page, final HttpCallback<List<Games>> callback) {
        Call<List<Games>> call = RetrofitClient.getApiService().moreGames(user_id, accessKey ,page);
        call.enqueue(new ResponseHandler<List<Games>>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(List<Games> result) {
                // An empty game page counts as failure, so callers cannot tell the end of the list
                // apart from a network error.
                if (CommonUtils.isListValid(result)) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** 获取H5卡片
     */
    public static void getCardDetail(String userId, String accessKey, String cardId, String id, final HttpCallback<CardsInfoBean> callback) {
        Call<CardsInfoBean> call = RetrofitClient.getApiService().getCardDetail(userId, accessKey,cardId ,id);
        call.enqueue(new ResponseHandler<CardsInfoBean>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(CardsInfoBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** h5卡片的答题情况
     */
    public static void playCard(String userId, String accessKey, String id,
                                String correctCount,String playType, final HttpCallback<Success> callback) {
        Call<Success> call = RetrofitClient.getApiService().playCard(userId, accessKey,id ,correctCount,playType);
        call.enqueue(new ResponseHandler<Success>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(Success result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** 获取课程地址
     */
    public static void getCourseShareAddress(String user_id, String accessKey, String course_id, String cid, final HttpCallback<ShareAddress> callback) {
        Call<ShareAddress> call = RetrofitClient.getApiService().getCourseShareAddress(user_id, accessKey,course_id ,cid);
        call.enqueue(new ResponseHandler<ShareAddress>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(ShareAddress result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** 获取课程中的卡片地址
     */
    public static void getCourseCardShareAddress(String user_id, String accessKey, String course_id, String card_id,
                                                 String cid, final HttpCallback<ShareAddress> callback) {
        Call<ShareAddress> call = RetrofitClient.getApiService().getCourseCardShareAddress(user_id, accessKey,course_id,card_id ,cid);
        call.enqueue(new ResponseHandler<ShareAddress>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(ShareAddress result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** 意见反馈
     */
    public static void feedback(String user_id, String accessKey, String comment, String tel,
                                String appName, String appVersion, final HttpCallback<GeneralEntity> callback) {
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().feedback(user_id, accessKey,comment ,tel,appName,appVersion);
        call.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(GeneralEntity result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** 获取上传凭证
     */
    public static void getUploadToken(String user_id, String accessKey, String type, final HttpCallback<QiniuTokenBean> callback) {
        // No arguments are sent, so user_id, accessKey and type have no effect on the token
        // returned.
        Call<QiniuTokenBean> call = JavaRetrofitClient.getApiService().getUploadToken();
        call.enqueue(new JavaResponseHandler<QiniuTokenBean>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(QiniuTokenBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** 第三方登录：绑定手机号
     */
    public static void snsBindPhone(String id, String accessKey, String openId, String snsType,
                                    String userName, String verifyCode, final HttpCallback<Success> callback) {
        Call<Success> call = RetrofitClient.getApiService().snsBindPhone(id, accessKey,openId ,snsType,userName,verifyCode);
        call.enqueue(new ResponseHandler<Success>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(Success result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** 获取交易详情
     */
    public static void dealDetail(String id, String accessKey, String uuid, int page, int pageSize,
                                 String sign,final HttpCallback<DealDetail> callback) {
        // sign is forwarded unchanged; this method does not build or check it.
        Call<DealDetail> call = RetrofitClient.getApiService().dealDetail(id, accessKey,uuid ,page,pageSize,sign);
        call.enqueue(new ResponseHandler<DealDetail>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(DealDetail result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** 金币任务
     */
    public static void coinTask(String id, String accessKey, String code, final HttpCallback<CoinTask> callback) {
        Call<CoinTask> call = RetrofitClient.getApiService().coinTask(id, accessKey,code);
        call.enqueue(new ResponseHandler<CoinTask>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(CoinTask result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** 金币领取
     */
    public static void upCoinsRewarded(String id, String accessKey, String code,String reason, final HttpCallback<CoinsGet> callback) {
        Call<CoinsGet> call = RetrofitClient.getApiService().upCoinsRewarded(id, accessKey,code,reason);
        call.enqueue(new ResponseHandler<CoinsGet>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(CoinsGet result) {
                // Only a null body counts as failure here, unlike most calls in this class, so the
                // caller must check the success flag of CoinsGet itself.
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** 会员状态检测
     */
    public static void checkMember(String id, final HttpCallback<MemberCheck> callback) {
        Call<MemberCheck> call = JavaRetrofitClient.getApiService().checkMember(id);
        call.enqueue(new JavaResponseHandler<MemberCheck>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(MemberCheck result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** 会员申请
     */
    public static void beMember(String user_id, String accessKey, String product_id,
                                String version,final HttpCallback<BeMember> callback) {
        Call<BeMember> call = RetrofitClient.getApiService().beMember(user_id, accessKey,product_id,version);
        call.enqueue(new ResponseHandler<BeMember>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(BeMember result) {
                // Only a null body is rejected, so a server-side refusal still reaches onSuccess
                // and the caller must inspect BeMember.
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /** 分享获得金币
     */
    public static void shareGetCoins(String user_id, String accessKey, String uuid,String shareKey,
                                     final HttpCallback<ShareGetCoin> callback) {
        Call<ShareGetCoin> call = RetrofitClient.getApiService().shareGetCoins(user_id, accessKey,uuid,shareKey);
        call.enqueue(new ResponseHandler<ShareGetCoin>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(ShareGetCoin result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * 搜索陪练
     */
    public static void searchPartner(String user_id, String accessKey, String key,String serviceType, String page, final HttpCallback<SearchPartner> callback) {
        // page is already a String, so appending an empty string changes nothing except turning a
        // null page into the text "null".
        Call<SearchPartner> call = RetrofitClient.getApiService().searchPartner(user_id, accessKey,key,serviceType,page+"");
        call.enqueue(new ResponseHandler<SearchPartner>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(SearchPartner result) {
                if(result != null && result.isSuccess()){
                    callback.onSuccess(result);
                }else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * 获取会员商品列表
     */
    public static void getProducts(String user_id, String accessKey,String serviceType, String channelType,
                                   String version,final HttpCallback<Products> callback) {
        // Area and platform are always fixed to the class constants, so the product list requested
        // here is always the Android and CN one.
        Call<Products> call = RetrofitClient.getApiService().getProducts(user_id, accessKey,serviceType,channelType
                ,AREA,PLATFORM,version);
        call.enqueue(new ResponseHandler<Products>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(Products result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * 微信支付调起参数
     */
    public static void wxPay(String user_id, String accessKey, String product_id,String product_name,String product_disc,
                             String total_fee, String product_type, String payType, final HttpCallback<WXOrderParams> callback) {
        // total_fee is passed through as a String without any conversion or check here.
        Call<WXOrderParams> call = RetrofitClient.getApiService().wxPay(user_id, accessKey,product_id
                ,product_name,product_disc,total_fee,product_type,payType);
        call.enqueue(new ResponseHandler<WXOrderParams>() {
            @Override
            public void onFail() {
                callback.onFailure();
            }

            @Override
            public void onSuccess(WXOrderParams result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

}
