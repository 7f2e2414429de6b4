/*
 * Shows each TalkUser as an avatar, passing the colorful avatar drawable for both drawable
 * arguments, plus a selection mark driven by isSelected().
 */
package com.evredor.talklive.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.TalkUser;
import com.evredor.utils.ImageLoader;

public class GiftDialogTopUserAdapter extends BaseQuickAdapter<TalkUser, BaseViewHolder> {

    public GiftDialogTopUserAdapter() {
        super(R.layout.item_gift_user);
    }

    @Override
    protected void convert(BaseViewHolder holder, TalkUser item) {
        ImageLoader.show(getContext(), item.getPhoto(), R.drawable.icon_colorful_avatar, R.drawable.icon_colorful_avatar, (ImageView) holder.getView(R.id.imgAvatar), false);
        // The mark follows the item's own selected flag, so changing the selection means updating
        // the item and rebinding it.
        holder.setVisible(R.id.imgSelected, item.isSelected());
    }
}
