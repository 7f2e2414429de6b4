/*
 * Shows up to five phrases. Each row has a number starting at 1, the phrase translation, and the
 * phrase split by SplitTextViewHelper with a white selection colour, a dark background and the
 * shared player listener. Rows reuse the synonyms item layout.
 */
package com.evredor.dictionary.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.databinding.ItemDictionarySynonymsBinding;
import com.evredor.dictionary.model.DictPhrasesBean;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.dictionary.ui.view.splitWord.SplitTextViewHelper;

import java.util.List;

public class PhrasesListAdapter extends RecyclerView.Adapter<PhrasesListAdapter.ViewHolder> {

    private List<DictPhrasesBean> datas;

    private Context context;

    private IPlayerClickListener playerClickListener;

    public PhrasesListAdapter(List<DictPhrasesBean> datas, Context context, IPlayerClickListener playerClickListener) {
        this.datas = datas;
        this.context = context;
        this.playerClickListener = playerClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDictionarySynonymsBinding binding = ItemDictionarySynonymsBinding.inflate(LayoutInflater.from(context), parent, false);
        ViewHolder vh = new ViewHolder(binding);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DictPhrasesBean dictPhrasesBean = datas.get(position);
        // The number is position + 1, so it stays in step with the five-row cap below.
        holder.binding.tvIndex.setText(String.valueOf(position + 1));
        holder.binding.tvTranslation.setText(dictPhrasesBean.getPhraseTranslation());
        // A new helper is built on every bind, so a recycled row takes on the current phrase,
        // colours and player listener and drops the ones from its earlier item.
        new SplitTextViewHelper.SplitTextViewHelperBuilder(holder.binding.tvSentence, context)
                .setText(dictPhrasesBean.getPhrase())
                .setSelectColor(Color.WHITE)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.color_22202e))
                .setPlayerClickListener(playerClickListener)
                .build();
    }

    @Override
    public int getItemCount() {
        // Only the first five phrases are shown. With 12 phrases, positions 0 to 4 show as rows 1
        // to 5, and an empty list shows nothing.
        return Math.min(datas.size(), 5);
    }


    /**
     * The holder keeps the binding so binding a row reaches tvIndex, tvTranslation and tvSentence
     * directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemDictionarySynonymsBinding binding;

        public ViewHolder(ItemDictionarySynonymsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
