/*
 * Shows each subscriber as a round avatar loaded from the photo URL beside the nickname, set in
 * the shared bold typeface.
 */
package com.evredor.talklive.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.talklive.bean.SubscriberItem;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class SubscriberListAdapter extends BaseQuickAdapter<SubscriberItem, BaseViewHolder> {

    public SubscriberListAdapter() {
        super(R.layout.item_subscriber);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SubscriberItem item) {
        CircleImageView imgAvatar = holder.getView(R.id.imgAvatar);
        TextView tvName = holder.getView(R.id.tvName);

        // The avatar is requested on every bind so a recycled row is given the current
        // subscriber's photo.
        ImageLoader.show(getContext(), item.getPhoto(), imgAvatar, false);
        tvName.setTypeface(KuyuApplication.boldTypeface);
        tvName.setText(item.getNickName());
    }
}
