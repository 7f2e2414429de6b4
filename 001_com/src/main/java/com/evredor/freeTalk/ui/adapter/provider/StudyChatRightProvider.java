/*
 * Binds the user's spoken answer (type 1) and splits on the item's score. Above 20, the play view
 * is shown, the error text is hidden, the translation is drawn in a dark colour, and the content
 * is marked against the recognised speech when there is any. At 20 or below, the play view is
 * hidden, the raw recognised text is shown, the translation line is replaced by an error message,
 * and the error view depends on isShowJump(). In either case the end marker depends only on
 * endFlag.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.ui.widget.StudyChatRightPlayView;

import java.util.ArrayList;
import java.util.List;

public class StudyChatRightProvider extends BaseItemProvider<AIChatBean> {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_study_chat_list_right;
    }

    @Override
    public void convert(BaseViewHolder helper, AIChatBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        StudyChatRightPlayView rightPlayView = helper.getView(R.id.ll_right_play);//播放语音部分
        // The sound URL is set before the branch, so it is set even when the play view ends up
        // hidden.
        rightPlayView.setSoundUrl(item.getVoiceUrl());
        //得分高于20分时展示识别结果
        if (item.getScore() > 20) {
            helper.setGone(R.id.ll_end, item.getEndFlag() == 1 ? false : true)
                    .setGone(R.id.ll_right_play, false)
                    .setGone(R.id.tv_error, true);
            helper.setText(R.id.tv_translate_text, item.getTranslated());
            // The colour is set outright on this path because a row view may be reused after
            // showing the error text.
            helper.setTextColor(R.id.tv_translate_text, getContext().getResources().getColor(R.color.color_111111));
            if (!TextUtils.isEmpty(item.getVoiceText())) {
                List<String> highlights = new ArrayList<>();
                highlights.add(item.getVoiceText());
                // The expected content is compared with the recognised voice text, using the
                // user's last language code, and the result is turned into styled text.
                CharSequence charSequence = LanguageEvaluatingUtil.getStudyChatSpanString(LanguageEvaluatingUtil.getIatResult(KuyuApplication.getUser_2().getLastLanCode(), item.getContent(), item.getVoiceText()));
                // SPANNABLE keeps the spans from the evaluation result attached to the text.
                tvContent.setText(charSequence, TextView.BufferType.SPANNABLE);
            } else {
                tvContent.setText(item.getContent());
            }
        } else {
            // The error view is visible only when the item allows a jump; the play area is always
            // hidden on this path.
            helper.setGone(R.id.tv_error, !item.isShowJump())
                    .setGone(R.id.ll_right_play, true);
            tvContent.setText(item.getVoiceText());
            // The second string is wrapped in a #3EA9FF font tag and placed into read_error1, and
            // Html.fromHtml turns the tag into coloured text.
            helper.setText(R.id.tv_translate_text, Html.fromHtml(getContext().getString(R.string.read_error1, "<font color='#3EA9FF'>" + getContext().getString(R.string.read_error2) + "</font>")));
        }
        // This runs after both branches, so the error path also gets the end marker's visibility
        // from endFlag, where 1 means shown.
        helper.setGone(R.id.ll_end, item.getEndFlag() == 1 ? false : true);
    }
}
