/*
 * Lists a word's synonym entries in a vertical RecyclerView nested inside one row of the word
 * detail screen. initView creates a SynonymsListAdapter once, over the holder's own list and the
 * given player click listener. bindView copies the ItemDictDetail's synonyms into that shared list
 * and tells the adapter to redraw.
 */
package com.evredor.dictionary.ui.viewHolder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.databinding.LayoutDictionarySynonymsBinding;
import com.evredor.dictionary.model.DictSynonymsBean;
import com.evredor.dictionary.model.ItemDictDetail;
import com.evredor.dictionary.ui.adapter.SynonymsListAdapter;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DictionarySynonymsHolder extends RecyclerView.ViewHolder {
    private Context context;
    /**
     * The adapter keeps a reference to this list, so updates must clear and refill it rather than
     * assign a new one.
     */
    private List<DictSynonymsBean> datas = new ArrayList<>();
    private LayoutDictionarySynonymsBinding binding;
    private SynonymsListAdapter adapter;
    private IPlayerClickListener playerClickListener;

    public DictionarySynonymsHolder(LayoutDictionarySynonymsBinding view, Context context, IPlayerClickListener playerClickListener) {
        super(view.getRoot());
        this.binding = view;
        this.context = context;
        this.playerClickListener = playerClickListener;
        initView();
    }

    private void initView() {
        binding.rvSynonyms.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new SynonymsListAdapter(datas, context, playerClickListener);
        binding.rvSynonyms.setAdapter(adapter);
    }

    public void bindView(ItemDictDetail typeBean) {
        // If the synonym list is not valid, the method returns without changes, leaving the items
        // from the last successful bind on screen.
        if (CommonUtils.isListValid(typeBean.getSynonymsList())) {
            datas.clear();
            datas.addAll(typeBean.getSynonymsList());
            adapter.notifyDataSetChanged();
        }
    }
}
