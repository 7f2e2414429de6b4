/*
 * Renders the protocol row of a multi-type list, showing one sentence from string resources in
 * which the service agreement and privacy policy phrases become tappable links. getItemViewType
 * binds this provider to one item type, getLayoutId supplies the row layout, and convert fills the
 * row's TextView with the text that addClickablePart builds. Each link's click picks a page by
 * system language and passes it to openBrowserWithURL, which opens the in-app web view.
 */
package com.evredor.member.ui.adapter.provider;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.activity.WebViewActivity;
import com.evredor.member.ui.vo.NonMemberListItem;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.CustomLinkMovementMethod;

public class NonMemberProtocolProvider extends BaseItemProvider<NonMemberListItem> {


    /**
     * @return always override and return the only viewtype, it is the unique id of this provider
     */
    @Override
    public int getItemViewType() {
        // The adapter sends every item whose type equals this value to this provider, so no other
        // provider in the same adapter may return it.
        return NonMemberListItem.TYPE_PRODUCT_PROTOCOL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_nonmember_protocol_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, NonMemberListItem item) {
        TextView textView = helper.getView(R.id.tv_protocol);
        // A movement method is what routes touches on the TextView to its ClickableSpans; without
        // it the spans draw but never receive onClick.
        textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
        // Focus and long-press are turned off so the text neither holds focus nor reacts to long
        // presses inside the list row.
        textView.setFocusable(false);
        textView.setLongClickable(false);
        // The SPANNABLE buffer type keeps the spans attached when the text is set.
        textView.setText(addClickablePart(), TextView.BufferType.SPANNABLE);
    }

    // 解析协议文字并添加点击事件
    private SpannableStringBuilder addClickablePart() {
        String SYSTEM_FLAG_STRING = context.getResources().getString(R.string.buy_member_protocol);
        SpannableString spanString = new SpannableString(SYSTEM_FLAG_STRING);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanString);
        String CLICK_ABLE_KEY1 = context.getResources().getString(R.string.user_service_protocol);
        String CLICK_ABLE_KEY2 = context.getResources().getString(R.string.user_privacy_policy);

        // Links are added only when both phrases occur in the sentence; if a translation lacks
        // either one, the plain sentence is returned with no links at all.
        if (SYSTEM_FLAG_STRING.contains(CLICK_ABLE_KEY1) && SYSTEM_FLAG_STRING.contains(CLICK_ABLE_KEY2)) {
            // lastIndexOf means that if a phrase occurs more than once, only its last occurrence
            // is linked; e.g. a phrase of length 6 found last at index 10 gets a span over 10 to
            // 16, end exclusive.
            int last1 = SYSTEM_FLAG_STRING.lastIndexOf(CLICK_ABLE_KEY1);
            int len1 = CLICK_ABLE_KEY1.length();
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //屏蔽快速点击事件
                    if (ClickCheckUtils.isFastClick(600)) {
                        return;
                    }
                    // 跳转用户服务协议
                    String url;
                    // A Chinese system language gets the Chinese page; every other language falls
                    // back to the English page.
                    if (SysUtils.isSysLangZh()) {
                        url = "https://mobile-static.learnapp.example/policy/agreement.html";
                    } else {
                        url = "https://mobile-static.learnapp.example/policy/agreement_en.html";
                    }
                    openBrowserWithURL(url);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The superclass applies the default link color and underline first, so the
                    // two lines after it must follow it to replace the color and remove the
                    // underline.
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.color_007aff));
                    ds.setUnderlineText(false);
                }
            };
            ssb.setSpan(clickableSpan1, last1, last1 + len1, 0);

            int last2 = SYSTEM_FLAG_STRING.lastIndexOf(CLICK_ABLE_KEY2);
            int len2 = CLICK_ABLE_KEY2.length();
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //屏蔽快速点击事件
                    if (ClickCheckUtils.isFastClick(600)) {
                        return;
                    }
                    // 跳转隐私政策
                    String url;
                    if (SysUtils.isSysLangZh()) {
                        url = "http://mobile-static.learnapp.example/policy/index.html";
                    } else {
                        url = "http://mobile-static.learnapp.example/policy/index_en.html";
                    }
                    openBrowserWithURL(url);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.color_007aff));
                    ds.setUnderlineText(false);
                }
            };
            ssb.setSpan(clickableSpan2, last2, last2 + len2, 0);
        }
        return ssb;

    }

    /**
     * Both links open through this method, which starts the web view with the provider's context.
     */
    private void openBrowserWithURL(String url) {
        WebViewActivity.newInstance(context, url);
    }
}
