/*
 * Binds the activity_user_note layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up the edit field, the included title bar and the limit text by id, and
 * fails at once if any of them is absent. The object keeps one final reference per view, so
 * callers reach them without further lookups, and getRoot returns the top LinearLayout to use as
 * content.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.ClearEditText;

public final class ActivityUserNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvLimit;

  /**
   * The constructor is private, so bind is the only way to build this object; bind has checked
   * every argument for null before it gets here.
   */
  private ActivityUserNoteBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etName,
      @NonNull IncludeTitleBarBinding title, @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.etName = etName;
    this.title = title;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so the
    // return value is the layout's own root; with attachToRoot true, LayoutInflater would return
    // the parent instead. A non-null parent still turns the root's layout_ attributes into
    // matching params.
    View root = inflater.inflate(R.layout.activity_user_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNoteBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a failed lookup can name the missing view.
    int id;
    missingId: {
      id = R.id.etName;
      ClearEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // title is an included layout, so its root view is passed to the nested binding, and the
      // field stores that binding, not the raw view.
      IncludeTitleBarBinding binding_title = IncludeTitleBarBinding.bind(title);

      id = R.id.tvLimit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      return new ActivityUserNoteBinding((LinearLayout) rootView, etName, binding_title, tvLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
