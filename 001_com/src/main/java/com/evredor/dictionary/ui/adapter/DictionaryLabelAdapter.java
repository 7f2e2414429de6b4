/*
 * Shows the name of each DictLabelBean as a label row using view binding. The count follows the
 * size of the list passed in, which binding also reads. No click handling is attached.
 */
package com.evredor.dictionary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.databinding.ItemDictionaryLabelBinding;
import com.evredor.dictionary.model.DictLabelBean;

import java.util.List;

public class DictionaryLabelAdapter extends RecyclerView.Adapter<DictionaryLabelAdapter.ViewHolder> {

    private List<DictLabelBean> datas;

    private Context context;

    public DictionaryLabelAdapter(List<DictLabelBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it, because RecyclerView attaches the row itself.
        ItemDictionaryLabelBinding binding = ItemDictionaryLabelBinding.inflate(LayoutInflater.from(context), parent, false);
        ViewHolder vh = new ViewHolder(binding);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvLabel.setText(datas.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * The holder keeps the binding so that binding a row reaches tvLabel directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemDictionaryLabelBinding binding;

        public ViewHolder(ItemDictionaryLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
