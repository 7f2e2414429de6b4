/*
 * Declares the app's backend HTTP calls as one Retrofit 1 interface. RestAdapter.create turns it
 * into a proxy, and each method builds one request from its annotations. The parsed body is handed
 * to the Callback that ends every parameter list. Most calls send the device_id, verify and
 * user_id trio, and a large group also sends appKey, sign, reqId and timeStamp ahead of it.
 * Several paths are declared by more than one method with different argument lists; Java picks the
 * overload at compile time, and the server sees only the keys that overload sends. The interface
 * keeps no state beyond two path constants, so the calls share nothing and need no set order.
 */
package com.evredor.Rest.Service;

import com.evredor.Rest.Model.Card.CardInfos;
import com.evredor.Rest.Model.Card.ShareAddress;
import com.evredor.Rest.Model.Course.ChapterStatesModel;
import com.evredor.Rest.Model.Course.CourseListWrapper;
import com.evredor.Rest.Model.Course.CourseTagWrapper;
import com.evredor.Rest.Model.Course.FormSoundsWrapper;
import com.evredor.Rest.Model.Course.LearnPartnerWrapper;
import com.evredor.Rest.Model.Course.SubscribeCourseWrapper;
import com.evredor.Rest.Model.Course.TestMateWraper;
import com.evredor.Rest.Model.Course.TestResult;
import com.evredor.Rest.Model.Course.VideoWrapper;
import com.evredor.Rest.Model.Developer.CardCommentsWraper;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.Model.Developer.CourseCardsListWrapper;
import com.evredor.Rest.Model.Developer.DraftCardWraper;
import com.evredor.Rest.Model.Developer.ReleasedCourseWraper;
import com.evredor.Rest.Model.Discovery.Games;
import com.evredor.Rest.Model.Store.CoursePurchaseState;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.Model.UnitTest.MixTestContentWrapper;
import com.evredor.Rest.Model.User.ArrayResult;
import com.evredor.Rest.Model.User.CountryWrapper;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.Rest.Model.User.Login;
import com.evredor.Rest.Model.User.TongueWrapper;
import com.evredor.Rest.Model.User.UserIdentificationExist;
import com.evredor.Rest.Model.User.UserInformations;
import com.evredor.Rest.Model.Value;
import com.evredor.bean.ADBean;
import com.evredor.bean.AcceptPrizes;
import com.evredor.bean.AliOrderParams;
import com.evredor.bean.ApplicationStatus;
import com.evredor.bean.AttendWrapper;
import com.evredor.bean.AwardBean;
import com.evredor.bean.BankListBean;
import com.evredor.bean.BarrageBean;
import com.evredor.bean.BeMember;
import com.evredor.bean.ChinaCoursesBean;
import com.evredor.bean.ChinaLangMap;
import com.evredor.bean.CoinTask;
import com.evredor.bean.CoinsGet;
import com.evredor.bean.CommonResult;
import com.evredor.bean.CountryInfoWrapper;
import com.evredor.bean.CourseRecordWrapper;
import com.evredor.bean.CourseSearchResultWrapper;
import com.evredor.bean.DealDetail;
import com.evredor.bean.DialectDetailWrapper;
import com.evredor.bean.EvaluationStatics;
import com.evredor.bean.HomeWorkBean;
import com.evredor.bean.HomeWorkWrapper;
import com.evredor.bean.HomeworkListWrapper;
import com.evredor.bean.LangTypesBean;
import com.evredor.bean.LanguageCourseWrapper;
import com.evredor.bean.LanguageWrapper;
import com.evredor.bean.MemberCheck;
import com.evredor.bean.MoreLesson;
import com.evredor.bean.OperateActivities;
import com.evredor.bean.PostUtlccResultBean;
import com.evredor.bean.PraiseUsersWrapper;
import com.evredor.bean.PreRankInfo;
import com.evredor.bean.PreRankLists;
import com.evredor.bean.PrizeBean;
import com.evredor.bean.Products;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.RadioListWrapper;
import com.evredor.bean.RadioWrapper;
import com.evredor.bean.RecourseBeanWrapper;
import com.evredor.bean.SearchOfficialBean;
import com.evredor.bean.SearchPartner;
import com.evredor.bean.SendTrendResult;
import com.evredor.bean.ShareGetCoin;
import com.evredor.bean.SignRanks;
import com.evredor.bean.SignResult;
import com.evredor.bean.SoundMatesRecordsBean;
import com.evredor.bean.SoundRecordsBean;
import com.evredor.bean.StudyCoinsProducts;
import com.evredor.bean.StudyPartResultBean;
import com.evredor.bean.TicketBean;
import com.evredor.bean.TopicDetailBean;
import com.evredor.bean.UpdateUserInfoWrapper;
import com.evredor.bean.UserCourseDetail;
import com.evredor.bean.UserPrizes;
import com.evredor.bean.UserVouchers;
import com.evredor.bean.UtlccExamContentBean;
import com.evredor.bean.WXOrderParams;
import com.evredor.bean.WalletInfo;
import com.evredor.bean.course.CourseStructureWrapper;
import com.evredor.bean.course.KidCourseDetailWrapper;
import com.evredor.bean.course.RecordListsWrapper;
import com.evredor.bean.course.RecordShareInfo;
import com.evredor.bean.course.SubscribeResultWrapper;
import com.evredor.bean.developer.ChapterStructureModel;
import com.evredor.bean.developer.CourseStructureModel;
import com.evredor.bean.developer.MapApplyWrapper;
import com.evredor.bean.evaluation.EvaluationGradeWrapper;
import com.evredor.bean.evaluation.EvaluationResultWrapper;
import com.evredor.bean.evaluation.EvaluationStateWrapper;
import com.evredor.bean.evaluation.EvaluationWrapper;
import com.evredor.bean.feed.DynamicBean;
import com.evredor.bean.feed.FeedCommentsBean;
import com.evredor.bean.feed.FeedCourseDetailBean;
import com.evredor.bean.feed.FeedPersonalRadiosWrapper;
import com.evredor.bean.feed.FeedPrizeDetail;
import com.evredor.bean.feed.Feeds;
import com.evredor.bean.feed.HomeworkPubResult;
import com.evredor.bean.feed.OthersFeeds;
import com.evredor.bean.feed.PartnerDetailBean;
import com.evredor.bean.feed.PubCommentSuccess;
import com.evredor.bean.feed.PubFeedSuccess;
import com.evredor.bean.feed.TopicFeeds;
import com.evredor.bean.feed.TopicLists;
import com.evredor.bean.feed.dialect.DialectLangs;
import com.evredor.bean.feed.dialect.DialectModuleContent;
import com.evredor.bean.feed.dialect.DialectModuleWrapper;
import com.evredor.bean.im.CheckInResult;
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
import com.evredor.bean.signin.SignInfo;
import com.evredor.bean.utlcc.ExamRankBean;
import com.evredor.bean.utlcc.ExamRankLists;
import com.evredor.bean.utlcc.RaceContentBean;
import com.evredor.bean.utlcc.RaceInfoBean;
import com.evredor.bean.utlcc.RaceResultBean;
import com.evredor.bean.utlcc.UtlccWrongInfo;
import com.evredor.bean.wal.AppointmentBean;
import com.evredor.bean.wal.AppointmentChangeBean;
import com.evredor.bean.wal.AppointmentHistory;
import com.evredor.bean.wal.CommentStatics;
import com.evredor.bean.wal.DateLanguages;
import com.evredor.bean.wal.EvaluateTags;
import com.evredor.bean.wal.FavoriteTeachers;
import com.evredor.bean.wal.StudyCoins;
import com.evredor.bean.wal.TeacherCommentBean;
import com.evredor.bean.wal.TeacherInfo;
import com.evredor.bean.wal.TeacherSchedule;
import com.evredor.course.model.CourseContentWrapper;
import com.evredor.course.model.CourseSubscribeWrapper;
import com.evredor.course.model.FormTranslationWrapper;
import com.evredor.course.model.LanguageListWrapper;
import com.evredor.course.model.LearnInfoWrapper;
import com.evredor.course.model.LearnRecordRankWrapper;
import com.evredor.course.model.PartResultWrapper;
import com.evredor.course.model.SignRecordWrapper;
import com.evredor.course.model.SignResultWrapper;
import com.evredor.course.model.SignStateWrapper;
import com.evredor.course.model.StudyDurationWrapper;
import com.evredor.course.model.TeachingContent;
import com.evredor.course.model.UnlockedChapterWrapper;
import com.evredor.course.model.UpdatedChapterWrapper;
import com.evredor.course.model.VideoListWrapper;
import com.evredor.course.model.test.GradeTestContentWrapper;
import com.evredor.discovery.model.CourseListsWrapper;
import com.evredor.discovery.model.DiscoverWrapper;
import com.evredor.discovery.model.DiscoveryLanguageWrapper;
import com.evredor.discovery.model.SearchRadioWrapper;
import com.evredor.editor.model.FixingCourseWrapper;
import com.evredor.exam.model.CurrentCourseWrapper;
import com.evredor.exam.model.GradeResultWrapper;
import com.evredor.live.model.LiveCommentWrapper;
import com.evredor.live.model.LiveDetailWrapper;
import com.evredor.live.model.LivePraiseWrapper;
import com.evredor.live.model.LiveReplayWrapper;
import com.evredor.live.model.SubRadioListWrapper;
import com.evredor.radio.model.PubCommentWraper;
import com.evredor.review.model.CollectFormsWrapper;
import com.evredor.review.model.CollectionLessonWrapper;
import com.evredor.review.model.PerishRecordsWrapper;
import com.evredor.review.model.ReviewBookIndexWrapper;
import com.evredor.review.model.ReviewCollectWrapper;
import com.evredor.rongyun.model.BlacklistBean;
import com.evredor.rongyun.model.FriendsListBean;
import com.evredor.rongyun.model.RCUserInfo;
import com.evredor.rongyun.model.TokenSuccess;
import com.evredor.studyPlan.model.PlanDetailWrapper;
import com.evredor.studyPlan.model.PlanHistoryWrapper;
import com.evredor.studyPlan.model.PlanRankWrapper;
import com.evredor.studyPlan.model.SetStudyPlanResult;
import com.evredor.studyPlan.model.StudyLevelInfoWrapper;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import com.evredor.Rest.Model.Course.ShareCourseWraper;
import com.evredor.Rest.Model.Homework.CorrectionDetailWrapper;
import com.evredor.Rest.Model.Homework.CorrectionHistoryWrapper;
import com.evredor.Rest.Model.Homework.HomeworkDetail;
import com.evredor.Rest.Model.Homework.HomeworkWrapper;
import com.evredor.Rest.Model.Homework.ReplyWrapper;
import com.evredor.Rest.Model.PreSchoolExam.PreExamWrapper;
import com.evredor.Rest.Model.Sns;
import com.evredor.Rest.Model.Store.CourseCenterBean;
import com.evredor.Rest.Model.Store.ThemeCourseCenterBean;
import com.evredor.Rest.Model.User.ClassCenterBean;
import com.evredor.Rest.Model.User.ClassCourseDetailWrapper;
import com.evredor.Rest.Model.User.ClassCourseRelatedWrapper;
import com.evredor.Rest.Model.User.Classes;
import com.evredor.Rest.Model.User.Register;
import com.evredor.Rest.Model.User.SpecificLanClasses;
import com.evredor.Rest.Model.User.SpecificLanGroups;
import com.evredor.Rest.Model.User.UpdateUserInfo;
import com.evredor.Rest.Model.User.UserInfoDetail;
import com.evredor.Rest.Model.group.FollowingComment;
import com.evredor.Rest.Model.group.FollowingReading;
import com.evredor.Rest.Model.group.FollowingsWrapper;
import com.evredor.Rest.Model.group.MemberWrapper;
import com.evredor.Rest.Model.group.ReadWrapper;
import com.evredor.Rest.Model.group.ReadingInfoWrapper;
import com.evredor.bean.BankCard;
import com.evredor.bean.CommentWrapper;
import com.evredor.bean.CurrentCourse;
import com.evredor.bean.FriendInfo;
import com.evredor.bean.GradeStatusBean;
import com.evredor.bean.HasDatedBean;
import com.evredor.bean.LearnOver;
import com.evredor.bean.MoreRankModel;
import com.evredor.bean.MotherSoundsBean;
import com.evredor.bean.RankCourseWrapper;
import com.evredor.bean.ReadingWrapper;
import com.evredor.bean.RecCourseResultWrapper;
import com.evredor.bean.SpecificThemeCourseWrapper;
import com.evredor.bean.StudyPlanBean;
import com.evredor.bean.UserAccountInfo;
import com.evredor.bean.UserPraiseDetail;
import com.evredor.bean.im.IMGroupIds;
import com.evredor.bean.signin.SignState;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final. This relative path is resolved against
     * the RestAdapter's endpoint in the same way as the annotation paths below.
     */
    String URL_SYNC_FORM_RESULT = "/studyv1/records/pull";
    /**
     * Upload counterpart of the pull constant, under the same /studyv1/records prefix. Because it
     * is a compile-time constant, it may also be used as an annotation value.
     */
    String URL_UPLOAD_FORM_RESULT = "/studyv1/records/upload";

    @FormUrlEncoded
    @POST("/user/login")
    void login(@Field("identity") String identity,
               @Field("password") String password,
               @Field("device_id") String device_id,
               Callback<Login> callback);

    /**
     * Form post of the session trio plus agent. Unlike most calls here, the result type is String
     * rather than a model, so the caller gets whatever the converter makes of the body as a single
     * string.
     */
    @FormUrlEncoded
    @POST("/user_check/open_app")
    void open_app(@Field("device_id")String deviceId,
                  @Field("verify")String verify,
                  @Field("user_id")String userId,
                  @Field("agent")String agent,
                  Callback<String> callback);

    /**
     * GET carrying only the session trio. Retrofit appends query keys in parameter order, for
     * example ?device_id=d&verify=v&user_id=u, and leaves out any key whose value is null.
     */
    @GET("/user_course/tags")
    void userCourseTags(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        Callback<CourseTagWrapper> callback);

    /**
     * Requests an SMS code without a session. codeLen is a primitive int, so it is always sent (0
     * goes out as "0"). The three-field sendVerify overload near the end posts to the same path
     * with no codeLen key.
     */
    @FormUrlEncoded
    @POST("/user/get_sms_code_by_guest")
    void sendVerify(@Field("device_id") String deviceId,
                    @Field("phonenumber") String phoneNumber,
                    @Field("type") String type,
                    @Field("codeLen") int codeLen,
                    Callback<GeneralResult> callback);

    /**
     * Same field set as sendVerify but posted to the by_user path. The three-argument resetVerify
     * overload further down hits this path without codeLen.
     */
    @FormUrlEncoded
    @POST("/user/get_sms_code_by_user")
    void resetVerify(@Field("device_id") String deviceId,
                     @Field("phonenumber") String phoneNumber,
                     @Field("type") String type,
                     @Field("codeLen") int codeLen,
                     Callback<GeneralResult> callback);

    /**
     * new_pwd and re_pwd travel as separate fields. Nothing in this declaration compares them, so
     * any match check happens before the call or on the server.
     */
    @FormUrlEncoded
    @POST("/user/reset_password")
    void resetPassword(@Field("device_id") String deviceId,
                       @Field("phonenumber") String phoneNumber,
                       @Field("verification_code") String verify,
                       @Field("new_pwd") String password,
                       @Field("re_pwd") String re_password,
                       Callback<Login> callback);

    /**
     * The Callback is typed Object, so no model is bound. Callers receive only the generic
     * structure the converter produces for the body.
     */
    @FormUrlEncoded
    @POST("/user/logout")
    void logout(@Field("device_id") String deviceId,
                @Field("verify") String verify,
                @Field("user_id") String userId,
                Callback<Object> callback);

    @FormUrlEncoded
    @POST("/user/send_code")
    void retrieve_password_by_mail(@Field("device_id") String deviceId,
                                   @Field("email") String phoneNumber,
                                   @Field("lang") String lang,
                                   Callback<Object> callback);

    /**
     * Posts just device_id and identity. The request uses no verify or user_id, so it depends on
     * no session values.
     */
    @FormUrlEncoded
    @POST("/user_check/phonenumber")
    void checkTelephone(@Field("device_id") String deviceId,
                        @Field("identity") String identity,
                        Callback<GeneralResult> callback);

    /**
     * Same two fields as checkTelephone. Only the path tells the server which kind of identity to
     * check.
     */
    @FormUrlEncoded
    @POST("/user_check/email")
    void checkEmail(@Field("device_id") String deviceId,
                    @Field("identity") String identity,
                    Callback<GeneralResult> callback);

    /**
     * Posts the phone number with the code it received. The reply is bound to ArrayResult, not the
     * GeneralResult used by the send calls, so the two responses are read through different
     * models.
     */
    @FormUrlEncoded
    @POST("/user/check_verification_code")
    void checkVerify(@Field("device_id") String deviceId,
                     @Field("phonenumber") String phoneNumber,
                     @Field("verification_code") String verification_code,
                     Callback<ArrayResult> callback);

    /**
     * Profile fetch keyed only by the session trio, parsed into UserInformations. The signed
     * getUserInfo later calls /umv1/user/info and yields UserInfoBean instead.
     */
    @GET("/user/get_info")
    void get_user_info(@Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       Callback<UserInformations> callback);

    /**
     * learn_language[] and mother_tongue[] are lists, so each element is posted under its own
     * repeated key, with the brackets percent-encoded in the name. For example, ["en","fr"] gives
     * two learn_language[] pairs; an empty list adds none. Null scalar fields are dropped, so they
     * are not sent as empty values.
     */
    @FormUrlEncoded
    @POST("/user/update_info")
    void update_user_info(@Field("device_id") String deviceId,
                          @Field("verify") String verify,
                          @Field("user_id") String userId,
                          @Field("nickname") String nickname,
                          @Field("gender") String gender,
                          @Field("country_code") String country_code,
                          @Field("birthday") String birthday,
                          @Field("photo") String photo,
                          @Field("learn_language[]") List<String> learn_language,
                          @Field("mother_tongue[]") List<String> mother_tongue,
                          @Field("description") String description,
                          Callback<Value> callback);

    /**
     * Binds a phone to the current session's account by sending the number with its SMS code. The
     * phone part of the key is phonenumber, matching the other phone calls here.
     */
    @FormUrlEncoded
    @POST("/user/bind_phonenumber")
    void bindPhone(@Field("device_id") String deviceId,
                   @Field("verify") String verify,
                   @Field("user_id") String userId,
                   @Field("phonenumber") String phoneNumber,
                   @Field("verification_code") String verifi_code,
                   Callback<GeneralResult> callback);

    /**
     * Session trio only; the address to mail is not in the request, so the server must take it
     * from the account the trio identifies.
     */
    @FormUrlEncoded
    @POST("/user/send_verification_email")
    void sendVerifyEmail (@Field("device_id") String deviceId,
                          @Field("verify") String verify,
                          @Field("user_id") String userId,
                          Callback<ArrayResult> callback);

    /**
     * Posts the email to bind and returns GeneralResult. Unlike sendVerifyEmail, this call carries
     * the address itself.
     */
    @FormUrlEncoded
    @POST("/user/bind_email")
    void bindEmail(@Field("device_id") String deviceId,
                   @Field("verify") String verify,
                   @Field("user_id") String userId,
                   @Field("email") String email,
                   Callback<GeneralResult> callback);

    /**
     * Binds phone and password to an account created through a social login, returning a raw
     * Map<String,Object>. With Retrofit 1's default Gson converter, JSON numbers in such a map
     * come back as Double, so a code of 200 reads as 200.0.
     */
    @FormUrlEncoded
    @POST("/user/sns_bind")
    void snsBindPhone(@Field("device_id") String deviceId,
                      @Field("verify") String verify,
                      @Field("user_id") String userId,
                      @Field("phonenumber") String phoneNumber,
                      @Field("password") String password,
                      @Field("verification_code") String verifi_code,
                      Callback<Map<String ,Object>> callback);

    /**
     * The email counterpart of snsBindPhone. It also returns an untyped Map, so numeric values
     * need the same Double handling.
     */
    @FormUrlEncoded
    @POST("/user/sns_bind_email")
    void snsBind(@Field("device_id") String deviceId,
                 @Field("verify") String verify,
                 @Field("user_id") String userId,
                 @Field("email") String email,
                 @Field("password") String password,
                 Callback<Map<String ,Object>> callback);

    /**
     * identity_type alone picks which identity is removed. Whatever the method name suggests, the
     * string the caller passes decides the target.
     */
    @FormUrlEncoded
    @POST("/user/unbind_identity")
    void unbindPhone(@Field("device_id") String deviceId,
                     @Field("verify") String verify,
                     @Field("user_id") String userId,
                     @Field("identity_type") String identity_type,
                     Callback<ArrayResult> callback);

    /**
     * Sends old_pwd and new_pwd together. This call has no repeat field and no SMS code, unlike
     * resetPassword.
     */
    @FormUrlEncoded
    @POST("/user/change_pwd")
    void change_pwd(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("old_pwd") String old_pwd,
                    @Field("new_pwd") String new_pwd,
                    Callback<Value> callback);

    /**
     * Session-keyed lookup that returns the country list wrapped in CountryWrapper.
     */
    @GET("/info/get_countries")
    void get_countries(@Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       Callback<CountryWrapper> callback);

    /**
     * Sends only device_id, so this lookup needs no session values.
     */
    @GET("/info/get_mother_tongue")
    void get_mother_tongue(@Query("device_id") String deviceId,
                           Callback<TongueWrapper> callback);

    /**
     * Like get_mother_tongue, only device_id is sent. The /info/course_langs list is parsed into
     * LanguageWrapper.
     */
    @GET("/info/course_langs")
    void getLanguageList(@Query("device_id") String deviceId,
                         Callback<LanguageWrapper> callback);

    /**
     * Text-only feedback. Java picks between this and the next overload by argument count, and
     * both post to /info/feedback.
     */
    @FormUrlEncoded
    @POST("/info/feedback")
    void feedback(@Field("device_id") String deviceId,
                  @Field("verify") String verify,
                  @Field("user_id") String userId,
                  @Field("content") String content,
                  @Field("code") String code,
                  @Field("type") String type,
                  Callback<Map<String, Object>> callback);

    /**
     * feedback_images has no [] suffix, unlike the list fields of update_user_info, so each URL
     * repeats under the plain key feedback_images. A null or empty list sends no image key, which
     * makes the request identical to the shorter overload.
     */
    @FormUrlEncoded
    @POST("/info/feedback")
    void feedback(@Field("device_id") String deviceId,
                  @Field("verify") String verify,
                  @Field("user_id") String userId,
                  @Field("content") String content,
                  @Field("code") String code,
                  @Field("type") String type,
                  @Field("feedback_images") List<String> feedback_images,
                  Callback<Map<String, Object>> callback);

    /**
     * id_image_url is a string field, so this request carries only the image's address, not its
     * bytes. Null fields are omitted like everywhere else in the form calls.
     */
    @FormUrlEncoded
    @POST("/user_authen/apply_authen")
    void identityAuthentication(@Field("device_id") String deviceId,
                                @Field("verify") String verify,
                                @Field("user_id") String userId,
                                @Field("id_number") String id_number,
                                @Field("real_name") String real_name,
                                @Field("id_image_url") String id_image_url,
                                Callback<Map<String ,Object>> callback);

    /**
     * Read-only status check for the authentication request, parsed into ApplicationStatus.
     */
    @GET("/user_authen/has_apply")
    void applicationStatus(@Query("device_id") String deviceId,
                           @Query("verify") String verify,
                           @Query("user_id") String userId,
                           Callback<ApplicationStatus> callback);

    /**
     * Posts the session trio alone. The request names no specific application, so the server
     * resolves which one to cancel from the user.
     */
    @FormUrlEncoded
    @POST("/user_authen/cancel")
    void cancelVerify(@Field("device_id") String deviceId,
                      @Field("verify") String verify,
                      @Field("user_id") String userId,
                      Callback<Map<String, Object>> callback);

    /**
     * GET returning UserIdentificationExist. The result reports on the current user's conditions;
     * no extra keys are sent.
     */
    @GET("/user_authen/conditions")
    void validateUserConditions(@Query("device_id") String deviceId,
                                @Query("verify") String verify,
                                @Query("user_id") String userId,
                                Callback<UserIdentificationExist> callback);

    /**
     * page and page_size are Strings here, so callers must format the numbers themselves (page 2
     * becomes "2"). get_draft_card reads the same /card/card_list path with an Integer page only
     * and parses the reply into DraftCardWraper instead.
     */
    @GET("/card/card_list")
    void userCardList(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      @Query("page") String page,
                      @Query("page_size") String page_size,
                      @Query("type") String type,
                      Callback<CardInfos> callback);

    /**
     * Fetches an upload token scoped by the /uploadfiles path. The course_assets and corpus token
     * calls later return the same QiniuTokenBean type from other paths.
     */
    @GET("/qiniu_token/uploadfiles")
    void getUploadToken(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        Callback<QiniuTokenBean> callback);

    @POST("/card/create")
    void create_card(@Body MultipartTypedOutput requests,
                   Callback<GeneralResult> callback);

    @POST("/card/edit")
    void edit_card(@Body MultipartTypedOutput requests,
                   Callback<GeneralResult> callback);

    /**
     * GET of one card by card_id for the owner's view. get_card_detail_viewer later reads a card
     * by course_code and card_id into the same CardsInfoBean.
     */
    @GET("/card/card_detail")
    void get_card_detail(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         @Query("card_id") String card_id,
                         Callback<CardsInfoBean> callback);

    /**
     * Form post naming one card_id; the untyped Map result gives no model for the outcome.
     */
    @FormUrlEncoded
    @POST("/card/delete")
    void delete_draft_card(@Field("device_id") String deviceId,
                           @Field("verify") String verify,
                           @Field("user_id") String userId,
                           @Field("card_id") String card_id,
                           Callback<Map<String, Object>> callback);

    /**
     * page is a boxed Integer, so a null page leaves the key out instead of sending "null". The
     * request shares /card/card_list with userCardList.
     */
    @GET("/card/card_list")
    void get_draft_card(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("page") Integer page,
                        Callback<DraftCardWraper> callback);

    /**
     * Deletes a released course named by code and returns an untyped Map.
     */
    @FormUrlEncoded
    @POST("/user_course/delete")
    void delete_released_course(@Field("device_id") String deviceId,
                                @Field("verify") String verify,
                                @Field("user_id") String userId,
                                @Field("code") String code,
                                Callback<Map<String, Object>> callback);

    /**
     * Drafts come back in ReleasedCourseWraper, the same type get_releases uses, so both lists can
     * share the model code. page may be null and is then omitted.
     */
    @GET("/user_course/drafts")
    void get_draft_course(@Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          @Query("page") Integer page,
                          Callback<ReleasedCourseWraper> callback);

    /**
     * Multipart body: String values become text parts and cover becomes a file part with the
     * TypedFile's own mime type. The raw requestsMap adds one part per entry, named by its key.
     * Null parts, such as a null cover, are left out. Non-String values such as the int money pass
     * through the converter. money is an int here, while updateUserCourse takes a float.
     */
    @Multipart
    @POST("/user_course/create")
    void createUserCourse(@Part("device_id") String deviceId,
                          @Part("verify") String verifi,
                          @Part("user_id") String userId,
                          @Part("lan_code") String lan_code,
                          @Part("module_name") String module_name,
                          @Part("description") String description,
                          @Part("money_type") String money_type,
                          @Part("money") int money,
                          @Part("published") String published,
                          @PartMap Map requestsMap,
                          @Part("cards_info") String cards_info,
                          @Part("cover") TypedFile cover,
                          @Part("tech_desc") String tech_desc,
                          @Part("classes") String classes,
                          Callback<Map<String, Object>> callback);

    /**
     * Identifies the course by code instead of lan_code and sends no classes part. money is a
     * float, so a fractional price such as 9.9 can be passed; createUserCourse accepts whole
     * numbers only.
     */
    @Multipart
    @POST("/user_course/update")
    void updateUserCourse(@Part("device_id") String deviceId,
                          @Part("verify") String verifi,
                          @Part("user_id") String userId,
                          @Part("code") String code,
                          @Part("module_name") String module_name,
                          @Part("description") String description,
                          @Part("money_type") String money_type,
                          @Part("money") float money,
                          @Part("published") String published,
                          @PartMap Map requestsMap,
                          @Part("cards_info") String cards_info,
                          @Part("cover") TypedFile cover,
                          @Part("tech_desc") String tech_desc,
                          Callback<Map<String, Object>> callback);

    /**
     * Form post of the course code alone plus the session trio. Whatever is published is whatever
     * the server stored from earlier create or update calls.
     */
    @FormUrlEncoded
    @POST("/user_course/publish")
    void publish_course(@Field("device_id") String deviceId,
                        @Field("verify") String verifi,
                        @Field("user_id") String userId,
                        @Field("code") String code,
                        Callback<Map<String, Object>> callback);

    /**
     * Sends both the course code and a card_id, so the server can attribute the play to one card
     * within one course.
     */
    @FormUrlEncoded
    @POST("/user_course/play_card")
    void play_card(@Field("device_id") String deviceId,
                   @Field("verify") String verify,
                   @Field("user_id") String userId,
                   @Field("code") String code,
                   @Field("card_id") String card_id,
                   Callback<Map<String, Object>> callback);

    /**
     * page is a primitive int and is always sent. The path keeps its trailing slash and is
     * requested exactly as written.
     */
    @GET("/user_course/releases/")
    void get_releases(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      @Query("page") int page,
                      Callback<ReleasedCourseWraper> callback);

    /**
     * word and page fill the path template. Retrofit 1 URL-encodes path values, so "hello world"
     * with page 2 becomes /search/course/hello%20world/2, and a "/" inside word is escaped instead
     * of adding a segment. A null word throws instead of being dropped, unlike query keys.
     */
    @GET("/search/course/{word}/{page}")
    void search_course(@Path("word") String word,
                       @Path("page") int page,
                       @Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       Callback<CourseSearchResultWrapper> callback);

    /**
     * area narrows the guide info; if area is null the key is omitted and the server's default
     * applies.
     */
    @GET("/store/guide_info")
    void  moreVideos(@Query("device_id") String deviceId,
                     @Query("verify") String verify,
                     @Query("user_id") String userId,
                     @Query("area") String area,
                     Callback<VideoWrapper> callback);

    /**
     * The reply is a bare JSON array bound to List<Games>. Retrofit reads the generic element type
     * from the Callback parameter's declared type, so no wrapper class is needed.
     */
    @GET("/discovery/more_games")
    void more_games(@Query("device_id")  String deviceId,
                    @Query("verify")  String verify,
                    @Query("user_id")  String userId,
                    Callback<List<Games>> callback);

    /**
     * The Java parameter course_code is sent under the key code. The signed and unsigned
     * hasPurchased calls use /store/relation_to_user with key course_code instead.
     */
    @GET("/store/has_purchased")
    void has_purchased(@Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       @Query("code") String course_code,
                       Callback<CoursePurchaseState> callback);

    /**
     * Course-level share link; the next method adds card_id to get a link for one card of the same
     * course.
     */
    @GET("/share/get_course_share_address")
    void get_course_share_address(@Query("device_id") String deviceId,
                                  @Query("verify") String verify,
                                  @Query("user_id") String userId,
                                  @Query("code") String course_code,
                                  Callback<ShareAddress> callback);

    /**
     * Same keys as get_course_share_address plus card_id, parsed into the same ShareAddress model.
     */
    @GET("/share/get_course_card_share_address")
    void get_course_card_share_address(@Query("device_id") String deviceId,
                                       @Query("verify") String verify,
                                       @Query("user_id") String userId,
                                       @Query("code") String course_code,
                                       @Query("card_id") String card_id,
                                       Callback<ShareAddress> callback);

    /**
     * Form post of order inputs. group_id, im_user_id and record_id may be null, and null fields
     * are dropped, so a caller can leave out ids that do not apply. The eight-argument overload at
     * the end posts the same keys minus record_id.
     */
    @FormUrlEncoded
    @POST("/pay/ali_order")
    void aliPay(@Field("device_id") String deviceId,
                @Field("verify") String verify,
                @Field("user_id") String userId,
                @Field("product_id") String product_id,
                @Field("course_code") String course_code,
                @Field("group_id") String groupId,
                @Field("im_user_id") String imUserId,
                @Field("record_id") String record_id,
                Callback<AliOrderParams> callback);

    /**
     * Same field set and nullable-id behaviour as aliPay, but the reply is parsed into
     * WXOrderParams. Java picks this or the seven-id-less overload below by argument count.
     */
    @FormUrlEncoded
    @POST("/pay/wx_order ")
    void wxPay(@Field("device_id") String deviceId,
               @Field("verify") String verify,
               @Field("user_id") String userId,
               @Field("product_id") String product_id,
               @Field("course_code") String course_code,
               @Field("group_id") String groupId,
               @Field("im_user_id") String imUserId,
               @Field("record_id") String record_id,
               Callback<WXOrderParams> callback);

    /**
     * Legacy sign-in GET with sign_date as text. The nine-argument sign overload sends a long to
     * /capiv1/sign/do, and Java chooses between them by argument count.
     */
    @GET("/sign_in/sign")
    void sign(@Query("device_id") String deviceId,
              @Query("verify") String verify,
              @Query("user_id") String userId,
              @Query("sign_date") String sign_date,
              Callback<SignResult> callback);

    /**
     * Reads sign-in status for the legacy sign path above, parsed into SignInfo.
     */
    @GET("/sign_in/sign_info")
    void getSignInfo(@Query("device_id") String deviceId,
                     @Query("verify") String verify,
                     @Query("user_id") String userId,
                     Callback<SignInfo> callback);

    /**
     * A separate check-in call on /daily_activities, posted with the IM group id and parsed into
     * CheckInResult rather than SignResult.
     */
    @FormUrlEncoded
    @POST("/daily_activities/sign_in")
    void sign_in(@Field("device_id") String deviceId,
                 @Field("verify") String verify,
                 @Field("user_id") String userId,
                 @Field("im_group_id") String im_group_id,
                 Callback<CheckInResult> callback);

    /**
     * activity_version is an int written as decimal text, so 3 becomes activity_version=3. A
     * primitive cannot be null, so the key is always present.
     */
    @GET("/operate/activities")
    void getOperate(@Query("device_id") String deviceId,
                    @Query("verify") String verify,
                    @Query("user_id") String userId,
                    @Query("activity_version") int activity_version,
                    Callback<OperateActivities> callback);

    /**
     * Result is Map<String,Integer>. Gson binds each JSON value as an Integer, so a fractional or
     * non-numeric value fails conversion and reaches the callback's failure path.
     */
    @GET("/account/coins")
    void get_coins(@Query("device_id") String deviceId,
                   @Query("verify") String verify,
                   @Query("user_id") String userId,
                   Callback<Map<String, Integer>> callback);

    /**
     * Signed variant: the four signing keys precede the session trio in the query. The count comes
     * from the Java parameter award and is sent under the key coins.
     */
    @GET("/capiv1/coin/increase")
    void addCoins(@Query("appKey") String appKey,
                  @Query("sign") String sign,
                  @Query("reqId") String reqId,
                  @Query("timeStamp") String timeStamp,
                  @Query("device_id") String deviceId,
                  @Query("user_id") String userId,
                  @Query("verify") String verify,
                  @Query("coins") int award,
                  Callback<Success> callback);

    /**
     * Posts coins with coins_token and course_code. The reply is a Map of Booleans, so a missing
     * key reads as null, not false.
     */
    @FormUrlEncoded
    @POST("/account/coins_increase")
    void add_coins(@Field("device_id") String deviceId,
                   @Field("verify") String verify,
                   @Field("user_id") String userId,
                   @Field("coins") int coins,
                   @Field("coins_token") String coins_token,
                   @Field("course_code") String course_code,
                   Callback<Map<String, Boolean>> callback);

    /**
     * Same field set and result type as add_coins; only the path differs. The direction of the
     * change is chosen by which method is called, while coins is a plain int in both.
     */
    @FormUrlEncoded
    @POST("/account/coins_reduce")
    void reduce_coins(@Field("device_id") String deviceId,
                      @Field("verify") String verify,
                      @Field("user_id") String userId,
                      @Field("coins") int coins,
                      @Field("coins_token") String coins_token,
                      @Field("course_code") String course_code,
                      Callback<Map<String, Boolean>> callback);

    /**
     * excludeIds is a List, so each id becomes its own pair, as in excludeIds=a&excludeIds=b. An
     * empty or null list sends no excludeIds key at all.
     */
    @GET("/feedv1/dynamic/v5/index")
    void getFeeds(@Query("device_id") String deviceId,
                  @Query("verify") String verify,
                  @Query("user_id") String userId,
                  @Query("excludeIds") List<String> excludeIds,
                  Callback<Feeds> callback);

    /**
     * Paged form of getFeeds on the list path. Keys follow parameter order, so page=2 precedes the
     * repeated excludeIds pairs.
     */
    @GET("/feedv1/dynamic/v5/list")
    void getFeedsPaging(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("page") int page,
                        @Query("excludeIds") List<String> excludeIds,
                        Callback<Feeds> callback);

    /**
     * has_homework is passed as a String, so the caller decides its exact text. page is a
     * primitive and is always sent.
     */
    @GET("/feedv1/partner/v3/dynamics")
    void getOthersFeeds(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("partner_user_id") String partner_user_id,
                        @Query("page") int page,
                        @Query("has_homework") String has_homework,
                        Callback<OthersFeeds> callback);

    /**
     * Session trio only; modules return in DialectModuleWrapper, which getLanTopicModules also
     * uses.
     */
    @GET("/feedv1/dialect/modules")
    void getDialectModules(@Query("device_id") String deviceId,
                           @Query("verify") String verify,
                           @Query("user_id") String userId,
                           Callback<DialectModuleWrapper> callback);

    /**
     * Language list for the dialect section, parsed into DialectLangs.
     */
    @GET("/feedv1/dialect/langs")
    void getDialectLangs(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         Callback<DialectLangs> callback);

    /**
     * module_code selects one module's content. The same DialectModuleContent type is used by
     * getLanCourseContent.
     */
    @GET("/feedv1/dialect/content")
    void getDialectContent(@Query("device_id") String deviceId,
                           @Query("verify") String verify,
                           @Query("user_id") String userId,
                           @Query("module_code") String module_code,
                           Callback<DialectModuleContent> callback);

    /**
     * Shares DialectModuleWrapper with getDialectModules, so both sections parse the same shape.
     * lan_code narrows the modules to one language.
     */
    @GET("/feedv1/lang_topic/modules")
    void getLanTopicModules(@Query("device_id") String deviceId,
                            @Query("verify") String verify,
                            @Query("user_id") String userId,
                            @Query("lan_code") String lanCode,
                            Callback<DialectModuleWrapper> callback);

    /**
     * Takes both lan_code and module_code and returns DialectModuleContent, mirroring
     * getDialectContent for the lang_topic path.
     */
    @GET("/feedv1/lang_topic/content")
    void getLanCourseContent(@Query("device_id") String deviceId,
                             @Query("verify") String verify,
                             @Query("user_id") String userId,
                             @Query("lan_code") String lan_code,
                             @Query("module_code") String module_code,
                             Callback<DialectModuleContent> callback);

    /**
     * The Java parameter feed_id goes out under the key id.
     */
    @GET("/feedv1/dynamic/detail")
    void getDynamicDetail(@Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          @Query("id") String feed_id,
                          Callback<DynamicBean> callback);

    /**
     * key_word may be null and is then omitted, which turns the search into a plain list. page is
     * always sent.
     */
    @GET("/feedv1/topics/v3/list")
    void getTopicList(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      @Query("page") int page,
                      @Query("key_word") String key_word,
                      @Query("has_homework") String has_homework,
                      Callback<TopicLists> callback);

    /**
     * dynamic_id is sent as id with an int page, returning one page of FeedCommentsBean.
     */
    @GET("/feedv1/comment/list")
    void getCommentPaging(@Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          @Query("id") String dynamic_id,
                          @Query("page") int page,
                          Callback<FeedCommentsBean> callback);

    /**
     * image_urls[] repeats once per URL. sound_time is a long and is always sent, 0 included,
     * while a null sound_url or video_url is dropped. Media are referenced by URL only, so they
     * are uploaded before this call.
     */
    @FormUrlEncoded
    @POST("/feedv1/dynamic/pub")
    void pubFeed(@Field("device_id") String deviceId,
                 @Field("verify") String verify,
                 @Field("user_id") String userId,
                 @Field("topic_key") String topic_key,
                 @Field("topic_title") String topic_title,
                 @Field("content") String content,
                 @Field("sound_url") String sound_url,
                 @Field("image_urls[]") List<String> image_urls,
                 @Field("video_url") String video_url,
                 @Field("sound_time") long sound_time,
                 Callback<PubFeedSuccess> callback);

    /**
     * sound_infos is a single String, so any list of sounds must be serialized by the caller into
     * one value before the call.
     */
    @FormUrlEncoded
    @POST("/feedv1/lang_topic/pub_course")
    void pubLanCourse(@Field("device_id") String deviceId,
                      @Field("verify") String verify,
                      @Field("user_id") String userId,
                      @Field("topic_key") String topic_key,
                      @Field("topic_title") String topic_title,
                      @Field("content") String content,
                      @Field("sound_infos") String sound_infos,
                      Callback<PubFeedSuccess> callback);

    /**
     * Same field set as pubLanCourse on the dialect path, with the same serialized sound_infos and
     * the same PubFeedSuccess result.
     */
    @FormUrlEncoded
    @POST("/feedv1/dialect/pub_course")
    void pubDialectCourse(@Field("device_id") String deviceId,
                          @Field("verify") String verify,
                          @Field("user_id") String userId,
                          @Field("topic_key") String topic_key,
                          @Field("topic_title") String topic_title,
                          @Field("content") String content,
                          @Field("sound_infos") String sound_infos,
                          Callback<PubFeedSuccess> callback);

    /**
     * Voice-comment form. The overload below drops sound_url and sound_time. Here sound_time is a
     * long and goes out even as 0, so the sound fields are always partly present.
     */
    @FormUrlEncoded
    @POST("/feedv1/comment/pub")
    void pubComment(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("id") String dynamic_id,
                    @Field("type_info") String type_info,
                    @Field("comment") String comment,
                    @Field("sound_url") String sound_url,
                    @Field("sound_time") long sound_time,
                    @Field("reply_comment_id") String reply_comment_id,
                    @Field("reply_user_id") String reply_user_id,
                    Callback<PubCommentSuccess> callback);

    /**
     * Text-only comment on the same path. reply_comment_id and reply_user_id may be null for a
     * top-level comment and are then omitted.
     */
    @FormUrlEncoded
    @POST("/feedv1/comment/pub")
    void pubComment(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("id") String dynamic_id,
                    @Field("type_info") String type_info,
                    @Field("comment") String comment,
                    @Field("reply_comment_id") String reply_comment_id,
                    @Field("reply_user_id") String reply_user_id,
                    Callback<PubCommentSuccess> callback);

    /**
     * Reposts dynamic_id as id with an optional comment and topic. Null topic fields are omitted,
     * and the reply is the same PubFeedSuccess as a fresh post.
     */
    @FormUrlEncoded
    @POST("/feedv1/share/dynamic")
    void forwardFeed(@Field("device_id") String deviceId,
                     @Field("verify") String verify,
                     @Field("user_id") String userId,
                     @Field("id") String dynamic_id,
                     @Field("comment") String comment,
                     @Field("topic_key") String topic_key,
                     @Field("topic_title") String topic_title,
                     Callback<PubFeedSuccess> callback);

    /**
     * Reads the reward details for one dynamic, parsed into FeedPrizeDetail.
     */
    @GET("/feedv1/dynamic/reward_detail")
    void queryDynamicPrize(@Query("device_id") String deviceId,
                           @Query("verify") String verify,
                           @Query("user_id") String userId,
                           @Query("dynamic_id") String dynamic_id,
                           Callback<FeedPrizeDetail> callback);

    /**
     * Same query and result type as queryDynamicPrize on the reward_receive path, so both screens
     * can use one model.
     */
    @GET("/feedv1/dynamic/reward_receive")
    void receiveDynamicPrize(@Query("device_id") String deviceId,
                             @Query("verify") String verify,
                             @Query("user_id") String userId,
                             @Query("dynamic_id") String dynamic_id,
                             Callback<FeedPrizeDetail> callback);

    /**
     * Report submitted as a GET, with dynamic_id sent as id and the reason as free text in the
     * query string.
     */
    @GET("/feedv1/comment/report")
    void getFeedCommentReport(@Query("device_id") String deviceId,
                              @Query("verify") String verify,
                              @Query("user_id") String userId,
                              @Query("id") String dynamic_id,
                              @Query("reason") String reason,
                              Callback<Success> callback);

    /**
     * Form post deleting by id; the result is the Rest.Model Success type.
     */
    @FormUrlEncoded
    @POST("/feedv1/comment/del")
    void delFeedComment(@Field("device_id") String deviceId,
                        @Field("verify") String verify,
                        @Field("user_id") String userId,
                        @Field("id") String id,
                        Callback<Success> callback);

    /**
     * The Java parameter reward_user_id is sent as to_user_id, alongside the comment id.
     */
    @FormUrlEncoded
    @POST("/feedv1/comment/reward")
    void commentReward(@Field("device_id") String deviceId,
                       @Field("verify") String verify,
                       @Field("user_id") String userId,
                       @Field("id") String id,
                       @Field("to_user_id") String reward_user_id,
                       Callback<Success> callback);

    /**
     * Same keys as commentReward, but the id names a dynamic and the path is
     * /feedv1/dynamic/reward.
     */
    @FormUrlEncoded
    @POST("/feedv1/dynamic/reward")
    void rewardFeed(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("id") String id,
                    @Field("to_user_id") String reward_user_id,
                    Callback<Success> callback);

    /**
     * Deletes a dynamic by id via form post.
     */
    @FormUrlEncoded
    @POST("/feedv1/dynamic/del")
    void dynamicDel(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("id") String id,
                    Callback<Success> callback);

    /**
     * data is a List, so each entry repeats as data=x&data=y. close_type is plain text, and a null
     * close_type is omitted.
     */
    @GET("/feedv1/dynamic/v4/close")
    void dynamicClose(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      @Query("id") String id,
                      @Query("close_type") String close_type,
                      @Query("data") List<String> data,
                      Callback<Success> callback);

    /**
     * GET that names one dynamic by id; nothing besides the id and session trio is sent.
     */
    @GET("/feedv1/dynamic/inc_share_num")
    void appendShareNum(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("id") String id,
                        Callback<Success> callback);

    /**
     * Form post with report text. Compare getFeedCommentReport, which sends its reason in a GET
     * query.
     */
    @FormUrlEncoded
    @POST("/feedv1/dynamic/report")
    void feedReport(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("id") String id,
                    @Field("report") String report,
                    Callback<Success> callback);

    /**
     * One of three course-detail calls that differ only by path (this one, the lang_topic one and
     * the dialect one). All three parse into FeedCourseDetailBean.
     */
    @GET("/feedv1/dynamic/detail_sound_course")
    void getFeedCourseDetail(@Query("device_id") String deviceId,
                             @Query("verify") String verify,
                             @Query("user_id") String userId,
                             @Query("id") String id,
                             Callback<FeedCourseDetailBean> callback);

    /**
     * Lang_topic path of the course detail, with the same id key and the same model as
     * getFeedCourseDetail.
     */
    @GET("/feedv1/lang_topic/course_detail")
    void getFeedLanCourseDetail(@Query("device_id") String deviceId,
                                @Query("verify") String verify,
                                @Query("user_id") String userId,
                                @Query("id") String id,
                                Callback<FeedCourseDetailBean> callback);

    /**
     * Dialect path of the same course-detail request shape.
     */
    @GET("/feedv1/dialect/course_detail")
    void getFeedDialectCourseDetail(@Query("device_id") String deviceId,
                                    @Query("verify") String verify,
                                    @Query("user_id") String userId,
                                    @Query("id") String id,
                                    Callback<FeedCourseDetailBean> callback);

    /**
     * partner_user_id names the other user; the session trio identifies the viewer.
     */
    @GET("/feedv1/partner/detail")
    void getPartnerDetail(@Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          @Query("partner_user_id") String partner_user_id,
                          Callback<PartnerDetailBean> callback);

    /**
     * sound_time is an int here, while pubFeed and pubComment use a long. Callers must narrow
     * before passing it.
     */
    @FormUrlEncoded
    @POST("/feedv1/homework/pub")
    void homeworkPub(@Field("device_id") String deviceId,
                     @Field("verify") String verify,
                     @Field("user_id") String userId,
                     @Field("code") String code,
                     @Field("sound_url") String sound_url,
                     @Field("sound_time") int sound_time,
                     Callback<HomeworkPubResult> callback);

    /**
     * Radios for the partner given by partner_user_id, parsed into FeedPersonalRadiosWrapper.
     */
    @GET("/feedv1/partner/radios")
    void getPersonalRadios(@Query("device_id") String deviceId,
                           @Query("verify") String verify,
                           @Query("user_id") String userId,
                           @Query("partner_user_id") String partner_user_id,
                           Callback<FeedPersonalRadiosWrapper> callback);

    /**
     * The result is the fully qualified com.evredor.bean.Success because the imported Success is
     * com.evredor.Rest.Model.Success; the two are distinct classes and are not interchangeable.
     */
    @GET("/feedv1/partner/push_top")
    void topFeed(@Query("device_id") String deviceId,
                 @Query("verify") String verify,
                 @Query("user_id") String userId,
                 @Query("id") String dynamic_id,
                 Callback<com.evredor.bean.Success> callback);

    /**
     * Mirror of topFeed on the cancel_top path, with the same bean Success result type.
     */
    @GET("/feedv1/partner/cancel_top")
    void cancelTopFeed(@Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       @Query("id") String dynamic_id,
                       Callback<com.evredor.bean.Success> callback);


    /**
     * The trio is ordered device_id, user_id, verify here, unlike the device_id, verify, user_id
     * order of many other calls. Callers must pass the user id second or the values land under the
     * wrong keys.
     */
    @GET("/disv1/radio/v2/index")
    void getRadioData(@Query("device_id") String deviceId,
                      @Query("user_id") String userId,
                      @Query("verify") String verify,
                      Callback<RadioWrapper> callback);

    /**
     * menu_type and menu_id select a list. page and page_size are primitives and are always sent,
     * for example page=1&page_size=20.
     */
    @GET("/disv1/radio/v2/list")
    void getRadioList(@Query("device_id") String deviceId,
                      @Query("user_id") String userId,
                      @Query("verify") String verify,
                      @Query("menu_type") String menu_type,
                      @Query("menu_id") String menu_id,
                      @Query("page") int page,
                      @Query("page_size") int page_size,
                      Callback<RadioListWrapper> callback);

    /**
     * Signed GET that pages the cards of the course given by code. The trio order is device_id,
     * user_id, verify, the same as getRadioData.
     */
    @GET("/disv1/radio/v2/audio/list")
    void getAudioCourseCards(@Query("appKey") String appKey,
                             @Query("sign") String sign,
                             @Query("reqId") String reqId,
                             @Query("timeStamp") String timeStamp,
                             @Query("device_id") String deviceId,
                             @Query("user_id") String userId,
                             @Query("verify") String verify,
                             @Query("code") String code,
                             @Query("page") int page,
                             @Query("page_size") int page_size,
                             Callback<CourseCardsListWrapper> callback);

    /**
     * Identical keys to getAudioCourseCards on the video list path, returning the same
     * CourseCardsListWrapper.
     */
    @GET("/disv1/radio/v2/video/list")
    void getVideoCourseCards(@Query("appKey") String appKey,
                             @Query("sign") String sign,
                             @Query("reqId") String reqId,
                             @Query("timeStamp") String timeStamp,
                             @Query("device_id") String deviceId,
                             @Query("user_id") String userId,
                             @Query("verify") String verify,
                             @Query("code") String code,
                             @Query("page") int page,
                             @Query("page_size") int page_size,
                             Callback<CourseCardsListWrapper> callback);

    /**
     * Third sibling of the audio and video card lists, on the ppt path, with the same keys and
     * result type.
     */
    @GET("/disv1/radio/v2/ppt/list")
    void getPPTCourseCards(@Query("appKey") String appKey,
                           @Query("sign") String sign,
                           @Query("reqId") String reqId,
                           @Query("timeStamp") String timeStamp,
                           @Query("device_id") String deviceId,
                           @Query("user_id") String userId,
                           @Query("verify") String verify,
                           @Query("code") String code,
                           @Query("page") int page,
                           @Query("page_size") int page_size,
                           Callback<CourseCardsListWrapper> callback);

    /**
     * Unlike the card lists just above, the trio is ordered device_id, verify, user_id. The two
     * key orders in this group are easy to swap.
     */
    @GET("/disv1/radio/v2/content")
    void getCardDetail(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       @Query("code") String code,
                       @Query("card_id") String cardId,
                       Callback<CardsInfoBean> callback);

    /**
     * Pages comments for one card_id in one course code. page and page_size are always sent.
     */
    @GET("/disv1/radio/v2/comment/list")
    void getCardComments(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("code") String code,
                         @Query("card_id") String cardId,
                         @Query("page") int page,
                         @Query("page_size") int page_size,
                         Callback<CardCommentsWraper> callback);

    /**
     * Signed form post of a comment. sound_time is an int and is always sent, while null sound_url
     * and reply ids are dropped. The seven-argument overload at the end posts to this path without
     * the signing keys and returns a Map.
     */
    @FormUrlEncoded
    @POST("/disv1/radio/v2/comment/pub")
    void comment_course_card(@Field("appKey") String appKey,
                             @Field("sign") String sign,
                             @Field("reqId") String reqId,
                             @Field("timeStamp") String timeStamp,
                             @Field("device_id") String deviceId,
                             @Field("verify") String verify,
                             @Field("user_id") String userId,
                             @Field("code") String code,
                             @Field("card_id") String cardId,
                             @Field("comment") String comment,
                             @Field("sound_time") int sound_time,
                             @Field("sound_url") String sound_url,
                             @Field("reply_comment_id") String reply_comment_id,
                             @Field("reply_user_id") String reply_user_id,
                             Callback<PubCommentWraper> callback);

    /**
     * Posts the schedule_id to start; the untyped Map reply has no model.
     */
    @FormUrlEncoded
    @POST("/date_course_teacher/start_tech")
    void StartTech(@Field("device_id") String deviceId,
                   @Field("verify") String verify,
                   @Field("user_id") String userId,
                   @Field("schedule_id") String schedule_id,
                   Callback<Map<String, Object>> callback);

    /**
     * Session-keyed list of the student's appointments, parsed into AppointmentBean.
     */
    @GET("/date_course_student/date_lists")
    void getDateLists(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      Callback<AppointmentBean> callback);

    /**
     * date_infos is one String, so multiple slots must be serialized by the caller into that
     * value.
     */
    @FormUrlEncoded
    @POST("/date_course_student/date")
    void submitLessonAppointment(@Field("device_id") String deviceId,
                                 @Field("verify") String verify,
                                 @Field("user_id") String userId,
                                 @Field("date_infos") String date_infos,
                                 Callback<AppointmentChangeBean> callback);

    /**
     * Cancels by schedule_id and returns the same AppointmentChangeBean as
     * submitLessonAppointment.
     */
    @FormUrlEncoded
    @POST("/date_course_student/cancel_date")
    void cancelDateCourse(@Field("device_id") String deviceId,
                          @Field("verify") String verify,
                          @Field("user_id") String userId,
                          @Field("schedule_id") String schedule_id,
                          Callback<AppointmentChangeBean> callback);

    /**
     * Past appointments, parsed into AppointmentHistory.
     */
    @GET("/date_course_student/date_history_lists")
    void getDateHistory(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        Callback<AppointmentHistory> callback);

    /**
     * record_id is a List, so praising several records repeats the key once per id.
     * cancelSoundPraise below takes one id.
     */
    @FormUrlEncoded
    @POST("/sound_record/praise")
    void setSoundPraise(@Field("device_id") String deviceId,
                        @Field("verify") String verify,
                        @Field("user_id") String userId,
                        @Field("record_id") List<String> record_id,
                        Callback<com.evredor.bean.Success> callback);

    /**
     * Unlike setSoundPraise, record_id is a single String, so only one praise is removed per call.
     */
    @FormUrlEncoded
    @POST("/sound_record/cancel_praise")
    void cancelSoundPraise(@Field("device_id") String deviceId,
                           @Field("verify") String verify,
                           @Field("user_id") String userId,
                           @Field("record_id") String record_id,
                           Callback<com.evredor.bean.Success> callback);

    /**
     * Languages offered for date courses, parsed into DateLanguages.
     */
    @GET("/date_course/langs")
    void getDateLanguages(@Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          Callback<DateLanguages> callback);

    /**
     * Filter form of the schedule search. A null filter such as gender is omitted rather than sent
     * empty. The overload below searches the same path by teacher_name, and Java picks by argument
     * count.
     */
    @GET("/date_course/schedule_infos")
    void getAppointmentTeacher(@Query("device_id") String deviceId,
                               @Query("verify") String verify,
                               @Query("user_id") String userId,
                               @Query("start_time") String start_time,
                               @Query("course_code") String course_code,
                               @Query("nationality") String nationality,
                               @Query("gender") String gender,
                               @Query("page") int page,
                               Callback<TeacherSchedule> callback);

    /**
     * Name search on the schedule path. It sends none of the time, course or nationality filters,
     * only teacher_name and page.
     */
    @GET("/date_course/schedule_infos")
    void getAppointmentTeacher(@Query("device_id") String deviceId,
                               @Query("verify") String verify,
                               @Query("user_id") String userId,
                               @Query("teacher_name") String teacher_name,
                               @Query("page") int page,
                               Callback<TeacherSchedule> callback);

    /**
     * Tag list used when rating a teacher. commentTeacher sends chosen tags back as one tag_keys
     * string.
     */
    @GET("/date_course_student/comment_tags")
    void getEvaluateTags(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         Callback<EvaluateTags> callback);

    /**
     * tag_keys is a single String, so chosen tags are joined by the caller. star is an int and is
     * always sent.
     */
    @FormUrlEncoded
    @POST("/date_course_student/comment_teacher")
    void commentTeacher(@Field("device_id") String deviceId,
                        @Field("verify") String verify,
                        @Field("user_id") String userId,
                        @Field("schedule_id") String schedule_id,
                        @Field("content") String content,
                        @Field("teacher_user_id") String teacher_user_id,
                        @Field("tag_keys") String tag_keys,
                        @Field("star") int star,
                        Callback<Success> callback);

    /**
     * page_time is an int cursor rather than a page number, sent together with page_size. Both are
     * primitives and are always present.
     */
    @GET("/date_course_student/comment_lists")
    void getCommentsList(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         @Query("teacher_user_id") String teacher_user_id,
                         @Query("page_time") int page_time,
                         @Query("page_size") int page_size,
                         Callback<TeacherCommentBean> callback);

    /**
     * Aggregate comment figures for one teacher_user_id, parsed into CommentStatics.
     */
    @GET("/date_course_teacher/comment_statics")
    void getCommentStatics(@Query("device_id") String deviceId,
                           @Query("verify") String verify,
                           @Query("user_id") String userId,
                           @Query("teacher_user_id") String teacher_user_id,
                           Callback<CommentStatics> callback);

    /**
     * Both course_code and teacher_user_id are sent, so the profile is scoped to one course.
     */
    @GET("/date_course/teacher_info")
    void getTeacherInfo(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("course_code") String course_code,
                        @Query("teacher_user_id") String teacher_user_id,
                        Callback<TeacherInfo> callback);

    /**
     * Posts teacher_user_id with course_code and returns the Rest.Model Success type.
     */
    @FormUrlEncoded
    @POST("/date_course_student/set_favorite")
    void favoriteTeacher(@Field("device_id") String deviceId,
                         @Field("verify") String verify,
                         @Field("user_id") String userId,
                         @Field("teacher_user_id") String teacher_user_id,
                         @Field("course_code") String course_code,
                         Callback<Success> callback);

    /**
     * Posts to cancel_favorite with teacher_user_id only; unlike favoriteTeacher it sends no
     * course_code.
     */
    @FormUrlEncoded
    @POST("/date_course_student/cancel_favorite")
    void cancelCourse(@Field("device_id") String deviceId,
                      @Field("verify") String verify,
                      @Field("user_id") String userId,
                      @Field("teacher_user_id") String teacher_user_id,
                      Callback<Success> callback);

    /**
     * Paged with a page_time cursor. The overload below sends no page_time key at all.
     */
    @GET("/date_course_student/favorite_lists")
    void favoriteTeacherLists(@Query("device_id") String deviceId,
                              @Query("verify") String verify,
                              @Query("user_id") String userId,
                              @Query("page_time") int page_time,
                              @Query("page_size") int page_size,
                              Callback<FavoriteTeachers> callback);

    /**
     * Same path without page_time, so the server applies its own starting point. Java picks this
     * form by argument count.
     */
    @GET("/date_course_student/favorite_lists")
    void favoriteTeacherLists(@Query("device_id") String deviceId,
                              @Query("verify") String verify,
                              @Query("user_id") String userId,
                              @Query("page_size") int page_size,
                              Callback<FavoriteTeachers> callback);

    /**
     * Friend list for the session user, parsed into FriendsListBean.
     */
    @GET("/imv1/friend/list")
    void friendList(@Query("device_id") String deviceId,
                    @Query("verify") String verify,
                    @Query("user_id") String userId,
                    Callback<FriendsListBean> callback);

    /**
     * Removal is a GET with friend_user_id in the query; the result is the bean Success type.
     */
    @GET("/imv1/friend/del")
    void delFriend(@Query("device_id") String deviceId,
                   @Query("verify") String verify,
                   @Query("user_id") String userId,
                   @Query("friend_user_id") String friend_user_id,
                   Callback<com.evredor.bean.Success> callback);


    /**
     * Mirror of delFriend on the add path, with the same keys and the same result type.
     */
    @GET("/imv1/friend/add")
    void addFriend(@Query("device_id") String deviceId,
                   @Query("verify") String verify,
                   @Query("user_id") String userId,
                   @Query("friend_user_id") String friend_user_id,
                   Callback<com.evredor.bean.Success> callback);

    /**
     * black_user_id names the user to block, as a GET query.
     */
    @GET("/imv1/user/add_black_list")
    void rcAddBlacklist(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("black_user_id") String black_user_id,
                        Callback<com.evredor.bean.Success> callback);

    /**
     * Same key set as rcAddBlacklist on the remove path.
     */
    @GET("/imv1/user/remove_black_list")
    void rcRemoveFromBlacklist(@Query("device_id") String deviceId,
                               @Query("verify") String verify,
                               @Query("user_id") String userId,
                               @Query("black_user_id") String black_user_id,
                               Callback<com.evredor.bean.Success> callback);

    /**
     * Current block list, parsed into BlacklistBean.
     */
    @GET("/imv1/user/black_list")
    void blackList(@Query("device_id") String deviceId,
                   @Query("verify") String verify,
                   @Query("user_id") String userId,
                   Callback<BlacklistBean> callback);

    /**
     * Looks up another user by rc_user_id, while the trio identifies the caller.
     */
    @GET("/imv1/user/info")
    void rcGetUserInfo(@Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       @Query("rc_user_id") String rc_user_id,
                       Callback<RCUserInfo> callback);

    /**
     * Session trio only; the token comes back in TokenSuccess.
     */
    @GET("/imv1/user/token")
    void rcGetUserToken(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        Callback<TokenSuccess> callback);

    /**
     * sort is free text, and a null sort is omitted. page is always sent.
     */
    @GET("/feedv1/topics/dynamics")
    void getTopicFeeds(@Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       @Query("topic_key") String topic_key,
                       @Query("page") int page,
                       @Query("sort") String sort,
                       Callback<TopicFeeds> callback);

    /**
     * One topic by topic_key, parsed into TopicDetailBean.
     */
    @GET("/feedv1/topics/detail")
    void getTopicDetail(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("topic_key") String topic_key,
                        Callback<TopicDetailBean> callback);

    /**
     * All three descriptors (report_type, report_id and content_type) are Strings, and null ones
     * are dropped.
     */
    @FormUrlEncoded
    @POST("/report/add_report")
    void add_report(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("report_type") String report_type,
                    @Field("report_id") String report_id,
                    @Field("content_type") String content_type,
                    Callback<Map<String, Object>> callback);

    /**
     * key_word goes in the query string and is URL-encoded by Retrofit. The reply is
     * SearchPersonWrapper.
     */
    @GET("/friend/search")
    void search(@Query("device_id") String deviceId,
                @Query("verify") String verify,
                @Query("user_id") String userId,
                @Query("key_word") String key_word,
                Callback<SearchPersonWrapper> callback);

    /**
     * Shares a user course into the feed by course_id with an optional comment.
     */
    @FormUrlEncoded
    @POST("/feedv1/share/user_course")
    void sendTrend(@Field("device_id") String deviceId,
                   @Field("verify") String verify,
                   @Field("user_id") String userId,
                   @Field("course_id") String course_id,
                   @Field("comment") String comment,
                   Callback<SendTrendResult> callback);

    /**
     * latest_login_time is a long and is always sent by this overload. The overload below sends no
     * such key, and Java picks by argument count.
     */
    @GET("/feedv1/partner/search")
    void searchPartnerList(@Query("device_id") String deviceId,
                           @Query("verify") String verify,
                           @Query("user_id") String userId,
                           @Query("latest_login_time") long latest_login_time,
                           Callback<PartnersWrapper> callback);

    /**
     * Unfiltered partner search on the same path as the filtered one.
     */
    @GET("/feedv1/partner/search")
    void searchPartnerList(@Query("device_id") String deviceId,
                           @Query("verify") String verify,
                           @Query("user_id") String userId,
                           Callback<PartnersWrapper> callback);

    /**
     * Praises a correction by id and returns an untyped Map.
     */
    @FormUrlEncoded
    @POST("/correction/praise")
    void correction_praise(@Field("device_id") String deviceId,
                           @Field("verify") String verify,
                           @Field("user_id") String userId,
                           @Field("id") String id,
                           Callback<Map<String, Object>> callback);

    /**
     * Deletes a correction by id; the reply is the Rest.Model Value type.
     */
    @FormUrlEncoded
    @POST("/correction/delete")
    void delete_correction(@Field("device_id") String deviceId,
                           @Field("verify") String verify,
                           @Field("user_id") String userId,
                           @Field("id") String id,
                           Callback<Value> callback);

    /**
     * score and soundTime are boxed Integers, so a null leaves those parts out entirely, as does a
     * null file. The two later overloads take primitive ints, which are always sent, and add
     * group_id or reply_id with to_user_id parts.
     */
    @Multipart
    @POST("/homework/reply")
    void add_homework_reply(@Part("device_id") String deviceId,
                            @Part("verify") String verify,
                            @Part("user_id") String userId,
                            @Part("id") String id,
                            @Part("comment") String comment,
                            @Part("score") Integer score,
                            @Part("sound") TypedFile file,
                            @Part("sound_time") Integer soundTime,
                            Callback<Object> callback);

    /**
     * First page: no page_time key is sent. homeworkListPaging adds it.
     */
    @GET("/correction/lists")
    void homeworkListFirst(@Query("device_id") String deviceId,
                           @Query("verify") String verify,
                           @Query("user_id") String userId,
                           @Query("purchased") String purchased,
                           Callback<HomeworkListWrapper> callback);

    /**
     * page_time is a long cursor passed as decimal text, the value the caller took from the
     * previous page.
     */
    @GET("/correction/lists")
    void homeworkListPaging(@Query("device_id") String deviceId,
                            @Query("verify") String verify,
                            @Query("user_id") String userId,
                            @Query("purchased") String purchased,
                            @Query("page_time") long page_time,
                            Callback<HomeworkListWrapper> callback);

    /**
     * Form post deleting by id, with an Object result.
     */
    @FormUrlEncoded
    @POST("/homework/delete")
    void delete_homework(@Field("device_id") String deviceId,
                         @Field("verify") String verify,
                         @Field("user_id") String userId,
                         @Field("id") String id,
                         Callback<Object> callback);

    /**
     * Users who praised one correction id, parsed into PraiseUsersWrapper.
     */
    @GET("/correction/praise_users")
    void praise_users(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      @Query("id") String id,
                      Callback<PraiseUsersWrapper> callback);

    /**
     * The trio is ordered device_id, user_id, verify here, as in the other lang_map calls. page is
     * always sent.
     */
    @GET("/lang_map/world_courses")
    void getWorldCourses(@Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("page") int page,
                         Callback<ChinaCoursesBean> callback);

    /**
     * Unpaged sibling returning AttendWrapper, which getJoinCourses also uses.
     */
    @GET("/lang_map/join_world_courses")
    void getJoinWorldCourses(@Query("device_id") String deviceId,
                             @Query("user_id") String userId,
                             @Query("verify") String verify,
                             Callback<AttendWrapper> callback);

    /**
     * Same query shape and ChinaCoursesBean result as getWorldCourses, on the china_courses path.
     */
    @GET("/lang_map/china_courses")
    void getChinaCourses(@Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("page") int page,
                         Callback<ChinaCoursesBean> callback);

    /**
     * Mirror of getJoinWorldCourses for the china path.
     */
    @GET("/lang_map/join_china_courses")
    void getJoinCourses(@Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        Callback<AttendWrapper> callback);

    /**
     * Reads one map course by course_code into DialectDetailWrapper.
     */
    @GET("/lang_map/get_course")
    void getDialectDetail(@Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify,
                          @Query("course_code") String course_code,
                          Callback<DialectDetailWrapper> callback);

    /**
     * type_key selects the sub types, and a null type_key is omitted.
     */
    @GET("/studyv1/shelf/course_sub_types")
    void getLangTypes(@Query("device_id") String deviceId,
                      @Query("user_id") String userId,
                      @Query("verify") String verify,
                      @Query("type_key") String type_key,
                      Callback<LangTypesBean> callback);

    /**
     * The key is stype_key, not type_key, and the caller passes it as given.
     */
    @GET("/studyv1/shelf/china_lang_map")
    void getChinaMap(@Query("device_id") String deviceId,
                     @Query("user_id") String userId,
                     @Query("verify") String verify,
                     @Query("stype_key") String stype_key,
                     Callback<ChinaLangMap> callback);

    /**
     * Trio only; returns the whole language map in LanguageMapsWrapper.
     */
    @GET("/studyv1/shelf/v2/lang_map")
    void getLanguageMaps(@Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         Callback<LanguageMapsWrapper> callback);

    /**
     * Sends both lang_code and course_code. The overload below drops lang_code on the same path.
     */
    @GET("/studyv1/shelf/v2/lang_info")
    void getCourseInfo(@Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("lang_code") String langCode,
                       @Query("course_code") String courseCode,
                       Callback<LanguageCourseWrapper> callback);

    /**
     * course_code only; Java selects it by argument count.
     */
    @GET("/studyv1/shelf/v2/lang_info")
    void getCourseInfo(@Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("course_code") String courseCode,
                       Callback<LanguageCourseWrapper> callback);

    /**
     * key_word search over the shelf, parsed into SearchOfficialBean.
     */
    @GET("/studyv1/shelf/search")
    void searchOfficialCourse(@Query("device_id") String deviceId,
                              @Query("user_id") String userId,
                              @Query("verify") String verify,
                              @Query("key_word") String key_word,
                              Callback<SearchOfficialBean> callback);

    /**
     * country code under the key code, parsed into CountryInfoWrapper.
     */
    @GET("/studyv1/shelf/v2/country_info")
    void getCountryInfo(@Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        @Query("code") String code,
                        Callback<CountryInfoWrapper> callback);

    /**
     * Resources of one course_code, paged by an int page.
     */
    @GET("/studyv1/shelf/v2/res_list")
    void getRecourseList(@Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("course_code") String course_code,
                         @Query("page") int page,
                         Callback<RecourseBeanWrapper> callback);

    /**
     * Signed but sessionless: only device_id follows the four signing keys.
     */
    @GET("/studyv1/course/list")
    void getCourseList(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id")String deviceId,
                       Callback<CourseListWrapper> callback);

    /**
     * Signed form returning CurrentCourseWrapper. The six-argument overload at the end reads the
     * same path without signing keys into CurrentCourse.
     */
    @GET("/studyv1/user/course/current")
    void getCurrentCourse(@Query("appKey") String appKey,
                          @Query("sign") String sign,
                          @Query("reqId") String reqId,
                          @Query("timeStamp") String timeStamp,
                          @Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify,
                          Callback<CurrentCourseWrapper> callback);

    @FormUrlEncoded
    @POST("/studyv1/plan/del")
    void delStudyPlan(@Field("appKey") String appKey,
                      @Field("sign") String sign,
                      @Field("reqId") String reqId,
                      @Field("timeStamp") String timeStamp,
                      @Field("device_id") String deviceId,
                      @Field("user_id") String userId,
                      @Field("verify") String verify,
                      @Field("plan_id") String plan_id,
                      Callback<Success> callback);

    /**
     * Signed GET naming the course_code to relearn.
     */
    @GET("/studyv1/plan/relearn")
    void relearnCourse(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("course_code") String course_code,
                       Callback<Success> callback);

    /**
     * Signed, with no course key, so the videos returned are chosen by the session.
     */
    @GET("/capiv1/course/videos")
    void getCourseVideos(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         Callback<VideoListWrapper> callback);

    /**
     * Signing keys plus device_id only, like getCourseList, but on the capiv1 path.
     */
    @GET("/capiv1/course/list")
    void getLanguageLists(@Query("appKey") String appKey,
                          @Query("sign") String sign,
                          @Query("reqId") String reqId,
                          @Query("timeStamp") String timeStamp,
                          @Query("device_id") String deviceId,
                          Callback<LanguageListWrapper> callback);

    /**
     * The query key is camelCase chapterCode, unlike the chapter_code used by the studyv1 calls.
     */
    @GET("/capiv1/content/mother/sounds")
    void getTranslationAudio(@Query("appKey") String appKey,
                             @Query("sign") String sign,
                             @Query("reqId") String reqId,
                             @Query("timeStamp") String timeStamp,
                             @Query("device_id") String deviceId,
                             @Query("user_id") String userId,
                             @Query("verify") String verify,
                             @Query("chapterCode") String chapterCode,
                             Callback<FormTranslationWrapper> callback);

    /**
     * formCode selects the sounds; this key is camelCase too.
     */
    @GET("/capiv1/sound/pull/form")
    void getFormSounds(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("formCode") String formCode,
                       Callback<FormSoundsWrapper> callback);

    /**
     * depth is an int and is always sent. getChapterContent below sends the same keys to the same
     * path, so both produce identical requests for the same arguments.
     */
    @GET("/capiv1/content/catalog")
    void getCourseContent(@Query("appKey") String appKey,
                          @Query("sign") String sign,
                          @Query("reqId") String reqId,
                          @Query("timeStamp") String timeStamp,
                          @Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify,
                          @Query("content_uuid") String content_uuid,
                          @Query("depth")int depth,
                          Callback<CourseContentWrapper> callback);

    /**
     * Twin of getCourseContent on the same path and result type; only the Java name differs.
     */
    @GET("/capiv1/content/catalog")
    void getChapterContent(@Query("appKey") String appKey,
                           @Query("sign") String sign,
                           @Query("reqId") String reqId,
                           @Query("timeStamp") String timeStamp,
                           @Query("device_id") String deviceId,
                           @Query("user_id") String userId,
                           @Query("verify") String verify,
                           @Query("content_uuid") String content_uuid,
                           @Query("depth")int depth,
                           Callback<CourseContentWrapper> callback);

    /**
     * content_uuid names the content whose update information is requested.
     */
    @GET("/capiv1/content/update/info")
    void getUpdatedChapters(@Query("appKey") String appKey,
                            @Query("sign") String sign,
                            @Query("reqId") String reqId,
                            @Query("timeStamp") String timeStamp,
                            @Query("device_id") String deviceId,
                            @Query("user_id") String userId,
                            @Query("verify") String verify,
                            @Query("content_uuid") String content_uuid,
                            Callback<UpdatedChapterWrapper> callback);

    /**
     * activityVersion is a String in this call, unlike the int activity_version of getOperate.
     */
    @GET("/capiv1/study/index/v2")
    void getLearnIndex(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("course_code") String course_code,
                       @Query("activityVersion") String activityVersion,
                       Callback<LearnInfoWrapper> callback);

    /**
     * courseCode, camelCase, scopes the duration figures.
     */
    @GET("/capiv1/statistic/index")
    void getStudyDuration(@Query("appKey") String appKey,
                          @Query("sign") String sign,
                          @Query("reqId") String reqId,
                          @Query("timeStamp") String timeStamp,
                          @Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify,
                          @Query("courseCode") String courseCode,
                          Callback<StudyDurationWrapper> callback);

    /**
     * Whole-period rank for courseCode, parsed into LearnRecordRankWrapper.
     */
    @GET("/capiv1/statistic/rank/days")
    void getKidAllRank(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("courseCode") String courseCode,
                       Callback<LearnRecordRankWrapper> callback);

    /**
     * Same keys and result type as getKidAllRank on the today path.
     */
    @GET("/capiv1/statistic/rank/today")
    void getKidTodayRank(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("courseCode") String courseCode,
                       Callback<LearnRecordRankWrapper> callback);

    /**
     * Sends course_code and chapter_code together, so the unlock is tied to both.
     */
    @GET("/capiv1/study/unlock/chapter")
    void unlockChapter(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("course_code") String course_code,
                       @Query("chapter_code") String chapter_code,
                       Callback<Success> callback);

    /**
     * part_code replaces chapter_code; the rest of the request matches unlockChapter.
     */
    @GET("/capiv1/study/unlock/chapter/part")
    void unlockPart(@Query("appKey") String appKey,
                    @Query("sign") String sign,
                    @Query("reqId") String reqId,
                    @Query("timeStamp") String timeStamp,
                    @Query("device_id") String deviceId,
                    @Query("user_id") String userId,
                    @Query("verify") String verify,
                    @Query("course_code") String course_code,
                    @Query("part_code") String part_code,
                    Callback<Success> callback);

    /**
     * Reads unlock state for course_code into UnlockedChapterWrapper.
     */
    @GET("/capiv1/study/unlock/info")
    void getUnlockedInfo(@Query("appKey") String appKey,
                    @Query("sign") String sign,
                    @Query("reqId") String reqId,
                    @Query("timeStamp") String timeStamp,
                    @Query("device_id") String deviceId,
                    @Query("user_id") String userId,
                    @Query("verify") String verify,
                    @Query("course_code") String course_code,
                    Callback<UnlockedChapterWrapper> callback);

    /**
     * courseCode scopes the share info, parsed into RecordShareInfo.
     */
    @GET("/capiv1/share/kid/info")
    void getRecordShareInfo(@Query("appKey") String appKey,
                            @Query("sign") String sign,
                            @Query("reqId") String reqId,
                            @Query("timeStamp") String timeStamp,
                            @Query("device_id") String deviceId,
                            @Query("user_id") String userId,
                            @Query("verify") String verify,
                            @Query("courseCode") String courseCode,
                            Callback<RecordShareInfo> callback);

    /**
     * soundUrl is a string, so the recording is uploaded before this call and only its URL is
     * posted. soundTime is an int and is always sent. xunFeiInfo is an opaque string from the
     * caller.
     */
    @FormUrlEncoded
    @POST("/capiv1/sound/upload")
    void uploadUserRecord(@Field("appKey") String appKey,
                          @Field("sign") String sign,
                          @Field("reqId") String reqId,
                          @Field("timeStamp") String timeStamp,
                          @Field("device_id") String deviceId,
                          @Field("user_id") String userId,
                          @Field("verify") String verify,
                          @Field("uuid") String uuid,
                          @Field("soundUrl") String soundUrl,
                          @Field("soundTime") int soundTime,
                          @Field("formCode") String formCode,
                          @Field("xunFeiInfo") String xunFeiInfo,
                          Callback<Success> callback);

    /**
     * playNum is an int and is always sent; it carries whatever count the caller supplies.
     */
    @GET("/capiv1/statistic/song/playnum")
    void playKidVideo(@Query("appKey") String appKey,
                      @Query("sign") String sign,
                      @Query("reqId") String reqId,
                      @Query("timeStamp") String timeStamp,
                      @Query("device_id") String deviceId,
                      @Query("user_id") String userId,
                      @Query("verify") String verify,
                      @Query("chapterCode") String chapterCode,
                      @Query("playNum") int playNum,
                      Callback<Success> callback);

    /**
     * The whole part result travels as query parameters on a GET, so serialized finishInfos and
     * records go in the URL. wordCount and correctRate are ints and are always sent. seconds is a
     * String the caller formats.
     */
    @GET("/capiv1/statistic/part/upload")
    void uploadPartResult(@Query("appKey") String appKey,
                          @Query("sign") String sign,
                          @Query("reqId") String reqId,
                          @Query("timeStamp") String timeStamp,
                          @Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify,
                          @Query("courseCode") String courseCode,
                          @Query("partCode") String partCode,
                          @Query("wordCount") int wordCount,
                          @Query("seconds") String seconds,
                          @Query("finishInfos") String finishInfos,
                          @Query("records") String records,
                          @Query("correctRate") int correctRate,
                          Callback<PartResultWrapper> callback);

    /**
     * Pulls the stored result for partCode into the same PartResultWrapper the upload returns.
     */
    @GET("/capiv1/statistic/part/pull")
    void pullPartResult(@Query("appKey") String appKey,
                        @Query("sign") String sign,
                        @Query("reqId") String reqId,
                        @Query("timeStamp") String timeStamp,
                        @Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        @Query("partCode") String partCode,
                        Callback<PartResultWrapper> callback);

    /**
     * courseCode alone plus the signing and session keys.
     */
    @GET("/capiv1/user/course/set/learntime")
    void setRadioLearnTime(@Query("appKey") String appKey,
                           @Query("sign") String sign,
                           @Query("reqId") String reqId,
                           @Query("timeStamp") String timeStamp,
                           @Query("device_id") String deviceId,
                           @Query("user_id") String userId,
                           @Query("verify") String verify,
                           @Query("courseCode") String courseCode,
                           Callback<Success> callback);

    /**
     * remind_state is a boolean written as "true" or "false". minutes is an int, and remind_time
     * is a string the caller formats.
     */
    @GET("/capiv1/statistic/set/goal")
    void setStudyGoal(@Query("appKey") String appKey,
                      @Query("sign") String sign,
                      @Query("reqId") String reqId,
                      @Query("timeStamp") String timeStamp,
                      @Query("device_id") String deviceId,
                      @Query("user_id") String userId,
                      @Query("verify") String verify,
                      @Query("courseCode") String courseCode,
                      @Query("minutes") int minutes,
                      @Query("remind_time") String remind_time,
                      @Query("remind_state") boolean remind_state,
                      Callback<Success> callback);

    /**
     * Signed form. The five-argument overload at the end reads this path without the signing keys
     * or course_code and returns a Map.
     */
    @GET("/capiv1/user/course/set/current/chapter")
    void setCurChapter(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("course_code") String course_code,
                       @Query("chapter_code") String chapter_code,
                       Callback<Success> callback);

    /**
     * Sets the current course by course_code and returns Success.
     */
    @GET("/capiv1/user/course/set/current/course")
    void setCurCourse(@Query("appKey") String appKey,
                      @Query("sign") String sign,
                      @Query("reqId") String reqId,
                      @Query("timeStamp") String timeStamp,
                      @Query("device_id") String deviceId,
                      @Query("user_id") String userId,
                      @Query("verify") String verify,
                      @Query("course_code") String course_code,
                      Callback<Success> callback);

    /**
     * Signed GET to sub/basic, parsed into CourseSubscribeWrapper.
     */
    @GET("/capiv1/user/course/sub/basic")
    void subscribeCourse(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("course_code") String course_code,
                         Callback<CourseSubscribeWrapper> callback);

    /**
     * sign_date is a long written as plain decimal digits. The parameter named sign is the signing
     * value, not this method.
     */
    @GET("/capiv1/sign/do")
    void sign(@Query("appKey") String appKey,
              @Query("sign") String sign,
              @Query("reqId") String reqId,
              @Query("timeStamp") String timeStamp,
              @Query("device_id") String deviceId,
              @Query("user_id") String userId,
              @Query("verify") String verify,
              @Query("sign_date") long sign_date,
              Callback<SignResultWrapper> callback);

    /**
     * Signed, trio only; records come in SignRecordWrapper.
     */
    @GET("/capiv1/sign/records")
    void getSignRecords(@Query("appKey") String appKey,
                        @Query("sign") String sign,
                        @Query("reqId") String reqId,
                        @Query("timeStamp") String timeStamp,
                        @Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        Callback<SignRecordWrapper> callback);

    /**
     * Signed state read. The four-argument overload at the end reads this path without signing
     * keys into SignState.
     */
    @GET("/capiv1/sign/state")
    void getSignState(@Query("appKey") String appKey,
                      @Query("sign") String sign,
                      @Query("reqId") String reqId,
                      @Query("timeStamp") String timeStamp,
                      @Query("device_id") String deviceId,
                      @Query("user_id") String userId,
                      @Query("verify") String verify,
                      Callback<SignStateWrapper> callback);

    /**
     * Subscribed courses for the session user, parsed into SubscribeCourseWrapper.
     */
    @GET("/capiv1/user/course/sub/list")
    void getSubscribeCourse(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         Callback<SubscribeCourseWrapper> callback);

    /**
     * Radio subscriptions from the sub/list/radio path.
     */
    @GET("/capiv1/user/course/sub/list/radio")
    void getSubRadioList(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         Callback<SubRadioListWrapper> callback);

    /**
     * Test content for course_code, parsed into GradeTestContentWrapper.
     */
    @GET("/capiv1/grade/content")
    void getGradeTestContent(@Query("appKey") String appKey,
                        @Query("sign") String sign,
                        @Query("reqId") String reqId,
                        @Query("timeStamp") String timeStamp,
                        @Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        @Query("course_code") String course_code,
                        Callback<GradeTestContentWrapper> callback);

    /**
     * All seven scores and level_num are ints and are always sent. For example, listening 80 and
     * level 3 go out as listening_score=80 and level_num=3, with no null path.
     */
    @GET("/capiv1/grade/result")
    void getGradeResult(@Query("appKey") String appKey,
                             @Query("sign") String sign,
                             @Query("reqId") String reqId,
                             @Query("timeStamp") String timeStamp,
                             @Query("device_id") String deviceId,
                             @Query("user_id") String userId,
                             @Query("verify") String verify,
                             @Query("course_code") String course_code,
                             @Query("listening_score") int listening_score,
                             @Query("reading_score") int reading_score,
                             @Query("grammer_score") int grammer_score,
                             @Query("speaking_score") int speaking_score,
                             @Query("vocabulary_score") int vocabulary_score,
                             @Query("score") int score,
                             @Query("level_num") int level_num,
                             Callback<GradeResultWrapper> callback);

    /**
     * Same course_code key and GradeResultWrapper type as getGradeResult, but no scores are sent.
     */
    @GET("/capiv1/grade/history")
    void getGradeHistory(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("course_code") String course_code,
                         Callback<GradeResultWrapper> callback);

    /**
     * remind_state is a String here, while setStudyGoal sends a boolean. end_level and
     * finished_per_day are ints. The six-argument overload at the end posts schedule_type to this
     * path instead.
     */
    @FormUrlEncoded
    @POST("/studyv1/plan/set")
    void setStudyPlan(@Field("appKey") String appKey,
                      @Field("sign") String sign,
                      @Field("reqId") String reqId,
                      @Field("timeStamp") String timeStamp,
                      @Field("device_id") String deviceId,
                      @Field("user_id") String userId,
                      @Field("verify") String verify,
                      @Field("course_code") String course_code,
                      @Field("remind_state") String remind_state,
                      @Field("remind_time") String remind_time,
                      @Field("end_level") int end_level,
                      @Field("finished_per_day") int finished_per_day,
                      Callback<SetStudyPlanResult> callback);

    /**
     * Updates reminders for one plan_id without changing its levels.
     */
    @FormUrlEncoded
    @POST("/studyv1/plan/remind")
    void setStudyPlanRemind(@Field("appKey") String appKey,
                            @Field("sign") String sign,
                            @Field("reqId") String reqId,
                            @Field("timeStamp") String timeStamp,
                            @Field("device_id") String deviceId,
                            @Field("user_id") String userId,
                            @Field("verify") String verify,
                            @Field("plan_id") String plan_id,
                            @Field("remind_state") String remind_state,
                            @Field("remind_time") String remind_time,
                            Callback<Success> callback);

    /**
     * Detail of plan_id, parsed into PlanDetailWrapper.
     */
    @GET("/studyv1/plan/index")
    void getPlanDetail(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("plan_id") String plan_id,
                       Callback<PlanDetailWrapper> callback);

    /**
     * Rank within plan_id, parsed into PlanRankWrapper.
     */
    @GET("/studyv1/plan/rank")
    void getPlanRank(@Query("appKey") String appKey,
                     @Query("sign") String sign,
                     @Query("reqId") String reqId,
                     @Query("timeStamp") String timeStamp,
                     @Query("device_id") String deviceId,
                     @Query("user_id") String userId,
                     @Query("verify") String verify,
                     @Query("plan_id") String plan_id,
                     Callback<PlanRankWrapper> callback);

    /**
     * Keyed by course_code, not plan_id, unlike its plan neighbours.
     */
    @GET("/studyv1/plan/level/info")
    void getStudyLevelInfo(@Query("appKey") String appKey,
                      @Query("sign") String sign,
                      @Query("reqId") String reqId,
                      @Query("timeStamp") String timeStamp,
                      @Query("device_id") String deviceId,
                      @Query("user_id") String userId,
                      @Query("verify") String verify,
                      @Query("course_code") String course_code,
                      Callback<StudyLevelInfoWrapper> callback);

    /**
     * Learning history of plan_id, parsed into PlanHistoryWrapper.
     */
    @GET("/studyv1/plan/learn/history")
    void getPlanHistory(@Query("appKey") String appKey,
                        @Query("sign") String sign,
                        @Query("reqId") String reqId,
                        @Query("timeStamp") String timeStamp,
                        @Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        @Query("plan_id") String plan_id,
                        Callback<PlanHistoryWrapper> callback);

    /**
     * Every figure is a String, so callers format numbers themselves, and null ones are dropped.
     * The ten-argument overload at the end sends the same keys without signing and returns a Map.
     */
    @GET("/studyv1/activity/upload")
    void postPartResult(@Query("appKey") String appKey,
                        @Query("sign") String sign,
                        @Query("reqId") String reqId,
                        @Query("timeStamp") String timeStamp,
                        @Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        @Query("activity_code") String activity_code,
                        @Query("coins") String coins,
                        @Query("correct_hits") String correct_hits,
                        @Query("learn_time") String learn_time,
                        @Query("correct_rate") String correct_rate,
                        @Query("course_complete_rate") String course_complete_rate,
                        Callback<StudyPartResultBean> callback);

    /**
     * Reads back a result by activity_code into the same StudyPartResultBean the upload returns,
     * via the study_info path.
     */
    @GET("/study_info/finished_info")
    void getStudyPartResult(@Query("device_id") String deviceId,
                            @Query("verify") String verify,
                            @Query("user_id") String userId,
                            @Query("activity_code") String activity_code,
                            Callback<StudyPartResultBean> callback);


    /**
     * noAuth is a boolean sent as "true" or "false". params and reason are free text carried in
     * the query string.
     */
    @GET("/studyv1/learn_info/bugs")
    void syncBugInfo(@Query("device_id") String deviceId,
                     @Query("verify") String verify,
                     @Query("user_id") String userId,
                     @Query("noAuth") boolean noAuth,
                     @Query("apiName") String apiName,
                     @Query("apiVersion") String apiVersion,
                     @Query("appVersion") String appVersion,
                     @Query("phoneInfo") String phoneInfo,
                     @Query("params") String params,
                     @Query("reason") String reason,
                     Callback<Success> callback);

    /**
     * Signed archive of one course_code, parsed into CourseRecordWrapper.
     */
    @GET("/studyv1/learn_info/v2/archive")
    void getCourseRecord(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("course_code") String course_code,
                         Callback<CourseRecordWrapper> callback);

    /**
     * Review state for course_code, parsed into ReviewBookIndexWrapper.
     */
    @GET("/studyv1/review/state")
    void getReviewBook(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("course_code") String course_code,
                       Callback<ReviewBookIndexWrapper> callback);

    /**
     * Paged wrong-answer list. getReviewCollection sends the same keys and returns the same
     * ReviewCollectWrapper.
     */
    @GET("/studyv1/review/list/wrong")
    void getReviewWrong(@Query("appKey") String appKey,
                        @Query("sign") String sign,
                        @Query("reqId") String reqId,
                        @Query("timeStamp") String timeStamp,
                        @Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        @Query("course_code") String course_code,
                        @Query("page") int page,
                        @Query("page_size") int page_size,
                        Callback<ReviewCollectWrapper> callback);

    /**
     * Collection-list twin of getReviewWrong on the list/collect path.
     */
    @GET("/studyv1/review/list/collect")
    void getReviewCollection(@Query("appKey") String appKey,
                             @Query("sign") String sign,
                             @Query("reqId") String reqId,
                             @Query("timeStamp") String timeStamp,
                             @Query("device_id") String deviceId,
                             @Query("user_id") String userId,
                             @Query("verify") String verify,
                             @Query("course_code") String course_code,
                             @Query("page") int page,
                             @Query("page_size") int page_size,
                             Callback<ReviewCollectWrapper> callback);

    /**
     * Content for redoing wrong items of course_code. getReviewContent mirrors it for collected
     * ones.
     */
    @GET("/studyv1/review/do/wrong")
    void getWrongContent(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("course_code") String course_code,
                         Callback<CollectionLessonWrapper> callback);

    /**
     * Same keys and CollectionLessonWrapper type as getWrongContent.
     */
    @GET("/studyv1/review/do/collect")
    void getReviewContent(@Query("appKey") String appKey,
                          @Query("sign") String sign,
                          @Query("reqId") String reqId,
                          @Query("timeStamp") String timeStamp,
                          @Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify,
                          @Query("course_code") String course_code,
                          Callback<CollectionLessonWrapper> callback);

    /**
     * Keyed by chapter_code and paged, but returns the same CollectionLessonWrapper as the
     * course-level calls.
     */
    @GET("/studyv1/review/list")
    void getChapterReviewList(@Query("appKey") String appKey,
                              @Query("sign") String sign,
                              @Query("reqId") String reqId,
                              @Query("timeStamp") String timeStamp,
                              @Query("device_id") String deviceId,
                              @Query("user_id") String userId,
                              @Query("verify") String verify,
                              @Query("chapter_code") String chapter_code,
                              @Query("page") int page,
                              @Query("page_size") int page_size,
                              Callback<CollectionLessonWrapper> callback);

    /**
     * Collects one form_code and returns Success.
     */
    @GET("/studyv1/review/collect")
    void collectionForms(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("form_code") String form_code,
                         Callback<Success> callback);

    /**
     * Mirror of collectionForms on the cancel path.
     */
    @GET("/studyv1/review/collect/cancel")
    void cancelCollect(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("form_code") String form_code,
                       Callback<Success> callback);

    /**
     * Paged records for course_code, parsed into PerishRecordsWrapper.
     */
    @GET("/studyv1/review/perish/records")
    void getPerishRecords(@Query("appKey") String appKey,
                          @Query("sign") String sign,
                          @Query("reqId") String reqId,
                          @Query("timeStamp") String timeStamp,
                          @Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify,
                          @Query("course_code") String course_code,
                          @Query("page") int page,
                          @Query("page_size") int page_size,
                          Callback<PerishRecordsWrapper> callback);

    /**
     * ids is a List, so each id repeats under ids=. An empty list sends no ids key.
     */
    @GET("/studyv1/review/perish")
    void perishWorng(@Query("appKey") String appKey,
                     @Query("sign") String sign,
                     @Query("reqId") String reqId,
                     @Query("timeStamp") String timeStamp,
                     @Query("device_id") String deviceId,
                     @Query("user_id") String userId,
                     @Query("verify") String verify,
                     @Query("course_code") String course_code,
                     @Query("ids") List<String> ids,
                     Callback<Success> callback);

    /**
     * Collected forms of course_code, parsed into CollectFormsWrapper.
     */
    @GET("/studyv1/review/collect/records")
    void getCourseCollections(@Query("appKey") String appKey,
                              @Query("sign") String sign,
                              @Query("reqId") String reqId,
                              @Query("timeStamp") String timeStamp,
                              @Query("device_id") String deviceId,
                              @Query("user_id") String userId,
                              @Query("verify") String verify,
                              @Query("course_code") String course_code,
                              Callback<CollectFormsWrapper> callback);

    /**
     * Same repeated ids encoding as perishWorng, on the review/del path.
     */
    @GET("/studyv1/review/del")
    void delCollectionList(@Query("appKey") String appKey,
                           @Query("sign") String sign,
                           @Query("reqId") String reqId,
                           @Query("timeStamp") String timeStamp,
                           @Query("device_id") String deviceId,
                           @Query("user_id") String userId,
                           @Query("verify") String verify,
                           @Query("course_code") String course_code,
                           @Query("ids") List<String> ids,
                           Callback<Success> callback);

    /**
     * course_codes is one String, so several codes are joined by the caller, unlike the List ids
     * of the review calls.
     */
    @GET("/studyv1/user/course/del")
    void delCourseList(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("course_codes") String course_codes,
                       Callback<Success> callback);

    /**
     * Course-asset upload token. The overload below adds old_key on the same path.
     */
    @GET("/qiniu_token/course_assets")
    void getCourseToken(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        Callback<QiniuTokenBean> callback);

    /**
     * old_key names an existing object; if old_key is null the key is dropped and the request
     * matches the overload above.
     */
    @GET("/qiniu_token/course_assets")
    void getCourseToken(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("old_key") String oldKey,
                        Callback<QiniuTokenBean> callback);

    /**
     * Signed catalog for course_code, parsed into CourseStructureWrapper.
     */
    @GET("/studyv1/catalog")
    void getProCourseStructure(@Query("appKey") String appKey,
                                       @Query("sign") String sign,
                                       @Query("reqId") String reqId,
                                       @Query("timeStamp") String timeStamp,
                                       @Query("device_id") String deviceId,
                                       @Query("user_id") String userId,
                                       @Query("verify") String verify,
                                       @Query("course_code") String course_code,
                                       Callback<CourseStructureWrapper> callback);

    /**
     * Unsigned structure read into CourseStructureModel, the same model getWalCourseStructure
     * uses.
     */
    @GET("/lang_map_content/structure")
    void getCourseStructure(@Query("device_id") String deviceId,
                            @Query("verify") String verify,
                            @Query("user_id") String userId,
                            @Query("course_code") String course_code,
                            Callback<CourseStructureModel> callback);

    /**
     * Same keys and model as getCourseStructure, on the date_course path.
     */
    @GET("/date_course/structure")
    void getWalCourseStructure(@Query("device_id") String deviceId,
                               @Query("verify") String verify,
                               @Query("user_id") String userId,
                               @Query("course_code") String course_code,
                               Callback<CourseStructureModel> callback);

    /**
     * The Java parameter is called course_code but is bound to chapter_code; the server receives
     * the chapter key.
     */
    @GET("/lang_map_content/content")
    void getChapterStructure(@Query("device_id") String deviceId,
                             @Query("verify") String verify,
                             @Query("user_id") String userId,
                             @Query("chapter_code") String course_code,
                             Callback<ChapterStructureModel> callback);

    /**
     * All four values fill path segments. For example, "hot", "c1", 2 and 10 give
     * /user_course/more_courses/hot/c1/2/10. The session trio follows as query keys. A null path
     * value throws instead of being skipped.
     */
    @GET("/user_course/more_courses/{list_type}/{course_code}/{page}/{page_size}")
    void moreLesson(@Path("list_type") String list_type,
                    @Path("course_code") String course_code,
                    @Path("page") int page,
                    @Path("page_size") int page_size,
                    @Query("device_id") String deviceId,
                    @Query("verify") String verify,
                    @Query("user_id") String userId,
                    Callback<MoreLesson> callback);

    /**
     * Signed purchase check. The five-argument overload at the end reads this path without signing
     * keys.
     */
    @GET("/store/relation_to_user")
    void hasPurchased(@Query("appKey") String appKey,
                      @Query("sign") String sign,
                      @Query("reqId") String reqId,
                      @Query("timeStamp") String timeStamp,
                      @Query("device_id") String deviceId,
                      @Query("user_id") String userId,
                      @Query("verify") String verify,
                      @Query("course_code") String course_code,
                      Callback<CoursePurchaseState> callback);

    /**
     * Signed GET to /studyv1/course/sub, returning SubscribeResultWrapper.
     */
    @GET("/studyv1/course/sub")
    void purchaseCourse(@Query("appKey") String appKey,
                        @Query("sign") String sign,
                        @Query("reqId") String reqId,
                        @Query("timeStamp") String timeStamp,
                        @Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        @Query("course_code") String course_code,
                        Callback<SubscribeResultWrapper> callback);

    /**
     * Records for one activity_code, parsed into SoundMatesRecordsBean.
     */
    @GET("/study_info/record_course_list")
    void soundMateRecordList(@Query("device_id") String deviceId,
                             @Query("verify") String verify,
                             @Query("user_id") String userId,
                             @Query("activity_code") String activity_code,
                             Callback<SoundMatesRecordsBean> callback);

    /**
     * course_id, not course_code, selects the records.
     */
    @GET("/study_info/record_course")
    void getCourseRecords(@Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          @Query("course_id") String course_id,
                          Callback<SoundRecordsBean> callback);

    /**
     * Praise is a GET with course_id and returns the bean Success type.
     */
    @GET("/study_info/praise_course")
    void praiseCourse(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      @Query("course_id") String course_id,
                      Callback<com.evredor.bean.Success> callback);

    /**
     * Companion data for chapter_code, parsed into TestMateWraper.
     */
    @GET("/course_test/loading")
    void getTestPartner(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("chapter_code") String chapter_code,
                        Callback<TestMateWraper> callback);

    /**
     * The trio is ordered device_id, user_id, verify here, unlike getTestPartner just above.
     */
    @GET("/course_test/ranking")
    void getTestResult(@Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("chapter_code") String chapter_code,
                       Callback<TestResult> callback);

    /**
     * progress is one String, so the caller serializes the test progress before posting.
     */
    @FormUrlEncoded
    @POST("/course_test/record")
    void postTestRecord(@Field("device_id") String deviceId,
                        @Field("verify") String verify,
                        @Field("user_id") String userId,
                        @Field("chapter_code") String chapter_code,
                        @Field("progress") String progress,
                        Callback<Success> callback);

    /**
     * The trio is ordered device_id, user_id, verify; states come back as ChapterStatesModel.
     */
    @GET("/study_archive/chapter_states")
    void getChapterStates(@Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify,
                          @Query("course_code") String course_code,
                          Callback<ChapterStatesModel> callback);

    /**
     * im_user_ids[] repeats once per member; an empty list posts none.
     */
    @FormUrlEncoded
    @POST("/group/create")
    void create(@Field("device_id") String deviceId,
                @Field("verify") String verify,
                @Field("user_id") String userId,
                @Field("im_user_ids[]") List<String> im_user_ids,
                Callback<Map<String, Object>> callback);

    /**
     * Joins by group_id and returns GeneralResult.
     */
    @FormUrlEncoded
    @POST("/cls_group/join")
    void join_group(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("group_id") String groupId,
                    Callback<GeneralResult> callback);

    /**
     * Sends appKey without sign, reqId or timeStamp, unlike the signed umv1 calls.
     */
    @FormUrlEncoded
    @POST("/umv1/user/login/check/phone")
    void checkPhone(@Field("appKey") String appKey,
                    @Field("device_id") String deviceId,
                    @Field("phonenumber") String phonenumber,
                    Callback<CheckUserStateWrapper> callback);

    /**
     * Checks a social identity by snsnumber and snsType, with the same partial key set as
     * checkPhone.
     */
    @FormUrlEncoded
    @POST("/umv1/user/login/check/sns")
    void checkSns(@Field("appKey") String appKey,
                    @Field("device_id") String deviceId,
                    @Field("snsnumber") String snsnumber,
                    @Field("snsType") String snsType,
                    Callback<CheckUserStateWrapper> callback);

    /**
     * Signed GET that sends the phone and its SMS code as query keys. It returns LoginResultBean,
     * which passwordLogin and thirdLogin also use.
     */
    @GET("/umv1/user/login")
    void fastLogin(@Query("appKey") String appKey,
                   @Query("sign") String sign,
                   @Query("reqId") String reqId,
                   @Query("timeStamp") String timeStamp,
                   @Query("device_id") String deviceId,
                   @Query("phonenumber") String phoneNumber,
                   @Query("code") String code,
                   Callback<LoginResultBean> callback);

    /**
     * regState is an int and is always sent. Both sns_user_id and phone_user_id may be null and
     * are then omitted.
     */
    @FormUrlEncoded
    @POST("/umv1/user/login/sns/reg")
    void userSnsRegister(@Field("appKey") String appKey,
                         @Field("device_id") String deviceId,
                         @Field("regState")int regState,
                         @Field("sns_user_id") String sns_user_id,
                         @Field("phone_user_id") String phone_user_id,
                         @Field("phonenumber") String phone_number,
                         @Field("snsType") String snsType,
                         @Field("snsnumber") String snsnumber,
                         @Field("snsnick") String snsnick,
                         @Field("photo") String photo,
                         @Field("gender") String gender,
                         Callback<SnsRegResultWrapper> callback);

    /**
     * GET with appKey and no signing values. The same SnsRegResultWrapper type as registration
     * comes back.
     */
    @GET("/umv1/user/login/sns/sign")
    void userSnsLogin(@Query("appKey") String appKey,
                      @Query("device_id") String deviceId,
                      @Query("snsType") String snsType,
                      @Query("snsnumber") String snsnumber,
                      @Query("snsnick") String snsnick,
                      @Query("photo") String photo,
                      @Query("gender") String gender,
                      Callback<SnsRegResultWrapper> callback);

    /**
     * Signed GET sending identity and password as query keys, parsed into LoginResultBean.
     */
    @GET("/umv1/user/login/pwd")
    void passwordLogin(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("identity") String identity,
                       @Query("password") String password,
                       Callback<LoginResultBean> callback);

    /**
     * Checks whether phonenumber exists, returning PhoneNumberExistWrapper.
     */
    @GET("/umv1/user/exists/phone")
    void checkPhoneExist(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("phonenumber") String phoneNumber,
                         Callback<PhoneNumberExistWrapper> callback);

    /**
     * codeLen is a String here, while the legacy sendVerify takes an int.
     */
    @GET("/umv1/sms/send")
    void sendPhoneVerify(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("phonenumber") String phoneNumber,
                         @Query("codeLen") String codeLen,
                         Callback<Success> callback);

    /**
     * Verifies phonenumber with its code and returns Success.
     */
    @GET("/umv1/sms/verify")
    void checkPhoneVerify(@Query("appKey") String appKey,
                          @Query("sign") String sign,
                          @Query("reqId") String reqId,
                          @Query("timeStamp") String timeStamp,
                          @Query("device_id") String deviceId,
                          @Query("phonenumber") String phoneNumber,
                          @Query("code") String code,
                          Callback<Success> callback);

    /**
     * Carries phone, SMS code and new password in one signed GET.
     */
    @GET("/umv1/user/edit/pwd")
    void passwordReset(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("phonenumber") String phoneNumber,
                       @Query("code") String code,
                       @Query("password") String password,
                       Callback<Success> callback);

    /**
     * Every profile value is optional: null ones are omitted, so only the fields a caller sets are
     * sent. skillLangs repeats once per language.
     */
    @GET("/umv1/user/edit/info")
    void modUserInfo(@Query("appKey") String appKey,
                     @Query("sign") String sign,
                     @Query("reqId") String reqId,
                     @Query("timeStamp") String timeStamp,
                     @Query("device_id") String deviceId,
                     @Query("user_id") String userId,
                     @Query("verify") String verify,
                     @Query("photo_url") String photoUrl,
                     @Query("nickname") String nickName,
                     @Query("email") String email,
                     @Query("gender") String gender,
                     @Query("birthday") String birthday,
                     @Query("country_code") String countryCode,
                     @Query("description") String description,
                     @Query("skillLangs") List<String> skillLang,
                     Callback<UpdateUserInfoWrapper> callback);

    /**
     * appKey only, without signing values, while bindThirdParty below is fully signed.
     */
    @FormUrlEncoded
    @POST("/umv1/user/bind/mobile")
    void thirdPartyBindPhone(@Field("appKey") String appKey,
                             @Field("device_id") String deviceId,
                             @Field("verify") String verify,
                             @Field("user_id") String userId,
                             @Field("code") String code,
                             @Field("phonenumber") String phone_number,
                             Callback<Success> callback);

    /**
     * Signed form post of the social identity to attach to the session user.
     */
    @FormUrlEncoded
    @POST("/umv1/user/bind/sns")
    void bindThirdParty(@Field("appKey") String appKey,
                        @Field("sign") String sign,
                        @Field("reqId") String reqId,
                        @Field("timeStamp") String timeStamp,
                        @Field("device_id") String deviceId,
                        @Field("verify") String verify,
                        @Field("user_id") String userId,
                        @Field("snsnumber") String snsnumber,
                        @Field("snsnick") String snsnick,
                        @Field("snsType") String snsType,
                        @Field("gender") String gender,
                        @Field("photo") String photo,
                        Callback<Success> callback);

    /**
     * snsType alone selects which social binding is removed.
     */
    @FormUrlEncoded
    @POST("/umv1/user/unbind/sns")
    void unBindThirdParty(@Field("appKey") String appKey,
                          @Field("sign") String sign,
                          @Field("reqId") String reqId,
                          @Field("timeStamp") String timeStamp,
                          @Field("device_id") String deviceId,
                          @Field("verify") String verify,
                          @Field("user_id") String userId,
                          @Field("snsType") String snsType,
                          Callback<Success> callback);

    /**
     * Unsigned check of snsnumber and snsType, parsed into SnsExistWrapper.
     */
    @FormUrlEncoded
    @POST("/umv1/user/bind/sns/exists")
    void checkSnsExist(@Field("appKey") String appKey,
                       @Field("device_id") String deviceId,
                       @Field("snsnumber") String snsnumber,
                       @Field("snsType") String snsType,
                       Callback<SnsExistWrapper> callback);

    /**
     * Sends both the new phonenumber and oldnumber together with the SMS code.
     */
    @FormUrlEncoded
    @POST("/umv1/user/rebind/mobile")
    void changePhoneNumber(@Field("appKey") String appKey,
                           @Field("sign") String sign,
                           @Field("reqId") String reqId,
                           @Field("timeStamp") String timeStamp,
                           @Field("device_id") String deviceId,
                           @Field("user_id") String userId,
                           @Field("verify") String verify,
                           @Field("code") String code,
                           @Field("phonenumber") String phone,
                           @Field("oldnumber") String oldPhone,
                           Callback<Success> callback);

    /**
     * The Java parameter qq_user_id is sent under the key keep.
     */
    @FormUrlEncoded
    @POST("/umv1/user/login/merge")
    void userAccountMerge(@Field("appKey") String appKey,
                          @Field("device_id") String deviceId,
                          @Field("verify") String verify,
                          @Field("user_id") String userId,
                          @Field("phone_user_id") String phone_user_id,
                          @Field("phonenumber") String phone_number,
                          @Field("keep") String qq_user_id,
                          Callback<Success> callback);

    /**
     * Signed GET with accessToken, returning LoginResultWrapper. The form-post login at the top
     * returns Login.
     */
    @GET("/umv1/user/click/login")
    void login(@Query("appKey") String appKey,
               @Query("sign") String sign,
               @Query("reqId") String reqId,
               @Query("timeStamp") String timeStamp,
               @Query("device_id") String deviceId,
               @Query("accessToken") String token,
               Callback<LoginResultWrapper> callback);

    /**
     * The trio is ordered device_id, verify, user_id. The result type is UserInfoBean.
     */
    @GET("/umv1/user/info")
    void getUserInfo(@Query("appKey") String appKey,
                     @Query("sign") String sign,
                     @Query("reqId") String reqId,
                     @Query("timeStamp") String timeStamp,
                     @Query("device_id") String deviceId,
                     @Query("verify") String verify,
                     @Query("user_id") String userId,
                     Callback<UserInfoBean> callback);

    /**
     * Reads language settings into LanguageStateBean.
     */
    @GET("/umv1/langs/state")
    void getLanguageSetState(@Query("appKey") String appKey,
                             @Query("sign") String sign,
                             @Query("reqId") String reqId,
                             @Query("timeStamp") String timeStamp,
                             @Query("device_id") String deviceId,
                             @Query("verify") String verify,
                             @Query("user_id") String userId,
                             Callback<LanguageStateBean> callback);

    /**
     * preferLangs and skillLangs each repeat per entry. An empty list leaves that key out
     * entirely.
     */
    @GET("/umv1/langs/set")
    void setLanguage(@Query("appKey") String appKey,
                     @Query("sign") String sign,
                     @Query("reqId") String reqId,
                     @Query("timeStamp") String timeStamp,
                     @Query("device_id") String deviceId,
                     @Query("verify") String verify,
                     @Query("user_id") String userId,
                     @Query("preferLangs") List<String> preferLangs,
                     @Query("skillLangs") List<String> skillLangs,
                     Callback<Success> callback);

    /**
     * via and uid identify the external account. user_id is included and may be null, in which
     * case it is omitted.
     */
    @GET("/umv1/user/sns/login")
    void thirdLogin(@Query("appKey") String appKey,
                    @Query("sign") String sign,
                    @Query("reqId") String reqId,
                    @Query("timeStamp") String timeStamp,
                    @Query("device_id") String deviceId,
                    @Query("user_id") String userId,
                    @Query("via") String via,
                    @Query("uid") String uid,
                    @Query("nickname") String nickname,
                    @Query("gender") String gender,
                    @Query("photo") String photo,
                    Callback<LoginResultBean> callback);

    /**
     * page is a String in this search, so callers format it.
     */
    @FormUrlEncoded
    @POST("/search/language_partner")
    void searchPartner(@Field("device_id") String deviceId,
                       @Field("verify") String verify,
                       @Field("user_id") String userId,
                       @Field("search_key") String search_key,
                       @Field("page") String page,
                       Callback<SearchPartner> callback);

    /**
     * The page-size key is pagesize, without an underscore, unlike page_size elsewhere.
     */
    @GET("/relation/get_following")
    void get_following(@Query("device_id")String deviceId,
                       @Query("verify")String verify,
                       @Query("user_id")String userId,
                       @Query("page")int page,
                       @Query("pagesize")int pagesize,
                       Callback<FollowingBeanWrapper> callback);

    /**
     * Same paging keys as get_following, returning FollowerBeanWrapper.
     */
    @GET("/relation/get_follower")
    void get_follower(@Query("device_id")String deviceId,
                      @Query("verify")String verify,
                      @Query("user_id")String userId,
                      @Query("page")int page,
                      @Query("pagesize")int pagesize,
                      Callback<FollowerBeanWrapper> callback);

    /**
     * following_id names whom to follow; the result is an untyped Map.
     */
    @FormUrlEncoded
    @POST("/relation/follow")
    void follow(@Field("device_id") String deviceId,
                @Field("verify") String verify,
                @Field("user_id") String userId,
                @Field("following_id") String following_id,
                Callback<Map<String, Object>> callback);

    /**
     * Mirror of follow on the cancel path, with the same keys.
     */
    @FormUrlEncoded
    @POST("/relation/cancel")
    void cancel(@Field("device_id") String deviceId,
                @Field("verify") String verify,
                @Field("user_id") String userId,
                @Field("following_id") String following_id,
                Callback<Map<String, Object>> callback);

    /**
     * toUids repeats per recipient. The Java parameter extra is sent as extraData.
     */
    @GET("/imv1/msg/publish")
    void publish(@Query("device_id")String deviceId,
                 @Query("verify")String verify,
                 @Query("user_id")String userId,
                 @Query("toUids")List<String> toUids,
                 @Query("content")String content,
                 @Query("extraData")String extra,
                 Callback<com.evredor.bean.Success> callback);

    /**
     * The trio is ordered verify, user_id, device_id in this call.
     */
    @GET("/studyv1/prize/prize_lists")
    void getPrizeList(@Query("verify")String verify,
                      @Query("user_id")String userId,
                      @Query("device_id")String deviceId,
                      Callback<AwardBean> callback);

    /**
     * Same verify-first order as getPrizeList, plus ticket_id.
     */
    @GET("/studyv1/prize/draw")
    void getTicketDraw(@Query("verify")String verify,
                       @Query("user_id")String userId,
                       @Query("device_id")String deviceId,
                       @Query("ticket_id")String ticket_id,
                       Callback<PrizeBean> callback);

    /**
     * verify-first order in a form post; name, phone and address are sent as separate fields.
     */
    @FormUrlEncoded
    @POST("/prize/address_info")
    void postAddressInfo(@Field("verify")String verify,
                         @Field("user_id")String userId,
                         @Field("device_id")String deviceId,
                         @Field("prize_id")String prizeId,
                         @Field("name")String name,
                         @Field("phonenumber")String phonenumber,
                         @Field("address")String address,
                         Callback<com.evredor.bean.Success> callback);

    /**
     * Back to the usual device_id, verify, user_id order.
     */
    @GET("/prize/tickets")
    void getTicket(@Query("device_id")String deviceId,
                   @Query("verify")String verify,
                   @Query("user_id")String userId,
                   Callback<TicketBean> callback);

    /**
     * verify-first order, with an int page_time cursor.
     */
    @GET("/studyv1/prize/prize_users")
    void getUserPrizes(@Query("verify")String verify,
                       @Query("user_id")String userId,
                       @Query("device_id")String deviceId,
                       @Query("page_time")int page_time,
                       Callback<UserPrizes> callback);

    /**
     * Session trio under the usual keys, with the Java parameters spelled deviceID and userID.
     */
    @GET("/wallet/users_vouchers")
    void getUsersVouchers(@Query("device_id") String deviceID,
                          @Query("verify") String verify,
                          @Query("user_id") String userID,
                          Callback<UserVouchers> callback);

    /**
     * offset and pageSize are ints and are always sent, for example offset=20&pageSize=10 for the
     * third page of 10.
     */
    @GET("/disv1/homev3/index")
    void discoverIndex(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("lang_code") String lang_code,
                       @Query("offset") int offset,
                       @Query("pageSize") int pageSize,
                       Callback<DiscoverWrapper> callback);

    /**
     * Signed, trio only; languages for the discovery home, parsed into DiscoveryLanguageWrapper.
     */
    @GET("/disv1/homev3/langs")
    void getDiscoveryLanguage(@Query("appKey") String appKey,
                              @Query("sign") String sign,
                              @Query("reqId") String reqId,
                              @Query("timeStamp") String timeStamp,
                              @Query("device_id") String deviceId,
                              @Query("user_id") String userId,
                              @Query("verify") String verify,
                              Callback<DiscoveryLanguageWrapper> callback);

    /**
     * freeForMember and order_type are Strings and are omitted when null. getRadioTypeList uses
     * this same path with neither key.
     */
    @GET("/disv1/homev3/course/lists")
    void getCategoryList(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("lang_code") String lang_code,
                         @Query("channelUUID") String channelUUID,
                         @Query("freeForMember") String freeForMember,
                         @Query("order_type") String order_type,
                         @Query("offset") int offset,
                         @Query("pageSize") int pageSize,
                         Callback<CourseListsWrapper> callback);

    /**
     * order_type decides the ranking, with offset and pageSize paging.
     */
    @GET("/disv1/homev3/course/rank")
    void getCourseRankList(@Query("appKey") String appKey,
                           @Query("sign") String sign,
                           @Query("reqId") String reqId,
                           @Query("timeStamp") String timeStamp,
                           @Query("device_id") String deviceId,
                           @Query("user_id") String userId,
                           @Query("verify") String verify,
                           @Query("lang_code") String lang_code,
                           @Query("order_type") String order_type,
                           @Query("offset") int offset,
                           @Query("pageSize") int pageSize,
                           Callback<CourseListsWrapper> callback);


    /**
     * pageSize comes before offset in this signature, the reverse of its neighbours, so positional
     * callers must not swap them.
     */
    @GET("/disv1/homev3/course/guess")
    void guessRadioCourse(@Query("appKey") String appKey,
                          @Query("sign") String sign,
                          @Query("reqId") String reqId,
                          @Query("timeStamp") String timeStamp,
                          @Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify,
                          @Query("lang_code") String lang_code,
                          @Query("pageSize") int pageSize,
                          @Query("offset") int offset,
                          Callback<CourseListsWrapper> callback);

    /**
     * Same path as getCategoryList but without freeForMember or order_type.
     */
    @GET("/disv1/homev3/course/lists")
    void getRadioTypeList(@Query("appKey") String appKey,
                          @Query("sign") String sign,
                          @Query("reqId") String reqId,
                          @Query("timeStamp") String timeStamp,
                          @Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify,
                          @Query("lang_code") String lang_code,
                          @Query("channelUUID") String channelUUID,
                          @Query("offset") int offset,
                          @Query("pageSize") int pageSize,
                          Callback<CourseListsWrapper> callback);
    /**
     * Uses the homev2 detail path. payArea and platForm are sent as pay_area and platform.
     */
    @GET("/disv1/homev2/course/detail")
    void getRadioCourseDetail(@Query("appKey") String appKey,
                              @Query("sign") String sign,
                              @Query("reqId") String reqId,
                              @Query("timeStamp") String timeStamp,
                              @Query("device_id") String deviceId,
                              @Query("verify") String verify,
                              @Query("user_id") String userId,
                              @Query("code") String code,
                              @Query("pay_area") String payArea,
                              @Query("platform") String platForm,
                              Callback<UserCourseDetail> callback);

    /**
     * page and pageSize are sent as page and page_size, unlike the offset-based home lists.
     */
    @GET("/disv1/search/radio")
    void searchRadioCourse(@Query("appKey") String appKey,
                           @Query("sign") String sign,
                           @Query("reqId") String reqId,
                           @Query("timeStamp") String timeStamp,
                           @Query("device_id") String deviceId,
                           @Query("user_id") String userId,
                           @Query("verify") String verify,
                           @Query("page") int page,
                           @Query("page_size") int pageSize,
                           @Query("key_word") String key_word,
                           Callback<SearchRadioWrapper> callback);

    /**
     * Unsigned product list. getStudyCoinsProducts sends identical keys to this path into another
     * model, and the nine-argument overload at the end adds param8.
     */
    @GET("/product/lists")
    void getProducts(@Query("device_id")  String deviceId,
                    @Query("verify")  String verify,
                    @Query("user_id")  String userId,
                    @Query("product_type") String productType,
                    @Query("pay_area") String payArea,
                    @Query("plat_form") String platform,
                    @Query("inner_product_version") String innerProductVersion,
                    Callback<Products> callback);

    /**
     * inner_product_version is an int here but a String in getProducts. product_version is a
     * separate string.
     */
    @GET("/prdv1/product/lists")
    void getProductLists(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("product_type") String productType,
                         @Query("pay_area") String payArea,
                         @Query("plat_form") String platform,
                         @Query("inner_product_version") int innerProductVersion,
                         @Query("product_version") String productVersion,
                         Callback<ProductListsWrapper> callback);

    /**
     * Session-keyed ad content, parsed into ADBean.
     */
    @GET("/ad/ads_v2")
    void getAdContent(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      Callback<ADBean> callback);

    /**
     * verify-first order again, with prize_id.
     */
    @GET("/prize/claim")
    void getAcceptPrize(@Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("device_id") String deviceId,
                        @Query("prize_id") String prizeId,
                        Callback<AcceptPrizes> callback);

    /**
     * Balance read from account/learn_coins into StudyCoins.
     */
    @GET("/account/learn_coins")
    void getStudyCoins(@Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       Callback<StudyCoins> callback);

    /**
     * Same path and keys as getProducts, parsed into StudyCoinsProducts, so the same reply can be
     * read through either model.
     */
    @GET("/product/lists")
    void getStudyCoinsProducts(@Query("device_id") String deviceId,
                               @Query("verify") String verify,
                               @Query("user_id") String userId,
                               @Query("product_type") String productType,
                               @Query("pay_area") String payArea,
                               @Query("plat_form") String platForm,
                               @Query("inner_product_version") String innerProductVersion,
                               Callback<StudyCoinsProducts> callback);

    /**
     * Signed GET with courseCode; cancelLivePraise returns the same LivePraiseWrapper.
     */
    @GET("/disv1/live/praise")
    void livePraise(@Query("appKey") String appKey,
                    @Query("sign") String sign,
                    @Query("reqId") String reqId,
                    @Query("timeStamp") String timeStamp,
                    @Query("device_id") String deviceId,
                    @Query("user_id") String userId,
                    @Query("verify") String verify,
                    @Query("courseCode") String courseCode,
                    Callback<LivePraiseWrapper> callback);

    /**
     * Mirror of livePraise on the cancel path.
     */
    @GET("/disv1/live/praise/cancel")
    void cancelLivePraise(@Query("appKey") String appKey,
                          @Query("sign") String sign,
                          @Query("reqId") String reqId,
                          @Query("timeStamp") String timeStamp,
                          @Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify,
                          @Query("courseCode") String courseCode,
                          Callback<LivePraiseWrapper> callback);

    /**
     * platForm and payArea are sent as platform and pay_area, as in getRadioCourseDetail.
     */
    @GET("/disv1/live/detail")
    void getLiveDetail(@Query("appKey") String appKey,
                       @Query("sign") String sign,
                       @Query("reqId") String reqId,
                       @Query("timeStamp") String timeStamp,
                       @Query("device_id") String deviceId,
                       @Query("user_id") String userId,
                       @Query("verify") String verify,
                       @Query("courseCode") String courseCode,
                       @Query("platform") String platForm,
                       @Query("pay_area") String payArea,
                       Callback<LiveDetailWrapper> callback);

    /**
     * coins is an int and is always sent, 0 included. courseUUID and teacherUserId are sent by
     * those exact keys.
     */
    @GET("/disv1/live/comment")
    void liveComment(@Query("appKey") String appKey,
                     @Query("sign") String sign,
                     @Query("reqId") String reqId,
                     @Query("timeStamp") String timeStamp,
                     @Query("device_id") String deviceId,
                     @Query("user_id") String userId,
                     @Query("verify") String verify,
                     @Query("courseUUID") String courseUUID,
                     @Query("comment") String comment,
                     @Query("coins") int coins,
                     @Query("teacherUserId") String teacherUserId,
                     Callback<Success> callback);

    /**
     * startTime and endTime are longs sent as decimal text, bounding the comments returned.
     */
    @GET("/disv1/live/comment/list")
    void liveCommentList(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("courseUUID") String courseUUID,
                         @Query("startTime") long startTime,
                         @Query("endTime") long endTime,
                         Callback<LiveCommentWrapper> callback);

    /**
     * Signed watch record for courseUUID.
     */
    @GET("/disv1/live/watch")
    void liveWatch(@Query("appKey") String appKey,
                     @Query("sign") String sign,
                     @Query("reqId") String reqId,
                     @Query("timeStamp") String timeStamp,
                     @Query("device_id") String deviceId,
                     @Query("user_id") String userId,
                     @Query("verify") String verify,
                     @Query("courseUUID") String courseUUID,
                     Callback<Success> callback);

    /**
     * Replay address for courseUUID, parsed into LiveReplayWrapper.
     */
    @GET("/disv1/live/replay/url")
    void getLiveReplayUrl(@Query("appKey") String appKey,
                          @Query("sign") String sign,
                          @Query("reqId") String reqId,
                          @Query("timeStamp") String timeStamp,
                          @Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify,
                          @Query("courseUUID") String courseUUID,
                          Callback<LiveReplayWrapper> callback);

    /**
     * chapterCode is sent as chapter_code, and the result is LearnPartnerWrapper.
     */
    @GET("/study/chapter_study_users")
    void getLearnPartner(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         @Query("chapter_code") String chapterCode,
                         Callback<LearnPartnerWrapper> callback);

    /**
     * Same path as auditFormFail. This form has no audit_advice, and the pass value comes from the
     * caller.
     */
    @GET("/lang_map_content/audit")
    void auditFormPass(@Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       @Query("form_code") String formCode,
                       @Query("pass") String pass,
                       Callback<com.evredor.bean.Success> callback);

    /**
     * Adds audit_advice to the pass/form_code pair on the same audit path.
     */
    @GET("/lang_map_content/audit")
    void auditFormFail(@Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       @Query("form_code") String formCode,
                       @Query("pass") String pass,
                       @Query("audit_advice") String auditAdvice,
                       Callback<com.evredor.bean.Success> callback);

    /**
     * Signed list parsed into FixingCourseWrapper; editedCourseList returns the same type from the
     * course path.
     */
    @GET("/studyv1/fix/content/admin/course")
    void auditCourseList(@Query("appKey") String appKey,
                         @Query("sign") String sign,
                         @Query("reqId") String reqId,
                         @Query("timeStamp") String timeStamp,
                         @Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         Callback<FixingCourseWrapper> callback);

    /**
     * Twin of auditCourseList on /studyv1/fix/content/course.
     */
    @GET("/studyv1/fix/content/course")
    void editedCourseList(@Query("appKey") String appKey,
                          @Query("sign") String sign,
                          @Query("reqId") String reqId,
                          @Query("timeStamp") String timeStamp,
                          @Query("device_id") String deviceId,
                          @Query("user_id") String userId,
                          @Query("verify") String verify,
                          Callback<FixingCourseWrapper> callback);

    /**
     * sentence and sound are query values, so the edited text travels URL-encoded in the request
     * line.
     */
    @GET("/lang_map_content/edit")
    void editForm(@Query("device_id") String deviceId,
                  @Query("verify") String verify,
                  @Query("user_id") String userId,
                  @Query("form_code") String form_code,
                  @Query("sentence") String sentence,
                  @Query("sound") String sound,
                  Callback<com.evredor.bean.Success> callback);

    /**
     * course_code with content_version; trio ordered device_id, user_id, verify.
     */
    @GET("/level_grade/get_content")
    void getEvaluationContent(@Query("device_id") String deviceId,
                              @Query("user_id") String userId,
                              @Query("verify") String verify,
                              @Query("course_code") String course_code,
                              @Query("content_version") String content_version,
                              Callback<EvaluationWrapper> callback);

    /**
     * GET to the grade path with the same keys as getEvaluationContent, returning
     * EvaluationGradeWrapper.
     */
    @GET("/level_grade/grade")
    void setEvaluationResult(@Query("device_id") String deviceId,
                             @Query("user_id") String userId,
                             @Query("verify") String verify,
                             @Query("course_code") String course_code,
                             @Query("content_version") String content_version,
                             Callback<EvaluationGradeWrapper> callback);

    /**
     * Form post. progress and level are Strings, so the caller serializes them. The field order
     * follows the device_id, user_id, verify pattern.
     */
    @FormUrlEncoded
    @POST("/level_grade/grade_result")
    void uploadEvaluationResult(@Field("device_id") String deviceId,
                                @Field("user_id") String userId,
                                @Field("verify") String verify,
                                @Field("course_code") String course_code,
                                @Field("content_version") String content_version,
                                @Field("grade_code") String grade_code,
                                @Field("progress") String progress,
                                @Field("level") String level,
                                Callback<EvaluationResultWrapper> callback);


    /**
     * Usual device_id, verify, user_id order, with course_code.
     */
    @GET("/level_grade/grade_statics")
    void getUnitEvaluationStatics(@Query("device_id") String deviceId,
                                  @Query("verify") String verify,
                                  @Query("user_id") String userId,
                                  @Query("course_code") String course_code,
                                  Callback<EvaluationStatics> callback);

    /**
     * The get_content_v2 path, parsed into MixTestContentWrapper.
     */
    @GET("/level_grade/get_content_v2")
    void getUnitEvaluationContent(@Query("device_id") String deviceId,
                                  @Query("user_id") String userId,
                                  @Query("verify") String verify,
                                  @Query("course_code") String course_code,
                                  @Query("content_version") String content_version,
                                  Callback<MixTestContentWrapper> callback);

    /**
     * grade_status is a String set for course_code; the reply is an untyped Map.
     */
    @GET("/learn_plan/set_grade_status")
    void setGradeStatus(@Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        @Query("course_code") String course_code,
                        @Query("grade_status") String grade_status,
                        Callback<Map<String, Object>> callback);

    /**
     * Signed kid course detail by course_code.
     */
    @GET("/kidv1/course/detail")
    void getKidCourseDetail(@Query("appKey") String appKey,
                            @Query("sign") String sign,
                            @Query("reqId") String reqId,
                            @Query("timeStamp") String timeStamp,
                            @Query("device_id") String deviceId,
                            @Query("user_id") String userId,
                            @Query("verify") String verify,
                            @Query("course_code") String course_code,
                            Callback<KidCourseDetailWrapper> callback);

    /**
     * teacher_module is a String and is dropped if null.
     */
    @GET("/kidv1/record/lists")
    void getRecordLists(@Query("appKey") String appKey,
                        @Query("sign") String sign,
                        @Query("reqId") String reqId,
                        @Query("timeStamp") String timeStamp,
                        @Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        @Query("chapter_code") String chapter_code,
                        @Query("teacher_module") String teacher_module,
                        Callback<RecordListsWrapper> callback);

    /**
     * Teaching content for chapter_code, parsed into TeachingContent.
     */
    @GET("/kidv1/course/teacher/content")
    void getKidTeachingContent(@Query("appKey") String appKey,
                               @Query("sign") String sign,
                               @Query("reqId") String reqId,
                               @Query("timeStamp") String timeStamp,
                               @Query("device_id") String deviceId,
                               @Query("user_id") String userId,
                               @Query("verify") String verify,
                               @Query("chapter_code") String chapter_code,
                               Callback<TeachingContent> callback);

    /**
     * Race content for course_code, parsed into RaceContentBean.
     */
    @GET("/utlcc_race/race_content")
    void getRaceContent(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("course_code") String course_code,
                        Callback<RaceContentBean> callback);

    /**
     * Trio-only race info, parsed into RaceInfoBean.
     */
    @GET("/utlcc_race/race_info")
    void getRaceInfo(@Query("device_id") String deviceId,
                     @Query("verify") String verify,
                     @Query("user_id") String userId,
                     Callback<RaceInfoBean> callback);

    /**
     * Practice content for course_code, parsed into UtlccExamContentBean.
     */
    @GET("/utlcc_race/pre_content")
    void getUtlccPractiseContent(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("course_code") String course_code,
                        Callback<UtlccExamContentBean> callback);

    /**
     * Practice rank info, parsed into PreRankInfo.
     */
    @GET("/utlcc_race/pre_rank_info")
    void getPreRank(@Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          Callback<PreRankInfo> callback);

    /**
     * pageSize is sent as page_size and has no page key, so only the size varies.
     */
    @GET("/utlcc_race/pre_rank_lists")
    void getPreRankLists(@Query("device_id") String deviceId,
                    @Query("verify") String verify,
                    @Query("user_id") String userId,
                    @Query("page_size") int pageSize,
                    Callback<PreRankLists> callback);

    /**
     * courseCode is sent as course_code, returning UtlccWrongInfo.
     */
    @GET("/utlcc_race/pre_wrong_info")
    void getWrongInfo(@Query("device_id") String deviceId,
                    @Query("verify") String verify,
                    @Query("user_id") String userId,
                    @Query("course_code") String courseCode,
                    Callback<UtlccWrongInfo> callback);

    /**
     * Same keys as getWrongInfo on the _del path, returning the bean Success.
     */
    @GET("/utlcc_race/pre_wrong_info_del")
    void getDelWrongInfo(@Query("device_id") String deviceId,
                    @Query("verify") String verify,
                    @Query("user_id") String userId,
                    @Query("course_code") String courseCode,
                    Callback<com.evredor.bean.Success> callback);

    /**
     * race_time is a long and is always sent. race_progress is a caller-serialized String.
     */
    @FormUrlEncoded
    @POST("/utlcc_race/race_result")
    void postExamResult(@Field("device_id") String deviceId,
                               @Field("verify") String verify,
                               @Field("user_id") String userId,
                               @Field("course_code") String courseCode,
                               @Field("race_time") long raceTime,
                               @Field("race_progress") String raceProgress,
                               Callback<RaceResultBean> callback);

    /**
     * Same fields as postExamResult on the pre_race path, with PostUtlccResultBean.
     */
    @FormUrlEncoded
    @POST("/utlcc_race/pre_race_result")
    void postPreRaceResult(@Field("device_id") String deviceId,
                        @Field("verify") String verify,
                        @Field("user_id") String userId,
                        @Field("course_code") String courseCode,
                        @Field("race_time") long raceTime,
                        @Field("race_progress") String raceProgress,
                        Callback<PostUtlccResultBean> callback);

    /**
     * Signed form post with a free-text reason.
     */
    @FormUrlEncoded
    @POST("/studyv1/grade/v2/quit")
    void quitExam(@Field("appKey") String appKey,
                  @Field("sign") String sign,
                  @Field("reqId") String reqId,
                  @Field("timeStamp") String timeStamp,
                  @Field("device_id") String deviceId,
                  @Field("user_id") String userId,
                  @Field("verify") String verify,
                  @Field("course_code") String course_code,
                  @Field("reason") String reason,
                  Callback<Success> callback);

    /**
     * Race rank info, parsed into ExamRankBean.
     */
    @GET("/utlcc_race/race_rank_info")
    void getExamRank(@Query("device_id") String deviceId,
                     @Query("verify") String verify,
                     @Query("user_id") String userId,
                     Callback<ExamRankBean> callback);

    /**
     * page_size only, like getPreRankLists, returning ExamRankLists.
     */
    @GET("/utlcc_race/race_rank_lists")
    void getExamRankLists(@Query("device_id") String deviceId,
                    @Query("verify") String verify,
                    @Query("user_id") String userId,
                    @Query("page_size") int pageSize,
                    Callback<ExamRankLists> callback);

    /**
     * page is an int, and course_code may be null and is then omitted.
     */
    @GET("/feedv1/homework/list")
    void getHomeworkList(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         @Query("page") int page,
                         @Query("course_code") String courseCode,
                         Callback<HomeWorkBean> callback);

    /**
     * activity_code is sent under that key, and the result is HomeWorkWrapper.
     */
    @GET("/feedv1/homework/content")
    void getHomeworkContent(@Query("device_id") String deviceId,
                            @Query("verify") String verify,
                            @Query("user_id") String userId,
                            @Query("activity_code") String activityCode,
                            Callback<HomeWorkWrapper> callback);

    /**
     * Same key set as getEvaluationContent on has_grade, returning EvaluationStateWrapper.
     */
    @GET("/level_grade/has_grade")
    void getEvaluationState(@Query("device_id") String deviceId,
                              @Query("user_id") String userId,
                              @Query("verify") String verify,
                              @Query("course_code") String course_code,
                              @Query("content_version") String content_version,
                              Callback<EvaluationStateWrapper> callback);
    /**
     * Everything is in the query string, including the phone number and free text. sound_time
     * comes from the parameter time and is always sent.
     */
    @GET("/lang_map_member/apply")
    void getMemberApply(@Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        @Query("course_code") String courseCode,
                        @Query("sound_url") String soundUrl,
                        @Query("sound_time") int time,
                        @Query("description") String description,
                        @Query("education") String education,
                        @Query("gender") String gender,
                        @Query("phonenumber") String phonenumber,
                        @Query("advantage") String advantage,
                        Callback<Map<String, Object>> callback);

    /**
     * Shares the path and keys with postApplyResult; only the result type differs (a Map here).
     */
    @GET("/lang_map_member/audit")
    void getMemberAudit(@Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        @Query("apply_id") String applyId,
                        @Query("pass") String pass,
                        Callback<Map<String, Object>> callback);

    /**
     * apply_id names the applicant, and the reply is an untyped Map.
     */
    @GET("/lang_map_member/add_vice_leader")
    void getAppendLeader(@Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("apply_id") String applyId,
                         Callback<Map<String, Object>> callback);

    /**
     * Mirror of getAppendLeader on the del_vice_leader path.
     */
    @GET("/lang_map_member/del_vice_leader")
    void getDeleteLeader(@Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("apply_id") String applyId,
                        Callback<Map<String, Object>> callback);

    /**
     * Same key set on the del path.
     */
    @GET("/lang_map_member/del")
    void getDeleteMember(@Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("apply_id") String applyId,
                         Callback<Map<String, Object>> callback);

    /**
     * Reads one application by apply_id into MapApplyWrapper.
     */
    @GET("/lang_map_member/get_apply")
    void getApplyDetails(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         @Query("apply_id") String applyId,
                         Callback<MapApplyWrapper> callback);

    /**
     * Posts apply_id, chapter_code and assigned_user_id together, returning CommonResult.
     */
    @FormUrlEncoded
    @POST("/lang_map_content/chapter_assign")
    void assignChapterMember(@Field("device_id") String deviceId,
                             @Field("verify") String verify,
                             @Field("user_id") String userId,
                             @Field("apply_id") String applyId,
                             @Field("chapter_code") String chapterCode,
                             @Field("assigned_user_id") String assignedUserId,
                             Callback<CommonResult> callback);

    /**
     * Same request as getMemberAudit, parsed into CommonResult instead of a Map.
     */
    @GET("/lang_map_member/audit")
    void postApplyResult(@Query("device_id") String deviceId,
                         @Query("user_id") String userId,
                         @Query("verify") String verify,
                         @Query("apply_id") String applyId,
                         @Query("pass") String pass,
                         Callback<CommonResult> callback);

    /**
     * verify-first order, trio only.
     */
    @GET("/studyv1/prize/barrage")
    void getBarrage(@Query("verify") String verify,
                    @Query("user_id") String userId,
                    @Query("device_id") String deviceId,
                    Callback<BarrageBean> callback);

    /**
     * page is always sent; ranks come back as SignRanks.
     */
    @GET("/sign_in/ranks")
    void getSignRanks(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      @Query("page") int page,
                      Callback<SignRanks> callback);

    /**
     * Corpus upload token, a third path for the same token model as getUploadToken.
     */
    @GET("/qiniu_token/corpus")
    void get_qiniu_token(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         Callback<QiniuTokenBean> callback);

    /**
     * page_time and page_size are ints, and money_type filters the trade records.
     */
    @GET("/trade_record/get_lists")
    void dealDetail(@Query("device_id") String deviceId,
                    @Query("verify") String verify,
                    @Query("user_id") String userId,
                    @Query("page_time") int page_time,
                    @Query("page_size") int page_size,
                    @Query("money_type") String money_type,
                    Callback<DealDetail> callback);

    /**
     * Trio-only list of coin tasks.
     */
    @GET("/trade_record/coins_tasks")
    void coinTask(@Query("device_id") String deviceId,
                  @Query("verify") String verify,
                  @Query("user_id") String userId,
                  Callback<CoinTask> callback);

    /**
     * cash is a double written by Double.toString, so 100 goes out as "100.0" and 12.5 as "12.5".
     * password is posted in the same form body.
     */
    @FormUrlEncoded
    @POST("/cash/apply")
    void apply(@Field("device_id") String deviceId,
               @Field("verify") String verify,
               @Field("user_id") String userId,
               @Field("card_id") String card_id,
               @Field("cash") double cash,
               @Field("cash_type") String cash_type,
               @Field("password") String password,
               Callback<CoinsGet> callback);

    /**
     * bank, sub_bank and card_no are plain text fields.
     */
    @FormUrlEncoded
    @POST("/bank/bind_card")
    void bindBankCard(@Field("device_id") String deviceId,
                      @Field("verify") String verify,
                      @Field("user_id") String userId,
                      @Field("bank") String bank,
                      @Field("sub_bank") String sub_bank,
                      @Field("card_no")String card_no,
                      Callback<Map<String, Object>> callback);

    /**
     * Same fields as bindBankCard plus card_id, which names the card to change.
     */
    @FormUrlEncoded
    @POST("/bank/edit_card")
    void editBankCard(@Field("device_id") String deviceId,
                      @Field("verify") String verify,
                      @Field("user_id") String userId,
                      @Field("bank") String bank,
                      @Field("sub_bank") String sub_bank,
                      @Field("card_no")String card_no,
                      @Field("card_id")String card_id,
                      Callback<Map<String, Object>> callback);

    /**
     * Bank list read, parsed into BankListBean.
     */
    @GET("/bank/get_lists")
    void getBankLists(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      Callback<BankListBean> callback);

    /**
     * reward_type picks the reward; the reply is the same CoinsGet as apply.
     */
    @FormUrlEncoded
    @POST("/trade_record/take_reward")
    void upCoinsRewarded(@Field("device_id") String deviceId,
                         @Field("verify") String verify,
                         @Field("user_id") String userId,
                         @Field("reward_type") String reward_type,
                         Callback<CoinsGet> callback);

    /**
     * card_no is the member card number, and the result is BeMember.
     */
    @FormUrlEncoded
    @POST("/member/card")
    void beMember(@Field("device_id") String deviceId,
                  @Field("verify") String verify,
                  @Field("user_id") String userId,
                  @Field("card_no")String card_no,
                  Callback<BeMember> callback);

    /**
     * Form post of the trio alone, returning MemberCheck.
     */
    @FormUrlEncoded
    @POST("/member/check")
    void checkMember(@Field("device_id") String deviceId,
                     @Field("verify") String verify,
                     @Field("user_id") String userId,
                     Callback<MemberCheck> callback);

    /**
     * Wallet summary, parsed into WalletInfo.
     */
    @GET("/wallet/infos")
    void getWalletInfos(@Query("device_id") String deviceId,
                     @Query("verify") String verify,
                     @Query("user_id") String userId,
                     Callback<WalletInfo> callback);

    /**
     * share_key identifies the share being rewarded.
     */
    @FormUrlEncoded
    @POST("/share/get_coins")
    void shareGetCoins(@Field("device_id") String deviceId,
                       @Field("verify") String verify,
                       @Field("user_id") String userId,
                       @Field("share_key") String shareKey,
                       Callback<ShareGetCoin> callback);

    /**
     * Form post with appKey and old_user_id, and no session trio.
     */
    @FormUrlEncoded
    @POST("/umv1/user/study/progress")
    void getUserStudyProgress(@Field("appKey") String appKey,
                              @Field("device_id") String deviceId,
                              @Field("old_user_id") String oldUserId,
                              Callback<StudyProgressWrapper> callback);

    // Endpoints the callers use that were missing here; each path follows its method name.

    @FormUrlEncoded
    @POST("/add_experience")
    void add_experience(@Field("device_id") String deviceId,
                        @Field("verify") String verify,
                        @Field("user_id") String userId,
                        @Field("star") int star,
                        @Field("sign") String sign,
                        Callback<Map<String,Boolean>> callback);

    /**
     * im_user_id names the friend, and the reply is an untyped Map.
     */
    @FormUrlEncoded
    @POST("/add_friend")
    void add_friend(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("im_user_id") String imUserId,
                    Callback<Map<String,Object>> callback);

    /**
     * selected_ids[] repeats per id. tribe_id identifies the target.
     */
    @FormUrlEncoded
    @POST("/add_members")
    void add_members(@Field("device_id") String deviceId,
                     @Field("verify") String verify,
                     @Field("user_id") String userId,
                     @Field("tribe_id") String tribeId,
                     @Field("selected_ids[]") List<String> selectedIds,
                     Callback<Map<String,Object>> callback);

    /**
     * Multipart with a sound file. The form-encoded overload below has the same argument count,
     * differing only by TypedFile versus String in the seventh position, so a literal null there
     * is ambiguous and must be cast.
     */
    @Multipart
    @POST("/add_reading")
    void add_reading(@Part("device_id") String deviceId,
                     @Part("verify") String verify,
                     @Part("user_id") String userId,
                     @Part("group_id") String groupId,
                     @Part("content") String content,
                     @Part("time_l") int timeL,
                     @Part("sound") TypedFile sound,
                     @Part("s_date") String sDate,
                     Callback<Map<String,Object>> callback);

    /**
     * Form-encoded variant with reading_id and no file. It shares /add_reading with the two
     * multipart overloads.
     */
    @FormUrlEncoded
    @POST("/add_reading")
    void add_reading(@Field("device_id") String deviceId,
                     @Field("verify") String verify,
                     @Field("user_id") String userId,
                     @Field("group_id") String groupId,
                     @Field("content") String content,
                     @Field("time_l") int timeL,
                     @Field("s_date") String sDate,
                     @Field("reading_id") String readingId,
                     Callback<Map<String,Object>> callback);

    /**
     * Multipart with both sound and reading_id, ten arguments in all, which separates it from the
     * other two add_reading forms.
     */
    @Multipart
    @POST("/add_reading")
    void add_reading(@Part("device_id") String deviceId,
                     @Part("verify") String verify,
                     @Part("user_id") String userId,
                     @Part("group_id") String groupId,
                     @Part("content") String content,
                     @Part("time_l") int timeL,
                     @Part("sound") TypedFile sound,
                     @Part("s_date") String sDate,
                     @Part("reading_id") String readingId,
                     Callback<Map<String,Object>> callback);

    /**
     * POST of the trio alone, parsed into BankCard, not BankListBean.
     */
    @FormUrlEncoded
    @POST("/bankList")
    void bankList(@Field("device_id") String deviceId,
                  @Field("verify") String verify,
                  @Field("user_id") String userId,
                  Callback<BankCard> callback);

    /**
     * Posts group_id and returns GeneralResult.
     */
    @FormUrlEncoded
    @POST("/cancel_join")
    void cancel_join(@Field("device_id") String deviceId,
                     @Field("verify") String verify,
                     @Field("user_id") String userId,
                     @Field("group_id") String groupId,
                     Callback<GeneralResult> callback);

    /**
     * stars is an int and is always sent; the key is groupid, without an underscore.
     */
    @FormUrlEncoded
    @POST("/comment_group")
    void comment_group(@Field("device_id") String deviceId,
                       @Field("verify") String verify,
                       @Field("user_id") String userId,
                       @Field("groupid") String groupid,
                       @Field("title") String title,
                       @Field("content") String content,
                       @Field("stars") int stars,
                       Callback<Object> callback);

    /**
     * other_user_id selects whose homework is listed; page is always sent.
     */
    @FormUrlEncoded
    @POST("/correct_homework_list")
    void correct_homework_list(@Field("device_id") String deviceId,
                               @Field("verify") String verify,
                               @Field("user_id") String userId,
                               @Field("other_user_id") String otherUserId,
                               @Field("page") int page,
                               Callback<HomeworkWrapper> callback);

    /**
     * Trio-only POST returning RankCourseWrapper.
     */
    @FormUrlEncoded
    @POST("/courseRank")
    void courseRank(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    Callback<RankCourseWrapper> callback);

    /**
     * rank_type and rank_key come before the trio in this signature.
     */
    @FormUrlEncoded
    @POST("/courseRankMore")
    void courseRankMore(@Field("rank_type") String rankType,
                        @Field("rank_key") String rankKey,
                        @Field("page") int page,
                        @Field("device_id") String deviceId,
                        @Field("verify") String verify,
                        @Field("user_id") String userId,
                        Callback<MoreRankModel> callback);

    /**
     * Trio-only POST returning CourseCenterBean.
     */
    @FormUrlEncoded
    @POST("/course_center")
    void course_center(@Field("device_id") String deviceId,
                       @Field("verify") String verify,
                       @Field("user_id") String userId,
                       Callback<CourseCenterBean> callback);

    /**
     * The key is coursecode, one word.
     */
    @FormUrlEncoded
    @POST("/del_course")
    void del_course(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("coursecode") String coursecode,
                    Callback<Object> callback);

    /**
     * The friend is sent as user_id2, next to the caller's user_id.
     */
    @FormUrlEncoded
    @POST("/del_friend")
    void del_friend(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("user_id2") String userId2,
                    Callback<Map<String,Object>> callback);

    /**
     * selected_ids[] repeats per id, the same encoding as set_manager.
     */
    @FormUrlEncoded
    @POST("/del_manager")
    void del_manager(@Field("device_id") String deviceId,
                     @Field("verify") String verify,
                     @Field("user_id") String userId,
                     @Field("group_id") String groupId,
                     @Field("selected_ids[]") List<String> selectedIds,
                     Callback<Map<String,Object>> callback);

    /**
     * Posts group_id and returns GeneralResult.
     */
    @FormUrlEncoded
    @POST("/delete_group")
    void delete_group(@Field("device_id") String deviceId,
                      @Field("verify") String verify,
                      @Field("user_id") String userId,
                      @Field("group_id") String groupId,
                      Callback<GeneralResult> callback);

    /**
     * Text comment with comment_id. The next overload omits comment_id, and Java picks by argument
     * count.
     */
    @FormUrlEncoded
    @POST("/following_comment")
    void following_comment(@Field("device_id") String deviceId,
                           @Field("verify") String verify,
                           @Field("user_id") String userId,
                           @Field("following_id") String followingId,
                           @Field("content") String content,
                           @Field("param6") int param6,
                           @Field("param7") String param7,
                           @Field("comment_id") String commentId,
                           Callback<FollowingComment> callback);

    /**
     * Eight-argument text form. The multipart overload with eight arguments differs in the fifth
     * and sixth types, so calls resolve without ambiguity.
     */
    @FormUrlEncoded
    @POST("/following_comment")
    void following_comment(@Field("device_id") String deviceId,
                           @Field("verify") String verify,
                           @Field("user_id") String userId,
                           @Field("following_id") String followingId,
                           @Field("content") String content,
                           @Field("param6") int param6,
                           @Field("param7") String param7,
                           Callback<FollowingComment> callback);

    /**
     * Multipart voice form: param6 here is a file part, and time is always sent.
     */
    @Multipart
    @POST("/following_comment")
    void following_comment(@Part("device_id") String deviceId,
                           @Part("verify") String verify,
                           @Part("user_id") String userId,
                           @Part("following_id") String followingId,
                           @Part("time") int time,
                           @Part("param6") TypedFile param6,
                           @Part("comment_id") String commentId,
                           Callback<FollowingComment> callback);

    /**
     * Multipart voice form without comment_id.
     */
    @Multipart
    @POST("/following_comment")
    void following_comment(@Part("device_id") String deviceId,
                           @Part("verify") String verify,
                           @Part("user_id") String userId,
                           @Part("following_id") String followingId,
                           @Part("time") int time,
                           @Part("param6") TypedFile param6,
                           Callback<FollowingComment> callback);

    /**
     * param7 is the file part. param5 and param8 are Strings and are dropped if null.
     */
    @Multipart
    @POST("/following_reading")
    void following_reading(@Part("device_id") String deviceId,
                           @Part("verify") String verify,
                           @Part("user_id") String userId,
                           @Part("reading_id") String readingId,
                           @Part("param5") String param5,
                           @Part("time") int time,
                           @Part("param7") TypedFile param7,
                           @Part("param8") String param8,
                           Callback<FollowingReading> callback);

    /**
     * im_id selects the friend, returning FriendInfo.
     */
    @FormUrlEncoded
    @POST("/friendInfo")
    void friendInfo(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("im_id") String imId,
                    Callback<FriendInfo> callback);

    /**
     * Paged by page; the First variant below sends no page key.
     */
    @GET("/getClassesWithTag")
    void getClassesWithTag(@Query("device_id") String deviceId,
                           @Query("verify") String verify,
                           @Query("user_id") String userId,
                           @Query("lan_code") String lanCode,
                           @Query("page") int page,
                           Callback<SpecificLanClasses> callback);

    /**
     * Same lan_code query without page.
     */
    @GET("/getClassesWithTagFirst")
    void getClassesWithTagFirst(@Query("device_id") String deviceId,
                                @Query("verify") String verify,
                                @Query("user_id") String userId,
                                @Query("lan_code") String lanCode,
                                Callback<SpecificLanClasses> callback);

    /**
     * The key is homewok_id, spelled as written.
     */
    @GET("/getCorrectionDetail")
    void getCorrectionDetail(@Query("device_id") String deviceId,
                             @Query("verify") String verify,
                             @Query("user_id") String userId,
                             @Query("homewok_id") String homewokId,
                             Callback<CorrectionDetailWrapper> callback);

    /**
     * list_order, page and page_size are ints and are always sent; the trio follows.
     */
    @GET("/getCourseCards")
    void getCourseCards(@Query("course_code") String courseCode,
                        @Query("list_order") int listOrder,
                        @Query("page") int page,
                        @Query("page_size") int pageSize,
                        @Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        Callback<CourseCardsListWrapper> callback);

    /**
     * version is a String, returning CurrentCourse.
     */
    @GET("/getCourseWithoutCode")
    void getCourseWithoutCode(@Query("device_id") String deviceId,
                              @Query("verify") String verify,
                              @Query("user_id") String userId,
                              @Query("version") String version,
                              Callback<CurrentCourse> callback);

    /**
     * The trio is ordered device_id, user_id, verify here.
     */
    @GET("/getGradeStatus")
    void getGradeStatus(@Query("device_id") String deviceId,
                        @Query("user_id") String userId,
                        @Query("verify") String verify,
                        @Query("course_code") String courseCode,
                        Callback<GradeStatusBean> callback);

    /**
     * Trio only, returning HasDatedBean.
     */
    @GET("/getHasDated")
    void getHasDated(@Query("device_id") String deviceId,
                     @Query("verify") String verify,
                     @Query("user_id") String userId,
                     Callback<HasDatedBean> callback);

    /**
     * page is always sent; course_code may be null and is then omitted.
     */
    @GET("/getHomeworks")
    void getHomeworks(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      @Query("page") int page,
                      @Query("course_code") String courseCode,
                      Callback<HomeworkWrapper> callback);

    /**
     * Trio only, returning IMGroupIds.
     */
    @GET("/getIMGroupIds")
    void getIMGroupIds(@Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       Callback<IMGroupIds> callback);

    /**
     * fuser_id names the other user; the same UserInfoDetail type as get_user_detail_info comes
     * back.
     */
    @GET("/getIMUserInfo")
    void getIMUserInfo(@Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       @Query("fuser_id") String fuserId,
                       Callback<UserInfoDetail> callback);

    /**
     * chapter_code and lang select the sounds.
     */
    @GET("/getMotherSounds")
    void getMotherSounds(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         @Query("chapter_code") String chapterCode,
                         @Query("lang") String lang,
                         Callback<MotherSoundsBean> callback);

    /**
     * praise_user_id and record_id together identify one praise.
     */
    @GET("/getPraiseDetail")
    void getPraiseDetail(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         @Query("praise_user_id") String praiseUserId,
                         @Query("record_id") String recordId,
                         Callback<UserPraiseDetail> callback);

    /**
     * menu_type and menu_id come before paging and the trio.
     */
    @GET("/getSpecificThemeCourse")
    void getSpecificThemeCourse(@Query("menu_type") String menuType,
                                @Query("menu_id") String menuId,
                                @Query("page") int page,
                                @Query("default_page_size") int defaultPageSize,
                                @Query("device_id") String deviceId,
                                @Query("verify") String verify,
                                @Query("user_id") String userId,
                                Callback<SpecificThemeCourseWrapper> callback);

    /**
     * course_code scopes the plan, returning StudyPlanBean.
     */
    @GET("/getStudyPlan")
    void getStudyPlan(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      @Query("course_code") String courseCode,
                      Callback<StudyPlanBean> callback);

    /**
     * Trio only, returning ThemeCourseCenterBean.
     */
    @GET("/getThemeCourses")
    void getThemeCourses(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         Callback<ThemeCourseCenterBean> callback);

    /**
     * course_code is the first parameter here, ahead of the trio.
     */
    @GET("/getUserCourseDetail")
    void getUserCourseDetail(@Query("course_code") String courseCode,
                             @Query("device_id") String deviceId,
                             @Query("verify") String verify,
                             @Query("user_id") String userId,
                             Callback<UserCourseDetail> callback);

    /**
     * area_key with int paging, returning RecCourseResultWrapper.
     */
    @GET("/get_area_course")
    void get_area_course(@Query("area_key") String areaKey,
                         @Query("page") int page,
                         @Query("default_page_size") int defaultPageSize,
                         @Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         Callback<RecCourseResultWrapper> callback);

    /**
     * time_stamp is a long cursor and param7 an int; both are always sent. The five-argument
     * overload sends neither.
     */
    @GET("/get_card_comments")
    void get_card_comments(@Query("device_id") String deviceId,
                           @Query("verify") String verify,
                           @Query("user_id") String userId,
                           @Query("course_code") String courseCode,
                           @Query("card_id") String cardId,
                           @Query("time_stamp") long timeStamp,
                           @Query("param7") int param7,
                           Callback<CardCommentsWraper> callback);

    /**
     * Same path without the cursor keys.
     */
    @GET("/get_card_comments")
    void get_card_comments(@Query("device_id") String deviceId,
                           @Query("verify") String verify,
                           @Query("user_id") String userId,
                           @Query("course_code") String courseCode,
                           @Query("card_id") String cardId,
                           Callback<CardCommentsWraper> callback);

    /**
     * course_code and card_id address one card for viewing.
     */
    @GET("/get_card_detail_viewer")
    void get_card_detail_viewer(@Query("device_id") String deviceId,
                                @Query("verify") String verify,
                                @Query("user_id") String userId,
                                @Query("course_code") String courseCode,
                                @Query("card_id") String cardId,
                                Callback<CardsInfoBean> callback);

    /**
     * Trio only, returning Classes.
     */
    @GET("/get_classes_info")
    void get_classes_info(@Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          Callback<Classes> callback);

    /**
     * Looks the group up by group_id. The next call reads the same model by im_group_id.
     */
    @GET("/get_cls_group_detail_id")
    void get_cls_group_detail_id(@Query("device_id") String deviceId,
                                 @Query("verify") String verify,
                                 @Query("user_id") String userId,
                                 @Query("group_id") String groupId,
                                 Callback<ClassCourseDetailWrapper> callback);

    /**
     * Same ClassCourseDetailWrapper, keyed by im_group_id instead.
     */
    @GET("/get_cls_group_detail_im")
    void get_cls_group_detail_im(@Query("device_id") String deviceId,
                                 @Query("verify") String verify,
                                 @Query("user_id") String userId,
                                 @Query("im_group_id") String imGroupId,
                                 Callback<ClassCourseDetailWrapper> callback);

    /**
     * Related info by group_id, returning ClassCourseRelatedWrapper.
     */
    @GET("/get_cls_group_related_info")
    void get_cls_group_related_info(@Query("device_id") String deviceId,
                                    @Query("verify") String verify,
                                    @Query("user_id") String userId,
                                    @Query("group_id") String groupId,
                                    Callback<ClassCourseRelatedWrapper> callback);

    /**
     * last_time_stamp is a long cursor and is always sent.
     */
    @GET("/get_comment")
    void get_comment(@Query("device_id") String deviceId,
                     @Query("verify") String verify,
                     @Query("user_id") String userId,
                     @Query("group_id") String groupId,
                     @Query("last_time_stamp") long lastTimeStamp,
                     Callback<CommentWrapper> callback);

    /**
     * The device key is devicedid, and the result is a Map of Integers.
     */
    @GET("/get_experience")
    void get_experience(@Query("devicedid") String devicedid,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        Callback<Map<String,Integer>> callback);

    /**
     * The fifth argument is a long sent as created_time. The overload below takes an int there and
     * sends param5, so an int literal resolves to that one.
     */
    @GET("/get_following_list")
    void get_following_list(@Query("device_id") String deviceId,
                            @Query("verify") String verify,
                            @Query("user_id") String userId,
                            @Query("reading_id") String readingId,
                            @Query("created_time") long createdTime,
                            @Query("param6") int param6,
                            Callback<FollowingsWrapper> callback);

    /**
     * param5 and param6 are ints. Passing a long for the fifth argument selects the created_time
     * overload instead.
     */
    @GET("/get_following_list")
    void get_following_list(@Query("device_id") String deviceId,
                            @Query("verify") String verify,
                            @Query("user_id") String userId,
                            @Query("reading_id") String readingId,
                            @Query("param5") int param5,
                            @Query("param6") int param6,
                            Callback<FollowingsWrapper> callback);

    /**
     * The Java parameter names are devicedId and landCode, bound to device_id and lan_code. state
     * is always sent.
     */
    @GET("/get_group_progress")
    void get_group_progress(@Query("device_id") String devicedId,
                            @Query("verify") String verify,
                            @Query("user_id") String userId,
                            @Query("lan_code") String landCode,
                            @Query("group_id") String groupId,
                            @Query("state") int state,
                            Callback<Object> callback);

    /**
     * param4 and groupid are plain strings, dropped when null.
     */
    @GET("/get_group_read")
    void get_group_read(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("param4") String param4,
                        @Query("groupid") String groupid,
                        Callback<ReadWrapper> callback);

    /**
     * Trio only, returning ClassCenterBean.
     */
    @GET("/get_group_square")
    void get_group_square(@Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          Callback<ClassCenterBean> callback);

    /**
     * code selects the homework, returning HomeworkDetail.
     */
    @GET("/get_homework_detail")
    void get_homework_detail(@Query("device_id") String deviceId,
                             @Query("verify") String verify,
                             @Query("user_id") String userId,
                             @Query("code") String code,
                             Callback<HomeworkDetail> callback);

    /**
     * page and status are ints and are always sent.
     */
    @GET("/get_homework_list")
    void get_homework_list(@Query("device_id") String deviceId,
                           @Query("verify") String verify,
                           @Query("user_id") String userId,
                           @Query("page") int page,
                           @Query("status") int status,
                           Callback<HomeworkWrapper> callback);

    /**
     * Seven-argument form with group_id.
     */
    @GET("/get_homework_replies")
    void get_homework_replies(@Query("device_id") String deviceId,
                              @Query("verify") String verify,
                              @Query("user_id") String userId,
                              @Query("homework_id") String homeworkId,
                              @Query("group_id") String groupId,
                              @Query("page") int page,
                              Callback<ReplyWrapper> callback);

    /**
     * Six-argument form without group_id. It differs from the cursor form below in the type of the
     * fourth argument.
     */
    @GET("/get_homework_replies")
    void get_homework_replies(@Query("device_id") String deviceId,
                              @Query("verify") String verify,
                              @Query("user_id") String userId,
                              @Query("homework_id") String homeworkId,
                              @Query("page") int page,
                              Callback<ReplyWrapper> callback);

    /**
     * Uses a cursor int and the homewok_id key, unlike the other two forms.
     */
    @GET("/get_homework_replies")
    void get_homework_replies(@Query("device_id") String deviceId,
                              @Query("verify") String verify,
                              @Query("user_id") String userId,
                              @Query("cursor") int cursor,
                              @Query("homewok_id") String homewokId,
                              Callback<ReplyWrapper> callback);

    /**
     * course_code keyed, returning PreExamWrapper, the model get_unit_test_content also uses.
     */
    @GET("/get_pre_school_test")
    void get_pre_school_test(@Query("device_id") String deviceId,
                             @Query("verify") String verify,
                             @Query("user_id") String userId,
                             @Query("course_code") String courseCode,
                             Callback<PreExamWrapper> callback);

    /**
     * reading_id selects what is shared, returning ShareAddress.
     */
    @GET("/get_reading_share_address")
    void get_reading_share_address(@Query("device_id") String deviceId,
                                   @Query("verify") String verify,
                                   @Query("user_id") String userId,
                                   @Query("reading_id") String readingId,
                                   Callback<ShareAddress> callback);

    /**
     * param4 is an int; the overload below adds a long time cursor.
     */
    @GET("/get_reply_list")
    void get_reply_list(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("param4") int param4,
                        Callback<CorrectionHistoryWrapper> callback);

    /**
     * Adds time as a long, so Java picks it by argument count.
     */
    @GET("/get_reply_list")
    void get_reply_list(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("param4") int param4,
                        @Query("time") long time,
                        Callback<CorrectionHistoryWrapper> callback);

    /**
     * course_code keyed, returning ShareCourseWraper.
     */
    @GET("/get_share_course")
    void get_share_course(@Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          @Query("course_code") String courseCode,
                          Callback<ShareCourseWraper> callback);

    /**
     * o_date is a caller-formatted date string.
     */
    @GET("/get_someday_reading")
    void get_someday_reading(@Query("device_id") String deviceId,
                             @Query("verify") String verify,
                             @Query("user_id") String userId,
                             @Query("group_id") String groupId,
                             @Query("o_date") String oDate,
                             Callback<ReadingWrapper> callback);

    /**
     * Paged by page; the _first variant below omits page.
     */
    @GET("/get_square_list")
    void get_square_list(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         @Query("lan_code") String lanCode,
                         @Query("page") int page,
                         Callback<SpecificLanClasses> callback);

    /**
     * Same lan_code query without page.
     */
    @GET("/get_square_list_first")
    void get_square_list_first(@Query("device_id") String deviceId,
                               @Query("verify") String verify,
                               @Query("user_id") String userId,
                               @Query("lan_code") String lanCode,
                               Callback<SpecificLanClasses> callback);

    /**
     * groupid and date select one reading.
     */
    @GET("/get_the_reading")
    void get_the_reading(@Query("device_id") String deviceId,
                         @Query("verify") String verify,
                         @Query("user_id") String userId,
                         @Query("groupid") String groupid,
                         @Query("date") String date,
                         Callback<ReadingInfoWrapper> callback);

    /**
     * unit_code keyed; same PreExamWrapper as the pre-school test.
     */
    @GET("/get_unit_test_content")
    void get_unit_test_content(@Query("device_id") String deviceId,
                               @Query("verify") String verify,
                               @Query("user_id") String userId,
                               @Query("unit_code") String unitCode,
                               Callback<PreExamWrapper> callback);

    /**
     * Untyped Object result for course_code.
     */
    @GET("/get_unlock_chapter")
    void get_unlock_chapter(@Query("device_id") String deviceId,
                            @Query("verify") String verify,
                            @Query("user_id") String userId,
                            @Query("course_code") String courseCode,
                            Callback<Object> callback);

    /**
     * fuser_id keyed; same UserInfoDetail as getIMUserInfo.
     */
    @GET("/get_user_detail_info")
    void get_user_detail_info(@Query("device_id") String deviceId,
                              @Query("verify") String verify,
                              @Query("user_id") String userId,
                              @Query("fuser_id") String fuserId,
                              Callback<UserInfoDetail> callback);

    /**
     * POST keyed by im_group_id, returning MemberWrapper.
     */
    @FormUrlEncoded
    @POST("/group_students_listV3")
    void group_students_listV3(@Field("device_id") String deviceId,
                               @Field("verify") String verify,
                               @Field("user_id") String userId,
                               @Field("im_group_id") String imGroupId,
                               Callback<MemberWrapper> callback);

    /**
     * homewok_id as the key, spelled as written.
     */
    @FormUrlEncoded
    @POST("/homeworkCancelPraise")
    void homeworkCancelPraise(@Field("device_id") String deviceId,
                              @Field("verify") String verify,
                              @Field("user_id") String userId,
                              @Field("homewok_id") String homewokId,
                              Callback<Map<String,Object>> callback);

    /**
     * reply_id and thank_user_id together name the thanked reply.
     */
    @FormUrlEncoded
    @POST("/homeworkThank")
    void homeworkThank(@Field("device_id") String deviceId,
                       @Field("verify") String verify,
                       @Field("user_id") String userId,
                       @Field("reply_id") String replyId,
                       @Field("thank_user_id") String thankUserId,
                       Callback<Map<String,Object>> callback);

    /**
     * unit_codes repeats per code; an empty list sends none.
     */
    @GET("/is_has_unit_test")
    void is_has_unit_test(@Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          @Query("unit_codes") List<String> unitCodes,
                          Callback<Object> callback);

    /**
     * Trio-only check returning an untyped Map.
     */
    @GET("/is_new_message_arrived")
    void is_new_message_arrived(@Query("device_id") String deviceId,
                                @Query("verify") String verify,
                                @Query("user_id") String userId,
                                Callback<Map<String,Object>> callback);

    /**
     * part_id names the finished part, returning LearnOver.
     */
    @FormUrlEncoded
    @POST("/learnOver")
    void learnOver(@Field("device_id") String deviceId,
                   @Field("verify") String verify,
                   @Field("user_id") String userId,
                   @Field("part_id") String partId,
                   Callback<LearnOver> callback);

    /**
     * timestamp is a long and is always sent; the result is a Map of Strings.
     */
    @FormUrlEncoded
    @POST("/learn_setting_schedule")
    void learn_setting_schedule(@Field("device_id") String deviceId,
                                @Field("verify") String verify,
                                @Field("user_id") String userId,
                                @Field("course_code") String courseCode,
                                @Field("chaptercode") String chaptercode,
                                @Field("timestamp") long timestamp,
                                Callback<Map<String,String>> callback);

    /**
     * state is a String, returning a Map of Booleans.
     */
    @FormUrlEncoded
    @POST("/member_audit")
    void member_audit(@Field("device_id") String deviceId,
                      @Field("verify") String verify,
                      @Field("user_id") String userId,
                      @Field("group_id") String groupId,
                      @Field("member_id") String memberId,
                      @Field("state") String state,
                      Callback<Map<String,Boolean>> callback);

    /**
     * group_id and member_id identify whom to remove.
     */
    @FormUrlEncoded
    @POST("/member_del")
    void member_del(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("group_id") String groupId,
                    @Field("member_id") String memberId,
                    Callback<Map<String,Boolean>> callback);

    /**
     * menu_type and menu_id lead, followed by int paging, then the trio.
     */
    @FormUrlEncoded
    @POST("/more_menu_course")
    void more_menu_course(@Field("menu_type") String menuType,
                          @Field("menu_id") String menuId,
                          @Field("page") int page,
                          @Field("default_page_size") int defaultPageSize,
                          @Field("device_id") String deviceId,
                          @Field("verify") String verify,
                          @Field("user_id") String userId,
                          Callback<RecCourseResultWrapper> callback);

    /**
     * course_code opens the course, returning an untyped Map.
     */
    @FormUrlEncoded
    @POST("/openCourse")
    void openCourse(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("course_code") String courseCode,
                    Callback<Map<String,Object>> callback);

    /**
     * Same keys as correct_homework_list on another path.
     */
    @FormUrlEncoded
    @POST("/other_homework_list")
    void other_homework_list(@Field("device_id") String deviceId,
                             @Field("verify") String verify,
                             @Field("user_id") String userId,
                             @Field("other_user_id") String otherUserId,
                             @Field("page") int page,
                             Callback<HomeworkWrapper> callback);

    /**
     * The five scores are ints and are always sent; level is a String.
     */
    @FormUrlEncoded
    @POST("/post_pre_school_test")
    void post_pre_school_test(@Field("device_id") String deviceId,
                              @Field("verify") String verify,
                              @Field("user_id") String userId,
                              @Field("course_code") String courseCode,
                              @Field("express") int express,
                              @Field("apply") int apply,
                              @Field("thinking") int thinking,
                              @Field("sentence") int sentence,
                              @Field("logic") int logic,
                              @Field("level") String level,
                              Callback<Value> callback);

    /**
     * chapter_code names the chapter, returning an untyped Map.
     */
    @FormUrlEncoded
    @POST("/purchaseChapter")
    void purchaseChapter(@Field("device_id") String deviceId,
                         @Field("verify") String verify,
                         @Field("user_id") String userId,
                         @Field("chapter_code") String chapterCode,
                         Callback<Map<String,Object>> callback);

    /**
     * param5 is an extra String, dropped when null.
     */
    @FormUrlEncoded
    @POST("/purchase_course")
    void purchase_course(@Field("device_id") String deviceId,
                         @Field("verify") String verify,
                         @Field("user_id") String userId,
                         @Field("course_code") String courseCode,
                         @Field("param5") String param5,
                         Callback<Map<String,Object>> callback);

    /**
     * group_id to leave, with an Object result.
     */
    @FormUrlEncoded
    @POST("/quit_group_course")
    void quit_group_course(@Field("device_id") String deviceId,
                           @Field("verify") String verify,
                           @Field("user_id") String userId,
                           @Field("group_id") String groupId,
                           Callback<Object> callback);

    /**
     * reading_id deletion, returning a Map of Booleans.
     */
    @FormUrlEncoded
    @POST("/reading_item_delete")
    void reading_item_delete(@Field("device_id") String deviceId,
                             @Field("verify") String verify,
                             @Field("user_id") String userId,
                             @Field("reading_id") String readingId,
                             Callback<Map<String,Boolean>> callback);

    /**
     * The student is sent as suserid.
     */
    @FormUrlEncoded
    @POST("/remind_student")
    void remind_student(@Field("device_id") String deviceId,
                        @Field("verify") String verify,
                        @Field("user_id") String userId,
                        @Field("group_id") String groupId,
                        @Field("suserid") String suserid,
                        Callback<Map<String,Boolean>> callback);

    /**
     * key_word and page come before the trio.
     */
    @GET("/search_group_new")
    void search_group_new(@Query("key_word") String keyWord,
                          @Query("page") int page,
                          @Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          Callback<SpecificLanGroups> callback);

    /**
     * Multipart with the answer sound file. situation and sound time are ints and are always sent;
     * group_id and group_date distinguish this from send_homework.
     */
    @Multipart
    @POST("/send_grouphomework")
    void send_grouphomework(@Part("device_id") String deviceId,
                            @Part("verify") String verify,
                            @Part("user_id") String userId,
                            @Part("homework_id") String homeworkId,
                            @Part("situation") int situation,
                            @Part("sentence") String sentence,
                            @Part("user_answer_sound") TypedFile userAnswerSound,
                            @Part("user_answer_sound_time") int userAnswerSoundTime,
                            @Part("group_id") String groupId,
                            @Part("group_date") String groupDate,
                            Callback<Map<String,String>> callback);

    /**
     * Same parts as send_grouphomework minus the group keys.
     */
    @Multipart
    @POST("/send_homework")
    void send_homework(@Part("device_id") String deviceId,
                       @Part("verify") String verify,
                       @Part("user_id") String userId,
                       @Part("homework_id") String homeworkId,
                       @Part("situation") int situation,
                       @Part("sentence") String sentence,
                       @Part("user_answer_sound") TypedFile userAnswerSound,
                       @Part("user_answer_sound_time") int userAnswerSoundTime,
                       Callback<Map<String,String>> callback);

    /**
     * course_code to set, returning the bean Success.
     */
    @FormUrlEncoded
    @POST("/setCurThemeCourse")
    void setCurThemeCourse(@Field("device_id") String deviceId,
                           @Field("verify") String verify,
                           @Field("user_id") String userId,
                           @Field("course_code") String courseCode,
                           Callback<com.evredor.bean.Success> callback);

    /**
     * Marks one id viewed, returning an untyped Map.
     */
    @FormUrlEncoded
    @POST("/set_homework_viewed")
    void set_homework_viewed(@Field("device_id") String deviceId,
                             @Field("verify") String verify,
                             @Field("user_id") String userId,
                             @Field("id") String id,
                             Callback<Map<String,Object>> callback);

    /**
     * start_date is a long and is always sent; model and chaptercode are Strings.
     */
    @FormUrlEncoded
    @POST("/set_learn_pattern")
    void set_learn_pattern(@Field("device_id") String deviceId,
                           @Field("verify") String verify,
                           @Field("user_id") String userId,
                           @Field("course_code") String courseCode,
                           @Field("model") String model,
                           @Field("chaptercode") String chaptercode,
                           @Field("start_date") long startDate,
                           Callback<Object> callback);

    /**
     * Same selected_ids[] encoding as del_manager.
     */
    @FormUrlEncoded
    @POST("/set_manager")
    void set_manager(@Field("device_id") String deviceId,
                     @Field("verify") String verify,
                     @Field("user_id") String userId,
                     @Field("group_id") String groupId,
                     @Field("selected_ids[]") List<String> selectedIds,
                     Callback<Map<String,Object>> callback);

    /**
     * code names the course, and this twin of studyCourseSticky is on its own path.
     */
    @FormUrlEncoded
    @POST("/studyCourseNonsticky")
    void studyCourseNonsticky(@Field("device_id") String deviceId,
                              @Field("verify") String verify,
                              @Field("user_id") String userId,
                              @Field("code") String code,
                              Callback<Map<String,Object>> callback);

    /**
     * Same key set as studyCourseNonsticky.
     */
    @FormUrlEncoded
    @POST("/studyCourseSticky")
    void studyCourseSticky(@Field("device_id") String deviceId,
                           @Field("verify") String verify,
                           @Field("user_id") String userId,
                           @Field("code") String code,
                           Callback<Map<String,Object>> callback);

    /**
     * Whole body supplied by the caller as a MultipartTypedOutput, as with create_card.
     */
    @POST("/updateUserInfo")
    void updateUserInfo(@Body MultipartTypedOutput multipartTypedOutput, Callback<UpdateUserInfo> callback);

    /**
     * Trio-only POST returning UserAccountInfo.
     */
    @FormUrlEncoded
    @POST("/userAccountInfo")
    void userAccountInfo(@Field("device_id") String deviceId,
                         @Field("verify") String verify,
                         @Field("user_id") String userId,
                         Callback<UserAccountInfo> callback);

    /**
     * device_id comes first, and verify is a field here rather than a session value.
     */
    @FormUrlEncoded
    @POST("/userRegister")
    void userRegister(@Field("device_id") String deviceId,
                      @Field("username") String username,
                      @Field("password") String password,
                      @Field("image") String image,
                      @Field("type") String type,
                      @Field("verify") String verify,
                      @Field("lan_code") String lanCode,
                      Callback<Register> callback);

    /**
     * plat_form and uid identify the external account, returning Sns.
     */
    @FormUrlEncoded
    @POST("/userThirdPartAskInfo")
    void userThirdPartAskInfo(@Field("device_id") String deviceId,
                              @Field("plat_form") String platForm,
                              @Field("uid") String uid,
                              @Field("avatar") String avatar,
                              @Field("name") String name,
                              @Field("gender") String gender,
                              @Field("lan_code") String lanCode,
                              Callback<Sns> callback);

    /**
     * Same tribe_id and selected_ids[] shape as add_members.
     */
    @FormUrlEncoded
    @POST("/user_leave")
    void user_leave(@Field("device_id") String deviceId,
                    @Field("verify") String verify,
                    @Field("user_id") String userId,
                    @Field("tribe_id") String tribeId,
                    @Field("selected_ids[]") List<String> selectedIds,
                    Callback<Map<String,Object>> callback);

    // Overloads with the argument lists the callers pass, on the same paths.

    @Multipart
    @POST("/homework/reply")
    void add_homework_reply(@Part("device_id") String deviceId,
                            @Part("verify") String verify,
                            @Part("user_id") String userId,
                            @Part("id") String homeworkId,
                            @Part("comment") String comment,
                            @Part("score") int score,
                            @Part("sound") TypedFile sound,
                            @Part("sound_time") int soundTime,
                            @Part("group_id") String groupId,
                            Callback<Object> callback);

    /**
     * Eleven-argument form: score and soundTime are primitives that are always sent, with reply_id
     * and to_user_id parts added.
     */
    @Multipart
    @POST("/homework/reply")
    void add_homework_reply(@Part("device_id") String deviceId,
                            @Part("verify") String verify,
                            @Part("user_id") String userId,
                            @Part("id") String homewokId,
                            @Part("comment") String comment,
                            @Part("score") int score,
                            @Part("sound") TypedFile sound,
                            @Part("sound_time") int soundTime,
                            @Part("reply_id") String replyId,
                            @Part("to_user_id") String toUserId,
                            Callback<Object> callback);

    /**
     * Eight-argument form without record_id, posting to the same path as the nine-argument aliPay.
     */
    @FormUrlEncoded
    @POST("/pay/ali_order")
    void aliPay(@Field("device_id") String deviceId,
                @Field("verify") String verify,
                @Field("user_id") String userId,
                @Field("product_id") String productId,
                @Field("course_code") String courseCode,
                @Field("group_id") String groupId,
                @Field("im_user_id") String imUserId,
                Callback<AliOrderParams> callback);

    /**
     * Unsigned form on the signed comment path, sending no sound or reply keys and parsing a Map.
     */
    @FormUrlEncoded
    @POST("/disv1/radio/v2/comment/pub")
    void comment_course_card(@Field("device_id") String deviceId,
                             @Field("verify") String verify,
                             @Field("user_id") String userId,
                             @Field("code") String courseCode,
                             @Field("card_id") String cardId,
                             @Field("comment") String comment,
                             Callback<Map<String,Object>> callback);

    /**
     * Unsigned form with course_code and version, parsed into CurrentCourse.
     */
    @GET("/studyv1/user/course/current")
    void getCurrentCourse(@Query("device_id") String deviceId,
                          @Query("verify") String verify,
                          @Query("user_id") String userId,
                          @Query("course_code") String courseCode,
                          @Query("version") String version,
                          Callback<CurrentCourse> callback);

    /**
     * Adds param8 to the getProducts keys.
     */
    @GET("/product/lists")
    void getProducts(@Query("device_id") String deviceId,
                     @Query("verify") String verify,
                     @Query("user_id") String userId,
                     @Query("product_type") String productType,
                     @Query("pay_area") String payArea,
                     @Query("plat_form") String platForm,
                     @Query("inner_product_version") String innerProductVersion,
                     @Query("param8") String param8,
                     Callback<Products> callback);

    /**
     * Unsigned read into SignState.
     */
    @GET("/capiv1/sign/state")
    void getSignState(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      Callback<SignState> callback);

    /**
     * Unsigned purchase check with course_code.
     */
    @GET("/store/relation_to_user")
    void hasPurchased(@Query("device_id") String deviceId,
                      @Query("verify") String verify,
                      @Query("user_id") String userId,
                      @Query("course_code") String courseCode,
                      Callback<CoursePurchaseState> callback);

    /**
     * Unsigned; the Java parameter partId is sent as activity_code.
     */
    @GET("/studyv1/activity/upload")
    void postPartResult(@Query("device_id") String deviceId,
                        @Query("verify") String verify,
                        @Query("user_id") String userId,
                        @Query("activity_code") String partId,
                        @Query("coins") String coins,
                        @Query("correct_hits") String correctHits,
                        @Query("learn_time") String learnTime,
                        @Query("correct_rate") String correctRate,
                        @Query("course_complete_rate") String courseCompleteRate,
                        Callback<Map<String,Object>> callback);

    /**
     * No codeLen key is sent, so the server picks its own length.
     */
    @FormUrlEncoded
    @POST("/user/get_sms_code_by_user")
    void resetVerify(@Field("device_id") String deviceId,
                     @Field("phonenumber") String telephone,
                     @Field("type") String type,
                     Callback<GeneralResult> callback);

    /**
     * Only email is posted; no device_id or lang.
     */
    @FormUrlEncoded
    @POST("/user/send_code")
    void retrieve_password_by_mail(@Field("email") String email, Callback<Object> callback);

    /**
     * No codeLen key, mirroring the three-field resetVerify.
     */
    @FormUrlEncoded
    @POST("/user/get_sms_code_by_guest")
    void sendVerify(@Field("device_id") String deviceId,
                    @Field("phonenumber") String telephone,
                    @Field("type") String type,
                    Callback<GeneralResult> callback);

    /**
     * The Java parameter chaptercode is sent as chapter_code, with no course_code.
     */
    @GET("/capiv1/user/course/set/current/chapter")
    void setCurChapter(@Query("device_id") String deviceId,
                       @Query("verify") String verify,
                       @Query("user_id") String userId,
                       @Query("chapter_code") String chaptercode,
                       Callback<Map<String,Object>> callback);

    /**
     * schedule_type replaces the level and reminder fields of the signed form.
     */
    @FormUrlEncoded
    @POST("/studyv1/plan/set")
    void setStudyPlan(@Field("device_id") String deviceId,
                      @Field("verify") String verify,
                      @Field("user_id") String userId,
                      @Field("course_code") String courseCode,
                      @Field("schedule_type") String scheduleType,
                      Callback<Map<String,Object>> callback);

    /**
     * Eight-argument form without record_id, paired with the aliPay overload above.
     */
    @FormUrlEncoded
    @POST("/pay/wx_order ")
    void wxPay(@Field("device_id") String deviceId,
               @Field("verify") String verify,
               @Field("user_id") String userId,
               @Field("product_id") String productId,
               @Field("course_code") String courseCode,
               @Field("group_id") String groupId,
               @Field("im_user_id") String imUserId,
               Callback<WXOrderParams> callback);
}
