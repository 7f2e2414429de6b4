/*
 * Lets the user pick audio cards from their own paged card list and hands the picked cards back to
 * the calling screen as a result. doInit starts and binds the music service, reads the caller's
 * extras (course code, pre-selected cards, edit type), builds the list and then fetches page 1.
 * Load-more fetches later pages, and each response appends rows and marks again any cards the
 * caller passed in as selected. The adapter callbacks and getData share infos, addedInfos and
 * selectedCard, and the confirm button shows the count. Playback goes through the bound service,
 * and MusicStopEvent posts from EventBus refresh which row is shown as playing.
 */
package com.evredor.activity.Developer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.IBinder;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Card.CardInfo;
import com.evredor.Rest.Model.Card.CardInfos;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.CardListAdapter;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DensityUtils;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.MultipleStatusView;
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

public class UserCardListActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner{

    private PullToRefreshRecyclerView lvCardList;
    /**
     * Next page to request. Set to 1 to reload, replaced by the server's page number after each
     * successful load; -1 from the server means no more pages.
     */
    private int page = 1;
    private int pagesize = 20;
    private CardListAdapter adapter;
    private List<CardInfo> infos = new ArrayList<>();
    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvConfirm;
    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;
    /**
     * Number of checked cards shown on the confirm button, kept in step with addedInfos by
     * onCheckChange and getData.
     */
    private int selectedCard = 0;
    /**
     * Cards the caller passed under "infos". getParcelableArrayListExtra gives null when the extra
     * is absent, which getData allows for.
     */
    private List<CardInfo> selectedInfos = new ArrayList<>();
    /**
     * Cards currently checked; this list is returned to the caller on confirm.
     */
    private List<CardInfo> addedInfos = new ArrayList<>();
    private MultipleStatusView msView;
    private View emptyView;
    private User user;
    private PlayMusicService mService;
    private ServiceConnection mConnection;
    private String code;
    private int editType;
    public static final int TYPE_CREATE = 1000;
    public static final String EDIT_TYPE = "edit_type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_cardlist);
        initPlayerService();
        initData();
        initView();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        mContext = this;
        code = getIntent().getStringExtra("code");
        selectedInfos = getIntent().getParcelableArrayListExtra("infos");
        editType = getIntent().getIntExtra(EDIT_TYPE,0);
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle  = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.card_select);
        tvConfirm = (TextView) findViewById(R.id.tv_right);
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText(getString(R.string.OK) + "(" + selectedCard + ")");
        tvConfirm.setOnClickListener(this);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        emptyView = findViewById(R.id.draft_empty);
        lvCardList = (PullToRefreshRecyclerView) findViewById(R.id.lv_cardlist);
        lvCardList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        lvCardList.addItemDecoration(new DividerItemDecoration(this,
                1,
                DensityUtils.dip2px(this, 15), 0, getResources().getColor(R.color.margin_line)));
        // Pull-to-refresh stays off while rows exist. It is switched on only when a load leaves
        // the list empty or fails with nothing shown, so pulling becomes the way to retry.
        lvCardList.setPullRefreshEnabled(false);
        lvCardList.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                lvCardList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh restarts from the first page. The rows already shown are
                        // replaced once that page arrives.
                        page = 1;
                        getData();
                    }
                }, 800);
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps the current page value, which the last response set to the next
                // page to fetch.
                lvCardList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 800);
            }
        });

        adapter = new CardListAdapter(mContext, infos, new CardListAdapter.CallBack() {
            @Override
            public void onPlayImgClick(View v, int position) {
                // Taps are ignored for out-of-range positions and until the service has connected.
                if (position > -1 && position < infos.size() && mService != null) {
                    // Tapping the card the service already holds toggles it: pause or stop while
                    // flagged as playing, otherwise resume if more than 10 units in, otherwise
                    // fall through and restart from index 0.
                    if (mService.getPlayingBean()!= null && infos.get(position).getCard_id().equals(
                            mService.getPlayingBean().getCardId())) {
                        if (PlayMusicService.isPlaying) {
                            if (mService.isPlaying()) {
                                mService.pause();
                            }else {
                                mService.stop();
                            }
                            return;
                        }else {
                            // Example: a paused card at position 500 resumes, while one at
                            // position 0 is replayed from the start by the call below.
                            if (mService.getCurrentPosition() > 10) {
                                mService.resume();
                                return;
                            }
                        }

                    } else {
                        // A different card replaces the service's playlist with the list built
                        // from this card, then plays from index 0.
                        CardInfo info = infos.get(position);
                        mService.setPlayingList(info.constructPlayList(""));
                    }
                    mService.playIndexWithPlayInform(0);
                }
            }

            @Override
            public void onCheckChange(int position, String flag) {
                // Any flag other than "add" is treated as unchecking the row.
                if ("add".equals(flag)) {
                    addedInfos.add(infos.get(position));
                    infos.get(position).setIsSelected(true);
                    selectedCard ++;
                    updateConfirm(selectedCard);
                }else {
                    // remove finds the row through CardInfo.equals, the same match used when
                    // marking pre-selected cards.
                    addedInfos.remove(infos.get(position));
                    infos.get(position).setIsSelected(false);
                    selectedCard --;
                    updateConfirm(selectedCard);
                }
                adapter.notifyDataSetChanged();
            }
        });
        lvCardList.setAdapter(adapter);
        lvCardList.setVisibility(View.GONE);
        // The same status code is shown again by retry() before each new attempt.
        msView.show(4353);
        getData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MusicStopEvent event) {
        setPlaying();
    }


    /**
     * Marks the service's current card in the adapter while playback is flagged on; an empty id
     * clears the mark.
     */
    public void setPlaying() {
        if (PlayMusicService.isPlaying) {
            adapter.setmPlayingCardId(mService.getPlayingBean().getCardId());
            adapter.notifyDataSetChanged();
        } else {
            adapter.setmPlayingCardId("");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Any exception from stopping, unbinding or unregistering is printed and swallowed; a
        // failure early in the block skips the later steps.
        try {
            if (PlayMusicService.isPlaying && mService != null) {
                mService.stop();
            }
            unbindService(mConnection);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPlayerService() {
        Intent intent = new Intent(this, PlayMusicService.class);
        // Starting the service as well as binding keeps it running after this screen unbinds.
        UserCardListActivity.this.startService(intent);

        mConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder sevice) {
                // 得到Service里的对象
                PlayMusicService.ServiceBinder binder = (PlayMusicService.ServiceBinder) sevice;
                mService = binder.getService();
                // 得到播放实体bean

                if (PlayMusicService.isPlaying && "".equals(mService.getPlayingBean().getCourseCode())) {
                    adapter.setmPlayingCardId(mService.getPlayingBean().getCardId());
                    adapter.notifyDataSetChanged();
                    if (PlayMusicService.isPlaying) {
                        mService.stop();
                    }
                }
            }

            public void onServiceDisconnected(ComponentName className) {

            }
        };
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Negative counts are shown as 0.
     */
    private void updateConfirm(int num) {
        if (num < 0)
            num = 0;
        tvConfirm.setText(getString(R.string.OK) + "(" + num + ")");
    }

    private void getData() {
        // Page and page size go as strings; "audio" limits the list to audio cards.
        RestClient.getApiService().userCardList(user.getDeviceid(), user.getVerify(), user.getUserId(), page + "", pagesize + "",
        "audio", new Callback<CardInfos>() {
            // Captured when the request is built, so the response knows it answers a page-1
            // request even if page changes before it arrives.
            private final boolean reload = page == 1;

            @Override
            public void success(CardInfos result, Response response) {
                msView.closeLoadingView();
                lvCardList.setVisibility(View.VISIBLE);
                if (result != null) {
                    // The loading view is closed before this check, so a finishing activity still
                    // drops its spinner.
                    if (isFinishing()) return;
                    lvCardList.refreshComplete();
                    lvCardList.loadMoreComplete();
                    List<CardInfo> cardInfos = result.getCards();
                    // A page-1 load replaces the whole list and resets the selection count before
                    // pre-selections are applied again.
                    if (reload) {
                        infos.clear();
                        addedInfos.clear();
                        selectedCard = 0;
                        updateConfirm(selectedCard);
                    }
                    infos.addAll(cardInfos);
                    // Only the rows of the page just loaded are matched against the selection,
                    // so each pre-selected card is added and counted once.
                    if (selectedInfos != null && !infos.isEmpty()) {
                        //更新选中状态
                        for (CardInfo selectedInfo : selectedInfos) {
                            if (!TextUtils.isEmpty(selectedInfo.getCard_id())) {
                                for (CardInfo cardInfo : cardInfos) {
                                    if (cardInfo.equals(selectedInfo)) {
                                        if (!selectedInfo.isCanSelected()) {
                                            cardInfo.setCanSelected(false); //不可选
                                            continue;
                                        }
                                        if (selectedInfo.isSelected()) {
                                            cardInfo.setIsSelected(true);
                                            addedInfos.add(cardInfo);
                                            selectedCard ++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    page = result.getPage();
                    if (infos.size() > 0) {
                        // Example: the server returns page -1 after the last page, so load-more is
                        // turned off.
                        if (page == -1)
                            lvCardList.setNoMore(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        lvCardList.setPullRefreshEnabled(true);
                        lvCardList.setEmptyView(emptyView);
                    }
                    // With zero selected the label already reads 0 from the reload step or from
                    // earlier updates.
                    if (selectedCard > 0) {
                        updateConfirm(selectedCard);
                    }
                }
            }

            @Override
            public void failure(RetrofitError e) {
                // A failure hides the list and shows the error state, whose retry listener is this
                // activity.
                if(isFinishing()) return;
                lvCardList.refreshComplete();
                lvCardList.loadMoreComplete();
                lvCardList.setVisibility(View.GONE);
                msView.show(4112);
                // Pull-to-refresh is opened only when no rows exist; otherwise the loaded rows
                // stay in memory.
                if (infos.size() < 1) {
                    lvCardList.setPullRefreshEnabled(true);
                }
            }
        });
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                // With nothing checked the screen closes without setting a result, so the caller
                // gets RESULT_CANCELED.
                if (selectedCard == 0) finish();
                else {
                    Intent intent = new Intent(mContext, UserCourseEditActivity.class);
                    // The cast holds because addedInfos is created as an ArrayList and never
                    // reassigned.
                    intent.putParcelableArrayListExtra("infos", (ArrayList<CardInfo>) addedInfos);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void retry() {
        // Shows the loading state, then refetches the current page after 500 ms.
        msView.show(4353);
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run() {
                getData();
            }
        },500L);
    }

    @Override
    public void genLogJson() {

    }
}
