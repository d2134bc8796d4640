/*
 * Maps layout resource ids and the string tags found on inflated root views to concrete
 * ViewDataBinding subclasses, and maps bindable-property ids back to their names. getDataBinder
 * first turns an R.layout value into a local key through INTERNAL_LAYOUT_ID_LOOKUP. It then reads
 * the root view's tag to choose among the folder variants of that layout and constructs the
 * matching binding. getLayoutId goes the other way, from a tag to an R.layout value, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The three static tables are
 * filled once in static initialisers and only read afterwards, so the lookups need no particular
 * call order; collectDependencies hands back four further mappers.
 */
package de.br.mediathek;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.BoardSectionBinding;
import app.databinding.LoginFormBinding;
import app.databinding.PasswordChangeBinding;
import app.databinding.RubricsBinding;
import app.databinding.SeriesItemBinding2;
import app.databinding.DownloadItemBinding;
import app.databinding.ClipDetailBinding;
import app.databinding.VideoDetailBindingImpl;
import app.databinding.BoardSectionBinding2;
import app.databinding.BorderButtonBinding2;
import app.databinding.TextBinding;
import app.databinding.MainActivityBinding;
import app.databinding.BoardSectionBinding3;
import app.databinding.FilterButtonBinding2;
import app.databinding.TextBinding2;
import app.databinding.PasswordSettingsBinding;
import app.databinding.ClipInfoBinding;
import app.databinding.MainActivityBinding2;
import app.databinding.BoardSectionBinding4;
import app.databinding.SettingsFormBinding;
import app.databinding.VideoControlsBinding;
import app.databinding.SearchClipsBinding2;
import app.databinding.ClipItemBinding3;
import app.databinding.EpgStageBinding;
import app.databinding.AccountSettingsBinding;
import app.databinding.VideoDetailBinding;
import app.databinding.BoardBinding;
import app.databinding.ClipInfoBinding2;
import app.databinding.EpgStageBinding2;
import app.databinding.RecoveryEmailSentBinding;
import app.databinding.PlayerOptionsBinding;
import app.databinding.TeaserSearchResultBinding;
import app.databinding.ClipDetailBinding4;
import app.databinding.BoardDetailBinding;
import app.databinding.LiveItemBinding;
import app.databinding.TitleDescriptionBinding;
import app.databinding.EpgItemBinding;
import app.databinding.LoginFormBinding2;
import app.databinding.BoardHeaderBinding2;
import app.databinding.LoginBinding;
import app.databinding.RadioButtonBinding;
import app.databinding.TabPagerBinding2;
import app.databinding.ClipDetailActionsBinding;
import app.databinding.BoardHeaderBinding3;
import app.databinding.ClipItemBinding5;
import app.databinding.SeriesButtonBinding;
import app.databinding.ClipInfoBinding4;
import app.databinding.BoardListBinding2;
import app.databinding.ClipItemBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.RadioGroupBindingImpl;
import app.databinding.SearchSeriesResultBindingImpl;
import app.databinding.VideoPlayerBindingImpl;
import app.databinding.BoardBindingImpl;
import app.databinding.SectionHeaderBindingImpl;
import app.databinding.NoResultsBindingImpl;
import app.databinding.ClipItemBindingImpl2;
import app.databinding.ClipProgressBinding2;
import app.databinding.TabPagerBinding3;
import app.databinding.MainLayoutBinding;
import app.databinding.SearchSuggestionsBinding;
import app.databinding.ViewCountBinding;
import app.databinding.TeaserItemBinding;
import app.databinding.ClipDetailBinding6;
import app.databinding.RootLayoutBinding;
import app.databinding.DownloadItemBinding3;
import app.databinding.ClipTeaserBinding2;
import app.databinding.ClipInfoBinding6;
import app.databinding.AboListBinding;
import app.databinding.PublisherSelectionBinding;
import app.databinding.SuggestionsBinding;
import app.databinding.ClipItemBinding6;
import app.databinding.IconTitleBinding;
import app.databinding.LoginButtonBinding;
import app.databinding.ClipDetailBinding7;
import app.databinding.ClipItemBinding7;
import app.databinding.BackButtonBinding;
import app.databinding.ClipListBinding2;
import app.databinding.LoginPromptBinding;
import app.databinding.UndoItemBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.RelativeLayoutBinding;
import app.databinding.PasswordFieldBindingImpl;
import app.databinding.TeaserBindingImpl;
import app.databinding.ErrorViewBindingImpl;
import app.databinding.ClipDownloadItemBinding;
import app.databinding.SettingsFormBinding2;
import app.databinding.SeekOverlayBinding;
import app.databinding.TeaserCardBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.AllSeriesButtonBinding;
import app.databinding.ImageTitleBinding;
import app.databinding.SettingsBinding;
import app.databinding.DownloadsBinding;
import app.databinding.NoEmailBinding;
import app.databinding.SeriesDetailBinding2;
import app.databinding.SectionBinding;
import app.databinding.AppBarLayoutBinding;
import app.databinding.RelativeLayoutBinding2;
import app.databinding.SeriesPageBinding;
import app.databinding.HeadlineBinding;
import app.databinding.ContentStatusBinding;
import app.databinding.ClipListBinding4;
import app.databinding.ItemDetailBinding;
import app.databinding.BoardSectionBinding5;
import app.databinding.CalendarBinding2;
import app.databinding.FilterBinding;
import app.databinding.SeriesGroupListBinding2;
import app.databinding.CardMessageBinding;
import app.databinding.TitleTextBinding;
import app.databinding.ClipListBinding6;
import app.databinding.ClipItemBinding9;
import app.databinding.SectionBinding2;
import app.databinding.AdaptiveGridBinding;
import app.databinding.EpgBindingImpl;
import app.databinding.ClipItemBinding;
import app.databinding.SeriesGroupItemBinding;
import app.databinding.PlayerBinding;

