/*
 * Shows a child's speech-evaluation report: the user's avatar and name, a star rating derived from
 * the score, and a list of evaluated results that play their recorded audio when tapped.
 * newInstance packs the results and course identifiers into the Intent. doInit reads them back in
 * initData, builds the list in initView, fills the header in updateView and finally obtains the
 * audio controller. Playback started from a row is stopped in onStop.
 */
package com.evredor.speechScore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Engine.course.KidFormEngine;
import com.evredor.DB.Mapping.course.KidForm;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.ifly.model.IatResult;
import com.evredor.speechScore.ui.adapter.IatReportListAdapter;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.RatingUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.analysis.ActionUploadMethodUtils;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.ratingBar.BaseRatingBar;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KidIatReportActivity extends BaseActivity implements View.OnClickListener, IatReportListAdapter.MyItemClickListener {

    private User user;
    private View needOffsetView;

    private ImageView imgBack;
    private CircleImageView imgAvatar;
    private TextView tvName;
    private BaseRatingBar ratingBar;
    private PullToRefreshRecyclerView rvList;

    private IatReportListAdapter adapter;

    private AudioPlayController audioControl;

    //report 数据
    private List<IatResult> iatResults = new ArrayList<>();//评测结果
    /**
     * Filled in initData with the sentence of each KidForm of the current part; it stays empty
     * when no forms are found.
     */
    private List<String> coreWords = new ArrayList<>();//核心词
    private String courseCode;
    private String chapterCode;
    /**
     * The raw score passed in by the caller; updateView turns it into a star rating through
     * RatingUtils.
     */
    private int score;//结果分数
    private String partCode;
    private String contentType;


    /**
     * The extra keys here must match the ones initData reads. The results list is cast to
     * Serializable, so a list implementation that is not serializable fails here with a
     * ClassCastException.
     */
    public static void newInstance(Context context, List<IatResult> results, String courseCode, String chapterCode
            , int score, String partCode, String contentType){
        Intent intent = new Intent(context, KidIatReportActivity.class);
        intent.putExtra("iatResults", (Serializable)results);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("score", score);
        intent.putExtra("partCode", partCode);
        intent.putExtra("contentType", contentType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // Order matters: initData fills iatResults and user, which initView hands to the adapter
        // and updateView reads. The audio controller is fetched last, and play checks it for null.
        setContentView(R.layout.activity_mini_iat_report);
        initData();
        initView();
        updateView();
        initPlayerController();
    }

    @Override
    protected void setStatusBar() {
        needOffsetView = findViewById(R.id.ll_offset);
        StatusBarUtil.setTranslucentForImageView(this, needOffsetView);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();

        Intent intent = getIntent();
        iatResults = (List<IatResult>)intent.getSerializableExtra("iatResults");
        courseCode = intent.getStringExtra("courseCode");
        chapterCode = intent.getStringExtra("chapterCode");
        // A missing score extra reads as 0.
        score = intent.getIntExtra("score", 0);
        partCode = intent.getStringExtra("partCode");
        contentType = intent.getStringExtra("contentType");

        //核心词数据
        List<KidForm> kidForms = KidFormEngine.getPartFormList(user.getUserId(), courseCode, partCode);
        if(CommonUtils.isListValid(kidForms)){
            for(KidForm form : kidForms){
                coreWords.add(form.getSentence());
            }
        }
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);

        ratingBar = findViewById(R.id.sca_rating);
        ratingBar.setScrollable(false);//设置评测结果不能滑动

        rvList = findViewById(R.id.rv_recycler);
            // The header row comes from a separate layout and is added ahead of the adapter's
            // rows.
            View headerView = LayoutInflater.from(KidIatReportActivity.this).inflate(R.layout.layout_iat_list_header, null);
            LinearLayoutManager manager = new LinearLayoutManager(KidIatReportActivity.this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvList.setLayoutManager(manager);
            rvList.addHeaderView(headerView);

        // The adapter receives the same iatResults list that onItemClick later reads by position.
        adapter = new IatReportListAdapter(this, iatResults);
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);
        // Both pull gestures are turned off; the list is filled once from the Intent and never
        // reloaded.
        rvList.setPullRefreshEnabled(false);//设置可否允许下拉刷新
        rvList.setLoadingMoreEnabled(false);//设置可否允许上拉加载更多
    }

    private void updateView() {
        ImageLoader.show(this, user.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, imgAvatar, false);
        // When the username is null or empty, this falls back to the default nickname format,
        // filled with the user's talkmate id.
        if(!TextUtils.isEmpty(user.getUsername())){
            tvName.setText(user.getUsername());
        } else {
            tvName.setText(String.format(getString(R.string.default_user_nickname), user.getTalkmateId()));
        }

        int rating = RatingUtils.getKidReportRating(score);
        ratingBar.setRating(rating);

    }

    private void initPlayerController() {
        // The controller is obtained through a static accessor rather than created here.
        audioControl = AudioPlayController.getAudioPlayController();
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

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here ends a row's playback once the report is no longer visible.
        stopPlayAudio();
    }

    @Override
    public void genLogJson() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Page log parameters are built from an empty map, so no page-specific keys are added.
        logPageParams = CollectKeyDataUtils.getJsonParams(paramsMap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int pos) {
        // The position is checked against iatResults first, so a click outside the list range
        // plays nothing and logs no event.
        if (CommonUtils.isListPositionValid(iatResults, pos)) {
            IatResult result = iatResults.get(pos);
            play(getFormAudioUri(result), false);//播放该条评测的音频
            // Each play also uploads an action event tagged with the course code.
            ActionUploadMethodUtils.actionWithCourseCode(courseCode, "KID-SCORE-REPORT-PLAY-AUDIO");
        }
    }

    private String getFormAudioUri(IatResult result) {
        return result.getUrlSound();
    }

    /**
     * 播放
     */
    private void play(String uri, boolean needAnimator) {
        // Does nothing when the controller has not been obtained yet; otherwise it prepares the
        // uri and starts playback at once.
        if (audioControl != null) {
            audioControl.onPrepare(uri, needAnimator);
            audioControl.start();
        }
    }

    /**
     * 停止播放音频
     */
    public void stopPlayAudio() {
        if (null != audioControl) {
            audioControl.stop();
        }
    }

    @Override
    public void doDestroy() {
    }
}
