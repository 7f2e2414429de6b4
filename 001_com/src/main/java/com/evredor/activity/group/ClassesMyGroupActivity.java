/*
 * Shows the signed-in user's classes as a pull-to-refresh list with up to two sections: classes
 * the user created and classes the user joined. On each resume, getClassesList first shows the
 * cached Classes object. If that cache gives at least one section and the network is up, it posts
 * LOADING_DATAS to the Handler to reload from the server one second later. Otherwise it shows the
 * loading state and fetches at once. A successful fetch builds the sections, stores them in the
 * application's userInfo, rewrites the local group tables and refreshes the cache; a failed fetch
 * switches the status view to no-network. The activity also keeps an audio icon in step with
 * PlayMusicService, lets the user quit a class through two dialogs, and opens an IM tribe's chat
 * page according to the tribe's JSON notice.
 */
package com.evredor.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Engine.GroupEngine;
import com.evredor.DB.Mapping.Group.JoinGroup;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.Classes;
import com.evredor.Rest.Model.User.CreatedClasses;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.Rest.Model.User.JoinedClasses;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.classmate.ChattingPageUtils;
import com.evredor.activity.classmate.IGetTribeInfoListener;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.activity.course.SpecificUserCourseActivity;
import com.evredor.adapter.MyClassAdapter;
import com.evredor.bean.ClassBean;
import com.evredor.bean.event.ClassRefreshEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.im.TribeNotice;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.NetUtil;
import com.evredor.utils.RefreshUtil;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.utils.im.TribeSampleHelper;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.uilalertview.ActionSheetDialog;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 我的班级列表
 */
public class ClassesMyGroupActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {

    /**
     * Clicking this view opens the class course page through goToClassPage.
     */
    private TextView tvHaveLook;
    /**
     * Switches the screen between the loading, no-network and content states; its retry button
     * calls retry().
     */
    private MultipleStatusView msView;
    private PullToRefreshListView mListView;
    /**
     * Bound once to the classes list; updateView changes that list in place and then notifies the
     * adapter.
     */
    private MyClassAdapter adapter;
    /**
     * Backing list shared with the adapter, so it is cleared and refilled rather than reassigned.
     */
    private List<ClassBean> classes = new ArrayList<ClassBean>();
    private KuyuApplication application;
    /**
     * Handler message codes: OPEN_LOADING hides the list and shows the loading view, and
     * LOADING_DATAS starts a server fetch.
     */
    private static final int OPEN_LOADING = 0;
    private static final int LOADING_DATAS = 1;
    /**
     * Read once in initData; while it is null, getDatasFromServer sends no request, so a loading
     * view shown earlier stays up.
     */
    private User user;
    /**
     * Set as the list's empty view when a reply gives no sections or a null list.
     */
    private View emptyView;
    private boolean isChapterInit = true;
    private ThreadPoolExecutor executor = null;
    /**
     * Holds the last Classes reply; getClassesList reads it and a successful fetch overwrites it.
     */
    private CacheEngine cacheEngine = new CacheEngine();

    //播放音频图标
    private ImageView imgAudio;
    /**
     * Frame animation taken from the audio_anim drawable; it only exists after initView sets that
     * image resource.
     */
    private AnimationDrawable animationDrawable;

    private RelativeLayout titleLayout;
    private ImageView imgBack;

    //阿里百川
    private YWIMKit mIMKit;
    private IYWConversationService conversationService;
    private IYWTribeService mTribeService;
    /**
     * Last tribe looked up by goToTribeChattingPage; each call overwrites it.
     */
    private YWTribe mTribe;

