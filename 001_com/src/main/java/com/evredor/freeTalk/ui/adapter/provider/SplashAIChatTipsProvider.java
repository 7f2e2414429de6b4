/*
 * Binds a type 5 tip row made of two images: the avatar from the item's photo and the content
 * picture from its image URL, both loaded through ImageLoader. The row has no text or audio.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.utils.ImageLoader;

public class SplashAIChatTipsProvider extends BaseItemProvider<AIChatBean> {

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_splash_ai_chat_list_left_image;
    }

    @Override
    public void convert(BaseViewHolder helper, AIChatBean item) {
        ImageLoader.show(getContext(), item.getPhoto(), helper.getView(R.id.img_avatar), false);
        ImageLoader.show(getContext(), item.getImgUrl(), helper.getView(R.id.img_content), false);
    }
}
