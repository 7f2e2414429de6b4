/*
 * Binds the activity_sentence_list layout, which has a LinearLayout root. It exposes a nested
 * IncludeTitleBarBinding for ll_title and a MultipleStatusContainer. inflate builds the tree and
 * calls bind. bind finds ll_title first, binds it through IncludeTitleBarBinding, and then finds
 * the container. A missing id makes it throw with that id's name.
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
import com.evredor.component.multiStatus.MultipleStatusContainer;

public final class ActivitySentenceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a binding object, not a view. Its own fields give access to the views inside
   * ll_title.
   */
  @NonNull
  public final IncludeTitleBarBinding llTitle;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  /**
   * The constructor is private, so bind is the only caller, and it passes only views and bindings
   * it has already found.
   */
  private ActivitySentenceListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBarBinding llTitle,
      @NonNull MultipleStatusContainer multipleStatusContainer) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.multipleStatusContainer = multipleStatusContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. attachToParent set to true then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sentence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentenceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_title;
      // Found as a plain View, because only the nested binding built from it is kept.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested bind runs before the container lookup, so it always works on a view that
      // exists.
      IncludeTitleBarBinding binding_llTitle = IncludeTitleBarBinding.bind(llTitle);

      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      return new ActivitySentenceListBinding((LinearLayout) rootView, binding_llTitle,
          multipleStatusContainer);
    }
    // If either required view is missing, this resolves that id's name for the message, so no
    // binding is returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
