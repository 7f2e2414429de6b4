/*
 * Lists languages mixed with section header rows. Beans whose isTag() is true render as a title
 * showing their sort letters, and all others render as a name with a checkbox. Tick state lives in
 * isSelected, keyed by position, and updateListView resets it to all false whenever the list is
 * replaced. As a SectionIndexer, it maps a letter to the first row whose sort letters start with
 * it.
 */
package com.evredor.adapter.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.SortLanguageBean;

import java.util.HashMap;
import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortLanguageBean> list = null;
    private Context mContext;
    /**
     * Keys are list positions, not beans, so states do not follow items when the list changes. The
     * map is public, so callers can toggle entries directly.
     */
    public HashMap<Integer, Boolean> isSelected;


    public SortAdapter(Context mContext, List<SortLanguageBean> list) {
        this.mContext = mContext;
        this.list = list;
        isSelected = new HashMap<Integer, Boolean>();
        initData();
    }

    /**
     * Puts false for every index below list.size(). Keys beyond a shorter new list stay in the
     * map, but getView only reads positions below getCount.
     */
    public void initData(){
        for(int i=0;i<list.size();i++) {
            isSelected.put(i, false);
        }
    }

    public void updateListView(List<SortLanguageBean> list){
        this.list = list;
        // Replacing the list clears all ticks before the redraw.
        initData();
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public SortLanguageBean getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolderTitle viewHolderTitle = null;
        ViewHolder viewHolder = null;
        final SortLanguageBean tongue = list.get(position);
        int type = getItemViewType(position);

        if (convertView == null) {
            if(type == 0){
                viewHolderTitle = new ViewHolderTitle();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.select_language_title_item,null);
                viewHolderTitle.tvTitle = convertView.findViewById(R.id.section);
                convertView.setTag(viewHolderTitle);
            }else {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.select_language_item,null);
                viewHolder.tvTitle = convertView.findViewById(R.id.item_name);
                viewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.item_checkbox);
                viewHolder.line = convertView.findViewById(R.id.line);

                // The divider is hidden when the next row is a header or this is the last row. For
                // example, in [header A, item, item, header B], the second item hides its line
                // because a header follows.
                if(position+1 < getCount() && getItemViewType(position+1) == 0){
                    viewHolder.line.setVisibility(View.INVISIBLE);
                } else if(position == getCount()-1){
                    viewHolder.line.setVisibility(View.INVISIBLE);
                }else {
                    viewHolder.line.setVisibility(View.VISIBLE);
                }
                convertView.setTag(viewHolder);
            }
        } else {
            if(type == 0) {
                viewHolderTitle = (ViewHolderTitle) convertView.getTag();
            }else {
                viewHolder = (ViewHolder) convertView.getTag();

                // A recycled item view may have sat at a different position, so the divider rule
                // is applied again here.
                if(position+1 < getCount() && getItemViewType(position+1) == 0){
                    viewHolder.line.setVisibility(View.INVISIBLE);
                } else if(position == getCount()-1){
                    viewHolder.line.setVisibility(View.INVISIBLE);
                }else {
                    viewHolder.line.setVisibility(View.VISIBLE);
                }
            }
        }
        if (type==0){
            viewHolderTitle.tvTitle.setText(tongue.getSortLetters());
        }else {
            viewHolder.tvTitle.setText(tongue.getName());
            // Unboxing relies on initData having put a value for every current position.
            viewHolder.checkBox.setChecked(isSelected.get(position));
        }

        return convertView;
    }

    public int getSectionForPosition(int position) {
        // The section id is the character code of the first sort letter, used as given. For
        // example, "B" gives 66.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * This is a linear scan that uppercases each row's first sort letter, so section 66 matches
     * the first row starting with "b" or "B". It returns -1 when no row matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }


    /**
     * Takes the first character after trimming and uppercases it, returning it only if it is A to
     * Z. For example, " zulu" gives "Z" and "1abc" gives "#".
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }


    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Header beans take type 0, which getView uses to pick the title layout.
        return list.get(position).isTag() ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public static class ViewHolderTitle {
        TextView tvTitle;
    }

    public static class ViewHolder {
        public CheckBox checkBox;
        public TextView tvTitle;
        public View line;
    }
}
