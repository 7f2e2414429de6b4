/*
 * Binds each voucher to a card whose colours, background and price format depend on whether its
 * type is "discount". It also shows an expiry warning when the voucher is near its end date.
 */
package com.evredor.member.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.model.VoucherInfo;
import com.evredor.utils.DateUtils;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.TimeUtils;

import java.util.List;

public class VoucherListAdapter extends BaseQuickAdapter<VoucherInfo, BaseViewHolder> {
    public VoucherListAdapter(@Nullable List<VoucherInfo> data) {
        super(R.layout.item_voucher, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoucherInfo item) {
        // Any type other than "discount" gets the red style and the bold price format.
        boolean isDiscount = item.getType().equals("discount");
        int date = TimeUtils.differentDaysByMillisecond(item.getExpireDateTo());
        // The warning shows when the day count from TimeUtils is 5 or less, and it is set on every
        // bind so recycled cards reset.
        helper.setVisible(R.id.tv_expire, date <= 5)
                .setTextColor(R.id.tv_use, ContextCompat.getColor(getContext(),
                        isDiscount ? R.color.color_28a47e : R.color.color_f25b5a))
                .setBackgroundResource(R.id.ll_price, isDiscount ?
                        R.drawable.img_green_voucher : R.drawable.img_red_voucher)
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_validity, DateUtils.getDeadlineToShow(item))
                .setText(R.id.tv_desc, item.getDesc())
                .setText(R.id.tv_price, isDiscount ? String.format(getContext().getString(R.string.discount_xx), item.getMoney()) :
                        SpannableStringUtils.getTextBoldSizeSpan(String.format(getContext().getString(R.string.price_xx), item.getMoney()), item.getMoney(), (int) getContext().getResources().getDimension(R.dimen.sp24)));
    }

}
