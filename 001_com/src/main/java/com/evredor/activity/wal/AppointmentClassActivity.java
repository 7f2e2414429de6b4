/*
 * Shows a paged list of teachers that can be booked, filtered by a chosen date slot, language,
 * gender and nationality, or searched by teacher name, and shows the user's study coins. onCreate
 * builds the views, restores the last saved filter from the user record, then fetches the coins
 * and the first page of teachers. Both list requests end in updateView, which fills the datas list
 * that the adapter shares and replaces page with the next page number the server returns. When the
 * user scrolls to the bottom, the last kind of query, filter or name, is repeated until page
 * becomes -1. The filter panel slides up from the bottom, loads its language tags each time it
 * opens, and slides back down when closed.
 */
package com.evredor.activity.wal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.wal.adapter.AppointmentClassAdapter;
import com.evredor.bean.event.UpdateStudyCoinsEvent;
import com.evredor.bean.wal.DateLanguages;
import com.evredor.bean.wal.StudyCoins;
import com.evredor.bean.wal.TeacherSchedule;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.view.ClearEditText;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.Flowlayout.FlowLayout;
import com.evredor.view.Flowlayout.TagAdapter;
import com.evredor.view.Flowlayout.TagFlowLayout;
import com.evredor.view.datepicker.TimePickerView;
import com.evredor.view.datepicker.WeekPickerView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 课程预约界面
 */
