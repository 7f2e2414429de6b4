/*
 * Shows FixingCourse items in a RecyclerView, one inflated card each, with a cover, a name and a
 * count badge. The full bind picks its content by the item's type: type 0 loads the icon and
 * builds a name from the course code, while types 1 and 2 show fixed map entries. The payload
 * overload lets a caller refresh only the badge without rebinding the rest. Clicks go to the
 * listener from setOnItemClickListener, which is read at click time and so may be set after the
 * adapter is built.
 */
package com.evredor.editor.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.editor.model.FixingCourse;
import com.evredor.listener.OnItemClickListener;
import com.evredor.utils.FormatCodeUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;

import java.util.List;

public class FixingCourseAdapter extends RecyclerView.Adapter<FixingCourseAdapter.FixingCourseHolder> {

    private Context context;
    private List<FixingCourse> courseList;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Keeps the caller's list reference, so changes the caller makes to that list show up once the
     * adapter is notified.
     */
    public FixingCourseAdapter(Context context, List<FixingCourse> courses) {
        this.context = context;
        this.courseList = courses;
    }

    @Override
    public FixingCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fixing_course, parent, false);
        return new FixingCourseHolder(view);
    }

    @Override
    public void onBindViewHolder(FixingCourseHolder holder, final int position) {
        final FixingCourse bean = courseList.get(position);
        // Only types 0, 1 and 2 set the cover, name and badge.
        switch (bean.getType()){
            case 0:
                ImageLoader.show(context, bean.getIcon(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);
                // The talkmat_book format is filled with the language name that StringUtil
                // resolves from the course code FormatCodeUtils derives from the bean's code.
                holder.tvCourseName.setText(String.format(context.getString(R.string.talkmat_book), context.getString(StringUtil.getLanguage(FormatCodeUtils.getCourseCode(bean.getCode())))));
                int num = bean.getCount();
                // A count of 0 or less hides the badge; INVISIBLE keeps its space in the layout,
                // unlike GONE.
                if(num > 0){
                    holder.rlNum.setVisibility(View.VISIBLE);
                    holder.tvNum.setText(String.valueOf(num));
                }else{
                    holder.rlNum.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                holder.imgCover.setImageResource(R.drawable.img_chinese_maps);
                holder.tvCourseName.setText(R.string.chinese_language_maps);
                // The badge is reset to 0 and hidden, so a holder recycled from a type 0 item
                // shows no old count.
                holder.tvNum.setText(String.valueOf(0));
                holder.rlNum.setVisibility(View.INVISIBLE);
                break;
            case 2:
                holder.imgCover.setImageResource(R.drawable.img_world_maps);
                holder.tvCourseName.setText(R.string.world_language_maps);
                holder.tvNum.setText(String.valueOf(0));
                holder.rlNum.setVisibility(View.INVISIBLE);
                break;
        }

        // A new click listener is set on every bind and reports the position and bean captured at
        // that bind; with no listener set, clicks do nothing.
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onItemClick(v, position, bean);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(FixingCourseHolder holder, final int position, List<Object> payloads) {
        // Empty payloads mean a full bind; any non-empty payload, whatever it holds, only
        // refreshes the badge from the current list entry.
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else {
            int num = courseList.get(position).getCount();
            if(num > 0){
                holder.rlNum.setVisibility(View.VISIBLE);
                holder.tvNum.setText(String.valueOf(num));
            }else{
                holder.rlNum.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so it reflects its current size.
        return courseList.size();
    }

    public static class FixingCourseHolder extends RecyclerView.ViewHolder {

        public RelativeLayout containerLayout;
        public ImageView imgCover;
        public TextView tvCourseName;
        public RelativeLayout rlNum;
        public TextView tvNum;

        /**
         * Looks up each child once so later binds reuse the references; the casts need
         * item_fixing_course to hold these view types under these ids.
         */
        public FixingCourseHolder(View root) {
            super(root);
            containerLayout = (RelativeLayout) root.findViewById(R.id.layout_container);
            imgCover = (ImageView) root.findViewById(R.id.img_cover);
            tvCourseName = (TextView) root.findViewById(R.id.tv_course_name);
            rlNum = (RelativeLayout) root.findViewById(R.id.rl_num);
            tvNum = (TextView) root.findViewById(R.id.tv_num);
        }
    }
}
