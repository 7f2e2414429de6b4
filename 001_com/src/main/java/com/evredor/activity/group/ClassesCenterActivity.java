/*
 * Shows a class center screen: a pull-to-refresh list of class groups under a header that holds a
 * search box and a two-column grid of language channels, plus an audio icon. getClassSquare first
 * renders any cached ClassCenterBean, then asks the server with the current user's device id,
 * verify value and user id, caches the reply and renders it again. initViewData splits a bean into
 * channel cells and list rows. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy. The audio icon's visibility and animation follow PlayMusicService state on resume and
 * on each MusicStopEvent.
 */
package com.evredor.activity.group;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.ClassCenterWrapper;
import com.evredor.Rest.Model.User.ClassCenterBean;
import com.evredor.Rest.Model.User.JoinedClasses;
import com.evredor.Rest.Model.User.SqureClasses;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.SearchActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.ClassCenterRecommandAdapter;
import com.evredor.adapter.ClassSquareAdapter;
import com.evredor.bean.Channel;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.NetUtil;
import com.evredor.utils.RefreshUtil;
import com.evredor.view.FullyGridLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClassesCenterActivity extends BaseActivity implements View.OnClickListener {

    private View header;
    private RecyclerView recyclerView;
    private ImageView imgBack, imgCatalog;
    private LinearLayout searchLayout;
    private PullToRefreshListView mListView;
    private ClassCenterRecommandAdapter recommandAdapter;
    private ClassSquareAdapter adapter;
    private List<Channel> channels = new ArrayList<Channel>();
    private List<ClassCenterWrapper> mDatas = new ArrayList<ClassCenterWrapper>();
    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;
    private User user;
    private CacheEngine cacheEngine = new CacheEngine();
    private static final int  MSG_AUTO_REFRESH = 1;
    /**
     * Every message, whatever its code, starts the list's refreshing state if the network is up.
     * In the pull-to-refresh library this fires the pull-down listener, so getClassSquare runs
     * again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Exceptions are swallowed, so a failed refresh start is silently ignored.
            try {
                if (NetUtil.isNetworkOk(ClassesCenterActivity.this)) {
                    mListView.setRefreshing(true);
                }
            } catch (Exception e) {

            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_center);
        initView();
        // initData must run before getClassSquare, because the request reads fields from user.
        initData();
        // Runs right away so cached data can appear before the delayed auto-refresh one second
        // later.
        getClassSquare();
        // Registration is what lets onEventMainThread receive MusicStopEvent; it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(ClassesCenterActivity.this);
        handler.sendEmptyMessageDelayed(MSG_AUTO_REFRESH, 1000);
    }

    private void initView() {
        // Inflated without a parent. Its search layout and channel grid are looked up on header,
        // not on the activity, because they live only inside this header view.
        header = LayoutInflater.from(this).inflate(R.layout.layout_recommand_header, null);
        searchLayout = (LinearLayout) header.findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
        recyclerView = (RecyclerView) header.findViewById(R.id.rv_cls_catogory);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgCatalog = (ImageView) findViewById(R.id.img_catalog);
        imgCatalog.setOnClickListener(this);
        mListView = (PullToRefreshListView) findViewById(R.id.class_catogory_lv);
        // The adapter is handed mDatas itself, so updateView refreshes it by changing that same
        // list in place and notifying.
        adapter = new ClassSquareAdapter(this, mDatas);
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        mListView.getRefreshableView().addHeaderView(header);
        mListView.setAdapter(adapter);
        new RefreshUtil().initListView(ClassesCenterActivity.this,
                PullToRefreshBase.Mode.PULL_FROM_START,mListView);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The fetch starts 500 ms after the pull gesture rather than at once.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getClassSquare();
                    }
                }, 500);
            }

            // Left empty because the list is set to PULL_FROM_START, so pull-up never refreshes.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase <ListView> refreshView) {

            }
        });

        final FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 2);
        recommandAdapter = new ClassCenterRecommandAdapter(channels, this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(recommandAdapter);
        recommandAdapter.setOnItemClickListener(new ClassCenterRecommandAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A channel opens only when its class count is above zero; cells with no classes
                // do nothing on tap.
                if (channels != null && channels.get(position) != null
                        && channels.get(position).getClass_num() > 0) {
                    Intent intent = new Intent(mContext, SpecificLanguageClassesActivity.class);
                    intent.putExtra("lanCode", channels.get(position).getLan_code());
                    startActivity(intent);
                }
             }
        });
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // A show type of 0 opens CardDetailsActivity; any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(ClassesCenterActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(ClassesCenterActivity.this, NewCardDetailActivity.class);
                }

                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // The icon is changed only when isHasPermission is false; otherwise its visibility is
            // left as it was. While playing, it stays visible and its animation is started if not
            // running. When not playing, the animation is stopped and the icon hidden.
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
        // A flag of 0 stops the animation and hides the icon. Any other flag shows the icon, but
        // starts the animation only if the service is playing.
        if (!PlayMusicService.isHasPermission()) {
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying && !animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Drops a pending auto-refresh message so the handler does not touch the list after
            // the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
            EventBus.getDefault().unregister(ClassesCenterActivity.this);
        } catch (Exception e){

        }
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_catalog:
                // Opens the catalog with type 1.
                Intent intent = new Intent(this, CatalogActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.search_layout:
                startActivity(new Intent(this, SearchActivity.class));
                // The search screen opens with a slide-in animation from the top while this screen
                // fades out.
                overridePendingTransition(R.anim.popup_top_show,android.R.anim.fade_out);
                break;
        }
    }

    private void getClassSquare() {
        //先取缓存
        ClassCenterBean bean = cacheEngine.getClassCenter();
        // The cache returns null when nothing is stored, and then only the network result fills
        // the screen.
        if(bean != null){
            initViewData(bean);
        }

        RestClient.getApiService().get_group_square(user.getDeviceid(), user.getVerify(),
                user.getUserId(), new Callback<ClassCenterBean>() {
            @Override
            public void success(ClassCenterBean classCenterBean, Response response) {
                //缓存数据
                cacheEngine.saveClassCenter(classCenterBean);
                initViewData(classCenterBean);

                // The first call from onCreate does not come from a refresh gesture, so
                // onRefreshComplete is called only if a refresh is showing.
                if (mListView.isRefreshing()) {
                    mListView.onRefreshComplete();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure, whatever rows and channels are shown (cached or earlier) stay in
                // place; only the refresh spinner is ended.
                if (mListView.isRefreshing()) {
                    mListView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * For example, take a bean with 3 channels, 2 recommended classes, and square tags A with 4
     * classes and B with an empty list. The grid gets the 3 channels. The list gets two rows: the
     * recommended row first, then row A. B is skipped.
     */
    private void initViewData(ClassCenterBean classCenterBean){
        List<Channel> channelList = classCenterBean.getChannels();
        // A null or empty channel list leaves the grid showing its earlier channels.
        if (channelList != null && channelList.size() > 0) {
            updateChannelView(channelList);
        }

        List<ClassCenterWrapper> datas = new ArrayList<ClassCenterWrapper>();
        List<JoinedClasses> recoClasses = classCenterBean.getRecommend();
        List<SqureClasses> squreClasses = classCenterBean.getSquare();
        if (recoClasses != null && recoClasses.size() > 0) {
            // The recommended row gets a localized title and no tag id, unlike the square rows
            // below it.
            ClassCenterWrapper data = new ClassCenterWrapper();
            data.setCatogoryName(getString(R.string.recommand_classes));
            data.setClasses(recoClasses);
            data.setShowArrowIndicator(true);
            datas.add(data);
        }

        if (squreClasses != null && squreClasses.size() > 0) {
            for (SqureClasses square : squreClasses) {
                List<JoinedClasses> list = square.getLists();
                // Tags without classes produce no row, so no empty section is shown.
                if (list != null && list.size() > 0) {
                    ClassCenterWrapper wrapper = new ClassCenterWrapper();
                    wrapper.setCatogoryName(square.getTag_name());
                    wrapper.setClasses(list);
                    wrapper.setTagId(square.getTag_id());
                    wrapper.setShowArrowIndicator(true);
                    datas.add(wrapper);
                }
            }
        }
        updateView(datas);
    }

    private void updateView(List<ClassCenterWrapper> datas) {
        // An empty result keeps the earlier rows rather than clearing the list. A reply with no
        // classes therefore never blanks a screen that already has data.
        if (datas != null && datas.size() > 0) {
            mDatas.clear();
            mDatas.addAll(datas);
            adapter.notifyDataSetChanged();
        }
    }

    private void updateChannelView(List<Channel> datas) {
        // Like updateView, this replaces the contents of the shared list in place, so the grid
        // adapter sees the new channels after the notify.
        if (datas != null && datas.size() > 0) {
            channels.clear();
            channels.addAll(datas);
            recommandAdapter.notifyDataSetChanged();
        }
    }
}
