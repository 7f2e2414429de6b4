/*
 * Lists the question reports of one exam part inside an ExamReportActivity host. onCreate reads
 * the list from the "list" argument, and onCreateView then builds a PartReportAdapter over it in a
 * vertical RecyclerView. The voice view in each row is registered for the adapter's child-click
 * events.
 */
package com.evredor.ielts.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.R;
import com.evredor.databinding.FragmentPartReportBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.ielts.model.QuestionReportBean;
import com.evredor.ielts.ui.activity.ExamReportActivity;
import com.evredor.ielts.ui.adapter.PartReportAdapter;

import java.io.Serializable;
import java.util.List;

public class PartReportFragment extends BaseFragment {

    private FragmentPartReportBinding binding;

    /**
     * The cast to Serializable makes the caller pass a serializable List, such as ArrayList;
     * otherwise it throws ClassCastException.
     */
    public static PartReportFragment newInstance(List<QuestionReportBean> list) {
        Bundle b = new Bundle();
        b.putSerializable("list", (Serializable) list);
        PartReportFragment fragment = new PartReportFragment();
        fragment.setArguments(b);
        return fragment;
    }

    private ExamReportActivity activity;
    private PartReportAdapter adapter;

    private List<QuestionReportBean> list;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that is not an ExamReportActivity throws ClassCastException here.
        activity = (ExamReportActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateView, so list is set when initView gives it to the adapter.
        initData();
    }

    private void initData() {
        Bundle b = getArguments();
        if (b != null) {
            list = (List<QuestionReportBean>) b.getSerializable("list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPartReportBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PartReportAdapter(list);
        // Registers each row's llVoice view with the adapter so that taps on it come through the
        // adapter's child-click callback.
        adapter.addChildClickViewIds(R.id.llVoice);
        binding.rvList.setAdapter(adapter);
    }
}
