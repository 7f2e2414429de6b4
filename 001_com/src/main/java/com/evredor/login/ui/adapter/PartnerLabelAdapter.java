/*
 * Shows each partner label string as one text chip in the regular typeface, coloured with a colour
 * resource chosen by whoever creates the adapter.
 */
package com.evredor.login.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;

public class PartnerLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds a colour resource id, not a colour value, and it is resolved through the context on
     * every bind.
     */
    private int textColor;

    public PartnerLabelAdapter(int textColor) {
        super(R.layout.item_partner_label);
        this.textColor = textColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvLabel = helper.getView(R.id.tvLabel);
        tvLabel.setText(item);
        tvLabel.setTypeface(KuyuApplication.normalTypeface);
        tvLabel.setTextColor(getContext().getResources().getColor(textColor));
    }
}
