/*
 * Lists language areas, each row showing the area name and a horizontal RecyclerView of its
 * courses. getView recycles rows through a tagged holder, rebinds the show-all and arrow clicks to
 * the current position, and attaches a new CourseModelCenterAdapter. Its item clicks open a course
 * detail screen and report the click through DiscoveryFragment.uploadKeyFindClick.
 * goToAllCourseActivity opens the full course list for an area and reports that click as well.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.CourseModelCenterAdapter;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.CourseCenterViewHolder;
import com.evredor.Rest.Model.Store.AreaCourse;
import com.evredor.activity.AreaCourseActivity;
import com.evredor.activity.course.CourseDetailActivity;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.adapter.model.CourseModel;
import com.evredor.fragments.Discovery.DiscoveryFragment;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

public class OfficialCourseAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Must be non-null, since getCount calls size on it directly.
     */
    private List<AreaCourse> mDatas;
    private Context mContext;
    /**
     * Read once from KuyuApplication when the adapter is built; it supplies the user id passed to
     * the standard course detail screen.
     */
    private User user;

    public OfficialCourseAdapter(Context context, List<AreaCourse> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        user = KuyuApplication.getUser_2();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself rather than the AreaCourse at that position.
        return position;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            // Inflating with the parent and attachToRoot false gives the row its layout params
            // without adding it to the parent.
            convertView = mInflater.inflate(R.layout.fragment_square_class_item, parent, false);
            viewHolder.tvGroupName = (TextView) convertView.findViewById(R.id.tv_catogory_name);
            viewHolder.lvClasses = (RecyclerView) convertView.findViewById(R.id.recyclerview);
            viewHolder.imgArrow = (ImageView) convertView.findViewById(R.id.img_arrow);
            viewHolder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.title_layout);
            viewHolder.tvShowAll = (TextView) convertView.findViewById(R.id.tv_show_all);
            convertView.setTag(viewHolder);
        }

        // These listeners are set on every bind so a recycled row opens the area at its current
        // position.
        viewHolder.tvShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaCourse areaCourse = mDatas.get(position);
                goToAllCourseActivity(areaCourse);
            }
        });

        viewHolder.imgArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaCourse areaCourse = mDatas.get(position);
                goToAllCourseActivity(areaCourse);
            }
        });

        final AreaCourse model = mDatas.get(position);
        viewHolder.tvGroupName.setText(model.getLang_area_name());

        // horizontal list that never scrolls vertically inside the outer list
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // A new inner adapter is built on every bind. Its click callback reuses the name position
        // for the inner course index, which shadows the outer row position.
        CourseModelCenterAdapter euAdapter = new CourseModelCenterAdapter(mContext, model.getLists(),
                new CourseCenterViewHolder.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Taps within 500 ms of the previous one skip navigation, but the
                        // analytics upload below still runs for them.
                        if (!ClickCheckUtils.isFastClick(500)) {
                            // Course type 0 opens CourseDetailActivity with code, user id, the
                            // course name under the key type, and page D1. Any other type opens
                            // CustomCourseDetailActivity with only course_code and page D1.
                            if (model.getLists().get(position).getCourse_type() == 0) {
                                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("code", model.getLists().get(position).getCode());
                                bundle.putString("user_id", user.getUserId());
                                bundle.putString("type", model.getLists().get(position).getName());
                                bundle.putString("inPage", "D1");
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);


                            } else {
                                Intent intent = new Intent(mContext, CustomCourseDetailActivity.class);
                                intent.putExtra("course_code", model.getLists().get(position).getCode());
                                intent.putExtra("inPage", "D1");
                                mContext.startActivity(intent);


                            }
                        }

                        try {
                            String keyname = "menu_commend";
                            // The report value joins area key, inner position and course code with
                            // commas; for example, key hot_course, position 2 and code abc give
                            // hot_course,2,abc.
                            String keyValue = model.getLang_area_key()
                                    + "," + position
                                    + "," + model.getLists().get(position).getCode();
                            DiscoveryFragment.uploadKeyFindClick(keyname, keyValue);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Show-all and arrow appear only for an area with at least 16 courses whose key is not
        // hot_course. An area with 15 courses, or the hot_course area of any size, hides them.
        // Both branches set visibility explicitly because rows are recycled.
        if (model == null || model.getLists().size() < 16 || "hot_course".equals(model.getLang_area_key())) {
            viewHolder.tvShowAll.setVisibility(View.INVISIBLE);
            viewHolder.imgArrow.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvShowAll.setVisibility(View.VISIBLE);
            viewHolder.imgArrow.setVisibility(View.VISIBLE);
        }
        // The adapter and a new non-vertical-scrolling layout manager are attached on every bind.
        viewHolder.lvClasses.setAdapter(euAdapter);
        viewHolder.lvClasses.setLayoutManager(linearLayoutManager);

        return convertView;
    }

    public static class ViewHolder {
        public TextView tvGroupName;
        public RecyclerView lvClasses;
        public TextView tvShowAll;
        public ImageView imgArrow;
        public RelativeLayout titleLayout;
    }

    /**
     * 点击显示全部按钮
     */
    public void goToAllCourseActivity(AreaCourse areaCourse) {
        if (areaCourse == null) {
            return;
        }
        // The 500 ms fast-click guard covers both the navigation and the lang_area report, so a
        // rapid second tap does neither.
        if (!ClickCheckUtils.isFastClick(500)) {
            Intent intent = new Intent(mContext, AreaCourseActivity.class);
            intent.putExtra("menuTypeName", areaCourse.getLang_area_name());
            intent.putExtra("lang_area_key", areaCourse.getLang_area_key());
            mContext.startActivity(intent);

            DiscoveryFragment.uploadKeyFindClick("lang_area", areaCourse.getLang_area_key());
        }
    }
}
