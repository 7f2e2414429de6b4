/*
 * Lists courses that match a search word passed in the intent, with pull-to-refresh and paged
 * loading into one shared list. The page field holds the page number returned by the last
 * response, and -1 stops further loading. A refresh always asks for page 1 and replaces the list,
 * while load-more asks for the stored page and appends to it. Tapping a course opens
 * CourseDetailActivity, and the music icon mirrors playback state through onResume and
 * MusicStopEvent, with EventBus registered in onCreate and released in onDestroy.
 */
package com.evredor.activity.course;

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
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.adapter.SpecificCourseModelAdapter;
import com.evredor.adapter.model.CourseModel;
import com.evredor.bean.CourseSearchResultWrapper;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.StringUtil;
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

public class SpecificLanguageCourseActivity extends BaseActivity implements View.OnClickListener {

    private static final String PAGE_NAME = "";
    private KuyuApplication app;
    private User user;
    private String word;
    /**
     * Starts at 0 and is then set from each response. A value of -1 makes load-more end without a
     * request.
     */
    private int page = 0;
    /**
     * The adapter holds this list and it is changed in place, so notifyDataSetChanged sees every
     * update.
     */
    private List<CourseModel> datas = new ArrayList<>();

    private PullToRefreshRecyclerView rv;
    private SpecificCourseModelAdapter adapter;
    private View emptyView;
    private ImageView imgBack, imgAudio; // 返回键,音乐播放gif
    private AnimationDrawable animationDrawable; // 音乐播放持续帧
    private TextView tvLabel;
    private String lanCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spec_lang_list);
        // initData must come first because initView uses lanCode for the label and the request
        // needs word and user. finish() only schedules the close, so the rest of onCreate still
        // runs.
        initData();
        initView();
        getFirstPageData();


        EventBus.getDefault().register(this);
    }

    private void initView() {
        imgAudio = (ImageView) findViewById(R.id.img_audio);

        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent;
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(SpecificLanguageCourseActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(SpecificLanguageCourseActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvLabel = (TextView) findViewById(R.id.tv_lable);
        tvLabel.setText(StringUtil.getLanguage(lanCode));

        rv = (PullToRefreshRecyclerView) findViewById(R.id.list);
        emptyView = findViewById(R.id.empty_layout);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter = new SpecificCourseModelAdapter(datas, this, new SpecificCourseModelAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                Bundle bundle = new Bundle();
                // The click position is one higher than the index in datas, so position 1 maps to
                // datas.get(0).
                bundle.putString("code", datas.get(position-1).getCode());
                bundle.putString("user_id", user.getUserId());
                bundle.putString("type", datas.get(position-1).getName());
                bundle.putString("inPage", "");

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        rv.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both refresh and load-more wait 500 ms before acting.
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting page to 0 has no effect on the request, since getFirstPageData
                        // always asks for page 1. page is then replaced by the response.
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
                        // With page at -1 the spinner is just stopped and no request is sent.
                        if (page != -1){
                            getDatas();
                        }else {
                            rv.refreshComplete();
                        }
                    }
                }, 500);
            }

        });
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        word = getIntent().getStringExtra("word");
        lanCode = getIntent().getStringExtra("lanCode");
        if (TextUtils.isEmpty(word)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // The icon is handled only when isHasPermission() is false. It is visible and animated
            // while playing, and otherwise stopped and hidden, with errors logged.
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

    // =======================================================
    // 取得播放音乐EBus通知(播放&暂停)
    // =======================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 stops and hides the icon. Any other flag shows it and starts the animation
            // only if music is playing.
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
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty result replaces everything in datas. A null or empty result keeps the old rows
     * and attaches the empty view.
     */
    private void updateView(List<CourseModel> lists) {
        if (null != lists && lists.size() > 0) {
            datas.clear();
            datas.addAll(lists);
            adapter.notifyDataSetChanged();
        } else {
            rv.setEmptyView(emptyView);
        }
    }

    /**
     * Appends one page of results. A null or empty page leaves the list as it is.
     */
    private void addData(List<CourseModel> lists) {
        if (null != lists && lists.size() > 0) {
            datas.addAll(lists);
            adapter.notifyDataSetChanged();
        }
    }

    private void getFirstPageData() {

        // Always requests page 1 whatever page holds. A null wrapper leaves the list and page
        // unchanged, but the spinner still stops.
        RestClient.getApiService().search_course(word, 1, user.getDeviceid(), user.getVerify(), user.getUserId(),
                new Callback<CourseSearchResultWrapper>() {
                    @Override
                    public void success(CourseSearchResultWrapper courseSearchResultWrapper, Response response) {
                        if (null != courseSearchResultWrapper) {
                            page = courseSearchResultWrapper.getPage();
                            List<CourseModel> lists = courseSearchResultWrapper.getResult();
                            updateView(lists);
                        }
                        rv.refreshComplete();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rv.refreshComplete();
                        // On failure the empty view appears only if nothing has loaded yet, so
                        // rows already shown stay visible.
                        if (datas.size() == 0) {
                            updateView(null);
                        }
                    }
                });
    }

    private void getDatas() {

        // Sends the page number that the previous response reported, then stores the page number
        // from this response for the next load.
        RestClient.getApiService().search_course(word, page, user.getDeviceid(), user.getVerify(), user.getUserId(),
                new Callback<CourseSearchResultWrapper>() {
                    @Override
                    public void success(CourseSearchResultWrapper courseSearchResultWrapper, Response response) {
                        if (null != courseSearchResultWrapper) {
                            page = courseSearchResultWrapper.getPage();
                            List<CourseModel> lists = courseSearchResultWrapper.getResult();
                            addData(lists);
                        }
                        rv.refreshComplete();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rv.refreshComplete();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only the back icon is handled here, and it goes through onBackPressed.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

        }
    }
}
