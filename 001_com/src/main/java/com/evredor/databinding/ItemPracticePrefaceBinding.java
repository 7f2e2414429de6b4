/*
 * Binds the item_practice_preface layout: a FrameLayout root with an ImageView, a LinearLayout and
 * two TextViews reachable by id. The inflate overloads inflate it and call bind, which resolves
 * imgTrans, llTrans, tvContent and tvTrans in that order. bind returns the holder only when all
 * four exist and otherwise throws with the missing view's resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemPracticePrefaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgTrans;

  @NonNull
  public final LinearLayout llTrans;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTrans;

  private ItemPracticePrefaceBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgTrans,
      @NonNull LinearLayout llTrans, @NonNull TextView tvContent, @NonNull TextView tvTrans) {
    this.rootView = rootView;
    this.imgTrans = imgTrans;
    this.llTrans = llTrans;
    this.tvContent = tvContent;
    this.tvTrans = tvTrans;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticePrefaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes yield no LayoutParams
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticePrefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_practice_preface, parent, false);
    // Attaching happens only through this addView, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticePrefaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block exits by break on the first null lookup. For example, if tvContent is missing, id
    // is R.id.tvContent when control reaches the throw, and tvTrans is never searched.
    missingId: {
      id = R.id.imgTrans;
      // The cast runs before the null check, so a view of the wrong class with this id throws
      // ClassCastException instead of the missing-view error.
      ImageView imgTrans = (ImageView) rootView.findViewById(id);
      if (imgTrans == null) {
        break missingId;
      }

      id = R.id.llTrans;
      LinearLayout llTrans = (LinearLayout) rootView.findViewById(id);
      if (llTrans == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTrans;
      TextView tvTrans = (TextView) rootView.findViewById(id);
      if (tvTrans == null) {
        break missingId;
      }

      // All four children were found. The root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new ItemPracticePrefaceBinding((FrameLayout) rootView, imgTrans, llTrans, tvContent,
          tvTrans);
    }
    // getResourceName turns the integer id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
