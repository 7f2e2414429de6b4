/*
 * Binds the contest invite tab item layout, a LinearLayout root containing one required ImageView.
 * inflate creates the view and routes it through bind. bind looks up the image and either returns
 * the wrapper or throws a NullPointerException naming img_tab.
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

public final class LayoutContestTabInviteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  private LayoutContestTabInviteItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTab) {
    this.rootView = rootView;
    this.imgTab = imgTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContestTabInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestTabInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_contest_tab_invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestTabInviteItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_tab;
      ImageView imgTab = rootView.findViewById(id);
      if (imgTab == null) {
        break missingId;
      }

      // Reached only when img_tab is found. Casting a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutContestTabInviteItemBinding((LinearLayout) rootView, imgTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
