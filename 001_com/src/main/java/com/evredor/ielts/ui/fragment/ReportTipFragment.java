/*
 * Presents ScoreTipBean items in a RecyclerView backed by ReportTipAdapter, switching to a single
 * text message when a non-empty blank message is supplied. The list and message travel through the
 * argument Bundle from newInstance to initData in onCreate, and onCreateView binds them to the
 * views. updateView does nothing unless the fragment is resumed; otherwise it refills the shared
 * list in place and reapplies the empty-view rule. The audio player held by AudioPlayUtils is
 * released when the fragment is destroyed.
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
import com.evredor.ielts.ui.adapter.ReportTipAdapter;
import com.evredor.utils.AudioPlayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportTipFragment extends BaseFragment {

    private FragmentReportTipBinding binding;
    private List<ScoreTipBean> list = new ArrayList<>();
    private String blankMsg;
    private ReportTipAdapter adapter;

    public static ReportTipFragment newInstance(List<ScoreTipBean> list, String blankMsg) {
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) list);
        args.putString("blankMsg", blankMsg);
        ReportTipFragment fragment = new ReportTipFragment();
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
        adapter = new ReportTipAdapter(list);
        binding.rvList.setAdapter(adapter);
        updateEmptyView();
    }

    /**
     * Ignored unless the fragment is resumed, so the binding and adapter from onCreateView are in
     * place; tips and a blank message passed while paused or stopped are not stored.
     */
    public void updateView(List<ScoreTipBean> tips, String blank) {
        if (!isResumed()) {
            return;
        }
        list.clear();
        list.addAll(tips);
        blankMsg = blank;
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Shows the message in place of the list when one is given, otherwise shows the list.
        if (!TextUtils.isEmpty(blankMsg)) {
            binding.tvBlackTip.setVisibility(View.VISIBLE);
            binding.tvBlackTip.setText(blankMsg);
            binding.rvList.setVisibility(View.GONE);
        } else {
            binding.tvBlackTip.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayUtils.releasePlayer();
    }
}
