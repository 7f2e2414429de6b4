/*
 * Shows a popup list of room users, placed relative to an anchor toward its bottom and kept off
 * the status bar area. Each row comes from the talkUserList passed in. Tapping a row hands that
 * TalkUser to the registered CallBack and then closes the popup.
 */
package com.evredor.talklive.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.talklive.adapter.AtmosphereGiftAdapter;
import com.evredor.talklive.bean.TalkUser;
import com.evredor.utils.CommonUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 氛围礼物
 */

public class AtmosphereGiftPopupWindow extends BasePopupWindow {
    private RecyclerView rvType;
    private Context context;
    private List<TalkUser> talkUserList;
    private CallBack callBack;

    public AtmosphereGiftPopupWindow(Context context, List<TalkUser> talkUserList) {
        super(context);
        this.context = context;
        this.talkUserList = talkUserList;
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        setOverlayStatusbar(false);
        initView();
    }

    private void initView() {
        rvType = findViewById(R.id.rvType);
        rvType.setLayoutManager(new LinearLayoutManager(context));
        AtmosphereGiftAdapter atmosphereGiftAdapter = new AtmosphereGiftAdapter(talkUserList);
        rvType.setAdapter(atmosphereGiftAdapter);
        atmosphereGiftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Out-of-range positions are ignored. If no CallBack is set, a tap does nothing and
            // the popup stays open, so setCallBack must be called before the user can pick.
            if (CommonUtils.isListPositionValid(talkUserList, position)) {
                if (callBack != null) {
                    callBack.onItemClick(talkUserList.get(position));
                    dismiss();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_atmosphere_gift_popup);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the TalkUser picked from the list, and is invoked before the popup dismisses
     * itself.
     */
    public interface CallBack {
        void onItemClick(TalkUser talkUser);
    }
}
