// Stand-in for zz-letters-sidebar (me.zhouzhuo.zzletterssidebar): a ListView adapter that sorts its rows by the first letter of their @Letter field.
package me.zhouzhuo.zzletterssidebar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.zhouzhuo.zzletterssidebar.anotation.Letter;
import me.zhouzhuo.zzletterssidebar.entity.SortModel;
import me.zhouzhuo.zzletterssidebar.viewholder.BaseViewHolder;

public abstract class BaseSortListViewAdapter<T extends SortModel, VH extends BaseViewHolder> extends BaseAdapter implements SectionIndexer {
    protected Context mContext;
    protected List<T> mDatas;

    public BaseSortListViewAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas != null ? datas : new ArrayList<>();
        sort(mDatas);
    }

    public abstract int getLayoutId();

    public abstract VH getViewHolder(View convertView);

    public abstract void bindValues(VH viewHolder, int position);

    /** Takes a new list, sorts it by letter and redraws. */
    public void updateListView(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
        sort(mDatas);
        notifyDataSetChanged();
    }

    private static String sortKey(Object item) {
        for (Class<?> c = item.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Letter letter = f.getAnnotation(Letter.class);
                if (letter == null || !letter.isSortField()) continue;
                try {
                    f.setAccessible(true);
                    Object v = f.get(item);
                    return v == null ? "" : v.toString();
                } catch (IllegalAccessException e) {
                    return "";
                }
            }
        }
        return "";
    }

    /** A-Z by first letter, everything else under "#" at the end; ties keep their key order. */
    private void sort(List<T> list) {
        for (T item : list) {
            String key = sortKey(item).trim();
            // Unlike the library, which groups Chinese text by its pinyin initial, this takes the
            // first character as is, so any key not starting with a Latin letter A to Z goes under
            // "#".
            String first = key.isEmpty() ? "#" : key.substring(0, 1).toUpperCase(Locale.ROOT);
            item.setSortLetters(first.matches("[A-Z]") ? first : "#");
        }
        Collections.sort(list, (a, b) -> {
            String la = letterOf(a);
            String lb = letterOf(b);
            if (!la.equals(lb)) {
                if (la.equals("#")) return 1;
                if (lb.equals("#")) return -1;
                return la.compareTo(lb);
            }
            return sortKey(a).compareToIgnoreCase(sortKey(b));
        });
    }

    private static String letterOf(SortModel m) {
        String s = m.getSortLetters();
        return s == null || s.isEmpty() ? "#" : s;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindValues(holder, position);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /** First row whose letter is {@code section} (a char code), or -1. */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (letterOf(mDatas.get(i)).charAt(0) == section) return i;
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return letterOf(mDatas.get(position)).charAt(0);
    }
}
