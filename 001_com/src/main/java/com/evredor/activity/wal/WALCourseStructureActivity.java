/*
 * Lets the user pick a chapter of one course level and returns it to the calling screen. The
 * intent must carry courseCode and position, or the screen closes, and "-Basic" is appended to the
 * code before any lookup. Cached course structure is shown first when present. A delayed handler
 * message then fetches from the server, and the result is shown and cached. Tapping the title
 * opens a popup of level names, and a pick refills the chapter list that the adapter shares.
 * Tapping a chapter sets a result intent and finishes.
 */
package com.evredor.activity.wal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.wal.adapter.WalChapterListAdapter;
import com.evredor.bean.developer.CourseStructureModel;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PopupWindowUtils;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Course structure 二级界面
 */
public class WALCourseStructureActivity extends BaseActivity implements View.OnClickListener, PopupWindowUtils.PopupWindowListener {
    public static final String PAGE_NAME = "";
    /**
     * Message code that makes the handler start the server fetch.
     */
    private static final int LOADING_DATAS = 1;

    @IdRes
    public static final int[] levelArray = new int[]{R.string.a1, R.string.a2, R.string.b1, R.string.b2, R.string.c1, R.string.c2};
    /**
     * Index of the level shown, used in both levelList and levelArray. It starts at the first
     * level and is kept across server refreshes.
     */
    private int CurrentLevel = 0;
    private List<CourseStructureModel.LevelModel> levelList;
    private TextView tvTitle;
    private ImageView imgArrow;
    private LinearLayout llTitle;
    private RecyclerView rvRecycler;
    private WalChapterListAdapter adapter;
    private MultipleStatusView msvMulti;
    private User user;
    private String courseCode = "";
    /**
     * -1 means the extra was missing, and the screen closes. The value is returned unchanged in
     * the result intent.
     */
    private int selectedPosition; //当前选定的课程的position

    private ArrayList<HashMap<String, Object>> options = new ArrayList<>();//popup item数据
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<CourseStructureModel.ChapterModel> chapterList = new ArrayList<>();

    private CacheEngine cacheEngine = new CacheEngine();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOADING_DATAS: {
                    getDataFromServer();
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wal_select_chapter);
        // initData supplies courseCode and user, and initView creates the adapter and views.
        // getData needs both because it may call updateView with cached data right away.
        initData();
        initView();
        getData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        user = KuyuApplication.getUser_2();
        courseCode = getIntent().getStringExtra("courseCode");
        selectedPosition = getIntent().getIntExtra("position", -1);

        // If either extra is missing, the screen closes and the suffix below is not added.
        if (TextUtils.isEmpty(courseCode) || selectedPosition == -1){
            finish();
            return;
        }

