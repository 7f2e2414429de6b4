/*
 * Shows a popup of actions for one team member, placed below its anchor and centred horizontally.
 * Change is always offered, and remove is offered only when the member's remove flag is 1. Each
 * action calls the optional callback and then dismisses the popup.
 */
package com.evredor.contest.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.contest.model.TeamMember;

import razerdp.basepopup.BasePopupWindow;

/**
 *  队员操作
 */
public class TeamOptionWindow extends BasePopupWindow {
    private TextView tvChange, tvRemove;

    private Context context;
    private TeamMember member;
    private Callback callback;

    public interface Callback{
        void onChangeClick();
        void onRemoveClick();
    }

    public TeamOptionWindow(Context context, TeamMember member) {
        super(context);
        this.context = context;
        this.member = member;
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setOverlayStatusbar(true);

        initView();
        updateView();
    }

    @Override
    public View onCreateContentView() {
        // The two TextViews that initView looks up come from this layout.
        return createPopupById(R.layout.layout_team_option);
    }

    private void initView(){
        tvChange = findViewById(R.id.tvChange);
        tvRemove = findViewById(R.id.tvRemove);
    }

    private void updateView(){
        // A remove flag of 1 shows the remove option, and any other value hides it without leaving
        // space.
        tvRemove.setVisibility(member.getRemoveFlag() == 1 ? View.VISIBLE : View.GONE);
        tvChange.setOnClickListener(v->{
            // The callback is read at click time, so setCallback may be called after construction.
            if(callback != null){
                callback.onChangeClick();
            }
            dismiss();
        });
        tvRemove.setOnClickListener(v->{
            if(callback != null){
                callback.onRemoveClick();
            }
            dismiss();
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
