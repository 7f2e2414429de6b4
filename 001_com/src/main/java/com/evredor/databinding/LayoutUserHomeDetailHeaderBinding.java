/*
 * Binds the layout_user_home_detail_header layout, a RelativeLayout root holding an image view and
 * a nested RelativeLayout. inflate builds the tree and hands it to bind. bind looks up both
 * children by ID and throws, naming the ID, when one is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutUserHomeDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageHeaderBg;

  @NonNull
  public final RelativeLayout rlPersonalBasicInfo;

  private LayoutUserHomeDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageHeaderBg, @NonNull RelativeLayout rlPersonalBasicInfo) {
    this.rootView = rootView;
    this.imageHeaderBg = imageHeaderBg;
    this.rlPersonalBasicInfo = rlPersonalBasicInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHomeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHomeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The view is added afterwards when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_home_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHomeDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // imageHeaderBg is checked before rlPersonalBasicInfo, so if both are absent the message names
    // imageHeaderBg only.
    missingId: {
      id = R.id.imageHeaderBg;
      ImageView imageHeaderBg = rootView.findViewById(id);
      if (imageHeaderBg == null) {
        break missingId;
      }

      id = R.id.rlPersonalBasicInfo;
      RelativeLayout rlPersonalBasicInfo = rootView.findViewById(id);
      if (rlPersonalBasicInfo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed. A missing child is
      // therefore reported before a wrong root type would be.
      return new LayoutUserHomeDetailHeaderBinding((RelativeLayout) rootView, imageHeaderBg,
          rlPersonalBasicInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
