/*
 * Binds the type 3 right-side loading placeholder for the study chat. It shows the same frame
 * animation as the other loading rows but has no avatar and reads nothing from the item.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.freeTalk.model.AIChatBean;

public class StudyChatCustomLoadingProvider extends BaseItemProvider<AIChatBean> {

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_study_chat_list_right_loading;
    }

    @Override
    public void convert(BaseViewHolder helper, AIChatBean item) {
        // Fetched again on every bind and cast, so the resource must be an animation-list; start()
        // below is what sets the frames running.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.shape_study_chat_loading_anim);
        ImageView ivLoading = helper.getView(R.id.tv_content);
        ivLoading.setImageDrawable(mAnimationDrawable);
        if(mAnimationDrawable != null) {
            mAnimationDrawable.start();
        }
    }
}
