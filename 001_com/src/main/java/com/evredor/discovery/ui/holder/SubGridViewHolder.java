/*
 * Holds the views of one grid cell and fills them from a LiveCourseDetail: the cover image is
 * loaded through ImageLoader with the default cover as both placeholder and fallback, and the
 * label shows the module name.
 */
package com.evredor.discovery.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.utils.ImageLoader;

public class SubGridViewHolder extends RecyclerView.ViewHolder {
    private View llItem;
    private ImageView imgCover;
    private TextView tvCourseName;

    public SubGridViewHolder(View itemView) {
        super(itemView);
        llItem = itemView.findViewById(R.id.ll_item);
        imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
        tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
    }

    /**
     * liveCourseDetail must be non-null because its getters are called directly; every bind
     * overwrites both the image and the text, so a recycled cell keeps nothing from its previous
     * course.
     */
    public void bindData(Context context, LiveCourseDetail liveCourseDetail) {
        ImageLoader.show(context, liveCourseDetail.getCover(), R.drawable.img_default_cover,
                R.drawable.img_default_cover, imgCover);
        tvCourseName.setText(liveCourseDetail.getModuleName());
    }
}
