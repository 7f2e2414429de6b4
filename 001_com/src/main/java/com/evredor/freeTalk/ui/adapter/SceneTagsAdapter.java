/*
 * Alternates two tag row providers by position: position i gets type 1 when i % 3 == 1, otherwise
 * type 0.
 */
package com.evredor.freeTalk.ui.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.freeTalk.model.SceneTag;
import com.evredor.freeTalk.ui.adapter.provider.SceneTagBottomProvider;
import com.evredor.freeTalk.ui.adapter.provider.SceneTagTopProvider;

import java.util.List;

public class SceneTagsAdapter extends BaseProviderMultiAdapter<SceneTag> {
    public SceneTagsAdapter(List<SceneTag> data) {
        super(data);
        addItemProvider(new SceneTagTopProvider());
        addItemProvider(new SceneTagBottomProvider());
    }

    @Override
    protected int getItemType(List<? extends SceneTag> list, int i) {
        // E.g. positions 1, 4 and 7 get type 1; positions 0, 2, 3 and 5 get type 0.
        return (i % 3 == 1) ? 1 : 0;
    }
}
