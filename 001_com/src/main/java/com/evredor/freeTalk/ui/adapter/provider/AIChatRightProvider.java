/*
 * Draws the right-side chat bubble, view type 1, for AIChatBean items. Whether a voice URL is
 * present decides the bubble's minimum width and whether the voice and play views show. The
 * translation toggle runs last, so it has the final say on the tips and translated-text views for
 * both kinds of message.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.ui.widget.AIChatRightVoiceView;
import com.evredor.freeTalk.ui.widget.StudyChatRightPlayView;

public class AIChatRightProvider extends BaseItemProvider<AIChatBean> {

    @Override
    public void convert(@NonNull BaseViewHolder holder, AIChatBean bean) {
        // A message with a voice URL gets a 171dp minimum width and both voice views, each given
        // the same URL; the duration is set only when it is above 0.
        if (!TextUtils.isEmpty(bean.getVoiceUrl())) {
            holder.getView(R.id.ll_ai_content).setMinimumWidth((int) dp2px(171f));
            holder.setGone(R.id.img_right_voice, false)
                    .setGone(R.id.ll_right_play, false);
            AIChatRightVoiceView aiChatRightVoiceView = holder.getView(R.id.img_right_voice);
            aiChatRightVoiceView.setSoundUrl(bean.getVoiceUrl());
            if (bean.getDuration() > 0) {
                aiChatRightVoiceView.setTime(bean.getDuration());
            }
            StudyChatRightPlayView studyChatRightPlayView = holder.getView(R.id.ll_right_play);
            studyChatRightPlayView.setSoundUrl(bean.getVoiceUrl());
        } else {
            // Without a voice URL, the narrower 91dp minimum applies and the voice, play, tips and
            // translation views are hidden.
            holder.getView(R.id.ll_ai_content).setMinimumWidth((int) dp2px(91f));
            holder.setGone(R.id.img_right_voice, true)
                    .setGone(R.id.tv_tips, true)
                    .setGone(R.id.tv_translate_text, true)
                    .setGone(R.id.ll_right_play, true);
        }
        holder.setText(R.id.tv_content, bean.getContent()).setText(R.id.tv_translate_text, bean.getTranslated());
        // Content that is only whitespace, such as "   ", trims to empty and hides the translate
        // row.
        if (TextUtils.isEmpty(bean.getContent().trim())) {
            holder.setGone(R.id.rl_message_translate, true);
        } else {
            holder.setGone(R.id.rl_message_translate, false);
        }
        // Because this step runs after the voice branch, an expanded translation shows tips and
        // translated text again, even for messages without a voice URL.
        if (bean.isIstranslate()) {
            holder.setGone(R.id.tv_tips, false)
                    .setGone(R.id.tv_translate_text, false);
            holder.setText(R.id.tv_message_translate, R.string.put_away_the_translation);
        } else {
            holder.setGone(R.id.tv_tips, true)
                    .setGone(R.id.tv_translate_text, true);
            holder.setText(R.id.tv_message_translate, R.string.translation);
        }
    }

    /**
     * Converts dp to pixels with the display density; at density 2.0, 171dp becomes 342 pixels and
     * the cast in convert drops any fraction.
     */
    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ai_chat_list_right;
    }
}
