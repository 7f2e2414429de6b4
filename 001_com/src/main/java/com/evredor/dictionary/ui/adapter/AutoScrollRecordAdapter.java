/*
 * Feeds an endlessly repeating list of record groups: positions wrap onto dataList with a modulo,
 * so the same groups cycle as the list scrolls. Each row is an ItemCloudView that receives one
 * group of records and the shared player click listener.
 */
package com.evredor.dictionary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.dictionary.model.RecordItem;
import com.evredor.dictionary.ui.view.ItemCloudView;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;

import java.util.List;

public class AutoScrollRecordAdapter extends RecyclerView.Adapter<AutoScrollRecordAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Each inner list is the set of records shown together in one row.
     */
    private List<List<RecordItem>> dataList;

    private IPlayerClickListener playerClickListener;

    public AutoScrollRecordAdapter(Context mContext, List<List<RecordItem>> dataList, IPlayerClickListener playerClickListener) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.playerClickListener = playerClickListener;
    }

    @NonNull
    @Override
    public AutoScrollRecordAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dictionary_record_card, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // With 5 groups, position 12 binds group 12 % 5 = 2. The modulo never divides by zero,
        // because getItemCount reports no rows when dataList is empty.
        List<RecordItem> list = dataList.get(i % dataList.size());
        // The listener is set again on every bind because recycled holders may come from any
        // position.
        myViewHolder.itemCloudView.setPlayerClickListener(playerClickListener);
        myViewHolder.itemCloudView.setData(list);
    }

    @Override
    public int getItemCount() {
        // Reported as effectively unlimited when there is data so the list can keep scrolling; the
        // real size is dataList.size().
        return dataList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemCloudView itemCloudView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemCloudView = itemView.findViewById(R.id.itemCloudView);
        }
    }
}
