/*
 * Backs a list for picking tribe members, where each contact row uses one of two layouts depending
 * on the contact's isChecked() flag. Contacts already flagged always show a ticked box. All other
 * rows are ticked only if their user id is in mSelectedList, which callers change through
 * addSelectedMembers and removeSelectedMembers. onItemClick reports a row's current box state to
 * the registered listener and then flips the box. Head images are bound through a
 * YWContactHeadLoadHelper, and loadAsyncTask hands it maxVisibleCount before starting the load, so
 * setMaxVisibleCount must be called first for the limit to apply.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectTribeMemberAdapter extends YWAsyncBaseAdapter implements
        View.OnClickListener {

    /**
     * Type values must stay within 0 to getViewTypeCount()-1, because the ListView uses them to
     * index its pools of recycled views.
     */
    private static final int TYPE_OPTIONABLE = 0;
    private static final int TYPE_UNOPTIONABLE = 1;
    public static final int CONTACTS = 1;
    private String TAG = SelectTribeMemberAdapter.class.getSimpleName();
    private List<ComparableContact> mContactlist;
    private Activity mContext;
    private LayoutInflater mlayoutInflater;
    /**
     * addSelectedMembers does not check for duplicates, and List.remove(Object) drops only the
     * first match, so an id added twice needs two removals before its row shows unticked.
     */
    private List<String> mSelectedList = new ArrayList<String>();
    private YWContactHeadLoadHelper mHelper;
    /**
     * Stays 0 until setMaxVisibleCount is called; it is only read in loadAsyncTask.
     */
    private int maxVisibleCount;

    public SelectTribeMemberAdapter(Activity context,
                                    List<ComparableContact> contactlist) {
        super();
        this.mContactlist = contactlist;
        this.mContext = context;
        mlayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The helper is built with this adapter, and getView binds every head image through it.
        mHelper = new YWContactHeadLoadHelper(context, this);
    }

    private SelectTribeMemberAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(SelectTribeMemberAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addSelectedMembers(String userId) {
        mSelectedList.add(userId);
    }

    public void removeSelectedMembers(String userId) {
        mSelectedList.remove(userId);
    }

    @Override
    public int getCount() {
        // A null contact list counts as empty, so the list shows no rows.
        return mContactlist != null ? mContactlist.size() : 0;
    }

    @Override
    public ComparableContact getItem(int position) {
        return mContactlist != null ? mContactlist.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a contact when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is computed once and drives inflation, the holder cast and binding. A recycled
        // convertView comes from the pool for the same type, so the tag cast below matches the
        // holder class.
        int type = getItemViewType(position);
        ViewHolder holder = null;
        ViewHolderUnSelected holderSelected = null;
        if (convertView == null) {
            switch (type) {
                case TYPE_OPTIONABLE:
                    convertView = mlayoutInflater
                            .inflate(
                                    ResourceLoader.getIdByName(mContext, "layout", "aliwx_remove_member_item"),
                                    null);
                    holder = new ViewHolder();
                    holder.checkBox = (CheckBox) convertView.findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_select_box"));
                    holder.headView = (CircleImageView) convertView
                            .findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_head"));
                    // The adapter is the head's click listener, and onClick reads the position tag
                    // set during binding.
                    holder.headView.setOnClickListener(this);
                    holder.title = (TextView) convertView.findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_title"));
                    holder.nameInSelect = (TextView) convertView.findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_select_name"));
                    // Storing the holder lets a recycled row skip the findViewById lookups.
                    convertView.setTag(holder);
                    break;
                case TYPE_UNOPTIONABLE:
                    convertView = mlayoutInflater
                            .inflate(
                                    ResourceLoader.getIdByName(mContext, "layout", "aliwx_unoptionable_member_item"),
                                    null);
                    holderSelected = new ViewHolderUnSelected();
                    holderSelected.checkBox = (CheckBox) convertView.findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_select_box"));
                    holderSelected.headView = (CircleImageView) convertView
                            .findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_head"));
                    holderSelected.headView.setOnClickListener(this);
                    holderSelected.title = (TextView) convertView.findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_title"));
                    holderSelected.nameInSelect = (TextView) convertView.findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_select_name"));
                    convertView.setTag(holderSelected);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_OPTIONABLE:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case TYPE_UNOPTIONABLE:
                    holderSelected = (ViewHolderUnSelected) convertView.getTag();
                    break;
            }

        }
        switch (type) {
            case TYPE_OPTIONABLE:
                if (mContactlist != null) {
                    ComparableContact user = mContactlist.get(position);
                    if (user != null) {
                        String showname = user.getShowName();
                        holder.nameInSelect.setText(showname);
                        holder.nameInSelect.setVisibility(View.VISIBLE);
                        // View.setTag(int, Object) needs a resource id as its key, so the id
                        // resolved for the head view serves as both the key and the click check in
                        // onClick.
                        holder.headView.setTag(ResourceLoader.getIdByName(mContext, "id", "aliwx_head"), position);
                        mHelper.setHeadView(holder.headView, user);
                        // A recycled row may still carry the previous contact's tick, so the box
                        // is always reset and then derived from mSelectedList.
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
            case TYPE_UNOPTIONABLE:
                if (mContactlist != null) {
                    ComparableContact user = mContactlist.get(position);
                    if (user != null) {
                        String showname = user.getShowName();
                        holderSelected.nameInSelect.setText(showname);
                        holderSelected.nameInSelect.setVisibility(View.VISIBLE);
                        holderSelected.headView.setTag(ResourceLoader.getIdByName(mContext, "id", "aliwx_head"), position);
                        mHelper.setHeadView(holderSelected.headView, user);
                        // Rows of this type always show as ticked, whatever mSelectedList holds.
                        holderSelected.checkBox.setChecked(true);
                        holderSelected.checkBox.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }

        return convertView;
    }

    private class ViewHolder {
        CheckBox checkBox;

        CircleImageView headView;

        TextView title;

        TextView nameInSelect;
    }

    /**
     * This holder has the same fields as ViewHolder. The separate class is what lets onItemClick's
     * cast tell the two row kinds apart.
     */
    private class ViewHolderUnSelected {
        CheckBox checkBox;

        CircleImageView headView;

        TextView title;

        TextView nameInSelect;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only head clicks are handled. The instanceof test skips views whose position tag is
        // missing or is not an Integer.
        if (i == ResourceLoader.getIdByName(mContext, "id", "aliwx_head")) {
            if (v.getTag(ResourceLoader.getIdByName(mContext, "id", "aliwx_head")) instanceof Integer) {
                int pos = ((Integer) v.getTag(ResourceLoader.getIdByName(mContext, "id", "aliwx_head")))
                        .intValue();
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

    /**
     * The returned list is the adapter's own field, so any change the caller makes to it alters
     * which rows getView ticks.
     */
    public List<String> getSelectedList() {
        return mSelectedList;
    }

    /**
     * The view must be an optionable row. For an unoptionable row the ViewHolder cast throws, the
     * catch prints the error, and nothing is reported. The same happens when no listener is set.
     * Worked example: if the box is ticked, the listener receives 0 and the box becomes unticked.
     * mSelectedList is not changed here, so the next getView ticks the box again unless the caller
     * also updates the list.
     */
    public void onItemClick(View view, ComparableContact contact, int position) {
        try {
            SelectTribeMemberAdapter.ViewHolder holder = (SelectTribeMemberAdapter.ViewHolder) view.getTag();
            CheckBox checkBox = holder.checkBox;
            boolean isChecked = checkBox.isChecked();
            if (isChecked) {
                onItemClickListener.onItemClick(0, contact, position);
            }else {
                onItemClickListener.onItemClick(1, contact, position);
            }
            checkBox.setChecked(isChecked? false : true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind depends only on the contact's isChecked() flag, not on mSelectedList.
        ComparableContact comparableContact = mContactlist.get(position);
        return comparableContact.isChecked() ? TYPE_UNOPTIONABLE : TYPE_OPTIONABLE;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * The type argument is 0 when the row's box was ticked before the click and 1 when it was not.
     */
    public interface onItemClickListener{

        void onItemClick(int type, ComparableContact contact, int position);
    }
}
