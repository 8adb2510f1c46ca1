/*
 * Resolves data binding classes for this module. getDataBinder turns an Android layout resource id
 * into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the tag
 * that layout expects, and constructs the matching binding implementation. getLayoutId runs the
 * reverse mapping from tag to resource id, convertBrIdToString names binding resource ids, and
 * collectDependencies lists the other mappers that answer for layouts this one does not hold. All
 * tables are static and filled once when their class loads.
 */
package com.telnolix.retouching;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolix.retouching.databinding.ActivityAccountLoginBindingImpl;
import com.telnolix.retouching.databinding.ActivityBigimageBindingImpl;
import com.telnolix.retouching.databinding.ActivityCancelAccountBindingImpl;
import com.telnolix.retouching.databinding.ActivityFeedbackBindingImpl;
import com.telnolix.retouching.databinding.ActivityLoginBindingImpl;
import com.telnolix.retouching.databinding.ActivityMainBindingImpl;
import com.telnolix.retouching.databinding.ActivityMessageInfoBindingImpl;
import com.telnolix.retouching.databinding.ActivityModifyPasBindingImpl;
import com.telnolix.retouching.databinding.ActivityMyVipBindingImpl;
import com.telnolix.retouching.databinding.ActivityMyVip2BindingImpl;
import com.telnolix.retouching.databinding.ActivityPhotoBindingImpl;
import com.telnolix.retouching.databinding.ActivityRegisterBindingImpl;
import com.telnolix.retouching.databinding.ActivityRevisionBindingImpl;
import com.telnolix.retouching.databinding.ActivityScheduleBindingImpl;
import com.telnolix.retouching.databinding.ActivitySettingsBindingImpl;
import com.telnolix.retouching.databinding.ActivityWebBindingImpl;
import com.telnolix.retouching.databinding.FragmentAlbumBindingImpl;
import com.telnolix.retouching.databinding.FragmentHomeBindingImpl;
import com.telnolix.retouching.databinding.FragmentMeBindingImpl;
import com.telnolix.retouching.databinding.FragmentMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes for this module's 20 layouts and hands lookups for
 * others to the dependency mappers (the common module's first).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
   * means the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGIN = 1;

  private static final int LAYOUT_ACTIVITYBIGIMAGE = 2;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMESSAGEINFO = 7;

  private static final int LAYOUT_ACTIVITYMODIFYPAS = 8;

  private static final int LAYOUT_ACTIVITYMYVIP = 9;

  private static final int LAYOUT_ACTIVITYMYVIP2 = 10;

  private static final int LAYOUT_ACTIVITYPHOTO = 11;

  private static final int LAYOUT_ACTIVITYREGISTER = 12;

  private static final int LAYOUT_ACTIVITYREVISION = 13;

  private static final int LAYOUT_ACTIVITYSCHEDULE = 14;

  private static final int LAYOUT_ACTIVITYSETTINGS = 15;

  private static final int LAYOUT_ACTIVITYWEB = 16;

  private static final int LAYOUT_FRAGMENTALBUM = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTME = 19;

  private static final int LAYOUT_FRAGMENTMESSAGE = 20;

  /**
   * Capacity 20 matches the twenty entries put below; the array grows by itself, so the number
   * only sizes the first allocation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each entry pairs a resource id with its local index; a layout left out of this table makes
    // getDataBinder return null for it even if a case exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_account_login, LAYOUT_ACTIVITYACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_bigimage, LAYOUT_ACTIVITYBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_message_info, LAYOUT_ACTIVITYMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_modify_pas, LAYOUT_ACTIVITYMODIFYPAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_my_vip, LAYOUT_ACTIVITYMYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_my_vip2, LAYOUT_ACTIVITYMYVIP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_revision, LAYOUT_ACTIVITYREVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_schedule, LAYOUT_ACTIVITYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnolix.retouching.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, so the method skips to return null and the caller can try
    // other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without any tag cannot be matched to a layout variant, so this fails loudly
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: the tag must equal the layout name plus _0, and any other
      // tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTLOGIN: {
          // Example: inflating activity_account_login maps to index 1, and a root tagged
          // layout/activity_account_login_0 yields an ActivityAccountLoginBindingImpl.
          if ("layout/activity_account_login_0".equals(tag)) {
            return new ActivityAccountLoginBindingImpl(component, view);
          }
          // A known layout id with a different tag means the view and the layout do not belong
          // together, so this throws rather than returning null.
          throw new IllegalArgumentException("The tag for activity_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIGIMAGE: {
          if ("layout/activity_bigimage_0".equals(tag)) {
            return new ActivityBigimageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bigimage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELACCOUNT: {
          if ("layout/activity_cancel_account_0".equals(tag)) {
            return new ActivityCancelAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEINFO: {
          if ("layout/activity_message_info_0".equals(tag)) {
            return new ActivityMessageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPAS: {
          if ("layout/activity_modify_pas_0".equals(tag)) {
            return new ActivityModifyPasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVIP: {
          if ("layout/activity_my_vip_0".equals(tag)) {
            return new ActivityMyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_vip is invalid. Received: " + tag);
        }
        // activity_my_vip and activity_my_vip2 are separate layouts with indices 9 and 10; their
        // tags differ only in the 2 and are not interchangeable.
        case  LAYOUT_ACTIVITYMYVIP2: {
          if ("layout/activity_my_vip2_0".equals(tag)) {
            return new ActivityMyVip2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_vip2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new ActivityPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVISION: {
          if ("layout/activity_revision_0".equals(tag)) {
            return new ActivityRevisionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_revision is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULE: {
          if ("layout/activity_schedule_0".equals(tag)) {
            return new ActivityScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        // The last index, 20, equals the table size; adding a layout takes a new constant, a
        // lookup entry, a case here and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts held elsewhere; null tells the caller this mapper has no binding for
    // them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This form serves layouts with several root views; a null or empty array has no root to read
    // a tag from, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tag ends at return null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of the binding lookup by tag: layout/fragment_me_0 gives R.layout.fragment_me, and a
    // missing entry gives 0 rather than unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id except 0, the only entry in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two dependency mappers, which are listed in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The com.belratro.common module's mapper, consulted for layouts this one does not hold.
    result.add(new com.belratro.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds only id 0, named _all, the id data binding uses to mean every property changed.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holder class: its map is built only when getLayoutId first reads it, not when getDataBinder
     * runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // The keys are the same tag strings that getDataBinder checks, so each entry here and its
      // case above must stay in step.
      sKeys.put("layout/activity_account_login_0", com.telnolix.retouching.R.layout.activity_account_login);
      sKeys.put("layout/activity_bigimage_0", com.telnolix.retouching.R.layout.activity_bigimage);
      sKeys.put("layout/activity_cancel_account_0", com.telnolix.retouching.R.layout.activity_cancel_account);
      sKeys.put("layout/activity_feedback_0", com.telnolix.retouching.R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", com.telnolix.retouching.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.telnolix.retouching.R.layout.activity_main);
      sKeys.put("layout/activity_message_info_0", com.telnolix.retouching.R.layout.activity_message_info);
      sKeys.put("layout/activity_modify_pas_0", com.telnolix.retouching.R.layout.activity_modify_pas);
      sKeys.put("layout/activity_my_vip_0", com.telnolix.retouching.R.layout.activity_my_vip);
      sKeys.put("layout/activity_my_vip2_0", com.telnolix.retouching.R.layout.activity_my_vip2);
      sKeys.put("layout/activity_photo_0", com.telnolix.retouching.R.layout.activity_photo);
      sKeys.put("layout/activity_register_0", com.telnolix.retouching.R.layout.activity_register);
      sKeys.put("layout/activity_revision_0", com.telnolix.retouching.R.layout.activity_revision);
      sKeys.put("layout/activity_schedule_0", com.telnolix.retouching.R.layout.activity_schedule);
      sKeys.put("layout/activity_settings_0", com.telnolix.retouching.R.layout.activity_settings);
      sKeys.put("layout/activity_web_0", com.telnolix.retouching.R.layout.activity_web);
      sKeys.put("layout/fragment_album_0", com.telnolix.retouching.R.layout.fragment_album);
      sKeys.put("layout/fragment_home_0", com.telnolix.retouching.R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", com.telnolix.retouching.R.layout.fragment_me);
      sKeys.put("layout/fragment_message_0", com.telnolix.retouching.R.layout.fragment_message);
    }
  }
}
