/*
 * Binds the layout_smart_revision_footer tree, a FrameLayout root holding the single TextView
 * tvFormNum. inflate builds the tree and passes it to bind. bind returns the typed holder or
 * throws a NullPointerException naming tvFormNum when that view cannot be found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * Both fields are final and non-null once built, because bind reaches the private constructor only
 * after the lookup succeeds.
 */
public final class LayoutSmartRevisionFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFormNum;

  private LayoutSmartRevisionFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvFormNum) {
    this.rootView = rootView;
    this.tvFormNum = tvFormNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartRevisionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartRevisionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only for layout params. Attaching relies
    // on the flag and a non-null parent.
    View root = inflater.inflate(R.layout.layout_smart_revision_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartRevisionFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvFormNum;
      TextView tvFormNum = rootView.findViewById(id);
      if (tvFormNum == null) {
        break missingId;
      }

      return new LayoutSmartRevisionFooterBinding((FrameLayout) rootView, tvFormNum);
    }
    // This runs only after the tvFormNum lookup fails. id still holds that id, so the message
    // names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
