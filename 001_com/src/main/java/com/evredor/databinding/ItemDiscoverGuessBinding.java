/*
 * Binds the item_discover_guess layout to typed fields. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up an ImageView, a LinearLayout, a RecyclerView and a
 * TextView under that root in the order the fields are declared. It throws a NullPointerException
 * naming the first id it cannot find, so an instance exists only when all four views are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemDiscoverGuessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvType;

  private ItemDiscoverGuessBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUpdate,
      @NonNull LinearLayout llUpdate, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgUpdate = imgUpdate;
    this.llUpdate = llUpdate;
    this.recyclerView = recyclerView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverGuessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached, and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root instead of
    // parent. bind needs that root, and parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_discover_guess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverGuessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_update;
      ImageView imgUpdate = rootView.findViewById(id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemDiscoverGuessBinding((LinearLayout) rootView, imgUpdate, llUpdate,
          recyclerView, tvType);
    }
    // id still holds the last id tried, which is the first missing one. If img_update is found but
    // ll_update is not, the message carries ll_update's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
