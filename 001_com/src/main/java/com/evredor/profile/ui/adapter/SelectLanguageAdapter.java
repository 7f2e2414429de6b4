/*
 * Shows a letter-grouped language list whose AZBaseAdapter entities carry sort letters, with each
 * row showing the localized name and the ISO code. onCreateViewHolder passes the click listener
 * into every ViewHolder, and the holder registers itself as its row's click handler.
 * onBindViewHolder fills in the texts, then setDivider shows a dashed separator only between two
 * rows of the same letter group. Taps reach MyItemClickListener as adapter positions.
 */
package com.evredor.profile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.profile.model.LanguagesListBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.azlist.AZBaseAdapter;
import com.evredor.view.azlist.AZItemEntity;

import java.util.List;

public class SelectLanguageAdapter extends AZBaseAdapter<LanguagesListBean.LanguageInfo, SelectLanguageAdapter.ViewHolder> {

    private Context context;
    private MyItemClickListener itemClickListener;

    public SelectLanguageAdapter(Context context, List<AZItemEntity<LanguagesListBean.LanguageInfo>> dataList, MyItemClickListener itemClickListener) {
        super(dataList);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_language, parent, false);
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // mDataList is the entity list held by AZBaseAdapter; each entity wraps a LanguageInfo
        // value together with its sort letters.
        AZItemEntity<LanguagesListBean.LanguageInfo> module = mDataList.get(position);
        holder.tvName.setText(module.getValue().getTitle().getSysLanged());
        holder.tvCode.setText(module.getValue().getIsoCode());

        setDivider(holder, module, position);
    }

    /**
     * The divider shows only when a next entry exists and has the same sort letters. For example,
     * "English" followed by "Estonian", both under "E", gets a divider, while the last row of a
     * group or of the whole list gets none. isListPositionValid keeps position + 1 from reading
     * past the end.
     */
    private void setDivider(ViewHolder holder, AZItemEntity<LanguagesListBean.LanguageInfo> module, int position) {
        if (CommonUtils.isListPositionValid(mDataList, position + 1) &&
                mDataList.get(position + 1).getSortLetters().equals(module.getSortLetters())) {
            holder.dashView.setVisibility(View.VISIBLE);
        } else {
            // This must be reset explicitly because recycled holders keep the visibility from
            // their last bind.
            holder.dashView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one row's views and forwards taps on the whole row to the shared listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName;
        public TextView tvCode;
        public View dashView;
        public MyItemClickListener itemClickListener;

        public ViewHolder(View itemView, MyItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            tvName = itemView.findViewById(R.id.tv_name);
            tvCode = itemView.findViewById(R.id.tv_code);
            dashView = itemView.findViewById(R.id.dash_view);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap that ClickCheckUtils.isFastClick(500) flags as too soon after the previous one
            // is dropped.
            if (ClickCheckUtils.isFastClick(500)) {
                return;
            }
            // The position is read at click time, so it reflects the adapter's current order
            // rather than the order when the row was bound.
            itemClickListener.onItemClicked(getAdapterPosition());
        }
    }

    /**
     * Receives the tapped row's adapter position, which indexes into mDataList.
     */
    public interface MyItemClickListener {
        void onItemClicked(int position);
    }
}
