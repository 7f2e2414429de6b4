/*
 * A bottom sheet listing operation rows; tapping a row closes the sheet and passes that item to a
 * controller. Callers fill the list with setOperationList and set the handler with setController.
 * initView wraps the same list in an OperationAdapter, with this fragment as click listener. The
 * adapter picks a row layout from each item's type.
 */
package com.evredor.component.view.sheet;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.component.view.dialog.BaseBottomDialogFragment;
import com.evredor.databinding.FragmentBottomOperationListBinding;

import java.util.ArrayList;
import java.util.List;

public class BottomOperationListFragment<T> extends BaseBottomDialogFragment implements OnItemClickListener {

    /**
     * This same list instance becomes the adapter's data in initView. Items added after the view
     * exists land in it, but no notify is sent here, so fill it before showing the sheet.
     */
    private List<OperationItem> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private OperationAdapter operationAdapter;
    private IOperationController controller;
    private FragmentBottomOperationListBinding binding;

    @Override
    public View getLayoutView() {
        binding = FragmentBottomOperationListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        operationAdapter = new OperationAdapter(list);
        // Clicks come back to onItemClick on this fragment.
        operationAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(operationAdapter);
    }

    @Override
    public void setBehavior(View view) {
        // The sheet cannot be dragged closed by sliding.
        setDisableSlideBehavior(view);
    }

    /**
     * Appends rather than replaces, so calling it twice shows both lists one after the other.
     */
    public void setOperationList(List<OperationItem<T>> list) {
        this.list.addAll(list);
    }

    public void setController(IOperationController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The sheet is closed before the handler runs. setController must have been called, as
        // controller is used without a check.
        close();
        OperationItem<T> item = (OperationItem<T>) operationAdapter.getItem(position);
        controller.operate(item);
    }

}
