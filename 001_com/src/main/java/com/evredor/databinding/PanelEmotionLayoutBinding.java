/*
 * Binds the panel_emotion_layout layout, a LinearLayout root with a PageIndicatorView and the
 * app's EmotionPagerView. inflate creates the tree, and bind finds both views by ID before
 * building the binding. The class only stores the two views side by side; it does not connect them
 * to each other.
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
import com.evredor.live.ui.view.emotion.EmotionPagerView;
import com.rd.PageIndicatorView;

public final class PanelEmotionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final EmotionPagerView viewpager;

  private PanelEmotionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull EmotionPagerView viewpager) {
    this.rootView = rootView;
    this.pageIndicatorView = pageIndicatorView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_emotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelEmotionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // pageIndicatorView is looked up first, so when both views are absent the message names
    // pageIndicatorView; a view with either ID but a different class throws ClassCastException
    // instead.
    missingId: {
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      EmotionPagerView viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new PanelEmotionLayoutBinding((LinearLayout) rootView, pageIndicatorView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
