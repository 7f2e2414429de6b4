/*
 * Binds the item_free_talk_list layout, a FrameLayout root holding one RecyclerView with ID
 * rvPartner. inflate builds the tree and passes the root to bind, which requires that single child
 * before constructing the instance.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/** Generated ViewBinding class for the {@code R.layout.item_free_talk_list} layout resource. */
public final class ItemFreeTalkListBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPartner;

  private ItemFreeTalkListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPartner) {
    this.rootView = rootView;
    this.rvPartner = rvPartner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeTalkListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the FrameLayout root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the FrameLayout root itself rather than parent,
    // so bind receives the right view.
    View root = inflater.inflate(R.layout.item_free_talk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeTalkListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvPartner;
      RecyclerView rvPartner = rootView.findViewById(R.id.rvPartner);
      if (rvPartner == null) {
        break missingId;
      }

      // The supplied view must be a FrameLayout; any other root class makes this cast throw
      // ClassCastException.
      return new ItemFreeTalkListBinding((FrameLayout) rootView, rvPartner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
