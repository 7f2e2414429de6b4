/*
 * Runs a text translation screen: the user picks source and target language labels, types text,
 * and a tap on the translate area sends that text with both labels to the translation SDK. Labels
 * become SDK Language values through languageMap, which is built from the enum's display names.
 * The SDK answers asynchronously through a TranslateListener that posts a Message to the
 * fragment's Handler, which shows the result and records fromText and toText. Those fields and the
 * saved Translate object feed the speak, follow-read and copy buttons, while language choices come
 * from the swap animation or an EventBus SELECT_COUNTY event and are saved under "transLanFrom"
 * and "transLanTo".
 */
package com.evredor.translate.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.databinding.FragmentTranslateBinding;
import com.evredor.translate.event.EventCode;
import com.evredor.translate.event.MessEvent;
import com.evredor.translate.ui.CameraNewActivity;
import com.evredor.translate.ui.TranslateActivity;
import com.evredor.translate.ui.base.BaseAudioPlayerFragment;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.guide.listener.AnimationListenerAdapter;
import com.evredor.view.mentionviews.TextCommonUtils;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every clickable view in initView routes here; onClick switches on the view id, and most branches
 * first require a working network.
 */
public class TranslateFragment extends BaseAudioPlayerFragment implements View.OnClickListener {

    private FragmentTranslateBinding binding;
    /**
     * Set in onAttach by casting the host context, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    private TranslateActivity activity;
    private FollowReadFragment followReadFragment;

    /**
     * Last successful SDK result; null before the first result and after clear, and both hear
     * buttons return early while it is null.
     */
    private Translate translate = null;
    /**
     * Language labels currently shown in tvFirst and tvSecond; they are also passed to the picker
     * dialog and saved to preferences.
     */
    private String fistText;
    private String secondText;
    /**
     * Input and translated text of the last result shown, written only by the Handler and reset to
     * "" on clear; used in tracking maps and as follow-read text.
     */
    private String fromText = "";
    private String toText = "";

    /**
     * Keyed by Language.getName(), and looked up with the label text, so a label matching no name
     * gives null.
     */
    private Map<String, Language> languageMap = new HashMap<String, Language>();

    public static TranslateFragment newInstance() {
        return new TranslateFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (TranslateActivity) context;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Page start and end are paired with visibility so the analytics page time covers only the
        // visible span.
        MobclickAgent.onPageStart("Home_NavigationBar_Translation");
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        MobclickAgent.onPageEnd("Home_NavigationBar_Translation");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the context's inflater and no parent view, so layout params from the
        // container are not applied.
        binding = FragmentTranslateBinding.inflate(LayoutInflater.from(getContext()));
        // onCreateView can run again for the same instance when the view is recreated, and
        // registering twice would throw, so registration is guarded; it is undone only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initLanguage();
        initView();
        // initData must come after initView because it sets text and visibility on the bound
        // views.
        initData();
        return binding.getRoot();
    }

    private void initLanguage() {
        // getEnumConstants returns every constant of the Language enum in declaration order.
        Language[] languages = Language.class.getEnumConstants();
        for (Language l : languages) {
            // If two constants share a name, the later one replaces the earlier in the map.
            languageMap.put(l.getName(), l);
        }
    }

    private void initView() {
        //设置字体
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "GoogleSans_Bold.ttf");
        binding.tvFirst.setTypeface(typeface);
        binding.tvSecond.setTypeface(typeface);

        binding.tvFirst.setOnClickListener(this);
        binding.ivFirst.setOnClickListener(this);
        binding.ivReplace.setOnClickListener(this);
        binding.tvSecond.setOnClickListener(this);
        binding.ivSecond.setOnClickListener(this);
        binding.ivTextHear.setOnClickListener(this);
        binding.ivTextRead.setOnClickListener(this);
        binding.ivTextClear.setOnClickListener(this);
        binding.tvTranslateText.setOnClickListener(this);
        binding.ivTranslationHear.setOnClickListener(this);
        binding.ivTranslationRead.setOnClickListener(this);
        binding.ivTranslationCopy.setOnClickListener(this);
        binding.llCamera.setOnClickListener(this);
        binding.llTranslation.setOnClickListener(this);

        binding.tvCameraTranslate.setTypeface(KuyuApplication.mediumTypeface);

        // playUri and stopPlay both skip their work if this controller is null.
        audioPlayController = AudioPlayController.getAudioPlayController();

