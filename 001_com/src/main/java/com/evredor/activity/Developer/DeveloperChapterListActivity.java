/*
 * Lists the chapters of one course level by level and lets a course member assign a male and a
 * female member to each chapter. doInit indexes the members passed in the intent by user id and by
 * gender, derives the current user's role, then loads the course structure; the response fills the
 * level picker and shows the chapters of the selected level. Picking a member in
 * SelectMemberDialog sends an assignment request and updates that chapter in place on success. The
 * member map is published on KuyuApplication while the screen lives, and the music stream volume
 * is set to 70% of its maximum until doDestroy restores it.
 */
package com.evredor.activity.Developer;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.DeveloperChapterListAdapter;
import com.evredor.bean.ChapterBean;
import com.evredor.bean.CommonResult;
import com.evredor.bean.CourseEditMember;
import com.evredor.bean.developer.CourseStructureModel;
import com.evredor.utils.PopupWindowUtils;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.SelectMemberDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
  * Class: 开发者-课程设计-章节列表
  */
public class DeveloperChapterListActivity extends BaseActivity implements View.OnClickListener, PopupWindowUtils.PopupWindowListener {

    public static final String PAGE_NAME = "";

    private TextView tvTitle;
    private ImageView imgArrow;

    private MultipleStatusView msvMulti;

    private LinearLayout llCoins;
    private TextView tvCoins;

    private LinearLayout llTitle;

    private RecyclerView rvRecycler;
    private DeveloperChapterListAdapter adapter;

    /**
     * Index into levelList and levelArray of the level being shown; 0 until the user picks another
     * one in the popup.
     */
    private int CurrentLevel = 0;

    private String courseCode = "";
    private String province;
    private int role;
    private User user;
    /**
     * Keyed by user id and shared with the adapter and KuyuApplication, so it must be filled
     * before initView creates the adapter.
     */
    private Map<String, CourseEditMember> memberMap = new HashMap<>();

    private AudioManager mAudioManager;
    /**
     * Volume from before setVolume changed it, written back by resetVolume.
     */
    private int curVolume;

    private SelectMemberDialog selectMemberDialog;

    @IdRes
    public final static int[] levelArray = {R.string.a1, R.string.a2, R.string.b1, R.string.b2, R.string.c1, R.string.c2};

    private List<ChapterBean> list = new ArrayList<>();
    /**
     * One map per level with a "name" entry, the form passed to PopupWindowUtils.showPopup.
     */
    private ArrayList<HashMap<String, Object>> options = new ArrayList<>();

    /**
     * Chapters of the current level only. The adapter holds this same list, so it is cleared and
     * refilled instead of replaced.
     */
    private List<CourseStructureModel.ChapterModel> chapterList = new ArrayList<>();
    private List<CourseStructureModel.LevelModel> levelList;

