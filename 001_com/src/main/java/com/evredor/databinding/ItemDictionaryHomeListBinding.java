/*
 * Binds the item_dictionary_home_list layout: a LinearLayout root containing an audio player view,
 * a divider, an inner LinearLayout and two TextViews. inflate builds the tree and delegates to
 * bind. bind resolves the children by id in the order the fields are declared and leaves the
 * labelled block at the first one not found, turning its id into the exception message. The root
 * itself is stored twice, as rootView and as item.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.dictionary.ui.view.player.DictAudioPlayView;

public final class ItemDictionaryHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DictAudioPlayView audioPlayer;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView; bind does no lookup for it.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout llContentDetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  private ItemDictionaryHomeListBinding(@NonNull LinearLayout rootView,
      @NonNull DictAudioPlayView audioPlayer, @NonNull View divider, @NonNull LinearLayout item,
      @NonNull LinearLayout llContentDetail, @NonNull TextView tvContent,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.divider = divider;
    this.item = item;
    this.llContentDetail = llContentDetail;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionaryHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionaryHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached. Only attachToParent true
    // adds it, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_dictionary_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionaryHomeListBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.audioPlayer;
      DictAudioPlayView audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup, so this step cannot break out. A root of
      // another type throws ClassCastException instead of the missing-view error.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.ll_content_detail;
      LinearLayout llContentDetail = rootView.findViewById(id);
      if (llContentDetail == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after the four earlier checks pass; a missing tvDetail here would report
      // R.id.tvDetail, the last value assigned to id.
      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      return new ItemDictionaryHomeListBinding((LinearLayout) rootView, audioPlayer, divider, item,
          llContentDetail, tvContent, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
