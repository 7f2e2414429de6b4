/*
 * Binds the views of activity_coupons to final fields: a title include, a status view, a plain
 * RecyclerView, and an empty-state block with an image and two texts. inflate inflates the layout,
 * then bind finds each child by id, wraps the title include in IncludeTitleLayoutBinding and
 * builds the instance. The first id that cannot be found is reported in a NullPointerException, so
 * every public field is non-null once bind returns.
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

public final class ActivityCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * A nested binding whose own fields give access to the title's views.
   */
  @NonNull
  public final IncludeTitleLayoutBinding llTitle;

  @NonNull
  public final MultipleStatusView multiView;

  /**
   * Declared as a plain RecyclerView, so no pull-to-refresh behaviour comes from this field's
   * type.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyTitle;

  private ActivityCouponsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the most recent lookup. A break jumps past the return, so the code
    // below reports the view that was missing.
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
      // The included layout's root is bound on its own, and that bind may throw for its children.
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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityCouponsBinding((LinearLayout) rootView, emptyLayout, imgEmpty, binding_llTitle,
          multiView, rvData, tvEmptyContent, tvEmptyTitle);
    }
    // getResourceName gives the readable name of the missing id, for example its package, type and
    // entry name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
