/*
 * Holds typed references to the talk-room layout's views, including nested bindings for included
 * sub-layouts. inflate builds the view tree and delegates to bind. bind looks up each view by id
 * in a fixed order, wraps included layouts in their own binding classes and builds the holder only
 * when every view is found. A missing view ends the lookup at the first absent id and throws,
 * naming that id's resource.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.talklive.weight.GeneratePromptBoardView;
import com.evredor.talklive.weight.gift.DanmuView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * All fields are final and set once by the private constructor, so instances come only through
 * inflate or bind.
 */
public final class ActivityTalkRoomBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the included bottom-bar layout rather than a plain view; llHost,
   * llMicroPosition, llParticipates, llTitle, llWriteBroad and rong follow the same pattern.
   */
  @NonNull
  public final LayoutTalkRoomBottomBarBinding bottomBar;

  @NonNull
  public final DanmuView danmuView;

  @NonNull
  public final LinearLayout giftView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final FrameLayout layoutPlayer;

  @NonNull
  public final GeneratePromptBoardView llGenerate;

  @NonNull
  public final LayoutTalkHostBinding llHost;

  @NonNull
  public final LayoutTalkMicroPositionBinding llMicroPosition;

  @NonNull
  public final LayoutTalkRoomParticipatesBinding llParticipates;

  @NonNull
  public final LinearLayout llTalkParent;

  @NonNull
  public final LayoutTalkHomeTitleBinding llTitle;

  @NonNull
  public final LayoutTalkRoomWriteBroadBinding llWriteBroad;

  @NonNull
  public final ItemRongInputBinding rong;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView tvBackTrans;

  @NonNull
  public final TextView tvContent;

  /**
   * Takes views that bind has already resolved and checked for presence; it does no lookups
   * itself.
   */
  private ActivityTalkRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTalkRoomBottomBarBinding bottomBar, @NonNull DanmuView danmuView,
      @NonNull LinearLayout giftView, @NonNull ImageView imgClose,
      @NonNull FrameLayout layoutPlayer, @NonNull GeneratePromptBoardView llGenerate,
      @NonNull LayoutTalkHostBinding llHost, @NonNull LayoutTalkMicroPositionBinding llMicroPosition,
      @NonNull LayoutTalkRoomParticipatesBinding llParticipates,
      @NonNull LinearLayout llTalkParent, @NonNull LayoutTalkHomeTitleBinding llTitle,
      @NonNull LayoutTalkRoomWriteBroadBinding llWriteBroad, @NonNull ItemRongInputBinding rong,
      @NonNull SVGAImageView svgaImage, @NonNull TextView tvBackTrans, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.danmuView = danmuView;
    this.giftView = giftView;
    this.imgClose = imgClose;
    this.layoutPlayer = layoutPlayer;
    this.llGenerate = llGenerate;
    this.llHost = llHost;
    this.llMicroPosition = llMicroPosition;
    this.llParticipates = llParticipates;
    this.llTalkParent = llTalkParent;
    this.llTitle = llTitle;
    this.llWriteBroad = llWriteBroad;
    this.rong = rong;
    this.svgaImage = svgaImage;
    this.tvBackTrans = tvBackTrans;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against,
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; the parent is passed only so layout params are
    // created, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_talk_room, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkRoomBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the view that was missing.
    int id;
    // Each break jumps past the return to the error path below the block.
    missingId: {
      id = R.id.bottom_bar;
      // findViewById searches the whole subtree, root included, so nested ids are found too.
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      // The included layout is bound at once; its own bind can throw if one of its inner views is
      // missing.
      LayoutTalkRoomBottomBarBinding binding_bottomBar = LayoutTalkRoomBottomBarBinding.bind(bottomBar);

      id = R.id.danmu_view;
      // The cast throws ClassCastException if the view with this id is of a different class.
      DanmuView danmuView = (DanmuView) rootView.findViewById(id);
      if (danmuView == null) {
        break missingId;
      }

      id = R.id.gift_view;
      LinearLayout giftView = (LinearLayout) rootView.findViewById(id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutPlayer;
      FrameLayout layoutPlayer = (FrameLayout) rootView.findViewById(id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.ll_generate;
      GeneratePromptBoardView llGenerate = (GeneratePromptBoardView) rootView.findViewById(id);
      if (llGenerate == null) {
        break missingId;
      }

      id = R.id.llHost;
      View llHost = rootView.findViewById(id);
      if (llHost == null) {
        break missingId;
      }
      LayoutTalkHostBinding binding_llHost = LayoutTalkHostBinding.bind(llHost);

      id = R.id.llMicroPosition;
      View llMicroPosition = rootView.findViewById(id);
      if (llMicroPosition == null) {
        break missingId;
      }
      LayoutTalkMicroPositionBinding binding_llMicroPosition = LayoutTalkMicroPositionBinding.bind(llMicroPosition);

      id = R.id.llParticipates;
      View llParticipates = rootView.findViewById(id);
      if (llParticipates == null) {
        break missingId;
      }
      LayoutTalkRoomParticipatesBinding binding_llParticipates = LayoutTalkRoomParticipatesBinding.bind(llParticipates);

      id = R.id.ll_talk_parent;
      LinearLayout llTalkParent = (LinearLayout) rootView.findViewById(id);
      if (llTalkParent == null) {
        break missingId;
      }

      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTalkHomeTitleBinding binding_llTitle = LayoutTalkHomeTitleBinding.bind(llTitle);

      id = R.id.llWriteBroad;
      View llWriteBroad = rootView.findViewById(id);
      if (llWriteBroad == null) {
        break missingId;
      }
      LayoutTalkRoomWriteBroadBinding binding_llWriteBroad = LayoutTalkRoomWriteBroadBinding.bind(llWriteBroad);

      id = R.id.rong;
      View rong = rootView.findViewById(id);
      if (rong == null) {
        break missingId;
      }
      ItemRongInputBinding binding_rong = ItemRongInputBinding.bind(rong);

      id = R.id.svgaImage;
      SVGAImageView svgaImage = (SVGAImageView) rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tv_back_trans;
      TextView tvBackTrans = (TextView) rootView.findViewById(id);
      if (tvBackTrans == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast throws if the layout's root
      // is not a RelativeLayout.
      return new ActivityTalkRoomBinding((RelativeLayout) rootView, binding_bottomBar, danmuView,
          giftView, imgClose, layoutPlayer, llGenerate, binding_llHost, binding_llMicroPosition,
          binding_llParticipates, llTalkParent, binding_llTitle, binding_llWriteBroad, binding_rong,
          svgaImage, tvBackTrans, tvContent);
    }
    // Turns the numeric id into its resource name in "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
