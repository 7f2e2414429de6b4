/*
 * Draws the left-side chat bubble, view type 0, for AIChatBean items. It shows text, translation,
 * avatar and voice controls, and can start playback automatically once. The same translation and
 * tips-row rules run on a full bind and on a payload-only refresh, and the payload path changes
 * nothing else. The speech flag from the constructor hides both play views when speech is off.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.ui.adapter.StudyChatListAdapter;
import com.evredor.freeTalk.ui.widget.AIChatLeftVoiceView;
import com.evredor.freeTalk.ui.widget.StudyChatLeftPlayView;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class AIChatLeftProvider extends BaseItemProvider<AIChatBean> {

    /**
     * Optional; when null the play view is given no callback or position.
     */
    private StudyChatListAdapter.PlayCallBack callBack;
    /**
     * When false, the message play frame and the left voice view are set gone on every bind.
     */
    private boolean isSupportSpeech;

    public AIChatLeftProvider(StudyChatListAdapter.PlayCallBack callBack, boolean isSupportSpeech) {
        this.callBack = callBack;
        this.isSupportSpeech = isSupportSpeech;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AIChatBean bean) {
        holder.setText(R.id.tv_content, bean.getContent()).setText(R.id.tv_translate_text, bean.getTranslated())
                .setGone(R.id.fl_message_play, !isSupportSpeech)
                .setGone(R.id.img_left_voice, !isSupportSpeech);
        ImageLoader.show(getContext(), bean.getPhoto(), (ImageView) holder.getView(R.id.img_avatar), false);
        StudyChatLeftPlayView studyChatLeftPlayView = holder.getView(R.id.tv_message_play);
        studyChatLeftPlayView.setSoundUrl(bean.getVoiceUrl());
        if (callBack != null) {
            // The position is looked up from the bean in the adapter's data, so it reflects the
            // item's place in the list at bind time.
            studyChatLeftPlayView.setCallBack(callBack, getAdapter().getItemPosition(bean));
        }
        AIChatLeftVoiceView aiChatLeftVoiceView = holder.getView(R.id.img_left_voice);
        aiChatLeftVoiceView.setSoundUrl(bean.getVoiceUrl());
        // A duration of 0 or less leaves the voice view's time unset.
        if (bean.getDuration() > 0) {
            aiChatLeftVoiceView.setTime(bean.getDuration());
        }
        // An expanded translation shows the tips and translated text and relabels the toggle to
        // put the translation away. A collapsed one hides both and shows the translate label.
        if (bean.isIstranslate()) {
            holder.setGone(R.id.tv_tips, false)
                    .setGone(R.id.tv_translate_text, false);
            holder.setText(R.id.tv_message_translate, R.string.put_away_the_translation);
        } else {
            holder.setGone(R.id.tv_tips, true)
                    .setGone(R.id.tv_translate_text, true);
            holder.setText(R.id.tv_message_translate, R.string.translation);
        }
        // The tips row appears only on the last row, and only when istips is false. For example,
        // with 5 items a holder at layout position 4 can show it, while position 3 always hides
        // it.
        if (bean.isIstips() || getAdapter().getData().size() - 1 != holder.getLayoutPosition()) {
            holder.setGone(R.id.rl_message_tips, true);
        } else {
            holder.setGone(R.id.rl_message_tips, false);
        }
        // Clearing the flag right after starting playback keeps later rebinds of the same bean
        // from playing it again.
        if (bean.isAutoPlay()) {
            studyChatLeftPlayView.play(bean.getVoiceUrl());
            bean.setAutoPlay(false);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AIChatBean data, @NonNull List<?> payloads) {
        super.convert(holder, data, payloads);
        if (payloads.isEmpty()) {
            convert(holder, data);
        } else {
            if (data.isIstranslate()) {
                holder.setGone(R.id.tv_tips, false)
                        .setGone(R.id.tv_translate_text, false);
                holder.setText(R.id.tv_message_translate, R.string.put_away_the_translation);
            } else {
                holder.setGone(R.id.tv_tips, true)
                        .setGone(R.id.tv_translate_text, true);
                holder.setText(R.id.tv_message_translate, R.string.translation);
            }
            if (data.isIstips() || getAdapter().getData().size() - 1 != holder.getLayoutPosition()) {
                holder.setGone(R.id.rl_message_tips, true);
            } else {
                holder.setGone(R.id.rl_message_tips, false);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ai_chat_list_left;
    }
}
