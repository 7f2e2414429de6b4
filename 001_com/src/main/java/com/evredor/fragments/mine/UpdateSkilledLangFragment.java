/*
 * Lets the user pick one language they already master, from a short hot list and a full
 * alphabetical list, and sends that choice to the server as their skilled language. onCreateView
 * wires the views and preselects the user's first stored skilled language. After a one-second
 * delay it fills both lists from the cached course list, refreshing that cache from the network
 * when online, or fetches the list directly when no usable cache exists. Both list click handlers
 * write the shared lanCode and lanName and mark the same code in both adapters so the two lists
 * stay in step. Tapping Complete calls setLanguages, which posts the choice, updates the local
 * user and closes the host activity.
 */
package com.evredor.fragments.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Engine.user.EditUserEngine;
import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseBean;
import com.evredor.Rest.Model.Course.CourseListWrapper;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.classmate.FindTalkFriendsActivity;
import com.evredor.activity.mine.ProfileDetailContainerActivity;
import com.evredor.adapter.language.AllNativeLanguagesAdapter;
import com.evredor.adapter.language.HotNativeLanguagesAdapter;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.ViewUtils;
import com.evredor.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import me.zhouzhuo.zzletterssidebar.ZzLetterSideBar;
import me.zhouzhuo.zzletterssidebar.interf.OnLetterTouchListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改已经掌握的语言
 */
public class UpdateSkilledLangFragment extends BaseFragment implements View.OnClickListener, MultipleStatusView.RetryListerner{

    private User user;
    private KuyuApplication app;
    /**
     * Backing list of the full-list adapter; updateView clears and refills it in place so the
     * adapter keeps the same list reference.
     */
    private List<CourseBean> courseLangs = new ArrayList<>();
    private List<CourseBean> hotLangs = new ArrayList<>();
    /**
     * Nothing in this class adds to this list; it is passed unchanged to setLanguage next to
     * skillLangs.
     */
    private List<String> preferLangs = new ArrayList<>();
    /**
     * Rebuilt by setLanguages to hold exactly the one selected code before each request.
     */
    private List<String> skillLangs = new ArrayList<>();
    private AllNativeLanguagesAdapter adapter;
    private HotNativeLanguagesAdapter hotAdapter;
    /**
     * Current selection; an empty string means nothing is chosen, and checkChoices then ignores
     * the Complete tap.
     */
    private String lanCode = "";
    private String lanName = "";

    /**
     * Read from the fragment arguments; when true, a successful save opens FindTalkFriendsActivity
     * before the host finishes.
     */
    private boolean isFormMotherLan;

    private ProfileDetailContainerActivity activity;
    private  ThreadPoolExecutor executor;

    private View rlContent;
    private ImageView imgBack;
    private TextView tvNext;

    private ZzLetterSideBar sideBar;
    private TextView dialog;

    private ListView listView;
    private ListView lsHots;

    private MultipleStatusView msView;

    /**
     * The flag is stored under the key "isFromMotherLan", which onCreate reads back with a default
     * of false.
     */
    public static UpdateSkilledLangFragment newInstance(boolean isFromMotherLan ) {
        UpdateSkilledLangFragment fragment = new UpdateSkilledLangFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromMotherLan", isFromMotherLan);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes a ProfileDetailContainerActivity host a precondition, since
        // showProgressDialog and closeProgressDialog are called on it later; any other host throws
        // ClassCastException here.
        activity = (ProfileDetailContainerActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isFormMotherLan = getArguments().getBoolean("isFromMotherLan",false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_language, null);
        // Order matters: initData must set user before getLanguageCodes reads it, and initView
        // must create both adapters before getLocalData can fill them.
        initData();
        initView(view);
        getLanguageCodes();
        getLocalData();
        return view;
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        executor = app.executor;
    }

    private void getLanguageCodes() {
        // Preselects the first stored skilled language, so a stored list of ["en", "fr"] gives
        // lanCode "en"; a list that fails isListValid leaves it empty.
        lanCode = CommonUtils.isListValid(user.getSkillLangs())?user.getSkillLangs().get(0):"";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                if(getLifecycleActivity() != null){
                    getLifecycleActivity().onBackPressed();
                }
                break;
            case R.id.tv_next:
                // Taps within 500 ms of the last one are dropped so a second save request is not
                // fired.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                checkChoices();
                break;
        }
    }

    /**
     * 检查选项
     */
    private void checkChoices() {
        if (!TextUtils.isEmpty(lanCode)) {
            setLanguages();
        }
    }

