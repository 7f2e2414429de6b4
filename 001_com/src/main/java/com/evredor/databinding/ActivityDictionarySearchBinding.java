/*
 * Binds R.layout.activity_dictionary_search to typed references: inflate builds the view tree and
 * passes its root to bind. bind looks up the search field, status container and cancel text by id,
 * then returns one holder, or throws naming the first id it did not find. Callers either inflate a
 * fresh tree or bind one they already have, and getRoot hands back the top LinearLayout to use as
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
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.view.ClearEditText;

/**
 * Holds views found once at bind time, so callers reach them through fields instead of repeated id
 * lookups.
 */
public final class ActivityDictionarySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final TextView tvCancel;

  private ActivityDictionarySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull MultipleStatusContainer multipleStatusContainer,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.multipleStatusContainer = multipleStatusContainer;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionarySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionarySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from
    // parent without adding the view. Attaching happens below, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_dictionary_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionarySearchBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityDictionarySearchBinding((LinearLayout) rootView, etSearch,
          multipleStatusContainer, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
