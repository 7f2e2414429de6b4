/*
 * Lists guide videos using cache-first loading. Cached videos from CacheEngine show at once, and
 * when the network is up a refresh is fetched a second later. With no cache, the loading view is
 * shown and the server is queried directly. Each successful fetch overwrites the cache and refills
 * the adapter's list. A failure shows the no-network view only when nothing is listed, and retry
 * fetches again. An accelerometer listener, registered in onResume and removed in onPause, feeds
 * the video player's auto full screen, and a music icon animates while background music plays.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.VideoModel;
import com.evredor.Rest.Model.Course.VideoWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.adapter.VideoListAdapter;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.MultipleStatusView;
import com.umeng.analytics.MobclickAgent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VideoListActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {

    public static final String PAGE_NAME = "C27";

    /**
     * Handler message codes: show the loading view, hide it and show the list, and fetch from the
     * server.
     */
    private static final int OPEN_LOADING = 0;
    private static final int CLOSE_LOADING = 1;
    private static final int LOADING_DATAS = 2;

    /**
     * The list handed to VideoListAdapter; updateView refills it in place.
     */
    private List<VideoModel> mList = new ArrayList<>();

    private ListView listView;
    private VideoListAdapter mAdapter;
    private TextView tvTitle;
    private MultipleStatusView msView;
    private ImageView imgBack;
    private User user;

    private SensorManager sensorManager;
    private JCVideoPlayer.JCAutoFullscreenListener sensorEventListener; //重力感应器，用于自动旋屏
    private AnimationDrawable animationDrawable;
    private ImageView imgAudio;

    /**
     * Local store for the video list; it is read at start and written after each successful fetch.
     */
    private CacheEngine cacheEngine = new CacheEngine();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games_expand);

        initView();
        initData();

        EventBus.getDefault().register(this);

        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();

        List<VideoModel> videos = cacheEngine.getVideos();
        if (CommonUtils.isListValid(videos)) {
            updateView(videos);
            if (NetUtil.isNetworkOk(this)) {
                // A cache hit still triggers a refresh after 1 s, but only when the network is
                // reachable; the cached list stays if that refresh fails.
                handler.sendEmptyMessageDelayed(LOADING_DATAS, 1 * 1000);
            }
        } else {
            // With no cache, the loading view replaces the empty list before the request is sent.
            handler.sendEmptyMessage(OPEN_LOADING);
            loadVideosFromServer();
        }
    }

    private void loadVideosFromServer() {
        // Sends the user's device id, verify token and id with the fixed argument "CN". Retrofit 1
        // delivers callbacks on the Android main thread, so they touch views directly.
        RestClient.getApiService().moreVideos(user.getDeviceid(), user.getVerify(), user.getUserId(), "CN",
                new Callback<VideoWrapper>() {
                    @Override
                    public void success(VideoWrapper games, Response response) {
                        // The loading view is closed first, so the list is revealed even when the
                        // response holds no videos.
                        handler.sendEmptyMessage(CLOSE_LOADING);
                        if (games != null) {
                            List<VideoModel> videos = games.getContent();
                            if (CommonUtils.isListValid(videos)) {
                                // Only a non-empty list replaces the cache and the screen; an
                                // empty or null response keeps what was already there.
                                cacheEngine.saveVideos(videos);

                                if (!isFinishing()) {
                                    updateView(videos);
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Also runs after a cached list is shown; a failed background refresh
                        // then keeps the cached videos on screen.
                        if (!mList.isEmpty()) {
                            return;
                        }
                        listView.setVisibility(View.GONE);
                        msView.show(MultipleStatusView.NO_NET);
                    }
                });
    }

    /**
     * Clears and refills mList, the list object the adapter was built with, then tells the adapter
     * to redraw.
     */
    private void updateView(List<VideoModel> videos) {
        mList.clear();
        mList.addAll(videos);
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Picks the card detail screen for the playing music: show type 0 opens
                // CardDetailsActivity, and any other value opens NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(VideoListActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(VideoListActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });

        View title = findViewById(R.id.title);
        imgBack = (ImageView) title.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView) title.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.text_guide);

        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);

        View view = LayoutInflater.from(this).inflate(R.layout.video_list_foot, null);
        listView = (ListView) findViewById(R.id.listview);
        // The footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(view);

        mAdapter = new VideoListAdapter(this, mList);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new JCVideoPlayer.JCAutoFullscreenListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // The music icon is managed only when isHasPermission returns false: it animates while
        // music plays and is hidden otherwise. Exceptions are logged, and the sensor below is
        // still registered.
        try {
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

        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Pairs with the unregister in onPause, so the listener only receives readings while the
        // screen is in the foreground.
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        sensorManager.unregisterListener(sensorEventListener);
        // Stops any playing video when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, for example by leaving full screen, the
        // activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent musicStopEvent) {
        // Applies the onResume icon logic to live changes. Flag 0 stops the animation and hides
        // the icon; any other flag shows the icon and starts the animation if music is playing.
        // Nothing happens when isHasPermission returns true.
        if (!PlayMusicService.isHasPermission()) {
            if (musicStopEvent.getFlag() == 0) {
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

    /**
     * Both view cases check isFinishing, so a late message does not touch a closing screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case OPEN_LOADING:
                    if (!isFinishing()) {
                        listView.setVisibility(View.GONE);
                        msView.show(MultipleStatusView.LOADING);
                    }
                    break;
                case CLOSE_LOADING:
                    if (!isFinishing()) {
                        msView.closeLoadingView();
                        listView.setVisibility(View.VISIBLE);
                    }
                    break;
                case LOADING_DATAS:
                    loadVideosFromServer();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
            // Removing all callbacks also drops a pending LOADING_DATAS refresh and the delayed
            // fetch posted by retry, since both go through handler.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadVideosFromServer();
            }
        }, 500);
    }
}
