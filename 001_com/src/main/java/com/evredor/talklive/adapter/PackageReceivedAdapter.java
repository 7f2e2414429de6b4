/*
 * Binds received package items into item_package_received rows, showing the gift thumbnail, the
 * title and the creation date formatted by DateUtils.getPackageReceivedDate.
 */
package com.evredor.talklive.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.PackageReceivedBean;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;

public class PackageReceivedAdapter extends BaseQuickAdapter<PackageReceivedBean.PackageReceivedItem, BaseViewHolder> {

    public PackageReceivedAdapter() {
        super(R.layout.item_package_received);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageReceivedBean.PackageReceivedItem item) {
        ImageView img_gift = helper.getView(R.id.imgGift);
        // The 0.2 float goes straight to ImageLoader.showThumbnail, the same value the gift and
        // avatar package lists pass.
        ImageLoader.showThumbnail(getContext(), item.getIcon_url(), img_gift, false, (float) 0.2);
        helper.setText(R.id.tvGift, item.getTitle())
                .setText(R.id.tvDate, DateUtils.getPackageReceivedDate(item.getCreatetdate()));
    }
}
