/*
 * Maps this module's three layouts to their generated binding classes for the Android data binding
 * library. A layout resource id is first turned into a local number through sKeys. The root view's
 * tag is then checked against the expected tag string before the matching binding is built.
 * InnerLayoutIdLookup goes the other way, from tag to layout id, and InnerBrLookup names binding
 * variable ids. collectDependencies returns new mapper instances for the modules this one depends
 * on.
 */
package com.oblaria.qrcode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblaria.qrcode.databinding.QrcodeDecoderBinding;
import com.oblaria.qrcode.databinding.QrcodeGroupBinding;
import com.oblaria.qrcode.databinding.QrcodeMyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  final static int LAYOUT_ACTIVITYQRCODEDECODER = 1;

  final static int LAYOUT_ACTIVITYQRCODEGROUP = 2;

  final static int LAYOUT_ACTIVITYQRCODEMY = 3;

  /**
   * Keys are layout resource ids and values are the local constants 1 to 3. SparseIntArray.get
   * returns 0 for an unknown id, which the callers below treat as no match.
   */
  public static final SparseIntArray sKeys = new SparseIntArray(3);

  static {
    sKeys.put(R.layout.activity_qrcode_decoder, LAYOUT_ACTIVITYQRCODEDECODER);
    sKeys.put(R.layout.activity_qrcode_group, LAYOUT_ACTIVITYQRCODEGROUP);
    sKeys.put(R.layout.activity_qrcode_my, LAYOUT_ACTIVITYQRCODEMY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = sKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required for every layout known here, so a view inflated without one throws
      // before any binding is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must equal the layout path with suffix _0. For example, a decoder view tagged
      // layout/activity_qrcode_decoder_0 yields a QrcodeDecoderBinding, while any other tag throws
      // instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYQRCODEDECODER: {
          if ("layout/activity_qrcode_decoder_0".equals(tag)) {
            return new QrcodeDecoderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_decoder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODEGROUP: {
          if ("layout/activity_qrcode_group_0".equals(tag)) {
            return new QrcodeGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODEMY: {
          if ("layout/activity_qrcode_my_0".equals(tag)) {
            return new QrcodeMyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_my is invalid. Received: " + tag);
        }
      }
    }
    // Layouts not listed in sKeys reach this line and give null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sKeys.get(layoutId);
    // Only the first view's tag is checked, and no case builds a binding here, so every call that
    // does not throw returns null.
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
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same value that means no layout elsewhere in this class.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.social.DataBinderMapperImpl());
    result.add(new com.oblaria.androidutils.DataBinderMapperImpl());
    result.add(new com.oblaria.httpclient.DataBinderMapperImpl());
    result.add(new com.lib.social.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_qrcode_decoder_0", R.layout.activity_qrcode_decoder);
      sKeys.put("layout/activity_qrcode_group_0", R.layout.activity_qrcode_group);
      sKeys.put("layout/activity_qrcode_my_0", R.layout.activity_qrcode_my);
    }
  }
}
