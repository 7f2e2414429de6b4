/*
 * Shows a list of ScoreTipBean items through ReportScoreAdapter, or a single message in place of
 * the list when a non-empty blank message is given. newInstance puts the list and the message in
 * the arguments, onCreate reads them into the fields, and onCreateView builds the RecyclerView and
 * picks which view to show. updateView refreshes the contents only while the fragment is resumed.
 * It relies on the binding and adapter created in onCreateView.
 */
package com.evredor.ielts.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.KuyuApplication;
import com.evredor.databinding.FragmentReportTipBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.ielts.model.ScoreTipBean;
import com.evredor.ielts.ui.adapter.ReportScoreAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportScoreFragment extends BaseFragment {

    private FragmentReportTipBinding binding;
    /**
     * Starts as an empty list, but initData replaces it with the list deserialized from the
     * arguments whenever arguments exist.
     */
    private List<ScoreTipBean> list = new ArrayList<>();
    private String blankMsg;
    private ReportScoreAdapter adapter;

    public static ReportScoreFragment newInstance(List<ScoreTipBean> list, String blankMsg) {
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) list);
        args.putString("blankMsg", blankMsg);
        ReportScoreFragment fragment = new ReportScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            list = (List<ScoreTipBean>) args.getSerializable("list");
            blankMsg = args.getString("blankMsg");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportTipBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.tvBlackTip.setTypeface(KuyuApplication.boldTypeface);

        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReportScoreAdapter(list);
        binding.rvList.setAdapter(adapter);
        // Shows the message when one is given, otherwise the list.
        updateEmptyView();
    }

    public void updateView(List<ScoreTipBean> tips, String blank) {
        if (!isResumed()) {
            return;
        }
        // The list object given to the adapter in initView is cleared and refilled in place rather
        // than replaced, and then the adapter is notified so every row is rebound.
        list.clear();
        list.addAll(tips);
        blankMsg = blank;
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (!TextUtils.isEmpty(blankMsg)) {
            binding.tvBlackTip.setVisibility(View.VISIBLE);
            binding.tvBlackTip.setText(blankMsg);
            binding.rvList.setVisibility(View.GONE);
        } else {
            binding.tvBlackTip.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
        }
    }
}