/**
 * Implements the DataBinderMapper lookups for the layouts listed below. The public methods share
 * no mutable state; they only read static tables built during class initialisation. Unknown input
 * yields null or 0 rather than an exception. The only throws happen when a layout this mapper
 * knows arrives with a root view whose tag is missing, or whose tag is not one of the strings
 * listed for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys run from 1 to 103 in alphabetical order of the layout file names, and zero
   * is never assigned. That gap is required: SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder treats any positive result as one of these keys and 0 as a layout it does not
   * handle. Each value must stay unique and must match exactly one case label in getDataBinder.
   */
  private static final int LAYOUT_ABOITEM = 1;

  private static final int LAYOUT_AUTHACTIVITY = 2;

  /**
   * This single key covers four tag variants: default, land, sw600dp and sw600dp-land. Each
   * variant is bound by a different class in getDataBinder, while INTERNAL_LAYOUT_ID_LOOKUP maps
   * the one R.layout value to this key. The folder named in the view's tag is what picks the
   * class.
   */
  private static final int LAYOUT_BOARDDETAILACTIVITY = 3;

  private static final int LAYOUT_BOARDDETAILFRAGMENT = 4;

  /**
   * Like board_detail_activity, this key has four tag variants (default, land, sw600dp,
   * sw600dp-land), each leading to its own binding class. A caller that casts the returned binding
   * must therefore know which configuration was inflated.
   */
  private static final int LAYOUT_BOARDITEMLARGETEASER = 5;

  /**
   * Two variants, default and w600dp. The qualifier here is a width, so the tag
   * "layout-w600dp/board_item_medium_teaser_0" is what selects the wide binding. An sw600dp tag
   * for this layout is not among the accepted strings and would be rejected.
   */
  private static final int LAYOUT_BOARDITEMMEDIUMTEASER = 6;

  private static final int LAYOUT_BOARDITEMSCROLLABLETEASER = 7;

  private static final int LAYOUT_BOARDSECTIONLARGETEASERSITEM = 8;

  private static final int LAYOUT_BOARDSECTIONMEDIUMTEASERSITEM = 9;

  private static final int LAYOUT_BOARDSECTIONSCROLLABLETEASERSITEM = 10;

  /**
   * Three accepted tags: default, land and sw600dp. There is no sw600dp-land entry for this
   * layout, so a view tagged that way would reach the IllegalArgumentException branch of its case.
   */
  private static final int LAYOUT_BOARDSECTIONSTAGE = 11;

  /**
   * Only two tags are accepted, default and sw600dp-land; there is no plain land or sw600dp
   * variant for this layout.
   */
  private static final int LAYOUT_BOARDSECTIONSTAGEDESCRIPTION = 12;

  private static final int LAYOUT_BOARDSECTIONSTAGEIMAGE = 13;

  private static final int LAYOUT_BOARDSECTIONTITLE = 14;

  private static final int LAYOUT_BOTTOMINTERACTIONMENU = 15;

  private static final int LAYOUT_BOTTOMNAVIGATIONITEM = 16;

  private static final int LAYOUT_CONTAINERACTIVITY = 17;

  private static final int LAYOUT_CONTAINERFRAGMENT = 18;

  private static final int LAYOUT_CONTENTNOTFOUNDACTIVITY = 19;

  private static final int LAYOUT_DATEINTERACTIONMENU = 20;

  private static final int LAYOUT_DISCOVERMOREFRAGMENT = 21;

  private static final int LAYOUT_DOWNLOADBTN = 22;

  private static final int LAYOUT_DOWNLOADFILTERHEADER = 23;

  private static final int LAYOUT_DOWNLOADLISTITEM = 24;

  private static final int LAYOUT_DOWNLOADVIDEODIALOGTITLE = 25;

  private static final int LAYOUT_EMPTYABOSSCREEN = 26;

  private static final int LAYOUT_EMPTYBOOKMARKSSCREEN = 27;

  private static final int LAYOUT_EMPTYITEMSSCREEN = 28;

  private static final int LAYOUT_EMPTYLOCKABOSSCREEN = 29;

  private static final int LAYOUT_EMPTYMYDOWNLOADSSCREEN = 30;

  private static final int LAYOUT_EMPTYMYHISTORYSCREEN = 31;

  private static final int LAYOUT_EMPTYSEARCHSCREEN = 32;

  private static final int LAYOUT_EPGFILTERITEM = 33;

  private static final int LAYOUT_EPGFRAGMENT = 34;

  private static final int LAYOUT_EPGITEM = 35;

  private static final int LAYOUT_EPGNOLIVESTREAMMESSAGE = 36;

  /**
   * Three variants (land, sw600dp and default), with the same folder set as board_section_stage
   * but bound by different classes.
   */
  private static final int LAYOUT_EPGSTAGE = 37;

  /**
   * Two variants are accepted, default and sw600dp-land.
   */
  private static final int LAYOUT_EPGSTAGEDESCRIPTION = 38;

  private static final int LAYOUT_EPGSTAGEIMAGE = 39;

  private static final int LAYOUT_EPISODESITEM = 40;

  private static final int LAYOUT_ERRORFRAGMENT = 41;

  private static final int LAYOUT_ERRORSNACKBAR = 42;

  private static final int LAYOUT_INCOGNITOACTIVESCREEN = 43;

  private static final int LAYOUT_LEGACYMIGRATIONACTIVITY = 44;

  private static final int LAYOUT_LISTHEADER = 45;

  private static final int LAYOUT_LOGINFORMFRAGMENT = 46;

  private static final int LAYOUT_LOGINNEWPASSWORDFRAGMENT = 47;

  private static final int LAYOUT_LOGINRECOVERPASSWORDFRAGMENT = 48;

  private static final int LAYOUT_LOGINSENTEMAILMESSAGE = 49;

  private static final int LAYOUT_LOGINSUCCESSSETNEWPASSWORD = 50;

  private static final int LAYOUT_MAINACTIVITY = 51;

  private static final int LAYOUT_MINETABSFRAGMENT = 52;

  private static final int LAYOUT_MYABOSFRAGMENT = 53;

  private static final int LAYOUT_MYBOOKMARKSFRAGMENT = 54;

  private static final int LAYOUT_MYCLIPITEM = 55;

  private static final int LAYOUT_MYDOWNLOADSFRAGMENT = 56;

  private static final int LAYOUT_MYHISTORYFRAGMENT = 57;

  private static final int LAYOUT_MYRECOMMENDATIONSFRAGMENT = 58;

  private static final int LAYOUT_PASSWORDFRAGMENT = 59;

  private static final int LAYOUT_PLACEHOLDERACTIVITY = 60;

  private static final int LAYOUT_PLAYERCONTROLS = 61;

  private static final int LAYOUT_PLAYERSETTINGSMENU = 62;

  private static final int LAYOUT_PLAYERSETTINGSRADIOBUTTON = 63;

  private static final int LAYOUT_PLAYERSETTINGSRADIOGROUP = 64;

  private static final int LAYOUT_POLICYACTIVITY = 65;

  private static final int LAYOUT_PUBLISHERLISTINTERACTIONMENU = 66;

  private static final int LAYOUT_REGISTRATIONCONFIRMATIONFRAGMENT = 67;

  private static final int LAYOUT_REGISTRATIONFORMFRAGMENT = 68;

  private static final int LAYOUT_REGISTRATIONVERIFYFRAGMENT = 69;

  private static final int LAYOUT_REMOTECONFIGBANNER = 70;

  private static final int LAYOUT_RUBRICITEM = 71;

  private static final int LAYOUT_RUBRICSFRAGMENT = 72;

  private static final int LAYOUT_SEARCHACTIVITY = 73;

  private static final int LAYOUT_SEARCHCLIPRESULTFRAGMENT = 74;

  private static final int LAYOUT_SEARCHCLIPRESULTITEM = 75;

  private static final int LAYOUT_SEARCHRESULTFRAGMENT = 76;

  private static final int LAYOUT_SEARCHSERIESRESULTFRAGMENT = 77;

  private static final int LAYOUT_SEARCHSTARTFRAGMENT = 78;

  private static final int LAYOUT_SEARCHSUGGESTIONSFRAGMENT = 79;

  private static final int LAYOUT_SEARCHSUGGESTIONSITEM = 80;

  private static final int LAYOUT_SEEKVIEW = 81;

  /**
   * Two variants are accepted, default and land.
   */
  private static final int LAYOUT_SERIESDETAILACTIVITY = 82;

  private static final int LAYOUT_SERIESGROUPFRAGMENT = 83;

  private static final int LAYOUT_SERIESLISTITEM = 84;

  private static final int LAYOUT_SERIESTEASER = 85;

  private static final int LAYOUT_SETTINGSDELETEPROFILEDIALOG = 86;

  private static final int LAYOUT_SETTINGSEDITACCOUNTFRAGMENT = 87;

  private static final int LAYOUT_SETTINGSEDITPASSWORDFRAGMENT = 88;

  private static final int LAYOUT_STARTFRAGMENT = 89;

  private static final int LAYOUT_TEASERDESCRIPTION = 90;

  private static final int LAYOUT_TEASERDESCRIPTIONSEARCHRESULT = 91;

  private static final int LAYOUT_TEASERLISTITEM = 92;

  private static final int LAYOUT_TEXTINPUTFIELD = 93;

  private static final int LAYOUT_THEMEITEM = 94;

  private static final int LAYOUT_TOAST = 95;

  private static final int LAYOUT_TRYAGAINVIEW = 96;

  private static final int LAYOUT_VIDEOCLIPACTIVITY = 97;

  private static final int LAYOUT_VIDEODETAILFRAGMENT = 98;

  private static final int LAYOUT_VIDEODETAILINFO = 99;

  /**
   * Two variants are accepted, default and sw600dp.
   */
  private static final int LAYOUT_VIDEODETAILMETAANDSERIESINFO = 100;

  private static final int LAYOUT_VIDEOINTERACTIONFRAGMENT = 101;

  private static final int LAYOUT_VIDEOPLAYERFRAGMENT = 102;

  /**
   * The highest key, 103, equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP. A new
   * layout needs four matching additions: a new key here, a put in the static block, a case in
   * getDataBinder, and its tag strings in InnerLayoutIdLookup. Without all four, lookups for it
   * fall through to null or 0.
   */
  private static final int LAYOUT_VIDEOSTATS = 103;

  /**
   * Keys are R.layout values and values are the local keys above; SparseIntArray holds both as
   * primitive ints without boxing. The capacity of 103 fits one entry per local key. A layout
   * value absent from the table reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(103);

  static {
    // The table is filled once while the class initialises, before any getDataBinder call can run,
    // so no lookup ever sees a partly built table. Each R.layout value appears only once here even
    // when several tag variants exist. For example, board_detail_activity has one put but four
    // accepted tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abo_item, LAYOUT_ABOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_activity, LAYOUT_AUTHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_detail_activity, LAYOUT_BOARDDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_detail_fragment, LAYOUT_BOARDDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_item_large_teaser, LAYOUT_BOARDITEMLARGETEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_item_medium_teaser, LAYOUT_BOARDITEMMEDIUMTEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_item_scrollable_teaser, LAYOUT_BOARDITEMSCROLLABLETEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_section_large_teasers_item, LAYOUT_BOARDSECTIONLARGETEASERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_section_medium_teasers_item, LAYOUT_BOARDSECTIONMEDIUMTEASERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_section_scrollable_teasers_item, LAYOUT_BOARDSECTIONSCROLLABLETEASERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_section_stage, LAYOUT_BOARDSECTIONSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_section_stage_description, LAYOUT_BOARDSECTIONSTAGEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_section_stage_image, LAYOUT_BOARDSECTIONSTAGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.board_section_title, LAYOUT_BOARDSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_interaction_menu, LAYOUT_BOTTOMINTERACTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_navigation_item, LAYOUT_BOTTOMNAVIGATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_activity, LAYOUT_CONTAINERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_fragment, LAYOUT_CONTAINERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_not_found_activity, LAYOUT_CONTENTNOTFOUNDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_interaction_menu, LAYOUT_DATEINTERACTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_more_fragment, LAYOUT_DISCOVERMOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_btn, LAYOUT_DOWNLOADBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_filter_header, LAYOUT_DOWNLOADFILTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_list_item, LAYOUT_DOWNLOADLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_video_dialog_title, LAYOUT_DOWNLOADVIDEODIALOGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_abos_screen, LAYOUT_EMPTYABOSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_bookmarks_screen, LAYOUT_EMPTYBOOKMARKSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_items_screen, LAYOUT_EMPTYITEMSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_lock_abos_screen, LAYOUT_EMPTYLOCKABOSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_my_downloads_screen, LAYOUT_EMPTYMYDOWNLOADSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_my_history_screen, LAYOUT_EMPTYMYHISTORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_search_screen, LAYOUT_EMPTYSEARCHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_filter_item, LAYOUT_EPGFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_fragment, LAYOUT_EPGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_item, LAYOUT_EPGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_no_live_stream_message, LAYOUT_EPGNOLIVESTREAMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_stage, LAYOUT_EPGSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_stage_description, LAYOUT_EPGSTAGEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_stage_image, LAYOUT_EPGSTAGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episodes_item, LAYOUT_EPISODESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_fragment, LAYOUT_ERRORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_snackbar, LAYOUT_ERRORSNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incognito_active_screen, LAYOUT_INCOGNITOACTIVESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legacy_migration_activity, LAYOUT_LEGACYMIGRATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header, LAYOUT_LISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_form_fragment, LAYOUT_LOGINFORMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_new_password_fragment, LAYOUT_LOGINNEWPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_recover_password_fragment, LAYOUT_LOGINRECOVERPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_sent_email_message, LAYOUT_LOGINSENTEMAILMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_success_set_new_password, LAYOUT_LOGINSUCCESSSETNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_tabs_fragment, LAYOUT_MINETABSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_abos_fragment, LAYOUT_MYABOSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_bookmarks_fragment, LAYOUT_MYBOOKMARKSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_clip_item, LAYOUT_MYCLIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_downloads_fragment, LAYOUT_MYDOWNLOADSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_history_fragment, LAYOUT_MYHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_recommendations_fragment, LAYOUT_MYRECOMMENDATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_fragment, LAYOUT_PASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder_activity, LAYOUT_PLACEHOLDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_controls, LAYOUT_PLAYERCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_settings_menu, LAYOUT_PLAYERSETTINGSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_settings_radio_button, LAYOUT_PLAYERSETTINGSRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_settings_radio_group, LAYOUT_PLAYERSETTINGSRADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.policy_activity, LAYOUT_POLICYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publisher_list_interaction_menu, LAYOUT_PUBLISHERLISTINTERACTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_confirmation_fragment, LAYOUT_REGISTRATIONCONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_form_fragment, LAYOUT_REGISTRATIONFORMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_verify_fragment, LAYOUT_REGISTRATIONVERIFYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_config_banner, LAYOUT_REMOTECONFIGBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rubric_item, LAYOUT_RUBRICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rubrics_fragment, LAYOUT_RUBRICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_clip_result_fragment, LAYOUT_SEARCHCLIPRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_clip_result_item, LAYOUT_SEARCHCLIPRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_fragment, LAYOUT_SEARCHRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_series_result_fragment, LAYOUT_SEARCHSERIESRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_start_fragment, LAYOUT_SEARCHSTARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_suggestions_fragment, LAYOUT_SEARCHSUGGESTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_suggestions_item, LAYOUT_SEARCHSUGGESTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seek_view, LAYOUT_SEEKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_detail_activity, LAYOUT_SERIESDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_group_fragment, LAYOUT_SERIESGROUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_list_item, LAYOUT_SERIESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_teaser, LAYOUT_SERIESTEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_delete_profile_dialog, LAYOUT_SETTINGSDELETEPROFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_edit_account_fragment, LAYOUT_SETTINGSEDITACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_edit_password_fragment, LAYOUT_SETTINGSEDITPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_fragment, LAYOUT_STARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teaser_description, LAYOUT_TEASERDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teaser_description_search_result, LAYOUT_TEASERDESCRIPTIONSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teaser_list_item, LAYOUT_TEASERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_input_field, LAYOUT_TEXTINPUTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_item, LAYOUT_THEMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast, LAYOUT_TOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.try_again_view, LAYOUT_TRYAGAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_clip_activity, LAYOUT_VIDEOCLIPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_fragment, LAYOUT_VIDEODETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_info, LAYOUT_VIDEODETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_meta_and_series_info, LAYOUT_VIDEODETAILMETAANDSERIESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_interaction_fragment, LAYOUT_VIDEOINTERACTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_fragment, LAYOUT_VIDEOPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_stats, LAYOUT_VIDEOSTATS);
  }

  /**
   * Picks and constructs the binding for one inflated root view in three steps. It turns layoutId
   * into a local key, then reads the view's tag, which for a match has the form folder/file_0. It
   * compares that tag with each string listed for the key and builds the matching binding from the
   * given component and view. Returns null for a layout this mapper does not list, and throws for
   * a listed layout whose tag is null or unlisted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId this mapper does not know, the lookup yields SparseIntArray's default of 0.
    // For example, a layoutId equal to R.layout.epg_stage yields 37, which is LAYOUT_EPGSTAGE.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive keys enter the tag check and the switch. A 0 skips straight to the final
    // return null, which leaves the layout to whatever other mapper the caller consults.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every comparison in the chosen case. It is typed
      // Object, and matching calls equals on the string literal, so a tag that is not a String
      // never matches and ends in that case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch with a RuntimeException, so the per-case
      // messages below only ever report a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Within each case the tests compare exact strings, so at most one can succeed and their
      // order never changes the result. No case falls through: each one either returns a binding
      // or throws. The switch has no default branch, so a positive key without a case would drop
      // to the final return null.
      switch(localizedLayoutId) {
        // This is the simplest shape, with one accepted tag. "layout/abo_item_0" returns
        // SeriesItemBinding2, and any other string, such as a tag belonging to another layout,
        // throws.
        case  LAYOUT_ABOITEM: {
          if ("layout/abo_item_0".equals(tag)) {
            return new SeriesItemBinding2(component, view);
          }
          // The message names the layout file and echoes the received tag. A mismatch between the
          // inflated file and the layoutId passed in can therefore be read straight off the
          // exception.
          throw new IllegalArgumentException("The tag for abo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHACTIVITY: {
          if ("layout/auth_activity_0".equals(tag)) {
            return new MainActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_activity is invalid. Received: " + tag);
        }
        // Four tags share this key. A view inflated from the land folder carries
        // "layout-land/board_detail_activity_0". The sw600dp-land test fails, the land test
        // matches, and BoardDetailBinding is returned. A view from the default folder fails the
        // first three tests and gets BoardBinding.
        case  LAYOUT_BOARDDETAILACTIVITY: {
          if ("layout-sw600dp-land/board_detail_activity_0".equals(tag)) {
            return new BoardHeaderBinding3(component, view);
          }
          if ("layout-land/board_detail_activity_0".equals(tag)) {
            return new BoardDetailBinding(component, view);
          }
          if ("layout-sw600dp/board_detail_activity_0".equals(tag)) {
            return new BoardHeaderBinding2(component, view);
          }
          if ("layout/board_detail_activity_0".equals(tag)) {
            return new BoardBinding(component, view);
          }
          // Reached only when the tag names none of the four listed folders. An example is a tag
          // from a folder such as layout-w600dp, which this layout does not list.
          throw new IllegalArgumentException("The tag for board_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDDETAILFRAGMENT: {
          if ("layout/board_detail_fragment_0".equals(tag)) {
            return new BoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for board_detail_fragment is invalid. Received: " + tag);
        }
        // The four folder variants are tested in the order sw600dp-land, land, default, sw600dp.
        // Because equality is exact, the default tag "layout/board_item_large_teaser_0" still
        // returns TeaserItemBinding even though the sw600dp test comes after it.
        case  LAYOUT_BOARDITEMLARGETEASER: {
          if ("layout-sw600dp-land/board_item_large_teaser_0".equals(tag)) {
            return new ClipItemBinding7(component, view);
          }
          if ("layout-land/board_item_large_teaser_0".equals(tag)) {
            return new ClipTeaserBinding2(component, view);
          }
          if ("layout/board_item_large_teaser_0".equals(tag)) {
            return new TeaserItemBinding(component, view);
          }
          if ("layout-sw600dp/board_item_large_teaser_0".equals(tag)) {
            return new ClipItemBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for board_item_large_teaser is invalid. Received: " + tag);
        }
        // "layout-w600dp/board_item_medium_teaser_0" gives TeaserCardBinding and
        // "layout/board_item_medium_teaser_0" gives TeaserBindingImpl. Code holding the result for
        // this layout cannot assume either type without knowing the folder.
        case  LAYOUT_BOARDITEMMEDIUMTEASER: {
          if ("layout-w600dp/board_item_medium_teaser_0".equals(tag)) {
            return new TeaserCardBinding(component, view);
          }
          if ("layout/board_item_medium_teaser_0".equals(tag)) {
            return new TeaserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for board_item_medium_teaser is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDITEMSCROLLABLETEASER: {
          if ("layout/board_item_scrollable_teaser_0".equals(tag)) {
            return new SectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for board_item_scrollable_teaser is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDSECTIONLARGETEASERSITEM: {
          if ("layout/board_section_large_teasers_item_0".equals(tag)) {
            return new BoardSectionBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for board_section_large_teasers_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDSECTIONMEDIUMTEASERSITEM: {
          if ("layout/board_section_medium_teasers_item_0".equals(tag)) {
            return new SectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for board_section_medium_teasers_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDSECTIONSCROLLABLETEASERSITEM: {
          if ("layout/board_section_scrollable_teasers_item_0".equals(tag)) {
            return new BoardSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for board_section_scrollable_teasers_item is invalid. Received: " + tag);
        }
        // The default tag gives BoardSectionBinding2, the land tag gives BoardSectionBinding3 and
        // the sw600dp tag gives BoardSectionBinding4. No other string is accepted for this layout.
        case  LAYOUT_BOARDSECTIONSTAGE: {
          if ("layout/board_section_stage_0".equals(tag)) {
            return new BoardSectionBinding2(component, view);
          }
          if ("layout-land/board_section_stage_0".equals(tag)) {
            return new BoardSectionBinding3(component, view);
          }
          if ("layout-sw600dp/board_section_stage_0".equals(tag)) {
            return new BoardSectionBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for board_section_stage is invalid. Received: " + tag);
        }
        // The default tag maps to ClipInfoBinding2 and the sw600dp-land tag maps to
        // LiveItemBinding. A plain land or sw600dp tag is not among the accepted strings and
        // throws.
        case  LAYOUT_BOARDSECTIONSTAGEDESCRIPTION: {
          if ("layout/board_section_stage_description_0".equals(tag)) {
            return new ClipInfoBinding2(component, view);
          }
          if ("layout-sw600dp-land/board_section_stage_description_0".equals(tag)) {
            return new LiveItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for board_section_stage_description is invalid. Received: " + tag);
        }
        case  LAYOUT_BOARDSECTIONSTAGEIMAGE: {
          if ("layout/board_section_stage_image_0".equals(tag)) {
            return new ClipItemBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for board_section_stage_image is invalid. Received: " + tag);
        }
        // This case returns SectionHeaderBindingImpl. As with every single-variant layout, a view
        // inflated from a qualified folder would carry a different tag and throw here. Supporting
        // such a folder needs a new test in this case and a new key in InnerLayoutIdLookup.
        case  LAYOUT_BOARDSECTIONTITLE: {
          if ("layout/board_section_title_0".equals(tag)) {
            return new SectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for board_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMINTERACTIONMENU: {
          if ("layout/bottom_interaction_menu_0".equals(tag)) {
            return new ClipDetailBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_interaction_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMNAVIGATIONITEM: {
          if ("layout/bottom_navigation_item_0".equals(tag)) {
            return new IconTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_navigation_item is invalid. Received: " + tag);
        }
        // There is a single accepted tag, and the result is ActivityMainBinding. Code that casts
        // the binding for container_activity must cast to that class.
        case  LAYOUT_CONTAINERACTIVITY: {
          if ("layout/container_activity_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERFRAGMENT: {
          if ("layout/container_fragment_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTNOTFOUNDACTIVITY: {
          if ("layout/content_not_found_activity_0".equals(tag)) {
            return new AppBarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_not_found_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DATEINTERACTIONMENU: {
          if ("layout/date_interaction_menu_0".equals(tag)) {
            return new CalendarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for date_interaction_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERMOREFRAGMENT: {
          if ("layout/discover_more_fragment_0".equals(tag)) {
            return new AdaptiveGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_more_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADBTN: {
          if ("layout/download_btn_0".equals(tag)) {
            return new DownloadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for download_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADFILTERHEADER: {
          if ("layout/download_filter_header_0".equals(tag)) {
            return new FilterButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for download_filter_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADLISTITEM: {
          if ("layout/download_list_item_0".equals(tag)) {
            return new ClipItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for download_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADVIDEODIALOGTITLE: {
          if ("layout/download_video_dialog_title_0".equals(tag)) {
            return new TitleDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for download_video_dialog_title is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYABOSSCREEN: {
          if ("layout/empty_abos_screen_0".equals(tag)) {
            return new SeriesButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_abos_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYBOOKMARKSSCREEN: {
          if ("layout/empty_bookmarks_screen_0".equals(tag)) {
            return new NoResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_bookmarks_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYITEMSSCREEN: {
          if ("layout/empty_items_screen_0".equals(tag)) {
            return new RootLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_items_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLOCKABOSSCREEN: {
          if ("layout/empty_lock_abos_screen_0".equals(tag)) {
            return new LoginButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_lock_abos_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYMYDOWNLOADSSCREEN: {
          if ("layout/empty_my_downloads_screen_0".equals(tag)) {
            return new RelativeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_my_downloads_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYMYHISTORYSCREEN: {
          if ("layout/empty_my_history_screen_0".equals(tag)) {
            return new AllSeriesButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_my_history_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYSEARCHSCREEN: {
          if ("layout/empty_search_screen_0".equals(tag)) {
            return new RelativeLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_search_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_EPGFILTERITEM: {
          if ("layout/epg_filter_item_0".equals(tag)) {
            return new FilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_filter_item is invalid. Received: " + tag);
        }
        // Only the default folder is accepted, and the epg_fragment layout returns EpgBindingImpl.
        // The epg_item, epg_stage and other epg layouts each have their own key and their own
        // case.
        case  LAYOUT_EPGFRAGMENT: {
          if ("layout/epg_fragment_0".equals(tag)) {
            return new EpgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EPGITEM: {
          if ("layout/epg_item_0".equals(tag)) {
            return new ClipItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EPGNOLIVESTREAMMESSAGE: {
          if ("layout/epg_no_live_stream_message_0".equals(tag)) {
            return new TextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_no_live_stream_message is invalid. Received: " + tag);
        }
        // Three folders are accepted for this layout. "layout-sw600dp/epg_stage_0" returns
        // EpgItemBinding, "layout-land/epg_stage_0" returns EpgStageBinding2, and the default
        // "layout/epg_stage_0" returns EpgStageBinding.
        case  LAYOUT_EPGSTAGE: {
          if ("layout-land/epg_stage_0".equals(tag)) {
            return new EpgStageBinding2(component, view);
          }
          if ("layout-sw600dp/epg_stage_0".equals(tag)) {
            return new EpgItemBinding(component, view);
          }
          if ("layout/epg_stage_0".equals(tag)) {
            return new EpgStageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_stage is invalid. Received: " + tag);
        }
        // The sw600dp-land tag returns ClipItemBindingImpl and the default tag returns
        // ClipInfoBinding4. A plain sw600dp or land tag throws.
        case  LAYOUT_EPGSTAGEDESCRIPTION: {
          if ("layout-sw600dp-land/epg_stage_description_0".equals(tag)) {
            return new ClipItemBindingImpl(component, view);
          }
          if ("layout/epg_stage_description_0".equals(tag)) {
            return new ClipInfoBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_stage_description is invalid. Received: " + tag);
        }
        case  LAYOUT_EPGSTAGEIMAGE: {
          if ("layout/epg_stage_image_0".equals(tag)) {
            return new ClipProgressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_stage_image is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODESITEM: {
          if ("layout/episodes_item_0".equals(tag)) {
            return new ClipInfoBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for episodes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORFRAGMENT: {
          if ("layout/error_fragment_0".equals(tag)) {
            return new BackButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for error_fragment is invalid. Received: " + tag);
        }
        // error_snackbar returns ErrorViewBindingImpl, while error_fragment in the case above
        // returns BackButtonBinding. The two error layouts are separate keys with separate tags.
        case  LAYOUT_ERRORSNACKBAR: {
          if ("layout/error_snackbar_0".equals(tag)) {
            return new ErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_snackbar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCOGNITOACTIVESCREEN: {
          if ("layout/incognito_active_screen_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for incognito_active_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LEGACYMIGRATIONACTIVITY: {
          if ("layout/legacy_migration_activity_0".equals(tag)) {
            return new ContentStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for legacy_migration_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTHEADER: {
          if ("layout/list_header_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFORMFRAGMENT: {
          if ("layout/login_form_fragment_0".equals(tag)) {
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_form_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINNEWPASSWORDFRAGMENT: {
          if ("layout/login_new_password_fragment_0".equals(tag)) {
            return new BorderButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for login_new_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINRECOVERPASSWORDFRAGMENT: {
          if ("layout/login_recover_password_fragment_0".equals(tag)) {
            return new SettingsFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_recover_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSENTEMAILMESSAGE: {
          if ("layout/login_sent_email_message_0".equals(tag)) {
            return new RecoveryEmailSentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_sent_email_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSUCCESSSETNEWPASSWORD: {
          if ("layout/login_success_set_new_password_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_success_set_new_password is invalid. Received: " + tag);
        }
        // main_activity returns MainBindingImpl. The classes MainActivityBinding2 and
        // MainActivityBinding belong to auth_activity and search_activity respectively, not to
        // this layout.
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETABSFRAGMENT: {
          if ("layout/mine_tabs_fragment_0".equals(tag)) {
            return new TabPagerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_tabs_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYABOSFRAGMENT: {
          if ("layout/my_abos_fragment_0".equals(tag)) {
            return new AboListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_abos_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYBOOKMARKSFRAGMENT: {
          if ("layout/my_bookmarks_fragment_0".equals(tag)) {
            return new ClipListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for my_bookmarks_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCLIPITEM: {
          if ("layout/my_clip_item_0".equals(tag)) {
            return new ClipDownloadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_clip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDOWNLOADSFRAGMENT: {
          if ("layout/my_downloads_fragment_0".equals(tag)) {
            return new DownloadsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_downloads_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYHISTORYFRAGMENT: {
          if ("layout/my_history_fragment_0".equals(tag)) {
            return new ClipListBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for my_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYRECOMMENDATIONSFRAGMENT: {
          if ("layout/my_recommendations_fragment_0".equals(tag)) {
            return new ClipListBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for my_recommendations_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSWORDFRAGMENT: {
          if ("layout/password_fragment_0".equals(tag)) {
            return new PasswordChangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEHOLDERACTIVITY: {
          if ("layout/placeholder_activity_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for placeholder_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERCONTROLS: {
          if ("layout/player_controls_0".equals(tag)) {
            return new VideoControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for player_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERSETTINGSMENU: {
          if ("layout/player_settings_menu_0".equals(tag)) {
            return new PlayerOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for player_settings_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERSETTINGSRADIOBUTTON: {
          if ("layout/player_settings_radio_button_0".equals(tag)) {
            return new RadioButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for player_settings_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERSETTINGSRADIOGROUP: {
          if ("layout/player_settings_radio_group_0".equals(tag)) {
            return new RadioGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_settings_radio_group is invalid. Received: " + tag);
        }
        case  LAYOUT_POLICYACTIVITY: {
          if ("layout/policy_activity_0".equals(tag)) {
            return new MainLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for policy_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLISHERLISTINTERACTIONMENU: {
          if ("layout/publisher_list_interaction_menu_0".equals(tag)) {
            return new PublisherSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for publisher_list_interaction_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONCONFIRMATIONFRAGMENT: {
          if ("layout/registration_confirmation_fragment_0".equals(tag)) {
            return new LoginPromptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_confirmation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONFORMFRAGMENT: {
          if ("layout/registration_form_fragment_0".equals(tag)) {
            return new SettingsFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_form_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONVERIFYFRAGMENT: {
          if ("layout/registration_verify_fragment_0".equals(tag)) {
            return new NoEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_verify_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTECONFIGBANNER: {
          if ("layout/remote_config_banner_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_config_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_RUBRICITEM: {
          if ("layout/rubric_item_0".equals(tag)) {
            return new ClipItemBinding9(component, view);
          }
          throw new IllegalArgumentException("The tag for rubric_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RUBRICSFRAGMENT: {
          if ("layout/rubrics_fragment_0".equals(tag)) {
            return new RubricsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rubrics_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITY: {
          if ("layout/search_activity_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCLIPRESULTFRAGMENT: {
          if ("layout/search_clip_result_fragment_0".equals(tag)) {
            return new SearchClipsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for search_clip_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCLIPRESULTITEM: {
          if ("layout/search_clip_result_item_0".equals(tag)) {
            return new TeaserSearchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_clip_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTFRAGMENT: {
          if ("layout/search_result_fragment_0".equals(tag)) {
            return new TabPagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSERIESRESULTFRAGMENT: {
          if ("layout/search_series_result_fragment_0".equals(tag)) {
            return new SearchSeriesResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_series_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSTARTFRAGMENT: {
          if ("layout/search_start_fragment_0".equals(tag)) {
            return new SearchSuggestionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_start_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSUGGESTIONSFRAGMENT: {
          if ("layout/search_suggestions_fragment_0".equals(tag)) {
            return new SuggestionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_suggestions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSUGGESTIONSITEM: {
          if ("layout/search_suggestions_item_0".equals(tag)) {
            return new UndoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_suggestions_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEKVIEW: {
          if ("layout/seek_view_0".equals(tag)) {
            return new SeekOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for seek_view is invalid. Received: " + tag);
        }
        // The default tag returns SeriesDetailBinding2 and the land tag returns SeriesPageBinding.
        // Both are exact matches, so testing the default string first does not shadow the land
        // one.
        case  LAYOUT_SERIESDETAILACTIVITY: {
          if ("layout/series_detail_activity_0".equals(tag)) {
            return new SeriesDetailBinding2(component, view);
          }
          if ("layout-land/series_detail_activity_0".equals(tag)) {
            return new SeriesPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for series_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIESGROUPFRAGMENT: {
          if ("layout/series_group_fragment_0".equals(tag)) {
            return new SeriesGroupListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for series_group_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIESLISTITEM: {
          if ("layout/series_list_item_0".equals(tag)) {
            return new SeriesGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for series_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIESTEASER: {
          if ("layout/series_teaser_0".equals(tag)) {
            return new ClipDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for series_teaser is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSDELETEPROFILEDIALOG: {
          if ("layout/settings_delete_profile_dialog_0".equals(tag)) {
            return new PasswordSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_delete_profile_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSEDITACCOUNTFRAGMENT: {
          if ("layout/settings_edit_account_fragment_0".equals(tag)) {
            return new AccountSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_edit_account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSEDITPASSWORDFRAGMENT: {
          if ("layout/settings_edit_password_fragment_0".equals(tag)) {
            return new LoginFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_edit_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTFRAGMENT: {
          if ("layout/start_fragment_0".equals(tag)) {
            return new BoardListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for start_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEASERDESCRIPTION: {
          if ("layout/teaser_description_0".equals(tag)) {
            return new ClipItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for teaser_description is invalid. Received: " + tag);
        }
        case  LAYOUT_TEASERDESCRIPTIONSEARCHRESULT: {
          if ("layout/teaser_description_search_result_0".equals(tag)) {
            return new DownloadItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for teaser_description_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TEASERLISTITEM: {
          if ("layout/teaser_list_item_0".equals(tag)) {
            return new ClipDetailBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for teaser_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTINPUTFIELD: {
          if ("layout/text_input_field_0".equals(tag)) {
            return new PasswordFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_input_field is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEITEM: {
          if ("layout/theme_item_0".equals(tag)) {
            return new ImageTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for theme_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOAST: {
          if ("layout/toast_0".equals(tag)) {
            return new HeadlineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toast is invalid. Received: " + tag);
        }
        case  LAYOUT_TRYAGAINVIEW: {
          if ("layout/try_again_view_0".equals(tag)) {
            return new CardMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for try_again_view is invalid. Received: " + tag);
        }
        // video_clip_activity returns PlayerBinding. It is a different key from
        // video_player_fragment, which returns VideoPlayerBindingImpl.
        case  LAYOUT_VIDEOCLIPACTIVITY: {
          if ("layout/video_clip_activity_0".equals(tag)) {
            return new PlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_clip_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODETAILFRAGMENT: {
          if ("layout/video_detail_fragment_0".equals(tag)) {
            return new VideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODETAILINFO: {
          if ("layout/video_detail_info_0".equals(tag)) {
            return new ClipInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_info is invalid. Received: " + tag);
        }
        // The default tag returns VideoDetailBinding and the sw600dp tag returns
        // ClipDetailBinding4. No land variant is accepted.
        case  LAYOUT_VIDEODETAILMETAANDSERIESINFO: {
          if ("layout/video_detail_meta_and_series_info_0".equals(tag)) {
            return new VideoDetailBinding(component, view);
          }
          if ("layout-sw600dp/video_detail_meta_and_series_info_0".equals(tag)) {
            return new ClipDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_meta_and_series_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOINTERACTIONFRAGMENT: {
          if ("layout/video_interaction_fragment_0".equals(tag)) {
            return new ClipDetailActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_interaction_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYERFRAGMENT: {
          if ("layout/video_player_fragment_0".equals(tag)) {
            return new VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_fragment is invalid. Received: " + tag);
        }
        // This is the last case; its key, 103, is the highest local key.
        case  LAYOUT_VIDEOSTATS: {
          if ("layout/video_stats_0".equals(tag)) {
            return new ViewCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_stats is invalid. Received: " + tag);
        }
      }
    }
    // Every case above returns or throws, so for keys that have a case, this line is reached only
    // when the lookup gave 0, meaning layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant of the lookup for a layout whose root is several views. It always ends with null or an
   * exception. A null or empty array gives null at once, and a known layout whose first view has
   * no tag throws. Otherwise the result is null for every layoutId, because this path has no
   * switch that builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. Without it, an empty array would raise
    // ArrayIndexOutOfBoundsException and a null array would raise NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same SparseIntArray lookup as the single-view method; a result of 0 skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout value. Several tags can map to one
   * value: "layout-land/epg_stage_0", "layout-sw600dp/epg_stage_0" and "layout/epg_stage_0" all
   * yield R.layout.epg_stage. Returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here without touching InnerLayoutIdLookup at all.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initialiser. The
    // 118-entry map is therefore built on the first getLayoutId call, not when this mapper is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. Unboxing a missing key directly would throw
    // NullPointerException, so this test is what turns an unknown tag into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property id to its name; for example, 8 gives "clip" and 0 gives "_all". Ids
   * outside 0 to 82 return null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here initialises InnerBrLookup and builds its 83
    // entries. Nothing else in this class reads that table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding four mappers that are also constructed anew each
   * time. Neither the list nor the mappers are cached in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four add calls below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the base adapters mapper from the androidx data binding library. The
    // other three are mappers of the same class name from other packages of this program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.br.br24.rating.DataBinderMapperImpl());
    result.add(new de.br.mediathek.auth.DataBinderMapperImpl());
    result.add(new de.br.mediathek.data.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table. As a static nested class it is initialised on first
   * use, so the table is built only once convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 83 equals the number of entries, which are ids 0 through 82 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(83);

    static {
      // Id 0 is "_all", and the other names follow in ASCII order. That is why
      // "OnMoreEpisodesListener", which starts with an upper-case letter, sits at 1, before
      // "backgroundDrawable" at 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "OnMoreEpisodesListener");
      sKeys.put(2, "backgroundDrawable");
      sKeys.put(3, "banner");
      sKeys.put(4, "bitrate");
      sKeys.put(5, "board");
      sKeys.put(6, "boardList");
      sKeys.put(7, "boardTeaser");
      sKeys.put(8, "clip");
      sKeys.put(9, "clipDetail");
      sKeys.put(10, "clipDetailList");
      sKeys.put(11, "clipDuration");
      sKeys.put(12, "clipList");
      // Ids 13 and 14 differ only in the trailing digit, and the sort puts "clipRecommendations0"
      // before "clipRecommendations1". The same holds for the listener names at 51 and 52.
      sKeys.put(13, "clipRecommendations0");
      sKeys.put(14, "clipRecommendations1");
      sKeys.put(15, "confirmationState");
      sKeys.put(16, "controller");
      sKeys.put(17, "deleteState");
      sKeys.put(18, "drawableLeft");
      sKeys.put(19, "editorMode");
      sKeys.put(20, "email");
      sKeys.put(21, "epg");
      sKeys.put(22, "episode");
      sKeys.put(23, "episodes");
      sKeys.put(24, "filter");
      sKeys.put(25, "incognito");
      sKeys.put(26, "isCastMode");
      sKeys.put(27, "isFastForward");
      sKeys.put(28, "isFullscreen");
      sKeys.put(29, "isLive");
      sKeys.put(30, "isLiveStream");
      sKeys.put(31, "isVideoAvailable");
      sKeys.put(32, "layoutAnimation");
      sKeys.put(33, "link");
      sKeys.put(34, "migration");
      sKeys.put(35, "model");
      sKeys.put(36, "navigationOnClickListener");
      sKeys.put(37, "nextVideoTitle");
      sKeys.put(38, "observableClipDetail");
      sKeys.put(39, "observableModel");
      sKeys.put(40, "onAboClickListener");
      sKeys.put(41, "onBoardTeaserClickListener");
      sKeys.put(42, "onBookmarkClipListener");
      sKeys.put(43, "onCancelRetryDownloadClickListener");
      sKeys.put(44, "onClipClickListener");
      sKeys.put(45, "onDislikeClipClickListener");
      sKeys.put(46, "onDownloadClickListener");
      sKeys.put(47, "onExpandedCollapsedListener");
      sKeys.put(48, "onFilterClickListener");
      sKeys.put(49, "onLikeClipClickListener");
      sKeys.put(50, "onLinkClickListener");
      sKeys.put(51, "onMoreRecommendations0Listener");
      sKeys.put(52, "onMoreRecommendations1Listener");
      sKeys.put(53, "onPageRequestListener");
      sKeys.put(54, "onPlayClickListener");
      sKeys.put(55, "onSectionHeaderClickListener");
      sKeys.put(56, "onSeriesClickListener");
      sKeys.put(57, "onShareClickListener");
      sKeys.put(58, "onShareClipClickListener");
      sKeys.put(59, "onShowMenuClickListener");
      sKeys.put(60, "onSubscribeClickListener");
      sKeys.put(61, "onSuggestionClickListener");
      sKeys.put(62, "onTeaserClickListener");
      sKeys.put(63, "onTeaserContentClickListener");
      sKeys.put(64, "onVideoNotAvailableClickListener");
      sKeys.put(65, "passwordQuality");
      sKeys.put(66, "publisherList");
      sKeys.put(67, "resent");
      sKeys.put(68, "section");
      sKeys.put(69, "series");
      sKeys.put(70, "seriesGroups");
      sKeys.put(71, "seriesList");
      sKeys.put(72, "size");
      sKeys.put(73, "state");
      sKeys.put(74, "subscriptionState");
      sKeys.put(75, "suggestion");
      sKeys.put(76, "suggestionList");
      sKeys.put(77, "teaser");
      sKeys.put(78, "text");
      sKeys.put(79, "title");
      sKeys.put(80, "titleIconRes");
      sKeys.put(81, "titleTextColor");
      // This is the highest id, 82, so convertBrIdToString returns null for 83 and above.
      sKeys.put(82, "toolbarVisibility");
    }
  }

  /**
   * Holder for the tag-to-layout map. It is initialised lazily on the first getLayoutId call, the
   * same way InnerBrLookup is.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map holds 118 entries, one per tag string accepted by getDataBinder. That is the 103
     * layouts plus 15 extra folder variants. board_detail_activity and board_item_large_teaser add
     * three each, board_section_stage and epg_stage add two each, and five other layouts add one
     * each.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(118);

    static {
      // Keys must match the literals in getDataBinder character for character, since both lookups
      // use exact String equality. A tag changed in one place but not the other makes getLayoutId
      // and getDataBinder disagree.
      sKeys.put("layout/abo_item_0", R.layout.abo_item);
      sKeys.put("layout/auth_activity_0", R.layout.auth_activity);
      // These four keys all map to R.layout.board_detail_activity, so getLayoutId cannot tell the
      // variants apart. Only getDataBinder, given the tag, distinguishes them.
      sKeys.put("layout-sw600dp-land/board_detail_activity_0", R.layout.board_detail_activity);
      sKeys.put("layout-land/board_detail_activity_0", R.layout.board_detail_activity);
      sKeys.put("layout-sw600dp/board_detail_activity_0", R.layout.board_detail_activity);
      sKeys.put("layout/board_detail_activity_0", R.layout.board_detail_activity);
      sKeys.put("layout/board_detail_fragment_0", R.layout.board_detail_fragment);
      sKeys.put("layout-sw600dp-land/board_item_large_teaser_0", R.layout.board_item_large_teaser);
      sKeys.put("layout-land/board_item_large_teaser_0", R.layout.board_item_large_teaser);
      sKeys.put("layout/board_item_large_teaser_0", R.layout.board_item_large_teaser);
      sKeys.put("layout-sw600dp/board_item_large_teaser_0", R.layout.board_item_large_teaser);
      sKeys.put("layout-w600dp/board_item_medium_teaser_0", R.layout.board_item_medium_teaser);
      sKeys.put("layout/board_item_medium_teaser_0", R.layout.board_item_medium_teaser);
      sKeys.put("layout/board_item_scrollable_teaser_0", R.layout.board_item_scrollable_teaser);
      sKeys.put("layout/board_section_large_teasers_item_0", R.layout.board_section_large_teasers_item);
      sKeys.put("layout/board_section_medium_teasers_item_0", R.layout.board_section_medium_teasers_item);
      sKeys.put("layout/board_section_scrollable_teasers_item_0", R.layout.board_section_scrollable_teasers_item);
      sKeys.put("layout/board_section_stage_0", R.layout.board_section_stage);
      sKeys.put("layout-land/board_section_stage_0", R.layout.board_section_stage);
      sKeys.put("layout-sw600dp/board_section_stage_0", R.layout.board_section_stage);
      sKeys.put("layout/board_section_stage_description_0", R.layout.board_section_stage_description);
      sKeys.put("layout-sw600dp-land/board_section_stage_description_0", R.layout.board_section_stage_description);
      sKeys.put("layout/board_section_stage_image_0", R.layout.board_section_stage_image);
      sKeys.put("layout/board_section_title_0", R.layout.board_section_title);
      sKeys.put("layout/bottom_interaction_menu_0", R.layout.bottom_interaction_menu);
      sKeys.put("layout/bottom_navigation_item_0", R.layout.bottom_navigation_item);
      sKeys.put("layout/container_activity_0", R.layout.container_activity);
      sKeys.put("layout/container_fragment_0", R.layout.container_fragment);
      sKeys.put("layout/content_not_found_activity_0", R.layout.content_not_found_activity);
      sKeys.put("layout/date_interaction_menu_0", R.layout.date_interaction_menu);
      sKeys.put("layout/discover_more_fragment_0", R.layout.discover_more_fragment);
      sKeys.put("layout/download_btn_0", R.layout.download_btn);
      sKeys.put("layout/download_filter_header_0", R.layout.download_filter_header);
      sKeys.put("layout/download_list_item_0", R.layout.download_list_item);
      sKeys.put("layout/download_video_dialog_title_0", R.layout.download_video_dialog_title);
      sKeys.put("layout/empty_abos_screen_0", R.layout.empty_abos_screen);
      sKeys.put("layout/empty_bookmarks_screen_0", R.layout.empty_bookmarks_screen);
      sKeys.put("layout/empty_items_screen_0", R.layout.empty_items_screen);
      sKeys.put("layout/empty_lock_abos_screen_0", R.layout.empty_lock_abos_screen);
      sKeys.put("layout/empty_my_downloads_screen_0", R.layout.empty_my_downloads_screen);
      sKeys.put("layout/empty_my_history_screen_0", R.layout.empty_my_history_screen);
      sKeys.put("layout/empty_search_screen_0", R.layout.empty_search_screen);
      sKeys.put("layout/epg_filter_item_0", R.layout.epg_filter_item);
      sKeys.put("layout/epg_fragment_0", R.layout.epg_fragment);
      sKeys.put("layout/epg_item_0", R.layout.epg_item);
      sKeys.put("layout/epg_no_live_stream_message_0", R.layout.epg_no_live_stream_message);
      sKeys.put("layout-land/epg_stage_0", R.layout.epg_stage);
      sKeys.put("layout-sw600dp/epg_stage_0", R.layout.epg_stage);
      sKeys.put("layout/epg_stage_0", R.layout.epg_stage);
      sKeys.put("layout-sw600dp-land/epg_stage_description_0", R.layout.epg_stage_description);
      sKeys.put("layout/epg_stage_description_0", R.layout.epg_stage_description);
      sKeys.put("layout/epg_stage_image_0", R.layout.epg_stage_image);
      sKeys.put("layout/episodes_item_0", R.layout.episodes_item);
      sKeys.put("layout/error_fragment_0", R.layout.error_fragment);
      sKeys.put("layout/error_snackbar_0", R.layout.error_snackbar);
      sKeys.put("layout/incognito_active_screen_0", R.layout.incognito_active_screen);
      sKeys.put("layout/legacy_migration_activity_0", R.layout.legacy_migration_activity);
      sKeys.put("layout/list_header_0", R.layout.list_header);
      sKeys.put("layout/login_form_fragment_0", R.layout.login_form_fragment);
      sKeys.put("layout/login_new_password_fragment_0", R.layout.login_new_password_fragment);
      sKeys.put("layout/login_recover_password_fragment_0", R.layout.login_recover_password_fragment);
      sKeys.put("layout/login_sent_email_message_0", R.layout.login_sent_email_message);
      sKeys.put("layout/login_success_set_new_password_0", R.layout.login_success_set_new_password);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/mine_tabs_fragment_0", R.layout.mine_tabs_fragment);
      sKeys.put("layout/my_abos_fragment_0", R.layout.my_abos_fragment);
      sKeys.put("layout/my_bookmarks_fragment_0", R.layout.my_bookmarks_fragment);
      sKeys.put("layout/my_clip_item_0", R.layout.my_clip_item);
      sKeys.put("layout/my_downloads_fragment_0", R.layout.my_downloads_fragment);
      sKeys.put("layout/my_history_fragment_0", R.layout.my_history_fragment);
      sKeys.put("layout/my_recommendations_fragment_0", R.layout.my_recommendations_fragment);
      sKeys.put("layout/password_fragment_0", R.layout.password_fragment);
      sKeys.put("layout/placeholder_activity_0", R.layout.placeholder_activity);
      sKeys.put("layout/player_controls_0", R.layout.player_controls);
      sKeys.put("layout/player_settings_menu_0", R.layout.player_settings_menu);
      sKeys.put("layout/player_settings_radio_button_0", R.layout.player_settings_radio_button);
      sKeys.put("layout/player_settings_radio_group_0", R.layout.player_settings_radio_group);
      sKeys.put("layout/policy_activity_0", R.layout.policy_activity);
      sKeys.put("layout/publisher_list_interaction_menu_0", R.layout.publisher_list_interaction_menu);
      sKeys.put("layout/registration_confirmation_fragment_0", R.layout.registration_confirmation_fragment);
      sKeys.put("layout/registration_form_fragment_0", R.layout.registration_form_fragment);
      sKeys.put("layout/registration_verify_fragment_0", R.layout.registration_verify_fragment);
      sKeys.put("layout/remote_config_banner_0", R.layout.remote_config_banner);
      sKeys.put("layout/rubric_item_0", R.layout.rubric_item);
      sKeys.put("layout/rubrics_fragment_0", R.layout.rubrics_fragment);
      sKeys.put("layout/search_activity_0", R.layout.search_activity);
      sKeys.put("layout/search_clip_result_fragment_0", R.layout.search_clip_result_fragment);
      sKeys.put("layout/search_clip_result_item_0", R.layout.search_clip_result_item);
      sKeys.put("layout/search_result_fragment_0", R.layout.search_result_fragment);
      sKeys.put("layout/search_series_result_fragment_0", R.layout.search_series_result_fragment);
      sKeys.put("layout/search_start_fragment_0", R.layout.search_start_fragment);
      sKeys.put("layout/search_suggestions_fragment_0", R.layout.search_suggestions_fragment);
      sKeys.put("layout/search_suggestions_item_0", R.layout.search_suggestions_item);
      sKeys.put("layout/seek_view_0", R.layout.seek_view);
      sKeys.put("layout/series_detail_activity_0", R.layout.series_detail_activity);
      sKeys.put("layout-land/series_detail_activity_0", R.layout.series_detail_activity);
      sKeys.put("layout/series_group_fragment_0", R.layout.series_group_fragment);
      sKeys.put("layout/series_list_item_0", R.layout.series_list_item);
      sKeys.put("layout/series_teaser_0", R.layout.series_teaser);
      sKeys.put("layout/settings_delete_profile_dialog_0", R.layout.settings_delete_profile_dialog);
      sKeys.put("layout/settings_edit_account_fragment_0", R.layout.settings_edit_account_fragment);
      sKeys.put("layout/settings_edit_password_fragment_0", R.layout.settings_edit_password_fragment);
      sKeys.put("layout/start_fragment_0", R.layout.start_fragment);
      sKeys.put("layout/teaser_description_0", R.layout.teaser_description);
      sKeys.put("layout/teaser_description_search_result_0", R.layout.teaser_description_search_result);
      sKeys.put("layout/teaser_list_item_0", R.layout.teaser_list_item);
      sKeys.put("layout/text_input_field_0", R.layout.text_input_field);
      sKeys.put("layout/theme_item_0", R.layout.theme_item);
      sKeys.put("layout/toast_0", R.layout.toast);
      sKeys.put("layout/try_again_view_0", R.layout.try_again_view);
      sKeys.put("layout/video_clip_activity_0", R.layout.video_clip_activity);
      sKeys.put("layout/video_detail_fragment_0", R.layout.video_detail_fragment);
      sKeys.put("layout/video_detail_info_0", R.layout.video_detail_info);
      sKeys.put("layout/video_detail_meta_and_series_info_0", R.layout.video_detail_meta_and_series_info);
      sKeys.put("layout-sw600dp/video_detail_meta_and_series_info_0", R.layout.video_detail_meta_and_series_info);
      sKeys.put("layout/video_interaction_fragment_0", R.layout.video_interaction_fragment);
      sKeys.put("layout/video_player_fragment_0", R.layout.video_player_fragment);
      // This is the last entry. Once this static block finishes, the map is only read, never
      // changed.
      sKeys.put("layout/video_stats_0", R.layout.video_stats);
    }
  }
}
