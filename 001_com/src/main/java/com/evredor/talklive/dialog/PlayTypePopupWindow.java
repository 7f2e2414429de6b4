/*
 * Popup shown below an anchor view that lists play types vertically with dividers, reports the
 * tapped entry to a registered CallBack and then dismisses. The constructor stores the context and
 * list before initView, which needs both. The content view comes from onCreateContentView through
 * BasePopupWindow. Without a callback, taps do nothing and the popup stays open.
 */
package com.evredor.talklive.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.talklive.adapter.PlayTypeAdapter;
import com.evredor.talklive.bean.FoundRoomBeforeEntity;
import com.evredor.utils.CommonUtils;

import java.util.List;

import me.jingbin.library.decoration.SpacesItemDecoration;

import razerdp.basepopup.BasePopupWindow;

public class PlayTypePopupWindow extends BasePopupWindow {

    private Context context;
    private RecyclerView rvType;
    private List<FoundRoomBeforeEntity.WangfaxiangListDTO> playTypes;
    private CallBack callBack;

    public PlayTypePopupWindow(Context context, List<FoundRoomBeforeEntity.WangfaxiangListDTO> playTypes) {
        super(context);
        this.context = context;
        this.playTypes = playTypes;
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        setOverlayStatusbar(false);
        initView();
    }

    /**
     * Wires a PlayTypeAdapter over the same list the click handler later indexes, so positions
     * line up.
     */
    private void initView() {
        rvType = findViewById(R.id.rvType);
        rvType.setLayoutManager(new LinearLayoutManager(context));

        PlayTypeAdapter adapter = new PlayTypeAdapter(playTypes);

        SpacesItemDecoration itemDecoration = getItemDecoration();
        rvType.addItemDecoration(itemDecoration);

        rvType.setAdapter(adapter);
        adapter.setOnItemClickListener(
                (baseQuickAdapter, view, position) -> {
                    // Skips positions outside the list, and dismisses only after the callback has
                    // received the chosen entry.
                    if(CommonUtils.isListPositionValid(playTypes, position)){
                        if(null != callBack){
                            callBack.onItemClick(playTypes.get(position));
                            dismiss();
                        }
                    }
                }
        );
    }

    /**
     * Divider using color_f4f4f4, one dp1 dimension thick, with both float parameters at 0f;
     * setNoShowDivider(0, 1) is passed as given. The method is protected, so a subclass can supply
     * another decoration.
     */
    protected SpacesItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(getContext(), RecyclerView.VERTICAL)
                .setNoShowDivider(0, 1)
                .setParam(R.color.color_f4f4f4, (int) context.getResources().getDimension(R.dimen.dp1), 0f, 0f);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_play_type_popup);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onItemClick(FoundRoomBeforeEntity.WangfaxiangListDTO bean);
    }
}
