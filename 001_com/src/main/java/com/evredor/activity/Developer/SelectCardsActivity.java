/*
 * Shows the user's audio cards one page at a time from a REST service. The user can tick up to
 * nine of them, and each card's audio plays through a started and bound music service. doInit
 * starts and binds the player service first, then reads the intent extras, builds the list and
 * adapter, and requests the first page. Scrolling to the end requests further pages. Adapter
 * callbacks toggle selection or playback, and music-stop events from EventBus refresh which card
 * is shown as playing. doDestroy stops playback, unbinds the service and unregisters from
 * EventBus.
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
import com.evredor.bean.im.ShareBean;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DensityUtils;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.ImageToast;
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

/**
 * Receives clicks from the back and confirm views, and retry requests from the status view.
 */
public class SelectCardsActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner{

    private PullToRefreshRecyclerView lvCardList;
    private ImageView imgBack;
    private TextView tvTitle,tvConfirm;
    private MultipleStatusView msView;
    private CardListAdapter adapter;
    /**
     * Every card loaded so far, with each page appended. The same list instance is handed to the
     * adapter, so notifyDataSetChanged shows new pages without passing the list again.
     */
    private List<CardInfo> infos = new ArrayList <>();
    /**
     * Stored selection states that are reapplied to each page as it arrives, matching cards with
     * equals.
     */
    private List<CardInfo> selectedInfos = new ArrayList <>();
    /**
     * Cards ticked on this screen, or restored as selected from selectedInfos.
     */
    private List<CardInfo> addedInfos = new ArrayList<>();
    private User user;
    /**
     * Page number for the next request. After each response it is replaced by the page value the
     * server returns, and -1 marks the end of the list.
     */
    private int page = 1;
    private int pagesize = 20;
    private String id;
    /**
     * Required intent extra; a missing value falls back to -1, which closes the screen.
     */
    private int type;
    /**
     * Count of ticked cards shown in the confirm label as "OK(n)".
     */
    private int selectedCard = 0;
    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;
    private ServiceConnection mConnection;
    private PlayMusicService mService;
    private View emptyView;

    /**
     * Only calls the superclass; layout and data setup happen in doInit.
     */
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

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void genLogJson() {

    }

