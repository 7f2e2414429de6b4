/*
 * Binds the training course item of the home tab, a CardView root with a rounded cover image and
 * title and type labels. inflate always inflates detached, attaches only on request, and delegates
 * to bind. bind resolves imgCover, tvTitle and tvType in that order, and it throws with the
 * resource name of the first missing one.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemHomeTabCourseTrainingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemHomeTabCourseTrainingBinding(@NonNull CardView rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabCourseTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabCourseTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.item_home_tab_course_training, parent, false);
    // attachToParent true with a null parent would fail at addView, so a parent is required then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabCourseTrainingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so after a break id names the absent view. If tvTitle is missing,
    // the message names tvTitle even when tvType is also absent.
    missingId: {
      id = R.id.imgCover;
      RoundAngleImageView imgCover = (RoundAngleImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // This cast requires a CardView root, or it throws ClassCastException.
      return new ItemHomeTabCourseTrainingBinding((CardView) rootView, imgCover, tvTitle, tvType);
    }
    // Converts the missing id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
