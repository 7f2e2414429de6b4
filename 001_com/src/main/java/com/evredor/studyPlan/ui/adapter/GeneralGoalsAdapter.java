/*
 * Shows a list of levels as a checked ladder. Tapping a row makes it the selected index, and every
 * row from the first up to that one is drawn checked in the highlight colour, while later rows are
 * drawn unchecked. The tap handler in the view holder stores the index, redraws all rows, then
 * logs the chosen level as an action event. The selected index is state shared by binding and by
 * the log call, and it starts at -1 so that no row is checked.
 */
package com.evredor.studyPlan.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.studyPlan.model.LevelInfoBean;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class GeneralGoalsAdapter extends RecyclerView.Adapter<GeneralGoalsAdapter.MyViewHolder> {

    private Context context;
    private List<LevelInfoBean> datas;
    /**
     * Index of the chosen row; -1 means nothing is chosen, and rows 0 through this index count as
     * reached.
     */
    private int selectPosition;

    public GeneralGoalsAdapter(Context context, List<LevelInfoBean> datas) {
        this.context = context;
        this.datas = datas;
        selectPosition = -1;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_general_goal, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        LevelInfoBean item = datas.get(position);
        holder.tvTitle.setText(item.getLevelName());
        holder.tvDesc.setText(item.getLevelDes());
        // With selectPosition 2, rows 0, 1 and 2 are checked and coloured and row 3 onward is not;
        // at -1 the test fails for every row.
        if (position <= selectPosition) {
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_2c98f9));
            holder.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.color_2c98f9));
            holder.cbCheck.setChecked(true);
        } else {
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_7e929f));
            holder.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.color_90a2ae));
            holder.cbCheck.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListValid(datas) ? datas.size() : 0;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Does not refresh the list, so a caller must notify the adapter for the rows to redraw.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void uploadActionChooseLevel() {
        HashMap<String, Object> map = new HashMap<>();
        // The level number is one-based: selecting row index 2 sends end_level 3, and with nothing
        // selected it sends 0.
        map.put("end_level", selectPosition + 1);
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(map),
                "CHOOSE_PLAN_LEVEL");
    }


    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvTitle;
        private TextView tvDesc;
        private CheckBox cbCheck;
        private View llItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            cbCheck = (CheckBox) itemView.findViewById(R.id.cb_check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int newPosition = getPosition();
            if (CommonUtils.isPositionValid(datas, newPosition)) {
                setSelectPosition(newPosition);
                // A full refresh is needed because moving the selection changes the checked state
                // of every row between the old and new index, not just the tapped one.
                notifyDataSetChanged();
                uploadActionChooseLevel();
            }

        }
    }
}
