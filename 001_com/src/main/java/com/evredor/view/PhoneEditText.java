/*
 * Reformats a phone-type input after every change by stripping spaces and putting them back after
 * the third and seventh digit. getPhoneText strips the spaces again to give the bare digits.
 */
package com.evredor.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number input shown in groups of 3-4-4 digits ("138 0000 0000"); getPhoneText gives the
 * digits without the spaces.
 */
public class PhoneEditText extends AppCompatEditText {

    /**
     * This is true while the watcher rewrites the text, so the change it causes is not formatted a
     * second time.
     */
    private boolean formatting;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String digits = s.toString().replace(" ", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Spaces go before digit indices 3 and 7, so "13800000000" becomes "138 0000
                    // 0000". Longer input is not cut, and digits after the eleventh stay in the
                    // last group.
                    if (i == 3 || i == 7) {
                        sb.append(' ');
                    }
                    sb.append(digits.charAt(i));
                }
                // The text is rewritten only when the result differs, which also stops the cycle
                // once the text is already formatted.
                if (!sb.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), sb);
                    formatting = false;
                }
            }
        });
    }

    public String getPhoneText() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
