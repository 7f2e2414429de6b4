/*
 * Binds the layout_sign_reading_tip tree, whose root is the custom SignReadingTipLayout holding
 * three TextViews. inflate builds the tree and passes it to bind. bind uses the root itself for
 * signReadingTipLayout, looks up tvNext, tvTip and tvTranslation in that order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.sign.ui.view.SignReadingTipLayout;

public final class LayoutSignReadingTipBinding implements ViewBinding {
  @NonNull
  private final SignReadingTipLayout rootView;

  /**
   * This is the same instance as rootView, which getRoot also returns, because bind assigns both
   * from one cast of the root.
   */
  @NonNull
  public final SignReadingTipLayout signReadingTipLayout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTranslation;

  private LayoutSignReadingTipBinding(@NonNull SignReadingTipLayout rootView,
      @NonNull SignReadingTipLayout signReadingTipLayout, @NonNull TextView tvNext,
      @NonNull TextView tvTip, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.signReadingTipLayout = signReadingTipLayout;
    this.tvNext = tvNext;
    this.tvTip = tvTip;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public SignReadingTipLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignReadingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignReadingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies layout params only; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_sign_reading_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignReadingTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a SignReadingTipLayout therefore
      // throws ClassCastException even when all three text views exist.
      SignReadingTipLayout signReadingTipLayout = (SignReadingTipLayout) rootView;

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = rootView.findViewById(id);
      if (tvTranslation == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both constructor arguments end
      // up pointing to the same SignReadingTipLayout.
      return new LayoutSignReadingTipBinding((SignReadingTipLayout) rootView, signReadingTipLayout,
          tvNext, tvTip, tvTranslation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
