/*
 * Binds the activity_games_expand layout: a list view, a MultipleStatusView and an included
 * headline whose own views are wrapped in a nested IncludeHeadlineBinding. bind resolves the three
 * ids in order and throws, naming the first one absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;

public final class ActivityGamesExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final MultipleStatusView msView;

  /**
   * A nested binding rather than a plain view, built from the include's root by
   * IncludeHeadlineBinding.bind.
   */
  @NonNull
  public final IncludeHeadlineBinding title;

  private ActivityGamesExpandBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull MultipleStatusView msView, @NonNull IncludeHeadlineBinding title) {
    this.rootView = rootView;
    this.listview = listview;
    this.msView = msView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamesExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamesExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. If attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_games_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamesExpandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View, since only its presence is checked here. Its children are
      // resolved by the nested bind on the next step.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      IncludeHeadlineBinding binding_title = IncludeHeadlineBinding.bind(title);

      return new ActivityGamesExpandBinding((LinearLayout) rootView, listview, msView,
          binding_title);
    }
    // id holds whichever of listview, ms_view or title was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
