/*
 * Shows cards for selection with a cover, title, description, creation date, select checkbox and
 * play button. The model's selection is not changed here. A tap on the checkbox or its row reports
 * "add" or "minus" to CallBack, chosen from the item's current isSelected, and the row reflects a
 * new state only once it is bound again. Play state is worked out at bind time from the static
 * PlayMusicService.isPlaying flag and mPlayingCardId, which is set through setmPlayingCardId.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Card.CardInfo;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ViewHolder> {

    /**
     * Receives selection changes as a position plus "add" or "minus", and taps on the play image
     * with its view and position.
     */
    public interface CallBack {
        void onCheckChange(int position, String type);

        void onPlayImgClick(View view, int position);

    }

    private List<CardInfo> infos;
    private Context mContext;
    /**
     * Card id that each row's id is compared against with equals at bind time, so it must not be
     * null.
     */
    private String mPlayingCardId = "";

    private CallBack callBack;

    public CardListAdapter(Context mContext, List<CardInfo> infos, CallBack callBack) {
        this.infos = infos;
        this.mContext = mContext;
        this.callBack = callBack;

    }

    @Override
    public CardListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_select, parent, false);
        return new CardListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardListAdapter.ViewHolder holder, final int position) {
        final CardInfo item = infos.get(position);
        ImageLoader.show(mContext, item.getCover_url(), R.drawable.default_course,
                R.drawable.default_course, holder.ivCover, false);
        holder.tvCardName.setText(item.getTitle());
        holder.tvCardInfo.setText(item.getDescription());
        holder.tvCardDate.setText(DateUtils.getTimeByLan(item.getCreated_on()));

        // Items that cannot be selected get a disabled, unchecked checkbox and a disabled row
        // whatever their isSelected value; selectable items mirror isSelected.
        if (item.isCanSelected()) {
            holder.cbSelect.setEnabled(true);
            holder.cbSelect.setChecked(item.isSelected());
            holder.llSelect.setEnabled(true);
        } else {
            holder.cbSelect.setEnabled(false);
            holder.cbSelect.setChecked(false);
            holder.llSelect.setEnabled(false);
        }

        // The direction comes from the model, not from the checkbox's own checked state, so a tap
        // on a selected item always reports "minus".
        holder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelected()) {
                    callBack.onCheckChange(position, "minus");
                } else {
                    callBack.onCheckChange(position, "add");
                }

            }
        });

        // The surrounding row reports the same change as the checkbox, so tapping either gives the
        // same result.
        holder.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelected()) {
                    callBack.onCheckChange(position, "minus");
                } else {
                    callBack.onCheckChange(position, "add");
                }
            }
        });

        // The pause icon shows only when the service is playing and this row's card id equals
        // mPlayingCardId. Otherwise the play icon is set, which also resets recycled rows.
        boolean isPlaying = false;

        if (PlayMusicService.isPlaying) {
            if (mPlayingCardId.equals(item.getCard_id())) {
                isPlaying = true;
            }
        }
        holder.imgPlay.setImageResource(isPlaying ? R.drawable.pause_card : R.drawable.play_card);

        if (callBack != null) {
            holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped image view and the position captured at bind time.
                    callBack.onPlayImgClick(v, position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position, so ids hold for an item only while the list order stays the
        // same.
        return position;
    }

    /**
     * Takes effect at the next bind; rows already on screen keep their icon until the adapter is
     * notified.
     */
    public void setmPlayingCardId(String mPlayingCardId) {
        this.mPlayingCardId = mPlayingCardId;
    }


    /**
     * Looks up the row's views once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundAngleImageView ivCover = null;
        public TextView tvCardName = null;
        public TextView tvCardInfo = null;
        public TextView tvCardDate = null;
        public CheckBox cbSelect = null;
        public CheckBox cbPlay = null;
        public ImageView imgPlay = null;
        public LinearLayout llSelect = null;

        public ViewHolder(View v) {

            super(v);
            ivCover = (RoundAngleImageView) v.findViewById(R.id.img_cover);
            tvCardName = (TextView) v.findViewById(R.id.tv_name);
            tvCardInfo = (TextView) v.findViewById(R.id.tv_content);
            tvCardDate = (TextView) v.findViewById(R.id.tv_date);
            cbSelect = (CheckBox) v.findViewById(R.id.cb_select);
            llSelect = (LinearLayout) v.findViewById(R.id.ll_card_select);
            imgPlay = (ImageView) v.findViewById(R.id.img_play);

        }
    }

    public interface onCheckChangeListener {
        void onCheckChange(int position, String type);
    }

}
