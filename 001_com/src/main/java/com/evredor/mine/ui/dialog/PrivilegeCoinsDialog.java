/*
 * Shows a bottom sheet with a fixed dp450 height and a receive button, listing PrivilegeCoinsItem
 * records through PrivilegeCoinsAdapter in a RecyclerView. Tapping receive calls
 * CallBack.onCompleted, if one is set, and closes the dialog. Touching outside also cancels it.
 */
package com.evredor.mine.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogPrivilegeCoinsBinding;
import com.evredor.mine.model.PrivilegeCoinsItem;
import com.evredor.mine.ui.adapter.PrivilegeCoinsAdapter;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

public class PrivilegeCoinsDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private DialogPrivilegeCoinsBinding binding;
    /**
     * The constructor stores this list, and initView passes it as is to the adapter's constructor.
     */
    private List<PrivilegeCoinsItem> showCoinRecordList;
    private PrivilegeCoinsAdapter adapter;
    private CallBack callBack;

    public PrivilegeCoinsDialog(@NonNull Context context, List<PrivilegeCoinsItem> showCoinRecordList) {
        super(context, R.style.dialog_alpha);

        binding = DialogPrivilegeCoinsBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        Window window = getWindow();
        // All setup after this line is skipped when there is no window, including storing the list
        // and building the adapter.
        if (window == null) return;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = context.getResources().getDimensionPixelOffset(R.dimen.dp450);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_fragment_anim);
        setCanceledOnTouchOutside(true);

        this.context = context;
        this.showCoinRecordList = showCoinRecordList;

        initView();
    }

    private void initView() {
        binding.tvReceive.setTypeface(KuyuApplication.normalTypeface);
        binding.tvReceive.setOnClickListener(this);

        // RecyclerView lays out no rows until a layout manager is set. A LinearLayoutManager built
        // from a context alone arranges them vertically.
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PrivilegeCoinsAdapter(showCoinRecordList);
        binding.rvList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvReceive:
                // Unlike the daily and study dialogs, this one has no enableReceive check, so any
                // receive tap that passes the fast-click guard reports completion.
                if (callBack != null) callBack.onCompleted();
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void onCompleted();
    }
}
