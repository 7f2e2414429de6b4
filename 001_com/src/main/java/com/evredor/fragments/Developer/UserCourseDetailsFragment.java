/*
 * Renders one course's detail page inside UserCourseDetailsActivity: the course description, an
 * author card with a follow toggle, a list of audition cards played through PlayMusicService, up
 * to three comments and a horizontal row of related courses. Course data arrives through
 * updateView, and the playback service through setService; either may come before or after the
 * view exists, so onResume and setService both re-run the rendering or highlight logic. setPlaying
 * keeps the highlighted audition card in step with the service and is triggered on resume, on
 * service attach, after rendering and by MusicCompleteEvent or MusicStopEvent from EventBus.
 * Follow and unfollow go through RestClient, then update the cached author flag, the logged-in
 * user's following count and the application-wide user, and post UpdatePersonInfoEvent.
 */
package com.evredor.fragments.Developer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.Model.Developer.RadioCourseDetailSerial;
import com.evredor.Rest.Model.Developer.UserCourseDetailSerial;
import com.evredor.Rest.Model.Developer.UserCoursesDetailBean;
import com.evredor.Rest.Model.User.AuthorInfo;
import com.evredor.Rest.RestClient;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.Developer.UserCourseDetailsActivity;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.activity.adapter.UserCourseCommentRecyclerAdapter;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.activity.course.MoreHisActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.CardRecyclerAdapter;
import com.evredor.adapter.PeopleMoreInfoOwnCourseAdapter;
import com.evredor.bean.CourseCommentBean;
import com.evredor.bean.PlayListBean;
import com.evredor.bean.event.MusicCompleteEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * All of the fragment's own click targets use this class as their listener, and onClick routes
 * them by view id.
 */
public class UserCourseDetailsFragment extends ScrollAbleFragment implements View.OnClickListener {

    private ScrollView scrollView;
    /**
     * Written into KuyuApplication.curPageName in onCreate and sent as the "inPage" extra when a
     * related course is opened.
     */
    public static final String PAGE_NAME = "D15";
    /**
     * Assigned by a cast in onAttach, so hosting this fragment in any other activity type throws
     * ClassCastException there.
     */
    private UserCourseDetailsActivity mActivity; // 页面activity
    private TextView tvCourseAbstract;
    private ImageView imgTeacherAvatar;
    private View imgIdentified;
    private View llAudition;
    private TextView tvCourseMore;
    private TextView tvTeacherName;
    private TextView tvFollowState;
    private RecyclerView rvAudition;
    private TextView tvVerifyTag;
    /**
     * Stays null until setService is called; every playback path and setPlaying checks for null
     * first and otherwise does nothing.
     */
    private PlayMusicService mService;
    /**
     * Copied from the host in onCreate and again in onCreateView. The value 1000 hides the
     * audition section, and the values 1000, 2000 and 3000 make card clicks forward a "pageType"
     * extra.
     */
    private int mPageType = 0;
    /**
     * Taken from the details in updateView; the service compares it with the course it is
     * currently playing.
     */
    private String mCourseCode;
    private CardRecyclerAdapter auditionAdapter;
    /**
     * Stays null until updateView receives non-null details; checkErroLayout treats a null value
     * as a failed load.
     */
    private UserCoursesDetailBean mCourseDetails;
    private ExpandableTextView tvTeacherAbstract;
    private User user;
    private CircleProgressDialog circleProgressDialog;

    private View llComment;
    private TextView tvCommmentMore;
    private RecyclerView rvComment;
    private UserCourseCommentRecyclerAdapter commentAdapter;

    private View llRelatedCourse;
    private View llRelatedCourseExpand;
    private RecyclerView rvRelatedCourse;

    private PeopleMoreInfoOwnCourseAdapter relatedCourseAdapter;

    private LinearLayout contentView, errorlayout;

    // 是否已更新View
    private boolean isViewUpdated = false;

