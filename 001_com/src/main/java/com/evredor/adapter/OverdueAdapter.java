/*
 * Binds the expired coupons to list rows, showing the amount with an enlarged currency sign, the
 * validity day count, the card kind and the date range. It has no image and no expiry check. The
 * caller's list is kept by reference and counted directly. A row tap reaches the Callback only
 * after a 1000 ms fast-click check.
 */
package com.evredor.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.UserVouchers;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class OverdueAdapter extends RecyclerView.Adapter<OverdueAdapter.MyViewHolder> {

    private Callback callback;
    private Context context;
    /**
     * The initial empty list never survives construction, because the constructor assigns the
     * caller's list in its place.
     */
    private List<UserVouchers.VouchersBean.CouponBean> list = new ArrayList<>();

    public OverdueAdapter(Context context, List<UserVouchers.VouchersBean.CouponBean> list, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.list = list;
    }

    @NonNull
    @Override
    public OverdueAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_overdue, viewGroup, false);
        return new OverdueAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull OverdueAdapter.MyViewHolder holder, final int position) {
        final UserVouchers.VouchersBean.CouponBean couponBean = list.get(position);

        try {
            // The amount divided by 100 follows the sign and a space, so the sign is at index 0.
            String money = "\u00a5 " + couponBean.getMoney() / 100;
            SpannableString ss = new SpannableString(money);
            int moneyPos = money.indexOf("\u00a5");
            // Enlarges just the sign to 26 dp, converted to pixels for AbsoluteSizeSpan.
            ss.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(context, 26)), moneyPos, moneyPos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvPrice.setText(ss, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
        }

        int day = DateUtils.getDayNum(couponBean.getExp_from_date(), couponBean.getExp_to_date());
        holder.tvValidity.setText(String.format(context.getString(R.string.xx_day_validity), day + ""));

        String desc = "";
        // 月卡，年卡，季卡，半年卡
        switch (couponBean.getVoucher_sub_type()) {
            case "month_member":
                desc = context.getString(R.string.card_for_month);
                break;
            case "year_member":
                desc = context.getString(R.string.card_for_year);
                break;
            case "quarter_member":
                desc = context.getString(R.string.card_for_quarter);
                break;
            case "half_year_member":
                desc = context.getString(R.string.card_for_half_year);
                break;
        }
        holder.tvDesc.setText(desc);

        String date = DateUtils.formatLimitDate(couponBean.getExp_from_date(), couponBean.getExp_to_date());
        holder.tvDate.setText(date);

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickCheckUtils.isFastClick(1000)) {
                    // The position is the one passed to onBindViewHolder and captured by the
                    // listener.
                    callback.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout llRoot;
        private TextView tvValidity;
        private TextView tvPrice;
        private TextView tvDesc;
        private TextView tvDate;

        public MyViewHolder(View itemView) {
            super(itemView);

            llRoot = itemView.findViewById(R.id.ll_root);
            tvValidity = itemView.findViewById(R.id.tv_validity);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvDate = itemView.findViewById(R.id.tv_date);

        }
    }

    public interface Callback {
        void onItemClick(int position);
    }
}
