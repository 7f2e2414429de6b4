/*
 * Shows a one-item action sheet for complaining about another user and, when that item is tapped,
 * opens ReportActivity carrying the other user's id. Both steps use the context and id kept from
 * construction.
 */
package com.evredor.utils;

import android.content.Context;
import android.content.Intent;

import com.evredor.R;
import com.evredor.activity.ReportActivity;
import com.evredor.view.uilalertview.ActionSheetDialog;

/**
 * 1.投诉
 */
public class ReportHelper {

    private String mOtherId;
    private Context mContext;

    public ReportHelper(Context context, String otherUserId) {
        mContext = context;
        mOtherId = otherUserId;
    }

    public void reportPerson() {
        // The title and the single item both use the complaint string, and the item index passed
        // to onClick is ignored, so a tap always leads to the report screen.
        new ActionSheetDialog(mContext).builder()
                .setTitle(mContext.getString(R.string.complaint))
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(mContext.getString(R.string
                                .complaint),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                goToChooseType();
                            }
                        }).show();
    }

    private void goToChooseType(){
        Intent intent = new Intent(mContext, ReportActivity.class);
        intent.putExtra("otherUserId", mOtherId);
        mContext.startActivity(intent);
    }
}
