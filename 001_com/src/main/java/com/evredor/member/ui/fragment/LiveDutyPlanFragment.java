/*
 * Loads the duty teacher schedule and shows it in a dialog. init calls the inherited getData,
 * which reaches getContentData; that request feeds preHandleData, which flattens each day into a
 * date title row, one row per teacher and a divider. updateView then installs a two-column grid in
 * which CustomSpanSizeLookup gives titles and dividers the full row, so teachers sit two per row.
 * The shared dataList is what both the adapter and the lookup read by position.
 */
package com.evredor.member.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.lifecyclelistener.FocusManager;
import com.evredor.component.view.dialog.BaseMultiStatusDialogFragment;
import com.evredor.databinding.FragmentDutyPlanBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.member.model.DutyInfo;
import com.evredor.member.model.DutyPlanData;
import com.evredor.member.model.DutyPlanTeacher;
import com.evredor.member.model.DutyPlanWrapper;
import com.evredor.member.ui.adapter.DutyPlanAdapter;
import com.evredor.member.ui.vo.DutyPlanItem;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveDutyPlanFragment extends BaseMultiStatusDialogFragment {

    private RecyclerView recyclerView;
    private DutyPlanAdapter adapter;

    private User user;

    /**
     * This list is reused across loads and must match the adapter's contents exactly, because the
     * span lookup indexes it by adapter position.
     */
    private List<DutyPlanItem> dataList = new ArrayList<>();

    public static LiveDutyPlanFragment newInstance() {
        return new LiveDutyPlanFragment();
    }

    private FragmentDutyPlanBinding binding;

    @Override
    public View getLayoutView() {
        binding = FragmentDutyPlanBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        user = KuyuApplication.getUser_2();
    }

    @Override
    public void initView(View view) {
        // Assigning the inherited container lets the show methods switch states inside this
        // layout; binding is set in getLayoutView, which must run first.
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
        ApiManager.getDutyPlan(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<DutyPlanWrapper>() {
            @Override
            public void onSuccess(DutyPlanWrapper result) {
                // Results that arrive after the activity is gone or finishing are dropped, so no
                // views are touched.
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }

                // A null payload counts as an error, while a payload with no usable days ends in
                // the empty state through updateView.
                if (result.getData() != null) {
                    preHandleData(result.getData());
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

    private void preHandleData(DutyPlanData data) {
        // Clearing first keeps a retry from appending a second copy of the schedule.
        dataList.clear();

        List<DutyInfo> dutyInfoList = data.getDutyInfoList();
        if (CommonUtils.isListValid(dutyInfoList)) {

            for (DutyInfo info : dutyInfoList) {
                List<DutyPlanTeacher> list = info.getDutyPlanTeacherList();
                // A day with no teachers is skipped whole, without a title or divider.
                if (!CommonUtils.isListValid(list)) {
                    continue;
                }

                // For a day with 3 teachers this adds a title, 3 teacher rows and a divider, 5
                // items that lay out as a full-width title, teachers 2 then 1, and a full-width
                // divider.
                addTitleItem(info);
                addContentItem(info);
                addDividerItem();
            }
        }

        updateView();
    }

    // type 1: date title
    private void addTitleItem(DutyInfo info) {
        DutyPlanItem item = new DutyPlanItem(1);
        item.setDate(info.getDate());
        item.setWeek(info.getWeek());
        dataList.add(item);
    }

    // type 2: teacher entry
    private void addContentItem(DutyInfo info) {
        List<DutyPlanTeacher> list = info.getDutyPlanTeacherList();
        for (DutyPlanTeacher teacher : list) {
            DutyPlanItem item = new DutyPlanItem(2);
            item.setTeacher(teacher);
            dataList.add(item);
        }
    }

    // type 3: divider
    private void addDividerItem() {
        DutyPlanItem item = new DutyPlanItem(3);
        dataList.add(item);
    }

    private void updateView() {
        if(!CommonUtils.isListValid(dataList)) {
            showEmpty();
        }else {
            showContent();

            // A new layout manager and adapter are created on every successful load.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            layoutManager.setSpanSizeLookup(new CustomSpanSizeLookup());
            adapter = new DutyPlanAdapter(dataList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        // Focus changes are forwarded to FocusManager.
        FocusManager.getInstance().notifyFocusChanged(hasFocus);
    }

    public class CustomSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {

            // titles and dividers span the full row
            int type = dataList.get(position).getType();
            // Returning 2, the full span count, makes date titles and dividers fill the whole row;
            // teacher rows take 1 of the 2 columns.
            if(type == 1 || type == 3) {
                return 2;
            }

            return 1;
        }
    }
}
