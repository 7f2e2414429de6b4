/*
 * Binds the dialog_talker_info layout to typed, final references for its eleven child views, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which is also
 * the entry point for a view that was inflated elsewhere. bind resolves each required id under the
 * root, casts the root to FrameLayout and passes everything to the private constructor. Any absent
 * id aborts with a NullPointerException that names that id, so a returned binding never holds a
 * null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.talklive.weight.MarqueeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogTalkerInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which narrows the
   * return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgAvtar;

  @NonNull
  public final ImageView imgBorder;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgSchool;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final MarqueeTextView tvTitle;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; it only stores the
   * references it is given.
   */
  private DialogTalkerInfoBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView imgAvtar,
      @NonNull ImageView imgBorder, @NonNull ImageView imgClose, @NonNull ImageView imgFollow,
      @NonNull ImageView imgSchool, @NonNull RecyclerView rvUsers, @NonNull TextView tvDesc,
      @NonNull TextView tvLanguage, @NonNull TextView tvName, @NonNull TextView tvSchool,
      @NonNull MarqueeTextView tvTitle) {
    this.rootView = rootView;
    this.imgAvtar = imgAvtar;
    this.imgBorder = imgBorder;
    this.imgClose = imgClose;
    this.imgFollow = imgFollow;
    this.imgSchool = imgSchool;
    this.rvUsers = rvUsers;
    this.tvDesc = tvDesc;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout
    // attributes on the layout root are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself, which bind
    // needs, while a non-null parent still supplies layout params; attaching is then done by hand,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_talker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkerInfoBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error path,
    // with id still holding the id that failed. Example: if imgAvtar is found but imgBorder is
    // not, the break leaves id at R.id.imgBorder, the message names that view, and the later ids
    // are never searched.
    missingId: {
      id = R.id.imgAvtar;
      CircleImageView imgAvtar = rootView.findViewById(id);
      if (imgAvtar == null) {
        break missingId;
      }

      id = R.id.imgBorder;
      ImageView imgBorder = rootView.findViewById(id);
      if (imgBorder == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFollow;
      ImageView imgFollow = rootView.findViewById(id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.imgSchool;
      ImageView imgSchool = rootView.findViewById(id);
      if (imgSchool == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = rootView.findViewById(id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextView tvSchool = rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MarqueeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogTalkerInfoBinding((FrameLayout) rootView, imgAvtar, imgBorder, imgClose,
          imgFollow, imgSchool, rvUsers, tvDesc, tvLanguage, tvName, tvSchool, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
