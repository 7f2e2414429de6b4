/*
 * Displays a list of courses in a RecyclerView, with the first row in a one-column layout and
 * every later row in a two-column layout. getItemViewType picks the type from the position alone.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the holder by
 * the same type and hands it the course at that position. The list is kept as passed in, so the
 * caller's list is what is counted and read.
 */
package com.evredor.discovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.discovery.ui.holder.OneColumnViewHolder;
import com.evredor.discovery.ui.holder.TwoColumnViewHolder;
import com.evredor.live.model.LiveCourseDetail;

import java.util.List;

//猜你喜欢
public class GuessYouLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Must not be null, since getItemCount and onBindViewHolder read it without a check.
     */
    private List<LiveCourseDetail> courseList;

    public static final int TYPE_ONE_COLUMN = 0;
    public static final int TYPE_TWO_COLUMN = 1;


    public GuessYouLikeAdapter(Context context, List<LiveCourseDetail> datas) {
        this.context = context;
        this.courseList = datas;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ONE_COLUMN:
                return new OneColumnViewHolder(LayoutInflater.from(context).inflate(R.layout.item_one_column_with_title, parent, false));
            case TYPE_TWO_COLUMN:
                return new TwoColumnViewHolder(LayoutInflater.from(context).inflate(R.layout.item_two_column, parent, false));
        }
        // Reached only for a viewType other than the two constants, which getItemViewType never
        // returns.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position. Since the holder was created from the same
        // getItemViewType result, the cast below matches the holder's class.
        int viewType = getItemViewType(position);
        LiveCourseDetail liveCourseDetail = courseList.get(position);

        switch (viewType) {
            case TYPE_ONE_COLUMN:
                OneColumnViewHolder oneColumnHolder = (OneColumnViewHolder) holder;
                oneColumnHolder.bindData(context, liveCourseDetail);
                break;
            case TYPE_TWO_COLUMN:
                TwoColumnViewHolder twoColumnHolder = (TwoColumnViewHolder) holder;
                twoColumnHolder.bindData(context, liveCourseDetail);
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the one-column layout, so a list of 4 gives one one-column row
        // followed by three two-column rows.
        return position == 0 ? TYPE_ONE_COLUMN : TYPE_TWO_COLUMN;
    }

}
