/*
 * Shows one page of a shared menu list in a grid, covering entries curIndex*pageSize up to but not
 * including (curIndex+1)*pageSize. Every method turns a page position into an index in the full
 * list. Tapping a cell opens RadioListActivity with that menu's title, id and type.
 */
package com.evredor.adapter.Discovery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.Discovery.RadioListActivity;
import com.evredor.bean.MenuInfosBean;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

/**
 * 电台首页分类菜单的一页：从整张表里取第 curIndex 页（每页 pageSize 个），点一个进该分类的课程列表
 */
public class CourseMenusAdapter extends BaseAdapter {
    private final Context context;
    private final List<MenuInfosBean> menus;
    private final int curIndex;
    private final int pageSize;

    public CourseMenusAdapter(Context context, List<MenuInfosBean> menus, int curIndex, int pageSize) {
        this.context = context;
        this.menus = menus;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Size of this page. With 10 menus and pageSize 8, page 0 holds 8 and page 1 holds min(8,
        // 10-8) = 2. Page 2 would give -6, which is raised to 0.
        return Math.max(0, Math.min(pageSize, menus.size() - curIndex * pageSize));
    }

    @Override
    public MenuInfosBean getItem(int position) {
        // Turns the page position into an index in the full list: page 1, position 1 with pageSize
        // 8 is menu 9.
        return menus.get(curIndex * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are indexes in the full list, so they differ across pages.
        return curIndex * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.course_grid_item, parent, false);
        }
        MenuInfosBean menu = getItem(position);
        TextView tvName = convertView.findViewById(R.id.tv_course_name);
        tvName.setText(menu.getMenu_title());
        // The listener is set again on each bind, because a recycled cell must open the menu it
        // shows now.
        convertView.setOnClickListener(v -> {
            // Taps within 500 ms of the last one are ignored, so one cell cannot open the list
            // twice.
            if (ClickCheckUtils.isFastClick(500)) {
                return;
            }
            Intent intent = new Intent(context, RadioListActivity.class);
            intent.putExtra("menuName", menu.getMenu_title());
            intent.putExtra("menuId", menu.getMenu_id());
            intent.putExtra("menuType", menu.getMenu_type());
            context.startActivity(intent);
        });
        return convertView;
    }
}
