/*
 * Backs a ListView for picking class managers from a list of ComparableContact, using two row
 * layouts. A contact whose isChecked() is true gets the greyed layout, whose checkbox is always
 * ticked; any other contact gets the normal layout, ticked only when its user id is in
 * mSelectedList. getItemViewType picks the type and getViewTypeCount reports two, so ListView
 * hands back recycled rows of the matching layout and getView can cast the tag to the right
 * holder. Avatars come from each contact's avatar path through ImageLoader. onItemClick flips a
 * normal row's tick and reports the earlier state to the listener.
 */
package com.evredor.adapter.im;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.evredor.R;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群管移除/添加/查询成员页面Adapter
 */
public class SelectClassManagerAdapter extends YWAsyncBaseAdapter implements View.OnClickListener {

    private String TAG = SelectClassManagerAdapter.class.getSimpleName();
    private List<ComparableContact> mContactlist;
    private Activity mContext;
    private LayoutInflater mlayoutInflater;
    public static final int CONTACTS = 1;
    private YWContactHeadLoadHelper mHelper;
    /**
     * Holds the user ids of normal rows that show ticked. Callers edit it through
     * addSelectedMembers and removeSelectedMembers, and getSelectedList returns this same list.
     */
    private List<String> mSelectedList; // 打勾的列表
    private int maxVisibleCount;
    private onItemClickListener onItemClickListener;
    /**
     * View type values must run from 0 to getViewTypeCount() minus one, as ListView requires.
     */
    private static final int TYPE_OPTIONABLE = 0;
    private static final int TYPE_UNOPTIONABLE = 1;

    public SelectClassManagerAdapter(Activity context, List<ComparableContact> contactlist) {
        mSelectedList = new ArrayList<String>();
        mContactlist = contactlist;
        mContext = context;
        mlayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mHelper = new YWContactHeadLoadHelper(context, this);
    }

    public interface onItemClickListener {
        /**
         * State 0 means the row was ticked before the click and 1 that it was not; position is
         * passed through from the caller of onItemClick.
         */
        void onItemClick(final int state, ComparableContact contact, final int position);
    }

