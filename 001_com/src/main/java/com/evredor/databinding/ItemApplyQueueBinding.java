/*
 * View binding for the item_apply_queue layout. It keeps the root ConstraintLayout, an avatar
 * image and three TextViews. inflate always inflates detached, optionally adds the root to the
 * parent, and then calls bind. bind resolves each child by id and either returns a complete
 * binding or throws, naming the first view that is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemApplyQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The avatar uses de.hdodenhof's CircleImageView, not the com.evredor.view CircleImageView used
   * in ItemAllTrailerBinding.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private ItemApplyQueueBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull TextView tvFollow, @NonNull TextView tvName,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apply_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyQueueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if a layout lacks tvName, the lookups for
    // imgAvatar and tvFollow succeed, and the exception names tvName's resource.
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new ItemApplyQueueBinding((ConstraintLayout) rootView, imgAvatar, tvFollow, tvName,
          tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
