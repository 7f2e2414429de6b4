/*
 * Binds strings to rows inflated from a caller-given layout that must contain the ids item,
 * img_selected and tv_name. One position is the selection: its row shows the image, bold text and
 * color_da2a56, while every other row hides the image and uses black text. A click that
 * ClickCheckUtils.isFastClick(500) does not flag first reports the position to the listener, then
 * moves the selection and rebinds all rows.
 */
package com.evredor.component.view.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

public class PopupListAdapter extends RecyclerView.Adapter<PopupListAdapter.ViewHolder> {
    /**
     * Row currently highlighted, as an index into choiceList; replaced by the constructor argument
     * and by each accepted click.
     */
    private int selectPosition = 0;

    private Context context;
    private List<String> choiceList;
    private int itemLayoutId;
    private MyItemClickListener mListener;

    public PopupListAdapter(Context context, List<String> chioceList, int itemLayoutId, int selectPosition) {
        this.context = context;
        this.choiceList = chioceList;
        this.itemLayoutId = itemLayoutId;
        this.selectPosition = selectPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View item;
        private ImageView imgSelected;
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            imgSelected = itemView.findViewById(R.id.img_selected);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public PopupListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; if the layout lacks
        // any of the three ids, the holder's matching view is null.
        View view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        return new PopupListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PopupListAdapter.ViewHolder holder, final int position) {
        holder.tvName.setText(choiceList.get(position));
        setTextViewBold(holder.tvName, position);// 设置 textview 是否加粗
        // INVISIBLE rather than GONE keeps the image's space, so the text does not shift when the
        // selection moves.
        holder.imgSelected.setVisibility(selectPosition == position ? View.VISIBLE : View.INVISIBLE);
        holder.tvName.setTextColor(ContextCompat.getColor(context, selectPosition == position
                ? R.color.color_da2a56 : R.color.black));
        // The lambda captures this bind's position; the full rebind after each selection change
        // replaces it.
        holder.item.setOnClickListener(v -> clickItem(position));
    }

    @Override
    public int getItemCount() {
        return choiceList.size();
    }

    public interface MyItemClickListener {
        void onItemClick(int position);
    }

    private void clickItem(final int position) {
        // Clicks that isFastClick(500) flags are dropped entirely, so neither the listener nor the
        // selection changes; mListener must be set before the first accepted click.
        if (!ClickCheckUtils.isFastClick(500)) {
            mListener.onItemClick(position);
            setSelectPosition(position);
        }
    }

    public void setSelectPosition(int position){
        selectPosition= position;
        // Rebinding every row is what clears the old row's highlight as well as drawing the new
        // one.
        notifyDataSetChanged();
    }

    private void setTextViewBold(TextView textView, int position) {// 设置 textview 是否加粗
        textView.getPaint().setFakeBoldText(selectPosition == position);
    }

}
