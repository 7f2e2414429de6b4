// Stand-in for Alibaba OpenIM's SearchFilter: filters the added contacts by name or id and puts the
// matches into the result list given at construction.
package com.alibaba.mobileim.ui.contact.component;

import android.widget.Filter;

import com.alibaba.mobileim.gingko.model.contact.ISearchable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchFilter extends Filter {
    private final List<ISearchable> results;
    private final List<ISearchable> candidates = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public SearchFilter(List<? extends ISearchable> results) {
        this.results = (List<ISearchable>) results;
    }

    public void addSearchList(List<? extends ISearchable> list) {
        if (list != null) candidates.addAll(list);
    }

    public void clear() {
        candidates.clear();
    }

    private static boolean has(String s, String key) {
        return s != null && s.toLowerCase(Locale.ROOT).contains(key);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<ISearchable> found = new ArrayList<>();
        String key = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        if (!key.isEmpty()) {
            for (ISearchable s : new ArrayList<>(candidates)) {
                if (has(s.getShowName(), key) || has(s.getUserId(), key) || has(s.getSearchSpell(), key)) found.add(s);
            }
        }
        FilterResults r = new FilterResults();
        r.values = found;
        r.count = found.size();
        return r;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults r) {
        results.clear();
        if (r.values != null) results.addAll((List<ISearchable>) r.values);
    }
}
