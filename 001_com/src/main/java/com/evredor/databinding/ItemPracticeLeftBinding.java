/*
 * Holds typed references into item_practice_left: a FrameLayout root and seven child views, one of
 * them the custom IeltsPlayView. Both inflate overloads end in bind, and bind resolves the seven
 * ids in a fixed order. It builds the holder only when all are present and otherwise throws naming
 * the first id not found. Fields are final and set once in the private constructor, so a binding
 * always points at the views of a single inflated layout.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.ielts.ui.view.IeltsPlayView;

public final class ItemPracticeLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A view type from the app's ielts.ui.view package. bind casts the looked-up view to it, so the
   * layout must declare this id on an IeltsPlayView or a subclass.
   */
  @NonNull
  public final IeltsPlayView ieltsPlayView;

  @NonNull
  public final ImageView imgTrans;

  @NonNull
  public final LinearLayout llTrans;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final TextView tvVoiceDuration;

  private ItemPracticeLeftBinding(@NonNull FrameLayout rootView,
      @NonNull IeltsPlayView ieltsPlayView, @NonNull ImageView imgTrans,
      @NonNull LinearLayout llTrans, @NonNull LinearLayout llVoice, @NonNull TextView tvContent,
      @NonNull TextView tvTrans, @NonNull TextView tvVoiceDuration) {
    this.rootView = rootView;
    this.ieltsPlayView = ieltsPlayView;
    this.imgTrans = imgTrans;
    this.llTrans = llTrans;
    this.llVoice = llVoice;
    this.tvContent = tvContent;
    this.tvTrans = tvTrans;
    this.tvVoiceDuration = tvVoiceDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. Callers that need LayoutParams derived
    // from a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so inflation can derive LayoutParams from it, while the attach
    // step is left to addView.
    View root = inflater.inflate(R.layout.item_practice_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is ieltsPlayView, imgTrans, llTrans, llVoice, tvContent, tvTrans,
    // tvVoiceDuration. On the first null the break carries that id out, so if both llVoice and
    // tvTrans were absent, the message names only llVoice.
    missingId: {
      id = R.id.ieltsPlayView;
      // If the id belongs to a view of another type, this cast throws ClassCastException rather
      // than this method's NullPointerException.
      IeltsPlayView ieltsPlayView = (IeltsPlayView) rootView.findViewById(id);
      if (ieltsPlayView == null) {
        break missingId;
      }

      id = R.id.imgTrans;
      ImageView imgTrans = (ImageView) rootView.findViewById(id);
      if (imgTrans == null) {
        break missingId;
      }

      id = R.id.llTrans;
      LinearLayout llTrans = (LinearLayout) rootView.findViewById(id);
      if (llTrans == null) {
        break missingId;
      }

      id = R.id.llVoice;
      LinearLayout llVoice = (LinearLayout) rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTrans;
      TextView tvTrans = (TextView) rootView.findViewById(id);
      if (tvTrans == null) {
        break missingId;
      }

      id = R.id.tvVoiceDuration;
      TextView tvVoiceDuration = (TextView) rootView.findViewById(id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast requires the layout
      // root to be a FrameLayout.
      return new ItemPracticeLeftBinding((FrameLayout) rootView, ieltsPlayView, imgTrans, llTrans,
          llVoice, tvContent, tvTrans, tvVoiceDuration);
    }
    // Only reached through a break, so id always holds the id of a missing view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