    protected void initView(View view) {

        rlContent = view.findViewById(R.id.rl_content);

        msView = (MultipleStatusView) view.findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);

        imgBack = (ImageView) view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvNext = (TextView) view.findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        tvNext.setText(getResources().getString(R.string.Complete));

        sideBar = (ZzLetterSideBar) view.findViewById(R.id.sidebar);

        dialog = (TextView)view.findViewById(R.id.tv_dialog);

        listView = (ListView) view.findViewById(R.id.list_view);

        // The header holds the hot-language list and takes position 0 of listView, which shifts
        // every full-list row by one.
        View header = LayoutInflater.from(activity).inflate(R.layout.native_language_header, null);
        listView.addHeaderView(header);

        lsHots = (ListView) header.findViewById(R.id.ls_view);
        // A ColorDrawable of colour 0 is fully transparent, so pressing a row draws no highlight;
        // the adapters show the selection instead.
        lsHots.setSelector(new ColorDrawable(0));
        hotAdapter = new HotNativeLanguagesAdapter(activity, hotLangs);
        lsHots.setAdapter(hotAdapter);
        lsHots.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                // lsHots has no header, so the click position indexes hotLangs directly.
                lanCode = hotLangs.get(position).getCode();
                lanName = hotLangs.get(position).getName();
                hotAdapter.setSelectLanCode(lanCode);
                hotAdapter.notifyDataSetChanged();

                // The full-list adapter gets the same code so a language chosen in one list is
                // marked in the other too.
                adapter.setSelectLanCode(lanCode);
                adapter.notifyDataSetChanged();

