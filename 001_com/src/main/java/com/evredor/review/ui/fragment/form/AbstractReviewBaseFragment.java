/*
 * Base class for review-form fragments: it plays form audio through the host activity's shared
 * player, keeps the run of correct answers used for coin messages, and toggles a form's collected
 * state on the server and in the local database. init, run from onCreate, takes the streak counter
 * and audio controller from a BaseReviewBookActivity host and sizes the content from the screen
 * width. Subclasses implement toVisible and toInvisible, which run only once the view exists and
 * the page is the one the user sees. They also implement the two audio hooks that
 * AudioPlayStateManager reaches through obtainedDuration and playEnded, and must bind imgCollect
 * before setCollectedState is used.
 */
package com.evredor.review.ui.fragment.form;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.DB.Mapping.course.CollectResult;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.RestClient;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.fragments.AbstractBaseFragment;
import com.evredor.review.ui.activity.BaseReviewBookActivity;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StringUtil;

import java.util.TreeMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class AbstractReviewBaseFragment extends AbstractBaseFragment implements
        AudioManager.OnAudioFocusChangeListener, AudioPlayStateManager.Observer {

    public static final String KEY_COURSE_CODE = "courseCode";
    public static final String KEY_FORM = "form";
    public static final String KEY_FORMS = "forms";

    protected static final String KEY_SLIDE_ID = "slideId";
    protected static final String KEY_MULTICHOICE_ANSWER = "multiChoiceAnswers";

    private static final String[] COINS_DESC = {"Good!", "Cool!", "Perfect!", "Amazing!"};

    protected BaseReviewBookActivity reviewActivity;

    // 1: show the phonetic sentence, otherwise the plain sentence
    protected int wordMode;

    // 连续答对的个数，用于显示金币
    public int continuousRightNum;

    protected ImageView imgCollect;

    /**
     * Set by the first getContinuousRightNum call so that a form's answer is counted once;
     * subclasses clear it again, as ReviewAutoSpeakFragment does in onNext.
     */
    public boolean hasLearn = false;
    /**
     * Bound to the Looper of the thread that constructs the fragment; subclasses clear its pending
     * messages when the page is hidden.
     */
    protected Handler handler = new Handler();

    /**
     * Content size in pixels, computed once in init and applied by subclasses to their layouts.
     */
    protected int width;
    protected int height;

    protected KuyuApplication app;

    protected GestureDetector gestureDetector;

    /**
     * Taken from the host activity; it stays null when the host is not a BaseReviewBookActivity,
     * and then every play and stop call below does nothing.
     */
    private AudioPlayController audioControl;

    /**
     * toVisible runs only when both flags are true; isViewCreated is set in onViewCreated and
     * isVisible in setUserVisibleHint.
     */
    protected boolean isViewCreated;
    protected boolean isVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        FragmentActivity context = getActivity();
        if (context != null && context instanceof BaseReviewBookActivity) {
            // The streak is read from the host, so the count carries on across pages instead of
            // restarting in each fragment.
            reviewActivity = (BaseReviewBookActivity) getActivity();
            continuousRightNum = reviewActivity.getContinuousRightNum();
            audioControl = reviewActivity.getAudioPlayController();
        }

        // Example: a 1080 px screen with a 40 px margin gives width 1080 - 80 = 1000 and height
        // (int)(1000 * 0.618) = 618.
        width = DensityUtils.getScreenWidth() - (int) getContext().getResources().getDimension(R.dimen.study_system_form_horizontal_margin) * 2;
        height = (int) (width * 0.618f);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set before onVisible so that a page already marked visible can start its
        // content now that its views exist.
        isViewCreated = true;
        // Registered with each created view and removed in onDestroyView.
        if (reviewActivity != null) {
            // Added only when the host is a BaseReviewBookActivity; the observer then receives the
            // obtainedDuration and playEnded callbacks.
            AudioPlayStateManager.getInstance().addObserver(this);
        }
        onVisible();
    }

    /**
     * 连续答对的个数
     *
     * @param isTrue 答对为true
     * @return 连续答对的个数
     */
    public int getContinuousRightNum(boolean isTrue) {
        // Only the first call per form counts. A right answer extends the streak (2 becomes 3) and
        // a wrong one resets it to 0, and the value is written back to the host so the next page
        // continues from it. Later calls return 0 until hasLearn is cleared.
        if (!hasLearn) {
            hasLearn = true;

            if (isTrue) {
                continuousRightNum++;
            } else {
                continuousRightNum = 0;
            }

            if (reviewActivity != null) {
                reviewActivity.setContinuousRightNum(continuousRightNum);
            }

            return continuousRightNum;
        }

        return 0;
    }

    protected String getCoinsDesc() {
        // Example: a streak of 4 falls in the 3–4 band and gives "Cool!", 7 or more gives
        // "Amazing!", and anything below 3, including 0, gives "Good!".
        if (continuousRightNum < 3) {
            return COINS_DESC[0];
        } else if (continuousRightNum >= 3 && continuousRightNum < 5) {
            return COINS_DESC[1];
        } else if (continuousRightNum >= 5 && continuousRightNum < 7) {
            return COINS_DESC[2];
        } else {
            return COINS_DESC[3];
        }
    }

    public void mediaPlayer(String soundPath) {
        play(soundPath, false);
    }

    public void mediaPlayerSlowSpeed(String soundPath) {
        play(soundPath, true);
    }

    public void play(String soundPath) {
        // Unlike mediaPlayer, this skips null or empty paths instead of passing them to the
        // controller.
        if (!TextUtils.isEmpty(soundPath)) {
            play(soundPath, false);
        }
    }

    private void play(String soundPath, boolean isSlowSpeed) {
        // Prepares the sound before starting it; without a controller both steps are skipped.
        if (audioControl != null) {
            audioControl.onPrepare(soundPath, isSlowSpeed);
            audioControl.start();
        }
    }

    private void playRawRes(int rawResId) {
        // Same prepare-then-start sequence, used for the bundled correct, error and click sounds
        // below.
        if (audioControl != null) {
            audioControl.onPrepareRawRes(rawResId);
            audioControl.start();
        }
    }

    public void successSound() {
        playRawRes(R.raw.sound_form_correct);
    }

    public void failedSound() {
        playRawRes(R.raw.error);
    }

    public void clickSound() {
        playRawRes(R.raw.utlcc_click);
    }

    public void stopPlayAudio() {
        if (audioControl != null) {
            audioControl.stop();
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a destroyed view gets no more playback
        // callbacks.
        AudioPlayStateManager.getInstance().removeObserver(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super stores it. When the page is hidden, audio is stopped
        // before onInVisible so the sound does not carry over to the next page.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            stopPlayAudio();
            onInVisible();
        }
    }

    protected void onVisible() {
        // Whichever of onViewCreated and setUserVisibleHint comes last triggers toVisible, since
        // both conditions must hold.
        if (!isViewCreated || !isVisible) return;

        toVisible();
    }

    protected void onInVisible() {
        // Needs a created view and isVisible false, so a page hidden before its view exists never
        // reaches toInvisible.
        if (!isViewCreated || isVisible) return;

        toInvisible();
    }

    protected abstract void toVisible();

    protected abstract void toInvisible();

    @Override
    public void obtainedDuration(String url, long duration) {
        // Callbacks with an empty url are dropped, so subclasses only see real urls.
        if (!TextUtils.isEmpty(url)) {
            updateAudioDuration(url, duration);
        }
    }

    @Override
    public void playEnded(String url) {
        if (!TextUtils.isEmpty(url)) {
            stopPlay(url);
        }
    }

    protected abstract void updateAudioDuration(String url, long duration);

    protected abstract void stopPlay(String url);

    protected void collection(final String formCode, final String courseCode) {
        // The 16-character request id and the timestamp go into the signed map and also into the
        // request, so the sign covers the same values the call carries.
        String randomKey = StringUtil.generateRandomString(16);
        String timestamp = DateUtils.getDetailTime();
        // TreeMap keeps the parameters sorted by key when generateSign reads them; form_code
        // enters the signed map only when it is non-empty, while the request always passes
        // wrapString(formCode).
        TreeMap<String, Object> paramses = new TreeMap<String, Object>();
        paramses.put("appKey", "APP_KEY_PLACEHOLDER");
        paramses.put("reqId", randomKey);
        paramses.put("timeStamp", timestamp);
        paramses.put("device_id", user.getDeviceid());
        paramses.put("user_id", user.getUserId());
        paramses.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(formCode)) {
            paramses.put("form_code", formCode);
        }

        RestClient.getApiService().collectionForms("APP_KEY_PLACEHOLDER",
                StringUtil.generateSign(paramses), randomKey, timestamp, user.getDeviceid(),
                user.getUserId(), user.getVerify(), StringUtil.wrapString(formCode), new Callback<Success>() {
                    @Override
                    public void success(Success t, Response response) {
                        // The local record and the host's state change only after the server
                        // reports success; on failure nothing is recorded.
                        if (t != null && t.isSuccess()) {

                            CollectResult result = new CollectResult();
                            result.setFormCode(formCode);
                            result.setCourseCode(courseCode);
                            result.setUserId(user.getUserId());

                            CollectResultEngine.collect(result);

                            // The reply may arrive after the host has begun finishing, so the host
                            // is only updated while it is not finishing.
                            if (reviewActivity != null && !reviewActivity.isFinishing()) {
                                reviewActivity.setCollection(formCode);
                            }
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }

    protected void cancelCollection(final String formCode, final String courseCode) {
        String randomKey = StringUtil.generateRandomString(16);
        String timestamp = DateUtils.getDetailTime();
        TreeMap<String, Object> paramses = new TreeMap<String, Object>();
        paramses.put("appKey", "APP_KEY_PLACEHOLDER");
        paramses.put("reqId", randomKey);
        paramses.put("timeStamp", timestamp);
        paramses.put("device_id", user.getDeviceid());
        paramses.put("user_id", user.getUserId());
        paramses.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(formCode)) {
            paramses.put("form_code", formCode);
        }

        RestClient.getApiService().cancelCollect("APP_KEY_PLACEHOLDER",
                StringUtil.generateSign(paramses), randomKey, timestamp, user.getDeviceid(),
                user.getUserId(), user.getVerify(), StringUtil.wrapString(formCode), new Callback<Success>() {
                    @Override
                    public void success(Success t, Response response) {
                        // On success the user, course and form codes are passed to
                        // CollectResultEngine.cancelCollection, and the host is told through
                        // setCancelCollection.
                        if (t != null && t.isSuccess()) {
                            CollectResultEngine.cancelCollection(user.getUserId(), courseCode,
                                    formCode);
                            if (reviewActivity != null && !reviewActivity.isFinishing()) {
                                reviewActivity.setCancelCollection(formCode);
                            }
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }

    protected void setCollectedState(String courseCode, String formCode) {
        // Reads the local CollectResultEngine record, not the server; imgCollect must already be
        // bound by the subclass.
        if (CollectResultEngine.hasCollected(user.getUserId(), courseCode, formCode)) {
            imgCollect.setImageResource(R.drawable.img_form_collected);
        } else {
            imgCollect.setImageResource(R.drawable.img_form_collect);
        }
    }

}
