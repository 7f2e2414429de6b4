/*
 * Turns Android layout resource ids and view tags into data-binding objects for 69 bound layouts,
 * and answers the reverse lookups the data-binding runtime asks for. getDataBinder first
 * translates an R.layout id into a dense local id from 1 to 69 through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then requires a non-null tag on the root view and picks one of two switch helpers by blocks
 * of 50 ids; that helper builds the matching BindingImpl only when the tag equals the exact
 * "layout/<name>_0" string. getLayoutId maps a tag string back to its resource id, and
 * convertBrIdToString maps a small variable id to its name, each through a nested holder class
 * whose static table fills on first use. All tables are static, written once during class
 * initialization and only read afterwards.
 */
package com.evredor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evredor.databinding.ActivityBrainwashAndFollowBindingImpl;
import com.evredor.databinding.ActivityClockInInteractiveRecordBindingImpl;
import com.evredor.databinding.ActivityCoinsRechargeDialogBindingImpl;
import com.evredor.databinding.ActivityEenagerModelCheckInputBindingImpl;
import com.evredor.databinding.ActivityEenagerModelInputBindingImpl;
import com.evredor.databinding.ActivityEenagerModelStatusBindingImpl;
import com.evredor.databinding.ActivityFreeTalkBindingImpl;
import com.evredor.databinding.ActivityGradeCertificateBindingImpl;
import com.evredor.databinding.ActivityGradeTasksBindingImpl;
import com.evredor.databinding.ActivityMateCompetitionApplyBindingImpl;
import com.evredor.databinding.ActivityMateCompetitionWorksUploadBindingImpl;
import com.evredor.databinding.ActivityMateVoteBindingImpl;
import com.evredor.databinding.ActivityNativeChatBindingImpl;
import com.evredor.databinding.ActivityPracticeBindingImpl;
import com.evredor.databinding.ActivityPrepareLiveBindingImpl;
import com.evredor.databinding.ActivityRechargeDialogBindingImpl;
import com.evredor.databinding.ActivitySelectChatTypeBindingImpl;
import com.evredor.databinding.ActivitySelectPartnerBindingImpl;
import com.evredor.databinding.ActivitySplashAiChatBindingImpl;
import com.evredor.databinding.ActivityStudyCertificateBindingImpl;
import com.evredor.databinding.ActivityStudyChatBindingImpl;
import com.evredor.databinding.ActivityTopicListBindingImpl;
import com.evredor.databinding.DialogCheckApplyCompetitionInfoBindingImpl;
import com.evredor.databinding.DialogCloseStudyChatBindingImpl;
import com.evredor.databinding.DialogCompetitionAddLanguageBindingImpl;
import com.evredor.databinding.DialogCompetitionTeamInfoBindingImpl;
import com.evredor.databinding.DialogConfirmJumpActionBindingImpl;
import com.evredor.databinding.DialogGiftFragmentBindingImpl;
import com.evredor.databinding.FragmentIqExoticaBindingImpl;
import com.evredor.databinding.FragmentMateCompetitionBindingImpl;
import com.evredor.databinding.FragmentMateRootBindingImpl;
import com.evredor.databinding.FragmentMineBindingImpl;
import com.evredor.databinding.FragmentReceiveMemberBindingImpl;
import com.evredor.databinding.FragmentTalkHome2BindingImpl;
import com.evredor.databinding.IncludeIqExoticaHeaderBindingImpl;
import com.evredor.databinding.IncludeTitleBarBindingImpl;
import com.evredor.databinding.IncludeTitleBarTransparentBindingImpl;
import com.evredor.databinding.ItemAiChatListLeftBindingImpl;
import com.evredor.databinding.ItemAiChatListRightBindingImpl;
import com.evredor.databinding.ItemBrainwashAndFollowBindingImpl;
import com.evredor.databinding.ItemClockInInteractiveRecordBindingImpl;
import com.evredor.databinding.ItemMateCompetitionListBindingImpl;
import com.evredor.databinding.ItemMateCompetitionTeamInfoBindingImpl;
import com.evredor.databinding.ItemMateCompetitionVotesListBindingImpl;
import com.evredor.databinding.ItemSplashAiChatLevelBindingImpl;
import com.evredor.databinding.ItemSplashAiChatListLeftBindingImpl;
import com.evredor.databinding.ItemSplashAiChatListLeftImageBindingImpl;
import com.evredor.databinding.ItemSplashAiChatListRightBindingImpl;
import com.evredor.databinding.ItemSplashChatListLoadingBindingImpl;
import com.evredor.databinding.ItemSplashChatListRightLoadingBindingImpl;
import com.evredor.databinding.ItemStudyChatListLeftBindingImpl;
import com.evredor.databinding.ItemStudyChatListLeftVoiceBindingImpl;
import com.evredor.databinding.ItemStudyChatListLoadingBindingImpl;
import com.evredor.databinding.ItemStudyChatListRightBindingImpl;
import com.evredor.databinding.ItemStudyChatListRightLoadingBindingImpl;
import com.evredor.databinding.ItemStudyChatListTopDesBindingImpl;
import com.evredor.databinding.LayoutAdvanceNoticeEmptyBindingImpl;
import com.evredor.databinding.LayoutAudioInputStudyChatBindingImpl;
import com.evredor.databinding.LayoutFragmentMineHeaderBindingImpl;
import com.evredor.databinding.LayoutMineTabFooterBindingImpl;
import com.evredor.databinding.LayoutMineTabGiftBindingImpl;
import com.evredor.databinding.LayoutMineTabToolBindingImpl;
import com.evredor.databinding.LayoutMineTabUsualBindingImpl;
import com.evredor.databinding.LayoutNativeChatTopImageviewBindingImpl;
import com.evredor.databinding.LayoutStudyChatTopImageviewBindingImpl;
import com.evredor.databinding.LayoutTalkHomeSwitcherItemBindingImpl;
import com.evredor.databinding.LayoutTrainingStepHeaderBindingImpl;
import com.evredor.databinding.LayoutVoteBannerBindingImpl;
import com.evredor.databinding.PopClockInRightLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here depends on four places agreeing for each layout: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper that owns that constant's block of 50, and
 * a key in InnerLayoutIdLookup. The tag literal in the case must equal that key character for
 * character. If one of them is missing or differs, a lookup returns 0 or null, or the tag check
 * throws IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 69 with no gaps, one per layout, in the same order as the puts in the
   * static block, which is sorted by layout name. The value 0 is kept free on purpose:
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not one of
   * ours".
   */
  private static final int LAYOUT_ACTIVITYBRAINWASHANDFOLLOW = 1;

  private static final int LAYOUT_ACTIVITYCLOCKININTERACTIVERECORD = 2;

  private static final int LAYOUT_ACTIVITYCOINSRECHARGEDIALOG = 3;

  private static final int LAYOUT_ACTIVITYEENAGERMODELCHECKINPUT = 4;

  private static final int LAYOUT_ACTIVITYEENAGERMODELINPUT = 5;

  private static final int LAYOUT_ACTIVITYEENAGERMODELSTATUS = 6;

  private static final int LAYOUT_ACTIVITYFREETALK = 7;

  private static final int LAYOUT_ACTIVITYGRADECERTIFICATE = 8;

  private static final int LAYOUT_ACTIVITYGRADETASKS = 9;

  private static final int LAYOUT_ACTIVITYMATECOMPETITIONAPPLY = 10;

  private static final int LAYOUT_ACTIVITYMATECOMPETITIONWORKSUPLOAD = 11;

  private static final int LAYOUT_ACTIVITYMATEVOTE = 12;

  private static final int LAYOUT_ACTIVITYNATIVECHAT = 13;

  private static final int LAYOUT_ACTIVITYPRACTICE = 14;

  private static final int LAYOUT_ACTIVITYPREPARELIVE = 15;

  private static final int LAYOUT_ACTIVITYRECHARGEDIALOG = 16;

  private static final int LAYOUT_ACTIVITYSELECTCHATTYPE = 17;

  private static final int LAYOUT_ACTIVITYSELECTPARTNER = 18;

  private static final int LAYOUT_ACTIVITYSPLASHAICHAT = 19;

  private static final int LAYOUT_ACTIVITYSTUDYCERTIFICATE = 20;

  private static final int LAYOUT_ACTIVITYSTUDYCHAT = 21;

  private static final int LAYOUT_ACTIVITYTOPICLIST = 22;

  private static final int LAYOUT_DIALOGCHECKAPPLYCOMPETITIONINFO = 23;

  private static final int LAYOUT_DIALOGCLOSESTUDYCHAT = 24;

  private static final int LAYOUT_DIALOGCOMPETITIONADDLANGUAGE = 25;

  private static final int LAYOUT_DIALOGCOMPETITIONTEAMINFO = 26;

  private static final int LAYOUT_DIALOGCONFIRMJUMPACTION = 27;

  private static final int LAYOUT_DIALOGGIFTFRAGMENT = 28;

  private static final int LAYOUT_FRAGMENTIQEXOTICA = 29;

  private static final int LAYOUT_FRAGMENTMATECOMPETITION = 30;

  private static final int LAYOUT_FRAGMENTMATEROOT = 31;

  /**
   * Value 32 falls in the first block, since (32 - 1) / 50 = 0, so internalGetViewDataBinding0
   * resolves this layout.
   */
  private static final int LAYOUT_FRAGMENTMINE = 32;

  private static final int LAYOUT_FRAGMENTRECEIVEMEMBER = 33;

  private static final int LAYOUT_FRAGMENTTALKHOME2 = 34;

  private static final int LAYOUT_INCLUDEIQEXOTICAHEADER = 35;

  private static final int LAYOUT_INCLUDETITLEBAR = 36;

  private static final int LAYOUT_INCLUDETITLEBARTRANSPARENT = 37;

  private static final int LAYOUT_ITEMAICHATLISTLEFT = 38;

  private static final int LAYOUT_ITEMAICHATLISTRIGHT = 39;

  private static final int LAYOUT_ITEMBRAINWASHANDFOLLOW = 40;

  private static final int LAYOUT_ITEMCLOCKININTERACTIVERECORD = 41;

  private static final int LAYOUT_ITEMMATECOMPETITIONLIST = 42;

  private static final int LAYOUT_ITEMMATECOMPETITIONTEAMINFO = 43;

  private static final int LAYOUT_ITEMMATECOMPETITIONVOTESLIST = 44;

  private static final int LAYOUT_ITEMSPLASHAICHATLEVEL = 45;

  private static final int LAYOUT_ITEMSPLASHAICHATLISTLEFT = 46;

  private static final int LAYOUT_ITEMSPLASHAICHATLISTLEFTIMAGE = 47;

  private static final int LAYOUT_ITEMSPLASHAICHATLISTRIGHT = 48;

  private static final int LAYOUT_ITEMSPLASHCHATLISTLOADING = 49;

  /**
   * Value 50 is the last id of the first block: (50 - 1) / 50 = 0. It is therefore the final case
   * in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMSPLASHCHATLISTRIGHTLOADING = 50;

  /**
   * Value 51 is the first id of the second block: (51 - 1) / 50 = 1. From here on, every case
   * lives in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSTUDYCHATLISTLEFT = 51;

  private static final int LAYOUT_ITEMSTUDYCHATLISTLEFTVOICE = 52;

  private static final int LAYOUT_ITEMSTUDYCHATLISTLOADING = 53;

  private static final int LAYOUT_ITEMSTUDYCHATLISTRIGHT = 54;

  private static final int LAYOUT_ITEMSTUDYCHATLISTRIGHTLOADING = 55;

  private static final int LAYOUT_ITEMSTUDYCHATLISTTOPDES = 56;

  private static final int LAYOUT_LAYOUTADVANCENOTICEEMPTY = 57;

  private static final int LAYOUT_LAYOUTAUDIOINPUTSTUDYCHAT = 58;

  private static final int LAYOUT_LAYOUTFRAGMENTMINEHEADER = 59;

  private static final int LAYOUT_LAYOUTMINETABFOOTER = 60;

  private static final int LAYOUT_LAYOUTMINETABGIFT = 61;

  private static final int LAYOUT_LAYOUTMINETABTOOL = 62;

  private static final int LAYOUT_LAYOUTMINETABUSUAL = 63;

  private static final int LAYOUT_LAYOUTNATIVECHATTOPIMAGEVIEW = 64;

  private static final int LAYOUT_LAYOUTSTUDYCHATTOPIMAGEVIEW = 65;

  private static final int LAYOUT_LAYOUTTALKHOMESWITCHERITEM = 66;

  private static final int LAYOUT_LAYOUTTRAININGSTEPHEADER = 67;

  private static final int LAYOUT_LAYOUTVOTEBANNER = 68;

  /**
   * Value 69 is the highest local id. A new constant from 70 to 100 still routes to the second
   * helper, since (100 - 1) / 50 = 1. Value 101 would give index 2, which getDataBinder does not
   * test, so that layout would silently get null.
   */
  private static final int LAYOUT_POPCLOCKINRIGHTLAYOUT = 69;

  /**
   * Maps each R.layout resource id, an arbitrary integer from the build, to the dense local id
   * used by the switches. The initial capacity of 69 equals the number of puts below, so the array
   * never has to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // These puts run once, when the class is initialized, before any method can read the table.
    // Each resource id appears exactly once. A second put with the same key would overwrite the
    // earlier value rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brainwash_and_follow, LAYOUT_ACTIVITYBRAINWASHANDFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_in_interactive_record, LAYOUT_ACTIVITYCLOCKININTERACTIVERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coins_recharge_dialog, LAYOUT_ACTIVITYCOINSRECHARGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eenager_model_check_input, LAYOUT_ACTIVITYEENAGERMODELCHECKINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eenager_model_input, LAYOUT_ACTIVITYEENAGERMODELINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eenager_model_status, LAYOUT_ACTIVITYEENAGERMODELSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_talk, LAYOUT_ACTIVITYFREETALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grade_certificate, LAYOUT_ACTIVITYGRADECERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grade_tasks, LAYOUT_ACTIVITYGRADETASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mate_competition_apply, LAYOUT_ACTIVITYMATECOMPETITIONAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mate_competition_works_upload, LAYOUT_ACTIVITYMATECOMPETITIONWORKSUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mate_vote, LAYOUT_ACTIVITYMATEVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_native_chat, LAYOUT_ACTIVITYNATIVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice, LAYOUT_ACTIVITYPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prepare_live, LAYOUT_ACTIVITYPREPARELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_dialog, LAYOUT_ACTIVITYRECHARGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_chat_type, LAYOUT_ACTIVITYSELECTCHATTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_partner, LAYOUT_ACTIVITYSELECTPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_ai_chat, LAYOUT_ACTIVITYSPLASHAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_certificate, LAYOUT_ACTIVITYSTUDYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_chat, LAYOUT_ACTIVITYSTUDYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_list, LAYOUT_ACTIVITYTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_apply_competition_info, LAYOUT_DIALOGCHECKAPPLYCOMPETITIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_study_chat, LAYOUT_DIALOGCLOSESTUDYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_competition_add_language, LAYOUT_DIALOGCOMPETITIONADDLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_competition_team_info, LAYOUT_DIALOGCOMPETITIONTEAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_jump_action, LAYOUT_DIALOGCONFIRMJUMPACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_fragment, LAYOUT_DIALOGGIFTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iq_exotica, LAYOUT_FRAGMENTIQEXOTICA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mate_competition, LAYOUT_FRAGMENTMATECOMPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mate_root, LAYOUT_FRAGMENTMATEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receive_member, LAYOUT_FRAGMENTRECEIVEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talk_home_2, LAYOUT_FRAGMENTTALKHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_iq_exotica_header, LAYOUT_INCLUDEIQEXOTICAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar_transparent, LAYOUT_INCLUDETITLEBARTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_chat_list_left, LAYOUT_ITEMAICHATLISTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_chat_list_right, LAYOUT_ITEMAICHATLISTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brainwash_and_follow, LAYOUT_ITEMBRAINWASHANDFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clock_in_interactive_record, LAYOUT_ITEMCLOCKININTERACTIVERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mate_competition_list, LAYOUT_ITEMMATECOMPETITIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mate_competition_team_info, LAYOUT_ITEMMATECOMPETITIONTEAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mate_competition_votes_list, LAYOUT_ITEMMATECOMPETITIONVOTESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_ai_chat_level, LAYOUT_ITEMSPLASHAICHATLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_ai_chat_list_left, LAYOUT_ITEMSPLASHAICHATLISTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_ai_chat_list_left_image, LAYOUT_ITEMSPLASHAICHATLISTLEFTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_ai_chat_list_right, LAYOUT_ITEMSPLASHAICHATLISTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_chat_list_loading, LAYOUT_ITEMSPLASHCHATLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_chat_list_right_loading, LAYOUT_ITEMSPLASHCHATLISTRIGHTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_chat_list_left, LAYOUT_ITEMSTUDYCHATLISTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_chat_list_left_voice, LAYOUT_ITEMSTUDYCHATLISTLEFTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_chat_list_loading, LAYOUT_ITEMSTUDYCHATLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_chat_list_right, LAYOUT_ITEMSTUDYCHATLISTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_chat_list_right_loading, LAYOUT_ITEMSTUDYCHATLISTRIGHTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_chat_list_top_des, LAYOUT_ITEMSTUDYCHATLISTTOPDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advance_notice_empty, LAYOUT_LAYOUTADVANCENOTICEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_input_study_chat, LAYOUT_LAYOUTAUDIOINPUTSTUDYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_mine_header, LAYOUT_LAYOUTFRAGMENTMINEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_tab_footer, LAYOUT_LAYOUTMINETABFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_tab_gift, LAYOUT_LAYOUTMINETABGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_tab_tool, LAYOUT_LAYOUTMINETABTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_tab_usual, LAYOUT_LAYOUTMINETABUSUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_chat_top_imageview, LAYOUT_LAYOUTNATIVECHATTOPIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_study_chat_top_imageview, LAYOUT_LAYOUTSTUDYCHATTOPIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_talk_home_switcher_item, LAYOUT_LAYOUTTALKHOMESWITCHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_training_step_header, LAYOUT_LAYOUTTRAININGSTEPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vote_banner, LAYOUT_LAYOUTVOTEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_clock_in_right_layout, LAYOUT_POPCLOCKINRIGHTLAYOUT);
  }

  /**
   * Resolves local ids 1 to 50. Each case compares the tag with one fixed string and either
   * constructs that layout's BindingImpl from the component and root view, or throws. Because
   * equals is called on the string literal, a null tag would not raise NullPointerException here.
   * getDataBinder already rejects null before calling. An id this switch has no case for drops
   * through to the final return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: layoutId R.layout.activity_brainwash_and_follow maps to local id 1. A root view
      // tagged "layout/activity_brainwash_and_follow_0" yields a new
      // ActivityBrainwashAndFollowBindingImpl.
      case  LAYOUT_ACTIVITYBRAINWASHANDFOLLOW: {
        if ("layout/activity_brainwash_and_follow_0".equals(tag)) {
          return new ActivityBrainwashAndFollowBindingImpl(component, view);
        }
        // A view that carries any other tag, for instance "layout/activity_mate_vote_0", ends here
        // with "... Received: layout/activity_mate_vote_0". Throwing instead of returning null
        // keeps a view inflated from one layout from being bound by another layout's class.
        throw new IllegalArgumentException("The tag for activity_brainwash_and_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOCKININTERACTIVERECORD: {
        if ("layout/activity_clock_in_interactive_record_0".equals(tag)) {
          return new ActivityClockInInteractiveRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clock_in_interactive_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOINSRECHARGEDIALOG: {
        if ("layout/activity_coins_recharge_dialog_0".equals(tag)) {
          return new ActivityCoinsRechargeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coins_recharge_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEENAGERMODELCHECKINPUT: {
        if ("layout/activity_eenager_model_check_input_0".equals(tag)) {
          return new ActivityEenagerModelCheckInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eenager_model_check_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEENAGERMODELINPUT: {
        if ("layout/activity_eenager_model_input_0".equals(tag)) {
          return new ActivityEenagerModelInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eenager_model_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEENAGERMODELSTATUS: {
        if ("layout/activity_eenager_model_status_0".equals(tag)) {
          return new ActivityEenagerModelStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eenager_model_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFREETALK: {
        if ("layout/activity_free_talk_0".equals(tag)) {
          return new ActivityFreeTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_talk is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRADECERTIFICATE: {
        if ("layout/activity_grade_certificate_0".equals(tag)) {
          return new ActivityGradeCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grade_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRADETASKS: {
        if ("layout/activity_grade_tasks_0".equals(tag)) {
          return new ActivityGradeTasksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grade_tasks is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATECOMPETITIONAPPLY: {
        if ("layout/activity_mate_competition_apply_0".equals(tag)) {
          return new ActivityMateCompetitionApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mate_competition_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATECOMPETITIONWORKSUPLOAD: {
        if ("layout/activity_mate_competition_works_upload_0".equals(tag)) {
          return new ActivityMateCompetitionWorksUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mate_competition_works_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATEVOTE: {
        if ("layout/activity_mate_vote_0".equals(tag)) {
          return new ActivityMateVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mate_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNATIVECHAT: {
        if ("layout/activity_native_chat_0".equals(tag)) {
          return new ActivityNativeChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_native_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRACTICE: {
        if ("layout/activity_practice_0".equals(tag)) {
          return new ActivityPracticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_practice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREPARELIVE: {
        if ("layout/activity_prepare_live_0".equals(tag)) {
          return new ActivityPrepareLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prepare_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEDIALOG: {
        if ("layout/activity_recharge_dialog_0".equals(tag)) {
          return new ActivityRechargeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCHATTYPE: {
        if ("layout/activity_select_chat_type_0".equals(tag)) {
          return new ActivitySelectChatTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_chat_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPARTNER: {
        if ("layout/activity_select_partner_0".equals(tag)) {
          return new ActivitySelectPartnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHAICHAT: {
        if ("layout/activity_splash_ai_chat_0".equals(tag)) {
          return new ActivitySplashAiChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_ai_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDYCERTIFICATE: {
        if ("layout/activity_study_certificate_0".equals(tag)) {
          return new ActivityStudyCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_certificate is invalid. Received: " + tag);
      }
      // This case uses the same pattern as every other: the exact tag
      // "layout/activity_study_chat_0" gives ActivityStudyChatBindingImpl, and any other non-null
      // tag throws IllegalArgumentException that names activity_study_chat.
      case  LAYOUT_ACTIVITYSTUDYCHAT: {
        if ("layout/activity_study_chat_0".equals(tag)) {
          return new ActivityStudyChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICLIST: {
        if ("layout/activity_topic_list_0".equals(tag)) {
          return new ActivityTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKAPPLYCOMPETITIONINFO: {
        if ("layout/dialog_check_apply_competition_info_0".equals(tag)) {
          return new DialogCheckApplyCompetitionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_apply_competition_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLOSESTUDYCHAT: {
        if ("layout/dialog_close_study_chat_0".equals(tag)) {
          return new DialogCloseStudyChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_close_study_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPETITIONADDLANGUAGE: {
        if ("layout/dialog_competition_add_language_0".equals(tag)) {
          return new DialogCompetitionAddLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_competition_add_language is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPETITIONTEAMINFO: {
        if ("layout/dialog_competition_team_info_0".equals(tag)) {
          return new DialogCompetitionTeamInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_competition_team_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMJUMPACTION: {
        if ("layout/dialog_confirm_jump_action_0".equals(tag)) {
          return new DialogConfirmJumpActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_jump_action is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGIFTFRAGMENT: {
        if ("layout/dialog_gift_fragment_0".equals(tag)) {
          return new DialogGiftFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIQEXOTICA: {
        if ("layout/fragment_iq_exotica_0".equals(tag)) {
          return new FragmentIqExoticaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_iq_exotica is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATECOMPETITION: {
        if ("layout/fragment_mate_competition_0".equals(tag)) {
          return new FragmentMateCompetitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mate_competition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATEROOT: {
        if ("layout/fragment_mate_root_0".equals(tag)) {
          return new FragmentMateRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mate_root is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIVEMEMBER: {
        if ("layout/fragment_receive_member_0".equals(tag)) {
          return new FragmentReceiveMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receive_member is invalid. Received: " + tag);
      }
      // The layout name already ends in a digit, so the tag reads "fragment_talk_home_2_0". The
      // trailing "_0" is appended after the full name, and a tag of "layout/fragment_talk_home_2"
      // without it fails this check.
      case  LAYOUT_FRAGMENTTALKHOME2: {
        if ("layout/fragment_talk_home_2_0".equals(tag)) {
          return new FragmentTalkHome2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talk_home_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEIQEXOTICAHEADER: {
        if ("layout/include_iq_exotica_header_0".equals(tag)) {
          return new IncludeIqExoticaHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_iq_exotica_header is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETITLEBAR: {
        if ("layout/include_title_bar_0".equals(tag)) {
          return new IncludeTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETITLEBARTRANSPARENT: {
        if ("layout/include_title_bar_transparent_0".equals(tag)) {
          return new IncludeTitleBarTransparentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar_transparent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAICHATLISTLEFT: {
        if ("layout/item_ai_chat_list_left_0".equals(tag)) {
          return new ItemAiChatListLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_chat_list_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAICHATLISTRIGHT: {
        if ("layout/item_ai_chat_list_right_0".equals(tag)) {
          return new ItemAiChatListRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_chat_list_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRAINWASHANDFOLLOW: {
        if ("layout/item_brainwash_and_follow_0".equals(tag)) {
          return new ItemBrainwashAndFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brainwash_and_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOCKININTERACTIVERECORD: {
        if ("layout/item_clock_in_interactive_record_0".equals(tag)) {
          return new ItemClockInInteractiveRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clock_in_interactive_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATECOMPETITIONLIST: {
        if ("layout/item_mate_competition_list_0".equals(tag)) {
          return new ItemMateCompetitionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mate_competition_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATECOMPETITIONTEAMINFO: {
        if ("layout/item_mate_competition_team_info_0".equals(tag)) {
          return new ItemMateCompetitionTeamInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mate_competition_team_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATECOMPETITIONVOTESLIST: {
        if ("layout/item_mate_competition_votes_list_0".equals(tag)) {
          return new ItemMateCompetitionVotesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mate_competition_votes_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPLASHAICHATLEVEL: {
        if ("layout/item_splash_ai_chat_level_0".equals(tag)) {
          return new ItemSplashAiChatLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_splash_ai_chat_level is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPLASHAICHATLISTLEFT: {
        if ("layout/item_splash_ai_chat_list_left_0".equals(tag)) {
          return new ItemSplashAiChatListLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_splash_ai_chat_list_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPLASHAICHATLISTLEFTIMAGE: {
        if ("layout/item_splash_ai_chat_list_left_image_0".equals(tag)) {
          return new ItemSplashAiChatListLeftImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_splash_ai_chat_list_left_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPLASHAICHATLISTRIGHT: {
        if ("layout/item_splash_ai_chat_list_right_0".equals(tag)) {
          return new ItemSplashAiChatListRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_splash_ai_chat_list_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPLASHCHATLISTLOADING: {
        if ("layout/item_splash_chat_list_loading_0".equals(tag)) {
          return new ItemSplashChatListLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_splash_chat_list_loading is invalid. Received: " + tag);
      }
      // Local id 50, the boundary case, still belongs to this helper because (50 - 1) / 50 = 0.
      case  LAYOUT_ITEMSPLASHCHATLISTRIGHTLOADING: {
        if ("layout/item_splash_chat_list_right_loading_0".equals(tag)) {
          return new ItemSplashChatListRightLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_splash_chat_list_right_loading is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only ids 1 to 50 here, and each of them has a case above. This return is
    // reached only if a constant in that range loses its case.
    return null;
  }

  /**
   * Resolves local ids 51 to 69. It works the same way as the first helper: exact tag match builds
   * the binding, any other tag throws IllegalArgumentException, and an id with no case falls
   * through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51 is the first id routed here: (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMSTUDYCHATLISTLEFT: {
        if ("layout/item_study_chat_list_left_0".equals(tag)) {
          return new ItemStudyChatListLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_chat_list_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYCHATLISTLEFTVOICE: {
        if ("layout/item_study_chat_list_left_voice_0".equals(tag)) {
          return new ItemStudyChatListLeftVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_chat_list_left_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYCHATLISTLOADING: {
        if ("layout/item_study_chat_list_loading_0".equals(tag)) {
          return new ItemStudyChatListLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_chat_list_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYCHATLISTRIGHT: {
        if ("layout/item_study_chat_list_right_0".equals(tag)) {
          return new ItemStudyChatListRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_chat_list_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYCHATLISTRIGHTLOADING: {
        if ("layout/item_study_chat_list_right_loading_0".equals(tag)) {
          return new ItemStudyChatListRightLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_chat_list_right_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYCHATLISTTOPDES: {
        if ("layout/item_study_chat_list_top_des_0".equals(tag)) {
          return new ItemStudyChatListTopDesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_chat_list_top_des is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADVANCENOTICEEMPTY: {
        if ("layout/layout_advance_notice_empty_0".equals(tag)) {
          return new LayoutAdvanceNoticeEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_advance_notice_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOINPUTSTUDYCHAT: {
        if ("layout/layout_audio_input_study_chat_0".equals(tag)) {
          return new LayoutAudioInputStudyChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_input_study_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTMINEHEADER: {
        if ("layout/layout_fragment_mine_header_0".equals(tag)) {
          return new LayoutFragmentMineHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_mine_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINETABFOOTER: {
        if ("layout/layout_mine_tab_footer_0".equals(tag)) {
          return new LayoutMineTabFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_tab_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINETABGIFT: {
        if ("layout/layout_mine_tab_gift_0".equals(tag)) {
          return new LayoutMineTabGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_tab_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINETABTOOL: {
        if ("layout/layout_mine_tab_tool_0".equals(tag)) {
          return new LayoutMineTabToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_tab_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINETABUSUAL: {
        if ("layout/layout_mine_tab_usual_0".equals(tag)) {
          return new LayoutMineTabUsualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_tab_usual is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNATIVECHATTOPIMAGEVIEW: {
        if ("layout/layout_native_chat_top_imageview_0".equals(tag)) {
          return new LayoutNativeChatTopImageviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_chat_top_imageview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTUDYCHATTOPIMAGEVIEW: {
        if ("layout/layout_study_chat_top_imageview_0".equals(tag)) {
          return new LayoutStudyChatTopImageviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_study_chat_top_imageview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTALKHOMESWITCHERITEM: {
        if ("layout/layout_talk_home_switcher_item_0".equals(tag)) {
          return new LayoutTalkHomeSwitcherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_talk_home_switcher_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRAININGSTEPHEADER: {
        if ("layout/layout_training_step_header_0".equals(tag)) {
          return new LayoutTrainingStepHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_training_step_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVOTEBANNER: {
        if ("layout/layout_vote_banner_0".equals(tag)) {
          return new LayoutVoteBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vote_banner is invalid. Received: " + tag);
      }
      // The highest id, 69, also routes here, since (69 - 1) / 50 = 1. It matches only the tag
      // "layout/pop_clock_in_right_layout_0".
      case  LAYOUT_POPCLOCKINRIGHTLAYOUT: {
        if ("layout/pop_clock_in_right_layout_0".equals(tag)) {
          return new PopClockInRightLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_clock_in_right_layout is invalid. Received: " + tag);
      }
    }
    // Ids 70 to 100 would also be routed to this helper. None is defined, so this line is reached
    // only if such a constant gets a put in the lookup but no case here.
    return null;
  }

  /**
   * Entry point for binding a single inflated root view. It returns null for layout ids this
   * mapper does not know and throws RuntimeException when a known layout's view has no tag.
   * Otherwise it delegates to a helper, which returns a binding or throws IllegalArgumentException
   * on a tag mismatch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids, such as layouts owned by a dependency mapper, are absent from the
    // table. SparseIntArray.get therefore returns its default 0, the test below fails, and the
    // method ends with null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. It records which layout file
      // and variant the view came from, and the helper compares it against the exact expected
      // string.
      final Object tag = view.getTag();
      // Rejecting null here, with a RuntimeException rather than the helpers'
      // IllegalArgumentException, means the helpers only ever see a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Ids start at 1; each helper handles a block of 50 of them
      int helperIndex = (localizedLayoutId - 1) / 50;
      // Example: local id 32 gives (32 - 1) / 50 = 0 and goes to the first helper. Local id 58
      // gives (58 - 1) / 50 = 1 and goes to the second.
      if(helperIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // With 69 layouts, the index can only be 0 or 1. No other branch is needed unless local ids
      // pass 100.
      if(helperIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layout ids, where localizedLayoutId is 0. It would also be reached for
    // an index above 1, which no current constant produces.
    return null;
  }

  /**
   * Overload for a binding built from several root views. A null or empty array returns null at
   * once. For a known layout, views[0] must carry a non-null tag or a RuntimeException is thrown.
   * No branch here constructs a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view overload: 0 means the resource id is not among
    // the 69 layouts in this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This point is reached for unknown ids and for known ids whose first view has a tag alike.
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as "layout/fragment_mine_0", to its R.layout id. It
   * returns 0 for null or for any string not in InnerLayoutIdLookup. The first call triggers the
   * holder class's static initializer, which fills the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null keeps the call from touching the map. The result is the same 0 that
    // an unmatched string produces.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_mine_0" returns R.layout.fragment_mine. "layout/fragment_mine_1"
    // and "fragment_mine" are not keys, so get yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because converting a null Integer to int would
    // throw NullPointerException. Unmatched tags therefore become 0, the same "no layout" value
    // that INTERNAL_LAYOUT_ID_LOOKUP uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id from 0 to 11 to its name through InnerBrLookup. Any other id, including
   * negatives, yields null because SparseArray.get returns null for an absent key. Example: 5
   * returns "name", and 12 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, and later calls only read the filled array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding two freshly created mapper instances. Callers receive
   * independent objects each time, and the list is theirs to keep. Layout ids that this class
   * answers with null, such as those with no entry in INTERNAL_LAYOUT_ID_LOOKUP, can be resolved
   * by these mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This is the androidx data-binding base adapters mapper, added first, so it sits at index 0
    // of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the com.chad.library package is added second and sits at index 1.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-id table. Its static block runs the first time sKeys is touched,
   * which is the first convertBrIdToString call, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds twelve entries keyed 0 to 11 with no gaps. The capacity of 12 equals the number of
     * puts, so the array does not grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Entry 0 is stored like any other. An id of 0 therefore returns "_all" rather than null.
      sKeys.put(0, "_all");
      // The keys are case-sensitive strings, so "OnClick" at 1, "onClick" at 7 and "onclick" at 8
      // are three separate variables with three separate ids.
      sKeys.put(1, "OnClick");
      sKeys.put(2, "bean");
      sKeys.put(3, "idCard");
      sKeys.put(4, "major");
      sKeys.put(5, "name");
      sKeys.put(6, "nickName");
      sKeys.put(7, "onClick");
      sKeys.put(8, "onclick");
      // The value is returned exactly as stored, so any code that compares against this name must
      // use the same spelling.
      sKeys.put(9, "shcool");
      sKeys.put(10, "status");
      sKeys.put(11, "teacher");
    }
  }

  /**
   * Holder class for the tag-to-resource map. Its static block runs on the first getLayoutId call.
   * The 69 keys match, one for one, the tag literals tested in the two helper switches.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map holds one entry per bound layout. Every key has the form "layout/<name>_0" and every
     * value is the matching R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // This key must stay identical to the literal in the case for
      // LAYOUT_ACTIVITYBRAINWASHANDFOLLOW. If only one of them changes, getLayoutId and
      // getDataBinder disagree about which tag belongs to this layout.
      sKeys.put("layout/activity_brainwash_and_follow_0", R.layout.activity_brainwash_and_follow);
      sKeys.put("layout/activity_clock_in_interactive_record_0", R.layout.activity_clock_in_interactive_record);
      sKeys.put("layout/activity_coins_recharge_dialog_0", R.layout.activity_coins_recharge_dialog);
      sKeys.put("layout/activity_eenager_model_check_input_0", R.layout.activity_eenager_model_check_input);
      sKeys.put("layout/activity_eenager_model_input_0", R.layout.activity_eenager_model_input);
      sKeys.put("layout/activity_eenager_model_status_0", R.layout.activity_eenager_model_status);
      sKeys.put("layout/activity_free_talk_0", R.layout.activity_free_talk);
      sKeys.put("layout/activity_grade_certificate_0", R.layout.activity_grade_certificate);
      sKeys.put("layout/activity_grade_tasks_0", R.layout.activity_grade_tasks);
      sKeys.put("layout/activity_mate_competition_apply_0", R.layout.activity_mate_competition_apply);
      sKeys.put("layout/activity_mate_competition_works_upload_0", R.layout.activity_mate_competition_works_upload);
      sKeys.put("layout/activity_mate_vote_0", R.layout.activity_mate_vote);
      sKeys.put("layout/activity_native_chat_0", R.layout.activity_native_chat);
      sKeys.put("layout/activity_practice_0", R.layout.activity_practice);
      sKeys.put("layout/activity_prepare_live_0", R.layout.activity_prepare_live);
      sKeys.put("layout/activity_recharge_dialog_0", R.layout.activity_recharge_dialog);
      sKeys.put("layout/activity_select_chat_type_0", R.layout.activity_select_chat_type);
      sKeys.put("layout/activity_select_partner_0", R.layout.activity_select_partner);
      sKeys.put("layout/activity_splash_ai_chat_0", R.layout.activity_splash_ai_chat);
      sKeys.put("layout/activity_study_certificate_0", R.layout.activity_study_certificate);
      sKeys.put("layout/activity_study_chat_0", R.layout.activity_study_chat);
      sKeys.put("layout/activity_topic_list_0", R.layout.activity_topic_list);
      sKeys.put("layout/dialog_check_apply_competition_info_0", R.layout.dialog_check_apply_competition_info);
      sKeys.put("layout/dialog_close_study_chat_0", R.layout.dialog_close_study_chat);
      sKeys.put("layout/dialog_competition_add_language_0", R.layout.dialog_competition_add_language);
      sKeys.put("layout/dialog_competition_team_info_0", R.layout.dialog_competition_team_info);
      sKeys.put("layout/dialog_confirm_jump_action_0", R.layout.dialog_confirm_jump_action);
      sKeys.put("layout/dialog_gift_fragment_0", R.layout.dialog_gift_fragment);
      sKeys.put("layout/fragment_iq_exotica_0", R.layout.fragment_iq_exotica);
      sKeys.put("layout/fragment_mate_competition_0", R.layout.fragment_mate_competition);
      sKeys.put("layout/fragment_mate_root_0", R.layout.fragment_mate_root);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_receive_member_0", R.layout.fragment_receive_member);
      sKeys.put("layout/fragment_talk_home_2_0", R.layout.fragment_talk_home_2);
      sKeys.put("layout/include_iq_exotica_header_0", R.layout.include_iq_exotica_header);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      sKeys.put("layout/include_title_bar_transparent_0", R.layout.include_title_bar_transparent);
      sKeys.put("layout/item_ai_chat_list_left_0", R.layout.item_ai_chat_list_left);
      sKeys.put("layout/item_ai_chat_list_right_0", R.layout.item_ai_chat_list_right);
      sKeys.put("layout/item_brainwash_and_follow_0", R.layout.item_brainwash_and_follow);
      sKeys.put("layout/item_clock_in_interactive_record_0", R.layout.item_clock_in_interactive_record);
      sKeys.put("layout/item_mate_competition_list_0", R.layout.item_mate_competition_list);
      sKeys.put("layout/item_mate_competition_team_info_0", R.layout.item_mate_competition_team_info);
      sKeys.put("layout/item_mate_competition_votes_list_0", R.layout.item_mate_competition_votes_list);
      sKeys.put("layout/item_splash_ai_chat_level_0", R.layout.item_splash_ai_chat_level);
      sKeys.put("layout/item_splash_ai_chat_list_left_0", R.layout.item_splash_ai_chat_list_left);
      sKeys.put("layout/item_splash_ai_chat_list_left_image_0", R.layout.item_splash_ai_chat_list_left_image);
      sKeys.put("layout/item_splash_ai_chat_list_right_0", R.layout.item_splash_ai_chat_list_right);
      sKeys.put("layout/item_splash_chat_list_loading_0", R.layout.item_splash_chat_list_loading);
      sKeys.put("layout/item_splash_chat_list_right_loading_0", R.layout.item_splash_chat_list_right_loading);
      sKeys.put("layout/item_study_chat_list_left_0", R.layout.item_study_chat_list_left);
      sKeys.put("layout/item_study_chat_list_left_voice_0", R.layout.item_study_chat_list_left_voice);
      sKeys.put("layout/item_study_chat_list_loading_0", R.layout.item_study_chat_list_loading);
      sKeys.put("layout/item_study_chat_list_right_0", R.layout.item_study_chat_list_right);
      sKeys.put("layout/item_study_chat_list_right_loading_0", R.layout.item_study_chat_list_right_loading);
      sKeys.put("layout/item_study_chat_list_top_des_0", R.layout.item_study_chat_list_top_des);
      sKeys.put("layout/layout_advance_notice_empty_0", R.layout.layout_advance_notice_empty);
      sKeys.put("layout/layout_audio_input_study_chat_0", R.layout.layout_audio_input_study_chat);
      sKeys.put("layout/layout_fragment_mine_header_0", R.layout.layout_fragment_mine_header);
      sKeys.put("layout/layout_mine_tab_footer_0", R.layout.layout_mine_tab_footer);
      sKeys.put("layout/layout_mine_tab_gift_0", R.layout.layout_mine_tab_gift);
      sKeys.put("layout/layout_mine_tab_tool_0", R.layout.layout_mine_tab_tool);
      sKeys.put("layout/layout_mine_tab_usual_0", R.layout.layout_mine_tab_usual);
      sKeys.put("layout/layout_native_chat_top_imageview_0", R.layout.layout_native_chat_top_imageview);
      sKeys.put("layout/layout_study_chat_top_imageview_0", R.layout.layout_study_chat_top_imageview);
      sKeys.put("layout/layout_talk_home_switcher_item_0", R.layout.layout_talk_home_switcher_item);
      sKeys.put("layout/layout_training_step_header_0", R.layout.layout_training_step_header);
      sKeys.put("layout/layout_vote_banner_0", R.layout.layout_vote_banner);
      // The last entry mirrors local id 69. A layout added later needs a key here as well as its
      // constant, lookup put and switch case, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/pop_clock_in_right_layout_0", R.layout.pop_clock_in_right_layout);
    }
  }
}