    /**
     * Copied into KuyuApplication.curPageName when the activity is created.
     */
    public static final String PAGE_NAME = "Y18";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_classes);
        initView();
        initData();
        EventBus.getDefault().register(this);
        getAllTribes();
        KuyuApplication.curPageName = PAGE_NAME;
    }

    /**
     * Asks the IM server for every tribe the user belongs to, then requests each tribe's details
     * by id. The first callback argument is cast to ArrayList<YWTribe>. When the tribe service is
     * null, nothing is requested, and errors are ignored.
     */
    private void getAllTribes () {
        try {
            final IYWTribeService tribeService = TribeSampleHelper.getTribeService();
            if (tribeService != null) {
                tribeService.getAllTribesFromServer(new IWxCallback() {
                    @Override
                    public void onSuccess(Object... arg0) {
                        ArrayList<YWTribe> mList = (ArrayList<YWTribe>) arg0[0];
                        for (YWTribe tribe : mList) {
                            getSingeTribeInfo(tribeService, tribe.getTribeId());
                        }
                    }
                    @Override
                    public void onError(int code, String info) {}
                    @Override
                    public void onProgress(int progress) {}
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one tribe from the IM server by id; all three callbacks are empty, so the caller
     * gets no result back from this request.
     */
    private void getSingeTribeInfo (IYWTribeService mTribeService, long tribeId) {
        try {
            mTribeService.getTribeFromServer(new IWxCallback() {
                @Override
                public void onSuccess(Object... result) {

                }

                @Override
                public void onError(int code, String info) {

                }

                @Override
                public void onProgress(int progress) {

                }
            },tribeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClassRefreshEvent event) {
        getDatasFromServer();
    }

    private void initView() {
        titleLayout = (RelativeLayout)findViewById(R.id.title);
        imgBack = ((ImageView) findViewById(R.id.img_back));
        imgBack.setOnClickListener(this);
        tvHaveLook = ((TextView) findViewById(R.id.tv_have_look));
        tvHaveLook.setOnClickListener(this);
        //多种状态的 View 的切换	（加载中、网络错误、无数据、有数据）
        msView = ((MultipleStatusView) findViewById(R.id.ms_view));
        msView.setOnRetryListener(this);
        mListView = ((PullToRefreshListView) findViewById(R.id.class_lv));
        emptyView = findViewById(R.id.empty_layout);
        imgAudio = ((ImageView) findViewById(R.id.img_audio));
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        // Opens CardDetailsActivity when PlayMusicService.getShowType() is 0, and
        // NewCardDetailActivity for any other value.
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(ClassesMyGroupActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(ClassesMyGroupActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        getClassesList();

        try {
            // The icon is only managed while isHasPermission() is false. It is shown and animated
            // while music plays; otherwise the animation stops and the icon becomes INVISIBLE, so
            // it keeps its space in the layout.
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null){
                        if (animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying) {
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * IM services are fetched inside a try, so a failure there leaves them null and setup goes on.
     * goToTribeChattingPage then catches the exception it meets.
     */
    private void initData() {
        try {
            mIMKit = LoginSampleHelper.getInstance().getIMKit();
            mTribeService = mIMKit.getTribeService();
            conversationService = mIMKit.getConversationService();
        } catch (Exception e) {
            e.printStackTrace();
        }
        application = KuyuApplication.application;
        executor = application.executor;
        user = KuyuApplication.getUser_2();
        // Copies the current user into the application's userInfo, which constructClassBean and
        // the fetch callback also fill with class lists.
        application.userInfo.setUser(user);

        adapter = new MyClassAdapter(this, classes);
        mListView.setAdapter(adapter);
        // Configured with PULL_FROM_START only, so pull-down is the sole refresh gesture and
        // onPullUpToRefresh stays empty.
        new RefreshUtil().initListView(this, PullToRefreshBase.Mode.PULL_FROM_START, mListView);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //延迟500毫秒后刷新
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetUtil.isNetworkOk(ClassesMyGroupActivity.this)) {//判断是否连接网络
                            getDatasFromServer();
                        } else {
                            if (mListView.isRefreshing()) {
                                mListView.onRefreshComplete();
                            }
                        }
                    }
                }, 500L);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_have_look:
                goToClassPage();
                break;
        }
    }

    /**
     * Starts SpecificUserCourseActivity with the extras menuName (the class_course string), menuId
     * "default" and menuType "class_course".
     */
    private void goToClassPage() {
        Intent intent = new Intent(mContext, SpecificUserCourseActivity.class);
        //课程名称
        intent.putExtra("menuName", getResources().getString(R.string.class_course));
        //课程ID
        intent.putExtra("menuId", "default");
        //课程类型
        intent.putExtra("menuType", "class_course");
        mContext.startActivity(intent);
    }

    /**
     * A non-null list replaces the rows and sets the empty view when it has no entries. A null
     * list sets the empty view but leaves the current rows untouched.
     */
    private void updateView(List<ClassBean> datas) {
        if (datas != null) {
            classes.clear();
            classes.addAll(datas);
            adapter.notifyDataSetChanged();
            if (classes.size() == 0) {
                mListView.setEmptyView(emptyView);
            }
        } else {
            mListView.setEmptyView(emptyView);
        }
    }

    /**
     * The cache counts only if it yields at least one section. For example, a cache whose own_list
     * and join_list are both empty gives zero sections, so the loading view opens and the server
     * is queried at once. A non-empty cache is shown right away, and a reload is scheduled 1000 ms
     * later only when the network is up.
     */
    private void getClassesList() {
        //判断本地
        Classes cls = cacheEngine.getClasses();
        if (cls != null && constructClassBean(cls).size() > 0) {
            updateView(constructClassBean(cls));
            if (NetUtil.isNetworkOk(this)) {
                handler.sendEmptyMessageDelayed(LOADING_DATAS,1000);
            }
        } else {
            handler.sendEmptyMessage(OPEN_LOADING);
            getDatasFromServer();
        }

    }

    /**
     * 构造页面Bean
     */
    private List<ClassBean> constructClassBean(Classes cls) {
        List<ClassBean> datas = new ArrayList<ClassBean>();
        ArrayList<JoinedClasses> joinedDatas = cls.getJoin_list();
        ArrayList<CreatedClasses> createdDatas = cls.getOwn_list();
        ArrayList<JoinedClasses> filteredJoinedClasses = new ArrayList<JoinedClasses>();
        if (createdDatas != null && createdDatas.size() > 0) {
            application.userInfo.setCreatedClasses(createdDatas);
            ClassBean createdClassBean = new ClassBean();
            createdClassBean.setType(0);
            createdClassBean.setCreatedClasses(createdDatas);
            createdClassBean.setName(getString(R.string.my_create_class));
            datas.add(createdClassBean);
        }
        if (joinedDatas != null && joinedDatas.size() > 0) {

            for(JoinedClasses joinedClass:joinedDatas) {
                if(joinedClass.getAudit_state() == 1 || joinedClass.getAudit_state()==2) {
                    filteredJoinedClasses.add(joinedClass);
                }
            }
            application.userInfo.setJoinedClasses(filteredJoinedClasses);
            ClassBean joinedClassBean = new ClassBean();
            joinedClassBean.setType(1);
            joinedClassBean.setJoinedClasses(filteredJoinedClasses);
            joinedClassBean.setName(getString(R.string.my_join_class));
            datas.add(joinedClassBean);
        }
        return datas;
    }

    /**
     * Shows an action sheet titled with the waiting-for-approval text and a single quit item. The
     * sheet cannot be dismissed by touching outside or by the back key. Choosing quit opens the
     * confirmation dialog rather than quitting at once.
     */
    public void quitClass(final String groupid) {
        new ActionSheetDialog(ClassesMyGroupActivity.this).builder().setTitle(getString(R.string.join_class_waitting))
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.quit_class),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                deleteCourseDialog(groupid);
                            }
                        }).show();
    }

    /**
     * Sends cancel_join with the user's device id, verify token and user id. A successful result
     * reloads the list from the server; an unsuccessful one shows an alert Crouton, which needs
     * mContext to be an Activity.
     */
    private void deleteClass(String groupId) {
        RestClient.getApiService()
                .cancel_join(user.getDeviceid(), user.getVerify(),
                        user.getUserId(), groupId, new retrofit.Callback<GeneralResult>() {
                    @Override
                    public void success(GeneralResult result, Response response) {
                        boolean success = result.isSuccess();
                        if (success) {
                            getDatasFromServer();
                        } else {
                            Crouton.makeText((Activity) mContext, R.string.delete_class_failed, Style.ALERT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    /**
     * Second confirmation step: OK calls deleteClass with the same group id, and the cancel
     * handler does nothing of its own.
     */
    private void deleteCourseDialog(final String groupId) {
        new AlertDialog(this).builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.checking_quit_prompt))
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteClass(groupId);
                    }
                }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * Looks up the tribe locally first. If its notice parses and group_type is "class", the chat
     * opens; if it parses with another type, nothing happens. If the notice is empty or
     * unparseable, the tribe is fetched from the server and the chat opens when that fetch
     * succeeds, whatever the type. All exceptions are swallowed, so failures show nothing to the
     * user.
     */
    public void goToTribeChattingPage (final long tribeId) {
        try {
            mTribe = mTribeService.getTribe(tribeId);
            if (mTribe != null) {
                TribeNotice tribeNotice = getTribeNotice(mTribe.getTribeNotice());
                if (tribeNotice != null) {
                    if ("class".equals(tribeNotice.getGroup_type())) {
                        Intent intent = ChattingPageUtils.getTribeChattingActivityIntent (tribeId);
                        mContext.startActivity(intent);
                    }
                } else {
                    getTribeInfo(mTribe, new IGetTribeInfoListener() {
                        @Override
                        public void success(YWTribe ywTribe) {
                            Intent intent = ChattingPageUtils.getTribeChattingActivityIntent (tribeId);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void failure() {

                        }
                    });
                }
            } else {
                try {
                    // The tribe is not known locally, so it is requested from the server first.
                    mTribeService.getTribeFromServer(new IWxCallback() {
                        @Override
                        public void onSuccess(Object... result) {
                            try {
                                // After the server request completes, the tribe is read from the
                                // service again and the same notice rules as above are applied. An
                                // exception here, for example a null tribe, is caught and ignored.
                                mTribe = mTribeService.getTribe(tribeId);
                                TribeNotice tribeNotice = getTribeNotice(mTribe.getTribeNotice());
                                if (tribeNotice != null) {
                                    if ("class".equals(tribeNotice.getGroup_type())) {
                                        Intent intent = ChattingPageUtils.getTribeChattingActivityIntent (tribeId);
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    getTribeInfo(mTribe, new IGetTribeInfoListener() {
                                        @Override
                                        public void success(YWTribe ywTribe) {
                                            Intent intent = ChattingPageUtils.getTribeChattingActivityIntent (tribeId);
                                            mContext.startActivity(intent);
                                        }
                                        @Override
                                        public void failure() {
                                        }
                                    });
                                }
                            } catch (Exception e) {

                            }
                        }
                        @Override
                        public void onError(int code, String info) {
                        }
                        @Override
                        public void onProgress(int progress) {
                        }
                    }, tribeId);
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Uses a tribe service taken fresh from the IM kit rather than the field, and a parameter that
     * hides the mTribe field. The first result is cast to YWTribe and passed to success; an error
     * calls failure, and progress is ignored.
     */
    private void getTribeInfo (YWTribe mTribe, final IGetTribeInfoListener listener) {
        IYWTribeService mTribeService = LoginSampleHelper.getInstance().getIMKit().getTribeService();
        mTribeService.getTribeFromServer(new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                listener.success((YWTribe)result[0]);
            }

            @Override
            public void onError(int code, String info) {
                listener.failure();
            }

            @Override
            public void onProgress(int progress) {

            }
        }, mTribe.getTribeId());
    }

    /**
     * Parses the notice as JSON. For
     * {"group_type":"class","icon":"a","notice":"hi","managers":["u1","u2"]}, the result holds the
     * type, icon, notice text and a two-item manager list. Any other group_type keeps only the
     * type and notice text. An empty notice returns null. Invalid JSON or a missing key is printed
     * and also returns null, which makes goToTribeChattingPage fall back to a server fetch.
     */
    private TribeNotice getTribeNotice(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            try {
                JSONObject updateInfo = new JSONObject(notice);
                TribeNotice notice1 = new TribeNotice();
                List<String> managers = new ArrayList<String>();
                String groupType = updateInfo.getString("group_type");
                if ("class".equals(groupType)) {
                    notice1.setGroup_type(updateInfo.getString("group_type"));
                    notice1.setIcon(updateInfo.getString("icon"));
                    notice1.setNotice(updateInfo.getString("notice"));
                    JSONArray jsonArray = updateInfo.getJSONArray("managers");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        managers.add(jsonArray.getString(i));
                    }
                    notice1.setManagers(managers);
                    return notice1;
                } else {
                    notice1.setGroup_type(groupType);
                    notice1.setNotice(updateInfo.getString("notice"));
                    return notice1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatasFromServer();
            }
        }, 500);
    }

    /**
     * Sends get_classes_info with the user's credentials and builds the sections by the same rules
     * as constructClassBean: created classes first, then joined classes filtered to audit_state 1
     * or 2.
     */
    private void getDatasFromServer() {

        if (user != null) {
            RestClient.getApiService()
                    .get_classes_info(user.getDeviceid(), user.getVerify(),
                            user.getUserId(), new retrofit.Callback<Classes>() {
                        @Override
                        public void success(Classes cls, Response response) {
                            // The list is made visible again here because OPEN_LOADING or a failed
                            // fetch may have hidden it.
                            msView.closeLoadingView();
                            mListView.setVisibility(View.VISIBLE);
                            List<ClassBean> datas = new ArrayList<ClassBean>();
                            ArrayList<JoinedClasses> joinedDatas = cls.getJoin_list();
                            ArrayList<CreatedClasses> createdDatas = cls.getOwn_list();
                            ArrayList<JoinedClasses> filteredJoinedClasses = new ArrayList<JoinedClasses>();
                            if (createdDatas != null && createdDatas.size() > 0) {
                                application.userInfo.setCreatedClasses(createdDatas);
                                ClassBean createdClassBean = new ClassBean();
                                createdClassBean.setType(0);
                                createdClassBean.setCreatedClasses(createdDatas);
                                createdClassBean.setName(getString(R.string.my_create_class));
                                datas.add(createdClassBean);
                            }
                            if (joinedDatas != null && joinedDatas.size() > 0) {
                                for(JoinedClasses joinedClass:joinedDatas) {
                                    if(joinedClass.getAudit_state() == 1 || joinedClass.getAudit_state()==2) {
                                        filteredJoinedClasses.add(joinedClass);
                                    }
                                }

                                application.userInfo.setJoinedClasses(filteredJoinedClasses);
                                ClassBean joinedClassBean = new ClassBean();
                                joinedClassBean.setType(1);
                                joinedClassBean.setJoinedClasses(filteredJoinedClasses);
                                joinedClassBean.setName(getString(R.string.my_join_class));
                                datas.add(joinedClassBean);
                            }
                            updateView(datas);
                            // Ends a pull-down refresh if this fetch was started by one.
                            if (mListView.isRefreshing()) {
                                mListView.onRefreshComplete();
                            }
                            try {
                                // Clears every JoinGroup row before GroupEngine writes the user's
                                // classes. Joined classes are saved from the unfiltered reply, not
                                // from the filtered list shown on screen. Storage errors are
                                // printed and do not affect the displayed list.
                                JoinGroup.deleteAll(JoinGroup.class);
                                GroupEngine engine = new GroupEngine();
                                engine.update(joinedDatas,user);//保存我加入的班级
                                engine.updateCreatedClass(createdDatas, user); //保存我创建的班级
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (cls != null) {
                                try {
                                    // Caches the raw reply so the next resume can show it at once;
                                    // a failed cache write is ignored.
                                    cacheEngine.saveClasses(cls);
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (mListView.isRefreshing()) {
                                mListView.onRefreshComplete();
                            }
                            mListView.setVisibility(View.GONE);
                            msView.show(MultipleStatusView.NO_NET);
                            error.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Created with the no-argument constructor during activity construction, so it runs messages
     * on the main thread's looper and may touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case OPEN_LOADING:
                    mListView.setVisibility(View.GONE);
                    msView.show(MultipleStatusView.LOADING);
                    break;
                case LOADING_DATAS:
                    getDatasFromServer();
                    break;
            }
        }
    };

}
