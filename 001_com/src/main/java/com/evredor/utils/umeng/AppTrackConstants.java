/*
 * Declares string event identifiers, one per user action, grouped by app area: the Me tab with
 * settings, wallet and membership, subscriptions, the study home and learning screens, discovery
 * and course players, clock-in, the review notepad, and live room, gift and sign-in actions. The
 * earlier groups use camelCase field names with values built as Page_Area_Action joined by
 * underscores. The later groups use upper-case field names with short lowercase snake_case values.
 * The value is what identifies an event, so two fields with equal text would count as one.
 */
package com.evredor.utils.umeng;

public class AppTrackConstants {

    /**
     * A double underscore leaves the middle part empty: splitting "Me_List__Settings" on "_" gives
     * Me, List, an empty string and Settings, four pieces rather than three.
     */
    public static final String MeChooseSetting = "Me_List__Settings";
    /**
     * Settings entries carry Settings as both first and second part, so only the last part sets
     * them apart.
     */
    public static final String MeChooseSettingLanguage = "Settings_Settings_Language";
    public static final String MeChooseSettingBlacklist = "Settings_Settings_Blacklist";
    public static final String MeChooseSettingNotifications = "Settings_Settings_Notifications";
    public static final String MeChooseSettingAccountAndSecurity = "Settings_Settings_AccountAndSecurity";
    public static final String MeChooseSettingAboutTalkmate = "Me_List__AboutTalkmate";
    public static final String MeChooseSettingClearCache = "Settings_Settings_ClearCache";
    /**
     * This value has only two parts, Edit and PersonData, with no area part between them.
     */
    public static final String MeChooseEditProfile = "Edit_PersonData";
    public static final String MeChooseDictionary = "Me_List__Dictionary";
    public static final String MeChooseMessage = "Me_Message_Message";
    public static final String MeChooseFeedback = "Me_List__Feedback";
    public static final String MeChooseCertificate = "Me_List__Certificate";
    public static final String MeChooseFollowing = "Me_District__Following";
    public static final String MeChooseFollowers = "Me_District__Followers";
    public static final String MeChooseMoments = "Me_District__Moments";
    public static final String MeChooseWallet = "Me_List__Wallet";
    /**
     * Wallet events spread over three first parts, Wallet, CoinsRecharge and MyCoins, so no single
     * prefix matches all of them.
     */
    public static final String MeChooseWalletCoupons = "Wallet_Wallet__Coupons";
    public static final String MeChooseWalletCoin = "Wallet_Wallet__Coin";
    /**
     * The four recharge constants differ only in the trailing figure, 12, 68, 198 or 998, which is
     * the same in field name and value; nothing here states its unit.
     */
    public static final String MeChooseWalletCoinRecharge12 = "CoinsRecharge_Wallet__12";
    public static final String MeChooseWalletCoinRecharge68 = "CoinsRecharge_Wallet__68";
    public static final String MeChooseWalletCoinRecharge198 = "CoinsRecharge_Wallet__198";
    public static final String MeChooseWalletCoinRecharge998 = "CoinsRecharge_Wallet__998";
    public static final String MeChooseWalletCoinRecharge = "MyCoins_Wallet__Recharge";
    public static final String MeChooseWalletCoinTransactions = "MyCoins_Wallet__Transactions";
    public static final String MeChooseWalletCoinTasks = "MyCoins_Wallet__CoinTasks";
    /**
     * For membership events the entry uses All as its first part, while the others use VIPPLUS
     * with MemberCenter as the area.
     */
    public static final String MeChooseMembers = "All_MemberCenter";
    public static final String MeMembersChoose12Month = "VIPPLUS_MemberCenter__12MonthesVIPPLUS";
    public static final String MeMembersChoose3Month = "VIPPLUS_MemberCenter__2MonthesVIPPLUS";
    public static final String MeMembersChoose1Month = "VIPPLUS_MemberCenter__1MonthVIPPLUS";
    public static final String MeMembersChoosePaidHistory = "VIPPLUS_MemberCenter__PaidHistory";
    public static final String MeMembersBuyNow = "VIPPLUS_MemberCenter__BuyNow";
    /**
     * Activation code events: the Me list entry here, and the activate-now action on the code page
     * below.
     */
    public static final String MeChooseActiveCode = "Me_List__ActiveCode";
    public static final String MeChooseActiveCodeActivateNow = "ActiveCode_ActiveCode_ActivateNow";

