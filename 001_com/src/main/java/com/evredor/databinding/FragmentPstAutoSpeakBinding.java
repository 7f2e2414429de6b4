/*
 * Binds the auto-speak layout: inflate loads it into a LinearLayout root, and bind fetches the
 * rounded image, the tip container and the word text view by ID into final fields. A missing view
 * stops binding with a NullPointerException that names the first absent ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

public final class FragmentPstAutoSpeakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgPic;

  @NonNull
  public final LinearLayout llTypeTip;

  @NonNull
  public final TYTextView tvWord;

  private FragmentPstAutoSpeakBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgPic, @NonNull LinearLayout llTypeTip,
      @NonNull TYTextView tvWord) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.llTypeTip = llTypeTip;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPstAutoSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPstAutoSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only. addView below attaches the root when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pst_auto_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPstAutoSpeakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image, tip container, word. id is updated before each one, so after a break it
    // holds the ID that returned null.
    missingId: {
      id = R.id.img_pic;
      RoundAngleImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ll_type_tip;
      LinearLayout llTypeTip = rootView.findViewById(id);
      if (llTypeTip == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TYTextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // Every lookup succeeded to reach this point, so the binding never holds a null view. The
      // cast fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentPstAutoSpeakBinding((LinearLayout) rootView, imgPic, llTypeTip, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
