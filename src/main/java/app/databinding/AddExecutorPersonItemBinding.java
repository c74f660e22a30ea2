/*
 * Holds typed references to the five views of the executor-person list item and to the
 * TaskExecutor it shows. Its static factories either inflate item_add_executor_list_person or wrap
 * a view that already exists. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the component-taking version. The component-taking
 * versions call ViewDataBinding.inflateInternal or ViewDataBinding.bind. The subclass supplies
 * setItemData and decides how a stored executor reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.TaskExecutor;

public abstract class AddExecutorPersonItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView personName;

  /**
   * Bound variable returned by getItemData; it is null until setItemData assigns it.
   */
  @Bindable
  protected TaskExecutor itemData;

  /**
   * The text views are passed in alphabetical order of their field names, not in layout order. The
   * subclass must cast its bindings-array slots in this same order.
   */
  protected AddExecutorPersonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectIcon, TextView companyName, TextView departmentName, TextView jobName,
      TextView personName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectIcon = selectIcon;
    this.companyName = companyName;
    this.departmentName = departmentName;
    this.jobName = jobName;
    this.personName = personName;
  }

  public abstract void setItemData(@Nullable TaskExecutor itemData);

  @Nullable
  public TaskExecutor getItemData() {
    return itemData;
  }

  /**
   * With attachToRoot false, root may be null and only supplies layout parameters when given.
   */
  @NonNull
  public static AddExecutorPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddExecutorPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddExecutorPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete class returned is the one the binding mapper registers for
    // item_add_executor_list_person.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_add_executor_list_person, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddExecutorPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_add_executor_list_person, null, false, component);
  }

  /**
   * The view must come from item_add_executor_list_person, because the lookup uses that resource
   * and not the view's own layout.
   */
  public static AddExecutorPersonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddExecutorPersonItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddExecutorPersonItemBinding)ViewDataBinding.bind(component, view, LayoutRes.item_add_executor_list_person);
  }
}
