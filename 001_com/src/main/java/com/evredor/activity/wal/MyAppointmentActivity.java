/*
 * Shows the user's current lesson appointments and lets each row join a live classroom, cancel the
 * booking, or preview the booked chapter. On every resume the list is fetched from the REST API.
 * The response's Date header seeds TimeManager's server clock, and the shared datas list is
 * refilled so the adapter redraws. Joining depends on a ZstLoginHelper sequence started from
 * initView: verifyState reports SDK init, registers this activity for meeting results and logs in,
 * and loginState then sets isLoginSuccess. A classroom tap joins only once that flag is true;
 * otherwise it retries the login with a progress dialog.
 */
package com.evredor.activity.wal;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.CoursesEngine;
import com.evredor.DB.Engine.LanguageEngine;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.course.ChapterListActivity;
import com.evredor.activity.wal.adapter.MyAppointmentAdapter;
import com.evredor.bean.event.GoLearnCourseEvent;
import com.evredor.bean.event.UpdateStudyCoinsEvent;
import com.evredor.bean.wal.AppointmentBean;
import com.evredor.bean.wal.AppointmentChangeBean;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.BusEvent;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseAddEvent;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.TimeManager;
import com.evredor.utils.UpdateCurCourseEvent;
import com.evredor.utils.zst.ZstLoginHelper;
import com.evredor.view.CancelCourseDialog;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;
import com.evdazo.client.ZstClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/* 当前预约页*/
public class MyAppointmentActivity extends BaseActivity implements View.OnClickListener,
        MultipleStatusView.RetryListerner, ZstClient.IMeeting, ZstClient.IContact, ZstLoginHelper.InitStateListener {
    private MultipleStatusView msView;
    private ImageView imgBack;
    private TextView tvTitle;
    private ImageView imgRight;
    private View emptyView;
    private RecyclerView rvCourse;
    private User user;
    /**
     * The adapter receives this list at construction; updateView clears and refills it in place
     * and then calls notifyDataSetChanged rather than assigning a new list.
     */
    private List<AppointmentBean.DateListsBean> datas = new ArrayList<>();
    private MyAppointmentAdapter adapter;

    private ZstLoginHelper zstLoginHelper;
    /**
     * Set by verifyState; reLoginZst reads it to decide whether to show the enter-classroom error
     * dialog.
     */
    private boolean isInitZstSuccess;
    /**
     * Becomes true only when loginState reports ZST_CLIENT_OUT_LOGIN_OK and is never reset in this
     * class; enterClassroom checks it before joining.
     */
    private boolean isLoginSuccess;
    /**
     * Login progress dialog, created lazily by showProcessingDialog and set back to null after it
     * is dismissed, so each visible login attempt builds a new one.
     */
    private CircleProgressDialog dialog;
    public static final String CONTACT = "400-000-0000";

    private AlertDialog contactDialog;
    private Dialog enterErrorDialog; // 进入教室失败提示


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment);
        // initData must run first: initView calls zstLoginHelper.init and its row listeners read
        // user, and both fields are assigned there.
        initData();
        initView();
        initDialog();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        zstLoginHelper = ZstLoginHelper.getInstance();
        // The listener is attached before initView calls init, so the verifyState and loginState
        // callbacks reach this activity.
        zstLoginHelper.setInitStateListener(this);
    }

    protected void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.my_history);
        imgRight = (ImageView) findViewById(R.id.img_right);
        imgRight.setOnClickListener(this);

        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        emptyView = findViewById(R.id.empty_layout);

        rvCourse = (RecyclerView) findViewById(R.id.rv);
        // Adds a 10dp transparent gap between rows, converted to pixels for the current screen
        // density.
        rvCourse.addItemDecoration(new DividerItemDecoration(this, DensityUtils.dip2px(this, 10), 0, 0, getResources().getColor(R.color.transparent)));
        LinearLayoutManager layoutManagerCourse = new LinearLayoutManager(this);
        layoutManagerCourse.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MyAppointmentAdapter(datas,this, new MyAppointmentAdapter.MyItemClickListener() {
            @Override
            public void enterClassroom(int position, boolean canCancel) {  // 进入教室  还是 取消预约
                // Ignores the tap when the list is empty or position is out of range, so datas.get
                // cannot throw.
                if (CommonUtils.isListValid(datas) && CommonUtils.isListPositionValid(datas,position)){
                    AppointmentBean.DateListsBean bean = datas.get(position);
                    if (!canCancel) {// 进入教室
                        // Until login has succeeded, a tap only retries the login; the user must
                        // tap again after loginState reports success.
                        if (isLoginSuccess){
                            zstLoginHelper.getZstClient().joinRoom("8088","", MyAppointmentActivity.this);
                        }else{
                            reLoginZst();
                        }
                    }else{ // 取消预约
                        cancelLessonAppointment(bean.getSchedule_id(),position);
                    }
                }
            }

            @Override
            public void previewLesson(View view, int position) {
                // 预览课程
                if (CommonUtils.isListValid(datas) && CommonUtils.isListPositionValid(datas,position)){
                    AppointmentBean.DateListsBean bean = datas.get(position);
                    String courseCode= bean.getCourse_code();
                    String chapterCode = bean.getChapter_code();
                    // Both codes are required because startPreview looks up the course by
                    // courseCode and derives the chapter from chapterCode, which must be non-null
                    // there.
                    if (!TextUtils.isEmpty(courseCode) && !TextUtils.isEmpty(chapterCode)) {
                        startPreview(courseCode,chapterCode);
                    }
                }
            }
        });
        rvCourse.setLayoutManager(layoutManagerCourse);
        rvCourse.setAdapter(adapter);

        // The list stays hidden behind the loading view until getDatas succeeds; init starts the
        // SDK verification that ends in verifyState.
        rvCourse.setVisibility(View.GONE);
        msView.showLoading();
        zstLoginHelper.init(this);
    }

    private void initDialog() {
        contactDialog = new AlertDialog(this).builder()
                .setMsg(CONTACT)
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (contactDialog != null && contactDialog.isShowing()) {
                            contactDialog.dismissDialog();
                        }
                    }
                })
                .setPositiveButton(getString(R.string.call), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone();
                    }
                });
        contactDialog.setMsgSize(18);

        // Inflated with a null parent because the view becomes the window content of
        // enterErrorDialog further down.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_enter_room_error, null);
        TextView tvContact = (TextView) view.findViewById(R.id.tv_contact);
        // setFlags replaces all of the paint's flags, so antialiasing is switched back on right
        // after the underline is set.
        tvContact.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvContact.getPaint().setAntiAlias(true);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEnterErrorDialog(); // 关闭对话框
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEnterErrorDialog(); // 关闭对话框
            }
        });

        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contact dialog on top of the error dialog; the isFinishing check
                // avoids showing a window for an activity that is closing.
                if (contactDialog != null && !contactDialog.isShowing() && !isFinishing()) {
                    contactDialog.show();
                }
            }
        });
        enterErrorDialog = new Dialog(this, R.style.AlertDialogStyle);
        enterErrorDialog.setCancelable(true);
        enterErrorDialog.setCanceledOnTouchOutside(true);
        // MATCH_PARENT layout params make the inflated view fill the dialog window.
        enterErrorDialog.getWindow().setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 拨打客服电话
     */
    private void callPhone() {
        // ACTION_CALL dials directly, with no confirmation step, and needs the CALL_PHONE
        // permission; without it the dialer opens instead.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
        }
    }

    /**
     * 关闭进入课堂失败提示
     */
    private void closeEnterErrorDialog() {
        if (enterErrorDialog != null && enterErrorDialog.isShowing()) {
            enterErrorDialog.dismiss();
        }
    }

    private void startPreview(String courseCode,String chapterCode) {
        // Looks up the course in the local database for the current user and takes the first
        // match. There are three outcomes. A downloaded course with chapter rows opens a chapter
        // or the course tab. A downloaded course without chapter rows is reset for reloading. A
        // course that is not downloaded, or not added at all, posts events and switches to
        // StudyActivity.
        List<Course> courses = Course.find(
                Course.class, "code = ? and user = ? ", courseCode, user.getUserId());
        if (CommonUtils.isListValid(courses)) {  // 课程已添加
            Course course = courses.get(0);
            // The downloaded flag is stored as a string; only "1" counts, so null or any other
            // value takes the not-downloaded branch.
            boolean isDownLoaded = "1".equals(course.getDownloaded());
            if (isDownLoaded) {   // 课程是否已经下载到本地
                List<Chapter> chapterList = null;
                chapterList = Chapter.find(Chapter.class, "coursescode=? and user=?", course.getCode(), user.getUserId());
                // No chapter rows for a downloaded course means the stored outline is unusable. It
                // is deleted, the course is marked as a failed download, and CourseReload is
                // posted. Any exception is swallowed, and the user stays on this page.
                if (ListUtils.isEmpty(chapterList)) {
                    //课程列表没有数据  删除课程  重新加载
                    try {
                        LanguageEngine lg=new LanguageEngine();
                        lg.deleteCoursesOutline(user.getUserId(), course.getCode());
                        lg.setDownloadFail(user, course.getCode());
                        EventBus.getDefault().post(new BusEvent("CourseReload"));
                    } catch (Exception e) {
                    }
                }else { // 课程进入首页预览
                    CoursesEngine coursesEngine = new CoursesEngine();
                    // Makes this course the home course and announces it with UpdateCurCourseEvent
                    // before navigating.
                    coursesEngine.setHomeCourse(course,user);
                    EventBus.getDefault().post(new UpdateCurCourseEvent(courseCode));
                    // For example, courseCode "EN1" and chapterCode "EN1-C3" give "C3", which
                    // opens the chapter list. A chapterCode without the "EN1-" part gives "", and
                    // the course tab opens instead.
                    String realCode = getRealChaperCode(courseCode,chapterCode);
                    if (!TextUtils.isEmpty(realCode)) {
                        goLearnCourse(courseCode,realCode);
                    }else {
                        goToCourseTab(courseCode);
                    }
                }
            } else {
                /**
                 * 不需要在这里下载课程
                 * 在我的页面调整到学习界面中定时循环下载课程去
                 */
                EventBus.getDefault().post(new GoLearnCourseEvent(courseCode, false));
                EventBus.getDefault().post(new CourseAddEvent(courseCode, 1, true));
                try {
                    // After StudyActivity starts, this page finishes with the closing animation; a
                    // failure to start is ignored and the page stays open.
                    startActivity(new Intent(MyAppointmentActivity.this, StudyActivity.class));
                    this.overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
                    finish();
                } catch (Exception e) {
                }
            }
        } else {  // 课程未添加
            /**
             * 不需要在这里下载课程
             * 在我的页面调整到学习界面中定时循环下载课程去
             */
            EventBus.getDefault().post(new GoLearnCourseEvent(courseCode, false));
            //添加到在线课程中
            EventBus.getDefault().post(new CourseAddEvent(courseCode, 3, true));
            try {
                startActivity(new Intent(MyAppointmentActivity.this, StudyActivity.class));
                this.overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
                finish();
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void onClick(View view) {
        // The back arrow closes this page, and the right-hand icon opens the appointment history.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                goToHistoryPage();
                break;
        }
    }

    private String getRealChaperCode(String courseCode,String chapterCode) {
        // String.replace removes every occurrence of courseCode plus a dash, not only a leading
        // one. The result is "" when that text is absent or nothing remains; for example, "EN1-"
        // alone becomes "".
        String needReplace =  courseCode+"-";
        if (chapterCode.contains(needReplace)) {
            String newValue = chapterCode.replace(needReplace,"");
            if (!TextUtils.isEmpty(newValue)){
                return newValue;
            }else {
                return "";
            }
        }else {
            return "";
        }
    }

    /**
     * 进入学习界面
     * @param courseCode    课程code
     * @param chapterCode  章节code
     */
    private void goLearnCourse(String courseCode,String chapterCode) {
        Intent mIntent = new Intent(this, ChapterListActivity.class);
        mIntent.putExtra("coursecode", courseCode);
        mIntent.putExtra("chapterCode", chapterCode);
        // Unlike goToCourseTab, this page is not finished, so back navigation returns here.
        startActivity(mIntent);
        this.overridePendingTransition(R.anim.default_open_anim_in, R.anim.default_open_anim_exit);
    }

    /**
     * 跳转到课程的tab页
     * @param courseCode  对应的课程code
     */
    private void goToCourseTab(String courseCode) {
        // Posted before StudyActivity starts; this page then finishes, and a failure to start the
        // activity is ignored.
        EventBus.getDefault().post(new GoLearnCourseEvent(courseCode, false));
        try {
            startActivity(new Intent(MyAppointmentActivity.this, StudyActivity.class));
            this.overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
            finish();
        } catch (Exception e) {
        }
    }

    private void goToHistoryPage() {
        Intent intent = new Intent(this, AppointmentHistoryActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Data is refetched on every resume, so coming back from the history page or the classroom
        // refreshes the list.
        getDatas();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void getDatas(){
        // With no user, no request is sent and the loading view stays visible.
        if (user != null) {
            RestClient.getApiService().getDateLists(
                    user.getDeviceid(),
                    user.getVerify(),
                    user.getUserId(),
                    new Callback<AppointmentBean>() {
                        @Override
                        public void success(AppointmentBean result, Response response) {
                            // The loading view closes before the null and isFinishing checks, so a
                            // null body leaves the list visible with its previous rows.
                            msView.closeLoadingView();
                            rvCourse.setVisibility(View.VISIBLE);
                            if (null == result || isFinishing()) {
                                return;
                            }
                            // Server time is read from this response's headers before the list is
                            // drawn.
                            getServerTime(response);
                            // This local variable shadows the field; updateView copies its
                            // contents into the field list.
                            List<AppointmentBean.DateListsBean> datas = result.getDate_lists();
                            updateView(datas);
                        }
                        @Override
                        public void failure(RetrofitError error) {
                            // Any network or HTTP error hides the list and shows the no-network
                            // state, whose retry action calls retry.
                            rvCourse.setVisibility(View.GONE);
                            msView.showNoNet();
                        }
                    });
        }
    }

    private void updateView(List<AppointmentBean.DateListsBean> list){
        // A null or empty result still clears the old rows and then shows the empty layout.
        if (ListUtils.isNotEmpty(list)){
            datas.clear();
            datas.addAll(list);
            adapter.notifyDataSetChanged();
        }else{
            datas.clear();
            adapter.notifyDataSetChanged();
            showEmptyView();
        }
    }

    private void cancelLessonAppointment(final String scheduleId,final int position){
        // No request is sent until the user confirms in CancelCourseDialog; the position captured
        // here is the one removed on success.
        CancelCourseDialog dialog = new CancelCourseDialog(this, new CancelCourseDialog.OnCallback() {
            @Override
            public void onItemClick(boolean isConfirm) {
                if(isConfirm) {
                    RestClient.getApiService().cancelDateCourse(
                            user.getDeviceid(),
                            user.getVerify(),
                            user.getUserId(),
                            scheduleId,
                            new Callback<AppointmentChangeBean>() {
                                @Override
                                public void success(AppointmentChangeBean bean, Response response) {
                                    if (null == bean || isFinishing()) {
                                        return;
                                    }
                                    // On success, the coin balance from the response is saved on
                                    // the user and announced with UpdateStudyCoinsEvent before the
                                    // row is removed from the adapter.
                                    if (bean.isSuccess()){
                                        user.setStudyCoins(bean.getLearn_coins());
                                        user.save();
                                        EventBus.getDefault().post(new UpdateStudyCoinsEvent());
                                        adapter.remove(position);
                                    }
                                }
                                @Override
                                public void failure(RetrofitError error) {
                                }
                            });
                }
            }
        }).builder();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void retry() {
        // Shows the loading view and refetches after 1.5 seconds; onDestroy clears this pending
        // task so it cannot run after the activity is gone.
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, 1500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Passing null removes every pending Runnable and message on this handler, including a
            // queued retry.
            handler.removeCallbacksAndMessages(null);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    private void getServerTime(Response response){
        // The header name must equal "Date" exactly. The English locale lets the day and month
        // names parse whatever the device language is. The parsed epoch milliseconds go to
        // TimeManager, and a parse failure is printed while the stored server time stays
        // unchanged.
        List<Header> headers = response.getHeaders();
        for(Header header : headers) {
            if("Date".equals(header.getName())){
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
                // Sets the process-wide default time zone to GMT+8; the instant parsed below comes
                // from the zone written in the header itself.
                TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
                Date date = null;
                try {
                    date = sdf.parse(header.getValue());
                    TimeManager.getInstance().initServerTime(date.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*进入视频教学返回通知*/
    @Override
    public void OnMeetingStatus(ZstClient.MeetingResult meetingResult) {
        // Only a successful join opens VideoTeachingActivity; other results are ignored. This
        // callback arrives because verifyState registered this activity with registerJoinRoom.
        switch (meetingResult){
            case ZST_CLIENT_OUT_MEETING_JOIN_SUCCESS: // 加入成功
                Intent intent = new Intent(this, VideoTeachingActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void OnContactComplete(ZstClient.ContactResult contactResult, Object o) {
    }

    @Override
    public void OnContactFailed(ZstClient.ContactResult contactResult, Exception e, String s) {
    }


    /*
     *1v1相关 begin
     */

    @Override
    public void verifyState(boolean success) {
        // Called by ZstLoginHelper after init; on success the login runs silently, without the
        // progress dialog.
        if (success) {
            isInitZstSuccess = true;
            zstLoginHelper.getZstClient().registerJoinRoom(this);//此处的this在加入会议后作为OnMeetingStatus参数
            loginZst(false);
        } else {
            isInitZstSuccess = false;
        }
    }

    private void loginZst(boolean isShowDialog){
        if (isShowDialog){
            showProcessingDialog();  // 登陆提示
        }
        zstLoginHelper.login("1111", "1111");
    }

    @Override
    public void loginState(ZstClient.LoginResult loginResult) {
        // The progress dialog is closed for every result; only OK sets the flag, and any other
        // result leaves isLoginSuccess as it was.
        closeProcessingDialog(); // 关闭登陆提示
        switch (loginResult){
            case ZST_CLIENT_OUT_LOGIN_OK:
                isLoginSuccess = true;
                break;
        }
    }

    private void showProcessingDialog() {
        try {
            if (dialog == null) {
                dialog = new CircleProgressDialog(this,getString(R.string.logining));
            }
            dialog.show();
        }catch(Exception e){

        }
    }

    private void closeProcessingDialog() {
        try{
            if (dialog.isShowing()) {
                dialog.dismiss();
                // Cleared after dismissal so the next showProcessingDialog builds a fresh dialog.
                dialog = null;
            }
        } catch(Exception e){

        }
    }

    private void reLoginZst(){
        // 提示页面
        if (!isInitZstSuccess) {
            if (enterErrorDialog != null && !enterErrorDialog.isShowing() && !isFinishing()) {
                enterErrorDialog.show();
            }
        }
        loginZst(true);
    }

    public void showEmptyView(){
        // Hides the list and shows the empty layout; updateView is its caller in this class.
        rvCourse.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // No permission result leads to any action here: code 1000 returns after its check, and
        // other codes fall through.
        switch (requestCode) {
            case 1000: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }
        }
    }
}
