/*
 * Binds the views of the activity_coins_record layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up each required child by id and wraps the included title layout in its own
 * IncludeTitleLayoutBinding before building the instance. If a lookup returns null, bind throws a
 * NullPointerException naming that id, so no instance is built with a null field.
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
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

public final class ActivityCoinsRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * Holds a nested binding rather than a view, so the title's children are reached through
   * llTitle's own fields.
   */
  @NonNull
  public final IncludeTitleLayoutBinding llTitle;

  @NonNull
  public final MultipleStatusView multiView;

  @NonNull
  public final PullToRefreshRecyclerView rvData;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyTitle;

  private ActivityCoinsRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView imgEmpty,
      @NonNull IncludeTitleLayoutBinding llTitle, @NonNull MultipleStatusView multiView,
      @NonNull PullToRefreshRecyclerView rvData, @NonNull TextView tvEmptyContent,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.imgEmpty = imgEmpty;
    this.llTitle = llTitle;
    this.multiView = multiView;
    this.rvData = rvData;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the view is added by hand afterwards. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_coins_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinsRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before its lookup, so a break out of this labelled block leaves id
    // naming the view that was missing. When several are absent, the order of steps decides which
    // one is reported.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The included layout's root is bound separately, and its bind can fail on its own missing
      // children.
      IncludeTitleLayoutBinding binding_llTitle = IncludeTitleLayoutBinding.bind(llTitle);

      id = R.id.multi_view;
      MultipleStatusView multiView = rootView.findViewById(id);
      if (multiView == null) {
        break missingId;
      }

      id = R.id.rvData;
      PullToRefreshRecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvEmptyContent;
      TextView tvEmptyContent = rootView.findViewById(id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCoinsRecordBinding((LinearLayout) rootView, emptyLayout, imgEmpty,
          binding_llTitle, multiView, rvData, tvEmptyContent, tvEmptyTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
