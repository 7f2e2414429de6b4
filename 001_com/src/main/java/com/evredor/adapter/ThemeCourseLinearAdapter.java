/*
 * ListView form of the category row binding: each row shows a course category name above a
 * horizontal RecyclerView of its courses, with the same layout, click handling and reporting as
 * ThemeCourseAdapter. Row views are reused through a ViewHolder kept in the view tag. The inner
 * adapter and layout manager are built again on every getView call from that row's courses.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.UserCourseCenterViewHolder;
import com.evredor.RecyclerViewsAdapter.ThemeCourseModelCenterAdapter;
import com.evredor.Rest.Model.Store.ThemeCourse;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.activity.course.SpecificUserCourseActivity;
import com.evredor.fragments.Discovery.DiscoveryFragment;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

public class ThemeCourseLinearAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ThemeCourse> mDatas;

    public static class ViewHolder {
        public TextView tvGroupName;
        public RecyclerView lvClasses;
        public ImageView imgArrow;
        public RelativeLayout titleLayout;
        public TextView tvShowAll;
    }

    public ThemeCourseLinearAdapter(Context context, List<ThemeCourse> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the ThemeCourse; rows read their data from mDatas
        // directly.
        return position;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view with no tag is handled as new, so the holder cast below only runs on
        // views this adapter inflated and tagged.
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new ViewHolder();
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the view, which the ListView does itself.
            convertView = mInflater.inflate(R.layout.fragment_square_class_item, parent, false);
            viewHolder.tvGroupName = convertView.findViewById(R.id.tv_catogory_name);
            viewHolder.lvClasses = convertView.findViewById(R.id.recyclerview);
            viewHolder.imgArrow = convertView.findViewById(R.id.img_arrow);
            viewHolder.titleLayout = convertView.findViewById(R.id.title_layout);
            viewHolder.tvShowAll = convertView.findViewById(R.id.tv_show_all);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both show-all controls open the same screen; they are set on each call so the captured
        // position is the row being bound.
        viewHolder.tvShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAllCourseActivity(mDatas.get(position));
            }
        });
        viewHolder.imgArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAllCourseActivity(mDatas.get(position));
            }
        });

        final ThemeCourse model = mDatas.get(position);
        viewHolder.tvGroupName.setText(model.getMenu_name());

        // Horizontal, and refuses vertical scrolling, so the inner course list only moves
        // sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // subPosition is the course index inside this category and selects both the opened course
        // and the reported value.
        ThemeCourseModelCenterAdapter euAdapter = new ThemeCourseModelCenterAdapter(mContext, model.getCourses(), new UserCourseCenterViewHolder.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int subPosition) {
                // Opening the detail screen is skipped when isFastClick reports a tap within 500
                // ms, but the report below still runs on every tap.
                if (!ClickCheckUtils.isFastClick(500)) {
                    Intent intent = new Intent(mContext, CustomCourseDetailActivity.class);
                    intent.putExtra("course_code", model.getCourses().get(subPosition).getCode());
                    intent.putExtra("inPage", "D2");
                    mContext.startActivity(intent);
                }
                try {
                    // Menu id, course index and course code joined by commas, so menu 5, index 2
                    // and code C give "5,2,C"; any failure here is only printed.
                    String value = model.getMenu_id() + "," + (subPosition) + "," + model.getCourses().get(subPosition).getCode();
                    DiscoveryFragment.uploadKeyFindClick("menu_commend", value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The show-all controls appear only for 16 or more courses; INVISIBLE keeps their layout
        // space when hidden.
        if (model != null && model.getCourses().size() >= 16) {
            viewHolder.tvShowAll.setVisibility(View.VISIBLE);
            viewHolder.imgArrow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvShowAll.setVisibility(View.INVISIBLE);
            viewHolder.imgArrow.setVisibility(View.INVISIBLE);
        }
        viewHolder.lvClasses.setAdapter(euAdapter);
        viewHolder.lvClasses.setLayoutManager(linearLayoutManager);
        return convertView;
    }


    //跳转至全部课程界面
    public void goToAllCourseActivity(ThemeCourse themeCourse) {
        // A null category or a fast click does nothing; otherwise name, id and type are passed as
        // extras and the menu click is reported with the id alone.
        if (themeCourse != null && !ClickCheckUtils.isFastClick(500)) {
            Intent intent = new Intent(mContext, SpecificUserCourseActivity.class);
            intent.putExtra("menuName", themeCourse.getMenu_name());
            intent.putExtra("menuId", themeCourse.getMenu_id());
            intent.putExtra("menuType", themeCourse.getMenu_type());
            mContext.startActivity(intent);
            DiscoveryFragment.uploadKeyFindClick("menu", themeCourse.getMenu_id());
        }
    }
}
