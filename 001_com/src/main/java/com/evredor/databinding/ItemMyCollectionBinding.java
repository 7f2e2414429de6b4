/*
 * Binds the item_my_collection layout, whose root is a CardView. inflate builds the tree and
 * passes it to bind, which finds a RoundAngleImageView cover and the author and title labels by
 * ID. The root is stored twice, as rootView and as tabRootLayout, both the same CardView. Lookups
 * stop at the first missing view, which is reported by resource name.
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

public final class ItemMyCollectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final CardView tabRootLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  private ItemMyCollectionBinding(@NonNull CardView rootView,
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
  public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, the view is
    // added by hand, and a null parent would make addView throw.
    View root = inflater.inflate(R.layout.item_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgCover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // tabRootLayout is the root cast to CardView, not a lookup, so no ID is checked for it. A
      // root of another type fails here with ClassCastException before the author and title are
      // searched.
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

      return new ItemMyCollectionBinding((CardView) rootView, imgCover, tabRootLayout, tvAuthor,
          tvTitle);
    }
    // Example: with the cover present and tvAuthor missing, id is R.id.tvAuthor, and the title
    // lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
