/*
 * Wraps item_select_level: a LinearLayout root with a plain View, imgDivider, a ConstraintLayout,
 * llContent, and four TextViews: tvDesc, tvLevel, tvLevelTag and tvTitle. inflate builds the tree,
 * and bind looks up the six ids in field order, throwing a NullPointerException that names the
 * first missing one. The root is a LinearLayout even though a ConstraintLayout sits inside it as
 * llContent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemSelectLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View rather than ImageView, so a view of any class under this id satisfies the
   * lookup.
   */
  @NonNull
  public final View imgDivider;

  /**
   * The lookup assigns to ConstraintLayout, so the view under this id must be a ConstraintLayout
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelTag;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectLevelBinding(@NonNull LinearLayout rootView, @NonNull View imgDivider,
      @NonNull ConstraintLayout llContent, @NonNull TextView tvDesc, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDivider = imgDivider;
    this.llContent = llContent;
    this.tvDesc = tvDesc;
    this.tvLevel = tvLevel;
    this.tvLevelTag = tvLevelTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only if requested, so bind receives the item root. Attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLevelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With six lookups in sequence, a layout missing both tvLevel and tvTitle reports only
    // tvLevel, since it is checked first.
    missingId: {
      id = R.id.imgDivider;
      View imgDivider = rootView.findViewById(id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelTag;
      TextView tvLevelTag = rootView.findViewById(id);
      if (tvLevelTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child was found; the bound view itself must be a LinearLayout for this cast.
      return new ItemSelectLevelBinding((LinearLayout) rootView, imgDivider, llContent, tvDesc,
          tvLevel, tvLevelTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
