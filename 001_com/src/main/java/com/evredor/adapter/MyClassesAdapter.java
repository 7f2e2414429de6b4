/*
 * Shows grouped classes as a picker for sharing: each ClassBean row has a title and a nested
 * ListView of either created or joined classes. getView recycles rows through a holder kept in the
 * row tag, and bindData chooses the created or joined branch from the bean's type. Tapping a class
 * posts a DoneSelectShareOneEvent on the default EventBus, carrying the class's chat group id and
 * the host's sharePage, and then starts MediumAcitivity. The host must be a MyClassesActivity for
 * the event to be built.
 */
package com.evredor.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.evredor.activity.share.MediumAcitivity;
import com.evredor.activity.share.MyClassesActivity;
import com.evredor.bean.ClassBean;
import com.evredor.bean.event.DoneSelectShareOneEvent;
import com.evredor.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyClassesAdapter extends BaseAdapter {

    /**
     * Group rows to show; a null list makes getCount return 0 and getView skip binding.
     */
    private List<ClassBean> mDatas;
    /**
     * Hosting Activity, used for inflation, strings and starting screens; the click handlers also
     * cast it to MyClassesActivity to read sharePage.
     */
    private Activity mContext;

    public MyClassesAdapter(final Activity context, final List<ClassBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(final int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Positions serve as ids, so an id names a slot in the list rather than a particular
        // group.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row is reused only if its tag holds a holder; otherwise a new row is inflated
        // with a null parent and its views are looked up once.
        if ((convertView != null) && (convertView.getTag() != null)) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_classes_item, null);
            viewHolder.tvgroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
            // Placeholder title from a format string with 30 as its argument; bindData replaces it
            // with the group name whenever the data list is present.
            viewHolder.tvgroupName.setText(String.format(mContext.getString(R.string.xx_words_limit), "30"));
            viewHolder.lvClasses = (ListView) convertView.findViewById(R.id.created_lv);
            viewHolder.tvTip = (TextView) convertView.findViewById(R.id.tv_show_all);
            viewHolder.imgArrow = (ImageView) convertView.findViewById(R.id.img_arrow);
            viewHolder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.title_layout);
            convertView.setTag(viewHolder);
        }

        if (mDatas != null) {
            final ClassBean classBean = mDatas.get(position);
            // The row id is set to the bean's type, for example 0 for a created-class group.
            convertView.setId(classBean.getType());
            bindData(classBean, viewHolder);
        }
        return convertView;
    }

    /**
     * Cached child views of one group row.
     */
    private static class ViewHolder {
        public ImageView imgArrow;
        public ListView lvClasses;
        public RelativeLayout titleLayout;
        public TextView tvTip;
        public TextView tvgroupName;
    }

    /**
     * Type 0 binds the created-class list and every other type binds the joined-class list. Each
     * bind builds a fresh nested adapter so a recycled row shows only the current group. The tip
     * and arrow are made invisible on both branches whatever the list size.
     */
    private void bindData(final ClassBean classBean, final ViewHolder holder) {
        holder.tvgroupName.setText(classBean.getName());
        if (classBean.getType() == 0) { // 我创建的班级
            List<CreatedClasses> createdClasses = classBean.getCreatedClasses();
            if ((createdClasses != null) && (createdClasses.size() > 4)) {
                holder.tvTip.setVisibility(View.INVISIBLE);
                holder.imgArrow.setVisibility(View.INVISIBLE);
            } else {
                holder.tvTip.setVisibility(View.INVISIBLE);
                holder.imgArrow.setVisibility(View.INVISIBLE);
            }
            // Setting a listener on each bind overwrites one left by an earlier binding of this
            // recycled row.
            holder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                }
            });
            setCreatedListAdapter(classBean, holder);
        } else { // 我加入的班级
            List<JoinedClasses> joinedClasses = classBean.getJoinedClasses();
            if ((joinedClasses != null) && (joinedClasses.size() > 4)) {
                holder.tvTip.setVisibility(View.INVISIBLE);
                holder.imgArrow.setVisibility(View.INVISIBLE);
            } else {
                holder.tvTip.setVisibility(View.INVISIBLE);
                holder.imgArrow.setVisibility(View.INVISIBLE);
            }
            holder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                }
            });
            setJoinedListAdapter(classBean, holder);
        }
    }

    /**
     * Creates a new adapter over the bean's created classes and a click handler that turns a
     * tapped class into a share selection.
     */
    private void setCreatedListAdapter(final ClassBean classBean, final ViewHolder holder) {
        CreatedClassesAdapter createdAdapter = new CreatedClassesAdapter(classBean.getCreatedClasses(), mContext);
        holder.lvClasses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                // Selection runs in two stages. This first stage only looks up and checks the
                // entry, and it returns on any failure, so a bad position or a missing list posts
                // no event.
                CreatedClasses createdClass = null;
                try {
                    createdClass = classBean.getCreatedClasses().get(position);
                    String im_group_id = String.valueOf(createdClass.getIm_group_id());
                    // An empty group id text stops the selection here, before any event is built.
                    if (TextUtils.isEmpty(im_group_id)) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // Carries the checked entry into the second stage.
                CreatedClasses finalCreatedClass = createdClass;
                try {
                    // Type 0 and paramType 2 are fixed for every class picked here. The page type
                    // comes from the host's sharePage field, so the cast to MyClassesActivity must
                    // succeed.
                    DoneSelectShareOneEvent shareOneEvent = new DoneSelectShareOneEvent();
                    shareOneEvent.setType(0);
                    shareOneEvent.setParamType(2);
                    shareOneEvent.setPageType(((MyClassesActivity) mContext).sharePage);
                    shareOneEvent.setTribeId(finalCreatedClass.getIm_group_id());
                    // Exceptions in this block are swallowed without logging, and any step after
                    // the failing one is skipped; for example, a failed cast means neither the
                    // post nor the navigation happens.
                    EventBus.getDefault().post(shareOneEvent);

                    Intent intent = new Intent(mContext, MediumAcitivity.class);
                    mContext.startActivity(intent);
                }
                catch (Exception e) {

                }
            }
        });
        holder.lvClasses.setAdapter(createdAdapter);
        if (KuyuApplication.getIsPad()) {
            ViewUtils.setListViewHeight(holder.lvClasses,110);
        } else {
            ViewUtils.setListViewHeight(holder.lvClasses);
        }
    }

    /**
     * Same share flow as for created classes, but the entry must also pass an audit check before
     * it is shared.
     */
    private void setJoinedListAdapter(final ClassBean classBean, final ViewHolder holder) {
        JoinedClassesAdapter joinedAdapter = new JoinedClassesAdapter(classBean.getJoinedClasses(), mContext);
        holder.lvClasses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                JoinedClasses joinedClasses = null;
                try {
                    joinedClasses = classBean.getJoinedClasses().get(position);
                    int audit_state = joinedClasses.getAudit_state();
                    // Only entries with audit_state 1 can be picked; an entry with 0 or any other
                    // state returns without posting or navigating.
                    if (audit_state != 1) {
                        return;
                    }
                    String im_group_id = String.valueOf(joinedClasses.getIm_group_id());
                    if (TextUtils.isEmpty(im_group_id)) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                JoinedClasses finalJoinedClasses = joinedClasses;
                try {
                    // The event fields match the created-class path, so subscribers cannot tell
                    // whether the picked class was created or joined.
                    DoneSelectShareOneEvent shareOneEvent = new DoneSelectShareOneEvent();
                    shareOneEvent.setType(0);
                    shareOneEvent.setParamType(2);
                    shareOneEvent.setPageType(((MyClassesActivity) mContext).sharePage);
                    shareOneEvent.setTribeId(finalJoinedClasses.getIm_group_id());
                    EventBus.getDefault().post(shareOneEvent);

                    Intent intent = new Intent(mContext, MediumAcitivity.class);
                    mContext.startActivity(intent);
                }
                catch (Exception e) {

                }
            }
        });
        holder.lvClasses.setAdapter(joinedAdapter);

        // Tablets size the nested list with the extra argument 110, and other devices use the
        // default helper.
        if (KuyuApplication.getIsPad()) {
            ViewUtils.setListViewHeight(holder.lvClasses,110);
        } else {
            ViewUtils.setListViewHeight(holder.lvClasses);
        }
    }
}
