/*
 * Binds each payment record to a row showing the product name, purchase time, price and an
 * optional badge. After the fixed fields, the badge logic decides visibility, then style and text,
 * in that order.
 */
package com.evredor.member.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.model.PaymentDiscountInfo;
import com.evredor.member.model.PaymentHistory;
import com.evredor.utils.DateUtils;
import com.evredor.utils.MathUtil;

import java.util.List;

public class PaymentHistoryAdapter extends BaseQuickAdapter<PaymentHistory, BaseViewHolder> {
    public PaymentHistoryAdapter(@Nullable List<PaymentHistory> data) {
        super(R.layout.item_payment_history, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PaymentHistory item) {
        helper.setText(R.id.tvProduct, getProductName(item))
                .setText(R.id.tvPurchaseDate, DateUtils.getTimeStamp(item.getCreatedTime()))
                .setText(R.id.tvPrice, "¥" + MathUtil.formatMoney(item.getMoney() / 100f));
        updateTextViewVoucher(helper, item);
    }

    private String getProductName(PaymentHistory item) {
        // A product of -1 selects the fixed permanent-member string. Any other value is placed
        // into the product-type template.
        return item.getProduct() != -1 ? String.format(getContext().getResources().getString((R.string.member_center_product_type)), item.getProduct())
                : getContext().getResources().getString(R.string.forever_member_plus);
    }

    private void updateTextViewVoucher(BaseViewHolder helper, PaymentHistory item) {
        TextView view = helper.getView(R.id.tvVoucher);
        // Visibility is set on every bind because rows are recycled. INVISIBLE keeps the badge's
        // space in the layout.
        if (item.getMoney() == 0 || item.getDiscountInfo() != null) {
            view.setVisibility(View.VISIBLE);
            setViewVoucherInfo(helper, item);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    private void setViewVoucherInfo(BaseViewHolder helper, PaymentHistory item) {
        TextView view = helper.getView(R.id.tvVoucher);
        PaymentDiscountInfo discountInfo = item.getDiscountInfo();
        // A zero amount always shows the gift badge, even when discount info is also present.
        if (item.getMoney() == 0) {
            view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_payment_history_item_gift));
            view.setText(R.string.member_center_payment_history_voucher_gift);
        } else if (discountInfo == null || TextUtils.isEmpty(discountInfo.getType())) {
            // This undoes the VISIBLE set just before, when discount info has no type.
            view.setVisibility(View.INVISIBLE);
        } else {
            setDiscountInfo(view, discountInfo);
        }
    }

    private void setDiscountInfo(TextView view, PaymentDiscountInfo discountInfo) {
        view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_payment_history_item_discount));
        // Only these three type strings set text. Any other type gets the discount background but
        // keeps whatever text the view already had.
        switch (discountInfo.getType()) {
            case "discount":
                view.setText(String.format((getContext().getResources().getString(R.string.member_center_payment_history_voucher_discount)), discountInfo.getMoney()));
                break;
            case "overPay":
                // The overpay template takes two values, the threshold amount first and then the
                // amount taken off.
                view.setText(String.format((getContext().getResources().getString(R.string.member_center_payment_history_voucher_overpay)), discountInfo.getOverMoney(), discountInfo.getMoney()));
                break;
            case "cash":
                view.setText(String.format((getContext().getResources().getString(R.string.member_center_payment_history_voucher_cash)), discountInfo.getMoney()));
                break;
        }
    }
}
