/*
 * Wraps the views of the fragment_homepage_radios layout as typed fields so callers avoid repeated
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind then finds
 * the error layout, hint image, hint text and load-more list beneath that root, and creates the
 * binding only when all four are found. The root must be a LinearLayout because bind casts it, and
 * a missing view ends in a NullPointerException that names its resource.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

public final class FragmentHomepageRadiosBinding implements ViewBinding {
  /**
   * Top of the inflated layout, handed back by getRoot; every public field is a view found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final LoadMoreRecyclerView recyclerview;

  private FragmentHomepageRadiosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull ImageView hintImg, @NonNull TextView hintTv,
      @NonNull LoadMoreRecyclerView recyclerview) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.hintImg = hintImg;
    this.hintTv = hintTv;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageRadiosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageRadiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind needs, while a non-null parent still supplies layout params. If attachToParent
    // is true, parent must be non-null because the root is added to it here.
    View root = inflater.inflate(R.layout.fragment_homepage_radios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageRadiosBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.hintImg;
      ImageView hintImg = rootView.findViewById(id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      LoadMoreRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentHomepageRadiosBinding((LinearLayout) rootView, errorLayout, hintImg,
          hintTv, recyclerview);
    }
    // Reached only through a break, so id still holds the lookup that returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
