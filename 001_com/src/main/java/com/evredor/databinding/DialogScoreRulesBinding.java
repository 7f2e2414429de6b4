/*
 * Binds the close image and the rule image of the dialog_score_rules layout, whose root is a
 * LinearLayout. inflate builds the view tree, optionally attaches it, and calls bind, which looks
 * up img_close then img_rule and throws with the missing ID's name instead of returning a holder
 * with a null field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogScoreRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgRule;

  private DialogScoreRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgRule) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgRule = imgRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens through addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_score_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreRulesBinding bind(@NonNull View rootView) {
    int id;
    // If img_close exists but img_rule does not, id holds R.id.img_rule at the break, so that ID's
    // name appears in the exception.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_rule;
      ImageView imgRule = rootView.findViewById(id);
      if (imgRule == null) {
        break missingId;
      }

      return new DialogScoreRulesBinding((LinearLayout) rootView, imgClose, imgRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
