/*
 * Loads the current user's payment history from the server and shows it as a divided list inside a
 * dialog with multiple status views. The base class drives the steps: getLayoutView inflates the
 * binding, initData reads the user, and initView finds the status container and RecyclerView.
 * getContentData then requests the records by the user's device id. A reply switches the container
 * to error, empty or content state. The request reads user and recyclerView, so initData and
 * initView must already have run.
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
import com.evredor.databinding.FragmentPaymentHistoryBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.member.model.PaymentHistory;
import com.evredor.member.model.PaymentHistoryData;
import com.evredor.member.model.PaymentHistoryWrapper;
import com.evredor.member.ui.adapter.PaymentHistoryAdapter;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.decoration.SpacesItemDecoration;

/**
 * Description: payment record
 */
public class PaymentHistoryFragment extends BaseMultiStatusDialogFragment {

    /**** common region ****/
    private User user;

    private FragmentPaymentHistoryBinding binding;
    private RecyclerView recyclerView;

    private PaymentHistoryAdapter adapter;
    private List<PaymentHistory> dataList = new ArrayList<>();

    public static PaymentHistoryFragment newInstance() {
        return new PaymentHistoryFragment();
    }

    @Override
    public View getLayoutView() {
        binding = FragmentPaymentHistoryBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Read once here and used by getContentData, so a null user at that point throws inside
        // getContentData.
        user = KuyuApplication.getUser_2();
    }

    @Override
    public void initView(View parentView) {
        multipleStatusContainer = binding.multipleStatusContainer;
        // Retry asks the base class to fetch again, so the request can be repeated after an error
        // state.
        multipleStatusContainer.setOnRetryClickListener(v -> retry());
        recyclerView = multipleStatusContainer.findViewById(R.id.recyclerView);
    }

    @Override
    public void init() {
        getData();
    }

    @Override
    public void getContentData() {
        ApiManager.getPaymentHistory(user.getDeviceid(), new HttpCallback<PaymentHistoryWrapper>() {
            @Override
            public void onSuccess(PaymentHistoryWrapper paymentHistoryWrapper) {
                // The reply can arrive after the host activity is gone, and touching the views
                // then is pointless, so it is dropped.
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                // A reply without a data object is treated as an error, not as an empty list.
                PaymentHistoryData data = paymentHistoryWrapper.getData();
                if (data != null) {
                    updateView(data);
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

    private void updateView(PaymentHistoryData data) {
        // A null or empty list selects the empty view; a non-empty list replaces the contents of
        // dataList.
        if (!CommonUtils.isListValid(data.getPaymentHistoryList())) {
            showEmpty();
        } else {
            List<PaymentHistory> list = data.getPaymentHistoryList();
            dataList.clear();
            dataList.addAll(list);
            // The content state is shown before the list is wired up, and the adapter is built
            // over the shared dataList.
            showContent();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(getItemDecoration());
            adapter = new PaymentHistoryAdapter(dataList);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The divider uses colour f4f4f4 and a thickness of one dp. getDimension returns pixels as a
     * float, and the int cast truncates it, so 2.625 px becomes 2.
     */
    protected SpacesItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(getContext(), 1)
                .setNoShowDivider(0, 1)
                .setParam(R.color.color_f4f4f4, (int) getResources().getDimension(R.dimen.dp1), 0, 0);
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        // Passes focus changes to the shared FocusManager singleton so other listeners learn of
        // them.
        FocusManager.getInstance().notifyFocusChanged(hasFocus);
    }

}
