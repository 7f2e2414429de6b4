/*
 * Binds the blacklist content layout, a LinearLayout root holding one RecyclerView, rvBlock.
 * inflate builds the tree from R.layout.layout_black_list_content and passes it to bind. bind
 * looks up rvBlock beneath the root and throws if it is absent, so a returned binding always has
 * both references set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutBlackListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, because bind returns only after findViewById has found it.
   */
  @NonNull
  public final RecyclerView rvBlock;

  private LayoutBlackListContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBlock) {
    this.rootView = rootView;
    this.rvBlock = rvBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlackListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false stops the inflater from attaching the view itself; the explicit addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_black_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlackListContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.rvBlock;
      RecyclerView rvBlock = rootView.findViewById(id);
      if (rvBlock == null) {
        break missingId;
      }
      return new LayoutBlackListContentBinding((LinearLayout) rootView, rvBlock);
    }
    // Reached only when rvBlock was not found, so id still holds R.id.rvBlock and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
