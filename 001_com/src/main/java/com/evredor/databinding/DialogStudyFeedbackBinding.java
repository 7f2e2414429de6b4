/*
 * Wraps the inflated R.layout.dialog_study_feedback view in an object whose public final fields
 * hold its seven child views, so callers read them directly instead of calling findViewById. Both
 * inflate overloads lead into bind, which resolves the ids in a fixed order and either builds the
 * instance or throws. The root must be a LinearLayout, because bind casts it to one.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogStudyFeedbackBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout for
   * adding to a dialog or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWords;

  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvWordsLimit;

  @NonNull
  public final TextView tvWordsNum;

  /**
   * Private, so an instance is created only by bind, and only after every child view has been
   * found non-null.
   */
  private DialogStudyFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etWords,
      @NonNull ImageView imgCapture, @NonNull ImageView imgClose, @NonNull RecyclerView rvOptions,
      @NonNull TextView tvComplete, @NonNull TextView tvWordsLimit, @NonNull TextView tvWordsNum) {
    this.rootView = rootView;
    this.etWords = etWords;
    this.imgCapture = imgCapture;
    this.imgClose = imgClose;
    this.rvOptions = rvOptions;
    this.tvComplete = tvComplete;
    this.tvWordsLimit = tvWordsLimit;
    this.tvWordsNum = tvWordsNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the view is inflated without parent layout params
   * and is left detached.
   */
  @NonNull
  public static DialogStudyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Attaching is done by
    // hand below, which lets bind receive the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_study_feedback, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id before the null check, so a break leaves id naming the view that was
    // absent. For example, a layout with et_words but no img_capture exits with id equal to
    // R.id.img_capture. The label may share its name with the String local below, because Java
    // keeps labels in a separate namespace.
    missingId: {
      id = R.id.et_words;
      // findViewById is generic, so the cast to EditText happens at this assignment. A view of
      // another type under this id throws ClassCastException here instead of reaching the
      // missing-view path.
      EditText etWords = rootView.findViewById(id);
      if (etWords == null) {
        break missingId;
      }

      id = R.id.img_capture;
      ImageView imgCapture = rootView.findViewById(id);
      if (imgCapture == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = rootView.findViewById(id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_words_limit;
      TextView tvWordsLimit = rootView.findViewById(id);
      if (tvWordsLimit == null) {
        break missingId;
      }

      id = R.id.tv_words_num;
      TextView tvWordsNum = rootView.findViewById(id);
      if (tvWordsNum == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new DialogStudyFeedbackBinding((LinearLayout) rootView, etWords, imgCapture, imgClose,
          rvOptions, tvComplete, tvWordsLimit, tvWordsNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name, for example
    // "com.evredor:id/et_words".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
