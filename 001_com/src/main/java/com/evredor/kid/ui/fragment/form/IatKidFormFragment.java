/*
 * Runs one read-aloud form in a kid lesson, with optional iFlytek speech scoring, and relies on
 * inherited fields such as audioLayout, form and activity. newInstance packs the form, the codes
 * and the index into arguments, which onCreate reads back before calling getSentence. The fragment
 * listens to the audio layout for scores and expand animations. When the scoring layout opens, it
 * either starts scoring or falls back to plain playback, depending on network, membership and a
 * stored trial count. onNext records the outcome with the activity and uploads any recording.
 */
package com.evredor.kid.ui.fragment.form;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.SpeechError;
import com.evredor.DB.Mapping.course.KidForm;
import com.evredor.R;
import com.evredor.component.audio.record.listener.IAnimListener;
import com.evredor.component.audio.record.listener.IScoreListener;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.component.upload.UploadRecordModel;
import com.evredor.component.upload.UploadRecordService;
import com.evredor.ifly.model.IatResult;
import com.evredor.speechScore.ui.activity.EvaluationGuideActivity;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.view.toast.CustomToast;

/**
 * @Description iflyTek语音评测形式
 */
public class IatKidFormFragment extends IflyBaseMiniFormFragment
        implements IScoreListener,IAnimListener {

    /**实例化*/
    public static IatKidFormFragment newInstance(int index,KidForm form,String courseCode
            ,String contentType,String partId){
        Bundle bundle = new Bundle();
        IatKidFormFragment iatKidFormFragment = new IatKidFormFragment();
        bundle.putSerializable(KEY_FORM, form);
        bundle.putString(KEY_COURSE_CODE,courseCode);
        bundle.putString(KEY_CONTENT_TYPE,contentType);
        bundle.putString(KEY_PART_ID,partId);
        bundle.putInt(KEY_INDEX,index);
        iatKidFormFragment.setArguments(bundle);
        return iatKidFormFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            form = (KidForm) arguments.getSerializable(KEY_FORM);
            courseCode = arguments.getString(KEY_COURSE_CODE);
            contentType = arguments.getString(KEY_CONTENT_TYPE);
            partId = arguments.getString(KEY_PART_ID);
            index = arguments.getInt(KEY_INDEX);
        }

        // Called only after the arguments are read, so it runs with this form's values.
        getSentence();
    }

    @Override
    public void setListener() {
        //分数，动画监听
        audioLayout.setScoreListener(this);
        audioLayout.setAnimListener(this);
    }

    @Override
    public int getRecordLayoutId() {
        // Scoring courses get the Iat record layout and all other courses get the plain one;
        // onAvatarViewClick also returns early for the plain ones.
        if(LanguageEvaluatingUtil.isIat(courseCode)) {
            return R.layout.layout_kid_iat_audio_record;
        }else {
            return R.layout.layout_kid_normal_audio_record;
        }
    }

    @Override
    public void onAvatarViewClick() {
        //语音评测的点击事件
        if (!NetUtil.isNetworkOk(mContext)) {
            CustomToast.showBlackToast(getString(R.string.no_network_tip_for_chlidren));
            return;
        }
        //如果是非语音评测，则不加载
        if(!LanguageEvaluatingUtil.isIat(courseCode)) {
            return;
        }

        //如果是非会员，引导去开通
        if(!isMember()){
            EvaluationGuideActivity.newInstance(getLifecycleActivity(),"跟读题VIP专属智能评分");
            return;
        }

        //评分结果为空时，提示重新录音
        if (iatResult == null) {
            CustomToast.showBlackToast(getString(R.string.study_system_scoring_tip_record_again));
        }
    }

    @Override
    public void onIatSuccess(IatResult result) {
        //评测结果处理
        this.iatResult = result;
        // The form code and sound are stamped on the result so that onNext can store and upload it
        // with the right form.
        iatResult.setFormCode(form.getFormCode());
        iatResult.setUrlSound(form.getSound());
        if (result.getState() == 1) {
            SpannableString iatSpanString = LanguageEvaluatingUtil.getIatSpanString(iatResult);
            tvSentence.setText(iatSpanString, TextView.BufferType.SPANNABLE);
            LanguageEvaluatingUtil.setClickSpan(activity,tvSentence,courseCode,3);
            // LinkMovementMethod is needed for the click spans on tvSentence to receive taps.
            tvSentence.setMovementMethod(LinkMovementMethod.getInstance());
            setResultAnim(result.getScore(), iatSpanString);
        } else {//录音没说话
            tvScore.setVisibility(View.GONE);
            playResultAnim(R.drawable.img_evaluation_no_record, null);
            playRawRes(R.raw.evaluation_no_record);
        }
    }

    @Override
    public void onError(SpeechError speechError) {

    }

    @Override
    public void onNormalExpandAnimEnd() {
        // 普通题录音界面处理

    }

    @Override
    public void onIatExpandAnimEnd() {
        // 跟读题录音界面处理
        if (!NetUtil.isNetworkOk(mContext)) {
            // The toast is shown once, because clearing the activity flag makes later forms skip
            // it; playback still falls back to the plain mode every time.
            if (activity.isAutoShowNetworkError()) {
                activity.setAutoShowNetworkError(false);//已经提示过，后续不再提示
                CustomToast.showBlackToast(getString(R.string.no_network_tip_for_chlidren));
            }
            //无网络时，跟读题切换成普通题
            audioLayout.play();
            return;
        }

        int iatExperienceLimit = PreferenceUtil.getInt("IatExperienceLimit", 0);

        // Non-members are blocked only when the stored count exceeds 3. For example, a count of 3
        // still starts scoring, while 4 plays normally and shows the VIP tip; members always start
        // scoring.
        if (!isMember() && iatExperienceLimit > 3) {//非会员超过试用次数后，不能直接使用机器测试
            //VIP 提示
            audioLayout.play();
            audioLayout.showVipTip();
        } else {
            audioLayout.startIat();
        }
    }

    @Override
    public void onNext() {
        // A non-empty audioPath means something was recorded, so the form counts as 1 and is added
        // to the repeat list; otherwise it counts as 0.
        if (!TextUtils.isEmpty(audioPath)) {
            activity.addFormResult(form.getFormCode(), 1);
            activity.addRepeatForm(form.getFormCode());
            if (iatResult != null && iatResult.getState() == 1) {//评分记录成功后才存入并上传结果
                activity.addIatResult(index, iatResult);
                activity.addIatScore(form.getFormCode(), iatResult.getScore());
            }
            // 上传录音
            UploadRecordModel record = new UploadRecordModel(audioPath, form.getUuid(), form.getFormCode(), duration, iatResult);
            UploadRecordService.uploadRecord(user, record);
        } else {
            activity.addFormResult(form.getFormCode(), 0);
        }
        // The record layout is reset on every next, whether or not anything was recorded.
        audioLayout.reset(false);
    }
}
