/*
 * Shows the user's backpack gifts in a three-column grid with no item actions. onCreateView
 * inflates the shared package layout, sets up the grid, and requests the list once through
 * getBackpackGiftList. A non-empty result fills the adapter, and an empty one shows the
 * empty-package view. Refresh and load-more are disabled, so the list loads only when the view is
 * created.
 */
package com.evredor.talklive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.FragmentPackageAvatarBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.PackageActivity;
import com.evredor.talklive.adapter.PackageGiftAdapter;
import com.evredor.talklive.bean.BackPackGiftResultBean;
import com.evredor.talklive.bean.GiftItem;
import com.evredor.utils.CommonUtils;

import java.util.List;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class PackageGiftFragment extends BaseFragment {

    /**
     * Uses the avatar fragment's binding, so the layout must provide the same rvList and srl
     * views.
     */
    private FragmentPackageAvatarBinding binding;
    private PackageActivity activity;
    private String roomId;
    private PackageGiftAdapter adapter;
    private static final String TYPE_RECEIVED = "0";
    private User user;

    public static PackageGiftFragment newInstance(String roomId) {
        PackageGiftFragment fragment = new PackageGiftFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast needs the host to be a PackageActivity.
        activity = (PackageActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getString("roomId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPackageAvatarBinding.inflate(LayoutInflater.from(getContext()));
        initData();
        initView();
        getData();
        return binding.getRoot();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getLifecycleActivity(), 3);
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.addItemDecoration(getGridItemDecoration());
        // No item animator, so data changes redraw without animations.
        binding.rvList.setItemAnimator(null);

        adapter = new PackageGiftAdapter();
        binding.rvList.setAdapter(adapter);

        // Refresh and load-more are off, since the whole list comes in one request; overscroll
        // bounce and drag stay on.
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);
        binding.srl.setEnableOverScrollBounce(true);
        binding.srl.setEnableOverScrollDrag(true);
    }

    protected GridSpaceItemDecoration getGridItemDecoration() {
        // Grid spacing is the dp10 dimension converted to pixels and cut to an int.
        return new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp10), false)
                .setNoShowSpace(0, 0);
    }

    private void getData() {
        ApiManager.getBackpackGiftList(user.getUserId(), new HttpCallback<BackPackGiftResultBean>() {
            @Override
            public void onSuccess(BackPackGiftResultBean bean) {
                // Checks the activity from getLifecycleActivity() rather than the stored field,
                // and skips the update once the fragment is detached.
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing() || !isAdded())
                    return;
                // A null payload leaves the grid untouched, so no empty view appears; an empty
                // list goes to updateView.
                if (bean.getData() != null) {
                    // Unchecked cast of the payload to a list of GiftItem.
                    List<GiftItem> list = (List<GiftItem>) bean.getData();
                    updateView(list);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateView(List<GiftItem> list) {
        // An invalid or empty list shows the empty-package layout instead of replacing the adapter
        // data.
        if (CommonUtils.isListValid(list)) {
            adapter.setList(list);
        } else {
            adapter.setEmptyView(R.layout.layout_empty_package);
        }
    }
}
