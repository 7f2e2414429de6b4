/*
 * Gives typed access to the six child views of the dialog_feedback_error layout, among them a text
 * input and a RecyclerView. Either inflate overload creates the tree and calls bind. bind finds
 * each child in field order and constructs the binding only when all are found, throwing
 * otherwise.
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

public final class DialogFeedbackErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWords;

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

  private DialogFeedbackErrorBinding(@NonNull LinearLayout rootView, @NonNull EditText etWords,
      @NonNull ImageView imgClose, @NonNull RecyclerView rvOptions, @NonNull TextView tvComplete,
      @NonNull TextView tvWordsLimit, @NonNull TextView tvWordsNum) {
    this.rootView = rootView;
    this.etWords = etWords;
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

  @NonNull
  public static DialogFeedbackErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching and makes it return the layout root. Attachment
    // happens below only if asked, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_feedback_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before findViewById; a null breaks out of this block, skipping the
    // rest, so the exception names the first absent view in field order.
    missingId: {
      id = R.id.et_words;
      EditText etWords = rootView.findViewById(id);
      if (etWords == null) {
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

      // All six views were found; the root is cast to LinearLayout here and would throw
      // ClassCastException if it were another type.
      return new DialogFeedbackErrorBinding((LinearLayout) rootView, etWords, imgClose, rvOptions,
          tvComplete, tvWordsLimit, tvWordsNum);
    }
    // getResourceName yields the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
