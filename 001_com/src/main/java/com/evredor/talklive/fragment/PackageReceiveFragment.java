/*
 * Shows packaged items received by the user for one room in a three-column grid. roomId from the
 * arguments and the user's id are sent to getPackageReceived once, when the view is created. The
 * gift list inside the response payload goes to the adapter, or the empty-package view is shown
 * when it is empty. Refresh is turned off, and after a non-empty result the footer is set to no
 * more data.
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
import com.evredor.talklive.adapter.PackageReceivedAdapter;
import com.evredor.talklive.bean.PackageReceivedBean;
import com.evredor.utils.CommonUtils;

import java.util.List;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class PackageReceiveFragment extends BaseFragment {

    /**
     * Reuses the avatar fragment's binding, so rvList and srl come from that layout.
     */
    private FragmentPackageAvatarBinding binding;
    private PackageActivity activity;
    /**
     * Sent with the request to choose whose received items are listed; null if no arguments were
     * set.
     */
    private String roomId;
    private PackageReceivedAdapter adapter;
    private static final String TYPE_RECEIVED = "0";
    private User user;

    public static PackageReceiveFragment newInstance(String roomId) {
        PackageReceiveFragment fragment = new PackageReceiveFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a PackageActivity or this cast throws.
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
        // No item animator, so list updates redraw without animations.
        binding.rvList.setItemAnimator(null);

        adapter = new PackageReceivedAdapter();
        binding.rvList.setAdapter(adapter);

        // Only refresh is turned off; load-more stays on, and updateView then marks it as
        // finished.
        binding.srl.setEnableRefresh(false);
    }

    protected GridSpaceItemDecoration getGridItemDecoration() {
        // Grid spacing is the dp10 dimension converted to pixels and cut to an int.
        return new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp10), false)
                .setNoShowSpace(0, 0);
    }

    private void getData() {
        ApiManager.getPackageReceived(user.getUserId(), roomId, new HttpCallback<PackageReceivedBean>() {
            @Override
            public void onSuccess(PackageReceivedBean bean) {
                // Drops the response if the activity is finishing or the fragment is no longer
                // added.
                if (activity == null || activity.isFinishing() || !isAdded()) return;
                PackageReceivedBean data = bean.getData();
                // Without a payload, neither the list nor the empty view is updated.
                if (data != null) {
                    List<PackageReceivedBean.PackageReceivedItem> list = data.getGiftList();
                    updateView(list);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateView(List<PackageReceivedBean.PackageReceivedItem> list) {
        if (CommonUtils.isListValid(list)) {
            // After filling the list, any load-more in progress is finished and further loading is
            // marked as done, since one request returns everything.
            adapter.setList(list);
            binding.srl.finishLoadMore();
            binding.srl.setNoMoreData(true);
        } else {
            // An empty or invalid gift list shows the empty-package layout.
            adapter.setEmptyView(R.layout.layout_empty_package);
        }
    }
}
