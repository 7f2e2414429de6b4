/*
 * Shows a list of synonym entries and caps it at five rows. Each row shows a 1-based index, the
 * word type and the content. The row's translation sentence is handed to SplitTextViewHelper,
 * which also receives the shared player click listener.
 */
package com.evredor.dictionary.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.databinding.ItemDictionarySynonymsBinding;
import com.evredor.dictionary.model.DictSynonymsBean;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.dictionary.ui.view.splitWord.SplitTextViewHelper;

import java.util.List;

/**
 * Rows are read straight from the list passed in, so the caller owns it and must notify the
 * adapter after changing it.
 */
public class SynonymsListAdapter extends RecyclerView.Adapter<SynonymsListAdapter.ViewHolder>{

    private Context context;
    private List<DictSynonymsBean> datas;
    private IPlayerClickListener playerClickListener;

    public SynonymsListAdapter(List<DictSynonymsBean> data, Context context,IPlayerClickListener listener) {
        this.datas = data;
        this.context = context;
        this.playerClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDictionarySynonymsBinding binding = ItemDictionarySynonymsBinding.inflate(
                LayoutInflater.from(context),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DictSynonymsBean bean = datas.get(position);
        // The label is 1-based, so position 0 shows "1".
        holder.binding.tvIndex.setText(String.valueOf(position + 1));
        holder.binding.tvTranslationType.setText(bean.getWordType());
        holder.binding.tvTranslation.setText(bean.getContent());

        // A new builder runs on every bind, so a recycled holder gets its sentence view set up
        // again with this row's text. Every row gets the same white select color, the same
        // background color and the same player listener.
        new SplitTextViewHelper.SplitTextViewHelperBuilder(holder.binding.tvSentence,context)
                .setText(bean.getTranslation())
                .setSelectColor(Color.WHITE)
                .setBackgroundColor(ContextCompat.getColor(context,R.color.color_22202e))
                .setPlayerClickListener(playerClickListener)
                .build();
    }

    @Override
    public int getItemCount() {
        // The row count is never more than five. A list of 8 entries shows rows 1 to 5, and a list
        // of 3 shows all three.
        return Math.min(datas.size(), 5);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemDictionarySynonymsBinding binding;

        public ViewHolder(@NonNull ItemDictionarySynonymsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
