/*
 * Resolves the Android data-binding objects for this app's layouts: given a layout resource id and
 * an inflated root view, it chooses the matching binding class and constructs it. A static
 * SparseIntArray turns each R.layout id into a compact internal code from 1 to 46. A switch on
 * that code then checks the root view's tag string and calls the right BindingImpl constructor.
 * Two lazily loaded holder classes supply the reverse lookups: tag string to R.layout id, and
 * numeric binding-variable id to its name. collectDependencies hands the data-binding library's
 * base-adapters mapper to the runtime. All tables are filled in static initializers.
 */
package ru.dorvaro.appforemp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.dorvaro.appforemp.databinding.ActivityCallBindingImpl;
import ru.dorvaro.appforemp.databinding.ActivityMainNewBindingImpl;
import ru.dorvaro.appforemp.databinding.DialogAddSimpleCommentBindingImpl;
import ru.dorvaro.appforemp.databinding.DialogApplyEmergencyAlertBindingImpl;
import ru.dorvaro.appforemp.databinding.DialogChatNewBindingImpl;
import ru.dorvaro.appforemp.databinding.DialogChooseContactBindingImpl;
import ru.dorvaro.appforemp.databinding.DialogEmergencyTimePickerBindingImpl;
import ru.dorvaro.appforemp.databinding.DialogRequestActionsDescriptionBindingImpl;
import ru.dorvaro.appforemp.databinding.DialogRequestRefuseBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentAddOiBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentChecklistDetailsBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentClAddRequestBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentEmergencyMoreWorkBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentFeedBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentFinishWorkBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentLoginCred1BindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentLoginCred2BindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentLoginNamePassBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentNotificationDetailBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentOiDetailBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentOiInfoNewBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentRefreshableListBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentRequestFilterBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentRequestFilterMoreBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentRequestInfoTabBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentSelectorBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentTabPageFormBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentWorkDetailsBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentWorkDetailsFeedTabBindingImpl;
import ru.dorvaro.appforemp.databinding.FragmentWorkDetailsInfoTabBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemAddImageBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemContactSipBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemFilterListBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemImageAdapterBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemNotificationBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemRequestBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemRequestFeedV2BindingImpl;
import ru.dorvaro.appforemp.databinding.ItemRequestFilterBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemRequestFilterMoreBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemRequestUnhandledBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemSimpleCheck2BindingImpl;
import ru.dorvaro.appforemp.databinding.ItemSimpleCheckBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemTagListBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemWorkChildBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemWorkParentBindingImpl;
import ru.dorvaro.appforemp.databinding.ItemWorkTitleBindingImpl;

