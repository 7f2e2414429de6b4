/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each abstract method binds one
 * request (its HTTP method, path and named parameters) to a Call, whose response body a converter
 * turns into the declared result type. A Retrofit instance builds a proxy from this interface.
 * Every method called on that proxy returns an unstarted Call, which the caller must execute or
 * enqueue, and a Call runs only once unless it is cloned. Older methods mostly send a device_id,
 * verify and user_id trio by name. Later ones carry token, sign or sys_token values, or a prebuilt
 * RequestBody. Many paths are declared several times with different parameter lists, so the
 * overload the compiler picks from the caller's arguments decides which names reach the server.
 */
package com.evredor.Rest.api;

import com.evredor.Rest.Model.Card.ShareAddress;
import com.evredor.Rest.Model.Course.CourseListWrapper;
import com.evredor.Rest.Model.Course.FormRecordWrapper;
import com.evredor.Rest.Model.Course.SubscribeCourseWrapper;
import com.evredor.Rest.Model.Developer.CardCommentsWraper;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.Model.Developer.CourseCardsListWrapper;
import com.evredor.Rest.Model.Discovery.Games;
import com.evredor.Rest.Model.Store.CoursePurchaseState;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.Model.User.ArrayResult;
import com.evredor.Rest.Model.User.CountryWrapper;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.Rest.Model.Value;
import com.evredor.bean.ADBean;
import com.evredor.bean.ActiveCodeWrapper;
import com.evredor.bean.ActivityWrapper;
import com.evredor.bean.AlbumListWrapper;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.BeMember;
import com.evredor.bean.CoinTask;
import com.evredor.bean.CoinsGet;
import com.evredor.bean.Configuration;
import com.evredor.bean.CountryInfoWrapper;
import com.evredor.bean.DealDetail;
import com.evredor.bean.IMSwitchConfig;
import com.evredor.bean.IatConfigWrapper;
import com.evredor.bean.LanguageCourseWrapper;
import com.evredor.bean.MemberCheck;
import com.evredor.bean.Products;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.RecourseBeanWrapper;
import com.evredor.bean.ResponseWrapper;
import com.evredor.bean.SearchOfficialBean;
import com.evredor.bean.SearchPartner;
import com.evredor.bean.ShareGetCoin;
import com.evredor.bean.TopicDetailBean;
import com.evredor.bean.UpdateUserInfoWrapper;
import com.evredor.bean.UserCourseDetail;
import com.evredor.bean.UserVouchers;
import com.evredor.bean.WXOrderParams;
import com.evredor.bean.WalletInfoWrapper;
import com.evredor.bean.course.KidCourseDetailWrapper;
import com.evredor.bean.course.PSTCourseDetailWrapper;
import com.evredor.bean.course.RecordListsWrapper;
import com.evredor.bean.course.RecordShareInfo;
import com.evredor.bean.course.SubscribeResultWrapper;
import com.evredor.bean.feed.DynamicBean;
import com.evredor.bean.feed.FeedCommentsBean;
import com.evredor.bean.feed.FeedCourseDetailBean;
import com.evredor.bean.feed.FeedPersonalRadiosWrapper;
import com.evredor.bean.feed.FeedPrizeDetail;
import com.evredor.bean.feed.Feeds;
import com.evredor.bean.feed.OlympicEnrollResultWrapper;
import com.evredor.bean.feed.OlympicEnrollStateWrapper;
import com.evredor.bean.feed.OthersFeeds;
import com.evredor.bean.feed.PartnerDetailBean;
import com.evredor.bean.feed.PubCommentSuccess;
import com.evredor.bean.feed.PubFeedSuccess;
import com.evredor.bean.feed.TopicFeeds;
import com.evredor.bean.feed.TopicLists;
import com.evredor.bean.feed.dialect.DialectLangs;
import com.evredor.bean.feed.dialect.DialectModuleContent;
import com.evredor.bean.feed.dialect.DialectModuleWrapper;
import com.evredor.bean.im.FollowerBeanWrapper;
import com.evredor.bean.im.FollowingBeanWrapper;
import com.evredor.bean.im.PartnersWrapper;
import com.evredor.bean.im.SearchPersonWrapper;
import com.evredor.bean.languagemap.LanguageMapsWrapper;
import com.evredor.bean.login.CheckUserStateWrapper;
import com.evredor.bean.login.LanguageStateBean;
import com.evredor.bean.login.LoginResultBean;
import com.evredor.bean.login.LoginResultWrapper;
import com.evredor.bean.login.PhoneNumberExistWrapper;
import com.evredor.bean.login.SnsExistWrapper;
import com.evredor.bean.login.SnsRegResultWrapper;
import com.evredor.bean.login.StudyProgressWrapper;
import com.evredor.bean.login.UserInfoBean;
import com.evredor.bean.product.ProductListsWrapper;
import com.evredor.certificate.topic.model.CertEnrollStateWrapper;
import com.evredor.certificate.topic.model.ObtainedCertWrapper;
import com.evredor.course.model.CourseContentWrapper;
import com.evredor.course.model.CourseSubscribeWrapper;
import com.evredor.course.model.CourseVersion;
import com.evredor.course.model.LanguageListWrapper;
import com.evredor.course.model.LearnInfoWrapper;
import com.evredor.course.model.LearnRecordRankWrapper;
import com.evredor.course.model.PartResultWrapper;
import com.evredor.course.model.SignRecordWrapper;
import com.evredor.course.model.SignResultWrapper;
import com.evredor.course.model.SignStateWrapper;
import com.evredor.course.model.StudyDurationWrapper;
import com.evredor.course.model.UnlockedChapterWrapper;
import com.evredor.course.model.VideoListWrapper;
import com.evredor.course.model.courseLevel.CourseInfoWrapper;
import com.evredor.course.model.heart.HeartInfoWrapper;
import com.evredor.course.model.test.GradeTestContentWrapper;
import com.evredor.dictionary.model.DictAutoCompleteWrapper;
import com.evredor.dictionary.model.DictIndexFilterWrapper;
import com.evredor.dictionary.model.DictIndexSentenceWrapper;
import com.evredor.dictionary.model.DictIndexWordWrapper;
import com.evredor.dictionary.model.DictSentenceDetailWrapper;
import com.evredor.dictionary.model.DictSentenceListWrapper;
import com.evredor.dictionary.model.DictWordDetailWrapper;
import com.evredor.dictionary.model.DictionarySearchWrapper;
import com.evredor.dictionary.model.ScribbleWordWrapper;
import com.evredor.discovery.model.CourseListsWrapper;
import com.evredor.discovery.model.DiscoverWrapper;
import com.evredor.discovery.model.DiscoveryLanguageWrapper;
import com.evredor.discovery.model.SearchRadioWrapper;
import com.evredor.exam.model.GradeResultWrapper;
import com.evredor.live.model.LiveCommentWrapper;
import com.evredor.live.model.LiveDetailWrapper;
import com.evredor.live.model.LivePraiseWrapper;
import com.evredor.live.model.LiveReplayWrapper;
import com.evredor.live.model.SubRadioListWrapper;
import com.evredor.mate.entity.AlbumPricesEntity;
import com.evredor.mate.entity.MateAlbumCotentEntity;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.member.model.DutyPlanWrapper;
import com.evredor.member.model.MemberBenefitWrapper;
import com.evredor.member.model.MemberInfoWrapper;
import com.evredor.member.model.NonmemberInfoWrapper;
import com.evredor.member.model.PaymentHistoryWrapper;
import com.evredor.member.model.VoucherListWrapper;
import com.evredor.profile.model.CommonUserInfoWrapper;
import com.evredor.profile.model.CountriesListWrapper;
import com.evredor.profile.model.InterestListWrapper;
import com.evredor.profile.model.LanguagesListWrapper;
import com.evredor.profile.model.NoviceGiftWrapper;
import com.evredor.profile.model.ReportTypesWrapper;
import com.evredor.profile.model.SwitchesInfoWrapper;
import com.evredor.radio.model.PubCommentWraper;
import com.evredor.review.model.ChapterCatalogsWrapper;
import com.evredor.review.model.ChapterContentWrapper;
import com.evredor.review.model.CollectRecordWrapper;
import com.evredor.review.model.RevisionCollectWrapper;
import com.evredor.review.model.RevisionWrongWrapper;
import com.evredor.review.model.GeneralLevelWrapper;
import com.evredor.review.model.MateIndexEntity;
import com.evredor.review.model.RevisionContentWrapper;
import com.evredor.review.model.RevisionHomeWrapper;
import com.evredor.review.model.RevisionStateWrapper;
import com.evredor.review.model.RevisionTimeLinesWrapper;
import com.evredor.rongyun.model.BlacklistBean;
import com.evredor.rongyun.model.FriendAppliedWrapper;
import com.evredor.rongyun.model.FriendsListBean;
import com.evredor.rongyun.model.MessageLimitWrapper;
import com.evredor.rongyun.model.OnlineStateWrapper;
import com.evredor.rongyun.model.RCUserInfo;
import com.evredor.rongyun.model.TokenSuccess;
import com.evredor.rongyun.model.UserFollowsWrapper;
import com.evredor.rongyun.model.UserRelationWrapper;
import com.evredor.sign.model.DailyReadingWrapper;
import com.evredor.translate.bean.BannerEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.VersionControlBean;
import com.evredor.bean.login.ThirdBindStateBean;
import com.evredor.clockin.bean.ClockInContentBean;
import com.evredor.clockin.bean.ClockInGiftBean;
import com.evredor.clockin.bean.ClockInInteractiveRecordBean;
import com.evredor.clockin.bean.ClockInLangsKeyBean;
import com.evredor.clockin.bean.ClockInLanguagesBean;
import com.evredor.clockin.bean.ClockInListBean;
import com.evredor.clockin.bean.ClockInPraiseStateBean;
import com.evredor.clockin.bean.ClockInShareInfoWrapper;
import com.evredor.clockin.bean.ClockInStateBean;
import com.evredor.contest.model.ContestCommentBean;
import com.evredor.contest.model.ContestDetailResult;
import com.evredor.contest.model.ContestLikeResult;
import com.evredor.contest.model.ContestTaskBean;
import com.evredor.contest.model.ContestTimeLineBean;
import com.evredor.contest.model.ForwardResult;
import com.evredor.contest.model.InviteInfoBean;
import com.evredor.contest.model.ReceiveAwardBean;
import com.evredor.contest.model.TaskAwardBean;
import com.evredor.contest.model.TeamMemberResult;
import com.evredor.contest.model.TeamStateBean;
import com.evredor.contest.model.VoteResult;
import com.evredor.course.model.StudyTimeBean;
import com.evredor.course.model.UploadStudyTimeResult;
import com.evredor.course.model.talk.RecommendInfoBean;
import com.evredor.course.model.talk.RecommendTalkerBean;
import com.evredor.course.model.talk.RoomStateBean;
import com.evredor.courseBasic.model.AutoSpeechVoiceResult;
import com.evredor.courseBasic.model.CheckSceneResult;
import com.evredor.courseBasic.model.ExerciseInfoBean;
import com.evredor.courseBasic.model.QuickExperienceBean;
import com.evredor.courseBasic.model.TrainingCourseBean;
import com.evredor.courseImprove.model.LevelTestStatusBean;
import com.evredor.exam.model.grade.GradeContentData;
import com.evredor.exam.model.grade.GradeTestResult;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.model.BrainwashAndFollowBean;
import com.evredor.freeTalk.model.CreateAIChatBean;
import com.evredor.freeTalk.model.HomePageSceneBean;
import com.evredor.freeTalk.model.SceneResultBean;
import com.evredor.freeTalk.model.SceneResultBeanV3;
import com.evredor.freeTalk.model.SceneRoleBean;
import com.evredor.freeTalk.model.SceneTag;
import com.evredor.freeTalk.model.SplashAIChatBean;
import com.evredor.home.model.ReceiveRewardResult;
import com.evredor.home.model.RewardListBean;
import com.evredor.ielts.model.AllExaminerBean;
import com.evredor.ielts.model.CheckExamHistoryBean;
import com.evredor.ielts.model.ExamReportBean;
import com.evredor.ielts.model.ExamStartBean;
import com.evredor.ielts.model.ExamTopicListBean;
import com.evredor.ielts.model.GenerationVoiceBean;
import com.evredor.ielts.model.HomePageInfoBean;
import com.evredor.ielts.model.MineExamInfo;
import com.evredor.ielts.model.Part1QuestionResult;
import com.evredor.ielts.model.Part2QuestionResult;
import com.evredor.ielts.model.Part3QuestionResult;
import com.evredor.ielts.model.PartAnswerBean;
import com.evredor.ielts.model.PracticeQuestionsBean;
import com.evredor.ielts.model.PracticeReportBean;
import com.evredor.ielts.model.PrefaceTalkBean;
import com.evredor.ielts.model.QuestionTipBean;
import com.evredor.ielts.model.ReceiveCoinsBean;
import com.evredor.ielts.model.ReportListBean;
import com.evredor.ielts.model.ReportMonthBean;
import com.evredor.ielts.model.SelectExaminerResult;
import com.evredor.ielts.model.TopicListBean;
import com.evredor.ielts.model.TopicTagBean;
import com.evredor.ifly.model.SpeechRecognitionBean;
import com.evredor.login.model.GuideStateBean;
import com.evredor.login.model.LanguageListBean;
import com.evredor.login.model.LearnTargetBean;
import com.evredor.login.model.LearnTargetResult;
import com.evredor.login.model.LevelInfoBean;
import com.evredor.login.model.MinePartnerBean;
import com.evredor.login.model.PartnerListWrapper;
import com.evredor.login.model.ReceiveMemberBean;
import com.evredor.mate.entity.CompetitionDetailResult;
import com.evredor.mate.entity.VerifyIdenntyResult;
import com.evredor.member.model.MemberBannerInfo;
import com.evredor.mine.model.CoinsRecordBean;
import com.evredor.mine.model.CouponBean;
import com.evredor.mine.model.DailyPrizeBean;
import com.evredor.mine.model.MemberProductBean;
import com.evredor.mine.model.PrivilegeResultBean;
import com.evredor.mine.model.ReceivePrizeBean;
import com.evredor.mine.model.ShowCoinProductBean;
import com.evredor.mine.model.StudyRecordBean;
import com.evredor.profile.model.GradeTaskListBean;
import com.evredor.sign.model.PracticeStateBean;
import com.evredor.talklive.bean.AdvanceNoticeBannerBean;
import com.evredor.talklive.bean.AdvanceNoticeBean;
import com.evredor.talklive.bean.AgoraTokenBean;
import com.evredor.talklive.bean.ApplyListResult;
import com.evredor.talklive.bean.AudienceListBean;
import com.evredor.talklive.bean.BackPackGiftResultBean;
import com.evredor.talklive.bean.BannerResultBean;
import com.evredor.talklive.bean.BillingDetailBean;
import com.evredor.talklive.bean.BillingHistoryBean;
import com.evredor.talklive.bean.BroadCasterListBean;
import com.evredor.talklive.bean.FinishLiveResult;
import com.evredor.talklive.bean.FollowRoomBean;
import com.evredor.talklive.bean.FollowStateBean;
import com.evredor.talklive.bean.FoundRoomBeforeEntity;
import com.evredor.talklive.bean.FoundRoomEntity;
import com.evredor.talklive.bean.GiftResultBean;
import com.evredor.talklive.bean.InviteListResult;
import com.evredor.talklive.bean.InviteResult;
import com.evredor.talklive.bean.JoinRoomBean;
import com.evredor.talklive.bean.JudgeUserEntity;
import com.evredor.talklive.bean.LivePreviewDetail;
import com.evredor.talklive.bean.LiveStatisticsBean;
import com.evredor.talklive.bean.MateCompetitionBean;
import com.evredor.talklive.bean.MateCompetitionInfoBean;
import com.evredor.talklive.bean.MateCompetitionSchoolBean;
import com.evredor.talklive.bean.MateCompetitionShareVoteResult;
import com.evredor.talklive.bean.MateCompetitionTitleBean;
import com.evredor.talklive.bean.MateCompetitionVoteBean;
import com.evredor.talklive.bean.MateCompetitionVoteResult;
import com.evredor.talklive.bean.MemberEntity;
import com.evredor.talklive.bean.MemberInfoBean;
import com.evredor.talklive.bean.PackageAvatarBean;
import com.evredor.talklive.bean.PackageGiftBean;
import com.evredor.talklive.bean.PackageReceivedBean;
import com.evredor.talklive.bean.PaymentConfigResult;
import com.evredor.talklive.bean.PreviewListBean;
import com.evredor.talklive.bean.ProhibitTimeBean;
import com.evredor.talklive.bean.ProhibitUserBean;
import com.evredor.talklive.bean.RealPartnersBean;
import com.evredor.talklive.bean.RecommendRoomBean;
import com.evredor.talklive.bean.RoomLanguageListBean;
import com.evredor.talklive.bean.RoomListBean;
import com.evredor.talklive.bean.ShieldUserBean;
import com.evredor.talklive.bean.SyncUserResult;
import com.evredor.talklive.bean.TalkBannerBean;
import com.evredor.talklive.bean.TalkPartnerBean;
import com.evredor.talklive.bean.TalkRoomBean;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.bean.VerifyMessageBean;
import com.evredor.talklive.bean.WhiteBoardBean;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import com.evredor.Rest.Model.Course.SubscribeCourseBean;
import com.evredor.bean.ActiveCodeBean;
import com.evredor.bean.login.UserInfo;

