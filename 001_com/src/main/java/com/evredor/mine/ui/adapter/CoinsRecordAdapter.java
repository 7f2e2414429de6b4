/*
 * Binds a list of coin records to RecyclerView rows inflated from ItemCoinRecordBinding, one row
 * per item, showing the title, coin count and time. The list is kept by reference, so the owner
 * changes it and then notifies the adapter.
 */
package com.evredor.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.KuyuApplication;
import com.evredor.databinding.ItemCoinRecordBinding;
import com.evredor.mine.model.CoinsRecordItem;

import java.util.List;

/**
 * 秀币记录：标题、数量、时间
 */
public class CoinsRecordAdapter extends RecyclerView.Adapter<CoinsRecordAdapter.ViewHolder> {
    private final Context context;
    private final List<CoinsRecordItem> data;

    public CoinsRecordAdapter(Context context, List<CoinsRecordItem> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCoinRecordBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The typeface is set on every bind because holders are recycled. The coin count goes
        // through String.valueOf because setText with a raw int would be read as a resource id.
        CoinsRecordItem item = data.get(position);
        holder.binding.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        holder.binding.tvTitle.setText(item.getTitle());
        holder.binding.tvType.setText(String.valueOf(item.getCoins()));
        holder.binding.tvDate.setText(item.getCreatedTime());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCoinRecordBinding binding;

        ViewHolder(ItemCoinRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
