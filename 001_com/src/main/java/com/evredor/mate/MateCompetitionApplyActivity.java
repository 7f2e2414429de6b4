/*
 * Collects a contest registration (name, nickname, an ID number of a chosen document type, school,
 * major and optional teacher), checks the ID number with the server, asks the user to confirm in a
 * dialog, and then submits the application as JSON. The school and major fields are filled by
 * picker screens started for a result with request codes 1 and 2, which onActivityResult handles.
 * The type field is shared by the document-type popup, the ID check and the request bean. After a
 * successful submit, an event is posted on EventBus. If a nonzero team id was passed in, the user
 * then also joins that team before the screen closes.
 */
package com.evredor.mate;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.contest.model.JoinTeamParams;
import com.evredor.databinding.ActivityMateCompetitionApplyBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.entity.ApplyCpmpetitionRequestBean;
import com.evredor.mate.entity.MateCompetitionFinishApplyEvent;
import com.evredor.mate.entity.VerifyIdenntyResult;
import com.evredor.mate.fragment.CheckCompetitionInfoDialogFragment;
import com.evredor.mate.view.CompetitionInfoPopupWindow;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.mentionviews.TextCommonUtils;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class MateCompetitionApplyActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMateCompetitionApplyBinding binding;
    /**
     * Document type picked in the popup. It starts at 1: the value 1 selects the first ID title
     * and hint pair, and any other value selects the second. The same value is sent with both the
     * ID check and the application.
     */
    private int type = 1;
    /**
     * Read from the "teamId" extra with a default of 0. A value of 0 means there is no team to
     * join after applying, which is what the one-argument newInstance produces.
     */
    private int teamId;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MateCompetitionApplyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Launches with a team id, so that a successful application is followed by joinToTeam instead
     * of closing straight away.
     */
    public static void newInstance(Context context, int teamId) {
        Intent intent = new Intent(context, MateCompetitionApplyActivity.class);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        // The binding must be inflated and set before initView, which reads and wires its views.
        binding = ActivityMateCompetitionApplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    private void initView() {
        // Adds the status bar height as top padding, so the title row sits below the translucent
        // status bar set up in setStatusBar.
        int statuHeight = DensityUtils.getStatusHeight(this);
        binding.llTitle.setPadding(0, statuHeight, 0, 0);
        teamId = getIntent().getIntExtra("teamId", 0);
        binding.setOnClick(this);
        // The hint shows the current username, which showApplyInfoDialog also submits when the
        // nickname is left empty.
        binding.etInputNickName.setHint(KuyuApplication.getUser_2().getUsername());

        // Caps the nickname at 24, the name at 100 and the teacher at 24 characters, with a toast
        // when input runs over.
        binding.etInputNickName.setFilters(new InputFilter[]{new MaxTextLengthFilter(24)});
        binding.etInputName.setFilters(new InputFilter[]{new MaxTextLengthFilter(100)});
        binding.etInputTeacher.setFilters(new InputFilter[]{new MaxTextLengthFilter(24)});

        // Wraps the official account name in a colored font tag, and Html.fromHtml renders it as
        // styled text inside the tips line.
        String contentStr = getString(R.string.tv_competition_apply_bottom_tips_content2, "<font color='#F94F76'>" + getString(R.string.official_wechat) + "</font>");
        binding.tvTips.setText(Html.fromHtml(contentStr));
    }

    // 超出最大长度时提示并截断输入
    public class MaxTextLengthFilter implements InputFilter {

        /**
         * Maximum total length of the field after an edit.
         */
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        /**
         * Returning null keeps the typed text as it is, "" rejects it, and a subsequence keeps
         * only what fits. Example with a max of 24: dest holds 22 characters and 5 are pasted with
         * nothing replaced, so destLen is 22 and sourceEnd is 2. Since 2 < 5, a toast shows and
         * only the first 2 characters are kept.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Length of the existing text once the replaced range (dend - dstart) is removed, so
            // replacing characters frees room.
            Integer destLen = dest.length() - (dend - dstart);
            int sourceEnd = mMaxLength - destLen;
            // The toast fires whenever the whole insertion does not fit, including the case where
            // nothing fits.
            if (sourceEnd < end - start) {
                CustomToast.showBlackToast(getString(R.string.exceed_xx_characters,
                        String.valueOf(mMaxLength)));
            }
            // No room is left, so the insertion is dropped entirely.
            if (sourceEnd <= 0) {
                return "";
            }
            if (sourceEnd >= end - start) {
                return null;
            }
            // Keeps only as many leading characters of the insertion as there is room for.
            return source.subSequence(start, start + sourceEnd);
        }
    }

    @Override
    public void onClick(View v) {
        // The school and major fields open pickers with request codes 1 and 2, which must match
        // the checks in onActivityResult. Tapping the root view hides the keyboard.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;

            case R.id.fl_apply_competition:
                showApplyInfoDialog();
                break;

            case R.id.ll_root:
                hideSoftKeyboard();
                break;

            case R.id.tv_card_type:
                showPopup();
                break;

            case R.id.et_input_major:
                startActivityForResult(new Intent(this, MateCompetitionSelectMajorActivity.class), 2);
                break;

            case R.id.et_input_school:
                startActivityForResult(new Intent(this, MateCompetitionSelectSchoolActivity.class), 1);
                break;

            case R.id.ll_tips:
                // Copies the fixed account string to the clipboard when the tips row is tapped.
                TextCommonUtils.copyContentToClipboard("talkmate-00", this);
                break;
        }
    }

    private void showPopup() {
        CompetitionInfoPopupWindow popupWindow = new CompetitionInfoPopupWindow(this, new CompetitionInfoPopupWindow.ConfirmListener() {
            @Override
            public void onConfirm(String name, int type) {
                // Saves the chosen type before swapping the labels, since later validation and the
                // request both read this field.
                MateCompetitionApplyActivity.this.type = type;
                binding.tvCardType.setText(name);
                if (MateCompetitionApplyActivity.this.type == 1) {
                    binding.tvTitleCardType.setText(R.string.title_input_id_card);
                    binding.etInputIdCard.setHint(R.string.input_id_card);
                } else {
                    binding.tvTitleCardType.setText(R.string.title_input_id_card2);
                    binding.etInputIdCard.setHint(R.string.input_id_card2);
                }
            }
        });

        // Centers the popup, 66dp wide, under tvCardType and 5dp below its bottom edge. Example at
        // a density of 3: the view is at x=100 with width 200, and the popup is 198px wide, so x =
        // 100 + 100 - 99 = 101.
        int[] location = new int[2];
        binding.tvCardType.getLocationOnScreen(location);
        int popupWith = DensityUtils.dip2px(this, 66);
        popupWindow.showPopupWindow(location[0] + binding.tvCardType.getWidth() / 2 - popupWith / 2, location[1] + binding.tvCardType.getHeight() + DensityUtils.dip2px(this, 5));
    }

    /**
     * Checks the fields in order and stops at the first empty required one with a toast. The
     * teacher field is optional, and an empty nickname falls back to the username.
     */
    private void showApplyInfoDialog() {
        String name = binding.etInputName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            CustomToast.showNewBlackToast(getString(R.string.input_name_hint));
            return;
        }

        String nickName = binding.etInputNickName.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            nickName = KuyuApplication.getUser_2().getUsername();
        }
        // An effectively final copy is needed because the callback and lambda below capture it.
        String finalNickName = nickName;


        String idCard = binding.etInputIdCard.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            // The empty-ID toast uses the prompt for whichever document type is currently
            // selected.
            if (this.type == 1) {
                CustomToast.showNewBlackToast(getString(R.string.input_id_card));
            } else {
                CustomToast.showNewBlackToast(getString(R.string.input_id_card2));
            }
            return;
        }

        String school = binding.etInputSchool.getText().toString();
        if (TextUtils.isEmpty(school)) {
            CustomToast.showNewBlackToast(getString(R.string.input_school_hint));
            return;
        }

        String major = binding.etInputMajor.getText().toString();
        if (TextUtils.isEmpty(major)) {
            CustomToast.showNewBlackToast(getString(R.string.input_major_hint));
            return;
        }

        String taecher = binding.etInputTeacher.getText().toString();

        // The progress dialog is closed in both the success and failure callbacks of the ID check.
        showProgressDialog();
        ApiManager.verifyIdennty(type, idCard, new HttpCallback<VerifyIdenntyResult>() {
            @Override
            public void onSuccess(VerifyIdenntyResult verifyIdenntyResult) {
                closeProgressDialog();
                VerifyIdenntyResult.VerifyIdenntyBean data = verifyIdenntyResult.getData();
                // Only when the server reports the ID as valid does the confirmation dialog open;
                // otherwise the server's message is shown.
                if (data.isState()) {
                    CheckCompetitionInfoDialogFragment.newInstance(name, finalNickName, idCard, school, major, taecher, type, () -> {
                        // Built only when the user confirms in the dialog. It reads the current
                        // user id and the type field at that moment.
                        ApplyCpmpetitionRequestBean bean = new ApplyCpmpetitionRequestBean(name, finalNickName, idCard, school, major, taecher, KuyuApplication.getUserId_2(), type);
                        submitApply(bean);
                    }).show(getSupportFragmentManager(), "");
                } else {
                    CustomToast.showBlackToast(data.getMessage());
                }
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
            }
        });
    }

    private void submitApply(ApplyCpmpetitionRequestBean bean) {
        // Gson serializes the bean, so its field names become the JSON keys sent to the server.
        String applyJson = new Gson().toJson(bean);
        ApiManager.applyCompetition(applyJson, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                // Skips all follow-up work if the activity is already closing when the response
                // arrives.
                if (isFinishing()) {
                    return;
                }
                // Posted before any team join, so listeners learn about the application whatever
                // the join result turns out to be.
                EventBus.getDefault().post(new MateCompetitionFinishApplyEvent());
                if (teamId != 0) {
                    joinToTeam();
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void joinToTeam() {
        User user = KuyuApplication.getUser_2();
        // Returns early without joining when there is no current user.
        if (user == null) {
            return;
        }

        JoinTeamParams params = new JoinTeamParams();
        params.setTeamId(teamId);
        params.setUserId(user.getUserId());

        String diyApplyTeamJson = new Gson().toJson(params);
        ApiManager.joinTeam(diyApplyTeamJson, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (isFinishing()) {
                    return;
                }
                // A successful join shows the server's message and closes the screen; a failed
                // join closes it without a message.
                CustomToast.showBlackToast(generalEntity.getMessage());
                finish();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                finish();
            }
        });
    }

    private void initData() {

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("data");
            binding.etInputSchool.setText(name);
        }

        if (requestCode == 2 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("data");
            binding.etInputMajor.setText(name);
        }
    }
}
