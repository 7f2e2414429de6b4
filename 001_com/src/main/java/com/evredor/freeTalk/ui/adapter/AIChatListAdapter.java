/*
 * Feeds a chat list of AIChatBean items to five row providers and picks each row's view type from
 * two fields: whether its content is empty and whether it is custom.
 */
package com.evredor.freeTalk.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.ui.adapter.provider.AIChatLeftProvider;
import com.evredor.freeTalk.ui.adapter.provider.AIChatRightProvider;
import com.evredor.freeTalk.ui.adapter.provider.StudyChatCustomLoadingProvider;
import com.evredor.freeTalk.ui.adapter.provider.StudyChatLoadingProvider;
import com.evredor.freeTalk.ui.adapter.provider.StudyChatTopDesProvider;

import java.util.List;

public class AIChatListAdapter extends BaseProviderMultiAdapter<AIChatBean> {


    public AIChatListAdapter(List<AIChatBean> data, StudyChatListAdapter.PlayCallBack playCallBack,boolean isDark) {
        super(data);
        // The play callback and the dark flag go only to the left-side provider; the other
        // providers are built without arguments.
        addItemProvider(new AIChatLeftProvider(playCallBack,isDark));
        addItemProvider(new AIChatRightProvider());
        addItemProvider(new StudyChatLoadingProvider());
        addItemProvider(new StudyChatCustomLoadingProvider());
        addItemProvider(new StudyChatTopDesProvider());
    }

    @Override
    protected int getItemType(List<? extends AIChatBean> data, int position) {
        AIChatBean item = data.get(position);
        //本地message为空表示loading
        if (TextUtils.isEmpty(item.getContent())) {
            // Empty content marks a loading row, e.g. empty and custom gives 3, empty and not
            // custom gives 2; rows with text give 1 when custom, otherwise 0.
            return item.isCustom() ? 3 : 2;
        }
        return item.isCustom() ? 1 : 0;
    }

}