    public void setOnItemClickListener(SelectClassManagerAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * There is no duplicate check, so an id added twice needs two removals before the row shows
     * unticked.
     */
    public void addSelectedMembers(String userId) {
        mSelectedList.add(userId);
    }

    public void removeSelectedMembers(String userId) {
        mSelectedList.remove(userId);
    }

    @Override
    public int getCount() {
        return mContactlist != null ? mContactlist.size() : 0;
    }

    @Override
    public ComparableContact getItem(int position) {
        return mContactlist != null ? mContactlist.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        ViewHolderUnSelected holderSelected = null;
        // The type is decided first because it picks both the layout to inflate and the holder
        // class to expect on a recycled view.
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case TYPE_OPTIONABLE:// 正常图标
                    convertView = mlayoutInflater.inflate(ResourceLoader.getIdByName(mContext, "layout",
                            "aliwx_remove_manager_item"), null);

                    holder = new ViewHolder();
                    holder.checkBox = (CheckBox) convertView.findViewById(
                            ResourceLoader.getIdByName(mContext, "id", "aliwx_select_box"));
                    holder.headView = (CircleImageView) convertView.findViewById(
                            ResourceLoader.getIdByName(mContext, "id", "aliwx_head"));
                    holder.headView.setOnClickListener(this);
                    holder.title = (TextView) convertView.findViewById(
                            ResourceLoader.getIdByName(mContext, "id", "aliwx_title"));
                    holder.nameInSelect = (TextView) convertView.findViewById(
                            ResourceLoader.getIdByName(mContext, "id", "aliwx_select_name"));
                    convertView.setTag(holder);
                    break;
                case TYPE_UNOPTIONABLE:// 变灰图标
                    convertView = mlayoutInflater.inflate(ResourceLoader.getIdByName(mContext, "layout",
                            "aliwx_unoptionable_manager_item"), null);
                    holderSelected = new ViewHolderUnSelected();
                    holderSelected.checkBox = (CheckBox) convertView.findViewById(
                            ResourceLoader.getIdByName(mContext, "id", "aliwx_select_box"));
                    holderSelected.headView = (CircleImageView) convertView.findViewById(
                            ResourceLoader.getIdByName(mContext, "id", "aliwx_head"));
                    holderSelected.headView.setOnClickListener(this);
                    holderSelected.title = (TextView) convertView.findViewById(
                            ResourceLoader.getIdByName(mContext, "id", "aliwx_title"));
                    holderSelected.nameInSelect = (TextView) convertView.findViewById(
                            ResourceLoader.getIdByName(mContext, "id", "aliwx_select_name"));
                    convertView.setTag(holderSelected);
                    break;
            }
        } else {
            // A recycled view always has the same type as this position, because ListView keeps
            // separate scrap views per type, so its tag is the matching holder.
            switch (type) {
                case TYPE_OPTIONABLE:// 正常图标
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case TYPE_UNOPTIONABLE:// 变灰图标
                    holderSelected = (ViewHolderUnSelected) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case TYPE_OPTIONABLE:// 正常图标
                if (mContactlist != null) {
                    ComparableContact user = mContactlist.get(position);
                    if (user != null) {
                        String showname = user.getShowName();
                        holder.nameInSelect.setText(showname);
                        holder.nameInSelect.setVisibility(View.VISIBLE);
                        holder.headView.setTag(ResourceLoader.getIdByName(mContext, "id", "aliwx_head"),
                                position);
                        // Unlike SearchManagerAdapter, avatars here are loaded from the contact's
                        // avatar path with ImageLoader, not through mHelper.
                        ImageLoader.show(mContext, user.getAvatarPath(), R.drawable.default_avatar,
                                holder.headView, false);

                        // Reset on every bind because a recycled row may keep an earlier tick.
                        holder.checkBox.setChecked(false);
                        if (mSelectedList.contains(user.getUserId())) {
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }
                        holder.checkBox.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case TYPE_UNOPTIONABLE:// 变灰图标
                if (mContactlist != null) {
                    ComparableContact user = mContactlist.get(position);
                    if (user != null) {
                        String showname = user.getShowName();
                        holderSelected.nameInSelect.setText(showname);
                        holderSelected.nameInSelect.setVisibility(View.VISIBLE);
                        holderSelected.headView.setTag(ResourceLoader.getIdByName(mContext, "id", "aliwx_head"),
                                position);
                        ImageLoader.show(mContext, user.getAvatarPath(), R.drawable.default_avatar,
                                holderSelected.headView, false);
                        // Greyed rows are ticked whatever mSelectedList holds.
                        holderSelected.checkBox.setChecked(true);
                        holderSelected.checkBox.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        return convertView;
    }

    private class ViewHolder {
        TextView title;
        CircleImageView headView;
        TextView nameInSelect;
        CheckBox checkBox;
    }

    /**
     * Has the same fields as ViewHolder; a separate class keeps the tags of greyed rows distinct
     * from those of normal rows.
     */
    private class ViewHolderUnSelected {
        TextView title;
        CircleImageView headView;
        TextView nameInSelect;
        CheckBox checkBox;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceLoader.getIdByName(mContext, "id", "aliwx_head")) {
            if (v.getTag(ResourceLoader.getIdByName(mContext, "id",
                    "aliwx_head")) instanceof Integer) {
                int position = (Integer) (v.getTag(ResourceLoader
                        .getIdByName(mContext, "id", "aliwx_head")));
            }
        }
    }

    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    public void setMaxVisibleCount(int maxVisibleCount) {
        this.maxVisibleCount = maxVisibleCount;
    }

    @Override
    public void loadAsyncTask() {
        mHelper.setMaxVisible(maxVisibleCount);
        mHelper.loadAyncHead();
    }

    public List<String> getSelectedList() {
        return mSelectedList;
    }

    public void onItemClick(View view, ComparableContact contact, int position) {
        try {
            // The cast works only for normal rows. A greyed row's tag is a ViewHolderUnSelected,
            // so the cast throws, the catch prints the trace and no state is reported, which
            // leaves greyed rows unchangeable by click. A missing listener also ends in the catch.
            ViewHolder holder = (ViewHolder) view.getTag();
            CheckBox checkBox = holder.checkBox;
            boolean isChecked = checkBox.isChecked();
            if (isChecked) {
                onItemClickListener.onItemClick(0, contact, position);
            } else {
                onItemClickListener.onItemClick(1, contact, position);
            }
            // Flipped directly so the row updates at once; a later getView takes the tick from
            // mSelectedList again.
            checkBox.setChecked(!isChecked);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 已勾选的联系人使用不可选的布局
     */
    @Override
    public int getItemViewType(int position) {
        // Needs a non-null list and a non-null contact at this position. For example, a contact at
        // position 3 whose isChecked() is true gives TYPE_UNOPTIONABLE (1), so row 3 uses the
        // greyed layout and cannot be toggled.
        ComparableContact comparableContact = mContactlist.get(position);
        if (comparableContact.isChecked()) {
            // 管理层
            return TYPE_UNOPTIONABLE;
        } else {
            // 正常图标
            return TYPE_OPTIONABLE;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of types getItemViewType returns, here TYPE_OPTIONABLE and
        // TYPE_UNOPTIONABLE.
        return 2;
    }
}