    /**
     * Shared by reference with auditionAdapter and with PlayListBean.constructPlayList, so adapter
     * positions index straight into this list.
     */
    private List<CardsInfoBean> auditionList = new ArrayList<>();

    /**
     * Shared by reference with commentAdapter; updateView empties and refills it in place so the
     * adapter sees the new items.
     */
    private List<CourseCommentBean> commentList = new ArrayList<>();

    /**
     * Parallel to relatedCourseItems: entry i of each describes the same course, and the click
     * handler reads the code from this list using the adapter's position.
     */
    private List<UserCourseDetailSerial> relatedCourseList = new ArrayList<>();
    private List<RadioCourseDetailSerial> relatedCourseItems = new ArrayList<>(); // relatedCourseList as the adapter's items

    /**
     * Takes no arguments; all data is pushed in later through updateView and setService.
     */
    public static UserCourseDetailsFragment newInstance() {
        UserCourseDetailsFragment fragment = new UserCourseDetailsFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before onCreate, which needs mActivity in order to read the page type.
        mActivity = (UserCourseDetailsActivity) activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();
        // Depends on onAttach having already stored mActivity.
        mPageType = mActivity.getPageType();
        // Registration here is paired with the unregister call in onDestroy, so events reach the
        // fragment for its whole lifetime, even while its view is destroyed.
        EventBus.getDefault().register(this);
        KuyuApplication.curPageName = PAGE_NAME;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_user_course_details, null, false);
        // Read again because the host's page type may have changed since onCreate.
        mPageType = mActivity.getPageType();
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries rendering on each resume until non-null details have been shown; a null
        // mCourseDetails only leaves isViewUpdated false.
        if (!isViewUpdated) {
            updateView(mCourseDetails);
        }
        // Playback may have changed while the fragment was paused, so the highlight is refreshed
        // on every resume.
        setPlaying();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView(View view) {
        scrollView = (ScrollView)view.findViewById(R.id.scroll_sl);
        tvCourseAbstract = (TextView) view.findViewById(R.id.tv_course_abstract);
        imgTeacherAvatar = (ImageView) view.findViewById(R.id.img_teacher_avatar);
        imgIdentified = view.findViewById(R.id.img_identified);
        tvTeacherName = (TextView) view.findViewById(R.id.tv_teacher_name);
        tvVerifyTag = (TextView) view.findViewById(R.id.tv_verify_tag);
        /// 设置关注状态
        tvFollowState = (TextView) view.findViewById(R.id.tv_state);
        tvFollowState.setOnClickListener(this);
        tvTeacherAbstract = (ExpandableTextView) view.findViewById(R.id.tv_teacher_abstract);
        llAudition = view.findViewById(R.id.ll_audition);
        tvCourseMore = (TextView) view.findViewById(R.id.tv_more_course);
        rvAudition = (RecyclerView) view.findViewById(R.id.rv_audition);
        // Play taps toggle or start audio for a card, and row taps open that card's detail screen;
        // both keep the service's lists in sync with auditionList.
        auditionAdapter = new CardRecyclerAdapter(auditionList, getContext(), new CardRecyclerAdapter.CallBack() {
            @Override
            public void onPlayImgClick(View view, int position) {
                // Without a bound service the tap is ignored.
                if (mService != null) {
                    // The "webPage" show type sets mode 1 on the service and any other type sets
                    // mode 0, before the service decides what to play.
                    if (ListUtils.isNotEmpty(auditionList) && auditionList.size() > position) {
                        CardsInfoBean info = auditionList.get(position);
                        if (!TextUtils.isEmpty(info.getShow_type()) && "webPage".equals(info.getShow_type())) {
                            mService.setShowType(1);
                        } else {
                            mService.setShowType(0);
                        }
                    }
                    // The playing list is rebuilt when another course is playing or the tapped
                    // index lies beyond the current list. A course that is not available gets a
                    // list built with size 3, so with such a list a tap at position 5 rebuilds it
                    // again.
                    boolean sameCourse = mService.comparePlayingCardCourse(mCourseCode);
                    if (!sameCourse || position >= mService.getPlayingList().size()) {
                        List<PlayListBean> playList = mActivity.isAvailable ? constructPlayList() : constructPlayList(3);
                        mService.setPlayingList(playList);
                    } else {
                        // Tapping the card that is already loaded acts as a toggle: playing pauses
                        // it; otherwise, if the static isPlaying flag is still set, the service is
                        // stopped; otherwise it resumes when the position is above 0. Each of
                        // these branches returns early.
                        boolean sameCard = mService.comparePlayingCardBean(auditionList.get(position).getCard_id(), mCourseCode);
                        if (sameCard) {
                            if (mService.isPlaying()) {
                                mService.pause();
                                return;
                            } else if (PlayMusicService.isPlaying) {
                                mService.stop();
                                return;
                            } else {
                                if (mService.getCurrentPosition() > 0) {
                                    mService.resume();
                                    return;
                                }
                            }
                        }
                    }
                    // 选择该卡片
                    mService.setCardIndex(position);
                    // 开始播放
                    mService.playIndexWithPlayInform(position);
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                // A negative position, such as one reported for a row that is being removed, is
                // ignored.
                if (position < 0) {
                    return;
                }
                if (mService != null) {
                    // For the course that is already loaded, an available course whose card count
                    // differs from auditionList gets a fresh playing list. The card list is then
                    // copied from the playing list whenever the service reports the two differ.
                    boolean sameCourse = mService.comparePlayingCardCourse(mCourseCode);
                    if (sameCourse) {
                        if (mActivity.isAvailable) {
                            // 若为可听课程， 同步列表
                            if (mService.getCardList().size() != auditionList.size()) {
                                List<PlayListBean> list = constructPlayList();
                                mService.setPlayingList(list);
                            }
                        }
                        // 同步播放卡片列表
                        boolean sameList = mService.comparePlayingCardList();
                        if (!sameList) {
                            mService.setCardList(mService.getPlayingList());
                        }
                    } else {
                        // For a different course only the card list is replaced; the playing list
                        // and current audio stay as they are.
                        List<PlayListBean> list = mActivity.isAvailable ? constructPlayList() : constructPlayList(3);
                        mService.setCardList(list);
                    }
                    // 选择该卡片
                    mService.setCardIndex(position);
                    if (ListUtils.isNotEmpty(auditionList) && auditionList.size() > position) {
                        CardsInfoBean info = auditionList.get(position);
                        Intent intent;
                        // "webPage" cards open NewCardDetailActivity and all others open
                        // CardDetailsActivity. Both screens receive the extras keyed by
                        // CardDetailsActivity's constants.
                        if (!TextUtils.isEmpty(info.getShow_type()) && "webPage".equals(info.getShow_type())) {
                            intent = new Intent(mActivity, NewCardDetailActivity.class);
                        } else {
                            intent = new Intent(mActivity, CardDetailsActivity.class);
                        }
                            intent.putExtra(CardDetailsActivity.CARD_ID, auditionList.get(position)
                                    .getCard_id());
                            intent.putExtra(CardDetailsActivity.COURSE_CODE, mCourseCode);

                        // 若当前没有正在播放该卡片，则自动播放音频
                        if (!(mService.isPlaying() && mService.comparePlayingCardBean(auditionList.get(position).getCard_id(), mCourseCode))) {
                            intent.putExtra("isAutoPlayMusic", true);
                        }
                        // For page types 1000, 2000 and 3000 the host activity's own mPageType is
                        // forwarded; any other type sends no "pageType" extra.
                        if (mPageType == 2000 || mPageType == 3000) {
                            intent.putExtra("pageType", mActivity.mPageType);
                        } else if (mPageType == 1000) {
                            intent.putExtra("pageType", mActivity.mPageType);
                        }
                        startActivity(intent);
                    }
                }
            }
        });
        rvAudition.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is disabled so the list lays out at full height and scrolls with the
        // enclosing ScrollView.
        rvAudition.setNestedScrollingEnabled(false);
        rvAudition.setAdapter(auditionAdapter);
        // 添加分隔线
        int marginLeft = DensityUtils.dip2px(getContext(), 95);
        rvAudition.addItemDecoration(new DividerItemDecoration(getContext(), marginLeft, 0));

        llComment = view.findViewById(R.id.ll_comment);
        tvCommmentMore = (TextView) view.findViewById(R.id.tv_more_comment);
        rvComment = (RecyclerView) view.findViewById(R.id.rv_comment);
        rvComment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvComment.setNestedScrollingEnabled(false);
        commentAdapter = new UserCourseCommentRecyclerAdapter(getContext(), commentList);
        rvComment.setAdapter(commentAdapter);
        // 添加评论分隔线
        int commentMarginLeft = (int) (getContext().getResources().getDimension(R.dimen.def_avatar) + getContext()
                .getResources().getDimension(R.dimen.def_margin));
        rvComment.addItemDecoration(new DividerItemDecoration(getContext(), commentMarginLeft, 0));

        llRelatedCourse = view.findViewById(R.id.ll_related_course);
        llRelatedCourseExpand = view.findViewById(R.id.ll_related_course_expand);
        rvRelatedCourse = (RecyclerView) view.findViewById(R.id.rv_related_course);
        rvRelatedCourse.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        relatedCourseAdapter = new PeopleMoreInfoOwnCourseAdapter(getContext(), relatedCourseItems, new PeopleMoreInfoOwnCourseAdapter
                .PeopleMoreInfoOwnCourseHolder.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Bounds-checked against relatedCourseList, the list that holds the course codes.
                if (position > -1 && position < relatedCourseList.size()) {
                    Intent intent = new Intent(getContext(), CustomCourseDetailActivity.class);
                    intent.putExtra("course_code", relatedCourseList.get(position).getCode());
                    intent.putExtra("inPage", PAGE_NAME);
                    startActivity(intent);
                }

            }
        });
        rvRelatedCourse.setAdapter(relatedCourseAdapter);

