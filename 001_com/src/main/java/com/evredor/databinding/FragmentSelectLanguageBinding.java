/*
 * Binds the fragment_select_language layout, whose nine named views include a ListView, a
 * ZzLetterSideBar and several TextViews, to final fields. Both inflate overloads produce a view
 * tree and call bind, which resolves each view by id in declaration order, throws on the first
 * missing one and otherwise passes all nine to the private constructor. getRoot returns the root
 * LinearLayout that bind received.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;

import me.zhouzhuo.zzletterssidebar.ZzLetterSideBar;

public final class FragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ZzLetterSideBar sidebar;

  @NonNull
  public final TextView tvDialog;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callable only from bind, after every view has been found.
   */
  private FragmentSelectLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ListView listView, @NonNull LinearLayout llTitle, @NonNull MultipleStatusView msView,
      @NonNull RelativeLayout rlContent, @NonNull ZzLetterSideBar sidebar,
      @NonNull TextView tvDialog, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.listView = listView;
    this.llTitle = llTitle;
    this.msView = msView;
    this.rlContent = rlContent;
    this.sidebar = sidebar;
    this.tvDialog = tvDialog;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and lacks parent layout parameters; the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that the inflater returns the layout root that bind
    // expects; true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // findViewById also matches rootView itself and returns the first view with the id in the
    // tree; as each id is stored before its search, a missing tv_dialog, for example, leaves id
    // equal to R.id.tv_dialog, and tv_next and tv_title are never looked up.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.sidebar;
      ZzLetterSideBar sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tv_dialog;
      TextView tvDialog = rootView.findViewById(id);
      if (tvDialog == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only once all nine
      // views have been found.
      return new FragmentSelectLanguageBinding((LinearLayout) rootView, imgBack, listView, llTitle,
          msView, rlContent, sidebar, tvDialog, tvNext, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