    /**
     * Subscription events share the first part Subscribe; the area is FunctionBar for the two list
     * choices and ChangeCourse for picking an item.
     */
    public static final String SubscribeChooseOfficial = "Subscribe_FunctionBar_MySubscriptions";
    public static final String SubscribeChooseTheme = "Subscribe_FunctionBar_CoursesPurchased";
    public static final String SubscribeOfficialChooseItem = "Subscribe_ChangeCourse_ChangeStudyCourse";
    public static final String SubscribeThemeChooseItem = "Subscribe_ChangeCourse_ChangeDiscoverCourse";

    /**
     * End-of-lesson actions share the prefix EndOfLearningSystem_MyLeson_ and differ only in the
     * last part, such as OnceAgain or Exit.
     */
    public static final String StudyAgainForStudyResult = "EndOfLearningSystem_MyLeson_OnceAgain";
    public static final String ContinueStudyForStudyResult = "EndOfLearningSystem_MyLeson_Continue";
    public static final String FinishStudyForStudyResult = "EndOfLearningSystem_MyLeson_Finish";
    public static final String ClickStudyDataForStudyResult = "EndOfLearningSystem_MyLeson_MyDetailedScore";
    public static final String ExitStudyForStudyResult = "EndOfLearningSystem_MyLeson_Exit";

    /**
     * Only this entry starts with Study; the four actions after it use MyLevel as their first
     * part.
     */
    public static final String ChooseMyLevel = "Study_District_MyLevel";
    public static final String StartGradingTest = "MyLevel_District_GradingTest";
    public static final String ChooseStudyMethod = "MyLevel_District_StudyMethod";
    public static final String ChooseStudyVideo = "MyLevel_District_StudyVideo";
    public static final String ChoosePlaySound = "MyLevel_District_PlaySound";

    /**
     * Both goal events share MyStudy_District_ and differ only in the last part, SetGoals or
     * ReminderTime.
     */
    public static final String SetStudyGoals = "MyStudy_District_SetGoals";
    public static final String SetStudyGoalsCompleted = "MyStudy_District_ReminderTime";

    /**
     * Course list events under MyCourse_District_: choosing a level, choosing a course, or opening
     * details.
     */
    public static final String LearnedChooseLevel = "MyCourse_District_CourseLevel";
    public static final String LearnedChooseChapter = "MyCourse_District_ChooseCourse";
    public static final String LearnedViewChapterDetail = "MyCourse_District_SeeDetails";

    /**
     * This value starts with Study, while the next two start with ChooseLanguage, so they are
     * filed under different pages.
     */
    public static final String ChooseStudyData = "Study_District_Completed";
    public static final String ChooseAlphabeticalIndex = "ChooseLanguage_Study_AlphabeticalIndex";
    public static final String ChooseLanguageMap = "ChooseLanguage_Study_LanguageMap";

    /**
     * MyLeson is the area part here and in the lesson events that follow.
     */
    public static final String StartLearning = "StudyCourseCatalog_MyLeson_LearningSystem";
    public static final String SwitchCourseLevel = "Study_MyLeson_SwitchLevels";
    public static final String StudyEnterChapterDetail = "Study_MyLeson_EnterCourseCardEntrance";
    /**
     * Like Study_DiscoverCourse__Time further down, this value has an empty third part before
     * Time, giving Study, MyLeson, an empty string and Time.
     */
    public static final String StudyLearnTime = "Study_MyLeson__Time";

    /**
     * Lesson events are told apart by their first part, which names the screen: LearningSystem,
     * LearningSystemExit, LearningSystemSettings or StudyCourseCatalog.
     */
    public static final String ClickExitLearnSystem = "LearningSystem_MyLeson_Exit";
    public static final String ClickScoringRules = "StudyCourseCatalog_MyLeson_ScoringRules";
    public static final String ClickVideoClass = "StudyCourseCatalog_MyLeson_VideoClass";
    public static final String ClickPlayQuestionSound = "LearningSystem_MyLeson_PlaySound";
    public static final String StudyFormCollected = "LearningSystem_MyLeson_Collection";
    public static final String ClickSkipForRepeatReading = "LearningSystem_MyLeson_Skip";
    public static final String ExitLearnSystem = "LearningSystemExit_MyLeson_Exit";
    public static final String CancelExitLearnSystem = "LearningSystemExit_MyLeson_Back";
    public static final String ClickLearnFeedback = "LearningSystemSettings_MyLeson_Error";
    /**
     * The two switch events differ only in their last part, Dictionary or Voice.
     */
    public static final String ToggleDictionarySwitch = "LearningSystemSettings_MyLeson_Dictionary";
    public static final String ToggleVoiceSwitch = "LearningSystemSettings_MyLeson_Voice";
    public static final String ClickContinueLearning = "LearningSystem_MyLeson_Continue";
    public static final String ClickLearnSettings = "LearningSystem_MyLeson_Settings";

