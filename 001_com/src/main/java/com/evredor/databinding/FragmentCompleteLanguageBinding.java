/*
 * Binds the fragment_complete_language layout to seven typed child views held in final fields, so
 * callers reach them without repeated lookups. inflate builds the view tree and hands it to bind,
 * and bind can also be called alone on a tree inflated elsewhere. bind resolves each child by id
 * anywhere beneath the root and throws if any is missing, so every field of a returned binding is
 * non-null. The root must itself be a BounceScrollView, since bind casts it to that type.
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
import com.evredor.view.BounceScrollView;

@SuppressWarnings("unused")
public final class FragmentCompleteLanguageBinding implements ViewBinding {
  @NonNull
  private final BounceScrollView rootView;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNativeLanguage;

  @NonNull
  public final TextView tvPerferLanguage;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after all seven
   * lookups succeed.
   */
  private FragmentCompleteLanguageBinding(@NonNull BounceScrollView rootView,
      @NonNull ImageView imgCountry, @NonNull LinearLayout llCountry,
      @NonNull TextView tvComplete, @NonNull TextView tvCountry, @NonNull TextView tvLast,
      @NonNull TextView tvNativeLanguage, @NonNull TextView tvPerferLanguage) {
    this.rootView = rootView;
    this.imgCountry = imgCountry;
    this.llCountry = llCountry;
    this.tvComplete = tvComplete;
    this.tvCountry = tvCountry;
    this.tvLast = tvLast;
    this.tvNativeLanguage = tvNativeLanguage;
    this.tvPerferLanguage = tvPerferLanguage;
  }

  @Override
  @NonNull
  public BounceScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so the root's layout parameters are built for it, but
   * attachToRoot stays false. Attaching is done separately by addView, so passing true with a null
   * parent fails at that call.
   */
  @NonNull
  public static FragmentCompleteLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_complete_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this block and skips the rest, so id holds exactly the
    // first missing view. Example: with ll_country absent, img_country resolves, id becomes
    // R.id.ll_country, and control goes straight to the throw below.
    missingId: {
      id = R.id.img_country;
      ImageView imgCountry = rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = rootView.findViewById(id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_native_language;
      TextView tvNativeLanguage = rootView.findViewById(id);
      if (tvNativeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_perfer_language;
      TextView tvPerferLanguage = rootView.findViewById(id);
      if (tvPerferLanguage == null) {
        break missingId;
      }

      // A root of any other class fails this cast with ClassCastException even when every child
      // was found.
      return new FragmentCompleteLanguageBinding((BounceScrollView) rootView, imgCountry,
          llCountry, tvComplete, tvCountry, tvLast, tvNativeLanguage, tvPerferLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
