/*
 * Binds each GamesBean in the given list to an item_game card with a cover image and a name. It
 * follows the same flow as the author list: the caller's list is read directly for the count and
 * for binding, margins that depend on the position are applied on bind, and taps go to the
 * constructor's MyItemClickListener.
 */
package com.evredor.adapter.Discovery;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.GamesBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> {
    private List<GamesBean> list;
    private Context context;
    public MyItemClickListener itemClickListener;

    // ========== item 点击事件回调 定义  ==========
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public GameAdapter(List<GamesBean> list, Context context,MyItemClickListener listener) {
        this.list = list;
        this.context = context;
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_game, viewGroup, false);
        GameAdapter.ViewHolder holder = new GameAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * 用于从RecyclerView的子项中获取相应的数据，然后将数据设置到ViewHolder的ItemView上
     */
    @Override
    public void onBindViewHolder(final GameAdapter.ViewHolder holder, int i) {
        GamesBean data = list.get(i);

        // The same margin rule is reapplied on each bind so a recycled holder keeps nothing from
        // its previous position. For a list of three items, positions 0, 1 and 2 get left margins
        // of 15, 10 and 10 dp, and only position 2 gets a 15dp right margin.
        RecyclerView.LayoutParams slp = (RecyclerView.LayoutParams) holder.llItem
                .getLayoutParams();
        if (i == 0) {
            slp.setMargins(DensityUtils.dip2px(context, 15), 0,
                    0, 0);
        } else if (i == list.size() - 1) {
            slp.setMargins(DensityUtils.dip2px(context, 10), 0,
                    DensityUtils.dip2px(context, 15), 0);
        } else {
            slp.setMargins(DensityUtils.dip2px(context, 10), 0,
                    0, 0);
        }

        // The image_url goes into the RoundAngleImageView, with default_course shown while loading
        // and on failure.
        ImageLoader.show(context, data.getImage_url(), R.drawable.default_course, R.drawable.default_course, holder.imgAvatar,false);
        holder.tvName.setText(data.getName());
    }

    /**
     * 用于告诉RecyclerView一共有多少子项
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 继承RecyclerView的ViewHolder，点击时通过itemClickListener回调。
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private LinearLayout llItem;
        private RoundAngleImageView imgAvatar;
        private TextView tvName;


        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            // The cover view is kept in the field named imgAvatar.
            imgAvatar = (RoundAngleImageView) itemView.findViewById(R.id.img_cover);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Taps that isFastClick(500) flags are ignored. Other taps reach the listener, when
            // one is set, with the holder's current position.
            if (!ClickCheckUtils.isFastClick(500)){
                if (itemClickListener != null) {
                    // 这里利用回调来给RecyclerView设置点击事件
                    itemClickListener.onItemClick(v,getPosition());
                }
            }

        }
    }
}
