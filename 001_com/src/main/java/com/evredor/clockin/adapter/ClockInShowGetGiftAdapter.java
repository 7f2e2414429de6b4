/*
 * Renders gifts received: the name comes from annotation, and the count shows as "x" followed by
 * coins, so coins "5" shows "x5". The icon is loaded as a thumbnail from its URL, or is the
 * default peach drawable when the URL is empty.
 */
package com.evredor.clockin.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.clockin.bean.ClockInGiftBean;
import com.evredor.utils.ImageLoader;

public class ClockInShowGetGiftAdapter extends BaseQuickAdapter<ClockInGiftBean, BaseViewHolder> {

    public ClockInShowGetGiftAdapter() {
        super(R.layout.item_clock_in_get_gift_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInGiftBean item) {
        helper.setText(R.id.tv_gift_name, item.getAnnotation())
                .setText(R.id.tv_gift_num, "x" + item.getCoins());
        // The drawable is set explicitly on an empty URL so that a recycled row never keeps
        // another gift's icon.
        if (!TextUtils.isEmpty(item.getGiftIconUrl())) {
            ImageLoader.showThumbnail(getContext(), item.getGiftIconUrl(), (ImageView) helper.getView(R.id.img_gift), false);
        } else {
            helper.setImageResource(R.id.img_gift, R.drawable.icon_gold_peach);
        }
    }
}
