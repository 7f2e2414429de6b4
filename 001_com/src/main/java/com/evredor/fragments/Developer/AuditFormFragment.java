/*
 * Shows one saved edit form for review and lets the reviewer either approve it or reject it with
 * reasons. The form row is looked up in the local database by the "code" argument and the current
 * user, and the screen is only built when that row exists. Approving sends "Y" to the server.
 * Rejecting first reveals an animated panel where word and sound reason chips are toggled and free
 * text is typed, then sends "N" with those reasons as JSON. A successful reply updates the audit
 * badge, writes the new status back to the same form row, and asks the host EditorFormActivity to
 * refresh its title.
 */
package com.evredor.fragments.Developer;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.editor.EditForm;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.editor.EditorFormActivity;
import com.evredor.bean.Success;
import com.evredor.bean.developer.AuditAdvice;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.ImageToast;
import com.evredor.view.PlayVoiceCircleView;
import com.evredor.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AuditFormFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Local result codes used only to pick a branch in checkResult; they are separate from the
     * Activity result constants.
     */
    private static final int RESULT_OK = 0;
    private static final int RESULT_FAIL = 1;
    /**
     * ARGB tints for the reason chips: TEXT_COLOR is used for unselected chips and their text,
     * BACK_BG fills a selected chip.
     */
    private static final int TEXT_COLOR = 0xFFBBBBBB;
    private static final int BACK_BG = 0xFF54A2FC;

    /**
     * Read in initData; its device id, verify value and user id are sent with every audit request.
     */
    private User user;

    private TextView tvSentence, tvLocalism;
    private TextView tvPass, tvFail;
    private View layoutFailReason;
    private TextView tvCancel, tvOk;
    private View llReasonContainer;
    private TextView tvWord1, tvWord2;
    private TextView tvSound1, tvSound2;
    private EditText etOther;

    private RoundAngleImageView imgPic;

    private ImageView imgAuditState;
    private TextView tvAuditState;
    private PlayVoiceCircleView playSoundView;

    /**
     * Filled from the "code" argument in onCreate; it stays "" when no arguments exist, and
     * initData then closes the screen.
     */
    private String code = "";
    /**
     * The local EditForm row under review; it is non-null whenever initView and updateView run,
     * and its status is overwritten after a successful audit.
     */
    private EditForm form;
    private CircleProgressDialog dialog;
    /**
     * True while the reason panel is shown or showing; onClick uses it to choose between
     * showFailReason and hideFailReason.
     */
    private boolean isShowFailReason = false;
    /**
     * Hold the label text of the last tapped chip of each kind; the selection state itself lives
     * in wordReason and soundReason.
     */
    private String word1 = "", word2 = "", sound1 = "", sound2 = "";
    /**
     * Selected reason labels; a label is present exactly while its chip is drawn filled, and both
     * lists feed constructFailReasons.
     */
    private List<String> wordReason = new ArrayList<>();
    private List<String> soundReason = new ArrayList<>();
    /**
     * Readable reason text built by constructFailReasons and shown in the badge after a rejection;
     * it is set only in that method.
     */
    private String failReasons = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, code keeps its "" default.
        if(getArguments()!=null){
            code = getArguments().getString("code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_edit_form_audition, container, false);
        // initData must run before initView, because initView and updateView both dereference
        // form; when it is still null a bare layout is returned while the activity finishes.
        initData();
        if(form == null){
            return rootView;
        }
        initView(rootView);
        updateView();
        return rootView;
    }

    /**
     * exit() only asks the activity to finish and does not return, so each check returns after
     * it. onCreateView skips initView and updateView while form is still null.
     */
    protected void initData() {
        user = KuyuApplication.getUser_2();
        if(user == null){
            exit();
            return;
        }
        if(TextUtils.isEmpty(code)){
            exit();
            return;
        }
        // The form must match both the code and the signed-in user's id, so one user's rows never
        // load for another.
        List<EditForm> forms = EditForm.find(EditForm.class, "code = ? and userid = ?", code, user.getUserId());
        // Only the first match is used when several rows share the same code and user.
        if(CommonUtils.isListValid(forms)){
            form = forms.get(0);
        }
        if(form == null){
            exit();
        }
    }

    public void initView(View rootView) {
        tvPass = (TextView) rootView.findViewById(R.id.tv_pass);
        tvPass.setOnClickListener(this);
        tvFail = (TextView) rootView.findViewById(R.id.tv_fail);
        tvFail.setOnClickListener(this);

        imgPic = (RoundAngleImageView) rootView.findViewById(R.id.img_pic);

        TextView tvOriginTip = (TextView) rootView.findViewById(R.id.tv_original_tip);
        String original = getString(R.string.map_origin) + ":";
        tvOriginTip.setText(original);

        TextView tvLocalTip = (TextView) rootView.findViewById(R.id.tv_localism_tip);
        // The label before the local-dialect sentence is the form's province followed by a colon.
        tvLocalTip.setText(form.getCourse_province() + ":");

        tvSentence = (TextView) rootView.findViewById(R.id.tv_original_sentence);
        tvLocalism = (TextView) rootView.findViewById(R.id.et_localism_sentence);

        imgAuditState = (ImageView) rootView.findViewById(R.id.img_audit_state);
        tvAuditState = (TextView) rootView.findViewById(R.id.tv_audit_state);
        playSoundView = (PlayVoiceCircleView) rootView.findViewById(R.id.play_sound_view);

        // 失败原因
        layoutFailReason = rootView.findViewById(R.id.layout_audition_fail);
        llReasonContainer = rootView.findViewById(R.id.ll_reason_container);

        tvOk = (TextView) rootView.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(this);

        tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);

        tvWord1 = (TextView) rootView.findViewById(R.id.tv_word1);
        tvWord1.setOnClickListener(this);

        tvWord2 = (TextView) rootView.findViewById(R.id.tv_word2);
        tvWord2.setOnClickListener(this);

        tvSound1 = (TextView) rootView.findViewById(R.id.tv_sound1);
        tvSound1.setOnClickListener(this);

        tvSound2 = (TextView) rootView.findViewById(R.id.tv_sound2);
        tvSound2.setOnClickListener(this);

        // Tinting the existing backgrounds makes all four chips start in the unselected look that
        // chooseReasons restores on deselect.
        tvWord1.getBackground().setColorFilter(TEXT_COLOR, PorterDuff.Mode.SRC_IN);
        tvWord2.getBackground().setColorFilter(TEXT_COLOR, PorterDuff.Mode.SRC_IN);
        tvSound1.getBackground().setColorFilter(TEXT_COLOR, PorterDuff.Mode.SRC_IN);
        tvSound2.getBackground().setColorFilter(TEXT_COLOR, PorterDuff.Mode.SRC_IN);

        etOther = (EditText) rootView.findViewById(R.id.et_other);
        etOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The OK button turns green once any reason chip is selected or the text box holds
                // non-blank text, and grey otherwise; chooseReasons applies the same rule after
                // each chip toggle.
                if(TextUtils.isEmpty(etOther.getText().toString().trim())
                        && !CommonUtils.isListValid(wordReason)
                        && !CommonUtils.isListValid(soundReason)){
                    tvOk.setBackgroundResource(R.drawable.shape_gary_full);
                }else {
                    tvOk.setBackgroundResource(R.drawable.shape_green_full);
                }
            }
        });
    }

    /**
     * Fills the picture, both sentences and the sound player from form; status 2 shows the
     * approved badge, -1 the rejected badge, and any other status hides the badge.
     */
    private void updateView(){
        ImageLoader.show(getActivity(),
                form.getImage(),
                R.drawable.talkmate_bg,
                R.drawable.talkmate_bg,
                imgPic,
                false);
        tvSentence.setText(form.getTemplateSentence());
        tvLocalism.setText(form.getSentence());

        playSoundView.setSoundUrl(form.getSound());

        if (form.getStatus() == 2){
            updateAuditionView(2);
        } else if (form.getStatus() == -1){
            updateAuditionView(-1);
        } else {
            imgAuditState.setVisibility(View.INVISIBLE);
            tvAuditState.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Chip taps toggle at once, while the four action buttons are ignored when tapped again
        // within 500 ms.
        switch (view.getId()){
            case R.id.tv_word1:
                // The label is read at tap time, so the chip's displayed text is the value stored
                // in the reason list.
                word1 = tvWord1.getText().toString();
                chooseReasons(wordReason, tvWord1, word1);
                break;
            case R.id.tv_word2:
                word2 = tvWord2.getText().toString();
                chooseReasons(wordReason, tvWord2, word2);
                break;
            case R.id.tv_sound1:
                sound1 = tvSound1.getText().toString();
                chooseReasons(soundReason, tvSound1, sound1);
                break;
            case R.id.tv_sound2:
                sound2 = tvSound2.getText().toString();
                chooseReasons(soundReason, tvSound2, sound2);
                break;
            // OK submits a rejection built from the chosen reasons.
            case R.id.tv_ok:
                if(!ClickCheckUtils.isFastClick(500)){
                    checkResult(RESULT_FAIL);
                }
                break;
            case R.id.tv_cancel:
                if(!ClickCheckUtils.isFastClick(500)){
                    hideFailReason();
                }
                break;
            case R.id.tv_pass:
                if(!ClickCheckUtils.isFastClick(500)){
                    checkResult(RESULT_OK);
                }
                break;
            case R.id.tv_fail:
                if(!ClickCheckUtils.isFastClick(500)){
                    // The fail button toggles the reason panel rather than submitting anything.
                    if (!isShowFailReason){
                        // 显示失败原因
                        showFailReason();
                    }else {
                        // 隐藏
                        hideFailReason();
                    }
                }
                break;
        }
    }

    private void exit() {
        if(getActivity()!=null){
            getActivity().finish();
        }
    }

    /**
     * Approval needs no input; a rejection needs at least one chip or non-blank text, otherwise
     * nothing is sent and no message is shown, even though the button is still clickable when
     * grey.
     */
    private void checkResult(int result) {
        if (result == RESULT_OK){
            // 服务器审核通过接口
            auditForm();
        } else if (result == RESULT_FAIL){
            // 服务器审核拒绝提交结果
            String other = etOther.getText().toString().trim();
            if (TextUtils.isEmpty(other)
                    && !CommonUtils.isListValid(wordReason)
                    && !CommonUtils.isListValid(soundReason)) {
                return;
            }
            auditForm(constructFailReasons(other));
        }
    }

    /**
     * Packs both reason lists and the trimmed text into an AuditAdvice and returns it as JSON. As
     * a side effect it stores the readable form of that JSON in failReasons for the rejected
     * badge. If serialization throws, "" is returned, and auditForm(String) then sends nothing.
     */
    private String constructFailReasons(String other){
        AuditAdvice auditAdvice = new AuditAdvice();
        auditAdvice.setSentence(wordReason);
        auditAdvice.setSound(soundReason);
        auditAdvice.setOther(other);
        String result = "";
        try {
            // 完整的审核建议
            result = new Gson().toJson(auditAdvice);
            // 审核建议的对照字符串
            failReasons = AuditAdvice.getReasonStr(result);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Toggles str in reasons. A present label is removed and the chip goes back to grey outline,
     * while an absent label is added and the chip is filled with BACK_BG and white text. For
     * example, tapping tvWord1 twice adds and then removes its label, leaving the list as it was.
     */
    private void chooseReasons(List<String> reasons, TextView tvView, String str){
        if (reasons.contains(str)) {
            reasons.remove(str);
            tvView.setTextColor(TEXT_COLOR);
            tvView.setBackgroundResource(R.drawable.oblong_empty);
            tvView.getBackground().setColorFilter(TEXT_COLOR, PorterDuff.Mode.SRC_IN);
        } else {
            reasons.add(str);
            tvView.setTextColor(Color.WHITE);
            tvView.setBackgroundResource(R.drawable.oblong_fill);
            tvView.getBackground().setColorFilter(BACK_BG, PorterDuff.Mode.SRC_IN);
        }
        if(TextUtils.isEmpty(etOther.getText().toString().trim())
                && !CommonUtils.isListValid(wordReason)
                && !CommonUtils.isListValid(soundReason)){
            tvOk.setBackgroundResource(R.drawable.shape_gary_full);
        }else {
            tvOk.setBackgroundResource(R.drawable.shape_green_full);
        }
    }

    /**
     * Sends the approval ("Y") for this form's code with the user's credentials, showing a
     * progress dialog until the reply arrives.
     */
    private void auditForm(){
        // The dialog is created lazily and set to null after each dismiss, so every submission
        // gets a fresh one.
        if(dialog == null){
            dialog = new CircleProgressDialog(getActivity(), getString(R.string.submitting));
        }
        dialog.show();
        RestClient.getApiService().auditFormPass(user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                form.getCode(),
                "Y",
                new Callback<Success>() {
                    @Override
                    public void success(Success result, Response response) {

                        // UI work such as the dialog, toast and badge is skipped when the activity
                        // is gone or finishing.
                        if (getActivity()!=null && !getActivity().isFinishing()){
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                                dialog = null;
                            }
                            if (result!=null && result.isSuccess()){
                                ImageToast.rightToast(getString(R.string.audition_ok));
                                updateAuditionView(2);
                            }
                        }

                        // 写入数据库
                        if (result!=null && result.isSuccess()){
                            updateLocalData(2);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On a network or server error only the dialog is closed; status and badge
                        // stay unchanged, so the user can submit again.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                });
    }

    /**
     * Sends the rejection ("N") together with the reason JSON; an empty string, as returned after
     * a serialization failure, sends nothing.
     */
    private void auditForm(String fail){
        if (TextUtils.isEmpty(fail)){
            return;
        }
        if(dialog == null){
            dialog = new CircleProgressDialog(getActivity(), getString(R.string.submitting));
        }
        dialog.show();
        RestClient.getApiService().auditFormFail(user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                form.getCode(),
                "N",
                fail,
                new Callback<Success>() {
                    @Override
                    public void success(Success result, Response response) {

                        if (getActivity()!=null && !getActivity().isFinishing()){
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                                dialog = null;
                            }
                            if (result!=null && result.isSuccess()){
                                ImageToast.rightToast(getString(R.string.audition_ok));
                                updateAuditionView(-1);
                            }
                        }

                        // 写入数据库
                        if (result!=null && result.isSuccess()){
                            // The same JSON that was sent is saved as the form's audit advice next
                            // to status -1.
                            updateLocalData(-1, fail);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                });
    }

    /**
     * Any open reason panel is closed first, so the result badge is not covered once a decision is
     * recorded.
     */
    private void updateAuditionView(int state){
        if (isShowFailReason){
            hideFailReason();
        }
        switch (state){
            case 2:
                imgAuditState.setVisibility(View.VISIBLE);
                tvAuditState.setVisibility(View.VISIBLE);
                imgAuditState.setImageResource(R.drawable.icon_audit_success);
                tvAuditState.setTextColor(KuyuApplication.application.getResources().getColor(R.color.green_side));
                tvAuditState.setText(R.string.approved);
                break;
            case -1:
                imgAuditState.setVisibility(View.VISIBLE);
                tvAuditState.setVisibility(View.VISIBLE);
                imgAuditState.setImageResource(R.drawable.icon_audit_fail);
                tvAuditState.setTextColor(KuyuApplication.application.getResources().getColor(R.color.font_red));
                // The rejected badge shows failReasons, which only the latest constructFailReasons
                // call in this fragment sets.
                tvAuditState.setText(failReasons);
                break;
            default:
                imgAuditState.setVisibility(View.INVISIBLE);
                tvAuditState.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Saves the new status to the local row and lets the host update its title; the cast requires
     * the host to be an EditorFormActivity.
     */
    private void updateLocalData(int state){
        form.setStatus(state);
        form.save();
        EditorFormActivity activity = (EditorFormActivity) getActivity();
        if (activity != null) activity.updateTitle(state);
    }

    /**
     * Same as the single-argument version, but also stores the rejection reasons.
     */
    private void updateLocalData(int state, String reason){
        form.setStatus(state);
        form.setAudit_advice(reason);
        form.save();
        EditorFormActivity activity = (EditorFormActivity) getActivity();
        if (activity != null) activity.updateTitle(state);
    }

    /**
     * The panel is made visible before the slide-in starts, and the flag is set at once so a quick
     * second tap hides it again.
     */
    private void showFailReason(){
        layoutFailReason.setVisibility(View.VISIBLE);
        Animation showAnimation = getShowAnimation();
        llReasonContainer.startAnimation(showAnimation);
        isShowFailReason = true;
    }

    private void hideFailReason(){
        // The flag is cleared before the animation starts, so a tap during the 400 ms slide-out
        // reopens the panel.
        isShowFailReason = false;
        Animation hideAnimation = getHideAnimation();
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel is only removed from layout after the slide-out ends; clearAnimation
                // drops the filled-after end state so the next show starts clean.
                layoutFailReason.setVisibility(View.GONE);
                llReasonContainer.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llReasonContainer.startAnimation(hideAnimation);
    }

    /**
     * Slides the container up from one of its own heights below its place and fades it in over 400
     * ms, slowing at the end. A 300 px tall container, for example, starts 300 px lower with alpha
     * 0 and ends at offset 0 with alpha 1.
     */
    private Animation getShowAnimation(){
        AnimationSet as = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        as.setDuration(400);
        as.addAnimation(translateAnimation);
        as.addAnimation(alphaAnimation);
        as.setFillAfter(true);
        as.setInterpolator(new DecelerateInterpolator());
        return as;
    }

    /**
     * Mirror of the show animation: moves down by the container's own height and fades to 0 over
     * 400 ms, speeding up.
     */
    private Animation getHideAnimation(){
        AnimationSet as = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        as.setDuration(400);
        as.setFillAfter(true);
        as.addAnimation(alphaAnimation);
        as.addAnimation(translateAnimation);
        as.setInterpolator(new AccelerateInterpolator());
        return as;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // imgPic is still null here when initView never ran because form was missing.
        unbindDrawables(imgPic);
    }
}
