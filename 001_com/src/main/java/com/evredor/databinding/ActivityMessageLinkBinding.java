/*
 * Binds the message-link screen, whose four required children are an error container, a hint
 * image, a tips text and a ProgressWebView. inflate builds the tree from
 * R.layout.activity_message_link and hands it to bind. bind returns a binding only when all four
 * children exist and otherwise throws, naming the first id that is missing.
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
import com.evredor.view.ProgressWebView;

public final class ActivityMessageLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as the project's ProgressWebView, so the view under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressWebView webiew;

  private ActivityMessageLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull ImageView hintImg, @NonNull TextView tvTips,
      @NonNull ProgressWebView webiew) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.hintImg = hintImg;
    this.tvTips = tvTips;
    this.webiew = webiew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching happens on the next line, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_message_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // The first null lookup breaks out with id naming that view, which skips the return so the
    // code below throws.
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.hintImg;
      ImageView hintImg = rootView.findViewById(id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.webiew;
      ProgressWebView webiew = rootView.findViewById(id);
      if (webiew == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with any other root type fails with
      // ClassCastException.
      return new ActivityMessageLinkBinding((LinearLayout) rootView, errorLayout, hintImg, tvTips,
          webiew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
