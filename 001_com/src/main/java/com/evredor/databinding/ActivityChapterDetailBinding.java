/*
 * Gives typed access to the chapter-detail layout, whose FrameLayout root holds two ImageViews,
 * two LinearLayouts, a nested FrameLayout, a RecyclerView and a TextView. inflate builds the
 * layout detached, adds it to the parent if asked, and passes the root to bind. bind resolves the
 * seven children in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that carries that id's resource name. getRoot returns the root for use as
 * the activity's content view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityChapterDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgMemberEnter;

  @NonNull
  public final LinearLayout llMemberTip;

  @NonNull
  public final LinearLayout llScoreRule;

  /**
   * Typed as FrameLayout because bind assigns the lookup of R.id.ll_title to this type. The view
   * with that id in this layout must be a FrameLayout or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRuleTip;

  private ActivityChapterDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgMemberEnter, @NonNull LinearLayout llMemberTip,
      @NonNull LinearLayout llScoreRule, @NonNull FrameLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvRuleTip) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgMemberEnter = imgMemberEnter;
    this.llMemberTip = llMemberTip;
    this.llScoreRule = llScoreRule;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.tvRuleTip = tvRuleTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the call returns the layout's own root, the
    // FrameLayout that bind casts, rather than the parent. Attaching, when requested, is done by
    // the explicit addView.
    View root = inflater.inflate(R.layout.activity_chapter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The lookup order decides which id gets reported. If both img_close and tv_rule_tip were
    // absent, the message names img_close, because the block is left at the first null and
    // tv_rule_tip is never checked.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // Ids here are written exactly as the layout declares them (imgMemberEnter beside ll_title).
      // Renaming one in the layout changes the generated R constant, so this lookup must change
      // with it.
      id = R.id.imgMemberEnter;
      ImageView imgMemberEnter = rootView.findViewById(id);
      if (imgMemberEnter == null) {
        break missingId;
      }

      id = R.id.llMemberTip;
      LinearLayout llMemberTip = rootView.findViewById(id);
      if (llMemberTip == null) {
        break missingId;
      }

      id = R.id.llScoreRule;
      LinearLayout llScoreRule = rootView.findViewById(id);
      if (llScoreRule == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_rule_tip;
      TextView tvRuleTip = rootView.findViewById(id);
      if (tvRuleTip == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null, which is what backs the @NonNull
      // annotations on the fields.
      return new ActivityChapterDetailBinding((FrameLayout) rootView, imgClose, imgMemberEnter,
          llMemberTip, llScoreRule, llTitle, recyclerView, tvRuleTip);
    }
    // Resolves the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
