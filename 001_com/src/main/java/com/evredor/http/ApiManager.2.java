package com.evredor.http;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.Rest.client.RetrofitClient;
import com.evredor.bean.ADBean;
import com.evredor.bean.ActivityWrapper;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.CountryInfoWrapper;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.LanguageCourseWrapper;
import com.evredor.bean.RecourseBeanWrapper;
import com.evredor.bean.SearchOfficialBean;
import com.evredor.bean.UserVouchers;
import com.evredor.bean.feed.DynamicBean;
import com.evredor.bean.feed.FeedCommentsBean;
import com.evredor.bean.feed.FeedCourseDetailBean;
import com.evredor.bean.feed.FeedPersonalRadiosWrapper;
import com.evredor.bean.feed.Feeds;
import com.evredor.bean.feed.OthersFeeds;
import com.evredor.bean.feed.PartnerDetailBean;
import com.evredor.bean.feed.PubCommentSuccess;
import com.evredor.bean.feed.PubFeedSuccess;
import com.evredor.bean.feed.TopicFeeds;
import com.evredor.bean.feed.TopicLists;
import com.evredor.bean.feed.dialect.DialectLangs;
import com.evredor.bean.feed.dialect.DialectModuleContent;
import com.evredor.bean.feed.dialect.DialectModuleWrapper;
import com.evredor.bean.languagemap.LanguageMapsWrapper;

import java.util.List;

/**
 * Static wrappers around the REST service. Each method queues one asynchronous request and returns
 * at once. The outcome arrives only through the HttpCallback. onSuccess fires only for a non-null
 * body whose isSuccess() is true. Every other outcome calls onFailure() with no argument, so
 * callers cannot tell a transport error from a rejected request.
 */
public class ApiManager {