public class AppointmentClassActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;              //返回
    private TextView tvTitle;               //标题
    private LinearLayout llCoins;
    private TextView tvCoins;               //积分
    private LinearLayout llBespeak;         //我的预约课程
    private LinearLayout llCollection;      //收藏的老师
    private LinearLayout llDetail;          //老师日程明细
    private LinearLayout llSelect;
    private TextView tvDate;                //选取时间的日期
    private TextView tvSelect;              //筛选
    private PullToRefreshRecyclerView rvRecycler;       //上课老师列表
    private AppointmentClassAdapter adapter;
    /**
     * Supplies the device id, verify value and user id for every request, and stores the saved
     * filter string and the study coins.
     */
    private User user;
    private View emptyView;

    private View searchView;                    //搜索老师
    private ImageView imgClose;                 //关闭【搜索老师】View
    private ClearEditText editText;             //搜索老师名
    private TagFlowLayout flowLayout;           //语言Tag
    private TextView tvGenderUnlimited;         //性别不限
    private TextView tvMale;                    //男
    private TextView tvFemale;                  //女
    private TextView tvNationalityUnlimited;    //国籍不限
    private TextView tvChinese;                 //中籍
    private TextView tvAbroad;                  //外籍
    private TextView tvComplete;                //完成

    private WeekPickerView pickerView;
    /**
     * The adapter holds this same list, so updateView changes it in place and then notifies the
     * adapter.
     */
    private List<TeacherSchedule.ScheduleInfosBean> datas = new ArrayList<>();
    /**
     * Holds a language code with "-Basic" appended; null means all languages, both in requests and
     * in the saved condition.
     */
    private String selectedLanguage;            //语言参数
    /**
     * Set to "male" or "female" by the gender chips; null means either gender.
     */
    private String selectedGender;              //性别参数
    /**
     * Set to "zj" or "wj" by the nationality chips; null means any nationality.
     */
    private String selectedType;                //国籍类型
    /**
     * Both panel animations are built on first use and reused after that.
     */
    private AnimationSet settingAnimShow;
    private AnimationSet settingAnimHide;
    /**
     * Time slot string from the week picker; it stays null until the user picks a date, and is
     * sent with every filtered request.
     */
    private String startTime;
    /**
     * Page number to request next: reset to 1 for each new query, replaced by the page the server
     * returns, and -1 once there is nothing more to load.
     */
    private int page = 1;
    /**
     * Set in the success callbacks; it tells onLoadMore whether to repeat the name search or the
     * filtered list.
     */
    private boolean loadByName = false;
    private String searchName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_class);

        // initData must run first because getCacheCondition, called from initSearchView, reads
        // user, and every request below also needs it.
        initData();
        initView();
        initSearchView();

        getStudyCoins();
        showProgressDialog();
        getTeacherList();

        EventBus.getDefault().register(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.teacher_bespeak));
        llCoins = (LinearLayout) findViewById(R.id.ll_coins);
        llCoins.setOnClickListener(this);
        tvCoins = (TextView) findViewById(R.id.tv_coins);
        llBespeak = (LinearLayout) findViewById(R.id.ll_bespeak);
        llBespeak.setOnClickListener(this);
        llCollection = (LinearLayout) findViewById(R.id.ll_collection);
        llCollection.setOnClickListener(this);
        llDetail = (LinearLayout) findViewById(R.id.ll_detail);
        llDetail.setOnClickListener(this);
        llSelect = (LinearLayout) findViewById(R.id.ll_select);
        llSelect.setOnClickListener(this);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvSelect = (TextView) findViewById(R.id.tv_select);
        tvSelect.setOnClickListener(this);

        emptyView = findViewById(R.id.empty_layout);

        rvRecycler = (PullToRefreshRecyclerView) findViewById(R.id.rv_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRecycler.setLayoutManager(linearLayoutManager);
        rvRecycler.addItemDecoration(new DividerItemDecoration(
                this, 1, 0, 0, getResources().getColor(R.color.little_gary)));

        adapter = new AppointmentClassAdapter(datas, new AppointmentClassAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Intent intent = new Intent(AppointmentClassActivity.this, LessonAppointmentActivity.class);
                    // The click position is one higher than the matching index in datas, hence
                    // position - 1; any exception, such as an index out of range, is swallowed and
                    // the tap does nothing.
                    intent.putExtra("teacher_user_id",datas.get(position - 1).getTeacher_user_id());
                    intent.putExtra("lan_code",datas.get(position - 1).getLan_code());
                    intent.putExtra("learn_coins",datas.get(position - 1).getLearn_coins());
                    startActivity(intent);
                }catch (Exception e){}
            }
        },this);
        rvRecycler.setAdapter(adapter);
        // Pull-to-refresh starts off and onRefresh is empty; updateView turns it on only when the
        // first page comes back empty.
        rvRecycler.setPullRefreshEnabled(false);

        rvRecycler.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {  //刷新

            }

            @Override
            public void onLoadMore() {  //加载更多
                // A page of -1 means the server reported no further pages, so only the footer is
                // switched to its no-more state and no request is made.
                if (page == -1) {  //没有更多数据
                    rvRecycler.setNoMore(true);
                    notifyDataSetChanged();
                } else {
                    if (loadByName) {
                        getTeacherByName(searchName);
                    } else {
                        getTeacherList();
                    }
                }
            }
        });
    }

    /*******************************************************************
     * start ----- 搜索老师 *********************
     *******************************************************************/

    //初始化 搜索老师view
    private void initSearchView() {
        searchView = findViewById(R.id.search_view);
        imgClose = (ImageView) findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        editText = (ClearEditText) findViewById(R.id.et_search);
        editText.setHint(R.string.teacher_name);
        flowLayout = (TagFlowLayout) findViewById(R.id.tag_layout);
        tvGenderUnlimited = (TextView) findViewById(R.id.tv_gender_unlimited);
        tvGenderUnlimited.setOnClickListener(this);
        tvMale = (TextView) findViewById(R.id.tv_male);
        tvMale.setOnClickListener(this);
        tvFemale = (TextView) findViewById(R.id.tv_female);
        tvFemale.setOnClickListener(this);
        tvNationalityUnlimited = (TextView) findViewById(R.id.tv_nationality_unlimited);
        tvNationalityUnlimited.setOnClickListener(this);
        tvChinese = (TextView) findViewById(R.id.tv_chinese);
        tvChinese.setOnClickListener(this);
        tvAbroad = (TextView) findViewById(R.id.tv_abroad);
        tvAbroad.setOnClickListener(this);
        tvComplete = (TextView) findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(this);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //获取状态管理器
                    InputMethodManager imm = (InputMethodManager) editText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(AppointmentClassActivity.this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String name = editText.getText().toString().trim();
                    // A blank name does nothing: the panel stays open and the current list is
                    // kept, though the action is still consumed.
                    if (!name.equals("")) {
                        // A new name search starts again from page 1 so updateView clears the old
                        // rows instead of appending to them.
                        page = 1;
                        showProgressDialog();
                        getTeacherByName(name);
                        closeSearchView();
                    }
                    return true;
                }
                return false;
            }
        });
        // Runs after all chip views exist, because restoring the condition clicks those chips.
        getCacheCondition();
    }

    /**
     * Reads the string written by saveCondition, for example "all_male_wj_"; split drops the
     * trailing empty piece, giving ["all","male","wj"], so language stays null, gender becomes
     * "male" and type "wj". Any string that does not split into exactly three parts is ignored.
     */
    private void getCacheCondition() {
        if (user != null && !TextUtils.isEmpty(user.getCourseCondition())){
            String conditions = user.getCourseCondition();
            String[] split = conditions.split("_");
            if (split != null && split.length == 3){
                String language = split[0];
                if (!language.equals("all")) {
                    selectedLanguage = language;
                }
                String gender = split[1];
                switch (gender){
                    case "all":
                        // performClick goes through onClick, which sets the field and the chip
                        // highlight in one step.
                        tvGenderUnlimited.performClick();
                        break;
                    case "male":
                        tvMale.performClick();
                        break;
                    case "female":
                        tvFemale.performClick();
                        break;
                    default:
                        break;
                }
                String nationality = split[2];
                switch (nationality){
                    case "all":
                        tvNationalityUnlimited.performClick();
                        break;
                    case "zj":
                        tvChinese.performClick();
                        break;
                    case "wj":
                        tvAbroad.performClick();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //显示 搜索老师 View
    private void showSearchView() {
        // The view is made visible before the animation starts so the slide-in can be seen.
        searchView.setVisibility(View.VISIBLE);
        if (settingAnimShow == null) {
            // The Y offset moves from one parent height below to zero, so the panel slides up into
            // place.
            TranslateAnimation trans = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f);
            settingAnimShow = new AnimationSet(true);
            settingAnimShow.addAnimation(trans);
            settingAnimShow.setDuration(300);
            // fillAfter keeps the panel at the end position once the animation finishes.
            settingAnimShow.setFillAfter(true);
            settingAnimShow.setInterpolator(new DecelerateInterpolator());
        }
        searchView.startAnimation(settingAnimShow);
        // Tags are requested each time the panel opens; their selected state comes from
        // selectedLanguage.
        getLanguageTags();
    }

    //关闭 搜索老师 view
    private void closeSearchView() {
        if (settingAnimHide == null) {
            // The reverse of the show animation: from zero down to one parent height, so the panel
            // slides out at the bottom.
            TranslateAnimation trans = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f);
            settingAnimHide = new AnimationSet(true);
            settingAnimHide.addAnimation(trans);
            settingAnimHide.setDuration(300);
            settingAnimHide.setFillAfter(true);
            settingAnimHide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The animation is cleared before hiding because fillAfter would otherwise
                    // keep its transform on the view; GONE is what onBackPressed checks for.
                    searchView.clearAnimation();
                    searchView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        searchView.startAnimation(settingAnimHide);
        // The keyboard is hidden here so that every way of closing the panel also dismisses it.
        hideKeyboard();
    }

    /*******************************************************************
     * end ----- 搜索老师 *********************
     *******************************************************************/

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics calls in onResume and onPause are made in pairs to track the page
        // session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateStudyCoinsEvent event) {
        // The user is read again from the application so that coins changed by another screen are
        // shown here.
        user = KuyuApplication.getUser_2();
        tvCoins.setText("" + user.getStudyCoins());   //设置积分
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering is wrapped so that an exception is logged and does not interrupt
            // destroy.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_complete:
                // Navigation and search actions run only when isFastClick(1000) returns false; the
                // filter chips below skip this check so that getCacheCondition's back-to-back
                // performClick calls are not dropped.
                if (!ClickCheckUtils.isFastClick(1000)) {
                    searchTeacher();
                }
                break;
            case R.id.ll_bespeak:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    startActivity(new Intent(this, MyAppointmentActivity.class));
                }
                break;
            case R.id.ll_collection:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    startActivity(new Intent(this, MyCollectionActivity.class));
                }
                break;
            case R.id.ll_detail:
                if (!ClickCheckUtils.isFastClick(1000)) {
                }
                break;
            case R.id.ll_select:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    setClassDate();
                }
                break;
            case R.id.tv_select:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    showSearchView();
                }
                break;
            case R.id.img_close:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    closeSearchView();
                }
                break;
            case R.id.ll_coins:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    startActivity(new Intent(this, BuyStudyCoinsActivity.class));
                    overridePendingTransition(R.anim.activity_totop, R.anim.activity_fade_out);
                }
                break;
            // Each group of three chips acts like a radio group: the tapped chip is highlighted,
            // the other two are reset, and "unlimited" stores null.
            case R.id.tv_gender_unlimited:
                selectedGender = null;
                selectedItem(tvGenderUnlimited);
                unSelectedItem(tvMale);
                unSelectedItem(tvFemale);
                break;
            case R.id.tv_male:
                selectedGender = "male";
                selectedItem(tvMale);
                unSelectedItem(tvGenderUnlimited);
                unSelectedItem(tvFemale);
                break;
            case R.id.tv_female:
                selectedGender = "female";
                selectedItem(tvFemale);
                unSelectedItem(tvGenderUnlimited);
                unSelectedItem(tvMale);
                break;
            case R.id.tv_nationality_unlimited:
                selectedType = null;
                selectedItem(tvNationalityUnlimited);
                unSelectedItem(tvChinese);
                unSelectedItem(tvAbroad);
                break;
            case R.id.tv_chinese:
                selectedType = "zj";
                selectedItem(tvChinese);
                unSelectedItem(tvNationalityUnlimited);
                unSelectedItem(tvAbroad);
                break;
            case R.id.tv_abroad:
                selectedType = "wj";
                selectedItem(tvAbroad);
                unSelectedItem(tvNationalityUnlimited);
                unSelectedItem(tvChinese);
                break;
            default:
                break;
        }
    }

    //搜索老师
    private void searchTeacher() {
        // Each search starts again from page 1, whichever request is chosen.
        page = 1;
        closeSearchView();
        String input = editText.getText().toString().trim();
        showProgressDialog();
        // An empty name runs the filtered list and saves the filters; a name search ignores the
        // filters and saves nothing.
        if (TextUtils.isEmpty(input)) {
            getTeacherList();
            saveCondition();
        } else {
            getTeacherByName(input);
        }
    }

    //保存搜索条件
    private void saveCondition(){
        // Builds "language_gender_type_" with "all" for each unset part; for example null,
        // "female", "zj" gives "all_female_zj_", which getCacheCondition reads back on the next
        // launch.
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(selectedLanguage)) {
            sb.append(selectedLanguage + "_");
        }else {
            sb.append("all_");
        }
        if (!TextUtils.isEmpty(selectedGender)){
            sb.append(selectedGender + "_");
        }else {
            sb.append("all_");
        }
        if (!TextUtils.isEmpty(selectedType)){
            sb.append(selectedType + "_");
        }else {
            sb.append("all_");
        }
        if (user != null && !TextUtils.isEmpty(sb.toString())){
            user.setCourseCondition(sb.toString());
            // Persists the condition so that it is restored the next time this screen is created.
            user.save();
        }
    }

    @Override
    public void onBackPressed() {
        // While the filter panel is open, Back closes it instead of leaving the screen.
        if (searchView.getVisibility() == View.VISIBLE) {
            closeSearchView();
        } else {
            finish();
        }
    }

    /**
     * The two helpers below draw the selected and unselected chip styles; onClick always uses them
     * together to keep one chip highlighted per group.
     */
    private void selectedItem(TextView tv) {
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundResource(R.drawable.navigation_bar_color_bg);
    }

    private void unSelectedItem(TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.weekview_chapter_num_color));
        tv.setBackgroundResource(R.drawable.shape_gray_oval);
    }

    private void setClassDate() {
        // A new picker is created on every tap, starting from DateUtils.getSpecifiedDay().
        pickerView = new WeekPickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, DateUtils.getSpecifiedDay());
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        pickerView.setOnTimeSelectListener(new WeekPickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String timeSlot) {
                // Choosing a slot always reloads the filtered list from page 1, even if the last
                // query was a name search.
                startTime = timeSlot;
                page = 1;
                showProgressDialog();
                getTeacherList();
            }
        });
        pickerView.show();
    }

    /*************************************************************
     * start ----- RestClient *******************
     *************************************************************/
    //获取【预约老师列表】
    private void getTeacherList() {
        // Unset filters are passed as null along with the date slot and the current page.
        RestClient.getApiService().getAppointmentTeacher(user.getDeviceid(), user.getVerify(), user.getUserId(),
                startTime, selectedLanguage, selectedType, selectedGender, page,
                new Callback<TeacherSchedule>() {
                    @Override
                    public void success(TeacherSchedule teacherSchedule, Response response) {
                        // The load-more footer is finished first in both callbacks so it never
                        // stays spinning.
                        rvRecycler.loadMoreComplete();
                        // Marks this as the query that onLoadMore repeats.
                        loadByName = false;
                        if (teacherSchedule != null) {
                            // The date label shows the start time that the server returns, not the
                            // raw slot that was sent.
                            tvDate.setText(TimeUtils.formatTime(teacherSchedule.getStart_time()));
                            updateView(teacherSchedule.getSchedule_infos(), teacherSchedule.getPage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rvRecycler.loadMoreComplete();
                        error.printStackTrace();
                        closeProgressDialog();
                    }
                });
    }

    //根据老师名字获取老师
    private void getTeacherByName(final String teacherName) {
        RestClient.getApiService().getAppointmentTeacher(user.getDeviceid(), user.getVerify(), user.getUserId(),
                teacherName, page, new Callback<TeacherSchedule>() {
                    @Override
                    public void success(TeacherSchedule teacherSchedule, Response response) {
                        // Finishes the load-more footer before the result is handled.
                        rvRecycler.loadMoreComplete();
                        loadByName = true;
                        // Remembers the name so that load-more asks for the next page of the same
                        // search, and empties the field for the next entry.
                        searchName = teacherName;
                        editText.setText("");
                        if (teacherSchedule != null) {
                            // Fills in the date label and the list in the same way as the filtered
                            // request.
                            tvDate.setText(TimeUtils.formatTime(teacherSchedule.getStart_time()));
                            updateView(teacherSchedule.getSchedule_infos(), teacherSchedule.getPage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rvRecycler.loadMoreComplete();
                        error.printStackTrace();
                        closeProgressDialog();
                    }
                });
    }

    //获取【学习积分】
    private void getStudyCoins() {
        // Shows the coin balance and also writes it to the user record, which the coin update
        // event reads from.
        RestClient.getApiService().getStudyCoins(user.getDeviceid(),
                user.getVerify(), user.getUserId(), new Callback<StudyCoins>() {
                    @Override
                    public void success(StudyCoins studyCoins, Response response) {
                        // A null body leaves the shown balance and the saved value unchanged.
                        if (studyCoins != null) {
                            tvCoins.setText("" + studyCoins.getLearn_coins());     //设置积分
                            user.setStudyCoins(studyCoins.getLearn_coins());
                            user.save();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On failure the balance text is left as it was; the error is only logged.
                        error.printStackTrace();
                    }
                });
    }

    //获取【搜索老师的语言标签】
    private void getLanguageTags() {
        // Fetches the languages offered for the filter panel's tag row.
        RestClient.getApiService().getDateLanguages(user.getDeviceid(),
                user.getVerify(), user.getUserId(), new Callback<DateLanguages>() {
                    @Override
                    public void success(DateLanguages dateLanguages, Response response) {
                        // A null body or a failed request leaves the existing tags as they are.
                        if (dateLanguages != null) {
                            updateTagView(dateLanguages.getLangs());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();
                    }
                });
    }
    /*************************************************************
     * end ----- RestClient *******************
     *************************************************************/

    //刷新界面
    private void updateView(List<TeacherSchedule.ScheduleInfosBean> scheduleInfos, int newPage) {
        // Example: with page 1, a reply of ten rows and page 2 clears datas, adds ten rows and
        // sets page to 2; a later reply with rows and page -1 appends them and sets -1, so the
        // next scroll only shows the no-more footer.
        closeProgressDialog();
        // The footer is reset on every reply so that a new query can load more even after an
        // earlier one reached its end.
        rvRecycler.setNoMore(false);
        if (ListUtils.isNotEmpty(scheduleInfos)) {
            if (page == 1) {
                datas.clear();
            }
            datas.addAll(scheduleInfos);
            notifyDataSetChanged();
            page = newPage;
        } else {
            // An empty reply for page 1 clears the list and shows the empty view; an empty reply
            // for a later page changes neither the rows nor page.
            if (page == 1) {
                datas.clear();
                notifyDataSetChanged();
                rvRecycler.setPullRefreshEnabled(true);
                rvRecycler.setEmptyView(emptyView);
            }
        }
    }

    // 根据语言列表刷新TagView
    private void updateTagView(final List<DateLanguages.LangsBean> list) {
        // A null or empty list leaves the current tags in place.
        if (ListUtils.isNotEmpty(list)) {
            // The adapter keeps the same list that the tag click listener indexes, so the
            // positions match.
            TagAdapter<DateLanguages.LangsBean> tagAdapter = new TagAdapter<DateLanguages.LangsBean>(list) {
                @Override
                public View getView(FlowLayout parent, int position, DateLanguages.LangsBean langsBean) {
                    TextView tv = (TextView) LayoutInflater.from(AppointmentClassActivity.this)
                            .inflate(R.layout.item_tag_view, flowLayout, false);
                    tv.setText(langsBean.getName());
                    return tv;
                }
            };
            flowLayout.setAdapter(tagAdapter);
            int size = list.size();
            // 显示选中状态
            if (!TextUtils.isEmpty(selectedLanguage)) {
                for (int i = 0; i < size; i++) {
                    // Matches on the same lan_code + "-Basic" form that a tag click stores, so a
                    // restored or earlier choice appears selected again.
                    if (selectedLanguage.equals(list.get(i).getLan_code() + "-Basic")) {
                        tagAdapter.setSelectedList(i);
                    }
                }
            }
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Each tag tap replaces the language with the tapped tag's code; returning
                    // true consumes the click.
                    selectedLanguage = (list.get(position).getLan_code() + "-Basic");
                    return true;
                }
            });
        }
    }

    /**
     * Refreshes the adapter after datas has been changed in place.
     */
    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    private void hideKeyboard() {
        // Nothing is done when no view has focus, since there is then no window token to pass.
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
