/*
 * Shows searched contacts as a list of rows, each with an avatar, a name and a checkbox. Contacts
 * already marked checked get a layout whose box is always ticked; every other row ticks its box
 * only if the contact's user ID is in the selection list. getItemViewType picks the row kind, and
 * getView inflates or reuses the matching layout through its holder and then binds it. The caller
 * keeps the selection list current with addSelectedMembers and removeSelectedMembers.
 * onSearchedItemClick reports a row's state to the registered listener and then flips its box.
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
public class SelectManagerSearchAdapter extends YWAsyncBaseAdapter implements View.OnClickListener {
    private String TAG = RemoveTribeMemberAdapter.class.getSimpleName();
    /**
     * View-type values returned by getItemViewType; ListView requires them to lie in
     * 0..getViewTypeCount()-1, which is why they are 0 and 1 with a count of 2.
     */
    private static final int TYPE_OPTIONABLE = 0;
    private static final int TYPE_UNOPTIONABLE = 1;

    public static final int CONTACTS = 1;

    /**
     * Holds user IDs, not contacts, and getView tests it with contains. An ID added twice stays
     * selected until it is removed twice, because List.remove drops only the first match.
     */
    public List<String> mSelectedList = new ArrayList<String>();
    /**
     * The caller's list reference is kept as given. getView and getItemViewType cast each element
     * to ComparableContact, so any other ISearchable type throws ClassCastException.
     */
    private List<ISearchable> mContactlist;
    private Activity mContext;
    private LayoutInflater mlayoutInflater;

    /**
     * Stays 0 until setMaxVisibleCount is called, and is only read when loadAsyncTask hands it to
     * the head-load helper.
     */
    private int maxVisibleCount;
    private onItemClickListener onItemClickListener;


    private YWContactHeadLoadHelper mHelper;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelectManagerSearchAdapter(Activity context, List<ISearchable> contactlist) {
        mContactlist = contactlist;
        mContext = context;
        mlayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The helper is bound to this adapter; getView uses it to attach avatars and loadAsyncTask
        // uses it to run the deferred avatar load.
        mHelper = new YWContactHeadLoadHelper(context, this);
    }

    public void addSelectedMembers(String user) {
        mSelectedList.add(user);
    }

    /**
     * Removes one occurrence; an ID that is not present leaves the list unchanged.
     */
    public void removeSelectedMembers(String user) {
        mSelectedList.remove(user);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown rather than failing.
        return mContactlist != null ? mContactlist
                .size() : 0;
    }

    @Override
    public ISearchable getItem(int position) {
        // Returns null only when the list itself is null; an out-of-range position still throws
        // from List.get.
        return mContactlist != null ? mContactlist.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The type decides both the layout to inflate and the holder class kept in the view's tag.
        // ListView only hands back a convertView built for the same type, so the holder casts
        // below match.
        final int type = getItemViewType(position);

        ViewHolder holder = null;
        ViewHolderUnSelected holderSelected = null;

        // For a fresh row, layout and view ids are resolved by name at runtime through
        // ResourceLoader. The child views are found once and cached in the holder stored as the
        // view's tag.
        if (convertView == null) {
            switch (type) {
                case TYPE_OPTIONABLE:

                    convertView = mlayoutInflater.inflate(
                            ResourceLoader.getIdByName(mContext, "layout", "aliwx_remove_manager_item"), null);
                    holder = new ViewHolder();
                    holder.checkBox = (CheckBox) convertView
                            .findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_select_box"));
                    holder.headView = (CircleImageView) convertView
                            .findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_head"));
                    // Head taps are routed to onClick, which reads back the row position stored on
                    // the head view under a keyed tag during binding.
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
                            ResourceLoader.getIdByName(mContext, "layout", "aliwx_unoptionable_manager_item"), null);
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
                        // The keyed tag uses the aliwx_head id as its key, the same key onClick
                        // reads. It is rewritten on every bind because a recycled head view still
                        // carries the previous row's position.
                        holder.headView.setTag(ResourceLoader.getIdByName(mContext,
                                "id", "aliwx_head"), position);
                        mHelper.setHeadView(holder.headView, user);

                        holder.checkBox.setChecked(false);

                        // A recycled box may keep another row's state, so it is set from
                        // mSelectedList on every bind. For example, with the list holding "u1", a
                        // contact whose getUserId() is "u1" shows ticked and any other contact
                        // shows unticked.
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
                        // Rows of this type show a ticked box whatever mSelectedList holds,
                        // because their contact is already marked checked.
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

        // Only clicks on head views are handled, and only when the keyed tag holds an Integer
        // position.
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
        // The current maxVisibleCount is applied to the helper before loading starts, so the value
        // set at call time bounds this load.
        mHelper.setMaxVisible(maxVisibleCount);
        mHelper.loadAyncHead();
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter the checkbox state in
     * later getView calls.
     */
    public List<String> getSelectedList() {
        return mSelectedList;
    }


    /**
     * Caches the child views of a row whose contact is already checked, so rebinding skips
     * findViewById.
     */
    private class ViewHolderUnSelected {
        TextView title;
        CheckBox checkBox;
        CircleImageView headView;
        TextView nameInSelect;
    }

    /**
     * Caches the child views of a selectable row; onSearchedItemClick expects this class in the
     * row's tag.
     */
    private class ViewHolder {
        TextView title;
        CheckBox checkBox;
        CircleImageView headView;
        TextView nameInSelect;
    }

    /**
     * Receives the contact and its state before the click: 0 means the box was ticked, 1 means it
     * was unticked.
     */
    public interface onItemClickListener{

        public void onSearchedItemClick(int type,ComparableContact item);
    }

    /**
     * The view must be a selectable row whose tag is a ViewHolder. Other rows, or a missing
     * listener, raise an exception that is caught and printed, and the box is left unchanged. For
     * a ticked box, the listener gets TYPE_OPTIONABLE (0) before the box is cleared; for an
     * unticked box it gets TYPE_UNOPTIONABLE (1) before the box is ticked. mSelectedList is not
     * touched here.
     */
    public void onSearchedItemClick(View view,ComparableContact item){

        try {
            ViewHolder holder=(ViewHolder)view.getTag();

            CheckBox box=holder.checkBox;
            boolean checked=box.isChecked();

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

    @Override
    public int getItemViewType(int position) {
        // Unlike getCount, there is no null check, so this needs a non-null list with non-null
        // elements. A contact whose isChecked() is true maps to 1 and all others map to 0.
        ComparableContact comparableContact = (ComparableContact) mContactlist.get(position);
        return comparableContact.isChecked() ? TYPE_UNOPTIONABLE : TYPE_OPTIONABLE;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values from getItemViewType so that ListView keeps a separate recycling
        // pool for each layout.
        return 2;
    }

}
