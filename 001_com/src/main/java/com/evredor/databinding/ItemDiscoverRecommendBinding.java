/*
 * Binds the item_discover_recommend layout to typed fields for a LinearLayout, a RecyclerView and
 * a TextView. The inflate overloads produce the layout's root view and pass it to bind. bind
 * locates each id beneath that root in declaration order and raises a NullPointerException naming
 * the first absent view. Callers can therefore rely on every public field being non-null.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemDiscoverRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llViewAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvType;

  private ItemDiscoverRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llViewAll, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llViewAll = llViewAll;
    this.recyclerView = recyclerView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the view returned by getRoot() still needs to
    // be added somewhere by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which makes it return the layout's top view; a manual
    // addView follows when attachToParent is set.
    View root = inflater.inflate(R.layout.item_discover_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_view_all;
      LinearLayout llViewAll = rootView.findViewById(id);
      if (llViewAll == null) {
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

      // rootView must be a LinearLayout; any other root class makes this cast throw
      // ClassCastException.
      return new ItemDiscoverRecommendBinding((LinearLayout) rootView, llViewAll, recyclerView,
          tvType);
    }
    // id names the first lookup that returned null. If ll_view_all is missing, no later id is
    // tried, and the message reports ll_view_all's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
