/*
 * Shows a privacy consent dialog that cannot be dismissed by the back key or by tapping outside.
 * It holds two text blocks with tappable phrases that open pages through WebViewActivity. initView
 * builds both spannable texts during construction, and the caller then wires the two buttons
 * through the chainable onDisagree and onComplete before showing it. Until those two calls are
 * made neither button has a handler, and because cancelling is disabled the buttons are the only
 * way out. The agreement and policy pages are chosen by system language, while the AI notice link
 * is the same in every language.
 */
package com.evredor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.activity.WebViewActivity;
import com.evredor.utils.SysUtils;
import com.evredor.view.CustomLinkMovementMethod;

public class PrivacyPolicyDialog extends Dialog  {

    private Context context;
    private TextView tvPolicy,tvAITip;
    private TextView tvDisagree;
    private TextView tvConfirm;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.OverShootDialogStyle);
        setContentView(R.layout.dialog_privacy_policy);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Gravity is set once here rather than in an overridden show.
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.context = context;
        initView();
    }

    private void initView() {
        tvPolicy = findViewById(R.id.tv_policy);
        // The movement method is set before the text because ClickableSpans only respond to taps
        // when the TextView's movement method passes the touches on to them. Turning off focus and
        // long-press stops taps from selecting the text instead.
        tvPolicy.setMovementMethod(CustomLinkMovementMethod.getInstance());
        tvPolicy.setFocusable(false);
        tvPolicy.setLongClickable(false);
        // SPANNABLE keeps the spans attached to the text the TextView stores.
        tvPolicy.setText(addClickablePart(), TextView.BufferType.SPANNABLE);

        tvAITip = findViewById(R.id.tvAITip);
        tvAITip.setMovementMethod(CustomLinkMovementMethod.getInstance());
        tvAITip.setFocusable(false);
        tvAITip.setLongClickable(false);
        tvAITip.setText(addAIPublicityClick(), TextView.BufferType.SPANNABLE);

        tvDisagree = findViewById(R.id.tv_disagree);
        tvConfirm = findViewById(R.id.tv_confirm);
    }

    /**
     * Dismisses first and then calls the listener, which is the reverse of onComplete. It returns
     * this so the two wiring calls can be chained.
     */
    public PrivacyPolicyDialog onDisagree(final View.OnClickListener listener) {
        tvDisagree.setOnClickListener(view -> {
            dismiss();
            listener.onClick(view);
        });
        return PrivacyPolicyDialog.this;
    }

    public PrivacyPolicyDialog onComplete(final View.OnClickListener listener) {
        // The listener runs before the dismiss, so the dialog is still showing while the listener
        // runs.
        tvConfirm.setOnClickListener(view -> {
            listener.onClick(view);
            dismiss();
        });
        return PrivacyPolicyDialog.this;
    }

    /**
     * Turns the welcome text into a SpannableStringBuilder and marks the agreement phrase and the
     * policy phrase as links. Each span runs from the phrase's start index to the start plus its
     * length; for example, a phrase of 6 characters found at index 40 covers 40 to 46. The welcome
     * text must contain both phrases. If a phrase appears more than once, lastIndexOf marks only
     * its last occurrence.
     */
    private SpannableStringBuilder addClickablePart() {
        String str = context.getResources().getString(R.string.welcome_talkmate_content);
        SpannableString ss = new SpannableString(str);
        SpannableStringBuilder style = new SpannableStringBuilder(ss);

        final String agreement = context.getResources().getString(R.string.talkmate_agreement);
        final String policy = context.getResources().getString(R.string.talkmate_pivacy_policy);

        int idx = str.lastIndexOf(agreement);
        style.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        // The system language picks the Chinese page or the English one.
                        String url = SysUtils.isSysLangZh() ? "https://static.app.example/policy/agreement.html"
                                : "https://static.app.example/policy/agreement_en.html";
                        openBrowserWithURL(url);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The default link styling is applied first and then overridden with the
                        // resource colour and no underline, so the phrase reads as a link without
                        // underlining.
                        super.updateDrawState(ds);
                        //设置链接文字颜色
                        ds.setColor(ContextCompat.getColor(context, R.color.color_007aff));
                        //设置文字是否显示下划线
                        ds.setUnderlineText(false);
                    }
                },
                idx,
                idx + agreement.length(),
                0);
        // idx is reused for the second phrase, which is searched in the same plain string.
        idx = str.lastIndexOf(policy);
        style.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String url = SysUtils.isSysLangZh () ? "https://static.app.example/policy/index.html"
                                : "https://static.app.example/policy/index_en.html";
                        openBrowserWithURL (url);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置链接文字颜色
                        ds.setColor(ContextCompat.getColor(context, R.color.color_007aff));
                        //设置文字是否显示下划线
                        ds.setUnderlineText(false);
                    }
                },
                idx,
                idx + policy.length(),
                0);
        return style;
    }

    /**
     * Builds the AI notice in the same way, but it links only the number phrase, and the target
     * address is fixed rather than chosen by language.
     */
    private SpannableStringBuilder addAIPublicityClick() {
        String str = context.getResources().getString(R.string.talkmate_ai_tip);
        SpannableString ss = new SpannableString(str);
        SpannableStringBuilder style = new SpannableStringBuilder(ss);

        final String number = context.getResources().getString(R.string.talkmate_ai_number);

        int idx = str.lastIndexOf(number);
        style.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String url = "https://www.cac.gov.cn/2024-06/12/c_1719783421546747.htm";
                        openBrowserWithURL(url);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置链接文字颜色
                        ds.setColor(ContextCompat.getColor(context, R.color.color_007aff));
                        //设置文字是否显示下划线
                        ds.setUnderlineText(false);
                    }
                },
                idx,
                idx + number.length(),
                0);
        return style;
    }

    /**
     * Every link goes through here, so each page opens via WebViewActivity.newInstance using the
     * dialog's context.
     */
    private void openBrowserWithURL(String url) {
        WebViewActivity.newInstance(context, url);
    }

}
