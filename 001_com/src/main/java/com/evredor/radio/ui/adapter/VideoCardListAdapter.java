/*
 * Binds cards into video-style list rows with a 1-based rank, cover, title, description, mm:ss
 * duration and the try-out tip. It is like the audio adapter but has no play/stop icon, so
 * playingCardId is never read here. Row taps go to the CallBack with the position captured when
 * the row was bound.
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
import com.evredor.utils.ImageLoader;

import java.util.List;

public class VideoCardListAdapter extends BaseCardListAdapter {

    private List<CardsInfoBean> cardList;
    private Context context;
    private CallBack callBack;

    public VideoCardListAdapter(List<CardsInfoBean> list, Context context, CallBack callBack) {
        this.cardList = list;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_list_video_cards, null);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Holder holder1 = (Holder) holder;
        final CardsInfoBean bean = cardList.get(position);
        // Position 0 is shown as rank 1.
        holder1.tvRank.setText(String.valueOf(position + 1));
        ImageLoader.show(context, bean.getCover_url(), R.drawable.default_course, R.drawable.default_course, holder1.imgCover, false);
        holder1.tvTitle.setText(bean.getTitle());
        holder1.tvDes.setText(bean.getDescription());
        // The duration label comes from the card's sound_time in seconds; for example, 95 shows
        // 01:35.
        holder1.tvDuration.setText(formatTime(bean.getSound_time()));
        // With no fragment attached, or when the fragment says no, the tip is INVISIBLE, so its
        // space is kept.
        if(cardListFragment != null && cardListFragment.needShowPlayTip(position)) {
            holder1.tvTip.setVisibility(View.VISIBLE);
        } else {
            holder1.tvTip.setVisibility(View.INVISIBLE);
        }
        // The position passed to the callback is the one at bind time.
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
        // Counts the caller's list directly, so later additions show after the caller notifies the
        // adapter.
        return cardList.size();
    }

    /**
     * Holds the row's views, found once at inflation; root is public so callers can trigger a row
     * click.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public View root;
        private TextView tvRank;
        private ImageView imgCover;
        private TextView tvTitle;
        private TextView tvDes;
        private TextView tvTip;
        private TextView tvDuration;

        public Holder(View itemView) {
            super(itemView);
            root = itemView;
            tvRank = itemView.findViewById(R.id.tv_rank);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDes = itemView.findViewById(R.id.tv_des);
            tvTip = itemView.findViewById(R.id.tv_have_a_try);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }
    }
}
