/*
 * Renders the membership purchase options as cards and highlights one of them as selected. A full
 * bind lays out each card from its product and discount info and marks the card at defaultPosition
 * as selected. A click then rebinds every item with the clicked position as payload, and that path
 * only swaps colours and the tag background. A product value of -1 is shown as the permanent
 * membership instead of a month count.
 */
package com.evredor.member.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.model.DiscountInfo;
import com.evredor.member.model.MemberProduct;
import com.evredor.member.ui.view.ArcLineLinearLayout;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.MathUtil;

import java.util.List;

public class MemberProductAdapter extends BaseQuickAdapter<MemberProduct, BaseViewHolder> {
    /**
     * Position treated as selected during full binds; it is set once in the constructor and clicks
     * do not change it.
     */
    private int defaultPosition;

    public MemberProductAdapter(List<MemberProduct> data, int defaultPosition) {
        super(R.layout.item_member_product,data);
        this.defaultPosition = defaultPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberProduct item) {
        DiscountInfo info = item.getDiscountInfo();
        boolean isSelected = helper.getAdapterPosition() == defaultPosition;
        int mainTextColor = ContextCompat.getColor(getContext(),isSelected ? R.color.color_fed8a8 : R.color.color_896f55);
        // A product value of -1 marks the permanent option and any other value is shown as a month
        // count: 12 shows "12" at size 35 with a dp10 top margin, while -1 shows the
        // forever_member string at size 26 with a dp25 margin.
        boolean isTimeProduct = item.getProduct() != -1;
        TextView tvMonthNum = helper.getView(R.id.tv_month_num);
        tvMonthNum.setText(isTimeProduct ? String.valueOf(item.getProduct()) : getContext().getResources().getString(R.string.forever_member));
        tvMonthNum.setTextColor(mainTextColor);
        tvMonthNum.setTextSize(isTimeProduct ? 35 : 26);
        // The cast requires tv_month_num to sit directly in a RelativeLayout in
        // item_member_product, and the margin is edited on the existing params object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvMonthNum.getLayoutParams();
        layoutParams.topMargin = getContext().getResources().
                getDimensionPixelOffset(isTimeProduct ? R.dimen.dp10 : R.dimen.dp25);
        ArcLineLinearLayout arcLineLinearLayout = helper.getView(R.id.ll_item);
        arcLineLinearLayout.setArcLine(helper.getAdapterPosition(),getItemCount());
        // The tag is hidden when the extra title is empty, and the average line shows a per-unit
        // price for timed products but a fixed tip for the permanent one.
        helper.setVisible(R.id.tv_month,isTimeProduct)
                .setVisible(R.id.tv_tag,!TextUtils.isEmpty(info.getExtraTitle()))
                .setText(R.id.tv_prices,getTotalMoney(MathUtil.formatMoney(item.getCny())))
                .setText(R.id.tv_origin_prices,getTotalMoney(item.getOriginMoney()))
                .setText(R.id.tv_average,getAverageMoney(info.getSingleMoney(),isTimeProduct))
                .setText(R.id.tv_tag,info.getExtraTitle())
                .setTextColor(R.id.tv_month,mainTextColor)
                .setTextColor(R.id.tv_prices,mainTextColor)
                .setTextColor(R.id.tv_origin_prices ,
                        ContextCompat.getColor(getContext(),isSelected ? R.color.color_fed8a8_60t : R.color.color_896f55_60t))
                .setTextColor(R.id.tv_average,mainTextColor)
                .setTextColor(R.id.tv_tag,ContextCompat.getColor(getContext(),isSelected ? R.color.white : R.color.color_383A44))
                .setBackgroundResource(R.id.tv_tag,isSelected ? R.drawable.shape_member_product_selected : R.drawable
                        .shape_member_product_unselect);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberProduct item, List<?> payloads) {
        super.convert(helper, item, payloads);
        // Without usable payloads this falls back to the full bind above; with them, only colours
        // and the tag background change.
        if(!CommonUtils.isListValid(payloads)){
            convert(helper,item);
        }else{
            // payload 为当前选中的位置
            boolean isSelected = (Integer) payloads.get(0) == helper.getAdapterPosition();
            int mainTextColor = ContextCompat.getColor(getContext(),isSelected ? R.color.color_fed8a8 : R.color.color_896f55);
            int tagSelectedBackground = isSelected ? R.drawable.shape_member_product_selected : R.drawable.shape_member_product_unselect;
            // Text, visibility, sizes and margins stay as the last full bind left them.
            helper.setTextColor(R.id.tv_month_num,mainTextColor)
                    .setTextColor(R.id.tv_month,mainTextColor)
                    .setTextColor(R.id.tv_prices,mainTextColor)
                    .setTextColor(R.id.tv_average,mainTextColor)
                    .setTextColor(R.id.tv_origin_prices, ContextCompat.getColor(getContext(),isSelected ? R.color.color_fed8a8_60t : R.color.color_896f55_60t))
                    .setTextColor(R.id.tv_tag,ContextCompat.getColor(getContext(),isSelected ? R.color.white : R.color.color_383A44))
                    .setBackgroundResource(R.id.tv_tag,tagSelectedBackground);
        }
    }

    private String getTotalMoney(String price){
        return String.format(getContext().getString(R.string.total_price_xx),price);
    }
    private String getAverageMoney(String price,boolean isTimeProduct){
        return isTimeProduct ? String.format(getContext().getString(R.string.average_price_xx),price) : getContext().
                getResources().getString(R.string.forever_member_privilege_tip);
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        // Rebinds every item with the clicked position as payload, so one pass deselects the old
        // card and selects the new one; clicking position 2 makes card 2 use the selected colours
        // and every other card the unselected ones.
        notifyItemRangeChanged(0,getItemCount(),position);
    }
}
