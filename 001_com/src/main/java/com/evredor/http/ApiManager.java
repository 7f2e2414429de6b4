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
import com.evredor.bean.ADBean;
import com.evredor.bean.ActivityWrapper;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.CountryInfoWrapper;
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
import com.evredor.Rest.Model.Course.CourseListWrapper;
import com.evredor.bean.TopicDetailBean;
import com.evredor.bean.UpdateUserInfoWrapper;
import com.evredor.bean.UserCourseDetail;
import com.evredor.bean.course.KidCourseDetailWrapper;
import com.evredor.bean.course.RecordListsWrapper;
import com.evredor.bean.course.RecordShareInfo;
import com.evredor.bean.feed.FeedPrizeDetail;
import com.evredor.bean.im.PartnersWrapper;
import com.evredor.bean.login.LanguageStateBean;
import com.evredor.bean.login.LoginResultBean;
import com.evredor.bean.login.UserInfo;
import com.evredor.bean.product.ProductListsWrapper;
import com.evredor.radio.model.PubCommentWraper;
import com.evredor.rongyun.model.BlacklistBean;
import com.evredor.rongyun.model.RCUserInfo;
import com.evredor.rongyun.model.TokenSuccess;
import com.evredor.Rest.Model.Course.SubscribeCourseBean;
import com.evredor.Rest.Model.Course.SubscribeCourseWrapper;
import com.evredor.bean.course.SubscribeResultWrapper;
import com.evredor.bean.login.CheckUserStateWrapper;
import com.evredor.bean.login.PhoneNumberExistWrapper;
import com.evredor.bean.login.SnsExistWrapper;
import com.evredor.bean.login.SnsRegResultWrapper;
import com.evredor.bean.login.StudyProgressWrapper;
import com.evredor.course.model.CourseContentWrapper;
import com.evredor.course.model.CourseSubscribeWrapper;
import com.evredor.course.model.LearnInfoWrapper;
import com.evredor.course.model.LearnRecordRankWrapper;
import com.evredor.course.model.PartResultWrapper;
import com.evredor.course.model.SignResultWrapper;
import com.evredor.course.model.StudyDurationWrapper;
import com.evredor.course.model.UnlockedChapterWrapper;
import com.evredor.course.model.VideoListWrapper;
import com.evredor.course.model.test.GradeTestContentWrapper;
import com.evredor.exam.model.GradeResultWrapper;
import com.evredor.Rest.Model.Course.FormRecordWrapper;
import com.evredor.Rest.Model.Developer.CardCommentsWraper;
import com.evredor.Rest.Model.Developer.CourseCardsListWrapper;
import com.evredor.Rest.Model.Store.CoursePurchaseState;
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
import com.evredor.member.model.DutyPlanWrapper;
import com.evredor.member.model.MemberBenefitWrapper;
import com.evredor.member.model.MemberInfoWrapper;
import com.evredor.member.model.NonmemberInfoWrapper;
import com.evredor.member.model.PaymentHistoryWrapper;
import com.evredor.member.model.VoucherListWrapper;
import com.evredor.profile.model.CountriesListWrapper;
import com.evredor.profile.model.InterestListWrapper;
import com.evredor.sign.model.DailyReadingWrapper;
import com.evredor.certificate.topic.model.CertEnrollStateWrapper;
import com.evredor.certificate.topic.model.ObtainedCertWrapper;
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
import com.evredor.bean.AlbumListWrapper;
import com.evredor.bean.login.ThirdBindStateBean;
import com.evredor.review.model.MateIndexEntity;
import com.evredor.review.model.RevisionHomeWrapper;
import com.evredor.review.model.ChapterContentWrapper;
import com.evredor.review.model.RevisionCollectWrapper;
import com.evredor.review.model.RevisionStateWrapper;
import com.evredor.review.model.RevisionWrongWrapper;
import com.evredor.review.model.RevisionTimeLinesWrapper;
import com.evredor.talklive.bean.FollowRoomBean;
import com.evredor.talklive.bean.FoundRoomBeforeEntity;
import com.evredor.talklive.bean.FoundRoomEntity;
import com.evredor.talklive.bean.JudgeUserEntity;
import com.evredor.talklive.bean.RoomListBean;
import com.evredor.translate.bean.BannerEntity;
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
import com.evredor.talklive.bean.GiftResultBean;
import com.evredor.talklive.bean.InviteListResult;
import com.evredor.talklive.bean.InviteResult;
import com.evredor.talklive.bean.JoinRoomBean;
import com.evredor.talklive.bean.LiveStatisticsBean;
import com.evredor.talklive.bean.MemberEntity;
import com.evredor.talklive.bean.PaymentConfigResult;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.bean.WhiteBoardBean;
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
import com.google.gson.Gson;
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
import com.evredor.contest.model.ContestLikeResult;
import com.evredor.contest.model.ContestTaskBean;
import com.evredor.contest.model.ContestTimeLineBean;
import com.evredor.contest.model.ForwardResult;
import com.evredor.contest.model.ReceiveAwardBean;
import com.evredor.contest.model.TaskAwardBean;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.model.BrainwashAndFollowBean;
import com.evredor.freeTalk.model.CreateAIChatBean;
import com.evredor.freeTalk.model.HomePageSceneBean;
import com.evredor.freeTalk.model.SceneResultBean;
import com.evredor.freeTalk.model.SceneRoleBean;
import com.evredor.freeTalk.model.SceneTag;
import com.evredor.freeTalk.model.SplashAIChatBean;
import com.evredor.ifly.model.SpeechRecognitionBean;
import com.evredor.login.model.GuideStateBean;
import com.evredor.mate.entity.CompetitionDetailResult;
import com.evredor.mate.entity.VerifyIdenntyResult;
import com.evredor.talklive.bean.MateCompetitionTitleBean;
import com.evredor.talklive.bean.MateCompetitionVoteBean;
import com.evredor.talklive.bean.MateCompetitionVoteResult;
import com.evredor.contest.model.InviteInfoBean;
import com.evredor.contest.model.TeamStateBean;
import com.evredor.home.model.ReceiveRewardResult;
import com.evredor.home.model.RewardListBean;
import com.evredor.ielts.model.AllExaminerBean;
import com.evredor.ielts.model.ExamStartBean;
import com.evredor.ielts.model.ExamTopicListBean;
import com.evredor.ielts.model.GenerationVoiceBean;
import com.evredor.ielts.model.HomePageInfoBean;
import com.evredor.ielts.model.Part1QuestionResult;
import com.evredor.ielts.model.Part2QuestionResult;
import com.evredor.ielts.model.Part3QuestionResult;
import com.evredor.ielts.model.PrefaceTalkBean;
import com.evredor.ielts.model.SelectExaminerResult;
import com.evredor.ielts.model.TopicListBean;
import com.evredor.ielts.model.TopicTagBean;
import com.evredor.login.model.MinePartnerBean;
import com.evredor.login.model.PartnerListWrapper;
import com.evredor.login.model.ReceiveMemberBean;
import com.evredor.mine.model.CoinsRecordBean;
import com.evredor.mine.model.CouponBean;
import com.evredor.mine.model.MemberProductBean;
import com.evredor.mine.model.ShowCoinProductBean;
import com.evredor.talklive.bean.PreviewListBean;
import com.evredor.talklive.bean.RealPartnersBean;
import com.evredor.talklive.bean.RecommendRoomBean;
import com.evredor.courseBasic.model.AutoSpeechVoiceResult;
import com.evredor.courseBasic.model.CheckSceneResult;
import com.evredor.courseBasic.model.ExerciseInfoBean;
import com.evredor.courseBasic.model.QuickExperienceBean;
import com.evredor.courseBasic.model.TrainingCourseBean;
import com.evredor.courseImprove.model.LevelTestStatusBean;
import com.evredor.exam.model.grade.GradeContentData;
import com.evredor.exam.model.grade.GradeTestResult;
import com.evredor.freeTalk.model.SceneResultBeanV3;
import com.evredor.ielts.model.CheckExamHistoryBean;
import com.evredor.ielts.model.ExamReportBean;
import com.evredor.ielts.model.MineExamInfo;
import com.evredor.ielts.model.PartAnswerBean;
import com.evredor.ielts.model.PracticeQuestionsBean;
import com.evredor.ielts.model.PracticeReportBean;
import com.evredor.ielts.model.QuestionTipBean;
import com.evredor.ielts.model.ReceiveCoinsBean;
import com.evredor.ielts.model.ReportListBean;
import com.evredor.ielts.model.ReportMonthBean;
import com.evredor.login.model.LanguageListBean;
import com.evredor.login.model.LearnTargetBean;
import com.evredor.login.model.LearnTargetResult;
import com.evredor.login.model.LevelInfoBean;
import com.evredor.mine.model.DailyPrizeBean;
import com.evredor.mine.model.PrivilegeResultBean;
import com.evredor.mine.model.ReceivePrizeBean;
import com.evredor.mine.model.StudyRecordBean;
import com.evredor.talklive.bean.TalkBannerBean;
import com.evredor.talklive.bean.TalkPartnerBean;
import com.evredor.talklive.bean.TalkRoomBean;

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
     * The fans of userId through the older service (device id and verify); same success rule.
     */
    public static void getFans(String deviceId, String verify, String userId, int page, int pageSize, final HttpCallback<FollowerBeanWrapper> callback) {
        RetrofitClient.getApiService().getFans(deviceId, verify, userId, page, pageSize).enqueue(new ResponseHandler<FollowerBeanWrapper>() {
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

    /** 会员状态检测（设备号与校验串）
     */
    public static void checkMember(String deviceId, String verify, String userId, final HttpCallback<MemberCheck> callback) {
        RetrofitClient.getApiService().checkMember(deviceId, verify, userId).enqueue(new ResponseHandler<MemberCheck>() {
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

    /**
     * The IM user info of rcUserId through the older /imv1 service (device id and verify).
     */
    public static void rcGetUserInfo(String deviceId, String verify, String userId, String rcUserId, final HttpCallback<RCUserInfo> httpCallback) {
        RetrofitClient.getApiService().rcGetUserInfo(deviceId, verify, userId, rcUserId).enqueue(new ResponseHandler<RCUserInfo>() {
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


    //删除学习课程
    public static void delCourseList(String accessToken, String courseNo, String tabType, String snsType,
                                     final HttpCallback<Success> callback) {
        // The request is enqueued, not executed, so this method returns before any callback runs.
        // Callers must not rely on the callback having fired by the time it returns.
        RetrofitClient.getApiService().delCourseList(accessToken, courseNo, tabType, snsType)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        // A null body and a body whose isSuccess() is false both go to
                        // onFailure(). The caller cannot tell a rejected request from an empty
                        // response, and never sees the server's failure payload.
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
                        } else {
                            callback.onFailure();
                        }
                    }
                    @Override
                    public void onFail() {
                        // Transport-level failures go to the same argument-less onFailure() as
                        // rejected responses. Both cases therefore need the same handling on the
                        // caller's side.
                        callback.onFailure();
                    }
                });
    }

    /**
     * 获取考试记录
     */
    public static void getGradeHistory(String accessToken, String clazzId, String courseId, String templateId,
                                               final HttpCallback<GradeResultWrapper> callback) {
        // Any caller that needs the history object must handle onSuccess, because failure carries
        // no partial data.
        RetrofitClient.getApiService().getGradeHistory(accessToken, clazzId, courseId, templateId)
                .enqueue(new ResponseHandler<GradeResultWrapper>() {
                    @Override
                    public void onSuccess(GradeResultWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 退出考试
     */
    public static void quitExam(String accessToken, String quitType, String gradeNo, String partNo, String clazzNo,
                                final HttpCallback<Success> callback) {
        // On failure nothing is passed back, so the caller cannot tell whether the server recorded
        // the quit.
        RetrofitClient.getApiService().quitExam(accessToken, quitType, gradeNo, partNo, clazzNo)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 修改/绑定手机号
     */
    public static void changePhoneNumber(String accessToken, String phoneNumber, String verifyCode, String bindType,
                                         String snsUid, String snsType, final HttpCallback<Success> callback) {
        // bindType, snsUid and snsType are passed through unchanged, so one endpoint serves both
        // changing and binding a number. The callback only learns pass or fail.
        RetrofitClient.getApiService().changePhoneNumber(accessToken, phoneNumber, verifyCode, bindType,
                snsUid, snsType).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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
     * 解绑第三方账号
     */
    public static void unBindThirdParty(String token, String userId, String type, String requestCode,
                                        final HttpCallback<Success> callback) {
        // The callback gets the Success object only when isSuccess() is true. Otherwise it gets
        // onFailure() with no reason attached.
        RetrofitClient.getApiService().unBindThirdParty(token, userId, type, requestCode)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 绑定第三方账号
     */
    public static void bindThirdParty(String token, String userId, String type, String authCode,
                                      String avatar, String snsUid, String name, String nickname,
                                      final HttpCallback<Success> callback) {
        // All eight arguments go to the service in the order shown. Swapping two String parameters
        // still compiles, so check the order against the service declaration when editing.
        RetrofitClient.getApiService().bindThirdParty(token, userId, type, authCode, avatar, snsUid, name, nickname)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 校验第三方账号状态接口
     */
    public static void checkSns(String snsType, String snsUid, String regType,
                                final HttpCallback<CheckUserStateWrapper> callback) {
        // The CheckUserStateWrapper reaches the caller only on success. A state the server marks
        // as unsuccessful is indistinguishable from a network error here.
        RetrofitClient.getApiService().checkSns(snsType, snsUid, regType)
                .enqueue(new ResponseHandler<CheckUserStateWrapper>() {
                    @Override
                    public void onSuccess(CheckUserStateWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 校验手机号状态接口
     */
    public static void checkPhone(String phone, String regType, HttpCallback<CheckUserStateWrapper> callback) {
        // This callback parameter is not final, unlike the others. It is still captured by the
        // anonymous handler, which Java allows because it is effectively final.
        RetrofitClient.getApiService().checkPhone(phone, regType)
                .enqueue(new ResponseHandler<CheckUserStateWrapper>() {
                    @Override
                    public void onSuccess(CheckUserStateWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 获取账号学习进度
     */
    public static void getUserStudyProgress(String accessToken, String userId, final HttpCallback<StudyProgressWrapper> callback) {
        // Enqueued asynchronously; the progress wrapper is delivered through onSuccess only when
        // isSuccess() is true.
        RetrofitClient.getApiService().getUserStudyProgress(accessToken, userId)
                .enqueue(new ResponseHandler<StudyProgressWrapper>() {
                    @Override
                    public void onSuccess(StudyProgressWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 第三方账号注册接口
     */
    public static void userSnsRegister(String snsType, int gender, String avatar, String nickname, String snsToken,
                                       String snsUid, String countryCode, String phone, String version, String deviceNo,
                                       final HttpCallback<SnsRegResultWrapper> callback) {
        // gender is the only int in this call. The other nine values are Strings forwarded in the
        // order shown, so their positions must match the service method.
        RetrofitClient.getApiService().userSnsRegister(snsType, gender,avatar, nickname,
                snsToken, snsUid, countryCode, phone, version, deviceNo)
                .enqueue(new ResponseHandler<SnsRegResultWrapper>() {
                    @Override
                    public void onSuccess(SnsRegResultWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 第三方账号快速登录接口
     */
    public static void userSnsLogin(String snsType, String snsUid, String snsToken, String version, String deviceNo, String regType,
                                    final HttpCallback<SnsRegResultWrapper> callback) {
        // Login and registration share SnsRegResultWrapper as the result type. Callers can reuse
        // the same handling for both.
        RetrofitClient.getApiService().userSnsLogin(snsType, snsUid, snsToken, version, deviceNo, regType)
                .enqueue(new ResponseHandler<SnsRegResultWrapper>() {
                    @Override
                    public void onSuccess(SnsRegResultWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 第三方登录是否存在接口
     */
    public static void checkSnsExist(String snsUid, String snsType, String regType,
                                            final HttpCallback<SnsExistWrapper> callback) {
        // If the server replies with an unsuccessful result, the caller sees onFailure(), not a
        // wrapper saying the account is absent. Existence must be read from the wrapper inside
        // onSuccess.
        RetrofitClient.getApiService().checkSnsExist(snsUid, snsType, regType)
                .enqueue(new ResponseHandler<SnsExistWrapper>() {
                    @Override
                    public void onSuccess(SnsExistWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 手机号是否存在接口
     */
    public static void checkPhoneExist(String phone, String snsType, final HttpCallback<PhoneNumberExistWrapper> callback) {
        // As with checkSnsExist, a failed check yields onFailure() without a wrapper, so "not
        // found" must be read from a successful response.
        RetrofitClient.getApiService().checkPhoneExist(phone, snsType)
                .enqueue(new ResponseHandler<PhoneNumberExistWrapper>() {
                    @Override
                    public void onSuccess(PhoneNumberExistWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 第三方账号绑定手机号接口
     */
    public static void thirdPartyBindPhone(String snsType, String snsUid, String phone, String countryCode,
                                             String verifyCode, final HttpCallback<Success> callback) {
        // countryCode travels separately from phone. The two are forwarded as given, with no
        // joining or formatting here.
        RetrofitClient.getApiService().thirdPartyBindPhone(snsType, snsUid, phone, countryCode, verifyCode)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 合并旧版本账号
     */
    public static void userAccountMerge(String gender, String nickname, String avatar, String snsType,
                                         String snsUid, String authCode, final HttpCallback<Success> callback) {
        // gender is a String here, though userSnsRegister takes it as an int. Callers must convert
        // accordingly.
        RetrofitClient.getApiService().userAccountMerge(gender, nickname, avatar, snsType,
                snsUid, authCode).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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
     * 获取新版本课程学习页面(英)
     */
    public static void getLearnIndex(String accessToken, String token, String courseNo,
                                            String needContent, String needVideo, String needUnit,
                                           final HttpCallback<LearnInfoWrapper> callback) {
        // This call goes through JavaRetrofitClient and JavaResponseHandler rather than
        // RetrofitClient. Only token and the three need* flags reach the service.
        JavaRetrofitClient.getApiService().getLearnIndex(token, needContent, needVideo, needUnit)
                .enqueue(new JavaResponseHandler<LearnInfoWrapper>() {
                    @Override
                    public void onSuccess(LearnInfoWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * The older study index: device, user and verify with the course code and activity version.
     */
    public static void getLearnIndex(String deviceId, String userId, String verify, String courseCode,
                                     String activityVersion, final HttpCallback<LearnInfoWrapper> callback) {
        RetrofitClient.getApiService().getLearnIndex(deviceId, userId, verify, courseCode, activityVersion).enqueue(new ResponseHandler<LearnInfoWrapper>() {
            @Override
            public void onSuccess(LearnInfoWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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
     * 获取所有订阅课程
     */
    public static void getSubscribeCourse(String accessToken,
                                                   final HttpCallback<SubscribeCourseWrapper> callback) {
        // Uses the JavaRetrofitClient service with accessToken as its only argument.
        JavaRetrofitClient.getApiService().getSubscribeCourse(accessToken)
                .enqueue(new JavaResponseHandler<SubscribeCourseWrapper>() {
                    @Override
                    public void onSuccess(SubscribeCourseWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 设置当前课程
     */
    public static void setCurCourse(String token, String courseNo, String lan,
                                               final HttpCallback<SubscribeCourseBean> callback) {
        // The callback type is SubscribeCourseBean, the same bean type the subscribed-course list
        // is built from, not a separate result wrapper.
        JavaRetrofitClient.getApiService().setCurCourse(token, courseNo, lan)
                .enqueue(new JavaResponseHandler<SubscribeCourseBean>() {
                    @Override
                    public void onSuccess(SubscribeCourseBean object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * The older form: sets the current course for device, user and verify; the result is a plain Success.
     */
    public static void setCurCourse(String deviceId, String userId, String verify, String courseCode,
                                    final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().setCurCourse(deviceId, userId, verify, courseCode).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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
     * 设置当前章节
     */
    public static void setCurChapter(String token , String courseNo, String chapterNo,
                                            final HttpCallback<GeneralEntity> callback) {

        // The result is a GeneralEntity. Callers get only the isSuccess-filtered object, not
        // chapter data.
        JavaRetrofitClient.getApiService().setCurChapter(token, courseNo, chapterNo)
                .enqueue(new JavaResponseHandler<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 获取单元解锁情况
     */
    public static void getUnlockedInfo(String accessToken, String token,  String courseNo, String chapterNo
                                               , final HttpCallback<UnlockedChapterWrapper> callback) {
        // Only token and chapterNo are forwarded to the service.
        JavaRetrofitClient.getApiService().getUnlockedInfo(token, chapterNo)
                .enqueue(new JavaResponseHandler<UnlockedChapterWrapper>() {
                    @Override
                    public void onSuccess(UnlockedChapterWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * beginIndex is an int, sent together with indexType. It is forwarded unchanged, so any paging
     * arithmetic belongs to the caller.
     */
    public static void getCourseContent(String accessToken, String snsType, String courseId,
                                        String classId, int beginIndex, String indexType, String snsToken, final HttpCallback<CourseContentWrapper> callback) {

        // Fetches course content through the older RetrofitClient. On success the full
        // CourseContentWrapper is handed to the caller.
        RetrofitClient.getApiService().getCourseContent(accessToken, snsType, courseId, classId, beginIndex, indexType, snsToken)
                .enqueue(new ResponseHandler<CourseContentWrapper>() {
                    @Override
                    public void onSuccess(CourseContentWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * The course catalog without language and course code, which are then left out of the query.
     */
    public static void getCourseContent(String deviceId, String userId, String verify, String uuid, int depth,
                                        final HttpCallback<CourseContentWrapper> callback) {
        RetrofitClient.getApiService().getCourseContent(deviceId, userId, verify, uuid, depth, null, null).enqueue(new ResponseHandler<CourseContentWrapper>() {
            @Override
            public void onSuccess(CourseContentWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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
     * Takes the same leading arguments as getCourseContent, plus requestType and chapterNo, and
     * yields the same CourseContentWrapper type.
     */
    public static void getChapterContent(String accessToken, String snsType, String courseId,
                                         String classId, int beginIndex, String indexType, String requestType,String chapterNo,
                                         final HttpCallback<CourseContentWrapper> callback) {

        RetrofitClient.getApiService().getChapterContent(accessToken, snsType, courseId, classId, beginIndex, indexType,
                requestType, chapterNo).enqueue(new ResponseHandler<CourseContentWrapper>() {
            @Override
            public void onSuccess(CourseContentWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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

    /** 章节内容（设备号与校验串），不限语种与课程 */
    public static void getChapterContent(String deviceId, String userId, String verify, String uuid, int depth,
                                         final HttpCallback<CourseContentWrapper> callback) {
        RetrofitClient.getApiService().getChapterContent(deviceId, userId, verify, uuid, depth, null, null, null)
                .enqueue(new ResponseHandler<CourseContentWrapper>() {
            @Override
            public void onSuccess(CourseContentWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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

    /** 取消收藏（设备号与校验串）；uuid 为逗号分隔的内容 uuid */
    public static void cancelCollect(String deviceId, String userId, String verify, String uuid, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().cancelCollect(deviceId, userId, verify, uuid).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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

    /** 设置用户资料（设备号与校验串） */
    public static void setUserInfo(String deviceId, String verify, String userId, String nickname, String photo,
                                   String birthday, String gender, String preferLangs, String skillLangs,
                                   String timeZone, String fromCountryCode, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().setUserInfo(deviceId, verify, userId, nickname, photo, birthday, gender,
                preferLangs, skillLangs, timeZone, fromCountryCode).enqueue(new ResponseHandler<Success>() {
            @Override
            public void onSuccess(Success object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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
     * Returns the video list for one course and class. A response with isSuccess() false is
     * reported as onFailure().
     */
    public static void getCourseVideos(String token, String courseId, String classId,
                                              final HttpCallback<VideoListWrapper> callback) {

        RetrofitClient.getApiService().getCourseVideos(token, courseId, classId).enqueue(new ResponseHandler<VideoListWrapper>() {
            @Override
            public void onSuccess(VideoListWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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
     * 获取学习时长
     */
    public static void getStudyDuration(String accessToken, String token, String courseId,
                                                String needRemind, final HttpCallback<StudyDurationWrapper> callback) {
        // Only token and needRemind are sent to the JavaRetrofitClient service.
        JavaRetrofitClient.getApiService().getStudyDuration(token, needRemind).enqueue(new JavaResponseHandler<StudyDurationWrapper>() {
            @Override
            public void onSuccess(StudyDurationWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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
     * 设置学习目标
     */
    public static void setStudyGoal(String accessToken, String clazz, String remind,
                                            String signDay, int signTime,String workdayReminder, boolean learnedToday, final HttpCallback<Success> callback) {
        // learnedToday is a boolean forwarded as-is alongside the String and int goal settings.
        RetrofitClient.getApiService().setStudyGoal(accessToken, clazz, remind, signDay, signTime,workdayReminder, learnedToday)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 签到
     */
    public static void sign(String accessToken, String courseId, String classId, long signTime, final HttpCallback<SignResultWrapper> callback) {

        // signTime is a long passed straight through. Its unit is whatever the service expects,
        // since no conversion happens here.
        RetrofitClient.getApiService().sign(accessToken, courseId, classId, signTime)
                .enqueue(new ResponseHandler<SignResultWrapper>() {
                    @Override
                    public void onSuccess(SignResultWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 上传测试结果
     */
    public static void uploadPartResult(String accessToken,String token, String subscribeCourseNo, String snsType, String parts
                                    ,int receivedScore,String startTime, String duration,String deviceNo, int needPullback
                                            , final HttpCallback<PartResultWrapper> callback) {
        // receivedScore and needPullback are ints. The remaining values are forwarded as the
        // Strings given, in the order shown.
        RetrofitClient.getApiService().uploadPartResult(accessToken, token, subscribeCourseNo, snsType, parts,
                            receivedScore, startTime, duration, deviceNo, needPullback)
                .enqueue(new JavaResponseHandler<PartResultWrapper>() {
                    @Override
                    public void onSuccess(PartResultWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 拉取测试结果
     */
    public static void pullPartResult(String accessToken, String token, String subscribeCourseNo, String snsType,
                                              final HttpCallback<PartResultWrapper> callback) {
        // Upload and pull share PartResultWrapper, so one handler type can process both results.
        JavaRetrofitClient.getApiService().pullPartResult(token, snsType).enqueue(new JavaResponseHandler<PartResultWrapper>() {
            @Override
            public void onSuccess(PartResultWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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
     * 购买课程
     */
    public static void purchaseCourse(String operType, String token, String subscribeCourseNo,
                                       final HttpCallback<SubscribeResultWrapper> callback) {
        // operType is the first argument and is forwarded unchanged. The same method serves
        // whatever operations the server accepts under it.
        JavaRetrofitClient.getApiService().purchaseCourse(operType, token, subscribeCourseNo)
                .enqueue(new JavaResponseHandler<SubscribeResultWrapper>() {
                    @Override
                    public void onSuccess(SubscribeResultWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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

    public static void subscribeCourse(String accessToken, String subscribeCourseId, String courseId,String grade, final HttpCallback<CourseSubscribeWrapper> callback) {

        // A CourseSubscribeWrapper reaches the caller only when isSuccess() is true.
        RetrofitClient.getApiService().subscribeCourse(accessToken, subscribeCourseId, courseId, grade).enqueue(new ResponseHandler<CourseSubscribeWrapper>() {
            @Override
            public void onSuccess(CourseSubscribeWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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
     * 获取摸底测试模板
     */
    public static void getGradeTestContent(String accessToken, String gradeNo, String className,
                                              String uploadType, final HttpCallback<GradeTestContentWrapper> callback) {
        // uploadType is passed through with gradeNo and className to choose the template returned.
        RetrofitClient.getApiService().getGradeTestContent(accessToken, gradeNo, className, uploadType)
                .enqueue(new ResponseHandler<GradeTestContentWrapper>() {
                    @Override
                    public void onSuccess(GradeTestContentWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 上传摸底测试结果
     */
    public static void getGradeResult(String accessToken, String gradeNo, String className, String startTime,
                                               int duration, int showAlert, int beat, int passNum, int alertCount,
                                               int homWorkNo, int homeEnrollCount, final HttpCallback<GradeResultWrapper> callback) {
        // Despite the get prefix, this sends the test results as nine values after the token,
        // seven of them ints. It returns a GradeResultWrapper, the same type getGradeHistory
        // yields.
        RetrofitClient.getApiService().getGradeResult(accessToken, gradeNo, className, startTime, duration,
                showAlert, beat, passNum, alertCount, homWorkNo, homeEnrollCount).enqueue(new ResponseHandler<GradeResultWrapper>() {
            @Override
            public void onSuccess(GradeResultWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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
     * 今日学习排名列表
     */
    public static void getKidTodayRank(String accessToken, String kidId, String startTime, String endTime,
                                              final HttpCallback<LearnRecordRankWrapper> callback) {
        // startTime and endTime are Strings bounding the ranking window. They are sent as given,
        // without parsing.
        RetrofitClient.getApiService().getKidTodayRank(accessToken, kidId, startTime, endTime)
                .enqueue(new ResponseHandler<LearnRecordRankWrapper>() {
                    @Override
                    public void onSuccess(LearnRecordRankWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 获取等级区间内的同龄人数量(总榜)
     */
    public static void getKidAllRank(String accessToken, String kidId, String startTime, String endTime,
                                          final HttpCallback<LearnRecordRankWrapper> callback) {
        // Takes the same arguments and yields the same LearnRecordRankWrapper as getKidTodayRank.
        // The server-side endpoint decides the difference.
        RetrofitClient.getApiService().getKidAllRank(accessToken, kidId, startTime, endTime)
                .enqueue(new ResponseHandler<LearnRecordRankWrapper>() {
                    @Override
                    public void onSuccess(LearnRecordRankWrapper object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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
     * 记录视频播放状态
     */
    public static void playKidVideo(String accessToken, String kidId, String snsType, String requestType,
                                          int signileId,final HttpCallback<Success> callback) {
        // signileId is the only int argument and is forwarded unchanged.
        RetrofitClient.getApiService().playKidVideo(accessToken, kidId, snsType, requestType, signileId)
                .enqueue(new ResponseHandler<Success>() {
                    @Override
                    public void onSuccess(Success object) {
                        if (object != null && object.isSuccess()) {
                            callback.onSuccess(object);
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

    /**
     * The older language list for device, user and verify, asked for the AREA this class sends elsewhere.
     */
    public static void getLanguageLists(String deviceId, String userId, String verify, final HttpCallback<LanguageListWrapper> callback) {
        RetrofitClient.getApiService().getLanguageLists(deviceId, userId, verify, AREA).enqueue(new ResponseHandler<LanguageListWrapper>() {
            @Override
            public void onSuccess(LanguageListWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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

    // getFormSounds as the older repeat-reading form reads it: the recordings as SoundMateModels.
    public static void getFormSoundMates(String deviceId, String userId, String verify, String formCode,
                                         HttpCallback<com.evredor.Rest.Model.Course.FormSoundsWrapper> callback) {
        RetrofitClient.getApiService().getFormSoundMates(deviceId, userId, verify, formCode)
                .enqueue(new ResponseHandler<com.evredor.Rest.Model.Course.FormSoundsWrapper>() {
            @Override
            public void onSuccess(com.evredor.Rest.Model.Course.FormSoundsWrapper wrapper) {
                if (wrapper != null) {
                    callback.onSuccess(wrapper);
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
     * @param birthday
     * @param updateAt
     * @param callback
     */
    public static void setBasicProfile(String userIdentity, String userId, String name, String gender, String birthday, String updateAt, final HttpCallback<GeneralEntity> callback) {
        // name, gender, birthday and updateAt are sent together, so one request updates them all;
        // a null birthday is left out of the request.
        Call<GeneralEntity> call = JavaRetrofitClient.getApiService().setBasicProfile(name, gender, birthday, updateAt);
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


    public static void getRoomDetail(String roomId, String userId, HttpCallback<TalkRoomDetailBean> callback) {
        Call<TalkRoomDetailBean> req = JavaRetrofitClient.getApiService().getRoomDetail(
                roomId, userId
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

    /**
     * The older sign records request for device, user and verify.
     */
    public static void getSignRecords(String deviceId, String userId, String verify, final HttpCallback<SignRecordWrapper> callback) {
        RetrofitClient.getApiService().getSignRecords(deviceId, userId, verify).enqueue(new ResponseHandler<SignRecordWrapper>() {
            @Override
            public void onSuccess(SignRecordWrapper object) {
                if (object != null && object.isSuccess()) {
                    callback.onSuccess(object);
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

    /**
     * Has no request parameters. The callback must not be null: it is only dereferenced when the
     * response arrives, so a null callback fails later inside the handler rather than at this
     * call.
     */
    public static void getCompetitionDetail(final HttpCallback<CompetitionDetailResult> callback) {
        JavaRetrofitClient.getApiService().getCompetitionDetail().enqueue(new JavaResponseHandler<CompetitionDetailResult>() {
            @Override
            public void onSuccess(CompetitionDetailResult object) {
                // The null check comes first because a response can come back with no parsed body.
                // Only a non-null body that reports success reaches onSuccess, so callers may use
                // the object without a null check.
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
                }else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                // A request that never produced a usable response ends here. onFailure takes no
                // arguments, so the cause is dropped at this point.
                callback.onFailure();
            }
        });
    }

    /**
     * The three strings go to the service in the order received. The time value is passed as text
     * and is not parsed or checked here.
     */
    public static void uploadSoundRole(String roleUrl, String roleName, String time, final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().uploadSoundRole(roleUrl,roleName, time).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * The type and id go through unchanged. The id is a long, so ids beyond the int range are kept
     * whole.
     */
    public static void checkCanReport(String type, long id, final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().checkCanReport(type,id).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * params must already be a JSON document. It is sent as the raw body, and nothing here builds,
     * escapes or validates it.
     */
    public static void contestReport(String params, final HttpCallback<GeneralEntity> callback) {
        // The body is labelled as UTF-8 JSON. A caller that sends some other format will still get
        // this content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().contestReport(requestBody).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * Sends only the contest id. The returned ForwardResult reaches the caller only when the
     * server reports success.
     */
    public static void addForwardNum(long contestId, final HttpCallback<ForwardResult> callback) {
        JavaRetrofitClient.getApiService().addForwardNum(contestId).enqueue(new JavaResponseHandler<ForwardResult>() {
            @Override
            public void onSuccess(ForwardResult object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * likeType is passed through as an int, and its meaning is left to the server. The same call
     * shape serves whatever values the caller supplies.
     */
    public static void contestLike(int likeType, long contestId, final HttpCallback<ContestLikeResult> callback) {
        JavaRetrofitClient.getApiService().contestLike(likeType, contestId).enqueue(new JavaResponseHandler<ContestLikeResult>() {
            @Override
            public void onSuccess(ContestLikeResult object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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

    public static void getCompetitionTitle(final HttpCallback<MateCompetitionTitleBean> callback) {
        JavaRetrofitClient.getApiService().getCompetitionTitle().enqueue(new JavaResponseHandler<MateCompetitionTitleBean>() {
            @Override
            public void onSuccess(MateCompetitionTitleBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * ids and type are sent as the caller's strings without splitting or trimming, and pageSize is
     * not range-checked. For example, a pageSize of 0 is sent as 0.
     */
    public static void getSceneList(String ids, int pageSize, String type, final HttpCallback<SceneResultBean> callback) {
        JavaRetrofitClient.getApiService().getSceneList(ids, pageSize, type).enqueue(new JavaResponseHandler<SceneResultBean>() {
            @Override
            public void onSuccess(SceneResultBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * This is the same JSON-body pattern as contestReport: the string is wrapped as-is with a
     * UTF-8 JSON media type.
     */
    public static void createChat(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().createChat(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * The callback is typed to the nested AIChatBean.Partner. That type must expose isSuccess for
     * the check below to compile.
     */
    public static void getRoleInfo(String params, final HttpCallback<AIChatBean.Partner> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().getRoleInfo(requestBody).enqueue(new JavaResponseHandler<AIChatBean.Partner>() {
            @Override
            public void onSuccess(AIChatBean.Partner object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * sceneId is an int here but a String in getNextScene, getGuideContent and getGuideState.
     * Callers converting between these calls must do so themselves.
     */
    public static void getSceneRolesList(int sceneId, final HttpCallback<SceneRoleBean> callback) {
        JavaRetrofitClient.getApiService().getSceneRolesList(sceneId).enqueue(new JavaResponseHandler<SceneRoleBean>() {
            @Override
            public void onSuccess(SceneRoleBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * translateVoice, sendCustomMessage, textTranslation, sendHelpMessage, speechSynthesis and
     * submitScriptTextScore share this shape. Each takes a JSON string body and returns an
     * AIChatBean through the same success filter.
     */
    public static void translateVoice(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().translateVoice(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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

    public static void sendCustomMessage(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().sendCustomMessage(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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

    public static void textTranslation(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().textTranslation(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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

    public static void sendHelpMessage(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().sendHelpMessage(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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

    public static void speechSynthesis(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().speechSynthesis(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * These are query-style arguments, not a JSON body. The ckey and targetRoleId strings and the
     * int type are passed in this order.
     */
    public static void getStudyChatContent(String ckey, String targetRoleId, int type, final HttpCallback<AIChatBean> callback) {
        JavaRetrofitClient.getApiService().getStudyChatContent(ckey, targetRoleId, type).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * This call returns a CreateAIChatBean rather than an AIChatBean, although it takes the same
     * JSON body form as createChat.
     */
    public static void createStudyChat(String params, final HttpCallback<CreateAIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().createStudyChat(requestBody).enqueue(new JavaResponseHandler<CreateAIChatBean>() {
            @Override
            public void onSuccess(CreateAIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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

    public static void submitScriptTextScore(String params, final HttpCallback<AIChatBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().submitScriptTextScore(requestBody).enqueue(new JavaResponseHandler<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * Has no request parameters. A body that reports failure is treated the same as a network
     * error.
     */
    public static void getSceneTags(final HttpCallback<SceneTag> callback) {
        JavaRetrofitClient.getApiService().getSceneTags().enqueue(new JavaResponseHandler<SceneTag>() {
            @Override
            public void onSuccess(SceneTag object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * Four strings are passed positionally. Swapping any two of them would still compile, because
     * all share the String type.
     */
    public static void submitSceneTags(String tagIds, String registerScene, String aiAge, String aiTone, final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().submitSceneTags(tagIds, registerScene, aiAge, aiTone).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * Like getSceneList, with a sceneId placed first. pageSize and type keep the same positions,
     * so the two calls can be fed the same paging values.
     */
    public static void getNextScene(String sceneId, String ids, int pageSize, String type, final HttpCallback<SceneResultBean> callback) {
        JavaRetrofitClient.getApiService().getNextScene(sceneId, ids, pageSize, type).enqueue(new JavaResponseHandler<SceneResultBean>() {
            @Override
            public void onSuccess(SceneResultBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * containCreator and showIdentity are strings, not booleans. Whatever text the caller supplies
     * is sent unchanged.
     */
    public static void getHomepageScene(String ids, String containCreator, String showIdentity, final HttpCallback<HomePageSceneBean> callback) {
        JavaRetrofitClient.getApiService().getHomepageScene(ids, containCreator, showIdentity).enqueue(new JavaResponseHandler<HomePageSceneBean>() {
            @Override
            public void onSuccess(HomePageSceneBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * contestTime is forwarded as text, and no date parsing or format check happens here.
     */
    public static void getContestTimeLine(String contestTime, final HttpCallback<ContestTimeLineBean> callback) {
        JavaRetrofitClient.getApiService().getContestTimeLine(contestTime).enqueue(new JavaResponseHandler<ContestTimeLineBean>() {
            @Override
            public void onSuccess(ContestTimeLineBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * contestId is an int here, while other contest calls use long or String ids. Values outside
     * the int range cannot be passed through this method.
     */
    public static void verifyIdennty(int contestId, String identy, final HttpCallback<VerifyIdenntyResult> callback) {
        JavaRetrofitClient.getApiService().verifyIdennty(contestId, identy).enqueue(new JavaResponseHandler<VerifyIdenntyResult>() {
            @Override
            public void onSuccess(VerifyIdenntyResult object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * The JSON body is sent with the UTF-8 JSON media type. The typed result is
     * SpeechRecognitionBean, and it passes the same isSuccess filter.
     */
    public static void speechRecognition(String params, final HttpCallback<SpeechRecognitionBean> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().speechRecognition(requestBody).enqueue(new JavaResponseHandler<SpeechRecognitionBean>() {
            @Override
            public void onSuccess(SpeechRecognitionBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * All paging and text arguments are strings, and they go to the service in the order received.
     * pageNo and pageSize are not parsed or checked, so a non-numeric value still reaches the
     * service as text.
     */
    public static void getCompetitionVoteList(String contestId, String bottomText, String pageNo, String pageSize, String topText, final HttpCallback<MateCompetitionVoteBean> callback) {
        JavaRetrofitClient.getApiService().getCompetitionVoteList(contestId, bottomText, pageNo, pageSize, topText).enqueue(new JavaResponseHandler<MateCompetitionVoteBean>() {
            @Override
            public void onSuccess(MateCompetitionVoteBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * score is an int passed unchanged, and there is no bound check on the client side.
     */
    public static void competitionVote(String votedId, int score, final HttpCallback<MateCompetitionVoteResult> callback) {
        JavaRetrofitClient.getApiService().competitionVote(votedId, score).enqueue(new JavaResponseHandler<MateCompetitionVoteResult>() {
            @Override
            public void onSuccess(MateCompetitionVoteResult object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * rewardId is passed as a string. Whether repeated calls with the same id are accepted is up
     * to the server.
     */
    public static void receiveAward(String rewardId, final HttpCallback<ReceiveAwardBean> callback) {
        JavaRetrofitClient.getApiService().receiveAward(rewardId).enqueue(new JavaResponseHandler<ReceiveAwardBean>() {
            @Override
            public void onSuccess(ReceiveAwardBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * Has no request parameters. The result is a GeneralEntity that carries the registration
     * state, and it reaches onSuccess only when the server reports success.
     */
    public static void hasFinishSchoolRegister(final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().hasFinishSchoolRegister().enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * The service call takes the school name first and the id second, the reverse of this method's
     * own parameters. Keep the mapping in step if either signature changes, since both are Strings
     * and a swap would still compile.
     */
    public static void setUserSchoolInfo(String schoolId, String schoolName, final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().setUserSchoolInfo(schoolName, schoolId).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * contestId is a String in this call. It is forwarded without conversion.
     */
    public static void getContestTask(String contestId, final HttpCallback<ContestTaskBean> callback) {
        JavaRetrofitClient.getApiService().getContestTask(contestId).enqueue(new JavaResponseHandler<ContestTaskBean>() {
            @Override
            public void onSuccess(ContestTaskBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * awardType is an int chosen by the caller and forwarded unchanged together with the contest
     * id.
     */
    public static void receiveTaskAward(String contestId, int awardType, final HttpCallback<TaskAwardBean> callback) {
        JavaRetrofitClient.getApiService().receiveTaskAward(contestId, awardType).enqueue(new JavaResponseHandler<TaskAwardBean>() {
            @Override
            public void onSuccess(TaskAwardBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * All four filters are strings, including hot. Each is forwarded as given, without defaults
     * for a null or empty value.
     */
    public static void getBrainwashAndFollowList(String pageNo, String pageSize, String levelId, String hot, final HttpCallback<BrainwashAndFollowBean> callback) {
        JavaRetrofitClient.getApiService().getBrainwashAndFollowList(pageNo, pageSize, levelId, hot).enqueue(new JavaResponseHandler<BrainwashAndFollowBean>() {
            @Override
            public void onSuccess(BrainwashAndFollowBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * sceneId and guideTarget are forwarded in this order. The result type is SplashAIChatBean.
     */
    public static void getGuideContent(String sceneId, String guideTarget, final HttpCallback<SplashAIChatBean> callback) {
        JavaRetrofitClient.getApiService().getGuideContent(sceneId, guideTarget).enqueue(new JavaResponseHandler<SplashAIChatBean>() {
            @Override
            public void onSuccess(SplashAIChatBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * This call uses the same JSON body wrapping as the other POST-style calls. A GeneralEntity
     * reporting success is the only signal that the update was accepted.
     */
    public static void updateGuideLevel(String params, final HttpCallback<GeneralEntity> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        JavaRetrofitClient.getApiService().updateGuideLevel(requestBody).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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
     * sceneId is a String in this call. A body that is missing or reports failure gives the caller
     * onFailure, with no state object.
     */
    public static void getGuideState(String sceneId, final HttpCallback<GuideStateBean> callback) {
        JavaRetrofitClient.getApiService().getGuideState(sceneId).enqueue(new JavaResponseHandler<GuideStateBean>() {
            @Override
            public void onSuccess(GuideStateBean object) {
                if (object!=null && object.isSuccess()){
                    callback.onSuccess(object);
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


    public static void getPartnerList(String sysToken, String lastPartnerId, String version, final HttpCallback<PartnerListWrapper> callback) {
        // The trailing "v2" is fixed for every call, so only callers of this method get that
        // variant of the partner list; the version argument is passed separately.
        JavaRetrofitClient.getApiService().getPartnerList(sysToken, lastPartnerId, version, "v2").enqueue(new JavaResponseHandler<PartnerListWrapper>() {
            @Override
            public void onSuccess(PartnerListWrapper bean) {
                // A null body or one whose isSuccess() is false is reported as a plain failure, so
                // the caller never sees the server's error payload and cannot tell it apart from a
                // network failure.
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            // onFail covers transport or parsing errors from the handler; it reports the same
            // onFailure as a rejected response, so callers get exactly one callback per request
            // either way.
            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void bindPartner(String json, final HttpCallback<GeneralEntity> callback) {
        // The raw string is sent as the JSON body without any parsing or validation here, so a
        // malformed string only fails on the server side and comes back through onFailure.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().bindPartner(body).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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
     * The step number is forwarded unchanged, with no range check on this side.
     */
    public static void completeGuideState(String sysToken, int step, final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().completeGuideState(sysToken, step).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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


    public static void getSceneData(String sysToken, String sceneId, final HttpCallback<SceneResultBean> callback) {
        JavaRetrofitClient.getApiService().getSceneData(sysToken, sceneId).enqueue(new JavaResponseHandler<SceneResultBean>() {
            @Override
            public void onSuccess(SceneResultBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    public static void getReceiveMember(String sysToken, final HttpCallback<ReceiveMemberBean> callback) {
        JavaRetrofitClient.getApiService().getReceiveMember(sysToken).enqueue(new JavaResponseHandler<ReceiveMemberBean>() {
            @Override
            public void onSuccess(ReceiveMemberBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    // 获取邀请信息
    public static void getInviteInfo(String sysToken, final HttpCallback<InviteInfoBean> callback) {
        JavaRetrofitClient.getApiService().getInviteInfo(sysToken).enqueue(new JavaResponseHandler<InviteInfoBean>() {
            @Override
            public void onSuccess(InviteInfoBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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


    //判断用户是否已加入队伍
    public static void checkUserTeam(String json, final HttpCallback<TeamStateBean> callback) {
        // Same JSON body construction as bindPartner; the team state is only passed on when
        // isSuccess() is true.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().checkUserTeam(body).enqueue(new JavaResponseHandler<TeamStateBean>() {
            @Override
            public void onSuccess(TeamStateBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    public static void joinTeam(String json, final HttpCallback<GeneralEntity> callback) {
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().joinTeam(body).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //我的搭档
    public static void getMinePartner(String sysToken, String top, final HttpCallback<MinePartnerBean> callback) {
        JavaRetrofitClient.getApiService().getMinePartner(sysToken,top).enqueue(new JavaResponseHandler<MinePartnerBean>() {
            @Override
            public void onSuccess(MinePartnerBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //DJ币明细  流水单
    public static void getCoinRecord(String sysToken, int page, final HttpCallback<CoinsRecordBean> callback) {
        // The page size is fixed at 20, so callers paging through coin records should expect at
        // most 20 entries per page and step the page number themselves.
        JavaRetrofitClient.getApiService().getCoinRecord(sysToken,page,20).enqueue(new JavaResponseHandler<CoinsRecordBean>() {
            @Override
            public void onSuccess(CoinsRecordBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //DJ币明 账户明细
    public static void getCoinDetail(String sysToken, int page, final HttpCallback<CoinsRecordBean> callback) {
        // Uses the same fixed page size of 20 as getCoinRecord, so both lists page in the same
        // steps.
        JavaRetrofitClient.getApiService().getCoinDetail(sysToken,page,20).enqueue(new JavaResponseHandler<CoinsRecordBean>() {
            @Override
            public void onSuccess(CoinsRecordBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //分享获取DJ币
    public static void shareGetCoins(String token, final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().shareGetCoins(token).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //会员商品
    public static void getMemberProduct(String sysToken, final HttpCallback<MemberProductBean> callback) {
        JavaRetrofitClient.getApiService().getMemberProduct(sysToken).enqueue(new JavaResponseHandler<MemberProductBean>() {
            @Override
            public void onSuccess(MemberProductBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //我的优惠券
    public static void getCouponList(String sysToken, final HttpCallback<CouponBean> callback) {
        JavaRetrofitClient.getApiService().getCouponList(sysToken).enqueue(new JavaResponseHandler<CouponBean>() {
            @Override
            public void onSuccess(CouponBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //可使用优惠券列表
    public static void getAvailableCoupon(String sysToken, final HttpCallback<CouponBean> callback) {
        JavaRetrofitClient.getApiService().getAvailableCoupon(sysToken).enqueue(new JavaResponseHandler<CouponBean>() {
            @Override
            public void onSuccess(CouponBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //小商店商品列表
    public static void getShowCoinProducts(String sysToken, final HttpCallback<ShowCoinProductBean> callback) {
        JavaRetrofitClient.getApiService().getShowCoinProducts(sysToken).enqueue(new JavaResponseHandler<ShowCoinProductBean>() {
            @Override
            public void onSuccess(ShowCoinProductBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //获取奖品列表
    public static void getRewardList(String sysToken, final HttpCallback<RewardListBean> callback) {
        JavaRetrofitClient.getApiService().getRewardList(sysToken).enqueue(new JavaResponseHandler<RewardListBean>() {
            @Override
            public void onSuccess(RewardListBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //领取奖品
    public static void receiveReward(String json, final HttpCallback<ReceiveRewardResult> callback) {
        // The request body is built the same way as the other JSON calls before the distinct
        // null-only check below.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().receiveReward(body).enqueue(new JavaResponseHandler<ReceiveRewardResult>() {
            @Override
            public void onSuccess(ReceiveRewardResult bean) {
                // Unlike every other method here, this only checks for null and does not test
                // isSuccess(), so a response the server marks as unsuccessful still reaches
                // callback.onSuccess and the caller must inspect it.
                if (bean != null) {
                    callback.onSuccess(bean);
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


    //直播间预告
    public static void getAdvanceNotice(String sysToken, final HttpCallback<AdvanceNoticeBean> callback) {
        JavaRetrofitClient.getApiService().getAdvanceNotice(sysToken).enqueue(new JavaResponseHandler<AdvanceNoticeBean>() {
            @Override
            public void onSuccess(AdvanceNoticeBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //今日推荐-话题列表
    public static void getPreviewList(int top, String sysToken, final HttpCallback<PreviewListBean> callback) {
        // Note that top comes before the token here, the reverse of getMinePartner, so swapping
        // argument order when copying a call will not compile only if the types differ.
        JavaRetrofitClient.getApiService().getPreviewList(top, sysToken).enqueue(new JavaResponseHandler<PreviewListBean>() {
            @Override
            public void onSuccess(PreviewListBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //今日推荐-话题列表
    public static void getRecommendRoom(int top, String sysToken, final HttpCallback<RecommendRoomBean> callback) {
        // Shares the same argument order as getPreviewList, with top first and the token second.
        JavaRetrofitClient.getApiService().getRecommendRoom(top, sysToken).enqueue(new JavaResponseHandler<RecommendRoomBean>() {
            @Override
            public void onSuccess(RecommendRoomBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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


    //VIP大厅用户列表
    public static void getRealPartner(String sysToken, final HttpCallback<RealPartnersBean> callback) {
        JavaRetrofitClient.getApiService().getRealPartner(sysToken).enqueue(new JavaResponseHandler<RealPartnersBean>() {
            @Override
            public void onSuccess(RealPartnersBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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


    //获取首页信息
    public static void getHomePageInfo(String sysToken, final HttpCallback<HomePageInfoBean> callback) {
        JavaRetrofitClient.getApiService().getHomePageInfo(sysToken).enqueue(new JavaResponseHandler<HomePageInfoBean>() {
            @Override
            public void onSuccess(HomePageInfoBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //获取考官列表
    public static void getAllExaminers(String sysToken, final HttpCallback<AllExaminerBean> callback) {
        JavaRetrofitClient.getApiService().getAllExaminers(sysToken).enqueue(new JavaResponseHandler<AllExaminerBean>() {
            @Override
            public void onSuccess(AllExaminerBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //生成音频
    public static void generationVoice(String json, final HttpCallback<GenerationVoiceBean> callback) {
        // The audio generation request goes out as a JSON body; a failed generation and a dropped
        // connection both end in onFailure.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().generationVoice(body).enqueue(new JavaResponseHandler<GenerationVoiceBean>() {
            @Override
            public void onSuccess(GenerationVoiceBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //选择考官
    public static void selectExaminer(String json, final HttpCallback<SelectExaminerResult> callback) {
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().selectExaminer(body).enqueue(new JavaResponseHandler<SelectExaminerResult>() {
            @Override
            public void onSuccess(SelectExaminerResult bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //开始考试
    public static void startExam(String json, final HttpCallback<ExamStartBean> callback) {
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().startExam(body).enqueue(new JavaResponseHandler<ExamStartBean>() {
            @Override
            public void onSuccess(ExamStartBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //开场白
    public static void prefaceTalk(String json, final HttpCallback<PrefaceTalkBean> callback) {
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().prefaceTalk(body).enqueue(new JavaResponseHandler<PrefaceTalkBean>() {
            @Override
            public void onSuccess(PrefaceTalkBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //获取part1题目
    public static void getPart1Questions(String sysToken, String voiceId, final HttpCallback<Part1QuestionResult> callback) {
        // The voiceId string is forwarded as given; an empty or null value is not checked here.
        JavaRetrofitClient.getApiService().getPart1Questions(sysToken, voiceId).enqueue(new JavaResponseHandler<Part1QuestionResult>() {
            @Override
            public void onSuccess(Part1QuestionResult bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //提交答案
    public static void submitAnswer(String json, final HttpCallback<GeneralEntity> callback) {
        // Each answer submission is a separate request, and a failed one is not retried here, so
        // the caller decides whether to resend.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().submitAnswer(body).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //获取题库id列表
    public static void getExamTopicList(final HttpCallback<ExamTopicListBean> callback) {
        // This request carries no token, unlike most calls here, so it does not depend on the user
        // being signed in.
        JavaRetrofitClient.getApiService().getExamTopicList().enqueue(new JavaResponseHandler<ExamTopicListBean>() {
            @Override
            public void onSuccess(ExamTopicListBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //获取part2题目
    public static void getPart2Question(String sysToken, String topicId, int type, final HttpCallback<Part2QuestionResult> callback) {
        // The type value is passed through unchanged; its meaning is decided by the server.
        JavaRetrofitClient.getApiService().getPart2Question(sysToken, topicId, type).enqueue(new JavaResponseHandler<Part2QuestionResult>() {
            @Override
            public void onSuccess(Part2QuestionResult bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //获取part3题目
    public static void getPart3Questions(String sysToken, String voiceId, final HttpCallback<Part3QuestionResult> callback) {
        // Takes the same voiceId argument as getPart1Questions and applies the same success check.
        JavaRetrofitClient.getApiService().getPart3Questions(sysToken, voiceId).enqueue(new JavaResponseHandler<Part3QuestionResult>() {
            @Override
            public void onSuccess(Part3QuestionResult bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //结束考试
    public static void finishExam(String json, final HttpCallback<GeneralEntity> callback) {
        // Finishing an exam is reported only as success or failure; the GeneralEntity carries no
        // exam data for the caller.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().finishExam(body).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //获取标签分类数据
    public static void getPracticeTopicTags(String sysToken, final HttpCallback<TopicTagBean> callback) {
        JavaRetrofitClient.getApiService().getPracticeTopicTags(sysToken).enqueue(new JavaResponseHandler<TopicTagBean>() {
            @Override
            public void onSuccess(TopicTagBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //根据标签分类搜索题目
    public static void getPracticeTopicList(int type, String sysToken, int tag, int page, final HttpCallback<TopicListBean> callback) {
        // Argument order differs from the method's parameters only in name, not position: type,
        // token, tag and page are forwarded in the order given.
        JavaRetrofitClient.getApiService().getPracticeTopicList(type, sysToken, tag, page).enqueue(new JavaResponseHandler<TopicListBean>() {
            @Override
            public void onSuccess(TopicListBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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

    //其它练习题
    public static void getTopicCross(int action, final HttpCallback<ExamTopicListBean> callback) {
        // Only the action value is sent and no token, and the result reuses ExamTopicListBean, so
        // it shares its parsing with getExamTopicList.
        JavaRetrofitClient.getApiService().getTopicCross(action).enqueue(new JavaResponseHandler<ExamTopicListBean>() {
            @Override
            public void onSuccess(ExamTopicListBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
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
     * Fetches practice questions for one topic, level and part. The ints are passed through
     * unchanged, with no range check.
     */
    public static void getPracticeQuestions(int topic_id, int level, int part, String token, final HttpCallback<PracticeQuestionsBean> call) {
        Call<PracticeQuestionsBean> call2 = JavaRetrofitClient.getApiService().getPracticeQuestions(topic_id,level,part,token);
        call2.enqueue(new JavaResponseHandler<PracticeQuestionsBean>() {
            @Override
            public void onSuccess(PracticeQuestionsBean practiceQuestionsBean) {
                // The null check comes first so isSuccess() is never called on an empty body.
                if(practiceQuestionsBean!=null&&practiceQuestionsBean.isSuccess()){
                    call.onSuccess(practiceQuestionsBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * The json string is sent verbatim as the request body with a UTF-8 JSON media type. It is not
     * validated here, so malformed JSON is left for the server to reject.
     */
    public static void practiceAnswer(String json, final HttpCallback<PartAnswerBean> call) {
        // The charset in the media type sets how OkHttp encodes the string, so non-ASCII text goes
        // out as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<PartAnswerBean> call2 = JavaRetrofitClient.getApiService().practiceAnswer(body);
        call2.enqueue(new JavaResponseHandler<PartAnswerBean>() {
            @Override
            public void onSuccess(PartAnswerBean partAnswerBean) {
                if(partAnswerBean!=null && partAnswerBean.isSuccess()){
                    call.onSuccess(partAnswerBean);

                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Uploads practice time as a caller-built JSON body. Success means the server answered with
     * isSuccess() true, and no other value is examined.
     */
    public static void uploadPracticeDuration(String json, final HttpCallback<GeneralEntity> call) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<GeneralEntity> call2 = JavaRetrofitClient.getApiService().uploadPracticeDuration(body);
        call2.enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if(generalEntity!=null&&generalEntity.isSuccess()){
                    call.onSuccess(generalEntity);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }



    /**
     * isTest is forwarded as an int flag. Its meaning is defined by the API service, not here.
     */
    public static void getQuestionTip(int questionId, int isTest, String uid, String token, final HttpCallback<QuestionTipBean> call) {
        Call<QuestionTipBean> call2 = JavaRetrofitClient.getApiService().getQuestionTip(questionId,isTest,uid,token);
        call2.enqueue(new JavaResponseHandler<QuestionTipBean>() {
            @Override
            public void onSuccess(QuestionTipBean questionTipBean) {
                if(questionTipBean!=null&&questionTipBean.isSuccess()){
                    call.onSuccess(questionTipBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * The ids are passed as strings. Empty or null values are forwarded unchanged.
     */
    public static void queryPracticeReports(String questionId, String partId, String token, final HttpCallback<PracticeReportBean> call) {
        Call<PracticeReportBean> call2 = JavaRetrofitClient.getApiService().queryPracticeReports(questionId,partId,token);
        call2.enqueue(new JavaResponseHandler<PracticeReportBean>() {
            @Override
            public void onSuccess(PracticeReportBean practiceReportBean) {
                if(practiceReportBean!=null&&practiceReportBean.isSuccess()){
                    call.onSuccess(practiceReportBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Same success rule as the other report queries: a non-null body with isSuccess() true.
     */
    public static void queryExamReports(String partId, String token, final HttpCallback<ExamReportBean> call) {
        Call<ExamReportBean> call2 = JavaRetrofitClient.getApiService().queryExamReports(partId,token);
        call2.enqueue(new JavaResponseHandler<ExamReportBean>() {
            @Override
            public void onSuccess(ExamReportBean examReportBean) {
                if(examReportBean!=null&&examReportBean.isSuccess()){
                    call.onSuccess(examReportBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Needs only the token. An unsuccessful body is reported the same way as a network error.
     */
    public static void getMineExamInfo(String token, final HttpCallback<MineExamInfo> call) {
        Call<MineExamInfo> call2 = JavaRetrofitClient.getApiService().getMineExamInfo(token);
        call2.enqueue(new JavaResponseHandler<MineExamInfo>() {
            @Override
            public void onSuccess(MineExamInfo mineExamInfo) {
                if(mineExamInfo!=null&&mineExamInfo.isSuccess()){
                    call.onSuccess(mineExamInfo);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Fetches the months available for reports. The caller only receives a result once isSuccess()
     * is true.
     */
    public static void getReportMonths(String token, final HttpCallback<ReportMonthBean> call) {
        Call<ReportMonthBean> call2 = JavaRetrofitClient.getApiService().getReportMonths(token);
        call2.enqueue(new JavaResponseHandler<ReportMonthBean>() {
            @Override
            public void onSuccess(ReportMonthBean reportMonthBean) {
                if(reportMonthBean!=null&&reportMonthBean.isSuccess()){
                    call.onSuccess(reportMonthBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * page and type are passed through without checks. Paging bounds are left to the server.
     */
    public static void getReportList(String uid, String month, int page,String  type, final HttpCallback<ReportListBean> call) {
        Call<ReportListBean> call2 = JavaRetrofitClient.getApiService().getReportList(uid,month,page,type);
        call2.enqueue(new JavaResponseHandler<ReportListBean>() {
            @Override
            public void onSuccess(ReportListBean reportListBean) {
                if(reportListBean!=null&&reportListBean.isSuccess()){
                    call.onSuccess(reportListBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }



    /**
     * Result goes to onSuccess only when the body reports success.
     */
    public static void checkExamHistory(String token, final HttpCallback<CheckExamHistoryBean> call) {
        Call<CheckExamHistoryBean> call2 = JavaRetrofitClient.getApiService().checkExamHistory(token);
        call2.enqueue(new JavaResponseHandler<CheckExamHistoryBean>() {
            @Override
            public void onSuccess(CheckExamHistoryBean checkExamHistoryBean) {
                if(checkExamHistoryBean!=null&&checkExamHistoryBean.isSuccess()){
                    call.onSuccess(checkExamHistoryBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Checks the coin state only; receiving coins is done in receiveCoinPrize.
     */
    public static void checkReceiveCoins(String token, final HttpCallback<ReceiveCoinsBean> call) {
        Call<ReceiveCoinsBean> call2 = JavaRetrofitClient.getApiService().checkReceiveCoins(token);
        call2.enqueue(new JavaResponseHandler<ReceiveCoinsBean>() {
            @Override
            public void onSuccess(ReceiveCoinsBean receiveCoinsBean) {
                if(receiveCoinsBean!=null&&receiveCoinsBean.isSuccess()){
                    call.onSuccess(receiveCoinsBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * The parameter order here is uid, token, spots, while getCourseScene takes uid, spots, token.
     * Keep each order matched to its service method.
     */
    public static void getStoryScene(String uid, String token, String spots, final HttpCallback<SceneResultBeanV3> call){
        Call<SceneResultBeanV3> call2 = JavaRetrofitClient.getApiService().getStoryScene(uid,token,spots);
        call2.enqueue(new JavaResponseHandler<SceneResultBeanV3 >() {
            @Override
            public void onSuccess(SceneResultBeanV3  sceneResultBeanV3) {
                if(sceneResultBeanV3!=null&&sceneResultBeanV3.isSuccess()){
                    call.onSuccess(sceneResultBeanV3);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * All five string parameters are forwarded in this exact order to getTrainingScene.
     */
    public static void getTrainingScene(String uid, String token, String type, String categoryId, String id, final HttpCallback<TrainingCourseBean> call){
        Call<TrainingCourseBean > call2 = JavaRetrofitClient.getApiService().getTrainingScene(uid,token,type,categoryId,id);
        call2.enqueue(new JavaResponseHandler<TrainingCourseBean>() {
            @Override
            public void onSuccess(TrainingCourseBean trainingCourseBean) {
                if(trainingCourseBean!=null&&trainingCourseBean.isSuccess()){
                    call.onSuccess(trainingCourseBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * The argument order differs from getStoryScene, with spots before token, and must match the
     * service signature.
     */
    public static void getCourseScene(String uid, String spots, String token, final HttpCallback<SceneResultBeanV3> call){
        Call<SceneResultBeanV3> call2 = JavaRetrofitClient.getApiService().getCourseScene(uid,spots,token);
        call2.enqueue(new JavaResponseHandler<SceneResultBeanV3>() {
            @Override
            public void onSuccess(SceneResultBeanV3 sceneResultBeanV3) {
                if(sceneResultBeanV3!=null&&sceneResultBeanV3.isSuccess()){
                    call.onSuccess(sceneResultBeanV3);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * sceneIds is a single string. Any joining of several ids must be done by the caller.
     */
    public static void checkSceneData(String sceneIds, final HttpCallback<CheckSceneResult> call){
        Call<CheckSceneResult > call2 = JavaRetrofitClient.getApiService().checkSceneData(sceneIds);
        call2.enqueue(new JavaResponseHandler<CheckSceneResult>() {
            @Override
            public void onSuccess(CheckSceneResult checkSceneResult) {
                if(checkSceneResult!=null&&checkSceneResult.isSuccess()){
                    call.onSuccess(checkSceneResult);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * The level info is returned only when isSuccess() is true.
     */
    public static void getLevelInfo(String token, final HttpCallback<LevelInfoBean> call) {
        Call<LevelInfoBean> call2 = JavaRetrofitClient.getApiService().getLevelInfo(token);
        call2.enqueue(new JavaResponseHandler<LevelInfoBean>() {
            @Override
            public void onSuccess(LevelInfoBean levelInfoBean) {
                if(levelInfoBean!=null&&levelInfoBean.isSuccess()){
                    call.onSuccess(levelInfoBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * testType is forwarded as a string, with no check of its value.
     */
    public static void getLevelTestStatus(String uid,String token,String testType,final HttpCallback<LevelTestStatusBean> call) {
        Call<LevelTestStatusBean> call2 = JavaRetrofitClient.getApiService().getLevelTestStatus(uid,token,testType);
        call2.enqueue(new JavaResponseHandler<LevelTestStatusBean>() {
            @Override
            public void onSuccess(LevelTestStatusBean levelTestStatusBean) {
                if(levelTestStatusBean!=null&&levelTestStatusBean.isSuccess()){
                    call.onSuccess(levelTestStatusBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Takes no parameters and sends no token.
     */
    public static void getTalkBanner(final HttpCallback<TalkBannerBean> call) {

        Call<TalkBannerBean> call2 = JavaRetrofitClient.getApiService().getTalkBanner();
        call2.enqueue(new JavaResponseHandler<TalkBannerBean>() {
            @Override
            public void onSuccess(TalkBannerBean talkBannerBean) {
                if(talkBannerBean!=null && talkBannerBean.isSuccess()){
                    call.onSuccess(talkBannerBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Like getTalkBanner, this call sends no credentials.
     */
    public static void getTalkPartner(final HttpCallback<TalkPartnerBean> call) {

        Call<TalkPartnerBean> call2 = JavaRetrofitClient.getApiService().getTalkPartner();
        call2.enqueue(new JavaResponseHandler<TalkPartnerBean>() {
            @Override
            public void onSuccess(TalkPartnerBean talkPartnerBean) {
                if(talkPartnerBean!=null && talkPartnerBean.isSuccess()){
                    call.onSuccess(talkPartnerBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Sends no credentials. A null or unsuccessful body becomes onFailure.
     */
    public static void getTalkRoom(final HttpCallback<TalkRoomBean> call) {

        Call<TalkRoomBean> call2 = JavaRetrofitClient.getApiService().getTalkRoom();
        call2.enqueue(new JavaResponseHandler<TalkRoomBean>() {
            @Override
            public void onSuccess(TalkRoomBean talkRoomBean) {
                if(talkRoomBean!=null && talkRoomBean.isSuccess()){
                    call.onSuccess(talkRoomBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Privilege data reaches the caller only on isSuccess() true.
     */
    public static void getMyPrivilege(String token, final HttpCallback<PrivilegeResultBean> call) {
        Call<PrivilegeResultBean> call2 = JavaRetrofitClient.getApiService().getMyPrivilege(token);
        call2.enqueue(new JavaResponseHandler<PrivilegeResultBean>() {
            @Override
            public void onSuccess(PrivilegeResultBean privilegeResultBean) {
                if(privilegeResultBean!=null&&privilegeResultBean.isSuccess()){
                    call.onSuccess(privilegeResultBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Fetches daily prize info. Receiving a prize is done separately by receiveCoinPrize.
     */
    public static void getDailyPrize(String token, final HttpCallback<DailyPrizeBean> call){
        Call<DailyPrizeBean> call2 = JavaRetrofitClient.getApiService().getDailyPrize(token);
        call2.enqueue(new JavaResponseHandler<DailyPrizeBean>() {
            @Override
            public void onSuccess(DailyPrizeBean dailyPrizeBean) {
                if(dailyPrizeBean!=null&&dailyPrizeBean.isSuccess()){
                    call.onSuccess(dailyPrizeBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Study record is reported only for a successful body.
     */
    public static void getStudyRecord(String token, final HttpCallback<StudyRecordBean> call) {
        Call<StudyRecordBean> call2 = JavaRetrofitClient.getApiService().getStudyRecord(token);
        call2.enqueue(new JavaResponseHandler<StudyRecordBean>() {
            @Override
            public void onSuccess(StudyRecordBean studyRecordBean) {
                if(studyRecordBean!=null&&studyRecordBean.isSuccess()){
                    call.onSuccess(studyRecordBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Posts the JSON body built by the caller. The body is neither parsed nor checked here.
     */
    public static void receiveCoinPrize(String json, final HttpCallback<ReceivePrizeBean> call) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<ReceivePrizeBean> call2 = JavaRetrofitClient.getApiService().receiveCoinPrize(body);
        call2.enqueue(new JavaResponseHandler<ReceivePrizeBean>() {
            @Override
            public void onSuccess(ReceivePrizeBean receivePrizeBean) {
                if(receivePrizeBean!=null&&receivePrizeBean.isSuccess()){
                    call.onSuccess(receivePrizeBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });


    }

    /**
     * Sends no parameters. The list reaches the caller only on isSuccess() true.
     */
    public static void getLanguageList(final HttpCallback<LanguageListBean> call) {

        Call<LanguageListBean> call2 = JavaRetrofitClient.getApiService().getLanguageList();
        call2.enqueue(new JavaResponseHandler<LanguageListBean>() {
            @Override
            public void onSuccess(LanguageListBean languageListBean) {
                if(languageListBean!=null && languageListBean.isSuccess()){
                    call.onSuccess(languageListBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Loads the available targets. The user's chosen target is handled by getLearnTarget and
     * setLearnTarget.
     */
    public static void getTargetList(final HttpCallback<LearnTargetBean> call) {

        Call<LearnTargetBean> call2 = JavaRetrofitClient.getApiService().getTargetList();
        call2.enqueue(new JavaResponseHandler<LearnTargetBean>() {
            @Override
            public void onSuccess(LearnTargetBean learnTargetBean) {
                if(learnTargetBean!=null && learnTargetBean.isSuccess()){
                    call.onSuccess(learnTargetBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Reads the current target with uid and token. Its reply type is shared with setLearnTarget.
     */
    public static void getLearnTarget(String uid, String token, final HttpCallback<LearnTargetResult> call) {

        Call<LearnTargetResult> call2 = JavaRetrofitClient.getApiService().getLearnTarget(uid,token);
        call2.enqueue(new JavaResponseHandler<LearnTargetResult>() {
            @Override
            public void onSuccess(LearnTargetResult learnTargetResult) {
                if(learnTargetResult!=null && learnTargetResult.isSuccess()){
                    call.onSuccess(learnTargetResult);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * Writes the target as a JSON body. The same LearnTargetResult success check as getLearnTarget
     * applies.
     */
    public static void setLearnTarget(String json, final HttpCallback<LearnTargetResult> call) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Call<LearnTargetResult> call2 = JavaRetrofitClient.getApiService().setLearnTarget(body);
        call2.enqueue(new JavaResponseHandler<LearnTargetResult>() {
            @Override
            public void onSuccess(LearnTargetResult learnTargetResult) {
                if(learnTargetResult!=null && learnTargetResult.isSuccess()){
                    call.onSuccess(learnTargetResult);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * type and current are ints passed without validation.
     */
    public static void getExerciseInfo(String uid, String token, int type, int current, final HttpCallback<ExerciseInfoBean> call) {

        Call<ExerciseInfoBean> call2 = JavaRetrofitClient.getApiService().getExerciseInfo(uid,token,type,current);
        call2.enqueue(new JavaResponseHandler<ExerciseInfoBean>() {
            @Override
            public void onSuccess(ExerciseInfoBean exerciseInfoBean) {
                if(exerciseInfoBean!=null && exerciseInfoBean.isSuccess()){
                    call.onSuccess(exerciseInfoBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * The four strings are forwarded in the order source, type, uid, token.
     */
    public static void quickExperience(String source, String type, String uid, String token, final HttpCallback<QuickExperienceBean> call){
        Call<QuickExperienceBean > call2 = JavaRetrofitClient.getApiService().quickExperience(source,type,uid,token);
        call2.enqueue(new JavaResponseHandler<QuickExperienceBean>() {
            @Override
            public void onSuccess(QuickExperienceBean quickExperienceBean) {
                if(quickExperienceBean!=null&&quickExperienceBean.isSuccess()){
                    call.onSuccess(quickExperienceBean);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }



    /**
     * Sends caller-built JSON. The recognition result is only delivered when isSuccess() is true.
     */
    public static void autoSpeechVoice(String json, final HttpCallback<AutoSpeechVoiceResult> call) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<AutoSpeechVoiceResult> call2 = JavaRetrofitClient.getApiService().autoSpeechVoice(body);
        call2.enqueue(new JavaResponseHandler<AutoSpeechVoiceResult>() {
            @Override
            public void onSuccess(AutoSpeechVoiceResult autoSpeechVoiceResult) {
                if(autoSpeechVoiceResult!=null && autoSpeechVoiceResult.isSuccess()){
                    call.onSuccess(autoSpeechVoiceResult);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });
    }



    /**
     * The raw String body is handed on as it arrives; only a null body counts as failure, so an
     * empty string still reaches onSuccess.
     */
    public static void getLanguage(String token, final HttpCallback<String> call) {

        Call<String> call2 = JavaRetrofitClient.getApiService().getLanguage(token);
        call2.enqueue(new JavaResponseHandler<String>() {
            @Override
            public void onSuccess(String language) {
                if(language!=null){
                    call.onSuccess(language);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Unlike most calls in this class, the result is not checked with isSuccess. Any non-null
     * body, including one the server marks as unsuccessful, goes to onSuccess, so callers must
     * inspect the result themselves.
     */
    public static void getGradeResult(String uid, String appId, String token, final HttpCallback<GradeTestResult> call) {

        Call<GradeTestResult> call2 = JavaRetrofitClient.getApiService().getGradeResult(uid,appId,token);
        call2.enqueue(new JavaResponseHandler<GradeTestResult>() {
            @Override
            public void onSuccess(GradeTestResult result) {
                // A null body is the only case routed to onFailure here.
                if(result!=null ){
                    call.onSuccess(result);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    /**
     * Posts the grade result as JSON. Unlike getGradeResult, the reply must pass isSuccess before
     * it reaches the caller.
     */
    public static void putGradeResult(String json, final HttpCallback<GradeTestResult> call) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<GradeTestResult> call2 = JavaRetrofitClient.getApiService().putGradeResult(body);
        call2.enqueue(new JavaResponseHandler<GradeTestResult>() {
            @Override
            public void onSuccess(GradeTestResult result) {
                if(result!=null && result.isSuccess()){
                    call.onSuccess(result);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }


    /**
     * As with getGradeResult, only null is treated as failure. A non-null GradeContentData goes to
     * onSuccess whatever its own status says.
     */
    public static void getGradeContent(String uid, String appId, String token, final HttpCallback<GradeContentData> call) {

        Call<GradeContentData> call2 = JavaRetrofitClient.getApiService().getGradeContent(uid,appId,token);
        call2.enqueue(new JavaResponseHandler<GradeContentData>() {
            @Override
            public void onSuccess(GradeContentData gradeContentDatas) {
                if(gradeContentDatas!=null ){
                    call.onSuccess(gradeContentDatas);
                }else {
                    call.onFailure();
                }
            }

            @Override
            public void onFail() {
                call.onFailure();
            }
        });

    }

    //会员商品列表
    public static void getProductLists(String deviceId, String userId, String verify, String productType, String payArea, String platForm, int innerVersion, String productVersion, final HttpCallback<ProductListsWrapper> callback) {
        RetrofitClient.getApiService().getProductLists(deviceId, userId, verify, productType, payArea, platForm, innerVersion, productVersion).enqueue(new ResponseHandler<ProductListsWrapper>() {
            @Override
            public void onSuccess(ProductListsWrapper result) {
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

    //解锁章节
    public static void unlockChapter(String deviceId, String userId, String verify, String courseCode, String chapterCode, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().unlockChapter(deviceId, userId, verify, courseCode, chapterCode).enqueue(new ResponseHandler<Success>() {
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

    //章节的全部学习记录（该包装类没有成功标志，只判断非空）
    public static void getChapterAllRecord(String deviceId, String userId, String verify, String chapterCode, final HttpCallback<ChapterContentWrapper> callback) {
        RetrofitClient.getApiService().getChapterAllRecord(deviceId, userId, verify, chapterCode).enqueue(new ResponseHandler<ChapterContentWrapper>() {
            @Override
            public void onSuccess(ChapterContentWrapper result) {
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

    //删除错题
    public static void delWrongContent(String deviceId, String userId, String verify, String wrongContentId, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().delWrongContent(deviceId, userId, verify, wrongContentId).enqueue(new ResponseHandler<Success>() {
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

    //课程收藏（分页）
    public static void getCourseCollect(String deviceId, String userId, String verify, String courseCode, int page, final HttpCallback<RevisionCollectWrapper> callback) {
        RetrofitClient.getApiService().getCourseCollect(deviceId, userId, verify, courseCode, page).enqueue(new ResponseHandler<RevisionCollectWrapper>() {
            @Override
            public void onSuccess(RevisionCollectWrapper result) {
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

    //复习收藏内容
    public static void reviseCollect(String deviceId, String userId, String verify, String courseCode, final HttpCallback<RevisionCollectWrapper> callback) {
        RetrofitClient.getApiService().reviseCollect(deviceId, userId, verify, courseCode).enqueue(new ResponseHandler<RevisionCollectWrapper>() {
            @Override
            public void onSuccess(RevisionCollectWrapper result) {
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

    //复习错题内容
    public static void reviseWrong(String deviceId, String userId, String verify, String courseCode, final HttpCallback<RevisionWrongWrapper> callback) {
        RetrofitClient.getApiService().reviseWrong(deviceId, userId, verify, courseCode).enqueue(new ResponseHandler<RevisionWrongWrapper>() {
            @Override
            public void onSuccess(RevisionWrongWrapper result) {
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

    //消灭错题（wrongIds 以逗号分隔）
    public static void perishWrongContent(String deviceId, String userId, String verify, String courseCode, String wrongIds, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().perishWrongContent(deviceId, userId, verify, courseCode, wrongIds).enqueue(new ResponseHandler<Success>() {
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

    //扣除课币
    public static void reduceCoins(String deviceId, String verify, String userId, int coins, String coinsToken, String courseCode, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().reduceCoins(deviceId, verify, userId, coins, coinsToken, courseCode).enqueue(new ResponseHandler<Success>() {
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

    //领取邀请奖励
    public static void getInvitePrizes(String deviceId, String userId, String verify, String inviteId, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().getInvitePrizes(deviceId, userId, verify, inviteId).enqueue(new ResponseHandler<Success>() {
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

    //增加课币（与 reduceCoins 对应，coinsToken 防止重复提交）
    public static void addCoins(String deviceId, String verify, String userId, int coins, String coinsToken, String courseCode, final HttpCallback<Success> callback) {
        RetrofitClient.getApiService().addCoins(deviceId, verify, userId, coins, coinsToken, courseCode).enqueue(new ResponseHandler<Success>() {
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
}
