/*
 * Binds translation items to rows that show a word type next to its translation. The adapter reads
 * the list passed to its constructor directly, so the row count is always that list's current
 * size.
 */
package com.evredor.dictionary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.databinding.ItemDictionaryTranslateBinding;
import com.evredor.dictionary.model.TranslationItem;

import java.util.List;

/**
 * No copy of the list is made, so the caller must notify the adapter after changing the list.
 */
public class TranslateListAdapter extends RecyclerView.Adapter<TranslateListAdapter.ViewHolder>{

    private Context context;
    private List<TranslationItem> datas;


    public TranslateListAdapter(List<TranslationItem> data,Context context) {
        this.datas = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDictionaryTranslateBinding binding = ItemDictionaryTranslateBinding.inflate(
                LayoutInflater.from(context),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TranslateListAdapter.ViewHolder holder, int position) {
        // A recycled holder is refilled from the item at this position, so no text from an earlier
        // row is left behind.
        TranslationItem item = datas.get(position);
        holder.binding.tvWordType.setText(item.getWordType());
        holder.binding.tvTranslate.setText(item.getTranslation());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemDictionaryTranslateBinding binding;

        public ViewHolder(@NonNull ItemDictionaryTranslateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
