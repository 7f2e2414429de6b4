/*
 * Shows a selectable list of levels, where each row takes its title and its description from two
 * parallel lists at the same index, plus a lesson-count text shared by every row. The row at the
 * current level uses the checked color and all other rows use the normal color. setCurrentLevel
 * moves that highlight. Row taps only go to the optional callback, so any change of selection is
 * left to the caller.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;

import java.util.ArrayList;

public class ChapterLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This list is parallel to desc, because row i reads index i of both lists. So desc needs at
     * least as many entries as this list.
     */
    private ArrayList<String> lists = new ArrayList<>();
    private ArrayList<String> desc = new ArrayList<>();
    private int chapterNum;

    private @ColorInt static final int COLOR_NORMAL = 0xff666666;
    private @ColorInt static final int COLOR_CHECKED = 0xff299FE4;

    private CallBack callBack;
    /**
     * Starts at 0, so the first row is highlighted until setCurrentLevel is called.
     */
    private int curLevel = 0;

    public ChapterLevelAdapter(Context context, ArrayList<String> lists, ArrayList<String> desc, int ChapterNum, @Nullable CallBack callBack) {
        this.context = context;
        this.lists = lists;
        this.desc = desc;
        this.callBack = callBack;
        this.chapterNum = ChapterNum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the inflater does not apply the root layout_
        // attributes of the item layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_popupwindow, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Holder viewholder = (Holder) holder;
        // Example: with curLevel 2, row 2 gets 0xff299FE4 and every other row gets 0xff666666.
        int color = curLevel == position ? COLOR_CHECKED : COLOR_NORMAL;

        viewholder.tvLevel.setText(lists.get(position));
        viewholder.tvLevel.setTextColor(color);

        viewholder.tvDesc.setText(desc.get(position));
        viewholder.tvLevel.setTextColor(color);

        // Every row shows the same chapterNum, passed to the format string as a string argument.
        viewholder.tvLessonNum.setText(String.format(context.getString(R.string.study_system_level_lesson_num), String.valueOf(chapterNum)));
        viewholder.tvLessonNum.setTextColor(color);

        viewholder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size() > 0 ? lists.size() : 0;
    }

    public void setCurrentLevel(int curLevel) {
        this.curLevel = curLevel;
        // A full refresh rebinds both the old and the new highlighted rows, so both get their new
        // colors.
        notifyDataSetChanged();
    }

    private static class Holder extends RecyclerView.ViewHolder {

        private View root;
        private TextView tvLevel;
        private TextView tvLessonNum;
        private TextView tvDesc;

        public Holder(View itemView) {
            super(itemView);
            root = itemView;
            tvLevel = (TextView) itemView.findViewById(R.id.tv_level);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvLessonNum = (TextView) itemView.findViewById(R.id.tv_lesson_num);
        }
    }

    public interface CallBack {
        void onItemClick(int position);
    }
}
