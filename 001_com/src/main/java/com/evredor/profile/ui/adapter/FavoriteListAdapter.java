/*
 * Shows a favorites list in which each item's type picks either the title or the content provider
 * to bind it, and lets the user check content rows up to a fixed limit. The checked state lives in
 * two places: the flag on each FavoriteItem and a set of uuids that the adapter keeps. checkItem
 * keeps the two in step, and the size of the set is what the limit is checked against.
 * setCheckedCodeSet can seed the set with codes before any row is tapped.
 */
package com.evredor.profile.ui.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.R;
import com.evredor.profile.model.FavoriteItem;
import com.evredor.profile.ui.adapter.provider.FavoriteContentProvider;
import com.evredor.profile.ui.adapter.provider.FavoriteTitleProvider;
import com.evredor.utils.CommonUtils;
import com.evredor.view.toast.CustomToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FavoriteListAdapter extends BaseProviderMultiAdapter<FavoriteItem> {

    /**
     * Cap on the size of checkedCodeSet; only checking is refused at the cap, and unchecking
     * always goes through.
     */
    public static final int MAX_COUNT = 10;

    /**
     * Codes seeded by setCheckedCodeSet count toward MAX_COUNT whether or not a matching item is
     * in the list.
     */
    private Set<String> checkedCodeSet = new HashSet<>();

    public FavoriteListAdapter(List<FavoriteItem> data) {
        super(data);
        addItemProvider(new FavoriteTitleProvider());
        addItemProvider(new FavoriteContentProvider());
    }

    @Override
    protected int getItemType(List<? extends FavoriteItem> data, int position) {
        FavoriteItem item = data.get(position);
        return item.getType();
    }

    public void checkItem(int position) {
        FavoriteItem item = getItem(position);
        boolean checked = item.checked();
        // Example: with 10 codes in the set, tapping an unchecked row shows the toast and leaves
        // it unchanged, while tapping a checked row unchecks it.
        if (!checked && getCheckedSize() >= MAX_COUNT) {
            CustomToast.showBlackToast(getContext().getString(R.string.exceed_max_favorite_count_tip));
            return;
        }
        // The flag must flip first, because updateCheckedCodeSet reads the new value to decide
        // whether to add or remove the uuid.
        item.setChecked(!checked);
        updateCheckedCodeSet(item);
        // The payload lets the provider rebind only the check state instead of the whole row.
        notifyItemChanged(position, FavoriteContentProvider.PAYLOAD_CHECK_STATE);
    }

    private void updateCheckedCodeSet(FavoriteItem item) {
        if (item.checked()) {
            checkedCodeSet.add(item.getUuid());
        } else {
            checkedCodeSet.remove(item.getUuid());
        }
    }

    public int getCheckedSize() {
        return checkedCodeSet.size();
    }

    public Set<String> getCheckedCodeSet() {
        // Returns the adapter's own set, so any change a caller makes to it also changes
        // getCheckedSize.
        return checkedCodeSet;
    }

    /**
     * Adds to the codes already held rather than replacing them; repeated codes collapse in the
     * set, and the items' checked flags are not touched.
     */
    public void setCheckedCodeSet(List<String> favCodes) {
        if (CommonUtils.isListValid(favCodes)) {
            checkedCodeSet.addAll(favCodes);
        }
    }
}
