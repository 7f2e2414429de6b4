/*
 * Inflates the study-coins dialog layout, or binds a view already built from it, and keeps its
 * root LinearLayout and seven child views, one a ConstraintLayout, as final fields. Both inflate
 * overloads end in bind, which looks the children up in field order and throws on the first ID
 * that resolves to null. Every field of a returned holder is therefore set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * Holds no state beyond the view references fixed at construction.
 */
public final class DialogStudyCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDesc;

  @NonNull
  public final ConstraintLayout llCoins;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTitle;

  private DialogStudyCoinsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDesc,
      @NonNull ConstraintLayout llCoins, @NonNull TextView tvCoin, @NonNull TextView tvCoinNum,
      @NonNull TextView tvDesc, @NonNull TextView tvReceive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDesc = imgDesc;
    this.llCoins = llCoins;
    this.tvCoin = tvCoin;
    this.tvCoinNum = tvCoinNum;
    this.tvDesc = tvDesc;
    this.tvReceive = tvReceive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params suited to it. Attaching is
    // left to addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_study_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyCoinsBinding bind(@NonNull View rootView) {
    // Set before every findViewById, so it still holds the failing ID when the labeled block is
    // exited by break.
    int id;
    missingId: {
      id = R.id.imgDesc;
      ImageView imgDesc = rootView.findViewById(id);
      if (imgDesc == null) {
        break missingId;
      }

      id = R.id.llCoins;
      ConstraintLayout llCoins = rootView.findViewById(id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      TextView tvCoinNum = rootView.findViewById(id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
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

      // Requires a LinearLayout root; a different root type throws ClassCastException here.
      return new DialogStudyCoinsBinding((LinearLayout) rootView, imgDesc, llCoins, tvCoin,
          tvCoinNum, tvDesc, tvReceive, tvTitle);
    }
    // Example: if imgDesc, the first lookup, is absent, no later view is checked, id is
    // R.id.imgDesc, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
