/*
 * View-binding holder for activity_member_record. It finds seven required children under a
 * LinearLayout root, one of them an included title wrapped in its own binding. inflate builds the
 * tree and passes it to bind. bind looks up each id in order and either builds the holder or
 * throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;

public final class ActivityMemberRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * Nested binding for the included title layout, built by bind from the view with id llTitle.
   */
  @NonNull
  public final IncludeTitleLayoutBinding llTitle;

  @NonNull
  public final MultipleStatusView multiView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Private, so only bind creates instances, once every view was found.
   */
  private ActivityMemberRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView imgEmpty,
      @NonNull IncludeTitleLayoutBinding llTitle, @NonNull MultipleStatusView multiView,
      @NonNull RecyclerView rvData, @NonNull TextView tvEmptyContent,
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
  public static ActivityMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent for layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always sees the layout's own root. The caller then
    // adds it if attachToParent is true, and a null parent in that case throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_member_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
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
      // The nested bind does its own lookups inside the title view and may throw for an id missing
      // there.
      IncludeTitleLayoutBinding binding_llTitle = IncludeTitleLayoutBinding.bind(llTitle);

      id = R.id.multi_view;
      MultipleStatusView multiView = rootView.findViewById(id);
      if (multiView == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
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

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ActivityMemberRecordBinding((LinearLayout) rootView, emptyLayout, imgEmpty,
          binding_llTitle, multiView, rvData, tvEmptyContent, tvEmptyTitle);
    }
    // id still holds the lookup that failed and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
