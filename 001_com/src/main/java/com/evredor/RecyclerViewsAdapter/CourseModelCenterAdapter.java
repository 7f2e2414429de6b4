/*
 * RecyclerView adapter that shows at most 16 courses, each row with the course name and a
 * formatted buyer count. Click handling is passed into each CourseCenterViewHolder through the
 * listener given to the constructor.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.CourseCenterViewHolder;
import com.evredor.adapter.model.CourseModel;

import java.text.DecimalFormat;
import java.util.List;

public class CourseModelCenterAdapter extends RecyclerView.Adapter<CourseCenterViewHolder> {
    private CourseCenterViewHolder.MyItemClickListener itemClickListener;
    private Context context;
    private List<CourseModel> datas;
    public LayoutInflater mInflater;
    private int imgaeSize = 90;

    public CourseModelCenterAdapter(Context context,List<CourseModel> datas,
                                    CourseCenterViewHolder.MyItemClickListener itemClickListener) {
        this.context = context;
        this.datas = datas;
        this.itemClickListener = itemClickListener;
        mInflater = LayoutInflater.from(context);
        // Pad devices use 110 instead of 90.
        if (KuyuApplication.getIsPad()) {
            imgaeSize = 110;
        }
    }
    @Override
    public CourseCenterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.square_course_item, viewGroup, false);
        CourseCenterViewHolder viewHolder = new CourseCenterViewHolder(view,itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CourseCenterViewHolder viewHolder, int position) {
        CourseModel cm = datas.get(position);
        viewHolder.tvCourseName.setText(cm.getName());
        viewHolder.tvStudent.setText(formatStudentNum(cm.getBuy_num()));
    }

    @Override
    public int getItemCount() {
        if (datas!=null){
            // A list of 20 courses shows only the first 16 in list order; a null list shows none.
            if(datas.size()>16){
                return 16;
            }else{
                return datas.size();
            }
        }
        return 0;
    }

    private String formatStudentNum(long studentNum){
        // Negative counts show as "0".
        if (studentNum < 0) {
            studentNum = 0;
        }
        // 999999 still formats as "999,999", while 1000000 shows "999999+".
        if (studentNum > 999999) {
            return "999999+";
        }
        // Groups by thousands in the default locale, for example 12345 becomes "12,345".
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(studentNum);
    }
}
