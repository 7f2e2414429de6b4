/*
 * Shows a score tip whose text contains one colored, underlined, tappable phrase, an optional
 * translation line, a circle image player and a next button. initView must run first to bind the
 * views and wire the next button to next(). setData then builds the tip text from string
 * resources, fills the translation and sets up the player from the passed data. Tapping the phrase
 * checks the network, then opens MemberProductActivity unless the click is rejected by the
 * fast-click check.
 */
package com.evredor.course.ui.view.tip.score;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.course.ui.view.tip.player.BaseCircleImagePlayer;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

/**
 * 非Vip得分布局
 */
public class NonVipScoreTipLayout extends BaseScoreTipLayout {

    public NonVipScoreTipLayout(Context context) {
        this(context, null);
    }

    public NonVipScoreTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NonVipScoreTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        // The view fields are declared in the base class, so the layout must contain these ids
        // before initView runs.
        circleImagePlayer = findViewById(R.id.circleImagePlayer);
        tvTip = findViewById(R.id.tvTip);
        tvTranslation = findViewById(R.id.tvTranslation);
        tvNext = findViewById(R.id.tvNext);

        tvNext.setOnClickListener(v -> next());
    }

    @Override
    public void setData(TipLayoutData data) {
        // The tip text comes only from string resources; data supplies only the translation and
        // the player values.
        tvTip.setText(getText());
        // Without LinkMovementMethod the ClickableSpan is drawn but its onClick is never called.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a colored background from flashing over the phrase when it
        // is tapped.
        tvTip.setHighlightColor(Color.TRANSPARENT);

        // Null and empty translations both hide the line, so it takes no space.
        tvTranslation.setVisibility(TextUtils.isEmpty(data.getTranslation()) ? GONE : VISIBLE);
        tvTranslation.setText(data.getTranslation());

        setCircleImagePlayer(data.getAvatarUrl(), data.getAudioUrl(), data.getPlayerClickListener());

    }


    public SpannableStringBuilder getText() {
        String tip = context.getString(R.string.study_system_form_follow_read_vip_tip);
        String vipClickTip = context.getString(R.string.study_system_form_follow_read_vip_tip_click);
        int vipClickTipColor = ContextCompat.getColor(context, R.color.color_ff9d25);

        SpannableStringBuilder sb = new SpannableStringBuilder(tip);
        // The click phrase must occur inside the tip string, because its index and length give the
        // span range; for example, a four-character phrase at index 12 gives the range 12 to 16.
        int start = tip.indexOf(vipClickTip);
        int end = start + vipClickTip.length();


        // With exclusive bounds, text inserted at either edge of the phrase does not join the
        // span.
        sb.setSpan(new VipClickSpan(vipClickTipColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }


    private class VipClickSpan extends ClickableSpan {
        private int color;

        public VipClickSpan(int color) {
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            buyMember();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link styling, then the color and underline are set over
            // it.
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setUnderlineText(true);
        }
    }


    /**
     * 购买会员
     */
    private void buyMember() {
        // The network check comes first, so offline taps only show the toast and never reach the
        // click check.
        if (!NetUtil.isNetworkOk(context)) {
            CustomToast.showNetworkFailed(context);
            return;
        }

        if (!ClickCheckUtils.isFastClick(500)) {
            // The cast requires the view's context to be an Activity.
            MemberProductActivity.newInstance((Activity) context);
        }
    }

}
