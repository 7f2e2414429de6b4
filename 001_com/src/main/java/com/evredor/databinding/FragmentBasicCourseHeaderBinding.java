/*
 * Binds the views of the fragment_basic_course_header layout to typed fields so callers need no
 * lookups of their own. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds every required id under that root, turns the llHeader view into a nested
 * FragmentHomeTabHeaderBinding and hands all results to the private constructor. If an id is
 * missing, bind stops at it and throws a NullPointerException naming it, so an instance exists
 * only with every field filled.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentBasicCourseHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cslChat;

  /**
   * Holds a binding for the included header rather than the view itself; bind builds it from the
   * view with id llHeader.
   */
  @NonNull
  public final FragmentHomeTabHeaderBinding llHeader;

  @NonNull
  public final LinearLayout llStory;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final LinearLayout llTraining;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final RecyclerView rvSnippet;

  @NonNull
  public final RecyclerView rvTool;

  @NonNull
  public final RecyclerView rvTraining;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvSceneTitle;

  @NonNull
  public final TextView tvStoryTitle;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private FragmentBasicCourseHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cslChat, @NonNull FragmentHomeTabHeaderBinding llHeader,
      @NonNull LinearLayout llStory, @NonNull LinearLayout llTarget,
      @NonNull LinearLayout llTraining, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvScene, @NonNull RecyclerView rvSnippet, @NonNull RecyclerView rvTool,
      @NonNull RecyclerView rvTraining, @NonNull TextView tvChatTitle,
      @NonNull TextView tvSceneTitle, @NonNull TextView tvStoryTitle, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetTitle) {
    this.rootView = rootView;
    this.cslChat = cslChat;
    this.llHeader = llHeader;
    this.llStory = llStory;
    this.llTarget = llTarget;
    this.llTraining = llTraining;
    this.rvCategory = rvCategory;
    this.rvScene = rvScene;
    this.rvSnippet = rvSnippet;
    this.rvTool = rvTool;
    this.rvTraining = rvTraining;
    this.tvChatTitle = tvChatTitle;
    this.tvSceneTitle = tvSceneTitle;
    this.tvStoryTitle = tvStoryTitle;
    this.tvTarget = tvTarget;
    this.tvTargetTitle = tvTargetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the returned root detached, with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, while false keeps the
    // inflater from attaching it; attaching happens below instead. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_basic_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicCourseHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each step stores its id before searching, so after a break id still holds the one that
    // failed. findViewById searches the whole subtree under rootView. Lookups run in field order
    // and stop at the first miss: with rvScene absent, cslChat through rvCategory are found and
    // dropped, and only rvScene is reported.
    missingId: {
      id = R.id.cslChat;
      LinearLayout cslChat = rootView.findViewById(id);
      if (cslChat == null) {
        break missingId;
      }

      id = R.id.llHeader;
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      // The header view goes to the other binding's bind, which looks up that layout's own
      // children under it.
      FragmentHomeTabHeaderBinding binding_llHeader = FragmentHomeTabHeaderBinding.bind(llHeader);

      id = R.id.llStory;
      LinearLayout llStory = rootView.findViewById(id);
      if (llStory == null) {
        break missingId;
      }

      id = R.id.llTarget;
      LinearLayout llTarget = rootView.findViewById(id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.llTraining;
      LinearLayout llTraining = rootView.findViewById(id);
      if (llTraining == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvScene;
      RecyclerView rvScene = rootView.findViewById(id);
      if (rvScene == null) {
        break missingId;
      }

      id = R.id.rvSnippet;
      RecyclerView rvSnippet = rootView.findViewById(id);
      if (rvSnippet == null) {
        break missingId;
      }

      id = R.id.rvTool;
      RecyclerView rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.rvTraining;
      RecyclerView rvTraining = rootView.findViewById(id);
      if (rvTraining == null) {
        break missingId;
      }

      id = R.id.tvChatTitle;
      TextView tvChatTitle = rootView.findViewById(id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.tvSceneTitle;
      TextView tvSceneTitle = rootView.findViewById(id);
      if (tvSceneTitle == null) {
        break missingId;
      }

      id = R.id.tvStoryTitle;
      TextView tvStoryTitle = rootView.findViewById(id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTargetTitle;
      TextView tvTargetTitle = rootView.findViewById(id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout; another root type fails here with a
      // ClassCastException even though every id was found.
      return new FragmentBasicCourseHeaderBinding((LinearLayout) rootView, cslChat,
          binding_llHeader, llStory, llTarget, llTraining, rvCategory, rvScene, rvSnippet, rvTool,
          rvTraining, tvChatTitle, tvSceneTitle, tvStoryTitle, tvTarget, tvTargetTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
