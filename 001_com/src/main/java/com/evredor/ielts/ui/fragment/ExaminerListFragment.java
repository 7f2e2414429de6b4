/*
 * Shows the examiners passed in through the fragment arguments and lets the user pick one by
 * tapping a row. A tap sends the choice to the server through ApiManager.selectExaminer. On
 * success the choice goes to the shared IeltsOptionManager. This fragment registers with that
 * manager in onCreate and removes itself in onDestroy, and gets the choice back in
 * updateCurrentExaminer, where it marks the chosen row and shows the host's complete button.
 */
package com.evredor.ielts.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.databinding.FragmentExaminerListBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.model.ExaminerInfo;
import com.evredor.ielts.model.SelectExaminerParams;
import com.evredor.ielts.model.SelectExaminerResult;
import com.evredor.ielts.ui.activity.ExaminerListActivity;
import com.evredor.ielts.ui.adapter.ExaminerListAdapter;
import com.evredor.ielts.utils.IeltsOptionManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 雅思选择考官列表
 *
 */
public class ExaminerListFragment extends BaseFragment implements OnItemClickListener,
        IeltsOptionManager.Observer {

    private FragmentExaminerListBinding binding;

    /**
     * The cast to Serializable makes the caller pass a List type that implements Serializable,
     * such as ArrayList; otherwise it throws ClassCastException. initData reads the list back
     * under the same "list" key.
     */
    public static ExaminerListFragment newInstance(List<ExaminerInfo> list) {
        ExaminerListFragment fragment = new ExaminerListFragment();
        Bundle b = new Bundle();
        b.putSerializable("list", (Serializable) list);
        fragment.setArguments(b);
        return fragment;
    }

    private ExaminerListActivity activity;
    private ExaminerListAdapter adapter;

    private List<ExaminerInfo> list;
    private User user;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to an ExaminerListActivity host; any other host throws
        // ClassCastException here.
        activity = (ExaminerListActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateView, so list is already filled when initView hands it to the
        // adapter.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentExaminerListBinding.inflate(getLayoutInflater());

        initView();
        return binding.getRoot();
    }

    @Override
    public void subscribeChanged() {
    }

    private void initData() {
        Bundle b = getArguments();
        if (b != null) {
            list = (List<ExaminerInfo>) b.getSerializable("list");
        }

        // Paired with removeObserver in onDestroy. From here on, selections that come through the
        // manager, this fragment's own included, arrive in updateCurrentExaminer.
        IeltsOptionManager.getInstance().addObserver(this);

        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ExaminerListAdapter();
        binding.rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        adapter.setList(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter,
            View view, int position) {
        // Repeated taps close together are dropped, so one selection request is not sent twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // The position is checked against the same list the adapter shows before list.get is
        // called.
        if (isNetworkAvailable() && CommonUtils.isListPositionValid(list, position)) {
            ExaminerInfo info = list.get(position);
            selectExaminer(info);
        }
    }

    private void selectExaminer(final ExaminerInfo info) {
        // The request body is the examiner id and the current user id, serialised to JSON with
        // Gson.
        SelectExaminerParams params = new SelectExaminerParams(info.getId(), user.getUserId());
        ApiManager.selectExaminer(new Gson().toJson(params),
                new HttpCallback<SelectExaminerResult>() {
                    @Override
                    public void onSuccess(SelectExaminerResult data) {
                        // A reply that arrives after the host has finished is ignored, because
                        // observers would touch its views.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // The rows are not marked here; they change when the manager calls
                        // updateCurrentExaminer on this fragment. IELTSFragment implements the
                        // same observer callback to pick up the new examiner.
                        IeltsOptionManager.getInstance().updateCurrentExaminer(info);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    @Override
    public void updateCurrentExaminer(ExaminerInfo info) {
        // Each row's flag is set from an id comparison. For example, ids [3, 7, 9] and a selected
        // id of 7 give flags [0, 1, 0]. With an empty list, nothing changes and the complete
        // button stays hidden.
        if (CommonUtils.isListValid(list)) {
            for (int i = 0; i < list.size(); i++) {
                ExaminerInfo item = list.get(i);
                item.setSelectFlag(item.getId() == info.getId() ? 1 : 0);
            }
            // The adapter is told a selection exists and every row is redrawn before the host
            // shows its complete button.
            adapter.setHaveSelected(true);
            adapter.notifyDataSetChanged();
            activity.showCompleteButton();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IeltsOptionManager.getInstance().removeObserver(this);
    }
}
