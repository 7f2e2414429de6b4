/*
 * ListView adapter that shows a list of cards in two row layouts. A data type of 0 gives a card
 * row with cover, rank, title, description, date and a play button; any other value gives an "add
 * card" row. The play icon shows pause only while PlayMusicService.isPlaying is set and the card's
 * id equals the id given to setmPlayingCardId, so the host must set that id and refresh the list
 * when playback changes. Play clicks go to the CallBack with the row position, and the add row
 * starts UserCardListActivity for a result, which needs the context to be an Activity.
 */
package com.evredor.RecyclerViewsAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Card.CardInfo;
import com.evredor.activity.Developer.UserCardListActivity;
import com.evredor.activity.Developer.UserCourseEditActivity;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CardInfoAdapter extends BaseAdapter {

    /**
     * The caller's list is used directly; changes to it appear after the host calls
     * notifyDataSetChanged.
     */
    private List<CardInfo> mData;
    private Context mContext;
    public boolean isUIChange = false;
    public CheckBox lastCheckedView;
    /**
     * Id of the card now playing; it stays null until setmPlayingCardId is called, and while null
     * no row shows pause.
     */
    private String  code;
    private CallBack callBack;

    public CardInfoAdapter(List<CardInfo> data, Context context, CallBack callBack)
    {
        mData = data;
        mContext = context;
        this.callBack = callBack;
    }
    public String getCurrentTime()
    {
        long sysTime = System.currentTimeMillis();
        Date date = new Date(sysTime);

        // The pattern yields a ten-character day string in the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String result = dateFormat.format(date);

        return result;
    }
    public int getCount()
    {
        return mData == null ? 0 : mData.size();
    }

    public CardInfo getItem(int position)
    {
        return mData.get(position);
    }

    public long getItemId(int position)
    {
        // The position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    public int getViewTypeCount()
    {
        // Must match the two values getItemViewType returns; ListView then recycles only views of
        // the same type, which keeps the tag casts below valid.
        return 2;
    }
    @Override
    public int getItemViewType(int position) {
        // Any non-zero type, such as 1 or -1, selects the add row.
        int type = mData.get(position).getDataType();
        if (type==0)
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        int type = getItemViewType(position);
        CardInfoViewHolder holder = null;
        ViewHolder addCardHolder = null;
        // A new row is inflated and its child views are looked up once and stored as the tag; a
        // recycled row reuses that tag.
        if (convertView == null)
        {
            if (type==0)
            {
                holder = new CardInfoViewHolder();
                // Inflating with a null parent means the layout params of the XML root are not
                // applied.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_card_info, null);
                holder.ll_root = (LinearLayout)convertView.findViewById(R.id.ll_root);
                holder.ivCover = (RoundAngleImageView) convertView.findViewById(R.id.img_cover);
                holder.tvCardName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvCardInfo = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tvCardDate = (TextView) convertView.findViewById(R.id.tv_date);
                holder.imgPlay= (ImageView) convertView.findViewById(R.id.img_play);
                holder.tvRank=(TextView)convertView.findViewById(R.id.tv_rank);
                convertView.setTag(holder);
            }
            else
            {
                addCardHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.add_card_list_item, null);
                addCardHolder.imgAdd = (ImageView) convertView.findViewById(R.id.img_add_card);
                addCardHolder.ll_root=convertView.findViewById(R.id.ll_root);
                convertView.setTag(addCardHolder);
            }
        }
        else {

            if (type==0)
            {
                holder = (CardInfoViewHolder)convertView.getTag();
            }
            else
            {
                addCardHolder = (ViewHolder) convertView.getTag();
            }
        }
        if (type==0) {
            final CardInfo cardInfo = mData.get(position);
            ImageLoader.show(mContext, mData.get(position).getCover_url(), R.drawable.default_course, R.drawable.default_course, holder.ivCover, false);
            // The rank is 1-based: position 0 shows "1".
            holder.tvRank.setText(""+(position+1));
            holder.tvCardName.setText(mData.get(position).getTitle());
            holder.tvCardInfo.setText(mData.get(position).getDescription());
            holder.tvCardDate.setText(DateUtils.getTimeByLan(mData.get(position).getCreated_on()));

            boolean  isPlaying = PlayMusicService.isPlaying;
            // With isPlaying true and code "c1", the card whose id is "c1" shows pause and every
            // other card shows play; a null code gives play everywhere.
            if ( isPlaying && this.code != null && this.code.equals(cardInfo.getCard_id()))
            {
                isPlaying = true;
            }
            else
            {
                isPlaying = false;
            }
            holder.imgPlay.setImageResource(isPlaying ? R.drawable.pause_card :  R.drawable.play_card);

            if (callBack != null) {
                // The listener is set on every bind so that a recycled row reports its current
                // position.
                holder.imgPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onPlayImgClick(v, position);
                    }
                });
            }
        }
        else
        {

            addCardHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserCardListActivity.class);
                    // The cast needs mData to be an ArrayList at runtime; the result arrives in
                    // the hosting Activity's onActivityResult with request code SELECT_CARDS.
                    intent.putParcelableArrayListExtra("infos",(ArrayList)mData);
                    ((Activity)mContext).startActivityForResult(intent,UserCourseEditActivity.SELECT_CARDS);
                }
            });
        }
        return convertView;
    }

    /**
     * Only stores the id; the host must refresh the list for the icons to change.
     */
    public void setmPlayingCardId(String mPlayingCardId)
    {

        code = mPlayingCardId;
    }

    public static class ViewHolder
    {
        public  ImageView imgAdd =null;
        public View ll_root = null;
    }

    public static class CardInfoViewHolder {
        public RoundAngleImageView ivCover = null;
        public TextView tvCardName = null;
        public TextView tvCardInfo = null;
        public TextView tvCardDate = null;
        public ImageView imgPlay = null;
        public TextView tvRank = null;
        private CheckBox cbPlay;
        public  LinearLayout ll_root;
    }

    /**
     * Lets the host decide what a play click does, given the tapped view and row position.
     */
    public interface CallBack{
        void onPlayImgClick(View v, int position);
    }
}
