/*
 * Maps layout resource ids to their generated binding classes for the data binding runtime. A
 * static table turns each of twelve app layout ids into a private index from 1 to 12.
 * getDataBinder switches on that index, checks the root view's tag against the expected tag string
 * and constructs the matching binding. getLayoutId does the reverse lookup from tag to layout id,
 * and convertBrIdToString turns BR ids back into variable names. collectDependencies returns the
 * base-adapters library mapper as the single dependency.
 */
package net.melvono.yq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.melvono.yq.databinding.ActivityDbProcessDetailBindingImpl;
import net.melvono.yq.databinding.ActivityMineFocusBindingImpl;
import net.melvono.yq.databinding.ActivityReportBindingImpl;
import net.melvono.yq.databinding.ActivitySpecialBindingImpl;
import net.melvono.yq.databinding.ActivitySpecialReportBindingImpl;
import net.melvono.yq.databinding.ActivitySpecialTranspondBindingImpl;
import net.melvono.yq.databinding.ActivitySubmitInfoBindingImpl;
import net.melvono.yq.databinding.ActivityYQProcessDetailBindingImpl;
import net.melvono.yq.databinding.FragmentSupportBindingImpl;
import net.melvono.yq.databinding.LayoutDbDetailBindingImpl;
import net.melvono.yq.databinding.LayoutYqDetailBindingImpl;
import net.melvono.yq.databinding.LayoutYqSearchConditionBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is
   * left to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYDBPROCESSDETAIL = 1;

  private static final int LAYOUT_ACTIVITYMINEFOCUS = 2;

  private static final int LAYOUT_ACTIVITYREPORT = 3;

  private static final int LAYOUT_ACTIVITYSPECIAL = 4;

  private static final int LAYOUT_ACTIVITYSPECIALREPORT = 5;

  private static final int LAYOUT_ACTIVITYSPECIALTRANSPOND = 6;

  private static final int LAYOUT_ACTIVITYSUBMITINFO = 7;

  private static final int LAYOUT_ACTIVITYYQPROCESSDETAIL = 8;

  private static final int LAYOUT_FRAGMENTSUPPORT = 9;

  private static final int LAYOUT_LAYOUTDBDETAIL = 10;

  private static final int LAYOUT_LAYOUTYQDETAIL = 11;

  private static final int LAYOUT_LAYOUTYQSEARCHCONDITION = 12;

  /**
   * The capacity of 12 matches the twelve entries filled in below. Keys are R.layout ids and
   * values are the private indices above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each put pairs one app layout with its index. A layout missing here counts as unknown to
    // both getDataBinder overloads and gets null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvono.yq.R.layout.activity_db_process_detail, LAYOUT_ACTIVITYDBPROCESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvono.yq.R.layout.activity_mine_focus, LAYOUT_ACTIVITYMINEFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvono.yq.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvono.yq.R.layout.activity_special, LAYOUT_ACTIVITYSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvono.yq.R.layout.activity_special_report, LAYOUT_ACTIVITYSPECIALREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvono.yq.R.layout.activity_special_transpond, LAYOUT_ACTIVITYSPECIALTRANSPOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvono.yq.R.layout.activity_submit_info, LAYOUT_ACTIVITYSUBMITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvono.yq.R.layout.activity_y_q_process_detail, LAYOUT_ACTIVITYYQPROCESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvono.yq.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvono.yq.R.layout.layout_db_detail, LAYOUT_LAYOUTDBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvono.yq.R.layout.layout_yq_detail, LAYOUT_LAYOUTYQDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvono.yq.R.layout.layout_yq_search_condition, LAYOUT_LAYOUTYQSEARCHCONDITION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id not in the table yields 0, skips the whole block and the method
    // returns null. The id of activity_report yields 3 and reaches the LAYOUT_ACTIVITYREPORT case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only tagged root views can be bound. An untagged view for a known layout throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers indices 1 to 12, which are all the values the table can return. Each
      // known layout therefore either returns its binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDBPROCESSDETAIL: {
          // Each case accepts only its exact tag string ending in "_0". Any other tag throws, and
          // the received value is put in the message.
          if("layout/activity_db_process_detail_0".equals(tag)) {
            return new ActivityDbProcessDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_db_process_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEFOCUS: {
          if("layout/activity_mine_focus_0".equals(tag)) {
            return new ActivityMineFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIAL: {
          if("layout/activity_special_0".equals(tag)) {
            return new ActivitySpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALREPORT: {
          if("layout/activity_special_report_0".equals(tag)) {
            return new ActivitySpecialReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALTRANSPOND: {
          if("layout/activity_special_transpond_0".equals(tag)) {
            return new ActivitySpecialTranspondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_transpond is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITINFO: {
          if("layout/activity_submit_info_0".equals(tag)) {
            return new ActivitySubmitInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYQPROCESSDETAIL: {
          if("layout/activity_y_q_process_detail_0".equals(tag)) {
            return new ActivityYQProcessDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_y_q_process_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          if("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDBDETAIL: {
          if("layout/layout_db_detail_0".equals(tag)) {
            return new LayoutDbDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_db_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTYQDETAIL: {
          if("layout/layout_yq_detail_0".equals(tag)) {
            return new LayoutYqDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_yq_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTYQSEARCHCONDITION: {
          if("layout/layout_yq_search_condition_0".equals(tag)) {
            return new LayoutYqSearchConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_yq_search_condition is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the layout id is absent from the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload returns null for a null or empty array straight away. For a known layout it
    // checks only the first view's tag, and it then still returns null, so no layout here gets a
    // binding from it.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and an untagged first view throws a RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_support_0" returns R.layout.fragment_support, while
    // "layout/fragment_support_1" is absent and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 9, so an unknown BR id comes back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one dependency mapper, the base-adapters library's
    // DataBinderMapperImpl.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup of the BR constants, used by convertBrIdToString. Each id has to stay paired
   * with the same name it has in BR, or the names returned will not match the variables.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Ids 0 to 9 equal the BR fields of the same name, with _all as 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "dataBean");
      sKeys.put(3, "entity");
      sKeys.put(4, "operationCourtName");
      sKeys.put(5, "operationExplain");
      sKeys.put(6, "operationTime");
      sKeys.put(7, "pointStatus");
      sKeys.put(8, "showFile");
      sKeys.put(9, "view");
    }
  }

  /**
   * Maps each expected root tag to its R.layout id for getLayoutId. These tag strings are the same
   * ones getDataBinder compares against, so a tag resolved here is also accepted there for the
   * same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_db_process_detail_0", net.melvono.yq.R.layout.activity_db_process_detail);
      sKeys.put("layout/activity_mine_focus_0", net.melvono.yq.R.layout.activity_mine_focus);
      sKeys.put("layout/activity_report_0", net.melvono.yq.R.layout.activity_report);
      sKeys.put("layout/activity_special_0", net.melvono.yq.R.layout.activity_special);
      sKeys.put("layout/activity_special_report_0", net.melvono.yq.R.layout.activity_special_report);
      sKeys.put("layout/activity_special_transpond_0", net.melvono.yq.R.layout.activity_special_transpond);
      sKeys.put("layout/activity_submit_info_0", net.melvono.yq.R.layout.activity_submit_info);
      sKeys.put("layout/activity_y_q_process_detail_0", net.melvono.yq.R.layout.activity_y_q_process_detail);
      sKeys.put("layout/fragment_support_0", net.melvono.yq.R.layout.fragment_support);
      sKeys.put("layout/layout_db_detail_0", net.melvono.yq.R.layout.layout_db_detail);
      sKeys.put("layout/layout_yq_detail_0", net.melvono.yq.R.layout.layout_yq_detail);
      sKeys.put("layout/layout_yq_search_condition_0", net.melvono.yq.R.layout.layout_yq_search_condition);
    }
  }
}