    private List<CourseEditMember> memberMale = new ArrayList<>();
    private List<CourseEditMember> memberFemale = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_developer_chapter_list);

        user = KuyuApplication.getUser_2();

        // The members extra is required because the loop reads it without a null check. Each
        // member goes into the map and into exactly one gender list used by the selection dialog.
        List<CourseEditMember> members = getIntent().getParcelableArrayListExtra("members");
        for (CourseEditMember member : members) {
            memberMap.put(member.getUser_id(), member);
            if (member.isMale()) {
                memberMale.add(member);
            } else {
                memberFemale.add(member);
            }
        }
        KuyuApplication.memberMap = memberMap;

        CourseEditMember owner = memberMap.get(user.getUserId());
        // A user who is not among the members gets role 0; the role is fixed here and handed to
        // the adapter when it is created.
        role = (owner != null) ? owner.getRole() : 0;

        courseCode = getIntent().getStringExtra("courseCode");
        province = getIntent().getStringExtra("province_icon");

        // 页面组件初始化
        initView();

        // 数据请求
        getData();

        // 修改音量
        setVolume();
    }

    /*==================PopupWindowListener Implementation=================*/
    @Override
    public void menuClick(int position) {
        // Reselecting the level already shown does nothing, so the list is not refreshed and
        // scrolled for no change.
        if (CurrentLevel != position) {
            CurrentLevel = position;

            setLevelData();
        }
    }

    private void setLevelData() {
        try {
            // levelList is null until the structure response arrives, so a call before that throws
            // inside the try and is only logged. The index check keeps CurrentLevel within 0 to 6.
            if ((levelList.size() > 0) && ((CurrentLevel < 7) && (CurrentLevel > -1))) {
                tvTitle.setText(levelArray[CurrentLevel]);

                chapterList.clear();
                chapterList.addAll(levelList.get(CurrentLevel).getChapters());
                adapter.notifyDataSetChanged();
                rvRecycler.smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*=====================End=========================*/

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        try {
            // Cleared so the shared map does not outlive the screen; the saved volume is restored
            // after that.
            KuyuApplication.memberMap = null;

            resetVolume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化选项
    private void initOptions(int totalLevel) {
        // With seven or more levels, options and the title click are left as they were.
        if (totalLevel >= 7) {
            return;
        }

        // 不足2个级别的课程省略选择级别的UI
        boolean isHasLevel = (totalLevel < 2) ? true : false;
        imgArrow.setVisibility(isHasLevel ? View.GONE : View.VISIBLE);
        llTitle.setOnClickListener(isHasLevel ? null : this);

        // 级别设置
        options.clear();
        for (int i = 0; i < totalLevel; i++) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("name", getString(levelArray[i]));
            options.add(item);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // 返回
                finish();
                break;
            case R.id.ll_title:
                // 顶部点击
                PopupWindowUtils.showPopup(this, llTitle, options, 34, this);
                break;
            default:
                break;
        }
    }

    private void initView() {
        // 返回
        ((ImageView)findViewById(R.id.img_back)).setOnClickListener(this);

        // 标题 & item
        tvTitle = (TextView)findViewById(R.id.tv_title);
        imgArrow = ((ImageView)findViewById(R.id.img_arrow));
        llTitle = (LinearLayout)findViewById(R.id.ll_title);

        // RecyclerView
        rvRecycler = (RecyclerView) findViewById(R.id.rv_recycler);
        rvRecycler.addItemDecoration(new DividerItemDecoration(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRecycler.setLayoutManager(layoutManager);
        // role and memberMap must already be set, which doInit does before calling initView.
        adapter = new DeveloperChapterListAdapter(this, role, province, chapterList, memberMap);
        rvRecycler.setAdapter(adapter);

        msvMulti = (MultipleStatusView)findViewById(R.id.msv_multi);
        msvMulti.setOnRetryListener(1000, new MultipleStatusView.RetryListerner() {
            @Override
            public void retry() {
                getData();
            }
        });
        // The loading view stays until getData succeeds or fails; with an empty courseCode no
        // request is sent and it is never replaced.
        msvMulti.showLoading(R.string.loading_wait);
    }

    /* ==================== 选人弹窗 ==================== */
    public void showSelectMemberDialog(boolean isMale, final int position) {
        // One dialog is reused, and the callback is set again on every call so it captures the
        // current position and gender.
        if (selectMemberDialog == null) {
            selectMemberDialog = new SelectMemberDialog(this);
        }
        selectMemberDialog.setCallBack(new SelectMemberDialog.SelectMemberCallBack() {
            @Override
            public void onItemSelected(CourseEditMember member) {
                setChapterMember(member, position, isMale);
            }
        });
        selectMemberDialog.setDataSet(isMale ? memberMale : memberFemale);
        selectMemberDialog.show();
    }
    /* ============================================== */

    // 设置 Chapter 负责人
    private void setChapterMember(final CourseEditMember member, final int position, final boolean isMale) {
        String chapterCode = null;
        String userId = "";
        CourseStructureModel.ChapterModel chapter = chapterList.get(position);
        if (chapter != null) {
            chapterCode = chapter.getCode();
            // The chapter's current assignee for that gender is sent with the request; it stays
            // empty when the list holds null at that position.
            userId = isMale ? chapter.getMaleUserId() : chapter.getFemaleUserId();
        }

        // A member without an apply id, or a chapter without a code, ends here with no request and
        // no message, and the dialog stays open.
        if (TextUtils.isEmpty(member.getApply_id())) {
            return;
        }

        if (TextUtils.isEmpty(chapterCode)) {
            return;
        }

        showProgressDialog();
        RestClient.getApiService().assignChapterMember(user.getDeviceid(), user.getVerify(), user.getUserId(), member.getApply_id(), chapterCode, userId, new retrofit.Callback<CommonResult>() {
            @Override
            public void success(CommonResult result, Response response) {
                closeProgressDialog();

                // The progress dialog is closed before the finishing check so it never stays on
                // screen.
                if (isFinishing()) {
                    return;
                }

                if (result != null && result.isSuccess()) {
                    // On success only the local chapter changes and only its row is redrawn, so
                    // the scroll position is kept; the dialog is dismissed only on success,
                    // letting the user pick again after a failure.
                    CourseStructureModel.ChapterModel chapter = chapterList.get(position);
                    if (isMale) {
                        chapter.setMaleUserId(member.getUser_id());
                    } else {
                        chapter.setFemaleUserId(member.getUser_id());
                    }
                    adapter.notifyItemChanged(position);

                    // dialog 消失
                    if (selectMemberDialog != null && selectMemberDialog.isShowing()) {
                        selectMemberDialog.dismiss();
                    }
                } else {
                    // 失败
                    ImageToast.falseToast(getString(R.string.fail_request));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                onFailure();
            }
        });
    }

    // 课程目录数据请求
    private void getData() {
        if (TextUtils.isEmpty(courseCode)) {
            return;
        }

        RestClient.getApiService().getCourseStructure(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, new retrofit.Callback<CourseStructureModel>() {
            @Override
            public void success(CourseStructureModel result, Response response) {
                if (isFinishing()) {
                    return;
                }

                // A missing body or structure is handled like a network failure and shows the same
                // retry view.
                if ((result == null) || (result.getStructrue() == null)) {
                    rvRecycler.setVisibility(View.GONE);
                    msvMulti.showNoNet();
                    return;
                }

                // 关卡设置
                levelList = result.getStructrue();
                // Options are built before setLevelData so the popup matches the levels just
                // loaded.
                initOptions(levelList.size());

                setLevelData();

                rvRecycler.setVisibility(View.VISIBLE);
                msvMulti.closeLoadingView();
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
                if (!isFinishing()) {
                    rvRecycler.setVisibility(View.GONE);
                    msvMulti.showNoNet();
                }
            }
        });
    }

    // 请求失败（Toast）
    private void onFailure() {
        if (!isFinishing()) {
            closeProgressDialog();

            // 失败
            ImageToast.falseToast(getString(R.string.fail_request));
        }
    }

    // 设置音量
    private void setVolume() {
        mAudioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

        // 记录当前音量，临时调到最大音量的70%，退出时还原
        int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Example: a stream maximum of 15 gives (int)(15 * 0.7f) = 10. Flags of 0 change the
        // volume without showing the system volume panel.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)(streamMaxVolume * 0.7f), 0);
    }

    // 还原音量
    private void resetVolume() {
        // Relies on setVolume having run in doInit; doDestroy wraps this call in a try.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void genLogJson() {

    }
}
