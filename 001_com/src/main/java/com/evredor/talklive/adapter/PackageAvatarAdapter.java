/*
 * Lists owned avatar items with a thumbnail, name and remaining time, and marks one row as
 * selected by position through index. The selected row hides the gift title and shows the name and
 * the action button, while every other row shows only the title. setIndex only stores the
 * position, so the caller must refresh rows for the change to appear.
 */
package com.evredor.talklive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.PackageAvatarBean;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;

public class PackageAvatarAdapter extends BaseQuickAdapter<PackageAvatarBean, BaseViewHolder> {

    /**
     * -1 matches no row position, so no row starts selected.
     */
    private int index = -1;

    public PackageAvatarAdapter() {
        super(R.layout.item_package_avatar);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageAvatarBean item) {
        TextView tv_gift = helper.getView(R.id.tvGift);
        TextView tv_send = helper.getView(R.id.tvSend);
        ImageView img_gift = helper.getView(R.id.imgGift);
        ImageLoader.showThumbnail(getContext(), item.getUrl(), img_gift, false, (float) 0.2);

        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvGift, item.getName())
                .setText(R.id.tvDate, DateUtils.getTimeRemaining(item.getExpireTime()));
        // A start value of 1 shows the in-use tag with the first action label; any other value
        // hides the tag and uses the second label.
        if (item.getStart() == 1) {
            helper.setText(R.id.tvSend, "卸下");
            helper.setVisible(R.id.tvInUse, true);
        } else {
            helper.setText(R.id.tvSend, "使用");
            helper.setVisible(R.id.tvInUse, false);
        }
        if (getItemPosition(item) == index) {
            tv_gift.setVisibility(View.GONE);
            tv_send.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tvName, true);
        } else {
            tv_gift.setVisibility(View.VISIBLE);
            tv_send.setVisibility(View.GONE);
            helper.setVisible(R.id.tvName, false);
        }
    }
}
