/*
 * Shows a word's homonym entries as a nested vertical list inside one row of the outer word detail
 * list. initView attaches a HomonymsListAdapter over this holder's own list and passes it the
 * player click listener. bindView copies the ItemDictDetail's homonyms into that list and
 * refreshes the adapter.
 */
package com.evredor.dictionary.ui.viewHolder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.databinding.LayoutDictionaryHomonymsBinding;
import com.evredor.dictionary.model.DictHomonymsBean;
import com.evredor.dictionary.model.ItemDictDetail;
import com.evredor.dictionary.ui.adapter.HomonymsListAdapter;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DictionaryHomonymsHolder extends RecyclerView.ViewHolder {
    private Context context;
    /**
     * The adapter holds this same instance, so the data is swapped in place with clear/addAll.
     */
    private List<DictHomonymsBean> data = new ArrayList<>();
    private LayoutDictionaryHomonymsBinding binding;
    private HomonymsListAdapter adapter;
    private IPlayerClickListener playerClickListener;

    public DictionaryHomonymsHolder(LayoutDictionaryHomonymsBinding view, Context context, IPlayerClickListener playerClickListener) {
        super(view.getRoot());
        this.binding = view;
        this.context = context;
        this.playerClickListener = playerClickListener;
        initView();
    }

    private void initView() {
        binding.rvHomonyms.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new HomonymsListAdapter(data, context, playerClickListener);
        binding.rvHomonyms.setAdapter(adapter);
    }

    public void bindView(ItemDictDetail typeBean) {
        // When the homonym list is not valid, nothing is cleared, so a recycled holder keeps
        // showing whatever items it was last bound with.
        if (CommonUtils.isListValid(typeBean.getHomonymsList())) {
            data.clear();
            data.addAll(typeBean.getHomonymsList());
            adapter.notifyDataSetChanged();
        }
    }

}
