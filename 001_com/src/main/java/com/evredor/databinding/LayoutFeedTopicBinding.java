/*
 * Binds the layout_feed_topic layout, a LinearLayout root with a rounded image, a topic container,
 * and "more topics", name and theme texts. inflate builds the tree and hands it to bind; bind
 * resolves the five children by ID in order and returns a binding only when all are present,
 * otherwise it throws with the first missing ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class LayoutFeedTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.img; never null once bind returns.
   */
  @NonNull
  public final RoundAngleImageView img;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final TextView tvMoreTopics;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTheme;

  private LayoutFeedTopicBinding(@NonNull LinearLayout rootView, @NonNull RoundAngleImageView img,
      @NonNull LinearLayout llTopic, @NonNull TextView tvMoreTopics, @NonNull TextView tvName,
      @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.img = img;
    this.llTopic = llTopic;
    this.tvMoreTopics = tvMoreTopics;
    this.tvName = tvName;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the view is created with the parent's layout params but is
    // added, if at all, only by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_feed_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedTopicBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read the ID that was
    // being searched when the break happened.
    int id;
    missingId: {
      id = R.id.img;
      RoundAngleImageView img = (RoundAngleImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = (LinearLayout) rootView.findViewById(id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.tv_more_topics;
      TextView tvMoreTopics = (TextView) rootView.findViewById(id);
      if (tvMoreTopics == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = (TextView) rootView.findViewById(id);
      if (tvTheme == null) {
        break missingId;
      }

      return new LayoutFeedTopicBinding((LinearLayout) rootView, img, llTopic, tvMoreTopics, tvName,
          tvTheme);
    }
    // For example, if tv_name is absent while img, ll_topic and tv_more_topics exist, id ends as
    // R.id.tv_name and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
