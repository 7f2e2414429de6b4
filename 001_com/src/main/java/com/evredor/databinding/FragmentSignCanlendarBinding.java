/*
 * Holds typed references to the views of the fragment_sign_canlendar layout, so callers reach the
 * calendar and the two text views as fields instead of looking each one up again. Instances come
 * only from the static methods. inflate builds the view tree and passes its root to bind, which
 * resolves each child by id. bind then either constructs the holder or throws, naming the first id
 * it could not find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.CanlendarView.SignInCanlendarView;
import com.evredor.view.ReboundScrollView;

public final class FragmentSignCanlendarBinding implements ViewBinding {
  @NonNull
  private final ReboundScrollView rootView;

  @NonNull
  public final SignInCanlendarView canlendarView;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvSign;

  private FragmentSignCanlendarBinding(@NonNull ReboundScrollView rootView,
      @NonNull SignInCanlendarView canlendarView, @NonNull TextView tvCoins,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.canlendarView = canlendarView;
    this.tvCoins = tvCoins;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ReboundScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignCanlendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignCanlendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_canlendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignCanlendarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before searching, so a break leaves id on the missing
    // view, and the code after the block names that view in the exception.
    missingId: {
      id = R.id.canlendar_view;
      SignInCanlendarView canlendarView = rootView.findViewById(id);
      if (canlendarView == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      return new FragmentSignCanlendarBinding((ReboundScrollView) rootView, canlendarView, tvCoins,
          tvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