/**
 * Keeps three tables in step: the R.layout-to-code SparseIntArray, the switch cases keyed by those
 * codes, and the tag-to-R.layout HashMap. Adding a layout means adding a new constant, a put in
 * each table, and a case whose tag literal equals the key put into InnerLayoutIdLookup. If the put
 * into INTERNAL_LAYOUT_ID_LOOKUP or the case is left out, getDataBinder returns null for that
 * layout. If the InnerLayoutIdLookup entry is left out, getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder relies on that and treats any code above 0 as a known layout. The codes
   * run without gaps in the same order as the imports and cases. The switch needs only that they
   * are distinct.
   */
  private static final int LAYOUT_ACTIVITYCALL = 1;

  private static final int LAYOUT_ACTIVITYMAINNEW = 2;

  private static final int LAYOUT_DIALOGADDSIMPLECOMMENT = 3;

  private static final int LAYOUT_DIALOGAPPLYEMERGENCYALERT = 4;

  private static final int LAYOUT_DIALOGCHATNEW = 5;

  private static final int LAYOUT_DIALOGCHOOSECONTACT = 6;

  private static final int LAYOUT_DIALOGEMERGENCYTIMEPICKER = 7;

  private static final int LAYOUT_DIALOGREQUESTACTIONSDESCRIPTION = 8;

  private static final int LAYOUT_DIALOGREQUESTREFUSE = 9;

  private static final int LAYOUT_FRAGMENTADDOI = 10;

  private static final int LAYOUT_FRAGMENTCHECKLISTDETAILS = 11;

  private static final int LAYOUT_FRAGMENTCLADDREQUEST = 12;

  private static final int LAYOUT_FRAGMENTEMERGENCYMOREWORK = 13;

  private static final int LAYOUT_FRAGMENTFEED = 14;

  private static final int LAYOUT_FRAGMENTFINISHWORK = 15;

  private static final int LAYOUT_FRAGMENTLOGINCRED1 = 16;

  private static final int LAYOUT_FRAGMENTLOGINCRED2 = 17;

  private static final int LAYOUT_FRAGMENTLOGINNAMEPASS = 18;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 19;

  private static final int LAYOUT_FRAGMENTOIDETAIL = 20;

  private static final int LAYOUT_FRAGMENTOIINFONEW = 21;

  private static final int LAYOUT_FRAGMENTREFRESHABLELIST = 22;

  private static final int LAYOUT_FRAGMENTREQUESTFILTER = 23;

  private static final int LAYOUT_FRAGMENTREQUESTFILTERMORE = 24;

  private static final int LAYOUT_FRAGMENTREQUESTINFOTAB = 25;

  private static final int LAYOUT_FRAGMENTSELECTOR = 26;

  private static final int LAYOUT_FRAGMENTTABPAGEFORM = 27;

  private static final int LAYOUT_FRAGMENTWORKDETAILS = 28;

  private static final int LAYOUT_FRAGMENTWORKDETAILSFEEDTAB = 29;

  private static final int LAYOUT_FRAGMENTWORKDETAILSINFOTAB = 30;

  private static final int LAYOUT_ITEMADDIMAGE = 31;

  private static final int LAYOUT_ITEMCONTACTSIP = 32;

  private static final int LAYOUT_ITEMFILTERLIST = 33;

  private static final int LAYOUT_ITEMIMAGEADAPTER = 34;

  private static final int LAYOUT_ITEMNOTIFICATION = 35;

  private static final int LAYOUT_ITEMREQUEST = 36;

  private static final int LAYOUT_ITEMREQUESTFEEDV2 = 37;

  private static final int LAYOUT_ITEMREQUESTFILTER = 38;

  private static final int LAYOUT_ITEMREQUESTFILTERMORE = 39;

  private static final int LAYOUT_ITEMREQUESTUNHANDLED = 40;

  private static final int LAYOUT_ITEMSIMPLECHECK = 41;

  private static final int LAYOUT_ITEMSIMPLECHECK2 = 42;

  private static final int LAYOUT_ITEMTAGLIST = 43;

  private static final int LAYOUT_ITEMWORKCHILD = 44;

  private static final int LAYOUT_ITEMWORKPARENT = 45;

  /**
   * The last code, 46, equals the number of layouts, which is also the initial capacity given to
   * both lookup tables in this class.
   */
  private static final int LAYOUT_ITEMWORKTITLE = 46;

  /**
   * Keyed by the app's R.layout resource ids and valued by the codes above. It is the gate for
   * getDataBinder: a layout missing here gets no binding even if a case for its code exists. The
   * capacity of 46 matches the 46 puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. Each key is a distinct resource id, so no put replaces an earlier one;
    // SparseIntArray.put on an existing key would overwrite its code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_simple_comment, LAYOUT_DIALOGADDSIMPLECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apply_emergency_alert, LAYOUT_DIALOGAPPLYEMERGENCYALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_new, LAYOUT_DIALOGCHATNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_contact, LAYOUT_DIALOGCHOOSECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_emergency_time_picker, LAYOUT_DIALOGEMERGENCYTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_actions_description, LAYOUT_DIALOGREQUESTACTIONSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_refuse, LAYOUT_DIALOGREQUESTREFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_oi, LAYOUT_FRAGMENTADDOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checklist_details, LAYOUT_FRAGMENTCHECKLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cl_add_request, LAYOUT_FRAGMENTCLADDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emergency_more_work, LAYOUT_FRAGMENTEMERGENCYMOREWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish_work, LAYOUT_FRAGMENTFINISHWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_cred1, LAYOUT_FRAGMENTLOGINCRED1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_cred2, LAYOUT_FRAGMENTLOGINCRED2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_name_pass, LAYOUT_FRAGMENTLOGINNAMEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_detail, LAYOUT_FRAGMENTNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oi_detail, LAYOUT_FRAGMENTOIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oi_info_new, LAYOUT_FRAGMENTOIINFONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refreshable_list, LAYOUT_FRAGMENTREFRESHABLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_filter, LAYOUT_FRAGMENTREQUESTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_filter_more, LAYOUT_FRAGMENTREQUESTFILTERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_info_tab, LAYOUT_FRAGMENTREQUESTINFOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selector, LAYOUT_FRAGMENTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_page_form, LAYOUT_FRAGMENTTABPAGEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_details, LAYOUT_FRAGMENTWORKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_details_feed_tab, LAYOUT_FRAGMENTWORKDETAILSFEEDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_details_info_tab, LAYOUT_FRAGMENTWORKDETAILSINFOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_image, LAYOUT_ITEMADDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_sip, LAYOUT_ITEMCONTACTSIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_list, LAYOUT_ITEMFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_adapter, LAYOUT_ITEMIMAGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request, LAYOUT_ITEMREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request_feed_v2, LAYOUT_ITEMREQUESTFEEDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request_filter, LAYOUT_ITEMREQUESTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request_filter_more, LAYOUT_ITEMREQUESTFILTERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request_unhandled, LAYOUT_ITEMREQUESTUNHANDLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_check, LAYOUT_ITEMSIMPLECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_check2, LAYOUT_ITEMSIMPLECHECK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_list, LAYOUT_ITEMTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_child, LAYOUT_ITEMWORKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_parent, LAYOUT_ITEMWORKPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_title, LAYOUT_ITEMWORKTITLE);
  }

  /**
   * Builds the binding for one inflated root view. The R.layout id is first turned into an
   * internal code; 0 means the layout is not handled here, and the method returns null. For a
   * known layout, the view's tag must be the exact string for that layout, otherwise the method
   * throws. Example: R.layout.fragment_feed gives code 14, the tag "layout/fragment_feed_0"
   * matches case LAYOUT_FRAGMENTFEED, and a new FragmentFeedBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Any id that the static block did not put yields 0 here, not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be handled, so views of unhandled layouts
      // may carry any tag, or none at all.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails with a plain RuntimeException instead of
      // returning null, so the bind stops here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. A code that had no case would fall out
      // of the switch to the null return at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALL: {
          // Calling equals on the literal means that a tag object of another type, such as an
          // Integer, never matches. The comparison covers the whole string, so a tag for another
          // layout, or the same name with a different suffix, goes to the throw below.
          if ("layout/activity_call_0".equals(tag)) {
            // Each call constructs a fresh binding object and nothing is cached, so two calls for
            // the same view give two distinct bindings.
            return new ActivityCallBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag. Example: a view
          // tagged "layout/dialog_chat_new_0" passed with R.layout.activity_call reports that tag
          // here, which shows that the id and the view come from different layouts.
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDSIMPLECOMMENT: {
          if ("layout/dialog_add_simple_comment_0".equals(tag)) {
            return new DialogAddSimpleCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_simple_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPLYEMERGENCYALERT: {
          if ("layout/dialog_apply_emergency_alert_0".equals(tag)) {
            return new DialogApplyEmergencyAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_apply_emergency_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHATNEW: {
          if ("layout/dialog_chat_new_0".equals(tag)) {
            return new DialogChatNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSECONTACT: {
          if ("layout/dialog_choose_contact_0".equals(tag)) {
            return new DialogChooseContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMERGENCYTIMEPICKER: {
          if ("layout/dialog_emergency_time_picker_0".equals(tag)) {
            return new DialogEmergencyTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_emergency_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTACTIONSDESCRIPTION: {
          if ("layout/dialog_request_actions_description_0".equals(tag)) {
            return new DialogRequestActionsDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_actions_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTREFUSE: {
          if ("layout/dialog_request_refuse_0".equals(tag)) {
            return new DialogRequestRefuseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_refuse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDOI: {
          if ("layout/fragment_add_oi_0".equals(tag)) {
            return new FragmentAddOiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_oi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKLISTDETAILS: {
          if ("layout/fragment_checklist_details_0".equals(tag)) {
            return new FragmentChecklistDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checklist_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLADDREQUEST: {
          if ("layout/fragment_cl_add_request_0".equals(tag)) {
            return new FragmentClAddRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cl_add_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMERGENCYMOREWORK: {
          if ("layout/fragment_emergency_more_work_0".equals(tag)) {
            return new FragmentEmergencyMoreWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emergency_more_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEED: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new FragmentFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISHWORK: {
          if ("layout/fragment_finish_work_0".equals(tag)) {
            return new FragmentFinishWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finish_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINCRED1: {
          if ("layout/fragment_login_cred1_0".equals(tag)) {
            return new FragmentLoginCred1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_cred1 is invalid. Received: " + tag);
        }
        // The cred1 and cred2 layouts differ only by one digit, but their tags are compared whole,
        // so a view of one is never accepted for the other.
        case  LAYOUT_FRAGMENTLOGINCRED2: {
          if ("layout/fragment_login_cred2_0".equals(tag)) {
            return new FragmentLoginCred2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_cred2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINNAMEPASS: {
          if ("layout/fragment_login_name_pass_0".equals(tag)) {
            return new FragmentLoginNamePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_name_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL: {
          if ("layout/fragment_notification_detail_0".equals(tag)) {
            return new FragmentNotificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOIDETAIL: {
          if ("layout/fragment_oi_detail_0".equals(tag)) {
            return new FragmentOiDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oi_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOIINFONEW: {
          if ("layout/fragment_oi_info_new_0".equals(tag)) {
            return new FragmentOiInfoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oi_info_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFRESHABLELIST: {
          if ("layout/fragment_refreshable_list_0".equals(tag)) {
            return new FragmentRefreshableListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refreshable_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTFILTER: {
          if ("layout/fragment_request_filter_0".equals(tag)) {
            return new FragmentRequestFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTFILTERMORE: {
          if ("layout/fragment_request_filter_more_0".equals(tag)) {
            return new FragmentRequestFilterMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_filter_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTINFOTAB: {
          if ("layout/fragment_request_info_tab_0".equals(tag)) {
            return new FragmentRequestInfoTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_info_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTOR: {
          if ("layout/fragment_selector_0".equals(tag)) {
            return new FragmentSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABPAGEFORM: {
          if ("layout/fragment_tab_page_form_0".equals(tag)) {
            return new FragmentTabPageFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_page_form is invalid. Received: " + tag);
        }
        // fragment_work_details and its two tab layouts have three separate codes, 28 to 30. A
        // view inflated from a tab layout must be passed with the tab's own id, because its tag,
        // such as "layout/fragment_work_details_feed_tab_0", does not equal the parent's tag.
        case  LAYOUT_FRAGMENTWORKDETAILS: {
          if ("layout/fragment_work_details_0".equals(tag)) {
            return new FragmentWorkDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKDETAILSFEEDTAB: {
          if ("layout/fragment_work_details_feed_tab_0".equals(tag)) {
            return new FragmentWorkDetailsFeedTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_details_feed_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKDETAILSINFOTAB: {
          if ("layout/fragment_work_details_info_tab_0".equals(tag)) {
            return new FragmentWorkDetailsInfoTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_details_info_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDIMAGE: {
          if ("layout/item_add_image_0".equals(tag)) {
            return new ItemAddImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTSIP: {
          if ("layout/item_contact_sip_0".equals(tag)) {
            return new ItemContactSipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_sip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERLIST: {
          if ("layout/item_filter_list_0".equals(tag)) {
            return new ItemFilterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEADAPTER: {
          if ("layout/item_image_adapter_0".equals(tag)) {
            return new ItemImageAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQUEST: {
          if ("layout/item_request_0".equals(tag)) {
            return new ItemRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_request is invalid. Received: " + tag);
        }
        // The v2 feed item is a layout of its own with code 37, separate from item_request at 36.
        // Passing R.layout.item_request for a v2 view lands in case 36 and throws, because the tag
        // there is "layout/item_request_feed_v2_0".
        case  LAYOUT_ITEMREQUESTFEEDV2: {
          if ("layout/item_request_feed_v2_0".equals(tag)) {
            return new ItemRequestFeedV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_request_feed_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQUESTFILTER: {
          if ("layout/item_request_filter_0".equals(tag)) {
            return new ItemRequestFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_request_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQUESTFILTERMORE: {
          if ("layout/item_request_filter_more_0".equals(tag)) {
            return new ItemRequestFilterMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_request_filter_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQUESTUNHANDLED: {
          if ("layout/item_request_unhandled_0".equals(tag)) {
            return new ItemRequestUnhandledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_request_unhandled is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLECHECK: {
          if ("layout/item_simple_check_0".equals(tag)) {
            return new ItemSimpleCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_check is invalid. Received: " + tag);
        }
        // item_simple_check2 has its own code, 42, and its own tag. Because equals compares whole
        // strings, "layout/item_simple_check_0" never matches here, and the check2 tag never
        // matches case 41.
        case  LAYOUT_ITEMSIMPLECHECK2: {
          if ("layout/item_simple_check2_0".equals(tag)) {
            return new ItemSimpleCheck2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_check2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGLIST: {
          if ("layout/item_tag_list_0".equals(tag)) {
            return new ItemTagListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKCHILD: {
          if ("layout/item_work_child_0".equals(tag)) {
            return new ItemWorkChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKPARENT: {
          if ("layout/item_work_parent_0".equals(tag)) {
            return new ItemWorkParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKTITLE: {
          if ("layout/item_work_title_0".equals(tag)) {
            return new ItemWorkTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. All 46 mapped codes have a case, and each of those
    // cases returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. It returns null for a null or empty array
   * and for an id outside the table. For a known id, it reads only the first view's tag and throws
   * if that tag is null. No BindingImpl is constructed here, so every input that passes the tag
   * check also ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array gives null rather than an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view overload: a code of 0 means the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is checked; the tags of the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: turns a root-view tag string back into its
   * R.layout id, so a caller holding only an inflated view can find the layoutId to pass to
   * getDataBinder. Both null and any unknown tag give 0. Example: "layout/item_request_0" returns
   * R.layout.item_request, while "layout/item_request_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static block, so the map is
    // built on first use rather than together with this class.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing null into the int return would
    // throw a NullPointerException, so a null result becomes 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name through InnerBrLookup. Ids 0 to 5 are known.
   * Any other id, negative or larger, returns null, because SparseArray.get gives null for a key
   * it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one fresh base-adapters mapper from the data-binding
   * library. The data-binding runtime consults dependency mappers as well, so layouts and ids
   * defined in that library are resolved by that mapper rather than by this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the library's mapper has the same simple name as
    // this class, DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names, indexed by numeric id. As a nested static class, it is
   * initialized only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is "_all", the data-binding name that stands for every variable at once rather than
      // for a single one. Ids 1 to 5 are variable names, assigned in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "dataHolder");
      sKeys.put(2, "fragment");
      sKeys.put(3, "holder");
      sKeys.put(4, "model");
      sKeys.put(5, "viewmodel");
    }
  }

  /**
   * Holds the tag-to-layout map read by getLayoutId. Its keys must be the same strings that the
   * switch in getDataBinder compares against; otherwise a tag resolved here would be rejected
   * there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 46 rounds up to a 64-slot table with a resize threshold of 48 at the
     * default 0.75 load factor, so the 46 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the R.layout id
      // with that same name. The map is the mirror of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag
      // instead of by id.
      sKeys.put("layout/activity_call_0", R.layout.activity_call);
      sKeys.put("layout/activity_main_new_0", R.layout.activity_main_new);
      sKeys.put("layout/dialog_add_simple_comment_0", R.layout.dialog_add_simple_comment);
      sKeys.put("layout/dialog_apply_emergency_alert_0", R.layout.dialog_apply_emergency_alert);
      sKeys.put("layout/dialog_chat_new_0", R.layout.dialog_chat_new);
      sKeys.put("layout/dialog_choose_contact_0", R.layout.dialog_choose_contact);
      sKeys.put("layout/dialog_emergency_time_picker_0", R.layout.dialog_emergency_time_picker);
      sKeys.put("layout/dialog_request_actions_description_0", R.layout.dialog_request_actions_description);
      sKeys.put("layout/dialog_request_refuse_0", R.layout.dialog_request_refuse);
      sKeys.put("layout/fragment_add_oi_0", R.layout.fragment_add_oi);
      sKeys.put("layout/fragment_checklist_details_0", R.layout.fragment_checklist_details);
      sKeys.put("layout/fragment_cl_add_request_0", R.layout.fragment_cl_add_request);
      sKeys.put("layout/fragment_emergency_more_work_0", R.layout.fragment_emergency_more_work);
      sKeys.put("layout/fragment_feed_0", R.layout.fragment_feed);
      sKeys.put("layout/fragment_finish_work_0", R.layout.fragment_finish_work);
      sKeys.put("layout/fragment_login_cred1_0", R.layout.fragment_login_cred1);
      sKeys.put("layout/fragment_login_cred2_0", R.layout.fragment_login_cred2);
      sKeys.put("layout/fragment_login_name_pass_0", R.layout.fragment_login_name_pass);
      sKeys.put("layout/fragment_notification_detail_0", R.layout.fragment_notification_detail);
      sKeys.put("layout/fragment_oi_detail_0", R.layout.fragment_oi_detail);
      sKeys.put("layout/fragment_oi_info_new_0", R.layout.fragment_oi_info_new);
      sKeys.put("layout/fragment_refreshable_list_0", R.layout.fragment_refreshable_list);
      sKeys.put("layout/fragment_request_filter_0", R.layout.fragment_request_filter);
      sKeys.put("layout/fragment_request_filter_more_0", R.layout.fragment_request_filter_more);
      sKeys.put("layout/fragment_request_info_tab_0", R.layout.fragment_request_info_tab);
      sKeys.put("layout/fragment_selector_0", R.layout.fragment_selector);
      sKeys.put("layout/fragment_tab_page_form_0", R.layout.fragment_tab_page_form);
      sKeys.put("layout/fragment_work_details_0", R.layout.fragment_work_details);
      sKeys.put("layout/fragment_work_details_feed_tab_0", R.layout.fragment_work_details_feed_tab);
      sKeys.put("layout/fragment_work_details_info_tab_0", R.layout.fragment_work_details_info_tab);
      sKeys.put("layout/item_add_image_0", R.layout.item_add_image);
      sKeys.put("layout/item_contact_sip_0", R.layout.item_contact_sip);
      sKeys.put("layout/item_filter_list_0", R.layout.item_filter_list);
      sKeys.put("layout/item_image_adapter_0", R.layout.item_image_adapter);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_request_0", R.layout.item_request);
      sKeys.put("layout/item_request_feed_v2_0", R.layout.item_request_feed_v2);
      sKeys.put("layout/item_request_filter_0", R.layout.item_request_filter);
      sKeys.put("layout/item_request_filter_more_0", R.layout.item_request_filter_more);
      sKeys.put("layout/item_request_unhandled_0", R.layout.item_request_unhandled);
      sKeys.put("layout/item_simple_check_0", R.layout.item_simple_check);
      sKeys.put("layout/item_simple_check2_0", R.layout.item_simple_check2);
      sKeys.put("layout/item_tag_list_0", R.layout.item_tag_list);
      sKeys.put("layout/item_work_child_0", R.layout.item_work_child);
      sKeys.put("layout/item_work_parent_0", R.layout.item_work_parent);
      sKeys.put("layout/item_work_title_0", R.layout.item_work_title);
    }
  }
}
