/*
 * Lists draft course cards with cover, title, description, creation time and a play button whose
 * icon reflects playback. A row shows the pause icon only while PlayMusicService reports playing
 * and its card id equals the id set through setmPlayingCardId. Taps on the button go to the
 * optional CallBack with the row position.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;

import java.util.List;

public class DraftCardAdapter extends BaseAdapter {

    private Context mContetxt;
    private List<CardsInfoBean> mList;

    /**
     * Optional; when null, no click listener is attached to the play buttons.
     */
    private CallBack mCallBack;
    /**
     * Id of the card currently playing, compared against each row's card id on bind. After
     * changing it, the list must be rebound for the icons to update.
     */
    private String mPlayingCardId = "";

    public interface CallBack {
        void onPlayImgClick(View v, int position);
    }

    public DraftCardAdapter(List<CardsInfoBean> list, Context contetxt, @Nullable CallBack callBack) {
        mList = list;
        mContetxt = contetxt;
        mCallBack = callBack;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            view = LayoutInflater.from(mContetxt).inflate(R.layout.item_course_card, null);
            holder = new Holder();
            holder.imgCover = (ImageView) view.findViewById(R.id.img_cover); //封面
            holder.imgCardPlay = (ImageView) view.findViewById(R.id.img_card_play); //播放按钮
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title); //标题
            holder.tvLine2 = (TextView) view.findViewById(R.id.tv_line2);
            holder.tvLine3 = (TextView) view.findViewById(R.id.tv_line3);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        CardsInfoBean cardsInfoBean = mList.get(position);
        ImageLoader.show(mContetxt, cardsInfoBean.getCover_url(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);

        holder.imgCardPlay.setVisibility(View.VISIBLE);
        // Both conditions must hold: the static playing flag and a matching card id; otherwise the
        // row shows the play icon.
        boolean isPlaying = PlayMusicService.isPlaying && mPlayingCardId.equals(cardsInfoBean.getCard_id()) ? true : false;
        holder.imgCardPlay.setImageResource(isPlaying ? R.drawable.pause_card : R.drawable.play_card);

        holder.tvTitle.setText(cardsInfoBean.getTitle());
        // The creation time is multiplied by a long 1000, treating the stored value as seconds and
        // producing milliseconds without int overflow.
        holder.tvLine3.setText(TimeUtils.timeToShow(cardsInfoBean.getCreated_on() * 1000L));

        //介绍Text
        holder.tvLine2.setText(cardsInfoBean.getDescription());

        // The listener captures this bind's position, so a recycled view gets a fresh listener
        // whenever a callback exists.
        if (mCallBack != null)
            holder.imgCardPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.onPlayImgClick(v, position);
                }
            });
        return view;
    }

    public static class Holder {
        ImageView imgCover;
        ImageView imgCardPlay;
        TextView tvTitle;
        TextView tvLine2;
        TextView tvLine3;
    }

    public void setmPlayingCardId(String mPlayingCardId) {
        this.mPlayingCardId = mPlayingCardId;
    }
}
