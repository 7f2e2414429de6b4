/*
 * Gives typed access to eleven views of the layout_talk_chat_popup layout under a LinearLayout
 * root. These are the text field, the imgEmotion, imgSend and imgDanmuSwitch icons, the tvDanmuTip
 * text, their containers, and the PanelSwitchLayout, PanelContainer, PanelView and
 * RelativeContentContainer views from the com.effective.android.panel library. Both inflate
 * overloads inflate without attaching, attach by hand when asked, and pass the root to bind. bind
 * resolves every id in a fixed order and throws on the first absent one, so a built binding never
 * holds a null field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.evredor.R;

public final class LayoutTalkChatPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgDanmuSwitch;

  @NonNull
  public final ImageView imgEmotion;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final TextView tvDanmuTip;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments must
   * follow the field order, and several share a type: imgDanmuSwitch, imgEmotion and imgSend are
   * all ImageView, and rootView and llEdit are both LinearLayout. Swapped arguments would still
   * compile but bind the wrong views.
   */
  private LayoutTalkChatPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeContentContainer contentView, @NonNull EditText etContent,
      @NonNull ImageView imgDanmuSwitch, @NonNull ImageView imgEmotion,
      @NonNull ImageView imgSend, @NonNull ConstraintLayout inputLayout,
      @NonNull LinearLayout llEdit, @NonNull PanelContainer panelContainer,
      @NonNull PanelView panelEmotion, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull TextView tvDanmuTip) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etContent = etContent;
    this.imgDanmuSwitch = imgDanmuSwitch;
    this.imgEmotion = imgEmotion;
    this.imgSend = imgSend;
    this.inputLayout = inputLayout;
    this.llEdit = llEdit;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.tvDanmuTip = tvDanmuTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkChatPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkChatPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root for bind, and parent only
    // supplies layout params. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_talk_chat_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalkChatPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups search the whole tree below the root, so these views may sit at any depth. The order
    // here decides which id is reported when several are missing; content_view comes first.
    missingId: {
      id = R.id.content_view;
      // findViewById casts its result to the declared type, so if the layout has a different class
      // at this id the assignment throws ClassCastException instead of reaching the null check.
      RelativeContentContainer contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.imgDanmuSwitch;
      ImageView imgDanmuSwitch = rootView.findViewById(id);
      if (imgDanmuSwitch == null) {
        break missingId;
      }

      id = R.id.img_emotion;
      ImageView imgEmotion = rootView.findViewById(id);
      if (imgEmotion == null) {
        break missingId;
      }

      id = R.id.imgSend;
      ImageView imgSend = rootView.findViewById(id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = rootView.findViewById(id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = rootView.findViewById(id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.tvDanmuTip;
      TextView tvDanmuTip = rootView.findViewById(id);
      if (tvDanmuTip == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes bind was given this layout's root; another view
      // type throws ClassCastException.
      return new LayoutTalkChatPopupBinding((LinearLayout) rootView, contentView, etContent,
          imgDanmuSwitch, imgEmotion, imgSend, inputLayout, llEdit, panelContainer, panelEmotion,
          panelSwitchLayout, tvDanmuTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
