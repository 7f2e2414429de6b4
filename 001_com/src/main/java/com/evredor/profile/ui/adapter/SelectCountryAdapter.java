/*
 * Binds an alphabetically grouped country list, showing each country's name and flag image and
 * passing taps to a listener as an adapter position. Rows come from the inherited mDataList of
 * AZItemEntity wrappers. The dashed divider under a row shows only when the next row belongs to
 * the same sort-letter group.
 */
package com.evredor.profile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.profile.model.CountryBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.azlist.AZBaseAdapter;
import com.evredor.view.azlist.AZItemEntity;

import java.util.List;

/**
 * Description: 选择所在国家
 */
public class SelectCountryAdapter extends AZBaseAdapter<CountryBean, SelectCountryAdapter.ViewHolder> {

    private Context context;

    private MyItemClickListener itemClickListener;

    public SelectCountryAdapter(Context context, List<AZItemEntity<CountryBean>> list, MyItemClickListener listener) {
        super(list);
        this.context = context;
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        AZItemEntity<CountryBean> azItemEntity = mDataList.get(position);
        viewHolder.tvName.setText(azItemEntity.getValue().getName());
        ImageLoader.show(context, azItemEntity.getValue().getFlag(), viewHolder.imgCountry,false);
        setDivider(viewHolder, azItemEntity, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_country, viewGroup, false);
        return new ViewHolder(itemView, itemClickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvName;
        public ImageView imgCountry;
        public View dashView;
        public MyItemClickListener itemClickListener;

        public ViewHolder(View itemView, MyItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            tvName = (TextView) itemView.findViewById(R.id.item_name);
            imgCountry = (ImageView) itemView.findViewById(R.id.img_icon);
            dashView = itemView.findViewById(R.id.dash_view);

            // The whole row is the click target, and this holder's onClick handles it.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps for which isFastClick(500) returns true are dropped, so a quick repeated tap
            // does not call the listener a second time.
            if(!ClickCheckUtils.isFastClick(500))
                itemClickListener.onItemClicked(getAdapterPosition());
        }
    }

    public interface MyItemClickListener {
        public void onItemClicked(int position);
    }

    /**
     * If rows 2 and 3 both sort under the same letter, row 2 shows its dash. The last row of a
     * letter group hides it, and so does the last row of the list, where position 3 would be past
     * the end.
     */
    private void setDivider(ViewHolder holder, AZItemEntity<CountryBean> azItemEntity, int position) {
        int nextPosition = position + 1;
        // Both branches set the visibility because holders are reused and may still carry the
        // previous row's state.
        if (CommonUtils.isListPositionValid(mDataList, nextPosition)
                && mDataList.get(nextPosition).getSortLetters().equals(azItemEntity.getSortLetters())) {
            holder.dashView.setVisibility(View.VISIBLE);
        } else {
            holder.dashView.setVisibility(View.GONE);
        }
    }
}
