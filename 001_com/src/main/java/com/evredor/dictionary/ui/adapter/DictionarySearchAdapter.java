/*
 * Lists two kinds of search rows in one list: autocomplete suggestions and full search results,
 * chosen per item by isFromAutoComplete. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder colours the current query text,
 * read from the host activity through getEtContent, inside each word. A tap reaches the listener
 * only after a 500 ms ClickCheckUtils check. Suggestions go to onHotItemClick and results go to
 * onSearchItemClick.
 */
package com.evredor.dictionary.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.dictionary.model.SearchItem;
import com.evredor.dictionary.ui.activity.DictionarySearchActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.SpannableStringUtils;

import java.util.List;

public class DictionarySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two values only have to differ, since they are used just to choose the layout and holder
     * class.
     */
    private static final int TYPE_AUTO_COMPLETE = 0x0000;
    private static final int TYPE_SEARCH = 0x0001;

    private List<SearchItem> dataList;
    /**
     * The field is typed as the activity, not a plain Context, because binding reads the current
     * query through getEtContent.
     */
    private DictionarySearchActivity mContext;
    private OnSearchItemClickListener itemClickListener;

    public DictionarySearchAdapter(List<SearchItem> dataList, DictionarySearchActivity mContext, OnSearchItemClickListener listener) {
        this.dataList = dataList;
        this.mContext = mContext;
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        SearchItem item = dataList.get(position);
        if(!item.isFromAutoComplete()) {
            return TYPE_SEARCH;
        } else {
            return TYPE_AUTO_COMPLETE;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_AUTO_COMPLETE) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_dictionary_auto_complete, parent, false);
            return new AutoCompleteViewHolder(v);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_dictionary_search, parent, false);
            return new SearchViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        // The type is worked out again from the item, so it matches the holder that
        // onCreateViewHolder made for this position, and the casts below hold.
        int viewType = getItemViewType(position);
        SearchItem item = dataList.get(position);

        if(viewType == TYPE_AUTO_COMPLETE) {
            AutoCompleteViewHolder holder = (AutoCompleteViewHolder)vh;
            // Suggestions use getMatchHeadTextSpan and results use getMatchTextSpan. Both colour
            // the query within the word in the same color_0046c9.
            holder.tvWord.setText(SpannableStringUtils.getMatchHeadTextSpan(item.getContent(), mContext.getEtContent(), ContextCompat.getColor(mContext, R.color.color_0046c9)));
            // The listener is replaced on each bind and captures this row's item, so a recycled
            // row never reports the item it showed before.
            holder.item.setOnClickListener(view -> {
                clickHotItem(item);
            });
        } else if(viewType == TYPE_SEARCH) {
            SearchViewHolder holder = (SearchViewHolder)vh;
            holder.tvWord.setText(SpannableStringUtils.getMatchTextSpan(item.getContent(), mContext.getEtContent(), ContextCompat.getColor(mContext, R.color.color_0046c9)));
            holder.tvDetail.setText(item.getDetail());
            holder.item.setOnClickListener(view -> {
                clickSearchItem(item);
            });
        }
    }

    private class AutoCompleteViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item;
        private TextView tvWord;

        public AutoCompleteViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            tvWord = view.findViewById(R.id.tvWord);
        }

    }

    private class SearchViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item;
        private TextView tvWord;
        private TextView tvDetail;

        public SearchViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            tvWord = view.findViewById(R.id.tvWord);
            tvDetail = view.findViewById(R.id.tvDetail);
        }

    }

    /**
     * The listener is called only when isFastClick(500) returns false. Both tap paths go through
     * the same check.
     */
    private void clickHotItem(SearchItem item) {
        if(!ClickCheckUtils.isFastClick(500)) {
            itemClickListener.onHotItemClick(item);
        }
    }

    private void clickSearchItem(SearchItem item) {
        if(!ClickCheckUtils.isFastClick(500)) {
            itemClickListener.onSearchItemClick(item);
        }
    }

    /**
     * The host implements one callback for each row type. Each callback gets the tapped SearchItem
     * itself, not its position.
     */
    public interface OnSearchItemClickListener {
        void onHotItemClick(SearchItem item);
        void onSearchItemClick(SearchItem item);
    }

}
