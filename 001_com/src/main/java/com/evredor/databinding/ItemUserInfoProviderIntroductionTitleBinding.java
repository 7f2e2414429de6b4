/*
 * Wraps the item_user_info_provider_introduction_title layout. Its root is itself the only view, a
 * TextView, so callers reach tvTitle without any child lookup. Both inflate overloads end in bind,
 * which only checks for null and casts the root.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemUserInfoProviderIntroductionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemUserInfoProviderIntroductionTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoProviderIntroductionTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoProviderIntroductionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_info_provider_introduction_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoProviderIntroductionTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle and rootView are the same object. A root that is not a TextView throws
    // ClassCastException at this cast.
    TextView tvTitle = (TextView) rootView;

    return new ItemUserInfoProviderIntroductionTitleBinding((TextView) rootView, tvTitle);
  }
}
