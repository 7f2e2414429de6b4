/*
 * Holds typed references to the views of the item_mate_banner layout, so callers avoid repeated
 * lookups. Both inflate overloads inflate the layout without attaching it, add it to the parent
 * themselves when asked, and then hand the root to bind. bind looks up each required child by id.
 * It either builds the holder or throws, naming the first id it could not find. The root is cast
 * to LinearLayout, so the layout's top element must be one.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.youth.banner.Banner;

public final class ItemMateBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final ImageView ivIdeaGif;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlIdea;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvIdeaTitle;

  @NonNull
  public final TextView tvRight;

  private ItemMateBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CardView bannerCard, @NonNull ImageView ivIdeaGif, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlIdea, @NonNull RecyclerView rvList,
      @NonNull TextView tvIdeaTitle, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerCard = bannerCard;
    this.ivIdeaGif = ivIdeaGif;
    this.ivRight = ivRight;
    this.rlIdea = rlIdea;
    this.rvList = rvList;
    this.tvIdeaTitle = tvIdeaTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // always the inflated root and never the parent; the parent, when present, is still used for
    // the root's layout params.
    View root = inflater.inflate(R.layout.item_mate_banner, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMateBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the shared exception
    // path below; the block is left normally only by the return.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_card;
      CardView bannerCard = rootView.findViewById(id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.iv_idea_gif;
      ImageView ivIdeaGif = rootView.findViewById(id);
      if (ivIdeaGif == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_idea;
      RelativeLayout rlIdea = rootView.findViewById(id);
      if (rlIdea == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_idea_title;
      TextView tvIdeaTitle = rootView.findViewById(id);
      if (tvIdeaTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ItemMateBannerBinding((LinearLayout) rootView, banner, bannerCard, ivIdeaGif,
          ivRight, rlIdea, rvList, tvIdeaTitle, tvRight);
    }
    // id still holds the last id tried: if banner and banner_card are found but iv_idea_gif is
    // not, the message names the resource for iv_idea_gif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
