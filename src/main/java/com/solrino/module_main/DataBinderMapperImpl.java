/*
 * Maps this module's six data-bound layouts to their binding classes for the data binding runtime.
 * Two tables hold it together: INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a small
 * local code that getDataBinder switches on, and InnerLayoutIdLookup turns a root-view tag such as
 * "layout/main_fragment_home_0" back into the resource id. getDataBinder builds a binding only
 * after the root view's tag matches the one tag expected for that layout, so a mismatch fails
 * loudly instead of binding the wrong class. collectDependencies hands the runtime the mappers of
 * the other modules and libraries this module depends on.
 */
package com.solrino.module_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.databinding.MainActivityMainBindingImpl;
import com.solrino.module_main.databinding.MainBlankFragmentBindingImpl;
import com.solrino.module_main.databinding.MainFragmentHomeBindingImpl;
import com.solrino.module_main.databinding.MainFragmentMessageBindingImpl;
import com.solrino.module_main.databinding.MainFragmentParentHomeBindingImpl;
import com.solrino.module_main.databinding.MainGuestModeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_MAINACTIVITYMAIN = 1;

  private static final int LAYOUT_MAINBLANKFRAGMENT = 2;

  private static final int LAYOUT_MAINFRAGMENTHOME = 3;

  private static final int LAYOUT_MAINFRAGMENTMESSAGE = 4;

  private static final int LAYOUT_MAINFRAGMENTPARENTHOME = 5;

  private static final int LAYOUT_MAINGUESTMODEDIALOG = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_blank_fragment, LAYOUT_MAINBLANKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_home, LAYOUT_MAINFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_message, LAYOUT_MAINFRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_parent_home, LAYOUT_MAINFRAGMENTPARENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_guest_mode_dialog, LAYOUT_MAINGUESTMODEDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this module gives 0 here and falls through to the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is an error, so it throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINACTIVITYMAIN: {
          // Each case accepts exactly one tag. For example, main_fragment_home maps to code 3 and
          // only "layout/main_fragment_home_0" builds a MainFragmentHomeBindingImpl; any other tag
          // throws IllegalArgumentException that includes the tag received.
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINBLANKFRAGMENT: {
          if ("layout/main_blank_fragment_0".equals(tag)) {
            return new MainBlankFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_blank_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTHOME: {
          if ("layout/main_fragment_home_0".equals(tag)) {
            return new MainFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMESSAGE: {
          if ("layout/main_fragment_message_0".equals(tag)) {
            return new MainFragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTPARENTHOME: {
          if ("layout/main_fragment_parent_home_0".equals(tag)) {
            return new MainFragmentParentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_parent_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINGUESTMODEDIALOG: {
          if ("layout/main_guest_mode_dialog_0".equals(tag)) {
            return new MainGuestModeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_guest_mode_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null, and a known layout whose first view has
   * no tag throws. Every other case returns null, because none of the six layouts has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The full tag string is the key; for example "layout/main_blank_fragment_0" gives
    // R.layout.main_blank_fragment. The null check guards the unboxing, since HashMap.get returns
    // null for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0, 1 or 2 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solrino.module_web.DataBinderMapperImpl());
    result.add(new com.vcom.lib_audio.DataBinderMapperImpl());
    result.add(new com.vcom.lib_base.DataBinderMapperImpl());
    result.add(new com.vcom.lib_widget.DataBinderMapperImpl());
    result.add(new com.zzvcom.module_call.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids mapped to the names convertBrIdToString reports; id 0 is the "_all"
   * entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: every tag accepted there is listed here with its
   * resource id, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/main_activity_main_0", R.layout.main_activity_main);
      sKeys.put("layout/main_blank_fragment_0", R.layout.main_blank_fragment);
      sKeys.put("layout/main_fragment_home_0", R.layout.main_fragment_home);
      sKeys.put("layout/main_fragment_message_0", R.layout.main_fragment_message);
      sKeys.put("layout/main_fragment_parent_home_0", R.layout.main_fragment_parent_home);
      sKeys.put("layout/main_guest_mode_dialog_0", R.layout.main_guest_mode_dialog);
    }
  }
}
