/*
 * Lists a tapped word's translations, one row per TranslationItem, with its word type next to its
 * meaning. Rows are inflated from ItemWordTranslateBinding and filled by position from the
 * caller's list, which is held rather than copied. A changed list therefore needs a notify call
 * before it shows.
 */
package com.evredor.dictionary.ui.view.splitWord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.databinding.ItemWordTranslateBinding;
import com.evredor.dictionary.model.TranslationItem;

import java.util.List;

/**
 * The translations in a tapped word's popup: word type and meaning of each.
 */
public class SplitWordTranslateAdapter extends RecyclerView.Adapter<SplitWordTranslateAdapter.ViewHolder> {

    private final List<TranslationItem> datas;
    private final Context context;

    public SplitWordTranslateAdapter(List<TranslationItem> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context and without attaching, so RecyclerView adds the row
        // itself.
        return new ViewHolder(ItemWordTranslateBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position comes from RecyclerView and stays within getItemCount.
        TranslationItem item = datas.get(position);
        holder.binding.tvWordType.setText(item.getWordType());
        holder.binding.tvTranslate.setText(item.getTranslation());
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw, while an empty list shows no rows.
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemWordTranslateBinding binding;

        ViewHolder(ItemWordTranslateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
