/*
 * Shows a list of CardsInfoBean items as card rows with a cover, title, description, update time,
 * comment count, duration, and play and lock icons. A row's play icon shows pause only while
 * PlayMusicService reports playback and the row's card id equals playingCardId, which callers set
 * through setPlayingCardId; the icon changes only when rows are rebound. The lock icon depends on
 * the UserCardListFragment given through setCardListFragment. Taps on the play icon and on the row
 * go to the optional CallBack, and setMaxItems can cap how many rows are shown.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.fragments.Developer.UserCardListFragment;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;

import java.util.List;

public class CardRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CardsInfoBean> cardList;
    private Context context;
    private CallBack callBack;
    private String courseCode = "";
    /**
     * Id of the card being played, compared with each row's card id during binding.
     */
    private String playingCardId = "";
    /**
     * A value of -1 means show the whole list. Any value of 0 or more is returned as the count,
     * capped at cardList.size(), so onBindViewHolder never reads past the end of the list.
     */
    private int maxItems = -1;

    public CardRecyclerAdapter(List<CardsInfoBean> cardList, Context context, @Nullable CallBack callBack){
        this.cardList = cardList;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.item_list_cards, null);
        RecyclerView.ViewHolder holder = new Holder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Holder viewHolder = (Holder)holder;
        final CardsInfoBean cardsInfoBean = cardList.get(position);

        ImageLoader.show(context, cardsInfoBean.getCover_url(), R.drawable.default_course,
                R.drawable.default_course, viewHolder.imgCover, false);

        viewHolder.imgCardPlay.setVisibility(View.VISIBLE);

        boolean isplaying = PlayMusicService.isPlaying
                && playingCardId.equals(cardsInfoBean.getCard_id());

        viewHolder.imgCardPlay.setImageResource(isplaying ? R.drawable.pause_card : R.drawable.play_card);

        viewHolder.tvTitle.setText(cardsInfoBean.getTitle());


        // The stored time is scaled by 1000 in long arithmetic, so a large value does not overflow
        // int before TimeUtils formats it.
        viewHolder.tvLine3.setText(TimeUtils.timeToShow(cardsInfoBean.getLast_updated_time() * 1000L));

        viewHolder.tvLine2.setText(cardsInfoBean.getDescription());

        viewHolder.tvCommentCnt.setText(String.valueOf(cardsInfoBean.getComment_count()));

        viewHolder.tvDuration.setText(formatTime(cardsInfoBean.getSound_time()));

        // A row shows the lock only when a fragment is attached and reports that position as
        // locked; with no fragment, every row is unlocked.
        if(cardListFragment != null && cardListFragment.isLocked(position))
            viewHolder.imgLock.setVisibility(View.VISIBLE);
        else
            viewHolder.imgLock.setVisibility(View.GONE);

        // Both listeners capture the position from this bind. With a null CallBack, no listeners
        // are set here.
        if(callBack != null){
            viewHolder.imgCardPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onPlayImgClick(v, position);
                }
            });


            viewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onItemClick(v, position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // For example, maxItems 3 with 10 cards gives 3, with 2 cards gives 2, and -1 with 10
        // cards gives 10.
        return maxItems < 0 ? cardList.size() : Math.min(maxItems, cardList.size());
    }

    public void setPlayingCardId(String cardId){
        this.playingCardId = cardId;
    }

    public void setMaxItems(int cnt){
        this.maxItems = cnt;
    }

    /**
     * Formats seconds as zero-padded mm:ss, so 125 gives m 2, s 5 and "02:05". Minutes are not
     * wrapped into hours, so 3725 gives "62:05".
     */
    private String formatTime(int duration) {
        int s = duration % 60;
        int m = (duration / 60);

        String ss, mm;

        if (s > 9) {
            ss = s + "";
        } else {
            ss = "0" + s;
        }
        if (m > 9) {
            mm = m + "";
        } else {
            mm = "0" + m;
        }
        return mm + ":" + ss;

    }


    public interface CallBack{
        void onPlayImgClick(View v, int position);
        void onItemClick(View v, int position);
    }

    private static class Holder extends RecyclerView.ViewHolder{
        private View root;
        private ImageView imgCover;
        private ImageView imgCardPlay;
        private TextView tvTitle;
        private TextView tvLine2;
        private TextView tvLine3;
        private TextView tvCommentCnt;
        private TextView tvDuration;
        private ImageView imgLock;

        public Holder(View itemView) {
            super(itemView);
            root = itemView;
            imgCover = (ImageView)itemView.findViewById(R.id.img_cover);
            imgCardPlay = (ImageView)itemView.findViewById(R.id.img_card_play);
            tvTitle = (TextView)itemView.findViewById(R.id.tv_title);
            tvLine2 = (TextView)itemView.findViewById(R.id.tv_line2);
            tvLine3 = (TextView)itemView.findViewById(R.id.tv_line3);
            tvCommentCnt = (TextView)itemView.findViewById(R.id.tv_comment_cnt);
            tvDuration = (TextView)itemView.findViewById(R.id.tv_duration);
            imgLock = (ImageView)itemView.findViewById(R.id.img_lock);
        }
    }

    /**
     * Optional; it is set through setCardListFragment and consulted for lock state on each bind.
     */
    private UserCardListFragment cardListFragment;

    public void setCardListFragment(UserCardListFragment cardListFragment){
        this.cardListFragment = cardListFragment;
    }

}
