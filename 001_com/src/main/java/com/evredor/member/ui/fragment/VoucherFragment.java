/*
 * Shows a list of vouchers in a bottom sheet and reports which row was tapped. newInstance stores
 * the list in the fragment arguments, and onCreate reads it back before initView builds the
 * adapter from it. A tap calls the registered callback with the row index and then closes the
 * sheet.
 */
package com.evredor.member.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.component.view.dialog.BaseBottomDialogFragment;
import com.evredor.databinding.FragmentVoucherBinding;
import com.evredor.member.model.VoucherInfo;
import com.evredor.member.ui.adapter.VoucherListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: voucher
 */
public class VoucherFragment extends BaseBottomDialogFragment implements OnItemClickListener{

    /******* common region ********/
    private FragmentVoucherBinding binding;
    /**
     * Kept only in a field, not in the arguments, so setClickCallBack must be called before any
     * row is tapped.
     */
    private ClickCallBack callBack;

    /**
     * Stays an empty list when no arguments were set; if the arguments lack the "vouchers" key,
     * getSerializable returns null and it becomes null.
     */
    private List<VoucherInfo> data = new ArrayList<>();


    public static VoucherFragment newInstance(List<VoucherInfo> data) {
        VoucherFragment fragment = new VoucherFragment();
        Bundle bundle = new Bundle();
        // The cast needs a Serializable List implementation such as ArrayList; any other type
        // throws ClassCastException here.
        bundle.putSerializable("vouchers", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = (List<VoucherInfo>) bundle.getSerializable("vouchers");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public View getLayoutView() {
        binding = FragmentVoucherBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void initView(View parentView) {
        binding.rvRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        VoucherListAdapter adapter = new VoucherListAdapter(data);
        binding.rvRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void setBehavior(View contentView) {
        setDefaultBehavior(contentView);
        // Passes 0.66 as the height setting after the default bottom-sheet behaviour is applied.
        setDialogHeight(contentView, 0.66f);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reports the adapter position, so the caller indexes into the same list it passed to
        // newInstance. A null callBack throws here before dismiss runs.
        callBack.onVoucherClick(position);
        dismiss();
    }

    public void setClickCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ClickCallBack {
        void onVoucherClick(int position);
    }

}
