/*
 * Shows recent searches below a header row that has a clear action. Adapter position 0 is always
 * the header, and history item i sits at position i + 1, so binding and clicks subtract one. An
 * empty history gives a count of 0, so the header is hidden too. Both the header and the rows call
 * the listener from setListener, so it must be set before a row is tapped.
 */
package com.evredor.dictionary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.databinding.ItemDictionarySearchHeaderBinding;
import com.evredor.databinding.ItemDictionarySearchHistoryBinding;
import com.evredor.dictionary.model.SearchItem;

import java.util.List;

public class DictionarySearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0x1010;

    private static final int TYPE_CONTENT = 0x1011;

    private List<SearchItem> datas;

    private Context context;

    private ItemClickListener listener;

    private LayoutInflater inflater;

    public DictionarySearchHistoryAdapter(List<SearchItem> datas, Context context) {
        this.datas = datas;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than TYPE_HEADER gets a history row holder.
        return viewType == TYPE_HEADER
                ? new HeaderViewHolder(ItemDictionarySearchHeaderBinding.inflate(inflater, parent, false))
                : new ViewHolder(ItemDictionarySearchHistoryBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            // The clear action only reports the tap. Emptying the list and refreshing is left to
            // the listener.
            vh.binding.tvClear.setOnClickListener(view -> listener.onClearClick());
        } else {
            // Example: with 3 history items the count is 4, and position 2 binds datas.get(1).
            SearchItem item = datas.get(position - 1);
            ViewHolder vh = (ViewHolder)holder;
            vh.binding.tvDetail.setText(item.getContent());
            // The index reported is into datas, not the adapter position, so position 2 reports
            // onItemClick(1).
            vh.binding.getRoot().setOnClickListener(view -> listener.onItemClick(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The header is counted only when there is at least one history item, so an empty list
        // shows no lone header.
        return datas.size() > 0 ? datas.size() + 1 : 0;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private ItemDictionarySearchHeaderBinding binding;

        public HeaderViewHolder(ItemDictionarySearchHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemDictionarySearchHistoryBinding binding;

        public ViewHolder(ItemDictionarySearchHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);

        void onClearClick();
    }

    /**
     * Only position 0 is the header. This matches the offset of one used in onBindViewHolder and
     * getItemCount.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_CONTENT;
        }
    }
}
