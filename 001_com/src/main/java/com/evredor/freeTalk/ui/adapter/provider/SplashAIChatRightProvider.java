/*
 * Binds the user-side row (type 1) of the splash chat. The main line shows the item's translated
 * text and the second line shows its score formatted into a string resource. The voice player gets
 * the item's URL and, when positive, its duration; unlike the left row, nothing is played
 * automatically.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.bind_adapter.CommonBindingAdapter;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.ui.widget.SplashAIChatRightPlayView;

public class SplashAIChatRightProvider extends BaseItemProvider<AIChatBean> {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_splash_ai_chat_list_right;
    }

    @Override
    public void convert(BaseViewHolder helper, AIChatBean item) {
        CommonBindingAdapter.setTypefaceBold115Or55(helper.getView(R.id.tv_content), 65);
        CommonBindingAdapter.setTypefaceBold115Or55(helper.getView(R.id.tv_translate_text), 65);
        // The score goes through String.valueOf, so the resource's placeholder receives text; for
        // example, a score of 85 is inserted as "85".
        helper.setText(R.id.tv_content, item.getTranslated())
                .setText(R.id.tv_translate_text, getContext().getString(R.string.splash_ai_chat_score, String.valueOf(item.getScore())));
        SplashAIChatRightPlayView splashRightPlayView = helper.findView(R.id.rightPlayerView);
        splashRightPlayView.setSoundUrl(item.getVoiceUrl());
        // The time is only set for a positive duration, so zero or less keeps the view's current
        // value.
        if (item.getDuration() > 0) {
            splashRightPlayView.setTime(item.getDuration());
        }

    }
}
