/*
 * Holds typed references to the views of the item_subscribe_unofficial layout, which has a cover
 * image and author and title text inside a CardView root. Both inflate overloads build the view
 * tree and end in bind, and bind can also be called on a root inflated elsewhere. bind finds each
 * child once and throws on the first one that is absent, so every instance holds non-null views.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemSubscribeUnofficialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  /**
   * This is not a child view: bind fills it with the root itself, so it is the same CardView that
   * getRoot returns.
   */
  @NonNull
  public final CardView tabRootLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  private ItemSubscribeUnofficialBinding(@NonNull CardView rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull CardView tabRootLayout,
      @NonNull TextView tvAuthor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tabRootLayout = tabRootLayout;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeUnofficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeUnofficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still gives the root layout params from that
    // parent, and leaves adding it to the next step. That step runs only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscribe_unofficial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeUnofficialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgCover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      CardView tabRootLayout = (CardView) rootView;

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSubscribeUnofficialBinding((CardView) rootView, imgCover, tabRootLayout,
          tvAuthor, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
