/*
 * Maps subscriber classes to precomputed descriptions of their event-handling methods. A
 * greenrobot EventBus given this index can then find a subscriber's handlers by name and parameter
 * type instead of scanning every method with reflection. A static initializer builds one
 * SimpleSubscriberInfo per class and stores it through putIndex in a single HashMap keyed by the
 * subscriber's Class; the map is filled once, during class initialization, and only read
 * afterwards. When an object is registered, the library's method finder calls getSubscriberInfo
 * for that class and each superclass it walks, and treats null as not indexed. Every handler
 * listed is named onEventMainThread and uses ThreadMode.MAIN.
 */
package com.renmenex.eventbus;

import com.evredor.bean.UpdateDownloadStateEvent;
import com.evredor.bean.UpdateLessonScheduleEvent;
import com.evredor.bean.event.AccountChangeEvent;
import com.evredor.bean.event.AddFollowersEvent;
import com.evredor.bean.event.BankCardEvent;
import com.evredor.bean.event.ClassRefreshEvent;
import com.evredor.bean.event.ConversationTopEvent;
import com.evredor.bean.event.CourseDataReadyEvent;
import com.evredor.bean.event.CourseLoadingEvent;
import com.evredor.bean.event.DeleteChapterEvent;
import com.evredor.bean.event.DeleteCourseEvent;
import com.evredor.bean.event.DoneSelectShareOneEvent;
import com.evredor.bean.event.DownloadEvaluationResEvent;
import com.evredor.bean.event.DownloadedOneFileResEvent;
import com.evredor.bean.event.EvaluateCompletedEvent;
import com.evredor.bean.event.FormUpdateEvent;
import com.evredor.bean.event.GoLearnCourseEvent;
import com.evredor.bean.event.IndexCorrectionEvent;
import com.evredor.bean.event.IndexHomeworkReplyEvent;
import com.evredor.bean.event.LogoutEvent;
import com.evredor.bean.event.MusicCompleteEvent;
import com.evredor.bean.event.MusicPlayerEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.NetStateChangeEvent;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.bean.event.ProfileIdentificationEvent;
import com.evredor.bean.event.ReadingDoneEvent;
import com.evredor.bean.event.ReadingReplyEvent;
import com.evredor.bean.event.RefreshReadingEvent;
import com.evredor.bean.event.RelearnCourseEvent;
import com.evredor.bean.event.RemeberEvent;
import com.evredor.bean.event.StudyConfigChangedEvent;
import com.evredor.bean.event.UnAddFriendEvent;
import com.evredor.bean.event.UnReadEvent;
import com.evredor.bean.event.UpdateApplyStatusEvent;
import com.evredor.bean.event.UpdateAttendClassEvent;
import com.evredor.bean.event.UpdateChapterList;
import com.evredor.bean.event.UpdateClassEvent;
import com.evredor.bean.event.UpdateCollectionEvent;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.event.UpdateRegularMemberEvent;
import com.evredor.bean.event.UpdateStudyCoinsEvent;
import com.evredor.bean.event.UpdateTicketEvent;
import com.evredor.bean.event.UpdateTribeInfoEvent;
import com.evredor.bean.event.UpdateTribeStateEvent;
import com.evredor.bean.event.UpdateTribesEvent;
import com.evredor.bean.event.UserCoursePaySuccessEvent;
import com.evredor.utils.BusEvent;
import com.evredor.utils.Constants.CourseAddEvent;
import com.evredor.utils.Constants.CourseListChangesEvent;
import com.evredor.utils.Constants.CurCourseUpdateEvent;
import com.evredor.utils.Constants.ThemeCourseAddEvent;
import com.evredor.utils.EventBus.DownloadEvent;
import com.evredor.utils.UpdateCurCourseEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the library's single lookup contract, SubscriberInfoIndex. An instance holds no state
 * of its own, so any number of instances share the one static map and return identical results.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber Class, not by a supertype or interface, so a lookup for a
     * subclass of a listed class misses even though that subclass inherits the listed handlers.
     * Written only inside the static block and read only in getSubscriberInfo; the JVM's
     * class-initialization rules make the finished map visible to any thread that later calls the
     * getter.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must be assigned before the first putIndex call below, because putIndex writes into this
        // field; moving it later would make class initialization fail with an
        // ExceptionInInitializerError caused by a NullPointerException.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry pairs a subscriber class with the handlers the library will subscribe. The
        // boolean true is passed as the library's shouldCheckSuperclass flag, and each
        // SubscriberMethodInfo names a method and the single event type it takes, with the
        // three-argument form leaving priority at 0 and sticky off. This class has five
        // onEventMainThread overloads told apart only by parameter type, so registering one
        // instance creates five subscriptions, one per event type.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.ChapterListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdateChapterList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdatePersonInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CourseDataReadyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RelearnCourseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
        }));

        // A one-handler entry: a registered instance receives only MusicStopEvent posts. If the
        // handler in the class is renamed or its parameter type changes, this entry must change
        // with it, because the library resolves the method by exactly this name and type when the
        // subscriber registers.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentDraftCourse1.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentNickName.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.SpecificLanguageCourseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.SettingRemarkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // One of eight classes indexed for StudyConfigChangedEvent: this one,
        // Fragment_makesentence, Fragment_fillgap, fm_singlechoice, MixingFormFragment,
        // MultiChoiceFragment, Fragment_auto_speak and SpellFragment. A single post of that type
        // reaches every registered instance among them.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.learnanim.RepeateReadingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", StudyConfigChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.learnanim.Fragment_makesentence.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", StudyConfigChangedEvent.class, ThreadMode.MAIN),
        }));

        // UpdateTribeStateEvent appears in no other entry, so instances of this class are its only
        // indexed subscribers; a post made while none is registered reaches no indexed handler.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.share.SelectShareOneActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdateTribeStateEvent.class, ThreadMode.MAIN),
        }));

        // NetStateChangeEvent is indexed for two classes, this fragment and ConversationFragment.
        // Both handle it in MAIN mode, so a post from a background thread is queued to the main
        // thread instead of running on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.Discovery.DiscoveryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", NetStateChangeEvent.class, ThreadMode.MAIN),
        }));

        // Three overloads. UpdatePersonInfoEvent is non-sticky here, unlike the same type in the
        // DeveloperHomeActivity entry, so this fragment sees only posts made while it is
        // registered.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentMine.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdatePersonInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileIdentificationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateTicketEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.HomeworkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.NewFriendsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.homework.BeforeHomeworkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.AboutTalkmateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.learnanim.Fragment_fillgap.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", StudyConfigChangedEvent.class, ThreadMode.MAIN),
        }));

        // Three handlers. DoneSelectShareOneEvent is indexed for five classes and
        // MusicCompleteEvent for four; this class takes both plus MusicStopEvent, and its instance
        // gets one subscription for each.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.NewCardDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DoneSelectShareOneEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicCompleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.homework.NoMoreHomeworkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.SpecificTagClassesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.HelpActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.SearchFriendActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // ClassRefreshEvent is indexed only for this activity and ClassesMyGroupActivity, and each
        // pairs it with a MusicStopEvent handler.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.share.MyClassesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ClassRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // Handlers match on the event's runtime type. With the library's default event
        // inheritance, a post whose class extends UpdateRegularMemberEvent would also reach this
        // handler.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.Developer.RegularMemberFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdateRegularMemberEvent.class, ThreadMode.MAIN),
        }));

        // A view class is indexed here, not an activity or fragment. The index only needs an
        // instance of this class to be passed to register, and delivery stops only once that same
        // instance is unregistered.
        putIndex(new SimpleSubscriberInfo(com.evredor.view.AudioPlayingView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.Developer.SelectCardsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // ReadingDoneEvent is indexed for three classes (this one, StudentReadingHistoryActivity
        // and TeacherReadingHistoryActivity), and ReadingReplyEvent for two (this one and
        // TeacherReadingHistoryActivity).
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.ChattingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReadingDoneEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReadingReplyEvent.class, ThreadMode.MAIN),
        }));

        // Six overloads, tied with StudyActivity for the most handlers of any entry. Every entry
        // uses priority 0, so no subscriber is ranked ahead of another by priority.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.ConversationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", IndexCorrectionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateAttendClassEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NetStateChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ConversationTopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateTribeInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.AddFriendsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // Only BusEvent. Several entries subscribe to this same type, so every registered one of
        // them receives each BusEvent post. The index dispatches by type alone, so any distinction
        // between BusEvent posts cannot come from this map.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.homework.HomeworkListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.MemberShipActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.ChatDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.GroupChatDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // DoneSelectShareOneEvent is the only type this entry lists; each of the other four
        // classes indexed for it handles more types as well.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.CourseDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DoneSelectShareOneEvent.class, ThreadMode.MAIN),
        }));

        // Two overloads, BusEvent then MusicStopEvent. The same pair in the same order appears for
        // His_homework, Fragment_homework_part2_write and both Fragment_correction_part3 classes,
        // and PreTestResult lists the same pair in reverse.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.Homework.Fragment_homework_part2_sound.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.SelectCourseTagsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.FeedbackSuccessActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // UpdateApplyStatusEvent has this activity as its only indexed subscriber.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.Developer.IntroduceWebActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdateApplyStatusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.UserMoreOptionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // FormUpdateEvent has this single indexed subscriber. Non-sticky events are not stored for
        // later subscribers, so the activity must already be registered when one is posted.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.Developer.ChapterOverviewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", FormUpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.Developer.UserCardListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.learnanim.fm_singlechoice.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", StudyConfigChangedEvent.class, ThreadMode.MAIN),
        }));

        // Like the other StudyConfigChangedEvent subscribers, this entry lists only that one type,
        // so these fragments receive no other event through the index.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.learnanim.MixingFormFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", StudyConfigChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.GamesExpandActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // FragmentTelephoneVerify, FragmentTelephonebind and FragmentTelephoneUnbind are three
        // separate keys; each is found only when an instance of that exact class registers.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentTelephoneVerify.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentTelephonebind.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.SettingsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.ClassesCenterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // Three handlers. AddFollowersEvent and UnAddFriendEvent are indexed for this fragment
        // only.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.ContactsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AddFollowersEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UnAddFriendEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // RemeberEvent and BankCardEvent each have this fragment as their only indexed subscriber.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.EnchashmentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", RemeberEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", BankCardEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.CommentGroupActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.SelectLanguageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.homework.PraiseUsersActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.LearnningReportErrorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // AccountChangeEvent is indexed for this fragment and DealDetailFragment; one post reaches
        // both if both are registered at that moment.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.DetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AccountChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.MyFollowingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.learnanim.MultiChoiceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", StudyConfigChangedEvent.class, ThreadMode.MAIN),
        }));

        // Same three event types in the same order as the NewCardDetailActivity entry. The two
        // classes are keyed separately, so neither gets the other's entry through this map.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.Developer.CardDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DoneSelectShareOneEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicCompleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // UpdateStudyCoinsEvent goes to four indexed classes: this one, WALSelectCourseActivity,
        // AppointmentClassActivity and LessonAppointmentActivity.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.wal.MyCollectionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdateStudyCoinsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateCollectionEvent.class, ThreadMode.MAIN),
        }));

        // Six overloads. For example, registering a StudyActivity instance makes the finder call
        // getSubscriberInfo(StudyActivity.class), receive this entry and add six subscriptions; a
        // later LogoutEvent post then invokes onEventMainThread(LogoutEvent) on that instance on
        // the main thread, and a CourseAddEvent post calls the CourseAddEvent overload.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.StudyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UnReadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateClassEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", GoLearnCourseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CourseAddEvent.class, ThreadMode.MAIN),
        }));

        // Only BusEvent. In MAIN mode, a post made on the main thread calls the handler directly
        // before post returns; a post from any other thread is queued to the main thread, and post
        // returns first.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.LearnActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.SpecificUserCourseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.learnanim.Fragment_auto_speak.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", StudyConfigChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.ReportActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // DeleteCourseEvent is indexed here and for OfficialCourseListActivity, while
        // ThemeCourseAddEvent is indexed only here. The Constants types are referred to by simple
        // name, so changing those imports changes which classes these entries point at.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.group.ThemeCourseListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DeleteCourseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ThemeCourseAddEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentModifyPwd.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.AboutModelActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.AllCourseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.ClassDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // UpdateMemberStateChangedEvent is indexed for this class and PaymentOrderActivity.
        // UserCoursePaySuccessEvent, also listed here, appears in no other entry.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.Developer.UserCourseDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DoneSelectShareOneEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserCoursePaySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.TribeNameSettingsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // One of four classes indexed for PayResultEvent, alongside PaymentOrderActivity,
        // BuyStudyCoinsActivity and BuyVipActivity; a single PayResultEvent post reaches every one
        // of them registered at the time.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.CoinRechargeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PayResultEvent.class, ThreadMode.MAIN),
        }));

        // A service is indexed the same way as the screen classes. Its handler runs in MAIN mode
        // too, so whatever onEventMainThread(MusicPlayerEvent) does occupies the main thread for
        // its duration.
        putIndex(new SimpleSubscriberInfo(com.evredor.services.PlayMusicService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicPlayerEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.CatalogActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.VideoListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // ReadingDoneEvent alongside MusicStopEvent. Unlike ChattingFragment and
        // TeacherReadingHistoryActivity, this class does not list ReadingReplyEvent.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.StudentReadingHistoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReadingDoneEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.AreaCourseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // Both types are shared: PayResultEvent with three other classes, and
        // UpdateMemberStateChangedEvent with UserCourseDetailsActivity. One post of either can
        // reach this activity and another class in the same delivery.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.PaymentOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PayResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateMemberStateChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.Developer.CreateCourseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // MusicCompleteEvent then MusicStopEvent, the same pair as UserCardListFragment; the two
        // card detail activities take both along with DoneSelectShareOneEvent.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.Developer.UserCourseDetailsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicCompleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // Only BusEvent. Registering the same instance twice makes the library throw, because it
        // refuses a second subscription of one object to one event type.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.UserInfoDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // Same types in the same order as the MyClassesActivity entry: ClassRefreshEvent, then
        // MusicStopEvent.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.ClassesMyGroupActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ClassRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // IndexHomeworkReplyEvent has this activity as its only indexed subscriber.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.homework.HomeworkFriendsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", IndexHomeworkReplyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.wal.WALSelectCourseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdateStudyCoinsEvent.class, ThreadMode.MAIN),
        }));

        // UpdateTribesEvent is listed only here, next to MusicStopEvent.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.TribeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateTribesEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.unit.UnitResultActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.DealDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AccountChangeEvent.class, ThreadMode.MAIN),
        }));

        // CourseLoadingEvent is indexed for this class and CoreLoadingActivity, and each has that
        // single handler.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.TestLoadingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CourseLoadingEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.Developer.DraftActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.SelectContactsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // UpdatePersonInfoEvent alone, non-sticky like every entry except DeveloperHomeActivity's.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.StudyRecordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.SpecificLanguageClassesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // This class lists UpdateStudyCoinsEvent only, while LessonAppointmentActivity adds
        // UpdateLessonScheduleEvent to the same type.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.wal.AppointmentClassActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdateStudyCoinsEvent.class, ThreadMode.MAIN),
        }));

        // RefreshReadingEvent is indexed for this fragment alone.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.group.SReadingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", RefreshReadingEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.gradetest.ImgToRecordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.Homework.Fragment_todo_correction.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
        }));

        // The only entry using the five-argument form: priority 0, sticky true. On registration,
        // the library at once delivers the latest UpdatePersonInfoEvent and the latest
        // ProfileIdentificationEvent that were posted with postSticky, if there are any; plain
        // posts reach it like any other subscriber. For example, postSticky(e) while no instance
        // exists, then registering one, calls its UpdatePersonInfoEvent handler with e on the main
        // thread.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.Developer.DeveloperHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdatePersonInfoEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", ProfileIdentificationEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.ClassCommentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // The array order does not decide which handler runs for a post; each post goes only to
        // the overload whose parameter type fits the event.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.Homework.His_homework.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // DeleteCourseEvent alone; the other class indexed for it, ThemeCourseListFragment, also
        // takes ThemeCourseAddEvent.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.OfficialCourseListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DeleteCourseEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.Developer.EditCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // DownloadedOneFileResEvent has this fragment as its only indexed subscriber.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.gradetest.DownloadGradeResFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DownloadedOneFileResEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.PreTestResult.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
        }));

        // Of the five classes indexed for DoneSelectShareOneEvent, this is the one that pairs it
        // with MusicStopEvent only.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.StudentReadingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DoneSelectShareOneEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentFeedback.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.InviteTribeMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // UpdateDownloadStateEvent is imported from com.evredor.bean rather than
        // com.evredor.bean.event, and only this activity subscribes to it.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.download.MyDownLoadingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdateDownloadStateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.Homework.Fragment_homework_part2_write.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // MusicStopEvent, ReadingDoneEvent and ReadingReplyEvent: the same three types as
        // ChattingFragment.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.TeacherReadingHistoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReadingDoneEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReadingReplyEvent.class, ThreadMode.MAIN),
        }));

        // Five handlers. UpdateCurCourseEvent is imported from com.evredor.utils and
        // CurCourseUpdateEvent from Constants, and each needs its own onEventMainThread overload
        // with that exact parameter type. All four of these non-BusEvent types are indexed only
        // here.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.group.OfficialCourseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CourseListChangesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateCurCourseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EvaluateCompletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CurCourseUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentTelephoneUnbind.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.ReadingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // A second indexed service; DownloadEvaluationResEvent has no other indexed subscriber.
        putIndex(new SimpleSubscriberInfo(com.evredor.services.EvaluationResDownloadService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DownloadEvaluationResEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentEmailBind.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.FragmentIntroduction.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.mine.UpdateRegionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // Only BusEvent, non-sticky, so this activity receives only BusEvent posts made after it
        // has registered.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.homework.LearnHomeworkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
        }));

        // PayResultEvent with no other handler, the same single-type shape as CoinRechargeActivity
        // and BuyVipActivity.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.wal.BuyStudyCoinsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PayResultEvent.class, ThreadMode.MAIN),
        }));

        // BusEvent only. The library looks this handler up among the class's own declared methods,
        // so it must be declared in this class itself rather than only inherited.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.CourseTestActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
        }));

        // DownloadEvent resolves to the nested type com.evredor.utils.EventBus.DownloadEvent, through
        // the import above.
        putIndex(new SimpleSubscriberInfo(com.evredor.services.FormDownloadService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DownloadEvent.class, ThreadMode.MAIN),
        }));

        // Nothing beyond MusicStopEvent. Many one-handler entries here have that same shape, so
        // one MusicStopEvent post reaches every registered instance of all of them at once.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.AllThemeCourseTagActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.homework.HomeworkHistoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // Keyed the same way as every other class: only the fully qualified name has to match the
        // real class for the entry to be found.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.Fragment_correction_part3_sound.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // UpdateLessonScheduleEvent, like UpdateDownloadStateEvent, is imported from
        // com.evredor.bean. This activity is its only indexed subscriber, and it shares
        // UpdateStudyCoinsEvent with three other classes.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.wal.LessonAppointmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdateStudyCoinsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateLessonScheduleEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.ClassMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // The entry holds the event's Class object, so the Java compiler checks a renamed event
        // class here. The handler name is a plain string and is checked only when the library
        // resolves it at registration.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.learnanim.SpellFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", StudyConfigChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.ReadingListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // MusicCompleteEvent then MusicStopEvent, the same pair and order as
        // UserCourseDetailsFragment.
        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.Developer.UserCardListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicCompleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // DeleteChapterEvent is indexed only for this activity.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.download.MyDownLoadActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DeleteChapterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.Homework.Fragment_homework.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.MyTribeNameSettingsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // The second CourseLoadingEvent subscriber; together with TestLoadingActivity, one post
        // reaches both if both are registered.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.course.CoreLoadingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CourseLoadingEvent.class, ThreadMode.MAIN),
        }));

        // One of seven classes indexed for UpdatePersonInfoEvent; non-sticky here, unlike
        // DeveloperHomeActivity.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.UserProfileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdatePersonInfoEvent.class, ThreadMode.MAIN),
        }));

        // The last of the four PayResultEvent subscribers.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.mine.BuyVipActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.activity.classmate.MyFansActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.evredor.fragments.Developer.CreateCourseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

        // The final entry. putIndex is private and called only in this block, so a class absent
        // from it always has its own handlers found by reflection at registration.
        putIndex(new SimpleSubscriberInfo(com.evredor.activity.group.Fragment_correction_part3_write.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MusicStopEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Stores an entry under the class taken from the entry itself, so key and value cannot
     * disagree. HashMap.put replaces any earlier entry for the same class, so a class listed twice
     * would keep only its last entry's handlers.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Answers the method finder's query for one class in a subscriber's hierarchy. Returns the
     * entry put for exactly that Class, or null when there is none; the library takes null to mean
     * not indexed and finds that class's handlers by reflection. For example, a query for
     * StudyActivity.class returns its six-handler entry, and a query for any class not put above
     * returns null.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // HashMap.get returns null for an absent key, and a null subscriberClass likewise finds
        // nothing.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
