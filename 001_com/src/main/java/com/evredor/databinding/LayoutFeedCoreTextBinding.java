/*
 * Binds layout_feed_core_text differently from the other feed bindings: inflate adds the layout's
 * content straight into the given parent and then binds the parent itself. getRoot therefore
 * returns that parent rather than a new view. bind needs only a RichTextView tv_content somewhere
 * under the root, and throws a NullPointerException naming the ID if it is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.mentionviews.RichTextView;

public final class LayoutFeedCoreTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView tvContent;

  private LayoutFeedCoreTextBinding(@NonNull View rootView, @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCoreTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and it becomes the
    // binding's root. A null parent throws here at once, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_feed_core_text, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFeedCoreTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      RichTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutFeedCoreTextBinding(rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
