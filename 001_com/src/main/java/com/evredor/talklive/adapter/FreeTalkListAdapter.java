/*
 * Each outer row holds a whole List<TalkPartnerItem> and shows it as a horizontal nested list
 * through a FreeTalkAdapter. Tapping a card opens FreeScriptActivity for that item, but only after
 * a debounce check, a bounds check and a network check.
 */
package com.evredor.talklive.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.freeTalk.ui.activity.FreeScriptActivity;
import com.evredor.talklive.bean.TalkPartnerItem;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

import java.util.List;

/**
 * Description：免费口语适配器
 */
public class FreeTalkListAdapter extends BaseQuickAdapter<List<TalkPartnerItem>, BaseViewHolder> {

    public FreeTalkListAdapter() {
        super(R.layout.item_free_talk_list);
    }

    /**
     * A new horizontal layout manager and inner adapter are built on each bind. The click listener
     * captures this row's list, so a tapped position is looked up in the list that was bound here.
     */
    @Override
    protected void convert(BaseViewHolder holder, List<TalkPartnerItem> item) {
        RecyclerView recyclerView = holder.getView(R.id.rvPartner);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        FreeTalkAdapter adapter = new FreeTalkAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setList(item);
        adapter.setOnItemClickListener((mAdapter, view, position) -> {
            // A tap that isFastClick(500) reports as too quick is dropped before any other check
            // runs.
            if (ClickCheckUtils.isFastClick(500)) {
                return;
            }
            if (CommonUtils.isListPositionValid(item, position)) {
                // With no network a failure toast is shown and nothing is opened.
                if (!NetUtil.isNetworkOk(getContext())) {
                    CustomToast.showNetworkFailed(getContext());
                    return;
                }
                // The speech flag is read from the shared AppCommonConfig instance; if getInstance
                // returns null, no activity is started.
                AppCommonConfig mAppCommonConfig = AppCommonConfig.getInstance();
                if (mAppCommonConfig != null)
                    FreeScriptActivity.newInstance(getContext(), item.get(position), mAppCommonConfig.isSupportSpeech());
            }
        });
    }
}
