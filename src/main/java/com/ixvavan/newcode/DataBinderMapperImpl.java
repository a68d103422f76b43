/*
 * Turns data-binding requests for the app's 43 layouts into binding objects, and answers the
 * reverse lookups the data-binding runtime asks of a mapper. A static SparseIntArray translates
 * each R.layout id into a small internal constant from 1 to 43. The single-view getDataBinder
 * switches on that constant, checks the root view's tag against the expected "layout/<name>_0"
 * string, and only then constructs the matching binding class, throwing on a missing or mismatched
 * tag. getLayoutId goes the other way, from tag string to R.layout id, through a nested holder
 * class whose map is built the first time it is used. convertBrIdToString and collectDependencies
 * report the single binding-variable name and the base adapters library's mapper.
 */
package com.ixvavan.newcode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.databinding.ActivityChangePasswordBindingImpl;
import com.ixvavan.newcode.databinding.ActivityChangePhoneNumberBindingImpl;
import com.ixvavan.newcode.databinding.ActivityDashboardBindingImpl;
import com.ixvavan.newcode.databinding.ActivityEditProfileBindingImpl;
import com.ixvavan.newcode.databinding.ActivityForgotPasswordBindingImpl;
import com.ixvavan.newcode.databinding.ActivityItemImagesBindingImpl;
import com.ixvavan.newcode.databinding.ActivityLogInBindingImpl;
import com.ixvavan.newcode.databinding.ActivityMyFinanceBindingImpl;
import com.ixvavan.newcode.databinding.ActivityOrderDetailsBindingImpl;
import com.ixvavan.newcode.databinding.ActivityOtpVerificationBindingImpl;
import com.ixvavan.newcode.databinding.ActivityRestaurantItemDetailBindingImpl;
import com.ixvavan.newcode.databinding.ActivitySplashBindingImpl;
import com.ixvavan.newcode.databinding.ActivitySplashCloneBindingImpl;
import com.ixvavan.newcode.databinding.ActivitySupportChatBindingImpl;
import com.ixvavan.newcode.databinding.ActivityWebviewBindingImpl;
import com.ixvavan.newcode.databinding.BottomEditItemDataBindingImpl;
import com.ixvavan.newcode.databinding.BottomItemCustomiseBindingImpl;
import com.ixvavan.newcode.databinding.BottomPrintOptionsBindingImpl;
import com.ixvavan.newcode.databinding.BottomsheetThemeOptionBindingImpl;
import com.ixvavan.newcode.databinding.CommonHeaderBindingImpl;
import com.ixvavan.newcode.databinding.CommonRecyclerViewLayoutBindingImpl;
import com.ixvavan.newcode.databinding.CommonRecyclerviewHeaderBindingImpl;
import com.ixvavan.newcode.databinding.DialogCancelReasonSecondBindingImpl;
import com.ixvavan.newcode.databinding.FragmentOrderBindingImpl;
import com.ixvavan.newcode.databinding.FragmentProfileBindingImpl;
import com.ixvavan.newcode.databinding.ItemImageUploadBindingImpl;
import com.ixvavan.newcode.databinding.ItemItemChildBindingImpl;
import com.ixvavan.newcode.databinding.ItemLanguageBindingImpl;
import com.ixvavan.newcode.databinding.ItemRestaurantMainItemsBindingImpl;
import com.ixvavan.newcode.databinding.ItemThemeOptionBindingImpl;
import com.ixvavan.newcode.databinding.ItemViewReceiveMessageBindingImpl;
import com.ixvavan.newcode.databinding.ItemViewSendMessageBindingImpl;
import com.ixvavan.newcode.databinding.RowBalanceEarningBindingImpl;
import com.ixvavan.newcode.databinding.RowEarningFliterDataBindingImpl;
import com.ixvavan.newcode.databinding.RowFaqBindingImpl;
import com.ixvavan.newcode.databinding.RowItemCustomiseDataBindingImpl;
import com.ixvavan.newcode.databinding.RowMenuBindingImpl;
import com.ixvavan.newcode.databinding.RowMenuItemsBindingImpl;
import com.ixvavan.newcode.databinding.RowNotificationSoundBindingImpl;
import com.ixvavan.newcode.databinding.RowOrderHistoryBindingImpl;
import com.ixvavan.newcode.databinding.RowOrderItemBindingImpl;
import com.ixvavan.newcode.databinding.RowOrderRequestBlockBindingImpl;
import com.ixvavan.newcode.databinding.RowUserOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless mapper: every table it reads is static and filled once during class initialisation, so
 * all instances share the same lookups and nothing changes after loading. Adding a layout means
 * keeping four places in step: a new LAYOUT_ constant, a put in the static block below, a case in
 * getDataBinder, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run consecutively from 1 to 43 with no gaps or repeats. Zero is left
   * unused on purpose because SparseIntArray.get returns 0 for a key it does not hold, so 0 must
   * keep meaning "not a layout this mapper handles". A duplicate number would send two layouts to
   * whichever case comes first in the switch.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPHONENUMBER = 2;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 3;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 4;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYITEMIMAGES = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMYFINANCE = 8;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 9;

  private static final int LAYOUT_ACTIVITYOTPVERIFICATION = 10;

  private static final int LAYOUT_ACTIVITYRESTAURANTITEMDETAIL = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYSPLASHCLONE = 13;

  private static final int LAYOUT_ACTIVITYSUPPORTCHAT = 14;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 15;

  private static final int LAYOUT_BOTTOMEDITITEMDATA = 16;

  private static final int LAYOUT_BOTTOMITEMCUSTOMISE = 17;

  private static final int LAYOUT_BOTTOMPRINTOPTIONS = 18;

  private static final int LAYOUT_BOTTOMSHEETTHEMEOPTION = 19;

  private static final int LAYOUT_COMMONHEADER = 20;

  private static final int LAYOUT_COMMONRECYCLERVIEWLAYOUT = 21;

  private static final int LAYOUT_COMMONRECYCLERVIEWHEADER = 22;

  private static final int LAYOUT_DIALOGCANCELREASONSECOND = 23;

  private static final int LAYOUT_FRAGMENTORDER = 24;

  private static final int LAYOUT_FRAGMENTPROFILE = 25;

  private static final int LAYOUT_ITEMIMAGEUPLOAD = 26;

  private static final int LAYOUT_ITEMITEMCHILD = 27;

  private static final int LAYOUT_ITEMLANGUAGE = 28;

  private static final int LAYOUT_ITEMRESTAURANTMAINITEMS = 29;

  private static final int LAYOUT_ITEMTHEMEOPTION = 30;

  private static final int LAYOUT_ITEMVIEWRECEIVEMESSAGE = 31;

  private static final int LAYOUT_ITEMVIEWSENDMESSAGE = 32;

  private static final int LAYOUT_ROWBALANCEEARNING = 33;

  private static final int LAYOUT_ROWEARNINGFLITERDATA = 34;

  private static final int LAYOUT_ROWFAQ = 35;

  private static final int LAYOUT_ROWITEMCUSTOMISEDATA = 36;

  private static final int LAYOUT_ROWMENU = 37;

  private static final int LAYOUT_ROWMENUITEMS = 38;

  private static final int LAYOUT_ROWNOTIFICATIONSOUND = 39;

  private static final int LAYOUT_ROWORDERHISTORY = 40;

  private static final int LAYOUT_ROWORDERITEM = 41;

  private static final int LAYOUT_ROWORDERREQUESTBLOCK = 42;

  private static final int LAYOUT_ROWUSERORDER = 43;

  /**
   * Initial capacity 43 equals the number of put calls in the static block, so the array never has
   * to grow while it is being filled. Keys are R.layout resource ids and values are the LAYOUT_
   * constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each put links a resource id to its internal number. For example,
    // R.layout.activity_change_password maps to 1, so a later get with that id yields 1 and
    // selects the first case of the switch in getDataBinder. A resource id that never appears here
    // reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_number, LAYOUT_ACTIVITYCHANGEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_images, LAYOUT_ACTIVITYITEMIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_in, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_finance, LAYOUT_ACTIVITYMYFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification, LAYOUT_ACTIVITYOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restaurant_item_detail, LAYOUT_ACTIVITYRESTAURANTITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_clone, LAYOUT_ACTIVITYSPLASHCLONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support_chat, LAYOUT_ACTIVITYSUPPORTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_edit_item_data, LAYOUT_BOTTOMEDITITEMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_item_customise, LAYOUT_BOTTOMITEMCUSTOMISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_print_options, LAYOUT_BOTTOMPRINTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_theme_option, LAYOUT_BOTTOMSHEETTHEMEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_header, LAYOUT_COMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_recycler_view_layout, LAYOUT_COMMONRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_recyclerview_header, LAYOUT_COMMONRECYCLERVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_reason_second, LAYOUT_DIALOGCANCELREASONSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_upload, LAYOUT_ITEMIMAGEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_child, LAYOUT_ITEMITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restaurant_main_items, LAYOUT_ITEMRESTAURANTMAINITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_option, LAYOUT_ITEMTHEMEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_receive_message, LAYOUT_ITEMVIEWRECEIVEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_send_message, LAYOUT_ITEMVIEWSENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_balance_earning, LAYOUT_ROWBALANCEEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_earning_fliter_data, LAYOUT_ROWEARNINGFLITERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_faq, LAYOUT_ROWFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_customise_data, LAYOUT_ROWITEMCUSTOMISEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_menu, LAYOUT_ROWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_menu_items, LAYOUT_ROWMENUITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification_sound, LAYOUT_ROWNOTIFICATIONSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_history, LAYOUT_ROWORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_item, LAYOUT_ROWORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_request_block, LAYOUT_ROWORDERREQUESTBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_order, LAYOUT_ROWUSERORDER);
  }

  /**
   * Builds the binding for one inflated root view in three steps. The layout id is translated to
   * an internal number, the view's tag is checked against the tag expected for that layout, and
   * the matching BindingImpl is constructed with the given component and view. It returns null
   * only when the layout id is unknown to this mapper; for a known id it either returns a new
   * binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0, which fails the test below and drops straight to the
    // final return null without touching the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for layouts this mapper owns, so a view of some other layout may carry
    // any tag, or none, without causing an exception here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view of a known layout with no tag cannot be matched to a binding, so this fails
      // fast with a RuntimeException rather than returning null, which would look the same as
      // "unknown layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 43 has a case and every case ends in a return or a throw, so control
      // never falls out of this switch for a known id. A new constant without a case would fall
      // through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          // Calling equals on the literal, not on the tag, means a tag that is not a String, such
          // as an Integer, simply fails the comparison instead of causing a ClassCastException.
          // The match is exact: "layout/activity_change_password_0" passes, while
          // "layout/activity_change_password_1" or a different case does not.
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          // Reaching this line means the resource id was recognised but the view's tag names
          // something else. The message includes the received tag so the mismatch can be traced,
          // and the same pattern repeats in every case below.
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONENUMBER: {
          if ("layout/activity_change_phone_number_0".equals(tag)) {
            return new ActivityChangePhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMIMAGES: {
          if ("layout/activity_item_images_0".equals(tag)) {
            return new ActivityItemImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_log_in_0".equals(tag)) {
            return new ActivityLogInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFINANCE: {
          if ("layout/activity_my_finance_0".equals(tag)) {
            return new ActivityMyFinanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_finance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTPVERIFICATION: {
          if ("layout/activity_otp_verification_0".equals(tag)) {
            return new ActivityOtpVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTAURANTITEMDETAIL: {
          if ("layout/activity_restaurant_item_detail_0".equals(tag)) {
            return new ActivityRestaurantItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restaurant_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // The splash and splash clone layouts are separate resources with separate internal
        // numbers (12 and 13), tags and binding classes; a view tagged for one is rejected by the
        // other's case.
        case  LAYOUT_ACTIVITYSPLASHCLONE: {
          if ("layout/activity_splash_clone_0".equals(tag)) {
            return new ActivitySplashCloneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_clone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORTCHAT: {
          if ("layout/activity_support_chat_0".equals(tag)) {
            return new ActivitySupportChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMEDITITEMDATA: {
          if ("layout/bottom_edit_item_data_0".equals(tag)) {
            return new BottomEditItemDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_edit_item_data is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMITEMCUSTOMISE: {
          if ("layout/bottom_item_customise_0".equals(tag)) {
            return new BottomItemCustomiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_item_customise is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMPRINTOPTIONS: {
          if ("layout/bottom_print_options_0".equals(tag)) {
            return new BottomPrintOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_print_options is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTHEMEOPTION: {
          if ("layout/bottomsheet_theme_option_0".equals(tag)) {
            return new BottomsheetThemeOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_theme_option is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONHEADER: {
          if ("layout/common_header_0".equals(tag)) {
            return new CommonHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_header is invalid. Received: " + tag);
        }
        // Two layouts with similar names sit next to each other here: common_recycler_view_layout
        // (21) and common_recyclerview_header (22). Their tags differ only in underscores and
        // suffix, so each case must compare against its own exact string.
        case  LAYOUT_COMMONRECYCLERVIEWLAYOUT: {
          if ("layout/common_recycler_view_layout_0".equals(tag)) {
            return new CommonRecyclerViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recycler_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRECYCLERVIEWHEADER: {
          if ("layout/common_recyclerview_header_0".equals(tag)) {
            return new CommonRecyclerviewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recyclerview_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELREASONSECOND: {
          if ("layout/dialog_cancel_reason_second_0".equals(tag)) {
            return new DialogCancelReasonSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_reason_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEUPLOAD: {
          if ("layout/item_image_upload_0".equals(tag)) {
            return new ItemImageUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEMCHILD: {
          if ("layout/item_item_child_0".equals(tag)) {
            return new ItemItemChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_item_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESTAURANTMAINITEMS: {
          if ("layout/item_restaurant_main_items_0".equals(tag)) {
            return new ItemRestaurantMainItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restaurant_main_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEMEOPTION: {
          if ("layout/item_theme_option_0".equals(tag)) {
            return new ItemThemeOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWRECEIVEMESSAGE: {
          if ("layout/item_view_receive_message_0".equals(tag)) {
            return new ItemViewReceiveMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_receive_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWSENDMESSAGE: {
          if ("layout/item_view_send_message_0".equals(tag)) {
            return new ItemViewSendMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_send_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBALANCEEARNING: {
          if ("layout/row_balance_earning_0".equals(tag)) {
            return new RowBalanceEarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_balance_earning is invalid. Received: " + tag);
        }
        // The tag string and class name follow the resource name exactly as it is spelled,
        // including "fliter", so any rename of the layout must change the tag here and the key in
        // InnerLayoutIdLookup together.
        case  LAYOUT_ROWEARNINGFLITERDATA: {
          if ("layout/row_earning_fliter_data_0".equals(tag)) {
            return new RowEarningFliterDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_earning_fliter_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFAQ: {
          if ("layout/row_faq_0".equals(tag)) {
            return new RowFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMCUSTOMISEDATA: {
          if ("layout/row_item_customise_data_0".equals(tag)) {
            return new RowItemCustomiseDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_customise_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMENU: {
          if ("layout/row_menu_0".equals(tag)) {
            return new RowMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMENUITEMS: {
          if ("layout/row_menu_items_0".equals(tag)) {
            return new RowMenuItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_menu_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNOTIFICATIONSOUND: {
          if ("layout/row_notification_sound_0".equals(tag)) {
            return new RowNotificationSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_notification_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERHISTORY: {
          if ("layout/row_order_history_0".equals(tag)) {
            return new RowOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERITEM: {
          if ("layout/row_order_item_0".equals(tag)) {
            return new RowOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERREQUESTBLOCK: {
          if ("layout/row_order_request_block_0".equals(tag)) {
            return new RowOrderRequestBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_request_block is invalid. Received: " + tag);
        }
        // Last case, for internal number 43, which is the highest value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_ROWUSERORDER: {
          if ("layout/row_user_order_0".equals(tag)) {
            return new RowUserOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_user_order is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the lookup gave 0, meaning the resource id is not one of the 43 layouts
    // registered in this class.
    return null;
  }

  /**
   * Variant for a layout whose content is given as several root views. It returns null for a null
   * or empty array or an unknown layout. For a known layout it throws if the first view has no
   * tag, and otherwise returns null as well, so no path through it builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any indexing so that views[0] below cannot throw
    // ArrayIndexOutOfBoundsException on an empty array or a NullPointerException on a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag such as "layout/row_faq_0" into the
   * R.layout id of that layout. Both a null tag and an unknown tag give 0, which is never one of
   * the resource ids stored in the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guarded before the map lookup so a null tag yields 0 through the same path as an unknown
    // one.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup here triggers its class initialisation, so the 43-entry map
    // is built on the first call rather than when DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key; testing for it before unboxing avoids a
    // NullPointerException. For example, "layout/row_faq_1" is not a key, so the method returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id. Only id 0 is registered, returning "_all"; any
   * other id returns null, because SparseArray.get yields null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the other mappers this one depends on, here exactly one: a new instance of the base
   * adapters library's DataBinderMapperImpl. A fresh list is created on every call with capacity
   * 1, matching the single entry added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable names read by convertBrIdToString. As a nested static class it
   * is initialised only when sKeys is first accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Index 0 carries the name "_all". With only this entry the array has size 1, matching the
      // capacity given above.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId; Java initialises it on first access to
   * sKeys. It is the inverse of the tag checks in getDataBinder, so each key here must equal,
   * character for character, the string compared in the matching case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 43 equals the number of entries added below. Values are R.layout resource
     * ids, not the internal LAYOUT_ constants, so a result from getLayoutId can be fed back into
     * getDataBinder as its layoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Example round trip: getLayoutId("layout/activity_change_password_0") returns
      // R.layout.activity_change_password, which INTERNAL_LAYOUT_ID_LOOKUP turns into 1, whose
      // case accepts that same tag and builds ActivityChangePasswordBindingImpl.
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_change_phone_number_0", R.layout.activity_change_phone_number);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_item_images_0", R.layout.activity_item_images);
      sKeys.put("layout/activity_log_in_0", R.layout.activity_log_in);
      sKeys.put("layout/activity_my_finance_0", R.layout.activity_my_finance);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_otp_verification_0", R.layout.activity_otp_verification);
      sKeys.put("layout/activity_restaurant_item_detail_0", R.layout.activity_restaurant_item_detail);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_clone_0", R.layout.activity_splash_clone);
      sKeys.put("layout/activity_support_chat_0", R.layout.activity_support_chat);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/bottom_edit_item_data_0", R.layout.bottom_edit_item_data);
      sKeys.put("layout/bottom_item_customise_0", R.layout.bottom_item_customise);
      sKeys.put("layout/bottom_print_options_0", R.layout.bottom_print_options);
      sKeys.put("layout/bottomsheet_theme_option_0", R.layout.bottomsheet_theme_option);
      sKeys.put("layout/common_header_0", R.layout.common_header);
      sKeys.put("layout/common_recycler_view_layout_0", R.layout.common_recycler_view_layout);
      sKeys.put("layout/common_recyclerview_header_0", R.layout.common_recyclerview_header);
      sKeys.put("layout/dialog_cancel_reason_second_0", R.layout.dialog_cancel_reason_second);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/item_image_upload_0", R.layout.item_image_upload);
      sKeys.put("layout/item_item_child_0", R.layout.item_item_child);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_restaurant_main_items_0", R.layout.item_restaurant_main_items);
      sKeys.put("layout/item_theme_option_0", R.layout.item_theme_option);
      sKeys.put("layout/item_view_receive_message_0", R.layout.item_view_receive_message);
      sKeys.put("layout/item_view_send_message_0", R.layout.item_view_send_message);
      sKeys.put("layout/row_balance_earning_0", R.layout.row_balance_earning);
      sKeys.put("layout/row_earning_fliter_data_0", R.layout.row_earning_fliter_data);
      sKeys.put("layout/row_faq_0", R.layout.row_faq);
      sKeys.put("layout/row_item_customise_data_0", R.layout.row_item_customise_data);
      sKeys.put("layout/row_menu_0", R.layout.row_menu);
      sKeys.put("layout/row_menu_items_0", R.layout.row_menu_items);
      sKeys.put("layout/row_notification_sound_0", R.layout.row_notification_sound);
      sKeys.put("layout/row_order_history_0", R.layout.row_order_history);
      sKeys.put("layout/row_order_item_0", R.layout.row_order_item);
      sKeys.put("layout/row_order_request_block_0", R.layout.row_order_request_block);
      // Final entry, paired with internal number 43 and the last case in getDataBinder. Every key
      // in this block ends in "_0", as do all the tags the switch accepts.
      sKeys.put("layout/row_user_order_0", R.layout.row_user_order);
    }
  }
}
