/*
 * Maps this module's 32 layout resources to their data-binding classes. Given a layout id,
 * getDataBinder looks up a dense index in layoutIdToIndex, checks the root view's tag against the
 * expected string and builds the matching binding. Ids the module does not own return null, and
 * collectDependencies lists the other mappers a caller can try. getLayoutId maps a tag back to a
 * layout id, and convertBrIdToString turns a binding-variable id into its name, each through a
 * nested holder class. All three tables are static, filled once when their class initialises, and
 * only read after that.
 */
package com.zenvonex.workbench;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.AddExecutorGroupItemBindingImpl;
import app.databinding.AddExecutorPersonItemBindingImpl;
import app.databinding.AddTaskExecutorBindingImpl;
import app.databinding.ArticleListItemBindingImpl;
import app.databinding.DetailFileItemBindingImpl;
import app.databinding.ExecutorGroupBinding;
import app.databinding.ExecutorSearchGroupItemBindingImpl;
import app.databinding.ExecutorSearchPersonItemBindingImpl;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.GroupItemBindingImpl;
import app.databinding.ItemHistoryPersonBinding;
import app.databinding.ItemHistoryReceiverBindingImpl;
import app.databinding.ItemTransferOrderTypeBindingImpl;
import app.databinding.MinArticleListItemBindingImpl;
import app.databinding.OrderListItemBinding;
import app.databinding.OrderDetailInfoItemBindingImpl;
import app.databinding.OrderDetailStateBindingImpl;
import app.databinding.OrderPriorityBindingImpl;
import app.databinding.OrderTypeBindingImpl;
import app.databinding.PersonItemBindingImpl;
import app.databinding.PersonLayoutBindingImpl;
import app.databinding.QuickReplyItemBindingImpl;
import app.databinding.RemindFinishListItemBindingImpl;
import app.databinding.ScreenOrderSelectItemBindingImpl;
import app.databinding.SimpleTextItemBinding;
import app.databinding.TaskDetailInfoItemBindingImpl;
import app.databinding.TaskDetailPersonItemBindingImpl;
import app.databinding.TaskDetailRecordItemBindingImpl;
import app.databinding.TaskDetailSubtaskItemBindingImpl;
import app.databinding.TransferPriorityItemBindingImpl;
import app.databinding.UncultivatedArticleListItemBindingImpl;
import app.databinding.WorkOrderListItemBindingImpl;

