/*
 * Binds the dialog_more_option layout, whose root is a LinearLayout, to typed references for six
 * children: a plain View, two LinearLayouts, a RecyclerView and two TextViews. inflate produces
 * the tree and hands its root to bind. bind resolves every child by id before calling the private
 * constructor, so a fully built instance never holds a null field.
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

public final class DialogMoreOptionBinding implements ViewBinding {
  /**
   * Same view passed to bind, returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View despite the name, so bind accepts any widget carrying R.id.imgResult.
   */
  @NonNull
  public final View imgResult;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvResult;

  private DialogMoreOptionBinding(@NonNull LinearLayout rootView, @NonNull View imgResult,
      @NonNull LinearLayout llExit, @NonNull LinearLayout llShare, @NonNull RecyclerView rvRoom,
      @NonNull TextView tvExit, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.imgResult = imgResult;
    this.llExit = llExit;
    this.llShare = llShare;
    this.rvRoom = rvRoom;
    this.tvExit = tvExit;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always yields the layout's own root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_more_option, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgResult;
      // No type is enforced here. Any non-null view with this id counts as present.
      View imgResult = rootView.findViewById(id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.llExit;
      LinearLayout llExit = rootView.findViewById(id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rvRoom;
      RecyclerView rvRoom = rootView.findViewById(id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after
      // every lookup has already passed.
      return new DialogMoreOptionBinding((LinearLayout) rootView, imgResult, llExit, llShare,
          rvRoom, tvExit, tvResult);
    }
    // id is the one whose lookup failed. For example, if rvRoom is missing but everything before
    // it exists, the message names R.id.rvRoom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
