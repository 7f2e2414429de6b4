/*
 * Shows the first registration step, where the user picks a language to learn from a "hot" list in
 * the list header or from a full list with a letter side bar. Languages come from the local cache
 * first and are refreshed from the server a second later when the network is up; with no cache, a
 * loading state is shown and the server is asked at once. Picking a language in either list stores
 * lanCode, highlights it in both adapters and calls checkRegister. That call either opens
 * RegisterActivity or, when third-party user info came in the intent, registers through that
 * account, saves the returned course and waits for mLoginCallBack to open StudyActivity. A Handler
 * drives the delayed refresh and the loading state and is cleared in onDestroy.
 */
package com.evredor.activity.register;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Engine.LoginEngine;
import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.Learning.StudyModel;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.User;
import com.evredor.DB.Mapping.UsersDevice;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.Rest.Model.Sns;
import com.evredor.Rest.Model.User.Login;
import com.evredor.Rest.Model.User.RegisterLanguage;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.RegisterActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.register.adapter.RegisterLanguageAdapter;
import com.evredor.adapter.HotLanguagesAdapter;
import com.evredor.bean.LanguageWrapper;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.NetUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.ViewUtils;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.wxapi.ThirdPartyLoginHelper;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzletterssidebar.ZzLetterSideBar;
import me.zhouzhuo.zzletterssidebar.interf.OnLetterTouchListener;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SelectRegisterLanguageActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {

    /**
     * Written to KuyuApplication.curPageName in onCreate.
     */
    public static final String PAGE_NAME = "R12";

    /**
     * Handler message codes: MSG_LOAD_DATAS runs a server fetch, and OPEN_LOADING hides the
     * content and shows the loading state.
     */
    private static final int MSG_LOAD_DATAS = 0x01;

    private static final int OPEN_LOADING = 0x02;

    private RelativeLayout contentView;

    private ImageView imgBack;
    private TextView tvNext;
    private LinearLayout llNext;
    private TextView tvRight;
    private ListView listView;
    private ListView lsHots;
    private ZzLetterSideBar sideBar;
    private TextView dialog;
    private MultipleStatusView msView;

    /**
     * Both lists are handed to their adapters in initView, and updateView refills them in place
     * rather than replacing them, so the adapters keep seeing the current data.
     */
    private List<RegisterLanguage> courseLangs = new ArrayList<>();
    private List<RegisterLanguage> hotLangs = new ArrayList<>();
    private RegisterLanguageAdapter adapter;
    private HotLanguagesAdapter hotAdapter;

    private String deviceId;
    private LoginHelper mLoginHelper;
    private ThirdPartyLoginHelper.UserInfo userInfo;
    private CacheEngine cacheEngine = new CacheEngine();
    /**
     * Empty means nothing has been picked yet, and checkRegister then refuses to go on.
     */
    private String lanCode = "";
    /**
     * Filled by saveRegisterData and passed to StudyActivity by mLoginCallBack; it stays empty if
     * the server returned no course.
     */
    private String courseCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);

        // Order matters: initView creates the adapters that updateView uses, and initData sets the
        // deviceId used by the server calls in getDatas.
        initView();
        initData();
        getDatas();
        uploadKeyRegSelect();
        KuyuApplication.curPageName = PAGE_NAME;
    }

    public void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        llNext = findViewById(R.id.ll_next);

        tvRight = findViewById(R.id.tv_right);
        // Highlights the last "1" in "1/2": lastIndexOf gives 0, so characters 0 to 1 get the
        // colour.
        tvRight.setText(getSpannableString("1/2","1"));

        sideBar = findViewById(R.id.sidebar);
        dialog = findViewById(R.id.tv_dialog);
        listView = findViewById(R.id.list_view);
        msView = findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        contentView = findViewById(R.id.content_layout);

        // The header sits at listView position 0, so positions in the main list are shifted by the
        // header count.
        View header = LayoutInflater.from(this).inflate(R.layout.list_select_language_header, null);
        listView.addHeaderView(header);
        lsHots = header.findViewById(R.id.ls_view);
        // Transparent selector, so a tap does not flash the default highlight; the selected row is
        // marked by the adapters instead.
        lsHots.setSelector(new ColorDrawable(0));
        hotAdapter = new HotLanguagesAdapter(this, hotLangs);
        lsHots.setAdapter(hotAdapter);
        lsHots.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Ignores taps that come within 500 ms of the last one.
                if (!ClickCheckUtils.isFastClick(500)) {
                    // lsHots has no header, so its positions index hotLangs directly.
                    lanCode = hotLangs.get(position).getLan_code();
                    hotAdapter.setSelectLanCode(lanCode);
                    hotAdapter.notifyDataSetChanged();
                    adapter.setSelectLanCode(lanCode);
                    adapter.notifyDataSetChanged();
                    checkRegister();
                }
            }
        });

        adapter = new RegisterLanguageAdapter(this, courseLangs);

        listView.setAdapter(adapter);
        // Binds the side bar to the main list and its adapter; both touch callbacks are left
        // empty.
        sideBar.setLetterTouchListener(listView, adapter, dialog, new OnLetterTouchListener() {
            @Override
            public void onLetterTouch(String letter, int position) {
            }

            @Override
            public void onActionUp() {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the header itself are ignored here; the hot list inside it has its own
                // listener.
                if (position >= listView.getHeaderViewsCount()) {
                    if (!ClickCheckUtils.isFastClick(500)) {
                        // Subtracts one header row: position 1 maps to courseLangs[0].
                        lanCode = courseLangs.get(position - 1).getLan_code();
                        adapter.setSelectLanCode(lanCode);
                        adapter.notifyDataSetChanged();
                        hotAdapter.setSelectLanCode(lanCode);
                        hotAdapter.notifyDataSetChanged();
                        checkRegister();
                    }
                }
            }
        });
    }

    public void initData() {
        // Uses the first stored device record; with none, deviceId stays null for the API calls.
        List<UsersDevice> devices = UsersDevice.listAll(UsersDevice.class);
        if (CommonUtils.isListValid(devices)) {
            deviceId = devices.get(0).getDevice();
        }
        mLoginHelper = new LoginHelper(this, mLoginCallBack);

        // A non-null userInfo sends checkRegister down the third-party login path instead of
        // opening RegisterActivity.
        userInfo = getIntent().getParcelableExtra("userInfo");
    }

    private void getDatas(){
        LanguageWrapper wrapper = cacheEngine.getLanguage();
        // Cached data is shown at once, and a refresh is queued 1000 ms later only when the
        // network is up.
        if (wrapper != null){
            updateView(wrapper);
            if(NetUtil.isNetworkOk(this)){
                handler.sendEmptyMessageDelayed(MSG_LOAD_DATAS, 1000);
            }
        } else {
            // Sent without delay, so the loading view is queued before the request's callback can
            // arrive.
            handler.sendEmptyMessage(OPEN_LOADING);
            getLanguagesFromServer();
        }

    }

    private void getLanguagesFromServer(){
        RestClient.getApiService().getLanguageList(deviceId, new Callback<LanguageWrapper>() {
            @Override
            public void success(LanguageWrapper wrapper, Response response) {
                // Loading is closed and content shown even if the wrapper is null, which leaves
                // the lists as they were.
                msView.closeLoadingView();
                contentView.setVisibility(View.VISIBLE);
                if(wrapper != null){
                    updateView(wrapper);
                    try {
                        // A cache write failure is ignored; the lists on screen are already
                        // updated.
                        cacheEngine.saveLanguagesList(wrapper);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // This also runs when the delayed refresh fails after cached lists were shown,
                // which hides them; the no-network view's retry goes to retry().
                contentView.setVisibility(View.GONE);
                msView.show(MultipleStatusView.NO_NET);
            }
        });
    }

    private void updateView(LanguageWrapper wrapper){
        List<RegisterLanguage> hotDatas = wrapper.getHot_langs();
        List<RegisterLanguage> courseDatas = wrapper.getCourse_langs();
        // Each list is replaced only when CommonUtils.isListValid accepts the new data; otherwise
        // its previous contents stay.
        if (CommonUtils.isListValid(hotDatas)) {
            hotLangs.clear();
            hotLangs.addAll(hotDatas);
            hotAdapter.notifyDataSetChanged();
            ViewUtils.setListViewHeight(lsHots);
        }
        if (CommonUtils.isListValid(courseDatas)) {
            courseLangs.clear();
            courseLangs.addAll(courseDatas);
            for (RegisterLanguage language : courseLangs) {
                // Each entry gets setLanguageName before the list reaches the adapter's
                // updateListView.
                language.setLanguageName();
            }
            adapter.updateListView(courseLangs);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_next:
                // The Next button uses a longer 1000 ms guard than the list rows.
                if (!ClickCheckUtils.isFastClick(1000)) {
                    checkRegister();
                }
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    private void checkRegister(){
        if (TextUtils.isEmpty(lanCode)) {
            // Toast shown when no language has been picked yet.
            ImageToast.falseToast(getResources().getString(R.string.select_language_to_learn));
        } else {
            // 第三方登录
            if(userInfo != null){
                snsLogin(userInfo);
            } else {
                // Email registration path: the chosen language code goes on to RegisterActivity.
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("lanCode", lanCode);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The right-slide animation reverses the left slide used when moving forward.
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATAS:
                    getLanguagesFromServer();
                    break;
                case OPEN_LOADING:
                    contentView.setVisibility(View.GONE);
                    msView.show(MultipleStatusView.LOADING);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        try {
            // Drops queued refresh and loading messages and the pending retry runnable, so none of
            // them run after the screen is gone.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    //第三方登录
    private void snsLogin(ThirdPartyLoginHelper.UserInfo userInfo){
        // The dialog is closed on a null response, on failure, or by mLoginCallBack after
        // updateUser.
        showProgressDialog();
        RestClient.getApiService().userThirdPartAskInfo(deviceId, userInfo.platForm, userInfo.uid, userInfo.avatar, userInfo.name, userInfo.gender, lanCode, new Callback<Sns>() {
            @Override
            public void success(Sns sns, Response response) {
                if(sns != null){
                    LoginEngine engine = new LoginEngine();
                    Login login = new Login(sns.getUser_id(), sns.getVerify(), sns.getIm_user_id(), sns.getIm_password());
                    // 1 means the server reports the third-party binding as finished, and -1 means
                    // it does not.
                    login.setSnsBind(sns.isFinished_bind() ? 1 : -1);
                    // Stores the login with empty account and password strings, then updateUser
                    // passes the session to LoginHelper, whose callback is mLoginCallBack.
                    engine.UserExist(login, "", "", deviceId);

                    mLoginHelper.updateUser(deviceId, sns.getVerify(), sns.getUser_id(), true);
                    saveRegisterData(sns.getDetail(), sns.getUser_id());

                    // "wechat" is reported as "weixin"; other platform names are passed unchanged.
                    String name = "wechat".equals(userInfo.platForm) ? "weixin" : userInfo.platForm;
                    LoginHelper.uploadKeyRegSuccess(name, lanCode);
                }else {
                    closeProgressDialog();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                closeProgressDialog();
            }
        });
    }

    private  void saveRegisterData(List<CourseDetail> c, String userId){
        // Only the first course in the list is saved; a null or empty list saves nothing and
        // leaves courseCode empty.
        if(c != null && c.size() > 0){
            //保存课程数据
            Course course = new Course();
            CourseDetail learnCourse = c.get(0);
            // Copies the server course fields into a local Course row owned by this user.
            course.setUser(userId);
            course.setCode(learnCourse.getCode());
            course.setLan_code(learnCourse.getLan_code());
            this.courseCode = learnCourse.getCode();
            course.setMoney_type(learnCourse.getMoney_type());
            course.setMoney(learnCourse.getMoney());
            course.setFlag(learnCourse.getFlag());
            course.setTitle(learnCourse.getName());
            course.setLearn_pattern(learnCourse.getLearn_pattern());
            // Prefixing with "" turns the purchase time into a String.
            course.setPurcharsetime("" + learnCourse.getPurchase_time());
            course.setChapternum(learnCourse.getChapter_num());
            course.setLevelcount(learnCourse.getLevel_num());
            course.setVersion(113);
            learnCourse.setStickTime(0);
            course.save();

            //保存学习用户信息表
            if(learnCourse.getSchedule_info() != null && learnCourse.getSchedule_info().getStart_date() != 0 && !TextUtils.isEmpty(learnCourse.getSchedule_info().getChapter_code())){
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // start_date is read as epoch milliseconds and formatted as yyyy-MM-dd.
                String time = format.format(new Date(learnCourse.getSchedule_info().getStart_date()));
                // The last argument is the third dash-separated part of the chapter code, for
                // example "A-B-C" gives "C", so the code needs at least three parts.
                StudyModel.save(userId, learnCourse.getCode(), learnCourse.getLearn_pattern(), time, learnCourse.getSchedule_info().getChapter_code(), learnCourse.getSchedule_info().getChapter_code().split("-")[2]);
            }
        }
    }

    protected LoginHelper.LoginHelperCallBack mLoginCallBack = new LoginHelper.LoginHelperCallBack() {
        @Override
        public void onSuccess(com.evredor.DB.Mapping.user.User user, boolean haslocpwd) {
            // Skips navigation if the screen is already closing.
            if (!isFinishing()) {
                closeProgressDialog();
                Intent study = new Intent(SelectRegisterLanguageActivity.this, StudyActivity.class);
                study.putExtra("email", user.getEmail());
                study.putExtra("register", true);
                study.putExtra("courseCode", courseCode);
                // setFlags replaces any earlier flags with CLEAR_TASK alone.
                study.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(study);
            }
        }

        @Override
        public void onFailure() {
            closeProgressDialog();
        }
    };

    @Override
    public void retry() {
        // Shows loading at once, then reruns the cache-or-server logic 500 ms later through the
        // same handler that onDestroy clears.
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, 500);
    }

    /**
     * Colours only the last occurrence of fish in source; if source does not contain it, the text
     * is returned plain.
     */
    private SpannableStringBuilder getSpannableString(String source, String fish) {
        SpannableString spanStr  = new SpannableString(source);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanStr);
        if(source.contains(fish)){
            int lastIndex = source.lastIndexOf(fish);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#34a0e1")), lastIndex, fish.length() + lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    private void uploadKeyRegSelect() {
        // Builds the key-data record: basic parameters for "REG-SELECT", then "&" and the IMEI, or
        // the literal "null" when none is available.
        String basicParams = CollectKeyDataUtils.getBasicParams("REG-SELECT");
        StringBuilder stringBuilder = new StringBuilder(basicParams);
        stringBuilder.append("&");
        String imei = SysUtils.getIMEI(KuyuApplication.application);
        if (!TextUtils.isEmpty(imei)) {
            stringBuilder.append(imei);
        } else {
            stringBuilder.append("null");
        }

        String datas = stringBuilder.toString();
        // Posted right away when the screen is created.
        FailKeyData.postKeyDataNow(datas);
    }

}
