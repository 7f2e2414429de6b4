package com.evredor.http;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.Rest.client.RetrofitClient;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.WalletInfoWrapper;
import com.evredor.bean.feed.OlympicEnrollResultWrapper;
import com.evredor.bean.feed.OlympicEnrollStateWrapper;
import com.evredor.course.model.courseLevel.CourseInfoWrapper;
import com.evredor.course.model.heart.HeartInfoWrapper;
import com.evredor.dictionary.model.DictAutoCompleteWrapper;
import com.evredor.dictionary.model.DictIndexFilterWrapper;
import com.evredor.dictionary.model.DictIndexSentenceWrapper;
import com.evredor.dictionary.model.DictIndexWordWrapper;
import com.evredor.dictionary.model.DictSentenceDetailWrapper;
import com.evredor.dictionary.model.DictSentenceListWrapper;
import com.evredor.dictionary.model.DictWordDetailWrapper;
import com.evredor.dictionary.model.DictionarySearchWrapper;
import com.evredor.dictionary.model.ScribbleWordWrapper;
import com.evredor.mate.entity.MateAlbumCotentEntity;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.member.model.DutyPlanWrapper;
import com.evredor.member.model.MemberBenefitWrapper;
import com.evredor.member.model.MemberInfoWrapper;
import com.evredor.member.model.NonmemberInfoWrapper;
import com.evredor.member.model.PaymentHistoryWrapper;
import com.evredor.member.model.VoucherListWrapper;
import com.evredor.profile.model.CountriesListWrapper;
import com.evredor.profile.model.InterestListWrapper;
import com.evredor.sign.model.DailyReadingWrapper;

/**
 * 网络封装请求
 */

public class ApiManager {

