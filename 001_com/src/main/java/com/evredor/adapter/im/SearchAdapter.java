/*
 * Shows contact search results as checkable rows in the same layout as the group-member removal
 * list. Every entry is cast to ComparableContact when bound, and its name comes from
 * IMUtility.getTribeShowName with user id, app key and show name; avatars go through the IM kit's
 * head-load helper, started by loadAsyncTask with maxVisibleCount. Selection is kept as user ids
 * in the public mSelectedList and checked on each bind, while onSearchedItemClick reports the tap
 * and flips only the box.
 */
package com.evredor.adapter.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.mobileim.gingko.model.contact.ISearchable;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.alibaba.mobileim.utility.ResourceLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for search.
 *
 */
public class SearchAdapter extends YWAsyncBaseAdapter
		implements View.OnClickListener {
	private List<ISearchable> mContactlist;
	private Activity mContext;
	private int maxVisibleCount;
	private YWContactHeadLoadHelper mHelper;
	private LayoutInflater mlayoutInflater;

	private String TAG = RemoveTribeMemberAdapter.class.getSimpleName();
	public static final int CONTACTS = 1;

	/**
	 * On item click listener callback
	 */
	public interface onItemClickListener {
		/**
		 * Receives 0 when the box was checked before the tap and 1 when it was not; no position is
		 * passed.
		 */
		void onSearchedItemClick(int type, YWTribeMember contact);
	}

	private onItemClickListener onItemClickListener;
	/**
	 * Public, so callers can change the selection directly as well as through addSelectedMembers,
	 * removeSelectedMembers and getSelectedList; being a List, it keeps duplicate ids.
	 */
	public List<String> mSelectedList = new ArrayList<String>();

	public void setOnItemClickListener(
					onItemClickListener mOnItemClickListener) {
		this.onItemClickListener = mOnItemClickListener;
	}

	/**
	 * 联系人适配
	 *
	 * @param contactlist
	 *            可选联系人列表
	 * @param context
	 *            上下文
	 */
	public SearchAdapter(Activity context,
			List<ISearchable> contactlist) {
		mContactlist = contactlist;
		mContext = context;
		mlayoutInflater = (LayoutInflater) mContext
				.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
		mHelper = new YWContactHeadLoadHelper(context, this);
	}

	private class ViewHolder {
		TextView nameInSelect;
		CircleImageView headView;
		TextView title;
		CheckBox checkBox;
	}

	public void addSelectedMembers(String userId) {
		mSelectedList.add(userId);
	}

	public void removeSelectedMembers(String userId) {
		mSelectedList.remove(userId);
	}

	public int getCount() {
		return mContactlist != null ? mContactlist.size() : 0;
	}

	public ISearchable getItem(int position) {
		return mContactlist != null ? mContactlist.get(position) : null;
	}

	public long getItemId(int position) {
		return (long) position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Only a null convertView is inflated; views handed back for reuse must carry the
			// ViewHolder tag set below.
			convertView = mlayoutInflater.inflate(
					ResourceLoader.getIdByName(mContext, "layout",
							"aliwx_remove_member_item"), null);
			holder = new ViewHolder();
			holder.checkBox = (CheckBox) convertView
					.findViewById(ResourceLoader.getIdByName(mContext, "id",
							"aliwx_select_box"));
			holder.headView = (CircleImageView) convertView
					.findViewById(ResourceLoader.getIdByName(mContext, "id",
							"aliwx_head"));
			holder.headView.setOnClickListener(this);
			holder.title = (TextView) convertView.
					findViewById(ResourceLoader.getIdByName(mContext, "id",
							"aliwx_title"));
			holder.nameInSelect = (TextView) convertView
					.findViewById(ResourceLoader.getIdByName(mContext, "id",
							"aliwx_select_name"));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (mContactlist != null) {
			// Each ISearchable in the list must be a ComparableContact, or this cast throws
			// ClassCastException.
			ComparableContact user = (ComparableContact)mContactlist.get(position);
			if (user != null) {
				holder.nameInSelect.setText(IMUtility.getTribeShowName(user.getUserId(), user.getAppKey(),
						user.getShowName()));
				holder.nameInSelect.setVisibility(View.VISIBLE);
				// The position is autoboxed into an Integer, which onClick requires before reading
				// it.
				holder.headView.setTag(
						ResourceLoader.getIdByName(mContext, "id",
								"aliwx_head"), position);
				mHelper.setHeadView(holder.headView,
						user.getUserId(), user.getAppKey(), true);
				holder.checkBox.setChecked(false);
				// Rows are matched by getUserId, so stored ids must use the same form for a row to
				// show as checked.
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

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceLoader.getIdByName(mContext, "id", "aliwx_head")
				&& v.getTag(ResourceLoader.getIdByName(mContext, "id", "aliwx_head")) instanceof Integer) {
			int pos = ((Integer) v
					.getTag(ResourceLoader.getIdByName(mContext, "id", "aliwx_head")))
					.intValue();
		}
	}

	public int getMaxVisibleCount() {
		return this.maxVisibleCount;
	}

	public void setMaxVisibleCount(int maxVisibleCount) {
		this.maxVisibleCount = maxVisibleCount;
	}

	/**
	 * The helper's visible limit is set from maxVisibleCount before loading, so setMaxVisibleCount
	 * must precede this call to apply.
	 */
	public void loadAsyncTask() {
		mHelper.setMaxVisible(this.maxVisibleCount);
		mHelper.loadAyncHead();
	}

	public List<String> getSelectedList() {
		return mSelectedList;
	}

	/**
	 * On item click callback
	 *
	 * @param view
	 * @param contact
	 */
	public void onSearchedItemClick(View view, YWTribeMember contact) {
		// view must be a row from getView, since its tag is cast to ViewHolder, and a listener
		// must be set. E.g. an unchecked row reports 1 and ends checked.
		ViewHolder holder = (ViewHolder) view.getTag();
		CheckBox checkBox = holder.checkBox;
		boolean selected = checkBox.isChecked();
		if (selected) {
			onItemClickListener.onSearchedItemClick(0, contact);
		} else {
			onItemClickListener.onSearchedItemClick(1, contact);
		}
		checkBox.setChecked(selected ? false : true);
	}
}
