/*
 * Binds the unused coupons to list rows. Each row shows the amount with an enlarged currency sign,
 * a validity day count, the card kind, the formatted date range, and a language-specific sign that
 * appears only when the coupon is close to its end. Row taps go to the caller's Callback with the
 * bound position, after a 500 ms fast-click check.
 */
package com.evredor.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.UserVouchers;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandNewAdapter extends RecyclerView.Adapter<BrandNewAdapter.MyViewHolder> {

    private Callback callback;
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference, so the rows track
     * that list. The caller must notify the adapter after changing it, and a null list makes
     * getItemCount throw.
     */
    private List<UserVouchers.VouchersBean.CouponBean> list = new ArrayList<>();

    public BrandNewAdapter(Context context, List<UserVouchers.VouchersBean.CouponBean> list, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.list = list;
    }

    @NonNull
    @Override
    public BrandNewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_brand_new, viewGroup, false);
        return new BrandNewAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull BrandNewAdapter.MyViewHolder holder, final int position) {
        final UserVouchers.VouchersBean.CouponBean couponBean = list.get(position);

        try {
            // The stored amount is divided by 100 before display, and the sign sits at index 0
            // followed by a space.
            String money = "\u00a5 " + couponBean.getMoney() / 100;
            SpannableString ss = new SpannableString(money);
            int moneyPos = money.indexOf("\u00a5");
            // Only the sign character gets the 26 dp size, converted to pixels; the digits keep
            // the layout's text size.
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

        boolean isZh = SysUtils.isSysLangZh();
        // The Chinese or the English sign image is picked from the system language on every bind.
        holder.imgSign.setImageResource(isZh ? R.drawable.img_be_overdue : R.drawable.img_be_overdue_en);

        int dayCount = DateUtils.getDayCount(couponBean.getExp_from_date(), couponBean.getExp_to_date());
        // A count below 4 shows the sign; for example, 3 shows it and 4 hides it. Both branches
        // set visibility, so recycled rows don't keep an old state.
        if (dayCount < 4) {
            holder.imgSign.setVisibility(View.VISIBLE);
        } else {
            holder.imgSign.setVisibility(View.GONE);
        }

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps inside 500 ms of the previous one, as ClickCheckUtils judges, are ignored.
                if (!ClickCheckUtils.isFastClick(500)) {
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
        private ImageView imgSign;

        public MyViewHolder(View itemView) {
            super(itemView);

            llRoot = itemView.findViewById(R.id.ll_root);
            tvValidity = itemView.findViewById(R.id.tv_validity);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvDate = itemView.findViewById(R.id.tv_date);
            imgSign = itemView.findViewById(R.id.img_coupon_sign);

        }
    }

    /**
     * Implemented by the owner of the list to react to a row tap; it receives the adapter position
     * captured at bind time.
     */
    public interface Callback {
        void onItemClick(int position);
    }
}