    // 词库第一次调用
    public static void getDictIndex(String token, String lid, String version, final HttpCallback<DictIndexFilterWrapper> callback){
        // Every method in this class follows the same contract. A null body or a body whose
        // isSuccess() is false is reported as callback.onFailure(), exactly like a transport
        // failure, so callers cannot tell a server-side rejection from a network error. Exactly
        // one of onSuccess or onFailure is called per request. The callback is never null-checked,
        // so a null callback throws when the response arrives.
        RetrofitClient.getApiService().dictIndex(token, lid, version).enqueue(new ResponseHandler<DictIndexFilterWrapper>() {
            @Override
            public void onSuccess(DictIndexFilterWrapper response) {
                // The null check must come first, because a null body would otherwise throw inside
                // the handler instead of reaching onFailure.
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
                } else {
                    // No error message or code from the body is forwarded, and onFailure takes no
                    // arguments.
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    // 获取词库第一级列表
    public static void getDictIndexWord(String token, String lid, String version, String type, String level, String cate, int page, int size, final HttpCallback<DictIndexWordWrapper> callback){
        // page and size are forwarded unchanged, so paging bounds such as a zero or negative value
        // are left to the server.
        RetrofitClient.getApiService().dictIndexWord(token, lid, version, type, level, cate, page, size).enqueue(new ResponseHandler<DictIndexWordWrapper>() {
            @Override
            public void onSuccess(DictIndexWordWrapper response) {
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

    // 获取词库句子列表
    public static void getDictIndexSentence(String token, String lid, String version, String type, String level, String cate, int page, int size, final HttpCallback<DictIndexSentenceWrapper> callback){
        // Takes the same type, level, cate, page and size arguments as getDictIndexWord, but
        // returns sentences instead of words.
        RetrofitClient.getApiService().dictIndexSentence(token, lid, version, type, level, cate, page, size).enqueue(new ResponseHandler<DictIndexSentenceWrapper>() {
            @Override
            public void onSuccess(DictIndexSentenceWrapper response) {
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

    // 获取搜索联想列表
    public static void getAutoComplete(String token, String lid, String version, String keyword, String type, int size, final HttpCallback<DictAutoCompleteWrapper> callback) {
        // size limits the number of suggestions and is passed through unchecked.
        RetrofitClient.getApiService().dictAutoComplete(token, lid, version, keyword, type, size).enqueue(new ResponseHandler<DictAutoCompleteWrapper>() {
            @Override
            public void onSuccess(DictAutoCompleteWrapper dictAutoCompleteWrapper) {
                if (dictAutoCompleteWrapper != null && dictAutoCompleteWrapper.isSuccess()) {
                    callback.onSuccess(dictAutoCompleteWrapper);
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

    // 获取查询结果
    public static void dictSearch(String token, String lid, String version, String keyword, String type,  String search_type, int page, int size, final HttpCallback<DictionarySearchWrapper> callback){
        // search_type is sent separately from type. Both strings go through unchanged.
        RetrofitClient.getApiService().dictSearch(token, lid, version, keyword, type, search_type, page, size).enqueue(new ResponseHandler<DictionarySearchWrapper>() {
            @Override
            public void onSuccess(DictionarySearchWrapper response) {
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

    // 获取查询结果-单词
    public static void getDictWordDetail(String token, String lid, String version, String word, String type, String search_type, final HttpCallback<DictWordDetailWrapper> callback){
        RetrofitClient.getApiService().dictWordDetail(token, lid, version, word, type, search_type).enqueue(new ResponseHandler<DictWordDetailWrapper>() {
            @Override
            public void onSuccess(DictWordDetailWrapper response) {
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

    // 获取查询结果-句子
    public static void getDictSentenceDetail(String token, String lid, String version, String id, String type, String search_type, final HttpCallback<DictSentenceDetailWrapper> callback){
        RetrofitClient.getApiService().dictSentenceDetail(token, lid, version, id, type, search_type).enqueue(new ResponseHandler<DictSentenceDetailWrapper>() {
            @Override
            public void onSuccess(DictSentenceDetailWrapper response) {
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

    // 获取包含该词的例句列表
    public static void getDictSentenceList(String token, String lid, String version, String type, String keyword, String search_type, int page, int size, final HttpCallback<DictSentenceListWrapper> callback){
        // The argument order here is type and then keyword, unlike getAutoComplete and dictSearch,
        // which send keyword and then type. Match each position to the service declaration.
        RetrofitClient.getApiService().dictSentenceList(token, lid, version, type, keyword, search_type, page, size).enqueue(new ResponseHandler<DictSentenceListWrapper>() {
            @Override
            public void onSuccess(DictSentenceListWrapper response) {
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

    // 上传词库和例句的纠错
    public static void dictFeedbackError(String token, String lid, String version, String keyword, String id, String message, String phone, String tag, String err_type, final HttpCallback<Success> callback) {
        // The phone and message values are user-entered and forwarded as given. err_type separates
        // this report from uploadFeedbackError, which sends neither an id nor an err_type.
        RetrofitClient.getApiService().dictFeedbackError(token, lid, version, keyword, id, message, phone, tag, err_type).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success response) {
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

    // 查询笔画结构
    public static void getScribbleWordDetail(String token, String lid, String version, String word, final HttpCallback<ScribbleWordWrapper> callback){
        RetrofitClient.getApiService().scribbleWordDetail(token, lid, version, word).enqueue(new ResponseHandler<ScribbleWordWrapper>() {
            @Override
            public void onSuccess(ScribbleWordWrapper response) {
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

    // 上传词库笔画结构的纠错
    public static void uploadFeedbackError(String token, String lid, String version, String keyword, String message, String phone, String tag, final HttpCallback<Success> callback) {
        // Reports errors in stroke structure. It has no id and no err_type, unlike
        // dictFeedbackError.
        RetrofitClient.getApiService().uploadFeedbackError(token, lid, version, keyword, message, phone, tag).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success response) {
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
     * Heart requests use JavaRetrofitClient and JavaResponseHandler and pass only the access
     * token. Keep the handler type paired with the client when editing.
     */
    public static void getHeart(String access_token, final HttpCallback<HeartInfoWrapper> callback){
        JavaRetrofitClient.getApiService().getHeart(access_token).enqueue(new JavaResponseHandler<HeartInfoWrapper>(){
            @Override
            public void onSuccess(HeartInfoWrapper response) {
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
     * The token is the only argument, so any count change is decided by the server. Success
     * returns the updated HeartInfoWrapper.
     */
    public static void addHeart(String access_token, final HttpCallback<HeartInfoWrapper> callback) {
        JavaRetrofitClient.getApiService().addHeart(access_token).enqueue(new JavaResponseHandler<HeartInfoWrapper>() {
            @Override
            public void onSuccess(HeartInfoWrapper response) {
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
     * The amount is sent as given, with no range or sign check here. Success returns a
     * GeneralEntity, not a HeartInfoWrapper, so callers get no new count from this call.
     */
    public static void minusHeart(String access_token, int heart, final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().minusHeart(access_token, heart).enqueue(new JavaResponseHandler<GeneralEntity>() {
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
     * type and id are forwarded unchanged. Success carries only the status.
     */
    public static void setSoundRole(String token, String lid, String version, String type, String id, final  HttpCallback<Success> callback) {
        RetrofitClient.getApiService().setSoundRole(token, lid, version, type, id).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success response) {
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

    // 设置词库熟词生词
    public static void setDictState(String token, String lid, String version, String id, String type, final HttpCallback<Success> callback) {
        // id comes before type here, the reverse of most calls in this class.
        RetrofitClient.getApiService().setDictState(token, lid, version, id, type).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (success != null && success.isSuccess()) {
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
     * Only the status is checked here. Any enrollment details are left for the caller to read from
     * the wrapper.
     */
    public static void getOlympicEnrollState(String token, String lid, String version, final HttpCallback<OlympicEnrollStateWrapper> callback) {
        RetrofitClient.getApiService().getOlympicEnrollState(token, lid, version).enqueue(new ResponseHandler<OlympicEnrollStateWrapper>() {
            @Override
            public void onSuccess(OlympicEnrollStateWrapper olympicEnrollStateWrapper) {
                if (olympicEnrollStateWrapper != null && olympicEnrollStateWrapper.isSuccess()) {
                    callback.onSuccess(olympicEnrollStateWrapper);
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

    public static void getAlbumContent(String token, String lid, String version, String id, final HttpCallback<MateAlbumCotentEntity> callback) {
        RetrofitClient.getApiService().getAlbumContent(token, lid, version, id).enqueue(new ResponseHandler<MateAlbumCotentEntity>() {
            @Override
            public void onSuccess(MateAlbumCotentEntity response) {
                if (response != null && response.isSuccess()){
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
     * page and size come before id in this call, unlike most list calls, which put their filters
     * first.
     */
    public static void getAlbumRelated(String token, String lid, String version, int page, int size, String id, final HttpCallback<MateRecommendEntity> callback) {
        RetrofitClient.getApiService().getAlbumRelated(token, lid, version, page, size, id).enqueue(new ResponseHandler<MateRecommendEntity>() {
            @Override
            public void onSuccess(MateRecommendEntity response) {
                if (response != null && response.isSuccess()){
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
     * Fire-and-forget report. It takes no callback, and both handler methods are empty, so the
     * caller never learns whether the request succeeded and nothing is retried.
     */
    public static void action(String token, String lid, String version, String action, String sid) {
        // The response is typed as a plain String, and nothing reads it.
        RetrofitClient.getApiService().action(token, lid, version, action, sid).enqueue(new ResponseHandler<String>() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFail() {

            }
        });
    }

    public static void enrollOlympicTopic(String token, String lid, String version, String name, String phone, String grade, String school, String aboutme, String code, String province, String city, final HttpCallback<OlympicEnrollResultWrapper> callback) {
        // The service method takes these fields in a different order from this method's
        // parameters: school before grade, and province and city before aboutme and code. Each
        // value is passed by name to its matching slot, so when either signature changes, recheck
        // every position rather than copying the parameter list across.
        RetrofitClient.getApiService().enrollOlympicTopic(token, lid, version, name, phone, school, grade, province, city, aboutme, code).enqueue(new ResponseHandler<OlympicEnrollResultWrapper>() {
            @Override
            public void onSuccess(OlympicEnrollResultWrapper olympicEnrollResultWrapper) {
                if (olympicEnrollResultWrapper != null && olympicEnrollResultWrapper.isSuccess()){
                    callback.onSuccess(olympicEnrollResultWrapper);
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


    //会员中心
    //获取会员信息
    public static void getMemberCenterInfo(String access_token, String lid, String version, final HttpCallback<MemberInfoWrapper> callback){
        // The region "CN" and the "v6" value are fixed here and are not taken from the caller.
        // Every member-center request therefore sends these two values, whatever lid or version
        // the caller passes.
        RetrofitClient.getApiService().getMemberCenterInfo(access_token, lid, version, "CN", "v6").enqueue(new ResponseHandler<MemberInfoWrapper>() {
            @Override
            public void onSuccess(MemberInfoWrapper response) {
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

    //获取非会员信息
    public static void getNonmemberCenterInfo(String access_token, String lid, String version, final HttpCallback<NonmemberInfoWrapper> callback){
        // Sends the same fixed "CN" and "v6" pair as getMemberCenterInfo, so the two member views
        // are requested with matching parameters.
        RetrofitClient.getApiService().getNonmemberCenterInfo(access_token, lid, version, "CN", "v6").enqueue(new ResponseHandler<NonmemberInfoWrapper>() {
            @Override
            public void onSuccess(NonmemberInfoWrapper response) {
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
     * Goes through JavaRetrofitClient and JavaResponseHandler rather than RetrofitClient. It sends
     * only the token and a fixed "CN", with no lid or version.
     */
    public static void getPaymentHistory(String access_token, final HttpCallback<PaymentHistoryWrapper> callback) {
        // "CN" is hard-coded in the same way as in the member-center calls.
        JavaRetrofitClient.getApiService().getPaymentHistory(access_token, "CN").enqueue(new JavaResponseHandler<PaymentHistoryWrapper>() {
            @Override
            public void onSuccess(PaymentHistoryWrapper response) {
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


    //获取任务列表
    public static void getDutyPlan(String access_token, String lid,
                                   String version,
                                   final HttpCallback<DutyPlanWrapper> callback) {

        RetrofitClient.getApiService().getDutyPlan(access_token, lid, version).enqueue(new ResponseHandler<DutyPlanWrapper>() {
            @Override
            public void onSuccess(DutyPlanWrapper response) {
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

    //会员权益
    public static void getMemberBenefit(String access_token, String lid, String version, final HttpCallback<MemberBenefitWrapper> callback) {
        RetrofitClient.getApiService().getMemberBenefit(access_token, lid, version).enqueue(new ResponseHandler<MemberBenefitWrapper>() {
            @Override
            public void onSuccess(MemberBenefitWrapper response) {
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

    //获取优惠券列表
    public static void getVoucherList(String access_token, String lid, String version, final HttpCallback<VoucherListWrapper> callback) {
        // The voucher list also carries the fixed "CN" region, placed after the usual token, lid
        // and version.
        RetrofitClient.getApiService().getVoucherList(access_token, lid, version, "CN").enqueue(new ResponseHandler<VoucherListWrapper>() {
            @Override
            public void onSuccess(VoucherListWrapper response) {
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
     * Enter and exit are separate, independent requests. A failed exit is only reported to the
     * callback and is not retried here.
     */
    public static void enterLive(String token, String lid, String version, String id, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().enterLive(token, lid, version, id).enqueue(new ResponseHandler<Success>() {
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

    public static void exitLive(String token, String lid, String version, String id, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().exitLive(token, lid, version, id).enqueue(new ResponseHandler<Success>() {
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

    //钱包
    public static void getWalletInfo(String access_token,  String lid, String version,
                                     final HttpCallback<WalletInfoWrapper> callback) {
        RetrofitClient.getApiService().getWalletInfo(access_token, lid, version).enqueue(new ResponseHandler<WalletInfoWrapper>() {
            @Override
            public void onSuccess(WalletInfoWrapper response) {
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


    //获取课程等级信息
    public static void getCourseInfos(String access_token, String lid,
                                      final HttpCallback<CourseInfoWrapper> callback) {

        // Course info uses JavaRetrofitClient and sends only the token and lid, with no version.
        JavaRetrofitClient.getApiService().getCourseInfos(access_token, lid).enqueue(new JavaResponseHandler<CourseInfoWrapper>() {
            @Override
            public void onSuccess(CourseInfoWrapper response) {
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

    public static void getSignTask(String access_token, String lid, String version, String date, final HttpCallback<DailyReadingWrapper> callback) {

        // The date string is forwarded as given. Its format is not validated here.
        RetrofitClient.getApiService().getSignTask(access_token, lid, version, date).enqueue(new ResponseHandler<DailyReadingWrapper>() {


            @Override
            public void onSuccess(DailyReadingWrapper response) {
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

    //获取兴趣列表
    public static void getInterestList(String token, final HttpCallback<InterestListWrapper> callback) {
        // Sends only the token, through JavaRetrofitClient.
        JavaRetrofitClient.getApiService().getInterestList(token).enqueue(new JavaResponseHandler<InterestListWrapper>() {
            @Override
            public void onSuccess(InterestListWrapper response) {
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

    //获取国家列表
    public static void getCountriesList(String lid, final HttpCallback<CountriesListWrapper> callback) {
        // The only request here sent without any token. It passes lid alone.
        RetrofitClient.getApiService().getCountriesList(lid).enqueue(new ResponseHandler<CountriesListWrapper>() {
            @Override
            public void onSuccess(CountriesListWrapper response) {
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
