/*
 * Wraps the layout_quit_exam layout, a LinearLayout root holding three text views found by ID, so
 * callers can reach tvContinue, tvExit and tvTitle as fields. Inflating the layout and binding an
 * existing view both go through bind, which throws if any of the three IDs is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutQuitExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  private LayoutQuitExamBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContinue,
      @NonNull TextView tvExit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContinue = tvContinue;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuitExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuitExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so bind always receives the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_quit_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuitExamBinding bind(@NonNull View rootView) {
    // Left holding the ID whose lookup returned null when the labelled block is exited early.
    int id;
    missingId: {
      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutQuitExamBinding((LinearLayout) rootView, tvContinue, tvExit, tvTitle);
    }
    // Converts the failing integer ID to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
