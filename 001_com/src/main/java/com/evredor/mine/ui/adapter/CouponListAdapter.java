/*
 * Binds coupons to card rows and reports taps to an ItemClickListener with the row's current
 * position. needResult, fixed at construction, decides whether usable coupons show the use
 * control. Expired coupons show the overdue mark and are dimmed in either mode.
 */
package com.evredor.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.KuyuApplication;
import com.evredor.databinding.ItemCouponBinding;
import com.evredor.mine.model.CouponBean;

import java.util.List;

/**
 * 优惠券列表；选券模式（needResult）下可用的券显示“使用”按钮，过期券显示“已过期”
 */
public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {
    private final Context context;
    private final List<CouponBean> data;
    /**
     * When false, the use control stays hidden for every coupon.
     */
    private final boolean needResult;
    private final ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public CouponListAdapter(Context context, List<CouponBean> data, boolean needResult, ItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.needResult = needResult;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCouponBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponBean item = data.get(position);
        holder.binding.tvTitle.setTypeface(KuyuApplication.boldTypeface);
        holder.binding.tvTitle.setText(item.getTitle());
        holder.binding.tvDesc.setText(item.getDesc());
        holder.binding.tvTime.setText(item.getExpireTime());
        // Each visibility and the alpha are set both ways on every bind, so a recycled row from an
        // expired coupon does not keep its dimmed look. Example: with needResult true and expire
        // false, llUse shows at full alpha; with expire true, llUse is hidden, tvOverdue shows and
        // the alpha is 0.5.
        holder.binding.tvOverdue.setVisibility(item.isExpire() ? View.VISIBLE : View.GONE);
        holder.binding.llUse.setVisibility(needResult && !item.isExpire() ? View.VISIBLE : View.GONE);
        holder.binding.cardView.setAlpha(item.isExpire() ? 0.5f : 1f);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens rather than captured at bind time,
            // because items may move after binding. A click is ignored when the position is
            // NO_POSITION, such as during a removal, or when there is no listener.
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCouponBinding binding;

        ViewHolder(ItemCouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
