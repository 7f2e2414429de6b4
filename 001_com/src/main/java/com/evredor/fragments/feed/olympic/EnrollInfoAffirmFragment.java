package com.evredor.fragments.feed.olympic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.evredor.R;
import com.evredor.bean.feed.OlympicInfoBean;
import com.evredor.databinding.FragmentEnrollInfoAffirmBinding;
import com.evredor.utils.ClickCheckUtils;

/**
 * Dialog repeating the olympic enrolment form for a last check: cancel goes back to editing,
 * confirm hands over to the host's CallBack, which submits.
 */
public class EnrollInfoAffirmFragment extends DialogFragment {

    /**
     * Lets the host run the submission after the user confirms.
     */
    public interface CallBack {
        void onConfirmClick();
    }

    private OlympicInfoBean info;
    private CallBack callBack;

    /**
     * The form is held in a field, so the dialog is meant to live only while the enrol screen
     * shows it.
     */
    public static EnrollInfoAffirmFragment newInstance(OlympicInfoBean info) {
        EnrollInfoAffirmFragment fragment = new EnrollInfoAffirmFragment();
        fragment.info = info;
        return fragment;
    }

    /**
     * The callback is not kept across recreation, so it must be set again on each new instance.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentEnrollInfoAffirmBinding binding = FragmentEnrollInfoAffirmBinding.inflate(inflater, container, false);
        // After the system recreates the dialog, info is null because it is not in the arguments,
        // and these labels keep their layout text.
        if (info != null) {
            binding.tvName.setText(info.getName());
            binding.tvSchool.setText(info.getSchoolName());
            binding.tvClass.setText(info.getClassName());
            binding.tvPhone.setText(info.getPhone());
            binding.tvLanguage.setText(info.getLanguage());
            binding.tvGrade.setText(info.getGrade());
            binding.tvProject.setText(info.getProject());
            binding.tvTeacher.setText(info.getTeacher());
        }
        binding.tvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.tvConfirm.setOnClickListener(v -> {
            // A second confirm within 500 ms is ignored, so the host is not asked to submit twice.
            if (ClickCheckUtils.isFastClick(500)) return;
            // Dismissing with state loss allowed works even after the host has saved its state;
            // the dialog closes before the host is called.
            dismissAllowingStateLoss();
            if (callBack != null) {
                callBack.onConfirmClick();
            }
        });
        return binding.getRoot();
    }
}
