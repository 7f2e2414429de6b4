/*
 * Caches the name label and the root layout of one level row, so the adapter can fill them on bind
 * without searching the layout again.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;

public class LevelViewHolders extends RecyclerView.ViewHolder {

    public TextView name;
    public LinearLayout root;

    public LevelViewHolders(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.tv_level_name);
        root = (LinearLayout) itemView.findViewById(R.id.ll_root);
    }

}
