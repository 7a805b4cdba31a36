/*
 * Turns the root view of an inflated layout into its typed data-binding object, and maps root tag
 * strings back to layout resource ids. getDataBinder first turns a layout resource id into a dense
 * local index from 1 to 103 through layoutIds. It then splits that index into blocks of 50 and
 * hands it to one of three group methods. Each group method checks that the view's tag equals the
 * expected "layout/<name>_0" string before constructing the binding. The LAYOUT_ constants, the
 * layoutIds entries, the switch cases and the InnerLayoutIdLookup entries must stay in step for
 * every layout.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.beanstalkdata.tacocabanaordering.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds four parallel tables over the same 103 layouts: the index constants, layoutIds, the switch
 * cases in the three group methods, and InnerLayoutIdLookup. Adding or removing a layout means
 * touching each of them. A layout missing from layoutIds makes getDataBinder return null even if a
 * case for it exists. A layout missing from InnerLayoutIdLookup makes getLayoutId return 0 for its
 * tag.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as a layout this class does not handle. The values run densely
   * from 1 to 103 and follow the layout names alphabetically: activity_, then bottom_sheet_,
   * fragment_, item_, rewards_join_message, row_ and view_.
   */
  final static int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * Indices 2 to 14 cover the thirteen bottom_sheet_ layouts, all of which fall in the first block
   * of 50 and so are built by createBindingGroup1.
   */
  final static int LAYOUT_BOTTOMSHEETACTIVEREDEMPTIONSCAN = 2;

  final static int LAYOUT_BOTTOMSHEETCAMERAPERMISSIONREQUEST = 3;

  final static int LAYOUT_BOTTOMSHEETENVSWITCHER = 4;

  final static int LAYOUT_BOTTOMSHEETFAVORITEANORDER = 5;

  final static int LAYOUT_BOTTOMSHEETHANDOFFMETHOD = 6;

  final static int LAYOUT_BOTTOMSHEETLOCATIONLISTBANNER = 7;

  final static int LAYOUT_BOTTOMSHEETLOCATIONPERMISSIONREQUEST = 8;

  final static int LAYOUT_BOTTOMSHEETNESTEDMODIFIER = 9;

  final static int LAYOUT_BOTTOMSHEETQRCODE = 10;

  final static int LAYOUT_BOTTOMSHEETREDEEMREWARDSQRCODE = 11;

  final static int LAYOUT_BOTTOMSHEETRESTAURANTDETAILS = 12;

  final static int LAYOUT_BOTTOMSHEETTERMSANDCONDITONS = 13;

  final static int LAYOUT_BOTTOMSHEETTIP = 14;

  /**
   * Indices 15 to 63 cover the fragment_ layouts and straddle the first block boundary: 15 to 50
   * are built in createBindingGroup1 and 51 to 63 in createBindingGroup2.
   */
  final static int LAYOUT_FRAGMENTACCOUNT = 15;

  final static int LAYOUT_FRAGMENTADDBIRTHDAY = 16;

  final static int LAYOUT_FRAGMENTADDCREDITCARD = 17;

  final static int LAYOUT_FRAGMENTADDGIFTCARD = 18;

  final static int LAYOUT_FRAGMENTADDRESSLIST = 19;

  final static int LAYOUT_FRAGMENTAVAILABLEOFFERS = 20;

  final static int LAYOUT_FRAGMENTBASKET = 21;

  final static int LAYOUT_FRAGMENTCHANGEEMAIL = 22;

  final static int LAYOUT_FRAGMENTCHANGENAME = 23;

  final static int LAYOUT_FRAGMENTCHECKOUT = 24;

  final static int LAYOUT_FRAGMENTCHECKOUTCONFIRMATION = 25;

  final static int LAYOUT_FRAGMENTCONFIRMPASSWORDRESET = 26;

  final static int LAYOUT_FRAGMENTCURBSIDEHOURSPAGE = 27;

  final static int LAYOUT_FRAGMENTDETAIL = 28;

  final static int LAYOUT_FRAGMENTDISPATCHHOURSPAGE = 29;

  final static int LAYOUT_FRAGMENTENABLEPUSHNOTIFICATIONSDIALOG = 30;

  final static int LAYOUT_FRAGMENTFAVORITEORDERDETAILS = 31;

  final static int LAYOUT_FRAGMENTFAVORITEORDERS = 32;

  final static int LAYOUT_FRAGMENTFORGOTPASSWORD = 33;

  final static int LAYOUT_FRAGMENTHOME = 34;

  final static int LAYOUT_FRAGMENTINVITEFRIENDS = 35;

  final static int LAYOUT_FRAGMENTLANDING = 36;

  final static int LAYOUT_FRAGMENTLOCATION = 37;

  final static int LAYOUT_FRAGMENTLOCATIONLIST = 38;

  final static int LAYOUT_FRAGMENTLOCATIONMAP = 39;

  final static int LAYOUT_FRAGMENTLOCATIONSEARCH = 40;

  final static int LAYOUT_FRAGMENTLOGIN = 41;

  final static int LAYOUT_FRAGMENTLOYALTY = 42;

  final static int LAYOUT_FRAGMENTMENU = 43;

  final static int LAYOUT_FRAGMENTNEWADDRESS = 44;

  final static int LAYOUT_FRAGMENTORDER = 45;

  final static int LAYOUT_FRAGMENTPAYMENTMETHOD = 46;

  final static int LAYOUT_FRAGMENTPICKUPHOURSPAGE = 47;

  final static int LAYOUT_FRAGMENTPOINTS = 48;

  final static int LAYOUT_FRAGMENTPOINTSANDREWARDS = 49;

  /**
   * Index 50 is the last one routed to createBindingGroup1, since (50 - 1) / 50 is 0.
   */
  final static int LAYOUT_FRAGMENTPRODUCTS = 50;

  /**
   * Index 51 is the first routed to createBindingGroup2, since (51 - 1) / 50 is 1.
   */
  final static int LAYOUT_FRAGMENTPROFILE = 51;

  final static int LAYOUT_FRAGMENTRECENTORDERDETAILS = 52;

  final static int LAYOUT_FRAGMENTRECENTORDERS = 53;

  final static int LAYOUT_FRAGMENTRESETPASSWORD = 54;

  final static int LAYOUT_FRAGMENTRESTAURANTLIST = 55;

  final static int LAYOUT_FRAGMENTREWARDS = 56;

  final static int LAYOUT_FRAGMENTSCANCONFIRMATION = 57;

  final static int LAYOUT_FRAGMENTSCANRECEIPT = 58;

  final static int LAYOUT_FRAGMENTSETTINGS = 59;

  final static int LAYOUT_FRAGMENTSIGNUP = 60;

  final static int LAYOUT_FRAGMENTSIGNUPOPTIONS = 61;

  final static int LAYOUT_FRAGMENTSPLASH = 62;

  final static int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 63;

  /**
   * Indices 64 to 82 cover the item_ layouts, all in createBindingGroup2.
   */
  final static int LAYOUT_ITEMACTIVEREDEMPTION = 64;

  final static int LAYOUT_ITEMADDRESS = 65;

  final static int LAYOUT_ITEMAVAILABLEOFFER = 66;

  final static int LAYOUT_ITEMCATEGORY = 67;

  final static int LAYOUT_ITEMCATEGORYHEADER = 68;

  final static int LAYOUT_ITEMCHOICE = 69;

  final static int LAYOUT_ITEMDISCOUNT = 70;

  final static int LAYOUT_ITEMENVIRONMENT = 71;

  final static int LAYOUT_ITEMHANDOFFMETHOD = 72;

  final static int LAYOUT_ITEMHOMERECENTORDERS = 73;

  final static int LAYOUT_ITEMMULTICHOICEOPTION = 74;

  final static int LAYOUT_ITEMOPTION = 75;

  final static int LAYOUT_ITEMPAYMENTMETHOD = 76;

  final static int LAYOUT_ITEMPRODUCT = 77;

  final static int LAYOUT_ITEMPRODUCTS = 78;

  final static int LAYOUT_ITEMPROMO = 79;

  final static int LAYOUT_ITEMSELECTEDOPTION = 80;

  final static int LAYOUT_ITEMTIP = 81;

  final static int LAYOUT_ITEMTIPCUSTOM = 82;

  /**
   * rewards_join_message sorts between the item_ and row_ names, which is why it takes index 83
   * between them.
   */
  final static int LAYOUT_REWARDSJOINMESSAGE = 83;

  /**
   * Indices 84 to 96 cover the row_ layouts, all inside the second block and therefore built by
   * createBindingGroup2.
   */
  final static int LAYOUT_ROWCURBSIDEHOURS = 84;

  final static int LAYOUT_ROWDELIVERYHOURS = 85;

  final static int LAYOUT_ROWFAVORITE = 86;

  final static int LAYOUT_ROWFAVORITEORDERDETAILS = 87;

  final static int LAYOUT_ROWLOCATIONHEADER = 88;

  final static int LAYOUT_ROWLOCATIONRESTAURANT = 89;

  final static int LAYOUT_ROWPAYMENTMETHODINFO = 90;

  final static int LAYOUT_ROWPICKUPHOURS = 91;

  final static int LAYOUT_ROWPOINT = 92;

  final static int LAYOUT_ROWRECENT = 93;

  final static int LAYOUT_ROWREWARD = 94;

  final static int LAYOUT_ROWREWARDSHEADER = 95;

  final static int LAYOUT_ROWSEARCHLOCATION = 96;

  /**
   * Indices 97 to 103 cover the view_ layouts: 97 to 100 are built in createBindingGroup2 and 101
   * to 103 in createBindingGroup3, because the block boundary falls after 100.
   */
  final static int LAYOUT_VIEWCARINFO = 97;

  final static int LAYOUT_VIEWHANDOFF = 98;

  final static int LAYOUT_VIEWOFFER = 99;

  /**
   * Index 100 is the last in createBindingGroup2, because (100 - 1) / 50 is still 1.
   */
  final static int LAYOUT_VIEWOPTIONCHOOSER = 100;

  /**
   * Index 101 opens createBindingGroup3, since (101 - 1) / 50 is 2.
   */
  final static int LAYOUT_VIEWREDEEMABLE = 101;

  final static int LAYOUT_VIEWSUMMARY = 102;

  /**
   * The highest index. Its value equals the layout count that sizes layoutIds and the tag map, and
   * (103 - 1) / 50 = 2 is the largest group number getDataBinder can compute from it.
   */
  final static int LAYOUT_VIEWTOOLBAR = 103;

  /**
   * Maps each layout resource id from R.layout to its local index. The capacity 103 matches the
   * number of entries the static block puts in. A lookup of any id not put here returns 0, which
   * both getDataBinder overloads treat as a layout this class does not handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(103);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. Keys are resource ids and values are the dense local indices, so a given
    // resource id always lands in the same switch case.
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.bottom_sheet_active_redemption_scan, LAYOUT_BOTTOMSHEETACTIVEREDEMPTIONSCAN);
    layoutIds.put(R.layout.bottom_sheet_camera_permission_request, LAYOUT_BOTTOMSHEETCAMERAPERMISSIONREQUEST);
    layoutIds.put(R.layout.bottom_sheet_env_switcher, LAYOUT_BOTTOMSHEETENVSWITCHER);
    layoutIds.put(R.layout.bottom_sheet_favorite_an_order, LAYOUT_BOTTOMSHEETFAVORITEANORDER);
    layoutIds.put(R.layout.bottom_sheet_handoff_method, LAYOUT_BOTTOMSHEETHANDOFFMETHOD);
    layoutIds.put(R.layout.bottom_sheet_location_list_banner, LAYOUT_BOTTOMSHEETLOCATIONLISTBANNER);
    layoutIds.put(R.layout.bottom_sheet_location_permission_request, LAYOUT_BOTTOMSHEETLOCATIONPERMISSIONREQUEST);
    layoutIds.put(R.layout.bottom_sheet_nested_modifier, LAYOUT_BOTTOMSHEETNESTEDMODIFIER);
    layoutIds.put(R.layout.bottom_sheet_qr_code, LAYOUT_BOTTOMSHEETQRCODE);
    layoutIds.put(R.layout.bottom_sheet_redeem_rewards_qr_code, LAYOUT_BOTTOMSHEETREDEEMREWARDSQRCODE);
    layoutIds.put(R.layout.bottom_sheet_restaurant_details, LAYOUT_BOTTOMSHEETRESTAURANTDETAILS);
    layoutIds.put(R.layout.bottom_sheet_terms_and_conditons, LAYOUT_BOTTOMSHEETTERMSANDCONDITONS);
    layoutIds.put(R.layout.bottom_sheet_tip, LAYOUT_BOTTOMSHEETTIP);
    layoutIds.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    layoutIds.put(R.layout.fragment_add_birthday, LAYOUT_FRAGMENTADDBIRTHDAY);
    layoutIds.put(R.layout.fragment_add_credit_card, LAYOUT_FRAGMENTADDCREDITCARD);
    layoutIds.put(R.layout.fragment_add_gift_card, LAYOUT_FRAGMENTADDGIFTCARD);
    layoutIds.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    layoutIds.put(R.layout.fragment_available_offers, LAYOUT_FRAGMENTAVAILABLEOFFERS);
    layoutIds.put(R.layout.fragment_basket, LAYOUT_FRAGMENTBASKET);
    layoutIds.put(R.layout.fragment_change_email, LAYOUT_FRAGMENTCHANGEEMAIL);
    layoutIds.put(R.layout.fragment_change_name, LAYOUT_FRAGMENTCHANGENAME);
    layoutIds.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    layoutIds.put(R.layout.fragment_checkout_confirmation, LAYOUT_FRAGMENTCHECKOUTCONFIRMATION);
    layoutIds.put(R.layout.fragment_confirm_password_reset, LAYOUT_FRAGMENTCONFIRMPASSWORDRESET);
    layoutIds.put(R.layout.fragment_curbside_hours_page, LAYOUT_FRAGMENTCURBSIDEHOURSPAGE);
    layoutIds.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    layoutIds.put(R.layout.fragment_dispatch_hours_page, LAYOUT_FRAGMENTDISPATCHHOURSPAGE);
    layoutIds.put(R.layout.fragment_enable_push_notifications_dialog, LAYOUT_FRAGMENTENABLEPUSHNOTIFICATIONSDIALOG);
    layoutIds.put(R.layout.fragment_favorite_order_details, LAYOUT_FRAGMENTFAVORITEORDERDETAILS);
    layoutIds.put(R.layout.fragment_favorite_orders, LAYOUT_FRAGMENTFAVORITEORDERS);
    layoutIds.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_invite_friends, LAYOUT_FRAGMENTINVITEFRIENDS);
    layoutIds.put(R.layout.fragment_landing, LAYOUT_FRAGMENTLANDING);
    layoutIds.put(R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    layoutIds.put(R.layout.fragment_location_list, LAYOUT_FRAGMENTLOCATIONLIST);
    layoutIds.put(R.layout.fragment_location_map, LAYOUT_FRAGMENTLOCATIONMAP);
    layoutIds.put(R.layout.fragment_location_search, LAYOUT_FRAGMENTLOCATIONSEARCH);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_loyalty, LAYOUT_FRAGMENTLOYALTY);
    layoutIds.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    layoutIds.put(R.layout.fragment_new_address, LAYOUT_FRAGMENTNEWADDRESS);
    layoutIds.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    layoutIds.put(R.layout.fragment_payment_method, LAYOUT_FRAGMENTPAYMENTMETHOD);
    layoutIds.put(R.layout.fragment_pickup_hours_page, LAYOUT_FRAGMENTPICKUPHOURSPAGE);
    layoutIds.put(R.layout.fragment_points, LAYOUT_FRAGMENTPOINTS);
    layoutIds.put(R.layout.fragment_points_and_rewards, LAYOUT_FRAGMENTPOINTSANDREWARDS);
    // fragment_products, index 50, is the last entry whose binding is made by createBindingGroup1.
    layoutIds.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    // From fragment_profile, index 51, onward the layouts are built by createBindingGroup2.
    layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIds.put(R.layout.fragment_recent_order_details, LAYOUT_FRAGMENTRECENTORDERDETAILS);
    layoutIds.put(R.layout.fragment_recent_orders, LAYOUT_FRAGMENTRECENTORDERS);
    layoutIds.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    layoutIds.put(R.layout.fragment_restaurant_list, LAYOUT_FRAGMENTRESTAURANTLIST);
    layoutIds.put(R.layout.fragment_rewards, LAYOUT_FRAGMENTREWARDS);
    layoutIds.put(R.layout.fragment_scan_confirmation, LAYOUT_FRAGMENTSCANCONFIRMATION);
    layoutIds.put(R.layout.fragment_scan_receipt, LAYOUT_FRAGMENTSCANRECEIPT);
    layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    layoutIds.put(R.layout.fragment_sign_up_options, LAYOUT_FRAGMENTSIGNUPOPTIONS);
    layoutIds.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    layoutIds.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
    layoutIds.put(R.layout.item_active_redemption, LAYOUT_ITEMACTIVEREDEMPTION);
    layoutIds.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    layoutIds.put(R.layout.item_available_offer, LAYOUT_ITEMAVAILABLEOFFER);
    layoutIds.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    layoutIds.put(R.layout.item_category_header, LAYOUT_ITEMCATEGORYHEADER);
    layoutIds.put(R.layout.item_choice, LAYOUT_ITEMCHOICE);
    layoutIds.put(R.layout.item_discount, LAYOUT_ITEMDISCOUNT);
    layoutIds.put(R.layout.item_environment, LAYOUT_ITEMENVIRONMENT);
    layoutIds.put(R.layout.item_handoff_method, LAYOUT_ITEMHANDOFFMETHOD);
    layoutIds.put(R.layout.item_home_recent_orders, LAYOUT_ITEMHOMERECENTORDERS);
    layoutIds.put(R.layout.item_multi_choice_option, LAYOUT_ITEMMULTICHOICEOPTION);
    layoutIds.put(R.layout.item_option, LAYOUT_ITEMOPTION);
    layoutIds.put(R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    layoutIds.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    layoutIds.put(R.layout.item_products, LAYOUT_ITEMPRODUCTS);
    layoutIds.put(R.layout.item_promo, LAYOUT_ITEMPROMO);
    layoutIds.put(R.layout.item_selected_option, LAYOUT_ITEMSELECTEDOPTION);
    layoutIds.put(R.layout.item_tip, LAYOUT_ITEMTIP);
    layoutIds.put(R.layout.item_tip_custom, LAYOUT_ITEMTIPCUSTOM);
    layoutIds.put(R.layout.rewards_join_message, LAYOUT_REWARDSJOINMESSAGE);
    layoutIds.put(R.layout.row_curbside_hours, LAYOUT_ROWCURBSIDEHOURS);
    layoutIds.put(R.layout.row_delivery_hours, LAYOUT_ROWDELIVERYHOURS);
    layoutIds.put(R.layout.row_favorite, LAYOUT_ROWFAVORITE);
    layoutIds.put(R.layout.row_favorite_order_details, LAYOUT_ROWFAVORITEORDERDETAILS);
    layoutIds.put(R.layout.row_location_header, LAYOUT_ROWLOCATIONHEADER);
    layoutIds.put(R.layout.row_location_restaurant, LAYOUT_ROWLOCATIONRESTAURANT);
    layoutIds.put(R.layout.row_payment_method_info, LAYOUT_ROWPAYMENTMETHODINFO);
    layoutIds.put(R.layout.row_pickup_hours, LAYOUT_ROWPICKUPHOURS);
    layoutIds.put(R.layout.row_point, LAYOUT_ROWPOINT);
    layoutIds.put(R.layout.row_recent, LAYOUT_ROWRECENT);
    layoutIds.put(R.layout.row_reward, LAYOUT_ROWREWARD);
    layoutIds.put(R.layout.row_rewards_header, LAYOUT_ROWREWARDSHEADER);
    layoutIds.put(R.layout.row_search_location, LAYOUT_ROWSEARCHLOCATION);
    layoutIds.put(R.layout.view_car_info, LAYOUT_VIEWCARINFO);
    layoutIds.put(R.layout.view_handoff, LAYOUT_VIEWHANDOFF);
    layoutIds.put(R.layout.view_offer, LAYOUT_VIEWOFFER);
    layoutIds.put(R.layout.view_option_chooser, LAYOUT_VIEWOPTIONCHOOSER);
    // view_redeemable, view_summary and view_toolbar, indices 101 to 103, are the only layouts
    // sent to createBindingGroup3.
    layoutIds.put(R.layout.view_redeemable, LAYOUT_VIEWREDEEMABLE);
    layoutIds.put(R.layout.view_summary, LAYOUT_VIEWSUMMARY);
    layoutIds.put(R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
  }

  /**
   * Returns a fresh single-element list on every call, holding a new DataBinderMapperImpl. The
   * capacity of 1 matches the one add. Callers may change the returned list without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. layoutId is a resource id from R.layout, not a
   * local index. Returns null for a layout this class does not list. Throws when a listed layout's
   * root has no tag or the wrong tag, so an unknown layout and a badly tagged known layout are
   * told apart.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Converts the resource id to its local index. An unlisted id gives 0 because
    // SparseIntArray.get defaults to 0 for a missing key.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only indices 1 to 103 pass, so the tag of a view from an unlisted layout is never read and
    // the call falls through to the null return.
    if(localizedLayoutId > 0) {
      // The root's tag is expected to hold the "layout/<name>_0" string that the chosen group
      // method compares against.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root carries no tag fails here with a RuntimeException instead of
        // reaching a group method, so the group methods always receive a non-null tag.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: fragment_home has index 34, so (34 - 1) / 50 = 0 and createBindingGroup1
      // handles it; fragment_profile has index 51, so (51 - 1) / 50 = 1. Subtracting 1 first keeps
      // index 50 in the first group, because 50 / 50 would be 1.
      if(methodIndex == 0) {
        return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
      }
      // Indices 51 to 100 land here.
      if(methodIndex == 1) {
        return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
      }
      // Indices 101 to 103 land here. With 103 as the largest index, no method index above 2 can
      // arise from the current table.
      if(methodIndex == 2) {
        return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached only for index 0, that is, a resource id absent from layoutIds. For a listed id the
    // chosen group method either returns a binding or throws, so control never falls out of the
    // if.
    return null;
  }

  /**
   * Handles layouts whose root is several views. It never builds a binding; its only outcomes are
   * returning null or throwing the exception below.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Throws only when all four hold: the array is non-null, it has at least one view, its layout
    // is listed in layoutIds, and its first view has no tag. The checks short-circuit left to
    // right, so views[0] is read only once the array is known to be non-empty, and only the first
    // view's tag is checked.
    if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A null or empty array, an unlisted layout, or a listed layout whose first view has a tag all
    // end here with null.
    return null;
  }

  /**
   * Handles local indices 1 to 50. Each case returns a new binding when the tag is exactly that
   * layout's "layout/<name>_0" string, and throws IllegalArgumentException otherwise. It therefore
   * never returns null for an index in its range.
   */
  public final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch is on the local index from layoutIds, not on the resource id, which lets the
    // cases use the small LAYOUT_ constants. This switch holds exactly 50 cases, indices 1 through
    // 50.
    switch(localizedLayoutId) {
      // Index 1. Example: a root tagged "layout/activity_main_0" gets a new ActivityMainBinding,
      // while a root tagged "layout/activity_main_1", or carrying any other value, reaches the
      // throw below.
      case  LAYOUT_ACTIVITYMAIN: {
        // The literal is the receiver of equals, so a tag that is not a String simply fails the
        // match and takes the throw, instead of causing a cast error.
        if ("layout/activity_main_0".equals(tag)) {
          // A new binding object is constructed on every call. Nothing is cached here, so two
          // calls for the same view produce two distinct bindings.
          return new ActivityMainBinding(bindingComponent, view);
        }
        // The message concatenates the received tag through its toString, so the unexpected value
        // appears in the error text.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETACTIVEREDEMPTIONSCAN: {
        if ("layout/bottom_sheet_active_redemption_scan_0".equals(tag)) {
          return new BottomSheetActiveRedemptionScanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_active_redemption_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCAMERAPERMISSIONREQUEST: {
        if ("layout/bottom_sheet_camera_permission_request_0".equals(tag)) {
          return new BottomSheetCameraPermissionRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_camera_permission_request is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETENVSWITCHER: {
        if ("layout/bottom_sheet_env_switcher_0".equals(tag)) {
          return new BottomSheetEnvSwitcherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_env_switcher is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFAVORITEANORDER: {
        if ("layout/bottom_sheet_favorite_an_order_0".equals(tag)) {
          return new BottomSheetFavoriteAnOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_favorite_an_order is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETHANDOFFMETHOD: {
        if ("layout/bottom_sheet_handoff_method_0".equals(tag)) {
          return new BottomSheetHandoffMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_handoff_method is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLOCATIONLISTBANNER: {
        if ("layout/bottom_sheet_location_list_banner_0".equals(tag)) {
          // bottom_sheet_location_list_banner, index 7, is bound by LocationRowBinding, a class
          // not named after the layout. Keep both ends of this pairing in mind when renaming
          // either one.
          return new LocationRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_location_list_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLOCATIONPERMISSIONREQUEST: {
        if ("layout/bottom_sheet_location_permission_request_0".equals(tag)) {
          return new BottomSheetLocationPermissionRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_location_permission_request is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETNESTEDMODIFIER: {
        if ("layout/bottom_sheet_nested_modifier_0".equals(tag)) {
          return new BottomSheetNestedModifierBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_nested_modifier is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETQRCODE: {
        if ("layout/bottom_sheet_qr_code_0".equals(tag)) {
          return new BottomSheetQrCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREDEEMREWARDSQRCODE: {
        if ("layout/bottom_sheet_redeem_rewards_qr_code_0".equals(tag)) {
          return new BottomSheetRedeemRewardsQrCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_redeem_rewards_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETRESTAURANTDETAILS: {
        if ("layout/bottom_sheet_restaurant_details_0".equals(tag)) {
          return new BottomSheetRestaurantDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_restaurant_details is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETTERMSANDCONDITONS: {
        if ("layout/bottom_sheet_terms_and_conditons_0".equals(tag)) {
          return new BottomSheetTermsAndConditonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_terms_and_conditons is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETTIP: {
        if ("layout/bottom_sheet_tip_0".equals(tag)) {
          return new BottomSheetTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          // fragment_account, index 15 and the first fragment_ case, is bound by
          // AccountProfileBinding rather than a class named after the layout.
          return new AccountProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBIRTHDAY: {
        if ("layout/fragment_add_birthday_0".equals(tag)) {
          return new FragmentAddBirthdayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_birthday is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCREDITCARD: {
        if ("layout/fragment_add_credit_card_0".equals(tag)) {
          return new FragmentAddCreditCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_credit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDGIFTCARD: {
        if ("layout/fragment_add_gift_card_0".equals(tag)) {
          return new FragmentAddGiftCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_gift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSLIST: {
        if ("layout/fragment_address_list_0".equals(tag)) {
          return new FragmentAddressListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAVAILABLEOFFERS: {
        if ("layout/fragment_available_offers_0".equals(tag)) {
          return new FragmentAvailableOffersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_available_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASKET: {
        if ("layout/fragment_basket_0".equals(tag)) {
          return new FragmentBasketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEEMAIL: {
        if ("layout/fragment_change_email_0".equals(tag)) {
          return new FragmentChangeEmailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGENAME: {
        if ("layout/fragment_change_name_0".equals(tag)) {
          return new FragmentChangeNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUT: {
        if ("layout/fragment_checkout_0".equals(tag)) {
          return new FragmentCheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTCONFIRMATION: {
        if ("layout/fragment_checkout_confirmation_0".equals(tag)) {
          // fragment_checkout_confirmation is bound by OrderConfirmationBinding, whose name does
          // not follow the layout name.
          return new OrderConfirmationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMPASSWORDRESET: {
        if ("layout/fragment_confirm_password_reset_0".equals(tag)) {
          return new FragmentConfirmPasswordResetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_password_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURBSIDEHOURSPAGE: {
        if ("layout/fragment_curbside_hours_page_0".equals(tag)) {
          return new FragmentCurbsideHoursPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_curbside_hours_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new FragmentDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISPATCHHOURSPAGE: {
        if ("layout/fragment_dispatch_hours_page_0".equals(tag)) {
          return new FragmentDispatchHoursPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dispatch_hours_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENABLEPUSHNOTIFICATIONSDIALOG: {
        if ("layout/fragment_enable_push_notifications_dialog_0".equals(tag)) {
          return new FragmentEnablePushNotificationsDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enable_push_notifications_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEORDERDETAILS: {
        if ("layout/fragment_favorite_order_details_0".equals(tag)) {
          return new FragmentFavoriteOrderDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEORDERS: {
        if ("layout/fragment_favorite_orders_0".equals(tag)) {
          return new FragmentFavoriteOrdersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          // fragment_home, index 34, is bound by ActiveRedemptionBinding, a class name that does
          // not follow the layout name.
          return new ActiveRedemptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITEFRIENDS: {
        if ("layout/fragment_invite_friends_0".equals(tag)) {
          return new FragmentInviteFriendsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANDING: {
        if ("layout/fragment_landing_0".equals(tag)) {
          return new FragmentLandingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATION: {
        if ("layout/fragment_location_0".equals(tag)) {
          // fragment_location is bound by TabbedMenuBinding rather than a class named after the
          // layout.
          return new TabbedMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONLIST: {
        if ("layout/fragment_location_list_0".equals(tag)) {
          return new FragmentLocationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONMAP: {
        if ("layout/fragment_location_map_0".equals(tag)) {
          return new FragmentLocationMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONSEARCH: {
        if ("layout/fragment_location_search_0".equals(tag)) {
          return new FragmentLocationSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOYALTY: {
        if ("layout/fragment_loyalty_0".equals(tag)) {
          return new FragmentLoyaltyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENU: {
        if ("layout/fragment_menu_0".equals(tag)) {
          return new FragmentMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWADDRESS: {
        if ("layout/fragment_new_address_0".equals(tag)) {
          return new FragmentNewAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTMETHOD: {
        if ("layout/fragment_payment_method_0".equals(tag)) {
          return new FragmentPaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICKUPHOURSPAGE: {
        if ("layout/fragment_pickup_hours_page_0".equals(tag)) {
          // fragment_pickup_hours_page is bound by ScheduleBinding, whose name does not follow the
          // layout name.
          return new ScheduleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pickup_hours_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTS: {
        if ("layout/fragment_points_0".equals(tag)) {
          return new FragmentPointsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_points is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTSANDREWARDS: {
        if ("layout/fragment_points_and_rewards_0".equals(tag)) {
          return new FragmentPointsAndRewardsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_points_and_rewards is invalid. Received: " + tag);
      }
      // Index 50, the last case in this method. fragment_profile, index 51, is handled in
      // createBindingGroup2.
      case  LAYOUT_FRAGMENTPRODUCTS: {
        if ("layout/fragment_products_0".equals(tag)) {
          return new FragmentProductsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
      }
    }
    // Reached only when the index lies outside 1 to 50, which getDataBinder never passes here. A
    // direct caller passing such an index gets null.
    return null;
  }

  /**
   * Handles local indices 51 to 100, with the same exact-tag check per case as
   * createBindingGroup1: on a match it returns a new binding, otherwise it throws
   * IllegalArgumentException.
   */
  public final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // This switch holds exactly 50 cases, indices 51 through 100, so each of the two full group
    // methods covers one block of 50.
    switch(localizedLayoutId) {
      // Index 51, the first case of this group, since (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTORDERDETAILS: {
        if ("layout/fragment_recent_order_details_0".equals(tag)) {
          return new FragmentRecentOrderDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTORDERS: {
        if ("layout/fragment_recent_orders_0".equals(tag)) {
          return new FragmentRecentOrdersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESTAURANTLIST: {
        if ("layout/fragment_restaurant_list_0".equals(tag)) {
          return new FragmentRestaurantListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDS: {
        if ("layout/fragment_rewards_0".equals(tag)) {
          return new FragmentRewardsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANCONFIRMATION: {
        if ("layout/fragment_scan_confirmation_0".equals(tag)) {
          return new FragmentScanConfirmationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANRECEIPT: {
        if ("layout/fragment_scan_receipt_0".equals(tag)) {
          return new FragmentScanReceiptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          // fragment_settings is bound by NotificationSettingsBinding, a class not named after the
          // layout.
          return new NotificationSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new FragmentSignUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPOPTIONS: {
        if ("layout/fragment_sign_up_options_0".equals(tag)) {
          return new FragmentSignUpOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_options is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMSANDCONDITIONS: {
        if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
          return new FragmentTermsAndConditionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + tag);
      }
      // Index 64, the first of the item_ cases.
      case  LAYOUT_ITEMACTIVEREDEMPTION: {
        if ("layout/item_active_redemption_0".equals(tag)) {
          return new ItemActiveRedemptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_active_redemption is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new ItemAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAVAILABLEOFFER: {
        if ("layout/item_available_offer_0".equals(tag)) {
          return new ItemAvailableOfferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_available_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYHEADER: {
        if ("layout/item_category_header_0".equals(tag)) {
          return new ItemCategoryHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOICE: {
        if ("layout/item_choice_0".equals(tag)) {
          return new ItemChoiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOUNT: {
        if ("layout/item_discount_0".equals(tag)) {
          return new ItemDiscountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENVIRONMENT: {
        if ("layout/item_environment_0".equals(tag)) {
          return new ItemEnvironmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_environment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANDOFFMETHOD: {
        if ("layout/item_handoff_method_0".equals(tag)) {
          // item_handoff_method is bound by ItemImageBinding, not by a class named after the
          // layout.
          return new ItemImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_handoff_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECENTORDERS: {
        if ("layout/item_home_recent_orders_0".equals(tag)) {
          return new ItemHomeRecentOrdersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recent_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTICHOICEOPTION: {
        if ("layout/item_multi_choice_option_0".equals(tag)) {
          return new ItemMultiChoiceOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_choice_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTION: {
        if ("layout/item_option_0".equals(tag)) {
          return new ItemOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTMETHOD: {
        if ("layout/item_payment_method_0".equals(tag)) {
          return new ItemPaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCT: {
        if ("layout/item_product_0".equals(tag)) {
          return new ItemProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTS: {
        if ("layout/item_products_0".equals(tag)) {
          return new ItemProductsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_products is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMO: {
        if ("layout/item_promo_0".equals(tag)) {
          return new ItemPromoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDOPTION: {
        if ("layout/item_selected_option_0".equals(tag)) {
          return new ItemSelectedOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIP: {
        if ("layout/item_tip_0".equals(tag)) {
          return new ItemTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIPCUSTOM: {
        if ("layout/item_tip_custom_0".equals(tag)) {
          return new ItemTipCustomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tip_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDSJOINMESSAGE: {
        if ("layout/rewards_join_message_0".equals(tag)) {
          // rewards_join_message is the only case in this class whose constructed class ends in
          // Impl; every other case constructs a class ending in Binding.
          return new RewardsJoinMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rewards_join_message is invalid. Received: " + tag);
      }
      // Index 84 begins the row_ cases.
      case  LAYOUT_ROWCURBSIDEHOURS: {
        if ("layout/row_curbside_hours_0".equals(tag)) {
          return new RowCurbsideHoursBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_curbside_hours is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDELIVERYHOURS: {
        if ("layout/row_delivery_hours_0".equals(tag)) {
          return new RowDeliveryHoursBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_delivery_hours is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFAVORITE: {
        if ("layout/row_favorite_0".equals(tag)) {
          return new RowFavoriteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFAVORITEORDERDETAILS: {
        if ("layout/row_favorite_order_details_0".equals(tag)) {
          return new RowFavoriteOrderDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_favorite_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLOCATIONHEADER: {
        if ("layout/row_location_header_0".equals(tag)) {
          return new RowLocationHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_location_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLOCATIONRESTAURANT: {
        if ("layout/row_location_restaurant_0".equals(tag)) {
          return new RowLocationRestaurantBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_location_restaurant is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTMETHODINFO: {
        if ("layout/row_payment_method_info_0".equals(tag)) {
          return new RowPaymentMethodInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_method_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPICKUPHOURS: {
        if ("layout/row_pickup_hours_0".equals(tag)) {
          return new RowPickupHoursBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_pickup_hours is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPOINT: {
        if ("layout/row_point_0".equals(tag)) {
          return new RowPointBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRECENT: {
        if ("layout/row_recent_0".equals(tag)) {
          return new RowRecentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREWARD: {
        if ("layout/row_reward_0".equals(tag)) {
          return new RowRewardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREWARDSHEADER: {
        if ("layout/row_rewards_header_0".equals(tag)) {
          return new RowRewardsHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_rewards_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSEARCHLOCATION: {
        if ("layout/row_search_location_0".equals(tag)) {
          return new RowSearchLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_search_location is invalid. Received: " + tag);
      }
      // Index 97 begins the view_ cases. Only 97 to 100 are handled here; the rest are in
      // createBindingGroup3.
      case  LAYOUT_VIEWCARINFO: {
        if ("layout/view_car_info_0".equals(tag)) {
          return new ViewCarInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_car_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHANDOFF: {
        if ("layout/view_handoff_0".equals(tag)) {
          return new ViewHandoffBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_handoff is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOFFER: {
        if ("layout/view_offer_0".equals(tag)) {
          return new ViewOfferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_offer is invalid. Received: " + tag);
      }
      // Index 100, the last case of this group.
      case  LAYOUT_VIEWOPTIONCHOOSER: {
        if ("layout/view_option_chooser_0".equals(tag)) {
          return new ViewOptionChooserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_option_chooser is invalid. Received: " + tag);
      }
    }
    // As in createBindingGroup1, reached only for an index outside this group's range, which
    // getDataBinder never passes in.
    return null;
  }

  /**
   * Handles local indices 101 to 103, the three view_ layouts that come after the first 100, using
   * the same exact-tag check per case.
   */
  public final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_VIEWREDEEMABLE: {
        if ("layout/view_redeemable_0".equals(tag)) {
          // view_redeemable, index 101, is bound by CouponLayoutBinding, whose name does not
          // follow the layout name.
          return new CouponLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_redeemable is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUMMARY: {
        if ("layout/view_summary_0".equals(tag)) {
          return new ViewSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_summary is invalid. Received: " + tag);
      }
      // Index 103, the highest local index. A new layout taking index 104 would compute (104 - 1)
      // / 50 = 2 and so also belong in this switch.
      case  LAYOUT_VIEWTOOLBAR: {
        if ("layout/view_toolbar_0".equals(tag)) {
          return new ViewToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 101 to 103.
    return null;
  }

  /**
   * The layout id of a root tag such as "layout/activity_main_0", or 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is what first initializes InnerLayoutIdLookup and fills its map. The 103-entry
    // map is therefore built only when a non-null tag is first looked up, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check before unboxing avoids a NullPointerException for unknown tags. Round trip:
    // "layout/fragment_home_0" gives R.layout.fragment_home, which layoutIds maps to index 34,
    // which createBindingGroup1 checks against the same tag string.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The name of a binding variable id. The module has no BR class (its bindings notify with
   * literal ids), so only the id every module shares, 0 for "_all", is known here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so every id except the single
    // stored key yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Callers receive null for any unlisted id, since no default name is substituted here.
    return tmpVal;
  }

  /**
   * Holder class for the id-to-name table. The JVM initializes it on the first read of sKeys,
   * which happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put in below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-resource-id map used by getLayoutId. It is initialized lazily on
   * the first read of sKeys, so loading the outer class does not build this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings, including the "layout/" prefix and the "_0" suffix, exactly as
     * the group methods compare them. Values are R.layout ids, not local indices. Its 103 entries
     * mirror the keys of layoutIds.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(103);

    static {
      // Each put pairs a tag with the same R.layout id that layoutIds uses as a key, so
      // getLayoutId and getDataBinder agree on every layout.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/bottom_sheet_active_redemption_scan_0", R.layout.bottom_sheet_active_redemption_scan);
      sKeys.put("layout/bottom_sheet_camera_permission_request_0", R.layout.bottom_sheet_camera_permission_request);
      sKeys.put("layout/bottom_sheet_env_switcher_0", R.layout.bottom_sheet_env_switcher);
      sKeys.put("layout/bottom_sheet_favorite_an_order_0", R.layout.bottom_sheet_favorite_an_order);
      sKeys.put("layout/bottom_sheet_handoff_method_0", R.layout.bottom_sheet_handoff_method);
      sKeys.put("layout/bottom_sheet_location_list_banner_0", R.layout.bottom_sheet_location_list_banner);
      sKeys.put("layout/bottom_sheet_location_permission_request_0", R.layout.bottom_sheet_location_permission_request);
      sKeys.put("layout/bottom_sheet_nested_modifier_0", R.layout.bottom_sheet_nested_modifier);
      sKeys.put("layout/bottom_sheet_qr_code_0", R.layout.bottom_sheet_qr_code);
      sKeys.put("layout/bottom_sheet_redeem_rewards_qr_code_0", R.layout.bottom_sheet_redeem_rewards_qr_code);
      sKeys.put("layout/bottom_sheet_restaurant_details_0", R.layout.bottom_sheet_restaurant_details);
      sKeys.put("layout/bottom_sheet_terms_and_conditons_0", R.layout.bottom_sheet_terms_and_conditons);
      sKeys.put("layout/bottom_sheet_tip_0", R.layout.bottom_sheet_tip);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_add_birthday_0", R.layout.fragment_add_birthday);
      sKeys.put("layout/fragment_add_credit_card_0", R.layout.fragment_add_credit_card);
      sKeys.put("layout/fragment_add_gift_card_0", R.layout.fragment_add_gift_card);
      sKeys.put("layout/fragment_address_list_0", R.layout.fragment_address_list);
      sKeys.put("layout/fragment_available_offers_0", R.layout.fragment_available_offers);
      sKeys.put("layout/fragment_basket_0", R.layout.fragment_basket);
      sKeys.put("layout/fragment_change_email_0", R.layout.fragment_change_email);
      sKeys.put("layout/fragment_change_name_0", R.layout.fragment_change_name);
      sKeys.put("layout/fragment_checkout_0", R.layout.fragment_checkout);
      sKeys.put("layout/fragment_checkout_confirmation_0", R.layout.fragment_checkout_confirmation);
      sKeys.put("layout/fragment_confirm_password_reset_0", R.layout.fragment_confirm_password_reset);
      sKeys.put("layout/fragment_curbside_hours_page_0", R.layout.fragment_curbside_hours_page);
      sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
      sKeys.put("layout/fragment_dispatch_hours_page_0", R.layout.fragment_dispatch_hours_page);
      sKeys.put("layout/fragment_enable_push_notifications_dialog_0", R.layout.fragment_enable_push_notifications_dialog);
      sKeys.put("layout/fragment_favorite_order_details_0", R.layout.fragment_favorite_order_details);
      sKeys.put("layout/fragment_favorite_orders_0", R.layout.fragment_favorite_orders);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_invite_friends_0", R.layout.fragment_invite_friends);
      sKeys.put("layout/fragment_landing_0", R.layout.fragment_landing);
      sKeys.put("layout/fragment_location_0", R.layout.fragment_location);
      sKeys.put("layout/fragment_location_list_0", R.layout.fragment_location_list);
      sKeys.put("layout/fragment_location_map_0", R.layout.fragment_location_map);
      sKeys.put("layout/fragment_location_search_0", R.layout.fragment_location_search);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_loyalty_0", R.layout.fragment_loyalty);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_new_address_0", R.layout.fragment_new_address);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_payment_method_0", R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_pickup_hours_page_0", R.layout.fragment_pickup_hours_page);
      sKeys.put("layout/fragment_points_0", R.layout.fragment_points);
      sKeys.put("layout/fragment_points_and_rewards_0", R.layout.fragment_points_and_rewards);
      sKeys.put("layout/fragment_products_0", R.layout.fragment_products);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_recent_order_details_0", R.layout.fragment_recent_order_details);
      sKeys.put("layout/fragment_recent_orders_0", R.layout.fragment_recent_orders);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_restaurant_list_0", R.layout.fragment_restaurant_list);
      sKeys.put("layout/fragment_rewards_0", R.layout.fragment_rewards);
      sKeys.put("layout/fragment_scan_confirmation_0", R.layout.fragment_scan_confirmation);
      sKeys.put("layout/fragment_scan_receipt_0", R.layout.fragment_scan_receipt);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_sign_up_options_0", R.layout.fragment_sign_up_options);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_terms_and_conditions_0", R.layout.fragment_terms_and_conditions);
      sKeys.put("layout/item_active_redemption_0", R.layout.item_active_redemption);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_available_offer_0", R.layout.item_available_offer);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_category_header_0", R.layout.item_category_header);
      sKeys.put("layout/item_choice_0", R.layout.item_choice);
      sKeys.put("layout/item_discount_0", R.layout.item_discount);
      sKeys.put("layout/item_environment_0", R.layout.item_environment);
      sKeys.put("layout/item_handoff_method_0", R.layout.item_handoff_method);
      sKeys.put("layout/item_home_recent_orders_0", R.layout.item_home_recent_orders);
      sKeys.put("layout/item_multi_choice_option_0", R.layout.item_multi_choice_option);
      sKeys.put("layout/item_option_0", R.layout.item_option);
      sKeys.put("layout/item_payment_method_0", R.layout.item_payment_method);
      sKeys.put("layout/item_product_0", R.layout.item_product);
      sKeys.put("layout/item_products_0", R.layout.item_products);
      sKeys.put("layout/item_promo_0", R.layout.item_promo);
      sKeys.put("layout/item_selected_option_0", R.layout.item_selected_option);
      sKeys.put("layout/item_tip_0", R.layout.item_tip);
      sKeys.put("layout/item_tip_custom_0", R.layout.item_tip_custom);
      sKeys.put("layout/rewards_join_message_0", R.layout.rewards_join_message);
      sKeys.put("layout/row_curbside_hours_0", R.layout.row_curbside_hours);
      sKeys.put("layout/row_delivery_hours_0", R.layout.row_delivery_hours);
      sKeys.put("layout/row_favorite_0", R.layout.row_favorite);
      sKeys.put("layout/row_favorite_order_details_0", R.layout.row_favorite_order_details);
      sKeys.put("layout/row_location_header_0", R.layout.row_location_header);
      sKeys.put("layout/row_location_restaurant_0", R.layout.row_location_restaurant);
      sKeys.put("layout/row_payment_method_info_0", R.layout.row_payment_method_info);
      sKeys.put("layout/row_pickup_hours_0", R.layout.row_pickup_hours);
      sKeys.put("layout/row_point_0", R.layout.row_point);
      sKeys.put("layout/row_recent_0", R.layout.row_recent);
      sKeys.put("layout/row_reward_0", R.layout.row_reward);
      sKeys.put("layout/row_rewards_header_0", R.layout.row_rewards_header);
      sKeys.put("layout/row_search_location_0", R.layout.row_search_location);
      sKeys.put("layout/view_car_info_0", R.layout.view_car_info);
      sKeys.put("layout/view_handoff_0", R.layout.view_handoff);
      sKeys.put("layout/view_offer_0", R.layout.view_offer);
      sKeys.put("layout/view_option_chooser_0", R.layout.view_option_chooser);
      sKeys.put("layout/view_redeemable_0", R.layout.view_redeemable);
      sKeys.put("layout/view_summary_0", R.layout.view_summary);
      // The last of the 103 entries. A layout added elsewhere in this class also needs its tag
      // here, or getLayoutId returns 0 for it.
      sKeys.put("layout/view_toolbar_0", R.layout.view_toolbar);
    }
  }
}
