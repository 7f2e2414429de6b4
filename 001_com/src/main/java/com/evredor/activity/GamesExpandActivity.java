/*
 * Shows the current user's list of games fetched from the server, and opens a web view page for a
 * tapped game with the user's identifiers appended to its URL. doInit sets the layout, loads the
 * user, wires the views and then requests the list. While the request runs, a loading view stands
 * in for the list. Success fills the shared list behind the adapter, and failure keeps the list
 * hidden and switches the status view. Retry shows loading again and repeats the request after a
 * short delay.
 */
package com.evredor.activity;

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
import com.evredor.Rest.Model.Discovery.Games;
import com.evredor.activity.Discovery.GameWebViewActviity;
import com.evredor.adapter.GamesListAdapter;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.MultipleStatusView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GamesExpandActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {

    private ImageView imgBack;
    private TextView tvTitle;
    private ListView listView;
    private MultipleStatusView msView;

    private User user;
    private GamesListAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so appending here and calling
     * notifyDataSetChanged is how rows reach the screen.
     */
    private List<Games> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // Order matters: getData needs user from initData, and its callbacks touch msView,
        // listView and mAdapter, which initView creates.
        setContentView(R.layout.activity_games_expand);
        initData();
        initView();
        getData();
    }
    private void initData(){
        user = KuyuApplication.getUser_2();
    }
    private void initView(){
        View view = findViewById(R.id.title);
        imgBack = (ImageView) view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.game);

        listView = (ListView) findViewById(R.id.listview);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        mAdapter = new GamesListAdapter(this, mList);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that the click checker rejects, given 500 as its argument, are dropped
                // before any page opens or event uploads.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                // Checks the position against mList before get, so a stale row index cannot throw.
                if (CommonUtils.isPositionValid(mList, position)) {
                    goToGamePage(mList.get(position).getGame_url());

                    //上传事件: 玩游戏
                    uploadActionGamePlay(mList.get(position).getName());
                }
            }
        });

        listView.setVisibility(View.GONE);
        msView.showLoading();
    }

    private void getData(){
        // With no user, no request is sent and the loading view set in initView stays shown.
        if (user != null){
            ApiManager.moreGames(user.getDeviceid(), user.getVerify(), user.getUserId(),
                    new HttpCallback<List<Games>>() {
                        @Override
                        public void onSuccess(List<Games> data) {
                            // The response can arrive after the activity has begun finishing, so
                            // the views are left alone in that case.
                            if (!isFinishing()){
                                msView.closeLoadingView();
                                listView.setVisibility(View.VISIBLE);
                                // Appends rather than replaces, so items from earlier successful
                                // calls remain.
                                mList.addAll(data);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure() {
                            if (!isFinishing()){
                                listView.setVisibility(View.GONE);
                                // Keeps the list hidden and passes code 4112 to the status view,
                                // whose retry listener is this activity.
                                msView.show(4112);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called in pairs from the matching lifecycle
        // methods.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {

    }

    private void goToGamePage(String url){
        Intent intent = new Intent(this, GameWebViewActviity.class);
        String code = SysUtils.isSysLangZh() ? "zh-CN" : "en";
        intent.putExtra("url", url + (url.contains("?") ? "&": "?") + "deviceId=" + user.getDeviceid() + "&verify=" + user.getVerify() +
                "&userId=" + user.getUserId() + "&code=" + code);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void genLogJson() {
        Map<String, Object> params = new HashMap<>();
        // The page log uses an empty parameter map, stored in the inherited logPageParams.
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    /**
     * 上传事件: 玩游戏
     * @param langCode 游戏名称
     */
    private void uploadActionGamePlay(String langCode) {
        Map<String, Object> params = new HashMap<>();
        // The game name is sent under the key lang_code, and the event is tagged FIND-GAME-PLAY.
        params.put("lang_code", langCode);
        String logs = CollectKeyDataUtils.getJsonParams(params);
        CollectKeyDataUtils.uploadActionLog(logs, "FIND-GAME-PLAY");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void retry() {
        msView.showLoading();
        // The request is repeated 500 ms later through the status view's handler, so the callback
        // runs on the UI thread.
        msView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }
}
