/*
 * Binds a score layout rooted at a FrameLayout that holds a loading view, two circular images and
 * a score text. The inflate overloads produce the tree and pass it to bind. bind resolves the four
 * children in order and throws a NullPointerException naming the first one absent, so a built
 * binding has every field set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.BallLoadingView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class LayoutIatScoreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BallLoadingView ballLoadingView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final CircleImageView imageMask;

  @NonNull
  public final TextView tvScore;

  private LayoutIatScoreViewBinding(@NonNull FrameLayout rootView,
      @NonNull BallLoadingView ballLoadingView, @NonNull CircleImageView imageAvatar,
      @NonNull CircleImageView imageMask, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ballLoadingView = ballLoadingView;
    this.imageAvatar = imageAvatar;
    this.imageMask = imageMask;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIatScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIatScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters during inflation; attachment happens only through
    // addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_iat_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIatScoreViewBinding bind(@NonNull View rootView) {
    int id;
    // Order is ballLoadingView, imageAvatar, imageMask, tvScore. If imageMask is missing, tvScore
    // is never searched and id is left as R.id.imageMask.
    missingId: {
      id = R.id.ballLoadingView;
      BallLoadingView ballLoadingView = rootView.findViewById(id);
      if (ballLoadingView == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageMask;
      CircleImageView imageMask = rootView.findViewById(id);
      if (imageMask == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException after all four lookups succeed.
      return new LayoutIatScoreViewBinding((FrameLayout) rootView, ballLoadingView, imageAvatar,
          imageMask, tvScore);
    }
    // The id's resource name is looked up only here, after a break, so the failing view can be
    // named in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