        // Lets a long result scroll inside the TextView; the clear button resets that scroll to
        // the top.
        binding.tvTranslateText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Hides the soft keyboard as soon as the input field loses focus.
        binding.etInputText.setOnFocusChangeListener((view, hasFocus) -> {
            if(!hasFocus){
                InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE) ;
                imm.hideSoftInputFromWindow(binding.etInputText.getWindowToken(),0);
            }
        });

        binding.etInputText.clearFocus();
    }

    private void initData() {
        editTranslationModule(1);
        // When nothing is saved, both sides fall back to the same default label.
        fistText = PreferenceUtil.getString("transLanFrom", "自动"); //自动
        secondText = PreferenceUtil.getString("transLanTo", "自动");
        binding.tvFirst.setText(fistText);
        binding.tvSecond.setText(secondText);


    }

    /**
     * Reads the labels from the TextViews, not from fistText and secondText; every shown path sets
     * both together, so they agree. The SDK is given an empty target text.
     */
    public void startTranslte(String content) {
        String label_from = binding.tvFirst.getText().toString().trim();
        String label_to = binding.tvSecond.getText().toString().trim();
        startTranslate(label_from, label_to, content, "");
    }

    /**
     * 翻译模块布局（1#输入翻译的文本 | 2#翻译后的文本）
     *
     * @param type 1 | 2
     */
    private void editTranslationModule(int type) {
        // Type 1 is the empty state: action icons and the result area are hidden and the camera
        // entry shows; any other value shows the result area and hides the camera entry.
        if (1 == type) {
            binding.ivTextHear.setVisibility(View.GONE);
            binding.ivTranslationHear.setVisibility(View.GONE);
            binding.ivTextRead.setVisibility(View.GONE);
            binding.ivTranslationRead.setVisibility(View.GONE);
            binding.ivTextClear.setVisibility(View.GONE);
            binding.ivTranslationCopy.setVisibility(View.GONE);
            binding.tvTranslateText.setVisibility(View.GONE);
            binding.tvTranslationHint.setVisibility(View.GONE);
            binding.llCamera.setVisibility(View.VISIBLE);
            binding.tvFollowReadHint.setVisibility(View.GONE);
            binding.tvFollowReadHint1.setVisibility(View.GONE);
        } else {
            binding.ivTextHear.setVisibility(View.VISIBLE);
            binding.ivTranslationHear.setVisibility(View.VISIBLE);
            binding.ivTextRead.setVisibility(View.VISIBLE);
            binding.ivTranslationRead.setVisibility(View.VISIBLE);
            binding.ivTextClear.setVisibility(View.VISIBLE);
            binding.ivTranslationCopy.setVisibility(View.VISIBLE);
            binding.tvTranslateText.setVisibility(View.VISIBLE);
            binding.tvTranslationHint.setVisibility(View.VISIBLE);
            binding.llCamera.setVisibility(View.GONE);
            binding.tvFollowReadHint.setVisibility(View.VISIBLE);
            binding.tvFollowReadHint1.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public String genJsonLog() {
        return null;
    }

    @Override
    public void onClick(View view) {
        boolean isNetWorkOk;
        // Checked once per click, even for branches such as copy and clear that do not use it.
        isNetWorkOk = NetUtil.isNetworkOk(getLifecycleActivity());
        switch (view.getId()) {
            case R.id.iv_first:
            case R.id.tv_first:
                if (!isNetWorkOk) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                stopPlay();
                // The picker does not return a value here; its choice comes back through
                // onMessEvent as a SELECT_COUNTY event.
                SelectCountyFragment.newInstance(fistText, secondText, 1, fistText, 1).show(getChildFragmentManager(), "");
                AppTrackUtils.uploadPageAction(getLifecycleActivity(), "Translation_ChooseLanguage_TextLanguage");
                break;
            case R.id.iv_replace:
                if (!isNetWorkOk) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                startReplaceLanguagesAnim();
                break;
            case R.id.iv_second:
            case R.id.tv_second:
                if (!isNetWorkOk) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                stopPlay();
                SelectCountyFragment.newInstance(fistText, secondText, 2, secondText, 1).show(getChildFragmentManager(), "");
                AppTrackUtils.uploadPageAction(getLifecycleActivity(), "Translation_ChooseLanguage_TtargetLanguage");
                break;
            case R.id.iv_text_clear:
                // Clearing drops the saved result and both texts, so hear buttons do nothing until
                // a new translation arrives.
                binding.etInputText.setText("");

                translate = null;
                fromText = "";
                toText = "";
                editTranslationModule(1);
                stopPlay();
                binding.tvTranslateText.scrollTo(0,0);
                break;
            case R.id.iv_text_hear:
                if (translate == null) {
                    return;
                }
                if (!isNetWorkOk) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                HashMap<String, String> playMap = new HashMap<>();
                playMap.put("from", fromText);
                playMap.put("lan", toText);
                AppTrackUtils.uploadPageAction(getLifecycleActivity(), "Translation_TextTranslation_PlayVoice", playMap);
                // A result may carry no speech URL for the source text; then a toast is shown
                // instead of playback.
                if (TextUtils.isEmpty(translate.getSpeakUrl())) {
                    CustomToast.showBlackToast(activity.getResources().getString(R.string.not_supported_sound_yet));
                } else {
                    playUri(translate.getSpeakUrl());
                }
                break;
            case R.id.iv_text_read:
                stopPlay();
                // fromText is "" until the first result arrives, so the dialog can open with empty
                // text.
                showFollowReadDialog(fromText);
                AppTrackUtils.uploadPageAction(getLifecycleActivity(), "Translation_TextTranslation_Read", "from", "文本翻译");
                break;
            case R.id.iv_translation_copy:
                // Copies what is shown, so an empty or whitespace-only result is ignored.
                String text = binding.tvTranslateText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                TextCommonUtils.copyContentToClipboard(text, getContext());
                break;
            case R.id.iv_translation_hear:
                if (translate == null) {
                    return;
                }
                if (!isNetWorkOk) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("from", fromText);
                map.put("lan", toText);
                AppTrackUtils.uploadPageAction(getLifecycleActivity(), "Translation_TextTranslation_PlayVoice", map);
                if (TextUtils.isEmpty(translate.getResultSpeakUrl())) {
                    CustomToast.showBlackToast(activity.getResources().getString(R.string.not_supported_sound_yet));
                } else {
                    playUri(translate.getResultSpeakUrl());
                }
                break;
            case R.id.iv_translation_read:
                stopPlay();
                showFollowReadDialog(toText);
                AppTrackUtils.uploadPageAction(getLifecycleActivity(), "Translation_TextTranslation_Read", "from", "文本翻译");
                break;
            case R.id.ll_camera:
                if (!isNetWorkOk) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                CameraNewActivity.newInstance(getLifecycleActivity());
                break;
            case R.id.ll_translation:
                if (!isNetWorkOk) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }


                String content = binding.etInputText.getText().toString().trim();
                if (content == null || content.length() == 0) {
                    // Empty input puts the layout back into its empty state instead of calling the
                    // SDK.
                    editTranslationModule(1);
                    return;
                }
                // The result layout is shown before the asynchronous answer arrives, and the text
                // view keeps its old content until the Handler sets the new one.
                editTranslationModule(2);
                HashMap<String, String> stringHashMap = new HashMap<>();
                stringHashMap.put("from", fromText);
                stringHashMap.put("lan", toText);
                // fromText and toText still hold the previous translation here, since the Handler
                // sets the new values only later.
                AppTrackUtils.uploadPageAction(getLifecycleActivity(), "Translation_Text_Translation", stringHashMap);
                startTranslte(content);
                hideSoftKeyboard();

                break;
            case R.id.tv_translate_text:
                InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE) ;
                imm.hideSoftInputFromWindow(binding.etInputText.getWindowToken(),0);
                break;
        }
    }

    /**
     * Slides the two language rows past each other and swaps their labels when each animation
     * ends; both offsets use llSecond's x, e.g. with llSecond at x=400 the first row moves right
     * 470 px and the second left 470 px over 500 ms.
     */
    public void startReplaceLanguagesAnim() {

        float tranLan = binding.llSecond.getX();
        float cmyLan = binding.llFirst.getX();

        // Labels are captured before either animation starts, so each end listener writes the
        // other side's old label even though the two listeners run separately.
        final String content_1 = binding.tvFirst.getText().toString();
        final String content_2 = binding.tvSecond.getText().toString();

        TranslateAnimation translateAnimation_1 = new TranslateAnimation(0, 70 + tranLan, 0, 0);
        translateAnimation_1.setDuration(500);
        translateAnimation_1.setFillAfter(true);
        translateAnimation_1.setAnimationListener(new AnimationListenerAdapter() {


            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                binding.tvFirst.setText(content_2);
                fistText = content_2;
                animation.cancel();
                // Each side saves only its own key; the swap does not re-translate the input.
                PreferenceUtil.commitString("transLanFrom", fistText);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);

            }
        });

        TranslateAnimation translateAnimation_2 = new TranslateAnimation(0, -70 - tranLan, 0, 0);
        translateAnimation_2.setDuration(500);
        translateAnimation_2.setFillAfter(true);
        translateAnimation_2.setAnimationListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                binding.tvSecond.setText(content_1);
                secondText = content_1;
                animation.cancel();
                PreferenceUtil.commitString("transLanTo", secondText);

            }
        });

        binding.llFirst.startAnimation(translateAnimation_1);
        binding.llSecond.startAnimation(translateAnimation_2);
        AppTrackUtils.uploadPageAction(getLifecycleActivity(),
                "Translation_ChooseLanguage_TextLanguage");
    }

    /**
     * 显示跟读框
     */
    public void showFollowReadDialog(String text) {
        // One dialog instance is created lazily and reused; setData runs before show so an open
        // dialog also gets the new text.
        if (followReadFragment == null) {
            followReadFragment = new FollowReadFragment();
        }
        followReadFragment.setData(text);
        if (!followReadFragment.isAdded()) {//已经添加就不显示了
            followReadFragment.show(getChildFragmentManager(), "followReadFragment");
        }
    }

    /**
     * Message what 1 reports an SDK error and what 2 carries the first translation string in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Showing the toast needs a live activity, so finishing or detached states are
                    // skipped.
                    if (activity != null && !activity.isFinishing()) {
                        CustomToast.showBlackToast(getString(R.string.translate_error_hint1));
                    }
                    break;
                case 2:
                    if (activity != null && !activity.isFinishing()) {
                        // isAdded keeps binding access out of the time after the fragment is
                        // detached.
                        if (isAdded()) {
                            String result = (String) msg.obj;
                            binding.tvTranslateText.setText(result);// 设置翻译结果
                            // fromText is taken from the input at the moment the result is shown,
                            // which may differ from the text that was sent if the user edited it
                            // meanwhile.
                            fromText = binding.etInputText.getText().toString().trim(); //记录转译内容
                            toText = result; //记录翻译后的内容
                        }
                    }
                    break;
            }
        }
    };

    /**
     * fromCode and toCode are display labels, not language codes; a label not in languageMap gives
     * a null Language to the builder.
     */
    public void startTranslate(String fromCode, String toCode, String src, String tgt) {
        Language from = languageMap.get(fromCode);
        Language to = languageMap.get(toCode);
        TranslateParameters tps = new TranslateParameters.Builder().from(from).to(to).build();

        Translator trans = Translator.getInstance(tps);

        TranslateListener transl = new TranslateListener() {
            @Override
            public void onError(TranslateErrorCode error, String msg) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResult(Translate result, String arg1, String arg2) {
                // Results with no translations are dropped without a message, so the user sees no
                // error for them. Only the first translation is shown, and translate is stored on
                // the listener's thread before the message is posted.
                if (result != null && result.getTranslations() != null && result.getTranslations().size() != 0) {
                    translate = result;
                    List<String> results = result.getTranslations();
                    if (results != null && results.size() > 0) {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = results.get(0);
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onResult(List<Translate> arg0, List<String> arg1, List<TranslateErrorCode> errors, String msg) {
            }
        };
        // src is the input text; tgt is passed through unchanged, and startTranslte always passes
        // "".
        trans.lookup(src, tgt, transl);
    }

    /**
     * Stops any clip already playing before preparing and starting the new URL, so one clip plays
     * at a time.
     */
    protected void playUri(String url) {
        if (audioPlayController != null) {
            if (audioPlayController.isPlaying()) {
                audioPlayController.stop();
            }
            audioPlayController.onPrepare(url, false);
            audioPlayController.start();
        }

    }

    /**
     * Delivered on the main thread, so views are updated directly without the Handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessEvent(MessEvent messEvent) {
        int eventCode = messEvent.getEventCode();
        if (eventCode == EventCode.SELECT_COUNTY) {
            // The event value must be a String array with the source label at index 0 and the
            // target at index 1; any other type throws ClassCastException.
            String[] languageArray = (String[]) messEvent.getValue();
            fistText = languageArray[0];
            secondText = languageArray[1];
            binding.tvFirst.setText(fistText);
            binding.tvSecond.setText(secondText);

            String orignInf = binding.etInputText.getText().toString().trim();
            // Re-translates with the new pair only when there is input; the layout mode is left as
            // it is.
            if (!TextUtils.isEmpty(orignInf)) {
                startTranslte(orignInf);
            }
            saveLanguageInfo();
        }
    }

    private void saveLanguageInfo() {
        PreferenceUtil.commitString("transLanFrom", fistText);
        PreferenceUtil.commitString("transLanTo", secondText);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio stops whenever the fragment pauses, so playback does not continue behind another
        // screen.
        stopPlay();

    }

    private void stopPlay() {
        if (audioPlayController != null) {
            if (audioPlayController.isPlaying()) {
                audioPlayController.stop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onCreateView, so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
