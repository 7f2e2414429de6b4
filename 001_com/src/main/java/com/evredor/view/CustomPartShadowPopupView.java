/*
 * Shows a fixed three-row list in the popup's RecyclerView, built in onCreate from two parallel
 * arrays: KEYS holds the sort key sent to the listener and NAMES the string resource shown. Rows
 * are plain TextViews made in code, and a tap passes the row's key and its resolved name to the
 * listener, if one is set.
 */
package com.evredor.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * Drop-down list of course sort orders (recommended, popular, latest) under the filter bar; a tap
 * reports the order's key and its shown name.
 */
public class CustomPartShadowPopupView extends PartShadowPopupView {

    public interface MyItemClickListener {
        void onItemClick(String sortKey, String sortName);
    }

    /**
     * KEYS and NAMES pair up by index. getItemCount uses KEYS.length, so NAMES must have at least
     * as many entries, and adding a sort order means adding to both.
     */
    private static final String[] KEYS = {"recommend", "hot", "latest"};
    private static final int[] NAMES = {R.string.Recommendation, R.string.Hot_tab, R.string.my_sub_tab_latest_update};
    /**
     * May be set before or after the popup opens, because it is read at tap time.
     */
    private MyItemClickListener listener;

    public CustomPartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain a RecyclerView with id rv_recycler, which onCreate looks up.
        return R.layout.layout_sort_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv = findViewById(R.id.rv_recycler);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                // 14dp of padding, converted to pixels with the screen density.
                int pad = (int) (14 * getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad, pad, pad);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The name is resolved at bind time, so row 1 shows the Hot_tab text and reports
                // "hot" with it.
                final String name = getContext().getString(NAMES[position]);
                ((TextView) holder.itemView).setText(name);
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(KEYS[position], name);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return KEYS.length;
            }
        });
    }
}
