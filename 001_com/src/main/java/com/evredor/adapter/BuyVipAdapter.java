/*
 * Renders VIP purchase products as cards showing the duration, card type, total price and an
 * optional coupon deduction. Products and coupons come in two lists matched by index, and the
 * coupon list may be shorter than the product list. Taps on a card go to OnVipItemClickListiner
 * with the holder's position.
 */
package com.evredor.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.CashCoupon;
import com.evredor.bean.Products;

import java.util.ArrayList;
import java.util.List;

public class BuyVipAdapter extends RecyclerView.Adapter<BuyVipAdapter.MyHolder> {

    private Context context;
    private List<Products.ProductsModel> data = new ArrayList<>();
    private List<CashCoupon> cashLists = new ArrayList<>();
    private OnVipItemClickListiner listiner;

    public BuyVipAdapter(Context context, List<Products.ProductsModel> data, List<CashCoupon> cashLists,
                         OnVipItemClickListiner listiner) {
        this.context = context;
        this.data = data;
        this.cashLists = cashLists;
        this.listiner = listiner;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_buy_vip, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        Products.ProductsModel products = data.get(position);
        int month = products.getProduct();
        // A duration of exactly one month uses the singular format string and any other count the
        // plural one; the month number is passed as text.
        if (month == 1) {
            holder.tvValidMonth.setText(String.format(context.getString(R.string.vip_date_text), month + ""));
        } else {
            holder.tvValidMonth.setText(String.format(context.getString(R.string.vip_date_text_s), month + ""));
        }

        // Only 1, 3, 6 and 12 months set a card-type label; other durations leave tvCardType
        // unchanged.
        switch (month) {
            case 1:
                holder.tvCardType.setText(R.string.month_card);
                break;
            case 3:
                holder.tvCardType.setText(R.string.season_card);
                break;
            case 6:
                holder.tvCardType.setText(R.string.harf_year_card);
                break;
            case 12:
                holder.tvCardType.setText(R.string.year_card);
                break;
        }

        // The price is the raw total_money value turned into a string, with no formatting.
        holder.tvPrice.setText(products.getTotal_money() + "");

        // Even positions get the blue card image and odd positions the purple one.
        if (position % 2 == 0) {
            holder.llRoot.setBackgroundResource(R.drawable.img_blue_card);
        } else {
            holder.llRoot.setBackgroundResource(R.drawable.img_purple_card);
        }

        // The coupon at the same index belongs to this product. When the coupon list is too short,
        // or the coupon has none, the strip's background is reset and its text cleared, so a
        // recycled card shows no old deduction.
        if (cashLists.size() > position) {
            CashCoupon cashCoupon = cashLists.get(position);
            if (cashCoupon.isHasCoupon()) {
                // With a coupon, the strip gets a tinted background and the deduction format is
                // filled with the coupon money.
                holder.llCashCoupon.setBackgroundColor(Color.parseColor("#0D000000"));
                holder.tvCashCoupon.setText(String.format(context.getString(R.string.deduction_sum_xx),
                        cashCoupon.getMoney() + ""));
            } else {
                holder.llCashCoupon.setBackgroundColor(Color.parseColor("#00000000"));
                holder.tvCashCoupon.setText("");
            }
        } else {
            holder.llCashCoupon.setBackgroundColor(Color.parseColor("#00000000"));
            holder.tvCashCoupon.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the card's views and is the click listener for the whole card.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout llRoot;
        private LinearLayout llCashCoupon;
        private TextView tvCashCoupon;
        private TextView tvPrice;
        private TextView tvCardType;
        private TextView tvValidMonth;

        public MyHolder(View view) {
            super(view);
            llRoot = (LinearLayout) view.findViewById(R.id.ll_root);
            llCashCoupon = (LinearLayout) view.findViewById(R.id.ll_coupon);
            tvCashCoupon = (TextView) view.findViewById(R.id.tv_coupon);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvCardType = (TextView) view.findViewById(R.id.tv_card_type);
            tvValidMonth = (TextView) view.findViewById(R.id.tv_valid_month);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With a null listener taps are ignored; otherwise the reported position indexes both
            // data and cashLists.
            if (listiner != null) {
                listiner.OnVipItemClick(view, getPosition());
            }
        }
    }

    public interface OnVipItemClickListiner {
        void OnVipItemClick(View view, int position);
    }

}
