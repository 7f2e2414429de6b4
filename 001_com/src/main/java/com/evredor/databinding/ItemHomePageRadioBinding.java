/*
 * Holds typed references to the views of the item_home_page_radio layout, whose root is a
 * LinearLayout. Both inflate methods build that layout and pass its root to bind, which looks up
 * each required child by id and throws on the first one absent, so every field of a returned
 * binding is non-null. rlMain and the private root field refer to the same view object, because
 * bind takes rlMain from the root rather than from a lookup.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemHomePageRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView imgCount;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgPrice;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProducer;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * Private, so an instance exists only after bind has found every view; callers never get a
   * partly filled binding.
   */
  private ItemHomePageRadioBinding(@NonNull LinearLayout rootView, @NonNull TextView courseName,
      @NonNull ImageView imgCount, @NonNull RoundAngleImageView imgCover,
      @NonNull ImageView imgPrice, @NonNull LinearLayout rlMain, @NonNull TextView tvPrice,
      @NonNull TextView tvProducer, @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.imgCount = imgCount;
    this.imgCover = imgCover;
    this.imgPrice = imgPrice;
    this.rlMain = rlMain;
    this.tvPrice = tvPrice;
    this.tvProducer = tvProducer;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container; the three-argument
   * form supplies one for that.
   */
  @NonNull
  public static ItemHomePageRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params and the call
    // returns the layout's own root; with true it would return the parent, and bind would then
    // search the wrong view. Attaching is done by addView instead, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_home_page_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.img_count;
      ImageView imgCount = rootView.findViewById(id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_price;
      ImageView imgPrice = rootView.findViewById(id);
      if (imgPrice == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so no null check applies; a root that is not a
      // LinearLayout fails here with ClassCastException, before tv_price is checked.
      LinearLayout rlMain = (LinearLayout) rootView;

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_producer;
      TextView tvProducer = rootView.findViewById(id);
      if (tvProducer == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      return new ItemHomePageRadioBinding((LinearLayout) rootView, courseName, imgCount, imgCover,
          imgPrice, rlMain, tvPrice, tvProducer, tvSubscribe);
    }
    // Reached only by a break: turns the numeric id of the first missing view into its resource
    // name, so a layout lacking tv_price gives a message ending in a name of the form
    // package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
