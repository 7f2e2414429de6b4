/*
 * Binds language entries into a letter-indexed sorted list: the base adapter inflates
 * item_select_language per row, getViewHolder finds the name, flag and checkbox views, and
 * bindValues fills them from the base adapter's data. Each row's checkbox shows whether its
 * lan_code is in the code list given through setSelectLanCode. After changing that list, the
 * caller must refresh the list for the checkmarks to follow.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.User.RegisterLanguage;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzletterssidebar.adapter.BaseSortListViewAdapter;
import me.zhouzhuo.zzletterssidebar.viewholder.BaseViewHolder;

public class SelectLanAdapter extends BaseSortListViewAdapter<RegisterLanguage, SelectLanAdapter.ViewHolder>
{
	private Context context;
	private List<String> selectLanCode = new ArrayList<>();

	public SelectLanAdapter(Context context, List<RegisterLanguage> list)
	{
		super(context, list);
		this.context = context;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.item_select_language;
	}

	@Override
	public SelectLanAdapter.ViewHolder getViewHolder(View convertView) {
		SelectLanAdapter.ViewHolder viewHolder = new SelectLanAdapter.ViewHolder();
		viewHolder.tvName = (TextView) convertView.findViewById(R.id.item_name);
		viewHolder.imgCountry = (CircleImageView) convertView.findViewById(R.id.img_icon);
		viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.item_checkbox);

		return viewHolder;
	}


	@Override
	public void bindValues(SelectLanAdapter.ViewHolder holder, int position)
	{
		// mDatas is the base adapter's data list, which the constructor hands to super.
		RegisterLanguage registerLanguage = mDatas.get(position);
		holder.tvName.setText(registerLanguage.getLanguageName());
		ImageLoader.show(context, registerLanguage.getFlag(), holder.imgCountry, false);
		// While the code list is empty the checkbox is cleared, so no state carries over from a
		// recycled row.
		if (selectLanCode.size() > 0) {
			if (selectLanCode.contains(registerLanguage.getLan_code())) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
		} else {
			holder.checkBox.setChecked(false);
		}
	}

	public static class ViewHolder extends BaseViewHolder
	{
		public TextView tvName;
		public CircleImageView imgCountry;
		public CheckBox checkBox;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to it show up on the next bind.
	 * The list must not be null, since bindValues calls size() on it.
	 */
	public void setSelectLanCode(List<String> selectLanCode) {
		this.selectLanCode = selectLanCode;
	}
}
