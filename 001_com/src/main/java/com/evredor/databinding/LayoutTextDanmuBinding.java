/*
 * Binds R.layout.layout_text_danmu, a ConstraintLayout root with a round avatar image and a
 * content TextView. inflate builds the tree and calls bind, which finds imgAvatar and tvContent by
 * id and returns them with the root.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** Binding adapter for <code>layout_text_danmu.xml</code>. */
public final class LayoutTextDanmuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view with this id in the layout
   * must be that class. Otherwise the assignment of the findViewById result in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TextView tvContent;

  private LayoutTextDanmuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the inflater returns the root without layout params from a parent; with a
    // parent it builds params suited to that parent.
    View root = inflater.inflate(R.layout.layout_text_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextDanmuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutTextDanmuBinding((ConstraintLayout) rootView, imgAvatar, tvContent);
    }
    // If imgAvatar is absent, for example, id stays at R.id.imgAvatar, and the thrown
    // NullPointerException carries its full resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