import app.resources.LayoutRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding lookup for this module's layouts. The methods keep no per-instance state, so every
 * instance behaves the same and no call order is required.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a switch index from 1 to 32. SparseIntArray.get returns 0 for a
   * missing key, so 0 is reserved to mean "not a layout of this module" and no real entry may use
   * it. The capacity of 32 equals the number of entries below.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(32);

  static {
    // Each put pairs one layout with the case number in getDataBinder that builds it. For example,
    // LayoutRes.fragment_home maps to 1, which selects case 1 and a FragmentHomeBindingImpl. A new
    // layout needs an entry here, a matching case and a tag entry in LayoutTagHolder.
    layoutIdToIndex.put(LayoutRes.fragment_home, 1);
    layoutIdToIndex.put(LayoutRes.item_add_executor_list_group, 2);
    layoutIdToIndex.put(LayoutRes.item_add_executor_list_person, 3);
    layoutIdToIndex.put(LayoutRes.item_add_task_executor, 4);
    layoutIdToIndex.put(LayoutRes.item_add_task_executor_group, 5);
    layoutIdToIndex.put(LayoutRes.item_article_list, 6);
    layoutIdToIndex.put(LayoutRes.item_company_history_search, 7);
    layoutIdToIndex.put(LayoutRes.item_detail_file, 8);
    layoutIdToIndex.put(LayoutRes.item_dialog_remind_finish_list, 9);
    layoutIdToIndex.put(LayoutRes.item_executor_search_group, 10);
    layoutIdToIndex.put(LayoutRes.item_executor_search_person, 11);
    layoutIdToIndex.put(LayoutRes.item_group, 12);
    layoutIdToIndex.put(LayoutRes.item_history_person, 13);
    layoutIdToIndex.put(LayoutRes.item_history_receiver, 14);
    layoutIdToIndex.put(LayoutRes.item_min_article_list, 15);
    layoutIdToIndex.put(LayoutRes.item_order_detail_info, 16);
    layoutIdToIndex.put(LayoutRes.item_order_detail_state, 17);
    layoutIdToIndex.put(LayoutRes.item_order_priority, 18);
    layoutIdToIndex.put(LayoutRes.item_order_type, 19);
    layoutIdToIndex.put(LayoutRes.item_person, 20);
    layoutIdToIndex.put(LayoutRes.item_quick_reply, 21);
    layoutIdToIndex.put(LayoutRes.item_screen_order_select, 22);
    layoutIdToIndex.put(LayoutRes.item_task_detail_info, 23);
    layoutIdToIndex.put(LayoutRes.item_task_detail_person, 24);
    layoutIdToIndex.put(LayoutRes.item_task_detail_record, 25);
    layoutIdToIndex.put(LayoutRes.item_task_detail_subtask, 26);
    layoutIdToIndex.put(LayoutRes.item_transfer_order_type, 27);
    layoutIdToIndex.put(LayoutRes.item_transfer_priority, 28);
    layoutIdToIndex.put(LayoutRes.item_uncultivated_article_list, 29);
    layoutIdToIndex.put(LayoutRes.item_work_order_list, 30);
    // item_work_order_list1 is a separate layout from item_work_order_list (index 30), with its
    // own tag and its own binding class.
    layoutIdToIndex.put(LayoutRes.item_work_order_list1, 31);
    layoutIdToIndex.put(LayoutRes.layout_person, 32);
  }

  /**
   * Returns the mappers of six library modules, so a caller can also resolve layouts and variable
   * ids that this class does not own. Each call builds new mapper instances and a new list, sized
   * to exactly six.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.libthirdparty.DataBinderMapperImpl());
    result.add(new com.zenvonex.libcommon.DataBinderMapperImpl());
    result.add(new com.zenvonex.libnetwork.DataBinderMapperImpl());
    result.add(new com.zenvonex.libpagestate.DataBinderMapperImpl());
    result.add(new com.zenvonex.providerservice.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The result is null when the layout is not one of
   * this module's. An exception is thrown when the layout is this module's but the view's tag is
   * missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids give 0 here, which skips the whole block and falls through to the null return.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other
      // modules' layouts are never checked against this module's tag rules.
      final Object tag = view.getTag();
      // A null tag is treated as an error rather than a miss: the layout is known, but the view
      // cannot be matched to a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<layout name>_0". Because equals is called on
      // the string literal, a tag that is not a String never matches. Such a tag reaches the
      // IllegalArgumentException, whose message includes the received tag for diagnosis.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_add_executor_list_group_0".equals(tag)) {
            return new AddExecutorGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_executor_list_group is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_add_executor_list_person_0".equals(tag)) {
            return new AddExecutorPersonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_executor_list_person is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_add_task_executor_0".equals(tag)) {
            return new AddTaskExecutorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_task_executor is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_add_task_executor_group_0".equals(tag)) {
            // The binding class does not always follow the layout name:
            // item_add_task_executor_group builds ExecutorGroupBinding. Check this table, not the
            // names, when renaming either side.
            return new ExecutorGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_task_executor_group is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_article_list_0".equals(tag)) {
            return new ArticleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_list is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_company_history_search_0".equals(tag)) {
            // item_company_history_search is bound with SimpleTextItemBinding, another case where
            // the class name and the layout name differ.
            return new SimpleTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_history_search is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_detail_file_0".equals(tag)) {
            return new DetailFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_file is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_dialog_remind_finish_list_0".equals(tag)) {
            return new RemindFinishListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_remind_finish_list is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_executor_search_group_0".equals(tag)) {
            return new ExecutorSearchGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_executor_search_group is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_executor_search_person_0".equals(tag)) {
            return new ExecutorSearchPersonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_executor_search_person is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_group_0".equals(tag)) {
            return new GroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_history_person_0".equals(tag)) {
            // item_history_person builds ItemHistoryPersonBinding, while the next case,
            // item_history_receiver, builds an Impl-suffixed class.
            return new ItemHistoryPersonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_person is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_history_receiver_0".equals(tag)) {
            return new ItemHistoryReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_receiver is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_min_article_list_0".equals(tag)) {
            return new MinArticleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_min_article_list is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_order_detail_info_0".equals(tag)) {
            return new OrderDetailInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail_info is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_order_detail_state_0".equals(tag)) {
            return new OrderDetailStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail_state is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_order_priority_0".equals(tag)) {
            return new OrderPriorityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_priority is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_order_type_0".equals(tag)) {
            return new OrderTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_type is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_person_0".equals(tag)) {
            return new PersonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_quick_reply_0".equals(tag)) {
            return new QuickReplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_reply is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_screen_order_select_0".equals(tag)) {
            return new ScreenOrderSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen_order_select is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_task_detail_info_0".equals(tag)) {
            return new TaskDetailInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_detail_info is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_task_detail_person_0".equals(tag)) {
            return new TaskDetailPersonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_detail_person is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_task_detail_record_0".equals(tag)) {
            return new TaskDetailRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_detail_record is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_task_detail_subtask_0".equals(tag)) {
            return new TaskDetailSubtaskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_detail_subtask is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_transfer_order_type_0".equals(tag)) {
            return new ItemTransferOrderTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transfer_order_type is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_transfer_priority_0".equals(tag)) {
            return new TransferPriorityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transfer_priority is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/item_uncultivated_article_list_0".equals(tag)) {
            return new UncultivatedArticleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_uncultivated_article_list is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_work_order_list_0".equals(tag)) {
            // The two work-order list layouts use different classes: item_work_order_list builds
            // OrderListItemBinding, and item_work_order_list1 (case 31) builds
            // WorkOrderListItemBindingImpl. Swapping them would compile but bind the wrong views.
            return new OrderListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_order_list is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_work_order_list1_0".equals(tag)) {
            return new WorkOrderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_order_list1 is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/layout_person_0".equals(tag)) {
            return new PersonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_person is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index lookup gave 0, meaning the layout id belongs to another module
    // or to no module.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to a layout resource id. Null, unknown or foreign tags all
   * return 0, so 0 is the "not found" value callers must test for. For example,
   * "layout/item_group_0" returns LayoutRes.item_group.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagHolder triggers its static initialiser, so the tag map is built
    // only when a tag lookup is actually needed.
    Integer tmpVal = LayoutTagHolder.layoutTagToId.get(tag);
    // The null check comes before unboxing the Integer; unboxing a missing entry directly would
    // throw a NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for layouts whose binding spans several root views. An empty or null array returns
   * null before any lookup is done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag on one of this module's layouts still
      // throws, even though the method returns null in every other case.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module is bound from multiple root views
    return null;
  }

  /**
   * Maps a binding-variable id to its name using the BrIdHolder table. An id outside 0 to 5
   * returns null, because SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdHolder.brIdToName.get(localId);
  }

  /**
   * Holds the variable-name table in its own class, so it is built on the first call to
   * convertBrIdToString rather than when the outer class loads.
   */
  private static class BrIdHolder {
    static final SparseArray<String> brIdToName = new SparseArray<String>(6);
  static {
      // Ids run from 0 to 5 with no gaps, matching the capacity of 6. Entry 0 has the name "_all",
      // and 1 to 5 are the names of the binding variables.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "infoBean");
      brIdToName.put(2, "itemData");
      brIdToName.put(3, "itemDate");
      brIdToName.put(4, "stateBean");
      brIdToName.put(5, "viewModel");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId and built on its first call. Every key must
   * equal, character for character, the string that the matching case in getDataBinder compares
   * against. Otherwise a tag resolves here but fails there, or the reverse.
   */
  private static class LayoutTagHolder {
    static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(32);

    static {
      // Each tag is "layout/" plus the layout name plus "_0". For example,
      // "layout/fragment_home_0" maps to LayoutRes.fragment_home, the same id that layoutIdToIndex
      // sends to case 1.
      layoutTagToId.put("layout/fragment_home_0", LayoutRes.fragment_home);
      layoutTagToId.put("layout/item_add_executor_list_group_0", LayoutRes.item_add_executor_list_group);
      layoutTagToId.put("layout/item_add_executor_list_person_0", LayoutRes.item_add_executor_list_person);
      layoutTagToId.put("layout/item_add_task_executor_0", LayoutRes.item_add_task_executor);
      layoutTagToId.put("layout/item_add_task_executor_group_0", LayoutRes.item_add_task_executor_group);
      layoutTagToId.put("layout/item_article_list_0", LayoutRes.item_article_list);
      layoutTagToId.put("layout/item_company_history_search_0", LayoutRes.item_company_history_search);
      layoutTagToId.put("layout/item_detail_file_0", LayoutRes.item_detail_file);
      layoutTagToId.put("layout/item_dialog_remind_finish_list_0", LayoutRes.item_dialog_remind_finish_list);
      layoutTagToId.put("layout/item_executor_search_group_0", LayoutRes.item_executor_search_group);
      layoutTagToId.put("layout/item_executor_search_person_0", LayoutRes.item_executor_search_person);
      layoutTagToId.put("layout/item_group_0", LayoutRes.item_group);
      layoutTagToId.put("layout/item_history_person_0", LayoutRes.item_history_person);
      layoutTagToId.put("layout/item_history_receiver_0", LayoutRes.item_history_receiver);
      layoutTagToId.put("layout/item_min_article_list_0", LayoutRes.item_min_article_list);
      layoutTagToId.put("layout/item_order_detail_info_0", LayoutRes.item_order_detail_info);
      layoutTagToId.put("layout/item_order_detail_state_0", LayoutRes.item_order_detail_state);
      layoutTagToId.put("layout/item_order_priority_0", LayoutRes.item_order_priority);
      layoutTagToId.put("layout/item_order_type_0", LayoutRes.item_order_type);
      layoutTagToId.put("layout/item_person_0", LayoutRes.item_person);
      layoutTagToId.put("layout/item_quick_reply_0", LayoutRes.item_quick_reply);
      layoutTagToId.put("layout/item_screen_order_select_0", LayoutRes.item_screen_order_select);
      layoutTagToId.put("layout/item_task_detail_info_0", LayoutRes.item_task_detail_info);
      layoutTagToId.put("layout/item_task_detail_person_0", LayoutRes.item_task_detail_person);
      layoutTagToId.put("layout/item_task_detail_record_0", LayoutRes.item_task_detail_record);
      layoutTagToId.put("layout/item_task_detail_subtask_0", LayoutRes.item_task_detail_subtask);
      layoutTagToId.put("layout/item_transfer_order_type_0", LayoutRes.item_transfer_order_type);
      layoutTagToId.put("layout/item_transfer_priority_0", LayoutRes.item_transfer_priority);
      layoutTagToId.put("layout/item_uncultivated_article_list_0", LayoutRes.item_uncultivated_article_list);
      layoutTagToId.put("layout/item_work_order_list_0", LayoutRes.item_work_order_list);
      layoutTagToId.put("layout/item_work_order_list1_0", LayoutRes.item_work_order_list1);
      // The last of 32 entries. The map's initial capacity is also 32, and the set of layouts here
      // matches layoutIdToIndex one for one.
      layoutTagToId.put("layout/layout_person_0", LayoutRes.layout_person);
    }
  }
}
