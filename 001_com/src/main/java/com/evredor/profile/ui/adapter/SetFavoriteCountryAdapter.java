/*
 * Binds a grouped country list in which the user ticks favourite countries, up to MAX_COUNT. Each
 * tap position goes to the listener, and checkItem flips that country's checked flag, keeps
 * checkedCodeSet in step with it and refreshes only that row. The cap is counted from
 * checkedCodeSet rather than from the beans, so setCheckedCodeSet seeds the count. The tick icons,
 * however, follow each bean's own checked flag.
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
import com.evredor.view.toast.CustomToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Description: 设置收藏国家
 */
public class SetFavoriteCountryAdapter extends AZBaseAdapter<CountryBean, SetFavoriteCountryAdapter.ViewHolder> {

    public static final int MAX_COUNT = 10;

    private Context context;
    private MyItemClickListener itemClickListener;
    /**
     * Codes of the countries counted as checked. Because it is a HashSet, a code added twice is
     * stored once.
     */
    private Set<String> checkedCodeSet;

    public SetFavoriteCountryAdapter(Context context, List<AZItemEntity<CountryBean>> list, MyItemClickListener listener) {
        super(list);
        this.checkedCodeSet = new HashSet<>();
        this.context = context;
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_set_favorite_country, viewGroup, false);
        return new ViewHolder(itemView, itemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        AZItemEntity<CountryBean> azItemEntity = mDataList.get(position);
        viewHolder.tvName.setText(azItemEntity.getValue().getName());
        ImageLoader.show(context, azItemEntity.getValue().getFlag(), viewHolder.imgCountry,false);
        // INVISIBLE, unlike GONE, keeps the space the tick takes in the row.
        viewHolder.imageChecked.setVisibility(azItemEntity.getValue().checked() ? View.VISIBLE : View.INVISIBLE);
        setDivider(viewHolder, azItemEntity, position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored and the row is bound in full. The payload that checkItem passes
        // only marks the change as partial for RecyclerView.
        onBindViewHolder(holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvName;
        public ImageView imgCountry;
        public ImageView imageChecked;
        public View dashView;
        public MyItemClickListener itemClickListener;

        public ViewHolder(View itemView, MyItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            tvName = (TextView) itemView.findViewById(R.id.item_name);
            imgCountry = (ImageView) itemView.findViewById(R.id.img_icon);
            imageChecked = (ImageView) itemView.findViewById(R.id.imageChecked);
            dashView = itemView.findViewById(R.id.dash_view);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap for which isFastClick(500) returns true does not reach the listener.
            if (!ClickCheckUtils.isFastClick(500))
                itemClickListener.onItemClicked(getAdapterPosition());
        }

    }

    public interface MyItemClickListener {
        public void onItemClicked(int position);
    }


    private void setDivider(ViewHolder holder, AZItemEntity<CountryBean> azItemEntity, int position) {
        int nextPosition = position + 1;
        // The dash shows only when the next row exists and has the same sort letters. The last row
        // of a group or of the list hides it.
        if (CommonUtils.isListPositionValid(mDataList, nextPosition)
                && mDataList.get(nextPosition).getSortLetters().equals(azItemEntity.getSortLetters())) {
            holder.dashView.setVisibility(View.VISIBLE);
        } else {
            holder.dashView.setVisibility(View.GONE);
        }
    }

    public void checkItem(int position) {
        CountryBean country = mDataList.get(position).getValue();
        boolean isChecked = country.checked();
        // Checking is refused with a toast once the set holds MAX_COUNT codes, while unchecking
        // always goes through. With 10 codes stored, tapping an unticked country shows the toast,
        // and tapping a ticked one clears it and leaves 9.
        if (!isChecked && getCheckedSize() >= MAX_COUNT) {
            CustomToast.showBlackToast(context.getString(R.string.exceed_max_favorite_count_tip));
        } else {
            country.setChecked(!isChecked);
            // The flag is flipped first because updateCheckedCodeSet reads the new value to choose
            // between add and remove.
            updateCheckedCodeSet(country);
            // Only this position is rebound, with a payload, instead of the whole list.
            notifyItemChanged(position, 1);
        }
    }

    private void updateCheckedCodeSet(CountryBean country) {
        if (country.checked()) {
            checkedCodeSet.add(country.getCode());
        } else {
            checkedCodeSet.remove(country.getCode());
        }
    }

    public int getCheckedSize () {
        return checkedCodeSet.size();
    }

    /**
     * Returns the field itself, so a caller that changes the set also changes the count used for
     * the cap.
     */
    public Set<String> getCheckedCodeSet() {
        return checkedCodeSet;
    }

    public void setCheckedCodeSet(List<String> list) {
        // Codes are added on top of any already present, and a list that isListValid rejects
        // leaves the set unchanged. The countries' checked flags are not touched here.
        if (CommonUtils.isListValid(list)) {
            checkedCodeSet.addAll(list);
        }
    }

}
