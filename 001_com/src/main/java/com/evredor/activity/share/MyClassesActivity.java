/*
 * Shows the signed-in user's created and joined classes in a pull-to-refresh list and lets the
 * user leave a class or open a class group chat. onCreate reads the share source, wires the views,
 * looks up the IM services and the user, registers for EventBus events and asks the IM tribe
 * service for all tribes. Every onResume, top pull, ClassRefreshEvent and successful leave re-runs
 * getClassesList, which rebuilds the sections, refreshes the list and writes the classes to the
 * local database. A small audio icon follows the music playback service through onResume and
 * MusicStopEvent.
 */
package com.evredor.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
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
import com.evredor.adapter.MyClassesAdapter;
import com.evredor.bean.ClassBean;
import com.evredor.bean.event.ClassRefreshEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.im.TribeNotice;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.RefreshUtil;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.utils.im.TribeSampleHelper;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.uilalertview.ActionSheetDialog;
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

public class MyClassesActivity extends BaseActivity implements View.OnClickListener {

    private YWIMKit mIMKit;
    private IYWTribeService mTribeService;//获取群组SDK服务类IYWTribeService
    private YWTribe mTribe;
    private IYWConversationService conversationService;

    /**
     * 分享来源
     */
    public int sharePage;

    private ImageView imgBack;
    private PullToRefreshListView mListView;
    private View emptyView;
    private MyClassesAdapter adapter;
    /**
     * Section rows handed to the adapter; updateView refills this same list in place and then
     * calls notifyDataSetChanged.
     */
    private List<ClassBean> classes = new ArrayList<>();
    private boolean isChapterInit = true;
    private KuyuApplication application;
    private ThreadPoolExecutor executor = null;
    /**
     * Signed-in user whose device id, verify token and user id go with every class request; it is
     * set in initData, so getClassesList must not run before that.
     */
    private User user;
    private TextView tvHaveLook;

