/*
 * Binds item_real_partner: a CardView root holding a SwipeLayout from the com.aitsuki.swipe
 * library, the llDelete and tvDelete views, and a subtree at id llContent that is wrapped by
 * ItemRoomBinding. The inflate overloads call bind, which looks up the four ids in order and bails
 * out at the first missing one. The nested binding is built as soon as llContent is found, before
 * the other lookups run.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.aitsuki.swipe.SwipeLayout;
import com.evredor.R;

public final class ItemRealPartnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds a binding built by ItemRoomBinding.bind from the view with id llContent, not that view
   * itself.
   */
  @NonNull
  public final ItemRoomBinding llContent;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Cast from a findViewById result in bind, so the layout must declare this id on a SwipeLayout
   * or a subclass.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  private ItemRealPartnerBinding(@NonNull CardView rootView, @NonNull ItemRoomBinding llContent,
      @NonNull LinearLayout llDelete, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llDelete = llDelete;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_real_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealPartnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llContent;
      // Looked up as a plain View because it is handed to ItemRoomBinding.bind rather than cast
      // here.
      View llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }
      // Runs before llDelete, swipeLayout and tvDelete are searched, so any exception from this
      // nested bind surfaces ahead of a missing-id error for those three.
      ItemRoomBinding binding_llContent = ItemRoomBinding.bind(llContent);

      id = R.id.llDelete;
      LinearLayout llDelete = (LinearLayout) rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // The view with this id must be a SwipeLayout, or this cast throws ClassCastException before
      // the null check.
      SwipeLayout swipeLayout = (SwipeLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a CardView for this cast.
      return new ItemRealPartnerBinding((CardView) rootView, binding_llContent, llDelete, swipeLayout,
          tvDelete);
    }
    // id holds whichever of llContent, llDelete, swipeLayout or tvDelete was first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