    /**
     * Reads the current user, whose device id, verify token and user id are sent with every card
     * list request.
     */
    private void initData() {
        user = KuyuApplication.getUser_2();
        mContext = this;
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type",-1);
        if (type == -1){
            finish();
        }
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        msView = findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.card_select);
        tvConfirm = findViewById(R.id.tv_right);
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText(getString(R.string.OK)+"("+selectedCard+")");
        tvConfirm.setOnClickListener(this);
        emptyView = findViewById(R.id.draft_empty);
        lvCardList = findViewById(R.id.lv_cardlist);
        lvCardList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        lvCardList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, DensityUtils.dip2px(this,15.0F),0,getResources().getColor(R.color.margin_line)));
        lvCardList.setPullRefreshEnabled(false);
        // Pull refresh starts disabled, so only load-more triggers requests until an empty or
        // failed first load re-enables it.
        lvCardList.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Waits 500 ms before fetching the page held in page.
                lvCardList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                },500);
            }
        });
        adapter = new CardListAdapter(mContext,infos, new CardListAdapter.CallBack() {
            @Override
            public void onPlayImgClick(View view, int position) {
                // Ignores taps until the service is bound and the position is inside the loaded
                // list.
                if(position > -1 && position < infos.size() && null != mService){

                    // Same card as the service's current item: if the shared playing flag is set,
                    // it pauses when the service reports active playback and otherwise stops; if
                    // the flag is clear and the position is above 10, it resumes. Each of these
                    // returns early.
                    if (null != mService.getPlayingBean()
                            && infos.get(position).getCard_id().equals(mService.getPlayingBean().getCardId())){
                        if (PlayMusicService.isPlaying){
                            if (mService.isPlaying()){
                                mService.pause();
                            }else {
                                mService.stop();
                            }
                            return;
                        }else {
                            if(mService.getCurrentPosition() > 10){
                                mService.resume();
                                return;
                            }
                        }
                    }else{
                        // A different card replaces the service's play list with this card's list.
                        CardInfo info = infos.get(position);
                        mService.setPlayingList(info.constructPlayList(""));
                    }
                    // Reached for a new card, or for the same card when not flagged playing and
                    // its position is 10 or less, so playback restarts from the first item.
                    mService.playIndexWithPlayInform(0);

                }
            }

            @Override
            public void onCheckChange(int position, String check) {
                // Any check value other than "add" is treated as removal. An add is refused with a
                // toast once the counter is at 9, so at most nine cards are added this way.
                if ("add".equals(check)){
                    if (selectedCard == 9){
                        ImageToast.falseToast(getString(R.string.max_select_cards));
                    }else{
                        addedInfos.add(infos.get(position));
                        infos.get(position).setIsSelected(true);
                        selectedCard ++;
                        updateConfirm(selectedCard);
                    }
                }else{
                    // remove uses equals, so it drops the first list entry equal to this card.
                    addedInfos.remove(infos.get(position));
                    infos.get(position).setIsSelected(false);
                    selectedCard --;
                    updateConfirm(selectedCard);
                }
                adapter.notifyDataSetChanged();
            }
        });
        lvCardList.setAdapter(adapter);
        // The list stays hidden while the status view shows its state until the first response
        // arrives.
        lvCardList.setVisibility(View.GONE);
        msView.show(4353);
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event){
        setPlaying();
    }
    /**
     * Passing an empty card id makes the adapter mark no card as playing.
     */
    public void setPlaying(){
        if (PlayMusicService.isPlaying){
            adapter.setmPlayingCardId(mService.getPlayingBean().getCardId());
            adapter.notifyDataSetChanged();
        }else{
            adapter.setmPlayingCardId("");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Exceptions from stopping, unbinding or unregistering are printed and not rethrown.
     */
    @Override
    public void doDestroy() {
        try{
            if(PlayMusicService.isPlaying && mService != null){
                mService.stop();
            }
            unbindService(mConnection);
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Clamps only the displayed number: a counter of -1 shows "(0)", while selectedCard itself
     * keeps -1.
     */
    private void updateConfirm(int select){
        if (select<0){
            select = 0;
        }
        tvConfirm.setText(getString(R.string.OK)+"("+select+")");
    }

    private void getData(){
        // Requests the current page of the user's "audio" cards, with page and page size sent as
        // strings.
        RestClient.getApiService().userCardList(user.getDeviceid(),user.getVerify(), user.getUserId(), page +"", pagesize +"","audio" ,new Callback<CardInfos>() {
            @Override
            public void success(CardInfos infos, Response response) {
                // The loading state is cleared and the list is shown on every success, even when
                // the body is null.
                msView.closeLoadingView();
                lvCardList.setVisibility(View.VISIBLE);
                if (null != infos){
                    List<CardInfo> curInfos = infos.getCards();
                    SelectCardsActivity.this.infos.addAll(curInfos);
                    //处理选中状态
                    if (selectedInfos != null && SelectCardsActivity.this.infos != null){
                        // Every stored selection with a non-empty card id is compared against the
                        // whole accumulated list, not just the new page. A match becomes
                        // unselectable, or becomes selected and is counted, depending on the
                        // stored flags.
                        for (CardInfo sInfo : selectedInfos){
                            if (!TextUtils.isEmpty(sInfo.getCard_id())){
                                for (CardInfo cInfo : SelectCardsActivity.this.infos){
                                    if (cInfo.equals(sInfo)){
                                        if (!sInfo.isCanSelected()){
                                            cInfo.setCanSelected(false);
                                        }else if (sInfo.isSelected()){
                                            cInfo.setIsSelected(true);
                                            addedInfos.add(cInfo);
                                            selectedCard ++;
                                        }
                                    }
                                }
                            }
                        }
                    }


                    // The next load requests whatever page the server returned. For example, with
                    // page 1 loaded and the server answering 2, the next scroll asks for page 2.
                    page = infos.getPage();
                    if (SelectCardsActivity.this.infos.size()>0){
                        if (page == -1){
                            lvCardList.setNoMore(true);
                        }
                        adapter.notifyDataSetChanged();
                    }else{
                        lvCardList.setPullRefreshEnabled(true);
                        lvCardList.setEmptyView(emptyView);
                    }
                    // The label is refreshed only for a positive count; otherwise it keeps its
                    // current text.
                    if(selectedCard>0){
                        updateConfirm(selectedCard);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                lvCardList.setVisibility(View.GONE);
                msView.show(4112);
                if (SelectCardsActivity.this.infos.size()<1){
                    lvCardList.setPullRefreshEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_right) {
            // Both branches simply finish the activity.
            if (selectedCard == 0){
                finish();
            }else{
                finish();
            }
        }
    }


    /**
     * Builds a type-4 share payload from the card's id, description, cover URL and title, leaving
     * code, comment and reading id as empty strings.
     */
    private ShareBean constructShareBean(CardInfo info){
        ShareBean shareBean = new ShareBean();
        shareBean.setType(4);
        shareBean.setCardId(info.getCard_id());
        shareBean.setCode("");
        shareBean.setComment("");
        shareBean.setContent(info.getDescription());
        shareBean.setImageurl(info.getCover_url());
        shareBean.setReadingId("");
        shareBean.setTitle(info.getTitle());
        return shareBean;
    }

    private void initPlayerService() {
        Intent intent = new Intent(this, PlayMusicService.class);
        // The service is started before binding, so it keeps running after this screen unbinds.
        startService(intent);
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className,
                                           IBinder localBinder) {
                mService = ((PlayMusicService.ServiceBinder) localBinder).getService();
                // When already playing, an item whose course code is the empty string is marked on
                // the list by its card id and then stopped.
                if (PlayMusicService.isPlaying && "".equals(mService.getPlayingBean().getCourseCode())){
                    adapter.setmPlayingCardId(mService.getPlayingBean().getCardId());
                    adapter.notifyDataSetChanged();
                    if (PlayMusicService.isPlaying){
                        mService.stop();
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
            }
        };
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void retry() {
        msView.show(4353);
        msView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        },500);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
