/*
 * Holds typed references to the item_nonmember_benefit_provider layout: its LinearLayout root, a
 * LinearLayout found by the layoutColumnInfo ID and a RecyclerView found by rv_recycler. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up the two children and
 * only then calls the private constructor, so a returned instance has all three references set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemNonmemberBenefitProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutColumnInfo;

  @NonNull
  public final RecyclerView rvRecycler;

  private ItemNonmemberBenefitProviderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutColumnInfo, @NonNull RecyclerView rvRecycler) {
    this.rootView = rootView;
    this.layoutColumnInfo = layoutColumnInfo;
    this.rvRecycler = rvRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNonmemberBenefitProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNonmemberBenefitProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens at addView
    // below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_nonmember_benefit_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNonmemberBenefitProviderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found, for example rv_recycler when layoutColumnInfo exists but rv_recycler does not.
    missingId: {
      id = R.id.layoutColumnInfo;
      LinearLayout layoutColumnInfo = rootView.findViewById(id);
      if (layoutColumnInfo == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = rootView.findViewById(id);
      if (rvRecycler == null) {
        break missingId;
      }

      return new ItemNonmemberBenefitProviderBinding((LinearLayout) rootView, layoutColumnInfo,
          rvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
