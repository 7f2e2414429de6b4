/*
 * Binds the views of the activity_search_friend_list layout into one object with a typed field per
 * view. Either inflate method builds the view tree and hands it to bind. bind casts the root to
 * FrameLayout and looks up thirteen child views by id. If any lookup finds nothing, no binding is
 * returned and an exception names the missing id. After that the fields never change, and every
 * field holds a non-null view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.ClearEditText;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

/**
 * Holds the root and its children in final fields, so a binding always points at the single view
 * tree it was built from.
 */
public final class ActivitySearchFriendListBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind stores this same object in
   * aliwxFragmentContacts as well.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This view is never looked up by id. It is the root view cast to FrameLayout, so it is the same
   * object as rootView.
   */
  @NonNull
  public final FrameLayout aliwxFragmentContacts;

  @NonNull
  public final LinearLayout aliwxSearchContactsLayout;

  @NonNull
  public final TextView aliwxSearchIv;

  @NonNull
  public final LinearLayout aliwxSearchLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivFindIcon;

  @NonNull
  public final PullToRefreshRecyclerView list;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLable;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind only calls
   * it after every lookup has succeeded.
   */
  private ActivitySearchFriendListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aliwxFragmentContacts,
      @NonNull LinearLayout aliwxSearchContactsLayout, @NonNull TextView aliwxSearchIv,
      @NonNull LinearLayout aliwxSearchLayout, @NonNull LinearLayout emptyLayout,
      @NonNull ClearEditText etSearch, @NonNull ImageView imgAudio, @NonNull ImageView imgBack,
      @NonNull ImageView ivFindIcon, @NonNull PullToRefreshRecyclerView list,
      @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout title, @NonNull TextView tvCancel,
      @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.aliwxFragmentContacts = aliwxFragmentContacts;
    this.aliwxSearchContactsLayout = aliwxSearchContactsLayout;
    this.aliwxSearchIv = aliwxSearchIv;
    this.aliwxSearchLayout = aliwxSearchLayout;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.imgAudio = imgAudio;
    this.imgBack = imgBack;
    this.ivFindIcon = ivFindIcon;
    this.list = list;
    this.rlLayout = rlLayout;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false, and the parent only supplies layout
    // parameters. Attaching is done separately below, and attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so both inflate paths go through the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFriendListBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException, not with the missing-view message.
    FrameLayout aliwxFragmentContacts = (FrameLayout) rootView;

    // Each step sets id before its lookup, so after a break, id still holds the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this block to the exception below, and the return can only be
    // reached when all thirteen views exist. Lookups run in order, so if et_search and list are
    // both absent, only et_search is reported.
    missingId: {
      id = R.id.aliwx_search_contacts_layout;
      // findViewById searches the root and all its descendants, so a required view may sit at any
      // depth in the layout.
      LinearLayout aliwxSearchContactsLayout = rootView.findViewById(id);
      if (aliwxSearchContactsLayout == null) {
        break missingId;
      }

      id = R.id.aliwx_search_iv;
      TextView aliwxSearchIv = rootView.findViewById(id);
      if (aliwxSearchIv == null) {
        break missingId;
      }

      id = R.id.aliwx_search_layout;
      LinearLayout aliwxSearchLayout = rootView.findViewById(id);
      if (aliwxSearchLayout == null) {
        break missingId;
      }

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

      id = R.id.img_audio;
      ImageView imgAudio = rootView.findViewById(id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_find_icon;
      ImageView ivFindIcon = rootView.findViewById(id);
      if (ivFindIcon == null) {
        break missingId;
      }

      id = R.id.list;
      PullToRefreshRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      // The root is cast again here and passed twice: once as the root and once as
      // aliwxFragmentContacts.
      return new ActivitySearchFriendListBinding((FrameLayout) rootView, aliwxFragmentContacts,
          aliwxSearchContactsLayout, aliwxSearchIv, aliwxSearchLayout, emptyLayout, etSearch,
          imgAudio, imgBack, ivFindIcon, list, rlLayout, title, tvCancel, tvLable);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never get a binding with some fields
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
