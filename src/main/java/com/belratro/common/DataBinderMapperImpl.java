/*
 * Turns layout resource ids and root-view tags into binding objects for five include layouts.
 * getDataBinder first narrows a layout id to a local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag must then equal that layout's expected tag string before the matching binding
 * class is built. getLayoutId works the other way, from tag to layout id, through
 * InnerLayoutIdLookup, so the tag strings there and in getDataBinder must stay identical. Layouts
 * this class does not know are left to the mapper returned by collectDependencies.
 */
package com.belratro.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.databinding.IncludeLoadRefreshBindingImpl;
import com.belratro.common.databinding.IncludeRefreshBindingImpl;
import com.belratro.common.databinding.IncludeRefreshFooterBindingImpl;
import com.belratro.common.databinding.IncludeRefreshHeadBindingImpl;
import com.belratro.common.databinding.IncludeTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_INCLUDELOADREFRESH = 1;

  private static final int LAYOUT_INCLUDEREFRESH = 2;

  private static final int LAYOUT_INCLUDEREFRESHFOOTER = 3;

  private static final int LAYOUT_INCLUDEREFRESHHEAD = 4;

  private static final int LAYOUT_INCLUDETITLEBAR = 5;

  /**
   * Maps each R.layout id to one of the local constants 1 to 5. A missing key reads as 0, which is
   * why getDataBinder tests for a value above zero.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_load_refresh, LAYOUT_INCLUDELOADREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_refresh, LAYOUT_INCLUDEREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_refresh_footer, LAYOUT_INCLUDEREFRESHFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_refresh_head, LAYOUT_INCLUDEREFRESHHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.include_refresh gives 2, so only the include_refresh case is tried. An
    // unrelated layout id gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must come with a tagged root view. An untagged one throws rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDELOADREFRESH: {
          // Only the exact tag string is accepted. Any other tag on a known layout throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/include_load_refresh_0".equals(tag)) {
            return new IncludeLoadRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_load_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREFRESH: {
          if ("layout/include_refresh_0".equals(tag)) {
            return new IncludeRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREFRESHFOOTER: {
          if ("layout/include_refresh_footer_0".equals(tag)) {
            return new IncludeRefreshFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_refresh_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREFRESHHEAD: {
          if ("layout/include_refresh_head_0".equals(tag)) {
            return new IncludeRefreshHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_refresh_head is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEBAR: {
          if ("layout/include_title_bar_0".equals(tag)) {
            return new IncludeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still reaches the
      // final null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null or unknown tags give 0, the same value the forward lookup uses for a layout not handled
    // here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name. SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * These nested holder classes keep their tables out of the outer class's static setup. Each
   * table is filled when its class is first accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/include_load_refresh_0", R.layout.include_load_refresh);
      sKeys.put("layout/include_refresh_0", R.layout.include_refresh);
      sKeys.put("layout/include_refresh_footer_0", R.layout.include_refresh_footer);
      sKeys.put("layout/include_refresh_head_0", R.layout.include_refresh_head);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
    }
  }
}
