/*
 * Shows an array of course names in a RecyclerView, one text item per string, with the last item
 * in a blue name color. Each holder sets itself as its item view's click listener and forwards
 * clicks, with its current position, to the listener passed to the adapter's constructor.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;

public class NavigationCourseAdapter extends RecyclerView.Adapter<NavigationCourseAdapter.NavigationCourseHolder> {

    /**
     * Must be non-null before the list is laid out, because getItemCount and onBindViewHolder read
     * it directly.
     */
    private String[] strings = null;
    private Context context = null;

    private MyItemClickListener itemClickListener;
    public interface MyItemClickListener{
        void onItemClick(View view, int position);
    }

    @Override
    public NavigationCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the item XML root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.course_grid_item,null);
        NavigationCourseHolder holder = new NavigationCourseHolder(view, itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(NavigationCourseHolder holder, int position) {
        holder.tvName.setText(strings[position]);
        // Only the final entry is recolored; with three names, position 2 gets the blue color.
        if (position == strings.length - 1) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.font_blue_name));
        }
    }

    @Override
    public int getItemCount() {
        return strings.length;
    }

    public NavigationCourseAdapter(String[] strings, Context context, MyItemClickListener itemClickListener) {
        this.strings = strings;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public static class NavigationCourseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Holders get the adapter's listener at creation; a null listener makes clicks do nothing.
         */
        private TextView tvName = null;
        private MyItemClickListener itemClickListener;
        public NavigationCourseHolder(View itemView, MyItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            tvName = (TextView) itemView.findViewById(R.id.tv_course_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(itemClickListener != null){
                // getPosition reads the holder's position at click time rather than a value
                // captured when it was bound.
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }

}
