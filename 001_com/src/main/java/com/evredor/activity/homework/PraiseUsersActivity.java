/*
 * Shows the users who praised one item, whose id and praise count arrive as the "id" and "num"
 * intent extras. doInit reads the extras, builds the views, binds an adapter to the shared datas
 * list, shows a loading state and starts the request. A successful response closes the loading
 * view, appends the returned users to datas and refreshes the adapter. A failure hides the list
 * and shows the no-network state, from which retry() starts the request again after a short delay.
 * Tapping a row opens that user's home page.
 */
package com.evredor.activity.homework;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.adapter.SinglePraiseUserAdapter;
import com.evredor.bean.PraiseUsers;
import com.evredor.bean.PraiseUsersWrapper;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.view.MultipleStatusView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PraiseUsersActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner{

    /**
     * The adapter is built on this same list object, so rows added here show up after
     * notifyDataSetChanged; each successful fetch appends and nothing clears it.
     */
    private List<PraiseUsers> datas = new ArrayList<PraiseUsers>();
    private TextView tvTitle;
    private ImageView imgBack;
    private MultipleStatusView msView;
    private ListView mListView;
    private SinglePraiseUserAdapter adapter;
    private KuyuApplication application;
    private User user;
    /**
     * Sent to praise_users as the item whose praisers are requested; num is only inserted into the
     * title.
     */
    private String id;
    private String num;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doInit() {
        // Order matters: getIntentData must run before initView because the title uses num, and
        // initView before initData because initData sets the adapter on mListView.
        setContentView(R.layout.activity_praise_user);
        getIntentData();
        initView();
        initData();
        // EventBus rejects a subscriber with no @Subscribe method; the MusicStopEvent handler
        // below meets that, and doDestroy unregisters.
        EventBus.getDefault().register(this);
        // loading state
        msView.show(MultipleStatusView.LOADING);
        // The list stays hidden until a response arrives, so only the loading view is visible.
        mListView.setVisibility(View.GONE);
        getDatas();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void getIntentData(){
        Intent intent = getIntent();
        id           = intent.getStringExtra("id");
        num          = intent.getStringExtra("num");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent musicStopEvent) {

    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_lable);
        // num goes through String.format into the xx_praised string to form the title.
        tvTitle.setText(String.format(getString(R.string.xx_praised), num));
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);

        mListView = (ListView) findViewById(R.id.lv_praise_users);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    // position indexes datas directly, which holds because the adapter shows
                    // exactly this list in the same order.
                    PraiseUsers recentPosition = datas.get(position);
                    Intent newIntent = new Intent(PraiseUsersActivity.this, UserHomePageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("other_user_id", recentPosition.getUser_id());
                    // The profile screen receives the tapped row's user id as other_user_id, with
                    // im_user_id set to false.
                    bundle.putBoolean("im_user_id", false);
                    newIntent.putExtras(bundle);
                    startActivity(newIntent);
                    overridePendingTransition(R.anim.activity_totop, R.anim.activity_fade_out);
                }catch (Exception e){
                    // Any exception from the lookup or from starting the activity is printed and
                    // swallowed, so the tap simply does nothing.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void initData() {
        //Current Application
        application = KuyuApplication.application;
        // getDatas dereferences user for its device id, verify token and user id, so it must be
        // set before the request.
        user = KuyuApplication.getUser_2();
        adapter = new SinglePraiseUserAdapter(PraiseUsersActivity.this, datas);
        mListView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }
    private void updateView() {
        if(null != datas){
            adapter.notifyDataSetChanged();
        }
    }
    private void getDatas(){
        RestClient.getApiService().praise_users(user.getDeviceid(), user.getVerify(), user.getUserId(),
                id, new Callback<PraiseUsersWrapper>() {
                    @Override
                    public void success(PraiseUsersWrapper praiseUsersWrapper, Response response) {
                        // Loading closes and the list appears even if the result is empty, which
                        // leaves an empty list on screen.
                        msView.closeLoadingView();
                        mListView.setVisibility(View.VISIBLE);
                        if(null != praiseUsersWrapper){
                            // getPraise_users() is dereferenced without a null check; only the
                            // wrapper itself is checked.
                            List<PraiseUsers> dataList = praiseUsersWrapper.getPraise_users().getFriends();
                            if(null != dataList && dataList.size() > 0){
                                datas.addAll(dataList);
                                updateView();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Every RetrofitError, HTTP errors included, ends in the NO_NET state with
                        // the list hidden.
                        mListView.setVisibility(View.GONE);
                        // error state
                        msView.show(MultipleStatusView.NO_NET);
                    }
                });
    }

    @Override
    public void retry() {
        // The loading state shows at once, and the view's handler runs the refetch 500 ms later.
        msView.show(MultipleStatusView.LOADING);
        msView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, 500);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
}
