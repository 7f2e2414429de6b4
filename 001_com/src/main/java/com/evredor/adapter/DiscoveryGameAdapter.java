/*
 * Shows at most five games as image and name items. Item taps go from each holder to the
 * MyItemClickListener given to the constructor, together with the tapped position. The adapter
 * only binds data, so whatever a tap does is decided by the caller.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Discovery.Games;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class DiscoveryGameAdapter extends RecyclerView.Adapter<DiscoveryGameAdapter.DiscoveryGameHolder> {
    private Context context;
    private List<Games> datas;
    private DiscoveryGameHolder.MyItemClickListener itemClickListener;

    public DiscoveryGameAdapter(Context context, List<Games> datas, DiscoveryGameHolder.MyItemClickListener itemClickListener) {
        this.context = context;
        this.datas = datas;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public DiscoveryGameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.discovery_game_item,null);
        DiscoveryGameHolder holder = new DiscoveryGameHolder(view,itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(DiscoveryGameHolder holder, int position) {
        Games games = datas.get(position);
        // The same border drawable is used while the image loads and when loading fails.
        ImageLoader.show(context, games.getImage_url(), R.drawable.discovery_bg_game_border, R.drawable.discovery_bg_game_border, holder.cover,false);
        holder.tvName.setText(games.getName());
    }

    // shows at most 5 games
    @Override
    public int getItemCount() {
        // Caps the count at 5. For example, 8 games show 5, 3 show 3, and a null list shows none.
        return datas != null ? (datas.size() <= 5 ? datas.size() : 5) : 0;
    }

    public static class DiscoveryGameHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView cover = null;
        public TextView tvName = null;
        public MyItemClickListener itemClickListener;

        public interface MyItemClickListener {
            void onItemClick(View view, int position);
        }

        /**
         * The listener is stored before the click handler is attached, so onClick always sees the
         * value passed in here.
         */
        public DiscoveryGameHolder(View itemView, MyItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;

            this.cover = (ImageView) itemView.findViewById(R.id.img_cover);
            this.tvName = (TextView) itemView.findViewById(R.id.tv_name);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A null listener makes taps do nothing.
            if (itemClickListener != null){
                // Reports the position at tap time, not the position used in onBindViewHolder.
                itemClickListener.onItemClick(view,getPosition());
            }
        }
    }

}
