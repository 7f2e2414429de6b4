/*
 * Binds an audio course's cards into list rows, each with a 1-based rank, cover, title,
 * description, mm:ss duration and a play/stop icon. The icon shows stop only when the service's
 * static playing flag is set and the card's id matches playingCardId, which the owning fragment
 * pushes in. The try-out tip is shown per position as that fragment decides, and row taps go to
 * the CallBack with the row's position.
 */
package com.evredor.radio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.ImageLoader;

import java.util.List;

/**
 * The base class supplies the fragment and playing-id state that binding reads, and formatTime
 * turns each card's sound_time into its duration label.
 */
public class RadioCardListAdapter extends BaseCardListAdapter {

    private List<CardsInfoBean> cardList;
    private Context context;
    private CallBack callBack;

    public RadioCardListAdapter(List<CardsInfoBean> list, Context context, CallBack callBack) {
        this.cardList = list;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_list_cards, null);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Holder holder1 = (Holder) holder;
        final CardsInfoBean bean = cardList.get(position);
        // Ranks are 1-based, so position 0 shows "1".
        holder1.tvRank.setText(String.valueOf(position + 1));
        ImageLoader.show(context, bean.getCover_url(), R.drawable.default_course, R.drawable.default_course, holder1.imgCover, false);
        holder1.imgCardPlay.setVisibility(View.VISIBLE);
        // Both conditions are needed: a matching card shows the start icon once playback stops.
        // Until the fragment sets an id, playingCardId is the empty initial value.
        boolean isPlaying = PlayMusicService.isPlaying && playingCardId.equals(bean.getCard_id());
        holder1.imgCardPlay.setImageResource(isPlaying ? R.drawable.img_card_stop : R.drawable.img_card_start);
        holder1.tvTitle.setText(bean.getTitle());
        holder1.tvDes.setText(bean.getDescription());
        holder1.tvDuration.setText(formatTime(bean.getSound_time()));
        // INVISIBLE keeps the tip's space in the row, and rows without an attached fragment never
        // show the tip.
        if(cardListFragment != null && cardListFragment.needShowPlayTip(position)) {
            holder1.tvTip.setVisibility(View.VISIBLE);
        } else {
            holder1.tvTip.setVisibility(View.INVISIBLE);
        }
        // The listener captures the position at bind time, so the callback receives the index the
        // row was bound at.
        if(callBack != null) {
            holder1.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list is the instance passed to the constructor, so cards the fragment adds appear
        // once it calls notifyDataSetChanged.
        return cardList.size();
    }

    /**
     * Looks up each row's views once when the row is inflated; root is public so
     * AudioCardListFragment.tryPlay can click it.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public View root;
        private TextView tvRank;
        private ImageView imgCover;
        private ImageView imgCardPlay;
        private TextView tvTitle;
        private TextView tvDes;
        private TextView tvTip;
        private TextView tvDuration;

        public Holder(View itemView) {
            super(itemView);
            root = itemView;
            tvRank = itemView.findViewById(R.id.tv_rank);
            imgCover = itemView.findViewById(R.id.img_cover);
            imgCardPlay = itemView.findViewById(R.id.img_card_play);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDes = itemView.findViewById(R.id.tv_des);
            tvTip = itemView.findViewById(R.id.tv_have_a_try);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }
    }
}
