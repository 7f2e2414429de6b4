/*
 * Binds the fragment_sign_success layout, a CardView root with a close image, a circular share
 * button and two text views. cardView is not searched for: bind takes the root itself, so cardView
 * and getRoot return the same object. The other four views are resolved in order, and the first
 * missing one aborts with its resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.TYTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSignSuccessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same reference as rootView, so any change made through it also affects the view returned by
   * getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageCloseBack;

  @NonNull
  public final CircleImageView shareButton;

  @NonNull
  public final TYTextView tvContent;

  @NonNull
  public final TextView tvDate2;

  private FragmentSignSuccessBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageCloseBack, @NonNull CircleImageView shareButton,
      @NonNull TYTextView tvContent, @NonNull TextView tvDate2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageCloseBack = imageCloseBack;
    this.shareButton = shareButton;
    this.tvContent = tvContent;
    this.tvDate2 = tvDate2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup and without setting id, so a root that is not a CardView
      // throws ClassCastException here rather than the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.imageCloseBack;
      ImageView imageCloseBack = rootView.findViewById(id);
      if (imageCloseBack == null) {
        break missingId;
      }

      id = R.id.shareButton;
      // CircleImageView comes from the de.hdodenhof library; a view with this id but of another
      // class fails the assignment with ClassCastException.
      CircleImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TYTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = rootView.findViewById(id);
      if (tvDate2 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; this cannot fail because the
      // same cast already succeeded above.
      return new FragmentSignSuccessBinding((CardView) rootView, cardView, imageCloseBack,
          shareButton, tvContent, tvDate2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
