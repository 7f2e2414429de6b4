/*
 * Shows a teacher the readings of one group, loaded from the REST API and refreshed on pull-down,
 * on deletion and on a matching result from ReadingActivity. The list, mlist, is owned here and
 * shared by reference with TeacherReadingHistoryAdapter; dateList keeps the readings' start dates
 * in the same order for the create and edit screens. Reading ids from PushMessageEngine's done and
 * reply records go to the adapter whenever data loads, an item is opened or deleted, or a
 * ReadingDoneEvent or ReadingReplyEvent for this group arrives over EventBus. A small audio icon
 * mirrors PlayMusicService playback and opens a card detail screen.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evredor.DB.Engine.GroupEngine;
import com.evredor.DB.Engine.PushMessageEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.group.ReadItem;
import com.evredor.Rest.Model.group.ReadWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.activity.group.ReadingActivity;
import com.evredor.activity.group.StudentReadingActivity;
import com.evredor.adapter.TeacherReadingHistoryAdapter;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.ReadingDoneEvent;
import com.evredor.bean.event.ReadingReplyEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DateUtils;
import com.evredor.utils.RefreshUtil;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TeacherReadingHistoryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Written to KuyuApplication.curPageName in onCreate.
     */
    public static final String PAGE_NAME = "Y34";
    private ImageView ivBack;
    private PullToRefreshListView listView;

    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;

    private View btnCreateReading;

    private RecyclerView rlReadingHistory;

    /**
     * Cleared and refilled in place by getData, never reassigned, so the adapter built in initView
     * keeps seeing the current items.
     */
    private List<ReadItem> mlist = new ArrayList();

    private User user;

    private Bundle mBundle;

    private TeacherReadingHistoryAdapter mAdapter;
    /**
     * Group IM id resolved once in initData; it is the key for every PushMessageEngine call and
     * the filter for incoming events.
     */
    private String groupid;
    private PushMessageEngine pushEngine = new PushMessageEngine();

    /**
     * Start dates of the loaded readings, rebuilt on each successful getData and passed to
     * ReadingActivity both when creating and when editing.
     */
    private ArrayList<CharSequence> dateList= new ArrayList<>();
    /**
     * Built on the first delete click and reused for later ones.
     */
    private AlertDialog mDeleteAlertDialog;

    /**
     * Receives per-item delete and content clicks from the adapter; positions index mlist.
     */
    private TeacherReadingHistoryAdapter.TeacherReadingHistoryCallBack mCallBack =new TeacherReadingHistoryAdapter.TeacherReadingHistoryCallBack() {
        @Override
        public void onDeleteClick(final int position, View view) {
            // A position outside mlist returns without showing the dialog.
            if(position<0||position>=mlist.size()){
                return;
            }
            if(mDeleteAlertDialog ==null){
                mDeleteAlertDialog = new AlertDialog(TeacherReadingHistoryActivity.this).builder()
                        .setTitle(getString(R.string.tip))
                        .setMsg(getString(R.string.confirm_delete_prompt))
                        .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setCancelable(true);
            }

            // Dismisses a dialog that is still open before its positive button is rebound.
            if(mDeleteAlertDialog.isShowing()){
                mDeleteAlertDialog.dismissDialog();
            }

            // The positive button is set again on every click because the dialog is reused; each
            // new listener captures the current position, so the dialog always deletes the item
            // last clicked.
            mDeleteAlertDialog.setPositiveButton(getString(R.string.delete_item), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteReadingItem(position);
                    mDeleteAlertDialog.dismissDialog();
                }
            }).show();

        }

        @Override
        public void onContentItemClick(int position, View view) {
            // Unlike onDeleteClick, there is no bounds check here before indexing mlist.
            ReadItem itemBean = mlist.get(position);

            // Clears the done and reply records of this reading for the group, combines the two
            // results with + and hands them to the adapter as its reading ids.
            mAdapter.setReadingIds(pushEngine.deleteReadingDone(itemBean.getReading_id(),groupid)
                    + pushEngine.deleteReadingReply(itemBean.getReading_id(),groupid));
            mAdapter.notifyDataSetChanged();
            // This activity's own ReadingDoneEvent subscriber also gets this event and re-reads
            // the ids for the group.
            org.greenrobot.eventbus.EventBus.getDefault().post(new ReadingDoneEvent("", groupid));

            // The start date and DateUtils.getNowDate() are compared as strings. A reading
            // starting later than now opens editable in ReadingActivity; one starting now or
            // earlier opens read-only in StudentReadingActivity with type "teacher".
            if (itemBean.getStart_date().compareTo(DateUtils.getNowDate()) > 0) {
                Intent intent = new Intent(mContext, ReadingActivity.class);
                intent.putExtra("groupId", groupid);
                intent.putExtra("sDate", itemBean.getStart_date());
                intent.putExtra("item", itemBean);
                intent.putCharSequenceArrayListExtra("dateList", dateList);
                // Request code 300 is matched in onActivityResult, where a result of 101 reloads
                // the list.
                startActivityForResult(intent, 300);
            } else {
                Intent intent = new Intent(mContext, StudentReadingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupid);
                bundle.putString("sDate", itemBean.getStart_date());
                bundle.putSerializable("item", itemBean);
                bundle.putString("type", "teacher");
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_reading_history);
        // initData starts getData before initView creates mAdapter. This works because Retrofit
        // delivers the callback later on the main thread, after onCreate has finished.
        initData();
        initView();
        // Registered after initView so event handlers always find mAdapter; unregistered in
        // onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        KuyuApplication.curPageName= PAGE_NAME;
    }

    /**
     * Deletes on the server. On success it clears the item's local done and reply records,
     * notifies subscribers and reloads the list. Failure is ignored and the list stays as it was.
     */
    private void deleteReadingItem(final int position) {
        RestClient.getApiService().reading_item_delete(user.getDeviceid(), user.getVerify(), user.getUserId(), mlist.get(position).getReading_id(), new Callback<Map<String, Boolean>>() {

            @Override
            public void success(Map<String, Boolean> stringBooleanMap, Response response) {
                ReadItem itemBean = mlist.get(position);
                mAdapter.setReadingIds(pushEngine.deleteReadingDone(itemBean.getReading_id(),groupid)
                        + pushEngine.deleteReadingReply(itemBean.getReading_id(),groupid));
                org.greenrobot.eventbus.EventBus.getDefault().post(new ReadingDoneEvent("", groupid));
                getData(); //刷新列表数据
            }
            @Override
            public void failure(RetrofitError error) {

            }
        });
    }


    private void initData() {
        user = KuyuApplication.getUser_2();
        // A missing groupId extra becomes 0; both ids are passed as strings.
        groupid = GroupEngine.getGroupImId(getIntent().getLongExtra("groupId",0)+"",user.getUserId()+"");
        //组装dateList
        getData();

    }


    public void initView() {
        TextView title = (TextView) findViewById(R.id.title).findViewById(R.id.include_study_tv_language);
        title.setText(R.string.practise);

        ivBack = (ImageView) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.listview);

        LayoutInflater inflater = getLayoutInflater();
        // The create-reading button sits in a header view, so it scrolls with the list rather than
        // staying fixed.
        View view = LayoutInflater.from(this).inflate(R.layout.teacher_reading_history_botton, null);

        View rl_create_reading = view.findViewById(R.id.btn_create_reading);
        btnCreateReading= rl_create_reading;
        rl_create_reading.setOnClickListener(this);

        listView.getRefreshableView().addHeaderView(view);
        // initListView is first called with Mode.BOTH, then called again with PULL_FROM_START once
        // the adapter is set.
        new RefreshUtil().initListView(this, PullToRefreshBase.Mode.BOTH, listView);
        mAdapter =new TeacherReadingHistoryAdapter(TeacherReadingHistoryActivity.this,mlist,mCallBack);

        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // The pull-up handler below is empty, so only pull-down loads data.
        new RefreshUtil().initListView(this, PullToRefreshBase.Mode.PULL_FROM_START, listView);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // getData is asynchronous, so onRefreshComplete runs 500 ms after the pull,
                // whether or not the response has arrived.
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

        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // 屏幕分类
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(TeacherReadingHistoryActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(TeacherReadingHistoryActivity.this, NewCardDetailActivity.class);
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
            // The icon is managed only when isHasPermission() is false. It is visible and
            // animating while music plays; otherwise the animation stops and the icon is hidden.
            // Exceptions are printed and swallowed.
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                // 是否在播放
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
     * 音频播放或者停止
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        // A flag of 0 stops the animation and hides the icon. Any other flag shows the icon, and
        // the animation starts only if PlayMusicService.isPlaying is true.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReadingDoneEvent event) {
        // Events for other groups are ignored. For this group, both done and reply ids are re-read
        // from storage and not taken from the event.
        if(groupid.equals(event.getGroupId())){
            mAdapter.setReadingIds(pushEngine.getReadingDone(groupid)+pushEngine.getReadingReply(groupid));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReadingReplyEvent event) {
        // Same refresh as for ReadingDoneEvent, so either event type updates the adapter's ids.
        if(groupid.equals(event.getGroupId())){
            mAdapter.setReadingIds(pushEngine.getReadingDone(groupid)+pushEngine.getReadingReply(groupid));;
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from unregister are printed and ignored.
        try {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getData() {

        // The request asks for the group's readings with the role "teacher".
        RestClient.getApiService().get_group_read(user.getDeviceid(), user.getVerify(), user.getUserId(), groupid, "teacher", new Callback<ReadWrapper>() {
            @Override
            public void success(ReadWrapper readWrapper, Response response) {

                // A null wrapper leaves mlist, dateList and the adapter unchanged. Otherwise both
                // lists are replaced, not appended to, so a refresh never duplicates items.
                if (null != readWrapper) {

                    mlist.clear();
                    mlist.addAll(readWrapper.getReadings());

                    dateList.clear();
                    for(ReadItem item:readWrapper.getReadings()){
                        dateList.add(item.getStart_date());

                    }

                    // Ids are re-read after every load so markers match the new list.
                    mAdapter.setReadingIds(pushEngine.getReadingDone(groupid)+pushEngine.getReadingReply(groupid));;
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
        Intent intent;
        switch (v.getId()){
            case R.id.left:
                finish();
                break;
            case R.id.btn_create_reading:
                // Creates a new reading; no item extra is sent, unlike editing from
                // onContentItemClick.
                intent = new Intent(mContext, ReadingActivity.class);
                intent.putExtra("groupId", groupid);
                intent.putCharSequenceArrayListExtra("dateList", dateList);
                startActivityForResult(intent,300);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 101 on request 300 reloads the list; any other result, such as backing out,
        // keeps the current list.
        if(resultCode==101&&requestCode==300){
            getData();
        }

    }
}