                // The Complete text takes the highlight colour once a language is chosen.
                tvNext.setTextColor(ContextCompat.getColor(activity, R.color.color_d8126a));
            }
        });

        adapter = new AllNativeLanguagesAdapter(activity, courseLangs);
        listView.setAdapter(adapter);
        // The side bar scrolls listView to the section of a touched letter; the extra touch
        // callbacks are left empty.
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
                // Taps on the header row are ignored here; the hot list inside the header handles
                // its own clicks.
                if (position >= listView.getHeaderViewsCount()) {
                    if (ClickCheckUtils.isFastClick(500)) {
                        return;
                    }

                    // Subtracting one skips the single header view, so position 1 maps to
                    // courseLangs index 0.
                    lanCode = courseLangs.get(position - 1).getCode();
                    lanName = courseLangs.get(position - 1).getName();

                    adapter.setSelectLanCode(lanCode);
                    adapter.notifyDataSetChanged();

                    hotAdapter.setSelectLanCode(lanCode);
                    hotAdapter.notifyDataSetChanged();

                    tvNext.setTextColor(ContextCompat.getColor(activity, R.color.color_d8126a));
                }
            }
        });

    }

    private void getLocalData() {
        // Content stays hidden behind the loading view until a list is shown.
        rlContent.setVisibility(View.GONE);
        msView.showLoading();
        // The cache is read after a 1000 ms delay on the status view's handler.
        msView.postDelayed(() -> {
            CourseListWrapper courseListWrapper = CacheDataUtils.getNativeLanguage();
            if (null != courseListWrapper) {
                CourseListWrapper.CourseInfoBean courseInfo = courseListWrapper.getCourseInfo();
                msView.closeLoadingView();
                rlContent.setVisibility(View.VISIBLE);

                // With cached course info the screen is filled at once and the function returns;
                // with no cache or no course info it falls through to getData.
                if (null != courseInfo) {
                    updateView(courseInfo);
                    // The background refresh runs only when the network is reachable, so offline
                    // users keep the cached lists.
                    if (NetUtil.isNetworkOk(getLifecycleActivity())) {
                        updateLanguageData();
                    }
                    return;
                }
            }

            getData();
        }, 1000);
    }

    private void getData() {

        ApiManager.getCourseList(user.getDeviceid(), new HttpCallback<CourseListWrapper>() {
            @Override
            public void onSuccess(CourseListWrapper courseListWrapper) {
                // Callbacks arriving after the host is gone or finishing are dropped before any
                // view is touched.
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                // A response without course info returns early and leaves the loading view as it
                // is.
                if (courseListWrapper.getCourseInfo() == null) {
                    return;
                }

                msView.closeLoadingView();
                rlContent.setVisibility(View.VISIBLE);
                CourseListWrapper.CourseInfoBean courseInfo = courseListWrapper.getCourseInfo();
                updateView(courseInfo);
                // The fresh list is cached so the next opening can use getLocalData's cache path.
                CacheDataUtils.saveNativeLanguage(courseListWrapper);
            }

            @Override
            public void onFailure() {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                rlContent.setVisibility(View.GONE);
                // The no-network state offers a retry, which calls retry() through the
                // RetryListerner.
                msView.showNoNet();
            }
        });
    }


    private void updateLanguageData() {
        // Silent refresh over already shown cached data; a failure is ignored so the cached lists
        // stay on screen.
        ApiManager.getCourseList(user.getDeviceid(), new HttpCallback<CourseListWrapper>() {
            @Override
            public void onSuccess(CourseListWrapper courseListWrapper) {
                if (courseListWrapper.getCourseInfo() != null) {
                    CourseListWrapper.CourseInfoBean courseInfo = courseListWrapper.getCourseInfo();
                    updateView(courseInfo);
                    CacheDataUtils.saveNativeLanguage(courseListWrapper);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void setLanguages(){
        if(user == null){
            return;
        }

        // Clearing first keeps exactly one code in the list, even across repeated saves.
        skillLangs.clear();
        skillLangs.add(lanCode);
        activity.showProgressDialog();
        ApiManager.setLanguage(user.getDeviceid(), user.getVerify(), user.getUserId(),
                preferLangs, skillLangs, new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success resp) {
                        EditUserEngine engine = new EditUserEngine();
                        // The local user record is changed to the same code that was just sent to
                        // the server.
                        user = engine.changeSkillLanguage(user, skillLangs.get(0));
                        uploadActionUserUpdate();
                        // Subscribers to UpdatePersonInfoEvent are told the profile changed.
                        EventBus.getDefault().post(new UpdatePersonInfoEvent());
                        // The local update and event happen before this check, so they take effect
                        // even if the screen has already closed.
                        if(getLifecycleActivity() == null || getLifecycleActivity().isFinishing()){
                            return;
                        }
                        if(isFormMotherLan){
                            Intent intent = new Intent(getLifecycleActivity(), FindTalkFriendsActivity.class);
                            intent.putExtra("change", true);
                            startActivity(intent);
                        }
                        getLifecycleActivity().finish();
                    }

                    @Override
                    public void onFailure() {
                        if(getLifecycleActivity() == null || getLifecycleActivity().isFinishing()){
                            return;
                        }
                        // On failure only the dialog closes; the selection is kept so the user can
                        // tap Complete again.
                        activity.closeProgressDialog();
                    }
                });
    }

    /**
     * Each list is replaced only when the new data passes isListValid; otherwise its current rows
     * stay, and the selection is then applied again to the new rows.
     */
    private void updateView(CourseListWrapper.CourseInfoBean courseInfo) {
        List<CourseBean> hotCoursess = courseInfo.getHotCourses();
        List<CourseBean> listCoursess = courseInfo.getListCourses();

        if (CommonUtils.isListValid(hotCoursess)) {
            hotLangs.clear();
            hotLangs.addAll(hotCoursess);
            hotAdapter.notifyDataSetChanged();
            // The hot list sits inside the header of another ListView, so its height is set again
            // after its rows change.
            ViewUtils.setListViewHeight(lsHots);
        }

        if (CommonUtils.isListValid(listCoursess)) {
            courseLangs.clear();
            courseLangs.addAll(listCoursess);
            adapter.updateListView(courseLangs);
        }

        // Reapplies the selection after the rows are replaced, so a language preselected from the
        // user's profile stays marked and Complete stays highlighted.
        if (!TextUtils.isEmpty(lanCode)) {
            hotAdapter.setSelectLanCode(lanCode);
            adapter.setSelectLanCode(lanCode);
            hotAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            tvNext.setTextColor(ContextCompat.getColor(activity, R.color.color_d8126a));
        }
    }

    /**
     * 上报事件
     */
    private void uploadActionUserUpdate() {
        // The map is empty, so the logged event carries no extra fields; only the name
        // "USER-UPDATE" identifies it.
        Map<String, Object> extraMap = new HashMap<>();
        String event_json = CollectKeyDataUtils.getJsonParams(extraMap);
        CollectKeyDataUtils.uploadActionLog(event_json, "USER-UPDATE");
    }

    @Override
    public void retry() {
        // Retry skips the cache and fetches straight from the server after 500 ms.
        msView.showLoading();
        msView.postDelayed(this::getData, 500);
    }
}
