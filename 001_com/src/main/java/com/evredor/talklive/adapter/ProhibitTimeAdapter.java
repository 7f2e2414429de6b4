/*
 * Lists mute durations from ProhibitTimeBean, one item_prohibit_time row each.
 */
package com.evredor.talklive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.ProhibitTimeBean;

import java.util.List;

public class ProhibitTimeAdapter extends BaseQuickAdapter<ProhibitTimeBean.ProhibitTime, BaseViewHolder> {

    public ProhibitTimeAdapter(List<ProhibitTimeBean.ProhibitTime> list) {
        super(R.layout.item_prohibit_time, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProhibitTimeBean.ProhibitTime item) {
        // The time value fills the mute_time_xx template through String.format, which uses the
        // default locale and ignores arguments the template has no placeholder for.
        helper.setText(R.id.tvTime, String.format(getContext().getResources().getString(R.string.mute_time_xx), item.getTime()));
    }
}
