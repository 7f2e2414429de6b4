/*
 * Lists languages, each with a flag image and a name, so the user can pick one. Clicks pass the
 * bound position to a single listener registered through setOnItemClickListener. The listener has
 * to be set before any row is clicked, because the click handler calls it without a null check.
 */
package com.evredor.discovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.discovery.model.LanguageInfo;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class SwitchLanguageAdapter extends RecyclerView.Adapter<SwitchLanguageAdapter.ViewHolder> {
    private Context context;
    private List<LanguageInfo> datas;
    private MyItemClickListener mListener;

    public SwitchLanguageAdapter(Context context, List<LanguageInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_switch_language, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LanguageInfo data = datas.get(position);
        ImageLoader.show(context, data.getFlag(), holder.imgCourse, false);
        holder.tvName.setText(data.getLang_name());

        holder.llItem.setOnClickListener(v -> {
            // The position is captured at bind time. If the list changes without a rebind, it can
            // point at a different language.
            mListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // datas must not be null, since its size is read without a check.
        return datas.size();
    }

    public interface MyItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The fields are public and looked up once per inflated row, then reused on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View llItem;
        public TextView tvName;
        public RoundAngleImageView imgCourse;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvName = itemView.findViewById(R.id.tv_name);
            imgCourse = itemView.findViewById(R.id.img_course);
        }
    }
}
