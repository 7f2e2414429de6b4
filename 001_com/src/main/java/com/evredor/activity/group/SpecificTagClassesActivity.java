/*
 * Shows a pull-to-refresh list of classes for the language code passed in the launching intent,
 * and opens a class's detail screen when an item is tapped. onCreate reads the intent extras
 * first, because initView puts tagName in the title. It then builds the views and requests the
 * first page. Later pages come from load-more, each time sending the page value the previous
 * response returned; -1 stops paging. A header audio icon follows PlayMusicService's playing state
 * in onResume and on MusicStopEvent broadcasts from EventBus.
 */
package com.evredor.activity.group;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.JoinedClasses;
import com.evredor.Rest.Model.User.SpecificLanClasses;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.SpecificLanClassAdapter;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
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
 * 默认标签／精品课程 界面
 *
 */
public class SpecificTagClassesActivity extends BaseActivity implements View.OnClickListener {

    private KuyuApplication app;
    private User user;

    private PullToRefreshRecyclerView rv;
    private SpecificLanClassAdapter adapter;
    /**
     * The same list object is handed to the adapter's constructor. updateView and addData change
     * it in place and then call notifyDataSetChanged.
     */
    private List<JoinedClasses> datas = new ArrayList<>();
    private View emptyView;
    /**
     * This is the paging cursor, overwritten by each successful response. It is reset to 0 on
     * pull-to-refresh, and a value of -1 makes load-more do nothing.
     */
    private int page = 0;
    private String lanCode;
    private String tagName;
    private ImageView imgBack;
    private TextView tvLabel;
    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spec_lang_list);
        // This must run before initView, since tvLabel.setText uses the tagName read here.
        initData();
        initView();
        getFirstPageData();
        // Registration comes last here and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvLabel = (TextView) findViewById(R.id.tv_lable);
        tvLabel.setText(tagName);
        rv = (PullToRefreshRecyclerView) findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        emptyView = findViewById(R.id.empty_layout);
        adapter = new SpecificLanClassAdapter(datas, SpecificTagClassesActivity.this, new SpecificLanClassAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(mContext, ClassDetailActivity.class);
                // Items are read at index position - 1, so the item reported at position 1 maps to
                // datas.get(0).
                intent.putExtra("groupId", datas.get(position - 1).getGroup_id());
                intent.putExtra("groupName", datas.get(position - 1).getGroup_name());
                intent.putExtra("coverUrl", datas.get(position - 1).getCover_url());
                intent.putExtra("soundurl", datas.get(position - 1).getSound_url());
                intent.putExtra("lanCode", datas.get(position - 1).getLan_code());
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        rv.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay the cursor is set back to 0 and the first-page endpoint is
                // called again, and that call's result replaces the list contents.
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 0;
                        getFirstPageData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // When the cursor is -1 no request is made, and refreshComplete is called
                        // right away to close the loading footer.
                        if (page != -1) {
                            getDatas();
                        } else {
                            rv.refreshComplete();
                        }
                    }
                }, 500);

            }
        });
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        // The animation frames come from audio_anim, set just above; the cast needs that drawable
        // to be an AnimationDrawable.
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // A show type of 0 opens CardDetailsActivity, and any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(SpecificTagClassesActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(SpecificTagClassesActivity.this, NewCardDetailActivity.class);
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
            // The icon is only managed when isHasPermission() is false. If music is playing, the
            // icon is shown and animated; otherwise the animation is stopped and the icon hidden.
            // Exceptions here are printed and not rethrown.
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
        } catch (Exception exception) {
            exception.printStackTrace();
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
            // A flag of 0 stops the animation and hides the icon. Any other flag shows the icon
            // and starts the animation only if music is playing, so with a non-zero flag and
            // nothing playing the icon stays visible but still.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // A failing unregister is only logged, so destruction still completes.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        lanCode = getIntent().getStringExtra("lanCode");
        tagName = getIntent().getStringExtra("tagName");
        // An empty or missing lanCode finishes the activity, since both endpoints need it.
        if (TextUtils.isEmpty(lanCode)) {
            finish();
        }
    }

    /**
     * This replaces the list contents only when the result is non-empty. A null or empty result
     * keeps the existing items and sets emptyView on the list instead.
     */
    private void updateView(List<JoinedClasses> lists) {
        if (lists != null && lists.size() > 0) {
            datas.clear();
            datas.addAll(lists);
            adapter.notifyDataSetChanged();
        } else {
            rv.setEmptyView(emptyView);
        }
    }

    /**
     * This appends a page after the existing items. A null or empty page also sets emptyView, even
     * when earlier pages already filled the list.
     */
    private void addData(List<JoinedClasses> lists) {
        if (lists != null && lists.size() > 0) {
            datas.addAll(lists);
            adapter.notifyDataSetChanged();
        } else {
            rv.setEmptyView(emptyView);
        }
    }

    private void getFirstPageData() {
        RestClient.getApiService().getClassesWithTagFirst(user.getDeviceid(), user.getVerify(), user.getUserId(),
                lanCode, new Callback<SpecificLanClasses>() {
                    @Override
                    public void success(SpecificLanClasses specificLanClasses, Response response) {
                        if (specificLanClasses != null) {
                            // The returned page becomes the cursor for the next load-more. A null
                            // body leaves both the cursor and the list unchanged.
                            page = specificLanClasses.getPage();
                            List<JoinedClasses> lists = specificLanClasses.getLists();
                            updateView(lists);

                        }
                        // This is called whether or not a body arrived, so the refresh indicator
                        // is always cleared after a response.
                        rv.refreshComplete();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rv.refreshComplete();
                        // The empty view is set only if nothing was ever loaded. A failed refresh
                        // keeps the items already on screen.
                        if (datas.size() == 0) {
                            updateView(null);
                        }
                    }
                });
    }

    private void getDatas() {
        RestClient.getApiService().getClassesWithTag(user.getDeviceid(), user.getVerify(), user.getUserId(),
                lanCode, page, new Callback<SpecificLanClasses>() {
                    @Override
                    public void success(SpecificLanClasses specificLanClasses, Response response) {
                        if (specificLanClasses != null) {
                            page = specificLanClasses.getPage();
                            List<JoinedClasses> lists = specificLanClasses.getLists();
                            addData(lists);

                        }
                        rv.refreshComplete();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On failure the cursor is left unchanged, so the next load-more asks for
                        // the same page again.
                        rv.refreshComplete();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only img_back is routed here, and it behaves like the system back action.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

}
