/*
 * Shows recharge products as rows of coin amount, bonus coins and price, and reports which row was
 * tapped. Binding writes the three values and sets a click listener on the row layout, which
 * passes the bound index to the OnClickRechargeListener given at construction.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.Products;

import java.util.List;

public class CoinRechargeAdapter extends RecyclerView.Adapter<CoinRechargeAdapter.MyHolder> {
    private List<Products.ProductsModel> data;
    private Context context;
    private boolean flag = true;
    private OnClickRechargeListener listener;

    public CoinRechargeAdapter(List<Products.ProductsModel> data, Context context, OnClickRechargeListener listener){
        this.data = data;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grideview_recharge, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int i) {
        // The "" prefix turns each value into text, so setText(CharSequence) runs rather than the
        // resource-id overload setText(int).
        holder.coin.setText("" + data.get(i).getProduct());
        holder.coinSend.setText("" + data.get(i).getGave_coins());
        holder.rmb.setText("" + data.get(i).getTotal_money());

        // The listener captures the index at bind time, so the adapter must be notified after
        // items are added or removed, or rows report stale indices. The listener passed to the
        // constructor must be non-null, since it is called without a check.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRechargeClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Implemented by the caller to act on a tapped product, where position indexes the list given
     * to the constructor.
     */
    public interface OnClickRechargeListener {
        void onRechargeClick(int position);
    }
    public class MyHolder extends RecyclerView.ViewHolder{
        TextView coin, sign, pay, coinSend, rmb;
        LinearLayout layout;

        public MyHolder(View view){
            super(view);
            coin = (TextView) view.findViewById(R.id.tv_coin1);
            sign = (TextView) view.findViewById(R.id.tv_sign);
            pay = (TextView) view.findViewById(R.id.tv_pay);
            coinSend = (TextView) view.findViewById(R.id.tv_coin2);
            rmb = (TextView) view.findViewById(R.id.tv_recharge_rmb);
            layout = (LinearLayout) view.findViewById(R.id.ll_coin_item);
        }
    }
}
