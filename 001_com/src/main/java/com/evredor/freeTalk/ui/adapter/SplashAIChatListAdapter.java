/*
 * Routes a list of AIChatBean items to one of five registered item providers by view type, so each
 * chat row is drawn by the provider whose getItemViewType matches what getItemType returns for it.
 * The type depends only on whether the item's content is empty and whether it is marked custom.
 */
package com.evredor.freeTalk.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.ui.adapter.provider.SplashAIChatCustomLoadingProvider;
import com.evredor.freeTalk.ui.adapter.provider.SplashAIChatLeftImageProvider;
import com.evredor.freeTalk.ui.adapter.provider.SplashAIChatLeftProvider;
import com.evredor.freeTalk.ui.adapter.provider.SplashAIChatLoadingProvider;
import com.evredor.freeTalk.ui.adapter.provider.SplashAIChatRightProvider;

import java.util.List;

public class SplashAIChatListAdapter extends BaseProviderMultiAdapter<AIChatBean> {

    /**
     * The list is handed to the base adapter as its data, and each provider is registered once so
     * the adapter can find it by its view type. The callback goes only to the left-side provider.
     */
    public SplashAIChatListAdapter(List<AIChatBean> list, SelectLevelCallBack callBack) {
        super(list);
        addItemProvider(new SplashAIChatLeftProvider(callBack));
        addItemProvider(new SplashAIChatRightProvider());
        addItemProvider(new SplashAIChatLoadingProvider());
        addItemProvider(new SplashAIChatCustomLoadingProvider());
        addItemProvider(new SplashAIChatLeftImageProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends AIChatBean> list, int i) {
        AIChatBean item = list.get(i);
        if (TextUtils.isEmpty(item.getContent())){
            if(item.isCustom()){
                return 3;
            }
            return 2;
        }
        if(item.isCustom()){
            return 1;
        }
        return 0;
    }

    public interface SelectLevelCallBack {
        void onSelect(AIChatBean bean);
    }

}
