/*
 * Exposes the views of one task-detail subtask block and the SubTaskListBean it shows: an icon,
 * two LinearLayouts, a RecyclerView of people and nine TextViews. inflate builds the block from
 * the item_task_detail_subtask layout and bind wraps an existing block; the short overloads supply
 * DataBindingUtil's default component to the deprecated ones. The concrete subclass resolves each
 * view, passes it to the constructor in the listed order and implements setItemData, whose item
 * getItemData returns. Several field names differ from the view ids they receive, so the subclass
 * constructor is the reference for which view each field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.SubTaskListBean;

public abstract class TaskDetailSubtaskItemBinding extends ViewDataBinding {
  public final ImageView subTaskIcon;

  /**
   * Holds the view with id ViewIds.llDealWithTask, not the block's root view.
   */
  public final LinearLayout subTaskRoot;

  public final LinearLayout personLayout;

  /**
   * Nothing in this binding sets an adapter or a layout manager on this list.
   */
  public final RecyclerView personList;

  public final TextView overTimeDaysText;

  public final TextView taskTypeText;

  public final TextView taskDateText;

  public final TextView dealWithTaskText;

  public final TextView contentText;

  public final TextView remarkText;

  public final TextView taskNoText;

  public final TextView dealWithText;

  public final TextView executorEditText;

  /**
   * Null until setItemData stores an item; the subclass reads taskNo and content from it.
   */
  protected SubTaskListBean itemData;

  /**
   * The parameter order must match the subclass constructor's slot list exactly: every parameter
   * after personList is a TextView, so a swap still compiles.
   */
  protected TaskDetailSubtaskItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView subTaskIcon, LinearLayout subTaskRoot,
      LinearLayout personLayout, RecyclerView personList, TextView overTimeDaysText,
      TextView taskTypeText, TextView taskDateText, TextView dealWithTaskText,
      TextView contentText, TextView remarkText, TextView taskNoText, TextView dealWithText,
      TextView executorEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTaskIcon = subTaskIcon;
    this.subTaskRoot = subTaskRoot;
    this.personLayout = personLayout;
    this.personList = personList;
    this.overTimeDaysText = overTimeDaysText;
    this.taskTypeText = taskTypeText;
    this.taskDateText = taskDateText;
    this.dealWithTaskText = dealWithTaskText;
    this.contentText = contentText;
    this.remarkText = remarkText;
    this.taskNoText = taskNoText;
    this.dealWithText = dealWithText;
    this.executorEditText = executorEditText;
  }

  public abstract void setItemData(SubTaskListBean itemData);

  public SubTaskListBean getItemData() {
    return itemData;
  }

  /**
   * With attachToRoot false the block comes back unattached, while root still provides its layout
   * parameters.
   */
  public static TaskDetailSubtaskItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TaskDetailSubtaskItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TaskDetailSubtaskItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskDetailSubtaskItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate variant ends here with the same layout resource.
    return ViewDataBinding.<TaskDetailSubtaskItemBinding>inflateInternal(inflater, LayoutRes.item_task_detail_subtask, root, attachToRoot, component);
  }

  @Deprecated
  public static TaskDetailSubtaskItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<TaskDetailSubtaskItemBinding>inflateInternal(inflater, LayoutRes.item_task_detail_subtask, null, false, component);
  }

  @Deprecated
  public static TaskDetailSubtaskItemBinding bind(View view,
      Object component) {
    // The cast holds because the layout id selects this binding type.
    return (TaskDetailSubtaskItemBinding)bind(component, view, LayoutRes.item_task_detail_subtask);
  }
}
