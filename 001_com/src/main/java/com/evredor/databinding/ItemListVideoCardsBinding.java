/*
 * Gives typed access to the nine child views of the item_list_video_cards layout, which has a
 * RelativeLayout root. The two circular image views use the hdodenhof CircleImageView library.
 * inflate creates the view unattached, adds it to the parent when requested, and passes the root
 * to bind. bind finds each child by ID in a fixed order and returns the holder only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID. The public
 * final fields let callers use the views directly, with no further lookups.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListVideoCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgCardPlay;

  @NonNull
  public final CircleImageView imgCover;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHaveATry;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTitle;

  private ItemListVideoCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgCardPlay, @NonNull CircleImageView imgCover,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llTitle, @NonNull TextView tvDes,
      @NonNull TextView tvDuration, @NonNull TextView tvHaveATry, @NonNull TextView tvRank,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCardPlay = imgCardPlay;
    this.imgCover = imgCover;
    this.llImg = llImg;
    this.llTitle = llTitle;
    this.tvDes = tvDes;
    this.tvDuration = tvDuration;
    this.tvHaveATry = tvHaveATry;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListVideoCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListVideoCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind gets the layout root instead of the
    // parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_video_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListVideoCardsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so a break leaves the failing ID in it. Example: if
    // img_cover and tv_title are both missing, the search stops at img_cover, the second lookup,
    // and the message names img_cover.
    int id;
    missingId: {
      id = R.id.img_card_play;
      // The lookup's generic return is assigned to CircleImageView. A view of another type with
      // this ID throws ClassCastException rather than taking the missing-ID path.
      CircleImageView imgCardPlay = rootView.findViewById(id);
      if (imgCardPlay == null) {
        break missingId;
      }

      id = R.id.img_cover;
      CircleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_have_a_try;
      TextView tvHaveATry = rootView.findViewById(id);
      if (tvHaveATry == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine children are non-null by this point. The cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemListVideoCardsBinding((RelativeLayout) rootView, imgCardPlay, imgCover, llImg,
          llTitle, tvDes, tvDuration, tvHaveATry, tvRank, tvTitle);
    }
    // The exception text is the fixed prefix plus the full resource name that getResourceName
    // returns for the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
