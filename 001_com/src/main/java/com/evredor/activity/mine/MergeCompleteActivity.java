/*
 * Shows the result of merging two accounts. It reads two AccountInfoBean objects and two flags
 * from the launching Intent, fills an avatar, nickname and id into each of two panels, and marks
 * one panel according to isSelectPhoneUser. newInstance writes the extras under the same keys that
 * initData reads. doInit runs setContentView, initData, initView and updateView in that order,
 * because updateView needs both the loaded data and the bound views. The complete button either
 * closes the page or starts StudyActivity in a fresh task.
 */
package com.evredor.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.login.AccountInfoBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 合并完成页面
 */
public class MergeCompleteActivity extends BaseActivity implements View.OnClickListener {

    private AccountInfoBean snsUser;
    private AccountInfoBean phoneUser;

    private View llCurrent;
    private View llOther;
    private CircleImageView currentAvatar;
    private CircleImageView otherAvatar;
    private TextView tvCurrentName;
    private TextView tvOtherName;
    private TextView tvCurrentId;
    private TextView tvOtherId;
    private TextView tvCurrentChecked;
    private TextView tvOtherChecked;
    private ImageView imgCurrentChecked;
    private ImageView imgOtherChecked;
    private TextView tvComplete;

    /**
     * Both flags default to false and keep that value when the Intent is missing or lacks the
     * extra.
     */
    private boolean isSelectPhoneUser = false;
    private boolean isIntentToStudyPage = false;

    /**
     * Read in initData and used only by intentToStudyPage to decide the isSubscribeCourse extra.
     */
    private User user;

    /**
     * accountInfo1 is stored under "snsUser" and fills the current panel; accountInfo2 is stored
     * under "phoneUser" and fills the other panel. The key strings must match the ones read in
     * initData.
     */
    public static void newInstance(Context fromContext, AccountInfoBean accountInfo1, AccountInfoBean accountInfo2,
                                   boolean isIntentToStudyPage, boolean isSelectPhoneUser){
        Intent intent = new Intent(fromContext, MergeCompleteActivity.class);
        intent.putExtra("snsUser", accountInfo1);
        intent.putExtra("phoneUser", accountInfo2);
        intent.putExtra("isIntentToStudyPage", isIntentToStudyPage);
        intent.putExtra("isSelectPhoneUser", isSelectPhoneUser);
        fromContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_merge_complete);
        initData();
        initView();
        updateView();
    }

    @Override
    public void genLogJson() {
        Map<String,Object> logMap = new HashMap<>();

        // Builds logPageParams from an empty map, so the page log carries no extra fields.
        logPageParams = CollectKeyDataUtils.getJsonParams(logMap);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initData(){
        Intent intent = getIntent();
        // With no Intent both beans stay null, and updateView then returns before touching any
        // view.
        if (intent != null){
            snsUser = intent.getParcelableExtra("snsUser");
            phoneUser = intent.getParcelableExtra("phoneUser");
            isIntentToStudyPage = intent.getBooleanExtra("isIntentToStudyPage", false);
            isSelectPhoneUser = intent.getBooleanExtra("isSelectPhoneUser", false);
        }

        user = KuyuApplication.getUser_2();
    }

    private void initView(){
        llCurrent = findViewById(R.id.ll_current);
        llOther = findViewById(R.id.ll_other);
        currentAvatar = findViewById(R.id.img_current_avatar);
        otherAvatar = findViewById(R.id.img_other_avatar);
        tvCurrentName = findViewById(R.id.tv_current_name);
        tvOtherName = findViewById(R.id.tv_other_name);
        tvCurrentId = findViewById(R.id.tv_current_id);
        tvOtherId = findViewById(R.id.tv_other_id);
        tvCurrentChecked = findViewById(R.id.tv_current_checked);
        tvOtherChecked = findViewById(R.id.tv_other_checked);
        imgCurrentChecked = findViewById(R.id.img_current_checked);
        imgOtherChecked = findViewById(R.id.img_other_checked);

        tvComplete = findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(this);
    }

    private void updateView(){
        // The phone account is required for anything to be shown. If only snsUser is null, the
        // other panel is filled but the current panel and the check marker are left as laid out.
        if (phoneUser == null)
            return;

        ImageLoader.show(this, phoneUser.getPhoto(), otherAvatar, false);
        tvOtherName.setText(phoneUser.getNickname());
        // The talkmate id is inserted into the talkmate_id_xx string template with String.format.
        tvOtherId.setText(String.format(getResources().getString(R.string.talkmate_id_xx), phoneUser.getTalkmate_id()));

        if (snsUser == null)
            return;

        ImageLoader.show(this, snsUser.getPhoto(), currentAvatar, false);
        tvCurrentName.setText(snsUser.getNickname());
        tvCurrentId.setText(String.format(getResources().getString(R.string.talkmate_id_xx), snsUser.getTalkmate_id()));

        // 是否以手机号账户为准
        if (isSelectPhoneUser) {
            // When isSelectPhoneUser is true, the current panel shows its checked label, hides its
            // check image and drops to 40% opacity. When it is false, the same three changes are
            // applied to the other panel.
            tvCurrentChecked.setVisibility(View.VISIBLE);
            imgCurrentChecked.setVisibility(View.GONE);
            llCurrent.setAlpha(0.4f);
        } else {
            tvOtherChecked.setVisibility(View.VISIBLE);
            imgOtherChecked.setVisibility(View.GONE);
            llOther.setAlpha(0.4f);
        }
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
    public void onClick(View view) {
        if (view.getId() == R.id.tv_complete) {
            // Ignores the tap when ClickCheckUtils.isFastClick(500) returns true.
            if (ClickCheckUtils.isFastClick(500))
                return;
            if (isIntentToStudyPage) {
                intentToStudyPage();
            } else {
                finish();
            }
        }
    }

    private void intentToStudyPage(){
        Intent intent = new Intent(this, StudyActivity.class);
        // isSubscribeCourse is true only when the user's last official course string is non-empty.
        intent.putExtra("isSubscribeCourse", !TextUtils.isEmpty(user.getLastOfficialCourse()));
        intent.putExtra("isShowAd", false);
        intent.putExtra("jump_url", "");
        // NEW_TASK together with CLEAR_TASK removes the existing task, so StudyActivity becomes
        // its root and Back cannot return here. finish() then closes this page as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
