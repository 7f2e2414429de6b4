/*
 * Binds each interaction record to a data-binding row: the bean goes to the layout, and then the
 * code code tints the code badge by the sender's gender and shows the gift icon only for records
 * that are not praise.
 */
package com.evredor.clockin.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.evredor.R;
import com.evredor.clockin.bean.ClockInInteractiveRecordBean;
import com.evredor.databinding.ItemClockInInteractiveRecordBinding;

public class ClockInInteractiveRecordAdapter extends BaseQuickAdapter<ClockInInteractiveRecordBean, BaseDataBindingHolder<ItemClockInInteractiveRecordBinding>> {

    public ClockInInteractiveRecordAdapter() {
        super(R.layout.item_clock_in_interactive_record);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemClockInInteractiveRecordBinding> holder, ClockInInteractiveRecordBean item) {
        ItemClockInInteractiveRecordBinding binding = holder.getDataBinding();
        binding.setBean(item);

        // "male" gets one oval and any other non-empty value gets the other; an empty gender
        // leaves the recycled view's background as it was. getUserInfo must be non-null here.
        if (!TextUtils.isEmpty(item.getUserInfo().getGender())) {
            holder.setBackgroundResource(R.id.tv_code, item.getUserInfo().getGender().equals("male") ? R.drawable.shape_oval_84d4ff_bg : R.drawable.shape_oval_ff84b5_bg);
        }

        // Type "praise" hides the gift icon, and any other type, including null, shows it. Both
        // branches set visibility, so a recycled row never keeps the previous record's state.
        if (TextUtils.equals(item.getType(), "praise")) {
            binding.imgGift.setVisibility(View.GONE);
        } else {
            binding.imgGift.setVisibility(View.VISIBLE);
        }
    }
}
