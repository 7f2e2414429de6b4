/*
 * Shows a list popup below an anchor view with the practice_speed_list strings and reports the
 * tapped row's zero-based position. The popup is its own item-click listener, and the adapter
 * receives the list and currentSpeed. A tap at a valid position calls the callback with the raw
 * position and then dismisses. If no callback is set, the tap is ignored and the popup stays open.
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
import com.evredor.ielts.ui.adapter.PracticeSpeedAdapter;
import com.evredor.utils.CommonUtils;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PracticeSpeedPopupWindow extends BasePopupWindow implements OnItemClickListener {

    /**
     * Forwarded unchanged to PracticeSpeedAdapter; this class does not use it otherwise.
     */
    private int currentSpeed;

    private RecyclerView rvList;

    private Context context;

    public PracticeSpeedPopupWindow(Context context, int currentSpeed) {
        super(context);
        this.context = context;

        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        setBackground(null);
        setOverlayStatusbar(false);

        this.currentSpeed = currentSpeed;

        initView();
    }

    private void initView() {
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(context));

        String[] array = context.getResources().getStringArray(R.array.practice_speed_list);
        // Arrays.asList returns a fixed-size list backed by the array from resources.
        List<String> speedList = Arrays.asList(array);

        PracticeSpeedAdapter adapter = new PracticeSpeedAdapter(speedList, currentSpeed);
        rvList.setAdapter(adapter);

        // Clicks arrive in onItemClick in this class.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_practice_speed_popup);
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        /**
         * Receives the zero-based row index; unlike the level popup, no offset is added, so the
         * first row gives 0.
         */
        void onItemClick(int position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Validated against the adapter's data; a rejected position returns early without
        // dismissing.
        if (!CommonUtils.isListPositionValid(baseQuickAdapter.getData(), position)) return;

        if (callBack != null) {
            // Passes the position unchanged: a tap on the third row reports 2.
            callBack.onItemClick(position);
            dismiss();
        }
    }
}