        // Swapped by checkErroLayout when loading fails.
        contentView = (LinearLayout) view.findViewById(R.id.content_layout);
        errorlayout = (LinearLayout) view.findViewById(R.id.error_layout);
    }

    /**
     * Both events run on the main thread because setPlaying changes adapter state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicCompleteEvent event) {
        setPlaying();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        setPlaying();
    }

    /**
     * Needs both the service and the adapter, so it does nothing before initView or setService.
     * The playing card id is highlighted only when the static flag says audio is playing and it
     * belongs to this course; otherwise an empty id clears the highlight.
     */
    private void setPlaying() {
        if (mService != null && auditionAdapter != null) {
            if (PlayMusicService.isPlaying && mService.comparePlayingCardCourse(mCourseCode)) {
                auditionAdapter.setPlayingCardId(mService.getPlayingBean().getCardId());
                auditionAdapter.notifyDataSetChanged();
            } else {
                auditionAdapter.setPlayingCardId("");
                auditionAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the list with every audition card.
     */
    private List<PlayListBean> constructPlayList() {
        return constructPlayList(auditionList.size());
    }

    /**
     * Reads mCourseDetails, so details must already be set. A money value of 0 uses the
     * four-argument overload; any other value uses the overload with a trailing 1.
     */
    private List<PlayListBean> constructPlayList(int size) {
        List<PlayListBean> list;
        if(mCourseDetails.getMoney() == 0) {
            list = PlayListBean.constructPlayList(auditionList, mCourseCode, size, mPageType);
        } else {
            list = PlayListBean.constructPlayList(auditionList, mCourseCode, size, mPageType, 1);
        }
        return list;
    }

    /**
     * Stores the details and redraws every section; null details only clear isViewUpdated so that
     * onResume tries again.
     */
    public void updateView(UserCoursesDetailBean details) {
        mCourseDetails = details;
        if (mCourseDetails != null) {
            mCourseCode = details.getCode();
            tvCourseAbstract.setText(mCourseDetails.getDescription());

            AuthorInfo teacher = mCourseDetails.getAuthor_info();

            // 更新作者信息
            ImageLoader.show(mActivity.getApplication(), teacher.getPhoto(), com.evredor.R.drawable
                    .default_avatar, com.evredor.R.drawable.default_avatar, imgTeacherAvatar, false);
            imgTeacherAvatar.setOnClickListener(this);
            // A passed_authen value of 1 shows both the identified badge and the verify tag; any
            // other value hides both.
            int visibility = teacher.getPassed_authen() == 1 ? View.VISIBLE : View.GONE;
            imgIdentified.setVisibility(visibility);
            tvVerifyTag.setVisibility(visibility);  // 显示官方标签

            tvTeacherName.setText(teacher.getNickname());
            if (TextUtils.isEmpty(teacher.getTech_desc())) {
                tvTeacherAbstract.setVisibility(View.GONE);
            } else {
                tvTeacherAbstract.setVisibility(View.VISIBLE);
                tvTeacherAbstract.setText(teacher.getTech_desc());
            }
            // A has_followed value of 0 shows R.string.following and keeps the layout's drawable.
            // Any other value shows R.string.has_followed and removes the drawables.
            tvFollowState.setVisibility(View.VISIBLE);
            // 关注图标状态重置
            if (teacher.getHas_followed() == 0) {
                // 未关注
                tvFollowState.setText(R.string.following);
            } else {
                // 已关注
                tvFollowState.setText(R.string.has_followed);
                tvFollowState.setCompoundDrawables(null, null, null, null);
            }
            // Page type 1000 hides the whole audition section and adds nothing to auditionList.
            if (mPageType == 1000) {
                llAudition.setVisibility(View.GONE);
            } else {
                llAudition.setVisibility(View.VISIBLE);
                auditionList.addAll(mCourseDetails.getCards());
                // At most three cards are shown in the adapter. With 5 cards it shows 3 and the
                // "more" link; with exactly 3 it shows 3 and still shows the link; with 2 it shows
                // 2 and hides the link.
                if (auditionList.size() >= 3) {
                    auditionAdapter.setMaxItems(3);
                    tvCourseMore.setVisibility(View.VISIBLE);
                    tvCourseMore.setOnClickListener(this);
                } else {
                    auditionAdapter.setMaxItems(auditionList.size());
                    tvCourseMore.setVisibility(View.GONE);
                }
                setPlaying();
            }
            // Comments are capped at three. With 4 comments, 3 are shown together with the "more"
            // link; with 3 comments, all 3 are shown and the link is hidden.
            commentList.clear();
            commentList.addAll(mCourseDetails.getComments());
            if (commentList.isEmpty()) {
                llComment.setVisibility(View.GONE);
            } else {
                llComment.setVisibility(View.VISIBLE);
                commentAdapter.setSize(commentList.size() > 3 ? 3 : commentList.size());
                if (commentList.size() > 3) {
                    tvCommmentMore.setVisibility(View.VISIBLE);
                    tvCommmentMore.setOnClickListener(this);
                } else {
                    tvCommmentMore.setVisibility(View.GONE);
                }
                commentAdapter.notifyDataSetChanged();
            }
            // The related lists are rebuilt only when the field is non-null; otherwise the
            // previous contents remain and drive the visibility below.
            if (mCourseDetails.getRelated_courses() != null){
                relatedCourseList.clear();
                relatedCourseList.addAll(mCourseDetails.getRelated_courses());
                relatedCourseItems.clear();
                // Each course is copied into the item type the adapter expects. The author name
                // falls back to an empty string when the course has no author info.
                for (UserCourseDetailSerial course : relatedCourseList) {
                    RadioCourseDetailSerial item = new RadioCourseDetailSerial();
                    item.setCode(course.getCode());
                    item.setCover(course.getCover());
                    item.setModule_name(course.getModule_name());
                    item.setBuy_num(course.getBuy_num());
                    item.setMoney(course.getMoney());
                    item.setMoney_type(course.getMoney_type());
                    item.setAuthor_info(course.getAuthor_info());
                    item.setAuthor_name(course.getAuthor_info() == null ? "" : course.getAuthor_info().getNickname());
                    relatedCourseItems.add(item);
                }
            }

            if(relatedCourseList.size() > 0) {
                llRelatedCourse.setVisibility(View.VISIBLE);
                relatedCourseAdapter.notifyDataSetChanged();
                // The expand row appears only when exactly 16 related courses are returned.
                if(relatedCourseList.size() == 16) {
                    llRelatedCourseExpand.setVisibility(View.VISIBLE);
                    llRelatedCourseExpand.setOnClickListener(this);
                } else {
                    llRelatedCourseExpand.setVisibility(View.GONE);
                }
            } else {
                llRelatedCourse.setVisibility(View.GONE);
            }
            isViewUpdated = true;
        } else {
            isViewUpdated = false;
        }
    }

    /**
     * Shows the error layout only once the view exists and no details have arrived; any exception
     * thrown here is caught and ignored.
     */
    public void checkErroLayout() {
        try{
            if (contentView != null && mCourseDetails == null) {
                contentView.setVisibility(View.GONE);
                errorlayout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_state:
                // A second tap within 500 ms is dropped, so a double tap sends at most one follow
                // request.
                if (ClickCheckUtils.isFastClick(500)) {
                    // 防止快速重复点击
                    return;
                }
                updateFollowState();
                break;
            case R.id.img_teacher_avatar:
                // 打开用户详情界面
                if (mCourseDetails != null) {
                    Intent intent = new Intent(getContext(), UserInfoDetailsActivity.class);
                    // Opens the author's profile, keyed by the author's user id.
                    intent.putExtra("other_user_id", mCourseDetails.getAuthor_info().getUser_id());
                    startActivity(intent);
                }
                break;
            case R.id.tv_more_course:
                auditionExpandAction();
                break;
            case R.id.tv_more_comment:
                if (mCourseDetails != null) {
                    // Switching the host to page 2 happens only after details have loaded.
                    mActivity.setPage(2);
                }
                break;
            case R.id.ll_related_course_expand:
                // Flag 1 and the current course code are handed to MoreHisActivity.
                Intent courseAbout = new Intent(getContext(), MoreHisActivity.class);
                courseAbout.putExtra("flag", 1);
                courseAbout.putExtra("code", mCourseCode);
                startActivity(courseAbout);
                break;
            default:
                break;
        }
    }

    /**
     * 更新关注状态
     */
    private void updateFollowState() {
        // Nothing happens when the details or the author are missing. Otherwise the action chosen
        // is the opposite of the current has_followed state: 1 unfollows, anything else follows.
        if (mCourseDetails != null) {
            AuthorInfo teacher = mCourseDetails.getAuthor_info();
            if (teacher != null) {
                if (teacher.getHas_followed() == 1) {
                    // 已关注,取消关注
                    sendCancelFollowRequest(teacher.getUser_id());
                } else {
                    //未关注
                    sendFollowRequest(teacher.getUser_id());
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void auditionExpandAction() {
        // Asks the host activity to switch to page 1.
        mActivity.setPage(1);
    }

    /**
     * Called by the host once the service is bound; the highlight is refreshed at once because
     * audio may already be playing.
     */
    public void setService(PlayMusicService playMusicService) {
        mService = playMusicService;
        setPlaying();
    }

    /**
     * The dialog is created once and reused. It is shown only while the host activity exists, is
     * not finishing and the dialog is not already on screen.
     */
    public void showProgressDialog() {
        if (circleProgressDialog == null) {
            circleProgressDialog = new CircleProgressDialog(getContext(), 1);
        }
        if (getActivity() != null && !getActivity().isFinishing() && !circleProgressDialog.isShowing()) {
            circleProgressDialog.show();
        }
    }

    public void closeProgressDialog() {
        // Dismissing is skipped once the host activity is gone or finishing.
        if (circleProgressDialog != null && getActivity() != null && !getActivity().isFinishing()) {
            circleProgressDialog.dismiss();
        }
    }

    /**
     * 发送关注请求
     *
     * @param followingUserId 要关注的人的Uid
     */
    private void sendFollowRequest(final String followingUserId) {
        // An empty id sends no request and shows no dialog.
        if (!TextUtils.isEmpty(followingUserId)) {
            showProgressDialog();
            // Authenticates with the logged-in user's device id, verify value and user id.
            RestClient.getApiService().follow(user.getDeviceid(), user
                    .getVerify(), user.getUserId(), followingUserId, new Callback<Map<String, Object>>() {
                @Override
                public void success(Map<String, Object> value, Response response) {
                    // 返回结果Map集合
                    if (value != null) {
                        // 判断是否关注成功
                        if (Boolean.TRUE.equals(value.get("success"))) {
                            try {
                                // Views are touched only while the activity is alive, but the
                                // model and counter below are updated either way.
                                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                    tvFollowState.setText(R.string.has_followed);
                                    tvFollowState.setCompoundDrawables(null, null, null, null);
                                }
                                // The cached author flag is set so the next tap unfollows. The
                                // user's following count is then incremented, saved and pushed
                                // into KuyuApplication, and the UpdatePersonInfoEvent lets other
                                // screens refresh.
                                mCourseDetails.getAuthor_info().setHas_followed(1);
                                int nAttend = user.getFollowing_count();
                                nAttend++;
                                user.setFollowing_count(nAttend);
                                user.save();
                                if (user != null) {
                                    KuyuApplication.setUser(user);
                                }
                                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The dialog is closed on every success path, including a null body or a
                    // success value other than TRUE.
                    closeProgressDialog();
                }

                @Override
                public void failure(RetrofitError error) {
                    // A failed request only closes the dialog; the follow state and counts are
                    // left as they were.
                    closeProgressDialog();
                }
            });
        }
    }

    /**
     * 发送取消关注请求
     *
     * @param followingUserId 要取关的人的Uid
     */
    private void sendCancelFollowRequest(final String followingUserId) {
        if (!TextUtils.isEmpty(followingUserId)) {
            showProgressDialog();
            RestClient.getApiService().cancel(user.getDeviceid(), user
                    .getVerify(), user.getUserId(), followingUserId, new Callback<Map<String,
                    Object>>() {
                @Override
                public void success(Map<String, Object> value, Response response) {
                    // 返回结果Map集合
                    if (value != null) {
                        // 判断是否取消关注成功
                        if (Boolean.TRUE.equals(value.get("success"))) {
                            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                tvFollowState.setText(R.string.follows);
                                // setCompoundDrawables draws nothing without bounds, so the star's
                                // bounds are set to its minimum size first.
                                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_follow_star);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvFollowState.setCompoundDrawables(drawable, null, null, null);
                            }
                            // The author flag is reset even when the user's count is already 0, so
                            // the next tap follows again.
                            mCourseDetails.getAuthor_info().setHas_followed(0);
                            int nAttend = user.getFollowing_count();
                            // The count is decremented only while it is positive, so it never goes
                            // below 0. At 0 nothing is saved and no event is posted.
                            if (nAttend > 0) {
                                nAttend--;
                                try {
                                    user.setFollowing_count(nAttend);
                                    user.save();
                                    if (user != null) {
                                        KuyuApplication.setUser(user);
                                    }
                                    EventBus.getDefault().post(new UpdatePersonInfoEvent());
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                    // Closed on every success path, whatever the server answered.
                    closeProgressDialog();
                }

                @Override
                public void failure(RetrofitError error) {
                    closeProgressDialog();
                }
            });
        }
    }

    @Override
    public View getScrollableView() {
        // Gives the ScrollAbleFragment base the outer ScrollView; it is null until onCreateView
        // has run.
        return scrollView;
    }
}
