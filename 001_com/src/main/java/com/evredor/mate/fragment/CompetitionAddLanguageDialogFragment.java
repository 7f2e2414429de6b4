/*
 * A non-cancelable dialog that collects a language name of up to 12 characters and passes it to a
 * ConfirmListener. Tapping confirm runs checkContent. Empty input shows a toast and leaves the
 * dialog open. Otherwise the text, prefixed for type 2, goes to the listener and the dialog
 * closes. The inner MaxTextLengthFilter enforces the length limit on every edit and shows a toast
 * whenever input is cut short.
 */
package com.evredor.mate.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evredor.R;
import com.evredor.clockin.fragment.BaseDialogFragment;
import com.evredor.databinding.DialogCompetitionAddLanguageBinding;
import com.evredor.view.toast.CustomToast;

public class CompetitionAddLanguageDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private DialogCompetitionAddLanguageBinding binding;
    private ConfirmListener listener;
    /**
     * Starts at 0; only the value 2 changes what the dialog returns.
     */
    private int type;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_confirm:
                checkContent();
                break;
        }
    }

    private void checkContent() {
        String language = binding.etLanguage.getText().toString();
        if (TextUtils.isEmpty(language)) {
            CustomToast.showBlackToast(getString(R.string.input_please));
        } else {
            if (type == 2) {
                // For example, with type 2 and input X, the listener receives the CHI string
                // followed by "·" and then X.
                language = getString(R.string.CHI) + "·" + language;
            }
            if (listener != null) {
                listener.onConfirm(language);
            }
            dismissAllowingStateLoss();
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public static CompetitionAddLanguageDialogFragment newInstance(ConfirmListener listener, int type) {
        CompetitionAddLanguageDialogFragment fragment = new CompetitionAddLanguageDialogFragment();
        fragment.setListener(listener);
        fragment.setType(type);
        return fragment;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogCompetitionAddLanguageBinding.inflate(getLayoutInflater());
        setCancelable(false);
        // Setting this array replaces any filters declared on the field in the layout.
        binding.etLanguage.setFilters(new InputFilter[]{new MaxTextLengthFilter(12)});
        binding.setOnClick(this);
        return binding.getRoot();
    }

    public interface ConfirmListener {
        void onConfirm(String language);
    }

    /**
     * An inner, non-static class, because filter calls the enclosing fragment's getString to build
     * its toast.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left after the edit: the maximum minus what remains of dest once
            // the replaced range is removed. For example, with a maximum of 12, 10 characters in
            // dest, nothing replaced and 5 pasted, keep is 2. That shows the toast and keeps only
            // the first 2 pasted characters.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            if (keep < end - start) {
                CustomToast.showBlackToast(getString(R.string.exceed_xx_characters, String.valueOf(mMaxLength)));
            }
            if (keep <= 0) {
                // Under the InputFilter contract, an empty string rejects the insertion, null
                // accepts the source unchanged, and a subsequence truncates it.
                return "";
            } else if (keep >= end - start) {
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }
}
