/*
 * Shows a modal, full-width card that compares the sns account (the "current" side) with the
 * account bound to a phone number, and lets the user confirm or skip merging them. The constructor
 * stores all display values, binds the views in initView, then fills them in updateView, so the
 * card is complete before show is called. The isSelectPhoneUser flag decides which side is
 * labelled as closing in red and which is labelled as kept in black. Confirming calls the CallBack
 * and then dismisses; skipping only dismisses.
 */
package com.evredor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @Description 账号合并
 */
public class AccountMergeDialog extends Dialog implements View.OnClickListener{
    /**
     * Used for resource lookups, colours and image loading in updateView.
     */
    private Context context;

    private TextView tvComplete, tvSkip;
    private CircleImageView imgCurrentAvatar, imgOtherAvatar;
    private TextView tvCurrentName, tvOtherName;
    private TextView tvCurrentId, tvOtherId;
    private TextView tvCurrentDetail, tvOtherDetail;

    /**
     * Copied unchanged from the constructor and read only once, by updateView.
     */
    private String snsUserName, snsUserPhoto, snsUserTalkmateId;
    private String phoneUserName, phoneUserPhoto, phoneUserTalkmateId, phoneNumber;

    // true：保留手机号账号，关闭当前账号；false：保留当前账号，关闭手机号账号
    private boolean isSelectPhoneUser;
    /**
     * Only the complete button calls this; the skip button and a back-key cancel close the dialog
     * without notifying it.
     */
    private CallBack callBack;

    public AccountMergeDialog(Context context,
                              String snsUserName, String snsUserPhoto, String snsUserTalkmateId,
                              String phoneUserName, String phoneUserPhoto, String phoneUserTalkmateId,
                              String phoneNumber, boolean isSelectPhoneUser,
                              CallBack callBack) {
        super(context, R.style.dialog_alpha);
        setContentView(R.layout.dialog_account_merge);
        // Window attributes are changed after setContentView so the dialog spans the full screen
        // width and is only as tall as its content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Only taps outside are ignored; setCancelable is left unchanged, so the back key can
        // still cancel the dialog without running the callback.
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.callBack = callBack;
        this.snsUserName = snsUserName;
        this.snsUserPhoto = snsUserPhoto;
        this.snsUserTalkmateId = snsUserTalkmateId;
        this.phoneUserName = phoneUserName;
        this.phoneUserPhoto = phoneUserPhoto;
        this.phoneUserTalkmateId = phoneUserTalkmateId;
        this.phoneNumber = phoneNumber;
        this.isSelectPhoneUser = isSelectPhoneUser;
        // initView must run first, because updateView writes into the view fields it assigns.
        initView();
        updateView();
    }

    private void initView() {
        tvComplete = findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(this);
        tvSkip = findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(this);
        imgCurrentAvatar = findViewById(R.id.img_current_avatar);
        imgOtherAvatar = findViewById(R.id.img_other_avatar);
        tvCurrentName = findViewById(R.id.tv_current_name);
        tvOtherName = findViewById(R.id.tv_other_name);
        tvCurrentId = findViewById(R.id.tv_current_id);
        tvOtherId = findViewById(R.id.tv_other_id);
        tvCurrentDetail = findViewById(R.id.tv_current_detail);
        tvOtherDetail = findViewById(R.id.tv_other_detail);
    }

    private void updateView() {
        ImageLoader.show(context, snsUserPhoto, imgCurrentAvatar, false);
        ImageLoader.show(context, phoneUserPhoto, imgOtherAvatar, false);
        tvCurrentName.setText(snsUserName);
        tvOtherName.setText(phoneUserName);
        // Each ID line uses the same format resource, with the account's ID filling its single
        // placeholder.
        tvCurrentId.setText(String.format(context.getResources().getString(R.string.talkmate_id_xx), snsUserTalkmateId));
        tvOtherId.setText(String.format(context.getResources().getString(R.string.talkmate_id_xx), phoneUserTalkmateId));

        // For example, with true the current card shows the closing text in red and the other card
        // shows the keep message with phoneNumber filled in; with false the two cards swap roles.
        if (isSelectPhoneUser) {
            tvCurrentDetail.setText(context.getResources().getString(R.string.account_close_soon));
            tvCurrentDetail.setTextColor(ContextCompat.getColor(context, R.color.color_ff3b30));
            tvOtherDetail.setText(String.format(context.getResources().getString(R.string.merge_keep_phone_xx), phoneNumber));
            tvOtherDetail.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            tvOtherDetail.setText(context.getResources().getString(R.string.account_close_soon));
            tvOtherDetail.setTextColor(ContextCompat.getColor(context, R.color.color_ff3b30));
            tvCurrentDetail.setText(String.format(context.getResources().getString(R.string.merge_keep_sns_xx), phoneNumber));
            tvCurrentDetail.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    @Override
    public void show() {
        // The animation and gravity are set on every show, before super.show, so the first display
        // already uses them.
        getWindow().setWindowAnimations(R.style.dialogWindowsAnim);
        getWindow().setGravity(Gravity.CENTER);
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_complete:
                // The callback runs while the dialog is still showing, and the dialog is dismissed
                // only after it returns.
                callBack.onCompeleted();
                dismiss();
                break;
            case R.id.tv_skip:
                dismiss();
                break;
        }
    }

    public interface CallBack{
        void onCompeleted();
    }
}
