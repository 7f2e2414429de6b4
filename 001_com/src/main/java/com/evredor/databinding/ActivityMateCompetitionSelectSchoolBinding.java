/*
 * Plain view binding for the competition school selection layout. It holds a search field, a side
 * bar list, a status container, a content layout, a recycler and an included title bar. inflate
 * builds the view tree and passes it to bind. bind looks up every required child by id and throws
 * NullPointerException naming the first one it cannot find. No listeners or mutable state are
 * kept; each instance only exposes the views it found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.view.azlist.AZWaveSideBarView2;

public final class ActivityMateCompetitionSelectSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AZWaveSideBarView2 barList;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvRecycler;

  /**
   * Binding of the included title bar rather than its root view.
   */
  @NonNull
  public final IncludeTitleBarTransparentBinding title;

  private ActivityMateCompetitionSelectSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull AZWaveSideBarView2 barList, @NonNull EditText etSearch,
      @NonNull MultipleStatusContainer multipleStatusContainer, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rvRecycler, @NonNull IncludeTitleBarTransparentBinding title) {
    this.rootView = rootView;
    this.barList = barList;
    this.etSearch = etSearch;
    this.multipleStatusContainer = multipleStatusContainer;
    this.rlContent = rlContent;
    this.rvRecycler = rvRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMateCompetitionSelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMateCompetitionSelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually only when asked. A null parent with attachToParent
    // true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_mate_competition_select_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMateCompetitionSelectSchoolBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bar_list, et_search, multipleStatusContainer, rl_content,
    // rv_recycler, title. If both et_search and title are missing, only et_search is reported,
    // because id is set just before each lookup.
    missingId: {
      id = R.id.bar_list;
      AZWaveSideBarView2 barList = rootView.findViewById(id);
      if (barList == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Binds the included title bar's own children; a view missing inside it surfaces from that
      // bind call.
      IncludeTitleBarTransparentBinding binding_title = IncludeTitleBarTransparentBinding.bind(title);

      // The root view must be a LinearLayout, otherwise this cast throws ClassCastException even
      // though every lookup succeeded.
      return new ActivityMateCompetitionSelectSchoolBinding((LinearLayout) rootView, barList,
          etSearch, multipleStatusContainer, rlContent, rvRecycler, binding_title);
    }
    // getResourceName turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
