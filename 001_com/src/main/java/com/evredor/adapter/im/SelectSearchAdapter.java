/*
 * Lists searched contacts as member rows with an avatar, a name and a checkbox, using two layouts.
 * Contacts already flagged checked get a row with a permanently ticked box; the other rows tick
 * their box from a list of selected user IDs that the caller maintains. getItemViewType chooses
 * the layout, and getView builds or recycles that layout's holder and binds it.
 * onSearchedItemClick tells the listener a row's prior state and then toggles the box.
 * loadAsyncTask passes maxVisibleCount to the avatar helper before it starts loading.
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
import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.alibaba.mobileim.utility.ResourceLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索适配器
 */
public class SelectSearchAdapter extends YWAsyncBaseAdapter implements View.OnClickListener {

    private String TAG = RemoveTribeMemberAdapter.class.getSimpleName();
    /**
     * Returned by getItemViewType as ListView view types; ListView needs them within
     * 0..getViewTypeCount()-1, hence 0 and 1.
     */
    private static final int TYPE_OPTIONABLE = 0;
    private static final int TYPE_UNOPTIONABLE = 1;

    public static final int CONTACTS = 1;

    /**
     * Stores user IDs that getView checks with contains. Duplicates are allowed, and List.remove
     * clears only one copy at a time.
     */
    public List<String> mSelectedList = new ArrayList<String>();
    /**
     * Kept by reference, not copied. Elements are cast to ComparableContact when binding and when
     * choosing the type, so other ISearchable implementations fail with ClassCastException.
     */
    private List<ISearchable> mContactlist;
    private Activity mContext;
    private LayoutInflater mlayoutInflater;

    /**
     * Defaults to 0 and is only read by loadAsyncTask, which passes it to the avatar helper.
     */
    private int maxVisibleCount;
    private onItemClickListener onItemClickListener;


    private YWContactHeadLoadHelper mHelper;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelectSearchAdapter(Activity context, List<ISearchable> contactlist) {
        mContactlist = contactlist;
        mContext = context;
        mlayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The same helper attaches avatars during getView and performs the deferred loading in
        // loadAsyncTask.
        mHelper = new YWContactHeadLoadHelper(context, this);
    }

    public void addSelectedMembers(String user) {
        mSelectedList.add(user);
    }

    public void removeSelectedMembers(String user) {
        // Drops only the first matching ID; an absent ID changes nothing.
        mSelectedList.remove(user);
    }

    @Override
    public int getCount() {
        // A null contact list yields zero rows.
        return mContactlist != null ? mContactlist
                .size() : 0;
    }

