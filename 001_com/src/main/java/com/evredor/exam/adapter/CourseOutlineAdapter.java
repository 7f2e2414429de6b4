/*
 * Binds a list of outline titles as a vertical timeline, drawing each row's circle marker and the
 * connector lines above and below it from the row's position alone. The first row gets a blue
 * circle and no line above, the last a gray circle and no line below, and rows between get a gray
 * circle with both lines.
 */
package com.evredor.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

import java.util.ArrayList;
import java.util.List;

public class CourseOutlineAdapter extends RecyclerView.Adapter<CourseOutlineAdapter.ViewHolder> {

    /**
     * This empty list is always replaced by the constructor argument.
     */
    private List<String> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public CourseOutlineAdapter(List<String> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View indicatorView;
        private View topLine;
        private View bottomLine;
        private TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            indicatorView = view.findViewById(R.id.indicator_view);
            topLine = view.findViewById(R.id.top_line);
            bottomLine = view.findViewById(R.id.bottom_line);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_course_outline, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every branch sets all three of marker, top line and bottom line, so a recycled row never
        // keeps the previous row's state.
        String title = datas.get(position);
        holder.tvTitle.setText(title);
        // The first-row check comes first, so a one-item list shows the blue circle with its
        // bottom line still visible. Example: three titles give blue with bottom line only, gray
        // with both lines, gray with top line only.
        if (position == 0) {
            holder.indicatorView.setBackground(context.getResources().getDrawable(R.drawable.shape_exam_circle_blue));
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            if (position == datas.size() - 1) {
                holder.indicatorView.setBackground(context.getResources().getDrawable(R.drawable.shape_exam_circle_gray));
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.INVISIBLE);
            } else {
                holder.indicatorView.setBackground(context.getResources().getDrawable(R.drawable.shape_exam_circle_gray));
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


}
