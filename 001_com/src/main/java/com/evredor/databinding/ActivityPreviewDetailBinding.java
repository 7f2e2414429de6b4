/*
 * Gives typed access to the views of activity_preview_detail, whose root is a ConstraintLayout,
 * including a nested binding for the included transparent title bar. Both inflate overloads end in
 * bind: the layout is inflated without attaching, added to the parent only on request, then
 * scanned. bind looks up each view by id in a fixed order and returns a binding only when every
 * lookup succeeds; the first failure ends the scan and is reported with the id's resource name.
 * The object keeps only these references and holds no other state.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.TopRoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout activity_preview_detail.xml.
 */
public final class ActivityPreviewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TopRoundAngleImageView imgCover;

  @NonNull
  public final LinearLayout llEnter;

  /**
   * A binding object rather than a view: the include's root is found by the id llTitle and wrapped
   * by IncludeTitleBarTransparentBinding.
   */
  @NonNull
  public final IncludeTitleBarTransparentBinding llTitle;

  @NonNull
  public final LinearLayout llTrailer;

  @NonNull
  public final FrameLayout roomCard;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvParticipant;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvInitiator;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParticipant;

  @NonNull
  public final TextView tvPlayType;

  @NonNull
  public final TextView tvTrailer;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private ActivityPreviewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull TopRoundAngleImageView imgCover,
      @NonNull LinearLayout llEnter, @NonNull IncludeTitleBarTransparentBinding llTitle,
      @NonNull LinearLayout llTrailer, @NonNull FrameLayout roomCard, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvParticipant, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvEnter, @NonNull TextView tvInitiator,
      @NonNull TextView tvLanguage, @NonNull TextView tvName, @NonNull TextView tvParticipant,
      @NonNull TextView tvPlayType, @NonNull TextView tvTrailer) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCover = imgCover;
    this.llEnter = llEnter;
    this.llTitle = llTitle;
    this.llTrailer = llTrailer;
    this.roomCard = roomCard;
    this.rvList = rvList;
    this.rvParticipant = rvParticipant;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvEnter = tvEnter;
    this.tvInitiator = tvInitiator;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvParticipant = tvParticipant;
    this.tvPlayType = tvPlayType;
    this.tvTrailer = tvTrailer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with a parent the inflater still uses it to create layout
    // params for the root, and it returns the new root instead of the parent.
    View root = inflater.inflate(R.layout.activity_preview_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets every failed lookup jump to one reporting path below, with id still
    // holding the id that was not found; only a full pass reaches the return.
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCover;
      TopRoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.llEnter;
      LinearLayout llEnter = rootView.findViewById(id);
      if (llEnter == null) {
        break missingId;
      }

      id = R.id.llTitle;
      // The include is looked up as a plain View because its binding, not the view, is what gets
      // stored.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      IncludeTitleBarTransparentBinding binding_llTitle = IncludeTitleBarTransparentBinding.bind(llTitle);

      id = R.id.llTrailer;
      LinearLayout llTrailer = rootView.findViewById(id);
      if (llTrailer == null) {
        break missingId;
      }

      id = R.id.roomCard;
      FrameLayout roomCard = rootView.findViewById(id);
      if (roomCard == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvParticipant;
      RecyclerView rvParticipant = rootView.findViewById(id);
      if (rvParticipant == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvInitiator;
      TextView tvInitiator = rootView.findViewById(id);
      if (tvInitiator == null) {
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

      id = R.id.tvParticipant;
      TextView tvParticipant = rootView.findViewById(id);
      if (tvParticipant == null) {
        break missingId;
      }

      id = R.id.tvPlayType;
      TextView tvPlayType = rootView.findViewById(id);
      if (tvPlayType == null) {
        break missingId;
      }

      id = R.id.tvTrailer;
      TextView tvTrailer = rootView.findViewById(id);
      if (tvTrailer == null) {
        break missingId;
      }

      // A root of another view type fails this cast with ClassCastException.
      return new ActivityPreviewDetailBinding((ConstraintLayout) rootView, imgAvatar, imgCover,
          llEnter, binding_llTitle, llTrailer, roomCard, rvList, rvParticipant, tvContent, tvDate,
          tvDesc, tvEnter, tvInitiator, tvLanguage, tvName, tvParticipant, tvPlayType, tvTrailer);
    }
    // getResourceName gives the id's package:type/entry name, so a missing tvDate is reported by
    // that name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
