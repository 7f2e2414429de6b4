/*
 * Binds R.layout.layout_talk_room_write_broad, whose root LinearLayout holds a divider, a triangle
 * image, a title row, a ScrollView and two TextViews. inflate builds the tree and calls bind,
 * which resolves six children by id and reuses the root itself as llWriteBroad. The root therefore
 * appears in two fields, and the object holds only these references.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/** Binding adapter for <code>layout_talk_room_write_broad.xml</code>. */
public final class LayoutTalkRoomWriteBroadBinding implements ViewBinding {
  /**
   * Same object as llWriteBroad; bind sets both from rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View foldDivider;

  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Points at the root view rather than a child, so changes made through llWriteBroad apply to the
   * whole layout.
   */
  @NonNull
  public final LinearLayout llWriteBroad;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvWriteDes;

  @NonNull
  public final TextView tvWriteTitle;

  private LayoutTalkRoomWriteBroadBinding(@NonNull LinearLayout rootView,
      @NonNull View foldDivider, @NonNull ImageView imgTriangle, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llWriteBroad, @NonNull ScrollView scrollview,
      @NonNull TextView tvWriteDes, @NonNull TextView tvWriteTitle) {
    this.rootView = rootView;
    this.foldDivider = foldDivider;
    this.imgTriangle = imgTriangle;
    this.llTitle = llTitle;
    this.llWriteBroad = llWriteBroad;
    this.scrollview = scrollview;
    this.tvWriteDes = tvWriteDes;
    this.tvWriteTitle = tvWriteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkRoomWriteBroadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root receives no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkRoomWriteBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_talk_room_write_broad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalkRoomWriteBroadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids here mix snake_case names such as fold_divider with camelCase ones, while
      // the fields are all camelCase. Renaming an id in the layout means changing the matching
      // R.id reference here.
      id = R.id.fold_divider;
      View foldDivider = rootView.findViewById(id);
      if (foldDivider == null) {
        break missingId;
      }

      id = R.id.imgTriangle;
      ImageView imgTriangle = rootView.findViewById(id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself is this view, so the step cannot break,
      // and the cast only throws ClassCastException if the root is not a LinearLayout. id still
      // holds R.id.llTitle, which does no harm because the next step overwrites it before any
      // break.
      LinearLayout llWriteBroad = (LinearLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_write_des;
      TextView tvWriteDes = rootView.findViewById(id);
      if (tvWriteDes == null) {
        break missingId;
      }

      id = R.id.tv_write_title;
      TextView tvWriteTitle = rootView.findViewById(id);
      if (tvWriteTitle == null) {
        break missingId;
      }

      return new LayoutTalkRoomWriteBroadBinding((LinearLayout) rootView, foldDivider, imgTriangle,
          llTitle, llWriteBroad, scrollview, tvWriteDes, tvWriteTitle);
    }
    // Reached only through break, with id set to the first of the six lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
