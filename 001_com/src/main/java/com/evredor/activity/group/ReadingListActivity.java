/*
 * Lists a group's readings for the current user as a student, fetching them by the group id from
 * the launch extras and keeping only those whose start date is not after the date taken at
 * creation. A pull-down refresh fetches again after a short delay. Tapping a row opens
 * StudentReadingActivity with the launch extras plus that row's start date. An audio icon follows
 * PlayMusicService's playback state, updated on resume and on each MusicStopEvent, and opens one
 * of two card detail screens when tapped.
 */
package com.evredor.activity.group;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.group.ReadItem;
import com.evredor.Rest.Model.group.ReadWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.ReadingListAdapter;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DateUtils;
import com.evredor.utils.RefreshUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReadingListActivity extends BaseActivity {

    private PullToRefreshListView listView;
    private ImageView ivBack;
    /**
     * Replaced by the server's list on every successful fetch, so row clicks always index the list
     * the current adapter was built from.
     */
    private List<ReadItem> readings = new ArrayList<ReadItem>();
    private ReadingListAdapter adapter;
    private Bundle bundle;
    private String groupid = "";
    private User user;
    /**
     * Taken once in onCreate, so later refreshes still filter against the date the screen was
     * opened.
     */
    private String nowDate;
    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_list);
        user = KuyuApplication.getUser_2();
        bundle = getIntent().getExtras();
        // Falls back to an empty id when the extras lack it, but getExtras itself must not be null
        // here.
        groupid = bundle.getString("groupid", "");
        nowDate = DateUtils.getNowDate();
        initView();
        initData();
        // Registered last and unregistered in onDestroy, so MusicStopEvent reaches this screen
        // only while it exists.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        getData();
    }

    private void getData() {
        // Asynchronous call; the callbacks run later and rebuild the whole list rather than
        // merging into it.
        RestClient.getApiService().get_group_read(user.getDeviceid(), user.getVerify(), user.getUserId(), "student", groupid, new Callback<ReadWrapper>() {
            @Override
            public void success(ReadWrapper readWrapper, Response response) {
                readings = readWrapper.getReadings();
                // drop readings that start after the current date
                for(int i=0;i<readings.size();i++){
                    ReadItem item = readings.get(i);
                    // Plain string comparison, so the filter holds only while both strings share
                    // one fixed-width format with the largest unit first.
                    if(item.getStart_date().compareTo(nowDate)>0){
                        readings.remove(i);
                        // Removal shifts the next item into index i; stepping back means it is
                        // checked too. For example, with three items where index 1 is removed, the
                        // former index 2 moves to 1 and is still examined.
                        i--;
                    }
                }
                // A new adapter is set on each success, replacing whatever the previous fetch
                // showed.
                adapter = new ReadingListAdapter(getApplicationContext(),readings);
                listView.setAdapter(adapter);
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    private void initView() {
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        ivBack = (ImageView) findViewById(R.id.left);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RefreshUtil refreshUtil = new RefreshUtil();
        refreshUtil.initListView(this, PullToRefreshBase.Mode.PULL_FROM_START, listView);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The refresh indicator is cleared right after the request is sent, before its
                // response arrives.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        if (listView.isRefreshing()) {
                            listView.onRefreshComplete();
                        }
                    }
                }, 500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(),StudentReadingActivity.class);
                // The row position is one higher than its index in readings. The launch bundle
                // itself is reused, so the new screen receives groupid along with date.
                bundle.putString("date",readings.get(position-1).getStart_date());
                intent.putExtras(bundle);
                startActivity(intent);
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
                    intent = new Intent(ReadingListActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(ReadingListActivity.this, NewCardDetailActivity.class);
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
            // The icon is managed only when isHasPermission returns false; otherwise its
            // visibility is left untouched. When no track is playing, the animation is stopped and
            // the icon is hidden.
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
            // Flag 0 stops the animation and hides the icon. Any other flag shows the icon, and it
            // animates only if playback is still running.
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
            // Wrapped so a failure while unregistering is only logged and does not disturb
            // teardown.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
