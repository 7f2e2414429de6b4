/*
 * Chooses item providers for a study chat list of AIChatBean items and maps each position to a
 * view type. The first position is always given type 4. Other items are split by empty content and
 * the custom flag, then by role. The left-side provider is either a voice-capable one or a plain
 * one, and only it receives the play callback.
 */
package com.evredor.freeTalk.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.ui.adapter.provider.StudyChatCustomLoadingProvider;
import com.evredor.freeTalk.ui.adapter.provider.StudyChatLeftProvider;
import com.evredor.freeTalk.ui.adapter.provider.StudyChatLeftVoiceProvider;
import com.evredor.freeTalk.ui.adapter.provider.StudyChatLoadingProvider;
import com.evredor.freeTalk.ui.adapter.provider.StudyChatRightProvider;
import com.evredor.freeTalk.ui.adapter.provider.StudyChatTopDesProvider;

import java.util.List;

public class StudyChatListAdapter extends BaseProviderMultiAdapter<AIChatBean> {

    /**
     * isSupportSpeech picks which left provider is registered. Both left providers take the same
     * callback.
     */
    public StudyChatListAdapter(List<AIChatBean> list, boolean isSupportSpeech, PlayCallBack callBack) {
        super(list);
        if (isSupportSpeech) {
            addItemProvider(new StudyChatLeftVoiceProvider(callBack));
        } else {
            addItemProvider(new StudyChatLeftProvider(callBack));
        }
        addItemProvider(new StudyChatRightProvider());
        addItemProvider(new StudyChatLoadingProvider());
        addItemProvider(new StudyChatCustomLoadingProvider());
        addItemProvider(new StudyChatTopDesProvider());
    }

    /**
     * Same as the three-argument form with speech support off: the plain left provider is always
     * used.
     */
    public StudyChatListAdapter(List<AIChatBean> list, PlayCallBack callBack) {
        super(list);
        addItemProvider(new StudyChatLeftProvider(callBack));
        addItemProvider(new StudyChatRightProvider());
        addItemProvider(new StudyChatLoadingProvider());
        addItemProvider(new StudyChatCustomLoadingProvider());
        addItemProvider(new StudyChatTopDesProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends AIChatBean> list, int i) {
        if (i == 0) {
            return 4;
        }
        AIChatBean item = list.get(i);
        if (TextUtils.isEmpty(item.getContent())) {
            if (item.isCustom()) {
                return 3;
            }
            return 2;
        }
        if (item.getRole() == 1) {
            return 0;
        }
        return 1;
    }

    /**
     * Receives the adapter position of the row whose playback starts or stops.
     */
    public interface PlayCallBack {
        void onPlay(int position);

        void onStop(int position);
    }

}
