/*
 * Shows a list of strings in an XPopup PartShadowPopupView, inflating layout_popup_list and
 * filling its rv_recycler RecyclerView with a PopupListAdapter built from the constructor
 * arguments. A tap on a row dismisses the popup and passes that row's string, not its index, to
 * the caller's OnItemClickListener. The four-argument constructor leaves selectedPosition at 0, so
 * the first row starts highlighted.
 */
package com.evredor.component.view.popup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class PopupList extends PartShadowPopupView {
    private Context context;

    private List<String> nameList;
    private int itemLayoutId;
    private int selectedPosition;
    private RecyclerView recyclerView;
    private PopupListAdapter adapter;

    private OnItemClickListener listener;

    public PopupList(Context context, List<String> nameList, int itemLayoutId,
                        OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.nameList = nameList;
        this.itemLayoutId = itemLayoutId;
        this.listener = listener;
    }

    public PopupList(Context context, List<String> nameList, int itemLayoutId, int selectedPosition,
                     OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.nameList = nameList;
        this.itemLayoutId = itemLayoutId;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Runs after the library has inflated the layout named by getImplLayoutId, so rv_recycler
        // can be found here.
        recyclerView = findViewById(R.id.rv_recycler);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same nameList that itemClicked indexes, so adapter positions map
        // straight onto these strings.
        adapter = new PopupListAdapter(context, nameList,
                itemLayoutId, selectedPosition);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::itemClicked);
    }

    private void itemClicked(int position) {
        // The popup closes before the caller is told; listener must be non-null or the callback
        // throws after the dismiss.
        dismiss();
        listener.onItemClick(nameList.get(position));
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_list;
    }

    public interface OnItemClickListener {
        void onItemClick(String selectString);
    }
}
