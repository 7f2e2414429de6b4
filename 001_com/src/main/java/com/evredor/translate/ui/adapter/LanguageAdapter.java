package com.evredor.translate.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.databinding.ItemLanguageBinding;
import com.evredor.translate.bean.CountyBean;

import java.util.List;

/**
 * The translation languages, sorted by initial, with the initial above the first language of
 * each letter and the current choice in bold. Once shown, the list is moved to the current choice.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    public interface onItemClickListener {
        void onItemClick(int postion, String text);

        void onMoveTO(int postion);
    }

    private final Context context;
    private final List<CountyBean> countyBeans;
    /** Name of the current choice. */
    private final String selectName;
    private onItemClickListener listener;

    public LanguageAdapter(Context context, List<CountyBean> countyBeans, String selectName) {
        this.context = context;
        this.countyBeans = countyBeans;
        this.selectName = selectName;
    }

    private int selectedPosition() {
        for (int i = 0; i < getItemCount(); i++) {
            if (countyBeans.get(i).getCountyName() != null && countyBeans.get(i).getCountyName().equals(selectName)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        int selectIndex = selectedPosition();
        if (listener != null && selectIndex >= 0) {
            listener.onMoveTO(selectIndex);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CountyBean bean = countyBeans.get(position);
        boolean firstOfInitial = position == 0 || countyBeans.get(position - 1).getInitials() != bean.getInitials();
        int initialVisibility = firstOfInitial ? View.VISIBLE : View.GONE;
        holder.binding.tvInitials.setVisibility(initialVisibility);
        holder.binding.viewInitials.setVisibility(initialVisibility);
        holder.binding.tvInitials.setText(String.valueOf(bean.getInitials()));
        holder.binding.tvCountyName.setText(bean.getCountyName());
        boolean selected = bean.getCountyName() != null && bean.getCountyName().equals(selectName);
        holder.binding.tvCountyName.setSelected(selected);
        holder.binding.tvCountyName.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(pos, countyBeans.get(pos).getCountyName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return countyBeans == null ? 0 : countyBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemLanguageBinding binding;

        ViewHolder(ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
