/*
 * Shows a full-width bottom sheet for the daily coin reward described by a DailyPrizeItem: the
 * coin count, an optional original count with its line view, a member badge, and a receive button
 * whose label follows item.enableReceive(). The constructor sizes the window, stores the item and
 * the user from KuyuApplication.getUser_2(), and then fills the views. All clicks go through one
 * onClick, which either reports to the CallBack set with setCallBack or opens the member product
 * screen, and every handled click closes the dialog.
 */
package com.evredor.mine.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogDailyCoinsBinding;
import com.evredor.mine.model.DailyPrizeItem;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.ClickCheckUtils;

public class DailyCoinsDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private DialogDailyCoinsBinding binding;
    private DailyPrizeItem item;
    private CallBack callBack;
    private User user;

    public DailyCoinsDialog(@NonNull Context context, DailyPrizeItem item) {
        super(context, R.style.dialog_alpha);
        binding = DialogDailyCoinsBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        Window window = getWindow();
        // Everything after this return runs only when the dialog has a window, including storing
        // item and user and calling initView.
        if (window == null) return;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = context.getResources().getDimensionPixelOffset(R.dimen.dp338);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_fragment_anim);
        setCanceledOnTouchOutside(true);

        this.context = context;
        this.item = item;
        // The user is read once here, so the badge set in initView does not follow membership
        // changes while the dialog is open.
        user = KuyuApplication.getUser_2();

        initView();
    }

    private void initView() {
        binding.tvOriginalCoin.setTypeface(KuyuApplication.normalTypeface);
        binding.tvCoinNum.setTypeface(KuyuApplication.boldTypeface);
        binding.tvCoin.setTypeface(KuyuApplication.boldTypeface);
        binding.tvReceive.setTypeface(KuyuApplication.normalTypeface);

        binding.imgMemberSign.setOnClickListener(this);
        binding.imgDesc.setOnClickListener(this);
        binding.tvReceive.setOnClickListener(this);

        // isMemberValid is called on this user, so getUser_2 must not return null when the dialog
        // is built.
        binding.imgMemberSign.setImageResource(user.isMemberValid() ? R.drawable.icon_member_active : R.drawable.icon_member_inactive);

        // TextUtils.isEmpty treats null and "" alike, and either one hides both the original count
        // and its line. The text is still set below in both cases.
        if(TextUtils.isEmpty(item.getDisabledShowCoinCount())) {
            binding.tvOriginalCoin.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        } else {
            binding.tvOriginalCoin.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
        }

        binding.tvOriginalCoin.setText(item.getDisabledShowCoinCount());
        binding.tvCoinNum.setText(item.getShowCoinCount());

        if(item.enableReceive()) {
            binding.tvReceive.setText(context.getResources().getString(R.string.receive_coins));
        } else {
            binding.tvReceive.setText(context.getResources().getString(R.string.daily_already_received));
        }
    }

    @Override
    public void onClick(View v) {
        // A click that isFastClick(500) flags is ignored entirely, with no callback and no
        // dismiss.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.tvReceive:
                // For an item that can no longer be received, the button only closes the dialog.
                // onCompleted fires only for a receivable item that has a callback set.
                if(item.enableReceive()) {
                    if (callBack != null) callBack.onCompleted();
                }
                dismiss();
                break;
            case R.id.imgDesc:
                if(callBack != null) callBack.onViewDescClick();
                dismiss();
                break;
            case R.id.imgMemberSign:
                MemberProductActivity.newInstance(context);
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCompleted();
        void onViewDescClick();
    }
}
