/*
 * Shows a list of text regions, each pairing source text with its translation, and lets the user
 * hear either side spoken or open a follow-read dialog for it. doInit builds the views, fills a
 * name-to-Language map, reads the two language names from the launching intent, then copies
 * regions from CameraNewActivity.youdaoResult into the list the adapter shares. A speaker tap runs
 * a Youdao lookup only to get a speech URL, which the shared AudioPlayController then plays.
 * Pausing the activity or opening follow-read stops playback.
 */
package com.evredor.translate.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.databinding.ActivityTranslateResultBinding;
import com.evredor.translate.ui.adapter.TranslateResultAdapter;
import com.evredor.translate.ui.fragment.FollowReadFragment;
import com.evredor.translate.view.DividerItemDecoration;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.toast.CustomToast;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.ydonlinetranslate.Region;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranslateResultActivity extends BaseActivity implements View.OnClickListener {

    ActivityTranslateResultBinding binding;
    private File onZipFile;
    /**
     * Language name of the original text; with tvSecond it must match a Language name in
     * languageMap for startTranslate to resolve a direction.
     */
    private String tvFirst;
    private String tvSecond;
    private FollowReadFragment followReadFragment;
    /**
     * The same list instance is handed to the adapter, so makeMapYouDao changes it in place rather
     * than replacing it.
     */
    private List<Region> datas = new ArrayList();
    private TranslateResultAdapter translateResultAdapter;
    /**
     * Keyed by Language.getName(), filled once in initLanguage.
     */
    private Map<String, Language> languageMap = new HashMap<>();
    //播放
    protected AudioPlayController audioPlayController;

    /**
     * Any message refreshes the list; makeMapYouDao posts one after refilling datas, so the redraw
     * runs on a later pass of the main loop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            translateResultAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Starts this screen with a file and the two language names attached as extras.
     */
    public static void newInstance(Activity activity, File file, String tvFirst, String tvSecond) {
        Intent intent = new Intent(activity, TranslateResultActivity.class);
        intent.putExtra("file", file);
        intent.putExtra("tvFirst", tvFirst);
        intent.putExtra("tvSecond", tvSecond);
        activity.startActivity(intent);
    }

    public static void newInstance(Activity activity, String tvFirst, String tvSecond) {
        Intent intent = new Intent(activity, TranslateResultActivity.class);
        intent.putExtra("tvFirst", tvFirst);
        intent.putExtra("tvSecond", tvSecond);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityTranslateResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initLanguage();
        initView();
        initData();
    }

    private void initLanguage() {
        // getEnumConstants lists every constant of the Language enum; if two shared a name, the
        // later one would win in the map.
        Language[] languages = Language.class.getEnumConstants();
        for (Language language : languages) {
            languageMap.put(language.getName(), language);
        }
    }

    private void initData() {
        if (getIntent() == null) {
            this.finish();
        }
        // A missing extra leaves the field null, and a null name makes languageMap.get return null
        // in startTranslate.
        if (getIntent().hasExtra("tvFirst")) {
            this.tvFirst = getIntent().getStringExtra("tvFirst");
        }
        if (getIntent().hasExtra("tvSecond")) {
            this.tvSecond = getIntent().getStringExtra("tvSecond");
        }
        makeMapYouDao();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.transparent));
        stopPlay();
    }

    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(this);
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.translate_result));
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.addItemDecoration(new DividerItemDecoration());
        translateResultAdapter = new TranslateResultAdapter(this, datas);
        binding.rvList.setAdapter(translateResultAdapter);
        translateResultAdapter.setOnViewClickListener(new TranslateResultAdapter.onViewClickListener() {
            @Override
            public void play1(int position) {
                // The network check comes first because the speech URL only comes from the online
                // lookup.
                if (!NetUtil.isNetworkOk(TranslateResultActivity.this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                Region region = datas.get(position);
                // The source text is spoken by looking it up in the from-language direction: from
                // = tvFirst, to = tvSecond.
                startTranslate(tvFirst, tvSecond, region.getContext(), "");
                HashMap<String, String> pramsMap = new HashMap<>();
                pramsMap.put("from", tvFirst);
                pramsMap.put("lan", tvSecond);
                AppTrackUtils.uploadPageAction(TranslateResultActivity.this, "Translation_TextTranslation_PlayVoice", pramsMap);
            }

            @Override
            public void play2(int position) {
                if (!NetUtil.isNetworkOk(TranslateResultActivity.this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                Region region = datas.get(position);
                // The translated text is looked up with the direction reversed, from tvSecond to
                // tvFirst, while the tracking params keep the original order.
                startTranslate(tvSecond, tvFirst, region.getTranContent(), "");
                HashMap<String, String> pramsMap = new HashMap<>();
                pramsMap.put("from", tvFirst);
                pramsMap.put("lan", tvSecond);
                AppTrackUtils.uploadPageAction(TranslateResultActivity.this, "Translation_TextTranslation_PlayVoice", pramsMap);
            }

            @Override
            public void followRead1(int position) {
                // Audio is stopped first so it does not play on under the follow-read dialog.
                stopPlay();
                Region region = datas.get(position);
                showFollowReadDialog(region.getContext());
                AppTrackUtils.uploadPageAction(TranslateResultActivity.this, "Translation_TextTranslation_Read", "from", "翻译对照");
            }

            @Override
            public void followRead2(int position) {
                stopPlay();
                Region region = datas.get(position);
                showFollowReadDialog(region.getTranContent());
                AppTrackUtils.uploadPageAction(TranslateResultActivity.this, "Translation_TextTranslation_Read", "from", "翻译对照");
            }
        });
        // The controller comes from a static getter and is used by playUri and stopPlay.
        audioPlayController = AudioPlayController.getAudioPlayController();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    public void showFollowReadDialog(String value) {
        // The fragment is created once and reused; setData runs on every call, but show runs only
        // when it is not already added, so a tap while it is open just updates its text.
        if (followReadFragment == null) followReadFragment = new FollowReadFragment();
        followReadFragment.setData(value);
        if (!followReadFragment.isAdded()) {
            followReadFragment.show(getSupportFragmentManager(), "followReadFragment");
        }
    }

    @Override
    public void genLogJson() {
    }

    @Override
    public void doDestroy() {
    }


    /**
     * 有道词典的翻译结果
     */
    private void makeMapYouDao() {
        // Regions are copied only when a result exists and holds at least one region; otherwise
        // datas stays empty and no refresh is posted.
        if (CameraNewActivity.youdaoResult != null) {
            List<Region> list = CameraNewActivity.youdaoResult.getRegions();
            if (list != null && list.size() > 0) {
                datas.clear();
                datas.addAll(list);
                handler.sendEmptyMessage(1);
            }
        }
    }

    public void startTranslate(String from, String to, String content, String srcLanguage) {

        // An unknown name yields a null Language, which goes into the parameters builder
        // unchanged.
        Language languageFrom = languageMap.get(from);
        Language languageTo = languageMap.get(to);

        final Translator translator = Translator.getInstance(new TranslateParameters.Builder()
                .from(languageFrom)
                .to(languageTo)
                .build());

        // Only the single-result callback acts; the translated text is not used, only the speak
        // URL it carries.
        translator.lookup(content, srcLanguage, new TranslateListener() {
            @Override
            public void onResult(List<Translate> list, List<String> list1, List<TranslateErrorCode> list2, String message) {
            }

            @Override
            public void onResult(Translate result, final String query, String errorCode) {
                if (result != null) {
                    // A null or empty speak URL means no audio for this text, so a toast is shown
                    // instead of playing.
                    if (TextUtils.isEmpty(result.getSpeakUrl())) {
                        CustomToast.showBlackToast(getResources().getString(R.string.not_supported_sound_yet));
                        return;
                    } else {
                        playUri(result.getSpeakUrl());
                    }
                }
            }

            @Override
            public void onError(TranslateErrorCode translateErrorCode, String message) {
            }
        });
    }


    protected void playUri(String uri) {
        // A clip already playing is stopped first, so a new tap replaces it rather than
        // overlapping it.
        if (audioPlayController != null) {
            if (audioPlayController.isPlaying()) {
                audioPlayController.stop();
            }
            audioPlayController.onPrepare(uri, false);
            audioPlayController.start();
        }
    }

    private void stopPlay() {
        // Stopping only while playing keeps onPause and follow-read from calling stop on an idle
        // controller.
        if (audioPlayController != null && audioPlayController.isPlaying()) {
            audioPlayController.stop();
        }
    }
}
