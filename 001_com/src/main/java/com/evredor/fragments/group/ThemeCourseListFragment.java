/*
 * Shows the signed-in user's personal theme courses in a swipeable list, with a header panel for
 * the course last opened. createList builds CourseDetail rows from the user's unpublished
 * UserCourse records and, when the per-user configuration has the guide flag set, adds one guide
 * entry; refreshList then sorts them and shows either the list or the empty view. Tapping a row
 * opens that course and makes it the current course, which is saved through CacheEngine and drawn
 * by updateHeader. Swipe actions pin, unpin or delete a row, saving the change locally and
 * reporting it to the server. Deletions finish in the DeleteCourseEvent handler, which depends on
 * the row index stored when the delete was chosen.
 */
package com.evredor.fragments.group;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Mapping.DownLoad.UserConfiguration;
import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.Shop.UserCourse;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.Rest.RestClient;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.activity.course.VideoListActivity;
import com.evredor.adapter.StudyAdapter;
import com.evredor.bean.CurSoundCourse;
import com.evredor.bean.Success;
import com.evredor.bean.event.DeleteCourseEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.Constants.ThemeCourseAddEvent;
import com.evredor.utils.CourseCacheUtil;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.DispachLayout;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.swipelistview.MySwipeMenuListView;
import com.evredor.view.swipelistview.SwipeMenu;
import com.evredor.view.swipelistview.SwipeMenuCreator;
import com.evredor.view.swipelistview.SwipeMenuItem;
import com.evredor.view.swipelistview.SwipeMenuListView;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ThemeCourseListFragment extends BaseFragment implements View.OnClickListener{

    private MySwipeMenuListView lvCourses;
    /**
     * Backing list shared with the adapter, so every change to it must be followed by
     * notifyDataSetChanged; header rows are not part of it.
     */
    private List<CourseDetail> datas = new ArrayList<>();
    private StudyAdapter adapter;

    private DispachLayout dlDispatch;
    /**
     * Checked by both swipe actions; while true, pinning and deleting are ignored.
     */
    private boolean isDownloading;
    private User user;

    private RoundAngleImageView imgCourse;
    private ImageView imgPrize;
    private TextView tvCourseName;
    private TextView tvName;
    private ImageView imgAuthon;
    private TextView tvSubscribe;
    private ImageView imgSubsrcibe;
    private TextView tvCourseNum;
    private View emptyView;

    /**
     * Index into datas of the row chosen for deletion, or -1 when no delete is pending; read and
     * reset by the DeleteCourseEvent handler.
     */
    private int finalPosition = -1;
    /**
     * Per-user settings that hold the guide flag and the guide's pin time, since the guide has no
     * database course row.
     */
    private UserConfiguration configuration;
    private View llCurrentCourse;

    private View headerView;

    private CacheEngine cacheEngine = new CacheEngine();
    /**
     * Course shown in the header; kept in step with the copy saved through cacheEngine.
     */
    private CurSoundCourse currentCourse;

    private static final String GUIDE_CODE = "official_guide";
    private static final String PAGE_NAME = "";

    /**
     * The flag goes into the arguments and is read back in onCreateView, so it survives the
     * fragment being recreated by the system.
     */
    public static ThemeCourseListFragment getInstance(boolean isRegister) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRegister", isRegister);
        ThemeCourseListFragment fragment = new ThemeCourseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme_course_list, null);
        // Assumes a signed-in user: the user object is dereferenced here and in every later query
        // and request.
        user = KuyuApplication.getUser_2();
        configuration = UserConfiguration.getUserConfiguration(user.getUserId());
        Bundle bd = getArguments();
        if (bd != null) {
            boolean isRegister = bd.getBoolean("isRegister");
            // A freshly registered user starts with the guide as the current course; saving it to
            // the cache before updateHeader runs lets the header pick it up.
            if (isRegister) {
                currentCourse = new CurSoundCourse();
                currentCourse.setCode(GUIDE_CODE);
                cacheEngine.saveCurUserCourse(currentCourse);
            }
        }
        // Order matters: initView creates the views that refreshList and updateHeader touch, and
        // createList must fill datas before refreshList sorts it.
        initView(view);
        createList();
        refreshList();
        updateHeader();

        // onCreateView can run again for the same fragment when its view is rebuilt, and EventBus
        // throws if an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initView(View view) {
        // The header is added to the list as a header view, which shifts each row position by the
        // header count.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.theme_course_header, null);
        emptyView = view.findViewById(R.id.empty_view);
        emptyView.setOnClickListener(this);
        imgCourse = (RoundAngleImageView) view.findViewById(R.id.img_course);
        imgPrize = (ImageView) view.findViewById(R.id.img_price);
        tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
        tvName = (TextView) view.findViewById(R.id.tv_author);
        imgAuthon = (ImageView) view.findViewById(R.id.img_authen);
        tvSubscribe = (TextView) view.findViewById(R.id.tv_subscribe_num);
        tvCourseNum= (TextView) view.findViewById(R.id.tv_course_num);
        imgSubsrcibe = (ImageView) view.findViewById(R.id.img_count);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        lvCourses = (MySwipeMenuListView) view.findViewById(R.id.lv_courses);
        lvCourses.addHeaderView(headerView);
        lvCourses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts a list position to a datas index; with one header, tapping position 3
                // gives index 2, and tapping the header gives -1, which is ignored.
                int relPosition = position - lvCourses.getHeaderViewsCount();
                if (relPosition < 0 || relPosition >= datas.size()) {
                    return;
                }
                CourseDetail co = datas.get(relPosition);
                view.setBackgroundResource(R.color.gray);
                if (co.getCourse_type() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("courseCode", co.getCode());
                } else if (co.getCourse_type() == 1){
                    Intent it = new Intent(getContext(), CustomCourseDetailActivity.class);
                    it.putExtra("course_code", co.getCode());
                    it.putExtra("page_type", 1000);
                    it.putExtra("inPage", PAGE_NAME);
                    startActivity(it);
                    if (co != null) {
                        uploadKeyCourseEnter("vcourse", co.getCode());
                    }
                    // 记录当前视频类课程code
                    if (currentCourse == null || !co.getCode().equals(currentCourse.getCode())) {
                        if (currentCourse == null) {
                            currentCourse = new CurSoundCourse();
                        }
                        currentCourse.setCode(co.getCode());
                        currentCourse.setBuy_num(co.getBuy_num());
                        // The chapter count is stored as the card count, which updateHeader shows
                        // as the number of parts.
                        currentCourse.setCard_num(co.getChapter_num());
                        currentCourse.setFlag(co.getFlag());
                        currentCourse.setModule_name(co.getModule_name());
                        // Nickname and user id are copied only when author info exists; otherwise
                        // the previous course's values stay on currentCourse.
                        CourseDetail.AuthorInfoBean ub = co.getAuthor_info();
                        if (ub != null) {
                            currentCourse.setNickName(ub.getNickname());
                            currentCourse.setUser_id(ub.getUser_id());
                        }
                        updateHeader(currentCourse);
                        cacheEngine.saveCurUserCourse(currentCourse);

                        // Tells the server about the new current course; the local header and
                        // cache are already updated whatever the request returns.
                        setCurThemeCourse(currentCourse.getCode());
                    }
                } else if (co.getCourse_type() == 2) {
                    Intent it = new Intent(getContext(), VideoListActivity.class);
                    startActivity(it);
                    // 记录当前课程code
                    String currentCode = currentCourse == null ? "" : currentCourse.getCode();
                    if (!GUIDE_CODE.equals(currentCode)) {
                        if (currentCourse == null) {
                            currentCourse = new CurSoundCourse();
                        }
                        currentCourse.setCode(GUIDE_CODE);
                        updateHeader(currentCourse);
                        cacheEngine.saveCurUserCourse(currentCourse);
                    }
                }
            }
        });
        adapter = new StudyAdapter(datas, getContext());
        lvCourses.setAdapter(adapter);
        initListView();

        dlDispatch = (DispachLayout) view.findViewById(R.id.dl_dispatch);
        // Lets the list decide from each touch whether the event is consumed, based on
        // isShouldClose.
        dlDispatch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (lvCourses != null) {
                    return lvCourses.isShouldClose(event);
                }
                return false;
            }
        });
        // Until this view is found, updateHeader returns early.
        llCurrentCourse = view.findViewById(R.id.ll_current_course);
        View llHeader = view.findViewById(R.id.ll_header);
        llHeader.setOnClickListener(this);
    }

    /**
     * Draws the header from the cached current course rather than the field, so it shows the saved
     * state after the view is recreated.
     */
    public void updateHeader() {
        CurSoundCourse currentCourse = cacheEngine.getCurUserCourse();
        updateHeader(currentCourse);
    }

    public void updateHeader(CurSoundCourse currentCourse) {
        // A missing course, missing views or a finishing activity hides the header instead of
        // touching views that may be gone.
        if (currentCourse == null || llCurrentCourse == null || getActivity() == null
                || getActivity().isFinishing()) {
            if (llCurrentCourse != null) {
                llCurrentCourse.setVisibility(View.GONE);
            }
            return;
        }
        // Header clicks in onClick read this field, so it is replaced with the course being drawn.
        this.currentCourse = currentCourse;
        // The guide has no stored course data, so its header uses fixed image and string resources
        // and hides the subscriber icon.
        if (GUIDE_CODE.equals(this.currentCourse.getCode())) {
            imgCourse.setImageResource(R.drawable.icon_course_introduction);
            tvCourseName.setText(R.string.text_guide);
            tvName.setText(R.string.text_icoc_introduction);
            tvSubscribe.setText(R.string.text_education_system);
            tvCourseNum.setText("");
            imgSubsrcibe.setVisibility(View.GONE);
        } else {
            // An empty code is what the delete handler stores when the current course is removed,
            // so the header is hidden.
            if (TextUtils.isEmpty(currentCourse.getCode())) {
                llCurrentCourse.setVisibility(View.GONE);
                return;
            } else {
                ImageLoader.show(getContext(), currentCourse.getFlag(), R.drawable.default_course, R.drawable.default_course, imgCourse, false);
                tvCourseName.setText(currentCourse.getModule_name());
                tvName.setText(currentCourse.getNickName());
                tvSubscribe.setText(String.valueOf(currentCourse.getBuy_num()));
                // Fills the part-count format with the card count, e.g. 12 cards gives the string
                // "12" as the format argument.
                tvCourseNum.setText(String.format(getString(R.string.xx_part),
                        String.valueOf(currentCourse.getCard_num())));
                imgSubsrcibe.setVisibility(View.VISIBLE);
            }
        }
        llCurrentCourse.setVisibility(View.VISIBLE);
    }

    private void initListView() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "置顶" item
                SwipeMenuItem topItem = new SwipeMenuItem(getContext());
                topItem.setBackground(R.color.cancel_top);
                // set item width
                topItem.setWidth(DensityUtils.dip2px(getContext(), 90));
                // A view type below 3 labels the first item Top; any other labels it cancel top.
                // The click handler tests the same value, so label and action match.
                if (menu.getViewType() < 3) {
                    topItem.setTitle(getString(R.string.Top));
                } else {
                    topItem.setTitle(getString(R.string.cancel_top));
                }
                topItem.setTitleSize(18);
                topItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(topItem);

                // create "删除" item
                SwipeMenuItem openItem = new SwipeMenuItem(getContext());
                openItem.setBackground(new ColorDrawable(Color.RED));
                openItem.setWidth(DensityUtils.dip2px(getContext(), 70));
                openItem.setTitle(getString(R.string.delete_item));
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };
        // set creator
        lvCourses.setMenuCreator(creator);

        // step 2. listener item click event
        lvCourses.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The menu position is used directly as the index into datas.
                CourseDetail courseDetail = datas.get(position);
                switch (index) {
                    case 0:
                        if (!isDownloading) {
                            if (menu.getViewType() < 3) {
                                if(courseDetail.getCourse_type()==2){
                                    //引导课课程置顶10年
                                    courseDetail.setStickTime(10*365*24*3600+(int) (System.currentTimeMillis() / 1000));
                                }else{
                                    // Other courses are pinned at the current time in seconds and
                                    // the server is told; the report type is "200h" for type 0 and
                                    // "vcourse" for any other type.
                                    courseDetail.setStickTime(System.currentTimeMillis() / 1000);
                                    setSticky(courseDetail.getCode());
                                    // 置顶事件上报
                                    if (courseDetail != null) {
                                        String courseType = null;
                                        if (courseDetail.getCourse_type() == 0) {
                                            courseType = "200h";
                                        } else {
                                            courseType = "vcourse";
                                        }
                                        uploadKeyCourseUp(courseType, courseDetail.getCode());
                                    }
                                }
                            } else {
                                // Unpinning sets the pin time to 0 for every course type, and the
                                // server call and report follow.
                                courseDetail.setStickTime(0);
                                cancelSticky(courseDetail.getCode());
                                // 取消置顶视频事件上报
                                if (courseDetail != null) {
                                    String courseType = null;
                                    if (courseDetail.getCourse_type() == 0) {
                                        courseType = "200h";
                                    } else {
                                        courseType = "vcourse";
                                    }
                                    uploadKeyCourseUnup(courseType, courseDetail.getCode());
                                }
                            }
                            // Re-sorts, redraws and then persists the new pin time in the store
                            // that matches the course type.
                            refreshList();
                            adapter.notifyDataSetChanged();
                            saveStick(courseDetail);
                        }
                        break;
                    case 1:
                        // delete
                        if (!isDownloading) {
                            // Remembered so the DeleteCourseEvent handler can remove this row
                            // after the user confirms.
                            finalPosition = position;
                            if (courseDetail.getCourse_type() == 0) {
                                // A type 0 course is deleted through its Course row; if no row
                                // matches this code and user, no dialog is shown.
                                List<Course> mCList = Course.find(Course.class, "code=? and user=?", courseDetail.getCode(), user.getUserId());
                                if (mCList != null && mCList.size() > 0) {
                                    Course course = mCList.get(0);
                                    deleteCourse(course);
                                }
                            } else {
                                deleteCourseDetail(courseDetail);
                            }
                        }
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });
    }

    /**
     * Fire-and-forget request: both callbacks are empty, so a failed request leaves the local pin
     * time as already set.
     */
    private void setSticky(String code) {
        if (!TextUtils.isEmpty(code)) {
            RestClient.getApiService().studyCourseSticky(user.getDeviceid(), user.getVerify(),
                    user.getUserId(), code, new Callback<Map<String, Object>>() {
                        @Override
                        public void success(Map<String, Object> stringObjectMap, Response response) {

                        }

                        @Override
                        public void failure(RetrofitError error) {
                        }
                    });
        }
    }

    /**
     * Type 0 pins go to the Course row, type 1 pins to the UserCourse row and the guide's pin to
     * the configuration; other types are not saved.
     */
    private void saveStick(CourseDetail courseDetail) {
        if (courseDetail.getCourse_type() == 0) {
            // The argument order follows the placeholders: user id first, then course code.
            List<Course> mCList = Course.find(Course.class, "user=? and code=?", user.getUserId(), courseDetail.getCode());
            if (mCList != null && mCList.size() > 0) {
                Course course = mCList.get(0);
                course.setStickTime(courseDetail.getStickTime());
                course.save();
            }
        } else if(courseDetail.getCourse_type()==1) {
            List<UserCourse> mCList = UserCourse.find(UserCourse.class, "userid=? and code=?", user.getUserId(), courseDetail.getCode());
            if (mCList != null && mCList.size() > 0) {
                UserCourse course = mCList.get(0);
                course.setStickTime(courseDetail.getStickTime());
                course.save();
            }
        }else if(courseDetail.getCourse_type()==2){
            //这里是课程引导课
            configuration.setUserGuideStickTime(courseDetail.getStickTime());
            configuration.save();
        }
    }

    /**
     * Like setSticky, the result is ignored and the local unpin stands either way.
     */
    private void cancelSticky(String code) {
        if (!TextUtils.isEmpty(code)) {
            RestClient.getApiService().studyCourseNonsticky(user.getDeviceid(), user.getVerify(),
                    user.getUserId(), code, new Callback<Map<String, Object>>() {
                        @Override
                        public void success(Map<String, Object> stringObjectMap, Response response) {

                        }

                        @Override
                        public void failure(RetrofitError error) {
                        }
                    });
        }
    }

    /**
     * Cancelling does nothing, and finalPosition stays set until the next DeleteCourseEvent resets
     * it.
     */
    private void deleteCourse(final Course course) {
        new AlertDialog(getContext())
                .builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.course_center_delete_course))
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (course != null) {
                            uploadCourseDel("200h", course.getCode());
                        }
                        // Passes the course's downloaded state along with the code to remove its
                        // cached data.
                        CourseCacheUtil.getInstance(getContext()).deletedCourseCache(user, course.getCode(), course.getDownloaded());
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    private void deleteCourseDetail(final CourseDetail course) {
        new AlertDialog(getContext())
                .builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.course_center_delete_course))
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (course != null) {
                            uploadCourseDel("vcourse", course.getCode());
                        }
                        // Deleting the guide clears its flag so createList no longer adds it,
                        // resets its pin time and posts a type 1 event so the handler below
                        // removes the row.
                        if (course.getCourse_type() == 2) {
                            // 删除引导课
                            configuration.setHasGuide(false);
                            configuration.setUserGuideStickTime(0);
                            configuration.save();
                            EventBus.getDefault().post(new DeleteCourseEvent(1));
                        } else {
                            CourseCacheUtil.getInstance(getContext()).study_del_usercourse(course.getCode());
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteCourseEvent event) {
        // Only type 1 events remove a row; any other type only clears the pending position.
        if (event.type == 1) {
            // 更新列表
            if (finalPosition > -1) {
                // Removes the row stored when the delete was chosen. If it was the current course,
                // the code is cleared, which hides the header and is saved to the cache.
                CourseDetail course = datas.remove(finalPosition);
                if (currentCourse != null && course.getCode().equals(currentCourse.getCode())) {
                    currentCourse.setCode("");
                    updateHeader(currentCourse);
                    cacheEngine.saveCurUserCourse(currentCourse);
                }
                refreshList();
                adapter.notifyDataSetChanged();
            }
        }
        // Always reset so a later event cannot remove a row by an old index.
        finalPosition = -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThemeCourseAddEvent event) {
        // Rebuilds datas from the database, then sorts and redraws it.
        createList();
        // 更新列表
        refreshList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the report as the basic parameters, then "&type&code", using the literal text "null"
     * for an empty part; ("vcourse", "abc") appends "&vcourse&abc".
     */
    private void uploadCourseDel(String courseType, String courseCode) {
        String actType = "COURSE-DEL";
        String basicParams = CollectKeyDataUtils.getBasicParams(actType);
        StringBuilder sb = new StringBuilder(basicParams);
        sb.append("&");
        if (!TextUtils.isEmpty(courseType)) {
            sb.append(courseType).append("&");
        } else {
            sb.append("null").append("&");
        }
        if (!TextUtils.isEmpty(courseCode)) {
            sb.append(courseCode);
        } else {
            sb.append("null");
        }
        String postdatas = sb.toString();
        FailKeyData.postKeyDataNow(postdatas);
    }

    /**
     * Same layout as uploadCourseDel, with the COURSE-UP act type.
     */
    private void uploadKeyCourseUp(String courseType, String courseCode) {
        String actType = "COURSE-UP";
        String basicParams = CollectKeyDataUtils.getBasicParams(actType);
        StringBuilder sb = new StringBuilder(basicParams);
        sb.append("&");
        if (!TextUtils.isEmpty(courseType)) {
            sb.append(courseType).append("&");
        } else {
            sb.append("null").append("&");
        }
        if (!TextUtils.isEmpty(courseCode)) {
            sb.append(courseCode);
        } else {
            sb.append("null");
        }
        String postdatas = sb.toString();
        FailKeyData.postKeyDataNow(postdatas);
    }

    /**
     * Same layout as uploadCourseDel, with the COURSE-UNUP act type.
     */
    private void uploadKeyCourseUnup(String courseType, String courseCode) {
        String actType = "COURSE-UNUP";
        String basicParams = CollectKeyDataUtils.getBasicParams(actType);
        StringBuilder sb = new StringBuilder(basicParams);
        sb.append("&");
        if (!TextUtils.isEmpty(courseType)) {
            sb.append(courseType).append("&");
        } else {
            sb.append("null").append("&");
        }
        if (!TextUtils.isEmpty(courseCode)) {
            sb.append(courseCode);
        } else {
            sb.append("null");
        }
        String postdatas = sb.toString();
        FailKeyData.postKeyDataNow(postdatas);
    }

    /**
     * Same layout as uploadCourseDel, with the COURSE-ENTER act type.
     */
    private void uploadKeyCourseEnter(String courseType, String courseCode) {
        String actType = "COURSE-ENTER";
        String basicParams = CollectKeyDataUtils.getBasicParams(actType);
        StringBuilder sb = new StringBuilder(basicParams);
        sb.append("&");
        if (!TextUtils.isEmpty(courseType)) {
            sb.append(courseType).append("&");
        } else {
            sb.append("null").append("&");
        }
        if (!TextUtils.isEmpty(courseCode)) {
            sb.append(courseCode);
        } else {
            sb.append("null");
        }
        String postdatas = sb.toString();
        FailKeyData.postKeyDataNow(postdatas);
    }

    /**
     * 创建列表
     */
    private void createList() {
        // Rebuilds from scratch, so rows are never duplicated across calls; only this user's
        // UserCourse rows with IS_PUBLISH = 0 are read, each as a type 1 course.
        datas.clear();
        List<UserCourse> uCList = UserCourse.find(UserCourse.class, "userid=? and IS_PUBLISH = 0", user.getUserId());
        UserCourse ucc;
        CourseDetail courseDetail;
        for (UserCourse uc : uCList) {
            ucc = uc;
            courseDetail = new CourseDetail();
            courseDetail.setCode(ucc.getCode());
            courseDetail.setCourse_type(1);
            // A purchase time that is not numeric is logged and left at its default.
            try {
                courseDetail.setPurchase_time(Long.parseLong(ucc.getPurchasetime()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            courseDetail.setFlag(ucc.getCover());
            courseDetail.setModule_name(ucc.getModule_name());
            // AuthorInfoBean and UpdateInfoBean are inner classes, so they are created through
            // this CourseDetail instance.
            CourseDetail.AuthorInfoBean ub = courseDetail.new AuthorInfoBean();
            ub.setNickname(ucc.getNickname());
            courseDetail.setAuthor_info(ub);
            CourseDetail.UpdateInfoBean uBean = courseDetail.new UpdateInfoBean();
            uBean.setDate(ucc.getDate());
            uBean.setInfo(ucc.getInfo());
            courseDetail.setBuy_num(uc.getBuy_num());
            courseDetail.setChapter_num(uc.getCardcnt());
            courseDetail.setUpdate_info(uBean);
            courseDetail.setStickTime(ucc.getStickTime());
            datas.add(courseDetail);
        }
        // The guide is appended last; its place after sorting depends on CourseDetail's ordering.
        if (configuration.isHasGuide()) {
            CourseDetail guideCourse = constructGuideCourse();
            datas.add(guideCourse);
        }
    }

    /**
     * The sort uses CourseDetail's natural ordering; pin and purchase times are the fields this
     * fragment sets for it.
     */
    private void refreshList() {
        if (datas.size() > 0) {
            Collections.sort(datas);
            emptyView.setVisibility(View.GONE);
            lvCourses.setVisibility(View.VISIBLE);

        } else {
            emptyView.setVisibility(View.VISIBLE);
            lvCourses.setVisibility(View.GONE);
            // An empty list also hides the header panel.
            llCurrentCourse.setVisibility(View.GONE);
        }
    }

    private CourseDetail constructGuideCourse() {
        CourseDetail guide = new CourseDetail();
        guide.setCourse_type(2);
        guide.setStickTime(configuration.getUserGuideStickTime());
        // 购买时间为当前时间加一年
        guide.setPurchase_time(24 * 3600 * 365 + System.currentTimeMillis() / 1000);
        guide.setCode(GUIDE_CODE);
        return guide;
    }

    /**
     * 设置当前的主题课
     */
    private void setCurThemeCourse(String courseCode) {
        // Reads the user afresh and does nothing when none is signed in.
        User user = KuyuApplication.getUser_2();
        if (user == null) {
            return;
        }
        if (!TextUtils.isEmpty(courseCode)) {
            RestClient.getApiService().setCurThemeCourse(user.getDeviceid(), user.getVerify(),
                    user.getUserId(), courseCode, new Callback<Success>() {
                        @Override
                        public void success(Success success, Response response) {

                        }

                        @Override
                        public void failure(RetrofitError error) {

                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header:
                // Ignored when there is no current course or its code is empty.
                if (currentCourse != null && !TextUtils.isEmpty(currentCourse.getCode())) {
                    Intent intent = new Intent();

                    // The guide opens the video list; any other course opens its detail page with
                    // the same extras used when tapping a row.
                    if (GUIDE_CODE.equals(currentCourse.getCode())) {
                        intent.setClass(getContext(), VideoListActivity.class);
                    } else {
                        intent.setClass(getContext(), CustomCourseDetailActivity.class);
                        intent.putExtra("course_code", currentCourse.getCode());
                        intent.putExtra("page_type", 1000);
                        intent.putExtra("inPage", PAGE_NAME);
                    }

                    startActivity(intent);
                }
                break;
            case R.id.empty_view:
                ((StudyActivity)getActivity()).setDiscoverChosen();
                break;
        }
    }

}
