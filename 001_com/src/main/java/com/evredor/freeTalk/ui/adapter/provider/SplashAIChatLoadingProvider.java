/*
 * Binds the type 2 loading row of the splash chat: it loads the avatar and shows a frame animation
 * in the content ImageView, then starts it.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.utils.ImageLoader;

public class SplashAIChatLoadingProvider extends BaseItemProvider<AIChatBean> {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_splash_chat_list_loading;
    }

    @Override
    public void convert(BaseViewHolder helper, AIChatBean item) {
        ImageLoader.show(getContext(), item.getPhoto(), helper.getView(R.id.img_avatar), false);
        // A new drawable is fetched on every bind; the cast only succeeds if this resource is an
        // animation-list.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.shape_study_chat_loading_anim);
        ImageView ivLoading = helper.getView(R.id.tv_content);
        ivLoading.setImageDrawable(mAnimationDrawable);
        // An AnimationDrawable does not run by itself, so start() is needed for the frames to
        // advance.
        if(mAnimationDrawable != null) {
            mAnimationDrawable.start();
        }
    }
}
