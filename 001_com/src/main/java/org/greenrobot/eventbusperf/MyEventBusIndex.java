/*
 * Builds a fixed lookup table that maps subscriber classes to the event-handler methods each one
 * declares, so EventBus can register those classes without scanning their methods by reflection.
 * The static initializer runs once, when the class is first initialized, and passes every entry
 * through putIndex into one shared HashMap keyed by the subscriber's Class object. After that the
 * map is only read: getSubscriberInfo does an exact-class lookup and returns the stored entry or
 * null. Each method entry pairs a handler name with its event parameter type and delivers on
 * ThreadMode.MAIN, and exactly one entry asks for sticky delivery.
 */
package org.greenrobot.eventbusperf;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Index of subscriber classes and their event handler methods. */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * The static initializer fills this map and getSubscriberInfo reads it. Keys are exact Class
     * objects, so a subclass of a listed class never matches its parent's key in a direct get. The
     * field is final, but the map itself is mutable, and only putIndex writes to it.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // This must stay ahead of every putIndex call below, because the initializer runs top to
        // bottom. If it ran later, the first putIndex would hit a null map and class
        // initialization would fail. The JVM finishes this whole block before any thread can call
        // getSubscriberInfo, so lookups always see the complete table.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Every entry has the same shape: the subscriber class, true for the library's
        // shouldCheckSuperclass argument, and an array of method descriptors. Each descriptor
        // holds a handler name and its single event parameter type. EventBus resolves the real
        // Method from that name and type when an instance registers. Renaming a handler, or
        // changing its parameter, without updating the string here makes that lookup fail at
        // registration.
        putIndex(new SimpleSubscriberInfo(com.evredor.subscribe.ui.fragment.SubscribeUnofficialFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.subscribe.event.SubscribedCourseEvent.class, ThreadMode.MAIN),
        }));

        // This class and GradeExamPreviewLoadingActivity further down both take
        // DownloadedOneFileResEvent. One post of that event therefore reaches every registered
        // instance of either class.
        putIndex(new SimpleSubscriberInfo(com.evredor.exam.activity.ExamPreviewLoadingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.DownloadedOneFileResEvent.class, ThreadMode.MAIN),
        }));

        // Names such as loadingEvent and getAuthenticationEvent work the same as
        // onEventMainThread, because matching uses the stored string and not a naming convention.
        // TalkFragment, IQExoticaFragment and MineTalkFragment list the same pair of events, in
        // differing order.
        putIndex(new SimpleSubscriberInfo(com.evredor.talklive.fragment.TalkHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loadingEvent", com.evredor.bean.event.CloseLoadingEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getAuthenticationEvent", com.evredor.subscribe.event.AuthenticationEvent.class, ThreadMode.MAIN),
        }));

        // This class, SelectLanSceneActivity and SelectDialectSceneActivity all react to
        // CloseSelectDialectScenePape. A single post reaches every registered instance of any of
        // the three.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.feed.lantopic.SelectPoemSceneActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.feed.CloseSelectDialectScenePape.class, ThreadMode.MAIN),
        }));

        // Both descriptors use the name onEventMainThread. They are Java overloads in the
        // subscriber class, so their event parameter types must differ, and the index keeps them
        // apart by that type.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.feed.FeedsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.feed.UpdateFeedsList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        // MusicStopEvent is shared by many small screens in the mine package, which each list it
        // as their only handler.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentModifyPwd.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // This TranslateFragment and the one in the translate.ui.fragment package further down are
        // different classes. They form separate map keys and do not overwrite each other, although
        // both declare onMessEvent for MessEvent.
        putIndex(new SimpleSubscriberInfo(com.evredor.talklive.dialog.TranslateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessEvent", com.evredor.translate.event.MessEvent.class, ThreadMode.MAIN),
        }));

        // UpdatePersonInfoEvent appears in many entries across feeds, course, chat and settings
        // screens. One post of it fans out to every registered instance of each of them, and each
        // handler runs on the main thread.
        putIndex(new SimpleSubscriberInfo(com.evredor.subscribe.ui.fragment.SubscribeOfficialFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.utils.UpdateCurrentCourseEvent.class, ThreadMode.MAIN),
        }));

        // PayResultEvent is listed for several purchase and recharge screens, including
        // CoinRechargeActivity, BaseLiveDetailActivity, BaseRadioDetailsActivity,
        // BaseMateVideoActivity, CoinsRechargeDialogActivity and BaseBuyMemberInfoActivity.
        putIndex(new SimpleSubscriberInfo(com.evredor.ielts.ui.dialog.RechargeDialogActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.PayResultEvent.class, ThreadMode.MAIN),
        }));

        // A base class is keyed under its own Class. While EventBus searches a registering
        // subclass, it moves up the superclass chain and queries the index at each step, and that
        // is how an instance of a subclass reaches this entry.
        putIndex(new SimpleSubscriberInfo(com.evredor.course.ui.activity.chapterDetail.BaseChapterDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
        }));

        // This entry shares SubscribedCourseEvent with SubscribeUnofficialFragment.
        // MateHomeFragment receives the same event through a handler named isSub.
        putIndex(new SimpleSubscriberInfo(com.evredor.subscribe.ui.fragment.AccompanyingVideoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.subscribe.event.SubscribedCourseEvent.class, ThreadMode.MAIN),
        }));

        // A service subscribes here as well as screens. ThreadMode.MAIN runs the handler at once
        // when the post comes from the main thread, and otherwise queues it onto the main thread.
        putIndex(new SimpleSubscriberInfo(com.evredor.exam.service.ResourceLoadingService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.DownloadEvaluationResEvent.class, ThreadMode.MAIN),
        }));

        // This class and EenagerModelStatusActivity at the end of the table both listen for
        // UpdateEenagerModelEvent.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.EenagerModelInputActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateEenagerModelEvent.class, ThreadMode.MAIN),
        }));

        // Same handler name and event type as the other TranslateFragment and CameraNewActivity.
        // Each class still needs its own entry, because lookups never share entries across
        // unrelated keys.
        putIndex(new SimpleSubscriberInfo(com.evredor.translate.ui.fragment.TranslateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessEvent", com.evredor.translate.event.MessEvent.class, ThreadMode.MAIN),
        }));

        // An entry only describes methods. This class receives PayResultEvent only while an
        // instance is registered with the bus.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.CoinRechargeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.PayResultEvent.class, ThreadMode.MAIN),
        }));

        // MusicPlayerEvent appears only here, so PlayMusicService is the sole indexed receiver of
        // that type.
        putIndex(new SimpleSubscriberInfo(com.evredor.services.PlayMusicService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicPlayerEvent.class, ThreadMode.MAIN),
        }));

        // StudyChatActivity, FreeTalkActivity, FreeScriptActivity, NativeAIChatActivity,
        // PracticeActivity, PartnerTalkActivity and ExaminerListActivity all share this same pair
        // of BuyShowCoinsSuccessEvent and UpdatePersonInfoEvent handlers.
        putIndex(new SimpleSubscriberInfo(com.evredor.freeTalk.ui.activity.StudyChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.BuyShowCoinsSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        // Two overloads handle two distinct event types. Renaming either parameter class means
        // updating the matching descriptor here.
        putIndex(new SimpleSubscriberInfo(com.evredor.speechScore.ui.activity.KidLearnOverActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.utils.EventBus.FinishCurrentPageEvent.class, ThreadMode.MAIN),
        }));

        // MateVoteListFragment uses getRefreshEvent for MateCompetitionShareEvent.
        // MateCompetitionListFragment and MateCompetitionFragment reuse the same method name for
        // other event types.
        putIndex(new SimpleSubscriberInfo(com.evredor.mate.fragment.MateVoteListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getRefreshEvent", com.evredor.mate.entity.MateCompetitionShareEvent.class, ThreadMode.MAIN),
        }));

        // BaseCourseDetailsFragment is a base class keyed under itself. Subclasses reach it
        // through the superclass walk during registration.
        putIndex(new SimpleSubscriberInfo(com.evredor.radio.ui.fragment.BaseCourseDetailsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentTelephonebind.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentTelephoneVerify.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // MusicCompleteEvent and MusicStopEvent arrive as separate overloads. BaseCardListFragment
        // further down declares the same pair.
        putIndex(new SimpleSubscriberInfo(com.evredor.radio.ui.activity.card.BaseCardDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicCompleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // UpdateMemberStateChangedEvent is shared by many learning and member screens, so one post
        // refreshes each registered instance.
        putIndex(new SimpleSubscriberInfo(com.evredor.speechScore.ui.activity.EvaluationGuideActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.rongyun.ui.activity.SearchFriendActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.feed.olympic.OlympicTopicFeedsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentMine.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePeachEvent.class, ThreadMode.MAIN),
        }));

        // A custom view class can subscribe too. It receives MusicStopEvent only while it is
        // registered.
        putIndex(new SimpleSubscriberInfo(com.evredor.view.musicSloading.LoadingIndicatorView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.course.ui.fragment.home.StudyTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        // StudyTabFragment above and this BaseStudyTabFragment have separate entries. If
        // StudyTabFragment extends this class, each level still resolves its own handler from its
        // own entry.
        putIndex(new SimpleSubscriberInfo(com.evredor.course.ui.fragment.home.BaseStudyTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        // AccountChangeEvent appears only in this entry.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.CoinDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.AccountChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.AccountSafetyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        // This entry has seven handlers, the most in the table, under four different method names.
        // Each descriptor is resolved independently by name and event type, so their order in the
        // array has no bearing on which one runs for a given event.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.StudyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.ChangeCurrentTabEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.CurCourseChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateUserAccountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getApplyEvent", com.evredor.mate.entity.MateCompetitionFinishApplyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.RongIMReconnectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loadingEvent", com.evredor.bean.event.CloseLoadingEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("joinRoomEvent", com.evredor.bean.event.JoinRoomEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.feed.NormalTopicDetaiFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.MyFansActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        // CameraNewActivity joins the two TranslateFragment classes as a MessEvent receiver
        // through onMessEvent.
        putIndex(new SimpleSubscriberInfo(com.evredor.translate.ui.CameraNewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessEvent", com.evredor.translate.event.MessEvent.class, ThreadMode.MAIN),
        }));

        // BusEvent from the utils package appears only here.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.LearnActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.utils.BusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.FindTalkFriendsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        // This class handles UserCoursePaySuccessEvent and PayResultEvent through separate
        // overloads. BaseRadioDetailsActivity declares the same two.
        putIndex(new SimpleSubscriberInfo(com.evredor.live.ui.acitivity.BaseLiveDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UserCoursePaySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.ielts.ui.fragment.IELTSFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        // UpdateOlympicEnrolledEvent has this single indexed subscriber.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.feed.olympic.OlympicTopicDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.feed.UpdateOlympicEnrolledEvent.class, ThreadMode.MAIN),
        }));

        // Same events as TalkHomeFragment, TalkFragment and MineTalkFragment. Array order differs
        // between them but does not affect delivery.
        putIndex(new SimpleSubscriberInfo(com.evredor.talklive.fragment.IQExoticaFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getAuthenticationEvent", com.evredor.subscribe.event.AuthenticationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loadingEvent", com.evredor.bean.event.CloseLoadingEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.ReportActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // Two handlers with different names cover two refresh event types from the mate.entity
        // package.
        putIndex(new SimpleSubscriberInfo(com.evredor.mate.fragment.MateCompetitionListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getRefreshEvent", com.evredor.mate.entity.MateCompetitionUploadRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getItemRefreshEvent", com.evredor.mate.entity.MateCompetitionItemRefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.talklive.fragment.MineTalkFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loadingEvent", com.evredor.bean.event.CloseLoadingEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getAuthenticationEvent", com.evredor.subscribe.event.AuthenticationEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.freeTalk.ui.activity.FreeTalkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.BuyShowCoinsSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        // isSub is just the stored method name. EventBus calls it for SubscribedCourseEvent
        // exactly as it would call onEventMainThread.
        putIndex(new SimpleSubscriberInfo(com.evredor.mate.fragment.MateHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("isSub", com.evredor.subscribe.event.SubscribedCourseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.mate.event.RefreshMateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.freeTalk.ui.activity.FreeScriptActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.BuyShowCoinsSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.exam.activity.grade.GradeExamPreviewLoadingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.DownloadedOneFileResEvent.class, ThreadMode.MAIN),
        }));

        // Four overloads take event types from four packages. Moving any of those event classes
        // changes the class literal that must be written here.
        putIndex(new SimpleSubscriberInfo(com.evredor.courseBasic.ui.fragment.BasicCourseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.utils.UpdateCurrentCourseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.courseImprove.model.event.UpdateCurrentLevelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.courseBasic.model.event.HomePageLoadCompletedEvent.class, ThreadMode.MAIN),
        }));

        // ClockInLanguageEvent appears only here.
        putIndex(new SimpleSubscriberInfo(com.evredor.clockin.activity.ClockInActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.clockin.event.ClockInLanguageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.feed.MyFeedsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentIntroduction.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.freeTalk.ui.activity.NativeAIChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.BuyShowCoinsSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.login.ui.activity.SelectPartnerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.ielts.ui.activity.PracticeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.BuyShowCoinsSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.dictionary.ui.fragment.BaseStudyCardFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
        }));

        // MyContestActivity takes MateCompetitionRefreshEvent through onEventMainThread, while
        // MateCompetitionFragment handles the same type through getRefreshEvent.
        putIndex(new SimpleSubscriberInfo(com.evredor.contest.ui.activity.MyContestActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.mate.entity.MateCompetitionRefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.course.ui.fragment.base.BaseRepeatReadingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.feed.lantopic.SelectLanSceneActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.feed.CloseSelectDialectScenePape.class, ThreadMode.MAIN),
        }));

        // Three overloads. UpdateCurrentLevelEvent is shared with BasicCourseFragment, and
        // GradeTestCompletedEvent appears only here.
        putIndex(new SimpleSubscriberInfo(com.evredor.courseImprove.ui.fragment.ImproveCourseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.courseImprove.model.event.UpdateCurrentLevelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.exam.event.GradeTestCompletedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.member.ui.fragment.MemberFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
        }));

        // UpdateMemberStateChangedEvent and UpdateMemberStateEvent are different classes, so they
        // count as two separate handlers.
        putIndex(new SimpleSubscriberInfo(com.evredor.radio.ui.activity.course.BaseRadioDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.PayResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UserCoursePaySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.SettingsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.MyFollowingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.mate.base.BaseMateVideoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.PayResultEvent.class, ThreadMode.MAIN),
        }));

        // BuyCoinSuccessEvent is a different type from BuyShowCoinsSuccessEvent, and only this
        // fragment is indexed for it.
        putIndex(new SimpleSubscriberInfo(com.evredor.course.ui.fragment.heart.BuyCoinFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.BuyCoinSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.radio.ui.fragment.BaseCardListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicCompleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.freeTalk.ui.activity.PartnerTalkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.BuyShowCoinsSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.feed.lantopic.LanTopicFeedsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        // Five handlers, including app foreground and background events from the
        // talklive.bean.event package. Each runs on the main thread in the order the events are
        // posted.
        putIndex(new SimpleSubscriberInfo(com.evredor.talklive.activity.TalkRoomActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.GeneratePromptBoardEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.RefreshAvatarEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.ShowGiftEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.talklive.bean.event.AppForegroundEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.talklive.bean.event.AppBackgroundEvent.class, ThreadMode.MAIN),
        }));

        // This class handles CloseLoadingEvent through onEventMainThread, where other talk screens
        // use loadingEvent. Only the name string differs.
        putIndex(new SimpleSubscriberInfo(com.evredor.talklive.activity.RealPartnerListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.CloseLoadingEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.kid.ui.activity.KidTeachingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentNickName.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.feed.DialectFeedsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.ielts.ui.activity.ExaminerListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.BuyShowCoinsSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.mine.ui.activity.CouponsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentTelephoneUnbind.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.kid.ui.fragment.form.IflyBaseMiniFormFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.talklive.fragment.TalkListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loadingEvent", com.evredor.bean.event.CloseLoadingEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.UpdateRegionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // UpdateCurrentCourseEvent and EvaluateCompletedEvent are also handled by
        // StudyGuideFragment and SubscribeOfficialFragment, each for one of the two.
        putIndex(new SimpleSubscriberInfo(com.evredor.course.ui.fragment.home.CourseTableFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.utils.UpdateCurrentCourseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.EvaluateCompletedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.talklive.activity.CoinsRechargeDialogActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.PayResultEvent.class, ThreadMode.MAIN),
        }));

        // This is the same pair of events as TalkHomeFragment, in the reverse order.
        putIndex(new SimpleSubscriberInfo(com.evredor.talklive.fragment.TalkFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getAuthenticationEvent", com.evredor.subscribe.event.AuthenticationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loadingEvent", com.evredor.bean.event.CloseLoadingEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.feed.dialect.SelectDialectSceneActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.feed.CloseSelectDialectScenePape.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.FeedbackSuccessActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // This base purchase activity is keyed under itself. Its subclasses reach this entry
        // through the superclass search.
        putIndex(new SimpleSubscriberInfo(com.evredor.member.ui.activity.BaseBuyMemberInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.discovery.ui.activity.RadioTypeListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.review.ui.fragment.base.BaseRevisionRepeatReading.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentFeedback.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // UpdateContestTimeLineEvent appears only in this entry.
        putIndex(new SimpleSubscriberInfo(com.evredor.contest.ui.fragment.ContestTimeLineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.contest.model.UpdateContestTimeLineEvent.class, ThreadMode.MAIN),
        }));

        // getApplyEvent for MateCompetitionFinishApplyEvent also appears in StudyActivity, so one
        // post reaches registered instances of both classes.
        putIndex(new SimpleSubscriberInfo(com.evredor.mate.fragment.MateCompetitionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getRefreshEvent", com.evredor.mate.entity.MateCompetitionRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getApplyEvent", com.evredor.mate.entity.MateCompetitionFinishApplyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.course.ui.fragment.home.StudyGuideFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.EvaluateCompletedEvent.class, ThreadMode.MAIN),
        }));

        // This is the only descriptor with the five-argument form: priority 0, the same as the
        // default, and sticky true. When StudyMatesFragment registers, EventBus hands it the last
        // UnReadEvent posted with postSticky, if the bus still holds one.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.feed.StudyMatesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UnReadEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.feed.detail.FeedDetaiBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        // This is the last entry. It shares UpdateEenagerModelEvent with
        // EenagerModelInputActivity.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.EenagerModelStatusActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", com.evredor.bean.event.UpdateEenagerModelEvent.class, ThreadMode.MAIN),
        }));
    }

    /**
     * Keys the entry by the class it reports through getSubscriberClass. HashMap.put overwrites,
     * so a second entry for the same Class would silently replace the first. Only the static
     * initializer calls this.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus queries each registered index with the class being searched, and then with each
     * superclass in turn. A direct get never matches a subclass to a parent's key, so inheritance
     * is handled only by that walk. A null argument finds nothing, because no null key is ever
     * stored.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return exactly what the map gave back: the stored entry, or null for an
        // unlisted class. On null, EventBus tries other indexes or falls back to reflection for
        // that class.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
