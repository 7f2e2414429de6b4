/*
 * Lists the parts of one chapter with their edit progress, under a header showing the chapter's
 * male and female members. doInit reads the chapter code, member ids and province from the intent,
 * builds the header from the shared member map, prepares the list, requests the chapter structure,
 * and registers for events. The response is saved through EditFormEngine, and the rows are then
 * read back from it, so the adapter shows stored summaries. Tapping a part opens
 * DeveloperFormListActivity if the user may edit, and remembers that row. A later FormUpdateEvent
 * refreshes only that row's counts. The event subscription made in doInit is removed in doDestroy.
 */
package com.evredor.activity.Developer;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.editor.EditFormEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.ChapterOverviewAdapter;
import com.evredor.bean.CourseEditMember;
import com.evredor.bean.PartProgressModel;
import com.evredor.bean.developer.ChapterStructureModel;
import com.evredor.bean.event.FormUpdateEvent;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SysUtils;
import com.evredor.view.CircleImageView;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChapterOverviewActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {
    private ImageView imgBack;
    private TextView tvTitle;
    private MultipleStatusView msView;
    private PullToRefreshRecyclerView rv;

    private ChapterOverviewAdapter adapter;
    private User user;
    /**
     * The list handed to the adapter. It is refilled in place by updateView and patched by the
     * event handler, but the field itself is never reassigned.
     */
    private List<PartProgressModel> list;
    private String chapterCode;
    private String maleId;
    private String femaleId;
    private View header;
    private CircleImageView imgMaleAvatar;
    private TextView tvMaleSign;
    private TextView tvMaleName;
    private CircleImageView imgFemaleAvatar;
    private TextView tvFemaleSign;
    private TextView tvFemaleName;
    /**
     * Members keyed by user id, taken from KuyuApplication.memberMap. Both setMember and
     * hasPriviledge look people up here.
     */
    private Map<String, CourseEditMember> memberMap;
    /**
     * Built on first use and reused for every later refusal.
     */
    private AlertDialog noPrivilegeDialog;
    /**
     * Index into list of the part last opened, or -1 if none has been opened yet. The event
     * handler updates only this row.
     */
    private int currentPosition = -1;
    /**
     * Value of the "province_icon" extra, passed along when the chapter content is saved.
     */
    private String provice;

    public ChapterOverviewActivity() {
        // Created in the constructor so the list exists before initView hands it to the adapter.
        list = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_course_pandect);
        initData();
        initView();
        getDatas();

        // Registration comes after the first request starts. Only FormUpdateEvent is handled, and
        // it has no effect until a row has been opened.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void genLogJson() {

    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        chapterCode = intent.getStringExtra("chapterCode");
        maleId = intent.getStringExtra("maleId");
        femaleId = intent.getStringExtra("femaleId");
        provice = intent.getStringExtra("province_icon");

        // If the application has no member map, an empty map is used instead, so the later lookups
        // return null rather than throwing.
        memberMap = KuyuApplication.memberMap;
        if (memberMap == null) {
            memberMap = new HashMap<>();
        }
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        // chapterIndex is zero-based and defaults to 0; index 0 shows as lesson 1, index 2 as
        // lesson 3.
        tvTitle.setText(String.format(getString(R.string.Lesson_xx), "" + (getIntent().getIntExtra("chapterIndex", 0) + 1)));

        // Inflated without a parent and attached to the recycler view below as its header.
        header = LayoutInflater.from(this).inflate(R.layout.pandect_activity_header, null);
        imgMaleAvatar = (CircleImageView) header.findViewById(R.id.img_male_avatar);
        tvMaleSign = (TextView) header.findViewById(R.id.tv_male_leader);
        tvMaleName = (TextView) header.findViewById(R.id.tv_male_name);
        imgFemaleAvatar = (CircleImageView) header.findViewById(R.id.img_female_avatar);
        tvFemaleSign = (TextView) header.findViewById(R.id.tv_female_leader);
        tvFemaleName = (TextView) header.findViewById(R.id.tv_female_name);
        View llMale = header.findViewById(R.id.ll_male_wrapper);
        View llFemale = header.findViewById(R.id.ll_female_wrapper);
        View imgMaleRed = header.findViewById(R.id.img_male_dot);
        View imgFemaleRed = header.findViewById(R.id.img_female_dot);
        //Set male and female avatar and show it
        setMember(maleId, true, llMale, tvMaleName, tvMaleSign, imgMaleAvatar, imgMaleRed);
        setMember(femaleId, false, llFemale, tvFemaleName, tvFemaleSign, imgFemaleAvatar, imgFemaleRed);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        // retry() is the listener, so the status view's retry action reruns getDatas.
        msView.setOnRetryListener(1000, this);
        msView.showLoading(R.string.loading_wait);
        rv = (PullToRefreshRecyclerView) findViewById(R.id.rv_recycler);
        rv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));

        adapter = new ChapterOverviewAdapter(this, list);
        adapter.setCallback(new ChapterOverviewAdapter.Callback() {
            @Override
            public void onItemClick(int position, int status) {
                // Without editing rights, a tap only shows the refusal dialog; no screen is opened
                // and currentPosition stays unchanged.
                if (hasPriviledge()) {
                    // the list is preceded by two header rows
                    int realPos = position - 2;
                    // For example, adapter position 2 maps to list index 0. Positions 0 and 1, and
                    // any index past the end of the list, are ignored.
                    if (realPos > -1 && realPos < list.size()) {
                        PartProgressModel model = list.get(realPos);
                        Intent intent = new Intent(ChapterOverviewActivity.this, DeveloperFormListActivity.class);
                        intent.putExtra("status", status);
                        intent.putExtra("partId", model.getPartId());
                        intent.putExtra("maleId", maleId);
                        intent.putExtra("femaleId", femaleId);
                        startActivity(intent);
                        // Stored only after a valid launch, so the event handler always refers to
                        // the row that was opened.
                        currentPosition = realPos;
                    }
                } else {
                    showNoPrivilegeDialog();
                }
            }

            @Override
            public void onPreviewClick(View view, int position) {

            }
        });
        rv.addHeaderView(header);
        rv.setAdapter(adapter);
        // Pull-to-refresh and load-more are off, so the list changes only through getDatas, which
        // runs on first load and on retry, and through FormUpdateEvent.
        rv.setPullRefreshEnabled(false);
        rv.setLoadingMoreEnabled(false);

        msView.showLoading();

    }

    private void showNoPrivilegeDialog(){
        if (noPrivilegeDialog == null) {
            noPrivilegeDialog = new AlertDialog(this).builder().setMsg(getString(R.string.editor_privilege)).
                    setNegativeButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
        }
        // Not shown a second time while it is already visible.
        if (!noPrivilegeDialog.isShowing()) {
            noPrivilegeDialog.show();
        }
    }

    /**
     * Fills one header slot. If memberId is present and found in memberMap, the slot shows the
     * nickname, photo and role label, hides the red dot, and becomes visible and clickable.
     * Otherwise the name and sign are hidden, a placeholder avatar for the given gender is shown,
     * and the red dot appears.
     */
    private void setMember(String memberId, boolean isMale, View member, TextView tvMemberName, TextView tvMemberSign, ImageView imgMemberAvatar, View imgMemberRed) {
        if (!TextUtils.isEmpty(memberId)) {
            CourseEditMember member1 = memberMap.get(memberId);
            if (member1 != null) {
                tvMemberName.setText(member1.getNickname());
                // Role 0 or less hides the label, role 2 shows the leader label, and any other
                // positive role, such as 1, shows the assistant label.
                if (member1.getRole() > 0) {
                    tvMemberSign.setVisibility(View.VISIBLE);
                    tvMemberSign.setText(member1.getRole() == 2 ? R.string.regiment_leader : R.string.assistant_regiment_leader);
                } else
                    tvMemberSign.setVisibility(View.INVISIBLE);
                ImageLoader.show(this, member1.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, imgMemberAvatar, false);
                imgMemberRed.setVisibility(View.GONE);
                member.setVisibility(View.VISIBLE);
                member.setOnClickListener(this);
                return;
            }
        }

        tvMemberName.setVisibility(View.INVISIBLE);
        tvMemberSign.setVisibility(View.INVISIBLE);
        // These locals hide the member-id fields of the same names and hold drawable ids. The
        // Chinese placeholder images are used when the system language is Chinese, and the _en
        // ones otherwise.
        int femaleId = SysUtils.isSysLangZh() ? R.drawable.img_female_avatar : R.drawable.img_female_avatar_en;
        int maleId = SysUtils.isSysLangZh() ? R.drawable.img_male_avatar : R.drawable.img_male_avatar_en;
        imgMemberAvatar.setImageResource(isMale ? maleId : femaleId);
        imgMemberRed.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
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
    public void retry() {
        getDatas();
    }

    /**
     * Requests the structure of chapterCode for the current user. It runs once from doInit and
     * again on each retry.
     */
    private void getDatas() {
        RestClient.getApiService().getChapterStructure(user.getDeviceid(), user.getVerify(), user.getUserId(),
                chapterCode, new Callback<ChapterStructureModel>() {
                    @Override
                    public void success(ChapterStructureModel datas, Response response) {
                        if (!isFinishing()) {
                            if (datas != null) {
                                //保存含有LessonModel信息的数据到数据库
                                EditFormEngine.saveChapterContent(datas, user.getUserId(), provice);
                                //从数据库中，获取信息
                                List<PartProgressModel> list = EditFormEngine.getSummaryDatas(datas, user.getUserId());

                                // Only a non-empty list replaces the rows, shows the recycler view
                                // and closes the loading view. A null response or an empty list
                                // falls through to msView.show(4097), and the list is hidden.
                                if (CommonUtils.isListValid(list)) {
                                    updateView(list);
                                    rv.setVisibility(View.VISIBLE);
                                    msView.closeLoadingView();
                                    return;
                                }
                            }

                            msView.show(4097);
                            rv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Every failure is shown as the no-network state, whatever its cause,
                        // unless the activity is finishing.
                        error.printStackTrace();
                        if (!isFinishing()) {
                            rv.setVisibility(View.GONE);
                            msView.showNoNet();
                        }
                    }
                });
    }

    /**
     * Refills the list instance that was passed to the adapter's constructor and then notifies the
     * adapter, instead of handing the adapter a new list.
     */
    private void updateView(List<PartProgressModel> list) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(list);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The current user must first be in memberMap, and then either hold a positive role or be one
     * of the chapter's two members. For example, a role-0 member whose id equals maleId passes,
     * while a user missing from the map fails even if listed as femaleId.
     */
    private boolean hasPriviledge() {
        CourseEditMember member = memberMap.get(user.getUserId());
        return member != null &&    //editor权限
                (member.getRole() > 0 || user.getUserId().equals(maleId) || user.getUserId().equals(femaleId));
    }

    /**
     * Runs on the main thread. It rereads the stored summary of the part last opened and copies
     * its approved, failed, to-audit and undone counts into the existing row object, so the row
     * keeps its place in the list. Nothing happens if no part has been opened, if the index is out
     * of range, or if the store returns null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FormUpdateEvent event) {
        if (currentPosition > -1 && currentPosition < list.size()) {
            PartProgressModel oldModel = list.get(currentPosition);
            PartProgressModel newModel = EditFormEngine.getSummaryDatas(user.getUserId(), oldModel.getPartId());
            if (newModel != null) {
                oldModel.setApproved(newModel.getApproved());
                oldModel.setFailed(newModel.getFailed());
                oldModel.setToAudit(newModel.getToAudit());
                oldModel.setUnDone(newModel.getUnDone());

                if (adapter != null && !isFinishing()) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
