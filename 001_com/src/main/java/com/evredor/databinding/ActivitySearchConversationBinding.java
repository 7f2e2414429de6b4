/*
 * Maps the activity_search_conversation layout to four required child views plus its LinearLayout
 * root. Callers either inflate the layout, optionally attaching it to a parent, or pass an already
 * inflated root to bind. Both routes build the object only through bind, which checks every view
 * id before the private constructor runs.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.ClearEditText;

public final class ActivitySearchConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ListView rcList;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchConversationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ClearEditText etSearch,
      @NonNull ListView rcList, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.rcList = rcList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays detached for the caller to add; with true, a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.activity_search_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchConversationBinding bind(@NonNull View rootView) {
    // The four lookups run in a fixed order: empty_layout, et_search, rc_list, tv_cancel. For
    // example, if rc_list is missing, the first two are found, the break fires at rc_list and the
    // error names rc_list.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rc_list;
      ListView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivitySearchConversationBinding((LinearLayout) rootView, emptyLayout, etSearch,
          rcList, tvCancel);
    }
    // The views already found are dropped, so no partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
