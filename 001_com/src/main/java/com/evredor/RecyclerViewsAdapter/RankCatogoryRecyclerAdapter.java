/*
 * Shows category names as rows, one row per string, with the row at one chosen index drawn
 * highlighted and every other row in a muted style. The owning screen passes in the list and a
 * click listener, receives taps through the view holder, and moves the highlight with
 * setSelectItem.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.RankCatagoryViewHolder;
import com.evredor.utils.SysUtils;

import java.util.List;

public class RankCatogoryRecyclerAdapter extends RecyclerView.Adapter<RankCatagoryViewHolder> {
    private RankCatagoryViewHolder.MyItemClickListener itemClickListener;
    private List<String> mData ;
    private Context context;
    /**
     * Index of the highlighted row; starting at 0 means the first category is highlighted before
     * any tap.
     */
    private int selectItem=0;
    public RankCatogoryRecyclerAdapter(Context context, List<String> mData, RankCatagoryViewHolder.MyItemClickListener itemClickListener) {
        this.context=context;
      this.mData=mData;
        this.itemClickListener=itemClickListener;
    }

    @Override
    public RankCatagoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lv_rank_course_catagory_item,parent,false);
        RankCatagoryViewHolder holder = new RankCatagoryViewHolder(view, itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RankCatagoryViewHolder holder, int position) {
        // Both branches set text colour and background, so a recycled row never keeps the
        // highlight of the item it showed before.
        if(position==selectItem){
            holder.tvName.setTextColor(Color.parseColor("#e6475c"));
            holder.llContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else{
            holder.tvName.setTextColor(Color.parseColor("#7e7e7e"));
            holder.llContainer.setBackgroundColor(Color.parseColor("#f1f0f6"));
        }

        if ("zh".equals(SysUtils.getLang())) {
            holder.tvName.setGravity(Gravity.CENTER);
        }else{
            holder.tvName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        holder.tvName.setText(mData.get(position));
    }
    /**
     * Only stores the index; rows already on screen keep their old colours until they are bound
     * again, for example after the adapter is notified of a change.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem=selectItem;
    }
    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }
}
