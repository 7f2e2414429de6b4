/*
 * Lists the pronunciations of a tapped word, one row per PhoneticItem, with the phonetic symbol
 * beside a player view. Each row's player gets the item's sound URL and the shared
 * IPlayerClickListener. A tap anywhere on the row is passed on to the player as a click. The
 * adapter keeps the caller's list rather than a copy, so the caller must notify the adapter after
 * changing it.
 */
package com.evredor.dictionary.ui.view.splitWord;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.databinding.ItemWordSoundBinding;
import com.evredor.dictionary.model.PhoneticItem;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;

import java.util.List;

/**
 * The pronunciations in a tapped word's popup: phonetic symbol and a play button for each.
 */
public class SplitWordSoundAdapter extends RecyclerView.Adapter<SplitWordSoundAdapter.ViewHolder> {

    private final List<PhoneticItem> datas;
    private final Context context;
    private final IPlayerClickListener playerClickListener;

    public SplitWordSoundAdapter(List<PhoneticItem> datas, Context context, IPlayerClickListener playerClickListener) {
        this.datas = datas;
        this.context = context;
        this.playerClickListener = playerClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the stored context rather than the parent's, with no attachment, so
        // RecyclerView can add the row itself.
        return new ViewHolder(ItemWordSoundBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhoneticItem item = datas.get(position);
        holder.binding.tvPhoneticSymbol.setText(item.getPhonetic());
        holder.binding.rlpPlay.setAudioUrl(item.getSound());
        holder.binding.rlpPlay.setPlayerClickListener(playerClickListener);
        // INVISIBLE rather than GONE keeps the player's space, so rows with and without sound line
        // up.
        holder.binding.rlpPlay.setVisibility(TextUtils.isEmpty(item.getSound()) ? View.INVISIBLE : View.VISIBLE);
        // Row taps are forwarded even when the player is hidden, because performClick does not
        // check visibility.
        holder.binding.getRoot().setOnClickListener(view -> holder.binding.rlpPlay.performClick());
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemWordSoundBinding binding;

        ViewHolder(ItemWordSoundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
