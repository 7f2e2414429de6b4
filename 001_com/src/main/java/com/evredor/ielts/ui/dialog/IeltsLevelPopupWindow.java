/*
 * Shows a list popup below an anchor view with the strings from the ielts_level_list array, and
 * passes the tapped string to a CallBack. The constructor sets the popup's placement, fills
 * ieltsLevels, then builds the RecyclerView, whose adapter receives that list and targetScore. A
 * tap at a valid position hands the item's text to the callback and closes the popup. If no
 * callback is set, a tap does nothing and the popup stays open.
 */
package com.evredor.ielts.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.ielts.ui.adapter.IeltsLevelAdapter;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class IeltsLevelPopupWindow extends BasePopupWindow {

    /**
     * The list that the adapter is built over; initData fills it before initView creates the
     * adapter.
     */
    private List<String> ieltsLevels = new ArrayList<>();

    private Context context;
    private RecyclerView rvType;

    private String targetScore;

    public IeltsLevelPopupWindow(Context context, String targetScore) {
        super(context);
        this.context = context;

        // Places the popup below the anchor view given when it is shown, with no background of its
        // own.
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        setBackground(null);
        setOverlayStatusbar(false);

        this.targetScore = targetScore;

        // Order matters: the list must be filled before initView passes it to the adapter.
        initData();
        initView();
    }

    private void initData() {
        // Clearing first means a second call replaces the items instead of appending them again.
        ieltsLevels.clear();

        String[] array = context.getResources().getStringArray(R.array.ielts_level_list);
        ieltsLevels.addAll(Arrays.asList(array));
    }

    private void initView() {
        rvType = findViewById(R.id.rvType);
        rvType.setLayoutManager(new LinearLayoutManager(context));

        IeltsLevelAdapter adapter = new IeltsLevelAdapter(targetScore, ieltsLevels);
        rvType.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Positions that CommonUtils.isListPositionValid rejects return early, before
            // ieltsLevels.get could be reached.
            if (!CommonUtils.isListPositionValid(ieltsLevels, position)) return;

            if (callBack != null) {
                callBack.onItemClick(ieltsLevels.get(position));
                // dismiss sits inside the null check, so without a callback the popup stays open
                // after a tap.
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_ielts_popup);
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        /**
         * Receives the tapped row's display text, not its index.
         */
        void onItemClick(String type);
    }
}
