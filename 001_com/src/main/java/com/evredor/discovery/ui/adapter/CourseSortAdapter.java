/*
 * Shows a list of sort option names where at most one row is marked as selected with a tick and a
 * highlight colour. selectPosition starts at 0, so the first option is selected before any tap. A
 * tap reports the position to MyItemClickListener and then moves the selection there, and callers
 * can also move the selection directly through setSelectPosition.
 */
package com.evredor.discovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

import java.util.ArrayList;
import java.util.List;

public class CourseSortAdapter extends RecyclerView.Adapter<CourseSortAdapter.ViewHolder> {

    private MyItemClickListener mListener;

    private List<String> datas = new ArrayList<>();
    /**
     * Index of the highlighted row. It starts at 0, so the first option shows as selected until it
     * is changed.
     */
    private int selectPosition = 0;
    private Context context;

    public CourseSortAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_course_sort, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(datas.get(position));

        // INVISIBLE, unlike GONE, keeps the tick's layout space on unselected rows. Each branch
        // sets both the tick and the colour, so a recycled row drops an old highlight.
        if (selectPosition == position) {
            holder.imgSelected.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.color_2c98f9));
        } else {
            holder.imgSelected.setVisibility(View.INVISIBLE);
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.color_0a2b40));
        }
        holder.llItem.setOnClickListener(view -> {
            // The listener is told first, while selectPosition still holds the old row, and
            // mListener must be set before any tap.
            mListener.onItemClick(position);
            setSelectPosition(position);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Any position can be stored. notifyDataSetChanged rebinds every row, so both the old and the
     * new row repaint. Example: selecting 2 after 0 clears the tick on row 0 and shows it on row
     * 2.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View llItem;
        private ImageView imgSelected;
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);

            llItem = itemView.findViewById(R.id.ll_item);
            imgSelected = itemView.findViewById(R.id.img_selected);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(int position);
    }
}
