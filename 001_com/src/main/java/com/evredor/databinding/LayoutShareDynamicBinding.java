/*
 * Binds the layout_share_dynamic tree to six typed child views under a LinearLayout root. bind
 * looks up each id in a fixed order, stops at the first absent view and throws, naming that id.
 * When all six are found, it builds the holder with the root cast to LinearLayout. Callers get a
 * binding either through inflate, which creates the tree and can add it to a parent, or by passing
 * an existing root straight to bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * Every field is final and set once in the private constructor. Each binding therefore keeps
 * references into exactly one inflated tree for its lifetime.
 */
public final class LayoutShareDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShareTalkmate;

  @NonNull
  public final LinearLayout llShareTalkmate;

  @NonNull
  public final RelativeLayout rlShareCancel;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareTalkmate;

  private LayoutShareDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgShareTalkmate, @NonNull LinearLayout llShareTalkmate,
      @NonNull RelativeLayout rlShareCancel, @NonNull RecyclerView rvRecycler,
      @NonNull TextView tvShare, @NonNull TextView tvShareTalkmate) {
    this.rootView = rootView;
    this.imgShareTalkmate = imgShareTalkmate;
    this.llShareTalkmate = llShareTalkmate;
    this.rlShareCancel = rlShareCancel;
    this.rvRecycler = rvRecycler;
    this.tvShare = tvShare;
    this.tvShareTalkmate = tvShareTalkmate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for layout params. Attaching
    // with a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared throw. id
    // always holds the last id looked up, which is the one reported. For example, if
    // rl_share_cancel is missing, the two earlier lookups succeed, id becomes rl_share_cancel, and
    // the last three ids are never checked.
    missingId: {
      id = R.id.img_share_talkmate;
      ImageView imgShareTalkmate = rootView.findViewById(id);
      if (imgShareTalkmate == null) {
        break missingId;
      }

      id = R.id.ll_share_talkmate;
      LinearLayout llShareTalkmate = rootView.findViewById(id);
      if (llShareTalkmate == null) {
        break missingId;
      }

      id = R.id.rl_share_cancel;
      RelativeLayout rlShareCancel = rootView.findViewById(id);
      if (rlShareCancel == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_talkmate;
      TextView tvShareTalkmate = rootView.findViewById(id);
      if (tvShareTalkmate == null) {
        break missingId;
      }

      // This line is reached only after all six lookups return non-null, so every field of the new
      // holder is set. The root must be a LinearLayout or the cast throws.
      return new LayoutShareDynamicBinding((LinearLayout) rootView, imgShareTalkmate,
          llShareTalkmate, rlShareCancel, rvRecycler, tvShare, tvShareTalkmate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
