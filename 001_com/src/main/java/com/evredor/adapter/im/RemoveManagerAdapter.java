/*
 * Shows group-manager candidates as checkable rows with nickname and avatar, using a layout and
 * view ids looked up by name through ResourceLoader. Selection lives in mSelectedList as IM user
 * ids, and getView checks each row's box against it, so check marks follow the data when views are
 * recycled. onItemClick only reports the tap to the registered listener and flips the box;
 * mSelectedList changes only through addSelectedMembers and removeSelectedMembers.
 */
package com.evredor.adapter.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.evredor.R;
import com.evredor.Rest.Model.group.Creator;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RemoveManagerAdapter extends YWAsyncBaseAdapter {
	private List<Creator> mContactlist;
	private Activity mContext;
	private int maxVisibleCount;
	private YWContactHeadLoadHelper mHelper;
	private LayoutInflater mlayoutInflater;

	public interface onItemClickListener {
		public void onItemClick(int type, Creator contact, int pos);
	}

	/**
	 * Must be set before onItemClick runs, since that method calls it without a null check.
	 */
	private onItemClickListener onItemClickListener;
	/**
	 * A List, not a Set: adding the same id twice and removing it once leaves one copy, so the row
	 * still shows as checked.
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
	public RemoveManagerAdapter(Activity context, List<Creator> contactlist) {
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

	public Creator getItem(int position) {
		return mContactlist != null ? mContactlist.get(position) : null;
	}

	public long getItemId(int position) {
		return (long) position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a null convertView is inflated; a recycled view is assumed to carry the ViewHolder
		// set below.
		if (convertView == null) {
			convertView = mlayoutInflater.inflate(
					ResourceLoader.getIdByName(mContext, "layout",
							"aliwx_remove_manager_item"), null);
			holder = new ViewHolder();
			holder.checkBox = (CheckBox) convertView
					.findViewById(ResourceLoader.getIdByName(mContext, "id",
							"aliwx_select_box"));
			holder.headView = (CircleImageView) convertView
					.findViewById(ResourceLoader.getIdByName(mContext, "id",
							"aliwx_head"));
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
			Creator user = mContactlist.get(position);
			if (user != null) {
				holder.nameInSelect.setText(user.getNickname());
				holder.nameInSelect.setVisibility(View.VISIBLE);
				// The position is stored as a keyed tag under the aliwx_head id, which leaves the
				// view's plain tag free.
				holder.headView.setTag(
						ResourceLoader.getIdByName(mContext, "id",
								"aliwx_head"), Integer.valueOf(position));

                // Avatars come from the photo URL, with the default avatar as placeholder.
                ImageLoader.show(mContext, user.getPhoto(), R.drawable.default_avatar,
                        holder.headView, false);

				holder.checkBox.setChecked(false);
				// Matching uses getIm_user_id, so ids passed to addSelectedMembers must be IM user
				// ids for rows to appear checked.
				if (mSelectedList.contains(user.getIm_user_id())) {
					holder.checkBox.setChecked(true);
				} else {
					holder.checkBox.setChecked(false);
				}
				holder.checkBox.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	public void loadAsyncTask() {
		mHelper.setMaxVisible(this.maxVisibleCount);
		mHelper.loadAyncHead();
	}

	public List<String> getSelectedList() {
		return mSelectedList;
	}

	/**
	 * view must be a row built by getView, because its tag is cast to ViewHolder. The type sent is
	 * the state before the tap: 0 when the box was checked and is being cleared, 1 when it was
	 * unchecked; e.g. an unchecked row reports 1 and is left checked.
	 */
	public void onItemClick(View view, Creator contact, int position) {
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
