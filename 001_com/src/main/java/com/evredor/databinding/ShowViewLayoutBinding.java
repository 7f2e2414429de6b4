/*
 * Wraps the show_view_layout resource: inflate builds the view tree and hands its root to bind,
 * which finds eight child views by ID and stores them, with the root, in the final fields of a new
 * instance. Callers reach the error, loading and text views through those public fields and the
 * root through getRoot. bind also works on a tree inflated elsewhere, provided its root is a
 * LinearLayout holding every listed ID. Otherwise it throws rather than return a partly filled
 * binding.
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

public final class ShowViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorRetryView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final ImageView imgCircle;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private ShowViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorRetryView, @NonNull LinearLayout errorView,
      @NonNull ImageView hintImg, @NonNull ImageView imgCircle, @NonNull LinearLayout layout,
      @NonNull LinearLayout loadingView, @NonNull TextView tvContent, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.errorRetryView = errorRetryView;
    this.errorView = errorView;
    this.hintImg = hintImg;
    this.imgCircle = imgCircle;
    this.layout = layout;
    this.loadingView = loadingView;
    this.tvContent = tvContent;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false for attaching, so the parent only supplies layout params; the view is
   * added afterwards by addView. With attachToParent true the parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static ShowViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when one lookup returns null and break leaves the
    // block, the message names exactly that view.
    int id;
    missingId: {
      id = R.id.error_retry_view;
      TextView errorRetryView = rootView.findViewById(id);
      if (errorRetryView == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.hintImg;
      ImageView hintImg = rootView.findViewById(id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.img_circle;
      ImageView imgCircle = rootView.findViewById(id);
      if (imgCircle == null) {
        break missingId;
      }

      // No lookup here: a root that is not a LinearLayout fails with ClassCastException rather
      // than the missing-ID error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ShowViewLayoutBinding((LinearLayout) rootView, errorRetryView, errorView, hintImg,
          imgCircle, layout, loadingView, tvContent, tvMsg, tvTitle);
    }
    // Reached only through a break; getResourceName turns the saved numeric ID back into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
