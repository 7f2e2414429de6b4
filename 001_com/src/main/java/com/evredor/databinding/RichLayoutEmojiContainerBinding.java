/*
 * Binds the rich_layout_emoji_container layout, a LinearLayout root holding a ViewPager and two
 * LinearLayouts found by id. bind checks those three ids in order and throws a
 * NullPointerException naming the first absent one. edittextBarMore is not looked up but set to
 * the root itself. The inflate overloads only create the layout and delegate to bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;

public final class RichLayoutEmojiContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout edittextBarLlFaceContainer;

  /**
   * Same object as the root returned by getRoot, because bind assigns the cast root here instead
   * of finding a child.
   */
  @NonNull
  public final LinearLayout edittextBarMore;

  @NonNull
  public final ViewPager edittextBarVPager;

  @NonNull
  public final LinearLayout edittextBarViewGroupFace;

  private RichLayoutEmojiContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout edittextBarLlFaceContainer, @NonNull LinearLayout edittextBarMore,
      @NonNull ViewPager edittextBarVPager, @NonNull LinearLayout edittextBarViewGroupFace) {
    this.rootView = rootView;
    this.edittextBarLlFaceContainer = edittextBarLlFaceContainer;
    this.edittextBarMore = edittextBarMore;
    this.edittextBarVPager = edittextBarVPager;
    this.edittextBarViewGroupFace = edittextBarViewGroupFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichLayoutEmojiContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichLayoutEmojiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root that bind needs; addView
    // then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.rich_layout_emoji_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichLayoutEmojiContainerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edittext_bar_ll_face_container;
      LinearLayout edittextBarLlFaceContainer = rootView.findViewById(id);
      if (edittextBarLlFaceContainer == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups. A root that is not a LinearLayout throws
      // ClassCastException here, once edittext_bar_ll_face_container has been found and before the
      // ViewPager is checked.
      LinearLayout edittextBarMore = (LinearLayout) rootView;

      // Expects an androidx ViewPager; a view with this id of another class throws
      // ClassCastException rather than reporting a missing id.
      id = R.id.edittext_bar_vPager;
      ViewPager edittextBarVPager = rootView.findViewById(id);
      if (edittextBarVPager == null) {
        break missingId;
      }

      id = R.id.edittext_bar_viewGroup_face;
      LinearLayout edittextBarViewGroupFace = rootView.findViewById(id);
      if (edittextBarViewGroupFace == null) {
        break missingId;
      }

      return new RichLayoutEmojiContainerBinding((LinearLayout) rootView,
          edittextBarLlFaceContainer, edittextBarMore, edittextBarVPager, edittextBarViewGroupFace);
    }
    // id holds whichever of the three looked-up ids failed; the root itself is never reported
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
