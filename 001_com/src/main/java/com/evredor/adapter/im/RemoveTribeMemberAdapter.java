/*
 * Shows group members as checkable rows for picking whom to remove. Each row's name comes from
 * IMUtility.getTribeShowName with the member's user id, app key and group nickname, and its avatar
 * is handed to the IM kit's head-load helper, which loadAsyncTask runs with maxVisibleCount as its
 * limit. Selected members are kept as user ids in mSelectedList and checked against on every bind;
 * onItemClick reports the tap to the listener and flips the box, while the list itself changes
 * only through addSelectedMembers and removeSelectedMembers.
 */
package com.evredor.adapter.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.utility.ResourceLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 移除群成员适配
 *
 */
public class RemoveTribeMemberAdapter extends YWAsyncBaseAdapter implements
		View.OnClickListener {
	private List<YWTribeMember> mContactlist;
	private Activity mContext;
	/**
	 * Limit passed to the head-load helper in loadAsyncTask; it is read only there, so set it with
	 * setMaxVisibleCount before calling loadAsyncTask for it to apply.
	 */
	private int maxVisibleCount;
	private YWContactHeadLoadHelper mHelper;
	private LayoutInflater mlayoutInflater;

	private String TAG = RemoveTribeMemberAdapter.class.getSimpleName();
	public static final int CONTACTS = 1;

	public interface onItemClickListener {
		public void onItemClick(int type, YWTribeMember contact, int pos);
	}

	private onItemClickListener onItemClickListener;
	/**
	 * Holds user ids as a List, so duplicates are kept and remove drops only the first copy.
	 */
	private List<String> mSelectedList = new ArrayList<String>();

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
	public RemoveTribeMemberAdapter(Activity context,
			List<YWTribeMember> contactlist) {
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

	public YWTribeMember getItem(int position) {
		return mContactlist != null ? mContactlist.get(position) : null;
	}

	public long getItemId(int position) {
		return (long) position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a null convertView is inflated, and the avatar click listener is attached once
		// there, not on each bind.
		if (convertView == null) {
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
			holder.title = (TextView) convertView
					.findViewById(ResourceLoader.getIdByName(mContext, "id",
							"aliwx_title"));
			holder.nameInSelect = (TextView) convertView
					.findViewById(ResourceLoader.getIdByName(mContext, "id",
							"aliwx_select_name"));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (mContactlist != null) {
			YWTribeMember user = mContactlist.get(position);
			if (user != null) {
				holder.nameInSelect.setText(IMUtility.getTribeShowName(user.getUserId(), user.getAppKey(),
						user.getTribeNick()));
				holder.nameInSelect.setVisibility(View.VISIBLE);
				// Keyed tag under the aliwx_head id; onClick reads it back as an Integer position.
				holder.headView.setTag(
						ResourceLoader.getIdByName(mContext, "id",
								"aliwx_head"), Integer.valueOf(position));
				// Avatar loading is delegated to the helper by user id and app key rather than by
				// URL.
				mHelper.setHeadView(holder.headView,
						user.getUserId(), user.getAppKey(), true);
				// Reset, then set from mSelectedList, so a recycled row never keeps another
				// member's check mark.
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

	@Override
	public void onClick(View v) {
		// Acts only on the avatar view whose keyed tag holds an Integer, which getView sets.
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
	 * The limit is set on the helper before loading starts.
	 */
	public void loadAsyncTask() {
		mHelper.setMaxVisible(this.maxVisibleCount);
		mHelper.loadAyncHead();
	}

	public List<String> getSelectedList() {
		return mSelectedList;
	}

	/**
	 * The listener must be set and view must be a row from getView. Type 0 means the box was
	 * checked before the tap, 1 that it was unchecked; e.g. tapping a checked member reports 0 and
	 * clears the box.
	 */
	public void onItemClick(View view, YWTribeMember contact, int position) {
		ViewHolder holder = (ViewHolder) view.getTag();
		CheckBox checkBox = holder.checkBox;
		boolean selected = checkBox.isChecked();
		if (selected) {
			onItemClickListener.onItemClick(0, contact, position);
		} else {
			onItemClickListener.onItemClick(1, contact, position);
		}
		checkBox.setChecked(selected ? false : true);
	}
}
