/*
 * Binds the activity_talkmate_introduce layout, whose root is a ScrollView, giving typed access to
 * a back image, a title layout and a ViewPager. Both inflate overloads delegate to bind, which
 * looks the three views up in order and throws a NullPointerException naming the first one
 * missing. References are resolved once and held in final fields.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;

public final class ActivityTalkmateIntroduceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Back image; the binding only exposes it, with no click handling attached here.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ViewPager vpPager;

  private ActivityTalkmateIntroduceBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgBack, @NonNull RelativeLayout rlTitle, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rlTitle = rlTitle;
    this.vpPager = vpPager;
  }

  /**
   * Returns the ScrollView type instead of a plain View, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkmateIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkmateIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater; a parent only sets layout params for the root, and
    // addView below fails if attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.activity_talkmate_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkmateIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups go img_back, rl_title, vp_pager; the first null one breaks out with its id kept for
    // the message.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityTalkmateIntroduceBinding((ScrollView) rootView, imgBack, rlTitle, vpPager);
    }
    // Turns the recorded id into a package:type/entry resource name, ending in id/vp_pager when
    // only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
