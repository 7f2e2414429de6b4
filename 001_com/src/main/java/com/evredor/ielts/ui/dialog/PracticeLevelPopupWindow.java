/*
 * Shows a list popup below an anchor view with the practice_level_list strings and reports the
 * chosen level as a one-based number. The popup is its own item-click listener, and the adapter
 * receives the list and currentLevel. A tap at a valid position calls the callback with position +
 * 1 and then dismisses. If no callback is set, the tap is ignored and the popup stays open.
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
import com.evredor.ielts.ui.adapter.PracticeLevelAdapter;
import com.evredor.utils.CommonUtils;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PracticeLevelPopupWindow extends BasePopupWindow implements OnItemClickListener {

    /**
     * Forwarded unchanged to PracticeLevelAdapter; this class does not read it otherwise.
     */
    private int currentLevel;

    private RecyclerView rvList;

    private Context context;

    public PracticeLevelPopupWindow(Context context, int currentLevel) {
        super(context);
        this.context = context;

        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        setBackground(null);
        setOverlayStatusbar(false);

        this.currentLevel = currentLevel;

        initView();
    }

    private void initView() {
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(context));

        String[] array = context.getResources().getStringArray(R.array.practice_level_list);
        // Arrays.asList returns a fixed-size list backed by the array, so the adapter's data
        // cannot be resized.
        List<String> speedList = Arrays.asList(array);

        PracticeLevelAdapter adapter = new PracticeLevelAdapter(speedList, currentLevel);
        rvList.setAdapter(adapter);

        // Clicks are routed to onItemClick in this class.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_practice_level_popup);
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        /**
         * Receives a one-based level: the first row gives 1.
         */
        void onItemClick(int position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Validated against the adapter's own data rather than against a field.
        if (!CommonUtils.isListPositionValid(baseQuickAdapter.getData(), position)) return;

        if (callBack != null) {
            // Converts the zero-based row into a one-based level: a tap on the third row (position
            // 2) reports 3.
            callBack.onItemClick(position + 1);
            dismiss();
        }
    }
}
