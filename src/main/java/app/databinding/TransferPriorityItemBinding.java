/*
 * Holds typed references to a priority list item made of a LinearLayout root and a name text,
 * together with the OrderPriorityItemBean it shows. The static factories inflate
 * item_transfer_priority or wrap an existing view. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(), and the rest reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The subclass implements setItemData and writes the bean's name into
 * nameText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.OrderPriorityItemBean;

public abstract class TransferPriorityItemBinding extends ViewDataBinding {
  /**
   * Exposes the item's outer layout so callers can react to taps on the whole row.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView nameText;

  /**
   * Bound variable returned by getItemData; it is null until setItemData runs.
   */
  @Bindable
  protected OrderPriorityItemBean itemData;

  /**
   * The order root, then nameText, must match slots 0 and 1 in the subclass constructor.
   */
  protected TransferPriorityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.nameText = nameText;
  }

  public abstract void setItemData(@Nullable OrderPriorityItemBean itemData);

  @Nullable
  public OrderPriorityItemBean getItemData() {
    return itemData;
  }

  /**
   * With attachToRoot false, root may be null and only supplies layout parameters.
   */
  @NonNull
  public static TransferPriorityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransferPriorityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransferPriorityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_transfer_priority, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TransferPriorityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_transfer_priority, null, false, component);
  }

  /**
   * The view must come from item_transfer_priority, because the lookup uses that resource.
   */
  public static TransferPriorityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferPriorityItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TransferPriorityItemBinding)ViewDataBinding.bind(component, view, LayoutRes.item_transfer_priority);
  }
}
