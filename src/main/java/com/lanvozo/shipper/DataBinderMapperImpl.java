package com.lanvozo.shipper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvozo.shipper.databinding.ActivitySnatchDetailBindingImpl;
import com.lanvozo.shipper.databinding.DialogExpenseDetailsBindingImpl;
import com.lanvozo.shipper.databinding.FragmentSnatchBasicInfoBindingImpl;
import com.lanvozo.shipper.databinding.FragmentSnatchTabBindingImpl;
import com.lanvozo.shipper.databinding.ItemPoiBindingImpl;
import com.lanvozo.shipper.databinding.ItemUseCouponBindingImpl;
import com.lanvozo.shipper.databinding.LayoutSnatchToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes. The view tag must be "layout/<name>_0" or the
 * lookup throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSNATCHDETAIL = 1;

  private static final int LAYOUT_DIALOGEXPENSEDETAILS = 2;

  private static final int LAYOUT_FRAGMENTSNATCHBASICINFO = 3;

  private static final int LAYOUT_FRAGMENTSNATCHTAB = 4;

  private static final int LAYOUT_ITEMPOI = 5;

  private static final int LAYOUT_ITEMUSECOUPON = 6;

  private static final int LAYOUT_LAYOUTSNATCHTOOLBAR = 7;

  /**
   * Sparse keys are R.layout ids and values are the local constants 1..7, so a missing key yields
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvozo.shipper.R.layout.activity_snatch_detail, LAYOUT_ACTIVITYSNATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvozo.shipper.R.layout.dialog_expense_details, LAYOUT_DIALOGEXPENSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvozo.shipper.R.layout.fragment_snatch_basic_info, LAYOUT_FRAGMENTSNATCHBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvozo.shipper.R.layout.fragment_snatch_tab, LAYOUT_FRAGMENTSNATCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvozo.shipper.R.layout.item_poi, LAYOUT_ITEMPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvozo.shipper.R.layout.item_use_coupon, LAYOUT_ITEMUSECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvozo.shipper.R.layout.layout_snatch_toolbar, LAYOUT_LAYOUTSNATCHTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown layout, which falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Bound layouts carry their tag from inflation; an untagged view cannot be matched, so it
      // fails early rather than binding wrongly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the "_0" tag, so any other tag for a known layout throws
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYSNATCHDETAIL: {
          if("layout/activity_snatch_detail_0".equals(tag)) {
            return new ActivitySnatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_snatch_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPENSEDETAILS: {
          if("layout/dialog_expense_details_0".equals(tag)) {
            return new DialogExpenseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_expense_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSNATCHBASICINFO: {
          if("layout/fragment_snatch_basic_info_0".equals(tag)) {
            return new FragmentSnatchBasicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_snatch_basic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSNATCHTAB: {
          if("layout/fragment_snatch_tab_0".equals(tag)) {
            return new FragmentSnatchTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_snatch_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOI: {
          if("layout/item_poi_0".equals(tag)) {
            return new ItemPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSECOUPON: {
          if("layout/item_use_coupon_0".equals(tag)) {
            return new ItemUseCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_use_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSNATCHTOOLBAR: {
          if("layout/layout_snatch_toolbar_0".equals(tag)) {
            return new LayoutSnatchToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_snatch_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout, so another mapper can be
    // tried.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout here is a merge layout, so even a matched, tagged array falls through to null;
    // only a missing tag throws.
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
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0..3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two library mappers added below; their bindings resolve through these
    // entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "data");
      sKeys.put(3, "poi");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tags checked in getDataBinder exactly, or getLayoutId returns 0 for a
     * valid view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_snatch_detail_0", com.lanvozo.shipper.R.layout.activity_snatch_detail);
      sKeys.put("layout/dialog_expense_details_0", com.lanvozo.shipper.R.layout.dialog_expense_details);
      sKeys.put("layout/fragment_snatch_basic_info_0", com.lanvozo.shipper.R.layout.fragment_snatch_basic_info);
      sKeys.put("layout/fragment_snatch_tab_0", com.lanvozo.shipper.R.layout.fragment_snatch_tab);
      sKeys.put("layout/item_poi_0", com.lanvozo.shipper.R.layout.item_poi);
      sKeys.put("layout/item_use_coupon_0", com.lanvozo.shipper.R.layout.item_use_coupon);
      sKeys.put("layout/layout_snatch_toolbar_0", com.lanvozo.shipper.R.layout.layout_snatch_toolbar);
    }
  }
}
