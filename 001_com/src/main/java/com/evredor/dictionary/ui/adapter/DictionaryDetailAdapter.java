/*
 * Renders the rows of the word detail page. Each ItemDictDetail carries an int type, which
 * getItemViewType returns. onCreateViewHolder picks the data-binding layout and holder class for
 * types 0 to 4, and onBindViewHolder casts the holder back to that class and hands it the row. The
 * row list is held by reference, so its owner changes it and then calls notifyDataSetChanged. Each
 * holder receives the context and the player click listener given to the constructor.
 */
package com.evredor.dictionary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.databinding.LayoutDictionaryExampleBinding;
import com.evredor.databinding.LayoutDictionaryHeaderBinding;
import com.evredor.databinding.LayoutDictionaryHomonymsBinding;
import com.evredor.databinding.LayoutDictionaryPhrasesBinding;
import com.evredor.databinding.LayoutDictionarySynonymsBinding;
import com.evredor.dictionary.model.ItemDictDetail;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.dictionary.ui.viewHolder.DictionaryExampleHolder;
import com.evredor.dictionary.ui.viewHolder.DictionaryHeaderHolder;
import com.evredor.dictionary.ui.viewHolder.DictionaryHomonymsHolder;
import com.evredor.dictionary.ui.viewHolder.DictionaryPhrasesHolder;
import com.evredor.dictionary.ui.viewHolder.DictionarySynonymsHolder;

import java.util.List;

public class DictionaryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so rows added by the owner show after a notify call.
     */
    private List<ItemDictDetail> data;

    private LayoutInflater inflater;
    private IPlayerClickListener playerClickListener;

    public DictionaryDetailAdapter(List<ItemDictDetail> data, Context context, IPlayerClickListener playerClickListener) {
        this.data = data;
        this.context = context;
        // Created once and shared by all five holder types.
        this.inflater = LayoutInflater.from(context);
        this.playerClickListener = playerClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Types are 0 header, 1 example sentences, 2 synonyms, 3 homonyms and 4 phrases. Adding a
        // type means adding a case both here and in onBindViewHolder.
        switch (type) {
            default: return null;
            case 0: return new DictionaryHeaderHolder(LayoutDictionaryHeaderBinding.inflate(inflater, parent, false), context, playerClickListener);
            case 1: return new DictionaryExampleHolder(LayoutDictionaryExampleBinding.inflate(inflater, parent, false), context, playerClickListener);
            case 2: return new DictionarySynonymsHolder(LayoutDictionarySynonymsBinding.inflate(inflater, parent, false), context, playerClickListener);
            case 3: return new DictionaryHomonymsHolder(LayoutDictionaryHomonymsBinding.inflate(inflater, parent, false), context, playerClickListener);
            case 4: return new DictionaryPhrasesHolder(LayoutDictionaryPhrasesBinding.inflate(inflater, parent, false), context, playerClickListener);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemDictDetail dictData = data.get(position);
        // The cast in each case relies on RecyclerView handing back a holder that was created for
        // the same view type.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                ((DictionaryHeaderHolder) holder).bindView(dictData);
                break;

            case 1:
                ((DictionaryExampleHolder) holder).bindView(dictData);
                break;

            case 2:
                ((DictionarySynonymsHolder) holder).bindView(dictData);
                break;

            case 3:
                ((DictionaryHomonymsHolder) holder).bindView(dictData);
                break;

            case 4:
                ((DictionaryPhrasesHolder) holder).bindView(dictData);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read straight from the row's stored type, set when the list is built.
        return data.get(position).getType();
    }


    @Override
    public int getItemCount() {
        return data.size();
    }
}