        // The suffixed code is both the cache key and the request code. For example, "X" becomes
        // "X-Basic".
        courseCode += "-Basic";
    }

    @Override
    public void menuClick(int position) {
        // Picking the level already shown does nothing. Otherwise the title and chapter list
        // switch to the new level.
        if (position != CurrentLevel) {
            this.CurrentLevel = position;
            setLevelData();
        }
    }

    /**
     * 显示当前level对应的章节列表
     */
    private void setLevelData() {
        try {
            // Runs only once levels are loaded and the index is in range. Any exception from
            // indexing or reading chapters is printed and swallowed.
            if (levelList.size() > 0 && CurrentLevel < 7 && CurrentLevel > -1) {
                tvTitle.setText(levelArray[CurrentLevel]);
                chapterList.clear();
                chapterList.addAll(levelList.get(CurrentLevel).getChapters());
                adapter.notifyDataSetChanged();
                // Scrolls back to the top so a new level starts at its first chapter.
                rvRecycler.smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            KuyuApplication.memberMap = null;
            // Drops any pending delayed fetch so it cannot run after the screen is gone.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化弹框选项
     *
     * @param levelCount level数量
     */
    private void initOptions(int levelCount) {
        // Fewer than two levels hides the arrow and makes the title unclickable, so there is no
        // popup. Otherwise options get one "name" entry per level in level order. A count of 7 or
        // more leaves the options unchanged.
        if (levelCount < 7) {
            boolean isSingle = levelCount < 2;
            imgArrow.setVisibility(isSingle ? View.GONE : View.VISIBLE);
            llTitle.setOnClickListener(isSingle ? null : this);
            options.clear();
            for (int i = 0; i < levelCount; i++) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", getString(levelArray[i]));
                options.add(map);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_title:
                // Shows the level popup anchored to the title. The chosen index comes back through
                // menuClick.
                PopupWindowUtils.showPopup(this, llTitle, options, 34, this);
                break;
        }
    }

    /**
     * 初始化view值
     */
    private void initView() {
        ImageView imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        imgArrow =  findViewById(R.id.img_arrow);
        llTitle =  findViewById(R.id.ll_title);
        rvRecycler =  findViewById(R.id.rv_recycler);
        rvRecycler.addItemDecoration(new DividerItemDecoration(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRecycler.setLayoutManager(layoutManager);
        adapter = new WalChapterListAdapter(WALCourseStructureActivity.this, chapterList, new WalChapterListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Builds the display name from the level name and a 1-based lesson number. For
                // example, position 2 on the first level gives the a1 string followed by lesson 3.
                String info = getString(levelArray[CurrentLevel]) + " " + String.format(getString(R.string.Lesson_xx), (position + 1) + "");
                CourseStructureModel.ChapterModel chapterModel=chapterList.get(position);
                Intent mIntent=new Intent();
                mIntent.putExtra("cover",chapterModel.getImage());
                mIntent.putExtra("name",info);
                mIntent.putExtra("chapterCode",chapterModel.getCode());
                mIntent.putExtra("description",chapterModel.getInfo().getSysLanged());
                mIntent.putExtra("position",selectedPosition);
                // The pick result code, with the chapter details and the original position, is what
                // the caller receives on a chapter pick.
                WALCourseStructureActivity.this.setResult(WALSelectCourseActivity.PICK_CHAPTER_RESULT_CODE,mIntent);
                WALCourseStructureActivity.this.finish();
            }
        });
        rvRecycler.setAdapter(adapter);

        msvMulti =  findViewById(R.id.msv_multi);
        msvMulti.setOnRetryListener(1000, new MultipleStatusView.RetryListerner() {
            @Override
            public void retry() {
                // Retry fetches at once, without the handler's one-second delay.
                getDataFromServer();
            }
        });
        msvMulti.showLoading(R.string.loading_wait);
    }

    /**
     * 获取数据--缓存或者服务器
     */
    private void getData() {
        CourseStructureModel courseStructureModel = cacheEngine.getCourseStructure(courseCode);
        // With no cache, fetch after one second. With a cache, show it at once and refresh from
        // the server only when the network is up, so offline users keep the cached copy.
        if (null == courseStructureModel || null == courseStructureModel.getStructrue()) {
            handler.sendEmptyMessageDelayed(LOADING_DATAS, 1000);
        } else {
            updateView(courseStructureModel);
            if (NetUtil.isNetworkOk(this)){
                handler.sendEmptyMessageDelayed(LOADING_DATAS, 1000);
            }
        }
    }

    /**
     *  获取服务器数据
     */
    private void getDataFromServer() {
        if (TextUtils.isEmpty(courseCode)) {  return; }

        RestClient.getApiService().getWalCourseStructure(user.getDeviceid(), user.getVerify(),
                user.getUserId(), courseCode,new Callback<CourseStructureModel>() {
                    @Override
                    public void success(final CourseStructureModel courseStructureModel, Response response) {
                        // A valid result while the screen is active is shown and then cached.
                        // Otherwise, including when the screen is finishing, the list is hidden
                        // and the no-network state is shown.
                        if (null != courseStructureModel && !isFinishing() && null != courseStructureModel.getStructrue()) {
                            updateView(courseStructureModel);

                            if (courseStructureModel != null) {
                                try {
                                    // A failed cache write is ignored because the data is already
                                    // on screen.
                                    cacheEngine.saveCourseStructure(courseStructureModel, courseCode);
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            rvRecycler.setVisibility(View.GONE);
                            msvMulti.showNoNet();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();
                        // On request failure the no-network state is shown unless the screen is
                        // already closing.
                        if (!isFinishing()){
                            rvRecycler.setVisibility(View.GONE);
                            msvMulti.showNoNet();
                        }
                    }
                });
    }

    private void updateView(CourseStructureModel courseStructureModel) {
        // Replaces the levels, rebuilds the popup options, shows the current level's chapters and
        // swaps the loading view for the list. It serves both cached and server data, so a refresh
        // keeps the chosen level.
        levelList = courseStructureModel.getStructrue();
        initOptions(levelList.size());
        setLevelData();
        rvRecycler.setVisibility(View.VISIBLE);
        msvMulti.closeLoadingView();
    }
}
