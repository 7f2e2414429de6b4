/*
 * Binds the fragment_competition_guide layout, four views under a FrameLayout root, to typed
 * fields: a RoundAngleImageView, a LinearLayout and two TextViews. inflate creates the tree and
 * passes it to bind. bind checks each id in turn and builds the instance only when all four are
 * found, otherwise throwing a NullPointerException that names the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class FragmentCompetitionGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout ids use snake case, as in img_cover, while the fields are camel case; bind maps
   * each id to its field.
   */
  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final LinearLayout llCompetition;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private FragmentCompetitionGuideBinding(@NonNull FrameLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull LinearLayout llCompetition,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.llCompetition = llCompetition;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView below, which needs parent
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_competition_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionGuideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each step stores its id before searching, so a break leaves the failing one in id. For
    // example, if tv_content is missing, img_cover and ll_competition are found first, and the
    // message names tv_content.
    missingId: {
      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_competition;
      LinearLayout llCompetition = rootView.findViewById(id);
      if (llCompetition == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new FragmentCompetitionGuideBinding((FrameLayout) rootView, imgCover, llCompetition,
          tvContent, tvTitle);
    }
    // Reached only after a break; the id is turned into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
