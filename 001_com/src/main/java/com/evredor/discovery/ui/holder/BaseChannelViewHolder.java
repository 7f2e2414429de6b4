/*
 * Base holder for a discovery section made of a title and a nested RecyclerView of courses. The
 * constructor stores the context and then calls the subclass's initView, which assigns the shared
 * public fields. The two helpers give subclasses a two-column grid and its spacing decoration.
 */
package com.evredor.discovery.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

public abstract class BaseChannelViewHolder extends RecyclerView.ViewHolder {

    public Context context;

    public TextView tvType;
    public View viewAll;
    public View llUpdate;
    public ImageView imgUpdate;

    public RecyclerView recyclerView;

    public BaseChannelViewHolder(Context context, View itemView) {
        super(itemView);

        this.context = context;

        // Runs during super construction, before any subclass field initializers, so initView
        // should only assign the fields declared in this class.
        initView(itemView);
    }

    public abstract void initView(View view);

    protected GridLayoutManager getGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Item 0 spans both columns. For example, with five items the rows are item 0,
                // then items 1 and 2, then items 3 and 4.
                if (position == 0) {
                    return 2;
                }

                return 1;
            }
        });

        return gridLayoutManager;
    }

    protected GridSpaceItemDecoration getGridItemDecoration() {
        // Spacing comes from the dp16 dimension, truncated to whole pixels.
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration((int) context.getResources().getDimension(R.dimen.dp16),
                true);
        itemDecoration.setNoShowSpace(0, 0);
        return itemDecoration;
    }
}
