/*
 * Shows the avatars of users who praised a feed item as a RecyclerView strip of at most eight
 * circles. Each bind only loads the photo, with the default avatar as fallback. A row tap passes
 * the view and position to the listener given to the constructor.
 */
package com.evredor.adapter.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.R;
import com.evredor.bean.feed.RewardsBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PraisePeopleAdapter extends RecyclerView.Adapter<PraisePeopleAdapter.MyHolder> {

    private List<RewardsBean> data;
    private Context context;
    private MyItemClickListener listener;

    public PraisePeopleAdapter(Context context, List<RewardsBean> data,MyItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener=listener;
    }

    /**
     * The user argument is not stored; the call only triggers a full rebind.
     */
    public void setUser(User user) {
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_praise, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        RewardsBean rewardsBean = data.get(i);
        ImageLoader.show(context, rewardsBean.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, myHolder.photo,false);
    }

    @Override
    public int getItemCount() {
        if (CommonUtils.isListValid(data)) {
            int size = data.size();
            // At most eight avatars: a list of 12 rewards gives 8 rows, and 5 gives 5. A list that
            // isValid rejects gives 0 rows.
            return  size>=8?8:size;
        } else {
            return 0;
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public CircleImageView photo;

        public MyHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.civ_photo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped when isFastClick returns true or no listener was given. The
            // position is read at tap time with getPosition().
            if(!ClickCheckUtils.isFastClick(500)&&listener!=null){

              listener.itemClickListener(v,getPosition());
            }
        }
    }

    public interface MyItemClickListener {
        void itemClickListener(View view, int position);
    }
}
