/*
 * Shows a dialog that asks the user to confirm their competition registration details: name,
 * nickname, ID number, school, major and teacher. Callers build it with newInstance, which stores
 * each value in a plain field through the setters. onCreateView then copies those fields into the
 * data binding. The close and back-to-edit buttons only dismiss the dialog. The confirm button
 * calls ConfirmListener.onConfirm and then dismisses. The values live only in fields, not in the
 * fragment arguments.
 */
package com.evredor.mate.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evredor.R;
import com.evredor.clockin.fragment.BaseDialogFragment;
import com.evredor.databinding.DialogCheckApplyCompetitionInfoBinding;

public class CheckCompetitionInfoDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private DialogCheckApplyCompetitionInfoBinding binding;
    private ConfirmListener listener;
    private String nickName;
    private String name;
    private String idCard;
    private String school;
    private String major;
    private String teacher;
    /**
     * Defaults to 1, which selects the first ID-card title label; any other value selects the
     * second label.
     */
    private int type = 1;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with other ids fall through the switch and are ignored.
        switch (v.getId()) {
            case R.id.img_close:
            case R.id.tv_back_to_edit:
                // The allowing-state-loss variant lets the dismissal go ahead even after the host
                // has saved its instance state, instead of throwing.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_confirm_apply:
                // The listener is optional; with no listener, confirm still dismisses the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Every value is applied through the setters before the fragment is shown, because
     * onCreateView reads the fields only once, when the view is built.
     */
    public static CheckCompetitionInfoDialogFragment newInstance(String name, String nickName, String idCard, String school,
                                                                 String major, String teacher, int type, ConfirmListener listener) {
        CheckCompetitionInfoDialogFragment fragment = new CheckCompetitionInfoDialogFragment();
        fragment.setListener(listener);
        fragment.setName(name);
        fragment.setNickName(nickName);
        fragment.setIdCard(idCard);
        fragment.setSchool(school);
        fragment.setMajor(major);
        fragment.setTeacher(teacher);
        fragment.setType(type);
        return fragment;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, or it has no effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background means only the inflated layout's own background is
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogCheckApplyCompetitionInfoBinding.inflate(getLayoutInflater());
        // With cancelable off, the back key and outside touches do nothing, so the dialog closes
        // only through its buttons.
        setCancelable(false);
        binding.setName(name);
        binding.setNickName(nickName);
        binding.setIdCard(idCard);
        binding.setShcool(school);
        binding.setMajor(major);
        // An empty or null teacher is shown as the No_result string instead of a blank.
        binding.setTeacher(TextUtils.isEmpty(teacher) ? getString(R.string.No_result) : teacher);
        binding.setOnClick(this);
        // The tips3 text is wrapped in a pink font tag and placed into the tips2 format
        // placeholder; Html.fromHtml then renders that part in colour.
        String format = getContext().getString(R.string.tv_competition_dialog_tips2, "<font color='#F94F76'>" + getContext().getString(R.string.tv_competition_dialog_tips3) + "</font>");
        binding.tvTips2.setText(Html.fromHtml(format));
        if (type == 1) {
            binding.titleCardType.setText(R.string.title_input_id_card_no_dot);
        } else {
            binding.titleCardType.setText(R.string.title_input_id_card2_no_dot);
        }
        return binding.getRoot();
    }

    /**
     * Callback fired once, before the dismissal, when the user confirms.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
