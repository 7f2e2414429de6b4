/*
 * Shows a word's example sentences as a nested vertical list inside one row of an outer
 * RecyclerView, with a "more" control that opens the activity's sentence list page. The
 * constructor casts the context to WordDetailActivity and builds the inner adapter over this
 * holder's own list. bindView refills that list from an ItemDictDetail, passes the word to the
 * adapter, and sets whether the "more" control and the divider are shown.
 */
package com.evredor.dictionary.ui.viewHolder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.databinding.LayoutDictionaryExampleBinding;
import com.evredor.dictionary.model.ItemDictDetail;
import com.evredor.dictionary.model.SentenceItem;
import com.evredor.dictionary.ui.activity.WordDetailActivity;
import com.evredor.dictionary.ui.adapter.DictionaryExampleAdapter;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DictionaryExampleHolder extends RecyclerView.ViewHolder {
    private WordDetailActivity activity;
    /**
     * This is the same list instance given to the adapter in initView, so bindView must change it
     * in place with clear/addAll rather than assign a new list.
     */
    private List<SentenceItem> datas = new ArrayList<>();
    private LayoutDictionaryExampleBinding binding;
    private DictionaryExampleAdapter adapter;
    private String content = "";
    private IPlayerClickListener playerClickListener;

    public DictionaryExampleHolder(LayoutDictionaryExampleBinding view, Context context, IPlayerClickListener playerClickListener) {
        super(view.getRoot());
        this.binding = view;
        // The cast throws ClassCastException unless the holder is built with a WordDetailActivity,
        // whose navigation method the "more" click calls.
        this.activity = (WordDetailActivity) context;
        this.playerClickListener = playerClickListener;
        initView();
    }

    private void initView() {
        binding.rvExample.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new DictionaryExampleAdapter(datas, activity, playerClickListener);
        binding.rvExample.setAdapter(adapter);
        binding.llExampleMore.setOnClickListener(v -> {
            // Repeat taps that isFastClick flags for the 500 threshold are dropped, so a quick
            // double tap opens the sentence page only once.
            if (!ClickCheckUtils.isFastClick(500))
                activity.intentToSentenceListPage();
        });
    }

    public void bindView(ItemDictDetail typeBean) {
        datas.clear();
        // Unlike the list checks elsewhere, nothing guards this call, so getSentencesList must not
        // return null here; ArrayList.addAll throws NullPointerException on null.
        datas.addAll(typeBean.getSentencesList());
        // The content is set before notifyDataSetChanged so that rows rebound by the refresh see
        // the current word.
        adapter.setContent(typeBean.getContent());
        adapter.notifyDataSetChanged();

        // With 2 sentences the control is GONE; with 3 or more it is VISIBLE.
        binding.llExampleMore.setVisibility(datas.size() >= 3 ? View.VISIBLE : View.GONE);
        // The divider is shown when at least one of the phrase, synonym or homonym lists is valid,
        // and hidden when all three are not.
        if (CommonUtils.isListValid(typeBean.getPhrasesList()) || CommonUtils.isListValid(typeBean.getSynonymsList()) || CommonUtils.isListValid(typeBean.getHomonymsList())) {
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.divider.setVisibility(View.GONE);
        }
    }
}
