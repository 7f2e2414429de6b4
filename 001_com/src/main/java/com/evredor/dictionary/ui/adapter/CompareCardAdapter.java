/*
 * Binds one DictionaryItem per row of the multi-language comparison card. Each row shows the
 * language name, the word and an avatar, plus an audio player that is visible only when the item
 * has a sound URL. Tapping anywhere on the row is forwarded to the audio player's click, and
 * player events go to the listener supplied by the caller.
 */
package com.evredor.dictionary.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.dictionary.model.DictionaryItem;
import com.evredor.dictionary.ui.view.player.DictAudioPlayView;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class CompareCardAdapter extends RecyclerView.Adapter<CompareCardAdapter.MyViewHolder> {

    private List<DictionaryItem> dataList;
    private Context mContext;

    private IPlayerClickListener playerClickListener;

    public CompareCardAdapter(Context mContext, List<DictionaryItem> dataList, IPlayerClickListener playerClickListener) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.playerClickListener = playerClickListener;
    }

    @NonNull
    @Override
    public CompareCardAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_compare_card, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompareCardAdapter.MyViewHolder myViewHolder, int i) {
        // Positions map directly onto dataList, and getItemCount reports its exact size.
        DictionaryItem item = dataList.get(i);
        myViewHolder.tvLanguage.setText(item.getLangName());
        myViewHolder.tvWord.setText(item.getContent());
        // A null or empty sound URL hides the whole sound area with GONE, so the row closes up
        // around it.
        myViewHolder.rlSound.setVisibility(!TextUtils.isEmpty(item.getSoundUrl()) ? View.VISIBLE : View.GONE);

        // Forwards a tap on the whole row to the player, so the user need not hit the small play
        // control itself.
        myViewHolder.itemView.setOnClickListener((view) -> {
            myViewHolder.audioPlayView.performClick();
        });

        // The URL is set even when it is empty, so a recycled player does not keep a previous
        // row's audio.
        myViewHolder.audioPlayView.setAudioUrl(item.getSoundUrl());
        myViewHolder.audioPlayView.setPlayerClickListener(playerClickListener);
        // default_avatar serves both while the photo loads and when it fails or is missing.
        ImageLoader.show(mContext, item.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, myViewHolder.imageAvatar);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvLanguage;
        public TextView tvWord;
        public View rlSound;
        public DictAudioPlayView audioPlayView;
        public ImageView imageAvatar;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLanguage = itemView.findViewById(R.id.tvLanguage);
            tvWord = itemView.findViewById(R.id.tvWord);
            rlSound = itemView.findViewById(R.id.rl_sound);
            audioPlayView = itemView.findViewById(R.id.audioPlayer);
            imageAvatar = itemView.findViewById(R.id.img_avatar);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
