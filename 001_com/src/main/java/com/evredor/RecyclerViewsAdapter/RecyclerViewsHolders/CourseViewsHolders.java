/*
 * Caches the three views of one course row (a download label, an image and the course name label)
 * for the adapter to fill on bind.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;

public class CourseViewsHolders extends RecyclerView.ViewHolder {

    public TextView download = null;
    public ImageView iv = null;
    public TextView courseName = null; //课程名称

    public CourseViewsHolders(View itemView) {
        super(itemView);
        // The download label is found under id t1 and the name under t2.
        download = (TextView)itemView.findViewById(R.id.t1);
        courseName = (TextView)itemView.findViewById(R.id.t2);
        iv = (ImageView)itemView.findViewById(R.id.iv);
    }
}