    /**
     * Follow-up reading events use LearningSystemFollowUp as their first part.
     */
    public static final String ClickPlayMySoundForRepeatReading = "LearningSystemFollowUp_MyLeson_PlaySound";
    public static final String ReadAgainForRepeatReading = "LearningSystemFollowUp_MyLeson_ReadAgain";

    /**
     * DiscoverChooseLanguage and DiscoverSelectedLanguage use the same words with the first two
     * parts swapped, Discover_ChooseLanguages against ChooseLanguages_Discover, so they are
     * separate events.
     */
    public static final String DiscoverChooseLanguage = "Discover_ChooseLanguages_ChooseLanguages";
    public static final String DiscoverSelectedLanguage = "ChooseLanguages_Discover_ChooseLanguages";
    public static final String DiscoverChooseBanner = "Discover_Banner_Banner";
    public static final String DiscoverSearch = "Discover_Search_Search";
    public static final String DiscoverChooseMySubscribe = "Discover_District_MySubscribe";
    public static final String DiscoverChooseCourse = "Discover_DiscoverCourse_DiscoverCourse";
    public static final String DiscoverChooseCourseRanking = "Discover_District_CourseRanking";
    public static final String DiscoverChoosePlayer = "Discover_Player_Player";
    public static final String DiscoverChooseCatalogue = "Discover_District_Catalogue";

    /**
     * Video and audio lesson events share DiscoverCourse as their area; video has Courses and
     * Interact actions, and audio has Radio instead.
     */
    public static final String VideoCourseChooseIntroduction = "VideoLessons_DiscoverCourse_Introduction";
    public static final String VideoCourseChooseSubscribe = "VideoLessons_DiscoverCourse_Subscribe";
    public static final String VideoCourseChooseCourses = "VideoLessons_DiscoverCourse_Courses";
    public static final String VideoCourseChooseShare = "VideoLessons_DiscoverCourse_Share";
    public static final String VideoCourseChooseInteract = "VideoLessons_DiscoverCourse_Interact";
    public static final String AudioCourseChooseIntroduction = "AudioLessons_DiscoverCourse_Introduction";
    public static final String AudioCourseChooseSubscribe = "AudioLessons_DiscoverCourse_Subscribe";
    public static final String AudioCourseChooseRadio = "AudioLessons_DiscoverCourse_Radio";
    public static final String AudioCourseChooseShare = "AudioLessons_DiscoverCourse_Share";
    public static final String DiscoverVideoCourseLearnTime = "Study_DiscoverCourse__Time";

    /**
     * This value has four parts, one more than the three-part values around it.
     */
    public static final String ChangeCurrentCourse = "Talkmate_Study_ChooseLanguage_ChangeCourse";
    public static final String ChooseStudyLanguage = "ChooseLanguage_Study_ChooseLanguage";
    public static final String ChooseStudyCourse = "ChooseLanguage_Study_ChangeCourse";
    public static final String ChooseLearnedChapter = "Study_District_Learned";
    public static final String ClickHomePageBanner = "Study_Banner_Banner";
    /**
     * For clock-in, the entry sits under Study_Clock; the remaining events use ClockIn as both
     * first and second part.
     */
    public static final String ChooseClockIn = "Study_Clock_ClockIn";
    public static final String CancelClockIn = "ClockIn_ClockIn_ClockInCancel";
    public static final String StartClockIn = "ClockIn_ClockIn_ClockIn";
    public static final String ClockInCompleted = "ClockIn_ClockIn_Finish";
    public static final String ClockInCompletedCancel = "ClockIn_ClockIn_Signed";
    public static final String ClockInRecording = "ClockIn_ClockIn_Recording";
    public static final String ClockInShare = "ClockIn_ClockIn_Share";
    public static final String ClockInPlaySound = "ClockIn_ClockIn_PlaySound";

