/*
 * Binds the splash AI chat footer layout, a LinearLayout root holding one NoScrollRecycleView, to
 * typed fields. inflate builds the tree and passes it to bind, which finds recyclerViewTips by ID
 * and throws NullPointerException with the ID's resource name if it is missing.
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
import com.evredor.talklive.weight.NoScrollRecycleView;

public final class LayoutSplashAiChatFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollRecycleView recyclerViewTips;

  private LayoutSplashAiChatFooterBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollRecycleView recyclerViewTips) {
    this.rootView = rootView;
    this.recyclerViewTips = recyclerViewTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashAiChatFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashAiChatFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout parameters, and
    // addView attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_splash_ai_chat_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashAiChatFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_tips;
      NoScrollRecycleView recyclerViewTips = rootView.findViewById(id);
      if (recyclerViewTips == null) {
        break missingId;
      }

      // Only reached when the list was found; the cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new LayoutSplashAiChatFooterBinding((LinearLayout) rootView, recyclerViewTips);
    }
    // id still holds the ID of recycler_view_tips here, since it is the only lookup that can break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