/**
 * 业务接口定义
 *
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("/user/logout")
    Call<Success> logout(@Field("device_id") String deviceId,@Field("verify") String verify,
                         @Field("user_id") String userId);

    /**
     * Posts the trio plus snsType as a form. All four values are Strings in one row, so swapping
     * snsType with userId at a call site still compiles and only the server can reject it.
     */
    @FormUrlEncoded
    @POST("/umv1/user/unbind/sns")
    Call<Success> unBindThirdParty(@Field("device_id") String deviceId, @Field("verify") String verify,
                                   @Field("user_id") String userId, @Field("snsType") String snsType);

    /**
     * The Java argument verifyCode is sent under the field name code. The server reads names, not
     * positions, but callers must still pass code before phonenumber, because both are Strings and
     * a swap is not caught at compile time.
     */
    @FormUrlEncoded
    @POST("/umv1/user/bind/mobile")
    Call<Success> thirdPartyBindPhone(@Field("device_id") String deviceId, @Field("verify") String verify,
                                      @Field("user_id") String userId, @Field("code") String verifyCode,
                                      @Field("phonenumber") String phonenumber);

    /**
     * regState is the only primitive here, so it is always sent, 0 included. Every String field
     * can be dropped by passing null. sns_user_id and phone_user_id can both appear in the same
     * request, each filled independently by the caller.
     */
    @FormUrlEncoded
    @POST("/umv1/user/login/sns/reg")
    Call<SnsRegResultWrapper> userSnsRegister(@Field("device_id") String deviceId, @Field("regState") int regState,
                                              @Field("sns_user_id") String sns_user_id, @Field("phone_user_id") String phone_user_id,
                                              @Field("phonenumber") String phonenumber,
                                              @Field("snsType") String snsType,   @Field("snsnumber") String snsnumber,
                                              @Field("snsnick") String snsnick,   @Field("photo") String photo,
                                              @Field("gender") String gender);

    /**
     * Carries the same profile values as userSnsRegister, but as GET query parameters. Retrofit
     * percent-encodes each value into the URL, so a nickname containing & or = stays one value
     * instead of splitting into extra parameters.
     */
    @GET("/umv1/user/login/sns/sign")
    Call<SnsRegResultWrapper> userSnsLogin(@Query("device_id") String deviceId, @Query("snsType") String snsType,
                                           @Query("snsnumber") String snsnumber, @Query("snsnick") String snsnick,
                                           @Query("photo") String photo, @Query("gender") String gender);

    /**
     * Form-posts only device_id and phonenumber, so no verify or user_id trio is needed. The
     * CheckUserStateWrapper result is the same type that checkSns returns.
     */
    @FormUrlEncoded
    @POST("/umv1/user/login/check/phone")
    Call<CheckUserStateWrapper> checkPhone(@Field("device_id") String deviceId, @Field("phonenumber") String phonenumber);

    /**
     * Same result type as checkPhone, but keyed by snsnumber and snsType. Both are Strings, so
     * they must be passed in exactly this order.
     */
    @FormUrlEncoded
    @POST("/umv1/user/login/check/sns")
    Call<CheckUserStateWrapper> checkSns(@Field("device_id") String deviceId, @Field("snsnumber") String snsnumber,
                                         @Field("snsType") String snsType);

    /**
     * Sends the same three fields as checkSns, but to a path under bind rather than login, and
     * parses the reply as SnsExistWrapper instead of CheckUserStateWrapper.
     */
    @FormUrlEncoded
    @POST("/umv1/user/bind/sns/exists")
    Call<SnsExistWrapper> checkSnsExist(@Field("device_id") String deviceId, @Field("snsnumber") String snsnumber,
                                        @Field("snsType") String snsType);

    /**
     * Unversioned path that sends the trio in device_id, verify, user_id order. The umv1
     * getCountriesList further down sends only device_id and returns a different wrapper type.
     */
    @GET("/info/get_countries")
    Call<CountryWrapper> getCountries(@Query("device_id") String deviceId, @Query("verify") String verify,
                                      @Query("user_id") String userId);

    /**
     * Here user_id comes before verify, the reverse of getCountries just above. Because every
     * argument is a String, copying an argument list from one method to the other swaps the two
     * values silently.
     */
    @GET("/umv1/info/report/types")
    Call<ReportTypesWrapper> getReportTypes(@Query("device_id") String deviceId, @Query("user_id") String userId,
                                            @Query("verify") String verify);

    /**
     * images is a single String field, unlike pubFeed's repeated image_urls[] field, so several
     * images must be packed into one value by the caller. A null content or images omits that
     * field from the form.
     */
    @FormUrlEncoded
    @POST("/umv1/info/report")
    Call<Success> userReport(@Field("device_id") String deviceId,
                             @Field("verify") String verify,
                             @Field("user_id") String userId,
                             @Field("reported_uid") String reportedUid,
                             @Field("report_type_uuid") String reportTypeUuid,
                             @Field("content") String content,
                             @Field("images") String images);

    /**
     * Sends only device_id, so the request carries no user identity, and two users on one device
     * send identical URLs.
     */
    @GET("/umv1/langs/v2/lists")
    Call<LanguagesListWrapper> getLanguagesList(@Query("device_id") String deviceId);

    /**
     * Same single-parameter shape as getLanguagesList, returning the CountriesListWrapper type
     * rather than the CountryWrapper from getCountries.
     */
    @GET("/umv1/info/countries")
    Call<CountriesListWrapper> getCountriesList(@Query("device_id") String deviceId);

    /**
     * Three-argument form in device_id, user_id, verify order. A one-argument overload on the same
     * path, further down, sends a token parameter instead, and the compiler chooses between them
     * by argument count.
     */
    @GET("/umv1/info/interest")
    Call<InterestListWrapper> getInterestList(@Query("device_id") String deviceId, @Query("user_id") String userId,
                                              @Query("verify") String verify);

    /**
     * user_id and other_user_id are adjacent Strings, so swapping them compiles and asks about the
     * wrong account. A null otherUserId drops that parameter from the query entirely.
     */
    @GET("/umv1/user/info/other-info")
    Call<CommonUserInfoWrapper> getOtherUserInfo(@Query("device_id") String deviceId,
                                                 @Query("user_id") String userId,
                                                 @Query("verify") String verify,
                                                 @Query("other_user_id") String otherUserId);
    /**
     * Changes state with a GET, so the note text travels in the URL query. A null note omits the
     * parameter altogether, which differs from an empty string: that still sends note= with no
     * value.
     */
    @GET("/imv1/relation/set/note")
    Call<Success> setFriendNote(@Query("device_id") String deviceId,
                                @Query("verify") String verify,
                                @Query("user_id") String userId,
                                @Query("note_user_id") String noteUserId,
                                @Query("note") String note);
    /**
     * page and pageSize are ints, so both are always sent as decimal text; for example 2 and 20
     * give page=2&pageSize=20. A three-argument overload further down targets this path with
     * user_identity instead of the trio.
     */
    @GET("/imv1/relation/follower")
    Call<UserFollowsWrapper> getUserFollower(@Query("device_id") String deviceId,
                                                      @Query("verify") String verify,
                                                      @Query("user_id") String userId,
                                                      @Query("query_user_id") String queryUserId,
                                                      @Query("page") int page,
                                                      @Query("pageSize") int pageSize);

    /**
     * Mirror of getUserFollower with the same six names, including camel-case pageSize, on the
     * following path. The user_identity overload below shares this path too.
     */
    @GET("/imv1/relation/following")
    Call<UserFollowsWrapper> getUserFollowing(@Query("device_id") String deviceId,
                                                       @Query("verify") String verify,
                                                       @Query("user_id") String userId,
                                                       @Query("query_user_id") String queryUserId,
                                                       @Query("page") int page,
                                                       @Query("pageSize") int pageSize);
    /**
     * Deletes through a GET and returns Success. The two-argument overload further down hits the
     * same path with user_id and course_code and returns GeneralEntity, so callers get a different
     * result type depending on which form they call.
     */
    @GET("/imv1/friend/del")
    Call<Success> delFriend(@Query("device_id") String deviceId,
                            @Query("verify") String verify,
                            @Query("user_id") String userId,
                            @Query("friend_user_id") String friendUserId);

    /**
     * Sends only the trio. The one-argument overload further down sends user_identity alone to the
     * same path.
     */
    @GET("/imv1/friend/applied/infos")
    Call<FriendAppliedWrapper> getAppliedInfo(@Query("device_id") String deviceId,
                              @Query("verify") String verify,
                              @Query("user_id") String userId);
    /**
     * The Java parameter friendUserId goes out as apply_uid; only the annotation value appears on
     * the wire.
     */
    @GET("/imv1/friend/apply")
    Call<Success> friendApply(@Query("device_id") String deviceId,
                              @Query("verify") String verify,
                              @Query("user_id") String userId,
                              @Query("apply_uid") String friendUserId);
    /**
     * The last slot takes applyId rather than a user id, so although its shape matches
     * friendApply, the two methods expect different kinds of identifier in the same position.
     */
    @GET("/imv1/friend/apply/pass")
    Call<Success> friendApplyPass(@Query("device_id") String deviceId,
                              @Query("verify") String verify,
                              @Query("user_id") String userId,
                              @Query("applyId") String applyId);
    /**
     * The Java argument friendUserId is sent as rc_user_id. A two-argument overload on the same
     * path sends user_id and course_code instead.
     */
    @GET("/imv1/user/info")
    Call<RCUserInfo> rcGetUserInfo(@Query("device_id") String deviceId,
                                   @Query("verify") String verify,
                                   @Query("user_id") String userId,
                                   @Query("rc_user_id") String friendUserId);
    /**
     * Sends query_user_id separately from user_id, so the two values may differ. A one-argument
     * user_identity overload further down shares this path.
     */
    @GET("/imv1/friend/list")
    Call<FriendsListBean> friendList(@Query("device_id") String deviceId,
                                   @Query("verify") String verify,
                                   @Query("user_id") String userId,
                                   @Query("query_user_id") String queryUserId);
    /**
     * The trio is the entire request, and the reply is parsed as TokenSuccess rather than the
     * usual Success type.
     */
    @GET("/imv1/user/token")
    Call<TokenSuccess> rcGetUserToken(@Query("device_id") String deviceId,
                                      @Query("verify") String verify,
                                      @Query("user_id") String userId);
    /**
     * Trio form of the black-list read. An overload further down on the same path sends token and
     * sys_token instead.
     */
    @GET("/imv1/user/black_list")
    Call<BlacklistBean> blackList(@Query("device_id") String deviceId,
                                  @Query("verify") String verify,
                                  @Query("user_id") String userId);
    /**
     * Adds to the black list with a GET, naming the other account in black_user_id. The overload
     * below returns GeneralEntity and sends course_code instead.
     */
    @GET("/imv1/user/add_black_list")
    Call<Success> rcAddBlacklist(@Query("device_id") String deviceId,
                                 @Query("verify") String verify,
                                 @Query("user_id") String userId,
                                 @Query("black_user_id") String blackUserId);
    /**
     * Uses exactly the parameter names of rcAddBlacklist, so only the path decides whether a user
     * is added or removed. Calling the wrong method compiles without complaint.
     */
    @GET("/imv1/user/remove_black_list")
    Call<Success> rcRemoveFromBlacklist(@Query("device_id") String deviceId,
                                        @Query("verify") String verify,
                                        @Query("user_id") String userId,
                                        @Query("black_user_id") String blackUserId);

    /**
     * send_num is an int and so always present; a count of 0 goes out as send_num=0 rather than
     * being omitted. from_uid and send_to_uid are both Strings and must not be swapped.
     */
    @GET("/imv1/msg/state/set")
    Call<Success> uploadSendStrangerMsg(@Query("device_id") String deviceId,
                                             @Query("verify") String verify,
                                             @Query("user_id") String userId,
                                             @Query("from_uid") String fromUserId,
                                             @Query("send_to_uid") String toUserId,
                                             @Query("send_num") int sendNum);

    /**
     * Uses the same from_uid and send_to_uid names as uploadSendStrangerMsg, without send_num. A
     * read made with the two ids swapped asks about the opposite direction.
     */
    @GET("/imv1/msg/state")
    Call<MessageLimitWrapper> getSendStrangerMsgNum(@Query("device_id") String deviceId,
                                                              @Query("verify") String verify,
                                                              @Query("user_id") String userId,
                                                              @Query("from_uid") String fromUid,
                                                              @Query("send_to_uid") String sendToUid);
    /**
     * Identical parameters and result type to follow, declared next. Only the path separates
     * cancelling from following, so a toggle at the caller must select the method explicitly.
     */
    @GET("/imv1/relation/cancel")
    Call<ResponseWrapper> cancel(@Query("device_id") String deviceId,
                                 @Query("verify") String verify,
                                 @Query("user_id") String userId,
                                 @Query("following_id") String followingId);
    /**
     * following_id carries the other account. The reply is the same ResponseWrapper that cancel
     * returns.
     */
    @GET("/imv1/relation/follow")
    Call<ResponseWrapper> follow(@Query("device_id") String deviceId,
                                 @Query("verify") String verify,
                                 @Query("user_id") String userId,
                                 @Query("following_id") String followingId);

    /**
     * Uses lower-case pagesize, whereas the imv1 relation endpoints use pageSize. Each path reads
     * only its own spelling, so the names must not be unified. An overload further down drops
     * device_id and verify.
     */
    @GET("/relation/get_follower")
    Call<FollowerBeanWrapper> getFans(@Query("device_id") String deviceId,
                                      @Query("verify") String verify,
                                      @Query("user_id") String userId,
                                      @Query("page") int page,
                                      @Query("pagesize") int pageSize);

    /**
     * Same paging names and order as getFans, on the following path. A three-argument overload
     * further down drops device_id and verify.
     */
    @GET("/relation/get_following")
    Call<FollowingBeanWrapper> getFollowing(@Query("device_id") String deviceId,
                                            @Query("verify") String verify,
                                            @Query("user_id") String userId,
                                            @Query("page") int page,
                                            @Query("pagesize") int pageSize);

    /**
     * key_word is percent-encoded by Retrofit, so search text containing & or # stays inside this
     * one parameter instead of ending it.
     */
    @GET("/friend/search")
    Call<SearchPersonWrapper> search(@Query("device_id") String deviceId,
                                     @Query("verify") String verify,
                                     @Query("user_id") String userId,
                                     @Query("key_word") String keyWord);

    /**
     * Trio plus query_user_id. An overload further down sends a single user_identity value
     * instead.
     */
    @GET("/imv1/user/online/check")
    Call<OnlineStateWrapper> getOnlineState(@Query("device_id") String deviceId,
                                            @Query("verify") String verify,
                                            @Query("user_id") String userId,
                                            @Query("query_user_id") String queryUserId);

    /**
     * Only the trio is sent, with no target account. The one-argument overload further down sends
     * follow_id alone.
     */
    @GET("/imv1/info/relation")
    Call<UserRelationWrapper> getUserRelation(@Query("device_id") String deviceId,
                                              @Query("verify") String verify,
                                              @Query("user_id") String userId);

    /**
     * Parameter order here is device_id, user_id, verify, unlike the imv1 methods above. The
     * token-based overload further down returns SubscribeCourseBean rather than Success.
     */
    @GET("/capiv1/user/course/set/current/course")
    Call<Success> setCurCourse(@Query("device_id") String deviceId,
                                         @Query("user_id") String userId,
                                         @Query("verify") String verify,
                                         @Query("course_code") String courseCode);
    /**
     * Adds chapter_code to the setCurCourse shape. A three-argument overload further down sends
     * token with course_code and chapter_code.
     */
    @GET("/capiv1/user/course/set/current/chapter")
    Call<Success> setCurChapter(@Query("device_id") String deviceId,
                                         @Query("user_id") String userId,
                                         @Query("verify") String verify,
                                         @Query("course_code") String courseCode,
                                         @Query("chapter_code") String chapterCode);

    /**
     * dictState is a String, not a boolean, so the caller controls its exact text. Note that this
     * endpoint spells courseCode in camel case, while setCurCourse uses course_code.
     */
    @GET("/capiv1/study/set/dict")
    Call<Success> setDictState(@Query("device_id") String deviceId,
                                         @Query("user_id") String userId,
                                         @Query("verify") String verify,
                                         @Query("courseCode") String courseCode,
                                         @Query("dictState") String dictState);

    /**
     * Sends only the trio, in device_id, user_id, verify order, and shares the MateRecommendEntity
     * result type with several album list calls below.
     */
    @GET("/capiv1/mate/album/recommend")
    Call<MateRecommendEntity> getMateRecommend(@Query("device_id") String deviceId,
                                               @Query("user_id") String userId,
                                               @Query("verify") String verify);

    /**
     * Same three parameters as getMateRecommend, but parsed as MateIndexEntity.
     */
    @GET("/capiv1/mate/index")
    Call<MateIndexEntity> getMateIndex(@Query("device_id") String deviceId,
                                       @Query("user_id") String userId,
                                       @Query("verify") String verify);

    /**
     * updateTimeUnix is a long, so it is always sent in full decimal; for example 0 gives
     * updateTimeUnix=0. pageNo precedes pageSize here, the reverse of getMateList.
     */
    @GET("/capiv1/talk/albums")
    Call<MateRecommendEntity> getAlbumsNew(@Query("device_id") String deviceId,
                                              @Query("user_id") String userId,
                                              @Query("verify") String verify,
                                  @Query("lanCode") String lanCode,
                                  @Query("pageNo")int pageNo,
                                  @Query("pageSize")int pageSize,
                                  @Query("updateTimeUnix")long updateTimeUnix);

    /**
     * Returns the same MateRecommendEntity as the list calls, but keyed by a single code. A null
     * code drops the parameter instead of sending it empty.
     */
    @GET("/capiv1/mate/album/one")
    Call<MateRecommendEntity> albumOme(@Query("device_id") String deviceId,
                                  @Query("user_id") String userId,
                                  @Query("verify") String verify,
                                  @Query("code") String code);

    /**
     * updateTimeUnix is a String here, unlike the long in getAlbumsNew, so it can be omitted by
     * passing null. pageSize is declared before pageNo, and both ints are always sent.
     */
    @GET("/capiv1/mate/album/list")
    Call<MateRecommendEntity> getMateList(@Query("device_id") String deviceId,
                                          @Query("user_id") String userId,
                                          @Query("verify") String verify,
                                          @Query("pageSize")int pageSize,
                                          @Query("pageNo")int pageNo,
                                          @Query("channelUUID") String channelUUID,
                                          @Query("updateTimeUnix") String updateTimeUnix);

    /**
     * Overload on the same path without pageNo or channelUUID. Those two names are absent from the
     * URL altogether rather than sent as empty values.
     */
    @GET("/capiv1/mate/album/list")
    Call<MateRecommendEntity> getMateList(@Query("device_id") String deviceId,
                                          @Query("user_id") String userId,
                                          @Query("verify") String verify,
                                          @Query("pageSize")int pageSize,
                                          @Query("updateTimeUnix") String updateTimeUnix);

    /**
     * pageNo before pageSize, then searchWord. The word is percent-encoded, so spaces or & in it
     * stay within one value.
     */
    @GET("/capiv1/mate/album/search")
    Call<MateRecommendEntity> albumSearch(@Query("device_id") String deviceId,
                                           @Query("user_id") String userId,
                                           @Query("verify") String verify,
                                           @Query("pageNo")int pageNo,
                                           @Query("pageSize")int pageSize,
                                           @Query("searchWord") String searchWord);

    /**
     * Sends only the trio and parses the reply as AlbumPricesEntity.
     */
    @GET("/capiv1/mate/album/prices")
    Call<AlbumPricesEntity> getAlbumPrices(@Query("device_id") String deviceId,
                                           @Query("user_id") String userId,
                                           @Query("verify") String verify);

    /**
     * Keyed by courseCode in camel case, matching the other mate album calls rather than the
     * course_code used by the study endpoints.
     */
    @GET("/capiv1/mate/album/content")
    Call<MateAlbumCotentEntity> getAlbumContent(@Query("device_id") String deviceId,
                                                @Query("user_id") String userId,
                                                @Query("verify") String verify,
                                                @Query("courseCode") String courseCode);


    /**
     * pageNo then pageSize, both always sent, followed by lanCode. A null lanCode leaves the
     * language out of the query.
     */
    @GET("/capiv1/mate/album/related")
    Call<MateRecommendEntity> getAlbumRelated(@Query("device_id") String deviceId,
                                               @Query("user_id") String userId,
                                               @Query("verify") String verify,
                                               @Query("pageNo")int pageNo,
                                               @Query("pageSize")int pageSize,
                                              @Query("lanCode") String lanCode);
    /**
     * Trio in device_id, verify, user_id order. The two-argument overload further down sends area
     * and str_control_album to the same path.
     */
    @GET("/capiv1/mate/album/collect/list")
    Call<AlbumListWrapper> getCollectAlbums(@Query("device_id") String deviceId,
                                                 @Query("verify") String verify,
                                                 @Query("user_id") String userId);

    /**
     * Trio plus pageNo and pageSize ints. The overload further down swaps to area, albumid, pageNo
     * and has_free on the same path.
     */
    @GET("/capiv1/mate/album/sub/list")
    Call<AlbumListWrapper> getSubAlbumsList(@Query("device_id") String deviceId,
                                            @Query("verify") String verify,
                                            @Query("user_id") String userId,
                                            @Query("pageNo") int pageNo,
                                            @Query("pageSize") int pageSize);
    /**
     * Collects through a GET keyed by courseCode. An overload further down sends param1,
     * str_control_user_key and albumid instead, and returns GeneralEntity.
     */
    @GET("/capiv1/mate/album/collect")
    Call<Success> collectAlbum(@Query("device_id") String deviceId,
                                        @Query("verify") String verify,
                                        @Query("user_id") String userId,
                                        @Query("courseCode") String courseCode);

    /**
     * Same four names as collectAlbum, so the path alone decides between collecting and
     * cancelling.
     */
    @GET("/capiv1/mate/album/collect/cancel")
    Call<Success> cancelCollectAlbum(@Query("device_id") String deviceId,
                               @Query("verify") String verify,
                               @Query("user_id") String userId,
                               @Query("courseCode") String courseCode);

    /**
     * Keyed by chapterUUID and contentType, with no courseCode, unlike most review calls below.
     */
    @GET("/capiv1/review/v2/m2/contents")
    Call<RevisionContentWrapper> getGeneralRevisionContent(@Query("device_id") String deviceId,
                                                           @Query("verify") String verify,
                                                           @Query("user_id") String userId,
                                                           @Query("chapterUUID") String chapterUUID,
                                                           @Query("contentType") String contentType);

    /**
     * Deletes through a GET with seven query parameters. The entry's id is sent alongside
     * courseCode, chapterUUID and contentType, and any of the Strings can be dropped by passing
     * null.
     */
    @GET("/capiv1/review/v2/m2/wrong/del")
    Call<Success> cancelWrongCollect(@Query("device_id") String deviceId,
                                          @Query("verify") String verify,
                                          @Query("user_id") String userId,
                                          @Query("courseCode") String courseCode,
                                          @Query("chapterUUID") String chapterUUID,
                                          @Query("contentType") String contentType,
                                          @Query("id") String id);

    /**
     * Ten parameters, eight of them content identifiers, all Strings. cancelCollect below takes
     * the same names in the same order, so one argument list serves both calls, but a misplaced
     * value compiles unnoticed.
     */
    @GET("/capiv1/review/v2/collect")
    Call<Success> collectionForms(@Query("device_id") String deviceId,
                                       @Query("verify") String verify,
                                       @Query("user_id") String userId,
                                       @Query("courseCode") String courseCode,
                                       @Query("levelUUID") String levelUUID,
                                       @Query("chapterUUID") String chapterUUID,
                                       @Query("contentType") String contentType,
                                       @Query("contentModel") String contentModel,
                                       @Query("contentParentUUID") String contentParentUUID,
                                       @Query("contentUUID") String contentUUID);

    /**
     * Ten-argument undo of collectionForms, with identical names and order. It returns Success
     * like the collect call.
     */
    @GET("/capiv1/review/v2/collect/cancel")
    Call<Success> cancelCollect(@Query("device_id") String deviceId,
                                        @Query("verify") String verify,
                                        @Query("user_id") String userId,
                                        @Query("courseCode") String courseCode,
                                        @Query("levelUUID") String levelUUID,
                                        @Query("chapterUUID") String chapterUUID,
                                        @Query("contentType") String contentType,
                                        @Query("contentModel") String contentModel,
                                        @Query("contentParentUUID") String contentParentUUID,
                                        @Query("contentUUID") String contentUUID);
    /**
     * Four-String overload on the same path that identifies the entry by a single uuid. Note that
     * user_id now precedes verify, the reverse of the ten-argument form above.
     */
    @GET("/capiv1/review/v2/collect/cancel")
    Call<Success> cancelCollect(@Query("device_id") String deviceId,
                                @Query("user_id") String userId,
                                @Query("verify") String verify,
                                @Query("uuid") String uuid);
    /**
     * Same ten names and order as collectionForms, but posted to the wrong path instead of
     * collect, so it records into a different list with the same argument list.
     */
    @GET("/capiv1/review/v2/wrong")
    Call<Success> collectWrongForms(@Query("device_id") String deviceId,
                                         @Query("verify") String verify,
                                         @Query("user_id") String userId,
                                         @Query("courseCode") String courseCode,
                                         @Query("levelUUID") String levelUUID,
                                         @Query("chapterUUID") String chapterUUID,
                                         @Query("contentType") String contentType,
                                         @Query("contentModel") String contentModel,
                                         @Query("contentParentUUID") String contentParentUUID,
                                         @Query("contentUUID") String contentUUID);
    /**
     * Keyed by courseCode and returns RevisionStateWrapper.
     */
    @GET("/capiv1/review/v2/info")
    Call<RevisionStateWrapper> getRevisionState(@Query("device_id") String deviceId,
                                                @Query("verify") String verify,
                                                @Query("user_id") String userId,
                                                @Query("courseCode") String courseCode);

    /**
     * Same parameters as getRevisionState on the m1/c1 path, parsed as RevisionHomeWrapper.
     */
    @GET("/capiv1/review/v2/m1/c1")
    Call<RevisionHomeWrapper> getRevisionHome(@Query("device_id") String deviceId,
                                              @Query("verify") String verify,
                                              @Query("user_id") String userId,
                                              @Query("courseCode") String courseCode);

    @GET
    Call<Configuration> getConfig(@Url String url);

    @GET
    Call<ActiveCodeWrapper> getActiveCodeConfig(@Url String url);

    @GET
    Call<List<CourseVersion>> getCourseUuid(@Url String url, @Query("t") long date);

    /**
     * Three-field form including device_id. A two-field overload further down sends only identity
     * and password to the same path.
     */
    @FormUrlEncoded
    @POST("/umv1/user/login/pwd")
    Call<LoginResultBean> passwordLogin(@Field("device_id") String deviceId,
                                        @Field("identity") String identity,
                                        @Field("password") String password);

    /**
     * The wire names differ from the Java names: the second argument goes out as phonenumber, the
     * third as code and the fourth as password. Callers must pass the verification code third and
     * the new password last.
     */
    @FormUrlEncoded
    @POST("/umv1/user/edit/pwd")
    Call<Success> passwordReset(@Field("device_id") String deviceId,
                                     @Field("phonenumber") String identity,
                                     @Field("code") String password,
                                     @Field("password") String newPassword);

    /**
     * Sends both the new phonenumber and the previous number as oldnumber, along with code. All
     * six are Strings, so their order must follow the declaration exactly.
     */
    @FormUrlEncoded
    @POST("/umv1/user/rebind/mobile")
    Call<Success> changePhoneNumber(@Field("device_id") String deviceId,
                                    @Field("user_id") String userId,
                                    @Field("verify") String verify,
                                    @Field("code") String code,
                                    @Field("phonenumber") String phonenumber,
                                    @Field("oldnumber") String oldNumber);

    /**
     * Eight-field form of the sns binding. A seven-field overload further down posts open_id,
     * access_token and related names to the same path and returns GeneralEntity.
     */
    @FormUrlEncoded
    @POST("/umv1/user/bind/sns")
    Call<Success> bindThirdParty(@Field("device_id") String deviceId,@Field("verify") String verify,
                                                   @Field("user_id") String userId,
                                                   @Field("snsnumber") String snsnumber,
                                                   @Field("snsnick") String snsnick,
                                                   @Field("snsType") String snsType,
                                                   @Field("gender") String gender,
                                                   @Field("photo") String photo);

    /**
     * Logs in with a GET carrying phonenumber and code as query parameters, and returns the same
     * LoginResultBean as passwordLogin.
     */
    @GET("/umv1/user/login")
    Call<LoginResultBean> fastLogin(@Query("device_id") String deviceId,
                                    @Query("phonenumber") String phonenumber,
                                    @Query("code") String code);
    /**
     * codeLen is a String here but an int in sendVerify. Either way the server receives text: 4
     * and "4" both go out as codeLen=4.
     */
    @GET("/umv1/sms/send")
    Call<Success> sendPhoneVerify(@Query("device_id") String deviceId,
                                  @Query("phonenumber") String phonenumber,
                                  @Query("codeLen") String codeLen);

    /**
     * Same three names as fastLogin, on the sms verify path, but returns Success rather than a
     * login result.
     */
    @GET("/umv1/sms/verify")
    Call<Success> checkPhoneVerify(@Query("device_id") String deviceId,
                                   @Query("phonenumber") String phonenumber,
                                   @Query("code") String code);

    /**
     * Sends only device_id and phonenumber, so nothing about a logged-in user goes with it.
     */
    @GET("/umv1/user/exists/phone")
    Call<PhoneNumberExistWrapper> checkPhoneExist(@Query("device_id") String deviceId,
                                             @Query("phonenumber") String phonenumber);

    /**
     * The Java parameter identity is sent as phonenumber and username as verification_code. The
     * reply is parsed as GeneralResult, not Success.
     */
    @FormUrlEncoded
    @POST("/user/bind_phonenumber")
    Call<GeneralResult> bindPhone(
            @Field("device_id") String deviceId,
            @Field("verify") String verify,
            @Field("user_id") String userId,
            @Field("phonenumber") String identity,
            @Field("verification_code") String username);

    /**
     * Like bindPhone but with a password field between phonenumber and verification_code. All six
     * are Strings, so their order must be kept.
     */
    @FormUrlEncoded
    @POST("/user/sns_bind")
    Call<Success> snsBindPhone(
            @Field("device_id") String deviceId,
            @Field("verify") String verify,
            @Field("user_id") String userId,
            @Field("phonenumber") String identity,
            @Field("password") String password,
            @Field("verification_code") String username);

    /**
     * Five-argument form keyed by course_code and activityVersion. A four-argument overload
     * further down sends a token and three need_* flags to the same path.
     */
    @GET("/capiv1/study/index/v3")
    Call<LearnInfoWrapper> getLearnIndex(@Query("device_id") String deviceId,
                                         @Query("user_id") String userId,
                                         @Query("verify") String verify,
                                         @Query("course_code") String courseCode,
                                         @Query("activityVersion") String activityVersion);

    /**
     * Trio only. A one-argument overload further down sends access_token to the same versioned
     * path.
     */
    @GET("/capiv1/user/course/sub/list/v5")
    Call<SubscribeCourseWrapper> getSubscribeCourse(@Query("device_id") String deviceId,
                                                    @Query("user_id") String userId,
                                                    @Query("verify") String verify);

    /**
     * Trio only; the reply is parsed as SubRadioListWrapper.
     */
    @GET("/capiv1/user/course/sub/list/radio")
    Call<SubRadioListWrapper> getSubRadioList(@Query("device_id") String deviceId,
                                              @Query("user_id") String userId,
                                              @Query("verify") String verify);

    /**
     * Subscribes with a GET keyed by course_code, and returns CourseSubscribeWrapper rather than
     * Success.
     */
    @GET("/capiv1/user/course/sub/basic")
    Call<CourseSubscribeWrapper> subscribeCourse(@Query("device_id") String deviceId,
                                                 @Query("user_id") String userId,
                                                 @Query("verify") String verify,
                                                 @Query("course_code") String courseCode);

    /**
     * Same four names as subscribeCourse, but on the studyv1 path, returning
     * SubscribeResultWrapper. A three-argument overload further down uses oper_type, token and
     * subscribe_course_no instead.
     */
    @GET("/studyv1/course/sub")
    Call<SubscribeResultWrapper> purchaseCourse(@Query("device_id") String deviceId,
                                                @Query("user_id") String userId,
                                                @Query("verify") String verify,
                                                @Query("course_code") String courseCode);

    /**
     * course_codes is one String, so several codes must be joined into a single value by the
     * caller before the call.
     */
    @GET("/studyv1/user/course/del")
    Call<Success> delCourseList(@Query("device_id") String deviceId,
                                @Query("user_id") String userId,
                                @Query("verify") String verify,
                                @Query("course_codes") String courseCodes);

    /**
     * Four-argument form ending with area. A one-argument overload further down sends area alone
     * to the same path.
     */
    @GET("/capiv1/course/list/v5")
    Call<LanguageListWrapper> getLanguageLists(@Query("device_id") String device_id,
                                               @Query("user_id") String user_id,
                                               @Query("verify") String verify,
                                               @Query("area") String area);

    /**
     * Only device_id is sent, so no user identity goes with the request.
     */
    @GET("/studyv1/course/list")
    Call<CourseListWrapper> getCourseList(@Query("device_id") String deviceId);

    /**
     * Trio plus courseCode. A two-argument overload further down sends token and need_remind
     * instead.
     */
    @GET("/capiv1/statistic/index")
    Call<StudyDurationWrapper> getStudyDuration(@Query("device_id") String deviceId,
                                                @Query("user_id") String userId,
                                                @Query("verify") String verify,
                                                @Query("courseCode") String courseCode);

    /**
     * Four-String form keyed by course_code alone.
     */
    @GET("/studyv1/shelf/v2/lang_info")
    Call<LanguageCourseWrapper> getCourseInfo(@Query("device_id") String deviceId,
                                              @Query("user_id") String userId,
                                              @Query("verify") String verify,
                                              @Query("course_code") String courseCode);

    /**
     * Inserts lang_code before course_code on the same path. Five Strings bind here and four bind
     * to the form above, so adding an argument at a call site silently changes which names are
     * sent.
     */
    @GET("/studyv1/shelf/v2/lang_info")
    Call<LanguageCourseWrapper> getCourseInfo(@Query("device_id") String deviceId,
                                              @Query("user_id") String userId,
                                              @Query("verify") String verify,
                                              @Query("lang_code") String langCode,
                                              @Query("course_code") String courseCode);

    /**
     * Trio only; the reply is parsed as LanguageMapsWrapper.
     */
    @GET("/studyv1/shelf/v2/lang_map")
    Call<LanguageMapsWrapper> getLanguageMaps(@Query("device_id") String deviceId,
                                              @Query("user_id") String userId,
                                              @Query("verify") String verify);
    /**
     * depth is an int and so always sent; 2 gives depth=2. content_uuid, lan_code and course_code
     * can each be dropped with null.
     */
    @GET("/capiv1/content/catalog/v2")
    Call<CourseContentWrapper> getCourseContent(@Query("device_id") String deviceId,
                                                @Query("user_id") String userId,
                                                @Query("verify") String verify,
                                                @Query("content_uuid") String uuid,
                                                @Query("depth") int depth,
                                                @Query("lan_code") String lan_code,
                                                @Query("course_code") String courseCode);
    /**
     * Same path and first seven parameters as getCourseContent, plus chapterId sent as id. It has
     * a different name rather than being an overload, so callers choose it explicitly.
     */
    @GET("/capiv1/content/catalog/v2")
    Call<CourseContentWrapper> getChapterContent(@Query("device_id") String deviceId,
                                                @Query("user_id") String userId,
                                                @Query("verify") String verify,
                                                @Query("content_uuid") String uuid,
                                                 @Query("depth") int depth,
                                                @Query("lan_code") String lan_code,
                                                @Query("course_code") String courseCode,
                                                @Query("id") String chapterId);
    /**
     * Unversioned store path keyed by course_code; returns CoursePurchaseState.
     */
    @GET("/store/relation_to_user")
    Call<CoursePurchaseState> hasPurchased(@Query("device_id") String deviceId,
                                           @Query("user_id") String userId,
                                           @Query("verify") String verify,
                                           @Query("course_code") String courseCode);

    /**
     * page is an int, so it is always present. The reply is parsed as RecourseBeanWrapper.
     */
    @GET("/studyv1/shelf/v2/res_list")
    Call<RecourseBeanWrapper> getRecourseList(@Query("device_id") String deviceId,
                                              @Query("user_id") String userId,
                                              @Query("verify") String verify,
                                              @Query("course_code") String courseCode,
                                              @Query("page") int page);

    /**
     * The converter must produce a List of Games directly, not a wrapper object.
     */
    @GET("/discovery/more_games")
    Call<List<Games>> moreGames(@Query("device_id")String deviceId,
                                @Query("verify") String verify,
                                @Query("user_id") String userId);

    /**
     * Trio only, in device_id, verify, user_id order; parsed as ADBean.
     */
    @GET("/ad/ads_v2")
    Call<ADBean> getAdContent(
            @Query("device_id") String deviceId,
            @Query("verify") String verify,
            @Query("user_id") String userId);

    /**
     * Adds pay_area and platform to the trio and code. Each is a String, so a null leaves that
     * name out of the query.
     */
    @GET("/disv1/homev2/course/detail")
    Call<UserCourseDetail> getRadioCourseDetail(@Query("device_id") String deviceId,
                                                @Query("verify") String verify,
                                                @Query("user_id") String userId,
                                                @Query("code") String code,
                                                @Query("pay_area") String payArea,
                                                @Query("platform") String platform);

    /**
     * The path has no leading slash, so it resolves against the base URL's path. With a base path
     * of /api/ it becomes /api/disv1/homev2/play/count, whereas the slash-prefixed paths elsewhere
     * drop /api/. The body is read as a String.
     */
    @GET("disv1/homev2/play/count")
    Call<String> action(@Query("device_id") String deviceId,
                                         @Query("user_id") String userId,
                                         @Query("verify") String verify,
                                         @Query("course_code") String courseCode,
                                         @Query("cid") String cid);

    /**
     * The Java parameter courseCode is sent as levelCatUUID. A two-argument overload further down
     * sends access_token and lid instead.
     */
    @GET("/capiv1/course/info")
    Call<CourseInfoWrapper> getCourseInfos(@Query("device_id") String deviceId,
                                                         @Query("user_id") String userId,
                                                         @Query("verify") String verify,
                                                         @Query("levelCatUUID") String courseCode);

    /**
     * Trio only; parsed as VideoListWrapper.
     */
    @GET("/capiv1/course/videos")
    Call<VideoListWrapper> getCourseVideos(@Query("device_id") String deviceId,
                                              @Query("user_id") String userId,
                                              @Query("verify") String verify);

    /**
     * page and page_size are ints and are always sent; key_word follows them and is
     * percent-encoded.
     */
    @GET("/disv1/search/radio")
    Call<SearchRadioWrapper> searchRadioCourse(@Query("device_id") String deviceId,
                                               @Query("user_id") String userId,
                                               @Query("verify") String verify,
                                               @Query("page") int page,
                                               @Query("page_size") int pageSize,
                                               @Query("key_word") String keyWord);
    /**
     * offset and pageSize are ints and always present; 0 and 10 go out as offset=0&pageSize=10.
     * lang_code and area can be dropped with null.
     */
    @GET("/disv1/homev3/index")
    Call<DiscoverWrapper> discoverIndex(
            @Query("device_id") String deviceId,
            @Query("user_id")String userId,
            @Query("verify") String verify,
            @Query("lang_code") String langCode,
            @Query("area") String area,
            @Query("offset")int offset,
            @Query("pageSize") int pageSize);

    /**
     * Trio only; parsed as DiscoveryLanguageWrapper.
     */
    @GET("/disv1/homev3/langs")
    Call<DiscoveryLanguageWrapper> getDiscoveryLanguage(
            @Query("device_id") String deviceId,
            @Query("user_id")String userId,
            @Query("verify") String verify);

    /**
     * Ten parameters. getRadioTypeList on the same path sends a subset without freeForMember and
     * order_type, so in that call those names are absent rather than empty.
     */
    @GET("/disv1/homev3/course/lists")
    Call<CourseListsWrapper> getCategoryList(@Query("device_id") String deviceId,
                                             @Query("user_id")String userId,
                                             @Query("verify") String verify,
                                             @Query("lang_code") String langCode,
                                             @Query("channelUUID") String channelUUID,
                                             @Query("freeForMember") String freeForMember,
                                             @Query("order_type") String orderType,
                                             @Query("offset")int offset,
                                             @Query("pageSize") int pageSize,
                                             @Query("area") String area);

    /**
     * Eight-parameter list on the category path, without freeForMember or order_type. Note that
     * lang_code is the Java name here, where getCategoryList uses langCode.
     */
    @GET("/disv1/homev3/course/lists")
    Call<CourseListsWrapper> getRadioTypeList(@Query("device_id") String deviceId,
                                              @Query("user_id") String userId,
                                              @Query("verify") String verify,
                                              @Query("lang_code") String lang_code,
                                              @Query("channelUUID") String channelUUID,
                                              @Query("offset") int offset,
                                              @Query("pageSize") int pageSize,
                                              @Query("area") String area);

    /**
     * Sends order_type but no channelUUID, on the rank path. The two ints are always present.
     */
    @GET("/disv1/homev3/course/rank")
    Call<CourseListsWrapper> getCourseRankList(
                                @Query("device_id") String deviceId,
                                @Query("user_id")String userId,
                                @Query("verify") String verify,
                                @Query("lang_code") String langCode,
                                @Query("order_type") String orderType,
                                @Query("offset") int offset,
                                @Query("pageSize") int pageSize,
                                @Query("area") String area);

    /**
     * pageSize precedes offset in this signature, the reverse of discoverIndex. Both are ints, so
     * swapped arguments compile and ask for the wrong page.
     */
    @GET("/disv1/homev3/course/guess")
    Call<CourseListsWrapper> guessRadioCourse(@Query("device_id") String deviceId,
                                      @Query("user_id") String userId,
                                      @Query("verify") String verify,
                                      @Query("lang_code") String langCode,
                                      @Query("pageSize") int pageSize,
                                      @Query("offset") int offset,
                                      @Query("area") String area);

    /**
     * Five-argument form on the disv1 path, sending code and card_id. The four-argument
     * getCardDetail further down goes to a different, unversioned path.
     */
    @GET("/disv1/radio/v2/content")
    Call<CardsInfoBean> getCardDetail(@Query("device_id") String deviceId,
                                                           @Query("verify") String verify,
                                                           @Query("user_id") String userId,
                                                           @Query("code") String courseCode,
                                                           @Query("card_id") String cardId);
    /**
     * Form post on an unversioned path carrying code and card_id after the trio; returns Success.
     */
    @FormUrlEncoded
    @POST("/user_course/play_card")
    Call<Success> playCard(@Field("device_id") String deviceId,
                               @Field("verify") String verify,
                               @Field("user_id") String userId,
                               @Field("code") String courseCode,
                               @Field("card_id") String cardId);
    /**
     * page and page_size are always present as ints. The trio order is device_id, user_id, verify
     * here, unlike getCardDetail.
     */
    @GET("/disv1/radio/v2/comment/list")
    Call<CardCommentsWraper> getCardComments(@Query("device_id") String deviceId,
                                                        @Query("user_id") String userId,
                                                        @Query("verify") String verify,
                                                        @Query("code") String courseCode,
                                                        @Query("card_id") String cardId,
                                                        @Query("page") int page,
                                                        @Query("page_size") int pageSize);
    /**
     * sound_time is an int and so always sent, 0 included. soundFileName goes out as sound_url,
     * and a null reply id or reply user leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST("/disv1/radio/v2/comment/pub")
    Call<PubCommentWraper> commentCourseCard(@Field("device_id") String deviceId,
            @Field("verify") String verify,
            @Field("user_id") String userId,
            @Field("code") String courseCode,
            @Field("card_id") String cardId,
            @Field("comment") String comment,
            @Field("sound_time") int soundTime,
            @Field("sound_url") String soundFileName,
            @Field("reply_comment_id") String replyCommentId,
            @Field("reply_user_id") String replyUserId);
    /**
     * Same six parameters as getVideoCourseCards and getPPTCourseCards, and the same result type.
     * Only the audio, video or ppt path segment differs.
     */
    @GET("/disv1/radio/v2/audio/list")
    Call<CourseCardsListWrapper> getAudioCourseCards(@Query("device_id") String deviceId,
                                                                    @Query("user_id") String userId,
                                                                    @Query("verify") String verify,
                                                                    @Query("code") String courseCode,
                                                                    @Query("page") int page,
                                                                    @Query("page_size") int pageSize);
    /**
     * Video counterpart of getAudioCourseCards, with identical parameters.
     */
    @GET("/disv1/radio/v2/video/list")
    Call<CourseCardsListWrapper> getVideoCourseCards(@Query("device_id") String deviceId,
                                                                    @Query("user_id") String userId,
                                                                    @Query("verify") String verify,
                                                                    @Query("code") String courseCode,
                                                                    @Query("page") int page,
                                                                    @Query("page_size") int pageSize);
    /**
     * PPT counterpart of getAudioCourseCards, with identical parameters.
     */
    @GET("/disv1/radio/v2/ppt/list")
    Call<CourseCardsListWrapper> getPPTCourseCards(@Query("device_id") String deviceId,
                                                                   @Query("user_id") String userId,
                                                                   @Query("verify") String verify,
                                                                   @Query("code") String courseCode,
                                                                   @Query("page") int page,
                                                                   @Query("page_size") int pageSize);

    /**
     * Overload without the code parameter, sent to an older unversioned path rather than disv1.
     * The compiler picks it for four arguments, so adding a code argument moves the call to the
     * other endpoint.
     */
    @GET("/card/card_detail")
    Call<CardsInfoBean> getCardDetail(@Query("device_id") String deviceId,
                                                           @Query("verify") String verify,
                                                           @Query("user_id") String userId,
                                                           @Query("card_id") String cardId);

    /**
     * Trio only, parsed as UserVouchers.
     */
    @GET("/wallet/users_vouchers")
    Call<UserVouchers> getUsersVouchers(@Query("device_id") String deviceId,
                                          @Query("verify") String verify,
                                          @Query("user_id")String userId);

    /**
     * inner_product_version is a String here but an int in getProductLists. A null here drops it,
     * which the int form cannot do.
     */
    @GET("/product/lists")
    Call<Products> getProducts(@Query("device_id") String deviceId,
                               @Query("verify") String verify,
                               @Query("user_id") String userId,
                               @Query("product_type") String productType,
                               @Query("pay_area") String payArea,
                               @Query("plat_form") String platForm,
                               @Query("inner_product_version") String innerProductVersion);

    /**
     * innerVersion is an int, so it is always present; 3 becomes inner_product_version=3.
     * product_version stays a String.
     */
    @GET("/prdv1/product/lists")
    Call<ProductListsWrapper> getProductLists(
            @Query("device_id") String deviceId,
            @Query("user_id") String userId,
            @Query("verify") String verify,
            @Query("product_type") String productType,
            @Query("pay_area") String payArea,
            @Query("plat_form") String platForm,
            @Query("inner_product_version") int innerVersion,
            @Query("product_version") String productVersion);

    /**
     * Trio only. A one-argument overload further down sends token instead.
     */
    @GET("/capiv1/sign/records")
    Call<SignRecordWrapper> getSignRecords(@Query("device_id") String deviceId,
                                              @Query("user_id") String userId,
                                              @Query("verify") String verify);

    /**
     * Same trio as getSignRecords, on the state path; parsed as SignStateWrapper.
     */
    @GET("/capiv1/sign/state")
    Call<SignStateWrapper> getSignState(@Query("device_id") String deviceId,
                                           @Query("user_id") String userId,
                                           @Query("verify") String verify);

    /**
     * Adds lan_code to the trio and returns DailyReadingWrapper.
     */
    @GET("/capiv1/content/sign")
    Call<DailyReadingWrapper> getSignTask(@Query("device_id") String deviceId,
                                              @Query("user_id") String userId,
                                              @Query("verify") String verify,
                                              @Query("lan_code") String lan_code);
    /**
     * The Java parameter singDate goes out as sign_date. Being a long, it is written in full
     * decimal digits with no separators.
     */
    @GET("/capiv1/sign/do")
    Call<SignResultWrapper> sign(@Query("device_id") String deviceId,
                                 @Query("user_id") String userId,
                                 @Query("verify") String verify,
                                 @Query("sign_date") long singDate);
    /**
     * Trio plus course_code. A two-argument overload further down sends token and chapter_no.
     */
    @GET("/capiv1/chapter/unlock/info")
    Call<UnlockedChapterWrapper> getUnlockedInfo(@Query("device_id") String deviceId,
                                                 @Query("user_id") String userId,
                                                 @Query("verify") String verify,
                                                 @Query("course_code") String courseCode);
    /**
     * Unlocks through a GET keyed by course_code and chapter_code; returns Success.
     */
    @GET("/capiv1/study/unlock/chapter")
    Call<Success> unlockChapter(@Query("device_id") String deviceId,
                                    @Query("user_id") String userId,
                                    @Query("verify") String verify,
                                    @Query("course_code") String courseCode,
                                    @Query("chapter_code") String chapterCode);
    /**
     * page_time is an int, so values above 2147483647 cannot be passed. A caller narrowing a long
     * must keep within that range. money_type is a String and can be omitted with null.
     */
    @GET("/trade_record/get_lists")
    Call<DealDetail> dealDetail(@Query("device_id") String deviceId,
                                @Query("verify") String verify,
                                @Query("user_id") String userId,
                                @Query("page_time") int pageTime,
                                @Query("page_size") int pageSize,
                                @Query("money_type") String money_type);

    /**
     * Trio only, parsed as CoinTask.
     */
    @GET("/trade_record/coins_tasks")
    Call<CoinTask> coinTask(@Query("device_id") String deviceId,
                                @Query("verify") String verify,
                                @Query("user_id") String userId);

    /**
     * playNum is an int and always sent. chapterCode uses camel case here, unlike chapter_code in
     * unlockChapter.
     */
    @GET("/capiv1/statistic/song/playnum")
    Call<Success> playKidVideo(@Query("device_id") String deviceId,
                              @Query("user_id") String userId,
                              @Query("verify") String verify,
                              @Query("chapterCode") String chapterCode,
                              @Query("playNum") int playNum);
    /**
     * Same four parameters as getKidAllRank; only the today or days path segment differs.
     */
    @GET("/capiv1/statistic/rank/today")
    Call<LearnRecordRankWrapper> getKidTodayRank(@Query("device_id") String deviceId,
                                                 @Query("user_id") String userId,
                                                 @Query("verify") String verify,
                                                 @Query("courseCode") String courseCode);
    /**
     * Counterpart of getKidTodayRank over the days path.
     */
    @GET("/capiv1/statistic/rank/days")
    Call<LearnRecordRankWrapper> getKidAllRank(@Query("device_id") String deviceId,
                                               @Query("user_id") String userId,
                                               @Query("verify") String verify,
                                               @Query("courseCode") String courseCode);

    /**
     * Adds contentType to courseCode on the m1/c2 path.
     */
    @GET("/capiv1/review/v2/m1/c2")
    Call<RevisionTimeLinesWrapper> getRevisionTimeLines(@Query("device_id") String deviceId,
                                                        @Query("verify") String verify,
                                                        @Query("user_id") String userId,
                                                        @Query("courseCode") String courseCode,
                                                        @Query("contentType") String contentType);
    /**
     * Trio plus courseCode; parsed as CollectRecordWrapper.
     */
    @GET("/capiv1/review/v2/collect/records")
    Call<CollectRecordWrapper> getCollectRecord(@Query("device_id") String deviceId,
                                                @Query("verify") String verify,
                                                @Query("user_id") String userId,
                                                @Query("courseCode") String courseCode);
    /**
     * Sends levelUUID before courseCode. Both are Strings, so the order must be kept.
     */
    @GET("/capiv1/review/v2/m2/c1")
    Call<GeneralLevelWrapper> getLevelCatalogs(@Query("device_id") String deviceId,
                                                 @Query("verify") String verify,
                                                 @Query("user_id") String userId,
                                                 @Query("levelUUID") String levelUUID,
                                                 @Query("courseCode") String courseCode);
    /**
     * Keyed by chapterUUID alone.
     */
    @GET("/capiv1/review/v2/m2/c2")
    Call<ChapterCatalogsWrapper> getChapterCatalogs(@Query("device_id") String deviceId,
                                                      @Query("verify") String verify,
                                                      @Query("user_id") String userId,
                                                      @Query("chapterUUID") String chapterUUID);

    /**
     * startTime and endTime are longs and dayNum an int, so all three are always present. Only the
     * Strings can be omitted.
     */
    @GET("/capiv1/review/v2/m1/contents")
    Call<RevisionContentWrapper> getSmartRevisionContent(@Query("device_id") String deviceId,
                                                         @Query("verify") String verify,
                                                         @Query("user_id") String userId,
                                                         @Query("courseCode") String courseCode,
                                                         @Query("contentType") String contentType,
                                                         @Query("startTime") long startTime,
                                                         @Query("endTime") long endTime,
                                                         @Query("dayNum") int dayNum);
    /**
     * The Java parameter uuid goes out as id. dayNum, as an int, is always sent.
     */
    @GET("/capiv1/review/v2/m1/content/learn")
    Call<Success> uploadRevisionForm(@Query("device_id") String deviceId,
                                                           @Query("verify") String verify,
                                                           @Query("user_id") String userId,
                                                           @Query("courseCode") String courseCode,
                                                           @Query("contentType") String contentType,
                                                           @Query("dayNum") int dayNum,
                                                           @Query("id") String uuid
    );

    /**
     * Trio only. A one-argument overload further down sends access_token to the same path.
     */
    @GET("/capiv1/heart")
    Call<HeartInfoWrapper> getHeart(@Query("device_id") String deviceId,
                                    @Query("user_id") String userId,
                                    @Query("verify") String verify);
    /**
     * minusNum is an int and always sent. The reply is the same HeartInfoWrapper as getHeart,
     * while the access_token overload further down returns GeneralEntity.
     */
    @GET("/capiv1/heart/minus")
    Call<HeartInfoWrapper> minusHeart(@Query("device_id") String deviceId,
                                 @Query("user_id") String userId,
                                 @Query("verify") String verify,
                                 @Query("minusNum") int minusNum);
    /**
     * Trio only, returning HeartInfoWrapper. The one-argument overload further down sends
     * access_token.
     */
    @GET("/capiv1/heart/buy")
    Call<HeartInfoWrapper> addHeart(@Query("device_id") String deviceId,
                                    @Query("user_id") String userId,
                                    @Query("verify") String verify);

    /**
     * Seven query parameters identifying the wrong entry by wrongUUID, levelUUID, chapterUUID and
     * partCode.
     */
    @GET("/capiv1/review/wrong/upload")
    Call<Success> uploadWrongContent(@Query("device_id") String deviceId,
                                              @Query("user_id") String userId,
                                              @Query("verify") String verify,
                                              @Query("wrongUUID") String wrongUUID,
                                              @Query("levelUUID") String levelUUID,
                                              @Query("chapterUUID") String chapterUUID,
                                              @Query("partCode") String partCode);

    /**
     * GET form of addCoins with the trio and an int coins. The compiler separates it from the
     * two-argument GET below and the six-argument POST further down by argument count.
     */
    @GET("/capiv1/coin/increase")
    Call<Success> addCoins(@Query("device_id") String deviceId,
                                         @Query("user_id") String userId,
                                         @Query("verify") String verify,
                                         @Query("coins") int coins);

    /**
     * Two-argument overload on the same path, sending only user_id and coins and returning
     * GeneralEntity.
     */
    @GET("/capiv1/coin/increase")
    Call<GeneralEntity> addCoins(@Query("user_id") String userId, @Query("coins") int coins);

    /**
     * pageSize and offset are ints and always present. fromLang, toLang and searchInfo are Strings
     * that can each be dropped with null.
     */
    @GET("/capiv1/dict/search")
    Call<DictionarySearchWrapper> dictSearch(@Query("device_id") String deviceId,
                                              @Query("user_id") String userId,
                                              @Query("verify") String verify,
                                              @Query("fromLang") String fromLang,
                                              @Query("toLang") String toLang,
                                              @Query("searchInfo") String searchInfo,
                                              @Query("pageSize") int pageSize,
                                              @Query("offset") int offset);

    /**
     * Trio only, returning DictIndexFilterWrapper.
     */
    @GET("/capiv1/dict/home")
    Call<DictIndexFilterWrapper> dictIndex(@Query("device_id") String deviceId,
                                              @Query("user_id") String userId,
                                              @Query("verify") String verify);

    /**
     * Same eight names as dictIndexWord; only the sentence or word path segment and the result
     * type differ.
     */
    @GET("/capiv1/dict/home/search/sentence")
    Call<DictIndexSentenceWrapper> dictIndexSentence(@Query("device_id") String deviceId,
                                           @Query("user_id") String userId,
                                           @Query("verify") String verify,
                                           @Query("fromLang") String fromLang,
                                           @Query("toLang") String toLang,
                                           @Query("courseCode") String courseCode,
                                           @Query("pageSize") int pageSize,
                                           @Query("offset") int offset);

    /**
     * Word counterpart of dictIndexSentence, with identical parameters.
     */
    @GET("/capiv1/dict/home/search/word")
    Call<DictIndexWordWrapper> dictIndexWord(@Query("device_id") String deviceId,
                                           @Query("user_id") String userId,
                                           @Query("verify") String verify,
                                           @Query("fromLang") String fromLang,
                                           @Query("toLang") String toLang,
                                           @Query("courseCode") String courseCode,
                                           @Query("pageSize") int pageSize,
                                           @Query("offset") int offset);

    /**
     * Keyed by fromLang, toLang and id, like dictWordDetail.
     */
    @GET("/capiv1/dict/sentence/detail")
    Call<DictSentenceDetailWrapper> dictSentenceDetail(@Query("device_id") String deviceId,
                                             @Query("user_id") String userId,
                                             @Query("verify") String verify,
                                             @Query("fromLang") String fromLang,
                                             @Query("toLang") String toLang,
                                             @Query("id") String id);

    /**
     * Same parameters as dictSentenceDetail, on the word detail path.
     */
    @GET("/capiv1/dict/word/detail")
    Call<DictWordDetailWrapper> dictWordDetail(@Query("device_id") String deviceId,
                                                       @Query("user_id") String userId,
                                                       @Query("verify") String verify,
                                                       @Query("fromLang") String fromLang,
                                                       @Query("toLang") String toLang,
                                                       @Query("id") String id);

    /**
     * Lists sentences for one word, paged by the pageSize and offset ints.
     */
    @GET("/capiv1/dict/word/sentence")
    Call<DictSentenceListWrapper> dictSentenceList(@Query("device_id") String deviceId,
                                               @Query("user_id") String userId,
                                               @Query("verify") String verify,
                                               @Query("fromLang") String fromLang,
                                               @Query("toLang") String toLang,
                                               @Query("word") String word,
                                               @Query("pageSize") int pageSize,
                                               @Query("offset") int offset);

    /**
     * Sends only the word after the trio, without language codes.
     */
    @GET("/capiv1/dict/word/scribble")
    Call<ScribbleWordWrapper> scribbleWordDetail(@Query("device_id") String deviceId,
                                               @Query("user_id") String userId,
                                               @Query("verify") String verify,
                                               @Query("word") String word);

    /**
     * tipsCount is an int and always sent; no toLang goes with this request.
     */
    @GET("/capiv1/dict/search/tips")
    Call<DictAutoCompleteWrapper> dictAutoComplete(@Query("device_id") String deviceId,
                                               @Query("user_id") String userId,
                                               @Query("verify") String verify,
                                               @Query("fromLang") String fromLang,
                                               @Query("searchInfo") String searchInfo,
                                               @Query("tipsCount") int tipsCount);

    /**
     * Reports through a GET, so tags and desc travel in the URL and are percent-encoded. Nulls
     * drop their names.
     */
    @GET("/capiv1/dict/report")
    Call<Success> dictFeedbackError(@Query("device_id") String deviceId,
                                     @Query("user_id") String userId,
                                     @Query("verify") String verify,
                                     @Query("fromLang") String fromLang,
                                     @Query("toLang") String toLang,
                                     @Query("tags") String tags,
                                     @Query("repType") String repType,
                                     @Query("id") String id,
                                     @Query("desc") String desc);

    /**
     * Like dictFeedbackError but keyed by uuid, with an imgUrl, and sending no language codes.
     */
    @GET("/capiv1/content/report")
    Call<Success> uploadFeedbackError(@Query("device_id") String deviceId,
                                    @Query("user_id") String userId,
                                    @Query("verify") String verify,
                                    @Query("tags") String tags,
                                    @Query("uuid") String uuid,
                                    @Query("imgUrl") String imgUrl,
                                    @Query("desc") String desc);

    /**
     * Trio only. A no-argument overload further down requests the same path with no query at all.
     */
    @GET("/dict/banner/v2")
    Call<BannerEntity> getDictBanner(
                                     @Query("device_id") String deviceId,
                                     @Query("verify") String verify,
                                     @Query("user_id") String userId);
    /**
     * Keyed by code and parsed as CountryInfoWrapper.
     */
    @GET("/studyv1/shelf/v2/country_info")
    Call<CountryInfoWrapper> getCountryInfo(
            @Query("device_id") String deviceId,
            @Query("user_id") String userId,
            @Query("verify") String verify,
            @Query("code") String code);

    /** 聊天室相关接口 START */

    @GET("/disv1/live/detail")
    Call<LiveDetailWrapper> getLiveDetail(@Query("device_id") String deviceId,
                                          @Query("user_id") String userId,
                                          @Query("verify") String verify,
                                          @Query("courseCode") String courseCode,
                                          @Query("platform") String platform,
                                          @Query("pay_area") String pay_area);

    /**
     * Same four names as cancelLivePraise; only the path decides whether praise is added or
     * removed.
     */
    @GET("/disv1/live/praise")
    Call<LivePraiseWrapper> livePraise(@Query("device_id") String deviceId,
                                        @Query("user_id")String userId,
                                        @Query("verify") String verify,
                                        @Query("courseCode") String courseCode);

    /**
     * Undo counterpart of livePraise, returning the same LivePraiseWrapper.
     */
    @GET("/disv1/live/praise/cancel")
    Call<LivePraiseWrapper> cancelLivePraise(@Query("device_id") String deviceId,
                                       @Query("user_id")String userId,
                                       @Query("verify") String verify,
                                       @Query("courseCode") String courseCode);

    /**
     * coins is an int and always sent, so a comment without coins still carries coins=0. The
     * comment text travels in the query string.
     */
    @GET("/disv1/live/comment")
    Call<Success> liveComment(@Query("device_id") String deviceId,
                                          @Query("user_id") String userId,
                                          @Query("verify") String verify,
                                          @Query("courseUUID") String courseUUID,
                                          @Query("comment") String comment,
                                          @Query("coins") int coins,
                                          @Query("teacherUserId") String teacherUserId
    );

    /**
     * Six-argument read between startTime and endTime, both always present as longs.
     */
    @GET("/disv1/live/comment/list")
    Call<LiveCommentWrapper> liveCommentList(@Query("device_id") String deviceId,
                                             @Query("user_id") String userId,
                                             @Query("verify") String verify,
                                             @Query("courseUUID") String courseUUID,
                                             @Query("startTime") long startTime,
                                             @Query("endTime") long endTime
    );

    /**
     * Overload that adds an int pageSize. The compiler picks it when seven arguments are passed.
     */
    @GET("/disv1/live/comment/list")
    Call<LiveCommentWrapper> liveCommentList(@Query("device_id") String deviceId,
                                             @Query("user_id") String userId,
                                             @Query("verify") String verify,
                                             @Query("courseUUID") String courseUUID,
                                             @Query("startTime") long startTime,
                                             @Query("endTime") long endTime,
                                             @Query("pageSize") int pageSize
    );

    /**
     * Keyed by courseUUID; returns Success.
     */
    @GET("/disv1/live/watch")
    Call<Success> liveWatch(@Query("device_id") String deviceId,
                            @Query("user_id") String userId,
                            @Query("verify") String verify,
                            @Query("courseUUID") String courseUUID
    );

    /**
     * Uses snake-case course_uuid where the neighbouring live calls use courseUUID. total is an
     * int and always sent.
     */
    @GET("/disv1/live/add/usercount")
    Call<Success> uploadLiveRoomUsers(@Query("device_id") String deviceId,
                                           @Query("user_id") String userId,
                                           @Query("verify") String verify,
                                           @Query("course_uuid") String courseUUID,
                                           @Query("total") int total
    );

    /**
     * Keyed by courseUUID; returns LiveReplayWrapper.
     */
    @GET("/disv1/live/replay/url")
    Call<LiveReplayWrapper> getLiveReplayUrl(@Query("device_id") String deviceId,
                                             @Query("user_id") String userId,
                                             @Query("verify") String verify,
                                             @Query("courseUUID") String courseUUID
    );

    /**
     * finished is a boolean, so Retrofit writes it as the text true or false. playTime is an int
     * and always present.
     */
    @GET("/disv1/live/play/state")
    Call<Success> uploadPlayState(@Query("device_id") String deviceId,
                                       @Query("user_id") String userId,
                                       @Query("verify") String verify,
                                       @Query("courseCode") String courseCode,
                                       @Query("courseUUID") String courseUUID,
                                       @Query("playTime") int playTime,
                                       @Query("finished") boolean finished
    );

    /**
     * Sends roomUUID with the trio; exitLive below has identical parameters.
     */
    @GET("/umv1/member/live/in")
    Call<Success> enterLive(@Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        @Query("roomUUID") String roomUUID
    );
    /**
     * Counterpart of enterLive; only the path differs.
     */
    @GET("/umv1/member/live/out")
    Call<Success> exitLive(@Query("device_id") String deviceId,
                            @Query("user_id") String userId,
                            @Query("verify") String verify,
                            @Query("roomUUID") String roomUUID
    );

    /** 聊天室相关接口 END*/

    @FormUrlEncoded
    @POST("/pay/wx_order")
    Call<WXOrderParams> wxPay(
            @Field("device_id") String deviceId,
            @Field("verify") String verify,
            @Field("user_id") String userId,
            @Field("product_id") String productId,
            @Field("course_code") String courseCode,
            @Field("group_id") String group_id,
            @Field("im_user_id") String im_user_id,
            @Field("record_id") String recordId);

    /**
     * Same eight fields as wxPay above; only the path and the AliOrderParams result differ. A null
     * group_id, im_user_id or record_id leaves that field out.
     */
    @FormUrlEncoded
    @POST("/pay/ali_order")
    Call<AliOrderParams> aliPay(
            @Field("device_id") String deviceId,
            @Field("verify") String verify,
            @Field("user_id") String userId,
            @Field("product_id") String productId,
            @Field("course_code") String courseCode,
            @Field("group_id") String group_id,
            @Field("im_user_id") String im_user_id,
            @Field("record_id") String recordId);

    /** 会员相关接口 Start*/
    @FormUrlEncoded
    @POST("/member/card")
    Call<BeMember> beMember(@Field("device_id") String deviceId,
                            @Field("verify") String verify,
                            @Field("user_id") String userId,
                            @Field("card_no") String cardCode);

    /**
     * The path has no leading slash, so it is resolved relative to the base URL's path rather than
     * from the host root. A one-argument overload further down uses the same relative path with
     * id.
     */
    @GET("umv1/member/check")
    Call<MemberCheck> checkMember(@Query("device_id") String deviceId,
                                  @Query("verify") String verify,
                                  @Query("user_id") String userId);

    /**
     * Trio only, parsed as DutyPlanWrapper.
     */
    @GET("/umv1/member/standing/schedule")
    Call<DutyPlanWrapper> getDutyPlan(@Query("device_id")String deviceId,
                                      @Query("user_id") String userId,
                                      @Query("verify") String verify);

    /**
     * Adds area. A two-argument overload further down sends access_token and area.
     */
    @GET("/umv1/member/pay/history")
    Call<PaymentHistoryWrapper> getPaymentHistory(@Query("device_id") String deviceId,
                                                  @Query("user_id") String userId,
                                                  @Query("verify") String verify,
                                                  @Query("area") String area);

    /**
     * Same shape as getPaymentHistory, on the vouchers path.
     */
    @GET("/umv1/member/vouchers")
    Call<VoucherListWrapper> getVoucherList(@Query("device_id") String deviceId,
                                            @Query("user_id") String userId,
                                            @Query("verify") String verify,
                                            @Query("area") String area);

    /**
     * Sends area and productVersion. getNonmemberCenterInfo takes the same five names on the n
     * path.
     */
    @GET("/umv1/member/center/y")
    Call<MemberInfoWrapper> getMemberCenterInfo(@Query("device_id") String deviceId,
                                                @Query("user_id") String userId,
                                                @Query("verify") String verify,
                                                @Query("area") String area,
                                                @Query("productVersion") String productVersion);

    /**
     * Counterpart of getMemberCenterInfo for the n path, parsed as NonmemberInfoWrapper.
     */
    @GET("/umv1/member/center/n")
    Call<NonmemberInfoWrapper> getNonmemberCenterInfo(@Query("device_id") String deviceId,
                                                      @Query("user_id") String userId,
                                                      @Query("verify") String verify,
                                                      @Query("area") String area,
                                                      @Query("productVersion") String productVersion);

    /**
     * Trio only, parsed as MemberBenefitWrapper.
     */
    @GET("/umv1/member/privilege")
    Call<MemberBenefitWrapper> getMemberBenefit(@Query("device_id") String deviceId,
                                       @Query("user_id") String userId,
                                       @Query("verify") String verify);

    /**
     * Trio only, parsed as WalletInfoWrapper.
     */
    @GET("/umv1/wallet/info")
    Call<WalletInfoWrapper> getWalletInfo(@Query("device_id") String deviceId,
                                          @Query("user_id") String userId,
                                          @Query("verify") String verify);

    /** 会员相关接口 End*/

    /** 计划相关接口 Start */

    @GET("/learn_plan/set_grade_status")
    Call<Success> setGradeStatus(@Query("device_id") String deviceId,
                                 @Query("verify") String verify,
                                 @Query("user_id") String userId,
                                 @Query("course_code") String courseCode,
                                 @Query("grade_status") String gradeStatus);
    /** 计划相关接口 End*/


    @FormUrlEncoded
    @POST("/feedv1/dynamic/report")
    Call<Success> feedReport(@Field("device_id") String deviceId,
                                 @Field("verify") String verify,
                                 @Field("user_id") String userId,
                                 @Field("id") String id,
                                 @Field("report") String report);

    /**
     * data is a List, so Retrofit repeats the parameter once per element: [a, b] gives
     * data=a&data=b. An empty list adds nothing, and null elements are skipped.
     */
    @GET("/feedv1/dynamic/v4/close")
    Call<Success> dynamicClose(@Query("device_id") String deviceId,
                               @Query("verify") String verify,
                               @Query("user_id") String userId,
                               @Query("id") String id,
                               @Query("close_type") String closeType,
                               @Query("data") List<String> data);

    /**
     * Form post identifying the entry by id; returns Success.
     */
    @FormUrlEncoded
    @POST("/feedv1/dynamic/del")
    Call<Success> dynamicDel(@Field("device_id") String deviceId,
                        @Field("verify") String verify,
                        @Field("user_id") String userId,
                        @Field("id") String id);

    /**
     * excludeIds expands to one excludeIds parameter per element. An empty list sends none, the
     * same as passing null.
     */
    @GET("/feedv1/dynamic/v5/index")
    Call<Feeds> getFeeds(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         @Query("excludeIds") List<String> excludeIds);

    /**
     * Adds an int page to getFeeds' parameters on the list path; excludeIds expands the same way.
     */
    @GET("/feedv1/dynamic/v5/list")
    Call<Feeds> getFeedsPaging(@Query("device_id") String deviceId,
                               @Query("verify") String verify,
                               @Query("user_id") String userId,
                               @Query("page") int page,
                               @Query("excludeIds") List<String> excludeIds);

    /**
     * Keyed by id and parsed as DynamicBean.
     */
    @GET("/feedv1/dynamic/detail")
    Call<DynamicBean> getDynamicDetail(@Query("device_id") String deviceId,
                                       @Query("verify") String verify,
                                       @Query("user_id") String userId,
                                       @Query("id") String id);

    /**
     * Eight-field form: the Java type argument goes out as type_info and content as comment. Null
     * reply fields are left out.
     */
    @FormUrlEncoded
    @POST("/feedv1/comment/pub")
    Call<PubCommentSuccess> pubComment(@Field("device_id") String deviceId,
                                       @Field("verify") String verify,
                                       @Field("user_id") String userId,
                                       @Field("id") String id,
                                       @Field("type_info") String type,
                                       @Field("comment") String content,
                                       @Field("reply_comment_id") String reply_comment_id,
                                       @Field("reply_user_id") String reply_user_id);

    /**
     * Ten-argument overload that adds sound_url and a long sound_time. sound_time is always sent,
     * so even 0 appears in the form.
     */
    @FormUrlEncoded
    @POST("/feedv1/comment/pub")
    Call<PubCommentSuccess> pubComment(@Field("device_id") String deviceId,
                                       @Field("verify") String verify,
                                       @Field("user_id") String userId,
                                       @Field("id") String id,
                                       @Field("type_info") String type,
                                       @Field("comment") String content,
                                       @Field("sound_url") String sound_url,
                                       @Field("sound_time") long sound_time,
                                       @Field("reply_comment_id") String reply_comment_id,
                                       @Field("reply_user_id") String reply_user_id);

    /**
     * page is an int and always present. has_homework is a String that can be dropped with null.
     */
    @GET("/feedv1/partner/v3/dynamics")
    Call<OthersFeeds> getOthersFeeds(@Query("device_id") String deviceId,
                                     @Query("verify") String verify,
                                     @Query("user_id") String userId,
                                     @Query("partner_user_id") String partnerUserId,
                                     @Query("page") int page,
                                     @Query("has_homework") String hasHomework);

    /**
     * Keyed by partner_user_id and parsed as PartnerDetailBean.
     */
    @GET("/feedv1/partner/detail")
    Call<PartnerDetailBean> getPartnerDetail(@Query("device_id") String deviceId,
                                     @Query("verify") String verify,
                                     @Query("user_id") String userId,
                                     @Query("partner_user_id") String partnerUserId);

    /**
     * Java feedId goes out as id; page is always present.
     */
    @GET("/feedv1/comment/list")
    Call<FeedCommentsBean> getCommentPaging(@Query("device_id") String deviceId,
                                          @Query("verify") String verify,
                                          @Query("user_id") String userId,
                                          @Query("id") String feedId,
                                          @Query("page") int page);

    /**
     * Trio-only form of the partner search.
     */
    @GET("/feedv1/partner/search")
    Call<PartnersWrapper> searchPartnerList(@Query("device_id") String deviceId,
                                   @Query("verify") String verify,
                                   @Query("user_id") String userId);

    /**
     * Overload that adds a long latest_login_time. It is always sent once this form is chosen, so
     * 0 goes out as latest_login_time=0.
     */
    @GET("/feedv1/partner/search")
    Call<PartnersWrapper> searchPartnerList(@Query("device_id") String deviceId,
                                            @Query("verify") String verify,
                                            @Query("user_id") String userId,
                                            @Query("latest_login_time") long latest_login_time);

    /**
     * Java feedId goes out as id. cancelTopFeed below takes the same names.
     */
    @GET("/feedv1/partner/push_top")
    Call<Success> topFeed(@Query("device_id") String deviceId,
                                          @Query("verify") String verify,
                                          @Query("user_id") String userId,
                                          @Query("id") String feedId);

    /**
     * Counterpart of topFeed with identical parameters; only the path differs.
     */
    @GET("/feedv1/partner/cancel_top")
    Call<Success> cancelTopFeed(@Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          @Query("id") String feedId);

    /**
     * Form post keyed by id, like dynamicDel but on the comment path.
     */
    @FormUrlEncoded
    @POST("/feedv1/comment/del")
    Call<Success> delFeedComment(@Field("device_id") String deviceId,
                                @Field("verify") String verify,
                                @Field("user_id") String userId,
                                @Field("id") String id);

    /**
     * Despite the get prefix, it reports through a GET carrying id and reason.
     */
    @GET("/feedv1/comment/report")
    Call<Success> getFeedCommentReport(@Query("device_id") String deviceId,
                                 @Query("verify") String verify,
                                 @Query("user_id") String userId,
                                 @Query("id") String id,
                                 @Query("reason") String reason);

    /**
     * The Java searchKey goes out as key_word. A three-argument overload further down sends
     * user_id, token and sign instead.
     */
    @GET("/feedv1/topics/v3/list")
    Call<TopicLists> getTopicList(@Query("device_id") String deviceId,
                                  @Query("verify") String verify,
                                  @Query("user_id") String userId,
                                  @Query("page") int page,
                                  @Query("key_word") String searchKey,
                                  @Query("has_homework") String hasHomework);

    /**
     * topic_key, an int page and the Java sortType sent as sort.
     */
    @GET("/feedv1/topics/dynamics")
    Call<TopicFeeds> getTopicFeeds(@Query("device_id") String deviceId,
                                   @Query("verify") String verify,
                                   @Query("user_id") String userId,
                                   @Query("topic_key") String topicKey,
                                   @Query("page") int page,
                                   @Query("sort") String sortType);

    /**
     * Keyed by topic_key and parsed as TopicDetailBean.
     */
    @GET("/feedv1/topics/detail")
    Call<TopicDetailBean> getTopicDetail(@Query("device_id") String deviceId,
                                   @Query("verify") String verify,
                                   @Query("user_id") String userId,
                                   @Query("topic_key") String topicKey);

    /**
     * The field name image_urls[] keeps its brackets, and the list yields one field per element,
     * so two URLs form-encode as image_urls%5B%5D=u1&image_urls%5B%5D=u2. sound_time is a long and
     * always sent.
     */
    @FormUrlEncoded
    @POST("/feedv1/dynamic/pub")
    Call<PubFeedSuccess> pubFeed(@Field("device_id") String deviceId,
                                 @Field("verify") String verify,
                                 @Field("user_id") String userId,
                                 @Field("topic_key") String topicKey,
                                 @Field("topic_title") String topicTitle,
                                 @Field("content") String content,
                                 @Field("sound_url") String sound_url,
                                 @Field("image_urls[]") List<String> image_urls,
                                 @Field("video_url") String video_url,
                                 @Field("sound_time") long sound_time);

    /**
     * Keyed by partner_user_id; parsed as FeedPersonalRadiosWrapper.
     */
    @GET("/feedv1/partner/radios")
    Call<FeedPersonalRadiosWrapper> getPersonalRadios(@Query("device_id") String deviceId,
                                                      @Query("verify") String verify,
                                                      @Query("user_id") String userId,
                                                      @Query("partner_user_id") String partnerUserId);

    /**
     * Posts id, comment and topic fields, and returns the same PubFeedSuccess as pubFeed.
     */
    @FormUrlEncoded
    @POST("/feedv1/share/dynamic")
    Call<PubFeedSuccess> forwardFeed(@Field("device_id") String deviceId,
                                     @Field("verify") String verify,
                                     @Field("user_id") String userId,
                                     @Field("id") String id,
                                     @Field("comment") String comment,
                                     @Field("topic_key") String topicKey,
                                     @Field("topic_title") String topicTitle);


    /**
     * Trio only; getLanTopicModules returns the same wrapper type for the lang_topic path.
     */
    @GET("/feedv1/dialect/modules")
    Call<DialectModuleWrapper> getDialectModules(@Query("device_id") String deviceId,
                                                 @Query("verify") String verify,
                                                 @Query("user_id") String userId);
    /**
     * Trio only, parsed as DialectLangs.
     */
    @GET("/feedv1/dialect/langs")
    Call<DialectLangs> getDialectLangs(@Query("device_id") String deviceId,
                                                 @Query("verify") String verify,
                                                 @Query("user_id") String userId);

    /**
     * Keyed by module_code; getLanCourseContent returns the same type and adds lan_code.
     */
    @GET("/feedv1/dialect/content")
    Call<DialectModuleContent> getDialectContent(@Query("device_id") String deviceId,
                                                 @Query("verify") String verify,
                                                 @Query("user_id") String userId,
                                                 @Query("module_code") String moduleCode);

    /**
     * sound_infos is one String, so any list of sounds must be serialized into it by the caller.
     */
    @FormUrlEncoded
    @POST("/feedv1/dialect/pub_course")
    Call<PubFeedSuccess> pubDialectCourse(@Field("device_id") String deviceId,
                                          @Field("verify") String verify,
                                          @Field("user_id") String userId,
                                          @Field("topic_key") String topicKey,
                                          @Field("topic_title") String topicTitle,
                                          @Field("content") String content,
                                          @Field("sound_infos") String soundInfos);

    /**
     * Java recordId goes out as id. The two course_detail calls that follow share this shape and
     * result type.
     */
    @GET("/feedv1/dialect/course_detail")
    Call<FeedCourseDetailBean> getFeedDialectCourseDetail(@Query("device_id") String deviceId,
                                                    @Query("verify") String verify,
                                                    @Query("user_id") String userId,
                                                    @Query("id") String recordId);

    /**
     * Same shape as getFeedDialectCourseDetail, on the lang_topic path.
     */
    @GET("/feedv1/lang_topic/course_detail")
    Call<FeedCourseDetailBean> getFeedLanCourseDetail(@Query("device_id") String deviceId,
                                                          @Query("verify") String verify,
                                                          @Query("user_id") String userId,
                                                          @Query("id") String recordId);

    /**
     * Same shape again, on the dynamic detail_sound_course path.
     */
    @GET("/feedv1/dynamic/detail_sound_course")
    Call<FeedCourseDetailBean> getFeedCourseDetail(@Query("device_id") String deviceId,
                                                      @Query("verify") String verify,
                                                      @Query("user_id") String userId,
                                                      @Query("id") String recordId);
    /**
     * Adds lan_code to the trio and returns the same DialectModuleWrapper as getDialectModules.
     */
    @GET("/feedv1/lang_topic/modules")
    Call<DialectModuleWrapper> getLanTopicModules(@Query("device_id") String deviceId,
                                                  @Query("verify") String verify,
                                                  @Query("user_id") String userId,
                                                  @Query("lan_code") String lanCode);

    /**
     * Sends lan_code before module_code. Both are Strings, so their order must be kept.
     */
    @GET("/feedv1/lang_topic/content")
    Call<DialectModuleContent> getLanCourseContent(@Query("device_id") String deviceId,
                                                 @Query("verify") String verify,
                                                 @Query("user_id") String userId,
                                                 @Query("lan_code") String lanCode,
                                                 @Query("module_code") String moduleCode);

    /**
     * Same fields as pubDialectCourse, posted to the lang_topic path.
     */
    @FormUrlEncoded
    @POST("/feedv1/lang_topic/pub_course")
    Call<PubFeedSuccess> pubLanCourse(@Field("device_id") String deviceId,
                                          @Field("verify") String verify,
                                          @Field("user_id") String userId,
                                          @Field("topic_key") String topicKey,
                                          @Field("topic_title") String topicTitle,
                                          @Field("content") String content,
                                          @Field("sound_infos") String soundInfos);

    /**
     * Keyed by dynamic_id; receiveDynamicPrize takes the same names and returns the same type.
     */
    @GET("/feedv1/dynamic/reward_detail")
    Call<FeedPrizeDetail> queryDynamicPrize(@Query("device_id") String deviceId,
                                            @Query("verify") String verify,
                                            @Query("user_id") String userId,
                                            @Query("dynamic_id") String dynamicId);

    /**
     * Identical parameters and result type to queryDynamicPrize; only the path differs.
     */
    @GET("/feedv1/dynamic/reward_receive")
    Call<FeedPrizeDetail> receiveDynamicPrize(@Query("device_id") String deviceId,
                                           @Query("verify") String verify,
                                           @Query("user_id") String userId,
                                           @Query("dynamic_id") String dynamicId);

    /**
     * Java feedId goes out as id, with to_user_id naming the other account.
     */
    @FormUrlEncoded
    @POST("/feedv1/dynamic/reward")
    Call<Success> rewardFeed(@Field("device_id") String deviceId,
                                       @Field("verify") String verify,
                                       @Field("user_id") String userId,
                                       @Field("id") String feedId,
                                       @Field("to_user_id") String toUserId);

    /**
     * Same field names as rewardFeed, but id carries a comment id.
     */
    @FormUrlEncoded
    @POST("/feedv1/comment/reward")
    Call<Success> commentReward(@Field("device_id") String deviceId,
                                 @Field("verify") String verify,
                                 @Field("user_id") String userId,
                                 @Field("id") String commentId,
                                 @Field("to_user_id") String toUserId);

    /**
     * Java feedId goes out as id; returns Success.
     */
    @GET("/feedv1/dynamic/inc_share_num")
    Call<Success> appendShareNum(@Query("device_id") String deviceId,
                                  @Query("verify") String verify,
                                  @Query("user_id") String userId,
                                  @Query("id") String feedId);

    /**
     * 欧林匹克竞赛相关API
     *
     */
    @GET("/feedv1/dongao/enroll/state")
    Call<OlympicEnrollStateWrapper> getOlympicEnrollState(@Query("device_id") String deviceId,
                                                          @Query("user_id") String userId,
                                                          @Query("verify") String verify);

    /**
     * The path has no leading slash, so it resolves against the base URL's path rather than the
     * host root. The field name class is allowed because it is only a string value, not a Java
     * identifier.
     */
    @FormUrlEncoded
    @POST("feedv1/dongao/enroll")
    Call<OlympicEnrollResultWrapper> enrollOlympicTopic(@Field("device_id") String deviceId,
                                                        @Field("user_id") String userId,
                                                        @Field("verify") String verify,
                                                        @Field("name") String name,
                                                        @Field("phone") String phonenumber,
                                                        @Field("class") String className,
                                                        @Field("school") String school,
                                                        @Field("lang") String lang,
                                                        @Field("group") String group,
                                                        @Field("project") String project,
                                                        @Field("teacher") String teacher);

    /**
     * 证书相关API
     *
     */
    @GET("/feedv1/cert/list")
    Call<ObtainedCertWrapper> getObtainedCerts(@Query("device_id") String deviceId,
                                               @Query("verify") String verify,
                                               @Query("user_id") String userId);

    /**
     * Keyed by topic_key; parsed as CertEnrollStateWrapper.
     */
    @GET("/feedv1/cert/topic/enroll/state")
    Call<CertEnrollStateWrapper> getCertEnrollState(@Query("device_id") String deviceId,
                                                    @Query("verify") String verify,
                                                    @Query("user_id") String userId,
                                                    @Query("topic_key") String topicKey);

    /**
     * age is an int and always sent. The other enrollment details travel as query parameters of
     * this GET.
     */
    @GET("/feedv1/cert/topic/enroll")
    Call<Success> certTopicEnroll(@Query("device_id") String deviceId,
                                 @Query("verify") String verify,
                                 @Query("user_id") String userId,
                                 @Query("topic_key") String topicKey,
                                 @Query("name") String name,
                                 @Query("gender") String gender,
                                 @Query("age") int age,
                                 @Query("phonenumber") String phone,
                                 @Query("address") String address,
                                 @Query("channel") String channel);

    /**
     * 上传用户录音
     */
    @FormUrlEncoded
    @POST("/capiv1/sound/upload")
    Call<Success> uploadUserRecord(@Field("device_id") String deviceId,
                                   @Field("user_id") String userId,
                                   @Field("verify") String verify,
                                   @Field("uuid") String uuid,
                                   @Field("soundUrl") String soundUrl,
                                   @Field("soundTime") int soundTime,
                                   @Field("score") int score,
                                   @Field("formCode") String formCode,
                                   @Field("xunFeiInfo") String xunFeiInfo);

    /**
     * 获取活动列表
     */
    @GET("/acv1/activity/lists")
    Call<ActivityWrapper> getOperate(@Query("device_id") String deviceId,
                                     @Query("verify") String verify,
                                     @Query("user_id") String userId,
                                     @Query("activityVersion")int activityVersion);

    /**
     * 新手礼包查询
     */
    @GET("/acv1/newuser/state")
    Call<NoviceGiftWrapper> getNoviceGift(@Query("device_id") String deviceId,
                                   @Query("verify") String verify,
                                   @Query("user_id") String userId);
    /**
     * 积分任务
     */
    @FormUrlEncoded
    @POST("/trade_record/take_reward")
    Call<CoinsGet> upCoinsRewarded(@Field("device_id") String deviceId,
                              @Field("verify") String verify,
                              @Field("user_id") String userId,
                              @Field("reward_type") String reward_type);

    /**
     * Java action_coins goes out as coins and is always present. coins_token and course_code can
     * be dropped with null.
     */
    @FormUrlEncoded
    @POST("/account/coins_reduce")
    Call<Success> reduceCoins(@Field("device_id") String deviceId,
                               @Field("verify") String verify,
                               @Field("user_id") String userId,
                               @Field("coins") int action_coins,
                               @Field("coins_token") String coins_token,
                               @Field("course_code") String course_code);

    /**
     * POST overload of addCoins with six arguments and fields matching reduceCoins, on the account
     * path. The compiler picks it over the two GET forms by argument count.
     */
    @FormUrlEncoded
    @POST("/account/coins_increase")
    Call<Success> addCoins(@Field("device_id") String deviceId,
                                          @Field("verify") String verify,
                                          @Field("user_id") String userId,
                                          @Field("coins") int action_coins,
                                          @Field("coins_token") String coins_token,
                                          @Field("course_code") String course_code);

    /**
     * 获取七牛token
     */
    @GET("/qiniu_token/uploadfiles")
    Call<QiniuTokenBean> getUploadToken(
            @Query("device_id") String deviceId,
            @Query("verify") String verify,
            @Query("user_id") String userId
            );

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<Success> setUserInfo(@Field("device_id") String deviceId,
                              @Field("verify") String verify,
                              @Field("user_id") String userId,
                              @Field("nickname") String nickname,
                              @Field("photo") String photo,
                              @Field("birthday") String birthday,
                              @Field("gender") String gender,
                              @Field("preferLangs") String preferLangs,
                              @Field("skillLangs") String skillLangs,
                              @Field("timeZone") String timeZone,
                              @Field("fromCountryCode") String fromCountryCode);

    /**
     * 设置用户基本资料
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<Success> setBasicProfile(@Field("device_id") String deviceId,
                                  @Field("verify") String verify,
                                  @Field("user_id") String userId,
                                  @Field("birthday") String birthday,
                                  @Field("gender") String gender);

    /**
     * Four-field form sending skillLangs alone. A two-field overload further down sends
     * language_id and update_at.
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<Success> setNativeLanguage(@Field("device_id") String deviceId,
                                    @Field("verify") String verify,
                                    @Field("user_id") String userId,
                                    @Field("skillLangs") String skillLangs);

    /**
     * Keyed by courseCode; parsed as RecordShareInfo.
     */
    @GET("/capiv1/share/kid/info")
    Call<RecordShareInfo> getRecordShareInfo(@Query("device_id") String deviceId,
                                    @Query("user_id") String userId,
                                    @Query("verify") String verify,
                                    @Query("courseCode") String courseCode);
    /**
     * 获取用户信息
     */
    @GET("/umv1/user/info")
    Call<UserInfoBean> getUserInfo(@Query("device_id") String deviceId,
                                   @Query("verify") String verify,
                                   @Query("user_id") String userId);
    /**
     * 更新用户兴趣
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<Success> updateUserFavorite(@Field("device_id") String deviceId,
                                     @Field("verify") String verify,
                                     @Field("user_id") String userId,
                                     @Field("interestUUIDs") String interestUUIDs);

    /**
     * longitude and latitude are floats converted with String.valueOf, so small magnitudes use
     * exponent notation; 0.0005f goes out as 5.0E-4. Every String is optional through null, but
     * both floats are always sent.
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<Success> updateUserInfo(@Field("device_id") String deviceId,
                                 @Field("verify") String verify,
                                 @Field("user_id") String userId,
                                 @Field("nickname") String nickname,
                                 @Field("photo") String photo,
                                 @Field("birthday") String birthday,
                                 @Field("gender") String gender,
                                 @Field("description") String description,
                                 @Field("countryCodes") String countryCodes,
                                 @Field("preferLangs") String preferLangs,
                                 @Field("skillLangs") String skillLangs,
                                 @Field("interestUUIDs") String interestUUIDs,
                                 @Field("locationInfo") String locationInfo,
                                 @Field("longitude") float longitude,
                                 @Field("latitude") float latitude,
                                 @Field("timeZone") String timeZone,
                                 @Field("fromCountryCode") String fromCountryCode

    );

    /**
     * Eleven-argument overload on an older path, returning Value. The two lists become repeated
     * learn_language[] and mother_tongue[] fields, one per element.
     */
    @FormUrlEncoded
    @POST("/user/update_info")
    Call<Value> updateUserInfo(@Field("device_id") String deviceId,
                               @Field("verify") String verify,
                               @Field("user_id") String userId,
                               @Field("nickname") String nickname,
                               @Field("gender") String gender,
                               @Field("country_code") String countryCode,
                               @Field("birthday") String birthday,
                               @Field("photo") String photo,
                               @Field("learn_language[]") List<String> learnLanguages,
                               @Field("mother_tongue[]") List<String> motherTongues,
                               @Field("description") String description);

    /**
     * skillLangs is a List, so it repeats skillLangs once per element in the query. Every other
     * value is a single String.
     */
    @GET("/umv1/user/edit/info")
    Call<UpdateUserInfoWrapper> modUserInfo(@Query("device_id") String deviceId,
                                            @Query("user_id") String userId,
                                            @Query("verify") String verify,
                                            @Query("photo_url") String photoUrl,
                                            @Query("nickname") String nickname,
                                            @Query("email") String email,
                                            @Query("gender") String gender,
                                            @Query("birthday") String birthday,
                                            @Query("country_code") String countryCode,
                                            @Query("description") String description,
                                            @Query("skillLangs") List<String> skillLangs);
    /**
     * 更新用户名
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<Success> updateUserName(@Field("device_id") String deviceId,
                                   @Field("verify") String verify,
                                   @Field("user_id") String userId,
                                   @Field("nickname") String nickname);

    /**
     * 更新用户头像
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<Success> updateUserPhoto(@Field("device_id") String deviceId,
                                 @Field("verify") String verify,
                                 @Field("user_id") String userId,
                                 @Field("photo") String photo);

    /**
     * 更新用户签名
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<Success> updateUserIntroduction(@Field("device_id") String deviceId,
                                  @Field("verify") String verify,
                                  @Field("user_id") String userId,
                                  @Field("description") String description);

    /**
     * 更新用户收藏国家
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<Success> updateUserFavoriteCountry(@Field("device_id") String deviceId,
                                            @Field("verify") String verify,
                                            @Field("user_id") String userId,
                                            @Field("countryCodes") String countryCodes);

    /**
     * 更新用户常用语言
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<Success> updateUserPreferLanguage(@Field("device_id") String deviceId,
                                           @Field("verify") String verify,
                                           @Field("user_id") String userId,
                                           @Field("preferLangs") String preferLangs,
                                           @Field("preferLangsSetNum") int setNum);

    /**
     * 更新用户地理位置信息
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<Success> updateUserLocationInfo(@Field("device_id") String deviceId,
                                         @Field("verify") String verify,
                                         @Field("user_id") String userId,
                                         @Field("locationInfo") String region,
                                         @Field("longitude") double longitude,
                                         @Field("latitude") double latitude);

    /**
     * 注销账号
     */
    @GET("/umv1/user/account/del")
    Call<Success> unsubscribeAccount(@Query("device_id") String deviceId,
                                     @Query("verify") String verify,
                                     @Query("user_id") String userId);

    /**
     * Sends device_id and accessToken only; parsed as LoginResultWrapper.
     */
    @GET("/umv1/user/click/login")
    Call<LoginResultWrapper> login(@Query("device_id") String deviceId,
                                   @Query("accessToken") String token);

    /**
     * 重新登录
     */
    @GET("/umv1/user/login/again")
    Call<Success> reLogin(@Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify);

    /**
     * 合并账户
     */
    @FormUrlEncoded
    @POST("/umv1/user/login/merge")
    Call<Success> userAccountMerge(@Field("device_id") String deviceId,
                                   @Field("verify") String verify,
                                   @Field("user_id") String userId,
                                   @Field("phone_user_id") String phoneUserId,
                                   @Field("phonenumber") String phoneNumber,
                                   @Field("keep") String keepAccountNumber);

    /**
     * Java identity goes out as identity, the name the server reads; parsed as GeneralResult.
     */
    @FormUrlEncoded
    @POST("/user_check/phonenumber")
    Call<GeneralResult> checkTelephone(@Field("device_id") String deviceId, @Field("identity") String identity);

    /**
     * The reply body is read as a String rather than a model type.
     */
    @FormUrlEncoded
    @POST("/user_check/open_app")
    Call<String> openApp(@Field("device_id") String deviceId,
                               @Field("verify") String verify,
                               @Field("user_id") String userId,
                               @Field("agent") String agent);

    /**
     * 语言
     */
    @GET("/umv1/langs/set")
    Call<Success> setLanguage(@Query("device_id") String deviceId,
                              @Query("verify") String verify,
                              @Query("user_id") String userId,
                              @Query("preferLangs") List<String> preferLangs,
                              @Query("skillLangs") List<String> skillLangs);

    /**
     * 修改密码
     */

    @FormUrlEncoded
    @POST("/user/change_pwd")
    Call<Value> changePwd(@Field("device_id") String deviceId,
                                     @Field("verify") String verify,
                                     @Field("user_id") String userId,
                                     @Field("old_pwd") String oldPwd,
                                     @Field("new_pwd") String newPwd);

    /**
     * codeLen is an int here and always sent. A one-argument overload further down posts only
     * phonenumber.
     */
    @FormUrlEncoded
    @POST("/user/get_sms_code_by_guest")
    Call<GeneralResult> sendVerify(@Field("device_id") String deviceId, @Field("phonenumber") String phonenumber,
                                   @Field("type") String type, @Field("codeLen")int codeLen);

    /**
     * identity_type selects what to unbind; parsed as ArrayResult.
     */
    @FormUrlEncoded
    @POST("/user/unbind_identity")
    Call<ArrayResult> unbindPhone(@Field("device_id") String deviceId, @Field("verify") String verify,
                                                            @Field("user_id") String userId, @Field("identity_type") String identity_type);

    /**
     * Form post of device_id and old_user_id only.
     */
    @FormUrlEncoded
    @POST("/umv1/user/study/progress")
    Call<StudyProgressWrapper> getUserStudyProgress(@Field("device_id") String deviceId,
                                                    @Field("old_user_id") String oldUserId);

    /**
     * Older report path with report_type, report_id and content_type; returns Success.
     */
    @FormUrlEncoded
    @POST("/report/add_report")
    Call<Success> addReport(@Field("device_id") String deviceId,
                            @Field("verify") String verify,
                            @Field("user_id") String userId,
                            @Field("report_type") String reportType,
                            @Field("report_id") String reportId,
                            @Field("content_type") String contentType);
    /**
     * The Java form_code goes out as formCode, the same name getFormSoundMates uses on this path.
     */
    @GET("/capiv1/sound/pull/form")
    Call<FormRecordWrapper> getFormSounds(@Query("device_id") String deviceId,
                                     @Query("user_id") String userId,
                                     @Query("verify") String verify,
                                     @Query("formCode") String form_code);

    // The same recordings, read as the older repeat-reading form reads them.
    @GET("/capiv1/sound/pull/form")
    Call<com.evredor.Rest.Model.Course.FormSoundsWrapper> getFormSoundMates(@Query("device_id") String deviceId,
            @Query("user_id") String userId, @Query("verify") String verify, @Query("formCode") String formCode);

    /**
     * Keyed by courseCode; returns Success.
     */
    @GET("/capiv1/user/course/set/learntime")
    Call<Success> setRadioLearnTime(@Query("device_id") String deviceId,
                                     @Query("user_id") String userId,
                                     @Query("verify") String verify,
                                     @Query("courseCode") String courseCode);

    /**
     * Sends only device_id. A no-argument overload further down requests the same path with no
     * query.
     */
    @GET("/umv1/info/switches")
    Call<SwitchesInfoWrapper> getSwitchesInfo(@Query("device_id") String deviceId);

    /**
     * Java roleSex goes out as soundRole; it is a free-text String chosen by the caller.
     */
    @GET("/capiv1/study/set/soundrole")
    Call<Success> setSoundRole(@Query("device_id") String deviceId,
                                 @Query("user_id") String userId,
                                 @Query("verify") String verify,
                                 @Query("courseCode") String courseCode,
                                 @Query("soundRole") String roleSex);

    /**
     * Trio plus partCode. A two-argument overload further down sends token and sns_type instead.
     */
    @GET("/capiv1/statistic/part/pull")
    Call<PartResultWrapper> pullPartResult(@Query("device_id") String deviceId,
                                             @Query("user_id") String userId,
                                             @Query("verify") String verify,
                                             @Query("partCode") String partCode
                                             );

    /**
     * Java score goes out as wordCount. seconds is a String while correctRate is an int, so
     * correctRate is always present and seconds can be dropped with null.
     */
    @GET("/capiv1/statistic/part/upload")
    Call<PartResultWrapper> uploadPartResult(@Query("device_id") String deviceId,
                                            @Query("user_id") String userId,
                                            @Query("verify") String verify,
                                            @Query("courseCode") String courseCode,
                                            @Query("partCode") String partCode,
                                            @Query("wordCount") int score,
                                            @Query("seconds") String seconds,
                                            @Query("finishInfos") String finishInfos,
                                            @Query("records") String records,
                                            @Query("correctRate") int correctRate);

    /**
     * remind_state is written as true or false and minutes is always present. remind_time stays a
     * caller-formatted String.
     */
    @GET("/capiv1/statistic/set/goal")
    Call<Success> setStudyGoal(@Query("device_id") String deviceId,
                               @Query("user_id") String userId,
                               @Query("verify") String verify,
                               @Query("courseCode") String courseCode,
                               @Query("minutes") int minutes,
                               @Query("remind_time") String remindTime,
                               @Query("remind_state") boolean remindState);

    /**
     * Keyed by course_code; parsed as GradeTestContentWrapper.
     */
    @GET("/capiv1/grade/content")
    Call<GradeTestContentWrapper> getGradeTestContent(@Query("device_id") String device_id,
                                                      @Query("user_id") String userID,
                                                      @Query("verify") String verify,
                                                      @Query("course_code") String courseCode);

    /**
     * Seven ints in a fixed order, all always sent, which the compiler cannot tell apart. Passing
     * 80 then 70 gives listening_score=80&reading_score=70, and a swap goes unnoticed. A
     * three-argument overload further down returns GradeTestResult.
     */
    @GET("/capiv1/grade/result")
    Call<GradeResultWrapper> getGradeResult(@Query("device_id") String device_id,
                                             @Query("user_id") String userID,
                                             @Query("verify") String verify,
                                             @Query("course_code") String courseCode,
                                             @Query("listening_score") int listening_score,
                                             @Query("reading_score") int reading_score,
                                             @Query("grammer_score") int grammer_score,
                                             @Query("speaking_score") int speaking_score,
                                             @Query("vocabulary_score") int vocabulary_score,
                                             @Query("score") int score,
                                             @Query("level_num") int level_num);

    /**
     * Same path family as getGradeResult, but sends no scores; returns GradeResultWrapper.
     */
    @GET("/capiv1/grade/history")
    Call<GradeResultWrapper> getGradeHistory(@Query("device_id") String deviceId,
                                 @Query("user_id") String userId,
                                 @Query("verify") String verify,
                                 @Query("course_code") String courseCode);

    /**
     * Form post of course_code and reason after the trio.
     */
    @FormUrlEncoded
    @POST("/studyv1/grade/v2/quit")
    Call<Success> quitExam(@Field("device_id") String deviceId,
                           @Field("user_id") String userId,
                           @Field("verify") String verify,
                           @Field("course_code") String courseCode,
                           @Field("reason") String reason);

    /**
     * Form post of content, code and type; parsed as GeneralEntity.
     */
    @FormUrlEncoded
    @POST("/info/feedback")
    Call<GeneralEntity> feedback(@Field("device_id") String deviceId,
                                   @Field("verify") String verify,
                                   @Field("user_id") String userId,
                                   @Field("content") String content,
                                   @Field("code") String code,
                                   @Field("type") String type);

    /**
     * Trio only. A one-argument overload further down sends token.
     */
    @GET("/umv1/langs/state")
    Call<LanguageStateBean> getLanguageSetState(@Query("device_id") String deviceId,
                                                         @Query("verify") String verify,
                                                         @Query("user_id") String userId);

    /**
     * Sends chapter_code and teacher_module; parsed as RecordListsWrapper.
     */
    @GET("/kidv1/record/lists")
    Call<RecordListsWrapper> getRecordLists(@Query("device_id") String deviceId,
                                               @Query("user_id") String userId,
                                               @Query("verify") String verify,
                                               @Query("chapter_code") String chapterCode,
                                            @Query("teacher_module") String teacherModule);

    /**
     * Keyed by course_code; parsed as KidCourseDetailWrapper.
     */
    @GET("/kidv1/course/detail")
    Call<KidCourseDetailWrapper> getKidCourseDetail(@Query("device_id") String deviceId,
                                                  @Query("user_id") String userId,
                                                  @Query("verify") String verify,
                                                  @Query("course_code") String courseCode);

    /**
     * Keyed by camel-case courseCode; parsed as PSTCourseDetailWrapper.
     */
    @GET("/capiv1/course/detail/pri")
    Call<PSTCourseDetailWrapper> getPSTCourseDetail(@Query("device_id") String deviceId,
                                                    @Query("user_id") String userId,
                                                    @Query("verify") String verify,
                                                    @Query("courseCode") String courseCode);

    /* 搜索 */
    @GET("/studyv1/shelf/search")
    Call<SearchOfficialBean> searchOfficialCourse(@Query("device_id") String deviceId,
                                                  @Query("user_id") String userId,
                                                  @Query("verify") String verify,
                                                  @Query("key_word") String searchWord);

    /**
     * The Java topicKey goes out as search_key, and page is a String, so it can be omitted with
     * null.
     */
    @FormUrlEncoded
    @POST("/search/language_partner")
    Call<SearchPartner> searchPartner(
            @Field("device_id") String deviceId,
            @Field("verify") String verify,
            @Field("user_id") String userId,
            @Field("search_key") String topicKey,
            @Field("page")String page);

    /**
     * Keyed by code; returns ShareAddress, as getCourseCardShareAddress does.
     */
    @GET("/share/get_course_share_address")
    Call<ShareAddress> getCourseShareAddress(@Query("device_id") String deviceId,
                                             @Query("verify") String verify,
                                             @Query("user_id") String userId,
                                             @Query("code") String courseCode);

    /**
     * Form post of share_key after the trio. A one-argument overload further down posts token
     * alone.
     */
    @FormUrlEncoded
    @POST("/share/get_coins")
    Call<ShareGetCoin> shareGetCoins(@Field("device_id") String deviceId,
                               @Field("verify") String verify,
                               @Field("user_id") String userId,
                                     @Field("share_key") String shareKey);

    /**
     * Same result type as getCourseShareAddress, adding card_id.
     */
    @GET("/share/get_course_card_share_address")
    Call<ShareAddress> getCourseCardShareAddress(@Query("device_id") String deviceId,
                                             @Query("verify") String verify,
                                             @Query("user_id") String userId,
                                             @Query("code") String courseCode,
                                                 @Query("card_id")String cardId);

    /**
     *  查询IM Switch
     */
    @GET
    Call<IMSwitchConfig> getIMSwitchConfig(@Url String url, @Query("timeStamp") String timeStamp);

    @GET
    Call<IatConfigWrapper> getSoundGradeConfig(@Url String url);

    /**
     * Keyed by chapterCode; parsed as ChapterContentWrapper.
     */
    @GET("/capiv1/review/v2/chapter/records")
    Call<ChapterContentWrapper> getChapterAllRecord(@Query("device_id") String deviceId,
                                                    @Query("user_id") String userId,
                                                    @Query("verify") String verify,
                                                    @Query("chapterCode") String chapterCode);

    /**
     * Deletes through a GET keyed by wrongUUID alone.
     */
    @GET("/capiv1/review/wrong/del")
    Call<Success> delWrongContent(@Query("device_id") String deviceId,
                                  @Query("user_id") String userId,
                                  @Query("verify") String verify,
                                  @Query("wrongUUID") String wrongUUID);

    /**
     * page is an int and always present; returns RevisionCollectWrapper.
     */
    @GET("/capiv1/review/v2/collect/course")
    Call<RevisionCollectWrapper> getCourseCollect(@Query("device_id") String deviceId,
                                                  @Query("user_id") String userId,
                                                  @Query("verify") String verify,
                                                  @Query("courseCode") String courseCode,
                                                  @Query("page") int page);

    /**
     * Same result type as getCourseCollect, but with no page parameter.
     */
    @GET("/capiv1/review/revise/collect")
    Call<RevisionCollectWrapper> reviseCollect(@Query("device_id") String deviceId,
                                               @Query("user_id") String userId,
                                               @Query("verify") String verify,
                                               @Query("courseCode") String courseCode);

    /**
     * Same parameters as reviseCollect, on the wrong path; returns RevisionWrongWrapper.
     */
    @GET("/capiv1/review/revise/wrong")
    Call<RevisionWrongWrapper> reviseWrong(@Query("device_id") String deviceId,
                                           @Query("user_id") String userId,
                                           @Query("verify") String verify,
                                           @Query("courseCode") String courseCode);

    /**
     * wrongIds is one String, so several ids must be joined into a single value by the caller.
     */
    @GET("/capiv1/review/wrong/perish")
    Call<Success> perishWrongContent(@Query("device_id") String deviceId,
                                     @Query("user_id") String userId,
                                     @Query("verify") String verify,
                                     @Query("courseCode") String courseCode,
                                     @Query("wrongIds") String wrongIds);

    /**
     * Keyed by invite_id; returns Success.
     */
    @GET("/capiv1/invite/prizes")
    Call<Success> getInvitePrizes(@Query("device_id") String deviceId,
                                  @Query("user_id") String userId,
                                  @Query("verify") String verify,
                                  @Query("invite_id") String inviteId);

    // Endpoints the callers use that were missing here; each path follows its method name.

    @FormUrlEncoded
    @POST("/addForwardNum")
    Call<ForwardResult> addForwardNum(@Field("contest_id") long contestId);

    /**
     * Form post of sign and room_id; returns GeneralEntity.
     */
    @FormUrlEncoded
    @POST("/allOffSeat")
    Call<GeneralEntity> allOffSeat(@Field("sign") String sign, @Field("room_id") String roomId);

    @POST("/applyCompetition")
    Call<GeneralEntity> applyCompetition(@Body RequestBody body);

    /**
     * seat_no is a String, so a seat number must be turned into text by the caller.
     */
    @FormUrlEncoded
    @POST("/applyMicroSeat")
    Call<GeneralEntity> applyMicroSeat(@Field("sign") String sign,
                                       @Field("room_id") String roomId,
                                       @Field("user_id") String userId,
                                       @Field("seat_no") String seatNo);

    /**
     * Posts sign, user_id and channel; parsed as JoinRoomBean.
     */
    @FormUrlEncoded
    @POST("/audienceJoinRoom")
    Call<JoinRoomBean> audienceJoinRoom(@Field("sign") String sign,
                                        @Field("user_id") String userId,
                                        @Field("channel") String channel);

    /**
     * Raw RequestBody passed through unchanged; parsed as AutoSpeechVoiceResult.
     */
    @POST("/autoSpeechVoice")
    Call<AutoSpeechVoiceResult> autoSpeechVoice(@Body RequestBody body);

    /**
     * Raw RequestBody, sent as built.
     */
    @POST("/bindPartner")
    Call<GeneralEntity> bindPartner(@Body RequestBody body);

    /**
     * Like applyMicroSeat but without user_id.
     */
    @FormUrlEncoded
    @POST("/changeMicroSeat")
    Call<GeneralEntity> changeMicroSeat(@Field("sign") String sign,
                                        @Field("room_id") String roomId,
                                        @Field("seat_no") String seatNo);

    /**
     * Three fields keyed by userkey; the changePhoneVerify call below shares userkey and phone.
     */
    @FormUrlEncoded
    @POST("/changePhone")
    Call<GeneralEntity> changePhone(@Field("userkey") String userkey,
                                    @Field("phone") String phone,
                                    @Field("verify") String verify);

    /**
     * Sends userkey and phone without verify.
     */
    @FormUrlEncoded
    @POST("/changePhoneVerify")
    Call<GeneralEntity> changePhoneVerify(@Field("userkey") String userkey, @Field("phone") String phone);

    /**
     * id is a long and always sent; type is a String.
     */
    @GET("/checkCanReport")
    Call<GeneralEntity> checkCanReport(@Query("type") String type, @Query("id") long id);

    /**
     * A single token query; parsed as CheckExamHistoryBean.
     */
    @GET("/checkExamHistory")
    Call<CheckExamHistoryBean> checkExamHistory(@Query("token") String token);

    /**
     * A single token query; parsed as ReceiveCoinsBean.
     */
    @GET("/checkReceiveCoins")
    Call<ReceiveCoinsBean> checkReceiveCoins(@Query("token") String token);

    /**
     * Sends language and internet as Strings; parsed as RoomStateBean.
     */
    @GET("/checkRoomState")
    Call<RoomStateBean> checkRoomState(@Query("language") String language, @Query("internet") String internet);

    /**
     * scene_ids is one String, so several ids must be joined by the caller.
     */
    @GET("/checkSceneData")
    Call<CheckSceneResult> checkSceneData(@Query("scene_ids") String sceneIds);

    /**
     * Raw RequestBody; parsed as TeamStateBean.
     */
    @POST("/checkUserTeam")
    Call<TeamStateBean> checkUserTeam(@Body RequestBody body);

    /**
     * score is an int and always sent alongside voted_id.
     */
    @FormUrlEncoded
    @POST("/competitionVote")
    Call<MateCompetitionVoteResult> competitionVote(@Field("voted_id") String votedId, @Field("score") int score);

    /**
     * step is an int and always present.
     */
    @FormUrlEncoded
    @POST("/completeGuideState")
    Call<GeneralEntity> completeGuideState(@Field("sys_token") String sysToken, @Field("step") int step);

    /**
     * like_type is an int and contest_id a long, so both are always sent.
     */
    @FormUrlEncoded
    @POST("/contestLike")
    Call<ContestLikeResult> contestLike(@Field("like_type") int likeType, @Field("contest_id") long contestId);

    /**
     * Raw RequestBody, sent unchanged.
     */
    @POST("/contestReport")
    Call<GeneralEntity> contestReport(@Body RequestBody requestBody);

    /**
     * contest_id is a long here, as in addForwardNum, but getContestDetail takes an int.
     */
    @FormUrlEncoded
    @POST("/contestVoting")
    Call<GeneralEntity> contestVoting(@Field("token") String token, @Field("contest_id") long contestId);

    /**
     * Raw RequestBody; parsed as AIChatBean, the same type several chat calls below return.
     */
    @POST("/createChat")
    Call<AIChatBean> createChat(@Body RequestBody requestBody);

    /**
     * Raw RequestBody; parsed as CreateAIChatBean rather than AIChatBean.
     */
    @POST("/createStudyChat")
    Call<CreateAIChatBean> createStudyChat(@Body RequestBody requestBody);

    /**
     * Posts sign and user_id.
     */
    @FormUrlEncoded
    @POST("/delRecentvisits")
    Call<GeneralEntity> delRecentvisits(@Field("sign") String sign, @Field("user_id") String userId);

    /**
     * Raw RequestBody, sent unchanged.
     */
    @POST("/editRoleTag")
    Call<GeneralEntity> editRoleTag(@Body RequestBody body);

    /**
     * Posts sign and room_id; parsed as FinishLiveResult.
     */
    @FormUrlEncoded
    @POST("/finishBroadCast")
    Call<FinishLiveResult> finishBroadCast(@Field("sign") String sign, @Field("room_id") String roomId);

    /**
     * Raw RequestBody, sent unchanged.
     */
    @POST("/finishExam")
    Call<GeneralEntity> finishExam(@Body RequestBody body);

    /**
     * Posts sign, user_id and room_id in that order.
     */
    @FormUrlEncoded
    @POST("/followRoom")
    Call<GeneralEntity> followRoom(@Field("sign") String sign,
                                   @Field("user_id") String userId,
                                   @Field("room_id") String roomId);

    /**
     * Five Strings, including param1, param3 and param4; they must be passed in declared order.
     */
    @FormUrlEncoded
    @POST("/followUser")
    Call<GeneralEntity> followUser(@Field("param1") String param1,
                                   @Field("follower_user_id") String followerUserId,
                                   @Field("param3") String param3,
                                   @Field("param4") String param4,
                                   @Field("type") String type);

    /**
     * Ten String fields sent together. Any null leaves its name out of the form, for example a
     * null cycle.
     */
    @FormUrlEncoded
    @POST("/foundRoom")
    Call<FoundRoomEntity> foundRoom(@Field("userkey") String userkey,
                                    @Field("tag") String tag,
                                    @Field("channel") String channel,
                                    @Field("type") String type,
                                    @Field("title") String title,
                                    @Field("start_time") String startTime,
                                    @Field("cycle") String cycle,
                                    @Field("content") String content,
                                    @Field("is_image") String isImage,
                                    @Field("image_type") String imageType);

    /**
     * A single user_key field; parsed as FoundRoomBeforeEntity.
     */
    @FormUrlEncoded
    @POST("/foundRoomBefore")
    Call<FoundRoomBeforeEntity> foundRoomBefore(@Field("user_key") String userKey);

    /**
     * Raw RequestBody; parsed as GenerationVoiceBean.
     */
    @POST("/generationVoice")
    Call<GenerationVoiceBean> generationVoice(@Body RequestBody body);

    /**
     * No parameters, so the request URL is fixed.
     */
    @GET("/getAdavanceNoticeBanner")
    Call<AdvanceNoticeBannerBean> getAdavanceNoticeBanner();

    /**
     * Two-argument form with room_no and type. The one-argument overload below sends sys_token to
     * the same path.
     */
    @GET("/getAdvanceNotice")
    Call<AdvanceNoticeBean> getAdvanceNotice(@Query("room_no") String roomNo, @Query("type") String type);

    /**
     * Overload that sends sys_token alone.
     */
    @GET("/getAdvanceNotice")
    Call<AdvanceNoticeBean> getAdvanceNotice(@Query("sys_token") String sysToken);

    /**
     * A single sign query; parsed as AgoraTokenBean.
     */
    @GET("/getAgoraToken")
    Call<AgoraTokenBean> getAgoraToken(@Query("sign") String sign);

    /**
     * A single sys_token query.
     */
    @GET("/getAllExaminers")
    Call<AllExaminerBean> getAllExaminers(@Query("sys_token") String sysToken);

    /**
     * page and page_size are Strings here, so nulls drop them rather than defaulting to a number.
     */
    @GET("/getApplyList")
    Call<ApplyListResult> getApplyList(@Query("sign") String sign,
                                       @Query("page") String page,
                                       @Query("page_size") String pageSize,
                                       @Query("room_id") String roomId,
                                       @Query("user_id") String userId);

    /**
     * Uses page_index rather than page; both paging values are Strings.
     */
    @GET("/getAudienceList")
    Call<AudienceListBean> getAudienceList(@Query("sign") String sign,
                                           @Query("room_id") String roomId,
                                           @Query("page_index") String pageIndex,
                                           @Query("page_size") String pageSize);

    /**
     * A single sys_token query; parsed as CouponBean, as getCouponList is.
     */
    @GET("/getAvailableCoupon")
    Call<CouponBean> getAvailableCoupon(@Query("sys_token") String sysToken);

    /**
     * A single token query.
     */
    @GET("/getAvatarBorders")
    Call<PackageAvatarBean> getAvatarBorders(@Query("token") String token);

    /**
     * A single sign query.
     */
    @GET("/getBackpackGiftList")
    Call<BackPackGiftResultBean> getBackpackGiftList(@Query("sign") String sign);

    /**
     * start_time, end_time, page and pagesize are all Strings, in that order.
     */
    @GET("/getBillingDetail")
    Call<BillingDetailBean> getBillingDetail(@Query("sign") String sign,
                                             @Query("start_time") String startTime,
                                             @Query("end_time") String endTime,
                                             @Query("page") String page,
                                             @Query("pagesize") String pagesize);

    /**
     * Sends table_id with page and pagesize as Strings.
     */
    @GET("/getBillingHistory")
    Call<BillingHistoryBean> getBillingHistory(@Query("sign") String sign,
                                               @Query("table_id") String tableId,
                                               @Query("page") String page,
                                               @Query("pagesize") String pagesize);

    /**
     * page_no, page_size, level_id and hot are all Strings.
     */
    @GET("/getBrainwashAndFollowList")
    Call<BrainwashAndFollowBean> getBrainwashAndFollowList(@Query("page_no") String pageNo,
                                                           @Query("page_size") String pageSize,
                                                           @Query("level_id") String levelId,
                                                           @Query("hot") String hot);

    /**
     * Sends sign and room_id.
     */
    @GET("/getBroadcastList")
    Call<BroadCasterListBean> getBroadcastList(@Query("sign") String sign, @Query("room_id") String roomId);

    /**
     * Same parameters as getClockInList, with the same ClockInListBean result, on the follow path.
     */
    @GET("/getClockInFollowList")
    Call<ClockInListBean> getClockInFollowList(@Query("token") String token,
                                               @Query("page") String page,
                                               @Query("page_size") String pageSize);

    /**
     * No parameters, so the URL is fixed.
     */
    @GET("/getClockInGiftList")
    Call<ClockInGiftBean> getClockInGiftList();

    /**
     * A single token query.
     */
    @GET("/getClockInInteractiveRecordList")
    Call<ClockInInteractiveRecordBean> getClockInInteractiveRecordList(@Query("token") String token);

    /**
     * page and page_size are Strings.
     */
    @GET("/getClockInList")
    Call<ClockInListBean> getClockInList(@Query("token") String token,
                                         @Query("page") String page,
                                         @Query("page_size") String pageSize);

    /**
     * A single token query; parsed as ClockInPraiseStateBean.
     */
    @GET("/getClockInPraiseList")
    Call<ClockInPraiseStateBean> getClockInPraiseList(@Query("token") String token);

    /**
     * A single token query; parsed as ClockInStateBean, the same type as getClockInStateList.
     */
    @GET("/getClockInRedPointState")
    Call<ClockInStateBean> getClockInRedPointState(@Query("token") String token);

    /**
     * Keyed by clock_in_id alone.
     */
    @GET("/getClockInShareInfo")
    Call<ClockInShareInfoWrapper> getClockInShareInfo(@Query("clock_in_id") String clockInId);

    /**
     * Same parameter and result type as getClockInRedPointState, on a different path.
     */
    @GET("/getClockInStateList")
    Call<ClockInStateBean> getClockInStateList(@Query("token") String token);

    /**
     * page and page_size are ints and always present; getCoinRecord takes the same three names.
     */
    @GET("/getCoinDetail")
    Call<CoinsRecordBean> getCoinDetail(@Query("sys_token") String sysToken,
                                        @Query("page") int page,
                                        @Query("page_size") int pageSize);

    /**
     * Same parameters and result type as getCoinDetail; only the path differs.
     */
    @GET("/getCoinRecord")
    Call<CoinsRecordBean> getCoinRecord(@Query("sys_token") String sysToken,
                                        @Query("page") int page,
                                        @Query("page_size") int pageSize);

    /**
     * No parameters, so the URL is fixed.
     */
    @GET("/getCompetitionDetail")
    Call<CompetitionDetailResult> getCompetitionDetail();

    /**
     * No parameters, so the URL is fixed.
     */
    @GET("/getCompetitionInfo")
    Call<MateCompetitionInfoBean> getCompetitionInfo();

    /**
     * Sends venue_id with page_index and page_size as Strings.
     */
    @GET("/getCompetitionList")
    Call<MateCompetitionBean> getCompetitionList(@Query("token") String token,
                                                 @Query("venue_id") String venueId,
                                                 @Query("page_index") String pageIndex,
                                                 @Query("page_size") String pageSize);

    /**
     * No parameters, so the URL is fixed.
     */
    @GET("/getCompetitionTitle")
    Call<MateCompetitionTitleBean> getCompetitionTitle();

    /**
     * Five Strings in an order unlike the query names, so arguments must follow the declaration,
     * not the alphabet.
     */
    @GET("/getCompetitionVoteList")
    Call<MateCompetitionVoteBean> getCompetitionVoteList(@Query("contest_id") String contestId,
                                                         @Query("bottom_text") String bottomText,
                                                         @Query("page_no") String pageNo,
                                                         @Query("page_size") String pageSize,
                                                         @Query("top_text") String topText);

    /**
     * contest_id is a long and always sent.
     */
    @GET("/getContestComments")
    Call<ContestCommentBean> getContestComments(@Query("contest_id") long contestId);

    /**
     * contest_id is an int and user_id a long here, unlike the String ids used elsewhere.
     */
    @GET("/getContestDetail")
    Call<ContestDetailResult> getContestDetail(@Query("contest_id") int contestId,
                                               @Query("token") String token,
                                               @Query("user_id") long userId);

    /**
     * contest_id is a String here, so it can be dropped with null.
     */
    @GET("/getContestTask")
    Call<ContestTaskBean> getContestTask(@Query("contest_id") String contestId);

    /**
     * Keyed by contest_time as a String.
     */
    @GET("/getContestTimeLine")
    Call<ContestTimeLineBean> getContestTimeLine(@Query("contest_time") String contestTime);

    /**
     * A single sys_token query; same result type as getAvailableCoupon.
     */
    @GET("/getCouponList")
    Call<CouponBean> getCouponList(@Query("sys_token") String sysToken);

    /**
     * Sends user_id, spots and token; parsed as SceneResultBeanV3, like getStoryScene.
     */
    @GET("/getCourseScene")
    Call<SceneResultBeanV3> getCourseScene(@Query("user_id") String userId,
                                           @Query("spots") String spots,
                                           @Query("token") String token);

    /**
     * A single token query; parsed as ClockInContentBean.
     */
    @GET("/getCurrentTalk")
    Call<ClockInContentBean> getCurrentTalk(@Query("token") String token);

    /**
     * A single token query.
     */
    @GET("/getDailyPrize")
    Call<DailyPrizeBean> getDailyPrize(@Query("token") String token);

    /**
     * No parameters; same result type as getTopicCross.
     */
    @GET("/getExamTopicList")
    Call<ExamTopicListBean> getExamTopicList();

    /**
     * type and current are ints and always present.
     */
    @GET("/getExerciseInfo")
    Call<ExerciseInfoBean> getExerciseInfo(@Query("user_id") String userId,
                                           @Query("token") String token,
                                           @Query("type") int type,
                                           @Query("current") int current);

    /**
     * Sends userkey, type and page as Strings.
     */
    @GET("/getFollowRoom")
    Call<FollowRoomBean> getFollowRoom(@Query("userkey") String userkey,
                                       @Query("type") String type,
                                       @Query("page") String page);

    /**
     * A single sign query.
     */
    @GET("/getGiftList")
    Call<GiftResultBean> getGiftList(@Query("sign") String sign);

    /**
     * Sends user_id, app_id and token.
     */
    @GET("/getGradeContent")
    Call<GradeContentData> getGradeContent(@Query("user_id") String userId,
                                           @Query("app_id") String appId,
                                           @Query("token") String token);

    /**
     * Sends token, gid and accountsid.
     */
    @GET("/getGradeTaskGift")
    Call<GeneralEntity> getGradeTaskGift(@Query("token") String token,
                                         @Query("gid") String gid,
                                         @Query("accountsid") String accountsid);

    /**
     * Six int filters, all always sent and indistinguishable to the compiler, so their order must
     * follow the declaration.
     */
    @GET("/getGradeTaskList")
    Call<GradeTaskListBean> getGradeTaskList(@Query("token") String token,
                                             @Query("category") int category,
                                             @Query("exp") int exp,
                                             @Query("attr") int attr,
                                             @Query("exp_level") int expLevel,
                                             @Query("level") int level,
                                             @Query("sort") int sort);

    /**
     * Sends scene_id and guide_target; parsed as SplashAIChatBean.
     */
    @GET("/getGuideContent")
    Call<SplashAIChatBean> getGuideContent(@Query("scene_id") String sceneId, @Query("guide_target") String guideTarget);

    /**
     * Keyed by scene_id alone.
     */
    @GET("/getGuideState")
    Call<GuideStateBean> getGuideState(@Query("scene_id") String sceneId);

    /**
     * A single sys_token query.
     */
    @GET("/getHomePageInfo")
    Call<HomePageInfoBean> getHomePageInfo(@Query("sys_token") String sysToken);

    /**
     * ids, contain_creator and show_identity are Strings.
     */
    @GET("/getHomepageScene")
    Call<HomePageSceneBean> getHomepageScene(@Query("ids") String ids,
                                             @Query("contain_creator") String containCreator,
                                             @Query("show_identity") String showIdentity);

    /**
     * A single sys_token query.
     */
    @GET("/getInviteInfo")
    Call<InviteInfoBean> getInviteInfo(@Query("sys_token") String sysToken);

    /**
     * page comes first here and sign third, unlike most sign-based calls.
     */
    @GET("/getInviteList")
    Call<InviteListResult> getInviteList(@Query("page") String page,
                                         @Query("page_size") String pageSize,
                                         @Query("sign") String sign,
                                         @Query("room_id") String roomId);

    /**
     * A single token query.
     */
    @GET("/getLangsKey")
    Call<ClockInLangsKeyBean> getLangsKey(@Query("token") String token);

    /**
     * The reply is read as a String rather than a model.
     */
    @GET("/getLanguage")
    Call<String> getLanguage(@Query("token") String token);

    /**
     * No parameters, so the URL is fixed.
     */
    @GET("/getLanguageList")
    Call<LanguageListBean> getLanguageList();

    /**
     * No parameters, so the URL is fixed.
     */
    @GET("/getLanguages")
    Call<ClockInLanguagesBean> getLanguages();

    /**
     * Sends user_id and token; parsed as LearnTargetResult, the same type setLearnTarget returns.
     */
    @GET("/getLearnTarget")
    Call<LearnTargetResult> getLearnTarget(@Query("user_id") String userId, @Query("token") String token);

    /**
     * A single token query.
     */
    @GET("/getLevelInfo")
    Call<LevelInfoBean> getLevelInfo(@Query("token") String token);

    /**
     * Sends user_id, token and test_type.
     */
    @GET("/getLevelTestStatus")
    Call<LevelTestStatusBean> getLevelTestStatus(@Query("user_id") String userId,
                                                 @Query("token") String token,
                                                 @Query("test_type") String testType);

    /**
     * Five Strings beginning with param1.
     */
    @GET("/getLiveStatistics")
    Call<LiveStatisticsBean> getLiveStatistics(@Query("param1") String param1,
                                               @Query("sign") String sign,
                                               @Query("page") String page,
                                               @Query("page_size") String pageSize,
                                               @Query("table_id") String tableId);

    /**
     * No parameters; parsed as GeneralEntity.
     */
    @GET("/getLocalDateTime")
    Call<GeneralEntity> getLocalDateTime();

    /**
     * No parameters; same result type as getSchoolList.
     */
    @GET("/getMajorList")
    Call<MateCompetitionSchoolBean> getMajorList();

    /**
     * No parameters, so the URL is fixed.
     */
    @GET("/getMemberBannerInfo")
    Call<MemberBannerInfo> getMemberBannerInfo();

    /**
     * Sends user_id, language and flavor.
     */
    @GET("/getMemberCenter")
    Call<MemberInfoBean> getMemberCenter(@Query("user_id") String userId,
                                         @Query("language") String language,
                                         @Query("flavor") String flavor);

    /**
     * A single sys_token query.
     */
    @GET("/getMemberProduct")
    Call<MemberProductBean> getMemberProduct(@Query("sys_token") String sysToken);

    /**
     * A single token query.
     */
    @GET("/getMineExamInfo")
    Call<MineExamInfo> getMineExamInfo(@Query("token") String token);

    /**
     * Sends sys_token and top as Strings.
     */
    @GET("/getMinePartner")
    Call<MinePartnerBean> getMinePartner(@Query("sys_token") String sysToken, @Query("top") String top);

    /**
     * A single userkey query; same result type as getRoomList.
     */
    @GET("/getMineRoomList")
    Call<RoomListBean> getMineRoomList(@Query("userkey") String userkey);

    /**
     * A single token query.
     */
    @GET("/getMyPrivilege")
    Call<PrivilegeResultBean> getMyPrivilege(@Query("token") String token);

    /**
     * page_size is an int and always present; the other three are Strings.
     */
    @GET("/getNextScene")
    Call<SceneResultBean> getNextScene(@Query("scene_id") String sceneId,
                                       @Query("ids") String ids,
                                       @Query("page_size") int pageSize,
                                       @Query("type") String type);

    /**
     * Sends token, gid and size.
     */
    @GET("/getOfficeGift")
    Call<GeneralEntity> getOfficeGift(@Query("token") String token,
                                      @Query("gid") String gid,
                                      @Query("size") String size);

    /**
     * A single token query.
     */
    @GET("/getPackageGifts")
    Call<PackageGiftBean> getPackageGifts(@Query("token") String token);

    /**
     * package_id_array is one String, so several ids must be joined by the caller.
     */
    @GET("/getPackageReceived")
    Call<PackageReceivedBean> getPackageReceived(@Query("param1") String param1,
                                                 @Query("user_id") String userId,
                                                 @Query("package_id_array") String packageIdArray);

    /**
     * Sends sys_token and voice_id; getPart3Questions has the same shape.
     */
    @GET("/getPart1Questions")
    Call<Part1QuestionResult> getPart1Questions(@Query("sys_token") String sysToken, @Query("voice_id") String voiceId);

    /**
     * type is an int and always present.
     */
    @GET("/getPart2Question")
    Call<Part2QuestionResult> getPart2Question(@Query("sys_token") String sysToken,
                                               @Query("topic_id") String topicId,
                                               @Query("type") int type);

    /**
     * Same parameters as getPart1Questions, on the part-3 path.
     */
    @GET("/getPart3Questions")
    Call<Part3QuestionResult> getPart3Questions(@Query("sys_token") String sysToken, @Query("voice_id") String voiceId);

    /**
     * Sends last_partner_id, version and param4 after sys_token.
     */
    @GET("/getPartnerList")
    Call<PartnerListWrapper> getPartnerList(@Query("sys_token") String sysToken,
                                            @Query("last_partner_id") String lastPartnerId,
                                            @Query("version") String version,
                                            @Query("param4") String param4);

    /**
     * A single sign query.
     */
    @GET("/getPaymentConfig")
    Call<PaymentConfigResult> getPaymentConfig(@Query("sign") String sign);

    /**
     * topic_id, level and part are ints, always sent and not told apart by the compiler.
     */
    @GET("/getPracticeQuestions")
    Call<PracticeQuestionsBean> getPracticeQuestions(@Query("topic_id") int topicId,
                                                     @Query("level") int level,
                                                     @Query("part") int part,
                                                     @Query("token") String token);

    /**
     * type, tag and page are ints around sys_token; their order must be kept.
     */
    @GET("/getPracticeTopicList")
    Call<TopicListBean> getPracticeTopicList(@Query("type") int type,
                                             @Query("sys_token") String sysToken,
                                             @Query("tag") int tag,
                                             @Query("page") int page);

    /**
     * A single sys_token query.
     */
    @GET("/getPracticeTopicTags")
    Call<TopicTagBean> getPracticeTopicTags(@Query("sys_token") String sysToken);

    /**
     * Sends room_no and customer_id.
     */
    @GET("/getPreviewDetail")
    Call<LivePreviewDetail> getPreviewDetail(@Query("room_no") String roomNo, @Query("customer_id") String customerId);

    /**
     * top is an int and always sent; getRecommendRoom has the same shape.
     */
    @GET("/getPreviewList")
    Call<PreviewListBean> getPreviewList(@Query("top") int top, @Query("sys_token") String sysToken);

    /**
     * A single token query.
     */
    @GET("/getProhibitList")
    Call<ProhibitUserBean> getProhibitList(@Query("token") String token);

    /**
     * A single token query.
     */
    @GET("/getProhibitTimeList")
    Call<ProhibitTimeBean> getProhibitTimeList(@Query("token") String token);

    /**
     * question_id and is_test are ints and always present.
     */
    @GET("/getQuestionTip")
    Call<QuestionTipBean> getQuestionTip(@Query("question_id") int questionId,
                                         @Query("is_test") int isTest,
                                         @Query("user_id") String userId,
                                         @Query("token") String token);

    /**
     * A single sys_token query.
     */
    @GET("/getRealPartner")
    Call<RealPartnersBean> getRealPartner(@Query("sys_token") String sysToken);

    /**
     * A single sys_token query.
     */
    @GET("/getReceiveMember")
    Call<ReceiveMemberBean> getReceiveMember(@Query("sys_token") String sysToken);

    /**
     * Same shape as getPreviewList, on the recommend path.
     */
    @GET("/getRecommendRoom")
    Call<RecommendRoomBean> getRecommendRoom(@Query("top") int top, @Query("sys_token") String sysToken);

    /**
     * Sends language and synthesis as Strings.
     */
    @GET("/getRecommendTalker")
    Call<RecommendTalkerBean> getRecommendTalker(@Query("language") String language, @Query("synthesis") String synthesis);

    /**
     * page is an int and always present; month is a caller-formatted String.
     */
    @GET("/getReportList")
    Call<ReportListBean> getReportList(@Query("user_id") String userId,
                                       @Query("month") String month,
                                       @Query("page") int page,
                                       @Query("type") String type);

    /**
     * A single token query.
     */
    @GET("/getReportMonths")
    Call<ReportMonthBean> getReportMonths(@Query("token") String token);

    /**
     * A single sys_token query.
     */
    @GET("/getRewardList")
    Call<RewardListBean> getRewardList(@Query("sys_token") String sysToken);

    /**
     * Raw RequestBody. The reply converts to the nested AIChatBean.Partner type, not AIChatBean.
     */
    @POST("/getRoleInfo")
    Call<AIChatBean.Partner> getRoleInfo(@Body RequestBody requestBody);

    /**
     * Sends room_id and user_id.
     */
    @GET("/getRoomDetail")
    Call<TalkRoomDetailBean> getRoomDetail(@Query("room_id") String roomId, @Query("user_id") String userId);

    /**
     * Sends sign and room_id; same result type as getUserFollowState.
     */
    @GET("/getRoomFollowState")
    Call<FollowStateBean> getRoomFollowState(@Query("sign") String sign, @Query("room_id") String roomId);

    /**
     * No parameters, so the URL is fixed.
     */
    @GET("/getRoomLanguageList")
    Call<RoomLanguageListBean> getRoomLanguageList();

    /**
     * Five Strings ending with language and interested.
     */
    @GET("/getRoomList")
    Call<RoomListBean> getRoomList(@Query("userkey") String userkey,
                                   @Query("type") String type,
                                   @Query("page") String page,
                                   @Query("language") String language,
                                   @Query("interested") String interested);

    /**
     * Sends sys_token and scene_id; parsed as SceneResultBean.
     */
    @GET("/getSceneData")
    Call<SceneResultBean> getSceneData(@Query("sys_token") String sysToken, @Query("scene_id") String sceneId);

    /**
     * page_size is an int and always present; same result type as getNextScene.
     */
    @GET("/getSceneList")
    Call<SceneResultBean> getSceneList(@Query("ids") String ids,
                                       @Query("page_size") int pageSize,
                                       @Query("type") String type);

    /**
     * scene_id is an int here but a String in getSceneData.
     */
    @GET("/getSceneRolesList")
    Call<SceneRoleBean> getSceneRolesList(@Query("scene_id") int sceneId);

    /**
     * No parameters, so the URL is fixed.
     */
    @GET("/getSceneTags")
    Call<SceneTag> getSceneTags();

    /**
     * No parameters; same result type as getMajorList.
     */
    @GET("/getSchoolList")
    Call<MateCompetitionSchoolBean> getSchoolList();

    /**
     * Sends token and page.
     */
    @GET("/getShieldList")
    Call<ShieldUserBean> getShieldList(@Query("token") String token, @Query("page") String page);

    /**
     * A single sys_token query.
     */
    @GET("/getShowCoinProducts")
    Call<ShowCoinProductBean> getShowCoinProducts(@Query("sys_token") String sysToken);

    /**
     * Same names as getCourseScene, but spots comes last instead of second.
     */
    @GET("/getStoryScene")
    Call<SceneResultBeanV3> getStoryScene(@Query("user_id") String userId,
                                          @Query("token") String token,
                                          @Query("spots") String spots);

    /**
     * type is an int and always present.
     */
    @GET("/getStudyChatContent")
    Call<AIChatBean> getStudyChatContent(@Query("ckey") String ckey,
                                         @Query("target_role_id") String targetRoleId,
                                         @Query("type") int type);

    /**
     * A single token query.
     */
    @GET("/getStudyRecord")
    Call<StudyRecordBean> getStudyRecord(@Query("token") String token);

    /**
     * Sends study_token and language.
     */
    @GET("/getStudyTime")
    Call<StudyTimeBean> getStudyTime(@Query("study_token") String studyToken, @Query("language") String language);

    /**
     * No parameters, so the URL is fixed.
     */
    @GET("/getTalkBanner")
    Call<TalkBannerBean> getTalkBanner();

    /**
     * A single signature query.
     */
    @GET("/getTalkHomeBannerList")
    Call<BannerResultBean> getTalkHomeBannerList(@Query("signature") String signature);

    /**
     * No parameters, so the URL is fixed.
     */
    @GET("/getTalkPartner")
    Call<TalkPartnerBean> getTalkPartner();

    /**
     * No parameters, so the URL is fixed.
     */
    @GET("/getTalkRoom")
    Call<TalkRoomBean> getTalkRoom();

    /**
     * Sends internet before language, the reverse of checkRoomState.
     */
    @GET("/getTalkerInfo")
    Call<RecommendInfoBean> getTalkerInfo(@Query("internet") String internet, @Query("language") String language);

    /**
     * No parameters, so the URL is fixed.
     */
    @GET("/getTargetList")
    Call<LearnTargetBean> getTargetList();

    /**
     * A single token query.
     */
    @GET("/getTeamMember")
    Call<TeamMemberResult> getTeamMember(@Query("token") String token);

    /**
     * action is an int and always present.
     */
    @GET("/getTopicCross")
    Call<ExamTopicListBean> getTopicCross(@Query("action") int action);

    /**
     * Five Strings in fixed order.
     */
    @GET("/getTrainingScene")
    Call<TrainingCourseBean> getTrainingScene(@Query("user_id") String userId,
                                              @Query("token") String token,
                                              @Query("type") String type,
                                              @Query("category_id") String categoryId,
                                              @Query("id") String id);

    /**
     * Same result type as getRoomFollowState, keyed by user_id.
     */
    @GET("/getUserFollowState")
    Call<FollowStateBean> getUserFollowState(@Query("sign") String sign, @Query("user_id") String userId);

    /**
     * A single user_id query.
     */
    @GET("/getUserPracticeState")
    Call<PracticeStateBean> getUserPracticeState(@Query("user_id") String userId);

    /**
     * A single token query.
     */
    @GET("/getVersionControl")
    Call<VersionControlBean> getVersionControl(@Query("token") String token);

    /**
     * A single token query.
     */
    @GET("/getVoteNum")
    Call<VoteResult> getVoteNum(@Query("token") String token);

    /**
     * No parameters; parsed as GeneralEntity.
     */
    @GET("/hasFinishSchoolRegister")
    Call<GeneralEntity> hasFinishSchoolRegister();

    /**
     * Posts teacher_name, user_key and str_certificate.
     */
    @FormUrlEncoded
    @POST("/identityAuth")
    Call<GeneralEntity> identityAuth(@Field("teacher_name") String teacherName,
                                     @Field("user_key") String userKey,
                                     @Field("str_certificate") String strCertificate);

    /**
     * Posts sign, room_id and user_id; parsed as InviteResult.
     */
    @FormUrlEncoded
    @POST("/invitationUser")
    Call<InviteResult> invitationUser(@Field("sign") String sign,
                                      @Field("room_id") String roomId,
                                      @Field("user_id") String userId);

    /**
     * Raw RequestBody, sent unchanged.
     */
    @POST("/inviteUser")
    Call<GeneralEntity> inviteUser(@Body RequestBody body);

    /**
     * Three-field form. The overload below adds accountsid and is chosen when four arguments are
     * passed.
     */
    @FormUrlEncoded
    @POST("/javaAliPay")
    Call<AliOrderParams> javaAliPay(@Field("token") String token,
                                    @Field("price") String price,
                                    @Field("order_id") String orderId);

    /**
     * Four-field overload adding accountsid on the same path.
     */
    @FormUrlEncoded
    @POST("/javaAliPay")
    Call<AliOrderParams> javaAliPay(@Field("token") String token,
                                    @Field("price") String price,
                                    @Field("order_id") String orderId,
                                    @Field("accountsid") String accountsid);

    /**
     * Three-field form; the overload below adds accountsid.
     */
    @FormUrlEncoded
    @POST("/javaWxPay")
    Call<WXOrderParams> javaWxPay(@Field("token") String token,
                                  @Field("price") String price,
                                  @Field("order_id") String orderId);

    /**
     * Four-field overload adding accountsid.
     */
    @FormUrlEncoded
    @POST("/javaWxPay")
    Call<WXOrderParams> javaWxPay(@Field("token") String token,
                                  @Field("price") String price,
                                  @Field("order_id") String orderId,
                                  @Field("accountsid") String accountsid);

    /**
     * Raw RequestBody, sent unchanged.
     */
    @POST("/joinTeam")
    Call<GeneralEntity> joinTeam(@Body RequestBody body);

    /**
     * A single user_key field.
     */
    @FormUrlEncoded
    @POST("/judgeUser")
    Call<JudgeUserEntity> judgeUser(@Field("user_key") String userKey);

    /**
     * Posts sign, room_id, user_id; leaveRoom below orders user_id before room_id.
     */
    @FormUrlEncoded
    @POST("/leaveBroadcast")
    Call<GeneralEntity> leaveBroadcast(@Field("sign") String sign,
                                       @Field("room_id") String roomId,
                                       @Field("user_id") String userId);

    /**
     * Field order differs from leaveBroadcast, so argument lists cannot be copied between them.
     */
    @FormUrlEncoded
    @POST("/leaveRoom")
    Call<GeneralEntity> leaveRoom(@Field("sign") String sign,
                                  @Field("user_id") String userId,
                                  @Field("room_id") String roomId);

    /**
     * is_lock is a String, so the caller chooses its text.
     */
    @FormUrlEncoded
    @POST("/lockMicroSeat")
    Call<GeneralEntity> lockMicroSeat(@Field("sign") String sign,
                                      @Field("room_id") String roomId,
                                      @Field("is_lock") String isLock);

    /**
     * Posts sign and room_id; parsed as MemberEntity.
     */
    @FormUrlEncoded
    @POST("/memberList")
    Call<MemberEntity> memberList(@Field("sign") String sign, @Field("room_id") String roomId);

    /**
     * Four fields ending with meb_type.
     */
    @FormUrlEncoded
    @POST("/messageVerify")
    Call<VerifyMessageBean> messageVerify(@Field("token") String token,
                                          @Field("type") String type,
                                          @Field("keyword") String keyword,
                                          @Field("meb_type") String mebType);

    /**
     * audio_muted is a String rather than a boolean.
     */
    @FormUrlEncoded
    @POST("/mutedMicroSeat")
    Call<GeneralEntity> mutedMicroSeat(@Field("sign") String sign,
                                       @Field("room_id") String roomId,
                                       @Field("user_id") String userId,
                                       @Field("seat_no") String seatNo,
                                       @Field("audio_muted") String audioMuted);

    /**
     * Same four fields as applyMicroSeat, on the obtain path.
     */
    @FormUrlEncoded
    @POST("/obtainMicroSeat")
    Call<GeneralEntity> obtainMicroSeat(@Field("sign") String sign,
                                        @Field("room_id") String roomId,
                                        @Field("user_id") String userId,
                                        @Field("seat_no") String seatNo);

    /**
     * Six fields including mediaurl and imgurl.
     */
    @FormUrlEncoded
    @POST("/postClockIn")
    Call<GeneralEntity> postClockIn(@Field("token") String token,
                                    @Field("accountsid") String accountsid,
                                    @Field("course") String course,
                                    @Field("content") String content,
                                    @Field("mediaurl") String mediaurl,
                                    @Field("imgurl") String imgurl);

    /**
     * Five fields ending with param5.
     */
    @FormUrlEncoded
    @POST("/postClockInPraise")
    Call<GeneralEntity> postClockInPraise(@Field("token") String token,
                                          @Field("accountsid") String accountsid,
                                          @Field("role") String role,
                                          @Field("clockid") String clockid,
                                          @Field("param5") String param5);

    /**
     * Posts token, accountsid and course.
     */
    @FormUrlEncoded
    @POST("/postClockInRead")
    Call<GeneralEntity> postClockInRead(@Field("token") String token,
                                        @Field("accountsid") String accountsid,
                                        @Field("course") String course);

    /**
     * Raw RequestBody, sent unchanged.
     */
    @POST("/postComment")
    Call<GeneralEntity> postComment(@Body RequestBody body);

    /**
     * A single today_has_sign field; same result type as getUserPracticeState.
     */
    @FormUrlEncoded
    @POST("/postUserPracticeState")
    Call<PracticeStateBean> postUserPracticeState(@Field("today_has_sign") String todayHasSign);

    /**
     * Raw RequestBody; parsed as PartAnswerBean.
     */
    @POST("/practiceAnswer")
    Call<PartAnswerBean> practiceAnswer(@Body RequestBody body);

    /**
     * Raw RequestBody; parsed as PrefaceTalkBean.
     */
    @POST("/prefaceTalk")
    Call<PrefaceTalkBean> prefaceTalk(@Body RequestBody body);

    /**
     * hour is a String, so the caller formats it.
     */
    @FormUrlEncoded
    @POST("/prohibitUser")
    Call<GeneralEntity> prohibitUser(@Field("token") String token,
                                     @Field("accountsid") String accountsid,
                                     @Field("partyid") String partyid,
                                     @Field("role") String role,
                                     @Field("hour") String hour);

    /**
     * Raw RequestBody; parsed as GradeTestResult.
     */
    @POST("/putGradeResult")
    Call<GradeTestResult> putGradeResult(@Body RequestBody body);

    /**
     * Sends part_id and token.
     */
    @GET("/queryExamReports")
    Call<ExamReportBean> queryExamReports(@Query("part_id") String partId, @Query("token") String token);

    /**
     * Sends question_id, part_id and token.
     */
    @GET("/queryPracticeReports")
    Call<PracticeReportBean> queryPracticeReports(@Query("question_id") String questionId,
                                                  @Query("part_id") String partId,
                                                  @Query("token") String token);

    /**
     * Four fields: source, type, user_id, token.
     */
    @FormUrlEncoded
    @POST("/quickExperience")
    Call<QuickExperienceBean> quickExperience(@Field("source") String source,
                                              @Field("type") String type,
                                              @Field("user_id") String userId,
                                              @Field("token") String token);

    /**
     * Raw RequestBody, sent unchanged.
     */
    @POST("/quitTeam")
    Call<GeneralEntity> quitTeam(@Body RequestBody body);

    /**
     * A single reward_id field.
     */
    @FormUrlEncoded
    @POST("/receiveAward")
    Call<ReceiveAwardBean> receiveAward(@Field("reward_id") String rewardId);

    /**
     * Raw RequestBody; parsed as ReceivePrizeBean.
     */
    @POST("/receiveCoinPrize")
    Call<ReceivePrizeBean> receiveCoinPrize(@Body RequestBody body);

    /**
     * Raw RequestBody; parsed as ReceiveRewardResult.
     */
    @POST("/receiveReward")
    Call<ReceiveRewardResult> receiveReward(@Body RequestBody body);

    /**
     * award_type is an int and always present.
     */
    @FormUrlEncoded
    @POST("/receiveTaskAward")
    Call<TaskAwardBean> receiveTaskAward(@Field("contest_id") String contestId, @Field("award_type") int awardType);

    /**
     * A single token field.
     */
    @FormUrlEncoded
    @POST("/removeClockIn")
    Call<GeneralEntity> removeClockIn(@Field("token") String token);

    /**
     * Raw RequestBody, sent unchanged.
     */
    @POST("/removeUser")
    Call<GeneralEntity> removeUser(@Body RequestBody body);

    /**
     * A single sign field.
     */
    @FormUrlEncoded
    @POST("/resumeAudioLive")
    Call<GeneralEntity> resumeAudioLive(@Field("sign") String sign);

    /**
     * Posts userkey, user_id and action; same result type as foundRoom.
     */
    @FormUrlEncoded
    @POST("/roomContinuation")
    Call<FoundRoomEntity> roomContinuation(@Field("userkey") String userkey,
                                           @Field("user_id") String userId,
                                           @Field("action") String action);

    /**
     * Posts sign and room_id; parsed as WhiteBoardBean.
     */
    @FormUrlEncoded
    @POST("/roomTabletList")
    Call<WhiteBoardBean> roomTabletList(@Field("sign") String sign, @Field("room_id") String roomId);

    /**
     * Six fields for a room report.
     */
    @FormUrlEncoded
    @POST("/roomUserReport")
    Call<GeneralEntity> roomUserReport(@Field("user_identity") String userIdentity,
                                       @Field("user_id") String userId,
                                       @Field("room_id") String roomId,
                                       @Field("target_id") String targetId,
                                       @Field("type") String type,
                                       @Field("description") String description);

    /**
     * Six table fields after sign.
     */
    @FormUrlEncoded
    @POST("/saveUpdRoomTablet")
    Call<GeneralEntity> saveUpdRoomTablet(@Field("sign") String sign,
                                          @Field("room_id") String roomId,
                                          @Field("table_id") String tableId,
                                          @Field("table_name") String tableName,
                                          @Field("table_url") String tableUrl,
                                          @Field("table_type") String tableType);

    /**
     * Raw RequestBody; parsed as SelectExaminerResult.
     */
    @POST("/selectExaminer")
    Call<SelectExaminerResult> selectExaminer(@Body RequestBody body);

    /**
     * Nine String fields in fixed order.
     */
    @FormUrlEncoded
    @POST("/sendBackpackGift")
    Call<GeneralEntity> sendBackpackGift(@Field("token") String token,
                                         @Field("category") String category,
                                         @Field("gid") String gid,
                                         @Field("packageid") String packageid,
                                         @Field("num") String num,
                                         @Field("target") String target,
                                         @Field("position") String position,
                                         @Field("partyid") String partyid,
                                         @Field("seatid") String seatid);

    /**
     * Raw RequestBody; parsed as AIChatBean.
     */
    @POST("/sendCustomMessage")
    Call<AIChatBean> sendCustomMessage(@Body RequestBody requestBody);

    /**
     * amount is a String, so the caller formats the number.
     */
    @FormUrlEncoded
    @POST("/sendGift")
    Call<GeneralEntity> sendGift(@Field("token") String token,
                                 @Field("gift_id") String giftId,
                                 @Field("target_aid") String targetAid,
                                 @Field("amount") String amount,
                                 @Field("is_card") String isCard,
                                 @Field("card_id") String cardId);

    /**
     * Raw RequestBody; parsed as AIChatBean.
     */
    @POST("/sendHelpMessage")
    Call<AIChatBean> sendHelpMessage(@Body RequestBody requestBody);

    /**
     * Raw RequestBody; same result type as getLearnTarget.
     */
    @POST("/setLearnTarget")
    Call<LearnTargetResult> setLearnTarget(@Body RequestBody body);

    /**
     * Posts password, userkey and verify.
     */
    @FormUrlEncoded
    @POST("/setPassword")
    Call<GeneralEntity> setPassword(@Field("password") String password,
                                    @Field("userkey") String userkey,
                                    @Field("verify") String verify);

    /**
     * The wire name conent is used as written, so a corrected spelling would send a name the
     * server does not currently receive.
     */
    @FormUrlEncoded
    @POST("/setRoomNotice")
    Call<GeneralEntity> setRoomNotice(@Field("sign") String sign,
                                      @Field("room_id") String roomId,
                                      @Field("notice_title") String noticeTitle,
                                      @Field("conent") String conent,
                                      @Field("ptime") String ptime,
                                      @Field("etime") String etime);

    /**
     * Posts school_name and school_id.
     */
    @FormUrlEncoded
    @POST("/setUserSchoolInfo")
    Call<GeneralEntity> setUserSchoolInfo(@Field("school_name") String schoolName, @Field("school_id") String schoolId);

    /**
     * Overload whose third argument is an int, sent as share_id. The one below takes a String
     * third argument, so the compiler picks by that argument's type.
     */
    @FormUrlEncoded
    @POST("/shareAddVotes")
    Call<MateCompetitionShareVoteResult> shareAddVotes(@Field("contest_id") int contestId,
                                                       @Field("token") String token,
                                                       @Field("share_id") int shareId);

    /**
     * Overload with id, token and a String platform on the same path.
     */
    @FormUrlEncoded
    @POST("/shareAddVotes")
    Call<MateCompetitionShareVoteResult> shareAddVotes(@Field("id") int id,
                                                       @Field("token") String token,
                                                       @Field("platform") String platform);

    /**
     * isopen is a String rather than a boolean.
     */
    @FormUrlEncoded
    @POST("/shieldUser")
    Call<GeneralEntity> shieldUser(@Field("token") String token,
                                   @Field("accountsid") String accountsid,
                                   @Field("type") String type,
                                   @Field("isopen") String isopen);

    /**
     * Raw RequestBody; parsed as SpeechRecognitionBean.
     */
    @POST("/speechRecognition")
    Call<SpeechRecognitionBean> speechRecognition(@Body RequestBody requestBody);

    /**
     * Raw RequestBody; parsed as AIChatBean.
     */
    @POST("/speechSynthesis")
    Call<AIChatBean> speechSynthesis(@Body RequestBody requestBody);

    /**
     * Raw RequestBody; parsed as ExamStartBean.
     */
    @POST("/startExam")
    Call<ExamStartBean> startExam(@Body RequestBody body);

    /**
     * Raw RequestBody, sent unchanged.
     */
    @POST("/submitAnswer")
    Call<GeneralEntity> submitAnswer(@Body RequestBody body);

    /**
     * tag_ids is one String, so several tags must be joined by the caller.
     */
    @FormUrlEncoded
    @POST("/submitSceneTags")
    Call<GeneralEntity> submitSceneTags(@Field("tag_ids") String tagIds,
                                        @Field("register_scene") String registerScene,
                                        @Field("ai_age") String aiAge,
                                        @Field("ai_tone") String aiTone);

    /**
     * Raw RequestBody; parsed as AIChatBean.
     */
    @POST("/submitScriptTextScore")
    Call<AIChatBean> submitScriptTextScore(@Body RequestBody requestBody);

    /**
     * A single token field; parsed as SyncUserResult.
     */
    @FormUrlEncoded
    @POST("/syncUserInfo")
    Call<SyncUserResult> syncUserInfo(@Field("token") String token);

    /**
     * Raw RequestBody; parsed as AIChatBean.
     */
    @POST("/textTranslation")
    Call<AIChatBean> textTranslation(@Body RequestBody requestBody);

    /**
     * Seven fields; returns LoginResultBean, as thirdPartyLogin does.
     */
    @FormUrlEncoded
    @POST("/thirdBindPhone")
    Call<LoginResultBean> thirdBindPhone(@Field("account_id") String accountId,
                                         @Field("open_id") String openId,
                                         @Field("phone") String phone,
                                         @Field("password") String password,
                                         @Field("verify") String verify,
                                         @Field("via") String via,
                                         @Field("type") String type);

    /**
     * A single account_id field.
     */
    @FormUrlEncoded
    @POST("/thirdBindState")
    Call<ThirdBindStateBean> thirdBindState(@Field("account_id") String accountId);

    /**
     * Posts account_id and open_id.
     */
    @FormUrlEncoded
    @POST("/thirdPartyLogin")
    Call<LoginResultBean> thirdPartyLogin(@Field("account_id") String accountId, @Field("open_id") String openId);

    /**
     * Posts live_preview_id, user_id and room_no.
     */
    @FormUrlEncoded
    @POST("/trailerLive")
    Call<GeneralEntity> trailerLive(@Field("live_preview_id") String livePreviewId,
                                    @Field("user_id") String userId,
                                    @Field("room_no") String roomNo);

    /**
     * Raw RequestBody; parsed as AIChatBean.
     */
    @POST("/translateVoice")
    Call<AIChatBean> translateVoice(@Body RequestBody requestBody);

    /**
     * Nine fields; same result type as foundRoom.
     */
    @FormUrlEncoded
    @POST("/updRoom")
    Call<FoundRoomEntity> updRoom(@Field("sign") String sign,
                                  @Field("room_id") String roomId,
                                  @Field("room_name") String roomName,
                                  @Field("cover") String cover,
                                  @Field("notice") String notice,
                                  @Field("labels_id") String labelsId,
                                  @Field("category") String category,
                                  @Field("language") String language,
                                  @Field("source") String source);

    /**
     * Raw RequestBody, sent unchanged.
     */
    @POST("/updateGuideLevel")
    Call<GeneralEntity> updateGuideLevel(@Body RequestBody requestBody);

    /**
     * Raw RequestBody, sent unchanged.
     */
    @POST("/uploadCompetitionWorks")
    Call<GeneralEntity> uploadCompetitionWorks(@Body RequestBody body);

    /**
     * Posts sign, room_id and user_id.
     */
    @FormUrlEncoded
    @POST("/uploadHeartBeat")
    Call<GeneralEntity> uploadHeartBeat(@Field("sign") String sign,
                                        @Field("room_id") String roomId,
                                        @Field("user_id") String userId);

    /**
     * Five fields including from_type and type.
     */
    @FormUrlEncoded
    @POST("/uploadIntroduction")
    Call<GeneralEntity> uploadIntroduction(@Field("token") String token,
                                           @Field("introduction") String introduction,
                                           @Field("avatar") String avatar,
                                           @Field("from_type") String fromType,
                                           @Field("type") String type);

    /**
     * Posts package_id, avatar_file_id and server_url.
     */
    @FormUrlEncoded
    @POST("/uploadPackageAvatar")
    Call<GeneralEntity> uploadPackageAvatar(@Field("package_id") String packageId,
                                            @Field("avatar_file_id") String avatarFileId,
                                            @Field("server_url") String serverUrl);

    /**
     * Raw RequestBody, sent unchanged.
     */
    @POST("/uploadPracticeDuration")
    Call<GeneralEntity> uploadPracticeDuration(@Body RequestBody body);

    /**
     * Posts device_token, platform and token.
     */
    @FormUrlEncoded
    @POST("/uploadPushDeviceToken")
    Call<GeneralEntity> uploadPushDeviceToken(@Field("device_token") String deviceToken,
                                              @Field("platform") String platform,
                                              @Field("token") String token);

    /**
     * Posts role_url, role_name and time.
     */
    @FormUrlEncoded
    @POST("/uploadSoundRole")
    Call<GeneralEntity> uploadSoundRole(@Field("role_url") String roleUrl,
                                        @Field("role_name") String roleName,
                                        @Field("time") String time);

    /**
     * source_id is an int and always present.
     */
    @FormUrlEncoded
    @POST("/uploadStudyTime")
    Call<UploadStudyTimeResult> uploadStudyTime(@Field("source") String source,
                                                @Field("source_id") int sourceId,
                                                @Field("token") String token);

    /**
     * contest_id is an int here; identy is used as written.
     */
    @FormUrlEncoded
    @POST("/verifyIdennty")
    Call<VerifyIdenntyResult> verifyIdennty(@Field("contest_id") int contestId, @Field("identy") String identy);

    /**
     * Posts phone and verify; returns LoginResultBean.
     */
    @FormUrlEncoded
    @POST("/verifyLogin")
    Call<LoginResultBean> verifyLogin(@Field("phone") String phone, @Field("verify") String verify);

    // Overloads with the argument lists the callers pass, on the same paths.

    @GET("/capiv1/heart/buy")
    Call<HeartInfoWrapper> addHeart(@Query("access_token") String accessToken);

    /**
     * Seven-field overload on the sns bind path. It shares no field names with the eight-field
     * bindThirdParty above and returns GeneralEntity.
     */
    @FormUrlEncoded
    @POST("/umv1/user/bind/sns")
    Call<GeneralEntity> bindThirdParty(@Field("open_id") String openId,
                                       @Field("open_app") String openApp,
                                       @Field("access_token") String accessToken,
                                       @Field("refresh_token") String refreshToken,
                                       @Field("union_id") String unionId,
                                       @Field("scope") String scope,
                                       @Field("type") String type);

    /**
     * Two-argument overload of blackList sending token and sys_token.
     */
    @GET("/imv1/user/black_list")
    Call<BlacklistBean> blackList(@Query("token") String token, @Query("sys_token") String sysToken);

    /**
     * Shares the relative path of the three-argument checkMember and sends only id.
     */
    @GET("umv1/member/check")
    Call<MemberCheck> checkMember(@Query("id") String id);

    /**
     * Three-argument overload of collectAlbum; returns GeneralEntity instead of Success.
     */
    @GET("/capiv1/mate/album/collect")
    Call<GeneralEntity> collectAlbum(@Query("param1") String param1,
                                     @Query("str_control_user_key") String strControlUserKey,
                                     @Query("albumid") String albumid);

    /**
     * Two-argument overload sending user_id and course_code.
     */
    @GET("/imv1/friend/del")
    Call<GeneralEntity> delFriend(@Query("user_id") String userId, @Query("course_code") String courseCode);

    /**
     * Sends user_identity and friend_id, the same two names friendApplyPass's overload uses.
     */
    @GET("/imv1/friend/apply")
    Call<GeneralEntity> friendApply(@Query("user_identity") String userIdentity, @Query("friend_id") String friendId);

    /**
     * Same parameters as the friendApply overload; only the path differs.
     */
    @GET("/imv1/friend/apply/pass")
    Call<GeneralEntity> friendApplyPass(@Query("user_identity") String userIdentity, @Query("friend_id") String friendId);

    /**
     * A single user_identity query.
     */
    @GET("/imv1/friend/list")
    Call<FriendsListBean> friendList(@Query("user_identity") String userIdentity);

    @GET("/getActiveCodeConfig")
    Call<ActiveCodeBean> getActiveCodeConfig();

    /**
     * A single user_identity query.
     */
    @GET("/imv1/friend/applied/infos")
    Call<FriendAppliedWrapper> getAppliedInfo(@Query("user_identity") String userIdentity);

    /**
     * Sends area and str_control_album.
     */
    @GET("/capiv1/mate/album/collect/list")
    Call<AlbumListWrapper> getCollectAlbums(@Query("area") String area, @Query("str_control_album") String strControlAlbum);

    /**
     * Sends access_token and lid.
     */
    @GET("/capiv1/course/info")
    Call<CourseInfoWrapper> getCourseInfos(@Query("access_token") String accessToken, @Query("lid") String lid);

    /**
     * No parameters, so the same path is requested with no query.
     */
    @GET("/dict/banner/v2")
    Call<BannerEntity> getDictBanner();

    /**
     * Drops device_id and verify from getFans.
     */
    @GET("/relation/get_follower")
    Call<FollowerBeanWrapper> getFans(@Query("user_id") String userId,
                                      @Query("page") int page,
                                      @Query("pagesize") int pageSize);

    /**
     * Drops device_id and verify from getFollowing.
     */
    @GET("/relation/get_following")
    Call<FollowingBeanWrapper> getFollowing(@Query("user_id") String userId,
                                            @Query("page") int page,
                                            @Query("pagesize") int pageSize);

    /**
     * Three-argument overload on the grade result path, returning GradeTestResult rather than
     * GradeResultWrapper.
     */
    @GET("/capiv1/grade/result")
    Call<GradeTestResult> getGradeResult(@Query("user_id") String userId,
                                         @Query("app_id") String appId,
                                         @Query("token") String token);

    /**
     * A single access_token query.
     */
    @GET("/capiv1/heart")
    Call<HeartInfoWrapper> getHeart(@Query("access_token") String accessToken);

    /**
     * A single token query.
     */
    @GET("/umv1/info/interest")
    Call<InterestListWrapper> getInterestList(@Query("token") String token);

    /**
     * Sends area alone.
     */
    @GET("/capiv1/course/list/v5")
    Call<LanguageListWrapper> getLanguageLists(@Query("area") String area);

    /**
     * A single token query.
     */
    @GET("/umv1/langs/state")
    Call<LanguageStateBean> getLanguageSetState(@Query("token") String token);

    /**
     * Three need_* values follow the token, all Strings.
     */
    @GET("/capiv1/study/index/v3")
    Call<LearnInfoWrapper> getLearnIndex(@Query("token") String token,
                                         @Query("need_content") String needContent,
                                         @Query("need_video") String needVideo,
                                         @Query("need_unit") String needUnit);

    /**
     * A single user_identity query.
     */
    @GET("/imv1/user/online/check")
    Call<OnlineStateWrapper> getOnlineState(@Query("user_identity") String userIdentity);

    /**
     * Sends access_token and area.
     */
    @GET("/umv1/member/pay/history")
    Call<PaymentHistoryWrapper> getPaymentHistory(@Query("access_token") String accessToken, @Query("area") String area);

    /**
     * A single token query.
     */
    @GET("/capiv1/sign/records")
    Call<SignRecordWrapper> getSignRecords(@Query("token") String token);

    /**
     * Sends token and need_remind.
     */
    @GET("/capiv1/statistic/index")
    Call<StudyDurationWrapper> getStudyDuration(@Query("token") String token, @Query("need_remind") String needRemind);

    /**
     * page and has_free are ints and always present.
     */
    @GET("/capiv1/mate/album/sub/list")
    Call<AlbumListWrapper> getSubAlbumsList(@Query("area") String area,
                                            @Query("albumid") String albumid,
                                            @Query("pageNo") int page,
                                            @Query("has_free") int hasFree);

    /**
     * A single access_token query.
     */
    @GET("/capiv1/user/course/sub/list/v5")
    Call<SubscribeCourseWrapper> getSubscribeCourse(@Query("access_token") String accessToken);

    /**
     * No parameters at all, unlike the device_id form above.
     */
    @GET("/umv1/info/switches")
    Call<SwitchesInfoWrapper> getSwitchesInfo();

    /**
     * Sends user_id, token and sign.
     */
    @GET("/feedv1/topics/v3/list")
    Call<TopicLists> getTopicList(@Query("user_id") String userId,
                                  @Query("token") String token,
                                  @Query("sign") String sign);

    /**
     * Sends token and chapter_no.
     */
    @GET("/capiv1/chapter/unlock/info")
    Call<UnlockedChapterWrapper> getUnlockedInfo(@Query("token") String token, @Query("chapter_no") String chapterNo);

    /**
     * No parameters, unlike the trio form above.
     */
    @GET("/qiniu_token/uploadfiles")
    Call<QiniuTokenBean> getUploadToken();

    /**
     * pageSize precedes page here, the reverse of the six-argument form.
     */
    @GET("/imv1/relation/follower")
    Call<UserFollowsWrapper> getUserFollower(@Query("user_identity") String userIdentity,
                                             @Query("pageSize") int pageSize,
                                             @Query("page") int page);

    /**
     * Same order as the getUserFollower overload.
     */
    @GET("/imv1/relation/following")
    Call<UserFollowsWrapper> getUserFollowing(@Query("user_identity") String userIdentity,
                                              @Query("pageSize") int pageSize,
                                              @Query("page") int page);

    /**
     * Returns UserInfo rather than UserInfoBean.
     */
    @GET("/umv1/user/info")
    Call<UserInfo> getUserInfo(@Query("token") String token);

    /**
     * A single follow_id query.
     */
    @GET("/imv1/info/relation")
    Call<UserRelationWrapper> getUserRelation(@Query("follow_id") String followId);

    /**
     * Java heart goes out as minusNum and is always present.
     */
    @GET("/capiv1/heart/minus")
    Call<GeneralEntity> minusHeart(@Query("access_token") String accessToken, @Query("minusNum") int heart);

    /**
     * Posts identity and password without device_id.
     */
    @FormUrlEncoded
    @POST("/umv1/user/login/pwd")
    Call<LoginResultBean> passwordLogin(@Field("identity") String phone, @Field("password") String password);

    /**
     * Sends token and sns_type.
     */
    @GET("/capiv1/statistic/part/pull")
    Call<PartResultWrapper> pullPartResult(@Query("token") String token, @Query("sns_type") String snsType);

    /**
     * Sends oper_type, token and subscribe_course_no.
     */
    @GET("/studyv1/course/sub")
    Call<SubscribeResultWrapper> purchaseCourse(@Query("oper_type") String operType,
                                                @Query("token") String token,
                                                @Query("subscribe_course_no") String subscribeCourseNo);

    /**
     * Sends user_id and course_code.
     */
    @GET("/imv1/user/add_black_list")
    Call<GeneralEntity> rcAddBlacklist(@Query("user_id") String userId, @Query("course_code") String courseCode);

    /**
     * Sends user_id and course_code.
     */
    @GET("/imv1/user/info")
    Call<RCUserInfo> rcGetUserInfo(@Query("user_id") String userId, @Query("course_code") String courseCode);

    /**
     * Java courseCode goes out as black_user_id.
     */
    @GET("/imv1/user/remove_black_list")
    Call<GeneralEntity> rcRemoveFromBlacklist(@Query("user_id") String userId, @Query("black_user_id") String courseCode);

    /**
     * A single phonenumber field.
     */
    @FormUrlEncoded
    @POST("/user/get_sms_code_by_guest")
    Call<GeneralEntity> sendVerify(@Field("phonenumber") String phone);

    /**
     * Four fields ending with update_at.
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<GeneralEntity> setBasicProfile(@Field("nickname") String name,
                                        @Field("gender") String gender,
                                        @Field("birthday") String birthday,
                                        @Field("update_at") String updateAt);

    /**
     * Sends token, course_code and chapter_code.
     */
    @GET("/capiv1/user/course/set/current/chapter")
    Call<GeneralEntity> setCurChapter(@Query("token") String token,
                                      @Query("course_code") String courseNo,
                                      @Query("chapter_code") String chapterNo);

    /**
     * Returns SubscribeCourseBean and adds lan.
     */
    @GET("/capiv1/user/course/set/current/course")
    Call<SubscribeCourseBean> setCurCourse(@Query("token") String token,
                                           @Query("course_code") String courseNo,
                                           @Query("lan") String lan);

    /**
     * Sends user_id, token and sign.
     */
    @GET("/learn_plan/set_grade_status")
    Call<GeneralEntity> setGradeStatus(@Query("user_id") String userId,
                                       @Query("token") String token,
                                       @Query("sign") String sign);

    /**
     * Sends language_id and update_at.
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<GeneralEntity> setNativeLanguage(@Field("language_id") String languageId, @Field("update_at") String updateAt);

    /**
     * Nine String fields in fixed order.
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<GeneralEntity> setUserInfo(@Field("user_identity") String userIdentity,
                                    @Field("user_id") String userId,
                                    @Field("name") String name,
                                    @Field("gender") String gender,
                                    @Field("birthday") String birthday,
                                    @Field("user_level") String userLevel,
                                    @Field("favorite_country") String favoriteCountry,
                                    @Field("introduction") String introduction,
                                    @Field("birthday_times") String birthdayTimes);

    /**
     * A single token field.
     */
    @FormUrlEncoded
    @POST("/share/get_coins")
    Call<GeneralEntity> shareGetCoins(@Field("token") String token);

    /**
     * Sends favorite and update_at.
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<GeneralEntity> updateUserFavorite(@Field("favorite") String favorite, @Field("update_at") String updateAt);

    /**
     * Sends favorite_country and update_at.
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<GeneralEntity> updateUserFavoriteCountry(@Field("favorite_country") String favoriteCountry, @Field("update_at") String updateAt);

    /**
     * Sends description and update_at.
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<GeneralEntity> updateUserIntroduction(@Field("description") String intro, @Field("update_at") String updateAt);

    /**
     * latitude precedes longitude here, the reverse of the six-argument form; both doubles are
     * always sent.
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<GeneralEntity> updateUserLocationInfo(@Field("city") String city,
                                               @Field("update_at") String updateAt,
                                               @Field("latitude") double latitude,
                                               @Field("longitude") double longitude);

    /**
     * Sends nickname and update_at.
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<GeneralEntity> updateUserName(@Field("nickname") String name, @Field("update_at") String updateAt);

    /**
     * Sends photo and update_at.
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<GeneralEntity> updateUserPhoto(@Field("photo") String photoUrl, @Field("update_at") String updateAt);

    /**
     * level is an int and always present.
     */
    @FormUrlEncoded
    @POST("/umv1/user/info/set")
    Call<GeneralEntity> updateUserPreferLanguage(@Field("language_id") String languageId,
                                                 @Field("update_at") String updateAt,
                                                 @Field("level") int level);

    /**
     * received_score and need_pullback are ints and always sent; the six Strings must keep their
     * declared order.
     */
    @GET("/capiv1/statistic/part/upload")
    Call<PartResultWrapper> uploadPartResult(@Query("token") String token,
                                             @Query("sns_type") String snsType,
                                             @Query("parts") String parts,
                                             @Query("received_score") int receivedScore,
                                             @Query("start_time") String startTime,
                                             @Query("duration") String duration,
                                             @Query("device_no") String deviceNo,
                                             @Query("need_pullback") int needPullback);
}