    //支付宝签名
    public static void aliPay(String token, String url, String appKey, String moduleType, String cost,String devicetype,String cointype,String remarks, final HttpCallback<AliOrderParams> callback){
        // The parameters are passed through in the order the service method declares. Several of
        // them are adjacent Strings, so swapping two would still compile but would send wrong
        // values.
        RetrofitClient.getApiService().aliPay(token, url, appKey,moduleType,cost,devicetype,cointype,remarks).enqueue(new ResponseHandler<AliOrderParams>() {
            // The body may be null on this path, so it is checked before isSuccess() is read.
            @Override
            public void onSuccess(AliOrderParams aliOrderParams) {
                // A null body and a false isSuccess() are merged into one failure. Any error text
                // the server puts in the response is dropped before the caller sees it.
                if (aliOrderParams != null && aliOrderParams.isSuccess()){
                    // callback is used without a null check. Passing null fails only when the
                    // response comes back, not when this method is called.
                    callback.onSuccess(aliOrderParams);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                // Transport-level failure. The handler gives no cause, so none can be passed on.
                callback.onFailure();
            }
        });
    }

    // 设置年级状态
    public static void setGradeStatus(String userId, String token, String sign, final HttpCallback<GeneralEntity> callback){
        // This is the only call here that goes through JavaRetrofitClient and JavaResponseHandler
        // instead of RetrofitClient and ResponseHandler. Keep that pairing if you move it, because
        // each client is matched with its own handler type.
        JavaRetrofitClient.getApiService().setGradeStatus(userId,token,sign).enqueue(new JavaResponseHandler<GeneralEntity>() {
            // The handler is created per call, so no state is shared between requests.
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                // The server's success flag is checked here as well as the transport result. A
                // reply that arrives but reports failure reaches the caller the same way as a
                // network error.
                if (generalEntity != null && generalEntity.isSuccess()){
                    // Reached only when the reply is non-null and reports success.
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

    // 获取优惠劵金额
    public static void getUsersVouchers(String userId, String token, String sign, final HttpCallback<UserVouchers> callback){
        // Voucher amounts are only handed on when the wrapper reports success. A partial body
        // never reaches the caller.
        RetrofitClient.getApiService().getUsersVouchers(userId,token,sign).enqueue(new ResponseHandler<UserVouchers>() {
            @Override
            public void onSuccess(UserVouchers userVouchers) {
                if (userVouchers != null && userVouchers.isSuccess()){
                    callback.onSuccess(userVouchers);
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

    public static void getActivities(String userId, String token, String sign, int appContent, final HttpCallback<ActivityWrapper> callback){
        // appContent is sent to a service method named getOperate. The wrapper's own name differs,
        // so search for the service name when tracing this call.
        RetrofitClient.getApiService().getOperate(userId,token,sign,appContent).enqueue(new ResponseHandler<ActivityWrapper>() {
            @Override
            public void onSuccess(ActivityWrapper activityWrapper) {
                if (activityWrapper !=null && activityWrapper.isSuccess()){
                    // The same success filter as every other method in this class.
                    callback.onSuccess(activityWrapper);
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

    /*====================================================动态================================================*/

    /**
     * 获取广告
     * @param userId
     * @param token
     * @param sign
     * @param callback
     */
    public static void getAdContent(String userId, String token, String sign, final HttpCallback<ADBean> callback){
        // The ad request takes only the user triple of userId, token and sign.
        RetrofitClient.getApiService().getAdContent(userId,token,sign).enqueue(new ResponseHandler<ADBean>() {
            @Override
            public void onSuccess(ADBean adBean) {
                if (adBean !=null && adBean.isSuccess()){
                    callback.onSuccess(adBean);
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
     * 获取动态流
     * @param userId
     * @param token
     * @param sign
     * @param langs
     * @param callback
     */
    public static void getFeeds(String userId, String token, String sign, List<String> langs, final HttpCallback<Feeds> callback){
        // The unpaged feed request. langs is passed as the list object without copying or an empty
        // check, so an empty or null list goes to the service as it is.
        RetrofitClient.getApiService().getFeeds(userId,token,sign,langs).enqueue(new ResponseHandler<Feeds>() {
            @Override
            public void onSuccess(Feeds feeds) {
                if (feeds !=null && feeds.isSuccess()){
                    callback.onSuccess(feeds);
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
     * 获取动态流(分页)
     * @param userId
     * @param token
     * @param sign
     * @param page
     * @param langs
     * @param callback
     */
    public static void getFeedsPaging(String userId, String token, String sign, int page, List<String> langs, final HttpCallback<Feeds> callback){
        // page is passed as given, with no lower bound or range check. The valid starting value is
        // whatever the service expects.
        RetrofitClient.getApiService().getFeedsPaging(userId,token,sign,page,langs).enqueue(new ResponseHandler<Feeds>() {
            @Override
            public void onSuccess(Feeds feeds) {
                if (feeds !=null && feeds.isSuccess()){
                    callback.onSuccess(feeds);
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
     * 发表动态
     * @param userId
     * @param token
     * @param sign
     * @param content
     * @param coursename
     * @param courseid
     * @param imgUrls
     * @param publicflag
     * @param localnum
     * @param callback
     */
    public static void pubFeed(String userId, String token, String sign, String content, String coursename, String courseid, String latitude, List<String> imgUrls, String publicflag, long localnum, final HttpCallback<PubFeedSuccess> callback){
        // imgUrls is a List and localnum is a long. Both go through unchanged. latitude has no
        // Javadoc entry even though it sits between courseid and imgUrls.
        RetrofitClient.getApiService().pubFeed(userId,token, sign, content, coursename, courseid,latitude,imgUrls,publicflag,localnum).enqueue(new ResponseHandler<PubFeedSuccess>() {
            @Override
            public void onSuccess(PubFeedSuccess pubFeedSuccess) {
                if (pubFeedSuccess !=null && pubFeedSuccess.isSuccess()){
                    callback.onSuccess(pubFeedSuccess);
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
     * 点赞
     * @param userId
     * @param token
     * @param sign
     * @param kefuser
     * @param id
     * @param callback
     */
    public static void commentReward(String userId, String token, String sign, String kefuser, String id, final HttpCallback<Success> callback){
        // kefuser and id identify the target. Both are sent as they stand, with no check for empty
        // values.
        RetrofitClient.getApiService().commentReward(userId,token,sign,kefuser,id).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success !=null && success.isSuccess()){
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
     * 删除动态
     * @param userId
     * @param token
     * @param sign
     * @param id
     * @param callback
     */
    public static void dynamicDel(String userId, String token, String sign, String id, final HttpCallback<Success> callback){
        // A deletion whose reply is null or not successful is reported as a failure, even if the
        // server may already have acted.
        RetrofitClient.getApiService().dynamicDel(userId,token,sign,id).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success !=null && success.isSuccess()){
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
     * 获取动态详情
     * @param userId
     * @param token
     * @param sign
     * @param id
     * @param callback
     */
    public static void getDynamicDetail(String userId, String token, String sign, String id, final HttpCallback<DynamicBean> callback){
        // The detail lookup is keyed by id. An unknown id surfaces as onFailure once the service
        // reports it as unsuccessful.
        RetrofitClient.getApiService().getDynamicDetail(userId,token,sign,id).enqueue(new ResponseHandler<DynamicBean>() {
            @Override
            public void onSuccess(DynamicBean dynamicBean) {
                if (dynamicBean !=null && dynamicBean.isSuccess()){
                    callback.onSuccess(dynamicBean);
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
     * 打赏
     * @param userId
     * @param token
     * @param sign
     * @param kefuserId
     * @param rewardnum
     * @param callback
     */
    public static void rewardFeed(String userId, String token, String sign, String kefuserId, String rewardnum, final HttpCallback<Success> callback){
        // rewardnum is sent as a String. No numeric parsing or range check happens in this class.
        RetrofitClient.getApiService().rewardFeed(userId,token,sign,kefuserId,rewardnum).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success !=null && success.isSuccess()){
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
     * 同城结伴页面信息
     * @param userId
     * @param token
     * @param sign
     * @param timestamp
     * @param callback
     */
    public static void getPartnerDetail(String userId, String token, String sign, String timestamp, final HttpCallback<PartnerDetailBean> callback){
        // timestamp is sent as a String and is not formatted here. The caller supplies it in the
        // form the service expects.
        RetrofitClient.getApiService().getPartnerDetail(userId,token,sign,timestamp).enqueue(new ResponseHandler<PartnerDetailBean>() {
            @Override
            public void onSuccess(PartnerDetailBean partnerDetailBean) {
                if (partnerDetailBean !=null && partnerDetailBean.isSuccess()){
                    callback.onSuccess(partnerDetailBean);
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
     * 获取Ta的动态
     * @param userId
     * @param token
     * @param sign
     * @param kefuserId
     * @param page
     * @param timestamp
     * @param callback
     */
    public static void getOthersFeeds(String userId, String token, String sign, String kefuserId, int page, String timestamp, final HttpCallback<OthersFeeds> callback){
        // page and timestamp both go with the request for another user's feed. Neither one is
        // validated here.
        RetrofitClient.getApiService().getOthersFeeds(userId,token,sign,kefuserId,page,timestamp).enqueue(new ResponseHandler<OthersFeeds>() {
            @Override
            public void onSuccess(OthersFeeds othersFeeds) {
                if (othersFeeds !=null && othersFeeds.isSuccess()){
                    callback.onSuccess(othersFeeds);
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
     * 搜索Topic列表
     * @param userId
     * @param token
     * @param sign
     * @param languageId
     * @param topic
     * @param timestamp
     * @param callback
     */
    public static void getTopicList(String userId, String token, String sign, int languageId, String topic, String timestamp, final HttpCallback<TopicLists> callback){
        // This overload sends a languageId, a topic and a timestamp. The overload below sends only
        // the user triple, so both share one result type.
        RetrofitClient.getApiService().getTopicList(userId,token,sign,languageId,topic,timestamp).enqueue(new ResponseHandler<TopicLists>() {
            @Override
            public void onSuccess(TopicLists topicLists) {
                if (topicLists !=null && topicLists.isSuccess()){
                    callback.onSuccess(topicLists);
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
     * Topic列表
     * @param userId
     * @param token
     * @param sign
     * @param callback
     */
    public static void getTopicList(String userId, String token, String sign, final HttpCallback<TopicLists> callback){
        // This form has no filter arguments, and its result is the same TopicLists type as the
        // filtered search above.
        RetrofitClient.getApiService().getTopicList(userId,token,sign).enqueue(new ResponseHandler<TopicLists>() {
            @Override
            public void onSuccess(TopicLists topicLists) {
                if (topicLists !=null && topicLists.isSuccess()){
                    callback.onSuccess(topicLists);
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
     * 动态评论列表
     * @param userId
     * @param token
     * @param sign
     * @param dynamicId
     * @param page
     * @param callback
     */
    public static void getCommentPaging(String userId, String token, String sign, String dynamicId, int page, final HttpCallback<FeedCommentsBean> callback){
        // Comments are paged by dynamicId plus page. No cache is kept here, so each call is a
        // fresh request.
        RetrofitClient.getApiService().getCommentPaging(userId,token,sign,dynamicId,page).enqueue(new ResponseHandler<FeedCommentsBean>() {
            @Override
            public void onSuccess(FeedCommentsBean feedCommentsBean) {
                if (feedCommentsBean !=null && feedCommentsBean.isSuccess()){
                    callback.onSuccess(feedCommentsBean);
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
     * 发表评论
     * @param userId
     * @param token
     * @param sign
     * @param content
     * @param dynamicId
     * @param parentcommentidid
     * @param localCommentCreatetime
     * @param callback
     */
    public static void pubComment(String userId, String token, String sign, String content, String dynamicId, String parentcommentidid, String langCode, long localCommentCreatetime, String latitude,String longitude,final HttpCallback<PubCommentSuccess> callback){
        // This overload also sends langCode and the local creation time. The overload below omits
        // both, so choose by whether those values exist rather than passing placeholders.
        RetrofitClient.getApiService().pubComment(userId,token,sign,content,dynamicId,parentcommentidid,langCode,localCommentCreatetime,latitude, longitude).enqueue(new ResponseHandler<PubCommentSuccess>() {
            @Override
            public void onSuccess(PubCommentSuccess pubCommentSuccess) {
                if (pubCommentSuccess !=null && pubCommentSuccess.isSuccess()){
                    callback.onSuccess(pubCommentSuccess);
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
     * 发表评论
     * @param userId
     * @param token
     * @param sign
     * @param content
     * @param dynamicId
     * @param parentcommentidid
     * @param callback
     */
    public static void pubComment(String userId, String token, String sign, String content, String dynamicId, String parentcommentidid, String latitude,String longitude, final HttpCallback<PubCommentSuccess> callback){
        // Same endpoint name as above but without langCode or a creation time. latitude and
        // longitude stay in the same trailing position as in the longer form.
        RetrofitClient.getApiService().pubComment(userId,token,sign,content,dynamicId,parentcommentidid,latitude, longitude).enqueue(new ResponseHandler<PubCommentSuccess>() {
            @Override
            public void onSuccess(PubCommentSuccess pubCommentSuccess) {
                if (pubCommentSuccess !=null && pubCommentSuccess.isSuccess()){
                    callback.onSuccess(pubCommentSuccess);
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
     * 获取课程详情（Feed）
     * @param userId
     * @param token
     * @param sign
     * @param courseId
     * @param callback
     */
    public static void getFeedCourseDetail(String userId, String token, String sign, String courseId, final HttpCallback<FeedCourseDetailBean> callback){
        // The course detail for the regular feed. The dialect version further down uses a separate
        // endpoint but returns the same result type.
        RetrofitClient.getApiService().getFeedCourseDetail(userId,token,sign,courseId).enqueue(new ResponseHandler<FeedCourseDetailBean>() {
            @Override
            public void onSuccess(FeedCourseDetailBean feedCourseDetailBean) {
                if (feedCourseDetailBean !=null && feedCourseDetailBean.isSuccess()){
                    callback.onSuccess(feedCourseDetailBean);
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
     * Feed举报
     * @param userId
     * @param token
     * @param sign
     * @param contitem
     * @param reportType
     * @param callback
     */
    public static void feedReport(String userId, String token, String sign, String contitem, String reportType, final HttpCallback<Success> callback){
        // contitem and reportType go through as Strings with no check against known report types.
        RetrofitClient.getApiService().feedReport(userId,token,sign,contitem,reportType).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success !=null && success.isSuccess()){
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
     * 获取个人主页电台
     */
    public static void getPersonalRadios(String userId, String token, String sign, String kefuserId, final HttpCallback<FeedPersonalRadiosWrapper> callback){
        // kefuserId picks whose radios are listed.
        RetrofitClient.getApiService().getPersonalRadios(userId,token,sign,kefuserId).enqueue(new ResponseHandler<FeedPersonalRadiosWrapper>() {
            @Override
            public void onSuccess(FeedPersonalRadiosWrapper feedPersonalRadiosWrapper) {
                if (feedPersonalRadiosWrapper !=null && feedPersonalRadiosWrapper.isSuccess()){
                    callback.onSuccess(feedPersonalRadiosWrapper);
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
     * 话题详情
     * @param userId
     * @param token
     * @param sign
     * @param topicnum
     * @param page
     * @param regId
     * @param callback
     */
    public static void getTopicFeeds(String userId, String token, String sign, String topicnum, int page, String regId, final HttpCallback<TopicFeeds> callback){
        // regId goes after page. Nothing here checks that it is present.
        RetrofitClient.getApiService().getTopicFeeds(userId,token,sign,topicnum,page,regId).enqueue(new ResponseHandler<TopicFeeds>() {
            @Override
            public void onSuccess(TopicFeeds topicFeeds) {
                if (topicFeeds !=null && topicFeeds.isSuccess()){
                    callback.onSuccess(topicFeeds);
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
     * 转发Feed
     * @param userId
     * @param token
     * @param sign
     * @param content
     * @param imgUrls
     * @param privacy
     * @param forwardflag
     * @param callback
     */
    public static void forwardFeed(String userId, String token, String sign, String forwardflag, String content, String imgUrls, String privacy, final HttpCallback<PubFeedSuccess> callback){
        // forwardflag comes before content here, unlike the order in the Javadoc. imgUrls is a
        // single String, not the List that pubFeed takes.
        RetrofitClient.getApiService().forwardFeed(userId,token,sign,forwardflag,content,imgUrls,privacy).enqueue(new ResponseHandler<PubFeedSuccess>() {
            @Override
            public void onSuccess(PubFeedSuccess pubFeedSuccess) {
                if (pubFeedSuccess !=null && pubFeedSuccess.isSuccess()){
                    callback.onSuccess(pubFeedSuccess);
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
     * 搜索课程
     * @param userId
     * @param token
     * @param sign
     * @param content
     * @param callback
     */
    public static void searchOfficialCourse(String userId, String token, String sign, String content, final HttpCallback<SearchOfficialBean> callback){
        // content is the search text and is not trimmed or checked here.
        RetrofitClient.getApiService().searchOfficialCourse(userId,token,sign,content).enqueue(new ResponseHandler<SearchOfficialBean>() {
            @Override
            public void onSuccess(SearchOfficialBean searchOfficialBean) {
                if (searchOfficialBean !=null && searchOfficialBean.isSuccess()){
                    callback.onSuccess(searchOfficialBean);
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
     * 获取国家信息
     * @param userId
     * @param token
     * @param sign
     * @param isEn
     * @param callback
     */
    public static void getCountryInfo(String userId, String token, String sign, String isEn, final HttpCallback<CountryInfoWrapper> callback){
        // isEn is a String, not a boolean. Its accepted values are set by the service, not here.
        RetrofitClient.getApiService().getCountryInfo(userId,token,sign,isEn).enqueue(new ResponseHandler<CountryInfoWrapper>() {
            @Override
            public void onSuccess(CountryInfoWrapper countryInfoWrapper) {
                if (countryInfoWrapper !=null && countryInfoWrapper.isSuccess()){
                    callback.onSuccess(countryInfoWrapper);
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
     * 获取语言课程列表
     */
    public static void getCourseInfo(String userId, String token, String sign, String langCode, final HttpCallback<LanguageCourseWrapper> callback){
        // This overload filters by langCode only.
        RetrofitClient.getApiService().getCourseInfo(userId,token,sign,langCode).enqueue(new ResponseHandler<LanguageCourseWrapper>() {
            @Override
            public void onSuccess(LanguageCourseWrapper languageCourseWrapper) {
                if (languageCourseWrapper !=null && languageCourseWrapper.isSuccess()){
                    callback.onSuccess(languageCourseWrapper);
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
     * 获取语言课程列表
     */
    public static void getCourseInfo(String userId, String token, String sign, String langCode, String courseid,final HttpCallback<LanguageCourseWrapper> callback){
        // This overload adds courseid after langCode. Callers choose a form by whether a course is
        // already known.
        RetrofitClient.getApiService().getCourseInfo(userId,token,sign,langCode,courseid).enqueue(new ResponseHandler<LanguageCourseWrapper>() {
            @Override
            public void onSuccess(LanguageCourseWrapper languageCourseWrapper) {
                if (languageCourseWrapper !=null && languageCourseWrapper.isSuccess()){
                    callback.onSuccess(languageCourseWrapper);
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
     * 获取语言对应的国家语言图
     * @param userId
     * @param token
     * @param sign
     * @param callback
     */
    public static void getLanguageMaps(String userId, String token, String sign, final HttpCallback<LanguageMapsWrapper> callback){
        // No filter is sent with this request, only the user triple.
        RetrofitClient.getApiService().getLanguageMaps(userId,token,sign).enqueue(new ResponseHandler<LanguageMapsWrapper>() {
            @Override
            public void onSuccess(LanguageMapsWrapper languageMapsWrapper) {
                if (languageMapsWrapper !=null && languageMapsWrapper.isSuccess()){
                    callback.onSuccess(languageMapsWrapper);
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
     * 课程资源列表
     */
    public static void getRecourseList(String userId, String token, String sign, String courseName, int page, final HttpCallback<RecourseBeanWrapper> callback){
        // courseName and page are sent without checks. page has no bound here.
        RetrofitClient.getApiService().getRecourseList(userId,token,sign,courseName,page).enqueue(new ResponseHandler<RecourseBeanWrapper>() {
            @Override
            public void onSuccess(RecourseBeanWrapper recourseBeanWrapper) {
                if (recourseBeanWrapper !=null && recourseBeanWrapper.isSuccess()){
                    callback.onSuccess(recourseBeanWrapper);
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
     * 删除评论
     */
    public static void delFeedComment(String userId, String token, String sign, String commentId, final HttpCallback<Success> callback){
        // Same rule as feed deletion: anything short of a successful body is reported as failure.
        RetrofitClient.getApiService().delFeedComment(userId,token,sign,commentId).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success !=null && success.isSuccess()){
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
     * 家乡话获取课程或模块内容
     * @param userId
     * @param token
     * @param sign
     * @param courseId
     * @param callback
     */
    public static void getDialectContent(String userId, String token, String sign, String courseId, final HttpCallback<DialectModuleContent> callback){
        // courseId selects the dialect content.
        RetrofitClient.getApiService().getDialectContent(userId,token,sign,courseId).enqueue(new ResponseHandler<DialectModuleContent>() {
            @Override
            public void onSuccess(DialectModuleContent dialectModuleContent) {
                if (dialectModuleContent !=null && dialectModuleContent.isSuccess()){
                    callback.onSuccess(dialectModuleContent);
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
     * 进入课程详情(家乡话)
     * @param userId
     * @param token
     * @param sign
     * @param courseId
     * @param callback
     */
    public static void getFeedDialectCourseDetail(String userId, String token, String sign, String courseId, final HttpCallback<FeedCourseDetailBean> callback){
        // Same result type as getFeedCourseDetail but a different endpoint. Swapping the two would
        // compile without any error.
        RetrofitClient.getApiService().getFeedDialectCourseDetail(userId,token,sign,courseId).enqueue(new ResponseHandler<FeedCourseDetailBean>() {
            @Override
            public void onSuccess(FeedCourseDetailBean feedCourseDetailBean) {
                if (feedCourseDetailBean !=null && feedCourseDetailBean.isSuccess()){
                    callback.onSuccess(feedCourseDetailBean);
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
     * 家乡话课程目录语言
     */
    public static void getDialectLangs(String userId, String token, String sign, final HttpCallback<DialectLangs> callback){
        // This request takes only userId, token and sign.
        RetrofitClient.getApiService().getDialectLangs(userId,token,sign).enqueue(new ResponseHandler<DialectLangs>() {
            @Override
            public void onSuccess(DialectLangs dialectLangs) {
                if (dialectLangs !=null && dialectLangs.isSuccess()){
                    callback.onSuccess(dialectLangs);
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
     * 家乡话课程目录
     * @param userId
     * @param token
     * @param sign
     * @param callback
     */
    public static void getDialectModules(String userId, String token, String sign, final HttpCallback<DialectModuleWrapper> callback){
        // This request takes only userId, token and sign.
        RetrofitClient.getApiService().getDialectModules(userId,token,sign).enqueue(new ResponseHandler<DialectModuleWrapper>() {
            @Override
            public void onSuccess(DialectModuleWrapper dialectModuleWrapper) {
                if (dialectModuleWrapper !=null && dialectModuleWrapper.isSuccess()){
                    callback.onSuccess(dialectModuleWrapper);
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
     * 家乡话发表课程
     */
    public static void pubDialectCourse(String userId, String token, String sign, String content, String coursename, String courseid, String imgurls, final HttpCallback<PubFeedSuccess> callback){
        // imgurls is a single String here, unlike the List used by pubFeed. Convert the values
        // before calling rather than changing the type.
        RetrofitClient.getApiService().pubDialectCourse(userId,token,sign,content,coursename,courseid,imgurls).enqueue(new ResponseHandler<PubFeedSuccess>() {
            @Override
            public void onSuccess(PubFeedSuccess pubFeedSuccess) {
                if (pubFeedSuccess !=null && pubFeedSuccess.isSuccess()){
                    callback.onSuccess(pubFeedSuccess);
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
