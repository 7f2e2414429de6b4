/*
 * Binds one left-side chat row from an AIChatBean: the content and translation text, the avatar, a
 * voice player and, when asked for, a grid of level choices. The voice plays on its own only once
 * per item, because the autoplay flag is cleared as soon as playback is started. A tap on a level
 * cell records that level in the grid's adapter, which blocks later taps, and passes the tapped
 * bean to the callback given at construction.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.bind_adapter.CommonBindingAdapter;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.ui.adapter.SplashAIChatListAdapter;
import com.evredor.freeTalk.ui.adapter.SplashAiChatLevelAdapter;
import com.evredor.freeTalk.ui.widget.SplashAIChatLeftPlayView;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtil;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

public class SplashAIChatLeftProvider extends BaseItemProvider<AIChatBean> {

    /**
     * Receives the tapped level bean; it may be null, and every use checks for that first.
     */
    private SplashAIChatListAdapter.SelectLevelCallBack callBack;

    public SplashAIChatLeftProvider(SplashAIChatListAdapter.SelectLevelCallBack callBack) {
        super();
        this.callBack = callBack;
    }

    @Override
    public int getItemViewType() {
        // Items that resolve to view type 0 in the multi-type adapter are bound by this provider.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_splash_ai_chat_list_left;
    }

    @Override
    public void convert(BaseViewHolder helper, AIChatBean item) {
        CommonBindingAdapter.setTypefaceBold115Or55(helper.getView(R.id.tv_content), 65);
        CommonBindingAdapter.setTypefaceBold115Or55(helper.getView(R.id.tv_translate_text), 65);
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_translate_text, item.getTranslated());
        ImageLoader.show(getContext(), item.getPhoto(), helper.getView(R.id.img_avatar), false);
        SplashAIChatLeftPlayView leftPlayView = helper.findView(R.id.playerView);
        leftPlayView.setSoundUrl(item.getVoiceUrl());
        // A duration of zero or less leaves the play view's time as it was.
        if (item.getDuration() > 0) {
            leftPlayView.setTime(item.getDuration());
        }
        if (item.isAutoPlay()) {
            leftPlayView.play(item.getVoiceUrl());
            // Clearing the flag keeps a later rebind of the same item, for example after
            // scrolling, from starting playback again.
            item.setAutoPlay(false);
        }
        // The level grid is shown only when the item asks for it and has a non-empty level list;
        // otherwise the recyclerview is hidden.
        if (item.isShowLevel() && CommonUtils.isListValid(item.getLevelInfo())) {
            RecyclerView rv = helper.findView(R.id.recyclerview);
            rv.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = rv.getLayoutParams();
            // Width is the screen width minus dp2px(115f): if that gives 345 px, a 1080 px wide
            // screen gets 735 px.
            params.width = DensityUtils.getScreenWidth() - DensityUtil.dp2px(115f);
            rv.setLayoutParams(params);
            // A new adapter is created on each bind, so any chosen level lives only in this
            // instance and is dropped the next time this row is bound.
            SplashAiChatLevelAdapter levelAdapter = new SplashAiChatLevelAdapter();
            rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
            levelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Once a level above zero is stored, further taps do nothing; a tapped bean
                    // whose level is zero or less leaves the grid open for another pick.
                    if (levelAdapter.getLevel() > 0) {
                        return;
                    }
                    // The elements of getLevelInfo() are themselves AIChatBean objects, so the
                    // cast matches the list passed to setList below.
                    AIChatBean aiChatBean = (AIChatBean) adapter.getData().get(position);
                    levelAdapter.setLevel(aiChatBean.getLevel());
                    // Redraws every cell so each one can reflect the newly stored level.
                    levelAdapter.notifyDataSetChanged();
                    if (callBack != null)
                        callBack.onSelect(aiChatBean);
                }
            });
            rv.setAdapter(levelAdapter);
            levelAdapter.setList(item.getLevelInfo());
        } else {
            // GONE, not INVISIBLE, so the hidden grid takes no space in the row.
            helper.getView(R.id.recyclerview).setVisibility(View.GONE);
        }
    }
}
