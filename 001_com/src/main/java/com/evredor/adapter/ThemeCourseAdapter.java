/*
 * Feeds a vertical RecyclerView of course categories, each row showing a category name above its
 * own horizontally scrolling RecyclerView of courses. Binding a row builds a fresh inner adapter
 * and layout manager from that category's courses. Taps on a course or on the row's show-all
 * controls open course screens after a 500 ms fast-click check and report the click through
 * DiscoveryFragment.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.UserCourseCenterViewHolder;
import com.evredor.RecyclerViewsAdapter.ThemeCourseModelCenterAdapter;
import com.evredor.Rest.Model.Store.ThemeCourse;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.activity.course.SpecificUserCourseActivity;
import com.evredor.fragments.Discovery.DiscoveryFragment;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

public class ThemeCourseAdapter extends RecyclerView.Adapter<ThemeCourseAdapter.MyViewHolder> {

    private List<ThemeCourse> mDatas;
    public LayoutInflater mInflater;
    private Context mContext;
    /**
     * Read from the application once, by initData called from the constructor.
     */
    private User user;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvGroupName;
        public RecyclerView lvClasses;
        public ImageView imgArrow;
        public RelativeLayout titleLayout;
        public TextView tvShowAll;

        public MyViewHolder(View view) {
            super(view);
            tvGroupName = view.findViewById(R.id.tv_catogory_name);
            lvClasses = view.findViewById(R.id.recyclerview);
            imgArrow = view.findViewById(R.id.img_arrow);
            titleLayout = view.findViewById(R.id.title_layout);
            tvShowAll = view.findViewById(R.id.tv_show_all);
        }
    }

    public ThemeCourseAdapter(Context context, List<ThemeCourse> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater=LayoutInflater.from(context);
        initData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.fragment_square_class_item,viewGroup,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ThemeCourseAdapter.MyViewHolder view, final int position) {
        // Both show-all controls open the same screen; they are set again on each bind so the
        // captured position matches the row being shown.
        view.tvShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAllCourseActivity(mDatas.get(position));
            }
        });
        view.imgArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAllCourseActivity(mDatas.get(position));
            }
        });
        if (mDatas != null) {
            ThemeCourse courses = mDatas.get(position);
            bindData(courses, view);
        }
    }

    private void bindData(final ThemeCourse model,MyViewHolder view) {
        view.tvGroupName.setText(model.getMenu_name());
        setJoinedListAdapter(model,view);
    }


    private void setJoinedListAdapter(final ThemeCourse model,MyViewHolder view) {

        // Horizontal, and refuses vertical scrolling, so the inner course list only moves
        // sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The listener's position is the course index inside this category, not the outer row
        // position.
        ThemeCourseModelCenterAdapter euAdapter = new ThemeCourseModelCenterAdapter(mContext,model.getCourses(),new UserCourseCenterViewHolder.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opening the detail screen is skipped when isFastClick reports a tap within 500
                // ms, yet the click report below runs on every tap.
                if (!ClickCheckUtils.isFastClick(500)) {
                    Intent intent = new Intent(mContext, CustomCourseDetailActivity.class);
                    intent.putExtra("course_code", model.getCourses().get(position).getCode());
                    intent.putExtra("inPage", "D2");
                    mContext.startActivity(intent);
                }
                try {
                    // The report joins menu id, course index and course code with commas, so menu
                    // 5, index 2 and code C give "5,2,C"; any failure while building or sending it
                    // is only printed.
                    String value = model.getMenu_id()+ "," + (position) + "," + model.getCourses().get(position).getCode();
                    DiscoveryFragment.uploadKeyFindClick("menu_commend",value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The show-all controls appear only for 16 or more courses; INVISIBLE rather than GONE
        // keeps their layout space.
        if(model != null && model.getCourses().size() >= 16) {
            view.tvShowAll.setVisibility(View.VISIBLE);
            view.imgArrow.setVisibility(View.VISIBLE);
        } else {
            view.tvShowAll.setVisibility(View.INVISIBLE);
            view.imgArrow.setVisibility(View.INVISIBLE);
        }
        view.lvClasses.setAdapter(euAdapter);
        view.lvClasses.setLayoutManager(linearLayoutManager);
    }

    //跳转至全部课程界面
    public void goToAllCourseActivity(ThemeCourse themeCourse) {
        // A null category or a fast click does nothing; otherwise the category's name, id and type
        // go to the all-courses screen as extras, and the menu click is then reported with the id
        // alone.
        if( themeCourse != null && !ClickCheckUtils.isFastClick(500)) {
            Intent intent = new Intent(mContext, SpecificUserCourseActivity.class);
            intent.putExtra("menuName", themeCourse.getMenu_name());
            intent.putExtra("menuId", themeCourse.getMenu_id());
            intent.putExtra("menuType", themeCourse.getMenu_type());
            mContext.startActivity(intent);
            DiscoveryFragment.uploadKeyFindClick("menu",themeCourse.getMenu_id());
        }
    }
}
