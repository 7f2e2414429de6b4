/*
 * Binds the item_package_avatar layout: its FrameLayout root plus eight views looked up by id,
 * among them a card, an image, five text views and a plain divider view. inflate builds the view
 * tree without attaching it, attaches it by hand if asked, and hands the root to bind. bind
 * resolves the ids one at a time and gives up at the first missing one with a NullPointerException
 * naming it. A returned binding thus always has every field set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

@SuppressWarnings("ALL")
public final class ItemPackageAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgGift;

  /**
   * Found by the id ll_root, while rootView is the inflated root itself.
   */
  @NonNull
  public final CardView llRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvInUse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  /**
   * Declared as plain View, so the lookup succeeds whatever widget class carries the id view_line.
   */
  @NonNull
  public final View viewLine;

  private ItemPackageAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgGift,
      @NonNull CardView llRoot, @NonNull TextView tvDate, @NonNull TextView tvGift,
      @NonNull TextView tvInUse, @NonNull TextView tvName, @NonNull TextView tvSend,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.llRoot = llRoot;
    this.tvDate = tvDate;
    this.tvGift = tvGift;
    this.tvInUse = tvInUse;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_package_avatar, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, starting with imgGift and ending with view_line. A null
      // result jumps past the return to the error path, leaving id set to the view that was not
      // found.
      id = R.id.imgGift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.ll_root;
      CardView llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvInUse;
      TextView tvInUse = rootView.findViewById(id);
      if (tvInUse == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups. A missing id is therefore reported before a
      // wrong root type would raise ClassCastException.
      return new ItemPackageAvatarBinding((FrameLayout) rootView, imgGift, llRoot, tvDate, tvGift,
          tvInUse, tvName, tvSend, viewLine);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the absent
    // view, for example the one with id tvInUse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
