/*
 * Binds the layout_examiner_list_title tree: a FrameLayout root with eight looked-up children,
 * plus llTitle, which is the root itself. Both inflate overloads inflate the layout and pass the
 * root to bind. bind checks the children in a fixed order and assigns llTitle partway through. It
 * returns the binding only if every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first ID not found.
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

public final class LayoutExaminerListTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCoins;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llMember;

  /**
   * Despite its ll prefix, this field is typed FrameLayout and holds the same object as rootView.
   */
  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvMember;

  /**
   * Only bind calls this. Four ImageView and two TextView parameters share types, so their order
   * must match the call site exactly.
   */
  private LayoutExaminerListTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgCoins, @NonNull ImageView imgMember, @NonNull ImageView imgTitle,
      @NonNull LinearLayout llCoins, @NonNull LinearLayout llMember, @NonNull FrameLayout llTitle,
      @NonNull TextView tvCoins, @NonNull TextView tvMember) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCoins = imgCoins;
    this.imgMember = imgMember;
    this.imgTitle = imgTitle;
    this.llCoins = llCoins;
    this.llMember = llMember;
    this.llTitle = llTitle;
    this.tvCoins = tvCoins;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExaminerListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExaminerListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_examiner_list_title, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExaminerListTitleBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order. With imgBack and tvCoins both missing, only imgBack is
      // reported, because the method breaks out at the first miss.
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCoins;
      ImageView imgCoins = rootView.findViewById(id);
      if (imgCoins == null) {
        break missingId;
      }

      id = R.id.imgMember;
      ImageView imgMember = rootView.findViewById(id);
      if (imgMember == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.llCoins;
      LinearLayout llCoins = rootView.findViewById(id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.llMember;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      // This cast runs only after the first six lookups succeed. A root that is not a FrameLayout
      // is therefore reported as a missing view if one of those children is absent, and otherwise
      // as a ClassCastException here.
      FrameLayout llTitle = (FrameLayout) rootView;

      id = R.id.tvCoins;
      // Typed lookups such as this fail with ClassCastException when the ID resolves to a view
      // that is not a TextView.
      TextView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once, as llTitle, after the cast above.
      return new LayoutExaminerListTitleBinding((FrameLayout) rootView, imgBack, imgCoins, imgMember,
          imgTitle, llCoins, llMember, llTitle, tvCoins, tvMember);
    }
    // id holds the ID that failed. The cast of llTitle never changes it, so the message always
    // names a looked-up child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
