/*
 * Shows up to five homonym entries. Each row has a number starting at 1, its translation, and its
 * words split by SplitTextViewHelper with a white selection colour, a dark background and the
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
import com.evredor.dictionary.model.DictHomonymsBean;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.dictionary.ui.view.splitWord.SplitTextViewHelper;

import java.util.List;

public class HomonymsListAdapter extends RecyclerView.Adapter<HomonymsListAdapter.ViewHolder> {

    private List<DictHomonymsBean> datas;

    private Context context;

    private IPlayerClickListener playerClickListener;

    public HomonymsListAdapter(List<DictHomonymsBean> datas, Context context, IPlayerClickListener playerClickListener) {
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
        // Numbers come from the position, so row 0 shows "1".
        DictHomonymsBean dictHomonymsBean = datas.get(position);
        holder.binding.tvTranslation.setText(dictHomonymsBean.getTranslation());
        holder.binding.tvIndex.setText(String.valueOf(position + 1));
        // A new builder runs on every bind, so the sentence view is set up again for whichever
        // item the recycled row now shows, with the same colours and listener each time.
        new SplitTextViewHelper.SplitTextViewHelperBuilder(holder.binding.tvSentence, context)
                .setText(dictHomonymsBean.getWords())
                .setSelectColor(Color.WHITE)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.color_22202e))
                .setPlayerClickListener(playerClickListener)
                .build();
    }

    @Override
    public int getItemCount() {
        // Caps the list at five rows. With 8 homonyms only positions 0 to 4 show, numbered 1 to 5.
        // With 3, all three show.
        return Math.min(datas.size(), 5);
    }


    /**
     * The holder keeps the synonyms binding for the translation, index and sentence views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemDictionarySynonymsBinding binding;

        public ViewHolder(ItemDictionarySynonymsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
