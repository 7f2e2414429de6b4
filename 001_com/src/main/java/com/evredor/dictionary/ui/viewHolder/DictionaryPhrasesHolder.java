/*
 * Renders a word's phrase entries as a vertical list nested in one row of the word detail screen.
 * The PhrasesListAdapter is created once in initView over the holder's own list, together with the
 * player click listener. Each bindView call copies the ItemDictDetail's phrases into that list and
 * notifies the adapter.
 */
package com.evredor.dictionary.ui.viewHolder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.databinding.LayoutDictionaryPhrasesBinding;
import com.evredor.dictionary.model.DictPhrasesBean;
import com.evredor.dictionary.model.ItemDictDetail;
import com.evredor.dictionary.ui.adapter.PhrasesListAdapter;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DictionaryPhrasesHolder extends RecyclerView.ViewHolder {
    private Context context;
    /**
     * This list is shared with the adapter, which is why bindView refills it rather than replacing
     * the reference.
     */
    private List<DictPhrasesBean> datas = new ArrayList<>();
    private LayoutDictionaryPhrasesBinding binding;
    private PhrasesListAdapter adapter;
    private IPlayerClickListener playerClickListener;

    public DictionaryPhrasesHolder(LayoutDictionaryPhrasesBinding view, Context context, IPlayerClickListener playerClickListener) {
        super(view.getRoot());
        this.binding = view;
        this.context = context;
        this.playerClickListener = playerClickListener;
        initView();
    }

    private void initView() {
        binding.rvPhrases.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new PhrasesListAdapter(datas, context, playerClickListener);
        binding.rvPhrases.setAdapter(adapter);
    }

    public void bindView(ItemDictDetail typeBean) {
        // The refresh happens only for a valid phrase list; otherwise the previous contents and
        // adapter state are left untouched.
        if (CommonUtils.isListValid(typeBean.getPhrasesList())) {
            datas.clear();
            datas.addAll(typeBean.getPhrasesList());
            adapter.notifyDataSetChanged();
        }
    }

}
