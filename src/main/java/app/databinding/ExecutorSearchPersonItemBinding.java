/*
 * Exposes the views of one executor-search list row and the TaskExecutor shown in it. The row has
 * a select icon and four text fields for person, job, department and company name. inflate builds
 * the row layout and returns its binding, and bind attaches to a row that already exists. The
 * concrete subclass fills the final view fields from the layout and implements setItemData. The
 * item is kept in the protected itemData field, which getItemData reads back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.TaskExecutor;

public abstract class ExecutorSearchPersonItemBinding extends ViewDataBinding {
  public final ImageView selectIcon;

  public final TextView companyNameText;

  public final TextView departmentNameText;

  public final TextView jobNameText;

  public final TextView personNameText;

  /**
   * Holds the last item passed to setItemData; it is null until one is set.
   */
  protected TaskExecutor itemData;

  /**
   * Only subclasses call this, and the views they pass must already have been found in the
   * inflated layout, because the fields are final and cannot be reassigned later.
   */
  protected ExecutorSearchPersonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView selectIcon, TextView companyNameText,
      TextView departmentNameText, TextView jobNameText, TextView personNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectIcon = selectIcon;
    this.companyNameText = companyNameText;
    this.departmentNameText = departmentNameText;
    this.jobNameText = jobNameText;
    this.personNameText = personNameText;
  }

  public abstract void setItemData(TaskExecutor itemData);

  public TaskExecutor getItemData() {
    return itemData;
  }

  /**
   * With attachToRoot false the caller adds the returned root view to the parent itself, while
   * root still supplies layout parameters for it.
   */
  public static ExecutorSearchPersonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row's root gets no layout parameters from a container until it
   * is added to one.
   */
  public static ExecutorSearchPersonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from the row layout, using DataBindingUtil's default
   * binding component.
   */
  public static ExecutorSearchPersonItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExecutorSearchPersonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate variant ends in this call, with the row layout resource fixed so that the
    // returned binding always matches this class.
    return ViewDataBinding.<ExecutorSearchPersonItemBinding>inflateInternal(inflater, LayoutRes.item_executor_search_person, root, attachToRoot, component);
  }

  @Deprecated
  public static ExecutorSearchPersonItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ExecutorSearchPersonItemBinding>inflateInternal(inflater, LayoutRes.item_executor_search_person, null, false, component);
  }

  @Deprecated
  public static ExecutorSearchPersonItemBinding bind(View view,
      Object component) {
    // The cast holds because the layout id passed here selects this binding type.
    return (ExecutorSearchPersonItemBinding)bind(component, view, LayoutRes.item_executor_search_person);
  }
}
