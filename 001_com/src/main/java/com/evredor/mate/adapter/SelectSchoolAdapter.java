/*
 * Lists school names from an alphabet-indexed list and hands the tapped name to a listener. A
 * dashed divider is drawn only between neighbours that share the same sort letter. Rapid repeat
 * taps are filtered before the listener is called.
 */
package com.evredor.mate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bind_adapter.CommonBindingAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.azlist.AZBaseAdapter;
import com.evredor.view.azlist.AZItemEntity;

import java.util.List;

public class SelectSchoolAdapter extends AZBaseAdapter<String, SelectSchoolAdapter.ViewHolder> {
    private Context context;
    private MyItemClickListener itemClickListener;

    public SelectSchoolAdapter(Context context, List<AZItemEntity<String>> schools, MyItemClickListener itemClickListener) {
        super(schools);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClicked(String school);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_school, parent, false);
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each entry holds one school name as its value.
        final AZItemEntity<String> country = mDataList.get(position);
        holder.tvName.setText(country.getValue());
        CommonBindingAdapter.setTypefaceBold115Or55(holder.tvName, 55);
        setDivider(holder, country, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickCheckUtils.isFastClick(500) reports a repeat tap, the selection is
                // skipped.
                if(!ClickCheckUtils.isFastClick(500)){
                    //点击选择的学校
                    itemClickListener.onItemClicked(country.getValue());
                }
            }
        });
    }

    /**
     * Shows the divider only when a next entry exists and has the same sort letter. For letters A,
     * A, B, position 0 shows it, while positions 1 and 2 hide it.
     */
    private void setDivider(ViewHolder holder, AZItemEntity<String> country, int position) {
        if (CommonUtils.isListPositionValid(mDataList, position + 1) && mDataList.get(position + 1).getSortLetters().equals(country.getSortLetters())) {
            holder.dashView.setVisibility(View.VISIBLE);
        } else {
            holder.dashView.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the listener too, but click wiring in bind uses the adapter's own
         * field.
         */
        public MyItemClickListener itemClickListener;
        public TextView tvName;
        public View dashView;

        public ViewHolder(View itemView, MyItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            dashView = itemView.findViewById(R.id.dash_view);
        }
    }
}
