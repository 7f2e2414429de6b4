/*
 * Wraps the fragment_collection_result tree with typed references to its image, four text views
 * and the root LinearLayout. Inflating and binding share one path: inflate builds the tree,
 * optionally attaches it, then hands it to bind. bind resolves each child in a fixed order and
 * throws on the first one missing. Only a fully resolved tree yields a binding.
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
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentCollectionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  /**
   * Same object as rootView, exposed under a second name; bind does not search for it.
   */
  @NonNull
  public final LinearLayout studyActivityLlContent;

  @NonNull
  public final TextView tvAppraise;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReview;

  private FragmentCollectionResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgType, @NonNull LinearLayout studyActivityLlContent,
      @NonNull TextView tvAppraise, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.studyActivityLlContent = studyActivityLlContent;
    this.tvAppraise = tvAppraise;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_collection_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionResultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Any break jumps past the return to the code after the block, with id still holding the view
    // that was not found.
    missingId: {
      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      // No lookup and no id update: the root itself is used, so this step can never send control
      // to the error path.
      LinearLayout studyActivityLlContent = (LinearLayout) rootView;

      id = R.id.tv_appraise;
      TextView tvAppraise = rootView.findViewById(id);
      if (tvAppraise == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      return new FragmentCollectionResultBinding((LinearLayout) rootView, imgType,
          studyActivityLlContent, tvAppraise, tvCancel, tvDesc, tvReview);
    }
    // Example: if tv_appraise and tv_desc are both absent, the search stops at tv_appraise, so the
    // message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
