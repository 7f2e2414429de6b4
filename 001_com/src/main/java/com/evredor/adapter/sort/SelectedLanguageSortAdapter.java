/*
 * Binds a letter-sorted list of languages for the sidebar list adapter it extends. The base class
 * inflates getLayoutId, builds holders with getViewHolder and calls bindValues for each row. A row
 * is ticked when its lan_code appears in countryCode, and the divider line is hidden on the last
 * row.
 */
package com.evredor.adapter.sort;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.SortLanguageBean;

import java.util.List;

import me.zhouzhuo.zzletterssidebar.adapter.BaseSortListViewAdapter;
import me.zhouzhuo.zzletterssidebar.viewholder.BaseViewHolder;

public class SelectedLanguageSortAdapter  extends BaseSortListViewAdapter<SortLanguageBean,SelectedLanguageSortAdapter.ViewHolder> {
    /**
     * Holds language codes, despite its name. bindValues compares these against each bean's
     * lan_code.
     */
    public List<String> countryCode;

    public SelectedLanguageSortAdapter(Context mContext, List<SortLanguageBean> list, List<String> countryCode) {
        super(mContext, list);
        this.countryCode = null;
        initDataWithSelected(countryCode);
    }
    /**
     * Sets the language codes whose items are shown as checked.
     */
    public void initDataWithSelected(List<String> countryCode){
        this.countryCode = countryCode;
    }


    @Override
    public int getLayoutId() {
        return R.layout.select_region_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        SelectedLanguageSortAdapter.ViewHolder viewHolder = new SelectedLanguageSortAdapter.ViewHolder();
        viewHolder.tvTitle = (TextView) view.findViewById(R.id.item_name);
        viewHolder.checkBox = (CheckBox)view.findViewById(R.id.item_checkbox);
        viewHolder.line = view.findViewById(R.id.line);
        return viewHolder;
    }

    @Override
    public void bindValues(SelectedLanguageSortAdapter.ViewHolder viewHolder, int position) {
        // mDatas is the list held by the base class, and position indexes it directly.
        SortLanguageBean tongue = mDatas.get(position);
        // Every row except the last shows a divider. For example, with getCount() of 3, positions
        // 0 and 1 show it and position 2 does not.
        if (position + 1 < getCount()){
            viewHolder.line.setVisibility(View.VISIBLE);
        }else {
            viewHolder.line.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvTitle.setText(tongue.getName());

        // The box is reset first because the row may be recycled. The loop then ticks it on any
        // match, and extra matches change nothing. countryCode must not be null here.
        viewHolder.checkBox.setChecked(false);
        for(int i=0; i<countryCode.size(); i++){
            if(countryCode.get(i).equals(tongue.getLan_code())){
                viewHolder.checkBox.setChecked(true);
            }
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        public View line;
        public CheckBox checkBox;
        public TextView tvTitle;
    }
}
