/*
 * Resolves the dialog_review_options layout into three required LinearLayout children and its
 * LinearLayout root. inflate builds the tree and bind finds each child by id, so a holder exists
 * only when all three were found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**收藏或者重学*/
public final class DialogReviewOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llWrong;

  private DialogReviewOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llCollection,
      @NonNull LinearLayout llWrong) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llCollection = llCollection;
    this.llWrong = llWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Params come from the parent, but the root is added to it only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_review_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewOptionsBinding bind(@NonNull View rootView) {
    // The order is ll_cancel, ll_collection, ll_wrong; if ll_cancel and ll_wrong are both missing,
    // only ll_cancel is reported, since the break skips the rest.
    int id;
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = rootView.findViewById(id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_wrong;
      LinearLayout llWrong = rootView.findViewById(id);
      if (llWrong == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException rather than the missing-view error.
      return new DialogReviewOptionsBinding((LinearLayout) rootView, llCancel, llCollection,
          llWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