    @Override
    public ISearchable getItem(int position) {
        // Gives null only for a null list; positions outside the list throw from List.get.
        return mContactlist != null ? mContactlist.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The type selects both the layout and the holder class stored in the tag. Since ListView
        // recycles views per type, the casts in the else branch always get the matching holder.
        final int type = getItemViewType(position);

        ViewHolder holder = null;
        ViewHolderUnSelected holderSelected = null;

        // For a fresh row, the ids are looked up by resource name through ResourceLoader. The
        // holder caches the child views so later binds avoid findViewById.
        if (convertView == null) {
            switch (type) {
                case TYPE_OPTIONABLE:

                    convertView = mlayoutInflater.inflate(
                            ResourceLoader.getIdByName(mContext, "layout", "aliwx_remove_member_item"), null);
                    holder = new ViewHolder();
                    holder.checkBox = (CheckBox) convertView
                            .findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_select_box"));
                    holder.headView = (CircleImageView) convertView
                            .findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_head"));
                    // Head clicks go to onClick, which reads the row position from the keyed tag
                    // set during binding.
                    holder.headView.setOnClickListener(this);
                    holder.title = (TextView) convertView
                            .findViewById(ResourceLoader.getIdByName(mContext,
                                    "id", "aliwx_title"));
                    holder.nameInSelect=(TextView)convertView.findViewById(ResourceLoader.getIdByName(mContext,
                            "id", "aliwx_select_name"));
                    convertView.setTag(holder);
                    break;
                case TYPE_UNOPTIONABLE:

                    convertView = mlayoutInflater.inflate(
                            ResourceLoader.getIdByName(mContext, "layout", "aliwx_unoptionable_member_item"), null);
                    holderSelected = new ViewHolderUnSelected();
                    holderSelected.checkBox = (CheckBox) convertView
                            .findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_select_box"));
                    holderSelected.headView = (CircleImageView) convertView
                            .findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_head"));
                    holderSelected.headView.setOnClickListener(this);
                    holderSelected.title = (TextView) convertView
                            .findViewById(ResourceLoader.getIdByName(mContext,
                                    "id", "aliwx_title"));
                    holderSelected.nameInSelect=(TextView)convertView.findViewById(ResourceLoader.getIdByName(mContext,
                            "id", "aliwx_select_name"));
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
                    ComparableContact user = (ComparableContact) mContactlist.get(position);
                    if (user != null) {
                        String showname = user.getShowName();
                        holder.nameInSelect.setText(showname);
                        holder.nameInSelect.setVisibility(View.VISIBLE);
                        // The position is stored under the aliwx_head id key, which onClick reads.
                        // It is overwritten on each bind because recycled head views keep the old
                        // row's position.
                        holder.headView.setTag(ResourceLoader.getIdByName(mContext,
                                "id", "aliwx_head"), position);
                        mHelper.setHeadView(holder.headView, user);

                        holder.checkBox.setChecked(false);

                        // The box is recomputed on every bind so recycled rows do not leak state.
                        // For example, with mSelectedList holding "a" and "b", a contact with
                        // getUserId() "b" is ticked and one with "c" is not.
                        if(mSelectedList.contains(user.getUserId())){
                            holder.checkBox.setChecked(true);
                        }else{
                            holder.checkBox.setChecked(false);
                        }
                        holder.checkBox.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case TYPE_UNOPTIONABLE:
                if (mContactlist != null) {
                    ComparableContact user = (ComparableContact) mContactlist.get(position);
                    if (user != null) {
                        String showname = user.getShowName();
                        holderSelected.nameInSelect.setText(showname);
                        holderSelected.nameInSelect.setVisibility(View.VISIBLE);
                        holderSelected.headView.setTag(ResourceLoader.getIdByName(mContext,
                                "id", "aliwx_head"), position);
                        mHelper.setHeadView(holderSelected.headView, user);
                        // Always ticked, independent of mSelectedList, since this row type is only
                        // used for contacts already marked checked.
                        holderSelected.checkBox.setChecked(true);
                        holderSelected.checkBox.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {

        // Reacts only to head views whose keyed tag holds an Integer position.
        int vId = v.getId();
        if (vId == ResourceLoader.getIdByName(mContext, "id", "aliwx_head")) {
            if (v.getTag(ResourceLoader.getIdByName(mContext, "id", "aliwx_head")) instanceof Integer) {
               int position=(Integer)v.getTag(ResourceLoader.getIdByName(mContext, "id", "aliwx_head"));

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
        // Sets the visible limit on the helper first, so the load uses whatever maxVisibleCount
        // holds at this moment.
        mHelper.setMaxVisible(maxVisibleCount);
        mHelper.loadAyncHead();
    }

    public List<String> getSelectedList() {
        // Hands out the live list itself; edits made through it affect later checkbox rendering.
        return mSelectedList;
    }


    /**
     * Holder for rows whose contact is already checked; stored as the tag of that layout.
     */
    private class ViewHolderUnSelected {
        TextView title;
        CheckBox checkBox;
        CircleImageView headView;
        TextView nameInSelect;
    }

    /**
     * Holder for selectable rows; onSearchedItemClick casts the row tag to this class.
     */
    private class ViewHolder {
        TextView title;
        CheckBox checkBox;
        CircleImageView headView;
        TextView nameInSelect;
    }

    /**
     * Called with the contact and the box state before the click: 0 when it was ticked, 1 when it
     * was unticked.
     */
    public interface onItemClickListener{

        public void onSearchedItemClick(int type,ComparableContact item);
    }

    public void onSearchedItemClick(View view,ComparableContact item){

        try {
            // Only selectable rows carry a ViewHolder. Any other row, or an unset listener, throws
            // an exception that is caught and printed, and the box keeps its state.
            ViewHolder holder=(ViewHolder)view.getTag();

            CheckBox box=holder.checkBox;
            boolean checked=box.isChecked();

            // Worked case: a ticked box sends TYPE_OPTIONABLE (0) to the listener and is then
            // cleared, while an unticked box sends TYPE_UNOPTIONABLE (1) and is then ticked.
            // Keeping mSelectedList in step is left to the caller.
            if(checked){
                onItemClickListener.onSearchedItemClick(TYPE_OPTIONABLE,item);
            }else{
                onItemClickListener.onSearchedItemClick(TYPE_UNOPTIONABLE,item);
            }
            box.setChecked(checked?false:true);

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 定义两种条目类型
     */
    @Override
    public int getItemViewType(int position) {
        // There is no null guard here, unlike getCount, so the list and its elements must be
        // non-null. isChecked() true gives 1, and false gives 0.
        ComparableContact comparableContact = (ComparableContact) mContactlist.get(position);
        return comparableContact.isChecked() ? TYPE_UNOPTIONABLE : TYPE_OPTIONABLE;
    }

    /**
     * 条目类型总数
     */
    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType can return, so ListView keeps one recycling pool
        // per layout.
        return 2;
    }

}