    private RelativeLayout titleLayout;

    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_classes);
        // initView must come before initData, which installs the adapter and refresh listener on
        // the list view found there; both finish before onResume first calls getClassesList.
        getIntentData();
        initView();
        initData();

        // Receives ClassRefreshEvent and MusicStopEvent on the main thread until onDestroy
        // unregisters this activity.
        EventBus.getDefault().register(this);

        getAllTribes();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //分享来源
    private void getIntentData() {
        Intent intent = getIntent();
        sharePage = intent.getIntExtra("sharePage", -1);
    }

    /**
     * 获取所有群的信息
     */
    private void getAllTribes() {
        // Any exception thrown while getting the service or starting the request is caught and
        // only printed, so the screen still opens without an IM session.
        try {
            IYWTribeService mTribeService = TribeSampleHelper.getTribeService();
            if (mTribeService != null) {
                mTribeService.getAllTribesFromServer(new IWxCallback() {
                    @Override
                    public void onSuccess(Object... arg0) {
                        // The first callback argument is taken as the list of the user's tribes,
                        // and each tribe is then requested from the server by its id.
                        ArrayList<YWTribe> mList = (ArrayList<YWTribe>)arg0[0];
                        for(YWTribe mtribe : mList){
                            getSingeTribeInfo(mTribeService,mtribe.getTribeId());
                        }
                    }
                    @Override
                    public void onProgress(int arg0) {
                    }
                    @Override
                    public void onError(int code, String errorInfo) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取单个群的信息
     */
    private void getSingeTribeInfo(IYWTribeService mTribeService, long tribeId) {
        try {
            // Asks the server for one tribe's details by id; an exception thrown while starting
            // the request is caught and printed.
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
            }, tribeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClassRefreshEvent event) {
        // Reloads the classes whenever a ClassRefreshEvent is posted.
        getClassesList();
    }

    private void initView() {

        titleLayout = (RelativeLayout) findViewById(R.id.title);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        mListView = (PullToRefreshListView) findViewById(R.id.class_lv);
        emptyView = findViewById(R.id.empty_layout);//没有班级

        tvHaveLook = (TextView) findViewById(R.id.tv_have_look);
        tvHaveLook.setOnClickListener(this);


        //播放说的播放动画
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        // The animation resource is set first so that getDrawable returns the AnimationDrawable
        // that onResume and the MusicStopEvent handler start and stop.
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        //点击进去播放界面
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(MyClassesActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(MyClassesActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the classes on every resume, including the first one after onCreate, so the list
        // follows the server each time the screen returns to the front.
        getClassesList();
        MobclickAgent.onResume(this);

        // The icon logic runs only when the playback service reports no permission; otherwise the
        // icon is left untouched. While music plays the icon shows and animates; when nothing
        // plays the animation stops and the icon is hidden.
        try {
            //没有权限
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                //是否在播放音乐
                if (PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {//没有在播放音乐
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

    //FLAG =0 表示停止
    //FLAG =1 表示播放
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        //没有权限
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 stops the animation and hides the icon. Any other flag shows the icon and
            // starts the animation only if the service is playing, so a non-zero flag with nothing
            // playing leaves a visible, still icon.
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null) {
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
                    //是否在播放音乐
                    if (PlayMusicService.isPlaying) {
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initData() {

        try {
            // All three IM lookups share one try block, so if the kit cannot be obtained, the
            // tribe and conversation services keep their null values.
            mIMKit = LoginSampleHelper.getInstance().getIMKit();
            mTribeService = mIMKit.getTribeService();
            conversationService = mIMKit.getConversationService();
        } catch (Exception e) {
            e.printStackTrace();
        }

        application = KuyuApplication.application;
        executor = application.executor;

        user = KuyuApplication.getUser_2();

        application.userInfo.setUser(user);

        adapter = new MyClassesAdapter(this, classes);
        mListView.setAdapter(adapter);

        RefreshUtil refreshUtil = new RefreshUtil();
        // Only pulling from the top is enabled; the pull-up handler below is left empty.
        refreshUtil.initListView(this, PullToRefreshBase.Mode.PULL_FROM_START, mListView);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The reload starts 500 ms after the pull; getClassesList ends the refresh
                // animation in both its success and failure callbacks.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        getClassesList();
                    }
                }, 500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen; the tv_have_look view opens the class course list.
        switch (v.getId()) {
            case R.id.img_back: {
                finish();
                break;
            }
            case R.id.tv_have_look: {
                goToClassPage();
                break;
            }
        }
    }

    /**
     * 跳转到班级界面
     */
    private void goToClassPage() {
        // Opens the user course screen preset to class courses: the title comes from the
        // class_course string, with menuId "default" and menuType "class_course".
        Intent intent = new Intent(mContext, SpecificUserCourseActivity.class);
        intent.putExtra("menuName", getResources().getString(R.string.class_course));
        intent.putExtra("menuId", "default");
        intent.putExtra("menuType", "class_course");
        mContext.startActivity(intent);
    }

    private void updateView(List<ClassBean> classes) {

        // A null list keeps the rows already shown and only attaches the empty view. A non-null
        // list replaces every row, and the empty view is attached only when no rows remain, e.g. a
        // response with neither created nor joined classes.
        if(classes != null){
            this.classes.clear();
            this.classes.addAll(classes);
            adapter.notifyDataSetChanged();

            if (this.classes.size() == 0) {
                mListView.setEmptyView(emptyView);
            }
        } else {
            mListView.setEmptyView(emptyView);
        }
    }

    /**
     * 获取加入、创建的班级
     */
    private void getClassesList() {
        // The result holds up to two sections, type 0 for created classes and then type 1 for
        // joined classes, each added only when its server list is non-empty.
        RestClient.getApiService().get_classes_info(user.getDeviceid(), user.getVerify(), user.getUserId(), new retrofit.Callback<Classes>() {
            @Override
            public void success(Classes classes, Response response) {
                List<ClassBean> result = new ArrayList<ClassBean>();

                ArrayList<JoinedClasses> joinedDatas = classes.getJoin_list();
                ArrayList<CreatedClasses> createdDatas = classes.getOwn_list();
                ArrayList<JoinedClasses> filterjoinedDatas = new ArrayList<>();

                //处理创建的班级
                if (createdDatas != null && createdDatas.size() > 0) {
                    ClassBean cbeans = new ClassBean();
                    cbeans.setType(0);
                    cbeans.setCreatedClasses(createdDatas);
                    cbeans.setName(getString(R.string.my_create_class));
                    result.add(cbeans);
                }

                //处理加入的班级
                if (joinedDatas != null && joinedDatas.size() > 0) {
                    //只保留 audit_state 为 1 的班级
                    for (JoinedClasses joinedClasses : joinedDatas) {
                        if (joinedClasses.getAudit_state() == 1) {
                            filterjoinedDatas.add(joinedClasses);
                        }
                    }
                    // For joined audit states 1, 0, 1 this section holds two classes; if none is
                    // 1, the section is still added with an empty list, because the size check ran
                    // on the unfiltered list.
                    ClassBean cbeans = new ClassBean();
                    cbeans.setType(1);
                    cbeans.setJoinedClasses(filterjoinedDatas);
                    cbeans.setName(getString(R.string.my_join_class));
                    result.add(cbeans);
                }

                //更新UI
                updateView(result);

                // Ends the pull animation only when this load came from a pull; reloads from
                // resume or events skip it.
                if (mListView.isRefreshing()) {
                    mListView.onRefreshComplete();
                }
                // The UI is updated before this block, so a database error is only printed and
                // leaves the list as shown. JoinGroup rows are deleted before the filtered joined
                // classes and the created classes are written, so rows from earlier responses are
                // dropped.
                try{
                    //保存数据到本地数据库
                    JoinGroup.deleteAll(JoinGroup.class);
                    GroupEngine groupEngine = new GroupEngine();
                    groupEngine.update(filterjoinedDatas,user);

                    groupEngine.updateCreatedClass(createdDatas,user);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (mListView.isRefreshing()) {
                    mListView.onRefreshComplete();
                }
                // On failure the rows already shown stay, and only the empty view is attached.
                updateView(null);
            }
        });
    }

    /**
     * 删除班级
     */
    public void quitClass(final String groupid) {
        // The dialog is built not cancelable, and its one item starts the leave request for this
        // group id.
        ActionSheetDialog view = new ActionSheetDialog(this).builder()
                .setTitle(getString(R.string.join_class_waitting)).setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.quit_class),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                deleteClass(groupid);
                            }
                        });
        view.show();
    }

    /**
     * 删除班级
     *
     * @param groupId
     */
    private void deleteClass(String groupId) {
        RestClient.getApiService().cancel_join(user.getDeviceid(),
                user.getVerify(), user.getUserId(), groupId, new retrofit.Callback<GeneralResult>() {
                    @Override
                    public void success(GeneralResult result, Response response) {
                        // A successful leave reloads the list from the server rather than editing
                        // it locally; a failed one shows an alert crouton on this activity.
                        boolean success = result.isSuccess();
                        if(success){
                            getClassesList();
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
     * 进入班级聊天界面
     *
     * @param tribeId
     */
    public void goToTribeChattingPage(final long tribeId) {
        try {
            // A null tribe opens nothing. A parsed notice opens the chat only when its group_type
            // is "class". A missing or unparseable notice falls back to fetching the tribe from
            // the server and opens the chat on success, whatever the tribe's type.
            mTribe = mTribeService.getTribe(tribeId);
            //尝试获取到群基本信息后进入聊天界面
            if (mTribe != null) {
                TribeNotice tribeNotice = getTribeNotice(mTribe.getTribeNotice());
                if (tribeNotice != null) {
                    if ("class".equals(tribeNotice.getGroup_type())) {
                        Intent tribeChattingIntent = ChattingPageUtils.getTribeChattingActivityIntent(tribeId);
                        mContext.startActivity(tribeChattingIntent);
                    }
                } else {
                    getTribeInfo(mTribe, new IGetTribeInfoListener() {
                        @Override
                        public void success(YWTribe ywTribe) {
                            Intent tribeChattingIntent = ChattingPageUtils.getTribeChattingActivityIntent(tribeId);
                            mContext.startActivity(tribeChattingIntent);
                        }

                        @Override
                        public void failure() {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从服务器获取群信息
     *
     * @param mTribe
     * @param listener
     */
    private void getTribeInfo(final YWTribe mTribe, final IGetTribeInfoListener listener) {

        // Gets the tribe service again from the IM kit and passes the first callback argument to
        // the listener as the fetched tribe; a server error calls listener.failure.
        IYWTribeService mTribeService = LoginSampleHelper.getInstance().getIMKit().getTribeService();//获取群组SDK服务类IYWTribeService
        mTribeService.getTribeFromServer(new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                listener.success((YWTribe) result[0]);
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
     * 将字符串转换成群公告对象
     *
     * @param tribeNoticeStr
     * @return 群公告对象
     */
    private TribeNotice getTribeNotice(String tribeNoticeStr) {
        // Empty or null text returns null. Bad JSON or any missing key throws, is caught and also
        // gives null, which sends goToTribeChattingPage to the server fetch. Example:
        // {"group_type":"class","icon":"i","notice":"n","managers":["a","b"]} fills all four
        // fields with managers [a, b]; a non-class type needs only group_type and notice.
        if (!TextUtils.isEmpty(tribeNoticeStr)) {
            try {
                JSONObject json = new JSONObject(tribeNoticeStr);
                TribeNotice tribeNotice = new TribeNotice();
                List<String> managers = new ArrayList<>();
                String group_type = json.getString("group_type");
                if ("class".equals(group_type)) {
                    tribeNotice.setGroup_type(json.getString("group_type"));
                    tribeNotice.setIcon(json.getString("icon"));
                    tribeNotice.setNotice(json.getString("notice"));
                    JSONArray jsonArray = json.getJSONArray("managers");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        managers.add(jsonArray.getString(i));
                    }
                    tribeNotice.setManagers(managers);
                } else {
                    tribeNotice.setGroup_type(group_type);
                    tribeNotice.setNotice(json.getString("notice"));
                }
                return tribeNotice;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
