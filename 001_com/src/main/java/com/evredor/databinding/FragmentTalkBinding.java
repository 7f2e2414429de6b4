/*
 * Gives typed access to the views of the fragment_talk layout. The two inflate methods build the
 * view tree and hand its root to bind. bind looks up 28 child views by id in a fixed order and
 * passes them, with the root cast to LinearLayout, to the private constructor. The first lookup
 * that returns null stops the search, and bind throws a NullPointerException naming that id, so an
 * instance is only built when every reference is present. The object holds no state beyond these
 * final references.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.component.recyclerview.VerticalRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentTalkBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; it is private, so callers reach it only through
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled from its lookup in bind and never reassigned, so once an
   * instance exists every field refers to a view inside rootView.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final ImageView imgMemberAnim;

  @NonNull
  public final CardView llBanner;

  @NonNull
  public final LinearLayout llCreateRoom;

  @NonNull
  public final FrameLayout llExam;

  @NonNull
  public final FrameLayout llMember;

  @NonNull
  public final LinearLayout llSpeaky;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPartner;

  @NonNull
  public final VerticalRecyclerView rvRoom;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvClassicsContent;

  @NonNull
  public final TextView tvClassicsTitle;

  @NonNull
  public final TextView tvCreateRoom;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView tvPartnerContent;

  @NonNull
  public final TextView tvPartnerTitle;

  @NonNull
  public final TextView tvPreviewTitle;

  @NonNull
  public final TextView tvSpeakyContent;

  @NonNull
  public final TextView tvSpeakyTeam;

  @NonNull
  public final TextView tvSpeakyTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so bind is the only way to get an instance, and bind never passes a null argument.
   * The argument order must match the call at the end of bind: many parameters share a type, so a
   * swapped pair would still compile.
   */
  private FragmentTalkBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imgMember, @NonNull ImageView imgMemberAnim, @NonNull CardView llBanner,
      @NonNull LinearLayout llCreateRoom, @NonNull FrameLayout llExam,
      @NonNull FrameLayout llMember, @NonNull LinearLayout llSpeaky, @NonNull FrameLayout llTitle,
      @NonNull MultipleStatusContainer multipleStatusContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvPartner, @NonNull VerticalRecyclerView rvRoom,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvClassicsContent,
      @NonNull TextView tvClassicsTitle, @NonNull TextView tvCreateRoom,
      @NonNull TextView tvExamTitle, @NonNull TextView tvPartnerContent,
      @NonNull TextView tvPartnerTitle, @NonNull TextView tvPreviewTitle,
      @NonNull TextView tvSpeakyContent, @NonNull TextView tvSpeakyTeam,
      @NonNull TextView tvSpeakyTitle, @NonNull TextView tvTitle, @NonNull TextView tvViewAll,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgMember = imgMember;
    this.imgMemberAnim = imgMemberAnim;
    this.llBanner = llBanner;
    this.llCreateRoom = llCreateRoom;
    this.llExam = llExam;
    this.llMember = llMember;
    this.llSpeaky = llSpeaky;
    this.llTitle = llTitle;
    this.multipleStatusContainer = multipleStatusContainer;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.rvPartner = rvPartner;
    this.rvRoom = rvRoom;
    this.scrollView = scrollView;
    this.tvClassicsContent = tvClassicsContent;
    this.tvClassicsTitle = tvClassicsTitle;
    this.tvCreateRoom = tvCreateRoom;
    this.tvExamTitle = tvExamTitle;
    this.tvPartnerContent = tvPartnerContent;
    this.tvPartnerTitle = tvPartnerTitle;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvSpeakyContent = tvSpeakyContent;
    this.tvSpeakyTeam = tvSpeakyTeam;
    this.tvSpeakyTitle = tvSpeakyTitle;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return
    // parent instead of the new view, and bind needs the layout's own root. parent is still passed
    // so the root gets layout params generated for it.
    View root = inflater.inflate(R.layout.fragment_talk, parent, false);
    // Attaching by hand gives the same tree as inflating with attach set to true. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from fragment_talk. rootView must itself be a LinearLayout;
   * otherwise the cast before construction throws ClassCastException even after every lookup
   * succeeds.
   */
  @NonNull
  public static FragmentTalkBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found. For example, if banner is found but imgMember is null, the block exits
    // with id equal to R.id.imgMember, and the message carries that name.
    int id;
    // Labeled block that serves as the single exit for every failed lookup. Only the final return
    // leaves it normally, so reaching the code after the block means a view was missing.
    missingId: {
      id = R.id.banner;
      // findViewById searches rootView and all its descendants, so views nested at any depth are
      // found; if two views share an id, the first one met in the tree is used.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.imgMember;
      ImageView imgMember = rootView.findViewById(id);
      if (imgMember == null) {
        break missingId;
      }

      id = R.id.imgMemberAnim;
      ImageView imgMemberAnim = rootView.findViewById(id);
      if (imgMemberAnim == null) {
        break missingId;
      }

      id = R.id.llBanner;
      CardView llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      // Some ids use underscore forms (ll_create_room here, tv_create_room further down), so field
      // and id names do not always match. Renaming an id in the layout needs the matching change
      // here.
      id = R.id.ll_create_room;
      LinearLayout llCreateRoom = rootView.findViewById(id);
      if (llCreateRoom == null) {
        break missingId;
      }

      id = R.id.llExam;
      FrameLayout llExam = rootView.findViewById(id);
      if (llExam == null) {
        break missingId;
      }

      id = R.id.llMember;
      FrameLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.llSpeaky;
      LinearLayout llSpeaky = rootView.findViewById(id);
      if (llSpeaky == null) {
        break missingId;
      }

      id = R.id.llTitle;
      FrameLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.multipleStatusContainer;
      MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
      if (multipleStatusContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvPartner;
      RecyclerView rvPartner = rootView.findViewById(id);
      if (rvPartner == null) {
        break missingId;
      }

      id = R.id.rvRoom;
      VerticalRecyclerView rvRoom = rootView.findViewById(id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvClassicsContent;
      TextView tvClassicsContent = rootView.findViewById(id);
      if (tvClassicsContent == null) {
        break missingId;
      }

      id = R.id.tvClassicsTitle;
      TextView tvClassicsTitle = rootView.findViewById(id);
      if (tvClassicsTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_room;
      TextView tvCreateRoom = rootView.findViewById(id);
      if (tvCreateRoom == null) {
        break missingId;
      }

      id = R.id.tvExamTitle;
      TextView tvExamTitle = rootView.findViewById(id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.tvPartnerContent;
      TextView tvPartnerContent = rootView.findViewById(id);
      if (tvPartnerContent == null) {
        break missingId;
      }

      id = R.id.tvPartnerTitle;
      TextView tvPartnerTitle = rootView.findViewById(id);
      if (tvPartnerTitle == null) {
        break missingId;
      }

      id = R.id.tvPreviewTitle;
      TextView tvPreviewTitle = rootView.findViewById(id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeakyContent;
      TextView tvSpeakyContent = rootView.findViewById(id);
      if (tvSpeakyContent == null) {
        break missingId;
      }

      id = R.id.tvSpeakyTeam;
      TextView tvSpeakyTeam = rootView.findViewById(id);
      if (tvSpeakyTeam == null) {
        break missingId;
      }

      id = R.id.tvSpeakyTitle;
      TextView tvSpeakyTitle = rootView.findViewById(id);
      if (tvSpeakyTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed; the arguments follow the constructor's
      // parameter order exactly.
      return new FragmentTalkBinding((LinearLayout) rootView, banner, imgMember, imgMemberAnim,
          llBanner, llCreateRoom, llExam, llMember, llSpeaky, llTitle, multipleStatusContainer,
          refreshLayout, rvList, rvPartner, rvRoom, scrollView, tvClassicsContent, tvClassicsTitle,
          tvCreateRoom, tvExamTitle, tvPartnerContent, tvPartnerTitle, tvPreviewTitle,
          tvSpeakyContent, tvSpeakyTeam, tvSpeakyTitle, tvTitle, tvViewAll, viewFlipper);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
