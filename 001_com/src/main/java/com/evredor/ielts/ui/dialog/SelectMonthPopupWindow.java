/*
 * Shows a popup below its anchor that lists month strings, passing the list and the current month
 * to MonthListAdapter. A tapped month is reported through CallBack, after which the popup
 * dismisses itself.
 */
package com.evredor.ielts.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.R;
import com.evredor.ielts.ui.adapter.MonthListAdapter;
import com.evredor.utils.CommonUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择月份弹窗
 */
public class SelectMonthPopupWindow extends BasePopupWindow implements OnItemClickListener {

    private Context context;

    // 月份列表
    private RecyclerView rvList;

    private List<String> months;

    // 当前月份
    private String currentMonth;

    // 月份点击回调
    private CallBack callBack;

    /**
     * months and currentMonth must be assigned before initView, which hands both to the adapter.
     */
    public SelectMonthPopupWindow(Context context, List<String> months, String currentMonth) {
        super(context);
        this.context = context;
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        setBackground(null);
        setOverlayStatusbar(false);
        this.months = months;
        this.currentMonth = currentMonth;
        initView();
    }

    private void initView() {
        rvList = (RecyclerView) findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        MonthListAdapter adapter = new MonthListAdapter(months, currentMonth);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_select_month);
    }

    /**
     * Until a callback is set, taps on months do nothing.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {

        void onItemClick(String month);

    }

    /**
     * A position outside the list is ignored. Without a callback the tap does nothing and the
     * popup stays open; otherwise the month at that position is reported and the popup closes.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!CommonUtils.isListPositionValid(months, position)) return;
        if (callBack != null) {
            callBack.onItemClick(months.get(position));
            dismiss();
        }
    }
}
