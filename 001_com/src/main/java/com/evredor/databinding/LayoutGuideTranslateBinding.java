/*
 * Binds a guide layout rooted at a ConstraintLayout, exposing a frame container plus two text
 * views, one for the title and one for advancing. The inflate overloads create the tree and
 * delegate to bind. bind resolves the three children in a fixed order and refuses to build a
 * binding if any is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

@SuppressWarnings("ALL")
public final class LayoutGuideTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout llGuide;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private LayoutGuideTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout llGuide, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llGuide = llGuide;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent true with a null
    // parent is not a valid call.
    View root = inflater.inflate(R.layout.layout_guide_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Order is llGuide, tvNext, tvTitle. If llGuide and tvNext resolve but tvTitle does not, id
    // equals R.id.tvTitle when control breaks out.
    missingId: {
      id = R.id.llGuide;
      FrameLayout llGuide = rootView.findViewById(id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutGuideTranslateBinding((ConstraintLayout) rootView, llGuide, tvNext, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name instead of a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
