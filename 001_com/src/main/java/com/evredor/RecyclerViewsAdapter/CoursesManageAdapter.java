/*
 * Shows a swipeable list of courses, each row showing only the course title, with a delete area
 * revealed by swiping the row in from the right edge. The hosting Context must also implement
 * CallBack, because the constructor casts it and every click is forwarded there. A click on the
 * title or on the delete area is resolved to the course at the holder's current adapter position.
 * The adapter never edits the list itself; the callback owner must change the list and notify the
 * adapter.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.R;
import com.marshalchen.ultimaterecyclerview.SwipeableUltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import java.util.List;

public class CoursesManageAdapter extends SwipeableUltimateViewAdapter {

    private Context mContext;

    /**
     * Held by reference, so changes made by the caller show up at the next bind, but only after
     * the caller notifies the adapter.
     */
    private List<Course> courseList;

    private CallBack mCallBack;

    public interface CallBack{
        void deleteCourseCallBack(Course course);
        void itemClickCallBack(Course course);
    }

    public CoursesManageAdapter(Context context, List<Course> list){
        this.mContext = context;
        this.courseList = list;
        // Throws ClassCastException at construction if the Context does not implement CallBack.
        mCallBack = (CallBack) context;
    }


    @Override
    public UltimateRecyclerviewViewHolder getViewHolder(View view) {
        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CourseViewHolder mHolder = (CourseViewHolder) holder;
        // Only the title is bound here; the click listeners set in onCreateViewHolder look the
        // course up again at click time, so they stay correct after the holder is recycled.
        mHolder.tvTitle.setText(courseList.get(position).getTitle());
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        View v;
        v = LayoutInflater.from(mContext).inflate(R.layout.courses_download_manage_item, parent, false);
        final CourseViewHolder viewHolder = new CourseViewHolder(v);

        SwipeLayout swipeLayout = viewHolder.swipeLayout;
        // The delete area is pulled out from the right edge rather than sitting under the row.
        swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() returns NO_POSITION (-1) while a layout is pending. A click
                // during that window is ignored.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The course is only handed to the callback; it stays in courseList until the
                // callback owner removes it and notifies the adapter.
                mCallBack.deleteCourseCallBack(courseList.get(position));
            }
        });

        viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the delete button, so a title tap during a pending layout does
                // nothing.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mCallBack.itemClickCallBack(courseList.get(position));
            }
        });

        return viewHolder;
    }

    @Override
    public int getAdapterItemCount() {
        return courseList.size();
    }

    /**
     * Every position gets header id 0, and no header holder is ever created.
     */
    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    public static class CourseViewHolder extends UltimateRecyclerviewViewHolder {

        private TextView tvTitle;
        /**
         * Public so the adapter can attach the delete click listener when the holder is created.
         */
        public LinearLayout deleteButton = null;

        public CourseViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView)itemView.findViewById(R.id.tv_cache_title);
            deleteButton = (LinearLayout)itemView.findViewById(R.id.ll_cmi_delete);
        }
    }
}
