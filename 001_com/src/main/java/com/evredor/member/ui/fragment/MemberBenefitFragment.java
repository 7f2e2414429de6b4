/*
 * Loads the member benefits and shows them in a dialog. init calls the inherited getData, which
 * reaches getContentData; that request hands the payload to updateView. updateView sorts the
 * benefits by their natural order, copies them into dataList and puts them in a vertical list. A
 * null payload or a failed request shows the error state, and an empty benefit list shows the
 * empty state.
 */
package com.evredor.member.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.lifecyclelistener.FocusManager;
import com.evredor.component.view.dialog.BaseMultiStatusDialogFragment;
import com.evredor.databinding.FragmentMemberBenefitBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.member.model.MemberBenefit;
import com.evredor.member.model.MemberBenefitData;
import com.evredor.member.model.MemberBenefitWrapper;
import com.evredor.member.ui.adapter.MemberBenefitAdapter;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemberBenefitFragment extends BaseMultiStatusDialogFragment {

    private RecyclerView recyclerView;
    private MemberBenefitAdapter adapter;

    protected User user;

    private List<MemberBenefit> dataList = new ArrayList<>();

    public static MemberBenefitFragment newInstance() {
        return new MemberBenefitFragment();
    }

    private FragmentMemberBenefitBinding binding;

    @Override
    public View getLayoutView() {
        binding = FragmentMemberBenefitBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        user = KuyuApplication.getUser_2();
    }

    @Override
    public void initView(View view) {
        multipleStatusContainer = binding.multipleStatusContainer;
        multipleStatusContainer.setOnRetryClickListener(v -> retry());
        recyclerView = multipleStatusContainer.findViewById(R.id.recyclerView);
    }

    @Override
    public void init() {
        getData();
    }

    @Override
    public void getContentData() {
        // user comes from initData and must be set before this request, since its device id, user
        // id and verify token are read here.
        ApiManager.getMemberBenefit(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<MemberBenefitWrapper>() {
            @Override
            public void onSuccess(MemberBenefitWrapper result) {
                // A response that arrives after the activity is gone or finishing is ignored.
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }

                if (result.getData() != null) {
                    updateView(result.getData());
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure() {
                showError();
            }
        });
    }

    private void updateView(MemberBenefitData data) {
        // A null or empty benefit list shows the empty state and leaves the previous dataList
        // untouched.
        if(!CommonUtils.isListValid(data.getMemberBenefitList())) {
            showEmpty();
        }else {
            List<MemberBenefit> list = data.getMemberBenefitList();
            // The received list is sorted in place by MemberBenefit's own compareTo, so the
            // display order is whatever that comparison defines.
            Collections.sort(list);
            // Clearing before adding makes a reload replace the old benefits instead of appending
            // to them.
            dataList.clear();
            dataList.addAll(list);

            showContent();

            // A new vertical layout manager and adapter are installed on every successful load.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new MemberBenefitAdapter(dataList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        FocusManager.getInstance().notifyFocusChanged(hasFocus);
    }
}
