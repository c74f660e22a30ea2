/*
 * Exposes the single name TextView of a history-person row and the TaskExecutor shown in it.
 * inflate builds the row layout and bind wraps an existing row. The overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated ones. A subclass
 * implements setItemData and keeps the item in itemData for getItemData.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.TaskExecutor;

public abstract class HistoryPersonItemBinding extends ViewDataBinding {
  public final TextView nameText;

  /**
   * Set only by subclasses; it is null until they store an item.
   */
  protected TaskExecutor itemData;

  protected HistoryPersonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setItemData(TaskExecutor itemData);

  public TaskExecutor getItemData() {
    return itemData;
  }

  /**
   * With attachToRoot false the caller adds the returned root to the parent, while root still
   * supplies the layout parameters.
   */
  public static HistoryPersonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HistoryPersonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HistoryPersonItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryPersonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource is fixed here, so every inflate variant returns a binding for this row.
    return ViewDataBinding.<HistoryPersonItemBinding>inflateInternal(inflater, LayoutRes.item_history_person, root, attachToRoot, component);
  }

  @Deprecated
  public static HistoryPersonItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<HistoryPersonItemBinding>inflateInternal(inflater, LayoutRes.item_history_person, null, false, component);
  }

  @Deprecated
  public static HistoryPersonItemBinding bind(View view, Object component) {
    // The cast holds because the layout id selects this binding type.
    return (HistoryPersonItemBinding)bind(component, view, LayoutRes.item_history_person);
  }
}
