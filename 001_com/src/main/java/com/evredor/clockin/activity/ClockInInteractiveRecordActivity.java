/*
 * Shows the current user's clock-in interaction records in a full-screen page with a translucent
 * status bar. doInit inflates the binding, reads the user from the application, pushes the title
 * below the status bar, sets up the list and close button, and then starts loading. The network
 * callback switches the status container to content, empty or error, and hands a usable list to
 * the adapter. The order inside doInit matters: every later step uses the binding, and the request
 * reads the user's id.
 */
package com.evredor.clockin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.clockin.adapter.ClockInInteractiveRecordAdapter;
import com.evredor.clockin.bean.ClockInInteractiveRecordBean;
import com.evredor.databinding.ActivityClockInInteractiveRecordBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;

import java.util.List;

/**
 * 打卡互动记录
 */
public class ClockInInteractiveRecordActivity extends BaseActivity {

    ActivityClockInInteractiveRecordBinding binding;
    private ClockInInteractiveRecordAdapter adapter;
    /**
     * Read once in doInit; it must be non-null when the request is sent, because its id is read
     * directly.
     */
    private User user;

    /**
     * Starts the page with no extras, because the page loads everything it shows by itself.
     */
    public static void newIntence(FragmentActivity context) {
        Intent intent = new Intent(context, ClockInInteractiveRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * The top margin is the status bar height plus the dp18 dimension, so the title clears the
     * translucent bar; for example, a 72px bar and a 54px dimension give 126px.
     */
    private void initNeedOffsetView() {
        int statusHeight = DensityUtils.getStatusHeight(this);
        int marginTop = statusHeight + getResources().getDimensionPixelOffset(R.dimen.dp18);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.title.getLayoutParams();
        layoutParams.topMargin = marginTop;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    public void doInit() {
        binding = ActivityClockInInteractiveRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        user = KuyuApplication.getUser_2();

        initNeedOffsetView();

        initView();

        initData();
    }

    private void initData() {
        // The loading state shows until the callback picks content, empty or error.
        binding.multipleStatusContainer.showLoading();
        getClockInInteractiveRecordList();
    }

    @Override
    public void genLogJson() {

    }

    public void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClockInInteractiveRecordAdapter();
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });

        // Refresh and load-more are off, and only overscroll bounce and drag are kept, so the list
        // stretches when pulled but never reloads.
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);
        binding.srl.setEnableOverScrollBounce(true);
        binding.srl.setEnableOverScrollDrag(true);
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void getClockInInteractiveRecordList() {
        ApiManager.getClockInInteractiveRecordList(user.getUserId(), new HttpCallback<ClockInInteractiveRecordBean>() {
            @Override
            public void onSuccess(ClockInInteractiveRecordBean clockInInteractiveRecordBean) {
                // The response can arrive after the user has closed the page, so no views are
                // touched once it is finishing.
                if (isFinishing()) {
                    return;
                }
                List<ClockInInteractiveRecordBean> list = clockInInteractiveRecordBean.getData();
                // A list that CommonUtils accepts goes to the adapter; any other result, such as
                // no records, shows the empty state.
                if (CommonUtils.isListValid(list)) {
                    binding.multipleStatusContainer.showContent();
                    updateList(list);
                } else {
                    binding.multipleStatusContainer.showEmpty();
                }
            }

            @Override
            public void onFailure() {
                binding.multipleStatusContainer.showError();
            }
        });
    }

    /**
     * setList replaces the adapter's whole data set rather than appending to it.
     */
    private void updateList(List<ClockInInteractiveRecordBean> list) {
        adapter.setList(list);
    }

    @Override
    public void doDestroy() {

    }
}
