/*
 * Non-cancelable dialog fragment with two actions. tvCancel reports onCancel and tvComplete
 * reports onQuickExperience through an optional CallBack, each after the dialog is dismissed.
 * Clicks arrive through data binding (binding.setOnClick). show is overridden to add the fragment
 * with commitAllowingStateLoss, so it can be shown even after the host's state has been saved.
 */
package com.evredor.home.ui.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evredor.R;
import com.evredor.databinding.FragmentReceiveMemberBinding;
import com.evredor.utils.ClickCheckUtils;

public class ReceiveMemberFragment extends DialogFragment implements View.OnClickListener {

    private FragmentReceiveMemberBinding binding;
    private CallBack callBack;

    public static ReceiveMemberFragment newInstance() {
        ReceiveMemberFragment fragment = new ReceiveMemberFragment();
        // setCancelable(false) blocks dismissal by the back key and by touches outside, so the
        // user closes it through onClick.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment reads the style when it builds its dialog, before onCreateView, so it
        // must be set in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // requestFeature must be called before content is set on the window. DialogFragment
            // sets the returned view as content only after onCreateView, so the call is still
            // allowed here.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
        binding = FragmentReceiveMemberBinding.inflate(getLayoutInflater());
        initView();

        return binding.getRoot();
    }

    public void initView() {
        binding.tvCancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvCancel.getPaint().setAntiAlias(true);
        binding.setOnClick(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // Every click that gets past the fast-click check dismisses the dialog, even for ids not
        // handled in the switch. The callback runs after dismiss.
        dismiss();
        switch (v.getId()) {
            case R.id.tvCancel:
                if (callBack != null) {
                    callBack.onCancel();
                }
                break;
            case R.id.tvComplete:
                if (callBack != null) {
                    callBack.onQuickExperience();
                }
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void show(FragmentManager fragmentManager,String tag){
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this,tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Both methods are optional for the host: with no callback set, either button only closes the
     * dialog.
     */
    public interface CallBack {
        void onQuickExperience();

        void onCancel();
    }
}
