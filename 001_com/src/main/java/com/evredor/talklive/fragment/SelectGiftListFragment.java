/*
 * Shows one page of gifts in a four-column vertical grid and passes the gift the user confirms to
 * the listener given to newInstance. The gift list has to be handed over through setData before
 * the view is created, because initView builds the adapter from the list field at that moment. A
 * later setData only replaces the field and never reaches the adapter. Taps go through the
 * adapter's index: a tap on another position moves the index there, and a tap on the position
 * already at that index sends that position's GiftItem to the listener.
 */
package com.evredor.talklive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.R;
import com.evredor.databinding.FragmentGiftListBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.talklive.adapter.GiftListAdapter;
import com.evredor.talklive.bean.GiftItem;

import java.util.List;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class SelectGiftListFragment extends BaseFragment {

    private FragmentGiftListBinding binding;
    private GiftListAdapter adapter;
    private List<GiftItem> list;
    private SelectGiftPageFragment.GetGiftInfoListener listener;

    public static SelectGiftListFragment newInstance(SelectGiftPageFragment.GetGiftInfoListener listener) {
        SelectGiftListFragment fragment = new SelectGiftListFragment();
        // The listener is kept only in this field, not in the arguments Bundle. A copy the system
        // recreates through the no-argument constructor therefore has a null listener, and a
        // confirming tap does nothing.
        fragment.listener = listener;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGiftListBinding.inflate(getLayoutInflater());
        initView();

        return binding.getRoot();
    }

    private void initView() {
        // Four columns per row, so one of the parent sheet's pages of eight gifts fills two rows.
        binding.rvGift.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        adapter = new GiftListAdapter(list, 0);
        adapter.setSendContent(getString(R.string.confirm));
        binding.rvGift.addItemDecoration(getGridItemDecoration());
        binding.rvGift.setItemAnimator(null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A second tap on the selected gift confirms it
                if (SelectGiftListFragment.this.adapter.getIndex() == position) {
                    if (listener != null) {
                        GiftItem giftItem = SelectGiftListFragment.this.adapter.getData().get(position);
                        listener.onGetGift(giftItem);
                    }
                } else {
                    SelectGiftListFragment.this.adapter.setIndex(position);
                }
            }
        });
        binding.rvGift.setAdapter(adapter);
    }

    /**
     * The dp10 dimension is cut to whole pixels by the int cast before it becomes the grid
     * spacing.
     */
    protected GridSpaceItemDecoration getGridItemDecoration() {
        return new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp10), false)
                .setNoShowSpace(0, 0);
    }

    public void setData(List<GiftItem> list) {
        this.list = list;
    }

}
