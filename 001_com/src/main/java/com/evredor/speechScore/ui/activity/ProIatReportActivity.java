/*
 * Report screen that lists IatResult entries for a course and plays a result's sound URL when its
 * row is tapped. newInstance packs the course code and the result list into the intent, and
 * initData unpacks them and also loads the current User for the avatar and name header. doInit
 * runs initData, initView, updateView and then initPlayerController in that order, since initView
 * needs datas and updateView needs both user and the views. Row taps return through onItemClick
 * from IatReportListAdapter, and onStop halts any playback.
 */
package com.evredor.speechScore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.ifly.model.IatResult;
import com.evredor.speechScore.ui.adapter.IatReportListAdapter;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.analysis.ActionUploadMethodUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pro口语 测评页面
 */
public class ProIatReportActivity extends BaseActivity implements View.OnClickListener, IatReportListAdapter.MyItemClickListener {


    private ImageView imgBack;
    private CircleImageView imgAvatar;
    private TextView tvName;
    private RecyclerView rvList;


    private IatReportListAdapter adapter;

    private User user;
    private String courseCode;
    /**
     * Starts as an empty list, but initData overwrites it with the deserialized extra, which is
     * null if no data extra was passed. The adapter receives whatever is stored here.
     */
    private List<IatResult> datas = new ArrayList<>();
    /**
     * Set as a side effect inside setStatusBar, where the status-bar helper offsets this view.
     */
    private View needOffsetView;

    /**
     * Null until initPlayerController runs at the end of doInit, which is why play and
     * stopPlayAudio check it.
     */
    private AudioPlayController audioControl;
    //--------------------------------ActivityJump-----------------------------------------------------

    public static void newInstance(Context context, String courseCode, List<IatResult> datas) {
        Intent intent = new Intent(context, ProIatReportActivity.class);
        intent.putExtra("courseCode", courseCode);
        // The cast throws ClassCastException unless the list implementation is Serializable, as
        // ArrayList is. The elements must be serializable too for the extra to be written.
        intent.putExtra("data", (Serializable) datas);
        context.startActivity(intent);
    }

    //--------------------------------LifeCycle--------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_pro_iat_report);
        initData();
        initView();
        updateView();

        initPlayerController();
    }

    @Override
    protected void setStatusBar() {
        // The assignment inside the argument both stores ll_offset in needOffsetView and passes it
        // to StatusBarUtil.
        StatusBarUtil.setTranslucentForImageView(this, needOffsetView = findViewById(R.id.ll_offset));
        StatusBarUtil.darkMode(this);
    }


    private void initData() {
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        // Unchecked cast back to List<IatResult>; it yields null when the extra is missing.
        datas = (List<IatResult>) intent.getSerializableExtra("data");
        courseCode = intent.getStringExtra("courseCode");
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgBack.getLayoutParams();
        // Changes the LayoutParams object in place to push the back button below the status bar
        // plus 10 dp. For example, a 72 px status bar and a 30 px dp10 give a 102 px top margin.
        // The cast requires the button's parent to be a LinearLayout.
        params.topMargin = DensityUtils.getStatusHeight(this) + getResources().getDimensionPixelOffset(R.dimen.dp10);
        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvName.setTypeface(KuyuApplication.boldTypeface);

        rvList = (RecyclerView) findViewById(R.id.rv_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        adapter = new IatReportListAdapter(this, datas);
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);

    }

    private void updateView() {
        ImageLoader.show(this, user.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, imgAvatar, false);

        // A null or empty username falls back to the default nickname template filled with the
        // talkmate id.
        if (!TextUtils.isEmpty(user.getUsername())) {
            tvName.setText(user.getUsername());
        } else {
            tvName.setText(String.format(getString(R.string.default_user_nickname), user.getTalkmateId()));
        }
    }

    private void initPlayerController() {
        audioControl = AudioPlayController.getAudioPlayController();
    }
    //----------------------------Events-------------------------------------------------------------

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
        // Stops playback whenever the screen leaves view, so audio does not keep playing behind
        // another screen.
        stopPlayAudio();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {
        Map<String, Object> attrMap = new HashMap<>();
        // With an empty attribute map, the page log parameters carry no custom attributes.
        logPageParams = CollectKeyDataUtils.getJsonParams(attrMap);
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
        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions that CommonUtils.isListPositionValid rejects are ignored, so neither playback
        // nor the analytics action fires.
        if (CommonUtils.isListPositionValid(datas, position)) {
            String audioUri = getFormAudioUri(datas.get(position));
            play(audioUri, false);

            // The action is logged with the course code only after playback has been requested.
            ActionUploadMethodUtils.actionWithCourseCode(courseCode, "PRO-SCORE-REPORT-PLAY-AUDIO");
        }
    }

    private String getFormAudioUri(IatResult iatResult) {
        return iatResult.getUrlSound();
    }

    //---------------------------------Publicl methods---------------------------------------------------------------------------------------
    private void play(String path, boolean isRecord) {
        if (audioControl != null) {
            // Each tap prepares the controller with the new path before calling start.
            audioControl.onPrepare(path, isRecord);
            audioControl.start();
        }
    }

    public void stopPlayAudio() {
        if (audioControl != null) {
            audioControl.stop();
        }
    }
}
