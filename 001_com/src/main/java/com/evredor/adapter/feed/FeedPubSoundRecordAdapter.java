/*
 * Lists the recorded sound clips of a feed post being composed, in a RecyclerView. Each row binds
 * the clip's path and duration to a play view, and a delete area reports taps to the listener
 * given to the constructor.
 */
package com.evredor.adapter.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.feed.FeedSoundRecordBean;
import com.evredor.view.RetangleLineRectPlayView;

import java.util.List;

public class FeedPubSoundRecordAdapter extends RecyclerView.Adapter<FeedPubSoundRecordAdapter.MyViewHolder> {

    /**
     * Held, not copied, from the constructor; the row count follows this list's size at each call.
     */
    private List<FeedSoundRecordBean> mData;
    private Context mContext;
    private MyItemDeleteClickListener itemClickListener;

    public FeedPubSoundRecordAdapter(List<FeedSoundRecordBean> data, Context context, MyItemDeleteClickListener itemClickListener) {
        this.mData = data;
        this.mContext = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public FeedPubSoundRecordAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_sound_record, viewGroup, false);
        return new MyViewHolder(view,itemClickListener);
    }

    @Override
    public void onBindViewHolder(FeedPubSoundRecordAdapter.MyViewHolder myViewHolder, int i) {
        FeedSoundRecordBean recordBean = mData.get(i);
        myViewHolder.playView.setSoundUrl(recordBean.getPath());
        // The duration from the bean is passed to setTime unchanged.
        myViewHolder.playView.setTime(recordBean.getDuration());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public RetangleLineRectPlayView playView;
        public RelativeLayout rlDelete;
        public MyItemDeleteClickListener itemClickListencer;

        /**
         * The listener is stored on the holder, but onClick reads the adapter's own field, which
         * holds the same listener.
         */
        public MyViewHolder(View itemView, MyItemDeleteClickListener itemClickListener) {
            super(itemView);
            this.itemClickListencer = itemClickListener;
            playView = itemView.findViewById(R.id.rlp_play);
            rlDelete= itemView.findViewById(R.id.rl_delete);
            rlDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
           if(FeedPubSoundRecordAdapter.this.itemClickListener!=null){
               FeedPubSoundRecordAdapter.this.itemClickListener.onItemDelete();
           }
        }
    }

    public interface MyItemDeleteClickListener {
        void onItemDelete();
    }


}
