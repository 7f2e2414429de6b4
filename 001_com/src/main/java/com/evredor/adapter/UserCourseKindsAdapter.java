/*
 * Shows theme menus as icon-and-title rows and opens a screen when a row is tapped. When the
 * adapter is collapsed (more is false), getItemCount limits the rows, and position 7 is drawn as a
 * "more" entry in place of the menu at that index. Tapping that entry opens
 * AllThemeCourseTagActivity with the whole menu list. Tapping any other row opens
 * SpecificUserCourseActivity with that menu's name, id and type, and reports the click.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Store.Menus;
import com.evredor.activity.course.AllThemeCourseTagActivity;
import com.evredor.activity.course.SpecificUserCourseActivity;
import com.evredor.fragments.Discovery.DiscoveryFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ImageOptimizeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

/**
 * 主题分类Adapter
 * <p>
 * 未展开时最多显示8项，第8项为“更多”入口
 */

public class UserCourseKindsAdapter extends RecyclerView.Adapter<UserCourseKindsAdapter.MyViewHolderLeft> {

    private Context context;
    private List<Menus> list;
    /**
     * Fixed at construction; nothing changes it later.
     */
    private boolean more;//是否显示全部 item
    private LayoutInflater inflater;

    public UserCourseKindsAdapter(Context context, List<Menus> list, boolean more) {
        this.context = context;
        this.list = list;
        this.more = more;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolderLeft onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolderLeft(inflater.inflate(R.layout.item_course_area_left, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolderLeft holder, final int position) {
        final Menus menu = list.get(position);

        // With fewer than 8 menus the collapsed count stays below 8, so position 7 never exists
        // and no "more" entry appears. With exactly 8, the eighth menu is replaced by the entry.
        if (!more && position == 7) {
            holder.tvTitle.setText(context.getResources().getString(R.string.text_theme_more));
            holder.imgArea.setImageResource(R.drawable.img_theme_all);
        } else {
            holder.tvTitle.setText(menu.getMenu_name());
            //icon
            ImageLoader.show(context, ImageOptimizeUtils.getOptimizeUrl(context, menu.getFlag(), 0, 80, 80, "webp"), R.drawable.default_course, R.drawable.default_course, holder.imgArea, false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the bind-time test, so the row drawn as "more" also opens the full list
                // when tapped.
                if (!more && position == 7) {
                    Intent intent = new Intent(context, AllThemeCourseTagActivity.class);
                    // Passes the entire list, including menus not shown. The cast throws
                    // ClassCastException if the list's runtime type is not Serializable.
                    intent.putExtra("datas", (Serializable) list);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SpecificUserCourseActivity.class);
                    intent.putExtra("menuName", list.get(position).getMenu_name());
                    intent.putExtra("menuId", list.get(position).getMenu_id());
                    intent.putExtra("menuType", list.get(position).getMenu_type());
                    context.startActivity(intent);
                    // Runs after the activity starts and reports a "menu" click with the menu id.
                    DiscoveryFragment.uploadKeyFindClick("menu", list.get(position).getMenu_id());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (CommonUtils.isListValid(this.list)) {
            // For example, 12 menus give 8 rows when collapsed and 12 when expanded, and 5 menus
            // give 5 rows either way. A list rejected by isListValid gives 0.
            size = more || this.list.size() < 8 ? list.size() : 8;
        }
        return size;

    }

    public static class MyViewHolderLeft extends RecyclerView.ViewHolder {
        public CircleImageView imgArea;
        public TextView tvTitle;

        public MyViewHolderLeft(View itemView) {
            super(itemView);
            imgArea = (CircleImageView) itemView.findViewById(R.id.img_area);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_area_name);
        }
    }
}
