/*
 * Binds a left-side study chat row (type 0). It fills the content and translation text and the
 * avatar, wires the play view to the shared callback together with the row's adapter position,
 * shows or hides the end marker, and plays the voice automatically only once per item.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.ui.adapter.StudyChatListAdapter;
import com.evredor.freeTalk.ui.widget.StudyChatLeftPlayView;
import com.evredor.utils.ImageLoader;

public class StudyChatLeftProvider extends BaseItemProvider<AIChatBean> {

    private StudyChatListAdapter.PlayCallBack callBack;

    public StudyChatLeftProvider(StudyChatListAdapter.PlayCallBack callBack) {
        super();
        this.callBack = callBack;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_study_chat_list_left;
    }

    @Override
    public void convert(BaseViewHolder helper, AIChatBean item) {
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_translate_text, item.getTranslated());
        ImageLoader.show(getContext(), item.getPhoto(), helper.getView(R.id.img_avatar), false);
        StudyChatLeftPlayView leftPlayView = helper.getView(R.id.ll_play);
        leftPlayView.setSoundUrl(item.getVoiceUrl());
        if (callBack != null) {
            // The position is looked up from the item on every bind, so the callback is told which
            // row it belongs to.
            leftPlayView.setCallBack(callBack, getAdapter().getItemPosition(item));
        }
        // The end marker is shown only when endFlag is exactly 1; any other value hides it.
        helper.setGone(R.id.ll_end, item.getEndFlag() == 1 ? false : true);
        if (item.isAutoPlay()) {
            leftPlayView.play(item.getVoiceUrl());
            // Clearing the flag stops a rebind from replaying the voice.
            item.setAutoPlay(false);
        }
    }
}
