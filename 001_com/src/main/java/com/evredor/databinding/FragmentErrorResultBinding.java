/*
 * Wraps the fragment_error_result tree with typed references to its icon, the two answer rows and
 * their text views, four more text views and the root LinearLayout. Both inflate overloads build
 * the tree, optionally add it to a parent, and pass it to bind. bind resolves the nine searched
 * children in the order the fields are declared and throws on the first one absent. A binding
 * therefore exists only for a complete tree, and every public field is non-null and never
 * reassigned.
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

public final class FragmentErrorResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout llAnswerRight;

  @NonNull
  public final LinearLayout llAnswerWrong;

  /**
   * Holds the root itself rather than a searched child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout studyActivityLlContent;

  @NonNull
  public final TextView tvAnswerRight;

  @NonNull
  public final TextView tvAnswerWrong;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvType;

  private FragmentErrorResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgType,
      @NonNull LinearLayout llAnswerRight, @NonNull LinearLayout llAnswerWrong,
      @NonNull LinearLayout studyActivityLlContent, @NonNull TextView tvAnswerRight,
      @NonNull TextView tvAnswerWrong, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvReview, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.llAnswerRight = llAnswerRight;
    this.llAnswerWrong = llAnswerWrong;
    this.studyActivityLlContent = studyActivityLlContent;
    this.tvAnswerRight = tvAnswerRight;
    this.tvAnswerWrong = tvAnswerWrong;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvReview = tvReview;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves the view detached, so parent is used only for layout params; with
    // attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_error_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorResultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in field order; the first null breaks out with id naming that view, and later
    // views are not tried.
    missingId: {
      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.ll_answer_right;
      // findViewById also checks the root itself, so a root carrying this id would match. The
      // result is cast by assignment, so a view of another class under this id fails with
      // ClassCastException.
      LinearLayout llAnswerRight = rootView.findViewById(id);
      if (llAnswerRight == null) {
        break missingId;
      }

      id = R.id.ll_answer_wrong;
      LinearLayout llAnswerWrong = rootView.findViewById(id);
      if (llAnswerWrong == null) {
        break missingId;
      }

      // No id is set or checked for this step, so an error message can never name it.
      LinearLayout studyActivityLlContent = (LinearLayout) rootView;

      id = R.id.tv_answer_right;
      TextView tvAnswerRight = rootView.findViewById(id);
      if (tvAnswerRight == null) {
        break missingId;
      }

      id = R.id.tv_answer_wrong;
      TextView tvAnswerWrong = rootView.findViewById(id);
      if (tvAnswerWrong == null) {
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

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new FragmentErrorResultBinding((LinearLayout) rootView, imgType, llAnswerRight,
          llAnswerWrong, studyActivityLlContent, tvAnswerRight, tvAnswerWrong, tvCancel, tvDesc,
          tvReview, tvType);
    }
    // Example: with only tv_review absent, the seven prior lookups succeed, id is tv_review when
    // the block is left, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
