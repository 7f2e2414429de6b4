/*
 * Binds dictionary entries, wrapped in AZItemEntity and grouped by sort letter, into list rows
 * showing the entry's content, its detail and an audio player. Rows are read from the inherited
 * mDataList. A row's divider shows only when the next row has the same sort letter, so the last
 * row of each letter group has none. Row taps go to the item click listener with the adapter
 * position, and play taps go to the player listener given at construction.
 */
package com.evredor.dictionary.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.dictionary.model.DictionaryItem;
import com.evredor.dictionary.ui.view.player.DictAudioPlayView;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.CommonUtils;
import com.evredor.view.azlist.AZBaseAdapter;
import com.evredor.view.azlist.AZItemEntity;

import java.util.List;

public class DictionaryHomeAdapter extends AZBaseAdapter<DictionaryItem, DictionaryHomeAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for row layouts.
     */
    private Context context;

    private OnRecyclerItemClickListener itemClickListener;

    private IPlayerClickListener playerClickListener;

    /**
     * The entity list goes to AZBaseAdapter, and binding reads it back through mDataList, so both
     * share the same list object.
     */
    public DictionaryHomeAdapter(Context context, List<AZItemEntity<DictionaryItem>> dataList,
                                 OnRecyclerItemClickListener itemClickListener,
                                 IPlayerClickListener playerClickListener) {
        super(dataList);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.playerClickListener = playerClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_dictionary_home_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AZItemEntity<DictionaryItem> entity = mDataList.get(position);
        DictionaryItem starsModel = entity.getValue();
        holder.tvContent.setText(starsModel.getContent());
        holder.tvDetail.setText(starsModel.getDetail());

        // INVISIBLE keeps the player's space in the row layout when the entry has no sound URL,
        // while GONE would remove it.
        holder.audioPlayView.setVisibility(!TextUtils.isEmpty(starsModel.getSoundUrl()) ? View.VISIBLE : View.INVISIBLE);
        // The URL and listener are set on every bind, empty URLs included, so a recycled holder
        // never keeps the audio of the row it showed before.
        holder.audioPlayView.setAudioUrl(starsModel.getSoundUrl());
        holder.audioPlayView.setPlayerClickListener(playerClickListener);

        updateDivider(entity, holder, position);
    }

    /**
     * Example: if positions 3 and 4 both have letter "B", row 3 shows a divider. If position 5 has
     * "C", row 4 hides it. The bounds check on position + 1 keeps the last row from reading past
     * the end of the list.
     */
    private void updateDivider(AZItemEntity<DictionaryItem> entity, ViewHolder holder, int position) {
        // 更新分割线
        if(CommonUtils.isListPositionValid(mDataList, position + 1)) {
            String curLetter = entity.getSortLetters();
            String nextLetter = mDataList.get(position + 1).getSortLetters();
            if(nextLetter.equals(curLetter)) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }


    /**
     * The holder is an inner class, not a static one, so its onClick can reach the adapter's
     * itemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View llItem;

        public DictAudioPlayView audioPlayView;

        public TextView tvContent, tvDetail;

        public View divider;

        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.item);
            llItem.setOnClickListener(this);
            audioPlayView = (DictAudioPlayView)view.findViewById(R.id.audioPlayer);
            tvContent = (TextView)view.findViewById(R.id.tvContent);
            tvDetail = (TextView)view.findViewById(R.id.tvDetail);
            divider = view.findViewById(R.id.divider);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position when it is clicked, not when it was
            // bound. It is RecyclerView.NO_POSITION (-1) while a layout update is pending, and
            // that value is passed on unchanged.
            itemClickListener.onItemClick(getAdapterPosition());
        }
    }


}
