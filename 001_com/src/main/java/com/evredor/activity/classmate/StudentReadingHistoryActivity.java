/*
 * Lists a student's readings for one group in a pull-to-refresh list, fetched from the REST
 * service with the role "student" and the group id taken from the intent. mlist backs the adapter
 * and is also where item clicks look up the tapped reading. Tapping a reading clears its reply
 * marker in PushMessageEngine and in the adapter. When the reading starts today it also posts a
 * ReadingReplyEvent, then opens StudentReadingActivity for that date. An audio icon follows
 * PlayMusicService, both on resume and through MusicStopEvent. A ReadingDoneEvent for the same
 * group reloads the adapter's marked ids from the engine.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evredor.DB.Engine.PushMessageEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.TeacherInfo;
import com.evredor.Rest.Model.group.ReadItem;
import com.evredor.Rest.Model.group.ReadWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.activity.group.StudentReadingActivity;
import com.evredor.adapter.StudentReadingHistoryAdapter;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.ReadingDoneEvent;
import com.evredor.bean.event.ReadingReplyEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DateUtils;
import com.evredor.utils.LogUtils;
import com.evredor.utils.RefreshUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class StudentReadingHistoryActivity extends BaseActivity implements View.OnClickListener {

    private Bundle mBundle;
    /**
     * Comes from the "groupId" extra; getData shows the empty view when it is empty, and
     * ReadingDoneEvent compares against it.
     */
    private String groupid;
    private String teacherName;
    private String teacherImage;
    private String teacherCountry;
    private String teacherCity;
    private TeacherInfo mTeacherInfo;
    private View rlEmpty;
    private PullToRefreshListView listView;
    private StudentReadingHistoryAdapter mAdapter;
    /**
     * Cleared and refilled in place, never reassigned, so the list given to the adapter
     * constructor is the one that changes.
     */
    private List<ReadItem> mlist = new ArrayList<ReadItem>();
    private ImageView ivBack, imgAudio;
    private User user;
    /**
     * Local store of per-group reading ids; getData reads reply ids from it, ReadingDoneEvent
     * reads done ids and item clicks delete reply entries.
     */
    private PushMessageEngine pushEngine = new PushMessageEngine();
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_reading_history);

        // getData dereferences this user without a null check.
        this.user = KuyuApplication.getUser_2();
        groupid = getIntent().getStringExtra("groupId");

        initView();
        initData();
        // Registered after initView, because both event handlers touch imgAudio and mAdapter,
        // which initView creates.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped so a failure there cannot break the teardown.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        getData();
    }

    public void initView() {
        ((TextView)findViewById(R.id.title).findViewById(R.id.include_study_tv_language)).setText(R.string.practise_history);
        ivBack = (ImageView)this.findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        rlEmpty = findViewById(R.id.rl_empty);
        new RefreshUtil().initListView(StudentReadingHistoryActivity.this, PullToRefreshBase.Mode.BOTH, listView);
        mAdapter = new StudentReadingHistoryAdapter(StudentReadingHistoryActivity.this, mlist);
        listView.setAdapter(mAdapter);

        //设置下拉
        new RefreshUtil().initListView(StudentReadingHistoryActivity.this, PullToRefreshBase.Mode.PULL_FROM_START, listView);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Runs 500 ms after the pull. getData only starts an asynchronous request, so the
                // spinner ends here before the response arrives, and the list updates later in
                // success.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();

                        if(listView.isRefreshing()){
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
                // The pull-to-refresh list puts its header at position 0, so position 1 is mlist
                // index 0.
                ReadItem readItem = mlist.get(position-1);
                // Clears the reply marker both in the stored ids and in the adapter's view of the
                // tapped row.
                pushEngine.deleteReadingReply(readItem.getReading_id(), readItem.getGroup_id());
                mAdapter.deleteReadingId(readItem.getReading_id(), view);

                // An exact string comparison, so start_date must use the same format as
                // DateUtils.getNowDate for the event to fire.
                if (DateUtils.getNowDate().equals(readItem.getStart_date())) {
                    EventBus.getDefault().post(new ReadingReplyEvent(readItem.getReading_id(), readItem.getGroup_id()));
                }

                // The target screen receives the group id, the reading's start date under "sDate",
                // and the four teacher fields.
                Intent intent = new Intent(mContext, StudentReadingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupid);
                String sdate = readItem.getStart_date();
                LogUtils.b("the sdate is " + sdate + "\\d{4}/\\d{2}/\\d{2}".matches(sdate));
                bundle.putString("sDate", readItem.getStart_date());
                bundle.putString("teacherName", teacherName);
                bundle.putString("teacherImage", teacherImage);
                bundle.putString("teacherCountry", teacherCountry);
                bundle.putString("teacherCity", teacherCity);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        // The cast needs audio_anim to be an animation drawable; onResume and the MusicStopEvent
        // handler start and stop it.
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // A show type of 0 opens CardDetailsActivity; any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0)
                    intent = new Intent(StudentReadingHistoryActivity.this, CardDetailsActivity.class);
                else
                    intent = new Intent(StudentReadingHistoryActivity.this, NewCardDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // When isHasPermission() is false, the icon is visible and animating while music plays,
        // and stopped and invisible otherwise. When it is true, the icon is left as it was.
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
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Flag 0 stops the animation and hides the icon. Any other flag shows it and starts the
     * animation only while music is playing. Nothing happens when isHasPermission() is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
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
     * With no user id or group id, the empty view replaces the list and no request is made.
     */
    private void getData() {
        String user_id = this.user.getUserId();
        if (TextUtils.isEmpty(user_id) || TextUtils.isEmpty(groupid)) {
            rlEmpty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            return;
        }
        RestClient.getApiService().get_group_read(user.getDeviceid(), user.getVerify(), user.getUserId(), groupid, "student", new retrofit.Callback<ReadWrapper>() {
            @Override
            public void success(ReadWrapper readWrapper, Response response) {
                // Skips the update when the activity is finishing, so views are not touched after
                // it closes.
                if (readWrapper != null && !isFinishing()) {
                mlist.clear();
                mlist.addAll(readWrapper.getReadings());
                // An empty result shows rlEmpty instead of the list.
                if (mlist.size() > 0) {
                    rlEmpty.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                // Reply ids are reloaded from the store on every successful fetch, so the markers
                // match the refreshed rows.
                mAdapter.setReadingIds(pushEngine.getReadingReply(groupid));
                mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }
    private void getMore() {

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow registers this listener.
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReadingDoneEvent event) {
        // Events for other groups are ignored. The adapter's ids are replaced with the done ids
        // stored for this group.
        if (groupid.equals(event.getGroupId())) {
            mAdapter.setReadingIds(pushEngine.getReadingDone(groupid));
            mAdapter.notifyDataSetChanged();
        }
    }
}
