/*
 * Wraps an inflated fragment_duty_chat layout: a LinearLayout root with a message list and an
 * input row holding an emotion icon, a content text view and a send view. bind resolves five child
 * ids in order and throws naming the first one missing. The sixth field, llRoot, is the root
 * itself and needs no lookup, so getRoot and llRoot return the same LinearLayout.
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

public final class FragmentDutyChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmotion;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * This is the same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NoNestedRecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSend;

  private FragmentDutyChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmotion,
      @NonNull LinearLayout inputLayout, @NonNull LinearLayout llRoot,
      @NonNull NoNestedRecyclerView recyclerView, @NonNull TextView tvContent,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.imgEmotion = imgEmotion;
    this.inputLayout = inputLayout;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDutyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDutyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is attached with addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_duty_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDutyChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_emotion;
      ImageView imgEmotion = rootView.findViewById(R.id.img_emotion);
      if (imgEmotion == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = rootView.findViewById(R.id.input_layout);
      if (inputLayout == null) {
        break missingId;
      }

      // llRoot is taken from the root without a lookup, so id is not updated here. A failure after
      // this point still reports a child id.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recyclerView;
      // The id recyclerView is camel case, unlike the other ids here, and must match the layout's
      // name exactly.
      NoNestedRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(R.id.tv_send);
      if (tvSend == null) {
        break missingId;
      }

      return new FragmentDutyChatBinding((LinearLayout) rootView, imgEmotion, inputLayout, llRoot,
          recyclerView, tvContent, tvSend);
    }
    // Example: if img_emotion and input_layout are found but tv_content is missing, id stays at
    // R.id.tv_content and tv_send is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
