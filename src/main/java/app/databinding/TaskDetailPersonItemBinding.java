/*
 * Exposes the views of one task-detail person block together with the TaskDetailPersonBean it
 * represents. The views are an executor icon, a RecyclerView list of executors, and editor and
 * title text. inflate creates the block from its layout and bind wraps an existing block; both
 * resolve to inflateInternal or bind with the item_task_detail_person layout. The subclass
 * supplies the view references through the constructor and implements setItemData.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.TaskDetailPersonBean;

public abstract class TaskDetailPersonItemBinding extends ViewDataBinding {
  public final ImageView executorIcon;

  /**
   * Nothing in this binding sets an adapter or a layout manager on this list.
   */
  public final RecyclerView executorList;

  public final TextView editorText;

  public final TextView titleText;

  /**
   * Holds the last item from setItemData; it is null before the first call.
   */
  protected TaskDetailPersonBean itemData;

  protected TaskDetailPersonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView executorIcon, RecyclerView executorList, TextView editorText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.executorIcon = executorIcon;
    this.executorList = executorList;
    this.editorText = editorText;
    this.titleText = titleText;
  }

  public abstract void setItemData(TaskDetailPersonBean itemData);

  public TaskDetailPersonBean getItemData() {
    return itemData;
  }

  /**
   * attachToRoot false is the usual choice inside a RecyclerView, which adds item views to itself.
   */
  public static TaskDetailPersonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TaskDetailPersonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TaskDetailPersonItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskDetailPersonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate variant reaches this call with the same layout resource.
    return ViewDataBinding.<TaskDetailPersonItemBinding>inflateInternal(inflater, LayoutRes.item_task_detail_person, root, attachToRoot, component);
  }

  @Deprecated
  public static TaskDetailPersonItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<TaskDetailPersonItemBinding>inflateInternal(inflater, LayoutRes.item_task_detail_person, null, false, component);
  }

  @Deprecated
  public static TaskDetailPersonItemBinding bind(View view,
      Object component) {
    // The cast is valid because the layout id maps to this binding type.
    return (TaskDetailPersonItemBinding)bind(component, view, LayoutRes.item_task_detail_person);
  }
}
