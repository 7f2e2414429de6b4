/*
 * Binds each member product into a cell of item_member_product, choosing gold-toned or brown-toned
 * text and a selected or unselected tag background by comparing the cell's adapter position with
 * the stored selected index. Callers pick a cell through setSelectedPosition, and convert reads
 * that index on every bind.
 */
package com.evredor.mine.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.ui.view.ArcLineLinearLayout;
import com.evredor.mine.model.MemberProductItem;

/**
 * 会员商品格子，选中的一格用选中配色
 */
public class MemberProductAdapter extends BaseQuickAdapter<MemberProductItem, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so every cell draws unselected until a position is set.
     */
    private int selectedPosition = -1;

    public MemberProductAdapter() {
        super(R.layout.item_member_product);
    }

    /**
     * Only stores the index; colors change only when rows are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberProductItem item) {
        boolean isSelected = helper.getAdapterPosition() == selectedPosition;
        int mainTextColor = ContextCompat.getColor(getContext(), isSelected ? R.color.color_fed8a8 : R.color.color_896f55);
        ArcLineLinearLayout arcLineLinearLayout = helper.getView(R.id.ll_item);
        arcLineLinearLayout.setArcLine(helper.getAdapterPosition(), getItemCount());
        TextView tvOriginPrices = helper.getView(R.id.tv_origin_prices);
        // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing, so
        // the original price appears crossed out.
        tvOriginPrices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // An empty or null original price removes its whole block, while an empty tag is only made
        // invisible and keeps its space; tv_month is always hidden.
        helper.setText(R.id.tv_month_num, item.getTitle())
                .setText(R.id.tv_prices, String.valueOf(item.getPrice()))
                .setText(R.id.tv_origin_prices, item.getOriginPrice())
                .setText(R.id.tv_average, item.getDesc())
                .setText(R.id.tv_tag, item.getTag())
                .setGone(R.id.tv_month, true)
                .setGone(R.id.rl_original_price, TextUtils.isEmpty(item.getOriginPrice()))
                .setVisible(R.id.tv_tag, !TextUtils.isEmpty(item.getTag()))
                .setTextColor(R.id.tv_month_num, mainTextColor)
                .setTextColor(R.id.tv_prices, mainTextColor)
                .setTextColor(R.id.tv_average, mainTextColor)
                .setTextColor(R.id.tv_origin_prices,
                        ContextCompat.getColor(getContext(), isSelected ? R.color.color_fed8a8_60t : R.color.color_896f55_60t))
                .setTextColor(R.id.tv_tag, ContextCompat.getColor(getContext(), isSelected ? R.color.white : R.color.color_383A44))
                .setBackgroundResource(R.id.tv_tag, isSelected ? R.drawable.shape_member_product_selected : R.drawable.shape_member_product_unselect);
    }
}
