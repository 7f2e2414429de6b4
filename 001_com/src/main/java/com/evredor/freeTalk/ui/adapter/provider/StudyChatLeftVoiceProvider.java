/*
 * Binds a voice-only left row (type 0) for the study chat. The voice view gets the item's URL, its
 * duration when positive, and the callback with the row's adapter position. It plays automatically
 * the first time only, because the flag is cleared right after playback starts. The avatar is
 * loaded last.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.ui.adapter.StudyChatListAdapter;
import com.evredor.freeTalk.ui.widget.StudyChatLeftVoiceView;
import com.evredor.utils.ImageLoader;

public class StudyChatLeftVoiceProvider extends BaseItemProvider<AIChatBean> {

    private StudyChatListAdapter.PlayCallBack callBack;

    public StudyChatLeftVoiceProvider(StudyChatListAdapter.PlayCallBack callBack) {
        super();
        this.callBack = callBack;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_study_chat_list_left_voice;
    }

    @Override
    public void convert(BaseViewHolder helper, AIChatBean item) {
        StudyChatLeftVoiceView leftPlayView = helper.getView(R.id.voice_view);
        leftPlayView.setSoundUrl(item.getVoiceUrl());
        // A duration of zero or less does not overwrite the view's time.
        if (item.getDuration() > 0) {
            leftPlayView.setTime(item.getDuration());
        }

        if (callBack != null) {
            // The position comes from getItemPosition(item) at bind time, so the callback can tell
            // which row raised it.
            leftPlayView.setCallBack(callBack, getAdapter().getItemPosition(item));
        }
        if (item.isAutoPlay()) {
            leftPlayView.play(item.getVoiceUrl());
            // Reset so that scrolling back to this row does not start playback again.
            item.setAutoPlay(false);
        }
        ImageLoader.show(getContext(), item.getPhoto(), helper.getView(R.id.img_avatar), false);
    }


}
