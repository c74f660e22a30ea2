/*
 * Holds typed references to the views of the executor-group list item and to the TaskExecutorGroup
 * it shows. Its static factories either inflate that layout or wrap a view that already exists.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_add_executor_list_group resource. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). What a stored item does to the views is left to the
 * subclass's setItemData.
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

import com.zenvonex.workbench.data.entity.TaskExecutorGroup;

public abstract class AddExecutorGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView groupName;

  /**
   * Bound variable returned by getItemData; it stays null until setItemData runs, so readers of
   * the getter must handle null.
   */
  @Bindable
  protected TaskExecutorGroup itemData;

  /**
   * The two view arguments come from slots of the bindings array that the subclass builds, so
   * their order must match the casts there.
   */
  protected AddExecutorGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectIcon, TextView groupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectIcon = selectIcon;
    this.groupName = groupName;
  }

  public abstract void setItemData(@Nullable TaskExecutorGroup itemData);

  @Nullable
  public TaskExecutorGroup getItemData() {
    return itemData;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static AddExecutorGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddExecutorGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddExecutorGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The object returned is the concrete subclass that the binding mapper registers for this
    // layout resource.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_add_executor_list_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddExecutorGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_add_executor_list_group, null, false, component);
  }

  /**
   * The lookup is keyed by the layout resource rather than by the view, so the view must have been
   * inflated from item_add_executor_list_group.
   */
  public static AddExecutorGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddExecutorGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddExecutorGroupItemBinding)ViewDataBinding.bind(component, view, LayoutRes.item_add_executor_list_group);
  }
}
