/*
 * Lists a group's comments in a pull-to-refresh list that pages by timestamp, and shows an
 * animated audio icon that opens a music card screen. Pulling down resets the cursor to 0 and
 * replaces the list. Pulling up appends the next page, keyed by the created_on of the last comment
 * received. A page shorter than PAGE_LIMIT sets the cursor to -1, which pull-up treats as the end.
 * onResume and MusicStopEvent messages from EventBus show, hide and animate the icon from
 * PlayMusicService's static state. Registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.evredor.activity.group;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.Comment;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.CommentAdapter;
import com.evredor.bean.CommentWrapper;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.RefreshUtil;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClassCommentActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Expected server page size: a page with fewer than 10 comments is taken as the last one.
     */
    private static final int PAGE_LIMIT = 10;
    private String groupId;

    private PullToRefreshListView mListView;

    private List<Comment> mDatas = new ArrayList<Comment>();
    private CommentAdapter adapter;

    /**
     * Paging cursor: 0 requests the newest page, a comment's created_on requests the page after
     * it, and -1 means no more pages.
     */
    private long lastTimeStamp = 0;
    /**
     * Decides in updateViews whether a returned page replaces the list (true) or is appended to it
     * (false).
     */
    private boolean isPullDownRefresh = true;

    private User user;

    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;
    private ImageView imgBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_class_comment);

        initData();
        initView();

        // Registration comes after initView, so events only arrive once imgAudio and
        // animationDrawable exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initData(){
        groupId = getIntent().getStringExtra("groupId");
        user = KuyuApplication.getUser_2();
    }

    private void initView(){

        //点击事件处理
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        // The cast holds because audio_anim was set as the image just above; the same drawable is
        // started and stopped later.
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View finalView) {
                Intent musicIntent;
                // Show type 0 opens CardDetailsActivity; any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0){
                    musicIntent = new Intent(ClassCommentActivity.this ,CardDetailsActivity.class);
                }else {
                    musicIntent = new Intent(ClassCommentActivity.this ,NewCardDetailActivity.class);
                }
                startActivity(musicIntent);
            }
        });
        //初始化图片
        imgBack = (ImageView) findViewById(R.id.left);
        imgBack.setOnClickListener(this);

        mListView = (PullToRefreshListView) findViewById(R.id.class_comment_lv);
        adapter = new CommentAdapter(mDatas, this);
        mListView.setAdapter(adapter);
        // Mode.BOTH enables pull-down and pull-up, which map to the two callbacks below.
        new RefreshUtil().initListView(this, PullToRefreshBase.Mode.BOTH, mListView);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullDownRefresh = true;
                // Resetting the cursor makes the server return the newest page, which updateViews
                // then uses to replace the list.
                lastTimeStamp = 0;
                getDataFromServer();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                isPullDownRefresh = false;

                // A cursor of -1 means the last page already came back short, so the spinner is
                // stopped without a request.
                if (lastTimeStamp < 0) {
                    Crouton.makeText(ClassCommentActivity.this, R.string.no_more_data, Style.ALERT).show();
                    mListView.onRefreshComplete();
                } else {
                    getDataFromServer();
                }
            }
        });

        groupId = getIntent().getStringExtra("groupId");
        // The first load runs with isPullDownRefresh true and cursor 0, so the first page fills
        // the empty list.
        getDataFromServer();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // The icon logic runs only when isHasPermission() is false. When music is playing, the
            // icon is shown and animated; otherwise the animation is stopped and the icon hidden.
            if (!PlayMusicService.isHasPermission()){
                imgAudio.setVisibility(View.VISIBLE);
                if(PlayMusicService.isPlaying){
                    //启动音乐
                    if(!animationDrawable.isRunning()){
                        animationDrawable.start();
                    }
                }else{
                    //停止音乐
                    if(animationDrawable.isRunning()){
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
    *收到叠层弹窗关闭的消息
    **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event){
        // Flag 0 stops the animation and hides the icon. Any other flag shows the icon, but
        // animates it only while PlayMusicService.isPlaying is true.
        if (!PlayMusicService.isHasPermission()){
            if (event.getFlag() == 0){
                //停止
                try{
                    if(animationDrawable != null ){
                        if (animationDrawable.isRunning()){
                            animationDrawable.stop();
                        }
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                //启动关闭
                try{
                    imgAudio.setVisibility(View.VISIBLE);
                    //启动音乐
                    if(PlayMusicService.isPlaying){
                        if(!animationDrawable.isRunning()){
                            animationDrawable.start();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }



    /**
     * 从服务器获取数据
     */
    private void getDataFromServer() {

        // Both callbacks end the refresh spinner so it cannot stay stuck. On failure the list and
        // cursor are left unchanged.
        RestClient.getApiService().get_comment(user.getDeviceid(), user.getVerify(), user.getUserId(),
                groupId, lastTimeStamp, new Callback<CommentWrapper>() {

                    @Override
                    public void success(CommentWrapper comment, Response response) {
                        updateViews(comment);

                        if (mListView.isRefreshing()) {
                            mListView.onRefreshComplete();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                        if (mListView.isRefreshing()) {
                            mListView.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * 使用逻辑处理之后的数据更新界面
     *
     * @param wrapperObj
     */
    private void updateViews(CommentWrapper wrapperObj) {

        List<Comment> result = wrapperObj.getComments();

        // A null or empty page returns before anything is cleared, so the old list and cursor
        // stay. A pull-up that gets an empty page therefore leaves the cursor as it was, and the
        // next pull-up sends the same request.
        if (result == null || result.isEmpty()) {
            return;
        }

        if (isPullDownRefresh) {
            mDatas.clear();
        }

        int resultSize = result.size();

        boolean isNoMoreData = resultSize < PAGE_LIMIT;

        // 最后时间戳
        lastTimeStamp = isNoMoreData ? -1 : result.get(resultSize - 1).getCreated_on();

        // 填充数据源
        mDatas.addAll(result);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued Crouton alerts, such as the no-more-data notice, when the activity goes
        // away.
        Crouton.cancelAllCroutons();
        EventBus.getDefault().unregister(this);
    }
}
