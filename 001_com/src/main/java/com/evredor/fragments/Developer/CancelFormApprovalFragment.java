/*
 * Shows one locally stored edit form and lets the reviewer reject it with reasons. onCreate reads
 * the form code from the arguments. onCreateView loads the current user and the matching EditForm
 * row, then binds and fills the views; if either is missing, the host activity is finished and no
 * views are wired. Reason chips and the free-text box feed wordReason, soundReason and etOther,
 * and these also decide whether the OK button is grey or green. OK turns the reasons into JSON and
 * submits them; a successful reply marks the form failed in the UI, the local database and the
 * host's title.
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

public class CancelFormApprovalFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvCancelApproval, tvOk, tvCancel, tvWord1, tvWord2, tvSound1, tvSound2;

    private TextView tvSentence, tvLocalism, tvAuditState;
    private RoundAngleImageView imgPic;
    private ImageView imgAuditState;

    private PlayVoiceCircleView playSoundView;

    private View layoutFailReason, llReasonContainer;

    private EditText etOther;

    /**
     * Form code from the fragment arguments; without arguments it stays empty, and initData then
     * finishes the activity.
     */
    private String code = "";

    private User user;
    private CircleProgressDialog dialog;
    /**
     * The EditForm row for code and the current user; when it is null the views are never bound,
     * so every method that touches a view assumes it is set.
     */
    private EditForm form;

    /**
     * True while the fail-reason panel is shown or sliding in; hideFailReason clears it before its
     * animation starts, so a tap on the cancel-approval button during hiding opens the panel
     * again.
     */
    private boolean isShowFailReason = false;

    /**
     * Labels of the chips last tapped; each click re-reads the chip text, so these copy the labels
     * and do not record whether a chip is selected.
     */
    private String word1 = "", word2 = "", sound1 = "", sound2 = "";
    /**
     * Selected word and sound reasons in tap order; chooseReasons toggles entries by text, so each
     * label appears at most once.
     */
    private List<String> wordReason = new ArrayList<>();
    private List<String> soundReason = new ArrayList<>();
    /**
     * Readable reason text derived in constructFailReasons and shown beside the fail icon by
     * updateAuditionView(-1).
     */
    private String failReasons = "";
    private static final int RESULT_OK = 0;
    private static final int RESULT_FAIL = 1;
    /**
     * Blue used to tint a selected chip; TEXT_COLOR is the grey for unselected chips and their
     * text.
     */
    private static final int BACK_BG = 0xFF54A2FC;
    private static final int TEXT_COLOR = 0xFFBBBBBB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields null, which TextUtils.isEmpty in initData treats like an empty
            // code.
            code = getArguments().getString("code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.item_edit_form_cancel_audition, container, false);
        initData();
        // Without a form the activity is already being finished, so the inflated layout is
        // returned with nothing bound to it.
        if (form == null) {
            return rootView;
        }
        initView(rootView);
        updateView();
        return rootView;
    }

    /**
     * exit() only asks the activity to finish and does not return, so each check returns after
     * it; onCreateView then skips building the views when no form was loaded.
     */
    protected void initData() {

        user = KuyuApplication.getUser_2();
        if (user == null) {
            exit();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            exit();
            return;
        }
        // Matches rows on both the code and the current user's id; only the first match is used.
        List<EditForm> forms = EditForm.find(EditForm.class,
                "code = ? and userid = ?", code, user.getUserId());
        if (CommonUtils.isListValid(forms)) {
            form = forms.get(0);
        }
        if (form == null) {
            exit();
        }
    }

    public void initView(View v) {
        tvCancelApproval = (TextView) v.findViewById(R.id.tv_cancel_approval);
        tvCancelApproval.setOnClickListener(this);
        imgPic = (RoundAngleImageView) v.findViewById(R.id.img_pic);
        tvSentence = (TextView) v.findViewById(R.id.tv_original_sentence);
        tvLocalism = (TextView) v.findViewById(R.id.et_localism_sentence);
        imgAuditState = (ImageView) v.findViewById(R.id.img_audit_state);
        tvAuditState = (TextView) v.findViewById(R.id.tv_audit_state);

        ((TextView) v.findViewById(R.id.tv_original_tip)).setText(getString(R.string.map_origin) + ":");
        ((TextView) v.findViewById(R.id.tv_localism_tip)).setText(form.getCourse_province() + ":");

        playSoundView = (PlayVoiceCircleView) v.findViewById(R.id.play_sound_view);

        layoutFailReason = v.findViewById(R.id.layout_audition_fail);
        llReasonContainer = v.findViewById(R.id.ll_reason_container);
        tvOk = (TextView) v.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(this);
        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvWord1 = (TextView) v.findViewById(R.id.tv_word1);
        tvWord1.setOnClickListener(this);
        tvWord2 = (TextView) v.findViewById(R.id.tv_word2);
        tvWord2.setOnClickListener(this);
        tvSound1 = (TextView) v.findViewById(R.id.tv_sound1);
        tvSound1.setOnClickListener(this);
        tvSound2 = (TextView) v.findViewById(R.id.tv_sound2);
        tvSound2.setOnClickListener(this);

        // SRC_IN tints each chip background grey, so all four start in the same look that
        // chooseReasons gives a deselected chip.
        tvWord1.getBackground().setColorFilter(TEXT_COLOR, PorterDuff.Mode.SRC_IN);
        tvWord2.getBackground().setColorFilter(TEXT_COLOR, PorterDuff.Mode.SRC_IN);
        tvSound1.getBackground().setColorFilter(TEXT_COLOR, PorterDuff.Mode.SRC_IN);
        tvSound2.getBackground().setColorFilter(TEXT_COLOR, PorterDuff.Mode.SRC_IN);

        etOther = (EditText) v.findViewById(R.id.et_other);
        etOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // OK is green when at least one chip is selected or the trimmed text is non-empty;
                // for example, text of only spaces with no chips keeps it grey. chooseReasons
                // applies the same rule after chip taps.
                String otherStr = etOther.getText().toString().trim();
                if (TextUtils.isEmpty(otherStr) && !CommonUtils.isListValid(wordReason) && !CommonUtils.isListValid(soundReason)) {
                    tvOk.setBackgroundResource(R.drawable.shape_gary_full);
                } else {
                    tvOk.setBackgroundResource(R.drawable.shape_green_full);
                }
            }
        });
    }

    private void updateView() {
        ImageLoader.show(getActivity(), form.getImage(), R.drawable.talkmate_bg, R.drawable.talkmate_bg, imgPic, false);
        tvSentence.setText(form.getTemplateSentence());
        tvLocalism.setText(form.getSentence());
        playSoundView.setSoundUrl(form.getSound());

        // Status 2 shows the approved state and -1 the failed state; any other status hides both
        // state views.
        if (form.getStatus() == 2) {
            updateAuditionView(2);
        } else if (form.getStatus() == -1) {
            updateAuditionView(-1);
        } else {
            imgAuditState.setVisibility(View.INVISIBLE);
            tvAuditState.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_approval:
                // A tap that ClickCheckUtils.isFastClick(500) reports as fast is dropped;
                // otherwise this button toggles the fail-reason panel.
                if (!ClickCheckUtils.isFastClick(500)) {
                    if (!isShowFailReason) {
                        showFailReason();
                    } else {
                        hideFailReason();
                    }
                }
                break;
            case R.id.tv_cancel:
                if (!ClickCheckUtils.isFastClick(500)) {
                    hideFailReason();
                }
                break;
            // Chip taps are not passed through isFastClick; each tap toggles the chip's label in
            // its list, so tapping tvWord1 twice adds and then removes its text.
            case R.id.tv_word1:
                word1 = tvWord1.getText().toString();
                chooseReasons(wordReason,tvWord1,word1);
                break;
            case R.id.tv_word2:
                word2 = tvWord2.getText().toString();
                chooseReasons(wordReason,tvWord2,word2);
                break;
            case R.id.tv_sound1:
                sound1 = tvSound1.getText().toString();
                chooseReasons(soundReason,tvSound1,sound1);
                break;
            case R.id.tv_sound2:
                sound2 = tvSound2.getText().toString();
                chooseReasons(soundReason,tvSound2,sound2);
                break;
            // OK only ever submits a rejection; checkResult ignores any result other than
            // RESULT_FAIL.
            case R.id.tv_ok:
                if (!ClickCheckUtils.isFastClick(500)) {
                    checkResult(RESULT_FAIL);
                }
                break;
        }
    }

    private void exit() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Returns without sending when nothing was chosen or typed, the same case that keeps OK grey;
     * otherwise the reasons are serialised and submitted.
     */
    private void checkResult(int result) {
        if (result == RESULT_FAIL) {
            String otherStr = etOther.getText().toString().trim();
            if ((TextUtils.isEmpty(otherStr) && !CommonUtils.isListValid(wordReason) && !CommonUtils.isListValid(soundReason))) {
                return;
            }
            String advice = constructFailReasons(otherStr);
            auditForm(advice);
        }
    }

    /**
     * Packs both reason lists and the trimmed other text into an AuditAdvice and turns it into
     * JSON with Gson; the same JSON feeds AuditAdvice.getReasonStr for the on-screen text. If Gson
     * throws, advice stays empty and auditForm sends nothing; if only getReasonStr throws,
     * failReasons keeps its previous value.
     */
    private String constructFailReasons(String otherStr) {
        AuditAdvice auditAdvice = new AuditAdvice();
        auditAdvice.setSentence(wordReason);
        auditAdvice.setSound(soundReason);
        auditAdvice.setOther(otherStr);
        String advice = "";
        try {
            advice = new Gson().toJson(auditAdvice);
            failReasons = AuditAdvice.getReasonStr(advice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return advice;
    }

    /**
     * Toggles word in reasonList: a label already in the list is removed (grey text, outline
     * tinted grey), and a new one is added (white text, filled shape tinted blue). The tint comes
     * after setBackgroundResource because the new drawable replaces the tinted one. The OK colour
     * is then worked out again from both lists and the text box.
     */
    private void chooseReasons(List<String> reasonList, TextView reasonView, String word) {
        if (reasonList.contains(word)) {
            reasonList.remove(word);
            reasonView.setTextColor(TEXT_COLOR);
            reasonView.setBackgroundResource(R.drawable.oblong_empty);
            reasonView.getBackground().setColorFilter(TEXT_COLOR, PorterDuff.Mode.SRC_IN);
        } else {
            reasonList.add(word);
            reasonView.setTextColor(Color.WHITE);
            reasonView.setBackgroundResource(R.drawable.oblong_fill);
            reasonView.getBackground().setColorFilter(BACK_BG, PorterDuff.Mode.SRC_IN);
        }
        String otherStr = etOther.getText().toString().trim();
        if (TextUtils.isEmpty(otherStr) && !CommonUtils.isListValid(wordReason) && !CommonUtils.isListValid(soundReason)) {
            tvOk.setBackgroundResource(R.drawable.shape_gary_full);
        } else {
            tvOk.setBackgroundResource(R.drawable.shape_green_full);
        }
    }

    private void auditForm(String advice) {
        // Empty advice only happens when serialisation failed in constructFailReasons.
        if (TextUtils.isEmpty(advice)) {
            return;
        }
        // The progress dialog is created lazily and set to null once dismissed, so each submission
        // builds a fresh one.
        if (dialog == null) {
            dialog = new CircleProgressDialog(getActivity(), getString(R.string.submitting));
        }
        dialog.show();
        // Sends the rejection with the user's device id, verify value and user id, the form code,
        // the literal "N" and the advice JSON.
        RestClient.getApiService().auditFormFail(user.getDeviceid(), user.getVerify(), user.getUserId(), form.getCode(), "N", advice,
                new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        // UI work is skipped once the activity is gone or finishing, but the local
                        // record below is still updated on a successful reply.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                                dialog = null;
                            }
                            if (success != null && success.isSuccess()) {
                                ImageToast.rightToast(getString(R.string.audition_ok));
                                updateAuditionView(-1);
                            }
                        }

                        if (success != null && success.isSuccess()) {
                            updateLocalData(-1, advice);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // On failure only the dialog closes; the panel stays open with the chosen
                        // reasons.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                });
    }

    /**
     * Closes an open fail-reason panel first, then shows the state for status: 2 gives a green
     * approved label, -1 gives red text from failReasons, and anything else hides both views.
     */
    private void updateAuditionView(int status) {
        if (isShowFailReason) {
            hideFailReason();
        }
        switch (status) {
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
                tvAuditState.setText(failReasons);
                break;
            default:
                imgAuditState.setVisibility(View.INVISIBLE);
                tvAuditState.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Writes the new status and advice into the form row and saves it. The host must be an
     * EditorFormActivity, since the cast runs before the null check and throws for any other host
     * type.
     */
    private void updateLocalData(int status, String advice) {
        form.setStatus(status);
        form.setAudit_advice(advice);
        form.save();
        EditorFormActivity activity = (EditorFormActivity) getActivity();
        if (activity != null) {
            activity.updateTitle(status);
        }
    }

    /**
     * The panel becomes visible before the slide-in starts so the animation can be seen;
     * hideFailReason makes it GONE only when its own animation ends.
     */
    private void showFailReason() {
        layoutFailReason.setVisibility(View.VISIBLE);
        Animation showAni = getShowAnimation();
        llReasonContainer.startAnimation(showAni);
        isShowFailReason = true;
    }

    private void hideFailReason() {
        isShowFailReason = false;
        Animation hideAni = getHideAnimation();
        hideAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // clearAnimation drops the fillAfter end state (moved down, fully transparent), so
                // the next showFailReason starts from the normal position.
                layoutFailReason.setVisibility(View.GONE);
                llReasonContainer.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llReasonContainer.startAnimation(hideAni);
    }

    /**
     * Slides the container up from one own height below to its place while fading from 0 to 1 over
     * 400 ms, decelerating; fillAfter keeps the final frame.
     */
    private Animation getShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation tAni = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation aAni = new AlphaAnimation(0, 1.0f);
        set.setDuration(400);
        set.addAnimation(tAni);
        set.addAnimation(aAni);
        set.setFillAfter(true);
        set.setInterpolator(new DecelerateInterpolator());
        return set;
    }

    /**
     * Mirror of the show animation: slides down by one own height and fades out over 400 ms,
     * accelerating; fillAfter holds the hidden frame until onAnimationEnd clears it.
     */
    private Animation getHideAnimation() {
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation tAni = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);
        AlphaAnimation aAni = new AlphaAnimation(1.0f, 0);
        set.setDuration(400);
        set.setFillAfter(true);
        set.addAnimation(aAni);
        set.addAnimation(tAni);
        set.setInterpolator(new AccelerateInterpolator());
        return set;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the picture view to the inherited unbindDrawables.
        unbindDrawables(imgPic);
    }
}
