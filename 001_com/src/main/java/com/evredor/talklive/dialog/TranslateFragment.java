/*
 * Shows a bottom-sheet dialog in the talk room with two tabs: a text translator and an in-dialog
 * web search. The source and target language names are shown in tvFirst and tvSecond and also kept
 * in fistText and secondText. The swap animation, the language picker's SELECT_COUNTY event and
 * initData each update both copies. languageMap turns a displayed name into an SDK Language, and
 * Translator.lookup runs the translation asynchronously. The listener passes results through a
 * Handler, which writes the first translation into tvTranslateText. The EventBus registration made
 * in onCreateDialog is removed in onDestroy.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evredor.R;
import com.evredor.bean.event.GeneratePromptBoardEvent;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.util.RoomOptionManager;
import com.evredor.translate.event.EventCode;
import com.evredor.translate.event.MessEvent;
import com.evredor.translate.ui.fragment.SelectCountyFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtil;
import com.evredor.utils.NetUtil;
import com.evredor.utils.umeng.AppTrackConstants;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.guide.listener.AnimationListenerAdapter;
import com.evredor.view.toast.CustomToast;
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
 * 翻译窗口
 */
public class TranslateFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach by casting the host, so this dialog can only be attached to a
     * TalkRoomActivity; any other host throws ClassCastException.
     */
    private TalkRoomActivity activity;
    private View llFirst, llSecond;
    private TextView tvTranslate, tvFirst, tvSecond;
    private ImageView ivSecond, ivFirst;
    private ImageView ivReplace;
    private EditText etTranslate,etSearch;
    private TextView tvTranslateText;
    private TextView tvGeneratePromptBoard;
    private TextView tvClear;
    /**
     * Holds the latest Translate result that had at least one translation; it is overwritten on
     * each successful lookup.
     */
    private Translate translate;
    /**
     * Maps each Language's getName() to the enum value, filled by initLanguage; a displayed name
     * with no entry yields null from get().
     */
    private Map<String, Language> languageMap = new HashMap<>();
    /**
     * Source language display name; it is passed to the picker and to GeneratePromptBoardEvent,
     * and is updated by swaps and picker events.
     */
    private String fistText;
    private String secondText;
    private ImageView imgBack, imgRefresh;
    private WebView webView;
    private TextView tvSend;
    private View ll_translate;
    /**
     * Obtained once in initView; playUri uses it and skips playback when it is null.
     */
    private AudioPlayController audioPlayController;
    /**
     * Text to pre-fill and translate as soon as the view is built; empty means start blank.
     */
    private String content;
    private View translateLine, searchLine;
    private TextView tvTitleTranslate;
    private TextView tvSearch;
    private LinearLayout llSearch;

    /**
     * The values are stored only in fields, not in an arguments Bundle. A fragment re-created from
     * saved state therefore starts with them null, and initData falls back to the layout's texts.
     */
    public static TranslateFragment newInstance(String content, String first, String second) {
        TranslateFragment translateDialog = new TranslateFragment();
        translateDialog.content = content;
        translateDialog.fistText = first;
        translateDialog.secondText = second;
        return translateDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that onClick can call sendTextMessage and the handler can check isFinishing.
        activity = (TalkRoomActivity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The order matters: initView may call startTranslte, which needs languageMap, so
        // initLanguage runs first. initData reads tvFirst and tvSecond, so it runs after initView.
        // setDialogHeight needs the layout params that setContentView gave contentView.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_translate, null);
        dialog.setContentView(contentView);
        initLanguage();
        initView(contentView);
        initData();
        initWebView();
        setDialogHeight(contentView);
        setDialogBackground(dialog);
        // Registered here so that picker results arrive as MessEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        return dialog;
    }

    /**
     * Fills an empty language field from the text already in its TextView. For example,
     * newInstance("hi", null, "English") leaves fistText taken from tvFirst's layout text.
     */
    private void initData() {
        if (TextUtils.isEmpty(fistText)) {
            fistText = tvFirst.getText().toString().trim();
        }

        if (TextUtils.isEmpty(secondText)){
            secondText =tvSecond.getText().toString().trim();
        }

    }

    private void initLanguage() {
        // 翻译语言添加
        Language[] languages = Language.class.getEnumConstants();
        for (Language language : languages) {
            languageMap.put(language.getName(), language);
        }
    }

    private void initView(View contentView) {
        llFirst = contentView.findViewById(R.id.ll_first);
        llSecond = contentView.findViewById(R.id.ll_second);
        tvTranslate = (TextView) contentView.findViewById(R.id.tv_translate);
        tvFirst = (TextView) contentView.findViewById(R.id.tv_first);
        tvSecond = (TextView) contentView.findViewById(R.id.tv_second);
        ivFirst = (ImageView) contentView.findViewById(R.id.iv_first);
        imgBack = (ImageView) contentView.findViewById(R.id.img_back);
        imgRefresh = (ImageView) contentView.findViewById(R.id.img_refresh);
        llSearch = contentView.findViewById(R.id.ll_search);

        ivSecond = (ImageView) contentView.findViewById(R.id.iv_second);
        ivReplace = (ImageView) contentView.findViewById(R.id.iv_replace);
        etTranslate = (EditText) contentView.findViewById(R.id.et_translate);
        etSearch=contentView.findViewById(R.id.et_search);
        tvTranslateText = (TextView) contentView.findViewById(R.id.tv_translate_text);
        tvGeneratePromptBoard = (TextView) contentView.findViewById(R.id.tv_generate_prompt_board);
        tvClear = (TextView) contentView.findViewById(R.id.tv_clear);
        tvSend= contentView.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);
        tvTitleTranslate=contentView.findViewById(R.id.tv_title_translate);
        tvSearch=contentView.findViewById(R.id.tv_search);
        translateLine=contentView.findViewById(R.id.tvTranslateLine);
        searchLine=contentView.findViewById(R.id.tvSearchLine);
        webView=contentView.findViewById(R.id.webview);
        ll_translate=contentView.findViewById(R.id.ll_translate);

        tvFirst.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgRefresh.setOnClickListener(this);
        ivFirst.setOnClickListener(this);
        ivReplace.setOnClickListener(this);
        tvSecond.setOnClickListener(this);
        ivSecond.setOnClickListener(this);
        tvTranslate.setOnClickListener(this);
        tvGeneratePromptBoard.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvTitleTranslate.setOnClickListener(this);
        audioPlayController = AudioPlayController.getAudioPlayController();

        // The close icon dismisses with state loss allowed, so it does not throw after
        // onSaveInstanceState.
        contentView.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a web search. It percent-escapes the query with
                // Uri.encode, so "a b" becomes "a%20b". Returning true consumes the action; any
                // other action returns false so default handling proceeds.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    hideSoftKeyboard(etSearch);
                    // 在网页中搜索输入内容
                    webView.loadUrl("https://www.baidu.com/s?wd="+Uri.encode(etSearch.getText().toString()));
                    return true;
                }
                return false;
            }
        });

        // Pre-filled content is translated at once, using the language names the TextViews hold at
        // this point.
        if (!TextUtils.isEmpty(content)) {
            etTranslate.setText(content);
            startTranslte(content);
        }

        if (!TextUtils.isEmpty(fistText)) {
            tvFirst.setText(fistText);
        }

        if (!TextUtils.isEmpty(secondText)){
            tvSecond.setText(secondText);
        }

    }

    /**
     * Fixes the sheet content at 420dp converted to pixels.
     */
    private void setDialogHeight(View contentView) {
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(420);
        contentView.setLayoutParams(layoutParams);
    }

    private void setDialogBackground(BottomSheetDialog dialog) {
        // design_bottom_sheet is the Material bottom-sheet container; making it transparent lets
        // the layout's own background show.
        View view = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {

        // Debounce guard for every button, checked with a 500 ms window before any other work.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        // The network check runs once per tap, but only the language pickers, the swap and
        // translate refuse to run when offline.
        boolean isValid = NetUtil.isNetworkOk(getLifecycleActivity());
        switch (v.getId()) {
            case R.id.iv_first:
            case R.id.tv_first:
                if (!isValid) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }

                // Opens the picker in mode 1 for the source language; its choice comes back as a
                // SELECT_COUNTY MessEvent handled in onMessEvent.
                SelectCountyFragment.newInstance( fistText,secondText,1,fistText,1).show(getChildFragmentManager(), "");

                AppTrackUtils.uploadPageAction(getLifecycleActivity(), "Translation_ChooseLanguage_TextLanguage");
                break;
            case R.id.img_back:
                // Back first steps through the WebView history and dismisses the dialog only when
                // there is no page to go back to.
                if (webView.canGoBack()){
                    webView.goBack();
                    return;
                }

                dismissAllowingStateLoss();
                break;
            case R.id.img_refresh:
                webView.reload();
                break;
            case R.id.iv_second:
            case R.id.tv_second:
                if (!isValid) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }

                SelectCountyFragment.newInstance( fistText,secondText,2,secondText,1).show(getChildFragmentManager(), "");

                AppTrackUtils.uploadPageAction(getLifecycleActivity(), "Translation_ChooseLanguage_TtargetLanguage");

                break;
            case R.id.iv_replace:
                if (!isValid) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                startReplaceLanguagesAnim();

                break;
            case R.id.tv_translate:
                if (!isValid) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                hideSoftKeyboard(etTranslate);
                // The input is trimmed, and blank input returns without any toast or lookup.
                String content = etTranslate.getText().toString().trim();
                if (null == content || content.length() == 0)
                    return;
                startTranslte(content);

                break;
            // Clears both the input and the result, then tells RoomOptionManager that the
            // translation was cleared.
            case R.id.tv_clear:
                etTranslate.setText("");
                tvTranslateText.setText("");


                RoomOptionManager.getInstance().onClearTranslate();

                break;
            case R.id.tv_generate_prompt_board:
                String fromText = etTranslate.getText().toString();
                String targetText = tvTranslateText.getText().toString();
                // Only the source text must be non-empty; an empty translation is still sent in
                // the event along with both language names.
                if (TextUtils.isEmpty(fromText) ) {
                    CustomToast.showBlackToast(getString(R.string.empty_generate_prompt_board_tips));
                    return;
                }

                EventBus.getDefault().post(new GeneratePromptBoardEvent(fromText, targetText, fistText, secondText));
                dismissAllowingStateLoss();
                AppTrackUtils.uploadPageAction(getContext(), AppTrackConstants.LIVE_TRANSLATE_SAVE);

                break;
            case R.id.tv_title_translate:
                // Switching to the translate tab hides the web view and search bar. It also
                // restyles the tabs, making the active one purple, bold, 16sp with its underline
                // and the other grey, normal, 14sp.
                webView.setVisibility(View.GONE);
                llSearch.setVisibility(View.GONE);
                ll_translate.setVisibility(View.VISIBLE);
                tvSearch.setTextColor(getResources().getColor(R.color.color_666666));
                tvSearch.setTextSize(14);
                tvSearch.setTypeface(Typeface.DEFAULT);
                searchLine.setVisibility(View.GONE);
                tvTitleTranslate.setTextColor(getResources().getColor(R.color.color_8855FF));
                tvTitleTranslate.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitleTranslate.setTextSize(16);
                translateLine.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search:
                // The mirror of the translate tab: it shows the web view and search bar and moves
                // the active styling to the search tab.
                webView.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                ll_translate.setVisibility(View.GONE);
                tvTitleTranslate.setTextColor(getResources().getColor(R.color.color_666666));
                tvTitleTranslate.setTextSize(14);
                tvTitleTranslate.setTypeface(Typeface.DEFAULT);
                translateLine.setVisibility(View.GONE);
                tvSearch.setTextColor(getResources().getColor(R.color.color_8855FF));
                tvSearch.setTypeface(Typeface.DEFAULT_BOLD);
                tvSearch.setTextSize(16);
                searchLine.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_send:
                // Sends the trimmed translation, not the source text, through the activity with
                // type "0", then dismisses normally.
                String sendContent = tvTranslateText.getText().toString().trim();
                if (TextUtils.isEmpty(sendContent)) {
                    CustomToast.showBlackToast(getString(R.string.empty_send_generate_prompt_board_tips));
                    return;
                }

                activity.sendTextMessage(sendContent, "0");
                AppTrackUtils.uploadPageAction(getContext(), AppTrackConstants.LIVE_TRANSLATE_SEND);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Enables JavaScript and DOM storage so that the search result pages can run their scripts.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ((WebView)view).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below API 26 the URL is loaded into the same view and true is returned. From 26
                // onward it returns false so that the WebView loads the URL itself. Both keep
                // links inside the WebView.
                if (Build.VERSION.SDK_INT < 26){
                    view.loadUrl(url);
                    return true;
                }else{
                    return false;
                }
            }
        });
    }

    /**
     * Receives results from the translator callbacks: what 1 shows the error toast and what 2 sets
     * the translated text. Each case first checks that the activity is alive and the fragment is
     * added, because getString and the views need an attached fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (activity == null || activity.isFinishing() || !isAdded()) {
                        return;
                    }
                    CustomToast.showBlackToast(getString(R.string.translate_error_hint1));
                    break;

                case 2:
                    if (activity == null || activity.isFinishing() || !isAdded()) {
                        return;
                    }
                    String msgText = (String) msg.obj;
                    tvTranslateText.setText(msgText);

                    break;
            }
        }
    };

    /**
     * Stops any current playback before preparing and starting the given URL without looping.
     */
    private void playUri(String fileUrl) {
        if (audioPlayController != null) {
            if (audioPlayController.isPlaying()) {
                audioPlayController.stop();
            }
            audioPlayController.onPrepare(fileUrl,false);
            audioPlayController.start();
        }
    }

    /**
     * Swaps the two language labels with a slide. The first box moves right by llSecond's x plus
     * 70 px and the second moves left by the same amount; with llSecond at x=300 both move 370 px.
     */
    public void startReplaceLanguagesAnim() {

        float x1 =llSecond.getX();
        float x2 =llFirst.getX();

        // The labels are captured before the animations start, because each end callback
        // overwrites one of them.
        final String firstLanguage = tvFirst.getText().toString();
        final String secondLanguage = tvSecond.getText().toString();

        Animation animationFirst = new TranslateAnimation(0,x1+70,0,0);
        animationFirst.setDuration(500);
        animationFirst.setFillAfter(true);
        animationFirst.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Each label and its field are updated only when its own animation ends, so both
                // are briefly unchanged. No new translation is started here.
                tvFirst.setText(secondLanguage);
                fistText=secondLanguage;
                animation.cancel();
            }

            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
            }

        });
        Animation animationSecond = new TranslateAnimation(0,-x1-70,0,0);
        animationSecond.setDuration(500);
        animationSecond.setFillAfter(true);
        animationSecond.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);

                tvSecond.setText(firstLanguage);
                secondText=firstLanguage;
                animation.cancel();
            }
        });

        llFirst.startAnimation(animationFirst);
        llSecond.startAnimation(animationSecond);

        AppTrackUtils.uploadPageAction(getLifecycleActivity(), "Translation_ChooseLanguage_TextLanguage");
    }


    /**
     * Reads the languages from the TextViews rather than from the fields, and passes an empty
     * lookup type.
     */
    public void startTranslte(String content) {
        startTranslate(tvFirst.getText().toString().trim(), tvSecond.getText().toString().trim(), content, "");
    }

    /**
     * 开始翻译
     */
    public void startTranslate(String fromName, String toName, String content, String type) {
        // A name missing from languageMap gives null here, which is passed on to the parameters
        // builder as it is.
        Language from = languageMap.get(fromName);
        Language to = languageMap.get(toName);

        TranslateListener translateListener = new TranslateListener() {

            @Override
            public void onResult(Translate result, String query, String error) {

                // Only the first translation is shown. A result that is null or has no
                // translations is dropped with no message, while SDK errors go to onError as what
                // 1.
                if (result!=null && result.getTranslations()!=null && result.getTranslations().size()!=0){

                    translate=result;
                    List<String> msgList = result.getTranslations();

                    if (msgList != null && msgList.size() > 0) {
                        // The callback posts a Message instead of touching the views, so
                        // tvTranslateText is updated on the handler's thread.
                        Message message = new Message();
                        message.what = 2;
                        message.obj = msgList.get(0);
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onError(TranslateErrorCode translateErrorCode, String s) {
                handler.sendEmptyMessage(1);
            }

            // The batch-result callback is left empty because this fragment only performs single
            // lookups.
            @Override
            public void onResult(List<Translate> translates, List<String> list, List<TranslateErrorCode> translateErrorCodes, String s) {

            }
        };

        TranslateParameters tps = new TranslateParameters.Builder()
                .from(from)
                .to(to)
                .build();

        // A Translator is obtained for each language pair, and lookup returns its result through
        // the listener.
        Translator translator = Translator.getInstance(tps);
        translator.lookup(content, type, translateListener);
    }

    public void hideSoftKeyboard(EditText editText) {
        // Hides the keyboard only when the input method reports it is active, then clears focus so
        // the field stops receiving input.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the dismissal to the host when it implements OnDismissListener, so the activity
        // can react when the dialog closes.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreateDialog.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessEvent(MessEvent event) {
        // For SELECT_COUNTY the value is a String array of {source, target}. Both fields and
        // labels are replaced, and any non-blank input is translated again with the new pair.
        int code = event.getEventCode();
        if (code  == EventCode.SELECT_COUNTY) {
            String[] languagesSelect = (String[]) event.getValue();
            fistText = languagesSelect[0];
            secondText = languagesSelect[1];

            tvFirst.setText(fistText);
            tvSecond.setText(secondText);
            String content = etTranslate.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                startTranslte(content);
            }

        }
    }

    /**
     * Returns getActivity(), which is null while the fragment is detached.
     */
    private androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
