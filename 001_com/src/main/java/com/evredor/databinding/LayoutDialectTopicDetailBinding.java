/*
 * Keeps typed references to the views of the dialect topic detail layout, whose RelativeLayout
 * root is also stored as title. The inflate overloads inflate the layout and call bind. bind finds
 * img_back, img_more, left_operation_layout and tv_title by id and reuses the root for title. It
 * throws, naming the first view it cannot find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * A view binding for {@link android.widget.RelativeLayout} objects that come from
 * <code>layout_dialect_topic_detail.xml</code> XML layout file.
 */
public final class LayoutDialectTopicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout leftOperationLayout;

  /**
   * Same object as rootView: bind assigns the cast root rather than searching, so this is the
   * layout's root element.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialectTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgMore,
      @NonNull LinearLayout leftOperationLayout, @NonNull RelativeLayout title,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.leftOperationLayout = leftOperationLayout;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of LayoutDialectTopicDetailBinding by inflating
   * {@code R.layout.layout_dialect_topic_detail} with {@code inflater}.
   */
  @NonNull
  public static LayoutDialectTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of LayoutDialectTopicDetailBinding by inflating
   * {@code R.layout.layout_dialect_topic_detail} with {@code inflater}.
   */
  @NonNull
  public static LayoutDialectTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialect_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialectTopicDetailBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it naming the missing view. Four of the
    // five fields are searched in the order img_back, img_more, left_operation_layout, tv_title.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      // This cast sits between lookups and runs only after the first three succeed. A root that is
      // not a RelativeLayout fails here with a ClassCastException instead of the missing-view
      // exception. id is not changed because nothing is searched.
      RelativeLayout title = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialectTopicDetailBinding((RelativeLayout) rootView, imgBack, imgMore,
          leftOperationLayout, title, tvTitle);
    }
    // For example, a layout without tv_title throws with that id's resource name appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