    // 复习笔记组件
    public static final String ReviewBookHomePage = "Me_List__Notepad";
    /**
     * Field names say Review while values say Notepad; ReviewGeneral fields map to the
     * RegularPattern area and ReviewSmart fields to TheMemoryModel, so ReviewSmartAutoSpeak gives
     * Notepad_TheMemoryModel_ListeningReview.
     */
    public static final String ReviewBookSwitchMode = "Me_Notepad__SwitchMode";
    public static final String ReviewGeneralWrongContent = "Notepad_RegularPattern_WrongQuestionBank";
    public static final String ReviewGeneralClickChapter = "Notepad_RegularPattern_ChooseCourse";
    public static final String ReviewGeneralRepeatReading = "Notepad_RegularPattern_RepeatingReview";
    public static final String ReviewGeneralAutoSpeak = "Notepad_RegularPattern_ListeningReview";
    public static final String ReviewGeneralSwitchLevel = "Notepad_RegularPattern_TheLevelSwitch";
    public static final String ReviewSmartWrongContent = "Notepad_TheMemoryModel_WrongQuestionBank";
    public static final String ReviewSmartReviewNow = "Notepad_TheMemoryModel_Reviewe";
    public static final String ReviewSmartStudyNow = "Notepad_TheMemoryModel_LearnNow";
    public static final String ReviewSmartIntroduce = "Notepad_TheMemoryModel_Introduce";
    public static final String ReviewSmartRepeatReading = "Notepad_TheMemoryModel_RepeatingReview";
    public static final String ReviewSmartAutoSpeak = "Notepad_TheMemoryModel_ListeningReview";
    /**
     * Result actions use Notepad as both first and second part and name no mode.
     */
    public static final String ReviewResultOnceAgain = "Notepad_Notepad_AnotherGroup";
    public static final String ReviewResultNextTime = "Notepad_Notepad_DoItNextTime";


    //语音伙伴功能
    public static final String AISPEAK_CLOSE = "AIspeak_close";

    //直播主播向App发起RTC连线
    public static final String LIVE_INRTC = "live_inRTC";

    //直播主播主动关闭RTC连线
    public static final String LIVE_OUTRTC = "live_outRTC";

    //直播对话翻译开关
    public static final String LIVE_CHAT_TRANSLATE = "live_chat_translate";

    //直播展示对话翻译
    public static final String LIVE_SHOW_TRANSLATE = "live_show_translate";

    //直播转播退出
    public static final String LIVE_EXIT = "live_exit";

    //直播翻译编辑页保存
    public static final String LIVE_TRANSLATE_SAVE = "live_translate_save";

    //直播翻译编辑页发送
    public static final String LIVE_TRANSLATE_SEND = "live_translate_send";

    //直播用户发起RTC连线
    public static final String LIVE_WANT_SPEAK = "live_want_speak";

    //直播查看用户的资料卡
    public static final String LIVE_SHOW_USER_CARD = "live_show_user_card";

    //直播分享直播间功能
    public static final String LIVE_SHAREROOM = "live_shareRoom";

    //直播用户发起RTC连线弹窗-取消
    public static final String LIVE_INRTC_ALERT = "live_inRTC_alert";

    //直播间切换语言
    public static final String LIVEROOM_CHANGELANGUAGE = "liveRoom_changeLanguage";


    //直播间发送消息
    public static final String LIVE_SEND_MESSAGE = "live_send_message";

    //购买礼物view 支付点击
    public static final String PAY_FOR_GIFT = "pay_for_gift";

    //购买礼物view 支付成功
    public static final String PLACE_ODER_SUCCESS_GIFT = "place_oder_success_gift";

    //购买礼物view 支付失败
    public static final String PLACE_ODER_FAIL_GIFT = "place_oder_fail_gift";

    //发送礼物
    public static final String SEND_GIFT = "send_gift";

    //用户激活
    public static final String USER_ACTIVATION = "user_activation";

    //用户签到领奖点击
    public static final String CLICK_SIGNIN = "click_signIn";

    //点击播放语音
    public static final String PLAY_VOICE = "play_voice";

    //用户签到语音
    public static final String SIGNIN_SEND_VOICE = "signIn_send_voice";

    //用户签到 领取奖励
    public static final String SIGNIN_GET_REWARD = "signIn_get_reward";
    /**
     * Part完成时退出
     */
    public static final String PART_EXIT = "Part_exit";
    /**
     * 练题中导航栏
     */
    public static final String LEARNING_TASK = "Learning_task";
}
