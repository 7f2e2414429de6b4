/*
 * Shows an animated loading indicator for view type 3, the type SplashAIChatListAdapter gives to
 * custom items with empty content, and starts the animation on each bind.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.freeTalk.model.AIChatBean;

public class SplashAIChatCustomLoadingProvider extends BaseItemProvider<AIChatBean> {

    @Override
    public void convert(@NonNull BaseViewHolder holder, AIChatBean bean) {
        // The drawable is fetched and cast to AnimationDrawable on every bind, then placed in the
        // tv_content view, which the code treats as an ImageView.
        AnimationDrawable animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.shape_study_chat_loading_anim);
        ImageView imageView = (ImageView) holder.getView(R.id.tv_content);
        imageView.setImageDrawable(animationDrawable);
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    @Override
    public int getItemViewType() {
        // Matches the 3 that SplashAIChatListAdapter returns for empty-content items marked
        // custom.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_splash_chat_list_right_loading;
    }
}
