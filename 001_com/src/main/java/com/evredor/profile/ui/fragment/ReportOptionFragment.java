/*
 * Loads the list of report types from the server and shows it with one selectable row each,
 * switching between loading, content, error and no-network states. Selecting a row sets
 * selectedPosition and enables Next. Next then reads the chosen item and calls showImageFragment
 * on the hosting UserReportActivity with its uuid, its zh_cn title and any typed text. The last
 * row carries a text field that must not be empty when that row is chosen. Back finishes the
 * activity.
 */
package com.evredor.profile.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.model.ReportTypeItem;
import com.evredor.profile.model.ReportTypesBean;
import com.evredor.profile.model.ReportTypesWrapper;
import com.evredor.profile.ui.activity.UserReportActivity;
import com.evredor.profile.ui.adapter.ReportOptionsAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertContentDialog;

import java.util.ArrayList;
import java.util.List;

public class ReportOptionFragment extends BaseFragment implements OnItemClickListener, View.OnClickListener, IMultipleStatusController {
    /**
     * Cast in onAttach; back, next and dialogs all need this specific activity type.
     */
    private UserReportActivity activity;
    private MultipleStatusContainer multipleStatusContainer;
    private RecyclerView recyclerView;
    private ReportOptionsAdapter adapter;
    private TextView tvNext;

    private User user;

    private List<ReportTypeItem> data = new ArrayList<>();
    /**
     * Starts at RecyclerView.NO_POSITION, which is -1, so checkInput keeps Next disabled until a
     * row is tapped.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public static ReportOptionFragment newInstance() {
        return new ReportOptionFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (UserReportActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_option, container, false);
        // Must run before getData, which reads the device id, user id and verify value from user.
        initData();
        // Must run before showLoading, because it assigns multipleStatusContainer.
        initView(view);
        showLoading();
        getData();
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView(View view) {
        multipleStatusContainer = view.findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(v -> retry());

        recyclerView = view.findViewById(R.id.rv_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter gets the starting position as a value; later taps update only this
        // fragment's selectedPosition field.
        adapter = new ReportOptionsAdapter(data, selectedPosition);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        ImageView ivBack = view.findViewById(R.id.img_back);
        ivBack.setOnClickListener(this);

        tvNext = view.findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        // Set after setOnClickListener, which turns clickability back on.
        tvNext.setClickable(false);
    }

    private void retry() {
        // With no network, no request is sent; checkNetworkAvailable shows the no-network state
        // instead.
        if (checkNetworkAvailable()) {
            showLoading();
            getData();
        }
    }

    private boolean checkNetworkAvailable() {
        if (NetUtil.isNetworkOk(activity)) {
            return true;
        } else {
            showNetworkError();
            return false;
        }
    }

    private void getData() {
        // The callback may run after the user has left, so onSuccess returns before touching views
        // if the activity is gone, finishing, or the fragment is detached.
        ApiManager.getReportTypes(user.getDeviceid(), user.getUserId(), user.getVerify(),
                new HttpCallback<ReportTypesWrapper>() {
                    @Override
                    public void onSuccess(ReportTypesWrapper reportTypesWrapper) {
                        if (activity == null || activity.isFinishing() || !isAdded()) return;

                        // Content is shown before the body is checked, so a null or empty type
                        // list leaves the previous rows, or an empty list, on screen with no error
                        // state.
                        showContent();

                        ReportTypesBean bean = reportTypesWrapper.getData();
                        if (bean == null) return;
                        List<ReportTypeItem> typeList = bean.getReportTypes();
                        if (CommonUtils.isListValid(typeList)) {
                            // The list is cleared and refilled in place because the adapter holds
                            // this same list object.
                            data.clear();
                            data.addAll(typeList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Chooses the state by checking connectivity after the failure: with a
                        // network it is a general error, without one the no-network state.
                        if (NetUtil.isNetworkOk(activity)) {
                            showError();
                        } else {
                            showNetworkError();
                        }
                    }
                });
    }

    /**
     * Shown when the last row is chosen with blank text; its button has an empty action.
     */
    private void showNoContentDialog() {
        new AlertContentDialog(activity)
                .builder()
                .setMsg(getString(R.string.report_empty_hint), 15, Color.BLACK)
                .setPositiveButton(getString(R.string.know), ContextCompat.getColor(activity, R.color.color_2e61db), v -> {
                })
                .show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A later tap overwrites the position; nothing here clears it, so Next stays enabled once
        // any row has been picked.
        selectedPosition = position;
        checkInput();
    }

    private void checkInput() {
        // A negative position, such as the initial -1, leaves the button unchanged.
        if (selectedPosition < 0) return;

        tvNext.setBackgroundResource(R.drawable.shape_talk_theme_20);
        tvNext.setClickable(true);
    }

    @Override
    public void onClick(View view) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (view.getId()) {
            case R.id.img_back:
                // Back ends the whole report activity, not just this step.
                activity.finish();
                break;
            case R.id.tv_next:
                goToSubmitPage();
                break;
        }
    }

    private void goToSubmitPage() {
        hideSoftKeyboard();
        // Returns without action if the position is out of range, for example after the data was
        // refilled with fewer rows.
        if (!CommonUtils.isListPositionValid(data, selectedPosition)) return;

        String content = "";
        // Only the last row has the feedback field; for any other row content stays empty. With
        // five types, choosing index 4 triggers the text check, while index 3 does not.
        if (selectedPosition == data.size() - 1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) return;
            View view = layoutManager.findViewByPosition(data.size() - 1);
            // If that row is scrolled off screen, no view exists, so it is scrolled back into view
            // and the user taps Next again to have the text checked.
            if (view == null) {
                recyclerView.scrollToPosition(data.size() - 1);
                return;
            }
            if (view != null) {
                EditText editText = view.findViewById(R.id.et_feedback);
                // The text is trimmed, so input made only of spaces counts as empty and opens the
                // hint dialog.
                content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showNoContentDialog();
                    return;
                }
            }
        }
        ReportTypeItem item = data.get(selectedPosition);
        // Passes the zh_cn title field of the item no matter what locale the device uses.
        activity.showImageFragment(item.getUuid(), item.getTitle().getZh_cn(), content);
    }

    @Override
    public void showLoading() {
        multipleStatusContainer.showLoading();
    }

    @Override
    public void showError() {
        multipleStatusContainer.showError();
    }

    @Override
    public void showContent() {
        multipleStatusContainer.showContent();
    }

    @Override
    public void showEmpty() {
        multipleStatusContainer.showEmpty();
    }

    @Override
    public void showNetworkError() {
        // An existing no-network status is not switched again; the toast still shows every time.
        if (multipleStatusContainer.getViewStatus() != MultipleStatusContainer.STATUS_NO_NETWORK) {
            multipleStatusContainer.showNoNetwork();
        }
        CustomToast.showNetworkFailed(activity);
    }
}
