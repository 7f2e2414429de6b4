/*
 * Binds the dialog_privilege_coins layout: a LinearLayout root with an ImageView, a RecyclerView
 * and two TextViews. Inflating passes the new root straight to bind. bind finds imgMemberSign,
 * rvList, tvReceive and tvTitle by ID in that order and constructs the binding only when all four
 * exist. The binding only holds references; nothing here configures the RecyclerView.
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

public final class DialogPrivilegeCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMemberSign;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that are already resolved; it does no lookups or checks of its own.
   */
  private DialogPrivilegeCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMemberSign, @NonNull RecyclerView rvList, @NonNull TextView tvReceive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgMemberSign = imgMemberSign;
    this.rvList = rvList;
    this.tvReceive = tvReceive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind, the same object whether the binding came
    // from inflate or from bind.
    return rootView;
  }

  @NonNull
  public static DialogPrivilegeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivilegeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privilege_coins, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivilegeCoinsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imgMemberSign;
      ImageView imgMemberSign = rootView.findViewById(id);
      if (imgMemberSign == null) {
        break missingId;
      }

      id = R.id.rvList;
      // A view of a different class under rvList throws ClassCastException on this assignment
      // rather than taking the missing-ID path.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPrivilegeCoinsBinding((LinearLayout) rootView, imgMemberSign, rvList,
          tvReceive, tvTitle);
    }
    // Reached only through the break statements, when id holds the first ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
