/*
 * Gives typed access to the live chat popup layout: a LinearLayout root holding a panel switch
 * layout, its content container and panel container, an emotion panel, a text input row with an
 * emotion button, and a send label. Both inflate methods end in bind, and bind can also be used on
 * a root inflated elsewhere. bind looks up all eight views by id in a fixed order, stops at the
 * first one missing, and builds the instance only when every view is found.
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
import androidx.viewbinding.ViewBinding;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.evredor.R;

public final class LayoutDutyLiveChatPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgEmotion;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final TextView tvSend;

  private LayoutDutyLiveChatPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeContentContainer contentView, @NonNull EditText etContent,
      @NonNull ImageView imgEmotion, @NonNull LinearLayout inputLayout,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etContent = etContent;
    this.imgEmotion = imgEmotion;
    this.inputLayout = inputLayout;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDutyLiveChatPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDutyLiveChatPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only gives the root fitting layout params. The optional
    // attach below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_duty_live_chat_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDutyLiveChatPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order decides which id is reported. For example, if content_view, etContent and
    // img_emotion are found but input_layout is not, id still holds R.id.input_layout when the
    // block is left. The panel views and tv_send are then never looked up.
    missingId: {
      id = R.id.content_view;
      RelativeContentContainer contentView = (RelativeContentContainer) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_emotion;
      ImageView imgEmotion = (ImageView) rootView.findViewById(id);
      if (imgEmotion == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = (LinearLayout) rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = (PanelContainer) rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = (PanelView) rootView.findViewById(id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      // Each lookup is cast to the type its field declares, so a view with the right id but
      // another class throws a ClassCastException instead of the missing-view message.
      PanelSwitchLayout panelSwitchLayout = (PanelSwitchLayout) rootView.findViewById(id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails on this cast after all eight
      // children were found.
      return new LayoutDutyLiveChatPopupBinding((LinearLayout) rootView, contentView, etContent,
          imgEmotion, inputLayout, panelContainer, panelEmotion, panelSwitchLayout, tvSend);
    }
    // getResourceName turns the last assigned id into its full resource name, so the exception
    // names the exact missing view, such as the tv_send entry when only the send label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
