/*
 * Shows one page of gifts in a four-column grid where the first tap selects a gift and a second
 * tap on the selected gift hands it to the listener. For type 1, the gift's getGiftMeath count is
 * checked against the recipient count from the listener. The gift is refused if the count is too
 * small, removed if the count is used up exactly, and reduced otherwise. setData has to be called
 * before the view is created, because initView builds the adapter from that list.
 */
package com.evredor.talklive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.R;
import com.evredor.databinding.FragmentGiftListBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.talklive.adapter.GiftListAdapter;
import com.evredor.talklive.bean.GiftItem;
import com.evredor.talklive.dialog.GiftDialogFragment;
import com.evredor.view.toast.CustomToast;

import java.util.List;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class GiftListFragment extends BaseFragment {

    /**
     * Set by setData and handed to the adapter once, in initView.
     */
    private List<GiftItem> list;
    private GiftListAdapter adapter;
    /**
     * The listener and type are set only by newInstance, as plain fields rather than arguments.
     */
    private GiftDialogFragment.GetGiftInfoListener listener;
    private FragmentGiftListBinding binding;

    private int type;

    public static GiftListFragment newInstance(GiftDialogFragment.GetGiftInfoListener listener, int type) {
        GiftListFragment fragment = new GiftListFragment();
        fragment.listener = listener;
        fragment.type = type;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGiftListBinding.inflate(getLayoutInflater());

        initView();

        return binding.getRoot();
    }

    private void initView() {
        // With four columns, the eight-gift chunks that GiftPageFragment passes in fill two rows.
        binding.rvGift.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        adapter = new GiftListAdapter(list,  type);
        binding.rvGift.addItemDecoration(getGridItemDecoration());
        // No item animator, so the notifyDataSetChanged calls below redraw without change
        // animations.
        binding.rvGift.setItemAnimator(null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on the item that is already selected confirms it; a tap on any other item
                // only moves the selection.
                if (GiftListFragment.this.adapter.getIndex() == position) {
                    if (type == 1) {
                        // Counts as one recipient when no listener can supply the number.
                        int userNum = 1;
                        if (listener != null) {
                            userNum = listener.onGetGiftUserNum();
                        }
                        GiftItem item = (GiftItem) GiftListFragment.this.adapter.getData().get(position);
                        // For example, a count of 3 with 5 recipients gives -2: a toast is shown
                        // and nothing is sent.
                        if (item.getGiftMeath() - userNum < 0) {
                            CustomToast.showBlackToast("背包礼物数量不足");
                            return;
                        } else if (item.getGiftMeath() - userNum == 0) {
                            // The count is used up exactly. The gift is sent and removed, and the
                            // selection is cleared so the index does not fall on the item that
                            // moves into this slot.
                            if (listener != null) {
                                // The second argument is always false here, because this branch
                                // runs only for type 1.
                                listener.onGetGift(item, type == 0);
                            }
                            GiftListFragment.this.adapter.getData().remove(position);
                            GiftListFragment.this.adapter.setIndex(-1);
                            GiftListFragment.this.adapter.notifyDataSetChanged();
                        } else {
                            if (listener != null) {
                                listener.onGetGift(item, type == 0);
                            }
                            // For example, a count of 5 sent to 2 recipients leaves 3 in the grid.
                            item.setGiftMeath(item.getGiftMeath() - userNum);
                            GiftListFragment.this.adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Other types send the gift with no count check and leave the list
                        // unchanged.
                        if (listener != null) {
                            GiftItem item = (GiftItem) GiftListFragment.this.adapter.getData().get(position);
                            listener.onGetGift(item, type == 0);
                        }
                    }
                } else {
                    GiftListFragment.this.adapter.setIndex(position);
                }
            }
        });
        binding.rvGift.setAdapter(adapter);
    }

    protected GridSpaceItemDecoration getGridItemDecoration() {
        // Spacing between cells comes from the dp10 dimension, converted to pixels.
        int space = (int) getResources().getDimension(R.dimen.dp10);
        return new GridSpaceItemDecoration(space, false) .setNoShowSpace(0, 0);
    }

    /**
     * Only stores the reference, so calling it after the view exists does not refresh the adapter.
     */
    public void setData(List<GiftItem> list) {
        this.list = list;
    }
}
