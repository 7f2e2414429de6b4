/*
 * Shows a non-cancelable code-entry dialog that either turns the mode on or turns it off, chosen
 * by the "EenagerModeStatus" preference read when the view is created. When the mode is off, the
 * user types a code, taps next, types it again, and confirm succeeds only if both entries match;
 * the code then goes to onOpenEenagerModel, while back returns to the first step with the first
 * entry restored. When the mode is on, a single entry is compared with the stored
 * "EenagerModeStatusPassword" preference, and a match calls onCloseEenagerModel. Each success, and
 * the close icon through onExit, reports to ConfirmListener and then dismisses the dialog.
 */
package com.evredor.profile.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.clockin.fragment.BaseDialogFragment;
import com.evredor.utils.PreferenceUtil;
import com.evredor.view.toast.CustomToast;

public class EenagerModeInputDialogFragment extends BaseDialogFragment {
  /**
   * Receives the outcome; it may be null, and every call site checks for that.
   */
  private ConfirmListener listener;
  /**
   * Holds the first entry between the two setup steps; back clears it.
   */
  private               String   oldPassword;
  private Typeface typeface;
  private Typeface typefaceTitle;

  public EenagerModeInputDialogFragment() {
    // Empty constructor is required for DialogFragment
    // Make sure not to add arguments to the constructor
    // Use `newInstance` instead as shown below.
  }

  /**
   * The listener lives only in this instance's field, so a fragment the system rebuilds through
   * the empty constructor starts without one, which the null checks tolerate.
   */
  public static EenagerModeInputDialogFragment newInstance(ConfirmListener listener) {
    EenagerModeInputDialogFragment frag = new EenagerModeInputDialogFragment();
    frag.setListener(listener);
    return frag;
  }

  public void setListener(ConfirmListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int style = STYLE_NO_TITLE;
    int theme = android.R.style.Theme_Holo_Light_Dialog_MinWidth;
    setStyle(style, theme);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    View view = inflater.inflate(R.layout.dialog_eenager_model_input_layout, container, false);
    // Back presses and outside taps do nothing, so the dialog closes only through the handlers
    // below.
    setCancelable(false);
    // Fonts are loaded from app assets each time the view is created: the black face for the title
    // and buttons, the regular face for body text.
    typefaceTitle = Typeface.createFromAsset(getLifecycleActivity().getAssets(), "AlibabaPuHuiTi_Black.ttf");
    typeface = Typeface.createFromAsset(getLifecycleActivity().getAssets(), "Alibaba_Regular.ttf");

    // Read once; every handler captures this value, so the flow chosen when the dialog opens stays
    // fixed for its lifetime.
    boolean status = PreferenceUtil.getBoolean("EenagerModeStatus", false);  // false：未开启，true：已开启

    EditText etInput = view.findViewById(R.id.mCodeInputView);
    TextView tvNext = view.findViewById(R.id.tv_next);
    TextView tvConfirm = view.findViewById(R.id.tv_confirm);
    TextView tvTitle = view.findViewById(R.id.tv_title);
    TextView tvContent = view.findViewById(R.id.tv_content);
    TextView tvBack = view.findViewById(R.id.tv_back);
    ImageView imgClose = view.findViewById(R.id.img_close);

    tvTitle.setTypeface(typefaceTitle);
    tvContent.setTypeface(typeface);
    tvBack.setTypeface(typeface);
    tvConfirm.setTypeface(typefaceTitle);
    tvNext.setTypeface(typefaceTitle);

    // Only the title and prompt change for the closing flow; the layout's default texts serve the
    // setup flow.
    if (status) {
      tvTitle.setText(R.string.close_eenager_model);
      tvContent.setText(R.string.please_input_current_password);
    }

    etInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Fewer than 4 characters disables whichever of next or confirm is visible, and 4 or more
        // enables it; for example "123" stays disabled and "1234" enables. Checking visibility
        // makes the watcher follow the current step.
        if (s.toString().length() < 4) {
          if (tvNext.getVisibility() == View.VISIBLE) {
            tvNext.setBackgroundResource(R.drawable.icon_eenager_btn_unselected);
            tvNext.setEnabled(false);
          } else {
            tvConfirm.setBackgroundResource(R.drawable.icon_eenager_btn_unselected);
            tvConfirm.setEnabled(false);
          }
        } else {
          if (tvNext.getVisibility() == View.VISIBLE) {
            tvNext.setBackgroundResource(R.drawable.icon_eenager_btn_selected);
            tvNext.setEnabled(true);
          } else {
            tvConfirm.setBackgroundResource(R.drawable.icon_eenager_btn_selected);
            tvConfirm.setEnabled(true);
          }
        }
      }
    });

    tvNext.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (status) {
          // The trimmed entry must equal the stored code; a mismatch shows a toast and leaves the
          // dialog open for another try.
          if (checkPassword(etInput.getText().toString().trim())) {
            if (listener != null) {
              listener.onCloseEenagerModel();
            }
            dismissAllowingStateLoss();
          } else {
            CustomToast.showBlackToast(getResources().getString(R.string.rest_code_200004));
          }
        } else {
          // First setup step: keep the entry, swap next for confirm and back, then clear the
          // field. Next is hidden before the text is cleared, so the watcher fired by setText("")
          // disables confirm rather than next.
          oldPassword = etInput.getText().toString().trim();
          tvNext.setVisibility(View.GONE);
          tvConfirm.setVisibility(View.VISIBLE);
          tvBack.setVisibility(View.VISIBLE);
          etInput.setText("");
          tvContent.setText(R.string.input_new_again);
        }
      }
    });

    tvBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        tvNext.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.GONE);
        tvBack.setVisibility(View.GONE);
        // Restoring the text fires the watcher, which now sees next as visible and re-enables it
        // when the entry has at least 4 characters; the stored copy is cleared afterward.
        etInput.setText(oldPassword);
        tvContent.setText(R.string.set_eenager_model_password_tips);
        oldPassword = "";
      }
    });

    tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Needs a non-empty first entry equal to the trimmed second one; for example "1234" then
        // "1234" opens the mode, while "1234" then "1243" shows a toast and stays on this step.
        if (!TextUtils.isEmpty(oldPassword) && TextUtils.equals(oldPassword, etInput.getText().toString().trim())) {
          if (listener != null) {
            listener.onOpenEenagerModel(etInput.getText().toString().trim());
          }
          dismissAllowingStateLoss();
        } else {
          CustomToast.showBlackToast(getResources().getString(R.string.error_user_200013));
        }
      }
    });

    imgClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onExit();
        }
        dismissAllowingStateLoss();
      }
    });

    // Deferred by 200 ms because the view returned here is not yet attached to the dialog window,
    // so focus and the soft-keyboard request run later.
    etInput.postDelayed(() -> {
      etInput.requestFocus();
      InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputManager != null) {
        inputManager.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
      }
    }, 200);
    return view;
  }

  /**
   * Compares against the code stored under "EenagerModeStatusPassword"; TextUtils.equals also
   * treats two nulls as equal.
   */
  private boolean checkPassword(String currentPwd) {
    if (TextUtils.equals(PreferenceUtil.getString("EenagerModeStatusPassword", ""), currentPwd)) {
      return true;
    } else {
      return false;
    }
  }


  /**
   * This dialog only reads the stored code; saving the code passed to onOpenEenagerModel and
   * flipping the status preference are left to the implementer.
   */
  public interface ConfirmListener {
    void onOpenEenagerModel(String passwd);

    void onCloseEenagerModel();

    void onExit();
  }
}
