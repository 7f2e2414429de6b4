/*
 * Lists contact search results as ListView rows with an avatar, a tribe display name and a
 * checkbox. Each tick comes from mSelectedList, a list of user ids that callers edit through
 * addSelectedMembers and removeSelectedMembers. getView asks YWContactHeadLoadHelper for each
 * row's avatar, and loadAsyncTask then starts the helper's load with the maxVisibleCount set
 * through setMaxVisibleCount. onSearchedItemClick flips a row's checkbox and tells the registered
 * listener whether the row was ticked (0) or not (1); it does not change mSelectedList itself.
 */
package com.evredor.adapter.im;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.mobileim.gingko.model.contact.ISearchable;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.evredor.Rest.Model.group.Creator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群管移除/添加/查询成员页面Adapter
 */
public class SearchManagerAdapter extends YWAsyncBaseAdapter implements View.OnClickListener {

    private String TAG = RemoveTribeMemberAdapter.class.getSimpleName();
    private List<ISearchable> mContactlist;
    private Activity mContext;
    private LayoutInflater mlayoutInflater;
    public static final int CONTACTS = 1;
    private YWContactHeadLoadHelper mHelper;
    /**
     * Holds user ids, and a row is ticked when its contact's user id is in here. The field is
     * public and is also returned by getSelectedList, so changes made outside show up on the next
     * getView.
     */
    public List<String> mSelectedList; // 打勾的列表
    private int maxVisibleCount;
    private onItemClickListener onItemClickListener;

    public SearchManagerAdapter(Activity context, List<ISearchable> contactlist) {
        mSelectedList = new ArrayList<String>();
        mContactlist = contactlist;
        mContext = context;
        mlayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mHelper = new YWContactHeadLoadHelper(context, this);
    }

    /**
     * State is 0 when the row was ticked before the click and 1 when it was not, as sent by
     * onSearchedItemClick.
     */
    public interface onItemClickListener {
        void onSearchedItemClick(int state, Creator contact);
    }

    public void setOnItemClickListener(SearchManagerAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * There is no duplicate check, so an id added twice is stored twice. removeSelectedMembers
     * removes one occurrence per call, so the row stays ticked until both copies are gone.
     */
    public void addSelectedMembers(String userId) {
        mSelectedList.add(userId);
    }

    public void removeSelectedMembers(String userId) {
        mSelectedList.remove(userId);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mContactlist != null ? mContactlist.size() : 0;
    }

    @Override
    public ISearchable getItem(int position) {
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

        if (convertView == null) {
            // Layout and view ids are looked up by name through ResourceLoader at run time rather
            // than through R.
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
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mContactlist != null) {
            // Items are cast to ComparableContact, so the list must hold that type even though it
            // is declared as ISearchable; any other implementation throws ClassCastException here.
            ComparableContact user = (ComparableContact) mContactlist.get(position);

            if (user != null) {
                holder.nameInSelect.setText(IMUtility.getTribeShowName(user.getUserId(),
                        user.getAppKey(), user.getShowName()));
                holder.nameInSelect.setVisibility(View.VISIBLE);
                // Stores the row position on the avatar under a key equal to the avatar's id,
                // which onClick reads back.
                holder.headView.setTag(ResourceLoader.getIdByName(mContext, "id", "aliwx_head"),
                        position);
                mHelper.setHeadView(holder.headView, user.getUserId(), user.getAppKey(), true);
                // A recycled row may still carry an earlier tick, so the checkbox is set on every
                // bind from mSelectedList.
                holder.checkBox.setChecked(false);
                if (mSelectedList.contains(user.getUserId())) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                holder.checkBox.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        TextView title;
        CircleImageView headView;
        TextView nameInSelect;
        CheckBox checkBox;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Acts only on avatar views, and only when the position tag is an Integer as stored by
        // getView.
        if (id == ResourceLoader.getIdByName(mContext, "id", "aliwx_head")) {
            if (v.getTag(ResourceLoader.getIdByName(mContext, "id", "aliwx_head")) instanceof Integer) {
                int position = (Integer) (v.getTag(ResourceLoader.getIdByName(mContext, "id", "aliwx_head")));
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
     * Returns the live list, so changes made through it change which rows getView ticks.
     */
    public List<String> getSelectedList() {
        return mSelectedList;
    }

    /**
     * 搜索结果列表的监听
     *
     * @param view
     */
    public void onSearchedItemClick(View view, Creator contact) {
        // The view must be a row built by getView, whose tag is its ViewHolder, and the listener
        // must already be set.
        ViewHolder holder = (ViewHolder) view.getTag();
        CheckBox checkBox = holder.checkBox;
        boolean isChecked = checkBox.isChecked();
        if (isChecked) {
            onItemClickListener.onSearchedItemClick(0, contact);
        } else {
            onItemClickListener.onSearchedItemClick(1, contact);
        }
        // The checkbox is flipped directly so the row updates without notifyDataSetChanged; the
        // next getView still takes the tick from mSelectedList.
        checkBox.setChecked(!isChecked);
    }
}
