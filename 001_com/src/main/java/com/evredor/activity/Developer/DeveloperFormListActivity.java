/*
 * Shows the edit forms of one part for one review status, split into a male list and a female list
 * that the user switches between by tapping two avatars. `doInit` reads the intent extras and then
 * builds the views; `initView` depends on the user and member map that `initData` loads first.
 * Each gender switch and each `onResume` reloads rows from the local database through
 * `EditFormEngine` into the shared `list` that the adapter displays. `curEditorGender` holds the
 * current side and decides the query, the avatar masks, the privilege check and the gender passed
 * when an item opens `EditorFormActivity`.
 */
package com.evredor.activity.Developer;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.editor.EditFormEngine;
import com.evredor.DB.Mapping.editor.EditForm;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.editor.EditorFormActivity;
import com.evredor.adapter.developer.DeveloperFormListAdapter;
import com.evredor.bean.CourseEditMember;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MediaPlayerHelper;
import com.evredor.view.CircleImageView;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @desc : 对应“地图”中“编辑表单”界面
 */
public class DeveloperFormListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ARGB overlay with partial alpha, laid over the avatar that is not selected; a masking color
     * of 0 clears the overlay on the selected one.
     */
    @ColorInt private static final int MASKING = 0x66000000;
    /**
     * `TITLES`, `ICONS` and `TIPS` are parallel arrays indexed by `status + 1`, so status -1 to 2
     * maps to index 0 to 3.
     */
    @StringRes private static final int[] TITLES = {R.string.editor_failxx, R.string.editor_editxx, R.string.editor_waitxx, R.string.editor_passxx};
    @DrawableRes private static final int[] ICONS = {R.drawable.map_form_fail, R.drawable.map_form_edit, R.drawable.map_form_wait, R.drawable.map_form_pass};
    @StringRes private static final int[] TIPS = {R.string.empty_fail, R.string.empty_edit, R.string.empty_wait, R.string.empty_pass};

    /**
     * Keyed by user id; `setAvatar` and `hasPriviledge` treat a missing key as "not a member".
     */
    private Map<String, CourseEditMember> memberMap;
    private User user;
    private DeveloperFormListAdapter adapter;
    private AlertDialog noPrivilegeDialog;

    private CircleImageView civMale, civFemale;
    private View llEmpty;
    private TextView tvTitle, tvEmpty;
    private ImageView imgEmpty;
    private RecyclerView rvRecycler;

    private String partId;
    private int status;
    private String maleId, femaleId;
    private String curEditorGender = "male";//CourseEditMember中的字段: male or female; translation中的字段 :m or f

    /**
     * The adapter keeps this same instance, so `updateView` clears and refills it in place instead
     * of replacing it.
     */
    private List<EditForm> list = new ArrayList<>();
    private String chapterCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public void doInit() {

        setContentView(R.layout.activity_developer_form_list);

        chapterCode = getIntent().getStringExtra("chapterCode");

        initData();

        initView();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void doDestroy() {

    }


    @Override
    public void genLogJson() {

    }

    private void initData() {

        // Must not be null, because `initView`, `getDatasFromLocal` and `hasPriviledge` call
        // `user.getUserId()` without a check.
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        partId = intent.getStringExtra("partId");
        status = intent.getIntExtra("status", 0);//edit
        maleId = intent.getStringExtra("maleId");
        femaleId = intent.getStringExtra("femaleId");
        memberMap = KuyuApplication.memberMap;
    }

    private void initView() {

        findViewById(R.id.img_back).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        civMale = (CircleImageView) findViewById(R.id.civ_male);
        civMale.setOnClickListener(this);
        civFemale = (CircleImageView) findViewById(R.id.civ_female);
        civFemale.setOnClickListener(this);

        llEmpty = findViewById(R.id.ll_empty);
        imgEmpty = (ImageView) findViewById(R.id.img_empty);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        rvRecycler = (RecyclerView) findViewById(R.id.rv_recycler);
        // The adapter receives `status` once, at construction.
        adapter = new DeveloperFormListAdapter(this, list, status, new DeveloperFormListAdapter.ItemClick() {
            @Override
            public void onItemClick(View v, int position) {

                // Privilege is checked at tap time against the gender currently shown, so the same
                // user may be allowed on one side and refused on the other.
                if (hasPriviledge()) {//有权限修改
                    // Not null here, because `hasPriviledge` returns false when the current user
                    // has no entry.
                    CourseEditMember member = memberMap.get(user.getUserId());
                    Intent intent = new Intent();
                    intent.setClass(mContext, EditorFormActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("gender", "male".equals(curEditorGender) ? "m" : "f");
                    bundle.putString("partId", partId);
                    bundle.putInt("role", member.getRole());
                    bundle.putInt("status", status);
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }else {

                    showNoPrivilegeDialog();
                }
            }
        });
        rvRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRecycler.setAdapter(adapter);

        // Each flag is true only when that id has a member entry, meaning a real photo was loaded.
        boolean maleLayout = setAvatar(maleId, civMale);
        boolean femaleLayout = setAvatar(femaleId, civFemale);

        // A user assigned to one side opens on that side; anyone else sees the female list only
        // when the male avatar is missing and the female one exists. For example, an empty
        // `maleId` and a known `femaleId` call `selectGender(true)`.
        if (user.getUserId().equals(maleId)) {//为男方

            selectMale();

        } else if (user.getUserId().equals(femaleId)) {

            selectFemale();

        } else {//不是男方或者女方

            selectGender(!maleLayout && femaleLayout);
        }

    }

    private void showNoPrivilegeDialog() {

        // Built once and reused; only the message is refreshed on each display.
        if (noPrivilegeDialog == null) {

            noPrivilegeDialog = new AlertDialog(this).builder().setNegativeButton(
                    getString(R.string.OK), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        if (!noPrivilegeDialog.isShowing()) {

            // The message names the side being viewed, read from `curEditorGender` when the dialog
            // is shown.
            String msg = String.format(getString(R.string.editor_gender), getString(
                    "male".equals(curEditorGender) ? R.string.male_member
                            : R.string.female_member));
            noPrivilegeDialog.setMsg(msg).show();
        }
    }

    /**
     * Returns true only when `id` is non-empty and `memberMap` has an entry for it; in every other
     * case the view falls back to the default avatar.
     */
    private boolean setAvatar(String id, ImageView iv) {

        boolean layout = false;
        if (!TextUtils.isEmpty(id)) {//id不为空的情况

            CourseEditMember member = memberMap.get(id);
            if (member != null) {

                ImageLoader.show(this, member.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, iv, false);
                iv.setVisibility(View.VISIBLE);
                iv.setVisibility(View.VISIBLE);
                layout = true;
            }
        }
        if(!layout){
            iv.setImageResource(R.drawable.default_avatar);
        }
        return layout;
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);

        // Reloads on every return, for example after editing in `EditorFormActivity`, but without
        // scrolling, so the reader keeps their place; the side comes from the selection made in
        // `initView`.
        getDatasFromLocal("male".equals(curEditorGender) ? "m" : "f", false);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);

        // Stops any playback started from the list when the screen leaves the foreground.
        MediaPlayerHelper.stopAndRelease();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.civ_male://选中男方编辑
                // Tapping the avatar that is already selected does nothing, which avoids a reload
                // and a jump to the top.
                if(!"male".equals(curEditorGender)) {//点击的不是已经选中的图像

                    selectMale();
                }
                break;
            case R.id.civ_female://选中女生编辑
                if(!"female".equals(curEditorGender)) {//点击的不是已经选中的图像

                    selectFemale();
                }
                break;
        }

    }

    private void selectGender(boolean female) {

        if (female) {

            selectFemale();
        } else {

            selectMale();
        }
    }

    private void selectMale() {

        // Masks the other avatar first; `curEditorGender` itself changes only after the data is
        // loaded in `getDatasFromLocal`.
        civFemale.setMaskingColor(MASKING);
        civMale.setMaskingColor(0);

        getDatasFromLocal("m");
    }

    private void selectFemale() {

        civFemale.setMaskingColor(0);
        civMale.setMaskingColor(MASKING);

        getDatasFromLocal("f");
    }

    private void getDatasFromLocal(String gender, boolean scrollTop) {

        // Runs synchronously on the caller's thread; every caller here is a lifecycle or click
        // callback on the main thread.
        List<EditForm> data = EditFormEngine.getSummaryFormDatas(user.getUserId(), partId, status,
                                                                 gender);
        // When the activity is finishing, neither the gender nor the views are touched.
        if (!isFinishing()) {
            curEditorGender = "m".equals(gender) ? "male" : "female";
            updateView(data, scrollTop);
        }
    }

    private void getDatasFromLocal(String gender) {

        getDatasFromLocal(gender, true);
    }

    /**
     * @param data
     * @desc 更新视图
     */
    private void updateView(List<EditForm> data, boolean scrollTop) {

        // For example, status 2 gives index 3; the range checks below keep the index between 0 and
        // 3 before any array is read.
        int index = status + 1;

        // The else branch covers a query that returned no usable rows: it hides the list and shows
        // the status-specific empty icon and tip.
        if (CommonUtils.isListValid(data)) {

            rvRecycler.stopScroll();//停止滑动
            list.clear();
            list.addAll(data);
            if (status > -2 && status < 3) {
            // The title's format argument is the row count as a string, for example "5".
            tvTitle.setText(String.format(getString(TITLES[index]), list.size() + ""));
            }
            adapter.notifyDataSetChanged();
            //这里做限制，如果切换男女编辑界面，列表回到顶端
            if(scrollTop) {
                // Only the one-argument overload, used on a gender switch, passes true here.
                rvRecycler.smoothScrollToPosition(0);//Scroll to first item
            }
            rvRecycler.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);

        } else {

            rvRecycler.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            if (status > -2 && status < 3) {
            imgEmpty.setImageResource(ICONS[index]);
            tvEmpty.setText(TIPS[index]);
            tvTitle.setText(String.format(getString(TITLES[index]), 0 + ""));
            }
        }
    }

    /**
     * @return 判断是否有权限修改
     */
    private boolean hasPriviledge() {

        // Three alternatives, because `&&` binds tighter than `||`: a role above 0 with a matching
        // member gender or any status above 0; the user is `maleId` while viewing male; or the
        // user is `femaleId` while viewing female. For example, role 0 and user `femaleId` gives
        // true on the female list and false on the male list.
        boolean has = false;
        CourseEditMember member = memberMap.get(user.getUserId());
        if (member != null) {
            has = (member.getRole() > 0 && (curEditorGender.equals(member.getGender()) || status > 0)
                    || "male".equals(curEditorGender) && user.getUserId()
                    .equals(maleId) || "female".equals(curEditorGender) && user
                    .getUserId().equals(femaleId));
        }

        return has;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
