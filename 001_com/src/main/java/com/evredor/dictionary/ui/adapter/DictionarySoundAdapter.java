/*
 * Shows pronunciation rows. Each row has the phonetic symbol followed by its type, a photo loaded
 * through ImageLoader, and an audio player that is hidden when the item has no sound. Every player
 * gets the shared player listener. A tap anywhere on the row is passed to the player, so the row
 * and the button share one click path.
 */
package com.evredor.dictionary.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.databinding.ItemDictionarySoundBinding;
import com.evredor.dictionary.model.PhoneticItem;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class DictionarySoundAdapter extends RecyclerView.Adapter<DictionarySoundAdapter.ViewHolder> {

    private List<PhoneticItem> datas;

    private Context context;

    private IPlayerClickListener playerClickListener;

    public DictionarySoundAdapter(List<PhoneticItem> datas, Context context, IPlayerClickListener playerClickListener) {
        this.datas = datas;
        this.context = context;
        this.playerClickListener = playerClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDictionarySoundBinding binding = ItemDictionarySoundBinding.inflate(LayoutInflater.from(context), parent, false);
        ViewHolder vh = new ViewHolder(binding);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PhoneticItem item = datas.get(position);

        // The symbol and its type are joined with no separator between them.
        holder.binding.tvPhoneticSymbol.setText(item.getPhonetic() + item.getPhoneticType());
        // The sound URL and listener are set on every bind, so a recycled row drops the audio of
        // the row it showed before.
        holder.binding.rlpPlay.setAudioUrl(item.getSound());
        holder.binding.rlpPlay.setPlayerClickListener(playerClickListener);
        ImageLoader.show(context, item.getPhoto(), holder.binding.imgAvatar, false);

        // INVISIBLE, not GONE, keeps the player's space, so rows with and without sound keep the
        // same layout.
        holder.binding.rlpPlay.setVisibility(TextUtils.isEmpty(item.getSound()) ? View.INVISIBLE : View.VISIBLE);
        // performClick runs the player's own click handling, so tapping anywhere on the row acts
        // like pressing play.
        holder.binding.getRoot().setOnClickListener(view -> {
            holder.binding.rlpPlay.performClick();
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemDictionarySoundBinding binding;

        public ViewHolder(ItemDictionarySoundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
