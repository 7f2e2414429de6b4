/*
 * Binds the layout item_label_list, a ConstraintLayout root holding eleven LabelView children.
 * bind first takes the root as cslRoot, then looks up label1, label10, label11 and label2 through
 * label9, in that order. The first absent label is reported by name in a NullPointerException. The
 * labels are separate final fields rather than an array, so code that walks all of them must name
 * each one.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.freeTalk.ui.view.LabelView;

public final class ItemLabelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot returns, since bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout cslRoot;

  @NonNull
  public final LabelView label1;

  @NonNull
  public final LabelView label10;

  @NonNull
  public final LabelView label11;

  @NonNull
  public final LabelView label2;

  @NonNull
  public final LabelView label3;

  @NonNull
  public final LabelView label4;

  @NonNull
  public final LabelView label5;

  @NonNull
  public final LabelView label6;

  @NonNull
  public final LabelView label7;

  @NonNull
  public final LabelView label8;

  @NonNull
  public final LabelView label9;

  private ItemLabelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslRoot, @NonNull LabelView label1, @NonNull LabelView label10,
      @NonNull LabelView label11, @NonNull LabelView label2, @NonNull LabelView label3,
      @NonNull LabelView label4, @NonNull LabelView label5, @NonNull LabelView label6,
      @NonNull LabelView label7, @NonNull LabelView label8, @NonNull LabelView label9) {
    this.rootView = rootView;
    this.cslRoot = cslRoot;
    this.label1 = label1;
    this.label10 = label10;
    this.label11 = label11;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for layout params. The root is added to the parent only
    // when attachToParent is true, so that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, while id is still unassigned. A root of the wrong type
      // therefore throws ClassCastException, which carries no view name.
      ConstraintLayout cslRoot = (ConstraintLayout) rootView;

      id = R.id.label1;
      LabelView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      // The order is label1, label10, label11, then label2 to label9. So if both label3 and
      // label10 are missing, the message names label10, because it is tried first.
      id = R.id.label10;
      LabelView label10 = rootView.findViewById(id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      LabelView label11 = rootView.findViewById(id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label2;
      LabelView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      LabelView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      LabelView label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      LabelView label5 = rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      LabelView label6 = rootView.findViewById(id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      LabelView label7 = rootView.findViewById(id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      LabelView label8 = rootView.findViewById(id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      LabelView label9 = rootView.findViewById(id);
      if (label9 == null) {
        break missingId;
      }

      return new ItemLabelListBinding((ConstraintLayout) rootView, cslRoot, label1, label10,
          label11, label2, label3, label4, label5, label6, label7, label8, label9);
    }
    // id holds the last ID tried, which is the first label found missing in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
