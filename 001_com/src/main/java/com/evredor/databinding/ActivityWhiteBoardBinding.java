/*
 * Binds the activity_white_board layout under a ConstraintLayout root: two text inputs, two views
 * kept as plain View, two text views and an included title bar. inflate builds the tree and hands
 * it to bind. bind looks up the ids in order and wraps the title bar's subtree in its own binding.
 * It throws naming the first id that is absent; otherwise it returns a binding holding every view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * 白板界面
 */
public final class ActivityWhiteBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  /**
   * Kept as plain View, so any view type in the layout satisfies this field and no cast can fail
   * on it; the same holds for imgTitle.
   */
  @NonNull
  public final View imgContentTitle;

  @NonNull
  public final View imgTitle;

  /**
   * Nested binding of the included title bar, found by id title; its children are reached through
   * it.
   */
  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvWordLimit;

  @NonNull
  public final TextView tvWordNum;

  /**
   * Private: only bind builds instances, after each lookup has returned a view.
   */
  private ActivityWhiteBoardBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull View imgContentTitle, @NonNull View imgTitle,
      @NonNull IncludeTitleBarBinding title, @NonNull TextView tvWordLimit,
      @NonNull TextView tvWordNum) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.imgContentTitle = imgContentTitle;
    this.imgTitle = imgTitle;
    this.title = title;
    this.tvWordLimit = tvWordLimit;
    this.tvWordNum = tvWordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The view is attached solely by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_white_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgContentTitle;
      View imgContentTitle = rootView.findViewById(id);
      if (imgContentTitle == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      View imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.title;
      // Read as a plain View since it roots an included layout. It is wrapped in
      // IncludeTitleBarBinding before tvWordLimit and tvWordNum are looked up.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      id = R.id.tvWordLimit;
      TextView tvWordLimit = rootView.findViewById(id);
      if (tvWordLimit == null) {
        break missingId;
      }

      id = R.id.tvWordNum;
      TextView tvWordNum = rootView.findViewById(id);
      if (tvWordNum == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root is applied here, only after every lookup succeeded.
      return new ActivityWhiteBoardBinding((ConstraintLayout) rootView, etContent, etTitle,
          imgContentTitle, imgTitle, binding_title, tvWordLimit, tvWordNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
