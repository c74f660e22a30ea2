/*
 * Declares the binding for an order-type row: one nameText view and a TransferOrderTypeBean held
 * in itemData. The default factories add DataBindingUtil.getDefaultComponent() and delegate to the
 * component-taking overloads. Those overloads inflate the row layout or wrap an already inflated
 * view, returning the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.TransferOrderTypeBean;

@SuppressWarnings("unused")
public abstract class OrderTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @Nullable
  protected TransferOrderTypeBean itemData;

  /**
   * The view has been found by the subclass's mapBindings before this constructor runs; the
   * constructor only stores it.
   */
  protected OrderTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  /**
   * The subclass stores the bean and schedules the update. getItemData returns the stored bean or
   * null.
   */
  public abstract void setItemData(@Nullable TransferOrderTypeBean itemData);

  @Nullable
  public TransferOrderTypeBean getItemData() {
    return itemData;
  }

  @NonNull
  public static OrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderTypeBinding>inflateInternal(inflater, LayoutRes.item_order_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view to a container.
    return ViewDataBinding.<OrderTypeBinding>inflateInternal(inflater, LayoutRes.item_order_type, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OrderTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind result, which is typed as a general ViewDataBinding.
    return (OrderTypeBinding)bind(component, view, LayoutRes.item_order_type);
  }
}
