/*
 * Shows a list of class groups, one row per ClassBean, where each row has a title and a nested
 * ListView of that group's classes. getView reuses or inflates a row and keeps its child views in
 * a holder stored as the row's tag. bindData then reads the bean's type to choose the
 * created-class or joined-class path, and gives the nested list a new adapter and item click
 * listener. Item clicks call back into the hosting Activity through a cast to
 * ClassesMyGroupActivity. Any exception in a click handler, including a failed cast, is only
 * printed.
 */
package com.evredor.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.CreatedClassesAdapter;
import com.evredor.RecyclerViewsAdapter.JoinedClassesAdapter;
import com.evredor.Rest.Model.User.CreatedClasses;
import com.evredor.Rest.Model.User.JoinedClasses;
import com.evredor.activity.group.ClassesMyGroupActivity;
import com.evredor.bean.ClassBean;
import com.evredor.utils.ViewUtils;

import java.util.List;

public class MyClassAdapter extends BaseAdapter {

    /**
     * Group rows to show; may be null, in which case the list reports zero rows and getView
     * returns an unbound row.
     */
    private List<ClassBean> mDatas;
    /**
     * Hosting Activity, used to inflate rows and read strings; the nested click handlers cast it
     * to ClassesMyGroupActivity.
     */
    private Activity mContext;

    public MyClassAdapter(Activity context, List<ClassBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying a
        // particular group.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row is reused only when it carries a holder in its tag; otherwise a new row
        // is inflated and its child views are looked up once.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means layout params declared on the XML root are not
            // applied to the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_classes_item, null);
            viewHolder.tvgroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
            // Placeholder text built from a format string with 30 as its argument; bindData
            // overwrites it with the group name whenever the data list is present.
            viewHolder.tvgroupName.setText(String.format(mContext.getString(R.string.xx_words_limit), "30"));
            viewHolder.lvClasses = (ListView) convertView.findViewById(R.id.created_lv);
            viewHolder.tvTip = (TextView) convertView.findViewById(R.id.tv_show_all);
            viewHolder.imgArrow = (ImageView) convertView.findViewById(R.id.img_arrow);
            viewHolder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.title_layout);
            convertView.setTag(viewHolder);
        }

        if (mDatas != null) {
            final ClassBean classBean = mDatas.get(position);
            // The row's view id becomes the bean's type, so a created-class group row gets id 0
            // and any other group gets its own type value.
            convertView.setId(classBean.getType());
            bindData(classBean, viewHolder);
        }

        return convertView;
    }

    /**
     * Caches a row's child views so that binding a recycled row skips findViewById.
     */
    private static class ViewHolder {
        public TextView tvgroupName;
        public ListView lvClasses;
        public TextView tvTip;
        public ImageView imgArrow;
        public RelativeLayout titleLayout;
    }

    /**
     * Type 0 takes the created-class path and any other type value takes the joined-class path.
     * Each path reads its own list from the bean and rebuilds the nested adapter, so a recycled
     * row does not keep the previous group's items. In both paths the tip and arrow end up
     * invisible whatever the list size.
     */
    private void bindData(final ClassBean classBean, ViewHolder holder) {
        holder.tvgroupName.setText(classBean.getName());

        if (classBean.getType() == 0) { // 我创建的班级
            List<CreatedClasses> createdClasses = classBean.getCreatedClasses();
            if (createdClasses != null && createdClasses.size() > 4) {
                holder.tvTip.setVisibility(View.INVISIBLE);
                holder.imgArrow.setVisibility(View.INVISIBLE);
            } else {
                holder.tvTip.setVisibility(View.INVISIBLE);
                holder.imgArrow.setVisibility(View.INVISIBLE);
            }

            // Setting a listener on each bind replaces one left on this recycled row by an earlier
            // binding.
            holder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            setCreatedListAdapter(classBean, holder);

        } else { // 我加入的班级
            List<JoinedClasses> joinedClasses = classBean.getJoinedClasses();
            if (joinedClasses != null && joinedClasses.size() > 4) {
                holder.tvTip.setVisibility(View.INVISIBLE);
                holder.imgArrow.setVisibility(View.INVISIBLE);
            } else {
                holder.tvTip.setVisibility(View.INVISIBLE);
                holder.imgArrow.setVisibility(View.INVISIBLE);
            }

            holder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            setJoinedListAdapter(classBean, holder);
        }
    }

    /**
     * Builds a new CreatedClassesAdapter over the bean's created classes on each bind, and wires
     * item clicks to open that class's group chat through the host Activity.
     */
    private void setCreatedListAdapter(final ClassBean classBean, ViewHolder holder) {
        CreatedClassesAdapter createdClassesAdapter = new CreatedClassesAdapter(classBean.getCreatedClasses(), mContext);
        holder.lvClasses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The entry is looked up in the bean's list at click time. An out-of-range
                    // position, a null list or a host that is not a ClassesMyGroupActivity throws
                    // here and lands in the catch below.
                    CreatedClasses createdClasses = classBean.getCreatedClasses().get(position);
                    String im_group_id = String.valueOf(createdClasses.getIm_group_id());
                    if (!TextUtils.isEmpty(im_group_id)) {
                        ((ClassesMyGroupActivity) mContext).goToTribeChattingPage(createdClasses.getIm_group_id());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.lvClasses.setAdapter(createdClassesAdapter);

        // Tablets call the height helper with the extra argument 110, and other devices use the
        // one-argument form. Both calls run after the new adapter is attached.
        if (KuyuApplication.getIsPad()) {
            ViewUtils.setListViewHeight(holder.lvClasses, 110);
        } else {
            ViewUtils.setListViewHeight(holder.lvClasses);
        }
    }

    /**
     * Joined classes are handled by audit state: state 1 opens the group chat, and any other state
     * asks the host to quit the class by its group id.
     */
    private void setJoinedListAdapter(final ClassBean classBean, ViewHolder holder) {
        JoinedClassesAdapter joinedClassesAdapter = new JoinedClassesAdapter(classBean.getJoinedClasses(), mContext);
        holder.lvClasses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    JoinedClasses joinedClasses = classBean.getJoinedClasses().get(position);
                    int audit_state = joinedClasses.getAudit_state();
                    // Example: an entry with audit_state 0 goes to quitClass with its group_id,
                    // while an entry with 1 goes to goToTribeChattingPage with its im_group_id.
                    if (audit_state == 1) {
                        String im_group_id = String.valueOf(joinedClasses.getIm_group_id());
                        if (!TextUtils.isEmpty(im_group_id)) {
                            ((ClassesMyGroupActivity) mContext).goToTribeChattingPage(joinedClasses.getIm_group_id());
                        }
                    } else {
                        ((ClassesMyGroupActivity) mContext).quitClass(joinedClasses.getGroup_id());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.lvClasses.setAdapter(joinedClassesAdapter);

        if (KuyuApplication.getIsPad()) {
            ViewUtils.setListViewHeight(holder.lvClasses, 110);
        } else {
            ViewUtils.setListViewHeight(holder.lvClasses);
        }
    }

}
