/*
 * Holds typed references to the views of the fragment_live_chat layout, whose root is a
 * LinearLayout. The layout has two images, an input row, a NoNestedRecyclerView and three text
 * views. The inflate overloads build the layout and hand its root to bind. bind looks up seven
 * views by id, in order, and takes llRoot from the root itself. The first view not found stops the
 * search with a NullPointerException naming its resource.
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
import com.evredor.component.recyclerview.NoNestedRecyclerView;

public final class FragmentLiveChatBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the same object as llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgEmotion;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Same object as rootView; bind casts the root to get it instead of searching by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NoNestedRecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvState;

  private FragmentLiveChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCoin,
      @NonNull ImageView imgEmotion, @NonNull LinearLayout inputLayout,
      @NonNull LinearLayout llRoot, @NonNull NoNestedRecyclerView recyclerView,
      @NonNull TextView tvContent, @NonNull TextView tvSend, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.imgEmotion = imgEmotion;
    this.inputLayout = inputLayout;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvSend = tvSend;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root that bind needs. When
    // attachToParent is true the root is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so with img_emotion and tv_send both missing the exception
      // names img_emotion only.
      id = R.id.img_coin;
      ImageView imgCoin = rootView.findViewById(id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.img_emotion;
      ImageView imgEmotion = rootView.findViewById(id);
      if (imgEmotion == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the input_layout value, but no break can follow until
      // id is set again for recyclerView.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recyclerView;
      NoNestedRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // All seven looked-up views exist here. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentLiveChatBinding((LinearLayout) rootView, imgCoin, imgEmotion, inputLayout,
          llRoot, recyclerView, tvContent, tvSend, tvState);
    }
    // id holds the lookup that failed, so getResourceName reports the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
